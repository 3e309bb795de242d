/**
 * Static numeric helpers: min and max scans over 1D and 2D arrays, rounding to a given number of
 * decimals, linear mapping between ranges, in-place clamping, filling arrays with random or sine
 * data, and 2D vector rotation. Complex.toString and PaintPanel call rounder to format numbers.
 * All methods are static, so the package-private constructor is never needed to use them.
 */
public class MaestroA {

    MaestroA() {
    }


// ===================================== Get Max Min Values ===========================================================


    public static final  double getMin(double[] x)  { // minimum
	
	int dim=x.length;
	// The scan is seeded with x[0] and starts at index 1, so an empty array throws
	// ArrayIndexOutOfBoundsException. For example, {3,1,2} gives 1.
	double min=x[0];
	
	for(int i=1;i<dim;i++)  {
            if((min)>x[i]) min=x[i];
        }
	return min;
    }

    public static final  double getMax(double[] x)  { // maximum
	
	int dim=x.length;
	double max=x[0];
	
	for(int i=1;i<dim;i++)  {
            if((max)<x[i]) max=x[i];
        }
	
	return max;
    }


    /**
     * Scans column by column over the first M rows and N columns only. It is seeded with x[0][0],
     * so with M or N equal to 0 it still returns x[0][0].
     */
    public static final  double getMin(double[][] x, int M, int N)  { // minimum in array
	
	double min=x[0][0];
	
	for(int j=0;j<N;j++)  {      //2D
	    for(int i=0;i<M;i++)  {

            if((min)>x[i][j]) min=x[i][j];
	}
	}
	return min;
    }
    
    
    public static final  double getMax(double[][] x, int M, int N)  {   // maximum in array
	
	double max=x[0][0];
	
	
	for(int j=0;j<N;j++)  {
	    for(int i=0;i<M;i++)  {
		if((max)<x[i][j]) max=x[i][j];
        }
	}
	
	return max;
    }



   /**
    * Only column j is scanned, and N is unused. The loop starts at row 0, so x[0][j] is compared
    * with itself once, which does no harm.
    */
   public static final  double getMin(double[][] x, int M, int N, int j)  { // minimum in column j
	
	double min=x[0][j];
	

	for(int i=0;i<M;i++)
	    {

		if((min)>x[i][j]) min=x[i][j];
        }

	return min;
    }
    
    public static final  double getMax(double[][] x, int M, int N, int j)  {   // maximum in column j
	
	double max=x[0][j];
	
	for(int i=0;i<M;i++)
	    {
		if((max)<x[i][j]) max=x[i][j];
        }
	return max;
    }



// ===================================== Round Numbers  ===========================================================

    public static double rounder(double x, int res) {
	
	double tmp1;
	// Above Integer.MAX_VALUE the int cast below would clamp, so x is returned unrounded.
	// Otherwise the magnitude is scaled by 10^res, 0.5 is added, the result is truncated and the
	// sign is restored, which rounds half away from zero: 1.25 with res 1 gives 12.5+0.5=13, so
	// 1.3, and -1.25 gives -1.3.
	if (Math.abs(x) * Math.pow(10, res)> Integer.MAX_VALUE)
	    {
		return (x);
        } else if (x>= 0)
            { tmp1=(int)(Math.abs(x) * Math.pow(10, res)+ 0.5);
	    return (tmp1/Math.pow(10, res));
	    }
	else
	    { tmp1 = -(int)(Math.abs(x) * Math.pow(10, res)+ 0.5);
	    return (tmp1/Math.pow(10, res));
	    }
    }

    public static double rounder(double x, int res, boolean roundoff) {
	
	double tmp1;
	double tmp;
	// With roundoff false nothing is added before truncation, so values are cut toward zero: 1.29
	// with res 1 gives 12.9, truncated to 12, so 1.2.
	if (roundoff)
	    {
	    tmp=0.5;
	    }
	else
	    {
		tmp=0.0;
	    }
	if (Math.abs(x) * Math.pow(10, res)> Integer.MAX_VALUE)
	    {
		return (x);
        } else if (x>= 0)
            { tmp1=(int)(Math.abs(x) * Math.pow(10, res)+ tmp);
	    return (tmp1/Math.pow(10, res));
	    }
	else
	    { tmp1 = -(int)(Math.abs(x) * Math.pow(10, res)+ tmp);
	    return (tmp1/Math.pow(10, res));
	    }
    }

// ================================================ Mapper ===================================================== 


    public static double mapper(double x, double ymax, double ymin, double xmax, double xmin) {
	/* b = Ymax - f(Xmax)   */
	/* Y = f(X) + b   */
	/* where f(X) = m * X = (Ymax - Ymin) * X/(Xmax - Xmin) */
	if ( xmax == xmin) return xmin;
	// Slope and intercept map x linearly from [xmin,xmax] onto [ymin,ymax]. For x=5 with x in
	// 0..10 and y in 0..100, a=10 and b=0, giving 50.
	double a = (ymax - ymin) / (xmax - xmin);
	double b = ymax - a * xmax;
	return a * x + b;
    }


// ================================================ Returns X to be in limits ===============================================  


    public static void confiner(double[] x, double xmax, double xmin) {
	
	// keep signal inside limits
	for (int i = 0; i < x.length; i++) {
	    // Clamps in place. xmin is tested first, then xmax.
	    if (x[i] < xmin) x[i] = xmin;
	    if (x[i] > xmax) x[i] = xmax;
	}
	
    }

    public static void confiner(double[][] x, int N, int M, double xmax, double xmin) {
	
	// keep signal inside limits
	for (int j = 0; j < M; j++) {
	    // Here N counts rows and M counts columns, the reverse of the getMin and getMax 2D
	    // overloads.
	    for (int i = 0; i < N; i++) {
		if (x[i][j] < xmin) x[i][j] = xmin;
		if (x[i][j] > xmax) x[i][j] = xmax;
	    }
	}
	
    }
    
    
    public static void confiner(double[][] x, int N, int M, double xmax, double xmin, int j) {
	
	// keep signal inside limits
	for (int i = 0; i < N; i++) {
	    // Only column j of the first N rows is clamped.
	    if (x[i][j] < xmin) x[i][j] = xmin;
	    if (x[i][j] > xmax) x[i][j] = xmax;
	}
	
    }
    



// ================================================ Randomize values ===============================================  

    
    public static void randomizer(double[] x, double xmax, double xmin,int tipo) {
	
	int i;
	// tipo 1 fills with uniform values in [xmin,xmax). tipo 2 fills with one sine period across
	// the array, scaled by xmax-xmin, plus up to 0.2 of noise, and is not offset by xmin. Any
	// other tipo leaves x untouched.
	switch(tipo) {
        case 1:
            for (i = 0; i < x.length; i++) {
		x[i] = xmin+(xmax-xmin) * Math.random();
	    }
            break;
        case 2:
            for (i = 0; i < x.length; i++) {
		x[i] = (xmax-xmin) * (Math.sin(2.0*Math.PI*(double)i/x.length)+0.2*Math.random());
	    }
            break;
        default: break;
	}
	
    }

    public static void signal_stir(double[] x, double wt, double xmax, double xmin,int tipo) {
	// One full period spans the array, and wt shifts its phase, so passing a different wt moves
	// the wave along. tipo 2 adds the same 0.2 noise as randomizer.
	double w=2.0*Math.PI;
	int i;
	switch(tipo) {
        case 1:
            for (i = 0; i < x.length; i++) {
		x[i] = (xmax-xmin) *   (Math.sin(wt+w*(double)i/x.length));
	    }
            break;
        case 2:
            for (i = 0; i < x.length; i++) {
		x[i] = (xmax-xmin) *   (Math.sin(wt+w*(double)i/x.length)+
					0.2*Math.random());
	    }
	    break;
        default:
            break;	
	}
	
    }

    // =========================================================================================

    public static double[] rotation(double[] x, double theta) {
        // Perform rotation
        double tmp[] = new double[2];
        // Rotates the vector by -theta: (1,0) with theta=π/2 gives (0,-1).
        tmp[0] = x[0] * Math.cos(theta) + x[1] * Math.sin(theta);
        tmp[1] = x[0] * -Math.sin(theta) + x[1] * Math.cos(theta);
        return tmp;
    }
	

    public static double[] inv_rotation(double[] x, double theta) {
        double tmp[] = new double[2];
        // Perform inverse rotation
        tmp[0] = x[0] * Math.cos(theta) + x[1] * -Math.sin(theta);
        // Applies the opposite rotation to rotation, so (0,-1) with theta=π/2 returns (1,0).
        tmp[1] = x[0] * Math.sin(theta) + x[1] * Math.cos(theta);
	return tmp;
    }


}
