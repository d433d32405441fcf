package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;

public class MyMainMenu extends GScreen{

    /**
     * Tint for the full-screen overlay behind the settings panel; it must be set before initSet
     * runs.
     */
    public static Color mengBanColor;                                   //阴影渐变色
    public int keyId;                                                   //键盘点击有效id
    private TextureAtlas helpAtlas;                                     //游戏图集
    public static TextureAtlas publicAtlas;                             //UI图集
    public static TextureAtlas anniuAtlas;                              //按钮图集

    private GGroupEx set;                                           //设置页
    private Actor map;                                                  //地图

    /**
     * Builds the settings panel and slides it in. publicAtlas, helpAtlas and anniuAtlas must be
     * loaded before this runs, since every image here reads a region from them. isPlay picks the
     * in-play form, which has a yes button to close it.
     */
    private void initSet(boolean isPlay) {
        // keyId changes only when opened outside play; the in-play form leaves it as it was.
        if (!isPlay)
            keyId = 8;

        set = new GGroupEx();
        // The panel starts at y = -480, one full 480-pixel height away, and the action at the end
        // of this method slides it to y = 10 in 0.3 seconds.
        set.setPosition(0, -480);

        // A filled 848 by 480 rectangle from the origin, tinted with mengBanColor, placed behind
        // the panel.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        // The overlay goes onto the map layer before the panel, which is added last at the end of
        // this method, so the panel sits above it.
        GStage.addToLayer(GLayer.map, mengban);

        MyImage baseSurface = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
        MyImage caozhuoStr = new MyImage(helpAtlas.findRegion("020"), 248, 118, 0);
        MyImage feisheStr = new MyImage(helpAtlas.findRegion("017"), 490, 118, 0);
        MyImage jinbiStr = new MyImage(helpAtlas.findRegion("019"), 248, 200, 0);
        MyImage jianshenStr = new MyImage(helpAtlas.findRegion("015"), 490, 200, 0);
        MyImage line = new MyImage(helpAtlas.findRegion("008"), 202, 148, 0);
        MyImage line1 = new MyImage(helpAtlas.findRegion("008"), 472, 148, 0);
        MyImage line2 = new MyImage(helpAtlas.findRegion("008"), 202, 230, 0);
        MyImage line3 = new MyImage(helpAtlas.findRegion("008"), 472, 230, 0);
        MyImage circle1 = new MyImage(helpAtlas.findRegion("014"), 235, 156, 0);
        MyImage circle11 = new MyImage(helpAtlas.findRegion("014"), 505, 156, 0);
        MyImage circle2 = new MyImage(helpAtlas.findRegion("014"), 235, 238, 0);
        MyImage circle22 = new MyImage(helpAtlas.findRegion("014"), 505, 238, 0);
        MyImage altogether1 = new MyImage(helpAtlas.findRegion("018"), 132, 192, 0);
        MyImage altogether2 = new MyImage(helpAtlas.findRegion("018"), 393, 192, 0);
        MyImage altogether3 = new MyImage(helpAtlas.findRegion("018"), 132, 276, 0);
        MyImage altogether4 = new MyImage(helpAtlas.findRegion("018"), 393, 276, 0);
        MyImage altogether5 = new MyImage(helpAtlas.findRegion("018"), 263, 346, 0);

        // Children draw in add order, so the panel background goes first and everything after it
        // sits on top.
        set.addActor(baseSurface);
        set.addActor(caozhuoStr);
        set.addActor(feisheStr);
        set.addActor(jinbiStr);
        set.addActor(jianshenStr);
        set.addActor(line);
        set.addActor(line1);
        set.addActor(line2);
        set.addActor(line3);
        set.addActor(circle1);
        set.addActor(circle11);
        set.addActor(circle2);
        set.addActor(circle22);
        set.addActor(altogether1);
        set.addActor(altogether2);
        set.addActor(altogether3);
        set.addActor(altogether4);
        set.addActor(altogether5);

        MyImgButton button = null, button1 = null, button2 = null, button3 = null;
        MyImage onOff1 = null, onOff2 = null, onOff3 = null, onOff4 = null;

        // Each switch starts where its saved flag puts it. Off puts the knob at 235 and the button
        // at 199 (505 and 470 in the right column). On puts them at 310 and 276 (582 and 547). The
        // listener moves between exactly these pairs, so change both places together.
        if (!MyData.gameData.isMusic()) {
            onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238, 0);
            button = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    199, 231, "button1", 0);
        } else {
            onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238, 0);
            button = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    276, 231, "button1", 0);
        }

        if (!MyData.gameData.isSound()) {
            onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155, 0);
            button1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    199, 149, "button2", 0);
        } else {
            onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155, 0);
            button1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    276, 149, "button2", 0);
        }

        if (!MyData.gameData.isFluency()) {
            onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238, 0);
            button2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    470, 231, "button3", 0);
        } else {
            onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238, 0);
            button2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    547, 231, "button3", 0);
        }

        if (!MyData.gameData.isShowButton()) {
            onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155, 0);
            button3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    470, 149, "button4", 0);
        } else {
            onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155, 0);
            button3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    547, 149, "button4", 0);
        }

        MyImage shezhi = new MyImage(helpAtlas.findRegion("009"), 364, 270, 0);
        MyImage shezhiname = new MyImage(helpAtlas.findRegion("008"), 344, 299, 0);
        MyImgButton caozuo = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                381, 300, "caozuo", 0);
        MyImage hua = new MyImage(helpAtlas.findRegion("023"), 352, 308, 0);
        MyImage tiao = new MyImage(helpAtlas.findRegion("024"), 477, 308, 0);
        // hua and tiao show regions 023 and 024 when operation is on and the swapped pair when it
        // is off; the caozuo handler repeats this mapping.
        if (!MyData.gameData.isOperation()) {
            hua.setTextureRegion(helpAtlas.findRegion("024"));
            tiao.setTextureRegion(helpAtlas.findRegion("023"));
        }

        MyImage close = new MyImage(helpAtlas.findRegion("011"), 413, 306, 0);

        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
                370, 363, "yes", 0);          //确认按钮

        // Buttons are added before the knobs, so each knob is drawn over the button it overlaps.
        set.addActor(button);
        set.addActor(button1);
        set.addActor(button2);
        set.addActor(button3);
        set.addActor(onOff1);
        set.addActor(onOff2);
        set.addActor(onOff3);
        set.addActor(onOff4);
        set.addActor(shezhi);
        set.addActor(shezhiname);
        set.addActor(caozuo);
        set.addActor(hua);
        set.addActor(tiao);
        set.addActor(close);

        // Only the in-play form gets the yes button, so only that form reaches the closing handler
        // at the bottom of touchUp.
        if (isPlay)
            set.addActor(yes);

        // The four buttons and knobs are assigned twice above, so they are not effectively final;
        // these final copies are what the anonymous listener can capture.
        final MyImgButton button_ = button;
        final MyImgButton button1_ = button1;
        final MyImgButton button2_ = button2;
        final MyImgButton button3_ = button3;
        final MyImage onoff1_ = onOff1;
        final MyImage onoff2_ = onOff2;
        final MyImage onoff3_ = onOff3;
        final MyImage onoff4_ = onOff4;

        set.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets is what makes scene2d send the
                // matching touchUp to this listener; presses on plain images are refused here and
                // never reach the name checks below.
                if (!(event.getTarget() instanceof MyImgButton))
                    return false;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger lifting over a switch does not
                // toggle it again.
                if (event.getPointer() == 0) {
                if (event.getTarget().getName().equals("button1")) {
                    GSound.playSound("u_btn_click.ogg");
                    // The branch reads the flag before it is flipped below, so each branch draws
                    // the new state, not the current one; the flip and the save must stay after
                    // the branch.
                    if (!MyData.gameData.isMusic()) {
                        onoff1_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff1_.setPosition(310, 238);
                        button_.setPosition(276, 231);
                        // The knob's width is set from the new region on each swap, since the on
                        // and off regions are looked up separately and their widths may differ.
                        onoff1_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        // Only the music switch acts on playback right away; the other switches
                        // just change the saved flag.
                        GSound.playMusic();
                    } else {
                        onoff1_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff1_.setPosition(235, 238);
                        button_.setPosition(199, 231);
                        onoff1_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        GSound.pauseMusic();
                    }
                    MyData.gameData.setMusic(!MyData.gameData.isMusic());
                    // Every setting is saved to record slot 0 right after it changes, so a toggle
                    // is kept even if the panel is never confirmed.
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("button2")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isSound()) {
                        onoff2_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff2_.setPosition(310, 155);
                        button1_.setPosition(276, 149);
                        onoff2_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                    } else {
                        onoff2_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff2_.setPosition(235, 155);
                        button1_.setPosition(199, 149);
                        onoff2_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                    }
                    MyData.gameData.setSound(!MyData.gameData.isSound());
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("button3")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isFluency()) {
                        onoff3_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff3_.setPosition(582, 238);
                        button2_.setPosition(547, 231);
                        onoff3_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                    } else {
                        onoff3_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff3_.setPosition(505, 238);
                        button2_.setPosition(470, 231);
                        onoff3_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                    }
                    MyData.gameData.setFluency(!MyData.gameData.isFluency());
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("button4")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isShowButton()) {
                        onoff4_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff4_.setPosition(582, 155);
                        button3_.setPosition(547, 149);
                        onoff4_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                    } else {
                        onoff4_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff4_.setPosition(505, 155);
                        button3_.setPosition(470, 149);
                        onoff4_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                    }
                    MyData.gameData.setShowButton(!MyData.gameData.isShowButton());
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("caozuo")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isOperation()) {
                        hua.setTextureRegion(helpAtlas.findRegion("023"));
                        tiao.setTextureRegion(helpAtlas.findRegion("024"));
                    } else {
                        hua.setTextureRegion(helpAtlas.findRegion("024"));
                        tiao.setTextureRegion(helpAtlas.findRegion("023"));
                    }
                    MyData.gameData.setOperation(!MyData.gameData.isOperation());
                    GRecord.writeRecord(0, MyData.gameData);
                }

                if (event.getTarget().getName().equals("yes")) {
                    GSound.playSound( "u_btn_click.ogg");
                    // Closing slides the panel back to y = -480, where it started. Only after that
                    // move ends does the second action take the panel and its overlay off the map
                    // layer, so the slide stays visible.
                    MoveToAction act0 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action act1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.map, set);
                            GStage.removeActor(GLayer.map, mengban);
                            return true;
                        }
                    });
                    set.addAction(Actions.sequence(act0, act1));
                    GRecord.writeRecord(0, MyData.gameData);
                }
            }
            }
        });

        MoveToAction act0 = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
        set.addAction(act0);
        GStage.addToLayer(GLayer.map, set);
    }

    /**
     * Registers every sound file by name; playSound calls such as the one for "u_btn_click.ogg" in
     * initSet use these same names.
     */
    private void initSound() {
        GSound.initSound("gamestart.ogg");
        GSound.initSound("u_cancel.ogg");
        GSound.initSound("u_holy.ogg");
        GSound.initSound("u_level_up.ogg");
        GSound.initSound("u_open_treasure.ogg");
        GSound.initSound("u_selectok.ogg");
        GSound.initSound("u_unlock.ogg");
        //对话声效
        GSound.initSound("beiliya1.ogg");
        GSound.initSound("beiliya2.ogg");
        GSound.initSound("mengbiyousi1.ogg");
        GSound.initSound("mengbiyousi2.ogg");
        GSound.initSound("sailuo1.ogg");
        GSound.initSound("sailuo2.ogg");
        GSound.initSound("opensystem.ogg");
        //对话声效
        GSound.initSound("gongzhuStart.ogg");
        GSound.initSound("yinheStart.ogg");
        GSound.initSound("bosshurt.ogg");
        GSound.initSound("i_cosume_heart.ogg");
        GSound.initSound("i_magnet.ogg");
        GSound.initSound("i_rush.ogg");
        GSound.initSound("i_shell_break.ogg");
        GSound.initSound("jelly.ogg");
        GSound.initSound("r_alert.ogg");
        GSound.initSound("r_beat_player.ogg");
        GSound.initSound("r_bonus.ogg");
        GSound.initSound("r_ch_die.ogg");
        GSound.initSound("r_end_tutorial.ogg");
        GSound.initSound("r_fevertime.ogg");
        GSound.initSound("r_game_over.ogg");
        GSound.initSound("r_get_flystar.ogg");
        GSound.initSound("r_meteor_break.ogg");
        GSound.initSound("r_get_item.ogg");
        GSound.initSound("r_get_star_01.ogg");
        GSound.initSound("r_get_star_02.ogg");
        GSound.initSound("r_get_star_03.ogg");
        GSound.initSound("r_get_star_04.ogg");
        GSound.initSound("r_get_star_05.ogg");
        GSound.initSound("r_get_star_06.ogg");
        GSound.initSound("r_get_star_pet.ogg");
        GSound.initSound("r_jump_big.ogg");
        GSound.initSound("r_jump.ogg");
        GSound.initSound("r_landing_big.ogg");
        GSound.initSound("r_landing.ogg");
        GSound.initSound("r_meteor.ogg");
        GSound.initSound("r_monster_break.ogg");
        GSound.initSound("r_screen_clear.ogg");
        GSound.initSound("r_second_jump_boy.ogg");
        GSound.initSound("r_second_jump_girl.ogg");
        GSound.initSound("r_speedup.ogg");
        GSound.initSound("r_spring.ogg");
        GSound.initSound("r_trap_appear.ogg");
        GSound.initSound("star1.ogg");
        GSound.initSound("star2.ogg");
        GSound.initSound("star3.ogg");
        GSound.initSound("u_btn_click.ogg");
        GSound.initSound("u_buttom.ogg");
        GSound.initSound("u_get_coin.ogg");
        GSound.initSound("u_getitem.ogg");
        GSound.initSound("u_getpet.ogg");
        GSound.initSound("u_score.ogg");
        GSound.initSound("u_shoping.ogg");

        //飞船对话
        GSound.initSound("bunengdaoxia.ogg");
        GSound.initSound("chaozan.ogg");
        GSound.initSound("cool.ogg");
        GSound.initSound("gongxinin.ogg");
        GSound.initSound("guankakaishi.ogg");
        GSound.initSound("haobang.ogg");
        GSound.initSound("nice.ogg");
        GSound.initSound("renwuwancheng.ogg");
        GSound.initSound("shuaidaile.ogg");
        GSound.initSound("zan.ogg");

        GSound.initSound("m3.ogg");
        GSound.initSound("m5.ogg");
        GSound.initSound("m6.ogg");
        GSound.initSound("s10.ogg");
        GSound.initSound("s11.ogg");
        GSound.initSound("s12.ogg");
        GSound.initSound("b15.ogg");
        GSound.initSound("b16.ogg");
        GSound.initSound("b17.ogg");
        GSound.initSound("boosKill.ogg");

        GSound.initSound("misstion.ogg");
        GSound.initSound("getbox.ogg");
        GSound.initSound("jinjie.ogg");
    }
}
