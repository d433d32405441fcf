/*
 * Scans a frame script and, for each row whose first cell is "area", prints the actor's user
 * object; it stores nothing. Null rows are not skipped here, so a null row throws
 * NullPointerException.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.gdxgame.core.animation.GAnimationManager;

public class MyAnimationFrameParser implements GAnimationManager.GAnimationScriptParser {

	/**
	 * @see GAnimationManager.GAnimationScriptParser#parse(Actor, String[][])
	 */
	@Override
	public void parse( Actor actor, String[][] script ) {
		for(int i=0; i<script.length; i++) {
			// 如果为 area 标签
			if(script[i][0].equals("area")) {
				System.out.println(actor.getUserObject() + " _____script : ");
			}
		}
	}
}
