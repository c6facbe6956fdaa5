import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;

/**
 * Start, Stop and Reset buttons beside the clock dial of the animation. The panel only holds and
 * lays out its parts; Trans_MultiGraphPanelC and TransientResponse listen to the buttons, drive
 * the clock and set the three flags.
 */
public class StartStopClock extends Panel {

	private static final Color bgcolor = new Color(236, 236, 236);

	public Button button1, button2, button3;
	public ClockCanvas clockcanvas;
	/**
	 * Nothing in this class sets these flags. The listeners outside set them.
	 */
	public boolean IsStart, IsStop, IsReset;

	public StartStopClock() {

		setLayout(null);
		setBackground(bgcolor);

		button1 = new Button("Start");
		button2 = new Button("Stop");
		button3 = new Button("Reset");
		clockcanvas = new ClockCanvas();

		button1.setFont(TheFonts.sanSerif12);
		button2.setFont(TheFonts.sanSerif12);
		button3.setFont(TheFonts.sanSerif12);
		button1.setBackground(Color.white);
		button2.setBackground(Color.white);
		button3.setBackground(Color.white);

		add(button1);
		add(button2);
		add(button3);
		add(clockcanvas);

		// The buttons are 56 px wide with 5 px gaps, at x 5, 66 and 127. The clock starts at 190,
		// past the third button's right edge at 183.
		button1.setBounds(5, 16, 56, 26);
		button2.setBounds(66, 16, 56, 26);
		button3.setBounds(127, 16, 56, 26);
		clockcanvas.setBounds(190, 2, 56, 54);
	}
}
