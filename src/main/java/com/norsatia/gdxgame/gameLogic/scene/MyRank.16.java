package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

/**
 * 评级界面
 */
public class MyRank extends GScreen {
    public static MyNumber socreNumber;
    public static MyData.Task task;

    public static int taskNum;

    public static boolean isRankFail = false; //是评级界面不通过
    public static boolean isRankOver = false; //是评级界面通过

    private float alpha = 0.5f;

    private TextureAtlas publicAtlas;
    private Group plotBattlefieldGroup;
    private TextureAtlas plotBattlefieldAtlas;

    private TextureAtlas petRole;
    public int index;
    private int scoreGoal;
    private int taskGoal;
    public static boolean iWantToMoreStrong = false;
    private GParticleSprite ui_Sprite;
    private GParticleSystem ui_score;


    /**
     * 初始化评级 关卡失败界面
     */
    private void initRankFail() {
        System.out.println("关卡失败");
        // Set before anything else, so the fail state holds even while the overlay is still being
        // built.
        isRankFail = true;
        // Main quests of type 23 skip mainQuestTypeRank, and the fail screen still opens.
        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23) {
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }
        clearOpenWish(true);
        plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
        plotBattlefieldGroup = new Group();
        GStage.addToLayer(GLayer.top, plotBattlefieldGroup);
        GShapeSprite sprite = new GShapeSprite();
        // This is a full-layer rectangle tinted with the menu's mask colour. It dims everything
        // behind the dialog and is added first so it stays beneath it.
        sprite.createRectangle(true, 0, 0, 848, 480);
        sprite.setColor(MyMainMenu.mengBanColor);
        if (petRole == null) petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        MyImage icon;
        // In modelType 1, levels with rankId below 3 always show role 5's portrait, whatever role
        // is selected.
        if (MyMainMenu.modelType == 1) {
            if (MyMainMenu.rankId < 3) {
                icon = new MyImage(petRole.findRegion(MyData.roleData.get(5).getName() + "Img"), 424.0f, 138, 4, true);
            } else {
                icon = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424.0f, 138, 4, true);
            }
        } else {
            icon = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424.0f, 138, 4, true);
        }

        //设置其坐标和层级
        switch (MyData.gameData.getRoleSelectId()) { //为了UI丰富，给每个人物UI，设置特定的坐标
            case 0: //大头

                icon.setPosition(459, 138);
                break;
            case 1:
                icon.setPosition(424, 138);
                break;
            case 2: //大乔
                icon.setPosition(414, 138);
                break;
            case 4: //屌丝
                icon.setPosition(404, 138);
                break;
        }

        MyImage xjtb = new MyImage(plotBattlefieldAtlas.findRegion("67"), 424, 223, 4);
        MyImage ysz = new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 272, 0);
        MyImage dqfs = new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 272, 0);


        MyImage mubiao = new MyImage(plotBattlefieldAtlas.findRegion("a" + task.getType()), 568, 272, 0);

        // The displayed step target is the task length minus 10.
        MyNumber targetSetpCount = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 302, 2, -5f, task.getLength() - 10, 10);
        MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 302, 2, -5f, scoreGoal, 10);
        MyNumber targetCount = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 590, 298, 0, -5f, taskGoal, 10);
        final MyImgButton goOn = new MyImgButton(plotBattlefieldAtlas.findRegion("68"), plotBattlefieldAtlas.findRegion("68"), 142, 372, "goOn", 0);
        final MyImgButton up = new MyImgButton(plotBattlefieldAtlas.findRegion("69"), plotBattlefieldAtlas.findRegion("69"), 333, 372, "up", 0);
        final MyImgButton reBegin = new MyImgButton(plotBattlefieldAtlas.findRegion("70"), plotBattlefieldAtlas.findRegion("70"), 523, 372, "reBegin", 0);
        reBegin.standOut(1.15f);
        MyImage next = new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 452, 4);
        MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);

        reBegin.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Retry is free once this level's isCunNanDu flag is set; otherwise it costs 40
                // diamonds. The flag is set after paying, so later retries of the same level cost
                // nothing. rankId must be at least 1 here, because it indexes the array as rankId
                // - 1.
                if (MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1] || MyData.gameData.getDiamond() >= 40) {
                    if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
                    }

                    MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1] = true;

                    Action reBegin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float n, Actor self) {
                            setPause(false);
                            index = 0;
                            isRankOver = false;
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            setScreen(GMain.rank);
                            return true;
                        }
                    });
                    // The whole overlay fades out over 0.5 s before the screen switches.
                    // statistics.pack is unloaded inside that final action, so its regions are
                    // still available while the fade draws them.
                    plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), reBegin));
                } else {

                    MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                    if (!MySwitch.isXiaoMi) {
                        // Outside the XiaoMi build, the gift pack opens only when autoAddGift()
                        // returns true.
                        if (MyGift.autoAddGift()) addLibao2(false, false, false, false);
                    } else {
                        initDiamonShortage(false, false, false, false, 10);
                    }

                }
            }
        });

        up.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // The 3, 2 shift is press feedback. It is never undone, because the screen is left
                // after the fade.
                up.setPosition(up.getX() + 3, up.getY() + 2);
                // This only differs from goOn by setting iWantToMoreStrong before returning to the
                // menu.
                Action up = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float n, Actor self) {

                        setPause(false);

                        iWantToMoreStrong = true;
                        index = 0;
                        MyMainMenu.rankId = 0;
                        isRankOver = false;
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        setScreen(GMain.loadMenu);
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), up));
            }
        });
        goOn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.err.println("goOnButton.addListener~~~");
                GSound.playSound("u_buttom.ogg");
                goOn.setPosition(goOn.getX() + 3, goOn.getY() + 2);
                Action goOn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float n, Actor self) {

                        setPause(false);
                        index = 0;
                        MyMainMenu.rankId = 0;
                        isRankOver = false;
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        setScreen(GMain.loadMenu);
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), goOn));
            }
        });
        kefu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                kefu();
            }
        });
        MyImage stepPic = new MyImage(plotBattlefieldAtlas.findRegion("16"), 206, 258, 0);
        MyImgButton jl1 = null;
        MyImage scorePic;
        if (socreNumber.getNum() < scoreGoal) {
            scorePic = new MyImage(plotBattlefieldAtlas.findRegion("16"), 206 + 264, 258, 0);
            jl1 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 343, 323, "gonglv1", 0);

            jl1.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    initGongLue(0, 0, 0);
                }
            });

        } else {
            scorePic = new MyImage(plotBattlefieldAtlas.findRegion("17"), 206 + 264, 258, 0);
        }
        MyImgButton jl2 = null;
        MyImage taskPic;
        // Task type 12 is scored the other way round. Reaching taskGoal marks it unmet and adds
        // the guide button. For every other type, falling short of taskGoal does that. Region "16"
        // marks an unmet condition and "17" a met one, matching the score check above.
        if (task.getType() == 12) {
            if (taskNum >= taskGoal) {
                // The tick or cross sits just right of the target image: its x plus its width,
                // minus 10.
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("16"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
                jl2 = addGongLue2(task.getType());
                jl2.setPosition(jl2.getX(), jl2.getY() - 30);
            } else {
                // taskNum is cleared only on the met branch. On the unmet branch it keeps its
                // value.
                taskNum = 0;
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("17"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
            }
        } else {
            if (taskNum < taskGoal) {
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("16"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
                jl2 = addGongLue2(task.getType());
                jl2.setPosition(jl2.getX(), jl2.getY() - 30);
            } else {
                taskNum = 0;
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("17"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
            }
        }
        final MyImage cunChu = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 300, 4);
        Group group = new Group();
        //关卡对话框弹出动画
        group.setOrigin(424, 240);
        // The dialog grows from zero scale around 424, 240, the centre of the 848×480 layer.
        // swingOut lets it overshoot slightly before settling at 1.
        group.setScale(0, 0);
        group.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));

        plotBattlefieldGroup.addActor(sprite);

        group.addActor(icon);
        group.addActor(cunChu);
        group.addActor(xjtb);
        group.addActor(ysz);
        group.addActor(dqfs);
        group.addActor(mubiao);
        group.addActor(targetSetpCount);
        group.addActor(score);
        // The target count is hidden for tasks whose target is 1.
        if (task.getTarget() != 1)
            group.addActor(targetCount);

        group.addActor(goOn);
        group.addActor(up);
        // The up button is shown only when rankOpen entry 3 equals 1.
        up.setVisible(MyData.gameData.getRankOpen()[3] == 1);
        group.addActor(reBegin);
        group.addActor(next);
        group.addActor(stepPic);
        group.addActor(scorePic);
        group.addActor(taskPic);

        if (jl1 != null)
            group.addActor(jl1);
        if (jl2 != null)
            group.addActor(jl2);

        // The particle effect goes into plotBattlefieldGroup before the dialog group is added, so
        // it renders between the dimming rectangle and the dialog.
        ui_Sprite = ui_score.create(424, 215, plotBattlefieldGroup);


        plotBattlefieldGroup.addActor(group);
    }

}
