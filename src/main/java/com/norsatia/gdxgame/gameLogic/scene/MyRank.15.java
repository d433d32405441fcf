package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolImage;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

public class MyRank extends GScreen {

	public static GGroupEx group_UI;
	public static GEffectGroup group_move;//移动画面
	public static GEffectGroup group_particle1_Role;//粒子特效
	public static GEffectGroup group_particle1_stop;//粒子特效

	public static boolean isSetGDY = false;//是否设置过广点通

	public static int mapType=0;//地形类型
	
	public static boolean isMoveScreen = false;
	public static int power = 0;
	public static int score = 0;
	public static int distance = 0;

	public static int rankStatus;
	
	public static boolean iWantToMoreStrong = false;//是否需要更强的力量

	public static MyNumber socreNumber;
	public static MyNumber distanceNumber;

	public static boolean glideOneTime = true;
	
	public static boolean isRankOver = false;

	public static int taskNum=0;
	
	public static float runOverX = 0.000f;

	
	static boolean isRankSuccess=false;

	private TextureAtlas publicAtlas;
	private TextureAtlas plotBattlefieldAtlas;
	public static MyData.Task task;
	private int topScore;
	private Group plotBattlefieldGroup;
	
	public static int lastJourney;
	public int index;
	
	private GParticleSystem particle_bombstar;
	private GParticleSystem ui_score;
	private GParticleSprite ui_Sprite;
	private TextureAtlas petRole;
	private int curJourney;
	int[] starNums;
	private int money;
	private int scoreGoal;
	private int taskGoal;
	private int spaceIndex = 0;
	private int mapIndex = 0;
	private float alpha = 0.5F;
	private boolean hasDeadSound = true;
	private int DoubleGold = 1;
	public int reBirth = 0;
	private int starNum = 0;

	private void initPlotBattlefieldInterface() {
		System.out.println("MyRank.initPlotBattlefieldInterface()");
		if(GMain.payInter.isAD()){
			GMain.payInter.showAd(-1, null);
		}
		isRankSuccess=true;

		// Main quests of type 23 are not advanced from this result screen.
		if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() !=23)
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		clearOpenWish(true);
		starNums = new int[3];
		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		
		plotBattlefieldGroup=new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);
		// The group is shifted 30 px up. The mask is drawn at y 30 inside it, so on screen it
		// covers the 848x480 area starting at y 0.
		plotBattlefieldGroup.setPosition(0, -30);

		//引导跑关
		if((MyMainMenu.rankId == 1 && !MyData.gameData.isFinishTeachFirstRank())
				||(MyMainMenu.rankId == 2 && !MyData.gameData.isFinishTeachSecondRank())
				||(MyMainMenu.rankId == 3 && !MyData.gameData.isFinishTeachThirdRank()))
		{
			teachRankGoOn();
		}
		
		
		GShapeSprite mengBan=new GShapeSprite();
		mengBan.createRectangle(true, 0, 30, 848, 480);
		mengBan.setColor(MyMainMenu.mengBanColor);
		if(petRole == null)
			petRole =  GAssetsManager.getTextureAtlas("petRole.pack");
		MyImage role;
		// The selected role's image is used unless modelType is 1 and rankId is below 3, which
		// shows role 5 instead. Role ids not listed in the switch keep the constructor position x
		// 424.
		if(MyMainMenu.modelType !=1 || MyMainMenu.rankId >= 3)
			role = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName()+"Img"), 424, 168, 4, true);
		else
			role = new MyImage(petRole.findRegion(MyData.roleData.get(5).getName()+"Img"), 424, 168, 4, true);
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			role.setPosition(459 , 168 );
			break;
		case 1:
			role.setPosition(424 , 168 );
			break;
		case 2:
			role.setPosition(414 , 168 );
			break;
		case 4:
			role.setPosition(404 , 168 );
			break;
		}

		MyImage quanQuan=new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 253, 4);
		MyImage guangQuan=new MyImage(plotBattlefieldAtlas.findRegion("19"), 436, 233, 4);

		MyImage questLight=new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 302, 0);
		MyImage goalLight=new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 302, 0);
		MyImage taskgoalLight=new MyImage(plotBattlefieldAtlas.findRegion("a"+task.getType()), 568, 302, 0);
		MyNumber meter=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 332, 2, -5, task.getLength()-10, 10);

		MyNumber goalNumber=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 332, 2, -5, scoreGoal, 10);
		MyNumber taskgoalNumber=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 590, 328, 0, -5, taskGoal, 10);

		
		MyImage money=new MyImage(plotBattlefieldAtlas.findRegion("18"), 20, 45, 0);
		// Coins are the score divided by 100 in integer math, raised by the coin percent, then
		// multiplied by DoubleGold. For example, score 2350, 20 percent and DoubleGold 1 give 23 *
		// 1.2 = 27.6, truncated to 27.
		this.money=(int) ((socreNumber.getNum()/100* (((float)MyData.gameData.getCoinPercent()/(float)100)+(float)1))*DoubleGold);
		MyNumber moneyNumber=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 112, 72, 0, -5,this.money, 10);

		
		topScore = socreNumber.getNum();
		MyNumber scoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 87, 41, 0, -5, topScore, 10);

		MyImgButton goOn=new MyImgButton(plotBattlefieldAtlas.findRegion("68"), plotBattlefieldAtlas.findRegion("68"), 333, 404, "goOn", 0);	
		MyImgButton up =new MyImgButton(plotBattlefieldAtlas.findRegion("69"), plotBattlefieldAtlas.findRegion("69"), 142, 404, "up", 0);
		MyImgButton reBegin=new MyImgButton(plotBattlefieldAtlas.findRegion("70"), plotBattlefieldAtlas.findRegion("70"), 523, 404, "reBegin", 0);
		final MyImgButton ad=new MyImgButton(MyMainMenu.ad.findRegion("ad16"), MyMainMenu.ad.findRegion("ad16"), 103, 115, "reBegin", 0);
		ad.standOut(1.15f);
		ad.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.payInter.showAd(0, new ShowAdCallBack(){
					@Override
					public void cancel() {}
					@Override
					public void click() {
						ad.setVisible(false);
						MyData.gameData.setGold(MyData.gameData.getGold()+MyRank.this.money*4);
						MyMainMenu.hint("获得"+((MyRank.this.money)*5)+"金币", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
						goon();
					}
					@Override
					public void fail() {}
					@Override
					public void success() {}
				});
			}
		});
		MyImage clost=new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 484, 4);
		MyImgButton kefu=new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 
				53, "kefu", 0);
		


		reBegin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.payInter.clearBanner();
				// Restarting costs 40 diamonds unless this rank's isCunNanDu flag is already set.
				// Once paid, the flag stays true, so later restarts of the same rank are free
				// until the "up" button clears it. rankId is 1-based, hence the -1.
				if(MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] ||  MyData.gameData.getDiamond()>=40){
					if(!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1])
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
					MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = true;
					Action backMainMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Unpause and clear the per-run flags before switching, because
							// setScreen(GMain.rank) starts the same screen again and these values
							// are static or survive the switch.
							MyRank.setPause(false);
							index = 0;
							isRankOver = false;
							GAssetsManager.unloadTextureAtlas("statistics.pack");
							MyRank.this.setScreen(GMain.rank);
							return true;
						}
					});
					plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), backMainMenu));
				}else{
					MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					if(!MySwitch.isXiaoMi){
						addLibao2(false, false, false, false);
					}else{
						initDiamonShortage(false,false, false, false, 10);
					}
				}
			}
		});
		

		up.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.payInter.clearBanner();
				MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = false;
				up.setPosition(up.getX()+3, up.getY()+2);
				Action backMainMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						iWantToMoreStrong = true;
						gameOverRecord();
						// Leaving by "up" goes back to the map when ads are enabled or no SDK is
						// present, and opens the lottery otherwise. Both paths then unload the
						// statistics atlas.
						if(GMain.payInter.isAD())
							retureMap();
						else if(GMain.isNosdk)
							retureMap();
						else
							initLottery();
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						if(plotBattlefieldGroup!=null){
							plotBattlefieldGroup.remove();
							plotBattlefieldGroup.clear();
						}
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), backMainMenu));
			}
		});

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				goon();
			}
		});
		kefu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				kefu();
			}
		});

		MyImage star1;
		MyImage star2;
		MyImage star3;
		MyImgButton young1=null;
		// The first star depends only on isRankOver. starNum counts the stars earned, and starNums
		// marks which of the three slots was earned.
		if(!isRankOver){
			star1=new MyImage(plotBattlefieldAtlas.findRegion("16"), 206, 288, 0);	
		}else{
			starNum+=1;
			starNums[0]=1;
			star1=new MyImage(plotBattlefieldAtlas.findRegion("17"), 206, 288, 0);	
		}
		
		if(socreNumber.getNum()<scoreGoal){
			star2=new MyImage(plotBattlefieldAtlas.findRegion("16"), 470, 288, 0);				
			young1=new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 343, 353, 
					"gonglv1", 0);
			young1.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					initGongLue(0,0,0);
				}
			});

				
		}
		else{
			starNum+=1;
			starNums[1]=1;
			star2=new MyImage(plotBattlefieldAtlas.findRegion("17"), 470, 288, 0);				
		}
		
		MyImgButton young2=null;
		// For task type 12 the rule is inverted: the third star is earned when taskNum stays below
		// taskGoal, not when it reaches it.
		if(task.getType() ==12){
			if(taskNum >= taskGoal){
				star3=new MyImage(plotBattlefieldAtlas.findRegion("16"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
					young2=addGongLue2(task.getType());
			}
			else{
					// Earning the third star resets taskNum to 0 for the next run.
					taskNum = 0;
					 starNum+=1;
					starNums[2]=1;
					 star3=new MyImage(plotBattlefieldAtlas.findRegion("17"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
			}
		}
		else{
				if(taskNum < taskGoal){
					star3=new MyImage(plotBattlefieldAtlas.findRegion("16"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
					young2=addGongLue2(task.getType());
				}else{
					 taskNum = 0;
						starNum+=1;
						starNums[2]=1;
					 star3=new MyImage(plotBattlefieldAtlas.findRegion("17"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
				}
		}
		
		MyImage stars;
		if(starNum ==3)
			stars=new MyImage(plotBattlefieldAtlas.findRegion("39"), 424, 314, 4);
		else
			stars=new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 330, 4);
		
		Group starGroup=new Group();
		starGroup.setOrigin(424,240);
		// The panel starts at scale 0 and swings up to full size over 0.5 s around its center
		// (424,240). After that it loops forever, firing two bursts every 1.5 s: the left one at x
		// 114..294 and the right one at x 554..734, both at y 100..320. Each burst adds a new
		// GEffectGroup to the most layer.
		starGroup.setScale(0);
		ScaleToAction act_starTopScale =Actions.scaleTo(1, 1, 0.5f,Interpolation.swingOut);
		DelayAction delayStar = Actions.delay(1.5f);
		starGroup.addAction(Actions.sequence( act_starTopScale,Actions.repeat(-1, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group_particle2 = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group_particle2);
				particle_bombstar.create(294-GTools.getRandom(0, 180),100+GTools.getRandom(0, 220), group_particle2);
				particle_bombstar.create(554+GTools.getRandom(0, 180),100+GTools.getRandom(0, 220), group_particle2);
				return true;
			}
		}),delayStar))));
		
	
		// Actors draw in the order they are added, so the mask goes in first and stays behind
		// everything else.
		plotBattlefieldGroup.addActor(mengBan);
		starGroup.addActor(role);
		starGroup.addActor(stars);
		starGroup.addActor(quanQuan);
		starGroup.addActor(guangQuan);
		starGroup.addActor(questLight);
		starGroup.addActor(goalLight);
		starGroup.addActor(taskgoalLight);
		starGroup.addActor(meter);
		starGroup.addActor(goalNumber);
		// The task goal number is shown only when the task target is not 1.
		if (task.getTarget() !=1)
			starGroup.addActor(taskgoalNumber);
		starGroup.addActor(goOn);
		starGroup.addActor(up);
		starGroup.addActor(reBegin);
		starGroup.addActor(clost);
		starGroup.addActor(star1);
		starGroup.addActor(star2);
		starGroup.addActor(star3);
		if(GMain.payInter.getBestirAd())
			starGroup.addActor(ad);
		if(young1!=null){
			starGroup.addActor(young1);			
		}
		if(young2!=null){
			starGroup.addActor(young2);			
		}
		plotBattlefieldGroup.addActor(money);
		plotBattlefieldGroup.addActor(moneyNumber);
		plotBattlefieldGroup.addActor(scoreNumber);
		// The score particle is created before starGroup is added, so it draws beneath the star
		// panel.
		ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);
		plotBattlefieldGroup.addActor(starGroup);
		
		initStarNum(starNum, 0.8f, plotBattlefieldGroup);
		if(MySwitch.isHaveBanner){
			GMain.payInter.updateScore();
		}
	}

	/**
	 * Resets every static per-run value, because statics keep their values from the previous run
	 * when the screen is entered again.
	 */
	private void initRank() {
		GMain.payInter.setGDT(0);
		if(GMain.payInter.iskbz1()){
			GMain.payInter.showBanner(0);
		}
		isSetGDY = true;
		System.err.println("GMain.payInter.setGDT(0);~~~");
		MySwitch.isRanking = true;
		mapIndex=0;
		spaceIndex=0;
		clearItem();
		reBirth=0;
		hasDeadSound=true;
		 curJourney = 0;
		 lastJourney = curJourney;
		 glideOneTime=true;
			mapType=0;
			distance=0;
			runOverX =0.000f;
			// The score and distance counters from the previous run are removed from the stage and
			// nulled, so they can be built fresh.
			if(socreNumber !=null){
				socreNumber.remove();
				socreNumber=null;
			}
			if(distanceNumber!=null){
				distanceNumber.remove();
				distanceNumber=null;
			}
			power=0;
			// Endless mode starts each run with power 560; normal runs start at 0.
			if(MyMainMenu.isEndless)
				power=560;
			score=0;
		
			isMoveScreen=false;
			rankStatus=1;
			
		// Layers are added in the order stop, role, move, UI, so the UI group draws on top of the
		// effects.
		group_UI = new GGroupEx();
		group_move = new GEffectGroup();
		group_particle1_Role = new GEffectGroup();
		group_particle1_stop = new GEffectGroup();

		GStage.addToLayer(GLayer.ui, group_particle1_stop);
		GStage.addToLayer(GLayer.ui, group_particle1_Role);
		GStage.addToLayer(GLayer.ui, group_move);
		GStage.addToLayer(GLayer.ui, group_UI);

		//播放音乐
		if(!MySwitch.isCloseMusic){
			// The background track name is built from GTools.getRandom(1, 3), so one of the
			// numbered r_bgm_0 tracks is chosen for each run.
			GSound.initMusic("r_bgm_0"+GTools.getRandom(1, 3)+".ogg");
			GSound.playMusic();
		}
			// The music is loaded either way and paused straight away when the player's music
			// setting is off, so it can be resumed later without reloading.
			if(!MyData.gameData.isMusic()){
				GSound.pauseMusic();
			}

		// The image and sprite pools are emptied once per run start.
		MyPoolImage.freePool();
		MyPoolSprite.freePool();

	}

}
