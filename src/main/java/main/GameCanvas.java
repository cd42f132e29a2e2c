/*
 * Runs the game loop on its own thread and draws into a 240x320 off-screen image that paint only
 * copies to the display. Every 50 ms, while holding the canvas lock, it draws the current screen
 * unless ShopMenu.update() returns true. It then clears all pressed keys and repaints. The key and
 * pointer handlers take the same lock, so a press lands between frames and is read by the next
 * frame. The drawing methods also act on input and change the static screen number, which other
 * classes and the tests set as well.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Painter;
import unnamed.TextDialog;
import unnamed.TextMetrics;

public final class GameCanvas extends Canvas implements Runnable
{
	static Graphics graphics;
	//5-main menu, 6-recommended games, 7-stage
	static int screen = 5;
	//actors[0] is the player
	static Actor [] actors = { new Actor() };
	static boolean revived = false;
	
	private Image buffer = Image.createImage(240, 320);
	private ShopMenu recommended = new ShopMenu();
	/**
	 * Starting at -1 makes the first frame count as entering the menu. tipIndex goes from -1 to
	 * (-1+1)%10 = 0, so the first tip shown is tip 0.
	 */
	private int lastScreen = -1;
	private int tipIndex = -1;
	int menuIndex = 0;
	private static final int height = 25;
	private String [] menuItems =
	{
		"Bắt đầu",
		"Ma thuật vô hạn",
		"20.000 đồng tiền vàng",
		"Hồi sinh",
		"Đề nghị Mỹ game",
		"Thêm trò chơi"
	};
	
	GameCanvas()
	{
		setFullScreenMode(true);
		graphics = buffer.getGraphics();
	}
	
	public void run()
	{
		while(true)
		{
			synchronized(this)
			{
				if(!ShopMenu.update())
				{
					if(screen != lastScreen)
					{
						//the tip moves on each time the menu is entered
						if(screen == 5) tipIndex = (tipIndex+1)%10;
						lastScreen = screen;
					}
					switch(screen)
					{
						case 5: drawMainMenu(); break;
						case 6: recommended.drawMenu(); break;
						case 7: drawStage(); break;
					}
				}
				// Clearing after every frame means each press acts in at most one frame. Presses
				// that arrive during the sleep wait for the next frame, because the handlers need
				// the lock.
				Input.reset(0);
			}
			repaint();
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException _e)
			{		}
		}
	}
	
	protected void paint(Graphics _g)
	{
		_g.drawImage(buffer, 0, 0, Graphics.TOP|Graphics.LEFT);
	}
	
	protected synchronized void keyPressed(int _keyCode)
	{
		Input.keyPressed(_keyCode, getGameAction(_keyCode));
	}
	
	protected synchronized void pointerPressed(int _x, int _y)
	{
		Input.pointerPressed(_x, _y);
	}
	
	//back to the main menu
	void endGame()
	{
		// Hiding the dialog makes the menu tip start over from its first character.
		TextDialog.setVisible(false);
		screen = 5;
	}
	
	private void drawMainMenu()
	{
		Painter.clear(graphics, 0);
		graphics.setColor(0x73009e);
		graphics.fillRect(0, 0, 240, 30);
		TextDialog.drawOutlinedText(graphics, cMIDlet.instance.getAppProperty("MIDlet-Name"), -1, (30-TextMetrics.lineHeight)>>1, 0xff8e08, 0xffffff, 20);
		for (int i=0; i<menuItems.length; i++)
		{
			if (menuIndex == i)
			{
				graphics.setColor(0x52b5da);
				graphics.fillRect(0, i*height+35, 240, height);
			}
			TextDialog.drawOutlinedText(graphics, menuItems[i], -1, i*height+35+((height-TextMetrics.lineHeight)>>1), 0xffffff, 0x59002c, 20);
		}
		// The tip is written through TextDialog, so it becomes TextDialog.text, which the tests
		// read.
		TextPanel.drawTip(StoryText.getTip(tipIndex)[0], 240, 105, 195);
		TextDialog.drawSoftkeys(graphics, "Ok", "");
		
		// By Input.keyPressed, 49184 is bits 5, 14 and 15: key 5, FIRE or the left soft key.
		if (Input.isPressed(49184))
		{
			// Hiding the dialog first lets the next screen or purchase start a fresh dialog.
			TextDialog.setVisible(false);
			switch(menuIndex)
			{
				case 0: screen = 7; break;
				case 1: ShopMenu.startPurchase(2); break;
				case 2: ShopMenu.startPurchase(3); break;
				case 3: ShopMenu.startPurchase(1); break;
				case 4: screen = 6; break;
				case 5: ShopMenu.openDownloadPage(); break;
			}
		}
		else if (Input.isPressed(5140))
		{
			// Adding the length before the modulo keeps the result non-negative: from 0 with six
			// items, (0+6-1)%6 = 5, the last entry. 5140 is bits 2, 4, 10 and 12: keys 2 and 4, UP
			// or LEFT.
			menuIndex = (menuIndex+menuItems.length-1)%menuItems.length;
		}
		else if (Input.isPressed(10560))
		{
			// 10560 is bits 6, 8, 11 and 13: keys 6 and 8, DOWN or RIGHT.
			menuIndex = (menuIndex+1)%menuItems.length;
		}
	}
	
	private void drawStage()
	{
		Painter.clear(graphics, 0);
		int [] stats = GameData.stats[0];
		graphics.setColor(0xffffff);
		// Shows health/max, magic/max, gold, and the counts at indexes 7 and 10, which addItem
		// fills for items 2 and 5.
		graphics.drawString(new StringBuffer().append(stats[0]).append('/').append(stats[1]).append(' ').append(stats[2]).append('/').append(stats[3]).append(' ').append(stats[4]).append(' ').append(stats[7]).append(' ').append(stats[10]).toString(), 2, 2, Graphics.TOP|Graphics.LEFT);
		//the player, a placeholder box
		graphics.drawRect(110, actors[0].posY>>8, 20, 40);
		
		//seen before drawDialog pages on with the same key
		boolean sceneEnds = TextDialog.isComplete() && !TextDialog.isBusy() && Input.isPressed(49184);
		String [] lines = StoryText.dialogues[GameData.stage];
		StringBuffer scene = new StringBuffer(lines[0]);
		for (int i=1; i<lines.length; i++)
			scene.append('\n').append(lines[i]);
		// A pointer press inside this 240x200 rectangle sets the same bits as FIRE, so tapping the
		// dialog advances it.
		Input.setRegion(0, 60, 240, 200, 49184, 0);
		ShopMenu.drawDialog(scene.toString(), 240, 200, 60);
		TextDialog.drawSoftkeys(graphics, "", "Quay lại menu");
		
		if (sceneEnds)
		{
			TextDialog.setVisible(false);
			//the first four scenes are free
			if (GameData.stage == 3 && !GameData.levelsUnlocked)
				ShopMenu.startPurchase(0);
			else
			{
				// After the last dialogue the stage wraps to 0. The state is saved, and then the
				// game returns to the menu.
				GameData.stage = (GameData.stage+1)%StoryText.dialogues.length;
				ShopMenu.saveState();
				if (GameData.stage == 0) endGame();
			}
		}
		else if (Input.isPressed(65536))
		{
			endGame();
		}
	}
}
