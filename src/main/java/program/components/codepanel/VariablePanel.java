/*
 * Builds a variable declaration stub from the type picked in the PackList, the chosen modifiers, a
 * declare-only switch and a repeat count. getTextToBeInserted forms one declaration, puts the
 * modifiers in front, then repeats the whole line the chosen number of times.
 */
package program.components.codepanel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import program.components.ButtonPopup;
import program.components.PackList;

//PANEL FOR HANDLING VARIABLES
public class VariablePanel extends JPanel implements InsertText {
  public PackList variable = new PackList(new Font("SanSeriff", Font.PLAIN, 10), true,true);

  JCheckBox justDeclare = new JCheckBox("Just Declare");
  JComboBox howmanyvarscombo = new JComboBox();
  JLabel howmanylabel = new JLabel("How Many Variables");

  ButtonPopup modifiers;
  ButtonGroup access = new ButtonGroup();
  JCheckBoxMenuItem pub = new JCheckBoxMenuItem("public");
  JCheckBoxMenuItem pri = new JCheckBoxMenuItem("private");
  JCheckBoxMenuItem pac = new JCheckBoxMenuItem("package");
  JCheckBoxMenuItem pro = new JCheckBoxMenuItem("protected");
  JCheckBoxMenuItem abs = new JCheckBoxMenuItem("abstract");
  JCheckBoxMenuItem fin = new JCheckBoxMenuItem("final");
  JCheckBoxMenuItem sta = new JCheckBoxMenuItem("static");

  JCheckBoxMenuItem[] items = {
      pub, pri, pac, pro, abs, fin, sta};

  int separatorpos[] = {
      3};

  public String getTextToBeInserted() {
    String stub = "";
    String declarestub = "";
    String setter = "";

    String vartype = (String) variable.klass.getSelectedItem();

    // Primitives get a literal initializer chosen by type, and other types get a constructor call.
    if (variable.pack.getSelectedItem().equals("Primitives")) {
      declarestub = vartype + " VariableName";
      stub = declarestub;

      // Declare-only ends the line at once, and the check further down then skips adding a second
      // semicolon.
      if (justDeclare.isSelected()) {
        setter = ";\n";
        stub = declarestub + setter;
      }
      else if (vartype.equals("String")) {
        setter = " = \"\"";
        stub = declarestub + setter;
      }
      else if (vartype.equals("boolean")) {
        setter = " = false";
        stub = declarestub + setter;
      }
      else if (vartype.equals("char")) {
        setter = " = ' '";
        stub = declarestub + setter;
      }
      // Types with no listed literal, such as int, get no initializer: int gives int
      // VariableName;\n.
      if (!justDeclare.isSelected()) {
        stub += ";\n";
      }

    }
    else {
      declarestub = vartype + " VariableName";

      if (justDeclare.isSelected()) {
        setter = ";\n";
        stub = declarestub + setter;
      }
      else {
        // For example, Vector gives Vector VariableName = new Vector();\n.
        setter = " = new " + vartype + "();\n";
        stub = declarestub + setter;
      }
    }

    // The modifiers go on each copy, since the repeat below copies the whole line.
    stub = modifiers.getSelectedStringItems(null) + stub;

    int repeat = Integer.parseInt((String) howmanyvarscombo.getSelectedItem());

    String segment = stub.toString();

    // Starts at 1 because stub already holds one copy: a count of 3 appends two more, and a count
    // of 1 or less leaves one.
    for (int i = 1; i < repeat; i++) {
      stub += segment;
    }

    return stub;
  }

  VariablePanel() {
    GridBagLayout gbag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    modifiers = new ButtonPopup("Modifiers", items, separatorpos);

    // The four access modifiers exclude each other; abstract, final and static can be combined
    // freely.
    access.add(pub);
    access.add(pri);
    access.add(pac);
    access.add(pro);

    howmanyvarscombo.setEditable(true);

    // Fills in 1 to 10; the combo is editable, so other values can be typed.
    for (int i = 1; i <= 10; i++) {
      howmanyvarscombo.addItem(Integer.toString(i));
    }

    gbc.weighty = 0;
    gbc.ipadx = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 20;
    gbc.gridx = 0;
    gbc.gridy = 0;
    // Gives only the modifiers button 45 extra pixels of width; ipadx is set back to 0 before the
    // next component.
    gbc.ipadx = 45;
    gbag.setConstraints(modifiers, gbc);

    gbc.gridx = 1;
    gbc.ipadx = 0;
    // The class picker takes the rest of row 0.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbag.setConstraints(variable, gbc);

    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 0;
    gbc.gridx = 0;
    gbc.gridy = 1;
    // Set back from REMAINDER so that row 1 can hold three components.
    gbc.gridwidth = 1;
    gbag.setConstraints(justDeclare, gbc);

    gbc.weightx = 0;
    gbc.gridx = 1;
    // NONE stays set for the combo as well, so neither the label nor the combo stretches, while
    // the combo's weight of 80 still gives its cell most of the spare width.
    gbc.fill = GridBagConstraints.NONE;
    gbag.setConstraints(howmanylabel, gbc);

    gbc.weightx = 80;
    gbc.gridx = 2;
    gbag.setConstraints(howmanyvarscombo, gbc);

    this.setBackground(SystemColor.activeCaptionBorder);
    this.setLayout(gbag);

    justDeclare.setBackground(SystemColor.activeCaptionBorder);

    this.add(modifiers);
    this.add(variable);
    this.add(justDeclare);
    this.add(howmanylabel);
    this.add(howmanyvarscombo);
  }
}
