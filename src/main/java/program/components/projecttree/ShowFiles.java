/*
 * Adds the toggled checkbox's action command to the filter suffix list when checked and removes it
 * when unchecked.
 */
package program.components.projecttree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;

class ShowFiles implements ActionListener {
   
    public void actionPerformed(ActionEvent e) {
        AbstractButton cbmi=(JCheckBoxMenuItem) e.getSource();
        String s=e.getActionCommand();
        if (cbmi.isSelected()){
            // Vector adds duplicates, and remove drops only the first match.
            ProjectTreeFilter.typesOfFiles.add(s);
        }
        else ProjectTreeFilter.typesOfFiles.remove(s);
    }
}
