// Stand-in for the phone's billing, ads and sign-in SDKs on the desktop: nothing is sold or shown.
package com.norsatia.gdxgame.desktop;

import com.badlogic.gdx.Gdx;
import com.norsatia.gdxgame.PayInterface;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.gameLogic.scene.ShowAdCallBack;

import java.util.HashMap;
import java.util.Map;

public class DesktopPayInterface implements PayInterface {

	/** Unpaid unless a test's own call sets it. */
	private boolean paid;

	private final Map<String, String> orders = new HashMap<>();

	/** For tests only: make purchases answer paid. */
	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	@Override
	public boolean isAD() {
		return true;
	}

	/** The ad "finishes" at once: an interstitial (-1) reports success, a rewarded video its reward (click). */
	@Override
	public void showAd(final int adType, final ShowAdCallBack callBack) {
		if (callBack == null) {
			return;
		}
		Gdx.app.postRunnable(() -> {
			if (adType < 0) {
				callBack.success();
			} else {
				callBack.click();
			}
		});
	}

	@Override
	public boolean getBestirAd() {
		return true;
	}

	@Override
	public int getDial() {
		return 1;
	}

	@Override
	public int getviderate() {
		return 0;
	}

	@Override
	public boolean iskbz1() {
		return false;
	}

	@Override
	public void showBanner(int pos) {
	}

	@Override
	public void clearBanner() {
	}

	@Override
	public void setGDT(int state) {
	}

	@Override
	public void updateScore() {
	}

	@Override
	public void FriendsRank() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void WDJAdvertisement(int where) {
	}

	@Override
	public void TencentSDK(int n) {
	}

	@Override
	public boolean getIntoSelectGift() {
		return false;
	}

	@Override
	public void send(int payIndex) {
		Gdx.app.postRunnable(() -> {
			if (paid) {
				GMessage.sendSuccess();
			} else {
				GMessage.sendFail();
			}
		});
	}

	@Override
	public int getBuy() {
		return 1;
	}

	@Override
	public int getSuperBuy() {
		return 1;
	}

	@Override
	public int getBlur() {
		return 1;
	}

	@Override
	public int getSmall() {
		return 0;
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return new HashMap<>(orders);
	}

	@Override
	public void delete(String key) {
		orders.remove(key);
	}

	@Override
	public void Compensation() {
	}

	@Override
	public void loginJinli() {
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public void exitYD() {
		Gdx.app.exit();
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void goToForum(int n) {
	}

	@Override
	public void callMe() {
	}

	@Override
	public void tips() {
	}

	@Override
	public void showDialog() {
	}

	@Override
	public void showPWSDialog() {
	}

	@Override
	public void updateSpend(String item) {
		Gdx.app.log("spend", item);
	}

	@Override
	public boolean isBAIDU() {
		return false;
	}
}
