/*
 * Builds a first-recharge lottery panel as a scene2d group: a full-screen dim layer, a background,
 * a spine ball animation, a box with particle lights, and buttons for a preview, two draw tiers,
 * an optional shop link and cancel. A tier button checks today's paid amount and a per-tier "drawn
 * today" flag in MyData.gameData. If the draw is allowed, it sets the flag, saves the record,
 * plays the ball's second animation, and opens an award panel when that animation completes. The
 * award panel rolls a random reward; its button adds the reward to game data, saves, and fades the
 * panel out. isCanCharge blocks every main-panel button from the start of a draw until initAward
 * runs.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.scene.spine.Player;
import com.norsatia.gdxgame.gameLogic.scene.spine.SkeletonModel;
import com.norsatia.gdxgame.gameLogic.scene.spine.State;

/**
 * 首次充值
 *
 */
public class MyFirstChargeGroup extends GGroupEx {
	
	/**
	 * Root of the whole panel. The preview and award panels are added to it, so they draw above
	 * the main buttons and go away when exitGroup removes it.
	 */
	GGroupEx firstGroup;//总组
	private GParticleSystem ui_shouchonghd_bg;//粒子特效
	private GParticleSystem ui_shouchonghd_choujiang;//粒子特效
	
	/**
	 * Spine animation of the lottery ball. A draw switches it to animation2, and exitGroup frees
	 * it.
	 */
	private Player ballPlayer;
	private TextureAtlas firstRechargeAtlas;
	
	/**
	 * False from the moment a draw starts until initAward runs after the ball animation. While
	 * false, the preview, shop, both tier and cancel buttons ignore touchUp, so a second draw or
	 * an exit cannot start mid-animation.
	 */
	private boolean isCanCharge = true;
	
	/**
	 * Reward icon names, indexed by awardNum. Index 3 is empty because head-fragment awards take
	 * their icon from headNum instead.
	 */
	private String [] awards = {"016","giftShield","giftRelay","",
			"giftSoul"};
	/**
	 * Amount-label regions per awardNum: the first array is used for the lower tier (isSixRmb
	 * false), the second for the six tier. The head-fragment branch uses the literals "013"/"018",
	 * which equal index 3 here.
	 */
	private String [] awardsNameGold = {"009","011","012","013","014"};
	private String [] awardsNameDiamon = {"022","020","019","018","017"};
	
	public MyFirstChargeGroup(){
		super();
		init();
	}
	
	//退出活动
	private void exitGroup(){
		ballPlayer.free();
		firstGroup.addAction(Actions.alpha(0.1f, 0.3f));
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				firstGroup.remove();
				remove();
				clear();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.delay(0.3f), action));
	}
	
	/**
	 * Both values are set by initAward and read later by getAward when the award button is
	 * released, so the reward granted is the one the panel shows.
	 */
	int awardNum = 0;
	int headNum = 0;
	
	/**
	 * The removal action runs on this group rather than on the faded child, so the child is
	 * removed 0.3 s later regardless of its own actions.
	 */
	private void exitGroupInside(final Group group){
		group.addAction(Actions.alpha(0.1f, 0.3f));
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				group.remove();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.delay(0.3f), action));
	}
	
	/**
	 * Adds the chosen tier's amount of the reward picked by awardNum, then saves to record slot 0.
	 * Example: awardNum 1 with isSixRmb true gives shield + 25; awardNum 3 with headNum 3 adds 2
	 * or 5 to role fragment 1.
	 */
	private void getAward(boolean isSixRmb) {
		switch (awardNum) {
		case 0:
			int gold = 1000;
			if (isSixRmb) {
				gold = 3000;
			}
			MyData.gameData.setGold(gold+MyData.gameData.getGold());
			break;
			
		case 1:
			int shield = 10;
			if (isSixRmb) {
				shield = 25;
			}
			MyData.gameData.setShield(shield+MyData.gameData.getShield());
			break;
			
		case 2:
			int relay = 2;
			if (isSixRmb) {
				relay = 5;
			}
			MyData.gameData.setOpenRelay(relay+MyData.gameData.getOpenRelay());
			break;
			
		case 3:
			int fragNum = 2;
			if (isSixRmb) {
				fragNum = 5;
			}
			// headNum is not the fragment index: 0, 1, 2, 3, 4 map to fragments 0, 3, 4, 1, 2.
			switch (headNum) {
			case 0:
				MyData.gameData.setRoleFrag0(fragNum+MyData.gameData.getRoleFrag0());
				break;
			case 1:
				MyData.gameData.setRoleFrag3(fragNum+MyData.gameData.getRoleFrag3());
				break;
			case 2:
				MyData.gameData.setRoleFrag4(fragNum+MyData.gameData.getRoleFrag4());
				break;
			case 3:
				MyData.gameData.setRoleFrag1(fragNum+MyData.gameData.getRoleFrag1());
				break;
			case 4:
				MyData.gameData.setRoleFrag2(fragNum+MyData.gameData.getRoleFrag2());
				break;

			default:
				break;
			}
			break;
			
		case 4:
			int soul = 4;
			if (isSixRmb) {
				soul = 8;
			}
			MyData.gameData.setOpenDeathFly(soul+MyData.gameData.getOpenDeathFly());
			break;

		default:
			break;
		}
		
		// Saves even when awardNum falls outside 0..4 and nothing changed.
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	/**
	 * Resets isCanCharge first so the main buttons respond again. MathUtils.random(int, int) is
	 * inclusive, so awardNum and headNum each range over 0..4.
	 */
	private void initAward(final boolean isSixRmb){
		isCanCharge = true;
		awardNum = MathUtils.random(0, 4);
		headNum = MathUtils.random(0, 4);//头像碎片随机
		
		Group s = new Group();
		
		GShapeSprite meng = new GShapeSprite();
		meng.createRectangle(true, 0, 0, 848, 480);
		meng.setColor(MyMainMenu.mengBanColor);
		s.addActor(meng);
		
		MyImage bg = new MyImage(firstRechargeAtlas.findRegion("001"), 424, 240, 4);
		s.addActor(bg);
		
		MyImage shouYin = new MyImage(firstRechargeAtlas.findRegion("002"), 424, 240, 4);
		s.addActor(shouYin);
		
		MyImage iconAward = null;
		
		// For non-head awards, the icon comes from awards[] and the label from the tier array.
		// Each icon is then nudged in position or scale.
		if (awardNum != 3) {
			iconAward = new MyImage(MyMainMenu.publicAtlas.findRegion(awards[awardNum]), 424, 240, 4);
			s.addActor(iconAward);//奖励图标
			
			MyImage moneyAward = new MyImage(firstRechargeAtlas.findRegion(isSixRmb == false ? awardsNameGold[awardNum]:awardsNameDiamon[awardNum]), 424, 290, 4);
			s.addActor(moneyAward);//奖励币值
			
			switch (awardNum) {
			case 0:
				iconAward.setScale(0.8f);
				iconAward.setPosition(435, 247);
				break;
			case 1:
				iconAward.setPosition(429, 230);
				break;
			case 2:
				iconAward.setPosition(424, 230);
				break;
			case 4:
				iconAward.setScale(0.8f);
				iconAward.setPosition(438, 240);
				break;

			default:
				break;
			}
		}else{
			// Head icons are named by number: headNum 2 gives region "88".
			iconAward = new MyImage(MyMainMenu.publicAtlas.findRegion((headNum+86)+""), 424, 240, 4);
			s.addActor(iconAward);//奖励图标
			
			MyImage moneyAward = new MyImage(firstRechargeAtlas.findRegion(isSixRmb == false ? "013":"018"), 424, 291, 4);
			s.addActor(moneyAward);//奖励币值
			
			iconAward.setScale(1.4f);
			iconAward.setPosition(414, 220);
		}
		
		MyImgButton getBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("021"), MyMainMenu.anniuAtlas.findRegion("021"), 424, 406, "get", 4);			
		getBtn.addListener(new MyInputListener() {
			// Latches the first release so the reward cannot be granted twice during the 0.3 s
			// before the panel is removed.
			private boolean taken = false;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (taken) {
					return;
				}
				taken = true;
				getAward(isSixRmb);
				exitGroupInside(s);
			}	
		});
		s.addActor(getBtn);		
		firstGroup.addActor(s);
	}
	
	public void init(){
		// The atlas and particle systems must exist before initFirstCharge, which reads both.
		firstRechargeAtlas = GAssetsManager.getTextureAtlas("firstRecharge.pack");//贴图
		ui_shouchonghd_bg = new GParticleSystem("UI_shouchonghd_bg.px", "particle.pack",1,1);//背景光
		ui_shouchonghd_choujiang = new GParticleSystem("UI_shouchonghd_choujiang.px", "particle.pack",1,1);//箱子光
		
		initFirstCharge();
	}
	
	public void initFirstCharge(){
		firstGroup = new GGroupEx();
		
		GShapeSprite meng = new GShapeSprite();
		meng.createRectangle(true, 0, 0, 848, 480);
		meng.setColor(MyMainMenu.mengBanColor);
		firstGroup.addActor(meng);
		
		MyImage bg = new MyImage(firstRechargeAtlas.findRegion("025"), 424, 240, 4);
		firstGroup.addActor(bg);//背景
		
		ballPlayer = Player.createPlayer("yaojiang",false , State.animation1, true);
		ballPlayer.setPosition(633, 330);
		firstGroup.addActor(ballPlayer);
		
		MyImage box = new MyImage(firstRechargeAtlas.findRegion("029"), 637, 265, 4);
		firstGroup.addActor(box);//箱子
		
		// Background light is placed at the background image's position inside firstGroup.
		ui_shouchonghd_bg.create(bg.getX(), bg.getY(), firstGroup);//背景光
		
		MyImgButton getIt = new MyImgButton(firstRechargeAtlas.findRegion("026"), firstRechargeAtlas.findRegion("026"), 639, 118, "priview", 4);
		
		MyImgButton goShop = new MyImgButton(firstRechargeAtlas.findRegion("030"),firstRechargeAtlas.findRegion("030"), 390, 300, "goChongZhi", 0);
		
		getIt.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (isCanCharge == false) {
					return;
				}
				initPreview();
			}
		});
		
		goShop.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (isCanCharge == false) {
					return;				
				}
				goToShop();
			}
		});
		
		firstGroup.addActor(getIt);
		
		// The shop button is added only when both conditions hold at build time.
		if (MyGift.autoAddGift() && MyData.gameData.isPetTeach()) {
			firstGroup.addActor(goShop);//前往充值
		}		

		MyImgButton oneRmb = new MyImgButton(firstRechargeAtlas.findRegion("027"), firstRechargeAtlas.findRegion("027"), 536, 386, "priview", 4);
		oneRmb.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (isCanCharge == false) {
					return;				
				}
				
				// Example: a day's pay of 2 or more allows one lower-tier draw per day. The flag
				// is set and saved before the animation, so the draw counts as used before the
				// award appears.
				if (MyData.gameData.getDayPay() >= 2) {//如果充值金额够了，则抽奖
					if (MyData.gameData.isDrawTwoRMB()) {
						MyMainMenu.hint("今日抽奖机会已用完，明天再来吧~~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					}else{
						isCanCharge = false;
						MyData.gameData.setDrawTwoRMB(true);
						GRecord.writeRecord(0, MyData.gameData);
						ballPlayer.setAnimation(State.animation2, false);
						// The award panel opens only when animation2 completes; false selects the
						// lower tier's amounts.
						ballPlayer.setcListner(new SkeletonModel.CompleteListner() {
							
							@Override
							public void complete() {
								initAward(false);
							}
						});
					}
				}else{//不够充值额的话，如果版本不是小米或者电信，则弹出礼包购买界面
					// Short of the amount: a hint only, if the listed switches are set or
					// autoAddGift is false. Otherwise a gift dialog is shown. Without isThreeGift
					// it is the hhlb gift, whose yes sends message 8 for modelType 1 or 2 and 12
					// otherwise; with it, the gift comes from MyGift.getGift().
					if (MySwitch.isXiaoMi || MySwitch.isDXNoGift || MyGift.autoAddGift() == false) {
						MyMainMenu.hint("充值金额不足2元！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					}else if (!MyGift.isThreeGift()) {
						new MyGift(MyGift.gift.hhlb, GLayer.top, null) {

							@Override
							public void buttonYes() {
								if (MyMainMenu.modelType == 1||MyMainMenu.modelType == 2) {
									GMessage.send(8);
								}else {
									GMessage.send(12);
								}
							}

							@Override
							public void buttonNo() {
								
							}
						}.setSendRemove(true);
					}else {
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
		});
		firstGroup.addActor(oneRmb);//2块钱
		
		MyImgButton sixRmb = new MyImgButton(firstRechargeAtlas.findRegion("028"), firstRechargeAtlas.findRegion("028"), 748, 386, "priview", 4);
		sixRmb.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (isCanCharge == false) {
					return;				
				}
				
				// Same flow as the lower tier, with a threshold of 6 and its own flag, so both
				// tiers can be drawn on the same day.
				if (MyData.gameData.getDayPay() >= 6) {//如果充值金额够了，则抽奖
					if (MyData.gameData.isDrawSixRMB()) {
						MyMainMenu.hint("今日抽奖机会已用完，明天再来吧~~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					}else{
						isCanCharge = false;
						MyData.gameData.setDrawSixRMB(true);
						GRecord.writeRecord(0, MyData.gameData);
						ballPlayer.setAnimation(State.animation2, false);
						ballPlayer.setcListner(new SkeletonModel.CompleteListner() {
							
							@Override
							public void complete() {
								initAward(true);
							}
						});
					}
				}else{//不够充值额的话，如果版本不是小米或者电信，则弹出礼包购买界面
					if (MySwitch.isXiaoMi || MySwitch.isDXNoGift || MyGift.autoAddGift() == false) {
						MyMainMenu.hint("充值金额不足6元！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					}else if (!MyGift.isThreeGift()) {
						new MyGift(MyGift.gift.hhlb, GLayer.top, null) {

							@Override
							public void buttonYes() {
								if (MyMainMenu.modelType == 1||MyMainMenu.modelType == 2) {
									GMessage.send(8);
								}else {
									GMessage.send(12);
								}
							}

							@Override
							public void buttonNo() {
								
							}
						}.setSendRemove(true);
					}else {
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
		});
		firstGroup.addActor(sixRmb);//6块钱
		
		ui_shouchonghd_choujiang.create(box.getX()+5, box.getY(), firstGroup);//箱子光
		
		// Sits 40 px in from the right edge of the 848-wide layout.
		MyImgButton cancel = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"), MyMainMenu.publicAtlas.findRegion("039"), 848-40, 20, "cancel", 0);
		cancel.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (isCanCharge == false) {
					return;				
				}
				
				exitGroup();
			}
		});
		firstGroup.addActor(cancel);
		addActor(firstGroup);
	}
	
	public void goToShop() {

    }
	
	/**
	 * Two images start fully off-screen at x -424 and 1272 and slide 848 px over 0.3 s, ending at
	 * 424. Cancel reverses both slides while exitGroupInside fades and removes the panel. The
	 * preview's cancel is not gated by isCanCharge.
	 */
	protected void initPreview() {
		Group s = new Group();
		
		GShapeSprite meng = new GShapeSprite();
		meng.createRectangle(true, 0, 0, 848, 480);
		meng.setColor(MyMainMenu.mengBanColor);
		s.addActor(meng);
		
		final MyImage s1 = new MyImage(firstRechargeAtlas.findRegion("024"), -424, 125, 4);
		s.addActor(s1);
		
		final MyImage s2 = new MyImage(firstRechargeAtlas.findRegion("023"), 1272, 350, 4);
		s.addActor(s2);
		
		s1.addAction(Actions.moveBy(848, 0, 0.3f));
		s2.addAction(Actions.moveBy(-848, 0, 0.3f));
		
		MyImgButton cancel = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"), MyMainMenu.publicAtlas.findRegion("039"), 808, 20, "cancel", 0);
		cancel.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				s1.addAction(Actions.moveBy(-848, 0, 0.3f));
				s2.addAction(Actions.moveBy(848, 0, 0.3f));
				
				exitGroupInside(s);
			}
		});
		s.addActor(cancel);
		firstGroup.addActor(s);
	}
	
}
