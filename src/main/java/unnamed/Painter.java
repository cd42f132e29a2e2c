package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Painter
{
	public static void clear(Graphics _g, int _color)
	{
		_g.setColor(_color);
		_g.fillRect(0, 0, 240, 320);
	}
	
	//fills the rectangle with an ARGB colour, blended by its alpha
	public static void fillTranslucent(Graphics _g, int _x, int _y, int _w, int _h, int _argb)
	{
		int [] row = new int[_w];
		for(int i = 0; i < _w; ++i) row[i] = _argb;
		// With processAlpha true each row is blended. The one row array serves every line.
		for(int i = 0; i < _h; ++i) _g.drawRGB(row, 0, _w, _x, _y+i, _w, 1, true);
	}
}
