/*
 * Exercises the launcher end to end: a shell script writing to both output streams, a second run
 * after it, a run with no output at all, the status bar after it finishes, and a browser whose
 * path holds a space. Setup starts the program once and writes the script into a temp folder that
 * the tests share. The tests also share Launcher's static stream readers, input and error, which
 * is why one test waits for both to clear before it asserts.
 */
package program.actions.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import program.TestSupport;
import program.components.StatusBar;
import program.components.dialogs.output.OutputDialog;
import program.properties.JeditProperties;

public class LauncherTest {

	static File dir;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestSupport.fresh();
		TestSupport.start();
		// dir holds both.sh and, in the browser test, the fake browser and the file it writes.
		dir = Files.createTempDirectory("launch").toFile();
		// The one-second sleep fixes the order in which the two lines arrive, so the expected text
		// has out before err even though err goes to stderr.
		Files.writeString(new File(dir, "both.sh").toPath(), "echo out\nsleep 1\necho err >&2\n");
	}

	@Test
	public void bothStreamsAreShownAndTheNextRunStartsEmpty() throws Exception {
		TestSupport.edt(() -> Launcher.launch(new String[] {"sh both.sh"}, dir.getPath(), true));
		assertEquals("out\nerr\n", TestSupport.output("out"));
		// This run passes separate arguments and a null folder; asserting exactly "second\n"
		// checks that the earlier run's text was cleared.
		TestSupport.edt(() -> Launcher.launch(new String[] {"echo", "second"}, null, true));
		assertEquals("second\n", TestSupport.output("second"));
	}

	@Test
	public void theBarFillsAfterDoneAndStops() throws Exception {
		StatusBar bar = new StatusBar();
		TestSupport.edt(() -> {
			bar.startBar("run");
			bar.finishBar();
		});
		// Two seconds pass before the bar is read; by then it must show "Done!" with its value
		// back at 0.
		TestSupport.pause(2000);
		TestSupport.edt(() -> {
			assertEquals("Done!", bar.getString());
			assertEquals(0, bar.getValue());
		});
	}

	@Test
	public void aRunWithoutOutputEndsWithoutOutputDialog() throws Exception {
		TestSupport.edt(() -> {
			// Hides any output dialog left open by an earlier test, so the last check only finds
			// one that the "true" run opened.
			for (Window w : Window.getWindows()) if (w instanceof OutputDialog) w.setVisible(false);
			Launcher.launch(new String[] {"true"}, null, true);
		});
		// Polls up to 100 times at 100 ms, about ten seconds, until both readers' getdata are
		// null.
		for (int i = 0; i < 100 && (Launcher.input.getdata != null || Launcher.error.getdata != null); i++) TestSupport.pause(100);
		assertNull(Launcher.input.getdata);
		assertNull(Launcher.error.getdata);
		TestSupport.edt(() -> {
			for (Window w : Window.getWindows()) assertFalse(w instanceof OutputDialog && w.isShowing());
		});
	}

	@Test
	public void browserWhosePathHasSpacesOpensTheUrl() throws Exception {
		File browser = new File(dir, "my browser"), url = new File(dir, "url");
		// The fake browser is a shell script that writes its first argument into url; the space in
		// "my browser" checks that the path reaches the shell as one piece.
		Files.writeString(browser.toPath(), "#!/bin/sh\necho \"$1\" > " + url + "\n");
		browser.setExecutable(true);
		JeditProperties.PropProp.setProperty("Browser", browser.getPath());
		new OpenWithBrowser("index.html").run();
		// Polls up to ten seconds until the script has written something.
		for (int i = 0; i < 100 && url.length() == 0; i++) TestSupport.pause(100);
		assertEquals("index.html\n", Files.readString(url.toPath()));
	}
}
