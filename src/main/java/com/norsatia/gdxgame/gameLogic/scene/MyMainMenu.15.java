package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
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
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
    private GParticleSystem particle_ui_boxopen;
    private GParticleSystem particle_ui_boxopen1;
    private GParticleSystem pk_quanS;
    private GParticleSystem particle_ui_xunbao2;
    private GParticleSprite juqing, tiaozhan;
    private GParticleSprite quanS2, pkmoshi;
    private GParticleSprite chonghwudan;
    public static TextureAtlas xunbaoAtlas;
    public static TextureAtlas petRole;
    private TextureAtlas petChoiceAtlas;
    public static TextureAtlas buyItemAtlas;
    public static Color mengBanColor;
    public static BitmapFont buyFont;
    private GGroupEx luckGet10;
    private static float alpha = 1;
    Label oneNum;
    Label tenNum;
    private int diamondNumber;
    public MyNumber diamondNum;

    /**
     * Builds and shows the ten-draw overlay. It rolls ten results, shakes and opens the chest,
     * lays the results out in two rows of five, then shows the no/one/ten buttons, which can start
     * another draw.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();

        // The slot at index random always gets the fixed roll 980 against the 751–1470 range.
        // Every other slot gets a random roll against 0–750.
        int random = GTools.getRandom(0, 9);
        int chongwuRandom;
        int superRandom;

        // Each entry is {type, value}. Types 0–6 show value as a count, type 7 uses value as an
        // index into MyData.petData, and type 8 is the role/mount reward.
        int[][] draw = new int[10][2];
        // A type 8 slot appears only when spend is above 20, role 4 and mount 3 are not both
        // owned, and sr1 is above 60.
        if (MyData.gameData.getSpendRMB() <= 20) {
            superRandom = -1;
        } else {
            if (MyData.gameData.isRolePurchased_4() && MyData.gameData.isMountPurchased_3()) {
                superRandom = -1;
            } else {
                int sr1 = GTools.getRandom(0, 100);
                if (sr1 <= 60) {
                    superRandom = -1;
                } else {
                    // Rerolled until it differs from random, so the guaranteed slot never holds
                    // the type 8 entry.
                    do {
                        superRandom = GTools.getRandom(0, 9);
                    } while (superRandom == random);
                    draw[superRandom] = new int[]{8, 1};
                }
            }
        }


        // Both branches fill the other slots the same way. The second one only skips the slot
        // already holding {8, 1}.
        if (superRandom < 0) {
            for (int i = 0; i < 10; i++) {
                if (i != random) {
                    chongwuRandom = GTools.getRandom(0, 1100);
                    draw[i] = getLuckDraw1(chongwuRandom, 0, 750);
                }
            }
            draw[random] = getLuckDraw1(980, 751, 1470);
        } else {
            for (int i = 0; i < 10; i++) {
                if (i != random && i != superRandom) {
                    chongwuRandom = GTools.getRandom(0, 1100);
                    draw[i] = getLuckDraw1(chongwuRandom, 0, 750);
                }
            }
            draw[random] = getLuckDraw1(980, 751, 1470);
        }

        // This full 848x480 rectangle is added to the group first, so it is drawn behind
        // everything and dims the screen with mengBanColor.
        GShapeSprite gShapeSprite = new GShapeSprite();
        gShapeSprite.createRectangle(true, 0, 0, 848, 480);
        gShapeSprite.setColor(mengBanColor);

        final GGroupEx getLuckGroup = new GGroupEx();
        final MyImage img1 = new MyImage(xunbaoAtlas.findRegion("3"), 848 / 2, 480 - 140, 4);
        img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2 + 15);
        final MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 134, 480 - 90, "no", 0);
        final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 480 - 90, "one", 0);
        final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 554, 480 - 90, "ten", 0);

        // The buttons start transparent. Their 1 s fade runs only once they join the group at the
        // end of the chest sequence.
        no.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);
        AlphaAction alphaNoAction = Actions.alpha(1, 1);
        AlphaAction alphaOneAction = Actions.alpha(1, 1);
        AlphaAction alphaTenAction = Actions.alpha(1, 1);

        no.addAction(alphaNoAction);
        one.addAction(alphaOneAction);
        ten.addAction(alphaTenAction);

        for (int i = 0; i < draw.length; i++) {
            MyImage img2 = null;
            float xx = 0;
            float yy = 0;
            // Slots 0–4 form the lower row and 5–9 the upper row. For slot 5, xx = -600 gives x =
            // 5*120+194-600 = 194, the same as slot 0. yy moves it up by 120 (y 217 instead of
            // 97).
            if (i <= 4) {
                xx = 0;
                yy = 0;
            } else {
                xx = -600;
                yy = 480 - 360;
            }
            // Every piece of a slot starts at the chest's position at scale 0, then moves out to
            // its spot.
            MyImage bottlebg = new MyImage(xunbaoAtlas.findRegion("13"), img1.getX(), img1.getY(), 4);
            GNumSprite gNumSprite;
            MyImage bottlelid;
            switch (draw[i][0]) {
                case 0:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("18"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 1:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("17"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 2:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("19"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 3:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("16"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 4:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("22"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 5:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("20"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 6:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("21"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 7:
                    bottlelid = new MyImage(petRole.findRegion(MyData.petData.get(draw[i][1]).getName() + "1"), 848 / 2, 480 - 172, 4);
                    img2 = MyData.petData.get(draw[i][1]).getLv() <= 0 ? null : new MyImage(petChoiceAtlas.findRegion("chongwuS" + (MyData.petData.get(draw[i][1]).getLv())), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                // The reward is granted and saved while the overlay is built, before any
                // animation. It selects role 4 if not yet owned, otherwise mount 3.
                case 8:
                    if (MyData.gameData.isRolePurchased_4()) {
                        bottlelid = new MyImage(petRole.findRegion("baoziImg"), 848 / 2, 480 - 172, 4);
                        MyData.gameData.setMountPurchased_3(true);
                        MyData.gameData.setMountSelectId(3);
                    } else {
                        bottlelid = new MyImage(petRole.findRegion("yinheImg"), 848 / 2, 480 - 172, 4);
                        MyData.gameData.setRolePurchased_4(true);
                        MyData.gameData.setRoleSelectId(4);
                    }
                    GRecord.writeRecord(0, MyData.gameData);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                default:
                    bottlelid = null;
                    gNumSprite = null;
                    break;
            }
            gNumSprite.setPosition(img1.getX(), img1.getY());
            // f fits the lid into a 95x77 box and keeps its aspect. A 190x100 region gives
            // min(0.5, 0.77) = 0.5.
            float f1 = 95f / bottlelid.getWidth();
            float f2 = 77f / bottlelid.getHeight();
            float f = f1 > f2 ? f2 : f1;
            bottlelid.setOrigin(bottlelid.getWidth() / 2, bottlelid.getHeight() / 2);
            MyImage bottleDw = new MyImage(xunbaoAtlas.findRegion("14"), img1.getX(), img1.getY(), 0);

            luckGet10.addActor(bottlebg);
            luckGet10.addActor(bottlelid);
            luckGet10.addActor(bottleDw);
            luckGet10.addActor(gNumSprite);
            // The guaranteed slot gets the highlight and glow only when it holds a pet. Otherwise
            // the hint says the rare pets are all drawn.
            if (i == random) {
                if (draw[i][0] != 7) {
                    hint("稀有宠物抽光啦！~~", buyFont, new Color(1, 1, 1, 1), 120);
                } else {
                    bottlebg.setTextureRegion(xunbaoAtlas.findRegion("23"));
                    pkmoshi = particle_ui_xunbao2.create(i * 120 + 120 + 74 + xx, 480 - 383 + yy, luckGet10);
                    pkmoshi.setVisible(false);
                    // The delay i*0.1+0.2 waits out this slot's 0.2 s move, so the glow shows once
                    // the bottle has landed.
                    pkmoshi.addAction(Actions.sequence(Actions.delay(i * 0.1f + 0.2f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            pkmoshi.setVisible(true);
                            return true;
                        }
                    })));
                }
            }

            if (draw[i][0] == 8) {
                bottlebg.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(i * 120 + 120 + 74 + xx, 480 - 383 + yy, luckGet10);
                chonghwudan.setVisible(false);
                chonghwudan.addAction(Actions.sequence(Actions.delay(i * 0.1f + 0.2f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        chonghwudan.setVisible(true);
                        return true;
                    }
                })));
            }
            bottlebg.setScale(0);
            bottlelid.setScale(0);
            bottleDw.setScale(0);
            gNumSprite.setScale(0.01f, 0.01f);
            // Each slot starts 0.1 s after the previous one. Every actor needs its own
            // DelayAction, because a scene2d action belongs to one actor at a time.
            DelayAction da1 = Actions.delay(i * 0.1f);
            DelayAction da2 = Actions.delay(i * 0.1f);
            DelayAction da3 = Actions.delay(i * 0.1f);
            DelayAction da4 = Actions.delay(i * 0.1f);
            DelayAction da5 = Actions.delay(i * 0.1f);
            MoveToAction moveToAction1 = Actions.moveTo(i * 120 + 120 + 74 + xx, 480 - 383 + yy, 0.2f, Interpolation.pow3Out);
            MoveToAction moveToAction2 = Actions.moveTo(i * 120 + 120 + 74 + xx, 480 - 397 + yy, 0.2f, Interpolation.pow3Out);
            // The bottleDw icon and the number are centred as a pair. The pair's left edge sits
            // half their combined width left of the slot centre, and the number starts right after
            // the icon.
            MoveToAction moveToAction3 = Actions.moveTo(i * 120 + 120 + 74 + xx - (bottleDw.getWidth() + gNumSprite.getWidth()) / 2, 480 - 397 + 41 + yy, 0.2f, Interpolation.pow3Out);
            MoveToAction moveToAction4 = Actions.moveTo(i * 120 + 120 + 74 + xx - (bottleDw.getWidth() + gNumSprite.getWidth()) / 2 + bottleDw.getWidth(), 480 - 397 + 40 + yy, 0.2f, Interpolation.pow3Out);
            MoveToAction moveToAction5 = Actions.moveTo(120 + i * 120 + 100 + xx, 5 + 50 + yy, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction1 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction2 = Actions.scaleTo(f, f, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction3 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction4 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction5 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            bottlebg.addAction(Actions.sequence(da1, Actions.parallel(moveToAction1, scaleToAction1)));
            bottlelid.addAction(Actions.sequence(da2, Actions.parallel(moveToAction2, scaleToAction2)));
            bottleDw.addAction(Actions.sequence(da3, Actions.parallel(moveToAction3, scaleToAction3)));
            gNumSprite.addAction(Actions.sequence(da4, Actions.parallel(moveToAction4, scaleToAction4)));
            // img2 exists only for type 7 pets with a level above 0.
            if (img2 != null) {
                img2.setScale(0);
                img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
                img2.addAction(Actions.sequence(da5, Actions.parallel(moveToAction5, scaleToAction5)));
                luckGet10.addActor(img2);
            }
        }
        // Seven 0.1 s rotations shake the chest for 0.7 s. It then switches to the open texture,
        // resized to that region and moved down 26. The results follow after 1 s and the buttons
        // after another 1 s.
        img1.addAction(Actions.sequence(Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(0, 0.1f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        juqing = particle_ui_boxopen.create(img1.getX(), img1.getY(), getLuckGroup);
                        tiaozhan = particle_ui_boxopen1.create(img1.getX(), img1.getY(), getLuckGroup);
                        img1.setTextureRegion(xunbaoAtlas.findRegion("4"));
                        img1.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                        img1.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                        img1.setPosition(img1.getX(), img1.getY() - 26);
                        return true;
                    }
                }), Actions.delay(1), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The results' delays start counting only from here, because actors outside the
                // stage are not acted on.
                getLuckGroup.addActor(luckGet10);
                return true;
            }
        }), Actions.delay(1), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                getLuckGroup.addActor(one);
                getLuckGroup.addActor(no);
                getLuckGroup.addActor(ten);
                return true;
            }
        })));

        // The order of adds sets the draw order: dimmer, ring particle, then chest. Particles
        // created in the chest callback are added later and so are drawn above it.
        getLuckGroup.addActor(gShapeSprite);

        quanS2 = pk_quanS.create(img1.getX(), img1.getY() + 30, getLuckGroup);
        quanS2.setScaleY(0.5f);

        getLuckGroup.addActor(img1);
        GStage.addToLayer(GLayer.top, getLuckGroup);
        getLuckGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false for anything that is not a button means scene2d sends no touchUp
                // for that touch.
                if (!(event.getTarget() instanceof MyImgButton))
                    return false;
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers a button, so a second finger cannot fire one
                // twice.
                if (event.getPointer() != 0) {
                    return;
                }
                Actor target = event.getTarget();
                // Every button closes this overlay first, so a refused draw also closes it.
                if (target.getName().equals("no")) {
                    GStage.removeActor(GLayer.top, getLuckGroup);
                }
                if (target.getName().equals("one")) {
                    GStage.removeActor(GLayer.top, getLuckGroup);
                    // Each button allows 10 draws a day. Past the limit the overlay just closes
                    // and nothing is spent.
                    if (MyGameData.getChoujiangOneNum() >= 10) {
                        System.err.println("抽奖ONE次数》=10");
                        return;
                    }
                    // A single draw costs 30 diamonds. Without enough diamonds the prompt is shown
                    // and nothing changes.
                    if (MyData.gameData.getDiamond() < 30) {
                        initPrompt(1);
                    } else {
                        // The count and the balance are updated and saved before the new draw is
                        // built, so the spend is recorded even if that draw is never finished.
                        MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                        oneNum.setText("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次");
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                        diamondNumber = MyData.gameData.getDiamond();
                        diamondNum.setNum(diamondNumber);
                        GRecord.writeRecord(0, MyData.gameData);
                        initGetLuck();
                        if (MySwitch.isStatistics) {
                            GMain.payInter.updateSpend("宝藏");
                        }
                    }
                }
                if (target.getName().equals("ten")) {
                    GStage.removeActor(GLayer.top, getLuckGroup);
                    if (MyGameData.getChoujiangTenNum() >= 10) {
                        System.err.println("抽奖TEN次数》=10");
                        return;
                    }
                    // Ten draws cost 270 diamonds, compared with 300 for ten single draws.
                    if (MyData.gameData.getDiamond() < 270) {
                        initPrompt(1);
                    } else {
                        MyGameData.setChoujiangTenNum(MyGameData.getChoujiangTenNum() + 1);
                        tenNum.setText("每日抽奖次数" + MyGameData.getChoujiangTenNum() + "/10次");
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                        diamondNumber = MyData.gameData.getDiamond();
                        diamondNum.setNum(diamondNumber);
                        GRecord.writeRecord(0, MyData.gameData);
                        initGetLuck10();
                        if(MySwitch.isStatistics){
                            GMain.payInter.updateSpend("稀有宝藏");
                        }
                    }
                }
            }

        });
    }

}
