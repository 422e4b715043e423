package program.actions.saving;

import java.awt.Component;

import javax.swing.JFileChooser;

import program.Globals;
import program.Start;
import program.actions.opening.OpenFile;
import program.defaults.DefaultFileFilter;
import program.operations.FileOperations;

/**
 * A file chooser with the extra capability to save and rename files, then
 * update the display.
 */
class SaveAsFileChooser extends JFileChooser
{

/**
 * Override the showDialog method so the current directory always is that
 * of the opened file
 *
 * @param parent parent component
 * @param title title of file chooser
 */
public int showDialog(Component parent, String title)
{
	// Each time it opens, the chooser starts in the open file's directory, not the root set in the
	// constructor.
	setCurrentDirectory(OpenFile.packageDirectory);
	return super.showDialog(parent, title);
}

/**
 * When the user saves the doc.
 */
public void approveSelection()
{
	// The chosen file becomes the current file before saving, so later plain saves go to it too.
	SaveFile.file = getSelectedFile();
	SaveFile.save();		
	// After saving, the UI is updated the same way as in SaveFile: save and revert are off, the
	// state is saved, and the title is refreshed.
	Start.M5.setEnabled(true);
	Start.saveRef.setEnabled(false);
	Start.revertRef.setEnabled(false);
	Globals.saved = true;
	Start.F.setTitle();
	super.approveSelection();
}

/**
 * Create a new file chooser starting at the root directory.
 */
public SaveAsFileChooser()
{
	setCurrentDirectory(FileOperations.getRoot());
	addChoosableFileFilter(new DefaultFileFilter(".java"));
	addChoosableFileFilter(new DefaultFileFilter(".mf"));
	addChoosableFileFilter(new DefaultFileFilter(".txt"));
}
}
