/*
 * A button that, when clicked, shows below itself a popup of check-box items and reports the
 * checked labels as text.
 */
package program.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class ButtonPopup extends JButton implements ActionListener
{
	JCheckBoxMenuItem[] items;
	public JPopupMenu popup = new JPopupMenu();

	private void setItems(JCheckBoxMenuItem[] items, int[] groups)
	{
		addActionListener(this);
		this.items = items;
		int g = 0;
		for (int i=0; i<this.items.length; i++)
		{
			popup.add(this.items[i]);
			// groups lists ascending item indexes that are followed by a separator; e.g. {1,3}
			// puts separators after items 1 and 3, and g then stays on the last index.
			if (groups.length != 0 && i == groups[g])
			{
				popup.add(new JSeparator());
				if (g + 1 < groups.length)
					g++;
			}
		}
	}

	public final String getSelectedStringItems(JMenuItem exclude)
	{
		String ret = "";
		for (int i=0; i<items.length; i++)
			if (items[i].getState() && !items[i].equals(exclude))
				ret = ret + items[i].getLabel() + " ";
		return ret;
	}

	//evennt for popuping the popup
	public void actionPerformed(ActionEvent e)
	{
		popup.show(this, 0, getHeight());
	}
	
	public ButtonPopup(ImageIcon icon, JCheckBoxMenuItem[] items, int[] groups)
	{
		super(icon);
		setItems(items, groups);
	}

	public ButtonPopup(String title, JCheckBoxMenuItem[] items, int[] groups)
	{
		super(title);
		setItems(items, groups);
	}	
}
