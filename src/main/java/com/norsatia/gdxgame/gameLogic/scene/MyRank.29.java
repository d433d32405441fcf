package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import com.norsatia.gdxgame.gameLogic.PassRankGroup;

public class MyRank extends GScreen {

    public static int  score = 0;
    public static int  distance = 0;

    public static boolean go = true;

    public static TextureAtlas mapObjectsAtlas;
    public static TextureAtlas loadAtlas;
    public static TextureAtlas passRankAtlas;

    public static MyRoleSprite role;

    public static int squatPressedIndex;
    public static int glidePressedIndex;

    private boolean isPause = false;

    private boolean flyEnd=false;

    /**
     * Values used here: 0 intro CG, 1 running, 2 game over, 3 paused, 4 death handling, 6 item
     * offer.
     */
    public static int rankStatus;
    private float alpha=0.5f;

    public static MyMap rankMap;
    public static float runOverX;
    public static MyNumber distanceNumber;
    private MyNumber historyMaxDistace;
    public static MyNumber socreNumber;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;

    public static boolean  isBossBeKill=false;

    private boolean canNotDown = true;
    public static boolean glideOneTime = true;
    private float glideTime;

    private boolean hasDeadSound = true;

    /**
     * Passed to eatItem_rush when reviving through death-fly.
     */
    private int DEATHFLY=2;

    private int curJourney;

    public int roleRelay=0;

    public int deathFly=0;

    private int rushDistance=0;
    public static float itemTime_rush = 0;
    public static boolean isDeathFlyTime=false;
    public static boolean isWishRush = false;

    private float delta = 0.0f;
    public static int lastJourney=0;
    public static int showScoreNum = 0;
    int enterGameCount=0;

    public static boolean isChangRanking;
    public static boolean isRankOver = false;
    boolean isTeachRankOver;

    private Group plotBattlefieldGroup;

    private boolean iskjcc;

    public static boolean isdaojishi;
    public static boolean isplaygame;

    public static MyData.Task task;
    public static int taskNum;
    public static int questFinishNum;
    private boolean isPkWin;

    static Label labelBCDFPrice;
    MyImgButton allGetButton;
    public static boolean isGoMenu;
    private boolean isRelayUse;

    private byte isRoleSkillBegin;//重生状态：0为未使用，1为正在重生，2为已使用

    public int reBirth=0;

    public int index;
    private boolean isLoadData;

    @Override
    public boolean  gKeyDown(int keycode) {
        switch (keycode){
            case Keys.A:// 道具
                eatItem_rush(0);
                break;
            case Keys.SPACE:
                if(go){
                    squatPressedIndex++;
                }else{
                    return false;
                }
                break;

            case Keys.ENTER:// 跳
                // Jumping is blocked during the rush item, at the end of a flight and during
                // death-fly.
                if(itemTime_rush > 0 || flyEnd || isDeathFlyTime){
                    return false;
                }
                role.toJump();
                if(MyData.gameData.isCanGilde()){
                    glidePressedIndex ++;
                    // glideTime is armed to 2 seconds only from zero and only while glideOneTime
                    // holds. Releasing ENTER clears glideOneTime, so each glide gets one timer.
                    if(glideTime == 0 && glideOneTime == true){
                        glideTime = 2.0f;
                    }
                }
                break;
            default:
                break;
        }

        return super.gKeyDown(keycode);
    }

    @Override
    public boolean  gKeyUp(int keycode){
        switch (keycode) {
            case Keys.SPACE:
                squatPressedIndex = 0;
                break;
            case Keys.ENTER:
                if(MyData.gameData.isCanGilde()){
                    glidePressedIndex = 0;
                    glideOneTime = false;
                }
                // canNotDown is cleared only when the key is released mid-glide.
                if(role.getName().equals("glide")){
                    canNotDown = false;
                }

                break;
            default:
                break;
        }
        return super.gKeyUp(keycode);

    }

    public void getAllPropGiftSuccess(){
        // This actor covers the full 848x480 area on the top layer. After 0.5 s it returns to the
        // map.
        Actor actor = new Actor();
        actor.setBounds(0,0,848f,480f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                retureMap();
                return true;
            }
        });
        actor.addAction(Actions.sequence(Actions.delay(0.5f),action));
        GStage.addToLayer(GLayer.top, actor);

        //发送金币
        MyData.gameData.setGold(MyData.gameData.getGold()+5000);
        //发送钻石
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
        //盾
        MyData.gameData.setShield(MyData.gameData.getShield()+5);
        //展翅数量
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
        //奔跑
        MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+10);

        allGetButton.setVisible(false);

        // The price label is hidden only when the auto gift is applied.
        if(MyGift.autoAddGift()){
            if(labelBCDFPrice != null){
                labelBCDFPrice.setVisible(false);
            }
        }

    }

    public void goon(){
        GMain.payInter.clearBanner();
        // rankId must be 1 or more here, because it indexes isCunNanDu at rankId - 1.
        MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=false;
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                gameOverRecord();

                if(isRankOver == false){
                    setPause(false);
                    index =0;
                    MyMainMenu.rankId = 0;
                    setScreen(GMain.loadMenu);
                    isRankOver = false;
                }else{

                    //判断是否刷转盘
                    if(GMessage.isLTMB){
                        // When isLTMB is set, the lottery runs for rank 4 and every even rank
                        // after it (4, 6, 8...). The early return skips the atlas unload and group
                        // removal below.
                        if(MyMainMenu.rankId >=4) {
                            if (MyMainMenu.rankId % 2 == 0) {
                                initLottery();
                                return true;
                            }
                        }
                    }
                    switch (MyGift.isCaseA) {
                        case 3:
                            if(PassRankGroup.isLuck != 0){
                                retureMap();
                            }else{
                                // PassRankGroup is created only while isLuck is 0, and the flag is
                                // set first. A repeat call then goes straight to the map. run()
                                // sets it back to 0 on isGoMenu.
                                GStage.getStage().addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        PassRankGroup.isLuck = 1;
                                        PassRankGroup passRankGroup = new PassRankGroup();
                                        GStage.addToLayer(GLayer.top, passRankGroup);
                                    }
                                })));
                            }
                            break;
                        default:
                            retureMap();
                            break;
                    }
                }

                GAssetsManager.unloadTextureAtlas("statistics.pack");

                if(plotBattlefieldGroup!=null) {
                    plotBattlefieldGroup.remove();
                    plotBattlefieldGroup.clear();
                }
                return true;
            }
        });

        // getviderate() is a percent. At 30, the ad shows on about 30% of calls, and only if both
        // other ad conditions also hold.
        if(Math.random() * 100 < GMain.payInter.getviderate() &&
                 	GMain.payInter.getBestirAd() && GMain.payInter.getDial() == 0){
            GMain.payInter.showAd(1, null);
        }
        // plotBattlefieldGroup is dereferenced here without a null check, so goon() needs it to
        // exist. The fade takes 0.5 s and must finish before the action runs.
        plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0,0.5f), action));

    }

    public Group handGroup(float x,float y) {
        Group group = new Group();
        MyImage handImg = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), x, y, 0);// 手指的图片
        MoveByAction actionUp = Actions.moveBy(0, 10, 0.5f);// 向上的距离和时间
        // The move is 10 px up over 0.5 s and then back 10 px in 0.1 s, so each loop ends where it
        // began.
        MoveByAction actionDown = Actions.moveBy(0, -10, 0.1f);
        handImg.setRotation(180);
        // 上下循环
        handImg.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(actionUp, actionDown)));

        group.addActor(handImg);

        return group;
    }


    @Override
    public void init() {

         readUpdateMap();

        // Atlases and mapObjects animations are loaded only when isLoadData is false.
        // readUpdateMap runs first either way.
        if(!isLoadData) {
            mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects.pack");
            GAnimationManager.load("mapObjects");
            loadAtlas = GAssetsManager.getTextureAtlas("tiao2.pack");
            passRankAtlas = GAssetsManager.getTextureAtlas("guoguan.pack");
        }
        initCG();

        addBackListener();
    }

    /**
     * Only 7, 9 and 11 count.
     */
    boolean isChaoZhi(int rand){
        switch (rand){
            case 7:return true;
            case 9:return true;
            case 11:return true;
        }
        return false;
    }

    public boolean isShowParty(){
        if(MyGift.autoAddGift()){
            return true;
        }else{
            return false;
        }
    }

    //统计完成任务型主线任务
    public void mainQuestTypeRank(int i){
        MyMainQuest mq = MyData.MainQuestData.get(i);
        int finishNum = MyData.gameData.getMainQusetFinishNum();
        switch (mq.getType()){

            case 2:
                if(MyData.gameData.isTakePet()){
                    finishNum = 1;
                }
                break;
            case 4:
                if(MyData.gameData.isTakePet() || MyData.gameData.isTakeMount()){
                    finishNum = 1;
                }
                break;
            case 7:
                if(MyMainMenu.modelType == 1) {
                    if (distance + lastJourney > finishNum) {
                        finishNum = distance + lastJourney;
                    }
                }
                break;
            case 8:
                if(MyMainMenu.modelType == 2 && !MyMainMenu.isPkMode){
                    if (distance + lastJourney > finishNum) {
                        finishNum = distance + lastJourney;
                    }
                }
                break;
            case 9:
                break;
            case 10:
                // Types 10, 14, 16, 17, 21, 22 and 24 keep the larger of the stored count and
                // questFinishNum, so progress never goes down.
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            case 12:
                if(MyMainMenu.modelType == 2 && !MyMainMenu.isPkMode){
                    finishNum = 1;
                }
                break;
            case 13:
                // Type 13 adds one on every call, so this must run once per finished rank.
                finishNum++;
                break;
            case 14:
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            case 15:
                if(MyMainMenu.modelType == 1){
                    if(isBossBeKill){
                        if(MyMainMenu.rankId == mq.getTarget()){
                            finishNum = 1;
                        }
                    }
                }
                break;
            case 16:
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            case 17:
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            case 18:
                if(MyMainMenu.modelType == 1){
                    // task must be non-null in mode 1, since its type is read here.
                    if((task.getType()) == 8){
                        finishNum = taskNum;
                    }
                }
                break;
            case 21:
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            case 22:
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            case 23:
                // Type 23 is 1 only when the current rank has 3 stars, and it falls back to 0
                // otherwise. rankId must be 1 or more.
                finishNum = (MyData.gameData.getRankStar()[MyMainMenu.rankId - 1] == 3)?1:0;
                break;
            case 24:
                finishNum = (questFinishNum <= finishNum)?finishNum:questFinishNum;
                break;
            default:
                break;
        }
        // The count is written back even for types that leave it unchanged.
        MyData.gameData.setMainQusetFinishNum(finishNum);
    }

    /**
     * Always returns false. It only logs the day's pay total.
     */
    public boolean pass50(){
        System.out.println("充钱数：" + MyData.gameData.getDayPay());
        return false;
    }

    @Override
    public void pause() {
        // Pause is ignored unless the run is active (status 1) and no loading, teaching or iskjcc
        // state is set. iskjcc swallows exactly one pause request.
        if (rankStatus != 1 || MyLoading.isPause || MyMainMenu.isTeach || iskjcc) { //不在运行状态时点击暂停则直接返回
            iskjcc = false;
            return;
        }

        isPause = true;

        setPause(isPause);


        // isPause is always true at this point, so status 3 (paused) is always set.
        if(isPause){
            setRankStatus(3);
            if (MySwitch.isHaveBanner) {
                GMain.payInter.updateScore();
            }
        }
        initPause();

        super.pause();
    }

    public void playGame(){

        System.err.println("enter game la");

        initMap();

        initRole(true);


        initBoss();

        initBossEndLess();

        initPet();

        initBaoXiang();

        if (!isWishRush) {
            if (MyData.gameData.isOpenFly()) {
                // The fly opening covers the stored length minus 25. Example: a length of 100
                // gives rushDistance 75. Later calls with isWishRush already set only continue the
                // rush.
                rushDistance = MyData.gameData.getOpenFlyLength() - 25;
                isWishRush = true;
                eatItem_rush(3);
            }
        } else {
            runOpenRush();
        }

        runItemBegin();

        // task is dereferenced here in mode 1, so it must be set before playGame().
        if(MyMainMenu.modelType == 1 && !MyData.gameData.isTakeMount() && !MyData.gameData.isTakePet() && task.getType()==10) {
            judgeTask(task);
        }

        addRoleAddition();
        if (MyMainMenu.modelType == 1) {
            // The wish is shown once and then nulled, so a restart does not show it again.
            if(MyMainMenu.wishRank != null){
                addItemTitle(0, null);
                MyMainMenu.wishRank=null;
            }
        }else if(MyMainMenu.modelType == 2){
            if(MyMainMenu.wishChall!=null){
                addItemTitle(0, null);
                MyMainMenu.wishChall=null;
            }
        }

        GSound.playSound("guankakaishi.ogg");

        if (MySwitch.isHaveBanner) {
            GMain.payInter.FriendsRank();
        }

        if(isDebug){ //快速查看广告
            System.err.println("广告++++");
            GMain.payInter.showAd(-1, new ShowAdCallBack() {
                @Override
                public void cancel() {
                    isplaygame = true;
                }

                @Override
                public void fail() {
                    isplaygame = true;
                }

                @Override
                public void click() {

                }

                @Override
                public void success() {
                    isplaygame = true;
                }
            });
        }
    }

    public void reBegin() {
        clearScreen(false, true);

        // The x is read before the role is freed and nulled, because the new role's position
        // depends on it.
        float x = role.getX();

        role.shadow.clear();
        role.shadow.remove();
        role.free();
        GStage.removeActor(GLayer.sprite, role);
        role = null;

        // Passing !isRelayUse means a relay revival builds the role with false. The flag is
        // cleared right after, so it applies to one revival only.
        initRole(!isRelayUse);

        if(isRelayUse){
            isRelayUse = false;
        }

        squatPressedIndex = 0;
        glidePressedIndex = 0;
        // Input state is reset so held keys from before death do not carry over. With glideOneTime
        // false, the next ENTER press does not start a glide timer.
        glideOneTime = false;
        canNotDown = true;
        glideTime = 0.0f;

        // The new role is placed 100 px ahead of where the old one died, capped at 220, at y 30.
        // Example: x 50 becomes 150, and x 180 becomes 220.
        role.setPosition(Math.min(x + 100, 220), 30);

        clearItem();

        GStage.addToLayer(GLayer.sprite, role );

        role.resumeAnimation(0);

        setRankStatus(1);
    }

    @Override
    public void render(float delta) {
        // The frame delta is kept for code that runs outside render().
        this.delta  = delta;
        super.render(delta);
    }

    @Override
    public void run() {
        if(isGoMenu){
            System.err.println("购买失败");
            isGoMenu = false;
            PassRankGroup.isLuck = 0;
            retureMap();
        }

        runSoundFist();
        // MintanGmae is called only on the first run() after the screen is created.
        if(enterGameCount == 0){
            enterGameCount ++ ;
            GMessage.MintanGmae();
        }
        // The ad callbacks set isplaygame, and play resumes here on the next frame.
        if(isplaygame){
            isplaygame = false;
            setPause(false);
        }
        if(isdaojishi){
            isdaojishi = false;
            daojishi();
        }
        if(group_move != null){
            for(int i = 0; i<group_move.getChildren().size; i++){
                Actor actor = group_move.getChildren().get(i);
                // A particle whose x falls left of -group_move.getX() has scrolled off the left
                // edge and is freed. The index steps back so the child now in slot i is checked
                // next.
                if(actor.getX() < -group_move.getX()){
                    ((GParticleSprite)actor).free();
                    i--;
                }
            }
        }

        if(group_particle1_Role != null && role != null){
            group_particle1_Role.setPosition(role.getX(),role.getY());
        }

        switch (rankStatus) {

            case 0:
                checkCgOver();
                break;
            case 1:
                runOverX = -rankMap.getX();
                runUI();

                runChangeMap();

                runItemTime();

                runRole();

                runBoss();
                runHongBao();
                runItem();
                runRank();
                screenShake();

                distance = curJourney;

                // The distance display changes only once the total is positive. The history best
                // is raised when passed.
                if (distance+lastJourney > 0) {
                    distanceNumber.setNum(distance+lastJourney);
                    if(historyMaxDistace != null && historyMaxDistace.getNum() < distanceNumber.getNum()){

                        historyMaxDistace.setNum(distance+lastJourney);
                    }
                }
                // Score is (distance + lastJourney) * 12 plus score scaled by 1 + (scorePercent +
                // showScoreNum) / 100, cut down to an int. Example: 100 m, 50 points, 20% bonus
                // gives 1200 + 60 = 1260.
                socreNumber.setNum((int)((distance+lastJourney)*12 + score*((MyData.gameData.getScorePercent() + showScoreNum)/100f + 1)));

                checkOver();

                checkRankOver();
                break;
            case 2:

                // index counts frames spent in status 2. The result screen opens only when it
                // equals exactly 10, and since it keeps counting, it opens once.
                if(index == 10){
                    System.err.println("index == 10~~~");

                    if(MyMainMenu.modelType !=2) {
                        if(reBirth > 10000){
                            System.err.println("reBirth > 10000~~~");

                        }else {
                            if(!isRankOver){
                                System.out.println("initFail~~~");

                                switch (MyGift.isCaseA){
                                    case 3:
                                      System.err.println("case ST_OVER:+++++++++++++++++++++++");
                                       if(!isTeachRankOver) {
                                           initFail1();
                                       }else{
                                           System.err.println("isTeachRankOver~~~");
                                           isTeachRankOver = false;
                                           initFail1();
                                       }
                                        break;

                                    default:
                                        initFail1();
                                        break;
                                }
                            }else{
                                //通关
                                System.err.println("isRankOver~~~");


                                if(!isBossBeKill) {
                                    System.err.println("initPlotBattlefieldInterface~~~");
                                    initPlotBattlefieldInterface();

                                }else{
                                    System.err.println("isBossBeKill~~~");

                                    initPlotBattlefieldInterface();
                                }
                            }
                        }

                    }else{
                        System.err.println("MyMainMenu.modelType == 2~~~");
                        // Challenge mode opens the form only when isPws is set and reBirth is at
                        // least 5. Every other case shows the fail screen.
                        if(MyMainMenu.isPws && reBirth >= 5) {
                            System.err.println("MyMainMenu.isPws && reBirth >= 5~~~");

                            initForm();
                        }else{
                            System.err.println(" reBirth< 5~~~");

                            initFail1();
                        }
                    }
                }

                index ++;

                screenShake();
                break;
            case 4:
                //游戏结束暂停时的处理
                screenShake();
                // Rebirth fires at most once per run: isRoleSkillBegin goes 0 to 1 to 2 and is
                // never set back to 0 here. A value of 4 in roleRelay or deathFly is cleared to 0
                // so that item can be offered again.
                if(MyData.gameData.isReBrith() && isRoleSkillBegin==0) {
                    index = 0;
                    isRoleSkillBegin=1;
                    reBegin();//重生系统
                    isRoleSkillBegin=2;

                    if(roleRelay == 4){
                        roleRelay = 0;
                    }
                    if(deathFly == 4){
                        deathFly = 0;
                    }

                    eatItem_rush(1);
                    addRoleAddition();
                }else{
                    // deathFly == 1 or roleRelay == 1 means the player accepted that item, so the
                    // role is revived with it and the flag moves to 2 (used). Only a value of 0
                    // counts as still offerable below.
                    if(deathFly != 1){
                        if(roleRelay != 1){
                            setPause(true);
                            // Owned, unused items move to status 6 to offer them. With none left,
                            // the run ends in status 2, and the die sound plays only on the first
                            // pass.
                            if(MyData.gameData.getOpenRelay()>0 && roleRelay == 0 && MyData.gameData.getOpenDeathFly()>0 && deathFly == 0){
                                setRankStatus(6);
                                runItemOver(0);
                                runItemOver(1);
                            }else if(MyData.gameData.getOpenDeathFly() > 0  && deathFly == 0){
                                setRankStatus(6);
                                runItemOver(0);
                            }else if(MyData.gameData.getOpenRelay()>0  && roleRelay == 0){
                                setRankStatus(6);
                                runItemOver(1);
                            }else{
                                if(hasDeadSound){
                                    GSound.playSound("r_ch_die.ogg");
                                }
                                hasDeadSound = false;
                                GSound.playSound("r_game_over.ogg");
                                setRankStatus(2);
                            }
                        }else{
                            isRelayUse = true;
                            roleRelay = 2;
                            reBegin();
                            eatItem_rush(1);
                            addRoleAddition();
                        }
                    }else{
                        reBegin();
                        eatItem_rush(DEATHFLY);
                        deathFly = 2;
                    }

                }
                break;
            case 6:
                screenShake();
                break;
            default:
                break;
        }

    }

    public void turnpaktitle(int chaoZhiName){
        int pkgold = 0;
        // Only a win pays out: pkGetRward times chaoZhiName. Example: 100 x 2 adds 200.
        if(isPkWin){
            pkgold = MyMainMenu.pkGetRward;
        }

        GAssetsManager.unloadTextureAtlas("statistics.pack");
        GAssetsManager.unloadTexture("12.jpg");
        // Cost type 0 pays in gold and 1 in diamonds. Any other value pays nothing.
        switch (MyMainMenu.pkCostType){
            case 0:MyData.gameData.setGold(pkgold * chaoZhiName + MyData.gameData.getGold());break;
            case 1:MyData.gameData.setDiamond(pkgold * chaoZhiName + MyData.gameData.getDiamond());break;
            default:break;
        }

        if(!isPkWin) {
            GAnimationManager.unload("lost");
        }else{
            GAnimationManager.unload("win");
        }
        // With isChangRanking set, the ranking list opens first and its back action leads to the
        // menu.
        if(!isChangRanking) {
            setScreen(GMain.loadMenu);
        }else{
            RankingListGroup rankingListGroup = new RankingListGroup(){
                @Override
                public void backToMenu() {
                    super.backToMenu();
                     setScreen(GMain.loadMenu);
                }
            };
            GStage.addToLayer(GLayer.top,rankingListGroup);
        }
    }
}
