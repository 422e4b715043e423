/*
 * Lets the user pick a jar or zip and records each of its packaged classes in JavaLanguage.API, a
 * property table keyed by dotted package name whose value is a space-separated list of simple
 * class names. After the scan, Globals.apiupdate is raised and PackList.updatePackages is called
 * so the package list is rebuilt. An IOException is printed and ends the scan, but the flag and
 * the rebuild still run on whatever was added before it.
 */
package program.components.menubar.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import program.Globals;
import program.Start;
import program.components.PackList;
import program.defaults.DefaultFileFilter;
import program.properties.JavaLanguage;

/**
 * Menu item that adds the classes of a chosen jar or zip to JavaLanguage.API, each under its
 * package, so the code panel lists them.
 */
public class AddJavaApi extends JMenuItem implements ActionListener {

    /**
     * Kept as a field, so each opening starts in the folder where the last one ended.
     */
    private JFileChooser chooser = new JFileChooser(Start.appDir);

    public void actionPerformed(ActionEvent ae) {
        if (chooser.showOpenDialog(Start.F) != JFileChooser.APPROVE_OPTION)
            return;
        File file = chooser.getSelectedFile();
        try {
            ZipFile zip = new ZipFile(file);
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();
                int slash = name.lastIndexOf('/');
                // Inner classes, package-info and classes of no package are left out.
                if (!name.endsWith(".class") || slash == -1 || name.indexOf('$') != -1 || name.indexOf('-') != -1)
                    continue;
                // Example: the entry java/util/Map.class gives pack java.util and klass Map.
                String pack = name.substring(0, slash).replace('/', '.');
                String klass = name.substring(slash + 1, name.length() - ".class".length());
                String classes = JavaLanguage.API.getProperty(pack, "");
                Vector names = new Vector();
                StringTokenizer tok = new StringTokenizer(classes);
                while (tok.hasMoreTokens())
                    names.add(tok.nextToken());
                // The check keeps a name from being listed twice; trim drops the leading space
                // when the package was new, so "" plus " Map" is stored as "Map".
                if (!names.contains(klass))
                    JavaLanguage.API.setProperty(pack, (classes + " " + klass).trim());
            }
            zip.close();
        } catch (IOException e) {
            System.out.println(e.toString());
        }
        Globals.apiupdate = true;
        PackList.updatePackages();
    }

    public AddJavaApi() {
        super("Add Java API");
        addActionListener(this);
        chooser.addChoosableFileFilter(new DefaultFileFilter(".zip"));
        chooser.setFileFilter(new DefaultFileFilter(".jar"));
    }
}
