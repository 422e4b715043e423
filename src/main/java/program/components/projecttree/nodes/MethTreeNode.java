/*
 * A leaf node for one method, holding its display text, its position and the file it belongs to.
 * It has no icon and no file actions, and updateNode does nothing, so method nodes change only
 * when their parent class node rebuilds them.
 */
package program.components.projecttree.nodes;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.io.File;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class MethTreeNode extends DefaultMutableTreeNode implements TypeOfNode
{
    String text;

    public int position = 0; /* position in the source file */

    File[] theFile = new File[1];

    public int getType()
    {
        return 2;
    }

    public File[] getFiles()
    {
        return theFile;
    }

    public String toString()
    {
        return text;
    }

    public boolean isLeaf()
    {
        return true;
    }

    /**
     * This constructor leaves theFile[0] null, so getWorkingDirectory throws a
     * NullPointerException on a node built this way.
     */
    public MethTreeNode(String text)
    {
        this.text = text;
    }

    public MethTreeNode(String text, int pos, File theFile)
    {
        this.text = text;
        this.position = pos;
        this.theFile[0] = theFile;
    }

    public Font getFont()
    {
        return new Font("SanSeriff", Font.PLAIN, 10);
    }

    public Icon getIcon()
    {
        return null;
    }

    public void updateNode(){}
    
    public String getWorkingDirectory()
    {
        return theFile[0].getParent();
    }

    public String getCommand()
    {
        return text;
    }
    
    public void deleteFile(){}
    
    public void backupFile(){}
    
    public File getFile()
    {
        return null;
    }
    
    public void jarFile(){}
    
    /**
     * Returns null for every flavor, so a drag of this node carries no data.
     */
    public Object getTransferData(DataFlavor flavor)
    {
        return null;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        DataFlavor[] flav = new DataFlavor[1];
        flav[0] = DataFlavor.javaFileListFlavor;
        return flav;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return false;
    }
}
