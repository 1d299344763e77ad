/*
 * JUnit tests that start the program through StartMethoden.main, pick the window titled "Methoden"
 * from the open frames, and walk its component tree to find the text area, the button and two
 * labels. GUI tests put source text into the text area, click the button on the Swing event
 * thread, and then check the text area, the lower label's colour and text, and the system
 * clipboard. One test calls MethodenBearbeiten.programmAblauf directly to check which declarations
 * get accessors.
 */
package methoden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Startet das Programm wie StartMethoden.main und bedient das Fenster "Methoden".
 */
class MethodenTest {

	/**
	 * Filled by starten and suchen; JUnit creates a new instance for each test, so the null checks
	 * in suchen start from empty fields every time.
	 */
	private Frame frame;
	private JTextArea textArea;
	private JButton button;
	private JLabel labelOben;
	private JLabel labelUnten;

	@BeforeEach
	void starten() {
		StartMethoden.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			// If several frames share the title, the last one in the getFrames order wins; if none
			// matches, frame stays null and suchen fails with a NullPointerException.
			if (f.getTitle().equals("Methoden")) frame = f;
		}
		suchen(frame);
	}

	private void suchen(Container container) {
		// Depth-first in component order: the first JButton and first JLabel are kept, and later
		// labels and text areas overwrite. The Container branch must stay last, because JTextArea,
		// JButton and JLabel are Containers too and would otherwise be descended into instead of
		// recorded.
		for (Component c : container.getComponents()) {
			if (c instanceof JTextArea) textArea = (JTextArea) c;
			else if (c instanceof JButton && button == null) button = (JButton) c;
			else if (c instanceof JLabel && labelOben == null) labelOben = (JLabel) c;
			else if (c instanceof JLabel) labelUnten = (JLabel) c;
			else if (c instanceof Container) suchen((Container) c);
		}
	}

	private void klicken(String text) throws Exception {
		// invokeAndWait blocks until the lambda has run on the event thread, and doClick fires the
		// action listeners before returning, so the caller's assertions see the handler's result.
		SwingUtilities.invokeAndWait(() -> {
			textArea.setText(text);
			button.doClick();
		});
	}

	private static String zwischenablage() throws Exception {
		// The cast and stringFlavor assume the clipboard holds text; otherwise getData throws.
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	void startZeigtFenster() {
		assertTrue(frame.isVisible());
		assertEquals("Get- und Set-Methoden hinzufügen", labelOben.getText());
		assertEquals("Quellcode einfügen", labelUnten.getText());
		assertEquals("Los", button.getText());
		assertTrue(textArea.isEditable());
	}

	@Test
	void klasseBekommtSetterUndGetter() throws Exception {
		String klasse = "public class Person {\n\tprivate int alter;\n\tprotected boolean aktiv;\n}";
		klicken(klasse);
		String ergebnis = textArea.getText();
		// Dropping the last two characters removes "\n}", so the output must keep the whole input
		// up to its closing brace.
		assertTrue(ergebnis.startsWith(klasse.substring(0, klasse.length() - 2)));
		assertTrue(ergebnis.indexOf("//Setter") < ergebnis.indexOf("//Getter"));
		assertTrue(ergebnis.indexOf("public void setAlter (int pAlter)") > ergebnis.indexOf("//Setter"));
		assertTrue(ergebnis.indexOf("public void setAktiv (boolean pAktiv)") > ergebnis.indexOf("//Setter"));
		assertTrue(ergebnis.indexOf("public int getAlter ()") > ergebnis.indexOf("//Getter"));
		assertTrue(ergebnis.indexOf("public boolean getAktiv ()") > ergebnis.indexOf("//Getter"));
		assertTrue(ergebnis.endsWith("\n}"));
		assertEquals(ergebnis, zwischenablage());
		// 32768 is 0x008000, which is red 0, green 128 and blue 0.
		assertEquals(new Color(32768), labelUnten.getForeground());
		assertTrue(labelUnten.getText().startsWith("Fertig."));
	}

	@Test
	void ohnePrivateKeineAttribute() throws Exception {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// Seeding the clipboard with a known value shows that a failed run copies nothing.
		clipboard.setContents(new StringSelection("vorher"), null);
		String klasse = "public class Leer {\n\tint zahl;\n\tprotected char zeichen;\n}";
		klicken(klasse);
		assertEquals(Color.RED, labelUnten.getForeground());
		assertEquals("Keine Attribute gefunden.", labelUnten.getText());
		assertEquals(klasse, textArea.getText());
		assertEquals("vorher", zwischenablage());
	}

	@Test
	void regelnDerAttribute() {
		String ergebnis = new MethodenBearbeiten().programmAblauf("public class Regeln {\n\tprivate int [] feld;\n"
				+ "\tprivate int[] zahlen;\n\tprivate int wertMax;\n\tprivate int wert;\n\tprivate int summe () {\n\t\treturn x;\n\t}\n"
				+ "\tprivate boolean leer() {\n\t\treturn x == 0;\n\t}\n"
				+ "\tprivate long lang;\n\tprivate int x = 5;\n\tprivate String s;\n\tpublic String getS () {\n\t\treturn s;\n\t}\n}\n\n");
		// The setter block must follow directly after the existing getS method.
		assertTrue(ergebnis.contains("return s;\n\t}\n\t//Setter"));
		// Array fields, with or without a space before the brackets, and methods get no accessors.
		assertFalse(ergebnis.contains("Feld") || ergebnis.contains("Zahlen") || ergebnis.contains("Summe") || ergebnis.contains("Leer"));
		assertTrue(ergebnis.contains("public void setWert (int pWert)") && ergebnis.contains("public int getWert ()"));
		assertFalse(ergebnis.contains("Lang"));
		assertTrue(ergebnis.contains("public void setX (int pX) {\n\t\tx = pX;"));
		assertTrue(ergebnis.contains("public int getX () {\n\t\treturn x;"));
		assertTrue(ergebnis.contains("public void setS (String pS)"));
		// The existing getS is not generated a second time.
		assertEquals(ergebnis.indexOf("getS"), ergebnis.lastIndexOf("getS"));
	}
}
