/**
 * Number helpers shared by the panels and canvases.
 */
public class MaestroA {

	/**
	 * Rounds value to the given number of decimal places. Example: rounder(0.333333, 4) gives
	 * 0.3333. Infinite values pass through unchanged.
	 */
	public static double rounder(double value, int places) {
		double factor = Math.pow(10.0, places);
		// rint sends halves to the even neighbour, so rounder(0.125, 2) gives 0.12.
		return Math.rint(value*factor)/factor;
	}

	/**
	 * Straight line through (max, p1) and (min, p2). The canvases pass their left or top pixel as
	 * p1, so max lands at the left or at the top.
	 */
	public static double mapper(double value, double p1, double p2, double max, double min) {
		// max must differ from min, or the division is by zero.
		return p1 + (value - max)*(p2 - p1)/(min - max);
	}

	/**
	 * Clamps each element of a into [min, max], in place.
	 */
	public static void confiner(double[] a, double max, double min) {
		for (int i = 0; i < a.length; i++) {
			// max is tested first, so if min exceeds max every element ends at min.
			if (a[i] > max) a[i] = max;
			if (a[i] < min) a[i] = min;
		}
	}

	public static double getMax(double[] a) {
		// a must hold at least one element.
		double max = a[0];
		for (int i = 1; i < a.length; i++)
			if (a[i] > max) max = a[i];
		return max;
	}

	public static double getMin(double[] a) {
		double min = a[0];
		for (int i = 1; i < a.length; i++)
			if (a[i] < min) min = a[i];
		return min;
	}
}
