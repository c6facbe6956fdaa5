/*
 * Holds a shared set of fonts in public static fields, filled by one of two methods: setOldFonts
 * builds them from logical AWT family names at the sizes their names give, while setNewFonts
 * derives them from supplied fonts at mostly larger sizes. Every field stays null until one of
 * these methods runs, so one must run before any class reads the fields. A later call replaces the
 * objects, but a reference copied earlier keeps the old font.
 */
import java.awt.Font;

public class TheFonts {

	/* serif */
	public static Font serif10;
	public static Font serif11;
	public static Font serif12;
	public static Font serif13;
	public static Font serif14;
	public static Font serif15;

	/* sanserif */
	public static Font sanSerif9;
	public static Font sanSerif10;
	public static Font sanSerif11;
	public static Font sanSerif12;
	public static Font sanSerif13;
	public static Font sanSerif14;
	public static Font sanSerif15;
	public static Font sanSerif16;
	public static Font sanSerif18;

	/* bold */
	public static Font bold10;
	/**
	 * In setOldFonts the bold slots use the sans-serif family.
	 */
	public static Font bold11;
	public static Font bold12;
	public static Font bold14;
	public static Font bold16;

	/* italic */
	public static Font italic11;
	public static Font italic12;
	public static Font italic13;
	public static Font italic16;

	/* symbol */
	public static Font symbol12;
	public static Font symbol13;
	public static Font symbol14;
	public static Font symbol15;

	/**
	 * set the old fonts, built from the logical AWT font names
	 */
	public static void setOldFonts() {

		// Each font's point size matches the number in its field name, e.g. serif12 is 12 pt.
		serif10 = new Font("Serif", Font.PLAIN, 10);
		serif11 = new Font("Serif", Font.PLAIN, 11);
		serif12 = new Font("Serif", Font.PLAIN, 12);
		serif13 = new Font("Serif", Font.PLAIN, 13);
		serif14 = new Font("Serif", Font.PLAIN, 14);
		serif15 = new Font("Serif", Font.PLAIN, 15);

		sanSerif9 = new Font("Sanserif", Font.PLAIN, 9);
		sanSerif10 = new Font("Sanserif", Font.PLAIN, 10);
		sanSerif11 = new Font("Sanserif", Font.PLAIN, 11);
		sanSerif12 = new Font("Sanserif", Font.PLAIN, 12);
		sanSerif13 = new Font("Sanserif", Font.PLAIN, 13);
		sanSerif14 = new Font("Sanserif", Font.PLAIN, 14);
		sanSerif15 = new Font("Sanserif", Font.PLAIN, 15);
		sanSerif16 = new Font("Sanserif", Font.PLAIN, 16);
		sanSerif18 = new Font("Sanserif", Font.PLAIN, 18);

		bold10 = new Font("Sanserif", Font.BOLD, 10);
		bold11 = new Font("Sanserif", Font.BOLD, 11);
		bold12 = new Font("Sanserif", Font.BOLD, 12);
		bold14 = new Font("Sanserif", Font.BOLD, 14);
		bold16 = new Font("Sanserif", Font.BOLD, 16);

		// Italic slots use the serif family, unlike the bold slots.
		italic11 = new Font("Serif", Font.ITALIC, 11);
		italic12 = new Font("Serif", Font.ITALIC, 12);
		italic13 = new Font("Serif", Font.ITALIC, 13);
		italic16 = new Font("Serif", Font.ITALIC, 16);


		// Symbol slots ask for a font named Symbol; where the platform has no such face, the Font
		// constructor falls back to a default family.
		symbol12 = new Font("Symbol", Font.PLAIN, 12);
		symbol13 = new Font("Symbol", Font.PLAIN, 13);
		symbol14 = new Font("Symbol", Font.PLAIN, 14);
		symbol15 = new Font("Symbol", Font.PLAIN, 15);
	}


	/**
	 * set the new font set.
	 * @param ttfFont the font object to be used to derive the new fonts
	 */
	public static void setNewFonts(Font ttfFont, Font phiFont, Font italicFont) {
		// ttfFont and italicFont must be non-null; deriveFont(float) keeps the source font's style
		// and changes only the size, two points above the field name, so serif10 becomes 12 pt.
		serif10 = ttfFont.deriveFont(12.0f);
		serif11 = ttfFont.deriveFont(13.0f);
		serif12 = ttfFont.deriveFont(14.0f);
		serif13 = ttfFont.deriveFont(15.0f);
		serif14 = ttfFont.deriveFont(16.0f);
		serif15 = ttfFont.deriveFont(17.0f);

		sanSerif9 = ttfFont.deriveFont(11.0f);
		sanSerif10 = ttfFont.deriveFont(12.0f);
		sanSerif11 = ttfFont.deriveFont(13.0f);
		sanSerif12 = ttfFont.deriveFont(14.0f);
		sanSerif13 = ttfFont.deriveFont(15.0f);
		sanSerif14 = ttfFont.deriveFont(16.0f);
		sanSerif15 = ttfFont.deriveFont(17.0f);
		sanSerif16 = ttfFont.deriveFont(18.0f);
		sanSerif18 = ttfFont.deriveFont(20.0f);

		// deriveFont(int, float) sets style and size together, so these are bold even when ttfFont
		// is plain; sizes run two points above the name except bold10, which is 11 pt.
		bold10 = ttfFont.deriveFont(Font.BOLD, 11.0f);
		bold11 = ttfFont.deriveFont(Font.BOLD, 13.0f);
		bold12 = ttfFont.deriveFont(Font.BOLD, 14.0f);
		bold14 = ttfFont.deriveFont(Font.BOLD, 16.0f);
		bold16 = ttfFont.deriveFont(Font.BOLD, 18.0f);

		// Italic slots come from italicFont and keep its style; only the size is set, two points
		// above the name.
		italic11 = italicFont.deriveFont(13.0f);
		italic12 = italicFont.deriveFont(14.0f);
		italic13 = italicFont.deriveFont(15.0f);
		italic16 = italicFont.deriveFont(18.0f);

		// Symbol slots are derived from ttfFont, not from a Symbol face, at the same sizes as the
		// matching serif slots.
		symbol12 = ttfFont.deriveFont(14.0f);
		symbol13 = ttfFont.deriveFont(15.0f);
		symbol14 = ttfFont.deriveFont(16.0f);
		symbol15 = ttfFont.deriveFont(17.0f);
	}
}
