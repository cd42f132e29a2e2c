/*
 * Buys through the main menu, with the test Connection standing in for the SMS network. The game
 * starts once for the whole class, so bought features and saved state carry from one test to the
 * next.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import unnamed.TextDialog;

public class ShopTest
{
	@BeforeClass
	public static void start()
	{
		Game.start();
	}

	@Before
	public void network()
	{
		// Before each test, the network lets every message through and the sent list is emptied.
		Connection.allow = Integer.MAX_VALUE;
		Connection.sent.clear();
	}

	/** Ok on the offer on show, until it is left. */
	static void pay()
	{
		String offer = TextDialog.text;
		// Presses the left soft key until the dialog text differs from the offer.
		Game.pressUntil(Game.LEFT_SOFT, () -> !offer.equals(TextDialog.text));
	}

	static void buy(int entry)
	{
		Game.choose(entry);
		Game.waitFor(() -> Game.shows("Ngay lập tức") || Game.shows("Bây giờ"));
		pay();
		paid();
	}

	static void paid()
	{
		Game.waitFor(() -> Game.shows("Thanh toán thành công"));
		Game.pressUntil(Game.FIRE, () -> !Game.shows("Thanh toán thành công"));
	}

	@Test
	public void goldSendsOneMessageAndIsSaved()
	{
		int [] before = GameData.stats[0].clone();
		buy(2);
		// The message as Connection records it: the address, a space, then the payload built from
		// the billing values.
		String sms = "sms://1066000000 JG 117 012 Z600 0 " + System.getProperty("microedition.platform") + " 0 1.0.0 0 06 04 Z600";
		assertEquals(Arrays.asList(sms), Connection.sent);
		int [] stats = GameData.stats[0];
		assertEquals(before[4]+20000, stats[4]);
		assertEquals(before[7]+5, stats[7]);
		assertEquals(before[10]+5, stats[10]);
		// Zeroing and then reloading proves that the gold and the items came back from saved
		// state.
		Game.run(() -> { stats[4] = 0; stats[7] = 0; ShopMenu.loadState(); });
		assertEquals(before[4]+20000, stats[4]);
		assertEquals(before[7]+5, stats[7]);
	}

	@Test
	public void unlimitedMagicIsSoldOnce()
	{
		buy(1);
		assertEquals(1, Connection.sent.size());
		Game.choose(1);
		Game.waitFor(() -> Game.shows("Tính năng này được bật"));
		Game.waitFor(() -> !Game.shows("Tính năng này được bật"));
		// Buying a second time only shows a notice and sends nothing.
		assertEquals(1, Connection.sent.size());
	}

	@Test
	public void unlockTakesTwoMessagesAndAsksForTheOneLeft()
	{
		buy(2);
		Connection.sent.clear();
		// With one message allowed, the first goes and the second fails. The offer then returns
		// asking for the one message left.
		Connection.allow = 1;
		Game.run(() -> { GameData.levelsUnlocked = false; ShopMenu.startPurchase(0); });
		Game.waitFor(() -> Game.shows("Tại sao"));
		assertFalse(TextDialog.text.contains("SMS"));
		pay();
		Game.waitFor(() -> Game.shows("Thanh toán không thành công"));
		Game.waitFor(() -> Game.shows("Tại sao") && TextDialog.text.contains("gửi lại1SMS"));
		Connection.allow = 5;
		pay();
		paid();
		assertEquals(2, Connection.sent.size());
		assertTrue(GameData.levelsUnlocked);
	}

	@Test
	public void purchaseWithoutNetworkFailsAndOfferReturns()
	{
		// With 0 allowed, opening the connection fails, so nothing is sent and the offer returns.
		Connection.allow = 0;
		Game.choose(2);
		Game.waitFor(() -> Game.shows("Ngay lập tức"));
		String offer = TextDialog.text;
		pay();
		Game.waitFor(() -> Game.shows("Thanh toán không thành công"));
		Game.waitFor(() -> offer.equals(TextDialog.text));
		assertTrue(Connection.sent.isEmpty());
		Game.press(Game.FIRE);
		Game.pressUntil(Game.RIGHT_SOFT, () -> !offer.equals(TextDialog.text));
	}

	@Test
	public void reviveIsRefusedWhileLocked()
	{
		// With health at 1 and the levels locked, two left soft presses must neither show the
		// revive offer nor change health.
		Game.run(() -> { GameData.levelsUnlocked = false; GameData.stats[0][0] = 1; });
		Game.choose(3);
		Game.press(Game.LEFT_SOFT);
		Game.press(Game.LEFT_SOFT);
		assertFalse(Game.shows("Ngay lập tức nơi sự sống lại"));
		assertEquals(1, GameData.stats[0][0]);
		assertTrue(Connection.sent.isEmpty());
	}
}
