/*
 * Checks that one recommended game and the download page are each opened. A listener on the
 * emulator's messages keeps the last word of each message as a URL, and exactly two URLs must
 * arrive.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.microemu.app.ui.Message;

public class LinksTest
{
	@Test
	public void recommendedGamesAndDownloadPageAreOpened()
	{
		List<String> urls = new Vector<>();
		Message.addListener((level, title, text, throwable) -> urls.add(text.substring(text.lastIndexOf(' ') + 1)));
		Game.start();
		Game.choose(4);
		Game.waitFor(() -> GameCanvas.screen == 6);
		Game.press(Game.UP);
		Game.press(Game.FIRE);
		Game.waitFor(() -> urls.contains("http://localhost/games/4"));
		Game.press(Game.RIGHT_SOFT);
		Game.waitFor(() -> GameCanvas.screen == 5);
		Game.choose(5);
		Game.waitFor(() -> urls.contains("http://localhost/games"));
		assertEquals(2, urls.size());
	}
}
