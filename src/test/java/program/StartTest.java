/*
 * Checks what starting the program does: the frame and its menus, the settings files written in
 * the working directory, the main of each plug-in jar being called, and Help opening its intro
 * page. The plug-ins are compiled and jarred into plug-ins/ before the single start in
 * startWithPlugIn, since TestSupport.start starts the program only once per JVM.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.help.JHelp;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import program.help.Help;

public class StartTest {

	/** Plug-ins whose main writes a file; put in place before the program lists plug-ins/. Extended
	 *  extends A, whose entry comes later and whose name is shorter than the jar's. */
	@BeforeClass
	public static void startWithPlugIn() throws Exception {
		TestSupport.fresh();
		// The marker files are deleted first, so finding them later can only come from a plug-in
		// that ran at this start.
		new File("plugin-ran").delete();
		new File("extended-ran").delete();
		File src = Files.createTempDirectory("plugin").toFile();
		// Each main takes no parameters and creates its marker file in the working directory.
		File java = new File(src, "Probe.java");
		Files.writeString(java.toPath(),
				"public class Probe { public static void main() throws Exception { new java.io.File(\"plugin-ran\").createNewFile(); } }");
		File extended = new File(src, "Extended.java");
		Files.writeString(extended.toPath(), "public class Extended extends A { public static void main() throws Exception {"
				+ " new java.io.File(\"extended-ran\").createNewFile(); } } class A {}");
		// The system compiler returns 0 on success, and the class files land next to the sources
		// in src.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, java.getPath(), extended.getPath()));
		new File("plug-ins").mkdir();
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream("plug-ins/Probe.jar"))) {
			jar.putNextEntry(new JarEntry("Probe.class"));
			jar.write(Files.readAllBytes(new File(src, "Probe.class").toPath()));
		}
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream("plug-ins/Extended.jar"))) {
			// Extended goes in before A, the order the class comment above relies on.
			for (String c : new String[] {"Extended", "A"}) {
				jar.putNextEntry(new JarEntry(c + ".class"));
				jar.write(Files.readAllBytes(new File(src, c + ".class").toPath()));
			}
		}
		TestSupport.start();
	}

	@Test
	public void startShowsFrameMenusAndWritesSettings() throws Exception {
		assertTrue(Start.F.isShowing());
		// A fresh start with no settings files opens a 600 by 400 frame.
		assertEquals(600, Start.F.getWidth());
		assertEquals(400, Start.F.getHeight());
		JMenuBar bar = Start.F.getJMenuBar();
		List<String> menus = new ArrayList<>();
		for (int i = 0; i < bar.getMenuCount(); i++) menus.add(bar.getMenu(i).getText());
		assertEquals(List.of("File", "Edit", "Action", "View", "Settings", "Documentation", "Applications", "Help"), menus);
		assertTrue(Start.theCodePanel.isShowing());
		assertTrue(Start.T.getLineNumbering());
		// Each settings file must exist once start returns; the file name is the assertion
		// message.
		for (String f : new String[] {"properties", "documents", "tools", "custom", "keys", "api"})
			assertTrue(f, new File(f).exists());
	}

	@Test
	public void plugInMainIsCalledAtStart() {
		assertTrue(new File("plugin-ran").exists());
		assertTrue(new File("extended-ran").exists());
	}

	@Test
	public void helpShowsTheHelpPage() throws Exception {
		Help help = new Help();
		TestSupport.edt(() -> help.actionPerformed(null));
		// The help dialog has an empty title; the current page of its JHelp viewer is checked,
		// then the dialog is closed.
		JDialog dialog = (JDialog) TestSupport.dialog("");
		JHelp viewer = TestSupport.find(dialog.getContentPane(), JHelp.class, null);
		assertTrue(viewer.getModel().getCurrentURL().toString().endsWith("program/help/intro.html"));
		TestSupport.edt(dialog::dispose);
	}
}
