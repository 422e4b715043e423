/*
 * Edits the shared list Globals.filetypevector, whose entries are JCheckBoxMenuItem objects.
 * actionPerformed acts as the opener: it reloads the list, selects the first row and shows the
 * modal dialog. The Add and Remove buttons each hold an AddOrRemove listener. Its flag decides
 * whether the field's text is appended as a new item or the selected item is removed, and the list
 * is reloaded after either change.
 */
package program.components.dialogs;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import program.Globals;
import program.Start;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultCellRenderer;
import program.operations.FrameOperations;

public class ExtensionsDialog implements ActionListener
{
	JDialog dialog;
    JList list;
    JScrollPane scroll;
    JTextField field;
    JButton add;
    JButton remove;
    DefaultCancelButton cancel;
	public ExtensionsDialog()
	{
		dialog=new JDialog(Start.F,"Set File Extensions",true);
		list=new JList();
		scroll=new JScrollPane(list);
		field =new JTextField();
		add=new JButton("Add Extension");
		remove=new JButton("Remove Extension");
		cancel=new DefaultCancelButton("Close",dialog);
		// The inner instances are bound to this dialog, so they can reach field and list.
		add.addActionListener(this.new AddOrRemove(true));
		remove.addActionListener(this.new AddOrRemove(false));
		list.setCellRenderer(new DefaultCellRenderer(DefaultCellRenderer.isJMenuItem));
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		Container dl = dialog.getContentPane();
		gc.weightx=1;
		gc.weighty=1;
		gc.fill=gc.HORIZONTAL;
		dl.setLayout(gb);
		gc.gridx=0;
		gc.gridy=0;
		gb.setConstraints(field,gc);
		gc.gridy=1;
		gb.setConstraints(add,gc);
		gc.gridy=2;
		gb.setConstraints(remove,gc);
		gc.gridy=3;
		gb.setConstraints(cancel,gc);
		// The list goes in column 1 and spans every row of buttons. The ipadx of 100 widens it
		// beyond its preferred size.
		gc.gridx=1;
		gc.gridy=0;
		gc.fill=gc.BOTH;
		gc.gridheight=GridBagConstraints.REMAINDER;
		gc.ipadx=100;
		gb.setConstraints(scroll,gc);
		dl.add(add);
		dl.add(field);
		dl.add(remove);
		dl.add(cancel);
		dl.add(scroll);
	}

	public void actionPerformed(ActionEvent event)
	{
		list.setListData(Globals.filetypevector);
		list.setSelectedIndex(0);
		FrameOperations.setProperties(Start.F,dialog,false,230,150);
	}
	private class AddOrRemove implements ActionListener
	{
		boolean add=true;
		public void actionPerformed(ActionEvent event)
		{
			JCheckBoxMenuItem data=null;
			if (add)
			{
				// The text is used as it stands: an empty or repeated name still adds a new entry.
				data=new JCheckBoxMenuItem(field.getText());
				Globals.filetypevector.add(data);
			}
			else
			{
				data=(JCheckBoxMenuItem)list.getSelectedValue();
				Globals.filetypevector.remove(data);
			}
			// Reloads the list so it shows the collection after the change.
			list.setListData(Globals.filetypevector);
		}
		AddOrRemove(boolean add)
		{
			this.add=add;
		}
	}
}
