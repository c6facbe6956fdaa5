import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * The circuit, left to right: generator with Vg and Rg, switch, line with the cursor mark, and
 * the load. Drawn afresh from the state at each repaint into an off-screen image. While IsFocusOn
 * is true the present values stand beside the symbols.
 */
public class CircuitCanvas extends Canvas {

	private static final Color bgcolor = new Color(255, 255, 245);
	private static final Color linecolor = new Color(185, 50, 50);

	/**
	 * drawLabels reads this at each repaint, so whoever changes it must repaint for the change to
	 * show.
	 */
	public boolean IsFocusOn;
	private boolean IsStepOn;
	private Trans_State state;
	private Image im;
	private Graphics buf;

	// Top and bottom wires, and the two ends of the line: the generator end and the load end.
	private static final int TOP = 45, BOTTOM = 105, LINE_START = 220, LINE_END = 500;

	public CircuitCanvas(Trans_State state) {
		this.state = state;
		// A new canvas starts in step mode with the plain labels.
		IsStepOn = true;
		IsFocusOn = false;
		setBackground(bgcolor);
	}

	public void setStep(boolean IsStepOn) {
		this.IsStepOn = IsStepOn;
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
		drawCircuit(buf);
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Overridden so AWT does not clear the canvas before paint, which would flicker. paint covers
	 * every pixel itself.
	 */
	@Override
	public void update(Graphics g) {
		paint(g);
	}

	private void drawCircuit(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// The buffer is reused, so it is filled first and nothing from the previous frame remains.
		g.setColor(bgcolor);
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setColor(Color.black);

		// Generator: a source circle between the wires, with a step or a pulse drawn inside.
		int gx = 40, gy = (TOP + BOTTOM)/2;
		g.drawLine(gx, TOP, gx, gy - 16);
		g.drawLine(gx, gy + 16, gx, BOTTOM);
		g.drawOval(gx - 16, gy - 16, 32, 32);
		if (IsStepOn)
			g.drawPolyline(new int[] { gx - 9, gx - 2, gx - 2, gx + 9 }, new int[] { gy + 6, gy + 6, gy - 6, gy - 6 }, 4);
		else
			g.drawPolyline(new int[] { gx - 10, gx - 4, gx - 4, gx + 4, gx + 4, gx + 10 },
					new int[] { gy + 6, gy + 6, gy - 6, gy - 6, gy + 6, gy + 6 }, 6);

		// Rg: a zigzag on the top wire.
		g.drawLine(gx, TOP, 80, TOP);
		// Ten points 5 px apart span x 80 to 125. The end points sit on the wire and the inner
		// ones alternate 6 px above and below it.
		int[] zx = new int[10], zy = new int[10];
		for (int i = 0; i < 10; i++) {
			zx[i] = 80 + 5*i;
			zy[i] = (i == 0 || i == 9) ? TOP : (i % 2 == 1 ? TOP - 6 : TOP + 6);
		}
		g.drawPolyline(zx, zy, 10);
		// Starts where the zigzag ends.
		g.drawLine(125, TOP, 160, TOP);

		// Switch: the blade lies on the wire when closed and is lifted while open.
		g.fillOval(158, TOP - 2, 5, 5);
		g.fillOval(188, TOP - 2, 5, 5);
		// The contacts are at x 160 and 190. The open blade stops short at x 186, 15 px up.
		if (state.SwitchIsOpen)
			g.drawLine(160, TOP, 186, TOP - 15);
		else
			g.drawLine(160, TOP, 190, TOP);
		g.drawLine(190, TOP, LINE_START, TOP);
		g.drawLine(gx, BOTTOM, LINE_START, BOTTOM);

		// Line: two thick conductors.
		g.setColor(linecolor);
		g.fillRect(LINE_START, TOP - 2, LINE_END - LINE_START, 5);
		g.fillRect(LINE_START, BOTTOM - 2, LINE_END - LINE_START, 5);

		// Load: a vertical zigzag joining the line's far end.
		g.setColor(Color.black);
		int lx = 550;
		g.drawLine(LINE_END, TOP, lx, TOP);
		g.drawLine(LINE_END, BOTTOM, lx, BOTTOM);
		// Reuses the Rg arrays with x and y swapped. y runs from gy - 22 to gy + 23 (45 px), and x
		// alternates about lx.
		for (int i = 0; i < 10; i++) {
			zy[i] = gy - 22 + 5*i;
			zx[i] = (i == 0 || i == 9) ? lx : (i % 2 == 1 ? lx - 6 : lx + 6);
		}
		// The wires meet the zigzag's two end points.
		g.drawLine(lx, TOP, lx, gy - 22);
		g.drawPolyline(zx, zy, 10);
		g.drawLine(lx, gy + 23, lx, BOTTOM);

		// Length arrow under the line.
		g.drawLine(LINE_START, BOTTOM + 15, LINE_END, BOTTOM + 15);
		g.drawLine(LINE_START, BOTTOM + 10, LINE_START, BOTTOM + 20);
		g.drawLine(LINE_END, BOTTOM + 10, LINE_END, BOTTOM + 20);

		// Cursor: xpos is the distance from the load, so xpos = lineLength is the generator end.
		int cx = (int) MaestroA.mapper(state.xpos, LINE_START, LINE_END, state.lineLength, 0.0);
		// Example: with a line of length 100 and xpos 75, cx = 220 + (75 - 100)*280/(0 - 100) =
		// 290.
		g.setColor(Color.blue);
		g.drawLine(cx, TOP - 8, cx, BOTTOM + 8);
		g.fillPolygon(new int[] { cx - 5, cx + 5, cx }, new int[] { TOP - 14, TOP - 14, TOP - 8 }, 3);

		drawLabels(g, gx, gy, lx, cx);
	}

	private void drawLabels(Graphics g, int gx, int gy, int lx, int cx) {
		g.setColor(Color.black);
		String unit = state.Is_Millimeter ? " mm" : " mils";
		// State lengths are in millimetres. Dividing by mil_factor gives mils.
		double scale = state.Is_Millimeter ? 1.0 : 1.0/Trans_State.mil_factor;
		MaestroG.subscripter("t = 0", "", "", g, 11, 160, TOP - 22);
		String load = state.is_Load_Ztype ? "R" : "G";
		if (IsFocusOn) {
			MaestroG.subscripter("V", "g", " = " + MaestroA.rounder(state.Vg, 4) + " V", g, 12, gx + 22, gy + 5);
			MaestroG.subscripter("R", "g", " = " + MaestroA.rounder(state.Rg, 4) + " \u03a9", g, 12, 62, TOP - 12);
			MaestroG.subscripter("Z", "0", " = " + MaestroA.rounder(state.lineZ0, 4) + " \u03a9", g, 12, LINE_START + 10, gy - 3);
			MaestroG.subscripter("\u03b5", "r", " = " + MaestroA.rounder(state.epsilon_r, 4), g, 12, LINE_START + 10, gy + 17);
			MaestroG.subscripterSerIT("l", "", " = " + MaestroA.rounder(state.lineLength*scale, 4) + unit, g, 13,
					(LINE_START + LINE_END)/2 - 40, BOTTOM + 31);
			// The min keeps the d label from running past the line's far end when the cursor nears
			// the load.
			MaestroG.subscripter("d", "", " = " + MaestroA.rounder(state.xpos*scale, 4) + unit, g, 11,
					Math.min(cx + 8, LINE_END - 60), TOP - 14);
			double value = state.is_Load_Ztype ? state.Resistance : state.Conductance;
			MaestroG.subscripter(load, "L", " =", g, 12, lx + 14, gy - 5);
			g.drawString(MaestroA.rounder(value, 4) + (state.is_Load_Ztype ? " \u03a9" : " S"), lx + 14, gy + 13);
		} else {
			// The plain view shows only the symbols, some placed differently from the detail view.
			MaestroG.subscripter("V", "g", "", g, 12, gx + 22, gy + 5);
			MaestroG.subscripter("R", "g", "", g, 12, 95, TOP - 12);
			MaestroG.subscripter("Z", "0", "", g, 12, LINE_START + 10, gy - 3);
			MaestroG.subscripter("\u03b5", "r", "", g, 12, LINE_START + 10, gy + 17);
			MaestroG.subscripterSerIT("l", "", "", g, 13, (LINE_START + LINE_END)/2, BOTTOM + 31);
			MaestroG.subscripter(load, "L", "", g, 12, lx + 14, gy + 5);
		}
	}
}
