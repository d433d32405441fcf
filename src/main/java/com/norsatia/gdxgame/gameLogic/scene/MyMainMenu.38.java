package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GetName;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyMainMenu extends GScreen {
    public static MyMainMenu me;

    public static TextureAtlas pkheadAtlas;
    public static TextureAtlas anniuAtlas;
    private Group group_ChoiceHead;
    public static Color mengBanColor;
    public static int modelType;
    public static boolean isPkMode;
    public static boolean on;


    private int i;

    private boolean isFirstLand;
    private boolean bool_head;

    /**
     * Builds the menu for the current modelType; anything other than 1 or 2 falls to the title
     * page. The layers are cleared before any layer is rebuilt.
     */
    @Override
    public void init() {
        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1, null);
        }
        MySwitch.isRanking = false;
        GStage.clearAllLayers();
        initData();

        // me must be set before the reward check at the end, which calls me.pass50().
        me = this;
        medalJudge();

        System.err.println("modelType" + "---" + modelType);
        switch (modelType) {
            default:
                initTitlePage();
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(1);
                }
                // True means the saved login date is today; false starts a new day and resets the
                // daily values below.
                if (judgeWhatDay()) {//不是新的一天
                    // isFirstLand is an instance field, so this block runs once per MyMainMenu
                    // instance, not once per day.
                    if (!isFirstLand) {
                        isFirstLand = true;

                        if (MyData.gameData.isGetNewYearLiBao2() || !MySwitch.isActiveLiBao) {
                            if (MySwitch.isGGLiBaoShow) {
                                initTYLiBao(true);//通用礼包
                            }
                        } else {
                            initGetNewYearLiBao();
                        }
                        boolean is360 = MySwitch.is360;
                        if (MySwitch.isCompensation) {
                            GMain.payInter.Compensation();
                        }
                        if (MySwitch.isAdvertisement) {
                            GMain.payInter.TencentSDK(3);
                        }
                    }
                } else {//新的一天
                    // New-day reset: a fresh random ranking ceiling in 5000..10000, cleared daily
                    // flags, scores and the day's spend.
                    MyData.gameData.setMaxPwsRanking(GTools.getRandom(5000, 10000));
                    MyData.gameData.setGoNowPWS(false);
                    MyData.gameData.setGoHistoryPWS(false);
                    MyData.gameData.setGetVipLibao(false);
                    MyData.gameData.setMyPwsScore(0);
                    MyData.gameData.setMyPwsDistance(0);
                    MyData.gameData.setDayPay(0.0f);

                    MyData.gameData.setDrawSixRMB(false);
                    MyData.gameData.setDrawTwoRMB(false);

                    MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
                    // Calendar.MONTH is zero-based, so +1 stores 1..12.
                    MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));

                    MyData.gameData.setGetPower1(false);
                    MyData.gameData.setGetPower2(false);    //新的一天，重新赋值（可以领取体力礼包）

                    loginAward();
                    addLoginAward();

                    // The overlay covers the full 848x480 screen, with the image centred at (424,
                    // 240).
                    if (!MyData.gameData.isRolePurchased_3()) {
                        final GShapeSprite mengban = new GShapeSprite();
                        mengban.createRectangle(true, 0, 0, 848, 480);
                        mengban.setColor(mengBanColor);
                        GStage.addToLayer(GLayer.top, mengban);

                        final MyImage aimeina = new MyImage(GAssetsManager.getTextureRegion("aimeina.png"), 424, 240, 4);
                        GStage.addToLayer(GLayer.top, aimeina);

                        // This transparent actor sits above the overlay and takes every touch.
                        // touchDown returns true so touchUp arrives, and one tap removes all three
                        // actors.
                        final Actor actor = new Actor();
                        actor.setBounds(0, 0, 848, 480);
                        GStage.addToLayer(GLayer.top, actor);
                        actor.addListener(new ClickListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                super.touchUp(event, x, y, pointer, button);
                                aimeina.setVisible(false);
                                GStage.removeActor(GLayer.top, mengban);
                                GStage.removeActor(GLayer.top, aimeina);
                                GStage.removeActor(GLayer.top, actor);
                            }
                        });

                    }
                    // The free lottery is granted again on each new day.
                    MyData.gameData.setFreeChoujiang(true);//免费抽奖
                    // An empty player name means no profile yet, so the head and name picker
                    // opens.
                    if (MyData.gameData.getPlayerName().equals("")) {
                        initChoiceHead();
                    }
                    boolean is360 = MySwitch.is360;
                    if (MySwitch.isCompensation) {
                        GMain.payInter.Compensation();
                    }
                    if (MySwitch.isAdvertisement) {
                        GMain.payInter.TencentSDK(3);
                    }
                }
                checkAddPower();
                if (MySwitch.isStatistics) {


                    // Login-time buckets are reported by index, e.g. 10:30 gives "登录时间段2".
                    String s[] = new String[]{"0:00-6:00", "6:00-9:00", "9:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00", "21:00-24:00"};
                    for (int i = 0; i < s.length; i++) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        // The current time is formatted to HH:mm and parsed back, so all three
                        // dates fall on the same base day and only the time of day is compared.
                        String now = simpleDateFormat.format(new Date());
                        String strArr[] = s[i].split("-");
                        try {
                            java.util.Date date = simpleDateFormat.parse(now);

                            java.util.Date date1 = simpleDateFormat.parse(strArr[0]);

                            java.util.Date date2 = simpleDateFormat.parse(strArr[1]);

                            // Both comparisons are strict, so a time exactly on a bucket edge
                            // (e.g. 09:00) matches no bucket. "24:00" parses as the next day's
                            // 00:00, so 23:59 still falls in the last bucket.
                            if (date.after(date1) && date.before(date2)) {
                                GMain.payInter.updateSpend("登录时间段" + i);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }


                // on is cleared as soon as it is read, so this ad shows only once per raise of the
                // flag.
                if (on) {
                    System.out.println("主菜单~~~");
                    on = false;
                    if (GMain.payInter.isAD()) {
                        GMain.payInter.showAd(-1, new ShowAdCallBack() {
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

                            }
                        });
                    }
                }
                break;
            case 1:
                GSound.initMusic("bigmap.ogg");
                GSound.playMusic();
                // The music is still loaded and started, then paused, so turning music on later
                // can resume it.
                if (!MyData.gameData.isMusic()) {
                    GSound.pauseMusic();
                }
                initMenuBar();
                if (!MyRank.iWantToMoreStrong) {
                    initBeginBottom(true);
                } else {
                    // The flag is consumed here, so the role choice opens only once per request.
                    MyRank.iWantToMoreStrong = false;
                    initRoleChoice(false);
                }
                initBigMap();
                break;
            case 2:
                GSound.initMusic("u_bgm.ogg");
                GSound.playMusic();
                if (!MyData.gameData.isMusic()) {
                    GSound.pauseMusic();
                }
                initMenuBar();
                initButtom();
                if (!isPkMode) {
                    leftAddition();
                    initItem();
                } else {
                    initPkRoom();
                }
                break;
        }
        // autoAddGift() always runs. isRankFail is cleared only when it returned true and pass50()
        // is false.
        if (MyGift.autoAddGift() && MyRank.isRankFail) {//发奖
            if (!me.pass50()) {
                MyRank.isRankFail = false;
            }
        }
        if (MySwitch.isHaveBanner) {
            GMain.payInter.updateScore();
        }

        huaweiBudan();
    }


    /**
     * Two panels stacked 480 apart: heads at y=0 and the name panel at y=480. Moving the whole
     * group by -480 shows the name panel.
     */
    public void initChoiceHead() {
        int headNum = 8;
        // A second call replaces any picker still on screen rather than stacking another one.
        if (group_ChoiceHead != null) {
            group_ChoiceHead.remove();
        }
        group_ChoiceHead = new Group();
        final Group group = new Group();
        final Group group_name = new Group();
        // With no duration the move is immediate, so the picker opens straight on the name panel.
        if (bool_head)
            group_ChoiceHead.addAction(Actions.moveBy(0, -480));

        final ArrayList arr_headIMG = new ArrayList();

        final MyImage image_headKUANG;
        GShapeSprite mengban = new GShapeSprite();
        // The overlay is 960 high so it covers both panels while the group slides.
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(mengBanColor);
        MyImage image_xuanZhongON = new MyImage(pkheadAtlas.findRegion("14"), 848f / 2, 480f / 2, 4);
        MyImage image_BEIJING = new MyImage(pkheadAtlas.findRegion("4"), 848f / 2, 480f / 6, 4);
        MyImage image_title = new MyImage(pkheadAtlas.findRegion("3"), 848f / 2, 340, 4);

        final MyImgButton makeSure = new MyImgButton(anniuAtlas.findRegion("1"), anniuAtlas.findRegion("1"), 357, 370, "no_head", 0);
        image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165, 4);

        group_ChoiceHead.addActor(mengban);
        group.addActor(image_xuanZhongON);
        group.addActor(image_BEIJING);
        group.addActor(image_title);
        group.addActor(makeSure);
        group.addActor(image_headKUANG);

        // Eight heads in two rows of four, 110 apart from x=227. For example, i=5 sits at (337,
        // 225), using region "a6".
        for (int i = 0; i < headNum; i++) {
            if (i >= 4) {
                arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a" + (1 + i)), (i - 4) * 110 + 227, 225, 0, true));
            } else {
                arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a" + (1 + i)), i * 110 + 227, 125, 0, true));
            }
            // A copy of i for the listener, since the loop variable cannot be captured.
            final int id = i;
            ((MyImage) arr_headIMG.get(i)).addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    image_headKUANG.setVisible(true);
                    // Centres the selection frame on the tapped head, then saves the id and
                    // redraws the name panel with that head.
                    image_headKUANG.setPosition((((MyImage) arr_headIMG.get(id)).getX() + ((MyImage) arr_headIMG.get(id)).getWidth() / 2), ((MyImage) arr_headIMG.get(id)).getY() + ((MyImage) arr_headIMG.get(id)).getHeight() / 2);

                    MyData.gameData.setPlayerHeadId(id);
                    changeHeadIMG(group_name);
                }
            });
            group.addActor((Actor) arr_headIMG.get(i));
        }

        group_name.setPosition(0, 480);
        final MyImage black = new MyImage(pkheadAtlas.findRegion("14"), 848f / 2, 480f / 2, 4);
        MyImage changeName = new MyImage(pkheadAtlas.findRegion("6"), 848f / 2, 480f / 6, 4);
        final MyImage name = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
        final MyImgButton makeSure1 = new MyImgButton(anniuAtlas.findRegion("1"), anniuAtlas.findRegion("1"), 357, 370, "no_head", 0);
        if (!MyData.gameData.getPlayerName().equals("")) {
            MyData.gameData.getPlayerName();
        } else {
            // A new player gets a generated name before the name panel is drawn.
            String userName = GetName.getUserName();
            MyData.gameData.setPlayerName(userName);
        }
        group_name.addActor(black);
        group_name.addActor(changeName);
        group_name.addActor(name);
        changeHeadIMG(group_name);
        group_name.addActor(makeSure1);
        group_ChoiceHead.addActor(group);
        group_ChoiceHead.addActor(group_name);
        GStage.addToLayer(GLayer.top, group_ChoiceHead);
        name.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides back down to the head panel.
                group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
            }
        });
        makeSure.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides up to the name panel. Nothing is saved yet.
                group_ChoiceHead.addAction(Actions.moveBy(0, -480, 0.2f));
            }
        });
        makeSure1.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Saves the chosen head and name before the closing animation. The picker is
                // removed only after the 0.2 s slide ends.
                GRecord.writeRecord(0, MyData.gameData);
                Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, group_ChoiceHead);
                        return true;
                    }
                });
                group_ChoiceHead.addAction(Actions.sequence(Actions.moveBy(0, -480, 0.2f), action));
            }
        });
    }

    public void initCoolGift(boolean isRedPackModel) {
        MyGift cslb = new MyGift(MyGift.gift.cslb, GLayer.top, null) {
            @Override
            public void buttonYes() {
                // Confirming the gift sends message 35. The gift removes itself afterwards because
                // of setSendRemove.
                GMessage.send(35);
            }

            @Override
            public void buttonNo() {

            }
        };
        cslb.setSendRemove(true);
    }
}
