package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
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
import com.norsatia.gdxgame.gameLogic.TimeCount;

public class MyMainMenu extends GScreen{
    public static MyMainMenu me;
    public static boolean isPws;//在密码页
    public static GGroupEx menuBar;

    private GGroupEx rightHint;
    public static boolean powerAdd = false;
    private boolean isBackToPws = false;
    public int keyId;//关卡按键等级

    /*难度选择*/
    public static boolean isCunNanDu[] = new boolean[60];
    private GNumSprite getNum;

    private GParticleSprite juqing;

    public static GParticleSystem particle_shengjiLv;

    //密码页
    private static byte isUpDataPws = 0;
    private int isZhuceOrLogin;


    public static TimeCount timeCount;//倒计时
    public static TextureAtlas publicAtlas;
    public static BitmapFont buyFont;//购买字体
    public static int modelType;
    private TextureAtlas taskAtlas;

    /*优惠活动*/
    private static TimeCount saleTime;//计时器

    private GParticleSprite tiaozhan;

    public static Color mengBanColor;

    public MyNumber addPower;
    private MyImage colon;
    public MyNumber diamondNum;
    private int diamondNumber;
    private Actor map;
    private MyImage maxPower;
    private MyNumber timeM;
    private MyNumber timeS;
    private MyNumber zeroTimeNumber;

    /**
     * 右侧关卡详细
     * */
    private void rightAddition(final int id){
        //没有充值的情况下，看广告
        if(GMain.payInter.isAD()){
            GMain.payInter.showAd(-1, null);
        }
        //右侧弹窗
        rightHint = new GGroupEx();
        GShapeSprite gs = new GShapeSprite();
        // A full 848x480 tinted overlay goes on the map layer outside rightHint, so closing the
        // popup has to remove it separately.
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, gs);
        //右侧弹窗背景
        MyImage image = new MyImage(taskAtlas.findRegion("001"), 248, 78, 0);
        MyImgButton button = new MyImgButton(taskAtlas.findRegion("011"), taskAtlas.findRegion("011"), 487, 400, "begin", 0);
        MyImgButton vipGet = new MyImgButton(taskAtlas.findRegion("006"), taskAtlas.findRegion("006"), 621, 334, "vipGet", 0);
        if(GMain.isNosdk){
            vipGet.setVisible(false);
        }
        MyImgButton cutNanDu = new MyImgButton(taskAtlas.findRegion("007"), taskAtlas.findRegion("007"), 288, 400, "cutNanDu", 0);
        cutNanDu.standOut(1.15f);
        // id is 1-based, so it must be 1 to 60 to index isCunNanDu; the star lookup at the end
        // uses the same id-1 indexing.
        if(isCunNanDu[id-1]== true){
            cutNanDu.setColor(0.8f, 0.8f, 0.8f, 1);
            cutNanDu.setTouchable(Touchable.disabled);
        }

        MyData.Task task = MyData.taskData.get(id);

        //三个小框
        MyImage image1 = new MyImage(taskAtlas.findRegion("008"), 292, 204, 0);
        MyImage image2 = new MyImage(taskAtlas.findRegion("008"), 292, 204+46, 0);
        MyImage image3 = new MyImage(taskAtlas.findRegion("008"), 292, 204+92, 0);

        MyImage image4 = new MyImage(taskAtlas.findRegion("009"), 300, 204+5, 0);
        MyNumber number = new MyNumber(taskAtlas.findRegion("017"), 420, 204+5, 0, -2, task.getLength()- 10, 10);
        MyImage image5 = new MyImage(taskAtlas.findRegion("010"), 300, 204+46+5, 0);
        // The objective icon region is named by type plus 20, e.g. type 3 uses region "23".
        String typeRegion = "" + (task.getType()+20);
        MyImage image6 = new MyImage(taskAtlas.findRegion(typeRegion), 300, 204+92+5, 0);
        // The shown score adds 12 per unit of length above 10, e.g. score 100 and length 15 give
        // 100 + 5*12 = 160.
        GNumSprite scoreNum = new GNumSprite(taskAtlas.findRegion("017"), task.getScore()+(task.getLength()-10)*12, -2, (byte)0);
        scoreNum.setPosition(420, 204+46+5);

        MyImage image7 = new MyImage(taskAtlas.findRegion("005"), 555, 204, 0);


        buyFont.setMarkupEnabled(true);
        Label label = new Label("过关宝箱中有[ORANGE]"+ task.getDrop() +"[]%概率获得以下碎片：",
                new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
        label.setFontScale(0.8f);
        label.setPosition(293, 336);

        buyFont.setMarkupEnabled(true);

        Label label1 = new Label("[GREEN](消耗40钻石，本关卡任务难度减半)",
                new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
        label1.setFontScale(0.7f);
        label1.setPosition(293, 336 + 117);

        rightHint.addActor(image);
        rightHint.addActor(button);
        rightHint.addActor(vipGet);
        rightHint.addActor(cutNanDu);
        rightHint.addActor(image1);
        rightHint.addActor(image2);
        rightHint.addActor(image3);
        rightHint.addActor(image4);
        rightHint.addActor(number);
        rightHint.addActor(image5);
        rightHint.addActor(image6);
        rightHint.addActor(scoreNum);
        rightHint.addActor(label);
        rightHint.addActor(label1);

        String temp = null;
        int temp1 = 0;

        /*掉落碎片*/
        for(int i = 0; i<task.getDropType().length; i++){
            String chipStr = null;
            switch(task.getDropType()[i]){
                case 1:
                    chipStr = "86";
                    break;
                case 2:
                    chipStr = "89";
                    break;
                case 3:
                    chipStr = "90";
                    break;
                case 4:
                    chipStr = "87";
                    break;
                case 5:
                    chipStr = "88";
                    break;
                case 6:
                    chipStr = "92";
                    break;
            }

            //相同的碎片只显示一次
            if(temp == null || temp.equals(chipStr) != true){
                MyImage image8 = new MyImage(publicAtlas.findRegion(chipStr), 300 + ((i - temp1) * 54), 336 + 17, 0);
                image8.setScale(0.8f);
                rightHint.addActor(image8);
            }
            else{
                // temp1 counts skipped chips so the remaining ones close up, e.g. types [1,1,2]
                // put icons at x 300 and 300 + (2-1)*54 = 354.
                temp1++;
            }
            temp = chipStr;
        }

        //右下方内容（提示、获得等级）
        getNum = new GNumSprite(taskAtlas.findRegion("017"), task.getTarget(), -2, (byte)0);
        scoreNum.setPosition(420, 204+46+5);
        // Types 10 and 11 show no target number; types 5, 6 and 7 also switch to anchor 4 and sit
        // 11 px lower.
        switch (task.getType()) {
            case 1:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 2:
                getNum.setPosition(420+85, 204+92+5);
                break;
            case 3:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 4:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 5:
                getNum.setPosition(420-18, 204+92+16);
                getNum.setAnchor(4);
                break;
            case 6:
                getNum.setPosition(420+83, 204+92+16);
                getNum.setAnchor(4);
                break;
            case 7:
                getNum.setPosition(420+30, 204+92+16);
                getNum.setAnchor(4);
                break;
            case 8:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 9:
                getNum.setPosition(420+30, 204+92+5);
                break;
            case 10:
                getNum = null;
                break;
            case 11:
                getNum = null;
                break;
            case 12:
                getNum.setPosition(420+45, 204+92+16);
                break;
        }
        if(getNum!=null){
            // Every placed target number is moved 10 px left of its per-type position.
            getNum.setPosition(getNum.getX() - 10, getNum.getY());
            rightHint.addActor(getNum);
        }
        //如果难度被减半
        if(isCunNanDu[id-1] == true){
            // Halving rounds up, e.g. 7 becomes 3 + 1 = 4. This repeats the purchase handler
            // below, so a level halved earlier looks the same when the popup reopens.
            scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
            // For type 12 the target is doubled instead of halved.
            if (task.getType() == 12) {
                if(getNum !=null){
                    getNum.setNum(getNum.getNum() * 2);
                }
            }
            else{
                if(getNum !=null){
                    getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
                }
            }
            scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
            if(getNum !=null){
                getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
            }
        }
        rightHint.addActor(image7);

        // The popup starts one screen height below and slides up to y -15 over 0.3 s.
        rightHint.setPosition(-104, -480);
        MoveToAction action = Actions.moveTo(-104, -15, 0.3f, Interpolation.pow5Out);
        rightHint.addAction(action);

        button.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button){
                GSound.playSound("u_buttom.ogg");
                MoveToAction action = Actions.moveTo(-104, -480, 0.3f, Interpolation.pow5In);
                Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actionTarget) {
                        GStage.removeActor(GLayer.map, gs);
                        leftAddition();
                        initItem();
                        changeBeginBottom();
                        keyId = 7;
                        actionTarget.clear();
                        actionTarget.remove();
                        return true;
                    }
                });
                // In sequence, the overlay and popup are removed and the left panel is rebuilt
                // only after the slide-out has finished.
                rightHint.addAction(Actions.sequence(action, action1));
            }
        });

        // A VIP who has already claimed the pack gets a greyed, untouchable button.
        if(MyData.gameData.isVIP()){
            if(MyData.gameData.isGetVipLibao() == true){
                vipGet.setColor(0.8f, 0.8f, 0.8f, 1);
                vipGet.setTouchable(Touchable.disabled);
            }
        }
        vipGet.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button){
                if(MyData.gameData.isVIP() == false){//没有充值的以前，购买VIP
                    // When isCaseA is 0, a non-VIP only gets a hint; otherwise the VIP offer
                    // opens.
                    if (MyGift.isCaseA == 0) {
                        hint("未开通VIP", GAssetsManager
                                        .getBitmapFont("buy.fnt"),
                                new Color(1, 1, 1, 1), 240);
                    }
                    else{
                        initVIP();
                    }
                }
                else if(MyData.gameData.isGetVipLibao() == false){//已经充值但要领取
                    MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                    MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                    MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                    MyData.gameData.setGetVipLibao(true);
                    /**宠物修改*/
                    if(MyData.gameData.getPetHave().indexOf(24) == -1){
                        MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
                        MyData.gameData.getPetHave().add(24);
                        MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                    }
                    // The menu bar is rebuilt through the static instance so the new currency
                    // totals appear.
                    GStage.removeActor(GLayer.ui, menuBar);
                    me.initMenuBar();
                    // The record is written only after every reward and the claimed flag are set.
                    GRecord.writeRecord(0, MyData.gameData);

                    // The amounts in this text must match the grants above.
                    hint("获得：boss入场券X"+1+"、钻石X"+2+"、金币X"+1000+"、护盾X"+3, buyFont, new Color(1,1,1,1), 60);
                    vipGet.setCanNotChangeColor(true);
                    // Clearing the button removes its listeners, so it cannot be claimed twice
                    // while this popup is open.
                    vipGet.clear();
                }

            }
        });

        cutNanDu.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button){
                // The 40-diamond cost must match the price shown in label1.
                if(MyData.gameData.getDiamond() >= 40){
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
                    GRecord.writeRecord(0, MyData.gameData);
                    diamondNumber = MyData.gameData.getDiamond();
                    diamondNum.setNum(diamondNumber);

                    // The particle spawns at the number's left edge and vertical middle.
                    particle_shengjiLv.create(scoreNum.getX(), scoreNum.getY()+scoreNum.getHeight()/2, rightHint);
                    scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
                    if(getNum!=null){
                        particle_shengjiLv.create(getNum.getX(), getNum.getY()+getNum.getHeight()/2, rightHint);
                        if(task.getType() == 12){
                            if(getNum !=null){
                                getNum.setNum(getNum.getNum() * 2);
                            }
                        }
                        else{
                            if(getNum !=null){
                                getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
                            }
                        }
                        getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
                    }
                    scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
                    // The level is marked after halving so that reopening the popup applies the
                    // same halving.
                    isCunNanDu[id-1] = true;//进行难度的标记
                    cutNanDu.setCanNotChangeColor(true);
                    // Clearing removes the listener, so one popup cannot charge for halving twice.
                    cutNanDu.clear();
                }
                else{
                    initPrompt(1);
                }
            }
        });


        //关卡星级
        initStarNum(MyData.gameData.getRankStar()[id - 1], 0.3f);
        GStage.addToLayer(GLayer.map, rightHint);
    }

    /**
     * false sets the history flag and true sets the current flag; either way the record is written
     * at once.
     */
    private void save(boolean b) {
        if(b == false){
            MyData.gameData.setGoHistoryPWS(true);
        }
        else{
            MyData.gameData.setGoNowPWS(true);
        }
        GRecord.writeRecord(0, MyData.gameData);//保存信息
    }

    private void runGotoPws(){
        // The flag is reset first so the page is built only once per request.
        if(isUpDataPws != 0){
            isUpDataPws = 0;

            // Particle sprites are freed before the map layer is cleared.
            if(juqing !=null){
                juqing.free();
                juqing = null;
            }
            if(tiaozhan !=null){
                tiaozhan.free();
                tiaozhan = null;
            }

            GStage.clearLayer(GLayer.map);
            GSound.initMusic("u_bgm.ogg");
            GSound.playMusic();
            modelType = 2;
            isPws = true;
            // Music is always started and then paused at once when music is off in the settings.
            if(!MyData.gameData.isMusic()){
                GSound.pauseMusic();
            }
            initButtom();
            initPws();
            initMenuBar();
        }
    }

    private boolean isGetHistroy;
    private void runGoToHistoryPws(){
        // This one-shot flag opens the history page once and then clears.
        if(isGetHistroy == true){
            isGetHistroy = false;
            initHistoryPws();
        }
    }

    private void runTimeCount(){
        // A pending power increase is held until modelType is not 0.
        if(powerAdd == true){
            if(modelType != 0){
                // This branch runs only when power has just reached the cap of 5; it hides the
                // countdown, shows the max mark and stops the timer.
                if(MyData.gameData.getPower() - 1 < 5){//若之前小于5，但这次加到5的时候
                    if(MyData.gameData.getPower() == 5){
                        timeM.setVisible(false);
                        colon.setVisible(false);
                        timeS.setVisible(false);
                        zeroTimeNumber.setVisible(false);
                        maxPower.setVisible(true);
                        timeCount.setStop(true);
                    }
                }
                addPower.setNum(MyData.gameData.getPower());
                powerAdd = false;
            }
        }
        if(timeS!=null){
            if(MyData.gameData.getPower() < 5){
                // The leading-zero digit shows while seconds are below 10, so 7 reads as 07.
                if(timeS.getNum() >= 10){
                    if(zeroTimeNumber.isVisible()){
                        zeroTimeNumber.setVisible(false);
                    }
                }
                else{
                    if(!zeroTimeNumber.isVisible()){
                        zeroTimeNumber.setVisible(true);
                    }
                }
            }
        }
        if(timeM !=null && timeS !=null){
            timeM.setNum(timeCount.getTime().getMin());
            timeS.setNum(timeCount.getTime().getSecond());
        }
    }

    private MyNumber saleMin;
    private MyNumber saleSecond;
    private MyNumber saleMillin;
    private MyNumber saleZero1;
    private MyNumber saleZero2;
    private MyNumber saleZero3;
    private void runTimeSale(){
        // The sale display waits until the timer and its number sprites exist.
        if(saleTime == null || saleMin == null || saleSecond == null){
            return;
        }
        saleMin.setNum(saleTime.getTime().getMin());
        // Each zero sprite pads its field to two digits when the value is below 10.
        if(saleMin.getNum() >= 10){
            saleZero1.setVisible(false);
        }
        else{
            saleZero1.setVisible(true);
        }
        saleSecond.setNum(saleTime.getTime().getSecond());
        if(saleSecond.getNum() >= 10){
            saleZero2.setVisible(false);
        }
        else{
            saleZero2.setVisible(true);
        }
        saleMillin.setNum(saleTime.getTime().getMillisecond());
        if(saleMillin.getNum() >= 10){
            saleZero3.setVisible(false);
        }
        else{
            saleZero3.setVisible(true);
        }

        // The sale ends once minutes and seconds are 0 and milliseconds are below 10.
        if(saleSecond.getNum() == 0 && saleMin.getNum() == 0 && saleMillin.getNum() < 10){
            clearSale();
        }
    }

    private void runUpdataPws(){
        // isZhuceOrLogin is 0 when idle; a value of 1 or more counts calls; -1 marks the end.
        // Other negative values return without any change.
        if(isZhuceOrLogin != 0){
            if(isZhuceOrLogin >= 1){
                isZhuceOrLogin ++;
            }
            else{
                // On finish the wait is removed, the title page is rebuilt if isBackToPws is set,
                // and the screen and loading are unpaused.
                if(isZhuceOrLogin == -1){
                    removeWait();
                    if(isBackToPws){
                        isBackToPws = false;
                        GStage.clearAllLayers();
                        initTitlePage();
                        isPws = false;
                    }


                    MyLoading.isPause = false;
                    setPause(false);
                    isZhuceOrLogin = 0;
                }
                return;
            }
            // Starting from 1, 199 more calls reach 200, which counts as a timeout and triggers
            // updataPws again.
            if(isZhuceOrLogin >= 200){
                isZhuceOrLogin = 0;
                updataPws();//超时
            }
        }
    }
}
