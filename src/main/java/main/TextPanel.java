package main;

import unnamed.Painter;
import unnamed.TextDialog;
import unnamed.TextMetrics;

public final class TextPanel
{
	//a translucent panel w x h at y, centred, with the text written in it
	static void drawTip(String _text, int _w, int _h, int _y)
	{
		int x = (240-_w)>>1;
		Painter.fillTranslucent(GameCanvas.graphics, x, _y, _w, _h, 2130706432);
		// Half the margin on each side, 4 pixels at top and bottom.
		TextDialog.drawWrappedText(GameCanvas.graphics, _text, 0xffffff, x+(TextMetrics.margin>>1), _y+4, _w-TextMetrics.margin, _h-8);
	}
}
