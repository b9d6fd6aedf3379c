/*
 * Builds example matrices as tables of number strings, chosen by an index. Cases 0 to 12, 20, 21,
 * 23, 25, 26, 29 and 30 are fixed string literals. The other fixed cases are double arrays that
 * doubleZuString turns into strings. Cases 14 to 19 are generated for size n by the mat… builders.
 * matDekker and matPascal draw on binLong, which guards its products against long overflow, and
 * matDekker reduces by ggTLong.
 */
package braleFen;

import bigBruch.BigBruch;

public class BeispieleMatrizen
{
  /**
   * Looks up the example for nr; n is read only by cases 14 to 19, and the literal cases ignore
   * it, so any n works there. An nr not in 0 to 32 falls out of the switch to the null return.
   */
  public static String[][] holeDaten(int nr, int n)
  {
    switch(nr)
    {
      case 0: return new String[][] {
            { "1", "2" },
            { "3", "1" }
          };
      case 1: return new String[][] {
            { "3", "-1", "7" },
            { "-1", "4", "-6" }
          };

      case 2: return new String[][] {
            { "1", "1" },
            { "4", "3" },
            { "3", "4" }
          };

      case 3: return new String[][] {
            { "-1", "-1", "-8" },
            { "8", "22", "-6" },
            { "9", "22", "7" }
          };

      case 4: return new String[][] {
            { "1", "-2", "1", "-3" },
            { "2", "-1", "3", "0" },
            { "3", "0", "1", "-1" }
          };

      case 5: return new String[][] {
            { "3", "-2", "2", "10" },
            { "4", "2", "-3", "1" },
            { "2", "-3", "2", "7" }
          };

      case 6: return new String[][] {
            { "3", "-2" },
            { "4", "2" },
            { "-1", "5" },
            { "4", "1" }
          };
      case 7: return new String[][] {
            { "48", "60", "2220" },
            { "16", "21", "765" },
            { "29", "38", "1385" },
            { "23", "30", "1095" }
          };

      case 8: return new String[][] {
            { "11", "0", "23", "0" },
            { "0", "98", "181", "251" },
            { "482", "0", "6", "0" },
            { "3", "404", "0", "624" }
          };
      case 9: return new String[][] {
            { "6", "5", "3", "-10", "-10" },
            { "3", "7", "-3", "5", "14" },
            { "12", "4", "4", "4", "8" },
            { "0", "12", "0", "-8", "-8" }
          };
      case 10: return new String[][] {
            { "60", "2", "3", "4", "5", "80" },
            { "3", "45", "3", "4", "6", "-10" },
            { "3", "8", "5", "65", "4", "16" },
            { "2", "4", "49", "3", "-4", "69" },
            { "2", "4", "9", "3", "96", "0,5" }
          };
      case 11: return new String[][] {
            { "-4","4","-8","-24","-44","4","-56","-44","-24" },
            { "3","-3","6","18","30","-9","42","24","15" },
            { "2", "-2", "4", "10", "16", "-4", "20", "12", "8" },
            { "-2", "2", "-4", "-12", "-18", "10", "-28", "-10", "-8" },
            { "2", "-2", "4", "10", "18", "0", "20", "18", "10" }
          };
      case 12: return new String[][] {
            { "4", "-1", "0", "-1", "0", "0", "0", "0", "0", "20" },
            { "-1", "4", "-1", "0", "-1", "0", "0", "0", "0", "12" },
            { "0", "-1", "4", "-1", "0", "-1", "0", "0", "0", "37" },
            { "-1", "0", "0", "4", "-1", "0", "-1", "0", "0", "13" },
            { "0", "-1", "0", "-1", "4", "-1", "0", "-1", "0", "0" },
            { "0", "0", "-1", "0", "-1", "4", "0", "0", "-1", "23" },
            { "0", "0", "0", "-1", "0", "0", "4", "-1", "0", "21"},
            { "0", "0", "0", "0", "-1", "0", "-1", "4", "-1", "14" },
            { "0", "0", "0", "0", "0", "-1", "0", "-1", "4", "44" }
          };
      case 13:
      { // nach Rosser
        // Kept as doubles and converted below, so whole values such as 611.0 come out as "611".
        double[][] matRosser = {
          { 611.0, 196.0, -192.0, 407.0, -8.0, -52.0, -49.0, 29.0 },
          { 196.0, 899.0, 113.0, -192.0, -71.0, -43.0, -8.0, -44.0 },
          { -192.0, 113.0, 899.0, 196.0, 61.0, 49.0, 8.0, 52.0 },
          { 407.0, -192.0, 196.0, 611.0, 8.0, 44.0, 59.0, -23.0 },
          { -8.0, -71.0, 61.0, 8.0, 411.0, -599.0, 208.0, 208.0 },
          { -52.0, -43.0, 49.0, 44.0, -599.0, 411.0, 208.0, 208.0 },
          { -49.0, -8.0, 8.0, 59.0, 208.0, 208.0, 99.0, -911.0 },
          { 29.0, -44.0, 52.0, -23.0, 208.0, 208.0, -911.0, 99.0 }
        };  
        return doubleZuString(matRosser);
      }
      case 14: return matHilbert(n);
      // matZielke rejects an odd n with IllegalArgumentException before any array is built, so
      // case 15 needs an even n.
      case 15: return doubleZuString(matZielke(n));
      case 16: return matDekker(n);
      case 17: return matPascal(n);
      case 18: return matLehmer(n);
      case 19: return matVandermonde(n);
      case 20: return  new String[][] {
          { "64919121", "-159018721", "1" },
          { "41869520,5", "-102558961", "0" }
        };
 
      case 21: return new String[][] {
          { "1E-16", "1", "1" },
          { "1", "1", "2" }
        };
      case 22:
      {
        double[][] matFool = {
          { 0.0, 0.0, 0.0, 0.0, 1.0, 2.0 },
          { 0.0, 2.0, 3.0, 0.0, 5.0, 6.0 },
          { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 },
          { 0.0, 0.0, 1.0, 0.0, 3.0, 4.0 }
        };
        return doubleZuString(matFool);
      }
      case 23:
        return new String[][]
      {
          { "-5046135670319638", "-3871391041510136", "-5206336348183639", "-6745986988231149" },
          { "-640032173419322", "8694411469684959", "-564323984386760", "-2807912511823001" },
          { "-16935782447203334", "-18752427538303772", "-8188807358110413", "-14820968618548534" },
          { "-1069537498856711", "-14079150289610606", "7074216604373039", "7257960283978710" }
      };
      case 24:
      {
        double[][] matStoch = {{0.5, 0.2, 0.8}, {0.2, 0.5, 0.1}, {0.3, 0.3, 0.1}};
            return doubleZuString(matStoch);
      }
      case 25: return new String[][] {
          { "0", "1", "-1" },
          { "1", "0", "1" },
          { "1", "-1", "2" }
        };
      case 26: return new String[][] {
          { "-1", "-3", "4" },
          { "1", "0", "-1" },
          { "1", "-1", "2" }
        };
      case 27:
      {
        // Eigenwert 1 fuenffach
        double[][] matEigenwert_1_5_fach = {
          { 275.0, -451.0, 708.0, -1880.0, -287.0 },
          { 137.0, -218.0, 334.0, -924.0, -180.0 },
          { 0.0, -2.0, 6.0, -4.0, 11.0 },
          { 2.0, -6.0, 13.0, -19.0, 13.0 },
          { 29.0, -46.0, 70.0, -195.0, -39.0 }
        };
        return doubleZuString(matEigenwert_1_5_fach);
      }
      case 28:
      {
        // Eigenwert-Matrix, ganzzahlige Eigenwerte
        double[][] matEigenwertGanzz = {
            { -2.0, -2.0, -2.0, -8.0, 16.0 },
            { -3.0, 2.0, -1.0, -3.0, 8.0 },
            { -16.0, -10.0, -3.0, -32.0, 58.0 },
            { 1.0, 2.0, 0.0, 3.0, -2.0 },
            { -2.0, 0.0, -1.0, -4.0, 10.0 }
         };
        return doubleZuString(matEigenwertGanzz);
      }
      case 29: return new String[][] 
        {
          { "40000120", "0", "0", "0" },
          { "0", "80000000", "-120000", "40000000" },
          { "0", "-120000", "240", "-120000" },
          { "0", "40000000", "-120000", "80000000" }
        };

      case 30: return new String[][] 
        {
          { "1", "-1", "2", "0" },
          { "-1", "2", "-3", "1" },
          { "0", "1", "-1", "1" }
        };

      // Non-integral doubles keep their decimal form through doubleZuString, e.g. 0.59 becomes
      // "0.59".
      case 31: return doubleZuString(new double [][] {
        {0.3, 0.59, 0.11 }, {0.6, -0.28, -0.32 }, {0.21, -0.52, 0.31 }});
      case 32: return doubleZuString(new double [][] {
        {1.0, 0.95, 0.62 }, {1.0,  -0.28, -0.64 }, {1.0, -1.11, 1.73 }});
     }
    // Reached only when no case matched; callers must expect null for an unknown nr.
    return null;
  }

  /**
   * Takes the column count from row 0, so mat needs at least one row, and every row must have at
   * least that many entries. Longer rows are cut to that width.
   */
  static String[][] doubleZuString(double [][] mat)
  {
    int zeM = mat.length;
    int spM = mat[0].length;
    String[][] sMat = new String[zeM][spM];
    for(int ze = 0; ze < zeM; ze++)
      for(int sp = 0; sp < spM; sp++)
        sMat[ze][sp] = ohnePunktNull(Double.toString(mat[ze][sp]));
    return sMat;
  }

  /**
   * Strips a trailing ".0" so integral doubles read like the literal cases: "611.0" becomes "611"
   * and "-8.0" becomes "-8", while "0.5" is unchanged.
   */
  static String ohnePunktNull(String s)
  {
    if (s.endsWith(".0"))
      s = s.substring(0, s.length()-2);
    return s;
  }

  /**
   * Euclid's algorithm on the absolute values, so signs never matter. For example, (12, 18) steps
   * to (18, 12), then (12, 6), then (6, 0) and returns 6. ggTLong(0, 0) returns 0.
   */
  public static long ggTLong(long a, long b)
  {
    a = Math.abs(a);
    b = Math.abs(b);
    while (b > 0)
    {
      long tmp = a % b;
      a = b;
      b = tmp;
    }
    return a;
  }

  /**
   * Returns the binomial coefficient n over k, and 0 when k exceeds n. Using n-k in place of k
   * when k is more than half of n keeps the loop short. The running value starts at n-k+1. Step i
   * multiplies by n-k+i and then divides by i, and that division is exact because the value before
   * it is a product of i consecutive integers. For example, binLong(5, 2) starts at 4, and step 2
   * gives 4*5/2 = 10.
   */
  static long binLong(int n, int k)
  {
    final double LOG_MAXLONG = Math.log(Long.MAX_VALUE);
    if (n < k) return 0; 
    if (n < 2 * k) k = n - k;
    if (k == 0) return 1;
    if (k == 1) return n;
    long bin = n - (k - 1);
    // The log test is done on the product before it is divided by i, because that intermediate
    // value is the one that could overflow.
    for (int i = 2; i <= k; i++)
    { // Abbruch, wenn das naechste Produkt den Long-Bereich ueberschreiten wuerde
      // ln(Long.MAX_VALUE) ~= 43.67
      if (Math.log(bin) + Math.log(n - k + i) > LOG_MAXLONG)
        throw new ArithmeticException("Ergebnis zu groß für den Datentyp Long");
      bin = bin * (n - (k - i)) / i;
    }
    return bin;
  }

  /**
   * Entry (ze, sp) has the numerator n * binLong(n+ze-1, ze-1) * binLong(n-1, n-sp) and the
   * denominator ze+sp-1, both reduced by their ggT. For example, with n = 2, ze = 2 and sp = 1,
   * the numerator is 2*3*1 = 6 and the denominator is 2. The ggT is 2, so "3" is stored.
   */
  static String[][] matDekker(int n)
  {
    String[][] mat = new String[n][n];
    for(int ze = 1; ze <= n; ze++)
      for(int sp = 1; sp <= n; sp++)
      {
        // Row ze and column sp are 1-based, so ze+sp-1 is at least 1. The ggT therefore never
        // comes back as 0. A product beyond the long range throws ArithmeticException.
        long tmpLongZae = Math.multiplyExact(Math.multiplyExact(n, binLong(n + ze - 1, ze -1)), binLong(n-1, n - sp));
        long tmpLongNen = ze + sp - 1;
        long ggTLong = ggTLong(tmpLongZae, tmpLongNen);
        tmpLongZae /= ggTLong;
        tmpLongNen /= ggTLong;
        mat[ze-1][sp-1] = Long.toString(tmpLongZae);
      }
    return mat;
  }

  /**
   * Entry (ze, sp) is binLong(ze+sp-2, sp-1), so the first row and the first column are all "1".
   * With ze = 3 and sp = 2 the entry is binLong(3, 1) = 3. Large n can make binLong throw
   * ArithmeticException.
   */
  static String[][] matPascal(int n)
  {
    String[][] mat = new String[n][n];
    for(int ze = 1; ze <= n; ze++)
      for(int sp = 1; sp <= n; sp++)
        mat[ze-1][sp-1] = Long.toString(binLong(ze + sp - 2, sp - 1));
    return mat;
  }

  /**
   * Writes each entry as fraction text "1/k" with k = ze+sp-1, so entry (2,3) is "1/4". n must be
   * at least 1, because the corner is overwritten afterwards.
   */
  static String[][] matHilbert(int n)
  {
    String[][] mat = new String[n][n];
    for(int ze = 1; ze <= n; ze++)
      for(int sp = 1; sp <= n; sp++)
        mat[ze-1][sp-1] = "1/" + Integer.toString(ze + sp - 1);
    // The corner would otherwise read "1/1", so it is set to the plain integer.
    mat[0][0] = "1";
    return mat;
  }

  /**
   * Fills every entry off the diagonal with 9998. On the diagonal it puts 9997 at odd 1-based
   * positions and 9999 at even ones. With n = 2 this gives [[9997, 9998], [9998, 9999]].
   */
  static double[][] matZielke(int n)
  {
    if (n % 2 != 0) throw new IllegalArgumentException("n muss gerade sein bei der Zielke-Matrix");
    double[][] mat = new double[n][n];
    for(int ze = 1; ze <= n; ze++)
      for(int sp = 1; sp <= n; sp++)
      {
        if (ze == sp)
        {
          if  (ze % 2 == 0)
            mat[ze-1][sp-1] = 9999.0;
          else
            mat[ze-1][sp-1] = 9997.0;
        }
        else
          mat[ze-1][sp-1] = 9998.0;
      }
    return mat;
  }

  /**
   * Each entry is the smaller 1-based index over the larger one, so both (2,3) and (3,2) hold
   * "2/3", and the matrix is symmetric.
   */
  static String[][] matLehmer(int n)
  {
    String[][] mat = new String[n][n];
    for(int ze = 1; ze <= n; ze++)
      for(int sp = 1; sp <= n; sp++)
      {
        if  (sp == ze)
          mat[ze-1][sp-1] = "1";
        else if (sp > ze)
          mat[ze-1][sp-1] = Integer.toString(ze) + "/" + Integer.toString(sp);
        else
          mat[ze-1][sp-1] = Integer.toString(sp) + "/" + Integer.toString(ze);
      }
    mat[0][0] = "1";
    return mat;
  }

  /**
   * Row ze holds powers of the node x0 + dx*(ze-1), using exponent sp-1 in column sp. For example,
   * row 3 uses the node 1 + 2/10. Column 1 is always "1" and is skipped before any fraction
   * arithmetic.
   */
  static String[][] matVandermonde(int n)
  { // Stuetzstellen ab 1 im Abstand 1/10
    String[][] mat = new String[n][n];
    BigBruch x0Br = new BigBruch("1");
    BigBruch dxBr = new BigBruch(1, 10);
    BigBruch xiBr = x0Br.brKopie();
    for(int ze = 1; ze <= n; ze++)
    {
      for(int sp = 1; sp <= n; sp++)
      {
        if  (sp == 1) 
        {
          mat[ze-1][sp-1] = "1";
          continue;
        }
        xiBr = x0Br.brAdd(dxBr.brMul(new BigBruch(ze-1)));
        BigBruch xihochBr;
        // Exponent 1 needs only a copy of the node, so brHoch is called only for exponents 2 and
        // up.
        if (sp == 2)
          xihochBr = xiBr.brKopie();
        else
          xihochBr = xiBr.brHoch(sp - 1);
        mat[ze-1][sp-1] = xihochBr.brZuString();
      }
    }
    return mat;
  }
}
