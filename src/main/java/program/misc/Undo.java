package program.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import program.Start;

/**
 * Records the edits to every document Start.T shows, so Undo and Redo can step through them.
 */
public class Undo implements ActionListener, UndoableEditListener
{
  UndoManager U = new UndoManager();
  
  public void undoableEditHappened(UndoableEditEvent e)
  {
    Start.m3aa.setEnabled(true);
    U.addEdit(e.getEdit());
    Start.T.textChanged();
  }

  public void actionPerformed(ActionEvent av)
  {
    // Undo enables m3ac and redo keeps it enabled while more can be redone. A command with nothing
    // to undo or redo is silently ignored.
    if(av.getActionCommand() == "Undo") 
    {
      Start.m3ac.setEnabled(true);
      try
      {
        U.undo();
      }
      catch(CannotUndoException e){}
    }
    if(av.getActionCommand() == "Redo") 
    {
      try
      {
        U.redo();
      }
      catch(CannotRedoException e){}
      Start.m3ac.setEnabled(U.canRedo());
    }
  }
  public Undo()
  {
    Start.T.getStyledDocument().addUndoableEditListener(this);
    // A change of content type gives the editor a new document, which reports its edits here too.
    Start.T.addPropertyChangeListener("document", e -> ((Document)e.getNewValue()).addUndoableEditListener(this));
  }
}
