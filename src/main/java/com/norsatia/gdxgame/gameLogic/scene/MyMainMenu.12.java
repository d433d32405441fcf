package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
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
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyPet;

public class MyMainMenu extends GScreen {


    private TextureAtlas buttomAtlas;
    private TextureAtlas petChoiceAtlas;

    public int keyId;

    /**
     * There are 60 per-entry flags, all cleared during the first load.
     */
    public static boolean[] isCunNanDu = new boolean[60];

    public static boolean isLoad=false;

    public static MyMainMenu me;

    public static boolean isBossEedless;
    public static boolean isEndless;
    public static boolean isEndlessFont;
    public static int modelType;
    public static int saleID;

    private GParticleSystem particle_petbj;


    public static TextureAtlas activityCenterAtlas;
    public static TextureAtlas petRole;
    public static TextureAtlas publicAtlas;

    private GParticleSprite juqing;

    private GParticleSprite tiaozhan;

    private GParticleSprite petbg;

    public GNumSprite hongbaoNum;

    private GGroupEx endless;
    private GGroupEx shop;
    private int i;

    public static BitmapFont buyFont;


    public static Color mengBanColor;

    private void initData() {
        initTextureAtlas();
        initParticle();
        MyData.loadMountData("mountData");
        MyData.loadRoleData("roleData");
        MyData.loadPetData("petData");
        // The static flag makes everything in this block run once per process, however many menu
        // instances are built. Mount, role and pet data above are reloaded on every call.
        if(!MyMainMenu.isLoad){
            initStataicParticle();
            MyData.loadMainQuestData("mainQuest");
            MyData.loadDropRankIDData("dropRankID");
            MyData.loadTaskData("task");
            MyData.loadRoleSkillData("roleSkill");
            MyData.loadGameData();
            // Offers whichever item is not yet owned. If both are purchased, saleID is 0. If only
            // the role is owned, it is 5. If only the mount is owned, it is 4. If neither is
            // owned, one of 4 and 5 is picked at random.
            if (MyData.gameData.isRolePurchased_2() || MyData.gameData.isMountPurchased_2()) {
                if (MyData.gameData.isRolePurchased_2()) {
                    if (MyData.gameData.isMountPurchased_2()) {
                        saleID = 0;
                    } else {
                        saleID = 5;
                    }
                } else {
                    saleID = 4;
                }
            } else {
                saleID = GTools.getRandom(4, 5);
            }
            // When the switch has been set, it overrides the saved settings, and music and sound
            // are always turned on or off together.
            if (MySwitch.isMusicSet) {
                if (!MySwitch.isMusic) {
                    MyData.gameData.setMusic(false);
                    MyData.gameData.setSound(false);
                } else {
                    MyData.gameData.setMusic(true);
                    MyData.gameData.setSound(true);
                }
            }
            MyData.loadLuckData("luck");
            initTimeCount();
            initTimeSaleTime();
            isPetFull();
            // The 60 flags are reset only on the first load and persist across later menu
            // instances.
            for (int i = 0; i < isCunNanDu.length; i++) {
                isCunNanDu[i] = false;
            }
            MyMainMenu.isLoad=true;
        }
    }

    private void initButtom() {
        GGroupEx buttom = new GGroupEx();
        GGroupEx buttom1 = new GGroupEx();
        MyImage buttom11 = new MyImage(buttomAtlas.findRegion("bottom4"), 125, 25,0,true);
        // Takes a separate region before flipping, so the atlas region used by the unflipped tiles
        // keeps its original orientation.
        TextureRegion region=new TextureRegion(buttomAtlas.findRegion("bottom4"));
        region.flip(true,false);
        MyImage buttom12 = new MyImage(region, 125 + buttom11.getWidth(), 25,0,true);
        MyImage buttom13 = new MyImage(buttomAtlas.findRegion("bottom4"), 125 + buttom11.getWidth() * 2, 25,0,true);
        MyImage buttom14 = new MyImage(region, 125 + buttom11.getWidth() * 3, 25,0,true);
        buttom1.addActor(buttom11);
        buttom1.addActor(buttom12);
        buttom1.addActor(buttom13);
        buttom1.addActor(buttom14);
        // Slides the strip left by two tile widths over 30 seconds, then snaps back to 0, forever
        // (-1 repeats without end). Because the tiles alternate normal and flipped, the pattern
        // repeats every two tiles, so the snap is invisible only while this distance equals
        // exactly two tile widths. For a 200-pixel tile, the strip moves to -400 and then jumps to
        // 0.
        buttom1.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveTo(-region.getRegionWidth() * 2, 0, 30), Actions.moveTo(0, 0, 0))));
        buttom.addActor(buttom1);
        MyImage buttom21 = new MyImage(buttomAtlas.findRegion("bottom3"), 0, 0,0);
        MyImage buttom22 = new MyImage(buttomAtlas.findRegion("bottom1"), 237, 0,0);
        MyImage buttom23 = new MyImage(buttomAtlas.findRegion("bottom2"), 0, 384,0);
        buttom.addActor(buttom21);
        buttom.addActor(buttom22);
        buttom.addActor(buttom23);
        GStage.addToLayer(GLayer.bottom, buttom);
    }

    private void initBuypetSuccess(int petId) {
        final GShapeSprite gs = new GShapeSprite();
        // The 848x480 overlay covers the whole stage and blocks touches beneath it. The point
        // 424,240 used below is its center.
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        Group group = new Group();
        final MyPet pet = MyData.petData.get(petId);
        group.setScale(0.9F);
        GStage.addToLayer(GLayer.top, gs);
        MyImage light = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90, 4, true);
        MyImage petImage = new MyImage(petRole.findRegion(pet.getName()+"1"), 424, 240, 4,true);
        petImage.setOrigin(petImage.getWidth() / 2, petImage.getHeight() / 2);
        petbg = particle_petbj.create(424, 240, group);
        group.addActor(petImage);
        group.addActor(light);
        petImage.setScale(1.5f);
        group.setOrigin(424, 240);
        // The popup grows from 0.9 to full size in 0.3s with an overshoot, holds for 2s, and then
        // removes the overlay and clears the whole top layer at 2.3s. The 1.3s shrink-and-fade
        // steps below also end at 2.3s, so they finish just as the layer is cleared.
        group.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3f, Interpolation.swingOut), Actions.delay(2.0f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor a) {
                GStage.removeActor(GLayer.top, gs);
                GStage.clearLayer(GLayer.top);
                return true;
            }
        })));
        // Fits the pet into a 150x180 box without changing its aspect ratio by keeping the smaller
        // of the two scale factors. A 300x240 image gives 0.5 and 0.75, so it scales to 0.5.
        float begin1 = 150 / petImage.getWidth();
        float begin2 = 180 / petImage.getHeight();
        if (begin1 > begin2) {
            begin1 = begin2;
        }
        petImage.addAction(Actions.sequence(Actions.delay(1.3f), Actions.scaleTo(begin1, begin1, 1.0f)));
        SequenceAction seqq = Actions.sequence(Actions.delay(1.3f), Actions.scaleTo(0.6F, 0.6F, 1.0F));
        petbg.addAction(seqq);
        gs.addAction(Actions.sequence(Actions.delay(1.3F), Actions.alpha(0.01f, 1.0F)));
        DelayAction delay = Actions.delay(1.3F);
        AlphaAction seqq2 = Actions.alpha(0.01f, 1.0F);
        light.setOrigin(light.getWidth() / 2, 150);
        light.addAction(Actions.sequence(delay, seqq2));
        GStage.addToLayer(GLayer.top, group);
        // The info panel is added after the popup, so it is placed above it on the stage.
        initPetInfo(pet.getName(), petId, true);
    }

    private void initEndless() {
        GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        endless = new GGroupEx();
        MyImage bg = new MyImage(activityCenterAtlas.findRegion("7"), 424, 208,4);
        MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
        MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
        MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 335, "exchange", 0);
        endless.addActor(gs);
        endless.addActor(bg);
        endless.addActor(go);
        endless.addActor(no);
        endless.addActor(exchange);
        GStage.addToLayer(GLayer.top, endless);
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, endless);
            }
        });
        exchange.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // false selects the plain endless luck draw. The boss panel passes true.
                initActivityLuckDraw(false);
            }
        });

        go.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The flag is set before intoEndless, so that call already sees which mode was
                // chosen.
                isEndless=true;
                intoEndless();
            }
        });
        // The wheel tutorial is shown only after the house tutorial and only until the wheel
        // tutorial itself has been done.
        if (MyData.gameData.isHouseTeach() && !MyData.gameData.isTeachZhuanPan()) {
            addTeachZhuanpan();
        }
    }

    /**
     * 无尽活动界面
     */
    private void initEndlessFont() {
        GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        endless = new GGroupEx();
        MyImage bg = new MyImage(activityCenterAtlas.findRegion("huodong002"), 424, 208, 4);
        MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
        MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
        MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 335, "exchange", 0);
        endless.addActor(gs);
        endless.addActor(bg);
        endless.addActor(go);
        endless.addActor(no);
        endless.addActor(exchange);
        GStage.addToLayer(GLayer.top, endless);
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, endless);
            }
        });
        exchange.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ShuJiaFont shF=new ShuJiaFont();
                GStage.addToLayer(GLayer.top, shF);
            }
        });

        go.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same as the plain endless panel, but it sets isEndlessFont instead and opens
                // ShuJiaFont from the exchange button.
                isEndlessFont=true;
                intoEndless();
            }
        });
    }

    final void initFirstCharge() {
        // The first-charge panel opens only when MyGift.autoAddGift returns true. Otherwise a "not
        // yet open" hint is shown.
        if (MyGift.autoAddGift()) {
            MyFirstChargeGroup first = new MyFirstChargeGroup() {
                @Override
                public void goToShop() {
                    super.goToShop();
                    // The jump to the shop happens only once the pet tutorial is done. Otherwise
                    // only the base goToShop runs.
                    if(MyData.gameData.isPetTeach()){
                        modelType=1;
                        keyId=1;
                        GSound.initMusic("bigmap.ogg");
                        GSound.playMusic();
                        // The track is always loaded and started, then paused when music is off,
                        // so it is ready to resume later.
                        if(!MyData.gameData.isMusic())
                            GSound.pauseMusic();
                        // All layers are cleared before the menu bar, shop and map are rebuilt, so
                        // nothing from the previous screen stays on top.
                        GStage.clearAllLayers();
                        initMenuBar();
                        shop(true, 3);
                        initBigMap();
                        // The particles are freed and set to null so a later pass cannot free them
                        // twice.
                        if(juqing!=null){
                            juqing.free();
                            juqing=null;
                        }
                        if(tiaozhan!=null){
                            tiaozhan.free();
                            tiaozhan=null;
                        }
                    }
                }
            };
            GStage.addToLayer(GLayer.top, first);
        } else {
                hint("该此功能尚未开启！", buyFont, new Color(1, 1, 1, 1F), 60);
        }
    }

    private void initBossOrChaseHongBaoPattern(final boolean isBoss) {

        final GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        final GGroupEx bossPattern = new GGroupEx();
        MyImage bg = new MyImage(activityCenterAtlas.findRegion(isBoss ? "21" : "38"), 430, 208, 4);
        // The chase background image is offset by 30 left and 3 up from the shared boss position.
        if (!isBoss) {
            bg.setPosition(bg.getX() - 30, bg.getY() + 3);
        }

        MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("23"), activityCenterAtlas.findRegion("23"), 336, 397, "go", 0);
        MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
        MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("25"), activityCenterAtlas.findRegion("25"), 555, 320, "exchange", 0);

        // This field is replaced every time the panel opens, so it always points to the counter
        // currently on screen. The ticket counter below shows the count at the moment the panel
        // opened.
        hongbaoNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
        hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
        hongbaoNum.setPosition(637, 304);
        GNumSprite bossTicket = new GNumSprite(activityCenterAtlas.findRegion("37"), MyData.gameData.getBossTicket(), "x", 0, 0);
        bossTicket.setPosition(326, 92);

        bossPattern.addActor(gs);
        bossPattern.addActor(bg);
        bossPattern.addActor(go);
        bossPattern.addActor(no);
        bossPattern.addActor(exchange);
        bossPattern.addActor(hongbaoNum);
        // The ticket count is shown only in boss mode. Chase mode shows just the red-envelope
        // count.
        if (isBoss) {
            bossPattern.addActor(bossTicket);
        }
        GStage.addToLayer(GLayer.top, bossPattern);
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, bossPattern);
            }
        });
        exchange.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initActivityLuckDraw(true);
            }
        });

        go.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isBoss) {
                    chaseHongbao();
                } else {
                    initBossEnter();
                }
            }
        });
    }

    private void initBossEnter() {
        // The cost popup appears only when no ticket is left. With one or more tickets, the player
        // goes straight into the boss mode.
        if (MyData.gameData.getBossTicket() <= 0) {
            final GShapeSprite gs = new GShapeSprite();
            gs.createRectangle(true, 0, 0, 848, 480);
            gs.setColor(mengBanColor);
            final GGroupEx teachZhuanPan = new GGroupEx();
            MyImage house = new MyImage(activityCenterAtlas.findRegion("16"), 424, 208, 4);
            MyImgButton into = new MyImgButton(activityCenterAtlas.findRegion("14"), activityCenterAtlas.findRegion("14"), 458, 320, "go", 0);
            MyImgButton addVIP = new MyImgButton(activityCenterAtlas.findRegion("15"), activityCenterAtlas.findRegion("15"), 142, 320, "go", 0);
            MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 683, 85, "no", 0);
            teachZhuanPan.addActor(gs);
            teachZhuanPan.addActor(house);
            teachZhuanPan.addActor(into);
            teachZhuanPan.addActor(addVIP);
            teachZhuanPan.addActor(no);
            GStage.addToLayer(GLayer.top, teachZhuanPan);
            no.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    GStage.removeActor(GLayer.top, teachZhuanPan);
                }
            });

            into.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Entry without a ticket needs at least 20 diamonds. Below that, the player
                    // sees a plain hint, the gift pack, or the VIP offer, depending on the switch,
                    // VIP status and gift state.
                    if (MyData.gameData.getDiamond() < 20) {
                        if (MySwitch.isDXNoGift) {
                            hint("钻石不足！", buyFont, new Color(1, 1, 1, 1F), 60);
                        } else {
                            if (MyData.gameData.isVIP()) {
                                if (MySwitch.isDXNoGift || !MyGift.autoAddGift() || MyMainMenu.me.pass50()) {
                                    hint("钻石不足！", buyFont, new Color(1, 1, 1, 1F), 60);
                                } else {
                                    initLibao2(false, true);
                                }
                            } else {
                                initVIP();
                            }
                        }
                    } else {
                        // Both flags are set before intoEndless, so the mode is already marked as
                        // diamond-paid boss endless when it starts.
                        isDianmdBossEndless=true;
                        isBossEedless=true;
                        intoEndless();
                    }
                }
            });
            addVIP.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyData.gameData.isVIP()) {
                        initVIP();
                    } else {
                        if (!MyData.gameData.isGetVipLibao()) {
                            // The VIP pack can be claimed once while isGetVipLibao is false. It
                            // adds 1 boss ticket, 2 diamonds, 1000 gold and 3 shields.
                            MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                            MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                            MyData.gameData.setGetVipLibao(true);
                            // The grant and the claimed flag are saved to record slot 0 before
                            // entering the boss mode, so the reward persists.
                            GRecord.writeRecord(0, MyData.gameData);
                            isBossEedless=true;
                            intoEndless();
                            hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", buyFont, new Color(1, 1, 1, 1F), 60);
                        } else {
                            hint("今日入场券已领完，明天再来吧~~", buyFont, new Color(1, 1, 1, 1F), 60);
                        }
                    }
                }
            });
        }else{
            isBossEedless=true;
            intoEndless();
        }
    }

    private boolean isDianmdBossEndless;

}
