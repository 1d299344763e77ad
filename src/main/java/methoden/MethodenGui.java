/*
 * Shows a fixed-size window where source code is pasted into a text area and processed on a button
 * click. The click passes the area's text to the single MethodenBearbeiten instance held by the
 * frame. It then writes the returned text back into the area and colours the lower label red or
 * green depending on whether the result begins with "error".
 */
package methoden;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class MethodenGui extends JFrame {

	private MethodenBearbeiten methodenBearbeiten1 = new MethodenBearbeiten();
	
	private JLabel labelOben = new JLabel();
	private JLabel labelUnten = new JLabel();
	
	private JButton button = new JButton();
	
	private JTextArea textArea = new JTextArea("");
	private JScrollPane textAreaScrollPane = new JScrollPane(textArea);
	
	public MethodenGui() {
		
	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	
	int frameWidth = 308;
	int frameHeight = 370;
	setSize(frameWidth, frameHeight);
	
	// Centres the window: on a 1920x1080 screen x = (1920-308)/2 = 806 and y = (1080-370)/2 = 355.
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	int x = (d.width - getSize().width) / 2;
	int y = (d.height - getSize().height) / 2;
	setLocation(x, y);
	setTitle("Methoden");
	setResizable(false);
	Container cp = getContentPane();
	// With no layout manager every component needs setBounds; they stack top to bottom at y 1, 27,
	// 250 and 274.
	cp.setLayout(null);
	
	labelOben.setBounds(1, 1, 300, 20);
	labelOben.setText("Get- und Set-Methoden hinzufügen");
	labelOben.setHorizontalAlignment(SwingConstants.CENTER);
	labelOben.setFont(new Font("Dialog", Font.BOLD, 17));
	labelOben.setForeground(Color.BLACK);
	cp.add(labelOben);
	
	
	labelUnten.setBounds(1, 250, 300, 20);
	labelUnten.setText("Quellcode einfügen");
	labelUnten.setFont(new Font("Dialog", Font.BOLD + Font.ITALIC, 12));
	labelUnten.setForeground(Color.BLACK);
	cp.add(labelUnten);

	button.setBounds(1, 274, 300, 65);
	button.setText("Los");
	button.setMargin(new Insets(2, 2, 2, 2));
	button.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
	    button_ActionPerformed(evt);
	}
	});
	cp.add(button);
	
	textAreaScrollPane.setBounds(1, 27, 300, 220);
	cp.add(textAreaScrollPane);
	
	cp.setBackground(Color.WHITE);
	// Called last so the frame appears with all components already in place.
	setVisible(true);
	}
	
	

	public void button_ActionPerformed(ActionEvent evt) {
		String rueckgabeText = methodenBearbeiten1.programmAblauf(textArea.getText());
		if(rueckgabeText.indexOf("error") == 0) {
			labelUnten.setForeground(Color.RED);
			labelUnten.setText("Keine Attribute gefunden.");
			// Strips the five-character "error" prefix so the unchanged input is shown again.
			rueckgabeText = rueckgabeText.substring(5);
		}
		else {
			// 32768 is 0x008000, a dark green.
			labelUnten.setForeground(new Color(32768));
			labelUnten.setText("Fertig. Neuer Quellcode in Zwischenabkage kopiert.");
		}
		textArea.setText(rueckgabeText);
	}

}
