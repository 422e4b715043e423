package program.components.dialogs.replace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import program.Start;

class ReplaceAllAction implements ActionListener
{
	FindAction find;
	ReplaceAction replace;

	//Until and if we find no more keywords, we keep looping this
	public void actionPerformed(ActionEvent evt) {

		// Starts from the document start. Each pass finds the next match after the previous
		// replacement and replaces it, so a replacement holding the text is not searched again.
		find.resetPos();
		while(true) {
			find.actionPerformed(evt);
			//no more matches
			if (find.getPos() == -1) 	break;
			replace.actionPerformed(evt);
			find.setPos(Start.T.getCaretPosition() - 1);
		}
	}

	/**
	 * Only a FindAction and a ReplaceAction work here. Any other listener type throws
	 * ClassCastException.
	 */
	ReplaceAllAction(ActionListener f,ActionListener r)
	{
		find = (FindAction)f;
		replace = (ReplaceAction)r;
	}
}
