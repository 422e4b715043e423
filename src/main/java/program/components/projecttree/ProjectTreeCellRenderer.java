/*
 * Draws each row with the text, font and icon its TypeOfNode gives, on the tree's background
 * colour and without the default folder icons.
 */
package program.components.projecttree;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import program.components.projecttree.nodes.TypeOfNode;

class ProjectTreeCellRenderer extends DefaultTreeCellRenderer {
    
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                   boolean selected, boolean expanded,
                   boolean leaf, int row, boolean hasFocus){
                              
    TypeOfNode tn=(TypeOfNode) (value);
    setText(tn.toString());
    setFont(tn.getFont());
    setIcon(tn.getIcon());
    // Of the row state only selected is kept; expanded, leaf and hasFocus don't change the row.
    this.selected=selected;
    return this;

}

        ProjectTreeCellRenderer(){this.setBackgroundNonSelectionColor(SystemColor.activeCaptionBorder);
        this.setClosedIcon(null);
        this.setOpenIcon(null);}
        

    }
