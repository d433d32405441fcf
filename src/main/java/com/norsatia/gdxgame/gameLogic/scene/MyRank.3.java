package com.norsatia.gdxgame.gameLogic.scene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.norsatia.gdxgame.core.action.exAction.GSimpleAction.simpleAction;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 关卡页面
 */


public class MyRank extends GScreen {

    public static TextureAtlas mapObjectsAtlas;               //地图上所有物体的图集
    private TextureAtlas battleField, publicAtlas;

    public static MyRoleSprite role;                          //主角

    public static MyMap rankMap;                              //背景地图
    private static MyMapBackground mapbg;                     //远处背景

    public static GEffectGroup group_move, group_particle1_stop, group_particle1_Role;

    public static int mapType;                                // 0 为地图   1为空白地图
    public static float runOverX;                             //Map载入位置
    public static boolean isMoveScreen = false;                       //地图是否移动
    public static float curScorllSpeed;                       //屏幕滚动的相对速度
    private final String[] MAPSPACE = {"EmptyMap_16","EmptyMap_17","EmptyMap_18","EmptyMap_19"};
    private int spaceIndex = 0;
    public static  boolean isDeathFlyTime = false;//主角升天效果
    private int runMapJurney = 0,mapIndex = 0;            //播放随机地图的路程
    private String[] MAPNAME;
    public static int distance = 0;                                    //这次跑出来的距离
    public static GGroupEx group_UI;                          //UI层的控件容器

    private GParticleSystem  boxopen_s;                  //宝箱爆炸效果
    private GParticleSprite lijigoumai;                  //礼包立即购买光效
    public static int lastJourney = 0;                          //累计的里程


    private GGroupEx group_success;
    public int index;                                        //cg计时
    private float alpha = 0.5f;
    public MyImage failpar;                                  //失败界面中的title
    public static boolean isPausePage;
    public static boolean isWishRush = false;

    private int rushDistance = 0;

    private TextureAtlas plotBattlefieldAtlas;
    boolean touchBuy;
    private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();

    public boolean isFailLibao;
    private boolean isRushLibao;
    private boolean isReStartLibao;

    /**
     * 添加礼包界面
     *
     * @param isF
     */
    private void addLibao(final boolean isPause, final boolean isF, final boolean isRust, final boolean isRS, boolean three) {


        // Outside the pause page, every case goes to addLibao2, and three is ignored.
        if (isPausePage) {
            // The fixed czlb gift is shown unless a three-gift state is active and three is true.
            if (!MyGift.isThreeGift() || !three) {
                System.err.println("buyLibao.addListener+gift.czlb~~~");
                new MyGift(MyGift.gift.czlb, GLayer.most, null) {
                    @Override
                    public void buttonYes() {
                        // The flags are stored before the message is sent, so they are already set
                        // when message 9 is handled.
                        isFailLibao = isF;
                        isRushLibao = isRust;
                        isReStartLibao = isRS;
                        MySwitch.isRankChaozhi = true;
                        GMessage.send(9);
                    }

                    @Override
                    public void buttonNo() {
                        // Declining on the fail page restarts the title animation.
                        if (isF) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }

                        if (!isRS) {

                            if (isRust) {
                                daojishi();    //开始倒计时
                            }

                        } else {

                            // When restarting, the fail screen comes straight up for DX builds,
                            // when no gift is added automatically, or past 50. Otherwise a second
                            // offer follows, with isF forced false.
                            if (MySwitch.isDXSDK || !MyGift.autoAddGift()||pass50()) {
                                changeFail();
                            } else {
                                System.out.println("addLibao2");
                                addLibao2(isPause, false, isRust, isRS);
                            }
                        }
                    }
                }.setSendRemove(true);
            } else {
                System.err.println("buyLibao.addListener+getGift()~~~");
                // ad is cleared before getGift() picks the gift to show.
                MyGift.ad = false;
                new MyGift(MyGift.getGift(), GLayer.most, null) {
                    @Override
                    public void buttonYes() {

                        isFailLibao = isF;
                        isRushLibao = isRust;
                        isReStartLibao = isRS;
                        sendGift();
                    }

                    @Override
                    public void buttonNo() {

                        if (isF) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }

                        if (!isRS) {

                            if (isRust) {
                                daojishi();    //开始倒计时
                            }

                        } else {
                            changeFail();
                        }
                    }
                }.setSendRemove(true);
            }
        } else {
            System.err.println("buyLibao.addListener+addLibao2~~~");
            addLibao2(isPause, isF, isRust, isRS);
        }

    }

    /**
     * 添加一个抽奖概率区间
     */
    private void addLotteryRandomRemove(int num) {
        // Stores the entry's [min, max] percent pair for draw number num.
        MyData.Lottery down = MyData.lotteryData.get(num);
        int[] percent = new int[]{down.getPercentMin(), down.getPercentMax()};
        lotteryRandomRemove.add(percent);
    }


    /**
     * 打开宝箱这个动作的实现
     *
     * @param spr
     * @param id
     */
    private void addOpenBaoXiangAction(final MyImage spr,final int id) {

        Action act1 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                //将粒子系统嵌入到特效层中
                GEffectGroup grp = new GEffectGroup();
                GStage.addToLayer(GLayer.most, grp);
                //设置宝箱属性
                spr.clearActions();
                spr.setRotation(0);//让宝箱完全正对屏幕
                spr.setOrigin(spr.getWidth() / 2, spr.getHeight());//设置宝箱原点在宝箱底部中点
                // The opened-chest region is named by the number id + 58; for example, id 2 looks
                // up "60". The same lookup is repeated for width and height.
                spr.setTextureRegion(plotBattlefieldAtlas.findRegion("" + (id + 58)));
                spr.setWidth(plotBattlefieldAtlas.findRegion("" + (id + 58)).getRegionWidth());
                spr.setHeight(plotBattlefieldAtlas.findRegion("" + (id + 58)).getRegionHeight());
                spr.setScale(0.75f);
                //创建爆炸效果
                boxopen_s.create(spr.getX(), spr.getY() - spr.getHeight() / 2 * 0.75f, grp);
                return true;
            }
        });
        Action act2 = delay(1);
        Action act3 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {

                AlphaAction a = alpha(0.0f, 0.25f);

                spr.addAction(a);
                showForg(id);
                return true;
            }
        });

        // The sequence runs on group_success, not on spr, because act1 calls spr.clearActions()
        // and would cancel a sequence attached to the chest.
        group_success.addAction(sequence(act1, act2, act3));
    }



    private void addReviveGift1(final boolean isFail) {
        // The revive count chooses the offer: 0 gives scfh (message 43), 1 depends on isCaseA, and
        // any other value, negatives included, gives yylb (message 41).
        switch (MyData.gameData.getReviveNum()) {
            case 0:
                System.err.println("首次复活");
                new MyGift(MyGift.gift.scfh, GLayer.most, battleField) {

                    @Override
                    public void buttonNo() {
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                    }

                    @Override
                    public void buttonYes() {
                        isFailLibao = isFail;
                        GMessage.send(43);
                    }
                }.setSendRemove(true);
                break;
            case 1:
                System.err.println("原地复活");
                if(MyGift.isCaseA!=0) {
                    new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

                        @Override
                        public void buttonNo() {
                            if (isFail) {
                                failpar.clearActions();
                                failpar.addAction(failparAction());
                            }
                        }

                        @Override
                        public void buttonYes() {
                            isFailLibao = isFail;
                            GMessage.send(41);
                        }
                    }.setSendRemove(true);
                }
                else {
                    // touchBuy is consumed here, so message 40 goes out once per press that set
                    // it.
                    if (touchBuy){
                        GMessage.send(40);
                        touchBuy =false;
                    }
                }
                break;
            default:
                System.err.println("英勇礼包");
                new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {
                    @Override
                    public void buttonNo() {
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                    }

                    @Override
                    public void buttonYes() {
                        isFailLibao = isFail;
                        GMessage.send(41);
                    }
                }.setSendRemove(true);
                break;
        }
    }

    /**
     * 角色属性加成
     */
    private void addRoleAddition() {
        final MyImage roleAddition = new MyImage(mapObjectsAtlas.findRegion("roleAddition"), 1070, 135, 2);
        final GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getCoinPercent() + "", ".", -7, 6);
        final GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getScorePercent() + "", ".", -7, 6);
        goldAddition.setPosition(1052, 185);
        scoreAddition.setPosition(1052, 155);
        // Each label slides in over 0.3 s, stays 5 s, slides out over 0.5 s and then removes
        // itself, about 5.8 s in total. roleAddition comes in from x 1070 but leaves to x 1000.
        MoveToAction act1 = moveTo(840, 135, 0.3f, Interpolation.pow2Out);
        MoveToAction act2 = moveTo(812, 185, 0.3f, Interpolation.pow2Out);
        MoveToAction act3 = moveTo(812, 155, 0.3f, Interpolation.pow2Out);
        Action act4 = delay(5);
        Action act5 = delay(5);
        Action act6 = delay(5);
        MoveToAction act7 = moveTo(1000, 135, 0.5f);
        MoveToAction act8 = moveTo(1052, 185, 0.5f);
        MoveToAction act9 = moveTo(1052, 155, 0.5f);
        Action act10 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                group_UI.removeActor(roleAddition);
                return true;
            }
        });
        Action act11 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                group_UI.removeActor(goldAddition);
                return true;
            }
        });
        Action act12 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                group_UI.removeActor(scoreAddition);
                return true;
            }
        });
        SequenceAction act13 = sequence(act1, act4, act7, act10);
        SequenceAction act14 = sequence(act2, act5, act8, act11);
        SequenceAction act15 = sequence(act3, act6, act9, act12);
        roleAddition.addAction(act13);
        goldAddition.addAction(act14);
        scoreAddition.addAction(act15);
        group_UI.addActor(roleAddition);
        group_UI.addActor(goldAddition);
        group_UI.addActor(scoreAddition);
    }

    private void addTeHuiLibao(final boolean checkR,final boolean isFail,final boolean isRust,final boolean isRS){

        // A dimming rectangle of 848 x 480 is added to the most layer before the pack, so it lies
        // beneath it.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0,0,848,480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.most,mengban);

        final Group libao = new Group();
        MyImage libaoBG;
        MyImgButton buy, close;

        libaoBG = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
        // The DX build shows a different buy button region.
        String name = "045";
        if (MySwitch.isDXSDK){
            name = "050";
        }
        buy = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(name), MyMainMenu.anniuAtlas.findRegion(name), 329, 302, "yes", 0);
        close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);
        libao.addActor(libaoBG);
        libao.addActor(buy);
        lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(buy.getX() + buy.getWidth() / 2, buy.getY() + buy.getHeight() / 2, libao);
        libao.addActor(close);
        GStage.addToLayer(GLayer.most, libao);
        // 424, 240 is the middle of the 848 x 480 area, so scaling up from 0 grows the pack from
        // the centre.
        libao.setOrigin(424, 240);
        libao.setScale(0);
        libao.addAction(scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
        buy.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Both the pack and the dimmer are removed before the flags are stored and message
                // 21 is sent.
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most,mengban);
                isFailLibao = isFail;
                isRushLibao = isRust;
                isReStartLibao = isRS;
                GMessage.send(21);


            }
        });
        close.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Outside a restart, closing animates the pack shut before removing it. During a
                // restart, it is removed at once and ifGiveUp decides the rest.
                if (!isRS) {
                    SequenceAction act = sequence(scaleTo(0, 0, 0.3f, Interpolation.pow3Out), simpleAction(new GActInterface() {
                        @Override
                        public boolean run(float dt, Actor actor) {
                            GStage.removeActor(GLayer.most, libao);
                            GStage.removeActor(GLayer.most,mengban);
                            if (isRust) {
                                daojishi();
                            }
                            if (isFail) {
                                failpar.clearActions();
                                failpar.addAction(failparAction());
                            }

                            return true;
                        }
                    }));
                    libao.addAction(act);
                } else {
                    GStage.removeActor(GLayer.most, libao);
                    GStage.removeActor(GLayer.most,mengban);

                    isFailLibao = isFail;
                    isRushLibao = isRust;
                    isReStartLibao = isRS;
                    ifGiveUp();
                }
            }


        });
    }

    /**
     * 初始化背景地图
     *
     * @param mapIdArray
     */
    private void changeBG(final int mapIdArray) {

        // The first call builds and shows the background with no fade and returns. Later calls
        // reuse the same instance.
        if (mapbg == null) {
            mapbg = new MyMapBackground();
            mapbg.loadData();
            mapbg.init(mapIdArray);
            mapbg.setPosition(0, 0);
            GStage.addToLayer(GLayer.map, mapbg);
            return;
        } else if (mapType != 0) {
            mapbg.free();
            mapbg.init(mapIdArray);
        } else {
            AlphaAction act = alpha(0.1f, 0.4f);
            Action act1 = simpleAction(new GActInterface() {
                @Override
                public boolean run(float dt, Actor actor) {
                    mapbg.free();
                    mapbg.init(mapIdArray);
                    return true;
                }
            });
            AlphaAction act2 = alpha(1, 0.8f);
            mapbg.addAction(sequence(act, act1, act2));
            return;
        }
    }

    private void changeFail2() {
        // Mode 2 has its own end form; every other mode shows the normal fail page.
        if (MyMainMenu.modelType != 2) {
            initRankFail();
        } else {
            initForm();
        }
    }


    /**
     * 更换地图
     *
     * @param num
     */
    private void changeMap(String[] num) {

        // The distance of the finished map is added here, before anything else in this method, on
        // every map change.
        lastJourney += distance;

        // //////////////// 地图选择   0 为地图   1为空白地图//////////////////
        if (num == MAPSPACE) {
            mapType = 1;
            num = new String[]{MAPSPACE[GTools.getRandom(0, MAPSPACE.length-1)]};
            spaceIndex++;
        } else if (num == MAPNAME) {

            if (MyMainMenu.modelType != 2) {
                num = MyData.taskData.get(MyMainMenu.rankId).getMap();
            } else {
                if (MyMainMenu.isTeach) {  ////////////teach
                    num = new String[]{"teachMap","teachMap2"};
                } else {  //非教学关卡
                    mapType = 0;
                    if (!isMoveScreen) {
                        num = new String[]{MAPNAME[0],MAPNAME[1], MAPNAME[2], MAPNAME[3], MAPNAME[4]};
                        // The rush run only takes over from 900 distance up, and then uses
                        // rushDistance / 300 + 1 maps. Example: 900 gives 4 maps, 1500 gives 6.
                        // MAPNAME must hold at least that many names.
                        if (isWishRush && rushDistance/300 >= 3){
                            int length = rushDistance/300+1;
                            num = new String[length];
                            for(int i = 0; i < num.length; i++){
                                num[i] = MAPNAME[i];
                            }
                        }
                    } else {
                        // Rounds runMapJurney up so the adjusted journey lands on the next
                        // multiple of 300. Each empty-map pass subtracts 11000/50 = 220. Example:
                        // lastJourney 1000, spaceIndex 1, runMapJurney 0 gives 780; 780 % 300 =
                        // 180, so runMapJurney grows by 120.
                        runMapJurney += 300 - (lastJourney - spaceIndex*11000/50 + runMapJurney) % 300;  //当前地图总路程
                        // With the numbers above, (780 + 120) / 300 = 3, so the five-map window
                        // starts at MAPNAME[3].
                        mapIndex = (lastJourney - spaceIndex*11000/50 + runMapJurney)/300;//当前地图名编号
                        num = new String[5];
                        // Pulls the window back so mapIndex + 4 stays inside MAPNAME. Only this
                        // clamped case is shuffled, so the last five maps do not repeat in the
                        // same order.
                        if(mapIndex > (MAPNAME.length - num.length)) {
                            mapIndex = MAPNAME.length - num.length;
                            for (int i = 0; i < num.length; i++) {
                                num[i] = MAPNAME[mapIndex + i];
                            }
                            //乱序
                            Collections.shuffle(Arrays.asList(num));
                        }else {
                            for (int i = 0; i < num.length; i++) {
                                num[i] = MAPNAME[mapIndex + i];
                            }
                        }
                    }
                }
            }
        }

        // The old map is detached and cleared before init so that it is not drawn or updated
        // twice.
        GStage.removeActor(GLayer.map, rankMap);
        rankMap.clear();
        rankMap.remove();

        // The effect groups go back to the origin together with the new map, keeping their
        // contents aligned with it.
        group_move.setPosition(0,0);
        group_particle1_Role.setPosition(0,0);
        group_particle1_stop.setPosition(0,0);

        rankMap.init(num);
        // The update action repeats forever and lives only as long as rankMap keeps its actions;
        // clear() above drops the previous one.
        rankMap.addAction(Actions.repeat(RepeatAction.FOREVER, rankMap.updata()));
        GStage.addToLayer(GLayer.map, rankMap);

        //地图移动设置
        runOverX = 0;
        isMoveScreen = false;


    }

    /**
     * 数值滚动动作
     *
     * @param spr
     */
    public static Action changeNumAction(final MyNumber spr, final int startNum,final int endNum, final float time) {
        return simpleAction(new GActInterface() {
            // runTime is kept in this action instance and never reset, so each count needs a new
            // action.
            float runTime = 0;
            int cha = endNum - startNum;
            @Override
            public boolean run(float dt, Actor actor) {
                runTime += dt;
                // The end value is always set exactly on the last step. A time of 0 finishes on
                // the first run.
                if (runTime >= time) {
                    spr.setNum(endNum);
                    return true;
                }
                // The int cast truncates. Example: start 0, end 100, time 2 shows 25 at runTime
                // 0.5. The tick sound plays on every frame until the end.
                int num = (int) (startNum + cha * runTime / time);   //当前需要显示的数字
                spr.setNum(num);
                GSound.playSound("u_score.ogg");
                return false;
            }
        });
    }

    /**
     * CG计时：第30帧初始化数据，超过120帧后进入关卡
     */
    private void checkCgOver() {
        // initData runs once, on the call where index is still 30. The CG ends when the
        // pre-incremented index passes 120, and index is then reset for the next use.
        if (index == 30) {
            initData();
        }
        if (++index > 120) {
            index = 0;
            initCgToRank();
        }
    }

    private void checkOver() {

        /**
         * 主角死亡后
         */
        if (MyRoleSprite.getDead()) {

            // Clears the death flight flag so it cannot carry into the death handling below.
            if (isDeathFlyTime){
                isDeathFlyTime = false;
            }
            // The role is paused and scrolling stopped before the explosions start, so the screen
            // stays still during the burst.
            role.setPause(true);

            MyMainMenu.saveMedalData(12, 1);

            GSound.playSound("r_beat_player.ogg");
            setRankStatus(6);
            setScorllSpeed(0, false,true);

            //一个接一个敌人的爆炸感觉
            DelayAction act3 = delay(0.02f);
            // 40 enemies are thrown 0.02 s apart, about 0.8 s in all. The 1 s delay then follows
            // before status 4.
            RepeatAction act1 = repeat(40, sequence(simpleAction(new GActInterface() {
                @Override
                public boolean run(float dt, Actor actor) {
                    // Each enemy spawns at the current scroll point, y 280, and flies toward a
                    // random x between 100 and 700.
                    flyThing(MyPoolSprite.getInstance("mapObjects","enemy1",runOverX+curScorllSpeed,280,null, 3),GTools.getRandom(100,700),false);
                    return true;
                }
            }), act3));

            //延迟1s后切换状态
            DelayAction act4 = delay(1);
            Action act5 = simpleAction(new GActInterface() {
                @Override
                public boolean run(float dt, Actor actor) {
                    setRankStatus(4);
                    return true;
                }
            });
            SequenceAction act = sequence(act1, act4, act5);
            group_UI.addAction(act);

            toShakeScreen(10, 5);
        }

    }


}
