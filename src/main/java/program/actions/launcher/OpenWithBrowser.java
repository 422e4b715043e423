/*
 * Each action starts a thread whose run launches the configured Browser property command with the
 * stored URL through Launcher.
 */
package program.actions.launcher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import program.properties.JeditProperties;

public class OpenWithBrowser implements ActionListener, Runnable
{	
	String url;
	Thread thread;
	String[] cmdln = new String[2];
	
	public void run()
	{
		cmdln[0] = JeditProperties.PropProp.getProperty("Browser");
		cmdln[1] = url;
		// Passing false leaves the process output unread and theProc unchanged.
		Launcher.launch(cmdln, null, false);
		thread = null;
	}
	
	public void actionPerformed(ActionEvent e)
	{		
		thread = new Thread(this);
		thread.start();
	}
	
	public OpenWithBrowser(String theURL)
	{
		url = theURL;
	}
}
