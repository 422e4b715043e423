package program.components.codepanel.toolpanel;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

import javax.swing.JLabel;

/**
 * The blank extra component of a tool dialog. It never enables its button, so the button is
 * enabled exactly when its tool path is set.
 */
class SpaceComponent extends JLabel implements ExtraComponent {
	public void dragEnter(DropTargetDragEvent event) {}
	public void dragExit(DropTargetEvent event) {}
	public void dragOver(DropTargetDragEvent event) {}
	public void drop(DropTargetDropEvent event) {}
	public void dropActionChanged(DropTargetDragEvent event) {}
	public boolean mustBeEnabled() {
		return false;
	}
}
