package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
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

/**
 * Main menu screen. Atlases and the mask colour are static, so all instances share them and they
 * must be loaded before any overlay is built.
 */
public class MyMainMenu extends GScreen {

    public static TextureAtlas petRole, buyItemAtlas, xunbaoAtlas;
    public static Color mengBanColor;
    private static float alpha = 1.0f;
    private int diamondNumber;
    Label oneNum, tenNum;
    public MyNumber diamondNum;
    private MyImage luckGift;
    private MyImage luckGiftX;
    private GNumSprite luckGiftNum;
    private MyImage petAdd;
    private GParticleSprite quanS2;
    private GParticleSystem pk_quanS;
    private TextureAtlas petChoiceAtlas;
    private GParticleSprite juqing, tiaozhan;
    private GParticleSystem particle_ui_boxopen, particle_ui_boxopen1;

    // Shows the result of a single treasure draw: the chest opening animation,
    // the reward, and the buttons to close or draw again.
    private void initGetLuck() {
        // The switch below reads result[0] as a reward kind 0 to 7 and result[1] as its amount or,
        // for kind 7, an index into MyData.petData. Only kinds 0 to 7 are handled, and luckGift
        // and luckGiftNum are read right after the switch.
        int[] result = getLuckDraw1(GTools.getRandom(0, 1100),0,750);
        GShapeSprite mengBan = new GShapeSprite();
        // The rectangle covers the whole 848x480 stage; x = 424 is its horizontal centre, used by
        // every actor below.
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        final GGroupEx getLuck = new GGroupEx();
        final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("2"), 424, 340, 4);
        // The pivot sits 15 above the chest's centre, so the shake below swings around that point.
        baoxiang.setOrigin(baoxiang.getWidth()/2, baoxiang.getHeight()/2+15);
        MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 134, 390, "no", 0);
        MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 390, "one", 0);
        MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 554, 390, "ten", 0);
        // Buttons start fully transparent. The 1 s fades run only once the buttons are added to
        // the group, at the end of the chest sequence.
        cancle.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);
        AlphaAction q = Actions.alpha(1, 1);
        AlphaAction w = Actions.alpha(1, 1);
        AlphaAction e = Actions.alpha(1, 1);
        cancle.addAction(q);
        one.addAction(w);
        ten.addAction(e);
        final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), 424, 308, 4);
        base.setOrigin(base.getWidth()/2, base.getHeight()/2);
        MoveToAction m1;
        switch (result[0]) {
            case 0:
                luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 1:
                luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 2:
                luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 3:
                luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 4:
                luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 5:
                luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 6:
                luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 7:
                // The pet reward shows the pet's own image, named after the pet plus "1". Its
                // count is always 1, whatever result[1] holds.
                luckGift = new MyImage(petRole.findRegion(MyData.petData.get(result[1]).getName()+"1"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                if (MyData.petData.get(result[1]).getLv()>0) {
                    petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) MyData.petData.get(result[1]).getLv()), 424, 308, 4);
                }
                break;
        }
        luckGiftNum.setPosition(424, 308);
        float gong1 = luckGift.getWidth();
        float gao1 = luckGift.getHeight();
        // fit the reward image into a 95x77 box
        float giftScale = 95/gong1>77/gao1?77/gao1:95/gong1;
        luckGift.setOrigin(luckGift.getWidth()/2, luckGift.getHeight()/2);
        luckGift.setScale(giftScale);
        luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), 424, 308, 0);
        luckGiftX.setOrigin(luckGiftX.getWidth()/2, luckGiftX.getHeight()/2);
        base.setScale(0.8f);
        // The gift starts at half size, and s3 later grows it to giftScale.
        luckGift.setScale(0.5f);
        luckGiftX.setScale(0.5f);
        luckGiftNum.setScale(0.5f);
        MoveToAction m2 = Actions.moveTo(424, 130, 0.5f, Interpolation.pow3Out);
        MoveToAction m3 = Actions.moveTo(424, 116, 0.5f, Interpolation.pow3Out);
        // Widths are the unscaled sizes, which match the final scale of 1. For example, with an x
        // icon 30 wide and a number 40 wide, the icon moves to 389 and the number to 434.
        MoveToAction m4 = Actions.moveTo(424-(luckGiftX.getWidth()+luckGiftNum.getWidth())/2, 156, 0.5f, Interpolation.pow3Out);
        MoveToAction m5 = Actions.moveTo(424-luckGiftNum.getWidth()/2-10+luckGiftX.getWidth(), 155, 0.5f, Interpolation.pow3Out);
        m1 = Actions.moveTo(450, 88, 0.2f, Interpolation.pow3Out);
        ScaleToAction m6 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        ScaleToAction s3 = Actions.scaleTo(giftScale, giftScale, 0.1f, Interpolation.pow3Out);
        ScaleToAction s5 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        ScaleToAction s6 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        ScaleToAction s8 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        base.addAction(Actions.parallel(m2, m6));
        luckGift.addAction(Actions.parallel(m3, s3));
        luckGiftX.addAction(Actions.parallel(m4, s5));
        luckGiftNum.addAction(Actions.parallel(m5, s6));
        if (petAdd!=null) {
            petAdd.setScale(0.5f);
            petAdd.setOrigin(petAdd.getWidth()/2, petAdd.getHeight()/2);
            petAdd.addAction(Actions.parallel(m1, s8));
            getLuck.addActor(petAdd);
        }

        // Seven 0.1 s turns shake the chest for 0.7 s before it opens. The reward appears 1 s
        // after that and the buttons 0.5 s later, so nothing can be pressed before the reward is
        // shown.
        baoxiang.addAction(Actions.sequence(
                Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(0, 0.1f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Particles are created inside getLuck, so removing the group also removes
                        // them.
                        juqing = particle_ui_boxopen.create(baoxiang.getX(),baoxiang.getY(), getLuck);
                        tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(),baoxiang.getY(), getLuck);
                        baoxiang.setTextureRegion(xunbaoAtlas.findRegion("1"));
                        baoxiang.setWidth(xunbaoAtlas.findRegion("1").getRegionWidth());
                        baoxiang.setHeight(xunbaoAtlas.findRegion("1").getRegionHeight());
                        baoxiang.setPosition(baoxiang.getX(),baoxiang.getY()-26);
                        return true;
                    }
                }),
                Actions.delay(1),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(base);
                        getLuck.addActor(luckGift);
                        getLuck.addActor(luckGiftX);
                        getLuck.addActor(luckGiftNum);
                        return true;
                    }
                }),
                Actions.delay(0.5f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(one);
                        getLuck.addActor(cancle);
                        getLuck.addActor(ten);
                        return true;
                    }
                })
        ));

        // Children draw in the order they are added. The mask goes first, then the glow, then the
        // chest, with the reward and buttons on top.
        getLuck.addActor(mengBan);
           quanS2 = pk_quanS.create(baoxiang.getX(),baoxiang.getY()+30,getLuck);
            quanS2.setScaleY(0.5f);


        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top,getLuck);
        getLuck.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getTarget() instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                }else {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers an action.
                if (event.getPointer() == 0) {
                    final Actor target = event.getTarget();
                    // The target is the button claimed in touchDown. Its name matches the strings
                    // given at construction: "no", "one" or "ten".
                    if (target.getName().equals("no")) {
                        GStage.removeActor(GLayer.top,getLuck);
                    }
                    if (target.getName().equals("one")) {
                        // The overlay closes before the cap and diamond checks, so a refused draw
                        // still dismisses it.
                        GStage.removeActor(GLayer.top,getLuck);
                        // Single draws are capped at 10 per day and cost 30 diamonds each.
                        if (MyGameData.getChoujiangOneNum() >= 10) {
                            System.err.println("抽奖ONE次数》=10");
                            return;
                        } else {
                            if (MyData.gameData.getDiamond() < 30) {
                                initPrompt(1);
                            } else {
                                // Order matters here. The counter and diamonds are updated and the
                                // record is saved before the next draw is built, so the spend is
                                // stored even if that draw fails.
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
                    }
                    if (target.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top,getLuck);
                        // Ten-draws have their own cap of 10 and cost 270 diamonds each.
                        if (MyGameData.getChoujiangTenNum() >= 10) {
                            System.err.println("抽奖TEN次数》=10");
                            return;
                        } else {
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
                                if (MySwitch.isStatistics) {
                                    GMain.payInter.updateSpend("稀有宝藏");
                                }
                            }
                        }
                    }
                    return;
                }
            }
        });

    }



}
