package selraVan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static selraVan.PolyZerosTest.assertNullst;

import komplexe.Zahlen.Komplex0;

import org.junit.jupiter.api.Test;

class PolyZeros1234Test {

	static final double H = Math.sqrt(0.75);

	@Test
	void linearUndQuadratisch() {
		assertEquals(3.0, PolyZeros1234.linGleichung(2, -6));
		assertEquals(-0.5, PolyZeros1234.linGleichungCpl(4, 2).getRe());
		assertNullst(new double[][] {{-0.5, -H}, {-0.5, H}}, PolyZeros1234.quadrGleichungCpl(1, 1, 1), 1e-15);
		// ohne Auslöschung: die kleine Nullstelle 1e-8 von x^2 - 1e8 x + 1 auf volle Stellenzahl
		Komplex0[] z = PolyZeros1234.quadrGleichungCpl(1, -1e8, 1);
		assertEquals(1e8, z[0].getRe(), 1e-7);
		assertEquals(1e-8, z[1].getRe(), 1e-23);
		assertNullst(new double[][] {{1, 0}, {1, 0}}, PolyZeros1234.quadrGleichungCpl(2, -4, 2), 0);
	}

	@Test
	void kubischReellUndKomplex() {
		assertNullst(new double[][] {{1, 0}, {2, 0}, {3, 0}}, PolyZeros1234.kubGleichungCpl(1, -6, 11, -6), 1e-14);
		// x^3 - 1
		assertNullst(new double[][] {{-0.5, -H}, {-0.5, H}, {1, 0}}, PolyZeros1234.kubGleichungCpl(1, 0, 0, -1), 1e-15);
		// 2(x-1)(x^2 + 4): nicht normiert
		assertNullst(new double[][] {{0, -2}, {0, 2}, {1, 0}}, PolyZeros1234.kubGleichungCpl(2, -2, 8, -8), 1e-15);
	}

	@Test
	void quartischReellUndKomplex() {
		// (x-1)(x-2)(x-3)(x-4)
		assertNullst(new double[][] {{1, 0}, {2, 0}, {3, 0}, {4, 0}}, PolyZeros1234.quartGleichungCpl(1, -10, 35, -50, 24), 1e-13);
		// (x^2 + 1)(x^2 + 2x + 5): zwei konjugierte Paare ±i, -1 ± 2i
		assertNullst(new double[][] {{-1, -2}, {-1, 2}, {0, -1}, {0, 1}}, PolyZeros1234.quartGleichungCpl(1, 2, 6, 2, 5), 1e-14);
		// x^4 + 1: biquadratisch
		double w = Math.sqrt(0.5);
		assertNullst(new double[][] {{-w, -w}, {-w, w}, {w, -w}, {w, w}}, PolyZeros1234.quartGleichungCpl(1, 0, 0, 0, 1), 1e-15);
		// (x^2 + 1)(x - 1)(x - 2): reell und komplex
		assertNullst(new double[][] {{0, -1}, {0, 1}, {1, 0}, {2, 0}}, PolyZeros1234.quartGleichungCpl(1, -3, 3, -3, 2), 1e-14);
	}

	@Test
	void mehrfacheNullstellenOhneImaginaerRauschen() {
		double t = 1.0 / 3;
		// Toleranz 0 beim Imaginärteil: ein Rauschen von 1e-8 i fiele auf
		// kubisch: (x-1)^2 (x-2), (x-2)^3 und (x - 1/3)^2 (x-2) mit gerundeten Koeffizienten
		assertNullst(new double[][] {{1, 0}, {1, 0}, {2, 0}}, PolyZeros1234.kubGleichungCpl(1, -4, 5, -2), 1e-15);
		assertNullst(new double[][] {{2, 0}, {2, 0}, {2, 0}}, PolyZeros1234.kubGleichungCpl(1, -6, 12, -8), 0);
		Komplex0[] z = PolyZeros1234.kubGleichungCpl(1, -(2 * t + 2), t * t + 4 * t, -2 * t * t);
		for (Komplex0 k : z) assertEquals(0.0, k.getIm());
		assertNullst(new double[][] {{t, 0}, {t, 0}, {2, 0}}, z, 1e-14);
		// quartisch: (x-1)^2 (x-2)(x-3) über Ferrari, (x - 1/3)(x-1)^3 über die dreifache Nullstelle
		assertNullst(new double[][] {{1, 0}, {1, 0}, {2, 0}, {3, 0}}, PolyZeros1234.quartGleichungCpl(1, -7, 17, -17, 6), 1e-14);
		z = PolyZeros1234.quartGleichungCpl(1, -(3 + t), 3 + 3 * t, -(1 + 3 * t), t);
		for (Komplex0 k : z) assertEquals(0.0, k.getIm());
		assertNullst(new double[][] {{t, 0}, {1, 0}, {1, 0}, {1, 0}}, z, 1e-14);
	}

	@Test
	void nullstelleNullExakt() {
		// singuläre Matrizen: x^3 - 3x^2 + 2x und x^4 - x^2 haben die Nullstelle 0 exakt
		assertNullst(new double[][] {{0, 0}, {1, 0}, {2, 0}}, PolyZeros1234.kubGleichungCpl(1, -3, 2, 0), 0);
		assertNullst(new double[][] {{-1, 0}, {0, 0}, {0, 0}, {1, 0}}, PolyZeros1234.quartGleichungCpl(1, 0, -1, 0, 0), 0);
	}

}
