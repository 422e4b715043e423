/*
 * Drives the File menu of one running program. Each test opens a temp .java file through
 * OpenFile.open and types into Start.T's document so the work is unsaved. It then clicks a menu
 * item and checks the editor text, SaveFile.file, the frame title, the Save and Revert items and
 * the file on disk. All tests share the program started once in startProgram, so each begins by
 * opening its own file, and modal questions are answered by TestSupport.answer threads started
 * before the click.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.actions.opening.OpenFile;
import program.actions.saving.SaveFile;
import program.components.jedittextarea.JeditColoredTextArea;

/** File menu: New > File, Revert, Save, Save As, Print Code and the Action menu. */
public class FileMenuTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	/** Opens a new .java file holding text, then types typed at its end. */
	private static File openAndType(String text, String typed) throws Exception {
		File f = File.createTempFile("Work", ".java");
		Files.writeString(f.toPath(), text);
		TestSupport.edt(() -> {
			OpenFile.open(f, false, null);
			// The text is typed at the end, so the file on disk keeps what was written and differs
			// from the editor.
			Start.T.getDocument().insertString(Start.T.getDocument().getLength(), typed, null);
		});
		return f;
	}

	private static void newFile(String answer) throws Exception {
		// A null answer is for a New that asks no question, such as one after a save.
		if (answer != null) TestSupport.answer(answer);
		TestSupport.edt(Start.newFile::doClick);
	}

	@Test
	public void newFileAsksAndNoClearsTheEditor() throws Exception {
		File f = openAndType("class A {}", "// typed");
		newFile("No");
		assertEquals("", Start.T.getText());
		assertEquals(JeditColoredTextArea.java, Start.T.getContentType());
		assertNull(SaveFile.file);
		assertEquals("Drag'encode", Start.F.getTitle());
		assertFalse(Start.saveRef.isEnabled() || Start.revertRef.isEnabled());
		// No discards the typing: the file keeps its written text.
		assertEquals("class A {}", Files.readString(f.toPath()));
	}

	@Test
	public void newFileCancelKeepsEditorAndFile() throws Exception {
		File f = openAndType("class A {}", "// typed");
		newFile("Cancel");
		assertEquals("class A {}// typed", Start.T.getText());
		assertSame(f, SaveFile.file);
		assertTrue(Start.saveRef.isEnabled());
		assertEquals("class A {}", Files.readString(f.toPath()));
	}

	@Test
	public void newFileYesSavesThenClears() throws Exception {
		File f = openAndType("class A {}", "// typed");
		newFile("Yes");
		assertEquals("", Start.T.getText());
		// Yes saves first, so the file holds the typed text plus the footer that saving appends.
		assertTrue(Files.readString(f.toPath()).startsWith("class A {}// typed\n/*this file was created"));
	}

	@Test
	public void newFileInAProjectStartsWithItsHeader() throws Exception {
		File txt = File.createTempFile("Notes", ".txt");
		TestSupport.edt(() -> OpenFile.open(txt, false, null));
		File header = new File(Files.createTempDirectory("home").toFile(), "header.txt");
		Files.writeString(header.toPath(), "// Licence: MIT\n");
		File prj = new File(Start.appDir, "h7demo.prj");
		// Writes a project file in Start.appDir whose Text File entry names the header written
		// above; New inside that project puts the author, company and other fields as // lines
		// before that file's text.
		Files.writeString(prj.toPath(), "Project\\ Name=h7demo\nAuthor=Ann\nCompany=Acme\nOther\\ Information=try\n"
				+ "Home\\ Directory=" + header.getParent() + "\nText\\ File=" + header + "\nJar\\ File=\nManifest=\n");
		// invokeLater is used because the Open Project dialog is modal, and the test must find it
		// while it shows.
		SwingUtilities.invokeLater(Start.openAProj::doClick);
		Window dialog = TestSupport.dialog("Open Project");
		try {
			TestSupport.edt(() -> {
				TestSupport.find(dialog, JList.class, null).setSelectedValue(prj, false);
				TestSupport.find(dialog, JButton.class, "Open Project").doClick();
			});
			newFile(null);
			assertEquals("// Author: Ann\n// Company: Acme\n// Other: try\n// Licence: MIT\n", Start.T.getText());
			assertEquals("Drag'encode [-h7demo-] ", Start.F.getTitle());
		} finally {
			// Resets the project globals so that later tests see no open project.
			Globals.projectopened = false;
			Globals.ProjectTitle = "";
			prj.delete();
		}
	}

	@Test
	public void revertReloadsTheFile() throws Exception {
		File f = openAndType("class A {}", "junk");
		assertTrue(Start.revertRef.isEnabled());
		TestSupport.edt(Start.revertRef::doClick);
		assertEquals("class A {}", Start.T.getText());
		assertFalse(Start.saveRef.isEnabled() || Start.revertRef.isEnabled());
		assertSame(f, SaveFile.file);
	}

	@Test
	public void saveWritesTheTrialFooterOnce() throws Exception {
		File f = openAndType("class A {}", " // one");
		TestSupport.edt(Start.saveRef::doClick);
		// Saving appends footer() once, and the title shows the name and the size in kilobytes, so
		// a 1234 byte file shows 1.234 Kb.
		assertEquals("class A {} // one" + footer(), Files.readString(f.toPath()));
		assertFalse(Start.saveRef.isEnabled() || Start.revertRef.isEnabled());
		assertEquals("Drag'encode - " + f.getName() + " - " + f.length() / 1000.0 + " Kb", Start.F.getTitle());
		// Reverted, the editor holds the footer; saving again does not add a second one.
		TestSupport.edt(() -> {
			Start.T.getDocument().insertString(0, "junk", null);
			Start.revertRef.doClick();
			Start.T.getDocument().insertString(0, "// two\n", null);
			Start.saveRef.doClick();
		});
		assertEquals("// two\nclass A {} // one" + footer(), Files.readString(f.toPath()));
	}

	@Test
	public void saveAsWritesTheChosenFileWhichBecomesCurrent() throws Exception {
		File f = openAndType("class A {}", " // as");
		File chosen = new File(f.getParent(), "Chosen" + System.nanoTime() + ".java");
		// Start.m1e is Save As; its chooser is found by polling and approved on the event dispatch
		// thread.
		SwingUtilities.invokeLater(Start.m1e::doClick);
		JFileChooser fc = chooser();
		TestSupport.edt(() -> {
			fc.setSelectedFile(chosen);
			fc.approveSelection();
		});
		assertEquals("class A {} // as" + footer(), Files.readString(chosen.toPath()));
		assertEquals("class A {}", Files.readString(f.toPath()));
		assertEquals(chosen, SaveFile.file);
		assertTrue(Start.F.getTitle().contains(chosen.getName()));
		assertFalse(fc.isShowing());
	}

	@Test
	public void actionMenuIsEnabledBySaveAndDisabledByNewFile() throws Exception {
		openAndType("class A {}", " ");
		newFile("No");
		assertFalse(Start.M5.isEnabled());
		openAndType("class A {}", " ");
		TestSupport.edt(Start.saveRef::doClick);
		assertTrue(Start.M5.isEnabled());
		newFile(null);
		assertFalse(Start.M5.isEnabled());
	}

	@Test
	public void printCodePaintsEachPageOfTheEditor() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 200; i++) text.append("int line").append(i).append(";\n");
		openAndType(text.toString(), "");
		// validate lays out the editor so that its height covers all 200 lines before pages are
		// counted.
		TestSupport.edt(Start.Tsp::validate);
		Printable printable = (Printable) Start.printRef.getActionListeners()[0];
		PageFormat pf = new PageFormat();
		// Integer division of the editor height by a page's printable height. With pages numbered
		// from 0, this is the last page index when the height is not an exact multiple: a height
		// of 3000 over a page of 700 gives 4, so pages 0 to 4 hold text.
		int pages = Start.T.getHeight() / (int) pf.getImageableHeight();
		assertTrue(pages > 1);
		BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		// The page is filled before printing, so the dark pixels counted later come from the
		// print.
		page.createGraphics().fillRect(0, 0, page.getWidth(), page.getHeight());
		int[] results = new int[2];
		TestSupport.edt(() -> {
			results[0] = printable.print(page.createGraphics(), pf, pages);
			results[1] = printable.print(page.createGraphics(), pf, pages + 1);
		});
		assertEquals(Printable.PAGE_EXISTS, results[0]);
		assertEquals(Printable.NO_SUCH_PAGE, results[1]);
		TestSupport.edt(() -> printable.print(page.createGraphics(), pf, 1));
		// Counts pixels whose blue value is under 128; page 1 of the code must leave more than 100
		// of them.
		int dark = 0;
		for (int y = 0; y < page.getHeight(); y++)
			for (int x = 0; x < page.getWidth(); x++) if ((page.getRGB(x, y) & 0xff) < 128) dark++;
		assertTrue(dark > 100);
	}

	private static String footer() {
		return "\n/*this file was created using a the trial version of Drag'enCode.\n *Please purchase a liscene at http://www.vendor.example/editor/\n */";
	}

	private static JFileChooser chooser() {
		// Polls the windows every 100 ms for up to 200 rounds, about 20 seconds, looking for a
		// showing window that holds a chooser.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				JFileChooser fc = w.isShowing() ? TestSupport.find(w, JFileChooser.class, null) : null;
				if (fc != null) return fc;
			}
			TestSupport.pause(100);
		}
		throw new AssertionError("no file chooser");
	}
}
