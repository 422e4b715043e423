package program.components.jedittextarea.javatext;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.CompoundEdit;

/**
 * The document of Java text. Each change recolours it: reserved words with keywords, slash star
 * comments with starslashcomments, double slash comments with doubleslashcomments, the rest
 * plain. A change and its recolouring are one edit for undo.
 */
public class JavaDocument extends DefaultStyledDocument
{
	public static final SimpleAttributeSet keywords = new SimpleAttributeSet();
	public static final SimpleAttributeSet starslashcomments = new SimpleAttributeSet();
	public static final SimpleAttributeSet doubleslashcomments = new SimpleAttributeSet();

	//A coloured run holds the index of its set under this name, so views read its colour when they paint
	static final String colouring = "colouring";
	private static final SimpleAttributeSet[] sets = {keywords,starslashcomments,doubleslashcomments};
	private static final SimpleAttributeSet plain = new SimpleAttributeSet();

	private static final HashSet reserved = new HashSet(Arrays.asList(new String[]
	{
		"abstract","assert","boolean","break","byte","case","catch","char","class","const",
		"continue","default","do","double","else","enum","extends","final","finally","float",
		"for","goto","if","implements","import","instanceof","int","interface","long","native",
		"new","package","private","protected","public","return","short","static","strictfp",
		"super","switch","synchronized","this","throw","throws","transient","try","void",
		"volatile","while","true","false","null"
	}));

	private CompoundEdit change = null;

	//The set a run is coloured with, or null for plain text
	static AttributeSet colourOf(AttributeSet run)
	{
		Object index = run.getAttribute(colouring);
		return (index == null) ? null : sets[((Integer)index).intValue()];
	}

	public void insertString(int offset,String str,AttributeSet a) throws BadLocationException
	{
		change = new CompoundEdit();
		try
		{
			super.insertString(offset,str,a);
			colour();
		}
		finally
		{
			endChange();
		}
	}

	public void remove(int offset,int length) throws BadLocationException
	{
		change = new CompoundEdit();
		try
		{
			super.remove(offset,length);
			colour();
		}
		finally
		{
			endChange();
		}
	}

	//Hands the change with its recolouring on as one edit
	private void endChange()
	{
		CompoundEdit edit = change;
		change = null;
		edit.end();
		if (edit.isSignificant())
		super.fireUndoableEditUpdate(new UndoableEditEvent(this,edit));
	}

	protected void fireUndoableEditUpdate(UndoableEditEvent e)
	{
		if (change != null)
		change.addEdit(e.getEdit());
		else
		super.fireUndoableEditUpdate(e);
	}

	//Walks the whole text and sets each run whose colouring is not yet right
	private void colour() throws BadLocationException
	{
		String text = getText(0,getLength());
		int length = text.length();
		int plainstart = 0;
		int i = 0;
		while (i < length)
		{
			char c = text.charAt(i);
			int end = i + 1;
			int set = -1;
			if (c == '/' && end < length && text.charAt(end) == '*')
			{
				end = text.indexOf("*/",i + 2);
				end = (end == -1) ? length : end + 2;
				set = 1;
			}
			else if (c == '/' && end < length && text.charAt(end) == '/')
			{
				end = text.indexOf('\n',i);
				if (end == -1) end = length;
				set = 2;
			}
			else if (c == '"' || c == '\'')
			{
				//Literals are plain, and a comment sign inside one starts no comment
				while (end < length && text.charAt(end) != c && text.charAt(end) != '\n')
				end += (text.charAt(end) == '\\') ? 2 : 1;
				end = Math.min(end + 1,length);
			}
			else if (Character.isJavaIdentifierStart(c))
			{
				while (end < length && Character.isJavaIdentifierPart(text.charAt(end))) end++;
				if (reserved.contains(text.substring(i,end))) set = 0;
			}
			if (set != -1)
			{
				setRun(plainstart,i,plain);
				SimpleAttributeSet run = new SimpleAttributeSet(sets[set]);
				run.addAttribute(colouring,Integer.valueOf(set));
				setRun(i,end,run);
				plainstart = end;
			}
			i = end;
		}
		setRun(plainstart,length,plain);
	}

	private void setRun(int start,int end,AttributeSet run)
	{
		for (int pos = start; pos < end; )
		{
			Element e = getCharacterElement(pos);
			if (!e.getAttributes().isEqual(run))
			{
				setCharacterAttributes(start,end - start,run,true);
				return;
			}
			pos = e.getEndOffset();
		}
	}
}
