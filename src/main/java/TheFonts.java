/*
 * Holds the fonts and platform flags shared as static state by the text-drawing code. setOldFonts
 * fills every font slot with a logical Java font whose point size matches the number in its name,
 * and it clears useTTFonts. setNewFonts instead derives every slot from three supplied fonts at
 * larger sizes and sets useTTFonts. Until one of them runs, the font fields are null. STR reads
 * useTTFonts, a few of these fonts and the two platform flags.
 */
import java.awt.Font;

public class TheFonts
{
	public static Font serif10;
	public static Font serif11;
	public static Font serif12;
	public static Font serif13;
	public static Font serif14;
	public static Font serif15;
	
	public static Font sanSerif9;
	public static Font sanSerif10;
	public static Font sanSerif11;
	public static Font sanSerif12;
	public static Font sanSerif13;
	public static Font sanSerif14;
	public static Font sanSerif15;
	public static Font sanSerif16;
	public static Font sanSerif18;
	
	public static Font bold10;
	public static Font bold11;
	public static Font bold12;
	public static Font bold14;
	public static Font bold16;
	
	public static Font italic11;
	public static Font italic12;
	public static Font italic13;
	public static Font italic16;
	
	public static Font symbol12;
	public static Font symbol13;
	public static Font symbol14;
	public static Font symbol15;
	
	/**
	 * Selects which branch STR takes for italic, bold, subscript and phi spans; the two font
	 * setters set it.
	 */
	public static boolean useTTFonts = false;
	/**
	 * In STR these flags shift the hand-drawn phi slashes by a pixel or two.
	 */
	public static boolean MAC_OS_X = false;
	public static boolean PC_OS = false;
	
	public static void setOldFonts()
	{
		useTTFonts = false;
		
		serif10 = new Font("Serif", Font.PLAIN, 10);
		serif11 = new Font("Serif", Font.PLAIN, 11);
		serif12 = new Font("Serif", Font.PLAIN, 12);
		serif13 = new Font("Serif", Font.PLAIN, 13);
		serif14 = new Font("Serif", Font.PLAIN, 14);
		serif15 = new Font("Serif", Font.PLAIN, 15);
		
		sanSerif9 = new Font("SansSerif", Font.PLAIN, 9);
		sanSerif10 = new Font("SansSerif", Font.PLAIN, 10);
		sanSerif11 = new Font("SansSerif", Font.PLAIN, 11);
		sanSerif12 = new Font("SansSerif", Font.PLAIN, 12);
		sanSerif13 = new Font("SansSerif", Font.PLAIN, 13);
		sanSerif14 = new Font("SansSerif", Font.PLAIN, 14);
		sanSerif15 = new Font("SansSerif", Font.PLAIN, 15);
		sanSerif16 = new Font("SansSerif", Font.PLAIN, 16);
		sanSerif18 = new Font("SansSerif", Font.PLAIN, 18);
		
		bold10 = new Font("SansSerif", Font.BOLD, 10);
		bold11 = new Font("SansSerif", Font.BOLD, 11);
		bold12 = new Font("SansSerif", Font.BOLD, 12);
		bold14 = new Font("SansSerif", Font.BOLD, 14);
		bold16 = new Font("SansSerif", Font.BOLD, 16);
		
		italic11 = new Font("Serif", Font.ITALIC, 11);
		italic12 = new Font("Serif", Font.ITALIC, 12);
		italic13 = new Font("Serif", Font.ITALIC, 13);
		italic16 = new Font("Serif", Font.ITALIC, 16);
		
		symbol12 = new Font("Symbol", Font.PLAIN, 12);
		symbol13 = new Font("Symbol", Font.PLAIN, 13);
		symbol14 = new Font("Symbol", Font.PLAIN, 14);
		symbol15 = new Font("Symbol", Font.PLAIN, 15);
	}
	
	/**
	 * All three fonts must be non-null, since each is dereferenced. Sizes run above the names:
	 * serif14 and sanSerif14 become 16-point, bold10 11-point and sanSerif18 20-point.
	 */
	public static void setNewFonts(Font ttfFont, Font phiFont, Font italicFont)
	{
		useTTFonts = true;
		
		// The serif, sans-serif and bold slots all come from ttfFont, so in this mode they share
		// one face and differ only by size and, for bold, by style.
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
		
		bold10 = ttfFont.deriveFont(Font.BOLD, 11.0f);
		bold11 = ttfFont.deriveFont(Font.BOLD, 13.0f);
		bold12 = ttfFont.deriveFont(Font.BOLD, 14.0f);
		bold14 = ttfFont.deriveFont(Font.BOLD, 16.0f);
		bold16 = ttfFont.deriveFont(Font.BOLD, 18.0f);
		
		// Only the size changes here, so the italic slots keep whatever style italicFont carries.
		italic11 = italicFont.deriveFont(13.0f);
		italic12 = italicFont.deriveFont(14.0f);
		italic13 = italicFont.deriveFont(15.0f);
		italic16 = italicFont.deriveFont(18.0f);
		
		// symbol14 is the font STR draws PHIFONT spans with.
		symbol12 = phiFont.deriveFont(14.0f);
		symbol13 = phiFont.deriveFont(15.0f);
		symbol14 = phiFont.deriveFont(16.0f);
		symbol15 = phiFont.deriveFont(17.0f);
	}
	
	public static void setMAC_OS_X(boolean flag)
	{
		MAC_OS_X = flag;
	}
	public static void setPC_OS(boolean flag)
	{
		PC_OS = flag;
	}
}
