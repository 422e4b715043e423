/*
 * Resets the editor to a new Java document, prefilled with a project header when a project is
 * open. An action with the command "File" opens a modal Yes/No/Cancel prompt while Start.saveRef
 * is enabled. The prompt's Yes and No buttons call back into the same listener, and Yes saves
 * first. Any other pass through the method clears the file, title and save state.
 */
package program.components.dialogs;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import program.Globals;
import program.Start;
import program.actions.saving.SaveFile;
import program.components.jedittextarea.JeditColoredTextArea;
import program.defaults.DefaultCancelButton;
import program.operations.FileOperations;
import program.operations.FrameOperations;
import program.properties.ProjectProperties;

public class NewFile extends JDialog implements ActionListener,ProjectProperties
{
	private JLabel question = new JLabel("Do you wish to save your work?");
	private JButton yes = new JButton("Yes");
	private JButton no = new JButton("No");
	


	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();
		// An enabled save action is taken as the sign of unsaved work, which is what calls for the
		// prompt.
		if (command=="File" && Start.saveRef.isEnabled())
		{
			// Yes and No reset the editor in their own call; Cancel only closes the prompt.
			FrameOperations.setProperties(Start.F,this,false,225,100);
			return;
		}
		else
		{
			if (command=="Yes")
				SaveFile.save();
		}

		// Without the prompt, and after Yes or No, the editor is reset: Java content type, new
		// text (set after the type, whose change brings a new document), no file, title, and
		// save/revert disabled.
		Start.T.setContentType(JeditColoredTextArea.java);
		Start.T.setText(getPreText());
		setVisible(false);

		// The reset editor counts as unsaved with no file behind it, so a later save has to ask
		// for a location.
		Globals.saved=false;
		SaveFile.file=null;
		Start.F.setTitle("Drag'encode"+Globals.ProjectTitle);
		Start.M5.setEnabled(false);
		Start.saveRef.setEnabled(false);
		Start.revertRef.setEnabled(false);

	}
	/**
	 * Returns "" when no project is open. Otherwise it returns three "// " lines for Author,
	 * Company and Other, followed by the contents of the project's text file. A missing key prints
	 * as "null". A missing "Text File" key makes the File constructor throw NullPointerException.
	 */
	private String getPreText()
	{
		String pretext="";
		if (Globals.projectopened)
		{
			String commentprefix="// ";
			String name=(String)Globals.ProjectProps.get("Author");
			String compname=(String)Globals.ProjectProps.get("Company");
			String other=(String)Globals.ProjectProps.get("Other Information");
			String otherdisplay=FileOperations.getData(new File((String)Globals.ProjectProps.get("Text File")));
			pretext=pretext+commentprefix+"Author: "+name+"\n"
				+commentprefix+"Company: "+compname+"\n"
				+commentprefix+"Other: "+other+"\n"
				+otherdisplay;
		}
		return pretext;
	}
	
	public NewFile()
	{
		// Modal over the main frame, so the prompt blocks input to the editor until it is closed.
		super(Start.F,"Save File",true);
		yes.addActionListener(this);
		no.addActionListener(this);

		Container ct = getContentPane();		
		ct.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
		ct.add(question);
		ct.add(yes);
		ct.add(no);
		ct.add(new DefaultCancelButton("Cancel",this));
		question.setFont(new Font("SanSeriff",Font.PLAIN,14));
	}
}
