/*
 * Turns an image file name into an Image through Start.Tk by looking it up as a system resource,
 * and wraps the result as an ImageIcon on request.
 */
package program.images;

import java.awt.Image;

import javax.swing.ImageIcon;

import program.Start;

/* Loads the images bundled under program/images. */
public final class JeditImages implements ImageNames
{
	public static final Image getImage(String path)
	{
		return Start.Tk.createImage
		(
			ClassLoader.getSystemResource("program/images/"+path)
		);
	}
	public static final ImageIcon getImageIcon(String path)
	{
		return new ImageIcon(getImage(path));
	}
}
