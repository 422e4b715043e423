package program;

import java.awt.Toolkit;
import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

import program.misc.PlugInLoader;

/**
 * A class to hold all the global data for
 * <I>Drag'encode</I>
 **/
public class Globals {

	/**
	 * a boolean detailing whether <I>Drag'encode</I> is the full version.
	 */
	public static final boolean fullversion = false;
	
	/**
	 * the dialog used for the trial version
	 */
	public static final JOptionPane trialdialog = new JOptionPane();
	
	/**
	 * a boolean to detail whether or not the current work has been saved, this saves
	 * the prompt constantly asking if the programmer wants to save on every exit
	 */
	public static boolean saved = true;
	
	/**
	 * a boolean to detail whether the Java API has been updated by this current session
	 * of <I>Drag'encode</I>
	 */
	public static boolean apiupdate = false;
	
	/**
	 * the Runtime for the current window of <I>Drag'encode</I>, its freeMemory
	 * can be accessed through here to help manage memory
	 */
	public static final Runtime runtime = Runtime.getRuntime();

	/**
	 * a simple toolkit object
	 */
	public static final Toolkit toolkit = Toolkit.getDefaultToolkit();

	/**
	 *  a global object for a project
	 */
	public static Properties ProjectProps = null;
	
	/**
	 * a boolean to detail whether a project has been opened
	 */
	public static boolean projectopened = false;
	
	/**
	 * the jeditframe title of the current project should it exist 
	 */
	public static String ProjectTitle = "";
	
	/**
	 * the java api directory location
	 */
	public static final File apifile = new File("api");
	
	/**
	 * the vector containing file types in the project
	 */
	public static Vector filetypevector = new Vector();
	
	/**
	 * an object for working with plugIns directory
	 */
	public static PlugInLoader plugins = new PlugInLoader("plug-ins");
	
	/*
	 * strings
	 */
	
	/**
	 * a string as the author of <I>Drag'encode</I>
	 */
	public static final String author = "Alex Writer";

	/**
	 * a string as the homepage of <i>Drag'encode</I>
	 */
	public static final String homepage = "http://www.project-home.example/dragencode/";
}
