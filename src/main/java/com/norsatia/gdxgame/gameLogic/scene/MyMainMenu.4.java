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
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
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
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

public class MyMainMenu extends GScreen {

    public static TextureAtlas activityCenterAtlas;
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas buyItemAtlas;

    public static BitmapFont buyFont;
    public static Group teach;
    public static GGroupEx wait;
    public static MyMainMenu me;
    public static GGroupEx menuBar;

    public static boolean isTeachBegin;
    private static GParticleSprite roleFlash1;
    private static GParticleSprite roleFlash2;
    private static GParticleSprite roleFlash3;
    public static int touchTimes;
    private GParticleSystem liBao_XianShiZheKou;
    public static TextureAtlas publicAtlas;
    public static TextureAtlas petRole;

    public static Color mengBanColor;
    private GGroupEx saleTimeLimit;
    public static int saleID;
    private TextureAtlas timeSaleAtlas;
    private MyNumber saleMillin;
    private MyNumber saleZero3;
    private MyNumber saleZero1;
    private MyNumber saleZero2;
    private MyNumber saleMin;
    private MyNumber saleSecond;
    private GParticleSprite xianshiSale;
    public static int rankId;

    private boolean isTitle;
    public int keyId;
    private GGroupEx rightHint;
    private Group petChoiceInfo;
    private Actor map;
    private GParticleSystem particle_ui_mebius_flash;
    private GParticleSystem particle_ui_zero_flash;
    private GParticleSystem particle_ui_belial_flash;
    private TextureAtlas taskAtlas;
    /**
     * When set, addWait's overlay dismisses itself after 1.5 s.
     */
    static boolean isPWS;

    private void addTeachPetBack() {
        // Each tutorial step clears the previous pointer overlay before showing its own.
        GStage.removeActor(GLayer.top, teach);
        teach.remove();
        teach.clear();

        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true from touchDown is what makes scene2d deliver the matching touchUp
                // to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers the step, so extra fingers cannot advance the
                // tutorial twice.
                if (event.getPointer() == 0) {
                    GSound.playSound("u_selectok.ogg");
                    GStage.clearLayer(GLayer.map);
                    initPetChoice(false);

                    // Slides the pet info panel to y = -480, a full 480-pixel screen height down,
                    // so it leaves the screen; the done action runs only after the move, being
                    // next in the sequence.
                    MoveToAction act = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
                    Action doneAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.particle, petChoiceInfo);

                            GStage.removeActor(GLayer.top, teach);
                            teach.remove();
                            teach.clear();

                            teachBack();

                            return true;
                        }
                    });

                    petChoiceInfo.addAction(Actions.sequence(act, doneAct));
                }
            }
        };

        teach(buyItemAtlas, "p020", 510, 368, inputListener);
    }

    /**
     * Rank tutorial chain: tapping the rank opens the right panel and a hint, tapping the hint
     * slides it away and shows the start pointer, and tapping that calls addTeachstart.
     */
    private void addTeachRankBegin(final int id) {
        float x = 0;
        float y = 0;

        System.err.println("id-----------" + id);
        isTitle = true;

        InputListener inputListener = new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The chosen rank is stored before rightAddition builds the panel for it.
                rankId = id;
                rightAddition(id);
                changeBeginBottom();

                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                System.err.println("001");

                InputListener ipl = new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                        System.err.println("002");
                        // Slides the right hint down and out over 0.3 s; the next step runs only
                        // once it is gone.
                        MoveToAction mta = Actions.moveTo(-104, -480, 0.3f, Interpolation.pow5In);
                        Action aci = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {

                                GStage.removeActor(GLayer.top, teach);
                                teach.remove();
                                teach.clear();
                                leftAddition();
                                initItem();
                                changeBeginBottom();

                                keyId = 7;
                                // actor is rightHint, which carries this sequence; it is emptied
                                // and detached once it has slid out.
                                actor.clear();
                                actor.remove();

                                InputListener ipl = new InputListener() {
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        GSound.playSound("u_buttom.ogg");
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                                        System.err.println("教学点击开始游戏");

                                        addTeachstart();
                                    }
                                };

                                teach(buyItemAtlas, "017", 602, 413, ipl);

                                return true;
                            }
                        });

                        rightHint.addAction(Actions.sequence(mta, aci));
                    }
                };

                teach(taskAtlas, "011", 383, 384, ipl);
            }
        };

        // Pointer position per rank id; ids other than 1 to 4 leave it at (0, 0).
        switch (id) {
            case 1:
                x = 24;
                y = 98;
                break;
            case 2:
                x = 185;
                y = 85;
                break;
            case 3:
                x = 187;
                y = 182;
                break;
            case 4:
                x = 131;
                y = 271;
                break;
            default:
                break;
        }

        teach(buyItemAtlas, "010" + "000", x, y, inputListener);
    }

    private void addTeachRoleUp() {
        isTitle = true;
        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound("u_buttom.ogg");

                // Only act2 waits the 0.3 s; changeBeginBottom below runs at touch-up, before the
                // delay.
                Action act1 = Actions.delay(0.3f);

                changeBeginBottom();

                Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isTitle = false;
                        GStage.clearLayer(GLayer.map);
                        GStage.clearLayer(GLayer.sprite);


                        // The tutorial forces role level 1 and the first role as selected before
                        // initRoleChoice builds the screen from that data.
                        MyData.gameData.setRoleLev_0(1);
                        MyData.gameData.setRoleSelectId(0);

                        initRoleChoice(false);

                        touchTimes = 4;

                        touchUpRole();

                        return true;
                    }
                });

                SequenceAction sequence = Actions.sequence(act1, act2);
                menuBar.addAction(sequence);

                GStage.removeActor(GLayer.top, teach);
            }
        };

        teach(buyItemAtlas, "021", 368, 424, inputListener);
    }

    private void addTeachTYLB() {
        System.err.println("领取幸运礼包教学");

        isTitle = true;

        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The ad, when available, is shown before the gift screen opens.
                if (GMain.payInter.isAD()) {
                    GMain.payInter.showAd(-1, null);
                }

                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                initXSLiBao();

                InputListener ipl = new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                        isTitle = false;

                        // Gift reward: +15 diamonds, +1000 gold, +3 shields. The hint text below
                        // repeats these amounts, so change both together.
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
                        MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                        MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                        MyData.gameData.setGetXSlibao(true);

                        hint("获得：15钻,1000金币,护盾x3", buyFont, new Color(1f, 1f, 1f, 1), 60);
                        // Saved to record slot 0 right after granting, so the reward and the
                        // claimed flag persist together.
                        GRecord.writeRecord(0, MyData.gameData);

                        // The menu bar is removed and rebuilt after the balances change.
                        GStage.clearLayer(GLayer.top);
                        GStage.removeActor(GLayer.ui, menuBar);
                        me.initMenuBar();

                        GStage.removeActor(GLayer.top, teach);
                        teach.remove();
                        teach.clear();

                        // The next tutorial step always starts on rank 1.
                        addTeachRankBegin(1);
                    }
                };

                GShapeSprite gss = new GShapeSprite();
                // Half-transparent black mask over the full 848x480 screen, placed behind the
                // claim button.
                gss.createRectangle(true, 0, 0, 848, 480);
                gss.setColor(new Color(0, 0, 0, 0.5f));

                // teach now refers to a new group; the old one was cleared and removed above.
                teach = new Group();

                MyImgButton quheBut = new MyImgButton(anniuAtlas.findRegion("045"), anniuAtlas.findRegion("045"), 324, 341, "button", 0);

                // The hand is centred horizontally on the button.
                MyImage hand = new MyImage(publicAtlas.findRegion("shou"), 324 + quheBut.getWidth() / 2, 326, 5);

                // Rises 10 in 0.5 s and snaps back in 0.1 s; the net move is zero, so the endless
                // repeat does not drift.
                hand.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));


                teach.addActor(gss);
                teach.addActor(quheBut);
                teach.addActor(hand);

                GStage.addToLayer(GLayer.top, teach);

                quheBut.addListener(ipl);
            }
        };

        teach(buyItemAtlas, "048", 20, 200, inputListener);
    }

    private void addTeachZhuanpan() {
        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer counts; the tutorial is marked done before the draw
                // screen opens.
                if (event.getPointer() == 0) {
                    GStage.removeActor(GLayer.top, teach);
                    MyData.gameData.setTeachZhuanPan(true);
                    initActivityLuckDraw(false);
                }
            }
        };

        teach(activityCenterAtlas, "10", 575, 335, inputListener);
    }

    /**
     * Final step of the rank tutorial: isTeachBegin is set before beginAction so the start runs as
     * the tutorial start.
     */
    private void addTeachstart() {
        isTitle = false;
        GStage.removeActor(GLayer.top, teach);
        teach.remove();
        teach.clear();

        isTeachBegin = true;

        beginAction(true);
    }

    private GGroupEx addTimeLimitSale() {
        saleTimeLimit = null;

        saleTimeLimit = new GGroupEx();

        // The atlas is loaded once and reused on later calls.
        if (timeSaleAtlas == null) {
            timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
        }

        // The item picture is chosen by saleID through region "a" + saleID.
        MyImage item = new MyImage(timeSaleAtlas.findRegion("a" + saleID), 285, 64, 0);
        MyImage icon = new MyImage(timeSaleAtlas.findRegion("5"), 311, 157, 0);

        saleMillin = new MyNumber(timeSaleAtlas.findRegion("4"), 372, 152, 2, -2, 0, 10);
        saleZero3 = new MyNumber(timeSaleAtlas.findRegion("4"), 355, 152, 2, -2, 0, 10);
        saleZero1 = new MyNumber(timeSaleAtlas.findRegion("4"), 281, 152, 2, -2, 0, 10);
        saleZero2 = new MyNumber(timeSaleAtlas.findRegion("4"), 319, 152, 2, -2, 0, 10);
        saleMin = new MyNumber(timeSaleAtlas.findRegion("4"), 294, 152, 2, -2, 19, 10);
        saleSecond = new MyNumber(timeSaleAtlas.findRegion("4"), 334, 152, 2, -2, 59, 10);

        // Invisible tap target covering the item's 95x95 area at its same origin; added last, so
        // it is on top and gets hit first.
        Actor but = new Actor();
        but.setBounds(285, 64, 95, 95);
        but.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                initSale(true);
            }
        });
        saleTimeLimit.addActor(item);

        // The particle system is built once; each call creates a new sprite in the new group.
        if (liBao_XianShiZheKou == null) {
            liBao_XianShiZheKou = new GParticleSystem("LiBao_XianShiZheKou.p", "particle.pack", 1, 1);
        }
        // Created before the icon and digits are added, so the effect draws over the item but
        // beneath them.
        xianshiSale = liBao_XianShiZheKou.create(336, 142, saleTimeLimit);

        saleTimeLimit.addActor(icon);
        saleTimeLimit.addActor(saleZero3);
        saleTimeLimit.addActor(saleMillin);
        saleTimeLimit.addActor(saleMin);
        saleTimeLimit.addActor(saleSecond);
        saleTimeLimit.addActor(saleZero2);
        saleTimeLimit.addActor(saleZero1);
        saleTimeLimit.addActor(but);

        // The whole widget is shifted 55 up; the positions above are relative to the group.
        saleTimeLimit.setPosition(0, 55);

        return saleTimeLimit;
    }

    private GGroupEx addVsPeople(int roleId, boolean hasMount, int mountId, boolean hasPet, int petId, float x, float y, String info) {
        GGroupEx vs = new GGroupEx();

        // Builds a showcase group drawn in this order: mount and its sprite, role, role flash,
        // pet, label. It is added to the ui layer and also returned.
        MyImage role = new MyImage(petRole.findRegion(MyData.roleData.get(roleId).getName() + "Img"), 230, 245, 4, true);
        role.setOrigin(0, 100);

        MyImage pet = null;
        if (hasPet) {
            pet = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName() + "1"), 132 + 183, 356, 5, true);
            pet.setOrigin(pet.getWidth() / 2, pet.getHeight());

            float scaleX = 132 / pet.getWidth();
            float scaleY = 122 / pet.getHeight();

            // Only shrinks to fit a 132x122 box, never enlarges. If both ratios are below 1 the
            // second call wins, so the height ratio is used.
            if (scaleX < 1) {
                pet.setScale(scaleX);
            }

            if (scaleY < 1) {
                pet.setScale(scaleY);
            }

            // Bob cycle of down 5, up 5, up 5, down 5 over 4 s; the net move is zero, so the
            // endless repeat does not drift.
            pet.addAction(Actions.repeat(-1,
                    Actions.sequence(
                            Actions.moveBy(0, -5, 1, Interpolation.sineOut),
                            Actions.moveBy(0, 5, 1, Interpolation.sineIn),
                            Actions.moveBy(0, 5, 1, Interpolation.sineOut),
                            Actions.moveBy(0, -5, 1, Interpolation.sineIn)
                    )
            ));
        }

        MyImage mount = null;
        MyPoolSprite sprite = null;
        if (hasMount) {
            mount = new MyImage(petRole.findRegion(MyData.mountData.get(mountId).getName() + "Img"), 10 + 100, 360, 5, true);
            // The sprite sits at the mount image's position, truncated to int.
            sprite = MyPoolSprite.getInstance("zuoji", "g_" + mountId, (int) mount.getX(), (int) mount.getY(), null, 4);
        }

        if (mount != null) {
            vs.addActor(mount);
            vs.addActor(sprite);
        }

        vs.addActor(role);

        // Only role ids 0 to 2 get a flash, and the matching particle system must exist before
        // this is called.
        switch (roleId) {
            case 0:
                roleFlash1 = particle_ui_mebius_flash.create(role.getX(), role.getY(), vs);
                break;
            case 1:
                roleFlash2 = particle_ui_zero_flash.create(role.getX(), role.getY(), vs);
                break;
            case 2:
                roleFlash3 = particle_ui_belial_flash.create(role.getX(), role.getY(), vs);
                break;
            default:
                break;
        }

        if (pet != null) {
            vs.addActor(pet);
        }

        //信息
        BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
        Label label = new Label(info, new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
        // Centres the label on (200, 383) in group coordinates.
        label.setPosition(200 - label.getWidth() / 2, 383 - label.getHeight() / 2);
        vs.addActor(label);

        vs.setPosition(x, y);

        GStage.addToLayer(GLayer.ui, vs);

        return vs;
    }

    public static void addWait() {
        wait = new GGroupEx();

        GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, 848, 480);
        sprite.setColor(mengBanColor);

        MyImage loading = new MyImage(publicAtlas.findRegion("1111"), 424, 240, 4);
        loading.setOrigin(loading.getWidth() / 2, loading.getHeight() / 2);
        // The origin is set to the centre first so the spinner turns in place, one full turn every
        // 3 s.
        loading.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 3)));

        wait.addActor(sprite);
        wait.addActor(loading);

        // Waits 1.5 s, then removes the overlay and clears isPWS and both pause flags together, so
        // the pause state never outlives the overlay.
        SequenceAction sequenceAction = Actions.sequence(
                Actions.delay(1.5f),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        removeWait();
                        isPWS = false;
                        MyLoading.isPause = false;
                        setPause(false);
                        // Returning true ends this one-shot action, so the overlay is dismissed
                        // exactly once, 1.5 s after it appears.
                        MyMainMenu.access$002((byte) 1);
                        return true;
                    }
                }
        );

        // The timed dismissal is only attached when isPWS is set; otherwise nothing in this method
        // removes the overlay and it stays on the most layer.
        if (isPWS) {
            wait.addAction(sequenceAction);
        }

        GStage.addToLayer(GLayer.most, wait);
    }
}
