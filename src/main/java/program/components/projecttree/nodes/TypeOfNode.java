package program.components.projecttree.nodes;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;

import javax.swing.Icon;

/**
 * A node of the project tree. Type 0 is a file, 1 a class, 2 a method, 3 a project or blank node
 * and 4 a package. A dragged node hands itself over under nodeflavor; being a JVM-local flavor,
 * the drop gets the node object itself, not a serialized copy of the tree.
 */
public interface TypeOfNode extends Transferable
{
    DataFlavor nodeflavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType
            + ";class=program.components.projecttree.nodes.TypeOfNode", "Project Tree Node");

    int getType();

    File[] getFiles();

    File getFile();

    Font getFont();

    Icon getIcon();

    void updateNode();

    String getWorkingDirectory();

    String getCommand();

    void deleteFile();

    void backupFile();

    void jarFile();
}
