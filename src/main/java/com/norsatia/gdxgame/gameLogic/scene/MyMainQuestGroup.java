/*
 * Shows the main-quest panel of the menu: a translucent backdrop plus a task card with the current
 * quest's description, progress bar and count, gold and item rewards, and claim and go buttons.
 * Before the card is built, mainQuestTypeMap recomputes the stored progress from saved game data,
 * and isFinishMainQuest compares that count with the quest target. A claim from the plain, ad or
 * VIP button plays a particle effect and covers the screen with a blocker for three seconds. Then
 * getReward credits the rewards, advances the quest id and saves the record, and init rebuilds the
 * card. State is shared through MyData.gameData, MyMainMenu.me and the static me.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

/**
 * Scene2d group holding the backdrop and one task card; the constructor runs initAssets, which
 * ends by calling init, so a new instance is populated at once.
 */
public class MyMainQuestGroup extends Group {
    /**
     * Used for the description label's style, so it must be loaded before init builds the card.
     */
    private BitmapFont mainQuestFont;
    private GParticleSystem ui_anniu_lingqu;
    /**
     * Particle effect started at the card background's position at the start of every claim
     * sequence.
     */
    private GParticleSystem ui_renwushuaxin;
    /**
     * Quest id the card currently shows; init sets it and getReward advances the saved quest to id
     * + 1.
     */
    int id;
    /**
     * Static handle to the most recently constructed panel, assigned in initAssets.
     */
    public static MyMainQuestGroup me;

    public MyMainQuestGroup() {
        initAssets();

    }

    //奖励
    private void getReward(int num, int rewardsTypeId, int gold, int num2) {


        // Reward label for the hint; it stays empty when rewardsTypeId is not 1 to 5, in which
        // case only gold is granted.
        String str = "";

        // num multiplies the reward (1 for the plain claim, 2 for ad or VIP claims) and num2 is
        // the quest's item amount; for example num 2 and num2 5 with type 1 adds 10 diamonds.
        switch (rewardsTypeId) {
            case 1:
                str = ",钻石x";
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + num * num2);
                break;
            case 2:
                str = ",灵魂燃烧x";
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + num * num2);
                // Menu prop counters are refreshed and shown only if the menu has created them;
                // otherwise only the saved value changes.
                if (MyMainMenu.me.propsSoul != null && MyMainMenu.me.propsNumBase5 != null) {
                    MyMainMenu.me.propsSoul.setNum(MyData.gameData.getOpenDeathFly());
                    MyMainMenu.me.propsNumBase5.setVisible(true);
                    MyMainMenu.me.propsSoul.setVisible(true);
                }
                break;
            case 3:
                str = ",防护盾x";
                MyData.gameData.setShield(MyData.gameData.getShield() + num * num2);
                if (MyMainMenu.me.propsShield != null && MyMainMenu.me.propsNumBase4 != null) {
                    MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
                    MyMainMenu.me.propsNumBase4.setVisible(true);
                    MyMainMenu.me.propsShield.setVisible(true);
                }
                if (MyMainMenu.me.propsShield != null) {
                    MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
                }
                break;
            case 4:
                str = ",能量x";
                MyData.gameData.setPower(MyData.gameData.getPower() + num * num2);
                break;
            case 5:
                str = ",生命接力x";
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + num * num2);
                if (MyMainMenu.me.propsRelay != null && MyMainMenu.me.propsNumBase6 != null) {
                    MyMainMenu.me.propsRelay.setNum(MyData.gameData.getOpenRelay());
                    MyMainMenu.me.propsNumBase6.setVisible(true);
                    MyMainMenu.me.propsRelay.setVisible(true);
                }
                break;
        }
        // Gold is scaled by the same multiplier, e.g. goldNum 100 with num 2 adds 200.
        MyData.gameData.setGold(MyData.gameData.getGold() + gold * num);
        // Hint text is the gold amount, then the reward label and num2 * num; with an unknown type
        // the item number is still appended after an empty label.
        MyMainMenu.hint("金币x" + gold * num + str + num2 * num, MyMainMenu.buyFont, new Color(1, 1, 1, 1), 25);
        // Advances to the next quest and zeroes its progress; for types derived from saved data,
        // mainQuestTypeMap overwrites this zero on the next check.
        MyData.gameData.setMainQusetId(id + 1);
        MyData.gameData.setMainQusetFinishNum(0);
        // Menu bar is removed and rebuilt so it is created again from the updated data.
        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
        MyMainMenu.me.initMenuBar();
        // Saves record slot 0 only after every reward and quest change above has been applied.
        GRecord.writeRecord(0, MyData.gameData);
        // The menu's quest indicator reflects whether the next quest is already complete;
        // isFinishMainQuest recomputes progress for the new id first.
        if (!isFinishMainQuest()) {
            MyMainMenu.me.mainQuestPoint.setVisible(false);
        } else {
            MyMainMenu.me.mainQuestPoint.setVisible(true);
        }
    }


    /**
     * Refreshes the stored progress for the current quest, then tests it against the target; ids
     * below 1 are treated as quest 1.
     */
    public static boolean isFinishMainQuest() {

        mainQuestTypeMap(Math.max(1, MyData.gameData.getMainQusetId()));
        MyMainQuest myMainQuest = MyData.MainQuestData.get(Math.max(1, MyData.gameData.getMainQusetId()));
        int target = myMainQuest.getTarget();
        int finishNum = MyData.gameData.getMainQusetFinishNum();
        // Types 1 and 15 are yes/no quests, so the target is forced to 1; init applies the same
        // override and the two must stay in step.
        switch (myMainQuest.getType()) {
            case 1:
                target = 1;
                break;
            case 15:
                target = 1;
                break;
        }

        // Integer division: finishNum 3 with target 5 gives 0 (not done), while 5 or more gives at
        // least 1 (done).
        return finishNum / target >= 1;
    }

    //在这里后退一层方法
    public void backToMenu() {

    }

    /**
     * Writes a fresh progress count for the quest's type into the save data; for types without a
     * case here, the stored count is kept as updated elsewhere.
     */
    public static void mainQuestTypeMap(int questId) {
        MyMainQuest myMainQuest = MyData.MainQuestData.get(Math.max(1, questId));
        int finishNum = MyData.gameData.getMainQusetFinishNum();

        switch (myMainQuest.getType()) {
            case 1:
                // Type 1 uses the quest target as an index into rankOpen and takes that entry as
                // progress.
                finishNum = MyData.gameData.getRankOpen()[myMainQuest.getTarget()];
                break;
            case 2:
                break;
            case 3:
                finishNum = MyData.gameData.getGetPetNum();
                break;
            case 4:
                break;
            case 5:
                // Type 5 takes the highest of the five role levels; because it starts from the
                // stored count, the result never falls below what was saved.
                if (MyData.gameData.getRoleLev_0() > finishNum) {
                    finishNum = MyData.gameData.getRoleLev_0();
                }
                if (MyData.gameData.getRoleLev_1() > finishNum) {
                    finishNum = MyData.gameData.getRoleLev_1();
                }
                if (MyData.gameData.getRoleLev_2() > finishNum) {
                    finishNum = MyData.gameData.getRoleLev_2();
                }
                if (MyData.gameData.getRoleLev_3() > finishNum) {
                    finishNum = MyData.gameData.getRoleLev_3();
                }
                if (MyData.gameData.getRoleLev_4() > finishNum) {
                    finishNum = MyData.gameData.getRoleLev_4();
                }
                break;
            case 6:
                // Type 6 does the same over the four mount levels.
                if (MyData.gameData.getMountLev_0() > finishNum) {
                    finishNum = MyData.gameData.getMountLev_0();
                }
                if (MyData.gameData.getMountLev_1() > finishNum) {
                    finishNum = MyData.gameData.getMountLev_1();
                }
                if (MyData.gameData.getMountLev_2() > finishNum) {
                    finishNum = MyData.gameData.getMountLev_2();
                }
                if (MyData.gameData.getMountLev_3() > finishNum) {
                    finishNum = MyData.gameData.getMountLev_3();
                }
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                // Type 11 starts from zero so the stored count is replaced by the total stars over
                // all ranks.
                finishNum = 0;
                for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                    finishNum += MyData.gameData.getRankStar()[i];
                }
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                // Type 19 becomes 1 once the first mount is bought and 0 otherwise.
                if (MyData.gameData.isMountPurchased_0()) {
                    finishNum = 1;
                } else {
                    finishNum = 0;
                }
                break;
            case 20:
                // Type 20 tracks current gold directly.
                finishNum = MyData.gameData.getGold();
                break;
        }
        // The value is stored and the record saved even when it did not change.
        MyData.gameData.setMainQusetFinishNum(finishNum);
        GRecord.writeRecord(0, MyData.gameData);
    }

    /**
     * Slides the panel down by 500 over 0.2 seconds, then clears the top layer and calls
     * backToMenu.
     */
    public void exitGroup() {
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.clearLayer(GLayer.top);
                backToMenu();
                return true;
            }
        });
        // Because this is a sequence, the clearing action runs only after the move has finished.
        addAction(Actions.sequence(Actions.sequence(Actions.moveBy(0, -500, 0.2f)), action));
    }

    /**
     * Builds one task card for the current quest, lays out its actors relative to the background
     * image, and wires the four buttons.
     */
    public void init() {

        // Quest ids below 1 are clamped to 1, matching isFinishMainQuest.
        id = Math.max(1, MyData.gameData.getMainQusetId());
        // autoAddGift is always called first; when it returns false and the quest is type 12, that
        // quest is skipped and the next id is saved and shown.
        if (!MyGift.autoAddGift() && MyData.MainQuestData.get(id).getType() == 12) {
            MyData.gameData.setMainQusetId(id + 1);
            id++;
        }

        // Progress must be refreshed before it is read below for the count and the bar.
        mainQuestTypeMap(id);
        MyMainQuest myMainQuest = MyData.MainQuestData.get(id);
        int rewardsTypeId = myMainQuest.getRewardsType();
        final int gold = myMainQuest.getGoldNum();
        final int num2 = myMainQuest.getRewardsNum();

        int target = myMainQuest.getTarget();
        int finishNum = MyData.gameData.getMainQusetFinishNum();
        switch (myMainQuest.getType()) {
            case 1:
                target = 1;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                target = 1;
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            case 20:
                break;
        }
        // Final copies let the anonymous listeners below capture these values.
        final int getT = target;
        final int goldNum = gold;
        final int rewardsType = rewardsTypeId;
        final int rewardsNum = num2;

        final Group taskgGroup = new Group();


        TextureAtlas.AtlasRegion region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("1");
        final MyImage backGroundImage = new MyImage(region, 212 * 2, 120 * 2, 4);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("2");
        // Card parts are positioned as offsets from the background image, so moving the background
        // moves the whole card.
        MyImage image = new MyImage(region, backGroundImage.getX() - 225, backGroundImage.getY() - 147, 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("3");
        MyImage image2 = new MyImage(region, backGroundImage.getX() - 229, backGroundImage.getY() - 72, 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("4");
        MyImage image3 = new MyImage(region, backGroundImage.getX() - 229, backGroundImage.getY() + 33, 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("12");
        // Progress text reads finishNum/target, e.g. "2/5".
        GNumSprite numSprite = new GNumSprite(region, finishNum + "/" + getT, "/", 0, 0);
        numSprite.setPosition(backGroundImage.getX() - 220, backGroundImage.getY() + 82);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("10");
        MyImage image4 = new MyImage(region, backGroundImage.getX() - 220, backGroundImage.getY() + 103, 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11");
        MyImage image5 = new MyImage(region, backGroundImage.getX() - 220, backGroundImage.getY() + 103, 0);
        // The bar fill clips region "11" to a fraction of its width: width 300 with 2 of 5 gives
        // 120, and 7 of 5 gives 420, which is capped at 300; multiplying before dividing keeps
        // integer precision.
        int clipX = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionX();
        int clipY = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionHeight();
        int clipY2 = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionY() - clipY;
        int clipWidth = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionWidth();
        int clipWidth2 = clipWidth * finishNum / getT;
        clipWidth2 = Math.min(clipWidth, clipWidth2);
        image5.setClipArea(clipX, clipY2, clipWidth2, clipY);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("5");
        MyImage image6 = new MyImage(region, backGroundImage.getX() - 5, backGroundImage.getY() - 72, 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("8");
        MyImage image7 = new MyImage(region, backGroundImage.getX() - 33, backGroundImage.getY() + 30, 4);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("9");
        MyImage image8 = new MyImage(region, backGroundImage.getX() - 1, backGroundImage.getY() - 24, 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("9");
        MyImage image9 = new MyImage(region, backGroundImage.getX() + 73, backGroundImage.getY() - 24, 0);

        region = MyMainMenu.xunbaoAtlas.findRegion("20");
        MyImage image10 = new MyImage(region, image8.getX() + image8.getWidth() / 2 + 12, image9.getY() + 40, 4);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("13");
        GNumSprite numSprite1 = new GNumSprite(region, "x" + goldNum, "x", 0, 4);
        numSprite1.setPosition(image8.getX() + image8.getWidth() / 2 - 1, image8.getY() + 60);

        // Default icon "20" is the same one used for gold; reward types 1 to 5 choose their own
        // icon from the same atlas.
        String name = "20";

        switch (rewardsType) {
            case 1:
                name = "21";
                break;
            case 2:
                name = "19";
                break;
            case 3:
                name = "16";
                break;
            case 4:
                name = "22";
                break;
            case 5:
                name = "18";
                break;
        }
        region = MyMainMenu.xunbaoAtlas.findRegion(name);
        MyImage image11 = new MyImage(region, image9.getX() + image9.getWidth() / 2 + 15, image9.getY() + 40, 4);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("13");
        GNumSprite numSprite2 = new GNumSprite(region, "x" + rewardsNum, "x", 0, 4);
        numSprite2.setPosition(image9.getX() + image9.getWidth() / 2 - 1, image9.getY() + 60);


        String texts = myMainQuest.getInfo();
        // Long descriptions get a line break after nine characters, e.g. twelve characters become
        // nine, a newline and three; exactly nine leaves an empty second line.
        if (texts.length() >= 9) {
            texts = texts.substring(0, 9) + '\n' + texts.substring(9);
        }

        // Label colour is given as a packed RGBA8888 int.
        Label.LabelStyle labelStyle = new Label.LabelStyle(mainQuestFont, new Color(0xfffcb9ff));
        Label taskIntroduction = new Label(texts, labelStyle);


        taskIntroduction.setPosition(image2.getX() + 8, image2.getY() + 40);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("16");
        TextureAtlas.AtlasRegion region1 = MyMainMenu.me.mainQuestTextureAtlas.findRegion("16");
        // Same region is used for both button states.
        MyImgButton getButton = new MyImgButton(region, region1, 571, backGroundImage.getY() + 72, "getButton", 0);

        region = MyMainMenu.ad.findRegion("ad8");
        region1 = MyMainMenu.ad.findRegion("ad");
        MyImgButton getButtonad = new MyImgButton(region, region1, 384, 304, "getButtonad", 0);

        region = MyMainMenu.publicAtlas.findRegion("039");
        region1 = MyMainMenu.publicAtlas.findRegion("039");
        MyImgButton goButton = new MyImgButton(region, region1, backGroundImage.getX() + 212, backGroundImage.getY() - 144, "goButton", 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("15");
        region1 = MyMainMenu.me.mainQuestTextureAtlas.findRegion("15");
        MyImgButton vipButton = new MyImgButton(region, region1, 578, 267, "goButton", 0);

        region = MyMainMenu.me.mainQuestTextureAtlas.findRegion("14");
        MyImage image12 = new MyImage(region, 598, 303, 4);


        // Without the SDK the VIP button and its badge are hidden.
        if (GMain.isNosdk) {
            vipButton.setVisible(false);
            image12.setVisible(false);
        }
        //获取奖励
        taskgGroup.addActor(backGroundImage);
        //任务名字
        taskgGroup.addActor(image);
        //完成条件
        taskgGroup.addActor(image2);
        //任务描述
        taskgGroup.addActor(taskIntroduction);
        //完成
        taskgGroup.addActor(image3);
        //进度
        taskgGroup.addActor(numSprite);
        //进度条底
        taskgGroup.addActor(image4);
        //进度条
        taskgGroup.addActor(image5);
        //奖励
        taskgGroup.addActor(image6);
        // Actors are added in draw order, so later ones appear on top of earlier ones.
        taskgGroup.addActor(image8);
        taskgGroup.addActor(image9);
        image10.setScale(0.7f);
        image11.setScale(0.7f);
        taskgGroup.addActor(image10);
        taskgGroup.addActor(numSprite1);
        taskgGroup.addActor(image11);
        taskgGroup.addActor(numSprite2);
        //关闭X
        taskgGroup.addActor(image7);
        taskgGroup.addActor(getButton);

        taskgGroup.addActor(goButton);
        taskgGroup.addActor(vipButton);
        taskgGroup.addActor(image12);

        taskgGroup.addActor(getButtonad);

        // Finished quests highlight the ad button; otherwise all three claim buttons are greyed
        // and made untouchable, while the go button stays active.
        if (isFinishMainQuest()) {
            getButtonad.standOut(1.15f);
        } else {
            getButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            getButton.setTouchable(Touchable.disabled);
            vipButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            vipButton.setTouchable(Touchable.disabled);
            getButtonad.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            getButtonad.setTouchable(Touchable.disabled);
        }

        // When the ad flag is off, the ad button is hidden and the VIP button and badge are moved.
        if (!GMain.payInter.getBestirAd()) {
            vipButton.setPosition(426 + 4, 280 + 52);
            image12.setPosition(480 + 4, 315 + 52);
            getButtonad.setVisible(false);
        }


        addActor(taskgGroup);

        // Full-screen actor added to the top layer during a claim; touches hit it instead of the
        // buttons underneath, so a claim cannot start twice.
        final Actor mengban = new Actor();
        mengban.setBounds(0, 0, 848, 480);

        // touchDown returns true so scene2d delivers the matching touchUp, where the action
        // happens.
        getButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                // Claim sequence: start the particle and blocker, wait three seconds, then grant
                // the reward and rebuild.
                SequenceAction sequenceAction = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);

                        GStage.addToLayer(GLayer.top, mengban);
                        return true;
                    }
                }), Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        // Plain claim grants the reward once (num 1).
                        getReward(1, rewardsType, gold, rewardsNum);
                        GStage.removeActor(GLayer.top, mengban);
                        // Old card is detached, init adds a new card with new listeners to this
                        // group, and the old card is then emptied.
                        taskgGroup.remove();

                        init();
                        taskgGroup.clear();

                        return true;
                    }
                }));


                taskgGroup.addAction(sequenceAction);
            }
        });


        // For the ad button, the reward sequence starts only from the click callback; success,
        // cancel and fail do nothing.
        getButtonad.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");


                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                //广告


                GMain.payInter.showAd(0,
                        new ShowAdCallBack() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void click() {
                                SequenceAction sequenceAction = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {

                                        ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);

                                        GStage.addToLayer(GLayer.top, mengban);
                                        return true;
                                    }
                                }), Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {

                                        // Ad claim grants double rewards (num 2).
                                        getReward(2, rewardsType, gold, rewardsNum);
                                        GStage.removeActor(GLayer.top, mengban);
                                        taskgGroup.remove();

                                        init();
                                        taskgGroup.clear();

                                        return true;
                                    }
                                }));
                                taskgGroup.addAction(sequenceAction);

                            }
                        }//广告
                );
            }
        });

        vipButton.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");


                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Non-VIP players get either a hint or the VIP dialog, depending on
                // MyGift.isCaseA.
                if (!MyData.gameData.isVIP()) {
                    //未开通vip
                    if (MyGift.isCaseA == 0)
                        MyMainMenu.hint("未开通VIP", GAssetsManager.getBitmapFont("buy.fnt"), new Color(1, 1, 1, 1), 240);
                    else MyMainMenu.initVIP();
                } else {
                    SequenceAction sequenceAction = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {

                            ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);

                            GStage.addToLayer(GLayer.top, mengban);
                            return true;
                        }
                    }), Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {

                            // VIP claim also grants double rewards.
                            getReward(2, rewardsType, gold, rewardsNum);
                            GStage.removeActor(GLayer.top, mengban);
                            taskgGroup.remove();

                            init();
                            taskgGroup.clear();

                            return true;
                        }
                    }));
                    taskgGroup.addAction(sequenceAction);
                }
            }
        });


        goButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Closes the panel and updates the menu's quest indicator from the current
                // progress.
                exitGroup();
                if (!isFinishMainQuest()) {
                    MyMainMenu.me.mainQuestPoint.setVisible(false);
                } else {
                    MyMainMenu.me.mainQuestPoint.setVisible(true);
                }

            }
        });

    }

    //分配照片和字母
    public void initAssets() {
        // Creates the particle systems and font that init needs, adds the backdrop, and then
        // builds the first card.
        ui_anniu_lingqu = new GParticleSystem("ui_anniu_lingqu.p", "particle.pack", 5, 20);
        ui_renwushuaxin = new GParticleSystem("UI_renwushuaxin.px", "particle.pack", 5, 20);


        // Static handle is set before the card is built.
        me = this;
        mainQuestFont = GRes.loadFont("medal.fnt");

        //半透明
        GShapeSprite shapeSprite = new GShapeSprite();
        // Backdrop rectangle is 848 wide and 960 tall from the origin, drawn behind the task card
        // because it is added first.
        shapeSprite.createRectangle(true, 0, 0, 848, 960);
        shapeSprite.setColor(MyMainMenu.mengBanColor);
        addActor(shapeSprite);


        // Called last so the font, particle systems and backdrop already exist when the card is
        // built.
        init();
    }
}
