/*
 * Opens a dialog from a menu item for editing JeditProperties.KeyComProp: the list shows its
 * sorted keys, selecting one copies its value into the text area, and Change writes the text back
 * under the selected key and calls Start.T.setActions.
 */
package program.components.menubar.menus;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import program.Start;
import program.defaults.DefaultCancelButton;
import program.operations.FrameOperations;
import program.properties.JeditProperties;

public class SetActionKeys extends JMenuItem implements ActionListener, ListSelectionListener {


    private JDialog dialog = new JDialog();
    private JTextArea text = new JTextArea();
    private JScrollPane textscroll = new JScrollPane(text);
    private JList list = new JList();
    private JScrollPane listscroll = new JScrollPane(list);
    private Vector allcommands;
    private Properties props;
    private String oldkey = "";
    private JButton changekeycom = new JButton("Change");


    private class ChangeKey implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            String key = (String) list.getSelectedValue();
            if (key != null) {
                // props refers to this same Properties object once the dialog has opened, so
                // reselecting the key shows the new value.
                JeditProperties.KeyComProp.setProperty(key, text.getText());
                Start.T.setActions();
            }
        }

    }

    public void actionPerformed(ActionEvent ae) {

        // Keys are reread and sorted on every opening, so the list picks up entries added since.
        props = JeditProperties.KeyComProp;
        allcommands = new Vector(props.keySet());
        Collections.sort(allcommands);
        list.setListData(allcommands);

        FrameOperations.setProperties(Start.F, dialog, false, 300, 200);


    }


    public SetActionKeys() {
        super("Set Action Keys");
        addActionListener(this);
        dialog.setModal(true);
        Container ct = dialog.getContentPane();

        changekeycom.addActionListener(new ChangeKey());
        DefaultCancelButton exit = new DefaultCancelButton("Close", dialog);

        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints bag = new GridBagConstraints();


        ct.setLayout(grid);

        bag.fill = GridBagConstraints.BOTH;
        // Row 0 holds the list and text area side by side and takes 80 of every 100 units of spare
        // height; row 1 holds the buttons at their natural size.
        bag.weighty = 80;
        bag.weightx = 1;

		bag.gridx = 0;
		bag.gridy = 0;
		grid.setConstraints(listscroll, bag);


		bag.gridx = 1;
		bag.gridy = 0;
		grid.setConstraints(textscroll, bag);

		bag.weighty = 20;
		bag.fill = GridBagConstraints.NONE;
		bag.gridx = 0;
		bag.gridy = 1;
		grid.setConstraints(changekeycom, bag);

		bag.gridx = 1;
		bag.gridy = 1;
		grid.setConstraints(exit, bag);

        ct.add(listscroll);
        ct.add(textscroll);
        ct.add(changekeycom);
        ct.add(exit);

        list.addListSelectionListener(this);

    }


    public void valueChanged(ListSelectionEvent lse) {

        // props is only null before the first opening, and the list has no entries to select until
        // then, so getProperty below always has a Properties object.
        String key = (String) list.getSelectedValue();
        // selection is cleared when the list data is replaced
        if (key == null)
            return;

        text.setText(props.getProperty(key));

    }


}
