package braleFen;

import bigBruch.BigBruch;

import java.math.BigInteger;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;
import Jama.SingularValueDecomposition;

/**
 * Static matrix engine behind the buttons of BraleFenGUI. Matrices are BigBruch[][] with the rows
 * first and are never changed in place; every exact result is a new array. Only the eigenvalues,
 * the von Mises iteration, the spectral norm and the condition are computed in double.
 */
public class BraleFen {

	// Permutationsmatrix P des letzten refBigBruch-Aufrufs: L·R = P·A
	public static BigBruch[][] permutMatrix = null;
	// Text der Zeilentausche des letzten refBigBruch-Aufrufs, "" wenn keine
	public static String sZTausch = "";
	// Anzahl der Zeilentausche des letzten refBigBruch-Aufrufs (Vorzeichen der Determinante)
	private static int anzTausch = 0;

	// Einheitsmatrix n×n
	public static BigBruch[][] matBrE(int n) {
		BigBruch[][] e = nullMatrix(n, n);
		for (int i = 0; i < n; i++) {
			e[i][i] = BigBruch.EINS;
		}
		return e;
	}

	// Zufallsmatrix mit ganzen Zahlen aus [min, max]
	public static BigBruch[][] matBrZufall(int zeilen, int spalten, int min, int max) {
		BigBruch[][] m = new BigBruch[zeilen][spalten];
		for (int ze = 0; ze < zeilen; ze++) {
			for (int sp = 0; sp < spalten; sp++) {
				m[ze][sp] = new BigBruch(ThreadLocalRandom.current().nextLong(min, max + 1L));
			}
		}
		return m;
	}

	public static boolean istQuadratisch(BigBruch[][] a) {
		return a.length == a[0].length;
	}

	// gleiche Größe und alle Einträge gleich
	public static boolean istGleich(BigBruch[][] a, BigBruch[][] b) {
		if (a.length != b.length || a[0].length != b[0].length) return false;
		for (int ze = 0; ze < a.length; ze++) {
			for (int sp = 0; sp < a[0].length; sp++) {
				if (!a[ze][sp].istGleich(b[ze][sp])) return false;
			}
		}
		return true;
	}

	public static boolean ganzeZeileNull(BigBruch[][] m, int zeile) {
		for (BigBruch x : m[zeile]) {
			if (!x.istNull()) return false;
		}
		return true;
	}

	public static BigBruch[][] transponierteBigBruch(BigBruch[][] a) {
		BigBruch[][] t = new BigBruch[a[0].length][a.length];
		for (int ze = 0; ze < a.length; ze++) {
			for (int sp = 0; sp < a[0].length; sp++) {
				t[sp][ze] = a[ze][sp];
			}
		}
		return t;
	}

	// Produkt A·B; die Spaltenzahl von A muss die Zeilenzahl von B sein
	public static BigBruch[][] mal(BigBruch[][] a, BigBruch[][] b) {
		if (a[0].length != b.length) throw new IllegalArgumentException(
				"A" + "\u00b7" + "B nicht möglich: Spaltenzahl von A (" + a[0].length + ") \u2260 Zeilenzahl von B (" + b.length + ")");
		BigBruch[][] c = new BigBruch[a.length][b[0].length];
		for (int ze = 0; ze < a.length; ze++) {
			for (int sp = 0; sp < b[0].length; sp++) {
				BigBruch summe = BigBruch.NULL;
				for (int k = 0; k < b.length; k++) {
					if (!a[ze][k].istNull() && !b[k][sp].istNull()) summe = summe.brAdd(a[ze][k].brMul(b[k][sp]));
				}
				c[ze][sp] = summe;
			}
		}
		return c;
	}

	// Summe A+B gleich großer Matrizen
	public static BigBruch[][] plus(BigBruch[][] a, BigBruch[][] b) {
		if (a.length != b.length || a[0].length != b[0].length) throw new IllegalArgumentException(
				"A+B nicht möglich: A ist " + a.length + "x" + a[0].length + ", B ist " + b.length + "x" + b[0].length);
		BigBruch[][] c = new BigBruch[a.length][a[0].length];
		for (int ze = 0; ze < a.length; ze++) {
			for (int sp = 0; sp < a[0].length; sp++) {
				c[ze][sp] = a[ze][sp].brAdd(b[ze][sp]);
			}
		}
		return c;
	}

	// (A|B): B wird rechts an A angehängt
	public static BigBruch[][] erweitertMit(BigBruch[][] a, BigBruch[][] b) {
		if (a.length != b.length) throw new IllegalArgumentException(
				"(A|B) nicht möglich: Zeilenzahl von A (" + a.length + ") \u2260 Zeilenzahl von B (" + b.length + ")");
		int spA = a[0].length;
		BigBruch[][] c = new BigBruch[a.length][spA + b[0].length];
		for (int ze = 0; ze < a.length; ze++) {
			System.arraycopy(a[ze], 0, c[ze], 0, spA);
			System.arraycopy(b[ze], 0, c[ze], spA, b[0].length);
		}
		return c;
	}

	/**
	 * Gaussian elimination on a copy of A. pivot=true takes the entry of largest absolute value in
	 * the column, false the first non-zero one. lr=true keeps the multipliers below the diagonal, so
	 * the result packs L and R (see holeL, holeR); a column without pivot then still advances the
	 * row, so the pivots stay on the diagonal. rref=true normalises every pivot to 1 and clears the
	 * column above it as well (lr is ignored then). Sets sZTausch and permutMatrix, with
	 * L·R = P·A in lr mode.
	 */
	public static BigBruch[][] refBigBruch(BigBruch[][] a, boolean lr, boolean pivot, boolean rref) {
		int zeM = a.length;
		int spM = a[0].length;
		boolean packe = lr && !rref;
		BigBruch[][] m = new BigBruch[zeM][];
		for (int ze = 0; ze < zeM; ze++) {
			m[ze] = a[ze].clone();
		}
		int[] perm = new int[zeM];// perm[i] = ursprüngliche Zeile, die jetzt in Zeile i steht
		for (int i = 0; i < zeM; i++) perm[i] = i;
		StringBuilder sTausch = new StringBuilder();
		anzTausch = 0;
		int zeile = 0;
		for (int sp = 0; sp < spM && zeile < zeM; sp++) {
			// Pivotzeile suchen
			int p = -1;
			for (int ze = zeile; ze < zeM; ze++) {
				if (m[ze][sp].istNull()) continue;
				if (p < 0) {
					p = ze;
					if (!pivot) break;
				} else if (m[ze][sp].brAbs().brSub(m[p][sp].brAbs()).istPositiv()) {
					p = ze;
				}
			}
			if (p < 0) {
				// Spalte ohne Pivot: im LR-Modus rückt die Zeile trotzdem weiter
				if (packe) zeile++;
				continue;
			}
			if (p != zeile) {
				BigBruch[] tmp = m[p]; m[p] = m[zeile]; m[zeile] = tmp;
				int iTmp = perm[p]; perm[p] = perm[zeile]; perm[zeile] = iTmp;
				sTausch.append(anzTausch == 0 ? "Zeilentausch: " : ", ").append("Z" + (zeile + 1) + " <-> Z" + (p + 1));
				anzTausch++;
			}
			BigBruch piv = m[zeile][sp];
			if (rref) {
				for (int k = sp; k < spM; k++) if (!m[zeile][k].istNull()) m[zeile][k] = m[zeile][k].brDiv(piv);
				piv = BigBruch.EINS;
			}
			for (int ze = rref ? 0 : zeile + 1; ze < zeM; ze++) {
				if (ze == zeile || m[ze][sp].istNull()) continue;
				BigBruch faktor = m[ze][sp].brDiv(piv);
				for (int k = sp + 1; k < spM; k++) {
					if (!m[zeile][k].istNull()) m[ze][k] = m[ze][k].brSub(faktor.brMul(m[zeile][k]));
				}
				m[ze][sp] = packe ? faktor : BigBruch.NULL;
			}
			zeile++;
		}
		permutMatrix = nullMatrix(zeM, zeM);
		for (int i = 0; i < zeM; i++) permutMatrix[i][perm[i]] = BigBruch.EINS;
		// das Literal "", da die GUI mit != "" vergleicht
		sZTausch = anzTausch == 0 ? "" : sTausch.toString();
		return m;
	}

	// L aus der gepackten LR-Matrix: normierte untere Dreiecksmatrix
	public static BigBruch[][] holeL(BigBruch[][] lr) {
		BigBruch[][] l = matBrE(lr.length);
		for (int ze = 0; ze < lr.length; ze++) {
			for (int sp = 0; sp < ze && sp < lr[0].length; sp++) {
				l[ze][sp] = lr[ze][sp];
			}
		}
		return l;
	}

	// R aus der gepackten LR-Matrix: obere Dreiecksmatrix
	public static BigBruch[][] holeR(BigBruch[][] lr) {
		BigBruch[][] r = nullMatrix(lr.length, lr[0].length);
		for (int ze = 0; ze < lr.length; ze++) {
			for (int sp = ze; sp < lr[0].length; sp++) {
				r[ze][sp] = lr[ze][sp];
			}
		}
		return r;
	}

	public static BigBruch[][] rrefBigBruch(BigBruch[][] a) {
		return refBigBruch(a, false, false, true);
	}

	// Anzahl der Zeilen ungleich 0 in der Stufenform
	public static int rang(BigBruch[][] a) {
		BigBruch[][] ref = refBigBruch(a, false, false, false);
		int r = 0;
		while (r < ref.length && !ganzeZeileNull(ref, r)) r++;
		return r;
	}

	// Produkt der Diagonale der Stufenform, Vorzeichen aus der Zahl der Zeilentausche
	public static BigBruch detBigBruch(BigBruch[][] a) {
		BigBruch[][] ref = refBigBruch(a, false, false, false);
		BigBruch det = anzTausch % 2 == 0 ? BigBruch.EINS : BigBruch.EINS.brNegiere();
		for (int i = 0; i < ref.length; i++) {
			det = det.brMul(ref[i][i]);
		}
		return det;
	}

	// A^n durch fortgesetztes Quadrieren, A^0 = E
	public static BigBruch[][] hochBigBruch(BigBruch[][] a, int n) {
		BigBruch[][] erg = matBrE(a.length);
		BigBruch[][] basis = a;
		while (n > 0) {
			if ((n & 1) == 1) erg = mal(erg, basis);
			n >>= 1;
			if (n > 0) basis = mal(basis, basis);
		}
		return erg;
	}

	// Inverse über rref(A|E); singuläre Matrizen werfen NumberFormatException
	public static BigBruch[][] inverseBigBruch(BigBruch[][] a) {
		int n = a.length;
		BigBruch[][] r = rrefBigBruch(erweitertMit(a, matBrE(n)));
		// A ist genau dann regulär, wenn die letzte Zeile des linken Teils ein Pivot hat
		if (!r[n - 1][n - 1].istGleich(BigBruch.EINS))
			throw new NumberFormatException("Matrix ist singulär (det(A) = 0): keine Inverse vorhanden !");
		BigBruch[][] inv = new BigBruch[n][n];
		for (int ze = 0; ze < n; ze++) {
			System.arraycopy(r[ze], n, inv[ze], 0, n);
		}
		return inv;
	}

	/**
	 * Moore–Penrose inverse from the rank factorisation A = C·F: F holds the non-zero rows of
	 * rref(A), C the pivot columns of A, and A+ = Fᵀ·(F·Fᵀ)⁻¹·(Cᵀ·C)⁻¹·Cᵀ = Fᵀ·(Cᵀ·A·Fᵀ)⁻¹·Cᵀ. The
	 * zero m×n matrix gives the zero n×m matrix.
	 */
	public static BigBruch[][] pseudoInverseBigBruch(BigBruch[][] a) {
		int zeM = a.length;
		int spM = a[0].length;
		BigBruch[][] r = rrefBigBruch(a);
		int rg = 0;
		while (rg < zeM && !ganzeZeileNull(r, rg)) rg++;
		if (rg == 0) return nullMatrix(spM, zeM);
		BigBruch[][] f = new BigBruch[rg][];
		BigBruch[][] c = new BigBruch[zeM][rg];
		for (int k = 0; k < rg; k++) {
			f[k] = r[k];
			int sp = 0;
			while (r[k][sp].istNull()) sp++;// Pivotspalte der Zeile k
			for (int ze = 0; ze < zeM; ze++) c[ze][k] = a[ze][sp];
		}
		// voller Zeilenrang: A = E·A ist auch eine Rangzerlegung, mit ganzzahligem A rechnet sie schneller
		if (rg == zeM) {
			f = a;
			c = matBrE(zeM);
		}
		// (F·Fᵀ)⁻¹(Cᵀ·C)⁻¹ = (Cᵀ·C·F·Fᵀ)⁻¹ = (Cᵀ·A·Fᵀ)⁻¹: eine Inverse statt zwei, etwa halb so lange
		BigBruch[][] fT = transponierteBigBruch(f);
		BigBruch[][] cT = transponierteBigBruch(c);
		return mal(fT, mal(inverseBigBruch(mal(mal(cT, a), fT)), cT));
	}

	public static BigBruch[][] AmalATBigBruch(BigBruch[][] a) {
		return mal(a, transponierteBigBruch(a));
	}

	public static BigBruch[][] ATmalABigBruch(BigBruch[][] a) {
		return mal(transponierteBigBruch(a), a);
	}

	/**
	 * Coefficients of det(λE−A), index i for λ^i, by Faddeev–LeVerrier: M_k = A·M_(k-1) + c_(n-k+1)·E
	 * and c_(n-k) = −spur(A·M_k)/k, with M_0 = 0 and c_n = 1.
	 */
	public static BigBruch[] charakteristischesPolynom(BigBruch[][] a) {
		int n = a.length;
		BigBruch[] c = new BigBruch[n + 1];
		c[n] = BigBruch.EINS;
		BigBruch[][] am = nullMatrix(n, n);// A·M_(k-1), anfangs A·M_0 = 0
		for (int k = 1; k <= n; k++) {
			BigBruch[][] mk = am;
			for (int i = 0; i < n; i++) mk[i][i] = mk[i][i].brAdd(c[n - k + 1]);
			am = mal(a, mk);
			BigBruch spur = BigBruch.NULL;
			for (int i = 0; i < n; i++) spur = spur.brAdd(am[i][i]);
			c[n - k] = spur.brBigIntDiv(BigInteger.valueOf(k)).brNegiere();
		}
		return c;
	}

	// alle Eigenwerte numerisch (Jama): [0] Realteile, [1] Imaginärteile
	public static double[][] matEigenWerte(BigBruch[][] a) {
		EigenvalueDecomposition eig = new Matrix(zuDouble(a)).eig();
		return new double[][] { eig.getRealEigenvalues(), eig.getImagEigenvalues() };
	}

	/**
	 * Power iteration: the eigenvector of the eigenvalue of largest modulus, scaled so that its
	 * component of largest modulus is 1, followed by that eigenvalue in the last slot. Scaling by
	 * the signed component lets the iteration settle for a negative eigenvalue too. Without a
	 * single real dominant eigenvalue it stops after the maximum number of steps.
	 */
	public static double[] vonMisesEigenwertDouble(BigBruch[][] a) {
		double[][] m = zuDouble(a);
		int n = m.length;
		double[] x = new double[n];
		Random zufall = new Random(1);// fester Startvektor, der kaum senkrecht zu einem Eigenvektor steht
		for (int i = 0; i < n; i++) x[i] = 0.5 + zufall.nextDouble();
		double lambda = 0.0;
		for (int schritt = 0; schritt < 100000; schritt++) {
			double[] y = new double[n];
			int iMax = 0;
			for (int i = 0; i < n; i++) {
				for (int k = 0; k < n; k++) y[i] += m[i][k] * x[k];
				if (Math.abs(y[i]) > Math.abs(y[iMax])) iMax = i;
			}
			lambda = y[iMax];
			if (lambda == 0.0) break;// A·x = 0: Eigenwert 0
			double diff = 0.0;
			for (int i = 0; i < n; i++) {
				y[i] /= lambda;
				diff = Math.max(diff, Math.abs(y[i] - x[i]));
			}
			x = y;
			if (diff < 1e-14) break;
		}
		double[] erg = new double[n + 1];
		System.arraycopy(x, 0, erg, 0, n);
		erg[n] = lambda;
		return erg;
	}

	// Dezimalzahlen als nahe Brüche (Kettenbruch bis auf relativ 1e-9)
	public static BigBruch[] vektDeziZuVektBrApprox(double[] v) {
		BigBruch[] erg = new BigBruch[v.length];
		for (int i = 0; i < v.length; i++) {
			double x = Math.abs(v[i]);
			if (!(x < 9e18)) {// riesig, unendlich oder NaN: BigBruch(double) nimmt oder verwirft sie
				erg[i] = new BigBruch(v[i]);
				continue;
			}
			long h = 1, hAlt = 0, k = 0, kAlt = 1;// Näherungsbrüche h/k
			double rest = x;
			for (int schritt = 0; schritt < 40; schritt++) {
				double ganz = Math.floor(rest);
				if (ganz * k + kAlt > 1e12 || ganz * h + hAlt > 9e18) break;// Nenner zu groß, Zähler über long
				long an = (long) ganz;
				long hNeu = an * h + hAlt, kNeu = an * k + kAlt;
				hAlt = h; h = hNeu; kAlt = k; k = kNeu;
				if (Math.abs(x - (double) h / k) <= 1e-9 * Math.max(1.0, x) || rest == ganz) break;
				rest = 1.0 / (rest - ganz);
			}
			erg[i] = new BigBruch(v[i] < 0 ? -h : h, k);
		}
		return erg;
	}

	// gleiche Richtung mit ganzen, teilerfremden Einträgen
	public static BigBruch[] macheRichtungsvektorGanzzahlig(BigBruch[] v) {
		BigInteger kgV = BigInteger.ONE;
		for (BigBruch x : v) {
			BigInteger nen = x.getNenner();
			kgV = kgV.divide(kgV.gcd(nen)).multiply(nen);
		}
		BigInteger ggT = BigInteger.ZERO;
		for (BigBruch x : v) {
			ggT = ggT.gcd(x.brBigIntMul(kgV).getZaehler());
		}
		BigBruch[] erg = new BigBruch[v.length];
		for (int i = 0; i < v.length; i++) {
			erg[i] = ggT.signum() == 0 ? v[i] : v[i].brBigIntMul(kgV).brBigIntDiv(ggT);
		}
		return erg;
	}

	// V·diag(eigenW)·V⁻¹, die Spalten von V sind die Eigenvektoren
	public static BigBruch[][] ganzzahlEWEVMatrix(BigBruch[] eigenW, BigBruch[][] eigenV) {
		int n = eigenW.length;
		BigBruch[][] vd = new BigBruch[n][n];
		for (int ze = 0; ze < n; ze++) {
			for (int sp = 0; sp < n; sp++) {
				vd[ze][sp] = eigenV[ze][sp].brMul(eigenW[sp]);
			}
		}
		return mal(vd, inverseBigBruch(eigenV));
	}

	// größter Singulärwert
	public static double matSpektralnorm(BigBruch[][] a) {
		return singulaerwerte(a)[0];
	}

	// größter durch kleinsten Singulärwert, unendlich für singuläre Matrizen
	public static double matKondition(BigBruch[][] a) {
		double[] s = singulaerwerte(a);
		double sMin = s[s.length - 1];
		return sMin == 0.0 ? Double.POSITIVE_INFINITY : s[0] / sMin;
	}

	/**
	 * Title line, then one line per row with every column right-aligned to its widest entry (for
	 * a monospaced font). bruch=false writes decimals with 10 places.
	 */
	public static String matrixZuStringBr(String titel, BigBruch[][] m, boolean bruch) {
		String[][] s = new String[m.length][m[0].length];
		int[] breite = new int[m[0].length];
		for (int ze = 0; ze < m.length; ze++) {
			for (int sp = 0; sp < m[0].length; sp++) {
				s[ze][sp] = bruch ? m[ze][sp].brZuString() : m[ze][sp].sBrBigDecWert(10);
				breite[sp] = Math.max(breite[sp], s[ze][sp].length());
			}
		}
		StringBuilder sb = new StringBuilder(titel).append('\n');
		for (int ze = 0; ze < m.length; ze++) {
			for (int sp = 0; sp < m[0].length; sp++) {
				sb.append(sp == 0 ? "" : "  ").append(" ".repeat(breite[sp] - s[ze][sp].length())).append(s[ze][sp]);
			}
			sb.append('\n');
		}
		return sb.toString();
	}

	// Hilfsmethoden

	private static BigBruch[][] nullMatrix(int zeilen, int spalten) {
		BigBruch[][] m = new BigBruch[zeilen][spalten];
		for (BigBruch[] zeile : m) java.util.Arrays.fill(zeile, BigBruch.NULL);
		return m;
	}

	private static double[][] zuDouble(BigBruch[][] a) {
		double[][] d = new double[a.length][a[0].length];
		for (int ze = 0; ze < a.length; ze++) {
			for (int sp = 0; sp < a[0].length; sp++) {
				d[ze][sp] = a[ze][sp].brDoubleWert();
			}
		}
		return d;
	}

	// Singulärwerte absteigend; Jama verlangt Zeilen >= Spalten, sonst wird transponiert
	private static double[] singulaerwerte(BigBruch[][] a) {
		Matrix m = new Matrix(zuDouble(a));
		if (m.getRowDimension() < m.getColumnDimension()) m = m.transpose();
		return new SingularValueDecomposition(m).getSingularValues();
	}
}
