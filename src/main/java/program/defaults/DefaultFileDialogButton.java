/*
 * Button that opens a FileDialogForButton, and that chooser writes the approved file's path into
 * the given text field. The constructors chain, each adding one setting: an extension filter, then
 * a file-selection mode.
 */
package program.defaults;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;

public class DefaultFileDialogButton extends JButton implements ActionListener{
public FileDialogForButton file;
String approvetitle;
Window win;

public void actionPerformed(ActionEvent evt){
	// The returned option is ignored, because the chooser's approveSelection has already filled
	// the text field.
	file.showDialog(win,approvetitle);
	
}
public DefaultFileDialogButton(String find,String approvetitle,JTextField txt,Window win){
	super(find);
	file=new FileDialogForButton(txt);
	this.approvetitle=approvetitle;
	this.win=win;
	this.addActionListener(this);
}
public DefaultFileDialogButton(String find,String approvetitle,JTextField txt,Window win,String extension){
	this(find,approvetitle,txt,win);
	file.setFileFilter(new DefaultFileFilter(extension));
	
}
public DefaultFileDialogButton(String find,String approvetitle,JTextField txt,Window win,String filter,int SelMode){
	this(find,approvetitle,txt,win,filter);
	file.setFileSelectionMode(SelMode);
}
}
