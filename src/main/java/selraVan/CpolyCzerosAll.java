package selraVan;

import komplexe.Zahlen.Komplex0;

// Ergebnis der Bestimmung aller Nullstellen eines komplexen Polynoms
public class CpolyCzerosAll {

	private final Komplex0[] zeros;

	public CpolyCzerosAll(Komplex0[] poly, Komplex0[] zeros) {
		this.zeros = zeros;
	}

	public Komplex0[] getZeros() {
		return zeros;
	}

} // end class CpolyCzerosAll
