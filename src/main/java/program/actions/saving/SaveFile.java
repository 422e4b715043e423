package program.actions.saving;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import program.Globals;
import program.Start;
import program.operations.FileOperations;

/*should be called every time the file is to be saved. It is also used to
* save the file where the file quickly-opened over.
*/
public class SaveFile implements ActionListener
{
	public static File file = null;

	public void actionPerformed(ActionEvent ae)
	{
		save();
		Start.M5.setEnabled(true);
		Start.saveRef.setEnabled(false);
		Start.revertRef.setEnabled(false);
		Globals.saved = true;
		Start.F.setTitle();
	}
	
	public static void save()
	{
		// The footer is added only when it is missing, so saving again never repeats it.
		String text = Start.T.getText();
		String end = "\n/*this file was created using a the trial version of Drag'enCode." + 
						"\n *Please purchase a liscene at http://www.vendor.example/editor/" + 
						"\n */";
		//add a per-scipt saying this was done with Drag'enCode						
		if (text.indexOf(end) == -1)
			text += end;
		// Writes to the current file, which stays null until a file is opened or chosen with Save
		// As.
		FileOperations.save(text, file);				
	}
}
