/*
 * Drives File > Exit (Start.m1g) and its confirmation dialog. No is checked in this JVM, but Yes
 * ends the JVM, so main repeats the Yes path in a child JVM whose working directory is a new temp
 * folder. The test then reads the keys, api and properties files the child left there.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import program.properties.JavaLanguage;
import program.properties.JeditProperties;

/** File > Exit: No keeps the program open; Yes stores the settings and ends it. */
public class ExitTest {

	/** Run in a child JVM: changes a key and the api, then answers Yes to Exit. */
	public static void main(String[] args) throws Exception {
		TestSupport.start();
		TestSupport.edt(() -> {
			JeditProperties.KeyComProp.setProperty("alt + q", "quit ");
			JeditProperties.PropProp.setProperty("Browser", "lynx");
			JavaLanguage.API.setProperty("demo.api", "Widget");
			Globals.apiupdate = true;
		});
		// The answer thread starts first because the modal dialog holds the click's event dispatch
		// call until a button closes it.
		TestSupport.answer("Yes");
		TestSupport.edt(Start.m1g::doClick);
		// Status 3 is reached only if Exit returned without ending the JVM, and the test's check
		// for 0 rejects it.
		System.exit(3);
	}

	@Test
	public void exitNoKeepsTheProgramOpen() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
		TestSupport.answer("No");
		TestSupport.edt(Start.m1g::doClick);
		assertTrue(Start.F.isShowing());
	}

	@Test
	public void exitYesStoresSettingsAndEnds() throws Exception {
		File dir = Files.createTempDirectory("exit").toFile();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), ExitTest.class.getName()).directory(dir).inheritIO().start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// Ends a child still running after 60 seconds; a child that has already ended is not
		// affected.
		p.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, p.exitValue());
		assertEquals("quit ", load(new File(dir, "keys")).getProperty("alt + q"));
		assertEquals("Widget", load(new File(dir, "api")).getProperty("demo.api"));
		assertEquals("lynx", load(new File(dir, "properties")).getProperty("Browser"));
	}

	private static Properties load(File f) throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(f)) {
			p.load(in);
		}
		return p;
	}
}
