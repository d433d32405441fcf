package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

public class MyRank extends GScreen {

    public static MyPetSprite boss;                /* boss */
    public static MyMap rankMap;            /* map */
    private static int bossHongbaoNum;
    public static boolean isPausePage = false;
    public static boolean isRankOver = false;    /* state */
    private boolean isLoadData;    /* loadData */
    private GGroupEx group_cg;
    public static int rankStatus;                /* state of game */
    public static float curScorllSpeed;    /* speed of map */
    private static float tempRankScorllSpeed;
    public static MyRank me;
    public static boolean isplaygame = false;
    public static MyData.Task task;

    private String[] MAPNAME;
    int[] bossId;
    private TextureAtlas teachAtlas;
    private TextureAtlas publicAtlas;
    public static TextureAtlas mapObjectsAtlas;    //地图组件图集
    private GGroupEx mengbanEx;                            //蒙版层
    private MyImage bxiImage;
    public MyImage failpar;
    public boolean isFailLibao;
    private boolean isReStartLibao;
    private boolean isRushLibao;
    private boolean isPause = false;
    int countGame = 0;

    /**
     * @方法描述 是否返回主菜单
     */
    private void ifGoMenu() {
        final GGroupEx ifGo = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage bg = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 374, 205, 4);
        MyImgButton noBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
        MyImgButton yesBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);
        ifGo.addActor(mengban);
        ifGo.addActor(bg);
        ifGo.addActor(title);
        ifGo.addActor(noBtn);
        ifGo.addActor(yesBtn);
        GStage.addToLayer(GLayer.top, ifGo);
        ifGo.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning false for anything but a button means scene2d does not send this
                // listener the matching touchUp, so only button presses reach the handler below.
                if (!(event.getTarget() instanceof MyImgButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger the dialog twice.
                if (event.getPointer() != 0) return;
                // Buttons are told apart by the names "yes" and "no" given when they were built.
                if (event.getTarget().getName().equals("yes")) {
                    System.err.println("clearBanner");
                    if (GMain.payInter.isAD()) {
                        GMain.payInter.clearBanner();
                    }
                    if (MyGift.isCaseA != 0) {
                        MyMainMenu.on = true;
                    }
                    isRankOver = false;
                    MyMainMenu.rankId = 0;
                    isPause = false;
                    setPause(false);
                    // Quests of type 23 skip mainQuestTypeRank when leaving early.
                    if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() != 23) {
                        mainQuestTypeRank(MyData.gameData.getMainQusetId());
                    }
                    // Boss hongbao gathered this run goes into the saved total only in these two
                    // modes.
                    if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
                        MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
                    }
                    MyMainMenu.modelType = 0;
                    clearOpenWish(true);
                    setScreen(GMain.loadMenu);
                    isPausePage = false;
                } else {
                    // Any other button only closes the dialog; the pause state is left as it was.
                    GStage.removeActor(GLayer.top, ifGo);
                }
            }
        });
    }

    private void initData() {
        isLoadData = true;
        me = this;
        initParticleSystem();
        // Outside challenge mode, the map and starting scroll speed come from taskData for the
        // current rankId.
        if (MyMainMenu.modelType != 2) {//非挑战模式
            MyData.loadRankMapData(MyData.taskData.get(MyMainMenu.rankId).getMap());
            curScorllSpeed = MyData.taskData.get(MyMainMenu.rankId).getSpeed();
        } else {
            if (!MyMainMenu.isTeach) {//挑战模式
                for (int i = 0; i < MAPNAME.length; i++) {
                    // MAPNAME is changed in place: each call appends a random "_n" suffix to every
                    // entry.
                    MAPNAME[i] = MAPNAME[i] + "_" + GTools.getRandom(0, 2);
                }
            }
        }

        if (MyMainMenu.isTeach) {
            teachAtlas = GAssetsManager.getTextureAtlas("teach.pack");
        }

        MyMainMenu.isGo = false;
    }

    // BOSS
    private void initBoss() {
        if (MyMainMenu.modelType != 1) return;
        // Only every fifth rank has a boss. The index is rankId / 5 - 1, so rankId 5 gives index 0
        // ("tama") and rankId 60 gives index 11 ("zuoge").
        if (MyMainMenu.rankId % 5 != 0) return;
        // This array runs parallel to the switch below: entry i is the id passed with boss name i,
        // e.g. index 1 pairs "jieluoni" with 4.
        bossId = new int[]{6, 4, 2, 3, 5, 9, 0, 1, 93, 105, 99, 111};
        String boosName = null;
        switch (MyMainMenu.rankId / 5 - 1) {
            case 0:
                boosName = "tama";
                break;
            case 1:
                boosName = "jieluoni";
                break;
            case 2:
                boosName = "dijiarugu";
                break;
            case 3:
                boosName = "yinsaiketasi";
                break;
            case 4:
                boosName = "luobeilage";
                break;
            case 5:
                boosName = "hundunjinghua";
                break;
            case 6:
                boosName = "yaligaila";
                break;
            case 7:
                boosName = "kuluonuomu";
                break;
            case 8:
                boosName = "badun";
                break;
            case 9:
                boosName = "jiazuote";
                break;
            case 10:
                boosName = "geerzan";
                break;
            case 11:
                boosName = "zuoge";
                break;
            default:
                break;
        }
        GAnimationManager.load(boosName);
        // The same index picks both the animation name and bossId, so a new boss must be added to
        // the switch and the array at the same position.
        boss = new MyPetSprite(boosName, "move", (byte) 2, bossId[MyMainMenu.rankId / 5 - 1]);
        boss.setScale(1.5f);
        GStage.addToLayer(GLayer.sprite, boss);
    }

    private void initBossEndLess() {
        if (MyMainMenu.isBossEedless) {
            // One random index picks both the name and the bossId entry, keeping them paired as in
            // initBoss.
            int index = GTools.getRandom(0, 11);
            bossId = new int[]{6, 4, 2, 3, 5, 9, 0, 1, 93, 105, 99, 111};
            String boosName = null;
            switch (index) {
                case 0:
                    boosName = "tama";
                    break;
                case 1:
                    boosName = "jieluoni";
                    break;
                case 2:
                    boosName = "dijiarugu";
                    break;
                case 3:
                    boosName = "yinsaiketasi";
                    break;
                case 4:
                    boosName = "luobeilage";
                    break;
                case 5:
                    boosName = "hundunjinghua";
                    break;
                case 6:
                    boosName = "yaligaila";
                    break;
                case 7:
                    boosName = "kuluonuomu";
                    break;
                case 8:
                    boosName = "badun";
                    break;
                case 9:
                    boosName = "jiazuote";
                    break;
                case 10:
                    boosName = "geerzan";
                    break;
                case 11:
                    boosName = "zuoge";
                    break;
                default:
                    break;
            }
            GAnimationManager.load(boosName);
            boss = new MyPetSprite(true, boosName, "move", (byte) 2, bossId[index]);
            boss.setScale(1.5f);
            GStage.addToLayer(GLayer.sprite, boss);
        }
    }

    /**
     * @方法描述 显示cg
     */
    private void initCG() {
        rankStatus = 0;
        group_cg = new GGroupEx();
        System.err.println("mapObjectsAtlas.findRegion(083)~~~");
        // 11 tiles at 80 px steps cover x 0 to 880, a little wider than the 848 px screen.
        for (int i = 0; i < 11; i++) {
            MyImage image = new MyImage(mapObjectsAtlas.findRegion("083"), (i) * 80, 150, 0);
            group_cg.addActor(image);
        }
        MyPoolSprite missionName = MyPoolSprite.getInstance("mapObjects", "82t",
                0, 240, null, 59, false);
        // The title slides in to x 400 in 0.5 s, holds for 1 s, then slides out to x 1000, off
        // screen, so the whole intro takes about 2 s.
        missionName.addAction(
                Actions.sequence(
                        Actions.moveTo(430 - 30, 240, 0.5f, Interpolation.pow3Out),
                        Actions.delay(1),
                        Actions.moveTo(1000, 240, 0.5f, Interpolation.pow3Out)));
        group_cg.addActor(missionName);
        GStage.addToLayer(GLayer.ui, group_cg);

        GParticleSystem particleSystem = new GParticleSystem("cg.p", "particle.pack", 5, 20);
        particleSystem.create(424, 240);
        group_cg.addActor(MyLoadAssets.tips());
    }

    private void initCgToRank() {
        // The ui layer is cleared first, so the intro actors are off the stage before group_cg is
        // freed.
        GStage.clearLayer(GLayer.ui);
        group_cg.free();
        initRank();
        initMapBG();

        mengbanEx = new GGroupEx();
        GStage.addToLayer(GLayer.map, mengbanEx);
        rankMap = new MyMap();
        // tempRankScorllSpeed keeps the starting speed while curScorllSpeed may change during
        // play.
        tempRankScorllSpeed = curScorllSpeed;
        GStage.addToLayer(GLayer.map, rankMap);
        // A wish is opened only outside teaching, in mode 1 with wishRank or in mode 2 with
        // wishChall.
        if (MyMainMenu.wishRank != null && !MyMainMenu.isTeach && MyMainMenu.modelType == 1) {
            initOpenWish(MyMainMenu.wishRank);
        } else if (MyMainMenu.wishChall != null && !MyMainMenu.isTeach && MyMainMenu.modelType == 2) {
            initOpenWish(MyMainMenu.wishChall);
        }
        tiyanXaoteman();
        initTryChaseHongBaoRole();    //体验追红包
        initUI();                    //UI
        playGame();  //播放游戏-start

        // In every branch except the one that calls addkjcc, isplaygame is set to true right away.
        if (!MyMainMenu.isTeach && GMain.payInter.getBestirAd()) {
            countGame++;
            System.err.println("12秒弹 暂停游戏");
            if (GMain.payInter.isAD() || GMain.istest) {
                if (GMain.payInter.getBestirAd()) {
                    System.err.println("幸运礼包++++");
                    me = this;
                    addkjcc();
                } else {
                    isplaygame = true;
                }
            } else {
                isplaygame = true;
            }

        } else {
            isplaygame = true;
        }
    }

    private void initBaoXiang() {
        if (MyMainMenu.modelType == 1 && task.getType() == 8) {
            GAnimationManager.load("baoxiang");
            // When a banner is shown, the chest moves down by MySwitch.isJinLiH; otherwise it sits
            // at y 8.
            bxiImage = new MyImage(mapObjectsAtlas.findRegion("baoxiang 0"), 566, MySwitch.isHaveBanner ? MySwitch.isJinLiH + 8 : 8f, 0);
            GStage.addToLayer(GLayer.ui, bxiImage);
        }
    }

    /**
     * @方法描述 钻石不足提示弹出
     */
    private void initDiamonShortage(boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart, final int payID) {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group grounp = new Group();
        MyImage bg = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
        Label msg;
        // When isChaoZhi(payID) holds, pay item 35 takes the place of payID. The same swap is made
        // in both send paths below, so the price shown always matches the item sent.
        if (!isChaoZhi(payID)) {
            msg = new Label("是否花费" + GMessage.BUY_PRICE[payID] + "元，购买" + GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID],
                    new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        } else {
            msg = new Label("是否花费" + GMessage.BUY_PRICE[35] + "元，购买" + GMessage.BUY_NAME[35] + "？" + GMessage.BUY_INFO2[35],
                    new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        }
        msg.setPosition(210, 200);
        msg.setWrap(true);
        msg.setWidth(350);
        msg.setAlignment(Align.topLeft);
        MyImage diamon = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        // The buy button sits at x 190 when addParty is on or isCaseA is 0, otherwise at 320. Its
        // y is 350 for isCaseA 1 and 359 otherwise.
        final MyImgButton buy = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("064"), MyMainMenu.anniuAtlas.findRegion("064"), MySwitch.addParty ? 190 : MySwitch.isCaseA == 0 ? 190 : 320, MySwitch.isCaseA == 1 ? 350 : 359, "yes", 0);
        MyImgButton cancel = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"), MyMainMenu.anniuAtlas.findRegion("052"), 444, 360, "no", 0);
        MyImgButton close = null;
        // The corner button differs by isCaseA: "b039" for 1 and "close" for 2. Both are named
        // "no", so they act like cancel.
        if (MySwitch.isCaseA == 1) {
            close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), MyMainMenu.publicAtlas.findRegion("b039"), 650, 66.0f, "no", 0);
        } else if (MySwitch.isCaseA == 2) {
            close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 650, 66.0f, "no", 0);
        }

        final MyImgButton disanfang = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("partypay"),
                MyMainMenu.anniuAtlas.findRegion("partypay"),
                MySwitch.isCaseA == 0 ? 180 : 380,
                MySwitch.isCaseA == 0 ? 400 : 360, "disanfang", 0);
        disanfang.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");

                // Clearing the whole top layer removes this dialog and its mask together before
                // the payment message is sent.
                GStage.clearLayer(GLayer.top);

                disanfang.remove();
                disanfang.clear();
                MyGameData.setPartPay(true);

                if (!isChaoZhi(payID)) {
                    GMessage.send(payID);
                } else {
                    GMessage.send(35);
                }
            }
        });

        grounp.addActor(bg);
        grounp.addActor(msg);
        grounp.addActor(title);
        grounp.addActor(buy);
        if (MySwitch.addParty) {
            grounp.addActor(disanfang);
        }
        grounp.addActor(diamon);
        // Only one dismiss control is added: the cancel button when isShowParty() is false, the
        // corner button otherwise.
        if (!isShowParty()) {
            grounp.addActor(cancel);
        } else {
            grounp.addActor(close);
        }

        GStage.addToLayer(GLayer.top, grounp);
        // The origin is the screen centre (424, 240), so the dialog grows out of the middle from
        // 0.3 to full size over 0.3 s.
        ScaleToAction act = Actions.scaleTo(1, 1, .3f, Interpolation.pow3Out);
        grounp.setOrigin(424, 240);
        grounp.setScale(0.3f, .3f);
        grounp.addAction(act);

        grounp.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (!(event.getTarget() instanceof MyImgButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (event.getPointer() != 0) return;
                final Actor bt = event.getTarget();
                // The dialog first shrinks to 0 over 0.3 s, and only then does the callback act on
                // the button, so removal and payment wait for the animation.
                SequenceAction mySequenceAction = Actions.sequence(
                        Actions.scaleTo(0f, 0f, .3f, Interpolation.pow2In),
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor view) {
                                if (bt.getName().equals("yes")) {
                                    GSound.playSound("u_btn_click.ogg");
                                    GStage.removeActor(GLayer.top, grounp);
                                    GStage.removeActor(GLayer.top, mengban);
                                    // The context flags are saved on the screen before sending, so
                                    // they are still available once the purchase result comes
                                    // back.
                                    isFailLibao = isFail;
                                    isRushLibao = isRush;
                                    isReStartLibao = isReStart;
                                    if (!isChaoZhi(payID)) {
                                        GMessage.send(payID);
                                    } else {
                                        GMessage.send(35);
                                    }
                                } else {
                                    GSound.playSound("u_cancel.ogg");
                                    GStage.removeActor(GLayer.top, grounp);
                                    GStage.removeActor(GLayer.top, mengban);
                                    // On cancel after a failure, the failpar progress action is
                                    // restarted from the beginning.
                                    if (isFail) {
                                        System.out.println("自动读条");
                                        failpar.clearActions();
                                        failpar.addAction(failparAction());
                                    }
                                    // A rush dialog resumes through daojishi; otherwise changeFail
                                    // runs only when the dialog came from a restart.
                                    if (!isRush) {
                                        if (isReStart) {
                                            changeFail();
                                        }
                                    } else {
                                        daojishi();
                                    }
                                }
                                return true;
                            }
                        }));
                grounp.addAction(mySequenceAction);
            }
        });
    }
}
