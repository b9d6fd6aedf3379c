/*
 * Tests BigBruch parsing, exact arithmetic, square roots and decimal output, plus Komplex0 square
 * roots and text output, by comparing results with expected strings or numbers. The parsing test
 * round-trips each text through brZuString, toString and a 20-digit decimal string, and it expects
 * NumberFormatException for malformed text and for a zero denominator.
 */
package bigBruch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bigInt.BigIntTools;

import java.math.BigInteger;

import komplexe.Zahlen.Komplex0;

import org.junit.jupiter.api.Test;

class BigBruchTest {

	@Test
	void liestAlleTabellentexte() {
		// Each pair is an input text and the fraction brZuString must give for it; "6/-4" must be
		// reduced with the sign moved to the numerator, giving -3/2.
		String[][] textUndBruch = {{"3", "3"}, {"-1", "-1"}, {"0,5", "1/2"}, {"41869520,5", "83739041/2"},
				{"1E-16", "1/10000000000000000"}, {"36/25", "36/25"}, {"-7/3", "-7/3"}, {"6/-4", "-3/2"},
				{"0.3333333333", "3333333333/10000000000"}};
		for (String[] t : textUndBruch) {
			BigBruch br = new BigBruch(t[0]);
			assertEquals(t[1], br.brZuString(), t[0]);
			assertTrue(br.istGleich(new BigBruch(br.brZuString())));
			assertTrue(br.istGleich(new BigBruch(br.toString())));
			// The 20-digit decimal string must parse back to a fraction whose own 20-digit string
			// is identical.
			assertEquals(br.sBrBigDecWert(20), new BigBruch(br.sBrBigDecWert(20)).sBrBigDecWert(20));
		}
		for (String falsch : new String[] {" ", "", "x", "2 !!", "1/0", "3/"}) {
			assertThrows(NumberFormatException.class, () -> new BigBruch(falsch), falsch);
		}
		assertThrows(NumberFormatException.class, () -> BigBruch.EINS.brDiv(BigBruch.NULL));
		assertThrows(NumberFormatException.class, () -> new BigBruch(1, 0));
		assertEquals("1/10", new BigBruch(0.1).brZuString());
	}

	@Test
	void rechnetExakt() {
		BigBruch a = new BigBruch(2, 3), b = new BigBruch(-1, 6);
		assertEquals("1/2", a.brAdd(b).toString());
		assertEquals("5/6", a.brSub(b).toString());
		assertEquals("-1/9", a.brMul(b).toString());
		assertEquals("-4", a.brDiv(b).toString());
		assertEquals("8/27", a.brHoch(3).toString());
		// 2/3 divided by 3 is 2/9, and times 2 that is 4/9.
		assertEquals("4/9", a.brBigIntDiv(BigInteger.valueOf(3)).brBigIntMul(BigInteger.TWO).toString());
		assertTrue(a.brSub(a).istNull() && b.istNegativ() && b.brAbs().istPositiv() && a.brAdd(new BigBruch(1, 3)).istGanzzahl());
	}

	@Test
	void wurzelExaktOderGenaehert() {
		assertEquals("3/2", new BigBruch(9, 4).brQuadratWurzel().toString());
		BigBruch w = new BigBruch(2).brQuadratWurzel();
		// The square root of 2 is irrational, so the result only approximates it: its square is
		// not exactly 2.
		assertFalse(w.brHoch(2).istGleich(new BigBruch(2)));
		assertEquals(Math.sqrt(2), w.brDoubleWert(), 1e-15);
		assertTrue(BigIntTools.istEvtlQuadratischBig(BigInteger.valueOf(49)));
		assertFalse(BigIntTools.istEvtlQuadratischBig(BigInteger.valueOf(50)));
		assertFalse(BigIntTools.istEvtlQuadratischBig(BigInteger.valueOf(-4)));
	}

	@Test
	void dezimalwerte() {
		BigInteger riesig = BigInteger.TEN.pow(400);
		// Numerator and denominator are about 10^401 and 10^400, far beyond double range, yet the
		// quotient must come out as 10.0.
		assertEquals(10.0, new BigBruch(riesig.multiply(BigInteger.TEN).add(BigInteger.ONE), riesig).brDoubleWert(), 1e-12);
		assertEquals("-0.667", new BigBruch(-2, 3).sBrBigDecWert(3));
		// With zero decimals 5/2 = 2.5 is expected as "3", so this half rounds up.
		assertEquals("3", new BigBruch(5, 2).sBrBigDecWert(0));
	}

	@Test
	void komplexeWurzelnUndText() {
		Komplex0[] w = new Komplex0(-4, 0).kplSqrt();
		assertEquals("0.0 + 2.0 i", w[0].komplexZuString(14));
		assertEquals("0.0 - 2.0 i", w[1].komplexZuString(14));
		w = new Komplex0(3, -4).kplSqrt();
		// (2 - i)^2 = 4 - 4i - 1 = 3 - 4i.
		assertEquals("2.0 - 1.0 i", w[0].komplexZuString(14));
		w = new Komplex0(-3, -4).kplSqrt();
		// (1 - 2i)^2 = 1 - 4i - 4 = -3 - 4i.
		assertEquals("1.0 - 2.0 i", w[0].komplexZuString(14));
		// At 14 digits the last-bit excess above 1 disappears, and a zero imaginary part is not
		// printed.
		assertEquals("1.0", new Komplex0(1.0000000000000002, 0).komplexZuString(14));
		// The expected value equals 1/(1 + 2i) = (1 - 2i)/5.
		assertEquals("0.2 - 0.4 i", new Komplex0(1, 2).kplDivDoubleKehrwert(1).komplexZuString(14));
	}
}
