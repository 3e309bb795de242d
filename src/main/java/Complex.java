import java.io.Serializable;

/**
 * Mutable complex number. Instance methods change this object in place and are synchronized; the
 * static forms clone or build a new value and leave their arguments unchanged.
 */
public final class Complex implements Cloneable, Serializable
{
    private double u;                       // Parte Real
    private double v;                       // Parte Imaginaria
    /**
     * Only POLAR_DEGREE and POLAR_RADIAN get special formatting in toString; any other value,
     * CARTESIAN included, gives the "a + j b" form. The Arg methods convert to degrees only for
     * POLAR_DEGREE.
     */
    public static final int CARTESIAN = 0;  // Presentacion en Coordenadas Cartesianas
    public static final int POLAR_DEGREE = 1;   // Presentacion en Coordenadas Polares en grados 
    public static final int POLAR_RADIAN = 2;   // Presentacion en Coordenadas Polares en radianes 

    public Complex (double x, double y) { u = x; v = y; }   // Constructor con 2 argumentos
    public Complex () {this (0.0 , 0.0); }  // Constructor por Defecto

    public Object clone () 
    {
	try {
	    // The parts are copied through the setters, so the copy is a separate object that later
	    // in-place operations on either side do not affect.
	    Complex copy = new Complex ();
	    copy.setReal (u);
	    copy.setImaginary (v);
	    return copy;
	}
	catch (Exception e)
	    {
		return null;
	    }
    }

// Conjugado O Metodo
    public synchronized void Conjugate ()
    {
	u=u;
	v = -v;
    }

// Conjugado A
    public static final Complex Conjugate(Complex z)
    {
	// Builds a new value and leaves z unchanged, unlike the instance Conjugate().
	Complex mytmp = new Complex (z.Real() , -z.Imaginary ());
	return mytmp;
    }
		
// Real O Metodo
    public double Real ()
    {
	return u;
    }

// Real A
    public static final double Real(Complex z)
    { return z.Real(); }
	
// Imaginario O Metodo
    public double Imaginary ()
    {
	return v;
    }

// Imaginario A
    public static final double Imaginary(Complex z)
    { return z.Imaginary(); }
	
// Modulo O Metodo ;  |z|
    public double Magnitude ()
    {
	    // Devuelve la longitud del complejo
	    return Math.sqrt (u * u + v * v);
    }

// Modulo A
    public static final double Magnitude(Complex z)
    { return z.Magnitude(); }

// Modulo^2 O metodo
    public double Magnitude2 ()
    {
	    // Devuelve la longitud del complejo al cuadrado
	    return (u * u + v * v);
    }

// Modulo^2 A
    public static final double Magnitude2(Complex z)
    { return z.Magnitude2(); }

// Phase O Metodo (-PI/2 a PI/2)
    public double Arg1 ()
    { return Math.atan (v / u); }
// Phase A
    public static final double Arg1(Complex z)
    { return z.Arg1(); }

// Phase O Method con Argumento
    public double Arg1 (int tipo)
    {
	// Para Devolver en Grados
	if (tipo == POLAR_DEGREE)
	    { return (Arg1 () * 180.0/Math.PI); }
	else
	    { return Arg1 (); }
    }


// Phase A con Argumento
    public static final double Arg1(Complex z , int tipo)
    {
	// Para Devolver en Grados
	if (tipo == POLAR_DEGREE)
	    { return (Arg1(z) * 180.0/Math.PI); }
	else
	    { return Arg1(z); }
    }


// Phase O Metodo (-PI a PI)
    public double Arg2 ()
    { return Math.atan2 (v, u); }

// Phase A
    public static final double Arg2(Complex z)
    { return z.Arg2(); }


// Phase O Method con Argumento
    public double Arg2 (int tipo) 
    {
	// Para Devolver en Grados
	if (tipo == POLAR_DEGREE)	
	    { return Arg2 () * 180.0/Math.PI; }
	else
	    { return Arg2(); }
    }

// Phase A con Argumento
    public static final double Arg2(Complex z , int tipo) 
    {
	// Para Devolver en Grados
	if (tipo == POLAR_DEGREE)	
	    { return z.Arg2() * 180.0/Math.PI; }
	else
	    { return z.Arg2(); }
    }


// Suma O Metodo  //Add
    synchronized public void Add (Complex z) 
    {
	u += z.u;
	v += z.v;
    }

// Suma A
    public static final Complex Add(Complex z1, Complex z2)
    { 
	Complex tmp = (Complex)z1.clone();
	tmp.Add(z2);
	return tmp;
    }
		
// Suma O double   //Add
    synchronized public void Add(double x)
    { u+=x;  }

// Suma A double+complejo
    public static final Complex Add(Complex z, double x)
    {  
	Complex tmp = (Complex)z.clone();
	tmp.Add(x);
	return tmp; 
    }

// Suma A complejo+double
    public static final Complex Add(double x,Complex z)  
    { return Add(z,x); }

		
// Resta O Metodo      // Minus  (-)
    synchronized public void Subtract (Complex z) 
    {
	u -= z.u;
	v -= z.v;
    }

// Resta A
    public static final Complex Subtract(Complex z1, Complex z2)
    {
	Complex tmp = (Complex)z1.clone();
	tmp.Subtract(z2);
	return tmp;
    }

// Resta A double - complejo
    public static final Complex Subtract(double x, Complex z)
    {
	 // x - z is built directly as (x - re, -im) without cloning z, and z is not modified.
	 Complex tmp = new Complex (x - z.Real() , -z.Imaginary ());
            return tmp;
    }

// Resta O double
    synchronized public void Subtract (double x) 
    { 
	// Subtracting a real changes only the real part, because the temporary has a zero imaginary
	// part.
	Complex tmp = new Complex (x, 0.0);
	Subtract (tmp);
    }

// Resta A complejo - double
    public static final Complex Subtract(Complex z, double x)
    { 
	Complex tmp = (Complex)z.clone();
	tmp.Subtract(x);
	return tmp;
    }
	
// Multiplicacion por Complejo O Metodo
    synchronized public void Multiply (Complex z)
    {
	// The old parts are kept because u is overwritten before v is computed from it. Example:
	// (1+2j)(3+4j) gives -5 + 10j.
	double tempx = u;
	double tempy = v;
	u = tempx * z.u - tempy * z.v;
	v = tempx * z.v + tempy * z.u;
    }

// Multiplicacion por Complejo A
    public static final Complex Multiply(Complex z1, Complex z2)
    {
	Complex tmp = (Complex)z1.clone();
	tmp.Multiply(z2);
	return tmp;
    }

// Multiplicacion por Double O
    synchronized public void Multiply(double x)
    {
	u *= x;
	v *= x;
    }

// Multiplicacion por Double A Complejo x double
    public static final Complex Multiply(Complex z, double x)
    { 
	Complex tmp = (Complex)z.clone();
	tmp.Multiply(x);
	return tmp;
    }

// Multiplicacion por Double A Double x complejo
    public static final Complex Multiply(double x, Complex z)
    {
	return Multiply(z,x);
    }


// Division Por un Complejo O
    synchronized public void Divide (Complex z)
    { 
	double tempx = u;
	double tempy = v;
	// Divides by |z|^2, using the conjugate of z. Example: (1+1j)/(1-1j) gives 0 + 1j. A zero z
	// makes both parts NaN, and no exception is thrown.
	double rz = z.Magnitude ();
	u = (tempx * z.u + tempy * z.v) / (rz * rz);
	v = (tempy * z.u - tempx * z.v ) / (rz * rz);
    }

// Division Por un Complejo A
    public static final Complex Divide(Complex z1, Complex z2)
    {
	Complex tmp = (Complex)z1.clone();
	tmp.Divide(z2);
	return tmp;
    }

// Division Por un Double O
    synchronized public void Divide (double x)
    { u /= x; v /= x; }

// Division Por un Double A Complejo/double
    public static final Complex Divide(Complex z,double x)
    { 	
	Complex tmp = (Complex)z.clone();
	tmp.Divide(x);
	return tmp;
    }

// Division Por un Double A Double/complejo
    public static final Complex Divide(double x, Complex z)
    {
    	// x/z is computed as x times conj(z) divided by |z|^2. Example: 2/(1+1j) = 2(1-1j)/2 = 1 -
    	// 1j. A zero z gives NaN parts.
    	Complex tmp = (Complex)z.clone();
	tmp.Conjugate();
	tmp.Multiply(x);
	double mag2=z.Magnitude2();
	tmp.Divide(mag2);
	return tmp;
    }


// Exponente O
    synchronized public void Exp ()
    {
	// e^(u+jv) = e^u(cos v + j sin v). Both parts are computed before either field is written.
	double temp = Math.exp (u);
	double tr = Math.cos (v) * temp;
	double ti = Math.sin (v) * temp;
	u = tr;
	v = ti;
    }

// Exponente A
    public static final Complex Exp(Complex z)
    {
	Complex tmp = (Complex)z.clone();
	tmp.Exp();
	return tmp;
    }

// Seno Hiperbolico A
    public static final Complex Sinh(Complex z)
    {
	Complex tmp1= Exp(z);
	Complex tmp2= Exp(Multiply(z, -1.0));
	Complex tmp= Divide(Subtract(tmp1,tmp2),2.0);
	return tmp;
    }

// Coseno Hiperbolico A
    public static final Complex Cosh(Complex z)
    {
	Complex tmp1= Exp(z);
	Complex tmp2= Exp(Multiply(z, -1.0));
	Complex tmp= Divide(Add(tmp1,tmp2),2.0);
	return tmp;
    }

// Tangente Hiperbolica A
    public static final Complex Tanh(Complex z)
    {
	Complex tmp1= Exp(z);
	Complex tmp2= Exp(Multiply(z, -1.0));
	Complex tmp= Divide(Subtract(tmp1,tmp2),Add(tmp1,tmp2));
	return tmp;
    }

// Potencia O
    synchronized public void Pow (double x) 
    {
	// De Moivre on the principal angle from Arg2, which lies in (-PI, PI]. Example: (-1)^0.5 gives
	// magnitude 1 and angle PI/2, so the result is about 6e-17 + 1j rather than exactly 0 + 1j.
	double am = Math.pow (Magnitude (), x);
	double at = Arg2 () * x;

	u = am * Math.cos (at);
	v = am * Math.sin (at);
    }

// Potencia A
    public static final Complex Pow(Complex z, double x)
    {
	Complex tmp = (Complex)z.clone();
	tmp.Pow(x);
	return tmp;
    }

// Cadena z=a + j b  O Metodo
    public final String toString()
    {
	String tmp;
	if (this.v >= 0.0)
		{
		    tmp= new String(String.valueOf(u) + " + j "+String.valueOf(v));
		}
	else
		{ 
		    tmp= new String (String.valueOf(u) + " - j "+String.valueOf(Math.abs(v)));
		}
	return (tmp);
    }

    // Cadena en formato cartesiano o polar, redondeada a res decimales
    public final String toString(int tipo, int res)
    {
	// The parts are rounded before the cartesian string is built, and that string is the result
	// for any tipo other than the two polar ones.
	double dtmp2=MaestroA.rounder(this.v,res);
	double dtmp1=MaestroA.rounder(this.u,res);
 	Complex ctmp1 = new Complex (dtmp1 , dtmp2);
	String tmp=ctmp1.toString();

	switch (tipo)
	    {
	    case POLAR_DEGREE:
		dtmp1=MaestroA.rounder(this.Magnitude(),res);
		// When the magnitude rounds to zero the angle is forced to 0, so a near-zero value does
		// not show an arbitrary angle.
		if (dtmp1==0.0)
		    {
			dtmp2=0.0;
		    }
		else 
		    {
			dtmp2=MaestroA.rounder(((this.Arg2() * 180.0)/Math.PI),res);
		    }
		// The angle is printed in degrees, followed by the º sign.
		tmp= "" + dtmp1  + "   |_ "+ dtmp2 + " " + "\u00BA "; // Giro
		break;
	    case POLAR_RADIAN:
		dtmp1=MaestroA.rounder(this.Magnitude(),res);
		if (dtmp1==0.0)
		    {
			dtmp2=0.0;
		    }
		else 
		    {
			dtmp2=MaestroA.rounder((this.Arg2()),res);
		    }
		tmp= "" + dtmp1  + "   |_ "+ dtmp2 + " rad " ;
		break;
	    default:
	    }

	return (tmp);
    }


    /**
     * Same as toString(int, int), except that roundoff false truncates toward zero instead of
     * rounding. See MaestroA.rounder.
     */
    public final String toString(int tipo, int res, boolean roundoff)
    {
	double dtmp2=MaestroA.rounder(this.v,res,roundoff);
	double dtmp1=MaestroA.rounder(this.u,res,roundoff);
 	Complex ctmp1 = new Complex (dtmp1 , dtmp2);
	String tmp=ctmp1.toString();

	switch (tipo)
	    {
	    case POLAR_DEGREE:
		dtmp1=MaestroA.rounder(this.Magnitude(),res,roundoff);
		if (dtmp1==0.0)
		    {
			dtmp2=0.0;
		    }
		else 
		    {
			dtmp2=MaestroA.rounder(((this.Arg2() * 180.0)/Math.PI),res,roundoff);
		    }
		tmp= "" + dtmp1  + "   |_ "+ dtmp2 + " " + "\u00BA "; // Giro
		break;
	    case POLAR_RADIAN:
		dtmp1=MaestroA.rounder(this.Magnitude(),res,roundoff);
		if (dtmp1==0.0)
		    {
			dtmp2=0.0;
		    }
		else 
		    {
			dtmp2=MaestroA.rounder((this.Arg2()),res,roundoff);
		    }
		tmp= "" + dtmp1  + "   |_ "+ dtmp2 + " rad " ;
		break;
	    default:
	    }

	return (tmp);
    }

    public static final String toString(Complex z)
    {
	String tmp;
	if (z.Imaginary() >= 0.0)
	    {
		tmp= new String(String.valueOf(z.Real()) + " + j "+String.valueOf(z.Imaginary()));
	    }
	else
	    { 
		tmp= new String (String.valueOf(z.Real()) + " - j "+String.valueOf(Math.abs(z.Imaginary())));
	    }
	return (tmp);
    }


    public final String toString(int tipo) 
    { 
	String tmp= this.toString();
	switch (tipo)
	    {
	    case POLAR_DEGREE:
		// Unrounded polar form. The angle comes from Arg2, so it lies in (-180, 180] degrees.
		tmp="" + this.Magnitude()+ " [" + this.Arg2() * 180.0/Math.PI + " " + "\u00BA]" ; 
		break;
	    case POLAR_RADIAN:
		tmp= "" + this.Magnitude()+ " [" + this.Arg2() + " rad]" ; 
		break;
	    default:
	    }
	return (tmp);
    }

	
    public static final String toString(Complex z, int tipo)
    {
	return(z.toString(tipo));
    }


// Set real Part O Metodo
    public final synchronized void setReal (double u) { this.u = u; }

// Set real Part A 
    public static final synchronized void setReal(Complex z, double u)
    { z.setReal(u);}

// Set Imaginary Part O Metodo
    public final synchronized void setImaginary (double v) { this.v = v; }

// Set Imaginary Part A
    public static final synchronized void setImaginary(Complex z,double v)
    { z.setImaginary(v); }

	
// Comprobar si son dos complejos iguales
    public boolean equals (Complex z)
    {
	// Exact comparison of both parts with no tolerance, so a NaN part never matches and values
	// reached by different rounding paths may differ. A null z throws NullPointerException.
	if ((u == z.Real()) && (v == z.Imaginary())) {
	    return true;
	}
	else return false;
    }

}
