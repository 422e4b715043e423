/*
 * Tests adding Java API packages from a jar and removing them through the Settings menu. It checks
 * the code panel's package and class combos, the JavaLanguage.API properties, and the api file
 * that is written on exit. Before the tests, an api file listing package a.b with class Old is
 * written to the working directory, and the jar two.jar is built with entries in a.b and e. The
 * exit test runs Child in a separate JVM inside its own temp directory, where File > Exit ends
 * that process and leaves an api file to read back.
 */
package program.components.menubar.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.TestSupport;
import program.components.codepanel.codePanel;
import program.properties.JavaLanguage;

public class ApiListTest {

	/**
	 * Absolute, because exitStoresWhatWasAddedAndNotRemoved passes this path to a child process
	 * that runs in another directory.
	 */
	static File jar = new File("two.jar").getAbsoluteFile();

	/** An api file from an earlier session, and a jar of two packages with an inner class and a package-info. */
	@BeforeClass
	public static void startWithApiFileAndJar() throws Exception {
		TestSupport.fresh();
		Files.writeString(Path.of("api"), "Primitives=void int\na.b=Old\n");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			// The entries include a non-class file, an inner class C$In and a package-info. The
			// assertions expect only C and D under a.b and only F under e.
			for (String e : new String[] {"META-INF/x.txt", "a/b/C.class", "a/b/C$In.class", "a/b/D.class", "e/F.class", "e/package-info.class"})
				out.putNextEntry(new JarEntry(e));
		}
	}

	@Test
	public void addListsBothPackagesAndRemoveDropsTheChosenOne() throws Exception {
		TestSupport.start();
		add();
		// Old from the api file comes first in the class combo, before C and D from the jar.
		assertEquals(List.of("a.b", "e"), items(codePanel.I.packClass.pack));
		assertEquals(List.of("Old", "C", "D"), items(codePanel.I.packClass.klass));
		assertTrue(codePanel.I.packClass.klass.isEditable());
		assertEquals("F", JavaLanguage.API.getProperty("e"));
		// remove returns the list as it was shown before removing, so that list still holds e.
		assertEquals(List.of("a.b", "e"), remove("e"));
		assertEquals(List.of("a.b"), items(codePanel.I.packClass.pack));
	}

	@Test
	public void exitStoresWhatWasAddedAndNotRemoved() throws Exception {
		File dir = Files.createTempDirectory("api").toFile();
		Files.writeString(new File(dir, "api").toPath(), "Primitives=void int\n");
		// The child runs with this JVM's class path in dir, its output goes to dir/out, and exit
		// code 0 is required before dir/api is read.
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Child.class.getName(), jar.getPath()).directory(dir)
				.redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
		assertEquals(0, child.waitFor());
		Properties api = new Properties();
		try (FileInputStream in = new FileInputStream(new File(dir, "api"))) {
			api.load(in);
		}
		// Only the jar's classes are stored for a.b, because dir's own api file had no a.b entry;
		// e is absent because the child removed it.
		assertEquals("C D", api.getProperty("a.b"));
		assertNull(api.getProperty("e"));
		assertEquals("void int", api.getProperty("Primitives"));
	}

	/** Adds the jar, removes package e, then File > Exit answered Yes. */
	public static class Child {
		/**
		 * Replaces the static jar with the path the parent passed before the program starts.
		 */
		public static void main(String[] args) throws Exception {
			jar = new File(args[0]);
			TestSupport.start();
			add();
			remove("e");
			// Yes is set up before Exit is clicked, so the question that Exit asks gets an answer.
			TestSupport.answer("Yes");
			TestSupport.edt(TestSupport.menu("File", "Exit")::doClick);
		}
	}

	/**
	 * The jar is handed to TestSupport.choose before the click, so the chooser opened by Add Java
	 * API receives it.
	 */
	static void add() throws Exception {
		TestSupport.choose(jar);
		TestSupport.edt(TestSupport.menu("Settings", "Set Java Api", "Add Java API")::doClick);
	}

	/** Opens Remove Java API, removes pack and closes it; gives what the list showed first. */
	static List<Object> remove(String pack) throws Exception {
		// The click is posted with invokeLater, without waiting for it; dialog("") then looks up
		// the untitled dialog that it opens.
		SwingUtilities.invokeLater(TestSupport.menu("Settings", "Set Java Api", "Remove Java API")::doClick);
		Dialog d = TestSupport.dialog("");
		List<Object> shown = new ArrayList<>();
		TestSupport.edt(() -> {
			JList<?> list = TestSupport.find(d, JList.class, null);
			shown.addAll(items(list.getModel()));
			list.setSelectedValue(pack, false);
			TestSupport.find(d, JButton.class, "Remove").doClick();
			TestSupport.find(d, JButton.class, "Close").doClick();
		});
		return shown;
	}

	static List<Object> items(JComboBox<?> combo) {
		return items(combo.getModel());
	}

	/**
	 * Copies the model's elements in index order; an empty model gives an empty list.
	 */
	static List<Object> items(ListModel<?> model) {
		List<Object> all = new ArrayList<>();
		for (int i = 0; i < model.getSize(); i++) all.add(model.getElementAt(i));
		return all;
	}
}
