/*
 * Hooks into a platform SDK: message, setup, login screen, switch and name.
 */
package com.norsatia.gdxgame.gameLogic.scene;

public interface SDKInterface {
	public void sendMessage(int i);

	public void initSDK();

	public void loaginGUI();

	public void changeSwitch();

	public void setName();
}
