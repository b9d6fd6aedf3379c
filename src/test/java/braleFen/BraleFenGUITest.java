/*
 * Drives the matrix calculator's window as a user would: it starts the window through main and
 * finds the frame, then each test writes string matrices into tables A and B on the event thread.
 * It clicks buttons that it finds by their icon file names, and it reads table C, the result
 * labels and the texts of any option-pane dialogs. Every test shares the one static window, so
 * @BeforeEach resets fraction display, pivoting, the decimal index and n, and each test writes the
 * inputs it needs. Actions run through tue, whose polling loop closes every dialog so that a modal
 * message cannot stall the run.
 */
package braleFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import bigBruch.BigBruch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Die Funktionen des Matrizenrechners, so wie ein Benutzer sie ausloest: Start ueber main, Eingaben in
// die Tabellen, Knoepfe druecken, Tabelle C, Beschriftungen und Meldungen lesen (braucht ein Display,
// z.B. xvfb-run).
class BraleFenGUITest {

	/**
	 * Set once in starte and used by every test, so state left in the window carries over between
	 * tests.
	 */
	static BraleFenGUI gui;
	/**
	 * Tables A and B as read right after start, before any test writes to them.
	 */
	static String[][] startA, startB;

	@BeforeAll
	static void starte() throws Exception {
		BraleFenGUI.main(new String[0]);
		// Polls up to 400 times at 50 ms, about 20 seconds, and stops as soon as a showing
		// BraleFenGUI frame appears.
		for (int i = 0; i < 400 && gui == null; i++) {
			Thread.sleep(50);
			for (Frame f : Frame.getFrames()) {
				if (f instanceof BraleFenGUI && f.isShowing()) gui = (BraleFenGUI) f;
			}
		}
		assertTrue(gui != null, "Fenster nicht geoeffnet");
		startA = tabelle(gui.tablePunkteA);
		startB = tabelle(gui.tablePunkteB);
	}

	@BeforeEach
	void bruchDarstellung() throws Exception {
		// The text field tfnHoch holds the n that example matrices and the power button use; 3
		// here matches the holeDaten(..., 3) calls and the cube in potenz.
		aufEdt(() -> {
			gui.chkBoxBruchDarstellung.setSelected(true);
			gui.chkBoxPivotierung.setSelected(false);
			gui.cmbBoxDezimalen.setSelectedIndex(10);
			gui.tfnHoch.setText("3");
			return null;
		});
	}

	// ================================================ Hilfen
	static <T> T aufEdt(Callable<T> c) throws Exception {
		// invokeAndWait blocks until c has run on the event thread; a checked exception is wrapped
		// so that invokeAndWait rethrows it to the test as InvocationTargetException.
		AtomicReference<T> erg = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				erg.set(c.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return erg.get();
	}

	// fuehrt die Aktion auf dem Event-Thread aus, schliesst jede Meldung und gibt ihre Texte zurueck;
	// Eingabedialoge bekommen die Antwort
	static List<String> tue(Runnable aktion, String antwort) throws Exception {
		AtomicBoolean fertig = new AtomicBoolean();
		List<String> meldungen = new ArrayList<>();
		// invokeLater keeps the test thread free; a modal dialog opened by the action runs its own
		// event loop, so the aufEdt calls below still run while the action waits.
		SwingUtilities.invokeLater(() -> {
			try {
				aktion.run();
			} finally {
				// The finally block marks the action as finished even if it throws, so the loop
				// can end.
				fertig.set(true);
			}
		});
		// Up to 3000 rounds of 20 ms, about a minute, before the test fails.
		for (int i = 0; i < 3000; i++) {
			Thread.sleep(20);
			boolean offen = aufEdt(() -> {
				boolean gefunden = false;
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane op = finde(w, JOptionPane.class, null);
						meldungen.add(String.valueOf(op.getMessage()));
						// showInputDialog returns the pane's input value after the dialog closes,
						// so setting it before dispose passes the answer to the waiting action.
						if (op.getWantsInput()) op.setInputValue(antwort);
						w.dispose();
						gefunden = true;
					}
				}
				return gefunden;
			});
			// Returns only after the action has finished and a whole round found no open dialog,
			// so a dialog the action opens late is still closed and recorded.
			if (fertig.get() && !offen) return meldungen;
		}
		fail("Aktion endet nicht");
		return meldungen;
	}

	static List<String> klicke(String icon) throws Exception {
		return klicke(icon, null);
	}

	static List<String> klicke(String icon, String antwort) throws Exception {
		JButton knopf = aufEdt(() -> finde(gui.getContentPane(), JButton.class, icon));
		// doClick(0) presses the button without the pressed-look delay, and it runs through tue so
		// that the button's messages are collected.
		return tue(() -> knopf.doClick(0), antwort);
	}

	// sucht die erste Komponente der Klasse; bei Knoepfen die mit dem Icon /icons/<icon>
	static <T extends Component> T finde(Container c, Class<T> klasse, String icon) {
		for (Component k : c.getComponents()) {
			// A non-null icon casts to JButton, so it is only meaningful with klasse JButton; an
			// ImageIcon made from a URL has that URL as its description, where spaces show as %20.
			if (klasse.isInstance(k) && (icon == null || ((JButton) k).getIcon() instanceof ImageIcon
					&& ((ImageIcon) ((JButton) k).getIcon()).getDescription().replace("%20", " ").endsWith("/icons/" + icon))) {
				return klasse.cast(k);
			}
			// Depth-first, so a match inside an earlier child wins over later siblings.
			if (k instanceof Container) {
				T t = finde((Container) k, klasse, icon);
				if (t != null) return t;
			}
		}
		return null;
	}

	static void setzeA(String[][] a) throws Exception {
		aufEdt(() -> {
			gui.schreibeStringDatenInTabelleA(a);
			return null;
		});
	}

	static void setzeB(String[][] b) throws Exception {
		aufEdt(() -> {
			gui.schreibeStringDatenInTabelleB(b);
			return null;
		});
	}

	static String[][] tabelle(JTable t) throws Exception {
		return aufEdt(() -> gui.liesTabelleAlsString(t));
	}

	static String[][] tabC() throws Exception {
		return tabelle(gui.tablePunkteC);
	}

	static String text(String label) throws Exception {
		// Any key other than rang and det reads the trace label; several tests read other results,
		// such as norms, from the det label.
		return aufEdt(() -> "rang".equals(label) ? gui.lblrangA.getText() : "det".equals(label) ? gui.lbldetA.getText() : gui.lblspurA.getText());
	}

	static double zahlNachGleich(String s) {
		// Takes the number after the last '=', e.g. " det(A) = -19" gives -19.0.
		return Double.parseDouble(s.substring(s.lastIndexOf('=') + 1).trim());
	}

	/**
	 * Splits each row at single spaces, e.g. m("1 2", "3 4") gives {{"1","2"},{"3","4"}}.
	 */
	static String[][] m(String... zeilen) {
		String[][] mat = new String[zeilen.length][];
		for (int i = 0; i < zeilen.length; i++) mat[i] = zeilen[i].split(" ");
		return mat;
	}

	static void gleich(String[][] erwartet, String[][] ist) {
		// Comparing deepToString forms makes a failure show both matrices in full.
		assertEquals(java.util.Arrays.deepToString(erwartet), java.util.Arrays.deepToString(ist));
	}

	// ================================================ Start, Tabellen, Beispiele
	@Test
	void startMitBeispielen() throws Exception {
		gleich(BeispieleMatrizen.holeDaten(6, 3), startA);
		gleich(BeispieleMatrizen.holeDaten(3, 3), startB);
	}

	@Test
	void zeilenUndSpaltenBoxen() throws Exception {
		setzeA(m("1 2", "3 4"));
		aufEdt(() -> {
			// As the assertions show, index k selects k + 1 rows or columns; A grows to 3×3, keeps
			// its entries and fills new cells with a blank.
			gui.comboBoxZeilenzahlA.setSelectedIndex(2);
			gui.comboBoxSpaltenzahlA.setSelectedIndex(2);
			gui.comboBoxZeilenzahlB.setSelectedIndex(0);
			gui.comboBoxSpaltenzahlB.setSelectedIndex(3);
			return null;
		});
		gleich(new String[][] {{"1", "2", " "}, {"3", "4", " "}, {" ", " ", " "}}, tabelle(gui.tablePunkteA));
		assertEquals(1, tabelle(gui.tablePunkteB).length);
		assertEquals(4, tabelle(gui.tablePunkteB)[0].length);
	}

	@Test
	void elementeNullEinsEinheitZufall() throws Exception {
		setzeA(m("5 6", "7 8"));
		klicke("0 24x24.png");
		gleich(m("0 0", "0 0"), tabelle(gui.tablePunkteA));
		klicke("1 24x24.png");
		gleich(m("1 1", "1 1"), tabelle(gui.tablePunkteA));
		klicke("E 24x24.png");
		gleich(m("1 0", "0 1"), tabelle(gui.tablePunkteA));
		setzeA(m("1 2 3", "4 5 6"));
		// The identity button rejects a non-square A with this single message.
		assertEquals("[Matrix muss quadratisch sein !]", klicke("E 24x24.png").toString());
		klicke("ZufMat 24x24.png");
		for (String[] zeile : tabelle(gui.tablePunkteA)) {
			assertEquals(3, zeile.length);
			// Random entries keep A's three columns and stay within -100 to 100.
			for (String s : zeile) assertTrue(Math.abs(Integer.parseInt(s)) <= 100);
		}
	}

	@Test
	void alleBeispiele() throws Exception {
		aufEdt(() -> {
			gui.tfnHoch.setText("4");
			return null;
		});
		for (int i = 0; i < gui.beispieleFeld.length; i++) {
			int nr = i;
			// Selecting an example must open no dialog, and A must then equal that example built
			// with n = 4; the example name serves as the failure message.
			assertEquals("[]", tue(() -> gui.comboBoxBeispiele.setSelectedIndex(nr), null).toString(), gui.beispieleFeld[i]);
			gleich(BeispieleMatrizen.holeDaten(i, 4), tabelle(gui.tablePunkteA));
		}
		// Zielke mit ungeradem n: Meldung statt Matrix
		aufEdt(() -> {
			// With an odd n of 3, example 15 is rejected with a message instead of being written
			// to A.
			gui.tfnHoch.setText("3");
			gui.comboBoxBeispiele.setSelectedIndex(0);
			return null;
		});
		assertEquals("[n muss gerade sein bei der Zielke-Matrix]", tue(() -> gui.comboBoxBeispiele.setSelectedIndex(15), null).toString());
		// Dekker mit n = 23: Eintraege jenseits von long, Meldung statt falscher Zahlen
		aufEdt(() -> {
			// With n = 23 example 16 must report long overflow.
			gui.tfnHoch.setText("23");
			return null;
		});
		assertEquals("[long overflow]", tue(() -> gui.comboBoxBeispiele.setSelectedIndex(16), null).toString());
	}

	// ================================================ Operationen auf A
	@Test
	void rrefUndRang() throws Exception {
		setzeA(BeispieleMatrizen.holeDaten(5, 3));
		klicke("rref 24x24.png");
		gleich(m("1 0 0 2", "0 1 0 1", "0 0 1 3"), tabC());
		klicke("rang 24x24.png");
		assertEquals(" rang(A) = 3", text("rang"));
	}

	@Test
	void refMitUndOhnePivot() throws Exception {
		setzeA(m("1 2", "3 4"));
		klicke("ref 24x24.png");
		// Without pivoting the first row stays on top: (3 4) - 3·(1 2) = (0 -2).
		gleich(m("1 2", "0 -2"), tabC());
		aufEdt(() -> {
			gui.chkBoxPivotierung.setSelected(true);
			return null;
		});
		klicke("ref 24x24.png");
		// With pivoting the row with the larger first entry, 3, leads: (1 2) - 1/3·(3 4) = (0
		// 2/3).
		gleich(m("3 4", "0 2/3"), tabC());
	}

	@Test
	void lrZerlegungMitP() throws Exception {
		setzeA(m("0 1", "1 1"));
		// A has a 0 in its first pivot place, so a row exchange is needed and the permutation
		// matrix comes as a separate dialog before the L and R dialog.
		List<String> meldungen = klicke("LR 24x24.png");
		gleich(m("1 1", "0 1"), tabC());
		assertEquals(2, meldungen.size());
		assertTrue(meldungen.get(0).contains("Permutationsmatrix P:"), meldungen.get(0));
		String lr = meldungen.get(1);
		assertTrue(lr.contains("L-Matrix:") && lr.contains("R-Matrix:") && lr.contains("Matrix L\u00b7R:"), lr);
		// L·R = P·A = (1 1 | 0 1)
		assertTrue(lr.substring(lr.indexOf("Matrix L\u00b7R:")).replaceAll("\\s+", " ").contains("1 1 0 1"), lr);
		setzeA(m("2 1", "4 3"));
		assertEquals(1, klicke("LR 24x24.png").size());
		// No exchange is needed here; C reads (2 1 | 2 1), consistent with L's factor 2 written
		// below the diagonal of R = (2 1 | 0 1).
		gleich(m("2 1", "2 1"), tabC());
	}

	@Test
	void determinante() throws Exception {
		setzeA(m("3 -2 2", "4 2 -3", "2 -3 2"));
		klicke("det 24x24.png");
		// 3·(4 - 9) + 2·(8 + 6) + 2·(-12 - 4) = -15 + 28 - 32 = -19.
		assertEquals(" det(A) = -19", text("det"));
		setzeA(BeispieleMatrizen.holeDaten(3, 3));
		klicke("det 24x24.png");
		assertEquals(" det(A) = 0", text("det"));
		setzeA(m("1 2 3"));
		assertEquals("[Matrix muss quadratisch sein !]", klicke("det 24x24.png").toString());
	}

	@Test
	void potenz() throws Exception {
		setzeA(m("1 1", "0 1"));
		klicke("Ahochn 24x24.png");
		// n is 3 from bruchDarstellung, and (1 1 | 0 1)^3 = (1 3 | 0 1).
		gleich(m("1 3", "0 1"), tabC());
		aufEdt(() -> {
			gui.tfnHoch.setText("1");
			return null;
		});
		List<String> meldung = klicke("Ahochn 24x24.png");
		assertEquals(1, meldung.size());
		// An exponent of 1 is rejected with one message that names the bounds 2 and 100.
		assertTrue(meldung.get(0).contains("2") && meldung.get(0).contains("100"), meldung.get(0));
	}

	@Test
	void inverse() throws Exception {
		setzeA(m("2 1", "5 3"));
		klicke("AInverse 24x24.png");
		// det = 6 - 5 = 1, so the inverse equals the adjugate (3 -1 | -5 2).
		gleich(m("3 -1", "-5 2"), tabC());
		setzeA(m("1 2", "2 4"));
		// The second row is twice the first, so A is singular and one non-empty message is
		// expected.
		List<String> meldung = klicke("AInverse 24x24.png");
		assertEquals(1, meldung.size());
		assertTrue(!meldung.get(0).isBlank(), "Meldung ohne Text");
	}

	@Test
	void pseudoInverse() throws Exception {
		String[][] a = BeispieleMatrizen.holeDaten(30, 3);
		setzeA(a);
		klicke("A+ 24x24.png");
		BigBruch[][] aBr = bruch(a), plus = bruch(tabC());
		assertEquals(4, plus.length);
		// Checks A·A⁺·A = A exactly in fractions; A⁺ has as many rows as A has columns, here 4.
		assertTrue(BraleFen.istGleich(aBr, BraleFen.mal(BraleFen.mal(aBr, plus), aBr)));
	}

	static BigBruch[][] bruch(String[][] s) {
		BigBruch[][] br = new BigBruch[s.length][s[0].length];
		for (int i = 0; i < s.length; i++)
			for (int j = 0; j < s[0].length; j++) br[i][j] = new BigBruch(s[i][j]);
		return br;
	}

	@Test
	void amalATundATmalA() throws Exception {
		setzeA(m("1 2 3"));
		klicke("AmalAhochT 26x24.png");
		// For the row (1 2 3), A·Aᵀ = 1 + 4 + 9 = 14, a 1×1 matrix; Aᵀ·A is the 3×3 matrix of all
		// pairwise products.
		gleich(m("14"), tabC());
		klicke("AhochTmalA 24x24.png");
		gleich(m("1 2 3", "2 4 6", "3 6 9"), tabC());
	}

	// ================================================ Eigenwerte
	@Test
	void eigenwerteGeschlosseneForm() throws Exception {
		setzeA(m("2 1", "1 2"));
		klicke("Eigenwerte 24x24.png");
		String[][] c = tabC();
		// (x - 2)^2 - 1 = x^2 - 4x + 3 with roots 1 and 3; row 0 of C holds the polynomial and
		// each later row one eigenvalue, all in column 1.
		assertEquals("P(x) = x^2-4x+3", c[0][1]);
		assertEquals("[1.0, 3.0]", sortiert(c[1][1], c[2][1]));
		// Beispiel EWkonjkompl: ein konjugiert komplexes Paar
		setzeA(BeispieleMatrizen.holeDaten(26, 3));
		klicke("Eigenwerte 24x24.png");
		c = tabC();
		String[] ew = {c[1][1], c[2][1], c[3][1]};
		// The strings are sorted as text, so the expected order is lexicographic, not by value.
		java.util.Arrays.sort(ew);
		assertEquals("[-1.0 + 1.0 i, -1.0 - 1.0 i, 3.0]", java.util.Arrays.toString(ew));
		// 4x4: diag(1,2,3,4) mit Nebendiagonale 0
		setzeA(m("4 0 0 0", "0 3 0 0", "0 0 2 0", "0 0 0 1"));
		klicke("Eigenwerte 24x24.png");
		c = tabC();
		assertEquals("[1.0, 2.0, 3.0, 4.0]", sortiert(c[1][1], c[2][1], c[3][1], c[4][1]));
		// 1x1: lineare Gleichung
		setzeA(m("5"));
		klicke("Eigenwerte 24x24.png");
		c = tabC();
		assertEquals("P(x) = x^1-5", c[0][1]);
		assertEquals("5.0", c[1][1]);
	}

	static String sortiert(String... werte) {
		double[] d = new double[werte.length];
		// Rounding to 9 decimals removes rounding noise, so a near-integer root prints as e.g.
		// 3.0.
		for (int i = 0; i < d.length; i++) d[i] = Math.rint(Double.parseDouble(werte[i]) * 1e9) / 1e9;
		java.util.Arrays.sort(d);
		return java.util.Arrays.toString(d);
	}

	@Test
	void eigenwerteNumerischAb5() throws Exception {
		setzeA(BeispieleMatrizen.holeDaten(28, 3));
		klicke("Eigenwerte 24x24.png");
		String[][] c = tabC();
		assertEquals(6, c.length);
		assertTrue(c[0][1].startsWith("P(x) = x^5"), c[0][1]);
		double spur = -2 + 2 - 3 + 3 + 10, summe = 0;
		// The first token of each entry is the real part, and the real parts of all eigenvalues
		// must add up to the trace, 10.
		for (int i = 1; i <= 5; i++) summe += Double.parseDouble(c[i][1].split(" ")[0]);
		assertEquals(spur, summe, 1e-9);
	}

	@Test
	void vonMises() throws Exception {
		setzeA(m("2 0", "0 5"));
		klicke("EigenwerteMises 24x24.png");
		gleich(m("0", "1"), tabC());
		// For diag(2, 5) the vector in C is (0, 1), and the det and trace labels are expected to
		// show 5 and 2.
		assertEquals(5.0, zahlNachGleich(text("det")), 1e-9);
		assertEquals(2.0, zahlNachGleich(text("spur")), 1e-9);
	}

	@Test
	void ganzzahligeEigenwertMatrix() throws Exception {
		setzeA(m("1 1 1", "2 0 1"));
		// The input dialog is answered with "j", and it is the only dialog; C then holds the upper
		// triangular (1 1 | 0 2), whose eigenvalues are 1 and 2.
		assertEquals(1, klicke("ganzzEigW.png", "j").size());
		gleich(m("1 1", "0 2"), tabC());
	}

	@Test
	void spektralnormUndKondition() throws Exception {
		setzeA(m("3 0", "0 4"));
		klicke("A2 24x24.png");
		// The spectral norm of diag(3, 4) is 4 and the condition number is 4/3; both are shown in
		// the det label.
		assertEquals(4.0, zahlNachGleich(text("det")), 1e-12);
		klicke("K2 24x24.png");
		assertEquals(4.0 / 3, zahlNachGleich(text("det")), 1e-12);
	}

	// ================================================ A und B
	@Test
	void erweitertMitE() throws Exception {
		setzeA(m("1 2", "3 4"));
		klicke("AerweitertMitE 24x24.png");
		// The 2×2 identity is appended on the right, and the result is written back to A, not to
		// C.
		gleich(m("1 2 1 0", "3 4 0 1"), tabelle(gui.tablePunkteA));
	}

	@Test
	void produkteUndSumme() throws Exception {
		setzeA(m("1 2", "3 4"));
		setzeB(m("0 1", "1 0"));
		klicke("AmalB 24x24.png");
		// (0 1 | 1 0) swaps columns when it multiplies from the right and rows when it multiplies
		// from the left.
		gleich(m("2 1", "4 3"), tabC());
		klicke("BmalA 24x24.png");
		gleich(m("3 4", "1 2"), tabC());
		klicke("AplusB 24x24.png");
		gleich(m("1 3", "4 4"), tabC());
		setzeB(m("1 2 3"));
		// Once B is 1×3, B·A fails the size check, and A + B gives one message.
		assertEquals("[SpaltenzahlB \u2260 ZeilenzahlA]", klicke("BmalA 24x24.png").toString());
		assertEquals(1, klicke("AplusB 24x24.png").size());
	}

	@Test
	void gleichungssystemAX() throws Exception {
		setzeA(m("1 2", "3 1"));
		setzeB(m("5", "5"));
		klicke("AmalXgleichB 24x24.png");
		// x + 2y = 5 and 3x + y = 5 give x = 1, y = 2.
		gleich(m("1", "2"), tabC());
		setzeA(m("1 2", "2 4"));
		setzeB(m("3", "6"));
		assertEquals("[A\u00b7X = B hat unendlich viele Lösungen]", klicke("AmalXgleichB 24x24.png").toString());
		setzeB(m("3", "7"));
		assertEquals("[A\u00b7X = B hat keine Lösung]", klicke("AmalXgleichB 24x24.png").toString());
		// Rang 1: die widerspruechliche Zeile steht ueber der Nullzeile
		setzeA(m("1 2 3", "2 4 6", "3 6 9"));
		setzeB(m("1", "3", "3"));
		assertEquals("[A\u00b7X = B hat keine Lösung]", klicke("AmalXgleichB 24x24.png").toString());
		setzeA(m("1 1", "4 3", "3 4"));
		setzeB(m("3", "10", "11"));
		// The overdetermined 3×2 system is consistent: x = 1, y = 2 gives 3, 10 and 11; the right
		// side (1 0 0) is not, and it gets a differently worded message.
		klicke("AmalXgleichB 24x24.png");
		gleich(m("1", "2"), tabC());
		setzeB(m("1", "0", "0"));
		assertEquals("[A\u00b7X = B  hat keine Lösung X !]", klicke("AmalXgleichB 24x24.png").toString());
	}

	@Test
	void gleichungssystemXA() throws Exception {
		setzeA(m("1 2", "3 1"));
		setzeB(m("7 4"));
		// (x y)·A = (x + 3y, 2x + y) = (7 4) gives x = 1, y = 2.
		klicke("XmalAgleichB 24x24.png");
		gleich(m("1 2"), tabC());
		setzeA(m("1 2", "2 4"));
		setzeB(m("3 6"));
		assertEquals("[X\u00b7A = B hat unendlich viele Lösungen]", klicke("XmalAgleichB 24x24.png").toString());
		setzeA(m("1 2 3", "2 4 6", "3 6 9"));
		setzeB(m("1 3 3"));
		assertEquals("[X\u00b7A = B hat keine Lösung]", klicke("XmalAgleichB 24x24.png").toString());
		setzeA(m("1 1 2", "0 1 1"));
		setzeB(m("2 3 5"));
		// (x y)·A = (x, x + y, 2x + y) = (2 3 5) gives x = 2, y = 1.
		klicke("XmalAgleichB 24x24.png");
		gleich(m("2 1"), tabC());
	}

	// ================================================ C, Darstellung, Clipboard, Fehler
	@Test
	void dezimalNachCundZurueck() throws Exception {
		setzeA(m("1/3 2"));
		klicke("Adezi 24x24.png");
		// Index 10 gives 10 decimals, padded with zeros; copying C to B turns the decimal text
		// into an exact fraction again.
		gleich(m("0.3333333333 2.0000000000"), tabC());
		klicke("CnachB 24x24.png");
		gleich(m("3333333333/10000000000 2"), tabelle(gui.tablePunkteB));
		aufEdt(() -> {
			gui.chkBoxDezimalDarstellung.setSelected(true);
			return null;
		});
		klicke("CnachA 24x24.png");
		gleich(m("0.3333333333 2.0000000000"), tabelle(gui.tablePunkteA));
	}

	@Test
	void bruchOderDezimalDarstellung() throws Exception {
		setzeA(m("3"));
		klicke("AInverse 24x24.png");
		gleich(m("1/3"), tabC());
		for (int d : new int[] {0, 3, 30}) {
			aufEdt(() -> {
				gui.chkBoxDezimalDarstellung.setSelected(true);
				gui.cmbBoxDezimalen.setSelectedIndex(d);
				return null;
			});
			klicke("AInverse 24x24.png");
			// Index d must mean d decimals, matching BigBruch's own decimal text for 1/3.
			assertEquals(new BigBruch(1, 3).sBrBigDecWert(d), tabC()[0][0]);
		}
		assertEquals("0." + "3".repeat(30), tabC()[0][0]);
	}

	@Test
	void clipboard() throws Exception {
		setzeA(m("1 2"));
		assertEquals("[Daten im Clipboard !]", klicke("insClipboard 24x24.png").toString());
		String s = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The clipboard text lists A first, followed by B and C, each under a heading.
		assertTrue(s.startsWith("Matrix A:\n  1    2  \n"), s);
		assertTrue(s.contains("Matrix B:") && s.contains("Matrix C = "), s);
	}

	@Test
	void fehlerhafteEingabe() throws Exception {
		setzeA(m("1 x", "3 4"));
		assertEquals("[Matrix-Eingabe-Fehler]", klicke("rref 24x24.png").toString());
		// A rejected entry is marked in table A by appending " !!" to its text.
		assertEquals("x !!", tabelle(gui.tablePunkteA)[0][1]);
	}
}
