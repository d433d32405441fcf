/*
 * Declares the calls the game core makes to the host platform: ads, banners, purchases by index,
 * exit and store pages, and flags and counters the platform reports. The core only calls these
 * methods and reads their return values; showAd reports its outcome through its callback, and send
 * reports nothing back through its own return value.
 */
package com.norsatia.gdxgame;

import com.norsatia.gdxgame.gameLogic.scene.ShowAdCallBack;

import java.util.Map;

/**
 * Platform hooks that the game calls through {@link GMain#payInter}: ads, payment, exit, channel
 * and statistics. The platform reports a purchase through GMessage.sendSuccess() or
 * GMessage.sendFail().
 */
public interface PayInterface {

	// Ads
	boolean isAD();

	/**
	 * The caller learns how the ad ended only through callBack, since showAd returns nothing.
	 */
	void showAd(int adType, ShowAdCallBack callBack);

	boolean getBestirAd();

	int getDial();

	int getviderate();

	boolean iskbz1();

	void showBanner(int pos);

	void clearBanner();

	void setGDT(int state);

	void updateScore();

	void FriendsRank();

	void pause();

	void WDJAdvertisement(int where);

	void TencentSDK(int n);

	boolean getIntoSelectGift();

	// Payment and store
	void send(int payIndex);

	int getBuy();

	int getSuperBuy();

	int getBlur();

	int getSmall();

	Map<String, String> getSharedPreferences();

	void delete(String key);

	void Compensation();

	void loginJinli();

	// Lifecycle, UI and statistics
	void exit();

	void exitYD();

	void moreGame();

	void goToForum(int n);

	void callMe();

	void tips();

	void showDialog();

	void showPWSDialog();

	void updateSpend(String item);

	boolean isBAIDU();
}
