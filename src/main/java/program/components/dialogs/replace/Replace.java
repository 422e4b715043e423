/*
 * Builds a modeless find-and-replace dialog whose fields, check boxes and buttons are static, so
 * FindAction, ReplaceAction and ReplaceAllAction in this package read them directly.
 * actionPerformed resets the search position, copies any selection of Start.T into the find field
 * and shows the dialog. One FindAction and one ReplaceAction are shared with ReplaceAllAction, so
 * every button works on the same search position.
 */
package program.components.dialogs.replace;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import program.Start;
import program.defaults.DefaultCancelButton;
import program.operations.FrameOperations;

//The Replace Dialog
public class Replace extends JDialog implements ActionListener
{

	static JButton replaceButton = new JButton("Replace"), replaceAllButton = new JButton("Replace All"), findNext = new JButton("Find Next");
	static JTextField findText = new JTextField(),replaceText = new JTextField();
	static JCheckBox mCase = new JCheckBox("Match Case"), whole = new JCheckBox("Whole Word Only");

	JLabel findLabel = new JLabel("Find"),
		   replaceLabel = new JLabel("Replace with");
	/**
	 * Holds the search position; resetting it here makes the next Find Next search from offset 0.
	 */
	FindAction findaction = new FindAction();
	ReplaceAction replaceaction = new ReplaceAction();
	
	public void actionPerformed(ActionEvent evt) 
	{
		/*Auto-set text in find text field
		 * Reset Find Keyword position (in FindAction)
		 * Init size, pos, title, etc
		 */
		
		findaction.resetPos();
		// This is null when nothing is selected, and then the find field keeps its previous text.
		String selected = Start.T.getSelectedText();
		if (selected != null) 	findText.setText(selected);
		FrameOperations.setProperties(Start.F,this,false,220,150);
	}
	
	//This class basically initaliazes GUI code
	public Replace() 
	{
		super(Start.F,"Replace",false);
		getContentPane().setLayout(new GridLayout(5,2,5,5));

		// Stays disabled until a Find Next match enables it; each replace disables it again.
		replaceButton.setEnabled(false);

		Container c = getContentPane();

		c.add(findLabel);
		c.add(findText);
		c.add(replaceLabel);
		c.add(replaceText);
		c.add(mCase);
		c.add(whole);
		c.add(findNext);
		c.add(replaceButton);
		c.add(replaceAllButton);
		c.add(new DefaultCancelButton("Close",this));

		replaceAllButton.addActionListener(new ReplaceAllAction(findaction,replaceaction));
		findNext.addActionListener(findaction);
		replaceButton.addActionListener(replaceaction);

	}
}
