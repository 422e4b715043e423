/*
 * Tests the Applications and Documentation menus, which launch external programs, by pointing them
 * at a shell script that records each launch. An item is added through its menu's add dialog
 * fields and launched by clicking the new menu item. It is then removed through the menu's remove
 * dialog, after which both the menu item and its entry in the backing properties must be gone. The
 * script and the file it appends to share one temp directory.
 */
package program.components.menubar.menus;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import java.awt.Dialog;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;
import program.defaults.DefaultActionMenu;
import program.properties.JeditProperties;

public class ExternalMenusTest {

	static File dir;
	static File record;

	/** record writes much output, then "ran:" and its argument into the file ran beside it. */
	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
		dir = Files.createTempDirectory("menus").toFile();
		record = new File(dir, "record");
		// The script first writes 100000 bytes to standard output, more than a typical pipe buffer
		// holds, so it reaches the append to ran only if the launched program's output is
		// consumed.
		Files.writeString(record.toPath(), "#!/bin/sh\nhead -c 100000 /dev/zero\necho \"ran:$1\" >> " + dir + "/ran\n");
		record.setExecutable(true);
	}

	/**
	 * Scans menus by index until the title matches; there is no bound, so a title that is missing
	 * ends in an exception once the index passes the last menu.
	 */
	static DefaultActionMenu menu(String title) {
		for (int i = 0;; i++)
			if (Start.F.getJMenuBar().getMenu(i).getText().equals(title)) return (DefaultActionMenu) Start.F.getJMenuBar().getMenu(i);
	}

	static JMenuItem item(DefaultActionMenu menu, String text) {
		return TestSupport.find(menu.getPopupMenu(), JMenuItem.class, text);
	}

	/**
	 * Polls up to 100 times, pausing 100 between checks, until ran exists and holds line; the
	 * final assert names line in its failure message.
	 */
	static void ran(String line) throws Exception {
		File ran = new File(dir, "ran");
		for (int i = 0; i < 100 && !(ran.exists() && Files.readAllLines(ran.toPath()).contains(line)); i++) TestSupport.pause(100);
		assertTrue(line, Files.readAllLines(ran.toPath()).contains(line));
	}

	/**
	 * Selects the menu item object itself in menu.L, then clicks Remove and Close. Afterwards the
	 * menu must no longer hold the item and theprop must no longer hold the name.
	 */
	static void remove(DefaultActionMenu menu, String title, String name) throws Exception {
		SwingUtilities.invokeLater(menu.remItem::doClick);
		Dialog dialog = TestSupport.dialog(title);
		TestSupport.edt(() -> {
			menu.L.setSelectedValue(item(menu, name), false);
			TestSupport.find(dialog, JButton.class, "Remove").doClick();
			TestSupport.find(dialog, JButton.class, "Close").doClick();
		});
		assertNull(item(menu, name));
		assertNull(menu.theprop.getProperty(name));
	}

	@Test
	public void applicationIsAddedLaunchedAndRemoved() throws Exception {
		ToolMenu menu = (ToolMenu) menu("Applications");
		SwingUtilities.invokeLater(menu.addItem::doClick);
		Dialog add = TestSupport.dialog("Add Tool");
		TestSupport.edt(() -> {
			// toolText names the item and toolLocText gives the program. Clicking the item runs
			// the script with no argument, so it records "ran:".
			menu.addDialog.toolText.setText("Record");
			menu.addDialog.toolLocText.setText(record.getPath());
			TestSupport.find(add, JButton.class, "Add").doClick();
		});
		TestSupport.edt(item(menu, "Record")::doClick);
		ran("ran:");
		remove(menu, "Remove Application", "Record");
		assertNull(JeditProperties.ToolProp.getProperty("Record"));
	}

	/**
	 * AppText is the program the item runs, and loctext is the location passed to it as its first
	 * argument.
	 */
	static void addDocumentation(Documentation menu, String name, String location) throws Exception {
		SwingUtilities.invokeLater(menu.addItem::doClick);
		TestSupport.dialog("Add Documentation");
		TestSupport.edt(() -> {
			menu.nametext.setText(name);
			menu.AppText.setText(record.getPath());
			menu.loctext.setText(location);
			menu.add.doClick();
		});
	}

	@Test
	public void documentationRunsItsApplicationWithTheLocation() throws Exception {
		Documentation menu = (Documentation) menu("Documentation");
		addDocumentation(menu, "Local", dir + "/index.html");
		addDocumentation(menu, "Web", "http://localhost/index.html");
		// A local path gets the com icon and an http address gets the web icon; the icons are
		// compared by identity.
		assertSame(menu.com, item(menu, "Local").getIcon());
		assertSame(menu.web, item(menu, "Web").getIcon());
		TestSupport.edt(item(menu, "Web")::doClick);
		ran("ran:http://localhost/index.html");
		TestSupport.edt(item(menu, "Local")::doClick);
		ran("ran:" + dir + "/index.html");
		remove(menu, "Remove Documentation", "Web");
		assertNull(JeditProperties.DocProp.getProperty("Web"));
	}

	@Test
	public void documentationKeepsAnEmptyApplicationAndABangInTheLocation() throws Exception {
		Documentation menu = (Documentation) menu("Documentation");
		TestSupport.edt(() -> {
			menu.nametext.setText("NoApp");
			menu.AppText.setText("");
			menu.loctext.setText("http://localhost/n.html");
			menu.add.doClick();
		});
		assertSame(menu.web, item(menu, "NoApp").getIcon());
		addDocumentation(menu, "Bang", "http://localhost/a!b.html");
		TestSupport.edt(item(menu, "Bang")::doClick);
		ran("ran:http://localhost/a!b.html");
	}
}
