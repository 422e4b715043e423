/*
 * The two calls made on a tool button: getting its JavaTools dialog and replacing its drop
 * listener.
 */
package program.components.codepanel.toolpanel;

import java.awt.dnd.DropTargetListener;

import program.components.dialogs.JavaTools;

interface ToolDropButtonMethods {
	JavaTools getJavaTools();
	void setToolDropTarget(DropTargetListener listener);
}
