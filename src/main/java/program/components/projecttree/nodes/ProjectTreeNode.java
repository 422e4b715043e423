/*
 * Stands for the project directory. Its label is the project name from Globals.ProjectProps, and
 * refreshing lists the directory through NodeUtilities like a package node. Its command lists
 * every .java file found below the directory by path. It also builds a jar from the JarMaker
 * fields and a backup archive from the files ProjectTree.filter selects. On deletion it removes
 * the whole directory and calls Start.resetDragenCode when it is the root.
 */
package program.components.projecttree.nodes;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipException;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import program.Globals;
import program.Start;
import program.components.codepanel.jarer.JarMaker;
import program.components.codepanel.toolpanel.ToolPanel;
import program.components.projecttree.ProjectTree;
import program.defaults.DefaultFileFilter;
import program.images.JeditImages;
import program.operations.FileOperations;
import program.operations.JarOperations;
import program.operations.ZipOperations;

public class ProjectTreeNode extends DefaultMutableTreeNode implements TypeOfNode
{
    public File file;

    public String toString()
    {
    	// Falls back to an empty label while no project properties are loaded.
    	String projectname = "";
    	if(Globals.ProjectProps != null)
    		projectname = (String) Globals.ProjectProps.get("Project Name");
        return projectname;
    }

    public int getType()
    {
        return 3;
    }

    public File[] getFiles()
    {
        return file.listFiles(new DefaultFileFilter(".java", false));
    }

    public Font getFont()
    {
        return new Font("SanSeriff", Font.BOLD, 16);
    }

    public Icon getIcon()
    {
        return JeditImages.getImageIcon("opendoc.gif");
    }

    /**
     * Returns the parent of the project directory, not the directory itself as PackageTreeNode
     * does.
     */
    public String getWorkingDirectory()
    {
        return file.getParent();
    }

    /**
     * Reads the jar and manifest paths from the JarMaker text fields at call time and collects
     * files with the ToolPanel.jar filter. It sets the manifest before addArchive writes the jar,
     * passing the project directory alongside the files. Failures are only printed.
     */
    public void jarFile()
    {
         File jar = new File(JarMaker.jarName.getText());
         File man = new File(JarMaker.manFile.getText());
         Vector vectorFiles = FileOperations.getAllFiles(ToolPanel.jar,file);
         JarOperations.setManifest(man);
        
        try
        {
            JarOperations.addArchive(jar,file,vectorFiles);
        }
        catch (ZipException e)
        {
            System.out.println(e.toString());
        }
        catch (IOException e)
        {
            System.out.println(e.toString());
        }   
    }

    public String getCommand()
    {
        String val = "";
        // Each path is prefixed by a space, so two files give something like " src/A.java
        // src/B.java", with paths as getPath returns them.
        Vector vectorFiles = FileOperations.getAllFiles(new DefaultFileFilter(".java", true),file);
        for (int i = 0; i < vectorFiles.size(); i++)
        {
            File f = (File) vectorFiles.get(i);
            val += " " + f.getPath();
        }
        return val;
    }

    /**
     * This constructor leaves file null, so any method that reads file, such as getFiles,
     * getCommand or updateNode, needs the File constructor instead.
     */
    public ProjectTreeNode(String name)
    {
        super(name);
    }

    public ProjectTreeNode(File file)
    {
        super(file);
        this.file = file;
    }

    public File getFile()
    {
        return file;
    }
    
    public void deleteFile()
    {
        Start.F.setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean val = FileOperations.deleteDirectory(file);
        Start.F.setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        if (val)
        {
            javax.swing.JOptionPane.showMessageDialog(Start.F, "Successfully deleted "
                    + toString() + "!");
            
            if(this.isRoot())
                Start.resetDragenCode();
        }
        else
            javax.swing.JOptionPane.showMessageDialog(Start.F, "Did not delete "
                    + toString() + "!");
    }
    
    public void backupFile()
    {
        Vector vectorFiles = FileOperations.getAllFiles(ProjectTree.filter, file);
        try
        {
            ZipOperations.addArchive(Start.backupFile, vectorFiles);
        }
        catch (ZipException e)
        {
            System.out.println(e.toString());
        }
        catch (IOException e)
        {
            System.out.println(e.toString());
        }
    }
    
    public void updateNode()
    {
        NodeUtilities.updatePackageNode(this,file);
        ProjectTree.model.reload(this);
    }    
    
    /**
     * Returns a one-entry file list for the file-list flavor it advertises, and this node for every
     * other flavor.
     */
    public Object getTransferData(DataFlavor flavor)
    {
        // Collections.singletonList gives an immutable one-element list, so a drop target cannot
        // add to it.
        if (flavor == DataFlavor.javaFileListFlavor)
            return java.util.Collections.singletonList(file);
        return this;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        DataFlavor[] supporteds = new DataFlavor[2];
        supporteds[0] = DataFlavor.javaFileListFlavor;
        supporteds[1] = TypeOfNode.nodeflavor;

        return supporteds;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return true;
    }
}
