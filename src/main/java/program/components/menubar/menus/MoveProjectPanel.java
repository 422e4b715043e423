/*
 * Swaps the project panel and Start.Tsp between the two sides of Start.splitPane from a menu item,
 * flipping the item's label between "Move Left" and "Move Right" so it names the next move.
 */
package program.components.menubar.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

import program.Start;

public class MoveProjectPanel extends JMenuItem implements ActionListener {
    private final String moveleft = "Move Left";
    private final String moveright = "Move Right";

    public void actionPerformed(ActionEvent ae) {
        // Saved before the swap and written back afterwards so the divider keeps the width it had.
        int dividerSize = Start.splitPane.getDividerSize();
        JLabel left = new JLabel("left side");
        JLabel right = new JLabel("right side");
        JScrollPane sas = new JScrollPane(left);
        // Both leave the split pane first: a component set on the other side while still in it
        // clears the split pane's record of its sides.
        Start.splitPane.remove(Start.projectpanel);
        Start.splitPane.remove(Start.Tsp);
        // "Move Left" puts the project panel in the top (left) slot; either branch resets the
        // divider to the middle.
        if (getText().equals(moveleft)) {
            setText(moveright);
            Start.splitPane.setDividerLocation(0.5D);
            Start.splitPane.setBottomComponent(Start.Tsp);
            Start.splitPane.setTopComponent(Start.projectpanel);
        } else {
            setText(moveleft);
            Start.splitPane.setDividerLocation(.5D);
            Start.splitPane.setBottomComponent(Start.projectpanel);
            Start.splitPane.setTopComponent(Start.Tsp);
        }
        Start.splitPane.setDividerSize(dividerSize);
    }

    public MoveProjectPanel() {
        this.setText(moveleft);
        addActionListener(this);

    }

}
