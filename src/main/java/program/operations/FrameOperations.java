/*
 * Sizes and places windows. setProperties centers a dialog over its parent with centerIt and then
 * shows it, while centerFrame centers a frame on the screen.
 */
package program.operations;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

public class FrameOperations 
{

  public static void setProperties(Window w, Dialog d, boolean resize, int width, int height)
  {
	  // The size must be set before centerIt runs, because centerIt reads the dialog's current
	  // size.
	  d.setSize(width,height);
  	d.setResizable(resize);
  	d.setLocation(centerIt(w,d));
  	d.setVisible(true);
  }

  public static void centerFrame(Frame frame, double frameWidth, double frameHeight, boolean resize)
	{
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    double width=d.width;
    double height=d.height;
    double left=width-frameWidth;
    double top=height-frameHeight;
    left=left/2;
    top=top/2;
    frame.setSize((int)frameWidth,(int)frameHeight);
    frame.setResizable(resize);
    frame.setLocation((int)left,(int)top);
    
    frame.setVisible(true);
	}
	
	public static Point centerIt(Window parent, Window aWindow)
  { 
    Dimension parentSize=parent.getSize(); 
    Dimension childSize=aWindow.getSize(); 
    Rectangle paneBounds=parent.getBounds(); 
    // The child is offset from the parent's corner by half the size difference. A 600 by 300
    // dialog over an 800 by 600 parent lands at x+100, y+150. A child larger than its parent gets
    // a negative offset.
    int x=paneBounds.x+(parentSize.width-childSize.width)/2; 
    int y=paneBounds.y+(parentSize.height-childSize.height)/2; 
    return new Point(x,y);
  }
	
}
