/*
 * Tests ZalnoNor's exact BigBruch polynomial routines: evaluation, derivatives, Taylor shift,
 * deflation, quadratic and cubic solving, Newton iteration and text output. Coefficient arrays are
 * indexed by power. Results are compared as strings, where BigBruch prints integers without a
 * denominator and other values as a/b.
 */
package zalnoNor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import bigBruch.BigBruch;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ZalnoNorTest {

	static BigBruch[] br(String... s) {
		return Arrays.stream(s).map(BigBruch::new).toArray(BigBruch[]::new);
	}

	static String str(BigBruch[] feld) {
		return Arrays.toString(feld);
	}

	@Test
	void werteUndAbleitungen() {
		// 1 + 2·2 + 3·4 = 17.
		assertEquals("17", ZalnoNor.fPolynomBig(br("1", "2", "3"), new BigBruch(2)).toString());
		// The double 1.5 is used as 3/2: 1 + 3 + 3·9/4 = 43/4.
		assertEquals("43/4", ZalnoNor.fPolynomBigBruch(br("1", "2", "3"), 1.5).toString());
		// The derivative of 2 - 3x + x² is -3 + 2x.
		assertEquals("[-3, 2]", str(ZalnoNor.hornerPolyFStrichBig(br("2", "-3", "1"))));
		// The second derivative of 1 + x + 3x² + x³ is 6 + 6x.
		assertEquals("[6, 6]", str(ZalnoNor.hornerPolyFiStrichBig(br("1", "1", "3", "1"), 2)));
		// A derivative order above the degree leaves [0].
		assertEquals("[0]", str(ZalnoNor.hornerPolyFiStrichBig(br("1", "1"), 5)));
		// Around 1, x² - 3x + 2 = (x-1)² - (x-1), giving coefficients 0, -1, 1.
		assertEquals("[0, -1, 1]", str(ZalnoNor.hornerKomplettBig(br("2", "-3", "1"), BigBruch.EINS)));
		assertArrayEquals(new double[] {0.5, -2}, ZalnoNor.bigBruchFeldZuDouble(ZalnoNor.doubleFeldZuBigBruch(new double[] {0.5, -2})));
	}

	@Test
	void deflation() {
		// Dividing x² - 3x + 2 by x - 1 leaves x - 2, that is [-2, 1].
		assertEquals("[-2, 1]", str(ZalnoNor.deflationBigBruch(br("2", "-3", "1"), 1.0, false)));
		// mit Rest: Index 0 ist der Rest f(3) = 2
		assertEquals("[2, 0, 1]", str(ZalnoNor.deflationBigBruch(br("2", "-3", "1"), 3.0, true)));
	}

	@Test
	void quadratischeUndKubischeGleichung() {
		assertEquals("[3, 2]", str(ZalnoNor.quadratischeGlBig(br("6", "-5", "1"))));
		// 1 - 4x + 4x² = (2x-1)² has the double root 1/2, listed twice.
		assertEquals("[1/2, 1/2]", str(ZalnoNor.quadratischeGlBig(br("1", "-4", "4"))));
		BigBruch[] komplex = ZalnoNor.quadratischeGlBig(br("1", "0", "1"));
		// Without real roots, the first entry is null.
		assertNull(komplex[0]);
		// x^2 - 2: Diskriminante 8 ist keine Quadratzahl, Nullstellen ±√2 genaehert
		BigBruch[] wurzel2 = ZalnoNor.quadratischeGlBig(br("-2", "0", "1"));
		assertEquals(Math.sqrt(2), wurzel2[0].brDoubleWert(), 1e-15);
		assertEquals(-Math.sqrt(2), wurzel2[1].brDoubleWert(), 1e-15);
		// (x-1)^3: dreifache Wurzel, p = q = 0
		assertEquals("[1, 1, 1]", str(ZalnoNor.kubGleichung(new BigBruch(1), new BigBruch(-3), new BigBruch(3), new BigBruch(-1))));
		BigBruch[] reduziert = ZalnoNor.reduzierteForm(new BigBruch(1), new BigBruch(-6), new BigBruch(11), new BigBruch(-6));
		// With x = t + 2, x³ - 6x² + 11x - 6 becomes t³ - t, which matches the leading p = -1 and
		// q = 0.
		assertEquals("[-1, 0, -6, -1/27]", str(reduziert));
		// A zero leading coefficient is rejected, since the equation is then not cubic.
		assertThrows(IllegalArgumentException.class, () -> ZalnoNor.kubGleichung(BigBruch.NULL, BigBruch.EINS, BigBruch.EINS, BigBruch.EINS));
	}

	@Test
	void newtonExakt() {
		assertEquals(Math.sqrt(2), ZalnoNor.zeroNewtonBr(br("-2", "0", "1"), BigBruch.EINS, false).brDoubleWert(), 1e-15);
		// x² + 1 has no real root, and its derivative is 0 at the start value 0; the call throws
		// instead of returning.
		assertThrows(IllegalArgumentException.class, () -> ZalnoNor.zeroNewtonBr(br("1", "0", "1"), BigBruch.NULL, false));
	}

	@Test
	void polynomTexte() {
		// This variant keeps every term as written, including "+ -3" and "x^1". The BigBruch
		// variant below folds the sign into " - " and drops the exponent 1.
		assertEquals("p = 1 \u00b7 x^2 + -3 \u00b7 x^1 + 2", ZalnoNor.polynomZuStringBr("p", br("2", "-3", "1")));
		assertEquals("p = 1 \u00b7 (x-1)^2 - 1 \u00b7 (x-1)", ZalnoNor.polynomZuStringBigBruch("p", br("0", "-1", "1"), BigBruch.EINS));
		assertEquals("p = 2/3 \u00b7 x^2 + 5 \u00b7 x - 1/2", ZalnoNor.polynomZuStringBigBruch("p", br("-1/2", "5", "2/3"), BigBruch.NULL));
		// Nullterme entfallen
		assertEquals("p = 1 \u00b7 x^3 - 27", ZalnoNor.polynomZuStringBigBruch("p", br("-27", "0", "0", "1"), BigBruch.NULL));
	}
}
