package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyRole;
import com.norsatia.gdxgame.gameLogic.TimeCount;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyMainMenu extends GScreen {
    public static  int modelType;                                  // 播挥类型选择
    public static boolean isBossEedless;

    public static MyMainMenu me;

    /*全局资源*/
    private boolean isTitle;
    public static TextureAtlas publicAtlas;
    public static TextureAtlas activityCenterAtlas;
    public static TextureAtlas ad;
    public static BitmapFont buyFont;                          //购买按钮中使用的字体
    public static boolean isGo;
    public static int saleID;
    private static TimeCount saleTime =null;
    /*标题页*/
    private GGroupEx titlePageGroup;           // 标题场景

    /*大地图部分*/
    private TextureAtlas petChoiceAtlas;       // 宠物选择相关
    public static TextureAtlas petRole;        // 宠物背景框
    /*商店部分*/
    public static GGroupEx menuBar;            // 菜单栏(商店部分点击状态)
    public MyNumber     diamondNum;
    public MyNumber addPower;

    private boolean isopenGift;
    /*新手引导*/
    public static Group teach;
    private Group      leftHint;
    private GGroupEx saleTimeLimit;
    String [] saleStrings;
    private MyNumber saleSecond;
    private MyNumber saleMin;

    /*抽宠物*/
    private GParticleSystem particle_petbj;
    public static Color mengBanColor;
    private GParticleSprite petbg;
    private GGroupEx endless;
    private GParticleSprite juqing;
    private GParticleSprite tiaozhan;
    private boolean isDianJiKaiShi;
    private int diamondNumber;
    private int musickey;
    private int buyOpenWishNumChall;
    private int buyOpenWishNumRank;
    private int i;

    /**
     * 看广告领取金币、体力和宠物
     */
    public void addADGoldPower(){
        // Nothing is created unless getBestirAd() is true.
        if(GMain.payInter.getBestirAd()){
            final MyImgButton addGold = new MyImgButton(ad.findRegion("ad2"), ad.findRegion("ad2"), 20, 280, "", 0);
            final MyImgButton addPower = new MyImgButton(ad.findRegion("ad3"), ad.findRegion("ad3"), 20, 370, "", 0);
            addGold.standOut(1.15f);
            addPower.standOut(1.15f);
            addGold.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    // Capped at 5 uses, counted in adRecord. The check runs before the ad, and the
                    // button hides once the cap is reached.
                    if(MyData.adRecord.getAdGold() < 5){
                        GMain.payInter.showAd(0, new ShowAdCallBack() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                                MyData.adRecord.setAdGold(MyData.adRecord.getAdGold() + 1);
                                MyData.gameData.setGold(MyData.gameData.getGold() + 2000);
                                hint("获得2000金币", buyFont, new Color(1,1,1,1), 60);
                                // The menu bar is removed and rebuilt so the displayed totals pick
                                // up the new gold. This goes through the static me, so it needs
                                // the screen to still be set.
                                GStage.removeActor(GLayer.ui, menuBar);
                                me.initMenuBar();
                                if(MyData.adRecord.getAdGold() >= 5){
                                    addGold.setVisible(false);
                                }
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void success() {
                            }
                        });
                        return;
                    }
                    hint("今日次数已用完", buyFont, new Color(1,1,1,1), 60);
                }
            });
            addPower.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    if(MyData.adRecord.getAdPower() < 5){
                        GMain.payInter.showAd(0, new ShowAdCallBack() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                                MyData.adRecord.setAdPower(MyData.adRecord.getAdPower() + 1);
                                MyData.gameData.setPower(MyData.gameData.getPower() + 5);
                                hint("获得5能量", buyFont, new Color(1,1,1,1), 60);
                                GStage.removeActor(GLayer.ui, menuBar);
                                me.initMenuBar();
                                if(MyData.adRecord.getAdPower() >= 5){
                                    addPower.setVisible(false);
                                }
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void success() {
                            }
                        });
                        return;
                    }
                    hint("今日次数已用完", buyFont, new Color(1,1,1,1), 60);
                }
            });
            GStage.addToLayer(GLayer.bottom, addGold);
            GStage.addToLayer(GLayer.bottom, addPower);
            MyImgButton petButton = new MyImgButton(ad.findRegion("ad1"), ad.findRegion("ad1"), 750, 315, "", 0);
            // The button is only put on the stage after the pet tutorial. The listener below is
            // attached either way.
            if(MyData.gameData.isPetTeach()){
                GStage.addToLayer(GLayer.bottom, petButton);
                petButton.standOut(1.15f);
            }
            petButton.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void click() {
                            int petId = getPetId(1);
                            MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
                            MyData.gameData.getPetHave().add(Integer.valueOf(petId));
                            MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                            hint("获得新宠物！", buyFont, new Color(1,1,1,1), 60);
                            saveMedalData(25, 0);
                            GRecord.writeRecord(0, MyData.gameData);
                        }

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void success() {
                        }
                    });
                }
            });
        }
    }

    /* 在购买点击时调用 */
    void buyRole(MyRole role) {

        GSound.playSound("u_shoping.ogg");        //播放购买音效
        // A cost equal to the balance is allowed and leaves zero. The purchase sound plays even
        // when the buy is refused.
        if(diamondNumber - role.getBuyCost() < 0){
            System.out.println("没钱买英雄，玩屁啊");
            return;
        }
        // The local balance, the label and gameData are updated together and must stay in step.
        diamondNumber -= role.getBuyCost();
        diamondNum.setNum(diamondNumber);
        MyData.gameData.setDiamond(diamondNumber);
        // Only ids 1 and 2 set a purchase flag and medal. Any other id just spends diamonds.
        if(role.getId() == 1){
            MyData.gameData.setRolePurchased_1(true);
            saveMedalData(14,0);
        }
        if(role.getId() == 2){
            MyData.gameData.setRolePurchased_2(true);
            saveMedalData(16,0);
        }
    }
    /**
     * Shows the bought role over a full-screen dim rectangle (848x480). The popup grows from 0.5
     * to 1 in 0.3 s, holds 1 s, then shrinks in 0.3 s, 1.6 s in all.
     */
    public void buyRoleSuccess(MyRole role) {

        final GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, 848, 480);
        sprite.setColor(mengBanColor);
        final Group groupBg = new Group();
        groupBg.setScale(0.5f);

        // With the gift window open, the popup goes on the most layer so it shows above that
        // window.
        if(!isopenGift){
            GStage.addToLayer(GLayer.top, sprite);
        }else{
            GStage.addToLayer(GLayer.most, sprite);
        }
        MyImage bg = new MyImage(petChoiceAtlas.findRegion("023"), 424, 60 , 4, true);
        MyImage frame1 = new MyImage(petRole.findRegion(role.getName()+"Img"), 424, 240 , 4, true);
        frame1.setOrigin(frame1.getWidth()/2,frame1.getHeight()/2);
        petbg = particle_petbj.create(424, 240 , groupBg);
        groupBg.addActor(frame1);
        groupBg.addActor(bg);
        frame1.setScale(1.2f);
        // The scale origin is the screen centre (424, 240), so the popup grows in place.
        groupBg.setOrigin(424,240);
        ScaleToAction action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
        ScaleToAction action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f, Interpolation.pow2In);
        groupBg.addAction(Actions.sequence(action1, Actions.delay(1f), action2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                System.out.println("isopenGift"+isopenGift);
                // isopenGift is read again when the animation ends. The flag must not change
                // during the 1.6 s, or removal targets the other layer.
                if(!isopenGift){
                    GStage.removeActor(GLayer.top, sprite);
                    GStage.removeActor(GLayer.top, groupBg);
                }else{
                    GStage.removeActor(GLayer.most, sprite);
                    GStage.removeActor(GLayer.most, groupBg);
                }
                return true;
            }
        })));
        if(!isopenGift){
            GStage.addToLayer(GLayer.top, groupBg);
        }else{
            GStage.addToLayer(GLayer.most, groupBg);
        }
    }
    public void buyMount(MyMount mount){
        final GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, 848, 480);

        sprite.setColor(mengBanColor);
        final Group groupBg = new Group();
        groupBg.setScale(0.5f);
        GStage.addToLayer(GLayer.top, sprite);
        MyImage bg = new MyImage(petChoiceAtlas.findRegion("023"), 424 , 90 , 4, true);
        MyImage frame1 = new MyImage(petRole.findRegion(mount.getName()+"Img"), 424 , 240 , 4, true);
        frame1.setOrigin(frame1.getWidth()/2,frame1.getHeight()/2);
        petbg = particle_petbj.create(424 , 240 , groupBg);
        groupBg.addActor(frame1);
        groupBg.addActor(bg);
        frame1.setScale(1.5f);
        groupBg.setOrigin(424,240);
        ScaleToAction action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
        ScaleToAction action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f, Interpolation.pow2In);
        // Unlike buyRoleSuccess, the end step clears the whole top layer, so anything else on it
        // goes too.
        groupBg.addAction(Actions.sequence(action1, Actions.delay(1f), action2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                GStage.removeActor(GLayer.top, sprite);
                GStage.clearLayer(GLayer.top);
                return true;
            }
        })));
        GStage.addToLayer(GLayer.top, groupBg);
    }

    /**
     * 购买成功，解锁英雄或坐骑
     */
    public void buySaleSuccess(){
        // Requires saleStrings to have an entry at saleID whenever statistics are on.
        if(MySwitch.isStatistics)
            GMain.payInter.updateSpend(saleStrings [saleID]);
        // Ids 1–5 map to mounts and roles. Any other id, including 0 after clearSale, unlocks
        // nothing but still saves and clears.
        switch (saleID) {
            case 1:
                buyMount( new MyMount(0, 1));
                saveMedalData(18, 0);
                MyData.gameData.setMountPurchased_0(true);
                break;
            case 2:
                buyRoleSuccess( new MyRole( 1, 1, 0));
                saveMedalData(14, 0);
                MyData.gameData.setRolePurchased_1(true);
                break;
            case 3:
                buyMount( new MyMount( 1, 1));
                saveMedalData(20, 0);
                MyData.gameData.setMountPurchased_1(true);
                break;
            case 4:
                buyRoleSuccess( new MyRole( 2, 1, 0));
                saveMedalData(16, 0);
                MyData.gameData.setRolePurchased_2(true);
                break;
            case 5:
                buyMount( new MyMount( 2, 1));
                saveMedalData(22, 0);
                MyData.gameData.setMountPurchased_2(true);
                break;
        }
        GRecord.writeRecord(0, MyData.gameData);
        // Resetting saleID to 0 here means a second call cannot grant the same item again.
        clearSale();
    }
    /**
     * 清理限时打折变量
     */
    public void clearSale() {
    	saleID =0;
        saleTime = null;
        saleMin = null;
        saleSecond = null;
        // Only one of these blocks runs. The first sets saleTimeLimit to null, which skips the
        // second.
        if(leftHint!=null&&saleTimeLimit!=null){
            saleTimeLimit.remove();
            saleTimeLimit.clear();
            leftHint.removeActor(saleTimeLimit);
            saleTimeLimit = null;
        }
        if(titlePageGroup!=null&&saleTimeLimit!=null){
            saleTimeLimit.remove();
            saleTimeLimit.clear();
            titlePageGroup.removeActor(saleTimeLimit);
            saleTimeLimit = null;
        }
    }
    /**
     * 页面销毁
     */
    @Override
    public void dispose() {
        // Mode 1 resets the rank counter; any other mode resets the challenge counter.
        if(modelType!=1){
            buyOpenWishNumChall = 0;
        }else{
            buyOpenWishNumRank = 0;
        }
        // Time is saved before layers and data are cleared. The record is written after the data
        // clears, and me is nulled last.
        saveTime();
        disposeGParticleSprite();
        GStage.clearAllLayers();
        GSound.stopMusic();
        MyData.achievementData.clear();
        MyData.bigMapPlace.clear();
        MyData.openWish.clear();
        isTitle = false;
        isGo = false;
        disposeGroup();
        GParticleSystem.freeAll();
        unLoadTexture();
        GRecord.writeRecord(0, MyData.gameData);
        unLoadParticle();
        // Callbacks that reach the screen through me need this to still be set.
        me =null;
    }
    public Group handGroup( float x, float y){
        Group handgrp = new Group();
        MyImage shou = new MyImage(publicAtlas.findRegion("shou"),x, y, 0);
        // Bobs 10 units one way over 0.5 s and snaps back in 0.1 s. A repeat of -1 loops forever.
        MoveByAction moveByAction = Actions.moveBy(0,10,0.5f);
        MoveByAction moveByAction2 = Actions.moveBy(0,-10,0.1f);
        // Rotated 180 degrees so the hand points the other way.
        shou.setRotation(180);
        shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction,moveByAction2)));
        handgrp.addActor(shou);
        return handgrp;
    }

    /**
     * Returns an action that counts down m seconds on the label. The counter is kept in hundredths
     * of a second, so m = 3 starts at 300.
     */
    public Action getCountAction(final int m, final Label num){
        final GSimpleAction.GActInterface actInterface = new GSimpleAction.GActInterface() {
            int repeat = 100*m;
            int i,j;
            @Override
            public boolean run(float dt, Actor actor) {
                // The compound assignment truncates to int each frame. With 300 and dt = 0.016 it
                // becomes 298, not 298.4, so a little of each frame is dropped.
                repeat -= (dt*100);
                i = repeat/100;
                // i is whole seconds and j is hundredths, with no zero padding: 298 shows "2:98"
                // and 205 shows "2:5".
                j = repeat%100;
                num.setText("倒计时："+i+":"+j);
                // Returning true ends the action; the label is removed from its parent first.
                if(repeat <= 0){
                    num.remove();
                    return true;
                }
                return false;
            }
        };
        return GSimpleAction.simpleAction(actInterface);
    }
    /**
     * 点击剧情
     */
    public void dianjijuqing(){
        // modelType must be set before the map is built, since dispose reads it later.
        modelType = 1;
        System.err.println("MyData.gameData.isPlayCg():"+MyData.gameData.isPlayCg());
        // The cutscene screen is shown instead until it has been played, unless
        // MyLoadAssets.isTest is on.
        if(MyData.gameData.isPlayCg()||MyLoadAssets.isTest){
        	GSound.initMusic("bigmap.ogg");
            GSound.playMusic();
            // Music is started and then paused when music is off, so the track is loaded but
            // silent.
            if(!MyData.gameData.isMusic()){
                GSound.pauseMusic();
            }
            GStage.clearLayer(GLayer.map);
            initMenuBar();
            initBeginBottom(true);
            initBigMap();
            // The particle sprites are freed and nulled so a later call does not free them twice.
            if(juqing !=null ){
                juqing.free();
                juqing = null;
            }
            if(tiaozhan!= null){
                tiaozhan.free();
                tiaozhan = null;
            }
        }else{
            System.err.println("dianjijuqing~~~");
            setScreen(GMain.cg);
        }
    }
    /**
     * 开始未开始推看剧情动画
     */

    void doit(){
    	System.err.println("doitdoitdoit~~~");
        isDianJiKaiShi = true;
        // musickey goes up by one on every call.
        musickey+=1;
        initTitlePage();

    }
    /**
     * 华为补单接口
     */
    public void huaweiBudan(){
        // Runs only when the isHuaWei flag is set. Each stored key's value is parsed as a pay
        // index and reported as a success.
        if(GMain.isHuaWei){
            Map<String, String> bd = GMain.payInter.getSharedPreferences();
            Set set = bd.keySet();
            Iterator iter = set.iterator();
            while(iter.hasNext()){
                String ss = (String) iter.next();
                // A value that is missing or not an integer throws NumberFormatException here. It
                // is swallowed, so one bad entry does not stop the loop.
                try {
                    GMessage.payIndex = Integer.valueOf(bd.get(ss));
                    GMessage.sendSuccesshuawei();
                } catch (Exception e) {
                }
                // The key is deleted whether or not the report succeeded, so each stored entry is
                // handled at most once by this loop.
                GMain.payInter.delete(ss);
            }
        }
    }

    /**
     * A three-step tutorial. Each step's touchUp installs the next step. A sound plays on any
     * touch down, but only pointer 0 advances.
     */
    public void addTeachBossEndLess(){
        InputListener inputListener =new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if(event.getPointer()==0){
                    GStage.removeActor(GLayer.top, endless);
                    GStage.removeActor(GLayer.top,teach);
                    InputListener inputListener =new InputListener(){

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y,
                                                 int pointer, int button) {
                            GSound.playSound("u_buttom.ogg");
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                            int button) {
                            if(event.getPointer()==0){
                                initBossOrChaseHongBaoPattern(true);
                                GStage.removeActor(GLayer.top,teach);
                                InputListener inputListener =new InputListener(){
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y,
                                                             int pointer, int button) {
                                        GSound.playSound("u_buttom.ogg");
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer,
                                                        int button) {
                                        if(event.getPointer()==0){
                                            // The last step enters endless mode. The tutorial flag
                                            // is only set at this point, so leaving earlier leaves
                                            // it unfinished.
                                            isBossEedless =true ;
                                            intoEndless();
                                            addTeachBegin();
                                            MyData.gameData.setTeachBossEndless(true);
                                        }
                                    }
                                };
                                teach(activityCenterAtlas,"23",336,397,inputListener);
                            }
                        }

                    };
                    teach(activityCenterAtlas,"1",256,129,inputListener);
                }
            }

        };
        teach(activityCenterAtlas,"9",703,45,inputListener);
    }
}
