/*
 * Checks HornerTools on real and complex coefficient arrays, indexed by power so that p[k] belongs
 * to x^k. The tests cover values with derivatives, derivative polynomials, Taylor shifts,
 * deflation with quotient and remainder, and building polynomials from their roots. cpl builds
 * Komplex0 arrays from interleaved real and imaginary parts, and assertCpl compares both parts of
 * each entry within 1e-12.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import komplexe.Zahlen.Komplex0;

import org.junit.jupiter.api.Test;

class HornerToolsTest {

	static final Komplex0 I = new Komplex0(0, 1);

	/**
	 * Arguments are read in pairs, so cpl(1,0, 0,0, 0,1) is 1 + 0·z + i·z². An odd trailing value
	 * is dropped by the integer division.
	 */
	static Komplex0[] cpl(double... reIm) {
		Komplex0[] z = new Komplex0[reIm.length / 2];
		for (int k = 0; k < z.length; k++) z[k] = new Komplex0(reIm[2 * k], reIm[2 * k + 1]);
		return z;
	}

	static void assertCpl(Komplex0[] erwartet, Komplex0[] z) {
		assertEquals(erwartet.length, z.length);
		for (int k = 0; k < z.length; k++) {
			assertEquals(erwartet[k].getRe(), z[k].getRe(), 1e-12, "Re " + k);
			assertEquals(erwartet[k].getIm(), z[k].getIm(), 1e-12, "Im " + k);
		}
	}

	@Test
	void werteUndAbleitungen() {
		// 5 + 3x + 2x^2
		double[] p = {5, 3, 2};
		// 5 + 3·2 + 2·4 = 19.
		assertEquals(19.0, HornerTools.polyPx(p, 2));
		// The result equals p(2), and 2 = 3 - 1.
		assertEquals(19.0, HornerTools.polyPxminusx0(p, 3, 1));
		// Returns the value and the first derivative: x² at 3 gives 9 and 6.
		assertArrayEquals(new double[] {9, 6}, HornerTools.polyPxDPx(new double[] {0, 0, 1}, 3));
		// The derivative of 5 + 3x + 2x² is 3 + 4x.
		assertArrayEquals(new double[] {3, 4}, HornerTools.hornerPolyPStrich(p));
		// The second derivative of 1 + x + x² + x³ is 2 + 6x.
		assertArrayEquals(new double[] {2, 6}, HornerTools.hornerPolyPiStrich(new double[] {1, 1, 1, 1}, 2));
		// Differentiating a quadratic three times leaves {0}, not an empty array.
		assertArrayEquals(new double[] {0}, HornerTools.hornerPolyPiStrich(p, 3));
		// komplex: z^2 + 1 in i ist 0, i·z^2 + 1 in 1+i ist i·2i + 1 = -1, (z^2 + 1)' = 2z
		assertCpl(cpl(0, 0), new Komplex0[] {HornerTools.fPolynom(new double[] {1, 0, 1}, I)});
		assertCpl(cpl(-1, 0), new Komplex0[] {HornerTools.fPolynomCpl(cpl(1, 0, 0, 0, 0, 1), new Komplex0(1, 1))});
		assertCpl(cpl(0, 0, 2, 0), HornerTools.hornerPolyFStrichCpl(cpl(1, 0, 0, 0, 1, 0)));
		assertCpl(cpl(2, 0), HornerTools.hornerPolyFiStrichCpl(cpl(1, 0, 0, 0, 1, 0), 2));
	}

	@Test
	void vollstaendigesHorner() {
		// x^2 = (x-3)^2 + 6(x-3) + 9
		assertArrayEquals(new double[] {9, 6, 1}, HornerTools.hornerKomplett(new double[] {0, 0, 1}, 3));
		// z^2 = (z-i)^2 + 2i(z-i) - 1
		assertCpl(cpl(-1, 0, 0, 2, 1, 0), HornerTools.hornerKomplettCpl(cpl(0, 0, 0, 0, 1, 0), I));
	}

	@Test
	void deflationenMitQuotientUndRest() {
		double[] p = {-6, 11, -6, 1};   // (x-1)(x-2)(x-3)
		// The result is {quotient, remainder}. Dividing by x - 1 leaves x² - 5x + 6 with remainder
		// p(1) = 0.
		double[][] lin = HornerTools.deflationLinMitRest(p, 1);
		assertArrayEquals(new double[] {6, -5, 1}, lin[0]);
		assertArrayEquals(new double[] {0}, lin[1]);
		// (4-1)(4-2)(4-3) = 6.
		assertArrayEquals(new double[] {6}, HornerTools.deflationLinMitRest(p, 4)[1]);   // Rest p(4)
		// x^3 = (x^2 + 1)·x - x: Rest {r, s} = {-1, 0}
		double[][] quadr = HornerTools.deflationQuadrMitRest(new double[] {0, 0, 0, 1}, 0, 1);
		assertArrayEquals(new double[] {0, 1}, quadr[0]);
		// Unlike the quotient, the remainder lists the higher power first: -x appears as {-1, 0}.
		assertArrayEquals(new double[] {-1, 0}, quadr[1]);
		// (x-1)(x-2)(x-3)(x-4) : (x^3 - 6x^2 + 11x - 6) = x - 4, Rest 0
		double[][] kub = HornerTools.deflationKubMitRest(new double[] {24, -50, 35, -10, 1}, -6, 11, -6);
		assertArrayEquals(new double[] {-4, 1}, kub[0]);
		assertArrayEquals(new double[] {0, 0, 0}, kub[1]);
		// Grad 3: (2x^3 + x^2 + 3) : x^3 = 2, Rest x^2 + 3
		kub = HornerTools.deflationKubMitRest(new double[] {3, 0, 1, 2}, 0, 0, 0);
		assertArrayEquals(new double[] {2}, kub[0]);
		// The remainder again runs from x² down, so x² + 3 is {1, 0, 3}.
		assertArrayEquals(new double[] {1, 0, 3}, kub[1]);
		// komplex: z^2 + 1 = (z - i)(z + i); z^2 + 2 gibt Rest 1
		Komplex0[][] cplLin = HornerTools.deflationCplMitRest(cpl(2, 0, 0, 0, 1, 0), I);
		assertCpl(cpl(0, 1, 1, 0), cplLin[0]);
		assertCpl(cpl(1, 0), cplLin[1]);
		// deflationCpl returns only the quotient, here z + i for z² + 1.
		assertCpl(cpl(0, 1, 1, 0), HornerTools.deflationCpl(cpl(1, 0, 0, 0, 1, 0), I));
	}

	@Test
	void polynomAusNullstellen() {
		// Roots 2 and 3 give the monic (x-2)(x-3) = 6 - 5x + x².
		assertArrayEquals(new double[] {6, -5, 1}, HornerTools.erzeugePolynom(new double[] {2, 3}));
		// Roots i and -i give 1 + z².
		assertCpl(cpl(1, 0, 0, 0, 1, 0), HornerTools.erzeugePolynomCpl(cpl(0, 1, 0, -1)));
		// (x - 1/2)(x - 2) = x^2 - 5/2 x + 1, exakt
		assertEquals("[1, -5/2, 1]", Arrays.toString(HornerTools.erzeugePolynomBigBruch(new double[] {0.5, 2})));
	}

}
