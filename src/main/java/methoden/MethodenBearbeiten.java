package methoden;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;

/**
 * Generates setter and getter methods for the int, String, double, boolean and char fields
 * declared private or protected in pasted class source, then appends them before the class's
 * closing brace.
 */
public class MethodenBearbeiten {

	private String text;
	private String suchText = ("private");
	
	private ArrayList <String> name = new ArrayList <>();
	private ArrayList <String> datentyp = new ArrayList <>();
	
	
	/**
	 * Input without "private" is returned unchanged with the prefix "error", which the caller
	 * detects and strips; protected fields alone are not enough to proceed.
	 */
	public String programmAblauf (String pText) {
		text = pText;
		if(text.contains(suchText)) {
	
			durchsuchen();
			ersetzen();
			inZwischenablage(text);
			return text;
		}
		else return "error" + text;
	}
	
	public void inZwischenablage(String pText) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(pText), null);
	}


	/**
	 * Runs two passes, first for "private", then for "protected", collecting type and name pairs
	 * in matching order so index i of both lists belongs together.
	 */
	public void durchsuchen() {
		name.clear();
		datentyp.clear();
		String modifierName = "private";
		for(int i = 0; i < 2; i++) {
		
			int ende = text.contains(modifierName) ? 0 : 1;
			int modifierLength = modifierName.length() + 1;
			// Starts at minus the modifier length plus one so the first search begins at index 0.
			int position = modifierLength * -1;
		while (ende == 0) {
			boolean keinAttribut = false;
			boolean array = false;
			String subText = text;
			//leerzeichen kommt extra, da es sonst zu problemen bei worten kommen kann, die modifierName beinhalten
			position = text.indexOf(modifierName, position + modifierLength);
			// Assumes exactly one space after the modifier; the type must then start at index 0
			// and end at a space, so "int[] a" or "StringBuilder s" is no attribute.
			subText = subText.substring(position + modifierLength);
			String vorLaeufigerDatentyp = "";
			String vorlaeufigerName = "";
			if (subText.indexOf("int ") == 0) vorLaeufigerDatentyp = "int";
			else if (subText.indexOf("String ") == 0) vorLaeufigerDatentyp = "String";
			else if (subText.indexOf("double ") == 0) vorLaeufigerDatentyp = "double";
			else if (subText.indexOf("boolean ") == 0) vorLaeufigerDatentyp = "boolean";
			else if (subText.indexOf("char ") == 0) vorLaeufigerDatentyp = "char";
			else keinAttribut = true;
			if(!keinAttribut) {
					subText = subText.substring(subText.indexOf(" ") + 1);
					// The name ends at whichever of space or semicolon comes first, e.g. "x;"
					// gives "x", "x = 5;" gives "x".
					if(subText.indexOf(" ") == -1 || subText.indexOf(" ") > subText.indexOf(";")) vorlaeufigerName = subText.substring(0, subText.indexOf(";"));
					else vorlaeufigerName = subText.substring(0, subText.indexOf(" "));
					// For "int [] a;" the token after the type is "[]", so arrays are skipped; a "(" after
					// the name marks a method, which is skipped as well.
					if(vorlaeufigerName.equals("[]")) array = true;
					if(!array && !vorlaeufigerName.contains("(") && !subText.substring(vorlaeufigerName.length()).trim().startsWith("(")) {
						datentyp.add(vorLaeufigerDatentyp);
						name.add(vorlaeufigerName);
					}	
			}
			// Stops once no further occurrence exists.
			if (text.indexOf(modifierName, position + modifierLength) == -1) ende = 1;
		}
		modifierName = "protected";
		}
	}

	public void ersetzen() {
		// Drops the last closing brace and the whitespace before it, before appending methods
		// and a new brace.
		text = text.substring(0, text.lastIndexOf("}")).stripTrailing();
		String textVorSetter = text;
		
		text = (textVorSetter + "\n\t//Setter\n");

		setMethoden();

		String textVorGetter = text;
	

		text = (textVorGetter + "\n\t//Getter\n");

		getMethoden();

		String textVorEnde = text;
		text = (textVorEnde + "\n}");
		
	}
	
	public void setMethoden() {
			for (int i = 0; i < name.size(); i++) {
				String ersterBuchstabe = name.get(i).substring(0, 1);
				ersterBuchstabe = ersterBuchstabe.toUpperCase();
				String methodenName = "set" + ersterBuchstabe + name.get(i).substring(1);
				// Skips fields whose setter is already declared or called anywhere in the text.
				if (!text.contains(methodenName + " (") && !text.contains(methodenName + "(")) {
					String parameterName = "p" + ersterBuchstabe + name.get(i).substring(1);
					String methodenBeschreibung = "\n	/**\n	* Diese Methode setzt den Wert der Variable " + name.get(i)
							+ " vom Datentyp " + datentyp.get(i) + " auf einen neuen Wert, welcher ueber den Parameter "
							+ parameterName + " uebergeben wird.\n	*\n	* @param " + parameterName + "\n	* return -\n	*/";
					text = (text + methodenBeschreibung + "\n	public void " + methodenName + " (" + datentyp.get(i)
							+ " " + parameterName + ") {\n		" + name.get(i) + " = " + parameterName + ";\n	}\n");
				}
			} 
	}

	public void getMethoden() {
		for(int i = 0; i < name.size(); i++) {
			
			String ersterBuchstabe = name.get(i).substring(0, 1);
			ersterBuchstabe = ersterBuchstabe.toUpperCase();
			String methodenName = "get" + ersterBuchstabe + name.get(i).substring(1);
			// Contains check also sees getters added earlier in this run.
			if(!text.contains(methodenName + " (") && !text.contains(methodenName + "(")){
				String methodenBeschreibung = "\n	/**\n	* Diese Methode gibt den Wert der Variable " + name.get(i) + " vom Datentyp "
						+ datentyp.get(i) + " zurueck.\n	*\n	* @param -\n	* return " + name.get(i) + "\n	*/";
				text = (text + methodenBeschreibung + "\n	public " + datentyp.get(i) + " " + methodenName + " () {\n		return " + name.get(i) + ";\n	}\n");
			}	
		}
			
	}
		
}
