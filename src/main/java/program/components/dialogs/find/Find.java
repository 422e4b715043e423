package program.components.dialogs.find;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import program.Start;
import program.defaults.DefaultCancelButton;
import program.operations.FrameOperations;

/**
 * This class is non modal.
 * Extends JDialog and implements the ActionListener interface to show
 * the find dialog; the search itself is done by FindActions.
 */
public class Find extends JDialog implements ActionListener{
	
		/**
		 * These fields are static so FindActions can read the options, the search text and the
		 * position without a reference to the dialog.
		 */
		static JCheckBox cas = new JCheckBox("Match Case",true);
		static JCheckBox whole = new JCheckBox("Whole Word");
		static JTextField T = new JTextField(10);
		/**
		 * The scrollbar's value is the search position that FindActions starts from and updates.
		 */
		static JScrollBar S = new JScrollBar(JScrollBar.HORIZONTAL);
		JButton next = new JButton("Find Next");
		JButton before = new JButton("Find Before");
		JLabel L = new JLabel("Find");

	public void actionPerformed(ActionEvent ae){
		int scrollmax = Start.T.getText().length();
		// Each time the dialog opens, the position goes back to -1 over -1..length with extent 1,
		// so the first Find Next searches from offset 0.
		S.setValues(-1,1,-1,scrollmax);		
		String selected  = Start.T.getSelectedText();
		
		// Text selected in the editor becomes the search term.
		if (selected != null){
			T.setText(selected);
		}
		FrameOperations.setProperties(Start.F,this,false,220,130);		
	
	}



	public Find(){
		super(Start.F,"Find");
		Container c = getContentPane();
		c.setLayout(new GridLayout(4,2,5,5));
	
		c.add(L);
		c.add(T);
		c.add(S);
	
		c.add(cas);
		c.add(whole);
		c.add(before);
		c.add(next);
		c.add(S);
		c.add(new DefaultCancelButton("Close",this));
		before.addActionListener(new FindActions(false));
		next.addActionListener(new FindActions(true));
		S.setToolTipText("Text Position");
	}
}
