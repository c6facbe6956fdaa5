/*
 * Paints a title bar with a raised edge: darker 2 px strips at the bottom and right, lighter ones
 * at the left and top. It then draws s1 in black and s2 in blue after it, both in the font given
 * to the constructor.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Title bar showing the module number and the module name in one font.
 */
public class TitlePanel extends Panel {

	private static final Color bgcolor = new Color(236, 236, 236);

	private Font font;
	private String s1, s2;

	public TitlePanel(Font font, String s1, String s2) {
		this.font = font;
		this.s1 = s1;
		this.s2 = s2;
		setBackground(bgcolor);
	}

	@Override
	public void paint(Graphics g) {
		g.clearRect(0, 0, getSize().width, getSize().height);
		g.setColor(bgcolor.darker());
		g.fillRect(0, getSize().height - 2, getSize().width, 2); // bottom
		g.fillRect(getSize().width - 2, 0, 2, getSize().height); // right
		g.setColor(bgcolor.brighter());
		g.fillRect(0, 0, 2, getSize().height - 1); // left
		g.fillRect(0, 0, getSize().width - 2, 2); // top

		g.setFont(font);
		g.setColor(Color.black);
		g.drawString(s1, 12, 26);
		g.setColor(Color.blue);
		// The x is taken from the width of s1 in the font just set, plus 20 px, so the gap stays
		// the same for any text. The metrics must be read after setFont.
		g.drawString(s2, 12 + g.getFontMetrics().stringWidth(s1) + 20, 26);
	}
}
