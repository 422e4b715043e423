/*
 * Opens the Choose Fonts dialog from the Settings menu, applies bold at size 20, and checks that
 * the editor component's font and the fonts of its styled document's character runs all take the
 * new style and size.
 */
package program.components.dialogs.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.text.StyledDocument;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;

public class FontsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	@Test
	public void setFontChangesTheEditorFont() throws Exception {
		TestSupport.edt(() -> {
			Start.T.setText("int a; // b");
			TestSupport.menu("Settings", "Set Text", "Set Font").doClick();
		});
		Dialog d = TestSupport.dialog("Choose Fonts");
		TestSupport.edt(() -> {
			Fonts.style.setSelectedItem("Bold");
			Fonts.size.setSelectedItem(20);
			TestSupport.find(d, JButton.class, "Set Font").doClick();
			TestSupport.find(d, JButton.class, "Close").doClick();
		});
		StyledDocument doc = Start.T.getStyledDocument();
		// Offsets 0 and 8 fall in "int" and in the "//" of "int a; // b", so runs at both ends of
		// the text are checked as well as the component font.
		for (Font f : new Font[] {Start.T.getFont(), doc.getFont(doc.getCharacterElement(0).getAttributes()), doc.getFont(doc.getCharacterElement(8).getAttributes())}) {
			assertEquals(20, f.getSize());
			assertTrue(f.isBold());
		}
	}
}
