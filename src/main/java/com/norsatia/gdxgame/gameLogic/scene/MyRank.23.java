package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolImage;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import com.norsatia.gdxgame.gameLogic.MyTrackAction;

public class MyRank extends GScreen {
    public static float curScorllSpeed;
    public static GParticleSystem get1000;
    public static GGroupEx group_UI;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;
    public static int lastJourney;
    public static TextureAtlas mapObjectsAtlas;
    public static int mapType;
    public static GParticleSystem particle_tread;
    public static float runOverX;
    public static GParticleSprite shield;
    public static GParticleSprite shieldClear;
    public static int tempBgIndex;
    private static float tempRankScorllSpeed;
    public static int power = 0;
    public static int score = 0;
    public static int distance = 0;
    public static boolean changObjectType = false;
    public static boolean appearBaoXiang = false;
    public static boolean item_isShield = false;
    public static float itemTime_rush = 0.0F;
    public static int showScoreNum = 0;
    private MyPetSprite baoXiang;
    private MyImage bxiImage;
    private GParticleSystem particle_shieldClear;
    private GParticleSystem particle_speed;
    private GParticleSprite speed;
    private int tempChangBgLeght;
    private int tempLenght;
    private GParticleSystem zhuaHuoBaoXiang;

    private int curJourney = 0;
    private int runMapJurney = 0;

    private int spaceIndex = 0;

    public static MyRoleSprite role;
    public static MyMap rankMap;

    private void runRank() {
        curJourney = (int) (runOverX / 50);
        spring();
        // every 500 units of journey the scroll speed rises, up to 11
        if (((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney) % 500 >= 0 && ((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney) % 500 <= 10 && distance > 0
                && mapType == 0 && tempRankScorllSpeed <= 11) {
            // The early return also skips the background and chest checks for this frame.
            // tempLenght keeps one 10-unit window from granting several speed-ups across
            // consecutive frames.
            if (Math.abs((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney - tempLenght) <= 10)
                return;
            tempLenght = (distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney;
            // Each step adds 0.291 and the result is capped at 11. The <= 11 test above still lets
            // a value of exactly 11 enter, so the min keeps it from reaching 11.291.
            tempRankScorllSpeed += 0.291;
            tempRankScorllSpeed = Math.min(11, tempRankScorllSpeed);
            // Free the previous speed-up particle first so only one is ever on screen.
            if (speed != null) {
                speed.free();
            }
            speed = particle_speed.create(424, 240, group_UI);
            GSound.playSound("r_speedup.ogg");
            // While rush is active the raised speed is only stored. Applying it here would
            // override the rush scroll speed.
            if (itemTime_rush <= 0) {
                setScorllSpeed(tempRankScorllSpeed, true, false);
            }
        }

        // The background changes every 1657 units of distance plus lastJourney, on a match in the
        // 1..10 window. A remainder of 0 is excluded.
        if ((distance + lastJourney) % 1657 > 0 && (distance + lastJourney) % 1657 <= 10 && distance > 11) {
            if (Math.abs((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney - tempChangBgLeght) <= 10)
                return;
            tempChangBgLeght = (distance + lastJourney);
            // These checks keep the index inside its group: 0..2 loops back to 0, 5 loops back to
            // 3, and 9 loops back to 7. Their order matters: 5 becomes 2 only after the 2 check
            // has run, so it is not reset again to -1.
            if (tempBgIndex == 2)
                tempBgIndex = -1;
            if (tempBgIndex == 5)
                tempBgIndex = 2;
            if (tempBgIndex == 9)
                tempBgIndex = 6;
            tempBgIndex++;
            if (mapType == 0 && power < 98)
                changeBG(tempBgIndex);
            // This is set even when mapType or power prevents the background change.
            changObjectType = true;
        }
        // runOverX is 50 per journey unit, so the chest appears once the run passes half the task
        // length. appearBaoXiang limits this to once per run.
        if (MyMainMenu.modelType == 1 && runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 / 2 && task.getType() == 8) {
            if (!appearBaoXiang) {
                appearBaoXiang = true;
                baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);
                // Shift down by the banner height when a banner is shown.
                baoXiang.setPosition(596, !MySwitch.isHaveBanner ? 68 : 68 + MySwitch.isJinLiH);
                final MyImage gantanhao = new MyImage(mapObjectsAtlas.findRegion("gantanhao"), 631, !MySwitch.isHaveBanner ? 18 : 18 + MySwitch.isJinLiH, 0);
                gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
/** 动作1 ********************************************************************************************************/
                GStage.addToLayer(GLayer.ui, gantanhao);
                ScaleToAction action1 = Actions.scaleTo(2, 2, 0.5f);
                AlphaAction action2 = Actions.alpha(0.5f, 0.5f);
                ScaleToAction action3 = Actions.scaleTo(1, 1, 0);
                AlphaAction action4 = Actions.alpha(1f, 0f);
                // The marker blinks three times. Each blink scales to 2 and fades to half alpha
                // over 0.5 s, then snaps back, for about 1.5 s in total.
                RepeatAction start = Actions.repeat(3, Actions.sequence(Actions.parallel(action2, action1), Actions.parallel(action4, action3)));
/** 动作2 ********************************************************************************************************/
                Action moveBy_m290_0 = Actions.moveBy(-(baoXiang.getX() - 220 - role.getWidth() / 2 - 50), 0, 20);
                Action moveBy_300_0 = Actions.moveBy(300, 0, 2);
                Action bxDisappear = Actions.moveBy(-350, 0, 12);
                Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        baoXiang.shadow.remove();
                        baoXiang.shadow.clear();
                        zhuaHuoBaoXiang.create(424, 240, group_UI);
                        // Catching the chest is worth a flat 500 points.
                        score += 500;
                        GAnimationManager.unload("baoxiang");
                        // 在这里写抓住宝箱任务
                        if (task.getType() == 8) {
                            taskNum = 1;
                            taskNumber.setNum(taskNum);
                        }
                        // Returning true ends this action after the chest is freed and taken off
                        // the ui layer.
                        baoXiang.free();
                        GStage.removeActor(GLayer.ui, baoXiang);
                        return true;
                    }
                });
                gantanhao.addAction(
                        Actions.sequence(
                                start,
                                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        // The chest joins the stage only after the marker has
                                        // finished blinking.
                                        GStage.addToLayer(GLayer.ui, baoXiang);
                                        gantanhao.setVisible(false);
                                        GStage.removeActor(GLayer.ui, bxiImage);
                                        baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
                                        baoXiang.addAction(
                                                Actions.sequence(
                                                        moveBy_m290_0,
                                                        moveBy_300_0,
                                                        bxDisappear,
                                                        getBaoXiang
                                                )
                                        );
                                        return true;
                                    }
                                })
                        )
                );
            }
        }
    }

    private float alpha = 0.5f;

    private void runItem_rush() {
        if (itemTime_rush > 0 && !MyRoleSprite.getDead()) {
            SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
            for (int i = 0; i < children.size; i++) {
                MyPoolSprite temp = (MyPoolSprite) children.get(i);
                // a0 adds curScorllSpeed to the x position, so the hit tests use where the object
                // will be after this frame's scroll.
                float[] a0 = {temp.getX() + rankMap.getX() + curScorllSpeed + temp.getArea(0), temp.getY() + temp.getArea(1), temp.getArea(2), temp.getArea(3)};
                // objects still beyond the right edge are not handled yet
                if (a0[0] > 948) continue;
                switch (temp.getFlag()) {
                    case 16:
                    case 11:
                    case 10:
                    case 9:
                    case 2:
                        // The absorb zone starts 300 left of the role, is 800 wide and covers the
                        // full 480 height.
                        float[] a1 = {role.getX() - 300, 0, 320 + 480, 480};
                        float[] a2 = {temp.getX() + rankMap.getX() + temp.getArea(0), temp.getY() + temp.getArea(1), temp.getArea(2), temp.getArea(3)};
                        if (temp.getFlag() == 9 || temp.getFlag() == 11 || temp.getFlag() == 16) {
                            if (GTools.hit(a1[0], a1[1], a1[2], a1[3], a2[0], a2[1], a2[2], a2[3]) && temp.isCanEat()) {
                                temp.clearActions();
                                if (temp.getActions().size == 0)
                                    temp.addAction(MyTrackAction.absorb(role, Math.min(2000, curScorllSpeed * 220), true));
                            }
                        } else {
                            // Flags 2 and 10 use a zone 80 narrower (720 wide) and a higher cap of
                            // 6000.
                            if (GTools.hit(a1[0], a1[1], a1[2] - 80, a1[3], a2[0], a2[1], a2[2], a2[3]) && temp.getActions().size == 0) {
                                temp.addAction(MyTrackAction.absorb(role, Math.min(6000, curScorllSpeed * 220), true));
                            }
                        }
                        break;
                    case 15:
                    case 6:
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY() - temp.getHeight() / 2, group_move);
                        if (temp.getFlag() == 6) {
                            if (MyMainMenu.modelType == 1 && task.getType() == 7) {
                                judgeTask(task);
                            }
                            if (MyData.gameData.isInterceptMissile()) {
                                // The interception bonus is divided by the score multiplier. For
                                // example, 1000 with 20% plus 5 gives 1000 / 1.25 = 800.
                                score += (int) (MyData.gameData.getInterceptMissileNum() / (1f + (MyData.gameData.getScorePercent() + showScoreNum) / 100f));
                                get1000.create(108, 34, group_UI);
                            }
                        }
                        temp.free();
                        // The step back pairs with free() leaving a gap in children. Without it,
                        // the next child would be skipped.
                        i--;
                        break;
                    case 5:
                    case 4:
                        // Flags 4 and 5 break only within 120 ahead of the role. Flags 12 and 13
                        // use a 520 reach and flag 3 uses a 220 reach.
                        if (GTools.hit(role.getX(), 0, 120, 480, a0[0], a0[1], a0[2], a0[3])) {
                            if (!MyData.gameData.isFluency())
                                particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY(), group_move);
                            if (temp.getFlag() == 4) {
                                role.judgeTask(4);
                            }
                            temp.free();
                            i--;
                        }
                        break;
                    case 12:
                    case 13:
                        if (GTools.hit(role.getX(), 0, 520, 480, a0[0], a0[1], a0[2], a0[3])) {
                            flyThing(temp, 760, false);
                            if (!MyData.gameData.isFluency())
                                particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY(), group_move);
                            MyRoleSprite.addScoreNumber(temp, -runOverX);
                            temp.free();
                            i--;
                        }
                        break;
                    case 3:
                        if (GTools.hit(role.getX(), 0, 220, 480, a0[0], a0[1], a0[2], a0[3])) {
                            flyThing(temp, 760, false);
                            if (!MyData.gameData.isFluency())
                                particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY(), group_move);
                            MyRoleSprite.addScoreNumber(temp, -runOverX);
                            temp.free();
                            i--;
                            role.judgeTask(4);
                        }
                        break;
                }
            }
            SnapshotArray<Actor> subObj = rankMap.getGroup(0).getChildren();
            for (int i = 0; i < subObj.size; i++) {
                MyPoolImage subItem = ((MyPoolImage) subObj.get(i));
                float[] b0 = {subItem.getX() + rankMap.getX() + subItem.getArea(0), subItem.getY() + subItem.getArea(1), subItem.getArea(2), subItem.getArea(3)};
                if (b0[0] > 948) continue;
                switch (subItem.getFlag()) {
                    case 1:

                        // The zone runs from x 0 to 80 past the role, so anything already behind
                        // the role is broken too.
                        if (GTools.hit(0f, 0f, 80 + role.getX(), 480, b0[0], b0[1], b0[2], b0[3])) {
                            int index;
                            // three break particles at a quarter, half and three quarters of the height
                            if (!MyData.gameData.isFluency())
                                for (index = 1; index < 4; index++)
                                    particle_tread.create(subItem.getX() + rankMap.getX() + runOverX, subItem.getY() + subItem.getArea(3) * ((float) index / 4), group_move);
                            // The index steps back because the child was removed from subObj.
                            subItem.remove();
                            subItem.clear();
                            i--;
                            GSound.playSound("r_monster_break.ogg");
                        }
                        break;
                }
            }
        } else itemTime_rush = 0;
    }

    private void runItem_shield() {
        // Runs once when the shield flag drops. Nulling shield keeps the break effect from
        // repeating on later frames.
        if (!item_isShield && shield != null) {
            shield.free();
            shield = null;
            // An earlier break particle still playing is freed before the new one starts at the
            // role's center.
            if (shieldClear != null) shieldClear.free();
            shieldClear = particle_shieldClear.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            GSound.playSound("i_shell_break.ogg");
        }
    }

    private void runOpenRush() {
        eatItem_rush(3);
    }

    private void runRole() {
        // Squatting is resolved before the role moves. Screen scrolling, death and glide checks
        // then see the position from this frame.
        this.runRole_toSquat();
        role.run(rankMap);
        this.runRole_startMoveScreen();
        this.runRole_toDead();
        this.runRole_toGlide();
        this.runRoleParticle();
    }

    public static MyData.Task task;
    public static int taskNum;
    public static MyNumber taskNumber;

}
