/*
 * Draws strings that carry inline markup, where an opening tag such as BOLD and its matching
 * closing tag wrap a span drawn in another font, colour or vertical offset. parseString finds the
 * earliest opening tag and splits the string into the plain text before it, the wrapped span and
 * the index just past the closing tag. displayString loops over these pieces, drawing each and
 * advancing x by its measured width plus one pixel. Some tags use the static fonts and flags in
 * TheFonts, which must be set up first. Tags do not nest: a tag inside a span is drawn as literal
 * text.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class STR
{
	/**
	 * Tags are matched as literal substrings, so any text that happens to contain one of these
	 * strings is treated as markup.
	 */
	public static final String ITAL = "*italicize*";
	public static final String BOLD = "*bold*";
	public static final String SUP = "*superscript*";
	public static final String SUB = "*subscript*";
	public static final String BOLD_SUP = "*boldsuper*";
	public static final String BOLD_SUB = "*boldsub*";
	public static final String ITAL_SUP = "*italsuper*";
	public static final String ITAL_SUB = "*italsub*";
	public static final String RED = "*red*";
	public static final String BLUE = "*blue*";
	public static final String GREEN = "*green*";
	public static final String YELLOW = "*yellow*";
	public static final String PHIFONT = "*phifont*";
	public static final String SUBPHI = "*subphi*";
	public static final String SERIF14 = "*serif14*";
	public static final String SUBSUB = "*subsubscript*";
	public static final String ENDITAL = "*end-italicize*";
	public static final String ENDBOLD = "*end-bold*";
	public static final String ENDSUP = "*end-superscript*";
	public static final String ENDSUB = "*end-subscript*";
	public static final String ENDBOLD_SUP = "*end-boldsuper*";
	public static final String ENDBOLD_SUB = "*end-boldsub*";
	public static final String ENDITAL_SUP = "*end-italsuper*";
	public static final String ENDITAL_SUB = "*end-italsub*";
	public static final String ENDRED = "*end-red*";
	public static final String ENDBLUE = "*end-blue*";
	public static final String ENDGREEN = "*end-green*";
	public static final String ENDYELLOW = "*end-yellow*";
	public static final String ENDPHIFONT = "*end-phifont*";
	public static final String ENDSUBPHI = "*end-subphi*";
	public static final String ENDSERIF14 = "*end-serif14*";
	public static final String ENDSUBSUB = "*end-subsubscript*";
	
	/**
	 * Position matters here. delims[i] and enddelims[i] must form a pair, and i is the PARSEinfo
	 * code that displayString switches on. Reordering either array or inserting a tag means
	 * renumbering those codes.
	 */
	public static String[] delims = {ITAL, BOLD, SUP, SUB, 
		BOLD_SUP, BOLD_SUB, ITAL_SUP, ITAL_SUB, 
		RED, BLUE, GREEN, YELLOW, PHIFONT, SUBPHI, SERIF14, SUBSUB};
	public static String[] enddelims = {ENDITAL, ENDBOLD, ENDSUP, ENDSUB, 
		ENDBOLD_SUP, ENDBOLD_SUB, ENDITAL_SUP, ENDITAL_SUB, 
		ENDRED, ENDBLUE, ENDGREEN, ENDYELLOW, ENDPHIFONT, ENDSUBPHI, ENDSERIF14, ENDSUBSUB};
	
	/**
	 * Worked example: "a*bold*b*end-bold*c" draws "a" in the current font and "b" in bold on the
	 * first pass, then "c" on a second pass, with x advancing by each piece's width plus one
	 * pixel.
	 */
	static public int displayString(String info, Graphics g, int x, int y) {
		//returns x position at end of string
		//y position is unchanged
		Color oldColor = g.getColor();
		FontMetrics fm = g.getFontMetrics();
		// The entry font and its size are the baseline every font-changing case restores to, so a
		// styled span does not alter the font of the following pieces.
		Font font = g.getFont();
		int fsize = font.getSize();
		PARSEinfo pi;
		String s = info;
		while (s.length() > 0) {
			pi = parseString(s);
			switch (pi.delimType) {
			case PARSEinfo.ITAL:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				// With TrueType fonts loaded, the italic face is resized to the current size;
				// otherwise a Serif italic one point larger is used.
				if(TheFonts.useTTFonts)
					g.setFont(TheFonts.italic16.deriveFont((float)fsize));
				else
					g.setFont(new Font("Serif", Font.ITALIC, fsize+1));
				fm = g.getFontMetrics();
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(font);
				else
					g.setFont(font.deriveFont(font.getStyle(), fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.BOLD:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(TheFonts.bold16.deriveFont((float)fsize));
				else
					g.setFont(font.deriveFont(Font.BOLD, fsize));
				fm = g.getFontMetrics();
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(font);
				else
					g.setFont(font.deriveFont(font.getStyle(), fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.SUP:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(font.deriveFont(fsize - 2.0f));
				else
					g.setFont(font.deriveFont(fsize - 2.0f));
				fm = g.getFontMetrics();
				// The raise is a third of the smaller font's height, e.g. 6 pixels for a height of
				// 18. y is restored with the same metrics, so the next piece is back on the
				// baseline.
				y -= fm.getHeight()/3;
				g.drawString(pi.str2, x, y);
				y += fm.getHeight()/3;
				x = x + fm.stringWidth(pi.str2) + 1;
				// Same family and style at the original size, which undoes the two-point
				// reduction.
				g.setFont(font.deriveFont((float)fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.SUB:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				// TrueType subscripts shrink by four points and other fonts by two; the drop below
				// the baseline is a third of the shrunk font's height.
				if(TheFonts.useTTFonts)
					g.setFont(font.deriveFont(fsize - 4.0f));
				else
					g.setFont(font.deriveFont(fsize - 2.0f));
				fm = g.getFontMetrics();
				y += fm.getHeight()/3;
				g.drawString(pi.str2, x, y);
				y -= fm.getHeight()/3;
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setFont(font.deriveFont((float)fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.BOLD_SUP:
				System.out.println("bold-superscript");
				break;
			case PARSEinfo.BOLD_SUB:
				System.out.println("bold-subscript");
				break;
			case PARSEinfo.ITAL_SUP:
				System.out.println("ital-superscript");
				break;
			case PARSEinfo.ITAL_SUB:
				System.out.println("ital-subscript");
				break;
			case PARSEinfo.RED:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				// Colour spans keep the current font and only swap the colour for str2.
				g.setColor(Color.red.brighter().brighter());
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setColor(oldColor);
				break;
			case PARSEinfo.BLUE:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				g.setColor(Color.blue.brighter().brighter());
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setColor(oldColor);
				break;
			case PARSEinfo.GREEN:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				g.setColor(Color.green.darker().darker());
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setColor(oldColor);
				break;
			case PARSEinfo.YELLOW:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				g.setColor(Color.yellow);
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setColor(oldColor);
				break;
			case PARSEinfo.PHIFONT:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				// Uses TheFonts.symbol14, so setOldFonts or setNewFonts must have run before a
				// PHIFONT span is drawn.
				if(TheFonts.useTTFonts)
					g.setFont(TheFonts.symbol14);
				else
					g.setFont(TheFonts.symbol14);
				fm = g.getFontMetrics();
				// Without TrueType fonts, a phi is drawn as a 12-point italic O with a 16-point
				// Serif slash over it. The slash is shifted 3 pixels right on Mac or PC and 1
				// pixel elsewhere. x advances by the O's width in the 12-point font, because fm is
				// not refreshed after the Serif switch.
				if (pi.str2.equals(Character.toString('\u03c6')) && !TheFonts.useTTFonts) {
					// draw phi as an "O" overlaid with a slash
					g.setFont(new Font("SansSerif", Font.ITALIC, 12));
					fm = g.getFontMetrics();
					int width_O = fm.charWidth('O');
					g.drawString("O", x, y);
					g.setFont(new Font("Serif", Font.PLAIN, 16));
					if(TheFonts.MAC_OS_X || TheFonts.PC_OS)
						g.drawString("/", x+3, y+1);
					else
						g.drawString("/", x+1, y+1);
					x += fm.stringWidth("O") + 1;
				} else {
					g.drawString(pi.str2, x, y);
					x += fm.stringWidth(pi.str2) + 1;
				}
				if(TheFonts.useTTFonts)
					g.setFont(font);
				else
					g.setFont(font.deriveFont(font.getStyle(), fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.SUBPHI:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(font.deriveFont(fsize - 4.0f));
				else
					g.setFont(font.deriveFont(fsize - 2.0f));
				fm = g.getFontMetrics();
				y += fm.getHeight()/3;
				// The glyph drawn is an o with a slash whatever str2 contains, but x still
				// advances by str2's width.
				g.drawString("o", x, y);
				// The slash sits at x on Mac, at x + 2 on PC and at x on other systems.
				if(TheFonts.MAC_OS_X || TheFonts.PC_OS)
					if(TheFonts.MAC_OS_X)
						g.drawString("/", x, y+1);
					else
						g.drawString("/", x+2, y+1);
				else
					g.drawString("/", x, y+1);
				y -= fm.getHeight()/3;
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setFont(font.deriveFont((float)fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.SERIF14:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(TheFonts.serif14);
				else
					g.setFont(new Font("Serif", Font.PLAIN, 14));
				fm = g.getFontMetrics();
				g.drawString(pi.str2, x, y);
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setFont(font);
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.SUBSUB:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				if(TheFonts.useTTFonts)
					g.setFont(font.deriveFont(fsize - 6.0f));
				else
					g.setFont(font.deriveFont(fsize - 4.0f));
				fm = g.getFontMetrics();
				
				// A double subscript drops by two thirds of the reduced font's height, e.g. 8
				// pixels for a height of 12; the cast truncates before y is restored by the same
				// amount.
				y += (int) (fm.getHeight()/1.5);
				g.drawString(pi.str2, x, y);
				y -= (int) (fm.getHeight()/1.5);
				x = x + fm.stringWidth(pi.str2) + 1;
				g.setFont(font.deriveFont((float)fsize));
				fm = g.getFontMetrics();
				break;
			case PARSEinfo.NO_DELIMITER:
				g.drawString(pi.str1, x, y);
				x = x + fm.stringWidth(pi.str1) + 1;
				break;
			default:
				
			}
			// Text after the last end tag is handled on the next pass. A NO_DELIMITER result ends the
			// loop because its nextIndex equals the length.
			if (pi.nextIndex >= s.length())
				break;
			else
				s = s.substring(pi.nextIndex);
			
		} //end of while
				
		return x;
		
	}
		
	/**
	 * Traced on "a*bold*b*end-bold*c": BOLD is found at 1, the span starts at 7 and the end tag at
	 * 8. So str1 is "a", str2 is "b" and nextIndex is 18, leaving "c".
	 */
	static public PARSEinfo parseString(String s){
		int[] index = new int[PARSEinfo.numDelimTypes];
		for (int i = 0; i < PARSEinfo.numDelimTypes; i++)
			index[i] = s.indexOf(delims[i]);
		// NO_DELIMITER means no opening tag occurs in s.
		int delimType = getMinNonNegativeIndex(index);
		PARSEinfo pi;
		if (delimType == PARSEinfo.NO_DELIMITER)
			pi = new PARSEinfo(PARSEinfo.NO_DELIMITER, s, "", s.length());
		else {
			int start = index[delimType];
			start = start + delims[delimType].length();
			// The closing tag is searched from the start of s, and the first one of that type
			// closes the span.
			int end = s.indexOf(enddelims[delimType]);
			// Without an end tag the enclosed text runs to the end of s and nothing is left over.
			int nextIndex = end < 0 ? s.length() : end + enddelims[delimType].length();
			if(end < 0)
				end = s.length();
			pi = new PARSEinfo(delimType, s.substring(0, index[delimType]), s.substring(start, end), nextIndex);
		}
		return pi;
	}
	
	// returns the position in the list of the smallest non-negative value, or NO_DELIMITER if none
	private static int getMinNonNegativeIndex(int[] list)
	{
		// NO_DELIMITER doubles as the not-found code that parseString and displayString test for.
		int min = Integer.MAX_VALUE, index = PARSEinfo.NO_DELIMITER;
		for(int i = 0; i < list.length; i++) {
			// indexOf reports a missing tag as -1, which this test skips. On equal positions the
			// strict less-than keeps the earlier array index.
			if(list[i] < min && list[i] >= 0) {
				min = list[i];
				index = i;
			}
		}
		return index;	
	}
}
