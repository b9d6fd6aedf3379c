package selraVan;

import static java.lang.Math.abs;
import static java.lang.Math.rint;

public class PolyTools {

	// absolute Toleranz für die Vergleiche mit 0 und mit ganzen Zahlen
	static final double TOL = 1e-12;

	//***************************************************************************************

	// x gilt als 0, wenn |x| <= TOL
	public static boolean istNull(double x) {
		return abs(x) <= TOL;
	} // end istNull(double x)

	// x gilt als negativ, wenn x < -TOL
	public static boolean istNegativ(double x) {
		return x < -TOL;
	} // end istNegativ(double x)

	// Grad des Polynoms: Index des höchsten Koeffizienten ungleich 0 (Nullpolynom: 0)
	public static int polGrad(double[] poly) {
		// Polynom:  p(x) = a_0 + a_1 * x^1 + ... + a_n-1 * x^{n-1} + a_n * x^n
		int n = poly.length-1;
		while (n > 0 && poly[n] == 0.0) n--;
		return n;
	} // end polGrad(double[] poly)

	// Ein Wert, der höchstens TOL von einer ganzen Zahl abweicht, wird auf sie gesetzt;
	// alle anderen Werte (auch NaN und unendlich) bleiben unverändert.
	// Beispiel: 2.9999999999999996 -> 3.0, aber 2.9999999 bleibt.
	public static double rundeGanzzahlig(double x) {
		double g = rint(x);
		// + 0.0 macht aus -0.0 die Zahl 0.0
		return (abs(x - g) <= TOL) ? g + 0.0 : x;
	} // end rundeGanzzahlig(double x)

} // end class PolyTools
