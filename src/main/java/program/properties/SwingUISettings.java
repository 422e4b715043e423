package program.properties;

import java.awt.Font;
import java.util.Enumeration;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * The font and look and feel that every Swing component of <I>Drag'encode</I> is built with.
 */
public class SwingUISettings {

	/**
	 * the standard font of the Swing components
	 */
	public static final Font stdFont = new Font("Dialog", Font.PLAIN, 12);

	/**
	 * Makes f the font of every Swing component type: each font default of the UIManager is
	 * replaced by it.
	 */
	public static void setFonts(Font f){
		FontUIResource font = new FontUIResource(f);
		Enumeration keys = UIManager.getDefaults().keys();
		while(keys.hasMoreElements()){
			Object key = keys.nextElement();
			if(UIManager.get(key) instanceof FontUIResource){
				UIManager.put(key, font);
			}
		}
	}

	/**
	 * Installs the look and feel of the system; a failure is printed and the current one stays.
	 */
	public static void setTheLookAndFeel(){
		try{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e){
			System.out.println(e.toString());
		}
	}
}
