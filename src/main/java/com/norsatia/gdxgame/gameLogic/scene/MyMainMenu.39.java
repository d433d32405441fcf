package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
    public static boolean isPkMode;

    /**
     * Button names that the touchUp handler compares against to pick the action.
     */
    private static final String beSingleCome = "shop";
    private static final String beSingleBegin = "begin";
    public static TextureAtlas publicAtlas;
    public static GGroupEx menuBar;
    public static BitmapFont buyFont;
    public static TextureAtlas buyItemAtlas;
    public static TextureAtlas ad;
    public static MyData.Wish wishRank;
    public static MyData.Wish wishChall;
	
    private GGroupEx shop;
    private int buyOpenWishNumChall;
    private int buyOpenWishNumRank;
    public static int modelType;
    private float propsChoiceY;
    private float propsY;
    private float propsOY;
    private boolean isBeginDragged;
    private GNumSprite getNum;
    private MyImgButton begin;
    private Actor map;

    public boolean isItem;
    private Group itemBuy;
    public MyNumber propsShield;
    public MyNumber propsSoul;
    public MyNumber goldNum;
    public int goldNumber;
    private MyImage wishImageRank;
    private MyImage wishImageChall;
    private Label wishStringRank;
    private Label wishStringChall;

    public MyImage propsNumBase4;
    public MyImage propsNumBase5;
    public MyImage propsNumBase6;
    public MyNumber propsRelay;
    private MyImage fire;
    private GParticleSystem particle_beginanniu;
    private GParticleSprite beginanniu;

    private GParticleSystem particle_buyProp;
    private GParticleSystem particle_buyLuck;

    private GParticleSystem pk_JinRuPK;
    private GParticleSystem ui_libao1;
    private GParticleSprite libao1;
    private GParticleSprite libao2;
    
    /**
     * Builds the pre-game item panel: a scrollable list of purchasable items, the start button and
     * the wish banner. It adds the panel to the map layer. Prices, counts and ad limits are read
     * from MyData at build time.
     */
    void initItem()
    {
    	// When ads are enabled, opening the panel shows an ad with id -1 and no callback.
    	if(GMain.payInter.isAD())
    	{
    		GMain.payInter.showAd(-1, null);
    	}
    	int isShow=0;
    	if(GMain.isNosdk)
    	{	
    		// With no SDK, every item row is shifted by -146, the same distance as the starting
    		// props offset. The entry button and the gift rows are hidden in that case.
    		isShow=-146;
    	}
        isItem = true;
        itemBuy = new Group();
        // This local shadows the shop field; only the local group is added to itemBuy.
        GGroupEx shop = new GGroupEx();
        GGroupEx props = new GGroupEx();

            MyImage midBar = new MyImage(buyItemAtlas.findRegion("033"), 393, 60, 0);
            MyImgButton come = new MyImgButton(buyItemAtlas.findRegion("015"), buyItemAtlas.findRegion("015"), 692, 88, beSingleCome, 0);
            if(GMain.isNosdk)
            	come.setVisible(false);
            
            MyImage underBar = new MyImage(buyItemAtlas.findRegion("016"), 393, 98, 0);
            MyImage topBar = new MyImage(buyItemAtlas.findRegion("034"), 401, 377, 0);

            MyImage deathMark = new MyImage(buyItemAtlas.findRegion("001"), 431, 109 + isShow, 0, true);
            MyImage openRelayMark = new MyImage(buyItemAtlas.findRegion("004"), 431, 255 + isShow, 0, true);
            MyImage openSprintMark = new MyImage(buyItemAtlas.findRegion("003"), 431, 328 + isShow, 0, true);
            MyImage openDeathMark = new MyImage(buyItemAtlas.findRegion("005"), 431, 401 + isShow, 0, true);
            MyImage shieldMark = new MyImage(buyItemAtlas.findRegion("002"), 431, 182 + isShow, 0, true);
            MyImage wishMarkBase = new MyImage(buyItemAtlas.findRegion("008"), 417, 112 + isShow, 0, true);
            MyImage wishMarkBase3 = new MyImage(buyItemAtlas.findRegion("008"), 417, 258 + isShow, 0, true);
            MyImage wishMarkBase4 = new MyImage(buyItemAtlas.findRegion("008"), 417, 331 + isShow, 0, true);
            MyImage wishMarkBase5 = new MyImage(buyItemAtlas.findRegion("008"), 417, 404 + isShow, 0, true);
            MyImage wishMarkBase6 = new MyImage(buyItemAtlas.findRegion("008"), 417, 185 + isShow, 0, true);
            // The gift rows sit at fixed y values and do not take the isShow offset, unlike the
            // item rows.
            MyImage libao1 = new MyImage(buyItemAtlas.findRegion("libao1"), 417, -39, 0, true);
            MyImage libao2 = new MyImage(buyItemAtlas.findRegion("libao2"), 417, 37, 0, true);

            MyImage wishBase = new MyImage(buyItemAtlas.findRegion("010"), 512, 164 + isShow, 0, true);
            MyImage wishBase3 = new MyImage(buyItemAtlas.findRegion("013"), 512, 310 + isShow, 0, true);

            MyImage wishBase4 = new MyImage(buyItemAtlas.findRegion("012"), 512, 383 + isShow, 0, true);
            MyImage wishBase5 = new MyImage(buyItemAtlas.findRegion("027"), 512, 456 + isShow, 0, true);
            MyImage wishBase6 = new MyImage(buyItemAtlas.findRegion("011"), 512, 237 + isShow, 0, true);

            MyImage propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"), 426, 262 + isShow, 0, true);
            propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"), 426, 335 + isShow, 0, true);
            propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"), 426, 408 + isShow, 0, true);
            propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"), 426, 189 + isShow, 0, true);

            // The count labels show the stored item counts. Their base value is 10.
            MyNumber openFly = new MyNumber(buyItemAtlas.findRegion("007"), 438, 270, 4, -3, MyData.gameData.getOpenSprint(), 10);
            propsShield = new MyNumber(buyItemAtlas.findRegion("007"), 438, 343 + isShow, 4, -3, MyData.gameData.getShield(), 10);
            propsSoul = new MyNumber(buyItemAtlas.findRegion("007"), 438, 416 + isShow, 4, -3, MyData.gameData.getOpenDeathFly(), 10);
            propsRelay = new MyNumber(buyItemAtlas.findRegion("007"), 438, 197 + isShow, 4, -3, MyData.gameData.getOpenRelay(), 10);

            // The wish price rises by 200 per purchase and is capped at 1000, with one counter per
            // mode. Mode 1 uses the rank counter and every other mode uses the chall counter.
            // Counts 0, 1, 2 and 3 give 400, 600, 800 and 1000, and 4 or more stays at 1000.
            MyNumber wishNumBase = new MyNumber(buyItemAtlas.findRegion("009"), 542, 136 + isShow, 0, 0, (modelType==1)?Math.min(1000, 400 + buyOpenWishNumRank * 200):Math.min(1000,400 + buyOpenWishNumChall*200), 10);
            MyNumber wishNumBase3 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 282 + isShow, 0, 0, 200, 10);
            MyNumber wishNumBase4 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 355 + isShow, 0, 0, 800, 10);
            MyNumber wishNumBase5 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 428 + isShow, 0, 0, 500, 10);
            MyNumber wishNumBase6 = new MyNumber(buyItemAtlas.findRegion("009"), 536, 209 + isShow, 0, 0, 3000, 10);
            
            MyImgButton buyLuck = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 144 + isShow, "buy1", 0);
            MyImgButton buyRoad = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 290 + isShow, "buy3", 0);
            MyImgButton buyShield = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 362 + isShow, "buy4", 0);
            MyImgButton buyDeathFly = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 435 + isShow, "buy5", 0);
            MyImgButton buyRelay = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 216 + isShow, "buy6", 0);
            
            // Declared final so the ad callbacks can hide them after the claim limit.
            final MyImgButton buyLuckad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 144 + isShow, "buyWISHad", 0);
            buyLuckad.standOut(1.1f);
            final MyImgButton buyRelayad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 216 + isShow, "buyRelayad", 0);
            buyRelayad.standOut(1.1f);
            final MyImgButton buyShiledad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 362 + isShow, "buyShiledad", 0);
            buyShiledad.standOut(1.1f);
            final MyImgButton buyDeathflyad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 435 + isShow, "buyDeathflyad", 0);
            buyDeathflyad.standOut(1.1f);
            
            MyImgButton buylibao1 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, -8, "libao1", 0);
            MyImgButton buylibao2 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 68, "libao2", 0);

            //圈圈
            props.addActor(libao1);
            props.addActor(libao2);
            // The effects are given props as their parent, so they scroll and clip with the list.
            // The +44/+38 offsets place them on the gift images.
            this.libao1=ui_libao1.create(libao1.getX()+44, libao1.getY()+38,props);
            this.libao2=ui_libao1.create(libao2.getX()+44, libao2.getY()+38,props);


            props.addActor(buylibao1);
            props.addActor(buylibao2);

            if(GMain.isNosdk)
            {
            	libao1.setVisible(false);
            	libao2.setVisible(false);
            	this.libao1.setVisible(false);
            	this.libao2.setVisible(false);
            	buylibao1.setVisible(false);
            	buylibao2.setVisible(false);
            }

            props.addActor(wishMarkBase);
            props.addActor(wishBase);
            props.addActor(deathMark);
            props.addActor(wishNumBase);
            props.addActor(buyLuck);
            // The ad button sits at the same position as buyLuck and is added after it. It is
            // therefore drawn on top and is hit first, so it replaces the gold purchase while ads
            // remain. Three ad claims remove it.
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAdwish()<3)
            {
            	props.addActor(buyLuckad);
            }

            props.addActor(wishMarkBase3);
            props.addActor(wishBase3);
            props.addActor(openRelayMark);
            props.addActor(wishNumBase3);
            props.addActor(propsNumBase3);
            props.addActor(openFly);
            // A count of zero hides the badge and number. Any purchase path makes them visible
            // again.
            if (MyData.gameData.getOpenSprint() == 0) {
                propsNumBase3.setVisible(false);
                openFly.setVisible(false);
            }
            props.addActor(buyRoad);
            // Mode 1 draws a lock over the road item; the buy3 handler refuses the purchase in
            // that mode.
            if(modelType==1)
            {
                props.addActor(new MyImage(publicAtlas.findRegion("ui_suo3"), buyRoad.getX() + 52, buyRoad.getY() + 20, 0));
            }
            props.addActor(wishMarkBase4);
            props.addActor(wishBase4);
            props.addActor(openSprintMark);
            props.addActor(wishNumBase4);
            props.addActor(propsNumBase4);
            props.addActor(propsShield);
            if (MyData.gameData.getShield() == 0) {
                propsNumBase4.setVisible(false);
                propsShield.setVisible(false);
            }
            props.addActor(buyShield);
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAditem_shield()<3)
            {
            	props.addActor(buyShiledad);
            }

            props.addActor(wishMarkBase5);
            props.addActor(openDeathMark);
            props.addActor(wishBase5);
            props.addActor(wishNumBase5);
            props.addActor(propsNumBase5);
            props.addActor(propsSoul);
            if (MyData.gameData.getOpenDeathFly() == 0) {
                propsNumBase5.setVisible(false);
                propsSoul.setVisible(false);
            }
            props.addActor(buyDeathFly);
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAditem_deathFly()<3)
            {
            	props.addActor(buyDeathflyad);
            }

            
            props.addActor(wishMarkBase6);
            props.addActor(wishBase6);
            props.addActor(shieldMark);
            props.addActor(wishNumBase6);
            props.addActor(propsNumBase6);
            props.addActor(propsRelay);
            if (MyData.gameData.getOpenRelay() == 0) {
                propsNumBase6.setVisible(false);
                propsRelay.setVisible(false);
            }
            props.addActor(buyRelay);
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAditem_relay()<3)
            {
            	props.addActor(buyRelayad);
            }

            
            shop.addActor(midBar);
            shop.addActor(come);
            shop.addActor(topBar);

        {
            GClipGroup clipGroup = new GClipGroup();
            // Only the part of props inside this rectangle is drawn while the list scrolls.
            clipGroup.setClipArea(368, 99, 461, 310);
            clipGroup.addActor(props);
           
            // Start at the top limit of the scroll range used in touchUp.
            props.setPosition(0, 146);
            props.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // A new press clears the drag flag and records the touch y and list y that the
                    // drag logic measures against.
                    isBeginDragged = false;
                    propsY = y;
                    propsChoiceY = props.getY();
                    return true;
                }
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Movement beyond 5 units from the press position marks the gesture as a drag.
                    // The itemBuy touchUp then swallows it, so scrolling over a button does not
                    // buy anything. The check runs before this event's step is applied.
                    boolean flag1 = props.getY() - propsChoiceY > 5;
                    boolean flag2 = props.getY() - propsChoiceY < -5;
                    if (flag1 || flag2) {
                        isBeginDragged = true;
                    }
                    // y is local to props, and props moves with the finger, so y - propsY is the
                    // step since the last drag event rather than the total. That is why it is
                    // added to the current position instead of to propsChoiceY.
                    propsOY = y - propsY;
                    props.setPosition(0, props.getY() + propsOY);
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // On release the list is clamped to its scroll range, from 146 at the top to
                    // -77 at the bottom. Inside that range it snaps to a row pitch of 74.3. The
                    // snap uses the fraction of a row travelled from 146. Java's % keeps the sign
                    // of the dividend, so at y=100 the offset is -46 and the fraction is 46/74.3 ≈
                    // 0.62. A drag up (propsOY > 0) needs more than 0.7 to advance a row, and a
                    // drag down needs more than 0.3.
                    if (props.getY() >= 146) {
                        MoveToAction moveToAction = Actions.moveTo(0, 146, 0.5f, Interpolation.swingOut);
                        props.addAction(moveToAction);
                    } else if (props.getY() <= -77) {
                        MoveToAction moveToAction = Actions.moveTo(0, -77, 0.5f, Interpolation.swingOut);
                        props.addAction(moveToAction);
                    } else {
                        // 回弹动画
                        MoveToAction moveToAction = Actions.moveTo(
                                0,
                                propsOY > 0 ?
                                        (-(props.getY() - 146) % 74.3f / 74.3f > 0.7 ?
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f) :
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 146)) :
                                        (-(props.getY() - 146) % 74.3f / 74.3f > 0.3 ?
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f) :
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 146)), 0.2f, Interpolation.swingOut);
                        props.addAction(moveToAction);
                    }
                }
            });

            itemBuy.addActor(underBar);
            itemBuy.addActor(clipGroup);
            itemBuy.addActor(shop);
        }
        {
            // The PK mode uses a different start button image, under the same name.
            if (!isPkMode) {
                begin = new MyImgButton(buyItemAtlas.findRegion("017"), buyItemAtlas.findRegion("017"), 602, 413, beSingleBegin, 0);
            } else {
                begin = new MyImgButton(buyItemAtlas.findRegion("044"), buyItemAtlas.findRegion("044"), 602, 413, beSingleBegin, 0);
            }
            // The wish banner appears only when a wish exists for the current mode, with mode 1
            // for rank and mode 2 for challenge. In other cases nothing is added.
            if (wishRank != null&&modelType==1) {
                itemBuy.addActor(fire);
                itemBuy.addActor(wishStringRank);
                itemBuy.addActor(wishImageRank);
            } else if (wishChall != null&&modelType==2) {
                itemBuy.addActor(fire);
                itemBuy.addActor(wishStringChall);
                itemBuy.addActor(wishImageChall);
            }
            itemBuy.addActor(begin);
            // The PK effect is centred on the button. The normal effect uses a fixed offset from
            // its corner.
            if (!isPkMode) {
                beginanniu = particle_beginanniu.create(begin.getX() + 1, begin.getY() + 27, itemBuy);
            }else{
                beginanniu = pk_JinRuPK.create(begin.getX() + begin.getWidth()/2, begin.getY() + begin.getHeight()/2, itemBuy);
            }
        }
        itemBuy.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                // Returning true only for these named actors or for a MyImgButton means itemBuy
                // receives touchUp only for them. Scene2d delivers touchUp only to listeners whose
                // touchDown returned true.
                if (actor.getName() != null &&
                        (actor.getName().equals("gift") ||
                        actor.getName().equals("car") ||
                        actor.getName().equals("pet") ||
                        actor.getName().equals("character"))) {
                    return true;
                }
                if (actor instanceof MyImgButton) {
                    return true;
                }
                return false;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A drag ends here without acting on the target. The flag is reset so the next tap
                // works.
                if (isBeginDragged) {
                    isBeginDragged = false;
                    return;
                }
                // Only the first pointer triggers actions, so a second finger cannot buy in
                // parallel.
                if (event.getPointer() != 0) {
                    return;
                }
                Actor actor = event.getTarget();
                if(actor.getName().equals(beSingleCome)) {
                    GSound.playSound("u_buttom.ogg");
                    // The map layer is cleared and the shop opened only after 0.3 s. This lets
                    // changeLeftAddition and changeItemAction start their transitions first. The
                    // action runs on menuBar because clearing the layer removes itemBuy.
                    SequenceAction sa = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delata, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            shop(true, 3);
                            return true;
                        }
                    }));
                    changeLeftAddition();
                    changeItemAction();
                    menuBar.addAction(sa);
                }
                // "begin"
                if (actor.getName().equals(beSingleBegin)) {
                	System.err.println("actor.getName().equals(begin)");
                    beginAction(false);
                }
                if (actor.getName().equals("buyWISHad")) {
                	// The reward is granted only from click(). success, fail and cancel change
                	// nothing, so a watched ad without a click gives no reward and no claim is
                	// counted.
                	GMain.payInter.showAd(0, new ShowAdCallBack() {
						@Override
						public void success() {}
						
						@Override
						public void fail() {
							
						}
						
						@Override
						public void cancel() {
							
						}
						
						@Override
						public void click() {
							GSound.playSound("u_holy.ogg");
	                        MyData.adRecord.setAdwish(MyData.adRecord.getAdwish()+1);
	                        // The same limit of 3 used when the panel is built. Hiding the button
	                        // here uncovers the gold buy button beneath it for the rest of the
	                        // session.
	                        if(MyData.adRecord.getAdwish()>=3)
	                        {
	                        	buyLuckad.setVisible(false);
	                        }
		                    particle_buyLuck.create(534, 440, itemBuy);
		                    
	                        // The wish counter of the current mode advances, matching the price
	                        // formula used when the panel was built.
	                        if(modelType!=1)
		                    buyOpenWishNumChall ++;
	                        else
	                        buyOpenWishNumRank ++;
		                    wishNumBase.setNum((modelType==1)?Math.min(1000, 400 + buyOpenWishNumRank * 200):Math.min(1000, 400 + buyOpenWishNumChall * 200));
		                    MyMainMenu.saveMedalData(8,wishNumBase.getNum());
		                    
	                        goldNumber = MyData.gameData.getGold();
	                        goldNum.setNum(goldNumber);
	                        SequenceAction sa = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		                            @Override
		                            public boolean run(float delata, Actor actor) {
		                                buyOpenWish(false);
		                                return true;
		                            }
		                        }));
		                        itemBuy.addAction(sa);
		                    // A gift is granted when this +5 step crosses a multiple of 100, for
		                    // example 195 to 200. This relies on the active value only ever
		                    // changing in steps of 5.
		                    if (MyData.gameData.getActiveValue() % 100 == 95) {
		                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		                    }
		                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		                    // The record is written once, after gold, items, active value and gift
		                    // count are all updated.
		                    GRecord.writeRecord(0, MyData.gameData);
						}
					});
					
				}
				// buy1
				if (actor.getName().equals("buy1")) {
					// The price is read from the label, so it always matches the value the player
					// saw.
					if (MyData.gameData.getGold() < wishNumBase.getNum()) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						GSound.playSound("u_holy.ogg");
						particle_buyLuck.create(534, 440, itemBuy);
						// Gold is deducted at the price shown before the counter advances, so the
						// player pays the old price. The label is then raised to the next price.
						MyData.gameData.setGold(MyData.gameData.getGold() - wishNumBase.getNum());
                        if(modelType!=1)
						buyOpenWishNumChall ++;
                        else
                            buyOpenWishNumRank ++;
						wishNumBase.setNum((modelType==1)?Math.min(1000, 400 + buyOpenWishNumRank * 200):Math.min(1000, 400 + buyOpenWishNumChall * 200));
						saveMedalData(8,wishNumBase.getNum());
                        goldNumber = MyData.gameData.getGold();
                        goldNum.setNum(goldNumber);
                        SequenceAction sa = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delata, Actor actor) {
                                buyOpenWish(false);
                                return true;
                            }
                        }));
                        itemBuy.addAction(sa);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("奥特之光");
						}
					}
				}
				// buy3
				if (actor.getName().equals("buy3")) {
                    // In mode 1 this item is locked, and the lock icon is drawn over its button.
                    // The press shows title(3) instead of buying.
                    if(modelType!=1){
                        if (MyData.gameData.getGold() < 200) { // 如果金币不够
                            GSound.playSound("u_buttom.ogg");
                            initPrompt(0);
                        } else {
                            hint("购买究极神翼成功!", buyFont, new Color(1, 1, 1,1), 60);
                            GSound.playSound("u_shoping.ogg");
                            particle_buyProp.create(467, props.getY() + 296, itemBuy);
                            // The label is set from the count before the increment, so label and
                            // stored count end equal.
                            openFly.setNum(MyData.gameData.getOpenSprint() + 1);
                            MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 1);
                            propsNumBase3.setVisible(true);
                            openFly.setVisible(true);
                            MyData.gameData.setGold(MyData.gameData.getGold() - 200);
                            MyMainMenu.saveMedalData(8,200);
                            goldNumber = MyData.gameData.getGold();
                            goldNum.setNum(goldNumber);
                            if (MyData.gameData.getActiveValue() % 100 == 95) {
                                MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                            }
                            MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
                            GRecord.writeRecord(0, MyData.gameData);
                            if(MySwitch.isStatistics)
    						{
    							GMain.payInter.updateSpend("究极神翼");
    						}
						}
                    }else{
                        title(3);
                    }

				}
				// buy4
				if (actor.getName().equals("buy4")) {
					if (MyData.gameData.getGold() < 800) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						hint("购买护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
						GSound.playSound("u_shoping.ogg");
						particle_buyProp.create(467, props.getY() + 370, itemBuy);
						propsShield.setNum(MyData.gameData.getShield() + 1);
						MyData.gameData.setShield(MyData.gameData.getShield() + 1);
						propsNumBase4.setVisible(true);
                        propsShield.setVisible(true);
						MyData.gameData.setGold(MyData.gameData.getGold() - 800);
						MyMainMenu.saveMedalData(8,800);
						goldNumber = MyData.gameData.getGold();
						goldNum.setNum(goldNumber);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("护盾");
						}
					}
				}
				if (actor.getName().equals("buyShiledad")) {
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
						
							// Ad claims for the shield are counted separately from the other
							// items. Each item hides its own ad button after 3 claims, and no gold
							// is charged.
							MyData.adRecord.setAditem_shield(MyData.adRecord.getAditem_shield()+1);
	                        if(MyData.adRecord.getAditem_shield()>=3)
	                        {
	                        	buyShiledad.setVisible(false);
	                        }
							hint("购买护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, props.getY() + 370, itemBuy);
							propsShield.setNum(MyData.gameData.getShield() + 1);
							MyData.gameData.setShield(MyData.gameData.getShield() + 1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
						}
					});
					
				}
				// buy5
				if (actor.getName().equals("buy5")) {
					if (MyData.gameData.getGold() < 500) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
						GSound.playSound("u_shoping.ogg");
						particle_buyProp.create(467, props.getY() + 443, itemBuy);
						propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
						MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
						propsNumBase5.setVisible(true);
                        propsSoul.setVisible(true);
						MyData.gameData.setGold(MyData.gameData.getGold() - 500);
						MyMainMenu.saveMedalData(8,500);
                        goldNumber = MyData.gameData.getGold();
                        goldNum.setNum(goldNumber);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("灵魂燃烧");
						}
					}
				}
				if (actor.getName().equals("buyDeathflyad")) {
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
							
	                        MyData.adRecord.setAditem_deathFly(MyData.adRecord.getAditem_deathFly()+1);
	                        if(MyData.adRecord.getAditem_deathFly()>=3)
	                        {
	                        	buyDeathflyad.setVisible(false);
	                        }
							hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, props.getY() + 443, itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
						}
					});
					
				}
				// buy6
				if (actor.getName().equals("buy6")) {
					// The relay price comes from its label, which was built with 3000.
					if (MyData.gameData.getGold() < wishNumBase6.getNum()) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
						GSound.playSound("u_shoping.ogg");
						particle_buyProp.create(467, props.getY() + 222, itemBuy);
						propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
						MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
						propsRelay.setVisible(true);
						propsNumBase6.setVisible(true);
						MyData.gameData.setGold(MyData.gameData.getGold() - wishNumBase6.getNum());
						MyMainMenu.saveMedalData(8,wishNumBase6.getNum());
						goldNumber = MyData.gameData.getGold();
						goldNum.setNum(goldNumber);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("生命接力");
						}
					}
				}
				if (actor.getName().equals("buyRelayad")) {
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
	                        MyData.adRecord.setAditem_relay(MyData.adRecord.getAditem_relay()+1);
	                        if(MyData.adRecord.getAditem_relay()>=3)
	                        {
	                        	buyRelayad.setVisible(false);
	                        }
							hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, props.getY() + 222, itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
						}
					});
				}
              
              // On some configurations the gift goes through initSecondConfig. Otherwise the
              // message is sent directly with the same id.
              if(actor.getName().equals("libao1"))
              {
            	  if (MySwitch.isXiaoMi||MySwitch.isDXNoGift||GMessage.isLTMB) {
            		  initSecondConfig(7);
				}else {
					GMessage.send(7);
				}
              }
              
              if(actor.getName().equals("libao2"))
              {
            	  if (MySwitch.isXiaoMi||MySwitch.isDXNoGift||GMessage.isLTMB) {
            		  initSecondConfig(8);
				}else {
					GMessage.send(8);
				}
              }
              
            }
        });
        // The panel starts 480 units right of its final x and slides to 0 over 0.3 s.
        itemBuy.setPosition(368 + 480, 0);
        MoveToAction moveToAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        itemBuy.addAction(moveToAction);
        GStage.addToLayer(GLayer.map, itemBuy);
    }
    
}
