package program.components.dialogs.replace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import program.Start;

class ReplaceAction implements ActionListener
{

	public void actionPerformed(ActionEvent evt) {

		// Replaces whatever is selected, which is expected to be the match Find Next selected.
		Start.T.replaceSelection(Replace.replaceText.getText());

		//We can only use it once more, until the Find gets executed again.
		Replace.replaceButton.setEnabled(false);
	}
}
