/*
 * Lets the user pick a .prj file from the application directory and open, delete or edit it. A
 * menu item calls actionPerformed, which fills the list through accept and shows the modal dialog.
 * The buttons then come back into the same method and are told apart by their action command.
 * Opening reads the file into Globals.ProjectProps and uses its Home Directory, Jar File, Manifest
 * and Project Name entries to build the project tree, fill the jar fields and set the frame title.
 */
package program.components.dialogs;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import program.Globals;
import program.Start;
import program.actions.opening.OpenFile;
import program.components.codepanel.jarer.JarMaker;
import program.components.codepanel.toolpanel.ToolPanel;
import program.components.projecttree.nodes.ProjectTreeNode;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultCellRenderer;
import program.operations.FrameOperations;
import program.properties.ProjectProperties;

/**
 * *********************************************************************
 * This class allows the user to open, edit or remove the project that is
 * selected.  
 * <p>
 * This is the class that loads the properties obtained from the file.
 * 
 * @see program.properties.ProjectProperties
 * *********************************************************************
 */
public class OpenProject extends JDialog implements ActionListener,FilenameFilter,ProjectProperties,ListSelectionListener {
	

	/**
	 * These labels are also the action commands tested in actionPerformed, so renaming a button
	 * changes which branch it reaches.
	 */
	private final String op = "Open Project";  	
	private final String rp = "Remove Project";	
	private final String ep = "Edit Project";  
	
	JList projects = new JList();  // lists the project files found in the application directory
    JScrollPane projectscroll = new JScrollPane(projects);
    JButton open = new JButton(op);
    JButton delete = new JButton(rp);
    JButton edit = new JButton(ep);
    JLabel label = new JLabel("Manage you project files");
    
    GridBagLayout grid = new GridBagLayout();
    GridBagConstraints bag = new GridBagConstraints();
    
	
	/**
	 * Keeps only names ending in .prj; the directory argument is not consulted, so the match rests
	 * on the name alone and is case sensitive.
	 */
	public boolean accept(File dir,String name){
		boolean ok = false;
		if (name.endsWith(".prj")){
			ok = true;
		}
		return ok;
	}
	
	
	public void actionPerformed(ActionEvent ae){
		String currentoption = ae.getActionCommand();
		// The menu item shows the dialog, so the listing is rebuilt each time and reflects files
		// added or removed since it was last shown.
		if (ae.getSource() instanceof JMenuItem){
			projects.setListData(new File(Start.appDir).listFiles(this));
		  	FrameOperations.setProperties(Start.F,this,false,380,150);  
		} else {
  
			if (currentoption.equals(op)){
				Start.resetDragenCode(); 
				File selected = (File) projects.getSelectedValue();
				// inits properties based on the selected file
				Globals.ProjectProps = new Properties();
				// No project counts as open until its file has been read.
				Globals.projectopened = false;
				try {
			     	BufferedInputStream in =
				       new BufferedInputStream(
				   	  new FileInputStream(selected));
				    
			        // load the properties from the file 
			    	Globals.ProjectProps.load(in);
			    	in.close();

		        } catch (IOException e) {
		  	      System.out.println(e.toString());
		  	      // On a read failure the method returns before projectopened is set to true,
		  	      // leaving an empty ProjectProps and the dialog still open.
		  	      JOptionPane.showMessageDialog(this, e.toString());
		  	      return;
			    }
				Globals.projectopened = true;
				// loads the saved project settings and starts a new project tree
				File rootdirfile = new File((String)Globals.ProjectProps.get("Home Directory"));
				OpenFile.open(rootdirfile, true,new ProjectTreeNode(rootdirfile) );
				String jar = (String) Globals.ProjectProps.get("Jar File");
		   		String man = (String) Globals.ProjectProps.get("Manifest");
		   		JarMaker.jarName.setText(jar);
		   		JarMaker.manFile.setText(man);
		   		// For a Project Name of Demo the title text becomes " [-Demo-] ".
		   		Globals.ProjectTitle = " [-"+Globals.ProjectProps.getProperty("Project Name")+"-] ";		   		
		   		Start.F.setTitle();
		   		this.setVisible(false);
				ToolPanel.jar.setEnabled(true);
				this.dispose();		
			} else if (currentoption.equals(rp)){
				File selected  = (File) projects.getSelectedValue();
				// The listing is rebuilt after the delete so the removed file disappears; the new
				// list starts with no selection, which disables the buttons through valueChanged.
				selected.delete();
				projects.setListData(new File(Start.appDir).listFiles(this));
			} else if (ae.getActionCommand().equals(ep)){
				File selected   = (File) projects.getSelectedValue();
				// The dialog is hidden rather than disposed, so this instance can be shown again;
				// the create-project dialog receives the chosen file in Edit mode.
				this.setVisible(false);
				(Start.createproject).showDialog("Edit",selected); 
    		}							
	
		}
	
	}
	
	
	/**
	 *  based on the selection of the projects dialogs buttons are 
	 *  enabled and disabled 
	 */							
	public void valueChanged(ListSelectionEvent lse){
		// Buttons start disabled in the constructor and follow the selection here, so the Open,
		// Remove and Edit branches run only while a file is selected.
		boolean issel = (projects.isSelectionEmpty())?false:true;
		open.setEnabled(issel);
		delete.setEnabled(issel);
		edit.setEnabled(issel);		
	}										   
			

	
	
	/* initialises the GUI for OpenProject */
	public OpenProject(){
		super(Start.F,"Open Project",true);	
	
		open.addActionListener(this);
        delete.addActionListener(this);
        edit.addActionListener(this);
        projects.addListSelectionListener(this);
        open.setEnabled(false);
		delete.setEnabled(false);
    	edit.setEnabled(false);   	    	
		
		final JButton cancel = new DefaultCancelButton("Close",this);  
		Container c = this.getContentPane();
		projects.setCellRenderer(new DefaultCellRenderer(DefaultCellRenderer.isFile));
		c.setLayout(grid);
		
		// all widgets in gridbag layout
		bag.weightx = 1;
		bag.weighty = 1;
		// The scroll list sits in column 1, and with REMAINDER height it fills every remaining
		// row; BOTH fill and 100 pixels of internal padding make it the widest part.
		bag.gridx = 1;				
        bag.gridy = 1;	
        bag.gridheight = GridBagConstraints.REMAINDER;				
        bag.fill = GridBagConstraints.BOTH;
		bag.ipadx = 100;
		
		// setConstraints stores a copy of bag, which is why the same object can be edited and
		// reused for each following component.
		grid.setConstraints(projectscroll,bag);			
	    
	    // The label spans two columns, from column 2 to column 3.
	    bag.gridwidth = 2;
		bag.gridheight = 1;
    	bag.ipadx = 0;
    	bag.fill = GridBagConstraints.NONE;    	
    	
	    bag.gridx = 2;	    	
		bag.gridy = 1;
		bag.anchor = GridBagConstraints.NORTH;		
		grid.setConstraints(label, bag);
		
		// Remove and Edit take one column each in row 2.
		bag.gridwidth = 1;
		bag.anchor = GridBagConstraints.WEST;  
    	bag.gridy = 2;
    	bag.gridx = 2;    	
		grid.setConstraints(delete, bag);

   	    bag.gridx = 3;
		grid.setConstraints(edit, bag);
	
		// Open and Close share row 3 under Remove and Edit, anchored to the bottom-left of their
		// cells.
		bag.anchor = GridBagConstraints.SOUTHWEST;		
   	    bag.gridwidth = 1;
   	    bag.gridy = 3;
    	bag.gridx = 2;		
		grid.setConstraints(open, bag);
		bag.gridx = 3;
		grid.setConstraints(cancel, bag);	
		
	
		c.add(projectscroll);	
		c.add(label);
		c.add(delete);
		c.add(edit);	
		c.add(open);
		c.add(cancel);	
	 
		
	}


 }
