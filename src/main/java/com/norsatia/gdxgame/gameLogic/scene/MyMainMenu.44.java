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
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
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

public class MyMainMenu extends GScreen {
	
	public MyImgButton yes_WeiXinButton, goNotice;
	public static TextureAtlas zhongqiuchoujiangAtlas, anniuAtlas, buyItemAtlas, publicAtlas;
	private GGroupEx discountGroup;//打折的整个组
	private static float alpha = 1f;
	public static Color mengBanColor;
	public static BitmapFont buyFont;
	
	public Label buyLabel;
	
	public static GParticleSystem particle_ui_lijigoumai;
	private GParticleSprite lijigoumai;
	
	private boolean isBuyMenu = false;
	public boolean isItem;

	public void initWeiXinActive() {
		// The dim overlay covers the full 848x480 screen. It is added to the top layer before the
		// popup, so it draws beneath it.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx Group_Active = new GGroupEx();
		
		String bgName = MySwitch.isNotice2 ? "ltlb" : "wxlb";
		MyImage image = new MyImage(publicAtlas.findRegion(bgName), 424, 198, 4);//背景
		MyImage image1 = new MyImage(publicAtlas.findRegion("097"), 217, 306, 4);
		String buttonName = "045";
		if(!MySwitch.isYDUser){
			image1.setVisible(false);
		}else{
			buttonName = "050";
			image1.setVisible(true);
		}
		// isDXSDK wins over the isYDUser branch and always shows image1 with button "050".
		if(MySwitch.isDXSDK){
			image1.setVisible(true);
			buttonName = "050";
		}
	
		//抽奖码
		String buyText;
		if(!MySwitch.isOppo){
			buyText = "抽奖码：ATMPK";
		}else{
			buyText = "抽奖码：oppoatm";
		}
		
		//按钮
		yes_WeiXinButton = new MyImgButton(anniuAtlas.findRegion(buttonName), anniuAtlas.findRegion(buttonName), 329, 350, "050", 0);
		goNotice = new MyImgButton(anniuAtlas.findRegion("056"), anniuAtlas.findRegion("056"), 329, 350, "050", 0);
		MyImgButton button = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 690, 60, "no", 0);
	
		Group_Active.addActor(image);
		Group_Active.addActor(image1);
		Group_Active.addActor(button);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////
		buyLabel = new Label(buyText, new Label.LabelStyle(buyFont, new Color(1f, 1f, 1f, 1f)));
		buyLabel.setPosition(329, 380);
		// Only one of the three controls is shown. If the gift is not yet claimed, the claim
		// button is shown. Otherwise the code label is shown, or the forum button when isNotice2
		// is set.
		if(!MyData.gameData.isGetWeiXinLiBao()){
			goNotice.setVisible(false);
			buyLabel.setVisible(false);
			yes_WeiXinButton.setVisible(true);
		}else{
			yes_WeiXinButton.setVisible(false);
			if(!MySwitch.isNotice2){
				buyLabel.setVisible(true);
				goNotice.setVisible(false);
			}else{
				goNotice.setVisible(true);
				buyLabel.setVisible(false);
			}
		}
		Group_Active.addActor(buyLabel);
		Group_Active.addActor(yes_WeiXinButton);
		///////////////////////////////////////////////////////////////////////////////////////////////////
				
		//点击扩散特效
		lijigoumai = particle_ui_lijigoumai.create(yes_WeiXinButton.getX()+yes_WeiXinButton.getWidth()/2, yes_WeiXinButton.getY()+yes_WeiXinButton.getHeight()/2, Group_Active);
		//将框添加到舞台
		GStage.addToLayer(GLayer.top, Group_Active);
		// The popup eases up to y = 20 over 0.3s.
		Group_Active.addAction(Actions.moveTo(0, 20, 0.3f, Interpolation.pow3Out));

		yes_WeiXinButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//点击微信按钮
				GMessage.send(30);
			}
		});
		//打开论坛
		goNotice.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//打开论坛
				GMain.payInter.goToForum(1);
			}
		});
		
		//点击x
		button.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The close slide moves the popup 480 down, which is one full screen height, and
				// action1 runs only after it. The sequence keeps the group visible until it is
				// off-screen before it and the overlay are removed.
				MoveToAction action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, Group_Active);
						GStage.removeActor(GLayer.top, mengban);
						
						Group_Active.clear();
						buyLabel.clear();
						yes_WeiXinButton.clear();
						// Returning true ends this action after a single run, so the removal and
						// clearing happen only once.
						return true;
					}
				});
				// The overlay fades to 0.1 alpha over the same 0.3s as the slide, and it is
				// removed in action1 at the end.
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				Group_Active.addAction(Actions.sequence(action, action1));
			}
		});
	}

	//***赠送超值抢购礼包 **/
	public void initczlbfffff(){
		final Group chaozhiliaofGroup = new Group();
		//先灰色背景遮挡
		GShapeSprite sprite = new GShapeSprite();
		sprite.createRectangle(true, 0, 0, 848, 480);
		sprite.setColor(mengBanColor);
		chaozhiliaofGroup.addActor(sprite);
		//添加背景——左边一张
		MyImage image = new MyImage(publicAtlas.findRegion("czlb1"), 416,  198, 4);
		Label tishiLabel = new Label("点击领取立即支付25元，客服电话：4000123456", new Label.LabelStyle(buyFont, Color.WHITE));
		tishiLabel.setScale(0.6f);
		tishiLabel.addAction(Actions.alpha(0.2f));
		tishiLabel.setPosition(424-tishiLabel.getWidth()/2, 455);

		new MyImage(publicAtlas.findRegion("czlb4"), 606, 212, 4);
		//限时领取购买按钮
		MyImgButton button = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("xianshilingqu"), zhongqiuchoujiangAtlas.findRegion("xianshilingqu"), 594, 370, "yes", 4);

		MyImgButton button3 = new MyImgButton(anniuAtlas.findRegion("queding"), anniuAtlas.findRegion("queding"), 746, 150, "yes", 4);
		button3.addAction(Actions.alpha(0.5f));
		button.standOut(1.15f);
		//添加图片	
		MyImage image2;
		// The right-hand picture depends on which role purchases are already made.
		if(MyData.gameData.isRolePurchased_1()){
			if(MyData.gameData.isRolePurchased_2()){
				image2 = new MyImage(publicAtlas.findRegion("czlb3"), 606, 220, 4);
			}else{
				image2 = new MyImage(publicAtlas.findRegion("hhlb3"), 606, 198, 4);
			}
		}else{
			image2 = new MyImage(publicAtlas.findRegion("czlb4"), 606, 210, 4);
		}
		//关闭按钮
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("quxiao"), anniuAtlas.findRegion("quxiao"), 148, 150, "no", 4);
		button2.addAction(Actions.alpha(0.5f));
		//50秒温馨提示
		Label deadTimeLabel = new Label("*温馨提示*", new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
		//倒计时动作
		Action act = getCountAction(50, deadTimeLabel);
		deadTimeLabel.addAction(act);
		deadTimeLabel.setFontScale(1.2f);
		deadTimeLabel.setPosition(46, 72);
		
		//添加监听
		button2.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Every button closes the popup by removing the group and then clearing it. button
				// and button3 also open the offer via message 7.
				chaozhiliaofGroup.remove();
				chaozhiliaofGroup.clear();		
			}
		});
		
		button.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {	
				chaozhiliaofGroup.remove();
				chaozhiliaofGroup.clear();	
				//打开购买超值
				GMessage.send(7);
			}
		});
		
		button3.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {	
				chaozhiliaofGroup.remove();
				chaozhiliaofGroup.clear();
				//打开购买超值
				GMessage.send(7);
			}
		});
		
		// Add order is draw order: the dim sprite goes first as the backdrop, and image2 goes last
		// so it draws on top of the rest.
		chaozhiliaofGroup.addActor(image);
		chaozhiliaofGroup.addActor(tishiLabel);
		chaozhiliaofGroup.addActor(button3);
		chaozhiliaofGroup.addActor(button);
		chaozhiliaofGroup.addActor(button2);
		chaozhiliaofGroup.addActor(deadTimeLabel);
		chaozhiliaofGroup.addActor(image2);
		
		//添加到舞台
		GStage.addToLayer(GLayer.top, chaozhiliaofGroup);

	}

	/**
	 * This is true only for types 7, 9 and 11, and only while neither isBuyMenu nor isItem is set.
	 */
	boolean isChaoZhi(int type){
		if(!isBuyMenu && !isItem){
			if(type==7 || type==9 || type==11){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The rank gift is shown only for id 2 and up, with autoAddGift on, pass50() false and no
	 * earlier rank purchase (counter 0).
	 */
	public boolean isGoRankShowGift(int id){
		if(id >= 2 && MyGift.autoAddGift()){
			System.out.println("充值金额不超过50："+!pass50());		
			System.out.println("首次购买getIsGoRankBuyCahoZhi："+(MyData.gameData.getIsGoRankBuyCahoZhi()==0));
			if(!pass50() && MyData.gameData.getIsGoRankBuyCahoZhi()==0){
				//首次购买超值
				return true;
			}
		}	
		return false;
	}
	
	/**
	 * This mirrors MyGift.autoAddGift().
	 */
	public boolean isShowParty(){
		if(!MyGift.autoAddGift()){
			return false;
		}
		return true;
	}
	

	/**
	 * This field is shared by the build loop and ends at 4 afterwards. The touch listener uses its
	 * own local i.
	 */
	private int i;
	private TextureAtlas shopAtlas;
	public Group jinliDiscount(){
		discountGroup = new GGroupEx();
				
		discountGroup.setWidth(780);
		discountGroup.setHeight(320);
		String[] numbers = {"24", "20", "16", "4.8"};

		//总背景
		TextureAtlas.AtlasRegion region = shopAtlas.findRegion("jlbg");
		MyImage image = new MyImage(region, 0, 0, 0);
		discountGroup.addActor(image);
		
		

		// The columns are 188 apart, starting at x = 12, so they sit at x = 12, 200, 388 and 576.
		for(i = 0; i < 4; i++){
			//背景图
			TextureAtlas.AtlasRegion allregion = shopAtlas.findRegion("jl"+(i+1));
			MyImage kuangjl = new MyImage(allregion, 0, 0, 0);
			kuangjl.setPosition(12 + i*188, 55);
			discountGroup.addActor(kuangjl);
			
			
			//按钮
			TextureAtlas.AtlasRegion buyregion = buyItemAtlas.findRegion("b11");
			TextureAtlas.AtlasRegion buyregion1 = buyItemAtlas.findRegion("b11");
			float buyx = 12+i*188;
			float buyy = 262;
			String buyName = "jl"+i;
			MyImgButton buyBUTTON = new MyImgButton(buyregion, buyregion1, buyx, buyy, buyName, 0);
			discountGroup.addActor(buyBUTTON);
			
			//￥符号
			TextureAtlas.AtlasRegion yuanRgion = shopAtlas.findRegion("014");
			float yuanX = 68 + i*188;
			float yuanY = 277;
			MyImage yuanImage = new MyImage(yuanRgion, yuanX, yuanY, 0);
			discountGroup.addActor(yuanImage);
			
			//数字
			TextureAtlas.AtlasRegion numRegion = shopAtlas.findRegion("jl012");
			float nX = (92+i*(188));
			float nY = 272;
			// number is never added to the group. It only supplies the x and width used to place
			// the 元 glyph.
			MyNumber number = new MyNumber(numRegion, nX, nY, 0, 0, 1, 11);
			
			TextureAtlas.AtlasRegion zhezhenumRegion = shopAtlas.findRegion("jl012");
			String content = numbers[i];
			String split = ".";
			int scaleX = -5;
			// The "." split lets the value "4.8" render with its decimal point.
			GNumSprite zhenumber = new GNumSprite(zhezhenumRegion, content, split, scaleX, 0);
			zhenumber.setPosition(92+i*(188), 272);
			discountGroup.addActor(zhenumber);
			//元
			TextureAtlas.AtlasRegion region1 = shopAtlas.findRegion("013");
			// The 元 glyph sits 17 past the right edge of number's digit image.
			float yuanx = number.getX()+number.getNumImageWidth() + 17;
			float yuany = 279;
			MyImage image2 = new MyImage(region1, yuanx, yuany, 0);
			// The fourth column ("4.8") gets no 元 suffix.
			if(i!=3){
				discountGroup.addActor(image2);
			}
		}
				
		//角标
		TextureAtlas.AtlasRegion region1 = shopAtlas.findRegion("sale");
		MyImage image1 = new MyImage(region1, 0,0, 0);
		discountGroup.addActor(image1);
		
		
		//触屏处理
		discountGroup.addListener(new InputListener(){
			// Returning true here is what makes scene2d deliver the matching touchUp, so only a
			// MyImgButton or a MyImage named "jl0" to "jl3" can trigger a purchase.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor target = event.getTarget();
				if (target instanceof MyImgButton) {
					return true;
					
				} else {
					
					for(int i = 0; i < 4; i++){
						if(target instanceof MyImage){
							String name = "jl"+i;
							if(target.getName().equals(name)){
								return true;
							}
						}
					}
				}
				return false;
				
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger (pointer 0) can buy; touches from other pointers reach
				// this handler but are ignored.
				if (event.getPointer() != 0) {
					return;
				}
				
				Actor target = event.getTarget();
				
				GSound.playSound("u_shoping.ogg");
				// The column index maps to the message id: jl0 to jl3 send 36 to 39, so adding a
				// column needs both a new name and a new id.
				if(target.getName().equals("jl0")){
					GMessage.send(36);
				}else if(target.getName().equals("jl1")){
					GMessage.send(37);
				}else if(target.getName().equals("jl2")){
					GMessage.send(38);
				}else if(target.getName().equals("jl3")){
					GMessage.send(39);
				}
			}
		});
		
		
		return discountGroup;
	}
	
}
