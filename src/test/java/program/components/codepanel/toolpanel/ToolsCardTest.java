/*
 * Tests the code panel's tool buttons and the settings behind them. It configures the compile tool
 * through its dialog, checks the trial message when a file is dropped on run, and adds, runs,
 * kills and removes a custom shell tool. It also sets a browser, which lets the applet button be
 * enabled without a tool path. Setup puts Hello.java, a script that counts its lines and a script
 * that prints and then sleeps for 30 seconds into one temp folder.
 */
package program.components.codepanel.toolpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;
import program.actions.launcher.Launcher;
import program.components.codepanel.codePanel;
import program.components.dialogs.JavaTools;
import program.components.projecttree.nodes.FileTreeNode;
import program.properties.JeditProperties;

public class ToolsCardTest {

	static File dir;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
		dir = Files.createTempDirectory("tools").toFile();
		Files.writeString(new File(dir, "Hello.java").toPath(), "class Hello {\n}\n");
		// Run from dir, wc -l finds Hello.java's two lines, giving "2 Hello.java".
		Files.writeString(new File(dir, "count.sh").toPath(), "wc -l Hello.java\n");
		// exec replaces the shell with sleep, so killing the process ends the sleep itself and
		// leaves no child alive.
		Files.writeString(new File(dir, "slow.sh").toPath(), "echo started\nexec sleep 30\n");
	}

	static boolean dragRejected(Component target) {
		// Calls dragEnter directly with an event whose rejectDrag sets the flag and which accepts
		// every flavour, so the result reflects only the button's own choice.
		boolean[] rejected = {false};
		((DropTargetListener) target).dragEnter(new DropTargetDragEvent(target.getDropTarget().getDropTargetContext(),
				new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE) {
			public void rejectDrag() { rejected[0] = true; }
			public boolean isDataFlavorSupported(DataFlavor flavor) { return true; }
		});
		return rejected[0];
	}

	static JavaTools click(ToolDropButton button) {
		// A one-click mouse release at (5,5) opens the tool's dialog, which getJavaTools returns.
		button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
		return button.getJavaTools();
	}

	static void press(Container c, String button) {
		TestSupport.find(c, JButton.class, button).doClick();
	}

	@Test
	public void toolDialogStoresPathAndOptionsAndHelpRunsTheTool() throws Exception {
		ToolDropButton compile = codePanel.T.compile;
		String javac = System.getProperty("java.home") + "/bin/javac";
		TestSupport.edt(() -> {
			assertFalse(compile.isEnabled());
			// A tool with no path set starts disabled and refuses drags.
			assertTrue(dragRejected(compile));
			JavaTools dialog = click(compile);
			assertTrue(dialog.isShowing());
			assertEquals("compile", dialog.getTitle());
			dialog.ToolPath.setText(javac);
			// The trailing space in "-g " is trimmed before the options are stored under the key
			// "ct".
			dialog.ToolOptions.setText("-g ");
			press(dialog, "OK");
			assertFalse(dialog.isShowing());
			assertTrue(compile.isEnabled());
		});
		// The path is stored under the tool's name.
		assertEquals(javac, JeditProperties.PropProp.getProperty("compile"));
		assertEquals("-g", JeditProperties.PropProp.getProperty("ct"));
		// Pressing help runs javac, and its usage text, over 100 characters long, appears in the
		// output.
		TestSupport.edt(() -> press(click(compile), "help"));
		assertTrue(TestSupport.output("Usage: javac").length() > 100);
	}

	@Test
	public void dropOnToolButtonShowsTrialMessage() throws Exception {
		ToolDropButton run = codePanel.T.run;
		FileTreeNode node = new FileTreeNode(new File(dir, "Hello.java"));
		// The drop is queued because it opens the TrialWare dialog, which the test waits for
		// before reading its label and pressing OK.
		SwingUtilities.invokeLater(() -> run.drop(TestSupport.dropEvent(run, node, new Point(1, 1))));
		Dialog trial = TestSupport.dialog("TrialWare");
		assertNotNull(TestSupport.find(trial, JLabel.class, "This feature has been disabled in the trial version"));
		TestSupport.edt(() -> press(trial, "OK"));
	}

	@Test
	public void customToolRunsOnDroppedNodeInItsFolderAndKillEndsIt() throws Exception {
		CustomButton custom = ToolPanel.custom;
		assertTrue(dragRejected(custom));
		SwingUtilities.invokeLater(custom.CPop.addItem::doClick);
		Dialog add = TestSupport.dialog("Add Custom Tool");
		TestSupport.edt(() -> {
			custom.CPop.addDialog.toolText.setText("shell");
			// The tool runs sh on the dropped file; count.sh names Hello.java by a relative path,
			// so the expected count shows the script ran in its own folder.
			custom.CPop.addDialog.toolLocText.setText("sh");
			press(add, "Add");
			TestSupport.find(custom.pop, JMenuItem.class, "shell").doClick();
			assertEquals("shell", custom.getText());
			assertFalse(dragRejected(custom));
			custom.drop(TestSupport.dropEvent(custom, new FileTreeNode(new File(dir, "count.sh")), new Point(1, 1)));
			// While the tool runs, the launcher's process dialog is shown with the title Executing
			// Process; it is hidden again once the output has arrived.
			assertEquals("Executing Process", Launcher.process.getTitle());
			assertTrue(Launcher.process.isShowing());
		});
		assertEquals("2 Hello.java", TestSupport.output("Hello.java").trim());
		assertFalse(Launcher.process.isShowing());

		TestSupport.edt(() -> custom.drop(TestSupport.dropEvent(custom, new FileTreeNode(new File(dir, "slow.sh")), new Point(1, 1))));
		// The one-second wait lets "started" be printed before Kill Process is pressed.
		TestSupport.pause(1000);
		TestSupport.edt(() -> press(Launcher.process, "Kill Process"));
		assertEquals("started", TestSupport.output("started").trim());
		assertFalse(Launcher.process.isShowing());
		// After another half second, no child process of the JVM may still be alive.
		TestSupport.pause(500);
		assertTrue(ProcessHandle.current().children().noneMatch(ProcessHandle::isAlive));

		SwingUtilities.invokeLater(custom.CPop.remItem::doClick);
		Dialog remove = TestSupport.dialog("Remove Custom Tool");
		TestSupport.edt(() -> {
			// The removal list holds the popup's menu items, so the item object itself is
			// selected.
			custom.CPop.L.setSelectedValue(TestSupport.find(custom.pop, JMenuItem.class, "shell"), false);
			press(remove, "Remove");
			press(remove, "Close");
		});
		// Removing the tool clears both its CustProp entry and its popup item.
		assertNull(JeditProperties.CustProp.getProperty("shell"));
		assertNull(TestSupport.find(custom.pop, JMenuItem.class, "shell"));
	}

	@Test
	public void setBrowserStoresTheBrowserThatEnablesTheAppletButton() throws Exception {
		// Menu 4 of the menu bar holds Set Browser.
		JMenu settings = Start.F.getJMenuBar().getMenu(4);
		TestSupport.edt(TestSupport.find(settings.getPopupMenu(), JMenuItem.class, "Set Browser")::doClick);
		Dialog set = TestSupport.dialog("Set Browser");
		TestSupport.edt(() -> {
			TestSupport.find(set, JTextField.class, null).setText("/usr/bin/echo");
			press(set, "OK");
		});
		assertEquals("/usr/bin/echo", JeditProperties.PropProp.getProperty("Browser"));
		ToolDropButton applet = codePanel.T.appletviewer;
		TestSupport.edt(() -> {
			assertFalse(applet.isEnabled());
			JavaTools dialog = click(applet);
			// Ticking Browser disables the tool path field, and OK then enables the applet button
			// with no path given.
			TestSupport.find(dialog, JCheckBox.class, "Browser").doClick();
			assertFalse(dialog.ToolPath.isEnabled());
			press(dialog, "OK");
			assertTrue(applet.isEnabled());
		});
	}
}
