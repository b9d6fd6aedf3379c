/*
 * Holds a complex number as two doubles and provides arithmetic, construction from polar form,
 * both square roots, comparisons and rounded text. Each operation reads the fields of this and its
 * argument and returns a new Komplex0. Text output passes both parts through runde.
 */
package komplexe.Zahlen;

import java.math.BigDecimal;
import java.math.MathContext;

	/**
	 * Komplexe Zahl aus Real- und Imaginaerteil (double). Die Operationen liefern neue Objekte;
	 * nur setRe und setIm aendern eine Zahl.
	 */
	public class Komplex0 {

		public static final Komplex0 kpl0NULL = new Komplex0(0, 0);
		public static final Komplex0 kpl0EINS = new Komplex0(1, 0);
		public static final Komplex0 kpl0ZWEI = new Komplex0(2, 0);

		// Toleranz von kplIstNull
		static final double EPS = 1e-14;

		/**
		 * These fields are not final, so setRe and setIm change the value in place, and every
		 * holder of the same object sees the change, including the shared constants above.
		 */
		private double re;
		private double im;

		public Komplex0() {
			this(0, 0);
		}

		public Komplex0(double re, double im) {
			this.re = re;
			this.im = im;
		}

		// Zahl aus Betrag r und Winkel phi
		public static Komplex0 kplPolar(double r, double phi) {
			return new Komplex0(r * Math.cos(phi), r * Math.sin(phi));
		}

		public double getRe() {
			return re;
		}

		public double getIm() {
			return im;
		}

		public void setRe(double re) {
			this.re = re;
		}

		public void setIm(double im) {
			this.im = im;
		}

		// ================================================ Rechenarten
		public Komplex0 kplAdd(Komplex0 z) {
			return new Komplex0(re + z.re, im + z.im);
		}

		public Komplex0 kplAddDouble(double d) {
			return new Komplex0(re + d, im);
		}

		public Komplex0 kplSub(Komplex0 z) {
			return new Komplex0(re - z.re, im - z.im);
		}

		public Komplex0 kplMul(Komplex0 z) {
			return new Komplex0(re * z.re - im * z.im, re * z.im + im * z.re);
		}

		public Komplex0 kplMulDouble(double d) {
			return new Komplex0(re * d, im * d);
		}

		public Komplex0 kplDiv(Komplex0 z) {
			// Multiplies by the conjugate and divides by |z|². For z = 0 the parts come out NaN or
			// infinite, and no exception is thrown.
			double nen = z.re * z.re + z.im * z.im;
			return new Komplex0((re * z.re + im * z.im) / nen, (im * z.re - re * z.im) / nen);
		}

		// m / z
		public Komplex0 kplDivDoubleKehrwert(double m) {
			return new Komplex0(m, 0).kplDiv(this);
		}

		public double kplBetrag() {
			return Math.hypot(re, im);
		}

		public Komplex0 kplKonj() {
			return new Komplex0(re, -im);
		}

		public Komplex0 kplKopie() {
			return new Komplex0(re, im);
		}

		// beide Quadratwurzeln {w, -w}; w ist der Hauptwert (Realteil >= 0)
		public Komplex0[] kplSqrt() {
			// For 3+4i, t = sqrt((5+3)/2) = 2 and w = 2 + 4/(2·2) i = 2 + i. For re < 0 the roles
			// swap: -4 gives t = 2 and w = 0 + 2i, with the sign of im choosing the imaginary
			// sign.
			double t = Math.sqrt((kplBetrag() + Math.abs(re)) / 2);
			Komplex0 w;
			if (t == 0) {
				w = new Komplex0();
			} else if (re >= 0) {
				w = new Komplex0(t, im / (2 * t));
			} else {
				w = new Komplex0(Math.abs(im) / (2 * t), Math.copySign(t, im));
			}
			return new Komplex0[]{w, w.kplMulDouble(-1)};
		}

		// ================================================ Vergleiche
		public boolean kplIstGleich(Komplex0 z) {
			return re == z.re && im == z.im;
		}

		public boolean kplIstNull() {
			// Unlike kplIstGleich, which compares exactly, this only needs both parts below EPS in
			// magnitude.
			return Math.abs(re) < EPS && Math.abs(im) < EPS;
		}

		public boolean kplReIstKleinerGleich(Komplex0 z) {
			return re <= z.re;
		}

		// ================================================ Text
		// Real- und Imaginaerteil mit der gegebenen Zahl signifikanter Stellen
		public String komplexZuString(int stellen) {
			String sRe = runde(re, stellen);
			if (im == 0) {
				return sRe;
			}
			return sRe + (im < 0 ? " - " : " + ") + runde(Math.abs(im), stellen) + " i";
		}

		static String runde(double x, int stellen) {
			if (Double.isNaN(x) || Double.isInfinite(x)) {
				return Double.toString(x);
			}
			// Rounds to the given significant digits, then prints the nearest double. Whole
			// numbers therefore keep ".0", and small values may appear in exponent form.
			return Double.toString(new BigDecimal(x).round(new MathContext(stellen)).doubleValue());
		}
	}
