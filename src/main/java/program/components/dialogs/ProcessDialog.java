package program.components.dialogs;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

import program.Start;
import program.actions.launcher.Launcher;
import program.components.StatusBar;
import program.operations.FrameOperations;

/**
 * This class displays the window that allows the user to kill a process.
 */
public class ProcessDialog extends JDialog implements ActionListener{
	
		/**
		 * Shows the name of the running process.
		 */
		public StatusBar bar = new StatusBar();
		
		private JButton kill = new JButton("Kill Process");
		
	
		/**
		 * @param commandarray to be executed; its first entry names the process
		 * @param workingDir passed on to the launcher
		 */
		public void showProcessDialog(String[] commandarray,String workingDir){
	 		// The dialog is not modal, so setVisible returns at once and the launch below runs
	 		// while the dialog stays open.
	 		setLocation((FrameOperations.centerIt(Start.F,this)));
	 		setVisible(true);	
	 		// commandarray must hold at least one entry; its first entry is the name shown in the
	 		// bar.
	 		bar.startBar(commandarray[0],100);
	 		Launcher.launch(commandarray,workingDir,true);
		}

		/*  this action kills the process */
		public void actionPerformed(ActionEvent ae){
	    		// Kill is the only control with this listener, so any action here stops the
	    		// launched process.
	    		Launcher.finish();
		}

		
		/** 
		 * is NON modal
		 * displays the name of the process and a button to kill it
		 */
		public ProcessDialog(){
			super(Start.F,"Executing Process",false);
			setSize(300,65);
			setResizable(false);
			// The window's close button does nothing; the dialog offers only the Kill button.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			Container c = this.getContentPane();
			c.setLayout(new FlowLayout());
			c.add(bar);	
			c.add(kill);
		    kill.addActionListener(this);	
		}
	
}
