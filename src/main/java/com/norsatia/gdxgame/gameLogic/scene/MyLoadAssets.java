/*
 * Static helpers that queue texture atlases in GAssetsManager in three groups (menu, level,
 * particle) and put the progress number and the loading animation on the top layer. tips reads
 * public.pack, one of the menu atlases, so it is only usable after that group has loaded.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyNumber;

/**
 * Queues the assets of the menus and levels, and shows the loading progress.
 */
public class MyLoadAssets {

	/** Skips the story cut-scene, as if it had been played. */
	public static boolean isTest = false;

	/** Loading progress in percent. */
	public static MyNumber progress;

	/** Loading animation, freed when loading ends. */
	public static GParticleSprite loadSprite;

	/**
	 * Menu atlases, queued in this order by loadTextureAtlas.
	 */
	private static final String[] MENU_ATLASES = {"public.pack", "anniu.pack", "menuBar.pack", "bottom.pack"};

	/**
	 * Level atlases, queued by loadTextureAtls2.
	 */
	private static final String[] RANK_ATLASES = {"mapObjects.pack", "battlefield.pack", "petRole.pack"};

	/** Shows the progress number and the loading animation. */
	public static void initProgress() {
		// Gets the digit image through the manager before MyNumber is built from the same name.
		GAssetsManager.getTextureRegion("loadingNum.png");
		progress = new MyNumber("loadingNum.png", 424, 300, 4, 0, 0, 10);
		GStage.addToLayer(GLayer.top, progress);
		// Number and animation share the centre line x 424; the animation goes straight into the
		// top layer's group.
		loadSprite = new GParticleSystem("loading.p", "particle.pack", 1, 1).create(424, 240, GLayer.top.getGroup());
	}

	/** Queues the atlases of the menus. */
	public static void loadTextureAtlas() {
		for (String name : MENU_ATLASES) {
			GAssetsManager.loadTextureAtlas(name);
		}
	}

	/** Queues the atlases of the levels. */
	public static void loadTextureAtls2() {
		for (String name : RANK_ATLASES) {
			GAssetsManager.loadTextureAtlas(name);
		}
	}

	/** Queues the atlas of the particle images. */
	public static void loadParticle() {
		GAssetsManager.loadTextureAtlas("particle.pack");
	}

	/** Queues everything again, for the menu to load in the background. */
	public static void initAsset() {
		// Only fixes the queue order: menu, then level, then particle atlases.
		loadTextureAtlas();
		loadTextureAtls2();
		loadParticle();
	}

	/** A tip shown while a level starts. */
	public static Actor tips() {
		// Centred at x 424 near the top edge; the caller adds the returned actor where it wants
		// it.
		return new MyImage(GAssetsManager.getTextureAtlas("public.pack").findRegion("tips"), 424, 440, 4);
	}
}
