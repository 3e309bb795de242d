import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MaestroGTest
{
	@Test
	public void arrowheadsPointUpOrDown()
	{
		BufferedImage im = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		g.setColor(Color.white);
		MaestroG.drawArrow(10, 20, 5, g);
		MaestroG.drawArrow(30, 20, 6, g);
		g.dispose();
		int ink = Color.white.getRGB();
		// up: the tip is 9 px above the base, nothing below it
		assertEquals(ink, im.getRGB(10, 13));
		assertNotEquals(ink, im.getRGB(10, 25));
		// down: the tip is 9 px below the base, nothing above it
		assertEquals(ink, im.getRGB(30, 27));
		assertNotEquals(ink, im.getRGB(30, 15));
	}
}
