/*
 * Accepts directories and files whose lower-cased name ends with a suffix from the shared static
 * list, which starts with .java.
 */
package program.components.projecttree;

import java.io.File;
import java.io.FileFilter;
import java.util.Enumeration;
import java.util.Vector;

class ProjectTreeFilter implements FileFilter {
    static Vector typesOfFiles=new Vector();
    static {typesOfFiles.add(".java");}
    public boolean accept(File pathname) {
        String name=pathname.getName().toLowerCase();
        
        Enumeration en=typesOfFiles.elements();
        boolean accept=false;
        while (en.hasMoreElements()){
            if (name.endsWith((String)en.nextElement())){accept=true;break;}
            // The directory test sits inside the loop, so with an empty list nothing, not even a
            // directory, is accepted.
            if (pathname.isDirectory()){accept=true;break;}
        }
        return accept;
    }
}
