/*
 * Shows the project as a Swing tree over one static model shared by every instance, and turns
 * mouse actions on it into editor actions. A release within 3 pixels vertically of its press opens
 * the clicked node's file, asking to save first when Globals.saved is false, then moves the editor
 * caret to a class or method node's position. A popup-trigger press or release shows the context
 * menu instead. Before a node expands its children are refreshed by updateNode, and the
 * constructor wires the tree as its own mouse and expansion listener and hooks drags to a
 * TreeGestureListener.
 */
package program.components.projecttree;

import java.awt.Cursor;
import java.awt.SystemColor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import program.Globals;
import program.Start;
import program.actions.opening.OpenFile;
import program.actions.saving.SaveFile;
import program.components.projecttree.nodes.BlankTreeNode;
import program.components.projecttree.nodes.ClassTreeNode;
import program.components.projecttree.nodes.FileTreeNode;
import program.components.projecttree.nodes.MethTreeNode;
import program.components.projecttree.nodes.TypeOfNode;

public class ProjectTree extends JTree implements MouseListener, 
TreeExpansionListener, TreeWillExpandListener {
/**
 * Static, so every ProjectTree and every createNodes call work on the same model; it starts with a
 * BlankTreeNode root.
 */
public static DefaultTreeModel model= 
new DefaultTreeModel(
new BlankTreeNode());
    public static ProjectTreeFilter filter = new 
ProjectTreeFilter();
        DragSource drag = new DragSource();
        /**
         * Y of the last non-popup press; mouseReleased compares against it to tell a click from a
         * drag.
         */
        int pressY=0;
     
    TreeGestureListener gesture;
    ProjectTreePopupMenu PTmenu=new ProjectTreePopupMenu();
    private JOptionPane asktosave=new JOptionPane("");
    
    /**
     * The root must be a TypeOfNode, or the cast fails after the root is already set; updateNode
     * runs after setRoot so the refreshed root is the one shown.
     */
    public void createNodes(TreeNode root){
        model.setRoot(root);
        ((TypeOfNode)root).updateNode();
    }
    
    public void reloadFile(File f){
            model.nodeStructureChanged(new FileTreeNode(f));
        
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        if (!e.isPopupTrigger()){
            pressY=e.getY();
        }
        // On X11 the popup trigger comes with the press, not the release.
        else PTmenu.show(this,e.getX(),e.getY());
    }

    public void mouseReleased(MouseEvent e) {
        int mx=e.getX();
        int my=e.getY();
        
        if (!e.isPopupTrigger()){
            // only a release close to the press position counts as a click, and not the release
            // that ends a press which opened the menu
            if (!PTmenu.isVisible() && (my>(pressY-3) && (my<(pressY+3)))){
                // Only the vertical distance is checked: with pressY 100, releases at y 98 to 102
                // get here whatever their x.
                TreePath path = getPathForLocation(mx,my);
                if (path != null) {
                TypeOfNode tn=(TypeOfNode)path.getLastPathComponent();
                File[] files=tn.getFiles();
                int type=tn.getType();

                if (files!=null && files.length>0){
                    // A node whose first file is already SaveFile.file is not reopened, and nodes
                    // of type 3 or 4 are never opened.
                    if (!files[0].equals(SaveFile.file)){
                        if (type!=4 && type!=3) {
                            if (Globals.saved==false) {
                                int response= JOptionPane.showConfirmDialog(Start.F, "Do you wish to save?");

                                        switch (response) {
                                                // Yes clicks the save button and then opens; the
                                                // default branch covers Cancel and a closed dialog.
                                                case JOptionPane.YES_OPTION: {Start.saveRef.doClick();OpenFile.open(files[0],false,null);break;}
                                                case JOptionPane.NO_OPTION: {OpenFile.open(files[0],false,null);break;}
                                                default: {return;}
                                        }
                            } else { 
                                    OpenFile.open(files[0],false,null);
                            }
                        }
                    }
                }
                // The caret jump runs whether or not a file was opened, but not after a Cancel. Type 1
                // and 2 nodes must be ClassTreeNode and MethTreeNode.
                switch (type) {
                    case 1:{
                        ClassTreeNode ctn=(ClassTreeNode)tn;
                        Start.T.setCaretPosition(ctn.position);
                        break;
                    }
                    case 2:{
                        MethTreeNode mtn=(MethTreeNode)tn;
                        Start.T.setCaretPosition(mtn.position);
                        break;
                    }
                }
            }
            }
        }
        else {
            
            PTmenu.show(this,mx,my);
        }
    }
    
    public void treeCollapsed(TreeExpansionEvent e) {
    }
    
    public void treeExpanded(TreeExpansionEvent e) {
    }
    /**
     * Every node must be a TypeOfNode; its children are rebuilt here, before the tree reads them
     * for display.
     */
    public void treeWillExpand(TreeExpansionEvent e) {
        TreePath tp=e.getPath();
        TypeOfNode tn=(TypeOfNode)tp.getLastPathComponent();
        tn.updateNode();
    }
    
    public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
    }
    
    public ProjectTree(){
        super(model);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setCellRenderer(new ProjectTreeCellRenderer());
        setRowHeight(20);
        addMouseListener(this);
        addTreeExpansionListener(this);
        addTreeWillExpandListener(this);
        // The gesture listener is built before the recognizer below, which takes it as its
        // listener.
        gesture=new TreeGestureListener(this);
        repaint(this.getVisibleRect());
        setOpaque(true);
        Start.Tk.createDragGestureRecognizer(MouseDragGestureRecognizer.class
                        , drag,this, DnDConstants.ACTION_COPY_OR_MOVE, gesture);
        // Same colour the cell renderer uses for unselected rows, so rows blend with the tree.
        this.setBackground(SystemColor.activeCaptionBorder);
    }

}
