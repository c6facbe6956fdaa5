/*
 * A horizontal slider that picks a position along a line of length lineLength and shows it as a
 * number in millimetres or mils (one mil is 0.0254 mm). Dragging the slider fires
 * adjustmentValueChanged, and the two arrow buttons go through actionPerformed, which then calls
 * that same method to refresh vlab1. setLineLength, SetMillimeter and setValue change the state
 * the readout depends on. getValue reports the remaining distance from the thumb to the slider's
 * top end, not the shown figure.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class TransSlidePanel extends Panel implements AdjustmentListener, ActionListener {
	public Scrollbar slider;
	private Label vlab1, vlab2, vlab3;
	/**
	 * Full length in millimetres. The mils readouts divide it by 0.0254.
	 */
	private double lineLength;
	private final Font labelfont = TheFonts.sanSerif12;
	private final Font labelfont2 = TheFonts.sanSerif12;
	private static final Font buttonfont = TheFonts.sanSerif10;
	private static final Color bgcolor = new Color(236, 236, 236);
	private static final Color tinta = new Color(236, 236, 236);
	private boolean Is_Millimeter;
	public Button details;
	/**
	 * Kept in step with the slider's real bounds each time the value is read, because setValue
	 * moves the maximum.
	 */
	private int SCROLLMIN = 0;
	/**
	 * With a visible amount of 1 the thumb can reach at most 10000, so the span SCROLLMAX -
	 * SCROLLMIN - 1 is 10000 at start.
	 */
	private int SCROLLMAX = 10001;
	public Button b2a;
	public Button b2b;

	public TransSlidePanel() {

		setLayout(null);

		setBackground(tinta);

		vlab1 = new Label("100.0", Label.LEFT);
		vlab1.setFont(labelfont);
		vlab2 = new Label("mm", Label.LEFT);
		vlab3 = new Label("mils", Label.LEFT);
		vlab2.setFont(labelfont2);
		vlab3.setFont(labelfont2);

		vlab1.setBackground(Color.white);
		vlab2.setBackground(Color.white);

		slider = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMIN, 1, SCROLLMIN, SCROLLMAX);
		slider.setBlockIncrement(10);
		slider.addAdjustmentListener(this);
		slider.setBackground(Color.white);

		details = new Button("Details");

		add(details);
		details.setBackground(Color.white);
		details.setBounds(30, 3, 60, 20);

		details.setFont(buttonfont);
		lineLength = 100.0;
		Is_Millimeter = true;
		b2a = new Button("<");
		b2a.setBackground(bgcolor);
		b2b = new Button(">");
		b2b.setBackground(bgcolor);
		add(b2a);
		add(b2b);
		add(slider);
		vlab1.setBounds(10, 4, 75, 20);
		vlab2.setBounds(85, 4, 25, 20);
		slider.setBounds(125, 6, 470, 15);
		// A black panel one pixel larger than the slider on each side, added after it, which draws
		// a border around the slider.
		Panel slide1 = new Panel();
		slide1.setBackground(Color.black);
		add(slide1);
		slide1.setBounds(124, 5, 472, 17);
		// The arrow buttons sit over the slider's two ends and step it by one unit each.
		b2a.setBounds(125, 6, 14, 15);
		b2b.setBounds(581, 6, 14, 15);

		b2a.addActionListener(this);
		b2b.addActionListener(this);
	}

	public void paint(Graphics g) {

		g.setColor(bgcolor);
		g.fill3DRect(0, 0, getSize().width - 1, getSize().height - 1, true);
		return;
	}

	/**
	 * The displayed position is lineLength minus the remaining distance, that is
	 * value*lineLength/span. With span 10000, value 2500 and length 100 mm, the distance is 75 and
	 * the label shows 25. The event argument is never read, so actionPerformed can pass null.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt) {
		SCROLLMAX = slider.getMaximum();
		SCROLLMIN = slider.getMinimum();
		// A negative distance means the value lies beyond the span. The label then shows the full
		// length and the thumb is pulled back to SCROLLMAX - 1.
		if (((SCROLLMAX - SCROLLMIN - 1 - slider.getValue()) * lineLength
				/ (SCROLLMAX - SCROLLMIN - 1))
				< 0.0) {
			vlab1.setText("" + lineLength);
			slider.setValue(SCROLLMAX - 1);
		} else {
			if (Is_Millimeter) {
				vlab1.setText(
					" "
						+ MaestroA.rounder(
							lineLength
								- (SCROLLMAX - SCROLLMIN - 1 - slider.getValue())
									* lineLength
									/ (SCROLLMAX - SCROLLMIN - 1),
							5));
			} else {
				vlab1.setText(
					" "
						+ MaestroA.rounder(
							lineLength / 0.0254
								- (SCROLLMAX - SCROLLMIN - 1 - slider.getValue())
									* (lineLength / 0.0254)
									/ (SCROLLMAX - SCROLLMIN - 1),
							5));
			}

		}
	}
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == b2a) {
			slider.setValue(slider.getValue() - 1);
			repaint();
		} else if (evt.getSource() == b2b) {
			slider.setValue(slider.getValue() + 1);
			repaint();
		}
		// setValue sends no adjustment event, so the label is brought up to date here.
		adjustmentValueChanged(null);
	}
	/**
	 * Unlike the label, this returns the distance itself, (span - value)*lineLength/span, rounded
	 * by MaestroA.rounder with argument 5. At value 2500 of 10000 with 100 mm it returns 75.
	 */
	public double getValue() {

		SCROLLMAX = slider.getMaximum();
		SCROLLMIN = slider.getMinimum();
		if (((SCROLLMAX - SCROLLMIN - 1 - slider.getValue()) * lineLength
				/ (SCROLLMAX - SCROLLMIN - 1))
				< 0.0) {
			return lineLength;
		} else {
			if (Is_Millimeter) {
				return MaestroA.rounder(
					(SCROLLMAX - SCROLLMIN - 1 - slider.getValue()) * lineLength / (SCROLLMAX - SCROLLMIN - 1),
					5);
			} else {
				return MaestroA.rounder(
					(SCROLLMAX - SCROLLMIN - 1 - slider.getValue())
						* (lineLength / 0.0254)
						/ (SCROLLMAX - SCROLLMIN - 1),
					5);
			}
		}
	}

	/**
	 * Makes x the new maximum and places the thumb at x - 1, so the span becomes x - 1 and the
	 * remaining distance is zero.
	 */
	synchronized public void setValue(int x) {
		slider.setValues(x - 1, 1, SCROLLMIN, x);
		slider.setBlockIncrement(10000);
	}

	synchronized public void setLineLength(double lineLength) {
		this.lineLength = lineLength;
	}
	synchronized public void SetMillimeter(boolean x) {
		Is_Millimeter = x;
	}
	synchronized public void reset() {

		// AWT clamps this to maximum minus the visible amount, the top end, so the label below
		// matches by showing the whole length.
		slider.setValue(slider.getMaximum());

		if (Is_Millimeter) {
			vlab1.setText(lineLength + "");
			vlab2.setText("mm");
		} else {
			vlab1.setText(lineLength / 0.0254 + "");
			vlab2.setText("mils");
		}
	}

}
