/*
 * Declares string constants naming project fields such as project name, jar file, home directory,
 * author and manifest, usable unqualified by any implementing class.
 */
package program.properties;

public interface ProjectProperties {
    
    //Project Properties
    public final static String ProjectName = "Project Name";
    public final static String JarName     = "Jar File";
    public final static String HomeName    = "Home Directory";
    public final static String AuthorName  = "Author";
    public final static String TextName    = "Text File";
    public final static String OtherName   = "Other Information";
    public final static String CompanyName = "Company";
    public final static String ManName     = "Manifest";
}
