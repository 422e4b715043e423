/*
 * Checks the View menu's toggles for the tool bar and the project panel, and the Settings items
 * that move the project panel between the split pane's sides. Every step runs on the event thread,
 * and the frame is validated after each click so that widths are read after layout.
 */
package program.components.menubar.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;

public class ViewTest {

	@BeforeClass
	public static void begin() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
	}

	/** Opens the View menu, which names Hide/Show Project from the panel's width, clicks text and lays out. */
	static void view(String text) {
		JMenu v = (JMenu) TestSupport.menu("View");
		// Deselecting and then selecting the menu runs its selection handling again, so the
		// project item is named from the current width before text is looked up.
		v.setSelected(false);
		v.setSelected(true);
		TestSupport.menu("View", text).doClick();
		Start.F.validate();
	}

	@Test
	public void viewHidesAndShowsToolBarAndProject() throws Exception {
		TestSupport.edt(() -> {
			view("Hide Tool Bar");
			// Hiding the tool bar shows as Start.theCodePanel becoming invisible.
			assertFalse(Start.theCodePanel.isVisible());
			view("Show Tool Bar");
			assertTrue(Start.theCodePanel.isVisible());
			view("Show Project");
			assertTrue(Start.projectpanel.getWidth() > 0);
			view("Hide Project");
			assertEquals(0, Start.projectpanel.getWidth());
		});
	}

	@Test
	public void moveLeftAndRightSwapSidesAndHideProjectStillHidesTheProject() throws Exception {
		TestSupport.edt(() -> {
			TestSupport.menu("Settings", "Set Project Panel", "Move Left").doClick();
			Start.F.validate();
			assertSame(Start.projectpanel, Start.splitPane.getLeftComponent());
			view("Hide Project");
			// With the panel on the left, hiding it still leaves it zero width, while the editor
			// side Tsp keeps its space.
			assertEquals(0, Start.projectpanel.getWidth());
			assertTrue(Start.Tsp.getWidth() > 0);
			TestSupport.menu("Settings", "Set Project Panel", "Move Right").doClick();
			assertSame(Start.projectpanel, Start.splitPane.getRightComponent());
			Start.F.validate();
			view("Hide Project");
		});
	}
}
