package program.components.dialogs.replace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplaceAllAction implements ActionListener
{
	FindAction find;
	ReplaceAction replace;

	//Until and if we find no more keywords, we keep looping this
	public void actionPerformed(ActionEvent evt) {

		// Starts from the document start. Each pass finds the next match after the previous one
		// and replaces it.
		find.resetPos();
		while(true) {
			find.actionPerformed(evt);
			//no more matches
			if (find.getPos() == -1) 	break;
			replace.actionPerformed(evt);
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
