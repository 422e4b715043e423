/*
 * The popup menu behind CustomButton, built from the tool-name to command pairs in
 * JeditProperties.CustProp. setMenuItems rebuilds it from scratch: the add and remove items, a
 * separator, then one item per stored tool, and it passes those tool items to L. Picking a tool
 * item copies its name and command onto the shared ToolPanel.custom button.
 */
package program.components.codepanel.toolpanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import program.defaults.DefaultActionMenu;
import program.properties.JeditProperties;

class CustomPop extends DefaultActionMenu {

	public void setMenuItems() {
		Vector toolnames = new Vector();
		// Clearing first stops repeated rebuilds from duplicating items; tool items follow the
		// properties' enumeration order, which is not sorted.
		removeAll();
		add(addItem);
		add(remItem);
		add(new JSeparator());
		Enumeration toolcommands = theprop.propertyNames();

		while (toolcommands.hasMoreElements()) {
			String thetoolname = (String)toolcommands.nextElement();
			String thetool = theprop.getProperty(thetoolname);
			JMenuItem item = new JMenuItem(thetoolname);
			add(item);
			item.addActionListener(new CustomAction(thetool));
			toolnames.add(item);
		}
		L.setListData(toolnames);
	}

	private final class AddDialogActions implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String toolName = addDialog.toolText.getText();
			String toolCommand = addDialog.toolLocText.getText();
			// An existing name gets the new command rather than a second entry.
			JeditProperties.CustProp.setProperty(toolName,toolCommand);
			setMenuItems();
			addDialog.setVisible(false);
		}
	}

	private class CustomAction implements ActionListener {
		String com = null;
		public void actionPerformed(ActionEvent e) {
			ToolPanel.custom.setText(e.getActionCommand());
			ToolPanel.custom.TheCommand = com;
		}
		CustomAction(String commandscript) {
			com = commandscript;
		}
	}

	CustomPop() {
		super("custom");
		addItem = new JMenuItem("Add Custom Tool");
		remItem = new JMenuItem("Remove Custom Tool");

		addDialog = new AddDialog(this, this.new AddDialogActions());
		addDialog.setTitle("Add Custom Tool");
		remItem.addActionListener(removeDialog);
		addItem.addActionListener(addDialog);

		addListener = false;
		// Must be set before setMenuItems, which reads it.
		theprop = JeditProperties.CustProp;
		setMenuItems();
	}
}
