/*
 * A modal dialog for viewing and editing a jar: it lists the entries of the jar named in the name
 * field, lists another jar picked through the view button, removes selected entries and toggles
 * compression. Its widgets and list data are static, so every instance and the listeners
 * RemoveAction and ViewAction share them. jarfile holds the file last requested for listing, which
 * RemoveAction later edits. Compression changes go straight to JarOperations, and entries are read
 * and removed through ZipOperations.
 */
package program.components.codepanel.jarer;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import program.Start;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultFileDialogButton;
import program.operations.FrameOperations;
import program.operations.JarOperations;
import program.operations.ZipOperations;
import program.properties.ProjectProperties;

public class JarMaker extends JDialog implements MouseListener,FilenameFilter,ProjectProperties,ItemListener {

	/**
	 * Static so that RemoveAction, ViewAction and JarButton reach these exact widgets without a
	 * reference to the dialog.
	 */
	static JButton remove = new JButton("Remove");
	static DefaultFileDialogButton view = null;
	public static JTextField jarName = new JTextField(10);
	public static JTextField manFile = new JTextField(10);
	/**
	 * Space-separated extensions, each with its leading dot, split by JarButton.getExtensions.
	 */
	static JTextField files = new JTextField(".class .gif .jpg");
	static JCheckBox compression = new JCheckBox("Compression On?",false);
	static JLabel jarNameLabel = new JLabel("Name of Jar File");
	static JLabel manlabel = new JLabel("Manifest File");
	static JList viewfiles = new JList();
	static JLabel fileslabel = new JLabel("File Types");
	static JScrollPane scroll = new JScrollPane(viewfiles);
	static Vector fileListData = new Vector();

	/**
	 * Set before the archive is read, so it names the last jar requested even when listing it
	 * failed.
	 */
	File jarfile = null;

	public void mousePressed(java.awt.event.MouseEvent event) {}

	public void mouseReleased(java.awt.event.MouseEvent event) {
		// The list is refreshed before the FrameOperations call, so the dialog shows the jar
		// currently named in the field.
		showContentsOfJarFile(jarName.getText());
		FrameOperations.setProperties(Start.F,this,true,300,250);
	}

	public void mouseClicked(java.awt.event.MouseEvent event) {}

	public void mouseExited(java.awt.event.MouseEvent event) {}

	public void mouseEntered(java.awt.event.MouseEvent event) {}

	public void itemStateChanged(ItemEvent e) {
		// Pushes the box's state into JarOperations on every change.
		JarOperations.setCompressed(compression.isSelected());
	}

	public boolean accept(File FDir,String name) {
		boolean decision = false;
		// Refuses any name containing .java anywhere, so Foo.java and Foo.java.bak are both
		// refused while Foo.class passes.
		int pos = name.indexOf(".java");
		if (pos == -1) decision = true;
		return decision;
	}

	void showContentsOfJarFile(String name) {
		try {
			jarfile = new File(name);
			// Any failure, such as a missing or unreadable file, prints and empties the list.
			viewfiles.setListData(ZipOperations.viewArchive(jarfile));
		}
		catch (Exception e) {
			System.out.println(e.toString());
			viewfiles.setListData(new Vector());
		}
	}

	/**
	 * Resets only the name, manifest and listed entries; file types, compression and jarfile keep
	 * their values.
	 */
	public void clear() {
		String empty = "";
		jarName.setText(empty);
		manFile.setText(empty);
		viewfiles.setListData(new Vector());
	}

	public JarMaker() {
		super(Start.F,"Jar Brewer",true);

		DefaultCancelButton cancel = new DefaultCancelButton("Close",this);

		view = new DefaultFileDialogButton("View Jar File","Choose Jar File",jarName,this,".jar");
		// ViewAction lists whatever file view.file has selected.
		view.file.addActionListener(new ViewAction());
		remove.addActionListener(new RemoveAction());
		compression.addItemListener(this);

		GridBagLayout gbay = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		getContentPane().setLayout(gbay);

		// Each setConstraints call copies c, so one object is reused and only fields changed for
		// an earlier cell need resetting.
		c.weightx = 1f;
		c.weighty = 1f;
		c.anchor = GridBagConstraints.NORTH;

		//1st line
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0; gbay.setConstraints(jarNameLabel,c);
		c.gridx = 1; gbay.setConstraints(jarName,c);

		//2nd line
		c.gridy = 1;
		c.gridx = 0; gbay.setConstraints(manlabel,c);
		c.gridx = 1; gbay.setConstraints(manFile,c);

		//3rd line
		c.gridy = 2;
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0; c.anchor = GridBagConstraints.NORTHWEST; gbay.setConstraints(fileslabel,c);
		// The check box spans rows 2 and 3 of column 1, beside both the file-types label and its
		// text field.
		c.gridx = 1; c.gridheight = 2; c.fill = GridBagConstraints.NONE; c.anchor = GridBagConstraints.CENTER; gbay.setConstraints(compression,c);

		//4th line
		c.gridy = 3;
		// gridheight goes back to 1 here; otherwise the text field would inherit the check box's
		// span of 2.
		c.gridx = 0; c.gridheight = 1; c.fill = GridBagConstraints.HORIZONTAL; c.anchor = GridBagConstraints.NORTH; gbay.setConstraints(files,c);

		//5th line
		c.gridy = 4;
		c.gridx = 0; c.fill = GridBagConstraints.NONE; gbay.setConstraints(view,c);
		// With gridheight REMAINDER the list fills column 1 from row 4 to the last row.
		c.gridx = 1; c.fill = GridBagConstraints.BOTH; c.gridheight = GridBagConstraints.REMAINDER; gbay.setConstraints(scroll,c);

		//6th line
		c.gridx = 0; c.fill = GridBagConstraints.NONE; c.gridheight = 1; c.gridy = 5; gbay.setConstraints(remove,c);
		// Close sits below Remove in column 0; the add order below does not move any cell, since
		// positions come from the constraints.
		c.gridy = 6; c.gridx = 0 ; gbay.setConstraints(cancel,c);

		Container pane = getContentPane();
		pane.add(jarNameLabel);
		pane.add(jarName);
		pane.add(manlabel);
		pane.add(manFile);
		pane.add(fileslabel);
		pane.add(files);
		pane.add(compression);
		pane.add(view);
		pane.add(remove);
		pane.add(cancel);
		pane.add(scroll);
	}
}
