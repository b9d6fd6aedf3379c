/*
 * Builds a Swing window for exact matrix arithmetic on three editable tables: A and B hold input,
 * and C shows results. Each action button first parses table cells into BigBruch arrays
 * (punkteListeAuswerten for A, punkteTabelleBAuswerten for B) and checks the shared matFehler
 * flag. It then calls a static routine of BraleFen and writes the result into C through
 * zeigeLoesungsMatrix, or into one of the scalar labels. The display mode, fraction or decimal
 * with a chosen number of places, is read from the check boxes and the decimals box only when
 * output is formatted. Table sizes are held both in the anz* fields and in the row and column
 * combo boxes, and new table models come only from erzeugeMatrixTabelle, which also installs the
 * shared cell renderer types and editor.
 */
package braleFen;

import bigBruch.BigBruch;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import komplexe.Zahlen.Komplex0;

import selraVan.PolyZeros1234;

import textFelderTools.MeinNatzahlTextFeld;

/**
 * The frame also owns all matrix state; the listeners created in the constructor share these
 * fields directly, so a change made by one button (parsed matrices, sizes, the error flag) is
 * visible to the next.
 */
public class BraleFenGUI extends JFrame {

	/**
	 * Switches all option pane messages to a monospaced font before any dialog opens, which keeps
	 * the column layout of the text matrices shown in dialogs. The frame is then built and shown
	 * on the event dispatch thread, as Swing requires; an exception from the constructor is only
	 * printed.
	 */
	public static void main(String[] args) {
		UIManager.put("OptionPane.messageFont", 
                new Font("MONOSPACED", Font.PLAIN, 12)); 
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					BraleFenGUI frame = new BraleFenGUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Appended to the window title in the constructor and used nowhere else.
	 */
	String VERSION = "V2.7  (C) NN  02-2020 bis 03-2023";
	/**
	 * Each table is paired with its scroll pane. Models are replaced wholesale by
	 * erzeugeMatrixTabelle, so code must never keep a reference to an older model.
	 */
	public JTable tablePunkteA;
	public JScrollPane scrollpaneA;
	public JTable tablePunkteB;
	public JScrollPane scrollpaneB;
	public JTable tablePunkteC;
	public JScrollPane scrollpaneC;
	/**
	 * Scalar results are written into these labels. lbldetA is reused for the determinant, the
	 * spectral norm, the condition and the largest eigenvalue, and lblspurA for the smallest
	 * eigenvalue, so each label shows whatever was computed last.
	 */
	JLabel lbldetA;
	JLabel lblrangA;
	JLabel lblspurA;
	/**
	 * Caption above C; zeigeLoesungsMatrix, zeigeLoesungsVektor and zeigeEigenwerte set it, and
	 * the clipboard export prints it as the heading of C.
	 */
	JLabel lblTitelMatrixC;
	// Beispiele für Matrizen
	String [] beispieleFeld = 
			{ "2x2", "2x3", "3x2", "3x3", "3x4 ATA singu", "3x4", "4x2", "4x3 überb",
			"4x4", "4x5", "5x6", "5x9", "9x10", "Rosser", "Hilbert(n)", "Zielke(n=2m)", "Dekker(n)","Pascal(n)",
			"Lehmer(n)", "Vandermonde(n)", "Patholog1", "Patholog2", "Spalte0=0", "Cond10^65?", "Stoch", "EW2fach", 
			"EWkonjkompl", "Egw5fach", "EWganzz", "techn.Mech.","PseudoInv", "PALtoNTSC", "NTSCtoPAL"};
	/**
	 * Index into beispieleFeld for A's first content; 6 is the entry labelled 4x2. The combo index
	 * is passed unchanged to BeispieleMatrizen.holeDaten, so labels here and data there pair by
	 * position.
	 */
	int startBeispiel = 6;
	JComboBox<String> comboBoxBeispiele = new JComboBox<String>();
	//Zeilen- und Spaltenzahlen
	JComboBox<String>comboBoxZeilenzahlA = new JComboBox<String>();
	/**
	 * Row and column boxes list counts starting at minZeilen or minSpalten, so a count maps to
	 * index count minus min; for example, 3 columns is index 2.
	 */
	JComboBox<String>comboBoxSpaltenzahlA = new JComboBox<String>();
	/**
	 * Item i reads "i Dezimalen", so getSelectedIndex() is used directly as the number of decimal
	 * places, from 0 to 30.
	 */
	JComboBox<String>cmbBoxDezimalen=new JComboBox<String>();
	JComboBox<String>comboBoxZeilenzahlB = new JComboBox<String>();
	JComboBox<String>comboBoxSpaltenzahlB = new JComboBox<String>();
	//Dimensionen von A, B und C
	int anzZeilenA;
	int anzSpaltenA;
	/**
	 * Starting values only: the constructor overwrites B's counts from its combo boxes, and C's
	 * counts are replaced whenever a result is written.
	 */
	int anzZeilenB = 3;
	int anzSpaltenB = 3;
	int anzZeilenC = 3;
	int anzSpaltenC = 3;
	/**
	 * Scratch value for the column listeners of A and B; it holds the count from before the change
	 * so that growth can be detected.
	 */
	int anzSpaltenAlt;
	//defaults
	int minZeilen = 1;
	int maxZeilen = 30;
	int minSpalten = 1;
	/**
	 * One column more than rows, which leaves room for an augmented matrix (A|b) of a 30-row
	 * system; this value is also the bound checked before (A|E) is formed.
	 */
	int maxSpalten = maxZeilen+1;
	//Checkbox für Bruch oder dezimal ; Pivotieren
	JCheckBox chkBoxBruchDarstellung = new JCheckBox("Bruch");
	/**
	 * Bruch and dezimal are kept mutually exclusive by their listeners; formatting code reads only
	 * the Bruch box.
	 */
	JCheckBox chkBoxDezimalDarstellung = new JCheckBox("dezimal");
	/**
	 * Read by the ref and LR buttons as the pivot flag for refBigBruch.
	 */
	JCheckBox chkBoxPivotierung=new JCheckBox("Pivot");
	// Potenz für Mat^n
	MeinNatzahlTextFeld tfnHoch = new MeinNatzahlTextFeld("3","2","100");
	//Matrizen als BigBruch
	BigBruch[][] matBr = null;
	/**
	 * Parsed matrices from the last evaluation of A, B and C. Each evaluation replaces the array,
	 * and cells that failed to parse stay null, so read them only while matFehler is false.
	 */
	BigBruch[][] matBBr = null;
	BigBruch[][] matCBr = null;
	/**
	 * Snapshot of a table's strings, used by the column listeners to survive the rebuild of the
	 * model.
	 */
	String[][] sTabelle = null;
	/**
	 * Shared error flag. Each evaluate method resets it to false and sets it on any empty or
	 * unparsable cell. Callers must test it right after the evaluation they rely on, because the
	 * next evaluation overwrites it.
	 */
	boolean matFehler;
	/**
	 * Set as a side effect of tabelleInsClipboard and read by the clipboard button to pick its
	 * message.
	 */
	boolean tabelleLeer;
	
	//Farben
	Color purple = new Color(0X800080);
	Color snow = new Color(0xfffafa);
	Color cornsilk = new Color(0xfff8dc);
	Color lightyellow = new Color(0Xffffe0);
	Color honeydew = new Color(0Xf0fff0);
	Color mistyrose = new Color(0Xffe4e1);
	Color ghostwhite = new Color(0Xf8f8ff);
	Color lavenderblush = new Color(0Xfff0f5);
	Color wheat = new Color(0Xf5deb3);
	Color coral = new Color(0Xff7f50);
	Color lightorange = new Color(0Xff8c00);
	Color palegreen = new Color(0X98fb98);
	Color aliceblue = new Color(0Xf0f8ff);
	Color azure = new Color(0Xf0ffff);
	Color scrollPaneFarbe = Color.WHITE;
	Color mintcream = new Color(0Xf5fffa);
	Color maroon = new Color(0X800000);
	/**
	 * Middle dot used as the multiplication sign in captions, tooltips and dialogs.
	 */
	String sMAL = "\u00b7";
	/**
	 * Subscript two used for the ||A||₂ and K₂(A) labels.
	 */
	String sTIEF2 = "\u2082";

	// Konstruktor
	public BraleFenGUI() {
		// The layout is three panels stacked in a vertical BoxLayout: A (inputs and operation
		// buttons), B (inputs) and C (results).
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(900, 700);
		setLocationRelativeTo(null);
		setTitle("BraleFen " + VERSION);

		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(2, 2, 2, 2));
		contentPane.setBackground(purple);
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		setContentPane(contentPane);

		JPanel pnlMatrixA = new JPanel();
		pnlMatrixA.setBackground(new Color(255, 182, 193));
		pnlMatrixA.setPreferredSize(new Dimension(700, 350));
		pnlMatrixA.setBorder(
				new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)), "  Matrix A (Eingaben und Aktionen)  ", TitledBorder.LEADING, TitledBorder.TOP, null, purple));
		// A's panel uses a BorderLayout: size settings and generator buttons go north, the table
		// goes in the center, and the operation buttons with the scalar result row go south.
		pnlMatrixA.setLayout(new BorderLayout(0, 0));
		contentPane.add(pnlMatrixA);

		JPanel pnlMatrixB = new JPanel();
		pnlMatrixB.setBackground(new Color(238, 232, 170));
		pnlMatrixB.setPreferredSize(new Dimension(700, 250));
		pnlMatrixB.setBorder(new TitledBorder(null, "  Matrix B (Eingaben)  ", TitledBorder.LEADING, TitledBorder.TOP, null, purple));
		pnlMatrixB.setLayout(new BorderLayout(0, 0));
		contentPane.add(pnlMatrixB);

		JPanel pnlMatrixC = new JPanel();
		pnlMatrixC.setBackground(new Color(224, 255, 255));
		pnlMatrixC.setPreferredSize(new Dimension(700, 250));
		pnlMatrixC.setBorder(new TitledBorder(null, "  Matrix C (Ergebnisse)  ", TitledBorder.LEADING, TitledBorder.TOP, null, purple));
		pnlMatrixC.setLayout(new BorderLayout(0, 0));
		contentPane.add(pnlMatrixC);

		//Panel für Auswahl A

		JPanel pnlEinstellungenA = new JPanel();
		pnlEinstellungenA.setOpaque(false);

		pnlEinstellungenA.setPreferredSize(new Dimension(700, 40));
		pnlMatrixA.add(pnlEinstellungenA, BorderLayout.NORTH);

		//Tabelle A
		tablePunkteA = new JTable();   
		tablePunkteA.setOpaque(false);
		tablePunkteA.setFont(new Font("SansSerif", Font.PLAIN, 11));
		// MyRenderer is registered for String columns, which covers every column of the models
		// built by erzeugeMatrixTabelle, because those report String.class.
		tablePunkteA.setDefaultRenderer(String.class, new MyRenderer());
		scrollpaneA = new JScrollPane(tablePunkteA);
		scrollpaneA.getViewport().setBackground(scrollPaneFarbe);
		pnlMatrixA.add(scrollpaneA, BorderLayout.CENTER);

		//Panel Buttons-Operationen und Ergebnisse für Matrix A

		JPanel pnlMatrixOpsErg = new JPanel();
		pnlMatrixOpsErg.setOpaque(false);

		pnlMatrixOpsErg.setPreferredSize(new Dimension(700, 100));
		// Operation buttons sit above the row of scalar results inside this vertical box.
		pnlMatrixOpsErg.setLayout(new BoxLayout(pnlMatrixOpsErg, BoxLayout.Y_AXIS));
		pnlMatrixA.add(pnlMatrixOpsErg, BorderLayout.SOUTH);

		// Panel-Buttons-Operationen für Matrix A
		JPanel pnlMatrixOps = new JPanel();
		pnlMatrixOps.setBackground(new Color(255, 20, 147));
		pnlMatrixOps.setBorder(
				new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)), "    Operationen auf A und B   ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 128, 0)));
		pnlMatrixOps.setOpaque(false);
		pnlMatrixOps.setPreferredSize(new Dimension(700, 65));
		pnlMatrixOpsErg.add(pnlMatrixOps, BorderLayout.SOUTH);

		//Panel für Ergebnisse Anzeige skalare Ergebnisse
		JPanel pnlSkalareErgebnisse = new JPanel();
		// Scalar results are laid out horizontally: a narrow slot for the rank, then two wider
		// slots for the remaining labels.
		pnlSkalareErgebnisse.setLayout( new BoxLayout( pnlSkalareErgebnisse, BoxLayout.X_AXIS ) );
		pnlSkalareErgebnisse.setBackground(lightyellow);
		pnlSkalareErgebnisse.setPreferredSize(new Dimension(700, 25));
		pnlMatrixOpsErg.add(pnlSkalareErgebnisse);

		JPanel pnlrangA=new JPanel();
		pnlrangA.setOpaque(false);

		pnlrangA.setPreferredSize(new Dimension(100, 25));
		pnlSkalareErgebnisse.add(pnlrangA);

		JPanel pnldetA=new JPanel();
		pnldetA.setOpaque(false);

		pnldetA.setPreferredSize(new Dimension(400, 25));
		pnlSkalareErgebnisse.add(pnldetA);

		JPanel pnlspurA=new JPanel();
		pnlspurA.setOpaque(false);

		pnlspurA.setPreferredSize(new Dimension(400, 25));
		pnlSkalareErgebnisse.add(pnlspurA);

		lblrangA=new JLabel(" ");//wird später benutzt
		lblrangA.setOpaque(false);

		lblrangA.setForeground(purple);
		lblrangA.setFont(new Font("SansSerif", Font.PLAIN, 12));
		pnlrangA.add(lblrangA);

		lbldetA=new JLabel(" ");//wird später benutzt
		lbldetA.setOpaque(false);

		lbldetA.setForeground(purple);
		lbldetA.setFont(new Font("SansSerif", Font.PLAIN, 12));
		pnldetA.add(lbldetA);

		lblspurA=new JLabel(" ");//wird später benutzt
		lblspurA.setOpaque(false);
		lblspurA.setForeground(purple);
		lblspurA.setFont(new Font("SansSerif", Font.PLAIN, 12));
		pnlspurA.add(lblspurA);

		// Einstellungen für Matrix B
		JPanel pnlEinstellungenB = new JPanel();
		pnlEinstellungenB.setOpaque(false);

		pnlEinstellungenB.setPreferredSize(new Dimension(600, 40));
		pnlMatrixB.add(pnlEinstellungenB, BorderLayout.NORTH);

		tablePunkteB = new JTable();
		tablePunkteB.setOpaque(false);

		tablePunkteB.setFont(new Font("SansSerif", Font.PLAIN, 11));
		tablePunkteB.setDefaultRenderer(String.class, new MyRenderer());
		scrollpaneB = new JScrollPane(tablePunkteB);
		scrollpaneB.getViewport().setBackground(scrollPaneFarbe);
		pnlMatrixB.add(scrollpaneB, BorderLayout.CENTER);

		//  Einstellungen für Matrix C

		JPanel pnlEinstellungenC = new JPanel();
		pnlEinstellungenC.setOpaque(false);

		pnlEinstellungenC.setPreferredSize(new Dimension(600, 40));
		pnlMatrixC.add(pnlEinstellungenC, BorderLayout.NORTH);

		//Tabelle C
		tablePunkteC = new JTable();
		tablePunkteC.setOpaque(false);

		tablePunkteC.setFont(new Font("SansSerif", Font.PLAIN, 11));
		tablePunkteC.setDefaultRenderer(String.class, new MyRenderer());
		scrollpaneC = new JScrollPane(tablePunkteC);
		scrollpaneC.getViewport().setBackground(scrollPaneFarbe);
		pnlMatrixC.add(scrollpaneC, BorderLayout.CENTER);

		//Überschrift zu C
		lblTitelMatrixC = new JLabel(" ");
		lblTitelMatrixC.setOpaque(false);

		lblTitelMatrixC.setFont(new Font("SansSerif", Font.BOLD, 11));
		lblTitelMatrixC.setPreferredSize(new Dimension(230, 20));
		pnlEinstellungenC.add(lblTitelMatrixC, BorderLayout.NORTH);

		//CheckBox Bruch-Darstellung
		chkBoxBruchDarstellung.setFont(new Font("Arial", Font.BOLD, 11));
		chkBoxBruchDarstellung.setPreferredSize(new Dimension(60, 25));
		chkBoxBruchDarstellung.setOpaque(false);

		chkBoxBruchDarstellung.setToolTipText("Zahlen als Bruch");
		chkBoxBruchDarstellung.setSelected(true);
		// Keeps the two boxes opposite. Setting the other box fires its listener, which sets this
		// box to the state it already has; no further event follows, so the pair settles. The
		// decimals box is enabled only in decimal mode.
		chkBoxBruchDarstellung.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				chkBoxDezimalDarstellung.setSelected(!chkBoxBruchDarstellung.isSelected());
				cmbBoxDezimalen.setEnabled(chkBoxDezimalDarstellung.isSelected());
			}
		});
		pnlEinstellungenC.add(chkBoxBruchDarstellung);

		// CheckBox Dezimal-Darstellung
		chkBoxDezimalDarstellung.setFont(new Font("Arial", Font.BOLD, 11));
		chkBoxDezimalDarstellung.setPreferredSize(new Dimension(70, 25));
		chkBoxDezimalDarstellung.setOpaque(false);

		chkBoxDezimalDarstellung.setBackground(lightyellow);
		chkBoxDezimalDarstellung.setToolTipText("Zahlen als Dezimalzahl");
		chkBoxDezimalDarstellung.setSelected(false);
		// Mirror of the Bruch listener, with the roles of the two boxes swapped.
		chkBoxDezimalDarstellung.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				chkBoxBruchDarstellung.setSelected(!chkBoxDezimalDarstellung.isSelected());
				cmbBoxDezimalen.setEnabled(chkBoxDezimalDarstellung.isSelected());
			}
		});
		pnlEinstellungenC.add(chkBoxDezimalDarstellung);

		//Combo-Box Anzahl Nachkommastellen
		cmbBoxDezimalen.setPreferredSize(new Dimension(100, 25));
		cmbBoxDezimalen.setFont(new Font("Arial", Font.BOLD, 11));
		cmbBoxDezimalen.setBackground(lightyellow);

		// Items for 0 to 30 decimals. Index 10 means 10 places; the box stays disabled until
		// decimal mode is chosen.
		for (int i = 0; i < 31; i++) {
			cmbBoxDezimalen.addItem(Integer.toString(i) + " Dezimalen");
		}
		cmbBoxDezimalen.setSelectedIndex(10);
		cmbBoxDezimalen.setEnabled(false);
		pnlEinstellungenC.add(cmbBoxDezimalen);

		//Dummy-Label für Abstand
		JLabel lblDummy = new JLabel("           ");
		pnlEinstellungenC.add(lblDummy);

		//Button C nach A kopieren
		JButton btnCNachA = new JButton();
		btnCNachA.setToolTipText("C nach A kopieren");
		btnCNachA.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/CnachA 24x24.png")));
		btnCNachA.setPreferredSize(new Dimension(28, 28));
		// Parses C first, so an empty cell or any text BigBruch cannot read blocks the copy with a
		// message. In fraction mode the parsed values are written back in reduced form; in decimal
		// mode the cell strings are copied exactly as displayed.
		btnCNachA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteTabelleCAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix C fehlerhaft");return;}
				if (chkBoxBruchDarstellung.isSelected()) {
					schreibeBruchDatenInTabelleA(matCBr);
				} else {
					// Stringfelder auslesen und schreiben
					schreibeStringDatenInTabelleA(liesTabelleAlsString(tablePunkteC));
				}
			}
		});
		pnlEinstellungenC.add(btnCNachA);

		//Button C nach B kopieren
		JButton btnCNachB = new JButton();
		btnCNachB.setToolTipText("C nach B kopieren");
		btnCNachB.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/CnachB 24x24.png")));
		btnCNachB.setPreferredSize(new Dimension(28, 28));
		// Same as the copy to A, but the target is B and B's combo boxes.
		btnCNachB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteTabelleCAuswerten();
				if (matFehler) {JOptionPane.showMessageDialog(null, "Matrix C fehlerhaft");return;	}
				if (chkBoxBruchDarstellung.isSelected()) {
					schreibeBruchDatenInTabelleB(matCBr);
				} else {
					// Stringfelder auslesen und schreiben
					schreibeStringDatenInTabelleB(liesTabelleAlsString(tablePunkteC));
				}
			}
		});
		pnlEinstellungenC.add(btnCNachB);

		JLabel lblDummy2 = new JLabel("                 ");
		pnlEinstellungenC.add(lblDummy2);

		//Button Tabelle ins Clipboard
		JButton btnDatenInsClipboard = new JButton();
		btnDatenInsClipboard.setToolTipText("alle Daten ins Clipboard");
		btnDatenInsClipboard.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/insClipboard 24x24.png")));
		btnDatenInsClipboard.setPreferredSize(new Dimension(28, 28));
		// tabelleInsClipboard sets tabelleLeer, and that flag decides the message; when it is
		// true, nothing was placed on the clipboard.
		btnDatenInsClipboard.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tabelleInsClipboard();
				if(tabelleLeer) {
					JOptionPane.showMessageDialog(null, "keine Daten vorhanden !");
				}else {
					JOptionPane.showMessageDialog(null, "Daten im Clipboard !");
				}
			}
		});
		pnlEinstellungenC.add(btnDatenInsClipboard);

		// Buttons für Tabelle A

		// Box Zeilenzahl für Tabelle A
		comboBoxZeilenzahlA.setPreferredSize(new Dimension(78, 22));
		comboBoxZeilenzahlA.setFont(new Font("Arial", Font.BOLD, 11));
		comboBoxZeilenzahlA.setBackground(lightyellow);
		for (int i = minZeilen; i <= maxZeilen; i++) {
			comboBoxZeilenzahlA.addItem(Integer.toString(i) + " Zeilen");
		}
		// Index 2 selects 3 rows; anzZeilenA is derived from the index, not from the item text.
		comboBoxZeilenzahlA.setSelectedIndex(2);
		anzZeilenA =minZeilen+ comboBoxZeilenzahlA.getSelectedIndex();
		// An item listener fires for both the deselected and the selected item of a change, and
		// setting the same count twice is harmless. Row changes only resize the current model, so
		// entries in the kept rows survive and new rows start empty.
		comboBoxZeilenzahlA.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				anzZeilenA = minZeilen+comboBoxZeilenzahlA.getSelectedIndex();
				setzeZeilenzahl(tablePunkteA,anzZeilenA);
			}
		});
		pnlEinstellungenA.add(comboBoxZeilenzahlA);

		//Box Spaltenzahl für Tabelle A
		comboBoxSpaltenzahlA.setPreferredSize(new Dimension(85, 22));
		comboBoxSpaltenzahlA.setFont(new Font("Arial", Font.BOLD, 11));
		comboBoxSpaltenzahlA.setBackground(lightyellow);

		for (int i = minSpalten; i <= maxSpalten; i++) {
			comboBoxSpaltenzahlA.addItem(Integer.toString(i) + " Spalten");
		}
		comboBoxSpaltenzahlA.setSelectedIndex(2);
		anzSpaltenA =minSpalten+ comboBoxSpaltenzahlA.getSelectedIndex();

		// When columns grow, the whole model is rebuilt at the new size, so the old strings are
		// read first and written back into the top-left afterwards. Shrinking only trims through
		// setColumnCount. The second item event of a change finds no growth, because anzSpaltenA
		// already holds the new count. Example: going from 3 to 5 columns reads a 3x3 snapshot,
		// builds a 3x5 model, restores the 3x3 block and leaves two empty columns.
		comboBoxSpaltenzahlA.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				anzSpaltenAlt = anzSpaltenA;
				anzSpaltenA = minSpalten+comboBoxSpaltenzahlA.getSelectedIndex();
				if(anzSpaltenA>anzSpaltenAlt) {
					sTabelle = liesTabelleAlsString(tablePunkteA);//liest vorherige Zahlen ein
				}
				if (minSpalten+comboBoxSpaltenzahlA.getSelectedIndex()>anzSpaltenAlt) {
					// erzeugt eine neue Matrix , falls mehr Spalten als vorher
					erzeugeMatrixTabelle(tablePunkteA,anzZeilenA,anzSpaltenA,palegreen);
				}
				//setzt neue Spaltenzahl
				setzeSpaltenzahl(tablePunkteA,anzSpaltenA);
				// Restored cells that were empty come back as a single space rather than null,
				// because liesTabelleAlsString replaces nulls.
				if(anzSpaltenA>anzSpaltenAlt) {
					schreibeVorherigeStringsInTabelle(sTabelle, tablePunkteA);
				}
			}
		});
		pnlEinstellungenA.add(comboBoxSpaltenzahlA);

		//Button 0 für Tabelle A
		JButton btnSetzeElementeNull = new JButton();
		btnSetzeElementeNull.setPreferredSize(new Dimension(28, 28));
		btnSetzeElementeNull.setToolTipText("Elemente der Matrix A gleich 0 setzen");
		btnSetzeElementeNull.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/0 24x24.png")));
		btnSetzeElementeNull.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Fills every cell of A's current model, regardless of the anz* counts.
				setzeAlleElemente("0");
			}
		});
		pnlEinstellungenA.add(btnSetzeElementeNull);

		//Button 1 für Tabelle A
		JButton btnSetzeElementeEins = new JButton();
		btnSetzeElementeEins.setPreferredSize(new Dimension(28, 28));
		btnSetzeElementeEins.setToolTipText("Elemente der Matrix A gleich 1 setzen");
		btnSetzeElementeEins.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/1 24x24.png")));
		btnSetzeElementeEins.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setzeAlleElemente("1");
			}
		});
		pnlEinstellungenA.add(btnSetzeElementeEins);

		//Button E für Tabelle A
		JButton btnErzeugeEinheitsMatrix = new JButton();
		btnErzeugeEinheitsMatrix.setPreferredSize(new Dimension(28, 28));
		btnErzeugeEinheitsMatrix.setToolTipText("EinheitsMatrix E erzeugen");
		btnErzeugeEinheitsMatrix.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/E 24x24.png")));
		btnErzeugeEinheitsMatrix.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// An identity matrix needs a square A; its size comes from the row count.
				if (anzZeilenA != anzSpaltenA) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !");	return;}
				matBr = BraleFen.matBrE(anzZeilenA);
				schreibeBruchDatenInTabelleA(matBr);
			}
		});
		pnlEinstellungenA.add(btnErzeugeEinheitsMatrix);

		//Button Zufallsmatrix für Tabelle A
		JButton btn_zufallsMat = new JButton();
		btn_zufallsMat.setToolTipText("Zufallsmatrix erzeugen");
		btn_zufallsMat.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/ZufMat 24x24.png")));
		btn_zufallsMat.setPreferredSize(new Dimension(28, 28));
		btn_zufallsMat.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Random entries at A's current size, with the bounds -100 and 100 passed to
				// matBrZufall; the result replaces A's contents.
				matBr = BraleFen.matBrZufall(anzZeilenA,anzSpaltenA,-100,100);
				schreibeBruchDatenInTabelleA(matBr);
			}
		});
		pnlEinstellungenA.add(btn_zufallsMat);

		// Exponent
		JLabel lbln = new JLabel("n=");
		lbln.setFont(new Font("Arial", Font.BOLD, 11));
		lbln.setPreferredSize(new Dimension(15, 20));
		pnlEinstellungenA.add(lbln);
		// The value of this field is the exponent for A^n and is also passed to every holeDaten
		// call.
		tfnHoch.setPreferredSize(new Dimension(20, 20));
		pnlEinstellungenA.add(tfnHoch);

		// Box Beispielmatrizen
		JLabel lbBeispiele = new JLabel("Bsp:");
		lbBeispiele.setFont(new Font("Arial", Font.BOLD, 11));
		lbBeispiele.setPreferredSize(new Dimension(25, 20));
		pnlEinstellungenA.add(lbBeispiele);
		comboBoxBeispiele.setPreferredSize(new Dimension(105, 22));
		comboBoxBeispiele.setToolTipText("Beispielmatrizen");
		comboBoxBeispiele.setFont(new Font("Arial", Font.BOLD, 11));
		comboBoxBeispiele.setBackground(lightyellow);
		for (int i = 0; i < beispieleFeld.length; i++) {
			comboBoxBeispiele.addItem(beispieleFeld[i]);
		}
		// Shows the whole list of examples at once, without a scroll bar.
		comboBoxBeispiele.setMaximumRowCount(beispieleFeld.length);
		// The start index is selected before the listener is attached, so nothing is loaded here;
		// the constructor loads the start example itself at its end.
		comboBoxBeispiele.setSelectedIndex(startBeispiel);
		comboBoxBeispiele.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Examples marked (n) take their size from the n field. Errors from the
					// example source arrive as IllegalArgumentException, or as ArithmeticException
					// when an entry exceeds the long range, and are shown as a message.
					schreibeStringDatenInTabelleA(BeispieleMatrizen.holeDaten(comboBoxBeispiele.getSelectedIndex(),tfnHoch.getValue()));
				} catch (IllegalArgumentException | ArithmeticException iae) {
					JOptionPane.showMessageDialog(null, iae.getMessage());
				}
			}
		});
		pnlEinstellungenA.add(comboBoxBeispiele);

		//Buttons für Tabelle B

		//Box Zeilenzahl für Tabelle B
		comboBoxZeilenzahlB.setPreferredSize(new Dimension(78, 22));
		// B's row and column boxes follow the same index-to-count rule as A's.
		comboBoxZeilenzahlB.setFont(new Font("Arial", Font.BOLD, 11));
		comboBoxZeilenzahlB.setBackground(lightyellow);
		for (int i = minZeilen; i <= maxZeilen; i++) {
			comboBoxZeilenzahlB.addItem(Integer.toString(i) + " Zeilen");
		}
		comboBoxZeilenzahlB.setSelectedIndex(2);
		anzZeilenB = minZeilen+comboBoxZeilenzahlB.getSelectedIndex();
		comboBoxZeilenzahlB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				anzZeilenB = minZeilen +comboBoxZeilenzahlB.getSelectedIndex();
				setzeZeilenzahl(tablePunkteB,anzZeilenB);
			}
		});
		pnlEinstellungenB.add(comboBoxZeilenzahlB);

		//Box Spaltenzahl für Tabelle B
		comboBoxSpaltenzahlB.setPreferredSize(new Dimension(85, 22));
		comboBoxSpaltenzahlB.setFont(new Font("Arial", Font.BOLD, 11));
		comboBoxSpaltenzahlB.setBackground(lightyellow);

		for (int i = minSpalten; i <= maxSpalten; i++) {
			comboBoxSpaltenzahlB.addItem(Integer.toString(i) + " Spalten");
		}
		comboBoxSpaltenzahlB.setSelectedIndex(2);
		anzSpaltenB = minSpalten+comboBoxSpaltenzahlB.getSelectedIndex();//index für Array fängt bei 0 an
		// Same growth, rebuild and restore logic as A's column listener, applied to B.
		comboBoxSpaltenzahlB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				anzSpaltenAlt = anzSpaltenB;
				anzSpaltenB = minSpalten+comboBoxSpaltenzahlB.getSelectedIndex();
				if(anzSpaltenB>anzSpaltenAlt) {
					sTabelle = liesTabelleAlsString(tablePunkteB);//liest vorherige Zahlen ein
				}
				if (minSpalten+comboBoxSpaltenzahlB.getSelectedIndex()>anzSpaltenAlt) {
					// erzeugt eine neue Matrix , falls mehr Spalten als vorher
					erzeugeMatrixTabelle(tablePunkteB,anzZeilenB,anzSpaltenB,palegreen);
				}
				//setzt neue Spaltenzahl
				setzeSpaltenzahl(tablePunkteB,anzSpaltenB);
				if(anzSpaltenB>anzSpaltenAlt) {
					schreibeVorherigeStringsInTabelle(sTabelle, tablePunkteB);
				}
			}
		});
		pnlEinstellungenB.add(comboBoxSpaltenzahlB);

		//CheckBox Pivotierung
		chkBoxPivotierung.setPreferredSize(new Dimension(60, 25));
		chkBoxPivotierung.setOpaque(false);
		chkBoxPivotierung.setToolTipText("Pivotierung durchführen");
		pnlMatrixOps.add(chkBoxPivotierung);	

		//Button rref von Matrix A
		JButton btn_rref = new JButton();
		btn_rref.setToolTipText("reduced row echelon form erzeugen");
		btn_rref.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/rref 24x24.png")));
		btn_rref.setPreferredSize(new Dimension(28, 28));
		btn_rref.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Every operation button follows one pattern: parse A, stop with a message if
				// matFehler is set, then call BraleFen and show the result in C in the currently
				// chosen display mode.
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else 
					zeigeLoesungsMatrix("rref(A):",BraleFen.rrefBigBruch(matBr), chkBoxBruchDarstellung.isSelected());
			}
		});
		pnlMatrixOps.add(btn_rref);

		//Button ref von Matrix A
		JButton btn_ref = new JButton();
		btn_ref.setToolTipText("row echelon form erzeugen");
		btn_ref.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/ref 24x24.png")));
		btn_ref.setPreferredSize(new Dimension(28, 28));
		btn_ref.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The pivot box drives the third argument of refBigBruch; the LR button calls the
				// same routine with the second flag set to true.
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else 
					zeigeLoesungsMatrix("ref(A):",BraleFen.refBigBruch(matBr,false,chkBoxPivotierung.isSelected(),false), chkBoxBruchDarstellung.isSelected());
			}
		});
		pnlMatrixOps.add(btn_ref);

		//Button LR-Zerlegung einer Matrix A
		JButton btnLR = new JButton();
		btnLR.setToolTipText("LR-Zerlegung erzeugen");
		btnLR.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/LR 24x24.png")));
		btnLR.setPreferredSize(new Dimension(28, 28));
		btnLR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					// The LR decomposition is offered only for square A.
					if (!BraleFen.istQuadratisch(matBr)) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !"); return;}
					try {
						// With the second flag set, one combined matrix comes back; holeL and
						// holeR extract the factors from it. The dialog below prints L, R and
						// their product L·R so they can be compared with A.
						BigBruch[][] matLR = BraleFen.refBigBruch(matBr,true,chkBoxPivotierung.isSelected(),false);
						zeigeLoesungsMatrix("LR-Zerlegung(A=LR bzw. A=PLR):",matLR,chkBoxBruchDarstellung.isSelected());
						//Testausgaben:
						if(BraleFen.sZTausch!="")JOptionPane.showMessageDialog(null, BraleFen.sZTausch+"\n"+BraleFen.matrixZuStringBr("Permutationsmatrix P:",BraleFen.permutMatrix,true));
						JOptionPane.showMessageDialog(null, BraleFen.matrixZuStringBr("L-Matrix:",BraleFen.holeL(matLR),true)+"\n"+
								BraleFen.matrixZuStringBr("R-Matrix:",BraleFen.holeR(matLR),true)
								+"\n"+BraleFen.matrixZuStringBr("Matrix L"+sMAL+"R:",BraleFen.mal(BraleFen.holeL(matLR),BraleFen.holeR(matLR)),true));
					} catch (NumberFormatException nfe) {
						JOptionPane.showMessageDialog(null, nfe.getMessage());
					}catch(IllegalArgumentException iae) {
						JOptionPane.showMessageDialog(null, iae.getMessage());
					}
				}
			}
		});
		pnlMatrixOps.add(btnLR);

		//Button Rang von Matrix A
		JButton btnRang = new JButton();
		btnRang.setToolTipText("Rang von A berechnen");
		btnRang.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/rang 24x24.png")));
		btnRang.setPreferredSize(new Dimension(28, 28));
		btnRang.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The rank needs no square check and goes to the left label.
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else lblrangA.setText(" rang(A) = " + BraleFen.rang(matBr));
			}
		});
		pnlMatrixOps.add(btnRang);

		//Button Determinante von Matrix A
		JButton btnDet = new JButton();
		btnDet.setToolTipText("Determinante von A berechnen");
		btnDet.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/det 24x24.png")));
		btnDet.setPreferredSize(new Dimension(28, 28));
		btnDet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					if (!BraleFen.istQuadratisch(matBr)) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !"); return;}
					try {
						// Exact determinant, shown either as a fraction or rounded to the selected
						// number of places. Any exception, arithmetic ones included, becomes a
						// message.
						BigBruch detBr = BraleFen.detBigBruch(matBr);
						if (chkBoxBruchDarstellung.isSelected())
							lbldetA.setText(" det(A) = "+detBr.brZuString()); 
						else
							lbldetA.setText(" det(A) = "+detBr.sBrBigDecWert(cmbBoxDezimalen.getSelectedIndex()));
					} catch (Exception iae) {
						JOptionPane.showMessageDialog(null, iae.getMessage());
					}
				}
			}
		});
		pnlMatrixOps.add(btnDet);

		//Button Potenz von A
		JButton btnAhochn = new JButton();
		btnAhochn.setToolTipText("A^n berechnen");
		btnAhochn.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/Ahochn 24x24.png")));
		btnAhochn.setPreferredSize(new Dimension(28, 28));
		btnAhochn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					if (!BraleFen.istQuadratisch(matBr)) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !"); return;}
					try {
						// The caption uses the field's text, while the computation uses its
						// numeric value.
						zeigeLoesungsMatrix("A^"+tfnHoch.getText()+":",BraleFen.hochBigBruch(matBr,tfnHoch.getValue()),chkBoxBruchDarstellung.isSelected());
					}catch(IllegalArgumentException iae) {
						JOptionPane.showMessageDialog(null, iae.getMessage());
					}
				}
			}
		});
		pnlMatrixOps.add(btnAhochn);

		// Button Inverse von Matrix A
		JButton btnAinvers = new JButton();
		btnAinvers.setToolTipText("Inverse erzeugen");
		btnAinvers.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AInverse 24x24.png")));
		btnAinvers.setPreferredSize(new Dimension(28, 28));
		btnAinvers.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					if (!BraleFen.istQuadratisch(matBr)) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !"); return;}
					try {
						// The inverse replaces C; NumberFormatException and
						// IllegalArgumentException from the computation are both reported as
						// messages.
						zeigeLoesungsMatrix("Inverse(A):",BraleFen.inverseBigBruch(matBr),chkBoxBruchDarstellung.isSelected());
					} catch (NumberFormatException nfe) {
						JOptionPane.showMessageDialog(null, nfe.getMessage());
					}catch(IllegalArgumentException iae) {
						JOptionPane.showMessageDialog(null, iae.getMessage());
					}
				}
			}
		});
		pnlMatrixOps.add(btnAinvers);

		//Button PseudoInverse
		JButton btnAplus = new JButton();
		btnAplus.setFont(new Font("Arial", Font.PLAIN, 10));
		btnAplus.setToolTipText("PseudoInverse erzeugen");
		btnAplus.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/A+ 24x24.png")));
		btnAplus.setPreferredSize(new Dimension(28, 28));
		btnAplus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					try
					{
						// Called for A of any shape with no square check; an
						// IllegalArgumentException from it is shown as a message.
						zeigeLoesungsMatrix("PseudoInverse A+ :",BraleFen.pseudoInverseBigBruch(matBr),chkBoxBruchDarstellung.isSelected());
					}catch(IllegalArgumentException e2) {
						JOptionPane.showMessageDialog(null, e2.getMessage());
					}
				}
			}
		});
		pnlMatrixOps.add(btnAplus);

		// Button Matrix * transponierte Matrix
		JButton btnAmalAT = new JButton();
		btnAmalAT.setToolTipText("A"+sMAL+"A^T berechnen");
		btnAmalAT.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AmalAhochT 26x24.png")));
		btnAmalAT.setPreferredSize(new Dimension(30, 28));
		btnAmalAT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					// A·Aᵀ has size rows × rows, while Aᵀ·A below has size columns × columns; for
					// a 2x3 A these are 2x2 and 3x3.
					zeigeLoesungsMatrix("A"+sMAL+"A^T:",BraleFen.AmalATBigBruch(matBr), chkBoxBruchDarstellung.isSelected());
				}
			}
		});
		pnlMatrixOps.add(btnAmalAT);

		// Button transponierte Matrix * Matrix 
		JButton btnATmalA = new JButton();
		btnATmalA.setToolTipText("A^T"+sMAL+"A berechnen");
		btnATmalA.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AhochTmalA 24x24.png")));
		btnATmalA.setPreferredSize(new Dimension(28, 28));
		btnATmalA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					zeigeLoesungsMatrix("A^T"+sMAL+"A:",BraleFen.ATmalABigBruch(matBr), chkBoxBruchDarstellung.isSelected());
				}
			}
		});
		pnlMatrixOps.add(btnATmalA);

		// Button Eigenwerte
		JButton btnEigenwerte = new JButton();
		btnEigenwerte.setToolTipText("alle Eigenwerte (approximativ) berechnen");
		btnEigenwerte.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/Eigenwerte 24x24.png")));
		btnEigenwerte.setPreferredSize(new Dimension(28, 28));
		btnEigenwerte.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				if (!BraleFen.istQuadratisch(matBr)) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !"); return;}
				try {
					// The characteristic polynomial is computed exactly first; the same
					// coefficients are shown in C in either case.
					BigBruch[] charPolBr = BraleFen.charakteristischesPolynom(matBr);
					int n = matBr.length;
					String[] sEigenW = new String[n];
					/*1x1 linGleichung, 2x2 quadrGleichung bis 4x4 quartGleichung*/
					if(n<5) {
						// Example: for A = diag(1, 2), charPolBr is [2, -3, 1], and the quadratic
						// branch calls quadrGleichungCpl(1.0, -3.0, 2.0), whose roots 1 and 2 are
						// the eigenvalues.
						Komplex0[] z0 = new Komplex0[n];
						// Uses the same coefficient order as zeigeCharaktPolynom, with a leading
						// coefficient of 1.0. Matrices of order 1 to 4 are solved in closed form;
						// larger ones take the numerical path below.
						if(n==1){ z0[0] = PolyZeros1234.linGleichungCpl(1.0,charPolBr[0].brDoubleWert());
						}else if(n==2){ z0 = PolyZeros1234.quadrGleichungCpl(1.0,charPolBr[1].brDoubleWert(),charPolBr[0].brDoubleWert());
						}else if(n==3){
							z0 = PolyZeros1234.kubGleichungCpl(1.0,charPolBr[2].brDoubleWert(),charPolBr[1].brDoubleWert(),charPolBr[0].brDoubleWert());
						}else if(n==4){
							z0 = PolyZeros1234.quartGleichungCpl(1.0,charPolBr[3].brDoubleWert(),charPolBr[2].brDoubleWert(),charPolBr[1].brDoubleWert(),charPolBr[0].brDoubleWert());
						}
						for (int i = 0; i < n; i++) {
							sEigenW[i] = z0[i].komplexZuString(14);
						}
						// zeigeEigenwerte must run before zeigeCharaktPolynom, because it rebuilds
						// C as an (n+1)x2 table and leaves row 0 free for the polynomial.
						zeigeEigenwerte(sEigenW);
						zeigeCharaktPolynom(charPolBr,chkBoxBruchDarstellung.isSelected());
						return;
					}
					/*ab 5x5 numerisch*/
					double [][] eigenWerte = BraleFen.matEigenWerte(matBr);
					double[] reEigenWerte = eigenWerte[0];
					double[] imEigenWerte = eigenWerte[1];
					Komplex0[] eigCpl = new Komplex0[n];
					for (int k = 0; k < n; k++) {
						eigCpl[k]= new Komplex0(reEigenWerte[k],imEigenWerte[k]);
						sEigenW[k] = eigCpl[k].komplexZuString(14) ; 
					}
					zeigeEigenwerte(sEigenW);
					zeigeCharaktPolynom(charPolBr,chkBoxBruchDarstellung.isSelected());
				} catch (IllegalArgumentException iae) {
					JOptionPane.showMessageDialog(null, iae.getMessage());
				}
			}
		});
		pnlMatrixOps.add(btnEigenwerte);

		//Button betragsgrößter und betragskleinster Eigenwert nach von Mises
		JButton btnEigenwerteMises = new JButton();
		btnEigenwerteMises.setFont(new Font("Arial", Font.PLAIN, 10));
		btnEigenwerteMises.setToolTipText("Eigenwerte nach v.Mises (reell: betragsgrößter, betragskleinster)");
		btnEigenwerteMises.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/EigenwerteMises 24x24.png")));
		btnEigenwerteMises.setPreferredSize(new Dimension(28, 28));
		btnEigenwerteMises.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				if (!BraleFen.istQuadratisch(matBr)) {JOptionPane.showMessageDialog(null, "Matrix muss quadratisch sein !"); return;}
				// The power-iteration result holds the eigenvector in every entry but the last and
				// the eigenvalue in the last; for a 3x3 matrix it has length 4.
				double []ergEVEW = BraleFen.vonMisesEigenwertDouble(matBr);
				lbldetA.setText(" betragsgrößter EW = "+ergEVEW[ergEVEW.length-1]);
				// Ausgabe Eigenvektor
				double [] eigVekt = new double[ergEVEW.length-1];
				// Copies the leading entries, which form the eigenvector, so it can be shown in C.
				for (int i = 0; i < ergEVEW.length-1; i++) {
					eigVekt[i]=ergEVEW[i];
				}
				zeigeLoesungsVektor("Eigenvektor:",eigVekt, chkBoxBruchDarstellung.isSelected());
				// invertierte Matrix
				BigBruch [][] inverseBr;
				// If inversion throws NumberFormatException, the message is shown and only the
				// largest eigenvalue stays displayed.
				try {
					inverseBr = BraleFen.inverseBigBruch(matBr);
				} catch (NumberFormatException nfe) {
					JOptionPane.showMessageDialog(null, nfe.getMessage());
					return;
				}
				// Iterating on A⁻¹ gives its largest-magnitude eigenvalue μ, and 1/μ is the
				// smallest-magnitude eigenvalue of A; for example, μ = 0.5 is reported as 2.0.
				ergEVEW = BraleFen.vonMisesEigenwertDouble(inverseBr);
				lblspurA.setText("  betragskleinster EW = "+ 1/ergEVEW[ergEVEW.length-1]);
			}
		});
		pnlMatrixOps.add(btnEigenwerteMises);
		
		//Button Matrix mit ganzzahligen Eigenwerten und Eigenvektoren 
		JButton btnMatEig = new JButton();
		btnMatEig.setToolTipText("Matrix mit ganzzahligen Eigenwerten erzeugen");
		btnMatEig.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/ganzzEigW.png")));
		btnMatEig.setPreferredSize(new Dimension(28, 28));
		btnMatEig.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					// A is expected to have dim rows and dim+1 columns: column 0 holds the chosen
					// eigenvalues and columns 1 to dim the eigenvectors. Example:
					// [[2,1,1],[5,1,-1]] gives eigenW = [2, 5] and eigenV = [[1,1],[1,-1]].
					String message ="Erzeuge Matrix mit ganzzahligen Eigenwerten\n"
							+"Haben Sie die EWs in Spalte 0"+"  und \n"
							+"die EVs in den Spalten 1,2,... eingegeben ?"+" \n"
							+"j/n";
					String antw=JOptionPane.showInputDialog(message,"n");
					// Cancel returns null and stops; among all other answers only j or J, compared
					// in upper case, continues.
					if(antw==null) return;
					if(!antw.toUpperCase().equals("J"))return;
					
					try {
						int dim = matBr.length;
						BigBruch [] eigenW = new BigBruch[dim];
						BigBruch [][] eigenV = new BigBruch[dim][dim];
						for (int ze = 0; ze < dim; ze++) {
							eigenW[ze] = matBr[ze][0];
							for (int sp = 1; sp < dim+1; sp++) {
								eigenV[ze][sp-1]=matBr[ze][sp];
							}
						}
						zeigeLoesungsMatrix("ganzzEW-Matrix:",BraleFen.ganzzahlEWEVMatrix(eigenW, eigenV), chkBoxBruchDarstellung.isSelected());
					} catch (IllegalArgumentException iae) {
						JOptionPane.showMessageDialog(null, iae.getMessage());
					}
				}
			}
		});
		pnlMatrixOps.add(btnMatEig);
		
		//Button Spektralnorm
		JButton btnSpektralnorm = new JButton();
		btnSpektralnorm.setToolTipText("Spektralnorm von A (approximativ)");
		btnSpektralnorm.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/A2 24x24.png")));
		btnSpektralnorm.setPreferredSize(new Dimension(28, 28));
		btnSpektralnorm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					// The approximate spectral norm shares the left label with the determinant.
					lbldetA.setText(" ||A||"+sTIEF2+" = "+BraleFen.matSpektralnorm(matBr));
				}
			}
		});
		pnlMatrixOps.add(btnSpektralnorm);
		
		//Button Kondition
		JButton btnKondition = new JButton();
		btnKondition.setToolTipText("Kondition von A (approximativ)");
		btnKondition.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/K2 24x24.png")));
		btnKondition.setPreferredSize(new Dimension(28, 28));
		btnKondition.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				punkteListeAuswerten();
				if (matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					// The approximate condition number also goes to lbldetA and replaces whatever
					// it showed.
					lbldetA.setText(" K"+sTIEF2+"(A) = "+BraleFen.matKondition(matBr));
				}
			}
		});
		pnlMatrixOps.add(btnKondition);
		
		//Button A mit E erweitert
		JButton btnAerweitertMitE = new JButton();
		btnAerweitertMitE.setToolTipText("A erweitert mit E angeben");
		btnAerweitertMitE.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AerweitertMitE 24x24.png")));
		btnAerweitertMitE.setPreferredSize(new Dimension(28, 28));
		btnAerweitertMitE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				// The result has rows plus columns columns; a 3x4 A becomes 3x7. Writing it back
				// moves the column box, so the total must stay within the 31 selectable columns.
				if(anzSpaltenA+anzZeilenA>maxSpalten) {JOptionPane.showMessageDialog(null, "zu wenig Spalten verfügbar !");return;}
				try {
					// Ausgabe (A|E)
					schreibeBruchDatenInTabelleA(BraleFen.erweitertMit(matBr, BraleFen.matBrE(matBr.length)));
				}catch(IllegalArgumentException iae) {
					JOptionPane.showMessageDialog(null, iae.getMessage());
				}
			}
		});
		pnlMatrixOps.add(btnAerweitertMitE);
		
		//Button A * B
		JButton btnAmalB = new JButton();
		btnAmalB.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AmalB 24x24.png")));
		btnAmalB.setPreferredSize(new Dimension(28, 28));
		btnAmalB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A is parsed and checked before B, because evaluating B overwrites matFehler.
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				punkteTabelleBAuswerten();
				if(matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					try {
						// Ausgabe A * B
						zeigeLoesungsMatrix("A"+sMAL+"B :",BraleFen.mal(matBr, matBBr), chkBoxBruchDarstellung.isSelected());
					}catch(Exception e2) {
						JOptionPane.showMessageDialog(null, e2.getMessage());
					}

				}
			}
		});
		pnlMatrixOps.add(btnAmalB);

		//Button B * A
		JButton btnBmalA = new JButton();
		btnBmalA.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/BmalA 24x24.png")));
		btnBmalA.setPreferredSize(new Dimension(28, 28));
		btnBmalA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				punkteTabelleBAuswerten();
				if(matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					try {
						// Ausgabe B * A
						zeigeLoesungsMatrix("B"+sMAL+"A :",BraleFen.mal(matBBr, matBr), chkBoxBruchDarstellung.isSelected());
					}catch(Exception e2) {
						// Every exception here is reported with the same fixed dimension message.
						JOptionPane.showMessageDialog(null, "SpaltenzahlB \u2260 ZeilenzahlA");
					}

				}
			}
		});
		pnlMatrixOps.add(btnBmalA);

		//Button A + B
		JButton btnAplusB = new JButton();
		btnAplusB.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AplusB 24x24.png")));
		btnAplusB.setPreferredSize(new Dimension(28, 28));
		btnAplusB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				punkteTabelleBAuswerten();
				if(matFehler) JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");
				else {
					try {
						// Ausgabe A + B
						zeigeLoesungsMatrix("A+B :",BraleFen.plus(matBr, matBBr), chkBoxBruchDarstellung.isSelected());
					}catch(Exception e2) {
						JOptionPane.showMessageDialog(null, e2.getMessage());
					}

				}
			}
		});
		pnlMatrixOps.add(btnAplusB);

		//Button A * X = B
		JButton btnAmalXgleichB = new JButton();
		btnAmalXgleichB.setToolTipText("Löse A"+sMAL+"X = B  ;  X = A \\ B  =  Ainv\u00b7B  bzw. A+\u00b7B");
		btnAmalXgleichB.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/AmalXgleichB 24x24.png")));
		btnAmalXgleichB.setPreferredSize(new Dimension(28, 28));
		btnAmalXgleichB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				punkteTabelleBAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				// A·X = B needs equal row counts in A and B.
				if (anzZeilenA != anzZeilenB) {JOptionPane.showMessageDialog(null, "ZeilenzahlB \u2260 ZeilenzahlA"); return;}
				try {
					BigBruch [][] testBr=null;
					if(anzZeilenA==anzSpaltenA)// A ist quadratisch
					{
						// With det(A) ≠ 0 the unique solution is X = A⁻¹·B. Otherwise rref(A|B) is
						// shown, and the ranks decide the message: rang(A|B) = rang(A) is reported
						// as infinitely many solutions, a larger rang(A|B) as no solution.
						if (!BraleFen.detBigBruch(matBr).istNull())//det(A) # 0 
						{
							zeigeLoesungsMatrix("Lösung X von A"+sMAL+"X = B :",BraleFen.mal(BraleFen.inverseBigBruch(matBr), matBBr), chkBoxBruchDarstellung.isSelected());
						}else {
							// Matrix mit Zusatzspalte für operationen
							testBr = BraleFen.rrefBigBruch(BraleFen.erweitertMit(matBr, matBBr));
							// Ausgabe rref(A|B)
							zeigeLoesungsMatrix("Lösungsversuch -> rref(A|B) :",testBr, chkBoxBruchDarstellung.isSelected());
							if (BraleFen.rang(testBr) == BraleFen.rang(matBr)) {
								JOptionPane.showMessageDialog(null, "A"+sMAL+"X = B hat unendlich viele Lösungen");
							}else {
								JOptionPane.showMessageDialog(null, "A"+sMAL+"X = B hat keine Lösung");
							}
							return;
						}
					}else// Zeilenzahl A != Spaltenzahl A
					{
						// For a non-square A, X = A⁺·B is tried and kept only if A·X gives B back;
						// otherwise no solution is reported. If several solutions exist, this
						// gives one of them, as the caption says.
						testBr = BraleFen.mal(BraleFen.pseudoInverseBigBruch(matBr),matBBr);
						if(BraleFen.istGleich(matBBr,BraleFen.mal(matBr,testBr))) {
							zeigeLoesungsMatrix("Eine mögliche Lösung X von A"+sMAL+"X = B :",testBr, chkBoxBruchDarstellung.isSelected());
						}else{
							JOptionPane.showMessageDialog(null, "A"+sMAL+"X = B"+"  hat keine Lösung X !");
						}
						return;
					}	
				}catch(IllegalArgumentException iae) {
					JOptionPane.showMessageDialog(null, iae.getMessage());
				}
			}
		});
		pnlMatrixOps.add(btnAmalXgleichB);
		
		//Button X * A = B
		JButton btnXmalAgleichB = new JButton();
		btnXmalAgleichB.setToolTipText("Löse X"+sMAL+"A = B");
		btnXmalAgleichB.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/XmalAgleichB 24x24.png")));
		btnXmalAgleichB.setPreferredSize(new Dimension(28, 28));
		btnXmalAgleichB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				punkteTabelleBAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				// X·A = B needs equal column counts in A and B.
				if (anzSpaltenA != anzSpaltenB) {JOptionPane.showMessageDialog(null, "SpaltenzahlB \u2260 SpaltenzahlA"); return;}
				try {
					BigBruch [][] testBr=null;
					if(anzZeilenA==anzSpaltenA)// A ist quadratisch
					{
						// With det(A) ≠ 0, X = B·A⁻¹. Otherwise X·A = B is treated as Aᵀ·Xᵀ = Bᵀ:
						// (Aᵀ|Bᵀ) is row-reduced and shown transposed back.
						if (!BraleFen.detBigBruch(matBr).istNull())//det(A) # 0 
						{
							zeigeLoesungsMatrix("Lösung X von X"+sMAL+"A = B :",BraleFen.mal(matBBr,BraleFen.inverseBigBruch(matBr)), chkBoxBruchDarstellung.isSelected());
						}else {
							// Matrix in der Form (A^T|B^T) wird mit Zusatzspalte behandelt
							testBr = BraleFen.rrefBigBruch(BraleFen.erweitertMit(BraleFen.transponierteBigBruch(matBr), BraleFen.transponierteBigBruch(matBBr)));
							// Ausgabe rref(A^T|B^T)
							zeigeLoesungsMatrix("Lösungsversuch -> rref(AT|BT) :",BraleFen.transponierteBigBruch(testBr), chkBoxBruchDarstellung.isSelected());
							// rang(A) equals rang(Aᵀ), so comparing with rang(matBr) decides the
							// answer as in the A·X = B case.
							if (BraleFen.rang(testBr) == BraleFen.rang(matBr)) {
								JOptionPane.showMessageDialog(null, "X"+sMAL+"A = B hat unendlich viele Lösungen");
							}else {
								JOptionPane.showMessageDialog(null, "X"+sMAL+"A = B hat keine Lösung");
							}
							return;
						}
					}else// Zeilenzahl A != Spaltenzahl A
					{
						// For a non-square A, X = B·A⁺ is kept only if X·A gives B back.
						testBr = BraleFen.mal(matBBr,BraleFen.pseudoInverseBigBruch(matBr));
						if(BraleFen.istGleich(matBBr,BraleFen.mal(testBr,matBr))) {
							zeigeLoesungsMatrix("Eine mögliche Lösung X von X"+sMAL+"A = B :",testBr, chkBoxBruchDarstellung.isSelected());
						}else{
							JOptionPane.showMessageDialog(null, "X"+sMAL+"A = B"+"  hat keine Lösung X !");
						}
						return;
					}	
				}catch(IllegalArgumentException iae) {
					JOptionPane.showMessageDialog(null, iae.getMessage());
				}
			}
		});
		pnlMatrixOps.add(btnXmalAgleichB);

		//Button A dezimal nach C kopieren
		JButton btnAdeziNachC = new JButton();
		btnAdeziNachC.setToolTipText("A dezimal nach C kopieren");
		btnAdeziNachC.setIcon(new ImageIcon(BraleFenGUI.class.getResource("/icons/Adezi 24x24.png")));
		btnAdeziNachC.setPreferredSize(new Dimension(28, 28));
		btnAdeziNachC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				punkteListeAuswerten();
				if(matFehler) {JOptionPane.showMessageDialog(null, "Matrix-Eingabe-Fehler");return;}
				// Multiplying by the identity of A's column count yields a new copy of A. It is
				// displayed with the fraction flag forced to false, so C shows decimals whatever
				// the check boxes say.
				zeigeLoesungsMatrix("A -> C :",BraleFen.mal(matBr, BraleFen.matBrE(matBr[0].length)), false);
			}
		});
		pnlMatrixOps.add(btnAdeziNachC);

		// Tabellen erzeugen, A und B mit Beispielen füllen
		erzeugeMatrixTabelle(tablePunkteA, anzZeilenA, anzSpaltenA, palegreen);
		schreibeStringDatenInTabelleA(BeispieleMatrizen.holeDaten(startBeispiel,tfnHoch.getValue()));
		erzeugeMatrixTabelle(tablePunkteB, anzZeilenB, anzSpaltenB, palegreen);
		schreibeStringDatenInTabelleB(BeispieleMatrizen.holeDaten(3,tfnHoch.getValue()));
		erzeugeMatrixTabelle(tablePunkteC, anzZeilenC, anzSpaltenC, palegreen);	
	}

	// Methoden
	public void setzeAlleElemente(String sGanzZahl){for (int ze = 0; ze < tablePunkteA.getRowCount(); ze++) {
		for (int sp = 0; sp < tablePunkteA.getColumnCount(); sp++) {
			tablePunkteA.setValueAt(sGanzZahl, ze, sp);
		}
	}
	}
	/**
	 * Rebuilds C at the result's size, so earlier contents of C are discarded. Each entry becomes
	 * fraction text, or a decimal with the selected number of places. At least one row is needed,
	 * because the width is taken from row 0.
	 */
	public void zeigeLoesungsMatrix(String sTitel,BigBruch[][] matBrLoes,boolean bruch) {
		anzZeilenC = matBrLoes.length;
		anzSpaltenC = matBrLoes[0].length;
		erzeugeMatrixTabelle(tablePunkteC, anzZeilenC , anzSpaltenC ,palegreen);
		for (int ze = 0; ze < anzZeilenC; ze++) {
			for (int sp = 0; sp < anzSpaltenC; sp++) {
				// Ausgabe in C
				String sMatrix;
				if(bruch) 
					sMatrix = matBrLoes[ze][sp].brZuString();
				else
					sMatrix = matBrLoes[ze][sp].sBrBigDecWert(cmbBoxDezimalen.getSelectedIndex());
				tablePunkteC.setValueAt(sMatrix, ze, sp);
			}
		}
		lblTitelMatrixC.setText(sTitel);
	}
	
	/**
	 * In fraction mode the doubles are approximated by fractions and then scaled to integer
	 * entries; scaling keeps the vector's direction. Decimal mode prints Double.toString, ignoring
	 * the chosen number of places.
	 */
	public void zeigeLoesungsVektor(String sTitel,double [] vektLoes,boolean bruch) {
		anzZeilenC = vektLoes.length;
		erzeugeMatrixTabelle(tablePunkteC, anzZeilenC , 1 ,palegreen);
		BigBruch [] vektBr=null;
		if(bruch) {
			vektBr=BraleFen.vektDeziZuVektBrApprox(vektLoes);
			vektBr=BraleFen.macheRichtungsvektorGanzzahlig(vektBr);
		}
		for (int ze = 0; ze < anzZeilenC; ze++) {
				// Ausgabe in C
				String sMatrix;
				if(bruch) 
					sMatrix = vektBr[ze].brZuString();
				else
					sMatrix = Double.toString(vektLoes[ze]);
				tablePunkteC.setValueAt(sMatrix, ze, 0);
		}
		lblTitelMatrixC.setText(sTitel);
	}
	
	/**
	 * Writes into row 0 of the current C without resizing it, so C needs at least one row and two
	 * columns, as zeigeEigenwerte provides. charPolBr is indexed by power; the leading entry
	 * charPolBr[n] appears only as λ^n.
	 */
	public void zeigeCharaktPolynom(BigBruch [] charPolBr,boolean bruch) {
		/*Ausgabe Charakteristisches Polynom*/
		tablePunkteC.setValueAt("Charakt. Polynom:", 0, 0);
		int n = charPolBr.length-1;
		String sVektor="P(λ) = λ^"+n;
		String sVkn="+";
		// Zero terms are skipped, and every other term shows its sign and absolute value. Example:
		// [2, -3, 1] gives n = 2 and builds λ^2-3λ+2 when whole numbers print plainly; it is
		// stored as P(x) = x^2-3x+2.
		for (int i = n-1; i >= 0; i--) {
			// sVkn keeps its previous value for a zero coefficient, but that term is never
			// appended, so the old sign is not printed.
			if(charPolBr[i].istPositiv()) {sVkn="+";}else if(!charPolBr[i].istNull()) {sVkn="-";}
			if(!charPolBr[i].istNull()) {
				if(bruch) {
					sVektor+=(sVkn+charPolBr[i].brAbs().brZuString());
				}else {
					sVektor+=(sVkn+charPolBr[i].brAbs().sBrBigDecWert(cmbBoxDezimalen.getSelectedIndex()));
				}
				if(i ==1 ) sVektor+="λ";
				if(i > 1 ) sVektor+="λ^"+i;
			}
		}
		// Every λ, the one in "P(λ)" included, is replaced by x in the text written to C.
		tablePunkteC.setValueAt(sVektor.replace('λ', 'x'), 0, 1);
	}
	
	/**
	 * Builds C with n+1 rows and 2 columns: row 0 stays empty for the polynomial, the label goes
	 * to cell (1,0), and eigenvalue i to (1+i, 1). For n = 3 this is a 4x2 table with values in
	 * rows 1 to 3.
	 */
	public void zeigeEigenwerte(String[] sEigenW) {
		int n = sEigenW.length;
		anzZeilenC = n+1;
		anzSpaltenC = 2;
		erzeugeMatrixTabelle(tablePunkteC, anzZeilenC , anzSpaltenC ,palegreen);
		tablePunkteC.setValueAt("Eigenwerte: ", 1, 0);
		for (int i = 0; i < n; i++) {
			tablePunkteC.setValueAt(sEigenW[i], 1+i, 1);
		}
		lblTitelMatrixC.setText("Eigenwerte von A");
	}
	
	/**
	 * The counts are updated and the model rebuilt before the combo boxes move. Their listeners
	 * then resize to counts the model already has, and the column listener sees no growth, so the
	 * rebuilt empty model is kept and filled. More than 30 rows or 31 columns makes
	 * setSelectedIndex throw IllegalArgumentException.
	 */
	public void schreibeStringDatenInTabelleA(String[][] sDat) {
		anzZeilenA = sDat.length;
		anzSpaltenA = sDat[0].length;
		erzeugeMatrixTabelle(tablePunkteA, anzZeilenA, anzSpaltenA ,palegreen);
		comboBoxZeilenzahlA.setSelectedIndex(anzZeilenA-minZeilen);
		comboBoxSpaltenzahlA.setSelectedIndex(anzSpaltenA-minSpalten);
		for (int ze = 0; ze < anzZeilenA; ze++) {
			for (int sp = 0; sp < anzSpaltenA; sp++) {
				tablePunkteA.setValueAt(sDat[ze][sp], ze, sp);
			}
		}
	}
	/**
	 * Same order of steps as for A, so B's listeners also leave the rebuilt model in place.
	 */
	public void schreibeStringDatenInTabelleB(String[][] sDat) {
		anzZeilenB = sDat.length;
		anzSpaltenB = sDat[0].length;
		erzeugeMatrixTabelle(tablePunkteB, anzZeilenB, anzSpaltenB ,palegreen);
		comboBoxZeilenzahlB.setSelectedIndex(anzZeilenB-minZeilen);
		comboBoxSpaltenzahlB.setSelectedIndex(anzSpaltenB-minSpalten);
		for (int ze = 0; ze < anzZeilenB; ze++) {
			for (int sp = 0; sp < anzSpaltenB; sp++) {
				tablePunkteB.setValueAt(sDat[ze][sp], ze, sp);
			}
		}
	}
	
	/**
	 * Whole values are written as their reduced numerator alone, so a value equal to 2 appears as
	 * 2 rather than as a fraction. Other values use the reduced fraction's toString.
	 */
	public void schreibeBruchDatenInTabelleA(BigBruch[][]datBr) {		
		anzZeilenA = datBr.length;
		anzSpaltenA = datBr[0].length;
		erzeugeMatrixTabelle(tablePunkteA, anzZeilenA, anzSpaltenA ,palegreen);
		comboBoxZeilenzahlA.setSelectedIndex(anzZeilenA-minZeilen);
		comboBoxSpaltenzahlA.setSelectedIndex(anzSpaltenA-minSpalten);
		for (int ze = 0; ze < anzZeilenA; ze++) {
			for (int sp = 0; sp < anzSpaltenA; sp++) {
				if(datBr[ze][sp].istGanzzahl()) {
					tablePunkteA.setValueAt(datBr[ze][sp].brKuerze().getZaehler().toString(), ze, sp);
				}
				else {
					tablePunkteA.setValueAt(datBr[ze][sp].brKuerze().toString(), ze, sp);
				}
			}
		}
	}
	/**
	 * Same as the fraction write for A, with B's fields and combo boxes.
	 */
	public void schreibeBruchDatenInTabelleB(BigBruch[][]datBr) {		
		anzZeilenB = datBr.length;
		anzSpaltenB = datBr[0].length;
		erzeugeMatrixTabelle(tablePunkteB, anzZeilenB, anzSpaltenB ,palegreen);
		comboBoxZeilenzahlB.setSelectedIndex(anzZeilenB-minZeilen);
		comboBoxSpaltenzahlB.setSelectedIndex(anzSpaltenB-minSpalten);
		for (int ze = 0; ze < anzZeilenB; ze++) {
			for (int sp = 0; sp < anzSpaltenB; sp++) {
				if(datBr[ze][sp].istGanzzahl()) {
					tablePunkteB.setValueAt(datBr[ze][sp].brKuerze().getZaehler().toString(), ze, sp);
				}
				else {
					tablePunkteB.setValueAt(datBr[ze][sp].brKuerze().toString(), ze, sp);
				}
			}
		} 
	}

	/**
	 * Same formatting for C; there are no combo boxes to move, and the caption is left unchanged.
	 */
	public void schreibeBruchDatenInTabelleC(BigBruch[][]datBr) {
		anzZeilenC = datBr.length;
		anzSpaltenC = datBr[0].length;
		erzeugeMatrixTabelle(tablePunkteC, anzZeilenC, anzSpaltenC ,palegreen);
		for (int ze = 0; ze < anzZeilenC; ze++) {
			for (int sp = 0; sp < anzSpaltenC; sp++) {
				if(datBr[ze][sp].istGanzzahl()) {
					tablePunkteC.setValueAt(datBr[ze][sp].brKuerze().getZaehler().toString(), ze, sp);
				}
				else {
					tablePunkteC.setValueAt(datBr[ze][sp].brKuerze().toString(), ze, sp);
				}
			}
		} 
		
	}

	/**
	 * Snapshot at the model's current size. Empty cells become a single space, so the copy holds
	 * no null. The cast assumes every non-null cell holds a String, which the String-typed columns
	 * and the writers here provide.
	 */
	public String[][] liesTabelleAlsString(JTable tablePunkte) {
		String[][] sTabelle = new String[tablePunkte.getRowCount()][tablePunkte.getColumnCount() ];
		for (int ze = 0; ze < tablePunkte.getRowCount(); ze++) {
			for (int sp = 0; sp < tablePunkte.getColumnCount(); sp++) {
				if (tablePunkte.getValueAt(ze, sp) == null) {
					sTabelle[ze][sp] = " ";
				} else {
					sTabelle[ze][sp] = (String) tablePunkte.getValueAt(ze, sp); 
				} 	  
			}			
		}
		return sTabelle;
	}

	/**
	 * Writes the snapshot into the top-left block. The target must have at least as many rows and
	 * columns as the snapshot, which holds after a column increase.
	 */
	public void schreibeVorherigeStringsInTabelle(String[][]sTab,JTable tablePunkte) {
		int zeM = sTab.length;
		int spM = sTab[0].length;
		for (int ze = 0; ze < zeM; ze++) {
			for (int sp = 0; sp < spM; sp++) {
				tablePunkte.setValueAt(sTab[ze][sp], ze, sp);
			}
		}		
	}

	/**
	 * Counts below 1 are ignored. setRowCount drops surplus rows or appends empty ones, so entries
	 * in the remaining rows survive.
	 */
	public void setzeZeilenzahl(JTable tablePunkte, int anzahl) {
		DefaultTableModel model = (DefaultTableModel) tablePunkte.getModel();
		if (anzahl < 1) return;
		model.setRowCount(anzahl);
	}
	
	/**
	 * Counts below 1 are ignored; setColumnCount keeps the entries of the columns that remain.
	 */
	public void setzeSpaltenzahl(JTable tablePunkte, int anzahl) {
		DefaultTableModel model = (DefaultTableModel) tablePunkte.getModel();
		if (anzahl < 1) return;
		model.setColumnCount(anzahl);
	}

	/**
	 * Replaces the table's model with an empty anzZeilen x anzSpalten model whose headers read
	 * sp0, sp1 and so on. Every column reports String.class and is editable, so MyRenderer and the
	 * shared editor apply. anzSpalten must be at least 1, because kopfZeile[0] is set
	 * unconditionally.
	 */
	@SuppressWarnings("serial")
	void erzeugeMatrixTabelle(JTable tablePunkte,int anzZeilen,int anzSpalten,Color kopfFarbe) {
		String [] kopfZeile = new String[anzSpalten];
		kopfZeile[0]="sp0";
		for (int i = 1; i < anzSpalten; i++) {
			kopfZeile[i] = "sp" + i;
		}
		Object[] dataZeile = new Object[anzSpalten];
		for (int sp = 0; sp < anzSpalten; sp++) {
			dataZeile[sp] = null;
		}
		Object[][] dataTab = new Object[anzZeilen][anzSpalten];
		for (int ze = 0; ze < anzZeilen; ze++) {
			// All rows share one array here, but DefaultTableModel copies each row into its own
			// vector, so cells stay independent.
			dataTab[ze] = dataZeile;
		}
		tablePunkte.setModel(new DefaultTableModel(dataTab, kopfZeile) {

			// The instance initializer blocks below fill these arrays when the anonymous model is
			// created, using anzSpalten captured from the enclosing call.
			Class[] columnTypes = new Class[anzSpalten];
			
			{
				for (int col = 0; col < anzSpalten; col++) {
					columnTypes[col] = String.class;
				}
			}
			boolean[] columnEditables = new boolean[anzSpalten];
			{
				for (int col = 0; col < anzSpalten; col++) {
					columnEditables[col] = true;
				}
			}

			public Class getColumnClass(int columnIndex) {
				return columnTypes[columnIndex];
			}

			public boolean isCellEditable(int row, int column) {
				return columnEditables[column];
			}
		});
		//Editor starten
		tablePunkte.setDefaultEditor(Object.class, editor);
		//Einstellen der Tabellen-Eigenschaften
		tablePunkte.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tablePunkte.getTableHeader().setBackground(kopfFarbe);
		tablePunkte.getTableHeader().setFont(new Font("Serif", Font.BOLD, 11));
		for (int sp = 0; sp < anzSpalten; sp++) {
			tablePunkte.getColumnModel().getColumn(sp).setPreferredWidth(80);
		}
		
	}

	/**
	 * One renderer instance paints every cell, so each call resets colour, font, text and border
	 * before returning itself. Only a cell that is both selected and focused is highlighted in
	 * yellow.
	 */
	public class MyRenderer extends JLabel implements TableCellRenderer {

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			setOpaque(true); //MUST do this for background to show up.
			setForeground(Color.BLACK);
			setFont(new Font("MONOSPACED",Font.BOLD,12));
			setBackground(honeydew);
			setText((value == null) ? "" : value.toString());
			if (isSelected && hasFocus) {
				setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 2));
				setBackground(Color.YELLOW);
			} else {
				setBorder(BorderFactory.createLineBorder(table.getBackground()));
			}
			return this;
		}
	}

	// Cell-Editor
	@SuppressWarnings("serial")
	DefaultCellEditor editor = new DefaultCellEditor(new JTextField()) {
		// Selects the whole cell text when editing starts, so typing replaces the old entry. This
		// field initializer runs before the constructor body, so the editor already exists when
		// the constructor builds the tables.
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
			Component c = super.getTableCellEditorComponent(table, value, selected, row, column);
			((JTextField) c).selectAll();
			return c;
		}
	};
	private static final long serialVersionUID = 1L;
	/**
	 * Appends " !!" to a failing cell of A so the user can find it; the marker stays in the cell
	 * until the user edits it.
	 */
	public void markiereFehlerhafteZelle(int ze, int sp) {
		String sWert = (String)tablePunkteA.getValueAt(ze, sp);
		if(sWert == null) sWert = " ";
		tablePunkteA.setValueAt(sWert+" !!", ze, sp);
	}

	/**
	 * Parses each cell of A within anzZeilenA x anzSpaltenA into a fresh matBr, continuing after
	 * errors so that every unparsable cell is marked. Empty (null) cells set matFehler without a
	 * marker, and a NullPointerException from parsing also counts as an error.
	 */
	public void punkteListeAuswerten() {
		matBr = new BigBruch[anzZeilenA][anzSpaltenA];// Initialisierung

		matFehler = false;// Fehlervariable

		for (int ze = 0; ze < anzZeilenA; ze++) {
			for (int sp = 0; sp < anzSpaltenA; sp++) {
				try {
					String s = (String) tablePunkteA.getValueAt(ze, sp);
					if(s==null) {//keine Eingabe
						matFehler = true;
					}else {
						matBr[ze][sp] = new BigBruch(s);
					}
				} catch (NumberFormatException nfe) {
					matFehler = true;
					markiereFehlerhafteZelle(ze, sp);
				}catch(NullPointerException npe) {
					matFehler = true;
					markiereFehlerhafteZelle(ze, sp);
				}
			}// Ende for spalten
		}// Ende for zeilen
	}
	
	/**
	 * Same as for A, but failing cells of B are not marked.
	 */
	public void punkteTabelleBAuswerten() {
		matBBr = new BigBruch[anzZeilenB][anzSpaltenB];// Initialisierung
		matFehler = false;// Fehlervariable

		for (int ze = 0; ze < anzZeilenB; ze++) {
			for (int sp = 0; sp < anzSpaltenB; sp++) {
				try {
					String s = (String) tablePunkteB.getValueAt(ze, sp);
					if(s==null) {//keine Eingabe
						matFehler = true;
					}else {
						matBBr[ze][sp] = new BigBruch(s);
					}
				} catch (NumberFormatException nfe) {
					matFehler = true;
				}catch(NullPointerException npe) {
					matFehler = true;
				}
			}// Ende for spalten
		}// Ende for zeilen
	}
	
	/**
	 * Parses C within anzZeilenC x anzSpaltenC into matCBr; the copy buttons call it before moving
	 * C into A or B.
	 */
	public void punkteTabelleCAuswerten() {
		matCBr = new BigBruch[anzZeilenC][anzSpaltenC];// Initialisierung
		matFehler = false;// Fehlervariable

		for (int ze = 0; ze < anzZeilenC; ze++) {
			for (int sp = 0; sp < anzSpaltenC; sp++) {
				try {
					String s = (String) tablePunkteC.getValueAt(ze, sp);
					if(s==null) {//keine Eingabe
						matFehler = true;
					}else {
						matCBr[ze][sp] = new BigBruch(s);
					}
				} catch (NumberFormatException nfe) {
					matFehler = true;
				}catch(NullPointerException npe) {
					matFehler = true;
				}
			}// Ende for spalten
		}// Ende for zeilen
	}
	
	//Hilfsmethode für alignRight
	public static String sRechtsbuendig(String s,int breite) {
		// Pads on the left with spaces up to the given width, and returns longer strings
		// unchanged. Example: ("12", 5) gives three spaces followed by 12.
		String sTmp = s;
		while(sTmp.length()<breite) {
			sTmp = " "+sTmp;
		}
		return sTmp;
	}
	
	// Methode zum Anzeigen der gesamten Tabelle im Clipboard
		void tabelleInsClipboard() {
			// ermittle maximale Anzahl der Stellen einer Tabelleneingabe
			tabelleLeer = true;//Anzeigen, ob irgendwelche Zahlen eingetragen wurden
			// A's column width is the longest cell text, with at least 3 characters; entries 1,
			// -15/4 and 7 give width 5.
			int maxBreite = 3; // initiales Minimum
			String sTmp = null;
			for (int ze = 0; ze < tablePunkteA.getRowCount(); ze++) {
				for (int sp = 0; sp < tablePunkteA.getColumnCount(); sp++) {
					if (tablePunkteA.getValueAt(ze, sp) != null) {
						tabelleLeer = false;//sind gefüllt wenn eine von null verschiedene Zahl 
						if (ze == anzZeilenA + 1) {
						} else {
							sTmp = (String) tablePunkteA.getValueAt(ze, sp);
							int aktBreite = sTmp.length();
							if (aktBreite > maxBreite) {
								maxBreite = aktBreite;
							}
						}
					}
				}
			}
			// Each cell is right-aligned to that width and followed by two spaces, and a line
			// break follows column anzSpaltenA - 1.
			StringBuffer sBuf = new StringBuffer("Matrix A:\n");//header
			for (int ze = 0; ze < tablePunkteA.getRowCount(); ze++) {
				for (int sp = 0; sp < tablePunkteA.getColumnCount(); sp++) {
					if(tablePunkteA.getValueAt(ze, sp) == null) {
						sBuf.append(sRechtsbuendig("", maxBreite) + "  ");
					}else {
						sBuf.append(sRechtsbuendig((String) tablePunkteA.getValueAt(ze, sp), maxBreite) + "  ");
					}
					if (sp == anzSpaltenA - 1) {
						sBuf.append("\n");
					}
				}
			}
			// Details von A
			if(lbldetA.getText()!="") {
				sBuf.append(lbldetA.getText()+"\n\n");
				tabelleLeer = false;//sind gefüllt wenn irgendeine Zahl dort steht
			}
			// ermittle maximale Anzahl der Stellen einer Tabelleneingabe
			maxBreite = 3; // initiales Minimum
			sTmp = null;
			// B and C each get their own width; B's cells do not change tabelleLeer.
			for (int ze = 0; ze < tablePunkteB.getRowCount(); ze++) {
				for (int sp = 0; sp < tablePunkteB.getColumnCount(); sp++) {
					if (tablePunkteB.getValueAt(ze, sp) != null) {
						if (ze == anzZeilenB + 1) {
						} else {
							sTmp = (String) tablePunkteB.getValueAt(ze, sp);
							int aktBreite = sTmp.length();
							if (aktBreite > maxBreite) {
								maxBreite = aktBreite;
							}
						}
					}
				}
			}
						
			sBuf.append("Matrix B:\n");
			for (int ze = 0; ze < tablePunkteB.getRowCount(); ze++) {
				for (int sp = 0; sp < tablePunkteB.getColumnCount(); sp++) {
					if(tablePunkteB.getValueAt(ze, sp) == null) {
										sBuf.append(sRechtsbuendig("", maxBreite) + "  ");
					}else {
										sBuf.append(sRechtsbuendig((String) tablePunkteB.getValueAt(ze, sp), maxBreite) + "  ");
					}
					if (sp == anzSpaltenB - 1) {
										sBuf.append("\n");
					}
				}
			}
			sBuf.append("\n");

			// ermittle maximale Anzahl der Stellen einer Tabelleneingabe
			maxBreite = 3; // initiales Minimum
			sTmp = null;
			for (int ze = 0; ze < tablePunkteC.getRowCount(); ze++) {
				for (int sp = 0; sp < tablePunkteC.getColumnCount(); sp++) {
					if (tablePunkteC.getValueAt(ze, sp) != null) {
						if (ze == anzZeilenC + 1) {
						} else {
							sTmp = (String) tablePunkteC.getValueAt(ze, sp);
							int aktBreite = sTmp.length();
							if (aktBreite > maxBreite) {
								maxBreite = aktBreite;
							}
						}
					}
				}
			}
			// When tabelleLeer is still true, the method returns here and the clipboard stays
			// unchanged.
			if (tabelleLeer)
				return;// keine Ausgabe, falls keine Daten vorhanden
			// The heading of C includes its current caption.
			sBuf.append("Matrix C = "+lblTitelMatrixC.getText()+"\n");
			for (int ze = 0; ze < tablePunkteC.getRowCount(); ze++) {
				for (int sp = 0; sp < tablePunkteC.getColumnCount(); sp++) {
					if(tablePunkteC.getValueAt(ze, sp) == null) {
										sBuf.append(sRechtsbuendig("", maxBreite) + "  ");
					}else {
										sBuf.append(sRechtsbuendig((String) tablePunkteC.getValueAt(ze, sp), maxBreite) + "  ");
					}
					if (sp == anzSpaltenC - 1) {
										sBuf.append("\n");
					}
				}
			}
		
			// The whole text goes to the system clipboard as a plain string, with no clipboard
			// owner registered.
			Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipBoard.setContents(new StringSelection(sBuf.toString()), null);
			
		}
}
