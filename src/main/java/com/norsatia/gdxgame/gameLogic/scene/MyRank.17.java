package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GScreenshotFactory;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.AdSHiyong;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyRole;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;

/**
 * 游戏排名,游戏场景
 *
 */
public class MyRank extends GScreen {
    // 游戏得分
    public static MyNumber socreNumber;
    // 过去路程
    public static int lastJourney;
    // 当前路程
    public static int distance = 0;
    // 当前角色id
    private static int roleIdPlay;
    public static int tempBgIndex;
    // 地图
    public static TextureAtlas mapObjectsAtlas;
    private static MyMapBackground mapbg;
    // 角色精灵
    public static MyRoleSprite role;
    public static GGroupEx group_UI;
    // 角色特效GEffectGroup
    public static GEffectGroup group_particle1_Role;

    /**
     * When this is 1, initRole keeps the current role id instead of choosing one.
     */
    private byte isRoleSkillBegin;

    private GParticleSystem mountFire1;

    private GParticleSystem mountFire2;

    private final String[] MAPSPACE = {"EmptyMap_16", "EmptyMap_17",
                                       "EmptyMap_18", "EmptyMap_19" };

    private MyNumber spaceBigTimeNum;

    private MyImage roleSkillBase;

    private MyNumber spaceClearTimeNum;

    private MyImage roleSkillBase1;

    private MyImage fastGoSkyBase;

    /**
     * Starting value of the time-space counter, in seconds as shown.
     */
    private float spaceBigTime = 40;

    /**
     * Starting value of the mount-3 counter.
     */
    private float spaceClearTime = 30;

    private TextureAtlas plotBattlefieldAtlas;

    private Runnable pwsServerRunnable;

    private Thread pwsServerThread;

    /**
     * The value 3 makes initRole reuse the last relay partner.
     */
    public int roleRelay = 0;

    public  int reBirth = 0;

    private int tempRoleRalyId;

    /**
     * Milliseconds since the counter thread started, advanced in steps of 1000.
     */
    private long pwsServerTime;

    GParticleSprite fireParticle = null;

    private String roleName= null;

    /**
     * Picks the role to play and rebuilds its sprite. isFirst true uses the saved selected role.
     * false draws a relay partner that differs from the selected role, unless roleRelay is 3,
     * which reuses the last partner drawn. When isRoleSkillBegin is 1, roleIdPlay keeps its
     * previous value.
     */
    private void initRole(boolean isFirst) {
        if (isRoleSkillBegin == 1) {
            System.out.println("dddddddhyiruj");

        } else if (!isFirst) {
            if (roleRelay != 3) {
                // Draws again until the id differs from the selected role. The loop only ends if
                // getRandom can return at least one other id.
                do {
                    roleIdPlay = GTools.getRandom(0, 4);
                } while (roleIdPlay == MyData.gameData.getRoleSelectId()); // 不能相同
                tempRoleRalyId = roleIdPlay;
                System.out.println("d23333333333333333");
            } else {
                // roleRelay 3 brings back the partner stored by the last random draw, so the same
                // relay role returns.
                roleIdPlay = tempRoleRalyId;
                System.out.println("22222222222");
            }
        } else {
            roleIdPlay = MyData.gameData.getRoleSelectId();
            System.out.println(MyData.gameData.getRoleSelectId() + "============MyData.gameData.getRoleSelectId()");
        }
        // A trial role id other than -1 overrides every branch above, including the skill-begin
        // branch.
        if (AdSHiyong.shiyongRoleID != -1)
            roleIdPlay = AdSHiyong.shiyongRoleID;
        // Only in mode 2: any earlier image is removed first, and a new one is added only for role
        // 3.
        if (MyMainMenu.modelType == 2) {
            if (fastGoSkyBase != null) {
                group_UI.removeActor(fastGoSkyBase);
                fastGoSkyBase.remove();
                fastGoSkyBase.clear();
            }
            if (roleIdPlay == 3) {
                fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
                group_UI.addActor(fastGoSkyBase);
            }
        }
        // Removes the skill icons and counters from any earlier call so they do not stack. They
        // are nulled so the position check below only sees what this call creates.
        if (roleSkillBase != null) {
            group_UI.removeActor(roleSkillBase);
            roleSkillBase.remove();
            roleSkillBase.clear();
            roleSkillBase = null;
        }
        if (spaceBigTimeNum != null) {
            group_UI.removeActor(spaceBigTimeNum);
            spaceBigTimeNum.remove();
            spaceBigTimeNum.clear();
            spaceBigTimeNum = null;
        }
        if (roleSkillBase1 != null) {
            group_UI.removeActor(roleSkillBase1);
            roleSkillBase1.remove();
            roleSkillBase1.clear();
            roleSkillBase1 = null;
        }
        if (spaceClearTimeNum != null) {
            group_UI.removeActor(spaceClearTimeNum);
            spaceClearTimeNum.remove();
            spaceClearTimeNum.clear();
            spaceClearTimeNum = null;
        }
        // The counter starts from spaceBigTime cut to an int, so 40.0 shows as 40.
        if (MyData.gameData.isTimeSpaceBig()) {
            roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"), 10,
                    110, 0);
            spaceBigTimeNum = new MyNumber(
                    mapObjectsAtlas.findRegion("34"), 47, 143, 4,
                    0, (int) spaceBigTime, 10);
            group_UI.addActor(roleSkillBase);
            group_UI.addActor(spaceBigTimeNum);
        }
        // Mount 3 gets its own icon and counter at the same spot as the time-space icon, (10,110)
        // and (47,143).
        if (MyData.gameData.isTakeMount()) {
            if (MyData.gameData.getMountSelectId() == 3) {
                roleSkillBase1 = new MyImage(
                        mapObjectsAtlas.findRegion("202"), 10, 110, 0);
                spaceClearTimeNum = new MyNumber(
                        mapObjectsAtlas.findRegion("34"), 47, 143, 4,
                        0, (int) spaceClearTime, 10);
                group_UI.addActor(roleSkillBase1);
                group_UI.addActor(spaceClearTimeNum);
            }
        }
        // For role 4 the mount-3 icon moves right: the icon from x 10 to 100, and its counter from
        // 47 to 135. The y values stay at 110 and 143.
        if (roleSkillBase1 != null && spaceClearTimeNum != null)
            if (roleIdPlay != 4) {
                roleSkillBase1.setPosition(10, 110);
                spaceClearTimeNum.setPosition(47, 143);
            } else {
                roleSkillBase1.setPosition(100, 110);
                spaceClearTimeNum.setPosition(135, 143);
            }

        // A trial mount replaces the saved mount choice and always counts as ridden. This only
        // affects the animation chosen below; setGameTranslation reads the saved mount settings
        // directly.
        int tempMountSelectId;
        boolean isTakeMount;
        if (AdSHiyong.shiyongmountID == -1) {
            isTakeMount = MyData.gameData.isTakeMount();
            tempMountSelectId = MyData.gameData.getMountSelectId();
        } else {
            tempMountSelectId = AdSHiyong.shiyongmountID;
            isTakeMount = true;
        }
        // The mount is null when none is ridden or in teach mode, and the pet is null when none is
        // taken.
        MyData.gameData.setGameTranslation(new MyRole(roleIdPlay, MyData.gameData.getRoleSelectLev(roleIdPlay), MyData.gameData.getRoleSelectAdvanceLev(roleIdPlay)),
                (!MyData.gameData.isTakeMount() || MyMainMenu.isTeach) ? null : new MyMount(MyData.gameData.getMountSelectId(), MyData.gameData.getMountSelectLev()),
                MyData.gameData.isTakePet() ? MyData.petData.get(MyData.gameData.getPetSelectId()) : null);

        // The animation name joins the role and the mount. Mounts 0 and 1 also create a fire
        // particle in group_particle1_Role, named "vehicle1" or "vehicle2". roleName and
        // fireParticle are fields, so a role id outside 0–5 or a mount id outside 0–3 leaves the
        // values from an earlier call in place.
        switch (roleIdPlay) {
            case 0:
                if (!isTakeMount) {
                    roleName = "mebius";
                    GAnimationManager.load("mebius");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "mebiusvehicle1";
                            GAnimationManager.load("mebiusvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "mebiusvehicle2";
                            GAnimationManager.load("mebiusvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "mebiuslion";
                            GAnimationManager.load("mebiuslion");
                            break;
                        case 3: // 包子
                            roleName = "mebiusbaozi";
                            GAnimationManager.load("mebiusbaozi");
                            break;
                    }
                }
                break;
            case 1:
                if (!isTakeMount) {
                    roleName = "zero";
                    GAnimationManager.load("zero");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "vehicle1";
                            GAnimationManager.load("vehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "vehicle2";
                            GAnimationManager.load("vehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "lion";
                            GAnimationManager.load("lion");
                            break;
                        case 3: // 包子
                            roleName = "zerobaozi";
                            GAnimationManager.load("zerobaozi");
                            break;
                    }// end switch
                }
                break;
            case 2:
                if (!isTakeMount) {
                    roleName = "belial";
                    GAnimationManager.load("belial");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "belialvehicle1";
                            GAnimationManager.load("belialvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "belialvehicle2";
                            GAnimationManager.load("belialvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "beliallion";
                            GAnimationManager.load("beliallion");
                            break;
                        case 3: // 包子
                            roleName = "belialbaozi";
                            GAnimationManager.load("belialbaozi");
                            break;
                    }// end switch
                }
                break;
            case 3:
                if (!isTakeMount) {
                    roleName = "princess";
                    GAnimationManager.load("princess");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "princessvehicle1";
                            GAnimationManager.load("princessvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "princessvehicle2";
                            GAnimationManager.load("princessvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "princesslion";
                            GAnimationManager.load("princesslion");
                            break;
                        case 3: // 包子
                            roleName = "princessbaozi";
                            GAnimationManager.load("princessbaozi");
                            break;
                    }// end switch
                }
                break;
            case 4:
                if (!isTakeMount) {
                    roleName = "Ginga";
                    GAnimationManager.load("Ginga");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "Gingavehicle1";
                            GAnimationManager.load("Gingavehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "Gingavehicle2";
                            GAnimationManager.load("Gingavehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "Gingalion";
                            GAnimationManager.load("Gingalion");
                            break;
                        case 3: // 包子
                            roleName = "gingabaozi";
                            GAnimationManager.load("gingabaozi");
                            break;
                    }// end switch
                }
                break;
            case 5:
                if (!isTakeMount) {
                    roleName = "X";
                    GAnimationManager.load("X");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "Xvehicle1";
                            GAnimationManager.load("Xvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "Xvehicle2";
                            GAnimationManager.load("Xvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "Xlion";
                            GAnimationManager.load("Xlion");
                            break;
                        case 3: // 包子
                            roleName = "Xbaozi";
                            GAnimationManager.load("Xbaozi");
                            break;
                    }// end switch
                }
                break;
        }
        // The sprite takes the particle first; it is then set as not attached.
        role = new MyRoleSprite(roleName,"move",true,fireParticle);
        if (fireParticle!=null){
            fireParticle.setAttached(false);
        }
        role.setPosition(-10,333);
        GStage.addToLayer(GLayer.sprite, role);
    }

    /**
     * 显示本局成绩面板
     */
    private void initShangchuan() {
        // The mask covers the whole 848x480 screen on the top layer. The back button removes it
        // together with the panel.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.most, mengban);

        // (424,240) is the centre of the 848x480 screen. It is also the scale origin used below.
        final MyImage image = new MyImage(
                plotBattlefieldAtlas.findRegion("63"), 424, 240, 4);
        final Label.LabelStyle style_time = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        final Label time = new Label(formatTimeYDH(pwsServerTime),style_time);
        time.setPosition(200, 103);
        // The counter thread is created only once per screen instance, so reopening the panel
        // keeps the same count. It runs forever, adding 1000 ms after each one-second sleep. An
        // interrupt only prints the stack trace, and the loop goes on. pwsServerTime is written on
        // this thread and read on the render thread in act, with no synchronization.
        if (pwsServerRunnable == null && pwsServerThread == null) {
            pwsServerRunnable = new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                            pwsServerTime += 1000;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            pwsServerThread = new Thread(pwsServerRunnable);
            pwsServerThread.start();
        }

        // Refreshes the time label from the counter on every frame while the panel is on stage.
        Group titleGroup = new Group(){
            @Override
            public void act(float delta) {
                time.setText(formatTimeYDH(pwsServerTime));
                super.act(delta);
            }
        };

        final MyImgButton button = new MyImgButton(
                plotBattlefieldAtlas.findRegion("64"), plotBattlefieldAtlas
                .findRegion("64"), 404, 201, "sava", 0);
        final MyImgButton button1 = new MyImgButton(
                plotBattlefieldAtlas.findRegion("65"), plotBattlefieldAtlas
                .findRegion("65"), 773, 109, "back", 0);

        final Label.LabelStyle style_0 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label id = new Label(MyData.gameData.getUserId()+"",style_0);
        id.setPosition(175, 180);
        // Names exist only for roles 0–4. Any other id leaves name null.
        String name = null;
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                name = "梦比优斯" + "(Lv" + (MyData.gameData.getRoleLev_0()) + ")";
                break;
            case 1:
                name = "赛罗" + "(Lev" + (MyData.gameData.getRoleLev_1()) + ")";
                break;
            case 2:
                name = "贝利亚" + "(Lev"
                        + (MyData.gameData.getRoleLev_2()) + ")";
                break;
            case 3:
                name = "艾美拉娜公主" + "(Lev"
                        + (MyData.gameData.getRoleLev_3()) + ")";
                break;
            case 4:
                name = "银河" + "(Lev"
                        + (MyData.gameData.getRoleLev_4()) + ")";
                break;
        }
        final Label.LabelStyle style_1 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label roleName = new Label(name,style_1);
        roleName.setPosition(188, 206);
        roleName.setFontScale(0.8f);

        final Label.LabelStyle style_2 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label roleScore = new Label(socreNumber.getNum()+"",style_2);
        roleScore.setPosition(188, 234);

        final Label.LabelStyle style_3 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        // The distance shown is the past distance plus the current distance, e.g. 1200 + 350 shows
        // 1550.
        Label roleJourney = new Label((lastJourney + distance) + "",style_3);
        roleJourney.setPosition(188, 260);

        final Label.LabelStyle style_4 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label rebitch =  new Label(reBirth+"",style_4);
        rebitch.setPosition(188, 286);

        final Label.LabelStyle style_5 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label pwsScore = new Label(MyData.gameData.getMyPwsScore() + "",style_5);
        pwsScore.setPosition(264, 317);

        titleGroup.addActor(image);
        titleGroup.addActor(time);
        titleGroup.addActor(button);
        titleGroup.addActor(button1);
        titleGroup.addActor(id);
        titleGroup.addActor(roleName);
        titleGroup.addActor(roleScore);
        titleGroup.addActor(roleJourney);
        titleGroup.addActor(rebitch);
        titleGroup.addActor(pwsScore);

        GStage.addToLayer(GLayer.most, titleGroup);

        // The panel grows from 0.3 to full size in 0.3 s around the screen centre.
        ScaleToAction sa1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(sa1);

        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning true here is what makes scene2d send touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                MyMainMenu.hint("已保存在相册", MyMainMenu.buyFont,
                        new Color(1, 1, 1, 1), 40);
                GScreenshotFactory.saveScreenshot();
            }
        });
        button1.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
                // The panel shrinks back to 0.3 first. Only after that are the panel and the mask
                // removed.
                SequenceAction sas = Actions.sequence(Actions.scaleTo(
                        0.3f, 0.3f, 0.3f, Interpolation.pow2In),
                        GSimpleAction
                                .simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        GStage.removeActor(GLayer.most, titleGroup);
                                        GStage.removeActor(GLayer.most, mengban);
                                        return false;
                                    }
                                }));
                titleGroup.addAction(sas);
            }
        });
    }

    /**
     * 初始化太空地图
     */
    private void initSpaceMap() {
        // The background id is read after changeMap and before changeBG(6) replaces it.
        changeMap(MAPSPACE);
        tempBgIndex = mapbg.getId();
        changeBG(6);
    }
}
