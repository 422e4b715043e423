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
        int x = Start.projectpanel.getWidth();
        System.out.println(x);
        if (x == 0) {
            hideproject.setText(showproj);
        } else
            hideproject.setText(hideproj);
    }


    public void actionPerformed(ActionEvent ae) {

        String temp = ae.getActionCommand();
        if (temp.equals(hideproj)) {
            // A proportional location of 1.0 gives the whole split pane to its top component, and
            // 0.75 gives it three quarters.
            Start.splitPane.setDividerLocation(1D);
            hideproject.setText(showproj);
        } else if (temp.equals(showproj)) {
            Start.splitPane.setDividerLocation(0.75D);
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
