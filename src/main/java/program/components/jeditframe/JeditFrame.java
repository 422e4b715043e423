package program.components.jeditframe;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import program.Globals;
import program.actions.saving.SaveFile;
import program.images.JeditImages;
import program.properties.JavaLanguage;
import program.properties.JeditProperties;

//Class handles confirmClose when JeditFrame is closed
public class JeditFrame extends JFrame implements WindowListener,ActionListener,ComponentListener
{
	JOptionPane quit = new JOptionPane();
	

	//All these procedures are required by implementing Window/Component Listener
	public void windowActivated(WindowEvent we){}

	public void windowClosed(WindowEvent we){}

	//If window is closed by the user, it should call quit()
	public void windowClosing(WindowEvent we)
	{
		quit();
	}

	public void windowDeactivated(WindowEvent we){}

	public void windowDeiconified(WindowEvent we){}

	public void windowIconified(WindowEvent we){}

	public void windowOpened(WindowEvent we){}

	public void actionPerformed(ActionEvent evt)
	{
		quit();
	}

	public void componentHidden(ComponentEvent ce){}

	public void componentMoved(ComponentEvent ce){}

	public void componentResized(ComponentEvent ce){}

	public void componentShown(ComponentEvent ce){}

	//Confirm and quit
	private final void quit()
	{
		// No, Cancel or dismissing the prompt keeps the application open.
		if (JOptionPane.showConfirmDialog(this,"Are you sure you want to quit?")==JOptionPane.YES_OPTION)
		{
			JeditProperties.saveJeditProperties();
			// The if covers only the try. API data is written only when apiupdate is set, and a
			// write failure is printed but exit still follows.
			if(Globals.apiupdate) 
			try 
			{
				//store new APIS, and handle any exceptions
				JavaLanguage.API.store(new BufferedOutputStream(new FileOutputStream(Globals.apifile)),"Java API Information");
			} catch(IOException ioe) 
			{
				System.out.print(ioe.toString());
				System.out.println(" while storing api information");
			}
			// Needed because the frame's close operation does nothing by itself.
			System.exit(0);
		}
	}
 
	//Shows the project, file name and file size in the title
	public final void setTitle()
	{
		String size = "",name  = "";
		if (SaveFile.file != null && SaveFile.file.isFile())
		{
			// Kb here is 1000 bytes, e.g. a 2500 byte file shows "2.5 Kb".
			double kb = (double)SaveFile.file.length()/1000;
			size = " - "+ kb + " Kb";
			name = " - " + SaveFile.file.getName(); 
		}
		
		// With no file on disk, only the base title and project title are shown.
		this.setTitle("Drag'encode" + Globals.ProjectTitle + name + size);
	}
	public JeditFrame(String s)
	{
		super(s);
		addComponentListener(this);
		addWindowListener(this);
		setIconImage(JeditImages.getImage("icon.gif"));
		// Closing goes through windowClosing and quit(), so declining the prompt keeps the window
		// open.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getLayeredPane();
	}
}
