package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;

public class MyRoleChooseGroup extends Group {

    private boolean isClick;
    private int id;
    private Group leftGroup;
    private float x_down, x_up;
    private Array<MyImage> roleArray;
    private Array<MyImage> smallHeadArray;
    private GClipGroup smallHeadGroup;
    private MyImage img_select, img_select2;
    private GParticleSystem ui_JinJie_JianTou_L, ui_JinJie_JianTou_R;
    private boolean isRedPackModel;
    public static MyRoleChooseGroup me;

    String[] roleNameStrings;
    String[] mountNameStrings;

    private void initShowSmallHead(boolean isRole) {
        isClick = false;
        if (smallHeadGroup != null) {
            smallHeadGroup.clear();
        }
        smallHeadGroup = new GClipGroup();
        MyImage bottom = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("63"), 70, 430, 0, true);
        img_select = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("61"), 333, 410, 4, true);
        img_select2 = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("62"), 513, 410, 4, true);
        smallHeadArray = new Array<>();
        // Runs roleArray.size * 2 times, so the name array in use must hold at least twice as many
        // entries as roleArray.
        for (int i = 0; i < roleArray.size * 2; i++) {
            String s;
            if (!isRole) {
                s = mountNameStrings[i];
            } else {
                s = roleNameStrings[i];
            }
            // Heads start 70 apart from x 82, e.g. index 3 sits at 82 + 210 = 292.
            MyImage tempImage = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion(s), 82 + (70 * i), 437, 4, true);
            tempImage.setName(i + "");
            smallHeadArray.add(tempImage);
            tempImage.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GSound.playSound("u_btn_click.ogg");
                    // Only a press and release less than 10 apart horizontally counts as a tap, so
                    // ending a drag on a head does not select it.
                    if (Math.abs(x_down - x_up) < 10) {
                        // The head's current X after panning picks the move, and the X windows
                        // differ between mount and role mode. Each branch sets isClick and
                        // disables touch on the strip while the move runs.
                        if (tempImage.getX() > (!isRole ? 300 : 290) && tempImage.getX() < (!isRole ? 310 : 300)) {
                            isClick = true;
                            smallHeadGroup.setTouchable(Touchable.disabled);
                            leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
                        } else if (tempImage.getX() > (!isRole ? 360 : 345) && tempImage.getX() < (!isRole ? 362 : 355)) {
                            isClick = true;
                            smallHeadGroup.setTouchable(Touchable.disabled);
                            // Two single steps run in sequence before the flash, so this head
                            // moves two places in one tap.
                            leftGroup.addAction(Actions.sequence(selectRoleLeftTwo(roleArray, id), selectRoleLeftTwo(roleArray, id), flashAction(isRole)));
                        } else if (tempImage.getX() > (!isRole ? 120 : 140) && tempImage.getX() < (!isRole ? 130 : 145)) {
                            isClick = true;
                            smallHeadGroup.setTouchable(Touchable.disabled);
                            leftGroup.addAction(selectRoleRight(roleArray, id, isRole));
                        } else if (tempImage.getX() > (!isRole ? 70 : 80) && tempImage.getX() < (!isRole ? 75 : 90)) {
                            isClick = true;
                            smallHeadGroup.setTouchable(Touchable.disabled);
                            leftGroup.addAction(Actions.sequence(selectRoleRightTwo(roleArray, id), selectRoleRightTwo(roleArray, id), flashAction(isRole)));
                        }
                    }
                    super.clicked(event, x, y);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // x_down and x_up are shared by every head and the strip listener, so they
                    // hold only the latest press.
                    x_down = x;
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    x_up = x;
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }
        //添加被选框
        //添加头像
        smallHeadGroup.addActor(bottom);
        for (int i = 0; i < smallHeadArray.size; i++) {
            smallHeadGroup.addActor(smallHeadArray.get(i));
        }
        //固定头像位置
        solidActor(smallHeadArray.get(0), smallHeadArray, 0f);
        //注册事件
        smallHeadGroup.addListener(new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Any pan cancels a pending tap before the heads are shifted by deltaX.
                isClick = false;
                solidActor(smallHeadArray.get(0), smallHeadArray, deltaX);
                super.pan(event, x, y, deltaX, deltaY);
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Heads are reset only when press and release X differ, so a still tap leaves the
                // layout as it is.
                if (x_down != x_up) {
                    resetSmallHead(smallHeadGroup, smallHeadArray, isRole, isClick);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The selection frames are added after the heads so they draw on top. Mounts show them
        // only when a mount is taken, and roles only outside red pack mode.
        if (!isRole) {
            if (MyData.gameData.isTakeMount()) {
                smallHeadGroup.addActor(img_select);
                smallHeadGroup.addActor(img_select2);
            }
        } else {
            if (!isRedPackModel) {
                smallHeadGroup.addActor(img_select);
                smallHeadGroup.addActor(img_select2);
            }
        }
        // Heads scrolled outside 385 by 480 are clipped from view.
        smallHeadGroup.setClipArea(0, 0, 385, 480);
        leftGroup.addActor(smallHeadGroup);
        ui_JinJie_JianTou_L.create(30, 435, leftGroup).setScale(0.5f, 0.5f);
        ui_JinJie_JianTou_R.create(400, 435, leftGroup).setScale(0.5f, 0.5f);
        leftRightMove("070", 20, 422, 20, 25, roleArray, false, isRole);
        leftRightMove("069", 380, 422, 20, 25, roleArray, true, isRole);
    }

    private void initroleLeftGroup(boolean isAction, boolean isRole) {
        if (leftGroup != null) {
            leftGroup.clear();
            leftGroup = null;
        }
        leftGroup = new Group();
        MyImage img = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("53"), 0, 90, 0);
        leftGroup.addActor(img);
        initShowRole(isRole);
        // Name and skills are skipped only for mount id 4.
        if (isRole || id != 4) {
            initShowName(isRole);
            drawRoleSkill();
        }
        initShowSmallHead(isRole);
        leftRightMove("46", 10, 225, 40, 50, roleArray, false, isRole);
        leftRightMove("47", 380, 225, 40, 50, roleArray, true, isRole);
        ui_JinJie_JianTou_L.create(20, 250, leftGroup);
        ui_JinJie_JianTou_R.create(400, 250, leftGroup);
        if (isAction) {
            // Starts one full width off screen to the left and slides to 0 over 0.3 seconds.
            leftGroup.setPosition(-848, 0);
            leftGroup.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
        }
        addActor(leftGroup);
    }
}
