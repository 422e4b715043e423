/*
 * Drives the Backup dialog opened from the File menu: it adds two files, retrieves one into
 * another folder, then removes it, and checks the table after each step. The add and retrieve
 * buttons are reached through their first action listener, which is a JFileChooser, so selecting
 * files and approving them takes the place of the user's choice.
 */
package program.components.backup;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;

public class BackupTest {

	@BeforeClass
	public static void begin() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	static List<String> table(Backup b) {
		List<String> names = new ArrayList<>();
		// Collects the text of column 0 for each row.
		for (int i = 0; i < b.zipFileTable.getRowCount(); i++) names.add(b.zipFileTable.getValueAt(i, 0).toString());
		return names;
	}

	@Test
	public void backupAddsRetrievesIntoAFolderAndRemovesFiles() throws Exception {
		File src = Files.createTempDirectory("src").toFile(), out = Files.createTempDirectory("out").toFile();
		File a = new File(src, "A.txt"), b = new File(src, "B.txt");
		Files.writeString(a.toPath(), "alpha");
		Files.writeString(b.toPath(), "beta");
		// The click is queued with invokeLater so the test thread can go on to wait for the
		// "Backup" dialog.
		SwingUtilities.invokeLater(TestSupport.menu("File", "Backup")::doClick);
		TestSupport.dialog("Backup");
		Backup backup = Start.backupAction;
		TestSupport.edt(() -> {
			JFileChooser add = (JFileChooser) backup.addfile.getActionListeners()[0];
			add.setSelectedFiles(new File[] {a, b});
			add.approveSelection();
			// The table starts with a "placeholder" row, followed by the added files.
			assertEquals(List.of("placeholder", "A.txt", "B.txt"), table(backup));
			// Row 1 is A.txt, the entry that is retrieved and then removed.
			backup.zipFileTable.setRowSelectionInterval(1, 1);
			JFileChooser retrieve = (JFileChooser) backup.retfile.getActionListeners()[0];
			retrieve.setSelectedFile(out);
			retrieve.approveSelection();
			assertEquals("alpha", Files.readString(new File(out, "A.txt").toPath()));
			backup.delfile.doClick();
			assertEquals(List.of("placeholder", "B.txt"), table(backup));
			backup.dispose();
		});
	}
}
