/*
 * Static helpers for reading, writing, moving and deleting files, and for gathering files from
 * directory trees. getData and save move text through the default charset, while getBytes reads
 * raw bytes. renameFile and moveFile build on these by copying and then deleting the source.
 * Failures are mostly printed or swallowed rather than thrown, so callers see them only as an
 * empty result or a false return.
 */
package program.operations;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class FileOperations
{

	public static String getData(File f)
	{
		StringBuffer sb=new StringBuffer();
		BufferedReader br=null;
		try
		{
			br=new BufferedReader(new FileReader(f));
			// Reads one character at a time until read returns -1. An IOException stops the loop,
			// and the text read so far is returned, or an empty string if the file never opened.
			int i=br.read();
			while(i!=-1)
			{
				sb.append((char)i);
				i=br.read();
			}
			br.close();
		}
		catch(IOException e){}
		return sb.toString();
	}

	/**
	 * The file need not exist, since only its path is used. The loop climbs the parents of its
	 * absolute path until none is left, which gives the filesystem root, such as / on Unix-like
	 * systems.
	 */
	public static File getRoot()
	{
		File f1=null,f2=null;
		f1=new File("start.class");
		f2=new File(f1.getAbsolutePath());
		while(f2.getParentFile()!=null)
		{
			f2=f2.getParentFile();
		}
		return f2;
	}

	public static boolean save(String s,File f)
	{
		BufferedWriter bw=null;
		try
		{
			bw=new BufferedWriter(new FileWriter(f));
			bw.write(s);
			bw.close();
			return true;
		}
		catch(IOException e)
		{
			System.out.println(e.toString());
		}
		return false;
	}

	/**
	 * Copies the content as text and then deletes the source, so the content passes through the
	 * default charset. When the copy cannot be written the source stays.
	 */
	public static void renameFile(File f,File f2)
	{
		String data=getData(f);
		if(save(data,f2))
			f.delete();
	}

	public static byte[] getBytes(File file)
	{
		BufferedInputStream bis=null;
		try
		{
			bis=new BufferedInputStream(new FileInputStream(file));
		}
		catch(FileNotFoundException e)
		{
			System.out.print("FileOperations.getBytes() could not find the file");
			System.out.println(file.getName());
			// A missing file yields an empty array rather than null.
			return new byte[0];
		}
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		
		try
		{
			int i=bis.read();
			while(i!=-1)
			{
				baos.write(i);
				i=bis.read();
			}
			bis.close();
		}
		catch(IOException e)
		{
			System.out.println(e.toString());
		}
		return baos.toByteArray();
	}

	/**
	 * Reads all bytes into memory first, then writes them under the same name in destinationdir,
	 * then deletes the source; when the write fails the source stays.
	 */
	public static void moveFile(File source, File destinationdir)
	{
		byte[] data=getBytes(source);
		
		File file=new File(destinationdir.getPath()+"/"+source.getName());
		try
		{
			BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(file));
			bos.write(data,0,data.length);
			bos.close();
			source.delete();
		}
		catch(IOException e)
		{
			System.out.println(e.toString());
		}
	}

	public static boolean deleteDirectory(File dir)
	{
		File[] toBeDeleted=dir.listFiles();
	    for (int i=0;i<toBeDeleted.length;i++)
		{
			if(toBeDeleted[i].isDirectory())
			{
				deleteDirectory(toBeDeleted[i]);
			}
			else
			{
				toBeDeleted[i].delete();
				System.out.println("Deleting: "+toBeDeleted[i].toString());
			}
		}
		// Subdirectories are emptied and removed first so this last delete can succeed. The result
		// reports only whether dir itself was removed.
		return dir.delete();
	}

	public static Vector getAllFiles(FileFilter ff, File dir)
	{
		Vector files=new Vector();
		File[] temp=dir.listFiles(ff);
		// The method descends into each directory the filter accepts and adds only plain files. A
		// filter that rejects directories therefore stops the descent.
		for(int i=0;i<temp.length;i++)
		{
		  if(temp[i].isDirectory())
			{
				files.addAll(getAllFiles(ff,temp[i]));
			}
			else
			{
				files.add(temp[i]);
			}
		}
		return files;
	}
}
