/*
 * Shows text in a modeless dialog owned by Start.F, with Print, Hide and Close buttons below a
 * scrolling text area. setVisible(boolean, String) resets the size, centres the dialog on
 * Start.F's bounds and loads the text before showing it. Hide only collapses the height, so the
 * next setVisible(true, text) call brings the full size back.
 */
package program.components.dialogs.output;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import program.Start;
import program.actions.printing.Print;
import program.defaults.DefaultCancelButton;

public class OutputDialog extends JDialog implements ActionListener
{
	private JTextArea out;
	private DefaultCancelButton cancel;
	private JButton print, hide;
	private JPanel buttons;
	private JScrollPane outscroll;

	private final int width = 300, height = 200;
	
	//For outputting and Error Window
	public void setVisible(boolean output,String text)
	{ 
		if(output)
		{
			setSize(width,height);
			int x = Start.F.getX();
			int y = Start.F.getY();
			int framewidth = Start.F.getWidth();
			int frameheight = Start.F.getHeight();
			// Centres the fixed 300 by 200 box. For example, Start.F at x 100 with width 800 gives
			// x = 100 + (800 - 300) / 2 = 350.
			setLocation(x + (framewidth - width) /2 ,y + (frameheight - height) /2);
			out.setText(text);
		}
		setVisible(output);
	}
	//The code to actually hide the dialog
	public void actionPerformed(ActionEvent evt)
	{
		// The dialog stays visible; only its height drops to zero.
		setSize(getWidth(),0);
	}
	public OutputDialog()
	{
		super(Start.F,false);
		out = new JTextArea();
		cancel = null;
		print = new JButton("Print");
		hide = new JButton("Hide");
		buttons = new JPanel();
		outscroll = new JScrollPane(out);


		cancel = new DefaultCancelButton("Close",this);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());

		c.add(outscroll);
		buttons.add(print);
		buttons.add(hide);
		buttons.add(cancel);
		c.add(buttons,BorderLayout.SOUTH);
		setSize(width,height);
		hide.addActionListener(this);
		print.addActionListener(new Print(out,"Process Output"));
	}
}
