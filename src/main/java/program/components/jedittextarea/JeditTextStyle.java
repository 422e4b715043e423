package program.components.jedittextarea;

import java.awt.Color;

/**
 * A named set of the four colours of the editor: text, background, keywords and comments.
 */
public class JeditTextStyle
{
	private String name = "Custom";
	private Color foreground = Color.black;
	private Color background = Color.white;
	private Color keyword = Color.blue;
	private Color comment = new Color(0,128,0);

	//The default colours: black text on white, blue keywords and green comments
	public JeditTextStyle(String name)
	{
		this.name = name;
	}

	public JeditTextStyle(String name,Color text,Color background,Color keyword,Color comment)
	{
		this(text,background,keyword,comment);
		this.name = name;
	}

	public JeditTextStyle(Color text,Color background,Color keyword,Color comment)
	{
		this.foreground = text;
		this.background = background;
		this.keyword = keyword;
		this.comment = comment;
	}

	public Color getForeground()
	{
		return foreground;
	}

	public Color getBackground()
	{
		return background;
	}

	public Color getKeyword()
	{
		return keyword;
	}

	public Color getComment()
	{
		return comment;
	}

	//The name is what the list of text styles shows
	public String toString()
	{
		return name;
	}
}
