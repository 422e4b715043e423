/*
 * Wraps one file on disk as a tree node that can be deleted, backed up, refreshed and dragged.
 * Only files whose names end in .java allow children. For those, updateNode replaces the children
 * with one class node per class found in the file. Delete and backup report through a dialog or
 * the console, and dragging offers the node itself or a one-file list.
 */
package program.components.projecttree.nodes;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import program.Start;
import program.components.projecttree.ProjectTree;
import program.images.JeditImages;
import program.operations.ZipOperations;

public class FileTreeNode extends DefaultMutableTreeNode implements TypeOfNode
{
    private File file;

    /**
     * Reporting non-leaf for every file keeps an expand handle on the node even before a .java
     * file has been parsed into class children.
     */
    public boolean isLeaf()
    {
        return false;
    }

    public String toString()
    {
        return file.getName();
    }

    public int getType()
    {
        return 0;
    }

    public File[] getFiles()
    {
        return new File[]
        { file };
    }

    public Font getFont()
    {
        return new Font("SanSeriff", Font.PLAIN, 14);
    }

    public Icon getIcon()
    {
        return JeditImages.getImageIcon("doc.gif");
    }

    public String getWorkingDirectory()
    {
        return file.getParent();
    }

    public String getCommand()
    {
        return file.getName();
    }

    public File getFile()
    {
        return file;
    }
    
    public void jarFile(){}
    
    /**
     * File.delete removes only files and empty directories. On success a dialog confirms it, and
     * Start.resetDragenCode is also called when this node is the tree root.
     */
    public void deleteFile()
    {
        System.out.println(file.toString());
        if (file.delete())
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
    
    /**
     * Appends this single file to the archive at Start.backupFile. Zip and I/O failures are only
     * printed, so the caller cannot tell that the backup failed.
     */
    public void backupFile()
    {    
        try
        {
            ZipOperations.addArchive(Start.backupFile, ZipOperations.toVector(getFiles()));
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
    
    /**
     * Reparses a .java file into class children, then reloads the model from this node.
     */
    public void updateNode()
    {
        // Files other than .java skip parsing but still reload, which redraws the node.
        if (allowsChildren)
            NodeUtilities.updateFileNode(this,file);
        ProjectTree.model.reload(this);
    }
    
    public Object getTransferData(DataFlavor flavor)
    {
        Object retval = null;

        // Flavors are compared by identity, so only the exact nodeflavor and javaFileListFlavor
        // instances match. Any other flavor yields null.
        if (flavor == TypeOfNode.nodeflavor)
            retval = this;
        else
            if (flavor == DataFlavor.javaFileListFlavor)
            {
                ArrayList returnlist = new ArrayList();
                returnlist.add(file);
                retval = returnlist;
            }
        return retval;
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
        return flavor == TypeOfNode.nodeflavor || flavor == DataFlavor.javaFileListFlavor;
    }

    public FileTreeNode(File f)
    {
        super(f);
        // Children are disallowed first and re-enabled only for a .java name. For example,
        // Main.java allows children while notes.txt does not.
        this.allowsChildren = false;
        file = f;
        if (f.getName().endsWith(".java"))
            this.allowsChildren = true;
    }
}
