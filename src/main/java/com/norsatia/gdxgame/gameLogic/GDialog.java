/*
 * Declares a single no-argument setName method for dialog types to implement.
 */
package com.norsatia.gdxgame.gameLogic;

//对话框
public interface GDialog {
	public void setName();
}
