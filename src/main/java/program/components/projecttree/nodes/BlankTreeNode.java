/*
 * A node that stands for nothing on disk. Every getter returns null, every file action does
 * nothing, and it reports type code 3, so it can sit in the project tree without joining file
 * operations.
 */
package program.components.projecttree.nodes;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.io.File;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class BlankTreeNode extends DefaultMutableTreeNode implements TypeOfNode
{
    public int getType()
    {
        return 3;
    }

    public File[] getFiles()
    {
        return null;
    }

    public Font getFont()
    {
        return null;
    }

    public Icon getIcon()
    {
        return null;
    }
    
    public void updateNode(){}

    public String getWorkingDirectory()
    {
        return null;
    }

    public String getCommand()
    {
        return null;
    }
    
    public void deleteFile(){}
    
    public void backupFile(){}
    
    public void jarFile(){}
    
    public File getFile()
    {
        return null;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return null;
    }

    /**
     * With no flavors, no data and false for every flavor, this node never takes part in a drag or
     * copy.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return false;
    }

    public Object getTransferData(DataFlavor flavor)
    {
        return null;
    }
}
