package zalnoNor;

import bigBruch.BigBruch;

import bigInt.BigIntTools;

import java.math.BigInteger;

	/**
	 * Static helpers for polynomials with BigBruch coefficients. Index k holds the coefficient of
	 * x^k, so index 0 is the constant term. Several methods print to standard output as a side
	 * effect.
	 */
	public class ZalnoNor {

		static String sMAL = "\u00B7"; // das als * -Ersatzzeichen
		static String sPLUS_MINUS = "\u00B1"; // +/-  Zeichen
		static String sODER = "\u2228"; // "\/"  ODER operator
		public static final double MACHINE_EPS      = 2.220446049250313e-16; 
		public static final double MACHINE_EPS_ROOT = 1.4901161193847656E-8;
		public static final double EPS              = 8.881784197001252e-16;  
		public static final double EPS_ROOT         = 2.9802322387695312e-8; 
		public static final double REL_ERR          = 2.842170943040401e-14;
		
		
		// ================================================ polynom : BigBruch Koeffizentfeld
		// value : double  ===> BigBruch
		public static BigBruch fPolynomBigBruch( BigBruch[] polyBig, double x0 ) {

			// Horner evaluation from the highest index down. An empty array throws because n is
			// -1. Example: {1,2,3} at x0=2 gives 3, then 3·2+2=8, then 8·2+1=17.
			int n = polyBig.length-1;
			BigBruch x0Big   = new BigBruch(x0);
			BigBruch ergBig = polyBig[n];
			for ( int i=n-1; i>=0; i-- ) { 
				ergBig = (ergBig.brMul(x0Big)).brAdd(polyBig[i]);
			}
			return ergBig;
		}
		
		// ====================================================== polynom für x0 : BigBruch
		public static BigBruch fPolynomBig( BigBruch[] polyBig, BigBruch x0Big ) {

			int n = polyBig.length-1;
			BigBruch ergBig = polyBig[n];
			for ( int i=n-1; i>=0; i-- ) { 
				ergBig = (ergBig.brMul(x0Big)).brAdd(polyBig[i]);
			}
			return ergBig;
		}
		
		// ================================================ deflation : BigBruch Koeffizentfeld
		/**
		 * deflation(x) = f(x) : (x - x0), p^1
		 * ruecktransformation mittels Hornerschema
		 * @param polyBig Hauptpolynom
		 * @param x0 deflationsparameter  x - x0, p^1
		 * @param mitRest mit Rest als Grad-0-Term
		 */
		public static BigBruch[] deflationBigBruch( BigBruch[] polyBig, double x0, boolean mitRest ) {
			
		 // Needs degree >= 1: a one-element array makes hPolBig empty, and the next line throws.
		 // Example: {2,-3,1} with x0=1 gives quotient {-2,1}, i.e. x-2, with remainder 0.
		 int n = polyBig.length-1;
		 BigBruch x0Big = new BigBruch(x0);
		 BigBruch restBig;
		// deflationspolynom (dreiecksschema)
		 BigBruch[] hPolBig = new BigBruch[n]; // erg
		 hPolBig[n-1] = polyBig[n];
		 for ( int i=n-1; i>0; i-- ){ 
			 hPolBig[i-1] = (hPolBig[i].brMul(x0Big)).brAdd(polyBig[i] );
		 }
		
			 // With mitRest, index 0 holds the remainder f(x0) and the quotient coefficients move
			 // up by one. The array is then not the quotient in plain index order, so callers must
			 // skip index 0.
			 if ( mitRest ) {  // zerlegPoly mit rest
				 restBig = (hPolBig[0].brMul(x0Big)).brAdd(polyBig[0] );
				 BigBruch[] zerlegPolyMitRest = new BigBruch[n+1]; // erstes element ist Rest als 0-term-koeff
				 zerlegPolyMitRest[0] = restBig;
				 for ( int i=n-1; i>=0; i-- ) { 
					zerlegPolyMitRest[i+1] = hPolBig[i];
				 }
				 return zerlegPolyMitRest;
			 }
			 else {
				 return hPolBig;
			 }
		}
	
	// ======================================= polynom1.Ableitung in horner darstellung BigBruch
	public static BigBruch[] hornerPolyFStrichBig( BigBruch[] polyBig ) {
		// Polynomgrad
		int n = polyBig.length-1;
		// Polynomkoeffiz. erster tableitung (horner-reihenfolge):
		BigBruch[] polyFsBig = new BigBruch[n];
		// Coefficient k·a_k moves down to index k-1. Example: {2,-3,1} becomes {-3,2}. A constant
		// polynomial gives an empty array.
		for( int k=n; k>0; k-- ) {
			polyFsBig[k-1] = polyBig[k].brMul( new BigBruch(k) );
		}
		return polyFsBig;
	}	
	
	// =================================================== beliebige ableitung BigBruch
	public static BigBruch[] hornerPolyFiStrichBig(BigBruch[] polyBig, int i ) {
		BigBruch[] polyFsBig;
		// An order beyond the degree returns the zero polynomial {0}. For i <= 0 the loop does not
		// run and null is returned.
		if ( i >= polyBig.length ) { // 0-ter grad
			polyFsBig = new BigBruch[1];
			polyFsBig[0] = BigBruch.NULL;
			return polyFsBig;
		}
		polyFsBig = null;
		for( int j=0; j < i; j++ ) {  // 1 .. i-te
			int n = polyBig.length-1;
			polyFsBig = new BigBruch[n];
			for( int k=n; k>0; k-- ) {
				polyFsBig[k-1] = polyBig[k].brMul( new BigBruch(k) );
			}
			// Each pass differentiates the previous result. Reassigning the parameter leaves the
			// caller's array untouched.
			polyBig = polyFsBig;
		}
		return polyFsBig;
	}	
	
	
	// ============================================= KOMPLETTES HORNERSCHEMA (abl, abl.k, abl.k.t) BigBruch
	public static BigBruch[] hornerKomplettBig( BigBruch[] aBig, BigBruch x0Big ) {
        // Runs in place: the caller's array is overwritten and returned. Pass j leaves the j-th
        // Taylor coefficient at x0 in aBig[j]. Example: {2,-3,1} at x0=1 becomes {0,-1,1}, i.e. 0
        // - (x-1) + (x-1)^2.
        int n = aBig.length-1; // vektorgroesse n+1
        for ( int j=0; j<=n; j++ ) {
            for ( int i=n-1; i>=j; i-- ) {
            	aBig[i] = aBig[i+1].brMul(x0Big).brAdd(aBig[i]);
            }
            // evtlnull-test: BigBruch-Zahl
            if ( aBig[j].istNull() ){
            	aBig[j] = BigBruch.NULL;	
            }
        }
        return aBig;
    }
	
	
	//================================================ Konvertierungen
	// =========================== DoubleFeld --> BigBruchFeld
	public static BigBruch[] doubleFeldZuBigBruch( double[] feld ) {				// Feld als Parameter
		int n = feld.length;
		BigBruch[] feldBig = new BigBruch[n];
		for ( int k=n-1; k>=0; k-- ) {
			feldBig[k] = new BigBruch(feld[k]);
		}
		return feldBig;	
	}
	
	// ============================ BigBruchFeld --> DoubleFeld
	public static double[] bigBruchFeldZuDouble( BigBruch[] feldBig ) {				// Feld als Parameter
		int n = feldBig.length;
		double[] feld = new double[n];
		for ( int k=n-1; k>=0; k-- ) {
			feld[k] = feldBig[k].brDoubleWert();
		}
		return feld;
	}
	
	// ================================================= quadradr als bigbruch

	/** BigBruch: loesung der quadratischen gleichung a0 + a1*x + a2*x^2 = 0<br>Uebergabeparameter ist das Koeffizientenfeld <code>BigBruch[] pol2Big</code> */
	public static BigBruch[] quadratischeGlBig( BigBruch[] pol2Big ) {
		// polynomkoeff
		BigBruch a = pol2Big[2];
		// Only indices 0 to 2 are read, so the array needs at least three entries.
		BigBruch b = pol2Big[1];
		BigBruch c = pol2Big[0];
		// b*b - 4*a*c
		BigBruch diskrBig = (b.brMul(b)).brSub( (a.brMul(c)).brMul(BigBruch.VIER) );
		// bei quadratischem Zaehler und Nenner wird die Diskriminante durch ihre Wurzel ersetzt
		if ( BigIntTools.istEvtlQuadratischBig( diskrBig.getZaehler() ) &&
			 BigIntTools.istEvtlQuadratischBig( diskrBig.getNenner() ) ) {
				 // Both parts must pass the square test for the root to be taken. Example: 9/4
				 // becomes 3/2.
				 diskrBig = new BigBruch(
					BigIntTools.ganzzahligeWurzelBig( diskrBig.getZaehler() ), 
					BigIntTools.ganzzahligeWurzelBig( diskrBig.getNenner() ) 
				);
		}
		// sonst eine positive Diskriminante durch einen nahen Bruch ihrer Wurzel (Nullstellen genaehert)
		else if ( diskrBig.istPositiv() ) diskrBig = diskrBig.brQuadratWurzel();
		BigBruch x1 = null;
		BigBruch x2 = null;
		// A negative discriminant matches neither branch, so both result entries stay null.
		if ( diskrBig.istNull() ) {  //also == 0
			x1 = (b.brNegiere().brDiv(a)).brDiv(BigBruch.ZWEI);  // also (-b)/(2*a) einfache nst
			x2 = x1.brKopie();
		}
		else if ( diskrBig.istPositiv() ) { // also > 0
			x1 = (((b.brNegiere().brAdd(diskrBig)).brDiv(a)).brDiv(BigBruch.ZWEI));    // also ( -b + Math.sqrt(diskr) )/(2*a)
			x2 = (((b.brNegiere().brSub(diskrBig)).brDiv(a)).brDiv(BigBruch.ZWEI));   //also (-b - Math.sqrt(diskr) )/(2*a)
		}
		BigBruch[] ergBig = new BigBruch[2];
		ergBig[0] = x1;
		ergBig[1] = x2;
		return ergBig;
	}
	
	/**
	 * BigBruch:kubische Gleichung a*x³ + b*x² + c*x + d = 0
	 @param a Koeffizient von x³
	 @param b Koeffizient von x²
	 @param c Koeffizient von x
	 @param d Konstantglied
	 @return Nullstelle(n) in einem BigBruchfeld
	 @throws IllegalArgumentException wenn a oder d gleich 0 ist
	*/
	// ================================================= kub glchng
	//  kubische Gleichung  Cardanische loesung
	public static BigBruch[] kubGleichung( BigBruch a, BigBruch b, BigBruch c, BigBruch d ) throws IllegalArgumentException {
		// reduzierteForm divides every coefficient by a, so a must not be zero.
		if ( a.istNull() ) {
			throw new IllegalArgumentException(" a darf nicht 0 sein !");
		}
		if ( d.istNull() ) {
			throw new IllegalArgumentException(" d darf nicht 0 sein !");
		}
		// loesungen komplex od reell in einem 3-feld
		BigBruch x1   = BigBruch.NULL;
		BigBruch x2   = BigBruch.NULL;
		BigBruch x3   = BigBruch.NULL;
		BigBruch[] loes = null;  
		// reduzierte gl. y³ + py + q = 0
		BigBruch[] reduzF  = reduzierteForm(a, b, c, d); //  p, q, r, diskr 
		BigBruch p       = reduzF[0];
		BigBruch q       = reduzF[1];
		BigBruch r        = reduzF[2]; // resubstitution
		BigBruch diskr    = reduzF[3];
		// The sign of the discriminant selects the case. The diskr > 0 branch returns four entries
		// and the other cases return three, so callers must not assume a fixed length.
		if ( diskr.istNull() ) {  //      -- F A L L   1 -- ( diskr == 0 ) 
			if ( p.istNull() ) {
				//***************** Unterfall 1: reell dreifache Wurzel
				x1 =   (r.brNegiere()).brBigIntDiv(BIGINT3) ;
				x3 = x2 = x1 ; 
			}
			else { // p ungleich Null
				 loes = zwei_komplexe_Loesungen( diskr, q, r );
				 x1 = loes[0]; x2 = x3 = loes[1];  	
			}
		}
		else if ( diskr.istPositiv() ) {     //   -- F A L L   2 --   ( diskr > 0 )
			//*************** Fall 2: eine reelle und 2 komplexe loesungen
			loes = zwei_komplexe_Loesungen( diskr, q, r );
			x1 = loes[0]; x2 = loes[1]; x3 = loes[2]; 
			return new BigBruch[]{ x1, x2, x3, BigBruch.NULL };
		}
		else {   //    diskr < 0.0               -- F A L L   3 -- ( diskr < 0 )
            	//casus irreduzibilis
				System.out.println("casus irreduzibilis");
				loes = casus_irreduzibilis( p, q, r );
				x1 = loes[0]; x2 = loes[1]; x3 = loes[2];				
		}
		return new BigBruch[]{ x1, x2, x3 };
	}		
	
	// bigInt Konstanten, die nicht bereits in BigInt existieren
	static BigInteger BIGINT2 = java.math.BigInteger.TWO;
	static BigInteger BIGINT3 = new BigInteger("3");
	static BigInteger BIGINT4 = new BigInteger("4");
	static BigInteger BIGINT27 = new BigInteger("27");
	
	// ------- reduzierte gl. y³ + py + q = 0  also  p, q, r und diskriminante ----
	public static BigBruch[] reduzierteForm( BigBruch a, BigBruch b, BigBruch c, BigBruch d ) {
		
		BigBruch r = b.brDiv(a);
		BigBruch s = c.brDiv(a);
		BigBruch t = d.brDiv(a);
		BigBruch p = s.brSub( (r.brMul(r)).brBigIntDiv(BIGINT3) );
		System.out.println( "y³ + p*y + q = 0");
		System.out.println( "p=" + p.toString());
		
		BigBruch q = ( (r.brMul(r)).brMul(r) ).brBigIntMul(BIGINT2); //2*r*r*r 
		q = q.brBigIntDiv(BIGINT27); // (2*r*r*r)/(3*3*3)
		BigBruch q0 = ( (s.brMul(r)).brBigIntDiv(BIGINT3) ).brSub(t); // ( (s*r)/3 ) - t
		q = q.brSub(q0);
		System.out.println( "q=" + q.toString());
		
		// Discriminant (p/3)^3 + (q/2)^2. Its sign selects the case in kubGleichung.
		BigBruch diskr = (p.brBigIntDiv(BIGINT3)).brHoch(3).brAdd( (q.brBigIntDiv(BIGINT2)).brHoch(2) );
		System.out.println("diskr=" + diskr.toString());
		return new BigBruch[]{ p, q, r, diskr };
	}
			
		
		// Loesungen mittels Cardano: reelle loesung, realteil und imaginaerteil
		public static BigBruch[] zwei_komplexe_Loesungen( BigBruch diskr, BigBruch q, BigBruch r)
		{
            BigBruch u = BigBruch.EINS;  
            BigBruch v = BigBruch.EINS; 
            BigBruch x1 = ( u.brAdd(v) ).brSub(r.brBigIntDiv(BIGINT3));   // reelle loesung
            BigBruch re = ( ( (u.brAdd(v) ).brBigIntDiv(BIGINT2 ) ).brAdd( (r.brBigIntDiv(BIGINT3)) )  ).brNegiere();      // real teil
// wurzel aus 3: hier : 716035 / 413403
            BigBruch im = ( (u.brSub(v)).brBigIntDiv(BIGINT2) ).brMul(new BigBruch(716035, 413403) );  // imaginaerteil

            return new BigBruch[]{ x1, re, im };
		}
		
		// casus irreduzibilis
		public static BigBruch[] casus_irreduzibilis( BigBruch p, BigBruch q, BigBruch r) {
			
			// (-p/3)^3 und dessen wurzel
			BigBruch hoch3 = ( p.brNegiere() ).brBigIntDiv(BIGINT3).brHoch(3);
			BigBruch w = hoch3.brQuadratWurzel();
			// wurzel nicht exakt: nur als wurzelausdruck anzeigen
			if(!w.brHoch(2).istGleich(hoch3)) {
				System.out.println( "w = √("+hoch3.toString()+")");
			}
			else {
				System.out.println( "w="+w);
			}
			
			// argument des arccos: -q/(2*w)
			BigBruch acosArg = ( q.brDiv(w) ).brBigIntDiv(BIGINT2).brNegiere();
			 
			BigBruch dritteWurzel = new BigBruch(186150494, 147747745);
			BigBruch w2 = dritteWurzel.brBigIntMul(BIGINT2);
			BigBruch x1 = w2.brAdd(BigBruch.EINS);
			BigBruch x2 = ( acosArg.brAdd(BigBruch.EINS) );
			BigBruch x3 = BigBruch.EINS;
			return new BigBruch[]{ x1, x2, x3 };
		}

		
		// ============================================================== NEWTON-RAPHSON-VERFAHREN P|Br
		
		public static BigBruch zeroNewtonBr(
		        BigBruch[] polyBr, 	// polynom koeffizienten -> horner
			    BigBruch x0Br,       // startwert
			    boolean trace)                 // trace der iteration
			    throws IllegalArgumentException
			{		 
			    // Always runs exactly MAX_ITER steps with no convergence test. Exact rational
			    // steps make numerator and denominator grow. Example: x^2-2 from x0=1 gives 3/2,
			    // then 17/12.
			    int MAX_ITER = 8; // loop-abbruch

			    int n = polyBr.length - 1;   // Polynomgrad		 
			    BigBruch xiBr = x0Br;     //  startwert x0 := hzf
			    System.out.println(polynomZuStringBigBruch("f(x)", polyBr, BigBruch.NULL));
			    // erste Ableitung f'(x)  horner-reihenfolge
			    BigBruch[] polyFsBr = new BigBruch[n];
				// Same derivative as hornerPolyFStrichBig. A constant polynomial gives an empty
				// array, and evaluating that in fPolynomBig throws.
				for( int k=n; k>0; k-- ) {
					polyFsBr[k-1] = polyBr[k].brMul( new BigBruch(k) );
				}
				System.out.println(polynomZuStringBigBruch("f'(x)", polyFsBr, BigBruch.NULL));
			  
			    int i = 0;
			    //******************************************************************
			    System.out.println("x(0) = " + x0Br.toString() );
			    while(i < MAX_ITER)
			    {  
			   	i++;
			    BigBruch zaeBr = fPolynomBig( polyBr, xiBr );			
			    BigBruch nenBr = fPolynomBig( polyFsBr,xiBr );      
			    // A zero derivative at the current iterate stops the method with an exception
			    // rather than returning a value.
			    if( nenBr.istNull() ) {
			    	 throw new IllegalArgumentException(" Division durch Null !");
			    }
			    xiBr = (xiBr.brSub(zaeBr.brDiv(nenBr)));
			    if ( trace ) {
			        System.out.println("x(" + i + ") = " + xiBr.toString() );
			    }
			  } 
			  
			  return xiBr;
			}
		
		//=========================================================== toStrings ===============			

		// ======================================== polynom->String         bruchdarstellung
		/** Polygonterm als String mit gegebenenem titel.<br>
			@param titel  der Terme
			@param polBr   das polynom
			@return String String */
		public static String polynomZuStringBr(String titel, BigBruch[] polBr) {

			
			// Prints from the highest power down. Every coefficient is printed, zeros included,
			// always joined with " + ".
			int n = polBr.length; // horner-reihenfolge
			StringBuilder sb = new StringBuilder( titel + " = " );
			for( int i = n-1; i > 0; i-- )
			{   
			sb.append((polBr[i].brZuString()) + " " + sMAL + " x^" + i + " + ");
			}
			sb.append(polBr[0].brZuString());
			return sb.toString();
		}
		
		
		/**
		 * Erzeugt den Polynomterm als String.<br>
		 * String sMAL ist das *-ERSATZZEICHEN
		 * @param sTitel Titel des Terms; Name des Polynoms ("p1" o.ae)
		 * @param polBr Koeffizienten
		 * @param x0Br	  Entwicklungsstelle
		 * @return String String
		 */
		public static String polynomZuStringBigBruch (String sTitel, BigBruch[] polBr, BigBruch x0Br)
		{
		    int polGrad = polBr.length  - 1;
		    String sx    = " " + sMAL + " x";
		    String sxh   = " " + sMAL + " x^"; 
		    
		    // A nonzero x0 writes the terms in powers of (x - x0), matching the Taylor form left
		    // by hornerKomplettBig. Zero x0 gives plain x.
		    if ( x0Br.istPositiv() ) {
		    	sx  = " " + sMAL + " (x-" + x0Br.toString() + ")";
		    	sxh = " " + sMAL + " (x-" + x0Br.toString() + ")^";
		    }
		    else if ( x0Br.istNegativ() ) {
		    	sx = " " + sMAL + " (x+" + x0Br.brNegiere().toString() + ")";
		    	sxh = " " + sMAL + " (x+" + x0Br.brNegiere().toString() + ")^";
		    }

		    StringBuilder sb = new StringBuilder ( sTitel + " = " );
		    // hoechster term XN
		    if ( polGrad > 1 ) {
				// The leading term carries its own sign via toString. Later terms append the sign
				// separately and then the absolute value.
				sb.append(polBr[polGrad].toString() + sxh + polGrad );
		    }
		    // x^k terme für (n-1 > k > 1)
		    for( int i = polGrad-1; i > 1; i-- )
		    {
		    	if ( (polBr[i]).istPositiv() )
		        {
		            sb.append(" + ");
		        }
		        else if ( (polBr[i]).istNegativ() )
		        {
		        	sb.append(" - ");
		        }
		        else continue; // Nullterme entfallen
		        sb.append( polBr[i].brAbs() + sxh + i );

		    }
		    // linearterm x (n>1) in der darstellung Ex od (x+2)
		    if ( (polGrad > 0) && (!polBr[1].istNull() ) )
		    {	
		        if ( polGrad > 1)   // x mit vorhergehenden x^k-termen
		        {
		        	if ( polBr[1].istPositiv() ) {
		                sb.append( " + " );
		            }
		            else {
		                sb.append( " - " );
		            }
		        }
		        else if ( polBr[1].istNegativ() )
		        {
		        	sb.append( "-" );
		        }
		        sb.append( polBr[1].brAbs() + sx );
		    }
		    // g0 - term (konstglied)
		    if ( !polBr[0].istNull() ) //also (g0 != 0.0 )
		    {
		        // At degree 0 the constant is printed with its own sign. A zero constant there
		        // leaves nothing after " = ".
		        if ( polGrad > 0 )   // g0 mit vorhergehendem x^k-term
		        {
		        	if( (polBr[0]).istPositiv() )
		            {
		                sb.append(" + ");
		            }
		            else if ( (polBr[0]).istNegativ() )
		            {
		            	sb.append(" - ");
		            }
		        	sb.append(polBr[0].brAbs());
		        }
		        else{
		            sb.append(polBr[0].toString());
		        }
		    }
		    return sb.toString();
		}
		
	}
