/*
 * Checks the plots module and the pulse controls: the stored V(t) samples, the Review choice
 * placing a panel in the graph area, the two pulse-width sliders kept in step, and the unit
 * changes in the width table.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlotsAndPulseTest {

	private TransientResponse f;

	@Before
	public void open() {
		f = Gui.open();
	}

	@After
	public void close() {
		f.dispose();
	}

	@Test
	public void voltagePlotStepsTowardTheFinalValue() {
		Gui.choose(f.cp.c1, "  Transient Plots");
		Gui.choose(f.mgpa.c1, " Voltage V(t)");
		assertTrue(f.mgpa.isVisible());
		assertTrue(f.mgpa.tgc2.isVisible());
		assertFalse(f.mgpc.isVisible());

		// Samples are stored in reverse time: y2[540] is t = 0 at the cursor (the generator end).
		assertEquals(0.2, f.state.y2[540], 1e-12);
		// Walking the index down toward 0 moves forward in time, so no sample may drop below the
		// one before it.
		for (int i = 540; i > 0; i--)
			assertTrue(f.state.y2[i - 1] >= f.state.y2[i]);
		// The latest sample must settle at the final value of 1/3 V.
		assertEquals(1.0/3.0, f.state.y2[0], 1e-4);
	}

	@Test
	public void reviewMovesTheChosenPanelIntoTheGraphRectangle() {
		Gui.choose(f.cp.c1, "  Transient Plots");
		int y = f.mgpa.getY();
		// The Review choice is not on the panel, but its events reach the frame.
		Gui.choose(f.cp.c2, " Transient 1");
		// Either panel is expected at the same y as the plots panel first shown.
		assertEquals(y, f.mgpc.getY());
		Gui.choose(f.cp.c2, " Transient 2");
		assertEquals(y, f.mgpa.getY());
	}

	@Test
	public void pulseWidthIsKeptEqualOnBothPanelsAndInTheState() {
		Gui.check(f.mgpc.cb2);
		assertFalse(f.state.IsStepOn);
		assertTrue(f.mgpc.slider2.isVisible());

		Gui.slide(f.mgpc.slider2, 2000);
		assertEquals(1e-12, f.state.RiseTime, 0.0);
		assertEquals(2000, f.mgpa.slider2.getValue());
		assertEquals("1.0", f.mgpa.rise1.getText());
		assertEquals("ps", f.mgpa.rise2.getText());

		// The arrow on the other panel moves its slider one step, and the first panel's slider and
		// readout must follow.
		Gui.click(f.mgpa.b2b);
		assertEquals(1.5e-12, f.state.RiseTime, 1e-24);
		assertEquals(2001, f.mgpc.slider2.getValue());
		assertEquals("1.5", f.mgpc.rise1.getText());

		Gui.check(f.mgpc.cb1);
		assertTrue(f.state.IsStepOn);
		assertFalse(f.mgpc.slider2.isVisible());
	}

	@Test
	public void pulseWidthTableChangesUnitAtEachDecade() {
		Gui.check(f.mgpc.cb2);
		int[] values = { 0, 1999, 2001, 3998, 3999 };
		// From 0 to 1999 the width is (v + 1)·0.5 fs. From 2000 it is 1 + (v − 2000)·0.5 ps, so
		// 3998 gives 1000 ps, shown as 1 ns, and 3999 gives 1.5 ns.
		double[] widths = { 0.5e-15, 999.5e-15, 1.5e-12, 1e-9, 1.5e-9 };
		String[] units = { "fs", "fs", "ps", "ns", "ns" };
		for (int i = 0; i < values.length; i++) {
			Gui.slide(f.mgpc.slider2, values[i]);
			// The tolerance scales with each width, since the widths span six decades.
			assertEquals(widths[i], f.state.RiseTime, widths[i]*1e-12);
			assertEquals(units[i], f.mgpc.rise2.getText());
		}
	}
}
