/*
 * Action callback that switches the actor it runs on to a named animation in that actor's current
 * pack, using the given play mode and unpaused.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;

class MyRoleSprite$19 implements GSimpleAction.GActInterface {
	final MyRoleSprite roleSprite;
	final String animationName;
	final byte playMode;
	MyRoleSprite$19(MyRoleSprite sprite, String s, byte b) {
		roleSprite = sprite;
		animationName = s;
		playMode = b;
	}

	@Override
	public boolean run(float delta, Actor sprite) {
		// Casts the actor argument rather than using the stored roleSprite, and returns true after
		// one switch.
		MyRoleSprite self = (MyRoleSprite)sprite;
		self.changeAnimation(
				self.getAnimationPack(),
				animationName,
				playMode, false);
		return true;
	}
}
