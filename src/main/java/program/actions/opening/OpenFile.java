/*
 * A file chooser that opens either one file into the editor or a directory as a package, recording
 * the choice in SaveFile.file and packageDirectory. An action either reopens the current file for
 * Revert or shows the dialog. Approving a selection resets the project title, flag and jar button,
 * then imports the choice into the tree through the static open.
 */
package program.actions.opening;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.tree.TreeNode;

import program.Globals;
import program.Start;
import program.actions.saving.SaveFile;
import program.components.codepanel.toolpanel.ToolPanel;
import program.components.projecttree.nodes.FileTreeNode;
import program.components.projecttree.nodes.PackageTreeNode;
import program.defaults.DefaultFileFilter;

public class OpenFile extends JFileChooser implements ActionListener
{
	public static File packageDirectory = null;

	public void actionPerformed(ActionEvent ae)
	{
		//reload the current file on revert, otherwise let the user pick one.
		if (ae.getActionCommand().equals("Revert"))
			open(SaveFile.file, false, null);
		else
			showDialog(Start.F, "Open");
	}

	/** When the selection is approved, this method gets invoked */
	public void approveSelection()
	{
		Globals.ProjectTitle = "";		
		Globals.projectopened = false;
		ToolPanel.jar.setEnabled(false);
		open(getSelectedFile(), true, null);
		super.approveSelection();
	}
	
	//opens a file, based on it being a directory or a file.
	public static void open(File file, boolean import_, TreeNode top)
	{
		SaveFile.file = file;
		if (file.isDirectory())
		{
			packageDirectory = SaveFile.file;
			Start.T.setText("");
			// With import_ false, as on Revert, the tree is left as it is; a given top is used in
			// place of a fresh package node.
			if (import_)
				if (top != null)
					Start.theTree.createNodes(top);
				else
					Start.theTree.createNodes(new PackageTreeNode(file));
		}
		else
		{
			packageDirectory = SaveFile.file.getParentFile();
			Start.T.setText(SaveFile.file);

			Start.m3ac.setEnabled(false);
			Start.m3aa.setEnabled(false);
			Start.saveRef.setEnabled(false);
			Start.revertRef.setEnabled(false);
			if (import_)
			Start.theTree.createNodes(new FileTreeNode(file));
		}
		// Freshly opened content counts as saved, so the title is refreshed to match.
		Globals.saved = true;
		Start.F.setTitle();
	}

	public OpenFile(File dir)
	{
		super(dir);
		// This form picks directories only and adds no file filters.
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}

	public OpenFile()
	{
		super();
		addChoosableFileFilter(new DefaultFileFilter(".java"));
		addChoosableFileFilter(new DefaultFileFilter(".mf"));
		addChoosableFileFilter(new DefaultFileFilter(".txt"));
	}			

	public OpenFile(int mode)
	{
		this();
		setFileSelectionMode(mode);
	}
}
