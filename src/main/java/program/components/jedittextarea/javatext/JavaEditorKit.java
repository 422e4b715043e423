package program.components.jedittextarea.javatext;

import java.awt.Color;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.LabelView;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import program.components.jedittextarea.JeditColoredTextArea;

/**
 * The editor kit of "text/java": its documents are JavaDocuments, and its views paint a coloured
 * run in the colour its set holds at that moment.
 */
public class JavaEditorKit extends StyledEditorKit implements ViewFactory
{
	public JavaEditorKit(JeditColoredTextArea area)
	{
	}

	public String getContentType()
	{
		return JeditColoredTextArea.java;
	}

	public Document createDefaultDocument()
	{
		return new JavaDocument();
	}

	public ViewFactory getViewFactory()
	{
		return this;
	}

	public View create(Element elem)
	{
		if (AbstractDocument.ContentElementName.equals(elem.getName()))
		{
			return new LabelView(elem)
			{
				public Color getForeground()
				{
					AttributeSet set = JavaDocument.colourOf(getAttributes());
					return (set == null) ? super.getForeground() : StyleConstants.getForeground(set);
				}
			};
		}
		return super.getViewFactory().create(elem);
	}
}
