package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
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
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.TimeCount;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主界面
 */
public class MyMainMenu extends GScreen{

    /**
     * Static handle to this screen. Static popups such as initVIP read goldNum and diamondNum
     * through it, so it must point at the live screen before they run.
     */
    public static MyMainMenu me;

    public static TextureAtlas roleChoiceAtlas;
    public static TextureAtlas publicAtlas;
    private TextureAtlas shopAtlas;//购买商店
    private TextureAtlas helpAtlas;//帮助
    private TextureAtlas giftAtlas;//礼包
    public static TextureAtlas petRole;
    private TextureAtlas medalAtlas;//成就
    public static TextureAtlas buyItemAtlas;//购买道具

    public static TextureAtlas pkheadAtlas;//PK房间头像
    private TextureAtlas pkRoomAtlas;//PK房间图集
    public static TextureAtlas xunbaoAtlas;//寻宝
    private TextureAtlas timeSaleAtlas;//秒杀
    public static TextureAtlas public1Atlas;//public1.pack
    private TextureAtlas taskAtlas;//task.pack
    public static TextureAtlas anniuAtlas;//按钮
    protected TextureAtlas mainQuestTextureAtlas;
    private TextureAtlas pwsAtlas;
    /**
     * 0 means no timed sale is active; see initTimeSaleTime.
     */
    public static int saleID;
    private TextureAtlas buttomAtlas;
    public static TextureAtlas activityCenterAtlas;
    public static TextureAtlas zhongqiuchoujiangAtlas;
    public static TextureAtlas guanggao;
    public static TextureAtlas ad;//广告

    public static GGroupEx menuBar;//按钮条

    public static BitmapFont itemTitleFont;
    public static BitmapFont zx1;
    public static BitmapFont buyFont;
    private static BitmapFont medalFont;

    private BitmapFont helpFont;
    private BitmapFont petIntroduce;

    private static GParticleSystem chengJiu_JieSsuo;//成就解锁粒子
    public static GParticleSystem pk_ShengLi;//pk胜利粒子
    public static GParticleSystem pk_ShengLi2;//pk胜利粒子2
    public static GParticleSystem pk_FaGuang;//pk发光粒子
    public static GParticleSystem pk_JieSuanVS;//pk结算粒子


    public static GParticleSystem particle_ui_xinshou1;
    public static GParticleSystem particle_ui_lijigoumai;//特惠礼包购买按钮
    public static GParticleSystem particle_kefu;

    public static int modelType;
    public static TimeCount timeCount;

    /**
     * Tint shared by every full-screen 848x480 mask drawn behind a popup.
     */
    public static Color mengBanColor;//出现界面时的蒙版

    public MyNumber goldNum;
    public MyNumber diamondNum;

    private TextureAtlas menuBarAtlas;
    private TextureAtlas petChoiceAtlas;
    private TextureAtlas bigMapTexture;
    private TextureAtlas bigMapTextureBase;

    private TextureAtlas mapObject;
    private GGroupEx rightHint;
    private GParticleSprite lijigoumai;

    private void initStataicParticle() {

        chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.p","particle.pack",1,1);
        pk_ShengLi = new GParticleSystem("PK_ShengLi.p","particle.pack",1,1);
        pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.p","particle.pack",1,1);
        pk_FaGuang = new GParticleSystem("PK_FaGuang.px","particle.pack",1,1);
        pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.p","particle.pack",1,1);
        particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.p","particle.pack",1,1);
        // Only this particle system is switched to the additive group.
        particle_ui_xinshou1.setToAdditiveGroup(true);
        particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.p","particle.pack",1,1);
        particle_kefu = new GParticleSystem("UI_kefu.p","particle.pack",1,1);

    }

    private void initTYLiBao(boolean isFromUpper) {
        new MyGift(MyGift.gift.tylb, GLayer.top,null) {
            @Override
            public void buttonNo() {

            }

            @Override
            public void buttonYes() {
                // Accepting sets isYLlb before the message is sent.
                MySwitch.isYLlb = true;
                GMessage.send(0);
            }
        }.setSendRemove(true);
    }

    public static void initVIP() {
        new MyGift(MyGift.gift.vip, GLayer.top,null){
            @Override
            public void buttonNo() {

            }

            @Override
            public void buttonYes() {
                // The reward is granted only to VIP players; everyone else just triggers the
                // message instead.
                if(MyData.gameData.isVIP()){
                    MyData.gameData.setBossTicket(MyData.gameData.getBossTicket()+1);
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                    MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                    MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                    MyData.gameData.setGetVipLibao(true);
                    // Pet 24 is added only if not already owned. The stored size is raised along
                    // with the list so the two stay equal.
                    if(MyData.gameData.getPetHave().indexOf(24)==-1){
                        MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
                        MyData.gameData.getPetHave().add(24);
                        MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                    }
                    // The on-screen counters are refreshed only outside the ranking view and only
                    // once they have been created.
                    if(!MySwitch.isRanking){
                        if(me.goldNum!=null){
                            me.goldNum.setNum(MyData.gameData.getGold());
                        }
                        if(me.diamondNum!=null){
                            me.diamondNum.setNum(MyData.gameData.getDiamond());
                        }
                    }
                    // The reward is written to record slot 0 right away. The hint text must match
                    // the amounts granted above.
                    GRecord.writeRecord(0, MyData.gameData);
                    MyMainMenu.hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", buyFont, new Color(1, 1, 1, 1), 60f);
                }else{
                    GMessage.send(32);
                    System.out.println("宣传图点按钮");
                }
            }
        }.setSendRemove(true);
    }

    private void initTeHuiLibao(boolean isAbove) {
        // The mask and panel are final because the close listener captures them to remove later.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0,0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        final GGroupEx libao = new GGroupEx();
        final MyImage tehuiboard = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"),458,198, 4);
        final MyImgButton buy = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(MySwitch.isDXSDK?"050":"045"),MyMainMenu.anniuAtlas.findRegion(MySwitch.isDXSDK?"050":"045"),329,302,"yes",0);
        final MyImgButton close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"),MyMainMenu.publicAtlas.findRegion("close"),714-3,543-480,"no",0);
        libao.addActor(tehuiboard);
        libao.addActor(buy);
        // The particle is centred on the buy button from its position and size, so the button must
        // already be placed.
        lijigoumai = particle_ui_lijigoumai.create(buy.getX()+buy.getWidth()/2,buy.getY()+buy.getHeight()/2,libao);//特惠礼包按钮
        libao.addActor(close);
        GStage.addToLayer(GLayer.top,libao);
        // isAbove picks which side the panel slides in from: +480 from above, otherwise -480 from
        // below. Either way it ends at 0.
        if(!isAbove){
            libao.setPosition(0,-480);
        }else{
            libao.setPosition(0,480);
        }
        libao.addAction(
                Actions.moveTo(0,0,0.3f, Interpolation.pow3Out)
        );
        buy.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The message sent depends on modelType: 1 or 2 send one id, every other mode
                // sends another.
                if(modelType == 1||modelType == 2) {
                    GMessage.send(20);
                }else {
                    GMessage.send(22);
                }
            }
        });

        close.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Closing always slides down to -480, whatever side it came from. The panel and
                // its mask are removed only after the slide ends, since the sequence runs them in
                // order.
                MoveToAction m = Actions.moveTo(0,-480,0.3f, Interpolation.pow3Out);
                Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float dt, Actor actor) {
                        GStage.removeActor(GLayer.top,libao);
                        GStage.removeActor(GLayer.top,mengban);
                        libao.clear();
                        return true;
                    }
                });
                libao.addAction(
                        Actions.sequence(m,a)
                );
            }
        });
    }

    private void initXSLiBao() {
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0,0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        GGroupEx libao = new GGroupEx();
        MyImage board = new MyImage(publicAtlas.findRegion("0102"),456,186, 4);
        MyImgButton receive = new MyImgButton(anniuAtlas.findRegion("045"),anniuAtlas.findRegion("045"),324,302,"yes",0);
        new MyImgButton(anniuAtlas.findRegion("058"),anniuAtlas.findRegion("058"),474,302,"button1",0);
        libao.addActor(board);
        // The receive button is shown only when isCaseA is 0, yet its listener is attached either
        // way.
        if(MyGift.isCaseA == 0){
            libao.addActor(receive);
        }
        GStage.addToLayer(GLayer.top,libao);
        libao.setPosition(0,480);
        // This panel settles at y = 40, not 0.
        libao.addAction(
                Actions.moveTo(0,40,0.3f, Interpolation.pow3Out)
        );
        receive.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Grants 15 diamonds, 1000 gold and 3 shields, then sets the flag. The hint text
                // must match these amounts.
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
                MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                MyMainMenu.hint("获得：15钻,1000金币,护盾x3", buyFont, new Color(1, 1, 1, 1), 60f);
                MyData.gameData.setGetXSlibao(true);
                // Clearing the whole top layer removes both the mask and this panel. The menu bar
                // is taken out of the ui layer before rebuilding so it is not shown twice.
                GStage.clearLayer(GLayer.top);
                GStage.removeActor(GLayer.ui, menuBar);
                me.initMenuBar();
            }
        });
    }

    /**
     * Atlases and fonts kept in static fields are read by other classes through MyMainMenu, so
     * they must be loaded before those classes use them.
     */
    private void initTextureAtlas() {
        menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
        petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
        petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        guanggao = GAssetsManager.getTextureAtlas("guanggao.pack");
        ad = GAssetsManager.getTextureAtlas("ad.pack");
        shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
        helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
        giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
        medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
        roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");

        buttomAtlas = GAssetsManager.getTextureAtlas("bottom.pack");
        bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
        bigMapTextureBase = GAssetsManager.getTextureAtlas("bigMapBase.pack");

        mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");

        helpFont = GAssetsManager.getBitmapFont("help.fnt");
        buyFont = GAssetsManager.getBitmapFont("buy.fnt");
        petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
        itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
        medalFont = GAssetsManager.getBitmapFont("medal.fnt");
        buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
        publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
        public1Atlas = GAssetsManager.getTextureAtlas("public1.pack");
        taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
        pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
        pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
        timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
        xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
        anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
        mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
        pwsAtlas = GAssetsManager.getTextureAtlas("pws.pack");
        activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
        zhongqiuchoujiangAtlas = GAssetsManager.getTextureAtlas("zhongqiuchoujiang.pack");
        zx1 = GAssetsManager.getBitmapFont("ting.fnt");
    }

    private void initTimeCount() {
        Date in=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(in);

        // The last save time is rebuilt from the stored fields and compared with now, formatted as
        // yyyy-MM-dd HH:mm:ss.
        int distanceTimes = MyMainMenu.getDistanceTimes(MyData.gameData.getLastYear()+"-"+MyData.gameData.getLastMonth()+"-"+MyData.gameData.getLastDay()+" "+MyData.gameData.getLastHour()
                +":"+ MyData.gameData.getLastMin()+":"+ MyData.gameData.getLastSecond(),now);
        // Treats the gap as seconds: every full 600 s of offline time restores one power point.
        // Example: a gap of 1500 with a saved countdown of 400 s left gives 1500/600 = 2 points,
        // remainder 300.
        int recoverPower=distanceTimes/600;
        int sustainTime = (MyData.gameData.getTimeM()*60+MyData.gameData.getTimeS());
        // The saved countdown (timeM minutes, timeS seconds) is what was left of the current 600 s
        // cycle. If the leftover offline time outlasts it, that cycle finished too and one more
        // point is counted.
        if(sustainTime<distanceTimes%600){
            recoverPower++;
        }
        if(MyData.gameData.getPower()<5){ //按离线时间恢复体力，最多5点
            // Recovery only fills up to the cap of 5 and never lowers power that is already at 5
            // or above.
            MyData.gameData.setPower(Math.min(recoverPower+MyData.gameData.getPower(),5));
        }
        int min = 10;
        int sec = 0;
        // While power is below 5, the new clock resumes from the saved countdown minus the
        // leftover time. Example: 400 - 300 = 100 s gives min 1, sec 40. At full power it stays at
        // 10:00.
        if(MyData.gameData.getPower()<5){
            min = (sustainTime-distanceTimes%600)/60%10;
            sec = (sustainTime-distanceTimes%600)%60;
        }
        TimeCount.Clock clock = new TimeCount.Clock(min,sec);
        timeCount = new TimeCount(clock, 600L);
        Thread t = new Thread(timeCount);
        // The timer thread is always started; at exactly 5 power it is stopped straight after, so
        // no further points are counted.
        t.start();
        if(MyData.gameData.getPower() == 5){
            timeCount.setStop(true);
        }
    }

    /**
     * 初始化限时秒杀时间
     */
    private void initTimeSaleTime() {
        // A saleID of 0 means no timed sale, so no countdown is started.
        if(saleID !=0){
            newSaleTime(60,0);
        }
    }

    /**
     * Shows 1 to 3 stars on rightHint; any other count adds nothing. All stars share the same
     * delay, so they appear together.
     */
    private void initStarNum(int startNum, float time) {
        MyImage star;
        switch (startNum){
            case 1:
                star = new MyImage(taskAtlas.findRegion("002"),513-56,360-236, 4);
                // The origin is centred so the scale and spin turn around the star's middle.
                star.setOrigin(star.getWidth()/2,star.getHeight()/2);
                star.setVisible(false);
                // Each star starts hidden at 3x size. After the delay it becomes visible, then
                // shrinks to 1x while spinning 720 degrees over 0.5 s.
                star.setScale(3);
                Action s11 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s11)
                );
                rightHint.addActor(star);
                break;
            case 2:
                star = new MyImage(taskAtlas.findRegion("002"),513-56,360-236, 4);
                MyImage star2 = new MyImage(taskAtlas.findRegion("003"),592-56,348-236, 4);
                star.setOrigin(star.getWidth()/2,star.getHeight()/2);
                star.setVisible(false);
                star.setScale(3);
                Action s21 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s21)
                );
                star2.setOrigin(star2.getWidth()/2,star2.getHeight()/2);
                star2.setVisible(false);
                star2.setScale(3);
                Action s22 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star2.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s22)
                );
                rightHint.addActor(star);
                rightHint.addActor(star2);
                break;
            case 3:
                star = new MyImage(taskAtlas.findRegion("002"),513-56,360-236, 4);
                star2 = new MyImage(taskAtlas.findRegion("003"),592-56,348-236, 4);
                MyImage star3 = new MyImage(taskAtlas.findRegion("004"),671-56,360-236, 4);
                star.setOrigin(star.getWidth()/2,star.getHeight()/2);
                star.setVisible(false);
                star.setScale(3);
                Action s31 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s31)
                );
                star2.setOrigin(star2.getWidth()/2,star2.getHeight()/2);
                star2.setVisible(false);
                star2.setScale(3);
                Action s32 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star2.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s32)
                );
                star3.setOrigin(star3.getWidth()/2,star3.getHeight()/2);
                star3.setVisible(false);
                star3.setScale(3);
                Action s33 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star3.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s33)
                );
                rightHint.addActor(star);
                rightHint.addActor(star2);
                rightHint.addActor(star3);
                break;
        }
    }
}
