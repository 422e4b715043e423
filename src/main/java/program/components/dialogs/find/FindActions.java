/*
 * Runs one Find Next or Find Before search over the editor text, starting from the position kept
 * in the Find dialog's scroll bar, and selects the match.
 */
package program.components.dialogs.find;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import program.Start;

class FindActions implements ActionListener{
	
	boolean upordown;
	String searchterm,text;
	FindActions(boolean forward){
		this.upordown = forward;
	}
	
	public void actionPerformed(ActionEvent ae){
	
		Document document = Start.T.getDocument();
		searchterm = Find.T.getText();
		int position = Find.S.getValue();
		int size = document.getLength();
		int index;
		try {
			text = document.getText(0,size);
		} catch (BadLocationException ble){
			System.out.println(ble.toString());
		}
	
		if (Find.whole.isSelected()){
			// With Whole Word the term foo is searched as " foo ", so a match needs a space
			// directly before and after it.
			searchterm = " "+searchterm+" ";
		}
	
		if (!(Find.cas.isSelected())){
			text = text.toUpperCase();
			searchterm = searchterm.toUpperCase();	
		}
		
		if (upordown){
			// Starting one past the stored match index lets each Find Next move on to the
			// following occurrence.
			index = text.indexOf(searchterm,position+1);
			
		} else {
			index = text.lastIndexOf(searchterm,position-1);			
		}
		
		if (index!= -1){
			Find.S.setValue(index);
			int cstart = index;
			int searchlen = searchterm.length();
		
			// skip the surrounding spaces added for whole word search
			if (Find.whole.isSelected()){
				// For " foo " (length 5) found at index 10, the selection runs from 11 to 14,
				// covering foo without its spaces.
				cstart++;
				searchlen--;
			}
			
			Start.T.setCaretPosition(cstart);
			Start.T.moveCaretPosition(index+searchlen);				
		}
	}

	
}
