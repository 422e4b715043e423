/*
 * Tests the Edit menu through its own items, as a user would click them. The edit helper selects
 * the menu before each click so that its listener updates the item states, and the type helper
 * appends text at the end of the document. The first test checks that undo and redo step back one
 * edit at a time after opening .java and .txt files in turn. The second test checks cut, copy,
 * paste and select all.
 */
package program.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Globals;
import program.Start;
import program.TestSupport;

public class UndoTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	/** Opens the Edit menu, as its listener sets the item states then, and clicks the item. */
	static void edit(String item) throws Exception {
		TestSupport.edt(() -> {
			JMenu menu = (JMenu) TestSupport.menu("Edit");
			menu.setSelected(true);
			TestSupport.menu("Edit", item).doClick();
			menu.setSelected(false);
		});
	}

	/** Types at the end of the text, as the key-typed action does. */
	static void type(String text) throws Exception {
		TestSupport.edt(() -> {
			// Moving the caret to the end first makes replaceSelection append rather than
			// overwrite selected text.
			Start.T.setCaretPosition(Start.T.getDocument().getLength());
			Start.T.replaceSelection(text);
		});
	}

	@Test
	public void undoAndRedoStepThroughEditsAfterOpeningTxtAndJavaFilesInAnyOrder() throws Exception {
		File dir = Files.createTempDirectory("undo").toFile();
		File java = new File(dir, "A.java"), txt = new File(dir, "a.txt");
		Files.writeString(java.toPath(), "class A {}\n");
		Files.writeString(txt.toPath(), "text\n");
		// The order java, txt, java checks that switching between file types, and back again,
		// keeps undo working.
		for (File f : new File[] {java, txt, java}) {
			TestSupport.openFile(f);
			assertFalse(Start.saveRef.isEnabled());
			type("a");
			type("b");
			assertTrue(Start.saveRef.isEnabled());
			assertTrue(Start.revertRef.isEnabled());
			assertFalse(Globals.saved);
			// Two undos take back both letters: each edit is counted once.
			edit("Undo");
			edit("Undo");
			// After both undos the text must equal the file on disk again.
			assertEquals(Files.readString(f.toPath()), Start.T.getText());
			edit("Redo");
			assertEquals(Files.readString(f.toPath()) + "a", Start.T.getText());
			// Start.m3ac stays enabled while one more redo is left and must be disabled after the
			// last one.
			assertTrue(Start.m3ac.isEnabled());
			edit("Redo");
			assertEquals(Files.readString(f.toPath()) + "ab", Start.T.getText());
			assertFalse(Start.m3ac.isEnabled());
		}
	}

	@Test
	public void cutCopyPasteAndSelectAllFromTheEditMenu() throws Exception {
		TestSupport.edt(() -> {
			Start.T.setText("one two");
			Start.T.select(0, 4);
		});
		// Cut removes the selected "one ", so "two" is left.
		edit("Cut");
		assertEquals("two", Start.T.getText());
		// The caret sits at 0 after the cut, so this paste restores "one two".
		edit("Paste");
		edit("Select All");
		assertEquals("one two", Start.T.getSelectedText());
		edit("Copy");
		// Setting the caret clears the selection, so the next paste inserts "one two" at the
		// start, giving "one twoone two".
		TestSupport.edt(() -> Start.T.setCaretPosition(0));
		edit("Paste");
		assertEquals("one twoone two", Start.T.getText());
	}
}
