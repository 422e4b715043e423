/*
 * Manages five Properties tables, each tied to a file in the working directory: general settings,
 * documents, tools, custom entries and key-combination snippets. setJeditProperties creates any
 * missing file, writing defaults into the general and key files, and loads the tables.
 * saveJeditProperties first copies the current file-type menu items into the general table and
 * then writes all five back. resetJeditProperties only deletes the files, so the tables in memory
 * keep their contents.
 */
package program.properties;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;

import program.Globals;

public class JeditProperties {
	
	public final static String TrashCan     = "TrashCan";
    public final static String Browser      = "Browser";
    public final static String Compile      = "compile";
    public final static String Run          = "running application";
    public final static String Applet       = "running applet";
    public final static String Decompile    = "decompile";
    public final static String Document     = "docomenting";
    public final static String Header       = "header";
    public final static String Documentation= "docs";
    public final static String Custom       = "custom";
    
    public final static String CompileArg  = "ct";
    public final static String RunArg      = "rt";
    public final static String AppletArg   = "at";
    public final static String DecompileArg= "dt";
    public final static String DocumentArg = "doct";
    public final static String HeaderArg   = "ht";
    public final static String CustomArg   = "cust";
    public final static String tool         = "t";
    /**
     * Key in PropProp under which the file extensions are kept as one space-separated string.
     */
    public final static String extentions   = "ext";
    
    //Files the properties are stored in
    private final static File PropFile = new File("properties");    
    private final static File DocFile  = new File("documents");   
    private final static File ToolFile = new File("tools");   
    private final static File CustFile = new File("custom");   
    private final static File KeyFile  = new File("keys");   
    
    /**
     * Each table pairs with the file of the same prefix. The tables are final, so reloading merges
     * into them rather than replacing them, because Properties.load adds and overwrites keys but
     * never removes any.
     */
    public final static Properties PropProp = new Properties();
    public final static Properties DocProp  = new Properties();
    public final static Properties ToolProp = new Properties();
    public final static Properties CustProp = new Properties();
    public final static Properties KeyComProp  = new Properties();
    
    public static void setJeditProperties(){
        
        try{  
            // A missing general file is created with the default extension list before the load
            // below, so that load finds a file to read.
            if(!PropFile.exists()){
                createDefaultProperties();
            }
            if(!DocFile.exists()){
                DocFile.createNewFile();
            }
            
            if(!ToolFile.exists()){
                ToolFile.createNewFile();
            }
            if(!CustFile.exists()){
                CustFile.createNewFile();
            }
            // When the key file is missing, the defaults are written and left in KeyComProp, so
            // only an existing file is loaded here.
            if(!KeyFile.exists()){
                createDefaultActionKeys();
            } else {
                KeyComProp.load(new BufferedInputStream(new FileInputStream(KeyFile)));
            }            
            
            PropProp.load(new BufferedInputStream(new FileInputStream(PropFile)));
            DocProp.load(new BufferedInputStream(new FileInputStream(DocFile)));
            ToolProp.load(new BufferedInputStream(new FileInputStream(ToolFile)));
            CustProp.load(new BufferedInputStream(new FileInputStream(CustFile)));                        
                
        } catch (IOException e) {
            System.out.println(e.toString());
        }
    }
    
    /**
     * Deletes the files but not the tables. A following setJeditProperties recreates the defaults
     * and loads them on top of whatever the tables still hold.
     */
    public static void resetJeditProperties(){
        PropFile.delete();
        DocFile.delete();
        ToolFile.delete();
        CustFile.delete();
        KeyFile.delete();
    }
    
    public static void saveJeditProperties(){
        // Must run before storing, so that the extension entry matches the current menu items in
        // Globals.filetypevector.
        setExtentions();
        try{
            PropProp.store(new BufferedOutputStream(new FileOutputStream(PropFile)),"Drag'encode Properties");
            DocProp.store(new BufferedOutputStream(new FileOutputStream(DocFile)),"Drag'encode Document Properties");
            ToolProp.store(new BufferedOutputStream(new FileOutputStream(ToolFile)),"Drag'encode Tool Properties");
            CustProp.store(new BufferedOutputStream(new FileOutputStream(CustFile)),"Drag'encode Custom Properties");
            KeyComProp.store(new BufferedOutputStream(new FileOutputStream(KeyFile)),"Drag'encode ActionKey Properties");
        } catch (IOException e){
            System.out.println(e.toString());
        }
    }
    
    /**
     * Fills KeyComProp with one entry per control or alt letter combination, storing an empty
     * string where no text is set, then writes the table to the key file. Control has no entries
     * for c, e, v or x, and alt none for v or x. The entry for alt + t holds a multi-line
     * try/catch skeleton, whose line breaks Properties.store writes as \n escapes.
     */
    private static void createDefaultActionKeys(){

        KeyComProp.setProperty("control + a",""); 
        KeyComProp.setProperty("control + b",""); 
        KeyComProp.setProperty("control + d",""); 
        KeyComProp.setProperty("control + f",""); 
        KeyComProp.setProperty("control + g",""); 
        KeyComProp.setProperty("control + h",""); 
        KeyComProp.setProperty("control + i","interface ");
        KeyComProp.setProperty("control + j",""); 
        KeyComProp.setProperty("control + k",""); 
        KeyComProp.setProperty("control + l",""); 
        KeyComProp.setProperty("control + m",""); 
        KeyComProp.setProperty("control + n",""); 
        KeyComProp.setProperty("control + o",""); 
        KeyComProp.setProperty("control + p",""); 
        KeyComProp.setProperty("control + q",""); 
        KeyComProp.setProperty("control + r",""); 
        KeyComProp.setProperty("control + s",""); 
        KeyComProp.setProperty("control + t",""); 
        KeyComProp.setProperty("control + u",""); 
        KeyComProp.setProperty("control + w",""); 
        KeyComProp.setProperty("control + y",""); 
        KeyComProp.setProperty("control + z",""); 
        KeyComProp.setProperty("alt + a","abstract ");
        KeyComProp.setProperty("alt + b","byte ");
        KeyComProp.setProperty("alt + c","class ");
        KeyComProp.setProperty("alt + d",""); 
        KeyComProp.setProperty("alt + e","extends ");
        KeyComProp.setProperty("alt + f","float ");
        KeyComProp.setProperty("alt + g",""); 
        KeyComProp.setProperty("alt + h",""); 
        KeyComProp.setProperty("alt + i","int ");
        KeyComProp.setProperty("alt + j",""); 
        KeyComProp.setProperty("alt + k",""); 
        KeyComProp.setProperty("alt + l",""); 
        KeyComProp.setProperty("alt + m",""); 
        KeyComProp.setProperty("alt + n",""); 
        KeyComProp.setProperty("alt + o",""); 
        KeyComProp.setProperty("alt + p","public "); 
        KeyComProp.setProperty("alt + q",""); 
        KeyComProp.setProperty("alt + r","private ");
        KeyComProp.setProperty("alt + s","static "); 
        KeyComProp.setProperty("alt + t","try {\n\n}\ncatch (Exception E) {\n\n}"); 
        KeyComProp.setProperty("alt + u",""); 
        KeyComProp.setProperty("alt + w",""); 
        KeyComProp.setProperty("alt + y",""); 
        KeyComProp.setProperty("alt + z","");
        
        try{
            // createNewFile only makes an empty file if none exists; the stream below truncates
            // and rewrites it either way.
            KeyFile.createNewFile();
            KeyComProp.store(new BufferedOutputStream(new FileOutputStream(KeyFile)),"Drag'encode ActionKey Properties");
        } catch (IOException e){
            System.out.println(e.toString());
        }
    }
    
    private static void createDefaultProperties(){
        // Default extension list, one space-separated string that getExtentions later splits into
        // menu items.
        PropProp.setProperty(extentions,".mf .pizza .html .txt .cpp .c .gif .jpg");
        
        try{
            PropFile.createNewFile();
            PropProp.store(new BufferedOutputStream(new FileOutputStream(PropFile)),"Drag'encode ActionKey Properties");
        } catch (IOException e){
            System.out.println(e.toString());
        }
    }
    
    /**
     * Builds a new unselected check-box menu item for each whitespace-separated token of the
     * extension entry; for example ".txt .c" gives two items labelled .txt and .c.
     */
    public static Vector getExtentions(){
        String ext = (String)PropProp.get(extentions);
        StringTokenizer sTk  = new StringTokenizer(ext);
        Vector vector = new Vector();
        while(sTk.hasMoreTokens()){
            String name = sTk.nextToken();
            vector.add(new JCheckBoxMenuItem(name));
        }
        return vector;
    }
    
    /**
     * Joins the labels of the items in Globals.filetypevector with a space before each, so the
     * items .txt and .c give " .txt .c". The leading space is harmless because getExtentions
     * tokenizes on whitespace. Every element must be a JCheckBoxMenuItem or the cast throws.
     */
    private static void setExtentions(){
        Enumeration en = Globals.filetypevector.elements();
        String result = "";
        while(en.hasMoreElements()){
            String text = ((JCheckBoxMenuItem)en.nextElement()).getText();
            result = result + " " + text;            
        }
        PropProp.setProperty(extentions,result);
    }
}
