package textFelderTools;

import javax.swing.JTextField;

/**
 * Text field for a natural number within [min, max], e.g. new MeinNatzahlTextFeld("3","2","100").
 * getValue checks the text only when it is read.
 */
public class MeinNatzahlTextFeld extends JTextField {

	private static final long serialVersionUID = 1L;
	private final int min;
	private final int max;

	public MeinNatzahlTextFeld(String wert, String min, String max) {
		super(wert);
		this.min = Integer.parseInt(min.trim());
		this.max = Integer.parseInt(max.trim());
	}

	// ganze Zahl aus [min, max], sonst IllegalArgumentException
	public int getValue() {
		String fehler = "n muss eine ganze Zahl von " + min + " bis " + max + " sein !";
		int n;
		try {
			n = Integer.parseInt(getText().trim());
		} catch (NumberFormatException nfe) {
			throw new IllegalArgumentException(fehler);
		}
		if (n < min || n > max) throw new IllegalArgumentException(fehler);
		return n;
	}
}
