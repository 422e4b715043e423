package program.components.dialogs.replace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import program.Start;

class FindAction implements ActionListener
{

	/**
	 * -1 means no current match. Searches start at pos + 1, so a reset search begins at offset 0.
	 */
	private int pos = -1;

	//Finds the next instance of keyword after the previous match
	public void actionPerformed(ActionEvent evt) {

		Document d = Start.T.getDocument()	;
		String findString,full = null;

		findString = Replace.findText.getText();

		try
		{
			full = d.getText(0,d.getLength());
		} catch (BadLocationException ex) 
		{
			System.out.println(ex.toString());
		}



		if(Replace.whole.isSelected())
		{
			// Whole word matches only where a space comes directly before and after the text.
			findString = " " + findString + " ";
		}
		if (!Replace.mCase.isSelected())
		{
			full = full.toUpperCase();
			findString = findString.toUpperCase();
		}
		pos = full.indexOf(findString,pos+1);


		if (pos != -1)
		{
			int start,len;
			start = pos;
			len = findString.length();

			if (Replace.whole.isSelected())
			{
				// Skip the padding spaces, e.g. " foo " at pos 10 with len = 5 selects offsets 11 to
				// 14.
				start++;
				len--;
			}

			Replace.replaceButton.setEnabled(true);
			Start.T.setCaretPosition(start);
			Start.T.moveCaretPosition(pos + len);
		}
	}
	

	void resetPos()
	{
		pos = -1;
	}
	//This is for ReplaceAll
	int getPos()
	{
		return(pos);
	}
	//ReplaceAll searches on after the text it put in, which ends at the caret
	void setPos(int p)
	{
		pos = p;
	}
}
