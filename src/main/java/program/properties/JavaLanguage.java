/*
 * Keeps a shared Properties table of Java API data, loaded from the file named by Globals.apifile,
 * and writes a default file holding only a Primitives entry when none exists. getAllClasses turns
 * each entry into a list of names, so setAll must run first or the table is empty.
 */
package program.properties;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import program.Globals;

public class JavaLanguage {
	
	public static Properties API = new Properties();
	
	public static void setAll(){

		BufferedInputStream in = null;
        try {	
			in = new BufferedInputStream(new FileInputStream(Globals.apifile));
		} catch (FileNotFoundException e) {
			try{
				API.setProperty("Primitives", "void String int double long byte short float char boolean");
				FileOutputStream out=new FileOutputStream(Globals.apifile);
				API.store(out,"Java API information");
				out.close();
			} catch (IOException Ie){
				System.out.println(Ie.toString());
			}
		}
		try{
        API.load(in);
        in.close();
		}catch(Exception ef){
			System.out.println(ef.toString());
		}
	}  
    
	/**
	 * Splits each value on spaces and backslashes; for example the default Primitives entry
	 * becomes a Vector of ten names, from void to boolean, stored under the key Primitives.
	 */
	public static Hashtable getAllClasses(){
		Hashtable classes = new Hashtable();
    
		Vector packages = new Vector(API.keySet());
		Collections.sort(packages);
		Enumeration en = packages.elements();
		while(en.hasMoreElements()){
			String key = (String)en.nextElement();
			String Value = API.getProperty(key);
			StringTokenizer sTk = new StringTokenizer(Value,"\\ ");
			Vector vec = new Vector();
			while(sTk.hasMoreTokens()){
				vec.add(sTk.nextToken());
			}
			classes.put(key,vec);
		}
    	return classes;
	}
}
