package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.pak.GameData2;

public class MyRank extends GScreen{
	
	public static TextureAtlas mapObjectsAtlas;
	public GGroupEx group_fail;
	private GParticleSystem ui_FuHuoAnNiu;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_score;
	private TextureAtlas battleField;
	private TextureAtlas publicAtlas;
	private float failparLength;
	public MyImage failpar;
	private MyImgButton deathX;
	private MyNumber distanceLast;
	public static MyNumber distanceNumber;
	public static MyRank me;
	public static int huaFeiKaNum;
	public GParticleSprite libaop;
	public int roleRelay=0,deathFly=0;
	boolean touchBuy;
	public int reBirth=0,index;
	
	
	/** 初始化失败界面
	 * 
	 */
	private void initFail() {
		
		System.out.println("游戏失败！");
		
		GSound.playSound("bunengdaoxia.ogg");
		
		
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		group_fail = new GGroupEx();
		
		Group group = new Group();
		
		int distance = 0;
		String region_3 = "18";
		
		
		//****************************距离********************************//
		if(MyMainMenu.modelType!=1){
			distance = MyData.gameData.getMaxDistance()-distanceNumber.getNum();
			region_3 = "18";
		}else{
			distance = distanceLast.getNum();
			region_3 = "17";
		}
		GNumSprite distanceNum = new GNumSprite(mapObjectsAtlas.findRegion("34"), 
				distance, -4, (byte) 0);
		distanceNum.setPosition(136, 100);

		 //X
		 deathX = new MyImgButton(publicAtlas.findRegion("close"),
				 publicAtlas.findRegion("close"), 589, 34, "X", 4);
		 deathX.setVisible(false);
		 deathX.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					changeFail();
			}
		});
		
		MyImage uiImage0 = new MyImage(battleField.findRegion("0"), 379, 234, 4);
		
		MyImage uiImage3 = new MyImage(battleField.findRegion(region_3), 195, 124, 4);
		
		//复活按钮
		MyImgButton furhuo;
		String furhuo1;
		String red = ""; 
		
		if(MyMainMenu.rankId>=2){
			// The grey caption shows 20 per revive already used, capped at 100. For example,
			// reBirth 3 gives "60" and reBirth 6 gives "100".
			red = ""+Math.min(100,reBirth*20);
			switch(MyData.gameData.getReviveNum()){
			case 0:
				furhuo1="1";
				break;
			case 1:
				// With reviveNum 1 and isCaseA 0, the button uses region "10". This same condition
				// makes the button's touchDown return false at 203 and adds the buy buttons at
				// 264.
				if(MyGift.isCaseA!=0){
					furhuo1="1";
				}else{
					furhuo1="10";
				}
				break;
			default:
				furhuo1="1";
				break;
			}
			furhuo = new MyImgButton(battleField.findRegion(furhuo1),
				battleField.findRegion(furhuo1), 540, 360, "revive", 0);
		}else{
			furhuo1="20";
			red = "000";
			furhuo = new MyImgButton(battleField.findRegion(furhuo1),
					battleField.findRegion(furhuo1), 540, 360, "revive", 0);
		}
		
		
		Label pingzhuBuy = new Label("仅需2.00元", new Label.LabelStyle(MyMainMenu.buyFont,new Color(Color.WHITE)));
		pingzhuBuy.setPosition(300, 440);
		pingzhuBuy.setFontScale(1.7f);
		//-----------------------------------
		
		//复活callback
		MyImgButton quxiao = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"),
				80, 410, "revive", 0);
		quxiao.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning true from touchDown is what lets touchUp reach this listener.
				touchBuy = true;
				return true;
			} 
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				failpar.clearActions();
				addReviveGift1(true);
			}
			
		});
		//终止callback
		MyImgButton quxiao2 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"),
				510, 410, "cancle", 0);
		quxiao2.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			} 
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				changeFail();
			}
			
		});

		//footbu
		MyImage firstFail = new MyImage(battleField.findRegion("2"), 384, 403, 4);
		// This changes the shared buyFont so the "[LIGHT_GRAY]" tag is read as a colour instead of
		// being drawn as text. It applies to every label using that font.
		MyMainMenu.buyFont.setMarkupEnabled(true);
		Label bufuhuo = new Label("[LIGHT_GRAY]"+red, new Label.LabelStyle(MyMainMenu.buyFont,new Color(1,1,1,1)));
   	 	bufuhuo.setPosition(346, 395);
   	 	bufuhuo.setFontScale(.8f);
		//uibianKuang
		failpar = new MyImage(battleField.findRegion("3"), 298, 366, 
				0,true);		
		// The width is taken before failparAction is attached, so it holds the bar's starting
		// width.
		this.failparLength = failpar.getWidth();
		failpar.addAction(failparAction());
		
		
		System.out.println("读进度条");
		
		//ui_fuhuo
			furhuo.setTouchable(Touchable.enabled);
			furhuo.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					
					// This is the same threshold as rankId>=2 at 110, so the paid-revive branch
					// matches the button image chosen there.
					if(MyMainMenu.rankId>1){
						if(MyGift.isCaseA!=0||(MyData.gameData.getReviveNum()!=1)){
							failpar.clearActions();
							addReviveGift1(true);
						}else{
							return false;
						}
					}else{
						// For lower ranks the revive is free. The overlay is removed, its particle
						// is freed, the game is unpaused, the revive is counted and play restarts.
						GStage.removeActor(GLayer.top, group_fail);
						if(libaop!=null){
							libaop.free();
							libaop=null;
						}
						setPause(false);
						reBirth++;
						index=0;
						reBegin();
						// Counters left at 4 are reset to 0 before eatItem_rush(4) runs.
						if(deathFly==4){
							deathFly = 0;
						}
						if(roleRelay==4){
							roleRelay=0;
						}
						eatItem_rush(4);
					}
					
					// Runs on every path that does not return false above.
					MyData.gameData.setFreeBirth(1);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
				}
			});
			
			//蒙板
			GShapeSprite mengban = new GShapeSprite();
			// The rectangle starts at x -30 and the group is shifted +30 at 288. This puts the
			// mask at 0 to 848 on screen.
			mengban.createRectangle(true, -30, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			//测试无尽底板
			if(MyMainMenu.modelType==2&&distance<0){
				uiImage3.setTextureRegion(battleField.findRegion("16"));
				uiImage3.setWidth(battleField.findRegion("16").getRegionWidth());
				uiImage3.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
				distanceNum.setVisible(false);
			}
			// Endless mode overrides the backdrop chosen at 242 and also hides the distance.
			if(MyMainMenu.isEndless){
				uiImage3.setTextureRegion(battleField.findRegion("21"));
				uiImage3.setWidth(battleField.findRegion("21").getRegionWidth());
				uiImage3.setHeight(battleField.findRegion("21").getRotatedPackedHeight());
				distanceNum.setVisible(false);
			}
			
			group_fail.addActor(mengban);
			
			ui_Sprite = ui_score.create(402, 185, group);
			
			group.addActor(uiImage0);
			group.addActor(uiImage3);
			group.addActor(distanceNum);
			group.addActor(furhuo);
			
			if(MyGift.isCaseA==0){
				if((MyData.gameData.getReviveNum()==1)){
					if(MyData.gameData.getFreeBirth()>0){
						group.addActor(quxiao);
						group.addActor(quxiao2);
						group.addActor(pingzhuBuy);
					}
				}
			}
			
		
			group.addActor(deathX);
			if(MyData.gameData.getFreeBirth()>0 || MyMainMenu.modelType !=1){
				// The countdown bar is shown unless this is an endless, non-modelType-1 run with
				// no revive yet and huaFeiKaNum under 70.
				if(MyMainMenu.modelType == 1||reBirth>=1||!MyMainMenu.isEndless||huaFeiKaNum>=70){
					group.addActor(failpar);
				}
				
			}
			
			//复活倒计时设置
			fail_action(group, group_fail);
			// The x becomes 521 minus the button width, and the y drops from 360 to 295.
			furhuo.setPosition(424-furhuo.getWidth()+97, furhuo.getY()-65);
			// The particle is centred on the button, 10 px left of its centre. It must be created
			// after the button is repositioned at 285.
			libaop = ui_FuHuoAnNiu.create(furhuo.getX()+furhuo.getWidth()/2-10, furhuo.getY()+furhuo.getHeight()/2, group);
			
			group_fail.setPosition(30, 0);
			
			GStage.addToLayer(GLayer.top, group_fail);
			// 打开积分榜
			
			if(MySwitch.isHaveBanner){
				GMain.payInter.updateScore();
			}
}
	
	private void initFail1(){
		System.err.println("initFail1~~~");
	 	// Without an SDK, the screen goes straight to changeFail2 when no ad is available or the
	 	// first revive is used. It returns before any asset or actor is created.
	 	if(GMain.isNosdk &&(!GMain.payInter.isAD()||!GameData2.firstRelive)){
	 		me.changeFail2();
	 		return;
	 	}

		GSound.playSound("bunengdaoxia.ogg");
		
		
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		group_fail = new GGroupEx();
		
		Group group = new Group();
		
		int distance = 0;
		String region_3 = "18";
		
		
		//****************************距离********************************//
		if(MyMainMenu.modelType!=1){
		// The distance is clamped to 0 when the record is reached, and backdrop "16" is used
		// instead.
		if(MyData.gameData.getMaxDistance()<=distanceNumber.getNum()){
			distance=0;
			region_3 = "16";
		}else{
			distance = MyData.gameData.getMaxDistance()-distanceNumber.getNum();
			region_3 = "18";
		}
			
		}else{
			// A null distanceLast counts as 0.
			if(distanceLast == null){
				distance=0;
				region_3 = "17";
			}else{
				distance = distanceLast.getNum();
				region_3 = "17";
			}
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		
		// These x positions are 30 more than in initFail, because group_fail is not shifted here.
		MyImage uiImage0 = new MyImage(battleField.findRegion("0"), 409, 234, 4);
	
		MyImage uiImage3 = new MyImage(battleField.findRegion(region_3), 225, 124, 4);
		
		GNumSprite distanceNum = new GNumSprite(mapObjectsAtlas.findRegion("34"), 
				distance, -4, (byte) 0);
		distanceNum.setPosition(166, 100);
		group_fail.addActor(mengban);
		
		group.addActor(uiImage0);
		group.addActor(uiImage3);
		
		// A zero distance leaves the number sprite out of the group.
		if(distance!=0){
			group.addActor(distanceNum);
		}
		 // A free revive needs the first revive still unused, isCaseA nonzero, and an ad available
		 // or test mode.
		 boolean isFree = GameData2.firstRelive && MyGift.isCaseA!=0&&( GMain.payInter.isAD()||GMain.istest);
		 if(isFree){
			 freeFail(group);
		 }else{
			// For the first paid revive, firstFail is used except when isSouGou is set. Later
			// revives always use yylbFail.
			switch(MyData.gameData.getReviveNum()){
				case 0:
					if(GMain.isSouGou){
						yylbFail(group);
					}else{
						firstFail(group);
					}
					break;
				default:
					yylbFail(group);
					break;
			}
		 }
		fail_action(group, group_fail);
		GStage.addToLayer(GLayer.top, group_fail);
	}
	
	
}
