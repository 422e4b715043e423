package program.actions.launcher;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import program.misc.SwingWorker;

//this class continously reads all the data comming
//through the buffered input stream. this keeps a pre-running process from stop.
class GetData extends SwingWorker
{
	BufferedInputStream theStream = null;
	GetData getdata = null;

	public Object construct()
	{
		int c = 0;
		try
		{
			// Reads byte by byte until read() returns -1 at end of stream. Each byte is appended
			// as a char to the output buffer that both readers share.
			c = theStream.read();
			while (c != -1)
			{
				Launcher.output.append((char)c);
				c = theStream.read();	
			}				
		}
		catch(IOException ioe)
		{
			System.out.println(ioe.toString());
		}
		return null;
	}

	public void finished()
	{
		// The reference tells which of the two readers has ended. Launcher.finish runs only once
		// both the error and the normal stream are done.
		if (getdata.equals(Launcher.error)) Launcher.errorfinish =true;
		if (getdata.equals(Launcher.input)) Launcher.inputfinish =true;
		if (Launcher.inputfinish & Launcher.errorfinish) Launcher.finish();
	   	getdata = null;
	}
	
	GetData(InputStream is)
	{
		theStream = new BufferedInputStream(is);
		getdata = this;
	}
}
