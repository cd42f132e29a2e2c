/*
 * Drives the game the way a user would. start launches the MIDlet and waits for its first dialog
 * text. press injects a key code and gives the loop 250 ms to consume it. waitFor polls every 20
 * ms and fails after 500 tries, about ten seconds. run holds the canvas lock, so test changes land
 * between frames.
 */
package main;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.TextDialog;

/** Starts the real MIDlet in MicroEmulator as the host does, and presses its keys. */
final class Game
{
	/**
	 * The game maps -6 and -7 directly to soft-key bits 15 and 16.
	 */
	static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static void start()
	{
		Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", "game.jad", "main.cMIDlet"});
		waitFor(() -> TextDialog.text != null);
	}

	static void press(int keyCode)
	{
		MIDletBridge.getMIDletAccess(cMIDlet.instance).getDisplayAccess().keyPressed(keyCode);
		sleep(250);
	}

	static void pressUntil(int keyCode, BooleanSupplier condition)
	{
		// Gives up after 30 presses and then leaves the timeout to waitFor.
		for (int i = 0; i < 30 && !condition.getAsBoolean(); i++)
			press(keyCode);
		waitFor(condition);
	}

	/** Runs between two frames. */
	static void run(Runnable change)
	{
		synchronized (cMIDlet.game)
		{
			change.run();
		}
	}

	/** Chooses an entry of the main menu. */
	static void choose(int entry)
	{
		// Sets the selection directly, so one FIRE press picks the entry.
		run(() -> cMIDlet.game.menuIndex = entry);
		press(FIRE);
	}

	static boolean shows(String start)
	{
		String text = TextDialog.text;
		return text != null && text.startsWith(start);
	}

	static void waitFor(BooleanSupplier condition)
	{
		for (int i = 0; !condition.getAsBoolean(); i++)
		{
			if (i == 500)
				fail("timed out");
			sleep(20);
		}
	}

	static void sleep(int ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}
}
