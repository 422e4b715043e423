package program.components.jedittextarea;

import java.awt.Font;

/**
 * What every <I>Drag'encode</I> text area shares: its standard text font.
 */
public interface StandardJeditTextArea
{
	Font StdTextFont = new Font("MonoSpaced",Font.PLAIN,12);
}
