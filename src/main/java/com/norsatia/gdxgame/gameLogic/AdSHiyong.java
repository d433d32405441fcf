/*
 * An abstract popup that offers a trial of the first unpurchased role and, if there is one, the
 * first unpurchased mount. init draws a dimmed 848x480 backdrop, the previews, and yes/no buttons.
 * When all five roles are owned, init returns before adding anything. Yes stores the offered IDs
 * in the static fields, calls the subclass's yes(), then removes the popup. No calls no() and
 * removes it.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;

public abstract class AdSHiyong extends Group{
	
	public String roleName;//人物新名称
	public String mountNmae;//新宠物名称
	
	/**
	 * These are static, so the chosen trial outlives the removed popup and is shared by every
	 * instance.
	 */
	public static int shiyongRoleID = -1;//-1没拥有试用的人物
	public static int shiyongmountID = -1;//-1没拥有试用的坐骑
	//初始化
	
	public AdSHiyong(){
		init();
	}
	
	public void init(){
		// Besides returning the ID, this call sets roleName, which the role image below looks up.
		int isAllRoleGet = isAllRoleGet();
		
		if(isAllRoleGet == -1) return;
		
		GShapeSprite gss = new GShapeSprite();
		gss.createRectangle(true, 0, 0, 848, 480);
		gss.setColor(MyMainMenu.mengBanColor);
		addActor(gss);
		
		//人物
		MyImage bg = new MyImage(MyMainMenu.ad.findRegion("ad14"), 424, 55, 4, true);
		
		MyImage cttai = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 210, 4, true);
		MyImage role = new MyImage(MyMainMenu.petRole.findRegion(roleName), 424, 200, 4, true);
		
		addActor(cttai);
		addActor(role);
		addActor(bg);
		//坐骑
		int isAllMountGet = isAllMountGet();
		if(isAllMountGet != -1){
			MyImage mount = new MyImage(MyMainMenu.petRole.findRegion(mountNmae), 575, 210, 4, true);
			// When a mount preview is added, the role shifts 130 pixels left and the background 31
			// left so both fit. The plus sign sits 126 pixels right of the shifted background.
			role.setX(role.getX() - 130);
			bg.setX(bg.getX() - 31);
			MyImage plus = new MyImage(MyMainMenu.ad.findRegion("ad15"), bg.getX()+126, 55, 4, true);
			
			addActor(mount);
			addActor(plus);
		}
		
		MyImgButton yes = new MyImgButton(MyMainMenu.ad.findRegion("ad11"), MyMainMenu.ad.findRegion("ad11"), 574, 365, "yes", 4);
		yes.standOut(1.15f);
		MyImgButton no = new MyImgButton(MyMainMenu.ad.findRegion("ad12"), MyMainMenu.ad.findRegion("ad12"), 274, 365, "no", 4);
		
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// IDs are recomputed at tap time rather than kept from init, so they match the
				// purchase state when the player confirms.
				shiyongRoleID = isAllRoleGet();
				shiyongmountID = isAllMountGet();
				yes();
				AdSHiyong.this.remove();
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				no();
				AdSHiyong.this.remove();
			}
		});
		
		addActor(yes);
		addActor(no);

	}
	
	/**
	 * Checks roles 1 to 5 in order and returns the first unpurchased one. For example, if roles 1
	 * and 2 are owned and role 3 is not, it sets roleName to "gongzhuImg" and returns 3. It
	 * returns -1 when all five are owned and leaves roleName untouched.
	 */
	public int isAllRoleGet(){
		if(MyData.gameData.isRolePurchased_1()){
			if(MyData.gameData.isRolePurchased_2()){
				if(MyData.gameData.isRolePurchased_3()){
					if(MyData.gameData.isRolePurchased_4()){
						if(MyData.gameData.isRolePurchased_5()){
							return -1;
						}else{
							this.roleName = "aikeasiImg";
							return 5;
						}
					}else{
						this.roleName = "yinheImg";
						return 4;
					}
				}else{
					this.roleName = "gongzhuImg";
					return 3;
				}
			}else{
				this.roleName = "beiliyaImg";
				return 2;
			}
		}else{
			this.roleName = "sailuoImg";
			return 1;
		}
	}
	
	/**
	 * Works like the role check, but mount IDs start at 0. Here 0 is a valid result, and only -1
	 * means every mount is owned.
	 */
	public int isAllMountGet(){
		if(MyData.gameData.isMountPurchased_0()){
			if(MyData.gameData.isMountPurchased_1()){
				if(MyData.gameData.isMountPurchased_2()){
					if(MyData.gameData.isMountPurchased_3()){
						return -1;
					}else{
						this.mountNmae = "baoziImg";
						return 3;
					}
				}else{
					this.mountNmae = "lionImg";
					return 2;
				}
			}else{
				this.mountNmae = "locustImg";
				return 1;
			}
		}else{
			this.mountNmae = "tricycleImg";
			return 0;
		}
		
	}
	
	
	
	/**
	 * Called after the static trial IDs are set and before the popup removes itself.
	 */
	public abstract void yes();
	
	public abstract void no();
	

}
