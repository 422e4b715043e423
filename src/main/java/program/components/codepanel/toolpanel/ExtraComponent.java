/*
 * A drop listener that can also tell a ToolDropButton whether its tool counts as set.
 */
package program.components.codepanel.toolpanel;

import java.awt.dnd.DropTargetListener;

interface ExtraComponent extends DropTargetListener {
	boolean mustBeEnabled();
}
