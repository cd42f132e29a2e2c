/*
 * Reads scenes with FIRE and checks that the stage moves on and is saved. At stage 3 with the
 * levels locked, the unlock offer appears instead. Leaving that offer with FIRE and then the right
 * soft key keeps the stage and screen, and moves the player up by 50 pixels.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.TextDialog;

public class StoryTest
{
	@BeforeClass
	public static void start()
	{
		Game.start();
	}

	@Test
	public void readScenesMoveTheStageOnAndAreSaved()
	{
		int [] stats = GameData.stats[0];
		Game.run(() -> { GameData.stage = 0; stats[4] = 77; GameCanvas.screen = 5; });
		Game.choose(0);
		Game.pressUntil(Game.FIRE, () -> GameData.stage == 1);
		Game.pressUntil(Game.FIRE, () -> GameData.stage == 2);
		// Resetting before loadState proves that stage 2 and the 77 gold came from the save.
		Game.run(() -> { GameData.stage = 0; stats[4] = 0; ShopMenu.loadState(); });
		assertEquals(2, GameData.stage);
		assertEquals(77, stats[4]);
	}

	@Test
	public void lockedGateOffersTheUnlockAndKoPushesThePlayerBack()
	{
		Game.run(() -> { GameData.stage = 3; GameCanvas.screen = 7; });
		int y = GameCanvas.actors[0].posY;
		Game.pressUntil(Game.FIRE, () -> Game.shows("Tại sao"));
		assertTrue(TextDialog.text.contains("mở tất cả các cấp"));
		Game.press(Game.FIRE);
		Game.pressUntil(Game.RIGHT_SOFT, () -> !Game.shows("Tại sao"));
		assertEquals(3, GameData.stage);
		assertEquals(7, GameCanvas.screen);
		// 50<<8 is 50 pixels in the actor's 1/256-pixel units.
		assertEquals(y - (50 << 8), GameCanvas.actors[0].posY);
	}
}
