/*
 * Shows a plain message box over the main frame with the program name and author lines from
 * messages.
 */
package program.components.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import program.Start;

/**
 * This class displays author information.
 */
public class about implements ActionListener{

/**
 * showMessageDialog shows each array entry on its own line.
 */
private final String [] messages = {"Drag'encode","by Sam Doe","sam.doe@mail.example"};

private JOptionPane aboutdialog = new JOptionPane("");


/* Shows about dialog */
public void actionPerformed(ActionEvent ae){
	JOptionPane.showMessageDialog(Start.F,messages,"About Drag'encode",JOptionPane.PLAIN_MESSAGE);
}

	
}
