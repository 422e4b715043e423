package program.components;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class StatusBar extends JProgressBar implements ActionListener
{
	Timer t = new Timer(5, this);
	int barVal = 0;
	int max = getMaximum();
	int stop;
	
	public void actionPerformed(ActionEvent ae)
	{
		// Each tick climbs toward stop and holds there until finishBar sets barVal to stop+1,
		// which shows "Done!"; then it climbs on to max, where the timer stops.
		if (barVal < stop)
			barVal++;
		else if (barVal == stop +1)
		{
			setString("Done!");
			barVal++;
		}
		else if (barVal == max)
		{
			barVal = 0;
			t.stop();
		}
		else if (barVal > stop)
			barVal++;
		setValue(barVal);
	}
	
	public void finishBar()
	{
		barVal = stop+1;
	}
	
	//starts the progress bar automatically.
	public void startBar(String string)
	{
		int extra = 2;
		// stop falls between max-31 and max-2. With max 100 that is 69 to 98, so the bar never
		// fills before finishBar.
		stop = max - ((int)(Math.random() * 30)) - extra;
		barVal = 0;
		setString(string);
		t.start();
	}
	
	public void startBar(String string, int speed)
	{
		t.setDelay(speed);
		startBar(string);
	}
	
	public StatusBar()
	{
		super(SwingConstants.HORIZONTAL, 0, 100);
		setBackground(Color.white);
		setStringPainted(true);
		setForeground(Color.blue);
		setString("");
		t.setRepeats(true);
	}
}
