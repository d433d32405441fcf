package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;

/**
 * The level screen keeps item timers, particle sprites and score in static fields. These outlive
 * any one instance and are shared by the static eatItem methods.
 */
public class MyRank extends GScreen {
    private TextureAtlas publicAtlas;
    private TextureAtlas battleField;
    public static GGroupEx group_UI;

    public static GEffectGroup group_particle1_Role;


    public static MyRoleSprite role;
    public MyImage failpar;
    private float failparLength;
    public static float runOverX;
    public static int showScoreNum = 0;
    public static int score = 0;
    public static int taskNum;
    public static MyData.Task task;
    private static float tempTaskNum;
    private static float tempRushDistace;
    public static int rankStatus = 0;


    private static int roleIdPlay;

    /**
     * 道具发动时长 （单位秒）
     */
    public static float itemTime_magnet = 0;
    public static float itemTime_big = 0;
    public static float itemTime_changeGold = 0;
    public static float itemTime_rush = 0;
    public static float itemTime_escalator = 0;

    public static boolean item_isShield = false;

    public static boolean isDeathFlyTime = false;

    public static boolean isWishRush = false;


    /**
     * 道具吃完是否为冲刺状态的改变值
     */
    private static boolean isRushEatMagnet = false;

    private static boolean isRushEatChangeGold = false;

    private static boolean isRushEatBig = false;

    /**
     * 道具粒子动画
     */

    private static GParticleSprite magnet;
    public static GParticleSprite shield;

    public static GParticleSprite rush;
    public static GParticleSprite space;
    public static GParticleSprite big;

    public static GParticleSprite bigS;
    public static GParticleSprite shieldS;
    public static GParticleSprite rushS;
    private static GParticleSprite magnetS;

    private static GParticleSystem particle_magnet;
    private static GParticleSystem particle_shield;

    private static GParticleSystem particle_shieldS;

    private static GParticleSystem particle_roleBigx15;
    private static GParticleSystem particle_roleBigx2;
    private static GParticleSystem particle_rush;
    private static GParticleSystem particle_rushx15;
    private static GParticleSystem particle_rushx2;
    private static GParticleSystem particle_shieldx15;
    private static GParticleSystem particle_shieldx2;
    private static GParticleSystem particle_space;
    private static GParticleSystem particle_bigx15;
    private static GParticleSystem particle_roleBigS;
    private static GParticleSystem particle_bigx2;
    private static GParticleSystem particle_magnetS;
    private static GParticleSystem particle_bigS;
    public static GParticleSystem get1000;
    private static GParticleSystem particle_rushS;

    public boolean isFailLibao;


    private static boolean isEatBossKillPlaySound = false;

    public static int questFinishNum = 0;

    /**
     * 当前暂停状态
     */
    private boolean isPause = false;



    /**
     * Each call counts toward questFinishNum.
     */
    public static void eatItem_big(int index, final boolean isRoleBig) {
        questFinishNum++;
        if (itemTime_rush > 0) {
            isRushEatBig = true;
        }
        role.setColor(1, 1, 1, 1);
        // Index 0 uses the configured power time and index 1 uses 100 seconds. Any other index
        // keeps the current itemTime_big.
        switch (index) {
            case 0:
                itemTime_big = MyData.gameData.getPowerTime();
                break;
            case 1:
                itemTime_big = 100;
                break;
        }
        // The role grows to 1.5 times its size over 0.3 seconds.
        ScaleToAction action1 = Actions.scaleTo(1.5f, 1.5f, 0.3f);
        role.addAction(action1);

        // Existing big effects are freed first so that only one pair is ever on screen.
        if (big != null) {
            big.free();
            big = null;
        }
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        // The x15 particles are used unless a mount is taken whose select id is 2 or 3; those
        // mounts get the x2 particles. The same test recurs for rush and shield below.
        if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                )) {
            if (!isRoleBig)
                big = particle_bigx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            else
                big = particle_roleBigx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        } else {
            if (!isRoleBig)

                big = particle_bigx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            else
                big = particle_roleBigx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        }
        // Rush and shield effects that are already active are rebuilt at the enlarged size. The
        // old sprite is freed and the field is reassigned at once.
        if (rush != null) {
            rush.free();
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        }
        if (shield != null) {
            shield.free();
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        }
        runRoleParticle();
        if (!isRoleBig) {
            // This must follow the creation of big, because bigS is placed at big's position.
            bigS = particle_bigS.create(big.getX(), big.getY(), group_particle1_Role);
        } else {
            bigS = particle_roleBigS.create(big.getX(), big.getY(), group_particle1_Role);
        }

        // Roles 0 and 2 pick one of two voice lines with equal odds. Any other role id plays no
        // voice.
        switch (roleIdPlay) {
            case 0:
                if (Math.random() > 0.5) {
                    GSound.playSound("m3.ogg");
                    MyRank.soundFistPlay(0);
                } else {
                    GSound.playSound("m5.ogg");
                    MyRank.soundFistPlay(1);
                }
                break;
            case 1:
                GSound.playSound("s12.ogg");
                MyRank.soundFistPlay(5);
                break;
            case 2:
                if (Math.random() > 0.5) {
                    GSound.playSound("b15.ogg");
                    MyRank.soundFistPlay(6);
                } else {
                    GSound.playSound("b16.ogg");
                    MyRank.soundFistPlay(7);
                }
                break;
        }
    }

    public static void eatItem_changeGold() {
        if (itemTime_rush > 0) {
            isRushEatChangeGold = true;
        }
        // The gold conversion always lasts a fixed 6 seconds, not a configured time.
        itemTime_changeGold = 6;
        GSound.playSound("i_cosume_heart.ogg");
    }



    public static void eatItem_escalator() {
        GSound.playSound("i_magnet.ogg");

        //未死亡时才生效
        if (!MyRoleSprite.getDead()) {
            itemTime_escalator = MyData.gameData.getEscalatorTime();
        }
    }

    public static void eatItem_magnet() {
        GSound.playSound("i_magnet.ogg");
        if (itemTime_rush > 0) {
            isRushEatMagnet = true;
        }
        itemTime_magnet = MyData.gameData.getMagnetTime();
        if (magnet != null) {
            magnet.free();
            magnet = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }
        // The effect is centered on the role's area (x + width/2, y + height/2). For example, an
        // area of (100, 50, 40, 80) gives the point (120, 90).
        magnet = particle_magnet.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        runRoleParticle();
        // magnetS takes magnet's position, so it must be created after magnet.
        magnetS = particle_magnetS.create(magnet.getX(), magnet.getY(), group_particle1_Role);


    }

    public static void eatItem_rush(int type) {
        // A new rush starts only when no rush is running and the role is alive. Otherwise only
        // type 5 has an effect: it tops the remaining time up to at least 2 seconds and never
        // shortens it.
        if (itemTime_rush == 0 && !MyRoleSprite.getDead()) {
            if (MyMainMenu.modelType == 1 && task.getType() == 6) {
                // The rush start distance is recorded first, so the difference term here is 0 and
                // tempTaskNum starts equal to taskNum. Each 50 units of runOverX past the start
                // would count as 1.
                tempRushDistace = runOverX;
                tempTaskNum = taskNum + ((float) runOverX - tempRushDistace) / 50;
            }

            role.setColor(1, 1, 1, 1);
            GSound.playSound("i_rush.ogg");
            if (!isEatBossKillPlaySound) {
                switch (roleIdPlay) {
                    case 0:
                        if (Math.random() > 0.5) {
                            GSound.playSound("m3.ogg");
                            MyRank.soundFistPlay(0);
                        } else {
                            GSound.playSound("m5.ogg");
                            MyRank.soundFistPlay(1);
                        }
                        break;
                    case 1:
                        GSound.playSound("s12.ogg");
                        MyRank.soundFistPlay(5);
                        break;
                    case 2:
                        if (Math.random() > 0.5) {
                            GSound.playSound("b15.ogg");
                            MyRank.soundFistPlay(6);
                        } else {
                            GSound.playSound("b16.ogg");
                            MyRank.soundFistPlay(7);
                        }
                        break;
                }
            }
            if (MyData.gameData.isRushAdd()) {
                // The bonus is divided by the score multiplier so that it lands at its base value
                // once the multiplier is applied. For example, with getRushAddNum 1000 and
                // getScorePercent plus showScoreNum equal to 25, it adds 1000 / 1.25 = 800.
                score += (int) (MyData.gameData.getRushAddNum() / ((float) ((MyData.gameData.getScorePercent() + showScoreNum)) / 100 + 1));
                get1000.create(56, 236, group_UI);

            }
            switch (type) {
                case 0:
                    // Both rush items run 1.5 seconds longer than their configured time.
                    itemTime_rush = MyData.gameData.getRushTime() + 1.5f;
                    break;
                case 1:
                    itemTime_rush = MyData.gameData.getRushTime1() + 1.5f;
                    break;
                case 2:
                    itemTime_rush = 5f;
                    isDeathFlyTime = true;
                    break;
                case 3:
                    // Without isWishRush, type 3 leaves itemTime_rush at 0, while the particles,
                    // flight and scroll speed below still start.
                    if (isWishRush) {
                        itemTime_rush = 100;
                    }
                    break;
                case 4:
                    itemTime_rush = 5f;
                    break;
                case 5:
                    itemTime_rush = 2f;
                    break;
                case 6:
                    itemTime_rush = 0.5f;
                    break;
                case 7:
                    itemTime_rush = 5f;
                    // This costs 10 diamonds.
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
                    break;
            }

            /**
             * 冲刺的装饰动画粒子
             */
            if (space != null) {
                space.free();
                space = null;
            }
            // While the role is big, the rush decoration is anchored at the bottom of the role's
            // area rather than its center.
            if (itemTime_big > 0) {
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1], group_particle1_Role);

            } else {
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            }
            if (rush != null) {
                rush.free();
                rush = null;
            }
            if (rushS != null) {
                rushS.free();
                rushS = null;
            }
            if (itemTime_big > 0) {

                if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                        )) {
                    rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                } else {
                    rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                }
            } else {
                rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }

            rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            /**
             * 加速飞行动画
             */
            role.toFly();
            // The scroll speed during a wish rush is three times that of a normal rush (42 against
            // 14).
            if (!isWishRush) {
                setScorllSpeed(14, false, false);
            } else {
                setScorllSpeed(42, false, false);
            }
        } else if (type == 5) {
            if (itemTime_rush <= 2) {
                itemTime_rush = 2f;
            }
        }
    }


    public static void eatItem_shield() {
        GSound.playSound("jelly.ogg");
        questFinishNum++;
        // A second shield, or one eaten after death, only replays the hit burst on the existing
        // shield. questFinishNum has already been counted at this point.
        if (item_isShield || MyRoleSprite.getDead()) {
            if (shield != null) {
                shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);
            }
            return;
        }

        item_isShield = true;
        if (shield != null) {
            shield.free();
            shield = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
        // The shield systems are created lazily on first use, unlike the other particle systems
        // used here.
        if (particle_shield == null) {
            particle_shield = new GParticleSystem("shield.p", "particle.pack", 1, 1);
            particle_shield.setToAdditiveGroup(true);

        }
        if (itemTime_big > 0) {
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        } else {
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                System.out.println("role:" + role);
                shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        }
        runRoleParticle();
        if (particle_shieldS == null) {
            particle_shieldS = new GParticleSystem("shieldS.p", "particle.pack", 1, 1);
            particle_shieldS.setToAdditiveGroup(true);
        }
        // This relies on shield having just been created above.
        shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);

    }

    private void exitGame() {
        // No exit dialog is offered while already paused, in PK or teaching mode, or when
        // rankStatus is 0 or 6.
        if (MyLoading.isPause || MyMainMenu.isPkMode || MyMainMenu.isTeach || rankStatus == 6 || rankStatus == 0) {
            return;
        }
        if (isPause) {
            return;
        }
        // Pausing happens before the dialog is built, so the game is frozen while it shows.
        MyLoading.isPause = true;
        MyMainMenu.setPause(true);

        final Group g = new Group();

        final GShapeSprite mengban = new GShapeSprite();
        // The 848x480 rectangle dims the whole screen. The panel sits at its center (424, 240).
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);

        MyImage back = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage words = new MyImage(MyMainMenu.publicAtlas.findRegion("1a"), 374, 205, 4);
        MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
        MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);

        g.addActor(mengban);
        g.addActor(back);
        g.addActor(words);
        g.addActor(no);
        g.addActor(yes);
        GStage.addToLayer(GLayer.most, g);

        no.addListener(new MyInputListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, g);
                // For rankStatus 2, 3 and 4 the game resumes at once. In other states the top
                // layer is unpaused and addCountDOwnSprite runs instead.
                if (rankStatus == 3 || rankStatus == 2 || rankStatus == 4) {
                    MyMainMenu.setPause(false);
                    GStage.removeActor(GLayer.most, mengban);
                    MyLoading.isPause = false;
                } else {
                    GStage.getLayer(GLayer.most).setPause(false);

                    addCountDOwnSprite();
                }
            }
        });

        yes.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.pauseMusic();
                // When isSimId is non-zero the app exits directly. Otherwise exiting goes through
                // GMain.payInter.exitYD.
                if (MySwitch.isSimId != 0) {
                    Gdx.app.exit();
                } else {
                    GMain.payInter.exitYD();
                }
            }
        });
    }

    private void firstFail(Group group) {
        MyImgButton ok = new MyImgButton(battleField.findRegion("1"), battleField.findRegion("1"), 322, 300, "revive", 0);
        failpar = new MyImage(battleField.findRegion("3"), 349, 371, 0, true);
        // The full bar width is kept before failparAction starts animating the bar.
        failparLength = failpar.getWidth();
        failpar.addAction(failparAction());
        ok.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The bar animation stops while the gift dialog is open. buttonNo restarts it from
                // failparAction.
                failpar.clearActions();

                MyGift gift = new MyGift(MyGift.gift.scfh, GLayer.most, battleField) {
                    @Override
                    public void buttonNo() {
                        failpar.clearActions();
                        failpar.addAction(failparAction());
                    }

                    @Override
                    public void buttonYes() {
                        isFailLibao = true;
                        MySwitch.isFirstFail = true;
                        GMessage.send(43);
                    }
                };
                gift.setSendRemove(true);
            }
        });
        group.addActor(ok);
        group.addActor(failpar);
    }

    private void fail_action(Actor actor, Group group) {
        // The origin (424, 240) is the screen center, so the panel tilts around the middle of the
        // screen.
        actor.setOrigin(424, 240);
        actor.rotateBy(10);
        actor.setPosition(0, -400);
        actor.setColor(1, 1, 1, 0);

        MoveByAction moveby = Actions.moveBy(0, 400, 0.2f);
        AlphaAction alpha = Actions.alpha(1, 0.2f, Interpolation.pow5Out);
        ParallelAction pa1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f), Actions.rotateBy(-10f, 0.1f));
        ParallelAction pa2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f), Actions.rotateBy(-5f, 0.1f));
        ParallelAction pa3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f), Actions.rotateBy(5f, 0.1f));
        ParallelAction pa4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f), Actions.rotateBy(2f, 0.1f));
        ParallelAction pa5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f), Actions.rotateBy(-2f, 0.1f));
        ParallelAction pa6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
        ParallelAction pa7 = Actions.parallel(Actions.moveBy(0, -10f, 0.1f));
        ParallelAction pa8 = Actions.parallel(Actions.moveBy(0, 10f, 0.1f));
        ParallelAction pa = Actions.parallel(moveby, alpha);
        SequenceAction sequence = Actions.sequence(pa1, pa2, pa3, pa4, pa5, pa6, pa7, pa8);
        // The panel drops in 400 units while fading in over 0.2s, then bounces for 0.8s. The moves
        // -40, +40, -30, +30, -20, +20, -10, +10 sum to 0. The rotations -10, -5, +5, +2, -2
        // cancel the initial +10, so it ends upright at its place after 1.0s in total.
        actor.addAction(Actions.sequence(pa, sequence));
        group.addActor(actor);
    }

    private void fail_action2(Actor actor, Group group) {
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.setScale(0.2f);
        actor.setColor(1, 1, 1, 0);
        // The actor waits 0.2s, then grows from 0.2 to full scale while fading in over 0.5s,
        // finishing after 0.7s.
        ParallelAction pa1 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut), Actions.alpha(1, 0.5f, Interpolation.pow5Out));
        DelayAction delay = Actions.delay(0.2f, pa1);
        actor.addAction(delay);
        group.addActor(actor);
    }
}
