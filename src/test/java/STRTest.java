/*
 * parseString is checked to report only the first tag, with the text before it, the text inside it
 * and the index just past its end tag; displayString is checked to return the x after its last
 * piece, each piece adding its width plus 1 px.
 */
import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * STR's parsing and drawing, and the font table it reads from TheFonts.
 */
public class STRTest
{
	/**
	 * An off-screen 400 x 100 image supplies a Graphics whose current font is f, the font
	 * displayString starts from.
	 */
	static Graphics graphics(Font f)
	{
		Graphics g = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB).getGraphics();
		g.setFont(f);
		return g;
	}

	@Test
	public void parseStringSplitsAtTheFirstTag()
	{
		PARSEinfo pi = STR.parseString("Java*superscript*TM*end-superscript* x");
		assertEquals(PARSEinfo.SUP, pi.delimType);
		assertEquals("Java", pi.str1);
		assertEquals("TM", pi.str2);
		// "Java" (4) + "*superscript*" (13) + "TM" (2) + "*end-superscript*" (17) = 36, the index
		// of " x".
		assertEquals(36, pi.nextIndex);

		pi = STR.parseString("a*red*b*end-red* *bold*c*end-bold*");
		assertEquals(PARSEinfo.RED, pi.delimType);
		assertEquals("b", pi.str2);

		pi = STR.parseString("plain text");
		assertEquals(PARSEinfo.NO_DELIMITER, pi.delimType);
		assertEquals("plain text", pi.str1);
		assertEquals(10, pi.nextIndex);

		// 100 dots and an x put the tag past index 100, and it is still found.
		String far = new String(new char[100]).replace((char) 0, '.') + "x*bold*b*end-bold*";
		pi = STR.parseString(far);
		assertEquals(PARSEinfo.BOLD, pi.delimType);
		assertEquals(101, pi.str1.length());
		assertEquals("b", pi.str2);

		pi = STR.parseString("a*bold*no end tag");
		assertEquals(PARSEinfo.BOLD, pi.delimType);
		assertEquals("no end tag", pi.str2);
		// Without an end tag the tagged text runs to the end, and nextIndex is the full length 17.
		assertEquals(17, pi.nextIndex);
	}

	@Test
	public void displayStringReturnsTheEndOfTheText()
	{
		Font f = new Font("SansSerif", Font.PLAIN, 16);
		Graphics g = graphics(f);
		FontMetrics fm = g.getFontMetrics(f);
		FontMetrics small = g.getFontMetrics(f.deriveFont(14f));
		FontMetrics bold = g.getFontMetrics(f.deriveFont(Font.BOLD, 16));

		assertEquals(10, STR.displayString("", g, 10, 50));
		assertEquals(10 + fm.stringWidth("plain") + 1, STR.displayString("plain", g, 10, 50));
		// The superscript is measured two points smaller than the 16-point base.
		assertEquals(10 + fm.stringWidth("Java") + 1 + small.stringWidth("TM") + 1 + fm.stringWidth(" x") + 1,
			STR.displayString("Java" + STR.SUP + "TM" + STR.ENDSUP + " x", g, 10, 50));
		assertEquals(10 + fm.stringWidth("a") + 1 + bold.stringWidth("b") + 1,
			STR.displayString("a" + STR.BOLD + "b" + STR.ENDBOLD, g, 10, 50));
		assertEquals(10 + fm.stringWidth("a") + 1 + bold.stringWidth("no end tag") + 1,
			STR.displayString("a" + STR.BOLD + "no end tag", g, 10, 50));
		// Drawing must leave the caller's font in place.
		assertEquals(f, g.getFont());
	}

	@Test
	public void newFontsFeedTheItalicPiece()
	{
		try {
			TheFonts.setNewFonts(new Font("Serif", Font.PLAIN, 10), new Font("Serif", Font.PLAIN, 10),
				new Font("Monospaced", Font.ITALIC, 10));
			assertTrue(TheFonts.useTTFonts);
			// From 10-point inputs, serif10 is expected at 12 points, bold10 at 11 and bold, and
			// italic16 in the third font's family.
			assertEquals(12, TheFonts.serif10.getSize());
			assertEquals(11, TheFonts.bold10.getSize());
			assertTrue(TheFonts.bold10.isBold());
			assertEquals("Monospaced", TheFonts.italic16.getFamily());

			Font f = new Font("SansSerif", Font.PLAIN, 16);
			Graphics g = graphics(f);
			FontMetrics mono = g.getFontMetrics(TheFonts.italic16.deriveFont(16f));
			assertEquals(g.getFontMetrics(f).stringWidth("a") + 1 + mono.stringWidth("iiii") + 1,
				STR.displayString("a" + STR.ITAL + "iiii" + STR.ENDITAL, g, 0, 50));
		} finally {
			// The table is static, so restoring it in finally keeps later tests on the old fonts
			// even when an assertion fails.
			TheFonts.setOldFonts();
		}
		assertFalse(TheFonts.useTTFonts);
	}
}
