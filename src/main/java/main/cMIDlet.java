package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class cMIDlet extends MIDlet
{
	static cMIDlet instance;
	static GameCanvas game;
	
	public cMIDlet()
	{
		//ShopMenu hands this MIDlet to BillingInfo when it is first touched
		instance = this;
	}
	
	protected void startApp()
	{
		// startApp runs again after each pause, so loading and the thread happen only once.
		if(game == null)
		{
			ShopMenu.loadState();
			game = new GameCanvas();
			new Thread(game).start();
		}
		Display.getDisplay(this).setCurrent(game);
	}
	
	protected void pauseApp()
	{
	}
	
	protected void destroyApp(boolean _unconditional)
	{
	}
}
