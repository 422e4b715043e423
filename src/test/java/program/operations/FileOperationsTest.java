/*
 * Tests FileOperations on failing input. A move or rename into a directory that does not exist
 * must leave the source file and its content in place. Reading a missing file must give an empty
 * byte array.
 */
package program.operations;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileOperationsTest {

	@Test
	public void aFailedWriteKeepsTheSource() throws Exception {
		// The directory "none" is never created, so any path under it cannot be written.
		File dir = Files.createTempDirectory("ops").toFile(), src = new File(dir, "A.txt"), none = new File(dir, "none");
		Files.writeString(src.toPath(), "alpha");
		FileOperations.moveFile(src, none);
		assertEquals("alpha", Files.readString(src.toPath()));
		FileOperations.renameFile(src, new File(none, "B.txt"));
		assertEquals("alpha", Files.readString(src.toPath()));
	}

	@Test
	public void aMissingFileGivesNoBytes() {
		// Zero bytes are expected here, and no exception.
		assertEquals(0, FileOperations.getBytes(new File("no such file")).length);
	}
}
