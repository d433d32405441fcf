package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen{

	public boolean addXRoleEnergy=false;
	
	private GShapeSprite gShapeSprite;
	private Actor map;
	
	/**战力榜显示的人数*/
	public static int peopleNum=10;
	/**玩家在排行榜中的排名*/
	private int myPwsRanking;
	/**自己疯狂战力榜的蒙板*/
	public static Color mengBanColor;
	int max;
	private int i;
	
	/**充值字体*/
	public static BitmapFont buyFont;
	/**勋章字体*/
	private static BitmapFont medalFont;
		
	/**”杯“图片集*/
	private TextureAtlas pwsAtlas;
	/**public图片集*/
	public static TextureAtlas publicAtlas;
	/**武将头像图集*/
	public static TextureAtlas pkheadAtlas;
	/**疯狂战力榜倒计时*/
	private long pwsTime;
	
	private Runnable pwsRunnable;
	private Thread pwsThread;
	
	/**疯狂战力榜主逻辑面板*/
	private GGroupEx pwsList;
	
	/**勋章第一次点到的y*/
	private float medalY;
	/**勋章点击后变化值*/
	private float medalOY;
	/**勋章上一次停留的y*/
	private float medalChoiceY;
	/**疯狂战力榜的上面屏蔽层*/
	private GGroupEx pwsListUp;
	/**疯狂战力榜左边的面板*/
	private Group pwsLeftBase ;
	/**疯狂战力榜右边的面板*/
	private GGroupEx pwsRight;
	
	private GParticleSystem ns;
	private GParticleSystem particle_petbj;
	private GParticleSystem xing;

	public int keyId;

	private boolean isBeginDragged;

	public static boolean isChaseHongbaoTry;
	public static MyMainMenu me;
	public static GGroupEx roleOrMountgift;
	public static int tryRoleID;
	private MyRoleChooseGroup roleChooseGroup;
	
	/**
	 * 	 初始化疯狂战力榜
	 * */
	private void initPws(){
		changeNamePwsNow();

		keyId=11;
		GGroupEx pwsEx=new GGroupEx();
		pwsRight=new GGroupEx();
		pwsListUp=new GGroupEx();
		
		gShapeSprite=new GShapeSprite();
		// A full-screen 848x480 mask sits under the panel.
		gShapeSprite.createRectangle(true, 0, 0, 848, 480);
		gShapeSprite.setColor(mengBanColor);
		pwsEx.addActor(gShapeSprite);
		
		//自己疯狂战力榜的基本信息
		MyImage base=new MyImage(pwsAtlas.findRegion("01"), 6, 58,0);
		MyImage multiple=new MyImage(pwsAtlas.findRegion("02"), 36, 119,0);

		MyNumber myFightSrore=new MyNumber(publicAtlas.findRegion("11"), 117, 170,4,-2,myPwsRanking, 10);
		// Shifts left 7.5 per digit so the score stays roughly centred on x=511. For example,
		// 12345 has 5 digits, giving x=473.5.
		MyNumber mixFightSrore=new MyNumber(publicAtlas.findRegion("12"), 511-Integer.toString(MyData.gameData.getMaxPwsSScore()).length()*7.5f, 170,4,-8,MyData.gameData.getMaxPwsSScore(), 10);

		Label myName = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(medalFont, Color.WHITE));
		myName.setPosition(222, 160);

		GNumSprite timeBg=new GNumSprite(pwsAtlas.findRegion("2"), formatTime(pwsTime), ":", -2, 0);
		timeBg.setPosition(295, 98);
		
		pwsRunnable=new Runnable() {
			@Override
			public void run() {
				// Counts pwsTime down by 1000 ms each second and floors it at 0. The loop has no
				// exit, and an interrupt is caught, so the countdown carries on.
				while(true){
					try {
						Thread.sleep(1000);
						pwsTime=Math.max(0, pwsTime-1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		pwsThread=new Thread(pwsRunnable);
		pwsThread.start();
		
		pwsLeftBase=new Group(){
			@Override
			public void act(float delta) {
				// Once the countdown hits 0 with no network, this returns before super.act, so the
				// time label and all child actions stop updating.
				if(pwsTime==0 && !MySwitch.isNetwork){
					hint("未连接网络", buyFont, new Color(1,1,1,1), 60);
					return;
				}
				timeBg.setNum(formatTime(pwsTime));
				super.act(delta);
			}
		};
		pwsLeftBase.addActor(base);
		pwsLeftBase.addActor(multiple);
		pwsLeftBase.addActor(myFightSrore);
		// A ranking of 0 means not on the board, so the number is hidden and a text label takes
		// its place.
		if(myPwsRanking==0){
			myFightSrore.setVisible(false);
			Label label=new Label("未上榜", new Label.LabelStyle(medalFont, Color.WHITE));
			label.setPosition(87, 164);
			label.setTouchable(Touchable.enabled);
			pwsLeftBase.addActor(label);
		}
		pwsLeftBase.addActor(mixFightSrore);
		pwsLeftBase.addActor(myName);

		//疯狂战力榜的最底部
		pwsList=new GGroupEx();
		// Each row is 44 apart, starting at y=186. getPwsPlayActorNow() must hold at least
		// peopleNum rows, each as {name, score, head id}. The score must parse as an int, or
		// parseInt throws.
		for (int i = 0; i < peopleNum; i++) {
			MyImage list=new MyImage(pwsAtlas.findRegion("03"), 36, 186+44*i,0,true);
			Label name=new Label(MyData.gameData.getPwsPlayActorNow()[i][0], new Label.LabelStyle(medalFont, Color.WHITE));
			name.setPosition(222, 202+44*i);
			name.setTouchable(Touchable.enabled);
			MyImage headImg=new MyImage(pkheadAtlas.findRegion("c"+MyData.gameData.getPwsPlayActorNow()[i][2]), 133, 195+44*i,0,true);
			MyNumber mixSrore=new MyNumber(publicAtlas.findRegion("12"), 472, 208+44*i+4,4,-10,Integer.parseInt(MyData.gameData.getPwsPlayActorNow()[i][1]), 10);
			mixSrore.setTouchable(Touchable.enabled);
			pwsList.addActor(list);
			pwsList.addActor(name);
			pwsList.addActor(headImg);
			pwsList.addActor(mixSrore);
			// The top three ranks use the images "03" to "05" (i+3). From rank four on, the rank
			// is drawn as the number i+1, e.g. i=3 draws 4 at y=169+4*44=345.
			if(i>=3){
				MyNumber fightRanking=new MyNumber(publicAtlas.findRegion("11"), 95, 169+(i+1)*44,4,-2,i+1, 10);
				pwsList.addActor(fightRanking);
			}else {
				MyImage fightRanking=new MyImage(publicAtlas.findRegion("0"+(i+3)), 74, 194+i*44,0,true);
				pwsList.addActor(fightRanking);
			}
		}
		GClipGroup listClip=new GClipGroup();
		listClip.setClipArea(38,190, 525, 264);
		listClip.addActor(pwsList);

		/**疯狂战力榜最底部面板的上面屏蔽层*/
		MyImage listUpBg=new MyImage(pwsAtlas.findRegion("08"), 7, 423, 0);
		pwsListUp.addActor(listUpBg);

		pwsList.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				medalY=y;
				medalChoiceY=pwsList.getY();
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// A drag only counts as begun after the list has moved more than 5 from where it
				// sat at touch-down.
				if(pwsList.getY()-medalChoiceY>5 || pwsList.getY()-medalChoiceY<-5){
					isBeginDragged=true;
				}
				// The offset from the touch-down point is added to the list's y on every drag
				// event.
				medalOY=y-medalY;

				pwsList.setPosition(0, pwsList.getY()+medalOY);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

				isBeginDragged=false;

				// On release the list snaps back to 0 if pulled above it, or to -180 if pushed
				// below it. In between, it is flung by the last drag step times peopleNum and
				// clamped to 0..-180. For example, at y=-50 with a last step of -8 it moves by -80
				// to -130. Exactly 0 or -180 starts no move.
				if(pwsList.getY()>0){
					MoveToAction moveTo=Actions.moveTo(0, 0, 0.5f,Interpolation.swingOut);
					pwsList.addAction(moveTo);
				}else if(pwsList.getY()<0 && pwsList.getY()>-180){
					if(pwsList.getY()+medalOY*peopleNum>0){
						MoveToAction moveTo=Actions.moveTo(0, 0, 0.5f,Interpolation.swingOut);
						pwsList.addAction(moveTo);
					}else if(pwsList.getY()+medalOY*peopleNum<-180){
						MoveToAction moveTo=Actions.moveTo(0, -180, 0.5f,Interpolation.swingOut);
						pwsList.addAction(moveTo);
					}else {
						MoveByAction moveTo=Actions.moveBy(0, medalOY*peopleNum, 0.5f,Interpolation.pow5Out);
						pwsList.addAction(moveTo);
					}
				}else if(pwsList.getY()<-180){
					MoveToAction moveTo=Actions.moveTo(0, -180, 0.5f,Interpolation.swingOut);
					pwsList.addAction(moveTo);
				}
				// Cleared so the next tap without a drag flings by zero.
				medalOY=0;
			}
		});

		MyImage changFighting=new MyImage(pwsAtlas.findRegion("06"), 624, 65, 0);
		MyImgButton reChallenge=new MyImgButton(pwsAtlas.findRegion("07"), pwsAtlas.findRegion("07"),646, 363.0f,"go",0);
		MyImgButton historyRanking=new MyImgButton(pwsAtlas.findRegion("10"), pwsAtlas.findRegion("10"), 655, 78,"go",0);
		pwsRight.addActor(changFighting);
		pwsRight.addActor(reChallenge);
		
		pwsRight.addActor(historyRanking);
		
			reChallenge.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					GSound.playSound("u_buttom.ogg");

					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
                    changePwsAction();
					// The 0.3 s delay lets changePwsAction play before the panel is removed. keyId
					// goes back from 11 to 0 before the menu items are rebuilt.
					SequenceAction action=Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
						@Override
						public boolean run(float delta, Actor actor) {

							GStage.removeActor(GLayer.map, pwsEx);
							keyId = 0;
							initItem();
							leftAddition();

							return true;
						}}));
					pwsEx.addAction(action);
				}
			});
		historyRanking.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				GSound.playSound("u_buttom.ogg");

				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				initHistoryPws();
			}
		});

		pwsEx.addActor(pwsLeftBase);
		pwsEx.addActor(listClip);
		pwsEx.addActor(pwsListUp);
		pwsEx.addActor(pwsRight);
		
		// The left parts start one screen width (848) off to the left and the right panel off to
		// the right. All of them slide to 0 in 0.3 s.
		pwsLeftBase.setPosition(-848, 0);
		pwsList.setPosition(-848, 0);
		pwsListUp.setPosition(-848, 0);
		pwsRight.setPosition(848, 0);
		
		MoveToAction moveTo=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		MoveToAction moveTo1=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		MoveToAction moveTo2=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		MoveToAction moveTo3=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		pwsLeftBase.addAction(moveTo);
		pwsRight.addAction(moveTo1);
		pwsList.addAction(moveTo2);
		pwsListUp.addAction(moveTo3);

		GStage.addToLayer(GLayer.map, pwsEx);
	}
	
	/**疯狂战力榜的奖励信息*/
	private void initPwsReward(){
		GGroupEx pwsRewardEx=new GGroupEx();
		 
		GShapeSprite rewardSprite=new GShapeSprite();
		rewardSprite.createRectangle(true, 0, 0, 848, 480);
		rewardSprite.setColor(mengBanColor);
		
		MyImage rewaridBase=new MyImage(pwsAtlas.findRegion("18"), 424, 50,4);
		final MyImgButton quit=new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,"quit",0);
		quit.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				GStage.removeActor(GLayer.top, pwsRewardEx);
				pwsRewardEx.remove();
				pwsRewardEx.clear();
			}
		});
		pwsRewardEx.addActor(rewardSprite);
		pwsRewardEx.addActor(rewaridBase);
		pwsRewardEx.addActor(quit);

        // Three reward columns 195 apart, at x=231, 426 and 621, use regions "14" to "16" and "21"
        // to "23".
        for (int i = 0; i < 3; i++) {
            MyImage flag = new MyImage(pwsAtlas.findRegion(""+(14+i)), 231+i*195, 110,4);
            MyImage name = new MyImage(pwsAtlas.findRegion("12"), 231+i*195, 270,4);
            MyImage role = new MyImage(pwsAtlas.findRegion("13"), 231+i*195, 270,4);
            MyImage num = new MyImage(pwsAtlas.findRegion(""+(21+i)), 250+i*195, 310,3);
			pwsRewardEx.addActor(flag);
			pwsRewardEx.addActor(name);
            ns.create(name.getX(), name.getY(), pwsRewardEx);
            // Order sets the draw order: the ns and particle_petbj effects go under the role
            // image, and xing goes over it.
            particle_petbj.create(role.getX(), role.getY(), pwsRewardEx).setScale(0.6f,0.6f);
            pwsRewardEx.addActor(role);
            xing.create(role.getX(), role.getY(), pwsRewardEx);
            pwsRewardEx.addActor(num);
		}
		GStage.addToLayer(GLayer.top, pwsRewardEx);
	}

	/**
     * 初始化角色选择面板
     * @param isRedPackModel 是否为红包模式
     */
    private void initRoleChoice(final boolean isRedPackModel){

	    // An ad, when enabled, is shown before the role panel opens.
	    if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1, null);
        }

        roleChooseGroup=new MyRoleChooseGroup(true, isRedPackModel){

            @Override
            public void free() {
                // Detaches and empties this panel before the base cleanup runs.
                MyMainMenu.this.roleChooseGroup.clear();
				MyMainMenu.this.roleChooseGroup.remove();

				super.free();
            }

            @Override
			public void hongBaoBegin(int roleId){//选择角色进入游戏
				super.hongBaoBegin(roleId);

				MyMainMenu.this.ChaseHongBaoBegin(roleId);

				MyData.gameData.setRoleSelectId(roleId);

			}

			@Override
			public void tryBegin(int tryRoleID) {//试玩角色
                super.tryBegin(tryRoleID);
				MyMainMenu.this.ChaseHongBaoBegin(tryRoleID);

				// Records that the trial started in red-pack mode, and which role is on trial, in
				// statics read elsewhere.
				MyMainMenu.isChaseHongbaoTry=isRedPackModel;
				MyMainMenu.tryRoleID =tryRoleID;
			}

		};
		GStage.addToLayer(GLayer.map, roleChooseGroup);
	}

	private void initRoleGift(boolean isLeft){
		System.out.println("MyGift RoleGift");

		new MyGift(MyGift.gift.rwlb, GLayer.top, null){
			@Override
			public void buttonNo() {
				// The flag is cleared after title(2), so declining only triggers it once per set.
				if(MyMainMenu.me.addXRoleEnergy){
					MyMainMenu.this.title(2);
					MyMainMenu.me.addXRoleEnergy =false;
				}
			}

			@Override
			public void buttonYes() {
				if(!MyMainMenu.isRoleAllBuy()){
					GMessage.send(33);
				}else{
					GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
				}
			}
		}.setSendRemove(true);

	}
}
