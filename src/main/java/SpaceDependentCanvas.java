import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Data panel canvas: the figures the state computed for the present line, load, generator and
 * cursor, drawn afresh from the state at each repaint into an off-screen image.
 */
public class SpaceDependentCanvas extends Canvas {

	private static final Color bgcolor = new Color(230, 230, 230);

	private Trans_State state;
	private Image im;
	private Graphics buf;

	public SpaceDependentCanvas(Trans_State state) {
		this.state = state;
		setBackground(bgcolor);
	}

	/**
	 * Draws the whole frame into the buffer, then copies it in one draw. The image keeps the size
	 * of the first paint.
	 */
	@Override
	public void paint(Graphics g) {
		// The buffer is made at the first paint, when the canvas has a size and a peer.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawData(buf);
		g.drawImage(im, 0, 0, null);
	}

	@Override
	public void update(Graphics g) {
		// Skips AWT's clearing before paint, which would flicker. drawData fills every pixel
		// itself.
		paint(g);
	}

	private void drawData(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(bgcolor);
		g.fillRect(0, 0, getSize().width, getSize().height);

		// The panel's "Data" label and the Instructions button cover the top 25 px, so the heading
		// goes below them.
		g.setColor(Color.blue);
		g.setFont(TheFonts.bold12);
		g.drawString("Transmission Line Data 1", 10, 42);

		g.setColor(Color.black);
		// Baselines are 20 px apart from 68. With the pulse row shown, the last lands at 268.
		int x = 15, y = 68, dy = 20;
		MaestroG.subscripter("v", "p", " = " + scaled(state.velocity_phase, "m/s"), g, 12, x, y);
		MaestroG.subscripter("T", "", " = " + scaled(state.T_period, "s"), g, 12, x, y += dy);
		MaestroG.subscripter("\u0393", "g", " = " + MaestroA.rounder(state.GammaInput, 4), g, 12, x, y += dy);
		MaestroG.subscripter("\u0393", "L", " = " + MaestroA.rounder(state.GammaLoad, 4), g, 12, x, y += dy);
		MaestroG.subscripter("V", "1+", " = " + scaled(state.Vdivider, "V"), g, 12, x, y += dy);
		MaestroG.subscripter("I", "1+", " = " + scaled(state.Idivider, "A"), g, 12, x, y += dy);
		MaestroG.subscripter("V", "\u221e", " = " + scaled(state.Vinfinity, "V"), g, 12, x, y += dy);
		MaestroG.subscripter("I", "\u221e", " = " + scaled(state.Iinfinity, "A"), g, 12, x, y += dy);
		MaestroG.subscripter("P", "\u221e", " = " + scaled(state.Pinfinity, "W"), g, 12, x, y += dy);

		// The cursor's distance from the load, in the length unit chosen on the Set Line panel.
		if (state.Is_Millimeter)
			MaestroG.subscripter("d", "", " = " + MaestroA.rounder(state.xpos, 4) + " mm", g, 12, x, y += dy);
		else
			MaestroG.subscripter("d", "", " = " + MaestroA.rounder(state.xpos/Trans_State.mil_factor, 4) + " mils",
					g, 12, x, y += dy);

		// The pulse width row appears only in pulse mode, where RiseTime holds the width.
		if (!state.IsStepOn)
			MaestroG.subscripter("Pulse Width", "", " = " + scaled(state.RiseTime, "s"), g, 12, x, y += dy);
	}

	/**
	 * Value with the unit prefix that brings it between 1 and 1000, rounded to 4 places. Example:
	 * 3.3356e-10 s gives "333.5641 ps".
	 */
	private static String scaled(double value, String unit) {
		String[] prefix = { "f", "p", "n", "\u00b5", "m", "", "k", "M", "G" };
		int k = 5;
		// Zero keeps the empty prefix. The loop stops at "f", so smaller values print below 1.
		while (Math.abs(value) < 1.0 && value != 0.0 && k > 0) {
			value *= 1000.0;
			k--;
		}
		// Stops at "G", so larger values print at 1000 or more.
		while (Math.abs(value) >= 1000.0 && k < prefix.length - 1) {
			value /= 1000.0;
			k++;
		}
		// Example: 2.5e8 m/s gives "250.0 Mm/s".
		return MaestroA.rounder(value, 4) + " " + prefix[k] + unit;
	}
}
