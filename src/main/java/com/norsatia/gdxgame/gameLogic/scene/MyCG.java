/*
 * Plays the story cut-scene: a black full-screen backdrop with a particle effect that hands over
 * to the tutorial level after 3 seconds or on the first tap. Both paths go through toTeach, and
 * the done flag makes sure the switch happens only once.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;

/**
 * The story cut-scene (GMain.cg). When it ends, or on a tap, the tutorial level starts; the
 * tutorial's end marks the story as played.
 */
public class MyCG extends GScreen {

	private boolean done;

	@Override
	public void init() {
		// Reset on each init so the handover can happen again when the screen is shown anew.
		done = false;
		GShapeSprite back = new GShapeSprite();
		back.createRectangle(true, 0, 0, 848, 480);
		back.setColor(Color.BLACK);
		back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				toTeach();
				return true;
			}
		});
		GStage.addToLayer(GLayer.bottom, back);
		new GParticleSystem("cg.p", "particle.pack", 1, 1).create(424, 240, GLayer.top.getGroup());
		// The timer calls toTeach as well; whichever comes first, the tap or the timer, performs
		// the switch.
		back.addAction(Actions.sequence(Actions.delay(3f), Actions.run(this::toTeach)));
	}

	/** Opens the tutorial level, as the menu's "teach" button does. */
	private void toTeach() {
		if (done) {
			return;
		}
		done = true;
		MyMainMenu.isTeach = true;
		MyData.gameData.setTeach(true);
		MyMainMenu.modelType = 2;
		// Unlocks the first level and sets modelType 2 before switching to the level screen.
		MyData.gameData.getUnlock()[0] = 1;
		setScreen(GMain.rank);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Clears every stage layer, including the particle effect placed on the top layer.
		GStage.clearAllLayers();
	}
}
