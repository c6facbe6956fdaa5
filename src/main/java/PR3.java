import java.awt.Color;
import java.awt.Graphics;

/**
 * "Set Line Parameters" panel: Z0, relative permittivity and length. The row names come in
 * blank, so the symbols are drawn here. Rows and button stay above y 150, where LinePanel's unit
 * choice begins.
 */
public class PR3 extends PR {

	public PR3(String titulo, String[] nome, String[] unidade) {
		super(titulo, nome, unidade);
	}

	/**
	 * Relabels the rows, as LinePanel does when the length unit changes.
	 */
	public void setStrings(String[] nome, String[] unidade) {
		// nome and unidade need at least as many entries as there are rows.
		for (int i = 0; i < lab1.length; i++) {
			lab1[i].setText(nome[i]);
			lab2[i].setText(unidade[i]);
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(Color.black);
		MaestroG.subscripter("Z", "0", " =", g, 12, 60, 52);
		MaestroG.subscripter("\u03b5", "r", " =", g, 12, 60, 82);
		// Baseline 112 falls in row 2 (y 95 to 120). The italic l is drawn one size larger than
		// the other symbols.
		MaestroG.subscripterSerIT("l", "", " =", g, 14, 62, 112);
	}
}
