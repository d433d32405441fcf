package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyRank extends GScreen{
	
	
	/**
	 * 任务
	 */
	public static MyData.Task task;
	/**
	 * 资源存储图集
	 */
	private static TextureAtlas lotteryAtlas;
	private TextureAtlas publicAtlas;
	/**
	 * 地图信息
	 */
	private  String[] MAPNAME;
	/**
	 * 地图背景序号
	 */
	  public static int tempBgIndex;
	  /**
	   * 按下的抽奖格序号
	   */
	  static int pressButtonIndex;
	  private static int dropForgID=0;
		/**
		 * 掉落的物品数量
		 */
		private static int dropNum=0;
		
		private BitmapFont lotteryFont;
		
		MyImgButton allGetButton,allGetButton1,cancelButton;
		MyImage allGetPriceImage;
		private float alpha=0.5f;
		
		
	    MyData.Lottery randomLottery=null;
		MyData.Lottery firstLottery=null;
		MyData.Lottery secondLottery=null;
		MyData.Lottery thirdLottery=null;
		MyData.Lottery fourLottery=null;
		MyData.Lottery fiveLottery=null;
		MyData.Lottery sixLottery=null;
		MyData.Lottery vipLottery=null;
		
		private boolean isGetVipLettery=false;
		
		/**
		 * 4-10附加奖励
		 */
		private void initLottery410() {
			int rand=GTools.getRandom(100,300);
			firstLottery=new MyData.Lottery(2,1,rand, 0,0,0, "金币","016", false);
			secondLottery=new MyData.Lottery(3,2,10,0,0,0, "究极神翼", "giftOpenFly", false);
			thirdLottery=new MyData.Lottery(4,1,5000-rand, 0,0,0, "金币", "016", false);
			fourLottery=new MyData.Lottery(5,5,5, 0,0,0,"灵魂燃烧","giftSoul", false);
			fiveLottery=new MyData.Lottery(6,6,150, 0,0,0, "钻石","diamond",false);
			sixLottery=new MyData.Lottery(7,3,5, 0,0,0, "护盾","giftShield", false);			
		}
		private void initLotteryShow(){
			this.lotteryFont=GAssetsManager.getBitmapFont("lottery.fnt");
			Group mengBanGroup=new Group();
			GShapeSprite mengBanSprite=new GShapeSprite();
			// A backdrop covering the full 848x480 screen, placed on the top layer above the map.
			mengBanSprite.createRectangle(true, 0, 0, 848, 480);
			mengBanSprite.setColor(MyMainMenu.mengBanColor);
			mengBanGroup.addActor(mengBanSprite);
			GStage.addToLayer(GLayer.top, mengBanGroup);

			MyImage bgImage=new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,255,4);	
			MyImage titleImage=new MyImage(lotteryAtlas.findRegion("003a"),424,86.5f,4);
			mengBanGroup.addActor(bgImage);
			mengBanGroup.addActor(titleImage);
			
			Array<MyData.Lottery> lotteryDatas=new Array<MyData.Lottery>();	
			
			lotteryDatas.add(randomLottery);
			lotteryDatas.add(firstLottery);
			lotteryDatas.add(secondLottery);
			lotteryDatas.add(thirdLottery);
			lotteryDatas.add(fourLottery);
			lotteryDatas.add(fiveLottery);
			lotteryDatas.add(sixLottery);
			lotteryDatas.add(vipLottery);			
			// The random prize starts at slot 0 and is swapped into the pressed slot, so it shows
			// where the player tapped. The slot that was there moves to 0. pressButtonIndex must
			// be 0 to 7.
			lotteryDatas.swap(0, pressButtonIndex);			

			Group lotteryGroup=new Group();			
			int y=0;
			// Slots 0 to 6 form a 4 + 3 grid and slot 7 is the VIP chest. For example, index 5
			// gives column 1 and the second row, so the frame goes at x = 1*133+160 = 293, y =
			// 115+135 = 250.
			for(int index=0;index<8;index++){
				if(index!=7){
					int y1=0;
					int index1=index;
					if(index<4){
						y=0;
						y1=index1;
					}else{
						y=115;
						y1=index1-4;
					}			
					if(pressButtonIndex!=index){
						if(index==7){
							mengBanGroup.addActor(new MyImage(lotteryAtlas.findRegion("035"), y1*133+160, y+135, 0));
						}else{							
							mengBanGroup.addActor(new MyImage(lotteryAtlas.findRegion("004"), y1*133+160, y+135, 0));
						}
					}else{						
						 mengBanGroup.addActor(new MyImage(lotteryAtlas.findRegion("005"), y1*133+160, y+135, 0));
					}
					//随机图片
					if(lotteryDatas.get(index)==null){						
						int index2=GTools.getRandom(0, 100);
						// The first threshold at or above the roll wins, so the probabilities must
						// be cumulative and ascending. If none covers the roll, dropForgID and
						// dropNum keep their previous values. These are 0 after the reset below,
						// and then nothing is credited.
						for(int i=0;i<task.getDropTypeProbability().length;i++){
							if(index2<=task.getDropTypeProbability()[i]){
								//已获得的掉落物品类型
								dropForgID=task.getDropType()[i];
								dropNum=task.getDropNum()[i];
								break;
							}
						}
						String forgName = null;
						String forgImage=null;
						switch (dropForgID) {
						case 1:
							forgName="梦比优斯碎片";
							forgImage="86";
							MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+dropNum);
							break;
						case 2:
							forgName="赛罗碎片";
							forgImage="89";	
							MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+dropNum);
							break;
						case 3:
							forgName="贝利亚碎片";
							forgImage="90";
							MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+dropNum);
							break;
						case 4:
							forgName="艾美拉娜公主碎片";
							forgImage="87";
							MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+dropNum);
							break;
						case 5:
							forgName="银河碎片";
							forgImage="88";
							MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+dropNum);
							break;
						case 6:
							forgName="艾克斯碎片";
							forgImage="92";
							MyData.gameData.setRoleFrag5(MyData.gameData.getRoleFrag5()+dropNum);
							break;
						}
						MyImage rankImage=new MyImage(MyMainMenu.publicAtlas.findRegion(forgImage), y1*133+227.5f, y+200, 4);
						rankImage.setOrigin(rankImage.getWidth()/2,rankImage.getHeight()/2);
						rankImage.setScale(0.8f);
						mengBanGroup.addActor(rankImage);
						Label label=new Label(forgName, new Label.LabelStyle(this.lotteryFont,new Color(0xffcc00ff)));
						label.setWrap(true);
						label.setWidth(105);
						label.setAlignment(10);
						label.setPosition(y1*133+230-label.getWidth()/2, y+145);
						MyNumber number = new MyNumber(lotteryAtlas.findRegion("007"), y1*133+217.5f, y+220, 0, -2, dropNum, 10);
						MyImage nandub=new MyImage(lotteryAtlas.findRegion("006"), y1*133+218, y+222, 2);
						mengBanGroup.addActor(number);
						mengBanGroup.addActor(nandub);
						mengBanGroup.addActor(label);
						continue;
					}
					//固定图片
					MyImage rankImage=new MyImage(MyMainMenu.publicAtlas.findRegion(lotteryDatas.get(index).getImage()), y1*133+222.5f, y+194, 4);
					rankImage.setOrigin(rankImage.getWidth()/2,rankImage.getHeight()/2);
					rankImage.setScale(0.5f);
					mengBanGroup.addActor(rankImage);
					MyNumber number=new MyNumber(lotteryAtlas.findRegion("007"), y1*133+217.5f, y+220, 0, -2,(lotteryDatas.get(index).getNum()), 10);					
					MyImage nandub=new MyImage(lotteryAtlas.findRegion("006"), y1*133+218, y+222, 2);					
					mengBanGroup.addActor(number);
					mengBanGroup.addActor(nandub);
					Label label=new Label(lotteryDatas.get(index).getInfo(), new Label.LabelStyle(this.lotteryFont,new Color(0xffcc00ff)));	
					label.setPosition(y1*133+226-label.getWidth()/2, y+145);	
					mengBanGroup.addActor(label);
				}else{
					//vip宝箱
					if(!MyData.gameData.isVIP()){
						// Positions are written as doubled design values and halved, e.g. 1118*0.5
						// = 559.
						MyImage image=new MyImage(lotteryAtlas.findRegion("035"),1118*0.5f,500*0.5f,0);	
						String str[] = {"024","025","026","027","028","029"};
						// Non-VIP players see one of six chest images picked at random in place of
						// a prize.
						MyImage image1=new MyImage(lotteryAtlas.findRegion(str[GTools.getRandom(0, str.length-1)]),1243*0.5f,618*0.5f,4);	
						mengBanGroup.addActor(image);
						mengBanGroup.addActor(image1);
					}else{
						MyImage vipImage=new MyImage(lotteryAtlas.findRegion("035"),1118*0.5f,500*0.5f,0);
						
						MyImage rankImage=new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 1243*0.5f, 618*0.5f, 4);
						rankImage.setOrigin(rankImage.getWidth()/2,rankImage.getHeight()/2);
						rankImage.setScale(0.5f);						
						MyNumber number=new MyNumber(lotteryAtlas.findRegion("007"), 1233*0.5f, 670*0.5f, 0, -2,(vipLottery.getNum()), 10);					
						MyImage nandub=new MyImage(lotteryAtlas.findRegion("006"), 1234*0.5f, 674*0.5f, 2);
						
						mengBanGroup.addActor(vipImage);	
						mengBanGroup.addActor(rankImage);
						mengBanGroup.addActor(number);	
						mengBanGroup.addActor(nandub);						
						
						// The VIP prize goes through getLotteryNum only while isGetVipLettery is
						// false. The flag is cleared after the hint, so each show decides again.
						if(!isGetVipLettery){
							getLotteryNum(vipLottery);	
						}
					}		
					// The VIP chest is the last slot, so the loop ends here.
					break;
				}
			}
			
			String showHint=null;
			int showHintNum=0;
			// When randomLottery is null, the hint reports the fragment rolled in the loop. This
			// relies on dropForgID and dropNum still being set, so it must run before the reset
			// below.
			if(randomLottery!=null){
				showHint=getLotteryName(randomLottery);
				showHintNum=randomLottery.getNum();
			}else{
				showHint=getLotteryForgName();
				showHintNum=dropNum;
			}
			if(!isGetVipLettery){
				if(!MyData.gameData.isVIP()){
					MyMainMenu.hint("获得:"+showHint+"x"+showHintNum+"!",MyMainMenu.buyFont,new Color(1,1,1,1),60);
				}else{
					MyMainMenu.hint("获得:"+showHint+"x"+showHintNum+"、"+getLotteryName(vipLottery)+"x"+vipLottery.getNum()+"!",MyMainMenu.buyFont,new Color(1,1,1,1),60);	
				}							
			}else{
				MyMainMenu.hint("获得:"+showHint+"x"+showHintNum+"!",MyMainMenu.buyFont,new Color(1,1,1,1),60);
			}
			// The statics are reset only after the hint has read them, so the next show starts
			// with no leftover drop.
			isGetVipLettery=false;
			dropNum=0;
			dropForgID=0;
		   
			MyImgButton closeButton = null;
			// isCaseA picks the close button's image and position. Cases 3 and 5 keep it hidden,
			// wait 2 s, then fade it in over 0.3 s.
			if(MyGift.isCaseA!=0){
				switch (MyGift.isCaseA) {
				case 1:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 150, 80, "sure",0);
					break;
				case 2:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 664, 80, "sure",0);
					break;
				case 3:
					System.err.println("MyRank.initLotteryShow+++++++++++++++++++++");
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 150, 80, "sure",0);
					closeButton.setVisible(false);
					closeButton.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(2f),Actions.alpha(1,0.3f),Actions.visible(true)));
					break;
				case 4:
					closeButton=new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 1408*0.5f, 90*0.5f, "sure",0);
					break;
				case 5:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 664, 80, "sure",0);
					closeButton.setVisible(false);
					closeButton.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(2f),Actions.alpha(1,0.3f),Actions.visible(true)));
					break;
				default:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 150, 80, "sure",0);
					break;
				}
			}else{
				closeButton=new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 1408*0.5f, 90*0.5f, "sure",0);
			}
			closeButton.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.5f)));
			this.allGetPriceImage=new MyImgButton(lotteryAtlas.findRegion("021c"),lotteryAtlas.findRegion("021c"),590*0.5f,890*0.5f,"allGetprice",0);			
			
			// allGetButton is only assigned for isCaseA 0 to 5. cancelButton exists only in case 0
			// and allGetButton1 only in the other cases. The later listener and addActor calls
			// follow the same split.
			switch (MyGift.isCaseA) {
			case 1:	
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021b"),lotteryAtlas.findRegion("021b"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);				
				break;
			case 2:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("036"),lotteryAtlas.findRegion("036"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);	
				allGetButton1.setVisible(false);
				allGetButton1.setTouchable(null);
				break;
			case 3:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021b"),lotteryAtlas.findRegion("021b"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);				
				break;
			case 4:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"),lotteryAtlas.findRegion("021"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);	
				allGetButton1.setVisible(false);
				allGetButton1.setTouchable(null);
				break;
			case 5:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"),lotteryAtlas.findRegion("021b"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);
				allGetButton1.setVisible(false);
				allGetButton1.setTouchable(null);
				break;
			case 0:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"),lotteryAtlas.findRegion("021"),390*0.5f,730*0.5f,"allGet",0);
				cancelButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"),MyMainMenu.anniuAtlas.findRegion("060"),928*0.5f,730*0.5f,"close",0);
				cancelButton.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {	
						retureMap();
					}
				});
				break;
			}
			
			if(MyGift.autoAddGift()){
				allGetButton.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.5f)));
				allGetButton.standOut(1.15f);
			}
			// In the no-SDK build the all-get button is still created but never shown.
			if(GMain.isNosdk){
				allGetButton.setVisible(false);
			}
			
			closeButton.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {	
					retureMap();
				}
			});
			allGetButton.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {	
					GSound.playSound("u_buttom.ogg");
					GMessage.send(42);
				}
			});		
			if(MyGift.isCaseA!=0){
				allGetButton1.addListener(new MyInputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {	
						GSound.playSound("u_buttom.ogg");
						GMessage.send(42);
					}
				});	
			}

			mengBanGroup.addActor(lotteryGroup);
			mengBanGroup.addActor(closeButton);
			mengBanGroup.addActor(allGetButton);
			if(MyGift.isCaseA==0){
				mengBanGroup.addActor(cancelButton);
			}
			if(MyGift.isCaseA==3){
				System.err.println("allGetButton.addListener+++++++++++++++++++++++++");
				TextureRegion textureRegion;
				// Case 3 swaps the button image depending on getBuy(). It resizes to the new
				// region so the hit area matches, then shifts the button by (104, 10).
				if(GMessage.getBuy()!=0){
					textureRegion=new TextureRegion(MyMainMenu.anniuAtlas.findRegion("064"));
				}else{
					textureRegion=new TextureRegion(MyMainMenu.anniuAtlas.findRegion("021"));
				}
				allGetButton.setTextureRegion(textureRegion);
				allGetButton.setSize(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
				allGetButton.moveBy(104, 10);
				
				// With getSuperBuy() at 0, the backdrop reuses the first listener registered on
				// allGetButton. A tap anywhere on the backdrop then acts like that button.
				if(GMessage.getSuperBuy()==0){
					mengBanSprite.addListener(allGetButton.getListeners().get(0));
				}
			}
			if(MyGift.isCaseA!=0){
				mengBanGroup.addActor(allGetButton1);
			}	
			// The price is shown for cases 1, 2, 3 and 5 but not for case 0 or 4.
			if(MyGift.isCaseA!=0&&MyGift.isCaseA!=4){
				showBCDFPrice(mengBanGroup,"20",MyGift.isCaseA);
			}
		}
	/**
	 * MAPNAME is passed to changeMap as it stands.
	 */
	private void initMap() {
		this.changeMap(MAPNAME);		
	}
	
	/**
	 * Story mode (modelType 1) loads the task and its background. The task stays in the static
	 * field for the lottery roll. Other modes pick one of three groups at random, 0–2, 3–5 or 7–9,
	 * so background 6 is never chosen here.
	 */
	private void initMapBG(){
		/*
		 * 判断选择的是剧情模式map还是挑战模式map
		 */
		if(MyMainMenu.modelType==1){
			task=MyData.taskData.get(MyMainMenu.rankId);
			tempBgIndex=task.getBgId();
		}else{
			
			int temp=GTools.getRandom(0, 2);
			switch (temp) {
			case 0:
				tempBgIndex=GTools.getRandom(0, 2);
				break;
			case 1:
				tempBgIndex=GTools.getRandom(3, 5);
				break;
			case 2:
				tempBgIndex=GTools.getRandom(7, 9);
				break;	
			}
		}	
		changeBG(tempBgIndex);
	}

}
