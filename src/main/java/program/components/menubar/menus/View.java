package program.components.menubar.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import program.Start;

public class View extends JMenu implements ActionListener, MenuListener {

    private final String showproj = "Show Project";
    private final String hideproj = "Hide Project";
    private JMenuItem hidetoolbar = new JMenuItem("Hide Tool Bar");
    /**
     * Starts with the "Show" text. menuSelected corrects it from the panel width before the menu
     * appears.
     */
    private JMenuItem hideproject = new JMenuItem(showproj);

    public void menuCanceled(MenuEvent me) {
    }

    public void menuDeselected(MenuEvent me) {
    }

    /**
     * A project panel width of 0 is taken as hidden.
     */
    public void menuSelected(MenuEvent me) {
        int width = Start.projectpanel.getWidth();
        System.out.println(width);
        if (width == 0) {
            hideproject.setText(showproj);
        } else
            hideproject.setText(hideproj);
    }


    public void actionPerformed(ActionEvent ae) {

        String command = ae.getActionCommand();
        // Move Left puts the project panel on the split pane's top (left) side.
        boolean left = Start.splitPane.getTopComponent() == Start.projectpanel;
        if (command.equals(hideproj)) {
            // A proportional location of 1.0 gives the whole split pane to its top component, and
            // 0.75 gives it three quarters; 0 and 0.25 do the same for the bottom component.
            Start.splitPane.setDividerLocation(left ? 0D : 1D);
            hideproject.setText(showproj);
        } else if (command.equals(showproj)) {
            Start.splitPane.setDividerLocation(left ? 0.25D : 0.75D);
            hideproject.setText(hideproj);
        }

    }

    public View() {
        super("View");
        hidetoolbar.addActionListener(new showhide(Start.theCodePanel,hidetoolbar));
        hideproject.addActionListener(this);

        add(hidetoolbar);
        add(hideproject);

        addMenuListener(this);
    }

}
