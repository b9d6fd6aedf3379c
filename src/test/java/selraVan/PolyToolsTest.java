/*
 * Pins the numeric tolerance shared by PolyTools and the degree handling in HornerTools and
 * LagePolyNullstellen. The limit is 1e-12: istNull accepts magnitudes up to it, istNegativ needs
 * values clearly below -1e-12, and rundeGanzzahlig moves a value to an integer only within that
 * distance.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PolyToolsTest {

	@Test
	void toleranzGrenzen() {
		assertTrue(PolyTools.istNull(1e-12));
		assertFalse(PolyTools.istNull(2e-12));
		assertFalse(PolyTools.istNegativ(-1e-13));
		assertTrue(PolyTools.istNegativ(-2e-12));
		// nur Werte im Abstand <= 1e-12 einer ganzen Zahl rasten ein; -0.0 wird 0.0
		assertEquals(3.0, PolyTools.rundeGanzzahlig(2.9999999999999996));
		// 1e-11 is ten times the limit, so the value is returned unchanged.
		assertEquals(3 + 1e-11, PolyTools.rundeGanzzahlig(3 + 1e-11));
		assertEquals(0.0, PolyTools.rundeGanzzahlig(-1e-13));
		assertEquals(0.5, PolyTools.rundeGanzzahlig(0.5));
		// NaN passes through unchanged, and JUnit's double assertEquals counts NaN as equal to
		// NaN.
		assertEquals(Double.NaN, PolyTools.rundeGanzzahlig(Double.NaN));
	}

	@Test
	void gradUndGradReduktion() {
		// Trailing zero coefficients do not count, so {1, 2, 0, 0} has degree 1.
		assertEquals(1, PolyTools.polGrad(new double[] {1, 2, 0, 0}));
		// ein führender Koeffizient im Rauschen entfällt, einer je Aufruf
		assertArrayEquals(new double[] {1, 2, 1e-13}, HornerTools.polGradReduktion(new double[] {1, 2, 1e-13, 1e-13}));
		double[] poly = {1, 2, 3};
		// When nothing is removed, the very same array object comes back, not a copy.
		assertSame(poly, HornerTools.polGradReduktion(poly));
		// The zero polynomial keeps its single entry.
		assertArrayEquals(new double[] {0}, HornerTools.polGradReduktion(new double[] {0}));
	}

	@Test
	void nullstellenSchranke() {
		// 2x^2 - 6x + 4 = 2(x-1)(x-2): 1 + max(|4/2|, |-6/2|) = 4, auch mit Nullen oben
		assertEquals(4.0, LagePolyNullstellen.zeroGrenzeKrucker(new double[] {4, -6, 2, 0}));
	}

}
