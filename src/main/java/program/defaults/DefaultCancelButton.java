package program.defaults;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

//CLass JButton with additional functionality,it can be used to close a JDialog
public class DefaultCancelButton extends JButton implements ActionListener {
Window win;

/**
 * Any press disposes the window passed in, since the button listens to itself.
 */
public void actionPerformed(ActionEvent evt){
		win.dispose();
		win.setVisible(false);
	}
public DefaultCancelButton(String s, Window win) {
		super(s);
		addActionListener(this);
		this.win=win;
		}
}
