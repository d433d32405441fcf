package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GArcMoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.AdSHiyong;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.TimeCount;

public class MyMainMenu extends GScreen {

    private boolean isDianmdBossEndless;//无尽boss是否用钻石开始

    private boolean isBackToPws = false;//玩法界面中的指示离开玩法界面
    private boolean isBuyMenu = false;
    private MyNumber timeM, timeS;//冒险等待药水时间
    private MyNumber zeroTimeNumber;

    private Actor map;//背景图
    public static TimeCount timeCount;//没有体力时显示离下一点恢复时间

    private boolean isTitle;// 是否在标题界面

    public static boolean isGo;
    public static BitmapFont buyFont;
    
    public static boolean isBossEedless;
    public static boolean isPws;
    public static boolean isPkMode;//玩法界面pk时特殊处理
    public static boolean isBeginCZLB;
    public static boolean isTeachBegin;

    public static GGroupEx menuBar;//底部功能栏
    public static int rankId;
    public static int modelType;
    private boolean isFromPet;//pet点击抽奖进来时,为true
    public static boolean isChaseHongbao = false;//从竞技场追杀点击红包进入抽奖

    //玩法界面pk模式用
    public static int pkCost;// 价格
    public static int pkCostType;

    private MyImage maxPower;//玩法界面体力满

    private Group group_left;
    private Group itemBuy;
    private GGroupEx powerGGroupEx, group_right, group_leftUp;
    private GGroupEx medal;//冒险模式中装饰星星
    private GParticleSystem particle_begin, particle_starFall;
    private GParticleSprite starFall;//开始冒险耗体力时,数字从体力栏下落
    public int keyId;// 标记选中的底部按钮
    public boolean isAdShiyong;

    private GGroupEx bigMapParticle, bigMapStep, bigMap, bigMapButton;
    private GGroupEx bigMap1, bigMap2, bigMap3;

    //玩法界面时间
    private MyImage colon;//时间中的冒号
    public MyNumber diamondNum;
    private int diamondNumber;//玩法界面PK专用钻石
    public MyNumber goldNum;//玩法界面PK专用金币
    public int goldNumber;
    public MyNumber addPower;//玩法界面中体力增益数字显示
    private GNumSprite  getNum;//获得新的体力时数字飘动动画(每点恢复获得体力时显示)

    private void beginAction(final boolean isTitle) {
        //广告试用
        if (!isTitle && !isAdShiyong && Math.random() > 0.66) {
            if (GMain.payInter.getBestirAd()) {
                isAdShiyong = true;
                AdSHiyong adLayer = new AdSHiyong() {
                    @Override
                    public void yes() {
                        // The layer calls this method again before it clears isAdShiyong. The flag
                        // is still true on re-entry, so the ad branch is skipped and the start
                        // goes ahead instead of offering the ad again.
                        beginAction(isTitle);
                        isAdShiyong = false;
                    }
                    @Override
                    public void no() {
                        beginAction(isTitle);
                        isAdShiyong = false;
                    }
                };
                GStage.addToLayer(GLayer.top, adLayer);
                // Nothing has been charged or saved yet, so leaving here and re-entering from the
                // callback charges exactly once.
                return;
            }
        }


        if (!isTitle) {
            //判断金币或钻石数量是否够PK花费
            if (isPkMode) {
                // pkCostType 0 checks gold and 1 checks diamonds. Any other value is neither
                // checked nor charged below.
                switch (pkCostType) {
                    case 0:
                        if (MyData.gameData.getGold() < pkCost) {
                            initPrompt(0);
                            return;
                        }
                        break;
                    case 1:
                        if (MyData.gameData.getDiamond() < pkCost) {
                            initPrompt(1);
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }

            //体力耗尽时弹出相应界面
            if (MyData.gameData.getPower() <= 0 && (modelType == 1 || isPkMode)) {
                initPrompt(2);
                return;
            }

            //点击开始游戏时体力掉落动画
            if (modelType == 1 || isPkMode) {
                // The star starts at (12, 12), moves 160 right in 0.1 s, then arcs to (711, 445)
                // in 0.9 s. The 1 s lead-in delay used for modelType 1 matches that flight, and
                // particle_begin bursts at the same (711, 445).
                starFall = particle_starFall.create(12, 12);
                MoveByAction move = Actions.moveBy(160, 0, 0.1f);
                GArcMoveToAction arcTo = GArcMoveToAction.arcMoveTo(711, 445, 600, 130, 0.9f, Interpolation.pow2Out);
                powerGGroupEx.addActor(starFall);
                starFall.addAction(Actions.sequence(move, arcTo));
                addPower.setNum(addPower.getNum() - 1);
                // This compares against 5 before the decrement. Leaving 5 hides the full-power
                // image, shows the countdown and restarts timeCount, so the timer only runs while
                // power is below 5.
                if (MyData.gameData.getPower() == 5) {
                    timeCount.setStop(false);
                    maxPower.setVisible(false);
                    timeM.setVisible(true);
                    colon.setVisible(true);
                    timeS.setVisible(true);
                    zeroTimeNumber.setVisible(true);
                }

                //总体力减1
                MyData.gameData.setPower(MyData.gameData.getPower() - 1);

                //统计开始冒险模式或PK时消耗体力
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("消耗体力" + rankId);
                }
                if (isPkMode) {
                    switch (pkCostType) {
                        case 0:
                            // Balances were checked above, so these subtractions cannot go below
                            // zero. The field, the on-screen number and the saved data get the
                            // same value.
                            goldNumber = MyData.gameData.getGold() - pkCost;
                            goldNum.setNum(goldNumber);
                            MyData.gameData.setGold(goldNumber);
                            break;
                        case 1:
                            diamondNumber = MyData.gameData.getDiamond() - pkCost;
                            diamondNum.setNum(diamondNumber);
                            MyData.gameData.setDiamond(diamondNumber);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        //为无尽挑战时减少次数或钻石
        if (isBossEedless) {
            // An endless boss run costs one ticket, or 20 diamonds when isDianmdBossEndless is
            // set. The flag is cleared here, so the next run costs a ticket unless it is set
            // again. This path does not check either balance.
            if (!isDianmdBossEndless) {
                MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() - 1);
            }else{
                isDianmdBossEndless = false;
                MyData.gameData.setDiamond(MyData.gameData.getDiamond()-20);
                diamondNum.setNum(MyData.gameData.getDiamond());
                diamondNumber = MyData.gameData.getDiamond();
            }
        }

        //挑战模式与PK模式统计
        if (MySwitch.isStatistics) {
            if (modelType == 2 && !isPkMode) {
                GMain.payInter.updateSpend("挑战模式");
            }
            if (modelType == 2 && isPkMode) {
                GMain.payInter.updateSpend("PK模式");
            }
        }



        // backListener returns early while isGo is true, so back presses do nothing during the
        // start transition.
        isGo = true;
        Actor delayActor = new Actor();
        // This empty actor covers the whole 848x480 stage on the most layer. Scene2d hit testing
        // stops on it, so buttons underneath get no taps until clearAllLayers removes it.
        delayActor.setBounds(0, 0, 848, 480);
        GStage.addToLayer(GLayer.most, delayActor);

        DelayAction delay6 = Actions.delay(1);
        DelayAction delay7 = Actions.delay(1.1f);
        Action effectAction0 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float v, Actor actor) {
                if (starFall != null) {
                    starFall.free();
                }
                particle_begin.create(711, 445);
                return true;
            }
        });
        Action effectAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float v, Actor actor) {

                GStage.clearAllLayers();

                if (!isPkMode) {
                    isBeginCZLB = false;
                    isTeachBegin = false;
                    setScreen(GMain.rank);
                } else {
                    initSearchPk();
                }

                return true;
            }
        });
        // Both sequences share effectAction0, delay7 and effectAction. Only one of the two is ever
        // added, so no action is attached to two actors.
        SequenceAction effActions = Actions.sequence(delay6, effectAction0, delay7, effectAction);
        SequenceAction effActions2 = Actions.sequence(effectAction0, delay7, effectAction);
        // modelType 1 waits 1 s for the falling star, then bursts, then switches 1.1 s later (2.1
        // s in all). Other modes burst at once and switch after 1.1 s.
        if (modelType != 1) {
            itemBuy.addAction(effActions2);
        } else {
            itemBuy.addAction(effActions);
        }

        // activeValue grows by 5 per start, so a value of 95 modulo 100 means this start crosses a
        // multiple of 100. For example, 195 becomes 200 and earns one gift.
        if (MyData.gameData.getActiveValue() % 100 == 95) {
            MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
        }
        MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

        // This saves after every change above, so power, currency, tickets, activeValue and gifts
        // are stored together.
        GRecord.writeRecord(0, MyData.gameData);

        // Only role ids 0 to 4 have a start voice. Roles 0 to 2 pick one of two clips with equal
        // chance, and any other id plays nothing.
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                if (Math.random() > 0.5) {
                    GSound.playSound("mengbiyousi1.ogg");
                } else {
                    GSound.playSound("mengbiyousi2.ogg");
                }
                break;
            case 1:
                if (Math.random() > 0.5) {
                    GSound.playSound("sailuo1.ogg");
                } else {
                    GSound.playSound("sailuo2.ogg");
                }
                break;
            case 2:
                if (Math.random() > 0.5) {
                    GSound.playSound("beiliya1.ogg");
                } else {
                    GSound.playSound("beiliya2.ogg");
                }
                break;
            case 3:
                GSound.playSound("gongzhuStart.ogg");
                break;
            case 4:
                GSound.playSound("yinheStart.ogg");
                break;
        }
    }

    /**
     * Every layer moves right, holds 1 s, then moves back by the exact negative of the same value,
     * so each ends where it began. bigMap1, bigMap2 and bigMap3 move only a fraction of speed.
     * With speed 100 they move 16.058, 27.29 and 52.5, while the other four move 100.
     */
    private void bigMapAddMoveAction(int speed, float time, boolean isStartAct) {
        //isStartAct时speed、time减半
        if (isStartAct){
            // This is integer halving, so an odd speed truncates (7 becomes 3). The return moves
            // use the same halved value, so layers still come back exactly.
            speed = speed/2;
            time = time/2;
        }

        //移动后再移回的动作
        MoveByAction act1 = Actions.moveBy(speed, 0, time);
        // Scene2d gives each Action a single actor, so every layer needs its own move and delay
        // instances even when the values are equal.
        MoveByAction act2 = Actions.moveBy(speed, 0, time);
        MoveByAction act3 = Actions.moveBy(speed, 0, time);
        MoveByAction act4 = Actions.moveBy((float) (speed * 0.16058), 0, time);
        MoveByAction act5 = Actions.moveBy((float) (speed * 0.2729), 0, time);
        MoveByAction act6 = Actions.moveBy((float) (speed * 0.525), 0, time);
        MoveByAction act7 = Actions.moveBy(speed, 0, time);

        MoveByAction act8 = Actions.moveBy(-speed, 0, time);
        MoveByAction act9 = Actions.moveBy(-speed, 0, time);
        MoveByAction act10 = Actions.moveBy(-speed, 0, time);
        MoveByAction act11 = Actions.moveBy((float) (-speed * 0.16058), 0, time);
        MoveByAction act12 = Actions.moveBy((float) (-speed * 0.2729), 0, time);
        MoveByAction act13 = Actions.moveBy((float) (-speed * 0.525), 0, time);
        MoveByAction act14 = Actions.moveBy(-speed, 0, time);

        DelayAction delay1 = Actions.delay(1);
        DelayAction delay2 = Actions.delay(1);
        DelayAction delay3 = Actions.delay(1);
        DelayAction delay4 = Actions.delay(1);
        DelayAction delay5 = Actions.delay(1);
        DelayAction delay6 = Actions.delay(1);
        DelayAction delay7 = Actions.delay(1);

        DelayAction bDelay1 = Actions.delay(0.5f);
        DelayAction bDelay2 = Actions.delay(0.5f);
        DelayAction bDelay3 = Actions.delay(0.5f);
        DelayAction bDelay4 = Actions.delay(0.5f);
        DelayAction bDelay5 = Actions.delay(0.5f);
        DelayAction bDelay6 = Actions.delay(0.5f);
        DelayAction bDelay7 = Actions.delay(0.5f);

        //isStartAct时先延迟0.5秒再移动，并为组件加上相应动作
        if (!isStartAct) {
            bigMap.addAction(Actions.sequence(act1, delay1, act8));
            bigMapStep.addAction(Actions.sequence(act2, delay2, act9));
            bigMapButton.addAction(Actions.sequence(act3, delay3, act10));
            bigMap1.addAction(Actions.sequence(act4, delay4, act11));
            bigMap2.addAction(Actions.sequence(act5, delay5, act12));
            bigMap3.addAction(Actions.sequence(act6, delay6, act13));
            bigMapParticle.addAction(Actions.sequence(act7, delay7, act14));
        } else {
            bigMap.addAction(Actions.sequence(bDelay1, act1, delay1,act8));
            bigMapStep.addAction(Actions.sequence(bDelay2,act2, delay2, act9));
            bigMapButton.addAction(Actions.sequence(bDelay3,act3, delay3, act10));
            bigMap1.addAction(Actions.sequence(bDelay4,act4, delay4, act11));
            bigMap2.addAction(Actions.sequence(bDelay5,act5, delay5, act12));
            bigMap3.addAction(Actions.sequence(bDelay6,act6, delay6, act13));
            bigMapParticle.addAction(Actions.sequence(bDelay7,act7, delay7, act14));
        }
    }

    private void backListener(){
        // Back is ignored during a start transition, on the title screen, and while the role
        // screen id is non-zero. No cancel sound plays in these cases.
        if (isGo || isTitle || MyRoleChooseGroup.roleScreenId != 0) {
            return;
        }
        // The two branches use different keyId numbering. Outside modelType 1, returning to the
        // map resets keyId to 0. In modelType 1, it resets to 7, or to the bottom bar when rankId
        // is 0.
        if (modelType != 1) {
            // The change call starts first, and the map layer is cleared and rebuilt only 0.3 s
            // later. menuBar just hosts the timer.
            final DelayAction delay = Actions.delay(0.3f);
            Action initMapAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float v, Actor actor) {
                    GStage.clearLayer(GLayer.map);
                    leftAddition();
                    initItem();
                    keyId = 0;
                    return true;
                }
            });
            // An open buy menu is closed first, whatever keyId says.
            if (isBuyMenu) {
                changeBuyMenuBack();
            } else {
                switch (keyId) {
                    case 0:
                        if (isPkMode) {
                            changeLeftAddition();
                            changeItemAction();
                            DelayAction del = Actions.delay(0.3f);
                            Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    initPkRoom();
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(del, act));
                        } else if (isPws) {
                            changeLeftAddition();
                            changeItemAction();
                            DelayAction del = Actions.delay(0.3f);
                            Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    if (MySwitch.isNetwork) {
                                        // isBackToPws is set before zhuceOrLogin runs.
                                        isBackToPws = true;
                                        zhuceOrLogin();
                                    } else {
                                        hint("未连接网络", buyFont, new Color(1, 1, 1, 1), 60);
                                    }
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(del, act));
                        } else {
                            GStage.clearAllLayers();
                            initTitlePage();
                        }
                        break;
                    case 2:
                        changeMountChoiceAction();
                        menuBar.addAction(Actions.sequence(delay, initMapAction));
                        break;
                    case 3:
                        // The flag is cleared so later back presses from the draw screen take the
                        // normal path.
                        if (isChaseHongbao) {
                            isChaseHongbao = false;
                            GStage.clearAllLayers();
                            initTitlePage();
                        } else {
                            changRoleChoiceAction();
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }
                        break;
                    case 4:
                        changePetAction();
                        menuBar.addAction(Actions.sequence(delay, initMapAction));
                        break;
                    case 9:
                        GStage.clearAllLayers();
                        initTitlePage();
                        isPkMode = false;
                        break;
                    case 10:
                        changeLuckDrawAction();
                        // A draw opened from the pet screen returns to pet choice, whatever the
                        // mode and rankId.
                        if (!isFromPet) {
                            if (!isPkMode) {
                                menuBar.addAction(Actions.sequence(delay, initMapAction));
                            } else {
                                Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float v, Actor actor) {
                                        GStage.clearLayer(GLayer.map);
                                        initPkRoom();
                                        return true;
                                    }
                                });
                                menuBar.addAction(Actions.sequence(delay, act));
                            }
                        } else {
                            Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    initPetChoice(true);
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(delay, act));
                        }
                        break;
                    case 11:
                        GStage.clearAllLayers();
                        initTitlePage();
                        isPws = false;
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (isBuyMenu) {
                changeBuyMenuBack();
            } else {
                final DelayAction delay = Actions.delay(0.3f);
                final Action initMapAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float v, Actor actor) {
                        GStage.clearLayer(GLayer.map);
                        leftAddition();
                        initItem();
                        keyId = 7;
                        return true;
                    }
                });
                final Action initMapAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float v, Actor actor) {
                        GStage.clearLayer(GLayer.map);
                        initBeginBottom(true);
                        return true;
                    }
                });
                switch (keyId) {
                    case 1:
                        // When a stage is selected (rankId non-zero), back returns to the bottom
                        // bar and clears rankId. Only the next back press goes to the title
                        // screen.
                        if (rankId != 0) {
                            changeRightAddition();
                            initBeginBottom(true);
                            rankId = 0;
                        } else {
                            GStage.clearAllLayers();
                            initTitlePage();
                        }
                        break;
                    case 2:
                        changeMountChoiceAction();
                        if (rankId != 0) {
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }else{
                            menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        }
                        break;
                    case 3:
                        changRoleChoiceAction();
                        if (rankId != 0) {
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }else{
                            menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        }
                        break;
                    case 4:
                        changePetAction();
                        if (rankId != 0) {
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }else{
                            menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        }
                        break;
                    case 5:
                        changeAtiveAction();
                        // This waits 0.4 s instead of 0.3 s, and clears the top layer instead of
                        // the map layer.
                        SequenceAction act = Actions.sequence(Actions.delay(0.4f),
                                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float v, Actor actor) {
                                GStage.clearLayer(GLayer.top);
                                initBeginBottom(true);
                                return true;
                            }
                        }));
                        menuBar.addAction(act);
                        break;
                    case 10:
                        changeLuckDrawAction();
                        if (!isFromPet) {
                            if (rankId != 0) {
                                menuBar.addAction(Actions.sequence(delay, initMapAction));
                            }else{
                                menuBar.addAction(Actions.sequence(delay, initMapAction2));
                            }
                        } else {
                            Action initPetAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    initPetChoice(true);
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(delay, initPetAction));
                        }
                        break;
                    case 8:
                        changeSetAction();
                        // Settings rebuilds the bottom bar at once, with no delay.
                        initBeginBottom(true);
                        break;
                    case 6:
                        //地图上按下退出，地图退出，图标现
                        group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
                        group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
                        group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
                        Action a1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float v, Actor actor) {
                                keyId = 1;
                                GStage.clearLayer(GLayer.particle);
                                return true;
                            }
                        });
                        medal.addAction(Actions.sequence(Actions.delay(0.2f), a1));
                        break;
                    case 7:
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        // initMapAction2 does not read rankId, so clearing it after scheduling has
                        // no effect on that action.
                        rankId = 0;
                        break;
                    default:
                        break;
                }
            }
        }
        //每次返回播放按键声
        GSound.playSound("u_cancel.ogg");
    }

}
