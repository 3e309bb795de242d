import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * Drawing companion of MaestroA: labels with a subscript and small arrowheads.
 */
public class MaestroG {

// ===================================== Subscripts ===========================================================


    public static void subscripter(String main, String sub, String after, Graphics g, int size, int x, int y) {

	// Each piece starts where the one before ended; the subscript is two thirds of size and
	// dropped by a third of size below the baseline.
	g.setFont(new Font("Serif", Font.ITALIC, size));
	g.drawString(main, x, y);
	// The width is measured while the main font is still set; moving this below the next setFont
	// would advance by the subscript font's width.
	x += g.getFontMetrics().stringWidth(main);

	g.setFont(new Font("Serif", Font.PLAIN, size * 2 / 3));
	g.drawString(sub, x, y + size / 3);
	x += g.getFontMetrics().stringWidth(sub);

	// The Graphics is left with this plain Serif font; the caller's font is not restored.
	g.setFont(new Font("Serif", Font.PLAIN, size));
	g.drawString(after, x, y);
    }

    public static void subscripterSansItalic(String main, String sub, String after, Graphics g, int size, int x, int y) {

	// Only the main piece differs; the rest is drawn by subscripter with an empty main piece.
	g.setFont(new Font("SansSerif", Font.ITALIC, size));
	g.drawString(main, x, y);
	// The offset is measured with the SansSerif italic font, before subscripter switches fonts.
	subscripter("", sub, after, g, size, x + g.getFontMetrics().stringWidth(main), y);
    }


// ===================================== Arrows ===========================================================


    public static void drawArrow(int x, int y, int direction, Graphics g) {

	// (x, y) is the middle of the base; the tip lies 9 px from it, up for 5 and down for 6.
	int tip;
	switch(direction) {
	case 5: tip = y - 9; break;
	case 6: tip = y + 9; break;
	// Any other direction draws nothing.
	default: return;
	}
	// The base runs 8 px wide, from x - 4 to x + 4.
	g.fillPolygon(new Polygon(new int[] {x - 4, x + 4, x}, new int[] {y, y, tip}, 3));
    }

}
