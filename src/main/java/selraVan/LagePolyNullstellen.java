package selraVan;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static selraVan.PolyTools.polGrad;

public class LagePolyNullstellen {

	//***************************************************************************************

	// Schranke für die Beträge aller Nullstellen (Cauchy):
	//  |z| <= 1 + max |a_i / a_n|  (i < n)
	// Beispiel: x^2 - 3x + 2 (Nullstellen 1, 2) gibt 1 + 3 = 4.
	public static double zeroGrenzeKrucker(double[] poly) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		int n = polGrad(poly);   // höchster Koeffizient ungleich 0
		double m = 0.0;
		for (int i = 0; i < n; i++) {
			m = max(m, abs(poly[i] / poly[n]));
		} // end for
		return 1.0 + m;
	} // end zeroGrenzeKrucker(double[] poly)

} // end class LagePolyNullstellen
