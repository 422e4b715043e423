/*
 * Exercises the shared editor Start.T in four areas: syntax colouring of opened Java and non-Java
 * files, including recolouring as text is typed; the right-click popup's edit items; key bindings
 * that insert text; and opening a file dropped onto the editor. Files are written into one temp
 * directory that is made before the tests. Editor changes go through TestSupport.edt, which runs
 * them on the event thread.
 */
package program.components.jedittextarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.text.StyledDocument;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;
import program.actions.saving.SaveFile;

public class JeditColoredTextAreaTest {

	/**
	 * Temp directory shared by all tests; write puts each file here.
	 */
	static File dir;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
		dir = Files.createTempDirectory("editor").toFile();
	}

	static File write(String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.writeString(f.toPath(), text);
		return f;
	}

	/** The colour of the text run holding the last occurrence of part. */
	static Color colour(String part) {
		// Reads the run at the first character of the match only, so a part that spans two runs
		// reports the colour of its start.
		StyledDocument d = Start.T.getStyledDocument();
		return d.getForeground(d.getCharacterElement(Start.T.getText().lastIndexOf(part)).getAttributes());
	}

	@Test
	public void javaFilesShowKeywordsAndCommentsInTheirColoursAndOtherFilesPlain() throws Exception {
		// The sample holds a two-line block comment, a keyword, a line comment containing "int",
		// and a string containing "int" and "//".
		TestSupport.openFile(write("A.java", "/** star\n */ public class A { // slash int\n String s = \"int // no\"; }\n"));
		JeditTextStyle style = Start.T.getJeditTextStyle();
		assertEquals(style.getComment(), colour("star"));
		assertEquals(style.getComment(), colour("*/"));
		assertEquals(style.getKeyword(), colour("public"));
		assertEquals(style.getComment(), colour("slash int"));
		// The string's contents must stay in the plain foreground, so neither "int" nor "//"
		// inside quotes starts colouring.
		assertEquals(style.getForeground(), colour("int // no"));
		assertEquals(style.getForeground(), colour("A {"));
		TestSupport.edt(() -> Start.T.replaceSelection("in"));
		assertEquals(style.getForeground(), colour("in"));
		TestSupport.edt(() -> Start.T.replaceSelection("t /"));
		assertEquals(style.getKeyword(), colour("int"));
		TestSupport.edt(() -> Start.T.replaceSelection("* q"));
		assertEquals(style.getComment(), colour("/* q"));
		// A .txt file gets no Java colouring, so keyword and comment markers all show the plain
		// foreground.
		TestSupport.openFile(write("a.txt", "public /* x */ // y"));
		assertEquals(style.getForeground(), colour("public"));
		assertEquals(style.getForeground(), colour("x"));
		assertEquals(style.getForeground(), colour("y"));
	}

	/** Right-clicks the editor and clicks the popup item. */
	static void popup(int start, int end, JMenuItem item) throws Exception {
		TestSupport.edt(() -> {
			Start.T.select(start, end);
			// A button-3 press with popupTrigger true at (60,10) makes the editor show its popup
			// JP; that is asserted before the item is clicked.
			Start.T.dispatchEvent(new MouseEvent(Start.T, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 60, 10, 1, true, MouseEvent.BUTTON3));
			assertTrue(Start.T.JP.isVisible());
			item.doClick();
		});
	}

	@Test
	public void rightClickMenuCutsCopiesPastesSelectsAllChangesCaseAndComments() throws Exception {
		TestSupport.edt(() -> Start.T.setText("one Two"));
		JEditTextAreaPopUp menu = Start.T.JP;
		popup(4, 7, menu.allUpCase);
		popup(0, 3, menu.allUpCase);
		assertEquals("ONE TWO", Start.T.getText());
		popup(4, 7, menu.allLowCase);
		popup(0, 3, menu.enComment);
		assertEquals("/*ONE*/ two", Start.T.getText());
		popup(0, 8, menu.cut);
		assertEquals("two", Start.T.getText());
		popup(3, 3, menu.paste);
		popup(0, 0, menu.all);
		assertEquals("two/*ONE*/ ", Start.T.getSelectedText());
		popup(0, 3, menu.copy);
		popup(0, 0, menu.paste);
		assertEquals("twotwo/*ONE*/ ", Start.T.getText());
	}

	static void press(int key, int modifiers) throws Exception {
		// Sends only a KEY_PRESSED with CHAR_UNDEFINED, so any inserted text comes from the
		// editor's key bindings and not from a typed character.
		TestSupport.edt(() -> Start.T.dispatchEvent(new KeyEvent(Start.T, KeyEvent.KEY_PRESSED, 0, modifiers, key, KeyEvent.CHAR_UNDEFINED)));
	}

	@Test
	public void actionKeysInsertTheirTextAndKeysWithoutTextKeepTheSelection() throws Exception {
		TestSupport.edt(() -> Start.T.setText(""));
		press(KeyEvent.VK_P, InputEvent.ALT_DOWN_MASK);
		press(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK);
		press(KeyEvent.VK_T, InputEvent.ALT_DOWN_MASK);
		assertEquals("public interface try {\n\n}\ncatch (Exception E) {\n\n}", Start.T.getText());
		TestSupport.edt(() -> Start.T.select(0, 6));
		press(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
		assertEquals("public", Start.T.getSelectedText());
	}

	@Test
	public void fileListDroppedFromTheDesktopOpensTheFile() throws Exception {
		// The anonymous Transferable offers only the Java file-list flavour, holding B.java. The
		// subclassed DropTargetDropEvent returns it from getTransferable, and a DropTarget on an
		// unused panel supplies the context the constructor needs.
		File b = write("B.java", "class B {}\n");
		Transferable files = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {DataFlavor.javaFileListFlavor};
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return List.of(b);
			}
		};
		TestSupport.edt(() -> Start.T.drop(new DropTargetDropEvent(new DropTarget(new JPanel(), null).getDropTargetContext(),
				new Point(5, 5), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY, false) {
			public Transferable getTransferable() {
				return files;
			}
		}));
		// The drop opens the file: the editor text, SaveFile.file and the frame title all switch
		// to B.java.
		assertEquals("class B {}\n", Start.T.getText());
		assertEquals(b, SaveFile.file);
		assertTrue(Start.F.getTitle().contains("B.java"));
	}
}
