/*
 * Fills the editor and the Replace dialog's static find and replace fields through open, clicks
 * the dialog's buttons, and compares the editor text that results. The first test chains its
 * steps, each acting on the text the one before left: a match-case find, one replace, a replace
 * all, then a case-insensitive whole-word replace all.
 */
package program.components.dialogs.replace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;

public class ReplaceTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	static void open(String text, String find, String by) throws Exception {
		TestSupport.edt(() -> {
			Start.T.setText(text);
			TestSupport.menu("Edit", "Replace").doClick();
			Replace.findText.setText(find);
			Replace.replaceText.setText(by);
		});
		TestSupport.dialog("Replace");
	}

	@Test
	public void findNextReplaceAndReplaceAll() throws Exception {
		open("int a; Int b; print c; int", "int", "long");
		TestSupport.edt(() -> {
			Replace.mCase.setSelected(true);
			Replace.findNext.doClick();
		});
		assertEquals("int", Start.T.getSelectedText());
		TestSupport.edt(Replace.replaceButton::doClick);
		assertEquals("long a; Int b; print c; int", Start.T.getText());
		assertFalse(Replace.replaceButton.isEnabled());
		// Replace all with match case leaves "Int" alone but also changes the "int" inside
		// "print", which gives "prlong".
		TestSupport.edt(Replace.replaceAllButton::doClick);
		assertEquals("long a; Int b; prlong c; long", Start.T.getText());
		TestSupport.edt(() -> {
			Replace.mCase.setSelected(false);
			// Whole word without match case turns only "Int" into "char", because no "int" is left
			// in "prlong" or "long".
			Replace.whole.setSelected(true);
			Replace.findText.setText("int");
			Replace.replaceText.setText("char");
			Replace.replaceAllButton.doClick();
			Replace.whole.setSelected(false);
		});
		assertEquals("long a; char b; prlong c; long", Start.T.getText());
	}

	/**
	 * The timeout bounds a replace all whose replacement "xx" still contains the search text "x";
	 * "xx y xx" means each original x was replaced exactly once.
	 */
	@Test(timeout = 20000)
	public void replaceAllGoesOnAfterAReplacementThatHoldsTheText() throws Exception {
		open("x y x", "x", "xx");
		TestSupport.edt(Replace.replaceAllButton::doClick);
		assertEquals("xx y xx", Start.T.getText());
	}
}
