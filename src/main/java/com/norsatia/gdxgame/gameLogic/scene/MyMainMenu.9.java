package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.pak.GameData2;

/**
 * Main menu screen. The hint overlay, its fade alpha and the atlases are static and shared by
 * every instance.
 */
public class MyMainMenu extends GScreen {

    public static TextureAtlas publicAtlas;
    public static TextureAtlas guanggao;

    private static GParticleSystem chengJiu_JieSsuo;
    private static GGroupEx hintGroup = null;
    private static float alpha = 1;
    private TextureAtlas shopAtlas;
    public static BitmapFont buyFont;
    private Group shopBase;
    public static GGroupEx menuBar;
    public static boolean isLogin = true;
    MyImgButton ggButton;
    MyImgButton lingqu;
    MyNumber num1;
    MyNumber num2;
    static boolean once = false;
    private int choujiangIndex;
    public MyNumber goldNum;
    public MyNumber diamondNum;
    public int goldNumber;
    private int diamondNumber;
    private int[] petRadom1;
    private int[] petRadom2;
    private int i;

    /**
     * None of the gift methods call GRecord.writeRecord. They only change MyData.gameData and show
     * a hint, so buyFont must be set first.
     */
    private void getJihuoGifts9() {
        MyData.gameData.setGold(MyData.gameData.getGold() + 2888);
        MyData.gameData.setShield(MyData.gameData.getShield() + 1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
        hint("获得：生命接力x1,护盾x1,金币x2888", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts20() {
        MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
        hint("获得3000金币、钻石X100", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts2() {
        MyData.gameData.setShield(MyData.gameData.getShield() + 1);
        MyData.gameData.setGold(MyData.gameData.getGold() + 888);
        hint("获得：护盾x1,金币x888", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts3() {
        MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
        MyData.gameData.setShield(MyData.gameData.getShield() + 2);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
        hint("获得：灵魂燃烧x1,护盾x2,金币x3888", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts4() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
        hint("获得：钻石x400", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts7() {
        MyData.gameData.setPower(MyData.gameData.getPower() + 10);
        hint("获得：10能量！", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts8() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
        MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
        hint("获得：钻石x100、金币x3000", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts5() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
        MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
        MyData.gameData.setPower(MyData.gameData.getPower() + 10);
        MyData.gameData.setShield(MyData.gameData.getShield() + 10);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
        hint("200钻,8888金,10能量10灵魂燃烧10护盾5生命接力", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts6() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 1000000);
        MyData.gameData.setGold(MyData.gameData.getGold() + 9000000);
        MyData.gameData.setPower(MyData.gameData.getPower() + 99);
        MyData.gameData.setShield(MyData.gameData.getShield() + 99);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 99);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 99);
        hint("1000000钻,9000000金,99能量99灵魂燃烧99护盾99生命接力", buyFont, new Color(1, 1, 1, 1), 60);
    }

    /**
     * Walks petRadom1 (index 0) or petRadom2 (index 1) in order and returns the first id that
     * isHave reports unowned. Any other index leaves the candidate at 0. The chosen array must
     * hold an unowned id, or i runs past its end.
     */
    private int getPetId(int index) {
        int getPetId = 0;
        int i = 0;
        do {
            switch (index) {
                case 0:
                    getPetId = petRadom1[i];
                    break;
                case 1:
                    getPetId = petRadom2[i];
                    break;
            }
            i++;
        } while (isHave(getPetId));
        return getPetId;
    }

    //0生命接力，1冲刺，2灵魂燃烧，3护盾，4能量，5金币，6钻石，7宠物
    private int[] getLuckDraw1(int index, int petMin, int petMax) {
        // Returns {state, amount or pet id} and applies the prize to MyData.gameData. index is
        // matched against the percent bands of MyData.luckData, and petMin..petMax is the roll
        // range for pet draws.
        if (petMax == 1470) {
            int j = 0;
            for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
                if (MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar() >= 4) {
                    j++;
                }
            }
            // When exactly 72 owned pets have 4 or more stars, the draw restarts with a new index
            // in 0..1100 and a pet range of 0..750. This call returns the nested result directly,
            // so the record is written only once, inside it.
            if (j == 72) {
                return getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
            }
        }
        if (petMax == 750) {
            int j = 0;
            for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
                if (MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar() < 4) {
                    j++;
                }
            }
            // When the owned pets below 4 stars number 45 (getRankOpen()[5] is 1) or 44, index is
            // redrawn in 0..950, so bands starting above 950 cannot be chosen.
            if (j == (MyData.gameData.getRankOpen()[5] == 1 ? 45 : 44)) {
                index = GTools.getRandom(0, 950);
            }
        }
        // The same redraw happens when the owned-pet total is 117 (or 116).
        if (MyData.gameData.getPetHave().size() == (MyData.gameData.getRankOpen()[5] == 1 ? 117 : 116)) {
            index = GTools.getRandom(0, 950);
        }

        // 找到 index 所在的奖池，找不到时用第一个
        int luckIndex = 0;
        // If no band matches, state stays 0 and pool 0's luck table is used, so the prize is
        // handled as state 0 whatever pool 0's id is.
        int state = 0;
        for (int i = 0; i < MyData.luckData.size(); i++) {
            if (index >= MyData.luckData.get(i).percentMin && index <= MyData.luckData.get(i).percentMax) {
                luckIndex = i;
                state = MyData.luckData.get(i).id;
                break;
            }
        }
        int[] result = new int[2];
        int num = 0;
        int petID = 0;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // Both chance bounds are inclusive. If no entry covers rand, num stays 0 and
                // result stays {0, 0}, while the switch below still runs for state with num 0.
                int rand = GTools.getRandom(0, 1000);
                for (int k = 0; k < MyData.luckData.get(luckIndex).luck.length; k++) {
                    if (rand >= MyData.luckData.get(luckIndex).luck[k].chanceMin && rand <= MyData.luckData.get(luckIndex).luck[k].chanceMax) {
                        num = MyData.luckData.get(luckIndex).luck[k].num;
                        result[0] = state;
                        result[1] = num;
                        break;
                    }
                }
                break;
            }
            case 7:
                // Repeats until isHave reports the drawn pet as unowned. If no entry covers rand,
                // petID keeps its previous value and another roll follows. If every pet reachable
                // in petMin..petMax is owned, this never ends.
                do {
                    int rand = GTools.getRandom(petMin, petMax);
                    for (int k = 0; k < MyData.luckData.get(luckIndex).luck.length; k++) {
                        if (rand >= MyData.luckData.get(luckIndex).luck[k].chanceMin && rand <= MyData.luckData.get(luckIndex).luck[k].chanceMax) {
                            petID = MyData.luckData.get(luckIndex).luck[k].luckPetId;
                            result[0] = state;
                            result[1] = petID;
                            break;
                        }
                    }
                } while (isHave(petID));
                break;
            default:
                break;
        }
        switch (state) {
            case 0:
                MyData.gameData.setOpenRelay(num + MyData.gameData.getOpenRelay());
                break;
            case 1:
                MyData.gameData.setOpenSprint(num + MyData.gameData.getOpenSprint());
                break;
            case 2:
                MyData.gameData.setOpenDeathFly(num + MyData.gameData.getOpenDeathFly());
                break;
            case 3:
                MyData.gameData.setShield(num + MyData.gameData.getShield());
                break;
            case 4:
                MyData.gameData.setPower(MyData.gameData.getPower() + num);
                // menuBar is removed from the ui layer and rebuilt by initMenuBar instead of being
                // updated in place.
                GStage.removeActor(GLayer.ui, menuBar);
                initMenuBar();
                saveMedalData(9, num);
                break;
            case 5:
                MyData.gameData.setGold(num + MyData.gameData.getGold());
                // goldNum and diamondNum must exist before a gold or diamond prize lands here.
                goldNumber = MyData.gameData.getGold();
                goldNum.setNum(goldNumber);
                break;
            case 6:
                MyData.gameData.setDiamond(num + MyData.gameData.getDiamond());
                diamondNumber = MyData.gameData.getDiamond();
                diamondNum.setNum(diamondNumber);
                break;
            case 7:
                // The size counter is kept apart from the list, so both are bumped together.
                MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
                MyData.gameData.getPetHave().add(petID);
                MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                MyData.gameData.setPetSelectId(petID);
                saveMedalData(25, 0);
                break;
        }
        // Written after every draw that is not handed to a nested call, including zero prizes.
        GRecord.writeRecord(0, MyData.gameData);
        return result;
    }

    private float getchoujiangRotation(MyImage image) {
        float[] pro = {67.5f, 157.5f, 247.5f, 337.5f, 292.5f};
        // (int)(Math.random() * 4) yields 0..3, so 292.5 is only reached through isLogin.
        int a = (int) (0 + Math.random() * (5 - 1));
        float angle = pro[a];
        if (isLogin) {
            a = 4;
            angle = pro[a];
        }
        // The result is how far to turn from the current rotation: four full turns plus the gap to
        // the target. Example: rotation 100 and angle 67.5 give 67.5 + 1440 - 100 = 1407.5.
        float r = angle + 4 * 360 - image.getRotation() % 360;
        // Exact float comparison holds because angle is always copied from pro. The reward is
        // granted here, before any spin is shown, and index 4 grants nothing.
        if (angle == 67.5f) {
            MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
            choujiangIndex = 0;
        } else if (angle == 157.5f) {
            MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
            choujiangIndex = 1;
        } else if (angle == 247.5f) {
            MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 10);
            choujiangIndex = 2;
        } else if (angle == 337.5f) {
            MyData.gameData.setGold(MyData.gameData.getGold() + 500);
            choujiangIndex = 3;
        } else if (angle == 292.5f) {
            choujiangIndex = 4;
        }
        return r;
    }

    /**
     * Needs guanggao, shopAtlas and shopBase loaded. ggButton and lingqu share position 31,402.
     * lingqu is added later, so when visible it sits on top and takes the touches.
     */
    private void ggLibao() {
        MyImage imgbg = new MyImage(guanggao.findRegion("ggshangchen001"), 31,
                125, 0, true);
        imgbg.setSize(194, 317);
        imgbg.setName("gglibao");

        ggButton = new MyImgButton(guanggao.findRegion("ggbutton1"), guanggao.findRegion("ggbutton1"),
                31, 402, "ggbutton1", 0);
        ggButton.setCanDrawOutside(true);

        num1 = new MyNumber(shopAtlas.findRegion("029"), ggButton.getX() + ggButton.getWidth() / 2 + 10,
                ggButton.getY() + ggButton.getHeight() / 4 + 2, 0, 0,
                GameData2.numerator, 10);
        num2 = new MyNumber(shopAtlas.findRegion("029"), ggButton.getX() + ggButton.getWidth() / 2 + 45,
                ggButton.getY() + ggButton.getHeight() / 4 + 2, 0, 0,
                GameData2.denominator, 10);

        shopBase.addActor(imgbg);
        shopBase.addActor(ggButton);
        shopBase.addActor(num1);
        shopBase.addActor(num2);

        lingqu = new MyImgButton(guanggao.findRegion("guanggao6"), guanggao.findRegion("guanggao6"),
                31, 402, "lingqu", 0);
        lingqu.setCanDrawOutside(true);
        if (GameData2.numerator != GameData2.denominator) {
            lingqu.setVisible(false);
        } else {
            lingqu.setVisible(true);
        }

        if (!GameData2.isThrough) {
            lingqu.setColor(255, 255, 255, 255);
        }
        shopBase.addActor(lingqu);

        ggButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ggButton.setColor(Color.GRAY);
                num1.setColor(Color.GRAY);
                num2.setColor(Color.GRAY);
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ggButton.setColor(255, 255, 255, 255);
                num1.setColor(255, 255, 255, 255);
                num2.setColor(255, 255, 255, 255);
                // Views are counted only while numerator is under 5.
                if (GameData2.numerator < 5) {
                    once = true;
                    GMain.payInter.showAd(-1, new ShowAdCallBack() {
                        @Override
                        public void fail() {

                        }

                        @Override
                        public void success() {
                            // once lets only the first success callback after a tap count a view.
                            if (once) {
                                once = false;
                                GameData2.numerator++;
                                if (GameData2.numerator == GameData2.denominator) {
                                    lingqu.setVisible(true);
                                }
                                num1.setNum(GameData2.numerator);
                                num2.setNum(GameData2.denominator);
                                // writeDay is called after every change to the GameData2 counters.
                                GameData2.writeDay();
                            }
                        }

                        @Override
                        public void click() {

                        }

                        @Override
                        public void cancel() {
                            PopUp.popupPrompt(4);
                        }
                    });
                }
            }
        });

        lingqu.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                lingqu.setColor(Color.GRAY);
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!GameData2.isThrough) {
                    PopUp.linqu(0, 15, 500, 1);
                    // A claim below 5 restarts the count with a target 2 higher. After 3/3 the
                    // counter shows 0/5, and the next claim, at 5/5, sets isThrough instead. From
                    // then on, taps go to payInter.tips.
                    if (GameData2.numerator >= 5) {
                        GameData2.isThrough = true;
                        GameData2.writeDay();
                    } else {
                        lingqu.setColor(255, 255, 255, 255);
                        lingqu.setVisible(false);
                        GameData2.numerator = 0;
                        GameData2.denominator += 2;
                        num1.setNum(GameData2.numerator);
                        num2.setNum(GameData2.denominator);
                        GameData2.writeDay();
                    }
                } else {
                    GMain.payInter.tips();
                }
            }
        });
    }

    /**
     * Shows s on the mmost layer, replacing any current hint. publicAtlas and chengJiu_JieSsuo
     * must be set first, and y lifts the whole group.
     */
    public static void hint(String s, BitmapFont f, Color c, float y) {
        if (hintGroup != null) {
            // clear drops the old group's actions too, so its pending steps, which read the static
            // hintGroup, never act on the new one.
            hintGroup.clear();
            hintGroup.remove();
        }
        hintGroup = new GGroupEx();
        hintGroup.setOrigin(424, 110);
        Label.LabelStyle labelStyle = new Label.LabelStyle(f, c);
        Label hintString = new Label(s, labelStyle);
        // Centers the label on x 424 and y 20.
        hintString.setPosition(424 - hintString.getWidth() / 2, 240 - hintString.getHeight() / 2 - 220);
        MyImage base = new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
        hintGroup.setPosition(0, y);
        // Timeline: particle burst, a 2 s hold, then 11 steps 0.04 s apart, each cutting alpha by
        // 0.1 (1.0 down to about 0.0 over 0.44 s), then cleanup.
        SequenceAction a = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
                return true;
            }
        }), Actions.delay(2f),
                Actions.repeat(11, Actions.sequence(
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                // alpha is static and reset to 1 only by the final step, so a hint
                                // replaced mid-fade leaves it lowered for the next one. This line
                                // only clamps values above 1.
                                if (alpha >= 1) alpha = 1f;
                                hintGroup.setColor(1, 1, 1, alpha);
                                alpha -= 0.1;
                                return true;
                            }
                        }),
                        Actions.delay(0.04f))),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        alpha = 1f;
                        hintGroup.remove();
                        base.remove();
                        hintString.remove();
                        GStage.removeActor(GLayer.mmost, hintGroup);
                        return true;
                    }
                }));
        hintGroup.addAction(a);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);
        GStage.addToLayer(GLayer.mmost, hintGroup);
    }
}
