/*
 * Controls the player character of a side-scrolling runner: taps become jump, squat, glide, dive
 * and fly movements, and per-frame probes turn contact with map objects into landing, blocking,
 * pickups, score, task progress or death. Each movement is a scene2d action sequence kept in a
 * field, so removeJumpAction can cancel a running one before another starts. The current animation
 * name acts as the movement state that inputs and probes read. A forever-repeating check action
 * added in the constructor probes head, feet and front on every act, then holds the role at its
 * horizontal focus. State is shared statically here and through MyRank and MyData.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.animation.GSimpleAnimation;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GShapeTools;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;
import com.norsatia.gdxgame.gameLogic.scene.MySwitch;

public class MyRoleSprite extends GSimpleAnimation {

    //左右移动、普通跳动高度及时间
    private static final int JUMPDOWN_HEIGHT = 480;
    /**
     * Upward moves use negative y offsets and every fall is +480, so larger y is lower in this
     * layout. A fall rarely runs its full 480, because a landing through land() or a squat landing
     * removes the fall action as soon as ground is met.
     */
    private static final int JUMPUP_HEIGHT = -138;
    private static final float JUMPDOWN_TIME = .55f;
    private static final float JUMPUP_TIME = .265f;

    /**
     * Fall time used only after a second jump; it is slightly slower than the 0.55 s of the other
     * falls.
     */
    private static final float JUMPDOWN_TIME2 = .58f;
    //	二段跳上跳高度
    private static final int JUMPUP2_HEIGHT = -81;
    private static final float JUMPUP2_TIME = .21f;
    //	弹簧高度及时间
    private static final int SPRING_HEIGHT = -170;
    /**
     * A spring rises 170 units in 0.32 s and falls for 0.7 s. That is higher and slower than a
     * normal jump, which rises 138 units in 0.265 s.
     */
    private static final float SPRING_TIME = .32f;
    private static final float SPRINGDOWN_TIME = .7f;
    //	三段跳高度及时间
    private static final int JUMPUP3_HEIGHT = -65;
    private static final float JUMPUP3_TIME = .25f;
    //	踩钻石高度及时间
    private static final int DIAMONDS_HEIGHY = -50;
    private static final float DIAMONDS_TIME = .166f;
    //	踩怪高度及时间
    private static final int TREAD_HEIGHT = -75;
    private static final float TREAD_TIME = .166f;
    //	飞行高度及时间
    private static final int FLY_HEIGHT = 175;
    /**
     * FLY_HEIGHT is an absolute y target for moveTo, not an offset; addFlyAction adds the banner
     * height to it when a banner is shown.
     */
    private static final float FLYTO_TIME = .15f;
    //	是否跳动中
    private static boolean isJump = false;
    //	能否飞行
    public static boolean canFly = false;
    /**
     * These names double as the movement state: inputs and probes compare getName() with them. The
     * third and fourth jump constants hold the same strings as the second-jump constants. So every
     * check against ST_JUMP2_UP or ST_JUMP2_DOWN also matches those jumps, and a third jump leaves
     * the role in a state from which toJump can start a fourth.
     */
    public static final String
            ST_MOVE = "move",
            ST_SQUAT = "squat",
            ST_ROLL = "roll",
            ST_JUMP_UP = "jump_up",
            ST_JUMP_DOWN = "jump_down",
            ST_JUMP2_UP = "jump2_up",
            ST_JUMP2_DOWN = "jump2_down",
            ST_JUMP3_UP = "jump2_up",
            ST_JUMP3_DOWN = "jump2_down",
            ST_JUMP4_UP = "jump2_up",
            ST_JUMP4_DOWN = "jump2_down",
            ST_FLY = "fly",
            ST_GLIDE = "glide",
            ST_DEAD = "dead";
    //三段跳
    boolean hasJump3 = false;
    //四段跳
    private boolean hasJump4 = false;
    // 动画结束标记
    private boolean animationComplete;
    // 虚拟区域
    private float[] area;
    /**
     * Marks the current animation as finished. changeAnimation clears the flag and reinstalls this
     * listener each time, so the flag refers to the animation started most recently.
     */
    GAnimationManager.GAnimationCompleteListener cl = new GAnimationManager // 结束侦听
            .GAnimationCompleteListener() {
        @Override
        public void complete(Actor actor) {
            animationComplete = true;
        }
    };
    // 阴影
    public MyImage shadow;
    //	是否绘制阴影
    private boolean isDrawShadow = true;
    //	宝箱飞行目标位置
    private float ox = 0.0f;
    private float oy = 0.0f;

    // 动作缓存
    private Action downAction;        //下落

    /**
     * Holds the endless fly sequence; it only stops when removeFlyAction or removeJumpAction
     * removes it.
     */
    private Action flyAction;        //飞行


    // 类变量
    // 是否死亡
    private static boolean isDead;
    // 是否暂停
    private boolean pause;
    /**
     * Holds either a normal jump or a spring launch, since both write this field; removeJumpAction
     * cancels whichever of them started last.
     */
    private Action jumpAction;//跳
    private Action jump2Action;//二段跳

    private Action jump3Action;
    private Action jump4Action;
    //组合金币奖励数字集合
    private GGroupEx bonusGroup;
    //砸钻
    boolean isHitDiamnbds = false;
    //是否飞行
    public boolean isFly = false;
    //是否蹲下
    public boolean isSquatDown = false;
    //碰撞检测临时区域
    private float tempX;
    private float tempY;
    private float tempW;
    private float tempH;
    //组合金币已吃数量
    private int bonusIndex;
    //组合连击变量
    private String lastCoinlumpName;
    /**
     * Lump index of the last combo coin eaten. When a coin from a different lump is eaten,
     * bonusIndex and isChangeGold are reset, so a combo only counts coins taken from one lump
     * without another lump in between.
     */
    private int tempCoinLumpIndex;//临时组合金币索引
    /**
     * Counts changed coins among those eaten in the current lump; hitObject_right uses it to raise
     * the lump bonus rate.
     */
    private int isChangeGold;//是否有变金币连击
    /**
     * Holds only the most recent nudge from addMoveToFocusAction; a new nudge is added on every
     * check while the role is left of x = 220.
     */
    private Action moveToFocusAction;//初始移动到屏幕一半位置
    /**
     * Set once the one-second delayed nudge has been queued in mode 1, so later nudges apply at
     * once.
     */
    private boolean isBegin;
    /**
     * This field initializer reads MyRank.rankMap, so the map must exist before a role is built.
     * The two groups are captured once and all three probes use them for the life of the role.
     */
    private GGroupEx[] group = new GGroupEx[]{MyRank.rankMap.getGroup(0), MyRank.rankMap.getGroup(1)};
    private Action glideDownAction;//滑翔落地

    /**
     * @param ap               图集名字
     * @param name             动画名字
     * @param isDrawShadow     是否有阴影
     * @param roleParticle:角色粒子特效
     */
    public MyRoleSprite(String ap, String name, boolean isDrawShadow, GParticleSprite roleParticle) {
        super(ap, name);
        // Hit area offsets relative to the role's position: x runs from -20 to +20 and y from -72
        // to 0. The position is therefore the bottom centre of the area.
        setArea(-20, -72, 40, 72);
        // The dead flag is static, so building a role also revives any earlier one.
        setDead(false);
        setIsDrawShadow(isDrawShadow);

        if (getIsDrawShadow()) {
            // The shadow exists only when drawing is enabled at construction; runShadow relies on
            // it whenever isDrawShadow is true.
            initShadow();
        }
        // The check action is stored statically before it is attached, so getCheckAction returns
        // the action of the most recently built role. Wrapped in RepeatAction.FOREVER, its body
        // runs once per act of this role.
        setAction(Actions.repeat(RepeatAction.FOREVER, check()));
        addAction(checkAction);
        this.roleParticle = roleParticle;
    }

    /**
     * 组合金币吃完后显示奖励分数
     */
    private void addBonus(int bonus) {
        // An earlier bonus readout that is still showing is detached and emptied first, so at most
        // one readout is on screen at a time.
        if (bonusGroup != null) {
            MoveToAction back = Actions.moveTo(0, 0, 0.1f);
            bonusGroup.addAction(back);
            GStage.removeActor(GLayer.map, bonusGroup);
            bonusGroup.remove();
            bonusGroup.clear();
        }
        GSound.playSound("r_bonus.ogg");
        bonusGroup = new GGroupEx();
        if (MySwitch.isHaveBanner) {
            // With a banner shown, the readout is shifted down by the banner height. The slide
            // targets below repeat the same offset, so it is kept while the readout moves.
            bonusGroup.setPosition(bonusGroup.getX(), bonusGroup.getY() + MySwitch.isJinLiH);
        }
        MyImage addImg = new MyImage(MyRank.mapObjectsAtlas.findRegion("077"), 7, 80, 0);
        MyImage bonusImg = new MyImage(MyRank.mapObjectsAtlas.findRegion("bonus"), -60, 80, 0, true);
        MyNumber bonusNum = new MyNumber(MyRank.mapObjectsAtlas.findRegion("076"), 30, 80, 0, 0, bonus, 10);
        // The multiplier sign sits after the number and shifts 23 units for each ten of the bonus,
        // using integer division. A bonus of 8 puts it at x = 55, 15 puts it at 78 and 25 puts it
        // at 101.
        MyImage xImg = new MyImage(MyRank.mapObjectsAtlas.findRegion("074"), bonus / 10 * 23 + 55, 82, 0);
        MyNumber multipleNum = new MyNumber(MyRank.mapObjectsAtlas.findRegion("075"), bonus / 10 * 23 + 67, 81, 0, 0,
                MyData.gameData.getBounsMultiple(), 10);
        bonusGroup.addActor(addImg);
        bonusGroup.addActor(bonusImg);
        bonusGroup.addActor(bonusNum);
        // The multiplier sign and value are always built but are only added when the bonus
        // multiplier is active.
        if (MyData.gameData.isBouns()) {
            bonusGroup.addActor(xImg);
            bonusGroup.addActor(multipleNum);
        }
        GStage.addToLayer(GLayer.map, bonusGroup);
        // The readout slides to x = 100 in 0.1 s, stays for 2 s, slides back to 0, and is then
        // detached and emptied by the last step.
        SequenceAction show = Actions.sequence(
                Actions.moveTo(100, (MySwitch.isHaveBanner == false) ? 0 : MySwitch.isJinLiH, 0.1f),
                Actions.delay(2),
                Actions.moveTo(0, (MySwitch.isHaveBanner == false) ? 0 : MySwitch.isJinLiH, 0.1f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        bonusGroup.remove();
                        bonusGroup.clear();
                        return true;
                    }
                }));
        bonusGroup.addAction(show);
        // In mode 1, a task of type 5 counts each completed coin lump.
        if (MyMainMenu.modelType == 1 && MyRank.task.getType() == 5) {
            MyRank.taskNum++;
            MyRank.taskNumber.setNum(MyRank.taskNum);
        }
    }

    /**
     * 添加下落动作
     */

    private void addDownAction() {
        // A flying role, or one already falling from a squat, gets no new fall. The squat guard
        // keeps check() from restarting the fall on every frame while the role is still in the
        // air, because the squat name does not change during that fall.
        if (isFly || isSquatDown) {
            return;
        }
        removeJumpAction();
        Action down;
        // A squatting role keeps the squat animation (mode 2) while it falls and sets isSquatDown,
        // which toJump reads to turn the next tap into a second jump. Any other pose switches to
        // the falling animation when the sequence starts.
        if (!getName().equals(ST_SQUAT)) {
            down = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
        } else {
            down = changeAnimationAction(ST_SQUAT, (byte) 2, false);
            isSquatDown = true;
        }
        // After a head hit on a diamond, the fall is linear and 0.1 s longer; otherwise it
        // accelerates with sineIn over 0.55 s.
        downAction = Actions.sequence(down, ((!isHitDiamnbds) ? Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn) : Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME + 0.1f)));
        addAction(downAction);
    }

    //	弹跳
    private void addJumpAction(final float height, float time, final boolean type) {
        // isJump is static and blocks a new jump until it is cleared. That happens at the top of
        // the rise, or earlier when fall() at the end of the next foot probe consumes it. For
        // example, two stomps in one frame start only one bounce.
        if (!isJump) {
            removeJumpAction();
            isJump = true;
            // The floor bump from floorFloating plays only for jumps the player makes (type
            // false), while the big item is active and the role is not invincible. Stomp and
            // diamond bounces pass true and skip it.
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0 && (type == false)) {
                floorFloating();
            }
            // 添加动作
            SequenceAction seq = Actions.sequence(
                    changeAnimationAction(ST_JUMP_UP, (byte) 0, false),
                    Actions.moveBy(0, height, time, Interpolation.sineOut),
                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Clears isJump at the top of the rise if fall() has not already done
                            // so; from here a falling-pose landing is accepted by land().
                            isJump = false;
                            return true;
                        }
                    }),
                    changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false),
                    Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));
            // Kept in jumpAction so removeJumpAction can cancel it when the role lands or another
            // movement starts.
            addAction(jumpAction = seq);
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
                GSound.playSound("r_jump_big.ogg");
            } else {
                GSound.playSound("r_jump.ogg");
            }

        }
    }

    /**
     * 创建加分数字
     */
    public static void addScoreNumber(MyPoolSprite p, float offX) {
        float y;
        int addMultiple;
        // Only flags 3, 12, 13 and 9 earn a multiplier. Any other flag gets 0, so nothing is added
        // to the score below, although the plus sign and the number are still shown.
        switch (p.getFlag()) {
            case 3:
            case 12:
            case 13:
                addMultiple = MyData.gameData.getKillEnemyMultiple();
                if (MyRank.enemyKillIncrement) {
                    addMultiple += 2;
                }
                break;
            case 9:
                addMultiple = MyData.gameData.getFlyCionAddNum();
                break;
            default:
                addMultiple = 0;
                break;
        }
        // Mount id 2 doubles the award; any other mount, or no mount, leaves it at 1.
        int mountMultiple = 1;
        if (MyData.gameData.isTakeMount()) {
            if (MyData.gameData.getMountSelectId() == 2) {
                mountMultiple = 2;
            } else {
                mountMultiple = 1;
            }
        }
        // A random vertical offset between -30 and 30 spreads the labels of awards made at the
        // same spot.
        int random = GTools.getRandom(-30, 30);
        final float x = p.getX() + offX + p.getArea(0);
        y = p.getY() + p.getArea(1);
        // During rush the labels are drawn at the fixed height y = 150 instead of at the object.
        if (MyRank.itemTime_rush > 0) {
            y = 150;
        }
        final MyImage addImage = new MyImage(MyRank.mapObjectsAtlas.findRegion("077"), 22 + x, y - 50 - random, 0);
        final MyNumber getImage = new MyNumber(MyRank.mapObjectsAtlas.findRegion("076"), 33 + 22 + x, y - 50 - random, 0, 0, (int) p.getScore(), 10);
        final MyImage xImage1 = new MyImage(MyRank.mapObjectsAtlas.findRegion("074"), 47 + 55 + x, y - 48 - random, 0);
        final MyNumber getImage1 = new MyNumber(MyRank.mapObjectsAtlas.findRegion("075"), 13 + 47 + 55 + x, y - 49 - random, 0, 0, addMultiple, 10);
        // The multiplier sign and value appear only for multipliers above 1. The four labels sit
        // at fixed offsets of 22, 55, 102 and 115 from x.
        if (addMultiple > 1) {
            MyRank.group_UI.addActor(xImage1);
            MyRank.group_UI.addActor(getImage1);
        }
        MyRank.group_UI.addActor(addImage);
        MyRank.group_UI.addActor(getImage);

        // Timeline run on the UI group: after 0.4 s every label starts a 0.4 s fade, and 0.4 s
        // later all of them are removed, 0.8 s after the award.
        final DelayAction d1 = Actions.delay(0.4f);
        DelayAction d2 = Actions.delay(0.4f);
        final Action alpha1 = Actions.alpha(0, 0.4f);
        final Action alpha2 = Actions.alpha(0, 0.4f);
        final Action alpha3 = Actions.alpha(0, 0.4f);
        final Action alpha4 = Actions.alpha(0, 0.4f);
        SequenceAction a = Actions.sequence(d1, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                addImage.addAction(alpha1);
                getImage.addAction(alpha2);
                if (xImage1 != null) {
                    xImage1.addAction(alpha3);
                    getImage1.addAction(alpha4);
                }
                return true;
            }
        }), d2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (xImage1 != null) {
                    MyRank.group_UI.removeActor(xImage1);
                    MyRank.group_UI.removeActor(getImage1);
                }
                MyRank.group_UI.removeActor(addImage);
                MyRank.group_UI.removeActor(getImage);
                return true;
            }
        }));
        MyRank.group_UI.addAction(a);
        // Worked example: an object scoring 10, with a kill multiplier of 3, the kill increment
        // (+2) and mount 2, adds 10 × 5 × 2 = 100. The product is truncated to int.
        MyRank.score = (int) (MyRank.score + p.getScore() * addMultiple * mountMultiple);
    }

    /**
     * 加二段跳
     */
    private void addJump2Action() {
        // A second jump needs MyRank.go; without it the tap does nothing.
        if (!MyRank.go) {
            return;
        }
        // isJump is raised before the sequence starts, so the next fall() consumes the flag
        // instead of stacking a fall on the rise.
        isJump = true;
        if (!MyData.gameData.isFluency()) {
            MyRank.particle_jump2.create(getX() + MyRank.runOverX, getY(), MyRank.group_move);
        }
        removeJumpAction();
        SequenceAction jump2;
        // Rises 81 units in 0.21 s, clears isJump at the top, then falls with the slower 0.58 s
        // time. Its falling animation name makes land() finish it with a roll.
        jump2 = Actions.sequence(changeAnimationAction(ST_JUMP2_UP, (byte) 0, false),
                Actions.moveBy(0, JUMPUP2_HEIGHT, JUMPUP2_TIME, Interpolation.sineOut),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isJump = false;
                        return true;
                    }
                }),
                changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false),
                Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME2, Interpolation.sineIn));

        // Kept in jump2Action so removeJumpAction can cancel it.
        jump2Action = jump2;
        addAction(jump2);
        if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
            GSound.playSound("r_second_jump_girl.ogg");
        } else {
            GSound.playSound("r_second_jump_boy.ogg");
        }

    }

    /*
    * 加三段跳
    * */

    private void addJump3Action() {
        // Third and fourth jumps follow the same pattern as the second jump: a rise of 65 units in
        // 0.25 s and the 0.55 s fall. They differ only in the flag they set.
        if (!MyRank.go) {
            return;
        }
        isJump = true;
        if (!MyData.gameData.isFluency()) {
            MyRank.particle_jump2.create(getX() + MyRank.runOverX, getY(), MyRank.group_move);
        }
        removeJumpAction();
        // hasJump3 blocks another third jump until land() clears it. Because the animation names
        // match the second jump, toJump can then offer a fourth jump if that is enabled.
        hasJump3 = true;
        SequenceAction jump3;

        jump3 = Actions.sequence(changeAnimationAction(ST_JUMP3_UP, (byte) 0, false),
                Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isJump = false;
                        return true;
                    }
                }),
                changeAnimationAction(ST_JUMP3_DOWN, (byte) 0, false),
                Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));

        jump3Action = jump3;
        addAction(jump3);
        if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
            GSound.playSound("r_second_jump_girl.ogg");
        } else {
            GSound.playSound("r_second_jump_boy.ogg");
        }

    }

    /*
    * 加四段跳
    * */

    private void addJump4Action() {
        if (!MyRank.go) {
            return;	}
        isJump = true;
        if (!MyData.gameData.isFluency()) {
            MyRank.particle_jump2.create(getX() + MyRank.runOverX, getY(), MyRank.group_move);
        }
        removeJumpAction();
        // hasJump4 blocks another fourth jump until land() clears it.
        hasJump4 = true;
        SequenceAction jump4;

            // Uses the third-jump rise and the second-jump animation names, so land() ends it with
            // a roll like the second and third jumps.
            jump4 = Actions.sequence(changeAnimationAction(ST_JUMP4_UP, (byte) 0, false),
                Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isJump = false;
                        return true;
                    }
                }),
                changeAnimationAction(ST_JUMP4_DOWN, (byte) 0, false),
                Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));
        jump4Action=jump4;
        addAction(jump4);
        if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
            GSound.playSound("r_second_jump_girl.ogg");
        } else {
            GSound.playSound("r_second_jump_boy.ogg");
        }
    }

    /*
    * 弹簧
    * */

    private void addSpringAction() {
        // A spring does nothing while the role is flying. Unlike the jump methods, it does not
        // raise isJump.
        if (!isFly) {
            removeJumpAction();
            SequenceAction spring;

                // Launches 170 units up with pow3Out easing, then reuses the normal fall distance
                // over a longer 0.7 s.
                spring = Actions.sequence(changeAnimationAction(ST_JUMP_UP, (byte) 0, false),
                    Actions.moveBy(0, SPRING_HEIGHT, SPRING_TIME, Interpolation.pow3Out),
                    changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false),
                    Actions.moveBy(0, JUMPDOWN_HEIGHT, SPRINGDOWN_TIME, Interpolation.sineIn));


            // Written to jumpAction, the same field as a normal jump, so whichever started last is
            // the one cancelled.
            jumpAction=spring;
            addAction(spring);
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
                GSound.playSound("r_jump_big.ogg");
            } else {
                GSound.playSound("r_jump.ogg");
            }

        }
    }

    // 检测动作
    private static Action checkAction;

    /**
     * Static: the last role built replaces the check action for every caller of getCheckAction.
     */
    public static void setAction(Action action) {
        checkAction = action;
    }

    /*
    * 飞行
    *
    * */ private void addFlyAction() {
        // isSquatDown is cleared so that, once flying ends, addDownAction's squat guard does not
        // skip the next fall.
        isFly = true;
        isSquatDown = false;
        removeJumpAction();
        // Flies to x = 220 and y = 175 (plus the banner height) in 0.15 s, then switches to the
        // looping fly animation. It then bobs forever in 0.4 s steps of -40, +40, +40 and -40.
        // Each 1.6 s cycle swings 40 units either side and returns to the start.
        SequenceAction fly = Actions.sequence(
                changeAnimationAction(ST_JUMP_UP, (byte) 0, false),
                Actions.moveTo(220, (MySwitch.isHaveBanner == false) ? FLY_HEIGHT : MySwitch.isJinLiH + FLY_HEIGHT, FLYTO_TIME, Interpolation.pow2Out),
                changeAnimationAction(ST_FLY, (byte) 2, false),
                Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, -40, 0.4f, Interpolation.sineOut),
                        Actions.moveBy(0, 40, 0.4f, Interpolation.sineIn),
                        Actions.moveBy(0, 40, 0.4f, Interpolation.sineOut),
                        Actions.moveBy(0, -40, 0.4f, Interpolation.sineIn))));

        // The sequence never ends by itself; removeFlyAction, or removeJumpAction from any new
        // movement, stops it.
        flyAction = fly;
        addAction(fly);

    }

    /**
     * True once the animation started by the latest changeAnimation call has finished.
     */
    public boolean getAnimationComplete() {
        return animationComplete;
    }

    /**
     * 取得虚拟区<br>
     *
     * @param o 下标
     * @return 具体值
     */
    public float getArea(int o) {
        // Index 0 and 1 are the x and y offsets of the hit area from the position, and 2 and 3 are
        // its width and height; any other index throws.
        return area[o];
    }

    /**
     * 取得虚拟区
     */

    public float[] getArea() {
        return area;
    }

    public boolean getIsDrawShadow() {
        return isDrawShadow;
    }

    public boolean isPause() {
        return pause;
    }

    /**
     * Cancels every stored movement action at once, so only one movement drives the role. The
     * repeating check action and the focus nudge are left running.
     */
    public void removeJumpAction() {
        removeAction(flyAction);
        removeAction(downAction);
        removeAction(jumpAction);
        removeAction(jump2Action);
        removeAction(jump3Action);
        removeAction(jump4Action);
        removeAction(glideDownAction);
    }

    /**
     * Removes only the latest stored nudge; nudges added earlier have already applied, since each
     * is instant.
     */
    public void removeMoveToFocusAction() {
        removeAction(moveToFocusAction);
    }

    /**
     * 设置动画结束
     */

    public void setAnimationComplete(boolean animationComplete) {
        this.animationComplete = animationComplete;
    }

    public void setArea(float x1, float y1, float x2, float y2) {
        // Replaces the array instead of writing into it, so an array obtained earlier from
        // getArea() keeps the old values.
        area = new float[]{x1, y1, x2, y2};
    }

    public void setArea(float[] v) {
        // A null array falls back to an area at offset 0,0 that is as large as the actor.
        if (v != null)
            setArea(v[0], v[1], v[2], v[3]);
        else
            setArea(0, 0, getWidth(), getHeight());
    }

    public void setDead(boolean isDead) {
        // The flag is static and shared by all roles; act, the check action and every input method
        // read it through getDead().
        MyRoleSprite.isDead = isDead;
    }

    /**
     * 设置是否绘制阴影
     */

    public void setIsDrawShadow(boolean isDrawShadow) {
        this.isDrawShadow = isDrawShadow;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    // 重写修改动画方法

    @Override
    public void changeAnimation(String animationPack, String animationName, byte mode, boolean isCut) {
        // The listener is attached after the parent call and the flag is cleared, so completion is
        // tracked for each animation start.
        super.changeAnimation(animationPack, animationName, mode, isCut);
        setCompleteListener(cl);
        animationComplete = false;
    }

    public Action changeAnimationAction(final String animName, final byte playMode, boolean loop) {
        // Wraps the switch in an action so that it happens at its place in a sequence, not when
        // the sequence is built; the current animation pack is kept.
        return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                changeAnimation(getAnimationPack(), animName, playMode, false);
                return true;
            }
        });
    }

    // 调试时绘制碰撞区域
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Debug outlines: green is the full hit area, orange a right-hand strip at most 80 wide,
        // blue an inset box close to the foot probe's start, and red a top strip at most 5 high
        // like the head probe.
        if (GMain.isDebug) {
            GShapeTools.drawRectangle(batch, Color.GREEN, area[0] + getX(), area[1] + getY(), area[2], area[3], false);
            float rightW = Math.min(getArea(2), 80);
            GShapeTools.drawRectangle(batch, Color.ORANGE, getX() + getArea(0) + getArea(2) - rightW, getY() + getArea(1), rightW, getArea(3) - 5, false);
            GShapeTools.drawRectangle(batch, Color.BLUE, getX() + getArea(0), getY() + getArea(1) + 5, getArea(2) - 5, getArea(3) - 5, false);
            GShapeTools.drawRectangle(batch, Color.RED, getX() + getArea(0), getY() + getArea(1), getArea(2) - 15, Math.min(getArea(3) / 5, 5), false);
        }
    }

    public void flyEnd() {
        // Ends flying and returns to the run animation without moving the role. If no ground is
        // under it, the next check's fall() starts a fall, because the pose is now run.
        removeFlyAction();
    }

    /**
     * Effect that follows the role; act positions it on every frame and free() releases it.
     */
    private GParticleSprite roleParticle;

    @Override
    public void act(float delta) {
        // A dead or paused role freezes its animation; otherwise the animation is resumed from its
        // current frame on every act.
        if (getDead() || isPause()) {
            stopAnimation(0);
        } else {
            resumeAnimation(getAnimationFrameIndex());
        }

        //按角色状态调整身上特效位置
        if (roleParticle != null && MyRank.rankStatus == 1) {
            // The effect is hidden during the second-jump rise. Through the shared names, this
            // also covers the third and fourth jump rises.
            if (!getName().equals(ST_JUMP2_UP)) {
                roleParticle.setVisible(true);
            } else {
                roleParticle.setVisible(false);
            }

            if (roleParticle.getName() != null) {
                // The offset depends on whether the effect is named "vehicle2", on whether the big
                // item is active, and on the current pose. Each combination has its own fixed
                // value.
                if (!roleParticle.getName().equals("vehicle2")) {

                    // While the big item is active, larger offsets are used, with separate values
                    // for squat, fly and every other pose.
                    if (MyRank.itemTime_big > 0) {
                        if (!getName().equals(ST_SQUAT)) {
                            if (!getName().equals(ST_FLY)) {
                                roleParticle.setPosition(-72, -31);

                            } else {
                                roleParticle.setPosition(-75, -40);
                            }
                        } else {
                            roleParticle.setPosition(-35, -30);
                        }
                    } else {
                        if (!getName().equals(ST_SQUAT)) {
                            if (!getName().equals(ST_FLY)) {
                                // The first-jump rise, the first-jump fall and the second-jump
                                // fall share one offset; the remaining ground poses, such as run
                                // and roll, use another.
                                if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP_DOWN) || getName().equals(ST_JUMP2_DOWN)) {
                                    roleParticle.setPosition(-43, -11);
                                } else {
                                    roleParticle.setPosition(-45, -20);
                                }
                            } else {
                                roleParticle.setPosition(-47, -25);
                            }

                        } else {
                            roleParticle.setPosition(-27, -18);
                        }
                    }

                } else {
                    if (MyRank.itemTime_big > 0) {
                        if (!getName().equals(ST_SQUAT)) {
                            if (!getName().equals(ST_FLY)) {
                                roleParticle.setPosition(-78, -126);

                            } else {
                                roleParticle.setPosition(-70, -130);
                            }
                        } else {
                            roleParticle.setPosition(-82, -76);
                        }
                    } else {
                        if (!getName().equals(ST_SQUAT)) {
                            if (!getName().equals(ST_FLY)) {
                                // For the "vehicle2" effect, the first-jump rise and the two
                                // falling poses each get their own offset.
                                if (getName().equals(ST_JUMP_UP)) {
                                    roleParticle.setPosition(-56, -71);
                                } else if (getName().equals(ST_JUMP_DOWN) || getName().equals(ST_JUMP2_DOWN)) {
                                    roleParticle.setPosition(-55, -67);
                                } else {
                                    if (!getName().equals(ST_FLY)) {
                                        roleParticle.setPosition(-52, -76);
                                    } else {
                                        roleParticle.setPosition(-50, -81);
                                    }
                                }
                            } else {
                                roleParticle.setPosition(-48, -80);
                            }

                        } else {
                            roleParticle.setPosition(-57, -51);
                        }
                    }


                }
            }

        }
        // super.act advances the role's actions, which is where the check action and every
        // movement sequence run.
        super.act(delta);
    }

    private Action check() {
        // Repeated forever by the constructor's RepeatAction, so this body runs once per act of
        // the role.
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                // A dead role keeps cancelling any movement on every frame, so it stays where
                // death left it.
                if (getDead()) {
                    removeJumpAction();
                } else {
                    // mx is added to each object's x before it is compared with the role's x.
                    float mx = -MyRank.runOverX - MyRank.curScorllSpeed;

                    // The order matters. The head probe runs first, so a diamond hit from below
                    // sets isHitDiamnbds and the role's y before the feet are checked. The foot
                    // probe ends with fall() when nothing is underfoot. The front probe may push
                    // the role back before checkScreen clamps x.
                    hitObject_up(group, mx);
                    hitObject_down(group, mx);
                    hitObject_right(group, mx);

                    checkScreen();
                }
            }
        });
    }

    /**
     * 检测移动
     */
    private void checkScreen() {
        // During rush or after the rank ends, the role is neither repositioned nor killed for
        // falling off screen.
        if (MyRank.isRankOver || MyRank.itemTime_rush > 0) {
            return;
        }
        // Left of the focus x = 220 the role is nudged right on every check; right of it, the role
        // is clamped back and the pending nudge is removed.
        if (getX() < 220) {
            addMoveToFocusAction();//靠左运动到屏幕中间位置
        }

        if (getX() > 220) {
            setX(220);
            removeMoveToFocusAction();
        }
        // Falling past the bottom kills the role. With the default area height of 72 the limit is
        // y = 552, and the role is held there.
        if (getY() >= getArea(3) + 480) {
            setDead(true);
            setY(getArea(3) + 480); //死掉之后禁止移动
        }

    }

    private void initShadow() {
        if (getIsDrawShadow()) {
            TextureAtlas.AtlasRegion r = MyRank.mapObjectsAtlas.findRegion("068");
            // The shadow's origin is at its centre, so the scaling in runShadow keeps it centred
            // under the role.
            shadow = new MyImage(r, getX(), getY(), 4);
            shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
            GStage.addToLayer(GLayer.sprite, shadow);
        }
    }

    /**
     * 落地初始化
     */
    private void land() {

        // Any landing call re-enables one glide and resets the third and fourth jumps.
        MyRank.glideOneTime = true;
        hasJump3 = false;
        hasJump4 = false;
        if (getName().equals(ST_JUMP_DOWN)) {
            // While a jump is still counted as rising, contact in the falling pose is ignored, and
            // the flag resets at the end are skipped too.
            if (isJump) {
                return;
            }
            // A normal landing returns to the looping run animation and puffs dust unless fluency
            // mode is on. It cancels the fall, bumps the floor when big and not invincible, and
            // plays the landing sound.
            changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
            if (!MyData.gameData.isFluency()) {
                MyRank.particle_moveFog.create(getX() + MyRank.runOverX, getY(), MyRank.group_move);
            }
            removeJumpAction();
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
                floorFloating();
            }
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
                GSound.playSound("r_landing_big.ogg");
            } else {
                GSound.playSound("r_landing.ogg");
            }
        } else if (getName().equals(ST_JUMP2_DOWN)||getName().equals(ST_GLIDE)) {
            removeJumpAction();
            changeAnimation(getAnimationPack(), ST_ROLL, (byte) 0, false);
            MyRank.particle_moveFog.create(getX() + MyRank.runOverX, getY(), MyRank.group_move);
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
                floorFloating();
            }
            if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
                GSound.playSound("r_landing_big.ogg");
            } else {
                GSound.playSound("r_landing.ogg");
            }

        } else if (getName().equals(ST_SQUAT)) {
            // A squat landing only stops the squat fall; the role keeps squatting until toMove.
            if (isSquatDown) {
                removeAction(downAction);
            }
        }
        // In other poses, such as run or roll, landing only resets these flags.
        isSquatDown = false;
        isJump = false;
    }

    private void removeFlyAction() {
        // isFly is cleared before the switch to run, so addDownAction is no longer blocked.
        isFly = false;
        removeAction(flyAction);
        changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
    }

    private void runShadow(MyMap map) {
        if (getIsDrawShadow()) {
            // Shadow scale shrinks with the gap between role and shadow: s = max(100 - 0.3 × gap,
            // 70) / 100. A gap of 50 gives 0.85, and any gap of 100 or more gives the minimum of
            // 0.7.
            float y = getY();
            float y1 = shadow.getY();
            float s1 = Math.abs(y - y1);
            float s_yx = s1 * 0.3f;
            float s = Math.max(100 - s_yx, 70);
            s /= 100;

            // Horizontal scale is 0.8 × width / 64 × s. A role 64 wide, 50 units above the floor,
            // gets 0.8 × 0.85 = 0.68.
            float s2 = getWidth() / 64;//sprite宽的缩放比
            s2 *= 0.8f;//阴影缩放比
            shadow.setScale(s2 * s, s);
            shadow.setX(getX());

            // Every child of map group 0 is cast to MyPoolImage, so that group must hold only such
            // images.
            SnapshotArray<Actor> actors = map.getGroup(0).getChildren();
            for (int i = 0; i < actors.size; i++) {
                MyPoolImage fl = (MyPoolImage) actors.get(i);
                // The shadow rests on the first image with a flag other than 15 whose span, from
                // its x to x plus its area width, contains the shadow's x. If none is found, the
                // shadow is parked at y = -100.
                if (fl.getFlag() != 15) {
                    float mx = map.getX();
                    float imgX = fl.getX() + mx;
                    float imgW = fl.getArea(2);

                    if (shadow.getX() > imgX && shadow.getX() < imgX + imgW) {
                        shadow.setY(fl.getY());
                        return;
                    }
                }
            }
            shadow.setY(-100);
        }
    }

    public static Action getCheckAction() {
        return checkAction;
    }

    /**
     * Static, so all roles share one death state.
     */
    public static boolean getDead() {
        return isDead;
    }

    /**
     * 检测下方
     */
    private void hitObject_down(GGroupEx[] g,
                                final float mx) {
        float tempY;
        if (g == null) {
            return;
        }
        // During the death-fly phase no ground is checked: a running or squatting role that is
        // neither flying nor squat-falling is sent down with a circleIn fall. fall() is not
        // reached in this case.
        if (MyRank.isDeathFlyTime) {
            if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT)) {
                if (isFly || isSquatDown) {
                    return;
                }
                addAction(Actions.sequence(changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false),
                        Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn)));
            }
            return;
        }
        // Processes one group at a time. The local tempY holds a stomp landing height for the
        // current group and is applied after that group's loop; it is separate from the tempY
        // field that setTemp adjusts.
        for (int j = 0; j < g.length; j++) {
            if (g[j] == null) {
                continue;
            }
            SnapshotArray<Actor> actors = g[j].getChildren();
            tempY = 0;
            for (int i = 0; i < actors.size; i++) {
                // Objects at x 424 or beyond, after the mx shift, are skipped; every probe uses
                // the same cutoff.
                if ((actors.get(i).getX() + mx) >= 424) {
                    continue;
                }
                // Foot box: it starts at the area's left edge, 5 below the area's top, and is 5
                // narrower and 5 shorter than the area.
                float x = getX() + getArea(0);                // 人物区域
                float y = getY() + getArea(1) + 5;
                float w = getArea(2) - 5;
                float h = getArea(3) - 5;


                // While rising, the box ends 20 above the feet so ground below is not met;
                // otherwise it reaches 20 below them. With the default area, y runs from getY() -
                // 67 to getY() - 20 when rising and to getY() + 20 otherwise.
                if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP2_UP)) {
                    h -= 20;
                } else {
                    h += 20;
                }

                // Exact class comparison, so subclasses of MyPoolImage or MyPoolSprite are not
                // probed.
                if (actors.get(i).getClass() == MyPoolImage.class) {
                    MyPoolImage bk = (MyPoolImage) actors.get(i);
                    switch (bk.getFlag()) {
                        case 0:    //地块
                        case 8:
                            float bx = (bk.getX() + mx);
                            float by = bk.getY();
                            float bw = bk.getArea(2);
                            float bh = bk.getArea(3);

                            // tempW is reset to the plain width before setTemp adds the widening
                            // for the current pack. For a pack in the first list, the hit width is
                            // 35 + 5 - 15 = 25 with the default area.
                            tempW = w;
                            setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 8, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 25, 0}, new float[]{0, 0, 25, 0});
                            // Ground is ignored during rush. On contact the feet snap to the
                            // block's y, land() chooses the new pose, and the probe ends.
                            if (!(MyRank.itemTime_rush > 0) && GTools.hit(x, y, tempW - 15, h, bx, by, bw, bh)) {
                                setY(bk.getY());
                                land();
                                return;
                            }
                            break;
                    }
                } else if (actors.get(i).getClass() == MyPoolSprite.class) {
                    MyPoolSprite ms = (MyPoolSprite) actors.get(i);
                    switch (ms.getFlag()) {
                        // 踩怪
                        case 3:
                            // A stomp box is 5 wider on the left and 15 taller than the foot box,
                            // plus the widening for the current pack.
                            tempW = w;
                            setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                            float bx3 = ms.getX() + mx + ms.getArea(0);
                            float by3 = ms.getY() + ms.getArea(1);
                            float bw3 = ms.getArea(2);
                            float bh3 = ms.getArea(3);
                            if (GTools.hit(x - 5, y,
                                    5 + tempW, h + 15,
                                    bx3, by3, bw3, bh3)) {
                                MyRank.glideOneTime = true;
                                // Stomp landing height is 10 above the enemy's top edge (its y
                                // minus its area height); it is applied after this group's loop.
                                tempY = ms.getY() - ms.getArea(3) - 10;
                                if (!MyData.gameData.isFluency()) {
                                    MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                                }
                                MyRank.flyThing(ms, 760, false);
                                addScoreNumber(ms, mx);
                                ms.free();
                                // The index is stepped back after free(), so the child that now
                                // occupies this position is still probed.
                                i--;
                                judgeTask(4);
                                // Without the big item, the role bounces 75 units in 0.166 s. With
                                // it, and outside rush, the role is only lifted 30 units and no
                                // bounce starts.
                                if (MyRank.itemTime_big <= 0) {
                                    addJumpAction(TREAD_HEIGHT, TREAD_TIME, true);
                                } else if (MyRank.itemTime_rush <= 0) {
                                    setPosition(getX(), getY() - 30);
                                }
                                GSound.playSound("r_monster_break.ogg");
                            }
                            break;

                        // Springs are inert during rush. On contact the feet go to the spring's
                        // top edge, MyRank.isSpring is raised, the spring launch starts and the
                        // probe ends.
                        case 7: // 弹簧
                            if (MyRank.itemTime_rush > 0) {
                                break;
                            }
                            float bx9 = ms.getX() + mx + ms.getArea(0);
                            float by9 = ms.getY() + ms.getArea(1);
                            float bw9 = ms.getArea(2);
                            float bh9 = ms.getArea(3);

                            if (GTools.hit(x,
                                    y,
                                    w - 10, h,
                                    bx9, by9, bw9,
                                    bh9)) {
                                MyRank.glideOneTime = true;
                                setY(ms.getY() - ms.getArea(3));
                                MyRank.isSpring = true;
                                addSpringAction();
                                GSound.playSound("r_spring.ogg");
                                return;
                            }
                            break;

                        // 踩钻石
                        case 12:
                        // Diamonds are stomped with a tighter box that starts 25 lower and is 20
                        // narrower; they are ignored during rush.
                        case 13:
                            if (MyRank.itemTime_rush > 0) {
                                break;
                            }
                            tempW = w;

                            setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 15, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 20, 0});
                            float bx2 = ms.getX() + mx + ms.getArea(0);
                            float by2 = ms.getY() + ms.getArea(1);
                            float bw2 = ms.getArea(2);
                            float bh2 = ms.getArea(3);
                            if (GTools.hit(x, y + 25,// 较精确
                                    tempW - 20, h - 25,
                                    bx2, by2, bw2, bh2)) {
                                MyRank.glideOneTime = true;
                                MyRank.flyThing(ms, 760, false);
                                addScoreNumber(ms, mx);
                                // The diamond is shifted down by its height with its origin at
                                // that height, squashed to 0.8 in 0.07 s, and then freed with a
                                // dust puff and the break sound.
                                ms.setPosition(ms.getX(), ms.getY() + ms.getHeight());
                                ms.setOriginY(ms.getHeight());//设置固定点 y轴上方
                                ms.addAction(Actions.sequence(Actions.scaleTo(1, 0.8f, 0.07f, Interpolation.swingOut), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {

                                        if (!MyData.gameData.isFluency()) {
                                            MyRank.particle_tread.create(((MyPoolSprite) actor).getX() + mx + MyRank.runOverX, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getArea(3) / 2, MyRank.group_move);
                                        }
                                        ((MyPoolSprite) actor).free();
                                        GSound.playSound("r_monster_break.ogg");
                                        return true;
                                    }
                                })));
                                // The stomp bounce is 50 units in 0.166 s; the true flag skips the
                                // floor bump.
                                addJumpAction(DIAMONDS_HEIGHY, DIAMONDS_TIME, true);
                                GSound.playSound("r_monster_break.ogg");

                            }
                            break;

                    }

                }
            }

            // When several enemies are stomped in one group, the height of the last one is used.
            if (tempY != 0) {
                setY(tempY);
            }
        }
        // Reached only when no ground contact, spring or death-fly return ended the probe. For
        // run, squat and roll poses it starts a fall, unless a pending isJump is consumed instead.
        fall();
    }

    /**
     * 检测右方
     */
    private void hitObject_right(GGroupEx[] g,
                                 float mx) {
        if (g == null) {
            return;
        }
        for (int j = 0; j < g.length; j++) {
            if (g[j] == null) {
                continue;
            }

            SnapshotArray<Actor> actors = g[j].getChildren();
            // Uses the same 424 cutoff as the other probes.
            for (int i = 0; i < actors.size; i++) {
                if ((actors.get(i).getX() + mx) >= 424) {
                    continue;
                }

                // Front box: the full hit area, 5 shorter than the area height.
                float x = getX() + getArea(0);                // 人物区域
                float y = getY() + getArea(1);
                float w = getArea(2);
                float h = getArea(3) - 5;

                if (actors.get(i).getClass() == MyPoolImage.class) {
                    MyPoolImage bk = (MyPoolImage) actors.get(i);
                    int type = bk.getFlag();
                    float bx = bk.getX() + mx;
                    float by = bk.getY();
                    float bw = bk.getArea(2);
                    float bh = bk.getArea(3);

                    switch (type) {
                        // Ground blocks met from the side push the role back, so its right edge
                        // (widened for the pack) meets the block's left edge.
                        case 0: //地块
                            tempW = w;
                            setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                            // In falling poses the box height is cut by 10, or by 30 when big, and
                            // the hit test cuts 10 more. This keeps the block below a landing role
                            // from counting as a wall. Default area, not big: 67 becomes 57, then
                            // 47.
                            float h1 = (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_JUMP_DOWN)) ? ((MyRank.itemTime_big > 0 ? h - 30 : h - 10)) : h;
                            // No side blocking during the death-fly phase or during rush.
                            if (!MyRank.isDeathFlyTime && !(MyRank.itemTime_rush > 0)
                                    && GTools.hit(x,// 较精确
                                    y,
                                    tempW, h1 - 10,
                                    bx, by, bw, bh)) {

                                setX(bk.getX() + mx - tempW - getArea(0));
                            }
                            break;
                        case 1:
                            if (GTools.hit(x, y, w, h, bx, by, bw, bh)) {

                                // Big or rush smashes flag-1 walls: the role is pushed back 10 but
                                // not left of x = 120 (no push during rush). Three dust puffs
                                // appear at a quarter, half and three quarters of the wall's
                                // height, the wall is removed and the index steps back.
                                if (MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) {
                                    if (MyRank.itemTime_rush <= 0) {
                                        setPosition(Math.max(getX() - 10, 120), getY());
                                    }
                                    if (!MyData.gameData.isFluency()) {
                                        MyRank.particle_tread.create(bk.getX() + MyRank.rankMap.getX() + MyRank.runOverX, bk.getY() + bk.getArea(3) / 4, MyRank.group_move);
                                        MyRank.particle_tread.create(bk.getX() + MyRank.rankMap.getX() + MyRank.runOverX, bk.getY() + bk.getArea(3) / 2, MyRank.group_move);
                                        MyRank.particle_tread.create(bk.getX() + MyRank.rankMap.getX() + MyRank.runOverX, bk.getY() + bk.getArea(3) / 4 * 3, MyRank.group_move);
                                    }
                                    bk.remove();
                                    bk.clear();
                                    i--;
                                    GSound.playSound("r_monster_break.ogg");


                                    break;
                                }
                                // Otherwise the role is pushed flush against the wall's left edge.
                                setX(bk.getX() + mx - getArea(2) - getArea(0));
                            }
                            break;
                        case 14: // 话费卡
                            tempX = x;
                            tempY = y;
                            tempW = w;
                            tempH = h;
                            // Pickups use a box grown on all sides for the current pack, for
                            // example -40, -30, +80, +30 for the packs in the third list. When big
                            // or rush, the box is also 20 taller upward.
                            setTemp(new float[]{-20, -20, 40, 20}, new float[]{-30, -20, 60, 20}, new float[]{-40, -30, 80, 30}, new float[]{-50, -50, 110, 50}, new float[]{-50, -50, 110, 50});
                            float bx2 = bk.getX() + mx + bk.getArea(0);
                            float by2 = bk.getY() + bk.getArea(1);
                            float bw2 = bk.getArea(2);
                            float bh2 = bk.getArea(3);
                            if (GTools.hit(tempX,
                                    ((MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) ? tempY - 20 : tempY),
                                    tempW, ((MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) ? tempH + 20 : tempH),
                                    bx2, by2, bw2, bh2)) {

                                GSound.playSound("r_get_flystar.ogg");
                                // The image's score is added to the counter. Values 1, 2, 5 and 10
                                // show their own floating effect; any other value is added without
                                // one.
                                MyRank.huaFeiKaNum = (int) (MyRank.huaFeiKaNum + bk.getScore());

                                switch ((int) bk.getScore()) {

                                    case 1:
                                        MyRank.ui_huafei_jia1.create(bk.getX() + bk.getWidth() + mx, bk.getY() - bk.getHeight(), MyRank.group_UI);
                                        break;
                                    case 2:
                                        MyRank.ui_huafei_jia2.create(bk.getX() + bk.getWidth() + mx, bk.getY() - bk.getHeight(), MyRank.group_UI);
                                        break;
                                    case 5:
                                        MyRank.ui_huafei_jia5.create(bk.getX() + bk.getWidth() + mx, bk.getY() - bk.getHeight(), MyRank.group_UI);
                                        break;
                                    case 10:
                                        MyRank.ui_huafei_jia10.create(bk.getX() + bk.getWidth() + mx, bk.getY() - bk.getHeight(), MyRank.group_UI);
                                        break;
                                }
                                bk.free();
                                i--;
                            }
                            break;
                        case 15:
                            tempX = x;
                            tempY = y;
                            tempW = w;
                            tempH = h;
                            setTemp(new float[]{-20, -20, 40, 20}, new float[]{-30, -20, 60, 20}, new float[]{-40, -30, 80, 30}, new float[]{-50, -50, 110, 50}, new float[]{-50, -50, 110, 50});
                            float bx3 = bk.getX() + mx + bk.getArea(0);
                            float by3 = bk.getY() + bk.getArea(1);
                            float bw3 = bk.getArea(2);
                            float bh3 = bk.getArea(3);
                            if (GTools.hit(tempX,
                                    ((MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) ? tempY - 20 : tempY),
                                    tempW, ((MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) ? tempH + 20 : tempH),
                                    bx3, by3, bw3, bh3)) {

                                GSound.playSound("r_get_flystar.ogg");
                                // 距离在范围内且收集数未满时才有几率掉落文字
                                float fontChance = (MyRank.distanceNumber.getNum() <= 540 || MyRank.distanceNumber.getNum() > 8000) ? 0
                                        : ((MyData.gameData.getFontShujia()[0] + MyRank.shujiaoFontNum1 + (MyData.gameData.getFontShujia()[1] + MyRank.shujiaoFontNum2)) * 30
                                        + (MyData.gameData.getFontShujia()[2] + MyRank.shujiaoFontNum3 + (MyData.gameData.getFontShujia()[3] + MyRank.shujiaoFontNum4)) * 45
                                        + MyData.gameData.getFontShuJiaReward() < 300 ? (float) Math.random() : 0);
                                // fontChance is 0 at distances of 540 or less or above 8000. It is
                                // also 0 when the weighted count reaches 300: the counts for the
                                // first two fonts times 30, the last two times 45, plus the reward
                                // value. Otherwise it is Math.random(). Below 0.8 the image flies
                                // off as a normal pickup, so about one pickup in five in range
                                // drops a font.
                                if (fontChance < 0.8) {
                                    MyRank.flyThing(bk, 760, true);
                                } else {
                                    // The font sprite region is chosen by the image's score and
                                    // starts at its position, shifted left by runOverX.
                                    final MyPoolImage font = MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("sj" + (int) bk.getScore()), bk.getX(), bk.getY(), 4, null, 15);
                                    font.setPosition(font.getX() - MyRank.runOverX, font.getY());
                                    final int score = (int) bk.getScore();
                                    // The font flies in 0.6 s to x = (score - 1) × 70 + 530, y =
                                    // 72, which is 530, 600, 670 or 740 for scores 1 to 4. It then
                                    // plays the box particle there, increments the matching run
                                    // and saved counters, and frees itself.
                                    font.addAction(Actions.sequence(Actions.moveTo((score - 1) * 70 + 530, 72, 0.6f, Interpolation.sineIn),
                                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                @Override
                                                public boolean run(float delta, Actor actor) {
                                                    MyRank.ui_BaoXiang.create((score - 1) * 70 + 530, 72, MyRank.group_particle1_stop);
                                                    switch (score) {
                                                        case 1:
                                                            MyRank.shujiaoFontNum1++;
                                                            MyData.gameData.getFontShujia()[0]++;
                                                            break;
                                                        case 2:
                                                            MyRank.shujiaoFontNum2++;
                                                            MyData.gameData.getFontShujia()[1]++;
                                                            break;
                                                        case 3:
                                                            MyRank.shujiaoFontNum3++;
                                                            MyData.gameData.getFontShujia()[2]++;
                                                            break;
                                                        case 4:
                                                            MyRank.shujiaoFontNum4++;
                                                            MyData.gameData.getFontShujia()[3]++;
                                                            break;
                                                    }
                                                    font.free();
                                                    return true;
                                                }
                                            })));
                                    MyRank.group_UI.addActor(font);
                                }
                                bk.free();
                                i--;
                            }
                            break;
                        // Both head actors drift 400 left and 300 up over 3 s, spinning two turns
                        // backwards and shrinking to 0.1 within the first 0.5 s.
                        case 99:
                            if (GTools.hit(x, y, w, h, bx, by, bw, bh)) {
                                MoveByAction action1 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
                                RotateByAction action2 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
                                MoveByAction action3 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
                                RotateByAction action4 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);

                                ScaleToAction action5 = Actions.scaleTo(0.1F, 0.1F, 0.5F);

                                ScaleToAction action7 = Actions.scaleTo(0.1F, 0.1F, 0.5F);

                                ParallelAction action8 = Actions.parallel(action1, action2, action5);
                                ParallelAction action9 = Actions.parallel(action3, action4, action7);
                                MyRank.rankMap.getRoleHead().addAction(action8);
                                MyRank.rankMap.getRoleHeadbase().addAction(action9);
                                bk.free();
                                j--;
                            }
                            break;
                        case 100: // 宝箱
                            if (GTools.hit(x, y, w, h, bx, by, bw, bh)) {
                                MyRank.rankMap.getBaoXiang().setPosition(MyRank.rankMap.getBaoXiang().getX() - MyRank.runOverX, MyRank.rankMap.getBaoXiang().getY());
                                MyRank.group_UI.addActor(MyRank.rankMap.getBaoXiang());
                                // The target slot is chosen by checking slot 3, then 2, then 1. If
                                // none of them is set, ox and oy keep the values from the previous
                                // box, which start at 0.
                                if (MyRank.rankMap.isAddBaoXiang3()) {
                                    ox = 721f;
                                    oy = (MySwitch.isHaveBanner == false) ? 12 : 12 + MySwitch.isJinLiH;
                                    MyRank.bxJianTou1.setVisible(true);
                                    MyRank.bxJianTou2.setVisible(true);
                                    MyRank.bxJianTou3.setVisible(true);
                                    MyRank.jianTouSprite.setVisible(false);

                                } else if (MyRank.rankMap.isAddBaoXiang2()) {
                                    ox = 641f;
                                    oy = (MySwitch.isHaveBanner == false) ? 12 : 12 + MySwitch.isJinLiH;
                                    MyRank.bxJianTou1.setVisible(true);
                                    MyRank.bxJianTou2.setVisible(true);
                                    MyRank.bxJianTou3.setVisible(false);
                                    MyRank.jianTouSprite.setPosition(MyRank.bxJianTou3.getX() + MyRank.bxJianTou3.getWidth() / 2, MyRank.bxJianTou3.getY() + MyRank.bxJianTou3.getHeight() / 2);

                                } else if (MyRank.rankMap.isAddBaoXiang1()) {
                                    ox = 558f;
                                    oy = (MySwitch.isHaveBanner == false) ? 18 : 18 + MySwitch.isJinLiH;
                                    MyRank.bxJianTou1.setVisible(true);
                                    MyRank.bxJianTou2.setVisible(false);
                                    MyRank.bxJianTou3.setVisible(true);
                                    MyRank.jianTouSprite.setPosition(MyRank.bxJianTou2.getX() + MyRank.bxJianTou2.getWidth() / 2, MyRank.bxJianTou2.getY() + MyRank.bxJianTou2.getHeight() / 2);

                                }
                                // The box moves and shrinks to 0.296 over 0.3 s, then a particle
                                // plays at ox + 20, oy + 18.
                                MoveToAction action1 = Actions.moveTo(ox, oy, 0.3f, Interpolation.sineIn);
                                ScaleToAction action3 = Actions.scaleTo(0.296f, 0.296f, 0.3f, Interpolation.sineIn);
                                final Action callBack = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        MyRank.ui_BaoXiang.create(ox + 20, oy + 18, MyRank.group_particle1_stop);
                                        return true;
                                    }
                                });
                                MyRank.rankMap.getBaoXiang().addAction(Actions.sequence(Actions.parallel(action1, action3), callBack));
                                bk.free();
                                MyRank.baoXiangNum++;
                                j--;

                            }
                            break;


                    }

                } else if (actors.get(i).getClass() == MyPoolSprite.class) {
                    MyPoolSprite ms = (MyPoolSprite) actors.get(i);
                    switch (ms.getFlag()) {
                        case 2: // 金币
                        case 9:
                            tempX = x;
                            tempY = y;
                            tempW = w;
                            tempH = h;
                            // Coins use the same enlarged pickup box as the collectible images
                            // above.
                            setTemp(new float[]{-20, -20, 40, 20}, new float[]{-30, -20, 60, 20}, new float[]{-40, -30, 80, 30}, new float[]{-50, -50, 110, 50}, new float[]{-50, -50, 110, 50});
                            float bx1 = ms.getX() + mx + ms.getArea(0);
                            float by1 = ms.getY() + ms.getArea(1);
                            float bw1 = ms.getArea(2);
                            float bh1 = ms.getArea(3);
                            if (!GTools.hit(tempX,
                                    ((MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) ? tempY - 20 : tempY),
                                    tempW, ((MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) ? tempH + 20 : tempH),
                                    bx1, by1, bw1, bh1)) {
                                break;
                            }
                            if (ms.getFlag() == 2) {
                                // 组合金币连击
                                if (lastCoinlumpName != null && ms.getCoinLumpIndex() != tempCoinLumpIndex) {
                                    // Switching to a coin from another lump restarts the combo
                                    // count.
                                    bonusIndex = 0;
                                    isChangeGold = 0;
                                }
                                lastCoinlumpName = ms.getCoinLumpName();
                                tempCoinLumpIndex = ms.getCoinLumpIndex();
                                bonusIndex++;
                                if (ms.isChange()) {
                                    isChangeGold++;
                                }
                                // A lump is complete when the eaten count equals its coin count.
                                // Worked example: a lump worth 6 with 10 coins, 5 of them changed,
                                // gives a rate of 1 + 5/10 = 1.5 and a bonus of (int) 9.0 = 9.
                                if (bonusIndex == MyData.coinLumpData.get(ms.getCoinLumpName()).coinData.length) {
                                    float changeRate = 1 + (float) isChangeGold / bonusIndex;
                                    int bonus = (int) (MyData.coinLumpData.get(ms.getCoinLumpName()).score * changeRate);
                                    // Voice lines for bonuses from 7 to 9 and from 10 up: the
                                    // first draw above 0.6 picks the first line (40%), a second
                                    // independent draw above 0.4 picks the second (36%), and the
                                    // third line gets the remaining 24%.
                                    if (bonus > 6 && bonus < 10) {
                                        if (Math.random() > 0.6) {
                                            GSound.playSound("nice.ogg");
                                        } else if (Math.random() > 0.4) {
                                            GSound.playSound("cool.ogg");
                                        } else {
                                            GSound.playSound("zan.ogg");
                                        }
                                    } else if (bonus > 9) {
                                        if (Math.random() > 0.6) {
                                            GSound.playSound("haobang.ogg");
                                        } else if (Math.random() > 0.4) {
                                            GSound.playSound("chaozan.ogg");
                                        } else {
                                            GSound.playSound("shuaidaile.ogg");
                                        }
                                    }
                                    int mountMultiple = 1;
                                    // Mount id 2 doubles the lump bonus, matching addScoreNumber.
                                    if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 2) {
                                        mountMultiple = 2;
                                    }
                                    addBonus(bonus);
                                    bonusIndex = 0;
                                    // The lump score is the bonus times the bonus multiplier when
                                    // that is active. bonusIndex restarts so the next coins begin
                                    // a new count.
                                    if (!MyData.gameData.isBouns()) {
                                        MyRank.score = mountMultiple * bonus + MyRank.score;
                                    } else {
                                        MyRank.score = mountMultiple * (bonus * MyData.gameData.getBounsMultiple()) + MyRank.score;
                                    }
                                }
                            }
                            // Dust is placed at the coin's shifted x plus runOverX, the same shift
                            // used for every particle created in these probes.
                            float px = ms.getX() + mx + MyRank.runOverX;
                            float py = ms.getY();
                            if (!MyData.gameData.isFluency()) {
                                MyRank.particle_coinDisappear.create(px, py, MyRank.group_move);
                            }
                            // On map type 0, every coin touched adds one to power.
                            if (MyRank.mapType == 0) {
                                MyRank.power++;
                            }
                            // Flag 9 coins score only when eatable; they go through addScoreNumber
                            // with the fly-coin multiplier and count toward task 3.
                            if (ms.getFlag() == 9) {
                                if (ms.isCanEat()) {
                                    addScoreNumber(ms, mx);
                                    GSound.playSound("r_get_flystar.ogg");
                                    judgeTask(3);
                                    ms.free();
                                    i--;
                                    MyRank.starCatcherNum++;
                                }
                            } else {
                                // Plain coins add their raw score with no multiplier, and the
                                // sound is chosen by value from 1 to 6. Values above 9 count for
                                // task 2, while 3 and 6 count for tasks 1 and 12.
                                MyRank.score = (int) (MyRank.score + ms.getScore());
                                if (ms.getScore() == 1) {
                                    GSound.playSound("r_get_star_01.ogg");
                                } else if (ms.getScore() == 2) {
                                    GSound.playSound("r_get_star_02.ogg");
                                } else if (ms.getScore() == 3) {
                                    GSound.playSound("r_get_star_03.ogg");
                                } else if (ms.getScore() == 4) {
                                    GSound.playSound("r_get_star_04.ogg");
                                } else if (ms.getScore() == 5) {
                                    GSound.playSound("r_get_star_05.ogg");
                                } else if (ms.getScore() == 6) {
                                    GSound.playSound("r_get_star_06.ogg");
                                } else {
                                    GSound.playSound("r_get_star_pet.ogg");
                                }
                                if (ms.getScore() > 9) {
                                    judgeTask(2);
                                } else if (ms.getScore() == 3 || ms.getScore() == 6) {
                                    judgeTask(1);
                                    judgeTask(12);
                                }
                                ms.free();
                                i--;
                            }
                            break;
                        case 3:
                            tempW = w;
                            // Enemies met from the front are checked with a box 13 shorter; the
                            // packs in the last two lists get no widening here.
                            setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 0, 0}, new float[]{0, 0, 0, 0});
                            float bx3 = ms.getX() + mx + ms.getArea(0);
                            float by3 = ms.getY() + ms.getArea(1);
                            float bw3 = ms.getArea(2);
                            float bh3 = ms.getArea(3);
                            if (!GTools.hit(x, y, tempW, h - 13, bx3, by3, bw3, bh3)) {
                                break;
                            }
                            // An invincible role passes through the enemy and keeps probing.
                            if (MyRank.invincibleTime > 0) {
                                break;
                            }
                            // Contact without the big item or a shield kills the role and ends the
                            // probe.
                            if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
                                // 死亡
                                setDead(true);
                                return;
                            }
                            // A shield absorbs the hit: the enemy is destroyed with score and task
                            // credit, the shield is used up, and 2.5 s of invincibility begins.
                            if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
                                if (!MyData.gameData.isFluency()) {
                                    MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                                }
                                MyRank.flyThing(ms, 760, false);
                                addScoreNumber(ms, mx);
                                ms.free();
                                judgeTask(4);
                                MyRank.item_isShield = false;
                                MyRank.invincibleTime = 2.5f;
                                GSound.playSound("r_monster_break.ogg");
                                return;
                            }
                            // With the big item the role plows through: it is pushed back 10 (not
                            // left of 120, and not at all during rush) and the enemy is destroyed
                            // with score.
                            if (MyRank.itemTime_rush <= 0) {
                                setPosition(Math.max(getX() - 10, 120), getY());
                            }
                            if (!MyData.gameData.isFluency()) {
                                MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                            }
                            MyRank.flyThing(ms, 760, false);
                            addScoreNumber(ms, mx);
                            ms.free();
                            judgeTask(4);
                            GSound.playSound("r_monster_break.ogg");
                            return;
                        case 4:
                            // During rush the probe ends here with return rather than break, so
                            // later children and groups are not probed on this frame.
                            if (MyRank.itemTime_rush > 0) {
                                return;
                            }
                            float bx4 = ms.getX() + mx + ms.getArea(0);
                            float by4 = ms.getY() + ms.getArea(1);
                            float bw4 = ms.getArea(2);
                            float bh4 = ms.getArea(3);
                            // Normally the box is the front part, from 15 in, with the bottom 30
                            // cut off. When big, it starts 30 higher at full height.
                            if (!GTools.hit(x + 15,
                                    (MyRank.itemTime_big > 0 ? y - 30 : y),
                                    w - 15, (MyRank.itemTime_big > 0 ? h : h - 30),
                                    bx4, by4, bw4, bh4)) {
                                break;
                            }
                            // Invincibility ends the probe here, while flag 3 enemies keep
                            // probing.
                            if (MyRank.invincibleTime > 0) {
                                return;
                            }
                            if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
                                // 死亡
                                setDead(true);
                                return;
                            }
                            // A shield hit on this kind gives task credit but no score.
                            if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
                                if (!MyData.gameData.isFluency()) {
                                    MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                                }
                                judgeTask(4);
                                ms.free();
                                GSound.playSound("r_monster_break.ogg");
                                MyRank.item_isShield = false;
                                MyRank.invincibleTime = 2.5f;
                                return;
                            }
                            if (MyRank.itemTime_rush <= 0) {
                                setPosition(Math.max(getX() - 10, 120), getY());
                            }
                            if (!MyData.gameData.isFluency()) {
                                MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                            }
                            ms.free();
                            judgeTask(4);
                            GSound.playSound("r_monster_break.ogg");
                            return;
                        case 5:
                            float bx5 = ms.getX() + mx + ms.getArea(0);
                            float by5 = ms.getY() + ms.getArea(1);
                            float bw5 = ms.getArea(2);
                            float bh5 = ms.getArea(3);
                            // 接近时切换动画阶段
                            if (bx5 <= getX() + 400) {
                                // The sprite's animation name ends in a stage digit. Within 400
                                // units ahead of the role, stage 0 switches to stage 1 (for
                                // example a name ending in 0 becomes the same name ending in 1),
                                // and a finished stage 1 switches to stage 2.
                                String name = ms.getName();
                                String stage = name.substring(name.length() - 1, name.length());
                                String prefix = name.substring(0, name.length() - 1);
                                if (stage.equals("0")) {
                                    ms.changeAnimation(ms.getAnimationPack(), prefix + "1", (byte) 0, false);
                                } else if (stage.equals("1") && ms.getAnimationComplete()) {
                                    ms.changeAnimation(ms.getAnimationPack(), prefix + "2", (byte) 0, false);
                                }
                            }
                            // The contact box is 15 lower and 20 shorter than the front box, and
                            // 15 narrower.
                            if (!GTools.hit(x, y + 15, w - 15, h - 20, bx5, by5, bw5, bh5)) {
                                break;
                            }
                            if (MyRank.invincibleTime > 0) {
                                return;
                            }
                            if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
                                // 死亡
                                setDead(true);
                                return;
                            }
                            if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
                                if (!MyData.gameData.isFluency()) {
                                    MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                                }
                                ms.free();
                                MyRank.item_isShield = false;
                                MyRank.invincibleTime = 2.5f;
                                GSound.playSound("r_monster_break.ogg");
                                return;
                            }
                            if (MyRank.itemTime_rush <= 0) {
                                setPosition(Math.max(getX() - 10, 120), getY());
                            }
                            if (!MyData.gameData.isFluency()) {
                                MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                            }
                            ms.free();
                            GSound.playSound("r_monster_break.ogg");
                            return;
                        case 6:
                        case 15:
                            // Flags 6 and 15 are inert during rush and otherwise hit like flag 4,
                            // with the meteor break sound.
                            if (MyRank.itemTime_rush > 0) {
                                return;
                            }
                            if (!GTools.hit(x + 15, y, w - 15, h - 30,
                                    ms.getX() + mx + ms.getArea(0), ms.getY() + ms.getArea(1), ms.getArea(2), ms.getArea(3))) {
                                break;
                            }
                            if (MyRank.invincibleTime > 0) {
                                return;
                            }
                            if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
                                // 死亡
                                setDead(true);
                                // On death the sprite's own actions are cleared, so it stops where
                                // it struck.
                                ms.clearActions();
                                return;
                            }
                            if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
                                if (!MyData.gameData.isFluency()) {
                                    MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                                }
                                // Only flag 6 counts as task 7, which judgeTask may turn into
                                // bonus score.
                                if (ms.getFlag() == 6) {
                                    judgeTask(7);
                                }
                                ms.free();
                                MyRank.item_isShield = false;
                                MyRank.invincibleTime = 2.5f;
                                GSound.playSound("r_meteor_break.ogg");
                                return;
                            }
                            if (MyRank.itemTime_rush <= 0) {
                                setPosition(Math.max(getX() - 10, 120), getY());
                            }
                            if (!MyData.gameData.isFluency()) {
                                MyRank.particle_tread.create(ms.getX() + mx + MyRank.runOverX, ms.getY() - ms.getArea(3) / 2, MyRank.group_move);
                            }
                            if (ms.getFlag() == 6) {
                                judgeTask(7);
                            }
                            ms.free();
                            GSound.playSound("r_meteor_break.ogg");
                            return;
                        case 7: // 弹簧侧面
                            tempW = w;
                            setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                            float bx7 = ms.getX() + mx + ms.getArea(0);
                            float by7 = ms.getY() + ms.getArea(1);
                            float bw7 = ms.getArea(2);
                            float bh7 = ms.getArea(3);
                            if (GTools.hit(x, y, tempW, h - 15, bx7, by7, bw7, bh7)) {
                                // A spring met from the side pushes the role back flush against
                                // its left edge.
                                setX(ms.getX() + mx + ms.getArea(0) - w - getArea(0));
                            }
                            break;
                        case 10: // 道具
                            tempX = x;
                            tempY = y;
                            tempW = w;
                            tempH = h;
                            // Item boxes grow per pack, and upward by 20 when big; unlike coins,
                            // rush does not enlarge them.
                            setTemp(new float[]{-10, -10, 20, 10}, new float[]{-20, -10, 40, 10}, new float[]{-30, -30, 60, 30}, new float[]{-50, -50, 100, 50}, new float[]{-50, -50, 100, 50});
                            float bx10 = ms.getX() + mx + ms.getArea(0);
                            float by10 = ms.getY() + ms.getArea(1);
                            float bw10 = ms.getArea(2);
                            float bh10 = ms.getArea(3);
                            // Items are not taken after the rank is over.
                            if (!GTools.hit(tempX, (MyRank.itemTime_big > 0 ? tempY - 20 : tempY), tempW, (MyRank.itemTime_big > 0 ? tempH + 20 : tempH),
                                    bx10, by10, bw10, bh10) || MyRank.isRankOver) {
                                break;
                            }
                            judgeTask(9);
                            // Only one pickup effect exists at a time; the previous one is freed
                            // before the new one is created.
                            if (MyRank.eatItem != null) {
                                MyRank.eatItem.free();
                            }
                            MyRank.addItemTitle(1, ms);
                            // The effect is placed at the centre offsets of the hit area (0, -36
                            // for the default area) in the role's particle group.
                            MyRank.eatItem = MyRank.particle_eatItem.create(getArea()[0] + getArea()[2] / 2, getArea()[1] + getArea()[3] / 2, MyRank.group_particle1_Role);
                            // Items are dispatched by name; each matched item frees its sprite and
                            // ends the probe.
                            if (ms.getName().equals("item1")) {
                                ms.free();
                                MyRank.eatItem_rush(0);
                                return;
                            } else if (ms.getName().equals("item2")) {
                                ms.free();
                                MyRank.eatItem_rush(1);
                                return;
                            } else if (ms.getName().equals("item3")) {
                                MyRank.eatItem_magnet();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("item4")) {
                                MyRank.eatItem_escalator();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("item5")) {
                                MyRank.eatItem_shield();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("item6")) {
                                MyRank.eatItem_changeGold();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("item7")) {
                                MyRank.eatItem_big(0, false);
                                ms.free();
                                return;
                            }
                            break;
                        // Flying items match the ground items but also need to be eatable, and
                        // they play the pickup sound.
                        case 11: // 飞行道具
                            tempX = x;
                            tempY = y;
                            tempW = w;
                            tempH = h;
                            setTemp(new float[]{-10, -10, 20, 10}, new float[]{-20, -10, 40, 10}, new float[]{-30, -30, 60, 30}, new float[]{-50, -50, 100, 50}, new float[]{-50, -50, 100, 50});
                            float bx11 = ms.getX() + mx + ms.getArea(0);
                            float by11 = ms.getY() + ms.getArea(1);
                            float bw11 = ms.getArea(2);
                            float bh11 = ms.getArea(3);
                            if (!GTools.hit(tempX, (MyRank.itemTime_big > 0 ? tempY - 20 : tempY), tempW, (MyRank.itemTime_big > 0 ? tempH + 20 : tempH),
                                    bx11, by11, bw11, bh11) || MyRank.isRankOver) {
                                break;
                            }
                            if (!ms.isCanEat()) {
                                break;
                            }
                            judgeTask(9);
                            MyRank.addItemTitle(1, ms);
                            if (MyRank.eatItem != null) {
                                MyRank.eatItem.free();
                            }
                            MyRank.eatItem = MyRank.particle_eatItem.create(getArea()[0] + getArea()[2] / 2, getArea()[1] + getArea()[3] / 2, MyRank.group_particle1_Role);
                            GSound.playSound("r_get_item.ogg");
                            if (ms.getName().equals("flyitem1")) {
                                MyRank.eatItem_rush(0);
                                ms.free();
                                return;
                            } else if (ms.getName().equals("flyitem2")) {
                                MyRank.eatItem_rush(1);
                                ms.free();
                                return;
                            } else if (ms.getName().equals("flyitem3")) {
                                MyRank.eatItem_magnet();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("flyitem4")) {
                                MyRank.eatItem_escalator();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("flyitem5")) {
                                MyRank.eatItem_shield();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("flyitem6")) {
                                MyRank.eatItem_changeGold();
                                ms.free();
                                return;
                            } else if (ms.getName().equals("flyitem7")) {
                                MyRank.eatItem_big(0, false);
                                ms.free();
                                return;
                            }
                            break;
                        case 12:
                        case 13:
                            tempW = w;
                            setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                            float bx12 = ms.getX() + mx + ms.getArea(0);
                            float by12 = ms.getY() + ms.getArea(1);
                            float bw12 = ms.getArea(2);
                            float bh12 = ms.getArea(3);
                            // Normally only the lower part of the body, from 20 down and 40
                            // shorter, meets a diamond from the side; when big, almost the full
                            // height does.
                            if (GTools.hit(x,// 较精确
                                    (MyRank.itemTime_big > 0 ? y : y + 20),
                                    tempW, (MyRank.itemTime_big > 0 ? h - 15 : h - 40),
                                    bx12, by12, bw12, bh12)) {
                                // Big or rush smashes the diamond just like a flag-1 wall.
                                if (MyRank.itemTime_big > 0 || MyRank.itemTime_rush > 0) {
                                    if (MyRank.itemTime_rush <= 0) {
                                        setPosition(Math.max(getX() - 10, 120), getY());
                                    }
                                    if (!MyData.gameData.isFluency()) {
                                        MyRank.particle_tread.create(ms.getX() + MyRank.rankMap.getX() + MyRank.runOverX, ms.getY() + ms.getArea(3) / 4, MyRank.group_move);
                                        MyRank.particle_tread.create(ms.getX() + MyRank.rankMap.getX() + MyRank.runOverX, ms.getY() + ms.getArea(3) / 2, MyRank.group_move);
                                        MyRank.particle_tread.create(ms.getX() + MyRank.rankMap.getX() + MyRank.runOverX, ms.getY() + ms.getArea(3) / 4 * 3, MyRank.group_move);
                                    }
                                    ms.free();
                                    i--;
                                    GSound.playSound("r_monster_break.ogg");
                                    break;
                                }

                                // Otherwise the role is pushed flush against the diamond's left
                                // edge.
                                setX(ms.getX() + mx - getArea(2) - getArea(0));

                            }
                            break;
                        case 16: // Boss道具
                            tempX = x;
                            tempY = y;
                            tempW = w;
                            tempH = h;
                            setTemp(new float[]{-10, -10, 20, 10}, new float[]{-20, -10, 40, 10}, new float[]{-30, -30, 60, 30}, new float[]{-50, -50, 100, 50}, new float[]{-50, -50, 100, 50});
                            float bx16 = ms.getX() + mx + ms.getArea(0);
                            float by16 = ms.getY() + ms.getArea(1);
                            float bw16 = ms.getArea(2);
                            float bh16 = ms.getArea(3);

                            if (!GTools.hit(tempX, (MyRank.itemTime_big > 0 ? tempY - 20 : tempY), tempW, (MyRank.itemTime_big > 0 ? tempH + 20 : tempH),
                                    bx16, by16, bw16, bh16) || MyRank.isRankOver) {
                                break;
                            }
                            // The previous boss-item effect is freed before a new one is created
                            // at the centre of the hit area.
                            if (MyRank.chidaojv != null) {
                                MyRank.chidaojv.free();
                            }
                            MyRank.chidaojv = MyRank.Ultramanchidaojv.create(getArea()[0] + getArea()[2] / 2, getArea()[1] + getArea()[3] / 2, MyRank.group_particle1_Role);
                            MyRank.addItemTitle(1, ms);
                            if (ms.getName().equals("item8")) {
                                // With the boss alive, item8 sends three orbs toward it. Each hit
                                // can take 1 blood, or in endless mode adds a reward with 50%
                                // chance.
                                if (!MyRank.isBossBeKill) {

                                    final GParticleSprite dianqiu = MyRank.Ultramandianqiu.create(getX(), getY() - getHeight() / 2, MyRank.group_particle1_stop);
                                    final GParticleSprite dianqiu1 = MyRank.Ultramandianqiu.create(getX(), getY() - getHeight() / 2, MyRank.group_particle1_stop);
                                    final GParticleSprite dianqiu2 = MyRank.Ultramandianqiu.create(getX(), getY() - getHeight() / 2, MyRank.group_particle1_stop);
                                    DelayAction delayAction = Actions.delay(0.2f);
                                    DelayAction delayAction2 = Actions.delay(0.2f);
                                    DelayAction delayAction3 = Actions.delay(0.2f);
                                    final Action callBack2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            if (MyRank.boss != null) {
                                                MyRank.boss.setColor(1f, 1f, 1f, 1f);
                                                if (!MyMainMenu.isBossEedless) {
                                                    MyRank.boss.setBossBlood(MyRank.boss.getBossBlood() - 1);
                                                } else {
                                                    if (Math.random() > 0.5) {
                                                        MyRank.addBossHongbao(MyRank.boss, 0);
                                                    }
                                                }
                                                GSound.playSound("bosshurt.ogg");

                                            }

                                            dianqiu.setVisible(true);
                                            dianqiu.free(); //清除粒子对象
                                            return true;
                                        }
                                    });
                                    final Action callBack3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {

                                            if (MyRank.boss != null) {
                                                MyRank.boss.setColor(1f, 1f, 1f, 1f);
                                                if (!MyMainMenu.isBossEedless) {
                                                    MyRank.boss.setBossBlood(MyRank.boss.getBossBlood() - 1);
                                                } else {
                                                    if (Math.random() > 0.5) {
                                                        MyRank.addBossHongbao(MyRank.boss, 0);
                                                    }
                                                }

                                            }
                                            dianqiu1.setVisible(true);
                                            dianqiu1.free();
                                            return true;
                                        }
                                    });
                                    final Action callBack4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            if (MyRank.boss != null) {
                                                MyRank.boss.setColor(1f, 1f, 1f, 1f);
                                                if (!MyMainMenu.isBossEedless) {
                                                    MyRank.boss.setBossBlood(MyRank.boss.getBossBlood() - 1);
                                                } else {
                                                    if (Math.random() > 0.5) {
                                                        MyRank.addBossHongbao(MyRank.boss, 0);
                                                    }
                                                }
                                            }
                                            dianqiu2.setVisible(true);
                                            dianqiu2.free();
                                            return true;
                                        }
                                    });
                                    // The three tracks take 500, 400 and 600 as their second
                                    // argument; dianqiu1 uses track1, dianqiu2 uses track2 and
                                    // dianqiu uses track3.
                                    MyTrackAction track1 = MyTrackAction.absorb(MyRank.boss, 500, false);
                                    MyTrackAction track2 = MyTrackAction.absorb(MyRank.boss, 400, false);
                                    MyTrackAction track3 = MyTrackAction.absorb(MyRank.boss, 600, false);
                                    // On arrival an orb tints the boss red, replaces the boss-hit
                                    // particle and hides itself. After 0.2 s its second callback
                                    // restores the tint, applies the damage or reward, and frees
                                    // the orb.
                                    final Action callBack5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            if (MyRank.boss != null) {
                                                MyRank.boss.setColor(1f, 0f, 0f, 1);
                                                if (MyRank.bossBeiJiZhong != null) {
                                                    MyRank.bossBeiJiZhong.free();
                                                    MyRank.bossBeiJiZhong = null;
                                                }
                                                MyRank.bossBeiJiZhong = MyRank.bossbeijizhong.create(MyRank.boss.getX(), MyRank.boss.getY() - MyRank.boss.getHeight() / 2, MyRank.group_particle1_stop);

                                            }
                                            dianqiu.setVisible(false);
                                            return true;
                                        }
                                    });
                                    final Action callBack6 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {

                                            if (MyRank.boss != null) {
                                                MyRank.boss.setColor(1f, 0f, 0f, 1);
                                                if (MyRank.bossBeiJiZhong != null) {
                                                    MyRank.bossBeiJiZhong.free();
                                                    MyRank.bossBeiJiZhong = null;
                                                }
                                                MyRank.bossBeiJiZhong = MyRank.bossbeijizhong.create(MyRank.boss.getX(), MyRank.boss.getY() - MyRank.boss.getHeight() / 2, MyRank.group_particle1_stop);

                                            }
                                            dianqiu1.setVisible(false);
                                            return true;
                                        }
                                    });
                                    final Action callBack7 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            if (MyRank.boss != null) {
                                                MyRank.boss.setColor(1f, 0f, 0f, 1);
                                                if (MyRank.bossBeiJiZhong != null) {
                                                    MyRank.bossBeiJiZhong.free();
                                                    MyRank.bossBeiJiZhong = null;
                                                }
                                                MyRank.bossBeiJiZhong = MyRank.bossbeijizhong.create(MyRank.boss.getX(), MyRank.boss.getY() - MyRank.boss.getHeight() / 2, MyRank.group_particle1_stop);

                                            }
                                            dianqiu2.setVisible(false);
                                            return true;
                                        }
                                    });
                                    // Each orb runs its own sequence of track, hit mark, 0.2 s
                                    // delay and damage, so the three hits land independently.
                                    dianqiu.addAction(Actions.sequence(track3, callBack5, delayAction, callBack2));
                                    dianqiu1.addAction(Actions.sequence(track1, callBack6, delayAction2, callBack3));
                                    dianqiu2.addAction(Actions.sequence(track2, callBack7, delayAction3, callBack4));
                                    ms.free();
                                    return;

                                } else {
                                    // If the boss is already killed, the item is only consumed.
                                    ms.free();
                                    return;
                                }
                            } else if (ms.getName().equals("item9")) {
                                // item9 triggers the boss kill directly.
                                MyRank.eatItemBossKill();
                                ms.free();
                                return;
                            }
                            break;
                    }

                }

            }

        }

    }

    /**
     * 检测上方
     */

    //角色碰头
    private void hitObject_up(GGroupEx[] g,
                              float mx) {

        if (g == null) {
            return;
        }
        // Head box: the top strip of the hit area, 20 narrower and min(height / 5, 5) high, which
        // is 5 for the default area.
        float RoleX = getX() + getArea(0);
        float RoleY = getY() + getArea(1);
        float RoleW = getArea(2) - 20;
        float RoleH = Math.min(getArea(3) / 5, 5);
        for (int j = 0; j < g.length; j++) {
            if (g[j] == null) {
                continue;
            }
            SnapshotArray<Actor> actors = g[j].getChildren();
            for (int i = 0; i < actors.size; i++) {
                if ((actors.get(i).getX() + mx) >= 424) {
                    continue;
                }
                if (actors.get(i).getClass() == MyPoolSprite.class) {
                    MyPoolSprite ms = (MyPoolSprite) actors.get(i);
                    int type = ms.getFlag();
                    switch (type) {

                        case 12:
                        case 13:
                            tempY = RoleY;
                            tempH = RoleH;
                            // For diamonds the strip is extended upward per pack, for example by
                            // 10 for the packs in the first list.
                            setTemp(new float[]{0, -10, 0, 10}, new float[]{0, -20, 0, 20}, new float[]{0, -30, 0, 30}, new float[]{0, -40, 0, 40}, new float[]{0, -40, 0, 40});


                            float bx3 = ms.getX() + mx + ms.getArea(0);
                            float by3 = ms.getY() + ms.getArea(1);
                            float bw3 = ms.getArea(2);
                            float bh3 = ms.getArea(3);
                            if (GTools.hit(RoleX, tempY,// 较精确
                                    RoleW, tempH,
                                    bx3, by3, bw3, bh3)) {
                                // The role is placed just below the diamond: its top ends 4 units
                                // under the diamond's bottom edge, measured from the diamond's y.
                                float mY = ms.getY() + getArea(3) + bh3 + 4;
                                // isHitDiamnbds lets a diamond take only one head hit; until it
                                // clears, contact still ends the probe without any effect.
                                if (!isHitDiamnbds) {
                                    GSound.playSound("r_monster_break.ogg");
                                    setY(mY);
                                    removeJumpAction();
                                    isHitDiamnbds = true;
                                    // A head hit stops every movement and puts the role into the
                                    // run pose. The next foot probe then starts the slower linear
                                    // fall, because isHitDiamnbds is set.
                                    changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
                                    isSquatDown = false;
                                    isFly = false;
                                    isJump = false;
                                    MyRank.flyThing(ms, 760, false);
                                    addScoreNumber(ms, mx);
                                    ms.setPosition(ms.getX(), ms.getY() + ms.getHeight() - 20);
                                    ms.setOriginY(ms.getHeight());//设置固定点 y轴上方
                                    // The diamond's area is zeroed so later probes no longer meet
                                    // it while it plays out.
                                    ms.setArea(0, 0, 0, 0);
                                    // The diamond stretches to 1.2 in 0.07 s from its top edge,
                                    // then clears isHitDiamnbds, puffs dust unless fluency mode is
                                    // on, and frees itself.
                                    ms.addAction(Actions.sequence(Actions.scaleTo(1, 1.2f, 0.07f, Interpolation.swingOut), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            isHitDiamnbds = false;
                                            if (!MyData.gameData.isFluency()) {
                                                MyRank.particle_tread.create(((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getWidth() / 2, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getHeight() / 2, MyRank.group_move);
                                            }
                                            ((MyPoolSprite) actor).free();
                                            return true;
                                        }
                                    })));

                                }
                                return;
                            }
                            break;
                    }
                }
            }
        }

    }

    // 按角色/坐骑动画包调整碰撞区域
    private void setTemp(float[] o, float[] just1, float[] just2, float[] o2, float[] o3) {
        // Each array is an {x, y, width, height} adjustment added to the temp fields for one pack
        // family: base, first vehicle, second vehicle, lion and the last family. Packs outside all
        // lists get no adjustment, and callers must reset the temp fields they use first, because
        // the adjustment is added.
        if (
                getAnimationPack().equals("mebius") ||
                        getAnimationPack().equals("zero") ||
                        getAnimationPack().equals("belial") ||
                        getAnimationPack().equals("Ginga") ||
                        getAnimationPack().equals("princess") ||
                        getAnimationPack().equals("X")) {
            tempX += o[0];
            tempY += o[1];
            tempW += o[2];
            tempH += o[3];
        }
        // The first-vehicle family uses the second array.
        if (getAnimationPack().equals("mebiusvehicle1") ||
                getAnimationPack().equals("belialvehicle1") ||
                getAnimationPack().equals("vehicle1") ||
                getAnimationPack().equals("Gingavehicle1") ||
                getAnimationPack().equals("princessvehicle1") ||
                getAnimationPack().equals("Xvehicle1")) {
            tempX += just1[0];
            tempY += just1[1];
            tempW += just1[2];
            tempH += just1[3];
        }
        // The second-vehicle family uses the third array.
        if (getAnimationPack().equals("mebiusvehicle2") ||
                getAnimationPack().equals("belialvehicle2") ||
                getAnimationPack().equals("vehicle2") ||
                getAnimationPack().equals("Gingavehicle2") ||
                getAnimationPack().equals("princessvehicle2") ||
                getAnimationPack().equals("Xvehicle2")) {
            tempX += just2[0];
            tempY += just2[1];
            tempW += just2[2];
            tempH += just2[3];
        }
        // The lion family uses the fourth array.
        if (getAnimationPack().equals("mebiuslion") ||
                getAnimationPack().equals("beliallion") ||
                getAnimationPack().equals("lion") ||
                getAnimationPack().equals("Gingalion") ||
                getAnimationPack().equals("princesslion") ||
                getAnimationPack().equals("Xlion")
                ) {
            tempX += o2[0];
            tempY += o2[1];
            tempW += o2[2];
            tempH += o2[3];
        }
        // The last family uses the fifth array.
        if (
                getAnimationPack().equals("belialbaozi") ||
                        getAnimationPack().equals("gingabaozi") ||
                        getAnimationPack().equals("mebiusbaozi") ||
                        getAnimationPack().equals("princessbaozi") ||
                        getAnimationPack().equals("zerobaozi") ||
                        getAnimationPack().equals("Xbaozi")) {
            tempX += o3[0];
            tempY += o3[1];
            tempW += o3[2];
            tempH += o3[3];
        }


    }

    public void toGlide() {
        // Gliding is ignored while dead or in rush.
        if (getDead()) return;
        if (MyRank.itemTime_rush > 0) {
            return;
        }
        // A glide starts from a finished second-jump rise or any second-jump fall: movement is
        // cancelled and the glide animation is queued. No fall action runs while gliding, so each
        // call lowers the role by only 0.5 units.
        if (getName().equals(ST_JUMP2_UP) && getAnimationComplete() || getName().equals(ST_JUMP2_DOWN)) {
            removeJumpAction();
            addAction(changeAnimationAction(ST_GLIDE, (byte) 0, false));
            setPosition(getX(), getY() + 0.5f);
        } else if (getName().equals(ST_GLIDE)) {
            // Already gliding: each call sinks the role another 0.5 units.
            setPosition(getX(), getY() + 0.5f);
        }
    }

    private void floorFloating() {
        GGroupEx g = MyRank.rankMap.getGroup(0);
        SnapshotArray<Actor> actors = g.getChildren();
        for (int i = 0; i < actors.size; i++) {
            // Every child of group 0 is cast to MyPoolImage, as in runShadow.
            MyPoolImage img = (MyPoolImage) actors.get(i);
            switch (img.getFlag()) {
                // 地块
                case 0:
                    float by = img.getY();
                    float bx = img.getX() + MyRank.rankMap.getX();
                    float bw = img.getArea(2);
                    bx += img.getArea(0);
                    // Only ground blocks inside a wide window, x from -100 to 3400 and y from 0 to
                    // 480 after the map shift, are bumped.
                    if (GTools.hit(-100, 0, 3500, 480, bx, by
                            + img.getArea(1), bw, img.getArea(3))) {
                        // Each block shifts 7 units down and back over 0.2 s.
                        img.addAction(Actions.sequence(Actions.moveBy(0, 7, 0.1f),
                                Actions.moveBy(0, -7, 0.1f)));
                    }
                    break;
            }
        }

    }

    /**
     * Called from outside on every frame: it advances the one-shot animation chain unless the role
     * is dead, then places the shadow.
     */
    public void run(MyMap map) {
        if (!getDead()) {
            autoChangeAnimation();
        }
        runShadow(map);

    }

    private void autoChangeAnimation() {
        if (getName().equals(ST_JUMP2_UP) && getAnimationComplete()) {
            // A finished second-jump rise turns into the fall animation, unless the glide input is
            // held, which keeps the pose for toGlide.
            if (MyRank.glidePressedIndex <= 0) {
                changeAnimation(getAnimationPack(), ST_JUMP2_DOWN, (byte) 0, false);
            }
        } else if (getName().equals(ST_ROLL) && getAnimationComplete()) {
            changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
        }
    }

    private void fall() {
        // A pending isJump is consumed here instead of starting a fall, which keeps a fresh jump
        // from being overridden by a fall in the same check.
        if (isJump) {
            isJump = false;
        } else {
            // Only ground poses start a fall; airborne poses already have their own falling step.
            if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
                addDownAction();
            }
        }
    }

    //	跳起检测 区域以及地块范围
    private boolean canJumpUp(GGroupEx group, float mx, boolean scrollDirection) {
        // With no group, or while big, the role can always stand or jump.
        if (group == null) {
            return true;
        }
        if (MyRank.itemTime_big > 0) {
            return true;
        }
        float tempX = getX() + getArea(0);
        // The probe box is raised 30 above the hit area's top.
        float tempY = getY() + getArea(1) - 30;
        float tempW = getArea(2);
        float tempH = getArea(3);
        // When scrollDirection is false, only the right half is probed. With the default area, the
        // box then runs from getX() to getX() + 20 instead of from getX() - 20.
        if (!scrollDirection)// 只检测右半边
        {
            tempX = getX() + getArea(0) + getArea(2) / 2;
            tempW = getArea(2) / 2;
        }

        SnapshotArray<Actor> actors = group.getChildren();

        for (int i = 0; i < actors.size; i++) {
            if (actors.get(i).getClass() == MyPoolImage.class) {
                MyPoolImage bk = (MyPoolImage) actors.get(i);
                int type = bk.getFlag();
                switch (type) {
                    // Only flag 1 walls block; toMove probes the full width and toJump the right
                    // half.
                    case 1:

                        if (GTools.hit(tempX, tempY, tempW, tempH,
                                (bk.getX() + mx), bk.getY(), bk.getArea(2), bk.getArea(3))) {
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    public void toMove() {
        // Standing up is ignored while dead or in rush.
        if (getDead()) return;
        if (MyRank.itemTime_rush > 0) {
            return;
        }
        if (getName().equals(ST_SQUAT)) {
            // A squatting role stands up only if no wall overlaps the raised box; otherwise it
            // stays squatting.
            if (!canJumpUp(MyRank.rankMap.getGroup(0), MyRank.rankMap.getX(), true)) {
                return;
            }
            changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
            isSquatDown = false;
        }
    }

    public void toDown() {
        // Diving is allowed in any pose except dead, flying included, since it cancels every
        // movement.
        if (getDead()) return;
        removeJumpAction();
        // Drops with a circleIn fall of 0.55 s, kept in glideDownAction so removeJumpAction can
        // cancel it.
        SequenceAction down = Actions.sequence(changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false),
                Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn));
        glideDownAction = down;
        addAction(down);
    }

    /**
     * 角色跳跃
     */
    public void toJump() {
        if ((getDead())) return;
        // A tap during rush does nothing. A tap right after a head hit on a diamond is used up to
        // clear isHitDiamnbds.
        if (MyRank.itemTime_rush > 0 || isHitDiamnbds) {
            isHitDiamnbds = false;
            return;
        }
        // A wall just above the right half of the role blocks every kind of jump.
        if (!canJumpUp(MyRank.rankMap.getGroup(0), MyRank.rankMap.getX(), false)) {
            return;
        }

        if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
            // On the ground a tap starts a normal jump; during a squat fall it starts a second
            // jump instead.
            if (!isSquatDown) {
                addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME, false);
            } else {
                addJump2Action();
            }
        } else if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP_DOWN)) {

            // From the first jump's rise or fall a tap starts the second jump.
            addJump2Action();
        } else if (MyData.gameData.isCanJumpThice() && !hasJump3) {
            if (getName().equals(ST_JUMP2_UP) || getName().equals(ST_JUMP2_DOWN)) {
                addJump3Action();
            }
        } else if (MyData.gameData.isCanJumpFour() && !hasJump4) {
            // A fourth jump needs the third already used (or disabled) and must start from a
            // second-jump pose, which the third jump leaves behind.
            if (getName().equals(ST_JUMP2_UP) || getName().equals(ST_JUMP2_DOWN)) {
                addJump4Action();
            }
        }
    }

    public void toFly() {
        if (getDead()) return;
        // Every movement is cancelled first, and addFlyAction cancels again before building the
        // fly sequence.
        removeJumpAction();
        addFlyAction();
    }

    /*
    * 蹲下
    * */
    public void toSquat() {
        if (getDead()) return;
        // Squatting is ignored while dead, in rush or flying.
        if (MyRank.itemTime_rush > 0 || getName().equals(ST_FLY)) {
            return;
        }
        // Only run and roll poses can squat; in the air the tap does nothing.
        if (getName().equals(ST_MOVE) || getName().equals(ST_ROLL)) {
            changeAnimation(getAnimationPack(), ST_SQUAT, (byte) 2, false);
        }
    }

    private void addMoveToFocusAction() {
        // A flying or dead role is never nudged.
        if (getName().equals(ST_FLY) || getDead()) {
            return;
        }
        DelayAction delayAction = Actions.delay(1f);
        // Each nudge is instant: half the scroll speed normally, or 1 unit while the screen itself
        // moves.
        moveToFocusAction = Actions.moveBy(!MyRank.isMoveScreen ? (MyRank.curScorllSpeed / 2f) : (1), 0);
        // Outside mode 1, while the screen moves, during a wish rush, or after the first time, the
        // nudge applies at once. The first nudge in mode 1 otherwise waits one second.
        if (MyMainMenu.modelType != 1 || (MyRank.isMoveScreen) || MyRank.isWishRush || isBegin) {
            addAction(moveToFocusAction);
        } else {
            addAction(Actions.sequence(delayAction, moveToFocusAction));
            isBegin = true;
        }
    }

    public void judgeTask(int type) {
        // Types 9, 4 and 3 advance the main quest when its type is 10, 16 or 22 respectively.
        if (type == 9 && MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 10) {
            MyRank.questFinishNum++;
        }
        if (type == 4 && MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
            MyRank.questFinishNum++;
        }
        if (type == 3 && MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 22) {
            MyRank.questFinishNum++;
        }
        if (type == 7 && MyData.gameData.isInterceptMissile()) {
            // Missile interception adds score divided by the score percentage factor. Worked
            // example: 1000 with 20% and 30 extra gives 1000 / (50/100 + 1) = 666 after
            // truncation.
            MyRank.score += (int) (MyData.gameData.getInterceptMissileNum() / ((MyData.gameData.getScorePercent() + MyRank.showScoreNum) / 100f + 1));
            MyRank.get1000.create(108, 34, MyRank.group_UI);
        }
        // Mode 2 has no run tasks, so only the quest and missile effects above apply there.
        if (MyMainMenu.modelType == 2) {
            return;
        }
        // The run task advances when its type equals the event type, and the on-screen count is
        // updated.
        if (MyRank.task.getType() == type) {
            MyRank.taskNum++;
            MyRank.taskNumber.setNum(MyRank.taskNum);
        }
    }

    public void free() {
        // Clears the role and detaches it from its parent, then releases the attached effect and
        // drops the reference so it is not freed twice.
        clear();
        remove();
        if (roleParticle!=null)
        {
            roleParticle.free();
            roleParticle = null;
        }

    }

}
