package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyRank extends GScreen {

    /**
     * 关卡状态码
     */
    // 3:暂停
    public static int rankStatus;

    /**
     * 关卡是否已经结束
     */
    public static boolean isRankOver = false;

    /**
     * 关卡显示框
     */
    public static MyNumber socreNumber,taskNumber,distanceNumber;

    public static MyImage bxJianTou1,bxJianTou2,bxJianTou3;

    public static GEffectGroup group_particle1_stop;

    public static GParticleSprite jianTouSprite;

    public static TextureAtlas mapObjectsAtlas;

    /**
     * 玩家当前状态下的分数，走的距离，以及能量
     */
    public static int score = 0,distance = 0,power = 0;

    public static GGroupEx group_UI;

    /**
     * 关卡任务
     */
    public static MyData.Task task;

    /**
     * 冲刺道具时间
     */
    public static float itemTime_rush = 0;

    public static GGroupEx itemTitle;

    private static int bossHongbaoNum;

    /**
     * 逻辑成员
     */
    // 当前是否暂停
    private boolean isPause = false;
    private int topScore,opScore,opLenght;//对方分数，对方的走动距离
    private boolean isPkWin;//是否赢

    /**
     * UI按钮
     */
    //跳
    private MyImgButton button_jump;
    //蹲
    private MyImgButton button_squat;

    /**
     * 任务关目标
     */
    private int taskGoal,scoreGoal;

    /**
     * UI相关
     */
    private GParticleSystem ui_JianTou;
    private MyImage powerBar;
    private MyNumber numberPer;
    //任务关的那些UI需要的粒子
    private GParticleSystem ui_missiontext;

    //历史最远距离
    private MyNumber historyMaxDistace;

    //下方距离扣条
    private MyImage distancePar,roleHead;
    private MyNumber distanceLast;

    // boss的血条
    private MyImage bossHpBar, bossHpBase;

    //无尽模式下的计费UI与红包数
    private MyImage huaFeiKaBar;
    private MyNumber huaFeiNum,hongbaoNumber;

    //冲刺按钮的粒子特效
    private GParticleSystem chongcianniu;

    private void initUI() {

        /**
         * 决定任务关任务的具体数值
         */
        if (MyMainMenu.modelType == 1) {
            // rankId counts from 1, so it is shifted to index the array.
            if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
                taskGoal = task.getTarget();
                // Score goal is the task score plus 12 for every length unit past 10. For example,
                // score 500 and length 30 give 500 + 20 * 12 = 740. A length under 10 lowers the
                // goal.
                scoreGoal = task.getScore() + (task.getLength() - 10) * 12;
            } else {
                //类型12的目标翻倍，其余目标减半，单数向上取整
                if (task.getType() == 12) {
                    taskGoal = task.getTarget() * 2;
                } else {
                    // Halving with round-up: target 5 gives 2 + 1 = 3, and target 4 gives 2.
                    taskGoal = task.getTarget() / 2 + task.getTarget() % 2;
                }
                // Same score goal as above, halved and rounded up: 740 gives 370, 741 gives 370 +
                // 1 = 371.
                scoreGoal = (task.getScore() + (task.getLength() - 10) * 12) / 2 +
                        (task.getScore() + (task.getLength() - 10) * 12) % 2;
            }
        }

        itemTitle = new GGroupEx();
        group_UI.addActor(itemTitle);

        /**
         * 通过透明按钮的形式来建立触摸系统
         */
        Actor jumpBtn, squatBtn;
        jumpBtn = new Actor();
        squatBtn = new Actor();
        if (!MyData.gameData.isOperation()) {
            // Two invisible touch areas, each 424 wide, split the 848-wide screen into halves
            // between y 70 and 480. isOperation swaps which half jumps.
            jumpBtn.setBounds(0, 70, 424, 410);
            squatBtn.setBounds(424, 70, 424, 410);
        } else {
            jumpBtn.setBounds(424, 70, 424, 410);
            squatBtn.setBounds(0, 70, 424, 410);
        }
        jumpBtn.addListener(jumpListener);
        squatBtn.addListener(squatListener);

        //是否加载按钮
        if (MyData.gameData.isShowButton()) {
            // 如果选择了左右手操作配置
            if (MyData.gameData.isOperation()) {
                button_jump = new MyImgButton(
                        mapObjectsAtlas.findRegion("054"),
                        mapObjectsAtlas.findRegion("054"),
                        705, 370,
                        "button_jump", 0, false);
                button_squat = new MyImgButton(
                        mapObjectsAtlas.findRegion("056"),
                        mapObjectsAtlas.findRegion("056"),
                        30, 370,
                        "button_squat", 0, false);
            } else {
                button_jump = new MyImgButton(
                        mapObjectsAtlas.findRegion("055"),
                        mapObjectsAtlas.findRegion("055"),
                        705, 370,
                        "button_jump", 0, false);
                button_squat = new MyImgButton(
                        mapObjectsAtlas.findRegion("057"),
                        mapObjectsAtlas.findRegion("057"),
                        30, 370,
                        "button_squat", 0, false);
                // Both images are created at the right-hand layout and then swapped, so in this
                // branch jump sits on the left, matching the left-hand jump area.
                button_jump.setPosition(30, 370);
                button_squat.setPosition(705, 370);
            }
            // The button listeners go on the invisible half-screen areas, not on the images, so a
            // touch anywhere in a half drives that button.
            jumpBtn.addListener(jumpButtonListener);
            squatBtn.addListener(squatButtonListener);

            /**
             * 将按钮添加到舞台
             */
            group_UI.addActor(button_jump);
            group_UI.addActor(button_squat);
        }
        // Added after the button images so the invisible areas lie on top and receive touches
        // first. The two areas do not overlap, so their order relative to each other does not
        // matter.
        group_UI.addActor(squatBtn);
        group_UI.addActor(jumpBtn);
        /**
         * 暂停
         */
        MyImgButton button_switch = new MyImgButton(
                mapObjectsAtlas.findRegion("059"),
                mapObjectsAtlas.findRegion("059"),
                787, MySwitch.isHaveBanner ? MySwitch.isJinLiH : 0,
                "pause", 0);
        // The pause button is not shown in teaching or PK mode, but its listener is still attached
        // further down.
        if (!(MyMainMenu.isTeach || MyMainMenu.isPkMode)) {
            group_UI.addActor(button_switch);
        }
        /**
         *如果选择的是PK模式
         */
        if (MyMainMenu.isPkMode) {
            MyImage oppKuang = new MyImage(
                    mapObjectsAtlas.findRegion("130"),
                    757, MySwitch.isHaveBanner ? MySwitch.isJinLiH : 0, 0);
            MyImage opRole = new MyImage(
                    MyMainMenu.pkheadAtlas.findRegion("b" + MyMainMenu.opponentHeadId),
                    768, MySwitch.isHaveBanner ? 15 + MySwitch.isJinLiH : 15, 0);
            Label oppName = new Label(MyMainMenu.opponentName, new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(255, 255, 255, 1)));
            // Right-aligns the name so its right edge ends at 848 - 88 = 760, whatever its length.
            oppName.setPosition(848 - oppName.getWidth() - 88, MySwitch.isHaveBanner ? 5 + MySwitch.isJinLiH : 5);
            group_UI.addActor(oppKuang);
            group_UI.addActor(opRole);
            group_UI.addActor(oppName);
        }
        /**
         * 如果不是任务关模式
         */
        if (MyMainMenu.modelType != 1) {
            /**
             * 玩家分数
             */
            MyImage sorceTag, disRoleImg;
            sorceTag = new MyImage(
                    mapObjectsAtlas.findRegion("060"),
                    8, MySwitch.isHaveBanner ? 5 + MySwitch.isJinLiH : 5, 0);
            //玩家得分
            socreNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("061"),
                    215, MySwitch.isHaveBanner ? 24 + MySwitch.isJinLiH : 24,
                    2, 0, score, 10);
            historyMaxDistace = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    782, MySwitch.isHaveBanner ? 119 + MySwitch.isJinLiH : 119,
                    2, 0, !MyMainMenu.isPws ?
                    MyData.gameData.getMaxDistance() : MyData.gameData.getMyPwsDistance(), 10);
            disRoleImg = new MyImage(mapObjectsAtlas.findRegion("m" +
                    (MyData.gameData.getHistoryDistanceRoleId() + 127)),
                    843, MySwitch.isHaveBanner ? 98 + MySwitch.isJinLiH : 98, 2);
            MyImage costText = new MyImage(
                    mapObjectsAtlas.findRegion("211"),
                    280, MySwitch.isHaveBanner ? 63 + MySwitch.isJinLiH : 63, 0);
            //花费卡槽
            huaFeiKaBar = new MyImage(
                    mapObjectsAtlas.findRegion("210"),
                    348, MySwitch.isHaveBanner ? 73 + MySwitch.isJinLiH : 73, 0);
            //所花钱数
            huaFeiNum = new MyNumber(
                    mapObjectsAtlas.findRegion("212"),
                    305, MySwitch.isHaveBanner ? 83 + MySwitch.isJinLiH : 83,
                    4, 0, 0, 10);

            /**
             * BOSS无尽相关红包UI添加
             */
            //红包外框
            MyImage bossHongbaoKuang = new MyImage(
                    mapObjectsAtlas.findRegion("213"),
                    25, 292, 0);
            // Each call raises the static red-envelope count by 10 before showing it, even when
            // the frame is not added to the stage. The count is never reset here, so it keeps
            // growing across runs: 0 shows 10 on the first call, then 20, and so on.
            hongbaoNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("212"),
                    90, 317, 0, 0, bossHongbaoNum += 10, 10);
            /**
             * 将各个成员添加到舞台
             */
            group_UI.addActor(sorceTag);
            group_UI.addActor(socreNumber);
            group_UI.addActor(disRoleImg);
            group_UI.addActor(historyMaxDistace);
            if (MyMainMenu.isEndless) {
                group_UI.addActor(costText);
                group_UI.addActor(huaFeiKaBar);
                group_UI.addActor(huaFeiNum);
            }
            if (MyMainMenu.isEndlessFont) {
                addEndLessFont();
            }
            if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
                group_UI.addActor(bossHongbaoKuang);
                group_UI.addActor(hongbaoNumber);
            }
            /**
             * 加载镜头相关影响的成员
             */
            if (!(MyMainMenu.isPkMode || MyMainMenu.isPws)) {
                MyImage baoInfoKuang;
                baoInfoKuang = new MyImage(mapObjectsAtlas.findRegion("bao00"), 550, MySwitch.isHaveBanner ? 10 + MySwitch.isJinLiH : 10, 0);
                bxJianTou1 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 519, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTou2 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 600, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTou3 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 681, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                MyImage bxJianTouGood1, bxJianTouGood2, bxJianTouGood3;
                bxJianTouGood1 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 519, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTouGood2 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 600, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTouGood3 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 681, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                // Only the first arrow starts hidden, leaving the image underneath it visible. The
                // other two arrows cover theirs.
                bxJianTou1.setVisible(false);
                group_UI.addActor(baoInfoKuang);
                group_UI.addActor(bxJianTouGood1);
                group_UI.addActor(bxJianTouGood2);
                group_UI.addActor(bxJianTouGood3);
                group_UI.addActor(bxJianTou1);
                group_UI.addActor(bxJianTou2);
                group_UI.addActor(bxJianTou3);
                // ui_JianTou must already be built before initUI runs. The effect is centred on
                // the first arrow, which starts hidden over its matching image.
                jianTouSprite = ui_JianTou.create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2,
                        bxJianTou1.getY() + bxJianTou1.getHeight() / 2, group_UI);
            }
        } else {
            /**
             * 任务关"M"的UI贴图
             */
            MyImage M_Back = new MyImage(mapObjectsAtlas.findRegion("093"),
                    8, MySwitch.isHaveBanner ? 2 + MySwitch.isJinLiH : 2, 0);
            /**
             * 任务关目标动画
             */
            if (ui_missiontext == null) {
                ui_missiontext = new GParticleSystem("ui_missiontext.p", "particle.pack", 3, 3);
                ui_missiontext.setToAdditiveGroup(true);
            }
            ui_missiontext.create(255, MySwitch.isHaveBanner ? 33 + MySwitch.isJinLiH : 33, group_particle1_stop);
            /**
             * *****************************************任务目标数字展示型UI
             */
            //任务关里面的分数目标数值
            MyNumber scoreGoalNumber;
            MyImage m1;
            scoreGoalNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    302, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, scoreGoal, 10);
            // The layout runs from right to left. The separator is placed one number-image width
            // left of the goal, and the current score is placed 15 further left.
            m1 = new MyImage(
                    mapObjectsAtlas.findRegion("061-2"),
                    scoreGoalNumber.getX() - scoreGoalNumber.getNumImageWidth(),
                    MySwitch.isHaveBanner ? 25 + MySwitch.isJinLiH : 25, 0);
            //任务关分数数值
            socreNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    m1.getX() - 15, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, score, 10);
            /**
             * 下方距离扣条
             */
            MyImage distanceCell;
            distanceCell = new MyImage(mapObjectsAtlas.findRegion("40"), 439, 445, 4);
            distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424, 457, 4);
            roleHead = new MyImage(mapObjectsAtlas.findRegion("h" + (MyData.gameData.getRoleSelectId() + 35)), 436, 440, 4);
            distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"), 476, 415, 2, 0, 0, 10);
            ui_missiontext.create(464, 430, group_particle1_stop);
            MyImage towards = new MyImage(mapObjectsAtlas.findRegion("120"), 347, 415, 0);
            group_UI.addActor(towards);
            group_UI.addActor(distanceLast);
            group_UI.addActor(distanceCell);
            group_UI.addActor(distancePar);
            group_UI.addActor(roleHead);
            group_UI.addActor(M_Back);
            group_UI.addActor(socreNumber);
            group_UI.addActor(scoreGoalNumber);
            group_UI.addActor(m1);
        }
        /**
         * 距离与能量条
         */
        distanceNumber = new MyNumber(
                mapObjectsAtlas.findRegion("061"),
                445, MySwitch.isHaveBanner ? 24 + MySwitch.isJinLiH : 24,
                2, 0, distance, 10);
        MyImage powerBase = new MyImage(mapObjectsAtlas.findRegion("071"), 453, 430, 4);
        powerBar = new MyImage(mapObjectsAtlas.findRegion("070"), 452, 430, 4);
        // Integer division: power 350 shows 50, and anything under 7 shows 0.
        numberPer = new MyNumber(mapObjectsAtlas.findRegion("069"), 446, 422, 2, 0, power / 7, 10);
        MyImage powerRight = new MyImage(mapObjectsAtlas.findRegion("073"), 471, 430, 4);
        MyImage powerLeft = new MyImage(mapObjectsAtlas.findRegion("072"), 289, 430, 4);
        // The distance number and power bar are built in every mode but only added outside task
        // mode.
        if (MyMainMenu.modelType != 1) {
            MyImage distanceTag = new MyImage(
                    mapObjectsAtlas.findRegion("062"),
                    250, MySwitch.isHaveBanner ? 5 + MySwitch.isJinLiH : 5, 0);
            group_UI.addActor(distanceTag);
            group_UI.addActor(distanceNumber);
            group_UI.addActor(powerBase);
            group_UI.addActor(powerBar);
            group_UI.addActor(numberPer);
            group_UI.addActor(powerRight);
            group_UI.addActor(powerLeft);
        } else {
            /**
             * 任务关的任务目标
             */
            MyImage taskTag = new MyImage(
                    mapObjectsAtlas.findRegion("094"),
                    390, MySwitch.isHaveBanner ? 3 + MySwitch.isJinLiH : 3, 0);
            ui_missiontext.create(580, MySwitch.isHaveBanner ? 30 + MySwitch.isJinLiH : 30, group_particle1_stop);
            //任务类型贴图
            MyImage taskTypeImg = new MyImage(
                    mapObjectsAtlas.findRegion("" + (task.getType() + 100)),
                    400, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23, 0);
            //目标数为1时不显示数字，贴图居中
            if (task.getType() != 8 && task.getTarget() == 1) {
                taskTypeImg.setAnchor(4);
                taskTypeImg.setPosition(511, MySwitch.isHaveBanner ? 33 + MySwitch.isJinLiH : 33);
            }
            //任务目标数值
            MyNumber taskGoalNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    637, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, taskGoal, 10);
            MyImage taskGoalTag = new MyImage(
                    mapObjectsAtlas.findRegion("061-2"),
                    13 + (taskGoalNumber.getX() - taskGoalNumber.getNumImageWidth()),
                    MySwitch.isHaveBanner ? 25 + MySwitch.isJinLiH : 25, 2);
            //任务当前完成数值
            taskNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    taskGoalTag.getX() - taskGoalTag.getWidth() - 18,
                    MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, 0, 10);
            group_UI.addActor(taskTag);
            group_UI.addActor(taskTypeImg);
            if (task.getTarget() != 1) {
                group_UI.addActor(taskGoalNumber);
                group_UI.addActor(taskGoalTag);
                group_UI.addActor(taskNumber);
            }
        }
        /**
         * 暂停按钮的监听
         */
        button_switch.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Statuses 6, 2 and 3 (3 is pause) ignore the pause button. Returning false from
                // touchDown means touchUp is not delivered for that touch.
                if (rankStatus == 6 || rankStatus == 2 || rankStatus == 3) {
                    return false;
                }
                isPause = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rankStatus == 6 || rankStatus == 2 || rankStatus == 3) {
                    return;
                }
                setPause(isPause);
                // isPause was set true in touchDown, so a completed tap always moves to status 3.
                if (isPause) setRankStatus(3);
                if (MySwitch.isHaveBanner) {
                    GMain.payInter.updateScore();
                }
                initPause();
                GSound.playSound("u_buttom.ogg");
            }
        });
        /**
         * 血槽BOSS模式
         */
        if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
            bossHpBase = new MyImage(
                    mapObjectsAtlas.findRegion("bosshp1"),
                    453, 430,
                    4);
            bossHpBar = new MyImage(
                    mapObjectsAtlas.findRegion("bosshp2"),
                    452, 431,
                    4);
            group_UI.addActor(bossHpBase);
            group_UI.addActor(bossHpBar);
        }
        /**
         * 冲刺的UI
         */
        if (MyData.gameData.getUnlock()[6] == 1 && !MyMainMenu.isPws) {
            /**
             * 冲刺按钮
             */
            Actor chongciaBtn = new Actor();
            chongciaBtn.setBounds(0, 180, 110, 110);
            chongciaBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Ignored after the level ends, in status 6 or 2, or while a rush is still
                    // running (itemTime_rush is not 0).
                    if (isRankOver || rankStatus == 6 || rankStatus == 2 || itemTime_rush != 0) {
                        return;
                    }
                    if (!MyData.gameData.isUseRushFirst()) {
                        //如果钻石足够
                        if (MyData.gameData.getDiamond() >= 10) {
                            eatItem_rush(7);
                            if (MySwitch.isStatistics) {
                                GMain.payInter.updateSpend("关卡冲刺");
                            }
                        }
                        //钻石不足且不弹出礼包时，给出提示
                        else if (MySwitch.isDXNoGift || !MyGift.autoAddGift() ||
                                pass50()) {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                        }
                        //已弹出礼包时暂停游戏
                        else {
                            // A gift was offered, so the game is paused into status 3. The
                            // shortage dialog only opens under the two listed switches.
                            isPause = true;
                            setPause(isPause);
                            if (isPause) setRankStatus(3);
                            //弹出钻石不足的提示框
                            if (MySwitch.isXiaoMi || MySwitch.isDXNoGift) {
                                initDiamonShortage(
                                        false, false,
                                        true, false,
                                        10);
                            }
                        }
                    } else {
                        //首次使用冲刺时进行新手引导
                        teachRush();
                        MyData.gameData.setUseRushFirst(false);
                    }
                }
            });
            chongcianniu.create(56, 236, group_UI);
            group_UI.addActor(chongciaBtn);
        }
    }

    /**
     * Sets the opponent's score and distance from topScore after judgePk decides the result, and
     * returns isPkEndly. After a loss it always returns true.
     */
    private boolean isPkWait()
    {
        boolean isPkEndly;
        isPkWin = judgePk();
        if (!isPkWin)
        {
            if (!MyMainMenu.opponentTakeMount)
            {
                // After a loss the opponent scores 111 to 136 percent of topScore. With topScore
                // 1000 and a roll of 120, opScore is 1200 and the distance is 1200 * 0.5 / 12 =
                // 50.
                opScore = (int)(topScore * GTools.getRandom(111, 136) / 100.0F);
                opLenght = (int)(opScore * 0.5F / 12.0F);
            }
            else
            {
                // With a mount the score range rises to 121 to 145 percent, but the distance
                // factor drops to 0.27. For example, 1300 gives 29.
                opScore = (int)(topScore * GTools.getRandom(121, 145) / 100.0F);
                opLenght = (int)(opScore * 0.27F / 12.0F);
            }
            isPkEndly = true;
        }
        else
        {
            // About 95 percent of wins give the opponent a partial score. The remaining 5 percent
            // give zero score and distance, and return false.
            if (Math.random() > 0.05D)
            {
                if (!MyMainMenu.opponentTakeMount)
                {
                    // The opponent scores 41 to 75 percent of topScore. The result stays true with
                    // about 40 percent chance for cost type 0 and 30 percent for type 1, and is
                    // always false for any other type.
                    opScore = (int)(topScore * GTools.getRandom(41, 75) / 100.0F);
                    opLenght = (int)(opScore * 0.45F / 12.0F);
                    isPkEndly = true;
                    switch (MyMainMenu.pkCostType)
                    {
                        default:
                            isPkEndly = false;
                            break;
                        case 0:
                            if (Math.random() > 0.4D) isPkEndly = false;
                            break;
                        case 1:
                            if (Math.random() > 0.3D) isPkEndly = false;
                            break;
                    }

                }
                else
                {
                    // With a mount the opponent scores 61 to 95 percent of topScore. The result
                    // stays true with about 30 percent chance for cost type 0 and 25 percent for
                    // type 1.
                    opScore = (int)(topScore * GTools.getRandom(61, 95) / 100.0F);
                    opLenght = (int)(opScore * 0.27F / 12.0F);
                    isPkEndly = true;
                    switch (MyMainMenu.pkCostType)
                    {
                        default:
                            isPkEndly = false;
                            break;
                        case 0:
                            if (Math.random() > 0.3D) isPkEndly = false;
                            break;
                        case 1:
                            if (Math.random() > 0.25D) isPkEndly = false;
                            break;
                    }
                }
            }
            else
            {
                opScore = 0;
                opLenght = 0;
                isPkEndly = false;
            }
        }
        return isPkEndly;
    }
}
