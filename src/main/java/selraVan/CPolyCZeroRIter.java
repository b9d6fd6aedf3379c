package selraVan;

import komplexe.Zahlen.Komplex0;

// Ergebnis einer Nullstellen-Iteration für ein komplexes Polynom:
// Polynom, gefundene Nullstelle und Zahl der Iterationen
public class CPolyCZeroRIter {

	private final Komplex0[] poly;
	private final Komplex0 zero;
	private final int iter;

	public CPolyCZeroRIter(Komplex0[] poly, Komplex0 zero, int iter) {
		this.poly = poly;
		this.zero = zero;
		this.iter = iter;
	}

	public Komplex0 getZero() {
		return zero;
	}

} // end class CPolyCZeroRIter
