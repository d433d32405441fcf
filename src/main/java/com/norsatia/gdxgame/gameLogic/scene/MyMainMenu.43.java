package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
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
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.pak.GameData2;

public class MyMainMenu extends GScreen {
    public static TextureAtlas ad;
    public static BitmapFont buyFont;
    public static TextureAtlas buyItemAtlas;
    public static TextureAtlas guanggao;
    public static boolean isBossEedless;
    public static boolean isDianjijuqing;
    public static boolean isEndless;
    public static boolean isEndlessFont;
    public static boolean isPkMode;
    public static boolean isPws;
    public static boolean isShowNotice;
    public static boolean isShowNoticeXtoTitle;
    public static boolean isnoNoticeXtoTitle;
    private static MyNumber medalNum;
    private static MyImage medalNumBase;
    public static MyImgButton meirilibao;
    public static int modelType;
    public static TextureAtlas public1Atlas;
    public static TextureAtlas publicAtlas;
    public static int saleID;
    public static boolean tiaoguo;
    public static boolean tuichu;
    public static TextureAtlas zhongqiuchoujiangAtlas;
    public static boolean isTeach = false;
    private MyNumber activeNum;
    private GGroupEx activity;
    private GParticleSystem dianjikaishi;
    MyGift.gift gi;
    private TextureAtlas giftAtlas;
    private MyNumber giftNum;
    private MyImage giftNumBase;
    private int giftNumber;
    private boolean isActivity;
    public boolean isItem;
    private boolean isTitle;
    private GParticleSprite juqing;
    public int keyId;
    private Actor map;
    private GParticleSystem particle_ui_main_juqing;
    private GParticleSystem particle_ui_main_tiaozhan;
    private TextureAtlas pkRoomAtlas;
    private GParticleSystem pk_fengMian;
    private GParticleSprite pkmoshi;
    private GGroupEx saleTimeLimit;
    private GGroupEx setupButtonDD;
    private GParticleSprite tiaozhan;
    private GGroupEx titlePageGroup;
    private GGroupEx titlePageLeft;
    private boolean isDianJiKaiShi;
    private int musickey;
    private int i;

    /**
     * Builds the title page in two states chosen by isDianJiKaiShi. Before the tap it shows the
     * cover and a full-screen tap area; after the tap it shows the menu buttons, panels and
     * badges.
     */
    public void initTitlePage() {
        tuichu=true;
        System.err.println("tuichu = true~~~");
        // When tiaoguo is set, the opening CG, the starter pack and the first-rank tutorial are
        // marked done. The record is written to slot 0 before any data is loaded.
        if(tiaoguo){
            isTeach=false;
            MyData.gameData.setPlayCg(true);
            MyData.gameData.setGetXSlibao(true);
            MyData.gameData.setFinishTeachFirstRank(true);
            MyData.gameData.setTeach(false);
            GRecord.writeRecord(0,MyData.gameData);
        }
        MyData.loadPetData("petData");

        // The shared data tables, notices and gifts only load on the pass after the tap. The first
        // pass only draws the cover and the tap area.
        if (isDianJiKaiShi) {


            GAnimationManager.load("zuoji");
            MyData.loadOpenWish("openWish");
            // The size == 0 guards keep repeated passes from loading these tables again.
            // loadOpenWish, loadAchievementData and loadBigMapPlaceData have no such guard and run
            // on every after-tap pass.
            if (MyData.coinData.size == 0) {
                MyData.loadObjData(0);
            }
            if (MyData.barrierData.size == 0) {
                MyData.loadObjData(1);
            }
            if (MyData.coinLumpData.size == 0) {
                // Coin lump ids 1 to 137 load in a loop. After that only 143, 144, 146 and 147
                // load; the numbers between are skipped.
                for (int i = 1; i < 138; i++) {
                    MyData.loadCoinLumpData("" + i);
                }
                MyData.loadCoinLumpData("143");
                MyData.loadCoinLumpData("144");
                MyData.loadCoinLumpData("146");
                MyData.loadCoinLumpData("147");
            }
            if (MyData.bgData.size == 0) {
                MyData.loadBG("bg");
            }
            MyData.loadAchievementData("medal");
            MyData.loadBigMapPlaceData("bigMapPlace");

            System.out.println("加载了吗？");
            MyLoadAssets.initAsset();
            // This branch runs at most once while isShowNotice stays false, since it clears that
            // flag. It also sets isShowNoticeXtoTitle.
            if (MySwitch.isNotice && MyData.gameData.getRankOpen()[2] == 1 && !isTitle && isShowNotice) {
                System.out.println("每日进notice");
                isShowNoticeXtoTitle = true;
                if (MyData.gameData.isBuyTiYanLiBao()) {
                    initNotice();
                }
                MyData.gameData.setFirstNotice(true);
                isShowNotice = false;
            }else {
                // When isnoNoticeXtoTitle is set, the fallback notice is skipped. In both branches
                // the notice only opens if isBuyTiYanLiBao() is true.
                if(!isnoNoticeXtoTitle){
                    System.out.println("kkk");
                    MyData.gameData.isGetXSlibao();
                    if (MyData.gameData.isBuyTiYanLiBao()) {
                        initNotice();
                    }
                }
            }

            // The gift is offered on each after-tap pass until accepted. Only buttonYes sets the
            // GQLB flag, and buttonNo leaves it unset.
            if (MyGift.isCaseA != 0) {
                if (!MyData.gameData.isGetGQLB()) {
                    new MyGift(MyGift.gift.sjlb, GLayer.most, null) {
                        @Override
                        public void buttonYes() {
                            MyData.gameData.setShield(MyData.gameData.getShield() + 2);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 2000);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                            MyData.gameData.setGetGQLB(true);
                            hint("恭喜:获得护盾x2、金币x2000、钻石x40", buyFont, new Color(Color.WHITE), 25);
                        }

                        @Override
                        public void buttonNo() {

                        }
                    }.setSendRemove(true);

                }
            }
        }
        // Every return to the title page clears all mode flags. A later mode button then starts
        // from a neutral state.
        isPkMode = false;
        isPws = false;
        isBossEedless = false;
        isEndless = false;
        isEndlessFont = false;
        isItem = false;
        if (MySwitch.isLoading) {
            GMain.payInter.WDJAdvertisement(2);
        }
        keyId = 0;
        // Music restarts on every pass except when musickey is exactly 1. The after-tap branch
        // adds one to musickey each time, so only the second after-tap pass keeps the current
        // track playing.
        if (musickey != 1) {
            GSound.initMusic("u_cover.ogg");
            GSound.playMusic();
        }
        // Pausing right after playMusic keeps the mute setting in force. Both the restart and the
        // skipped-restart paths end muted when music is off.
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }

        modelType = 0;
        titlePageGroup = new GGroupEx();
        GStage.addToLayer(GLayer.map, titlePageGroup);
        GAssetsManager.getTextureRegion("007.jpg");
        GAssetsManager.getTextureRegion("008.jpg");
        MyImage bg = new MyImage("007.jpg", 0, 0, 0);
        // buyItemAtlas is static, so it is loaded once and shared by later passes. publicAtlas,
        // public1Atlas, zhongqiuchoujiangAtlas, ad and guanggao have no null check and must
        // already be loaded.
        if (buyItemAtlas == null) {
            buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
        }
        MyImage topBarBg = new MyImage(buyItemAtlas.findRegion("041"), 982, 405, 2);
        MyImage additionalBg = new MyImage(buyItemAtlas.findRegion("061"), 295, 275, 0);
        additionalBg.setTouchable(Touchable.enabled);
        MyImage floatingDecor = new MyImage(buyItemAtlas.findRegion("038"), 330, 100, 0);
        MyImage floatingDecorLeft = new MyImage(publicAtlas.findRegion("037"), -20, 100, 0);
        MyImage floatingDecorRight = new MyImage(buyItemAtlas.findRegion("036"), 530, 170, 0);
        MyImage floatingDecorBottom = new MyImage(buyItemAtlas.findRegion("035"), 80, 30, 0);
        MyImage di = new MyImage(publicAtlas.findRegion("bpbatm"), 0, 0, 0);
        GAnimationManager.load("logo");
        Actor logo;
        // The PNG logo ignores the x of 140 passed to its constructor and is placed at (95, 0).
        // After the tap, both logo kinds are placed again further down.
        if (MySwitch.isPngLogo) {
            logo = new MyImage("logo.png", 140, 0, 0);
            logo.setPosition(95, 0);
        } else {
            logo = MyPoolSprite.getInstance("logo", "g_0", 570, 80, null, 4);
        }
        GAssetsManager.getTextureRegion("logo.png");

        // cover decorations float up and down
        floatingDecor.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f))));
        // Each cycle moves 5 up over 0.7 s, 5 down over 0.7 s, then waits 0.1 s, for 1.5 s in all
        // with no net drift. Start delays of 0, 0.5, 0.7 and 0.2 s, plus reversed direction on two
        // pieces, keep the decorations out of step.
        floatingDecorBottom.addAction(Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))));
        floatingDecorRight.addAction(Actions.sequence(Actions.delay(0.7f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))));
        floatingDecorLeft.addAction(Actions.sequence(Actions.delay(0.2f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))));

        setupButtonDD = new GGroupEx();
        titlePageLeft = new GGroupEx();
        // The button bar starts hidden 300 to the right. After 0.1 s it becomes visible and slides
        // 300 left to x = 0 over 0.3 s, overshooting slightly with swingOut.
        setupButtonDD.setPosition(300, 0);
        setupButtonDD.setVisible(false);
        setupButtonDD.addAction(Actions.sequence(Actions.delay(0.1f), Actions.visible(true), Actions.moveBy(-300, 0, 0.3f, Interpolation.swingOut)));

        final MyImgButton storyModeButton = new MyImgButton(buyItemAtlas.findRegion("031"), buyItemAtlas.findRegion("031"), 523, 85, "storyMode", 0);
        final MyImgButton challengeModeButton = new MyImgButton(buyItemAtlas.findRegion("032"), buyItemAtlas.findRegion("032"), 545, 186, "challengeMode", 0);
        // With isNosdk, buttons that depend on the SDK are hidden but still added to their groups.
        if (GMain.isNosdk) {
            challengeModeButton.setVisible(false);
        }
        final MyImgButton pkButton = new MyImgButton(buyItemAtlas.findRegion("043"), buyItemAtlas.findRegion("043"), 523, 294, "pk", 0);
        MyImgButton setupMode = new MyImgButton(buyItemAtlas.findRegion("023"), buyItemAtlas.findRegion("023"), 492, 294, "setUpMode", 0);

        MyImgButton activityMode = new MyImgButton(public1Atlas.findRegion("hl"), public1Atlas.findRegion("hl"), 0, 170, "challengeMode", 0);
        if (GMain.isNosdk) {
            activityMode.setVisible(false);
        }
        activityMode.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGift(MyGift.gift.hllb, GLayer.top, null) {
                    @Override
                    public void buttonYes() {
                        GMessage.send(44);
                    }

                    @Override
                    public void buttonNo() {
                    }
                }.setSendRemove(true);
            }
        });
        MyImgButton cwActive = new MyImgButton(public1Atlas.findRegion("cw"), public1Atlas.findRegion("cw"), 0, 240, "cwlb", 0);
        if (GMain.isNosdk) {
            cwActive.setVisible(false);
        }
        cwActive.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGift(MyGift.gift.cwlb, GLayer.top, null) {
                    @Override
                    public void buttonYes() {
                        GMessage.send(45);
                    }

                    @Override
                    public void buttonNo() {

                    }
                }.setSendRemove(true);
            }
        });
        MyImgButton zzActive = new MyImgButton(public1Atlas.findRegion("zz"), public1Atlas.findRegion("zz"), 0, 320, "zzlb", 0);
        if (GMain.isNosdk) {
            zzActive.setVisible(false);
        }
        zzActive.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGift(MyGift.gift.zzlb, GLayer.top, null) {
                    @Override
                    public void buttonYes() {
                        GMessage.send(46);
                    }

                    @Override
                    public void buttonNo() {

                    }
                }.setSendRemove(true);
            }
        });

        MyImgButton helpButton = new MyImgButton(buyItemAtlas.findRegion("039"), buyItemAtlas.findRegion("039"), 313, 289, "helpButton", 0);
        MyImgButton titleButton = new MyImgButton(buyItemAtlas.findRegion("045"), buyItemAtlas.findRegion("045"), 654, 290, "titleButton", 0);
        MyImgButton codeButton = new MyImgButton(buyItemAtlas.findRegion("047"), buyItemAtlas.findRegion("047"), 399, 288, "codeButton", 0);
        MyImgButton listButton = new MyImgButton(buyItemAtlas.findRegion("040"), buyItemAtlas.findRegion("040"), 538, 406, "listButton", 0);//排行榜
        MyImgButton quitButton = new MyImgButton(buyItemAtlas.findRegion("030"), buyItemAtlas.findRegion("030"), 14, 412, "quitMode", 0);
        MyImgButton moreGameButton = new MyImgButton(buyItemAtlas.findRegion("more"), buyItemAtlas.findRegion("more"), 94, 402, "moreGame", 0);
        final MyImgButton additionalButton = new MyImgButton(buyItemAtlas.findRegion("060"), buyItemAtlas.findRegion("060"), 773, 406, "additional", 0);
        MyImgButton vipButton = new MyImgButton(buyItemAtlas.findRegion("059"), buyItemAtlas.findRegion("059"), 463, 405, "vip", 0);
        if (GMain.isNosdk) {
            vipButton.setVisible(false);
        }
        MyImgButton btn_shujia = new MyImgButton(buyItemAtlas.findRegion("jizitubiao"), buyItemAtlas.findRegion("jizitubiao"), 630, 5, "jizi", 0);
        MyImgButton btn_fanli = new MyImgButton(buyItemAtlas.findRegion("fanlitubiao"), buyItemAtlas.findRegion("fanlitubiao"), 526, 10, "fanli", 0);//返利
        MyImgButton btn_zhongqiuchoujiangmoshi = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("choujiang"), zhongqiuchoujiangAtlas.findRegion("choujiang"), 456, 10, "zhongQiuChouJiang", 0);//中秋抽奖
        // The normal and pressed images come from two different atlases, ad and guanggao. Both
        // must be loaded before this point.
        meirilibao = new MyImgButton(ad.findRegion("ad13"), guanggao.findRegion("ad13"), 364, 10, "ggfree", 0);
        meirilibao.standOut(1.15f);
        MyImgButton btn_fuli = new MyImgButton(buyItemAtlas.findRegion("058"), buyItemAtlas.findRegion("058"), 378, 402, "luckDraw", 0);
        btn_fuli.standOut(1.15f);
        if (pkRoomAtlas == null) {
            pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
        }
        MyImage fuliMark = new MyImage(pkRoomAtlas.findRegion("1"), 450, 410, 4);
        // When isNosdk is true, the || short-circuits and autoAddGift() is not called.
        if (GMain.isNosdk || !MyGift.autoAddGift()) {
            btn_fuli.setVisible(false);
            fuliMark.setVisible(false);
        }
        MyImgButton activeButton = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"), 685, 410, "activeValueMode", 0);
        // The active value is shown modulo 100 against a fixed max of 100. For example, 250
        // displays as 50 / 100.
        activeNum = new MyNumber(buyItemAtlas.findRegion("007"), 697, 431, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
        if (giftAtlas == null) {
            giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
        }
        MyImage activeSlash = new MyImage(giftAtlas.findRegion("007"), 710, 431, 0);
        MyNumber activeMax = new MyNumber(buyItemAtlas.findRegion("007"), 715, 431, 0, -3, 100, 10);
        MyImgButton medalButton = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"), 615, 406, "achievementMode", 0);
        giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 741, 411, 0, true);
        // giftNumber is read once here. The gift badge is added only if this snapshot is non-zero.
        giftNumber = MyData.gameData.getGiftNum();
        giftNum = new MyNumber(giftAtlas.findRegion("009"), 752, 419, 4, 0, giftNumber, 10);
        giftNum.setName("gift");
        giftNumBase.setName("gift");
        medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 653, 411, 0, true);
        medalNum = new MyNumber(giftAtlas.findRegion("009"), 664, 419, 4, 0, 0, 10);
        // This primes the medal badge. The later call, at the end of the method, decides from its
        // return value whether the badge shows.
        refreshMedalNum();

        btn_shujia.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ShuJiaFont shujiafont = new ShuJiaFont();
                GStage.addToLayer(GLayer.top, shujiafont);
            }
        });
        btn_fanli.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ChongZhiFanLi chongzhifanliFont = new ChongZhiFanLi();
                GStage.addToLayer(GLayer.top, chongzhifanliFont);
            }
        });

        storyModeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Every mode button clears tuichu, which initTitlePage sets on entry.
                tuichu = false;
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(3);
                }
                System.err.println("-----GMain.payInter.getIntoSelectGift()::" + GMain.payInter.getIntoSelectGift());
                // isCaseA == 3 puts a gift dialog in front of story mode. showad is used when
                // isAD() is true, hhlb when isSimId != 0, and MyGift.getGift() otherwise.
                if (MyGift.isCaseA == 3) {
                    System.err.println("MyMainMenu.storyModeButton.addListener++++++++++++++++++++++++++++++");
                    if (!GMain.payInter.isAD()) {
                        gi = MySwitch.isSimId != 0 ? MyGift.gift.hhlb : MyGift.getGift();
                    } else {
                        gi = MyGift.gift.showad;
                    }
                    new MyGift(gi, GLayer.top, null) {
                        @Override
                        public void buttonYes() {
                            // Accepting only sets isDianjijuqing and sends the gift.
                            // dianjijuqing() is called directly only on decline, or when no dialog
                            // is shown.
                            isDianjijuqing = true;
                            MyGift.sendGift();
                        }

                        @Override
                        public void buttonNo() {
                            dianjijuqing();
                        }
                    }.setSendRemove(true);
                } else {
                    dianjijuqing();
                }

            }
        });

        pkButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tuichu = false;
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(3);
                }
                // A zero at unlock index 7 means PK is locked, and title(8) is shown instead.
                if (MyData.gameData.getUnlock()[7]==0) {
                    title(8);
                }else {
                    // The button particle sprites are freed and nulled before the map layer
                    // holding the title page is cleared.
                    if (juqing != null) {
                        juqing.free();
                        juqing=null;
                    }
                    if (tiaozhan != null) {
                        tiaozhan.free();
                        tiaozhan=null;
                    }
                    GStage.clearLayer(GLayer.map);
                    GSound.initMusic("u_bgm.ogg");
                    GSound.playMusic();
                    modelType = 2;
                    isPkMode = true;
                    // Music switches to the PK track, then is paused again if the player has music
                    // off.
                    if (!MyData.gameData.isMusic()) {
                        GSound.pauseMusic();
                    }
                    // The PK screen is built in the order bottom bar, room, menu bar.
                    initButtom();
                    initPkRoom();
                    initMenuBar();
                }
            }
        });

        challengeModeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tuichu = false;
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(3);
                }
                // Challenge mode needs a non-zero value at unlock index 3; otherwise title(7) is
                // shown.
                if (MyData.gameData.getUnlock()[3]!=0) {
                    initActivityCenter();
                }else {
                    title(7);
                }


            }
        });

        setupMode.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initSet(true);
            }
        });
        vipButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // VIP opens on press rather than release, and its click sound plays on release.
                initVIP();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
            }
        });

        helpButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initHelpAndAbout();
            }
        });


        titleButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initNotice();
            }
        });

        listButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                RankingListGroup rankingList = new RankingListGroup();
                rankingList.setPosition(0, -400);
                rankingList.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
                GStage.addToLayer(GLayer.top, rankingList);
            }
        });


        quitButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Quit acts on press. touchUp does nothing.
                exitGame();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
        moreGameButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GMain.payInter.moreGame();
            }
        });
        activeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Pending gifts open the gift screen, and a count of zero opens the activity
                // panel. A negative count does nothing.
                if (MyData.gameData.getGiftNum() != 0) {
                    if (MyData.gameData.getGiftNum() > 0) {
                        GSound.playSound("u_open_treasure.ogg");
                        initGetGift(false);
                    }
                } else {
                    initAtive(false);
                }
            }
        });
        medalButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initMedal(true);
            }
        });
        btn_zhongqiuchoujiangmoshi.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initZhongQiuChouJiang();
            }
        });
        btn_fuli.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initFirstCharge();
            }
        });
        codeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getActiveSecret();
            }
        });
        // daily ad reward, limited to 5 times a day
        meirilibao.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The cap is read from adRecord. At 5 or more, no ad is shown and the usage-limit
                // hint appears.
                if (MyData.adRecord.getAdDiam() < 5) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void click() {
                            // Only the click callback grants the reward and counts a use. Cancel,
                            // fail and success change nothing.
                            PopUp.linqu(0, 10, 0, 0);
                            MyData.adRecord.setAdDiam(MyData.adRecord.getAdDiam() + 1);
                            // Reaching 5 clears GameData2.meirilibao as well as the local count
                            // check.
                            if (MyData.adRecord.getAdDiam() >= 5) {
                                GameData2.meirilibao = false;
                            }
                        }

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void success() {
                        }
                    });
                    return true;
                }
                hint("今日次数已用完", buyFont, new Color(1, 1, 1, 1), 60);
                // Returning false rejects the touch, so touchUp and its click sound never run.
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
            }
        });

        // The after-start background is built on every pass but only added after the tap.
        MyImage bgAfterStart = new MyImage("008.jpg", 0, 0, 0);
        if (!isDianJiKaiShi) {
            titlePageGroup.addActor(bg);
            titlePageGroup.addActor(floatingDecorRight);
            titlePageGroup.addActor(floatingDecor);
            titlePageGroup.addActor(floatingDecorBottom);
            titlePageGroup.addActor(floatingDecorLeft);


            // An invisible actor covering the full 848x480 screen catches a tap anywhere. It is
            // added after the dianjikaishi particle, so it sits above that particle.
            Actor dianjiImg = new Actor();
            dianjiImg.setBounds(0, 0, 848, 480);
            dianjiImg.setName("dianjikaishi");
            // dianjikaishi is not set in this method and must already exist before the first pass.
            dianjikaishi.create(424, 420, titlePageGroup);
            titlePageGroup.addActor(dianjiImg);

            // Before the tap, getIntoSelectGift() is called whenever isCaseA is non-zero.
            if (MyGift.isCaseA != 0) {
                GMain.payInter.getIntoSelectGift();
            }


            dianjiImg.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The tap clears the map layer, which removes the whole cover, before doit()
                    // runs.
                    GStage.clearLayer(GLayer.map);
                    System.err.println("isCaseA:" + MyGift.isCaseA + "         is_12Min:" + GMessage.is_12Min + "             getIntoSelectGift" + GMain.payInter.getIntoSelectGift() + "       isAD" + GMain.payInter.isAD());
                    doit();
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        } else {
            titlePageGroup.addActor(bgAfterStart);
            musickey++;
        }

        // Mode buttons always go into setupButtonDD. That group is only attached to the page on
        // the after-tap pass.
        setupButtonDD.addActor(storyModeButton);
        setupButtonDD.addActor(challengeModeButton);
        setupButtonDD.addActor(pkButton);

        // The three particle systems are created together, once per instance, so one null check
        // covers all of them.
        if (this.particle_ui_main_juqing == null) {
            this.particle_ui_main_juqing = new GParticleSystem("ui_main_juqing.p", "particle.pack", 1, 1);
            particle_ui_main_tiaozhan = new GParticleSystem("ui_main_tiaozhan.p", "particle.pack", 1, 1);
            pk_fengMian = new GParticleSystem("PK_FengMian.p", "particle.pack", 1, 1);
        }

        // Each particle is centred on its button. The challenge and PK effects get small offsets:
        // (-13, +1) and (-3, +2).
        juqing = particle_ui_main_juqing.create(storyModeButton.getX() + storyModeButton.getWidth() / 2, storyModeButton.getY() + storyModeButton.getHeight() / 2, setupButtonDD);
        tiaozhan = particle_ui_main_tiaozhan.create(challengeModeButton.getX() + challengeModeButton.getWidth() / 2 - 13, challengeModeButton.getY() + challengeModeButton.getHeight() / 2 + 1, setupButtonDD);
        pkmoshi = pk_fengMian.create(pkButton.getX() + pkButton.getWidth() / 2 - 3, pkButton.getY() + pkButton.getHeight() / 2 + 2, setupButtonDD);
        if (GMain.isNosdk) {
            tiaozhan.setVisible(false);
        }
        if (MyData.gameData.getUnlock()[3] == 0) {
            MyImage lock = new MyImage(buyItemAtlas.findRegion("lock"), 625, 220, 0);
            // Locked buttons are tinted 0.6 grey. setCanNotChangeColor keeps that tint while the
            // button is pressed.
            challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1f);
            challengeModeButton.setCanNotChangeColor(true);
            setupButtonDD.addActor(lock);
            if (GMain.isNosdk) {
                lock.setVisible(false);
            }
        }
        // PK gets the same lock overlay as challenge mode but stays visible under isNosdk.
        if (MyData.gameData.getUnlock()[7] == 0) {
            MyImage lock1 = new MyImage(buyItemAtlas.findRegion("lock"), 625, 322, 0);
            pkButton.setColor(0.6f, 0.6f, 0.6f, 1f);
            pkButton.setCanNotChangeColor(true);
            setupButtonDD.addActor(lock1);
        }
        addQMPKspine();

        // The three gift buttons on the left appear only when isSimId is 0 and isPayWay is not 2.
        if (MySwitch.isSimId == 0 && MySwitch.isPayWay != 2) {
            titlePageLeft.addActor(activityMode);
            titlePageLeft.addActor(cwActive);
            titlePageLeft.addActor(zzActive);
        }
        titlePageLeft.addActor(quitButton);
        if (GMain.isoppo) {
            titlePageLeft.addActor(moreGameButton);
        }

        MyImgButton btn_bangzhu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 154, 402, "kefu", 0);
        btn_bangzhu.standOut(1.15f);
        btn_bangzhu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });

        // A hidden 300x220 touch area. Press plays the start sound, and release only shows a
        // not-open hint.
        Actor dd1 = new Actor();

        dd1.setBounds(100, 165, 300, 220);
        dd1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                System.out.println("ttttttttttttttttt");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                hint("排位赛未开启", buyFont, new Color(1, 1, 1, 1), 60);
            }
        });
        titlePageLeft.addActor(dd1);

        // The sale and activity panels are built only for a non-zero saleID. Their positions
        // differ before and after the tap.
        if (saleID != 0) {
            addTimeLimitSale();
            activitySubmit();
            if (!isDianJiKaiShi) {
                saleTimeLimit.setPosition(-270, -77);
                activity.setPosition(-170, -77);
            } else {
                System.out.println("isDianJiKaiShi");
                saleTimeLimit.setPosition(440, -77);
                activity.setPosition(440, 0);
            }
            titlePageGroup.addActor(saleTimeLimit);
            // activity is always added, but it is visible only when MySwitch.isShowActivity is
            // set.
            activity.setVisible(MySwitch.isShowActivity);
            titlePageGroup.addActor(activity);
        }

        setupButtonDD.addActor(topBarBg);
        setupButtonDD.addActor(additionalButton);
        setupButtonDD.addActor(vipButton);
        if (MyGift.isCaseA != 0) {
            boolean openActivity = MySwitch.openActivity;
        }
        setupButtonDD.addActor(btn_fuli);
        setupButtonDD.addActor(fuliMark);
        // The reward mark hides once both draws are done.
        if (MyData.gameData.isDrawTwoRMB() && MyData.gameData.isDrawSixRMB()) {
            fuliMark.setVisible(false);
        }
        setupButtonDD.addActor(listButton);
        setupButtonDD.addActor(medalButton);
        setupButtonDD.addActor(activeButton);
        setupButtonDD.addActor(activeNum);
        setupButtonDD.addActor(activeSlash);
        setupButtonDD.addActor(activeMax);
        // Before the tap, neither button group is on the page.
        if (isDianJiKaiShi) {
            titlePageGroup.addActor(setupButtonDD);
            titlePageGroup.addActor(titlePageLeft);
        }

        if (giftNumber != 0) {
            setupButtonDD.addActor(giftNumBase);
            setupButtonDD.addActor(giftNum);
        }

        setupButtonDD.addActor(medalNumBase);
        setupButtonDD.addActor(medalNum);

        // The ad button appears only under the cap and when getBestirAd() allows it.
        if (MyData.adRecord.getAdDiam() < 5 && GMain.payInter.getBestirAd()) {
            setupButtonDD.addActor(meirilibao);
        }

        // expandable menu opened by the "additional" button
        final Group additionalGroup = new Group();
        // Scaling happens around (800, 400), next to the additional button at (773, 406). The menu
        // appears to grow out of that button. It starts at scale 0, so it is collapsed until that
        // button is tapped.
        additionalGroup.setOrigin(800, 400);
        additionalGroup.addActor(additionalBg);
        additionalGroup.addActor(helpButton);
        additionalGroup.addActor(setupMode);
        boolean isNotice = MySwitch.isNotice;
        additionalGroup.addActor(codeButton);
        boolean isMoreGame = MySwitch.isMoreGame;
        additionalGroup.setScale(0);
        titlePageGroup.addActor(additionalGroup);

        // With isBPBATM set, the bpbatm image replaces the logo.
        if (!MySwitch.isBPBATM) {
            titlePageGroup.addActor(logo);
            // The after-tap page moves the logo: to (0, 0) for the PNG, or (174, 75) for the
            // sprite.
            if (isDianJiKaiShi) {
                if (MySwitch.isPngLogo) {
                    logo.setPosition(0, 0);
                } else {
                    logo.setPosition(174, 75);
                }
            }
        } else {
            titlePageGroup.addActor(di);
        }
        // The medal badge shows only when refreshMedalNum() returns non-zero.
        if (refreshMedalNum() == 0) {
            medalNumBase.setVisible(false);
            medalNum.setVisible(false);
        } else {
            medalNumBase.setVisible(true);
            medalNum.setVisible(true);

        }

        additionalButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Any scale above zero counts as open, including the middle of an animation. A tap
                // during the 0.2 s opening or closing tween therefore always scales the menu back
                // down to 0.
                if (additionalGroup.getScaleX() == 0) {
                    ScaleToAction scaleto = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
                    additionalGroup.addAction(scaleto);
                    additionalButton.setCanNotChangeColor(true);
                } else {
                    ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.2f, Interpolation.pow3Out);
                    additionalGroup.addAction(scaleto);
                    additionalButton.setCanNotChangeColor(false);
                }
            }
        });

        // When the zhuanpan tutorial is pending and isActivity is set, the activity center opens
        // right away.
        if (MyData.gameData.isTeachZhuanPan() && isActivity) {

            initActivityCenter();
        }
    }

}
