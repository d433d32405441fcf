/*
 * A delay that starts with the given duration. On every restart, such as when a repeat action
 * starts it again, it draws a new duration uniformly between minDuration and maxDuration.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class MyDelayAction extends DelayAction {
	float minDuration, maxDuration;
	
	public static MyDelayAction delay (float duration, float minDuration, float maxDuration) {
		MyDelayAction action = Actions.action(MyDelayAction.class);
		action.minDuration = minDuration;
		action.maxDuration = maxDuration;
		action.setDuration(duration);
		return action;
	}
	
	@Override
	public void restart () {
		super.restart();
		// super.restart resets the elapsed time first, then the new random duration applies to the
		// next run.
		setDuration(MathUtils.random(minDuration, maxDuration));
	}
}
