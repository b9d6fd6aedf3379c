package formatiereDatenausgabe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DatenZuStringTest {

	@Test
	void polynomZeile() {
		// von der höchsten Potenz abwärts, Nullterme entfallen, eingerückt
		assertEquals("  p(x) = 1 · x^3 - 5 · x + 6", DatenZuString.polKoeffZuString("p(x)", new double[] {6, -5, 0, 1}, 0.0, 2, 16));
		// um x0 (Taylor-Form nach hornerKomplett) und mit nk signifikanten Stellen
		assertEquals("q = -2 · (x-3)^2 + 0.333 · (x-3)", DatenZuString.polKoeffZuString("q", new double[] {0, 1.0 / 3, -2}, 3.0, 0, 3));
		assertEquals("q = 1 · (x+0.5)", DatenZuString.polKoeffZuString("q", new double[] {0, 1}, -0.5, 0, 16));
		assertEquals("r = 0", DatenZuString.polKoeffZuString("r", new double[] {0, 0}, 0.0, 0, 16));
	}

}
