/*
 * Builds a concrete skeleton actor from spine data loaded by name, starts it on a given animation,
 * and releases its texture atlas when it is freed. createPlayer reads the skeleton data at scale
 * 1, wraps it in a Player and records the atlas name that unLoad later needs.
 */
package com.norsatia.gdxgame.gameLogic.scene.spine;

import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GRes;

public class Player extends SkeletonModel {
	private String textureName;
	
	public Player(SkeletonData skeletonData, AnimationStateData data) {
		super(skeletonData, data);
	}

	public static Player createPlayer(String name, 
			boolean loop, 
			State state, boolean isFinished){
		
		SkeletonData skeletonData = SkeletonTools.createSkeletonData(name, 1);
		AnimationStateData tmpData = SkeletonTools.createAnimationStateData(skeletonData);
		Player player = new Player(skeletonData, tmpData);
		// This must come before setAnimation, because setAnimation reads canFinished to choose the
		// track end of a non-looping animation.
		player.setCanFinished(isFinished);
		player.setAnimation(state, loop);
		player.setTextureName(name + ".atlas");
		return player;
	}

	@Override
	public void skeletonEvent() {
		
	}

	@Override
	public void free() {
		super.free();
		// The parent clears its own state first; the atlas is unloaded only if the asset manager
		// still reports it loaded.
		unLoad();
	}

	public void unLoad(){
		if(GAssetsManager.isLoaded(GRes.getSpinePath(textureName))){
			GAssetsManager.unloadSpineTexturleAtlas(textureName);
		}
	}
	public String getTextureName() {
		return textureName;
	}

	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}
}
