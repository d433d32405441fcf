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
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen{
    //当前页号
    public int keyId;

    static public MyMainMenu me;
    //主界面
    static public TextureAtlas pkheadAtlas;
    static public TextureAtlas anniuAtlas;
    static public TextureAtlas publicAtlas;
    static public TextureAtlas petRole;
    static public Color mengBanColor;
    static public BitmapFont buyFont;

    //PK
    static public int pkCost;       //pk所需花费的数量
    static public int pkCostType; //花费类型
    static public int pkGetRward;   //pk赢后获取的奖励

    private Group pkTitle;//显示'已结算结果'列表


    private GGroupEx pkRoomLeft;
    private GGroupEx pkRoomRight;

    private GParticleSystem pk_TuHaoChang;
    private GParticleSprite tuhaochang;
    private GParticleSystem pk_PKXinXi;
    private GParticleSprite pkxinxi;

    private MyImage pkPoint; //PK列表的小红点

    /**
     * 初始化pk房间
     */
    private void initPkRoom(){
        // Page id of the PK room. It goes back to 0 when a room is chosen.
        keyId = 9;


        final GGroupEx pkRoom = new GGroupEx();
        pkRoomLeft = new GGroupEx();
        pkRoomRight = new GGroupEx();

        gShapeSprite = new GShapeSprite();
        // Screen-sized 848 x 480 mask behind the room, tinted with mengBanColor.
        gShapeSprite.createRectangle(true, 0, 0, 848, 480);
        gShapeSprite.setColor(mengBanColor);
        pkRoom.addActor(gShapeSprite);

        //左边组
        final MyImage image1 = new MyImage(pkRoomAtlas.findRegion("5"), 0, 64, 0);
        pkRoomLeft.addActor(image1);

        //选择类型
        for (int i = 0; i < 4; i++) {
            final MyImgButton button = new MyImgButton(pkRoomAtlas.findRegion((i + 6) + ""),
                    pkRoomAtlas.findRegion((i + 6) + ""), 42 + i*151, 133, "room" + i,
                    0);
            pkRoomLeft.addActor(button);

            // Only the fourth room gets this particle. It is centred on the button and added to
            // pkRoomLeft so it slides in with it.
            if(i==3){
                tuhaochang = pk_TuHaoChang.create(button.getX() + button.getWidth() / 2,
                        button.getY() + button.getHeight() / 2, pkRoomLeft);
            }

            button.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The names "room0".."room3" set on the buttons choose the price table. Cost
                    // type 0 is checked against gold, type 1 against diamonds. Any other name
                    // keeps the previous static values.
                    Actor target = event.getTarget();
                    if(target.getName().equals("room0")){
                        pkCost = 588;
                        pkCostType = 0;
                        pkGetRward = 1000;
                        
                    }else if(target.getName().equals("room1")){
                        pkCost = 1998;
                        pkCostType = 0;
                        pkGetRward = 3500;
                        
                    }else if (target.getName().equals("room2")){
                        pkCost = 20;
                        pkCostType = 1;
                        pkGetRward = 30;
                        
                    }else if (target.getName().equals("room3")){
                        pkCost = 188;
                        pkCostType = 1;
                        pkGetRward = 300;
                       
                    }

                    // Built before the balance check but run only when the player can pay. After
                    // 0.3 s it frees the particles, removes the room, sets keyId back to 0 and
                    // rebuilds the main page.
                    SequenceAction sequenceAction = Actions.sequence(Actions.delay(0.3f),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    // Each particle field is nulled after free so that a second
                                    // run of this action skips it.
                                    if (pkxinxi != null) {
                                        pkxinxi.free();
                                        pkxinxi = null;
                                    }
                                    if (tuhaochang != null) {
                                        tuhaochang.free();
                                        tuhaochang = null;
                                    }
                                    GStage.removeActor(GLayer.map, pkRoom);
                                    keyId = 0;
                                    initItem();
                                    leftAddition();
                                    return true;
                                }
                            }));

                    switch (pkCostType) {
                        case 0:
                            if (pkCost <= MyData.gameData.getGold()) {
                                changePkRoomAction();
                                pkRoom.addAction(sequenceAction);
                            } else {
                                initPrompt(0);
                            }
                            break;
                        case 1:
                            if (pkCost <= MyData.gameData.getDiamond()) {
                                changePkRoomAction();
                                pkRoom.addAction(sequenceAction);
                            } else {
                                // Short on diamonds: show the prompt when no gift is offered or
                                // pass50() holds. Otherwise offer the gift pack.
                                if (!MyGift.autoAddGift()||me.pass50()){
                                    initPrompt(1);
                                }else {
                                    if (MyGift.autoAddGift()) {
                                        if (pkCost<=100){
                                            initLibao2(false,true);
                                        }else {
                                            initLibao2(false,true);
                                        }
                                    }


                                }
                            }
                            break;
                    }


                }
            });
        }

        //显示字符
        final MyNumber myNumber1 = new MyNumber(pkRoomAtlas.findRegion("14"), 98, 217, 0,
                -6,
                GTools.getRandom(100000, 150000),
                10);

        final MyNumber myNumber2 = new MyNumber(pkRoomAtlas.findRegion("14"), 250, 217, 0,
                -6,
                GTools.getRandom(80000, 100000),
                10);

        final MyNumber myNumber3 = new MyNumber(pkRoomAtlas.findRegion("15"), 400, 217, 0,
                -6,
                GTools.getRandom(30000, 40000),
                10);

        final MyNumber myNumber4 = new MyNumber(pkRoomAtlas.findRegion("16"), 550, 217, 0,
                -6,
                GTools.getRandom(10000, 20000),
                10);

        pkRoomLeft.addActor(myNumber1);
        pkRoomLeft.addActor(myNumber2);
        pkRoomLeft.addActor(myNumber3);
        pkRoomLeft.addActor(myNumber4);

        //右边组
        final MyImgButton button = new MyImgButton(pkRoomAtlas.findRegion("2"),
                pkRoomAtlas.findRegion("2"), 690, 75, "pkTitle",
                0);

        boolean isPkResult = false;
        for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
            PkInformation information = (PkInformation) MyData.gameData.getPkTitle().get(i);
            isReult(information);
            // A record is only ever switched from unsettled to settled here, never back.
            if (!information.isResult() && isReult(information)) {
                information.setResult(true);
            }
            // isPkResult becomes true once any record is settled and stays true for the rest of
            // the loop.
            isPkResult = (!information.isResult()) ? isPkResult : information.isResult();

        }
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initPkTitle();
            }
        });

        final MyImage pkMan = new MyImage(petRole.findRegion("disimeng1"), 690, 316,
                0);
        final MyImage image2 = new MyImage(pkRoomAtlas.findRegion("3"), 690, 226, 0);
        final MyImgButton myImgButton = new MyImgButton(publicAtlas.findRegion("xunbao"),
                publicAtlas.findRegion("xunbao"), 727, 164, "xunbao",
                0);
        myImgButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                changePkRoomAction();

                // Waits 0.3 s, then clears the whole map and sprite layers before opening the
                // lucky draw.
                SequenceAction action = Actions.sequence(Actions.delay(0.3f),
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float dt, Actor actor) {
                                GStage.clearLayer(GLayer.map);
                                GStage.clearLayer(GLayer.sprite);
                                initLuckDraw();

                                return true;
                            }
                        }));
                pkRoomRight.addAction(action);
            }
        });

        pkRoomRight.addActor(image2);
        pkRoomRight.addActor(button);
        // The treasure button and its particle are added only when isCaseA is non-zero.
        if (MyGift.isCaseA!=0){
            pkRoomRight.addActor(myImgButton);
            xunbaopsSprite = this.particle_xunbao.create(myImgButton.getX() + myImgButton.getWidth()/2,
                    myImgButton.getY() + myImgButton.getHeight()/2, pkRoomRight);
        }

        // The red dot on the record button appears only when at least one record is settled.
        if (isPkResult) {
            pkPoint = new MyImage(pkRoomAtlas.findRegion("1"), 830, 101, 4);
            pkRoomRight.addActor(pkPoint);
        }
        // Centred on the record button. It is freed in the room's exit action.
        pkxinxi = this.pk_PKXinXi.create(button.getX() + button.getWidth() / 2,
                button.getY() + button.getHeight() / 2, pkRoomRight);

        pkRoomRight.addActor(pkMan);

        final MyImage pkTitle = new MyImage(pkRoomAtlas.findRegion("4"), 346, 457, 4);
        pkRoom.addActor(pkTitle);

        pkRoom.addActor(pkRoomLeft);
        pkRoom.addActor(pkRoomRight);

        // The left half starts one screen width off the left edge and the right half off the right
        // edge. Both slide to 0 over 0.3 s.
        pkRoomLeft.setPosition(-848, 0);
        pkRoomRight.setPosition(848, 0);



        final MoveToAction moveToAction1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        final MoveToAction moveToAction2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);

        pkRoomLeft.addAction(moveToAction1);
        pkRoomRight.addAction(moveToAction2);

        GStage.addToLayer(GLayer.map, pkRoom);
    }

    private GParticleSystem particle_xunbao;
    private GParticleSprite xunbaopsSprite;

    /**
     * 初始化PK结算信息
     */
    private void initPkTitle() {
        final Group pkInfo = new Group();
        final Group group = new Group();
        //实例化父组
        pkTitle = new Group();

        //灰色背景
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0, 0, 0, 0.5f));

        final MyImage image4 = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);

        //关闭按钮
        final MyImgButton myImgButton = new MyImgButton(pkheadAtlas.findRegion("15"),
                pkheadAtlas.findRegion("15"), 577, 43, "back",
                0);

        final MyImage image5 = new MyImage(pkheadAtlas.findRegion("12"), 330, 59, 0);

        // The mask goes straight onto the ui layer, not into pkTitle, so it does not slide with
        // the panel. It is removed on its own by the close and settle buttons.
        GStage.addToLayer(GLayer.ui, mengban);


        group.addActor(image4);
        group.addActor(myImgButton);
        group.addActor(image5);

        pkTitle.addActor(group);

        //如果pkTitle记录为空
        if (MyData.gameData.getPkTitle().size() == 0) {

            final Label label = new Label("暂无PK未结算信息",
                    new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
            // Centred on x = 424, half of the 848 px screen width.
            label.setPosition(424 - label.getWidth() / 2, 240);

            group.addActor(label);
        }

        for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
            final PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);

            // Rows sit 78 px apart. Row i's background is at y = 100 + 78 * i, so row 2 is at 256.
            final MyImage npcBg = new MyImage(pkheadAtlas.findRegion("11"), 186, (100 + 78 * i),
                    0, true);
            final MyImage image2 = new MyImage(pkheadAtlas.findRegion("b" +
                    pk.getHeadId()), 254, (118 + 78 * i),
                    0, true);
            final Label font = new Label(pk.getOpName(),
                    new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
            font.setPosition(326, 130 + 78 * i);


            MyImage image = null;
            // Icon chosen by reward value. 30 and 300 are the diamond-room rewards, 1000 and 3500
            // the gold-room rewards.
            switch (pk.getWinRward()) {
                case 30:
                case 300:
                    image = new MyImage(timeSaleAtlas.findRegion("12"), 425, (166 + 78 * i), 4, true);
                    break;
                case 1000:
                case 3500:
                    image = new MyImage(timeSaleAtlas.findRegion("13"), 425, (166 + 78 * i), 4, true);
                    break;
            }

            final MyNumber myNumber = new MyNumber(pkheadAtlas.findRegion("13"), 438,
                    (155 + 78 * i), 0, -2,
                    pk.getWinRward(), 10);
            myNumber.setCanDrawOutside(true);

            pkInfo.addActor(npcBg);
            pkInfo.addActor(image2);
            pkInfo.addActor(font);
            pkInfo.addActor(image);
            pkInfo.addActor(myNumber);

            if (!pk.isResult()) {
                //若结果为false 只显示图片
                final MyImage image3 = new MyImage(pkheadAtlas.findRegion("10"), 540, (134 + 78 * i),
                        0, true);
                pkInfo.addActor(image3);
            } else {
                //若该条PK记录中，结算为true,点击该按钮后，跳转到结算界面
                final MyImgButton myImgButton1 = new MyImgButton(anniuAtlas.findRegion("9"),
                        anniuAtlas.findRegion("9"), 533, ((129 + 78 * i)), "no",
                        0);


                // Copy of the loop index so the listener below can capture it.
                final int pkId = i;
                myImgButton1.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Only the mask is removed here before the settlement view opens.
                        GStage.removeActor(GLayer.ui, mengban);

                        initPkAccounts(pk, pkId);
                    }
                });
                myImgButton1.setCanDrawOutside(true);
                pkInfo.addActor(myImgButton1);
            }
        }

        GClipGroup gClipGroup = new GClipGroup();
        pkTitle.addActor(gClipGroup);
        gClipGroup.addActor(pkInfo);
        // The 316 px high window fits about four 78 px rows (316 / 78 ≈ 4.05). The "- 4" in the
        // scroll bounds relies on this.
        gClipGroup.setClipArea(186, 106, 476, 316);
        pkInfo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isBeginDragged = false;
                // Records the grab point and the list's starting y for this drag.
                propsY = y;
                propsChoiceY = pkInfo.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if ((pkInfo.getY() - propsChoiceY) > 5 || (pkInfo.getY() - propsChoiceY) < -5) {
                    isBeginDragged = true;
                }
                //获得OY值
                propsOY = y - propsY;
                // y is in pkInfo's own coordinates, which move with the list. Adding y - propsY
                // puts the point grabbed at touchDown back under the finger.
                pkInfo.setPosition(0, (pkInfo.getY()) + propsOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Dragged past the top, the list springs back to 0 so the first row stays aligned
                // with the clip area.
                if (pkInfo.getY() >= 0) {
                    final MoveToAction action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    pkInfo.addAction(action);
                } else if (pkInfo.getY() <= -(Math.max((MyData.gameData.getPkTitleSize() - 4), 0)) * 78) {
                    final MoveToAction action = Actions.moveTo(0, -(Math.max((MyData.gameData.getPkTitleSize() - 4), 0))
                            * 78, 0.5f, Interpolation.swingOut);
                    pkInfo.addAction(action);
                }else {
                    // Snaps to a 78 px row boundary. (-y) % 78 / 78 is how far past the last full
                    // row the list sits. Example: y = -100 gives 22 / 78 ≈ 0.28. Dragging up
                    // (propsOY > 0) snaps to -78 unless that fraction is over 0.7. Dragging down
                    // snaps to 0 unless it is over 0.3.
                    final MoveToAction action = Actions.moveTo(0, propsOY > 0 ?
                            ((-pkInfo.getY() % 78 / 78 > 0.7) ? pkInfo.getY() - pkInfo.getY() % 78 + 78 :
                                    pkInfo.getY() - pkInfo.getY() % 78) :
                            ((-pkInfo.getY() % 78 / 78) > 0.3 ? pkInfo.getY() - pkInfo.getY() % 78 : pkInfo.getY() - pkInfo.getY() % 78 + 78),
                            0.2f, Interpolation.swingOut);
                    pkInfo.addAction(action);
                }
            }
        });


        //设置位置
        pkTitle.setPosition(0, -480);

        final MoveToAction moveToAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        pkTitle.addAction(moveToAction);

        GStage.addToLayer(GLayer.ui, pkTitle);


        //返回按钮的监听
        myImgButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.ui, mengban);

                final MoveToAction action2 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                final Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float dt, Actor actor) {
                        //清除图层
                        GStage.removeActor(GLayer.ui, pkTitle);
                        return true;
                    }
                });

                // Removal runs only after the 0.3 s slide-down finishes, so the panel stays
                // visible while it moves.
                final SequenceAction sequenceAction = Actions.sequence(action2, action3);
                pkTitle.addAction(sequenceAction);

            }
        });


    }

    private float propsOY;
    private float propsY;
    private float propsChoiceY;
    private boolean isBeginDragged;


    private GShapeSprite gShapeSprite;
    private TextureAtlas pkRoomAtlas;
    private TextureAtlas timeSaleAtlas;
    private Actor map;

    int max;
    private int i;

}
