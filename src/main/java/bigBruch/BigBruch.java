package bigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

	/**
	 * Exakter Bruch aus zwei BigIntegers. Jeder Bruch ist gekuerzt, das Vorzeichen steht im
	 * Zaehler, der Nenner ist positiv. Alle Operationen liefern neue Objekte.
	 */
	public final class BigBruch {

		public static final BigBruch NULL = new BigBruch(0);
		public static final BigBruch EINS = new BigBruch(1);
		public static final BigBruch ZWEI = new BigBruch(2);
		public static final BigBruch VIER = new BigBruch(4);

		// Genauigkeit fuer Double-Werte und genaeherte Wurzeln
		static final MathContext GENAUIGKEIT = new MathContext(40);

		private final BigInteger zaehler;
		private final BigInteger nenner;

		public BigBruch() {
			this(BigInteger.ZERO, BigInteger.ONE);
		}

		public BigBruch(long z) {
			this(BigInteger.valueOf(z), BigInteger.ONE);
		}

		public BigBruch(long z, long n) {
			this(BigInteger.valueOf(z), BigInteger.valueOf(n));
		}

		// nimmt die Dezimalzahl, die Double.toString zeigt: 0.1 wird 1/10
		public BigBruch(double d) {
			this(Double.toString(d));
		}

		// liest "3", "-1", "0,5", "1E-16", "36/25", "-7/3"; alles andere wirft NumberFormatException
		public BigBruch(String s) {
			this(zuBruch(s.trim().replace(',', '.')));
		}

		public BigBruch(BigInteger z, BigInteger n) {
			if (n.signum() == 0) {
				throw new NumberFormatException("Nenner darf nicht 0 sein !");
			}
			if (n.signum() < 0) {
				z = z.negate();
				n = n.negate();
			}
			BigInteger ggT = z.gcd(n);
			if (!ggT.equals(BigInteger.ONE)) {
				z = z.divide(ggT);
				n = n.divide(ggT);
			}
			zaehler = z;
			nenner = n;
		}

		private BigBruch(BigBruch br) {
			this(br.zaehler, br.nenner);
		}

		// "z/n" oder Dezimalzahl; jede Seite darf selbst eine Dezimalzahl sein
		private static BigBruch zuBruch(String s) {
			int pos = s.indexOf('/');
			if (pos >= 0) {
				return zuBruch(s.substring(0, pos)).brDiv(zuBruch(s.substring(pos + 1)));
			}
			BigDecimal dez = new BigDecimal(s);
			if (dez.scale() <= 0) {
				return new BigBruch(dez.toBigIntegerExact(), BigInteger.ONE);
			}
			return new BigBruch(dez.unscaledValue(), BigInteger.TEN.pow(dez.scale()));
		}

		// ================================================ Grundrechenarten
		public BigBruch brAdd(BigBruch b) {
			return new BigBruch(zaehler.multiply(b.nenner).add(b.zaehler.multiply(nenner)), nenner.multiply(b.nenner));
		}

		public BigBruch brSub(BigBruch b) {
			return brAdd(b.brNegiere());
		}

		public BigBruch brMul(BigBruch b) {
			return new BigBruch(zaehler.multiply(b.zaehler), nenner.multiply(b.nenner));
		}

		// Division durch 0 wirft NumberFormatException (Nenner 0)
		public BigBruch brDiv(BigBruch b) {
			return new BigBruch(zaehler.multiply(b.nenner), nenner.multiply(b.zaehler));
		}

		public BigBruch brBigIntMul(BigInteger b) {
			return new BigBruch(zaehler.multiply(b), nenner);
		}

		public BigBruch brBigIntDiv(BigInteger b) {
			return new BigBruch(zaehler, nenner.multiply(b));
		}

		public BigBruch brNegiere() {
			return new BigBruch(zaehler.negate(), nenner);
		}

		public BigBruch brAbs() {
			return new BigBruch(zaehler.abs(), nenner);
		}

		public BigBruch brHoch(int n) {
			return new BigBruch(zaehler.pow(n), nenner.pow(n));
		}

		public BigBruch brKopie() {
			return new BigBruch(this);
		}

		// Brueche sind stets gekuerzt
		public BigBruch brKuerze() {
			return brKopie();
		}

		// exakte Wurzel bei quadratischem Zaehler und Nenner, sonst ein naher Bruch
		public BigBruch brQuadratWurzel() {
			BigInteger wZ = zaehler.sqrt();
			BigInteger wN = nenner.sqrt();
			if (wZ.pow(2).equals(zaehler) && wN.pow(2).equals(nenner)) {
				return new BigBruch(wZ, wN);
			}
			return zuBruch(dezimal().sqrt(GENAUIGKEIT).toString());
		}

		// ================================================ Werte und Texte
		// ueber BigDecimal, damit auch riesige Zaehler und Nenner einen endlichen Wert geben
		public double brDoubleWert() {
			return dezimal().doubleValue();
		}

		private BigDecimal dezimal() {
			return new BigDecimal(zaehler).divide(new BigDecimal(nenner), GENAUIGKEIT);
		}

		public String brZuString() {
			if (istGanzzahl()) {
				return zaehler.toString();
			}
			return zaehler + "/" + nenner;
		}

		@Override
		public String toString() {
			return brZuString();
		}

		// Dezimaldarstellung mit der Anzahl Nachkommastellen, kaufmaennisch gerundet
		public String sBrBigDecWert(int nachkommastellen) {
			return new BigDecimal(zaehler).divide(new BigDecimal(nenner), nachkommastellen, RoundingMode.HALF_UP).toPlainString();
		}

		public BigInteger getZaehler() {
			return zaehler;
		}

		public BigInteger getNenner() {
			return nenner;
		}

		// ================================================ Tests
		public boolean istNull() {
			return zaehler.signum() == 0;
		}

		public boolean istPositiv() {
			return zaehler.signum() > 0;
		}

		public boolean istNegativ() {
			return zaehler.signum() < 0;
		}

		public boolean istGleich(BigBruch b) {
			return zaehler.equals(b.zaehler) && nenner.equals(b.nenner);
		}

		public boolean istGanzzahl() {
			return nenner.equals(BigInteger.ONE);
		}
	}
