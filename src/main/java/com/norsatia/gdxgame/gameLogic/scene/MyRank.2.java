package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyDelayAction;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyPoolImage;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

/**
 * Rank screen. Most of its state is static, so values like baoXiangNum and curScorllSpeed persist
 * between instances and are shared with the static addItemTitle.
 */
public class MyRank extends GScreen {

    public static float   			curScorllSpeed;
    public static int         		shujiaoFontNum1;
    public static int           	shujiaoFontNum2;
    public static int           	shujiaoFontNum3;
    public static int           	shujiaoFontNum4;
    private     GNumSprite     		fontNum1;
    private     GNumSprite     		fontNum2;
    private     GNumSprite     		fontNum3;
    private     GNumSprite     		fontNum4;
    private     MyImage        		baoxiang1;
    private     MyImage        		baoxiang2;
    private     MyImage        		baoxiang3;
    /**
     * Number of chests still unopened. addFromBaoXiang clamps it to 3, and each opened chest
     * lowers it by one; the buttons are released when it reaches 0.
     */
    public static int           	baoXiangNum = 0;
    private     TextureAtlas    	publicAtlas;
    private     TextureAtlas    	plotBattlefieldAtlas;
    public static TextureAtlas    	mapObjectsAtlas;
    public static GGroupEx        	group_UI;
    private     GGroupEx        	group_success;
    public static MyImage         	itemTitleBase;
    public static GGroupEx        	itemTitle;
    public static Label    			itemLabel;
    public static MyImage          	itemIcon;
    public static MyMap    			rankMap;
    public static float 			runOverX;
    private void addEndLessFont() {
        // Runs for the lifetime of group_UI. After each delay, roughly 40% of passes spawn
        // nothing; the rest drop one floating pickup.
        RepeatAction ra = Actions.repeat(-1, Actions.sequence(
                MyDelayAction.delay(3, 3, 6), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float aDelta, Actor aActor) {
                if (Math.random() > 0.60) {
                    return true;
                }
                // The switch covers only 1 to 4; any other value from getRandom leaves the score
                // as MyPoolImage set it.
                int num = 0;
                num = GTools.getRandom(1, 4);
                // Spawns 948 px ahead of runOverX at height 240, inside layer 0 of rankMap so it
                // moves with the map.
                MyPoolImage img = MyPoolImage.getInstance(mapObjectsAtlas.findRegion("sjwenhao"), runOverX + 948, 240, 4, null, 15);
                switch (num) {
                    case 1:
                        img.setScore(1);
                        break;

                    case 2:
                        img.setScore(2);
                        break;

                    case 3:
                        img.setScore(3);
                        break;

                    case 4:
                        img.setScore(4);
                        break;
                }
                // Bobbing cycle of -50, +50, +50, -50, each taking 0.23 s: a 0.92 s period that
                // swings y between 190 and 290 and returns to the start, so it never drifts.
                RepeatAction ra2 = Actions.repeat(-1, Actions.sequence(
                        Actions.moveBy(0, -50, 0.23f, Interpolation.sineOut),
                        Actions.moveBy(0, 50, 0.23f, Interpolation.sineIn),
                        Actions.moveBy(0, 50, 0.23f, Interpolation.sineOut),
                        Actions.moveBy(0, -50, 0.23f, Interpolation.sineIn)));
                // The step (curScorllSpeed - 1.5) is evaluated once here, so a later change to
                // curScorllSpeed does not affect pickups already spawned. The zero-duration move
                // runs once per frame, so the drift depends on frame rate.
                img.addAction(Actions.parallel(Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0)), ra2));
                rankMap.getGroup(0).addActor(img);
                return true;
            }
        })));
        group_UI.addAction(ra);
        // Four icons with a backing plate above each. Digit sprites sit 14 px right of each plate
        // and 70 px apart, matching the plates.
        MyImage img1 = new MyImage(mapObjectsAtlas.findRegion("sj1"), 510, 50, 0);
        MyImage img2 = new MyImage(mapObjectsAtlas.findRegion("sj2"), 580, 50, 0);
        MyImage img3 = new MyImage(mapObjectsAtlas.findRegion("sj3"), 650, 50, 0);
        MyImage img4 = new MyImage(mapObjectsAtlas.findRegion("sj4"), 720, 50, 0);
        MyImage img5 = new MyImage(mapObjectsAtlas.findRegion("sj5"), 550, 74, 0);
        MyImage img6 = new MyImage(mapObjectsAtlas.findRegion("sj5"), 620, 74, 0);
        MyImage img7 = new MyImage(mapObjectsAtlas.findRegion("sj5"), 690, 74, 0);
        MyImage img8 = new MyImage(mapObjectsAtlas.findRegion("sj5"), 760, 74, 0);
        // The counters start from the current static shujiaoFontNum values.
        fontNum1 = new GNumSprite(mapObjectsAtlas.findRegion("sj6"), shujiaoFontNum1, 0, (byte) 4);
        fontNum1.setPosition(564, 82);
        fontNum2 = new GNumSprite(mapObjectsAtlas.findRegion("sj6"), shujiaoFontNum2, 0, (byte) 4);
        fontNum2.setPosition(634, 82);
        fontNum3 = new GNumSprite(mapObjectsAtlas.findRegion("sj6"), shujiaoFontNum3, 0, (byte) 4);
        fontNum3.setPosition(704, 82);
        fontNum4 = new GNumSprite(mapObjectsAtlas.findRegion("sj6"), shujiaoFontNum4, 0, (byte) 4);
        fontNum4.setPosition(774, 82);

        group_UI.addActor(img1);
        group_UI.addActor(img2);
        group_UI.addActor(img3);
        group_UI.addActor(img4);
        group_UI.addActor(img5);
        group_UI.addActor(img6);
        group_UI.addActor(img7);
        group_UI.addActor(img8);
        // The digits are added last so they draw over the plates.
        group_UI.addActor(fontNum1);
        group_UI.addActor(fontNum2);
        group_UI.addActor(fontNum3);
        group_UI.addActor(fontNum4);
    }
    private void addFromBaoXiang(MyImgButton btnChall, MyImgButton btnJiaDou ,Action actionChall ,Action actionJiaDou) {
        // Invisible hit areas; their names tell the listener which chest was touched
        Actor 		box1 		 = new Actor();
        Actor 		box2 		 = new Actor();
        Actor       box3 		 = new Actor();
        // Each chest needs its own action instance because a scene2d action can run on only one
        // actor at a time.
        RepeatAction  chuizi1	 = Actions.repeat(-1,Actions.sequence(Actions.rotateBy(-10,0.075f),Actions.rotateBy(20,0.15f),Actions.rotateBy(-20,0.15f),Actions.rotateBy(10,0.075f),Actions.delay(1.5f)));
        RepeatAction  chuizi2	 = Actions.repeat(-1,Actions.sequence(Actions.rotateBy(-10,0.075f),Actions.rotateBy(20,0.15f),Actions.rotateBy(-20,0.15f),Actions.rotateBy(10,0.075f),Actions.delay(1.5f)));
        RepeatAction  chuizi3	 = Actions.repeat(-1,Actions.sequence(Actions.rotateBy(-10,0.075f),Actions.rotateBy(20,0.15f),Actions.rotateBy(-20,0.15f),Actions.rotateBy(10,0.075f),Actions.delay(1.5f)));
        // Values above 3 are clamped. Zero and negative values fall to the default branch, where
        // every slot is empty.
        if(baoXiangNum > 3)
        {
            baoXiangNum = 3;
        }
        switch (baoXiangNum)
        {
            // Chests fill from the left: slot 1 first, then 2, then 3. Empty slots show
            // placeholder art, and their hit areas are named with the "no" prefix.
            case 3:
                baoXiangNum = 3;
                baoxiang3	= new MyImage(mapObjectsAtlas.findRegion("bao3"),688,400,5);
                baoxiang2	= new MyImage(mapObjectsAtlas.findRegion("bao2"),414,400,5);
                baoxiang1	= new MyImage(mapObjectsAtlas.findRegion("bao1"),168,400,5);
                baoxiang3.addAction(chuizi3);
                baoxiang2.addAction(chuizi2);
                baoxiang1.addAction(chuizi1);
                box1.setName("baoxiang1");
                box2.setName("baoxiang2");
                box3.setName("baoxiang3");
                break;

            case 2:
                baoXiangNum = 2;
                baoxiang3	= new MyImage(plotBattlefieldAtlas.findRegion("58"),688,400,5);
                baoxiang2	= new MyImage(mapObjectsAtlas.findRegion("bao2"),414,400,5);
                baoxiang1	= new MyImage(mapObjectsAtlas.findRegion("bao1"),168,400,5);
                baoxiang2.addAction(chuizi2);
                baoxiang1.addAction(chuizi1);
                box1.setName("baoxiang1");
                box2.setName("baoxiang2");
                box3.setName("nobaoxiang3");
                break;

            case 1:
                baoXiangNum = 1;
                baoxiang3	= new MyImage(plotBattlefieldAtlas.findRegion("58"),688,400,5);
                baoxiang2	= new MyImage(plotBattlefieldAtlas.findRegion("58"),414,400,5);
                baoxiang1	= new MyImage(mapObjectsAtlas.findRegion("bao1"),168,400,5);
                baoxiang1.addAction(chuizi1);
                box1.setName("baoxiang1");
                box2.setName("nobaoxiang2");
                box3.setName("nobaoxiang3");
                break;

            default:
                baoxiang3	= new MyImage(plotBattlefieldAtlas.findRegion("58"),688,400,5);
                baoxiang2	= new MyImage(plotBattlefieldAtlas.findRegion("58"),414,400,5);
                baoxiang1	= new MyImage(plotBattlefieldAtlas.findRegion("57"),168,400,5);
                box1.setName("nobaoxiang1");
                box2.setName("nobaoxiang2");
                box3.setName("nobaoxiang3");
                break;
        }
        // Hit areas use fixed bounds that do not depend on the image size of whichever art was
        // chosen.
        box1.setBounds(100, 290, 163, 102);
        box2.setBounds(298, 300, 220, 98);
        box3.setBounds(564, 300, 170, 90);
        group_success.addActor(baoxiang3);
        group_success.addActor(baoxiang2);
        group_success.addActor(baoxiang1);
        // The hit areas are added after the images so they sit on top and receive the touch first.
        group_success.addActor(box1);
        group_success.addActor(box2);
        group_success.addActor(box3);
        // A centred origin makes both the wobble rotation and the 0.75 scale pivot around the
        // middle of each chest.
        baoxiang1.setOrigin(baoxiang1.getWidth()/2, baoxiang1.getHeight()/2);
        baoxiang2.setOrigin(baoxiang2.getWidth()/2, baoxiang2.getHeight()/2);
        baoxiang3.setOrigin(baoxiang3.getWidth()/2, baoxiang3.getHeight()/2);
        baoxiang3.setScale(0.75f);
        baoxiang2.setScale(0.75f);
        baoxiang1.setScale(0.75f);
        // With no chests to open, the buttons appear after 1.5 s. Otherwise they wait until the
        // last chest is opened in touchUp.
        if(baoXiangNum == 0)
        {
            btnChall.addAction(Actions.sequence(Actions.delay(1.5f, actionChall)));
            btnJiaDou.addAction(Actions.sequence(Actions.delay(1.5f, actionJiaDou)));
        }
        group_success.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor target = event.getTarget();
                if (target.getName() == null) {
                    return false;
                } else if(target.getName().equals("baoxiang1") || target.getName().equals("baoxiang2") || target.getName().equals("baoxiang3") || target.getName().equals("nobaoxiang1") || target.getName().equals("nobaoxiang2") || target.getName().equals("nobaoxiang3")){
                    return true;
                } else
                    return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer opens chests, so a second finger cannot double-open one.
                if (event.getPointer() != 0) {
                    return;
                }
                Actor target = event.getTarget();
                GSound.playSound("getbox.ogg");
                if(target.getName().equals("baoxiang1"))
                {
                    // Removing the hit area after opening stops the same chest from being counted
                    // twice.
                    baoXiangNum--;
                    addOpenBaoXiangAction(baoxiang1,1);
                    group_success.removeActor(box1);
                }
                if(target.getName().equals("baoxiang2"))
                {
                    baoXiangNum--;
                    addOpenBaoXiangAction(baoxiang2,2);
                    group_success.removeActor(box2);
                }
                if(target.getName().equals("baoxiang3"))
                {
                    baoXiangNum--;
                    addOpenBaoXiangAction(baoxiang3,3);
                    group_success.removeActor(box3);
                }
                if(target.getName().equals("nobaoxiang3") || target.getName().equals("nobaoxiang2") || target.getName().equals("nobaoxiang1"))
                {
                    MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
                }
                // Also runs after taps on empty slots, once the count is already 0.
                if(baoXiangNum == 0)
                {
                    btnChall.addAction(actionChall);
                    btnJiaDou.addAction(actionJiaDou);
                }
            }
        });
    }

    /**
     * Types 1 to 12 open the guide; types 3 and 7 match the first group, while 6 and 11 use
     * different parameters. Any other type does nothing on release.
     */
    private MyImgButton addGongLue2(final int type) {
        MyImgButton gonglv = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 573, 353, "gonglv2", 0);
        gonglv.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                switch (type) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                        initGongLue(0, 0, type);
                        break;

                    case 3:
                    case 7:
                        initGongLue(0, 0, type);
                        break;

                    case 6:
                    case 11:
                        initGongLue(1, 1, type);
                        break;

                }
            }
        });
        return gonglv;
    }
    /**
     * Slides an item banner in from the right and removes it after about 1.85 s. itemTitle must
     * already exist: the null check only skips clearing, and the addActor calls below need it.
     */
    public static void addItemTitle(int index, final MyPoolSprite item) {
        if (itemTitle != null) {
            itemTitle.clear();
        }
        itemTitleBase = new MyImage(MyMainMenu.publicAtlas.findRegion("026"), 640, 230, 0);
        switch (index) {
            case 0:
                // Index 0 ignores item, so it may be null. modelType 1 shows the rank wish, and
                // any other mode shows the challenge wish.
                if (MyMainMenu.modelType != 1) {
                    itemLabel = new Label(MyMainMenu.wishChall.getName(), new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                    itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishChall.getImgName()), 676, 240, 4);
                    // The label starts 33 px before the icon's right edge, so it overlaps the icon
                    // slightly.
                    itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                } else {
                    itemLabel = new Label(MyMainMenu.wishRank.getName(), new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                    itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishRank.getImgName()), 676, 240, 4);
                    itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                }
                break;
            case 1:
                // Only flags 10, 11 and 16 are handled. For other flags, unmatched names or an
                // index other than 0 or 1, itemLabel and itemIcon keep whatever they held from the
                // previous call.
                switch (item.getFlag()) {
                    case 10:
                    case 11:
                    case 16:
                        if (item.getName().equals("item1") || item.getName().equals("flyitem1")) {
                            itemLabel = new Label("飞行冲刺", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon02"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item2") || item.getName().equals("flyitem2")) {
                            itemLabel = new Label("飞行冲刺", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon14"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item3") || item.getName().equals("flyitem3")) {
                            itemLabel = new Label("金币磁石", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon15"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item4") || item.getName().equals("flyitem4")) {
                            itemLabel = new Label("浮梯", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon18"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item5") || item.getName().equals("flyitem5")) {
                            itemLabel = new Label("护盾", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon05"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item6") || item.getName().equals("flyitem6")) {
                            itemLabel = new Label("点石成金", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon16"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item7") || item.getName().equals("flyitem7")) {
                            itemLabel = new Label("巨大胶囊", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon17"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        // item8 and item9 have no "fly" variant.
                        if (item.getName().equals("item8")) {
                            itemLabel = new Label("闪电球", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon20"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        if (item.getName().equals("item9")) {
                            itemLabel = new Label("超级光线", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
                            itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon19"), 676, 240, 4);
                            itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 33, 244);
                        }
                        break;

                }
                break;

        }
        itemTitle.addActor(itemTitleBase);
        itemTitle.addActor(itemLabel);
        itemTitle.addActor(itemIcon);
        itemTitle.setPosition(250, 0);
        // Starts at x 250, slides in over 0.2 s to x 0 (index 0) or x 65, holds for 1.5 s, then
        // slides back out in 0.15 s. Total: 1.85 s before clearing.
        SequenceAction sa = Actions.sequence(Actions.moveTo(index == 0 ? 0 : 65, 0, 0.2f), Actions.delay(1.5f), Actions.moveTo(250, 0, 0.15f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float aDelta, Actor aActor) {
                itemTitle.clear();
                return true;
            }
        }));
        itemTitle.addAction(sa);
    }

}
