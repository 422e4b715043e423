/*
 * Shows a package and class picker and builds an import statement from its two selections; e.g.
 * package java.util and class List give "import java.util.List;\n".
 */
package program.components.codepanel;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JPanel;

import program.components.PackList;

/**
 * A panel for Import entries
 */
public class importPanel extends JPanel implements InsertText {

   public PackList packClass = new PackList(new Font("SanSerriff", Font.PLAIN, 14), true, false);

   JLabel blank = new JLabel("");

   importPanel() {
      // Two equal rows; the blank label fills the lower one, so the picker takes the top half.
      setLayout(new GridLayout(2,1));
      setBackground(SystemColor.activeCaptionBorder);

      add(packClass);
      add(blank);
   }
   /** Returns the text to be inserted in the editor*/
   public String getTextToBeInserted() {
    return new StringBuffer ("import ")
              .append((String)packClass.pack.getSelectedItem())
              .append(".")
              .append((String)packClass.klass.getSelectedItem())
              .append(";\n")
              .toString();
   }
}
