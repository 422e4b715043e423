/*
 * Builds a jar by dropping a project's root node on the toolbar's jar button, then opens Jar
 * Brewer with a mouse release on the same button, removes an entry and checks the jar on disk. The
 * project home holds a class file in a subfolder, a gif and a java source, and a separate manifest
 * names a.B as the main class.
 */
package program.components.codepanel.jarer;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.TestSupport;
import program.actions.opening.OpenFile;
import program.components.codepanel.toolpanel.ToolPanel;
import program.components.projecttree.nodes.ProjectTreeNode;

public class JarButtonTest {

	@BeforeClass
	public static void begin() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	static Set<String> entries(File jar) throws Exception {
		try (JarFile j = new JarFile(jar)) {
			return j.stream().map(ZipEntry::getName).collect(Collectors.toSet());
		}
	}

	@Test
	public void projectRootDroppedOnJarMakesTheJarAndJarBrewerRemovesEntries() throws Exception {
		// The jar goes beside the home folder and is named after it.
		File home = Files.createTempDirectory("home").toFile(), jar = new File(home.getParent(), home.getName() + ".jar");
		new File(home, "a").mkdir();
		// Each file's content is its own name.
		for (String name : new String[] {"a/B.class", "c.gif", "D.java"}) Files.writeString(new File(home, name).toPath(), name);
		File man = File.createTempFile("man", ".mf");
		Files.writeString(man.toPath(), "Manifest-Version: 1.0\nMain-Class: a.B\n\n");
		ProjectTreeNode root = new ProjectTreeNode(home);
		TestSupport.edt(() -> {
			OpenFile.open(home, true, root);
			JarMaker.jarName.setText(jar.getPath());
			JarMaker.manFile.setText(man.getPath());
			// The jar button is enabled directly before the drop.
			ToolPanel.jar.setEnabled(true);
		});
		TestSupport.drop(ToolPanel.jar, root, new Point(1, 1));
		// The .java source is left out, while the class and the gif go in along with the given
		// manifest.
		assertEquals(Set.of("META-INF/MANIFEST.MF", "a/B.class", "c.gif"), entries(jar));
		try (JarFile j = new JarFile(jar)) {
			assertEquals("a.B", j.getManifest().getMainAttributes().getValue("Main-Class"));
		}
		// A mouse release, rather than a drop, opens the Jar Brewer dialog; it is queued so the
		// test can wait for that dialog.
		SwingUtilities.invokeLater(() -> ToolPanel.jar.dispatchEvent(
				new MouseEvent(ToolPanel.jar, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
		TestSupport.dialog("Jar Brewer");
		TestSupport.edt(() -> {
			// The list matches the jar's three entries; selecting c.gif and pressing remove leaves
			// two, and the jar on disk loses that entry as well.
			assertEquals(3, JarMaker.viewfiles.getModel().getSize());
			for (int i = 0; i < 3; i++)
				if (JarMaker.viewfiles.getModel().getElementAt(i).toString().equals("c.gif")) JarMaker.viewfiles.setSelectedIndex(i);
			JarMaker.remove.doClick();
			assertEquals(2, JarMaker.viewfiles.getModel().getSize());
			JarButton.jarer.dispose();
		});
		assertEquals(Set.of("META-INF/MANIFEST.MF", "a/B.class"), entries(jar));
	}
}
