/*
 * Tests the Set Text Styles and Set Action Keys dialogs reached from the Settings menu. The style
 * test applies a preset and then custom colours, toggles line numbers and lines, and checks both
 * the editor's getters and, through painted, which colours actually reach the screen. The action
 * key test edits the text bound to alt + p and then sends that key to the editor.
 */
package program.components.menubar.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;

public class SetTextTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	/** The colours the editor paints. */
	static Set<Color> painted() throws Exception {
		// A zero width or height makes the BufferedImage constructor throw, so the editor must
		// already be laid out. Every pixel is read after painting on the event thread, and each
		// distinct colour is kept.
		BufferedImage image = new BufferedImage(Start.T.getWidth(), Start.T.getHeight(), BufferedImage.TYPE_INT_RGB);
		TestSupport.edt(() -> Start.T.paint(image.getGraphics()));
		Set<Color> colours = new HashSet<>();
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++) colours.add(new Color(image.getRGB(x, y)));
		return colours;
	}

	@Test
	public void textStylesColourTextBackgroundKeywordsAndCommentsAndToggleLines() throws Exception {
		TestSupport.edt(() -> {
			Start.T.setText("int a; /* b */ c // d");
			TestSupport.menu("Settings", "Set Text", "Set Text Styles").doClick();
		});
		Dialog d = TestSupport.dialog("Set Text Colors");
		JComboBox<?> styles = TestSupport.find(d, JComboBox.class, null);
		TestSupport.edt(() -> {
			// Index 1 of the style combo is the preset that the next assertion names Traditional.
			styles.setSelectedItem(styles.getItemAt(1));
			TestSupport.find(d, JCheckBox.class, "Show Line Numbers").setSelected(false);
			TestSupport.find(d, JCheckBox.class, "Show Lines").setSelected(true);
			TestSupport.find(d, JButton.class, "Set Colors").doClick();
		});
		assertEquals("Traditional", Start.T.getJeditTextStyle().toString());
		assertFalse(Start.T.getLineNumbering());
		assertTrue(Start.T.getLines());
		// The Traditional preset must paint white, blue, red and green somewhere in the editor;
		// which element gets which colour is not checked here.
		assertTrue(painted().containsAll(Set.of(Color.white, Color.blue, Color.red, Color.green)));
		// The Text Colors panel holds each label beside its combo: text, background, keyword, comment.
		Container colours = (Container) ((JDialog) d).getContentPane().getComponent(1);
		TestSupport.edt(() -> {
			styles.setSelectedItem("Custom");
			Color[] choice = {Color.black, Color.white, Color.green, Color.red};
			// The combos sit at odd indexes 1, 3, 5 and 7, each after its label. In that order
			// they set text black, background white, keywords green and comments red.
			for (int i = 0; i < 4; i++) ((JComboBox<?>) colours.getComponent(2 * i + 1)).setSelectedItem(choice[i]);
			TestSupport.find(d, JCheckBox.class, "Show Line Numbers").setSelected(true);
			TestSupport.find(d, JButton.class, "Set Colors").doClick();
			TestSupport.find(d, JButton.class, "Close").doClick();
		});
		// A white background confirms the second combo, and the preset's blue must no longer
		// appear anywhere in the painted image.
		assertEquals(Color.white, Start.T.getBackground());
		assertTrue(Start.T.getLineNumbering());
		Set<Color> custom = painted();
		assertTrue(custom.containsAll(Set.of(Color.black, Color.white, Color.green, Color.red)));
		assertFalse(custom.contains(Color.blue));
	}

	@Test
	public void changedActionKeyTextAppliesAfterChange() throws Exception {
		// Posted with invokeLater and not awaited; the untitled dialog it opens is then looked up.
		SwingUtilities.invokeLater(TestSupport.menu("Settings", "Set Text", "Set Action Keys")::doClick);
		Dialog d = TestSupport.dialog("");
		TestSupport.edt(() -> {
			// Selecting "alt + p" shows its current text "public " in the text area; Change stores
			// the edited text for that key.
			TestSupport.find(d, JList.class, null).setSelectedValue("alt + p", false);
			assertEquals("public ", TestSupport.find(d, JTextArea.class, null).getText());
			TestSupport.find(d, JTextArea.class, null).setText("protected ");
			TestSupport.find(d, JButton.class, "Change").doClick();
			TestSupport.find(d, JButton.class, "Close").doClick();
			Start.T.setText("");
			// A bare Alt+P press on empty text must now insert "protected ", so the change applies
			// at once.
			Start.T.dispatchEvent(new KeyEvent(Start.T, KeyEvent.KEY_PRESSED, 0, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_P, KeyEvent.CHAR_UNDEFINED));
		});
		assertEquals("protected ", Start.T.getText());
	}
}
