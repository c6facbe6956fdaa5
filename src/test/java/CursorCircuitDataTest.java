/*
 * Checks the cursor against the state and the drawings: the slider value becomes the distance from
 * the load, and a mils line length is stored in millimetres. The Details toggle must change the
 * circuit picture and then restore it exactly, and the data canvas must follow the load value.
 * Each test opens a new frame and first clicks the instructions panel's update button.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CursorCircuitDataTest {

	private TransientResponse f;

	@Before
	public void open() {
		f = Gui.open();
		Gui.click(f.instructions.bupdate);
	}

	@After
	public void close() {
		f.dispose();
	}

	@Test
	public void sliderAndArrowMoveTheCursor() throws Exception {
		Gui.slide(f.slidepanel.slider, 2500);
		assertEquals(75.0, f.state.xpos, 1e-9);
		assertEquals(135, f.state.ilocation);
		// The circuit's blue cursor mark stands a quarter of the way from the generator end.
		int[] p = Gui.pixels(f.ccan);
		// Row 75 lies between the wires at 45 and 105, where only the cursor line is pure blue.
		// The last matching column is kept.
		int row = 75*f.ccan.getWidth(), mark = -1;
		for (int x = 0; x < f.ccan.getWidth(); x++)
			if ((p[row + x] & 0xffffff) == 0x0000ff)
				mark = x;
		assertEquals(290, mark, 3);

		Gui.click(f.slidepanel.b2b);
		assertEquals(2501, f.slidepanel.slider.getValue());
		assertEquals(74.99, f.state.xpos, 1e-9);
	}

	@Test
	public void cursorInMilsIsKeptInMillimetres() {
		Gui.check(f.linepanel.c4);
		PR3 p = f.linepanel.lowpanel;
		Gui.type(p.text1[2], "1000");
		Gui.click(p.b1);
		assertEquals(0, f.slidepanel.slider.getValue());
		// 1000 mils is 25.4 mm, and slider 0 puts the cursor at the generator end.
		assertEquals(25.4, f.state.xpos, 1e-9);

		Gui.slide(f.slidepanel.slider, 5000);
		// 5000 steps halve the distance, giving 12.7 mm.
		assertEquals(12.7, f.state.xpos, 1e-9);
		assertEquals(270, f.state.ilocation);
	}

	@Test
	public void detailsSwitchesTheCircuitsDetailView() throws Exception {
		int[] plain = Gui.pixels(f.ccan);
		Gui.click(f.slidepanel.details);
		assertTrue(f.ccan.IsFocusOn);
		assertFalse(Arrays.equals(plain, Gui.pixels(f.ccan)));

		Gui.click(f.slidepanel.details);
		assertFalse(f.ccan.IsFocusOn);
		assertTrue(Arrays.equals(plain, Gui.pixels(f.ccan)));
	}

	@Test
	public void dataPanelShowsTheFiguresAfterASetLoad() throws Exception {
		int[] before = Gui.pixels(f.outputpanel.canvas1);
		Gui.choose(f.cp.c1, "  Set Load/Generator");
		Gui.type(f.loadpanel.text1[0], "25");
		Gui.click(f.loadpanel.b1);
		assertFalse(Arrays.equals(before, Gui.pixels(f.outputpanel.canvas1)));

		// Drawn from the state: back to the first load, back to the first picture.
		Gui.type(f.loadpanel.text1[0], "100");
		Gui.click(f.loadpanel.b1);
		// Exact pixel equality shows that the canvas keeps nothing from the earlier drawing.
		assertTrue(Arrays.equals(before, Gui.pixels(f.outputpanel.canvas1)));
	}
}
