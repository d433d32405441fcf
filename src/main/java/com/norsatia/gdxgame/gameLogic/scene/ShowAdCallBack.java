/*
 * Ad outcome hooks; PopUp acts only on cancel and click.
 */
package com.norsatia.gdxgame.gameLogic.scene;

public interface ShowAdCallBack {
	public void success();
	public void fail();
	public void cancel();
	public void click();
}
