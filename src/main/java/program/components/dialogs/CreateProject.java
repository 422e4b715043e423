/*
 * Collects a project's details in a dialog and saves them as a properties file named after the
 * project. showDialog fills the text fields from an existing project file through setTextFields,
 * or blanks them, and sets the label of the Create button. Pressing that button copies every field
 * into the shared props object, creates the home directory if it is absent, and stores props.
 * Document listeners on Project and Home keep the button's enabled state in step with those two
 * fields.
 */
package program.components.dialogs;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import program.Start;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultFileDialogButton;
import program.operations.FrameOperations;
import program.properties.ProjectProperties;

/**
 * Dialog that edits a project's properties and writes them to Start.appDir/<project name>.prj.
 * With no file loaded, Create stays disabled until both Project and Home hold text.
 */
public class CreateProject extends JDialog implements ActionListener,ProjectProperties,DocumentListener 
{
	JLabel ProjectLabel= new JLabel("Project Name");
	JLabel AuthorLabel= new JLabel("Author");
	JLabel CompanyLabel= new JLabel("Company");
	JLabel HomeLabel= new JLabel("Home Directory");
	JLabel OtherLabel= new JLabel("Other");
	JLabel TextLabel= new JLabel("Include Text");
	JLabel JarLabel= new JLabel("Jar File");
	JLabel ManLabel= new JLabel("Manifest");
	
	/**
	 * Project's text becomes the file name of the saved .prj file, and Home's text names the
	 * directory that is created on save.
	 */
	JTextField Project= new JTextField();	
	JTextField Author= new JTextField();
	JTextField Company= new JTextField();
	JTextField Home= new JTextField();
	JTextField Other= new JTextField();
	JTextField Text= new JTextField();
	JTextField Jar= new JTextField();
	JTextField Manifest= new JTextField();	
	JCheckBox Include=new JCheckBox("Include Text");
	String ButtonTitle="";
	JButton Create=new JButton();
	/**
	 * Shared by setTextFields, which loads into it, and actionPerformed, which stores it. It lives
	 * as long as the dialog and is cleared only when a file is loaded.
	 */
	Properties props=new Properties();

 	public void actionPerformed(ActionEvent actionevent)
 	{
 		
 		// Any JButton source is treated as the save button. An event from any other source opens
 		// the dialog empty with the label "Create".
 		if (actionevent.getSource() instanceof JButton)
 		{
 			// get preferences values
 			// projectname should be "" if create project clicked
 			// should retrieve values from props if "open project" clicked
 			String projectname=Project.getText();
 			String author=Author.getText();
 			String company=Company.getText();
 			String home=Home.getText();
 			String other=Other.getText();
 			String textfile=Text.getText();
 			String manifest=Manifest.getText();
 			String jarfile=Jar.getText();
 			
 			// These keys must match the ones read back in setTextFields. Two of them, "Other
 			// Information" and "Text File", differ from their label texts.
 			props.setProperty("Project Name",projectname);
 			props.setProperty("Author",author);
 			props.setProperty("Company",company);
 			props.setProperty("Home Directory",home);
 			props.setProperty("Other Information",other);
 			props.setProperty("Text File",textfile);
 			props.setProperty("Manifest",manifest);
 			props.setProperty("Jar File",jarfile);
 			
 			// Creates the directory with any missing parents, so the project's home exists once
 			// the file is saved.
 			File hometest=new File(home);
 			if (!hometest.exists())
 				{
 					hometest.mkdirs();
 				}

			// now write the preferences to the project file
			try
			{
				// A project named Demo is written to Start.appDir + "/Demo.prj". The name goes
				// into the path unchanged, and an existing file of that name is replaced.
				FilterOutputStream out=new BufferedOutputStream(new FileOutputStream(new 		File(Start.appDir+"/"+projectname+".prj")));
				// With a null comment, store writes only its timestamp line and then the escaped
				// key=value pairs.
				props.store(out,null);
				out.close();
			}
			catch (IOException ex)
			{
				// A write failure is shown, and the dialog stays open.
				System.out.println(ex.toString());
				JOptionPane.showMessageDialog(this, ex.toString());
				return;
			}
			
			this.dispose();
			this.setVisible(false);
 		}
 		else
 		{
 			// A non-button trigger always starts a new project: no file, blank fields, and Create
 			// disabled.
 			showDialog("Create",null);
 		}
 			
 	}

 	/**
 	 * With a null file every field is blanked. Otherwise each field takes its key from the loaded
 	 * file. A key that is missing gives null, which setText treats as empty.
 	 */
 	public void setTextFields(File file)
	{
 			String projectname="";
 			String author="";
 			String company="";
 			String home="";
 			String other="";
 			String textfile="";
 			String manifest="";
 			String jarfile="";
 			if (file!=null)
 			{
				try
				{
					// props is cleared first, so nothing from an earlier project is kept. If the
					// read fails, the error is shown and the fields hold only what was read.
					props.clear();
					BufferedInputStream fi=new BufferedInputStream(new FileInputStream(file));
					props.load(fi);
					fi.close();
				}
				catch (IOException ex)
				{
					System.out.println(ex.toString());
					JOptionPane.showMessageDialog(this, ex.toString());
				}

 				projectname=props.getProperty("Project Name");
 				author=props.getProperty("Author");
 				company=props.getProperty("Company");
 				home=props.getProperty("Home Directory");
 				other=props.getProperty("Other Information");
 				textfile=props.getProperty("Text File");
 				manifest=props.getProperty("Manifest");
 				jarfile=props.getProperty("Jar File");
 			}

 			// Setting Project and Home fires the document listeners. showDialog sets the button
 			// state only after this call, so its choice wins.
 			Project.setText(projectname);
 			Author.setText(author);
 			Company.setText(company);
 			Home.setText(home);
 			Other.setText(other);
 			Text.setText(textfile);
 			Manifest.setText(manifest);
 			Jar.setText(jarfile);	
 
	}
 	
 	/**
 	 * Opening an existing file enables Create at once. Creating starts with Create disabled, and
 	 * the document listeners enable it once Project and Home hold text.
 	 */
 	public void showDialog(String title, File file)
 	{

 			setTextFields(file);	
	 		if (file!=null)
	 		{
	 			Create.setEnabled(true);
	 		}
	 		else
	 		{
	 			Create.setEnabled(false);
	 		}
 			ButtonTitle=title;
 			Create.setText(title);
 			FrameOperations.setProperties(Start.F,this,false,320,290);
 	}
 	
 	/**
 	 * Create is enabled while both Project and Home hold text, typed or filled by Find Folder.
 	 */
 	public void insertUpdate(DocumentEvent event)
 	{
 		Create.setEnabled(Project.getText().length()>0&&Home.getText().length()>0);
 	}
 	
 	/**
 	 * Deleting text runs the same check, so clearing either field disables Create again.
 	 */
 	public void removeUpdate(DocumentEvent event){insertUpdate(event);}

 	/**
 	 * Fires only for attribute changes, not for typed text, so nothing needs rechecking.
 	 */
 	public void changedUpdate(DocumentEvent event){}

 	
	public CreateProject()
	{
		super(Start.F); // send the mainframe as the owning component

		Create.addActionListener(this);
		// Only these two fields decide whether Create is enabled.
		Project.getDocument().addDocumentListener(this);
		Home.getDocument().addDocumentListener(this);
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		// Six rows of three cells: a label, a field, and then either glue or a chooser button.
		JPanel pan1=new JPanel(new GridLayout(6,3,0,5));
		JPanel pan2=new JPanel(new GridLayout(2,3,0,5));
		JPanel pan3=new JPanel(new GridLayout(1,3,0,5));
		pan2.setBorder(new TitledBorder("Jar Archive Information")); 
		pan1.setBorder(new TitledBorder("General Project Information")); 
		Container dl = this.getContentPane();
		dl.setLayout(gb);
		
		pan1.add(ProjectLabel);
		pan1.add(Project);
		pan1.add(Box.createHorizontalGlue());

		pan1.add(HomeLabel);
		pan1.add(Home);
		// The chosen directory fills Home, which fires Home's listener and can enable Create.
		pan1.add(new DefaultFileDialogButton("Find Folder","OK",Home,this,"",JFileChooser.DIRECTORIES_ONLY));

		pan1.add(AuthorLabel);
		pan1.add(Author);
		pan1.add(Box.createHorizontalGlue());

		pan1.add(CompanyLabel);
		pan1.add(Company);
		pan1.add(Box.createHorizontalGlue());

		pan1.add(OtherLabel);
		pan1.add(Other);
		pan1.add(Box.createHorizontalGlue());

		pan1.add(TextLabel);
		pan1.add(Text);
		pan1.add(new DefaultFileDialogButton("Find File","OK",Text,this));

		pan2.add(JarLabel);
		pan2.add(Jar);
		pan2.add(Box.createHorizontalGlue());

		pan2.add(ManLabel);
		pan2.add(Manifest);
		pan2.add(Box.createHorizontalGlue());

		pan3.add(Box.createHorizontalGlue());
		pan3.add(new DefaultCancelButton("Close",this));
		pan3.add(Create);
		

		// All three panels sit in column 0 and share extra space evenly. The gc object is reused,
		// so the ipady of 25 set for pan2 also applies to pan3.
		gc.gridx=0;
		gc.fill=gc.BOTH;
		gc.weightx=1;
		gc.weighty=1;
		
		gc.gridy=0;
		gb.setConstraints(pan1,gc);
		gc.gridy=1;
		gc.ipady=25;
		gb.setConstraints(pan2,gc);
		gc.gridy=2;
		gb.setConstraints(pan3,gc);

		dl.add(pan1);
		dl.add(pan2);
		dl.add(pan3);			
		

	}
}
