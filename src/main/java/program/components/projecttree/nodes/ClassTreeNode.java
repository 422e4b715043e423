/*
 * Represents one class found in a source file and keeps its name, the range it spans and the file
 * it came from. updateNode has NodeUtilities parse only that range into method children and then
 * reloads the shared tree model from this node, so the range must be set before updateNode runs.
 */
package program.components.projecttree.nodes;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.Comparator;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import program.components.projecttree.ProjectTree;
import program.images.JeditImages;

public class ClassTreeNode extends DefaultMutableTreeNode implements
        TypeOfNode, Comparator
{
    String name;

    public int position = 0;
    
    /**
     * A one-element array, so getFiles hands out this same array and not a copy.
     */
    File[] theFile = new File[1];
    
    int end = 0;

    public boolean isLeaf()
    {
        return false;
    }

    public int getType()
    {
        return 1;
    }

    public File[] getFiles()
    {
        return theFile;
    }

    public String toString()
    {
        return name;
    }

    public int compare(Object o1, Object o2)
    {
        return 0;
    };

    public boolean equals(Object o)
    {
        return this == o;
    }

    public ClassTreeNode()
    {
        this.name = "nothing";
    }

    /**
     * An end of -1 means the class runs to the end of the file and is replaced by the file length.
     * For a 4000-byte file, end becomes 4000.
     */
    public ClassTreeNode(String name, int pos, int end, File theFile)
    {
        this.name = name;
        this.position = pos;
        this.theFile[0] = theFile;
        this.end = end;
        if(end == -1)
        	this.end = (int) this.theFile[0].length();
    }

    public Font getFont()
    {
        return new Font("SansSerif", Font.PLAIN, 12);
    }

    public Icon getIcon()
    {
        return JeditImages.getImageIcon("object.gif");
    }

    public String getWorkingDirectory()
    {
        return theFile[0].getParent();
    }

    public String getCommand()
    {
        return name;
    }
    
    public void deleteFile(){}
    
    public void backupFile(){}
    
    /**
     * Returns null even though getFiles holds the source file, so callers that need the file must
     * go through getFiles.
     */
    public File getFile()
    {
        return null;
    }
    
    public void jarFile(){}
    
    public void updateNode()
    {
        NodeUtilities.updateClassNode(this,theFile[0], position, end);
        ProjectTree.model.reload(this);
    }    
    
    public Object getTransferData(DataFlavor flavor)
    {
        return this;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        DataFlavor[] flavors = new DataFlavor[2];
        flavors[0] = DataFlavor.stringFlavor;
        flavors[1] = TypeOfNode.nodeflavor;
        return flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return true;
    }
}
