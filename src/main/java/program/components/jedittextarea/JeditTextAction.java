package program.components.jedittextarea;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

/**
 * An action key: pressing the key with its modifiers inserts the text at the caret.
 */
public class JeditTextAction extends TextAction
{
	private String text;
	private KeyStroke keystroke;

	//Control and the key
	public JeditTextAction(String text,char key)
	{
		this(text,key,InputEvent.CTRL_MASK);
	}

	//The modifiers are those of InputEvent, 8 is Alt
	public JeditTextAction(String text,char key,int modifiers)
	{
		super(text);
		this.text = text;
		keystroke = KeyStroke.getKeyStroke(Character.toUpperCase(key),modifiers);
	}

	public KeyStroke getKeyStroke()
	{
		return keystroke;
	}

	public void actionPerformed(ActionEvent e)
	{
		JTextComponent target = getTextComponent(e);
		//A key without text changes nothing, so it keeps a selection
		if (target != null && text.length() > 0)
		target.replaceSelection(text);
	}
}
