package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

/**
 * Main menu screen: the scrolling world map with level buttons, the unlock animations, the gift
 * buttons and the daily login award. rankId is static so other screens can read the level chosen
 * here.
 */
public class MyMainMenu extends GScreen {

    public static int tiyanlibao =1;
    public static TextureAtlas publicAtlas;// 主界面内ui纹理集
    public static TextureAtlas buyItemAtlas;// 主界面内礼包虚线框，按钮，礼包图片
    private TextureAtlas mapObject;// 主界面主要物品纹理集
    public static int rankId;// 将要进入的哪一关
    private GGroupEx expGroup, newcomerGroup;
    private BitmapFont helpFont;
    /**
     * Only cleared here, by the first touch-up that follows a drag.
     */
    private boolean isBigMapDragged = false;
    private GParticleSprite yunsankai;// 云彩消散
    private GParticleSprite pointhelo;// 主界面关卡礼花粒子
    private GParticleSprite mapSuo;
    private GParticleSystem  yun_sankai,ui_haohualibao,
            particle_mapsuo1,particle_pointhelo,particle_bluepointappear,
            particle_redpointappear,particle_bossappears,particle_blackHole;
    private GParticleSprite haohualibaoSprite;

    private boolean isLoginGetzero, isLoginGetPincess;// 是否登录获得零，碧依
    MyImgButton jiaoXueLiBaoHeTiYanLiBaobutton;
    private int whatDay;

    private int i;
    private int starRankOpenNeed;
    /**
     * Recounted from the per-level star array when the lock panel is built.
     */
    private int rankStarHave;
    private GGroupEx bigRankSuo;

    private TextureAtlas bigMapTexture;// 主界面星星列表纹理集


    private GGroupEx bigMap;// 主舞台地图
    private MyImage rankOpenImage;// 关卡未开启状态
    private GGroupEx bigMapButton;// 关卡按钮群组
    private GGroupEx bigMapParticle;// 大地图粒子群组
    private MyNumber activeNum;// 当前活力值

    // 从大舞台进入全部关卡
    private void addBigMapRankEnter(final int id) {
        Actor enterArea = new Actor();
        // The touch area is 73 x 53 at place id * 2 - 1, e.g. index 21 for id 11.
        enterArea.setBounds(MyData.bigMapPlace.get(id * 2 - 1).getX(), MyData.bigMapPlace.get(id * 2 - 1).getY(), 73, 53);
        bigMap.addActor(enterArea);
        enterArea.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // A touch-up that finds the drag flag set counts as the end of a map drag. It
                // clears the flag and enters no level.
                if (!isBigMapDragged) {
                    // Ids 11, 21, 31, 41 and 51 are big-level entries. (id - 1) / 10 maps them to
                    // bigRankOpen slots 1 to 5, e.g. 31 maps to 3.
                    if ((id == 11 || id == 21 || id == 31 || id == 41 || id == 51)
                            && MyData.gameData.getBigRankOpen()[(id - 1) / 10] == 0) {
                        // This branch applies when entry id - 1 is open and entry id is not. Ids
                        // 41 and 51 only show a hint here, while 11, 21 and 31 run the unlock.
                        if (MyData.gameData.getRankOpen()[id - 1] == 1 && MyData.gameData.getRankOpen()[id] == 0) {
                            if (id == 41 || id == 51) {
                                hint("敬请期待!~",helpFont, Color.ORANGE, 60);

                            } else {
                                openBigRank(id);// 大排行榜未开启
                            }
                        } else {
                            rankId = id;
                            rightAddition(id);// 排行榜已开启
                            changeBeginBottom();
                        }
                    } else {
                        rankId = id;
                        rightAddition(id);// 排行榜已开启
                        changeBeginBottom();
                    }
                } else {
                    isBigMapDragged = false;
                }

            }
        });
    }

    // 大排行榜未开启，显示“敬请期待”
    private void addBigRankSuo(MyImage image, MyNumber number) {
        bigRankSuo = new GGroupEx();
        mapSuo = particle_mapsuo1.create(image.getX() + image.getWidth() / 2, image.getY() + image.getHeight() / 2, bigMapButton);
        rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2"),
                image.getX() - 12, image.getY() - 20, 0, true);
        // If the number is none of the five ids, starRankOpenNeed keeps its value from the
        // previous call.
        switch (number.getNum()) {
            case 11:
                starRankOpenNeed = 24;
                break;
            case 21:
                starRankOpenNeed = 50;
                break;
            case 31:
                starRankOpenNeed = 84;
                break;
            case 41:
                starRankOpenNeed = 110;
                break;
            case 51:
                starRankOpenNeed = 136;
                break;
        }
        bigRankSuo.addActor(rankOpenImage);
        // Only 110 (id 41) and 136 (id 51) reach 90 or more, so those two show the hint text
        // instead of a star count.
        if (starRankOpenNeed >= 90) {// 52:星星	51:"/"
            Label label = new Label("敬请期待!~",new  Label.LabelStyle(helpFont, Color.ORANGE));
            label.setPosition(image.getX() + image.getWidth() / 2- 36, image.getY() + 75);
            bigRankSuo.addActor(label);
        } else if (rankStarHave < starRankOpenNeed) {// 星星数量未达到
            MyImage starImage = new MyImage(publicAtlas.findRegion("050"),
                    image.getX() + image.getWidth() / 2, image.getY() + 75,
                    4);
            rankStarHave = 0;
            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                rankStarHave += MyData.gameData.getRankStar()[i];
            }
            // num1 shows the stars collected over all levels, and num2 (40 px to the right) shows
            // the stars required.
            MyNumber num1 = new MyNumber(publicAtlas.findRegion("052"), starImage.getX() - 10, starImage.getY(), 4, -5, rankStarHave, 10);
            System.out.println("当前星星：：："+num1.getNum());
            MyNumber num2 = new MyNumber(publicAtlas.findRegion("051"), starImage.getX() + 40, starImage.getY(), 4, -5, starRankOpenNeed, 10);
            bigRankSuo.addActor(starImage);
            bigRankSuo.addActor(num1);
            bigRankSuo.addActor(num2);
        } else {
            MyImage starImage = new MyImage(publicAtlas.findRegion("053"),
                    image.getX() + image.getWidth() / 2, image.getY() + 75,
                    4);
            bigRankSuo.addActor(starImage);
        }
        bigMap.addActor(bigRankSuo);
    }

    // 添加关卡大boss
    private void addBossRankAction(final MyImage bossImage, final String branId, final int rankId) {
        // Only the five big-level ids create a cloud. For any other id, yunsankai keeps whatever
        // sprite it held before.
        switch (rankId) {
            case 11:
                yunsankai = yun_sankai.create(1500, 240, bigMap);

                break;
            case 21:
                yunsankai = yun_sankai.create(2630, 240, bigMap);

                break;
            case 31:
                yunsankai = yun_sankai.create(3740, 240, bigMap);

                break;
            case 41:
                yunsankai = yun_sankai.create(4750, 240, bigMap);

                break;
            case 51:
                yunsankai = yun_sankai.create(5770, 240, bigMap);
                break;
        }
        // 更新老奶奶位置
        final int placeX;
        final int placeY;
        final int mapX;
        final int mapY;
        // Worked example for rankId 21: the target index is min(30 * 2, 119) = 60 and the start
        // index is 20 * 2 = 40. The cap of 119 keeps rankId 51 (which would give 120) inside the
        // list. rankId 1 uses indices 19 and 1 instead.
        if (rankId != 1) {
            placeX = MyData.bigMapPlace.get(Math.min((rankId + 9) * 2,
                    119)).getX();
            placeY = MyData.bigMapPlace.get(Math.min((rankId + 9) * 2,
                    119)).getY();
            mapX = MyData.bigMapPlace.get((rankId - 1) * 2).getX();
            mapY = MyData.bigMapPlace.get((rankId - 1) * 2).getY();
        } else {
            placeX = MyData.bigMapPlace.get(10 * 2 - 1).getX();
            placeY = MyData.bigMapPlace.get(10 * 2 - 1).getY();
            mapX = MyData.bigMapPlace.get(1).getX();
            mapY = MyData.bigMapPlace.get(1).getY();
        }
        // The girl is moved by minus these deltas, so she travels from the start point to the
        // target point. The map is scrolled by the same X amount at the same time, which keeps her
        // in view.
        final int mapMoveX = mapX - placeX;
        final int mapMoveY = mapY - placeY;
        particle_blackHole.create(mapX + 35, mapY + 26, bigMapParticle);// 黑洞入
        // An 848 x 480 actor on the top layer swallows touches for the whole animation. Only
        // yinshi removes it, so every path must reach that action.
        final Actor mengban = new Actor();// 遮罩，动画期间挡住点击
        mengban.setBounds(0, 0, 848, 480);
        GStage.addToLayer(GLayer.top, mengban);
        // mapX,mapY是老奶奶出现的位置，placeX,placeY是老奶奶要去的位置（解锁的那个按钮）
        System.err.println("mapObject.findRegion(078)~~~");
        final MyImage girlImage = new MyImage(mapObject
                .findRegion("078"), mapX + 35, mapY + 26, 4, true);// 老奶奶
        Action yinshi = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float dt, Actor actor) {
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top, mengban);
                bigMap.removeActor(girlImage);
                return true;
            }
        });
        ScaleToAction caochu = Actions.scaleTo(1, 1, 0.5f);
        DelayAction fuyanqizou = Actions.delay(1f);
        ScaleToAction gonghuaiy = Actions.scaleTo(0, 0, 0.5f);
        bossImage.setScale(0);// 该按钮已解锁，但老奶奶还没去。所以该按钮应该为0尺寸“待命”
        DelayAction xianying = Actions.delay(1f);
        ScaleToAction fangdayinxi = Actions.scaleTo(0.9f, 0.9f, 0.5f);
        ScaleToAction dianjinfen = Actions.scaleTo(0.76f, 0.76f, 0.1f);
        // The boss button waits 1 s and grows to 0.9 by 1.5 s. At 1.5 s it fires the boss particle
        // at the target point, then settles to 0.76 by 1.6 s.
        bossImage.addAction(Actions.sequence(xianying, fangdayinxi,
                GSimpleAction.simpleAction(new GActInterface() {
                    public boolean run(float dt, Actor actor) {
                        particle_bossappears.create(placeX + 35, placeY - 20, bigMapParticle);
                        return true;
                    }
                }), dianjinfen));//  老奶奶“愣神”后，大关卡按钮才“出现”

        girlImage.setScale(0.2f);
        // The origin is centred so the scale actions grow and shrink her around her middle.
        girlImage.setOrigin(girlImage.getWidth() / 2, girlImage.getHeight() / 2);
        bigMap.addActor(girlImage);

        // Girl timeline: she grows from 0.2 to 1 by 0.5 s, holds until 1.5 s, and shrinks to 0 by
        // 2.0 s. yinshi runs at 2.3 s to lift the mask and remove her. Her move runs from 0.5 s to
        // 2.0 s, so she reaches the target just as she vanishes.
        girlImage.addAction(Actions.sequence(caochu, fuyanqizou, gonghuaiy,
                Actions.delay(0.3f), yinshi));//   以上隐藏老奶奶执行时间
        MoveByAction laojienai = Actions.moveBy(-mapMoveX, -mapMoveY,
                1.5f);// 老奶奶移动到解锁按钮，移动距离取决于地图移动距离
        girlImage.addAction(Actions.sequence(Actions.delay(0.5f), laojienai));

        // 移动地图到解锁的按钮
        Action bigMapMoveWhere = GSimpleAction.simpleAction(new GActInterface() {
            public boolean run(float dt, Actor actor) {
                if (rankId != 1) {
                    bigMapAddMoveAction(mapMoveX, 1.5f, false);
                } else {
                    bigMapAddMoveAction(mapMoveX, 1.5f, true);
                }
                return true;
            }
        });
        girlImage.addAction(Actions.sequence(Actions.delay(0.5f), bigMapMoveWhere));

    }

    private void addExperience() {
        expGroup = new GGroupEx();

        // With tiyanlibao at 1 the button uses the "chaozhitiyanlibao" name. Any other value uses
        // "tiyanlibao".
        if (tiyanlibao != 1) {
            jiaoXueLiBaoHeTiYanLiBaobutton = new MyImgButton(buyItemAtlas
                    .findRegion("048"),
                    buyItemAtlas.findRegion("048"), 20, 200, "tiyanlibao", 0);
        } else {
            jiaoXueLiBaoHeTiYanLiBaobutton = new MyImgButton(buyItemAtlas
                    .findRegion("048"),
                    buyItemAtlas.findRegion("048"), 20, 200, "chaozhitiyanlibao", 0);
        }
        // Without the SDK the button is never added to the group, so it stays off screen even
        // though its listener is attached below.
        if (!GMain.isNosdk) {
            haohualibaoSprite = ui_haohualibao.create(jiaoXueLiBaoHeTiYanLiBaobutton.getX() + jiaoXueLiBaoHeTiYanLiBaobutton.getWidth() / 2,
                    jiaoXueLiBaoHeTiYanLiBaobutton.getY() + jiaoXueLiBaoHeTiYanLiBaobutton.getHeight() / 2, expGroup);
            expGroup.addActor(jiaoXueLiBaoHeTiYanLiBaobutton);
        }
        GStage.addToLayer(GLayer.bottom, expGroup);
        jiaoXueLiBaoHeTiYanLiBaobutton.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                System.out.println(MySwitch.isSimId+"=============MySwitch.isSimId");
                System.out.println(MySwitch.isPayWay+"=============MySwitch.isPayWay");
                // When isOppoGift is false, players who have not bought the trial pack always see
                // it first. Otherwise a buyer gets the cool gift and a non-buyer gets the trial
                // pack.
                if (!MySwitch.isOppoGift) {// 不是oppo融合包
                    if (!MyData.gameData.isBuyTiYanLiBao()) {// 没买过体验礼包
                        initTYLiBao(false);
                    } else {// 买过体验礼包
                        // Buyers who already own the trial pack get one of the two offer panels
                        // with even odds.
                        if (Math.random() > 0.5) {
                            initLibao1(false, false);
                        } else {
                            initLibao2(false, false);
                        }
                    }

                } else {// oppo融合包内
                    if (MyData.gameData.isBuyTiYanLiBao()) {
                        initCoolGift(true);
                    } else {
                        System.err.println("加体验礼包");
                        initTYLiBao(true);
                    }

                }
            }
        });
        addADGoldPower();
    }

    // 加入新手福利
    private void addNewcomer() {
        newcomerGroup = new GGroupEx();

        MyImgButton newcomerButton = new MyImgButton(buyItemAtlas.findRegion("xinshoulibao"),
                buyItemAtlas.findRegion("xinshoulibao"), 10, 300, "changshuangliba", 0);
        newcomerGroup.addActor(newcomerButton);
        GStage.addToLayer(GLayer.bottom, newcomerGroup);
        newcomerButton.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                initCoolGift(false);
            }
        });

    }

    // 关卡小boss
    private void addNormalRankAction(final MyImage buttonBase, final String buttonImg, boolean isBossRank, final boolean isBossRankButton) {
        final Actor mengBana = new Actor();
        mengBana.setBounds(0, 0, 848, 480);
        GStage.addToLayer(GLayer.top, mengBana);
        // The button shows m007 while it animates, and restoreImage puts buttonImg back.
        buttonBase.setTextureRegion(buyItemAtlas.findRegion("m007"));
        Action restoreImage = GSimpleAction.simpleAction(new GActInterface() {
            public boolean run(float dt, Actor actor) {
                buttonBase.setTextureRegion(buyItemAtlas
                        .findRegion(buttonImg));// 换回大按钮图片
                // Freeing the previous sprite keeps only one sparkle alive on the map.
                if (pointhelo != null) {// 清除上一个礼花粒子
                    pointhelo.free();
                    pointhelo = null;
                }
                pointhelo = particle_pointhelo.create(buttonBase
                                .getX()
                                + buttonBase.getWidth()
                                / 2, buttonBase.getY()
                                + buttonBase.getHeight()
                                / 2
                                - 10, bigMapParticle);
                return true;
            }
        });
        Action baida = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float dt, Actor actor) {
                // Only the blue particles are cleared, even when this button created red ones.
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top,
                        mengBana);
                // 判断第几个星星
                for (int i = 0; i < MyData.gameData
                        .getRankOpen().length; i++) {
                    if (MyData.gameData
                            .getRankOpen()[1] == 0
                            && MyData.gameData
                            .getRankOpen()[0] == 1) {
                        continue;
                    }
                    // Each check looks for the boundary where rankOpen[k] is 1 and rankOpen[k+1]
                    // is 0. Boundaries at k = 1, 2, 3, 5 or 6 show no title. k = 4 gives title(5),
                    // and k = 11, 14, 19, 24, 29, 34 and 39 give titles 8 to 14. The first match
                    // wins.
                    if (!(MyData.gameData
                            .getRankOpen()[2] == 0
                            && MyData.gameData
                            .getRankOpen()[1] == 1)
                            && !(MyData.gameData
                            .getRankOpen()[3] == 0
                            && MyData.gameData
                            .getRankOpen()[2] == 1)
                            && !(MyData.gameData
                            .getRankOpen()[4] == 0
                            && MyData.gameData
                            .getRankOpen()[3] == 1)) {
                        if (MyData.gameData
                                .getRankOpen()[5] == 0
                                && MyData.gameData
                                .getRankOpen()[4] == 1) {
                            title(5);
                        } else if (!(MyData.gameData
                                .getRankOpen()[6] == 0
                                && MyData.gameData
                                .getRankOpen()[5] == 1)
                                && !(MyData.gameData
                                .getRankOpen()[7] == 0
                                && MyData.gameData
                                .getRankOpen()[6] == 1)) {
                            if (MyData.gameData
                                    .getRankOpen()[12] == 0
                                    && MyData.gameData
                                    .getRankOpen()[11] == 1) {
                                title(8);
                            } else if (MyData.gameData
                                    .getRankOpen()[15] == 0
                                    && MyData.gameData
                                    .getRankOpen()[14] == 1) {
                                title(9);
                            } else if (MyData.gameData
                                    .getRankOpen()[20] == 0
                                    && MyData.gameData
                                    .getRankOpen()[19] == 1) {
                                title(10);
                            } else if (MyData.gameData
                                    .getRankOpen()[25] == 0
                                    && MyData.gameData
                                    .getRankOpen()[24] == 1) {
                                title(11);
                            } else if (MyData.gameData
                                    .getRankOpen()[30] == 0
                                    && MyData.gameData
                                    .getRankOpen()[29] == 1) {
                                title(12);
                            } else if (MyData.gameData
                                    .getRankOpen()[35] == 0
                                    && MyData.gameData
                                    .getRankOpen()[34] == 1) {
                                title(13);
                            } else if (MyData.gameData
                                    .getRankOpen()[40] == 0
                                    && MyData.gameData
                                    .getRankOpen()[39] == 1) {
                                title(14);
                            }
                        }
                    }
                    break;
                }

                return true;
            }
        });
        Action lizixiaoshi = GSimpleAction.simpleAction(new GActInterface() {
            public boolean run(float dt, Actor actor) {
                if (isBossRankButton) {
                    particle_redpointappear.create(buttonBase.getX() + buttonBase.getWidth() / 2, buttonBase.getY() + buttonBase.getHeight() / 2, bigMapParticle);
                } else {
                    particle_bluepointappear.create(buttonBase.getX()
                            + buttonBase.getWidth() / 2, buttonBase.getY()
                            + buttonBase.getHeight() / 2, bigMapParticle);
                }
                return true;
            }
        });
        DelayAction youyih = Actions.delay(1.2f);
        DelayAction helfea = Actions.delay(1f);
        // Only one of the three sequences is ever added, so they can share the same action
        // objects. Normal: particle, 1.2 s, restore image, 1 s, finish (2.2 s). Unlock: the same
        // after a 3.5 s delay. Boss button: 1 s delay, particle, immediate restore, 1 s, finish.
        SequenceAction normalSequence = Actions.sequence(lizixiaoshi, youyih, restoreImage, helfea,
                baida);
        SequenceAction unlockSequence = Actions.sequence(Actions.delay(3.5f), lizixiaoshi,
                youyih, restoreImage, helfea, baida);
        SequenceAction bossSequence = Actions.sequence(Actions.delay(1f), lizixiaoshi, restoreImage, helfea, baida);
        // isBossRank takes priority. isBossRankButton only matters when it is false, and it also
        // selects red over blue particles.
        if (!isBossRank) {
            if (!isBossRankButton) {

                buttonBase.addAction(normalSequence);
            } else {
                buttonBase.addAction(bossSequence);
            }

        } else {
            buttonBase.addAction(unlockSequence);
        }
    }

    private void addLoginAward() {
        // The award is marked as taken before any reward is granted. A whatDay outside 0 to 8
        // therefore grants nothing but still saves, sets activity and records the medal.
        MyData.gameData.setTakenGiftToday(true);
        switch (whatDay) {
            case 0:// 金币
                MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                break;
            case 1:// 碧依
                // If role 3 is already owned the player gets 20 extra diamonds. Together with the
                // 100 below, that makes 120.
                if (!MyData.gameData.isRolePurchased_3()) {
                    MyData.gameData.setRolePurchased_3(true);
                    isLoginGetPincess = true;
                } else {
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                }
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                break;
            case 2:// 加速
                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 3);
                break;
            case 3:// 盾
                MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                break;
            case 4:// 零
                // If role 1 is already owned, 20 fragments are given instead.
                if (!MyData.gameData.isRolePurchased_1()) {
                    MyData.gameData.setRolePurchased_1(true);
                    isLoginGetzero = true;
                } else {
                    MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 20);//零碎片
                }
                break;
            case 5:// 钻石
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
                break;
            case 6:// 金币
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                break;
            case 7:// 遥控星
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 3);
                break;
            case 8:// 钻石
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                break;
        }
        saveTime();
        // This sets activity to exactly 30 rather than adding 30.
        MyData.gameData.setActiveValue(30);//  登入游戏赠予活力值
        activeNum.setNum(MyData.gameData.getActiveValue());
        // Day 0 also resets the total login day counter.
        if (whatDay == 0) {
            // 累计登陆天数为0
            MyData.gameData.setTotalLand(0);
        }
        saveMedalData(11, 1);
        // The record is written last, so a single save captures every change above.
        GRecord.writeRecord(0, MyData.gameData);
    }
}
