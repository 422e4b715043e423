/*
 * Builds the Applications menu from JeditProperties.ToolProp, where each key is an application
 * name and each value its location. The add dialog's action stores the typed name and location and
 * rebuilds the menu.
 */
package program.components.menubar.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import program.defaults.DefaultActionMenu;
import program.properties.JeditProperties;

public class ToolMenu extends DefaultActionMenu implements ActionListener {
    DefaultActionMenu.AddDialog addDialog;

    public void actionPerformed(ActionEvent ae) {

    }

    public ToolMenu() {
        super("Applications");
        addDialog = new AddDialog(this, new AddDialogActions(), "Find Application", "Name of the Application");
        addDialog.setTitle("Add Tool");
        addItem = new JMenuItem("Add Application");
        remItem = new JMenuItem("Remove Application");
        addItem.addActionListener(addDialog);
        remItem.addActionListener(removeDialog);
        // theprop must be set before setMenuItems, which builds the entries from it.
        theprop = JeditProperties.ToolProp;
        setMenuItems();

    }


    class AddDialogActions implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            String name = addDialog.toolText.getText();
            // A repeated name replaces the earlier entry, and a blank name is stored as is.
            JeditProperties.ToolProp.setProperty(name,addDialog.toolLocText.getText());
            setMenuItems();
            addDialog.setVisible(false);
        }
    }

}
