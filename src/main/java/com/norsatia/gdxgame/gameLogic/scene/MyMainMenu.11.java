package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

/**
 * Main menu screen that builds the scrolling big map: parallax backgrounds, rank buttons with
 * stars and numbers, path segments, idle figures, clouds over locked chapters, and the tutorial
 * prompts.
 */
public class MyMainMenu extends GScreen {

    private Actor map;

    public static TextureAtlas publicAtlas;
    public static TextureAtlas buyItemAtlas;
    public static TextureAtlas petRole;

    private GGroupEx bigMap;
    private GGroupEx bigMapButton;//大地图上的按钮

    private GGroupEx bigMapStep;//大地图上的行走线段
    private GGroupEx bigMap1;//远景0
    private GGroupEx bigMap2;//远景1
    private GGroupEx bigMap3;//远景2
    private GGroupEx bigMapParticle;
    private TextureAtlas bigMapTexture;
    private TextureAtlas bigMapTextureBase;
    private GParticleSystem particle_pointhelo;
    private GParticleSprite pointhelo;
    private GParticleSystem particle_xunbao;
    private GParticleSprite xunbaopsSprite;

    private GParticleSystem xinzuo1;
    private GParticleSystem xinzuo2;
    private GParticleSystem xinzuo3;
    private GParticleSystem xinzuo4;
    private GParticleSprite xinzuoP1;
    private GParticleSprite xinzuoP2;
    private GParticleSprite xinzuoP3;
    private GParticleSprite xinzuoP4;

    private GParticleSystem yun_daiji;
    private GParticleSprite yun_daiji1;
    private GParticleSprite yun_daiji2;
    private GParticleSprite yun_daiji3;
    private GParticleSprite yun_daiji4;
    private GParticleSprite yun_daiji5;
    public static boolean is4399;

    private int mapX = 0;
    public boolean addXRoleEnergy = false;
    int max;
    private int i;

    /**
     * Builds every big-map layer from MyData.gameData. In bigMapPlace, odd indices (i * 2 + 1)
     * hold rank buttons and even indices (i * 2) hold the path segment leading to rank i. Reads
     * getRankOpen() up to index 61, so that array needs at least 62 entries.
     */
    private void initBigMap(){
        bigMap = new GGroupEx();
        bigMap1 = new GGroupEx();
        bigMap2 = new GGroupEx();
        bigMap3 = new GGroupEx();
        bigMapButton = new GGroupEx();
        bigMapStep = new GGroupEx();
        bigMapParticle = new GGroupEx();

        // Finds the last opened rank (open, with the next one closed) and scrolls to it. If there
        // is none, mapX keeps its current value.
        for(int i = 0; i < 60; i++){
            if(MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i+1] == 0){
                System.out.println("wwwwwww"+String.valueOf(MyData.bigMapPlace.get(i * 2 + 1)) == null);
                System.out.println("qqqqqq"+MyData.bigMapPlace == null);
                mapX = MyData.bigMapPlace.get(i * 2 + 1).getX();
                break;
            }
        }

        // Caps the scroll target, then shifts the foreground groups left by mapX - 600 (never
        // right). The background groups move by a fraction of that offset. For example, mapX =
        // 2000 gives a 1400 shift: bigMap1 moves about 123, bigMap2 about 548, bigMap3 by 735.
        mapX = Math.min(6278, mapX);
        bigMap.setPosition(bigMap.getX()-Math.max(0, (mapX-600)), 0);
        bigMapStep.setPosition(bigMapStep.getX()-Math.max(0, (mapX-600)), 0);
        bigMapButton.setPosition(bigMapButton.getX()-Math.max(0, (mapX-600)), 0);
        bigMap1.setPosition((float)(bigMap1.getX()-Math.max(0, (mapX-600)*0.08799299)), 0);
        bigMap2.setPosition((float)(bigMap2.getX()-Math.max(0, (mapX-600)*0.39123576)), 0);
        bigMap3.setPosition((float)(bigMap3.getX()-Math.max(0, (mapX-600)*0.525)), 0);
        bigMapParticle.setPosition(bigMapParticle.getX()-Math.max(0, (mapX-600)), 0);
        /**------------------------------------------远景-----------------------------**/
        GAssetsManager.getTextureRegion("001.jpg");
        MyImage back = new MyImage("001.jpg", 0, 0, 0);
        bigMap1.addActor(back);

        MyImage qiqiu = new MyImage(bigMapTextureBase.findRegion("006"), 35, 363, 0, true);
        MyImage xunlu = new MyImage(bigMapTextureBase.findRegion("007"), 87, 0, 0, true);
        MyImage longxue = new MyImage(bigMapTextureBase.findRegion("008"), 724, 0, 0, true);
        MyImage fengche = new MyImage(bigMapTextureBase.findRegion("009"), 444, 243, 0, true);
        MyImage caihong = new MyImage(bigMapTextureBase.findRegion("010"), 918, 210, 0, true);
        MyImage shuijing = new MyImage(bigMapTexture.findRegion("s056"), 778, 16, 0, true);
        MyImage xiaowu = new MyImage(bigMapTextureBase.findRegion("002"), 1308, 0, 0, true);
        MyImage dou = new MyImage(bigMapTextureBase.findRegion("000"), 1768, 80, 0, true);
        MyImage huosai = new MyImage(bigMapTextureBase.findRegion("001"), 2508, 70, 0, true);
        MyImage laongFeng = new MyImage(bigMapTextureBase.findRegion("003"), 1900, 68, 0, true);
        MyImage shamo = new MyImage(bigMapTextureBase.findRegion("004"), 2508, 0, 0, true);
        MyImage f1 = new MyImage(bigMapTextureBase.findRegion("005"), 2238, 100, 0, true);

        bigMap2.addActor(qiqiu);
        bigMap2.addActor(xunlu);
        bigMap2.addActor(longxue);
        bigMap2.addActor(fengche);
        bigMap2.addActor(caihong);
        bigMap2.addActor(shuijing);
        bigMap2.addActor(xiaowu);
        bigMap2.addActor(laongFeng);
        bigMap2.addActor(dou);
        bigMap2.addActor(shamo);
        bigMap2.addActor(f1);
        bigMap2.addActor(huosai);


        /**----------------------------------------星座图片------------------------------**/
        for(int i = 2; i < 8; i++) {

            // Regions a002..a007 sit 600 apart, starting at x = 270 (i = 7 gives 3270). Only i =
            // 2..5 get a particle effect centred on the image.
            MyImage I0 = new MyImage(bigMapTexture.findRegion("a00"+i), 270+(i-2)*600, 30, 0, true);
            switch (i) {
                case 2:
                    xinzuoP1 = xinzuo1.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
                case 3:
                    xinzuoP2 = xinzuo2.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
                case 4:
                    xinzuoP3 = xinzuo3.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
                case 5:
                    xinzuoP4 = xinzuo4.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
            }
            bigMap3.addActor(I0);
        }


        // Chapter of the first closed rank, with ten ranks per chapter. mm = 12 gives (11) / 10 +
        // 1 = 2, and mm = 0 gives 1 because integer division truncates toward zero. If every rank
        // up to 61 is open, it stays 0.
        int times_1 = 0;
        for(int mm = 0; mm < 62; mm++){
            if(MyData.gameData.getRankOpen()[mm] == 0){
                times_1 = (mm - 1) / 10 + 1;
                break;
            }
        }

        String daiji1 = null;
        switch (times_1) {

            case 1:
                daiji1 = "jieluoni1";
                break;
            case 2:
                daiji1 = "yinsaiketasi1";
                break;
            case 3:
                daiji1 = "hundunjinghua1";
                break;
            case 4:
                daiji1 = "kuluonuomu1";
                break;
            case 5:
                daiji1 = "jiazuote1";
                break;
            case 6:
                daiji1 = "zuoge1";
                break;
        }

        MyImage daiji;
        if(times_1 > 6) {
            daiji = null;
        } else {
            // Index times_1 * 20 - 1 is the button of rank times_1 * 10, the chapter's last rank.
            // times_1 = 2 gives index 39, rank 20.
            daiji = new MyImage(petRole.findRegion(daiji1),MyData.bigMapPlace.get(times_1 * 20 - 1).getX()
                    + 35, MyData.bigMapPlace.get(times_1 * 20 - 1).getY() + 35, 5, true);
            // Bottom-centre origin, so scaling keeps the figure standing on the same point.
            daiji.setOrigin(daiji.getWidth() / 2, daiji.getHeight());
            daiji.setScale(0.76f);
        }

        /**龙人待机--------**/
        int longren = 0;
        // longren is the index of the first closed rank. Only 5, 15, ... 55 have their own region;
        // every other value falls back to "tama1".
        for(int i = 0; i < 62; i++){
            if(MyData.gameData.getRankOpen()[i] == 0){
                longren = i;
                break;
            }
        }
        String s_longren = "";
        switch (longren) {

            case 5:
                s_longren = "tama1";
                break;
            case 15:
                s_longren = "dijiarugu1";
                break;
            case 25:
                s_longren = "luobeilage1";
                break;
            case 35:
                s_longren = "yaligaila1";
                break;
            case 45:
                s_longren = "badun1";
                break;
            case 55:
                s_longren = "geerzan1";
                break;
            default:
                s_longren = "tama1";
                break;
        }
        // Index longren * 2 - 1 is the button of the last opened rank. longren = 15 gives index
        // 29, rank index 14, which matches the check at the end of the rank loop.
        MyImage longrenImage = new MyImage(petRole.findRegion(s_longren),MyData.bigMapPlace.get(longren * 2 - 1).getX()
                + 35 , MyData.bigMapPlace.get(longren * 2 -1).getY() + 35, 5, true);
        longrenImage.setScale(0.5f);
        longrenImage.setOrigin(longrenImage.getWidth() / 2, longrenImage.getHeight());

        System.err.println("MyData.gameData.isPlayCg()::"+MyData.gameData.isPlayCg());
        System.err.println("MyData.gameData.isGetXSlibao()::"+MyData.gameData.isGetXSlibao());
        if(MyData.gameData.isPlayCg()&&! MyData.gameData.isGetXSlibao()){
            System.err.println("0000-----");
            addTeachTYLB();
        }

        // Each tutorial step below is marked done instead of shown when progress has already
        // passed it.
        if(MyData.gameData.isGetXSlibao() && !MyData.gameData.isFinishTeachFirstRank()){
            if (MyData.gameData.getRankOpen()[1] != 1) {
                System.err.println("00002-----");
                addTeachRankBegin(1);
            }
            else{
                MyData.gameData.setFinishTeachFirstRank(true);
            }
        }
        /*升级龙人 + 进度完成*/
        if(MyData.gameData.isFinishTeachSecondRank() && !MyData.gameData.isRoleUp()){
            if(MyData.gameData.getRoleLev_0() <= 1){
                System.out.println("教学。。。。。1");
                if(MyGift.autoAddGift()){
                    addXRoleEnergy = true;
                    if(!isRoleAllBuy() && addXRoleEnergy && MyData.gameData.getRankOpen()[2] == 1){
                        int nextRankOpen = MyData.gameData.getRankOpen()[3];
                    }
                }
                else {
                    title(2);
                }
            }
            else{
                MyData.gameData.setRoleUp(true);
            }
        }
        if(MyData.gameData.isRoleUp() && !MyData.gameData.isMainQuestTeach()){
            if(MyData.gameData.getMainQusetId() > 1){
                MyData.gameData.setMainQuestTeach(true);
            }
            else{
                addTeachMainQuest();
            }
        }
        /*购买宠物 + 进度完成*/
        if(MyData.gameData.isFinishTeachThirdRank() && !MyData.gameData.isPetTeach()){
            if(MyData.gameData.getPetHave().indexOf(18) == -1){
                title(6);
            }else{
                MyData.gameData.setPetTeach(true);
            }
        }
        // jump is set when the frontier rank opens a new chapter, or on first launch. jump2 is set
        // when the frontier is any other rank. Both apply only while MyRank.isRankJustOpen, and
        // both are set at the frontier index before that same iteration uses them.
        boolean jump = false;
        boolean jump2 = false;
        for (int i = 0; i < 60; i++) {//遍历所有关卡位置并且设置所有关卡的图片，及相应动作
            if(MyRank.isRankJustOpen) {
                if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                    if ((i + 1) % 10 != 1) {
                        if ((i + 1) % 10 != 1) {
                            jump2 = true;
                        }
                    } else {
                        jump = true;
                    }
                }
            }

            //播放CG
            if (MyData.gameData.getRankOpen()[0] == 1 && MyData.gameData.getRankOpen()[1] == 0 && !MyData.gameData.isPlayCg()) {
                // Saved at once so the CG flag survives a restart. The setter also stops this
                // branch from running again in later iterations.
                MyData.gameData.setPlayCg(true);
                GRecord.writeRecord(0, MyData.gameData);
                jump = true;
            }

            String imgName = MyData.bigMapPlace.get(i * 2 + 1).getImgName();
            MyImage areaImage = new MyImage(buyItemAtlas.findRegion(imgName), MyData.bigMapPlace.get(i * 2 + 1).getX(), MyData.bigMapPlace.get(i * 2 + 1).getY(), 0, true);
            // The label shows the 1-based rank number, i + 1.
            MyNumber rankNum = new MyNumber(bigMapTexture.findRegion("s055"),
                    areaImage.getWidth() / 2 + areaImage.getX(), areaImage.getHeight() / 2 + areaImage.getY() - 21, 4, 0, i + 1, 10);

            // Star images are added before areaImage, so the button draws over them. Star counts
            // other than 1 to 3 add none.
            switch (MyData.gameData.getRankStar()[i]) {
                case 1:
                    MyImage img = new MyImage(bigMapTexture.findRegion("s052"), areaImage.getX() + 3, areaImage.getY() + 48, 0, true);
                    bigMapButton.addActor(img);
                    break;
                case 2:
                    MyImage img1 = new MyImage(bigMapTexture.findRegion("s052"), areaImage.getX() + 3, areaImage.getY() + 48, 0, true);
                    MyImage img2 = new MyImage(bigMapTexture.findRegion("s053"), areaImage.getX() + 25, areaImage.getY() + 52, 0, true);
                    bigMapButton.addActor(img1);
                    bigMapButton.addActor(img2);
                    break;
                case 3:
                    MyImage img3 = new MyImage(bigMapTexture.findRegion("s052"), areaImage.getX() + 3, areaImage.getY() + 48, 0, true);
                    MyImage img4 = new MyImage(bigMapTexture.findRegion("s053"), areaImage.getX() + 25, areaImage.getY() + 52, 0, true);
                    MyImage img5 = new MyImage(bigMapTexture.findRegion("s054"), areaImage.getX() + 47, areaImage.getY() + 48, 0, true);
                    bigMapButton.addActor(img3);
                    bigMapButton.addActor(img4);
                    bigMapButton.addActor(img5);
                    break;
            }

            MyImage newstepImage = null;
            if (i == 0) {
                newstepImage = null;
            } else {
                String newStepImgName = MyData.bigMapPlace.get(i * 2).getImgName();
                newstepImage = new MyImage(bigMapTexture.findRegion(newStepImgName), MyData.bigMapPlace.get(i * 2).getX(), MyData.bigMapPlace.get(i * 2).getY(), 0, true);
                if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                    // The path segment into the frontier rank animates with true after a chapter
                    // jump and with false after a normal unlock. Otherwise it gets no animation.
                    if (!jump) {
                        if (jump2) {
                            addStepAction(newstepImage, newStepImgName, false);
                        }
                    } else {
                        addStepAction(newstepImage, newStepImgName, true);
                    }
                }
                bigMapStep.addActor(newstepImage);
            }

            if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                if (jump == false) {
                    if (jump2) {
                        // Only boss ranks, where i + 1 is a multiple of 10, pass true as the last
                        // argument.
                        if ((i + 1) % 10 == 0) {
                            //bossRank
                            addNormalRankAction(areaImage, imgName, false, true);
                        } else if ((i + 1) % 5 == 0) {
                            addNormalRankAction(areaImage, imgName, false, false);

                        } else {
                            //rank
                            addNormalRankAction(areaImage, imgName, false, false);
                        }
                        addRankNumAction(rankNum, areaImage, false, i == 0 ? true : false);
                    }
                } else {
                    addBossRankAction(daiji, imgName, i + 1);
                    addNormalRankAction(areaImage, imgName, true, false);
                    addRankNumAction(rankNum, areaImage, true, i == 0 ? true : false);
                }
            }

            /**
             * -----------------------------------------------进入下一大关---------------------------------------
             */
            if ((i == 10 || i == 20 || i == 30 || i == 40 || i == 50) &&
                    MyData.gameData.getBigRankOpen()[i / 10] == 0 &&
                    MyData.gameData.getRankOpen()[i] == 1 &&
                    MyData.gameData.getRankOpen()[i + 1] == 0 &&
                    !MyRank.isRankJustOpen) {
                addBigRankSuo(areaImage, rankNum);
            }
            bigMapButton.addActor(areaImage);
            // The number is hidden on the frontier of ranks 5, 15, ... where longrenImage stands.
            // It is also hidden where (i + 1) / 10 equals times_1, which covers the rank daiji
            // stands on: times_1 = 2 hides index 19.
            if (MyData.gameData.getRankOpen()[i] != 0 || i == 0) {
                if ((!(i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54)
                        || MyData.gameData.getRankOpen()[i] != 1 || MyData.gameData.getRankOpen()[i + 1] != 0)
                        && (i + 1) / 10 != times_1) {
                    bigMapButton.addActor(rankNum);
                }
            } else {
                // Closed ranks other than 0 switch to the locked segment (name + "1") and the
                // locked button. For these ranks newstepImage is always set, because i > 0.
                newstepImage.setTextureRegion(bigMapTexture.findRegion(MyData.bigMapPlace.get(i * 2).getImgName() + "1"));
                areaImage.setTextureRegion(buyItemAtlas.findRegion("m007"));
            }

            //添加星星动画
            if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                // Highlight effect on the frontier rank only, 10 below its centre.
                pointhelo = particle_pointhelo.create(areaImage.getX() + areaImage.getWidth() / 2, areaImage.getY()
                        + areaImage.getHeight() / 2 - 10, bigMapParticle);
            }
            if (i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54) {
                if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                    if (jump2) {
                        // After a normal unlock the figure pops in: it starts at scale 0 and grows
                        // to the same 0.5 set above, after a 1.8 s delay.
                        longrenImage.setScale(0);
                        ScaleToAction scaleTo = Actions.scaleTo(0.5f,0.5f,0.5f, Interpolation.swingOut);
                        longrenImage.addAction(Actions.sequence(Actions.delay(1.8f),scaleTo));
                    }
                    bigMapButton.addActor(longrenImage);
                }
            }
        }
        // daiji is shown until rank index 60 opens.
        if (MyData.gameData.getRankOpen()[60] != 1)
            bigMapButton.addActor(daiji);

        // Invisible actor spanning the whole map width, so touches anywhere on bigMap hit
        // something and reach bigMapListener.
        map = new Actor();
        map.setBounds(0, 0, 6553, 480);
        bigMap.addActor(map);
        bigMap.addListener(bigMapListener);



        // Clouds cover every chapter from the first closed chapter start onward. For example, rank
        // 10 open and rank 20 closed gives clouds at 2630 through 5770.
        if (MyData.gameData.getRankOpen()[10] != 0) {
            if (MyData.gameData.getRankOpen()[20] != 0) {
                if (MyData.gameData.getRankOpen()[30] != 0) {
                    if (MyData.gameData.getRankOpen()[40] != 0) {
                        if (MyData.gameData.getRankOpen()[50] != 0) {
                        } else {
                            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
                        }
                    } else {
                        yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
                        yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
                    }
                } else {
                    yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
                    yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
                    yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
                }
            } else {
                yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
                yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
                yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
                yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
            }
        } else {
            yun_daiji1 = yun_daiji.create(1500, 240, bigMap);
            yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
            yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
            yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
        }
        // Reset only after the rank loop, so the unlock animations play once per unlock.
        MyRank.isRankJustOpen = false;

        // Added back to front: the background layers, then particles, path, buttons, and bigMap
        // last.
        GStage.addToLayer(GLayer.bottom, bigMap1);
        GStage.addToLayer(GLayer.bottom, bigMap2);
        GStage.addToLayer(GLayer.bottom, bigMap3);

        GStage.addToLayer(GLayer.bottom, bigMapParticle);
        GStage.addToLayer(GLayer.bottom, bigMapStep);
        GStage.addToLayer(GLayer.bottom, bigMapButton);
        GStage.addToLayer(GLayer.bottom, bigMap);


        //寻宝按钮
        final MyImgButton xunbaoButton = new MyImgButton(publicAtlas.findRegion("xunbao"),
                publicAtlas.findRegion("xunbao"), 720, 70, "xunbao",0);

        // The button is shown only when isCaseA != 0, but the listener below is attached either
        // way.
        if (MyGift.isCaseA != 0) {
            GStage.addToLayer(GLayer.bottom, xunbaoButton);

            xunbaopsSprite = particle_xunbao.create(xunbaoButton.getX() + xunbaoButton.getWidth() / 2,
                    xunbaoButton.getY() + xunbaoButton.getHeight() / 2, GLayer.bottom.getGroup());
        }

        xunbaoButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                changeBeginBottom();
                 // Short delay before clearing the layers and opening the lucky draw.
                 SequenceAction action = Actions.sequence(Actions.delay(0.2f),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                     @Override
                     public boolean run(float delta, Actor actor) {
                         GStage.clearLayer(GLayer.map);
                         GStage.clearLayer(GLayer.sprite);
                         initLuckDraw();
                         return true;
                     }
                 }));
                bigMap.addAction(action);
            }
        });
        if (!is4399) {
            addExperience();
        }
        if (!MySwitch.isOppoGift) {
            addNewcomer();
        }


        // Registers entries for ranks 1..n, stopping at the first closed rank.
        for (int kk = 0; kk < 60; kk++) {
            if (MyData.gameData.getRankOpen()[kk] == 0) {
                break;
            }
            addBigMapRankEnter(kk + 1);
        }

        if (MySwitch.isxiaoMiYuMi) {
            // Runs once per rank success because the flag is cleared.
            if (MyRank.isRankSuccess) {
                GMain.payInter.pause();
                MyRank.isRankSuccess = false;
            }
        }
    }
}
