/*
 * Routes Edit menu commands to the text component Start.T. Each time the menu opens, it also sets
 * which Edit items are enabled: paste turns on when the system clipboard has contents, and cut and
 * copy follow whether any text is selected.
 */
package program.misc;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import program.Start;

public class CutCopyPaste implements ActionListener, ClipboardOwner, MenuListener 
{
  /**
   * The shared system clipboard, read each time the menu opens.
   */
  public static Clipboard C = Start.Tk.getSystemClipboard();

  public void actionPerformed(ActionEvent e) 
  {
    String command = e.getActionCommand();

    if (command == "Cut") 
      Start.T.cut();
    else if (command == "Copy") 
      Start.T.copy();
    else if (command == "Paste") 
      Start.T.paste();
    else if (command == "Select All") 
      Start.T.selectAll();
  }
  public void lostOwnership(Clipboard c, Transferable t){}
  
  public void menuCanceled(MenuEvent me) {}
  public void menuDeselected(MenuEvent me) {}

  public void menuSelected(MenuEvent me) 
  {
    // This method only enables paste and never disables it.
    if(C.getContents(this) != null) 
      Start.pasteref.setEnabled(true);
    
    if(Start.T.getSelectedText() == null) 
    {
      Start.cutref.setEnabled(false); 
      Start.copyref.setEnabled(false);
    }
    else if (Start.T.getSelectedText() != null) 
    {
      Start.cutref.setEnabled(true); 
      Start.copyref.setEnabled(true);
    }
  }
}
