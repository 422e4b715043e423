/*
 * Tests the project tree beside the editor. It covers opening a file or folder through File >
 * Open, which nodes appear and in what order, and how clicks on file, class and method nodes load
 * files and move the caret. It also covers the popup's Show Files, Rename File and New Package
 * items and the file-extension setting. All tests share one temp folder holding a subfolder, a
 * Java file with two classes and a text file. Before each test the filter is reset to .java only
 * and Globals.saved is set true. Tree state is read through rows, which lists the visible row
 * labels from top to bottom.
 */
package program.components.projecttree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import program.Globals;
import program.Start;
import program.TestSupport;
import program.actions.saving.SaveFile;
import program.components.projecttree.nodes.BlankTreeNode;

public class ProjectTreeTest {
	static File dir, hello;
	/**
	 * Hello holds greet and main and is followed by a second top-level class, which gives the
	 * class and method rows the tests expect.
	 */
	static final String code = "public class Hello {\n\tvoid greet() {\n\t}\n\tpublic static void main(String[] a) {\n\t}\n}\nclass Second {\n}\n";

	@BeforeClass
	public static void startWithAFolder() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
		dir = Files.createTempDirectory("tree").toFile();
		new File(dir, "sub").mkdir();
		hello = new File(dir, "Hello.java");
		Files.writeString(hello.toPath(), code);
		Files.writeString(new File(dir, "sub/A.java").toPath(), "class A {\n}\n");
		Files.writeString(new File(dir, "readme.txt").toPath(), "text");
	}

	@Before
	public void javaFilesOnly() {
		ProjectTreeFilter.typesOfFiles.clear();
		ProjectTreeFilter.typesOfFiles.add(".java");
		Globals.saved = true;
	}

	/** Approves the chooser behind File > Open > which with f chosen. */
	static void open(String which, File f) throws Exception {
		// The Open item's first action listener is cast to JFileChooser; setting and approving its
		// selection opens f without showing the chooser.
		JFileChooser c = (JFileChooser) TestSupport.menu("File", "Open", which).getActionListeners()[0];
		TestSupport.edt(() -> {
			c.setSelectedFile(f);
			c.approveSelection();
		});
	}

	/**
	 * Uses each visible node's toString, so the labels are file names, class names and method
	 * names.
	 */
	static List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < Start.theTree.getRowCount(); i++) rows.add(Start.theTree.getPathForRow(i).getLastPathComponent().toString());
		return rows;
	}

	/** Presses and releases the mouse on a row; the press of a right click is the popup trigger, as on X11. */
	static void click(int row, boolean right) {
		// Presses and releases 5 pixels inside the row's bounds; only the press of a right click
		// carries popupTrigger true.
		Rectangle r = Start.theTree.getRowBounds(row);
		for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
			Start.theTree.dispatchEvent(new MouseEvent(Start.theTree, id, 0, 0, r.x + 5, r.y + 5, 1,
					right && id == MouseEvent.MOUSE_PRESSED, right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	/** Collapses and expands the root, which refreshes its children. */
	static void refresh() {
		Start.theTree.collapseRow(0);
		Start.theTree.expandRow(0);
	}

	/** Opens the popup on the selected row and clicks the Show Files item named text. */
	static void showFiles(String text) {
		ProjectTreePopupMenu menu = Start.theTree.PTmenu;
		// The popup is shown and the Show Files submenu is deselected then selected before its
		// item is looked up; the popup is hidden again afterwards.
		menu.show(Start.theTree, 0, 0);
		menu.showfiles.setSelected(false);
		menu.showfiles.setSelected(true);
		TestSupport.find(menu.showfiles.getPopupMenu(), AbstractButton.class, text).doClick();
		menu.setVisible(false);
	}

	/** Selects a row, opens the popup and clicks the item named item, answering its input dialog with name. */
	static void popup(int row, String item, String name) throws Exception {
		// The answers are queued before the click: name for the input dialog, then OK.
		TestSupport.answers(name, "OK");
		TestSupport.edt(() -> {
			Start.theTree.setSelectionRow(row);
			// The popup is shown and hidden at once, after the row is selected, so it is set up
			// for that row before the named item is clicked.
			Start.theTree.PTmenu.show(Start.theTree, 0, 0);
			Start.theTree.PTmenu.setVisible(false);
			TestSupport.find(Start.theTree.PTmenu, AbstractButton.class, item).doClick();
		});
	}

	@Test
	public void openFileShowsItInTheEditorAndAsTreeRootWithItsClasses() throws Exception {
		// A single opened file becomes the root, and its top-level classes, here Hello and Second,
		// become its children.
		open("File", hello);
		TestSupport.edt(() -> {
			assertEquals(code, Start.T.getText());
			assertEquals(List.of("Hello.java", "Hello", "Second"), rows());
			assertTrue(Start.F.getTitle().contains("Hello.java"));
		});
	}

	@Test
	public void openPackageShowsSubFoldersFirstThenJavaFiles() throws Exception {
		// Under the .java filter only folders and .java files show, with folders first: sub comes
		// before Hello.java, and readme.txt is absent.
		open("Package", dir);
		TestSupport.edt(() -> assertEquals(List.of(dir.getName(), "sub", "Hello.java"), rows()));
	}

	@Test
	public void expandingShowsFolderContentsClassesAndMethods() throws Exception {
		open("Package", dir);
		TestSupport.edt(() -> {
			// Expanding row 1 (sub) adds A.java and moves Hello.java to row 3. Expanding that adds
			// Hello at row 4 and Second, and expanding Hello inserts greet and main.
			Start.theTree.expandRow(1);
			Start.theTree.expandRow(3);
			Start.theTree.expandRow(4);
			assertEquals(List.of(dir.getName(), "sub", "A.java", "Hello.java", "Hello", "greet", "main", "Second"), rows());
		});
	}

	@Test
	public void clickAsksToSaveThenOpensAndClassAndMethodNodesMoveTheCaret() throws Exception {
		open("Package", dir);
		TestSupport.edt(() -> Start.T.getDocument().insertString(0, "unsaved", null));
		// Three answers are queued for the prompts the clicks raise. The first click, on a class
		// node, must leave the text and caret unchanged, and the second must open Hello.java.
		TestSupport.answers(null, "Cancel", "No");
		TestSupport.edt(() -> {
			String text = Start.T.getText();
			int caret = Start.T.getCaretPosition();
			Start.theTree.expandRow(2);
			click(3, false);
			assertEquals(text, Start.T.getText());
			assertEquals(caret, Start.T.getCaretPosition());
			click(2, false);
			assertEquals(hello, SaveFile.file);
			assertEquals(code, Start.T.getText());
			Start.theTree.expandRow(2);
			click(3, false);
			// A class node puts the caret just after its name: indexOf("Hello {") plus the 5
			// letters of Hello.
			assertEquals(code.indexOf("Hello {") + 5, Start.T.getCaretPosition());
			Start.theTree.expandRow(3);
			click(5, false);
			// Row 5 is main, since greet is row 4 under the expanded Hello; the caret lands after
			// the 4 letters of main.
			assertEquals(code.indexOf("main(") + 4, Start.T.getCaretPosition());
		});
	}

	@Test
	public void popupShowFilesRenameFileAndNewPackageActInTheNodesFolder() throws Exception {
		open("Package", dir);
		TestSupport.edt(() -> {
			Start.theTree.setSelectionRow(0);
			// Each Show Files item toggles its extension: .java is taken out of the filter and
			// .txt is put in, so only the folder, sub and readme.txt show; .txt must appear once
			// in typesOfFiles.
			showFiles(".java");
			showFiles(".txt");
			refresh();
			assertEquals(List.of(dir.getName(), "sub", "readme.txt"), rows());
			assertEquals(1, Collections.frequency(ProjectTreeFilter.typesOfFiles, ".txt"));
			showFiles(".java");
			refresh();
			assertEquals(List.of(dir.getName(), "sub", "Hello.java", "readme.txt"), rows());
		});
		// With both filters on, row 1 is sub, row 2 Hello.java and row 3 readme.txt. New Package
		// on a file node makes the folder beside the file in dir, and on a folder node it makes it
		// inside sub.
		popup(3, "Rename File", "notes.txt");
		assertTrue(new File(dir, "notes.txt").exists());
		popup(2, "New Package", "made");
		assertTrue(new File(dir, "made").isDirectory());
		popup(1, "New Package", "inner");
		assertTrue(new File(dir, "sub/inner").isDirectory());
		// Puts dir back as the other tests expect it, and toggles .txt out of the filter again.
		new File(dir, "notes.txt").renameTo(new File(dir, "readme.txt"));
		new File(dir, "made").delete();
		new File(dir, "sub/inner").delete();
		TestSupport.edt(() -> showFiles(".txt"));
	}

	@Test
	public void popupDisablesRenameFileAndNewPackageOnNodesWithoutAFile() throws Exception {
		// Row 1 is the class Hello under the opened file. Rename File and New Package must be
		// disabled there, and New Package must also be disabled on a BlankTreeNode root.
		open("File", hello);
		ProjectTreePopupMenu menu = Start.theTree.PTmenu;
		TestSupport.edt(() -> {
			Start.theTree.setSelectionRow(1);
			menu.show(Start.theTree, 0, 0);
			menu.setVisible(false);
			assertFalse(menu.renamefile.isEnabled());
			assertFalse(menu.newpackage.isEnabled());
			Start.theTree.createNodes(new BlankTreeNode());
			Start.theTree.setSelectionRow(0);
			menu.show(Start.theTree, 0, 0);
			menu.setVisible(false);
			assertFalse(menu.newpackage.isEnabled());
		});
	}

	@Test
	public void aFolderRemovedMeanwhileExpandsEmptyAndTakesAClick() throws Exception {
		File gone = Files.createTempDirectory("gone").toFile();
		new File(gone, "sub").mkdir();
		open("Package", gone);
		new File(gone, "sub").delete();
		TestSupport.edt(() -> {
			Start.theTree.expandRow(1);
			assertEquals(List.of(gone.getName(), "sub"), rows());
			click(1, false);
		});
	}

	@Test
	public void aClassCollapsesAfterAnotherClassWasCollapsedAndExpanded() throws Exception {
		open("File", hello);
		TestSupport.edt(() -> {
			Start.theTree.expandRow(1);
			Start.theTree.expandRow(4);
			Start.theTree.collapseRow(4);
			Start.theTree.expandRow(4);
			Start.theTree.collapseRow(1);
			assertEquals(List.of("Hello.java", "Hello", "Second"), rows());
		});
	}

	@Test
	public void setFileExtensionsAddsAnExtensionToShowFiles() throws Exception {
		Files.writeString(new File(dir, "conf.xml").toPath(), "<x/>");
		// Adds .xml through the settings dialog, after which Show Files offers it. The second
		// showFiles(".xml") takes it out of the filter again.
		SwingUtilities.invokeLater(TestSupport.menu("Settings", "Set Project Panel", "Set File Extensions")::doClick);
		java.awt.Dialog d = TestSupport.dialog("Set File Extensions");
		TestSupport.edt(() -> {
			TestSupport.find(d, JTextField.class, null).setText(".xml");
			TestSupport.find(d, AbstractButton.class, "Add Extension").doClick();
			d.dispose();
		});
		open("Package", dir);
		TestSupport.edt(() -> {
			Start.theTree.setSelectionRow(0);
			showFiles(".xml");
			refresh();
			assertTrue(rows().contains("conf.xml"));
			showFiles(".xml");
		});
		new File(dir, "conf.xml").delete();
	}

	@Test
	public void popupOpensOnThePressThatTriggersItAndItsReleaseOpensNothing() throws Exception {
		open("Package", dir);
		TestSupport.edt(() -> {
			// A right press on row 2 (Hello.java) shows the popup, and SaveFile.file must still be
			// dir afterwards, so the release opened no file.
			click(2, true);
			assertTrue(Start.theTree.PTmenu.isVisible());
			assertEquals(dir, SaveFile.file);
			Start.theTree.PTmenu.setVisible(false);
		});
	}
}
