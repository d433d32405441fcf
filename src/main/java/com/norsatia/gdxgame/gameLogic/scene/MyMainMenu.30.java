package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen{

    public static TextureAtlas publicAtlas;
    public static TextureAtlas roleChoiceAtlas;
    public static TextureAtlas buyItemAtlas;
    public static TextureAtlas anniuAtlas;
    
    public static Color mengBanColor;
   	public static GGroupEx wait;
    

	public boolean isStartNotEnough = false;

	private int diamondNumber;


    	public MyNumber diamondNum;
		private MyNumber dimandNumNeed;
	

	public int[] pwsScore;

	private static MyNumber medalNum;
	private static MyImage medalNumBase;

	private GGroupEx bigMapButton;
	private GGroupEx bigRankSuo;
	private GGroupEx bigMap;
	private MyImage rankOpenImage;
	private GParticleSystem particle_mapsuo2;
	private GParticleSprite mapSuo;
	private int rankStarHave;
	private int starRankOpenNeed;

	private GNumSprite getNum;

	private int i;

	/**
	 * Shows the unlock dialog for the big map that contains level id. It has two layouts: with too
	 * few stars the player may pay diamonds instead, otherwise a single confirm button is shown.
	 */
	private void openBigRank(final int id){
		
		System.out.println("MyMainMenu.openBigRank()");
		final Group openGroup = new Group();
		final GShapeSprite sprite = new GShapeSprite();
		sprite.createRectangle(true, 0, 0, 848, 480);
		sprite.setColor(mengBanColor);
		// The full-screen 848x480 mask goes to the top layer before the dialog, so the dialog
		// draws over it. Clearing the top layer later removes both.
		GStage.addToLayer(GLayer.top, sprite);
		
		MyImage image_bottom1 = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		openGroup.addActor(image_bottom1);
		MyImage image_bottom2 = new MyImage(publicAtlas.findRegion("010"), 424, 82, 4);
		MyImage image_title;
		MyImage image_star;
		MyNumber number_num;
		MyImgButton anniu;
		

			if(rankStarHave<starRankOpenNeed){
				number_num=new MyNumber(roleChoiceAtlas.findRegion("056"), 352, 192, 4, 0, starRankOpenNeed-rankStarHave, 10);
				// Each missing star costs 5 diamonds. For example, needing 30 stars with 24 owned
				// shows 6 stars and 30 diamonds.
				dimandNumNeed =new MyNumber(roleChoiceAtlas.findRegion("056"), 375, 235, 4, 0, (starRankOpenNeed-rankStarHave)*5, 10);
				image_star = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
				image_title = new MyImage(publicAtlas.findRegion("049"), 424, 320, 4);
				openGroup.addActor(dimandNumNeed);
				openGroup.addActor(image_title);
				anniu = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion( "001"), 504, 366, "yes", 0);
				MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion( "p21"), 208, 366, "no", 0);
				openGroup.addActor(anniu);
				openGroup.addActor(no);
			}else {
				number_num=new MyNumber(roleChoiceAtlas.findRegion("056"), 405, 212, 4, 0, starRankOpenNeed, 10);

				image_star = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);
				anniu = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion( "001"), 356, 366, "yes", 0);
				openGroup.addActor(anniu);
			}

		openGroup.addActor(image_bottom2);
		openGroup.addActor(image_star);
		openGroup.addActor(number_num);
		// The origin is the screen centre (half of 848x480), so the dialog grows from 0.3 to full
		// size in place.
		openGroup.setOrigin(424, 240);
		openGroup.setScale(0.3f);
		openGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
		GStage.addToLayer(GLayer.top, openGroup);


		openGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Returning false for anything but a button means touchUp fires only for touches
				// that began on a button.
				if (!(event.getTarget() instanceof MyImgButton))
					return false;

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Only the first pointer counts, so a second finger cannot trigger the actions a
				// second time.
				if(event.getPointer()==0) {
					Actor target = event.getTarget();
					final Actor gsActor=new Actor();
					// Once the unlock effect starts, this actor is placed on the top layer to
					// cover the screen and swallow input for the 2.5 s delay.
					gsActor.setBounds(0,0,848,480);
					ScaleToAction scaleToAction=Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
					Action removeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					DelayAction delayAction=Actions.delay(0.5f);
					Action sucuessAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							GEffectGroup effectGroup=new GEffectGroup();
							GStage.addToLayer(GLayer.most,effectGroup);
							particle_mapsuo2.create(mapSuo.getX()+bigMapButton.getX(),mapSuo.getY(),effectGroup);
							mapSuo.free();
                            mapSuo=null;
							rankOpenImage.clear();
							rankOpenImage.remove();
							bigMap.removeActor(bigRankSuo);
							GStage.addToLayer(GLayer.top,gsActor);
							return true;

						}
					});
					DelayAction delayAction1=Actions.delay(2.5f);
					Action removeSyjAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					// This sequence shrinks the dialog, then clears the whole top layer, mask
					// included.
					SequenceAction sequenceAction1=Actions.sequence(scaleToAction,removeAction);
					// This sequence waits 0.5 s, plays the lock-break effect and drops the lock,
					// then clears the top layer after 2.5 s.
					final SequenceAction sequenceAction3=Actions.sequence(delayAction,sucuessAction,delayAction1,removeSyjAction);

					// Any button not named "yes" counts as cancel.
					if (!target.getName().equals("yes")) {
						GSound.playSound("u_cancel.ogg");
						openGroup.addAction(sequenceAction1);

					}else{
						//点击开始喽
						System.out.println("点击开始喽");
						GSound.playSound("u_btn_click.ogg");
						System.out.println("starRankOpenNeed:"+starRankOpenNeed);
						System.out.println("rankStarHave:"+rankStarHave);
						
						if(rankStarHave<starRankOpenNeed)
						{
							System.out.println("2222222222222");
							//星星不足扣钻石开图
							System.out.println("星星数1："+dimandNumNeed.getNum());
							System.out.println("星星数2："+MyData.gameData.getDiamond());
							// If the player lacks diamonds, the dialog closes at once and the
							// prompt is shown. No diamonds are taken and nothing is unlocked.
							if(dimandNumNeed.getNum()>MyData.gameData.getDiamond()){
								System.out.println("333333333");
								//弹提示星星不足判断钻石是否足够
								GStage.clearLayer(GLayer.top);
								
								changeBeginBottom();
								System.out.println("星星不足弹提示");
								isStartNotEnough =true;
								initPrompt(1);

							}else{
								//开始状态标记
								MyData.gameData.setDiamond(MyData.gameData.getDiamond()-dimandNumNeed.getNum());
                            	diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								// Ten levels make up one big map: ids 1–10 map to slot 0 and 11–20
								// to slot 1.
								MyData.gameData.getBigRankOpen()[(id-1)/10]=1;
								bigMapButton.addAction(sequenceAction3);
								openGroup.addAction(sequenceAction1);
							}
						}else{
							System.out.println("111111111111");
							//开始状态标记
							MyData.gameData.getBigRankOpen()[(id-1)/10]=1;
							bigMapButton.addAction(sequenceAction3);
							openGroup.addAction(sequenceAction1);
						}
						// The record is written after every "yes", including when the player could
						// not afford it.
						GRecord.writeRecord(0,MyData.gameData);

					}

				}
			}


		});

	}
	
    /**
     * This sorts pwsScore in place, highest first, by swapping pairs. An empty or one-element
     * array is left as it is.
     */
    private void pwsScoreList(){
		for (int i = 0; i < pwsScore.length; i++) {
			for (int j = i+1; j < pwsScore.length; j++) {
				if (pwsScore[i]<pwsScore[j]) {
					int temp = pwsScore[i];
					pwsScore[i] = pwsScore[j];
					pwsScore[j] = temp;
				}
			}
		}
	}

	/**
	 * It returns 0 without counting until medalNum exists. Otherwise it counts the first 82 medal
	 * entries still at 0 and shows the badge only when that count is above 0.
	 */
	private static int refreshMedalNum(){
		int noMedalNum = 0 ;
		if (medalNum == null) {
			return 0;
		}
		for (int i = 0; i < 82; i++) {
			if (MyData.gameData.getMedalGet()[i] == 0) {
				noMedalNum ++;
			}
		}
    	if (noMedalNum <= 0) {
				medalNum.setVisible(false);
				medalNumBase.setVisible(false);
					} else {
						medalNum.setNum(noMedalNum);
						medalNum.setVisible(true);
						medalNumBase.setVisible(true);
					}

		return noMedalNum;
	}

	public static void removeWait(){
		GStage.removeActor(GLayer.most, wait);
	}

}
