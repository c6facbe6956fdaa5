/*
 * Animates a progress dial in which a white wedge sweeps clockwise from twelve o'clock over a cyan
 * disc. Once start has been called, a background thread sleeps SleepTime milliseconds and then
 * calls increment, which advances current_angle by CL_DELTA and wraps it within the
 * CL_START..CL_FINISH range. Each paint redraws the dial into an offscreen image and copies that
 * image to the screen. CLEAR_FLAG is set on wrap, decrement or reset, and it makes the next draw
 * repaint the whole background before the dial.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class ClockCanvas extends Canvas implements Runnable {

	private static final Color bgcolor = new Color(200, 200, 180);
	private static final Color maroon = new Color(185, 50, 50);

	/**
	 * AWT arcs start at three o'clock and run counterclockwise, so CL_ROTOR of 90 moves angle 0 to
	 * the top of the dial.
	 */
	private int CL_START, CL_FINISH, CL_DELTA, CL_ROTOR, current_angle;
	private int clock_width, clock_height, clock_centerx, clock_centery;
	private Image im;
	private Graphics buf;
	private boolean CLEAR_FLAG;
	private Thread tron;
	private boolean isTronRunning;
	private int SleepTime;

	public ClockCanvas() {
		setBackground(bgcolor);
		CL_START = 0;
		CL_FINISH = 360;
		CL_DELTA = 10;
		current_angle = 0;
		CL_ROTOR = 90;

		CLEAR_FLAG = false;
		SleepTime = 200;
		isTronRunning = false;

	}

	public void paint(Graphics g) {

		clock_centerx = getSize().width / 2;
		clock_centery = getSize().height / 2;
		// The diameter is 80% of the even-rounded width, so a 201-pixel width gives 200*80/100 =
		// 160. The height is copied from the width to keep the dial circular.
		clock_width = (2 * clock_centerx) * 80 / 100;
		clock_height = clock_width;

		// The offscreen image is created on the first paint, sized to the canvas at that moment,
		// and reused on every later paint.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawClock(buf);
		}
		drawClock(buf);

		g.drawImage(im, 0, 0, null);

	}

	private void drawClock(Graphics g) {

		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		if (CLEAR_FLAG) {
			g.setColor(Color.lightGray);
			g.fillRect(0, 0, getSize().width - 1, getSize().height - 1);
			g.setColor(Color.black);
			g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);

			g.setColor(Color.cyan);
			g.fillOval(clock_centerx - clock_width / 2, clock_centery
					- clock_height / 2, clock_width, clock_height);
			CLEAR_FLAG = false;

		}

		g.setColor(Color.gray);
		g.fillOval(clock_centerx - clock_width / 2 - 1, clock_centery
				- clock_height / 2 - 1, clock_width + 2, clock_height + 2);

		g.setColor(Color.cyan);
		g.fillOval(clock_centerx - clock_width / 2, clock_centery
				- clock_height / 2, clock_width, clock_height);

		// The negative extent sweeps clockwise. With CL_START 0 and current_angle 90, the arc runs
		// from 90 to 0 degrees and fills the top-right quadrant.
		g.setColor(Color.white);
		g.fillArc(clock_centerx - clock_width / 2, clock_centery - clock_height
				/ 2, clock_width, clock_height, CL_START + CL_ROTOR,
				-current_angle);
		g.setColor(Color.black);

		g.setColor(Color.gray);
		g.drawLine(clock_centerx - clock_width / 2, clock_centery,
				clock_centerx + clock_width / 2, clock_centery);
		g.drawLine(clock_centerx, clock_centery - clock_height / 2,
				clock_centerx, clock_centery + clock_height / 2);

	}

	/**
	 * With the defaults 0..360 and a step of 10, the angle goes from 360 to 370 and wraps to 10.
	 * An angle of exactly 360 does not wrap, so the full disc is shown for one tick.
	 */
	public void increment() {
		current_angle += CL_DELTA;
		if (current_angle > CL_FINISH) {
			current_angle -= (CL_FINISH - CL_START);
			CLEAR_FLAG = true;
		}
		repaint();

	}

	/**
	 * When the angle drops below CL_START it wraps up by the range, so -10 becomes 350. Unlike
	 * increment, this sets CLEAR_FLAG on every call.
	 */
	public void decrement() {
		current_angle -= CL_DELTA;
		if (current_angle < CL_START) {
			current_angle += (CL_FINISH - CL_START);
		}
		CLEAR_FLAG = true;
		repaint();

	}

	/**
	 * Only the range and step change, and current_angle keeps its value until the next increment
	 * or decrement brings it back into range.
	 */
	public synchronized void setStatus(int CL_START, int CL_FINISH, int CL_DELTA) {
		this.CL_START = CL_START;
		this.CL_FINISH = CL_FINISH;
		this.CL_DELTA = CL_DELTA;
	}

	public synchronized void reset() {
		current_angle = 0;
		CLEAR_FLAG = true;
		repaint();

	}

	public void start() {

		isTronRunning = true;
		if (tron == null) {
			tron = new Thread(this);
			tron.start();
		}

	}

	/**
	 * The loop has no exit. An interrupt is only printed, and ticking goes on.
	 */
	public void run() {
		while (true) {
			try {
				Thread.sleep(SleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (isTronRunning) {
				increment();
				repaint();
			}
		}
	}

	public synchronized void setSleepTime(int arg) {
		SleepTime = arg;
	}

	/**
	 * Skipping the default background clear avoids flicker, since the copied image covers the
	 * whole canvas.
	 */
	@Override
	public void update(Graphics g) {
		paint(g);
	}

}
