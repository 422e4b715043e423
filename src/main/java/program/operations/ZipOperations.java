/*
 * Lists, adds, extracts and removes zip entries. Adding and removing both rebuild the archive: the
 * entries to keep are copied from a ZipInputStream into a ZipOutputStream over an in-memory
 * buffer, and writeZipFile then overwrites the original file with the result. Entries are matched
 * by name, and added files are stored under their bare file names, with no directories.
 */
package program.operations;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipOperations
{

	/**
	 * Returns the ZipEntry objects in stream order without reading their data.
	 */
	public static Vector viewArchive(File zipfile)throws ZipException,IOException
	{
		ZipInputStream zin=new ZipInputStream(new
		FileInputStream(zipfile));
		Vector entries=new Vector();
		ZipEntry z=zin.getNextEntry();
		while (z!=null)
		{
			entries.add(z);
			z=zin.getNextEntry();
		}
		zin.close();
		return entries;
	}

	public static void addArchive(File zipfile,Vector files)throws IOException,ZipException
	{
		ByteArrayOutputStream zipArray=new ByteArrayOutputStream();
		ZipOutputStream zout=new ZipOutputStream(zipArray);
		ZipInputStream zin=new ZipInputStream(new FileInputStream(zipfile));
		Enumeration e=files.elements();

		Vector entries=new Vector();
		// An existing entry with the same name as a file being added is dropped from the copy, so
		// the new file replaces it instead of creating a second entry with that name.
		for(int i=0;i<files.size();i++)
			entries.add(((File)files.get(i)).getName());

		ZipEntry z=zin.getNextEntry();

		while(z!=null)
		{
			if(!entries.contains(z.getName()))
			{
				ByteArrayOutputStream temp=new ByteArrayOutputStream();
				// Entry data is read one byte at a time until the end of the current entry.
				int in=zin.read();
				while(in!=-1)
				{
					temp.write(in);
					in=zin.read();
				}
				zin.closeEntry();
				byte[] data=temp.toByteArray();
				zout.putNextEntry(z);
				zout.write(data,0,data.length);
				zout.closeEntry();
			}
			z=zin.getNextEntry();
		}

		while(e.hasMoreElements())
		{
			File f=(File)e.nextElement();
			FileInputStream input=new FileInputStream(f);
			ZipEntry output=new ZipEntry(f.getName());
			byte[] data=new byte[(int)f.length()];
			input.read(data);
			input.close();

			zout.putNextEntry(output);
			zout.write(data,0,data.length);
			zout.closeEntry();
		}

		zin.close();
		zout.close();
		writeZipFile(zipfile,zipArray.toByteArray());
	}

	/**
	 * The result lines up with entries, so data[i] holds the bytes of the i-th entry in the
	 * vector.
	 */
	public static ByteArrayOutputStream[] retrieveArchive(File zipfile,Vector entries)throws IOException
	{
		ZipFile zip=new ZipFile(zipfile);
		Enumeration e=entries.elements();
		ByteArrayOutputStream[] data=new
		ByteArrayOutputStream[entries.size()];
		int i=0;

		while(e.hasMoreElements())
		{
			ZipEntry z=(ZipEntry)e.nextElement();
			BufferedInputStream bis=new BufferedInputStream(zip.getInputStream(z));
			data[i]=new ByteArrayOutputStream();
			int a=bis.read();
			while(a!=-1)
			{
				data[i].write((byte)a);
				a=bis.read();
			}
			bis.close();
			i++;
		}
		zip.close();
		return data;
	}

	public static void removeArchive(File source,Object[] files)throws IOException,ZipException
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		ZipInputStream zin=new ZipInputStream(new FileInputStream(source));
		ZipOutputStream zout=new ZipOutputStream(baos);
		ByteArrayOutputStream buffer=new ByteArrayOutputStream();
		Vector names=toStringVector(files);
		ZipEntry z=zin.getNextEntry();

		while(z!=null)
		{
			// An entry is skipped when its name matches the string form of any item in files. The
			// buffer is reset after each kept entry so no data carries over to the next one.
			if(!names.contains(z.toString()))
			{
				zout.putNextEntry(z);
				int a=zin.read();
				while(a!=-1)
				{
					buffer.write(a);
					a=zin.read();
				}
				byte[] zipData=buffer.toByteArray();
				zout.write(zipData,0,zipData.length);
				zout.closeEntry();
				buffer.reset();
			}
			z=zin.getNextEntry();
		}
		zin.close();
		zout.close();
		writeZipFile(source,baos.toByteArray());
	}

	public static Vector toVector(Object[] items)
	{
		Vector vector=new Vector();
		for(int i=0;i<items.length;i++)
			vector.add(items[i]);
		return vector;
	}

	private static Vector toStringVector(Object[] in)
	{
		Vector out=new Vector();
		try
		{
			for(int i=0;i<in.length;i++)
				out.add(in[i].toString());
		}
		catch(ClassCastException e)
		{
			System.out.println(e.toString());
		}
		return out;
	}

	/**
	 * IO errors are printed rather than thrown, so callers get no signal when the write fails.
	 */
	static void writeZipFile(File f,byte[] data)
	{
		try
		{
			BufferedOutputStream zipStream=new BufferedOutputStream(new FileOutputStream(f));
			zipStream.flush();
			zipStream.write(data);
			zipStream.flush();
			zipStream.close();
	  }
	  catch(IOException e)
	  {
	  	System.out.println(e.toString());
	  }
	}

	/**
	 * Overwrites f with an archive holding one entry named placeholder, which contains seven fixed
	 * bytes and has its timestamp set to zero.
	 */
	public static void createZipFile(File f)
	{
		byte[] data=new byte[]{103,97,114,98,97,103,101};
		try
		{
			ZipOutputStream zop=new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(f)));
			ZipEntry z=new ZipEntry("placeholder");
			z.setTime(0);
			zop.putNextEntry(z);

			zop.write(data,0,7);
			zop.closeEntry();
			zop.close();
		}
		catch(IOException e)
		{
			System.out.println(e.toString());
		}
	}
	
}
