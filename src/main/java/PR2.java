import java.awt.Color;
import java.awt.Graphics;

/**
 * "Set Generator" panel: Vg and Rg. The row names come in blank, so the symbols are drawn here.
 */
public class PR2 extends PR {

	public PR2(String titulo, String[] nome, String[] unidade) {
		super(titulo, nome, unidade);
	}

	@Override
	public void paint(Graphics g) {
		// The super call clears the panel, so the symbols must come after it. Baselines 52 and 82
		// fall in rows 0 and 1 (y 35 to 60 and 65 to 90).
		super.paint(g);
		g.setColor(Color.black);
		MaestroG.subscripter("V", "g", " =", g, 12, 60, 52);
		MaestroG.subscripter("R", "g", " =", g, 12, 60, 82);
	}
}
