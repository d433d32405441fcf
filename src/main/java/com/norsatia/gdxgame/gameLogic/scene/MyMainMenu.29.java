package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.TimeCount;

// This file shows part of the class MyMainMenu. This part covers checking achievement
// medals and announcing those reached, dragging the pet selection row with snap-back,
// and starting the sale timer. It uses hint(String, BitmapFont, Color, float), which
// is declared in another part of the class.
public class MyMainMenu extends GScreen{

    /**
     * Static because medalJudge is static and uses this font for its hints.
     */
    private static BitmapFont medalFont;     //成就字体

    /**
     * Static, so every MyMainMenu shares the one sale timer.
     */
    private static TimeCount saleTime;  //用于计时的类

    private float petChoiceGroupX;   //菜单组起始坐标
    private float petChoiceOX;
    /**
     * Finger x at touch-down. It is not updated while dragging.
     */
    private float petChoiceX;   //触屏
    /**
     * Set once the row moves past the 10-unit threshold. touchUp only snaps when this is true.
     */
    private boolean isPetChoiceDragged;
    private int i;

    //成就判定
    private static void medalJudge() {
        // Achievements are checked in list order, so several hints and sounds can fire in a single
        // call when more than one target has been reached.
        for (int i=0; i<MyData.achievementData.size(); i++) {
            MyData.Achievement achievement = MyData.achievementData.get(i);
            // A value of 1 marks a medal not yet awarded. Setting it to 0 below means each medal
            // is announced only once by this method.
            if(MyData.gameData.getMedalGet()[achievement.getId()] == 1) {
                // Target types 0 to 28 and 30 to 31 are handled. Any other type, 29 included, is
                // never awarded here and stays at 1.
                switch (achievement.getTargetType()) {
                    case 0 :
                        if (MyData.gameData.getFirstTraining() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            // Color(int) reads the value as RGBA8888, so the last byte ff makes
                            // the hint fully opaque.
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 1 :
                        if (MyData.gameData.getPerfectPass() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 2 :
                        if (MyData.gameData.getBossKill() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 3 :
                        if (MyData.gameData.getParkourTalent() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 4 :
                        if (MyData.gameData.getReBrithTimes() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 5 :
                        if (MyData.gameData.getMaxDistance() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 6 :
                        if (MyData.gameData.getMaxScore() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 7 :
                        if (MyData.gameData.getStarCatcher() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 8 :
                        if (MyData.gameData.getSpendMoney() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 9 :
                        if (MyData.gameData.getPowerFull() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 10 :
                        if (MyData.gameData.getLucky() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 11 :
                        if (MyData.gameData.getTotalLand() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 12 :
                        if (MyData.gameData.getDeathTimes() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 13 :
                        if (MyData.gameData.getMebius() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 14 :
                        if (MyData.gameData.getGetZero() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 15 :
                        if (MyData.gameData.getZero() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 16 :
                        if (MyData.gameData.getGetBelial() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 17 :
                        if (MyData.gameData.getBelial() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 18 :
                        if (MyData.gameData.getGetMount1() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 19 :
                        if (MyData.gameData.getMountUplev1() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 20 :
                        if (MyData.gameData.getGetMount2() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 21 :
                        if (MyData.gameData.getMountUplev2() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 22 :
                        if (MyData.gameData.getGetMount3() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 23 :
                        if (MyData.gameData.getMountUplev3() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 24 :
                        if (MyData.gameData.getNaturalKnight() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 25 :
                        if (MyData.gameData.getGetPetNum() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 26 :
                        // This is a rank, where a lower number is better, so the test is <= rather
                        // than >=.
                        if (MyData.gameData.getRankingChall() <= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 27 :
                        if (MyData.gameData.getClearance() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 28 :
                        // This is also a rank where lower is better, hence <=.
                        if (MyData.gameData.getRankingRank() <= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 30 :
                        if (MyData.gameData.getGetAiKeSi() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 31 :
                        if (MyData.gameData.getAiKeSi() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;


                }
            }
        }
    }

    //触屏监听
    private InputListener moveXDrag(final Group group, final float begin, final float over, final float step){
        return new InputListener(){
            //点下时，记下横坐标
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stop any snap animation still running, so it does not fight the finger for the
                // group's position.
                group.clearActions();
                petChoiceX = x;
                petChoiceGroupX = group.getX();
                // Returning true claims the touch, so scene2d sends touchDragged and touchUp for
                // this pointer to this listener.
                return true;
            }
            //拖动时，记下当前横坐标的变化值
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The group must move more than 10 units from its touch-down position before the
                // gesture counts as a drag. A tap that moves less leaves the row in place on
                // release.
                if((group.getX() - petChoiceGroupX > 10)||(group.getX() - petChoiceGroupX < -10)){
                    isPetChoiceDragged = true;
                }

                // petChoiceX is set only on touch-down, so this offset is measured from the
                // touch-down point, not from the previous drag event. touchUp also reuses it as
                // the fling estimate.
                petChoiceOX = petChoiceX - x;//记录当前的横坐标和初始的横坐标的差值
                // Y is pinned to 0, so the row only ever slides horizontally.
                group.setPosition(group.getX()-petChoiceOX, 0);
            }
            //放手时，根据拖动的差值移动到最终的横坐标
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Without a drag, release does nothing and the row keeps its position.
                if(isPetChoiceDragged){
                    float targetX; // 获得这一次移动最终的横坐标
                    // begin is the right limit and over is the left limit, as the branch comments
                    // below say. A row already past either edge returns exactly to that edge.
                    if(group.getX() >= begin) targetX = begin;
                    else if(group.getX() < begin && group.getX() > over){
                        // The last offset times 30 projects where the fling would land. With X at
                        // -200 and an offset of 10, the projection is -500, which is then checked
                        // against both edges.
                        if((group.getX() - petChoiceOX * 30) >= begin){//超出右边界时停在begin
                            targetX = begin;
                        }else if((group.getX() - petChoiceOX * 30) <= over){//超出左边界时停在over
                            targetX = over;
                        }else{
                            targetX = -petChoiceOX * 30;//按拖动差值估算移动距离
                        }
                    }
                    else targetX = over;
                    TemporalAction moveTo;
                    // Edge targets use moveTo so the row lands exactly on begin or over. Other
                    // targets use a relative move.
                    if(targetX != begin && targetX != over){
                        // The cast applies only to targetX, so the division by step is done in
                        // float. With targetX -250.7, step 100 and group X -430, the result is
                        // -250 - (-30) = -220. Float % keeps the sign of the dividend.
                        moveTo = Actions.moveBy((int)targetX / step * step - group.getX() % step, 0, 0.5f, Interpolation.pow5Out);
                    }
                    else moveTo = Actions.moveTo(targetX, 0, 0.5f,
                    Interpolation.pow5Out);
                    // The move lasts 0.5 seconds with pow5Out, so it starts fast and eases into
                    // the target.
                    group.addAction(moveTo);//移动actor到最终坐标
                    petChoiceOX = 0; //归零，否则会叠加上次记录的值
                }
            }};
    }

    //新建促销计时
    static void newSaleTime (int hour, int min) {
        // newSaleTime is static, so calling it replaces the shared timer for all menus.
        saleTime = null;
        TimeCount.Clock clock = new TimeCount.Clock(hour, min, 0);
        saleTime = new TimeCount(clock, 3600L);//1小时=60分钟=3600秒
        // Each call starts another thread running the new TimeCount. The field keeps a reference
        // only to the latest one.
        new Thread(saleTime).start();
    }

}
