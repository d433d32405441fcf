/*
 * Builds and runs the role and mount selection screen as a scene2d group. The left panel holds the
 * large figure, name, level bar, skill icons and a rotating wheel of small heads; the right panel
 * holds stat bars and the level-up, buy, ad and advance controls. Shared fields such as id, idLev,
 * idAdvanceLev, isBuy and the fragment counts are loaded by roleLev or mountLev at the start of
 * each left-panel build and then read by the right panel, so the left panel must be built first.
 * Each purchase, upgrade or turn of the selection ends by rebuilding both panels, and saved game
 * data is written with GRecord.writeRecord.
 */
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
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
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
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyMountData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.norsatia.gdxgame.gameLogic.MyRole;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.norsatia.gdxgame.core.action.exAction.GSimpleAction.simpleAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.math.MathUtils;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GRes;

/**
 * Role and mount selection group: shows the roles or mounts, their skills and the advance sequence.
 */
public class MyRoleChooseGroup extends Group {

    /**
     * Set to the newest instance in init, so other screens reach the selection group currently
     * open through this field.
     */
    public static MyRoleChooseGroup me;
    //2为进阶界面
    public static int roleScreenId = 0;
    /**
     * Effect systems for the advance sequence: advanceSuccess spawns these into advanceGroup, and
     * exitRoleChoose sets every effect field to null when the screen closes.
     */
    private GParticleSystem UI40_JinJie_DCBAS;
    private GParticleSystem UI40_JinJie_JiNeng;
    private GParticleSystem UI40_JinJie_ShuZi;
    private GParticleSystem UI_JinJie_DianJi1;
    /**
     * Advance panel, built by initRoleAdvanceDetail on the top stage layer. It is replaced each
     * time the panel opens, and it is cleared and removed when it closes or when the advance
     * sequence ends.
     */
    private Group advanceGroup;
    //碎片展示
    private Group debrisGroup;
    /**
     * img1 and img2 are the two arrow images beside the attack and gold rows of the advance panel.
     * They are assigned in initRoleAdvanceDetail and moved, scaled and faded by advanceSuccess
     * together with the two gain numbers.
     */
    private MyImage img1;
    private MyImage img2;
    //选中标记
    private MyImage img_select;
    //选中标记
    private MyImage img_select2;
    // 向上的箭头
    private MyImage img_up;
    //左右两边的图
    private Group leftGroup;
    /**
     * Loaded in init with markup enabled, and used for the skill names and descriptions in both
     * the advance panel and the skill detail panel.
     */
    private BitmapFont mainQuestFont;
    //遮罩
    private GShapeSprite mengban;
    //新技能获得弹窗
    private GShapeSprite mengbanSkill;
    /**
     * Next-stage badge in the advance panel, which advanceSuccess flies along an arc toward the
     * top left.
     */
    private MyImage nameStage;
    //角色升阶属性加成
    private MyNumber num_jiacheng1;
    /**
     * num_jiacheng1 and num_jiacheng2 hold the attack gain and gold gain of the next stage,
     * computed in initRoleAdvanceDetail and animated by advanceSuccess.
     */
    private MyNumber num_jiacheng2;
    //下面的基座
    private GParticleSprite particleBase;
    //角色或坐骑粒子特效
    private GParticleSprite particleSprite;
    //坐骑1
    private GParticleSystem particle_mount1;
    /**
     * Mount effects for ids 1 to 3; initShowRole picks one by the current id, and mounts 0 and 4
     * get none.
     */
    private GParticleSystem particle_mount2;
    private GParticleSystem particle_mount3;
    //粒子
    private GParticleSystem particle_role1;
    /**
     * Role effects for ids 1 to 5; role 6 reuses particle_role5, and role 0 gets none in the left
     * panel or the advance panel.
     */
    private GParticleSystem particle_role2;
    private GParticleSystem particle_role3;
    private GParticleSystem particle_role4;
    private GParticleSystem particle_role5;
    //基座粒子
    private GParticleSystem particle_roleBase;
    /**
     * Right panel. initroleRightGroup or initMountRightGroup discards and rebuilds it on every
     * refresh, and exitRoleChoose slides it out.
     */
    private Group rightGroup;
    //roleArray数组
    private Array<MyImage> roleArray;
    //角色技能图集
    private TextureAtlas roleSkillAtlas;
    //技能图片
    private MyImage roleSkillImage;
    //小头像数组
    private Array<MyImage> smallHeadArray;
    /**
     * Clip group holding the head wheel, its frame and the selection markers. It is clipped to 385
     * by 480 so heads swung past the left panel are cut off.
     */
    private GClipGroup smallHeadGroup;
    //进阶页面阶数
    private GParticleSystem ui_JinJie_DengJiDCBA;
    //箭头特效
    private GParticleSystem ui_JinJie_JianTou_L;
    /**
     * Arrow effects, created at half scale beside the head wheel and the fragment level strip, and
     * at full scale beside the large figure.
     */
    private GParticleSystem ui_JinJie_JianTou_R;
    //按钮动画
    private GParticleSystem ui_anniu_goumai;
    //进阶界面按钮
    private GParticleSystem ui_anniu_jinjie;
    //进阶界面按钮
    private GParticleSystem ui_anniu_jinjie2;
    private GParticleSystem ui_anniu_shengji;
    /**
     * Glow placed over the deploy button, only when the entry shown can be selected or deployed.
     */
    private GParticleSystem ui_juese_chuji;
    // sumG与degree的余数
    private int yusumG;
    /**
     * sumG is the running rotation of the head wheel, and yusumG is its remainder against degree.
     * They stay aligned only when every turn ends with sumG on a multiple of degree.
     */
    // 累计旋转量
    private int sumG = 0;
    // 每旋转一格系数
    private int deta = 3;
    // 每转动一圈一次
    private int degree = 36;
    //宠物ID
    private int id = 0;
    // 角色数量
    private int roleNum = 5;
    //角色等级
    private int idLev = 1;
    //等级上限
    private int idLevMax = 40;
    //进阶等级
    private int idAdvanceLev = 0;
    //角色名称
    private String idName1 = "86";
    private String idName2 = "73";
    //名字图片
    private String idName3 = "050";
    //碎片数量，碎片总数量
    private int numDebris = 0;
    /**
     * Fragments needed for the next stage, read from the advance table in roleLev. It is set to
     * 100 once stage 3 is reached, and it is the divisor of every fragment bar width and count
     * text.
     */
    private int numDebrisTotal = 0;
    //是否拥有
    private boolean isBuy = true;
    //true:角色，false:坐骑
    private boolean isRole = true;
    //限时红包
    private boolean isRedPackModel = false;
    /**
     * Counts role level-ups on this screen. initroleRightGroup swaps the up button for an ad
     * button when the value is a multiple of 3, so starting at 1, the third value comes after two
     * level-ups.
     */
    public int adUpIndex = 1;
    /**
     * Passed to resetSmallHead as isInit: when set and the wheel already sits on a step, no
     * refresh is queued after the release.
     */
    private boolean isClick = false;
    /**
     * Press and release x of a head tap; a click turns the wheel only when they differ by less
     * than 10 px, and the group's release handler snaps the wheel only when they differ at all.
     */
    private float x_down = 0.0f;
    private float x_up = 0.0f;
    /**
     * Slot just after the last unlocked skill icon, set in drawRoleSkill. advanceSuccess sends the
     * new skill icon to x = skillNum % 2 * 60 + 198 and y = skillNum / 2 * 60 + 594, so skillNum 3
     * lands at 258, 654.
     */
    private int skillNum = 0;
    float[] headSizes = new float[]{0.5f, 0.75f, 1.0f, 0.75f, 0.5f};
    Array<String> nameArray = new Array<String>();
    /**
     * Head region names, two copies per entry: initShowSmallHead reads roleArray.size * 2 names,
     * so 12 for six roles. Index i and i + roleNum must name the same entry, since solidActor maps
     * both back to one id.
     */
    String[] roleNameStrings = new String[]{"68", "67", "66", "65", "64", "121", "68", "67", "66", "65", "64", "121"};
    /**
     * Mount head names in the same two-copy layout, 10 names for five mounts.
     */
    String[] mountNameStrings = new String[]{"100", "101", "102", "103", "112", "100", "101", "102", "103", "112"};
    /**
     * Countdown for one wheel step in the select actions. It starts at degree and drops by 2 each
     * frame, so a step lasts 15 frames for roles (degree 30) and 18 for mounts (36), then it
     * resets to degree.
     */
    private int rightNum = degree;
    //等级上下，余数移动
    private float rankUp = 0.0f;
    /**
     * rankDown is the press x and rankUp the release x on a level tile; a tile opens its level
     * only if they differ by less than 10 px.
     */
    private float rankDown = 0.0f;
    /**
     * Distance left to the 70 px grid while the level strip snaps after a drag; the snap actions
     * step it by 1 each frame.
     */
    private float yuNum = 0.0f;
    /**
     * Horizontal velocity of the last fling on the level strip; its sign picks the snap direction.
     */
    private float moveX = 0.0f;

    /**
     * Creates the screen in role or mount mode; red-pack mode limits the controls to try and
     * red-pack buttons.
     */
    public MyRoleChooseGroup(boolean isRole,boolean isRedPackModel)
    {
        // Each new screen starts the ad counter at 1, so two level-ups are needed before the ad
        // button condition can hold.
        adUpIndex = 1;
        this.isRedPackModel = isRedPackModel;
        // roleNum must be set before init, which divides 360 by it to size the wheel step: six
        // roles give 30 degrees, the default five mounts give 36.
        if(isRole) {
            roleNum = 6;
        }
        init(isRole);
        // When the gift flag equals 3, a gift popup is created on the top-most layer; confirming
        // it sends the gift, and declining does nothing here.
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

    /**
     * Completes a stage advance after roleAdvance has already charged the gold: it raises the
     * stored stage, keeps the surplus fragments, saves, and plays a timed sequence that ends by
     * rebuilding both side panels.
     */
    private void advanceSuccess()
    {
        GSound.playSound("jinjie.ogg");
        // Only role ids 0 to 5 are stored. The fragments kept are numDebris minus numDebrisTotal,
        // so 25 fragments against a cost of 20 leaves 5 for the next stage.
        switch (id)
        {
            case 0:
                MyData.gameData.setRoleAdvance0(MyData.gameData.getRoleAdvance0() + 1);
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

        // Saves the new stage and fragment count, then rebuilds the menu bar after the gold change
        // made in roleAdvance.
        GRecord.writeRecord(0, MyData.gameData);

        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
        MyMainMenu.me.initMenuBar();

        // Input is blocked on all three groups while the sequence plays. The block ends when
        // flashAction replaces leftGroup and rightGroup with new groups and advanceGroup is
        // removed.
        advanceGroup.setTouchable(Touchable.disabled);
        leftGroup.setTouchable(Touchable.disabled);
        rightGroup.setTouchable(Touchable.disabled);

        UI_JinJie_DianJi1.create(477, 262, advanceGroup);

        // Lifts six actors by 480 and drops advanceGroup by 480 with no duration. Those six stay
        // where they are on screen while the rest of the panel disappears below.
        Action advanceAction4 =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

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

        // Flies the unlocked skill icon toward its slot among the left panel skills while
        // shrinking it to 0.6375; the y target includes 480 to offset the dropped group. The badge
        // follows an arc, the arrows and numbers drift up and right, and the mask fades to 0.6
        // alpha.
        Action advanceAction3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                GArcMoveToAction moveToTop=GArcMoveToAction.arcMoveTo(-36, 574, 220, 613, 0.6f, Interpolation.pow2Out);
                nameStage.addAction(moveToTop);
                roleSkillImage.addAction(Actions.parallel(
                        Actions.moveTo(skillNum % 2 * 60 + 198, skillNum / 2 * 60 + 114 + 480, 0.6f, Interpolation.pow2Out),
                        Actions.scaleTo(0.6375f, 0.6375f, 0.6f)));
                // Origins are centred so the later 1.5 scale grows each actor about its middle
                // instead of its corner.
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
        // Spawns the burst effects, the one on the skill icon offset 24 px into it. After 1.3 s
        // the arrows and numbers grow to 1.5 and fade out over 0.2 s, and the mask fades out with
        // them.
        Action advanceAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                UI40_JinJie_DCBAS.create(-4, 600, advanceGroup);
                UI40_JinJie_JiNeng.create(roleSkillImage.getX()+24,roleSkillImage.getY()+24, advanceGroup);
                UI40_JinJie_ShuZi.create(466, 836, advanceGroup);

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
        // Final step: empties and removes the panel, then rebuilds both side panels so they show
        // the new stage, its skill and the reduced fragment count.
        final Action advanceAction1 =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                advanceGroup.clear();
                GStage.removeActor(GLayer.top, advanceGroup);

                addAction(flashAction(isRole));
                return true;
            }
        });

        // Timeline: after 1.5 s, the lift and drop; then at once the 0.6 s fly-in; 0.6 s later the
        // bursts; 1.5 s after that the teardown, about 3.6 s in all.
        advanceGroup.addAction(Actions.sequence(Actions.delay(1.5f, advanceAction4),
                advanceAction3,
                Actions.delay(0.6f, advanceAction2),
                Actions.delay(1.5f, advanceAction1)));

    }

    /**
     * Adds the numeric label of one stat row at y = type * 36 + 140, two pixels above that row's
     * bar at 36 * i + 138.
     */
    private void changeBar(Group moveGroup,float scale,int type)
    {
        String barString = ""+scale;
        // Rows 1 and 4 print as whole numbers: a value of 7.0 shows as 7 on those rows, while on
        // row 0 it would show as 7.0.
        if(type==1||type==4)
        {
            barString = ""+(int)scale;
        }

        GNumSprite num = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), barString, ".", -3, 4);
        num.setPosition(750, type * 36 + 140);
        moveGroup.addActor(num);
    }

    /**
     * Draws the skill icons of the left panel in two columns 60 px apart and links each icon to
     * the skill detail panel.
     */
    private void drawRoleSkill() {

        Array<MyImage> roleSkillArray = new Array<MyImage>();

        // The stage-3 table holds every skill of the role. Its first two entries feed the attack
        // and gold bonus calculation in initRoleAdvanceDetail, so the icons start at index 2.
        int[] ids = getRoleSkill(id, 3);
        Array<Integer> skillIds = new Array<Integer>();
        // Mounts use fixed skill lists by id; mount 4, or any id not listed, gets no icons.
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
                roleSkillArray.add(new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(skillIds.get(i)).getImgName()), i % 2 * 60 + 250, i / 2 * 60 + 140, 0, true));
            }

        }else {

            for (int i = 2; i < ids.length; i++) {
                // The last 3 - idAdvanceLev entries are still locked and use the region with
                // suffix b. With six entries at stage 1, indexes 4 and 5 are locked, 2 and 3 are
                // unlocked, and skillNum ends at 4.
                if (i >= ids.length - (3 - idAdvanceLev)) {//如果是未解锁的技能
                    MyImage img = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(ids[i]).getImgName() + "b"), i % 2 * 60 + 250, i / 2 * 60 + 85, 0, true);
                    roleSkillArray.add(img);
                } else//解锁的技能
                {
                    // skillNum keeps the slot after the last unlocked icon, where advanceSuccess
                    // lands the skill about to be unlocked.
                    skillNum = i + 1;
                    MyImage img = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(ids[i]).getImgName()), i % 2 * 60 + 250, i / 2 * 60 + 85, 0, true);
                    roleSkillArray.add(img);
                }
            }
        }
        for (int i = 0; i < roleSkillArray.size; i++) {
            leftGroup.addActor(roleSkillArray.get(i));
            // This local id is the icon's list index and hides the field of the same name inside
            // the listener below.
            final int id = i;

            roleSkillArray.get(i).addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // For roles the list index is shifted by 2 to reach the skill table entry
                    // again; the list index also goes to the detail panel as the icon's slot,
                    // which decides the requirement text.
                    if(isRole==false)
                    {
                        initRoleSkillDetail(skillIds.get(id),id);
                    }else {
                        initRoleSkillDetail(MyData.roleSkillData.get(ids[id + 2]).getId(), id);
                    }
                    super.touchUp(event, x, y, pointer, button);

                }
            });

        }
    }

    /**
     * Links a close button that slides exitGroup down 480 px over 0.2 s and then removes it; with
     * isFlash the side panels are rebuilt afterwards.
     */
    private void exitButtonGroup(MyImgButton groupButton, final Group exitGroup, final boolean isFlash) {
        groupButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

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

                // The follow-up runs on this group instead of on exitGroup, because
                // exitGroup.clear() inside action1 also removes the actions of exitGroup itself.
                if(!isFlash)
                {
                    addAction(Actions.sequence(
                            Actions.delay(0.2f), action1));
                }else {
                    addAction(Actions.sequence(
                            Actions.delay(0.2f), action1, flashAction(isRole)));
                }
            }
        });

    }

    /**
     * Close handler for the fragment panel: it slides both the panel and its level strip down,
     * then always rebuilds the side panels, which reloads the fragment count after ad rewards may
     * have changed it.
     */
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

                addAction(Actions.sequence(
                        Actions.delay(0.2f), action1, flashAction(isRole)));
            }
        });

    }




    /**
     * Wraps a rebuild of both panels, without slide-in, in an action so it can end a sequence. The
     * id is read when the action runs, so the id change made by a preceding turn is shown.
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
     * Builds the unlock requirement text for a locked skill: a stage letter (1 gives A, 2 B, 3 C),
     * a separator, and the display name of the current role id.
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
     * Maps an index to a region name in the petRole atlas. For mounts, indexes 4 to 6 share one
     * region, and for roles index 6 reuses the region of index 4.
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
     * Returns the skill list of role id in stage table lev, from 0 to 3. Callers pass 3 for the
     * full list, or cap the stage with Math.min.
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

    /**
     * Display names by skill id, used as titles in both skill panels; ids without a case give
     * null.
     */
    private String getSkillName(int index){
        String name = null;
        switch(index){
            case 0:
                //滑翔
                name = "滑翔";
                break;
            case 1:
                //三段跳
                name = "三段跳";
                break;
            case 2:
                //四段跳
                name = "四段跳";
                break;
            case 3:
                //死亡复活
                name = "死亡复活";
                break;
            case 4:
                name = "点石成金";
                break;
            case 5:
                name = "快速奖励";
                break;
            case 6:
                name = "自动巨人";
                break;
            case 7:
                name = "开局护盾";
                break;
            case 8:
                name = "开局冲刺";
                break;
            case 12:
                name = "拦截加分";
                break;
            case 13:
                name = "冲刺加分";
                break;
            case 14:
                name = "踩怪翻倍";
                break;
            case 18:
                name = "Bouns强化";
                break;
            case 23:
                name = "飞币翻倍";
                break;
            case 34:
                name = "自动清屏";
                break;
            case 35:
                name = "超级巨人";
                break;
            case 36:
                name = "巨人加分";
                break;
        }
        return name;
    }

    // Gold score bonus from the role's second skill at the given level (level capped at 3)
    private int goldScoreUp(int level){
        int gold = 0;
        // The stage is capped at 3, so a request for idAdvanceLev + 1 at stage 3 reads the same
        // table and the gain becomes 0. Skill ids 28 to 33 give 15, 25, 40, 50, 65 and 75; any
        // other second entry gives 0.
        switch (getRoleSkill(id,Math.min(3,level))[1]){
            case 28:
                gold = 15;
                break;
            case 29:
                gold = 25;
                break;
            case 30:
                gold = 40;
                break;
            case 31:
                gold = 50;
                break;
            case 32:
                gold = 65;
                break;
            case 33:
                gold = 75;
                break;
            default:
                break;
        }
        return gold;
    }

    /**
     * Builds the right panel for mounts: five stat bars with values, score and coin numbers, and
     * the level-up, buy or ad-buy controls chosen by ownership and level.
     */
    private void initMountRightGroup(boolean isAni) {
        if(rightGroup != null){
            rightGroup.clear();
            rightGroup = null;
        }
        rightGroup = new Group();
        MyImage grayImage = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("92"),424,70,0);
        rightGroup.addActor(grayImage);
        // Mount 4 is a preview: its bars use mount 3 at level 1, its score and coin numbers show
        // 0, and no buttons are added.
        if(id == 4){
            MyMount mount = new MyMount(3,1);
            MyMountData data = MyData.mountData.get(mount.getId());
            for (int i = 0; i < 5; i++) {
                MyImage image = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("76"),424,70,0);
                image.setPosition(535,36*i +138);
                float randomNum = 0;
                switch (i){
                    case 0:
                        randomNum = mount.getMagnetTime();
                        break;
                    case 1:
                        randomNum = mount.getGoldFrequently();
                        break;
                    case 2:
                        randomNum = mount.getPowerTime();
                        break;
                    case 3:
                        randomNum = mount.getRushTime();
                        break;
                    case 4:
                        randomNum = mount.getEscalatorTime();
                        image.setPosition(535,36*i +141);
                        break;
                }
                changeBar(rightGroup,randomNum,i);
                // Each bar is clipped to value divided by the maximum, which is column i + 3 of
                // the top-level row of the mount data; a value of 6 against a maximum of 12 shows
                // half the bar.
                image.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionY()-image.getHeight(),
                image.getWidth()*(randomNum / data.getMountLevelData()[mount.getLevelMax()-1][i+3]),image.getHeight());
                rightGroup.addActor(image);
            }
            GNumSprite num = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),0,".",0,4);
            num.setPosition(549,338);
            GNumSprite numSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),0,".",0,4);
            numSprite.setPosition(549,362);
            rightGroup.addActor(num);
            rightGroup.addActor(numSprite);
        }else {
            MyMount mount = new MyMount(id,idLev);
            // The next-level preview is clamped to idLevMax, so at level 39 of 40 it previews 40,
            // and at 40 both bars are the same.
            int level = (idLev+1 >= idLevMax ? idLevMax :idLev+1);
            MyMount nextMount = new MyMount(id,level);
            MyMountData data = MyData.mountData.get(mount.getId());
            // row of the stat that grows with the next level
            int lev = 0;
            for (int i = 0; i < 5; i++) {
                MyImage image = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("76"),424,70,0);
                MyImage image1 = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("77"),424,70,0);
                image.setPosition(535,36*i +138);
                image1.setPosition(535,36*i +138);
                float randomNum = 0;
                float randomNum1 = 0;
                switch (i){
                    case 0:
                        randomNum = mount.getMagnetTime();
                        randomNum1 = nextMount.getMagnetTime();
                        // A later row that grows overrides an earlier one, so lev ends on the last
                        // growing row, where the up arrow is drawn at y = 140 + lev * 36.
                        if(randomNum1 > randomNum){
                            lev = 0;
                        }
                        break;
                    case 1:
                        randomNum = mount.getGoldFrequently();
                        randomNum1 = nextMount.getGoldFrequently();
                        if(randomNum1 > randomNum){
                            lev = 1;
                        }
                        break;
                    case 2:
                        randomNum = mount.getPowerTime();
                        randomNum1 = nextMount.getPowerTime();
                        if(randomNum1 > randomNum){
                            lev = 2;
                        }
                        break;
                    case 3:
                        randomNum = mount.getRushTime();
                        randomNum1 = nextMount.getRushTime();
                        if(randomNum1 > randomNum){
                            lev = 3;
                        }
                        break;
                    case 4:
                        randomNum = mount.getEscalatorTime();
                        randomNum1 = nextMount.getEscalatorTime();
                        image.setPosition(535,36*i +141);
                        image1.setPosition(535,36*i +141);
                        if(randomNum1 > randomNum){
                            lev = 4;
                        }
                        break;
                }
                changeBar(rightGroup,randomNum,i);
                image.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionY()-image.getHeight(),
                image.getWidth()*(randomNum / data.getMountLevelData()[mount.getLevelMax()-1][i+3]),image.getHeight());
                image1.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionX(),
                        MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionY()-image1.getHeight(),
                        image1.getWidth()*(randomNum1 / data.getMountLevelData()[mount.getLevelMax()-1][i+3]),image1.getHeight());
                if(id != 4 ) {
                    // The next-level bar is added first so the current bar draws over it, leaving
                    // only the gain visible beyond the end of the current bar.
                    rightGroup.addActor(image1);
                    rightGroup.addActor(image);
                    // A MAX badge appears on a row whose current value already reaches the
                    // top-level value.
                    if(randomNum /  data.getMountLevelData()[mount.getLevelMax()-1][i+3] >= 1){
                        MyImage max = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("52"), image.getX() + image.getWidth()/2,
                                image.getY() + image.getHeight()/2,4);
                        rightGroup.addActor(max);
                    }
                }
            }
            img_up = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("74"), 519, 140 + lev*36, 4);
            GNumSprite num = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),"" + mount.getScorePercent(),".",0,4);
            num.setPosition(549,338);
            GNumSprite numSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),"" + mount.getCoinPercent(),".",0,4);
            numSprite.setPosition(549,362);
            MyImgButton up_btn = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("78"),
                                        MyMainMenu.roleChoiceAtlas.findRegion("78"),grayImage.getX()+ 223, grayImage.getY()+ 325,"upButton",0);
            MyImgButton buy_btn = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("78"),
                                        MyMainMenu.roleChoiceAtlas.findRegion("78"), 640, 390,"buyButton",0);
            MyImgButton buy_btnAD = new MyImgButton(MyMainMenu.ad.findRegion("ad10"),
                    MyMainMenu.ad.findRegion("ad10"), 540, 390,"buyButtonAD",0);
            // The counter reads the ad count on every frame, because the ad callback raises that
            // count without rebuilding the panel until it reaches 5.
            GNumSprite adnum = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"),MyData.adRecord.getAdmount1()+"/5","/",0,4){
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setNum(MyData.adRecord.getAdmount1()+"/5");
                }
            };
            adnum.setPosition(658,420);
            MyImage buy_btn_text = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("093"), grayImage.getX()+ 225, grayImage.getY()+ 350,4);
            MyImage buy_btn_text2 = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("74"), 600,350,4);
            MyImage up_btn_MAX = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("79"),
                    up_btn.getX() + up_btn.getWidth(),
                    up_btn.getY() + up_btn.getHeight(),3);
            MyNumber cost = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("056"), 603, 384,4
                            ,0,mount.getUpCost(),10);
            cost.setPosition(744,380);
            MyImage upIcon;
            // The icon follows the cost type, matching roleUpLev, which charges diamonds for type
            // 1 and gold for type 0.
            if(mount.getUpCostType() != 0){
                upIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"),0,0,4);
            }
            else {
                upIcon = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("032"),0,0,4);
            }
            // The icon goes just left of the cost digits: half the digit width plus the icon width
            // to the left, less 10 px of overlap.
            upIcon.setPosition(cost.getX() - cost.getNumImageWidth()/2 - upIcon.getWidth()+10,cost.getY());
            MyImage buyIcon;
            // Mount 0 is bought with gold and every other mount with diamonds, as in the buy
            // listener below, and the price icon follows that split.
            if(this.id != 0){
                buyIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"),0,0,4);
            }
            else {
                buyIcon = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("032"),0,0,4);
            }
            buyIcon.setPosition(482,426);
            MyNumber buy_cost = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("29"), 603, 384,0
                    ,0,mount.getBuyCost(),10);
            buy_cost.setPosition(buyIcon.getX() + 20,buyIcon.getY()-15);
            GParticleSprite particleBuy = ui_anniu_goumai.create(buy_btn.getX()+buy_btn.getWidth()/2,buy_btn.getY()+buy_btn.getHeight()/2);
            GParticleSprite particleUp = ui_anniu_shengji.create(up_btn.getX()+up_btn.getWidth()/2,up_btn.getY()+up_btn.getHeight()/2);
            // Below the level cap the up button, its effect, the cost and its icon show; at the
            // cap only the MAX image shows, and both pulsing arrows are hidden.
            if(idLev < mount.getLevelMax()){
                up_btn_MAX.setVisible(false);
                up_btn.setVisible(true);
                particleUp.setVisible(true);
                cost.setVisible(true);
                upIcon.setVisible(true);
            }
            else {
                up_btn_MAX.setVisible(true);
                up_btn.setVisible(false);
                particleUp.setVisible(false);
                cost.setVisible(false);
                upIcon.setVisible(false);
                img_up.setVisible(false);
                buy_btn_text2.setVisible(false);
            }
            // Unowned mounts hide every level-up control. Mount 0 shows the ad-buy button and its
            // count when ads are offered, mount 3 shows a text image in place of a buy button, and
            // the others keep the priced buy button.
            if(!isBuy){
                if(id == 0 && GMain.payInter.isAD()){
                    buy_btn.setVisible(false);
                    particleBuy.setVisible(false);
                    buyIcon.setVisible(false);
                    buy_cost.setVisible(false);
                    buy_btn_text.setVisible(false);
                    buy_btnAD.setVisible(true);
                    adnum.setVisible(true);
                }
                else if(id == 3){
                    buy_btn.setVisible(false);
                    particleBuy.setVisible(false);
                    buyIcon.setVisible(false);
                    buy_cost.setVisible(false);
                    buy_btn_text.setVisible(true);
                    buy_btnAD.setVisible(false);
                    adnum.setVisible(false);
                }
                else {
                    buy_btn_text.setVisible(false);
                    buy_btnAD.setVisible(false);
                    adnum.setVisible(false);
                }
                up_btn.setVisible(false);
                particleUp.setVisible(false);
                cost.setVisible(false);
                upIcon.setVisible(false);
                img_up.setVisible(false);
                buy_btn_text2.setVisible(false);
            }
            else {
                buy_btn.setVisible(false);
                particleBuy.setVisible(false);
                buyIcon.setVisible(false);
                buy_cost.setVisible(false);
                buy_btn_text.setVisible(false);
                buy_btnAD.setVisible(false);
                adnum.setVisible(false);
            }
            rightGroup.addActor(up_btn_MAX);
            rightGroup.addActor(buy_btn);
            rightGroup.addActor(buy_btnAD);
            buy_btnAD.standOut(1.15f);
            rightGroup.addActor(adnum);
            rightGroup.addActor(particleBuy);
            rightGroup.addActor(buy_btn_text);
            rightGroup.addActor(buy_cost);
            rightGroup.addActor(buyIcon);
            rightGroup.addActor(up_btn);
            rightGroup.addActor(particleUp);
            rightGroup.addActor(numSprite);
            rightGroup.addActor(num);
            rightGroup.addActor(upIcon);
            rightGroup.addActor(cost);

            // The origin is set at the bottom centre so the pulse grows upward from the arrow's
            // base.
            img_up.setOrigin(img_up.getWidth()/2,img_up.getHeight());
            // Each pulse takes 1 s (0.5 s up, 0.5 s back).
            img_up.addAction(Actions.repeat(RepeatAction.FOREVER
                    , Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f)
                            , Actions.scaleTo(1.0f,1.0f,0.5f))));
            buy_btn_text2.setOrigin(img_up.getWidth()/2,img_up.getHeight());
            buy_btn_text2.addAction(Actions.repeat(RepeatAction.FOREVER
                    , Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f)
                            , Actions.scaleTo(1.0f,1.0f,0.5f))));
            rightGroup.addActor(img_up);
            rightGroup.addActor(buy_btn_text2);
            up_btn.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Plays the level effect beside the arrow and upgrades the current mount;
                    // roleUpLev rebuilds both panels afterwards.
                    MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX()+55,img_up.getY(),leftGroup);
                    roleUpLev(id,false);
                }
            });
            buy_btnAD.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void click() {
                            // Each ad adds one to the stored count. On the fifth, the mount shown
                            // is granted without charge, its purchase flag and medal are saved,
                            // the menu bar is rebuilt, and both panels are rebuilt.
                            MyData.adRecord.setAdmount1(MyData.adRecord.getAdmount1()+1);
                            if(MyData.adRecord.getAdmount1() >= 5){
                                MyMount mount = new MyMount(MyRoleChooseGroup.this.id,MyRoleChooseGroup.this.idLev);
                                MyMainMenu.me.buyMount(mount);
                                MyData.gameData.setMountPurchased_0(true);
                                MyMainMenu.saveMedalData(18,1);
                                GRecord.writeRecord(0,MyData.gameData);
                                GStage.removeActor(GLayer.ui,MyMainMenu.menuBar);
                                MyMainMenu.me.initMenuBar();
                                initroleLeftGroup(false,isRole);
                                initroleRightGroup(false,isRole);
                            }
                        }

                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
            });
            buy_btn.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The price comes from a new MyMount for the current id and level. Mount 0
                    // pays gold and the others diamonds, and a short balance shows prompt 0 for
                    // gold or 1 for diamonds instead of buying.
                    MyMount mount = new MyMount(MyRoleChooseGroup.this.id,MyRoleChooseGroup.this.idLev);
                    GSound.playSound("u_buttom.ogg");

                    if(MyRoleChooseGroup.this.id != 0){
                        if(MyData.gameData.getDiamond() < mount.getBuyCost())
                            MyMainMenu.me.initPrompt(1);
                        else {
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - mount.getBuyCost());
                            // Only mounts 1 and 2 get a purchase flag and a medal here; buying
                            // mount 2 also clears the sale when saleID is 5.
                            switch (MyRoleChooseGroup.this.id){
                                case 1:
                                    MyData.gameData.setMountPurchased_1(true);
                                    MyMainMenu.saveMedalData(20,1);
                                    break;
                                case 2:
                                    if(MyMainMenu.saleID == 5)
                                        MyMainMenu.me.clearSale();
                                    MyData.gameData.setMountPurchased_2(true);
                                    MyMainMenu.saveMedalData(22,1);
                                    break;
                            }
                            GRecord.writeRecord(0,MyData.gameData);
                            GStage.removeActor(GLayer.ui,MyMainMenu.menuBar);
                            MyMainMenu.me.initMenuBar();
                            initroleLeftGroup(false,isRole);
                            initroleRightGroup(false,isRole);
                        }
                    }
                    else {
                        if(MyData.gameData.getGold() < mount.getBuyCost())
                            MyMainMenu.me.initPrompt(0);
                        else {
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setGold(MyData.gameData.getGold() - mount.getBuyCost());
                            MyData.gameData.setMountPurchased_0(true);
                            MyMainMenu.saveMedalData(18,1);
                            GRecord.writeRecord(0,MyData.gameData);
                            GStage.removeActor(GLayer.ui,MyMainMenu.menuBar);
                            MyMainMenu.me.initMenuBar();
                            initroleLeftGroup(false,isRole);
                            initroleRightGroup(false,isRole);
                        }
                    }
                }
            });
        }
        // Without animation the panel sits at y -14; otherwise it starts 848 px to the right and
        // slides in over 0.3 s with pow3Out easing.
        if(!isAni) {
            rightGroup.setPosition(0,-14);
        }
        else {
            rightGroup.setPosition(848,-14);
            rightGroup.addAction(Actions.moveBy(-848,0,0.3f, Interpolation.pow3Out));
        }
        this.addActor(rightGroup);
    }




    //-----------------------宠物升阶-----------------------------------
    private void initRoleAdvance(MyImage rightButton){


        // Adds the fragment bar, fragment count, fragment button and advance button to the right
        // panel for the current role, placing each one relative to rightButton.
        TextureAtlas.AtlasRegion ro= MyMainMenu.publicAtlas.findRegion(idName1);
        MyImage p = new MyImage(ro,rightButton.getX()+30,rightButton.getY()+327,0);

        TextureAtlas.AtlasRegion l= MyMainMenu.roleChoiceAtlas.findRegion("83");
        MyImage zhanshi = new MyImage(l,rightButton.getX()+91,rightButton.getY()+350,0);

        TextureAtlas.AtlasRegion bar= MyMainMenu.roleChoiceAtlas.findRegion("84");
        MyImage  kuang= new MyImage(bar,rightButton.getX()+90,rightButton.getY()+349,0);

        TextureAtlas.AtlasRegion qianzhuiTr =  MyMainMenu.roleChoiceAtlas.findRegion("82");
        TextureAtlas.AtlasRegion qianzhuiIn=  MyMainMenu.roleChoiceAtlas.findRegion("82");
        MyImgButton qianzhuiButton = new MyImgButton(qianzhuiTr,qianzhuiIn,rightButton.getX()+204,rightButton.getY()+348,"debrisButton",0) ;



        // Below stage 3 the bar is clipped to numDebris / numDebrisTotal of its width, capped at
        // full width: 15 of 20 on a 120 px bar gives 90 px. At stage 3 the bar is always full.
        if(idAdvanceLev<3) {
            zhanshi.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY()-zhanshi.getHeight(),Math.min((zhanshi.getWidth() * numDebris / numDebrisTotal),zhanshi.getWidth()),zhanshi.getHeight());
        }else{
            zhanshi.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY()-zhanshi.getHeight(),zhanshi.getWidth(),zhanshi.getHeight());
        }


        TextureAtlas.AtlasRegion num = MyMainMenu.roleChoiceAtlas.findRegion("85");

        GNumSprite nu = new GNumSprite(num,numDebris+"/"+numDebrisTotal,"/",0,4);
        nu.setPosition(kuang.getX()+(kuang.getWidth()/2),kuang.getY()+(kuang.getHeight()/2));

        TextureAtlas.AtlasRegion jinjieTr =  MyMainMenu.roleChoiceAtlas.findRegion("81");
        TextureAtlas.AtlasRegion jinjieIn=  MyMainMenu.roleChoiceAtlas.findRegion("81");

        MyImgButton evolve = new MyImgButton(jinjieTr,jinjieIn,rightButton.getX()+227,rightButton.getY()+330,"evolveButton",0);
        GParticleSprite ps =ui_anniu_jinjie.create(evolve.getX()+(evolve.getWidth()/2) ,evolve.getY()+(evolve.getHeight()/2));


        TextureAtlas.AtlasRegion max =MyMainMenu.roleChoiceAtlas.findRegion("52");
        MyImage maxRole = new MyImage(max,zhanshi.getX()+(zhanshi.getWidth()/2) ,zhanshi.getY()+(zhanshi.getHeight()/2),4);
        maxRole.setVisible(false);

        // Unowned roles hide the whole fragment and advance section.
        if((isBuy==false)){//是否可以升阶(是否解锁)
            p.setVisible(false);
            qianzhuiButton.setVisible(false);
            zhanshi.setVisible(false);
            kuang.setVisible(false);
            nu.setVisible(false);
            evolve.setVisible(false);
            ps.setVisible(false);
        }


        // At stage 3 the count and advance button give way to a MAX mark over the bar.
        if (idAdvanceLev>=3){//达到满级
            nu.setVisible(false);
            evolve.setVisible(false);
            ps.setVisible(false);
            maxRole.setVisible(true);


        }
        rightGroup.addActor(p);

        rightGroup.addActor(kuang);
        rightGroup.addActor(zhanshi);
        rightGroup.addActor(nu);
        rightGroup.addActor(maxRole);
        rightGroup.addActor(qianzhuiButton);
        rightGroup.addActor(evolve);

        rightGroup.addActor(ps);
        qianzhuiButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                initRoleDebrisDetails();
            }
        });
        evolve.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                // Opens the advance panel sliding up from below.
                initRoleAdvanceDetail(true);

            }
        });






    }


    //-----------------------宠物升阶详情-----------------------------------
    private void initRoleAdvanceDetail(boolean advancePanelIsMoveDown){
        // Marks the advance panel as open; the close button and roleAdvance set the value back to
        // 0.
        roleScreenId=2;
        int []skill=getRoleSkill(id,3);

        mengbanSkill=new GShapeSprite();
        mengbanSkill.createRectangle(true,-60,20,908,960);
        mengbanSkill.setColor(MyMainMenu.mengBanColor);
        mengbanSkill.setTouchable(Touchable.enabled);

        if(advanceGroup!=null){
            advanceGroup.clear();
        }
        advanceGroup = new Group();

        advanceGroup.addActor(mengbanSkill);

        TextureAtlas.AtlasRegion chart = MyMainMenu.me.mainQuestTextureAtlas.findRegion("1");
        MyImage main_quest_background = new MyImage(chart,474,260,4,true);

        TextureAtlas.AtlasRegion skillTr = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        TextureAtlas.AtlasRegion skillIn = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        MyImgButton close_skill = new MyImgButton(skillTr,skillIn ,624,127,"no",0);

        //阶
        TextureAtlas.AtlasRegion chopinNameDengJiDCBA =MyMainMenu.roleChoiceAtlas.findRegion(""+(54+1+idAdvanceLev));
        // Region index 55 + idAdvanceLev is one past the badge of the current stage drawn in
        // initShowName (54 + idAdvanceLev), so it shows the stage about to be reached.
        nameStage =new MyImage(chopinNameDengJiDCBA,265, 120,0);

        //技能发光小图标
        TextureAtlas.AtlasRegion skillImg = roleSkillAtlas.findRegion(MyData.roleSkillData.get(skill[Math.min(skill.length-3+idAdvanceLev,skill.length-1)]).getImgName()+"c");
        // The icon shows the skill at index length - 3 + idAdvanceLev, the first one still locked:
        // with six entries at stage 0 that is index 3. The suffix c selects its highlighted
        // region.
        roleSkillImage = new MyImage(skillImg,368, 180,0,true);

        //新学到的技能名+介绍文
        int nowSkill=getRoleSkill(id, 3)[getRoleSkill(id, 3).length-(3-idAdvanceLev)];
        // nowSkill is the same entry, length - (3 - idAdvanceLev), and supplies the title and
        // description of the labels.
        String str = MyData.roleSkillData.get(nowSkill).getInfo();
        String skillName = getSkillName(nowSkill)+"：";
        Label.LabelStyle ls = new Label.LabelStyle(mainQuestFont,new Color(0xFFB018FF));
        Label skillLabel = new Label(skillName, ls);
        Label.LabelStyle ls1 = new Label.LabelStyle(mainQuestFont,Color.WHITE);
        Label skillInfoLabel1 = new Label(str, ls1);
        skillLabel.setPosition(456,184);
        skillInfoLabel1.setPosition(456,204);
        skillInfoLabel1.setWrap(true);
        skillInfoLabel1.setWidth(225);
        skillInfoLabel1.setAlignment(Align.topLeft);

        TextureAtlas.AtlasRegion chopinTr1Atlas =MyMainMenu.roleChoiceAtlas.findRegion(idName3);
        MyImage chopinTr1 = new MyImage(chopinTr1Atlas,320,130,0);

        //当前等级+加成
        TextureAtlas.AtlasRegion jiacheng = MyMainMenu.roleChoiceAtlas.findRegion("jj13");
        MyImage jiachengWen=new MyImage(jiacheng,chopinTr1.getX()+chopinTr1.getWidth(),135,0);

        TextureAtlas.AtlasRegion level = MyMainMenu.roleChoiceAtlas.findRegion("jj12");
        MyNumber rolelev=new MyNumber(level,0,0,0,0,idLev,10);
        rolelev.setPosition(jiachengWen.getX()+jiachengWen.getWidth(),jiachengWen.getY());

        //各类加成文字
        TextureAtlas.AtlasRegion a1 = MyMainMenu.roleChoiceAtlas.findRegion("jj1");
        MyImage shuxing1=new MyImage(a1,260,175,0);

        TextureAtlas.AtlasRegion aHP = MyMainMenu.roleChoiceAtlas.findRegion("jj3");
        MyImage shuxingHP=new MyImage(aHP,260,265,0);

        TextureAtlas.AtlasRegion a3 = MyMainMenu.roleChoiceAtlas.findRegion("jj4");
        MyImage shuxing3=new MyImage(a3,370,305,0);

        TextureAtlas.AtlasRegion a4 = MyMainMenu.roleChoiceAtlas.findRegion("jj5");
        MyImage shuxing4=new MyImage(a4,370,272,0);

        //加成箭头图标
        TextureAtlas.AtlasRegion jiantou = MyMainMenu.roleChoiceAtlas.findRegion("jj10");
        MyImage jiantou1=new MyImage(jiantou,366,267,0);
        MyImage jiantou2=new MyImage(jiantou,366,300,0);

        //升级后数值提升
        TextureAtlas.AtlasRegion numZên = MyMainMenu.roleChoiceAtlas.findRegion("jj6");
        img1=new MyImage(numZên,420,276,0);
        img2=new MyImage(numZên,420,309,0);

        int atkUp,jinbiUp;
        // Attack gain is (first table entry - 24) * 5 for the next stage minus the same for the
        // current one: entries 27 and 25 give 15 - 5 = 10. At stage 0 only the next stage counts.
        // Gold gain uses goldScoreUp in the same way.
        if(idAdvanceLev!=0) {
            atkUp = (getRoleSkill(id, Math.min(3,idAdvanceLev + 1))[0] - 24)*5 - (getRoleSkill(id, Math.min(3,idAdvanceLev))[0] - 24)*5;
            jinbiUp=goldScoreUp(idAdvanceLev+1)-goldScoreUp(idAdvanceLev);
        }
        else {
            atkUp=(getRoleSkill(id, Math.min(3,idAdvanceLev + 1))[0] - 24)*5;
            jinbiUp=goldScoreUp(idAdvanceLev+1);
        }

        TextureAtlas.AtlasRegion nubmerZi = MyMainMenu.roleChoiceAtlas.findRegion("jj7");
        num_jiacheng1 = new MyNumber(nubmerZi,0,0,4,0,atkUp,10);
        num_jiacheng1.setPosition(img1.getX()+30,img1.getY()+9);

        num_jiacheng2 = new MyNumber(nubmerZi,0,0,4,0,jinbiUp,10);
        num_jiacheng2.setPosition(img2.getX()+30,img2.getY()+9);

        //碎片数/所需碎片数
        TextureAtlas.AtlasRegion num = MyMainMenu.roleChoiceAtlas.findRegion("85");
        // Refreshes the count every frame so fragments gained through the ad button show while the
        // panel stays open.
        GNumSprite nu = new GNumSprite(num,numDebris+"/"+numDebrisTotal,"/",-2,4){
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(numDebris+"/"+numDebrisTotal);
            }
        };
        nu.setPosition(369,388);

        TextureAtlas.AtlasRegion qianzhuiAtlas = MyMainMenu.publicAtlas.findRegion(idName1);
        MyImage qianzhui=new MyImage(qianzhuiAtlas,0,0,4);
        // The fragment icon sits just left of the count and the jump button just right of it, both
        // placed from the width of the count's digits.
        qianzhui.setPosition(nu.getX()-nu.getNumImageWidth()/2-(qianzhui.getWidth()/2)+3,nu.getY()-16);

        //碎片跳转
        TextureAtlas.AtlasRegion qianzhuiTr =  MyMainMenu.roleChoiceAtlas.findRegion("82");
        TextureAtlas.AtlasRegion qianzhuiIn=  MyMainMenu.roleChoiceAtlas.findRegion("82");
        MyImgButton qianzhuiButton = new MyImgButton(qianzhuiTr,qianzhuiIn, 0,0,"debrisButton",4);
        qianzhuiButton.setPosition(nu.getX()+nu.getNumImageWidth()/2+(qianzhuiButton.getWidth()/2)+5,nu.getY()-5);


        //进阶按钮
        TextureAtlas.AtlasRegion advance_1 = MyMainMenu.roleChoiceAtlas.findRegion("jj2");
        TextureAtlas.AtlasRegion advance_2 = MyMainMenu.roleChoiceAtlas.findRegion("jj2");
        MyImgButton advance =new MyImgButton(advance_1,advance_2,443,340,"advance",0);

        //进阶所需金币数值显示
        TextureAtlas.AtlasRegion aJINBI = MyMainMenu.roleChoiceAtlas.findRegion("jj8");
        // The advance table alternates per stage: index stage * 2 holds the fragments needed (read
        // in roleLev) and stage * 2 + 1 the gold; at stage 1 these are entries 2 and 3.
        int jinbi = MyData.roleData.get(id).getAdvance()[idAdvanceLev*2+1];
        MyNumber aUpCost=new MyNumber(aJINBI,0,0,0,0,jinbi,10);
        aUpCost.setPosition(advance.getX()+54,advance.getY()+20);

        // Reloads the current role's saved values into the shared fields.
        roleLev(id);
        //----------------------宠物-----------------------
        Array<MyImage> damo =new Array<MyImage>();
        // Per-role left shifts for the large figure, one for each role index 0 to 5. Every role
        // image is added, and only the current one is shown.
        int[] id1={0,15,30,30,40,40};
        boolean isRead = true;
        for(int i=0;i<roleNum;i++){
            TextureAtlas.AtlasRegion motionAtlas = MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i,isRead));
            MyImage motion = new MyImage(motionAtlas,200,268,0,true);
            motion.setPosition(120-motion.getWidth()/2-id1[i],268-motion.getHeight()/2);

           if (i!=id){
                motion.setVisible(false);
           }
            else{

                motion.setVisible(true);
            }
           damo.add(motion);
        }


            if(id==4){
                chopinTr1.setPosition(320,122);
            }
            if(id==5){
                chopinTr1.setPosition(317,130);
            }
            particle_roleBase.create(100,500-246,advanceGroup);
        for(int k=0;k<damo.size;k++)
            advanceGroup.addActor(damo.get(k));
        switch (id) {
            case 1:
                particle_role1.create(100, 500-240, advanceGroup);
                break;
            case 2:
                particle_role2.create(90, 500-240, advanceGroup);
                break;
            case 3:
                particle_role3.create(90, 500-225, advanceGroup);
                break;
            case 4:
                particle_role4.create(80,500-230, advanceGroup);
                break;
            case 5:
                particle_role5.create(80,500-230, advanceGroup);
                break;
        }
            advanceGroup.addActor(main_quest_background);
            advanceGroup.addActor(roleSkillImage);
            advanceGroup.addActor(skillLabel);
            advanceGroup.addActor(skillInfoLabel1);
            advanceGroup.addActor(nameStage);
            ui_JinJie_DengJiDCBA.create(nameStage.getX()+(nameStage.getWidth()/2) ,nameStage.getY()+(nameStage.getHeight()/2),advanceGroup);
            advanceGroup.addActor(chopinTr1);
            advanceGroup.addActor(jiachengWen);
            advanceGroup.addActor(rolelev);
            advanceGroup.addActor(jiantou1);
            advanceGroup.addActor(jiantou2);
            advanceGroup.addActor(shuxing4);
            advanceGroup.addActor(shuxingHP);
            advanceGroup.addActor(shuxing3);
            advanceGroup.addActor(shuxing1);
            advanceGroup.addActor(img1);
            advanceGroup.addActor(img2);
            advanceGroup.addActor(num_jiacheng1);
            advanceGroup.addActor(num_jiacheng2);
            advanceGroup.addActor(advance);
            ui_anniu_jinjie2.create(advance.getX()+(advance.getWidth()/2) ,advance.getY()+(advance.getHeight()/2),advanceGroup);
            advanceGroup.addActor(close_skill);
            advanceGroup.addActor(qianzhui);
            advanceGroup.addActor(qianzhuiButton);
            advanceGroup.addActor(nu);
            advanceGroup.addActor(aUpCost);
            // Closing slides the panel down and then rebuilds the side panels.
            exitButtonGroup(close_skill, advanceGroup, true);//升阶界面的退出按钮


        advance.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                // The cost dims while pressed and turns white again on release, just before
                // roleAdvance checks fragments and gold.
                aUpCost.setColor(Color.LIGHT_GRAY);
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                aUpCost.setColor(Color.WHITE);
                roleAdvance();
            }
        });
        qianzhuiButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initRoleDebrisDetails();
            }
        });

        // When opened from the evolve button, the panel starts 480 px lower and rises over 0.2 s
        // to y -20; otherwise it appears in place.
        if(!advancePanelIsMoveDown){
            advanceGroup.setPosition(60,-20);
        }else {
            advanceGroup.setPosition(60,-500);
            advanceGroup.addAction(Actions.moveBy(0, 480, 0.2f));
        }

        GStage.addToLayer(GLayer.top,advanceGroup);
    }

    /**
     * 碎片收集界面
     */
    private void initRoleDebrisDetails() {
        // Builds the fragment source panel: the fragment bar, a strip of levels that drop this
        // role's fragments, and an ad button that grants two fragments. The screen id 1 marks it
        // as open.
        roleScreenId = 1;
        //backdrop展示板
        GShapeSprite backdrop = new GShapeSprite();
        backdrop.createRectangle(true, 0, 0, 848, 960);
        backdrop.setColor(MyMainMenu.mengBanColor);
        backdrop.setTouchable(Touchable.enabled);
        debrisGroup = new Group();
        TextureAtlas.AtlasRegion region = roleSkillAtlas.findRegion("base");
        MyImage base = new MyImage(region, 424, 240, 4, true);

        region = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        TextureAtlas.AtlasRegion region_down;
        region_down = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        final MyImgButton exit = new MyImgButton(region, region_down, 574, 140, "no", 0);

        region = MyMainMenu.roleChoiceAtlas.findRegion("jj17");
        final MyImage actNo = new MyImage(region, 424, 240, 4, true);

        region = MyMainMenu.roleChoiceAtlas.findRegion("jj16");
        final MyImage xuXian = new MyImage(region, 424, 170, 4, true);

        String name_jj;
        int y_jj, x_jj;
        float xx = base.getX() - 90, yy = base.getY() + 15;
        // Outside modelType 2 one hint image is used higher up. In modelType 2, two images are
        // hidden, the bar drops by 75 px, and the hint image is chosen by isPkMode.
        if(MyMainMenu.modelType != 2) {
            name_jj = "jj21";
            y_jj = 330;
            x_jj = 424;
        }else {
            xuXian.setVisible(false);
            yy = base.getY() - 60;
            actNo.setVisible(false);
            if(!MyMainMenu.isPkMode) {
                name_jj = "jj20";
                y_jj = 270;
                x_jj = 429;
            }else {
                name_jj = "jj22";
                y_jj = 270;
                x_jj = 429;
            }
        }
        region = MyMainMenu.roleChoiceAtlas.findRegion(name_jj);
        final MyImage debris = new MyImage(region, x_jj, y_jj, 4, true);

        region = MyMainMenu.publicAtlas.findRegion(idName1);
        final MyImage actImg = new MyImage(region, xx, yy, 0);

        region = MyMainMenu.roleChoiceAtlas.findRegion("83");
        final MyImage actimgBlue = new MyImage(region, actImg.getX() + 59, actImg.getY() + 24, 0);

        region = MyMainMenu.roleChoiceAtlas.findRegion("84");
        final MyImage numFragment0 = new MyImage(region, actImg.getX() + 58, actImg.getY() + 23, 0);

        if(idAdvanceLev < 3) {
            actimgBlue.setClipArea(
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                Math.min((numDebris * actimgBlue.getWidth()) / numDebrisTotal, actimgBlue.getWidth()),
                actimgBlue.getHeight());
        }else {
            actimgBlue.setClipArea(
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                actimgBlue.getWidth(),
                actimgBlue.getHeight());
        }
        GNumSprite text = null;
        // Below stage 3 the text shows count/needed; at stage 3 it shows the count alone.
        if(idAdvanceLev < 3) {
            text = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris + "/" + numDebrisTotal, "/", 0, 4);
        }else {
            text = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris, "/", 0, 4);
        }
        text.setPosition(numFragment0.getX() + numFragment0.getWidth() / 2,
                numFragment0.getY() + numFragment0.getHeight() / 2);
        debrisGroup.addActor(backdrop);
        debrisGroup.addActor(base);
        debrisGroup.addActor(actNo);
        // Level ids that drop fragments for this role; each becomes a tile, 70 px apart, starting
        // 128 px left of the panel centre.
        final int []debrisRank = MyData.dropRankID.get(id);				//id掉碎片动态的等级id
        GClipGroup grou_rank = new GClipGroup();
        final Array<Actor> rankArray = new Array<Actor>();
        int region_ad = 0;
        for(int i = 0; i < debrisRank.length; i ++) {
            MyImage rankitem;
            // Levels not yet open get a locked tile. Open ones are counted in region_ad, and open
            // level ids that are multiples of 5 get a different tile.
            if(MyData.gameData.getRankOpen()[debrisRank[i]] != 1) {
                region = MyMainMenu.buyItemAtlas.findRegion("m007");
                rankitem = new MyImage(region, base.getX() - 128 + i * 70, base.getY() - 38, 0, true);
            }else {
                region_ad ++;
                if(debrisRank[i] % 5 != 0) {
                    region = MyMainMenu.buyItemAtlas.findRegion("010000");
                    rankitem = new MyImage(region, base.getX() - 128 + i * 70, base.getY() - 38, 0, true);
                }else {
                    region = MyMainMenu.buyItemAtlas.findRegion("010001");
                    rankitem = new MyImage(region, base.getX() - 128 + i * 70, base.getY() - 38, 0, true);
                }
            }
            rankitem.setCanDrawOutside(true);
            rankitem.setScale(0.8f);//缩放
            region = MyMainMenu.roleChoiceAtlas.findRegion("jj14");
            MyNumber rankNum = new MyNumber(region, 603, 384, 4, 0, debrisRank[i], 10, true);
            rankNum.setPosition(rankitem.getX() + 28, rankitem.getY() + 5);
            // An invisible 53 by 53 actor receives the taps; the image and number are made
            // untouchable so taps pass to it. All three go into rankArray so scrolling moves them
            // together.
            Actor act = new Actor();
            act.setBounds(rankitem.getX(), rankitem.getY(), 53, 53);
            rankArray.add(rankitem);
            rankArray.add(rankNum);
            rankArray.add(act);
            rankitem.setTouchable(Touchable.disabled);
            rankNum.setTouchable(Touchable.disabled);
            grou_rank.addActor(rankitem);
            grou_rank.addActor(rankNum);
            grou_rank.addActor(act);
            final int rankIndex = i;
            act.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                };
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    rankDown = x;
                    return super.touchDown(event, x, y, pointer, button);
                }
                @Override
                public void touchUp(InputEvent event, float x, float y,
                                    int pointer, int button) {
                    rankUp = x;
                    // A tap counts only if the finger moved less than 10 px and the level is open.
                    // The panels then slide away, and 0.3 s later the top layer is cleared and
                    // MyMainMenu takes over with keyId 7 and rankId set to that level.
                    if(Math.abs(rankDown - rankUp) < 10 &&
                            MyData.gameData.getRankOpen()[debrisRank[rankIndex]] == 1) {
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            public boolean run(float arg0, Actor arg1) {
                                GStage.clearLayer(GLayer.top);
                                MyMainMenu.me.keyId = 7;
                                roleScreenId = 0;
                                MyMainMenu.rankId = debrisRank[rankIndex];
                                MyMainMenu.me.leftAddition();
                                MyMainMenu.me.initItem();
                                return true;
                            }
                        });
                        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            public boolean run(float arg0, Actor arg1) {
                                rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
                                leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
                                debrisGroup.addAction(Actions.moveBy(0, -480, 0.2f));
                                grou_rank.addAction(Actions.moveBy(0, -480, 0.2f));
                                return true;
                            }
                        });
                        debrisGroup.addAction(Actions.sequence(action1, Actions.delay(0.3f), action));
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }
        // 已开启的等级超过4个时，整体左移以显示后面的等级
        if(region_ad > 4) {
            // With six open levels the strip moves (4 - 6) * 70 = -140 px, two tile widths to the
            // left.
            for(int i = 0; i < rankArray.size; i ++) {
                rankArray.get(i).moveBy((4 - region_ad) * 70, 0);
            }
        }
        debrisGroup.addActor(xuXian);
        debrisGroup.addActor(debris);
        debrisGroup.addActor(actImg);
        debrisGroup.addActor(numFragment0);
        debrisGroup.addActor(actimgBlue);
        debrisGroup.addActor(text);
        debrisGroup.addActor(exit);

        region = MyMainMenu.ad.findRegion("ad9");
        region_down = MyMainMenu.ad.findRegion("ad9");
        final MyImgButton addfrag = new MyImgButton(region, region_down, 324, 370, "", 0);
        // The ad button is offered only while ads are enabled and fewer than 3 fragment ads have
        // been counted; it hides itself once the count passes 2.
        if(GMain.payInter.getBestirAd() && MyData.adRecord.getAdfrag() < 3) {
            debrisGroup.addActor(addfrag);
        }
        final GNumSprite number_finish = text;
        addfrag.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GMain.payInter.showAd(0, new ShowAdCallBack() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void click() {
                        // Each ad adds 2 fragments to the current role's saved count and copies
                        // the count into numDebris; the bar and text are then updated in place
                        // with the same rules as when built.
                        MyData.adRecord.setAdfrag(MyData.adRecord.getAdfrag() + 1);
                        if(MyData.adRecord.getAdfrag() > 2) {
                            addfrag.setVisible(false);
                        }
                        switch (id) {
                            case 0:
                                MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + 2);
                                numDebris = MyData.gameData.getRoleFrag0();
                                break;
                            case 1:
                                MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 2);
                                numDebris = MyData.gameData.getRoleFrag1();
                                break;
                            case 2:
                                MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + 2);
                                numDebris = MyData.gameData.getRoleFrag2();
                                break;
                            case 3:
                                MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + 2);
                                numDebris = MyData.gameData.getRoleFrag3();
                                break;
                            case 4:
                                MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + 2);
                                numDebris = MyData.gameData.getRoleFrag4();
                                break;
                            case 5:
                                MyData.gameData.setRoleFrag5(MyData.gameData.getRoleFrag5() + 2);
                                numDebris = MyData.gameData.getRoleFrag5();
                                break;
                        }
                        MyMainMenu.hint("获得碎片X2", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                        if(idAdvanceLev < 3) {
                            number_finish.setNum(numDebris + "/" + numDebrisTotal);
                        }else {
                            number_finish.setNum(numDebris);
                        }
                        if(idAdvanceLev < 3) {
                            actimgBlue.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                                    MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                                    Math.min((numDebris * actimgBlue.getWidth()) / numDebrisTotal, actimgBlue.getWidth()),
                                    actimgBlue.getHeight());
                        }else {
                            actimgBlue.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                                    MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                                    actimgBlue.getWidth(),
                                    actimgBlue.getHeight());
                        }
                    }
                });
            }
        });
        addfrag.standOut(1.15f);
        exitButtonGroups(exit, debrisGroup, grou_rank);
        // The arrows, their hotspots and the level strip are put on screen only in modelType 1; in
        // other modes the strip is built but not added.
        if(MyMainMenu.modelType == 1) {
            ui_JinJie_JianTou_L.create(275, 220, debrisGroup).setScale(0.5f, 0.5f);
            ui_JinJie_JianTou_R.create(588, 220, debrisGroup).setScale(0.5f, 0.5f);
            rankLeftOrRight(263, 210, 30, 27, debrisGroup, true, rankArray, debrisRank);
            rankLeftOrRight(572, 210, 30, 27, debrisGroup, false, rankArray, debrisRank);
        }
        debrisGroup.setPosition(0, -480);
        debrisGroup.addAction(Actions.moveBy(0, 480, 0.2f));
        GStage.addToLayer(GLayer.top, debrisGroup);
        grou_rank.addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX,
                              float velocityY, int button) {
                moveX = velocityX;
                super.fling(event, velocityX, velocityY, button);
            }
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX,
                            float deltaY) {
                // Dragging moves every tile by the pan delta.
                for(int i = 0; i < rankArray.size; i ++) {
                    rankArray.get(i).moveBy(deltaX, 0);
                }
                super.pan(event, x, y, deltaX, deltaY);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // On release the first tile's x is kept between leftPos and 296, where leftPos =
                // 296 - (count - 4) * 70, for example 86 for seven levels; outside that range the
                // strip slides back over 0.2 s.
                int leftPos = 296 - (debrisRank.length - 4) * 70;
                if(rankArray.get(0).getX() < leftPos) {
                    for(int i = 0; i < rankArray.size; i ++) {
                        rankArray.get(i).addAction(Actions.moveBy(leftPos - rankArray.get(0).getX(), 0, 0.2f));
                    }
                }else if(rankArray.get(0).getX() > 296){
                    for(int i = 0; i < rankArray.size; i ++) {
                        rankArray.get(i).addAction(Actions.moveBy(296 - rankArray.get(0).getX(), 0, 0.2f));
                    }
                }else {
                    // Inside the range the strip steps 1 px per frame toward the 70 px grid, in
                    // the last fling direction. A first tile at x 250 gives yuNum 46: a left fling
                    // moves it 24 px more to 226, a right fling moves it 46 px back to 296.
                    yuNum = (296 - rankArray.get(0).getX()) % 70;
                    if(moveX < 0) {
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                for(int i = 0; i < rankArray.size; i ++) {
                                    rankArray.get(i).moveBy(-1, 0);
                                }
                                yuNum ++;
                                if(yuNum >= 70) {
                                    return true;
                                }else {
                                    return false;
                                }
                            }
                        });
                        grou_rank.addAction(action);
                    }else if(moveX > 0){
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                for(int i = 0; i < rankArray.size; i ++) {
                                    rankArray.get(i).moveBy(1, 0);
                                }
                                yuNum --;
                                if(yuNum <= 0) {
                                    return true;
                                }else {
                                    return false;
                                }
                            }
                        });
                        grou_rank.addAction(action);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The strip is clipped to 275 by 60 starting at x 290, about four 70 px tiles wide.
        grou_rank.setClipArea(290, 190, 275, 60);
        grou_rank.setPosition(0, -480);
        grou_rank.addAction(Actions.moveBy(0, 480, 0.2f));
        if(MyMainMenu.modelType == 1) {
            GStage.addToLayer(GLayer.top, grou_rank);
        }
    }

    // Role and mount selection panel.

    

    //显示技能详情
    private void initRoleSkillDetail(final int id,final int idLev){
        //蒙板
        GShapeSprite mengban = new GShapeSprite();
        // Modal panel for one skill: id is the skill id and idLev the icon's slot, while this.id
        // still names the role shown.
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(MyMainMenu.mengBanColor);
        mengban.setTouchable(Touchable.enabled);

        Group tempGroup = new Group();
        tempGroup.addActor(mengban);

        //背景图
        MyImage roleSkillDetailImg = new MyImage(roleSkillAtlas.findRegion("base"),424,240,4,true);
        MyImgButton youButton = new MyImgButton(roleSkillAtlas.findRegion("yes"),roleSkillAtlas.findRegion("yes"),374,290,"ok",0);

        MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(id + "c"),270,160,0,true);
        String str = MyData.roleSkillData.get(id).getInfo();
        Label skillName = new Label(getSkillName(id)  +"：",new Label.LabelStyle(mainQuestFont,new Color(-5236481)));
        Label skillInfo = new Label(str,new Label.LabelStyle(mainQuestFont,Color.WHITE));

        skillInfo.setPosition(370,190);
        skillInfo.setWrap(true);
        skillInfo.setWidth(225);
        skillInfo.setAlignment(Align.topLeft);
        Label skillTiaoJian = new Label("开启条件：",new Label.LabelStyle(mainQuestFont,new Color(-5236481)));
        // The requirement letter comes from the slot: with six skills, slot 1 gives 6 - 2 - 1 = 3,
        // letter C, and slot 3 gives letter A.
        Label skillTiaoJian2 = new Label("拥有" + getCondition(getRoleSkill(this.id,3).length - 2 - idLev),new Label.LabelStyle(mainQuestFont,new Color(-214529)));

        skillName.setPosition(370,165);

        // The title's x is tuned per role, and the requirement text follows it at the title's
        // preferred width.
        switch (this.id){
            case 0:
                skillTiaoJian.setPosition(315,265);
                break;
            case 2:
                skillTiaoJian.setPosition(322,265);
                break;
            case 3:
                skillTiaoJian.setPosition(300,265);
                break;
            default:
                skillTiaoJian.setPosition(340,265);
                break;
        }
        skillTiaoJian2.setPosition(skillTiaoJian.getX() + skillTiaoJian.getPrefWidth(),265);
        tempGroup.addActor(roleSkillDetailImg);
        tempGroup.addActor(skillImg);
        tempGroup.addActor(skillName);
        tempGroup.addActor(skillInfo);
        // The requirement shows only for roles, and only for locked slots, slot >= length - 2 - (3
        // - idAdvanceLev); with six skills at stage 1 that is slots 2 and 3, the same icons drawn
        // as locked by drawRoleSkill.
        if(isRole){
            if(idLev >= (getRoleSkill(this.id,3).length - 2 - (3 - idAdvanceLev))){
                tempGroup.addActor(skillTiaoJian2);
                tempGroup.addActor(skillTiaoJian);
            }
        }
        tempGroup.addActor(youButton);

        //退出技能详情面板
        exitButtonGroup(youButton,tempGroup,false);

        //初始位置在屏幕底端
        tempGroup.setPosition(0,-480);
        //移上到屏幕中央
        tempGroup.addAction(Actions.moveBy(0,480,0.2f));

        GStage.addToLayer(GLayer.top,tempGroup);
    }

    //显示名字
    private void initShowName(boolean isShowEffect){
        // Adds the name image, stage badge, level text and level bar to the left panel; roles 4
        // and 5 shift the name a few pixels.
        MyImage name = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion(idName3),80,77,0);
        if(this.id == 4){
            name.setPosition(80,70);
        }
        if(this.id == 5){
            name.setPosition(80,76);
        }
        MyImage jiJie = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("" + (54 + idAdvanceLev)),25,74,0);
        MyImage exp = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("51"),86,114,0);
        MyImage expFull = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("52"),exp.getX() + exp.getWidth()/2,exp.getY() + 4,4);
        expFull.setVisible(false);
        MyImage tiao = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("50"),80,110,0);

        MyImage dengJiPrivate = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("48"),name.getX() + name.getWidth(),83,0);
        GNumSprite dengji = new GNumSprite(MyMainMenu.roleChoiceAtlas.findRegion("49"),idLev + "/" + idLevMax,"/",0,0);
        dengji.setPosition(dengJiPrivate.getX() + dengJiPrivate.getWidth(),dengJiPrivate.getY());
        // The bar is clipped to idLev / idLevMax of its width, so level 10 of 40 on a 200 px bar
        // shows 50 px; at the cap a full mark appears over it.
        exp.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("51").getRegionX(),MyMainMenu.roleChoiceAtlas.findRegion("51").getRegionY() - exp.getHeight(),idLev*exp.getWidth()/idLevMax,exp.getHeight());
        if(idLev >= idLevMax){
            expFull.setVisible(true);
        }
        leftGroup.addActor(name);

        // initroleLeftGroup passes isRole here, so only roles show the stage badge and its effect.
        if(isShowEffect){
            leftGroup.addActor(jiJie);
            ui_JinJie_DengJiDCBA.create(jiJie.getX() + jiJie.getWidth()/2,jiJie.getY() + jiJie.getHeight()/2,leftGroup);
        }
        leftGroup.addActor(tiao);
        leftGroup.addActor(exp);
        leftGroup.addActor(expFull);
        leftGroup.addActor(dengJiPrivate);
        leftGroup.addActor(dengji);
    }

    
    /**
     * Loads the saved values of the current id, adds every large figure with only the current one
     * shown, then adds the base effect, the per-id effect and the deploy controls.
     */
    private void initShowRole(final boolean isRole){

        // This load must come first: isBuy, idLev and idAdvanceLev feed every later part of both
        // panels.
        if (!isRole) {
            mountLev(id);
        } else {
            roleLev(id);
        }

        roleArray = new Array<MyImage>();

        int offX = 0;
        int offY = 0;

        for (int i = 0; i < roleNum; i++) {
            offY = 0;
            offX = 0;
            // Per-index offsets centre each figure over the base; mounts are raised 10 px apart
            // from index 1 and index 4.
            if(!isRole){
                offY = 10;
                if (i == 1)
                    offY = -3;
                if (i == 3)
                    offX = 70;
                else
                    offX = 20;

                if (i == 4) {
                    offY = 0;
                    offX = 50;
                }
            }
            else{
                if(i == 0){
                    offX = 40;
                }
                if(i == 1){
                    offX = 30;
                }
                if(i == 3){
                    offX = 20;
                }
            }
            MyImage roleOrMount = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i,isRole)),200,268,0,true);
            roleOrMount.setPosition(140-roleOrMount.getWidth()/2+offX,268-roleOrMount.getHeight()/2+offY);

            if (i != id) {
                roleOrMount.setVisible(false);
            } else {
                roleOrMount.setVisible(true);
            }
            roleArray.add(roleOrMount);
            // A horizontal swipe on the figure turns the selection. The last pan delta decides:
            // positive selects the previous id and negative the next.
            roleOrMount.addListener(new ActorGestureListener(){
                float delta = 0;
                @Override
                public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                    delta = deltaX;
                    super.pan(event, x, y, deltaX, deltaY);
                }

                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if(delta > 0 ){
                        leftGroup.addAction(selectRoleRight(roleArray,id,isRole));
                    }
                    else if(delta < 0){
                        leftGroup.addAction(selectRoleLeft(roleArray,id,isRole));
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }

        //添加基座
        if(!isRole){
            if(id != 1){
                particleBase = particle_roleBase.create(165,244,leftGroup);
            }
            else{
                particleBase = particle_roleBase.create(165,244 + 10,leftGroup);
            }
        }
        else{
            particleBase = particle_roleBase.create(165,244 + 10,leftGroup);
        }

        //添加角色或坐骑
        for (int i = 0; i < roleArray.size; i++) {
            leftGroup.addActor(roleArray.get(i));
        }

        switch (id) {
            case 1:
                if (!isRole)
                    particleSprite = particle_mount1.create(165,265,leftGroup);
                else
                    particleSprite = particle_role1.create(160,260,leftGroup);
                break;
            case 2:
                if (!isRole)
                    particleSprite = particle_mount2.create(156,265 + 18,leftGroup);
                else
                    particleSprite = particle_role2.create(150,260,leftGroup);
                break;
            case 3:
                if (!isRole)
                    particleSprite = particle_mount3.create(165 + 46,265 + 14,leftGroup);
                else
                    particleSprite = particle_role3.create(150,275,leftGroup);
                break;
            case 4:
                if(isRole)
                    particleSprite = particle_role4.create(140,270,leftGroup);
                break;
            case 5:
                if(isRole)
                    particleSprite = particle_role5.create(140,270,leftGroup);
                break;
            case 6:
                if(isRole)
                    particleSprite = particle_role5.create(140,270,leftGroup);
                break;
        }
        if (particleSprite != null)
            particleSprite.setVisible(true);
        MyImgButton acttack = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("081"),MyMainMenu.roleChoiceAtlas.findRegion("081"),255,335,"acttack",0);
        MyImgButton unacctack = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("082"),MyMainMenu.roleChoiceAtlas.findRegion("082"),255,335,"acttack",0);

        acttack.setVisible(false);
        // For owned mounts other than 4, a mount already deployed gets the undeploy button; an
        // owned role that is already selected has its deploy button greyed and untouchable.
        if(isBuy){
            acttack.setVisible(true);
            if(!isRole){
                if(id == 4){
                    unacctack.setVisible(false);
                    acttack.setVisible(false);
                }
                else{
                    if(MyData.gameData.getMountSelectId() == id && MyData.gameData.isTakeMount()){
                        unacctack.setVisible(true);
                        acttack.setVisible(false);
                    }
                }
            }else{
                if(MyData.gameData.getRoleSelectId() == id){
                    acttack.setColor(Color.LIGHT_GRAY);
                    acttack.setTouchable(Touchable.disabled);
                }
            }
        }

        acttack.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isRole) {
                    MyData.gameData.setMountSelectId(id);
                } else
                    MyData.gameData.setRoleSelectId(id);
                MyData.gameData.setTakeMount(true);

                initroleLeftGroup(false,isRole);
            }
        });

        unacctack.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyData.gameData.setTakeMount(false);
                initroleLeftGroup(false,isRole);
            }
        });
        // The deploy button is hidden again here, and what follows decides which controls are
        // added. In red-pack role mode no deploy controls are added at all.
        acttack.setVisible(false);
        if(!(isRedPackModel & isRole)){
            leftGroup.addActor(acttack);

            Actor clickActor = new Actor();
            // Invisible area over the button, added only when the entry shown can be deployed,
            // with a glow marking it. Clicking it stores the selected mount and deploys it, or
            // stores the selected role, then rebuilds the left panel.
            clickActor.setBounds(255,375 - 20,110,45);
            if(isBuy) {
                if (!isRole) {
                    if (id != 4) {
                        if (!MyData.gameData.isTakeMount() || id != MyData.gameData.getMountSelectId()) {
                            ui_juese_chuji.create(acttack.getX() + 75,acttack.getY() + 38,leftGroup);
                            leftGroup.addActor(clickActor);
                        }
                        else
                            leftGroup.addActor(unacctack);
                    }
                } else {
                    // The role already selected shows the greyed button only as a marker.
                    if (id == MyData.gameData.getRoleSelectId()) {
                        acttack.setColor(Color.LIGHT_GRAY);
                        acttack.setVisible(true);
                    } else {
                        ui_juese_chuji.create(acttack.getX() + 75,acttack.getY() + 38,leftGroup);
                        leftGroup.addActor(clickActor);
                    }
                }
            }
            clickActor.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!isRole) {
                        MyData.gameData.setMountSelectId(id);
                        MyData.gameData.setTakeMount(true);
                    } else {
                        MyData.gameData.setRoleSelectId(id);

                    }
                    initroleLeftGroup(false,isRole);
                    super.clicked(event, x, y);
                }
            });
        }
    }

    /**
     * Builds the head wheel with two copies of each head, 12 for six roles and 10 for five mounts,
     * and solidActor places them.
     */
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
        // roleArray.size * 2 names are read from the name list, so each list must hold the entries
        // twice in the same order.
        for (int i = 0; i < roleArray.size * 2; i++) {
            String s;
            if (!isRole) {
                s = mountNameStrings[i];
            } else {
                s = roleNameStrings[i];
            }
            MyImage tempImage = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion(s), 82 + (70 * i), 437, 4, true);
            tempImage.setName(i + "");
            smallHeadArray.add(tempImage);
            tempImage.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GSound.playSound("u_btn_click.ogg");
                    // A click turns the wheel only if the press moved less than 10 px. Windows on
                    // the tapped head's x choose the move: the windows near x 295 and 350 advance
                    // one or two ids, those near 142 and 85 go back one or two, with slightly
                    // different bounds for mounts.
                    if (Math.abs(x_down - x_up) < 10) {
                        if (tempImage.getX() > (!isRole ? 300 : 290) && tempImage.getX() < (!isRole ? 310 : 300)) {
                            isClick = true;
                            smallHeadGroup.setTouchable(Touchable.disabled);
                            leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
                        } else if (tempImage.getX() > (!isRole ? 360 : 345) && tempImage.getX() < (!isRole ? 362 : 355)) {
                            isClick = true;
                            smallHeadGroup.setTouchable(Touchable.disabled);
                            // The two-step actions include no refresh of their own, so flashAction
                            // is appended after both steps.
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
                // Dragging turns the wheel a fixed 3 degrees per pan event in the drag direction,
                // whatever the distance, and clears the pending click flag.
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
                // After a drag the wheel snaps to the nearest step and refreshes; a release at the
                // press point is left to the click handler.
                if (x_down != x_up) {
                    resetSmallHead(smallHeadGroup, smallHeadArray, isRole, isClick);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Selection markers are added only while a mount is deployed, or for roles outside
        // red-pack mode.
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
        smallHeadGroup.setClipArea(0, 0, 385, 480);
        leftGroup.addActor(smallHeadGroup);
        ui_JinJie_JianTou_L.create(30, 435, leftGroup).setScale(0.5f, 0.5f);
        ui_JinJie_JianTou_R.create(400, 435, leftGroup).setScale(0.5f, 0.5f);
        // Small areas at both ends of the wheel: the left one goes back one id, the right one
        // advances.
        leftRightMove("070", 20, 422, 20, 25, roleArray, false, isRole);
        leftRightMove("069", 380, 422, 20, 25, roleArray, true, isRole);
    }

    /**
     * Discards and rebuilds the left panel. The figure step loads the shared fields, so it runs
     * before the name, skills and head wheel that read them.
     */
    private void initroleLeftGroup(boolean isAction, boolean isRole) {
        if (leftGroup != null) {
            leftGroup.clear();
            leftGroup = null;
        }
        leftGroup = new Group();
        MyImage img = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("53"), 0, 90, 0);
        leftGroup.addActor(img);
        initShowRole(isRole);
        // Mount 4 is a preview with no name or skills.
        if (isRole || id != 4) {
            initShowName(isRole);
            drawRoleSkill();
        }
        initShowSmallHead(isRole);
        // Two larger areas beside the figure: the left one goes to the previous id and the right
        // one to the next.
        leftRightMove("46", 10, 225, 40, 50, roleArray, false, isRole);
        leftRightMove("47", 380, 225, 40, 50, roleArray, true, isRole);
        ui_JinJie_JianTou_L.create(20, 250, leftGroup);
        ui_JinJie_JianTou_R.create(400, 250, leftGroup);
        // With isAction the panel starts 848 px to the left and slides in over 0.3 s.
        if (isAction) {
            leftGroup.setPosition(-848, 0);
            leftGroup.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
        }
        addActor(leftGroup);
    }

	// 角色选择界面：右侧面板（属性条、升级、购买与试玩按钮）

	private void initroleRightGroup(boolean needAnimation, boolean isRole) {
		// Mounts are built by initMountRightGroup, which positions and adds its own group, hence
		// the early return in the else branch.
		if (isRole) {
			if (rightGroup != null) {
				rightGroup.clear();
				rightGroup = null;
			}

			rightGroup = new Group();
			int changeIndex = 0;
			MyImage rightBg = new MyImage(
					MyMainMenu.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
			rightGroup.addActor(rightBg);

			MyRole m_curlevrole = new MyRole(id, idLev, idAdvanceLev);
			// As for mounts, the next-level preview is clamped to idLevMax.
			int nextLev = (idLev + 1 >= idLevMax? idLevMax : idLev + 1);
			MyRole m_NextrLevrole = new MyRole(id, nextLev, idAdvanceLev);
			
			MyRoleData m_RoleData = MyData.roleData.get(m_curlevrole.getId());
			
			for (int j = 0; j < 5; j++) {
				MyImage curImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
				MyImage nextImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
				curImage.setPosition(535, j * 36 + 138);
				nextImage.setPosition(535, j * 36 + 138);

				float curZhanchang = 0;
				float nextZhanchang = 0;
				switch (j) {
				case 0:
					curZhanchang = m_curlevrole.getMagnetTime();
					nextZhanchang = m_NextrLevrole.getMagnetTime();
					// changeIndex ends on the last row whose value grows at the next level, and
					// the up arrow is drawn on that row.
					if (nextZhanchang > curZhanchang) {
						changeIndex = 0;
					}
					break;
				case 1:
					curZhanchang = m_curlevrole.getGoldFrequently();
					nextZhanchang = m_NextrLevrole.getGoldFrequently();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 1;
					}
					break;
				case 2:
					curZhanchang = m_curlevrole.getPowerTime();
					nextZhanchang = m_NextrLevrole.getPowerTime();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 2;
					}
					break;
				case 3:
					curZhanchang = m_curlevrole.getRushTime();
					nextZhanchang = m_NextrLevrole.getRushTime();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 3;
					}
					break;
				case 4:
					curZhanchang = m_curlevrole.getEscalatorTime();
					nextZhanchang = m_NextrLevrole.getEscalatorTime();
					curImage.setPosition(535, j * 36 + 141);
					nextImage.setPosition(535, j * 36 + 141);
					if (nextZhanchang > curZhanchang) {
						changeIndex = 4;
					}
					break;
				default:
					break;
				}

				changeBar(rightGroup, curZhanchang, j);

				// 现有数值
				curImage.setClipArea(
						MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionX(),
						MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionY()
								- curImage.getHeight(), curZhanchang
								/ m_RoleData.getRoleLevelData()[m_curlevrole
										.getLevelMax() - 1][j + 3]
								* (curImage.getWidth()), curImage.getHeight());
				// 下一级数值
				nextImage.setClipArea(
						MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionX(),
						MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionY()
								- nextImage.getHeight(), nextZhanchang
								/ m_RoleData.getRoleLevelData()[m_curlevrole
										.getLevelMax() - 1][j + 3]
								* (nextImage.getWidth()), nextImage.getHeight());
				// In red-pack mode the next-level bar is left out, so only current values show.
				if (!isRedPackModel) {
					rightGroup.addActor(nextImage);
				}
				rightGroup.addActor(curImage);
				// 属性已满时显示标记
				if (curZhanchang
						/ m_RoleData.getRoleLevelData()[m_curlevrole
								.getLevelMax() - 1][j + 3] >= 1) {
					MyImage maxIcon = new MyImage(
							MyMainMenu.roleChoiceAtlas.findRegion("52"),
							curImage.getX() + curImage.getWidth() / 2,
							curImage.getY() + curImage.getHeight() / 2, 4);
					rightGroup.addActor(maxIcon);
				}
			}
			// Normal mode builds the full controls. Red-pack mode, in the else branch, shows only
			// the score, coin, try counter and the try, red-pack or buy buttons.
			if (!isRedPackModel) {
				img_up = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("74"), 519,
						changeIndex * 36 + 140, 4);
				MyImage img_zhandouli = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("74"),
						600, 350, 4);
				GNumSprite scoreGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getScorePercent() + m_curlevrole.getScorePercentEquip()),".",0, 4);
				scoreGNum.setPosition(549, 338);
				GNumSprite coinGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getCoinPercent() + m_curlevrole.getCoinPercentEquip()),".",0, 4);
				coinGNum.setPosition(549, 362);

				MyImage tmpImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("91"), 440, 386, 0);

				// 升级按钮
				MyImgButton addBtn_image = new MyImgButton(
						MyMainMenu.roleChoiceAtlas
								.findRegion(MyMainMenu.touchTimes <= 1 ? "78" : "111"),
						MyMainMenu.roleChoiceAtlas
								.findRegion(MyMainMenu.touchTimes <= 1 ? "78" : "111"),
								rightBg.getX() + 308, rightBg.getY() + 290, "upButton", 4);
				
				MyImgButton addBtn_imageAD = new MyImgButton(
						MyMainMenu.ad
								.findRegion("ad7"),
						MyMainMenu.ad
								.findRegion("ad7"),
						rightBg.getX() + 308, rightBg.getY() + 290, "upButtonad", 4);
				addBtn_imageAD.standOut(1.15f);
				
				MyImage ziMaxImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("79"),
						rightBg.getX() + 226, rightBg.getY() + 250, 0);
				
				MyNumber addGoldNumber = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("056"),
						603, 384, 4, 0, m_curlevrole.getUpCost(), 10);
				addGoldNumber.setPosition(744, 315);
				
				MyImage tmp22 = null;
				if (m_curlevrole.getUpCostType() != 0) {
					tmp22 = new MyImage(
							MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				}else {
					tmp22 = new MyImage(
							MyMainMenu.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
				}
				tmp22.setPosition(addGoldNumber.getX() - addGoldNumber.getNumImageWidth()/2 - tmp22.getWidth()+ 10, addGoldNumber.getY());
				
				// 购买价格
				MyImage tmp2 = new MyImage(
						MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				tmp2.setPosition(482, 426);
				MyNumber realTmpGold = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("29"),
						603, 384, 0, 0, m_curlevrole.getBuyCost(), 10);
				realTmpGold.setPosition(tmp2.getX() + 20, tmp2.getY() - 15);

				MyImgButton buy = null;
				GParticleSprite buyGParticle = null;
				MyImage buyBtnPic = null;
				MyImage buyBtnPic2 = null;
				// Inside this branch isRole is true, so the test reduces to id != 5. Role 5 gets
				// its own button region and no buy effect, which leaves buyGParticle null and is
				// why the same guard precedes each later use.
				if (!isRole || id != 5) {
					buy = new MyImgButton(
							MyMainMenu.roleChoiceAtlas.findRegion("78"),
							MyMainMenu.roleChoiceAtlas.findRegion("78"),
							640, 390, "buyButton", 0);
					buyGParticle = ui_anniu_goumai.create(
							buy.getX() + buy.getWidth() / 2, buy.getY()
									+ buy.getHeight() / 2);
				} else {
					// 角色5显示充能按钮
					buy = new MyImgButton(
							MyMainMenu.roleChoiceAtlas.findRegion("chongneng"),
							MyMainMenu.roleChoiceAtlas.findRegion("chongneng"),
							640, 390, "buyButton", 0);
				}
				
				buyBtnPic = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("092"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				
				buyBtnPic2 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("093"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				
				GParticleSprite tmpPartic = ui_anniu_shengji.create(addBtn_image.getX(),
						addBtn_image.getY());
				
				// 是否已达最高等级
				if (idLev < m_curlevrole.getLevelMax()) {
					ziMaxImage.setVisible(false);
					addBtn_image.setVisible(true);
					tmpPartic.setVisible(true);
					addGoldNumber.setVisible(true);
					tmp22.setVisible(true);
				} else {
					ziMaxImage.setVisible(true);
					addBtn_image.setVisible(false);
					tmpPartic.setVisible(false);
					addGoldNumber.setVisible(false);
					tmp22.setVisible(false);
					img_up.setVisible(false);
					img_zhandouli.setVisible(false);
				}
				// Unowned roles hide all level-up controls; roles 3 and 4 show a text image in
				// place of the priced buy button.
				if (!isBuy) {
					buy.setVisible(true);
					if (!isRole || id != 5) {
						buyGParticle.setVisible(true);
					}
					tmp2.setVisible(true);
					realTmpGold.setVisible(true);
					buyBtnPic.setVisible(false);
					buyBtnPic2.setVisible(false);
					
					if (id == 3) {
						buy.setVisible(false);
						if (!isRole || id != 5) {
							buyGParticle.setVisible(false);
						}
						buyBtnPic.setVisible(true);
						tmp2.setVisible(false);
						realTmpGold.setVisible(false);
					}
					
					if (id == 4) {
						buyBtnPic2.setVisible(true);
						buy.setVisible(false);
						if (!isRole || id != 5) {
							buyGParticle.setVisible(false);
						}
						tmp2.setVisible(false);
						realTmpGold.setVisible(false);
					}
					
					addBtn_image.setVisible(false);
					tmpPartic.setVisible(false);
					addGoldNumber.setVisible(false);
					tmpImage.setVisible(false);
					tmp22.setVisible(false);
					img_up.setVisible(false);
					img_zhandouli.setVisible(false);
					
				} else {
					buy.setVisible(false);
					if (!isRole || id != 5) {
						buyGParticle.setVisible(false);
					}
					tmp2.setVisible(false);
					realTmpGold.setVisible(false);
					buyBtnPic.setVisible(false);
					buyBtnPic2.setVisible(false);
				}
				// touchTimes above 1 also selects the other up-button region above and hides its
				// effect.
				if (MyMainMenu.touchTimes > 1) {
					tmpPartic.setVisible(false);
				}
				
				rightGroup.addActor(ziMaxImage);
				rightGroup.addActor(buy);
				if (!isRole || id != 5) {
					rightGroup.addActor(buyGParticle);
				}
				rightGroup.addActor(realTmpGold);
				rightGroup.addActor(tmp2);
				rightGroup.addActor(buyBtnPic);
				rightGroup.addActor(buyBtnPic2);
				rightGroup.addActor(addBtn_image);
				rightGroup.addActor(addBtn_imageAD);
				// adUpIndex starts at 1 and each upgrade adds 1, so after two level-ups it reads
				// 3. Then, if ads are enabled and the up button would have been visible, the ad
				// button replaces it.
				if (GMain.payInter.getBestirAd() && adUpIndex %3 == 0 && addBtn_image.isVisible()) {
					addBtn_imageAD.setVisible(true); 
					addBtn_image.setVisible(false);
					tmpPartic.setVisible(false);
				}else {
					addBtn_imageAD.setVisible(false);
				}
				rightGroup.addActor(tmpPartic);
				rightGroup.addActor(coinGNum);
				rightGroup.addActor(scoreGNum);
				rightGroup.addActor(tmp22);
				rightGroup.addActor(addGoldNumber);
				rightGroup.addActor(tmpImage);

				// 等级增加图标
				img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
				// A repeat count of -1 equals RepeatAction.FOREVER, giving the same 1 s pulse as
				// the mount panel.
				img_up.addAction(Actions.repeat(
						-1,
						Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
								Actions.scaleTo(1f, 1f, 0.5f))));
				
				img_zhandouli.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
				img_zhandouli.addAction(Actions.repeat(
						-1,
						Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
								Actions.scaleTo(1f, 1f, 0.5f))));
				rightGroup.addActor(img_up);
				rightGroup.addActor(img_zhandouli);
				
				// 角色进阶
				if (isRole) {
					// isRole is true in this branch, so the fragment and advance section always
					// joins the normal role panel.
					initRoleAdvance(rightBg);
				}

				addBtn_image.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");

						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,
								img_up.getY(), leftGroup);
						System.out.println("角色升级");
						roleUpLev(id,false);

					}
				});

				addBtn_imageAD.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						
						return false;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GMain.payInter.showAd(0, new ShowAdCallBack() {
							 
							@Override
							public void success() {
							}
							
							@Override
							public void fail() {
							}
							
							@Override
							public void click() {
								MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,
										img_up.getY(), leftGroup);
								System.out.println("角色升级");
								// The ad path upgrades with isFree true, which skips the currency
								// check and the charge in roleUpLev.
								roleUpLev(id,true);
							}
							
							@Override
							public void cancel() {
							}
						}); 
						
					}
				});
				
				
				buy.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// Roles are bought with diamonds. Ids 1, 2 and 5 set their purchase flag
						// and medal, and ids 1 and 2 clear the sale when saleID is 2 or 4
						// respectively.
						MyRole buyRole = new MyRole(id, idLev, idAdvanceLev);
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getDiamond() < buyRole.getBuyCost()) {
							MyMainMenu.me.initPrompt(1);
						} else {
							MyMainMenu.me.buyRole(buyRole);
							if (id == 1) {
								MyData.gameData.setRolePurchased_1(true);
								MyMainMenu.saveMedalData(14, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 2) {
									MyMainMenu.me.clearSale();
								}
							} else if (id == 2) {
								MyData.gameData.setRolePurchased_2(true);
								MyMainMenu.saveMedalData(16, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 4) {
									MyMainMenu.me.clearSale();
								}
							} else if (id == 5) {
								MyData.gameData.setRolePurchased_5(true);
								MyMainMenu.saveMedalData(30, 0);
								GRecord.writeRecord(0, MyData.gameData);
							}
							MyMainMenu.me.buyRoleSuccess(buyRole);
							// 购买后刷新界面
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						}
					}
				});
			} else {
				GNumSprite scoreGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getScorePercent() + m_curlevrole.getScorePercentEquip()),".",0, 4);
				scoreGNum.setPosition(549, 338);
				GNumSprite coinGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getCoinPercent() + m_curlevrole.getCoinPercentEquip()),".",0, 4);
				coinGNum.setPosition(549, 362);
				MyImage tmpImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("91"), 440, 386, 0);
				rightGroup.addActor(tmpImage);
				rightGroup.addActor(coinGNum);
				rightGroup.addActor(scoreGNum);

				// 剩余试玩次数
				MyImage tryTimesBg = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("113"), 624, 350, 0);
				MyImage tryTimes0 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("114"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				MyImage tryTimes1 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("115"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				MyImage tryTimes2 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("116"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				MyImage tryTimes3 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("117"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				rightGroup.addActor(tryTimesBg);
				// Remaining tries are 3 minus tries used, choosing one of four images; a value
				// outside 0 to 3 shows none.
				switch (3 - MyData.gameData.getTryPlayTimes()) {
				case 0:
					rightGroup.addActor(tryTimes0);
					break;
				case 1:
					rightGroup.addActor(tryTimes1);
					break;
				case 2:
					rightGroup.addActor(tryTimes2);
					break;
				case 3:
					rightGroup.addActor(tryTimes3);
					break;
				default:
					break;
				}

				MyImgButton buy = new MyImgButton(
						MyMainMenu.roleChoiceAtlas.findRegion("78"),
						MyMainMenu.roleChoiceAtlas.findRegion("78"),
						640, 390, "buyButton", 0);
				GParticleSprite buyGParticle = ui_anniu_goumai.create(
						buy.getX() + buy.getWidth() / 2, buy.getY()
								+ buy.getHeight() / 2);
				MyImage buyBtnPic = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("092"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				MyImage buyBtnPic2 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("093"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				MyImage roleTipPic = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("11a8"),
						rightBg.getX() + 225, rightBg.getY() + 360, 4);
				// 红包模式按钮
				MyImgButton hongBaoBtn = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("063"),
						MyMainMenu.anniuAtlas.findRegion("063"),
						620, 390, "buyButton", 0);
				// 试玩按钮
				MyImgButton tryBtn = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("062"),
						MyMainMenu.anniuAtlas.findRegion("062"),
						620, 390, "buyButton", 0);
				MyImage tmp2 = new MyImage(
						MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				tmp2.setPosition(482, 426);
				MyNumber realTmpGold = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("29"),
						603, 384, 0, 0, m_curlevrole.getBuyCost(), 10);
				realTmpGold.setPosition(tmp2.getX() + 20, tmp2.getY() - 15);

				// Owned roles get the red-pack button. Unowned roles get the try button while
				// tries remain, and otherwise the buy button, with roles 3 and 4 showing text
				// images instead.
				if (!isBuy) {
					if (3 - MyData.gameData.getTryPlayTimes() <= 0) {
						tryBtn.setVisible(false);
						hongBaoBtn.setVisible(false);
						buy.setVisible(true);
						tmp2.setVisible(true);
						realTmpGold.setVisible(true);
						buyGParticle.setVisible(true);
						buyBtnPic.setVisible(false);
						buyBtnPic2.setVisible(false);
						if (id == 3) {
							buy.setVisible(false);
							tmp2.setVisible(false);
							realTmpGold.setVisible(false);
							buyGParticle.setVisible(false);
							buyBtnPic.setVisible(true);
						}
						if (id == 4) {
							buyBtnPic2.setVisible(true);
							buy.setVisible(false);
							tmp2.setVisible(false);
							realTmpGold.setVisible(false);
							buyGParticle.setVisible(false);
						}
					} else {
						tryBtn.setVisible(true);
						hongBaoBtn.setVisible(false);
						buy.setVisible(false);
						tmp2.setVisible(false);
						realTmpGold.setVisible(false);
						buyGParticle.setVisible(false);
						buyBtnPic.setVisible(false);
						buyBtnPic2.setVisible(false);
					}
				} else {
					hongBaoBtn.setVisible(true);
					tryBtn.setVisible(false);
					buy.setVisible(false);
					tmp2.setVisible(false);
					realTmpGold.setVisible(false);
					buyGParticle.setVisible(false);
					buyBtnPic.setVisible(false);
					buyBtnPic2.setVisible(false);
				}
				// Role 0 shows only a tip image, with no buy, try or red-pack controls.
				if (id == 0) {
					rightGroup.addActor(roleTipPic);
				} else {
					rightGroup.addActor(buy);
					rightGroup.addActor(buyGParticle);
					rightGroup.addActor(tryBtn);
					rightGroup.addActor(hongBaoBtn);
					rightGroup.addActor(buyBtnPic);
					rightGroup.addActor(buyBtnPic2);
					rightGroup.addActor(tmp2);
					rightGroup.addActor(realTmpGold);
				}

				buy.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						MyRole buyRole = new MyRole(id, idLev, idAdvanceLev);
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getDiamond() < buyRole.getBuyCost()) {
							MyMainMenu.me.initPrompt(1);
						} else {
							MyMainMenu.me.buyRole(buyRole);
							if (id == 1) {
								MyData.gameData.setRolePurchased_1(true);
								MyMainMenu.saveMedalData(14, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 2) {
									MyMainMenu.me.clearSale();
								}
							} else if (id == 2) {
								MyData.gameData.setRolePurchased_2(true);
								MyMainMenu.saveMedalData(16, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 4) {
									MyMainMenu.me.clearSale();
								}
							}
							MyMainMenu.me.buyRoleSuccess(buyRole);
							// 购买后刷新界面
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						}
					}
				});

				tryBtn.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// A try is counted and saved before tryBegin runs.
						MyData.gameData.setTryPlayTimes(MyData.gameData.getTryPlayTimes() + 1);
						GRecord.writeRecord(0, MyData.gameData);
						tryBegin(id);
					}
				});

				hongBaoBtn.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						hongBaoBegin(id);
					}
				});
			}
		} else {
			initMountRightGroup(needAnimation);
			return;
		}
		// Without animation the panel sits at y -14; otherwise it starts 848 px to the right and
		// slides in over 0.3 s.
		if (!needAnimation) {
			rightGroup.setPosition(0, -14);
		} else {
			rightGroup.setPosition(848, -14);
			rightGroup
					.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
		}
		addActor(rightGroup);
	}

    //角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关
    //角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关
    //角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关//角色相关
    // 左右运动
    private void leftRightMove(String des, int x, int y, int w, int h,
                               final Array<MyImage> imageArray, final boolean isLeft, final boolean isRole) {
        // Adds an invisible area to leftGroup that turns the selection one step: isLeft true
        // advances to the next id, false goes back. The whole left panel stops taking input until
        // the rebuild at the end of the turn replaces it with a new group.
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
                leftGroup.setTouchable(Touchable.disabled);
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
        // Creates a new effect system from particle.pack for each effect; init calls this before
        // any panel is built, since the builders spawn from these fields.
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
        // Loads ownership and level of mount id. Mount 4 is never owned and stays at level 1.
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
            case 4:
                isBuy = false;
                idLev = 1;
                break;
        }

        // The name region is id + 104 as text, for example 105 for mount 1; mount 4 uses 107
        // instead.
        idName3 = "" + (id + 104);

        if (!isRole) {
            if (id == 4) {
                idName3 = "107";
            }
        }

        // The level cap comes from the MyMount level data for this id and level.
        idLevMax = new MyMount(id, idLev).getLevelMax();
    }

    //碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右
    //碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右
    //碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右//碎片排行左右
    // 碎片排行榜左右滑动
    private void rankLeftOrRight(int x, int y, int w, int h, Group group, final boolean isLeft,
                                 final Array<Actor> rankArray, final int[] rank) {
        // Adds an arrow area that steps the level strip one 70 px tile.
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
                // index is how many tiles have scrolled off the left edge: a first tile at x 156
                // gives (296 - 156) / 70 = 2.
                int index = (int) (296 - rankArray.get(0).getX()) / 70;
                if (!isLeft) {
                    index += 4;
                    // The right arrow moves tiles left only while index + 4 is less than the
                    // count, meaning more tiles lie past the four-tile window; the left arrow
                    // moves them right only while index is above 0. The loops reuse index as their
                    // counter.
                    if (index < rank.length) {
                        for (index = 0; index < rankArray.size; index++) {
                            rankArray.get(index).moveBy(-70, 0);
                        }
                    }
                } else {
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
        // Snaps the wheel to the nearest step after a drag, then refreshes. Each frame changes
        // sumG by deta ± 1 and solidActor then subtracts deta, a net change of 1 degree. With
        // degree 30, a remainder of 7 takes 7 frames down to 0, 20 takes 10 frames up to 30, and
        // -20 takes 10 frames down to -30.
        yusumG = sumG % degree;
        if (yusumG < degree / 2 && yusumG > 0) {
            group.addAction(sequence(new Action() {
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
        // Checks fragments first and opens the fragment panel when short. Next it checks gold,
        // clearing the top layer and showing the gold prompt when short. Otherwise it charges the
        // stage's gold, passes it to saveMedalData(8, …) and starts advanceSuccess.
        roleScreenId = 0;
        if (numDebris < numDebrisTotal) {
            GSound.playSound("u_buttom.ogg");
            initRoleDebrisDetails();
        } else {
            int currentGold = MyData.gameData.getGold();
            int maxGold = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1];
            if (currentGold < maxGold) {
                GSound.playSound("u_buttom.ogg");
                GStage.clearLayer(GLayer.top);
                MyMainMenu.me.initPrompt(0);
            } else {
                MyData.gameData.setGold(currentGold - maxGold);
                MyMainMenu.saveMedalData(8, maxGold);
                advanceSuccess();
            }
        }
    }

    // 角色数据（按当前角色ID读取）
    private void roleLev(int index) {
        // Loads the saved values of the current role; the switch reads the field id. Each entry
        // also sets the region names used for the fragment icon and the name image.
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
            // Entry 6 reads role 5's saved values with another set of region names.
            case 6:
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

        // A negative saved count is shown as 0.
        if (numDebris < 0) {
            numDebris = 0;
        }
        // Fragments needed come from advance table entry stage * 2; from stage 3 on, the total is
        // set to 100 so the bars and count text still have a divisor.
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
        // Returns the turn to the next id. The effects are hidden at once, when the action is
        // built. When the action runs, the large figures cross-fade: the new one slides in from
        // 200 px right over 0.3 s while the old one slides left, fades and jumps back. Then the
        // wheel turns one step and both panels are rebuilt.
        if (particleSprite != null) {
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        SequenceAction sequenceAction1 = sequence(new Action() {
            public boolean act(float delta) {
                // The net change per frame is -2 degrees (deta - 2 here, then minus deta in
                // solidActor). rightNum counts degree down by 2, so with degree 30 the step runs
                // 15 frames and moves sumG one step, then rightNum resets for the next turn.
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
        }, flashAction(isRole));

        SequenceAction sequenceAction2 = sequence(simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                int id = MyRoleChooseGroup.this.id;
                id = id + 1;
                // Wraps past the last id to 0.
                if (id > roleNum - 1) {
                    id = 0;
                }

                imageArray.get(id).setVisible(true);
                imageArray.get(id).moveBy(200, 0);
                imageArray.get(id).addAction(alpha(0f));
                imageArray.get(MyRoleChooseGroup.this.id).addAction(sequence(parallel(Actions.moveBy(-200, 0, 0.3f),
                        alpha(0f, 0.3f)), Actions.moveBy(200, 0)));

                imageArray.get(id).addAction(parallel(Actions.moveBy(-200, 0, 0.3f), alpha(1f, 0.3f)));
                MyRoleChooseGroup.this.id = id;
                return true;
            }

        }), sequenceAction1);

        return sequenceAction2;
    }

    // 角色选择
    private Action selectRoleLeftTwo(final Array<MyImage> imageArray, final int id) {
        // Same step as selectRoleLeft without the trailing rebuild, so two can run back to back;
        // the caller appends flashAction.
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
                imageArray.get(MyRoleChooseGroup.this.id).addAction(sequence(parallel(Actions.moveBy(-200, 0, 0.3f),
                        alpha(0f, 0.3f)), Actions.moveBy(200, 0)));

                imageArray.get(id).addAction(parallel(Actions.moveBy(-200, 0, 0.3f), alpha(1f, 0.3f)));
                MyRoleChooseGroup.this.id = id;
                return true;
            }

        }), sequenceAction1);

        return sequenceAction2;
    }

    /**
     * Mirror of selectRoleLeft: the previous id, wrapping from 0 to roleNum - 1, slides in from
     * the left, and the wheel turns +2 degrees net per frame.
     */
    private Action selectRoleRight(final Array<MyImage> imageArray, final int id, boolean isRole) {
        if (particleSprite != null) {
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        SequenceAction sequenceAction1 = sequence(new Action() {
            public boolean act(float delta) {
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
                imageArray.get(id).moveBy(-200, 0);
                imageArray.get(id).addAction(alpha(0f));

                imageArray.get(MyRoleChooseGroup.this.id).addAction(sequence(parallel(Actions.moveBy(200, 0, 0.3f),
                        alpha(0f, 0.3f)), Actions.moveBy(-200, 0)));

                imageArray.get(id).addAction(parallel(Actions.moveBy(200, 0, 0.3f), alpha(1f, 0.3f)));
                MyRoleChooseGroup.this.id = id;
                return true;
            }

        }), sequenceAction1);

        return sequenceAction2;
    }

    /**
     * @param array 角色图片数组
     * @param idx   当前选中id
     * @描述 角色向右转动，切换到上一个角色
     */
    private Action selectRoleRightTwo(final Array<MyImage> array, final int idx) {

        // Two-step helper for the backward turn without a rebuild. id inside the action is the
        // outer field, since the parameter is named idx, so each run steps back from the id at
        // that moment.
        if (particleSprite != null) {
            particleBase.setVisible(false);
            particleSprite.setVisible(false);
        }

        // 小头像转动，直到转过一个角度步长
        SequenceAction act1_1 = Actions.sequence(new Action() {

            @Override
            public boolean act(float g1) {
                sumG += deta + 2;

                rightNum = rightNum - 2;

                solidActor(smallHeadArray.get(0), smallHeadArray, -1);
                yusumG = sumG % degree;

                if (rightNum > 0) {
                    return false;
                }
                rightNum = degree;
                return true;
            }
        });

        return Actions.sequence(
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        int i = id - 1;
                        if (i < 0) {
                            i = roleNum - 1;
                        }

                        array.get(i).setVisible(true);
                        array.get(i).moveBy(-200, 0);
                        array.get(i).addAction(Actions.alpha(0));
                        array.get(id).addAction(Actions.sequence(Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)), Actions.moveBy(-200, 0)));
                        array.get(i).addAction(Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));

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
            if (array.get(i).getX() < startH) {
                array.get(i).setX(startH + tempdistance * 2);
            }
            if (array.get(i).getX() > startH + tempdistance * 2) {
                array.get(i).setX(startH);
            }
            float temp = Math.abs(array.get(i).getX() - tempdistance) / tempdistance;
            array.get(i).setScale(temp);
        }
    }


    /**
     * @param g (旋转方向)
     * @描述 角色2d转动
     */
    private void solidActor(MyImage image, Array<MyImage> array, float g) {

        // Lays out the head wheel for sumG, updates the selection markers, makes the front head
        // the current id, then turns sumG by deta in the sign of g.
        for (int i = 0; i < array.size; i++) {
            // Head i sits at 360 / size * i degrees on a sine around x 264 with a 152 px swing,
            // using the first head's width for every offset. With 12 heads they are 30 degrees
            // apart, so when aligned the neighbours sit 76 and about 132 px from centre.
            float sin = MathUtils.sinDeg(sumG + (360 / array.size) * i);
            array.get(i).setX(sin * 152 + 264 - image.getWidth() / 2);

            array.get(i).setOrigin(array.get(i).getWidth() / 2, array.get(i).getHeight() / 2);
            // Scale is the cube of |cos| at half the angle, so the two copies of an entry, half a
            // turn apart in position, are 90 degrees apart here, and only the front one is large.
            // For roles, the centre is 1, a neighbour at 15 degrees is about 0.90, the next about
            // 0.65, and at 45 degrees cos falls below 0.71 and the head hides, leaving five
            // visible.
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
            // index + roleNum is the second copy of the same entry.
            index = index + roleNum;
        }


        if (img_select != null) {
            img_select.setOrigin(img_select.getWidth() / 2, img_select.getHeight() / 2);
            img_select2.setOrigin(img_select2.getWidth() / 2, img_select2.getHeight() / 2);

            img_select.setScale(array.get(index).getScaleX());
            img_select2.setScale(array.get(index).getScaleX());

            // Markers follow the chosen copy, offset 30 px right and 20 px down, both scaled with
            // it.
            img_select.setX(array.get(index).getX() + array.get(index).getScaleX() * 30);
            img_select2.setX(array.get(index).getX() + array.get(index).getScaleX() * 30);

            img_select.setY(array.get(index).getY() - array.get(index).getScaleY() * 20);
            img_select2.setY(array.get(index).getY() - array.get(index).getScaleY() * 20);
        }

        Array<MyImage> arr = new Array<MyImage>();
        Array<Integer> arri = new Array<Integer>();

        // arri mirrors the head order, 0 to roleNum - 1 twice, and is swapped in step with the
        // sort, so its first entry ends as the entry of the largest head.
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
            arr.get(i).setZIndex(arr.size - i - 1);
        }

        // The current id always follows the front head, so turning the wheel is what changes the
        // selection.
        this.id = arri.get(0); //数组已排序  取第一个

        arr.get(0).setZIndex(arr.size);

        // Most callers pass -1, so each call takes deta back off; during a pan the sign of deltaX
        // decides.
        if (g < 0) {
            sumG -= deta;
        } else if (g > 0) {
            sumG += deta;
        }
        // sumG resets to 0 at ±360; both 30 and 36 divide 360, so the reset keeps the wheel on a
        // step.
        if (sumG < 360) {
            if (sumG <= -360) {
                sumG = 0;
            }
        } else {
            sumG = 0;
        }
    }

    /**
     * Slides both panels out and fades the mask over 0.3 s, then drops the effect systems, resets
     * roleScreenId and calls free.
     */
    public void exitRoleChoose() {
        isRedPackModel = false;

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

                roleScreenId = 0;
                free();
                return true;
            }
        });
        addAction(Actions.sequence(Actions.delay(0.3f), action));
    }

    public void hongBaoBegin(int code) {

    }

    public void tryBegin(int code) {

    }


    /**
     * Prepares a new screen: records me, sets the menu key and wheel step, picks the starting id,
     * loads effects, the skill atlas and the font, adds the fading mask, and builds both panels
     * sliding in.
     */
    public void init(boolean isRole) {
        System.out.println("角色！");
        me = this;

        if (isRedPackModel) {
            if (isRole) {
                MyMainMenu.me.keyId = 3;
                // degree is half of 360 / roleNum because the wheel holds two copies of each head:
                // 30 for six roles, 36 for five mounts.
                degree = 360 / roleNum / 2;

                // Red-pack role mode starts on role 1 if role 2 is owned, on role 2 if only role 1
                // is owned, and otherwise on role 1.
                if (MyData.gameData.isRolePurchased_2()) {
                    id = 1;
                } else if (MyData.gameData.isRolePurchased_1()) {
                    id = 2;
                } else {
                    id = 1;
                }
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
            // sumG = -id * degree brings head id to the front: with id 2 and degree 30, sumG is
            // -60.
            sumG = -id * degree;
        }

        // isRole is stored before the panels are built, since mountLev and solidActor read the
        // field.
        this.isRole = isRole;
        rightNum = degree;


        // Effects load before the panels that spawn them.
        loadParticle();


        //技能图集
        roleSkillAtlas = GAssetsManager.getTextureAtlas("roleSkill.pack");
        //勋章文字字体；
        mainQuestFont = GRes.loadFont("medal.fnt");
        mainQuestFont.getData().markupEnabled = true;

        // 遮罩
        mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        // The mask starts transparent and fades in over 0.3 s on the map layer.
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
        // Balances are read once, before the branches use them for both the check and the
        // deduction.
        int gold = MyData.gameData.getGold();
        int diamond = MyData.gameData.getDiamond();
        // Mounts: cost type 1 charges diamonds and type 0 gold. A short balance plays a sound,
        // shows prompt 1 or 0 and returns with nothing changed.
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
                    GRecord.writeRecord(0, MyData.gameData);

                    // The new level is read back from myMount and stored in the per-mount field;
                    // mounts 0 to 2 also update a medal.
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
            // Roles: isFree skips both the balance check and the charge. Every upgrade that passes
            // adds 1 to adUpIndex, which drives the ad button in initroleRightGroup.
            MyRole myRole = new MyRole(tag, idLev, idAdvanceLev);
            if (myRole.getUpCostType() != 0) {
                if (myRole.getUpCostType() == 1) {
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
                    // The final write at the end of this method also stores the level that is set
                    // after this earlier write.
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


        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
        MyMainMenu.me.initMenuBar();

        GSound.playSound("u_level_up.ogg");
        // 活跃度每满100送一个礼包
        if (MyData.gameData.getActiveValue() % 100 == 95) {
            MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
        }

        MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

        // Rebuilding reloads idLev and replaces img_up, so the effects below use the new level and
        // arrow row.
        initroleLeftGroup(false, isRole);
        initroleRightGroup(false, isRole);

        MyMainMenu.roleUpLevSprite = MyMainMenu.particle_roleUpLev.create(165, 250, leftGroup);
        MyMainMenu.roleUpLevSprite1 = MyMainMenu.particle_roleUpLev1.create(165, 250, leftGroup);
        MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(150, 117, leftGroup);
        if (img_up != null) {
            // The level effect goes 36 px below the arrow, or 147 px above it when the new level
            // is 1 more than a multiple of 5, such as 6 or 11.
            if (idLev % 5 != 1) {
                MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY() - 36, rightGroup);
            } else {
                MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY() + 147, rightGroup);
            }
        }

        // Medal progress is updated and the game data is saved once more.
        MyMainMenu.saveMedalData(13, 0);
        MyMainMenu.saveMedalData(15, 0);
        MyMainMenu.saveMedalData(17, 0);
        MyMainMenu.saveMedalData(31, 0);
        GRecord.writeRecord(0, MyData.gameData);

    }
}
