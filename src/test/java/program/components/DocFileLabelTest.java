/*
 * Tests the Backup and Delete labels of the project panel by dropping tree nodes onto them, then
 * checking backup.zip in the folder the program started from, the file system and the editor.
 * Before each drop, TestSupport.answers is given, in order, the replies for the prompts that drop
 * raises. One test checks that Cancel at the backup prompt keeps the file.
 */
package program.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;
import program.actions.opening.OpenFile;
import program.components.projecttree.ProjectTree;
import program.components.projecttree.nodes.BlankTreeNode;
import program.components.projecttree.nodes.FileTreeNode;
import program.components.projecttree.nodes.TypeOfNode;

public class DocFileLabelTest {

	@BeforeClass
	public static void begin() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	/** The entries of backup.zip in the folder the program started from. */
	static List<String> backup() throws Exception {
		// The relative name makes the zip resolve against the working directory;
		// try-with-resources closes it once the names are collected.
		try (ZipFile zip = new ZipFile("backup.zip")) {
			return zip.stream().map(ZipEntry::getName).collect(Collectors.toList());
		}
	}

	static DocFileLabel label(String text) {
		// Looks up the label in the project panel by its text.
		return TestSupport.find(Start.projectpanel, DocFileLabel.class, text);
	}

	@Test
	public void nodeDroppedOnBackupIsAddedToBackupZipInTheStartFolder() throws Exception {
		File f = new File(Files.createTempDirectory("kept").toFile(), "Kept.java");
		Files.writeString(f.toPath(), "class Kept {}");
		// A Backup drop takes two replies, null and then OK.
		TestSupport.answers(null, "OK");
		TestSupport.drop(label("Backup"), new FileTreeNode(f), new Point(1, 1));
		assertTrue(backup().contains("Kept.java"));
	}

	@Test
	public void rootDroppedOnDeleteIsBackedUpDeletedAndResetsTheEditor() throws Exception {
		File f = new File(Files.createTempDirectory("gone").toFile(), "Gone.java");
		Files.writeString(f.toPath(), "class Gone {}");
		// Opening the file first makes it the tree root and fills the editor, so deleting the root
		// must also clear both.
		TestSupport.edt(() -> OpenFile.open(f, true, null));
		TypeOfNode root = (TypeOfNode) ProjectTree.model.getRoot();
		// Delete takes three replies here: Yes, Yes, then OK.
		TestSupport.answers(null, "Yes", "Yes", "OK");
		TestSupport.drop(label("Delete"), root, new Point(1, 1));
		assertFalse(f.exists());
		assertTrue(backup().contains("Gone.java"));
		// After the delete, the root is a BlankTreeNode and the editor text is empty.
		TestSupport.edt(() -> {
			assertTrue(ProjectTree.model.getRoot() instanceof BlankTreeNode);
			assertEquals("", Start.T.getText());
		});
	}

	@Test
	public void cancelInTheBackupPromptKeepsTheFile() throws Exception {
		File f = new File(Files.createTempDirectory("kept").toFile(), "Stay.java");
		Files.writeString(f.toPath(), "class Stay {}");
		// Without the mend the file is deleted and its "Successfully deleted" message wants an OK.
		Thread answers = TestSupport.answers(null, "Yes", "Cancel", "OK");
		TestSupport.drop(label("Delete"), new FileTreeNode(f), new Point(1, 1));
		// The thread is interrupted so that the OK it still holds is dropped once the drop
		// returns.
		answers.interrupt();
		assertTrue(f.exists());
	}
}
