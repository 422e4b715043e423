package program.components.menubar.menus;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import program.Start;
import program.defaults.DefaultActionMenu;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultFileDialogButton;
import program.images.JeditImages;
import program.operations.FrameOperations;
import program.properties.JeditProperties;

public class Documentation extends DefaultActionMenu implements ActionListener {
    /**
     * Created as a field initializer with Start.F as owner, so Start.F must already exist when
     * this menu is constructed.
     */
    JDialog dialog = new JDialog(Start.F, "Add Documentation");
    JButton add = new JButton("Add");
    JTextField nametext = new JTextField();
    JTextField loctext = new JTextField();
    JTextField AppText = new JTextField();

    DefaultFileDialogButton programFinder = new DefaultFileDialogButton("Find Program", "OK", AppText, dialog, ".exe");
    DefaultFileDialogButton location = new DefaultFileDialogButton("Find Document", "OK", loctext, dialog);

    JLabel AppLabel = new JLabel("Application");
    JLabel namelabel = new JLabel("Documentation name");
    JLabel loclabel = new JLabel("Location");
    JCheckBox urlcheck = new JCheckBox("URL", false);

    ImageIcon web = JeditImages.getImageIcon("webicon.gif");
    ImageIcon com = JeditImages.getImageIcon("comicon.gif");

    GridBagLayout grid = new GridBagLayout();
    GridBagConstraints bag = new GridBagConstraints();


    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand() == "Add Documentation") {
            FrameOperations.setProperties(Start.F, dialog, false, 300, 120);
        }
        if (ae.getActionCommand() == "Add") {
            String name = nametext.getText();
            String loc = loctext.getText();
            String[] allinfo = {AppText.getText(), loc};
            // A blank name falls back to "Unnamed Document"; since property keys are unique, a
            // second blank add replaces the first, as does any repeated name.
            if (name.equals(""))
                name = "Unnamed Document";

            // stored as "application!location"
            JeditProperties.DocProp.setProperty(name, allinfo[0] + "!" + allinfo[1]);
            dialog.setVisible(false);
            setMenuItems();
        }
    }

    public void setMenuItems() {
        Vector v = new Vector();
        // Clearing first lets setMenuItems run any number of times without duplicating items; the
        // two fixed items and the separator then take indices 0 to 2.
        removeAll();
        add(addItem);
        add(remItem);
        add(new JSeparator());
        Enumeration names = theprop.propertyNames();
        while (names.hasMoreElements()) {
            String documentname = (String) names.nextElement();
            String docapploc = theprop.getProperty(documentname);
            // Split at the first '!': "!doc.html" gives {"", "doc.html"}, and any later '!' stays
            // in the location.
            int i = docapploc.indexOf('!');
            // Without any '!', indexOf gives -1, so Math.max makes the application "" and
            // substring(0) keeps the whole value as the location; "notepad.exe!readme.txt" gives
            // {"notepad.exe", "readme.txt"}.
            String[] allitems = {docapploc.substring(0, Math.max(i, 0)), docapploc.substring(i + 1)};
            JMenuItem doc = new JMenuItem(documentname);
            // web documents go right below the separator, local ones at the end
            if (allitems[1].indexOf("http://") != -1) {
                doc.setIcon(web);
                insert(doc, 3);

            } else {
                doc.setIcon(com);
                add(doc);

            }
            doc.addActionListener(new MenuAction(allitems));
            v.add(doc);
        }
        L.setListData(v);
    }

    public Documentation() {
        super("Documentation");
        add.addActionListener(this);
        dialog.getContentPane().setLayout(grid);

        DefaultCancelButton cancel = new DefaultCancelButton("Close", dialog);
        bag.weightx = 1D;
        bag.weighty = 1D;
        bag.gridx = 1;
        // With a fixed gridx and a RELATIVE gridy, each component takes the next free row of its
        // columns, so add order sets the rows: column 1 holds the name, application and location
        // fields, then Add. setConstraints keeps a copy of bag, so later changes to bag leave
        // these components alone.
        bag.gridy = GridBagConstraints.RELATIVE;
        bag.fill = GridBagConstraints.HORIZONTAL;
        bag.ipadx = 10;
        grid.setConstraints(loctext, bag);
        grid.setConstraints(nametext, bag);
        grid.setConstraints(AppText, bag);
        grid.setConstraints(add, bag);
        dialog.getContentPane().add(nametext);
        dialog.getContentPane().add(AppText);
        dialog.getContentPane().add(loctext);
        dialog.getContentPane().add(add);
        bag.ipadx = 0;
        bag.gridx = 2;
        // The name label spans columns 2 and 3, so the finder buttons in column 3 start one row
        // lower, beside the application and location labels.
        bag.gridwidth = 2;
        grid.setConstraints(namelabel, bag);
        dialog.getContentPane().add(namelabel);
        bag.gridwidth = 1;

        grid.setConstraints(AppLabel, bag);
        grid.setConstraints(loclabel, bag);
        dialog.getContentPane().add(AppLabel);
        dialog.getContentPane().add(loclabel);
        bag.gridx = 3;
        grid.setConstraints(programFinder, bag);
        grid.setConstraints(location, bag);
        dialog.getContentPane().add(programFinder);
        dialog.getContentPane().add(location);
        bag.gridwidth = 2;
        bag.gridx = 2;
        grid.setConstraints(cancel, bag);
        dialog.getContentPane().add(cancel);

        dialog.setModal(true);
        addItem = new JMenuItem("Add Documentation");
        remItem = new JMenuItem("Remove Documentation");
        addItem.addActionListener(this);
        remItem.addActionListener(removeDialog);
        // theprop, addItem and remItem must all be set before this call, since setMenuItems reads
        // each of them.
        theprop = JeditProperties.DocProp;
        setMenuItems();
    }
}
