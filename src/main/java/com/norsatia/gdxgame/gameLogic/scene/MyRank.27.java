package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import com.norsatia.gdxgame.gameLogic.PassRankGroup;

public class MyRank extends GScreen {
	

	/**
	 * 0 when the squat key is up, 1 while it is pressed.
	 */
	public static int squatPressedIndex=0; //保存玩家是否按下蹲下键的消息。
	

	public static MyMap rankMap; //游戏关卡地图管理类

	public static GGroupEx group_UI; //游戏UI	
	public static TextureAtlas mapObjectsAtlas;

	/**
	 * Static, so the value carries over between screens until reset.
	 */
	public static boolean isRankOver=false;
	
	public static float runOverX; //保存当前主角运行的距离

	public static MyRoleSprite role; //主角

	
	private TextureAtlas publicAtlas;
	
	public int index=0;
	private float alpha=0.5f;
	private Group plotBattlefieldGroup;
	private TextureAtlas plotBattlefieldAtlas;
	
	private TextureAtlas teachAtlas;

	private GParticleSystem chongcianniu;	
	private boolean isAddTeach1=false;
	private boolean isAddTeach2=false;
	private boolean isAddTeach3=false;
	private boolean isAddTeach4=false;
	private boolean isAddTeach5=false;
	private boolean isAddTeach6=false;
	private GParticleSystem particle_petbj;
	private Actor actorBg;
	boolean isTeachRankOver=false;
	private int tempWishRoleId;
	private int tempWishRoleLev;
	private boolean isChangeRole=false;
	
	
	private static int shakeTime; //震动时间
	private static int shakeWave; //震动幅度	
	
	
		
	/**新手界面教学
	 * 
	 */
	private void teach(){
			
			//第一步
			if(runOverX==0&&!isAddTeach1){
				actorBg=new Actor();
				isAddTeach1=true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("01"), 424, 240, 4);
				// Same 848x480 area as the dimming layer, so a tap anywhere closes step 1.
				actorBg.setBounds(0, 0, 848, 480);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);					
				// Added last so it lies above the text image and receives the tap.
				group_UI.addActor(actorBg);
				actorBg.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);	
						MyRank.setPause(false);
						actorBg.clear();
					}
				});
			}
			//第2步: 蹲下
			if (runOverX >= 1534 && !isAddTeach2) {
				isAddTeach2 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("02"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 38,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("056"), 30,370, 0);
				final Actor actor=new Actor();
				// Bounds match the 110x110 button image at (30,370). Only a tap on that button
				// resumes the game.
				actor.setBounds(30, 370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						// Removing the actor during touchDown still lets touchUp arrive, because
						// returning true gives this listener touch focus until release. That is
						// how the squat flag set here is cleared on release.
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						group_UI.removeActor(jiantou);
						group_UI.removeActor(chan);							
						MyRank.setPause(false);
						// 1 while the squat button is held. touchUp resets it to 0.
						squatPressedIndex=1;
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						squatPressedIndex=0;
						actor.remove();
						actor.clear();
					}
					
				});
			}
			//第3步: 跳跃
			if (runOverX >= 2565 && !isAddTeach3) {
				isAddTeach3 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("03"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 705,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"), 705,370, 0);
				final Actor actor=new Actor();
				// Only a tap on the jump button image at (705,370) resumes the game, and it also
				// triggers a jump.
				actor.setBounds(705,370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						group_UI.removeActor(jiantou);
						group_UI.removeActor(chan);
						MyRank.setPause(false);
						role.toJump();
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						actor.remove();
						actor.clear();
					}
					
				});
			}
			
			//第4步: 跳跃
			if (runOverX >= 3773 && !isAddTeach4) {
				isAddTeach4 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("03"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 705,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"), 705,370, 0);
				final Actor actor=new Actor();
				actor.setBounds(705,370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						group_UI.removeActor(jiantou);
						group_UI.removeActor(chan);
						MyRank.setPause(false);
						role.toJump();
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						actor.remove();
						actor.clear();
					}
					
				});
			}
			//第五步: 跳跃,并放置终点旗帜
			if (runOverX >= 3900 && !isAddTeach5) {
				isAddTeach5 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("04"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 705,200, 0);
				final MyImage jiantou2=new MyImage(teachAtlas.findRegion("06"), 38,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"), 705,370, 0);
				//jiantou移动
				
				MoveByAction moveBy1=Actions.moveBy(0,5,0.3f);
				MoveByAction moveBy2=Actions.moveBy(0,-5,0.1f);
				// Separate action instances are made for jiantou2 because one action can be
				// attached to only one actor at a time.
				MoveByAction moveBy3=Actions.moveBy(0,5,0.3f);
				MoveByAction moveBy4=Actions.moveBy(0,-5,0.1f);
				jiantou.addAction(Actions.repeat(-1, Actions.sequence(moveBy1,moveBy2)));
				jiantou2.addAction(Actions.repeat(-1, Actions.sequence(moveBy3,moveBy4)));
				
				
				final Actor actor=new Actor();
				actor.setBounds(705,370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						// jiantou2 is added only now and never removed here, so it keeps bouncing
						// after the step closes.
						group_UI.addActor(jiantou2);
						group_UI.removeActor(chan);
						MyRank.setPause(false);
						role.toJump();
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						// actorBg is only created in step 1, which runs only when runOverX starts
						// at exactly 0. This release also removes the full-screen catcher left in
						// place since step 1.
						actorBg.remove();
						actorBg.clear();
						actor.remove();
						actor.clear();
					}
					
				});
				
				MyPoolSprite flagSp=MyPoolSprite.getInstance("mapObjects", "flag", 9400, 416, null, 100);				
				rankMap.getGroup(1).addActor(flagSp);
			}
			//第六步: 结束
			if (runOverX >= 9200&&!isAddTeach6) {
				System.err.println("结束教学");
				isAddTeach6 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				MyImage gongzhu=new MyImage(teachAtlas.findRegion("3"),424,190, 4);
				//再来一次
				MyImgButton groupTesCgTextures=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("048"), MyMainMenu.anniuAtlas.findRegion("048"), 130, 400 ,"actor1", 0, false);			
				//结束教学
				MyImgButton groupTesCgTextures1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("047"), MyMainMenu.anniuAtlas.findRegion("047"), 512, 400 ,"actor2", 0 , false);			
				
				group_UI.addActor(mengban);
				particle_petbj.create(424,190,group_UI);
				group_UI.addActor(gongzhu);
				group_UI.addActor(groupTesCgTextures);
				group_UI.addActor(groupTesCgTextures1);
				
				GEffectGroup groupUi=new GEffectGroup();
				GStage.addToLayer(GLayer.most, groupUi);
				
				// Positions sum to (674,290) and (174,190), near the two buttons.
				MyMainMenu.particle_ui_xinshou1.create(500+174, 90+200,groupUi);
				MyMainMenu.particle_ui_xinshou1.create(94+80,90+100, groupUi);
				
				groupTesCgTextures.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button){
						MyRank.setPause(false);
						GStage.clearAllLayers();
						// Retry clears every layer and re-enters the rank screen with status 1.
						setRankStatus(1);
						setScreen(GMain.rank);
					}
				});
				//结束当前教学,返回菜单
				groupTesCgTextures1.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button){
						MyRank.setPause(false);	
						MyMainMenu.isTeach=false;
						// modelType is chosen from unlock[0] before unlock[0] is forced to 1
						// below. Swapping the order would always pick mode 0.
						if(MyData.gameData.getUnlock()[0]!=0){
							MyMainMenu.modelType=0;
						}else{
							MyMainMenu.modelType=1;	
						}

						MyData.gameData.setPlayCg(true);                      
				 		isTeachRankOver=true;
				 		MyData.gameData.getUnlock()[0]=1; //前1关已开启
				 		MyMainMenu.saveMedalData(0, 0);
				 		MyData.gameData.setTeach(true);
				 		System.err.println("PassRankGroup.isLuck---"+PassRankGroup.isLuck);
						setScreen(GMain.loadMenu);
					}
				});
				
			}
			
			
	}
	
	/**再试一次
	 * 
	 */
	private void teachRankGoOn(){
		

		InputListener listener=new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				//隐藏提示界面
				GStage.removeActor(GLayer.top, MyMainMenu.teach);
				MyMainMenu.teach.remove();
				
				// Decides between restarting the tutorial and recording the finished run, then
				// frees resources.
				Action actionFinish=GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
					@Override
					public boolean run(float delta,Actor actor) {
						
						if(!isRankOver){//重新开始
							setPause(false);
							
							index=0;
							MyMainMenu.rankId=0;	//教学界面永远是从0开始
							setScreen(GMain.loadMenu);
							// isRankOver is static and outlives this screen, so it must be false
							// before the next run starts.
							isRankOver=false;//重新开始游戏后,必须重新初始化
						}else{
							gameOverRecord();
							//判断是否需要显示幸运赠送页面
							if (MyGift.isCaseA != 0 && PassRankGroup.isLuck == 0 ) {
									if(MyGift.isCaseA==3 && PassRankGroup.isLuck==0){
										//延时0.2秒到达act目标
										GStage.getStage().addAction(Actions.delay(0.2f, 
												Actions.run(new Runnable() {
											@Override
											public void run() {
												MySwitch.isRanking=false;
												// Setting isLuck to 1 keeps the gift page from
												// opening a second time.
												PassRankGroup.isLuck=1;
												PassRankGroup passRankGroup=new PassRankGroup();
												GStage.addToLayer(GLayer.top,passRankGroup);
											}
										})));
										
									}else{
										retureMap();																
									}
									
												
							}else{
								retureMap();
							}
						}
						//释放
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						
						if(plotBattlefieldGroup!=null){
							plotBattlefieldGroup.remove();
							plotBattlefieldGroup.clear();
						}
						
						return true;
					}
				});
				// Math.random()*100 falls in [0,100), so getviderate() acts as a percentage. With
				// 30 the ad shows on about 30% of taps, with 0 never, and with 100 always when the
				// other two checks pass.
				if (Math.random() * 100 < GMain.payInter.getviderate()
						&& GMain.payInter.getBestirAd()
						&& GMain.payInter.getDial() == 0) {
					GMain.payInter.showAd(1, null);
				}
				// The fade takes 0.5s. actionFinish runs only after it, so the screen switch never
				// cuts the fade short.
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f),actionFinish));
				MyMainMenu.teach.clear();
			}
			
		};
		MyMainMenu.teach(plotBattlefieldAtlas, "68", 333, 374, listener);
	}
	
	private void teachRush(){
		setPause(true);		
		final GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		//显示UI
		final Group titleGroup=new Group();
		MyImage title=new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage diban=new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		MyImage yueShuo=new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 368, 268, 4);
		
		//正文
		Label.LabelStyle labelStyle=new Label.LabelStyle(MyMainMenu.buyFont,new Color(1,1,1,1));
		
		String introStr="";
		
		// Only shown in the label; this tutorial use is free.
		int price=10;
		introStr = "快捷冲刺可以使奥特曼立即冲刺，\n通关、刷分、PK必备神器！~~";
		Label txtIntro=new Label(introStr, labelStyle);
		Label txtPrice=new Label("每次花费"+price+"  使用（本次教学免费）", labelStyle);
		txtIntro.setPosition(292, 168);
		// Centred on the intro text's width: x = 424 - width/2 - 13.
		txtPrice.setPosition(424-txtIntro.getWidth()/2-13, 240+20);


		MyImage tubiao=new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 424+286, 240+40, 4);

		//确认按钮
		MyImgButton quedingButton = new MyImgButton(MyMainMenu.anniuAtlas
				.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 366, "yes",0);
		quedingButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//关闭界面
				GStage.removeActor(GLayer.top, titleGroup);
				GStage.removeActor(GLayer.top, mengban);
				
				//同时使用该道具
				eatItem_rush(4);
				setPause(false);
			}
		});
			
			
		titleGroup.addActor(title);
		titleGroup.addActor(txtIntro);
		titleGroup.addActor(txtPrice);
		chongcianniu.create(424-196, 90+88, titleGroup);
		// Added after the particle, so the base panel draws above it. yueShuo and tubiao are added
		// last to sit on top.
		titleGroup.addActor(diban);
		titleGroup.addActor(quedingButton);
		
		titleGroup.addActor(yueShuo);
		
		titleGroup.addActor(tubiao);
		
		GStage.addToLayer(GLayer.top, titleGroup);

	}
	
	/*
	 * 试玩角色
	 */
	private void tiyanXaoteman()
	{

		/******试玩机制*****/

		if(		(MyMainMenu.modelType==1&&MyMainMenu.rankId<2)//前2关
				||MyMainMenu.isTeach 
				)
		{
			tempWishRoleId = MyData.gameData.getRoleSelectId();
			tempWishRoleLev = MyData.gameData.getRoleLev_5();
			
			MyData.gameData.setRoleSelectId(5);	
			MyData.gameData.setRoleLev_2(1);
			isChangeRole=true;
			
		}
	}
	
	/**
	 * 震动屏幕
	 * @param time
	 * @param wave
	 */
	public static void toShakeScreen(int time,int wave){
		// Both values are static, so a later call replaces an earlier one.
		shakeTime=time;
		shakeWave=wave;
	}

}
