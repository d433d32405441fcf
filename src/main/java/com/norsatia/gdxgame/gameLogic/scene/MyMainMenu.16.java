package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GClipGroup;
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

public class MyMainMenu extends GScreen {
    public static TextureAtlas anniuAtlas;
    public static BitmapFont buyFont;
    public static Color mengBanColor;
    public static int modelType;
    public static GParticleSystem particle_ui_lijigoumai;
    public static TextureAtlas pkheadAtlas;
    public static TextureAtlas publicAtlas;
    public static boolean isTeach = false;
    /**
     * Sets both the number of history rows built and the fling multiplier in the scroll handler.
     */
    public static int peopleNum = 10;
    private GShapeSprite gShapeSprite;
    private TextureAtlas helpAtlas;
    private BitmapFont helpFont;
    private GGroupEx historyGroupEx;
    private GGroupEx historyPwsGroup;
    private boolean isFirstLand;
    private GParticleSprite lijigoumai;
    private float medalChoiceY;
    private float medalOY;
    private float medalY;
    private TextureAtlas menuBarAtlas;
    private TextureAtlas pwsAtlas;
    private boolean isBeginDragged;
    private int i;

    /** Shows the new-year gift popup; confirming grants the gift and saves the record. */
    private void initGetNewYearLiBao() {
        GShapeSprite mengban = new GShapeSprite();
        // The dim rectangle covers the full 848×480 stage behind the popup.
        mengban.createRectangle(true, 0.0F, 0.0F, 848.0F, 480.0F);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        GGroupEx newYearGroup = new GGroupEx();
        MyImage image = new MyImage(publicAtlas.findRegion("newyear"), 424.0F, 198.0F, 4);
        MyImgButton button = new MyImgButton(anniuAtlas.findRegion("045"), anniuAtlas.findRegion("045"), 329.0F, 350.0F,
                "yes", 0);
        newYearGroup.addActor(image);
        newYearGroup.addActor(button);
        // The particle is centred on the button and parented to the popup group, so it moves with
        // the popup.
        lijigoumai = particle_ui_lijigoumai.create(button.getX() + button.getWidth() / 2.0F,
                button.getY() + button.getHeight() / 2.0F, newYearGroup);
        GStage.addToLayer(GLayer.top, newYearGroup);
        newYearGroup.addAction(Actions.moveTo(0.0F, 0.0F, 0.3F, Interpolation.pow3Out));
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                GSound.playSound("u_buttom.ogg");
                // Returning true is required for touchUp, where the gift is granted, to be called.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                GSound.playSound("u_shoping.ogg");
                MyMainMenu.hint("\u83b7\u5f971888\u91d1\u5e01\uff0c20\u94bb\u77f3\uff0c1\u62a4\u76fe\uff0c1\u6b7b\u4ea1\u51b2\u523a",
                        MyMainMenu.buyFont, new Color(1.0F, 1.0F, 1.0F, 1.0F), 60.0F);
                // The gift flag is set before writing record slot 0, so the saved record includes
                // both the items and the flag.
                MyData.gameData.setGetNewYearLiBao2(true);
                GRecord.writeRecord(0, MyData.gameData);
                // Slides the popup one screen height (480) down and out before it is removed.
                MoveToAction action = Actions.moveTo(0.0F, -480.0F, 0.3F, Interpolation.pow3Out);
                // Runs after the slide-out finishes. It removes the popup and its mask, then
                // chains to the next gift popup when MySwitch.isGGLiBaoShow is set.
                Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, newYearGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        newYearGroup.clear();
                        if (MySwitch.isGGLiBaoShow) {
                            MyMainMenu.this.initTYLiBao(true);
                        }
                        return true;
                    }
                });
                newYearGroup.addAction(Actions.sequence(action, action1));
            }
        });
    }

    /** Shows the help/about panel with buttons for the tutorial and the story. */
    private void initHelpAndAbout() {
        GGroupEx helpAndAbout = new GGroupEx();
        GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0.0F, 0.0F, 848.0F, 480.0F);
        sprite.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, sprite);
        MyImage image = new MyImage(helpAtlas.findRegion("004"), 424.0F, 240.0F, 4);
        MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"), helpAtlas.findRegion("007"), 132.0F, 54.0F,
                "help", 0);
        MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"), helpAtlas.findRegion("005"), 396.0F, 54.0F,
                "about", 0);
        // The help text is shown first, so only the "about" tab button is visible. aboutLabel is
        // hidden below to match.
        help.setVisible(false);
        MyImgButton button2 = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 462.0F, 366.0F,
                "teach", 0);
        MyImgButton button3 = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 588.0F, 366.0F,
                "story", 0);
        // The overlay icons sit 10 px inside their base buttons.
        MyImgButton button4 = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"),
                button2.getX() + 10.0F, button2.getY() + 10.0F, "teach", 0);
        MyImgButton button5 = new MyImgButton(helpAtlas.findRegion("003"), helpAtlas.findRegion("003"),
                button3.getX() + 10.0F, button3.getY() + 10.0F, "story", 0);
        MyImgButton button6 = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 633.0F,
                57.0F, "back", 0);
        Label helpLabel = new Label("\u4e0b\u94f2\uff1a\u70b9\u51fb\u4e0b\u94f2\u6309\u94ae\u4eba\u7269\u4e0b\u94f2\u3002\n\u8df3\u8dc3\uff1a\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\u4eba\u7269\u8df3\u8dc3\u3002\n\u4e8c\u6bb5\u8df3\u8dc3\uff1a\u4eba\u7269\u5728\u7a7a\u4e2d\u65f6\u7ee7\u7eed\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\uff0c\u4eba\u7269\u4e8c\u6bb5\u8df3\u3002\n\u6ed1\u7fd4\uff1a\u4eba\u7269\u5728\u4e8c\u6bb5\u8df3\u540e\u957f\u6309\u8df3\u8dc3\u6309\u94ae\uff0c\u4eba\u7269\u6ed1\u7fd4\uff08\u89d2\u8272\u9700\n      \u8981\u62e5\u6709\u6ed1\u7fd4\u6280\u80fd\uff09\u3002\n\u4e09\u6bb5\u8df3\u8d8a\uff1a\u4eba\u7269\u4e8c\u6bb5\u8df3\u540e\u7ee7\u7eed\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\uff0c\u4eba\u7269\u4e09\u6bb5\u8df3\n         \uff08\u89d2\u8272\u9700\u8981\u62e5\u6709\u4e09\u6bb5\u8df3\u6280\u80fd\uff09\u3002\n\u9053\u5177\uff1a\u70b9\u51fb\u9053\u5177\u56fe\u6807\uff0c\u4f7f\u7528\u9053\u5177\u3002\n\u6682\u505c\uff1a\u70b9\u51fb\u53f3\u4e0a\u89d2\u6682\u505c\u56fe\u6807\uff0c\u6682\u505c\u6e38\u620f\u8fdb\u5165\u7cfb\u7edf\u9009\u62e9\u83dc\u5355\u3002",
                new Label.LabelStyle(helpFont, new Color(1.0F, 1.0F, 1.0F, 1.0F)));
        helpLabel.setPosition(200.0F, 127.0F);
        // The about text adds a further paragraph only when MySwitch.isDXNoGift is set.
        String s = MySwitch.isDXNoGift
                ? new StringBuilder()
                .append("\u6e38\u620f\u7c7b\u578b\uff1a\u8dd1\u9177\u7c7b\n\u5ba2\u670d\u7535\u8bdd\uff1a4000000000\n\u5ba2\u670d\u90ae\u7bb1\uff1aservice@mail.example")
                .append(" \n\n\u672c\u6e38\u620f\u7248\u6743\u5f52\u793a\u4f8b\u5de5\u4f5c\u5ba4\u6240\u6709,\n\u6e38\u620f\u4e2d\u7684\u6587\u5b57\u3001\u56fe\u7247\u7b49\u5185\u5bb9\u5747\u4e3a\u6e38\u620f\u7248\u6743\u6240\u6709\u8005\n\u7684\u4e2a\u4eba\u6001\u5ea6\u6216\u7acb\u573a\uff0c\u70ab\u5f69\u4e92\u52a8\uff08\u4e2d\u56fd\u7535\u4fe1\uff09\u5bf9\u6b64\n\u4e0d\u627f\u62c5\u4efb\u4f55\u6cd5\u5f8b\u8d23\u4efb\u3002")
                .toString()
                : "\u6e38\u620f\u7c7b\u578b\uff1a\u8dd1\u9177\u7c7b\n\u5ba2\u670d\u7535\u8bdd\uff1a4000000000\n\u5ba2\u670d\u90ae\u7bb1\uff1aservice@mail.example";
        Label aboutLabel = new Label(s, new Label.LabelStyle(helpFont, new Color(1.0F, 1.0F, 1.0F, 1.0F)));
        aboutLabel.setPosition(200.0F, 160.0F);
        aboutLabel.setVisible(false);
        // The help and about tabs toggle each other's button and text.
        help.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(false);
                about.setVisible(true);
                helpLabel.setVisible(true);
                aboutLabel.setVisible(false);
                GSound.playSound("u_btn_click.ogg");
                // Returning false means this listener receives no touchUp, so the tab switches on
                // press.
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {}
        });
        about.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(true);
                about.setVisible(false);
                helpLabel.setVisible(false);
                aboutLabel.setVisible(true);
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {}
        });
        helpAndAbout.addActor(image);
        helpAndAbout.addActor(help);
        helpAndAbout.addActor(about);
        helpAndAbout.addActor(button3);
        helpAndAbout.addActor(button2);
        helpAndAbout.addActor(button4);
        helpAndAbout.addActor(button5);
        helpAndAbout.addActor(button6);
        helpAndAbout.addActor(helpLabel);
        helpAndAbout.addActor(aboutLabel);
        GStage.addToLayer(GLayer.top, helpAndAbout);
        helpAndAbout.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only presses on a MyImgButton are claimed. Returning true is what makes touchUp
                // below fire for that press.
                if (!(event.getTarget() instanceof MyImgButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers panel actions.
                if (event.getPointer() == 0) {
                    Actor target = event.getTarget();
                    // button2 and button4 share the name "teach", and button3 and button5 share
                    // "story", so the icon or its frame triggers the same action.
                    if (target.getName().equals("back")) {
                        GSound.playSound("u_cancel.ogg");
                        MoveToAction action = Actions.moveTo(0.0F, -480.0F, 0.3F, Interpolation.pow3In);
                        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                // Clearing the layer also removes the dim sprite added separately
                                // to the top layer.
                                GStage.clearLayer(GLayer.top);
                                return true;
                            }
                        });
                        helpAndAbout.addAction(Actions.sequence(action, action1));
                    }
                    if (target.getName().equals("story")) {
                        // Set before switching screens. All layers are cleared first, so no panel
                        // remains on the next screen.
                        MyMainMenu.this.isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
                        System.err.println("helpAndAbout.addListener.story~~~");
                        MyMainMenu.this.setScreen(GMain.cg);
                    }
                    if (target.getName().equals("teach")) {
                        MyMainMenu.this.isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
                        MyMainMenu.isTeach = true;
                        MyData.gameData.setTeach(true);
                        MyMainMenu.modelType = 2;
                        // The tutorial opens the rank screen with modelType 2 and unlock slot 0
                        // set to 1.
                        MyData.gameData.getUnlock()[0] = 1;
                        System.err.println("helpAndAbout.addListener.teach~~~");
                        MyMainMenu.this.setScreen(GMain.rank);
                    }
                    return;
                }
            }
        });
        // Starts one screen height (480) below and slides up into place.
        helpAndAbout.setPosition(0.0F, -480.0F);
        helpAndAbout.addAction(Actions.moveTo(0.0F, 0.0F, 0.3F, Interpolation.pow3Out));
    }

    /** Shows the scrollable PWS ranking history list. */
    private void initHistoryPws() {
        changeNamePwsHistory();
        historyPwsGroup = new GGroupEx();
        TextureAtlas textureAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
        gShapeSprite = new GShapeSprite();
        gShapeSprite.createRectangle(true, 0.0F, 0.0F, 848.0F, 480.0F);
        gShapeSprite.setColor(mengBanColor);
        MyImage image = new MyImage(pwsAtlas.findRegion("11"), 48.5F, 3.0F, 0);
        MyImgButton button = new MyImgButton(pwsAtlas.findRegion("20"), pwsAtlas.findRegion("20"), 638.0F, 65.0F,
                "quit", 0);
        MyImgButton button1 = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750.0F,
                10.0F, "quit", 0);
        MyImage image1 = new MyImage(textureAtlas.findRegion("1"), 439.0F, 280.0F, 4);
        MyImage image2 = new MyImage(pwsAtlas.findRegion("09"), 449.0F, 446.0F, 4);
        button1.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                // Closing removes the whole history group, including the dim sprite and buttons
                // nested in it.
                GStage.removeActor(GLayer.top, MyMainMenu.this.historyPwsGroup);
                MyMainMenu.this.historyPwsGroup.remove();
                MyMainMenu.this.historyPwsGroup.clear();
            }
        });
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyMainMenu.this.initPwsReward();
            }
        });
        Group group = new Group();
        group.addActor(gShapeSprite);
        group.addActor(image);
        group.addActor(button1);
        group.addActor(button);
        group.addActor(image1);
        historyPwsGroup.addActor(group);
        historyGroupEx = new GGroupEx();
        GClipGroup group1 = new GClipGroup();
        // Only the part of the scrolling rows inside this rectangle is drawn.
        group1.setClipArea(112, 107, 655, 325);
        group1.addActor(historyGroupEx);
        historyPwsGroup.addActor(group1);
        GGroupEx ex = new GGroupEx();
        ex.addActor(image2);
        historyPwsGroup.addActor(ex);
        for (int i = 0; i < peopleNum; i++) {
            // Rows are 46 px apart starting at y = 110, so row 9 sits at 524 and is only reachable
            // by scrolling.
            MyImage image3 = new MyImage(textureAtlas.findRegion("10"), 120.0F, i * 46 + 110, 0, true);
            MyNumber number = new MyNumber(textureAtlas.findRegion("11"), 190.0F, i * 46 + 138, 4, -2.0F, i + 1, 10);
            // Each history row is read as [0] display name, [1] score text, [2] head region
            // suffix, [3] id. The history must hold at least peopleNum rows.
            Label label = new Label(MyData.gameData.getPwsPlayActorHistory()[i][0],
                    new Label.LabelStyle(helpFont, new Color(255.0F, 255.0F, 0.0F, 1.0F)));
            label.setPosition(315.0F, i * 46 + 124);
            // Show the player id masked, keeping only its first and last two characters.
            String s = MyData.gameData.getPwsPlayActorHistory()[i][3];
            // Ids shorter than two characters make substring throw. "abc12345" shows as "ab***45".
            String s1 = s.substring(0, 2) + "***" + s.substring(s.length() - 2, s.length());
            Label label1 = new Label("(id:" + s1 + ")",
                    new Label.LabelStyle(helpFont, new Color(255.0F, 255.0F, 0.0F, 1.0F)));
            label1.setPosition(label.getX() + label.getWidth(), label.getY());
            // The score text must parse as an int, or NumberFormatException is thrown while
            // building the list.
            MyNumber number1 = new MyNumber(textureAtlas.findRegion("12"), 678.0F, i * 46 + 132 + 4, 4, -10.0F,
                    Integer.parseInt(MyData.gameData.getPwsPlayActorHistory()[i][1]), 10);
            MyImage image4 = new MyImage(pkheadAtlas.findRegion("c" + MyData.gameData.getPwsPlayActorHistory()[i][2]),
                    245.0F, i * 46 + 117, 0);
            historyGroupEx.addActor(image3);
            historyGroupEx.addActor(number);
            // The top three ranks use medal images instead of numbers.
            if (i < 3) {
                number.setVisible(false);
                // Ranks 1 to 3 use regions "03", "04" and "05".
                MyImage image5 = new MyImage(textureAtlas.findRegion("0" + (i + 3)), 190.0F, i * 46 + 135, 4);
                historyGroupEx.addActor(image5);
            }
            historyGroupEx.addActor(label);
            historyGroupEx.addActor(label1);
            historyGroupEx.addActor(number1);
            historyGroupEx.addActor(image4);
        }
        // Drag to scroll the list; on release it flings and snaps back into the range [-180, 0].
        historyGroupEx.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyMainMenu.this.medalY = y;
                MyMainMenu.this.medalChoiceY = MyMainMenu.this.historyGroupEx.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Counts as a drag only once the list has moved more than 5 px either way from
                // where the press began. The flag is cleared on release.
                if (MyMainMenu.this.historyGroupEx.getY() - MyMainMenu.this.medalChoiceY > 5.0F
                        || MyMainMenu.this.historyGroupEx.getY() - MyMainMenu.this.medalChoiceY < -5.0F) {
                    MyMainMenu.this.isBeginDragged = true;
                }
                // y is local to historyGroupEx, which this handler itself moves, so y - medalY is
                // the pointer movement since the previous drag event. Adding it keeps the grabbed
                // point under the finger.
                MyMainMenu.this.medalOY = y - MyMainMenu.this.medalY;
                MyMainMenu.this.historyGroupEx.setPosition(0.0F,
                        MyMainMenu.this.historyGroupEx.getY() + MyMainMenu.this.medalOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyMainMenu.this.isBeginDragged = false;
                if (MyMainMenu.this.historyGroupEx.getY() > 0.0F) {
                    MoveToAction action = Actions.moveTo(0.0F, 0.0F, 0.5F, Interpolation.swingOut);
                    MyMainMenu.this.historyGroupEx.addAction(action);
                } else if (MyMainMenu.this.historyGroupEx.getY() < 0.0F
                        && MyMainMenu.this.historyGroupEx.getY() > -180.0F) {
                    // The fling projects the last drag step ten-fold (peopleNum) and clamps to
                    // [-180, 0]. With Y = -60 and a last step of -3: -60 + (-3 × 10) = -90 is in
                    // range, so it moves by -30. A step of +8 gives -60 + 80 = 20 > 0, so it snaps
                    // to 0.
                    if (MyMainMenu.this.historyGroupEx.getY() + MyMainMenu.this.medalOY * MyMainMenu.peopleNum > 0.0F) {
                        MoveToAction action = Actions.moveTo(0.0F, 0.0F, 0.5F, Interpolation.swingOut);
                        MyMainMenu.this.historyGroupEx.addAction(action);
                    } else if (MyMainMenu.this.historyGroupEx.getY() + MyMainMenu.this.medalOY * MyMainMenu.peopleNum
                            < -180.0F) {
                        MoveToAction action = Actions.moveTo(0.0F, -180.0F, 0.5F, Interpolation.swingOut);
                        MyMainMenu.this.historyGroupEx.addAction(action);
                    } else {
                        MoveByAction action = Actions.moveBy(0.0F, MyMainMenu.this.medalOY * MyMainMenu.peopleNum, 0.5F,
                                Interpolation.pow5Out);
                        MyMainMenu.this.historyGroupEx.addAction(action);
                    }
                } else if (MyMainMenu.this.historyGroupEx.getY() < -180.0F) {
                    MoveToAction action = Actions.moveTo(0.0F, -180.0F, 0.5F, Interpolation.swingOut);
                    MyMainMenu.this.historyGroupEx.addAction(action);
                }
                // Reset so a later tap without dragging does not reuse the previous fling step.
                MyMainMenu.this.medalOY = 0.0F;
            }
        });
        GStage.addToLayer(GLayer.top, historyPwsGroup);
    }
}
