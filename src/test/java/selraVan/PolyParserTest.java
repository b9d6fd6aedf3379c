/*
 * Checks two parsers that turn polynomial text into a coefficient array indexed by power. Terms
 * may therefore come in any order, and missing powers become 0. parseKoeffs is tested on accepted
 * input and on the exact text of its error messages. bestimmeKoeffs is tested on shorthand such as
 * a bare x, a bare -x, an implied product like 2x and a comma as decimal separator.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PolyParserTest {

	@Test
	void parseKoeffsMitAllenPotenzen() {
		// poly[k] = Koeffizient von x^k
		assertArrayEquals(new double[] {-27, 0, 0, 1}, PolyParser.parseKoeffs("x^3+0*x^2+0*x-27"));
		// fehlende Potenz, aufsteigende Reihenfolge
		assertArrayEquals(new double[] {5, 0, 1}, PolyParser.parseKoeffs("x^2+5"));
		// Term order does not change the result: the constant may come first.
		assertArrayEquals(new double[] {5, 0, 1}, PolyParser.parseKoeffs("5+x^2"));
	}

	@Test
	void parseKoeffsMeldetFehler() {
		// Parentheses are rejected as a missing term, and a trailing "+*" is reported as a missing
		// x.
		assertEquals("Term erwartet!", assertThrows(IllegalArgumentException.class, () -> PolyParser.parseKoeffs("(x)")).getMessage());
		assertEquals("<x> erwartet", assertThrows(IllegalArgumentException.class, () -> PolyParser.parseKoeffs("x^2+3*x+*")).getMessage());
	}

	@Test
	void bestimmeKoeffsMitLueckenUndEinsen() {
		// führendes x, +x/-x ohne Zahl, fehlende Potenz, Komma als Dezimaltrennzeichen
		assertArrayEquals(new double[] {-1, 1, -1, 1}, PolyParser.bestimmeKoeffs("x^3-x^2+x-1"));
		// The missing x² and the missing constant are filled with 0.
		assertArrayEquals(new double[] {0, -2, 0, 1}, PolyParser.bestimmeKoeffs("x^3-2x"));
		// Spaces are ignored, and 2,5 is read as 2.5.
		assertArrayEquals(new double[] {5, -3, 2.5}, PolyParser.bestimmeKoeffs("2,5x^2 - 3x + 5"));
		// Konstante allein oder zuerst, niedrigere Potenz zuerst
		assertArrayEquals(new double[] {5}, PolyParser.bestimmeKoeffs("5"));
		assertArrayEquals(new double[] {5, 0, 1}, PolyParser.bestimmeKoeffs("5+x^2"));
		assertArrayEquals(new double[] {0, 1, 0, 1}, PolyParser.bestimmeKoeffs("x+x^3"));
	}

}
