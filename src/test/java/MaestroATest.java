/*
 * Pins down MaestroA's numeric helpers by expected values: rounding and truncation, linear
 * mapping, clamping of whole arrays or one column, extremes, rotation and its inverse, and random
 * filling.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MaestroATest
{
	@Test
	public void rounderRoundsTruncatesOrLeavesLargeValues()
	{
		assertEquals(1.24, MaestroA.rounder(1.236, 2), 0);
		assertEquals(-1.24, MaestroA.rounder(-1.236, 2), 0);
		assertEquals(1.24, MaestroA.rounder(1.236, 2, true), 0);
		// With false the digits past the second are dropped toward zero, so 1.239 gives 1.23 and
		// -1.239 gives -1.23.
		assertEquals(1.23, MaestroA.rounder(1.239, 2, false), 0);
		assertEquals(-1.23, MaestroA.rounder(-1.239, 2, false), 0);
		// A value this large is expected back unchanged in both modes.
		assertEquals(30000000.123456, MaestroA.rounder(30000000.123456, 2), 0);
		assertEquals(30000000.123456, MaestroA.rounder(30000000.123456, 2, false), 0);
	}

	@Test
	public void mapperMapsLinearly()
	{
		assertEquals(50.0, MaestroA.mapper(5, 100, 0, 10, 0), 1e-12);
		// The map is not clamped: -5 gives -50, the mirror of 5 giving 50.
		assertEquals(-50.0, MaestroA.mapper(-5, 100, 0, 10, 0), 1e-12);
		assertEquals(3.0, MaestroA.mapper(7, 100, 0, 3, 3), 0);
	}

	@Test
	public void confinerKeepsValuesInLimits()
	{
		double[] a = {-2, 0.5, 3};
		MaestroA.confiner(a, 1, 0);
		assertArrayEquals(new double[] {0, 0.5, 1}, a, 0);

		double[][] b = {{-2, 5, 9}, {3, -1, 9}};
		// Only the first two rows and columns are clamped; the third column keeps its 9s.
		MaestroA.confiner(b, 2, 2, 1, 0);
		assertArrayEquals(new double[] {0, 1, 9}, b[0], 0);
		assertArrayEquals(new double[] {1, 0, 9}, b[1], 0);

		double[][] c = {{-2, -2}, {5, 5}};
		// The trailing 1 restricts clamping to index 1 of each row, so column 0 keeps -2 and 5.
		MaestroA.confiner(c, 2, 2, 1, 0, 1);
		assertArrayEquals(new double[] {-2, 0}, c[0], 0);
		assertArrayEquals(new double[] {5, 1}, c[1], 0);
	}

	@Test
	public void minAndMax()
	{
		double[] a = {3, -1, 7, 2};
		assertEquals(-1, MaestroA.getMin(a), 0);
		assertEquals(7, MaestroA.getMax(a), 0);

		double[][] b = {{1, 8, 100}, {-4, 2, -100}, {50, -50, 0}};
		assertEquals(-4, MaestroA.getMin(b, 2, 2), 0);
		assertEquals(8, MaestroA.getMax(b, 2, 2), 0);
		// With the trailing 1 only index 1 of each of the three rows is searched: 8, 2 and -50.
		assertEquals(-50, MaestroA.getMin(b, 3, 3, 1), 0);
		assertEquals(8, MaestroA.getMax(b, 3, 3, 1), 0);
	}

	@Test
	public void rotationAndInverse()
	{
		// A quarter turn takes (1, 0) to (0, -1).
		double[] r = MaestroA.rotation(new double[] {1, 0}, Math.PI / 2);
		assertEquals(0, r[0], 1e-12);
		assertEquals(-1, r[1], 1e-12);
		double[] back = MaestroA.inv_rotation(MaestroA.rotation(new double[] {2, 3}, 0.7), 0.7);
		assertEquals(2, back[0], 1e-12);
		assertEquals(3, back[1], 1e-12);
	}

	@Test
	public void randomizerStaysInRange()
	{
		double[] x = new double[200];
		MaestroA.randomizer(x, 5, 2, 1);
		assertTrue(MaestroA.getMin(x) >= 2);
		assertTrue(MaestroA.getMax(x) < 5);
		double[] y = {7, 7};
		// With 3 as the last argument on a two-element array, the values are expected to stay 7.
		MaestroA.randomizer(y, 5, 2, 3);
		assertArrayEquals(new double[] {7, 7}, y, 0);
	}
}
