import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;

/**
 * Drawing and layout helpers. The fonts are set by TransientResponse; while useBiggerFont is true
 * the scripters draw one size larger.
 */
public class MaestroG {

	/**
	 * These must be set before the first scripter call, since script calls deriveFont on them.
	 */
	public static Font serifFont, sanSerifFont, italicFont;
	public static boolean useBiggerFont;

	/**
	 * Adds comp to c, whose layout must be a GridBagLayout, in the given cell.
	 */
	public static void addComponent(Container c, Component comp, int gridx, int gridy,
			int gridwidth, int gridheight, int fill, int anchor) {
		// Each call uses fresh constraints, so no cell settings carry over from an earlier add.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;
		gbc.anchor = anchor;
		c.add(comp, gbc);
	}

	/**
	 * Draws base at (x, y), then sub smaller and lowered, then after. Example: "R", "L", " =".
	 */
	public static void subscripter(String base, String sub, String after, Graphics g, int size, int x, int y) {
		script(base, sub, after, g, size, x, y, sanSerifFont, 1);
	}

	/**
	 * Same as subscripter, with sub raised.
	 */
	public static void superscripter(String base, String sub, String after, Graphics g, int size, int x, int y) {
		script(base, sub, after, g, size, x, y, sanSerifFont, -1);
	}

	/**
	 * Same as subscripter, in the serif italic font.
	 */
	public static void subscripterSerIT(String base, String sub, String after, Graphics g, int size, int x, int y) {
		script(base, sub, after, g, size, x, y, italicFont, 1);
	}

	// direction 1 lowers sub by a third of the size, -1 raises it by the same amount.
	private static void script(String base, String sub, String after, Graphics g, int size, int x, int y,
			Font font, int direction) {
		if (useBiggerFont)
			size++;
		// sub is 3 points smaller than base. Size 12 gives 12 and 9, or 13 and 10 with
		// useBiggerFont.
		Font big = font.deriveFont((float) size);
		Font small = font.deriveFont((float) (size - 3));
		g.setFont(big);
		g.drawString(base, x, y);
		x += g.getFontMetrics().stringWidth(base);
		g.setFont(small);
		// Integer division: at size 12, sub moves 4 px. It goes down for direction 1, since y
		// grows downward.
		g.drawString(sub, x, y + direction*size/3);
		x += g.getFontMetrics().stringWidth(sub);
		g.setFont(big);
		// Leaves the base font set on g.
		g.drawString(after, x, y);
	}
}
