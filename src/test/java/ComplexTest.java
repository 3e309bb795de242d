/*
 * Checks Complex against hand-worked values: static arithmetic that leaves its operands alone,
 * in-place arithmetic on a clone, magnitude and the two angle forms, hyperbolic and exponential
 * functions against textbook formulas, principal-angle powers, and each text form with rounding or
 * truncation.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ComplexTest
{
	static void assertComplex(double re, double im, Complex z)
	{
		assertEquals(re, z.Real(), 1e-12);
		assertEquals(im, z.Imaginary(), 1e-12);
	}

	@Test
	public void arithmeticInPlaceAndStatic()
	{
		Complex a = new Complex(1, 2);
		Complex b = new Complex(3, 4);
		assertComplex(4, 6, Complex.Add(a, b));
		assertComplex(-2, -2, Complex.Subtract(a, b));
		// (1 + 2j)(3 + 4j) = 3 + 4j + 6j + 8j² = -5 + 10j.
		assertComplex(-5, 10, Complex.Multiply(a, b));
		// (1 + j)/(1 - j) = (1 + j)²/2 = 2j/2 = j; likewise 2/(1 + j) = 2(1 - j)/2 = 1 - j.
		assertComplex(0, 1, Complex.Divide(new Complex(1, 1), new Complex(1, -1)));
		assertComplex(1, -1, Complex.Divide(2.0, new Complex(1, 1)));
		assertComplex(4, -2, Complex.Subtract(5.0, a));
		assertComplex(0, 2, Complex.Subtract(a, 1.0));
		assertComplex(2, 4, Complex.Multiply(2.0, a));
		assertComplex(1, -2, Complex.Conjugate(a));
		// the static forms leave their arguments unchanged
		assertComplex(1, 2, a);
		assertComplex(3, 4, b);

		Complex c = (Complex) a.clone();
		// The in-place forms change c itself: -5 + 10j after the product, plus 1 gives -4 + 10j,
		// halved -2 + 5j, conjugated -2 - 5j; the clone keeps a at 1 + 2j.
		c.Multiply(b);
		c.Add(1.0);
		c.Divide(2.0);
		c.Conjugate();
		assertComplex(-2, -5, c);
		assertTrue(a.equals(new Complex(1, 2)));
		assertFalse(c.equals(a));
		assertEquals(5.0, b.Magnitude(), 0);
		assertEquals(25.0, b.Magnitude2(), 0);
		assertEquals(Math.atan2(4, 3), b.Arg2(), 0);
		// For -1 + j, Arg1 is expected to give -45°, the arctangent of im/re, while Arg2 gives the
		// quadrant-correct 135°.
		assertEquals(-45.0, new Complex(-1, 1).Arg1(Complex.POLAR_DEGREE), 1e-12);
		assertEquals(135.0, new Complex(-1, 1).Arg2(Complex.POLAR_DEGREE), 1e-12);
	}

	@Test
	public void divisionByZeroGivesNaN()
	{
		// Dividing by zero is expected to yield NaN in both parts rather than throw.
		Complex z = Complex.Divide(new Complex(1, 1), new Complex(0, 0));
		assertTrue(Double.isNaN(z.Real()));
		assertTrue(Double.isNaN(z.Imaginary()));
	}

	@Test
	public void hyperbolicFunctionsWithARealPart()
	{
		assertComplex(Math.sinh(1), 0, Complex.Sinh(new Complex(1, 0)));
		assertComplex(Math.cosh(1), 0, Complex.Cosh(new Complex(1, 0)));
		assertComplex(Math.tanh(1), 0, Complex.Tanh(new Complex(1, 0)));
		// sinh(a + jb) = sinh a cos b + j cosh a sin b, cosh(a + jb) = cosh a cos b + j sinh a sin b
		Complex z = new Complex(0.7, 0.4);
		Complex s = Complex.Sinh(z);
		Complex c = Complex.Cosh(z);
		assertComplex(Math.sinh(0.7) * Math.cos(0.4), Math.cosh(0.7) * Math.sin(0.4), s);
		assertComplex(Math.cosh(0.7) * Math.cos(0.4), Math.sinh(0.7) * Math.sin(0.4), c);
		Complex t = Complex.Tanh(z);
		assertComplex(Complex.Divide(s, c).Real(), Complex.Divide(s, c).Imaginary(), t);
		assertComplex(Math.E * Math.cos(1), Math.E * Math.sin(1), Complex.Exp(new Complex(1, 1)));
	}

	@Test
	public void powUsesThePrincipalAngle()
	{
		assertComplex(0, 2, Complex.Pow(new Complex(1, 1), 2));
		// -1 has angle π, so its square root has magnitude 1 at π/2, which is j.
		assertComplex(0, 1, Complex.Pow(new Complex(-1, 0), 0.5));
	}

	@Test
	public void toStringForms()
	{
		Complex z = new Complex(0, 1.239);
		assertEquals("0.0 + j 1.239", z.toString());
		assertEquals("1.0 - j 2.0", Complex.toString(new Complex(1, -2)));
		assertEquals("0.0 + j 1.24", z.toString(Complex.CARTESIAN, 2));
		assertEquals("1.24   |_ 90.0 \u00BA ", z.toString(Complex.POLAR_DEGREE, 2));
		// Passing false truncates instead of rounding: 1.239 becomes 1.23, and π/2 = 1.5707…
		// becomes 1.57 rather than 1.571.
		assertEquals("1.23   |_ 90.0 \u00BA ", z.toString(Complex.POLAR_DEGREE, 2, false));
		assertEquals("1.0   |_ 1.571 rad ", new Complex(0, 1).toString(Complex.POLAR_RADIAN, 3));
		assertEquals("1.0   |_ 1.57 rad ", new Complex(0, 1).toString(Complex.POLAR_RADIAN, 3, false));
		// a magnitude that rounds to zero shows no angle
		assertEquals("0.0   |_ 0.0 \u00BA ", new Complex(1e-5, -1e-5).toString(Complex.POLAR_DEGREE, 2));
		// Without a digit count the polar form uses the bracketed layout.
		assertEquals("2.0 [90.0 \u00BA]", new Complex(0, 2).toString(Complex.POLAR_DEGREE));
	}
}
