/*
 * Shows a help viewer in a dialog. The constructor loads the help set from the classpath and puts
 * a JHelp panel into the dialog once. Each action event then sizes that same dialog to 600 by 300,
 * centers it over Start.F and shows it. If the help set fails to load, the error is printed and
 * helpsetfile stays null.
 */
package program.help;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.JHelp;
import javax.swing.JDialog;

import program.Start;
import program.operations.FrameOperations;

public class Help implements ActionListener
{
	private JHelp jedithelp=null;	
	private HelpSet helpsetfile=null;
  JDialog helpdialog=new JDialog();
  final ClassLoader loader = ClassLoader.getSystemClassLoader();

  public void actionPerformed(ActionEvent av) 
  {
    FrameOperations.setProperties(Start.F,helpdialog,true,600,300);
  }

	public Help()
	{
	  try 
	  {
		  helpsetfile=new HelpSet(loader,ClassLoader.getSystemResource("program/help/jedithelpset.xml"));
	  }
	  catch(HelpSetException e) 
	  {
		  System.out.println(e.toString());
	  }	

		jedithelp=new JHelp(helpsetfile);
      Container pane=helpdialog.getContentPane();
      // A one-by-one grid makes the help panel fill the whole content pane.
      pane.setLayout (new GridLayout (1,1));
      pane.add (jedithelp);
	}
}
