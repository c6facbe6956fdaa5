/*
 * Starts the transient-response window through main and checks its first layout, then checks that
 * closing it disposes the frame and exits with status 0, and that the instructions page can be
 * closed and reopened. Each test keeps its frame in f so the After method disposes it even when an
 * assertion fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;

import org.junit.After;
import org.junit.Test;

public class StartAndInstructionsTest {

	private TransientResponse f;

	@After
	public void close() {
		if (f != null)
			f.dispose();
	}

	@Test
	@SuppressWarnings("removal")
	public void mainOpensTheWindowAndClosingItEndsTheProgram() {
		TransientResponse.main(new String[0]);
		// main returns nothing, so the frame is looked up among all frames; isShowing skips frames
		// that earlier tests disposed, which getFrames still lists.
		for (Frame frame : Frame.getFrames())
			if (frame instanceof TransientResponse && frame.isShowing())
				f = (TransientResponse) frame;

		assertEquals(980, f.getWidth());
		assertEquals(579, f.getHeight());
		assertEquals("  Set Line", f.cp.c1.getSelectedItem());
		assertTrue(f.linepanel.isVisible());
		assertFalse(f.loadpanel.isVisible());
		assertTrue(f.mgpc.isVisible());
		assertFalse(f.mgpa.isVisible());
		assertEquals(" Select a Plot", f.mgpc.c1.getSelectedItem());
		assertTrue(f.outputpanel.isVisible());
		assertTrue(f.titlepanel.isVisible());
		// The page lies on top of the slide panel and the circuit: AWT paints earlier children on top.
		assertTrue(f.instructions.isVisible());
		assertTrue(f.getComponentZOrder(f.instructions) < f.getComponentZOrder(f.slidepanel));
		assertTrue(f.getComponentZOrder(f.instructions) < f.getComponentZOrder(f.ccan));

		SecurityManager old = System.getSecurityManager();
		// Allowing every permission but exit lets the test run on, while System.exit turns into a
		// SecurityException that carries its status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// dispatchEvent runs the close handling on this thread, so the exception from exit
			// comes back here instead of ending the JVM.
			f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			fail("closing the window must end the program");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		// The close handling disposes the window rather than only hiding it.
		assertFalse(f.isDisplayable());
	}

	@Test
	public void closeHidesTheInstructionsAndTheButtonBringsThemBack() {
		f = Gui.open();
		Gui.click(f.instructions.bupdate);
		assertFalse(f.instructions.isVisible());
		assertFalse(f.instrOutline.isVisible());
		assertTrue(f.slidepanel.isShowing());
		assertTrue(f.ccan.isShowing());

		// Reopening goes through the button on closepanel, not through the instructions panel.
		Gui.click(f.closepanel.binstr);
		assertTrue(f.instructions.isVisible());
		assertTrue(f.instrOutline.isVisible());
	}
}
