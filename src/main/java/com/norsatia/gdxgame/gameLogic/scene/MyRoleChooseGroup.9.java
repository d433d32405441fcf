package com.norsatia.gdxgame.gameLogic.scene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.norsatia.gdxgame.core.action.exAction.GSimpleAction.simpleAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyRole;

public class MyRoleChooseGroup extends Group {
    /**
     * This is static, so every instance reads and writes the same screen id. roleAdvance resets it
     * to 0.
     */
    public static int roleScreenId = 0;

    private Array<MyImage> roleArray, smallHeadArray;
    private GParticleSystem particle_role1, particle_role2, particle_role3, particle_role4, particle_role5,
            particle_mount1, particle_mount2, particle_mount3, particle_roleBase, ui_anniu_goumai, ui_anniu_jinjie,
            ui_juese_chuji, ui_anniu_jinjie2, ui_anniu_shengji, ui_JinJie_DengJiDCBA, ui_JinJie_JianTou_L,
            ui_JinJie_JianTou_R, UI_JinJie_DianJi1, UI40_JinJie_DCBAS, UI40_JinJie_JiNeng, UI40_JinJie_ShuZi;
    private GParticleSprite particleSprite, particleBase;

    private int roleNum;// 角色数量
    private int deta;// 每旋转一格系数
    private int id;// 当前角色ID
    private int idLev, idLevMax;// 角色等级
    private int idAdvanceLev;// 进阶等级
    private boolean isBuy;// 角色是否被购买
    private String idName1, idName2, idName3;// 图片名字
    private boolean isRole;// 标记是角色还是坐骑
    /**
     * sumG is the running rotation of the head wheel, and yusumG is its remainder against degree.
     * They stay aligned only when every turn ends with sumG on a multiple of degree.
     */
    private int sumG;// 累计旋转量
    private int degree;// 每转动一圈一次
    private int yusumG;// sumG与degree的余数
    private int rightNum;// 剩余旋转量
    private Group leftGroup;
    private int numDebris, numDebrisTotal;// 进阶碎片数量

    //角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关
    //角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关
    //角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关
    // 左右运动
    private void leftRightMove(String des, int x, int y, int w, int h,
                               final Array<MyImage> imageArray, final boolean isLeft, final boolean isRole) {
        Actor actor = new Actor();
        actor.setBounds(x, y, w, h);
        leftGroup.addActor(actor);
        actor.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Touch on the whole left group is switched off before the turn is queued, so a
                // second tap cannot stack another rotation on the shared counters.
                leftGroup.setTouchable(Touchable.disabled);
                // isLeft == false plays the right-hand turn and isLeft == true the left-hand one.
                if (!isLeft) {
                    leftGroup.addAction(selectRoleRight(imageArray, id, isRole));
                } else {
                    leftGroup.addAction(selectRoleLeft(imageArray, id, isRole));
                }
            }
        });
    }

    // 加载粒子
    private void loadParticle() {
        particle_role1 = new GParticleSystem("UI_juese_B.p", "particle.pack", 1, 1);
        particle_role2 = new GParticleSystem("UI_juese_Z.p", "particle.pack", 1, 1);
        particle_role3 = new GParticleSystem("UI_juese_gongzhu.p", "particle.pack", 1, 1);
        particle_role4 = new GParticleSystem("UI_juese_YH.p", "particle.pack", 1, 1);
        particle_role5 = new GParticleSystem("UI_juese_AKS.px", "particle.pack", 1, 1);
        particle_mount1 = new GParticleSystem("UI_mount_ball.p", "particle.pack", 1, 1);
        particle_mount2 = new GParticleSystem("UI_mount_lion.p", "particle.pack", 1, 1);
        particle_mount3 = new GParticleSystem("UI_mount_leopard.p", "particle.pack", 1, 1);
        particle_roleBase = new GParticleSystem("UI_jusebj.p", "particle.pack", 1, 1);

        ui_anniu_goumai = new GParticleSystem("ui_anniu_goumai.p", "particle.pack", 1, 1);
        ui_anniu_jinjie = new GParticleSystem("ui_anniu_jinjie.p", "particle.pack", 1, 1);
        ui_anniu_shengji = new GParticleSystem("ui_anniu_shengji.p", "particle.pack", 1, 1);
        ui_juese_chuji = new GParticleSystem("ui_juese_chuji.p", "particle.pack", 1, 1);
        ui_anniu_jinjie2 = new GParticleSystem("ui_anniu_jinjie2.p", "particle.pack", 1, 1);
        ui_JinJie_DengJiDCBA = new GParticleSystem("UI_JinJie_DengJiDCBA.p", "particle.pack", 1, 1);
        ui_JinJie_JianTou_L = new GParticleSystem("UI_JinJie_JianTou_L.p", "particle.pack", 1, 1);
        ui_JinJie_JianTou_R = new GParticleSystem("UI_JinJie_JianTou_R.p", "particle.pack", 1, 1);
        UI_JinJie_DianJi1 = new GParticleSystem("UI_JinJie_DianJi1.p", "particle.pack", 1, 1);
        UI40_JinJie_DCBAS = new GParticleSystem("UI40_JinJie_DCBAS.p", "particle.pack", 1, 1);
        UI40_JinJie_JiNeng = new GParticleSystem("UI40_JinJie_JiNeng.p", "particle.pack", 1, 1);
        UI40_JinJie_ShuZi = new GParticleSystem("UI40_JinJie_ShuZi.p", "particle.pack", 1, 1);
    }

    // 坐骑数据
    private void mountLev(int id) {
        switch (id) {
            case 0:
                isBuy = MyData.gameData.isMountPurchased_0();
                idLev = MyData.gameData.getMountLev_0();
                break;
            case 1:
                isBuy = MyData.gameData.isMountPurchased_1();
                idLev = MyData.gameData.getMountLev_1();
                break;
            case 2:
                isBuy = MyData.gameData.isMountPurchased_2();
                idLev = MyData.gameData.getMountLev_2();
                break;
            case 3:
                isBuy = MyData.gameData.isMountPurchased_3();
                idLev = MyData.gameData.getMountLev_3();
                break;
            // Mount 4 is always treated as not bought and at level 1, regardless of saved data.
            case 4:
                isBuy = false;
                idLev = 1;
                break;
        }

        // The image name is id + 104, so id 2 gives "106".
        idName3 = "" + (id + 104);

        if (!isRole) {
            if (id == 4) {
                // Mount 4 uses "107" instead of the "108" the formula would give.
                idName3 = "107";
            }
        }

        // The level cap is taken from a MyMount built with the level just read.
        idLevMax = new MyMount(id, idLev).getLevelMax();
    }

    //碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右
    //碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右
    //碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右
    // 碎片排行榜左右滑动
    private void rankLeftOrRight(int x, int y, int w, int h, Group group, final boolean isLeft,
                                 final Array<Actor> rankArray, final int[] rank) {
        Actor actor = new Actor();
        actor.setBounds(x, y, w, h);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The first rank actor's x gives how many 70-pixel slots the row has scrolled. For
                // example, x = 156 gives (296 - 156) / 70 = 2. The cast applies to the difference,
                // and the division is integer division.
                int index = (int) (296 - rankArray.get(0).getX()) / 70;
                if (!isLeft) {
                    // Four entries are in view at once. Shifting left is allowed only while index
                    // + 4 is still below rank.length, so the last entry never scrolls past the
                    // right edge.
                    index += 4;
                    if (index < rank.length) {
                        // The loop reuses index as its counter. The scroll position is recomputed
                        // from actor x on every touch, so nothing is lost.
                        for (index = 0; index < rankArray.size; index++) {
                            rankArray.get(index).moveBy(-70, 0);
                        }
                    }
                } else {
                    // Shifting right stops once the first entry is back at slot 0.
                    if (index > 0) {
                        for (index = 0; index < rankArray.size; index++) {
                            rankArray.get(index).moveBy(70, 0);
                        }
                    }
                }
            }
        });
        group.addActor(actor);
    }

    // 小头像
    private void resetSmallHead(Group group, final Array<MyImage> smallHeadArray, final boolean isRole, boolean isInit) {
        // Java's % keeps the sign of sumG, so the remainder ranges over -(degree-1) to degree-1.
        // That is why both signs have branches below. With degree = 60, remainders 1..29 take the
        // first branch, -1..-29 the second, -59..-30 the third and 30..59 the fourth.
        yusumG = sumG % degree;
        if (yusumG < degree / 2 && yusumG > 0) {
            group.addAction(sequence(new Action() {
                // Each frame adds deta - 1 or deta + 1 and redraws the heads. The action finishes
                // only when sumG lands exactly on a multiple of degree, and only then does the
                // flash run.
                public boolean act(float delta) {
                    sumG = sumG + deta - 1;
                    solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                    yusumG = sumG % degree;
                    return yusumG == 0;
                }
            }, flashAction(isRole)));
        } else if (yusumG > -(degree / 2) && yusumG < 0) {
            group.addAction(sequence(new Action() {
                public boolean act(float delta) {
                    sumG = sumG + deta + 1;
                    solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                    yusumG = sumG % degree;
                    return yusumG == 0;
                }
            }, flashAction(isRole)));
        } else if (yusumG > -degree && yusumG <= -(degree / 2)) {
            group.addAction(sequence(new Action() {
                public boolean act(float delta) {
                    sumG = sumG + deta - 1;
                    solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                    yusumG = sumG % degree;
                    return yusumG == 0;
                }
            }, flashAction(isRole)));
        } else if (yusumG >= degree / 2 && yusumG < degree) {
            group.addAction(sequence(new Action() {
                public boolean act(float delta) {
                    sumG = sumG + deta + 1;
                    solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                    yusumG = sumG % degree;
                    return yusumG == 0;
                }
            }, flashAction(isRole)));
        } else if (!isInit) {
            group.addAction(flashAction(isRole));
        }
    }

    // 角色进阶
    private void roleAdvance() {
        roleScreenId = 0;
        // This relies on numDebris, numDebrisTotal and idAdvanceLev having been filled by roleLev
        // for the current id.
        if (numDebris < numDebrisTotal) {
            GSound.playSound("u_buttom.ogg");
            initRoleDebrisDetails();
        } else {
            int currentGold = MyData.gameData.getGold();
            // The advance table alternates per level: even slots hold fragments needed and odd
            // slots hold gold. For example, advance level 1 reads fragments from [2] and gold from
            // [3].
            int maxGold = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1];
            // Without enough gold, the top layer is cleared before prompt 0 opens. Gold is not
            // changed.
            if (currentGold < maxGold) {
                GSound.playSound("u_buttom.ogg");
                GStage.clearLayer(GLayer.top);
                MyMainMenu.me.initPrompt(0);
            } else {
                // Gold is deducted before the medal counter and the success step run.
                MyData.gameData.setGold(currentGold - maxGold);
                MyMainMenu.saveMedalData(8, maxGold);
                advanceSuccess();
            }
        }
    }

    // 角色数据（按当前角色ID读取）
    private void roleLev(int index) {
        // The switch uses the field id, not index. An id outside 0..6 keeps the values from the
        // previous entry.
        switch (id) {
            case 0:
                isBuy = true;
                idLev = MyData.gameData.getRoleLev_0();
                idAdvanceLev = MyData.gameData.getRoleAdvance0();
                idName1 = "86";
                idName2 = "73";
                idName3 = "050";
                numDebris = MyData.gameData.getRoleFrag0();
                break;
            case 1:
                isBuy = MyData.gameData.isRolePurchased_1();
                idLev = MyData.gameData.getRoleLev_1();
                idAdvanceLev = MyData.gameData.getRoleAdvance1();
                idName1 = "89";
                idName2 = "72";
                idName3 = "051";
                numDebris = MyData.gameData.getRoleFrag1();
                break;
            case 2:
                isBuy = MyData.gameData.isRolePurchased_2();
                idLev = MyData.gameData.getRoleLev_2();
                idAdvanceLev = MyData.gameData.getRoleAdvance2();
                idName1 = "90";
                idName2 = "71";
                idName3 = "045";
                numDebris = MyData.gameData.getRoleFrag2();
                break;
            case 3:
                isBuy = MyData.gameData.isRolePurchased_3();
                idLev = MyData.gameData.getRoleLev_3();
                idAdvanceLev = MyData.gameData.getRoleAdvance3();
                idName1 = "87";
                idName2 = "70";
                idName3 = "088";
                numDebris = MyData.gameData.getRoleFrag3();
                break;
            case 4:
                isBuy = MyData.gameData.isRolePurchased_4();
                idLev = MyData.gameData.getRoleLev_4();
                idAdvanceLev = MyData.gameData.getRoleAdvance4();
                idName1 = "88";
                idName2 = "69";
                idName3 = "089";
                numDebris = MyData.gameData.getRoleFrag4();
                break;
            case 5:
                isBuy = MyData.gameData.isRolePurchased_5();
                idLev = MyData.gameData.getRoleLev_5();
                idAdvanceLev = MyData.gameData.getRoleAdvance5();
                idName1 = "92";
                idName2 = "69";
                idName3 = "118";
                numDebris = MyData.gameData.getRoleFrag5();
                break;
            case 6:
                // Case 6 reads the same saved purchase, level, advance and fragment fields as case
                // 5.
                isBuy = MyData.gameData.isRolePurchased_5();
                idLev = MyData.gameData.getRoleLev_5();
                idAdvanceLev = MyData.gameData.getRoleAdvance5();
                idName1 = "88";
                idName2 = "69";
                idName3 = "089";
                numDebris = MyData.gameData.getRoleFrag5();
                break;
        }
        idLevMax = new MyRole(id, idLev, idAdvanceLev).getLevelMax();

        // A negative stored fragment count is shown and compared as 0.
        if (numDebris < 0) {
            numDebris = 0;
        }
        // Below advance level 3 the required fragment count comes from the table. From level 3 on
        // it is fixed at 100.
        if (idAdvanceLev < 3) {
            numDebrisTotal = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2];
        } else {
            numDebrisTotal = 100;
        }
    }

    //选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择
    //选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择
    //选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择//选择选择

    // 角色选择
    private Action selectRoleLeft(final Array<MyImage> imageArray, final int id, boolean isRole) {
        if (particleSprite != null) {
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        SequenceAction sequenceAction1 = sequence(new Action() {
            public boolean act(float delta) {
                // Each frame advances sumG by deta - 2 and uses up 2 of rightNum. With rightNum =
                // degree = 60, the turn lasts 30 frames.
                sumG = sumG + deta - 2;
                rightNum = rightNum - 2;
                solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                yusumG = sumG % degree;
                if (rightNum > 0) {
                    return false;
                } else {
                    // rightNum is refilled to degree when a turn ends, so the next turn starts
                    // from a full step. A turn started while another runs would share this
                    // counter.
                    rightNum = degree;
                    return true;
                }
            }
        }, flashAction(isRole));

        // The image swap runs first and finishes in one call. The wheel rotation and flash follow
        // after it.
        SequenceAction sequenceAction2 = sequence(simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // The step is taken from the field, not the id parameter, so it always moves on
                // from the currently shown entry. Past roleNum - 1 it wraps to 0.
                int id = MyRoleChooseGroup.this.id;
                id = id + 1;
                if (id > roleNum - 1) {
                    id = 0;
                }

                imageArray.get(id).setVisible(true);
                // The incoming image is placed 200 to the right and made fully transparent. It
                // then slides back 200 while fading in over 0.3 s.
                imageArray.get(id).moveBy(200, 0);
                imageArray.get(id).addAction(alpha(0f));
                // The outgoing image slides 200 left and fades out. It is then moved back 200
                // while invisible, so its resting position is kept for the next time it is shown.
                imageArray.get(MyRoleChooseGroup.this.id).addAction(sequence(parallel(moveBy(-200, 0, 0.3f),
                        alpha(0f, 0.3f)), moveBy(200, 0)));

                imageArray.get(id).addAction(parallel(moveBy(-200, 0, 0.3f), alpha(1f, 0.3f)));
                MyRoleChooseGroup.this.id = id;
                return true;
            }

        }), sequenceAction1);

        return sequenceAction2;
    }

    // 角色选择
    private Action selectRoleLeftTwo(final Array<MyImage> imageArray, final int id) {
        if (particleSprite != null) {
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        SequenceAction sequenceAction1 = sequence(new Action() {
            public boolean act(float delta) {
                sumG = sumG + deta - 2;
                rightNum = rightNum - 2;
                solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                yusumG = sumG % degree;
                if (rightNum > 0) {
                    return false;
                } else {
                    rightNum = degree;
                    return true;
                }
            }
        });

        SequenceAction sequenceAction2 = sequence(simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                int id = MyRoleChooseGroup.this.id;
                id = id + 1;
                if (id > roleNum - 1) {
                    id = 0;
                }

                imageArray.get(id).setVisible(true);
                imageArray.get(id).moveBy(200, 0);
                imageArray.get(id).addAction(alpha(0f));
                imageArray.get(MyRoleChooseGroup.this.id).addAction(sequence(parallel(moveBy(-200, 0, 0.3f),
                        alpha(0f, 0.3f)), moveBy(200, 0)));

                imageArray.get(id).addAction(parallel(moveBy(-200, 0, 0.3f), alpha(1f, 0.3f)));
                MyRoleChooseGroup.this.id = id;
                return true;
            }

        }), sequenceAction1);

        return sequenceAction2;
    }

    private Action selectRoleRight(final Array<MyImage> imageArray, final int id, boolean isRole) {
        if (particleSprite != null) {
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        SequenceAction sequenceAction1 = sequence(new Action() {
            public boolean act(float delta) {
                // This mirrors selectRoleLeft. sumG grows by deta + 2 per frame, and the shown
                // entry steps down, wrapping from 0 to roleNum - 1.
                sumG = sumG + deta + 2;
                rightNum = rightNum - 2;
                solidActor(smallHeadArray.get(0), smallHeadArray, -1f);
                yusumG = sumG % degree;
                if (rightNum > 0) {
                    return false;
                } else {
                    rightNum = degree;
                    return true;
                }
            }
        }, flashAction(isRole));

        SequenceAction sequenceAction2 = sequence(simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                int id = MyRoleChooseGroup.this.id;
                id = id - 1;
                if (id < 0) {
                    id = roleNum - 1;
                }

                imageArray.get(id).setVisible(true);
                // Here the incoming image starts 200 to the left and slides right. The outgoing
                // image leaves to the right and is moved back afterwards.
                imageArray.get(id).moveBy(-200, 0);
                imageArray.get(id).addAction(alpha(0f));

                imageArray.get(MyRoleChooseGroup.this.id).addAction(sequence(parallel(moveBy(200, 0, 0.3f),
                        alpha(0f, 0.3f)), moveBy(-200, 0)));

                imageArray.get(id).addAction(parallel(moveBy(200, 0, 0.3f), alpha(1f, 0.3f)));
                MyRoleChooseGroup.this.id = id;
                return true;
            }

        }), sequenceAction1);

        return sequenceAction2;
    }

}
