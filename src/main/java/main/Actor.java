/*
 * Holds an actor's vertical position in 1/256 pixels, plus its action and frame.
 */
package main;

public final class Actor
{
	//vertical position in 1/256 pixels
	int posY = 270<<8;
	private int action = 0;
	private int frame = 0;
	
	void setAction(int _action, int _frame)
	{
		action = _action;
		frame = _frame;
	}
}
