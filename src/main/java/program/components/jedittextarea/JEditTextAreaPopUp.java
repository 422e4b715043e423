/*
 * Builds the right-click menu for Start.T. Cut, Copy, Paste and Select All go to the listener
 * Start.ccp, while the case and comment items are handled here by replacing the selection of
 * Start.T with changed text. Just before the menu shows, the items that act on a selection are
 * enabled only when one exists. Paste is enabled only when CutCopyPaste.C.getContents(this)
 * returns something.
 */
package program.components.jedittextarea;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import program.Start;
import program.misc.CutCopyPaste;

//Right click menu of the text area
class JEditTextAreaPopUp extends JPopupMenu implements ActionListener,PopupMenuListener
{
	JMenuItem cut = new JMenuItem("Cut"),
			  copy = new JMenuItem("Copy"),
			  paste = new JMenuItem("Paste"),
			  all = new JMenuItem("Select All"),
			  allUpCase = new JMenuItem("To Upper Case"),
			  allLowCase = new JMenuItem("To Lower Case"),
			  enComment = new JMenuItem("Comment this...");


	public void actionPerformed(ActionEvent evt)
	{

		String selection = Start.T.getSelectedText();
		if (selection.equals(null)) selection = "";

		// Commands are compared with the item labels, which are the items' default action
		// commands.
		if (evt.getActionCommand()=="To Upper Case")
		{
			selection = selection.toUpperCase();
			Start.T.replaceSelection(selection);
		}

		if (evt.getActionCommand()=="To Lower Case")
		{
			selection = selection.toLowerCase();
			Start.T.replaceSelection(selection);
		}

		if (evt.getActionCommand()=="Comment this...")
		{
			selection = "/*" + selection + "*/" ;
			Start.T.replaceSelection(selection);
		}
	}

	public void popupMenuCanceled(PopupMenuEvent evt){ }

	public void popupMenuWillBecomeInvisible(PopupMenuEvent evt){ }


	//For editing purposes
	public void popupMenuWillBecomeVisible(PopupMenuEvent evt)
	{
		// No selection gives null, which disables every item that needs selected text.
		if(Start.T.getSelectedText() == null)
		{
			cut.setEnabled(false);
			copy.setEnabled(false);
			allUpCase.setEnabled(false);
			allLowCase.setEnabled(false);
			enComment.setEnabled(false);
		}
		else
		{
			cut.setEnabled(true);
			copy.setEnabled(true);
			allUpCase.setEnabled(true);
			allLowCase.setEnabled(true);
			enComment.setEnabled(true);
		}

		if(CutCopyPaste.C.getContents(this) == null)
		{
			paste.setEnabled(false);
		}
		else
		{
			paste.setEnabled(true);
		}
	}
	//Custom Additions...
	JEditTextAreaPopUp()
	{
		cut.addActionListener(Start.ccp);
		copy.addActionListener(Start.ccp);
		paste.addActionListener(Start.ccp);
		all.addActionListener(Start.ccp);
		allUpCase.addActionListener(this);
		allLowCase.addActionListener(this);
		enComment.addActionListener(this);

		add(cut);
		add(copy);
		add(paste);
		add(all);
		addSeparator();
		add(allUpCase);
		add(allLowCase);
		addSeparator();
		add(enComment);

		addPopupMenuListener(this);
	}
}
