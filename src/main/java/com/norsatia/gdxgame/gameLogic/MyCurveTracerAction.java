/*
 * A scene2d action that steers its actor toward the center of a target actor. Each act turns the
 * heading by at most palstance times delta degrees and then moves at most speed times delta along
 * the new heading. The action finishes once the actor's x is within 10 of the target's center x.
 * absorb takes a pooled instance from Actions and sets its four fields.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.core.util.GTools;

public class MyCurveTracerAction extends Action {
	/**
	 * Pooled instances keep old field values, so absorb must set every one of them.
	 */
	private Actor target;
	private float speed, angle, palstance;

	// 从开始到目标是否成功地完成操作
	@Override
	public boolean act(float delta) {
		boolean end = true;
		
		// 原形跟踪
		final float x = actor.getX();
		final float y = actor.getY();
		final float targetX = target.getX() + target.getWidth() / 2;
		final float targetY = target.getY() + target.getHeight() / 2;
		
		// 获取目标和水平线间的夹角
		final float tanRadian = GTools.getLineAngle(x, y, targetX, targetY);
		// 判断旋转方向
		final int crossProduct = getCrossProduct(MathUtils.cosDeg(angle), MathUtils.sinDeg(angle), targetX - x, targetY - y);
		// 获取顺时针或逆时针旋转
		final boolean clockwise = crossProduct == -1 ? true : false;
		// 每秒每毫秒旋转的角度
		final float angleSpeed = palstance * delta;
		// 获取目标和当前角度的角度差值
		final float differenceAngle = getDifferenceAngle(angle, tanRadian);
		// 获取使用的角速度
		final float usedAngleSpeed = getAngleSpeed(differenceAngle, angleSpeed);
		// 确定角速度运动方向
		final float usedRotateSpeed = clockwise ? usedAngleSpeed : -usedAngleSpeed;
		angle += usedRotateSpeed;
		// Snaps straight to the target angle when the gap is within one full step. For example,
		// with palstance 180 and delta 0.016, the step is 2.88, so a gap of 2 snaps.
		if( differenceAngle <= angleSpeed )		angle = tanRadian;
		
		// 获取物体到目标的真实距离
		final float tarRealDistance = (float)Math.sqrt((x-targetX) * (x-targetX) + (y-targetY) * (y-targetY));
		// 当距离较小时减小速度
		final float distance = Math.min(speed * delta, tarRealDistance);
		final float vx = MathUtils.cosDeg(angle) * distance;
		final float vy = distance * MathUtils.sinDeg(angle);
		actor.moveBy(vx, vy);
		// 横向距离目标中心不超过10时结束
		if( !(Math.abs(actor.getX() - target.getX() - target.getWidth() / 2) <= 10) ) {
			end = false;
		}
		
		return end;
	}
	
	
	
	// 角速度
	private static float getAngleSpeed( final float differenceAngle, float angleSpeed ) {
		// Near the target angle the turn rate drops to a quarter. For example, a step of 4 with a
		// gap of 0.8 turns by 1.
		if( differenceAngle <= angleSpeed / 4 ) {
			angleSpeed /= 4;
		} 
		return angleSpeed;
	}
	
	// 计算叉积     负数为顺时针旋转      正数为逆时针旋转
	// 叉乘之后的如果为零 则表示锁定的点跟当前角度在一条直线上 无论怎样都不用旋转
	private static byte getCrossProduct( final float x0, final float y0, final float x1, final float y1 ) {		
		float crossProduct = x0 * y1 - y0 * x1;
		if( crossProduct == 0 ) return 0;
		else if( crossProduct > 0 ) return -1;
		else return 1;
	}
	
	// 获取角度差值
	private static float getDifferenceAngle( final float a, final float b ) {
		return Math.abs(Math.abs((360*10 + a) % 360) - Math.abs((360*10 + b) % 360));
	}

	public static MyCurveTracerAction absorb( Actor target, float speed, float angle, float palstance) {
		MyCurveTracerAction tracer = Actions.action(MyCurveTracerAction.class);
		tracer.target = target;
		tracer.speed = speed;
		tracer.angle = angle;
		tracer.palstance = palstance;
		return tracer;
	}
	
}
