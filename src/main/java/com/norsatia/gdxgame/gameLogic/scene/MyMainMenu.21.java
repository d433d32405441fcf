package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

/**
 * Main menu screen. Shared atlases, particle systems and the mask color are static so other
 * screens can use them.
 */
public class MyMainMenu extends GScreen {

	private TextureAtlas petChoiceAtlas;//h宠物
	public static TextureAtlas petRole;//人物图片
	public static GParticleSystem pk_FaGuang;//发光
	public static GParticleSystem pk_ShengLi;//胜利特效
	public static GParticleSystem pk_ShengLi2;//胜利特效
	private GParticleSystem particle_petbj;//宠物底框
	public static Color mengBanColor;//蒙版
	public static TextureAtlas pkheadAtlas;//头像
	public static TextureAtlas publicAtlas;//公用
	public static TextureAtlas anniuAtlas;//按钮
	private TextureAtlas mapObject;
	
	private MyImage petBaseChoice;//选择宠物
	private BitmapFont petIntroduce;//宠物介绍字体
	
	private Actor map;
	
	private Group petChoiceInfo;//选择宠物信息
	private GParticleSprite petbg;
	
	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;

	private static float alpha=1;
	public static TextureAtlas buyItemAtlas;//购买物品
	public static TextureAtlas ad;//广告
	
	/**
	 宠物信息
	 fadeIn为true时淡入显示，否则从下方滑入
	 */
	private void initPetInfo(final String petName, final int petId, final boolean fadeIn){
		petChoiceInfo=new Group();
		//蒙版
		final GShapeSprite maskRec=new GShapeSprite();
		maskRec.createRectangle(true, 0, 0, 848, 480);
		maskRec.setColor(mengBanColor);
		// When sliding in, the mask goes straight onto the layer so it stays still while the group
		// moves up from -480. When fading in, it sits inside the group so it fades with the
		// group's alpha.
		if (!fadeIn) {
			GStage.addToLayer(GLayer.particle, maskRec);
		}
		else {
			petChoiceInfo.addActor(maskRec);
		}
		MyImage infoBase=new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
		MyImage infoTitle=new MyImage(petChoiceAtlas.findRegion("014"), 424, 83, 4, true);
		petChoiceInfo.addActor(infoBase);
		petChoiceInfo.addActor(infoTitle);
		
		//宠物形象，缩放到150x180以内
		final MyImage petImg=new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()+"1"), 424, 240, 4);
		float widthScale=150f/petImg.getWidth();
		float heightScale=180f/petImg.getHeight();
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		// Taking the smaller ratio keeps the aspect ratio within 150x180. For 300x240, the scales
		// are 0.5 and 0.75, so 0.5 gives 150x120.
		petImg.setScale(widthScale>heightScale?heightScale:widthScale);
		
		MyImage petTitle=new MyImage(petChoiceAtlas.findRegion("b"+MyData.petData.get(petId).getName()), 531, 160, 0, true);
		
		//星级对应的文字颜色(RGBA8888)
		int starColor=0;
		// Stars outside 1..5 leave 0, which as RGBA8888 has zero alpha.
		switch (MyData.petData.get(petId).getStar()) {
		case 1:
			starColor=-1;
			break;
		case 2:
			starColor=16777215;
			break;
		case 3:
			starColor=1714683903;
			break;
		case 4:
			starColor=-10040065;
			break;
		case 5:
			starColor=-3407617;
			break;
		default:
			break;
		}
		Label label_Info=new Label(MyData.petData.get(petId).getInfo(), new Label.LabelStyle(petIntroduce, new Color(starColor)));
		label_Info.setPosition(254-label_Info.getWidth()/2, 228-label_Info.getHeight()/2);
		petChoiceInfo.addActor(petTitle);
		petChoiceInfo.addActor(label_Info);
		
		//属性列表，每行下移25
		int row=0;
		if (MyData.petData.get(petId).getCoinPercent()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getCoinPercent(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("f"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getScorePercent()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getScorePercent(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("d"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getMagnetTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getMagnetTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("b"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd()!=0) {
			// If getGoldFlyAdd() is an int, the addition runs before the string join: 2 gives 3,
			// then "300".
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getGoldFlyAdd()+1+"00", ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("c"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getPowerTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getPowerTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("g"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getRushTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getRushTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("a"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getEscalatorTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getEscalatorTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("e"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(icon);
			petChoiceInfo.addActor(valueSprite);
		}
		
		petbg=particle_petbj.create(424, 240, petChoiceInfo);
		petbg.setScale(0.6f, 0.6f);
		MyImgButton noButton=new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"), 228, 368, "no", 0);
		MyImgButton yesButton=new MyImgButton(buyItemAtlas.findRegion("p020"), buyItemAtlas.findRegion("p020"), 510, 368, "yes", 0);
		
		//淡入时延迟显示底框和宠物
		SequenceAction showPetAction=Actions.sequence(Actions.delay(2.31f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				petChoiceInfo.addActor(petbg);
				petChoiceInfo.addActor(petImg);
				return true;
			}
		}));
		if (!fadeIn) {
			petChoiceInfo.addActor(petbg);
			petChoiceInfo.addActor(petImg);
		}
		else {
			petChoiceInfo.addAction(showPetAction);
		}
		
		//等级
		if (MyData.petData.get(petId).getLv()>0) {
			MyImage lvImage=new MyImage(petChoiceAtlas.findRegion("chongwu"+(int)MyData.petData.get(petId).getLv()), petTitle.getX()+petTitle.getWidth(), 160, 0, true);
			petChoiceInfo.addActor(lvImage);
		}
		petChoiceInfo.addActor(noButton);
		petChoiceInfo.addActor(yesButton);
		GStage.addToLayer(GLayer.particle, petChoiceInfo);
		
		if (fadeIn) {
			DelayAction delayAction=Actions.delay(1f);
			petChoiceInfo.setColor(1, 1, 1, 0);
			AlphaAction fadeAction=Actions.alpha(1f, 1.4f);
			petChoiceInfo.addAction(Actions.sequence(delayAction, fadeAction));
		}
		else {
			petChoiceInfo.setPosition(0, -480);
			MoveToAction moveIn=Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceInfo.addAction(moveIn);
		}
		
		petChoiceInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true only for MyImgButton targets is what lets touchUp below fire;
				// presses on the mask or artwork are not followed up.
				return event.getTarget() instanceof MyImgButton;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer closes the panel, so a second finger cannot run the close
				// sequence twice.
				if (event.getPointer()==0) {
					Actor target=event.getTarget();
					if (target.getName().equals("yes")) {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						GSound.playSound("u_selectok.ogg");
					}
					if (target.getName().equals("no")) {
						// "no" clears the taken pet only when the visible base choice has this
						// pet's name; otherwise the current selection is kept.
						if (petBaseChoice!=null&&petBaseChoice.isVisible()&&petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
						GSound.playSound("u_cancel.ogg");
					}
					// Runs for either button: the pet choice is rebuilt, the mask is removed at
					// once, and the record is saved in slot 0 even on "no".
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (!fadeIn) {
						// Must mirror where the mask was added, because it lives on the layer or
						// in the group depending on fadeIn.
						GStage.removeActor(GLayer.particle, maskRec);
					}
					else {
						petChoiceInfo.removeActor(maskRec);
					}
					//滑出后移除
					MoveToAction moveOut=Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action removeAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							return true;
						}
					});
					// The sequence removes the group only after the 0.3s slide-out has finished,
					// so it stays visible while it moves.
					petChoiceInfo.addAction(Actions.sequence(moveOut, removeAction));
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
	}
	
	//PK结算界面
	private void initPkAccounts(PkInformation information,int difficult){
		// The interstitial is shown before the result group is built.
		if (GMain.payInter.isAD()) {
			GMain.payInter.showAd(-1, null);
		}
		GGroupEx accountsGroup=new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		TextureAtlas statisticsTextureAtlas=GAssetsManager.getTextureAtlas("statistics.pack");
		
		MyImage mapActor=new MyImage("12.jpg", 0, 0, 0);
		accountsGroup.addActor(mapActor);

		MyImage markScore1=new MyImage(statisticsTextureAtlas.findRegion("37"), 424, 326, 4);
		MyNumber numberScore1=new MyNumber(statisticsTextureAtlas.findRegion("45"), 424, 289, 4, 0, information.getMyScore(), 10);

		MyImage markLength1=new MyImage(statisticsTextureAtlas.findRegion("41"), 360, 310, 0);
		MyNumber numberLength1=new MyNumber(statisticsTextureAtlas.findRegion("46"), markLength1.getX()+markLength1.getWidth()/2, 311, 0, 0, information.getMyLength(), 10);
		// Centres the mark-plus-number pair on x=424. A 40-wide mark and a 60-wide number give
		// x=374, and the number then spans 414 to 474.
		markLength1.setPosition(424-markLength1.getWidth()/2-numberLength1.getNumImageWidth()/2, markLength1.getY());
		numberLength1.setPosition(markLength1.getX()+markLength1.getWidth(), 311);
		
		
		MyImage markReward=new MyImage(statisticsTextureAtlas.findRegion("42"), 366, 334, 0);
		MyImage markReward1 = null;
		// getWinRward() must be 30, 300, 1000 or 3500. 30 falls through to 300, and the layout
		// below needs markReward1 to be set.
		switch (information.getWinRward()) {
		case 30:

		case 300:
			markReward1=new MyImage(publicAtlas.findRegion("042"), 431, 335, 0);
			break;
		case 1000:
		case 3500:
			markReward1=new MyImage(publicAtlas.findRegion("032"), 431, 335, 0);
			break;
		}

		Actor symbolActor1;
		MyNumber numberReward;
		if (!information.isWin()) {
			GAnimationManager.load("lost");
			symbolActor1=MyPoolSprite.getInstance("lost", "lost", 424, 245, null, 0);
			// A loss always shows a reward of 0, whatever getWinRward() returns.
			numberReward=new MyNumber(statisticsTextureAtlas.findRegion("47"), 447, 336, 0, 0, 0, 10);
		}
		else {
			GAnimationManager.load("win");
			symbolActor1=MyPoolSprite.getInstance("win", "win", 424, 245, null, 0);
			numberReward=new MyNumber(statisticsTextureAtlas.findRegion("47"), 447, 336, 0, 0, information.getWinRward(), 10);
		}
		
		// Centres the three-part reward line on x=424: the icon is placed after the mark, and the
		// number after the icon.
		markReward.setPosition(424-markReward.getWidth()/2-markReward1.getWidth()/2-numberReward.getNumImageWidth()/2, markReward.getY());
		markReward1.setPosition(markReward.getX()+markReward.getWidth(), markReward1.getY());
		numberReward.setPosition(markReward1.getX()+markReward1.getWidth(), numberReward.getY());
		
		MyImage gou=new MyImage(statisticsTextureAtlas.findRegion("40"), 424, 244, 4);
		BitmapFont numberFont=GAssetsManager.getBitmapFont("english.fnt");
		// Color components are clamped to 0..1, so this is opaque white.
		Label labelPlayerName1=new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(numberFont,new Color(255, 255, 255, 1)));
		labelPlayerName1.setPosition(424-labelPlayerName1.getWidth()/2, 236);
		
		Label labelPlayerName2=new Label(information.getOpName(), new Label.LabelStyle(numberFont,new Color(255, 255, 255, 1)));
		labelPlayerName2.setPosition(638-labelPlayerName2.getWidth()/2, 215);
		labelPlayerName2.setScale(0.8f);

		MyNumber numberScore4=new MyNumber(statisticsTextureAtlas.findRegion("48"), 638, 244, 4, 0, information.getOpScore(), 10);

		MyImage markLength3=new MyImage(statisticsTextureAtlas.findRegion("41"), 360, 255, 0);
		MyNumber numberLength4=new MyNumber(statisticsTextureAtlas.findRegion("46"), markLength1.getX()+markLength1.getWidth()/2, 256, 0, 0, information.getOpLength(), 10);
		// Same centring as the player's length line, but on the opponent's column at x=638.
		markLength3.setPosition(638-markLength3.getWidth()/2-numberLength4.getNumImageWidth()/2, markLength3.getY());
		numberLength4.setPosition(markLength3.getX()+markLength3.getWidth(), 256);
		
		MyImage markLengthGrid3=new MyImage(mapObject.findRegion("130"), 638, 169, 4);
		MyImage markLengthGrid4=new MyImage(pkheadAtlas.findRegion("b"+information.getHeadId()), 636, 174, 4);
		
		MyImage cross3=new MyImage(statisticsTextureAtlas.findRegion("44"), 360, 255, 0);
		MyImage circle3=new MyImage(statisticsTextureAtlas.findRegion("43"), 360, 255, 0);
		
		// The full-size mark goes at (245,45) and the half-size mark, rotated 60 degrees, at
		// (680,145). Which one is cross3 depends on the result.
		if (!information.isWin()) {
			circle3.setPosition(245, 45);
			cross3.setRotation(60);
			cross3.setScale(0.5f);
			cross3.setPosition(680, 145);
			
		}
		else {
			cross3.setPosition(245, 45);
			circle3.setRotation(60);
			circle3.setScale(0.5f);
			circle3.setPosition(680, 145);
		}
		
		MyImgButton buttonOK=new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 424-68, 437-37, "queding", 0);
		buttonOK.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Mode 1 is the plain confirm path; the ad click uses mode 2.
				turnpktitle(information,difficult,1);
				GStage.removeActor(GLayer.top,accountsGroup);
			}
		});
		
		// Add order is draw order: background, glow, result symbol, the stats, then the marks, the
		// win effects and the buttons on top.
		accountsGroup.addActor(mapActor);
		pk_FaGuang.create(424, 226-49 , accountsGroup);
		accountsGroup.addActor(symbolActor1);

		accountsGroup.addActor(markScore1);
		accountsGroup.addActor(numberScore1);
		accountsGroup.addActor(markLength1);
		accountsGroup.addActor(numberLength1);
		
		accountsGroup.addActor(markReward);
		accountsGroup.addActor(markReward1);
		accountsGroup.addActor(numberReward);
		
		accountsGroup.addActor(gou);
		accountsGroup.addActor(labelPlayerName1);
		accountsGroup.addActor(labelPlayerName2);

		accountsGroup.addActor(markLength3);
		accountsGroup.addActor(numberLength4);
		
		accountsGroup.addActor(numberScore4);
		accountsGroup.addActor(markLengthGrid3);
		accountsGroup.addActor(markLengthGrid4);
		
		accountsGroup.addActor(cross3);
		accountsGroup.addActor(circle3);
		
		// Both effects are centred on cross3 and must come after its placement above. On a win,
		// cross3 is the unscaled mark at (245,45).
		if (information.isWin()) {
			pkShengli1=pk_ShengLi.create(cross3.getX()+cross3.getWidth()/2, cross3.getY()+cross3.getHeight()/2, accountsGroup);
			pkShengli2=pk_ShengLi2.create(cross3.getX()+cross3.getWidth()/2, cross3.getY()+cross3.getHeight()/2, accountsGroup);
		}
		accountsGroup.addActor(buttonOK);
		
		// The ad button appears only on a win when getBestirAd() is true. Only click() moves on,
		// with mode 2; success, fail and cancel leave the screen open.
		if (GMain.payInter.getBestirAd()) {
			if (information.isWin()) {
				MyImgButton adButton1=new MyImgButton(ad.findRegion("ad8"), anniuAtlas.findRegion("ad8"), 600, 426, "okad", 4);
				accountsGroup.addActor(adButton1);
				adButton1.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return false;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GMain.payInter.showAd(0, new ShowAdCallBack() {
							@Override
							public void success() {
							}
							@Override
							public void fail() {
							}
							@Override
							public void cancel() {
							}
							@Override
							public void click() {
								turnpktitle(information,difficult,2);
								GStage.removeActor(GLayer.top,accountsGroup);
							}
						});
					}
				});
			}
		}
		
		GStage.addToLayer(GLayer.top, accountsGroup);
	}

	
}
