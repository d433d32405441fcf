package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyCurveTracerAction;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyRank extends GScreen {

    public static GGroupEx group_UI;
    public MyImage failpar;

    public static MyMap rankMap;
    public static GParticleSprite rush, rushS, shield, shieldS, big, bigS, space, chidaojv, bossBeiJiZhong;
    private static GParticleSprite magnet, magnetS, bossKillRay;
    private GParticleSprite space1, speed;
    public static GParticleSprite eatItem;
    private GParticleSprite lijigoumai;
    private GParticleSystem ui_FuHuoAnNiu;
    private GParticleSprite ui_Sprite;
    public static GParticleSprite jianTouSprite;
    public static GParticleSprite shieldClear;
    public static float runOverX;//人物移动位置
    private int money;
    private int topScore;
    public GParticleSprite libaop;
    public static float curScorllSpeed;
    public static int distance = 0, lastJourney;

    private static TextureAtlas lotteryAtlas;

    public static int propsTalentNum;
    public static int starCatcherNum;
    public static boolean isChangRanking;

    private TextureAtlas battleField;
    GParticleSprite fireParticle = null;

    MyData.Lottery vipLottery = null;
    private boolean isGetVipLettery = false;
    public boolean isFailLibao;
    private boolean isRushLibao, isReStartLibao;
    private TextureAtlas publicAtlas;

    public static void flyThing(final Actor actor, float x, boolean isForce) {
        MyPoolSprite item = null;
        // One call in ten drops a fly item instead of a coin. Outside mode 2 the list is three
        // entries with flyitem5 twice, so flyitem5 comes up about twice as often as flyitem4.
        if (Math.random() < 0.1) {
            String[] array = null;
            if (MyMainMenu.modelType != 2) {
                 array = new String[]{"flyitem4","flyitem5","flyitem5"};
            }else {
                array = new String[]{"flyitem1", "flyitem2", "flyitem3", "flyitem4", "flyitem5", "flyitem6", "flyitem5", "flyitem6", "flyitem5", "flyitem6", "flyitem5", "flyitem7", "flyitem7"};
            }
            int i = GTools.getRandom(array.length - 1);
            // Subtracting runOverX turns the map x into group_UI space. The x is added back when
            // the sprite moves to the map group, so it keeps its place on screen across the two
            // parents.
            item = MyPoolSprite.getInstance("mapObjects", array[i], actor.getX() - runOverX, actor.getY(), null, 11, false);
        } else {
            // A stored frequency of 80 gives r1 = 0.8, an 80% chance to spawn a coin.
            // goldFrequently fixes the chance at 0.8 whatever is stored.
            float r1 = (float) MyData.gameData.getGoldFrequently() / 100 ;
            float r = goldFrequently ? (float)0.8 : r1;
            // With isForce the threshold is 1. Math.random() is always below 1, so a coin always
            // spawns.
            float f = isForce ? 1 :  r;
            // Skipping applies only while the role is alive; once MyRoleSprite.getDead() is true
            // every call spawns a coin.
            if (Math.random() > f && !MyRoleSprite.getDead())
                return;
            String[] array = {"flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2"};
            int i = GTools.getRandom(array.length - 1);
            item = MyPoolSprite.getInstance("mapObjects", array[i], actor.getX() - runOverX, actor.getY(), null, 9, false);
            if (array[i].equals("flycopper2")){
                item.setScore(10);
            }
            if (array[i].equals("flysilver2")){
                item.setScore(20);
            }
            if (array[i].equals("flygold2")){
                item.setScore(60);
            }
            if (array[i].equals("flycopper1")){
                item.setScore(40);
            }
            if (array[i].equals("flysilver1")){
                item.setScore(50);
            }
            if (array[i].equals("flygold1")){
                item.setScore(30);
            }
        }
        // The bear is an invisible target the item flies to, placed 0 to 80 px right of x. Its y
        // is 80 plus a multiple of 10.
        final int random = GTools.getRandom(0, 80);
        final int random2 = GTools.getRandom(0, 20) * 10;
        final Actor bear = new Actor();
        bear.setWidth(100);
        bear.setHeight(20);
        bear.setPosition(random + x, random2 + 80);
        group_UI.addActor(bear);
        group_UI.addActor(item);
        final MyPoolSprite flyingSprite = item;
        // The order matters. The item first flies to the bear in UI space, then is handed to the
        // map group, then bobs forever.
        item.addAction(Actions.sequence(MyCurveTracerAction.absorb(bear, 1000, 5, 100),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Adding runOverX back undoes the subtraction made at spawn, now that the
                        // parent is the map group.
                        flyingSprite.setPosition(flyingSprite.getX() + runOverX, flyingSprite.getY());
                        rankMap.getGroup(1).addActor(flyingSprite);
                        // The item can only be collected after it reaches the bear and joins the
                        // map.
                        flyingSprite.setCanEat(true);
                        // curScorllSpeed is read once here, so the drift per frame stays fixed at
                        // the speed seen on arrival. When the role is dead the drift is not added.
                        RepeatAction repeat = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
                        if(!MyRoleSprite.getDead())flyingSprite.addAction(repeat);
                        bear.clear();
                        bear.remove();
                        group_UI.removeActor(bear);
                        // Returning true ends this step so the sequence moves on to the bobbing
                        // loop.
                        return true;
                    }
                }),
                Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut),
                        Actions.moveBy(0, 60, 0.23f, Interpolation.sineIn), Actions.moveBy(0, 60, 0.23f, Interpolation.sineOut),
                        Actions.moveBy(0, -60, 0.23f, Interpolation.sineIn)))));
    }

    /**
     * The hh field is the 12-hour clock and the pattern has no AM/PM marker.
     */
    public static String formatTimeYDH(long time) {
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return format.format(calendar.getTime());
    }

    /**
     * Each particle is freed once and then nulled, so calling this again does nothing. Most of
     * these fields are static, so this clears them for all users of the class.
     */
    private void freeParticle() {
        if (bossBeiJiZhong != null) {
            bossBeiJiZhong.free();
            bossBeiJiZhong = null;
        }
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }
        if (libaop != null) {
            libaop.free();
            libaop = null;
        }
        if (chidaojv!= null) {
            chidaojv.free();
            chidaojv = null;
        }
        if (eatItem != null) {
            eatItem.free();
            eatItem = null;
        }
        if (fireParticle != null) {
            fireParticle.free();
            fireParticle = null;
        }
        if (fireParticle != null) {
            fireParticle.free();
            fireParticle = null;
        }
        if (space != null) {
            space.free();
            space = null;
        }
        if (space1 != null) {
            space1.free();
            space1 = null;
        }
        if (speed != null) {
            speed.free();
            speed = null;
        }
        if (big != null) {
            big.free();
            big = null;
        }
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (shield != null) {
            shield.free();
            shield = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
        if (magnet != null) {
            magnet.free();
            magnet = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }
        if (rush != null) {
            rush.free();
            rush = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }
        if (lijigoumai != null) {
            lijigoumai.free();
            lijigoumai = null;
        }
        if (ui_Sprite != null) {
            ui_Sprite.free();
            ui_Sprite = null;
        }
        if (jianTouSprite != null) {
            jianTouSprite.free();
            jianTouSprite = null;
        }
    }

    //游戏结束记录
    private void gameOverRecord() {
        // Medal 6 is saved only when this run beats the stored best score.
        if (MyData.gameData.getMaxScore() < topScore) {
            MyMainMenu.saveMedalData(6, topScore);
        }

        // This branch covers challenge mode outside PWS. A new best adds 5 to the active value,
        // and a gift is granted when that +5 lands on a multiple of 100 (for example 195 becomes
        // 200).
        if (MyMainMenu.modelType == 2 && !MyMainMenu.isPws && MyData.gameData.getMaxChallScore() < topScore) {
            MyData.gameData.setMaxChallScore(topScore);
            isChangRanking = true;
            if (MyData.gameData.getActiveValue()%100 == 95) {
                MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
            }
            MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
        }

        // The distance for the run is distance plus lastJourney, the same sum used for medal 3
        // below.
        if (MyData.gameData.getMaxDistance() < distance + lastJourney) {
            MyMainMenu.saveMedalData(5, distance + lastJourney);
            MyData.gameData.setHistoryDistanceRoleId(MyData.gameData.getRoleSelectId());
        }

        if (MyData.gameData.getMaxGold() < money) {
            MyData.gameData.setMaxGold(money);
        }

        // rankId is 1-based. The entry is rewritten when it is beaten or still 0. playmaker grows
        // by the gain over the old entry, and by the full score on a first clear.
        if (MyMainMenu.modelType == 1 && (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore ||
                MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0)) {

            MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker() + topScore - MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);
            MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
        }

        MyMainMenu.saveMedalData(3, distance + lastJourney);
        MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);
        MyMainMenu.saveMedalData(7, starCatcherNum);

        if(MyData.gameData.isTakeMount()){
            MyMainMenu.saveMedalData(24,1);
        }

        MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent() + propsTalentNum);
        // Coins from the run are always added, whether or not any record was broken.
        MyData.gameData.setGold(MyData.gameData.getGold() + money);

        // PWS bests are tracked apart from the challenge best above.
        if(MyMainMenu.modelType == 2 && MyMainMenu.isPws&&MyData.gameData.getMaxPwsSScore()<topScore) {
            MyData.gameData.setMaxPwsSScore(topScore);
            randomRanking();
        }

    }

    /**
     * The anonymous MyGift handles the answer. "No" restarts the fail animation only for a failure
     * gift, and "yes" records which case applies.
     */
    private void heroicGift(final boolean isHeroic, final boolean isFail, final boolean isRush, final boolean isReStart) {
        MyGift libao = new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

            @Override
            public void buttonNo() {
                if (isFail) {
                    failpar.clearActions();
                    failpar.addAction(failparAction());
                }
            }

            @Override
            public void buttonYes() {
                // These flags are set before message 41 is sent, so they already hold when it is
                // handled.
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                GMessage.send(41);
            }
        };
        libao.setSendRemove(true);
    }

    private void freeFail(Group mostGroup) {

        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1, null);
        }
        System.err.println("免费复活");
        float x = 322;
        float y = 300;
        final MyImgButton fuhuoButton = new MyImgButton(battleField.findRegion("20"),
                battleField.findRegion("20"),
                x, y, "revive", 0);

        fuhuoButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!GMain.payInter.getBestirAd()) {
                    fuHuo();
                } else {
                    PopUp.FuHuoLiBao();
                }
                PopUp.save(2);
            }
        });

        mostGroup.addActor(fuhuoButton);

        // The glow is centred on the button, 10 px to the left. It is stored in libaop so
        // freeParticle releases it.
        libaop = ui_FuHuoAnNiu.create(fuhuoButton.getX() + fuhuoButton.getWidth() / 2.0f - 10,
                fuhuoButton.getY() + fuhuoButton.getHeight() / 2.0f, mostGroup);
    }

    /**
     * Entries are read with keys 1 through size(). The first one whose inclusive min to max range
     * holds randomNum wins, and null comes back when none matches.
     */
    private MyData.Lottery getRandomLottery(int randomNum) {
        MyData.Lottery lottery = null;
        for (int i = 0; i < MyData.lotteryData.size(); i++) {
            if (randomNum >= MyData.lotteryData.get(i + 1).getPercentMin() && randomNum <= MyData.lotteryData.get(i + 1).getPercentMax()) {
                lottery = MyData.lotteryData.get(i + 1);
                break;
            }
        }
        return lottery;
    }

    /**
     * Types 1 to 6 add to the matching stock. Any other type adds nothing, but the record is still
     * written to slot 0.
     */
    private void getLotteryNum(MyData.Lottery lottery) {
        switch (lottery.getType()) {
            case 1:
                MyData.gameData.setGold(MyData.gameData.getGold() + lottery.getNum());
                break;
            case 2:
                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + lottery.getNum());
                break;
            case 3:
                MyData.gameData.setShield(MyData.gameData.getShield() + lottery.getNum());
                break;
            case 4:
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + lottery.getNum());
                break;
            case 5:
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + lottery.getNum());
                break;
            case 6:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + lottery.getNum());
                break;
        }
        GRecord.writeRecord(0, MyData.gameData);
    }

    /**
     * An unknown type gives an empty name.
     */
    private String getLotteryName(MyData.Lottery lottery) {
        String name = "";

        switch (lottery.getType()) {
            case 1:
                name = "金币";
                break;
            case 2:
                name = "开局冲刺";
                break;
            case 3:
                name = "护盾";
                break;
            case 4:
                name = "生命接力";
                break;
            case 5:
                name = "灵魂燃烧";
                break;
            case 6:
                name = "钻石";
                break;
        }

        return name;
    }

    /**
     * Any dropForgID outside 1 to 6, including the default 0, gives null.
     */
    private String getLotteryForgName() {
        String name = null;
        switch (dropForgID) {
            case 1:
                name = "梦比优斯碎片";
                break;
            case 2:
                name = "赛罗碎片";
                break;
            case 3:
                name = "贝利亚碎片";
                break;
            case 4:
                name = "艾美拉娜公主碎片";
                break;
            case 5:
                name = "银河碎片";
                break;
            case 6:
                name = "艾克斯碎片";
                break;
        }
        return name;
    }

    private void getVipLottery(final Group mostGroup, final MyImgButton button, final MyImage vipImg) {
        // Non-VIP players get a plain hint when isCaseA is 0; otherwise the VIP offer opens.
        if (!MyData.gameData.isVIP()) {
            if(MyGift.isCaseA==0){
                MyMainMenu.hint("未开通VIP", GAssetsManager.getBitmapFont("buy.fnt"), new Color(1, 1, 1, 1), 240);
            }else {
                MyMainMenu.initVIP();
            }
        } else {
            Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    // vipLottery must be set before this runs, since its image, count and type are
                    // read here.
                    isGetVipLettery = true;
                    MyImage lefLie = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
                    MyImage lotteryImage = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309, 4);
                    lotteryImage.setOrigin(lotteryImage.getWidth() / 2, lotteryImage.getHeight() / 2);
                    lotteryImage.setScale(0.5f);
                    MyNumber lotteryNum = new MyNumber(lotteryAtlas.findRegion("007"), 616.5f, 335, 0, -2, vipLottery.getNum(), 10);
                    MyImage priceImage = new MyImage(lotteryAtlas.findRegion("006"), 617, 337, 2);

                    mostGroup.addActor(lefLie);
                    mostGroup.addActor(lotteryImage);
                    mostGroup.addActor(lotteryNum);
                    mostGroup.addActor(priceImage);

                    getLotteryNum(vipLottery);
                    MyMainMenu.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);

                    // Removing the button takes it off the stage, so its actions stop and the
                    // reward is granted once.
                    button.remove();
                    vipImg.remove();

                    return false;
                }
            });

            // The origin is centred so the shake rotates about the middle of the button.
            button.setOrigin(button.getWidth() / 2.0f, button.getHeight() / 2.0f);


            // Two shakes of ±15 degrees end at the start angle and take 0.24 s in all. The reward
            // follows 0.03 s later.
            button.addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f), Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f))),
                    Actions.delay(0.03f), action));
        }
    }
    /**
     * These are static, so their values carry over between screens.
     */
    private static boolean goldFrequently = false;
    private static int dropForgID = 0;

    private void ifGiveUp() {
        final Group giveUp = new Group();
        GShapeSprite mengBan = new GShapeSprite();
        // The overlay covers the whole 848x480 stage, so touches cannot reach what is behind the
        // dialog.
        mengBan.createRectangle(true,0,0,848,480);
        mengBan.setColor(MyMainMenu.mengBanColor);
        MyImage beiJing = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage giveUpC = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 374, 205, 4);
        MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),MyMainMenu.anniuAtlas.findRegion("052"), 276, 263, "no", 0);
        MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"),MyMainMenu.anniuAtlas.findRegion("051"), 472, 263, "yes", 0);
        giveUp.addActor(mengBan);
        giveUp.addActor(beiJing);
        giveUp.addActor(giveUpC);
        giveUp.addActor(no);
        giveUp.addActor(yes);
        GStage.addToLayer(GLayer.most, giveUp);
        yes.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // changeFail runs before the dialog is removed.
                changeFail();
                GStage.removeActor(GLayer.most,giveUp);
            }
        });

        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                GStage.removeActor(GLayer.most,giveUp);
                // "No" closes the dialog and then sends message 21.
                GMessage.send(21);
                System.out.println("PP_TeHuiLibaoRANK");

            }
        });
    }
    


}
