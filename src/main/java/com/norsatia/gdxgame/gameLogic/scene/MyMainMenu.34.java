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
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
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

/**
 * Main menu screen. shopJL builds the shop overlay: a fixed left card plus a row of cards that
 * scrolls sideways. Purchases write the whole save through GRecord slot 0.
 */
public class MyMainMenu extends GScreen {
    private TextureAtlas shopAtlas;
    private GGroupEx shopjl;
    private Group shopBasejl;
    private TextureAtlas petChoiceAtlas;
    /**
     * Drag state for the scrolling row: group X and touch X at touch-down, and the offset of the
     * latest drag step.
     */
    private float petChoiceGroupX, petChoiceX, petChoiceOX;
    /**
     * Set once a drag moves the row more than 10 px, so the release is taken as a scroll and not a
     * purchase tap. The next release clears it.
     */
    private boolean isPetChoiceDragged;
    private GParticleSystem particle_petbj;
    private Actor map;
    private boolean isBuyMenu = false;
    public static BitmapFont buyFont;
    public static MyMainMenu me;
    private int diamondNumber;
    public static Color mengBanColor;
    public MyNumber goldNum,diamondNum;
    public static TextureAtlas buyItemAtlas;
    public int goldNumber;
    public static GGroupEx menuBar;

    /**
     * Opens the shop. When isJinLi2 is true, both groups slide in from off-screen and num chooses
     * the starting scroll offset.
     */
    private void shopJL(boolean isJinLi2, int num) {
        // The gift pop-up opens on entry only while autoAddGift holds and pass50 is false.
        if(MyGift.autoAddGift() ) {
            if(!me.pass50())
            initLibao1(isJinLi2, true);
        }
        MySwitch.isJINLISHOP = true;
        isBuyMenu = true;
        shopjl = new GGroupEx();
        Group shopUp = new Group();
        shopBasejl = new Group();

        // Full-screen 848x480 tint. It goes on the map layer before shopUp, so it draws under the
        // shop.
        GShapeSprite mengBan = new GShapeSprite();
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, mengBan);

        //左右基底
        MyImage buttomImgl = new MyImage(petChoiceAtlas.findRegion("001"), 0 + 9, 65, 0);
        MyImage buttomImgr = new MyImage(shopAtlas.findRegion("001"), 57 + 9, 82, 0);
        shopBasejl.addActor(buttomImgl);
        shopBasejl.addActor(buttomImgr);
        MyImage comfir = new MyImage(shopAtlas.findRegion("003"), 31, 125, 0, true);
        TextureAtlas.AtlasRegion in = buyItemAtlas.findRegion("b11");
        TextureAtlas.AtlasRegion out = buyItemAtlas.findRegion("b11");
        MyImgButton yesButton = new MyImgButton(in, out, 34, 403, "yes0", 0);


        yesButton.setCanDrawOutside(true);


        MyImage word = new MyImage(shopAtlas.findRegion("003a"), comfir.getX() + comfir.getWidth() / 2 + 5, comfir.getY() + comfir.getHeight() - 30, 5);
        word.setCanDrawOutside(true);
        comfir.setName("yes0");
        shopBasejl.addActor(comfir);
        // The particle is parented to shopBasejl, so it moves with the left card during the
        // slide-in.
        particle_petbj.create(comfir.getX() + comfir.getWidth() / 2, comfir.getY() + comfir.getHeight() - 145, shopBasejl).setScale(0.6f, 0.6f);
        shopBasejl.addActor(word);
        shopBasejl.addActor(yesButton);
        //加硬币图标和数字
        MyImage coin = new MyImage(shopAtlas.findRegion("014"), 33 + 51, 418, 0);
        shopBasejl.addActor(coin);

        MyNumber num1 = new MyNumber(shopAtlas.findRegion("012"), 110, 413, 0, 0, 25, 10);
        shopBasejl.addActor(num1);

        MyImage gold = new MyImage(shopAtlas.findRegion("013"), num1.getX() + num1.getNumImageWidth(), 418, 0);
        shopBasejl.addActor(gold);


        // Only the clip rectangle of the scrolling row is drawn. shopjl moves inside it.
        GClipGroup clipGroup = new GClipGroup();
        clipGroup.addActor(shopjl);
        clipGroup.setClipArea(228, 116, 588, 340);


        // Per-card vertical tweak, indexed like names. A larger value raises the name and the
        // particle on that card.
        int[] yLeAdd = {0, 0, 6, 3, 2, 8, 8, 13, 8, -10,};


        // Displayed prices only. The diamond prices for yes1 to yes4 are repeated in touchUp and
        // must be changed in both places.
        int[] costs = {0, 20, 180, 15, 130, 2, 6, 15, 20, 30};
        // names[i] is the title region, and integn[i] gives the actor name "yes" + integn[i].
        // Index 9 maps to "yes11", not "yes9".
        String[] names = {"", "1", "2", "3", "4", "5", "6a", "7", "8", "11"};
        int[] integn = {0, 1, 2, 3, 4, 5, 6, 7, 8,11};
        // Index 0 is skipped, because the left card stands for slot 0. Card i sits at i * 195 +
        // 811, for example i = 1 gives 1006.
        for (int i = 1; i < names.length; i++) {
            MyImage richDi1;
            // Every card except the last gets a gem picture. The last card uses the "004" base
            // instead.
            if (i != names.length - 1) {
                richDi1 = new MyImage(shopAtlas.findRegion("13"), i * 195 + 31 + 780, 125, 0, true);
                MyImage gem = null;
                // Gem region: cards 1-2 use "16", cards 3-4 use "17", and later cards use "15", or
                // with isLT (i+11)+"x", for example i = 5 gives "16x".
                if (i < 3) {
                    gem = new MyImage(shopAtlas.findRegion("16"), i * 195 + 31 + 780, 125, 0);
                } else if (i < 5) {
                    gem = new MyImage(shopAtlas.findRegion("17"), i * 195 + 31 + 780, 125, 0);
                } else {
                    String ss=!MySwitch.isLT ? "15" : (i+11)+"x";
                    gem = new MyImage(shopAtlas.findRegion(ss), i * 195 + 31 + 780, 125, 0);
                }
                gem.setPosition(richDi1.getX() + richDi1.getWidth() / 2 - gem.getWidth() / 2, 131);

                gem.setCanDrawOutside(true);
                shopjl.addActor(richDi1);

                // Cards up to 7 get a smaller particle (0.4) than the rest (0.6).
                if(i<=7)
                particle_petbj.create(richDi1.getX()+richDi1.getWidth()/2,richDi1.getY()+richDi1.getHeight()-165-yLeAdd[i],shopjl).setScale(0.4f, 0.4f);
                else
                particle_petbj.create(richDi1.getX()+richDi1.getWidth()/2,richDi1.getY()+richDi1.getHeight()-165-yLeAdd[i],shopjl).setScale(0.6f, 0.6f);
                shopjl.addActor(gem);
                // The discount badge is placed from comfir's coordinates but added to the
                // scrolling group.
                if(i==1){
                    Group cheapJl = jinliDiscount();
                    cheapJl.setPosition(comfir.getX() + comfir.getWidth() + 4, comfir.getY() + 5);
                    shopjl.addActor(cheapJl);
                }
            } else {
                richDi1 = new MyImage(shopAtlas.findRegion("004"), i * 195 + 31 + 780, 125, 0, true);
                shopjl.addActor(richDi1);
                particle_petbj.create(richDi1.getX()+richDi1.getWidth()/2,richDi1.getY()+richDi1.getHeight()-165-yLeAdd[i],shopjl).setScale(0.6f, 0.6f);
            }
            // Names use anchor 5 and are placed at the card's horizontal centre.
            MyImage name = new MyImage(shopAtlas.findRegion(names[i]), 0, 0, 5);
            name.setPosition(richDi1.getX() + richDi1.getWidth() / 2, richDi1.getY() + richDi1.getHeight() - 65-yLeAdd[i]);

            name.setCanDrawOutside(true);
            TextureAtlas.AtlasRegion inn = buyItemAtlas.findRegion("b11");
            TextureAtlas.AtlasRegion outt = buyItemAtlas.findRegion("b11");
            String fa = "yes" + integn[i];
            MyImgButton yesButton1 = new MyImgButton(inn, outt, i * 195 + 34 + 780, 403, fa, 0);
            shopjl.addActor(name);
            yesButton1.setCanDrawOutside(true);
            // The base image carries the same name as its button, so tapping either one triggers
            // the purchase.
            richDi1.setName("yes" + integn[i]);
            shopjl.addActor(yesButton1);
            MyImage coin1;
            // Cards from 5 on use "014" at y 418. Earlier cards use "14" at y 413.
            if (i >= 5) {
                coin1 = new MyImage(shopAtlas.findRegion("014"), i * 195 + 33 + 51 + 780, 418, 0);
            } else {
                coin1 = new MyImage(shopAtlas.findRegion("14"), i * 195 + 33 + 51 + 780, 413, 0);
            }
            coin1.setCanDrawOutside(true);
            shopjl.addActor(coin1);
            MyNumber num11 = new MyNumber(shopAtlas.findRegion("012"), i * 195 + 110 + 780, 413, 0, 0, costs[i], 10);
            shopjl.addActor(num11);
            // In isBaidu mode the extra "013" image follows the digits, placed using the number's
            // pixel width.
            if (MySwitch.isBaidu && i >= 5) {
                MyImage gold1 = new MyImage(shopAtlas.findRegion("013"), num11.getX() + num11.getNumImageWidth(), 418, 0);
                gold1.setCanDrawOutside(true);
                shopjl.addActor(gold1);
            }
        }

        // drag to scroll the item row, snapping to 195-pixel slots on release
        shopjl.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                petChoiceX = x;
                petChoiceGroupX = shopjl.getX();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The 10 px threshold is measured from the group position at touch-down, not from
                // the touch point.
                if (shopjl.getX() - petChoiceGroupX > 10 || shopjl.getX() - petChoiceGroupX < -10) {
                    isPetChoiceDragged = true;
                }
                // x is in shopjl's own coordinates, which shift with the group. So each step moves
                // the group by how far the finger is from the original grab point. Y is pinned to
                // 0.
                petChoiceOX = petChoiceX - x;
                shopjl.setPosition(shopjl.getX() - petChoiceOX, 0);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Scroll limit: -1950 normally and -1550 with is360. Beyond 0 or beyond maxx the
                // row springs back in 0.5 s.
                int maxx;
                if(!MySwitch.is360)
                    maxx=-1950;
                else
                    maxx=-1550;
                MoveToAction act;
                if (shopjl.getX() > 0) {
                    act = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    shopjl.addAction(act);
                } else if (shopjl.getX() < maxx) {
                    act = Actions.moveTo(maxx, 0, 0.5f, Interpolation.swingOut);
                    shopjl.addAction(act);
                } else {
                    // Snap to a 195 px slot, biased toward the drag direction. When the row last
                    // moved right (petChoiceOX < 0), it advances a slot left only past 80% of the
                    // slot. When moving left, 20% is enough.
                    if (petChoiceOX < 0) {
                        // Java % keeps the dividend's sign. At X = -300 the fraction is 105/195 ≈
                        // 0.54, so it snaps to -195 when moving right and to -390 when moving
                        // left.
                        if ((-shopjl.getX() % 195) / 195 > 0.8) {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195) + -195, 0, 0.2f, Interpolation.swingOut);
                        } else {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195), 0, 0.2f, Interpolation.swingOut);
                        }
                    } else {
                        if ((-shopjl.getX() % 195) / 195 > 0.2) {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195) + -195, 0, 0.2f, Interpolation.swingOut);
                        } else {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195), 0, 0.2f, Interpolation.swingOut);
                        }
                    }
                    shopjl.addAction(act);
                }
            }
        });


        shopUp.addActor(shopBasejl);
        shopUp.addActor(clipGroup);


        MyImage xz = new MyImage(shopAtlas.findRegion("002"), 813, 276, 4);
        shopUp.addActor(xz);
        // The arrow slides 10 px right over 1 s, jumps back in 0.1 s, and repeats forever (-1).
        SequenceAction sequenceO = Actions.sequence(Actions.moveBy(10, 0, 1), Actions.moveBy(-10, 0, 0.1f));
        RepeatAction repeatO = Actions.repeat(-1, sequenceO);
        xz.addAction(repeatO);
        if (isJinLi2) {
            float out3X = 0;
            // Start offsets: 0 → -390 (two slots), 1 → -780, 2 → 0, 3 → -1170. Any other num
            // leaves 0.
            switch (num) {
                case 0:
                    out3X = -390;
                    break;
                case 1:
                    out3X = -780;
                    break;
                case 2:
                    out3X = 0;
                    break;
                case 3:
                    out3X = -1170;
                    break;
            }
            // 848 is the screen width, so the left card starts off-screen left and the row starts
            // off-screen right.
            shopBasejl.setPosition(-848, 0);
            shopjl.setPosition(848, 0);
            MoveToAction out1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
            MoveToAction out3 = Actions.moveTo(out3X, 0, 0.3f, Interpolation.pow3Out);
            shopBasejl.addAction(out1);
            shopjl.addAction(out3);
        }

        GStage.addToLayer(GLayer.map, shopUp);
        shopUp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                // The event is claimed only for buttons or for images named yes0 to yes11.
                // Unclaimed touches get no touchUp here.
                if (!(actor instanceof MyImgButton)) {
                    for (int i = 0; i < 12; i++) {
                        if (actor instanceof MyImage)
                            if (actor.getName().equals("yes" + i))
                                return true;
                    }
                    return false;
                } else
                    return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer can buy, so a second finger cannot fire a purchase.
                if(event.getPointer()!=0)
                    return;
                // shopjl sits inside shopUp, so its drag and snap listener handles the event
                // first.
                if (!isPetChoiceDragged) {
                    Actor actor = event.getTarget();
                    // Shop entries either send a GMessage code when autoAddGift holds, or else
                    // open a pop-up directly. yes0 sends 7.
                    if (actor.getName().equals("yes0")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(7);
                        else
                            initLibao1(false, false);
                    }
                    if (actor.getName().equals("yes1")) {
                        GSound.playSound("u_shoping.ogg");
                        // Diamonds are checked, deducted, granted and saved before the hint. A
                        // failed check changes nothing and may offer the gift pack.
                        if (MyData.gameData.getDiamond() >= 20) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
                            MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                            // Power lives in the menu bar, so the bar is rebuilt. Gold purchases
                            // update the number actors instead.
                            GStage.removeActor(GLayer.ui, menuBar);
                            initMenuBar();
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得10能量", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("能量x10");
                        } else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift() && !me.pass50()){
                                System.out.println("yes1");
                                initLibao2(false, true);
                            }
                        }

                    }
                    if (actor.getName().equals("yes2")) {
                        GSound.playSound("u_shoping.ogg");
                        if (MyData.gameData.getDiamond() >= 180) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
                            MyData.gameData.setPower(MyData.gameData.getPower() + 100);
                            GStage.removeActor(GLayer.ui, menuBar);
                            initMenuBar();
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得100能量", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("能量x100");
                        }
                        else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift()  && !me.pass50()) {
                                System.out.println("yes2");
                                initLibao2(false, true);
                            }
                        }
                    }
                    if (actor.getName().equals("yes3")) {
                        GSound.playSound("u_shoping.ogg");
                        if (MyData.gameData.getDiamond() >= 15) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
                            // The cached counts and their number actors are updated from gameData
                            // after the change.
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            goldNumber = MyData.gameData.getGold();
                            goldNum.setNum(goldNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得5000金币", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("5000金币");
                        }
                        else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift()  && !me.pass50()) {
                                System.out.println("yes3");
                                initLibao2(false, true);
                            }
                        }


                    }
                    if (actor.getName().equals("yes4")) {
                        GSound.playSound("u_shoping.ogg");
                        if (MyData.gameData.getDiamond() >= 130) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            goldNumber = MyData.gameData.getGold();
                            goldNum.setNum(goldNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得50000金币", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("50000金币");
                        }
                        else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift()  && !me.pass50()) {
                                System.out.println("yes4");
                                initLibao2(false, true);
                            }
                        }

                    }
                    // yes5 to yes10 map to message or config codes 1 to 6.
                    if (actor.getName().equals("yes5")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(1);
                        else
                        initSecondConfig(1);

                    }
                    if (actor.getName().equals("yes6")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(2);
                        else
                        initSecondConfig(2);
                    }
                    if (actor.getName().equals("yes7")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(3);
                        else
                        initSecondConfig(3);
                    }
                    if (actor.getName().equals("yes8")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(4);
                        else
                        initSecondConfig(4);
                    }
                    if (actor.getName().equals("yes9")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(5);
                        else
                        initSecondConfig(5);
                    }
                    if (actor.getName().equals("yes10")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(6);
                        else
                        initSecondConfig(6);
                    }
                    // yes11 sends code 8, not 7, because 7 is used by yes0.
                    if (actor.getName().equals("yes11")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(8);
                        else
                        initLibao2(false, true);
                    }
                } else
                    isPetChoiceDragged = false;
            }
        });

        // The video gift offer is checked last, after the shop is on stage.
        if (GMain.payInter.getBestirAd())
            videoLibao();
    }


}
