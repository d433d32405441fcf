package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.action.exAction.GArcMoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyRoleData;

/**
 * Role and mount selection group: shows the roles or mounts, their skills and the advance sequence.
 */
public class MyRoleChooseGroup extends Group {
    public static MyRoleChooseGroup me;
    public static int roleScreenId = 0;
    private GParticleSystem UI40_JinJie_DCBAS;
    private GParticleSystem UI40_JinJie_JiNeng;
    private GParticleSystem UI40_JinJie_ShuZi;
    private GParticleSystem UI_JinJie_DianJi1;
    private Group advanceGroup;
    private Group debrisGroup;
    private MyImage img1;
    private MyImage img2;
    private MyImage img_select;
    private MyImage img_select2;
    private MyImage img_up;
    private Group leftGroup;
    private BitmapFont mainQuestFont;
    private GShapeSprite mengban;
    private GShapeSprite mengbanSkill;
    private MyImage nameStage;
    private MyNumber num_jiacheng1;
    private MyNumber num_jiacheng2;
    private GParticleSprite particleBase;
    private GParticleSprite particleSprite;
    private GParticleSystem particle_mount1;
    private GParticleSystem particle_mount2;
    private GParticleSystem particle_mount3;
    private GParticleSystem particle_role1;
    private GParticleSystem particle_role2;
    private GParticleSystem particle_role3;
    private GParticleSystem particle_role4;
    private GParticleSystem particle_role5;
    private GParticleSystem particle_roleBase;
    private Group rightGroup;
    private Array<MyImage> roleArray;
    private TextureAtlas roleSkillAtlas;
    private MyImage roleSkillImage;
    private Array<MyImage> smallHeadArray;
    private GClipGroup smallHeadGroup;
    private GParticleSystem ui_JinJie_DengJiDCBA;
    private GParticleSystem ui_JinJie_JianTou_L;
    private GParticleSystem ui_JinJie_JianTou_R;
    private GParticleSystem ui_anniu_goumai;
    private GParticleSystem ui_anniu_jinjie;
    private GParticleSystem ui_anniu_jinjie2;
    private GParticleSystem ui_anniu_shengji;
    private GParticleSystem ui_juese_chuji;
    private int yusumG;
    private int sumG = 0;
    private int deta = 3;
    private int degree = 36;
    private int id = 0;
    private int roleNum = 5;
    private int idLev = 1;
    private int idLevMax = 40;
    private int idAdvanceLev = 0;
    private String idName1 = "86";
    private String idName2 = "73";
    private String idName3 = "050";
    private int numDebris = 0;
    private int numDebrisTotal = 0;
    private boolean isBuy = true;
    private boolean isRole = true;
    private boolean isRedPackModel = false;
    public int adUpIndex = 1;
    private boolean isClick = false;
    private float x_down = 0.0f;
    private float x_up = 0.0f;
    private int skillNum = 0;
    /**
     * Head scales for five carousel positions, largest in the middle.
     */
    float[] headSizes = new float[]{0.5f, 0.75f, 1.0f, 0.75f, 0.5f};
    Array<String> nameArray = new Array<String>();
    /**
     * The six role entries are listed twice in a row; the mount list below repeats its five
     * entries the same way.
     */
    String[] roleNameStrings = new String[]{"68", "67", "66", "65", "64", "121", "68", "67", "66", "65", "64", "121"};
    String[] mountNameStrings = new String[]{"100", "101", "102", "103", "112", "100", "101", "102", "103", "112"};
    /**
     * Starts equal to degree, 36.
     */
    private int rightNum = degree;
    private float rankUp = 0.0f;
    private float rankDown = 0.0f;
    private float yuNum = 0.0f;
    private float moveX = 0.0f;

    public MyRoleChooseGroup(boolean isRole,boolean isRedPackModel)
    {
        adUpIndex = 1;
        this.isRedPackModel = isRedPackModel;
        // Roles list six entries; mounts keep the default of five.
        if(isRole) {
            roleNum = 6;
        }
        init(isRole);
        // Shows the gift dialog on entry only when MyGift.isCaseA is 3. Declining does nothing.
        if(MyGift.isCaseA==3)/*赠送礼包*/
        {
            final MyGift gift = new MyGift(MyGift.getGift(), GLayer.mmost,null){
                @Override
                public void buttonNo() {
                }

                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            };
            gift.setSendRemove(true);
        }
    }

    private void advanceSuccess()
    {
        GSound.playSound("jinjie.ogg");
        switch (id)
        {
            case 0:
                MyData.gameData.setRoleAdvance0(MyData.gameData.getRoleAdvance0() + 1);
                // Stores the fragments left after paying the advance cost. An id outside 0 to 5
                // changes no data, but the record is still written below.
                MyData.gameData.setRoleFrag0(numDebris - numDebrisTotal);
                break;
            case 1:
                MyData.gameData.setRoleAdvance1(MyData.gameData.getRoleAdvance1() + 1);
                MyData.gameData.setRoleFrag1(numDebris - numDebrisTotal);
                break;
            case 2:
                MyData.gameData.setRoleAdvance2(MyData.gameData.getRoleAdvance2() + 1);
                MyData.gameData.setRoleFrag2(numDebris - numDebrisTotal);
                break;
            case 3:
                MyData.gameData.setRoleAdvance3(MyData.gameData.getRoleAdvance3() + 1);
                MyData.gameData.setRoleFrag3(numDebris - numDebrisTotal);
                break;
            case 4:
                MyData.gameData.setRoleAdvance4(MyData.gameData.getRoleAdvance4() + 1);
                MyData.gameData.setRoleFrag4(numDebris - numDebrisTotal);
                break;
            case 5:
                MyData.gameData.setRoleAdvance5(MyData.gameData.getRoleAdvance5() + 1);
                MyData.gameData.setRoleFrag5(numDebris - numDebrisTotal);
                break;
        }

        // Saved before the animation starts, so the advance is kept even if the screen is left
        // mid-sequence.
        GRecord.writeRecord(0, MyData.gameData);

        // The menu bar is rebuilt rather than updated so it reflects the new record.
        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
        MyMainMenu.me.initMenuBar();

        // Input on all three groups is blocked while the sequence plays, so a second advance
        // cannot start. The groups are rebuilt afterwards by flashAction.
        advanceGroup.setTouchable(Touchable.disabled);
        leftGroup.setTouchable(Touchable.disabled);
        rightGroup.setTouchable(Touchable.disabled);

        UI_JinJie_DianJi1.create(477, 262, advanceGroup);

        Action advanceAction4 =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                // These +480 moves and advanceGroup's instant -480 cancel out for any of these
                // actors that are children of advanceGroup.
                roleSkillImage.moveBy(0, 480);
                nameStage.moveBy(0, 480);
                img1.moveBy(0, 480);
                img2.moveBy(0, 480);
                num_jiacheng1.moveBy(0, 480);
                num_jiacheng2.moveBy(0, 480);

                advanceGroup.addAction(Actions.moveBy(0, -480));

                return true;
            }
        });

        Action advanceAction3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                GArcMoveToAction moveToTop=GArcMoveToAction.arcMoveTo(-36, 574, 220, 613, 0.6f, Interpolation.pow2Out);
                nameStage.addAction(moveToTop);
                // Target slot from skillNum: with skillNum 3 the icon goes to (1 * 60 + 198, 1 *
                // 60 + 114 + 480) = (258, 654). The +480 matches the upward shift done in
                // advanceAction4.
                roleSkillImage.addAction(Actions.parallel(
                        Actions.moveTo(skillNum % 2 * 60 + 198, skillNum / 2 * 60 + 114 + 480, 0.6f, Interpolation.pow2Out),
                        Actions.scaleTo(0.6375f, 0.6375f, 0.6f)));
                // Centre origins so the 1.5x scale-out in advanceAction2 grows around the middle
                // of each actor.
                img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2);
                img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
                num_jiacheng1.setOrigin(num_jiacheng1.getWidth() / 2, num_jiacheng1.getHeight() / 2);
                num_jiacheng2.setOrigin(num_jiacheng2.getWidth() / 2, num_jiacheng2.getHeight() / 2);

                img1.addAction(Actions.moveBy(36, 60, 0.6f, Interpolation.pow2Out));
                img2.addAction(Actions.moveBy(36, 51, 0.6f, Interpolation.pow2Out));
                num_jiacheng1.addAction(Actions.moveBy(36, 60, 0.6f, Interpolation.pow2Out));
                num_jiacheng2.addAction(Actions.moveBy(36, 51, 0.6f, Interpolation.pow2Out));

                mengbanSkill.addAction(Actions.alpha(0.6f, 0.6f));

                return true;
            }
        });
        Action advanceAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                UI40_JinJie_DCBAS.create(-4, 600, advanceGroup);
                UI40_JinJie_JiNeng.create(roleSkillImage.getX()+24,roleSkillImage.getY()+24, advanceGroup);
                UI40_JinJie_ShuZi.create(466, 836, advanceGroup);

                // The 1.3 s delay plus the 0.2 s fade ends just as advanceAction1 clears
                // advanceGroup.
                img1.addAction(Actions.sequence(Actions.delay(1.3f), Actions
                        .parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.alpha(0.0f, 0.2f))));
                img2.addAction(Actions.sequence(Actions.delay(1.3f), Actions
                        .parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.alpha(0.0f, 0.2f))));
                num_jiacheng1.addAction(Actions.sequence(Actions.delay(1.3f), Actions
                        .parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.alpha(0.0f, 0.2f))));
                num_jiacheng2.addAction(Actions.sequence(Actions.delay(1.3f), Actions
                        .parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.alpha(0.0f, 0.2f))));
                mengbanSkill.addAction(Actions
                        .sequence(Actions.delay(1.3f), Actions.alpha(0.0f, 0.2f)));
                mengbanSkill.addAction(Actions
                        .sequence(Actions.delay(1.3f), Actions.alpha(0.0f, 0.2f)));

                return true;
            }
        });
        final Action advanceAction1 =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                // Clears and removes the overlay, then rebuilds the left and right panels from the
                // saved data.
                advanceGroup.clear();
                GStage.removeActor(GLayer.top, advanceGroup);

                addAction(flashAction(isRole));
                return true;
            }
        });

        // Timeline: advanceAction4 and advanceAction3 run at 1.5 s, advanceAction2 at 2.1 s once
        // the 0.6 s tweens end, and advanceAction1 at 3.6 s, after the 1.3 s delay plus the 0.2 s
        // fade in advanceAction2.
        advanceGroup.addAction(Actions.sequence(Actions.delay(1.5f, advanceAction4),
                advanceAction3,
                Actions.delay(0.6f, advanceAction2),
                Actions.delay(1.5f, advanceAction1)));

    }
    /**
     * Adds a numeric label for one stat row to moveGroup.
     */
    private void changeBar(Group moveGroup,float scale,int type)
    {
        String barString = ""+scale;
        // Types 1 and 4 are shown as truncated integers, e.g. 2.7 shows as "2". Other types keep
        // Java's float text, e.g. 1.5 shows as "1.5" and 2.0 as "2.0".
        if(type==1||type==4)
        {
            barString = ""+(int)scale;
        }

        GNumSprite num = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), barString, ".", -3, 4);
        // One row per type, 36 apart: type 2 sits at y = 212.
        num.setPosition(750, type * 36 + 140);
        moveGroup.addActor(num);
    }
    /**
     * Adds skill icons to leftGroup, each opening its skill detail when tapped.
     */
    private void drawRoleSkill() {

        Array<MyImage> roleSkillArray = new Array<MyImage>();

        int[] ids = getRoleSkill(id, 3);
        Array<Integer> skillIds = new Array<Integer>();
        // Mounts use fixed skill ids per mount. Ids 4 and above get no skill icons.
        if(isRole==false) {
            switch (id) {
                case 0:
                    skillIds.add(14);
                    break;
                case 1:
                    skillIds.add(18);
                    break;
                case 2:
                    skillIds.add(8);
                    skillIds.add(36);
                    skillIds.add(35);
                    break;
                case 3:
                    skillIds.add(8);
                    skillIds.add(34);
                    break;
            }
            for(int i = 0; i < skillIds.size; i++)
            {
                // Mount slots start at y 140 from index 0: (250, 140), (310, 140), (250, 200).
                roleSkillArray.add(new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(skillIds.get(i)).getImgName()), i % 2 * 60 + 250, i / 2 * 60 + 140, 0, true));
            }

        }else {

            // Starts at index 2, so the first two skill entries are never drawn here. Slot i sits
            // at (i % 2 * 60 + 250, i / 2 * 60 + 85): i = 2 gives (250, 145), i = 3 gives (310,
            // 145), i = 4 gives (250, 205).
            for (int i = 2; i < ids.length; i++) {
                // Lock rule for the level-3 skill list: the last (3 - idAdvanceLev) entries show
                // the locked "b" image. With five entries and idAdvanceLev 0, indices 2 to 4 are
                // all locked; with idAdvanceLev 1 only index 2 is unlocked; at 3 none are locked.
                if (i >= ids.length - (3 - idAdvanceLev)) {//如果是未解锁的技能
                    MyImage img = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(ids[i]).getImgName() + "b"), i % 2 * 60 + 250, i / 2 * 60 + 85, 0, true);
                    roleSkillArray.add(img);
                } else//解锁的技能
                {
                    // skillNum ends as one past the index of the last unlocked skill.
                    // advanceSuccess reads it to pick the slot the new skill icon flies to.
                    skillNum = i + 1;
                    MyImage img = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(ids[i]).getImgName()), i % 2 * 60 + 250, i / 2 * 60 + 85, 0, true);
                    roleSkillArray.add(img);
                }
            }
        }
        for (int i = 0; i < roleSkillArray.size; i++) {
            leftGroup.addActor(roleSkillArray.get(i));
            // This local shadows the field id, so each listener keeps its own icon index.
            final int id = i;

            roleSkillArray.get(i).addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    if(isRole==false)
                    {
                        initRoleSkillDetail(skillIds.get(id),id);
                    }else {
                        // Icon i in roleSkillArray comes from ids[i + 2], because the draw loop
                        // skipped the first two entries. Here id is the captured loop index, not
                        // the field.
                        initRoleSkillDetail(MyData.roleSkillData.get(ids[id + 2]).getId(), id);
                    }
                    super.touchUp(event, x, y, pointer, button);

                }
            });

        }
    }

    private void exitButtonGroup(MyImgButton groupButton, final Group exitGroup, final boolean isFlash) {
        groupButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Slides the panel 480 down over 0.2 s. The removal below waits the same 0.2 s.
                exitGroup.addAction(Actions.moveBy(0f, -480f, 0.2f));

                Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        roleScreenId = 0;
                        exitGroup.clear();
                        GStage.removeActor(GLayer.top, exitGroup);
                        return true;
                    }
                });

                if(!isFlash)
                {
                    // The delayed removal runs on this group, not on exitGroup, because
                    // exitGroup.clear() would also drop an action attached to it.
                    addAction(Actions.sequence(
                            Actions.delay(0.2f), action1));
                }else {
                    addAction(Actions.sequence(
                            Actions.delay(0.2f), action1, flashAction(isRole)));
                }
            }
        });

    }
    private void exitButtonGroups(MyImgButton groupButton, final Group exitGroup, final GClipGroup exitGroup2) {
        groupButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exitGroup.addAction(Actions.moveBy(0f, -480f, 0.2f));
                exitGroup2.addAction(Actions.moveBy(0f, -480f, 0.2f));
                Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        roleScreenId = 0;
                        exitGroup.clear();

                            GStage.removeActor(GLayer.top, exitGroup);

                        return true;
                    }
                });

                // This variant always rebuilds the panels after closing.
                addAction(Actions.sequence(
                        Actions.delay(0.2f), action1, flashAction(isRole)));
            }
        });

    }




    /**
     * Rebuilds both side panels for roles or mounts when the action runs. The first argument
     * passed is always false.
     */
    private Action flashAction(final boolean isRole) {
        return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                initroleLeftGroup(false, isRole);
                initroleRightGroup(false, isRole);
                return true;
            }
        });
    }

    /**
     * Builds the text from lev and the current field id. lev 1, 2 and 3 map to A, B and C. Any
     * other lev or id puts the text "null" in that part.
     */
    private String getCondition(int lev)
    {
        String levString = null;
        String roleName = null;
        String split = "级";
        switch (lev)
        {
            case 1:
                levString = "A";
                break;
            case 2:
                levString = "B";
                break;
            case 3:
                levString = "C";
                break;
        }
        switch (id)
        {
            case 0:
                roleName = "梦比优斯";
                break;
            case 1:
                roleName = "赛罗";
                break;
            case 2:
                roleName = "贝利亚";
                break;
            case 3:
                roleName = "艾美拉娜公主";
                break;
            case 4:
                roleName = "银河";
                break;
            case 5:
                roleName = "艾克斯";
                break;
        }
        return levString + split + roleName;
    }
    /**
     * Mount ids 4 to 6 share one image, and role id 6 reuses role 4's image. Any other id returns
     * null.
     */
    private String getRoleOrMountImgName(int id,boolean isRole) {
        String roleString = null;

        switch (id) {
            case 0:
                if(isRole==false) {
                    roleString = "tricycleImg";
                }else {
                    roleString = "mengbiyousiImg";
                }
                break;
            case 1:
                if(isRole==false) {
                    roleString = "locustImg";
                }else {
                    roleString = "sailuoImg";
                }
                break;
            case 2:
                if(isRole==false) {
                    roleString = "lionImg";
                }else {
                    roleString = "beiliyaImg";
                }
                break;
            case 3:
                if(isRole==false) {
                    roleString = "baoziImg";
                }else {
                    roleString = "gongzhuImg";
                }
                break;
            case 4:
                if(isRole==false) {
                    roleString = "071";
                }else {
                    roleString = "yinheImg";
                }
                break;
            case 5:
                if(isRole==false) {
                    roleString = "071";
                }else {
                    roleString = "aikeasiImg";
                }
                break;
            case 6:
                if(isRole==false) {
                    roleString = "071";
                }else {
                    roleString = "yinheImg";
                }
                break;

        }
        return roleString;
    }

    /**
     * Picks the skill array of role id for lev 0 to 3. Any other lev returns null.
     */
    private int[] getRoleSkill(int id, int lev) {
        int[] skills = null;
        MyRoleData role = MyData.roleData.get(id);
        switch (lev) {
            case 0:
                skills = role.getSkill0();
                break;
            case 1:
                skills = role.getSkill1();
                break;
            case 2:
                skills = role.getSkill2();
                break;
            case 3:
                skills = role.getSkill3();
                break;
        }
        return skills;
    }

}
