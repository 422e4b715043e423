/*
 * Rebuilds node children from disk. A .java file gets one class node per class, a class gets one
 * method node per method in its range, and a directory gets one node per entry that
 * ProjectTree.filter accepts. Parsing is left to SourceReflect2, and each caller reloads the tree
 * model afterwards.
 */
package program.components.projecttree.nodes;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import program.components.projecttree.ProjectTree;
import program.sourcecode.SourceReflect2;

class NodeUtilities
{
    /**
     * getClasses runs before removeAllChildren, so an IOException leaves the old children in place
     * and is only printed.
     */
    final static void updateFileNode(DefaultMutableTreeNode Node, File theFile)
    {
        try
        {
            int end = 0;
            Hashtable classes = SourceReflect2.getClasses(theFile);
            Object[] orderedKeys = SourceReflect2.orderKeys(classes);
            Node.removeAllChildren();
            
            for (int i = 0; i < orderedKeys.length; i++)
            {
                String className = (String) classes.get(orderedKeys[i]);
                
                // the last class runs to the end of the file
                if (i >= (orderedKeys.length - 1))
                	end = -1;
                else
                	end = ((Integer)orderedKeys[i+1]) + 1;
                
                // Each class ends one past the next class's start key. With ordered keys 10 and
                // 250, the first class spans 10 to 251 and the second gets -1, which ClassTreeNode
                // turns into the file length.
                Node.add(new ClassTreeNode(className, ((Integer)orderedKeys[i]).intValue(), end, theFile));
            }
       }
       catch (IOException e)
       {
           System.out.println(e.toString());
       }
    }

    /**
     * Children are cleared before listing, so a null listFiles result leaves the node empty. That
     * happens when the path is not a directory or cannot be read. After Arrays.sort orders the
     * entries by path, a sorted [a.java, lib, z] ends up as [lib, z, a.java].
     */
    final static void updatePackageNode(DefaultMutableTreeNode Node, File startFile)
    {
        Node.removeAllChildren();
        File[] fileList = startFile.listFiles(ProjectTree.filter);
        if (fileList == null)
            return;
        Arrays.sort(fileList);
        MutableTreeNode[] treeNodes = new MutableTreeNode[fileList.length];
        int dirCount = 0;
        for (int i = 0; i < fileList.length; i++)
        {
            File f = fileList[i];
            if (f.isDirectory())
            {
                // directories go ahead of the files
                treeNodes[i] = new PackageTreeNode(f);
                // dirCount counts the directories inserted so far, so each new directory lands after
                // the previous one.
                Node.insert(treeNodes[i], dirCount++);
            }
            else
            {
                treeNodes[i] = new FileTreeNode(f);
                Node.add(treeNodes[i]);
            }
        }
    }

    /**
     * As in updateFileNode, getMethods runs before the old method children are removed, so a read
     * failure keeps them.
     */
    final static void updateClassNode(DefaultMutableTreeNode Node, File theFile, int start, int end)
    {
        try
        {
            Hashtable methods = SourceReflect2.getMethods(theFile, start, end);
            Node.removeAllChildren();
            Object[] orderedKeys = SourceReflect2.orderKeys(methods);
            for (int i = 0; i < orderedKeys.length; i++)
            {
                String methodVal = (String) methods.get(orderedKeys[i]);
                Node.add(new MethTreeNode(methodVal, ((Integer)orderedKeys[i]).intValue(), theFile));
            }
        }
        catch (IOException e)
        {
            System.out.println(e.toString());
        }
    }
}
