/*
 * Reads an animation's init script and, for each "area" row with exactly four comma-separated
 * integers, sets that area on a role, pool or pet sprite. Null rows are skipped, as are area rows
 * with any other count.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;

public class MyAnimationInitParser implements GAnimationManager.GAnimationScriptParser {

	/**
	 * @see GAnimationManager.GAnimationScriptParser#parse(Actor, String[][])
	 */
	@Override
	public void parse( Actor actor, String[][] script ) {
		for( int i=0; i<script.length; i++ ) {
			if( script[i] == null)	continue;
			// 如果为 area 标签
			if(script[i][0].equals("area")) {
				String area[] = GTools.splitString(script[i][1], ",");
				if(area.length != 4) continue;
				float areaFloat[] = new float[area.length];
				for(int j=0; j<area.length; j++) {
					// Integer.parseInt throws NumberFormatException for entries like "1.5" or ones
					// with spaces around them.
					areaFloat[j] = Integer.parseInt(area[j]);
				}
				// 按精灵类型设置碰撞区域，角色变大且未冲刺时区域放大1.5倍
				if( actor.getClass() == MyRoleSprite.class   ) {
					MyRoleSprite ms = (MyRoleSprite) actor;
					if( MyRank.itemTime_big > 0 && MyRank.itemTime_rush <= 0) {
						for( int j=0; j<areaFloat.length; j++ ) {
							// All four values are scaled, position offsets included. For example,
							// 10,20,30,40 becomes 15,30,45,60.
							areaFloat[j] = (float) (areaFloat[j]*1.5);
						}
					}					
					ms.setArea(areaFloat);
				} else if( actor.getClass() == MyPoolSprite.class  ){
					MyPoolSprite mp = (MyPoolSprite) actor;
					mp.setArea(areaFloat);
				} else if( actor.getClass() == MyPetSprite.class )  {
					MyPetSprite mp = (MyPetSprite) actor;
					mp.setArea(areaFloat);
				}
			}
		}
	}

}
