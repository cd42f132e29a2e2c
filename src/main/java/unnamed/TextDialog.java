package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One dialog at a time: wraps its text to a width, splits it into pages and writes the page on
 * show a few characters a frame.
 */
public final class TextDialog
{
	//the text on show, null when hidden
	public static String text = null;
	private static Vector lines = new Vector();
	private static int linesPerPage = 1;
	private static int page = 0;
	//characters of the page written so far
	private static int shown = 0;
	private static final int speed = 3;
	
	public static void drawWrappedText(Graphics _g, String _text, int _color, int _x, int _y, int _w, int _h)
	{
		// Wraps again only when the text changes, so drawing every frame keeps the page and
		// progress.
		if(!_text.equals(text))
		{
			text = _text;
			wrap(_w);
			page = 0;
			shown = 0;
		}
		// At least one line per page, even when the box is lower than a line.
		linesPerPage = Math.max(1, _h/TextMetrics.lineHeight);
		_g.setFont(TextMetrics.font);
		_g.setColor(_color);
		int left = shown;
		// shown counts characters across the page's lines: with shown 7 and lines of 5 and 4, it
		// draws 5 and then 2.
		for(int i = page*linesPerPage; i < lines.size() && i < (page+1)*linesPerPage && left > 0; ++i)
		{
			String line = (String)lines.elementAt(i);
			_g.drawString(line.substring(0, Math.min(left, line.length())), _x, _y+(i-page*linesPerPage)*TextMetrics.lineHeight, Graphics.TOP|Graphics.LEFT);
			left -= line.length();
		}
		// Grows 3 a frame until the page is full, so shown may pass the page length by up to 2.
		if(!isComplete()) shown += speed;
	}
	
	//breaks the text into lines at '\n' and where it passes the width, at a space when the line has one
	private static void wrap(int _width)
	{
		lines.removeAllElements();
		int start = 0;
		int space = -1;
		for(int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			if(c == '\n')
			{
				lines.addElement(text.substring(start, i));
				start = i+1;
				space = -1;
			}
			else if(TextMetrics.font.substringWidth(text, start, i+1-start) > _width)
			{
				// Breaks at the line's last space and drops it. Without a space it breaks before
				// the overflowing character, which starts the next line.
				int end = space > start ? space : i;
				lines.addElement(text.substring(start, end));
				start = space > start ? space+1 : i;
				space = c == ' ' ? i : -1;
			}
			else if(c == ' ')
				space = i;
		}
		// The remainder is always added, so empty text gives one empty line.
		lines.addElement(text.substring(start));
	}
	
	private static int pageLength()
	{
		int length = 0;
		for(int i = page*linesPerPage; i < lines.size() && i < (page+1)*linesPerPage; ++i)
			length += ((String)lines.elementAt(i)).length();
		return length;
	}
	
	//the page on show is fully written
	public static boolean isComplete()
	{
		// False while hidden, though an empty page would otherwise count as written.
		return text != null && shown >= pageLength();
	}
	
	//pages follow the one on show
	public static boolean isBusy()
	{
		// With 5 lines at 2 a page and page 1 on show, 4 < 5, so page 2 is still to come.
		return (page+1)*linesPerPage < lines.size();
	}
	
	public static void showAll()
	{
		shown = pageLength();
	}
	
	public static void nextPage()
	{
		if(isBusy())
		{
			page++;
			shown = 0;
		}
	}
	
	public static void previousPage()
	{
		if(page > 0)
		{
			page--;
			shown = 0;
		}
	}
	
	//false hides the dialog, and it starts over when next drawn
	public static void setVisible(boolean _visible)
	{
		// true changes nothing; the dialog shows again when next drawn.
		if(!_visible)
		{
			text = null;
			lines.removeAllElements();
		}
	}
	
	public static void drawSoftkeys(Graphics _g, String _left, String _right)
	{
		// Keeps the soft key labels 2 pixels above the bottom edge.
		int y = 318-TextMetrics.lineHeight;
		drawOutlinedText(_g, _left, 2, y, 0xffffff, 0, Graphics.TOP|Graphics.LEFT);
		drawOutlinedText(_g, _right, 238, y, 0xffffff, 0, Graphics.TOP|Graphics.RIGHT);
	}
	
	//text with a 1-pixel outline; x = -1 centres it on the screen's width
	public static void drawOutlinedText(Graphics _g, String _text, int _x, int _y, int _color, int _outline, int _anchor)
	{
		// Centring computes a left edge, so it only centres with a LEFT anchor.
		if(_x == -1) _x = (240-TextMetrics.font.stringWidth(_text))>>1;
		_g.setFont(TextMetrics.font);
		_g.setColor(_outline);
		_g.drawString(_text, _x-1, _y, _anchor);
		_g.drawString(_text, _x+1, _y, _anchor);
		// Four offset copies in the outline colour, then the text on top.
		_g.drawString(_text, _x, _y-1, _anchor);
		_g.drawString(_text, _x, _y+1, _anchor);
		_g.setColor(_color);
		_g.drawString(_text, _x, _y, _anchor);
	}
}
