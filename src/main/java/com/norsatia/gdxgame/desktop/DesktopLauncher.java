/*
 * Opens an 848×480 LWJGL3 window titled "Runner", capped at 60 frames per second while in the
 * foreground, and runs GMain with a DesktopPayInterface.
 */
package com.norsatia.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.norsatia.gdxgame.GMain;

/** Starts the game in a desktop window of the stage's size. */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Runner");
		// Matches GStage.WIDTH and HEIGHT, so the stretch viewport draws at a scale of 1.
		config.setWindowedMode(848, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GMain(new DesktopPayInterface()), config);
	}
}
