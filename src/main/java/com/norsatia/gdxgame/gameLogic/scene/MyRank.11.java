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
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import java.util.ArrayList;

public class MyRank extends GScreen {
    private static TextureAtlas lotteryAtlas;
    private static GEffectGroup particlesGroup;
    public static MyData.Task task;
    public static boolean appearBaoXiang = false;

    private TextureAtlas plotBattlefieldAtlas;
    private TextureAtlas publicAtlas;
    private float alpha = 0.5f;

    private int hongbaoIndex = 1;
    private boolean isRoleMax = false;	//角色是否满级
    MyData.Lottery randomLottery = null;
    MyData.Lottery vipLottery = null;

    static int pressButtonIndex;
    private ArrayList<int[]> lotteryRandomRemove = new ArrayList<>();//已经离开奖池的物品索引（包含抽中物品和赢取一轮抽奖的物品）
    private GParticleSystem particle_bombstar;
    MyImage touch;



    /**
     * 礼品
     */
    private void initGift() {
        // Full-screen gift popup; the reward amount is rolled once here and shared by both buttons
        // below.
        GGroupEx fatherGroup = new GGroupEx();						//	组

        GStage.addToLayer(GLayer.top, fatherGroup);

        GShapeSprite shapeSprite = new GShapeSprite();				//	画个填充矩形区域
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        // libGDX reads a single int as a packed RGBA8888 colour.
        shapeSprite.setColor(new Color(469216));


        MyImage dibanImg = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);	//	弹框底板

        MyImage symbolImg = new MyImage(MyMainMenu.xunbaoAtlas.findRegion("20"), 424, 240, 4);

        // Captured by both listeners, so the OK button and the ad button always reward the same
        // roll.
        int nums = GTools.getRandom(500, 2000);
        GNumSprite goldTxtNumImg = new GNumSprite(MyMainMenu.xunbaoAtlas.findRegion("15"), nums, -2, (byte) 4);
        goldTxtNumImg.setPosition(424, 300);

        MyImgButton okBtn = new MyImgButton(MyMainMenu.guanggao.findRegion("guanggao8"), MyMainMenu.guanggao.findRegion("guanggao8"), 220, 367.5f, "getAward", 0);
        okBtn.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                MyData.gameData.setGold(MyData.gameData.getGold() + nums);
                MyMainMenu.hint("获得："+nums+"金币", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                fatherGroup.free();
            }

        });

        MyImgButton adBtn = new MyImgButton(MyMainMenu.guanggao.findRegion("guanggao7"), MyMainMenu.guanggao.findRegion("guanggao7"), 486, 367.5f, "getAward", 0);
        adBtn.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The popup is freed before the ad is shown. The doubled gold is credited only
                // from click(); success, cancel and fail award nothing.
                fatherGroup.free();
                GMain.payInter.showAd(1, new ShowAdCallBack() {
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
                        // Pays twice the rolled amount, e.g. a roll of 700 gives 1400 gold.
                        MyData.gameData.setGold(MyData.gameData.getGold() + nums * 2);
                        MyMainMenu.hint("获得："+nums * 2+"金币", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                    }
                });
            }
        });

        fatherGroup.addActor(shapeSprite);
        fatherGroup.addActor(dibanImg);
        fatherGroup.addActor(symbolImg);
        fatherGroup.addActor(goldTxtNumImg);
        fatherGroup.addActor(okBtn);
        fatherGroup.addActor(adBtn);
    }


    /**
     * 攻略
     */
    private void initGongLue(final int type, final int jiFeiType, int textType){
        final Group gongluefatherGroup = new Group();						//	组

        GShapeSprite shapeSprite = new GShapeSprite();				//	画个填充矩形区域
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(MyMainMenu.mengBanColor);
        gongluefatherGroup.addActor(shapeSprite);

        MyImage dibanImg = new MyImage(plotBattlefieldAtlas.findRegion("53"), 424, 240, 4);	//	弹框底板

        String text = null;
        switch(textType){
            case 0:
                text="    升级奥特曼或者携带坐\n骑能显著带来分数提升！";
                break;
            case 1:
                text="    不要漏掉任何地图的点\n石成金道具，也可购买奥特\n曼之光碰碰运气。";
                break;
            case 2:
                text="    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集头像。";
                break;
            case 3:
                text="    升级奥特曼可以增加飞\n币爆率！";
                break;
            case 4:
                text="    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
                break;
            case 5:
                text="    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
                break;
            case 6:
                text="    灵魂燃烧和任意冲刺技\n能都可以增加冲刺距离！";
                break;
            case 7:
                text="    升级奥特曼可以延长变\n身时间或者购买护盾，可\n拦截更多导弹！";
                break;
            case 8:
                text="    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
                break;
            case 9:
                text="    携带一个飞行宠物能有\n效的收集飞币或道具！";
                break;
            case 10:
                text="    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
                break;
            case 11:
                text="    购买护盾可让BOSS\n战斗变得更加简单。";
                break;
            case 12:
                text="    提高技巧，避开金币!~~";
                break;
        }

        BitmapFont bf = GAssetsManager.getBitmapFont("gonglue.fnt");
        Label txt = new Label(text, new Label.LabelStyle(bf, new Color(1, 1, 1, 1)));
        txt.setPosition(287,214);

        MyImgButton okBtn = null;

        switch(type){
            case 0:
                okBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343, 292, "gonglv2", 0);
                break;
            case 1:
                // Role level caps checked here are 80 for role 0, 100 for role 1 and 120 for role
                // 2. Other role ids leave isRoleMax unchanged.
                if(jiFeiType==0){	//0代表角色升级提示礼包
                    switch(MyData.gameData.getRoleSelectId()){
                        case 0:
                            if(MyData.gameData.getRoleLev_0() >= 80){
                                // isRoleMax is only ever set to true in this method, so once a
                                // role is maxed the flag stays set for later popups on this
                                // screen.
                                isRoleMax = true;
                            }
                            break;
                        case 1:
                            if(MyData.gameData.getRoleLev_1() >= 100){
                                isRoleMax = true;
                            }
                            break;
                        case 2:
                            if(MyData.gameData.getRoleLev_2() >= 120){
                                isRoleMax = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // A maxed role gets the plain confirm button, which does not send message 19 on
                // release.
                if(!isRoleMax){
                    okBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("2"), plotBattlefieldAtlas.findRegion("2"), 343, 292, "gonglv2", 0);
                }else{
                    okBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343, 292, "gonglv2", 0);
                }
                break;
        }

        okBtn.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The font is unloaded on every confirm, whichever branch runs after it.
                GAssetsManager.unloadFont("gonglue.fnt");
                if(!GMain.isNosdk){
                    switch(type){
                        case 0:

                        case 1:
                            break;
                    }
                }
                switch(type){
                    case 0:
                        GStage.removeActor(GLayer.top, gongluefatherGroup);

                        break;
                    case 1:
                        switch(jiFeiType){
                            case 0:
                                GStage.removeActor(GLayer.top, gongluefatherGroup);
                                if(!isRoleMax){
                                    GMessage.send(19);
                                }
                                break;
                            case 1:
                                GStage.removeActor(GLayer.top, gongluefatherGroup);
                                // && binds tighter than ||, so this reads !isXiaoMi || !isDXNoGift
                                // || (autoAddGift() && !pass50()). autoAddGift() is only called
                                // when both switches are true.
                                if(!MySwitch.isXiaoMi || !MySwitch.isDXNoGift
                                        || MyGift.autoAddGift() && !pass50()){
                                    addLibao(false, false, false, false, true);
                                }
                                break;
                        }
                        break;
                }
            }

        });
        gongluefatherGroup.addActor(dibanImg);
        gongluefatherGroup.addActor(okBtn);
        gongluefatherGroup.addActor(txt);
        GStage.addToLayer(GLayer.top, gongluefatherGroup);
    }

    /**
     * 红包
     */
    private void initHongBao(){
        // Nothing is spawned unless the chase-hongbao mode is on.
        if(!MyMainMenu.isChaseHongbao){
            return;
        }
        GAnimationManager.load("hongbao");
        final MyPetSprite hongBao = new MyPetSprite("hongbao", "move", (byte) 2);
        hongBao.setPosition(800, 68);
        GStage.addToLayer(GLayer.sprite, hongBao);
        hongBao.changeAnimation(hongBao.getAnimationPack(), "jump_up");

        // This flag is set here and is not cleared when the sprite is removed.
        appearBaoXiang = true;

        // Starts at x=800 and drifts 510 px left over 20 s, ending at x=290.
        MoveByAction moveToLeft = Actions.moveBy(-510, 0, 20);

        // Each of the 3 rounds dashes 300 px right in 2 s, then walks back in 12 s. That makes 42
        // s, so the sprite is removed about 62 s after spawning.
        RepeatAction moveLR = Actions.repeat(3,
                Actions.sequence(
                        Actions.moveBy(300, 0, 2, Interpolation.pow3Out),
                        Actions.moveBy(-300, 0, 1*12)));

        Action removeActor = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // Resets the counter before the sprite is freed, so the next hongbao starts from
                // 1.
                hongbaoIndex = 1;
                GStage.removeActor(GLayer.sprite, hongBao);
                hongBao.free();
                return true;
            }
        });

        Action dropIcon = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // Every 5 s there is a roughly even chance of dropping a boss hongbao from the
                // sprite.
                if(Math.random()>0.5){
                    addBossHongbao(hongBao, 0);
                }
                return true;
            }
        });

        DelayAction delay = Actions.delay(5);

        // The two actions run in parallel: the path ends in removal, while the drop loop repeats
        // forever (-1).
        hongBao.addAction(Actions.sequence(moveToLeft, moveLR, removeActor));
        hongBao.addAction(Actions.repeat(-1, Actions.sequence(dropIcon, delay)));
    }

    /**
     *抽奖
     */
    private void initLottery() {
        // Stored statically so other lottery steps can reach the same particle layer.
        particlesGroup = new GEffectGroup();//用于存放粒子特效
        GStage.addToLayer(GLayer.particle, particlesGroup);

        lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack");
        // Lottery data must be loaded before getRandomLottery() is called below.
        MyData.loadLotteryData("lottery");

        final Group lotteryGroup = new Group();
        GStage.addToLayer(GLayer.top, lotteryGroup);

        GShapeSprite shapeSprite = new GShapeSprite();                //    画个填充矩形区域
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(MyMainMenu.mengBanColor);

        lotteryGroup.addActor(shapeSprite);


        MyImage dibanImg = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 255, 4); //    弹框底板
        // 1 only when both isSimId and isPayWay are 0. Either that or a false isJudgeAB selects
        // the "003a" title.
        int isNolessBoss = (MySwitch.isSimId==0&&MySwitch.isPayWay==0)?1:0;
        MyImage titleImg = new MyImage(lotteryAtlas.findRegion(isNolessBoss!=0||!MySwitch.isJudgeAB?"003a":"003"), 424, 86.5f, 4);
        System.out.println("++++++++++++++++++++++++++++++"+!MySwitch.isJudgeAB);

        touch = new MyImage(lotteryAtlas.findRegion("008"), 424, 400, 4);
        // The popup and each box fade in from 20% to full alpha over 0.5 s.
        lotteryGroup.setColor(1, 1, 1, 0.2f);
        lotteryGroup.addAction(Actions.alpha(1, 0.5f));
        lotteryGroup.addActor(dibanImg);
        lotteryGroup.addActor(titleImg);
        lotteryGroup.addActor(touch);

        final Group allBtnGroup = new Group();

        MyImgButton okBtn = null;
        MyImage symbolImg = null;

        //上排宝箱
        for(int i = 0; i < 4; i++){
            // Top row boxes box0..box3 sit at x=175, 305, 435 and 565. The listener relies on
            // these names to tell which box was hit.
            okBtn = new MyImgButton(MyMainMenu.publicAtlas.findRegion("002"), MyMainMenu.publicAtlas.findRegion("002"), i*130+175, 155, "box"+i, 0);
            symbolImg = new MyImage(lotteryAtlas.findRegion("023"), i*130+220,215,4);
            okBtn.setOrigin(64, 54.5f);
            okBtn.setColor(1, 1, 1, 0.2f);
            okBtn.addAction(Actions.alpha(1, 0.5f));
            allBtnGroup.addActor(okBtn);
            allBtnGroup.addActor(symbolImg);
        }

        //下排宝箱
        for(int i = 4; i < 8; i++){
            // box7 is the VIP box in the last bottom slot (x=565, y=260). It uses its own region,
            // has no symbol and is enlarged by standOut(1.15).
            okBtn = new MyImgButton(i!=7?MyMainMenu.publicAtlas.findRegion("002"):lotteryAtlas.findRegion("019"), i!=7?MyMainMenu.publicAtlas.findRegion("002"):lotteryAtlas.findRegion("019"), (i-4)*130+175, i!=7?265:260, "box"+i, 0);
            symbolImg = new MyImage(lotteryAtlas.findRegion("023"), (i-4)*130+220,325,4);
            okBtn.setOrigin(64, 54.5f);
            okBtn.setColor(1, 1, 1, 0.2f);
            okBtn.addAction(Actions.alpha(1, 0.5f));
            allBtnGroup.addActor(okBtn);
            if(i!=7){
                allBtnGroup.addActor(symbolImg);
            }
            if(i==7){
                okBtn.standOut(1.15f);
            }
        }

        final MyImage vipImage = new MyImage(lotteryAtlas.findRegion("020"), 617, 335, 4); //    VIP抽奖
        allBtnGroup.addActor(vipImage);

        int getViplottery = GTools.getRandom(1001, 1004);//VIP的id为1001到1004
        if(getViplottery > -1){
            vipLottery = getRandomLottery(getViplottery);
            // Records the VIP prize in the removal list. A press on box0..box6 clears this list
            // before drawing.
            addLotteryRandomRemove(vipLottery.getId());//加入出奖池的接受随机的宝箱
        }
        allBtnGroup.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Only the first pointer triggers a draw, so extra fingers cannot open boxes at
                // the same time.
                if(event.getPointer() != 0){
                    return;
                }
                final Actor box = event.getTarget();
                GSound.playSound("u_getitem.ogg");
                if(box.getName().equals("box7")){
                    getVipLottery(lotteryGroup, (MyImgButton)box, vipImage);
                }
                for(int i = 0; i < 7; i++){
                    if(box.getName().equals("box"+i)){
                        lotteryRandomRemove.clear();
                        pressButtonIndex = i;
                        // A roll above task.getDrop() awards a prize. For example, a getDrop() of
                        // 30 lets rolls of 31 to 100 win.
                        if(GTools.getRandom(1, 100) > task.getDrop()){
                            int getNum = judgeLotteryRandomRemove();//在随机的已经抽出来的宝箱中去掉已经抽出来的得到符合概率的宝箱索引
                            if(getNum > -1){
                                // If getNum is -1, randomLottery keeps whatever value it held
                                // before.
                                randomLottery = getRandomLottery(getNum);
                                addLotteryRandomRemove(randomLottery.getId());
                            }
                            if(randomLottery.getType() == 6 && randomLottery.getNum() == 25){
                                MyMainMenu.saveMedalData(10, 0);
                            }
                            getLotteryNum(randomLottery);
                        }
                        initLottery410();
                        // The burst is placed at top-row symbol height, offset by the box index.
                        particle_bombstar.create(i*130+215, 215, particlesGroup);

                        Action removeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor actor) {
                                // The group is detached and emptied before the result view is
                                // built.
                                lotteryGroup.remove();
                                lotteryGroup.clear();
                                initLotteryShow();
                                return false;
                            }
                        });
                        // Centres the origin so the shake rotates the box around its middle.
                        box.setOrigin(box.getWidth()/2, box.getHeight()/2);
                        // Two shake cycles of four 0.03 s turns plus a 0.03 s pause, about 0.27 s,
                        // run before the popup is replaced by the result screen.
                        box.addAction(Actions.sequence(
                                Actions.repeat(2, Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f), Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f))),
                                Actions.delay(0.03f),
                                removeAction));

                    }
                }

                super.touchUp(event, x, y, pointer, button);
            }

        });

        lotteryGroup.addActor(allBtnGroup);
    }
}
