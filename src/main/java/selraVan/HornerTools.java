package selraVan;

import bigBruch.BigBruch;

import komplexe.Zahlen.Komplex0;

public class HornerTools {

	//***************************************************************************************

	// Bestimmung von P(x0) und P'(x0) mit Horner
	public static double[] polyPxDPx (double[] poly,double x0) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		int n = poly.length-1; // Grad des Polynoms
		// poly[0] is the constant term and poly[n] the leading one. An empty array throws, because
		// index -1 is read.
		double p = poly[n];
		double dp = 0.0;
		//
		for (int j = n-1; j >= 0; j--) {
			// dp must be updated before p, because it needs p from the previous step. Example: x^2
			// as {0,0,1} at x0=3 gives p=9 and dp=6.
			dp = dp * x0 + p;
			p  =  p * x0 + poly[j];
		}
		return new double[]{p,dp};
	} // end polyPxDPx(double[] poly,double x0)

	//***************************************************************************************

	// Einfache Horner-Auswertung
	//  Wert Polynom P(x)
	public static double polyPx(double[] poly,double x) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		int n = poly.length-1;	      // Grad des Polynoms
		double erg = poly[n];
		for (int i=n-1; i>=0; i--) {
			erg = erg * x + poly[i];
		} // end for
		return erg;
	} // end polyPx(double[] poly,double x)
	
	public static double polyPxminusx0(double[] a, double x,double x0) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		double erg;			// Wert Polynom P(x-x0)
		int i;				// Zählschleife
		int n = a.length-1;		// Grad des Polynoms

		//Bestimmung von P(x-x0) mit Horner
		erg = a[n];
		for (i = n-1; i >= 0; i--)
			erg = erg * (x-x0) + a[i];
		return erg;
	} // end polyPxminusx0(double[] a, double x,double x0)
	
	
	//***************************************************************************************
	
	
	//1. Ableitung P'(x) des Polynoms
	public static double[] hornerPolyPStrich(double[] poly) {
		double[] polyFs;
		//für konstante Polynome: Ableitung P'(x)=0
		if (1>=poly.length) {
			// Polynom:  p(x) = a_0                         Grad 0
		    polyFs    = new double[]{0};
		} else {
			// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n   Grad n
			int n = poly.length-1;	      // Grad des Polynoms
			polyFs = new double[n];
		    // Ableiten der koeffizienten
			for (int k=n; k>0; k--) {
				// Example: 5+3x+2x^2 as {5,3,2} becomes {3,4}, one entry shorter than the input.
				polyFs[k-1]=k*poly[k];
			}
		} // end if
		return polyFs;
	} // end hornerPolyPStrich(double[] poly)
	
	// i-te Ableitung des Polynoms
	public static double[] hornerPolyPiStrich(double[] poly,int i) {
		double[] polyFis=poly;	// 0-te Ableitung: das Polynom selbst
		// i größer als Grad des Polynoms: Ableitung = 0
		if (i>=poly.length) {
			polyFis    = new double[]{0};
		} else {
			// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n   Grad n
			for(int j=0;j<i;j++) {
				int n = poly.length-1;	      // Grad des Polynoms
				polyFis = new double[n];
				for (int k=n; k>0; k--) {
					polyFis[k-1]=k*poly[k];
				} // end for
				poly = polyFis;
			} // end for
		} // end if
		return polyFis;
	} // end hornerPolyPiStrich(double[] poly,int i)

	
	// Gradreduktion: ein führender Koeffizient, der als 0 gilt, entfällt (einer je Aufruf)
	public static double[] polGradReduktion(double[] poly) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		int n = poly.length-1;	      // Grad des Polynoms
		// Sonst bleibt das Feld unverändert; ein konstantes Polynom wird nie leer.
		if (n < 1 || !PolyTools.istNull(poly[n])) return poly;
		double[] polyRed = new double[n];
		for (int k=0; k<n; k++) {
			polyRed[k] = poly[k];
		} // end for
		return polyRed;
	} // end polGradReduktion(double[] poly)

	
	
	// Vollständiges Horner-Schema
	// Horner-Erzeugung der Teilterme Pi (überschreibt poly)

	public static double[] hornerKomplett(double[] poly,double x0) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		int n = poly.length-1;  // Grad des Polynoms
		// After pass j, poly[j] holds the j-th Taylor coefficient at x0, P^(j)(x0)/j!, and later
		// passes never touch it again. Example: x^2 as {0,0,1} with x0=3 becomes {9,6,1}, since
		// x^2 = (x-3)^2 + 6(x-3) + 9. The caller's array is overwritten.
		for (int j=0; j<=n; j++) {
			for (int i=n-1; i>=j ; i--) {
				poly[i] = poly[i+1] * x0 + poly[i];
	    	} // end for über i
			if (PolyTools.istNull(poly[j])) poly[j]  = 0;
	    } // end for über j
		return poly;
	} // end hornerKomplett(double[] poly,double x0)

	
	// Horner-Deflation mit Rest
	// Linearfaktor (x-x0)
	public static double[][] deflationLinMitRest(double[] poly,double x0) {
		// Parameter:
		//  poly = Polynomfeld  = P(x);  Nullstelle = x0
		// Rückgabewerte (2 in einem Feld):
		//  quotPoly(n-1) = Quotientenpolynom
		//  restPoly      = Rest

		int n = poly.length-1;    // Grad des Polynoms


		// Initialisierung;
		double[] zerlegPoly = new double[n+1];
		zerlegPoly[n] = poly[n];

		// Iteration der Koeffizienten der Teilpolynome
		for (int i=n-1; i>=0; i--) 
			zerlegPoly[i] = PolyTools.rundeGanzzahlig(poly[i] + zerlegPoly[i+1]*x0);

		//AUFTEILEN der zerlegPoly in Quotient und Rest
		double[] quotPoly = new double[n];
		for (int k=0; k<n; k++) {
			quotPoly[k] = zerlegPoly[k+1];
		} // end for
		double[] restPoly = {zerlegPoly[0]};
		return new double[][]{quotPoly,restPoly};
	} // end deflationLinMitRest (...


	// Horner-Deflation mit linearem Rest
	// Quadratfaktor (x^2+px+q)
	// Technik entspricht Horner-Schema
	// P(x) = (x^2+px+q)*Q(x) + rx + s
	public static double[][] deflationQuadrMitRest(
			double[] poly, double p,double q) {
		// Parameter:
		//  poly = Polynomfeld  = p(x)
		//  p,q = Parameter des Quadratfaktors
		// Rückgabewerte (2 in einem Feld):
		//  quotPoly(n-1) = Quotientenpolynom Q(x)
		//  restPoly      = Rest {r, s}
		double[] zerlegPol;
		// Initialisierung
		int n = poly.length-1;  // Grad des Polynoms
		zerlegPol = new double[n+1];
		zerlegPol[n] = poly[n];
		zerlegPol[n-1]   = PolyTools.rundeGanzzahlig((poly[n-1]-p*zerlegPol[n]));

		// Iteration der Koeffizienten der Teilpolynome
		for (int i=n-2; i>0; i--) {
			zerlegPol[i] = PolyTools.rundeGanzzahlig(poly[i]-p*zerlegPol[i+1]-q*zerlegPol[i+2]);
		}
		// The constant remainder gets no p term. With quotient coefficients c_k = zerlegPol[k+2],
		// a_0 = q*c_0 + s, so s = a_0 - q*zerlegPol[2]. This read needs degree at least 2.
		zerlegPol[0] = PolyTools.rundeGanzzahlig(poly[0]-q*zerlegPol[2]);

		//AUFTEILEN der zerlegPol in Quotient und Rest
		double[] quotPoly = new double[n-1];
		for (int k=n-2; k>=0; k--) {
			quotPoly[k] = zerlegPol[k+2];
		} // end for
		double[] restPoly=new double[2];
		// The remainder comes back as {r, s}, x coefficient first, which is the reverse of the
		// ascending order used for polynomials. Example: x^3 as {0,0,0,1} with p=0, q=1 gives
		// quotient {0,1} = x and rest {-1,0}, because x^3 = (x^2+1)*x - x.
		restPoly[0] = zerlegPol[1];
		restPoly[1] = zerlegPol[0];

		return new double[][]{quotPoly,restPoly};
	} // end deflationQuadrMitRest (...


	

	// Horner-Deflation mit quadratischem Rest
	// Kubikfaktor (x^3+bx^2+cx+d)
	public static double[][] deflationKubMitRest(double[] poly,
												 double b,double c,double d) {
		// Parameter Eingabe:
		//  poly = Polynomfeld  = P(x)
		//  b,c,d= Parameter des Kubik-Faktors
		// Rückgabewerte (2 in einem Feld):
		//  quotPoly(0..n-3) = Quotientenpolynom
		//  restPoly         = Rest (Koeffizienten von x^2, x^1, x^0)
		int n = poly.length-1;// Grad des Polynoms
		// eine Stelle mehr: zerlegPol[4] gilt bei Grad 3 als 0
		double[] zerlegPol=new double[n+2];
		zerlegPol[n]=poly[n];
		zerlegPol[n-1]= PolyTools.rundeGanzzahlig(poly[n-1]-b*zerlegPol[n]);
		zerlegPol[n-2]= PolyTools.rundeGanzzahlig(poly[n-2]-b*zerlegPol[n-1]-c*zerlegPol[n]);

		// Iteration der Koeffizienten der Teilpolynome
		for (int i=n-3; i>1; i--) {
			zerlegPol[i]= PolyTools.rundeGanzzahlig(poly[i]-b*zerlegPol[i+1]-c*zerlegPol[i+2]-d*zerlegPol[i+3]);
		} // end for über i
		// letzte beide Iterationen:
		zerlegPol[1]=PolyTools.rundeGanzzahlig(poly[1]-c*zerlegPol[3]-d*zerlegPol[4]);
		zerlegPol[0]=PolyTools.rundeGanzzahlig(poly[0]-d* zerlegPol[3]);
		//
		double[] quotPoly = new double[n-2];
		for (int k=n-3; k>=0; k--) {
			quotPoly[k] = zerlegPol[k+3];
		} // end for über k
		// The remainder order is x^2, x^1, x^0, highest power first.
		double[] restPoly = {zerlegPol[2],zerlegPol[1],zerlegPol[0]};

		return new double[][]{quotPoly,restPoly};
	} // end deflationKubMitRest (...


	//***************************************************************************************
	// Komplexe Polynome
	
	// Initialisierung eines komplexen Feldes:
	public static Komplex0[] initKomplexFeld (Komplex0[] cplFeld) {
		// Initialisierung eines komplexen Feldes mit 0 (Re) und 0(Im)
		for (int i=0; i < cplFeld.length; i++) {
			cplFeld[i] = new Komplex0();
		} // end for
		return cplFeld;
	} // end initKomplexFeld
	
	// Sortieren eines komplexen Feldes (gemäß Realwert, Einfügesortierung ab Index 1)
	public static Komplex0[] sortKomplexFeld(Komplex0[] cplFeld) {
		int m = cplFeld.length-1;
		Komplex0 xCpl;
		
		// Sorts in place over indices 1..m only; index 0 is never compared or moved.
		for(int j=2;j <= m; j++) {
			xCpl = cplFeld[j];
			int i = j-1;
			// An element moves right only while the comparison fails, so equal keys keep their
			// order.
			while (i >= 1&&!(cplFeld[i].kplReIstKleinerGleich(xCpl))) {
					cplFeld[i+1] = cplFeld[i];
					i = i-1;
			} // end while
			cplFeld[i+1] = xCpl;
		} // end for
		
		return cplFeld;
	} // end sortKomplexFeld
	
	
	//***************************************************************************************

	
	// Komplexe Horner Funktionen
	
	// Komplexes Polynom; Auswertung f(z0):  +,* mit Doubles
	public static Komplex0 fPolynom (double[] a,Komplex0 z0Cpl) {
		// Eingangspolynom:             a = y  
		// Rückgabe 					Ergebnis = y0
		//
		// a_0 + a_1 * z^1 + ... + a_(n-1) * z^(n-1) + a_n * z^n
		int     n = a.length-1;
		Komplex0 ergCpl = new Komplex0(a[n],0);
		for (int i=n-1; i>=0; i--) {
			ergCpl = (ergCpl.kplMul(z0Cpl)).kplAddDouble(a[i]);	
		} // end for
		return ergCpl;
	} // fPolynom(double[] a,Komplex0 z0Cpl)
	
	
	// Komplexes Polynom; Auswertung f(z0):  +,* mit komplexen Zahlen
	public static Komplex0 fPolynomCpl (Komplex0[] aCpl,Komplex0 z0Cpl) {
		// Eingangspolynom:             a = y  
		// Rückgabe 					Ergebnis = y0
		//
		// a_0 + a_1 * z^1 + ... + a_(n-1) * z^(n-1) + a_n * z^n
		int     n = aCpl.length-1;
		Komplex0 ergKpl = aCpl[n].kplKopie();
		for (int i=n-1; i>=0; i--) {
			ergKpl = (ergKpl.kplMul(z0Cpl)).kplAdd(aCpl[i]);	
		} // end for
		return ergKpl;
	} // fPolynomCpl(Komplex0[] a,Komplex0 z0Cpl)
	
	
	// 1. komplexe Ableitung P'(z)  des Polynoms
	public static Komplex0[] hornerPolyFStrichCpl (Komplex0[] polyCpl) {
		Komplex0[] polyFsCpl;
		// für konstante Polynome: Ableitung P'(x)=0
		if (1>=polyCpl.length) {
			// Polynom:  p(z) = a_0                         Grad 0
			polyFsCpl    = new Komplex0[]{Komplex0.kpl0NULL};
		} else {
			// Polynom:  p(z) = a_0 + a_1 * z^1 + ... + a_n-1 * z^{n-1} + a_n * z^n   Grad n
			int n = polyCpl.length-1;	      // Grad des Polynoms
			polyFsCpl = new Komplex0[n];
			// Ableiten der koeffizienten
			for (int k=n; k>0; k--) {
				polyFsCpl[k-1]=polyCpl[k].kplMulDouble(k);
			} // end for
		} // end if
		return polyFsCpl;
	}// end hornerPolyFStrichCpl (Komplex0[] polyCpl)
	
	// i-te komplexe Ableitung des Polynoms
	public static Komplex0[] hornerPolyFiStrichCpl (Komplex0[] polyCpl,int i) {
		Komplex0[] polyFis=null;
		// i größer als Grad des Polynoms: Ableitung = 0
		if (i>=polyCpl.length) {
			polyFis    = new Komplex0[]{Komplex0.kpl0NULL};
		} else {
			// Polynom:  p(z) = a_0 + a_1 * z^1 + ... + a_n-1 * z^{n-1} + a_n * z^n   Grad n
			for(int j=0;j<i;j++) {
				int n = polyCpl.length-1;	      // Grad des Polynoms
				polyFis = new Komplex0[n];
				for (int k=n; k>0; k--) {
					polyFis[k-1]=polyCpl[k].kplMulDouble(k);
				}   // end for
				polyCpl = polyFis;
			}   // end for
		} // end if
		return polyFis;
	} // end hornerPolyFiStrichCpl (Komplex0[] polyCpl,int i)
	
	
	


	// Vollständiges Horner-Schema komplex (überschreibt polyCpl)
		public static Komplex0[] hornerKomplettCpl (Komplex0[] polyCpl,Komplex0 x0Cpl) {
		    //Polynom: P(z)=a_0+a_1z^1+...+a_{n-1}z^{n-1}+a_nz^n
			// erzeugt  P1(z),P2(z),P3(z),...,Pn(z)
		  
			int n = polyCpl.length-1;   // Grad des Polynoms
			for (int j=0; j<=n; j++) {
				for (int i=n-1; i>=j ; i--) {
					polyCpl[i] = polyCpl[i+1].kplMul(x0Cpl).kplAdd(polyCpl[i]);
				} // end for über i
				if (polyCpl[j].kplIstNull()) polyCpl[j] =  Komplex0.kpl0NULL;
		    } // end for über j
			return polyCpl;
		} // end hornerKomplettCpl (Komplex0[] polyCpl,Komplex0 x0Cpl)



	// Komplexe Polynomdeflation
	// Grad < 2: Rückgabe {NaN}
		public static Komplex0[] deflationCpl (Komplex0[] aCpl, Komplex0 z0Cpl) {   
		int n = aCpl.length-1;
		if (n<2) {
		   	Komplex0[] exitCpl = new Komplex0[1];
		   	exitCpl[0] = new Komplex0(Double.NaN,0);
			return exitCpl;
			} // end if
		
		Komplex0[] zerlegPolyCpl = new Komplex0[n];
		zerlegPolyCpl[n-1] = aCpl[n].kplKopie();
		
		// The loop stops at i=1, so only the n quotient coefficients are built and the remainder
		// P(z0) is never computed.
		for (int i=n-1; i>0; i--) {
			zerlegPolyCpl[i-1] = (zerlegPolyCpl[i].kplMul(z0Cpl)).kplAdd(aCpl[i]);
		} // end for
		for (int k=n-1; k>0; k--) {
			zerlegPolyCpl[k].setRe(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getRe()));
			zerlegPolyCpl[k].setIm(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getIm()));
		}  // end for
		return zerlegPolyCpl;
		} // end deflationCpl (Komplex0[] aCpl, Komplex0 z0Cpl)
		

		//deflationCplMitRest
		// Horner-Deflation Algorithmus komplex mit Rest
		// Einfach-Rest
		public static Komplex0[][] deflationCplMitRest (Komplex0[] aCpl, Komplex0 z0Cpl) {
			  
			// Parameter: aCpl = Polynom
			//            z0Cpl= Nullstelle
			//         
			// Rückgabe:  quotPoly = Feld (n), restPoly = Rest (1)
		
			int n = aCpl.length-1;    // Grad des Polynoms
			
			// Initialisierung;
			Komplex0[] zerlegPolyCpl = new Komplex0[n+1];
			zerlegPolyCpl[n] = aCpl[n].kplKopie();
			
			// Transformation; Iteration der Koeffizienten der Teilpolynome
			for (int i=n-1; i>=0; i--) {
				zerlegPolyCpl[i] = (zerlegPolyCpl[i+1].kplMul(z0Cpl)).kplAdd(aCpl[i]);
			} // end for
			
			// Rounding runs only after the whole recurrence and only on indices 1..n-1. The
			// remainder at index 0 is therefore computed from unrounded values and is itself not
			// rounded.
			for (int k=n-1; k>0; k--) {
				zerlegPolyCpl[k].setRe(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getRe()));
				zerlegPolyCpl[k].setIm(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getIm()));
			}  // end for
		    
			//AUFTEILEN der zerlegPolyCpl in Quotient und Rest
			Komplex0[] quotPoly = new Komplex0[n];
			for (int k=0; k<n; k++) {
				quotPoly[k] = zerlegPolyCpl[k+1];
			} // end for
			Komplex0[] restPoly = {zerlegPolyCpl[0]};
			return new Komplex0[][]{quotPoly,restPoly};
		} // end deflationCplMitRest (...

	
	//***************************************************************************************
	
	// Polynomerzeugung aus Nullstellen
	
	// Erzeugung eines Polynoms der Form (x-x0)(x-x1)(x-x2).... mit den Nullstellen x0,x1,x2,..
	public static double[] erzeugePolynom(double[] nullst) {
		// Wurzeln w[i] =xi
	
		int n = nullst.length;
		// An empty root array gives {1}, the constant polynomial 1.
		double[] poly = new double[n+1];
		poly[n]=1.0;
		for (int i=0; i<n; i++) {
			poly[i] = 0.0;
		}   // end for  Initialisierung des polynomfeldes
		for (int k=n; k>0; k--) {
			// multiplizieren mit (x-nullst[n-k])
			for (int i=n; i>0; i--){
				// The product so far sits in the top entries with zeros below. Walking upwards
				// reads poly[n-i+1] before it is overwritten, so each pass multiplies by (x -
				// root) and shifts the product down one place. Example: roots {2,3}: {0,0,1} ->
				// {0,-2,1} -> {6,-5,1} = x^2-5x+6.
				poly[n-i] = poly[n-i]-poly[n-i+1]*nullst[n-k];
			} // end for
			
		} // end for;
		return poly;
	}  // end erzeugePolynom(double[] nullst) 
	
	// Erzeugung eines Polynoms der Form (x-x0)(x-x1)(x-x2).... mit den Nullstellen x0,x1,x2,..
	public static BigBruch[] erzeugePolynomBigBruch(double[] nullst) {
		// Wurzeln w[i] =xi
	
		int n = nullst.length;
		BigBruch[] nullstBig=new BigBruch[n];
		BigBruch[] polyBig=new BigBruch[n+1];

		polyBig[n]=BigBruch.EINS;
		for (int i=0; i<n; i++) {
			nullstBig[i]=new BigBruch(nullst[i]);
			polyBig[i]=new BigBruch();
		} // end for
		
		for (int k=n; k>0; k--) {
			// multiplizieren mit (x-nullst[n-k])
			for (int i=n; i>0; i--){
				polyBig[n-i] = polyBig[n-i].brSub(polyBig[n-i+1].brMul(nullstBig[n-k]));
			} // end for
			
		} // end for;
		return polyBig;
	}  // end erzeugePolynomBigBruch(double[] nullst) 
	
	
	// Erzeugung eines Polynoms der Form (x-x0)(x-x1)(x-x2).... mit den Nullstellen x0,x1,x2,..
	public static Komplex0[] erzeugePolynomCpl(Komplex0[] nullstCpl) {
		// Wurzeln w[i] =xi
		
		int n = nullstCpl.length;
		Komplex0[] polyCpl = new Komplex0[n+1];
		polyCpl[n]=Komplex0.kpl0EINS;
		for (int i=0; i<n; i++) {
			polyCpl[i] = new Komplex0();
		}   // end for  Initialisierung des polynomfeldes
		for (int k=n; k>0; k--) {
			// multiplizieren mit (x-nullstCpl[n-k])
			for (int i=n; i>0; i--){
				polyCpl[n-i] = polyCpl[n-i].kplSub(polyCpl[n-i+1].kplMul(nullstCpl[n-k]));
			} // end for
			
		} // end for;
		return polyCpl;
	}  // end erzeugePolynomCpl(Komplex0[] nullstCpl) 
  
}// end class HornerTools
