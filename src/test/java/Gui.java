import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

/**
 * Sends the events a user's clicks, choices and drags would send to the program's own components.
 */
class Gui {

	static TransientResponse open() {
		TransientResponse f = new TransientResponse();
		f.setSize(980, 579);
		f.setVisible(true);
		return f;
	}

	static void click(Button b) {
		// The button's own listeners receive this as if from a click.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void press(Button b) {
		// Sends a mouse click at (5, 5) inside b, not an action event. The clock panel's buttons
		// are driven this way.
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
	}

	static void choose(Choice c, String item) {
		// select changes the choice without firing an item event, so one is dispatched here.
		c.select(item);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	static void check(Checkbox c) {
		// setState fires no item event either.
		c.setState(true);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
	}

	static void slide(Scrollbar s, int value) {
		// Sends s.getValue(), so an out-of-range value arrives already clamped by the scrollbar.
		s.setValue(value);
		s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK,
				s.getValue()));
	}

	static void type(TextField t, String text) {
		// Sends no event. The panel reads the value when its Update is clicked.
		t.setText(text);
	}

	/**
	 * Paints c into an image on the event thread, after the repaints already asked for, so that
	 * no repaint draws into the canvas's buffer at the same time.
	 */
	static int[] pixels(Component c) throws Exception {
		// getRGB also returns the alpha byte, so callers mask with 0xffffff.
		BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> c.paint(im.getGraphics()));
		return im.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth());
	}

	static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Checks every 20 ms. If the condition is already true, it returns at once.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(20);
		}
		return true;
	}
}
