package bigInt;

import java.math.BigInteger;

	/**
	 * Hilfsmethoden fuer BigIntegers: Quadratzahltest und ganzzahlige Wurzel.
	 */
	public class BigIntTools {

		// true nur fuer eine Quadratzahl (0, 1, 4, 9, ...); negative Zahlen sind keine
		public static boolean istEvtlQuadratischBig(BigInteger zahl) {
			return zahl.signum() >= 0 && ganzzahligeWurzelBig(zahl).pow(2).equals(zahl);
		}

		// ganzzahliger Anteil der Wurzel
		public static BigInteger ganzzahligeWurzelBig(BigInteger zahl) {
			return zahl.sqrt();
		}
	}
