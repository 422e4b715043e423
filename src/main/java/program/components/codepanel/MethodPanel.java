/*
 * Builds a method declaration stub from the chosen modifiers, a return type and a throws list.
 * Clicks on both the Return and Throws buttons go to actionPerformed, which fills the text fields
 * from the class picked in returnTypes. getTextToBeInserted then joins the modifiers, the two
 * fields and a fixed method name and body.
 */
package program.components.codepanel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;

import program.components.ButtonPopup;
import program.components.PackList;

//CLASS FOR BUILDING METHOD DECLARATIONS
public class MethodPanel
    extends JPanel
    implements InsertText, ActionListener {
  Insets inset = new Insets(0, 0, 0, 0);

  JButton returns = new JButton("Return");
  JButton Throws = new JButton("Throws");

  JTextField returnsText = new JTextField("void", 10);
  JTextField ThrowsText = new JTextField(10);

  public PackList returnTypes = new PackList(new Font("SanSeriff", Font.PLAIN,
                                                     10), false, true);
  ButtonPopup modifiers;

  JCheckBoxMenuItem pac = new JCheckBoxMenuItem("package");
  JCheckBoxMenuItem pro = new JCheckBoxMenuItem("protected");
  JCheckBoxMenuItem pub = new JCheckBoxMenuItem("public");
  JCheckBoxMenuItem pri = new JCheckBoxMenuItem("private");
  JCheckBoxMenuItem abs = new JCheckBoxMenuItem("abstract");
  JCheckBoxMenuItem fin = new JCheckBoxMenuItem("final");
  JCheckBoxMenuItem syn = new JCheckBoxMenuItem("synchronized");
  JCheckBoxMenuItem nat = new JCheckBoxMenuItem("native");
  JCheckBoxMenuItem sta = new JCheckBoxMenuItem("static");

  ButtonGroup group = new ButtonGroup();

  /**
   * Passed to ButtonPopup in this order; the constructor also puts the four access modifiers in a
   * ButtonGroup, so at most one of them is checked.
   */
  JCheckBoxMenuItem items[] = {
      pac, pro, pub, pri, abs, fin, syn, nat, sta};

  int separatorpos[] = {
      3};

  /* ************************************************************************************************************
      * Here the actionCommand from the buttons is noted and operated on, "Return" resulting in use
   * of the selected class as the value of the "Return" text field.  The otherwise in the other button takes
   * care of the throws operations
      */
  public void actionPerformed(ActionEvent ae) {
    String command = ae.getActionCommand();
    // A JButton's action command defaults to its label, so renaming the Return button would send
    // its clicks to the throws branch.
    if (command.equals("Return")) {
      returnsText.setText((String) returnTypes.klass.getSelectedItem());
    }
    else {
      String txt = ThrowsText.getText();

      String className = (String) returnTypes.klass.getSelectedItem();
      String packageName = (String) returnTypes.pack.getSelectedItem();
      
      // For example, package java.io and class IOException give java.io.IOException, which
      // Class.forName loads.
      String qualifiedName = packageName + "." + className;

      try {
        // Only Throwable subclasses are added, under their simple name, and other classes are
        // ignored without a message; with InterruptedException already in the field, adding
        // IOException gives InterruptedException, IOException.
        if (Throwable.class.isAssignableFrom(Class.forName(qualifiedName))) {
          if (txt.equals("")) {
            ThrowsText.setText(className);

          }
          else {
            ThrowsText.setText(txt + ", " + className);
          }
        }
      }
      catch (ClassNotFoundException cnfe) {
        // A name that cannot be loaded leaves the field unchanged.
        System.out.println(cnfe.toString());
      }
    }
  }

  /* ****************************************************
   * This method extracts the text string that will be inserted into the text
   * editor when the insert button is pressed
   */
  public String getTextToBeInserted() {
    String methodname = "YourMethod() ";

    String body = "{\n\n}";

    String brackets = "";

    String returns = returnsText.getText() + " ";

    String throwsClause = ThrowsText.getText();

    // The throws keyword is added only when the field has text, so an empty field leaves no
    // clause.
    if (!throwsClause.equals("")) throwsClause = "throws " + throwsClause + " ";

    String listedModifiers = modifiers.getSelectedStringItems(null);

    // With return int and throws IOException this gives the modifier text followed by int
    // YourMethod() throws IOException {\n\n}; an empty return field leaves a lone space before the
    // name.
    return listedModifiers + brackets + returns + methodname + throwsClause + body;
  }

  /* ****************************************************
   * CONSTRUCTOR
   */
  MethodPanel() {
    GridBagLayout gbag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    this.setBackground(SystemColor.activeCaptionBorder);
    this.setLayout(gbag);

    group.add(pac);
    group.add(pro);
    group.add(pri);
    group.add(pub);

    // Created here, after the field initializers have filled items.
    modifiers = new ButtonPopup("modifiers", items, separatorpos);

    returns.addActionListener(this);
    Throws.addActionListener(this);

    modifiers.setMargin(inset);
    returns.setMargin(inset);
    Throws.setMargin(inset);

    // setConstraints keeps its own copy of gbc, so this one object is changed and reused for each
    // component.
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1;
    gbag.setConstraints(modifiers, gbc);

    gbc.gridx = 1;
    gbc.weightx = 1;
    gbag.setConstraints(returns, gbc);

    gbc.gridx = 2;
    // Along row 0 the weights 1, 1, 10, 1 and 50 give most of the spare width to the two text
    // fields, the most to the throws field.
    gbc.weightx = 10;
    gbag.setConstraints(returnsText, gbc);

    gbc.gridx = 3;
    gbc.weightx = 1;
    gbag.setConstraints(Throws, gbc);

    gbc.gridx = 4;
    gbc.weightx = 50;
    gbag.setConstraints(ThrowsText, gbc);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 100;
    // REMAINDER makes the class picker fill the whole second row.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbag.setConstraints(returnTypes, gbc);

    add(modifiers);
    add(returns);
    add(returnsText);
    add(Throws);
    add(ThrowsText);
    add(returnTypes);
  }
}
