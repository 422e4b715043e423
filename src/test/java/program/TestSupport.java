package program;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Starts the program as its README command does, runs code on the event dispatch thread and
 * answers modal dialogs from another thread.
 */
public class TestSupport {

	private static boolean started = false;

	/** Deletes what an earlier test class left in the working directory, so defaults come back. */
	public static void fresh() {
		for (String name : new String[] {"properties", "documents", "tools", "custom", "keys", "api", "backup.zip"})
			new File(name).delete();
		File[] plugins = new File("plug-ins").listFiles();
		if (plugins != null) for (File f : plugins) f.delete();
	}

	/** Starts Drag'encode through DragenCode.main in the test's working directory, once. */
	public static void start(String... args) throws Exception {
		if (!started) {
			started = true;
			Class.forName("DragenCode").getMethod("main", String[].class).invoke(null, (Object) args);
		}
		edt(() -> {});
	}

	public interface Step {
		void run() throws Exception;
	}

	/** Runs the step on the event dispatch thread and waits for it. */
	public static void edt(Step step) throws Exception {
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) throw failure[0];
	}

	/** Waits for a showing dialog that holds a button with this text, and clicks it. */
	public static Thread answer(String button) {
		Thread t = new Thread(() -> {
			long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end) {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w.isShowing()) {
						AbstractButton b = find(w, AbstractButton.class, button);
						if (b != null) {
							SwingUtilities.invokeLater(b::doClick);
							return;
						}
					}
				}
				pause(100);
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** The first component of the type inside c whose text is text (any text when null). */
	public static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(textOf(child)))) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The showing dialog whose title is title, waited for. */
	public static Dialog dialog(String title) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) return (Dialog) w;
			}
			pause(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	private static String textOf(Component c) {
		if (c instanceof AbstractButton) return ((AbstractButton) c).getText();
		if (c instanceof javax.swing.JLabel) return ((javax.swing.JLabel) c).getText();
		return null;
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits for the showing output dialog to hold part, and returns its whole text. */
	public static String output(String part) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof program.components.dialogs.output.OutputDialog && w.isShowing()) {
					String text = find((Container) w, javax.swing.JTextArea.class, null).getText();
					if (text.contains(part)) return text;
				}
			}
			pause(100);
		}
		throw new AssertionError("no output " + part);
	}

	/** Waits for a showing dialog holding a file chooser, selects file in it and approves. */
	public static Thread choose(File file) {
		Thread t = new Thread(() -> {
			long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end) {
				for (Window w : Window.getWindows()) {
					javax.swing.JFileChooser c = w instanceof Dialog && w.isShowing() ? find((Container) w, javax.swing.JFileChooser.class, null) : null;
					if (c != null) {
						SwingUtilities.invokeLater(() -> {
							c.setSelectedFile(file);
							c.approveSelection();
						});
						return;
					}
				}
				pause(100);
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** The menu item reached from the frame's menu bar by these texts, e.g. "Edit", "Undo". */
	public static javax.swing.JMenuItem menu(String... path) {
		javax.swing.MenuElement e = Start.F.getJMenuBar();
		for (String text : path) e = menuItem(e, text);
		return (javax.swing.JMenuItem) e;
	}

	private static javax.swing.MenuElement menuItem(javax.swing.MenuElement e, String text) {
		for (javax.swing.MenuElement c : e.getSubElements()) {
			if (c instanceof javax.swing.JPopupMenu) c = menuItem(c, text);
			if (c instanceof javax.swing.JMenuItem && text.equals(((javax.swing.JMenuItem) c).getText())) return c;
		}
		return null;
	}

	/** Opens the file through File > Open > File: picks it in the chooser and approves. */
	public static void openFile(File file) throws Exception {
		Thread chooser = choose(file);
		SwingUtilities.invokeLater(menu("File", "Open", "File")::doClick);
		chooser.join();
		edt(() -> {});
	}

	/** Answers the coming dialogs in turn, clicking the button named for each; text, when not null,
	 *  is typed first into the dialog's text field (an input dialog). */
	public static Thread answers(String text, String... buttons) {
		Thread t = new Thread(() -> {
			Window[] last = {null};
			for (String button : buttons) {
				for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; pause(100)) {
					Window w = java.util.Arrays.stream(Window.getWindows()).filter(x -> x instanceof Dialog && x.isShowing()
							&& x != last[0] && find(x, AbstractButton.class, button) != null).findFirst().orElse(null);
					if (w != null) {
						last[0] = w;
						javax.swing.JTextField f = find(w, javax.swing.JTextField.class, null);
						AbstractButton b = find(w, AbstractButton.class, button);
						SwingUtilities.invokeLater(() -> {
							if (text != null) f.setText(text);
							b.doClick();
						});
						break;
					}
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** Delivers t to the drop target registered on target, as a drag inside this program does. */
	public static void drop(Component target, java.awt.datatransfer.Transferable t, java.awt.Point at) throws Exception {
		edt(() -> target.getDropTarget().drop(dropEvent(target, t, at)));
	}

	/** A drop of t at the point on target, for the target's own drop handler. */
	public static java.awt.dnd.DropTargetDropEvent dropEvent(Component target, java.awt.datatransfer.Transferable t, java.awt.Point at) {
		return new java.awt.dnd.DropTargetDropEvent(target.getDropTarget().getDropTargetContext(), at,
				java.awt.dnd.DnDConstants.ACTION_MOVE, java.awt.dnd.DnDConstants.ACTION_COPY_OR_MOVE) {
			public java.awt.datatransfer.Transferable getTransferable() { return t; }
			public boolean isLocalTransfer() { return true; }
			public void acceptDrop(int action) {}
			public void rejectDrop() {}
			public void dropComplete(boolean success) {}
		};
	}
}
