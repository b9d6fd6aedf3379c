/*
 * Exercises BraleFen's exact BigBruch matrix routines and one number input field, without any GUI.
 * Helpers build matrices from whitespace-separated row strings or from stored example tables, cut
 * column ranges out of them, and compare results with BraleFen.istGleich, printing both matrices
 * when a check fails. Most tests check a result against an algebraic identity rather than a stored
 * answer: A·x = b after rref, the inverse from both sides, P·A = L·R, the four Penrose conditions
 * and Cayley–Hamilton. The LR checks read the static fields permutMatrix and sZTausch right after
 * a refBigBruch call, so those assertions depend on the order of calls within the test.
 */
package braleFen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bigBruch.BigBruch;

import org.junit.jupiter.api.Test;

import textFelderTools.MeinNatzahlTextFeld;

// Regeln der exakten Matrix-Rechnung in BraleFen (ohne GUI)
class BraleFenTest {

	// Matrix aus Zeilen wie "1 -2 3/4"
	static BigBruch[][] mat(String... zeilen) {
		// Each row is allocated separately, so rows of different length are possible. Each token
		// goes through the BigBruch string constructor, so "-2" and "3/4" are both accepted.
		BigBruch[][] m = new BigBruch[zeilen.length][];
		for (int ze = 0; ze < zeilen.length; ze++) {
			// Trimming first matters: without it, a leading space would make split return an empty
			// first token.
			String[] s = zeilen[ze].trim().split("\\s+");
			m[ze] = new BigBruch[s.length];
			for (int sp = 0; sp < s.length; sp++) m[ze][sp] = new BigBruch(s[sp]);
		}
		return m;
	}

	static BigBruch[][] beispiel(int nr) {
		String[][] s = BeispieleMatrizen.holeDaten(nr, 3);
		// Every row gets the width of row 0, so the example table is taken as rectangular.
		BigBruch[][] m = new BigBruch[s.length][s[0].length];
		for (int ze = 0; ze < s.length; ze++)
			for (int sp = 0; sp < s[0].length; sp++) m[ze][sp] = new BigBruch(s[ze][sp]);
		return m;
	}

	/**
	 * Copies columns spVon (inclusive) to spBis (exclusive) of every row. For example, teil(a, 3,
	 * 4) of a 3x4 matrix is its 3x1 last column. arraycopy copies element references, so the parts
	 * share their BigBruch objects with a.
	 */
	static BigBruch[][] teil(BigBruch[][] a, int spVon, int spBis) {
		BigBruch[][] t = new BigBruch[a.length][spBis - spVon];
		for (int ze = 0; ze < a.length; ze++) System.arraycopy(a[ze], spVon, t[ze], 0, spBis - spVon);
		return t;
	}

	/**
	 * The message supplier runs only when the assertion fails, so passing checks never format the
	 * matrices.
	 */
	static void gleich(BigBruch[][] erwartet, BigBruch[][] ist) {
		assertTrue(BraleFen.istGleich(erwartet, ist),
				() -> BraleFen.matrixZuStringBr("erwartet:", erwartet, true) + BraleFen.matrixZuStringBr("ist:", ist, true));
	}

	@Test
	void rrefRangUndDeterminante() {
		// Beispiel 5 "3x4": rref = (E|x) mit A·x = b
		BigBruch[][] a = beispiel(5);
		// For the augmented 3x4 example, the left 3x3 block of the rref must be the identity and
		// the last column the solution x. The next line multiplies the original coefficient block
		// by that x and compares it with the original right column b.
		BigBruch[][] r = BraleFen.rrefBigBruch(a);
		gleich(BraleFen.matBrE(3), teil(r, 0, 3));
		gleich(teil(a, 3, 4), BraleFen.mal(teil(a, 0, 3), teil(r, 3, 4)));
		assertEquals(3, BraleFen.rang(a));
		assertEquals("-19", BraleFen.detBigBruch(teil(a, 0, 3)).brZuString());
		// Beispiel 3 ist singulär
		assertTrue(BraleFen.detBigBruch(beispiel(3)).istNull());
		assertEquals(2, BraleFen.rang(beispiel(3)));
		// Nullspalten und Nullzeile ("Spalte0=0"): ref überspringt Spalten ohne Pivot
		assertEquals(3, BraleFen.rang(beispiel(22)));
		// In the expected rref the first column stays zero and the pivots sit in columns 1, 2 and
		// 4, with the last row all zero. These three pivots match the rank 3 asserted just above.
		gleich(mat("0 1 0 0 0 1", "0 0 1 0 0 -2", "0 0 0 0 1 2", "0 0 0 0 0 0"), BraleFen.rrefBigBruch(beispiel(22)));
		// ein Zeilentausch kehrt das Vorzeichen um
		assertEquals("-2", BraleFen.detBigBruch(mat("0 1", "2 3")).brZuString());
	}

	@Test
	void inverseUndSingulaereMatrix() {
		BigBruch[][] a = beispiel(8);
		// The product is checked on both sides, inv·A and A·inv, against the 4x4 identity.
		BigBruch[][] inv = BraleFen.inverseBigBruch(a);
		gleich(BraleFen.matBrE(4), BraleFen.mal(inv, a));
		gleich(BraleFen.matBrE(4), BraleFen.mal(a, inv));
		// A singular matrix is reported by a NumberFormatException whose message names "singulär",
		// not by a null result.
		NumberFormatException nfe = assertThrows(NumberFormatException.class, () -> BraleFen.inverseBigBruch(beispiel(3)));
		assertTrue(nfe.getMessage().contains("singulär"));
	}

	@Test
	void lrZerlegungMitPermutation() {
		// ohne Pivotsuche nötiger Tausch, mit Pivotsuche gewählter Tausch, singuläre Matrizen
		String[][] faelle = { { "0 1", "2 3" }, { "1 2", "3 4" }, { "1 2 3", "2 4 7", "3 6 5" }, { "0 1", "0 2" },
				{ "2 1 1", "4 3 3", "8 7 9" } };
		for (String[] fall : faelle) {
			BigBruch[][] a = mat(fall);
			// Each case is factored once without and once with pivot search. In both modes P·A
			// must equal L·R, where P is the permutMatrix left by that same call. L must have ones
			// on its diagonal, and R must be zero below the diagonal, including the singular
			// cases.
			for (boolean pivot : new boolean[] { false, true }) {
				BigBruch[][] lr = BraleFen.refBigBruch(a, true, pivot, false);
				BigBruch[][] l = BraleFen.holeL(lr), r = BraleFen.holeR(lr);
				gleich(BraleFen.mal(BraleFen.permutMatrix, a), BraleFen.mal(l, r));
				for (int ze = 0; ze < a.length; ze++) {
					assertTrue(l[ze][ze].istGleich(BigBruch.EINS));
					for (int sp = 0; sp < ze; sp++) assertTrue(r[ze][sp].istNull());
				}
			}
		}
		// Tausch nötig: Text nennt ihn
		BraleFen.refBigBruch(mat("0 1", "2 3"), true, false, false);
		// The zero in the top-left corner forces a swap of rows 1 and 2 even without pivot search,
		// so both the swap text and the permutation reflect it.
		assertEquals("Zeilentausch: Z1 <-> Z2", BraleFen.sZTausch);
		gleich(mat("0 1", "1 0"), BraleFen.permutMatrix);
		// Pivotwahl: größter Betrag (3) gegen erstes Element ungleich 0 (1)
		assertEquals("3", BraleFen.holeR(BraleFen.refBigBruch(mat("1 2", "3 4"), true, true, false))[0][0].brZuString());
		assertNotEquals("", BraleFen.sZTausch);
		BigBruch[][] lr = BraleFen.refBigBruch(mat("1 2", "3 4"), true, false, false);
		assertEquals("1", lr[0][0].brZuString());
		assertEquals("3", lr[1][0].brZuString());// Multiplikator unter der Diagonale
		// kein Tausch: das Literal "", mit dem die GUI per != vergleicht
		assertSame("", BraleFen.sZTausch);
		// No swap here, so this call must also reset the permutation to the 2x2 identity.
		gleich(BraleFen.matBrE(2), BraleFen.permutMatrix);
	}

	@Test
	void pseudoInverseErfuelltPenroseBedingungen() {
		// Rang 2 von 3, voller Spalten-, voller Zeilenrang, Rang 1, Nullmatrix, Nullspalten
		BigBruch[][][] faelle = { beispiel(30), beispiel(6), beispiel(1), mat("1 2", "2 4", "3 6"), mat("0 0 0", "0 0 0"),
				beispiel(22) };
		for (BigBruch[][] a : faelle) {
			// The four Penrose conditions define the pseudo-inverse uniquely, so no stored answer
			// is needed. For the 2x3 zero matrix, XAX = X forces X to be the 3x2 zero matrix.
			BigBruch[][] x = BraleFen.pseudoInverseBigBruch(a);
			// X must have the transposed shape: an m x n matrix A gives an n x m matrix X.
			assertEquals(a[0].length, x.length);
			assertEquals(a.length, x[0].length);
			BigBruch[][] ax = BraleFen.mal(a, x), xa = BraleFen.mal(x, a);
			gleich(a, BraleFen.mal(ax, a));
			gleich(x, BraleFen.mal(xa, x));
			gleich(ax, BraleFen.transponierteBigBruch(ax));
			gleich(xa, BraleFen.transponierteBigBruch(xa));
		}
		// Spaltenrang voll: A+ = (AᵀA)⁻¹Aᵀ
		BigBruch[][] a = beispiel(6);
		// ATmalABigBruch supplies AᵀA, and inverseBigBruch would throw if that product were
		// singular.
		gleich(BraleFen.mal(BraleFen.inverseBigBruch(BraleFen.ATmalABigBruch(a)), BraleFen.transponierteBigBruch(a)),
				BraleFen.pseudoInverseBigBruch(a));
	}

	@Test
	void groessenFehlerMeldenSichAufDeutsch() {
		BigBruch[][] a23 = mat("1 2 3", "4 5 6"), a33 = beispiel(3);
		// Multiplying a 2x3 matrix by itself fails because its 3 columns meet 2 rows. The test
		// pins the exact German message, including the ≠ sign.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> BraleFen.mal(a23, a23));
		assertTrue(e.getMessage().contains("Spaltenzahl von A (3) \u2260 Zeilenzahl von B (2)"), e.getMessage());
		e = assertThrows(IllegalArgumentException.class, () -> BraleFen.plus(a23, a33));
		assertTrue(e.getMessage().contains("A ist 2x3, B ist 3x3"), e.getMessage());
		e = assertThrows(IllegalArgumentException.class, () -> BraleFen.erweitertMit(a23, a33));
		assertTrue(e.getMessage().contains("Zeilenzahl von A (2) \u2260 Zeilenzahl von B (3)"), e.getMessage());
		// erweitertMit appends B's columns to the right of A, so joining the 2x2 identity adds 1 0
		// and 0 1 to the rows.
		gleich(mat("1 2 3 1 0", "4 5 6 0 1"), BraleFen.erweitertMit(a23, BraleFen.matBrE(2)));
	}

	@Test
	void potenzUndCharakteristischesPolynom() {
		// Fibonacci: [[1,1],[1,0]]^5 = [[8,5],[5,3]]
		gleich(mat("8 5", "5 3"), BraleFen.hochBigBruch(mat("1 1", "1 0"), 5));
		// det(λE−A) für Beispiel 3: λ³ − 28λ² + 337λ − 0
		BigBruch[] p = BraleFen.charakteristischesPolynom(beispiel(3));
		assertArrayEquals(new String[] { "0", "337", "-28", "1" },
				java.util.Arrays.stream(p).map(BigBruch::brZuString).toArray());
		// Cayley–Hamilton: p(A) = 0 für Beispiel 8
		BigBruch[][] a = beispiel(8);
		BigBruch[] q = BraleFen.charakteristischesPolynom(a);
		// Computes q(A) = Σ q[i]·A^i. potenz starts at E4 and is multiplied by A after each term,
		// and summe starts as the zero matrix.
		BigBruch[][] summe = new BigBruch[4][4], potenz = BraleFen.matBrE(4);
		// A new BigBruch array holds nulls, so the sum is filled with real zeros before the first
		// plus.
		for (BigBruch[] zeile : summe) java.util.Arrays.fill(zeile, BigBruch.NULL);
		for (int i = 0; i < q.length; i++) {
			BigBruch[][] s = new BigBruch[4][4];
			for (int ze = 0; ze < 4; ze++)
				for (int sp = 0; sp < 4; sp++) s[ze][sp] = potenz[ze][sp].brMul(q[i]);
			summe = BraleFen.plus(summe, s);
			potenz = BraleFen.mal(potenz, a);
		}
		for (int ze = 0; ze < 4; ze++) assertTrue(BraleFen.ganzeZeileNull(summe, ze));
	}

	@Test
	void eigenwerteNumerischUndNachVonMises() {
		// dominanter Eigenwert −5 mit Eigenvektor (−1/3, 1), der andere 2
		BigBruch[][] a = mat("1 2", "3 -4");
		// As read here, the array holds the eigenvector in ev[0] and ev[1] and the eigenvalue in
		// ev[2]. For [[1,2],[3,-4]], λ² + 3λ - 10 = (λ+5)(λ-2) gives -5 and 2. Since |-5| > |2|,
		// the iteration settles on -5, with eigenvector (-1/3, 1).
		double[] ev = BraleFen.vonMisesEigenwertDouble(a);
		assertEquals(-5.0, ev[2], 1e-12);
		assertEquals(1.0, ev[1], 1e-12);
		// The double near -0.3333 is turned back into the exact fraction -1/3.
		BigBruch[] br = BraleFen.vektDeziZuVektBrApprox(new double[] { ev[0], ev[1] });
		assertEquals("-1/3", br[0].brZuString());
		// Multiplying by 3 clears the denominator, giving the integer direction -1 3.
		BigBruch[] ganz = BraleFen.macheRichtungsvektorGanzzahlig(br);
		assertEquals("-1 3", ganz[0] + " " + ganz[1]);
		// betragskleinster Eigenwert über die Inverse
		double[] evInv = BraleFen.vonMisesEigenwertDouble(BraleFen.inverseBigBruch(a));
		assertEquals(2.0, 1 / evInv[2], 1e-12);
		// Jama: Drehung um 90° hat ±i
		double[][] ew = BraleFen.matEigenWerte(mat("0 -1", "1 0"));
		assertEquals(0.0, ew[0][0], 1e-12);
		assertEquals(1.0, Math.abs(ew[1][0]), 1e-12);
		assertEquals(0.0, ew[1][0] + ew[1][1], 1e-12);
	}

	@Test
	void bruchNaeherungUndGanzzahligeRichtung() {
		// Twelve threes after the decimal point are close enough to become 1/3, and 0.0 becomes
		// the integer 0.
		BigBruch[] br = BraleFen.vektDeziZuVektBrApprox(new double[] { 0.333333333333, -0.125, 0.0, 2.5 });
		assertEquals("1/3 -1/8 0 5/2", br[0] + " " + br[1] + " " + br[2] + " " + br[3]);
		// 1/2, -2/3, 0 and 2/3 times their common denominator 6 give 3, -4, 0, 4. These share no
		// common factor, and the zero entry stays zero.
		BigBruch[] ganz = BraleFen.macheRichtungsvektorGanzzahlig(mat("1/2 -2/3 0 4/6")[0]);
		assertEquals("3 -4 0 4", ganz[0] + " " + ganz[1] + " " + ganz[2] + " " + ganz[3]);
		// An already integral vector is divided by its gcd: 4 6 becomes 2 3.
		ganz = BraleFen.macheRichtungsvektorGanzzahlig(mat("4 6")[0]);
		assertEquals("2 3", ganz[0] + " " + ganz[1]);
	}

	@Test
	void ganzzahlEWEVMatrixHatDieVorgegebenenEigenpaare() {
		BigBruch[] ew = mat("1 -2 3")[0];
		BigBruch[][] v = mat("1 1 0", "0 1 1", "1 0 1");
		BigBruch[][] m = BraleFen.ganzzahlEWEVMatrix(ew, v);
		// Column sp of M·V must equal column sp of V times ew[sp], that is M·V = V·diag(ew).
		BigBruch[][] mv = BraleFen.mal(m, v);
		for (int ze = 0; ze < 3; ze++)
			for (int sp = 0; sp < 3; sp++) assertTrue(mv[ze][sp].istGleich(v[ze][sp].brMul(ew[sp])));
		// abhängige Eigenvektoren: keine Matrix
		assertThrows(NumberFormatException.class, () -> BraleFen.ganzzahlEWEVMatrix(ew, mat("1 2 0", "1 2 1", "1 2 0")));
	}

	@Test
	void spektralnormUndKonditionAuchFuerBreiteMatrizen() {
		BigBruch[][] a = mat("3 0 0", "0 -4 0");
		// The singular values of this 2x3 matrix are 3 and 4. The spectral norm is the larger one,
		// and the condition number is the ratio 4/3, even though the matrix is wide.
		assertEquals(4.0, BraleFen.matSpektralnorm(a), 1e-12);
		assertEquals(4.0 / 3.0, BraleFen.matKondition(a), 1e-12);
		// Transposing keeps the singular values, so the norm stays 4.
		assertEquals(4.0, BraleFen.matSpektralnorm(BraleFen.transponierteBigBruch(a)), 1e-12);
		// The rank-1 matrix [[1,2],[2,4]] has smallest singular value 0. Its condition is reported
		// as positive infinity rather than by an exception.
		assertEquals(Double.POSITIVE_INFINITY, BraleFen.matKondition(mat("1 2", "2 4")));
	}

	@Test
	void matrixTextRechtsbuendig() {
		// Each column is right-aligned to its widest entry, with one space between columns and a
		// newline after each row. Column 0 is 3 wide ("-10"), column 1 is 4 wide ("-1/2").
		assertEquals("T:\n  1  -1/2\n-10     3\n", BraleFen.matrixZuStringBr("T:", mat("1 -1/2", "-10 3"), true));
		// With false the entries print as decimals, so 1/3 shows ten decimal places.
		assertEquals("D:\n0.3333333333\n", BraleFen.matrixZuStringBr("D:", mat("1/3"), false));
	}

	@Test
	void natzahlFeldPrueftBereich() {
		// As the assertions read it, the arguments are the initial text and the bounds 2 and 100.
		MeinNatzahlTextFeld feld = new MeinNatzahlTextFeld("3", "2", "100");
		assertEquals(3, feld.getValue());
		// Below the minimum, above the maximum, a comma decimal and empty text all fail with the
		// same range message.
		for (String s : new String[] { "1", "101", "2,5", "" }) {
			feld.setText(s);
			IllegalArgumentException e = assertThrows(IllegalArgumentException.class, feld::getValue);
			assertTrue(e.getMessage().contains("2 bis 100"), e.getMessage());
		}
	}
}
