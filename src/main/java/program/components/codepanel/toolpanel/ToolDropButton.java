/*
 * A labelled tool icon that takes drops for a configured tool and opens that tool's JavaTools
 * dialog on mouse release. Each button keeps two property keys, com for the tool path and comarg
 * for its options, and reads both from JeditProperties.PropProp whenever isToolSet runs. A drag is
 * kept only if the tool is set, the drag offers the single flavor given at construction and the
 * event has a source. The paired ExtraComponent can mark the tool as set on its own and can take
 * over drops through setToolDropTarget.
 */
package program.components.codepanel.toolpanel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import program.Start;
import program.components.dialogs.JavaTools;
import program.properties.JeditProperties;

public class ToolDropButton extends JLabel implements DropTargetListener,MouseListener,ToolDropButtonMethods {

	/**
	 * Slots 0 and 1 hold the tool path and options last read from the properties; either is null
	 * when its key is unset.
	 */
	String[] CommandLine = {"","",""};
	String com = "";
	String comarg = "";
	DataFlavor supportedflavor = null;

	private ImageIcon enabledicon;
	private ImageIcon disabledicon;
	private JavaTools tooldialog;
	private boolean secondaryaction = false;
	private DropTarget target;
	private ExtraComponent extracomponent = null;

	public JavaTools getJavaTools() {return tooldialog;}

	public void setToolDropTarget(DropTargetListener thelistener) {
		// null makes this button its own drop listener again; each call builds a new DropTarget,
		// which replaces the component's previous one.
		if (thelistener == null) target = new DropTarget(this,this);
		else target = new DropTarget(this,thelistener);
	}

	public void dragEnter(DropTargetDragEvent event) {
		boolean disable = false;
		if (!isToolSet()) disable = true;
		if (!event.isDataFlavorSupported(supportedflavor)) disable = true;
		if (event.getSource() == null) disable = true;
		if (disable) event.rejectDrag();
	}

	public void dragExit(DropTargetEvent event) {}

	public void dragOver(DropTargetDragEvent event) {}

	public void drop(DropTargetDropEvent event) {
		event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
		Transferable Transference = event.getTransferable();
		String directory = "";

		// Completed without reading the transfer, before the message dialog is shown.
		event.dropComplete(true);

		JOptionPane.showMessageDialog(Start.F,"This feature has been disabled in the trial version","TrialWare",JOptionPane.PLAIN_MESSAGE);
	}

	public void dropActionChanged(DropTargetDragEvent event) {}

	public void mousePressed(MouseEvent event) {}

	public void mouseReleased(MouseEvent event) {tooldialog.showDialog(this);}

	public void mouseClicked(MouseEvent event) {}

	public void mouseExited(MouseEvent event) {}

	public void mouseEntered(MouseEvent event) {}

	public boolean isToolSet() {
		// For compile, true if the extra component says so or the compile property is non-empty; a
		// missing or empty value with a false extra gives false.
		boolean secondary = extracomponent.mustBeEnabled();
		// Every check, including each dragEnter, refreshes CommandLine from the properties.
		CommandLine[0] = JeditProperties.PropProp.getProperty(com);
		CommandLine[1] = JeditProperties.PropProp.getProperty(comarg);
		if (!secondary && CommandLine[0] != null && CommandLine[0].length() != 0) secondary = true;
		return secondary;
	}

	ToolDropButton(String buttontext,Image buttonimage,String command,String optionscommand,DataFlavor justonedataflavor,Component extra) {
		super();
		setText(buttontext);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		enabledicon = new ImageIcon(buttonimage);
		disabledicon = new ImageIcon(GrayFilter.createDisabledImage(buttonimage));
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setToolTipText("Click Me");
		setIcon(enabledicon);
		setDisabledIcon(disabledicon);
		tooldialog = new JavaTools(command,optionscommand,extra);
		// extra must implement ExtraComponent or this cast throws, after the dialog above already
		// holds it.
		extracomponent = (ExtraComponent)extra;
		addMouseListener(this);
		CommandLine[0] = JeditProperties.PropProp.getProperty(command);
		CommandLine[1] = JeditProperties.PropProp.getProperty(optionscommand);
		supportedflavor = justonedataflavor;
		com = command;
		comarg = optionscommand;
		// Needs extracomponent, com and comarg assigned first, since isToolSet reads all three.
		setEnabled(isToolSet());
		setToolDropTarget(this);
	}
}
