package program.components.codepanel;

import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.JPanel;

// Panel with the code panel background and a left-aligned flow layout

public class BrewerPanel extends JPanel{
    BrewerPanel(){
      this.setBackground(SystemColor.activeCaptionBorder);
      // Zero vertical gap keeps children flush; five pixels between them horizontally.
      this.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
    }
  }
