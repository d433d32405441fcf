/*
 * Static helpers for loading and drawing spine skeletons: loads skeleton data from a texture atlas
 * and JSON resolved by name, draws through one shared renderer, maps animation names to State
 * constants, and registers crossfades between animations.
 */
package com.norsatia.gdxgame.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GRes;

public final class SkeletonTools {

	/**
	 * One renderer is shared by every skeleton; premultiplied alpha is set once in the static
	 * initializer.
	 */
	public static SkeletonRenderer skeletonRenderer;
	static{
		SkeletonTools.skeletonRenderer = new SkeletonRenderer();
		SkeletonTools.skeletonRenderer.setPremultipliedAlpha(true);
	}
	
	public static AnimationStateData createAnimationStateData(SkeletonData skeletonData){
		return new AnimationStateData(skeletonData);
	}
	
	
	/**
	 * 获取骨骼数据
	 * @param name 骨骼动画名字(资源加载，若没有加载资源，会不会为空)
	 * @param scale 动画骨骼缩放
	 * @return 
	 */
	public static SkeletonData createSkeletonData(String name, float scale){
		
		// Attachments in the JSON are resolved against this atlas, so the atlas has to be
		// available under the same name.
		TextureAtlas textureAtlas = GAssetsManager.getSpineTextureAtlas(name);
		SkeletonJson skeletonJson = new SkeletonJson(textureAtlas);
		// The scale is set before reading so that it is applied to the loaded bone and attachment
		// data.
		skeletonJson.setScale(scale); 
		SkeletonData skeletonData = skeletonJson.readSkeletonData(GRes.loadSpineJsonData(name));
		return skeletonData;
	}
	
	public static void drawSkeleton(Batch batch, Skeleton skeleton){
		SkeletonTools.skeletonRenderer.draw(batch, skeleton);
		// Resets the batch to standard alpha blending so that anything drawn after the skeleton in
		// the same batch is not drawn with the renderer's blend setting.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	/**
	 * Exact, case-sensitive match on constant names: "walk" gives State.walk, while "Walk" gives
	 * null.
	 */
	public static State findState(String str){
		State[] allStates = State.values();
		for(int i = 0; i < allStates.length; i++){
			if(allStates[i].toString().equals(str)){
				return allStates[i];
			}
		}
		
		return null;
	}
	
	/**
	 * 设置动画 切换动画
	 * @param stateData
	 * @param from 动画名称
	 * @param to
	 * @param duration 设置切换动画名称动画完成时间
	 */
	public static void setMix(AnimationStateData stateData, String from, String to, float duration) {
		Animation a1 = stateData.getSkeletonData().findAnimation(from);
		Animation a2 = stateData.getSkeletonData().findAnimation(to);
		// If either animation name is unknown, no mix is registered and nothing is reported.
		if(a1 == null || a2 == null) return;
		stateData.setMix(a1, a2, duration);
	}
	
	
}
