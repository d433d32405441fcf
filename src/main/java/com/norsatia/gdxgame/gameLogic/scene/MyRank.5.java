package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;

/**
 * Most state is static and reached through me while the screen is live; disposeConstant and
 * disposeGroup reset it.
 */
public class MyRank extends GScreen {
    public static MyRank me = null;

    public static int distance = 0;

    public static boolean isBossBeKill = false;

    public static boolean changObjectType = false;

    public static boolean appearBaoXiang = false;

    private static boolean isRushEatMagnet = false;

    private static boolean isRushEatBig = false;

    private static boolean isRushEatChangeGold = false;

    public static boolean isDeathFlyTime = false;

    public static int lastJourney = 0;

    /** 主角 */
    public static MyRoleSprite role;

    private static int bossSetColorIndex = 0;

    private static boolean isEatBossKillPlaySound = false;
    private static int roleIdPlay = 0;

    public static TextureAtlas mapObjectsAtlas;

    public static GEffectGroup group_particle1_stop;
    public static GEffectGroup group_particle1_Role;
    public static GEffectGroup group_move;
    public static GGroupEx group_UI;
    public static GGroupEx itemTitle;
    public static MyNumber distanceNumber;

    /** 宠物 */
    public static MyPetSprite pet;

    /** 地图 */
    public static MyMap rankMap;

    /** boss */
    public static MyPetSprite boss;

    // boss 被击中的效果
    public static GParticleSprite bossBeiJiZhong;
    public static GParticleSystem bossbeijizhong;
    private static GParticleSystem Ultramanguangxian;
    /** boss总红包持有数 */
    private static int bossHongbaoNum = 0;
    private static GParticleSprite bossKillRay;

    public static MyData.Task task;

    public static int taskNum = 0;
    public static MyNumber taskNumber;

    public static int huaFeiKaNum;
    public static int questFinishNum;
    public static int shujiaoFontNum1;
    public static int shujiaoFontNum2;
    public static int shujiaoFontNum3;
    public static int shujiaoFontNum4;
    private static float tempRushDistace;
    private static float tempTaskNum;

    private MyImage judge;

    private static GParticleSystem countdown, countdown1;
    private static MyMapBackground mapbg;
    public static Runnable loadT;

    private boolean isPause = false;
    private static GEffectGroup particlesGroup;
    private boolean canChangeMap = false;
    private Group plotBattlefieldGroup;

    private MyPetSprite baoXiang;
    private MyImage bossHpBar;
    private MyImgButton button_jump;
    private MyImgButton button_squat;
    public GGroupEx group_fail;
    private GGroupEx group_success;
    private boolean isAddTeach1;
    private boolean isAddTeach2;
    private boolean isAddTeach3;
    private boolean isAddTeach4;
    private boolean isAddTeach5;
    private boolean isAddTeach6;
    private int money;
    private Group pauseGroup;
    private MyImage powerBar;
    private MyPoolSprite relayOver;
    private MyImage relayOverBar;
    private MyPoolSprite rushOver;
    private MyImage rushOverBar;
    private int tempChangBgLeght;
    private int tempLenght;
    private int topScore;
    private MyNumber topScoreNum;

    boolean isAddYes1 = false;
    boolean isAddYes2 = false;
    private float alpha = 0.5f;

    public int reBirth = 0;

    private int starNum = 0; // 星数目

    private boolean isRoleMax = false;

    MyData.Lottery randomLottery = null;
    MyData.Lottery firstLottery = null;
    MyData.Lottery secondLottery = null;
    MyData.Lottery thirdLottery = null;

    /**
     * 切换的画面效果
     */
    private void clsEffects(boolean ismap) {
        final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
        gs.setScale(21);
        // 渐白
        RepeatAction passSequenceAction = Actions.repeat(
                10,
                Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    public boolean run(float delta, Actor actor) {
                        GStage.addToLayer(GLayer.ui, gs);
                        // Clamp so the colour is never given an alpha above 1.
                        if (alpha >= 1) {
                            alpha = 1;
                        }
                        gs.setColor(1, 1, 1, alpha);
                        alpha += 0.1;
                        return true;
                    }
                }), Actions.delay(0.05f)));
        // 渐变
        RepeatAction passSequenceAction2 = Actions.repeat(
                10,
                Actions.sequence(
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            public boolean run(float delta, Actor actor) {
                                gs.setColor(1, 1, 1, alpha);
                                alpha -= 0.1;
                                return true;
                            }
                        }), Actions.delay(0.05f)));
        // The order matters: fade to white over 10 steps of 0.05 s (0.5 s), raise canChangeMap
        // while the overlay is opaque, fade back out over another 0.5 s, then remove the overlay.
        // alpha is a field that starts at 0.5 and carries over from one fade to the next.
        SequenceAction seqAct2 = Actions.sequence(passSequenceAction, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                canChangeMap = true;
                return true;
            }
        }), passSequenceAction2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.ui, gs);
                gs.remove();
                gs.clear();
                return true;
            }
        }));
        // The sequence is driven by group_UI, so it only advances while group_UI is acting on the
        // stage.
        group_UI.addAction(seqAct2);
    }

    /**
     * Shows a 3 second countdown over a half-transparent black backdrop with the rank paused, then
     * resumes with status 1 and tears the countdown down.
     */
    private void daojishi() {
        System.err.println("daojishi~~~");
        GShapeSprite backGro = new GShapeSprite();
        // 848x480 covers the whole stage; 424,240 below is its centre.
        backGro.createRectangle(true, 0, 0, 848, 480);
        backGro.setColor(new Color(0, 0, 0, 0.5f));
        GStage.addToLayer(GLayer.top, backGro);
        final Group daojishiGroup = new Group();
        GStage.addToLayer(GLayer.most, daojishiGroup);
        final GEffectGroup par = new GEffectGroup();
        GStage.addToLayer(GLayer.most, par);
        // The particle systems are static, built once and reused by every later countdown.
        if (countdown == null) {
            countdown = new GParticleSystem("countdown.p", "particle.pack", 1, 1);
        }
        final GParticleSprite s = countdown.create(424, 240, daojishiGroup);
        if (countdown1 == null) {
            countdown1 = new GParticleSystem("countdown1.p", "particle.pack", 1, 1);
        }
        final GParticleSprite v = countdown1.create(424, 240, par);
        // Pause first, wait 3 s, then resume. The cleanup step returns true, so it runs only once.
        par.addAction(Actions.sequence(Actions.run(new Runnable() {

            @Override
            public void run() {
                setPause(true);
            }
        }), Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                setRankStatus(1);
                setPause(false);
                isPause = false;
                GStage.removeActor(GLayer.most, daojishiGroup);
                daojishiGroup.remove();
                daojishiGroup.clear();
                // Clearing the whole top layer removes the backdrop along with anything else
                // placed there.
                GStage.clearLayer(GLayer.top);
                s.free();
                v.free();
                GStage.removeActor(GLayer.most, par);
                par.remove();
                par.clear();
                return true;
            }
        })));
        if (loadT != null) {
            loadT = null;
        }

    }

    /**
     * 销毁所有赋值的常量
     */
    private void disposeConstant() {
        // Statics outlive the screen, so each must be reset here or the next run starts with the
        // previous run's distance, flags and task. me is cleared last.
        bossHongbaoNum = 0;
        huaFeiKaNum = 0;
        MyMainMenu.isBossEedless = false;
        MyMainMenu.isChaseHongbao = false;
        MyMainMenu.isEndless = false;
        MyMainMenu.isEndlessFont = false;
        questFinishNum = 0;
        reBirth = 0;
        taskNum = 0;
        appearBaoXiang = false;
        isBossBeKill = false;
        isAddYes2 = false;
        isAddYes1 = false;
        tempLenght = 0;
        tempChangBgLeght = 0;
        changObjectType = false;
        isDeathFlyTime = false;
        isRushEatBig = false;
        isRushEatChangeGold = false;
        isRushEatMagnet = false;
        task = null;
        tempRushDistace = 0;
        tempTaskNum = 0;
        randomLottery = null;
        firstLottery = null;
        secondLottery = null;
        thirdLottery = null;
        topScore = 0;
        money = 0;
        starNum = 0;
        isAddTeach1 = false;
        isAddTeach2 = false;
        isAddTeach3 = false;
        isAddTeach4 = false;
        isAddTeach5 = false;
        isAddTeach6 = false;
        bossId = null;
        distance = 0;
        lastJourney = 0;
        bossSetColorIndex = 0;
        isBossBeKill = false;
        isRoleMax = false;
        isEatBossKillPlaySound = false;
        shujiaoFontNum1 = 0;
        shujiaoFontNum2 = 0;
        shujiaoFontNum3 = 0;
        shujiaoFontNum4 = 0;
        me = null;
    }

    /**
     * 销毁所有Group
     */
    private void disposeGroup() {
        if (group_move != null) {
            group_move.clear();
            group_move.remove();
            group_move = null;
        }
        if (group_particle1_Role != null) {
            for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
                // Each child is freed before clear(), because after clear() the children can no
                // longer be reached to free them. The cast expects every child of this group to be
                // a GParticleSprite.
                GParticleSprite particle = (GParticleSprite) group_particle1_Role.getChildren().get(i);
                particle.free();
            }
            group_particle1_Role.clear();
            group_particle1_Role.remove();
            group_particle1_Role = null;
        }
        if (group_particle1_stop != null) {
            for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
                GParticleSprite particle = (GParticleSprite) group_particle1_stop.getChildren().get(i);
                particle.free();
            }
            group_particle1_stop.clear();
            group_particle1_stop.remove();
            group_particle1_stop = null;
        }
        if (group_UI != null) {
            group_UI.clear();
            group_UI.remove();
            group_UI = null;
        }

        if (itemTitle != null) {
            itemTitle.clear();
            itemTitle.remove();
            itemTitle = null;
        }

        if (group_success != null) {
            group_success.remove();
            group_success.clear();
            group_success = null;
        }

        if (group_particle1_stop != null) {
            group_particle1_stop.clear();
            group_particle1_stop.remove();
            group_particle1_stop = null;
        }

        // The map, role, background and pooled sprites are released with free() rather than remove
        // and clear.
        if (rankMap != null) {
            rankMap.freeMap();
            rankMap = null;
        }

        if (role != null) {
            role.free();
            role = null;
        }

        if (pet != null) {
            pet.remove();
            pet.clear();
            pet = null;
        }

        if (boss != null) {
            boss.remove();
            boss.clear();
            boss = null;
        }

        if (distanceNumber != null) {
            distanceNumber.clear();
            distanceNumber.remove();
            distanceNumber = null;
        }

        if (topScoreNum != null) {
            topScoreNum.clear();
            topScoreNum.remove();
            topScoreNum = null;
        }

        if (judge != null) {
            judge.clear();
            judge.remove();
            judge = null;
        }

        if (mapbg != null) {
            mapbg.free();
            mapbg = null;
        }

        if (particlesGroup != null) {
            particlesGroup.clear();
            particlesGroup.remove();
            particlesGroup = null;
        }

        if (plotBattlefieldGroup != null) {
            plotBattlefieldGroup.clear();
            plotBattlefieldGroup.remove();
            plotBattlefieldGroup = null;
        }
        if (relayOver != null) {
            relayOver.free();
            relayOver = null;
        }
        if (rushOver != null) {
            rushOver.free();
            rushOver = null;
        }

        if (rushOverBar != null) {
            rushOverBar.clear();
            rushOverBar.remove();
            rushOverBar = null;
        }

        if (relayOverBar != null) {
            relayOverBar.clear();
            relayOverBar.remove();
            relayOverBar = null;
        }
        if (powerBar != null) {
            powerBar.clear();
            powerBar.remove();
            powerBar = null;
        }

        if (button_jump != null) {
            button_jump.clear();
            button_jump.remove();
            button_jump = null;
        }

        if (button_squat != null) {
            button_squat.clear();
            button_squat.remove();
            button_squat = null;
        }

        if (pauseGroup != null) {
            pauseGroup.clear();
            pauseGroup.remove();
            pauseGroup = null;
        }

        if (baoXiang != null) {
            baoXiang.clear();
            baoXiang.remove();
            baoXiang = null;
        }

        if (bossHpBar != null) {
            bossHpBar.clear();
            bossHpBar.remove();
            bossHpBar = null;
        }
        if (taskNumber != null) {
            taskNumber.clear();
            taskNumber.remove();
            taskNumber = null;
        }

        if (group_fail != null) {
            group_fail.clear();
            group_fail.remove();
            group_fail = null;
        }

    }

    int[] bossId;

    public static void eatItemBossKill() {
        // The item is ignored after the boss is dead and while a ray is already running.
        // bossSetColorIndex stays above 0 from the first ray tick until the map restore step
        // resets it.
        if (isBossBeKill) { return; }
        if (bossSetColorIndex > 0) { return; }
        isEatBossKillPlaySound = true;
        bossSetColorIndex = 0;
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }

        // 把地图渐黑，再恢复

        AlphaAction qhby = Actions.alpha(0.5f, 0.5f);
        DelayAction delaly = Actions.delay(1.3f);
        AlphaAction qhby5 = Actions.alpha(1f, 0.5f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (boss != null) {
                    boss.setColor(1, 1, 1, 1);
                }
                bossKillRay.free();
                bossKillRay = null;
                bossSetColorIndex = 0;
                return true;
            }
        });
        // The map dims to alpha 0.5 over 0.5 s, holds for 1.3 s, then returns over 0.5 s, so the
        // ray lives about 2.3 s. The last step restores the boss colour, frees the ray and resets
        // the counter, which lets the item be eaten again.
        SequenceAction seqAct5 = Actions.sequence(qhby, delaly, qhby5, action);
        mapbg.addAction(seqAct5);
        eatItem_rush(5);
        if (isEatBossKillPlaySound) {
            // Only role ids 0, 1 and 2 have a voice; any other value plays nothing. Role 1 picks
            // one of two lines with even odds.
            switch (roleIdPlay) {
                case 0:
                    GSound.playSound("m6.ogg");
                    soundFistPlay(2);
                    break;
                case 1:
                    if (Math.random() > 0.5f) {
                        GSound.playSound("s10.ogg");
                        soundFistPlay(3);
                    } else {
                        GSound.playSound("s11.ogg");
                        soundFistPlay(4);
                    }
                    break;
                case 2:
                    GSound.playSound("b17.ogg");
                    soundFistPlay(8);
                    break;
            }
            isEatBossKillPlaySound = false;
        }
        // 根据主角与boss的X和Y轴计算夹角度
        float roleX = role.getX();
        float roleY = role.getY() - role.getHeight() / 2;
        float bossX = boss.getX();
        float bossY = boss.getY() - boss.getHeight() / 2;
        // 计算光线转多少度
        float buliangX = bossX - roleX;
        float buliangY = bossY - roleY;
        float buliangLong = (float) Math.sqrt(buliangX * buliangX + buliangY * buliangY);
        float cos = buliangX / buliangLong;
        float acosLong = (float) Math.acos(cos);
        int sinShort = buliangY > 0 ? 1 : buliangY == 0 ? 0 : -1;
        // 每帧把光线转向boss，每15帧击中boss一次
        final Action lock = Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs once per act of the ray for as long as the ray exists, and does nothing
                // once boss is null.
                if (boss != null) {
                    bossSetColorIndex++;
                    float roleX = role.getX();
                    float roleY = role.getY() - role.getHeight() / 2;
                    float bossX = boss.getX();
                    float bossY = boss.getY() - boss.getHeight() / 2;
                    float buliangX = bossX - roleX;
                    float buliangY = bossY - roleY;
                    float buliangLong = (float) Math.sqrt(buliangX * buliangX + buliangY * buliangY);
                    // If the role and boss centres coincide, buliangLong is 0, cos becomes NaN and
                    // the rotation target is NaN.
                    float cos = buliangX / buliangLong;
                    float acosLong = (float) Math.acos(cos);
                    int sinShort = buliangY > 0 ? 1 : buliangY == 0 ? 0 : -1;
                    // acos gives 0 to π, so xianshi is 0 to 180 degrees, and the sign of the y
                    // offset chooses the half. For an offset of (10, 10), cos is about 0.707,
                    // giving 45 degrees; this is negated to -45, so the ray turns to 45.
                    float xianshi = 360 * acosLong / ((float) Math.PI * 2);
                    if (sinShort > 0) {
                        xianshi = -xianshi;
                    }
                    if (bossKillRay.getRotation() != xianshi) {
                        Action lalala = Actions.rotateTo(-xianshi, 0.1f);
                        bossKillRay.addAction(lalala);
                    }

                    // Every 15th tick is a hit: the boss turns red and the hit particle is
                    // replaced. At ticks 30, 60 and so on the check below also fires in the same
                    // tick, so those hits end white. Red shows from tick 15 to 29, 45 to 59, and
                    // so on.
                    if (bossSetColorIndex % 15 == 0) {
                        boss.setColor(1, 0, 0, 1);
                        if (bossBeiJiZhong != null) {
                            bossBeiJiZhong.free();
                            bossBeiJiZhong = null;
                        }
                        bossBeiJiZhong = bossbeijizhong.create(boss.getX(), boss.getY() - boss.getHeight() / 2, group_particle1_stop);
                        // In endless boss mode the boss loses no blood; each hit instead has a 50%
                        // chance to drop a red packet.
                        if (!MyMainMenu.isBossEedless) {
                            boss.setBossBlood(boss.getBossBlood() - 1);
                        } else {
                            if (Math.random() > 0.5f) {
                                addBossHongbao(boss, 0);
                            }

                        }
                    }

                    // The hurt sound plays only on the first hit of each ray.
                    if (bossSetColorIndex == 15) {
                        GSound.playSound("bosshurt.ogg");
                    }
                    if (bossSetColorIndex % 30 == 0) {
                        boss.setColor(1, 1, 1, 1);

                    }
                }
            }
        });

        Action bluak = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The ray starts at the role's centre taken from getArea(). Transform is on so
                // that rotation is drawn, and repeat(-1) keeps running lock until the ray is
                // freed.
                bossKillRay = Ultramanguangxian.create(role.getArea()[0] + role.getWidth() / 2, role.getArea()[1] + role.getArea()[3] / 2,
                        group_particle1_Role);
                bossKillRay.setTransform(true);
                bossKillRay.addAction(Actions.repeat(-1, lock));
                return true;
            }
        });
        // Wrapped in a role action, so the ray is created on the role's next act rather than
        // inside this call.
        role.addAction(Actions.sequence(bluak));

    }

}
