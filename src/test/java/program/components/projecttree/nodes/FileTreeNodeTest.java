/*
 * Tests for FileTreeNode, run once the program is started. Dropping a node onto Start.T must make
 * its file the current SaveFile.file and load its text. Opening a .txt file whose text contains
 * "class" must leave the tree root with no children. Calling NodeUtilities.updateFileNode on a
 * .java file must add one child named after the class, skipping the word "class" inside a line
 * comment.
 */
package program.components.projecttree.nodes;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;
import program.actions.saving.SaveFile;

public class FileTreeNodeTest {

	@BeforeClass
	public static void begin() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	@Test
	public void fileNodeDroppedOnTheEditorOpensTheFile() throws Exception {
		File f = new File(Files.createTempDirectory("drop").toFile(), "Dropped.java");
		Files.writeString(f.toPath(), "class Dropped {\n}\n");
		// The drop point (5, 5) lies just inside the top-left corner of the target.
		TestSupport.drop(Start.T, new FileTreeNode(f), new Point(5, 5));
		TestSupport.edt(() -> {
			assertEquals(f, SaveFile.file);
			assertEquals("class Dropped {\n}\n", Start.T.getText());
		});
	}

	@Test
	public void textFileMentioningAClassOpensAsALeaf() throws Exception {
		File f = File.createTempFile("notes", ".txt");
		Files.writeString(f.toPath(), "a class Notes {\n}\n");
		TestSupport.edt(() -> {
			program.actions.opening.OpenFile.open(f, true, null);
			assertEquals(f, SaveFile.file);
			// No child under the root means the "class Notes" text in a .txt file was not read as
			// a class.
			assertEquals(0, ((FileTreeNode) program.components.projecttree.ProjectTree.model.getRoot()).getChildCount());
		});
	}

	/**
	 * The 20000 ms limit fails the test rather than letting it block if parsing a trailing keyword
	 * loops.
	 */
	@Test(timeout = 20000)
	public void lineCommentsAndAClassKeywordAtTheEndAddNoClassAndDoNotHang() throws Exception {
		File f = File.createTempFile("Real", ".java");
		Files.writeString(f.toPath(), "// a class note\nclass Real {\n}\n");
		FileTreeNode n = new FileTreeNode(f);
		NodeUtilities.updateFileNode(n, f);
		assertEquals(1, n.getChildCount());
		// Only "Real" is expected; the "class" in "// a class note" must not become a second
		// child.
		assertEquals("Real", n.getChildAt(0).toString());
		// The file now ends right after the keyword, so no class name follows it.
		Files.writeString(f.toPath(), "class ");
		// There is no assertion: the test passes if this call returns within the timeout.
		NodeUtilities.updateFileNode(n, f);
	}
}
