/*
 * Starts the program with the argument reset over keys and properties files that hold only a
 * changed alt + p line, then checks that both files were rewritten to their defaults.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Test;

public class ResetTest {

	@Test
	public void resetBringsBackTheDefaultKeysAndProperties() throws Exception {
		TestSupport.fresh();
		Properties changed = new Properties();
		changed.setProperty("alt + p", "changed ");
		// The same table goes to both files, so a properties file with no alt + p shows that the
		// file was replaced, not merged.
		changed.store(new FileOutputStream("keys"), null);
		changed.store(new FileOutputStream("properties"), null);
		TestSupport.start("reset");
		Properties keys = new Properties();
		keys.load(new FileInputStream("keys"));
		assertEquals("public ", keys.getProperty("alt + p"));
		Properties props = new Properties();
		props.load(new FileInputStream("properties"));
		assertNull(props.getProperty("alt + p"));
		assertEquals(".mf .pizza .html .txt .cpp .c .gif .jpg", props.getProperty("ext"));
	}
}
