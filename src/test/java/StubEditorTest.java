/*
 * Drives a shunt-stub editor through its controls: choosing an entry shows that stub's panel, a
 * typed capacitance plus a click sets the slider and the stub length, and moving the slider
 * rewrites the admittance and capacitance labels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.TextField;

import org.junit.Test;

public class StubEditorTest {

	/**
	 * Reads a private StubPanel field by name; a renamed field fails with NoSuchFieldException.
	 */
	private static Object field(StubPanel p, String name) throws Exception {
		java.lang.reflect.Field fl = StubPanel.class.getDeclaredField(name);
		fl.setAccessible(true);
		return fl.get(p);
	}

	@Test
	public void typedCapacitanceSetsTheLengthAndTheBarSetsTheLabels() throws Exception {
		TheFonts.setOldFonts();
		Trans_State state = new Trans_State();
		state.stub = new Stub[] { new Stub(), new Stub(), new Stub() };
		state.frequency = 3e9;
		Trans_MultiStubPanel panel = new Trans_MultiStubPanel("Shunt Stubs", state);

		Gui.choose(panel.c1, "Shunt 2");
		assertTrue(panel.stp2.isVisible());
		assertFalse(panel.stp1.isVisible());

		StubPanel p = panel.stp2;
		Gui.check(p.c1);
		Gui.type((TextField) field(p, "text1"), "1e-12");
		Gui.click(p.b1);
		// A stub of l wavelengths gives B = tan(2 pi l)/50, so 1 pF at 3 GHz needs l =
		// atan(0.942)/2 pi, about 0.1203; the slider runs from 10000 at zero length to 0 at a
		// quarter wave, so bar = 5188.
		double omega = 2*Math.PI*3e9;
		double exact = Math.atan(50.0*omega*1e-12)/(2*Math.PI);
		int bar = (int) (10000 - 10000*exact/0.25);
		assertEquals(bar, p.s2.getValue());
		// The length is read back from the truncated slider position, not from the exact value.
		assertEquals((10000 - bar)*0.25/10000, state.stub[1].getLength(), 1e-15);

		// Value 5000 is an eighth of a wavelength: Y = j tan(pi/4)/50 = j 0.02 S.
		Gui.slide(p.s2, 5000);
		assertEquals(0.125, state.stub[1].getLength(), 0.0);
		assertEquals(" j 0.02", ((Label) field(p, "vlab6")).getText());
		assertEquals(" j 1.0", ((Label) field(p, "vlab7")).getText());
		assertEquals(MaestroA.rounder(0.02/omega*1e12, 5) + " [ pF ]", ((Label) field(p, "vlab5")).getText());

		// Shorted: Y = -j cot(pi/4)/50.
		Gui.check(p.c4);
		assertEquals("- j 0.02", ((Label) field(p, "vlab6")).getText());
	}
}
