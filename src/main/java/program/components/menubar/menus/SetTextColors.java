/*
 * Opens a dialog from a menu item for choosing the editor's text style. The style combo offers two
 * preset JeditTextStyle objects and a "Custom" entry; choosing Custom enables four color combos.
 * Set Colors either builds a style from those colors or takes the chosen preset, then applies it
 * to Start.T together with the line numbering and line settings. The useastyle flag, set by
 * itemStateChanged, carries the style choice to the SetColors listener.
 */
package program.components.menubar.menus;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import program.Start;
import program.components.jedittextarea.JeditTextStyle;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultCellRenderer;
import program.operations.FrameOperations;

public class SetTextColors extends JMenuItem implements ActionListener, ItemListener {

    private JeditTextStyle defaultstyle = new JeditTextStyle("Default");
    private JeditTextStyle traditional = new JeditTextStyle("Traditional", Color.white, Color.blue, Color.red,
                                                            Color.green);
    /**
     * All four color combos share this array, but each JComboBox copies it into its own model, so
     * their selections are independent.
     */
    private Object[] colors = {Color.red, Color.green, Color.blue, Color.black, Color.white};
    /**
     * "Custom" must stay last: lastindex marks it, and only the entries before it are ever cast to
     * JeditTextStyle.
     */
    private Object[] styles = {defaultstyle, traditional, "Custom"};
    private JDialog dialog = new JDialog(Start.F, "Set Text Colors");
    private JLabel textcolor = new JLabel("Text Color");
    private JLabel backgroundcolor = new JLabel("Background Color");
    private JLabel keywordcolor = new JLabel("Keyword Color");
    private JLabel commentcolor = new JLabel("Comment Color");
    private JLabel style = new JLabel("Text Styles");
    private JButton setcolors = new JButton("Set Colors");
    private JComboBox textcolorlist = new JComboBox(colors);
    private JComboBox backgroundcolorlist = new JComboBox(colors);
    private JComboBox keywordcolorlist = new JComboBox(colors);
    private JComboBox commentcolorlist = new JComboBox(colors);
    private JComboBox stylelist = new JComboBox(styles);
    private JCheckBox linenumbers = new JCheckBox("Show Line Numbers");
    private JCheckBox lines = new JCheckBox("Show Lines");
    /**
     * Starts true to match the style combo's first entry, a preset, with the color combos disabled
     * at the end of the constructor.
     */
    private boolean useastyle = true;
    private final int lastindex = styles.length - 1;
    private JPanel textcolorpanel = new JPanel(new GridLayout(4, 2));

    public void actionPerformed(ActionEvent ae) {

        // The check boxes are reloaded from Start.T on each opening, so settings left unapplied
        // last time are dropped.
        linenumbers.setSelected(Start.T.getLineNumbering());
        lines.setSelected(Start.T.getLines());
        FrameOperations.setProperties(Start.F, dialog, true, 300, 250);

    }

    public void itemStateChanged(ItemEvent ie) {
        // the last entry ("Custom") enables the individual color choices
        boolean custom;
        // With three styles lastindex is 2, so only "Custom" sets useastyle to false; the listener
        // also fires for deselection, but both events read the same current index.
        if (stylelist.getSelectedIndex() == lastindex) {
            custom = true;
            useastyle = false;
        } else {
            custom = false;
            useastyle = true;
        }
        textcolorlist.setEnabled(custom);
        backgroundcolorlist.setEnabled(custom);
        keywordcolorlist.setEnabled(custom);
        commentcolorlist.setEnabled(custom);
    }

    private class SetColors implements ActionListener {
        public void actionPerformed(ActionEvent ae) {

            JeditTextStyle style = null;
            if (!useastyle) {
                Color textcolor = (Color) textcolorlist.getSelectedItem();
                Color backgroundcolor = (Color) backgroundcolorlist.getSelectedItem();
                Color keywordcolor = (Color) keywordcolorlist.getSelectedItem();
                Color commentcolor = (Color) commentcolorlist.getSelectedItem();
                // Each color combo starts on its first entry, red, so picking Custom without
                // changing any combo gives red for all four colors.
                style = new JeditTextStyle(textcolor, backgroundcolor, keywordcolor, commentcolor);
            } else {
                style = (JeditTextStyle) stylelist.getSelectedItem();
            }
            // The line settings are applied whichever style branch ran.
            Start.T.setLineNumbering(linenumbers.isSelected());
            Start.T.setLines(lines.isSelected());
            Start.T.setJeditTextStyle(style);
        }
    }

    public SetTextColors() {
        super("Set Text Styles");

        DefaultCellRenderer renderer = new DefaultCellRenderer(DefaultCellRenderer.isColor);
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints bag = new GridBagConstraints();
        // One GridLayout instance serves three panels; it keeps only its row, column and gap
        // settings, so each panel is still laid out on its own as one row of two cells.
        GridLayout gl = new GridLayout(1,2);
        Container ct = dialog.getContentPane();
        ct.setLayout(grid);


        JPanel linepanel = new JPanel(gl);
        JPanel stylepanel = new JPanel(gl);
        JPanel buttonpanel = new JPanel(gl);
        textcolorpanel.setBorder(new TitledBorder("Text Colors"));
        stylepanel.setBorder(new TitledBorder("Text Styles"));
        linepanel.setBorder(new TitledBorder("Line and Line Numbering"));

        buttonpanel.add(setcolors);
        buttonpanel.add(new DefaultCancelButton("Close", dialog));
        linepanel.add(linenumbers);
        linepanel.add(lines);

        textcolorlist.setRenderer(renderer);
        backgroundcolorlist.setRenderer(renderer);
        keywordcolorlist.setRenderer(renderer);
        commentcolorlist.setRenderer(renderer);

        textcolorpanel.add(textcolor);
        textcolorpanel.add(textcolorlist);
        textcolorpanel.add(backgroundcolor);
        textcolorpanel.add(backgroundcolorlist);
        textcolorpanel.add(keywordcolor);
        textcolorpanel.add(keywordcolorlist);
        textcolorpanel.add(commentcolor);
        textcolorpanel.add(commentcolorlist);

        stylepanel.add(style);
        stylepanel.add(stylelist);


        // The four panels stack in column 0, rows 0 to 3, each taking an equal share of spare
        // height.
        bag.fill = GridBagConstraints.BOTH;
        bag.weighty = 1;
        bag.gridx = 0;
        bag.gridy = 0;
        grid.setConstraints(stylepanel, bag);
        bag.gridy = 1;
        grid.setConstraints(textcolorpanel, bag);
        bag.gridy = 2;
        grid.setConstraints(linepanel, bag);
        bag.gridy = 3;
        grid.setConstraints(buttonpanel, bag);

        ct.add(stylepanel);
        ct.add(textcolorpanel);
        ct.add(linepanel);
        ct.add(buttonpanel);

        addActionListener(this);
        setcolors.addActionListener(new SetColors());
        stylelist.addItemListener(this);

        // Disabled to match the initial preset selection; itemStateChanged enables them when
        // Custom is picked.
        textcolorlist.setEnabled(false);
        backgroundcolorlist.setEnabled(false);
        keywordcolorlist.setEnabled(false);
        commentcolorlist.setEnabled(false);

    }


}
