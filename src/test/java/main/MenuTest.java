/*
 * Checks that UP then DOWN wraps back to Start, that FIRE opens the stage, and that returning
 * shows the next tip.
 */
package main;

import org.junit.Test;

import unnamed.TextDialog;

public class MenuTest
{
	@Test
	public void entryWrapsStartOpensTheStageAndTheTipMovesOn()
	{
		Game.start();
		Game.waitFor(() -> StoryText.getTip(0)[0].equals(TextDialog.text));
		Game.press(Game.UP);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		Game.waitFor(() -> GameCanvas.screen == 7);
		Game.press(Game.RIGHT_SOFT);
		Game.waitFor(() -> StoryText.getTip(1)[0].equals(TextDialog.text));
	}
}
