/*
 * Enables the other Show Files items only while all files is unchecked, so checking it greys out
 * each single extension.
 */
package program.components.projecttree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;

class ShowAllFiles implements ActionListener {
   JMenu menu;
    public void actionPerformed(ActionEvent e) {
        int count=menu.getItemCount();
        boolean set=!menu.getItem(0).isSelected();
        // items 0 and 1 are "all files" and the separator
        for (int i=2;i<count;i++){
            menu.getItem(i).setEnabled(set);
        }
    }
    ShowAllFiles(JMenu menu){
        this.menu=menu;
    }
}
