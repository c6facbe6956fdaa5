/*
 * Drives the animation through the program's own buttons. Start must run the time counter and
 * disable the module choice. Stop must freeze the counter and enable the choice again. Reset must
 * return the counter and both watch readouts to zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class AnimationTest {

	private TransientResponse f;

	@After
	public void close() {
		f.dispose();
	}

	@Test
	public void startRunsStopHoldsAndResetReturnsToZero() throws InterruptedException {
		f = Gui.open();
		Gui.choose(f.cp.c1, "  Transient Response Animation");
		Gui.choose(f.mgpc.c1, " Transient Voltage");
		assertTrue(f.mgpc.ssc.isVisible());
		assertTrue(f.mgpc.tgc3.isVisible());

		// Fastest pace, so the wave travels the line within the test's time.
		Gui.slide(f.mgpc.slider1, 995);
		// press sends a mouse click, not an action event, unlike Gui.click.
		Gui.press(f.mgpc.ssc.button1);
		assertFalse(f.cp.c1.isEnabled());
		// waitFor polls every 20 ms, and the 20 s limit makes a stalled clock fail the test rather
		// than hang it.
		assertTrue(Gui.waitFor(() -> f.state.ctime > 800, 20000));

		Gui.press(f.mgpc.ssc.button2);
		assertTrue(f.cp.c1.isEnabled());
		// The short pause lets a step already under way at the press settle before the held value
		// is read.
		Thread.sleep(100);
		int held = f.state.ctime;
		Thread.sleep(300);
		assertEquals(held, f.state.ctime);
		assertNotEquals("0.0", f.mgpc.watch1.getText());
		assertTrue(Double.parseDouble(f.mgpc.watch1.getText()) > 2.0);
		// y1[0] is the load end: past one travel time the wave has reached it.
		assertTrue(f.state.y1[0] > 0.0);

		Gui.press(f.mgpc.ssc.button3);
		assertEquals(0, f.state.ctime);
		assertEquals("0.00", f.mgpc.watch1.getText());
		assertEquals("0.00", f.mgpc.watch3.getText());
		assertTrue(f.mgpc.ssc.button1.isEnabled());
	}
}
