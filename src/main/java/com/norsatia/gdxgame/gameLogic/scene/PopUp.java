/*
 * Builds the gift pop-ups shown over the stage and pays out their rewards. Each gift method calls
 * LiBaoGroup to put a panel on the mmost layer, stores the gift id and panel in the static i and
 * group, then calls createButton to wire the close, skip and watch-ad buttons. Those buttons end
 * in selects. selects pays through linqu, clears one-time flags through save, removes the panel
 * and sets MyGift.once back to true. An ad click only sets isImplement, and a panel's act later
 * runs selects with n equal to 2, so i and group must still name the open panel.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.pak.GameData2;

public class PopUp{
	/**
	 * Flag ids for save; each clears a different GameData2 flag.
	 */
	public static final int INT_JIERILIBAO = 0;
	public static final int INT_MEIRILIBAO = 1;
	public static final int INT_FIRSTRELIVE = 2;

	/**
	 * Gift ids passed through createButton and selects, which picks rewards by these values.
	 */
	public static final int GIFT_JIERILIBAO = 0;
	public static final int GIFT_MEIRILIBAO = 1;
	public static final int GIFT_LUCKYLIBAO = 2;
	public static final int GIFT_GUOGUANLIBAO = 3;
	public static final int GIFT_ZHAOHUANDSJ = 4;
	public static final int GIFT_FUHUOLIBAO = 5;

	/**
	 * Screen-sized actor placed under the buttons, so a touch on an empty part of the panel hits
	 * it rather than whatever lies below.
	 */
	static Actor blank;

	/**
	 * Panel most recently opened by a gift method; the act override reads it when an ad click is
	 * pending.
	 */
	public static Group group;
	/**
	 * Set in createButton and passed to showAd: 3 for the lucky gift, 2 for the revive gift, 0 for
	 * all others.
	 */
	static int adType;
	static String rewardText;
	static String[] rewardTexts;
	static MyImage shou=null;

	/**
	 * Loaded when the class is first used; every panel and button region comes from this atlas.
	 */
	public static TextureAtlas guanggaoAtlas = GAssetsManager.getTextureAtlas("guanggao.pack");

	/**
	 * Id of the gift on screen; read together with group when isImplement fires.
	 */
	public static int i;
	/** 是否是教程 */
	public static boolean isteacher;

	/**
	 * 通关礼包<br>
	 */
	public static void GuoGuanLiBao(){
		// 设置点了按钮后的礼品
		group= LiBaoGroup("ggmianfeilibao", 192);
		i=GIFT_GUOGUANLIBAO;
		createButton(group, 145, 125, i);
		MyImage image=new MyImage(guanggaoAtlas.findRegion("ss"), 300f, 190f, 0,true);
	}
	
	/**
	 * 每日礼包<br>
	 */
	public static void MeiRiLiBao(){
		// 设置点了按钮后的礼品
		group= LiBaoGroup("ggmeirilibao", 192);
		i=GIFT_MEIRILIBAO;
		createButton(group, 145, 125, i);
	}
	
	/**
	 * 复活礼包<br>
	 */
	public static void FuHuoLiBao(){
		// 设置点了按钮后的礼品
		group= LiBaoGroup("ggfuhuo", 192);
		i=GIFT_FUHUOLIBAO;
		createButton(group, 145, 125, i);
	}

	/**
	 * 幸运礼包<br>
	 */
	public static void LuckyLiBao(){

		// 设置点了按钮后的礼品
		group= LiBaoGroup("xinyun", 192);

		i=GIFT_LUCKYLIBAO;
		createButton(group, 145, 125, i);

		// Added after the buttons, so it draws above them.
		MyImage image=new MyImage(guanggaoAtlas.findRegion("guanggao1"), 300f, 190f, 0,true);
		group.addActor(image);



	}
	/** 节日礼包 */
	public static void ActivityGift(){

		// 设置点了按钮后的礼品
		group= LiBaoGroup("yuandanlibao", 192);

		i=GIFT_JIERILIBAO;

		createButton(group, 145, 125, i);


	}


	/** 广告被点击后置为true，弹窗在下一帧按看广告领取发放奖励 */
	public static boolean isImplement = false;

	/**
	 * Stacks the shared background and the texName region centred at x 424 (half of the 848-wide
	 * screen) and the given y, then adds the panel to the mmost layer. Every panel made here
	 * carries the isImplement check, so the first such panel to act after an ad click takes the
	 * flag and pays PopUp.i into PopUp.group, whichever panel that is.
	 */
	public static Group LiBaoGroup(String texName,int y){
		Group group=new Group(){
			@Override
			public void act(float delta) {
				super.act(delta);
				if(isImplement){
					// Cleared before paying so the reward is given once while act keeps running
					// each frame.
					isImplement=false;
					System.err.println("PopUp.i="+PopUp.i);
					System.err.println("PopUp.group="+PopUp.group);
					selects(PopUp.i, PopUp.group,2);
				}
			}
		};
		group.addActor(new MyImage(guanggaoAtlas.findRegion("back"), 0f, 0f, 0));

		TextureAtlas.AtlasRegion ff = guanggaoAtlas.findRegion(texName);
		MyImage image=new MyImage(ff, 424, y, 4);
		group.addActor(image);

		GStage.addToLayer(GLayer.mmost, group);
		return group;
	}

	/** 为礼包弹窗添加关闭、看广告和跳过按钮，giftIndex为礼包ID */
	public static void createButton(Group group, int buttonX, int buttonY, int giftIndex) {

		// Added first so it lies under every button added after it.
		blank=new Actor();
		blank.setBounds(0, 0, 848, 480);

		group.addActor(blank);
		//定义关闭按钮
		MyImgButton cha=new MyImgButton(guanggaoAtlas.findRegion("cha"), guanggaoAtlas.findRegion("cha"),
				buttonX-20, buttonY+10, "cha", 0);
		group.addActor(cha);
		// Shared by the close and skip buttons, so both pay the gift with n equal to 1.
		final ClickListener clickListener=new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				cha.setScale(1.1f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				super.touchUp(event, x, y, pointer, button);
				cha.setScale(1);
				GSound.playSound("u_buttom.ogg");
				selects(giftIndex, group,1);
			}
		};
		cha.addListener(clickListener);
		// Close stays hidden for one second, then the delayed run action shows it.
		cha.setVisible(false);
		cha.addAction(Actions.sequence(Actions.delay(1f),Actions.run(new Runnable() {

			@Override
			public void run() {

				cha.setVisible(true);

			}
		})));
		//定义看广告按钮
		MyImgButton guankan=new MyImgButton(guanggaoAtlas.findRegion("ggbutton3"), guanggaoAtlas.findRegion("ggbutton3"),
				498, 330, "ggbutton3",0);
		// Only the summon gift moves the watch button to (608, 403).
		if(giftIndex==GIFT_ZHAOHUANDSJ){
			guankan.setPosition(608, 403);
		}
		group.addActor(guankan);
		//定义跳过按钮
		MyImgButton tiaoguo=new MyImgButton(guanggaoAtlas.findRegion("guanggao21"), guanggaoAtlas.findRegion("guanggao21"),
				565, guankan.getHeight()+350-25, "tiaoguo",0);
		group.addActor(tiaoguo);
		tiaoguo.addListener(clickListener);

		//定义广告类型
		if (giftIndex == GIFT_LUCKYLIBAO) {
			adType=3;
		} else if (giftIndex == GIFT_FUHUOLIBAO) {
			adType=2;
		} else {
			adType=0;
		}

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

				// The ad is shown only when ads are available and MyGift.isCaseA is non-zero;
				// otherwise the gift is paid at once.
				if(GMain.payInter.isAD()&&MyGift.isCaseA!=0){
					//===========广告================//
					MyGift.once=false;
					// once stays false until selects sets it back to true.
					System.err.println("通过判断下一步显示广告");
					GMain.payInter.showAd(adType, new ShowAdCallBack() {

						@Override
						public void success() {

						}

						@Override
						public void fail() {
						}

						@Override
						public void cancel() {
							// Cancelling shows the prompt panel without paying anything.
							popupPrompt(giftIndex);	
						}

						@Override
						public void click() {
							// The reward is not paid here; a panel's act pays it once it sees the
							// flag.
							isImplement=true;
						}
					});}else{

						// Without an ad, revive, summon and lucky gifts still pay with n equal to
						// 2; all other gifts pay with 1.
						if(giftIndex==GIFT_FUHUOLIBAO||giftIndex==GIFT_ZHAOHUANDSJ||giftIndex==GIFT_LUCKYLIBAO){
							selects(giftIndex,group,2);
						}else{
							selects(giftIndex,group,1);
						}

					}
			}});}


	/**
	 *  每日打开游戏时调用，满足条件时弹出节日礼包<br>
	 */
	public static void huodonglibao() {
		// The holiday gift opens only while GameData2.jierilibao is set and ads are available or
		// test mode is on; claiming it clears the flag through save.
		System.err.println("huodonglibao");
		// 元旦礼包
		if (GameData2.jierilibao) {
			if (GMain.payInter.isAD() || GMain.istest) {
				ActivityGift();
			}
		}
	}

	/**
	 * 领取奖励并提示
	 *
	 * @param bossTicket
	 * @param diamond
	 * @param gold
	 * @param shield
	 */
	public static void linqu(int bossTicket, int diamond, int gold, int shield) {
		//数据改变
		MyData.gameData.setBossTicket(MyData.gameData.getBossTicket()+bossTicket);
		// Each amount, bossTicket included, is added to the stored totals before record 0 is
		// written.
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+diamond);
		MyData.gameData.setGold(MyData.gameData.getGold()+gold);
		MyData.gameData.setShield(MyData.gameData.getShield()+shield);
		GRecord.writeRecord(0, MyData.gameData);
		// Counters refresh only when not ranking and the menu and its gold label exist.
		if(!MySwitch.isRanking){
			if(MyMainMenu.me!=null){
				if(MyMainMenu.me.goldNum!=null){
					MyMainMenu.me.goldNum.setNum(MyData.gameData.getGold());
					MyMainMenu.me.diamondNum.setNum(MyData.gameData.getDiamond());}}
		}

		//提示
		rewardTexts=new String[4];
		// Blanked first so skipped items add nothing; e.g. linqu(0, 15, 500, 1) shows 获得： 钻石X15
		// 金币X500 护盾X1.
		for(int i=0;i<rewardTexts.length;i++){
			rewardTexts[i]="";
		}

		if(bossTicket>0)
			rewardTexts[0]="boss入场券X"+bossTicket;
		if(diamond>0)rewardTexts[1]=" 钻石X"+diamond;
		if(gold>0)rewardTexts[2]=" 金币X"+gold;
		if(shield>0) rewardTexts[3]=" 护盾X"+shield;

		rewardText="获得："+rewardTexts[0]+rewardTexts[1]+rewardTexts[2]+rewardTexts[3];

		MyMainMenu.hint(rewardText,
				MyMainMenu.buyFont, new Color(1, 1, 1, 1f), 60f);

	}

	// 观看广告后弹出的提示界面
	public static void popupPrompt(int gift) {
		// Revive, summon and lucky gifts get ggdouble, others ggonce; the panel closes on a tap or
		// after five seconds.
		final Group popup;
		if (gift == GIFT_ZHAOHUANDSJ||gift==GIFT_FUHUOLIBAO
				||gift==GIFT_LUCKYLIBAO) {
			popup =LiBaoGroup("ggdouble", 240);
		} else {
			popup =LiBaoGroup("ggonce", 240);
		}
		// 定义空白
		Actor blank=new Actor();
		blank.setBounds(0, 0, 848, 480);
		popup.addActor(blank);
		// touchDown returns true so that touchUp is delivered and closes the panel.
		blank.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				super.touchUp(event, x, y, pointer, button);
				GSound.playSound("u_buttom.ogg");
				popup.remove();
			}

		});
		popup.addAction(Actions.delay(5f,Actions.run(new Runnable() {
			@Override
			public void run() {
				popup.remove();
			}
		})));
	}

	/**
	 * 0---节日礼包<br>
	 * 1---每日礼包<br>
	 * 2---首次复活<br>
	 * @param index
	 */
	public static void save(int index) {
		// Unknown indexes only log, but writeDay still runs for them.
		switch (index) {
		case INT_JIERILIBAO:
			System.err.println("INT_JIERILIBAO~~~");
			GameData2.jierilibao=false;
			break;
		case INT_MEIRILIBAO:
			System.err.println("INT_MEIRILIBAO~~~");
			GameData2.meirilibao = false;
			break;
		case INT_FIRSTRELIVE:
			System.err.println("INT_FIRSTRELIVE~~~");
			GameData2.firstRelive = false;
			break;
		default:
			System.err.println("default~~~");
			break;
		}
		GameData2.writeDay();

	}

	/**
	 * 广告触发后选择是否获得奖励的函数
	 * @param i     类型
	 * @param group 群组
	 * @param n     选择
	 */
	public static void selects(int i , Group group,int n) {
		//i现在的礼包
		//n:1就是直接取消  2表示看广告领取
		switch (i) {
		case GIFT_JIERILIBAO:
			// n scales every amount: closing pays 20 diamonds, 1000 gold and 1 shield, and an ad
			// pays 40, 2000 and 2.
			linqu(0*n, 20*n, 1000*n, 1*n);
			//再也不会出现
			save(INT_JIERILIBAO);
			break;
		case GIFT_MEIRILIBAO:
			linqu(0*n, 15*n, 500*n, 1*n);
			save(INT_MEIRILIBAO);
			break;
		case GIFT_ZHAOHUANDSJ:
			// Summon pays nothing here; it only reaches the shared removal below.
			break;
		case GIFT_FUHUOLIBAO:
			// n of 1 calls changeFail; n of 2 adds 1000 gold and then calls fuHuo.
			if(n==1){
				MyRank.me.changeFail();

			}else{
				linqu(0, 0, 1000, 0);
				MyRank.me.fuHuo();

			}
			break;
		case GIFT_LUCKYLIBAO:
			// Pays only after an ad, but isplaygame is set either way.
			if(n==2){
				linqu(0, 15, 500, 1);
			}
			MyRank.isplaygame=true;
			break;

		case GIFT_GUOGUANLIBAO:
			linqu(0*n, 15*n, 500*n, 1*n);
			// In the tutorial, isteacher is cleared and the screen changes to the menu loader;
			// otherwise retureMap is called.
			if(!isteacher){
				MyRank.retureMap();
			}else{
				isteacher=false;
				MyRank.me.setScreen(GMain.loadMenu);
			}
			break;

		default:
			break;
		}
		// Runs for every id, unknown ones included.
		group.remove();
		MyGift.once=true;
	}

}
