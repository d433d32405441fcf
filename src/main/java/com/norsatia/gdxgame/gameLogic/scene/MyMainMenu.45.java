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
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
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
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

// 主菜单界面
public class MyMainMenu extends GScreen{

	public static int tiyanlibao=1;//体验礼包类型	 1:超值体验礼包   0:体验礼包
	public static boolean isPws;
	public static boolean isPayRoleBegin;

	private int musickey;

	public static boolean isDianjijuqing1;
	private boolean isDianJiKaiShi;

	private Actor map;

	private TextureAtlas pkRoomAtlas;
	public static int modelType;//决定面板上显示的排名与分数

	public static int rankId;
	public static int saleID;// 必须有saleID才能调用限时大礼包
	public static GGroupEx roleOrMountgift;

	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas roleChoiceAtlas;
	public static TextureAtlas petRole;

	public static TextureAtlas anniuAtlas;
	public static BitmapFont buyFont;
	public static Color mengBanColor;// 弹出层遮罩的颜色

	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;

	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_ui_belial_flash;
	private GParticleSystem particle_xunbao;//主页面寻宝

	private GGroupEx expGroup;

	private Group leftHint;//左侧角色、坐骑、宠物面板的层

	/**
	 * 左侧面板：角色、坐骑、宠物、加成、排名及各功能按钮
	 */
	void leftAddition() {
		leftHint = new Group();

        /*touxiang*/
		MyImage roleHuaItem;
		// In ranking mode with rankId 0 or 1, the portrait is always role 5, whatever role is
		// selected.
		if (modelType == 1 && rankId < 2)
		{
			roleHuaItem = new MyImage(petRole.findRegion(MyData.roleData.get(5).getName() + "Img"), 230, 245, 4, true);
		}
		else
		{
			roleHuaItem = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 230, 245, 4, true);
		}
		// The mask is added to the map layer before leftHint, so it draws beneath the panel.
		if (modelType == 1)
		{
			GShapeSprite mask = new GShapeSprite();
			// 遮罩矩形条
			mask.createRectangle(true, 0, 0, 848, 480);
			mask.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, mask);

		}


		roleHuaItem.setOrigin(0, 100);
		/*pedestalItem*/
		MyImage pedestalItem = new MyImage(roleChoiceAtlas.findRegion("068"), 370, 367, 4);// 角色平台
		pedestalItem.setScale(0.5f);
		/*portraitItem*/
		MyImage portraitItem; // 宠物
		if (!MyData.gameData.isTakePet())
		{
			portraitItem = null;
		}
		else
		{

			portraitItem = new MyImage(petRole.findRegion(MyData.petData.get(MyData.gameData.getPetSelectId()).getName() + "1"), 315, 356, 5, true);
			portraitItem.setOrigin(portraitItem.getWidth() / 2, portraitItem.getHeight());
			// These ratios fit the pet into a 132 x 122 box and only ever shrink it. When both are
			// below 1, the height ratio is set last and is the one kept.
			float petScaleW = 132 / portraitItem.getWidth();
			float petScaleH = 122 / portraitItem.getHeight();
			if (petScaleW < 1)
			{
				portraitItem.setScale(petScaleW);
			}
			if (petScaleH < 1)
			{
				portraitItem.setScale(petScaleH);
			}
			// 宠物上下浮动
			portraitItem.addAction(Actions.repeat(-1, Actions.sequence(
					Actions.moveBy(0, -5, 1, Interpolation.sineOut),
					Actions.moveBy(0, 5, 1, Interpolation.sineIn),
					Actions.moveBy(0, 5, 1, Interpolation.sineOut),
					Actions.moveBy(0, -5, 1, Interpolation.sineIn)
			)));
		}

        /* mountItem_2*/
		MyImage mountItem_2;
		MyPoolSprite flyItem;

		if (!MyData.gameData.isTakeMount())// 判断是否带坐骑
		{
			mountItem_2 = null;
			flyItem = null;
		}
		else
		{

			mountItem_2 = new MyImage(petRole.findRegion(MyData.mountData.get(MyData.gameData.getMountSelectId()).getName() + "Img"), 20, 360, 1, true);
			// The mount effect is centred horizontally on the mount image; the x is truncated to
			// int.
			flyItem= MyPoolSprite.getInstance("zuoji", "g_" + MyData.gameData.getMountSelectId(), (int) mountItem_2.getX() + mountItem_2.getWidth() / 2, (int) mountItem_2.getY(), null, 4);
		}

		MyImage jingbiItem = new MyImage(buyItemAtlas.findRegion("018"), 9, 69, 0);
		GNumSprite jinbiPer = new GNumSprite(publicAtlas.findRegion("027"), MyData.gameData.getCoinPercent() + "", ".", 0, 4);
		jinbiPer.setPosition(94, 127);
		GNumSprite mafenPer = new GNumSprite(publicAtlas.findRegion("027"), MyData.gameData.getScorePercent() + "", ".", 0, 4);
		mafenPer.setPosition(94, 100);


		// 坐骑按钮
		MyImgButton zuojiBuy = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 43, 412, "sit", 0);
		// 角色按钮
		MyImgButton juesheBuy = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 151, 412, "role", 0);
		// 宠物按钮
		MyImgButton chongwuBuy = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 258, 412, "pet", 0);


		leftHint.addActor(pedestalItem);

		// The mount image and flyItem are both null or both set, so one check covers both.
		if (mountItem_2 != null)
		{
			leftHint.addActor(mountItem_2);
			leftHint.addActor(flyItem);
		}

		// Children draw in the order added: the pedestal, then the mount, then the role, with the
		// pet added later on top of the role.
		leftHint.addActor(roleHuaItem);// 角色
        /*  角色光效*/
		switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				roleFlash1 = particle_ui_mebius_flash.create(roleHuaItem.getX(), roleHuaItem.getY(), leftHint);
				break;
			case 1:
				roleFlash2 = particle_ui_zero_flash.create(roleHuaItem.getX(), roleHuaItem.getY(), leftHint);
				break;
			case 2:
				roleFlash3 = particle_ui_belial_flash.create(roleHuaItem.getX(), roleHuaItem.getY(), leftHint);
				break;
			default:
				break;
		}
		MyImage baozhuItem = new MyImage(buyItemAtlas.findRegion("052"), 153, 386, 4);// 排名底框
		// Rank and score stay 0 for any modelType other than 1 or 2.
		int rankingData = 0;
		if (modelType == 1) {
			rankingData = MyData.gameData.getRankingRank();
		} else if (modelType == 2) {
			if(!isPws){
				rankingData = MyData.gameData.getRankingChall();
			}else{
				System.out.println("pppppppppppppppp");
				rankingData = MyData.gameData.getMaxPwsRanking();
			}
		}
		int scoreData = 0;
		if (modelType == 1) {
			scoreData = MyData.gameData.getPlaymaker();
		} else if (modelType == 2) {
			if(!isPws){
				scoreData = MyData.gameData.getMaxChallScore();
			}else{
				scoreData = MyData.gameData.getMaxPwsSScore();
			}
		}
		MyNumber rankingDataItem = new MyNumber(buyItemAtlas.findRegion("009"), 110, 375, 0, 0, rankingData, 10);
		MyNumber scoreDataItem = new MyNumber(buyItemAtlas.findRegion("009"), 271, 375, 0, 0, scoreData, 10);

		MyImgButton xunbaoButton = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 271, 72, "xunbao", 0);


		if (portraitItem != null) {
			leftHint.addActor(portraitItem);
		}

		leftHint.addActor(jingbiItem);
		leftHint.addActor(jinbiPer);
		leftHint.addActor(mafenPer);

		leftHint.addActor(zuojiBuy);
		leftHint.addActor(juesheBuy);
		leftHint.addActor(chongwuBuy);

		leftHint.addActor(baozhuItem);
		leftHint.addActor(rankingDataItem);
		leftHint.addActor(scoreDataItem);


		if(MyGift.isCaseA!=0)
		{
			leftHint.addActor(xunbaoButton);
			// When the treasure button is not added, xunbaopsSprite keeps whatever value it had
			// before.
			xunbaopsSprite = particle_xunbao.create(xunbaoButton.getX() + xunbaoButton.getWidth() / 2, xunbaoButton.getY() + xunbaoButton.getHeight() / 2, leftHint);
		}

/*
 * 未开启时加锁头
 */
		MyImage zuojiSuo = new MyImage(publicAtlas.findRegion("ui_suo3"), zuojiBuy.getX() + zuojiBuy.getWidth() / 2 + 30, zuojiBuy.getY() + zuojiBuy.getHeight() / 2 + 10, 4);// 坐骑的锁
		MyImage juesheSuo = new MyImage(publicAtlas.findRegion("ui_suo3"), juesheBuy.getX() + juesheBuy.getWidth() / 2 + 30, juesheBuy.getY() + juesheBuy.getHeight() / 2 + 10, 4);// 角色的锁
		MyImage chongwuSuo = new MyImage(publicAtlas.findRegion("ui_suo3"), chongwuBuy.getX() + chongwuBuy.getWidth() / 2 + 30, chongwuBuy.getY() + chongwuBuy.getHeight() / 2 + 10, 4);// 宠物的锁
		// The lock icons read getRankOpen(), a different array from the getUnlock() the click
		// handler checks. Mount and role share index 2; pet uses index 3.
		if (MyData.gameData.getRankOpen()[2] != 1)
		{
			leftHint.addActor(zuojiSuo);
			leftHint.addActor(juesheSuo);
		}

		if (MyData.gameData.getRankOpen()[3] != 1)
		{
			leftHint.addActor(chongwuSuo);
		}

		if (isAddMark(0))//角色提示标记
		{
			MyImage bubble = new MyImage(pkRoomAtlas.findRegion("1"), juesheBuy.getX() + 85, juesheBuy.getY() - 10, 0);
			leftHint.addActor(bubble);
		}
		if (isAddMark(1))//坐骑提示标记
		{
			MyImage bubble = new MyImage(pkRoomAtlas.findRegion("1"), zuojiBuy.getX() + 85, zuojiBuy.getY() - 10, 0);
			leftHint.addActor(bubble);

		}

		if (saleID != 0) {
			leftHint.addActor(addTimeLimitSale());
		}

		if (isAddMark(2))//宠物提示标记
		{
			MyImage bubble = new MyImage(pkRoomAtlas.findRegion("1"), chongwuBuy.getX() + 85, chongwuBuy.getY() - 10, 0);
			leftHint.addActor(bubble);
		}

		// 从左侧滑入
		leftHint.setPosition(-848, 0);
		MoveToAction leftHintAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		leftHint.addAction(leftHintAction);


		// Returning true only for MyImgButton targets makes this listener receive touchUp just for
		// the buttons. Touches on any other child fall through, so every target reaching touchUp
		// has one of the names checked below.
		leftHint.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (!(event.getTarget() instanceof MyImgButton)) {
					return false;
				}
				return true;
			}



			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts; a second finger cannot trigger a second transition.
				if (event.getPointer() != 0) {
					return;
				}
				Actor checkAct = event.getTarget();
				// The screen change waits 0.3 s after changeLeftAddition and changeItemAction
				// start. Only then is the map layer cleared, which also removes this panel and the
				// mask.
				DelayAction disapperaAction = Actions.delay(0.3f);
				Action showZuojiAdditionAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.map);// 清除地图层

						initMountChoice(true);// 进入选择坐骑
						return true;
					}
				});
				Action showJueseAdditionAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						GStage.clearLayer(GLayer.map);// 清除地图层

						initRoleChoice(false);
						return true;
					}
				});
				Action showChongwuAdditiondAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						GStage.clearLayer(GLayer.map);// 清除地图层


						initPetChoice(true);
						return true;
					}
				});
				Action showXunbaoAdditiondAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						GStage.clearLayer(GLayer.map);// 清除地图层


						initLuckDraw();
						return true;
					}
				});
				// Mount and role both check getUnlock()[2] and pet checks [3]. A locked button
				// shows title(2) or title(4) instead, and the click sound plays either way.
				if (checkAct.getName().equals("sit")) // 坐骑
				{
					System.err.println("坐骑----");
					if(MyData.gameData.getUnlock()[2] != 0){
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(disapperaAction, showZuojiAdditionAction));
					}else{
						title(2);
					}


					GSound.playSound("u_buttom.ogg");
				}

				if (checkAct.getName().equals("role")) // 角色
				{
					if(MyData.gameData.getUnlock()[2] != 0){
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(disapperaAction, showJueseAdditionAction));
					}else{
						title(2);
					}
					GSound.playSound("u_buttom.ogg");
				}


				if (checkAct.getName().equals("pet")) // 宠物
				{
					if (MyData.gameData.getUnlock()[3] != 0) {
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(disapperaAction, showChongwuAdditiondAction));
					} else {
						title(4);
					}
					GSound.playSound("u_buttom.ogg");
				}

				// The treasure button has no unlock check; it exists only when MyGift.isCaseA !=
				// 0.
				if(checkAct.getName().equals("xunbao")){
					GSound.playSound("u_buttom.ogg");
					changeLeftAddition();
					changeItemAction();
					leftHint.addAction(Actions.sequence(disapperaAction, showXunbaoAdditiondAction));
				}
			}

		});



		GStage.addToLayer(GLayer.map, leftHint);
	}


	private GParticleSprite xunbaopsSprite;//主页面寻宝

	MyImgButton jiaoXueLiBaoHeTiYanLiBaobutton;


	/**
	 * Always returns false; the call only prints the day's pay amount.
	 */
	public boolean pass50(){

		System.out.println("充钱数："+MyData.gameData.getDayPay());
		return false;
	}


	@Override
	public void run() {

		// One-shot flag: it is cleared before the call, so the story runs once per setting.
		if(isDianjijuqing1){
			isDianjijuqing1=false;
			dianjijuqing();
		}

		// isGoOn is consumed here, so the title page is rebuilt once per request and musickey
		// counts each rebuild.
		if (MySwitch.isGoOn) {
			MySwitch.isGoOn = false;
			isDianJiKaiShi = true;
			musickey++;

			initTitlePage();
			if (MyRank.loadT != null){
				MyRank.loadT = null;
			}
		}

		GAssetsManager.update();
		runTimeCount();
		runTimeSale();
		runUpdataPws();
		runGotoPws();
		runGoToHistoryPws();

		// The gift button's texture is chosen again every frame. Until isGetXSlibao is set it
		// shows "048".
		if (jiaoXueLiBaoHeTiYanLiBaobutton != null) {
			if (MyData.gameData.isGetXSlibao()) {
				initTextureAtlas();
				// On this build the trial gift is marked bought every frame, so only the
				// "changshuang" images can show.
				if(GMain.isSouGou){
					MyData.gameData.setBuyTiYanLiBao(true);
				}
				if (MyData.gameData.isBuyTiYanLiBao()) {
					if (!MySwitch.csdlb) {
						jiaoXueLiBaoHeTiYanLiBaobutton
								.setTextureRegion(buyItemAtlas
										.findRegion("changshuangliba"));
					} else {
						jiaoXueLiBaoHeTiYanLiBaobutton
								.setTextureRegion(buyItemAtlas
										.findRegion("changshuangdalibao"));
					}

					if(GMain.isNosdk){
						if(expGroup!=null){
							expGroup.setVisible(false);
						}
					}

				}else {

					// All three branches pick the same image (tiyanlibao 1 gives
					// "chaozhitiyanlibao", 0 gives "tiyanlibao"). The only difference is that the
					// middle one sets MyLoading.price to 0.01.
					if(MySwitch.ppsdisanfang||MySwitch.isSimId==-1){

						jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas.findRegion(tiyanlibao == 1 ? "chaozhitiyanlibao" : "tiyanlibao"));
					}else {
						if(MySwitch.isSimId==0&&MySwitch.isPayWay==1){
							jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas.findRegion(tiyanlibao == 1 ? "chaozhitiyanlibao" : "tiyanlibao"));
							MyLoading.price=0.01f;
						}else {
							jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas.findRegion(tiyanlibao == 1 ? "chaozhitiyanlibao" : "tiyanlibao"));
						}

					}




				}
			} else {
				jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas
						.findRegion("048"));
			}
		}
	}


	/**
	 * 角色大礼包提示
	 */
	public void rwlbTitle(){
		Group rwlbTitle=new Group();

		//半透明遮罩
		GShapeSprite mask = new GShapeSprite();
		// The mask goes on the top layer by itself, not inside rwlbTitle, so it must be removed
		// separately from the dialog group.
		mask.createRectangle(true, 0, 0, 848,480);
		mask.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mask);

		MyImage di=new MyImage(publicAtlas.findRegion("011"),424,240, 4);
		MyImage di01=new MyImage(publicAtlas.findRegion("004"),424,82,4);
		Label label=new Label("奥特曼大礼包超值优惠，只此一次.",new Label.LabelStyle(buyFont,new Color(1, 1, 1, 1)));
		label.setPosition(164,180);
		MyImgButton colse=new MyImgButton(anniuAtlas.findRegion("058"), anniuAtlas.findRegion("058"),  273, 386,"no", 4);
		String str="";
		// isCaseA 2, 4 and 5 show "050" and every other value shows "045a"; the pressed image is
		// always "045a".
		switch (MyGift.isCaseA){
			case 1:
				str="045a";
				break;
			case 2:
				str="050";
				break;
			case 3:
				str="045a";
				break;
			case 4:
				str="050";
				break;
			case 5:
				str="050";
				break;
			default:
				str="045a";
				break;
		}
		// 848 - 254 = 594, the mirror of the close button's 254 offset on an 848-wide screen.
		MyImgButton yes=new MyImgButton(anniuAtlas.findRegion(str), anniuAtlas.findRegion("045a"), 848-254, 386,"yes", 4);

		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// When roles remain unbought, message 33 is sent; otherwise roleOrMountgift is
				// removed from the top layer.
				isPayRoleBegin=false;
				if(!isRoleAllBuy()){
					GMessage.send(33);
				}else{

					GStage.removeActor(GLayer.top, roleOrMountgift);
				}


			}
		});

		colse.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isPayRoleBegin=false;
				System.err.println("rwlbTitle.no.addListener~~~");
				// Closing leaves this screen for GMain.rank.
				setScreen(GMain.rank);

			}
		});
		rwlbTitle.addActor(di);
		rwlbTitle.addActor(label);
		rwlbTitle.addActor(di01);
		rwlbTitle.addActor(yes);
		rwlbTitle.addActor(colse);
		GStage.addToLayer(GLayer.top, rwlbTitle);
	}

}
