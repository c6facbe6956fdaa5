/**
 * Shunt stub on the line: where it sits, its length in wavelengths, its far end open or shorted,
 * and whether it is enabled.
 */
public class Stub {

	private double position;
	private double length;
	private boolean IsOpen;
	private boolean IsEnabled;
	private static final double Zchar = 50.0;

	public Stub() {
		// A new stub is open-ended and disabled, with position 0 and length 0.
		IsOpen = true;
	}

	public double getPosition() { return position; }

	public void setPosition(double position) { this.position = position; }

	public double getLength() { return length; }

	public void setLength(double length) { this.length = length; }

	public void Open() { IsOpen = true; }

	public void Short() { IsOpen = false; }

	public double getZchar() { return Zchar; }

	/**
	 * Input admittance of the stub as if enabled: open end j tan(2 pi l)/Zchar, shorted end
	 * -j cot(2 pi l)/Zchar, with l in wavelengths.
	 */
	public Complex getYAsIfOn() {
		// Length is in wavelengths. A length of 0.125 gives tan(pi/4) = 1, so an open stub gives
		// j/50 S.
		double t = Math.tan(2.0*Math.PI*length);
		if (IsOpen)
			return new Complex(0.0, t/Zchar);
		// At length 0, t is 0, and the shorted stub gives negative infinity, as double division
		// does.
		return new Complex(0.0, -1.0/(t*Zchar));
	}

	public void isEnable(boolean IsEnabled) { this.IsEnabled = IsEnabled; }
}
