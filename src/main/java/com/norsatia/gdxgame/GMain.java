/*
 * The libGDX entry point. create() loads the saved records and the day data, installs the game's
 * parsers for animation scripts and builds the shared screens once as static fields. It then hands
 * control to the first screen, Zg.
 */
package com.norsatia.gdxgame;

import com.badlogic.gdx.Game;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.gameLogic.MyAnimationFrameParser;
import com.norsatia.gdxgame.gameLogic.MyAnimationInitParser;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.scene.MyCG;
import com.norsatia.gdxgame.gameLogic.scene.MyLoadMenu;
import com.norsatia.gdxgame.gameLogic.scene.MyLoading;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;
import com.norsatia.gdxgame.gameLogic.scene.Zg;
import com.norsatia.pak.GameData2;

/**
 * The game: reads the saved records, registers the animation script parsers, makes the screens
 * and starts with the splash.
 */
public class GMain extends Game {

	/** Platform hooks: ads, payment, exit, statistics. */
	public static PayInterface payInter;

	/** Channel flags; the desktop build belongs to no channel. */
	public static boolean isNosdk, isHuaWei, is4399, isSouGou, isoppo;

	/** Test build: acts as if ads were available. */
	public static boolean istest;

	/** Draws collision boxes. */
	public static boolean isDebug;

	/**
	 * Built once in create() and held statically, so any screen can switch to another without
	 * rebuilding it.
	 */
	public static MyLoading loading;
	public static MyMainMenu mainMenu;
	public static MyLoadMenu loadMenu;
	public static MyRank rank;
	public static MyCG cg;

	/**
	 * Stores the platform hooks statically before create() runs, so code anywhere can reach them.
	 */
	public GMain(PayInterface payInterface) {
		payInter = payInterface;
	}

	@Override
	public void create() {
		// Records are read before any screen is built; slot 0 fills the game data and slot 1 the
		// ad record.
		GRecord.readRecord(0, MyData.gameData);
		GRecord.readRecord(1, MyData.adRecord);
		GameData2.readDay();
		// The parsers are installed before any screen is constructed.
		GAnimationManager.setInitParser(new MyAnimationInitParser());
		GAnimationManager.setFrameParser(new MyAnimationFrameParser());

		loading = new MyLoading();
		mainMenu = new MyMainMenu();
		loadMenu = new MyLoadMenu();
		rank = new MyRank();
		cg = new MyCG();
		// Zg is shown first and, unlike the other screens, is not kept in a static field.
		setScreen(new Zg());
	}
}
