package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSecretUtil;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.pak.GameData2;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen
{
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas publicAtlas;

    /**
     * Static and shared across every MyMainMenu instance.
     */
    static boolean isPWS;

    public static Group teach;

    private GGroupEx xunbaoR;

    private GGroupEx xunbaoL;

    public static GGroupEx menuBar;
    private GGroupEx set;

    /**
     * Tint for the full-screen dimming rectangle behind the exit dialog.
     */
    public static Color mengBanColor;

    private GGroupEx act7;

    private GGroupEx shop;

    private static GGroupEx hintGroup;

    /**
     * Font used by every hint shown from this class, including the redemption messages.
     */
    public static BitmapFont buyFont;

    private Group shopBase;

    private Group leftHint;
    private GGroupEx rightHint;


    private GGroupEx newcomerGroup;

    private GGroupEx group_right;
    private Group group_left;
    private GGroupEx group_leftUp;

    private MyImage giftNumBase;
    private GGroupEx bigRankSuo;

    private Group group_ChoiceHead;

    private GGroupEx ative;

    private GGroupEx titlePageGroup;

    private GGroupEx exp;
    private GGroupEx expGroup;
    private GGroupEx medal;
    private Group pkTitle;
    private GGroupEx setupButtonDD;
    private GGroupEx bigMap;
    private GGroupEx bigMap1;
    private GGroupEx bigMap2;
    private GGroupEx bigMap3;
    private GGroupEx bigMapParticle;
    private GGroupEx bigMapButton;
    private GGroupEx bigMapStep;
    private Group petChoiceBase;
    private GClipGroup petChoiceArea;
    private Group petChoice;
    private GGroupEx petEggGroup;
    private GGroupEx petInfoGroup;
    private GGroupEx powerGGroupEx;

    private Group itemBuy;

    /**
     * Detaches each group from its parent, empties it and nulls the field, so a repeated call
     * skips anything already released. hintGroup, teach and menuBar are static, so nulling them
     * affects every instance of this screen.
     */
    private void disposeGroup(){
        if(powerGGroupEx!=null){
            // This group is released with free() instead of remove and clear.
            powerGGroupEx.free();
            powerGGroupEx=null;
        }
        if(shop!=null){
            shop.remove();
            shop.clear();
            shop=null;
        }

        if(hintGroup!=null){
            hintGroup.remove();
            hintGroup.clear();
            hintGroup=null;
        }

        if(teach!=null){
            teach.remove();
            teach.clear();
            teach=null;
        }

        if(shopBase!=null){
            shopBase.remove();
            shopBase.clear();
            shopBase=null;
        }

        if(act7!=null){
            act7.clear();
            act7.remove();
            act7=null;
        }

        if(set!=null){
            set.clear();
            set.remove();
            set=null;
        }

        if(menuBar!=null){
            menuBar.clear();
            menuBar.remove();
            menuBar=null;
        }

        if(medal!=null){
            medal.clear();
            medal.remove();
            medal=null;
        }

        if(ative!=null){
            ative.clear();
            ative.remove();
            ative=null;
        }
        if(bigMapParticle!=null){
            bigMapParticle.clear();
            bigMapParticle.remove();
            bigMapParticle=null;
        }
        if(bigMapButton!=null){
            bigMapButton.clear();
            bigMapButton.remove();
            bigMapButton=null;
        }
        if(bigMap3!=null){
            bigMap3.clear();
            bigMap3.remove();
            bigMap3=null;
        }
        if(bigMap2!=null){
            bigMap2.clear();
            bigMap2.remove();
            bigMap2=null;
        }
        if(bigMap1!=null){
            bigMap1.clear();
            bigMap1.remove();
            bigMap1=null;
        }
        if(bigMap!=null){
            bigMap.clear();
            bigMap.remove();
            bigMap=null;
        }
        if(bigMapStep!=null){
            bigMapStep.clear();
            bigMapStep.remove();
            bigMapStep=null;
        }

        if(petChoiceBase!=null){
            petChoiceBase.clear();
            petChoiceBase.remove();
            petChoiceBase=null;
        }
        if(petEggGroup!=null){
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup=null;
        }
        if(petChoice!=null){
            petChoice.clear();
            petChoice.remove();
            petChoice=null;
        }
        if(petEggGroup!=null){
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup=null;
        }
        if(group_left!=null){
            group_left.clear();
            group_left.remove();
            group_left=null;
        }
        if(group_right!=null){
            group_right.clear();
            group_right.remove();
            group_right=null;
        }
        if(group_leftUp!=null){
            group_leftUp.clear();
            group_leftUp.remove();
            group_leftUp=null;
        }
        if(itemBuy!=null){
            itemBuy.clear();
            itemBuy.remove();
            itemBuy=null;
        }
        if(giftNumBase!=null){
            giftNumBase.clear();
            giftNumBase.remove();
            giftNumBase=null;
        }
        if(leftHint!=null){
            leftHint.clear();
            leftHint.remove();
            leftHint=null;
        }
        if(rightHint!=null){
            rightHint.clear();
            rightHint.remove();
            rightHint=null;
        }
        if(titlePageGroup!=null){
            titlePageGroup.clear();
            titlePageGroup.remove();
            titlePageGroup=null;
        }
        if(setupButtonDD!=null){
            setupButtonDD.clear();
            setupButtonDD.remove();
            setupButtonDD=null;
        }
        if(bigRankSuo!=null){
            bigRankSuo.clear();
            bigRankSuo.remove();
            bigRankSuo=null;
        }
        if(exp!=null){
            exp.clear();
            exp.remove();
            exp=null;
        }
        if(expGroup!=null){
            expGroup.clear();
            expGroup.remove();
            expGroup=null;
        }
        if(newcomerGroup!=null){
            newcomerGroup.clear();
            newcomerGroup.remove();
            newcomerGroup=null;
        }
        if(group_ChoiceHead!=null){
            group_ChoiceHead.clear();
            group_ChoiceHead.remove();
            group_ChoiceHead=null;
        }
        if(petChoiceArea!=null){
            petChoiceArea.clear();
            petChoiceArea.remove();
            petChoiceArea=null;
        }
        if(petInfoGroup!=null){
            petInfoGroup.clear();
            petInfoGroup.remove();
            petInfoGroup=null;
        }
        if(pkTitle!=null){
            pkTitle.clear();
            pkTitle.remove();
            pkTitle=null;
        }
        if(xunbaoL!=null){
            xunbaoL.clear();
            xunbaoL.remove();
            xunbaoL=null;
        }
        if(xunbaoR!=null){
            xunbaoR.clear();
            xunbaoR.remove();
            xunbaoR=null;
        }
    }

    /**
     * Shows a modal yes/no exit dialog unless MySwitch.isExitGame asks for a direct exit.
     * publicAtlas, anniuAtlas and mengBanColor are static and must be loaded before this runs.
     */
    public static void exitGame() {
        // MyLoading.isPause is set while the dialog is open, so a second exit request does nothing
        // instead of stacking another dialog.
        if(MyLoading.isPause){
        }else{
            System.out.println(MySwitch.isExitGame+"======MySwitch.isExitGame");
            // The day is written before either branch, so it happens even if the player then
            // cancels.
            GameData2.writeDay();
            if(!MySwitch.isExitGame){
                MyLoading.isPause=true;
                setPause(true);
                final GGroupEx exitGroup=new GGroupEx();
                GShapeSprite mengBanSprite=new GShapeSprite();
                // This rectangle covers the full 848x480 area to dim the screen behind the dialog.
                mengBanSprite.createRectangle(true, 0, 0,848, 480);
                mengBanSprite.setColor(mengBanColor);
                MyImage base=new MyImage(publicAtlas.findRegion("1"),424,240,4);
                MyImage baseWord=new MyImage(publicAtlas.findRegion("1a"),374,205,4);
                MyImgButton noBt=new MyImgButton(anniuAtlas.findRegion("2"),anniuAtlas.findRegion("2"),276, 263, "no",0);
                MyImgButton yesBt=new MyImgButton(anniuAtlas.findRegion("3"),anniuAtlas.findRegion("3"), 472, 263, "yes",0);
                exitGroup.addActor(mengBanSprite);
                exitGroup.addActor(base);
                exitGroup.addActor(baseWord);
                exitGroup.addActor(noBt);
                exitGroup.addActor(yesBt);
                // It goes on the mmost layer so the dialog draws above everything else.
                GStage.addToLayer(GLayer.mmost, exitGroup);
                noBt.addListener(new MyInputListener(){

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        // Returning true claims the touch so touchUp is delivered to this
                        // listener.
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y,
                                        int pointer, int button) {
                        System.out.println("确定退出");
                        // Undoes both pause flags set when the dialog opened, then removes the
                        // dialog.
                        setPause(false);
                        MyLoading.isPause=false;
                        GStage.removeActor(GLayer.mmost, exitGroup);
                    }

                });
                yesBt.addListener(new MyInputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y,
                                        int pointer, int button) {
                        // The dialog is not removed and isPause stays true here, so the menu stays
                        // blocked while payInter handles the exit.
                        GSound.pauseMusic();
                        GMain.payInter.exitYD();
                        if(MySwitch.isHaveBanner){
                            GMain.payInter.updateScore();
                        }
                    }
                });
            }else{
                // No dialog is shown in this branch, and the exit goes straight to payInter.
                GMain.payInter.exit();
                MySwitch.isSDKRanking=false;
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds; leftover milliseconds are
     * dropped. For example, 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05". Hours do not
     * wrap at 24, so 100 hours prints as "100".
     */
    public static String formatTime(final long ms) {
        long hour = ms / (1000 * 60 * 60);
        long minute = (ms % (1000 * 60 * 60)) / (60 * 1000);
        long second = (ms % (1000 * 60 * 60)) % (60 * 1000) / 1000;

        String hourStr = (hour >= 10 ? true : false) ? hour + "" : "0" + hour;
        String minuteStr = (minute >= 10 ? true : false) ? minute + "" : "0"
                + minute;
        String secondStr = (second >= 10 ? true : false) ? second + "" : "0"
                + second;

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    private void getActiveSecret() {
        Input.TextInputListener text=new Input.TextInputListener() {

            @Override
            public void input(String text) {
                // checkNum yields a gift index, and any negative value means the code was not
                // recognised.
                int index=GSecretUtil.checkNum(text);
                if(index>=0){
                    if(!GSecretUtil.isGiftGet(index)){
                        // Explicit cases are matched before the ranges in default, so 156 and 177
                        // to 180 get their own gifts even though they sit next to ranges.
                        switch (index) {
                            case 0:
                                getJihuoGifts1();
                                break;
                            case 1:
                                getJihuoGifts2();
                                break;
                            case 2:
                                getJihuoGifts3();
                                break;
                            case 3:
                                getJihuoGifts4();
                                break;
                            case 4:
                                getJihuoGifts5();
                                break;
                            case 5:
                                getJihuoGifts6();
                                break;
                            case 6:
                                getJihuoGifts7();
                                break;
                            case 7:
                                getJihuoGifts8();
                                break;
                            case 156:
                                getJihuoGifts15();
                                break;
                            case 177:
                                getJihuoGifts17();
                                break;
                            case 178:
                                getJihuoGifts18();
                                break;
                            case 179:
                                getJihuoGifts19();
                                break;
                            case 180:
                                getJihuoGifts20();
                                break;
                            default:
                                // Ranges are half-open, so 10 to 28 share gift 4 and 50 to 68
                                // share gift 5. An index that fits no case or range grants
                                // nothing, but it is still marked redeemed below.
                                if(index>=10&&index<29){
                                    getJihuoGifts4();
                                }else if(index>=50&&index<69){
                                    getJihuoGifts5();
                                }else if(index>=70&&index<75){
                                    getJihuoGifts9();
                                }else if(index>=75&&index<80){
                                    getJihuoGifts10();
                                }else if(index>=80&&index<85){
                                    getJihuoGifts11();
                                }else if(index>=85&&index<105){
                                    getJihuoGifts12();
                                }else if(index>=105&&index<135){
                                    getJihuoGifts13();
                                }else if(index>=135&&index<155){
                                    getJihuoGifts14();
                                }else if(index>=157&&index<177){
                                    getJihuoGifts16();
                                }
                                break;
                        }
                        // The index is marked redeemed only after granting, and before the record
                        // write, so one save stores both the items and the used code.
                        GSecretUtil.setGiftGet(index);

                        // The grant methods only change MyData.gameData in memory, and this write
                        // to record slot 0 is what keeps them.
                        GRecord.writeRecord(0, MyData.gameData);
                    }else{
                        hint("激活码已兑换", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
                    }
                }else{
                    hint("激活码不正确", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
                }
            }

            @Override
            public void canceled() {
            }
        };
        // Opens the platform text prompt. Cancelling does nothing, so no gift is granted or
        // marked.
        Gdx.input.getTextInput(text, "请输入激活码", null);
    }

    /**
     * 返回两个时间的间隔秒数，不小于0
     *
     * @param bt 开始时间，格式:yyyy-MM-dd HH:mm:ss
     * @param et 结束时间，格式:yyyy-MM-dd HH:mm:ss
     * @return 间隔秒数，解析失败时为0
     */
    public static int getDistanceTimes(String bt, String et) {
        // sb holds milliseconds until the final division. If either string fails to parse, it
        // stays 0.
        long sb = 0;
        // A new SimpleDateFormat is built on each call because the class is not thread-safe and
        // must not be shared.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(bt);
            Date d2 = df.parse(et);
            long diff = d2.getTime() - d1.getTime();
            sb = diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds become whole seconds, and an end time before the start clamps to 0. For
        // example, an end 90,500 ms after the start returns 90.
        return (int) Math.max(0, sb / 1000);
    }

    private void getHistory() {

        // isPWS is static, so the flag outlives this screen instance.
        isPWS = true;
        addWait();
    }

    /**
     * Each gift method only adds to MyData.gameData and shows a hint, and the caller saves the
     * record afterwards.
     */
    private void getJihuoGifts1(){
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
        MyData.gameData.setGold(MyData.gameData.getGold()+1888);
        hint("获得：灵魂燃烧x1,护盾x1,金币x1888", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts10(){
        MyData.gameData.setGold(MyData.gameData.getGold()+3888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：生命接力x1,护盾x1,金币x3888", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts11(){
        MyData.gameData.setGold(MyData.gameData.getGold()+1888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
        hint("获得：生命接力x2,护盾x1,金币x1888", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts12(){
        MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：钻石x50,护盾x1,生命接力x1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts13(){
        MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：钻石x20,护盾x1,生命接力x1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts14(){
        MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：钻石x10,护盾x1,生命接力x1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts15(){
        // Adds 1000 to each of the five role fragment counters, 0 to 4.
        MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
        MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
        MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
        MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
        MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
        hint("获得所有角色碎片各1000个", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts16(){
        // Adds 2 to each of the five role fragment counters and 888 gold.
        MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+2);
        MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+2);
        MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+2);
        MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+2);
        MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+2);
        MyData.gameData.setGold(MyData.gameData.getGold()+888);
        hint("获得所有角色碎片各2个，888金币", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts17(){
        MyData.gameData.setGold(MyData.gameData.getGold()+1888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
        hint("获得1888金币、护盾X1、灵魂燃烧X1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts18(){
        MyData.gameData.setGold(MyData.gameData.getGold()+2888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得2888金币、护盾X1、生命接力X1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts19(){
        MyData.gameData.setGold(MyData.gameData.getGold()+3888);
        MyData.gameData.setShield(MyData.gameData.getShield()+2);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
        hint("获得3888金币、护盾X2、灵魂燃烧X1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

}
