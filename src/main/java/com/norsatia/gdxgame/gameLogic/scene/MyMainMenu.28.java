package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyRole;

// The daily login award screen and its buttons.
public class MyMainMenu extends GScreen {

    public static MyMainMenu me;//单例类
    private boolean isLoginGetPincess = false;//是否是通过每日首次登陆得到的公主
    private boolean isLoginGetzero;//是否是通过每日首次登陆得到的零
    public static TextureAtlas publicAtlas;
    private GParticleSystem meiRi_DuiHuaKuang;
    private TextureAtlas loginAwardAtlas;//登录领取奖励界面
    private GParticleSprite chonghwudan;
    public static Color mengBanColor;
    public static TextureAtlas guanggao;
    private int whatDay;
    private int i;




    //添加每日首次登录奖励
    private void loginAward() {
        // Showing the daily award resets the day's active value and turntable counter.
        MyData.gameData.setActiveValue(0);
        MyData.gameData.setDailyShowTurntable(0);
        GShapeSprite mengban = new GShapeSprite();
        // 848 x 480 mask covers the whole screen behind the panel.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        final float position[][] = { {225, 161}, {327, 161}, {429, 161}, {531, 161}, {633, 161},
                {270, 286}, {372, 286}, {474, 286}, {576, 286}};
        final String strings[][] = { {"d1", "gold", "1000"}, {"d2", "21", "16"},
                {"d3", "rush", "x3"}, {"d4", "shield", "x3"}, {"d5", "sl", "slname" },
                {"d6", "diamond", "14"}, {"d7", "gold", "x3000"}, {"d8", "s", "x3"}, {"d9", "diamond", "15"}};
        loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack");
        final GGroupEx awardGroup = new GGroupEx();
        GStage.addToLayer(GLayer.top, awardGroup);
        MyImage dikuang = new MyImage(publicAtlas.findRegion("011"), 424, 227, 4);
        MyImage huangguan = new MyImage(loginAwardAtlas.findRegion("6"), 424, 70, 4);
        final MyImage biaoti = new MyImage(loginAwardAtlas.findRegion("4"), 138, 75, 4);
        MyImage huadan = new MyImage(loginAwardAtlas.findRegion("5"), 98, 345, 4);
        awardGroup.addActor(dikuang);
        awardGroup.addActor(huangguan);
        awardGroup.addActor(biaoti);
        awardGroup.addActor(huadan);

        // position and strings are parallel arrays of nine day slots indexed alike; slots 2, 5 and
        // 8 (every third day) get the alternate frame "12".
        for (int i = 0; i < position.length; i++) {
            MyImage diKuang = new MyImage(loginAwardAtlas.findRegion((i == 2 || i == 5 || i == 8)? "12": "11"), position[i][0], position[i][1], 4);//底框
            MyImage biaoTi = new MyImage(loginAwardAtlas.findRegion(strings[i][0]), position[i][0], position[i][1] + 53, 5);//标题
            MyImage itemImg;
            // Slots 5 and 8 show diamonds, which come from publicAtlas rather than
            // loginAwardAtlas, and sit 7 units higher than other items.
            if (i == 8 || i == 5) { itemImg = new MyImage(publicAtlas.findRegion(strings[i][1]), position[i][0] - 2, position[i][1] - 19, 4); }
            else { itemImg = new MyImage(loginAwardAtlas.findRegion(strings[i][1]), position[i][0] - 2, position[i][1] - 19, 4); }//物品图片
            if (i == 8 || i == 5) { itemImg.setPosition(itemImg.getX(), itemImg.getY() + 7); }
            MyImage num = new MyImage(loginAwardAtlas.findRegion(strings[i][2]), position[i][0], position[i][1] + 28, 5);//数量
            // Once role 3 is owned, day 2's reward picture and amount are swapped for the diamond
            // picture and the "30" region, and the size is reset from the new region so it is not
            // drawn at the old one's size.
            if (i == 1 && MyData.gameData.isRolePurchased_3()) {
                itemImg.setTextureRegion(publicAtlas.findRegion("diamond"));
                itemImg.setWidth(itemImg.getTextureRegion().getRegionWidth());
                itemImg.setHeight(itemImg.getTextureRegion().getRegionHeight());
                itemImg.setPosition(itemImg.getX(), itemImg.getY() + 7);
                num.setTextureRegion(loginAwardAtlas.findRegion("30"));
                num.setWidth(num.getTextureRegion().getRegionWidth());
                num.setHeight(num.getTextureRegion().getRegionHeight());
            }
            // Same swap for day 5 once role 1 is owned, using region "89" shifted down 4.
            if (i == 4 && MyData.gameData.isRolePurchased_1()) {
                itemImg.setTextureRegion(publicAtlas.findRegion("89"));
                itemImg.setWidth(itemImg.getTextureRegion().getRegionWidth());
                itemImg.setHeight(itemImg.getTextureRegion().getRegionHeight());
                itemImg.setPosition(itemImg.getX(), itemImg.getY() - 4);
                num.setTextureRegion(loginAwardAtlas.findRegion("30"));
                num.setWidth(num.getTextureRegion().getRegionWidth());
                num.setHeight(num.getTextureRegion().getRegionHeight());
            }
            awardGroup.addActor(diKuang);
            awardGroup.addActor(itemImg);
            awardGroup.addActor(biaoTi);
            awardGroup.addActor(num);

            // whatDay is zero-based like i; a value outside 0..8 leaves every slot without a check
            // mark.
            if (i == whatDay) {
                MyImage duiGou = new MyImage(loginAwardAtlas.findRegion("22"), diKuang.getX(), diKuang.getY(), 4);
                awardGroup.addActor(duiGou);
            }
        }

        MyImage bianHuaKuang = new MyImage(loginAwardAtlas.findRegion("10"), 737, 277, 4);
        MyImage lijiliqu = new MyImage(loginAwardAtlas.findRegion("7"), 767, 105, 4);
        MyImage zhezhao = new MyImage(loginAwardAtlas.findRegion("9"), 770, 97, 4);
        awardGroup.addActor(bianHuaKuang);
        awardGroup.addActor(lijiliqu);
        awardGroup.addActor(zhezhao);

        // The particle effect is added into awardGroup, so it slides away and is cleared with the
        // panel.
        chonghwudan = meiRi_DuiHuaKuang.create(lijiliqu.getX(), lijiliqu.getY(), awardGroup);

        final MyImgButton quxiaoBtn = new MyImgButton(guanggao.findRegion("guanggao8"), guanggao.findRegion("guanggao8"), 220, 417.5f, "getAward", 0);
        quxiaoBtn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // Returning true claims the touch so that touchUp is delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides the panel down by the full 480 screen height over 0.3s; the cleanup only
                // runs after the slide, via the sequence.
                MoveToAction moveToAction = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                Action afterAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, mengban);
                        // Clearing the top layer also drops the award panel and anything else on
                        // it; the gift pack is opened after this, so what it adds survives.
                        GStage.clearLayer(GLayer.top);
                        if(MySwitch.isGGLiBaoShow ){
                            initTYLiBao(true);
                        }
                        awardGroup.remove();
                        awardGroup.clear();
                        // Each flag is reset before the role is granted, so a second close cannot
                        // grant it again.
                        if (isLoginGetPincess) {
                            isLoginGetPincess = false;
                            me.buyRoleSuccess(new MyRole(3, 1, 0));
                        }
                        if (isLoginGetzero) {
                            isLoginGetzero = false;
                            me.buyRoleSuccess(new MyRole(1, 1, 0));
                        }
                        return true;
                    }
                });
                awardGroup.addAction(Actions.sequence(moveToAction, afterAction));
            }
        });

        final MyImgButton lingquBtn = new MyImgButton(guanggao.findRegion("guanggao7"), guanggao.findRegion("guanggao7"), 486, 417.5f, "getAward", 0);
        lingquBtn.standOut(1.15f);
        lingquBtn.addListener(new MyInputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same close sequence as the cancel button; keep the two in step.
                MoveToAction moveToAction = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                Action afterAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, mengban);
                        GStage.clearLayer(GLayer.top);
                        if(MySwitch.isGGLiBaoShow ){
                            initTYLiBao(true);
                        }
                        awardGroup.remove();
                        awardGroup.clear();
                        if (isLoginGetPincess) {
                            isLoginGetPincess = false;
                            me.buyRoleSuccess(new MyRole(3, 1, 0));
                        }
                        if (isLoginGetzero) {
                            isLoginGetzero = false;
                            me.buyRoleSuccess(new MyRole(1, 1, 0));
                        }
                        return true;
                    }
                });
                awardGroup.addAction(Actions.sequence(moveToAction, afterAction));
                // The extra award is only added from the click callback; fail, success and cancel
                // add nothing.
                GMain.payInter.showAd(1, new ShowAdCallBack() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void success() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void click() {
                        addLoginAward();
                    }
                });
            }
        });

        awardGroup.addActor(quxiaoBtn);
        // With no ad available only the cancel button is shown, moved to 353, the midpoint of the
        // two button spots ((220 + 486) / 2).
        if (!GMain.payInter.isAD()) {
            quxiaoBtn.setPosition(353, 417.5f);
        } else {
            awardGroup.addActor(lingquBtn);
        }
        // The panel rests at (-30, -13), and the close slide moves it to (0, -480) from there.
        awardGroup.setPosition(-30, -13);
    }
}
