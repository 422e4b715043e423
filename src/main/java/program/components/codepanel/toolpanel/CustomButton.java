/*
 * A button for a user-defined tool: clicking toggles a popup of tools, and picking one renames the
 * button and stores that tool's command in TheCommand. Dropping a project-tree node then starts a
 * process whose command line is TheCommand, an empty string and the node's command, run in the
 * node's working directory. Until a tool is picked the button still reads custom and refuses
 * drags.
 */
package program.components.codepanel.toolpanel;

import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import program.actions.launcher.Launcher;
import program.components.projecttree.nodes.TypeOfNode;
import program.images.JeditImages;

class CustomButton extends JButton implements ActionListener,DropTargetListener {

	CustomPop CPop = new CustomPop();
	JPopupMenu pop = CPop.getPopupMenu();
	/**
	 * Set by CustomPop's tool items; null until a tool is picked.
	 */
	String TheCommand = null;

	public void actionPerformed(ActionEvent e) {
		// A second click hides the open popup; otherwise it opens just below the button's lower
		// edge.
		if (pop.isVisible()) pop.setVisible(false);
		else pop.show(this,0,getHeight());
	}

	public void dragEnter(DropTargetDragEvent event) {
		// The text changes only when a tool is picked, so drags are refused until then; a tool
		// itself named custom would also be refused.
		if (getText().equals("custom")) event.rejectDrag();
	}

	public void dragExit(DropTargetEvent event) {}

	public void dragOver(DropTargetDragEvent event) {}

	public void drop(DropTargetDropEvent event) {
		// Accepted before the data is read, so a failure below is reported through
		// dropComplete(false) rather than a rejection.
		event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
		Transferable transferable = event.getTransferable();
		DataFlavor[] flavors = transferable.getTransferDataFlavors();
		String[] CommandLine = new String[3];
		String workingdir = "";

		// Only a drag from this JVM is read as a TypeOfNode. For any other drag, or a node that
		// cannot be read, slot 2 stays null and the drop fails without running the tool.
		if (event.isLocalTransfer()) {
			try {
				TypeOfNode node = (TypeOfNode)transferable.getTransferData(TypeOfNode.nodeflavor);
				workingdir = node.getWorkingDirectory();
				CommandLine[2] = node.getCommand();
			}
			catch (IOException ie) {
				System.out.println(ie.toString());
			}
			catch (UnsupportedFlavorException ufe) {
				System.out.println(ufe.toString());
			}
		}
		if (CommandLine[2] == null) {
			event.dropComplete(false);
			return;
		}
		event.dropComplete(true);
		// The node's command goes last, after an empty slot 1.
		CommandLine[0] = TheCommand;
		CommandLine[1] = "";
		Launcher.process.showProcessDialog(CommandLine,workingdir);
	}

	public void dropActionChanged(DropTargetDragEvent event) {}

	CustomButton() {
		super("custom");
		setIcon(JeditImages.getImageIcon("custom.gif"));
		addActionListener(this);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setMargin(new Insets(0,5,0,5));
		new DropTarget(this,this);
	}
}
