/*
 * Toggles a component's visibility from a menu item, swapping the item's "Show"/"Hide" prefix and
 * resizing Start.splitPane by the component's height in the opposite direction.
 */
package program.components.menubar.menus;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import program.Start;

class showhide implements ActionListener {

    private Component component;
    private JMenuItem item;


    public void actionPerformed(ActionEvent ae) {
	    int spheight = Start.splitPane.getHeight();
	    int newheight;
	    // item text starts with "Show" or "Hide"; keep the rest
	    String temptext = item.getText().substring(4);
	    if (component.isVisible()) {
		    // Example: a 400-pixel split pane and a 30-pixel component give 430 when hiding.
		    newheight = spheight + component.getHeight();
		    component.setVisible(false);
		    item.setText("Show" + temptext);
	    } else {
		    component.setVisible(true);
		    newheight = spheight - component.getHeight();
		    item.setText("Hide" + temptext);
	    }

	    Start.splitPane.setSize(new Dimension(Start.splitPane.getWidth(), newheight));
	    Start.F.setVisible(true);

    }

    showhide(Component component, JMenuItem item) {
	    this.component = component;
	    this.item = item;
    }

}
