/**
 * Complex number, as far as the load and stub figures use it.
 */
public class Complex {

	private double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public static double Imaginary(Complex z) {
		return z.im;
	}

	/**
	 * Scales both parts by the real k.
	 */
	public static Complex Multiply(Complex z, double k) {
		return new Complex(z.re*k, z.im*k);
	}
}
