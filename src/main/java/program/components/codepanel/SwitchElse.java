/*
 * Pairs a radio button with an editable count combo of 1 to 10, and selects the button whenever
 * the combo fires an action, so picking or typing a count also picks that option.
 */
package program.components.codepanel;

import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

//Panel for for radio button and combo box
 class SwitchElse extends JPanel implements ActionListener {
  String[] combovals = {
      "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

  JRadioButton radiobutton;
  JComboBox combobox;;

  JRadioButton getRadioButton() {
    return radiobutton;
  }

  JComboBox getComboBox() {
    return combobox;
  }

  public void actionPerformed(ActionEvent ae) {
    // Selecting it this way also clears the other buttons in the owner's ButtonGroup.
    radiobutton.setSelected(true);
  }

  SwitchElse(String label) {
    radiobutton = new JRadioButton(label);
    combobox = new JComboBox(combovals);

    setLayout(new GridLayout(1, 2));

    add(radiobutton);
    add(combobox);

    radiobutton.setBackground(SystemColor.activeCaptionBorder);

    combobox.setEditable(true);

    combobox.addActionListener(this);

    setBorder(new EtchedBorder());
  }
}
