package program.defaults;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * Chooser that, on approval, copies the selected file's absolute path into the field before
 * closing normally.
 */
public class FileDialogForButton extends JFileChooser{
JTextField field;
public void approveSelection(){
	field.setText(this.getSelectedFile().getAbsolutePath());
	super.approveSelection();
}
FileDialogForButton(JTextField txt){
 	this.field=txt;
 	
}
}
