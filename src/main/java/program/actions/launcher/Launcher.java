package program.actions.launcher;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import program.components.dialogs.ProcessDialog;
import program.components.dialogs.output.OutputDialog;

/*
* launch processes. Not meant for regural operations, but rather
* running java.
*/
public class Launcher
{
	static Process theProc;
	static GetData error;
	static GetData input;
	//make sure that both erroroutput and normal output have been read through.
	//do not end process until them.
	static boolean errorfinish = false;
	static boolean inputfinish = false;
	private static final OutputDialog out = new OutputDialog();
	public static final ProcessDialog process = new ProcessDialog();
	static StringBuffer output = new StringBuffer();
	
	public static void launch(String[] args, String location, boolean toOutput)
	{
		Runtime R = Runtime.getRuntime();
		//check to see if we need to break up the array of items.
		String[] command = BreakArray(args);
		try
		{
			// Only a process whose output is collected is kept in theProc, which finish destroys.
			Process proc;
			//if there is a need for this action to occur at a
			//differnt location, set it now.
			if (location != null)
			{
				proc = R.exec(command, null, new File(location));				
				
			}
			else
				proc = R.exec(command);
			//should we pull out all the data from the error/out stream.
			if (toOutput)
			{
				theProc = proc;
				// Flags and the shared buffer are reset before the new readers start. Otherwise
				// output or a finished flag left from the last process would leak into this one.
				errorfinish = false;
				inputfinish = false;
				output.delete(0, output.length());
				error = new GetData(theProc.getErrorStream());
				input = new GetData(theProc.getInputStream());
				error.start();
				input.start();
			}
		}
		catch (IOException ioe)
		{
			System.out.println(ioe.toString());
		}

	}
	
	private final static String[] BreakArray(String[] entries)
	{
		// Example: {"java -cp lib", "Main"} becomes {"java", "-cp", "lib", "Main"}. Empty or blank
		// entries add nothing. An entry that names an existing file, such as a program path with
		// spaces, stays whole.
		Vector v = new Vector();
		for (int i=0; i<entries.length; i++)
		{
			StringTokenizer s = new StringTokenizer(entries[i]);
			if (new File(entries[i]).isFile())
				v.add(entries[i]);
			else
				while (s.hasMoreTokens())
					v.add(s.nextToken());
		}
		String[] ret = new String[v.size()];
		for (int i=0; i<ret.length; i++)
			ret[i] = (String)v.get(i);
		return ret;
	}
	
	public final static void finish()
	{
		// This is reached through GetData.finished once both streams have ended. Collected output
		// is shown only when there is some.
		theProc.destroy();
		process.bar.finishBar();
		process.setVisible(false);
		process.dispose();

		if (output.length() > 0)
			out.setVisible(true, output.toString());
		errorfinish = false;
		inputfinish = false;
		
	}
}
