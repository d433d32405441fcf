package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import com.norsatia.gdxgame.gameLogic.GetName;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

/**
 * 主菜单
 * 
 */
public class MyMainMenu extends GScreen {
	
	public static TextureAtlas  publicAtlas;
	public static TextureAtlas  petRole;
	
	private TextureAtlas timeSaleAtlas;
	public static TextureAtlas pkheadAtlas;
	public static 	MyMainMenu me;
	/**
	 * 玩家和敌人的资料
	 */
	public static int saleID;
	public static int opponentRoleID;// 角色id
	public static String opponentName;
	private int saleCostNum;
	public static boolean opponentTakeMount;
	public static int opponentHeadId;
	public static int pkCostType;
	public static int pkGetRward;
	
	public static GParticleSystem particle_role2;
	private GParticleSystem 	particle_mount2;
	private GParticleSystem 	particle_petbj;
	
	//限时抢购
	private GParticleSystem  liBao_ZheKou1000;
	private GParticleSystem 	pk_quanS;
	
	private 	GParticleSystem 	liBao_sale;
	private 	GParticleSystem 	pk_SouSuo;
	
	private 	GParticleSprite 	petbg;
	private 	GParticleSprite 	roleImgParticleSprite;
	public static BitmapFont buyFont;
	public static Color mengBanColor;
	public static 	GGroupEx opponent;
	
	private 	GParticleSprite 	quanS1;//头像外面一层
	private 	GParticleSprite 	quanS2;//头像外面一层
	public  static 	GGroupEx plyer;
	
	public static TextureAtlas buyItemAtlas;
	private GParticleSprite saleLibao;
	private GParticleSprite saleZheKou;
	private Actor map;
	public MyNumber diamondNum;
	private int diamondNumber;
	
	private void initSale(boolean showGift2) {
		final Group sale=new Group();
		final GShapeSprite gs=new GShapeSprite();
		// A full-screen 848x480 dimming layer. It is added to the top layer on its own rather than
		// into sale, so it does not scale with the popup.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		MyImage di=new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImage frame;
		if (!showGift2) {
			 frame = new MyImage(timeSaleAtlas.findRegion("24"), 209, 59, 0);
		}else {
			 frame = new MyImage(timeSaleAtlas.findRegion("1"), 330, 59, 0);
		}
		
		
		// Only saleIDs 2 to 5 set a price here and images below.
		switch (saleID) {
		case 2:
			saleCostNum=188;
			break;
		case 3:
			saleCostNum=288;
			break;
		case 4:
			saleCostNum=240;
			break;
		case 5:
			saleCostNum=320;
			break;

		default:
			break;
		}

		MyImage name_sale=null ;
		MyImage back_sale=null ;
		MyImage roleImg=null;
		switch (saleID) {
		case 2:
			 name_sale=new MyImage(timeSaleAtlas.findRegion("8"), 217, 131, 0);
			 roleImg=new MyImage(petRole.findRegion("sailuoImg"),  470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("18"), 311, 322, 4);
			break;
		case 3:
			 name_sale=new MyImage(timeSaleAtlas.findRegion("10"), 217, 131, 0);
			 roleImg=new MyImage(petRole.findRegion("locustImg"), 470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 4:
			 name_sale=new MyImage(timeSaleAtlas.findRegion("7"), 217, 131, 0);
			 roleImg=new MyImage(petRole.findRegion("beiliyaImg"), 470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 5:
			name_sale=new MyImage(timeSaleAtlas.findRegion("11"), 217, 131, 0);
			roleImg=new MyImage(petRole.findRegion("lionImg"), 470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("22"), 311, 322, 4);
			break;

		default:
			break;
		}
		
		MyNumber gfsjNum =new MyNumber(timeSaleAtlas.findRegion("23"), 468, 375, 4, -4, saleCostNum, 10);
		MyImage zuanshi=new MyImage(timeSaleAtlas.findRegion("12"), 414, 377, 4);
		MyImgButton back=new MyImgButton(pkheadAtlas.findRegion("15"), pkheadAtlas.findRegion("15"), 577, 43, "back", 0);
	
		MyImage di1=new MyImage(timeSaleAtlas.findRegion("17"), 243, 260, 0);
		MyImage hot=new MyImage(timeSaleAtlas.findRegion("6"), 297, 346, 0);
		MyImgButton buy=new MyImgButton(timeSaleAtlas.findRegion("16"), timeSaleAtlas.findRegion("16"), 383, 354, "back", 0);
		buy.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				boolean canApplyToGameServer=false;
				// Diamonds are deducted here before buySaleSuccess runs, and only when the balance
				// covers the price, so this path never drives the balance below zero. diamondNum
				// may not have been created yet, hence the null check.
				if(MyData.gameData.getDiamond()>=saleCostNum){
					canApplyToGameServer=true;
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-saleCostNum);
					diamondNumber=MyData.gameData.getDiamond();
					if (MyMainMenu.this.diamondNum != null) {
						MyMainMenu.this.diamondNum.setNum(diamondNumber);
					}
			
				}else{
					MyMainMenu.hint("钻石不足！~", buyFont, new Color(1f, 1f, 1f, 1), 60);
					System.out.println("343434");
					 // When the player is short on diamonds, the gift offer opens only if
					 // autoAddGift allows it and pass50 is false.
					 if (MyGift.autoAddGift()&&!MyMainMenu.me.pass50()) {
						MyMainMenu.this.initLibao2(false, true);
					}

				}
				if (canApplyToGameServer) {
					buySaleSuccess();
				} 
				// Both the popup and the dimming overlay close on every release of buy, whether or
				// not the purchase went through, with no closing animation.
				GStage.removeActor(GLayer.top, sale);
				GStage.removeActor(GLayer.top, gs);
				
			
			}
		});
	
		back.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Shrinks over 0.3s and removes both actors only once the scale has finished,
				// because the removal is the second step of the sequence.
				ScaleToAction act0=Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action act1=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});
				sale.addAction(Actions.sequence(act0,act1));
			}
		});
		// The order of these addActor calls sets the draw order. Later children draw on top, so
		// the background and frame go first and the buttons and price come last.
		sale.addActor(di);
		sale.addActor(frame);
		sale.addActor(name_sale);
		sale.addActor(back);
		petbg = particle_petbj.create(roleImg.getX(), roleImg.getY(), sale);
		petbg.setScale(0.6f, 0.6f);
		sale.addActor(roleImg);
		switch (saleID) {
		case 4:
			roleImgParticleSprite = particle_role2.create(roleImg.getX(), roleImg.getY(), sale);
			break;
		case 5:
			roleImgParticleSprite = particle_mount2.create(roleImg.getX(), roleImg.getY(), sale);
			break;
		default:
			break;
		}
		
		sale.addActor(hot);
		sale.addActor(di1);
		sale.addActor(back_sale);
		saleLibao = liBao_sale.create(577, 149, sale);
		sale.addActor(buy);
		saleZheKou =liBao_ZheKou1000.create(buy.getX()+buy.getWidth()/2, buy.getY()+buy.getHeight()/2, sale);
		sale.addActor(zuanshi);
		sale.addActor(gfsjNum);
		GStage.addToLayer(GLayer.top, sale);
		// Starting at scale 0 with the origin at 424,240, the centre of 848x480, the popup grows
		// out of the screen centre over 0.3s.
		sale.setScale(0.0f,0.0f);
		sale.setOrigin(424, 240);
		ScaleToAction act0=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow5Out);
		sale.addAction(act0);
	}
	
	private void initSearchPk(){
		GGroupEx vs=new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		vs.addActor(new MyImage("12.jpg", 0, 0, 0));
		// A random wait before the opponent is found.
		float delaytime=GTools.getRandom(4, 7);
		quanS2 = pk_quanS.create(640, 238, vs);
		// Hidden until act reveals the opponent.
		quanS2.setVisible(false);
		 quanS1 = pk_quanS.create(240, 238, vs);
		 plyer = addVsPeople(MyData.gameData.getRoleSelectId(), MyData.gameData.isTakeMount(), MyData.gameData.getMountSelectId(), 
				 MyData.gameData.isTakePet(), MyData.gameData.getPetSelectId(), 40 ,-20,MyData.gameData.getPlayerName());
		 GGroupEx getReward=new GGroupEx();
		 MyImage dian=new MyImage(buyItemAtlas.findRegion("046"), 424, 415, 4);
		 MyImage zuanshi=null;
		 // Only cost types 0 and 1 choose an icon.
		 switch (MyMainMenu.pkCostType) {
		case 0:
			zuanshi=new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 418, 416, 4);
			break;
		case 1:
			zuanshi=new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 418, 416, 4);
			break;
		default:
			break;
		}
		
		MyNumber numXYJ=new MyNumber(MyMainMenu.publicAtlas.findRegion("041"), 435, 400, 0, 0, MyMainMenu.pkGetRward, 10);
		final GParticleSprite sousuo = pk_SouSuo.create(630, 220, getReward);
		getReward.addActor(dian);
		getReward.addActor(zuanshi);
		getReward.addActor(numXYJ);
		GStage.addToLayer(GLayer.top, getReward);
		GStage.addToLayer(GLayer.map, vs);
		// Built before the opponent exists and attached to it inside act. Jumping 200 right
		// instantly, then swinging back over 0.2s, slides the opponent in from the right. After
		// the start sound and a 2s pause, the last step tears the scene down and switches to the
		// rank screen.
		final Action move=Actions.sequence(Actions.moveBy(200, 0),Actions.moveBy(-200, 0, 0.2f,Interpolation.swingOut),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		}),Actions.delay(2),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Layers are cleared before "12.jpg" is unloaded, so no actor still draws that
				// texture. The rings are freed and their fields nulled, so a later call starts
				// from fresh ones.
				GStage.clearAllLayers();
				GAssetsManager.unloadTexture("12.jpg");
				if (quanS1!=null) {
					quanS1.free();
					quanS1=null;
				}
				if (quanS2!=null) {
					quanS2.free();
					quanS2=null;
				}
				System.err.println("initSearchPk.go.run~~~");
				MyMainMenu.this.setScreen(GMain.rank);
				return true;
			}
		}));
		
		Action act=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				sousuo.free();
				opponentRoleID=GTools.getRandom(0, 2);
				double value = Math.random();
				if (value > 0.5) {
					opponentName = GetName.getUserName();
				} else {
					opponentName = GetName.getUserName();
				}
				opponentHeadId=GTools.getRandom(1, 8);
				quanS2.setVisible(true);
				opponentTakeMount=Math.random()<0.6;
				boolean opponentTakePet=Math.random()<0.6;
				// In type 1 matches the opponent always brings a mount and a pet.
				if (pkCostType==1) {
					opponentTakeMount=true;
					opponentTakePet=true;
				}
				opponent = addVsPeople(opponentRoleID,  
						opponentTakeMount, GTools.getRandom(0, 2),
						opponentTakePet, GTools.getRandom(0, 22), 440 ,-20,opponentName);
				opponent.addAction(move);

				
				return true;
			}
		});
		// The player waits delaytime seconds, then act spawns the opponent and starts move. Only
		// then does the player slide in from the left: -200 instantly, then +200 over 0.2s.
		plyer.addAction(Actions.sequence(Actions.delay(delaytime),act,Actions.sequence(Actions.moveBy(-200, 0),Actions.moveBy(200, 0, 0.2f,Interpolation.swingOut))));

	}

}
