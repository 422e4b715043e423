/*
 * Opens the Find dialog from the Edit menu and checks which span of the editor text each Find Next
 * or Find Before click selects. The static fields Find.T, Find.cas and Find.whole are set between
 * clicks. Each click starts from the selection the previous one left, so every expectation depends
 * on the clicks before it.
 */
package program.components.dialogs.find;

import static org.junit.Assert.assertEquals;

import java.awt.Dialog;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;

public class FindTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	/**
	 * Clicks the button on the event thread, then compares the editor's selection bounds with
	 * start and end.
	 */
	static void click(JButton button, int start, int end) throws Exception {
		TestSupport.edt(button::doClick);
		assertEquals(start, Start.T.getSelectionStart());
		assertEquals(end, Start.T.getSelectionEnd());
	}

	@Test
	public void findNextAndFindBeforeWithMatchCaseAndWholeWord() throws Exception {
		TestSupport.edt(() -> {
			Start.T.setText("Int int print int\nfoo INT xint int;");
			Start.T.setCaretPosition(0);
			TestSupport.menu("Edit", "Find").doClick();
		});
		Dialog d = TestSupport.dialog("Find");
		JButton next = TestSupport.find(d, JButton.class, "Find Next"), before = TestSupport.find(d, JButton.class, "Find Before");
		TestSupport.edt(() -> Find.T.setText("int"));
		// With match case on, "Int" at 0 is skipped: the matches are 4 to 7, then the "int" inside
		// "print" at 10 to 13, then 14 to 17; Find Before goes back to 10 to 13.
		click(next, 4, 7);
		click(next, 10, 13);
		click(next, 14, 17);
		click(before, 10, 13);
		// With match case off, the search goes past 14 to 17 to "INT" on the second line at 22 to
		// 25.
		TestSupport.edt(() -> Find.cas.setSelected(false));
		click(next, 14, 17);
		click(next, 22, 25);
		TestSupport.edt(() -> {
			Find.cas.setSelected(true);
			Find.whole.setSelected(true);
		});
		click(next, 22, 25);
		click(before, 4, 7);
		// The dialog is closed and reopened, but d and the buttons found earlier are still used;
		// with whole word off, "cat" in "cat x cat" matches at 0 to 3 and 6 to 9.
		TestSupport.edt(() -> {
			TestSupport.find(d, JButton.class, "Close").doClick();
			Start.T.setText("cat x cat");
			Find.whole.setSelected(false);
			TestSupport.menu("Edit", "Find").doClick();
			Find.T.setText("cat");
		});
		click(next, 0, 3);
		click(next, 6, 9);
		click(before, 0, 3);
		TestSupport.edt(TestSupport.find(d, JButton.class, "Close")::doClick);
	}
}
