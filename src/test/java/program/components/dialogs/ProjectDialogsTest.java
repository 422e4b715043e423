/*
 * Covers creating, opening, editing and removing projects, each stored as a .prj properties file
 * in Start.appDir. A new project needs a typed name and a home folder before Create is enabled.
 * Opening a project sets the tree root, window title, jar name and jar button. Editing reuses the
 * create dialog with its button labelled Edit, and removal deletes the file and empties the list;
 * the last test deletes a listed .prj just before opening it.
 */
package program.components.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Globals;
import program.Start;
import program.TestSupport;
import program.components.codepanel.jarer.JarMaker;
import program.components.codepanel.toolpanel.ToolPanel;
import program.components.projecttree.ProjectTree;
import program.components.projecttree.nodes.ProjectTreeNode;
import program.defaults.DefaultFileDialogButton;

public class ProjectDialogsTest {

	@BeforeClass
	public static void begin() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	@Test
	public void newProjectEnablesCreateOnTypedNameAndFoundHomeThenWritesPrjAndMakesHome() throws Exception {
		File home = new File(Files.createTempDirectory("new").toFile(), "home");
		CreateProject c = Start.createproject;
		TestSupport.edt(() -> {
			TestSupport.menu("File", "New", "Project").doClick();
			for (char ch : "made".toCharArray())
				c.Project.dispatchEvent(new KeyEvent(c.Project, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
			assertEquals("made", c.Project.getText());
			assertFalse(c.Create.isEnabled());
			DefaultFileDialogButton find = TestSupport.find(c.getContentPane(), DefaultFileDialogButton.class, "Find Folder");
			// Approving the Find Folder button's chooser sets the home folder, which enables
			// Create even though the folder does not exist yet.
			find.file.setSelectedFile(home);
			find.file.approveSelection();
			assertTrue(c.Create.isEnabled());
			c.Jar.setText("made.jar");
			c.Create.doClick();
		});
		// Create has written made.prj with Home Directory and Jar File and has made the home
		// folder.
		Properties p = new Properties();
		try (FileReader r = new FileReader(new File(Start.appDir, "made.prj"))) {
			p.load(r);
		}
		assertEquals(home.getPath(), p.getProperty("Home Directory"));
		assertEquals("made.jar", p.getProperty("Jar File"));
		assertTrue(home.isDirectory());
		// Deleting made.prj keeps it out of the project lists that the other tests read.
		new File(Start.appDir, "made.prj").delete();
	}

	/** Opens File > Open > Project, selects prj and clicks button. */
	static Dialog manage(File prj, String button) throws Exception {
		// The click is queued so the test thread can wait for the Open Project dialog.
		SwingUtilities.invokeLater(TestSupport.menu("File", "Open", "Project")::doClick);
		Dialog d = TestSupport.dialog("Open Project");
		TestSupport.edt(() -> {
			// The list holds File objects, so the .prj file itself is selected.
			TestSupport.find(d, JList.class, null).setSelectedValue(prj, false);
			TestSupport.find(d, AbstractButton.class, button).doClick();
		});
		return d;
	}

	@Test
	public void openProjectListsOpensEditsAndRemovesTheProject() throws Exception {
		File home = Files.createTempDirectory("home").toFile(), prj = new File(Start.appDir, "demo.prj");
		Properties p = new Properties();
		p.setProperty("Project Name", "demo");
		p.setProperty("Home Directory", home.getPath());
		p.setProperty("Jar File", "demo.jar");
		p.setProperty("Manifest", "demo.mf");
		try (FileWriter w = new FileWriter(prj)) {
			p.store(w, null);
		}
		manage(prj, "Open Project");
		TestSupport.edt(() -> {
			assertEquals(home, ((ProjectTreeNode) ProjectTree.model.getRoot()).file);
			// The title shows the project name between [- and -].
			assertEquals("Drag'encode [-demo-] ", Start.F.getTitle());
			assertEquals("demo.jar", JarMaker.jarName.getText());
			assertTrue(ToolPanel.jar.isEnabled());
		});
		Dialog d = manage(prj, "Edit Project");
		TestSupport.edt(() -> {
			// Edit Project hides the open dialog and shows the create dialog filled in from the
			// file.
			assertFalse(d.isShowing());
			assertTrue(Start.createproject.isShowing());
			assertEquals("Edit", Start.createproject.Create.getText());
			assertEquals("demo", Start.createproject.Project.getText());
			Start.createproject.Author.setText("someone");
			Start.createproject.Create.doClick();
		});
		try (FileReader r = new FileReader(prj)) {
			// Loading into the same Properties overlays the saved values; the checks show that
			// Author was added while the home and jar values were kept.
			p.load(r);
		}
		assertEquals("someone", p.getProperty("Author"));
		assertEquals(home.getPath(), p.getProperty("Home Directory"));
		assertEquals("demo.jar", p.getProperty("Jar File"));
		manage(prj, "Remove Project");
		TestSupport.edt(() -> {
			assertFalse(prj.exists());
			assertEquals(0, TestSupport.find(d, JList.class, null).getModel().getSize());
			d.dispose();
		});
	}

	@Test
	public void aProjectFileGoneBeforeOpenIsReportedAndNothingOpens() throws Exception {
		File prj = new File(Start.appDir, "gone.prj");
		prj.createNewFile();
		SwingUtilities.invokeLater(TestSupport.menu("File", "Open", "Project")::doClick);
		Dialog d = TestSupport.dialog("Open Project");
		// The file is deleted after the list has been filled, so the selected entry points at a
		// missing file.
		prj.delete();
		// The reply thread is started before the click and joined after it, so the checks run only
		// once that thread has ended.
		Thread ok = TestSupport.answer("OK");
		TestSupport.edt(() -> {
			TestSupport.find(d, JList.class, null).setSelectedValue(prj, false);
			TestSupport.find(d, AbstractButton.class, "Open Project").doClick();
		});
		ok.join();
		TestSupport.edt(() -> {
			// The dialog stays open and no project is marked as opened.
			assertTrue(d.isShowing());
			assertFalse(Globals.projectopened);
			d.dispose();
		});
	}
}
