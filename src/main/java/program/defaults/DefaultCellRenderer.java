/*
 * Renders list cells in one of four styles fixed at construction by the type constant: a File
 * shows its bare name, a JMenuItem its text, and a Color one of five colour names or "unknown
 * color". The isAction case and any unknown type leave the text as it was. The renderer reuses
 * itself for every cell, so the background is reset on each call.
 */
package program.defaults;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JMenuItem;

//ListCellRenderer with additional functionality
public class DefaultCellRenderer extends DefaultListCellRenderer {
	public final static int isFile=0;
	public final static int isJMenuItem=1;
	public final static int isAction=2;
	public final static int isColor=3;
	JList list;
	int type=-1;
	
	/**
	 * Each value must be of the class that the type names, or the cast throws ClassCastException;
	 * for example, with isFile the File "C:\dir\b.txt" shows "b.txt".
	 */
	public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus){
		switch(type){
			case(isFile):
				setText(((File)value).getName());
				break;
			case(isJMenuItem):
				setText(((JMenuItem)value).getText());
				break;
			case(isAction):
				break;
			case(isColor):
				// Color.equals compares RGB and alpha, so new Color(0,0,255) shows "blue", while a
				// half-transparent blue shows "unknown color".
				Color color=(Color)value;
				String name="unknown color";
				if (color.equals(Color.black)) 
         			 name="black";
        		  else if (color.equals(Color.white)) 
          			  name="white";
        		  else if (color.equals(Color.green)) 
         			 name="green";
        		  else if (color.equals(Color.blue)) 
         			 name="blue";
        		  else if (color.equals(Color.red)) 
         			 name="red";
      			  setText(name);
        		  
				break;
			default:
				break;
		}
		setBackground(list.getBackground());
  		    // A selected cell is highlighted only while the list also has focus.
  		    if (isSelected && cellHasFocus) {
      			setBackground(list.getSelectionBackground());
    		    }
		
		return this;
	}
	public DefaultCellRenderer(int type){
		super();
		this.type=type;
	}
}
