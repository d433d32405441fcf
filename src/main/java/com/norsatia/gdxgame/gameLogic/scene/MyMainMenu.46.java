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
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GArcMoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.TimeCount;

/**
 * Main menu screen. title() reads the static publicAtlas, anniuAtlas, buyFont, mengBanColor and
 * particle_ui_xinshou1, so these must be set before it is called.
 */
public class MyMainMenu extends GScreen {

    public static int rankId;
    public static TextureAtlas buyItemAtlas;
    public static int pkCost;  //pk的费用
    public static int pkCostType;//pk的时候  用的是金币还是钻石
    public static int pkGetRward;//pk的时候获得的金币还是钻石
    public static boolean isShowNoticeXtoTitle;
    // 选择模式
    public static int modelType;
    public static TextureAtlas publicAtlas;
    private static float alpha = 1;
    public static TextureAtlas anniuAtlas;
    public static GParticleSystem particle_ui_xinshou1;
    public static boolean isPkMode;
    public static Color mengBanColor;
    public static Group teach;

    public static BitmapFont buyFont;
    public static TimeCount timeCount;
    public static boolean isnoNoticeXtoTitle;
    boolean intoNotice;
    public MyNumber goldNum, diamondNum;
    public int goldNumber, keyId;
    int kefuID;
    private MyImage maxPower, pkPoint;
    private Actor map;
    private GGroupEx pkRoomLeft, rightHint, powerGGroupEx;
    private MyNumber zeroTimeNumber, timeM, timeS;
    private MyImage colon;
    private GParticleSystem
            particle_begin, particle_buyLuck, particle_starFall, particle_ui_suo1O,
            particle_ui_main_tiaozhan,
            pk_fengMian;
    private GParticleSprite juqing, tuhaochang, tiaozhan, starFall, suo, pkxinxi, xinshou;
    private boolean isTitle, isOpenLock;
    private TextureAtlas medalAtlas, pkRoomAtlas, helpAtlas;
    private Group pkTitle;
    private GGroupEx pkRoomRight;
    private Group itemBuy;

    private int diamondNumber;

    public boolean addXRoleEnergy = false;

    /**
     * Shows a modal popup for the given type. When a system has just been unlocked, it starts that
     * system's guided tutorial once the popup is closed. isTitle stays true until the popup or its
     * tutorial chain ends. Type 0 is the support notice and 100 is the purchase message; for
     * values the switch does not list, str stays null.
     */
    public void title(final int type) {
        addXRoleEnergy = false;
        // The mask covers the whole 848x480 screen on the top layer for as long as the popup is
        // open.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        String str = null;
        Group titleGroup = new Group();
        MyImage hint = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
        isOpenLock = false;
        isTitle = true;
        // Unlock slots read by type: 1 → 1, 2 → 2, 4 and 6 → 3, 7 → 6, 8 → 7. A nonzero slot shows
        // the unlock text and sets isOpenLock, which starts the tutorial on close. Type 7 shows
        // its unlock text without setting it.
        switch (type) {
            case 0:
                str = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：4000000000\n客服邮箱：service@support.example\n客服短信：13800000000";
                if (MySwitch.isJINLI) {
                    str = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：4000000000\n客服邮箱：service@support.example\n客服短信：13800000000";
                }
                break;
            case 1:
                if (MyData.gameData.getUnlock()[1] != 0) {
                    str = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
                    isOpenLock = true;
                } else {
                    str = "将会在第1关后开启。";
                }
                break;
            case 2:
                if (MyData.gameData.getUnlock()[2] != 0) {
                    str = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
                    isOpenLock = true;
                } else {
                    str = "将会在第2关后开启。";
                }
                break;
            case 3:
                str = "本道具只能在挑战模式和PK模式中使用~";
                break;
            case 4:
                if (MyData.gameData.getUnlock()[3] != 0) {
                    str = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
                    isOpenLock = true;
                } else {
                    str = "将会在第3关后开启。";
                }
                break;
            case 5:
                str = "    加油！本关是首领关。\n多吃激光道具和闪电球，打败大怪兽！";
                break;
            case 6:
                if (MyData.gameData.getUnlock()[3] != 0) {
                    str = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
                    isOpenLock = true;
                } else {
                    str = "将会在第3关后开启。";
                }
                break;
            case 7:
                if (MyData.gameData.getUnlock()[6] != 0) {
                    str = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
                } else {
                    // autoAddGift() is called only when isMMMB is false, and its result picks
                    // which locked message is shown.
                    if (MySwitch.isMMMB || !MyGift.autoAddGift())
                        str = "活动中心将会在第3关后开启。";
                    else
                        str = "挑战模式将会在第3关后开启。";

                }
                break;
            case 8:
                if (MyData.gameData.getUnlock()[7] != 0) {
                    str = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
                    isOpenLock = true;
                } else {
                    str = "PK模式将会在第11关后开启。";
                }
                break;
            case 9:
                str = "    想要获得更多星星，\n不要忘了把奥特曼升级哦~";
                break;
            case 10:
                str = " 在强大的首领面前，\n被打倒了就使用生命接力，\n    继续战斗吧~";
                break;
            case 11:
                str = "    常用奥特之光，\n会有意想不到的好运呢~";
                break;
            case 12:
                str = "用有三段跳能力的贝利亚，\n比起其它奥特曼有更多玩法~";
                break;
            case 13:
                str = "你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
                break;
            case 14:
                str = "  即将面对超级首领，\n带上最强的阵容，出发吧~";
                break;
            case 15:
                str = "排位赛模式将会在第6关后开启。";
                break;
            case 100:
                str = "购买成功!!!~~~";
                break;

        }
        MyImage panel = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
        Label water = new Label(str,
                new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
        // 424 is the middle of the 848-wide screen, so the label is centred horizontally. The type
        // 0 text is taller, so it starts higher, at 130.
        water.setPosition(424 - water.getWidth() / 2, 200);
        if (type == 0) {
            water.setPosition(424 - water.getWidth() / 2, 130);
        }
        MyImage gift = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);

        MyImgButton sure;
        // Type 0 gets its own button region, centred at x 424; the other types use "001" at x 356.
        if (type != 0) {
            sure = new MyImgButton(anniuAtlas.findRegion("001"),
                    anniuAtlas.findRegion("001"), 356, 366, "yes", 0);
        } else {
            sure = new MyImgButton(anniuAtlas.findRegion("needless"),
                    anniuAtlas.findRegion("needless"), 424, 356, "yes", 0);
        }
        titleGroup.addActor(hint);
        titleGroup.addActor(water);
        titleGroup.addActor(panel);
        titleGroup.addActor(sure);
        titleGroup.addActor(gift);
        GStage.addToLayer(GLayer.top, titleGroup);
        ScaleToAction act1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        // Scaling about the screen centre makes the popup grow from 30% to full size in 0.3 s
        // without drifting.
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(act1);

        // The pointer particle only appears for a freshly unlocked system. It lives on the most
        // layer and is freed when the popup closes.
        if (isOpenLock) {
            GEffectGroup xinshou = new GEffectGroup();
            GStage.addToLayer(GLayer.most, xinshou);
            this.xinshou = particle_ui_xinshou1.create(250,
                    250, xinshou);
        }
        // touchDown must return true, otherwise scene2d does not deliver touchUp to this listener;
        // the same holds for every listener below.
        sure.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound("u_cancel.ogg");
                ScaleToAction act2 = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor master) {
                        // Without an unlock the popup just ends here. With one, each case builds
                        // the first step of a chain of teach overlays. Each step's touchUp removes
                        // the current overlay and builds the next, and in the chains shown here
                        // the last step clears isTitle.
                        if (!isOpenLock) {
                            isTitle = false;
                        } else {
                            // Freed before the tutorial starts so the pointer does not stay over
                            // the new overlay.
                            if (xinshou != null)
                                xinshou.free();
                            switch (type) {
                                case 1:
                                    GEffectGroup suoGroup = new GEffectGroup();
                                    GStage.addToLayer(GLayer.most, suoGroup);
                                    suo = particle_ui_suo1O.create(715f,
                                            445f, suoGroup);
                                    // Step one: tap the highlighted "028" at (690, 410), which
                                    // carries the lock particle at (715, 445).
                                    InputListener input1 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            // The old overlay and the lock particle go first, then
                                            // the medal page opens and the next overlay points at
                                            // medal "03".
                                            GStage.removeActor(GLayer.top, teach);
                                            suo.free();
                                            GSound.playSound("u_btn_click.ogg");
                                            initMedal(true);
                                            InputListener input1 = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    GSound.playSound("u_get_coin.ogg");
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    // Reward for the first medal is 100 gold added to
                                                    // the saved total, e.g. 250 → 350. The display and
                                                    // the save must get the same value.
                                                    goldNumber = MyData.gameData.getGold() + 100;
                                                    goldNum.setNum(goldNumber);
                                                    MyData.gameData.setGold(goldNumber);
                                                    MyMainMenu.hint("恭喜获得100金币!", buyFont, new Color(1, 1, 1, 1), 60f);
                                                    // Value 2 marks medal slot 1 as collected. The
                                                    // record is written right away, so the claim and the
                                                    // gold are saved together.
                                                    MyData.gameData.getMedalGet()[1] = 2;
                                                    GRecord.writeRecord(0, MyData.gameData);
                                                    refreshMedalNum();
                                                    // Tutorial particles are dropped before
                                                    // initMedal(false) rebuilds the page.
                                                    GStage.clearLayer(GLayer.particle);
                                                    initMedal(false);
                                                    GStage.removeActor(GLayer.top, teach);
                                                    isTitle = false;
                                                }
                                            };
                                            teach(MyMainMenu.this.medalAtlas, "03", 699f,
                                                    173f, input1);
                                            GStage.addToLayer(GLayer.top, teach);
                                        }
                                    };
                                    teach(buyItemAtlas, "028", 690f, 410f, input1);
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 2:
                                    addTeachRoleUp();
                                    isTitle = false;
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 3:
                                    isTitle = false;
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 4:
                                    // Chain for case 4: pick level 4, confirm, open the item panel
                                    // (keyId 7), buy a lucky item, then press start. The last tap
                                    // moves to GMain.rank.
                                    InputListener input2 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            GSound.playSound("u_buttom.ogg");
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            // rankId is set to 4 before rightAddition so the right
                                            // panel shows that level.
                                            rankId = 4;
                                            rightAddition(rankId);
                                            changeBeginBottom();
                                            GStage.removeActor(GLayer.top, teach);
                                            InputListener input1 = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    GSound.playSound("u_buttom.ogg");
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    GStage.removeActor(GLayer.top, teach);
                                                    // Slides rightHint down off the screen (y -480) over
                                                    // 0.3 s. Only then does run build the left item
                                                    // panel, so the two panels never show at once.
                                                    MoveToAction moveToLeft = Actions.moveTo(
                                                            0, -480, 0.3f, Interpolation.pow5In);
                                                    Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                        @Override
                                                        public boolean run(float delta, Actor master) {
                                                            leftAddition();
                                                            initItem();
                                                            changeBeginBottom();
                                                            keyId = 7;
                                                            GStage.removeActor(GLayer.top, teach);
                                                            InputListener input1 = new InputListener() {
                                                                @Override
                                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                                         int pointer, int button) {
                                                                    GSound.playSound("u_buttom.ogg");
                                                                    return true;
                                                                }

                                                                @Override
                                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                                    int button) {
                                                                    // Buy step: the luck particle plays on itemBuy.
                                                                    // After a 0.3 s delay, buyOpenWish(true) runs and
                                                                    // the next overlay points at start.
                                                                    GSound.playSound("u_holy.ogg");
                                                                    particle_buyLuck.create(534, 440, itemBuy);
                                                                    Action run1 = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                                        @Override
                                                                        public boolean run(float delta, Actor master) {
                                                                            buyOpenWish(true);
                                                                            GStage.removeActor(GLayer.top, teach);
                                                                            InputListener input2 = new InputListener() {
                                                                                @Override
                                                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                                                         int pointer, int button) {
                                                                                    return true;
                                                                                }

                                                                                @Override
                                                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                                                    int button) {
                                                                                    // The star moves 160 px right in 0.1 s, then arcs to
                                                                                    // (711, 445) in 0.9 s, so it lands after 1.0 s.
                                                                                    MyMainMenu.this.starFall = particle_starFall.create(12, 12);
                                                                                    MoveByAction act = Actions.moveBy(160, 0, 0.1f);
                                                                                    // 起跳
                                                                                    GArcMoveToAction m2 = GArcMoveToAction.arcMoveTo(711f,
                                                                                            445f, 600f, 130f, 0.9f, Interpolation.pow2Out);
                                                                                    powerGGroupEx.addActor(starFall);
                                                                                    starFall.addAction(Actions.sequence(act, m2));
                                                                                    // Both tests together pass only when power is
                                                                                    // exactly 5. Then the countdown restarts and the
                                                                                    // timer digits replace maxPower.
                                                                                    if (MyData.gameData.getPower() <= 5 && MyData
                                                                                            .gameData.getPower() == 5) {
                                                                                        timeCount.setStop(false);
                                                                                        maxPower.setVisible(false);
                                                                                        timeM.setVisible(true);
                                                                                        colon.setVisible(true);
                                                                                        timeS.setVisible(true);
                                                                                        zeroTimeNumber.setVisible(true);
                                                                                    }
                                                                                    // This invisible actor covers the whole 848x480
                                                                                    // screen on the top layer. Taps during the 2.1 s
                                                                                    // before the screen switches land on it and do
                                                                                    // nothing.
                                                                                    Actor over = new Actor();
                                                                                    over.setBounds(0, 0, 848, 480);
                                                                                    GStage.addToLayer(GLayer.top, over);
                                                                                    // After 1 s, matching the star's flight, the star is
                                                                                    // freed and the burst plays where it landed. 1.1 s
                                                                                    // later all layers are cleared and the rank screen
                                                                                    // is shown.
                                                                                    Action a = Actions
                                                                                            .sequence(
                                                                                                    Actions.delay(1),
                                                                                                    GSimpleAction
                                                                                                            .simpleAction(new GSimpleAction.GActInterface() {

                                                                                                                @Override
                                                                                                                public boolean run(
                                                                                                                        float delta,
                                                                                                                        Actor master) {
                                                                                                                    // 删除牵头移动特效
                                                                                                                    if (starFall != null)
                                                                                                                        starFall.free();
                                                                                                                    particle_begin.create(
                                                                                                                            711,
                                                                                                                            445);
                                                                                                                    return true;
                                                                                                                }
                                                                                                            }),
                                                                                                    Actions.delay(1.1f),
                                                                                                    GSimpleAction
                                                                                                            .simpleAction(new GSimpleAction.GActInterface() {

                                                                                                                @Override
                                                                                                                public boolean run(
                                                                                                                        float delta,
                                                                                                                        Actor param) {
                                                                                                                    isTitle = false;
                                                                                                                    GStage
                                                                                                                            .clearAllLayers();
                                                                                                                    System.err.println("title~~~run~~~");

                                                                                                                    setScreen(GMain.rank);
                                                                                                                    return true;
                                                                                                                }
                                                                                                            }));

                                                                                    itemBuy.addAction(a);
                                                                                    // Active value grows by 5 here. Checking for 95
                                                                                    // before adding gives one gift each time it reaches
                                                                                    // a new hundred, e.g. 195 → gift, then 200. With
                                                                                    // steps of 5 only, a value that is not a multiple of
                                                                                    // 5 never triggers it.
                                                                                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                                                                                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                                                                                    }
                                                                                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

                                                                                    GRecord.writeRecord(0, MyData.gameData);
                                                                                    GSound.playSound("mengbiyousi1.ogg");
                                                                                }
                                                                            };
                                                                            teach(buyItemAtlas, "017", 602f, 413f,
                                                                                    input2);
                                                                            return true;
                                                                        }
                                                                    }));
                                                                    itemBuy.addAction(run1);
                                                                    // Same gift rule as in the start step; the buy step
                                                                    // and the start step each add 5.
                                                                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                                                                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                                                                    }

                                                                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
                                                                    GRecord.writeRecord(0, MyData.gameData);
                                                                }
                                                            };
                                                            teach(buyItemAtlas, "014", 720f,
                                                                    290f, input1);
                                                            return true;
                                                        }
                                                    });
                                                    rightHint.addAction(Actions.sequence(moveToLeft, run));
                                                }
                                            };
                                            teach(buyItemAtlas, "056", 326f, 380f,
                                                    input1);
                                            rankId = 4;
                                        }
                                    };
                                    teach(buyItemAtlas, "010000", 130f, 271f,
                                            input2);
                                    break;
                                case 6:
                                    addTeachPet();
                                    break;
                                case 7:
                                    // All layers are cleared and the title page is rebuilt, with
                                    // keyId and rankId reset to 0, before the button is
                                    // highlighted.
                                    GStage.clearAllLayers();
                                    initTitlePage();
                                    keyId = 0;
                                    rankId = 0;
                                    InputListener input3 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            // Freed and nulled so a later null check does not free
                                            // them twice.
                                            if (juqing != null) {
                                                juqing.free();
                                                juqing = null;
                                            }
                                            if (tiaozhan != null) {
                                                tiaozhan.free();
                                                tiaozhan = null;
                                            }
                                            GStage.clearAllLayers();
                                            // Music is started and then paused if it is turned
                                            // off, so the track is loaded either way.
                                            GSound.initMusic("u_bgm.ogg");
                                            GSound.playMusic();
                                            modelType = 2;
                                            if (MyData.gameData.isMusic() == false) {
                                                GSound.pauseMusic();
                                            }
                                            initButtom();
                                            leftAddition();
                                            initItem();
                                            initMenuBar();
                                            InputListener input = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    isTitle = false;
                                                    beginAction(true);
                                                }
                                            };
                                            teach(buyItemAtlas, "017", 602f, 413f,
                                                    input);
                                            MyImage image = new MyImage(helpAtlas.findRegion("029"), 375f,
                                                    302f, 0);
                                            teach.addActor(image);
                                        }
                                    };
                                    teach(buyItemAtlas, "032", 523f, 190f,
                                            input3, particle_ui_main_tiaozhan);
                                    break;
                                case 8:
                                    GStage.clearAllLayers();
                                    initTitlePage();
                                    keyId = 0;
                                    rankId = 0;
                                    InputListener input4 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            if (juqing != null) {
                                                juqing.free();
                                                juqing = null;
                                            }
                                            if (tiaozhan != null) {
                                                tiaozhan.free();
                                                tiaozhan = null;
                                            }
                                            GStage.clearAllLayers();
                                            GSound.initMusic("u_bgm.ogg");
                                            GSound.playMusic();
                                            modelType = 2;
                                            // Same path as case 7, but isPkMode is also set and
                                            // the PK room is built instead of the item panel.
                                            isPkMode = true;
                                            if (MyData.gameData.isMusic() == false) {
                                                GSound.pauseMusic();
                                            }
                                            initButtom();
                                            initPkRoom();
                                            initMenuBar();
                                            InputListener input = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    GStage.removeActor(GLayer.top, teach);

                                                    changePkRoomAction();
                                                    // After changePkRoomAction, 0.3 s pass before the
                                                    // tutorial match is set up and the next overlay is
                                                    // shown.
                                                    Action a = Actions
                                                            .sequence(
                                                                    Actions.delay(0.3f),
                                                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                                        @Override
                                                                        public boolean run(
                                                                                float delta,
                                                                                Actor master) {
                                                                            // Fixed tutorial match: it costs 588 of currency
                                                                            // type 0 and pays 1000. turnpktitle credits gold for
                                                                            // type 0.
                                                                            pkCost = 588;
                                                                            pkCostType = 0;
                                                                            pkGetRward = 1000;
                                                                            if (pkxinxi != null) {
                                                                                pkxinxi.free();
                                                                                pkxinxi = null;
                                                                            }
                                                                            if (tuhaochang != null) {
                                                                                tuhaochang.free();
                                                                                tuhaochang = null;
                                                                            }
                                                                            // Room particles are freed and the map layer is
                                                                            // cleared before the item panel is built.
                                                                            GStage.clearLayer(GLayer.map);

                                                                            keyId = 0;
                                                                            initItem();
                                                                            leftAddition();
                                                                            InputListener input = new InputListener() {
                                                                                @Override
                                                                                public boolean touchDown(InputEvent event, float x,
                                                                                                         float y, int pointer,
                                                                                                         int button) {
                                                                                    return true;
                                                                                }

                                                                                @Override
                                                                                public void touchUp(InputEvent event, float x,
                                                                                                    float y, int pointer, int button) {
                                                                                    isTitle = false;
                                                                                    beginAction(true);
                                                                                }
                                                                            };
                                                                            teach(buyItemAtlas, "017", 602f,
                                                                                    413f, input);
                                                                            return true;
                                                                        }
                                                                    }));
                                                    pkRoomLeft.addAction(a);
                                                }
                                            };
                                            teach(pkRoomAtlas, "6", 42f, 133f, input);

                                            MyImage image = new MyImage(helpAtlas.findRegion("030"), 197f,
                                                    145f, 0);
                                            // The win count in this overlay is a random display
                                            // value from 100000 to 200000, not read from saved
                                            // data.
                                            MyNumber win = new MyNumber(pkRoomAtlas.findRegion("14"), 98f,
                                                    217f, 0, -6f, GTools.getRandom(100000, 200000), 10);
                                            teach.addActor(image);
                                            teach.addActor(win);
                                        }
                                    };
                                    teach(buyItemAtlas, "043", 523f, 294f,
                                            input4, pk_fengMian);
                                    break;
                                default:
                                    isTitle = false;
                                    break;
                            }
                        }
                        // Cleared once the chain has started, so a later popup does not see a
                        // stale unlock.
                        isOpenLock = false;
                        // Popup and mask are removed after the switch; cases 7 and 8 have already
                        // cleared all layers.
                        GStage.removeActor(GLayer.top, titleGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        return true;
                    }
                });
                // The popup shrinks back to 30% in 0.3 s, then run executes.
                SequenceAction act = Actions.sequence(act2, run);
                ScaleToAction act3 = Actions.scaleTo(0, 0, 0.3f);
                System.out.println("type:" + type);
                // The support notice closes differently. The mask is hidden at once, and the popup
                // shrinks to nothing toward an origin picked from intoNotice, keyId and kefuID.
                if (type == 0) {
                    mengban.setPosition(0, 0);
                    titleGroup.setPosition(0, 0);
                    if (!intoNotice) {
                        if (keyId == 0) {
                            if (kefuID != 1) {
                                titleGroup.setOrigin(600f, 310f);
                            } else {
                                titleGroup.setOrigin(175, 440);
                                // kefuID is reset, so (175, 440) is used only for the one close
                                // after it was set to 1.
                                kefuID = 0;
                            }
                        } else if (keyId == 1) {
                            titleGroup.setOrigin(40f, 444f);
                        }
                    } else {
                        titleGroup.setOrigin(746f, 423f);
                    }
                    // This origin overrides the ones above. The flags flip, so it applies to the
                    // first close and after each isShowNoticeXtoTitle request, then not again.
                    if (isShowNoticeXtoTitle || !isnoNoticeXtoTitle) {
                        titleGroup.setOrigin(800f, 440f);
                        isnoNoticeXtoTitle = true;
                        isShowNoticeXtoTitle = false;
                    }
                    mengban.setVisible(false);
                    titleGroup.addAction(Actions.sequence(act3, run));
                } else {
                    // Other types fade the mask to alpha 0.4 over 0.4 s while the popup shrinks.
                    mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
                    titleGroup.addAction(act);
                }
            }
        });
    }

    /**
     * 结算对战结果
     **/
    public void turnpktitle(PkInformation pk, int i, int index) {
        // Settles one PK result. i is the entry's position in the saved PK list, and index
        // multiplies the reward. A loss pays 0, so only the bookkeeping below has an effect.
        int winRward = (pk.isWin() == false) ? 0 : pk.getWinRward();
        // The statistics assets are unloaded here and must be loaded again before that screen is
        // shown next.
        GAssetsManager.unloadTextureAtlas("statistics.pack");
        GAssetsManager.unloadTexture("12.jpg");
        // The reward goes to the currency chosen by pkCostType: 0 is gold, 1 is diamond, and any
        // other value credits nothing. E.g. reward 1000 with index 2 → +2000 gold.
        switch (pkCostType) {
            case 0:
                MyData.gameData.setGold(winRward * index + MyData.gameData.getGold());
                goldNumber = MyData.gameData.getGold();
                goldNum.setNum(goldNumber);
                break;
            case 1:
                MyData.gameData.setDiamond(winRward * index + MyData.gameData.getDiamond());
                diamondNumber = MyData.gameData.getDiamond();
                diamondNum.setNum(diamondNumber);
                break;
        }
        // Unloads the animation that matched the result.
        if (pk.isWin() == false) {
            GAnimationManager.unload("lost");
        } else {
            GAnimationManager.unload("win");
        }
        // The saved size is kept in step with the list by hand. The loop below uses
        // getPkTitleSize() as the list length, so both must drop together.
        MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);

        MyData.gameData.getPkTitle().remove(i);
        // Saved before the panel is refreshed.
        GRecord.writeRecord(0, MyData.gameData);
        // The refresh runs only when the PK title panel is open.
        if (pkTitle != null) {
            pkTitle.remove();
            boolean result = false;
            for (int j = 0; j < MyData.gameData.getPkTitleSize(); j++) {
                PkInformation pk2 = (PkInformation) MyData.gameData.getPkTitle().get(j);
                // Unsettled entries are checked again. Once isReult passes, they are marked and
                // stay settled.
                if (pk2.isResult() == false) {
                    if (isReult(pk2)) {
                        pk2.setResult(true);
                    }
                }

                // result stays true once any entry is settled, so it ends true when at least one
                // is.
                result = (pk2.isResult() == false) ? result : pk2.isResult();
            }
            // With no settled entry left, the pkPoint marker is taken off the right room.
            if (result == false) {
                pkRoomRight.removeActor(pkPoint);
            }
            // Rebuilds the panel from the updated list.
            initPkTitle();
        }
    }
}
