package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

/**
 * Screen that builds the pause overlay, the pet and the PK wait and result pages; the public
 * static fields are shared with other screens.
 */
public class MyRank extends GScreen {
    /**
     * 判断是否在暂停界面
     */
    public static boolean isPausePage = false;
    public static boolean isChangRanking = false;
    public static int distance = 0;
    public static int lastJourney = 0;
    public static MyPetSprite pet;
    public static TextureAtlas mapObjectsAtlas;
    private GParticleSprite JieSuanVS;
    private int opScore;
    private int topScore;
    private int opLenght;
    private  TextureAtlas plotBattlefieldAtlas;
    private boolean isPkWin=false;
    private  GParticleSystem pk_JieSuan;
    private  GParticleSystem pk_quanL;
    private  GParticleSystem liBao_GouMaiFuHuo;
    private  TextureAtlas publicAtlas;
    private Group pauseGroup;
    private  TextureAtlas battleField;


    private void initPause(){

        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1,null);
        }
        // The banner is shown only when ads are on and isCaseA is 0.
        if (GMain.payInter.isAD() && MyGift.isCaseA==0) {
            GMain.payInter.showBanner(0);
        }
        //游戏暂停
        if (MySwitch.isPauseGame) {//是否暂停游戏
            GMain.payInter.pause();
        }
        isPausePage = true;
        if(GMain.payInter.getDial() == 0){
            GMain.payInter.showAd(0, new ShowAdCallBack() {
                @Override
                public void click() {

                }
                @Override
                public void cancel() {

                }
                @Override
                public void success() {
                }
                @Override
                public void fail() {

                }
            });
        }

        //遮罩
        final GShapeSprite mengban = new GShapeSprite();
        // Black at half alpha over the full 848x480 stage. It is added to the top layer before
        // pauseGroup so it lies beneath the buttons.
        mengban.createRectangle(true,0, 0, 848,480 );
        mengban.setColor(new Color(0, 0, 0, 0.5f));
        GStage.addToLayer(GLayer.top, mengban);
        pauseGroup = new Group();

        battleField = GAssetsManager.getTextureAtlas("battlefield.pack");


        MyImage pendingImage = new MyImage(battleField.findRegion("117"), 424, 240, 4);
        MyImage BiaoTimAge=new MyImage(battleField.findRegion("116"),424,114,4);
        MyImgButton continueGame = new MyImgButton(battleField.findRegion("114"),
                battleField.findRegion("114"), 299, 236, "goAgain", 0);
        MyImgButton libaoButton = new MyImgButton(battleField.findRegion("115"),
                battleField.findRegion("115"), 294, 142, "buyLibao", 0);

        MyImgButton back = new MyImgButton(battleField.findRegion("113"),
                battleField.findRegion("113"), 299, 295, "goMenu", 0);

        pauseGroup.addActor(pendingImage);
        pauseGroup.addActor(BiaoTimAge);
        pauseGroup.addActor(continueGame);
        // The gift button and its effect layer are both left out when isMovePauseGift is set.
        if (!MySwitch.isMovePauseGift) {
            pauseGroup.addActor(libaoButton);
        }
        GEffectGroup liBaoChiXuTiaoJianTeXiao = new GEffectGroup();
        // The gift effect is created at the centre of the gift button even when that button is
        // left out of the group, so "goAgain" can free it in every case.
        final GParticleSprite libao = liBao_GouMaiFuHuo.create(libaoButton.getX() + libaoButton.getWidth() / 2, libaoButton.getY() + libaoButton.getHeight() / 2, liBaoChiXuTiaoJianTeXiao);

        pauseGroup.addActor(back);
        GStage.addToLayer(GLayer.top, pauseGroup);
        if (!MySwitch.isMovePauseGift) {
            GStage.addToLayer(GLayer.top, liBaoChiXuTiaoJianTeXiao);
        }

        // With no SDK both the gift button and its effect are hidden, not removed.
        if(GMain.isNosdk){
            libaoButton.setVisible(false);
            libao.setVisible(false);
        }


        pauseGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // The click sound plays for any touch on the group, but only a MyImgButton target
                // accepts the touch, so touchUp below runs only for buttons.
                if (event.getTarget() instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger a button while
                // the first is down.
                if (event.getPointer() == 0) {
                    super.touchUp(event, x, y, pointer, button);
                    final Actor target = event.getTarget();

                    if (target.getName().equals("goAgain")) {
                        libao.free();
                        // Both the button group and the mask must be removed, or the dimmed layer
                        // stays over the resumed game.
                        GStage.removeActor(GLayer.top, pauseGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        System.err.println("clearBanner");
                        if(GMain.payInter.isAD() && !GMain.payInter.iskbz1()) GMain.payInter.clearBanner();
                        daojishi();
                        if(MySwitch.isJINLI) GMain.payInter.FriendsRank();
                        if (MySwitch.xiaomihengfuguanggao){
                            GMain.payInter.FriendsRank();
                        }
                        // isPausePage is cleared only on resume; the other buttons leave it set.
                        isPausePage=false;
                    }
                    if (target.getName().equals("buyLibao")) {
                        System.err.println("buyLibao.addListener~~~");
                        addLibao(true,false,false,false,false);
                    }

                    if (target.getName().equals("goMenu")) {
                        ifGoMenu();
                    }
                    if (target.getName().equals("kefu")) {
                        kefu();
                    }
                }
            }

        });
    }

    /**
     * 初始化宠物
     */
    private void initPet() {

        // No pet is created without a chosen pet or during the tutorial, so pet may be left from
        // an earlier run or null.
        if (!MyData.gameData.isTakePet() || MyMainMenu.isTeach) {
            return;
        }

        GAnimationManager.load(MyData.petData.get(MyData.gameData.getPetSelectId()).getName());

        pet = new MyPetSprite(MyData.petData.get(Integer.valueOf(MyData.gameData.getPetSelectId())).getName(),
                                "move", (byte)2, true);
        pet.setPosition(180, 333);
        GStage.addToLayer(GLayer.sprite, pet);
    }


    /**
     * 初始化PK结算界面
     */
    private void initPkAccounts() {
        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1,null);
        }
        Group pkOverGroup = new Group();
        GAssetsManager.getTextureRegion("12.jpg");

        MyImage okDi = new MyImage("12.jpg", 0, 0, 0);
        pkOverGroup.addActor(okDi);

        //标题
        MyImage pk_title =new MyImage(plotBattlefieldAtlas.findRegion("37"),424,326,4);
        //分数
        MyNumber scoreFraction=new MyNumber(plotBattlefieldAtlas.findRegion("45"),424,289,4,0,topScore,10);
        //跑步徽标
        MyImage runMedal=new MyImage(plotBattlefieldAtlas.findRegion("41"),360,310,0);
        // The medal and number are centred as one block on x=424. For a medal 40 wide and a number
        // 60 wide, the medal goes to 424-20-30=374 and the number to 414, spanning 374 to 474.
        MyNumber RunNumber=new MyNumber(plotBattlefieldAtlas.findRegion("46"),runMedal.getX()+runMedal.getWidth()/2,311,0,0,distance+lastJourney,10);
        runMedal.setPosition(424-runMedal.getWidth()/2-RunNumber.getNumImageWidth()/2,runMedal.getY());
        RunNumber.setPosition(runMedal.getX()+runMedal.getWidth(),311);
        //奖杯徽标
        MyImage trophyMedal=new MyImage(plotBattlefieldAtlas.findRegion("42"),366,334,0);
        // Only cost types 0 and 1 pick an icon; the centring below reads its width.
        MyImage rewardMoney = null;
        switch (MyMainMenu.pkCostType){
            case 0:
                rewardMoney=new MyImage(MyMainMenu.publicAtlas.findRegion("032"),431,335,0);
                break;
            case 1:
                rewardMoney=new MyImage(MyMainMenu.publicAtlas.findRegion("042"),431,335,0);
                break;
        }
        MyPoolSprite pkResult = null;
        // On a loss the reward number stays 0.
        int pkReward = 0;
        if (isPkWin == false) {
            //失败图片
            GAnimationManager.load("lost");
            pkResult = MyPoolSprite.getInstance("lost", "lost", 424, 245, null,0);
        }else{
            //奖杯数目
            pkReward = MyMainMenu.pkGetRward;
            //赢得比赛
            GAnimationManager.load("win");
            pkResult = MyPoolSprite.getInstance("win", "win", 424, 245, null,0);
        }

        MyNumber RunNumber2 = new MyNumber(plotBattlefieldAtlas.findRegion("47"),447,336,0,0, pkReward,10);

        // Same centring as the run medal, over three items: trophy, currency icon, then reward
        // number.
        trophyMedal.setPosition(424-trophyMedal.getWidth()/2-rewardMoney.getWidth()/2-RunNumber2.getNumImageWidth()/2,trophyMedal.getY());
        rewardMoney.setPosition(trophyMedal.getX()+trophyMedal.getWidth(),rewardMoney.getY());
        RunNumber2.setPosition(rewardMoney.getX()+rewardMoney.getWidth(),RunNumber2.getY());
        //头像框
        MyImage headFrame=new MyImage(plotBattlefieldAtlas.findRegion("40"),424,244,4);
        //名字
        BitmapFont english=GAssetsManager.getBitmapFont("english.fnt");
        // libGDX clamps Color components to 0..1, so 255 gives opaque white.
        Label playerName=new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(english,new Color(255,255,255,1)) );
        playerName.setPosition(424-playerName.getWidth()/2,236);
        Label pkRivalName=new Label(MyMainMenu.opponentName,new Label.LabelStyle(english,new Color(255,255,255,1)) );
        pkRivalName.setPosition(638-pkRivalName.getWidth()/2,215);
        pkRivalName.setScale(0.8f);
        //总分
        MyNumber pkRivalScore=new MyNumber(plotBattlefieldAtlas.findRegion("48"),638,244,4,0,opScore,10);

        MyImage rivalRunMedal=new MyImage(plotBattlefieldAtlas.findRegion("41"),360,255,0);
        // The starting x is replaced two lines down, once the number width is known.
        MyNumber pkRivalLong=new MyNumber(plotBattlefieldAtlas.findRegion("46"),runMedal.getX()+runMedal.getWidth()/2,256,0,0,opLenght,10);
        rivalRunMedal.setPosition(638-rivalRunMedal.getWidth()/2-pkRivalLong.getNumImageWidth()/2,rivalRunMedal.getY());
        pkRivalLong.setPosition(rivalRunMedal.getX()+rivalRunMedal.getWidth(),256);
        MyImage lockImage=new MyImage(mapObjectsAtlas.findRegion("130"),638,169,4);
        //头像
        MyImage playHead=new MyImage(MyMainMenu.pkheadAtlas.findRegion("b"+(MyData.gameData.getPlayerHeadId()+1)),
                                    636,174,4);
        final MyImage myFrame=new MyImage(plotBattlefieldAtlas.findRegion("44"),360,255,0);
        MyImage enemyFrame = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);

        // The winner's frame sits full size at (245,45). The other is turned 60 degrees, halved
        // and moved to (680,145).
        if (!isPkWin) {
            enemyFrame.setPosition(245, 45);
            myFrame.setRotation(60);
            myFrame.setScale(0.5f);
            myFrame.setPosition(680, 145);
        }else{
            myFrame.setPosition(245, 45);
            enemyFrame.setRotation(60);
            enemyFrame.setScale(0.5f);
            enemyFrame.setPosition(680, 145);
        }
        MyImgButton confirm=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),MyMainMenu.anniuAtlas.findRegion("001"),356,400,"queding",0);
        confirm.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                turnpaktitle(1);

            }
        });




        pkOverGroup.addActor(okDi);
        // Actors draw in the order they are added, so this glow lies under the result animation
        // and everything after it.
        MyMainMenu.pk_FaGuang.create(424,177,pkOverGroup);

        pkOverGroup.addActor(pkResult);

        pkOverGroup.addActor(pk_title);
        pkOverGroup.addActor(scoreFraction);
        pkOverGroup.addActor(runMedal);
        pkOverGroup.addActor(RunNumber);
        pkOverGroup.addActor(trophyMedal);
        pkOverGroup.addActor(rewardMoney);
        pkOverGroup.addActor(RunNumber2);
        pkOverGroup.addActor(headFrame);
        pkOverGroup.addActor(playerName);
        pkOverGroup.addActor(pkRivalName);
        pkOverGroup.addActor(rivalRunMedal);
        pkOverGroup.addActor(pkRivalLong);
        pkOverGroup.addActor(pkRivalScore);
        pkOverGroup.addActor(lockImage);

        pkOverGroup.addActor(playHead);
        pkOverGroup.addActor(myFrame);
        pkOverGroup.addActor(enemyFrame);
        if (isPkWin) {

            // Both win effects are centred on myFrame, which on a win is the full-size frame at
            // (245,45).
            MyMainMenu.pk_ShengLi.create(myFrame.getX() + myFrame.getWidth() / 2, myFrame.getY() + myFrame.getHeight() / 2, pkOverGroup);
            MyMainMenu.pk_ShengLi2.create(myFrame.getX() + myFrame.getWidth() / 2, myFrame.getY() + myFrame.getHeight() / 2, pkOverGroup);
        }
        pkOverGroup.addActor(confirm);
        //大图广告
        if (GMain.payInter.getBestirAd() && isPkWin) {
            MyImgButton getAd = new MyImgButton(MyMainMenu.ad.findRegion("ad8"),
                    MyMainMenu.anniuAtlas.findRegion("ad8"), 600, 426, "okad", 4);
            pkOverGroup.addActor(getAd);
            getAd.addListener(new MyInputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void click() {
                            turnpaktitle(2);
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }
            });
        }

        GStage.addToLayer(GLayer.map, pkOverGroup);

    }

    /**
     * 初始化PK等待界面
     */
    private void initPkWait() {
        Group pkWaitGroup = new Group();
        GAssetsManager.getTextureRegion("12.jpg");
        MyImage waitDi = new MyImage("12.jpg", 0, 0, 0);

        pkWaitGroup.addActor(waitDi);

        //头像光圈
        pk_quanL.create(424,218,pkWaitGroup);
        // plyer and opponent are actors from MyMainMenu. addActor takes each out of its former
        // parent before adding it here.
        pkWaitGroup.addActor(MyMainMenu.plyer);
        pkWaitGroup.addActor(MyMainMenu.opponent);

        //VS标题
        MyImage pk_vs=new MyImage(MyMainMenu.publicAtlas.findRegion("vs"),424,218,4);
        pkWaitGroup.addActor(pk_vs);
        MyNumber pk_bestScore=new MyNumber(MyMainMenu.publicAtlas.findRegion("041"),424,274,0,0,topScore,10);
        // The best score is centred on x=240, with its y at 100 below the 480 top. A number 80
        // wide goes to x=200, y=380.
        pk_bestScore.setPosition(240-pk_bestScore.getNumImageWidth()/2,480-100);
        //VS特效
        JieSuanVS =MyMainMenu.pk_JieSuanVS.create(424,218,pkWaitGroup);


        // Placed 90 below the top edge, at y=390.
        pk_JieSuan.create(640,480-90,pkWaitGroup);

        MyImage pk_shuaiXin=new MyImage(plotBattlefieldAtlas.findRegion("50"),424,462,4);

        //确定按钮
        MyImgButton confirm=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),MyMainMenu.anniuAtlas.findRegion("001"),356,400,"queding",0);
        pkWaitGroup.addActor(pk_bestScore);
        pkWaitGroup.addActor(pk_shuaiXin);
        pkWaitGroup.addActor(confirm);
        confirm.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The result assets are unloaded before leaving this screen.
                GAssetsManager.unloadTextureAtlas("statistics.pack");
                GAssetsManager.unloadTexture("12.jpg");
                // The VS effect is freed once and the field nulled, so a second tap does not free
                // it again.
                if (JieSuanVS != null) {
                    JieSuanVS.free();
                    JieSuanVS = null;
                }

                // With isChangRanking set, the ranking list is shown first and the menu opens only
                // from its back action.
                if (!isChangRanking) {
                    setScreen(GMain.loadMenu);
                } else {
                    RankingListGroup rankingListGroup = new RankingListGroup() {
                        @Override
                        public void backToMenu() {
                            super.backToMenu();
                            setScreen(GMain.loadMenu);
                        }
                    };
                    GStage.addToLayer(GLayer.top, rankingListGroup);
                }

            }
        });


        GStage.addToLayer(GLayer.map, pkWaitGroup);

    }

}
