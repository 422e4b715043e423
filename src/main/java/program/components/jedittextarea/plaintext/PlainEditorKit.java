package program.components.jedittextarea.plaintext;

import javax.swing.text.StyledEditorKit;

/**
 * The editor kit of plain text: styled, as a text pane needs, with no colouring.
 */
public class PlainEditorKit extends StyledEditorKit
{
	public String getContentType()
	{
		return "plain/text";
	}
}
