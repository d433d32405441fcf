package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.TimeCount;

/**
 * Screen base that owns the shared top menu bar; initMenuBar wires its counters and buttons and
 * opens the shop from whichever screen keyId names.
 */
public class MyMainMenu extends GScreen {

    private MyImgButton menuback;
    private GParticleSprite fanhuianniu;
    private GParticleSystem particle_fanhui;
    private GParticleSystem particle_pebbleLight;
    private GParticleSystem ui_renwu_book;

    private Actor map;
    private MyImage maxPower;

    /**
     * Static and replaced on every initMenuBar call, so it always refers to the most recently
     * built bar.
     */
    public static GGroupEx menuBar;
    private GGroupEx powerGGroupEx;
    private GGroupEx shop;

    public MyImage mainQuestPoint;

    private GGroupEx shopjl;
    private TextureAtlas menuBarAtlas;
    private TextureAtlas pkRoomAtlas;

    private GParticleSprite goldLight;
    private GParticleSystem particle_goldLight;
    private GParticleSprite pebbleLight;
    private GParticleSystem particle_add;
    private GParticleSprite particle_add1;
    private GParticleSprite particle_add2;
    private GParticleSprite particle_add3;

    public static int modelType = 0;
    public static int rankId = 0;
    private MyNumber timeM;
    private MyNumber timeS;
    private MyNumber zeroTimeNumber;
    private MyImage colon;
    public MyNumber goldNum;
    public MyNumber diamondNum;
    public MyNumber addPower;
    public int goldNumber;
    private int diamondNumber;

    private int minute, second;
    /**
     * Selects which screen's exit animation runs before the shop opens; only 0 to 11 are handled,
     * and any other value means no shop is opened.
     */
    public int keyId;
    /**
     * Must be assigned before initMenuBar runs, since the bar reads the countdown from it straight
     * away.
     */
    public static TimeCount timeCount;
    private boolean isBuyMenu = false;
    int max;


    /** Builds the top menu bar: power, gold, diamonds, quest book and back button. */
    public void initMenuBar() {

        // Loaded before MyPoolSprite.getInstance("book", ...) below, which builds the quest book
        // sprite from this animation.
        GAnimationManager.load("book");
        minute = timeCount.getTime().getMin();
        second = timeCount.getTime().getSecond();
        goldNumber = MyData.gameData.getGold();
        diamondNumber = MyData.gameData.getDiamond();
        powerGGroupEx = new GGroupEx();
        menuBar = new GGroupEx();
        menuBar.setPosition(0, -6);
        MyImage numberbg = new MyImage(menuBarAtlas.findRegion("009"), 7, 2, 0);
        goldNum = new MyNumber(menuBarAtlas.findRegion("011"), 361, 22, 2, -1, goldNumber, 10);//number 金币数量
        diamondNum = new MyNumber(menuBarAtlas.findRegion("011"), 557, 22, 2, -1, diamondNumber, 10);//number 钻石数量
        // 时间
        timeM = new MyNumber(menuBarAtlas.findRegion("001"), 80, 27, 2, 0, minute, 10);
        colon = new MyImage(menuBarAtlas.findRegion("013"), 90, 26, 0);
        timeS = new MyNumber(menuBarAtlas.findRegion("001"), 110, 27, 2, -1, second, 10);
        zeroTimeNumber = new MyNumber(menuBarAtlas.findRegion("001"), 98, 27, 2, 0, 0, 10);

        //体力
        maxPower = new MyImage(menuBarAtlas.findRegion("MAX"), 92, 36, 4);
        // A negative power value is shown as 0.
        addPower = new MyNumber(menuBarAtlas.findRegion("011"), 50, 23, 0, 0, Math.max(0, MyData.gameData.getPower()), 10);

        MyImgButton powerADD = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 130, 16, "poweradd", 0);
        // Invisible hit area that is wider than the plus button, spanning x 7 to 166. touchUp
        // dispatches on its name, so a tap anywhere on the power panel acts like the button. Added
        // after the visible buttons, so scene2d hit-tests it first.
        Actor powerxiaci = new Actor();
        powerxiaci.setBounds(7, 2, 159, 49);
        powerxiaci.setName("poweradd");
        MyImgButton goldADD = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 384, 16, "goldadd", 0);
        Actor goldxiaci = new Actor();
        goldxiaci.setBounds(172, 2, 250, 49);
        goldxiaci.setName("goldadd");
        MyImgButton diamondDD = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 582, 16, "diamonddd", 0);
        Actor diamondxiaci = new Actor();
        diamondxiaci.setBounds(425, 2, 192, 49);
        diamondxiaci.setName("diamonddd");

        MyPoolSprite renwu = MyPoolSprite.getInstance("book", "g_0", 669, 36, null, 4);
        Actor renwuxiaci = new Actor();
        renwuxiaci.setBounds(620, 2, 115, 49);
        renwuxiaci.setName("mainQuset");

        //红点
        mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"),695, 22, 4);
        menuback = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 8, "back", 0);

        menuBar.addActor(numberbg);
        menuBar.addActor(colon);
        menuBar.addActor(goldNum);
        menuBar.addActor(diamondNum);
        menuBar.addActor(timeM);
        menuBar.addActor(timeS);
        menuBar.addActor(maxPower);
        menuBar.addActor(addPower);

        menuBar.addActor(powerADD);
        menuBar.addActor(goldADD);
        menuBar.addActor(diamondDD);

        menuBar.addActor(renwu);
        // Created after renwu has been added, so the particle takes the sprite's position and
        // draws above it.
        ui_renwu_book.create(renwu.getX(),renwu.getY(),menuBar);
        menuBar.addActor(renwuxiaci);

        menuBar.addActor(powerxiaci);
        menuBar.addActor(goldxiaci);
        menuBar.addActor(diamondxiaci);
        menuBar.addActor(menuback);
        menuBar.addActor(mainQuestPoint);
        // The red dot is visible only when isFinishMainQuest() returns true.
        if(!MyMainQuestGroup.isFinishMainQuest()){
            mainQuestPoint.setVisible(false);
        }else {
            mainQuestPoint.setVisible(true);
        }

        // Particles are created after the buttons so they draw over them; the coordinates sit on
        // the back button and on the three plus buttons.
        fanhuianniu = particle_fanhui.create(menuback.getX() + 50, menuback.getY() + 27, menuBar);
        particle_add1 = particle_add.create(146, 31, menuBar);
        particle_add2 = particle_add.create(399, 31, menuBar);
        particle_add3 = particle_add.create(597, 32, menuBar);
        goldLight = particle_goldLight.create(191, 34, menuBar);
        pebbleLight = particle_pebbleLight.create(446, 31, menuBar);

        // The refill timer (timeM, colon, timeS, zeroTimeNumber) is hidden at 5 or more power, and
        // MAX is shown only at exactly 5. For example, power 3 shows the timer, power 5 shows MAX,
        // and power 7 shows neither.
        if (MyData.gameData.getPower() >= 5) {
            if (MyData.gameData.getPower() == 5) {
                timeM.setVisible(false);
                colon.setVisible(false);
                timeS.setVisible(false);
                zeroTimeNumber.setVisible(false);
            } else {
                timeM.setVisible(false);
                colon.setVisible(false);
                timeS.setVisible(false);
                zeroTimeNumber.setVisible(false);
                maxPower.setVisible(false);
            }
        } else {
            maxPower.setVisible(false);
        }
        // This group is added last, so zeroTimeNumber and maxPower draw above the rest of the bar.
        powerGGroupEx.addActor(zeroTimeNumber);
        powerGGroupEx.addActor(maxPower);
        menuBar.addActor(powerGGroupEx);

        menuBar.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor tar = event.getTarget();

                // Only buttons and the named hit areas claim the touch, and scene2d delivers
                // touchUp only to touches claimed here.
                if (tar instanceof MyImgButton || tar.getName().equals("poweradd")
                        || tar.getName().equals("goldadd") || tar.getName().equals("diamonddd")|| tar.getName().equals("mainQuset")) {
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger triggers actions, so a second simultaneous touch cannot
                // open a panel twice.
                if (event.getPointer() != 0) {
                    return;
                }
                final Actor tar = event.getTarget();

                // There is no return after any branch, so each name check below is still
                // evaluated.
                if(tar.getName().equals("back")) {
                    backListener();
                }
                if (tar.getName().equals("mainQuset")) {
                    MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup();
                    // Starts one panel height below, then slides up 400 in 0.3 s to rest at y = 0.
                    mainQuestGroup.setPosition(0, -400);
                    mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
                    GStage.addToLayer(GLayer.top,mainQuestGroup);
                    if(GMain.payInter.isAD()){
                        GMain.payInter.showAd(-1,null);
                    }
                }

                // Shop purchases are skipped entirely when GMain.isNosdk is set.
                if ((tar.getName().equals("goldadd") || tar.getName().equals("goldadd")) && !GMain.isNosdk) {
                    GSound.playSound("u_btn_click.ogg");
                    // If the shop is already open, it only scrolls to the gold page instead of
                    // rebuilding. Pages are 390 apart: shop uses power 0, gold -390 and diamond
                    // -780, while shopjl uses -780, -1170 and -1560.
                    if (isBuyMenu) {
                        if (!MySwitch.isJINLISHOP)
                            shop.setPosition(-390, 0);
                        else//金砾商店
                            shopjl.setPosition(-1170, 0);
                        return;
                    }
                    // The 0.3 s delay lets the current screen's exit animation play before the map
                    // and sprite layers are cleared. The action lives on menuBar because the ui
                    // layer is not among the layers cleared.
                    DelayAction delayAction = Actions.delay(0.3f);
                    Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            GStage.clearLayer(GLayer.sprite);
                            // The second argument picks the shop page: 0 for gold, 1 for diamonds
                            // and 2 for power.
                            shop(true, 0);
                            return true;
                        }
                    });
                    SequenceAction seq = Actions.sequence(delayAction, run);
                    // Each keyId runs its own screen's exit animation first, then queues the same
                    // delayed shop switch.
                    if (keyId == 0) {
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 1) {
                        if (modelType != 1) {
                            changeMedalAction();
                            menuBar.addAction(seq);
                        } else {
                            // This path uses a 0.1 s delay instead of 0.3 s, so its exit animation
                            // is given less time before the layers are cleared.
                            if (rankId == 0) {
                                changeBeginBottom();
                                menuBar.addAction(Actions.sequence(Actions.delay(0.1f), run));
                            } else {
                                changeRightAddition();
                                menuBar.addAction(seq);
                            }
                        }
                    }
                    if (keyId == 2) {
                        changeMountChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 3) {
                        changRoleChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 4) {
                        changePetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 5) {
                        changeAtiveAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 6) {
                        changeMedalAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 7) {
                        changeItemAction();
                        changeLeftAddition();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 8) {
                        changeSetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 9) {
                        changePkRoomAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 10) {
                        changeLuckDrawAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 11) {
                        changePwsAction();
                        menuBar.addAction(seq);
                    }
                }
                // This is the same flow as the gold branch, opening shop page 1 or scrolling to
                // -780 / -1560.
                if ((tar.getName().equals("diamonddd") || tar.getName().equals("diamonddd")) && !GMain.isNosdk) {
                    GSound.playSound("u_btn_click.ogg");
                    if (isBuyMenu) {
                        if (!MySwitch.isJINLISHOP)
                            shop.setPosition(-780, 0);
                        else
                            shopjl.setPosition(-1560, 0);
                        return;
                    }
                    DelayAction delayAction = Actions.delay(0.3f);
                    Action run1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            GStage.clearLayer(GLayer.sprite);
                            shop(true, 1);
                            return true;
                        }
                    });
                    final SequenceAction seq1 = Actions.sequence(delayAction, run1);
                    if (keyId == 0) {
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 1) {
                        if (modelType != 1) {
                            changeMedalAction();
                            menuBar.addAction(seq1);
                        } else {
                            if (rankId == 0) {
                                changeBeginBottom();
                                menuBar.addAction(Actions.sequence(Actions.delay(0.1f), run1));
                            } else {
                                changeRightAddition();
                                menuBar.addAction(seq1);
                            }
                        }
                    }
                    if (keyId == 2) {
                        changeMountChoiceAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 3) {
                        changRoleChoiceAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 4) {
                        changePetAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 5) {
                        changeAtiveAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 6) {
                        changeMedalAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 7) {
                        changeItemAction();
                        changeLeftAddition();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 8) {
                        changeSetAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 9) {
                        changePkRoomAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 10) {
                        changeLuckDrawAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 11) {
                        changePwsAction();
                        menuBar.addAction(seq1);
                    }
                }
                // This is the same flow as the gold branch, opening shop page 2 or scrolling to 0
                // / -780.
                if ((tar.getName().equals("poweradd") || tar.getName().equals("poweradd")) && !GMain.isNosdk) {
                    GSound.playSound("u_btn_click.ogg");
                    if (isBuyMenu) {
                        if (!MySwitch.isJINLISHOP)
                            shop.setPosition(0, 0);
                        else
                            shopjl.setPosition(-780, 0);
                        return;
                    }
                    DelayAction delayAction = Actions.delay(0.3f);
                    Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            GStage.clearLayer(GLayer.sprite);
                            shop(true, 2);
                            return true;
                        }
                    });
                    SequenceAction seq = Actions.sequence(delayAction, run);
                    if (keyId == 0) {
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 1) {
                        if (modelType != 1) {
                            changeMedalAction();
                            menuBar.addAction(seq);
                        } else {
                            if (rankId == 0) {
                                changeBeginBottom();
                                menuBar.addAction(Actions.sequence(Actions.delay(0.1f), run));
                            } else {
                                changeRightAddition();
                                menuBar.addAction(seq);
                            }
                        }
                    }
                    if (keyId == 2) {
                        changeMountChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 3) {
                        changRoleChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 4) {
                        changePetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 5) {
                        changeAtiveAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 6) {
                        changeMedalAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 7) {
                        changeItemAction();
                        changeLeftAddition();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 8) {
                        changeSetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 9) {
                        changePkRoomAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 10) {
                        changeLuckDrawAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 11) {
                        changePwsAction();
                        menuBar.addAction(seq);
                    }

                }

            }


        });
        // The bar goes on the ui layer, which is separate from the map and sprite layers that the
        // shop switch clears.
        GStage.addToLayer(GLayer.ui, menuBar);

    }
}
