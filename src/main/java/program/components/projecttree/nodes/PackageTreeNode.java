/*
 * Stands for a directory inside the project. Refreshing lists the directory through NodeUtilities,
 * with subdirectories ahead of files, and then reloads the shared model. The command and file list
 * come from the .java files directly inside the directory, and the working directory is the
 * directory itself. Backup archives every file ProjectTree.filter selects below it, delete removes
 * the whole directory, and dragging offers the node or a one-entry file list.
 */
package program.components.projecttree.nodes;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.zip.ZipException;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import program.Start;
import program.components.projecttree.ProjectTree;
import program.defaults.DefaultFileFilter;
import program.images.JeditImages;
import program.operations.FileOperations;
import program.operations.ZipOperations;

public class PackageTreeNode extends DefaultMutableTreeNode implements
        TypeOfNode
{
    public File file;

    public String toString()
    {
        return file.getName();
    }

    public int getType()
    {
        return 4;
    }

    /**
     * listFiles returns null when the path is not a readable directory, and getCommand relies on a
     * non-null array.
     */
    public File[] getFiles()
    {
        return file.listFiles(new DefaultFileFilter(".java", false));
    }

    public Font getFont()
    {
        return new Font("SanSeriff", Font.PLAIN, 14);
    }

    public String getWorkingDirectory()
    {
        return file.toString();
    }

    /**
     * Joins bare names, each preceded by a space, so A.java and B.java give " A.java B.java". The
     * names are relative to the directory that getWorkingDirectory returns.
     */
    public String getCommand()
    {
        String val = "";
        File[] files = getFiles();
        for (int i = 0; i < files.length; i++)
            val += " " + files[i].getName();
        return val;
    }

    public Icon getIcon()
    {
        return JeditImages.getImageIcon("box.gif");
    }

    public boolean isLeaf()
    {
        return false;
    }
    
    public void backupFile()
    {
        Vector vectorFiles = FileOperations.getAllFiles(ProjectTree.filter,file);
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
    
    public File getFile()
    {
        return this.file;
    }
    
    public void updateNode()
    {
        NodeUtilities.updatePackageNode(this,file);
        ProjectTree.model.reload(this);
    }
    
    public void jarFile(){}
    
    /**
     * The wait cursor covers only the blocking deleteDirectory call, and the result dialog appears
     * after the normal cursor is back. Deleting the tree root also calls Start.resetDragenCode.
     */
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
    
    /**
     * Flavors are compared by identity, so only the exact nodeflavor and javaFileListFlavor
     * instances give data. Every other flavor returns null.
     */
    public Object getTransferData(DataFlavor flavor)
    {
        Object returnVal = null;

        if (flavor == TypeOfNode.nodeflavor)
            returnVal = this;
        else
            if (flavor == DataFlavor.javaFileListFlavor)
            {
                ArrayList returnlist = new ArrayList();
                returnlist.add(file);
                returnVal = returnlist;
            }
        return returnVal;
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

    public PackageTreeNode(File file)
    {
        super(file);
        this.file = file;
    }

    
}
