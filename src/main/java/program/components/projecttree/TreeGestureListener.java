/*
 * Starts drags from the project tree: it finds the node under the drag origin, switches the code
 * panel to its Tools card, and starts a drag with the node itself as the Transferable and a cursor
 * picked by node type. Types 0, 1, 3 and 4 each get their own cursor; other types start no drag.
 * The chosen cursor is kept so dragOver can reapply it throughout the drag.
 */
package program.components.projecttree;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import program.Start;
import program.components.codepanel.codePanel;
import program.components.projecttree.nodes.TypeOfNode;
import program.images.JeditImages;

class TreeGestureListener implements DragGestureListener,DragSourceListener  {
	JTree tree;
	Image fileimage=JeditImages.getImage("doc.gif");
	Image packageimage=JeditImages.getImage("box.gif");
	Image classimage=JeditImages.getImage("object.gif");
	Image opendocimage=JeditImages.getImage("opendoc.gif");
        
	/**
	 * Every cursor's hot spot is pixel 10,10 of its image.
	 */
	Point HotPoint=new Point(10,10);
	Cursor
		filecursor=Start.Tk.createCustomCursor(fileimage,HotPoint,"Paper"),
		packagecursor=Start.Tk.createCustomCursor(packageimage,HotPoint,"Package"),
		classcursor=Start.Tk.createCustomCursor(classimage,HotPoint,"Class"),
		opendoccursor=Start.Tk.createCustomCursor(opendocimage,HotPoint,"Project"),
		currentcursor=null ;
	
	TreeGestureListener(JTree tree){ 
		this.tree=tree;
	}
    public void dragGestureRecognized(DragGestureEvent dgevent) {

        Point p=dgevent.getDragOrigin();
        TreePath tp=tree.getPathForLocation((int)p.getX(),(int)p.getY());
        try {
			if (tp!=null ) {

			// Runs before the type is checked, so a node type that starts no drag still switches
			// the card.
			codePanel.card.show(codePanel.centerPanel,"Tools");
			TypeOfNode tn=(TypeOfNode)tp.getLastPathComponent();
			switch (tn.getType()) {
				case 0:dgevent.startDrag(filecursor,tn,this);currentcursor=filecursor; break;
				case 1:dgevent.startDrag(classcursor,tn,this);currentcursor=classcursor;break;
				case 4:dgevent.startDrag(packagecursor,tn,this);currentcursor=packagecursor;break;
				case 3:dgevent.startDrag(opendoccursor,tn,this);currentcursor=opendoccursor;break;
			}                                
		} 
                }
                catch (InvalidDnDOperationException e){}
	}

	public void dragDropEnd(DragSourceDropEvent dsde) {}
    public void dragEnter(DragSourceDragEvent dsde){}
    public void dragExit(DragSourceEvent dse){}
    public void dragOver(DragSourceDragEvent dsde){ 
    	DragSourceContext dsc=dsde.getDragSourceContext();
    	Transferable t=dsc.getTransferable();
    	DataFlavor df[]= t.getTransferDataFlavors();
    	// Clearing first makes the next call differ from the stored cursor, so the custom cursor
    	// is pushed again on each drag-over event.
    	dsc.setCursor(null);
    	dsc.setCursor(currentcursor);
    }
    public void dropActionChanged(DragSourceDragEvent dsde){} 

}
