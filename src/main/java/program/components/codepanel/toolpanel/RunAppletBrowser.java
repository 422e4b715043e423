/*
 * A Browser check box for the applet tool. Ticking it disables the path and options fields of the
 * appletviewer button's JavaTools and routes that button's drops to this box; unticking restores
 * both. As that button's ExtraComponent it makes the tool count as set only while ticked and while
 * the Browser property is non-empty.
 */
package program.components.codepanel.toolpanel;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import program.Start;
import program.components.codepanel.codePanel;
import program.components.dialogs.JavaTools;
import program.properties.JeditProperties;

class RunAppletBrowser extends JCheckBox implements ItemListener,DropTargetListener,ExtraComponent {


	public void itemStateChanged(ItemEvent event) {
		JavaTools JT = codePanel.T.appletviewer.getJavaTools();
		boolean useBrowser = isSelected();
		// The fields are editable exactly when the browser is not used.
		JT.ToolPath.setEnabled(useBrowser ? false : true);
		JT.ToolOptions.setEnabled(useBrowser ? false : true);
		// Each call builds a new DropTarget on that button, replacing its previous one.
		if (useBrowser) codePanel.T.appletviewer.setToolDropTarget(this);
		else codePanel.T.appletviewer.setToolDropTarget(null);
	}

	public void drop(DropTargetDropEvent e) {
		e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
		Transferable Transference = e.getTransferable();
		Object Transferred = null;
		Object DND = null;

		// The drop is completed before the message dialog opens, without reading the transferred
		// data.
		e.dropComplete(true);

		JOptionPane.showMessageDialog(Start.F,"This feature has been disabled in the trial version","TrialWare",JOptionPane.PLAIN_MESSAGE);
	}

	public void dragEnter(DropTargetDragEvent event) {}

	public void dragExit(DropTargetEvent event) {}

	public void dragOver(DropTargetDragEvent event) {}

	public void dropActionChanged(DropTargetDragEvent event) {}

	public boolean mustBeEnabled() {
		boolean AppletEnabled = isSelected();
		String BrowserSet = JeditProperties.PropProp.getProperty("Browser");
		// Ticked with Browser missing or empty gives false, ticked with Browser set gives true,
		// and unticked always gives false.
		if (AppletEnabled && (BrowserSet == null || BrowserSet.length() == 0)) AppletEnabled = false;
		return AppletEnabled;
	}

	RunAppletBrowser() {
		super("Browser");
		addItemListener(this);
	}
}
