package program.components;

import java.awt.Font;
import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import program.Start;
import program.components.projecttree.nodes.TypeOfNode;

/**
 * A delete/backup label that tree nodes can be dropped on.
 * Includes the image box and the text associated with the image.
 */
class DocFileLabel extends JLabel implements DropTargetListener
{
	/**
	 * Mode passed to the constructor. It decides whether a drop deletes or backs up the node.
	 */
	static final int deleteFile = 0;
	static final int backupFile = 1;
	int doWithFile;

	JOptionPane confirm = new JOptionPane();
	JOptionPane backingupfiles = new JOptionPane();
	
	public void dragEnter(DropTargetDragEvent dtde) {}

	public void dragExit(DropTargetEvent dte) {}

	public void dragOver(DropTargetDragEvent dtde) {}

	/**
	 * When a file is dropped on a delete label, open a confirm dialog box, then
	 * if yes, offer a backup and delete the file; if no, don't. On a backup
	 * label the file is backed up.
	 */
	public void drop(DropTargetDropEvent dtde)
	{
		// The drop is accepted before the data is read, and it is completed as false when
		// reading fails. Errors are only printed.
		dtde.acceptDrop(DnDConstants.ACTION_MOVE);
		Transferable t = dtde.getTransferable();
		try
		{
			TypeOfNode f = (TypeOfNode)t.getTransferData(TypeOfNode.nodeflavor);	
			int result = 0;
			if (doWithFile == deleteFile)
			{		
				// Only YES here goes on to delete. In the second prompt, YES backs up first, NO
				// deletes without a backup, and Cancel or closing keeps the file.
				result = JOptionPane.showConfirmDialog(Start.F, "Do you wish to delete "+f.toString());
				if (result == JOptionPane.YES_OPTION)
				{
					result = JOptionPane.showConfirmDialog(Start.F, "Do you wish" +
									" to backup "+f.toString()+" first");
					if (result == JOptionPane.YES_OPTION)
						f.backupFile();
					if (result == JOptionPane.YES_OPTION || result == JOptionPane.NO_OPTION)
						f.deleteFile();
				}
			}
			else if (doWithFile == backupFile)
			{
				JOptionPane.showMessageDialog(Start.F, "Backing up "+f.toString());
				f.backupFile();
			}
		}
			catch (IOException ioe)
			{System.out.println(ioe.toString()); dtde.dropComplete(false); return;}
			catch (UnsupportedFlavorException ufe)
			{System.out.println(ufe.toString()); dtde.dropComplete(false); return;}
			dtde.dropComplete(true);
	}

	public void dropActionChanged(DropTargetDragEvent dtde) {}

	DocFileLabel(String s, Image image, int mode)
	{
		super(s);
		// A width of -1 keeps the aspect ratio while scaling to a height of 10.
		image = image.getScaledInstance(-1, 10, Image.SCALE_SMOOTH);
		setIcon(new ImageIcon(image));
		setHorizontalTextPosition(SwingConstants.LEFT);
		setFont(new Font("SanSeriff", Font.PLAIN, 9));
		setBorder(new EtchedBorder());
		// Registers this label as the drop listener for itself.
		new DropTarget(this, this);
		doWithFile = mode;
	}
}
