package main;

import javax.microedition.lcdui.Canvas;

public final class Input
{
	static boolean locked = false;
	//bits 0-9: keys 0-9, 10 UP, 11 DOWN, 12 LEFT, 13 RIGHT, 14 FIRE, 15 left soft key, 16 right soft key
	private static int pressed = 0;
	private static int regionX, regionY, regionW, regionH, regionKeys;
	
	static boolean isPressed(int _mask)
	{
		return (pressed & _mask) != 0;
	}
	
	/**
	 * Replaces all pressed bits with _keys; 0 clears every press.
	 */
	static void reset(int _keys)
	{
		pressed = _keys;
	}
	
	//the rectangle in which a pointer press counts, and the key bits it presses
	static void setRegion(int _x, int _y, int _w, int _h, int _keys, int _unused)
	{
		regionX = _x;
		regionY = _y;
		regionW = _w;
		regionH = _h;
		regionKeys = _keys;
	}
	
	static void pointerPressed(int _x, int _y)
	{
		// Right and bottom edges are excluded: a region at x 0, 240 wide, misses x 240.
		if(_x >= regionX && _x < regionX+regionW && _y >= regionY && _y < regionY+regionH)
			pressed |= regionKeys;
	}
	
	static void keyPressed(int _keyCode, int _gameAction)
	{
		int bit;
		// Number keys map straight to bits 0-9. -6 and -7 are checked before game actions.
		if(_keyCode >= Canvas.KEY_NUM0 && _keyCode <= Canvas.KEY_NUM9)
			bit = _keyCode-Canvas.KEY_NUM0;
		else if(_keyCode == -6)
			bit = 15;
		else if(_keyCode == -7)
			bit = 16;
		else switch(_gameAction)
		{
			case Canvas.UP: bit = 10; break;
			case Canvas.DOWN: bit = 11; break;
			case Canvas.LEFT: bit = 12; break;
			case Canvas.RIGHT: bit = 13; break;
			case Canvas.FIRE: bit = 14; break;
			// Keys with no bit are ignored.
			default: return;
		}
		pressed |= 1<<bit;
	}
}
