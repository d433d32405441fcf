package com.norsatia.gdxgame.gameLogic.scene;

/**
 * The first loading screen after the splash: it loads as the load menu does, then goes on to the
 * main menu.
 */
public class MyLoading extends MyLoadMenu {

	/** Set while a pause or exit dialog is open; loading does not leave while it is set. */
	public static boolean isPause = false;

	/** null, or "1" to make every purchase fail without asking the platform. */
	public static String isFail = null;

	/** Price variant of the trial gift in yuan: 0.1f, 1f or 0.01f. */
	public static float price = 0.1f;
}
