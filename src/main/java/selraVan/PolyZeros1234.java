package selraVan;

import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.cbrt;
import static java.lang.Math.copySign;
import static java.lang.Math.cos;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.sqrt;

import komplexe.Zahlen.Komplex0;

// Nullstellen der Polynome vom Grad 1 bis 4 in geschlossener Form
public class PolyZeros1234 {

	// Rundungseinheit der double-Rechnung, 2^-52
	static final double EPS = Math.ulp(1.0);
	// Eine Größe (Diskriminante, q) gilt als 0, wenn ihr Betrag höchstens TOL mal die Summe
	// der Beträge der Terme ist, aus denen sie berechnet wurde (ihre Rundungsfehlerschranke).
	static final double TOL = 16 * EPS;
	// Real- oder Imaginärteile unter RAUSCHEN * Betrag sind Rundungsrauschen
	static final double RAUSCHEN = 1e-13;

	//***************************************************************************************

	// Lineare Gleichung a·x + b = 0
	public static double linGleichung(double a, double b) {
		return -b / a + 0.0;   // + 0.0: keine -0.0
	} // end linGleichung(double a, double b)

	public static Komplex0 linGleichungCpl(double a, double b) {
		return new Komplex0(linGleichung(a, b), 0.0);
	} // end linGleichungCpl(double a, double b)

	//***************************************************************************************

	// Quadratische Gleichung a·x^2 + b·x + c = 0; 2 Nullstellen
	public static Komplex0[] quadrGleichungCpl(double a, double b, double c) {
		b = b / a; c = c / a;
		return quadrNormiert(b, c, b * b + abs(4 * c));
	} // end quadrGleichungCpl(...

	// x^2 + b·x + c = 0; diskrT = Summe der Beträge der Terme, aus denen die Diskriminante
	// b^2 - 4c (samt b und c) berechnet wurde, also ihre Rundungsfehlerschranke bis auf EPS
	static Komplex0[] quadrNormiert(double b, double c, double diskrT) {
		double diskr = b * b - 4 * c;
		// Diskriminante im Rundungsrauschen: doppelte Nullstelle
		if (abs(diskr) <= TOL * diskrT) {
			double x = -b / 2 + 0.0;
			return new Komplex0[]{new Komplex0(x, 0.0), new Komplex0(x, 0.0)};
		} // end if
		if (diskr < 0) {
			double re = -b / 2 + 0.0, im = sqrt(-diskr) / 2;
			return new Komplex0[]{new Komplex0(re, im), new Komplex0(re, -im)};
		} // end if
		// Die betragsgrößere Nullstelle ohne Auslöschung (Vorzeichen von b), die andere aus
		// x1·x2 = c. w ist nicht 0, denn diskr > 0.
		double w = -(b + copySign(sqrt(diskr), b)) / 2;
		return new Komplex0[]{new Komplex0(w + 0.0, 0.0), new Komplex0(c / w + 0.0, 0.0)};
	} // end quadrNormiert(...

	//***************************************************************************************

	// Kubische Gleichung a·x^3 + b·x^2 + c·x + d = 0; 3 Nullstellen (Cardano bzw. trigonometrisch)
	public static Komplex0[] kubGleichungCpl(double a, double b, double c, double d) {
		b = b / a; c = c / a; d = d / a;
		// Nullstelle 0 abspalten: exakt 0 auch bei mehrfacher Nullstelle 0
		if (d == 0.0) {
			Komplex0[] z2 = quadrGleichungCpl(1.0, b, c);
			return new Komplex0[]{z2[0], z2[1], new Komplex0()};
		} // end if

		// reduzierte Form y^3 + p·y + q = 0 mit x = y - s
		double s = b / 3;
		double p = c - b * s;                  // c - b^2/3
		double q = (2 * s * s - c) * s + d;    // 2b^3/27 - bc/3 + d
		double pT = abs(c) + abs(b * s);       // Beträge der Terme von p bzw. q
		double qT = abs(2 * s * s * s) + abs(c * s) + abs(d);
		double p3 = p / 3, q2 = q / 2;
		double diskr = q2 * q2 + p3 * p3 * p3;
		// Fehlerschranke von diskr: Fehler von q und p (pT, qT) durchgereicht, plus eigene Rundung
		double diskrT = abs(q2) * qT + p3 * p3 * pT + q2 * q2 + abs(p3 * p3 * p3);

		Komplex0[] y;
		if (abs(diskr) <= TOL * diskrT) {
			if (abs(p) <= TOL * pT) {
				// dreifache Nullstelle
				y = new Komplex0[]{new Komplex0(), new Komplex0(), new Komplex0()};
			} else {
				// einfache und doppelte Nullstelle, ohne Imaginärteil
				double u = cbrt(-q2);
				y = new Komplex0[]{new Komplex0(2 * u, 0.0), new Komplex0(-u, 0.0), new Komplex0(-u, 0.0)};
			} // end if
		} else if (diskr > 0) {
			// eine reelle und zwei konjugiert komplexe Nullstellen; t ohne Auslöschung,
			// v aus u·v = -p/3 (t ist nicht 0, denn |t| >= sqrt(diskr))
			double t = -(q2 + copySign(sqrt(diskr), q2));
			double u = cbrt(t);
			double v = -p3 / u;
			double re = -(u + v) / 2, im = sqrt(3.0) / 2 * (u - v);
			y = new Komplex0[]{new Komplex0(u + v, 0.0), new Komplex0(re, im), new Komplex0(re, -im)};
		} else {
			// casus irreducibilis: drei verschiedene reelle Nullstellen
			double r = sqrt(-p3);
			double phi = acos(max(-1.0, min(1.0, -q2 / (r * r * r)))) / 3;
			y = new Komplex0[3];
			for (int k = 0; k < 3; k++) {
				y[k] = new Komplex0(2 * r * cos(phi - 2 * Math.PI * k / 3), 0.0);
			} // end for
		} // end if

		Komplex0[] x = new Komplex0[3];
		for (int k = 0; k < 3; k++) x[k] = y[k].kplAddDouble(-s);
		return verbessereUndBereinige(x, -d, s);
	} // end kubGleichungCpl(...

	//***************************************************************************************

	// Quartische Gleichung a·x^4 + b·x^3 + c·x^2 + d·x + e = 0; 4 Nullstellen (Ferrari)
	public static Komplex0[] quartGleichungCpl(double a, double b, double c, double d, double e) {
		b = b / a; c = c / a; d = d / a; e = e / a;
		// Nullstelle 0 abspalten
		if (e == 0.0) {
			Komplex0[] z3 = kubGleichungCpl(1.0, b, c, d);
			return new Komplex0[]{z3[0], z3[1], z3[2], new Komplex0()};
		} // end if

		// reduzierte Form y^4 + p·y^2 + q·y + r = 0 mit x = y - s
		double s = b / 4;
		double p = c - 6 * s * s;                             // c - 3b^2/8
		double q = d - 2 * c * s + 8 * s * s * s;             // d - bc/2 + b^3/8
		double r = e - d * s + c * s * s - 3 * s * s * s * s; // e - bd/4 + b^2c/16 - 3b^4/256
		double pT = abs(c) + abs(6 * s * s);                  // Beträge der Terme von p, q, r
		double qT = abs(d) + abs(2 * c * s) + abs(8 * s * s * s);
		double rT = abs(e) + abs(d * s) + abs(c * s * s) + abs(3 * s * s * s * s);

		// Dreifache Nullstelle t: einfache Nullstelle von P''/2 = 6x^2 + 3b·x + c, in der P und P'
		// nur Rundungsrauschen sind (sonst zerfiele t in Ferraris Weg um etwa EPS^(1/3));
		// die vierte Nullstelle folgt aus der Summe aller, -b.
		for (Komplex0 t : quadrGleichungCpl(6.0, 3 * b, c)) {
			double x = t.getRe();
			if (t.getIm() == 0.0 && istRauschNullstelle(new double[]{e, d, c, b, 1.0}, x)
					&& istRauschNullstelle(new double[]{d, 2 * c, 3 * b, 4.0}, x)) {
				Komplex0[] z = {new Komplex0(x, 0.0), new Komplex0(x, 0.0), new Komplex0(x, 0.0),
						new Komplex0(-b - 3 * x, 0.0)};
				return verbessereUndBereinige(z, e, s);
			} // end if
		} // end for

		Komplex0[] y = new Komplex0[4];
		if (abs(q) <= TOL * qT) {
			// biquadratisch: y^2 = z mit z^2 + p·z + r = 0; r im Rauschen wird 0 (Nullstelle y = 0
			// doppelt statt ±sqrt(Rauschen))
			if (abs(r) <= TOL * rT) r = 0.0;
			Komplex0[] z = quadrNormiert(p, r, p * p + 4 * abs(r) + 2 * abs(p) * pT + 4 * rT);
			Komplex0[] w0 = z[0].kplSqrt(), w1 = z[1].kplSqrt();
			y = new Komplex0[]{w0[0], w0[1], w1[0], w1[1]};
		} else {
			// größte reelle Nullstelle m > 0 der kubischen Resolvente
			//  8m^3 + 8p·m^2 + (2p^2 - 8r)·m - q^2 = 0
			// Dann  (y^2 + p/2 + m)^2 = (σ·y - q/(2σ))^2  mit σ = sqrt(2m)
			double m = 0.0;
			for (Komplex0 mk : kubGleichungCpl(8.0, 8 * p, 2 * p * p - 8 * r, -q * q)) {
				if (mk.getIm() == 0.0) m = max(m, mk.getRe());
			} // end for
			double sigma = sqrt(2 * m), h = q / (2 * sigma);
			// Fehlerschranke der Diskriminanten 2m - 4(p/2 + m ± h) aus den Termen von p und q
			double diskrT = 6 * m + 2 * pT + 4 * abs(h) * (1 + qT / abs(q));
			Komplex0[] y01 = quadrNormiert(-sigma, p / 2 + m + h, diskrT);
			Komplex0[] y23 = quadrNormiert( sigma, p / 2 + m - h, diskrT);
			y = new Komplex0[]{y01[0], y01[1], y23[0], y23[1]};
		} // end if

		Komplex0[] x = new Komplex0[4];
		for (int k = 0; k < 4; k++) x[k] = y[k].kplAddDouble(-s);
		return verbessereUndBereinige(x, e, s);
	} // end quartGleichungCpl(...

	//***************************************************************************************

	// Ist t eine Nullstelle von poly (poly[k] = Koeffizient von x^k) bis auf Rundungsrauschen,
	// gemessen an der Summe der Beträge der Horner-Terme?
	static boolean istRauschNullstelle(double[] poly, double t) {
		double p = 0.0, pT = 0.0;
		for (int k = poly.length-1; k >= 0; k--) {
			p  = p * t + poly[k];
			pT = pT * abs(t) + abs(poly[k]);
		} // end for
		return abs(p) <= TOL * pT;
	} // end istRauschNullstelle(...

	// Nacharbeit der Nullstellen x = y - s eines normierten Polynoms:
	// 1. Die reelle Nullstelle kleinsten Betrags verliert in y - s Stellen durch Auslöschung.
	//    Ist sie betragskleiner als alle anderen, kommt sie aus dem Produkt aller Nullstellen
	//    (Vieta, produkt = (-1)^n·a_0) geteilt durch das Produkt der übrigen.
	// 2. Imaginärteile im Rundungsrauschen werden 0, ebenso die Realteile komplexer Nullstellen
	//    (gemessen an |x| und der Verschiebung s, deren Rundung sie tragen).
	static Komplex0[] verbessereUndBereinige(Komplex0[] x, double produkt, double s) {
		int n = x.length, k = -1;
		for (int i = 0; i < n; i++) {
			if (x[i].getIm() == 0.0 && (k < 0 || abs(x[i].getRe()) < abs(x[k].getRe()))) k = i;
		} // end for
		if (k >= 0) {
			Komplex0 rest = Komplex0.kpl0EINS;
			boolean kleinste = true;
			for (int i = 0; i < n; i++) {
				if (i == k) continue;
				if (x[i].kplBetrag() <= abs(x[k].getRe())) kleinste = false;
				rest = rest.kplMul(x[i]);
			} // end for
			// Das Produkt der übrigen ist reell: sie sind reell oder konjugierte Paare.
			if (kleinste) x[k] = new Komplex0(produkt / rest.getRe() + 0.0, 0.0);
		} // end if
		for (int i = 0; i < n; i++) {
			double betrag = x[i].kplBetrag();
			double re = x[i].getRe(), im = x[i].getIm();
			if (abs(im) <= RAUSCHEN * betrag) im = 0.0;
			if (im != 0.0 && abs(re) <= RAUSCHEN * (betrag + abs(s))) re = 0.0;
			x[i] = new Komplex0(re, im);
		} // end for
		return x;
	} // end verbessereUndBereinige(...

} // end class PolyZeros1234
