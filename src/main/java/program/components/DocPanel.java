/*
 * A right-aligned row of two drop labels, Delete and Backup, each given its image and a mode
 * saying what to do with dropped nodes.
 */
package program.components;

import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.JPanel;

import program.images.JeditImages;

/**
 * A panel holding the delete and backup drop labels.
 */
public class DocPanel extends JPanel
{
	public DocPanel()
	{
		super();
		setBackground(SystemColor.activeCaptionBorder);
		setLayout(new FlowLayout(FlowLayout.RIGHT,5,0));
		add(new DocFileLabel("Delete",JeditImages.getImage("delete.gif"), DocFileLabel.deleteFile));
		add(new DocFileLabel("Backup",JeditImages.getImage("box.gif"), DocFileLabel.backupFile));
	}
}
