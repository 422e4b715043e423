import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.ImageObserver;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import program.Globals;
import program.Start;
import program.images.ImageNames;
import program.properties.JavaLanguage;
import program.properties.JeditProperties;
import program.properties.SwingUISettings;

/**
 * A window shown during the initialization and startup of
 * <I>Drag'encode</I>. This includes setting the language, fonts,
 * look and feel and editor properties.
 **/
public class DragenCode extends Window implements ImageNames {
	
	/*
	 * private declarations
	 */
	private int w = 1;
	private final int h = 100;
	private final int maxw = 450;
	private int Sw = 0;
	private int Sh = 0;
	private final int imagex = 1;
	private final int imagey = 10;
	
	/*
	 * private images used
	 */
	private final Image title = Globals.toolkit.createImage(
				ClassLoader.getSystemResource("program/images/titlebar.gif")
	);
	
	/*
	 * constructor
	 */
	private DragenCode(Frame frame){
		super(frame);

		Dimension d = Globals.toolkit.getScreenSize();
		Sw = d.width;
		Sh = d.height;
		
		// The window starts at 1 by 1 and is centred using w = 1 and h = 100; on a 1024 by 768
		// screen it is placed at (511, 334). It grows only once imageUpdate reports the title
		// image fully loaded.
		setSize(1, 1);
		setLocation((Sw - w) / 2, (Sh - h) / 2);
		setVisible(true);
		toFront();
		// Language, fonts, look and feel and editor properties are set here, before main first
		// uses Start, so they are in place before Start's static Swing components are created.
		JavaLanguage.setAll();
		SwingUISettings.setFonts(SwingUISettings.stdFont);
		SwingUISettings.setTheLookAndFeel();	
		JeditProperties.setJeditProperties();
}
	
	/**
	 * main method; calls the method sortParameters()
	 * @param args command line arguments, 'reset' restores the default properties
	 */
	public static void main(String[] args) throws Exception{
		/*
		 * call method to take in parameters
		 */
		sortParameters(args);
		
		/*
		 * create window DragenCode
		 */
		DragenCode code = new DragenCode(new Frame());

		/*
		 * start
		 */
		Start.main(args);
		
		/*
		 * dispose of DragenCode
		 */
		code.setVisible(false);
		// Hidden and disposed only after Start.main returns, so the splash stays up while the main
		// frame is built.
		code.dispose();
	}

	/**
	 * 
	 * method to write all output and error messages to file 'out.log'
	 */
	private static void writeOutlog()throws Exception{
		File f = new File("out.log");
		FileOutputStream fos = new FileOutputStream(f);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		PrintStream ps = new PrintStream(bos);
		System.setOut(ps);
		System.setErr(ps);
		System.out.println("---------------------------------");
		System.out.println(Globals.runtime.freeMemory());
		System.out.println(System.getProperty("java.version"));
		System.out.println(System.getProperty("os.name") + " " + System.getProperty("os.version")); 
		System.out.println(System.getProperty("java.vm.name"));
	}

	/**
	 * method to paint the titleImage
	 */
	public void paint(Graphics g){
		g.setColor(Color.black);
		g.drawRect(0, 0, w - 1, h - 1);
		g.setFont(new Font("SanSeriff", Font.PLAIN, 10));
		g.drawString("Requires Java 2 v1.3", imagex, imagey);
		g.drawString("http://www.project-home.example/dragencode/", 
			 	 150, 
			 	 imagey + title.getHeight(this) + 15);
		// Passing this as observer is what routes loading progress to imageUpdate.
		g.drawImage(title, imagex, imagey, this);
	}
	
	/*
	 * method to take in a parameter and test for values.
	 */
	private static void sortParameters(String[] param){
		String reset = "reset";
		
		/*
		 * if there is one parameter and it is 'reset', the editor
		 * properties are reset to their defaults
		 */
		if(param.length == 1){
			// Only a single argument exactly equal to "reset" (case-sensitive) resets the
			// properties; no arguments or other values change nothing.
			if(param[0].equals(reset)){
			JeditProperties.resetJeditProperties();			
			}
		}
		else if (param.length == 2){
		}
	}
	
	/**
	 * method from ImageObserver
	 * @see java.awt.image.ImageObserver
	 */
	public boolean imageUpdate(
					Image img, 
					int infoflags, 
					int x, 
					int y, 
					int width, 
					int height){
				
		boolean b = true;
		// A call whose flags include ALLBITS, or FRAMEBITS for an animated image, ends updates;
		// returning false tells AWT no more updates are wanted.
		if((infoflags & (ImageObserver.ALLBITS | ImageObserver.FRAMEBITS)) != 0){
			b = false;
		}
		if (!b) {
			repaint(
				imagex, 
				imagey, 
				title.getWidth(this), 
				title.getHeight(this)
			);
			// The window takes the loaded image's width and is re-centred; a 400 wide image on a
			// 1024 by 768 screen gives bounds (312, 334, 400, 100).
			w = img.getWidth(this); 
			setBounds((Sw - w) / 2, (Sh - h) / 2, w, h);
		}			
		return b;
	}
}
