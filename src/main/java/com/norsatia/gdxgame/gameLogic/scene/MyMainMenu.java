package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GDevice;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;

public class MyMainMenu extends GScreen {

	public static TextureAtlas anniuAtlas;
	public static BitmapFont buyFont;
	public static boolean isJCHD = false;//精彩活动
	public static boolean isGo=false;
    private GParticleSprite starFall;
    private GParticleSystem particle_begin;
    private MyRoleChooseGroup roleChooseGroup;


	private static byte isUpDataPws = 0;
	
	private boolean isBuyMenu = false;//购买菜单是否显示

	private Actor map;//大地图显示
	private GGroupEx bigMap;//大地图
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMap3;
	private GGroupEx bigMapStep;
	private GGroupEx bigMapButton;
	private GGroupEx bigMapParticle;
	private float bigMapChoiceX;

	private float bigMapX;
	private float bigMapOX;
	private boolean isBigMapDragged = false;
	private InputListener bigMapListener = new InputListener(){
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			bigMapX = x;
			bigMapChoiceX = bigMap.getX();
			
			return true;
		}
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// A drag counts as real only after the map has moved more than 10 from where it was at
			// touch-down.
			if(bigMap.getX() - bigMapChoiceX>10||bigMap.getX() - bigMapChoiceX<-10){
				isBigMapDragged = true;
			}
			// This offset is measured from the touch-down x, not from the previous drag event, and
			// it is added to the current positions.
			bigMapOX = x - bigMapX;
			
			// The map's x stays between -(map width - 848) and 0, so a drag pushing further past
			// the edge it already sits on is ignored.
			if(bigMap.getX() == -(map.getWidth() - 848.0F) && bigMapOX<0){
				return;
			}
			if(bigMap.getX() == 0 && bigMapOX>0){
				return;
			}
			
			// The map, step, button and particle groups move by the full offset, while bigMap1,
			// bigMap2 and bigMap3 move by a fraction of it. For example, a map width of 2000 gives
			// a minimum x of -1152 and bigMap1 about -101.4 there.
			if(bigMap.getX() + bigMapOX < -(map.getWidth() - 848.0F)){
				bigMap.setPosition(-(map.getWidth() - 848.0F), 0);
				bigMapStep.setPosition(-(map.getWidth() - 848.0F), 0);
				bigMapButton.setPosition(-(map.getWidth() - 848.0F),0);
				
				bigMap1.setPosition((float) (-(map.getWidth() - 848.0F)*0.08799299),0);
				bigMap2.setPosition((float) (-(map.getWidth() - 848.0F)*0.39123576),0);
				bigMap3.setPosition((float) (-(map.getWidth() - 848.0F)*0.525),0);
				bigMapParticle.setPosition(-(map.getWidth() - 848.0F), 0);
			}else if(bigMap.getX() + bigMapOX > 0){
				bigMap.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMapButton.setPosition(0,0);
				
				bigMap1.setPosition(0,0);
				bigMap2.setPosition(0,0);
				bigMap3.setPosition(0,0);
				bigMapParticle.setPosition(0, 0);
			}else{
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX,0);
				
				bigMap1.setPosition((float) (bigMap1.getX()+bigMapOX*0.08799299),0);
				bigMap2.setPosition((float) (bigMap2.getX()+bigMapOX*0.39123576),0);
				bigMap3.setPosition((float) (bigMap3.getX()+bigMapOX*0.525),0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
			}
		}
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			isBigMapDragged = false;
			if(bigMap.getX() == -(map.getWidth() - 848.0F) && bigMapOX<0){
				return;
			}
			if(bigMap.getX() == 0 && bigMapOX>0){
				return;
			}
			
			if(bigMap.getX() < -(map.getWidth() - 848.0F)){
				bigMap.setPosition(-(map.getWidth() - 848.0F), 0);
			}else if(bigMap.getX() > 0){
				bigMap.setPosition(0, 0);
				bigMapButton.setPosition(0,0);
				bigMapStep.setPosition(0, 0);
				
				bigMap1.setPosition(0,0);
				bigMap2.setPosition(0,0);
				bigMap3.setPosition(0,0);
				bigMapParticle.setPosition(0, 0);
			}else{
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX,0);
				
				bigMap1.setPosition((float) (bigMap1.getX()+bigMapOX*0.08799299),0);
				bigMap2.setPosition((float) (bigMap2.getX()+bigMapOX*0.39123576),0);
				bigMap3.setPosition((float) (bigMap3.getX()+bigMapOX*0.525),0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
				
				
				// Fling on release: the last drag offset is projected 15 more times and animated
				// over 0.5 s with pow5Out. For example, x = -300 and offset 20 give -300 + 20 +
				// 300 = 20, which is not below 0, so every group eases back to 0.
				TemporalAction move,move1,move2,move3,move4,move5,move6;
				// A projected target strictly between 0 and -5705 moves each group by 15 times the
				// offset, with the three slow layers scaled by their own factors.
				if(bigMap.getX() + bigMapOX + bigMapOX * 15 < 0 && bigMap.getX() + bigMapOX + bigMapOX * 15 > -5705.0f){
					move = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
					move1 = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
					move2 = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
					
					move3 = Actions.moveBy((float) (bigMapOX*15 *0.08799299), 0, 0.5f, Interpolation.pow5Out);
					move4 = Actions.moveBy((float) (bigMapOX*15 *0.39123576), 0, 0.5f, Interpolation.pow5Out);
					move5 = Actions.moveBy((float) (bigMapOX*15 *0.525), 0, 0.5f, Interpolation.pow5Out);
					
					move6 = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
	
				}else if(bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0){
					move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move1 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move2 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					
					move3 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move4 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move5 = Actions.moveTo(0 , 0, 0.5f, Interpolation.pow5Out);
					
					move6 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
				}else{
					move = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
					move1 = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
					move2 = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
					move3 = Actions.moveTo((float) (-(map.getWidth() - 848.0F)*0.08799299), 0, 0.5f, Interpolation.pow5Out);
					move4 = Actions.moveTo((float) (-(map.getWidth() - 848.0F)*0.39123576), 0, 0.5f, Interpolation.pow5Out);
					move5 = Actions.moveTo((float) (-(map.getWidth() - 848.0F)*0.525) , 0, 0.5f, Interpolation.pow5Out);
					
					move6 = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
				}
			
				bigMap.addAction(move);
				bigMapStep.addAction(move1);
				bigMapButton.addAction(move2);
				
				bigMap1.addAction(move3);
				bigMap2.addAction(move4);
				bigMap3.addAction(move5);
				
				bigMapParticle.addAction(move6);
			}
			// Both values are cleared so the edge checks at the start of the next gesture do not
			// see this gesture's offset.
			bigMapX = 0;
			bigMapOX = 0;
		}
	};//大地图触摸处理监听器

	private final int INTERVAL_TIME;
	String playerName;
	String playerPhone;
	private int saleCostNum;
	String[] saleStrings;
	private GNumSprite getNum;
	private boolean isBeginDragged;
	private boolean addPetBuy1;
	private boolean addPetBuy2;
	private boolean isPetChoiceDragged;
	private int[] petRadom2;
	private int[] petRadom1;
	private boolean bool_head;
	private boolean isopenGift;
	private boolean isDianJiKaiShi;
	private int musickey;
	int kefuID;
	public String[] pwsRecordName;
	public String[] pwsHeadImgs;
	public String[] pwsName;
	public String[] pwsIdName;
	public int[] pwsScore;
	int max;
	final int moveY;
	String[] name;
	int[] score;
	int[] headId;
	private int i;
	private byte refresh;

	public MyMainMenu() {
		INTERVAL_TIME = 10;
		playerName = "\u793c\u5305";
		playerPhone = "13800000000";
		saleCostNum = 0;
		saleStrings = new String[]{"\u68a6\u6bd4\u4f18\u65af", "\u4e9a\u7279\u8fea\u65af\u6298\u6263",
				"\u8d5b\u7f57\u6298\u6263", "\u94a2\u94c1\u5929\u7403\u6298\u6263", "\u8d1d\u5229\u4e9a\u6298\u6263",
				"\u96f7\u6b27\u72ee\u738b\u6298\u6263"};
		getNum = null;
		isBeginDragged = false;
		addPetBuy1 = false;
		addPetBuy2 = false;
		isPetChoiceDragged = false;
		petRadom2 = new int[]{18, 61, 4, 17, 19, 12, 15, 6, 25, 44, 52, 34, 29, 38, 2, 63, 16, 35, 45, 67, 48, 21, 64,
				50, 22, 65, 11, 62, 39, 57, 40, 68, 27, 41, 42, 58};
		petRadom1 = new int[]{5, 3, 7, 100, 0, 94, 30, 20, 26, 23, 10, 95, 104, 105, 33, 14, 37, 53, 93, 107, 56, 99,
				66, 43, 46, 102, 108, 28, 69, 96, 71, 51, 49, 106, 74, 103, 109, 97, 76, 77, 84, 110, 85, 60, 79, 82,
				87, 90, 98, 92, 101};
		bool_head = false;
		isopenGift = false;
		isDianJiKaiShi = false;
		musickey = 0;
		kefuID = 0;
		// Each ranking array holds 20 entries, the same count as the name, score and headId tables
		// below.
		pwsRecordName = new String[20];
		pwsHeadImgs = new String[20];
		pwsName = new String[20];
		pwsIdName = new String[20];
		pwsScore = new int[20];
		max = 2147483600;
		moveY = 180;
		name = new String[]{"Mary", "Patricia", "Linda", "Barbara", "Elizabeth", "Jennifer", "Maria", "Susan",
				"Margaret", "Dorothy", "Lisa", "Nancy", "Karen", "Betty", "Helen", "Sandra", "Donna", "Carol", "Ruth",
				"Sharon"};
		score = new int[]{129, 1246, 12465, 124656, 124655, 12894, 124693, 1234821, 123491, 67845, 12346577, 3656781,
				123465, 12346232, 12127323, 1234238, 17156, 13467821, 1256712, 21};
		// The head ids cycle through 1 to 8.
		headId = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4};
		i = 0;
		refresh = 0;
	}
	
	/**
	 * 游戏开始效果
	 * @param i 选角色的音效
	 */
	private void ChaseHongBaoBegin(int i){
		isGo=true;
		// This 848x480 actor sits on the most layer, so touches in that area land on it rather
		// than on the menu below.
		final Actor ability = new Actor();
		ability.setBounds(0, 0, 848.0F, 480.0F);

		GStage.addToLayer(GLayer.most, ability);
		// The sequence frees the star fall if one exists, starts the begin particle, waits 1.1 s,
		// then clears all layers and switches to the rank screen.
		SequenceAction action = Actions.sequence(
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
					@Override
					public boolean run(float delta, Actor actor) {
						if(starFall!=null)
						starFall.free();
						particle_begin.create(717f, 416f);
						return true;
					}
				}),
				Actions.delay(1.1f),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearAllLayers();
						System.err.println("ChaseHongBaoBegin.action3.run~~~");
					
						setScreen(GMain.rank);
						
						return true;
					}
				})
				);
		roleChooseGroup.addAction(action);
		
		// A gift is granted when the value ends in 95 before the +5, that is, when it reaches the
		// next multiple of 100. For example, 195 becomes 200 and adds one gift.
		if(MyData.gameData.getActiveValue()%100 == 95){
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
		// The record in slot 0 is written after both the gift and active values change, so they
		// are saved together.
		GRecord.writeRecord(0, MyData.gameData);
		
		// i chooses the start voice; 0 to 2 pick one of two clips at random, and any value outside
		// 0 to 4 plays nothing.
		switch(i){
		case 0:
			if(Math.random()>0.5){
				GSound.playSound("mengbiyousi1.ogg");
			}else{
				GSound.playSound("mengbiyousi2.ogg");
			}
			break;
		case 1:
			if(Math.random()>0.5){
				GSound.playSound("sailuo1.ogg");
			}else{
				GSound.playSound("sailuo2.ogg");
			}
			break;
		case 2:
			if(Math.random()>0.5){
				GSound.playSound("beiliya1.ogg");
			}else{
				GSound.playSound("beiliya2.ogg");
			}
			break;
		case 3:
			GSound.playSound("gongzhuStart.ogg");
			break;
		case 4:
			GSound.playSound("yinheStart.ogg");
			break;
		}
	}
	
	private GGroupEx activity = null;
	
	private GGroupEx activitySubmit(){
		activity = null;
		activity = new GGroupEx();
		new MyImage(MyMainMenu.anniuAtlas.findRegion("jingcaihuodong"),0,0, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, 100, 100);
		actor.addListener(
					new InputListener(){
						// Returning true here is what makes touchUp get delivered to this
						// listener.
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							System.out.println("sss");
							return true;
						}
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							
							// The dialog opens only when rank entry 3 equals 1 and nothing has
							// been submitted yet; otherwise a hint is shown and nothing else
							// happens.
							if(MyData.gameData.getRankOpen()[3]!=1){
								MyMainMenu.hint("第三关之后开启！", buyFont, new Color(1, 1, 1, 1), 240);
								return;
							}								
							if(MyData.gameData.isSubmit()){
								MyMainMenu.hint("抱歉，不可重复提交！", buyFont, new Color(1, 1, 1, 1), 240);
								return;
							}
							GMain.payInter.showDialog();
							isJCHD = true;
						}
						
					}
				);
		return activity;
	}
	/**
	 * 安卓回退键设置
	 */
	private void addBackListener(){
		// No extra key codes are registered, and the menu and custom keys do nothing; only the
		// back key acts, by exiting the game.
		GDevice.setDeviceKeyListener(new int[]{},new GDevice.GDeviceKeyListener(false, false) {

            @Override
            public void runMenuKey() {
            }

            @Override
            public void runCustomKey(int keyCode) {
            }

            @Override
            public void runBackKey() {
                exitGame();
            }
        });
	}


}
