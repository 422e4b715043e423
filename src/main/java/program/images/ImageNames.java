/*
 * Holds the file names of the bundled images as constants. JeditImages implements this interface
 * and resolves each name under program/images.
 */
package program.images;

public interface ImageNames
{
	String 
	boxicon="box.gif",
	comicon="comicon.gif",
	compileicon="compile.gif",
	customicon="custom.gif",
	decompileicon="decompile.gif",
	deleteicon="delete.gif",
	docicon="doc.gif",
	downicon="down.gif",
	dragonicon="dragon.gif",
	drawicon="draw.gif",
	foldericon="folder.gif",
	headericon="header.gif",
	jaricon="jar.gif",
	objecticon="object.gif",
	printicon="print.gif",
	runicon="run.gif",
	tileverticalicon="tilevertical.gif",
	webicon="webicon.gif",
	opendocicon="opendoc.gif",
	titleimage="titlebar.gif",
	jediticon="icon.gif";
}
