package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyRole;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Main menu screen. It holds the atlases, font and colour that its popups share, along with the
 * daily login, lottery, upgrade-mark and pet checks.
 */
public class MyMainMenu extends GScreen {

    //综合界面（资源）
    public static TextureAtlas publicAtlas;
    //充值字体
    public static BitmapFont buyFont;
    private GParticleSprite juqing;
    private GParticleSprite tiaozhan;
    //模式
    public static int modelType;
    private int whatDay;
    private int[] petRadom2;
    private int[] petRadom1;
    private boolean addPetBuy1;
    private boolean addPetBuy2;
    //中秋抽奖界面
    public static TextureAtlas zhongqiuchoujiangAtlas;
    public static Color mengBanColor;
    //是否登录
    public static boolean isLogin = true;
    private void initZhongQiuChouJiang() {
        final Group zhongQiuGroup = new Group();
        //黑屏
        GShapeSprite heiBan = new GShapeSprite();
        // Covers the full 848x480 area in the shared dimming colour, so the lottery window sits
        // over a darkened menu.
        heiBan.createRectangle(true, 0, 0, 848, 480);
        heiBan.setColor(mengBanColor);
        zhongQiuGroup.addActor(heiBan);
        //透明字窗口
        Actor secreen = new Actor();
        secreen.setBounds(0, 0, 100, 100);
        //抽奖窗
        MyImage choujiangChuang = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang02"), 424, 240, 4);
        choujiangChuang.setSize(341, 328);
        //中秋节每日登录
        MyImage zhogQiuTianXiaoXi = new MyImage(zhongqiuchoujiangAtlas.findRegion("zhongqiumeiri"), 304, 54, 4);
        //抽奖指针
        final MyImage choujiangZhiZhen = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang03"), 421, 220, 4);
        choujiangZhiZhen.setSize(66, 102);
        // Sets the pivot to the horizontal centre, 35 units below the top, which is 67 up from the
        // bottom of the 102-high pointer. Any rotation in chou turns the pointer around that
        // point.
        choujiangZhiZhen.setOrigin(choujiangZhiZhen.getWidth() / 2, choujiangZhiZhen.getHeight() - 35);
        //按钮
        final MyImgButton no = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 780, 60, "no", 4);
        final MyImgButton freechouJiangButton = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("mianfei01"), zhongqiuchoujiangAtlas.findRegion("mianfei01"), 424, 440, "chouJiangButton", 4);
        final MyImgButton chouJiangButton = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("anniu2"), zhongqiuchoujiangAtlas.findRegion("anniu2"), 424, 440, "chouJiangButton", 4);

        //抽奖按钮文字
        final GNumSprite namePrompt = new GNumSprite(zhongqiuchoujiangAtlas.findRegion("num1"), MyData.gameData.getChoujiangcishu(), 0, (byte) 4);
        namePrompt.setPosition(459, 438);

        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // clear() empties the group of its children, but the group itself stays attached
                // to its layer.
                zhongQiuGroup.clear();
                System.out.print("1111245469546464");
            }
        });

        chouJiangButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A count of zero or less only shows the hint that any purchase adds one draw; no
                // draw happens.
                if (MyData.gameData.getChoujiangcishu() <= 0) {
                    hint("消费任意金额增加一次抽奖机会！", buyFont, new Color(Color.WHITE), 75);
                } else {
                    chou(choujiangZhiZhen, namePrompt, no, zhongQiuGroup);
                }
            }
        });

        freechouJiangButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // isLogin lets the free draw run even after the free flag has been used up. The
                // flag is still cleared and the record saved to slot 0 after every draw.
                if (MyData.gameData.isFreeChoujiang() || isLogin) {
                        chou(choujiangZhiZhen, namePrompt, no, zhongQiuGroup);
                        MyData.gameData.setFreeChoujiang(false);
                        GRecord.writeRecord(0, MyData.gameData);
                        chouJiangButton.setVisible(true);
                    // Only when isLogin is off does the free button hide and the paid count
                    // appear. Otherwise the free button stays available.
                    if(!isLogin){
                        freechouJiangButton.setVisible(false);
                        namePrompt.setVisible(true);
                    }

                }
            }

        });

        zhongQiuGroup.addActor(choujiangChuang);
        zhongQiuGroup.addActor(choujiangZhiZhen);
        // With isLogin on, the close button is never attached, so this window offers no way to
        // dismiss itself.
        if (!isLogin) {
            zhongQiuGroup.addActor(no);
        }

        zhongQiuGroup.addActor(chouJiangButton);
        zhongQiuGroup.addActor(freechouJiangButton);
        zhongQiuGroup.addActor(namePrompt);
        zhongQiuGroup.addActor(zhogQiuTianXiaoXi);
        // Placed on the topmost layer so the lottery window stays above the menu.
        GStage.addToLayer(GLayer.most, zhongQiuGroup);
        // Exactly one of the two draw buttons shows, chosen by the stored free-draw flag. Both
        // share the same position.
        if(!MyData.gameData.isFreeChoujiang()){
            freechouJiangButton.setVisible(false);
        }else {
            chouJiangButton.setVisible(false);
            namePrompt.setVisible(false);

        }
        // Runs last, so it overrides the branch above: while isLogin is set the free button always
        // shows and the draw count is hidden, whatever isFreeChoujiang says.
        if (isLogin) {
            namePrompt.setVisible(false);
            freechouJiangButton.setVisible(true);
        }
    }


    private void initZhongQiuChouJiangff() {
        final Group zhongQiuGroupfs = new Group();
        //黑屏
        GShapeSprite heiBan = new GShapeSprite();
        heiBan.createRectangle(true, 0, 0, 848, 480);
        heiBan.setColor(mengBanColor);
        zhongQiuGroupfs.addActor(heiBan);
        //透明字窗口
        Actor secreen1 = new Actor();
        secreen1.setBounds(0, 0, 100, 100);
        //抽奖窗
        MyImage choujiangChuang = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang02"), 424, 240, 4);
        choujiangChuang.setSize(341, 328);
        //中秋节每日登录
        MyImage zhogQiuTianXiaoXi = new MyImage(zhongqiuchoujiangAtlas.findRegion("zhongqiumeiri"), 304, 54, 4);
        //抽奖指针
        final MyImage choujiangZhiZhen = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang03"), 421, 220, 4);
        choujiangZhiZhen.setSize(66, 102);
        choujiangZhiZhen.setOrigin(choujiangZhiZhen.getWidth() / 2, choujiangZhiZhen.getHeight() - 35);
        //按钮
        final MyImgButton no = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 780, 60, "no", 4);
        final MyImgButton chouJiangButton = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("mianfei01"), zhongqiuchoujiangAtlas.findRegion("mianfei01"), 424, 440, "chouJiangButton", 4);
        final MyImgButton tianXieXinXi = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("tianxiexinxi"), zhongqiuchoujiangAtlas.findRegion("tianxiexinxi"), 164, 180, "tianXieXinXi", 4);

        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Detaches the group from the layer first, then drops its children.
                zhongQiuGroupfs.remove();
                zhongQiuGroupfs.clear();
            }
        });

        tianXieXinXi.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // An earlier submission blocks the dialog. Otherwise the dialog opens only once
                // getSpendRMB is above zero.
                if (!MyData.gameData.isSubmit()) {
                    if (MyData.gameData.getSpendRMB() <= 0) {
                        hint("消费任意金额增加一次抽奖机会！", buyFont, new Color(Color.WHITE), 75);
                    } else {
                        GMain.payInter.showDialog();
                    }
                } else {
                    hint("信息已经提交过！", buyFont, new Color(Color.WHITE), 75);
                }
            }
        });

        chouJiangButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // This button draws on every tap, with no count or free-flag check; it only
                    // clears the free flag and saves afterwards.
                    chouff(choujiangZhiZhen, no, zhongQiuGroupfs);
                    MyData.gameData.setFreeChoujiang(false);
                    GRecord.writeRecord(0, MyData.gameData);

            }
        });


        zhongQiuGroupfs.addActor(choujiangChuang);
        zhongQiuGroupfs.addActor(choujiangZhiZhen);
        zhongQiuGroupfs.addActor(no);
        zhongQiuGroupfs.addActor(chouJiangButton);
        zhongQiuGroupfs.addActor(tianXieXinXi);
        zhongQiuGroupfs.addActor(zhogQiuTianXiaoXi);
        GStage.addToLayer(GLayer.most, zhongQiuGroupfs);
    }


    //无尽模式
    private void intoEndless() {
        if(MySwitch.isWDJ){
            GMain.payInter.WDJAdvertisement(3);
        }
        // Both particle sprites are freed and nulled before the layers are cleared. Nulling them
        // keeps a second call from freeing them again.
        if (juqing != null) {
            juqing.free();
            juqing = null;
        }
        if (tiaozhan != null) {
            tiaozhan.free();
            tiaozhan = null;
        }
        GStage.clearAllLayers();
        GSound.initMusic("u_bgm.ogg");
        // Music is always loaded and started, then paused at once when the music setting is off.
        GSound.playMusic();
        // Marks the endless mode for any code that reads the shared modelType.
        modelType = 2;
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }
        initButtom();
        leftAddition();
        initItem();
        initMenuBar();

    }

    //判断每日登录显示的天数
    private boolean judgeWhatDay() {
        int lengdingtoday = MyData.gameData.getLandingDays();
        int today = MyData.gameData.getFirstlandingDay();
        int chur1 = MyData.gameData.getFirstlandingMounth();
        int nian1 = MyData.gameData.getFirstlandingYear();

        // A checkDay result of 1 continues the streak and opens today's gift. A result of 2 or
        // more breaks the streak back to 0. Zero or a negative value counts as the same day and
        // marks the gift as taken.
        if (checkDay(MyGameData.c, nian1, chur1, today) < 2) {

            if (checkDay(MyGameData.c, nian1, chur1, today) > 0) {
                lengdingtoday++;
                MyData.gameData.setTakenGiftToday(false);
            } else {
                MyData.gameData.setTakenGiftToday(true);
            }


        } else {
            MyData.gameData.setTakenGiftToday(false);
            lengdingtoday = 0;

        }
        // The streak is capped at 8. For example, a stored 8 plus another consecutive day gives 9,
        // which is saved as 8.
        if (lengdingtoday > 8) {
            lengdingtoday = 8;
        }
        MyData.gameData.setLandingDays(lengdingtoday);
        whatDay = MyData.gameData.getLandingDays();
        // Returns whether today's gift is already taken; the day count is handed back through
        // whatDay instead.
        return MyData.gameData.isTakenGiftToday();
    }

    //判断是否有武将装备加点
    private boolean isAddMark(int kind) {
        boolean isCanAdd = false;
        switch (kind) {
            case 0:
                //英雄
                MyRole role0 = new MyRole(0, MyData.gameData.getRoleLev_0(), MyData.gameData.getRoleAdvance0());
                MyRole role1 = new MyRole(1, MyData.gameData.getRoleLev_1(), MyData.gameData.getRoleAdvance1());
                MyRole role2 = new MyRole(2, MyData.gameData.getRoleLev_2(), MyData.gameData.getRoleAdvance2());
                MyRole role3 = new MyRole(3, MyData.gameData.getRoleLev_3(), MyData.gameData.getRoleAdvance3());
                MyRole role4 = new MyRole(4, MyData.gameData.getRoleLev_4(), MyData.gameData.getRoleAdvance4());
                // Role 0 has no purchase check. Roles 1 to 4 are checked for upgrade when owned
                // and for purchase with diamonds when not.
                if (role0.getUpCostType() != 0) {
                    // Every comparison here is strict, so a balance exactly equal to the cost does
                    // not count. A unit already at its maximum level never counts, whatever the
                    // balance.
                    if (MyData.gameData.getDiamond() > role0.getUpCost() && role0.getLevel() != role0.getLevelMax()) {
                        isCanAdd = true;
                    }
                } else {
                    if (MyData.gameData.getGold() > role0.getUpCost() && role0.getLevel() != role0.getLevelMax()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isRolePurchased_1()) {
                    if (role1.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role1.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                if (MyData.gameData.isRolePurchased_2()) {
                    if (role2.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role2.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                if (MyData.gameData.isRolePurchased_3()) {
                    if (role3.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                if (MyData.gameData.isRolePurchased_4()) {
                    if (role4.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role4.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                break;
            case 1:
                MyMount mount0 = new MyMount(0, MyData.gameData.getMountLev_0());
                MyMount mount1 = new MyMount(1, MyData.gameData.getMountLev_1());
                MyMount mount2 = new MyMount(2, MyData.gameData.getMountLev_2());
                MyMount mount3 = new MyMount(3, MyData.gameData.getMountLev_3());
                if (MyData.gameData.isMountPurchased_0()) {
                    if (mount0.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount0.getUpCost() && mount0.getLevel() != mount0.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount0.getUpCost() && mount0.getLevel() != mount0.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    // Mount 0 is bought with gold; mounts 1 to 3 are bought with diamonds.
                    if (MyData.gameData.getGold() > mount0.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isMountPurchased_1()) {
                    if (mount1.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > mount1.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isMountPurchased_2()) {
                    if (mount2.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > mount2.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isMountPurchased_3()) {
                    if (mount3.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > mount3.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                break;
            case 2:
                // Refreshes addPetBuy1 and addPetBuy2 before they are read below.
                isPetFull();
                if (!addPetBuy2
                        && MyData.gameData.getDiamond() > 50) {
                    isCanAdd = true;
                }
                if (!addPetBuy1
                        && MyData.gameData.getGold() > 3000) {
                    isCanAdd = true;
                }
                break;

        }
        // Any kind other than 0, 1 or 2 returns false.
        return isCanAdd;
    }

    //粒子效果已加载时卸载
    private void isLoadp(String adrss) {
        // Unloads only when the path is loaded, so calling this for an effect that was never
        // loaded does nothing.
        if (GAssetsManager.isLoaded(GRes.getParticlePath(adrss))) {
            GAssetsManager.unloadParticleEffect(adrss);

        }
    }

    //是否拥有该宠物
    private boolean isHave(int fff) {

        // Linear scan of the owned pet list; an empty list returns false.
        for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
            if (MyData.gameData.getPetHave().get(i) == fff) {
                return true;
            }
        }
        return false;
    }

    //武将是否全部购买
    public static boolean isRoleAllBuy() {
        // Role 0 is not part of this check; it requires roles 1 through 5. isMountAllBuy checks
        // mounts 0 through 3.
        if (MyData.gameData.isRolePurchased_1()) {
            if (MyData.gameData.isRolePurchased_2()) {
                if (MyData.gameData.isRolePurchased_3()) {
                    if (MyData.gameData.isRolePurchased_4()) {
                        if (MyData.gameData.isRolePurchased_5()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //坐骑是否全部购买
    public static boolean isMountAllBuy() {
        if (MyData.gameData.isMountPurchased_0()) {
            if (MyData.gameData.isMountPurchased_1()) {
                if (MyData.gameData.isMountPurchased_2()) {
                    if (MyData.gameData.isMountPurchased_3()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //距记录时间是否已超过等待时间
    private boolean isReult(PkInformation fight) {
        Date timeStart = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = sdf.format(timeStart);
        // The year comes from the saved game data, not from the fight record. The other parts are
        // joined without zero padding.
        int ffffo = getDistanceTimes(MyData.gameData.getLastYear() + "-" + fight.getMonth() + "-" + fight.getDay() + " " + fight.getHour() + ":" + fight.getMin() + ":" + fight.getSecond(), end);
        // Strictly greater, so an elapsed time exactly equal to the wait time is not yet a result.
        if (ffffo > fight.getWaitTime()) {
            return true;
        }
        return false;
    }

    //宠物是否有满了
    private void isPetFull() {
        int fffj1 = 0;
        int fffj = 0;
        // A pet id that appears twice in getPetHave() is counted twice, so these counts track
        // occurrences rather than distinct ids.
        for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
            for (int j = 0; j < petRadom2.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom2[j]) {
                    fffj++;
                }
            }
            for (int j = 0; j < petRadom1.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom1[j]) {
                    fffj1++;
                }
            }
        }
        // The flags are crossed: owning every id in petRadom2 sets addPetBuy1, and owning every id
        // in petRadom1 sets addPetBuy2. This method only sets them to true; it never resets them.
        if (fffj == petRadom2.length) {
            addPetBuy1 = true;
        }
        if (fffj1 == petRadom1.length) {
            addPetBuy2 = true;
        }
    }

    private void kill() {
        zhuce();
        updata();
    }
}
