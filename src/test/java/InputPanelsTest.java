/*
 * Types into the Set Line, Set Load and Set Generator panels, presses Update, and checks both what
 * reaches the state and what is written back into the fields. Out-of-range entries are expected to
 * be replaced: Z0 and Rg by 50, εr and length by 1, a negative load by 0, and a line over 5000 mm
 * by 5000. The last test also reads the V(t) plot's pixels for a negative generator voltage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InputPanelsTest {

	private TransientResponse f;

	@Before
	public void open() {
		f = Gui.open();
	}

	@After
	public void close() {
		f.dispose();
	}

	/**
	 * Fills the rows in panel order (Z0, εr, length) and then sends one Update action.
	 */
	private void setLine(String z0, String epsilon, String length) {
		PR3 p = f.linepanel.lowpanel;
		Gui.type(p.text1[0], z0);
		Gui.type(p.text1[1], epsilon);
		Gui.type(p.text1[2], length);
		Gui.click(p.b1);
	}

	@Test
	public void setLineTakesTheValuesAndWritesCorrectedMistakesBack() {
		Gui.choose(f.cp.c1, "  Set Line");
		setLine("-5", "2.25", "6000");
		assertEquals(50.0, f.state.lineZ0, 0.0);
		assertEquals("50.0", f.linepanel.lowpanel.text1[0].getText());
		assertEquals(2.25, f.state.epsilon_r, 0.0);
		assertEquals(5000.0, f.state.lineLength, 0.0);
		assertEquals("5000.0", f.linepanel.lowpanel.text1[2].getText());
		// With εr 2.25 the velocity is c/1.5 = 2e8 m/s, so 5 m takes 5/2e8 = 2.5e-8 s.
		assertEquals(2.5e-8, f.state.T_period, 1e-20);
		assertEquals(5000.0, f.state.xpos, 0.0);
		assertEquals(25001, f.slidepanel.slider.getMaximum());

		setLine("75", "0.5", "-3");
		assertEquals(75.0, f.state.lineZ0, 0.0);
		assertEquals(1.0, f.state.epsilon_r, 0.0);
		assertEquals("1.0", f.linepanel.lowpanel.text1[1].getText());
		assertEquals(1.0, f.state.lineLength, 0.0);
		assertEquals("1.0", f.linepanel.lowpanel.text1[2].getText());
	}

	@Test
	public void setLineInMilsReachesTheStateInMillimetres() {
		// The unit choice lies in LinePanel itself.
		assertTrue(f.linepanel.c4.getParent() == f.linepanel);
		Gui.check(f.linepanel.c4);
		assertFalse(f.state.Is_Millimeter);
		assertEquals("  [ mils ] ", f.linepanel.lowpanel.lab2[2].getText());

		setLine("50", "1", "1000");
		// 1000 mils at 0.0254 mm each is 25.4 mm.
		assertEquals(25.4, f.state.lineLength, 1e-9);
		assertEquals(10001, f.slidepanel.slider.getMaximum());

		setLine("50", "1", "200000");
		assertEquals(5000.0, f.state.lineLength, 0.0);
		// 200000 mils is 5080 mm, over the limit. The field is rewritten as 5000 mm in mils:
		// 5000/0.0254.
		assertEquals("196850.39370078742", f.linepanel.lowpanel.text1[2].getText());
	}

	@Test
	public void setLoadAsResistanceOrConductance() {
		Gui.choose(f.cp.c1, "  Set Load/Generator");
		assertTrue(f.loadpanel.isVisible());
		assertFalse(f.linepanel.isVisible());

		Gui.type(f.loadpanel.text1[0], "-10");
		Gui.click(f.loadpanel.b1);
		assertEquals(0.0, f.state.Resistance, 0.0);
		assertEquals("0.0", f.loadpanel.text1[0].getText());
		// A 0 Ω load on the 50 Ω line gives Γ = (0 − 50)/(0 + 50) = −1, and so no final voltage.
		assertEquals(-1.0, f.state.GammaLoad, 0.0);
		assertEquals(0.0, f.state.Vinfinity, 0.0);

		Gui.check(f.loadpanel.c2);
		assertEquals("  [ S ]", f.loadpanel.lab2[0].getText());
		Gui.type(f.loadpanel.text1[0], "0.02");
		Gui.click(f.loadpanel.b1);
		assertFalse(f.state.is_Load_Ztype);
		// 0.02 S is 50 Ω, matched to the line, so Γ is 0. Then I∞ = 0.2/50 = 0.004 A and P∞ =
		// 0.2·0.004 = 0.0008 W.
		assertEquals(0.0, f.state.GammaLoad, 1e-12);
		assertEquals(0.2, f.state.Vinfinity, 1e-12);
		assertEquals(0.004, f.state.Iinfinity, 1e-12);
		assertEquals(0.0008, f.state.Pinfinity, 1e-12);
		assertEquals(50.0, f.state.Resistance, 1e-9);

		Gui.type(f.loadpanel.text1[0], "-1");
		Gui.click(f.loadpanel.b1);
		assertEquals(0.0, f.state.Conductance, 0.0);
		assertEquals("0.0", f.loadpanel.text1[0].getText());
		// Zero conductance is an open load, so the final voltage is the generator voltage.
		assertEquals(1.0, f.state.Vinfinity, 0.0);
	}

	@Test
	public void setGeneratorLaunchesTheDividedVoltage() throws Exception {
		Gui.choose(f.cp.c1, "  Set Load/Generator");
		assertTrue(f.generatorpanel.isVisible());
		Gui.type(f.generatorpanel.text1[0], "2");
		Gui.type(f.generatorpanel.text1[1], "-1");
		Gui.click(f.generatorpanel.b1);
		assertEquals(2.0, f.state.Vg, 0.0);
		assertEquals(50.0, f.state.Rg, 0.0);
		assertEquals("50.0", f.generatorpanel.text1[1].getText());
		// Rg is now equal to Z0, so Γg is 0 and the launched voltage is 2·50/(50 + 50) = 1 V.
		assertEquals(0.0, f.state.GammaInput, 0.0);
		assertEquals(1.0, f.state.Vdivider, 1e-12);

		// A negative Vg is taken as typed: at 6T, V(t) at the cursor is near V-infinity = -1/3 V,
		// halfway between the zero line and the time axis at -2/3 V.
		Gui.type(f.generatorpanel.text1[0], "-1");
		Gui.click(f.generatorpanel.b1);
		Gui.choose(f.cp.c1, "  Transient Plots");
		Gui.choose(f.mgpa.c1, " Voltage V(t)");
		// Scans the middle column from top to bottom. The last pure red row is taken as the zero
		// line; below it, the first black row is the curve and the last black row is the time
		// axis.
		int w = f.mgpa.tgc2.getWidth(), zero = -1, curve = -1, axis = -1;
		int[] p = Gui.pixels(f.mgpa.tgc2);
		for (int y = 0; y < f.mgpa.tgc2.getHeight(); y++) {
			int c = p[y*w + w/2] & 0xffffff;
			if (c == 0xff0000)
				zero = y;
			else if (c == 0 && zero >= 0) {
				curve = curve < 0 ? y : curve;
				axis = y;
			}
		}
		assertTrue(zero > 0);
		// The curve must lie midway between those two rows, within 3 px.
		assertEquals((zero + axis)/2, curve, 3);
	}
}
