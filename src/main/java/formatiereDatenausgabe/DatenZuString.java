package formatiereDatenausgabe;

import static java.lang.Math.abs;

import java.math.BigDecimal;
import java.math.MathContext;

public class DatenZuString {

	static String sMAL = "\u00B7"; // das als * -Ersatzzeichen

	//***************************************************************************************

	// Polynom als eine Zeile "titel = ..." von der höchsten Potenz abwärts
	//  poly[k]  = Koeffizient von x^k (bei x0 # 0 von (x-x0)^k, z.B. nach hornerKomplett)
	//  einrueck = Zahl der Leerzeichen vor der Zeile, nk = signifikante Stellen
	// Beispiel: {6,-5,1} gibt "p(x) = 1 · x^2 - 5 · x + 6", mit x0 = 3 "... - 5 · (x-3) + 6".
	public static String polKoeffZuString(String titel, double[] poly, double x0, int einrueck, int nk) {
		String sx = " " + sMAL + " x";
		if (x0 > 0) {
			sx = " " + sMAL + " (x-" + zahlZuString(x0, nk) + ")";
		} else if (x0 < 0) {
			sx = " " + sMAL + " (x+" + zahlZuString(-x0, nk) + ")";
		} // end if
		
		StringBuilder sb = new StringBuilder(" ".repeat(einrueck) + titel + " = ");
		boolean erster = true;
		for (int i = poly.length-1; i >= 0; i--) {
			// Terme mit Koeffizient 0 entfallen; das Nullpolynom erscheint als "0".
			if (poly[i] == 0.0 && !(erster && i == 0)) continue;
			// Der erste Term trägt sein Vorzeichen selbst, die folgenden " + " oder " - ".
			if (erster) {
				sb.append(zahlZuString(poly[i], nk));
			} else {
				sb.append(poly[i] < 0 ? " - " : " + ").append(zahlZuString(abs(poly[i]), nk));
			} // end if
			if (i > 1) sb.append(sx).append("^").append(i);
			else if (i == 1) sb.append(sx);
			erster = false;
		} // end for
		return sb.toString();
	} // end polKoeffZuString(...

	// Zahl mit nk signifikanten Stellen, ohne Nullen am Ende; sehr große oder kleine
	// Beträge in Exponentenschreibweise (1.5E-7)
	static String zahlZuString(double x, int nk) {
		if (Double.isNaN(x) || Double.isInfinite(x)) return Double.toString(x);
		BigDecimal bd = new BigDecimal(x).round(new MathContext(nk)).stripTrailingZeros();
		if (x == 0.0 || (abs(x) >= 1e-6 && abs(x) < 1e15)) return bd.toPlainString();
		return bd.toString();
	} // end zahlZuString(double x, int nk)

} // end class DatenZuString
