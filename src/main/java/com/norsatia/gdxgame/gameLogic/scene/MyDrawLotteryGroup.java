/*
 * Runs a prize wheel overlay whose outcome changes a saved count of buff balls. init loads the
 * atlas and particle systems, reads the saved ball count for the chosen mode, and builds the
 * screen in initLottery. A paid button calls start, which picks a weighted outcome from the
 * current ball count and sets the stop angle. act then calls runCicle each frame until the pointer
 * is fast enough, and showResult eases it onto that angle. After that, it applies the sector's
 * ball change, redraws and saves the balls, and may open the lucky-ball offer.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

/**
 * 界面:大转盘
 * 
 */
public class MyDrawLotteryGroup extends Group{
	/**
	 * Chooses which saved ball count is read and written, which background is shown, and which
	 * start buttons exist.
	 */
	public boolean isBossOrEndless;//是否为boss模式的红包抽奖界面
	private Group LotteryGroup;
	private MyImage image_pointer;//指针
	private MyImage image_pointer2;//圆点
	private int ball_nums=0;//小球个数
	private GNumSprite hongbaoOrHuafeiNum;//x10
	/**
	 * Overwritten by start with 30 before every spin, so this initial value is never used for a
	 * spin.
	 */
	private float speed=40;//转盘初始速度
	private boolean isStart;//启动抽奖
	/**
	 * Stop angle in degrees, always a multiple of 45; degree/45 gives the sector index into
	 * ballNums.
	 */
	private float degree;//结果角度

	/**
	 * Stays false from start until the result action finishes; every start button and exitGroup
	 * check it, so a second spin or an exit cannot begin mid-spin.
	 */
	private boolean canRestart=true;
			
	/**
	 * Ball change for each of the eight 45-degree sectors, indexed by sector number.
	 */
	private byte[] ballNums={0,1,-3,2,0,3,-1,-2};
	/**
	 * Maps a getRandom result (0 to 7) to a sector; for example, result 5 gives sector 1, degree
	 * 45 and ballNums[1] = +1, while result 0 gives sector 2, degree 90 and -3.
	 */
	private int[] index={2,7,6,0,4,1,3,5};

	private byte addNum;//加亮小球的个数        负数说明减去小球
	/**
	 * Degrees per second added to speed each second; starting from 30, it takes about
	 * (1200-30)/300 = 3.9 s to pass the 1200 threshold in runCicle.
	 */
	private float acc=300;//加速度
	/**
	 * Starts at 9, so act shows the first winner message after about one second, then about every
	 * ten seconds.
	 */
	private float time=9.0f;//距离上次显示中奖信息的时间
	
	@SuppressWarnings("unused")
	private String userID="10000000000";//中奖玩家id
	private Label infoLabel;//中奖玩家信息
	/**
	 * 根据小球个数随机抽取结果
	 * @return
	 */
	private int getRandom(){
		// Bounds are inclusive in MathUtils.random(int,int); the result is later passed through
		// index, so it must stay within 0..7.
		int hongBao = 0;
		// With zero or one ball, only results 5..7 are possible, which map to sectors 1, 3 and 5.
		if(ball_nums==0||ball_nums==1){
			hongBao = MathUtils.random(5,7);
		}else if(ball_nums==2||ball_nums==3){
			hongBao = MathUtils.random(4,7);
		}else if(ball_nums<7){
			// Inside this branch ball_nums is 4, 5 or 6, because counts 0..3 were handled above; 5
			// and 6 both give 1..3.
			if(ball_nums>5){
				hongBao = MathUtils.random(1,3);
			}else if(ball_nums>4){
				hongBao = MathUtils.random(1,3);
			}else if(ball_nums>3){
				// random(20) returns 0..20, so result 0 is chosen with a 1 in 21 chance at four
				// balls; otherwise the result is 1..6.
				if(MathUtils.random(20)>=1){
					hongBao = MathUtils.random(1,6);
				}else{
				hongBao=0;
				}
			}else{
				// Reached only for a negative ball count, since every count from 0 to 6 is caught
				// earlier; ball_nums is clamped at 0 elsewhere.
				hongBao = MathUtils.random(0,7);
			}
		}else{
			// Seven or more balls give only results 1..3.
			hongBao = MathUtils.random(1,3);
		}
		return hongBao;
	}
	//获取中奖玩家信息
	private void showUserLuck(){
		// Any previous message is removed first, so at most one winner label exists at a time.
		if(infoLabel!=null){
			infoLabel.remove();
		}
		infoLabel = new Label("恭喜玩家："+"*********"+MathUtils.random(1000, 9999)+"中奖!", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		// 424 is half of the 848-wide overlay, so the label is centred horizontally.
		infoLabel.setPosition(424-infoLabel.getWidth()/2, 80);
		infoLabel.setOrigin(infoLabel.getWidth()/2, infoLabel.getHeight()/2);
		infoLabel.setFontScaleY(0.1f);
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {//label纵向放大至1
			float yy=0.1f;
			@Override
			public boolean run(float delta, Actor actor) {
				// The vertical scale grows by one unit per second from 0.1; the step ends once it
				// reaches 1, which takes about 0.9 s. After that comes a 1 s hold and a 1 s fade.
				yy+=delta;
				infoLabel.setFontScaleY(yy);
				return yy>=1.0f;
			}
		}),
		Actions.delay(1.0f),//显示1.0s
		Actions.alpha(0, 1.0f))//在1.0s 淡出
		);
		LotteryGroup.addActor(infoLabel);
	}
	
	/**
	 * 运行转盘
	 */
	private void runCicle(float delta) {
		if(isStart){
			// Once speed passes 1200, showResult runs; it clears isStart, so it is entered only
			// once per spin.
			if(speed>1200){
				showResult(delta);
			}else{
				// The pointer accelerates linearly and rotates by the current speed times frame
				// time.
				speed+=acc*delta;
				image_pointer.rotateBy(speed*delta);
			}
		}
	}
	
	/**
	 * 显示结果
	 */
	private void showResult(float delta) {
		// Reducing the rotation mod 360 first keeps rotateTo from unwinding every turn built up
		// while accelerating; the pointer then makes about two more turns before it settles on
		// degree.
		image_pointer.setRotation(image_pointer.getRotation()%360);
		
		SequenceAction actions = Actions.sequence();
		actions.addAction(Actions.rotateTo(degree+360*2, 3, Interpolation.exp5Out));
		isStart =false;
		actions.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Runs only after the 3 s easing finishes; it re-enables the buttons, restores the
				// idle particle, and frees the spinning one created in start.
				canRestart = true;
				// The sector change is applied and clamped at zero; for example, 2 balls and
				// sector 2 (-3) gives max(0, -1) = 0.
				ball_nums = Math.max(0, ball_nums + ballNums[(int) (degree / 45)]);//最小为0
				daiji.setVisible(true);
				run.free();
				drawBall(0, ball_nums);
				// The lucky-ball offer appears only when a losing sector leaves exactly four
				// balls.
				if(ballNums[(int) (degree/45)]<0&&ball_nums==4){
					luckBall();
				}
				return true;
			}
		}));
		image_pointer.addAction(actions);
	}
	
	public MyDrawLotteryGroup(boolean isBossEndless){
		init(isBossEndless);
	}
	
	/**
	 * 画小球
	 * @param flag ：为哪一组小球
	 * @param ll:画少个小球
	 */
	Array<MyImage> ball_arr = new Array<MyImage>();
	/**
	 * Saves ball_nums, not ll, for the current mode before redrawing; every call from this class
	 * passes ball_nums as ll.
	 */
	public void drawBall(int flag,int ll){
		if (!isBossOrEndless) {
			MyData.gameData.setEndLessBallNum(ball_nums);
		} else {
			MyData.gameData.setBossEndLessBallNum(ball_nums);
		}
		GRecord.writeRecord(0,MyData.gameData);
		// The old count is captured before clearing, so only newly gained positions get the gain
		// particle.
		int old_size = ball_arr.size;
		if (ball_arr != null) {
			for (int i = 0; i < ball_arr.size; i++) {
				ball_arr.get(i).remove();
			}
			ball_arr.clear();
		}
		if(ll>0){
			for (int i = 0; i < ll; i++) {
				// Balls sit in one row, 48 px apart and starting at x 116, and flag shifts the
				// whole row by whole slots.
				MyImage ball_1 = new MyImage(activityCenterAtlas.findRegion("20"),116 + 48 * i + flag * 48, 378, 4);
				ball_arr.add(ball_1);
				LotteryGroup.addActor(ball_1);
				// Only indices at or beyond the old count play the effect; for example, going from
				// 2 to 3 balls plays it for index 2 only.
				if (i > old_size - 1) {
					ui_dazhuanpan_huode.create(ball_1.getX(), ball_1.getY(),LotteryGroup);
				}
			}
		}
	}
	
	/**
	 * 大转盘主界面
	 */
	private  void initLottery() {
		// activityCenterAtlas and the particle systems must already be loaded by init, because
		// every image and effect here uses them.
		LotteryGroup = new Group();

	
		// A full-screen 848x480 tinted rectangle sits below the wheel and is added first, so it
		// draws behind everything else.
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, 0, 0, 848,
				480);
		shapeSprite.setColor(MyMainMenu.mengBanColor);
		LotteryGroup.addActor(shapeSprite);
		// 背景
		MyImage image_bg = new MyImage(activityCenterAtlas.findRegion((isBossOrEndless)?"22":"30"), 424, 240, 4);
		LotteryGroup.addActor(image_bg);

		// 小球背景
		drawBall(0,ball_nums);

		// 指针
		image_pointer = new MyImage(activityCenterAtlas.findRegion("26"),612, 209, 4);
		// The pivot is set 45 px below the pointer's top, so rotation swings around the wheel hub
		// rather than the image centre.
		image_pointer.setOrigin(image_pointer.getWidth()/2, image_pointer.getHeight()-45);
		LotteryGroup.addActor(image_pointer);

		// 指针圆点
		image_pointer2 = new MyImage(activityCenterAtlas.findRegion("24"), 612, 234, 4);
		LotteryGroup.addActor(image_pointer2);
		// daiji 待机动画
		daiji = ui_dazhuanpan_daiji.create(612, 229, LotteryGroup);

		image_pointer2.setOrigin(62, image_pointer.getHeight()/2-50);

		// 开始按钮   item28   item27
		final MyImgButton button_redPacket = new MyImgButton(activityCenterAtlas.findRegion("29"),
				activityCenterAtlas.findRegion("29"), 489, 390, "redPacket", 0);
		// All four start buttons share one position at 489,390; setVisible decides which one is
		// shown and can be pressed.
		button_redPacket.standOut(1.15f);
		
		final MyImgButton button_free = new MyImgButton(activityCenterAtlas.findRegion("28"),
				activityCenterAtlas.findRegion("28"), 489, 390, "redPacket", 0);
		button_free.standOut(1.15f);
		
		final MyImgButton button_gold = new MyImgButton(activityCenterAtlas.findRegion("27"),
				activityCenterAtlas.findRegion("27"), 489, 390, "redPacket", 0);
		button_gold.standOut(1.15f);
		
		final MyImgButton button_huafei = new MyImgButton(activityCenterAtlas.findRegion("36"),
				activityCenterAtlas.findRegion("36"), 489, 390, "huafei", 0);
		button_huafei.standOut(1.15f);
		
		
		
		hongbaoOrHuafeiNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
		LotteryGroup.addActor(hongbaoOrHuafeiNum);

		if (isBossOrEndless == false) {// 非boss模式的抽奖
			LotteryGroup.addActor(button_free);
			LotteryGroup.addActor(button_gold);
			LotteryGroup.addActor(button_huafei);
			
			// In normal mode, the free spin is offered only until first charge is set; after that,
			// the phone-card button appears with at least 10 cards, and otherwise the gold button
			// does.
			if (MyData.gameData.isFirstCharge()) {// 首次充值
				button_free.setVisible(false);
				if (MyRank.huaFeiKaNum<10) {// 话费卡少于10
					button_gold.setVisible(true);
					button_huafei.setVisible(false);
				} else {
					button_gold.setVisible(false);
					button_huafei.setVisible(true);
				}
			} else {
				button_gold.setVisible(false);
				button_huafei.setVisible(false);
			}
			hongbaoOrHuafeiNum.setVisible(false);
		} else {
			LotteryGroup.addActor(button_gold);
			LotteryGroup.addActor(button_redPacket);
			// In boss mode, the red-packet button needs at least 10 red packets; otherwise the
			// gold button takes its place.
			if (MyData.gameData.getBossHongbaoNum() < 10) {
				button_redPacket.setVisible(false);
				button_gold.setVisible(true);
			} else {
				button_redPacket.setVisible(true);
				button_gold.setVisible(false);
			}
			LotteryGroup.addActor(button_redPacket);
			hongbaoOrHuafeiNum.setPosition(740, 81);

			hongbaoOrHuafeiNum.setNum("x" + MyData.gameData.getBossHongbaoNum());
		}
		button_redPacket.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Each red-packet spin costs 10; the new total is shown, mirrored on the main menu
				// in boss mode, saved, and then the spin starts.
				if (canRestart) {
					// 算出结果
					MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() - 10);
					hongbaoOrHuafeiNum.setNum("x" + MyData.gameData.getBossHongbaoNum());
					if (isBossOrEndless) {
						MyMainMenu.me.hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
					}

					GRecord.writeRecord(0,MyData.gameData);
					start();// 计算中奖次数 转动转盘
					// Once the count falls below the cost, the gold button replaces this one for
					// later spins.
					if (MyData.gameData.getBossHongbaoNum() < 10) {
						button_redPacket.setVisible(false);
						button_gold.setVisible(true);
					}
				}
			}
		});

		button_huafei.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Takes 10 from the static card count shared with MyRank, then swaps to the gold
				// button if fewer than 10 remain.
				if (canRestart) {
					// 算出结果
					MyRank.huaFeiKaNum-=10;
					
					hongbaoOrHuafeiNum.setNum(MyRank.huaFeiKaNum);
					if(MyRank.huaFeiKaNum<10){
						button_huafei.setVisible(false);
						button_gold.setVisible(true);
					}
					start();// 计算中奖次数 转动转盘
				}
			}
		});

		
		button_free.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if (canRestart) {
					// 算出结果
					MyData.gameData.setFirstCharge(true);
					button_free.setVisible(false);
					if (MyRank.huaFeiKaNum<10) {// 话费卡少于10
						button_gold.setVisible(true);
						button_huafei.setVisible(false);
					} else {
						button_gold.setVisible(false);
						button_huafei.setVisible(true);
					}
					
					start();// 计算中奖次数 转动转盘
					GRecord.writeRecord(0,MyData.gameData);

				}

			}
		});
		
		
		button_gold.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (canRestart) {
					// A gold spin costs 3000; with less, a hint is shown, and a gift offer may
					// also appear, depending on the MySwitch and MyGift checks and pass50.
					if (MyData.gameData.getGold() < 3000) {
						GSound.playSound("u_buttom.ogg");
						MyMainMenu.hint("金币不足！", MyMainMenu.buyFont,
								new Color(1, 1, 1, 1), 60);
						if (!MySwitch.isDXNoGift&&MyGift.autoAddGift()
								&& !MyMainMenu.me.pass50()) {
							MyGift.ad = false;
								if (!MyGift.isThreeGift()) {
									new MyGift(MyGift.gift.czlb, GLayer.top, null) {

										@Override
										public void buttonNo() {

										}

										@Override
										public void buttonYes() {// 确认购买
											// The message id sent to GMessage depends on
											// MyMainMenu.modelType: 7 for types 1 and 2, and 11
											// otherwise.
											if (MyMainMenu.modelType == 1
													|| MyMainMenu.modelType == 2) {
												GMessage.send(7);
											} else {
												GMessage.send(11);
											}

										}
									}.setSendRemove(true);
								} else {
									new MyGift(MyGift.getGift(), GLayer.top, null) {

										@Override
										public void buttonNo() {

										}

										@Override
										public void buttonYes() {// 确认购买
											MyGift.sendGift();

										}
									}.setSendRemove(true);
								}
						}
					} else {
						// Gold is deducted before start and saved after it, so the spin always
						// begins with the balance already reduced.
						MyData.gameData.setGold(MyData.gameData.getGold() - 3000);
						start();// 计算中奖次数 转动转盘
						GRecord.writeRecord(0,MyData.gameData);

					}

				}

			}
		});

		


		// 取消按钮
		MyImgButton button4 = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"),
				808, 20, "cancel",0);
		button4.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// exitGroup ignores presses while a spin is in progress.
				exitGroup();
			}
		});
		LotteryGroup.addActor(button4);
		addActor(LotteryGroup);
	}
	/**
	 * 减球后剩4个球时，弹出幸运球界面
	 */
	private void luckBall(){
		// The offer is built as its own group on top of LotteryGroup, with its own tinted
		// backdrop, so closing it leaves the wheel untouched.
		final Group luckGroup = new Group();
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, 0, 0, 848,
				480);
		shapeSprite.setColor(MyMainMenu.mengBanColor);
		luckGroup.addActor(shapeSprite);
		luckGroup.addActor(new MyImage(activityCenterAtlas.findRegion("19"),424,200,4));
		final MyImgButton button_item1 = new MyImgButton(activityCenterAtlas.findRegion("17"),
				activityCenterAtlas.findRegion("17"),424, 350,"redPacket",4);
		
		luckGroup.addActor(button_item1);
		
		final MyImgButton button_item9 = new MyImgButton(activityCenterAtlas.findRegion("9"),
				activityCenterAtlas.findRegion("9"),723, 95,"cancel",0);
		
		
		button_item1.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				
				// With fewer than 20 diamonds, the player gets a gift offer when MyGift allows it,
				// and otherwise just a hint.
				if(MyData.gameData.getDiamond()<20){//钻石不足
					System.out.println("豪华礼包222");
					if (MyGift.autoAddGift()
							&& !MyMainMenu.me.pass50()) {
						MyGift.ad = false;
						if (!MyGift.isThreeGift()) {
							new MyGift(MyGift.gift.hhlb, GLayer.top, null) {

								@Override
								public void buttonNo() {

								}

								@Override
								public void buttonYes() {// 确认购买
									// The message id here is 8 for model types 1 and 2, and 12
									// otherwise.
									if(MyMainMenu.modelType==1||MyMainMenu.modelType==2){
										GMessage.send(8);
									}else{
										GMessage.send(12);
									}
								
								}
							}.setSendRemove(true);
						} else {
							new MyGift(MyGift.getGift(), GLayer.top, null) {

								@Override
								public void buttonNo() {

								}

								@Override
								public void buttonYes() {// 确认购买
									MyGift.sendGift();

								}
							}.setSendRemove(true);
						}
					} else {
						MyMainMenu.hint("钻石不足！", MyMainMenu.buyFont,new Color(1, 1, 1, 1), 60);
					}
				}else{//消耗钻石20个，获得幸运球
					// Spends 20 diamonds, saves, and sets the ball count straight to 6; drawBall
					// then saves that count again for the current mode.
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-20);
					GRecord.writeRecord(0,MyData.gameData);
					luckGroup.remove();
					ball_nums=6;
					drawBall(0,ball_nums);
				}
			}
		});
		
		
		button_item9.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				luckGroup.remove();
			}
		});
		
		
		luckGroup.addActor(button_item9);
		
		LotteryGroup.addActor(luckGroup);
	}
	
	private GParticleSprite daiji;
	private GParticleSprite run;
	private void start() {
		// These flags hand control to runCicle on the following frames, and canRestart blocks
		// further presses.
		canRestart = false;
		isStart = true;
		speed = 30;
		int hongbao = getRandom();
		// degree first holds the sector index from index and is multiplied by 45 two lines later,
		// giving the stop angle in degrees.
		degree = index[hongbao];
		addNum=(byte) ballNums[index[hongbao]];
		degree*=45;
		// The spinning effect replaces the idle one; showResult frees it and makes the idle effect
		// visible again.
		run = ui_dazhuanpan_run.create(612, 229, LotteryGroup);
		daiji.setVisible(false);
	}
	/**
	 * 离开大转盘
	 */
	private void exitGroup(){
		if(canRestart){// 动画结束以后才能退出
			// LotteryGroup fades to 0.1 alpha over 0.3 s; a delay of the same 0.3 s then removes
			// both groups and clears this one's children.
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					remove();
					clear();
					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(0.3f), simpleAction));
		}
	}
		
	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;
	private TextureAtlas activityCenterAtlas = null;
	
	public void init(boolean isBossEndless){
		// Assets must load before initLottery, which reads regions from this atlas and creates
		// effects from these particle systems.
		activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
		ui_dazhuanpan_daiji = new GParticleSystem("UI_dazhuanpan_daiji.px", "particle.pack", 1, 1);
		ui_dazhuanpan_huode = new GParticleSystem("UI_dazhuanpan_huode.px", "particle.pack", 1, 1);
		ui_dazhuanpan_run = new GParticleSystem("UI_dazhuanpan_run.px", "particle.pack", 1, 1);
		isBossOrEndless = isBossEndless;
		// Each mode keeps its own saved ball count, and drawBall writes back to the same one.
		if (isBossOrEndless==false) {
			ball_nums = MyData.gameData.getEndLessBallNum();//获取代表buff的球个数
		} else {
			ball_nums = MyData.gameData.getBossEndLessBallNum();
		}
		initLottery();
	}
	
	@Override
	public void act(float delta) {
		// Child actions run first, then the wheel update, then the timer for the winner message.
		super.act(delta);
		runCicle(delta);
		// The timer resets to 0 after each message, so a message is shown each time more than 10
		// seconds have built up.
		if(time>10){//每过10s显示一次中奖信息
			showUserLuck();
			time = 0;
		}else{
			time+=delta;
		}
	}
	
}
