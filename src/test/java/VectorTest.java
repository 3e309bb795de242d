/*
 * Drives a real Vector window through its buttons, sliders and mouse events and checks the
 * resulting fields and pixels. Each step that touches components runs on the event thread through
 * edt, while the animation is observed from the test thread by polling with waitFor. Pixel checks
 * paint components into off-screen images, and tearDown disposes every Vector frame so no window
 * outlives its test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The program's jobs, driven through a real Vector window and its controls.
 */
public class VectorTest
{
	private Vector v;

	@After
	public void tearDown() throws Exception
	{
		// Frame.getFrames lists every frame this JVM has made, including the one Vector.main
		// opened, so each Vector is disposed on the event thread.
		for (final Frame f : Frame.getFrames())
			if (f instanceof Vector) edt(new Runnable() {public void run() {f.dispose();}});
	}

	static void edt(Runnable r) throws Exception
	{
		// invokeAndWait blocks until r has run, and an assertion failure inside r comes back as an
		// exception that fails the test.
		SwingUtilities.invokeAndWait(r);
	}

	/** Counts the pixels of an image whose colour is not bg. */
	static int inked(BufferedImage im, Color bg)
	{
		int n = 0;
		for (int x = 0; x < im.getWidth(); x++)
			for (int y = 0; y < im.getHeight(); y++)
				if (im.getRGB(x, y) != bg.getRGB()) n++;
		return n;
	}

	static BufferedImage paint(Component c)
	{
		BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		c.paint(g);
		g.dispose();
		return im;
	}

	BufferedImage drawCanvas()
	{
		BufferedImage im = new BufferedImage(v.vc.getWidth(), v.vc.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		// drawpanel is called directly, so fields it computes while drawing, such as tops, are
		// current afterwards.
		v.vc.drawpanel(g);
		g.dispose();
		return im;
	}

	static boolean same(BufferedImage a, BufferedImage b)
	{
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
		return true;
	}

	@Test
	public void startOpensOnTheInstructions() throws Exception
	{
		Vector.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof Vector && f.isVisible()) v = (Vector) f;
		assertNotNull(v);
		edt(new Runnable() {public void run() {
			assertEquals(846, v.getWidth());
			assertEquals(584, v.getHeight());
			assertEquals("Module 9.2B", v.jtitle1.getText());
			assertEquals("3D Radiation Pattern", v.jtitle2.getText());
			assertEquals("of Linear Antenna", v.jtitle3.getText());
			assertTrue(v.pp2.isShowing());
			assertTrue(v.jclose.isShowing());
			assertFalse(v.vc.isVisible());
			assertFalse(v.pp.isVisible());
			assertFalse(v.jslider_dipole.isVisible());
			assertFalse(v.jslider_animation.isVisible());
			// More than 2000 non-background pixels shows the instructions were actually drawn, not
			// just an empty panel.
			assertTrue(inked(paint(v.pp2), v.pp2.getBackground()) > 2000);
		}});
	}

	@Test
	public void closeAndInstructionsSwapTheScreens() throws Exception
	{
		v = new Vector();
		edt(new Runnable() {public void run() {
			v.jclose.doClick();
			assertTrue(v.vc.isVisible());
			assertTrue(v.pp.isVisible());
			assertTrue(v.jslider_dipole.isVisible());
			assertTrue(v.jstart.isVisible());
			assertTrue(v.Field[1].isVisible());
			assertFalse(v.pp2.isVisible());
			assertFalse(v.jclose.isVisible());

			v.jabout.doClick();
			assertTrue(v.pp2.isVisible());
			assertTrue(v.jclose.isVisible());
			assertFalse(v.vc.isVisible());
			assertFalse(v.pp.isVisible());
			assertFalse(v.jslider_dipole.isVisible());
		}});
	}

	@Test
	public void sliderSetsTheDipoleLength() throws Exception
	{
		v = new Vector();
		edt(new Runnable() {public void run() {
			// Slider value 49 gives length 0.5 and 499 gives 5.0, that is (value + 1) / 100.
			v.jslider_dipole.setValue(49);
			assertEquals(0.5, v.vc.dipolelength, 1e-9);
			assertEquals("Dipole Length = 0.5 " + (char)955, v.jlab_dipole.getText());
			int shortArms = armPixels(paint(v.pp));

			v.jslider_dipole.setValue(499);
			assertEquals(5.0, v.vc.dipolelength, 1e-9);
			assertTrue(armPixels(paint(v.pp)) > shortArms + 100);

			// 1000 is past the slider's range: the value stays at 999, the length reaches 10.0 and
			// forward is cleared.
			v.jslider_dipole.setValue(1000);
			assertEquals(10.0, v.vc.dipolelength, 1e-9);
			assertEquals(999, v.jslider_dipole.getValue());
			assertFalse(v.forward);

			v.addNotify();
			paint(v.vc);
			// After growing the canvas by 100 px each way, the new lower-right corner must be
			// painted in the background colour (250, 250, 255).
			v.vc.setSize(v.vc.getWidth() + 100, v.vc.getHeight() + 100);
			BufferedImage im = paint(v.vc);
			assertEquals(new Color(250, 250, 255).getRGB(), im.getRGB(im.getWidth() - 5, im.getHeight() - 5));
		}});
	}

	/** Dark pixels in the columns of the sketch's dipole arms. */
	static int armPixels(BufferedImage im)
	{
		int n = 0;
		// Seven columns centred 50 px left of the middle, counting pixels darker than 60 in every
		// channel.
		int xs = im.getWidth() / 2 - 50;
		for (int x = xs - 3; x <= xs + 3; x++)
			for (int y = 0; y < im.getHeight(); y++) {
				Color c = new Color(im.getRGB(x, y));
				if (c.getRed() < 60 && c.getGreen() < 60 && c.getBlue() < 60) n++;
			}
		return n;
	}

	@Test
	public void fieldOrPowerSetsTheExponent() throws Exception
	{
		v = new Vector();
		edt(new Runnable() {public void run() {
			v.jslider_dipole.setValue(49);
			v.Field[1].doClick();
			assertEquals(2.0, v.vc.exponent, 0);
			drawCanvas();
			// With exponent 2 the top is 225 = 15², against 15 with exponent 1; drawCanvas runs
			// first because tops is set while drawing.
			assertEquals(225.0, v.vc.tops, 1e-6);

			v.Field[0].doClick();
			assertEquals(1.0, v.vc.exponent, 0);
			drawCanvas();
			assertEquals(15.0, v.vc.tops, 1e-6);
		}});
	}

	@Test
	public void draggingTurnsThePattern() throws Exception
	{
		v = new Vector();
		edt(new Runnable() {public void run() {
			v.jslider_dipole.setValue(149);
			BufferedImage before = drawCanvas();
			// Two draws with no input must match, so any later difference comes from the drag.
			assertTrue(same(before, drawCanvas()));
			long t = System.currentTimeMillis();
			v.vc.dispatchEvent(new MouseEvent(v.vc, MouseEvent.MOUSE_PRESSED, t, 0, 100, 100, 1, false));
			v.vc.dispatchEvent(new MouseEvent(v.vc, MouseEvent.MOUSE_DRAGGED, t, 0, 150, 130, 0, false));
			assertFalse(same(before, drawCanvas()));

			BufferedImage turned = drawCanvas();
			for (int x = 151; x <= 170; x++)
				v.vc.dispatchEvent(new MouseEvent(v.vc, MouseEvent.MOUSE_DRAGGED, t, 0, x, 130, 0, false));
			assertFalse(same(turned, drawCanvas()));
		}});
	}

	@Test
	public void animationSweepsTheLength() throws Exception
	{
		v = new Vector();
		edt(new Runnable() {public void run() {
			v.jslider_animation.setValue(500);
			// Slider value 500 is expected to give a sleep factor of 10.
			assertEquals(10, v.sleep_factor);
			v.jstart.doClick();
			assertFalse(v.jabout.isEnabled());
			assertFalse(v.jstart.isEnabled());
		}});
		waitFor(new Check() {public boolean ok() {return v.vc.dipolelength > 0.05;}});

		edt(new Runnable() {public void run() {
			// Starting 0.005 below the top, one update reaches 10.0 and reverses the sweep.
			v.vc.dipolelength = 9.995;
			v.forward = true;
			v.updateTime();
			assertFalse(v.forward);
			assertEquals(10.0, v.vc.dipolelength, 1e-9);
		}});
		// The length then falling below 9.9 shows the running animation is moving backward.
		waitFor(new Check() {public boolean ok() {return v.vc.dipolelength < 9.9;}});

		edt(new Runnable() {public void run() {
			v.jforth.doClick();
			assertTrue(v.forward);
			v.jback.doClick();
			assertFalse(v.forward);
			v.jstop.doClick();
			assertTrue(v.jabout.isEnabled());
			assertFalse(v.running);
		}});
		final double stopped = v.vc.dipolelength;
		Thread.sleep(200);
		// After stop the length must not change over 200 ms.
		assertEquals(stopped, v.vc.dipolelength, 0);
	}

	interface Check { boolean ok(); }

	static void waitFor(final Check c) throws Exception
	{
		final boolean[] ok = new boolean[1];
		// Polls up to 100 times at 50 ms, about five seconds, evaluating the check on the event
		// thread; the one-element array carries its result out of the inner class.
		for (int i = 0; i < 100 && !ok[0]; i++) {
			Thread.sleep(50);
			edt(new Runnable() {public void run() {ok[0] = c.ok();}});
		}
		assertTrue(ok[0]);
	}
}
