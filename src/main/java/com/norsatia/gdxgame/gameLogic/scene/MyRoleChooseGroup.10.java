package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyRole;

public class MyRoleChooseGroup extends Group {

    public static MyRoleChooseGroup me;
    public static int roleScreenId = 0;

    private int roleNum;   //role个数
    private int deta;   //旋转角度差
    private int sumG;
    private int yusumG;

    private int rightNum;

    private GShapeSprite mengban;  //遮罩
    private GParticleSystem particle_role1;
    private GParticleSystem particle_role2;
    private GParticleSystem particle_role3;
    private GParticleSystem particle_role4;
    private GParticleSystem particle_role5;
    private GParticleSystem particle_mount1;
    private GParticleSystem particle_mount2;
    private GParticleSystem particle_mount3;
    private GParticleSystem particle_roleBase;

    private MyImage img_select;   //选中标记
    private MyImage img_select2;   //选中标记
    private MyImage img_up;

    private Group leftGroup;
    private Group rightGroup;

    private boolean isRole;
    private int id;

    private int degree;  //每个角色之间的角度
    private Array<MyImage> roleArray;      //roleArray数组
    private Array<MyImage> smallHeadArray;   //小头像数组

    private GParticleSystem ui_anniu_goumai;       //按钮动画
    private GParticleSystem ui_anniu_jinjie;
    private GParticleSystem ui_anniu_shengji;
    private GParticleSystem ui_juese_chuji;
    private GParticleSystem ui_anniu_jinjie2;

    private GParticleSprite particleSprite;
    private GParticleSprite particleBase;

    private boolean isRedPackModel;
    private int idLev;
    private int idAdvanceLev;
    private BitmapFont mainQuestFont;
    public int adUpIndex;

    private GParticleSystem ui_JinJie_DengJiDCBA;
    private GParticleSystem ui_JinJie_JianTou_L;
    private GParticleSystem ui_JinJie_JianTou_R;
    private GParticleSystem UI_JinJie_DianJi1;
    private GParticleSystem UI40_JinJie_DCBAS;
    private GParticleSystem UI40_JinJie_ShuZi;
    private GParticleSystem UI40_JinJie_JiNeng;

    private TextureAtlas roleSkillAtlas;

    /**
     * @param array 角色图片数组
     * @param idx   当前选中id
     * @描述 角色向右转动，切换到上一个角色
     */
    private Action selectRoleRightTwo(final Array<MyImage> array, final int idx) {

        if (particleSprite != null) {
            // Only particleSprite is null-checked, so particleBase must be set whenever
            // particleSprite is.
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        // 小头像转动，直到转过一个角度步长
        SequenceAction act1_1 = Actions.sequence(new Action() {

            @Override
            public boolean act(float g1) {
                // This adds deta + 2, and solidActor(-1) below subtracts deta again, so sumG grows
                // by a net 2 per frame. rightNum also drops by 2 per frame, so the turn lasts
                // degree / 2 frames and covers exactly one step. For example, with degree = 30 it
                // runs 15 frames and sumG rises by 30.
                sumG += deta + 2;

                rightNum = rightNum - 2;

                solidActor(smallHeadArray.get(0), smallHeadArray, -1);
                yusumG = sumG % degree;

                if (rightNum > 0) {
                    return false;
                }
                // Resets the counter so the next turn again covers one step. It assumes rightNum
                // started at degree.
                rightNum = degree;
                return true;
            }
        });

        return Actions.sequence(
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        int i = id - 1;
                        // Wraps backwards, so from id 0 the previous role is roleNum - 1.
                        if (i < 0) {
                            i = roleNum - 1;
                        }

                        array.get(i).setVisible(true);
                        // The previous role starts 200 px to the left and transparent, then slides
                        // in while fading in. The current role slides right while fading out, then
                        // jumps back 200 px so it rests at its old place for the next time it is
                        // shown.
                        array.get(i).moveBy(-200, 0);
                        array.get(i).addAction(Actions.alpha(0));
                        array.get(id).addAction(Actions.sequence(Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)), Actions.moveBy(-200, 0)));
                        array.get(i).addAction(Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));

                        // id is updated at once, before the rotation action runs. solidActor later
                        // overwrites it from the sorted order.
                        id = i;

                        return true;
                    }
                }),
                act1_1
        );
    }

    /**
     * @描述 角色跟随小头像
     */
    private void smallChooseHead(MyImage image, Array<MyImage> array, int startH, int tempdistance, float g) {
        for (int i = 0; i < array.size; i++) {
            array.get(i).setX(array.get(i).getX() + g);
            array.get(i).setOrigin(image.getWidth() / 2, image.getHeight());
            // Positions wrap within [startH, startH + 2 * tempdistance].
            if (array.get(i).getX() < startH) {
                array.get(i).setX(startH + tempdistance * 2);
            }
            if (array.get(i).getX() > startH + tempdistance * 2) {
                array.get(i).setX(startH);
            }
            // Scale is the distance from tempdistance as a fraction of it. With tempdistance =
            // 100, x = 100 gives scale 0, and x = 0 or x = 200 gives scale 1.
            float temp = Math.abs(array.get(i).getX() - tempdistance) / tempdistance;
            array.get(i).setScale(temp);
        }
    }


    /**
     * @param g (旋转方向)
     * @描述 角色2d转动
     */
    private void solidActor(MyImage image, Array<MyImage> array, float g) {

        for (int i = 0; i < array.size; i++) {
            // 360 / array.size is integer division. With 12 images each copy sits 30 degrees
            // apart, and the images are spread across an x range of 264 ± 152.
            float sin = MathUtils.sinDeg(sumG + (360 / array.size) * i);
            array.get(i).setX(sin * 152 + 264 - image.getWidth() / 2);

            array.get(i).setOrigin(array.get(i).getWidth() / 2, array.get(i).getHeight() / 2);
            // Half the angle with a cubed cosine makes the front copy scale 1 and shrinks the
            // others fast. Below 0.71, which is roughly 45 degrees off the front, the image is
            // hidden.
            float cos = Math.abs(MathUtils.cosDeg(sumG / 2 + i * 180 / array.size));
            array.get(i).setScale(cos * cos * cos);

            if (cos < 0.71) {
                array.get(i).setVisible(false);
            } else {
                array.get(i).setVisible(true);
            }
        }

        int index;
        if (!isRole) {
            index = MyData.gameData.getMountSelectId();
        } else {
            index = MyData.gameData.getRoleSelectId();
        }

        //选中标记跟随两份副本中较大的那个
        if (array.get(index).getScaleX() < array.get(roleNum + index).getScaleX()) {
            index = index + roleNum;
        }


        if (img_select != null) {
            img_select.setOrigin(img_select.getWidth() / 2, img_select.getHeight() / 2);
            img_select2.setOrigin(img_select2.getWidth() / 2, img_select2.getHeight() / 2);

            img_select.setScale(array.get(index).getScaleX());
            img_select2.setScale(array.get(index).getScaleX());

            img_select.setX(array.get(index).getX() + array.get(index).getScaleX() * 30);
            img_select2.setX(array.get(index).getX() + array.get(index).getScaleX() * 30);

            img_select.setY(array.get(index).getY() - array.get(index).getScaleY() * 20);
            img_select2.setY(array.get(index).getY() - array.get(index).getScaleY() * 20);
        }

        Array<MyImage> arr = new Array<MyImage>();
        // arri lists the logical ids 0..roleNum-1 twice, one entry per image. It is swapped in
        // step with arr, so after sorting it still tells which role each image shows.
        Array<Integer> arri = new Array<Integer>();

        for (int i = 0; i < roleNum; i++) {
            arri.add(i);
        }
        for (int i = 0; i < roleNum; i++) {
            arri.add(i);
        }

        for (int i = 0; i < array.size; i++) {
            arr.add(array.get(i));
        }

        // 对image控件进行从大到小排序
        //冒泡排序
        for (int i = 0; i < arr.size - 1; i++) {

            for (int j = 0; j < arr.size - i - 1; j++) {

                if (arr.get(j).getScaleX() < arr.get(j + 1).getScaleX()) {
                    arr.swap(j, j + 1);
                    arri.swap(j, j + 1);
                }
            }
            // Larger scale gets a higher z index. arr.get(0) is then raised to arr.size, so the
            // largest image draws above all.
            arr.get(i).setZIndex(arr.size - i - 1);
        }

        // After the descending sort, the first entry is the front image. The current id therefore
        // always follows the rotation.
        this.id = arri.get(0); //数组已排序  取第一个

        arr.get(0).setZIndex(arr.size);

        // g = 0 leaves sumG unchanged.
        if (g < 0) {
            sumG -= deta;
        } else if (g > 0) {
            sumG += deta;
        }
        // This keeps sumG inside (-360, 360). Reaching either bound snaps it to 0, not to the
        // wrapped value.
        if (sumG < 360) {
            if (sumG <= -360) {
                sumG = 0;
            }
        } else {
            sumG = 0;
        }
    }

    public void exitRoleChoose() {
        isRedPackModel = false;

        // 848 matches the mask width, so both panels leave the screen entirely in 0.3 s.
        rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
        leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
        mengban.addAction(Actions.alpha(0, 0.3f));

        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                particle_role1 = null;
                particle_role2 = null;
                particle_role3 = null;
                particle_role4 = null;
                particle_role5 = null;
                particle_mount1 = null;
                particle_mount2 = null;
                particle_mount3 = null;
                particle_roleBase = null;

                ui_anniu_goumai = null;
                ui_anniu_jinjie = null;
                ui_anniu_shengji = null;
                ui_juese_chuji = null;
                ui_anniu_jinjie2 = null;
                ui_JinJie_DengJiDCBA = null;
                ui_JinJie_JianTou_L = null;
                ui_JinJie_JianTou_R = null;

                UI_JinJie_DianJi1 = null;
                UI40_JinJie_DCBAS = null;

                UI40_JinJie_ShuZi = null;
                UI40_JinJie_JiNeng = null;

                // Returns the screen id to 0 once the choose screen is closed.
                roleScreenId = 0;
                free();
                return true;
            }
        });
        // The 0.3 s delay equals the slide and fade time. References are dropped and free() runs
        // only after the panels are gone.
        addAction(Actions.sequence(Actions.delay(0.3f), action));
    }

    public void hongBaoBegin(int code) {

    }

    public void tryBegin(int code) {

    }


    public void init(boolean isRole) {
        System.out.println("角色！");
        me = this;

        if (isRedPackModel) {
            if (isRole) {
                MyMainMenu.me.keyId = 3;
                // This is integer division, and roleNum must be non-zero. For example, roleNum = 6
                // gives degree = 30, which equals the per-copy step 360 / (2 * roleNum) used in
                // solidActor.
                degree = 360 / roleNum / 2;

                if (MyData.gameData.isRolePurchased_2()) {
                    id = 1;
                } else if (MyData.gameData.isRolePurchased_1()) {
                    id = 2;
                } else {
                    id = 1;
                }
                // A negative start angle puts role id at the front. At i = id the sine term is 0,
                // so the image is centred at x = 264, and the cosine term is 0, so its scale is 1.
                sumG = -id * degree;
            } else {

                id = MyData.gameData.getMountSelectId();
                MyMainMenu.me.keyId = 2;
                degree = 360 / roleNum / 2;
                sumG = -id * degree;
            }
        } else {
            if (!isRole) {
                id = MyData.gameData.getMountSelectId();
                MyMainMenu.me.keyId = 2;
                degree = 360 / roleNum / 2;
            } else {
                id = MyData.gameData.getRoleSelectId();
                MyMainMenu.me.keyId = 3;
                degree = 360 / roleNum / 2;
            }
            sumG = -id * degree;
        }

        this.isRole = isRole;


        loadParticle();


        //技能图集
        roleSkillAtlas = GAssetsManager.getTextureAtlas("roleSkill.pack");
        //勋章文字字体；
        mainQuestFont = GRes.loadFont("medal.fnt");
        mainQuestFont.setMarkupEnabled(true);

        // 遮罩
        mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        // Starting from alpha 0 makes the mask fade in over 0.3 s, matching the exit fade-out.
        mengban.addAction(Actions.sequence(Actions.alpha(0, 0), Actions.alpha(1, 0.3f)));
        GStage.addToLayer(GLayer.map, mengban);

        initroleLeftGroup(true, isRole);
        initroleRightGroup(true, isRole);
    }

    public void free() {

    }

    /**
     * @param tag    升级的ID
     * @param isFree 是否免费升级（不扣除金币或钻石）
     * @描述 升级
     */
    public void roleUpLev(int tag, boolean isFree) {
        // Cost type 1 pays in diamonds and type 0 in gold. When funds fall short it plays a sound,
        // shows a prompt and returns without changing anything. For mounts, isFree is not
        // consulted.
        int gold = MyData.gameData.getGold();
        int diamond = MyData.gameData.getDiamond();
        if (!isRole) {
            MyMount myMount = new MyMount(tag, idLev);

            if (myMount.getUpCostType() != 0) {
                if (myMount.getUpCostType() == 1) {
                    if (diamond - myMount.getUpCost() < 0) {
                        GSound.playSound("u_buttom.ogg");
                        MyMainMenu.me.initPrompt(1);
                        return;
                    }
                    MyData.gameData.setDiamond(diamond - myMount.getUpCost());
                    MyMainMenu.saveMedalData(8, myMount.getUpCost());
                    // This record is written before the new level is stored in gameData. The
                    // writeRecord at the end of the method persists the level and active value.
                    GRecord.writeRecord(0, MyData.gameData);

                    myMount.setLevelData(myMount.getLevel() + 1);

                    switch (myMount.getId()) {
                        case 0:
                            MyData.gameData.setMountLev_0(myMount.getLevel());
                            // Mounts 0, 1 and 2 each report their own medal entry (19, 21, 23).
                            // Mount 3 reports none.
                            MyMainMenu.saveMedalData(19, 0);
                            break;
                        case 1:
                            MyData.gameData.setMountLev_1(myMount.getLevel());
                            MyMainMenu.saveMedalData(21, 0);
                            break;
                        case 2:
                            MyData.gameData.setMountLev_2(myMount.getLevel());
                            MyMainMenu.saveMedalData(23, 0);
                            break;
                        case 3:
                            MyData.gameData.setMountLev_3(myMount.getLevel());
                            break;
                    }
                }
            } else {
                if (gold - myMount.getUpCost() < 0) {
                    GSound.playSound("u_buttom.ogg");
                    MyMainMenu.me.initPrompt(0);
                    return;
                }
                MyData.gameData.setGold(gold - myMount.getUpCost());
                MyMainMenu.saveMedalData(8, myMount.getUpCost());
                GRecord.writeRecord(0, MyData.gameData);
                myMount.setLevelData(myMount.getLevel() + 1);

                switch (myMount.getId()) {
                    case 0:
                        MyData.gameData.setMountLev_0(myMount.getLevel());
                        MyMainMenu.saveMedalData(19, 0);
                        break;
                    case 1:
                        MyData.gameData.setMountLev_1(myMount.getLevel());
                        MyMainMenu.saveMedalData(21, 0);
                        break;
                    case 2:
                        MyData.gameData.setMountLev_2(myMount.getLevel());
                        MyMainMenu.saveMedalData(23, 0);
                        break;
                    case 3:
                        MyData.gameData.setMountLev_3(myMount.getLevel());
                        break;
                }
            }
        } else {
            MyRole myRole = new MyRole(tag, idLev, idAdvanceLev);
            if (myRole.getUpCostType() != 0) {
                if (myRole.getUpCostType() == 1) {
                    // When isFree is set, the balance check and the deduction are both skipped.
                    // adUpIndex is still counted and the level still rises.
                    if (diamond - myRole.getUpCost() < 0&&!isFree) {
                        GSound.playSound("u_buttom.ogg");
                        MyMainMenu.me.initPrompt(1);
                        return;
                    }

                    adUpIndex++;
                    if(!isFree){
                        MyData.gameData.setDiamond(diamond - myRole.getUpCost());
                        MyMainMenu.saveMedalData(8, myRole.getUpCost());
                    }
                    GRecord.writeRecord(0, MyData.gameData);

                    myRole.setLevelData(myRole.getLevel() + 1);
                    switch (myRole.getId()) {
                        case 0:
                            MyData.gameData.setRoleLev_0(myRole.getLevel());
                            break;
                        case 1:
                            MyData.gameData.setRoleLev_1(myRole.getLevel());
                            break;
                        case 2:
                            MyData.gameData.setRoleLev_2(myRole.getLevel());
                            break;
                        case 3:
                            MyData.gameData.setRoleLev_3(myRole.getLevel());
                            break;
                        case 4:
                            MyData.gameData.setRoleLev_4(myRole.getLevel());
                            break;
                        case 5:
                            MyData.gameData.setRoleLev_5(myRole.getLevel());
                            break;
                    }
                }
            } else {
                if (gold - myRole.getUpCost() < 0&&!isFree) {
                    GSound.playSound("u_buttom.ogg");
                    MyMainMenu.me.initPrompt(0);
                    return;
                }
                adUpIndex++;
                if(!isFree){
                    MyData.gameData.setGold(gold - myRole.getUpCost());
                    MyMainMenu.saveMedalData(8, myRole.getUpCost());
                }
                myRole.setLevelData(myRole.getLevel() + 1);
                GRecord.writeRecord(0, MyData.gameData);
                switch (myRole.getId()) {
                    case 0:
                        MyData.gameData.setRoleLev_0(myRole.getLevel());
                        break;
                    case 1:
                        MyData.gameData.setRoleLev_1(myRole.getLevel());
                        break;
                    case 2:
                        MyData.gameData.setRoleLev_2(myRole.getLevel());
                        break;
                    case 3:
                        MyData.gameData.setRoleLev_3(myRole.getLevel());
                        break;
                    case 4:
                        MyData.gameData.setRoleLev_4(myRole.getLevel());
                        break;
                    case 5:
                        MyData.gameData.setRoleLev_5(myRole.getLevel());
                        break;
                }
            }
        }


        // The menu bar is rebuilt so the changed gold and diamond totals are shown.
        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
        MyMainMenu.me.initMenuBar();

        GSound.playSound("u_level_up.ogg");
        // 活跃度每满100送一个礼包
        if (MyData.gameData.getActiveValue() % 100 == 95) {
            MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
        }

        MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

        // The panels are re-created with false, so the new level and cost are displayed.
        initroleLeftGroup(false, isRole);
        initroleRightGroup(false, isRole);

        MyMainMenu.roleUpLevSprite = MyMainMenu.particle_roleUpLev.create(165, 250, leftGroup);
        MyMainMenu.roleUpLevSprite1 = MyMainMenu.particle_roleUpLev1.create(165, 250, leftGroup);
        MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(150, 117, leftGroup);
        if (img_up != null) {
            // When idLev % 5 equals 1, the effect is placed above img_up instead of below it.
            if (idLev % 5 != 1) {
                MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY() - 36, rightGroup);
            } else {
                MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY() + 147, rightGroup);
            }
        }

        MyMainMenu.saveMedalData(13, 0);
        MyMainMenu.saveMedalData(15, 0);
        MyMainMenu.saveMedalData(17, 0);
        MyMainMenu.saveMedalData(31, 0);
        GRecord.writeRecord(0, MyData.gameData);

    }


}
