/*
 * Context menu for the project tree offering a Show Files submenu of extension checkboxes, Rename
 * File and New Package. Opening the popup captures the tree's selected node and enables the items
 * to match, and actionPerformed later acts on that captured node. The Show Files submenu is
 * rebuilt from Globals.filetypevector each time it is selected, and the constructor loads that
 * vector from the properties. Toggling a checkbox updates ProjectTreeFilter's suffix list through
 * one shared ShowFiles, and the all files item also enables or disables the rest through
 * ShowAllFiles.
 */
package program.components.projecttree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import program.Globals;
import program.Start;
import program.components.projecttree.nodes.TypeOfNode;
import program.properties.JeditProperties;

class ProjectTreePopupMenu extends JPopupMenu
	implements ActionListener, PopupMenuListener, MenuListener {  
 
	private JCheckBoxMenuItem allfiles=new JCheckBoxMenuItem("all files");
	/**
	 * Starts checked to match the .java suffix the filter list starts with; its action command is
	 * its text, so ShowFiles adds or removes .java.
	 */
	private JCheckBoxMenuItem javafiles=new JCheckBoxMenuItem(".java",true);
	/**
	 * These texts are also the items' action commands, which actionPerformed compares against.
	 */
	private final  String rename="Rename File",
						  newpack="New Package";
	
	/**
	 * One instance for every checkbox, so menuSelected can remove and re-add it without stacking
	 * duplicates.
	 */
	private ShowFiles listener=new ShowFiles();
	
	JMenuItem
		renamefile = new JMenuItem(rename),
		newpackage = new JMenuItem(newpack);
	
	public JMenu showfiles=new JMenu("Show Files");
	private TypeOfNode node=null;
	private JOptionPane newfilename=new JOptionPane("");
	
	ProjectTreePopupMenu(){
		addPopupMenuListener(this);
		add(showfiles);
		add(renamefile);
		add(newpackage);
		showfiles.add(allfiles);
		// Its elements must be JCheckBoxMenuItem, as menuSelected casts them.
		Globals.filetypevector = JeditProperties.getExtentions();
		
		showfiles.addMenuListener(this);
		renamefile.addActionListener(this);
		newpackage.addActionListener(this);
		allfiles.setActionCommand("");
		allfiles.addActionListener(new ShowAllFiles(showfiles));
		allfiles.addActionListener(listener);
		javafiles.addActionListener(listener);
	}
 	/** handles the rename and new package menu items */
        public void actionPerformed(ActionEvent e) {
        	String command = e.getActionCommand();
        	// node is the one captured when the popup opened. A cancelled dialog returns null and
        	// changes nothing.
        	if( command.equals( rename )) { String name=JOptionPane.showInputDialog(Start.F,"New File Name");
        	   if (name!=null) {
                        // The new name stays in the file's directory: renaming /p/A.java to B.java
                        // targets /p/B.java.
                        String newname=node.getFile().getParent()+File.separator+name;
                        File f=new File(newname);
                        if (!node.getFile().renameTo(f))
                            JOptionPane.showMessageDialog(Start.F,"Did not rename "+node.getFile().getName()+"!");
        	 }
        	}    
        	if( command.equals(newpack)) {
        	    String name=JOptionPane.showInputDialog(Start.F,"New Package Name");
        	    if (name!=null) {
                    int type=node.getType();
                    String path="";
                    File fileobject=node.getFile();
                       // A type 0 node gets the package beside its file, others inside it: name
                       // util gives /p/util for /p/A.java and /p/src/util for directory /p/src.
                       path=(type==0)?
                        fileobject.getParent()+File.separator+name:
                        fileobject.toString()+File.separator+name;
                    
                    File f=new File(path);
                     f.mkdir();
        	    }

        	}    
                           
        }
    public void popupMenuCanceled(PopupMenuEvent e) {
        
    }
    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        
    }
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    	// A null selection, or a node without a file, disables both items. A type 3 node can take a
    	// new package but can't be renamed.
    	node=(TypeOfNode) Start.theTree.getLastSelectedPathComponent();        
    	if (node==null){
    		newpackage.setEnabled(false);
    		renamefile.setEnabled(false);
    	}
    	else {
    		if (node.getType()==3) {
    			newpackage.setEnabled(node.getFile()!=null);
    			renamefile.setEnabled(false);
    		}    
    		else {
    			newpackage.setEnabled(node.getFile()!=null);
    			renamefile.setEnabled(node.getFile()!=null);
    		}
    	}
    }  
    
    public void menuSelected(MenuEvent e) {
    	Enumeration en=Globals.filetypevector.elements();
    	// The fixed order all files, separator, .java matters: ShowAllFiles skips items 0 and 1 by
    	// index.
    	showfiles.removeAll();
    	showfiles.add(allfiles);
    	showfiles.add(new JSeparator());
    	showfiles.add(javafiles);
    	
    	while (en.hasMoreElements()) {
    		JCheckBoxMenuItem cbmi=(JCheckBoxMenuItem)en.nextElement();
    		cbmi.removeActionListener(listener);
    		cbmi.addActionListener(listener);
    		showfiles.add(cbmi);
    	}
    
	}
    public void menuDeselected(MenuEvent e) {
    }
    
    public void menuCanceled(MenuEvent e) {
    }
	
}
