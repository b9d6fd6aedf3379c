package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Comparator;

import komplexe.Zahlen.Komplex0;

import org.junit.jupiter.api.Test;

class PolyZerosTest {

	// (x-1)(x-2)(x-3)
	static final double[] P123 = {-6, 11, -6, 1};
	static final double[] X4_PLUS_1 = {1, 0, 0, 0, 1};
	static final double W = Math.sqrt(0.5);

	// Nullstellen sortiert (Realteil auf 1e-6 gerundet, dann Imaginärteil) mit erwartet[k] = {re, im} vergleichen
	static void assertNullst(double[][] erwartet, Komplex0[] z, double tol) {
		Komplex0[] s = z.clone();
		Arrays.sort(s, Comparator.comparingDouble((Komplex0 k) -> Math.rint(k.getRe() * 1e6)).thenComparingDouble(Komplex0::getIm));
		assertEquals(erwartet.length, s.length);
		String sNst = Arrays.toString(Arrays.stream(s).map(k -> k.komplexZuString(17)).toArray());
		for (int k = 0; k < s.length; k++) {
			assertEquals(erwartet[k][0], s[k].getRe(), tol, "Re " + k + " von " + sNst);
			assertEquals(erwartet[k][1], s[k].getIm(), tol, "Im " + k + " von " + sNst);
		}
	}

	static final double[][] X4_PLUS_1_NST = {{-W, -W}, {-W, W}, {W, -W}, {W, W}};

	@Test
	void reelleNullstellen() {
		double[] erwartet = {1, 2, 3};
		double[] newton = PolyZeros.zeroNewtonReals(P123.clone(), 0);
		Arrays.sort(newton);
		assertArrayEquals(erwartet, newton, 1e-12);
		assertArrayEquals(erwartet, PolyZeros.zeroLaguerreReals(P123.clone(), 0), 1e-12);
		assertArrayEquals(erwartet, PolyZeros.zeroOstrowskiReals(P123.clone(), 0), 1e-12);
		assertNullst(new double[][] {{1, 0}, {2, 0}, {3, 0}}, PolyZeros.zeroBegleitmatrix(P123.clone()), 1e-12);
	}

	@Test
	void mehrfacheReelleNullstelle() {
		// (x-1)^2 (x+2) = x^3 - 3x + 2: Zeilen {Nullstelle, Vielfachheit}; 1 doppelt, -2 einfach
		double[][] nst = PolyZeros.zeroNewtonMultiReals(new double[] {2, -3, 0, 1}, 0);
		double[] eins = Arrays.stream(nst).filter(z -> Math.abs(z[0] - 1) < 1e-6).findFirst().orElseThrow();
		double[] minus2 = Arrays.stream(nst).filter(z -> Math.abs(z[0] + 2) < 1e-6).findFirst().orElseThrow();
		assertEquals(2.0, eins[1]);
		assertEquals(1.0, minus2[1]);
		// Grad 1 ohne Iteration: 6 - 2x
		assertArrayEquals(new double[][] {{3, 1}}, PolyZeros.zeroNewtonMultiReals(new double[] {6, -2}, 0));
	}

	@Test
	void komplexeNullstellen() {
		Komplex0[] a = new Komplex0[5];
		for (int k = 0; k < 5; k++) a[k] = new Komplex0(X4_PLUS_1[k], 0);
		assertNullst(X4_PLUS_1_NST, PolyZeros.zRoots(a, true).getZeros(), 1e-12);
		assertNullst(X4_PLUS_1_NST, PolyZeros.polyNullstBairstow_CBond1991(X4_PLUS_1.clone()), 1e-12);
		assertNullst(X4_PLUS_1_NST, PolyZeros.zeroMullerKomplett(X4_PLUS_1.clone(), 100), 1e-12);
		assertNullst(X4_PLUS_1_NST, PolyZeros.zeroBairstowKrucker(X4_PLUS_1.clone(), 100), 1e-12);
	}

	@Test
	void bairstowQuadratfaktoren() {
		// x^4 + 1 = (x^2 - √2 x + 1)(x^2 + √2 x + 1)
		double r2 = Math.sqrt(2);
		// BairstowAc: Faktor x^2 - u x - w als {u, w}
		assertArrayEquals(new double[] {r2, -1}, PolyZeros.BairstowAc(X4_PLUS_1.clone(), 1, 0.4, 2.25), 1e-12);
		// zeroBairstowWIKI: Faktor x^2 + r x + s als {s, r, 1}
		double[] f = PolyZeros.zeroBairstowWIKI(X4_PLUS_1.clone(), 50);
		assertEquals(1.0, f[0], 1e-12);
		assertEquals(r2, Math.abs(f[1]), 1e-12);
		assertEquals(1.0, f[2]);
	}

	@Test
	void fehlschlagWirdGemeldet() {
		// x^2 + 1 hat keine reelle Nullstelle: p'(0) = 0 gibt Kennung 1, sonst MAX_ITER + 1
		assertEquals(1.0, PolyZeros.zeroNewton(new double[] {1, 0, 1}, 0)[1]);
		assertEquals(201.0, PolyZeros.zeroNewton(new double[] {1, 0, 1}, 0.5)[1]);
		double[] nst = PolyZeros.zeroNewtonReals(new double[] {1, 0, 1}, 0.5);
		assertTrue(Double.isNaN(nst[0]) && Double.isNaN(nst[1]));
		assertTrue(Double.isNaN(PolyZeros.zeroOstrowskiReals(new double[] {1, 0, 1}, 0.5)[0]));
		// x^3 - 2x + 2 ab 0: Zweierzyklus 0, 1, 0, ... ist keine Konvergenz
		assertEquals(201.0, PolyZeros.zeroNewton(new double[] {2, -2, 0, 1}, 0)[1]);
		// x^2 - 4 ab 0: p'(0) = 0, aber p(0) = -4 ist keine Nullstelle
		assertEquals(1.0, PolyZeros.zeroNewtonMult(new double[] {-4, 0, 1}, 0)[2]);
	}

	@Test
	void laguerreBeiWaagrechterTangente() {
		// x^2 - 4 ab 0: p'(0) = 0, der Schritt geht trotzdem auf eine Nullstelle
		assertEquals(2.0, Math.abs(PolyZeros.zeroLaguerre(new double[] {-4, 0, 1}, 0)), 1e-12);
	}

}
