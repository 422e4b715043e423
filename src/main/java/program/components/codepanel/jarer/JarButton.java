/*
 * A labelled icon that opens the shared jar dialog on mouse release and jars project-tree nodes
 * dropped onto it. The static JarMaker is its mouse listener, so a release lists the jar named in
 * the dialog before the dialog is handed to FrameOperations. Drops read a TypeOfNode through its
 * data flavor and call jarFile on nodes that qualify. The label starts disabled and refuses drags
 * while disabled. As a FileFilter it passes directories and any file whose extension appears in
 * the dialog's file-types field.
 */
package program.components.codepanel.jarer;

import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import program.components.projecttree.nodes.TypeOfNode;
import program.images.JeditImages;

public class JarButton extends JLabel implements ActionListener,DropTargetListener,FileFilter {

	/**
	 * Shared by every JarButton and used by RemoveAction and ViewAction, so all of them work on
	 * the same dialog and the same last-listed jar file.
	 */
	public static JarMaker jarer = new JarMaker();

	private JOptionPane notinprojectwarning = new JOptionPane();

	private ImageIcon enabledicon    = JeditImages.getImageIcon("jar.gif");
	private ImageIcon disabledicon   = new ImageIcon(GrayFilter.createDisabledImage(JeditImages.getImage("jar.gif")));

	public void actionPerformed(ActionEvent e) {}

	public void drop(DropTargetDropEvent event) {
		TypeOfNode node = null;
		try {
			// An unsupported flavor or a failed read leaves node null, so the drop is rejected
			// below.
			node = (TypeOfNode)event.getTransferable().getTransferData(TypeOfNode.nodeflavor);;
		}
		catch (UnsupportedFlavorException ufe) {
			System.out.println(ufe.toString());
		}
		catch (IOException ie) {
			System.out.println(ie.toString());
		}

		// only nodes of type 3 can be jarred
		if (node != null && node.getType() == 3) {
			event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			node.jarFile();
			event.dropComplete(true);
		}
		else event.rejectDrop();

	}

	public void dragEnter(DropTargetDragEvent event) {}

	public void dragExit(DropTargetEvent event) {}

	public void dragOver(DropTargetDragEvent event) {
		// Only this check looks at the enabled state, and the button is disabled from construction
		// until something else enables it.
		if (!isEnabled()) event.rejectDrag();
	}

	public void dropActionChanged(DropTargetDragEvent event) {}

	private LinkedList getExtensions() {
		LinkedList extensions = new LinkedList();
		// Re-read on every call, so edits to the field apply at once; the default text gives
		// .class, .gif and .jpg.
		StringTokenizer st = new StringTokenizer(JarMaker.files.getText());
		while (st.hasMoreTokens()) {
			extensions.add(st.nextToken());
		}
		return extensions;
	}

	public boolean accept(File FDir) {
		boolean decision = false;
		String name = FDir.getName();
		// The extension runs from the first dot, so Foo.class yields .class and matches, while
		// a.b.class yields .b.class and does not.
		int start = name.indexOf(".");
		if (start != -1) {
			String ext = name.substring(start);
			if (getExtensions().contains(ext)) decision = true;
		}
		// Directories pass whatever their names are.
		if (FDir.isDirectory()) decision = true;
		return decision;
	}

	public JarButton() {
		super("Jar");
		addMouseListener(jarer);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setIcon(enabledicon);
		setDisabledIcon(disabledicon);
		new DropTarget(this,this);
		setEnabled(false);
	}
}
