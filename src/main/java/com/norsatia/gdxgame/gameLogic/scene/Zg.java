/*
 * Splash screen: shows zhonggao.png centred on the bottom layer. It waits 4 seconds when isBAIDU
 * is true and 2 otherwise, then calls the login hook and switches to the loading screen.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyImage;

/**
 * 启动画面<br>
 */
public class Zg extends GScreen {

	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		GAssetsManager.getTextureRegion("zhonggao.png");
		MyImage image = new MyImage("zhonggao.png", 424, 240, 4);

		// 添加到舞台上
		GStage.addToLayer(GLayer.bottom, image);

		// 执行动作

		image.addAction(Actions.sequence(Actions.delay(GMain.payInter.isBAIDU()?4f:2f),
				new Action() {

					// Returning true ends the action after one run, so login and the screen change
					// happen once.
					@Override
					public boolean act(float delta) {
						//登入jinli
						GMain.payInter.loginJinli();
						
						// 配置切换到 下个界面
						Zg.this.setScreen(GMain.loading);
						return true;
					}
				}));
	}

	@Override
	public void run() {

	}
}
