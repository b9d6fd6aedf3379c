package selraVan;

import komplexe.Zahlen.Komplex0;

// Ergebnis einer Nullstellen-Iteration für ein komplexes Polynom; gelesen wird nur die Nullstelle
public class CPolyCZeroRIter {

	private final Komplex0 zero;

	public CPolyCZeroRIter(Komplex0[] poly, Komplex0 zero, int iter) {
		this.zero = zero;
	}

	public Komplex0 getZero() {
		return zero;
	}

} // end class CPolyCZeroRIter
