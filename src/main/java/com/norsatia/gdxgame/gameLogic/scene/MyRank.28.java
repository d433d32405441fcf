package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;

public class MyRank extends GScreen {
	
	public static boolean isplaygame;	public int index;
	private TextureAtlas battleField;

	private boolean isPause = false;

	public GGroupEx group_fail;
	public GParticleSprite libaop;
	public MyImage failpar;//失败
	
	private float failparLength;

	private float alpha = 0.5f;
	
	public int roleRelay = 0;
	public int deathFly = 0;
	
	/**
	 * This field is static and shared by every instance, so it survives until dispose frees it.
	 */
	private static MyMapBackground mapbg;
	
	
	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;
	
	public static boolean isWishRush = false;
	public boolean isFailLibao;
	private boolean isRushLibao;
	private boolean isReStartLibao;
	
	int  countGame = 0 ;
	
	private boolean iskjcc;
	private int rushDistance = 0 ;
	int enterGameCount = 0 ;

	public int reBirth = 0; // 复活次数
	boolean touchBuy ;

	MyGift.gift gi;

	/**
	 * Only the animation for the current role, with or without its mount, is unloaded. Unlisted
	 * role or mount ids unload nothing.
	 */
	private void unLoadAnimatiomRole() {

		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("mebius");

			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("mebiusvehicle1");
					break;
				case 1:
					GAnimationManager.unload("mebiusvehicle2");
					break;
				case 2:
					GAnimationManager.unload("mebiuslion");
					break;
				case 3:
					GAnimationManager.unload("mebiusbaozi");
					break;
				}
			}
			break;
		case 1:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("zero");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("vehicle1");
					break;
				case 1:
					GAnimationManager.unload("vehicle2");
					break;
				case 2:
					GAnimationManager.unload("lion");
					break;
				case 3:
					GAnimationManager.unload("zerobaozi");
					break;
				}
			}
			break;
		case 2:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("belial");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("belialvehicle1");
					break;
				case 1:
					GAnimationManager.unload("belialvehicle2");
					break;
				case 2:
					GAnimationManager.unload("beliallion");
					break;
				case 3:
					GAnimationManager.unload("belialbaozi");
					break;
				}
			}
			break;
		case 3:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("princess");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("princessvehicle1");
					break;
				case 1:
					GAnimationManager.unload("princessvehicle2");
					break;
				case 2:
					GAnimationManager.unload("princesslion");
					break;
				case 3:
					GAnimationManager.unload("princessbaozi");
					break;
				}
			}
			break;
		case 4:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("Ginga");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("Gingavehicle1");
					break;
				case 1:
					GAnimationManager.unload("Gingavehicle2");
					break;
				case 2:
					GAnimationManager.unload("Gingalion");
					break;
				case 3:
					GAnimationManager.unload("gingabaozi");
					break;
				}
			}
			break;
		}
	}

	private void yylbFail(Group father) {
		MyImgButton buttonImg = new MyImgButton(
			battleField.findRegion("1"),
			battleField.findRegion("1"), 322, 300, "revive", 0);
		failpar = new MyImage(battleField.findRegion("3"), 349, 371, 0, true);
		// The countdown starts at the full image width. failparAction never resets it, so each
		// restart continues from the remaining length.
		failparLength = failpar.getWidth();

		failpar.addAction(failparAction());

		buttonImg.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// The bar is frozen while the gift is open. buttonNo restarts the action and the
				// bar continues from its current length.
				failpar.clearActions();
				new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

					@Override
					public void buttonNo() {
						failpar.clearActions();
						failpar.addAction(failparAction());
					}

					@Override
					public void buttonYes() {
						isFailLibao = true;//是否购买复活礼包
						MySwitch.isRankYYlb = true;
						GMessage.send(41);
					
					}
				}.setSendRemove(true);
			}
		});

		father.addActor(buttonImg);
		father.addActor(failpar);
	}

	private void twoYuanFail(Group father) {
		MyImgButton buttonImg = new MyImgButton(
			battleField.findRegion("10"),
			battleField.findRegion("10"), 322, 300, "revive", 0);
		failpar = new MyImage(battleField.findRegion("3"), 349, 371, 0, true);
		failparLength = failpar.getWidth();

		failpar.addAction(failparAction());
		
		Label a = new Label("仅需2.00元", new Label.LabelStyle(MyMainMenu.buyFont,new Color(new Color(Color.WHITE))));
		a.setPosition(300, 440);
		a.setFontScale(1.7f);//设置label的大小
			
		MyImgButton buttonImg1 = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("057"),80,410,"revive",0);
				buttonImg1.addListener(new InputListener(){
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						touchBuy = true;
						return true;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						super.touchUp(event, x, y, pointer, button);
						failpar.clearActions();
						MyRank.this.isFailLibao = true;
						GMessage.send(40);

					}
				});

				MyImgButton buttonImg2 = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("060"),510,410,"cancle",0);
				buttonImg2.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						super.touchUp(event, x, y, pointer, button);
						MyRank.this.changeFail();
					}
				});

		father.addActor(buttonImg);
		father.addActor(failpar);
		father.addActor(a);
		father.addActor(buttonImg1);
		father.addActor(buttonImg2);
	}

	public Action failparAction() {
		System.err.println("失败读条");
		return Actions.repeat(
			Actions.FOREVER, 
			Actions.run(new Runnable() {
				@Override
				public void run() {
					

					// The bar shrinks 0.7 px each time the stage acts on it, so a 210 px wide bar
					// empties after 300 acts.
					failparLength = failparLength - 0.7f ;
					// Actor.clear() also drops this repeating action and the bar's listeners, so
					// this branch runs once, and the revive gift is offered only once per
					// countdown.
					if (failparLength <= 0) {
						failpar.setTouchable(Touchable.disabled);
						failpar.clear();

						addReviveGift2();

						if (libaop != null) {
							libaop.free();
							libaop = null;
						}

					}
					// Only the clip width follows the remaining length; the height and the region
					// origin stay fixed.
					failpar.setClipArea(
						battleField.findRegion("3")
							.getRegionX(),
						battleField.findRegion("3")
							.getRegionY()
							- failpar.getHeight(),
						failparLength, failpar.getHeight());
				}
			}));
	}

	public void addReviveGift2() {
		// For isCaseA 1, 2, 3 and 5, a gift is offered unless pass50() holds. 0 and 4 go straight
		// to the fail view. Any other value leaves the screen as it is.
		switch (MyGift.isCaseA) {
		case 1:
		case 2:
		case 3:
		case 5:
			System.err.println("读条结束");
			if (pass50()) {
				changeFail();
				break;
			} else {
				isReStartLibao = true;
				// With reviveNum 0 the scfh gift is shown; any other count shows yylb.
				switch (MyData.gameData.getReviveNum()) {
				case 0:
					new MyGift(MyGift.gift.scfh, GLayer.most, battleField) { //new了一个新的礼包(scfh)

						@Override
						public void buttonNo() {
							MyRank.this.changeFail();
						}

						@Override
						public void buttonYes() {
							GMessage.send(43);
						}
					}.setSendRemove(true);
					break;

				default:
					new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

						@Override
						public void buttonNo() {
							MyRank.this.changeFail();
						}

						@Override
						public void buttonYes() {
							GMessage.send(41);
						}
					}.setSendRemove(true);
					break;
				}
			}
			break;
		case 0:
		case 4:
			changeFail();
			break;
		default:
			break;
		}
	}

	/**
	 * This must be called while group_fail is non-null. The 0.3 s shrink, fade and rotate run
	 * first, then the group removes and nulls itself, and the screen moves on to the rank-fail or
	 * form view.
	 */
	public void changeFail() {
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float dt, Actor actor) {
				// group_fail is null from here on, so a second changeFail before a new fail group
				// exists would fail on addAction.
				group_fail.remove();
				group_fail = null;

				if (MyMainMenu.modelType != 2) {
					initRankFail();
				} else {
					initForm();
				}
				return true;
			}
		});

		SequenceAction act = Actions.sequence(
				Actions.parallel(Actions.scaleTo(0, 0, 0.3f), Actions.alpha(0, 0.3f),
						Actions.rotateTo(0, 0.3f)), action);

		group_fail.addAction(act);

	}

	/**
	 * The bar resumes from where it was paused rather than refilling.
	 */
	public void buyGiftFail(){
		System.out.println("复活失败失败");
		failpar.clearActions();
		failpar.addAction(failparAction());
	}
	
	public void buyLiBaoFail(){
		
		// A rush gift that failed still has to resume play through the countdown.
		if (isRushLibao) {
			daojishi();
		}
		
		if (MyGift.autoAddGift()) {
			// The price is 20 diamonds per revive already taken, capped at 100: 20, 40, 60, 80,
			// then 100 for every later one. In endless mode the check uses one step less, so with
			// reBirth 0 it requires 0 instead of 20.
			int eff  = Math.min(100, (reBirth + 1) * 20);
			int effect = MyMainMenu.isEndless?Math.min(100, (reBirth ) * 20):eff;
			
			// An automatic grant still counts as a purchase when the fail gift was open and the
			// diamonds cover the price.
			if(isFailLibao && MyData.gameData.getDiamond() >= effect){
				buyLibaoSuccess();
			}
			
			if (isFailLibao || isReStartLibao) {
				failpar.clearActions();
				failpar.addAction(failparAction());
			}
		} else {
			if (isFailLibao || isReStartLibao) {
				failpar.clearActions();
				failpar.addAction(failparAction());
			}
		}
	}
	
	public void buyLibaoSuccess() {

		// Which branch runs depends on the flags stored when the gift was accepted. Fail gifts
		// revive, rush gifts resume with a rush, and restart gifts end the run.
		if (!isFailLibao) { //不是复活，是提速
			if (!isRushLibao) {

				if (isReStartLibao) {
					changeFail();
				}
			} else {
				setPause(false);
				eatItem_rush(7); // 速度加起来
				setRankStatus(1);
			}
		} else {

			GStage.removeActor(GLayer.top, group_fail); // 释放失败界面销毁
			if (libaop != null) {
				libaop.free();
				libaop = null;
			}

			index = 0;

			MyData.gameData
					.setDiamond(MyData.gameData.getDiamond()
							- Math.min(100, (reBirth + 1) * 20)); // 购买复活礼包减少的钻石
			reBirth = reBirth + 1; // 复活次数

			reBegin(); // 重刷，复活当前
			// Counters that reached 4 restart at 0 on revive. Any other value carries over.
			if (roleRelay == 4) {
				roleRelay = 0;
			}
			if (deathFly == 4) {
				deathFly = 0;
			}
			MyMainMenu.saveMedalData(4, 1); // 保存购买失败礼包复活的标记
											// (排行复活)
			eatItem_rush(4);

			setPause(false);
			setRankStatus(1);

		}

	}
	
	public void addkjcc(){
		// With isCaseA 0, no panel is shown and iskjcc stays unchanged.
		if (MyGift.isCaseA==0) {
			return;
		}
		iskjcc = true;
		final GGroupEx gGroupEx = new GGroupEx();
		final Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		
			@Override
			public boolean run(float delta, Actor actor) {
				iskjcc = false;
				gGroupEx.remove();
				gGroupEx.clear();
				return true;
			}
		});
		// The panel starts at x 848, the screen width used by the overlay rectangle. It slides in
		// over 0.3 s, stays for 5 s, then removes itself and clears iskjcc.
		gGroupEx.setPosition(848, 0);
		gGroupEx.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out),Actions.delay(5f),action2));
		final MyImgButton guankan = new MyImgButton(MyMainMenu.guanggao.findRegion("kjcc"), MyMainMenu.guanggao.findRegion("kjcc"), 360, 170, "ggbutton3", 0);
		guankan.standOut(1.15f);
		guankan.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				guankan.setColor(Color.GRAY);
				return true;
			}

		
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				guankan.setColor(Color.WHITE);
				GSound.playSound("u_buttom.ogg");
				System.out.println(MyGift.isCaseA+"==MyGift.isCaseA ");
				
			
				// The ad is shown only when the platform reports ads available and isCaseA is not
				// 0.
				if(GMain.payInter.isAD() && MyGift.isCaseA!=0){
					iskjcc = true;
					GMain.payInter.showAd(3,new ShowAdCallBack() {
					
						@Override
						public void success() {
							isplaygame = true;
							gGroupEx.remove();
							gGroupEx.clear();
						}
					
						@Override
						public void fail() {
							isplaygame = true;
							gGroupEx.remove();
							gGroupEx.clear();
						}
					
						@Override
						public void cancel() {
							isplaygame = true;
							gGroupEx.remove();
							gGroupEx.clear();
						}
					
						@Override
						public void click() {
							rushDistance = 230;
							isWishRush = true;
							isplaygame = true;
							eatItem_rush(3);
							gGroupEx.remove();
							gGroupEx.clear();
						}
					});
				}
					
			}
		});
		gGroupEx.addActor(guankan);
		GStage.addToLayer(GLayer.most, gGroupEx);
		
	}
	
	/**
	 * The flags are copied into fields only on buttonYes, so that the later success or failure
	 * callback knows which situation the gift belonged to.
	 */
	public void addLibao2(boolean flag, final boolean isFail,final boolean isRush,final boolean isReStart) {
		if (!MyGift.isThreeGift()) {
			if(!GMain.payInter.isAD()){
				gi = MyGift.gift.hhlb;
			}else{
				gi = MyGift.gift.showad;
				System.err.println("gi = gift.showad---else~~~");
			}
			new MyGift(gi, GLayer.most, null) {

				@Override
				public void buttonNo() {
					// Declining mirrors the accepted paths. A fail gift resumes the bar, a restart
					// gift ends the run, and a rush gift resumes through the countdown.
					if (isFail) {
						failpar.clearActions();
						failpar.addAction(failparAction());
					}
					if (!isRush) {
						if (isReStart) {
							changeFail();
						}
					} else {
						daojishi();
					}

				}

				@Override
				public void buttonYes() {
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					GMessage.send(10);
				}
			}.setSendRemove(true);

		} else {// 挑选礼包
			if(!GMain.payInter.isAD()){
				gi = MyGift.getGift();
			}else{
				gi = MyGift.gift.showad;
				System.err.println("gi = gift.showad---if~~~");
			}

			new MyGift(gi, GLayer.most, null) {

				@Override
				public void buttonNo() {
					if (isFail) {
						failpar.clearActions();
						failpar.addAction(failparAction());
					}
					if (!isRush) {
						if (isReStart) {
							changeFail();
						}
					} else {
						daojishi();
					}

				}

				@Override
				public void buttonYes() {

					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;

					MyGift.sendGift();
				}
			}.setSendRemove(true);
		}

	}

	public void checkGift() {
		// startGift is set before anything is shown, so this offer appears only once while the
		// flag stays true.
		if (MyGift.isCaseA == 3 && !MyMainMenu.startGift) {
			System.err.println("MyRank.checkGift+++++++++++++++++++++");
			if (!GMessage.is_12Min) {
				MyMainMenu.startGift = true;
				// Play stays paused until the player declines the gift or the ad finishes, fails
				// or is cancelled.
				setPause(true);
				System.err.println("checkGift礼包");
				if (!GMain.payInter.isAD()) {
					new MyGift(MyGift.getGift(), GLayer.top, null) {

						@Override
						public void buttonYes() {
							MyGift.sendGift();
						}

						@Override
						public void buttonNo() {
							setPause(false);
						}
					}.setSendRemove(true);
				} else {
					GMain.payInter.showAd(-1, new ShowAdCallBack() {
						@Override
						public void success() {
							setPause(false);
						}
						
						@Override
						public void fail() {
							setPause(false);
						}
						
						@Override
						public void cancel() {
							setPause(false);
						}
						
						@Override
						public void click() {
							
						}
					});
				}
			}
		}
	}

	/**
	 * 增加倒计时
	 */
	public void addCountDOwnSprite() {
		System.err.println("addCountDOwnSprite~~~");
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		GStage.addToLayer(GLayer.most, mengban);
		final Group group = new Group();
		GStage.addToLayer(GLayer.most, group);
		final GEffectGroup group1 = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group1);
		// Both particle systems are static and created lazily, so later countdowns reuse the
		// loaded effects.
		if (countdown == null) {
			countdown = new GParticleSystem("countdown.p", "particle.pack", 1,
					1);
		}
		if (countdown1 == null) {
			countdown1 = new GParticleSystem("countdown1.p", "particle.pack",
					1, 1);
		}
		final GParticleSprite f1 = countdown.create(424, 240, group);
		final GParticleSprite f2 = countdown1.create(424, 240, group1);
		// After the 4 s countdown, play resumes by clearing all three pause flags and setting the
		// rank status to 1. Then the overlay, both groups and both particle sprites are released.
		group1.addAction(Actions.sequence(Actions.delay(4F),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				setRankStatus(1);
				MyMainMenu.setPause(false);
				MyLoading.isPause = false;
				isPause = false;
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				
				GStage.removeActor(GLayer.most, mengban);
				
				f1.free();
				
				f2.free();
				
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				
				
				return true;
			}
		})));
	}
	
	@Override
	public void dispose() {
		GMain.payInter.clearBanner();
		MyMainMenu.saveTime();
		
		clearOpenWish(false);
		
		// mapbg is static and outlives this screen, so it is freed and nulled here for the next
		// instance to rebuild.
		if (mapbg != null) {
			mapbg.freeMapbg();
			mapbg = null;
		}
		freeParticle();

		clearItem();
		GStage.clearAllLayers();

		GSound.stopMusic();

		MyData.mapData.clear();
		MyData.rankMapData.clear();
		
		MyData.lotteryData.clear();
		
		
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();

		// The record is written after the per-run data is cleared, which leaves only gameData to
		// persist.
		GRecord.writeRecord(0, MyData.gameData);
		if (MySwitch.isHaveBanner) {
			GMain.payInter.updateScore();
		}
		// The counters are reset so a reused instance starts its session counts from zero.
		enterGameCount = 0;
		countGame = 0;
	}

	/**
	 * This revives like the paid fail gift, but without charging diamonds or saving the medal
	 * flag.
	 */
	public void fuHuo() {
		GStage.removeActor(GLayer.top, group_fail); // 释放失败界面销毁
		if (libaop != null) {
			libaop.free();
			libaop = null;
		}

		setPause(false);
		reBirth = reBirth + 1; // 复活次数
		index = 0;
		reBegin();
		if (roleRelay == 4) {
			roleRelay = 0;
		}
		if (deathFly == 4) {
			deathFly = 0;
		}

		eatItem_rush(4);

	}
}
