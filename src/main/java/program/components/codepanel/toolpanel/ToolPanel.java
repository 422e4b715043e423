/*
 * A left-aligned row of tool buttons: six ToolDropButtons plus the shared jar and custom buttons.
 * Each tool button gets its label, icon, property keys for path and options, the one flavor it
 * takes in drags and its ExtraComponent.
 */
package program.components.codepanel.toolpanel;

import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JPanel;

import program.components.codepanel.jarer.JarButton;
import program.images.JeditImages;

public class ToolPanel extends JPanel {

	/**
	 * Static, so every ToolPanel holds the same two buttons and CustomPop reaches custom directly.
	 */
	static CustomButton custom = new CustomButton();
	public static JarButton jar = new JarButton();

	/**
	 * Declared before the buttons because field initialisers run in order and five buttons take it
	 * as their extra component.
	 */
	private SpaceComponent space = new SpaceComponent();

	ToolDropButton compile		= new ToolDropButton("compile",JeditImages.getImage("compile.gif"),"compile","ct",DataFlavor.javaFileListFlavor,space);
	ToolDropButton run			= new ToolDropButton("run",JeditImages.getImage("run.gif"),"running application","rt",DataFlavor.stringFlavor,space);
	/**
	 * Only the applet button pairs with a RunAppletBrowser, which can take over its drops.
	 */
	ToolDropButton appletviewer	= new ToolDropButton("run applet",JeditImages.getImage("run.gif"),"running applet","at",DataFlavor.javaFileListFlavor,new RunAppletBrowser());
	ToolDropButton doc			= new ToolDropButton("document",JeditImages.getImage("doc.gif"),"docomenting","doct",DataFlavor.javaFileListFlavor,space);
	ToolDropButton decompile	= new ToolDropButton("decompile",JeditImages.getImage("decompile.gif"),"decompile","dt",DataFlavor.stringFlavor,space);
	ToolDropButton header		= new ToolDropButton("C Header",JeditImages.getImage("header.gif"),"header","ht",DataFlavor.stringFlavor,space);

	public ToolPanel() {
		setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
		setBackground(SystemColor.activeCaptionBorder);
		add(compile);
		add(run);
		add(appletviewer);
		add(decompile);
		add(doc);
		add(header);
		add(jar);
		add(custom);
	}
}
