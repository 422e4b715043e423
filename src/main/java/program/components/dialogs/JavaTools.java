/*
 * Edits one external tool's path and options, kept in JeditProperties.PropProp under the two keys
 * passed to the constructor. showDialog must run before OK is pressed, because it sets parent,
 * which actionPerformed uses. It also loads the current values into the fields. OK trims and saves
 * both values, re-enables the drop button based on isToolSet, and closes the dialog. The help
 * button launches the stored tool path and closes.
 */
package program.components.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import program.Start;
import program.actions.launcher.Launcher;
import program.components.codepanel.toolpanel.ToolDropButton;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultFileDialogButton;
import program.operations.FrameOperations;
import program.properties.JeditProperties;

public class JavaTools extends JDialog implements ActionListener
{
    /**
     * The button texts double as action commands, since a JButton's default command is its text.
     * actionPerformed compares against these same constants.
     */
    private final String buttontitle="OK";
    private final String helptitle="help";
	/**
	 * Property keys, not values. The tool key also serves as the dialog's title.
	 */
	String tool="";
	String options="";
	
	public JTextField ToolOptions=new JTextField();
	public JTextField ToolPath=new JTextField(10);
    JLabel ToolOptionsLabel = new JLabel("Options");
    JLabel ToolPathLabel = new JLabel("Tool");
	JButton set=new JButton(buttontitle);
	JButton showparameters=new JButton(helptitle);
	private ToolDropButton parent;

    /**
     * compbutton is a caller-supplied component placed in the bottom-left cell.
     */
    public JavaTools(String tool,String options,Component compbutton)
    {
        super(Start.F);
        this.setModal(false);
        this.setResizable(false);
		this.tool=tool;
		this.options=options;
		DefaultCancelButton close = new DefaultCancelButton("Close",this);

		DefaultFileDialogButton exeset = new DefaultFileDialogButton("Set Path","OK",ToolPath,this,".exe");
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		Container dl = getContentPane();
		dl.setLayout(gb);
        // gridy stays relative, so each component goes below the last one in its column. The add
        // order therefore gives three rows of three.
        gc.fill=gc.HORIZONTAL;
		gc.weighty=1;
		gc.anchor=gc.NORTH;
		gc.ipady=0;
		gc.ipadx=5;
        gc.gridx=0;
		gc.weightx=10;
		gb.setConstraints(ToolPathLabel,gc);
        gc.gridx=1;
		gc.weightx=80;
		gb.setConstraints(ToolPath,gc);
		gc.fill=gc.HORIZONTAL;
        gc.gridx=2;
		gc.weightx=10;
		gb.setConstraints(exeset,gc);
        gc.fill=gc.HORIZONTAL;
        gc.gridx=0;
        gb.setConstraints(ToolOptionsLabel,gc);
        gc.gridx=1;
        gb.setConstraints(ToolOptions,gc);
        gc.gridx=2;
        gb.setConstraints(showparameters,gc);
        gc.gridx=0;
 		gb.setConstraints(compbutton,gc);
        gc.fill=gc.NONE;
        gc.gridx=1;
        gb.setConstraints(close,gc);
        gc.fill=gc.HORIZONTAL;
        gc.gridx=2;
        gb.setConstraints(set,gc);
        dl.add(ToolPathLabel);
        dl.add(ToolPath);
		dl.add(exeset);
        dl.add(ToolOptionsLabel);
        dl.add(ToolOptions);
        dl.add(showparameters);
        dl.add(compbutton);
        dl.add(close);
		dl.add(set);
        set.addActionListener(this);
        showparameters.addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        String command=ae.getActionCommand();
        if (command.equals(buttontitle))
        {
			// Surrounding whitespace is dropped before saving, so a blank entry is stored as an
			// empty string.
			JeditProperties.PropProp.setProperty(tool,ToolPath.getText().trim());
        	JeditProperties.PropProp.setProperty(options,ToolOptions.getText().trim());
			// The drop button is enabled only when its tool now counts as set.
			parent.setEnabled(parent.isToolSet());
        	this.setVisible(false);
        	this.dispose();
        }
        else
        if (command.equals(helptitle))
        {
        	// Launches the path already saved in PropProp, without the options. Edits still
        	// sitting in ToolPath are not used.
        	Launcher.launch(new String[]{JeditProperties.PropProp.getProperty(tool)},null,true);
        	this.setVisible(false);
        	this.dispose();
        }
    }
    public void showDialog(ToolDropButton button)
    {
    	this.parent=button;
    	setTitle(tool);
    	// If a key is missing, getProperty gives null and the field shows blank.
    	ToolPath.setText(JeditProperties.PropProp.getProperty(tool));
		ToolOptions.setText(JeditProperties.PropProp.getProperty(options));
    	FrameOperations.setProperties(Start.F,this,false,250,100);
    }
	/**
	 * Returns the drop button from the last showDialog call, or null before the first one.
	 */
	public Component getButton()
	{
		return parent;
	}
}
