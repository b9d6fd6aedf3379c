package selraVan;

import doubleIntTools.DoubleInt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolyParser  {

	public static double[] parseKoeffs(String s) {
		int i,koeff=0,vorzeichen,fehlerNr=0,expo=0,maxExpo=0;
		ArrayList<DoubleInt> koeffExpo = new ArrayList<DoubleInt>();
		char c;
		double koeffs[] = null;
		
		
		// Format des Strings s (1):   123*x^4+45*x^3+32*x^2+12*x+3         default = keine Fehler
		//                       (2):  +x^4+123*x^3+4*x^2+x-75 
		//                       (3):  +x^3+0*x^2+0*x-27
		// unzulässig:                   [x^2+4x-1] inkl. Parenthesen, ...
		// Fehlercodes: 1=Term erwartet
		//              2=Zahl erwartet
		//              3=<x> erwartet
		//              4=<^> erwartet
		//              5=Exponent erwartet
		//             99=Exponent ausserhalb des zulässigen Bereichs!
		

		// Hinzufügen von ";" am Ende von s

		s = s.replace(" ","").replace(',','.');
		// With the end mark, the character loops meet ';' instead of running past the end of s.
		s=s+";"; // Kennzeichen für Ende des Strings
		
		System.out.println("s = "+s);
		

		// Prepending "+" gives the first term a sign like every later term.
		if ((s.charAt(0)>='0'&&s.charAt(0)<='9')||s.charAt(0)=='.') {
			s="+"+s;
		} //   default = führendes Pluszeichen
		
		if ((s.charAt(0)=='x')) {
			s="+"+s;
		} //   default = führendes Pluszeichen
		
		while (fehlerNr==0&&!(s.charAt(0)==';')) {
			c=s.charAt(0);
			s=s.substring(1);
			
			if (!(c=='+')&&!(c=='-')&&!(c>='0'&&c<='9')&&!(c=='.')) {
				fehlerNr=1;  // Term erwartet >> Fehler 1
				throw new IllegalArgumentException(fehlerText(fehlerNr));
				
			} else {
				if (c=='-') {
					vorzeichen = -1;
				} else {
					vorzeichen = 1;
				} // end if
				if ((c=='+')||(c=='-')) {
					c=s.charAt(0);s=s.substring(1);
				} // end if
				
				if (c>='0'&&c<='9') {  // Koeffizient
					koeff=0;
					while (c>='0'&&c<='9') {
						// c-48 turns a digit character into its value ('0' is 48): "45" gives 4,
						// then 45. koeff is an int, so only integer coefficients are read, and
						// very long digit strings wrap around.
						koeff=10*koeff + c-48;
						c=s.charAt(0);s=s.substring(1);
					} // end while
					if (c=='*') {
						c=s.charAt(0);s=s.substring(1);
					} // end if
					koeff=vorzeichen*koeff;
				} else {              // Koeffizient vermutlich  = 1
					if (c=='x') {
						koeff=vorzeichen;
					} else {
						fehlerNr=3;   // <x> erwartet >> Fehler 3
						throw new IllegalArgumentException(fehlerText(fehlerNr));
					} // end if 'x'
				} // end if
				if (c=='+'||c=='-'||c==';'){ //es handelt sich evtl um einen Term ohne x
					expo=0;   //Exponent
				}else{
					if (c=='x') {
						c=s.charAt(0);s=s.substring(1);
						if (c=='+'||c=='-'||c==';'){ //es handelt sich evtl um einen Term mit x und Exponent1
							expo=1;   //
						}else{  // es folgt ein Exponent
							if (c=='^') {
								c=s.charAt(0);s=s.substring(1);
								if (c=='-') {
									vorzeichen = -1;
								} else {
									vorzeichen = 1;
								} // end if
								if ((c=='+')||(c=='-')) {
									c=s.charAt(0);s=s.substring(1);
								} // end if
								if (c>='0'&&c<='9') {  // Exponent
									expo=0;
									while (c>='0'&&c<='9') {
										expo=10*expo + c-48;
										c=s.charAt(0);s=s.substring(1);
									} // end while
									expo=vorzeichen*expo;
								} else {
									fehlerNr=5;  // Exponent erwartet >> Fehler 5
									throw new IllegalArgumentException(fehlerText(fehlerNr));
								}// end if
							}else {
								fehlerNr=4;      // <^> erwartet
								throw new IllegalArgumentException(fehlerText(fehlerNr));
							}
						} // end if
					}else {
						fehlerNr=3;  // <x> erwartet >> Fehler 3
						throw new IllegalArgumentException(fehlerText(fehlerNr));
					}
				} // end if
			} // end if
		 
			if (fehlerNr==0) {
				System.out.println(koeff+"*x^"+expo);
				koeffExpo.add(new DoubleInt(koeff,expo));
				maxExpo=Math.max(maxExpo,expo);
				// Puts back the lookahead character, either the next term's sign or the ';' end
				// mark, so the next pass starts on it.
				s=c+s;
			} // end if 

			// KoeffsArray erzeugen: die Terme stehen nach ihrem Exponenten, in beliebiger Reihenfolge
			koeffs=new double[1+maxExpo];
			
			
			for (i=0;i<koeffExpo.size();i++) {
			     koeffs[koeffExpo.get(i).getI()]=koeffExpo.get(i).getD();
			   } // end for
		} // end while

		return koeffs;
	} 



	public static String fehlerText(int fehlerNr) {
		String meldung="unbekannter Fehler!";
		switch (fehlerNr) {
			case 0 : meldung="alles ok"; break;
			case 1 : meldung="Term erwartet!"; break;
			case 2 : meldung="Zahl erwartet"; break;
			case 3 : meldung="<x> erwartet"; break;
			case 4 : meldung="<^> erwartet"; break;
			case 5 : meldung="Exponent erwartet"; break;
			case 6 : meldung="schließende Klammer fehlt"; break;
			case 7 : meldung="falsche Klammerstruktur"; break;
			case 8 : meldung="Funktionstyp wird nicht unterstützt"; break;
			case 99 : meldung="Exponent ausserhalb des zulässigen Bereichs!"; break;
		} // end switch
		return meldung;
	} // end fehlerText 

	
	public static ArrayList<String> getPatternsInString(String s, String p) {	
		ArrayList<String> matches = new ArrayList<String>(10);
		Pattern pat = Pattern.compile(p);
		Matcher m = pat.matcher(s);
		while(m.find())
			matches.add(m.group());		
		return matches;
	}
	
	public static ArrayList<String> getNumbersInString(String s) {
		// Optional sign, digits and an optional fraction, with no exponent notation. ".5" yields
		// only "5".
		String sPattern = "[+-]?\\d+(\\.\\d+)?";	
		return getPatternsInString(s, sPattern);
	}
	
	
	
	public static double[] bestimmeKoeffs(String s){
		
		s=s.replace(" ","").toLowerCase();
		
		/*
		 * stellt Regex um Polynome zu scannen auf
		 * 1. x als ersten Buchstaben wird als 1x dargestellt
		 * 2. +x und -x werden als +1x oder -1x dargestellt
		 * 3. alle x+ werden zu x^1+
		 * 4. alle x-  werden zu x^1- 
		 * 5. x am ende wird als x^1 dargestellt
		 * und in ein shiftbares  Polynom umgewandelt
		 */
		if(s.charAt(0)=='x'){
			s="1"+s;
		}
		
		if(s.indexOf("+x")>=0||s.indexOf("-x")>=0){
			s=s.replace("+x", "+1x");
			s=s.replace("-x", "-1x");
		}
			
		int pos=s.indexOf("x+");
		if(pos<0)pos=s.indexOf("x-");
		
		// Only the first "x+" or "x-" is rewritten. pos is at least 1 here, because a leading x
		// already got a "1".
		if(pos>0)s=s.substring(0, pos)+"x^1"+s.substring(pos+1, s.length());
		
		if(s.endsWith("x")){s=s+"^1";}
		
		// Replacing x with "E0x" gives every x-term the fixed number sequence coefficient, 0,
		// exponent. Example: "2x^2-3x+5" becomes "2E0x^2-3E0x^1+5", which scans as 2,0,2,-3,0,1,+5
		// and yields {5,-3,2}.
		if(s.indexOf("x")>=0)s=s.replace("x", "E0x");
		
		/**
		 * Scan String for Parts of Polynomial
		 */		
		System.out.println("s gescannt: "+ s);
		s=s.replace(",", ".");
		// scanne String s
		ArrayList<String> koeffExpo = PolyParser.getNumbersInString(s);
		for(String num : koeffExpo){
			System.out.println(num);
		}
		System.out.println();
		
		// ArrayList<String> koeffExpo enthält 3er Gruppen in der Reihenfolge <Koeffizient>, 0 (aus E0), <Potenz>
		// und das Absolutglied als einzelne Zahl, alle Terme in beliebiger Reihenfolge. Nur die erste Zahl
		// steht ohne Vorzeichen, eine "0" nach einer Zahl ist daher stets die Marke aus E0.
		int len = koeffExpo.size();											// holt Anzahl der Elemente in Array
		int polGrad=0;
		for(int i=1; i<len-1; i++){
			if(koeffExpo.get(i).equals("0"))polGrad=Math.max(polGrad,Integer.parseInt(koeffExpo.get(++i)));	// höchster Exponent
		}
		System.out.println("Grad = "+polGrad);									
		double koeffs[] = new double[1+polGrad];							// bildet Feld mit den Koeffizienten 
		System.out.println("koeffs-Init: "+Arrays.toString(koeffs));
		System.out.println("Anzahl Elemente ArrayList: len = "+len);
		for(int i=0; i<len; i++){
			if(i+1<len&&koeffExpo.get(i+1).equals("0")){
				System.out.println("i = "+i+":   "+ koeffExpo.get(i)+"   "+koeffExpo.get(i+1)+"   "+koeffExpo.get(i+2));
				koeffs[Integer.parseInt(koeffExpo.get(i+2))]=Double.parseDouble(koeffExpo.get(i));
				i+=2;
			}
			else koeffs[0]=Double.parseDouble(koeffExpo.get(i));	// einzelne Zahl: Absolutglied
		}	
		System.out.println("koeffs = "+Arrays.toString(koeffs));
		
		
		return koeffs; // Koeffizienten-Array des Polynoms
	}
	
} // end class
