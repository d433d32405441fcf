package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
    public static int modelType;
    public static int rankId;
    public static TextureAtlas publicAtlas;
    public static TextureAtlas anniuAtlas;
    public static Color mengBanColor;
    private MyNumber giftNum;
    private MyImage giftNumBase;
    public MyNumber goldNum;
    private int giftNumber;
    public int goldNumber;
    private GGroupEx act7;
    GParticleSprite particleSprite_begin;
    private GGroupEx setupButtonDD;
    private TextureAtlas shopAtlas;
    private GParticleSystem particle_begin;
    private TextureAtlas giftAtlas;
    String[] name;

    // Gift-opening overlay: the box shakes, bursts into a random reward, and the reward is applied when claimed.
    private void initGetGift(final boolean isMenu) {
        GShapeSprite shapeSprite = new GShapeSprite();
        // The full-screen dim layer is 848x480. 424,240 is its centre and is reused as the anchor
        // for the whole overlay.
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(mengBanColor);
        // The dim layer is added to the top layer before act, so the gift group draws above it.
        GStage.addToLayer(GLayer.top, shapeSprite);
        final String[] giftName = {"giftGold", "giftRelay", "giftOpenFly", "giftShield", "giftSoul"};
        final int[] num = {2, 1};
        final Group act = new Group();
        // The group starts at scale 0 with its origin at the screen centre, so the 0.5 s pow5Out
        // scale grows it outward from the middle.
        act.setScale(0, 0);
        act.setOrigin(424, 240);
        MyImage giftFrameBase = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
        final MyImage giftBase = new MyImage(giftAtlas.findRegion("003"), 424, 83, 4);
        final MyImage light = new MyImage(giftAtlas.findRegion("015"), 424, 213, 4);
        final MyImage gift = new MyImage(giftAtlas.findRegion("001"), 424, 213, 4);
        // The pivot sits 15 px above the image centre (y points up), so the shake rocks the box
        // around that point.
        gift.setOrigin(gift.getWidth() / 2, gift.getHeight() / 2 + 15);
        final MyImgButton openGift = new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357, 363, "openGift", 0);
        act.addActor(giftFrameBase);
        act.addActor(giftBase);
        act.addActor(light);
        act.addActor(gift);
        act.addActor(openGift);
        act.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out));
        openGift.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                RotateToAction toAction1 = Actions.rotateTo(-10, 0.1f);
                RotateToAction toAction2 = Actions.rotateTo(10, 0.1f);
                RotateToAction toAction3 = Actions.rotateTo(-10, 0.1f);
                RotateToAction toAction4 = Actions.rotateTo(10, 0.1f);
                RotateToAction toAction5 = Actions.rotateTo(-10, 0.1f);
                RotateToAction toAction6 = Actions.rotateTo(10, 0.1f);
                RotateToAction toAction7 = Actions.rotateTo(0, 0.1f);
                // Five 0.1 s swings finish at 0.5 s, then the box bursts: the particle effect
                // starts at the gift's spot and the closed box and its glow are removed. toAction6
                // and toAction7 come after that step in the sequence.
                Action imageAction = Actions.sequence(toAction1, toAction2, toAction3, toAction4, toAction5, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        particleSprite_begin = particle_begin.create(424, 220, act);
                        act.removeActor(light);
                        act.removeActor(gift);

                        return true;
                    }
                }), toAction6, toAction7);
                gift.addAction(imageAction);
                // Taking the open button away at once means the shake and reveal can only be
                // started once per overlay.
                act.removeActor(openGift);
                // The reward is revealed 1 s after the press, about 0.5 s after the burst, so the
                // particles play before the prize shows.
                Action action = Actions.sequence(Actions.delay(1f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GSound.playSound("gongxinin.ogg");
                        final String name = giftName[GTools.getRandom(4)];
                        /**
                         * 奖励数量
                         */
                        final int propsNum = num[GTools.getRandom(0, num.length - 1)];
                        if (!name.equals("giftGold")) {
                            GSound.playSound("u_unlock.ogg");
                            MyImage img = new MyImage(publicAtlas.findRegion(name), 424, 213, 4);
                            if (name.equals("giftShield")) {
                                // The shield image is moved slightly left and up from the shared
                                // 424,213 spot.
                                img.setPosition(418, 216);
                            }
                            MyImage base = new MyImage(shopAtlas.findRegion("030"), 397, 292, 0);
                            // The number starts where the base image ends: x = base.getX() +
                            // base.getWidth().
                            MyNumber myNumber = new MyNumber(shopAtlas.findRegion("029"), base.getX() + base.getWidth(), 293, 0, 0, propsNum, 10);
                            act.addActor(img);
                            act.addActor(base);
                            act.addActor(myNumber);
                        } else {
                            GSound.playSound("u_get_coin.ogg");
                            MyImage img = new MyImage(publicAtlas.findRegion("016"), 424, 213, 4);
                            MyImage base = new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
                            MyNumber myNumber = new MyNumber(shopAtlas.findRegion("029"), base.getX() + base.getWidth(), 294, 0, 0, 1000, 10);
                            act.addActor(img);
                            act.addActor(base);
                            act.addActor(myNumber);
                        }
                        /**
                         * 领取按钮
                         */
                        MyImgButton button = new MyImgButton(anniuAtlas.findRegion("021"), anniuAtlas.findRegion("021"), 357, 363, "getGift", 0);
                        // The claim button is centred horizontally and raised 150 above the
                        // centre. For example, a 200 px wide button gets x = 424 - 100 = 324.
                        button.setPosition(424 - button.getWidth() / 2, 240 - button.getHeight() / 2 + 150);
                        act.addActor(button);
                        button.addListener(new MyInputListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                GSound.playSound("u_btn_click.ogg");
                                // Only the menu shows goldNum, so the menu field and display
                                // change only when isMenu is set. The saved gold always rises by
                                // 1000.
                                if (name.equals("giftGold")) {
                                    if (isMenu){
                                        goldNumber += 1000;
                                        goldNum.setNum(goldNumber);
                                    }
                                    MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                                }
                                if (name.equals("giftShield")){
                                    MyData.gameData.setShield(MyData.gameData.getShield() + propsNum);
                                }
                                if (name.equals("giftRelay")){
                                    MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + propsNum);
                                }
                                if (name.equals("giftOpenFly")){
                                    MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + propsNum);
                                }
                                if (name.equals("giftSoul")){
                                    MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + propsNum);
                                }
                                // The badge holding the remaining gift count lives in
                                // setupButtonDD outside the menu and in act7 inside it. It is
                                // detached when the count reaches zero.
                                giftNumber--;
                                if (giftNumber == 0){
                                    if (!isMenu){
                                        setupButtonDD.removeActor(giftNum);
                                        setupButtonDD.removeActor(giftNumBase);
                                    }else {
                                        act7.removeActor(giftNum);
                                        act7.removeActor(giftNumBase);
                                    }
                                }
                                // The on-screen counter and the saved gift count are both set from
                                // the same decremented field, so they stay equal.
                                giftNum.setNum(giftNumber);
                                MyData.gameData.setGiftNum(giftNumber);
                                // particleSprite_begin was created at the burst. It is freed here
                                // and nulled so the next gift overlay starts without one.
                                particleSprite_begin.free();
                                particleSprite_begin = null;
                                ScaleToAction action = Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
                                Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        // Clearing the top layer removes both the dim overlay and
                                        // this group. It runs only after the 0.4 s shrink has
                                        // finished.
                                        GStage.clearLayer(GLayer.top);
                                        // The menu path also reapplies the left and right
                                        // additions, but only in mode 1 with a nonzero rankId.
                                        if (modelType == 1 && rankId != 0) {
                                            rightAddition(rankId);
                                            leftAddition();
                                        }
                                        return true;
                                    }
                                });
                                Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        GStage.clearLayer(GLayer.top);
                                        return true;
                                    }
                                });
                                if (!isMenu){
                                    act.addAction(Actions.sequence(action, action3));
                                }else {
                                    act.addAction(Actions.sequence(action, action2));
                                }
                                // The record is written after every count change above, so slot 0
                                // holds the claimed reward.
                                GRecord.writeRecord(0, MyData.gameData);
                            }
                        });
                        return true;
                    }
                }));
                act.addAction(action);
                GTools.getRandom(4);
            }
        });
        GStage.addToLayer(GLayer.top, act);
    }

}
