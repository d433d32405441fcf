package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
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
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import java.util.Calendar;

public class MyRank extends GScreen {
    public static int score = 0; // 游戏得分
    public static int distance = 0; // 游戏飞行的距离
    public static boolean isChangRanking; // 是否是修改 以实际情况判断界面(多次使用)
    public static int lastJourney; // 距离累加的飞行距离
    private GParticleSprite ui_Sprite; // 粒子系统
    private GParticleSystem ui_score;
    private static GEffectGroup particlesGroup;
    private MyImage judge; // 评分
    private int topScore;
    private int opScore;
    private int opLenght;
    public static GGroupEx group_UI;
    private MyNumber topScoreNum;
    private GParticleSystem particle_bombstar;
    private GGroupEx group_success;
    private static int bossHongbaoNum; // 红包个数，统计结算桌用
    public static int huaFeiKaNum; // 话费卡个数, 统计结算桌用
    private boolean isPkWin; // PK是否胜利
    public int index;
    public static int shujiaoFontNum1; // 数角的数字1
    public static int shujiaoFontNum2;// 数角的数字2
    public static int shujiaoFontNum3;// 数角的数字3
    public static int shujiaoFontNum4;// 数角的数字4
    private GNumSprite fontNum1;
    private GNumSprite fontNum2;
    private GNumSprite fontNum3;
    private GNumSprite fontNum4;

    private TextureAtlas petRole;
    public static TextureAtlas mapObjectsAtlas;
    public static MyNumber socreNumber;
    private int money;
    public static MyRoleSprite role;
    private TextureAtlas plotBattlefieldAtlas;
    private float alpha = 0.5F;
    private int DoubleGold = 1; // 金币加成

    // 构建画面
    private void initForm() {
        System.out.println("MyRank.initForm()");

        // 类型为23的主线任务不做关卡结算
        if (MyData.MainQuestData
                .get(MyData.gameData.getMainQusetId()).getType() != 23) {
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }

        clearOpenWish(true);

        particlesGroup = new GEffectGroup();
        GStage.addToLayer(GLayer.most, particlesGroup);

        plotBattlefieldAtlas = GAssetsManager
                .getTextureAtlas("statistics.pack");
        group_success = new GGroupEx();
        GStage.addToLayer(GLayer.top, group_success);

        // The portrait atlas is loaded only once per screen instance.
        if (petRole == null)
            petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        // The portrait region is the selected role's name plus "Img". The switch below adjusts x
        // only for ids 0, 1, 2 and 4, and any other id keeps x 424.
        MyImage heroImg = new MyImage(petRole.findRegion(MyData.roleData
                .get(MyData.gameData.getRoleSelectId()).getName()
                + "Img"), 424, 168, 4, true);
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                heroImg.setPosition(459, 168);
                break;
            case 1:
                heroImg.setPosition(424, 168);
                break;
            case 2:
                heroImg.setPosition(414, 168);
                break;
            case 4:
                heroImg.setPosition(404, 168);
                break;
            default:
                break;
        }
        MyImage ui_actorName = new MyImage(
                plotBattlefieldAtlas.findRegion("37"), 424, 271, 4);// 人物名字
        MyImage ui_resultBox;
        if (MyMainMenu.isPkMode || MyMainMenu.isPws)
            ui_resultBox = new MyImage(
                    plotBattlefieldAtlas.findRegion("39"), 424, 332,
                    4);// 结算PK框
        else
            ui_resultBox = new MyImage(
                    plotBattlefieldAtlas.findRegion("51"), 424, 330,
                    4);
        MyNumber socreBest = new MyNumber(
                plotBattlefieldAtlas.findRegion("38"), 171, 30,
                0, 0, MyData.gameData.getMaxChallScore(), 10);// 历史最高记录
        topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"),
                424, 270, 4, 0, 0, 10);
        // socreNumber is static and must already hold this run's score, or this throws on null.
        topScore = socreNumber.getNum();

        final SequenceAction sequenceAction = Actions.sequence(
                Actions.delay(0.5f),
                changeNumAction(topScoreNum, 0, topScore, 0.5f));
        topScoreNum.addAction(sequenceAction);

        MyImage ui_highest;

        // A new record needs a strictly higher score. Equalling the stored maximum still shows the
        // non-record image.
        if (topScore > MyData.gameData.getMaxChallScore())
            ui_highest = new MyImage(plotBattlefieldAtlas.findRegion("8"),
                    424, 228, 4);
        else
            ui_highest = new MyImage(plotBattlefieldAtlas.findRegion("9"),
                    424, 228, 4);

        // The displayed distance includes the accumulated lastJourney.
        MyNumber dis = new MyNumber(plotBattlefieldAtlas.findRegion("11"),
                236, 347, 2, 0, distance + lastJourney, 10);// 飞行的距离

        MyNumber distan = new MyNumber(
                plotBattlefieldAtlas.findRegion("11"), 468, 349,
                2, 0, score, 10);// 飞行的得分

        // The integer division by 100 runs before the bonus and drops the remainder. For example,
        // score 1250 with a coin percent of 20 gives 12 * 1.2 = 14.4, and the cast truncates that
        // to 14 coins.
        money = (int) ((score / 100 * (MyData.gameData.getCoinPercent() / 100f + 1)) * DoubleGold);// 吃的金币
        MyNumber eatGold = new MyNumber(
                plotBattlefieldAtlas.findRegion("11"), 665, 347,
                2, 0, money, 10);
        MyImage ui_flight = new MyImage(plotBattlefieldAtlas.findRegion("12"),
                27, 27, 0);
        MyImage ui_striking = new MyImage(
                plotBattlefieldAtlas.findRegion("13"), 113, 320, 0);
        MyImage ui_eatGold = new MyImage(
                plotBattlefieldAtlas.findRegion("14"), 325, 320, 0);
        MyImage ui_copper = new MyImage(
                plotBattlefieldAtlas.findRegion("15"), 584, 316, 0);
        MyImage ui_complete = new MyImage(
                plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27, 0);
        MyNumber chaseScore = null;

        MyImage chaseHongBao = null;
        // Endless mode counts the card total, while the boss and chase modes count red packets. In
        // other modes both stay null.
        if (MyMainMenu.isEndless) {
            chaseHongBao = new MyImage(
                    plotBattlefieldAtlas.findRegion("73"), 843, 5, 2);// 话费卡
            chaseScore = new MyNumber(plotBattlefieldAtlas.findRegion("75"),
                    783, 27, 4, 0, huaFeiKaNum, 10);

        } else if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
            chaseHongBao = new MyImage(
                    plotBattlefieldAtlas.findRegion("72"), 536, 12, 0);

            chaseScore = new MyNumber(plotBattlefieldAtlas.findRegion("75"),
                    770, 39, 4, 0, bossHongbaoNum, 10);

        }

        // Below 20000 shows region "5". From 20000 up to and including 30000 shows "4". Above
        // 30000 shows "6".
        if (topScore >= 20000)
            if (topScore <= 30000)
                judge = new MyImage(
                        plotBattlefieldAtlas.findRegion("4"), 582, 253, 4);
            else
                judge = new MyImage(
                        plotBattlefieldAtlas.findRegion("6"), 582, 253, 4);
        else
            judge = new MyImage(plotBattlefieldAtlas.findRegion("5"),
                    582, 253, 4);

        MyImgButton return1 = new MyImgButton(
                plotBattlefieldAtlas.findRegion("7"),
                plotBattlefieldAtlas.findRegion("7"), 76, 400, "return", 0);

        MyImgButton res = new MyImgButton(
                plotBattlefieldAtlas.findRegion("1"),
                plotBattlefieldAtlas.findRegion("1"), 336, 400, "toStrong", 0);

        MyImgButton btnRank = new MyImgButton(
                plotBattlefieldAtlas.findRegion("66"),
                plotBattlefieldAtlas.findRegion("66"), 593, 400, "toUpData", 0);

        // The buttons start hidden and untouchable so they cannot be pressed during the intro
        // animation. Their action sequences turn them back on.
        res.setVisible(false);
        res.setTouchable(Touchable.disabled);
        return1.setVisible(false);
        return1.setTouchable(Touchable.disabled);
        btnRank.setVisible(false);
        btnRank.setTouchable(Touchable.disabled);

        return1.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning true claims the touch, so touchUp is delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // money is already computed above, so resetting the bonus here only affects the
                // next result screen.
                DoubleGold = 1;

                setPause(false);// 恢复游戏
                setScorllStop();
                role.setDead(true);

                AlphaAction alphaAction = Actions.alpha(0.0f, 0.3f);
                GSimpleAction.GActInterface actInterface = new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // This runs only after the 0.3 s fade-out finishes, so the panel
                        // disappears without a visible jump.
                        GStage.removeActor(GLayer.top, group_success);
                        group_success.remove();
                        group_success.clear();
                        return true;
                    }
                };
                Action action4 = GSimpleAction.simpleAction(actInterface);
                SequenceAction actionSequence =
                        Actions.sequence(alphaAction, action4);

                group_success.addAction(actionSequence);

                // This follow-up is scheduled on group_UI, not on group_success. group_success is
                // cleared after its 0.3 s fade, and clearing an actor also drops its pending
                // actions, so this work would be cancelled there. group_UI must be non-null and on
                // the stage for the action to ever run.
                DelayAction actionDelay = Actions.delay(2f);
                GSimpleAction.GActInterface actInterface2 = new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        index = 0;
                        gameOverRecord();
                        // The run's red-packet count is added onto the saved total.
                        MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
                        if (!MyMainMenu.isPws && !MyMainMenu.isPkMode) {
                            // 非PK、非Pws模式时重置为 0
                            MyMainMenu.modelType = 0;
                            MyMainMenu.rankId = 0;
                        }
                        // Finishing any run unlocks the challenge mode the first time round.
                        if (MyData.gameData.getChallOpen() == 0) {
                            MyData.gameData.setChallOpen(1);
                        }

                        // The record is saved here on every path. The PK branch saves again after
                        // it changes the streak and history fields.
                        GRecord.writeRecord(0, MyData.gameData);

                        setRankStatus(6);
                        if (MyMainMenu.isPkMode) {
                            // All layers are cleared before the PK account or waiting screen is
                            // built, so the result panel does not stay underneath it.
                            GStage.clearAllLayers();

                            boolean isWait = isPkWait();// 是否是等待结果
                            // These are streak counters. A loss after a loss adds to the losing
                            // count, and a win after a win adds to the winning count. Any change
                            // of result resets both counters to 1, not 0.
                            if (!isPkWin) {
                                if (MyData.gameData.isLastPkResult() != true) {
                                    MyData.gameData.setWinningTimes(1);
                                    MyData.gameData.setLosingTimes( MyData.gameData.getLosingTimes() + 1);
                                } else {
                                    MyData.gameData.setWinningTimes(1);
                                    MyData.gameData.setLosingTimes(1);
                                }

                            } else {
                                if (MyData.gameData.isLastPkResult() != true) {
                                    MyData.gameData.setWinningTimes(1);
                                    MyData.gameData.setLosingTimes( 1);
                                } else {
                                    MyData.gameData.setWinningTimes( MyData.gameData.getWinningTimes() + 1);
                                    MyData.gameData.setLosingTimes( 1);
                                }

                            }
                            // Store the new result only after the counters above are updated,
                            // because they compare against the previous match's result.
                            MyData.gameData.setLastPkResult(isPkWin);
                            GRecord.writeRecord(0,
                                    MyData.gameData);

                            if (!isWait) {
                                initPkAccounts();// 进入统计界面
                            } else {
                                initPkWait();// 进入等待界面

                                String name = MyMainMenu.opponentName;
                                boolean isWin = isPkWin;
                                // These locals shadow the fields opScore and distance, which is
                                // why the static distance is read as MyRank.distance below.
                                int opScore = MyRank.this.opScore;
                                int distance = MyRank.this.opLenght;
                                int id = MyMainMenu.opponentHeadId;
                                int list = MyMainMenu.pkGetRward;
                                int maxScore = topScore;
                                // This is this run's distance plus the accumulated flight
                                // distance, matching the figure shown on the result panel.
                                int distanceScore = MyRank.distance + lastJourney;// 本场的距离+累加的飞行距离
                                // Calendar.MONTH is zero-based, so 1 is added to get the calendar
                                // month.
                                int month = Calendar.getInstance().get(
                                        Calendar.MONTH) + 1;
                                int day = Calendar.getInstance().get(
                                        Calendar.DAY_OF_MONTH);
                                int hour = Calendar.getInstance().get(
                                        Calendar.HOUR_OF_DAY);
                                int min = Calendar.getInstance().get(
                                        Calendar.MINUTE);
                                int sec = Calendar.getInstance().get(
                                        Calendar.SECOND);
                                int random = GTools.getRandom(30, 300);
                                PkInformation pkInformation = new PkInformation(
                                        name, isWin, opScore, distance, id,
                                        list, false, maxScore, distanceScore,
                                        month, day, hour, min, sec, random);

                                // The stored size is kept equal to the list length after each
                                // append.
                                MyData.gameData.getPkTitle().add(pkInformation);
                                MyData.gameData.setPkTitleSize(MyData.gameData
                                        .getPkTitle().size());

                                GRecord.writeRecord(0,
                                        MyData.gameData);
                            }
                        } else {
                            // The statistics atlas is unloaded only on the non-PK path, where this
                            // screen is left.
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            if (!isChangRanking) // 如果不是修改进入，则返回菜单
                                setScreen(GMain.loadMenu);
                            else {
                                // backToMenu is extended so that closing the ranking list also
                                // leaves this screen for the menu.
                                RankingListGroup rankingListGroup = new
                                        RankingListGroup() {
                                    @Override
                                    public void backToMenu() {
                                        super.backToMenu();
                                        MyRank.this.setScreen(GMain
                                                .loadMenu);
                                    }
                                };
                                GStage.addToLayer(GLayer.top, rankingListGroup);
                            }

                        }
                        return true;
                    }
                };
                Action action3 = GSimpleAction.simpleAction(actInterface2);
                SequenceAction sequenceAction =
                        Actions.sequence(actionDelay, action3);
                group_UI.addAction(sequenceAction);
            }
        });
        res.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isXiaoMi || MySwitch.isDXNoGift) {
                    MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
                            new Color(1, 1, 1, 1), 60);
                }
                // 判断钻石
                else {
                    // The gift offer appears only when autoAddGift returns true and pass50 returns
                    // false. Otherwise the same shortage hint as above is shown.
                    if (MyGift.autoAddGift() && !pass50()) {
                        addLibao2(false, false, false, false);
                    } else {
                        MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
                                new Color(1, 1, 1, 1), 60);
                    }

                }
            }
        });
        btnRank.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The wait indicator is shown before the request is sent.
                MyMainMenu.addWait();
                subRequest();
            }
        });

        // A centred origin makes the scale and the 720-degree spin (two full turns) pivot on the
        // middle of the image. It starts hidden at 5x size and 25% alpha, appears after 1 s,
        // settles to 1x in 0.5 s, and then plays the sound.
        judge.setOrigin(judge.getWidth() / 2, judge.getHeight() / 2);
        judge.setScale(5f);
        judge.setColor(1, 1, 1, 0.25f);
        judge.setVisible(false);
        SequenceAction sequenceAction1 = Actions.sequence(
                Actions.delay(1f),
                Actions.visible(true),
                Actions.parallel(Actions.scaleTo(1, 1, 0.5f,
                        Interpolation.swingOut), Actions.rotateBy(720, 0.5f,
                        Interpolation.pow3Out), Actions.alpha(1, 0.5f)),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GSound.playSound("star3.ogg");
                        return true;
                    }
                }));
        judge.addAction(sequenceAction1);
        // Alpha starts at 0 so the alpha action below fades the button in from invisible.
        return1.setColor(1, 1, 1, 0);
        ParallelAction parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                        Actions.alpha(1, 0.5f));

        SequenceAction sequence_return1 = Actions.sequence(Actions.delay(1.5f),
                Actions.visible(true),
                Actions.touchable(Touchable.enabled),
                parallelAction);

        res.setColor(1, 1, 1, 0);
        parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                        Actions.alpha(1, 0.5f));
        SequenceAction sequence_res = Actions.sequence(Actions.delay(1.5f),
                Actions.visible(true),
                Actions.touchable(Touchable.enabled),
                parallelAction);
        // This button starts at 0.2 alpha, not 0 like the other two.
        btnRank.setColor(1, 1, 1, 0.2f);
        parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                        Actions.alpha(1, 0.5f));

        SequenceAction sequence_RankBtn = Actions.sequence(Actions.delay(1.5f),
                Actions.visible(true),
                Actions.touchable(Touchable.enabled), parallelAction);
        // A full-screen 848x480 shade sits behind the panel.
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(MyMainMenu.mengBanColor);
        // The origin 424,240 is the centre of the 848x480 area, so the panel grows from 0.2x to
        // full size about the screen centre.
        group_success.setScale(0.2f);
        group_success.setColor(1, 1, 1, 0.25f);
        group_success.setOrigin(424, 240);
        parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow3Out),
                        Actions.alpha(1, 0.5f));
        group_success.addAction(parallelAction);
        group_success.addActor(shapeSprite);

        // ui_score must be set before this call. The particle is attached to group_success, so it
        // is removed along with the panel.
        ui_Sprite = ui_score.create(424, 185, group_success);

        group_success.addActor(heroImg);
        group_success.addActor(ui_resultBox);
        group_success.addActor(ui_actorName);
        group_success.addActor(judge);

        group_success.addActor(socreBest);
        group_success.addActor(topScoreNum);

        group_success.addActor(ui_highest);
        group_success.addActor(dis);
        group_success.addActor(distan);
        group_success.addActor(eatGold);

        if (MyMainMenu.isPkMode || MyMainMenu.isPws) {
            group_success.addActor(ui_flight);
            group_success.addActor(ui_striking);
            group_success.addActor(ui_copper);
            group_success.addActor(ui_eatGold);

            res.addAction(sequence_res);
            return1.addAction(sequence_return1);
            if (MyMainMenu.isPws) {
                // The stored value is the larger of this run's score and the saved best.
                MyData.gameData.setMyPwsScore(socreNumber.getNum() > MyData.gameData
                        .getMaxPwsSScore() ? socreNumber.getNum() : MyData
                        .gameData.getMaxPwsSScore());
            }
            if (MyMainMenu.isPkMode)
                res.setPosition(593, 400);
        } else {

            group_success.addActor(ui_complete);
            // These conditions match the branches that created chaseHongBao and chaseScore, so a
            // null actor is never added.
            if (MyMainMenu.isEndless|| MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao ) {
                group_success.addActor(chaseHongBao);
                group_success.addActor(chaseScore);
            }
            // res moves into the third button slot at x 593 before the +17 y shift below, so the
            // shift applies at the new spot.
            res.setPosition(593, 400);
            dis.setPosition(239, 55);
            distan.setPosition(239, 83);
            eatGold.setPosition(239, 117);
            return1.setPosition(return1.getX(), return1.getY() + 17);
            res.setPosition(res.getX(), res.getY() + 17);
            // In this layout the name, record badge, score and rating all sit 20 px higher than in
            // the PK layout.
            ui_actorName.setPosition(ui_actorName.getX(), ui_actorName.getY() - 20);
            ui_highest.setPosition(ui_highest.getX(), ui_highest.getY() - 20);
            topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY() - 20);
            judge.setPosition(judge.getX(), judge.getY() - 20);
            ParallelAction parallel_return1 =
                    Actions.parallel(
                            Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                            Actions.alpha(1, 0.5f));
            SequenceAction show_return1 = Actions.sequence(Actions.visible(true),
                    Actions.touchable(Touchable.enabled),
                    parallel_return1);
            ParallelAction parallel_res =
                    Actions.parallel(
                            Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                            Actions.alpha(1, 0.5f));
            // These show sequences have no 1.5 s delay, unlike the PK ones. When they run is left
            // to addFromBaoXiang.
            addFromBaoXiang(return1, res, show_return1,
                    Actions.sequence(Actions.visible(true),
                            Actions.touchable(Touchable.enabled), parallel_res));
        }

        group_success.addActor(return1);
        group_success.addActor(res);
        group_success.addActor(btnRank);
        GEffectGroup effectGroup = new GEffectGroup();
        GStage.addToLayer(GLayer.most, effectGroup);
        DelayAction action1 = Actions.delay(1.5f);
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // particle_bombstar must be set before the first burst fires. Bursts go into the
                // separate effectGroup on the most layer, not into the panel.
                particle_bombstar.create(294 - GTools
                                .getRandom(0, 180), GTools
                                .getRandom(0, 220) + 100, effectGroup
                );
                particle_bombstar.create(554 + GTools
                                .getRandom(0, 180), GTools
                                .getRandom(0, 220) + 100, effectGroup
                );
                return true;
            }
        });
        // A count of -1 repeats forever. Star bursts fire at once and then every 1.5 s, one on
        // each side: x near 114 to 294 and 554 to 734, y near 100 to 320. They stop when
        // group_success loses its actions.
        group_success.addAction(Actions.repeat(-1, Actions.sequence(action2,
                action1)));

        // 玩法加强UI
        if (MyMainMenu.isEndlessFont) {
            MyImage sj1 = new MyImage(
                    mapObjectsAtlas.findRegion("sj1"), 550, 10,
                    0);
            MyImage sj2 = new MyImage(
                    mapObjectsAtlas.findRegion("sj2"), 620, 10,
                    0);
            MyImage sj3 = new MyImage(
                    mapObjectsAtlas.findRegion("sj3"), 690, 10,
                    0);
            MyImage sj4 = new MyImage(
                    mapObjectsAtlas.findRegion("sj4"), 760, 10,
                    0);
            MyImage sj5 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 590, 34,
                    0);
            MyImage sj6 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 660, 34,
                    0);
            MyImage sj7 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 730, 34,
                    0);
            MyImage sj8 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 800, 34,
                    0);

            // Each digit sprite sits 14 px right of and 8 px below its sj5 backing, for example
            // 604,42 against 590,34.
            fontNum1 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum1, 0, (byte) 4);
            fontNum1.setPosition(604, 42);
            fontNum2 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum2, 0, (byte) 4);
            fontNum2.setPosition(674, 42);
            fontNum3 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum3, 0, (byte) 4);
            fontNum3.setPosition(744, 42);
            fontNum4 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum4, 0, (byte) 4);
            fontNum4.setPosition(814, 42);

            group_success.addActor(sj1);
            group_success.addActor(sj2);
            group_success.addActor(sj3);
            group_success.addActor(sj4);
            group_success.addActor(sj5);
            group_success.addActor(sj6);
            group_success.addActor(sj7);
            group_success.addActor(sj8);
            group_success.addActor(fontNum1);
            group_success.addActor(fontNum2);
            group_success.addActor(fontNum3);
            group_success.addActor(fontNum4);
        }
    }
}
