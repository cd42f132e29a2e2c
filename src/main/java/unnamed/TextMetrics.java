package unnamed;

import javax.microedition.lcdui.Font;

public final class TextMetrics
{
	//the font the dialogs write with
	public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static final int lineHeight = font.getHeight();
	/**
	 * Total horizontal inset of dialog text; TextPanel puts half on each side.
	 */
	public static final int margin = 16;
}
