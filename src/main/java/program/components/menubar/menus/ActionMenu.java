package program.components.menubar.menus;

import javax.swing.JMenu;

/**
 * The Action menu, enabled once the work is saved and disabled by a new file.
 */
public class ActionMenu extends JMenu {

    public ActionMenu() {
        super("Action");
    }
}
