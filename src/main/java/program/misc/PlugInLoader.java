package program.misc;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Finds jar files in a plugin directory. For each jar it defines the classes and calls the static
 * no-argument main of the class named after the jar.
 */
public class PlugInLoader extends ClassLoader implements FilenameFilter 
{
  /* The plugin jar files found in the directory. */
  private File[] tools;
  /* How many plugin jars there are. */
  private int toolLength;
  private Vector ref = new Vector();
  /* The jar whose classes are being defined; findClass looks up classes in it. */
  private JarFile jar;

  /**
   * Accepts any name containing ".jar" anywhere, not only as a suffix; for example, "a.jar.bak" is
   * accepted.
   */
  public boolean accept(File adir, String fileName) 
  {
    boolean accept = false;
    if (fileName.indexOf(".jar") != -1)
      accept = true;
    return accept;
  }
  /**
   * Defines a class of the jar being loaded that another of its classes needs before the loop has
   * read it, such as a superclass whose entry comes later.
   */
  protected Class findClass(String name) throws ClassNotFoundException {
    try {
      ZipEntry entry = jar.getEntry(name.replace('.', '/') + ".class");
      if (entry != null) {
        BufferedInputStream in = new BufferedInputStream(jar.getInputStream(entry));
        byte[] data = in.readAllBytes();
        in.close();
        return defineClass(name, data, 0, data.length);
      }
    } catch (IOException exception) {
    }
    throw new ClassNotFoundException(name);
  }
  /**
   * Defines every .class entry of the jar in this loader and returns the one chosen as main.
   * Throws if the file is missing or no entry matches.
   */
  private final Class defineTool(File file)
  throws FileNotFoundException, IOException {
    Class PlugInClass = null;
    /* A stream. */
    BufferedInputStream stream = null;
    /* Get archive file name. */
    String fileName = file.getName();
    /* The name of the current entry. */
    String entryName;
    /* The byte array that will hold the class data. */
    byte[] data;
    /* The length of the entry. */
    int entryLength;
    /* Get the index of the first dot in the archive name. */
    int extStart = fileName.indexOf(".");
    /* Get the root of the archive file name. */
    String root = fileName.substring(0, extStart);
    if (file.exists()) {
      JarFile inFile = new JarFile(file);
      jar = inFile;
      Enumeration entries = inFile.entries();
      while (entries.hasMoreElements()) {
        /* Get a zip entry. */
        ZipEntry entry = (ZipEntry) entries.nextElement();
        /* Get the name of the entry. */
        entryName = entry.getName();
        /* Open a stream and load the entry */
        stream
        = new BufferedInputStream(inFile.getInputStream(entry));
        /* Read all the entry's bytes into an array; one read may return fewer. */
        data = stream.readAllBytes();
        /* Get the length of the entry. */
        entryLength = data.length;
        /* If the entry is a class file, turn it into a Class. */
        if (entryName.endsWith(".class")) {
          /* Define class from the data, unless findClass defined it already. */
          Class theClass = findLoadedClass(entryName.substring(0, entryName.length() - 6).replace('/', '.'));
          if (theClass == null)
            theClass = defineClass(null, data, 0, entryLength);
          // An entry matches when it starts with the jar root. Tool.jar matches Tool.class, and
          // also Toolbox.class or Tool/X.class; a shorter name such as A.class does not. If several
          // entries match, the last one read wins.
          if (entryName.startsWith(root)) {
            /* Since the archive's name and the class
            are identical, this class needs
            to be executed.  */
            PlugInClass = theClass;
          }
        }
      }
      // A jar with no matching class raises NullPointerException, which loadPlugIns prints before
      // moving on.
      if (PlugInClass == null)
        throw new NullPointerException
        ("PlugInLoader could not find the main class in " + fileName);
      else
        stream.close();
    } else
      throw new FileNotFoundException("Could not find plugin " + fileName);
    return PlugInClass;
  }
  public final void loadPlugIns() {
    /* Load tools. */
    Class aTool;
    /* Allocate method pointer. */
    Method toolMain;
    /* Null configuration array. */
    Object[] nullConfig = null;
    // Plugins run one after another in listing order; a failure in one is printed and the loop
    // continues with the next.
    for (int tool = 0; tool < toolLength; tool++) {
      try {
        aTool = defineTool(tools[tool]);
        toolMain = aTool.getMethod("main", new Class[]{});
        // A null argument array counts as an empty argument list for a no-parameter method.
        toolMain.invoke(null, nullConfig);
      } catch (NoSuchMethodException exception) {
        System.out.print("No static public void main()");
        System.out.print(" method in Plugin ");
        System.out.println(tools[tool].getName());
      } catch (Exception | LinkageError exception) {
        System.out.println(exception.toString());
      }
    }
  }
  /**
   * Creates the directory if it is absent, then lists its jar files once; jars added later are not
   * seen by this instance.
   */
  public PlugInLoader(String pathName) {
    /* Create directory object. */
    File jarDir = new File(pathName);
    /* If the directory doesn't exist, make one. */
    if (jarDir.exists() == false)
      jarDir.mkdir();
    /* Scan directory for jar files. */
    tools = jarDir.listFiles(this);
    /* How many tools are there. */
    toolLength = tools == null ? 0 : tools.length;
  }
}
