/*
 * Wraps a spine skeleton in a scene2d actor. Animations whose names match a State constant become
 * switchable states. Each act copies the actor's position, scale, rotation and colour onto the
 * skeleton, advances track 0, and calls the completion listener once when the current animation
 * completes. setAnimation re-arms that listener and decides whether a non-looping animation may
 * reach completion. free drops all references, so it must be the last call on the instance.
 */
package com.norsatia.gdxgame.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;

public abstract class SkeletonModel extends Actor {
	private SkeletonData skeletonData;
	private AnimationState animationState;
	private Skeleton skeleton;
	/**
	 * Only animations named exactly like a State constant are stored here; other animations in the
	 * data cannot be selected through setAnimation.
	 */
	private ObjectMap<State, Animation> stateMap = new ObjectMap<State, Animation>();
	private State state;
	private CompleteListner cListner;
	private boolean isFinished;
	private boolean canFinished;
	private boolean pause;
	private float time;
	private float finishTime;

	public SkeletonModel(SkeletonData skeletonData, AnimationStateData data) {
		this.skeletonData = skeletonData;
		skeleton = new Skeleton(skeletonData);
		animationState = new AnimationState(data);
		createStateMap(skeletonData);
		// Applying once here poses the skeleton before the first act.
		animationState.apply(skeleton);
		skeleton.setFlipY(true);
	}

	private void createStateMap(SkeletonData skeletonData){
		Array<Animation> array = skeletonData.getAnimations();

		for(int index = 0; index < array.size; index++){
			String tmpStr = array.get(index).toString();
			State state = SkeletonTools.findState(tmpStr);
			if(state != null){
				Animation animation = skeletonData.findAnimation(tmpStr);
				stateMap.put(state, animation);
			}
		}
	}

	/**
	 * The actor's transform is copied onto the skeleton before the animation advances, so actions
	 * applied to the actor also move the drawn skeleton; scale and rotation go through the root
	 * bone.
	 */
	private void update(float delta){
		skeleton.setX(getX());
		skeleton.setY(getY());
		skeleton.getRootBone().setScale(getScaleX(), getScaleY());
		skeleton.getRootBone().setRotation(getRotation());
		skeleton.getColor().set(getColor());
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		updateFinish();	
	}

	/**
	 * The listener fires at most once per setAnimation call. isFinished is set only when a
	 * listener exists, so a listener attached later still fires while the track stays complete.
	 */
	private void updateFinish() {
		if(animationState.getCurrent(0) != null){
			time = animationState.getCurrent(0).getTrackTime();
			finishTime = animationState.getCurrent(0).getTrackEnd();
			if(animationState.getCurrent(0).isComplete() && !isFinished){
				if(cListner != null){
					cListner.complete();
					isFinished = true;
				}
			}
		}
	}

	@Override
	public void act(float delta) {
		// While paused, neither the animation nor the actor's actions advance.
		if(!pause){
			update(delta);
			super.act(delta);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {	
		SkeletonTools.drawSkeleton(batch, skeleton);		
	}
	
	public Bone findBone(String boneName){
		return skeleton.findBone(boneName);
	}
	
	public EventData findEvent(String eventName){
		return skeletonData.findEvent(eventName);
	}
	/**
	 * 设置动画
	 * @param state 动画类型
	 * @param loop 是否循环
	 */
	public boolean setAnimation(State state, boolean loop){
		// The reset happens before the same-animation check, so asking again for the current
		// animation re-arms the completion listener without restarting the track.
		isFinished = false;							// 动画播放完成标志
		setState(state);
		Animation animation = stateMap.get(state);	// 访问对应的动画
		Animation current = null;
		AnimationState.TrackEntry trackEntry = animationState.getCurrent(0);
		// On an empty track the animation is set here; current stays null, so the code below sets
		// it a second time and returns true. An unmapped state on an empty track makes current
		// equal animation (both null) and returns false.
		if(trackEntry == null && animation != null){
			animationState.setAnimation(0, animation, loop);
		}
		
		if(trackEntry != null){
			current = trackEntry.getAnimation();
		}
		// Returns false only when the requested animation is already on track 0.
		if(current == animation){
			return false;
		}
		if(animation != null){
			trackEntry = animationState.setAnimation(0, animation, loop);
			// Restarts the new animation from its first frame.
			trackEntry.setTrackTime(0);
			if(!loop){
				if(canFinished){
					// Re-assigning the entry's own track end keeps it unchanged, so isComplete can
					// become true and the listener fires.
					trackEntry.setTrackEnd(trackEntry.getTrackEnd());
				}else{
					// Pushes the track end out of reach, so the entry stays on the track. (In spine
					// 3.6 isComplete does not depend on the track end.)
					trackEntry.setTrackEnd(Integer.MAX_VALUE);
				}
			}
			return true;
		}
		return true;
	}
	/**
	 * After this, act, draw and the getters that use skeleton or animationState would dereference
	 * null.
	 */
	public void free(){
		skeleton = null;
		animationState = null;
		skeletonData = null;
		stateMap.clear();
		stateMap = null;
		cListner = null;
		remove();
		clear();
	}
	
	public AnimationState getAnimationState() {
		return animationState;
	}
	public boolean getPause() {
		return pause;
	}
	public Skeleton getSkeleton() {
		return skeleton;
	}
	public Skin getSkin(){
		return skeleton.getSkin();
	}
	public State getState() {
		return state;
	}
	public float getTimeScale(){
		return animationState.getTimeScale();
	}
	public CompleteListner getcListner() {
		return cListner;
	}
	public boolean isCanFinished() {
		return canFinished;
	}

	public abstract void skeletonEvent();

	public void setCanFinished(boolean canFinished) {
		this.canFinished = canFinished;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void setSkin(String skinName){
		skeleton.setSkin(skinName);
	}
	
	public void setState(State state) {
		if(this.state != state){
			this.state = state;
		}
	}
	public void setTimeScale(float timeScale){
		animationState.setTimeScale(timeScale);
	}
	
	public void setcListner(CompleteListner cListner) {
		this.cListner = cListner;
	}


	/**
	 * Called from updateFinish when track 0 completes.
	 */
	public interface CompleteListner{
		public void complete();
	}
}
