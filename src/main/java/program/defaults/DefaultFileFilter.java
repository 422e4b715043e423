/*
 * Accepts a file whose name ends with the type exactly or in upper case, and also directories
 * unless includedir is false.
 */
package program.defaults;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DefaultFileFilter extends FileFilter implements java.io.FileFilter {
String type="";
boolean includedir=true;
public boolean accept(File f){
	boolean ret=false;
	String name=f.getName();
	// With ".exe", "a.exe" and "A.EXE" match, but "a.Exe" does not.
	if((name.endsWith(type))||(name.endsWith(type.toUpperCase()))||(f.isDirectory())) ret=true;
	if(!includedir)
if(f.isDirectory()) ret=false;
return ret;
}
public String getDescription(){
	return type;
}
public DefaultFileFilter(String type){
	this.type=type;
}
public DefaultFileFilter(String type,boolean includedir){
	this(type);
	this.includedir=includedir;
}
}
