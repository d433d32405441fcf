/*
 * Animation names that SkeletonModel can switch to; each must match an animation name exactly.
 */
package com.norsatia.gdxgame.gameLogic.scene.spine;

public enum State {

	walk, jump, QMPWS1, QMPWS2, animation1, animation2;
}
