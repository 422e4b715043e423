package program.components.jedittextarea;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JTextPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Keymap;
import javax.swing.text.StyleConstants;
import javax.swing.text.TabExpander;

import program.Globals;
import program.Start;
import program.actions.opening.OpenFile;
import program.actions.saving.SaveFile;
import program.components.codepanel.codePanel;
import program.components.jedittextarea.javatext.JavaDocument;
import program.components.jedittextarea.javatext.JavaEditorKit;
import program.components.jedittextarea.plaintext.PlainEditorKit;
import program.operations.FileOperations;
import program.properties.JeditProperties;

/**
 * Text pane that picks an editor kit by content type, paints its own line numbers and ruled lines,
 * and handles right-click and drag and drop.
 */
public class JeditColoredTextArea extends JTextPane implements TabExpander,MouseListener,StandardJeditTextArea,DropTargetListener
{
	static  boolean hasTextChanged = false;
	
	public static  Font StdTextFont = new Font("MonoSpaced",Font.PLAIN,12);
	public static  String java = "text/java";
	
	//New Right Click Pop Up Menu
	JEditTextAreaPopUp JP = new JEditTextAreaPopUp();
	
	//Current Style is default unless otherwise stated...
	private     JeditTextStyle currentstyle = new JeditTextStyle("default");

	private     JavaEditorKit javaeditorkit = null;
	
	//Points to False by default
	private     boolean drawlines = false ;

	private     boolean drawlinenumbers = true;

	public JeditColoredTextArea() 
	{
		// Both kits must be registered before setContentType selects one.
		javaeditorkit = new JavaEditorKit(this);
		setEditorKitForContentType(java, javaeditorkit);
		//use Standard Plain Edit Kit 
		setEditorKitForContentType("plain/text", new PlainEditorKit());
		setContentType(java);
		setActions();                                  //build keymap
		setFont(StdTextFont);               //set font
		addMouseListener(this);                        //for popup
		
		repaint(getVisibleRect());                           //render initially
		setSize(400,400);
		// Registers this component as the listener for drops onto itself.
		new DropTarget(this,this);  
		setJeditTextStyle(currentstyle);

	}
	
	//If line numbers (drawlinenumbers) should be drawn
	public void setLineNumbering(boolean draw)
	{
		drawlinenumbers = draw;
	}
	//IF lines (drawlines) should be drawn
	public void setLines(boolean draw)
	{
		drawlines = draw;
	}
	//Check to see if lines are drawn or not.
	public boolean getLines()
	{
		return (drawlines);
	}
	//Check to see if linenumbers are drown
	public boolean getLineNumbering()
	{
		return drawlinenumbers;
	}
	//Styles are set in this function
	public void setJeditTextStyle(JeditTextStyle current)
	{
		currentstyle = current;

		//Sets default Properties
		setBackground(currentstyle.getBackground());
		setForeground(currentstyle.getForeground());
		
		// These attributes are static on JavaDocument, so a style change affects every document
		// that uses them.
		StyleConstants.setItalic(JavaDocument.starslashcomments,true);
		StyleConstants.setForeground(JavaDocument.starslashcomments,currentstyle.getComment());

		StyleConstants.setItalic(JavaDocument.doubleslashcomments,true);
		StyleConstants.setForeground(JavaDocument.doubleslashcomments,currentstyle.getComment());

		StyleConstants.setForeground(JavaDocument.keywords,currentstyle.getKeyword());
		
		repaint();
	}
	/*Returns current text style*/
	public JeditTextStyle getJeditTextStyle()
	{
		return currentstyle;
	}

	/**
	 * Keys look like "control + s": the text before " + " is the modifier and the last character
	 * is the key. Keys without " + ", or with another modifier, are skipped.
	 */
	public void setActions()
	{
		Keymap k = getKeymap();
		Properties p = JeditProperties.KeyComProp;
		Enumeration e = p.keys();
		while (e.hasMoreElements())
		{
			String s = (String)e.nextElement();
			String modifier = "";
			int plus = s.indexOf(" + ");
			if (plus != -1)
			modifier = s.substring(0,plus);
			
			char c = s.charAt(s.length()-1);
			JeditTextAction jta = null;
			String text = p.getProperty(s);
			if (modifier.equals("control"))
			{
				jta = new JeditTextAction(text,c);
			}
			else if (modifier.equals("alt"))
			{
				jta = new JeditTextAction(text,c,InputEvent.ALT_MASK);
			}
			if (jta != null)
			{
				k.addActionForKeyStroke(jta.getKeyStroke(),jta);
			}
		}
		setKeymap(k);
	}
	
	public void setText(File newfile)
	{
		// The extension check is case-sensitive. The content type is set before the text so that
		// the matching kit reads it.
		if (newfile.getName().endsWith(".java"))
		setContentType(java);
		else
		setContentType("plain/text");
		// The kit's input attributes are those of the run at the caret, e.g. a comment's, and an
		// emptied document keeps them; the file's text takes none of them.
		getInputAttributes().removeAttributes(getInputAttributes());
		setText(FileOperations.getData(newfile));
		
	}

	//If the text changes, make your development evnironment is up to date. The text no longer matches the file, so set save to false; 
	public void textChanged()
	{
		Start.printRef.setEnabled(true);
		// With no file yet, only Print is enabled and the saved flag is left alone.
		if (SaveFile.file != null)
		{
			Start.revertRef.setEnabled(true);
			Start.saveRef.setEnabled(true);
			Globals.saved = false;
		}
	}

	public void replaceRange(String s,int offset,int length)
	{
		AbstractDocument doc = (AbstractDocument)getDocument();
		try
		{
			// If remove fails, the insert is skipped as well.
			doc.remove(offset,length);
			doc.insertString(offset,s,null);
		}
		catch (BadLocationException e)
		{
			System.out.print(e.toString());
			System.out.println(" while in JeditColorTextArea.replaceRange");
		}
	}
	
	public float nextTabStop(float x,int tabOffset)
	{
		// Every tab advances 100 pixels from the current position, whatever the tabOffset.
		return (x + 100);
	}
	
	public int getLength()
	{
		return getText().length();
	}
	//Margin is dynamic now : )
	public Insets getMargin()
	{
		Font f = getFont();
		int left = 0;
		if (drawlinenumbers)
		left = f.getSize() * 4 + 2; // width of a line number
		return (new Insets(3,left,3,0));
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		paintLabels(g);
	}
	//THis will actually add/even remove line numbers 
	private final void paintLabels(Graphics g)
	{
		Font f = getFont();
		// 1. Determine the metrics
		int linehgt = getLineHeight(f);
		int linewdth = f.getSize() * 4;
		int hgt = getHeight();
		//2. Draw
		g.setFont(f);
		if (drawlinenumbers)
		g.drawLine(linewdth,0,linewdth,hgt);

		// Labels fill the component's whole height one line-height apart, not just the document's
		// lines, and stop at 9999.
		for(int ypos = linehgt,i = 1;ypos <= hgt;
			ypos += linehgt,i++)
		{
			if (drawlinenumbers)
			{
			String sInfo = Integer.toString(i) + ":";
			g.drawString(sInfo,0, ypos);
			}
			if (drawlines)
			g.drawLine(0,ypos+2,getWidth(),ypos+2);
			if (i == 9999) break;
		}
	}
	//Don't stretch to the viewport height
	public boolean
		getScrollableTracksViewportHeight() 
	{
		// False so that getPreferredSize sets the height and the scroll pane scrolls.
		return (false);
	}
	//Don't stretch to the viewport width
	public boolean getScrollableTracksViewportWidth() 
	{
		return (false);
	}
	
	//Large enough for the longest line and all lines, at least the parent's size
	public Dimension getPreferredSize()
	{
		// Width is at least the parent's width and grows to the widest estimated line. Height is
		// at least the parent's height or lines times line height.
		Element root = getDocument().getDefaultRootElement();
		Font df = getFont();
		Component parent = getParent();
		int lines = root.getElementCount();
		int pw = parent.getWidth(); // local value
		int ph = parent.getHeight(); // the gross height
		for(int i = 0;i < lines;i++)
		{
			Element e = root.getElement(i);
			int tw = getLineWidth(df,e); //the gross width
			if (tw > pw) pw = tw;
		}
		int th = getLineHeight(df)*lines; //predicted textarea height
		if (th > ph) ph = th;
		return (new Dimension(pw,ph)); 
	}
	
	private final int getLineHeight(Font f)
	{
		FontMetrics fm = getFontMetrics(f); //get fontmetrics
		return (fm.getHeight());
		//only correct when no different-fonts occur on same line
	}
	//The width is a gross approximation: characters times font size
	private final int getLineWidth(Font f,Element e)
	{
		int i = e.getStartOffset();
		// The span includes the trailing newline, e.g. 80 characters plus newline at 12pt
		// estimates 972 pixels.
		return ((e.getEndOffset()-i)*f.getSize());
	}
	
	public int getLineOfOffset(int offset)
	{
		Document doc = getDocument();
		Element rootelem = doc.getDefaultRootElement();
		return rootelem.getElementIndex(offset);
	}

	
	//Needed else where...
	public int getLineStartOffset(int lineno)
	{
		Document doc = getDocument();
		Element rootelem = doc.getDefaultRootElement();
		return rootelem.getElement(lineno).getStartOffset();
	}
	
		
	public void mouseClicked(MouseEvent evt) { }
	// The popup trigger comes with the press on some platforms and the release on others
	public void mousePressed(MouseEvent evt) { mouseReleased(evt); }

	public void mouseReleased(MouseEvent evt)
	{

		if (evt.isPopupTrigger())
		{

			JP.show(this,evt.getX(),evt.getY());
		}
	}              

	public void mouseEntered(MouseEvent evt) { }
	public void mouseExited(MouseEvent evt) { }

	public void dragEnter(DropTargetDragEvent dtde) {}
	public void dragExit(DropTargetEvent dte){  }
	
	
	public void dragOver(DropTargetDragEvent dtde) {
		// Only the first offered flavor is checked. Unless codePanel.I is visible, the caret
		// follows the drag point.
		if (dtde.getCurrentDataFlavors()[0].getRepresentationClass() == String.class) 
		{
			if (!codePanel.I.isVisible()) setCaretPosition(viewToModel(dtde.getLocation()));
		}
	}
	
	public void drop(DropTargetDropEvent evt) 
	{
		// The drop is accepted before the flavor is checked; dropComplete reports success only
		// when the text was inserted or the file opened.
		evt.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
		Transferable transferable = evt.getTransferable();
		boolean done = false;
		try 
		{
			if (transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) 
			{
				String str = 
					(String)transferable.getTransferData(
							DataFlavor.stringFlavor);
				
				int offset = 0;
				// When codePanel.I is visible, text goes right after the package statement, e.g.
				// "package a;\nclass" gives offset 11. Text not starting with "package" gives
				// offset 0.
				if (!codePanel.I.isVisible()) offset = viewToModel(evt.getLocation());				
				else {
					String t = getText(); //Placed after the package java line
					if (t.length() > 6 && t.substring(0,7).equals("package"))
					{
						offset = t.indexOf(";\n");
						if (offset != -1) offset += 2;
						else 
						{
							// No ";\n" found: insert right after ';' and put the dropped text on
							// its own line.
							offset = t.indexOf(";");
							if (offset != -1) 
							{
								offset += 1;
								str = "\n" + str;
							}
							else offset = 0;
						}
					}
					
				}
				// Indents every dropped line after the first to the drop column. Non-space
				// characters before the drop point become spaces, so tabs are kept.
				if (codePanel.K.isVisible() || codePanel.M.isVisible() || codePanel.F.isVisible()) 
				{
					String lineStart = "";
					StringBuffer currentText = new StringBuffer(str);
					try 
					{
					int LineOffset = getLineStartOffset(getLineOfOffset(offset));
					lineStart = getDocument().getText(LineOffset,offset-LineOffset);
					} catch (BadLocationException ble) 
					{
						System.out.println(ble.toString());
					}
					for(int a=0; a < lineStart.length(); a++) 
					{
						char ch = lineStart.charAt(a);
						if (!Character.isWhitespace(ch)) lineStart = lineStart.replace(ch,' ');
					}
					int loc = str.lastIndexOf('\n');
					
					// Inserting from the last newline backwards keeps earlier positions in str
					// valid for currentText, e.g. "a\nb" dropped after "  x = " becomes "a\n
					// b".
					while(loc != -1) 
					{
						currentText.insert(loc+1,lineStart);
						loc = str.lastIndexOf('\n',loc-1);
					} 
					str = currentText.toString();	
				}

				try 
				{
					getDocument().insertString(offset,str,null);
					done = true;
				} catch (BadLocationException ble) 
				{
					System.out.println(ble.toString());
				}
			} else 
			{
				if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) 
				{
					java.util.List files = (java.util.List)transferable.getTransferData(DataFlavor.javaFileListFlavor);
					// Only the first file is used, and a directory dragged from within this
					// application is ignored.
					File FileTobeDropped = (File)files.get(0);
					boolean isFileDraggedInternally = evt.isLocalTransfer();
					if (!(FileTobeDropped.isDirectory()) && isFileDraggedInternally)
					{
						OpenFile.open(FileTobeDropped,false,null);
						done = true;
					}
					else if (!(isFileDraggedInternally))
					{
						OpenFile.open(FileTobeDropped,true,null);
						done = true;
					}
				}
			}
		} 
		catch (IOException ioe) 
		{
			System.out.println(ioe.toString());
		}
		catch (UnsupportedFlavorException ufe) 
		{
			System.out.println(ufe.toString());
		}
		evt.dropComplete(done);
	}
 
	public void dropActionChanged(DropTargetDragEvent dtde) {}
}
