/*
 * Dialog that edits one key of JeditProperties.PropProp. When it acts as a listener, it takes the
 * event's command as its title, loads the key's current value into the field and shows itself. The
 * value can be typed, or picked with the Path button, whose chooser accepts files and directories
 * and filters for ".exe". Only the OK button writes the field back and hides the dialog, so
 * closing the window any other way discards the edit.
 */
package program.defaults;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import program.Start;
import program.operations.FrameOperations;
import program.properties.JeditProperties;

//CLass JDialog with additional functionality
public class DefaultSettingDialog extends JDialog implements ActionListener {
	JLabel label=new JLabel("Path",JLabel.CENTER);
	JTextField field=new JTextField();
	JButton OK=new JButton("OK");
	/**
	 * Stays empty when the no-argument constructor is used.
	 */
	String property="";

public void actionPerformed(ActionEvent evt){
	this.setTitle(evt.getActionCommand());
	field.setText(JeditProperties.PropProp.getProperty(property));
	FrameOperations.setProperties(Start.F,this,false,330,50);
}
public DefaultSettingDialog() {
		super(Start.F);
		DefaultFileDialogButton dif=new DefaultFileDialogButton("Path","OK",field,this,".exe",JFileChooser.FILES_AND_DIRECTORIES);
		//Layout
		Container c=this.getContentPane();
		GridBagLayout grid=new GridBagLayout();
		GridBagConstraints grbcon=new GridBagConstraints();				
		c.setLayout(grid);
		grbcon.fill=GridBagConstraints.HORIZONTAL;
		grbcon.ipadx=0;
		grbcon.ipady=0;
		// RELATIVE with a fixed gridy of 0 places the four components in one row in the order they
		// are added; weights of 10, 70, 10 and 10 give the field most of the spare width.
		grbcon.gridx=GridBagConstraints.RELATIVE;
		grbcon.gridy=0;
		grbcon.weightx=10;
		grid.setConstraints(label,grbcon);
		grbcon.weightx=70;
		grid.setConstraints(field,grbcon);
		grbcon.weightx=10;
		grid.setConstraints(dif,grbcon);
		grid.setConstraints(OK,grbcon);
		c.add(label);
		c.add(field);
		c.add(dif);
		c.add(OK);
		OK.addActionListener(new Action());
		}
public DefaultSettingDialog(String property){
	this();
	// Assigned after this() because the OK listener reads property only when the button is
	// clicked.
	this.property=property;
	
}
private class Action implements ActionListener{
	public void actionPerformed(ActionEvent evt){
		
		JeditProperties.PropProp.setProperty(property,field.getText());
		setVisible(false);
	}
}
}
