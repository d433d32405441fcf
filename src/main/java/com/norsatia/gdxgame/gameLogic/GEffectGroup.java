/*
 * A scene2d group for effects that draws its children with additive blending. free clears the
 * group and detaches it.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GEffectGroup extends Group {

	/**
	 * 构造方法
	 * 效果图无坐标变换
	 */
	public GEffectGroup() {
		// Without transform, children are drawn at their positions offset by the group's position,
		// and the group's rotation and scale are not applied.
		setTransform(false);
	}
	
	/**
	 * @see com.badlogic.gdx.scenes.scene2d.Group#draw(com.badlogic.gdx.graphics.g2d.Batch, float)
	 */
	@Override
	public void draw( Batch spriteBatch, float parentAlpha ) {
		// 以叠加混合绘制子节点，之后恢复普通混合
		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		super.draw(spriteBatch, parentAlpha);
		// The blend function is reset to standard alpha blending afterward, not to whatever the
		// batch used before. Any other mode set before this draw is lost.
		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	//	特效的释放
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * 释放特效
	 */
	public void free() {
		// clear drops the children and actions first, then remove detaches the group from its
		// parent.
		clear();
		remove();
	}
}
