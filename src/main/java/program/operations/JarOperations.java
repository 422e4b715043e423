/*
 * Writes a jar from a list of files. Each entry is named by its path relative to a base directory,
 * and every jar uses the manifest and compression setting held in static fields. The whole archive
 * is built in memory and then written over the target file, so any entries the file held before
 * are replaced.
 */
package program.operations;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

public class JarOperations extends ZipOperations
{

	private static int compression=JarOutputStream.DEFLATED;
	private static Manifest manifest=new Manifest();

	public static void setCompressed(boolean compressed)
	{
		compression=JarOutputStream.DEFLATED;
	}

	public static void setManifest(File file)
	{
		try
		{
			BufferedInputStream bis=new BufferedInputStream(new FileInputStream(file));
			manifest=new Manifest(bis);
			bis.close();
		}
		catch(FileNotFoundException e)
		{
			System.out.println(e.toString());
		}
		catch(IOException e)
		{
			System.out.println(e.toString());
		}
	}

	/**
	 * Strips the base directory path and the separator after it, then switches to forward slashes.
	 * With base /src and file /src/a/B.class, the entry name is a/B.class. The file must lie under
	 * parentdir.
	 */
	private static String getRelativePath(File f1, File parentdir)
	{
		String path=f1.getPath();
		int parentlength=parentdir.getPath().length();
		String finalpath=path.substring((parentlength+1));
		finalpath=finalpath.replace(File.separatorChar,'/');
		return finalpath;
	}

	public static void addArchive(File zip, File baseDir, Vector admittedFiles) throws IOException
	{
		ByteArrayOutputStream zipArray=new ByteArrayOutputStream();
		JarOutputStream zipOut=new JarOutputStream(zipArray,manifest);
		zipOut.setLevel(compression);
		Enumeration e=admittedFiles.elements();

		if(!zip.exists())
			ZipOperations.createZipFile(zip);

		while(e.hasMoreElements())
		{
			File f=(File)e.nextElement();
			JarEntry z=new JarEntry(getRelativePath(f,baseDir));
			byte[] data=FileOperations.getBytes(f);
			zipOut.putNextEntry(z);
			zipOut.write(data,0,data.length);
			zipOut.closeEntry();
		}
		zipOut.close();
		ZipOperations.writeZipFile(zip,zipArray.toByteArray());
	}
}
