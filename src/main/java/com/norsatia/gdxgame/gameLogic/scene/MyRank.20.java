package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;

import java.io.BufferedReader;
import java.util.ArrayList;

public class MyRank extends GScreen {
    /**滚动速度*/
    public static float curScorllSpeed;

    private int topScore;
    private static float tempTaskNum;
    private static float tempRushDistace;

    /**任务进度*/
    public static int taskNum;
    /**任务进度数字*/
    public static MyNumber taskNumber;

    /**boss的血条*/
    private MyImage bossHpBar, bossHpBase;
    private String[] MAPNAME;
    public static MyPetSprite boss;
    public static float runOverX = 0;
    public static MyRank me;

    public static boolean isChangRanking;
    /**当前关卡是否已通过*/
    public static boolean isRankOver = false;
    /** 用来判断下一关卡是否为刚刚开启*/
    public static boolean isRankJustOpen = false;
    boolean is = true;
    private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();

    /**
     * 取一个不落在已移除区间内的随机数
     * */
    private int judgeLotteryRandomRemove(){
        int value = -1;
        boolean found = false;
        /**
         * 判断最终是否成功了 是的话就跳出循环，否就继续判断
         * */
        while(!found){
            value = GTools.getRandom(0,1000);
            boolean outside = true;
            for(int[] range: lotteryRandomRemove){
                // Both ends of a removed range are inclusive, so {10,20} excludes 10 and 20 as
                // well.
                if(value >= range[0] && value <= range[1]){
                    outside = false;
                }
            }
            found = outside;
        }
        return value;
    }

    private boolean judgePk(){
        float A = 0, B = 0, C = 0, D = 1;

        switch(MyMainMenu.pkCost){
            case 20:
                B = 20f;
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 20f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<15){A = 30f;}
                    else if(MyData.gameData.getSpendRMB()>14){A = 40f;}
                }
                // The outer test is strict, so a top score of exactly 30000 keeps C at 0 and the
                // chance product at 0.
                if(topScore > 30000 ){
                    if(topScore >= 30000 && topScore < 50000){C = 2f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 4f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 6f;}
                    else if(topScore >= 500000){C = 10f;}
                }
                // After a loss D shrinks as losing times grow, which raises the chance; after a
                // win D grows with winning times, which lowers it.
                if(!MyData.gameData.isLastPkResult()){
                    D = 1.4f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes()*1.7f;
                }
                break;
            case 188:
                B = 0.1f;
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 1f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<15){A = 20f;}
                    else if(MyData.gameData.getSpendRMB()>14){A = 30f;}
                }
                if(topScore > 30000 ){
                    if(topScore >= 30000 && topScore < 50000){C = 0.1f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 0.5f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 3f;}
                    else if(topScore >= 500000){C = 4f;}
                }
                if(!MyData.gameData.isLastPkResult()){
                    D = 0.8f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes()*2.2f;
                }
                break;
            case 588:
                B = 40f;
                // The spend brackets for this cost split at 15/16, not at 14/15 as in the other
                // costs.
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 10f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<16){A = 30f;}
                    else if(MyData.gameData.getSpendRMB()>15){A = 50f;}
                }
                // This cost starts its score brackets at 10000, not 30000.
                if(topScore > 10000 ){
                    if(topScore >= 10000 && topScore < 50000){C = 2f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 3.5f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 11f;}
                    else if(topScore >= 500000){C = 100f;}
                }
                if(!MyData.gameData.isLastPkResult()){
                    D = 1f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes();
                }
                break;
            case 1998:
                B = 30f;
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 20f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<15){A = 30f;}
                    else if(MyData.gameData.getSpendRMB()>14){A = 40f;}
                }
                if(topScore > 30000 ){
                    if(topScore >= 30000 && topScore < 50000){C = 2f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 4f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 6f;}
                    else if(topScore >= 500000){C = 10f;}
                }
                if(!MyData.gameData.isLastPkResult()){
                    D = 1.1f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes()*1.5f;
                }
                break;
            // An unknown cost leaves C at 0, so the chance product is 0 whatever the other factors
            // are.
            default:
                A = 0f;
                B = 0f;
                break;
        }
        // Win chance is C*(A+B)/D compared against GTools.getRandom(0,100). Example: cost 20,
        // spend 5 gives A=20, B=20; top score 40000 gives C=2; after a win with 2 wins D=3.4;
        // 2*40/3.4 is about 23.5.
        if(GTools.getRandom(0,100) < C*(A+B)/D)
            return true;
        else
            return false;
    }

    /**
     * 更新任务进度
     * */
    private static void judgeTask(MyData.Task t){
        // Progress only changes in model type 1; other models leave taskNum as it is.
        switch (MyMainMenu.modelType){
            case 1:
                switch (t.getType()) {
                    case 6:
                        // Progress is the saved count plus one unit per 50 of distance since the
                        // saved point, cut to an int. Example: 10 + (1300 - 300) / 50 = 30.
                        taskNum = (int)(tempTaskNum + (runOverX - tempRushDistace) / 50);
                        taskNumber.setNum(taskNum);
                        break;
                    case 7:
                        // Each call counts one more, so this must be called once per counted
                        // event.
                        taskNum = taskNum + 1;
                        taskNumber.setNum(taskNum);
                        break;
                    case 10:
                        taskNum = 1;
                        taskNumber.setNum(taskNum);
                        break;
                }
                break;
        }
    }

    public static void reboreFail(boolean rePort, boolean curAward, boolean remoReborn, boolean hideReAndOver){
    }

    public static void reboreSuccess() {
        // Uses the static me, so it needs a MyRank instance to have set it first.
        GStage.removeActor(GLayer.top, me.group_fail);

        if (me.libaop!=null){
        	me.libaop.free();
        	me.libaop = null;
        }
        setPause(false);
        me.reBirth++;
        me.index=0;
        me.reBegin();
        System.out.println("MyData.gameData.setFreeBirth");
        MyData.gameData.setFreeBirth(1);
        // A value of 4 is reset to 0 on rebirth; other values carry over.
        if(me.roleRelay==4) me.roleRelay=0;
        if(me.deathFly==4) me.deathFly=0;
        MyMainMenu.saveMedalData(4, 1);
        eatItem_rush(4);
        if(MySwitch.isStatistics)
			GMain.payInter.updateSpend("复活");
    }

    public static void retureMap(){
        suipian();
        System.err.println("返回大地图");
        me.index=0;
        for(int i=0;i<MyData.gameData.getRankStar().length;i++){
            // Only the entry for the current rank (rankId - 1) is updated; with rankId 0 nothing
            // matches and no stars or openings change.
            if(i == (MyMainMenu.rankId - 1)){
                // Stars are only ever raised, so a worse replay keeps the best result.
                if(MyData.gameData.getRankStar()[i] < me.starNum){
                    MyData.gameData.getRankStar()[i] = me.starNum;

                }
                if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 23){
                    me.mainQuestTypeRank(MyData.gameData.getMainQusetId());
                }
                /** 关卡通过条件 */
                if (isRankOver){
                    /** 关卡通过后开启下一关*/
                    if(i < 59 && MyData.gameData.getRankOpen()[i+1] == 0) {
                    	MyData.gameData.getRankOpen()[i+1] = 1;
                        if(i+1 == 1){/**第一关教学*/
                        	MyData.gameData.getUnlock()[1]=1;
                        	MyData.gameData.setFinishTeachFirstRank(true);
                        }
                        if(i+1 == 2){/**第二关教学*/
                        	MyData.gameData.getUnlock()[2]=1;
                        	MyData.gameData.setFinishTeachSecondRank(true);
                        }
                        if(i+1 == 3){/**第三关教学*/
                        	MyData.gameData.getUnlock()[3]=1;
                        	MyData.gameData.setFinishTeachThirdRank(true);
                        }
                        if(i+1 == 5){
                            MyData.gameData.getUnlock()[5]=1;
                        }
                        if(i+1 == 6){
                            MyData.gameData.getUnlock()[6]=1;
                        }
                        // Opening rank 11 sets unlock slot 7, not slot 11.
                        if(i+1 == 11){
                            MyData.gameData.getUnlock()[7]=1;
                        }
                        isRankJustOpen = true;
                    }
                    // Cleared here so that a later return to the map does not open another rank.
                    isRankOver = false;
                }
                break;
            }
        }

        me.starNum = 0;
        MyMainMenu.rankId = 0;
        isChangRanking = true;
        MyMainMenu.saveMedalData(1, 0);
        MyMainMenu.saveMedalData(27, 0);
        // Written after stars and openings are changed so the record holds them.
        GRecord.writeRecord(0, MyData.gameData);
        setRankStatus(6);
        setPause(false);
        me.setScreen(GMain.loadMenu);
    }
    public static void retureMenu() {
    }
    private static String readTextFile(String path){

        StringBuffer sb = new StringBuffer();
        String temp = null;

        try{
            FileHandle File = GRes.openFileHandle(path);
            BufferedReader br = new BufferedReader(File.reader("UTF-8"));

            while((temp = br.readLine()) != null){
                // Every line is trimmed and ends with "\n", the last one included, so a split on
                // "\n" gives one entry per line.
                sb = sb.append(temp.replace("\n","").replace("\r","")
                        .trim()+"\n");
            }
            br.close();
        }catch(Exception e){
            e.printStackTrace();
            // Any read failure returns null rather than a partial text.
            return null;
        }
        return sb.toString();
    }

    private void kefu(){
        final GShapeSprite mengban = new GShapeSprite();
        // The mask covers the whole 848x480 stage behind the dialog.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group titleGroup = new Group();
        MyImage success = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        MyImage initData = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
        Label hint = new Label(	"如有遇到任何计费或游戏中的错误请联系\n"+
                "客服，我们会帮您解决。\n"+
                "\n"+
                "客服电话：4000000000\n" +
                "客服邮箱：service@mail.example\n" +
                "客服短信：10000000000\n", new Label.LabelStyle(MyMainMenu.buyFont,new Color(1,1,1,1)));
        hint.setPosition(424 - hint.getWidth() / 2, 130);
        MyImage data = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        final MyImgButton affirm = new MyImgButton(
                MyMainMenu.anniuAtlas.findRegion("needless"),
                MyMainMenu.anniuAtlas.findRegion("needless"),
                424,356, "yes", 0);
        titleGroup.addActor(success);
        titleGroup.addActor(hint);
        titleGroup.addActor(initData);
        titleGroup.addActor(affirm);
        titleGroup.addActor(data);
        MyImgButton callme = new MyImgButton(
                MyMainMenu.anniuAtlas.findRegion("callme"),
                MyMainMenu.anniuAtlas.findRegion("callme"),
                224,356, "callme", 0);
        callme.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GMain.payInter.callMe();
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
            }
        });
        titleGroup.addActor(callme);
        GStage.addToLayer(GLayer.top, titleGroup);

        ScaleToAction action = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
        // The dialog grows from 0.3 scale around the screen centre (424, 240).
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);

        titleGroup.addAction(action);



        affirm.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
                ScaleToAction action= Actions.scaleTo(0, 0, 0.3f,Interpolation.pow2In);
                // Closing shrinks toward (800, 60) instead of the centre it opened from.
                titleGroup.setOrigin(800, 60);
                // The group and mask are removed only after the shrink finishes, since the removal
                // runs second in the sequence.
                SequenceAction action1 = Actions.sequence(action, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, titleGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        return false;
                    }
                }));
                titleGroup.addAction(action1);
            }

        });
    }

    /**
     * 本地初始化排名数据
     * */
    private void randomRanking(){
        // Shifts the ranking by a random step from -100 to 200; dropping to 100 or below resets it
        // to a random value from 1000 to 8755.
        MyData.gameData.setMaxPwsRanking(MyData.gameData.getMaxPwsRanking()+GTools.getRandom(-100, 200));
        if(MyData.gameData.getMaxPwsRanking() <= 100){
            MyData.gameData.setMaxPwsRanking(GTools.getRandom(1000, 8755));
        }
    }


    private void readUpdateMap() {
        String[] temp, temp1,dataAll;

        String data_fea = "upDateMap.ini";
        String data_path = GRes.getDataPath(data_fea);
        String data_String = readTextFile(data_path);

        dataAll = splitString(data_String, "\n");
        for(int i=0; i< dataAll.length;i++){
            // Each line is "key value" split on a single space, so a known key needs a value after
            // it and values cannot contain spaces.
            temp1 = splitString(dataAll[i], " ");
            if(temp1[0].equals("mapName")){
                // Map names are comma separated; MAPNAME is replaced each time a mapName line
                // appears.
                temp = splitString(temp1[1], ",");
                MAPNAME = new String[temp.length];
                for(int j=0; j<MAPNAME.length;j++){
                    MAPNAME[j] = temp[j];
                }
            }else if(temp1[0].equals("curScorllSpeed")){
                curScorllSpeed = Float.parseFloat(temp1[1]);
            }
        }
    }

    private void runBoss() {
        // Nothing moves until the boss and both bar images exist.
        if(boss!=null && bossHpBar!=null && bossHpBase!=null){
            // Bar and base share one position, 1.5 boss heights below the boss, so the bar draws
            // over its base.
            bossHpBar.setPosition(boss.getX(), boss.getY()-boss.getHeight()*1.5f);
            bossHpBase.setPosition(boss.getX(), boss.getY()-boss.getHeight()*1.5f);
        }
    }
}
