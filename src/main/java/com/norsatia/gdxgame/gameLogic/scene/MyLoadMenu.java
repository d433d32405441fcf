/*
 * Loading screen. init may signal payInter once, then creates the progress bar, queues the atlases
 * and particles, loads three data tables and installs a key listener. Each frame, run advances
 * GAssetsManager and updates the bar. When loading has finished and MyLoading is not paused, run
 * frees the loading sprite and switches to the main menu, showing a gift dialog when isCaseA is 3.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GDevice;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;

/**
 * 读取界面
 *
 */
public class MyLoadMenu extends GScreen {
	/**
	 * Static, so the values outlive this screen instance; init shows a "got item x count" hint
	 * whenever dropNum is nonzero.
	 */
	static int dropNum = 0;//掉落数量
	static String forgName;//掉落的物品
	@Override
	public void dispose() {
		GStage.clearAllLayers();
	}

	@Override
	public void init() {
		// One-shot flag, cleared before the call so later inits do not repeat setGDT(1).
		if (MyRank.isSetGDY) {
			MyRank.isSetGDY = false;
			GMain.payInter.setGDT(1);
			System.err.println("GMain.payInter.setGDT(1);~~~");
		}
		
		MyLoadAssets.initProgress();//生成进度条
		MyLoadAssets.loadTextureAtlas();//加载图集
		MyLoadAssets.loadTextureAtls2();//加载图集
		MyLoadAssets.loadParticle();//载入粒子特效
		
		initAsset();
		addBackListener();
        
        if (dropNum != 0) {
        	MyMainMenu.hint("获得:"+forgName+"x"+dropNum+"!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
		}
		
	}
	
	private void addBackListener(){
		// No custom key codes and empty handlers, so back and menu presses do nothing while
		// loading.
		GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {
			@Override
			public void runMenuKey() {
			}
			@Override
			public void runCustomKey(int keyCode) {
			}
			
			@Override
			public void runBackKey() {

			}
		});
	}
	
	public static void initAsset() {
		MyData.loadAchievementData("medal");
		MyData.loadBigMapPlaceData("bigMapPlace");
		MyData.loadOpenWish("openWish");
	}

	@Override
	public void run() {
		GAssetsManager.update();
		if (MyLoadAssets.progress != null) {
			// The progress value is truncated to an int for the bar.
			MyLoadAssets.progress.setNum((int)GAssetsManager.getProgress());//改变进度条状态
		}		
		
		if (GAssetsManager.isFinished() && !MyLoading.isPause) {
			MyLoadAssets.loadSprite.free();//卸载read贴图
			// Clearing the reference leaves nothing pointing at the freed sprite.
			MyLoadAssets.loadSprite = null;

			setScreen(GMain.mainMenu);
			if (MyGift.isCaseA == 3) {
				System.err.println("MyLoadMenu.run++++++++++++++++++++");
				new MyGift(MyGift.getGift(), GLayer.top, null) {
					@Override
					public void buttonYes() {
						MyGift.sendGift();
					}

					@Override
					public void buttonNo() {

					}
				}.setSendRemove(true);
			}
		}
		
	}
}
