package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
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
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

/**
 * Main menu screen. Every panel built here reads regions from the static atlases and uses
 * mengBanColor, so these must be set before any init method runs. keyId is set to 1 while the
 * bottom bar is built and to 5 when the gift panel is opened from it.
 */
public class MyMainMenu extends GScreen {
    public int keyId;
    public static TextureAtlas publicAtlas;
    public static TextureAtlas activityCenterAtlas;
    public static TextureAtlas anniuAtlas;
    public static Color mengBanColor;
    private GParticleSprite juqing, tiaozhan;
    private GParticleSystem ui_JinJie_JianTou_L, ui_JinJie_JianTou_R;
    private boolean isActivity = false;//活动中心
    private GGroupEx ative, shop;
    private Actor map;
    /**
     * modelType and rankId are static, so they keep their values when panels are rebuilt.
     * modelType 1 with a nonzero rankId makes bottom-bar transitions also retract the right
     * addition panel.
     */
    public static int modelType = 0;
    public static int rankId = 0;

    private void initActivityCenter() {
        isActivity = true;
        GShapeSprite shapeSprite = new GShapeSprite();
        // The mask covers the whole 848x480 area under the panel, tinted with mengBanColor.
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(mengBanColor);
        Group group = new Group();
        group.addActor(shapeSprite);
        GStage.addToLayer(GLayer.top,group);
        MyImage activityBack = new MyImage(activityCenterAtlas.findRegion("003"),50,0,0);

        final GGroupEx activityGroup = new GGroupEx();
        GClipGroup clipGroup = new GClipGroup();
        // Buttons are laid out 178 px apart from x=78, so this 705 px wide window shows about four
        // of them at once (4*178=712).
        clipGroup.setClipArea(78,129,705,308);
        clipGroup.addActor(activityGroup);
        // Without arrows or dragging, the strip stays at this offset. -178*5 = -890 moves room5
        // (at 78+5*178=968) to x=78, the window's left edge. -178 does the same for room1, which
        // is the first button when room0 is not created.
        if(MySwitch.isMMMB || MyGift.isCaseA == 0)
            activityGroup.setPosition(-178*5,0);
        else if (!MySwitch.openActivity)
            activityGroup.setPosition(-178,0);
        group.addActor(clipGroup);

        // room0 exists only when openActivity is on; otherwise the loop starts at room1.
        int posX = 1;
        if (MySwitch.openActivity)
            posX = 0;
        // The "room"+i names are what touchUp matches against. Only room0 to room6 are created
        // here.
        for (int i = posX; i < 7; i++) {
            MyImgButton activity = new MyImgButton(
                    activityCenterAtlas.findRegion(i + "a"), activityCenterAtlas.findRegion(i + "a"), 78 + i * 178, 129, "room" + i,0);
            if (!MySwitch.isXiaoMi){
                activityGroup.addActor(activity);
                // When autoAddGift() is false, rooms 5 and 6 move one slot left. autoAddGift() is
                // evaluated on every pass of the loop, not only when i > 4.
                if (!MyGift.autoAddGift() && i > 4){
                    activity.setX(activity.getX() - 178);
                }
            }else{
                // On XiaoMi room5 is never added and room6 shifts into its slot, so the strip has
                // one button fewer.
                if (i != 5){
                    activityGroup.addActor(activity);
                }
                if (i > 5){
                    activity.setX(activity.getX() - 178);
                }
            }
        }
        MyImgButton btnGo = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 718, 54, "close",0);
        group.addActor(activityBack);
        group.addActor(btnGo);

        // Arrows and drag scrolling exist only in this branch; otherwise the strip keeps the
        // offset set above.
        if (!MySwitch.isMMMB && MyGift.isCaseA != 0){
            ui_JinJie_JianTou_L.create(40,253,group);
            ui_JinJie_JianTou_R.create(825,253,group);

            // Scroll limits are whole 178 px slots: -534 is three slots and -712 four. XiaoMi gets
            // one slot less because room5 is dropped. Without openActivity the range starts at
            // -178, matching the initial offset.
            float freeDistance = MySwitch.isXiaoMi? - 534 : -712;
            if (!MySwitch.openActivity)
                activityGroup.addListener(moveXDrag(activityGroup,-178,-712,178));
            else
                activityGroup.addListener(moveXDrag(activityGroup,0,freeDistance,178));
        }
        // touchDown claims only MyImgButton targets, so touchUp below fires only for buttons. Taps
        // on the mask or background are not claimed.
        group.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!(event.getTarget() instanceof MyImgButton)){
                    return false;
                }else {
                    return true;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release that ends a drag only clears the flag, so scrolling the strip does not
                // trigger the button under the finger.
                if (!isPetChoiceDragged) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("room0")){
                        initEndlessFont();
                    }
                    if (actor.getName().equals("room1")){
                        initEndless();
                    }
                    if (actor.getName().equals("room2")){
                        initBossOrChaseHongBaoPattern(true);
                    }
                    if (actor.getName().equals("room3")) {
                        initBossOrChaseHongBaoPattern(false);
                    }
                    if (actor.getName().equals("room4")) {
                        initFirstCharge();
                    }
                    if (actor.getName().equals("room5")) {
                        initRoleGift(false);
                    }
                    if (actor.getName().equals("room6")) {
                        initMountGift();
                    }
                    if (actor.getName().equals("room7")) {
                        modelType = 1;
                        // The music is started and then paused if the player has music off, so the
                        // track is loaded but silent.
                        GSound.initMusic("bigmap.ogg");
                        GSound.playMusic();
                        if (!MyData.gameData.isMusic()) {
                            GSound.pauseMusic();
                        }
                        // clearAllLayers has to run before the rebuild, or it would wipe the new
                        // menu bar and map.
                        GStage.clearAllLayers();

                        initMenuBar();
                        initLuckDraw();
                        initBigMap();

                        // The particle sprites are freed and nulled so a later pass does not free
                        // them again.
                        if (juqing != null) {
                            juqing.free();
                            juqing = null;
                        }
                        if (tiaozhan != null) {
                            tiaozhan.free();
                            tiaozhan = null;
                        }
                    }
                    if (actor.getName().equals("close")){
                        // The panel is taken off the top layer, detached and cleared, which also
                        // drops this listener.
                        isActivity = false;
                        GStage.removeActor(GLayer.top,group);
                        group.remove();
                        group.clear();
                    }
                }else {
                    isPetChoiceDragged = false;
                }
            }
        });
    }

    /**
     * 幸运转盘
     */
    public static void initActivityLuckDraw(boolean isOpenActivity) {
        MyDrawLotteryGroup myActivityLuckDraw = new MyDrawLotteryGroup(isOpenActivity);
        // In ranking mode the lottery goes on the most layer instead of top.
        if (!MySwitch.isRanking){
            GStage.addToLayer(GLayer.top, myActivityLuckDraw);
        }else {
            GStage.addToLayer(GLayer.most, myActivityLuckDraw);
        }
    }

    private TextureAtlas giftAtlas;
    private GParticleSystem particle_petbj;
    private GParticleSprite petbg;
    /**
     * Gift panel. isMenu true means it was opened from the bottom bar: keyId becomes 5, and
     * closing rebuilds the bottom bar. Otherwise closing only clears the top layer.
     */
    private void initAtive(final boolean isMenu) {
        if(isMenu){
            keyId = 5;
        }
        ative = new GGroupEx();
        // Starts one screen height (480) off and slides to (0,10) in 0.3 s at the end of this
        // method.
        ative.setPosition(0, -480);
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(mengBanColor);
        // The mask goes straight onto the top layer rather than into ative, so it stays still
        // while the panel slides. clearLayer(top) on close removes both.
        GStage.addToLayer(GLayer.top, shapeSprite);
        MyImage small_gaint_back = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
        MyImage bait_bj = new MyImage(giftAtlas.findRegion("013"), 424, 150, 4, true);
        MyImage character_hao_g = new MyImage(giftAtlas.findRegion("005"), 424, 281, 4, true);
        MyImgButton back = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 357, 365, "back",0);
        MyImage combat_bj = new MyImage(giftAtlas.findRegion("012"), 193, 178, 0);
        //粒子
        petbg = particle_petbj.create(635,187,ative);
        petbg.setScale(0.3f,0.3f);
        MyImage haohuadanchuang_10jia = new MyImage(publicAtlas.findRegion("002"), 595, 157, 0);
        haohuadanchuang_10jia.setScale(0.77f);
        MyNumber character_hao_shuzi_cnt = new MyNumber(giftAtlas.findRegion("009"), 465, 161, 0, 0, MyData.gameData.getActiveValue(), 10);
        MyImage roleCnt = new MyImage(giftAtlas.findRegion("004"), 194, 179, 0);
        // The bar fills per hundred points: clip width is (value % 100)/100 of the image. For
        // example, 250 gives 50, which is half width. At 600 or more no clip is applied and the
        // bar shows full.
        if (MyData.gameData.getActiveValue() < 600) {
            roleCnt.setClipArea(giftAtlas.findRegion("004").getRegionX(), giftAtlas.findRegion("004").getRegionY() - giftAtlas.findRegion("004").getRegionHeight(), MyData.gameData.getActiveValue() % 100 / 100f * roleCnt.getWidth(), roleCnt.getHeight());
        }
        MyNumber roleNum1 = new MyNumber(giftAtlas.findRegion("008"), 351, 182, 2, 0, MyData.gameData.getActiveValue() % 100, 10);
        // At exactly 600, value % 100 would read 0, so the counter is forced to 100 to match the
        // full bar. roleNum2 is the fixed 100 shown beside it.
        if (MyData.gameData.getActiveValue() == 600) {
            roleNum1.setNum(100);
        }
        MyImage bs = new MyImage(giftAtlas.findRegion("007"), 366, 182, 0);
        MyNumber roleNum2 = new MyNumber(giftAtlas.findRegion("008"), 376, 182, 0, 0, 100, 10);
        ative.addActor(small_gaint_back);
        ative.addActor(bait_bj);
        ative.addActor(character_hao_g);
        ative.addActor(back);
        ative.addActor(combat_bj);
        ative.addActor(petbg);
        ative.addActor(haohuadanchuang_10jia);
        ative.addActor(character_hao_shuzi_cnt);
        ative.addActor(roleCnt);
        ative.addActor(roleNum1);
        ative.addActor(bs);
        ative.addActor(roleNum2);
        ative.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!(event.getTarget() instanceof MyImgButton)){
                    return false;
                }else {
                    return true;
                }
            
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer closes the panel.
                if (event.getPointer() == 0) {
                    if (event.getTarget().getName().equals("back")) {
                        GSound.playSound("u_cancel.ogg");
                        changeAtiveAction();
                        // The 0.4 s delay lets changeAtiveAction play before the top layer is
                        // cleared. The same DelayAction is placed in both sequences, but only one
                        // of them is ever added.
                        DelayAction actionTime = Actions.delay(0.4f);
                        SequenceAction temp = Actions.sequence(actionTime,
                                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        GStage.clearLayer(GLayer.top);
                                        initBeginBottom(true);
                                        // Side addition panels are shown in mode 1 with a nonzero
                                        // rankId, so they are redrawn along with the bottom bar.
                                        if(modelType == 1&& rankId != 0){
                                            rightAddition(rankId);
                                            leftAddition();
                                        }

                                        return true;
                                    }
                                }));
                        Action temp2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.clearLayer(GLayer.top);
                                return true;
                            }
                        });
                        if(!isMenu){
                            ative.addAction(Actions.sequence(actionTime,temp2));
                        }else{
                            ative.addAction(temp);
                        }
                    }
                }
            }
        });
        MoveToAction temp = Actions.moveTo(0, 10, 0.3f, Interpolation.pow5Out);
        ative.addAction(temp);
        GStage.addToLayer(GLayer.top, ative);
    }

    private GGroupEx act7;
    private boolean isBeginDragged;
    private boolean isPetChoiceDragged;
    /**
     * Builds the bottom bar. isAction slides it from an offset of 200 to 0 over 0.5 s.
     */
    private void initBeginBottom(boolean isAction) {
        keyId = 1;
        // The old bar is detached and cleared before bottomMein() builds a new one. act7 must be
        // non-null afterwards, because the listener is attached to it right away.
        if (act7 != null) {
            act7.remove();
            act7.clear();
        }
        bottomMein();
        act7.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor target = event.getTarget();
                // These four names are accepted even when the target is not a MyImgButton. Other
                // non-button targets are refused, so touchUp never sees them.
                if (target.getName() != null && (target.getName().equals("gift") || target.getName().equals("car") || target.getName().equals("pet") || target.getName().equals("character"))){
                    return true;
                }else if (!(target instanceof MyImgButton)){
                    return false;
                }else {
                    return true;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same drag guard as the activity strip: a release that ends a drag only resets
                // isBeginDragged.
                if(!isBeginDragged){
                    if (event.getPointer() == 0) {
                        Actor actor = event.getTarget();
                        if (actor.getName().equals("character")) {
                            GSound.playSound("u_buttom.ogg");
                            // Character, pet, car, set and gift share one slide-out pattern.
                            // Outside mode 1, the left addition and medal retract, with a 0.3 s
                            // wait. In mode 1 with rankId 0 nothing retracts, so 0.1 s is enough.
                            // Otherwise the left and right additions retract (0.3 s). The map and
                            // sprite layers are cleared only after the wait, so the retract
                            // animations can finish.
                            if(MyData.gameData.getUnlock()[2] != 0){//unlock
                                DelayAction actionTime = null;
                                if(modelType != 1){
                                    changeLeftAddition();
                                    changeMedalAction();
                                    actionTime = Actions.delay(0.3f);
                                } else if(rankId == 0){
                                    actionTime = Actions.delay(0.1f);
                                }else{
                                    changeLeftAddition();
                                    changeRightAddition();
                                    actionTime = Actions.delay(0.3f);
                                }
                                changeBeginBottom();
                                SequenceAction temp = Actions.sequence(actionTime,
                                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                            @Override
                                            public boolean run(float delta, Actor actor) {
                                                GStage.clearLayer(GLayer.map);
                                                GStage.clearLayer(GLayer.sprite);
                                                initRoleChoice(false);
                                                return true;
                                            }
                                        }));
                                act7.addAction(temp);
                            }else{//locked
                                System.out.println("点击开始");
                                title(2);
                            }
                        }
                        if (actor.getName().equals("pet")) {
                            GSound.playSound("u_buttom.ogg");
                            // Pet uses unlock slot 3 and shows title(4) when locked.
                            if(MyData.gameData.getUnlock()[3] != 0){//unlock
                                DelayAction actionTime = null;
                                if(modelType != 1){
                                    changeLeftAddition();
                                    changeMedalAction();
                                    actionTime = Actions.delay(0.3f);
                                } else if(rankId == 0){
                                    actionTime = Actions.delay(0.1f);
                                }else{
                                    changeLeftAddition();
                                    changeRightAddition();
                                    actionTime = Actions.delay(0.3f);
                                }
                                changeBeginBottom();
                                SequenceAction temp = Actions.sequence(actionTime,
                                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                            @Override
                                            public boolean run(float delta, Actor actor) {
                                                GStage.clearLayer(GLayer.map);
                                                GStage.clearLayer(GLayer.sprite);
                                                initPetChoice(true);
                                                return true;
                                            }
                                        }));
                                act7.addAction(temp);
                            }else{//locked
                                title(4);

                            }
                        }
                        if (actor.getName().equals("car")) {
                            GSound.playSound("u_buttom.ogg");
                            // Car is gated by unlock slot 2, the same slot as character, and shows
                            // the same title(2) when locked.
                            if(MyData.gameData.getUnlock()[2] != 0){//unlock
                                DelayAction actionTime = null;
                                if(modelType != 1){
                                    changeLeftAddition();
                                    changeMedalAction();
                                    actionTime = Actions.delay(0.3f);
                                } else if(rankId == 0){
                                    actionTime = Actions.delay(0.1f);
                                }else{
                                    changeLeftAddition();
                                    changeRightAddition();
                                    actionTime = Actions.delay(0.3f);
                                }
                                changeBeginBottom();
                                SequenceAction temp = Actions.sequence(actionTime,
                                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                            @Override
                                            public boolean run(float delta, Actor actor) {
                                                GStage.clearLayer(GLayer.map);
                                                GStage.clearLayer(GLayer.sprite);
                                                initMountChoice(true);
                                                return true;
                                            }
                                        }));
                                act7.addAction(temp);
                            }else{//locked
                                title(2);

                            }
                        }
                        if (actor.getName().equals("set")) {
                            GSound.playSound("u_btn_click.ogg");
                            DelayAction actionTime = null;
                            if(modelType != 1){
                                changeLeftAddition();
                                changeMedalAction();
                                actionTime = Actions.delay(0.3f);
                            } else if(rankId == 0){
                                actionTime = Actions.delay(0.1f);
                            }else{
                                changeLeftAddition();
                                changeRightAddition();
                                actionTime = Actions.delay(0.3f);
                            }
                            changeBeginBottom();
                            SequenceAction temp = Actions.sequence(actionTime,
                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            // Settings clears only the sprite layer; the map layer
                                            // stays.
                                            GStage.clearLayer(GLayer.sprite);
                                            initSet(false);
                                            return true;
                                        }
                                    }));
                            act7.addAction(temp);
                        }
                        if (actor.getName().equals("haohualibao")) {
                            GSound.playSound("u_buttom.ogg");
                            // The shop opens after a fixed 0.2 s without retracting the side
                            // panels.
                            DelayAction actionTime = Actions.delay(0.2f);
                            SequenceAction temp = Actions.sequence(actionTime,
                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            GStage.clearLayer(GLayer.sprite);
                                            shop(true, 2);
                                            return true;
                                        }
                                    }));
                            changeBeginBottom();
                            act7.addAction(temp);

                        }
                        if (actor.getName().equals("achievement")) {

                            GSound.playSound("u_btn_click.ogg");
                            // The medal panel opens at once, with no bottom-bar transition.
                            initMedal(true);

                        }

                        if (actor.getName().equals("gift")) {
                            DelayAction actionTime = null;
                            if (modelType != 1) {
                                changeLeftAddition();
                                changeMedalAction();
                                actionTime = Actions.delay(0.3f);
                            } else if (rankId == 0) {
                                actionTime = Actions.delay(0.1f);
                            } else {
                                changeLeftAddition();
                                changeRightAddition();
                                actionTime = Actions.delay(0.3f);
                            }
                            // temp runs only when the gift count is zero. A positive count opens
                            // the gift screen immediately instead, and a negative count does
                            // nothing.
                            SequenceAction temp = Actions.sequence(actionTime,
                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            GStage.clearLayer(GLayer.map);
                                            GStage.clearLayer(GLayer.sprite);
                                            initAtive(true);
                                            return true;
                                        }
                                    }));
                            if (MyData.gameData.getGiftNum() != 0) {
                                if (MyData.gameData.getGiftNum() > 0) {
                                    GSound.playSound("u_open_treasure.ogg");
                                    GStage.clearLayer(GLayer.map);
                                    initGetGift(true);
                                }
                            } else {
                                GSound.playSound("u_btn_click.ogg");
                                changeBeginBottom();
                                act7.addAction(temp);
                            }
                        }
                    }
                }else{
                    isBeginDragged = false;
                }
            }
        });
        if (isAction) {
            act7.setPosition(0, 200);
            MoveToAction temp = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
            act7.addAction(temp);
        }
    }

}
