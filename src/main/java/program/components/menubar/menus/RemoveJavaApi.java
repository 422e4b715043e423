/*
 * Shows a modal dialog listing the class names known to JavaLanguage, sorted and without the
 * "Primitives" entry, and removes the selected ones from JavaLanguage.API. After a removal it sets
 * Globals.apiupdate, reloads its own list and calls PackList.updatePackages.
 */
package program.components.menubar.menus;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

import program.Globals;
import program.Start;
import program.components.PackList;
import program.defaults.DefaultCancelButton;
import program.operations.FrameOperations;
import program.properties.JavaLanguage;

public class RemoveJavaApi extends JDialog implements ActionListener {

    JList list = new JList();
    JScrollPane listScroll = new JScrollPane(list);

    String RemoveTitle = "Remove";
    String CancelTitle = "Close";
    JButton remove = new JButton(RemoveTitle);
    DefaultCancelButton cancel = new DefaultCancelButton(CancelTitle, this);

    /**
     * Every show or hide recenters the dialog over Start.F and reloads the list, so it opens with
     * current data.
     */
    public void setVisible(boolean b) {
        setLocation(FrameOperations.centerIt(Start.F, this));
        updateListData();
        super.setVisible(b);
    }

    public void actionPerformed(ActionEvent e) {

        // Any menu item that uses this object as its listener opens the dialog.
        if (e.getSource() instanceof JMenuItem)
            setVisible(true);

        if (e.getActionCommand().equals(RemoveTitle)) {
            // Several entries can be selected at once; with none selected the loop does nothing,
            // but the flag and refreshes still run.
            Object[] values = list.getSelectedValues();
            for (int i = 0; i < values.length; i++) {
                JavaLanguage.API.remove(values[i]);
            }
            Globals.apiupdate = true;
            updateListData();
            PackList.updatePackages();
        }

    }

    private void updateListData() {
        Vector allclasses = new Vector(JavaLanguage.getAllClasses().keySet());
        // "Primitives" is left out of the list, so it can never be picked for removal.
        allclasses.remove("Primitives");
        Collections.sort(allclasses);
        list.setListData(allclasses);
    }

    public RemoveJavaApi() {

        super(Start.F, true);

        remove.addActionListener(this);
        cancel.addActionListener(this);

        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints cons = new GridBagConstraints();
        Container dialogContainer = getContentPane();

        dialogContainer.setLayout(layout);
        cons.weightx = 1;
        cons.weighty = 1;
        cons.gridwidth = 2;
        cons.gridy = 1;
        cons.gridx = 1;
        cons.fill = GridBagConstraints.BOTH;
        // ipady adds 100 pixels to the list's height; it is reset to 0 before the buttons, which
        // share row 2 in columns 1 and 2.
        cons.ipady = 100;

        layout.setConstraints(listScroll, cons);

        cons.ipady = 0;

        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.gridy = 2;
        cons.gridwidth = 1;

        layout.setConstraints(remove, cons);

        cons.gridx = 2;

        layout.setConstraints(cancel, cons);

        dialogContainer.add(listScroll);
        dialogContainer.add(remove);
        dialogContainer.add(cancel);

        setSize(200, 175);
        setModal(true);
        setResizable(false);

    }
}
