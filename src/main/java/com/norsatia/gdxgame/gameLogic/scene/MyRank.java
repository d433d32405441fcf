package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.core.action.exAction.GArcMoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GDevice;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import java.util.ArrayList;

/**
 * Most of the run state lives in static fields. It therefore outlives any single MyRank instance
 * and is shared between instances.
 */
public class MyRank extends GScreen {

    public static final int CHECKRANGE = 0x190;
    public static final float FOUCE_X = 220.0F;
    public static final float FOUCE_Y = 0.0F;
    public static final byte METER = 50;
    static final float RUSHSPEED = 14.0F;
    public static final float SPRINGTIME = 0.86F;
    public static final float SPRINGTIME1 = 0.54F;
    public static final int SPRING_X = 268;
    public static final int SPRING_X1 = 200;
    // rank states
    public static final int ST_CG = 0x0;
    public static final int ST_OVER = 0x2;
    public static final int ST_PAUSE = 0x3;
    public static final int ST_RUN = 0x1;
    public static final int ST_USEITEM = 0x6;
    public static final int ST_WAIT = 0x4;
    public static GParticleSystem Ultramanchidaojv;
    public static GParticleSystem Ultramandianqiu;
    private static GParticleSystem Ultramanguangxian;
    public static GParticleSprite big;
    public static GParticleSprite bigS;
    public static MyPetSprite boss;
    public static GParticleSprite bossBeiJiZhong;
    private static int bossHongbaoNum;
    public static GParticleSystem bossItem;
    private static GParticleSprite bossKillRay;
    private static int bossSetColorIndex;
    public static GParticleSystem bossbeijizhong;
    public static GParticleSystem bossfangjineng;
    public static GParticleSystem bossskill011;
    public static GParticleSystem bossskill022;
    public static GParticleSystem bossskill033;
    public static GParticleSystem bossskill044;
    public static GParticleSystem bossskill055;
    public static GParticleSystem bossskill066;
    public static GParticleSystem bossskill077;
    public static GParticleSystem bossskill088;
    public static MyImage bxJianTou1;
    public static MyImage bxJianTou2;
    public static MyImage bxJianTou3;
    public static GParticleSprite chidaojv;
    private static GParticleSystem countdown;
    private static GParticleSystem countdown1;
    public static float curScorllSpeed;
    public static MyNumber distanceNumber;
    public static GParticleSprite eatItem;
    public static GParticleSystem get1000;
    public static int glidePressedIndex;
    public static GGroupEx group_UI;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;
    public static GEffectGroup group_particle1_stop;
    public static int huaFeiKaNum;
    public static float invincibleTime;
    public static boolean isChangRanking;
    private static boolean isEatBossKillPlaySound;
    public static boolean isGoMenu;
    public static boolean isMoveScreen;
    public static boolean isPausePage;
    static boolean isRankSuccess;
    public static boolean isSetGDY;
    public static boolean isSpring;
    public static boolean isdaojishi;
    public static boolean isplaygame;
    public static MyImage itemIcon;
    public static Label itemLabel;
    public static GGroupEx itemTitle;
    public static MyImage itemTitleBase;
    public static GParticleSprite jianTouSprite;
    static Label labelBCDFPrice;
    public static int lastJourney;
    public static TextureAtlas loadAtlas;
    public static Runnable loadT;
    private static TextureAtlas lotteryAtlas;
    private static GParticleSprite magnet;
    private static GParticleSprite magnetS;
    public static TextureAtlas mapObjectsAtlas;
    public static int mapType;
    private static MyMapBackground mapbg;
    public static MyRank me;
    public static GParticleSystem paopao;
    public static GParticleSystem particle1;
    private static GParticleSystem particle_bigS;
    private static GParticleSystem particle_bigx15;
    private static GParticleSystem particle_bigx2;
    public static GParticleSystem particle_coinDisappear;
    public static GParticleSystem particle_eatItem;
    public static GParticleSystem particle_jump2;
    private static GParticleSystem particle_magnet;
    private static GParticleSystem particle_magnetS;
    public static GParticleSystem particle_misslieLine;
    public static GParticleSystem particle_moveFog;
    private static GParticleSystem particle_roleBigS;
    private static GParticleSystem particle_roleBigx15;
    private static GParticleSystem particle_roleBigx2;
    private static GParticleSystem particle_rush;
    private static GParticleSystem particle_rushS;
    private static GParticleSystem particle_rushx15;
    private static GParticleSystem particle_rushx2;
    private static GParticleSystem particle_shield;
    private static GParticleSystem particle_shieldS;
    private static GParticleSystem particle_shieldx15;
    private static GParticleSystem particle_shieldx2;
    private static GParticleSystem particle_space;
    public static GParticleSystem particle_tread;
    private static GEffectGroup particlesGroup;
    public static TextureAtlas passRankAtlas;
    public static MyPetSprite pet;
    static int pressButtonIndex;
    public static int propsTalentNum;
    public static int questFinishNum;
    public static MyMap rankMap;
    public static GParticleSystem rankOverHole;
    public static int rankStatus;
    public static MyRoleSprite role;
    private static int roleIdPlay;
    public static float runOverX;
    public static GParticleSprite rush;
    public static GParticleSprite rushS;
    private static int shakeTime;
    private static int shakeWave;
    public static GParticleSprite shield;
    public static GParticleSprite shieldClear;
    public static GParticleSprite shieldS;
    public static int shujiaoFontNum1;
    public static int shujiaoFontNum2;
    public static int shujiaoFontNum3;
    public static int shujiaoFontNum4;
    public static MyNumber socreNumber;
    public static float soundFirstTime;
    public static GParticleSprite space;
    public static int squatPressedIndex;
    public static int starCatcherNum;
    public static MyData.Task task;
    public static int taskNum;
    public static MyNumber taskNumber;
    public static int tempBgIndex;
    private static float tempRankScorllSpeed;
    private static float tempRushDistace;
    private static float tempTaskNum;
    public static GParticleSystem ui_BaoXiang;
    public static GParticleSystem ui_huafei_jia1;
    public static GParticleSystem ui_huafei_jia10;
    public static GParticleSystem ui_huafei_jia2;
    public static GParticleSystem ui_huafei_jia5;
    public static GParticleSystem ui_huafei_light;
    /**
     * These static initial values are applied once, when the class loads. A new MyRank instance
     * does not bring them back to these values.
     */
    public static int power = 0;
    public static int score = 0;
    public static int distance = 0;
    public static boolean iWantToMoreStrong = false;
    public static boolean isRankFail = false;
    public static boolean go = true;
    public static boolean isBossBeKill = false;
    public static boolean slow = false;
    private static float SPACESPEED = 10.0F;
    public static boolean glideOneTime = true;
    public static boolean changObjectType = false;
    public static boolean appearBaoXiang = false;
    public static float itemTime_magnet = 0.0F;
    private static boolean isRushEatMagnet = false;
    public static float itemTime_big = 0.0F;
    private static boolean isRushEatBig = false;
    public static float itemTime_changeGold = 0.0F;
    private static boolean isRushEatChangeGold = false;
    public static boolean item_isShield = false;
    public static float itemTime_rush = 0.0F;
    public static boolean isDeathFlyTime = false;
    public static float itemTime_escalator = 0.0F;
    private static boolean goldFrequently = false;
    public static boolean enemyKillIncrement = false;
    public static int showScoreNum = 0;
    public static boolean isWishRush = false;
    public static boolean game_12Min = false;
    public static boolean isRankOver = false;
    public static int baoXiangNum = 0;
    public static boolean isRankJustOpen = false;
    private static int dropForgID = 0;
    private static int dropNum = 0;
    private GParticleSprite JieSuanVS;
    private String[] MAPNAME;
    private GParticleSystem UI_mubiaofenshu;
    private GParticleSystem UI_zhuahuobaoxiang;
    private Actor actorBg;
    MyImgButton allGetButton;
    MyImgButton allGetButton1;
    MyImage allGetPriceImage;
    private MyPetSprite baoXiang;
    private MyImage baoxiang1;
    private MyImage baoxiang2;
    private MyImage baoxiang3;
    private TextureAtlas battleField;
    private GParticleSystem beidongjineng;
    private MyImage bossHpBar;
    private MyImage bossHpBase;
    int[] bossId;
    private GParticleSystem bossdeath;
    private GParticleSystem bossjisha;
    private GParticleSystem bossjisha2;
    private GParticleSystem boxopen_s;
    private MyImgButton button_jump;
    private MyImgButton button_squat;
    private MyImage bxiImage;
    MyImgButton cancelButton;
    private GParticleSystem chaozhilibao2;
    private GParticleSystem chongcianniu;
    private int curJourney;
    private MyImgButton deathX;
    private MyImage dianji;
    private MyNumber distanceLast;
    private MyImage distancePar;
    public MyImage failpar;
    private float failparLength;
    private MyImage fastGoSkyBase;
    private GNumSprite fontNum1;
    private GNumSprite fontNum2;
    private GNumSprite fontNum3;
    private GNumSprite fontNum4;
    MyGift.gift gi;
    private float glideTime;
    private GGroupEx group_cg;
    public GGroupEx group_fail;
    private GGroupEx group_success;
    private GParticleSystem guankashengli;
    private GParticleSystem guankashengli2;
    private MyNumber historyMaxDistace;
    private MyNumber hongbaoNumber;
    private MyImage huaFeiKaBar;
    private MyNumber huaFeiNum;
    public int index;
    private boolean isAddTeach1;
    private boolean isAddTeach2;
    private boolean isAddTeach3;
    private boolean isAddTeach4;
    private boolean isAddTeach5;
    private boolean isAddTeach6;
    public boolean isFailLibao;
    private boolean isLoadData;
    private boolean isPkWin;
    private boolean isReStartLibao;
    private boolean isRelayUse;
    private byte isRoleSkillBegin;
    private boolean isRushLibao;
    boolean isTeachRankOver;
    private boolean iskjcc;
    private MyImage judge;
    private GParticleSystem liBao_GouMaiFuHuo;
    public GGroupEx libaoTop;
    public GParticleSprite libaop;
    private GParticleSprite lijigoumai;
    private BitmapFont lotteryFont;
    private GGroupEx mengbanEx;
    private int money;
    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;
    private MyNumber numberPer;
    private int opLenght;
    private int opScore;
    private MyPoolSprite openSprit;
    private MyImage openSpritBar;
    private float openSpritBarLenght;
    private GParticleSystem particle_bombstar;
    private GParticleSystem particle_dianshiCJ;
    private GParticleSystem particle_petbj;
    private GParticleSystem particle_roleSpace;
    private GParticleSystem particle_shieldClear;
    private GParticleSystem particle_space1;
    private GParticleSystem particle_speed;
    private Group pauseGroup;
    private TextureAtlas petRole;
    private GParticleSystem pk_JieSuan;
    private GParticleSystem pk_quanL;
    private TextureAtlas plotBattlefieldAtlas;
    private Group plotBattlefieldGroup;
    private MyImage powerBar;
    private TextureAtlas publicAtlas;
    private Runnable pwsServerRunnable;
    private Thread pwsServerThread;
    private long pwsServerTime;
    private MyPoolSprite relayOver;
    private Actor relayOverActor;
    private MyImage relayOverBar;
    private float relayOverBarLenght;
    private MyImage roleHead;
    private MyImage roleSkillBase;
    private MyImage roleSkillBase1;
    private MyPoolSprite rushOver;
    private Actor rushOverActor;
    private MyImage rushOverBar;
    private float rushOverBarLenght;
    private int scoreGoal;
    private GParticleSprite space1;
    private MyNumber spaceBigTimeNum;
    private MyNumber spaceClearTimeNum;
    private GParticleSprite speed;
    int[] starNums;
    private int taskGoal;
    private TextureAtlas teachAtlas;
    private int tempChangBgLeght;
    private int tempLenght;
    private boolean tempMountIsTake;
    private boolean tempPetIsTake;
    private int tempRoleRalyId;
    private int tempWishMountId;
    private int tempWishMountLev;
    private int tempWishPetId;
    private int tempWishRoleId;
    private int tempWishRoleLev;
    private int topScore;
    private MyNumber topScoreNum;
    MyImage touch;
    boolean touchBuy;
    private GParticleSystem ui_FuHuoAnNiu;
    private GParticleSystem ui_JianTou;
    private GParticleSprite ui_Sprite;
    private GParticleSystem ui_libao2;
    private GParticleSystem ui_missiontext;
    private GParticleSystem ui_score;
    private GParticleSystem zhuaHuoBaoXiang;
    /**
     * Four empty-map names. Any index used with this array must stay within 0 to 3.
     */
    private final String[] MAPSPACE = {"EmptyMap_16", "EmptyMap_17", "EmptyMap_18", "EmptyMap_19"};
    private int spaceIndex = 0;
    private int runMapJurney = 0;
    private boolean isPause = false;
    private boolean canEnterOtherMap = false;
    private boolean canChangeMap = false;
    boolean isAddYes1 = false;
    boolean isAddYes2 = false;
    private int indexChange = 0;
    private boolean flyEnd = false;
    private int mapIndex = 0;
    private float alpha = 0.5F;
    // jump input: jumps unless rushing, flying out or dead-flying, and starts gliding when allowed
    private InputListener l1 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Three states refuse a jump: rush item time still running, flyEnd, or a death flight.
            // A refused press returns false, so scene2d never sends touchUp for that pointer. Its
            // glide reset and the canNotDown change below then do not run for that touch.
            if (!(MyRank.itemTime_rush > 0.0F) && !MyRank.this.flyEnd && !MyRank.isDeathFlyTime) {
                MyRank.role.toJump();
                // While the current main quest has type 14, every accepted jump press adds one to
                // questFinishNum. A refused press adds nothing, because it returns before this
                // line.
                if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 14) {
                    MyRank.questFinishNum++;
                }
                if (MyData.gameData.isCanGilde()) {
                    // glidePressedIndex counts the accepted presses of the current hold. touchUp
                    // sets it back to 0 whenever gliding is enabled.
                    MyRank.glidePressedIndex++;
                    // The glide window opens only when glideTime is exactly 0 and glideOneTime is
                    // still set. touchUp clears glideOneTime, so after the first release later
                    // presses only raise glidePressedIndex. They no longer refill glideTime until
                    // something else sets glideOneTime back to true.
                    if (MyRank.this.glideTime == 0.0F && MyRank.glideOneTime) {
                        MyRank.this.glideTime = 2.0F;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // This runs only after touchDown returned true, so releases of refused jumps leave the
            // glide counters unchanged.
            if (MyData.gameData.isCanGilde()) {
                MyRank.glidePressedIndex = 0;
                MyRank.glideOneTime = false;
            }
            // canNotDown is only ever lowered here, and only when the role's current name is
            // "glide" at release time. It starts as true.
            if (MyRank.role.getName().equals("glide")) {
                MyRank.this.canNotDown = false;
            }
        }
    };
    // squat input
    private InputListener l2 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Squat is taken only while go is set. squatPressedIndex works as a 1/0 flag, not as a
            // counter.
            if (MyRank.go) {
                MyRank.squatPressedIndex = 1;
                return true;
            }
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // scene2d sends touchUp only for accepted presses, so the flag is cleared only if it
            // was set by this listener.
            MyRank.squatPressedIndex = 0;
        }
    };
    // pressed look of the jump button
    private InputListener l3 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The texture region chosen here is the same one touchUp chooses. The visible press
            // feedback is therefore only the 0.99 scale and the 0.8 grey tint, and touchUp undoes
            // both.
            MyRank.this.button_jump.setScale(0.99F);
            MyRank.this.button_jump.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            if (!MyData.gameData.isOperation()) {
                MyRank.this.button_jump.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("055"));
            } else {
                MyRank.this.button_jump.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("054"));
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The tint and scale go back to 1.0 before the region is set, mirroring touchDown.
            MyRank.this.button_jump.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            MyRank.this.button_jump.setScale(1.0F);
            if (!MyData.gameData.isOperation()) {
                MyRank.this.button_jump.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("055"));
            } else {
                MyRank.this.button_jump.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("054"));
            }
        }
    };
    // pressed look of the squat button
    private InputListener l4 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Same press feedback as the jump button: 0.99 scale and 0.8 tint. The region does not
            // change between press and release.
            MyRank.this.button_squat.setScale(0.99F);
            MyRank.this.button_squat.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            if (!MyData.gameData.isOperation()) {
                MyRank.this.button_squat.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("057"));
            } else {
                MyRank.this.button_squat.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("056"));
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // This restores the unpressed look. The region choice depends only on isOperation, as
            // it does in touchDown.
            MyRank.this.button_squat.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            MyRank.this.button_squat.setScale(1.0F);
            if (!MyData.gameData.isOperation()) {
                MyRank.this.button_squat.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("057"));
            } else {
                MyRank.this.button_squat.setTextureRegion(MyRank.mapObjectsAtlas.findRegion("056"));
            }
        }
    };
    private String roleName = null;
    GParticleSprite fireParticle = null;
    /**
     * This starts as true. Only the jump release while the role is named "glide" lowers it in the
     * code here.
     */
    private boolean canNotDown = true;
    boolean is = true;
    private boolean hasDeadSound = true;
    private float spaceBigTime = 40.0F;
    private float spaceClearTime = 30.0F;
    private int DEATHFLY = 2;
    public int roleRelay = 0;
    public int deathFly = 0;
    private boolean isChangeGold = false;
    private int DoubleGold = 1;
    private boolean isChangePet = false;
    private boolean isChangeMount = false;
    private boolean isChangeRole = false;
    private int rushDistance = 0;
    private int hongbaoIndex = 1;
    int countGame = 0;
    int enterGameCount = 0;
    private float delta = 0.0F;
    public int reBirth = 0;
    private boolean isShowLiBao = true;
    private int intervalNumber = 1;
    private int stopLiBaoNumber = 0;
    private int starNum = 0;
    private boolean isRoleMax = false;
    MyData.Lottery randomLottery = null;
    MyData.Lottery firstLottery = null;
    MyData.Lottery secondLottery = null;
    MyData.Lottery thirdLottery = null;
    MyData.Lottery fourLottery = null;
    MyData.Lottery fiveLottery = null;
    MyData.Lottery sixLottery = null;
    MyData.Lottery vipLottery = null;
    private boolean isGetVipLettery = false;
    /**
     * Each entry is an int array. The list starts empty for every MyRank instance.
     */
    private ArrayList<int[]> lotteryRandomRemove = new ArrayList<>();

    private void addBackListener() {
        // The empty int array registers no custom keys, so runCustomKey has nothing to handle. The
        // menu key does nothing either.
        GDevice.setDeviceKeyListener(new int[0], new GDevice.GDeviceKeyListener(true, false) {
            @Override
            public void runCustomKey(int customKeyNum) {
            }
            @Override
            public void runMenuKey() {
            }
            @Override
            public void runBackKey() {
                // While MySwitch.isCloseGameBack is set, the back key is ignored entirely.
                // Otherwise it leads straight to exitGame.
                if (MySwitch.isCloseGameBack) {
                    return;
                } else {
                    MyRank.this.exitGame();
                }
            }
        });
    }
    // flies a red packet from the boss to the counter in the UI and counts it on arrival
    public static void addBossHongbao(MyPetSprite boss, float distanceY) {
        // The packet starts at the boss's x, half the boss's height below its y. It is added to
        // group_UI, not to the boss, so it keeps flying if the boss is removed.
        final MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"), boss.getX(), boss.getY() - boss.getHeight() / 2.0F, 0);
        group_UI.addActor(hongbao);
        // The origin must be centred before the rotation starts. Otherwise the packet would spin
        // around its corner while it moves.
        hongbao.setOrigin(hongbao.getWidth() / 2.0F, hongbao.getHeight() / 2.0F);
        // The 0.8 second duration matches the rotation's duration below, so the arc and the spin
        // end together. distanceY only shifts one arc value: for example, distanceY 20 gives 70 in
        // place of 50.
        GArcMoveToAction arcMoveToAction = GArcMoveToAction.arcMoveTo(25.0F, 292.0F, 250.0F, 50.0F + distanceY, 0.8F, Interpolation.sineIn);
        // 180 * 6 is 1080 degrees, three full turns in 0.8 seconds.
        RotateByAction rotateAction = Actions.rotateBy(180 * 6, 0.8f);
        Action hongbaoAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The effect is created at (58, 315) in group_particle1_stop, and only when the
                // packet arrives.
                ui_BaoXiang.create(38 + 20, 300 + 15, group_particle1_stop);
                // bossHongbaoNum is static and is never reset here. Each call that reaches this
                // point adds exactly one.
                bossHongbaoNum++;
                // The packet is detached both through group_UI and through remove(). clear() then
                // drops its remaining actions and listeners, so the image holds no further work
                // after arrival.
                group_UI.removeActor(hongbao);
                hongbao.remove();
                hongbao.clear();
                // Returning true ends this action, so the arrival step runs only once per packet.
                return true;
            }
        });
        // The sequence runs the arrival step only after both parallel actions have finished. A
        // packet still in flight is therefore not yet counted in bossHongbaoNum.
        hongbao.addAction(Actions.sequence(Actions.parallel(arcMoveToAction, rotateAction), hongbaoAction));
    }
}
