/*
 * Finds the zeros of real polynomials, with coefficient arrays indexed by power so that
 * poly[poly.length - 1] is the leading coefficient, plus one complex-coefficient Laguerre solver.
 * Single-root iterations (Newton, Newton for multiple roots, Ostrowski, Laguerre, Muller) return
 * an approximation, often with a status entry. Driver methods call them again and again and
 * deflate the polynomial after each root, so every later search runs on a lower-degree remainder.
 * Bairstow variants split off quadratic factors instead, and the companion-matrix method hands the
 * whole problem to a Jama eigenvalue decomposition. Most methods print trace tables to standard
 * output using the shared digit count nk.
 */
package selraVan;

import static formatiereDatenausgabe.DatenZuString.polKoeffZuString;
import static java.lang.Math.abs;
import static java.lang.Math.copySign;
import static java.lang.Math.rint;
import static java.lang.Math.sqrt;
import static selraVan.HornerTools.deflationLinMitRest;
import static selraVan.HornerTools.deflationQuadrMitRest;
import static selraVan.HornerTools.fPolynom;
import static selraVan.HornerTools.hornerPolyPStrich;
import static selraVan.HornerTools.hornerPolyPiStrich;
import static selraVan.HornerTools.polGradReduktion;
import static selraVan.HornerTools.polyPx;
import static selraVan.LagePolyNullstellen.zeroGrenzeKrucker;
import static selraVan.PolyTools.istNegativ;
import static selraVan.PolyTools.istNull;
import static selraVan.PolyTools.polGrad;
import static selraVan.PolyTools.rundeGanzzahlig;
import static selraVan.PolyZeros1234.linGleichung;
import static selraVan.PolyZeros1234.linGleichungCpl;
import static selraVan.PolyZeros1234.quadrGleichungCpl;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import java.util.Arrays;

import komplexe.Zahlen.Komplex0;

public class PolyZeros {

	/**
	 * Number of digits used when printing complex values and polynomials.
	 */
	static int nk = 16; 
	
	
	
	/**
	 * Rounds the estimate with rint and casts to int. Example with a root at 0 and iterates 1e-1,
	 * 1e-2, 1e-4, 1e-8: the upper logarithm is ln 0.0101 ≈ -4.60, the lower is ln 0.11 ≈ -2.21,
	 * the quotient is ≈ 2.08, and the result is 2. Two equal successive iterates make a difference
	 * zero, and the quotient is then NaN or infinite before the cast.
	 */
	public static int konvergenzOrdnungApprox(double x0, double x1, double x2, double x3)
	{
		// berechnet gemäß  
		//
		//  p = ( ln | (x3 - x2)/(x2 - x1) | )/( ln | (x2 - x1)/(x1 - x0) | ) 
		//
		// aus 4 vorgegebenen Iterationen eine Näherung für die Konvergenzordnung
		
		double coc = Math.log( abs( (x3 - x2)/(x2 - x1) ) )/ Math.log( abs( (x2 - x1)/(x1 - x0) ));
		
		// rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives 4.
		return (int) rint(coc);
	}
	
	
	/**
	 * Real Newton iteration started at x0. The result is {x, status}: status 0.0 means one of the
	 * stop tests passed, 1.0 means p'(x) was exactly zero, and any other value is the loop counter
	 * after MAX_ITER was passed. Each pass prints one table row.
	 */
	public static double[] zeroNewton(double[] poly, double x0){
		   
		   // The tolerance grows with polGrad(poly); if that returns 4, stopErr is 2e-14.
		   double stopErr = polGrad(poly) * 5e-15;
		   
		   System.out.println("stop = "  + stopErr);
		   
		   int nkSt = 12, MAX_ITER = 200;
		   // diff starts at 0.0, so on the first pass the combined test below depends only on
		   // |p(x0)|.
		   double xi,  pi, ps,  diff = 0.0,  diffAlt;
		   
		   xi = x0;
		   
		   double[] vektor = new double[3], vekRest = new double[1];
		   
		   System.out.println(polKoeffZuString("p(x)",poly,0.0,0,nk));
		   
		   // The derivative coefficients are built once and reused on every pass.
		   double[] polyFs = hornerPolyPStrich(poly);
		   System.out.println(polKoeffZuString("p'(x)", polyFs,0.0,  0,  nk));
		 
		   String tabKopf = "i            xi                       p                       p'                       diff";
		   System.out.println(tabKopf);
		   int  i = 0;
		   while(i <= MAX_ITER)
		   {
		    
			pi = polyPx(poly, xi);
		    // Uses the residual at the current point plus the step that led to it; if either stays
		    // large the loop goes on.
		    if (abs (diff) + abs(pi) < stopErr){
		     System.out.println("Ausstieg: |f(xi)| + |x[i] - x[i-1]| < " + stopErr);
		     return new double[]{xi, 0.0};
		    }
		    
		    ps = polyPx(polyFs, xi);
		    
		    vektor[0] = xi;
		    vektor[1] = pi;
		    vektor[2] = ps;
		    System.out.print(i + zeilenVektorZuString(vektor,nkSt));
		    // Only an exact zero derivative is caught here; a very small nonzero p' still yields a
		    // step.
		    if (ps == 0){
		     System.out.println("Ausstieg: f'(xi) = 0");
		     return new double[]{xi, 1.0};
		    }
		    
		    // The previous step is kept for the stagnation part of the test after the update.
		    diffAlt = diff;
		    diff = pi/ps;
		    
		    vekRest[0] = diff;
		   
		    System.out.println(zeilenVektorZuString(vekRest,nkSt));
		    
		    
		    
		    xi = xi - diff;
		   
		    
		    
		    // Also stops when the step size stagnates between iterations at rounding level, below
		    // stopErr relative to xi; a 2-cycle of larger steps runs on to MAX_ITER. xi has already
		    // been moved by diff at this point.
		    if ( abs(diff) < stopErr || abs( abs(diff) - abs(diffAlt)) < stopErr && abs(diff) < stopErr * abs(xi)) {
		     System.out.println("Ausstieg: |x[i] - x[i-1]| = < " + stopErr);
		     return new double[]{xi,0.0};		   
		    }
		    
		    i++;
		   }
		   
		   // Ausstieg wegen Überschreitung von MAX_ITER
		   System.out.println("MAX_ITER = " + MAX_ITER + " überschritten ; Verfahren gescheitert !");
		   // The loop exits with i = MAX_ITER + 1 = 201, and that count is returned as the status,
		   // so callers that test the status for nonzero see it as a failure.
		   return new double[]{xi, i};
		  }
	
	/**
	 * Collects real roots one at a time: Newton always restarts from the same x0 on the current
	 * remainder, and the remainder is deflated by each root found. Roots come back in the order
	 * found. The first nonzero status ends the search and all slots from k onward stay NaN.
	 */
	public static double[] zeroNewtonReals(double[] poly, double x0){
		
		int  n = poly.length - 1;
		double[] nullStplusInfo = new double[2];
		double[] nullStArray = new double[n];
		
		double  nan = Double.NaN;
		for (int h = 0; h < n; h++) nullStArray[h] = nan;
		
		int  k  = 0;
		do{
			nullStplusInfo = zeroNewton(poly, x0);
			if (nullStplusInfo[1] != 0.) {
		     nullStArray[k] = nan;
		     return  nullStArray;
			}
		   
			else  
		      nullStArray[k] = nullStplusInfo[0]; 
		    
			// Only element [0] of the deflation result is kept; it is the polynomial searched on
			// the next pass.
			poly = deflationLinMitRest(poly,nullStArray[k])[0];
		  
		  
		  k++;
		 }
		  while (k < n) ;
		  
		  return  nullStArray;
	  }
	
	/**
	 * Each entry becomes two spaces plus a %22.15e field, so 1.5 gives three spaces and then
	 * 1.500000000000000e+00.
	 */
	public static String zeilenVektorZuString(double[] vektor, int nk){
		   
		   int  i;
		   String  s = "";
		   
		   for (i = 0; i < vektor.length; i++)    
		     s = s + String.format("  %22.15e",vektor[i]);
		   
		   return s;
		  }
	
	/**
	 * Newton variant for multiple roots: the step is p·p'/(p'^2 - p·p''), and p'^2/(p'^2 - p·p'')
	 * estimates the multiplicity. Result {x, multiplicity rounded half up, status}, with status
	 * 0.0 for a stop test, 1.0 for a breakdown and 2.0 after MAX_ITER. Example p = (x - 1)^2 from
	 * x = 2: p = 1, p' = 2, p'' = 2, nen = 2, diff = 1, so the next point is exactly 1 and mult_i
	 * = 2.
	 */
	public static  double[]  zeroNewtonMult(double[] poly, double x0){
		   
		   // A fixed absolute tolerance, unlike the degree-scaled one in zeroNewton.
		   double stopErr = 0.000000000001;
		   int  nkSt = 12;
		   
		   double xi,pi, ps, p2s, zae, nen,zae2, diff, mult_i = 1;
		   
		   xi = x0;
		   double vektor[] = new double[6], vekRest[] = new double[2];
		   
		   System.out.println(polKoeffZuString("f(x)",poly,0.0,0,nk));
		   double[] polyFs = hornerPolyPStrich(poly);
		   System.out.println(polKoeffZuString("f'(x)", polyFs,0.0,  0,  nk));
		   double[] polyF2s = hornerPolyPiStrich(poly,2);
		   System.out.println(polKoeffZuString("f''(x)", polyF2s,0.0, 0, nk));
		 
		   String tabKopf = "i            xi                       p                       p'                       p''                   zähler                 nenner                    diff                  mult_i";
		   System.out.println(tabKopf);
		   int MAX_ITER = 100,  i = 0;
		   
		   
		   while(i <= MAX_ITER)
		   {
		    
			pi = polyPx(poly, xi);
		    ps = polyPx(polyFs, xi);
		    p2s = polyPx(polyF2s, xi);
		    
		    
		    zae = pi* ps;
		    zae2 = ps * ps;
		    
		    // The denominator of the step; it is zero when p'^2 equals p·p''.
		    nen = ps * ps - pi * p2s;
		    
		    vektor[0]  = xi;
		    vektor[1] = pi;
		    vektor[2] = ps;
		    vektor[3] = p2s;
		    vektor[4] = zae;
		    vektor[5] = nen;
		      
		    System.out.print(i + zeilenVektorZuString(vektor,nkSt));
		    
		    // zae is zero when p or p' is zero. If p is zero, xi is an exact root and status 0 is
		    // returned; otherwise xi is a stationary point and status 1 is returned. On the first
		    // pass mult_i is still its start value 1.
		    if (zae == 0.0){
		     if (pi == 0.0){
		      System.out.println("  zae = 0"); // xi ist Nst
		      // Adding 0.5 before the int cast rounds positive estimates half up, for example 1.6
		      // to 2.
		      return new double[]{xi, ((int) (mult_i + 0.5)), 0.0};
		     }
		     else{
		      System.out.println("   zae = 0 ∧ p' = 0 ∧ p ≠ 0");
		      return new double[]{xi, ((int) (mult_i + 0.5)), 1.0};
		     }
		    }
		    
		    // A zero denominator with nonzero numerator gives no finite step, so the method gives
		    // up with status 1.
		    if (nen == 0.0 && zae != 0.0){
		     System.out.println("   nen = 0");
		     return new double[]{xi, ((int) (mult_i + 0.5)), 1.0};
		    }
		    
		    diff = zae/nen;
		    // The multiplicity estimate is later rounded and used by zeroNewtonMultiReals to
		    // decide how often to deflate.
		    mult_i = ps * ps /nen;
		    
		    vekRest[0] = diff;
		    vekRest[1] = mult_i;
		    
		    System.out.println(zeilenVektorZuString(vekRest,nkSt));
		    
		    
		    
		    xi = xi - diff;
		    
		    
		    // pi was evaluated before the step, so the xi returned here is one step past the point
		    // whose residual passed.
		    if (abs(pi) < stopErr) {
		     System.out.println("  |p(xi)| < " + stopErr); // xi ist hinreichend nahe an Nst
		     return new double[]{xi, ((int) (mult_i + 0.5)), 0.0};
		    }
		    
		    if (abs(diff) < stopErr) {
		     System.out.println("  |x[i] - x[i-1]| < " + stopErr); // xi ist hinreichend nahe an Nst  
		     return new double[]{xi, ((int) (mult_i + 0.5)), 0.0};
		    }
		    
		    i++;
		   }
		   
		   // Ausstieg wegen Überschreitung von MAX_ITER
		  
		   return new double[]{xi, ((int) (mult_i + 0.5)), 2.0};
		  }
	
	
	/**
	 * Finds real roots with their multiplicities. Row k holds {root, multiplicity}; rows start as
	 * {NaN, 1}. A root of multiplicity m is written only to row nr, then the polynomial is
	 * deflated m times and nr advances by m, so rows nr+1 through nr+m-1 keep NaN. Example: roots
	 * 1 (double) and 2 give rows {1,2}, {NaN,1}, {2,1}.
	 */
	public static double[][] zeroNewtonMultiReals(double[] poly, double x0){
		   
		   int  n = poly.length - 1;
		   double  nan = Double.NaN, nSt, fehlerNr;
		   double[][] nullStArray = new double[n][2];
		   
		   
		   
		   for (int h =0; h < n; h++)  
		    {
		      nullStArray[h][0] = nan;  
		      nullStArray[h][1] = 1.0;  
		    }
		   
		   int  nr, m;
		   double[] einzelNS = new double[3];
		   
		   // Degree one is solved by linGleichung with no iteration.
		   if (n == 1) {
		     nSt = linGleichung(poly[1], poly[0]);
		     nullStArray[0][0] = nSt;
		     nullStArray[0][1] = 1.0;
		     
		     return nullStArray;
		   }
		   
		   nr  = 0;
		   do
		    
		    {
		
		
		     einzelNS = zeroNewtonMult(poly, x0);   
		     
		     
		     fehlerNr = einzelNS[2];
		     System.out.println("nr = " + nr + "   Fehlernr = " + fehlerNr 
		                + "   NS = ? " + einzelNS[0]);
		     
		     
		     // Any nonzero status ends the search; rows found so far are printed and returned as
		     // they are.
		     if (!(fehlerNr == 0)) {               
		       for (int h = 0; h < n; h++)
		         {
		       System.out.println("NullstArray: " + Arrays.toString(nullStArray[h])); 
		     }
		     
		       return nullStArray;
		     }
		     else {
		       nullStArray[nr][0] = einzelNS[0];
		       nullStArray[nr][1] = einzelNS[1];
		       nSt = einzelNS[0];
		       m = (int) rint(einzelNS[1]);
		       
		       
		      // A rounded estimate below 1 is raised to 1, so each pass deflates at least once and
		      // nr always grows.
		      if (m < 1) m = 1;
		       nullStArray[nr][1] = m;
		       
		       System.out.println("Nullstelle nr. " + nr + " = " + nSt + "     m = " + m);
		       // When the multiplicity uses up the remaining degree, for example m = 3 for (x -
		       // 3)^3, no deflation is needed and the rows are returned.
		       if (nr + m >= n)  
		         return nullStArray;
		       else              
		         for (int h = 0; h < Math.max(1, m); h++)
		         {
		          poly = deflationLinMitRest(poly, nSt)[0];
		          System.out.println(polKoeffZuString("Deflation: P(x)", poly, 0.0, 0, nk));
		         }
		         
		       nr  = nr + m;
		     }
		    }
		    while (nr < n - 1);
		   
		    // Here exactly one degree is left, so the linear remainder is solved in closed form
		    // into the last row.
		    if (nr == n - 1){
		      nSt = linGleichung(poly[1], poly[0]); 
		      nullStArray[n - 1][0] = nSt;
		      nullStArray[n - 1][1] = 1.0;
		    
		    }
		   return nullStArray;
		  }
	

	/**
	 * Ostrowski two-step method: a Newton predictor y = x - p/p', then x moves by (p/p')·(p(y) -
	 * p(x))/(2p(y) - p(x)). Result {x, status}: 0.0 after a stop test, 1.0 when |p'| falls below
	 * psErr (the returned value is then 0.0, not the iterate), 2.0 after MAX_ITER.
	 */
	public static  double[]  zeroOstrowski(double[] poly, double x0){
		   
		   // 2^-104, about 4.9e-32, is the relative limit under which the denominator counts as
		   // negligible.
		   double pxErr = Math.pow(2,-104);
		   double psErr = 0.00000000000000001, diff, py, ps, px, zaehler, nenner, quot, stopErr = 1e-14; 
		   int MAX_ITER = 50,  i = 0;
		   double xi, yi;
		   
		   xi = x0;
		   
		   
		   
		   
		  
		   System.out.println(polKoeffZuString("f(x)",poly,0.0,0,nk));
		   double[] polyFs = hornerPolyPStrich(poly);
		   System.out.println(polKoeffZuString("f'(x)", polyFs,0.0,  0,  nk));
		   
		   String tabKopf = "i              xi                  px                 ps                py                zähler               nenner               diff";
		   System.out.println(tabKopf);

		   
		   while(i <= MAX_ITER)
		   {
		    
			
		    px = polyPx(poly, xi);
		    ps = polyPx(polyFs, xi);
		 
		    System.out.print(i + "         " + xi + "          " + px + "         " + ps + "         ");
		    if (abs(ps) < psErr) {
		     System.out.println("p' = " + ps + " ist zu klein");
		     return new double[]{0.0, 1.0};
		    }
		    quot = px/ps;
		    yi = xi - quot;
		    
		    py = polyPx(poly, yi);
		    zaehler = py - px;
		    nenner = 2 * py - px;
		    
		   
		   
		   
		   
		   
		   
		    
		    
		    System.out.print(py  + "     " + zaehler + "         " + nenner + "          ");
		    // A zero or negligible denominator returns the current xi with status 0, which callers
		    // treat as a found root.
		    if (nenner == 0 || abs(nenner) < abs (zaehler) * pxErr){
		     System.out.println();
		     return new double[]{xi, 0.0};
		    }
		    
		    // Example p = x^2 - 2 from x = 1: px = -1, ps = 2, quot = -0.5, y = 1.5, py = 0.25,
		    // zaehler = 1.25, nenner = 1.5, diff ≈ -0.41667, so x ≈ 1.41667.
		    diff = (quot * zaehler)/nenner;
		    
		    System.out.println(diff);
		    
		    
		    xi =  xi - diff;
		    // px belongs to the point before the step, as in zeroNewton's combined test.
		    if (abs(px) + abs(diff) < stopErr){
		     System.out.println("Ausstieg: |p(xi)| + |x[i] - x[i-1]| = < " + stopErr);
		     return new double[]{xi, 0.0};
		    }
		    
		    i++;
		   }
		   
		   // Ausstieg wegen Überschreitung von MAX_ITER
		   return new double[]{xi, 2.0};
		  }
	
	/**
	 * Collects real roots with Ostrowski, always restarting at x0 on the deflated remainder, and
	 * returns them sorted ascending.
	 */
	public static  double[] zeroOstrowskiReals(double[] poly, double x0){
		   
		   int  n = poly.length - 1;
		   double nan = Double.NaN;
		   // Room for all n roots. Unused slots stay NaN, and Arrays.sort places them last.
		   double[]  nullStArray = new double[n];
		   Arrays.fill(nullStArray, nan);
		   
		   double[]  nullSt = new double[2];
		   
		   int  k  = 0;
		   do{
		     nullSt = zeroOstrowski(poly, x0);
		     double fehlerNr = nullSt[1];
		     // A failed search returns at once and skips the sort, so the roots found so far stay
		     // in the order found.
		     if (!(fehlerNr == 0)) return  nullStArray;
		     else  
		      nullStArray[k] = nullSt[0];

		     poly = deflationLinMitRest(poly,nullStArray[k])[0];

		     k++;
		   }
		   while (k < n) ;
		   
		   Arrays.sort(nullStArray);
		   
		   return  nullStArray;
		  }
	
	/**
	 * Real Laguerre iteration for a polynomial of degree n = poly.length - 1. It stops when |p(x)|
	 * < 2e-14, when the step is below 2^-45 (about 2.8e-14) times |x|, or after 201 passes; no
	 * status is returned.
	 */
	public static double zeroLaguerre(double[] poly, double x0) {
	    final int MAX_ITER = 200;
	    final int n = poly.length - 1;
	    double xi = x0, G, H, radikand, diff;

	    double[] polyFs = hornerPolyPStrich(poly);
	    
	    double[] polyF2s = hornerPolyPiStrich(poly, 2);
	    
	    System.out.println(polKoeffZuString("f(x)", poly, 0.0, 0, nk));
	    System.out.println(polKoeffZuString("f'(x)", polyFs, 0.0, 0, nk));
	    System.out.println(polKoeffZuString("f''(x)", polyF2s, 0.0, 0, nk));

	    int i = 0;
	    System.out.println("x" + i +" = " + x0);
	    for (i = 0; i <= MAX_ITER; i++)
	    {
	     double p = polyPx(poly, xi);
	     // The residual test comes before the divisions by p, so G and H are only formed when |p|
	     // is at least 2e-14.
	     if (abs(p) <  2e-14 ) break;
	     double ps = polyPx(polyFs, xi);
	     double p2s = polyPx(polyF2s, xi);
	        
	        
	     G = ps / p;
	     H = (G * G) - p2s / p;
	        
	        
	       // Laguerre radicand (n-1)(nH - G^2). copySign(1, G) then picks the sign that gives the
	       // larger denominator, + for G = 0.
	       radikand = (n-1) * (n * H - G * G);
	        
	       if ( istNegativ(radikand) ) System.out.println("komplexe Nullstellen !"); 
	       else if (istNull(radikand)) radikand = 0.0;
	       
	       // Example p = x^2 - 2 from x = 1: G = -2, H = 6, radikand = 8, denominator -2 - 2.828 =
	       // -4.828, diff ≈ -0.4142, so x ≈ 1.4142 in one step.
	       diff = n / (G + copySign(1.0, G) * sqrt( radikand ));
	     
	     xi = xi - diff;
	     
	     System.out.println("x" + (i + 1) +" = " + xi);
	    
	     if (abs(diff)  < abs(xi) * Math.pow(2,-45)) break;
	    }
	    
	    // istNull snaps values that PolyTools treats as zero to exactly 0.0.
	    if (istNull(xi))  xi = 0.0;
	    return  xi;
	  }
	
	/**
	 * Calls zeroLaguerre n times from the same x0, deflating after each result, and returns all n
	 * values sorted ascending.
	 */
	public static double[] zeroLaguerreReals(double[] poly, double x0) {
	    final int n = poly.length - 1;
	    double[] nullSt = new double[n];

	    int k = 0;
	    do
	    {
	     nullSt[k] = zeroLaguerre(poly, x0);
	    
	     poly = deflationLinMitRest(poly, nullSt[k])[0];
	    
	     k++;
	    }
	    while (k < n);
	    Arrays.sort(nullSt);
	    return  nullSt;
	  }
	
	/**
	 * Complex Laguerre iteration for coefficients a[0..m], with a[m] leading. It returns the
	 * coefficients, the root and the pass count, or throws ArithmeticException after MAXIT passes.
	 */
	public static CPolyCZeroRIter laguerre(Komplex0[] a, Komplex0 x0) {
		
		// MT = 10 sets how often a fractional step is taken, and MAXIT = 80 allows MR = 8 such
		// rounds.
		int  MR = 8,  MT = 10,  MAXIT = MT*MR;
		
		double err, EPS = Math.pow(2,-52);
		
		double[] frac = { 0.0,0.5,0.25,0.75,0.13,0.38,0.62,0.88,1.0 };
		
		Komplex0 b, d, f, g, g2, h, sqRadikand, sq, x1, gp, gm, dx;
		
		double abx, abp, abm;
		
		
		int m = a.length - 1;
		
        for (int  iter = 1; iter <= MAXIT;  iter++)
        
        {
        	System.out.print(iter + "   ");
        	b = a[m];
        	err = b.kplBetrag();
        	d = Komplex0.kpl0NULL;
        	f = Komplex0.kpl0NULL;
        
        	abx = x0.kplBetrag();
        
        	
        	// One Horner pass leaves b = p(x0), d = p'(x0) and f = p''(x0)/2, and err accumulates
        	// a bound for the rounding of b.
        	for (int  j = m - 1; j >= 0;  j--) 
        	{
        		f  = x0.kplMul(f).kplAdd(d);
        		d  = x0.kplMul(d).kplAdd(b);
        		b  = x0.kplMul(b).kplAdd(a[j]);
        		
        		err  = b.kplBetrag() + abx * err;
        		
        	}
        	err  = EPS * err;
        
        	// The iterate counts as a root once |p(x0)| is within the scaled rounding bound.
        	if (b.kplBetrag() <= err)  {
        		System.out.println("Nullstelle: " + x0.komplexZuString(nk));
        		return new CPolyCZeroRIter(a,x0,iter);
        	}
        	
        	g = d.kplDiv(b);
        	
        	g2 = g.kplMul(g);
         
        	
        	// Since f is half the second derivative, 2f/b is p''/p and h is G^2 - p''/p.
        	h = g2.kplSub(f.kplDiv(b).kplMulDouble(2.));
         
        	// (m - 1)(m·h - G^2), the same radicand as in zeroLaguerre.
        	sqRadikand = h.kplMulDouble(m).kplSub(g2).kplMulDouble(m-1);
        	
        	sq = sqRadikand.kplSqrt()[0];
         
        	gp = g.kplAdd(sq);
        	gm = g.kplSub(sq);

        	
        	abp = gp.kplBetrag();
        	abm = gm.kplBetrag();
        	// The sign of the root term giving the larger denominator is used, which gives the
        	// smaller step.
        	if (abp < abm) gp = gm;

        	// If both candidate denominators are zero, dx comes from kplPolar with 1 + |x0| and
        	// the pass count.
        	dx = (Math.max(abp,abm) > 0.0 ) ? gp.kplDivDoubleKehrwert(m) : Komplex0.kplPolar(1.0+abx,1.0*iter);
        	
        	x1 = x0.kplSub(dx);
        	
                
        	// An update that leaves x0 unchanged counts as converged.
        	if (x0.kplIstGleich(x1)) return new CPolyCZeroRIter(a,x0,iter);           // Converged
        	// On passes 10, 20, ..., 80 only a fraction frac[iter / MT] of dx is applied: 0.5 at
        	// pass 10, 0.25 at pass 20, 1.0 at pass 80.
        	if ( iter % MT != 0) x0 = x1.kplKopie();
        	else x0 = x0.kplSub(dx.kplMulDouble(frac[iter / MT]));
        	// Every so often we take a
                                       // fractional step, to break any
                                       // limit cycle (itself a possibility,
        	                          // with a finite set of
                                       // roots).
        }
        throw new ArithmeticException("too many iterations in Laguerre");
	}
	
	
	/**
	 * Finds all m roots of a complex polynomial by running laguerre from 0 on a shrinking deflated
	 * copy, optionally refining each root against the original coefficients, then sorting by real
	 * part.
	 */
	public static CpolyCzerosAll zRoots(Komplex0[] a,boolean  polish) {
		double EPS = 1e-14;
		int i = 0, m = a.length - 1;
	  
		Komplex0[] roots = new Komplex0[m];
	  
		Komplex0[] ad = new Komplex0[m+1], ad_v;
  
		// Deflation works on the copy ad, so a stays intact for polishing and for the result
		// object.
		for (int j = 0; j <= m; j++) ad[j] = a[j];
  
		Komplex0 x = Komplex0.kpl0NULL;
		for (int j = m - 1; j >= 0; j--) {
			// The first j + 2 entries of ad form the current remainder, of degree j + 1.
			ad_v = new Komplex0[j+2];
			for (int jj =0; jj < j+2; jj++)  ad_v[jj] = ad[jj];
		    x = laguerre(ad_v,Komplex0.kpl0NULL).getZero();
		    // Tiny imaginary parts are dropped: with real part 1, an imaginary part up to 2e-14
		    // becomes 0.
		    if ( Math.abs(x.getIm() ) <= 2.0e-14* Math.abs(x.getRe()) )  x = new Komplex0(x.getRe(), 0.0);
		    roots[j] = x.kplKopie();
		    // Synthetic division by (z - x) in place: ad[0..j] takes the quotient and the
		    // remainder left in b is discarded.
		    Komplex0 b = ad[j+1], c;
		    for (int jj = j; jj >= 0; jj--) { 
		    	c = ad[jj];
		    	ad[jj] = b;
		    	b = x.kplMul(b).kplAdd(c);
		    }
		}
		if (polish)
			for (int j = 0; j < m; j++)   roots[j] = laguerre(a, roots[j]).getZero();       // Polish the roots 
		
		// Insertion sort; the <= test stops at equal real parts, so ties keep their order.
		for (int j = 1; j < m; j++) { // Sort roots by their real parts.
		    x = roots[j];
		    for (i = j-1; i >= 0; i--) {
		      if ( roots[i].getRe() <= x.getRe() ) break;
		      roots[i+1] = roots[i];
		     }
		    roots[i+1] = x; 
		}
		return new CpolyCzerosAll(a,roots);
	}
	
	// Muellersches Nullstellen-Verfahren mit komplexer Arithmetik

	public static Komplex0 zeroMullerCpl(double[] poly, int MAX_ITER){
		
		// Complex Muller iteration on a real polynomial from the fixed points -0.125, 0 and 0.125.
		// It returns x3 once |x3 - x2| < 1e-14·|x3|, or x2 after MAX_ITER passes, with no status.
		double xStart = 0.125;
		
		Komplex0 x0, x1, x2;
		Komplex0  q, f0, f1, f2, qPlus1, qQuadr, qM2Plus1, A,B,C,diskr,tmp,nen,x3,diff;
		 
		Komplex0[] sqrtDiskr;
		
		  x0 = new Komplex0(-xStart, 0);  x1 = new Komplex0 (0, 0);  x2 = new Komplex0(xStart, 0);
		 
		  // An exact zero at the origin is returned at once.
		  if (polyPx(poly,0.0) == 0.0) return Komplex0.kpl0NULL;
		  
		  for (int i = 1; i <= MAX_ITER;  i++)
		   {
		   
		      System.out.println(); System.out.println(i + ". Iteration");
		      System.out.println("==============");
		      System.out.println("x0 = " + x0.komplexZuString(nk)+ "   x1 = "  + x1.komplexZuString(nk) 
		    		  + "   x2 = " + x2.komplexZuString(nk));
		      
		  
		      // q is the ratio of the last two spacings; with the start points it is 1.
		      q = x2.kplSub(x1).kplDiv(x1.kplSub(x0));
		   
		      f0 = fPolynom(poly,x0); f1 = fPolynom(poly,x1); f2 = fPolynom(poly,x2);
		      do
		        
		      {
		         
		       // The do-while runs at least once, so x2 is always replaced by a Muller step before
		       // x3 is formed; it repeats, halving q first, while |f(x2)| exceeds ten times
		       // |f(x1)|.
		       if (f2.kplBetrag() > 10 * f1.kplBetrag()) 
		    	   q = q.kplDiv(Komplex0.kpl0ZWEI);
		         
		       	qPlus1 = q.kplAdd(Komplex0.kpl0EINS);
		       	qQuadr = q.kplMul(q);
		       	qM2Plus1 = q.kplMul(Komplex0.kpl0ZWEI).kplAdd(Komplex0.kpl0EINS);
		       	
		       	// quadratische Gleichung
		       	A = q.kplMul(f2).kplSub(q.kplMul(qPlus1).kplMul(f1)).kplAdd(qQuadr.kplMul(f0));    
		       	B = qM2Plus1.kplMul(f2).kplSub(qPlus1.kplMul(qPlus1).kplMul(f1)).kplAdd(qQuadr.kplMul(f0));
		       	C = qPlus1.kplMul(f2);
		       	
		       	// kplSqrt gives both square roots; the sum B + root with the larger magnitude
		       	// becomes the denominator, which keeps the step small.
		       	diskr = B.kplMul(B).kplSub(A.kplMul(C).kplMul(new Komplex0(4, 0)));
		       	sqrtDiskr = diskr.kplSqrt();
		       	
		       	nen = B.kplAdd(sqrtDiskr[0]);
		       	if (B.kplAdd(sqrtDiskr[0]).kplBetrag() < B.kplAdd(sqrtDiskr[1]).kplBetrag()) 
		       		nen = B.kplAdd(sqrtDiskr[1]);
		       	
		       	// A zero denominator resets the point to 1.
		       	if (nen.kplIstNull()) x2 = Komplex0.kpl0EINS; 
		       	else
		       	{
		       	 tmp = C.kplDiv(nen).kplMulDouble(2);
		       	 // The new point is x2 - (x2 - x1)·2C/nen.
		       	 x2 = x2.kplSub(x2.kplSub(x1).kplMul(tmp));
		       	}
		        
		       f2 = fPolynom(poly,x2);
		      }
		      while (f2.kplBetrag()  > 10 * f1.kplBetrag());
		      
		      qPlus1 = q.kplAdd(Komplex0.kpl0EINS);
		      qQuadr = q.kplMul(q);
		      qM2Plus1 = q.kplMul(Komplex0.kpl0ZWEI).kplAdd(Komplex0.kpl0EINS);
		      // quadratische Gleichung
		      A = q.kplMul(f2).kplSub(q.kplMul(qPlus1).kplMul(f1)).kplAdd(qQuadr.kplMul(f0));    
		      B = qM2Plus1.kplMul(f2).kplSub(qPlus1.kplMul(qPlus1).kplMul(f1)).kplAdd(qQuadr.kplMul(f0));
		      C = qPlus1.kplMul(f2);
		      
		      System.out.println("A = " + A.komplexZuString(nk) + "  B = " + B.komplexZuString(nk) + "  C = " + C.komplexZuString(nk));
		   
		      
		      diskr = B.kplMul(B).kplSub(A.kplMul(C).kplMul(new Komplex0(4, 0)));
		      System.out.println("diskr = " + diskr.komplexZuString(nk));
		      
		      sqrtDiskr = diskr.kplSqrt();
		      
		      
		      nen = B.kplAdd(sqrtDiskr[0]);
		      
		      if (B.kplAdd(sqrtDiskr[0]).kplBetrag() < B.kplAdd(sqrtDiskr[1]).kplBetrag()) 
		    	  nen = B.kplAdd(sqrtDiskr[1]);
		      
		      if (nen.kplIstNull()) x3 = Komplex0.kpl0EINS; 
		      else
		      {
		       tmp = C.kplDiv(nen).kplMulDouble(2);
		       x3 = x2.kplSub(x2.kplSub(x1).kplMul(tmp));
		      }
		      System.out.println("x3 = " + x3.komplexZuString(nk));
		      
		      diff = x3.kplSub(x2);
		      
		      
		      // Relative stop test; imaginary parts below 1e-10 are then zeroed.
		      if (diff.kplBetrag() < x3.kplMulDouble(1e-14).kplBetrag()) 
		    	  {
		    	        if (abs(x3.getIm()) < 1e-10) x3.setIm(0.0);  
		    	   
		    	   
		      System.out.println(i + " Iterationen;  " + "x0 = " + x2.komplexZuString(nk)); 
		            return x3;
		      }
		       
		      // The points shift by one, dropping the oldest.
		      x0 = x1; x1 = x2; x2 = x3;
		       
		   }
		  
		     // After MAX_ITER a looser threshold of 1e-12 snaps the imaginary part.
		     if (abs(x2.getIm()) < 1e-12) x2.setIm(0.0); 
		     
		 
		     // Ausstieg wegen MAX_ITER
		     return x2;  
		  }
	
	/**
	 * Finds all n roots with zeroMullerCpl and deflation. A root with |Im| > 1e-8 also stores its
	 * conjugate and removes both with one quadratic factor; any other root is treated as real and
	 * removed with a linear factor.
	 */
	public static Komplex0[] zeroMullerKomplett(double[] poly, int MAX_ITER) {
		  
		   int n = poly.length - 1, i0 = 0;
		   Komplex0[] nullstCpl = new Komplex0[n];
		   
		   double re, im;
		   double[] restPol = poly;
		   
		   // Nullstellen und komplex konjugierte Nullstellen berechnen,
		   // Polynome zerlegen
		   do
		   { 
		     nullstCpl[i0] = zeroMullerCpl(restPol, MAX_ITER);
		     
		     re = nullstCpl[i0].getRe();
		     im = nullstCpl[i0].getIm();
		     
		     System.out.println("Nullstelle Nr. " + i0 + ":  " +  nullstCpl[i0].komplexZuString(nk));
		     if (abs(im) > 1e-8)
		      {
		       nullstCpl[i0 + 1] =  nullstCpl[i0].kplKonj();
		       
		       System.out.println("konj. kompl. NS Nr. " + (i0+1) + ":  " +  nullstCpl[i0 + 1].komplexZuString(nk));
		       if (i0 < n - 2)
		       {
		       // -2·re and re^2 + im^2 are the coefficients of (x - z)(x - conj z) = x^2 - 2·re·x
		       // + re^2 + im^2; for z = 1 + 2i they are -2 and 5.
		       restPol = deflationQuadrMitRest(restPol,-2.0 * re, re*re + im*im)[0];
		       
		       System.out.println(polKoeffZuString("restPol0(x)", restPol,0.0,  6,  nk));
		       }
		       i0 = i0 + 2; 
		      }
		     else
		      
		     {
		      
		      
		      // No deflation is done for the last root, since nothing remains to search.
		      if (i0 < n - 1)
		      {
		       restPol = deflationLinMitRest(restPol,nullstCpl[i0].getRe())[0];
		       
		       System.out.println(polKoeffZuString("restPol0(x)", restPol,0.0,  6,  nk-3));
		      }
		      i0 = i0 + 1;
		     }
		   }
		    while (i0 < n);
		   
		  

		   return nullstCpl;
		  }

	/**
	 * Bairstow step on the monic descending coefficients a[0..n], with a[0] = 1: it refines the
	 * factor x^2 + r·x + s until |dr| + |ds| <= eps. Both b and c rely on b[0] = c[0] = 1 set by
	 * the caller. At the end a[0..n-2] holds the quotient and a[n-1], a[n] hold r and s, so the
	 * caller can shrink n by two and read each factor back later.
	 */
	static void findePolyNullstBairstow_CBond(int n, double[] a, double[] b, double[] c, double[] d, int precision_error_flag){
	   double s,r, dr, ds, drn, dsn, dn, eps;

	   int  i, iter;
	   
	   s     = 0.;
	   r     = 0.;
	   dr    = 1.;
	   ds    = 0.;
	   iter  = 1;
	   eps   = 0.00000000000001;
	   
	   while (abs( dr) + abs( ds) > eps)
	   {
	    
	    // Every 200 passes r is replaced by a small random value; every 500 passes eps grows
	    // tenfold.
	    if (iter % 200 == 0) r = Math.random()/16000.; // Zufallszahl eingebaut, um Stillstand zu vermeiden
	                        // sobald die Korrekturen nahezu verschwinden 
	    
	    if (iter % 500 == 0)           // Genauigkeitsanforderung lockern
	    {                             
	     eps = eps * 10.;
	     precision_error_flag = 1;
	     System.out.println("Präzisionsverlust" + "\n");
	    }
	    
	    
	    
	    // First terms of the two divisions, with the term before index 0 taken as zero.
	    b[1] = a[1] - r;
	       c[1] = b[1] - r;
	    
	    for (i = 2; i <= n; i++)
	     {
	      b[i] = a[i] - r * b[i-1] - s * b[i-2];
	      c[i] = b[i] - r * c[i-1] - s * c[i-2];
	     }
	    
	    
	    // Cramer's rule on the 2x2 system for the corrections; with n = 3, c[n - 3] is c[0] = 1.
	    dn  = c[n-1] * c[n-3] - c[n-2] * c[n-2];

	    drn = b[n] * c[n-3] - b[n-1] * c[n-2];
	    
	    dsn = b[n-1] * c[n-1] - b[n] * c[n-2];
	    
	    // A nearly singular system forces corrections of 1 in both r and s instead of dividing by
	    // almost zero.
	    if (abs( dn) < 0.0000000000000001) 
	     {  
	      dn = 1.;
	      drn = 1.;
	      dsn = 1.;
	     }
	    
	    dr  = drn/dn;

	    
	    ds  = dsn/dn;
	   
	    r   = r + dr;
	    s   = s + ds;
	    iter = iter + 1;

	   } 
	   
	   for (i = 0; i < n-1; i++) a[i] = b[i];
	    
	   a[n]   = s;
	   a[n-1] = r;
	  } 
	
	/**
	 * Reverses poly into descending order, makes it monic, splits off quadratic factors from the
	 * back until at most degree two is left, then solves each factor with quadrGleichungCpl.
	 * Degrees above 50 are rejected.
	 */
	public static Komplex0[] polyNullstBairstow_CBond1991(double[] poly)
	//  Faktorisieren eines Polynoms durch fortgesetztes Dividieren mit quadratischen Termen
	{   
		int n, i;
		int  precision_error_flag;
		Komplex0[] quadLoes;
		int polGrad = poly.length - 1;
		final int MAX_GRAD = 50;
		
		if (polGrad > MAX_GRAD) throw  new IllegalArgumentException(
				" Der maximal zulässige Polynomgrad ist " + MAX_GRAD);
		
		double[] a = new double[polGrad + 1];
		double[] b = new double[polGrad + 1];
		double[] c = new double[polGrad + 1];
		double[] d = new double[polGrad + 1];
		Komplex0[] nullstCpl = new Komplex0[polGrad];
		
		
		for(i = 0; i <= polGrad; i++)  a[i] = poly[polGrad - i];
		
		if (a[0] != 1.0)
		{
			// Running from the top index down divides a[0] last, so every other entry is divided
			// by the original leading coefficient.
			for (i = polGrad; i >= 0; i--) a[i] = a[i] / a[0];
		}
		                 
		precision_error_flag = 0;
		for (i = 0; i <= polGrad; i++) d[i] = a[i];
		
		c[0] = 1;
		b[0] = 1; 
		
		n = polGrad;
		
		
		// Each call stores one quadratic factor at a[n-1], a[n] and leaves the quotient in front
		// of it.
		while (n > 2)
		  
		{          
		     findePolyNullstBairstow_CBond( n, a, b, c, d, precision_error_flag); 
		     n--; n--;
		     
	  
		}
		
		System.out.println("Polynom-Nullstellen mit Bairstow");
		
		// Factors are read from the back. For degree 5, i = 5 fills slots 0 and 1, i = 3 fills
		// slots 2 and 3, and the linear term x + a[1] fills slot 4. For even degree, i = 2 reads
		// the final quadratic x^2 + a[1]x + a[2].
		for (i = polGrad; i >= 2; i = i - 2)
	    {
	      System.out.println("quadratischer Term:   x^2 + " + a[i - 1] + "x + " + a[i]);
	      quadLoes =  quadrGleichungCpl(1.0, a[i - 1], a[i]);
	      nullstCpl[(polGrad - i)] = quadLoes[0];
	      nullstCpl[(polGrad - i + 1)] = quadLoes[1];
	      
	      
	      
	      System.out.println("x" + (polGrad - i + 1) + " = " + quadLoes[0].komplexZuString(nk - 3));
	      System.out.println("x" + (polGrad - i + 2) + " = " + quadLoes[1].komplexZuString(nk - 3));
	     
	    }

	    if (n % 2 ==1) 
	    {
	      nullstCpl[(polGrad - 1)] = linGleichungCpl(1.0, a[1]);
	      System.out.println("Der lineare Term ist: x + " + a[1]);
	      System.out.println("x" + polGrad + " = " + -a[1]);
	    }
	    
	    return nullstCpl;
	    
	   
	  }
	 
	
	/**
	 * Bairstow refinement of the factor x^2 - u·x - w, built from the three given values, for
	 * ascending coefficients a with a.length at least 4. It returns {u, w} after both corrections
	 * are below 1e-12, after 21 passes, or when the system becomes singular.
	 */
	public static  double[]  BairstowAc(double[]  a, double qkv, double qkp1v, double qkvm1)
	{
		final double  EPS = 0.000000000001;
		
		int n = a.length - 1, k = 0; 
		                     
		double u = qkv + qkp1v ;
		double w = - qkp1v*qkvm1 ;
		
		double[] b = new double[n+1], c = new double[n+1];
		double zaehler1,zaehler2,nenner,kappa = 0.0, jota = 0.0;
		
		do
		 
		{
			k++;
			
		  b[0] = a[n];
		  b[1] = a[n-1] + u * b[0];
		  for (int i = 2; i <= n; i++) 
		    {
			  b[i] = a[n - i] + u * b[i - 1] + w * b[i - 2];
		    }
		  
		  c[0] = b[0];
		  c[1] = b[1] + u * c[0];
		  for (int i = 2; i < n; i++) c[i] = b[i] + u * c[i-1] + w * c[i - 2];
		   
		  // Common denominator of Cramer's rule; if it is zero, u and w are left unchanged and the
		  // loop ends.
		  nenner = c[n-2]*c[n-2] - c[n-1]*c[n-3] ;
		 
		  if (nenner != 0.0) 
		   {     
		   zaehler1 = b[n]*c[n-3] - b[n-1]*c[n-2];
		   zaehler2 = b[n-1]*c[n-1] - b[n]*c[n-2];
		   jota = zaehler1 /nenner;             // Korrekturen von u und w
		   kappa = zaehler2 /nenner;
		   u = u + jota;
		   w = w + kappa;
		   }
		  
		}

		while ( (k <= 20) && (nenner != 0.0) && (abs(jota) >= EPS || abs(kappa) >= EPS));    // Iterationsschleife      

		
		return new double[]{u,w} ;
		
	}
	
	/**
	 * Bairstow splitting with the factor x^2 - p·x - q and start p = -2, q = -1 for every factor.
	 * pn is divided by its leading coefficient in place, so the caller's array changes. Exceeding
	 * ITER_MAX returns a one-element array holding null.
	 */
	public static Komplex0[] zeroBairstowKrucker(double[] pn, int  ITER_MAX) {
		  
		   double pAlt, qAlt, EPSILON = 0.000000000001;
		   int  n = pn.length - 1;
		   Komplex0[] nullstCpl = new Komplex0[n];
		  

		   double[]  h1 = new double[n+1], h2 = new double[n+1], restPol;
		   
		   double f = 0, fp = 0, g = 0, gp = 0, dJ = 0, p = 0, q = 0,
			     p2 = 0, q2 = 0;
		   
		   int  i = 0, iter = 0, x0count = 0; 
		  
		   if (pn[n] != 1.0) 
		    
		    {
		      // pn[n] is divided last, so all earlier entries use the original leading
		      // coefficient.
		      for ( int j = 0; j <= n; j++)    pn[j] /= pn[n];
		    }
		   
		   
		   
		   while (n > 2)
		    
		    {
		      p = -2;
		      q = -1;
		      System.out.println("p=" + p + "  q=" + q);
		      iter = 0;
		      do
		     
		      {
		      
		        h1[n] = pn[n];
		        h1[n-1] = pn[n-1] + h1[n] * p;
		        for (int k =  n - 1; k > 0; k--)
		         {
		          h1[k-1] = pn[k-1] + h1[k] * p + h1[k + 1] * q;
		         }
		        
		        // Remainder terms of the first division, which should both go to zero.
		        f = h1[1]; 
		        g = h1[0];
		        
		        h2[n] = h1[n];
		        h2[n-1] = h1[n-1] + h2[n] * p;
		        for (i =  n - 1; i > 1; i--)
		         {
		          h2[i-1] = h1[i-1] + h2[i] * p + h2[i+1] * q;
		         }
		        
		        
		        // The second division supplies the partial derivatives for the Newton step in p
		        // and q.
		        p2 = h2[3]; q2 = h2[2]; 
		        fp = h2[2]; gp = h2[1]; 
		        
		        dJ = fp*q2 - p2*gp;
		  
		        // A Jacobian determinant that istNull treats as zero is replaced by 1, so the step
		        // stays finite.
		        if (istNull(dJ))  dJ =  1.0;
		        
		        pAlt = p; qAlt = q;
		        p = p - (f * q2 - p2 * g) / dJ;
		        q = q - (fp * g - f * gp) / dJ;
		        
		        iter = iter + 1;
		       
		        
		        if (iter > ITER_MAX) 
		         {
		          System.out.println("Maximale Iterationszahl erreicht; Berechnung gescheitert !");
		          nullstCpl = new Komplex0[1];
		          return nullstCpl;
		         }
		       } 
		      while(abs(pAlt - p) + abs(qAlt - q) > EPSILON);   // bis zwei aufeinanderfolgende Näherungswerte ausreichend nahe liegen   
		      
		      // rundeGanzzahlig may move p and q to nearby integers before the factor is solved
		      // and divided out.
		      p = rundeGanzzahlig(p);
		      q = rundeGanzzahlig(q);
		      
		      Komplex0[] quadCpl = quadrGleichungCpl (1.0,-p,-q); 
		      System.out.println("Lösungen: ");
		      System.out.println("x" + x0count + " = " + quadCpl[0].komplexZuString(nk-3));
		      System.out.println("x" + (x0count + 1) + " = " + quadCpl[1].komplexZuString(nk-3));
		      
		      nullstCpl[x0count] = quadCpl[0];
		      nullstCpl[x0count + 1] = quadCpl[1];
		     
		      x0count +=2;
		      
		      restPol = deflationQuadrMitRest(pn, -p, -q)[0];
		     
		      restPol = polGradReduktion(restPol);
		     
		      restPol = polGradReduktion(restPol);
		      
		      System.out.println(polKoeffZuString("zerlPol" + i + "(x)", restPol,0.0,  6,  nk));
		      
		      pn = restPol;
		      
		      n = n - 2;      
		    }
		   
		   // One degree left means a monic linear remainder with root -pn[0]; two degrees left
		   // means a quadratic solved directly.
		   if ((n % 2) == 1) 
		    
		    {
		      nullstCpl[x0count] = new Komplex0(-pn[0],0.0);
		      System.out.println("x" + x0count + " = " + nullstCpl[x0count].komplexZuString(nk-3));
		     
		    }
		    else {
		      Komplex0[] quadCpl = quadrGleichungCpl (1.0,pn[1],pn[0]);
		      nullstCpl[x0count] = quadCpl[0];
		      nullstCpl[x0count + 1] = quadCpl[1];
		       
		     
		      }
		  return nullstCpl;
		  }

	/**
	 * Bairstow iteration for x^2 + r·x + s on a polynomial of degree at least 3, run exactly
	 * MAX_ITER + 1 times with no convergence test. r starts at minus zeroGrenzeKrucker(poly) and s
	 * at r^2/4, so the start factor is (x + r/2)^2. It returns {s, r, 1.0}.
	 */
	public static double[] zeroBairstowWIKI(double[] poly, int MAX_ITER) {
	  int  n = poly.length - 1;
	  if (n < 3)  throw new IllegalArgumentException("Der Polynomgrad muss mindestens 3 betragen !");
	  
	  double  m; 
	  double r = poly[n - 1] / poly[n];
	  r = - zeroGrenzeKrucker(poly);
	  double s = poly[n - 2] / poly[n];
	  s= r * r / 4;
	  double  b0, b1, c0, c1, b2, c2;
	  double  dr, ds, dn, drn, dsn;
	  
	  for (int nr = 0; nr <= MAX_ITER; nr++)
	   
	  {
	    b0 = poly[n]; b1 = 0.0;
	    c0 = 0.0;  c1 = 0.0;
	    
	    for (int j = n - 1; j >= 0; j--)
	     {
	      b2 = b1;  b1 = b0;
	      b0 = poly[j]- r*b1 - s*b2;
	      
	      c2 = c1; c1 = c0;
	      c0 = b2-r*c1 -  s*c2;
	     }
	    m = -s*c1 - r*c0;
	    // m, dn, drn and dsn form Cramer's rule for the corrections dr and ds.
	    dn = c0*c0 - m*c1;                          // Nenner berechnen
	    drn = b0*c1 - b1*c0;                        // drn = Zaehler
	    dsn = b1*m - b0*c0;
	    
	    dr = drn/dn;
	    ds = dsn/dn;
	    r = r - dr;
	    s = s - ds;  
	  }  
	  return new double[]{s,r,1.0}; 
	  }  
	  
	 
	 /**
	  * Builds the companion matrix: ones below the diagonal and the negated monic coefficients in
	  * the last column. Its eigenvalues are the roots; for x^2 - 3x + 2 it is [[0, -2], [1, 3]],
	  * with eigenvalues 1 and 2. poly[0..n-1] is divided in place, so the caller's array changes.
	  */
	 public static  double[][]  erzeugeBegleitMatrix(double[] poly){
		   
		   int n = poly.length - 1;
		   
		   if (poly[n] != 1.0) 
		     for (int i = 0; i < n; i++) poly[i] = poly[i]/ poly[n];
		   
		   double[][] BglMat = new double[n][n];
		   
		   for (int ze = 1; ze < n; ze++)
		     BglMat[ze][ze - 1] = 1;
		   
		
		   // Zero coefficients are stored as 0.0, which avoids writing -0.0.
		   for (int ze = 0; ze < n; ze++)
		     if (poly[ze] == 0) BglMat[ze][n - 1] = 0.0;
		     else  BglMat[ze][n - 1] = -poly[ze];
		      
		   return  BglMat;
		  }
	 

	 
	 
	 public static Komplex0[] zeroBegleitmatrix(double[] poly) {
	  int  n = poly.length - 1;
	  Komplex0[] nullstCpl = new Komplex0[n];
	  
	  double [][] begleitMatrix = erzeugeBegleitMatrix(poly);
	  
	  
	  Matrix A =  new  Matrix(begleitMatrix);
	  // Jama's eig handles the nonsymmetric matrix and returns real and imaginary parts in
	  // matching arrays; the order is not sorted here.
	  EigenvalueDecomposition Eig = A.eig(); 
	   
	   double[] EigWerteRe = Eig.getRealEigenvalues();
	   double[] EigWerteIm = Eig.getImagEigenvalues();
	   for (int i = 0; i < n; i++)
	    {
	     nullstCpl[i] = new  Komplex0(EigWerteRe[i],EigWerteIm[i]);  
	    }
	 
	  return nullstCpl;
	  }

}
