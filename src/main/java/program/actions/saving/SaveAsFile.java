package program.actions.saving;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import program.Start;

//Tobe called every time we want to save a file as something we haven't seen yet.
public class SaveAsFile implements ActionListener
{
	/**
	 * One chooser is made per listener and reused for every Save As.
	 */
	SaveAsFileChooser FD = new SaveAsFileChooser();

	public void actionPerformed(ActionEvent ae)
	{
		FD.showDialog(Start.F, "Save");
	}
}
