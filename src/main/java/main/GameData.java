package main;

public final class GameData
{
	static boolean levelsUnlocked = false;
	static int stage = 0;
	//per actor: health, max health, magic, max magic, gold, counts of items 0-5
	static int [][] stats =
	{
		{100, 100, 50, 50, 0, 0, 0, 0, 0, 0, 0},
	};
	
	/**
	 * Refills health and magic to their maxima, for the player only.
	 */
	static void revive()
	{
		stats[0][0] = stats[0][1];
		stats[0][2] = stats[0][3];
	}
	
	static void setMagic(int _actor, int _value)
	{
		stats[_actor][2] = _value;
	}
	
	static int getMaxMagic(int _actor)
	{
		return stats[_actor][3];
	}
	
	static void addGold(int _n)
	{
		stats[0][4] += _n;
	}
	
	static void addItem(int _actor, int _item, int _n)
	{
		stats[_actor][5+_item] += _n;
	}
}
