/*
 * A toggle made of a button image with a check-mark image 57 pixels to its left. Each tap on the
 * button flips the check mark's visibility and copies that visibility into isADdouble. isADdouble
 * starts as true.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;

public class AdDoubleSelect extends GGroupEx{
	/**
	 * setADdouble changes only this flag and not the check mark. On the next tap, the flag is set
	 * from the mark's visibility again.
	 */
	public boolean isADdouble = true;

	public AdDoubleSelect(float x, float y) {
		MyImgButton button = new MyImgButton(MyMainMenu.guanggao.findRegion("guanggao23"), x, y, "getReward", 4);
		MyImage gou = new MyImage(MyMainMenu.guanggao.findRegion("guanggao22"), x - 57, y, 4);
		
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true from touchDown is what lets scene2d deliver the matching touchUp
				// to this listener.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				gou.setVisible(!gou.isVisible());
				isADdouble = gou.isVisible();
			}
		});
		addActor(button);
		addActor(gou);
	}
	
	public boolean isADdouble(){
		return isADdouble;
	}
	
	public void setADdouble(boolean isADdouble){
		this.isADdouble = isADdouble;
	}
}
