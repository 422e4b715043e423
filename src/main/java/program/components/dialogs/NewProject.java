/*
 * Asks for a project name. An action with the command "Project" shows the dialog. "Create Project"
 * makes a folder with that name under Start.appDir's projects directory, hides the dialog, and
 * opens the folder through OpenFile with a new ProjectTreeNode.
 */
package program.components.dialogs;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import program.Start;
import program.actions.opening.OpenFile;
import program.components.projecttree.nodes.ProjectTreeNode;
import program.defaults.DefaultCancelButton;
import program.operations.FrameOperations;

class NewProject extends JDialog implements ActionListener
{
	JTextField projectName=new JTextField(10);
	JButton createProject=new JButton("Create Project");
	JLabel projectLabel=new JLabel("Project Name");

	public void actionPerformed(ActionEvent event)
	{
		String command=event.getActionCommand();
		if (command.equals("Project"))
		{
			FrameOperations.setProperties(Start.F,this,true,375,75);
			}
		if (command.equals("Create Project"))
		{
			String projectname=projectName.getText();
			// A name such as demo gives appDir + "//projects//demo". java.io.File collapses the
			// doubled separators.
			String projectpath=Start.appDir+"//projects//"+projectname;
			File projectfolder=new File(projectpath);
			// mkdir creates only the last folder, so the projects directory must already exist.
			// The folder is opened whether or not it was created here.
			projectfolder.mkdir();
			setVisible(false);
			OpenFile.open(projectfolder,true,new ProjectTreeNode(projectfolder));
		}
		
	}
	
	NewProject()
	{
		super(Start.F,"New Project",true);
		getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER,5,10));
		// The field takes the button's top and bottom margins, with zero side margins, so both
		// line up in height on the flow row.
		Insets buttoninsets=createProject.getMargin();
		Insets newinsets= new Insets(buttoninsets.top,0,buttoninsets.bottom,0);
		projectName.setMargin(newinsets);
		getContentPane().add(projectLabel);
		getContentPane().add(projectName);
		getContentPane().add(createProject);
		getContentPane().add(new DefaultCancelButton("Close",this));
		createProject.addActionListener(this);
	}
}
