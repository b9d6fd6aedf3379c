package selraVan;

import static formatiereDatenausgabe.DatenZuString.polKoeffZuString;

import bigBruch.BigBruch;

import java.util.Arrays;

import komplexe.Zahlen.Komplex0;

import zalnoNor.ZalnoNor;

// Beispiel: ein Polynom als Text einlesen, seine Nullstellen numerisch bestimmen und das
// Polynom mit Brüchen exakt nachrechnen.
// Start: mvn -q compile exec:java -Dexec.mainClass=selraVan.PolyBeispiel
public class PolyBeispiel {

	public static void main(String[] args) {
		String sPoly = "x^3-6*x^2+11*x-6";
		// poly[k] = Koeffizient von x^k
		double[] poly = PolyParser.parseKoeffs(sPoly);

		// reelle Nullstellen: Newton mit Deflation, Start bei 0
		double[] nullstNewton = PolyZeros.zeroNewtonReals(poly, 0.0);
		// komplexe Nullstellen: Eigenwerte der Begleitmatrix (normiert das Feld, daher Kopie)
		Komplex0[] nullstBgl = PolyZeros.zeroBegleitmatrix(poly.clone());

		// exakt: Koeffizienten als Brüche, Ableitung, Taylor-Form um x0 = 1
		BigBruch[] polyBr = ZalnoNor.doubleFeldZuBigBruch(poly);
		BigBruch[] polyFsBr = ZalnoNor.hornerPolyFStrichBig(polyBr);
		BigBruch x0Br = BigBruch.EINS;
		BigBruch[] taylorBr = ZalnoNor.hornerKomplettBig(polyBr.clone(), x0Br);

		System.out.println();
		System.out.println("========== Ergebnisse für " + sPoly + " ==========");
		System.out.println(polKoeffZuString("p(x)", poly, 0.0, 0, 16));
		System.out.println("Newton (reell):     " + Arrays.toString(nullstNewton));
		System.out.print("Begleitmatrix:      ");
		for (Komplex0 z : nullstBgl) System.out.print(z.komplexZuString(12) + "   ");
		System.out.println();
		System.out.println(ZalnoNor.polynomZuStringBigBruch("p(x)", polyBr, BigBruch.NULL));
		System.out.println(ZalnoNor.polynomZuStringBigBruch("p'(x)", polyFsBr, BigBruch.NULL));
		System.out.println(ZalnoNor.polynomZuStringBigBruch("p(x)", taylorBr, x0Br));
		// Die Newton-Werte, auf ganze Zahlen gerundet, exakt eingesetzt
		for (double x : nullstNewton) {
			BigBruch xBr = new BigBruch(Math.round(x));
			System.out.println("x = " + xBr + ":  p(x) = " + ZalnoNor.fPolynomBig(polyBr, xBr)
					+ ",  p'(x) = " + ZalnoNor.fPolynomBig(polyFsBr, xBr));
		} // end for
	} // end main

} // end class PolyBeispiel
