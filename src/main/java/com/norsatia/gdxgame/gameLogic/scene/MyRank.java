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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyDelayAction;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyPoolImage;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.norsatia.gdxgame.core.action.exAction.GSimpleAction.simpleAction;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GStage;
import java.util.Arrays;
import java.util.Collections;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.gameLogic.MyTrackAction;
import java.util.Comparator;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.gameLogic.MyCurveTracerAction;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.badlogic.gdx.utils.Align;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.norsatia.pak.GameData2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.util.GScreenshotFactory;
import com.norsatia.gdxgame.gameLogic.AdSHiyong;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyRole;
import com.badlogic.gdx.files.FileHandle;
import com.norsatia.gdxgame.core.util.GRes;
import java.io.BufferedReader;
import java.util.Vector;
import com.norsatia.gdxgame.gameLogic.PassRankGroup;
import com.badlogic.gdx.Input.Keys;

/**
 * Most of the run state lives in static fields. It therefore outlives any single MyRank instance
 * and is shared between instances.
 *
 * Rank screen. Most of its state is static, so values like baoXiangNum and curScorllSpeed persist
 * between instances and are shared with the static addItemTitle.
 *
 * 关卡页面
 *
 * Most state is static and reached through me while the screen is live; disposeConstant and
 * disposeGroup reset it.
 *
 * The level screen keeps item timers, particle sprites and score in static fields. These outlive
 * any one instance and are shared by the static eatItem methods.
 *
 * Screen that builds the pause overlay, the pet and the PK wait and result pages; the public
 * static fields are shared with other screens.
 *
 * 评级界面
 *
 * 游戏排名,游戏场景
 *
 * Run screen. Most run state is static, so it carries over between instances of this screen until
 * something resets it.
 *
 * Screen for one running rank. Most state is static so the static setters and the boss-kill
 * callbacks below can reach it without an instance.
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
    //奥特曼
    public static GParticleSystem Ultramanchidaojv;
    //奥特曼
    public static GParticleSystem Ultramandianqiu;
    //奥特曼
    private static GParticleSystem Ultramanguangxian;
    // 巨化
    public static GParticleSprite big;
    //巨力
    public static GParticleSprite bigS;
    /** boss */
    public static MyPetSprite boss;
    // boss 被击中的效果
    public static GParticleSprite bossBeiJiZhong;
    //boss道具
    /**
     * Public statics can be read without a MyRank instance, but they stay null until
     * initParticleSystem has run at least once.
     */
    public static GParticleSystem bossItem;
    // boss消失激光
    private static GParticleSprite bossKillRay;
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
    //吃道具
    public static GParticleSprite chidaojv;
    //计时器
    private static GParticleSystem countdown;
    //计时器2
    private static GParticleSystem countdown1;
    //屏幕滚动的相对速度
    public static float curScorllSpeed;
    public static MyNumber distanceNumber;
    public static GParticleSprite eatItem;
    public static GParticleSystem get1000;
    public static int glidePressedIndex;
    //UI层的控件容器
    public static GGroupEx group_UI;
    //移动画面
    public static GEffectGroup group_move;
    //人物特效层
    public static GEffectGroup group_particle1_Role;
    //暂停特效层
    /**
     * These effect fields are static, so all instances share them. The code sets one to null after
     * freeing it, so null means no such effect is active.
     */
    public static GEffectGroup group_particle1_stop;
    public static boolean isGoMenu;
    public static boolean isSpring;
    public static boolean isdaojishi;
    public static MyImage itemIcon;
    public static Label itemLabel;
    public static GGroupEx itemTitle;
    public static MyImage itemTitleBase;
    public static GParticleSprite jianTouSprite;
    //购买 支付信息
    static Label labelBCDFPrice;
    public static TextureAtlas loadAtlas;
    public static Runnable loadT;
    /**
     * 资源存储图集
     */
    private static TextureAtlas lotteryAtlas;
    /**
     * 道具粒子动画
     */
    private static GParticleSprite magnet;
    //磁力
    private static GParticleSprite magnetS;
    //地图上所有物体的图集
    public static TextureAtlas mapObjectsAtlas;
    //远处背景
    /**
     * This field is static and shared by every instance, so it survives until dispose frees it.
     */
    private static MyMapBackground mapbg;
    public static GParticleSystem paopao;
    public static GParticleSystem particle1;
    //巨力
    private static GParticleSystem particle_bigS;
    //巨力特效
    private static GParticleSystem particle_bigx15;
    //巨力特效
    private static GParticleSystem particle_bigx2;
    //金币消失
    public static GParticleSystem particle_coinDisappear;
    //吃道具动画
    public static GParticleSystem particle_eatItem;
    //多段跳动画(人物附近)	(运动中特效)
    public static GParticleSystem particle_jump2;
    //磁力特效
    private static GParticleSystem particle_magnet;
    //磁力
    private static GParticleSystem particle_magnetS;
    //导弹线动画(导弹外)	(运动中特效)
    public static GParticleSystem particle_misslieLine;
    //移动烟雾动画			(运动中特效)
    public static GParticleSystem particle_moveFog;
    //巨力
    private static GParticleSystem particle_roleBigS;
    //巨力
    private static GParticleSystem particle_roleBigx15;
    //巨力
    private static GParticleSystem particle_roleBigx2;
    //冲刺特效
    private static GParticleSystem particle_rush;
    //冲刺
    private static GParticleSystem particle_rushS;
    //冲刺特效
    private static GParticleSystem particle_rushx15;
    //冲刺特效
    private static GParticleSystem particle_rushx2;
    //盾牌特效
    private static GParticleSystem particle_shield;
    //盾牌
    private static GParticleSystem particle_shieldS;
    //盾牌特效
    private static GParticleSystem particle_shieldx15;
    //盾牌特效
    private static GParticleSystem particle_shieldx2;
    //particle
    private static GParticleSystem particle_space;
    //(动画层)
    public static GParticleSystem particle_tread;
    private static GEffectGroup particlesGroup;
    public static TextureAtlas passRankAtlas;
    /** 宠物 */
    public static MyPetSprite pet;
    /**
     * 按下的抽奖格序号
     */
    static int pressButtonIndex;
    public static int propsTalentNum;
    //背景地图
    public static MyMap rankMap;
    public static GParticleSystem rankOverHole;
    //主角
    public static MyRoleSprite role;
    // 冲刺
    public static GParticleSprite rush;
    //冲刺
    public static GParticleSprite rushS;
    //////////////////////////////屏幕震动的实现
    private static int shakeTime;
    //震动幅度
    private static int shakeWave;
    // 防护
    public static GParticleSprite shield;
    //盾牌消失
    public static GParticleSprite shieldClear;
    //盾牌
    public static GParticleSprite shieldS;
    // 数角的数字1
    public static int shujiaoFontNum1;
    // 数角的数字2
    public static int shujiaoFontNum2;
    // 数角的数字3
    public static int shujiaoFontNum3;
    // 数角的数字4
    public static int shujiaoFontNum4;
    // 游戏得分
    /**
     * 关卡显示框
     */
    public static MyNumber socreNumber;
    // 空格
    public static GParticleSprite space;
    public static int starCatcherNum;
    /**
     * 任务
     */
    /**
     * 关卡任务
     */
    public static MyData.Task task;
    /**任务进度数字*/
    public static MyNumber taskNumber;
    /**
     * 地图背景序号
     */
    public static int tempBgIndex;
    /**
     * Scroll speed that runItemRushTime restores when the rush ends.
     */
    /**
     * Speed to restore after a temporary change such as the slow-down on boss kill; it is only
     * written when setScorllSpeed is called with isSetTempScrollSpeed true.
     */
    private static float tempRankScorllSpeed;
    private static float tempRushDistace;
    private static float tempTaskNum;
    //宝箱
    public static GParticleSystem ui_BaoXiang;
    //话费充值动画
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
    // 游戏得分
    /**
     * 玩家当前状态下的分数，走的距离，以及能量
     */
    public static int score = 0;
    //这次跑出来的距离
    public static int distance = 0;
    //是否需要更强的力量
    public static boolean iWantToMoreStrong = false;
    //是评级界面不通过
    public static boolean isRankFail = false;
    public static boolean go = true;
    ///////////Boss精灵
    public static boolean isBossBeKill = false;
    public static boolean slow = false;
    private static float SPACESPEED = 10.0F;
    public static boolean glideOneTime = true;
    public static boolean changObjectType = false;
    public static boolean appearBaoXiang = false;
    //道具时间 吃金币
    /**
     * 道具发动时长 （单位秒）
     */
    public static float itemTime_magnet = 0.0F;
    /**
     * 道具吃完是否为冲刺状态的改变值
     */
    private static boolean isRushEatMagnet = false;
    //道具时间 变身人物
    /**
     * A timer above 0 means that item is in effect. runRoleParticle and runRoleTimeClear pick
     * positions from it.
     */
    public static float itemTime_big = 0.0F;
    private static boolean isRushEatBig = false;
    //道具时间 更改奖励
    public static float itemTime_changeGold = 0.0F;
    private static boolean isRushEatChangeGold = false;
    //道具盾牌
    public static boolean item_isShield = false;
    //道具时间 冲刺
    /**
     * 冲刺道具时间
     */
    public static float itemTime_rush = 0.0F;
    //主角升天效果
    public static boolean isDeathFlyTime = false;
    //电梯
    public static float itemTime_escalator = 0.0F;
    /**
     * These are static, so their values carry over between screens.
     */
    /**
     * Static, so unlike the instance flags above it outlives this screen. Only wish 11 sets it.
     */
    private static boolean goldFrequently = false;
    /**
     * Static and public. Only wish 12 sets it.
     */
    public static boolean enemyKillIncrement = false;
    /**
     * Static. Wishes 13 to 16 set it to 5, 10, 15 or 20, and 0 means none of them ran.
     */
    public static int showScoreNum = 0;
    /**
     * Static. Every rush wish, 17 to 26, sets it together with rushDistance.
     */
    public static boolean isWishRush = false;
    public static boolean game_12Min = false;
    /* state */
    /**
     * 关卡是否已经结束
     */
    /**
     * Static, so the value carries over between screens until reset.
     */
    public static boolean isRankOver = false;
    /**
     * Number of chests still unopened. addFromBaoXiang clamps it to 3, and each opened chest
     * lowers it by one; the buttons are released when it reaches 0.
     */
    public static int baoXiangNum = 0;
    /** 用来判断下一关卡是否为刚刚开启*/
    public static boolean isRankJustOpen = false;
    /**
     * Static, so the last drop persists across rank screens and across calls to suipian.
     */
    //碎片ID
    private static int dropForgID = 0;
    /**
     * 掉落的物品数量
     */
    private static int dropNum = 0;
    private GParticleSprite JieSuanVS;
    /**
     * 地图信息
     */
    private String[] MAPNAME;
    //目标
    private GParticleSystem UI_mubiaofenshu;
    //宝箱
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
    //被动技能
    private GParticleSystem beidongjineng;
    // boss的血条
    private MyImage bossHpBar;
    private MyImage bossHpBase;
    int[] bossId;
    //boss死亡
    private GParticleSystem bossdeath;
    //boss击杀
    private GParticleSystem bossjisha;
    //boss击杀
    private GParticleSystem bossjisha2;
    //宝箱爆炸效果
    private GParticleSystem boxopen_s;
    /**
     * UI按钮
     */
    //跳
    private MyImgButton button_jump;
    //蹲
    private MyImgButton button_squat;
    private MyImage bxiImage;
    MyImgButton cancelButton;
    //超值礼包
    private GParticleSystem chaozhilibao2;
    //冲刺按钮光效
    private GParticleSystem chongcianniu;
    private MyImgButton deathX;
    private MyImage dianji;
    private MyNumber distanceLast;
    //下方距离扣条
    private MyImage distancePar;
    //失败界面中的title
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
    //关卡胜利
    private GParticleSystem guankashengli;
    //关卡胜利
    private GParticleSystem guankashengli2;
    //历史最远距离
    private MyNumber historyMaxDistace;
    private MyNumber hongbaoNumber;
    //无尽模式下的计费UI与红包数
    private MyImage huaFeiKaBar;
    private MyNumber huaFeiNum;
    public boolean isFailLibao;
    /* loadData */
    private boolean isLoadData;
    private boolean isReStartLibao;
    private boolean isRelayUse;
    //是否执行某些操作
    /**
     * When this is 1, initRole keeps the current role id instead of choosing one.
     */
    private byte isRoleSkillBegin;
    private boolean isRushLibao;
    private boolean iskjcc;
    // 评分
    private MyImage judge;
    //购买复活礼包
    private GParticleSystem liBao_GouMaiFuHuo;
    public GGroupEx libaoTop;
    public GParticleSprite libaop;
    //礼包立即购买光效
    private GParticleSprite lijigoumai;
    private BitmapFont lotteryFont;
    //蒙版层
    private GGroupEx mengbanEx;
    private int money;
    //坐骑尾焰
    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;
    private MyNumber numberPer;
    private int opLenght;
    private int opScore;
    private MyPoolSprite openSprit;
    private MyImage openSpritBar;
    private float openSpritBarLenght;
    //人物自带的攻击效果
    private GParticleSystem particle_bombstar;
    //点石成金动画(金币处)	(运动中特效)
    private GParticleSystem particle_dianshiCJ;
    private GParticleSystem particle_petbj;
    // role空格
    private GParticleSystem particle_roleSpace;
    private GParticleSystem particle_shieldClear;
    /**
     * Instance fields like this one are set per screen, while the static ones are shared. A new
     * screen's init therefore replaces only the static effects for older screens.
     */
    private GParticleSystem particle_space1;
    private GParticleSystem particle_speed;
    private Group pauseGroup;
    private TextureAtlas petRole;
    private GParticleSystem pk_JieSuan;
    //pk
    private GParticleSystem pk_quanL;
    private TextureAtlas plotBattlefieldAtlas;
    private Group plotBattlefieldGroup;
    private MyImage powerBar;
    private TextureAtlas publicAtlas;
    private Runnable pwsServerRunnable;
    private Thread pwsServerThread;
    /**
     * Milliseconds since the counter thread started, advanced in steps of 1000.
     */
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
    //初始化星级（在ui层进行星级的表示）
    int[] starNums;
    /**
     * 任务关目标
     */
    private int taskGoal;
    private TextureAtlas teachAtlas;
    private int tempChangBgLeght;
    private int tempLenght;
    private boolean tempMountIsTake;
    // 许愿池临时宠物状态
    private boolean tempPetIsTake;
    private int tempRoleRalyId;
    // 许愿坐骑临时信息
    private int tempWishMountId;
    private int tempWishMountLev;
    // 许愿池临时宠物id
    private int tempWishPetId;
    // 许愿角色临时信息
    private int tempWishRoleId;
    private int tempWishRoleLev;
    //对方分数，对方的走动距离
    private int topScore;
    private MyNumber topScoreNum;
    MyImage touch;
    boolean touchBuy;
    //复活按钮光效
    private GParticleSystem ui_FuHuoAnNiu;
    //箭头
    /**
     * UI相关
     */
    private GParticleSystem ui_JianTou;
    // 粒子系统
    private GParticleSprite ui_Sprite;
    private GParticleSystem ui_libao2;
    //ui
    private GParticleSystem ui_missiontext;
    private GParticleSystem ui_score;
    private GParticleSystem zhuaHuoBaoXiang;
    /**
     * Four empty-map names. Any index used with this array must stay within 0 to 3.
     */
    private final String[] MAPSPACE = {"EmptyMap_16", "EmptyMap_17", "EmptyMap_18", "EmptyMap_19"};
    private int spaceIndex = 0;
    //播放随机地图的路程
    private int runMapJurney = 0;
    /**
     * 当前暂停状态
     */
    /**
     * 逻辑成员
     */
    // 当前是否暂停
    private boolean isPause = false;
    private boolean canEnterOtherMap = false;
    private boolean canChangeMap = false;
    boolean isAddYes1 = false;
    boolean isAddYes2 = false;
    private int indexChange = 0;
    //飞行动作结束
    private boolean flyEnd = false;
    private int mapIndex = 0;
    private float alpha = 0.5F;
    // jump input: jumps unless rushing, flying out or dead-flying, and starts gliding when allowed
    private InputListener jumpListener = new InputListener() {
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
    private InputListener squatListener = new InputListener() {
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
    private InputListener jumpButtonListener = new InputListener() {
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
    private InputListener squatButtonListener = new InputListener() {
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
    /**
     * Starting value of the time-space counter, in seconds as shown.
     */
    /**
     * Countdown start for the enlarge skill. It counts in the same units as delta and resets to 40
     * each time the skill fires.
     */
    private float spaceBigTime = 40.0F;
    /**
     * Starting value of the mount-3 counter.
     */
    /**
     * Countdown start for the clear skill. It resets to 30 each time it fires.
     */
    private float spaceClearTime = 30.0F;
    /**
     * Passed to eatItem_rush when the death-fly offer is taken; the relay offer passes 1 instead.
     */
    /**
     * Passed to eatItem_rush when reviving through death-fly.
     */
    private int DEATHFLY = 2;
    /**
     * Set to 1 by wish 1 and by wish 26. It is used as a flag, with 0 meaning off.
     */
    /**
     * The value 3 makes initRole reuse the last relay partner.
     */
    /**
     * Offer outcome: 3 once the offer is tapped, 4 once its bar runs out; it stays 0 before either
     * happens.
     */
    public int roleRelay = 0;
    /**
     * Set to 1 by wish 2 and by wish 26.
     */
    // 死亡飞翔标记
    public int deathFly = 0;
    private boolean isChangeGold = false;
    // 金币加成
    /**
     * Gold multiplier: 1 normally, 2 after wish 10. It starts at 1 so that multiplying by it
     * leaves an amount unchanged.
     */
    // 金币翻倍
    private int DoubleGold = 1;
    /**
     * True only after wish 4 or 9 has saved the original pet into tempWishPetId and tempPetIsTake.
     */
    // 修改宠物
    private boolean isChangePet = false;
    /**
     * True only after wish 5 or 6. tempWishMountLev holds mount 1's level after wish 5 but mount
     * 2's level after wish 6, so it must go back to the slot it was read from.
     */
    // 修改坐骑
    private boolean isChangeMount = false;
    /**
     * True only after wish 7 or 8. Unlike the pet and mount wishes, no take state is saved, only
     * the selected id and the level of role 1 (wish 7) or role 2 (wish 8).
     */
    // 修改人物
    private boolean isChangeRole = false;
    /**
     * Distance for the wish rush. It stays 0 unless a rush wish ran.
     */
    private int rushDistance = 0;
    private int hongbaoIndex = 1;
    int countGame = 0;
    int enterGameCount = 0;
    /**
     * Frame time that the item timers subtract from each tick.
     */
    /**
     * Frame time used by both skill countdowns. It must hold this frame's value before they run.
     */
    private float delta = 0.0F;
    // 复活次数
    public int reBirth = 0;
    private boolean isShowLiBao = true;
    private int intervalNumber = 1;
    private int stopLiBaoNumber = 0;
    // 星数目
    private int starNum = 0;
    //角色是否满级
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
    public static boolean isMoveScreen = false;                       //地图是否移动
    public static int lastJourney = 0;                          //累计的里程

    public static MyRank me = null;

    private static int bossSetColorIndex = 0;

    private static boolean isEatBossKillPlaySound = false;
    // 当前角色id
    private static int roleIdPlay = 0;
    /** boss总红包持有数 */
    private static int bossHongbaoNum = 0;

    /**任务进度*/
    public static int taskNum = 0;
    /* state of game */
    /**
     * 关卡状态码
     */
    // 3:暂停
    /**
     * Values used here: 0 intro CG, 1 running, 2 game over, 3 paused, 4 death handling, 6 item
     * offer.
     */
    public static int rankStatus = 0;

    public static int questFinishNum = 0;
    /**
     * 判断是否在暂停界面
     */
    public static boolean isPausePage = false;
    public static boolean isplaygame = false;
    // 是否是修改 以实际情况判断界面(多次使用)
    public static boolean isChangRanking = false;
    // PK是否胜利
    private boolean isPkWin=false;

	public static boolean isSetGDY = false;//是否设置过广点通

	public static int mapType=0;//地形类型
	
	//Map载入位置
	public static float runOverX = 0.000f;

	
	static boolean isRankSuccess=false;

	//无敌时间
	public static float invincibleTime = 0;
	// 话费卡个数, 统计结算桌用
	public static int huaFeiKaNum = 0;

    private int curJourney = 0;

    public static float soundFirstTime = 0;

	

	/**
	 * 0 when the squat key is up, 1 while it is pressed.
	 */
	public static int squatPressedIndex=0; //保存玩家是否按下蹲下键的消息。
	
	//cg计时
	public int index=0;
	private boolean isAddTeach1=false;
	private boolean isAddTeach2=false;
	private boolean isAddTeach3=false;
	private boolean isAddTeach4=false;
	private boolean isAddTeach5=false;
	private boolean isAddTeach6=false;
	boolean isTeachRankOver=false;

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

    private void addEndLessFont() {
        // Runs for the lifetime of group_UI. After each delay, roughly 40% of passes spawn
        // nothing; the rest drop one floating pickup.
        RepeatAction ra = Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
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
                RepeatAction ra2 = Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.moveBy(0, -50, 0.23f, Interpolation.sineOut),
                        Actions.moveBy(0, 50, 0.23f, Interpolation.sineIn),
                        Actions.moveBy(0, 50, 0.23f, Interpolation.sineOut),
                        Actions.moveBy(0, -50, 0.23f, Interpolation.sineIn)));
                // The step (curScorllSpeed - 1.5) is evaluated once here, so a later change to
                // curScorllSpeed does not affect pickups already spawned. The zero-duration move
                // runs once per frame, so the drift depends on frame rate.
                img.addAction(Actions.parallel(Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0)), ra2));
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
        RepeatAction  chuizi1	 = Actions.repeat(RepeatAction.FOREVER,Actions.sequence(Actions.rotateBy(-10,0.075f),Actions.rotateBy(20,0.15f),Actions.rotateBy(-20,0.15f),Actions.rotateBy(10,0.075f),Actions.delay(1.5f)));
        RepeatAction  chuizi2	 = Actions.repeat(RepeatAction.FOREVER,Actions.sequence(Actions.rotateBy(-10,0.075f),Actions.rotateBy(20,0.15f),Actions.rotateBy(-20,0.15f),Actions.rotateBy(10,0.075f),Actions.delay(1.5f)));
        RepeatAction  chuizi3	 = Actions.repeat(RepeatAction.FOREVER,Actions.sequence(Actions.rotateBy(-10,0.075f),Actions.rotateBy(20,0.15f),Actions.rotateBy(-20,0.15f),Actions.rotateBy(10,0.075f),Actions.delay(1.5f)));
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

    /**
     * 添加礼包界面
     *
     * @param isF
     */
    private void addLibao(final boolean isPause, final boolean isF, final boolean isRust, final boolean isRS, boolean three) {


        // Outside the pause page, every case goes to addLibao2, and three is ignored.
        if (isPausePage) {
            // The fixed czlb gift is shown unless a three-gift state is active and three is true.
            if (!MyGift.isThreeGift() || !three) {
                System.err.println("buyLibao.addListener+gift.czlb~~~");
                new MyGift(MyGift.gift.czlb, GLayer.most, null) {
                    @Override
                    public void buttonYes() {
                        // The flags are stored before the message is sent, so they are already set
                        // when message 9 is handled.
                        isFailLibao = isF;
                        isRushLibao = isRust;
                        isReStartLibao = isRS;
                        MySwitch.isRankChaozhi = true;
                        GMessage.send(9);
                    }

                    @Override
                    public void buttonNo() {
                        // Declining on the fail page restarts the title animation.
                        if (isF) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }

                        if (!isRS) {

                            if (isRust) {
                                daojishi();    //开始倒计时
                            }

                        } else {

                            // When restarting, the fail screen comes straight up for DX builds,
                            // when no gift is added automatically, or past 50. Otherwise a second
                            // offer follows, with isF forced false.
                            if (MySwitch.isDXSDK || !MyGift.autoAddGift()||pass50()) {
                                changeFail();
                            } else {
                                System.out.println("addLibao2");
                                addLibao2(isPause, false, isRust, isRS);
                            }
                        }
                    }
                }.setSendRemove(true);
            } else {
                System.err.println("buyLibao.addListener+getGift()~~~");
                // ad is cleared before getGift() picks the gift to show.
                MyGift.ad = false;
                new MyGift(MyGift.getGift(), GLayer.most, null) {
                    @Override
                    public void buttonYes() {

                        isFailLibao = isF;
                        isRushLibao = isRust;
                        isReStartLibao = isRS;
                        sendGift();
                    }

                    @Override
                    public void buttonNo() {

                        if (isF) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }

                        if (!isRS) {

                            if (isRust) {
                                daojishi();    //开始倒计时
                            }

                        } else {
                            changeFail();
                        }
                    }
                }.setSendRemove(true);
            }
        } else {
            System.err.println("buyLibao.addListener+addLibao2~~~");
            addLibao2(isPause, isF, isRust, isRS);
        }

    }

    /**
     * 添加一个抽奖概率区间
     */
    private void addLotteryRandomRemove(int num) {
        // Stores the entry's [min, max] percent pair for draw number num.
        MyData.Lottery down = MyData.lotteryData.get(num);
        int[] percent = new int[]{down.getPercentMin(), down.getPercentMax()};
        lotteryRandomRemove.add(percent);
    }


    /**
     * 打开宝箱这个动作的实现
     *
     * @param spr
     * @param id
     */
    private void addOpenBaoXiangAction(final MyImage spr,final int id) {

        Action act1 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                //将粒子系统嵌入到特效层中
                GEffectGroup grp = new GEffectGroup();
                GStage.addToLayer(GLayer.most, grp);
                //设置宝箱属性
                spr.clearActions();
                spr.setRotation(0);//让宝箱完全正对屏幕
                spr.setOrigin(spr.getWidth() / 2, spr.getHeight());//设置宝箱原点在宝箱底部中点
                // The opened-chest region is named by the number id + 58; for example, id 2 looks
                // up "60". The same lookup is repeated for width and height.
                spr.setTextureRegion(plotBattlefieldAtlas.findRegion("" + (id + 58)));
                spr.setWidth(plotBattlefieldAtlas.findRegion("" + (id + 58)).getRegionWidth());
                spr.setHeight(plotBattlefieldAtlas.findRegion("" + (id + 58)).getRegionHeight());
                spr.setScale(0.75f);
                //创建爆炸效果
                boxopen_s.create(spr.getX(), spr.getY() - spr.getHeight() / 2 * 0.75f, grp);
                return true;
            }
        });
        Action act2 = delay(1);
        Action act3 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {

                AlphaAction a = alpha(0.0f, 0.25f);

                spr.addAction(a);
                showForg(id);
                return true;
            }
        });

        // The sequence runs on group_success, not on spr, because act1 calls spr.clearActions()
        // and would cancel a sequence attached to the chest.
        group_success.addAction(sequence(act1, act2, act3));
    }



    private void addReviveGift1(final boolean isFail) {
        // The revive count chooses the offer: 0 gives scfh (message 43), 1 depends on isCaseA, and
        // any other value, negatives included, gives yylb (message 41).
        switch (MyData.gameData.getReviveNum()) {
            case 0:
                System.err.println("首次复活");
                new MyGift(MyGift.gift.scfh, GLayer.most, battleField) {

                    @Override
                    public void buttonNo() {
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                    }

                    @Override
                    public void buttonYes() {
                        isFailLibao = isFail;
                        GMessage.send(43);
                    }
                }.setSendRemove(true);
                break;
            case 1:
                System.err.println("原地复活");
                if(MyGift.isCaseA!=0) {
                    new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

                        @Override
                        public void buttonNo() {
                            if (isFail) {
                                failpar.clearActions();
                                failpar.addAction(failparAction());
                            }
                        }

                        @Override
                        public void buttonYes() {
                            isFailLibao = isFail;
                            GMessage.send(41);
                        }
                    }.setSendRemove(true);
                }
                else {
                    // touchBuy is consumed here, so message 40 goes out once per press that set
                    // it.
                    if (touchBuy){
                        GMessage.send(40);
                        touchBuy =false;
                    }
                }
                break;
            default:
                System.err.println("英勇礼包");
                new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {
                    @Override
                    public void buttonNo() {
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                    }

                    @Override
                    public void buttonYes() {
                        isFailLibao = isFail;
                        GMessage.send(41);
                    }
                }.setSendRemove(true);
                break;
        }
    }

    /**
     * 角色属性加成
     */
    private void addRoleAddition() {
        final MyImage roleAddition = new MyImage(mapObjectsAtlas.findRegion("roleAddition"), 1070, 135, 2);
        final GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getCoinPercent() + "", ".", -7, 6);
        final GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getScorePercent() + "", ".", -7, 6);
        goldAddition.setPosition(1052, 185);
        scoreAddition.setPosition(1052, 155);
        // Each label slides in over 0.3 s, stays 5 s, slides out over 0.5 s and then removes
        // itself, about 5.8 s in total. roleAddition comes in from x 1070 but leaves to x 1000.
        MoveToAction act1 = moveTo(840, 135, 0.3f, Interpolation.pow2Out);
        MoveToAction act2 = moveTo(812, 185, 0.3f, Interpolation.pow2Out);
        MoveToAction act3 = moveTo(812, 155, 0.3f, Interpolation.pow2Out);
        Action act4 = delay(5);
        Action act5 = delay(5);
        Action act6 = delay(5);
        MoveToAction act7 = moveTo(1000, 135, 0.5f);
        MoveToAction act8 = moveTo(1052, 185, 0.5f);
        MoveToAction act9 = moveTo(1052, 155, 0.5f);
        Action act10 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                group_UI.removeActor(roleAddition);
                return true;
            }
        });
        Action act11 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                group_UI.removeActor(goldAddition);
                return true;
            }
        });
        Action act12 = simpleAction(new GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                group_UI.removeActor(scoreAddition);
                return true;
            }
        });
        SequenceAction act13 = sequence(act1, act4, act7, act10);
        SequenceAction act14 = sequence(act2, act5, act8, act11);
        SequenceAction act15 = sequence(act3, act6, act9, act12);
        roleAddition.addAction(act13);
        goldAddition.addAction(act14);
        scoreAddition.addAction(act15);
        group_UI.addActor(roleAddition);
        group_UI.addActor(goldAddition);
        group_UI.addActor(scoreAddition);
    }

    private void addTeHuiLibao(final boolean checkR,final boolean isFail,final boolean isRust,final boolean isRS){

        // A dimming rectangle of 848 x 480 is added to the most layer before the pack, so it lies
        // beneath it.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0,0,848,480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.most,mengban);

        final Group libao = new Group();
        MyImage libaoBG;
        MyImgButton buy, close;

        libaoBG = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
        // The DX build shows a different buy button region.
        String name = "045";
        if (MySwitch.isDXSDK){
            name = "050";
        }
        buy = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(name), MyMainMenu.anniuAtlas.findRegion(name), 329, 302, "yes", 0);
        close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);
        libao.addActor(libaoBG);
        libao.addActor(buy);
        lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(buy.getX() + buy.getWidth() / 2, buy.getY() + buy.getHeight() / 2, libao);
        libao.addActor(close);
        GStage.addToLayer(GLayer.most, libao);
        // 424, 240 is the middle of the 848 x 480 area, so scaling up from 0 grows the pack from
        // the centre.
        libao.setOrigin(424, 240);
        libao.setScale(0);
        libao.addAction(scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
        buy.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Both the pack and the dimmer are removed before the flags are stored and message
                // 21 is sent.
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most,mengban);
                isFailLibao = isFail;
                isRushLibao = isRust;
                isReStartLibao = isRS;
                GMessage.send(21);


            }
        });
        close.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Outside a restart, closing animates the pack shut before removing it. During a
                // restart, it is removed at once and ifGiveUp decides the rest.
                if (!isRS) {
                    SequenceAction act = sequence(scaleTo(0, 0, 0.3f, Interpolation.pow3Out), simpleAction(new GActInterface() {
                        @Override
                        public boolean run(float dt, Actor actor) {
                            GStage.removeActor(GLayer.most, libao);
                            GStage.removeActor(GLayer.most,mengban);
                            if (isRust) {
                                daojishi();
                            }
                            if (isFail) {
                                failpar.clearActions();
                                failpar.addAction(failparAction());
                            }

                            return true;
                        }
                    }));
                    libao.addAction(act);
                } else {
                    GStage.removeActor(GLayer.most, libao);
                    GStage.removeActor(GLayer.most,mengban);

                    isFailLibao = isFail;
                    isRushLibao = isRust;
                    isReStartLibao = isRS;
                    ifGiveUp();
                }
            }


        });
    }

    /**
     * 初始化背景地图
     *
     * @param mapIdArray
     */
    private void changeBG(final int mapIdArray) {

        // The first call builds and shows the background with no fade and returns. Later calls
        // reuse the same instance.
        if (mapbg == null) {
            mapbg = new MyMapBackground();
            mapbg.loadData();
            mapbg.init(mapIdArray);
            mapbg.setPosition(0, 0);
            GStage.addToLayer(GLayer.map, mapbg);
            return;
        } else if (mapType != 0) {
            mapbg.free();
            mapbg.init(mapIdArray);
        } else {
            AlphaAction act = alpha(0.1f, 0.4f);
            Action act1 = simpleAction(new GActInterface() {
                @Override
                public boolean run(float dt, Actor actor) {
                    mapbg.free();
                    mapbg.init(mapIdArray);
                    return true;
                }
            });
            AlphaAction act2 = alpha(1, 0.8f);
            mapbg.addAction(sequence(act, act1, act2));
            return;
        }
    }

    private void changeFail2() {
        // Mode 2 has its own end form; every other mode shows the normal fail page.
        if (MyMainMenu.modelType != 2) {
            initRankFail();
        } else {
            initForm();
        }
    }


    /**
     * 更换地图
     *
     * @param num
     */
    private void changeMap(String[] num) {

        // The distance of the finished map is added here, before anything else in this method, on
        // every map change.
        lastJourney += distance;

        // //////////////// 地图选择   0 为地图   1为空白地图//////////////////
        if (num == MAPSPACE) {
            mapType = 1;
            num = new String[]{MAPSPACE[GTools.getRandom(0, MAPSPACE.length-1)]};
            spaceIndex++;
        } else if (num == MAPNAME) {

            if (MyMainMenu.modelType != 2) {
                num = MyData.taskData.get(MyMainMenu.rankId).getMap();
            } else {
                if (MyMainMenu.isTeach) {  ////////////teach
                    num = new String[]{"teachMap","teachMap2"};
                } else {  //非教学关卡
                    mapType = 0;
                    if (!isMoveScreen) {
                        num = new String[]{MAPNAME[0],MAPNAME[1], MAPNAME[2], MAPNAME[3], MAPNAME[4]};
                        // The rush run only takes over from 900 distance up, and then uses
                        // rushDistance / 300 + 1 maps. Example: 900 gives 4 maps, 1500 gives 6.
                        // MAPNAME must hold at least that many names.
                        if (isWishRush && rushDistance/300 >= 3){
                            int length = rushDistance/300+1;
                            num = new String[length];
                            for(int i = 0; i < num.length; i++){
                                num[i] = MAPNAME[i];
                            }
                        }
                    } else {
                        // Rounds runMapJurney up so the adjusted journey lands on the next
                        // multiple of 300. Each empty-map pass subtracts 11000/50 = 220. Example:
                        // lastJourney 1000, spaceIndex 1, runMapJurney 0 gives 780; 780 % 300 =
                        // 180, so runMapJurney grows by 120.
                        runMapJurney += 300 - (lastJourney - spaceIndex*11000/50 + runMapJurney) % 300;  //当前地图总路程
                        // With the numbers above, (780 + 120) / 300 = 3, so the five-map window
                        // starts at MAPNAME[3].
                        mapIndex = (lastJourney - spaceIndex*11000/50 + runMapJurney)/300;//当前地图名编号
                        num = new String[5];
                        // Pulls the window back so mapIndex + 4 stays inside MAPNAME. Only this
                        // clamped case is shuffled, so the last five maps do not repeat in the
                        // same order.
                        if(mapIndex > (MAPNAME.length - num.length)) {
                            mapIndex = MAPNAME.length - num.length;
                            for (int i = 0; i < num.length; i++) {
                                num[i] = MAPNAME[mapIndex + i];
                            }
                            //乱序
                            Collections.shuffle(Arrays.asList(num));
                        }else {
                            for (int i = 0; i < num.length; i++) {
                                num[i] = MAPNAME[mapIndex + i];
                            }
                        }
                    }
                }
            }
        }

        // The old map is detached and cleared before init so that it is not drawn or updated
        // twice.
        GStage.removeActor(GLayer.map, rankMap);
        rankMap.clear();
        rankMap.remove();

        // The effect groups go back to the origin together with the new map, keeping their
        // contents aligned with it.
        group_move.setPosition(0,0);
        group_particle1_Role.setPosition(0,0);
        group_particle1_stop.setPosition(0,0);

        rankMap.init(num);
        // The update action repeats forever and lives only as long as rankMap keeps its actions;
        // clear() above drops the previous one.
        rankMap.addAction(Actions.repeat(RepeatAction.FOREVER, rankMap.updata()));
        GStage.addToLayer(GLayer.map, rankMap);

        //地图移动设置
        runOverX = 0;
        isMoveScreen = false;


    }

    /**
     * 数值滚动动作
     *
     * @param spr
     */
    public static Action changeNumAction(final MyNumber spr, final int startNum,final int endNum, final float time) {
        return simpleAction(new GActInterface() {
            // runTime is kept in this action instance and never reset, so each count needs a new
            // action.
            float runTime = 0;
            int cha = endNum - startNum;
            @Override
            public boolean run(float dt, Actor actor) {
                runTime += dt;
                // The end value is always set exactly on the last step. A time of 0 finishes on
                // the first run.
                if (runTime >= time) {
                    spr.setNum(endNum);
                    return true;
                }
                // The int cast truncates. Example: start 0, end 100, time 2 shows 25 at runTime
                // 0.5. The tick sound plays on every frame until the end.
                int num = (int) (startNum + cha * runTime / time);   //当前需要显示的数字
                spr.setNum(num);
                GSound.playSound("u_score.ogg");
                return false;
            }
        });
    }

    /**
     * CG计时：第30帧初始化数据，超过120帧后进入关卡
     */
    private void checkCgOver() {
        // initData runs once, on the call where index is still 30. The CG ends when the
        // pre-incremented index passes 120, and index is then reset for the next use.
        if (index == 30) {
            initData();
        }
        if (++index > 120) {
            index = 0;
            initCgToRank();
        }
    }

    private void checkOver() {

        /**
         * 主角死亡后
         */
        if (MyRoleSprite.getDead()) {

            // Clears the death flight flag so it cannot carry into the death handling below.
            if (isDeathFlyTime){
                isDeathFlyTime = false;
            }
            // The role is paused and scrolling stopped before the explosions start, so the screen
            // stays still during the burst.
            role.setPause(true);

            MyMainMenu.saveMedalData(12, 1);

            GSound.playSound("r_beat_player.ogg");
            setRankStatus(6);
            setScorllSpeed(0, false,true);

            //一个接一个敌人的爆炸感觉
            DelayAction act3 = delay(0.02f);
            // 40 enemies are thrown 0.02 s apart, about 0.8 s in all. The 1 s delay then follows
            // before status 4.
            RepeatAction act1 = repeat(40, sequence(simpleAction(new GActInterface() {
                @Override
                public boolean run(float dt, Actor actor) {
                    // Each enemy spawns at the current scroll point, y 280, and flies toward a
                    // random x between 100 and 700.
                    flyThing(MyPoolSprite.getInstance("mapObjects","enemy1",runOverX+curScorllSpeed,280,null, 3),GTools.getRandom(100,700),false);
                    return true;
                }
            }), act3));

            //延迟1s后切换状态
            DelayAction act4 = delay(1);
            Action act5 = simpleAction(new GActInterface() {
                @Override
                public boolean run(float dt, Actor actor) {
                    setRankStatus(4);
                    return true;
                }
            });
            SequenceAction act = sequence(act1, act4, act5);
            group_UI.addAction(act);

            toShakeScreen(10, 5);
        }

    }

    /**
     * 检测结束
     */
    private void checkRankOver(){
        //关卡
        if(MyMainMenu.modelType == 1){
            // Fires once per run in mode 1. The finish distance is the task length times 50 minus
            // 510; a length of 100 gives 4490. The isRankOver flag keeps the finish sequence from
            // starting again on later frames.
            if(runOverX>= ((MyData.taskData.get(MyMainMenu.rankId).getLength())*50-510) && isRankOver == false){
                isRankOver = true;
                if(rush != null){
                    rush.free();
                    rush = null;
                }

                // Passing stopGold as true stops any coin near the role that is still being pulled
                // toward it. The role is about to fly off, so nothing should keep chasing it.
                clearScreen(false, true);
                clearItem();
                // The rush effect has to be created after clearItem, because clearItem frees rush
                // and sets it to null. Created earlier, the finish effect would be thrown away at
                // once.
                rush = particle_rush.create(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2, group_particle1_Role);

                role.removeJumpAction();
                GSound.playSound("i_rush.ogg");

                clearBossKill();

                setScorllSpeed(0, false, false);

                // Every background child that is not a GGroupEx has its actions and listeners
                // cleared, which halts their motion. GGroupEx children are skipped and keep
                // running.
                for(int i=0; i<mapbg.getChildren().size; i++){
                    if(!(mapbg.getChildren().get(i) instanceof GGroupEx)){
                        mapbg.getChildren().get(i).clear();
                    }
                }
                //开始飞行动画
                role.changeAnimation(role.getAnimationPack(), "fly", (byte)2, false);

                // The role eases out to (765, 163) over 2 seconds. Act2 is sequenced after this
                // move, so the role is only freed once it arrives.
                MoveToAction act1 = Actions.moveTo(765, 163, 2F,Interpolation.pow3Out);

                Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        GSound.playSound("renwuwancheng.ogg");
                        clearItem();//清理道具
                        guankashengli.create(424, 240, group_particle1_stop);
                        guankashengli2.create(424, 240, group_UI);

                        role.free();
                        GSound.playSound("r_end_tutorial.ogg");
                        GStage.removeActor(GLayer.sprite, role);
                        return true;
                    }
                });

                // The 3.2 second delay is longer than the 2 second flight. This makes the pause
                // and the switch to rank status 2 happen after act2 has freed the role and started
                // the victory effects.
                DelayAction delayAction = Actions.delay(3.2f);
                Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        MyRank.setPause(true);
                        MyRank.setRankStatus(2);
                        return true;
                    }
                });

                SequenceAction action =Actions.sequence(act1,act2);
                ScaleToAction act36 = Actions.scaleTo(0.5f, 0.5f, 2);
                ScaleToAction act = Actions.scaleTo(0.3f, 0.3f, 2);
                // The effect layer scales to 0.3 around its own centre instead of its corner.
                // setTransform(true) is required for a scene2d group's scale to affect how its
                // children are drawn.
                group_particle1_Role.setOrigin(group_particle1_Role.getWidth()/2, group_particle1_Role.getHeight()/2);
                group_particle1_Role.addAction(act);
                role.addAction(Actions.parallel(action,act36));
                group_particle1_Role.setTransform(true);

                group_UI.addAction(Actions.sequence(delayAction,act3));

                // The boss is optional here. When present, it slides 500 px to the right over 1
                // second.
                if(boss!=null){
                    MoveByAction actionBoss = Actions.moveBy(500, 0, 1F);
                    boss.addAction(actionBoss);
                }
                return;
            }
        }
    }

    /**
     * Frees sprites with flag 15 or 16 whose area overlaps the 1696 by 480 region starting at 0,0.
     * Every child of map group 1 must be a MyPoolSprite, or the cast fails.
     */
    private static void clearBossKill(){
        SnapshotArray<Actor> list = rankMap.getGroup(1).getChildren();
        for(int j=0; j<list.size; j++){
            MyPoolSprite r = (MyPoolSprite) list.get(j);
            // Map sprites are offset by the map's scroll position. UI sprites in the second loop
            // are not.
            float hit_x = r.getArea(0)+r.getX() + rankMap.getX();
            float hit_y = r.getY() +  r.getArea(1);
            float hit_w = r.getArea(2);
            float hit_h = r.getArea(3);

            if(GTools.hit(0, 0, 1696, 480, hit_x, hit_y, hit_w, hit_h) == false){continue;}

            switch(r.getFlag()){
                case 15:
                case 16:{

                    r.free();
                    // free() removes the sprite from this list, so the index steps back to avoid
                    // skipping the element that slides into its slot.
                    j--;
                    break;
                }
            }
        }
        for(int j=0; j<group_UI.getChildren().size; j++){
            Actor act = group_UI.getChildren().get(j);
            if(act instanceof MyPoolSprite){
                float hit_x = ((MyPoolSprite) act).getArea(0)+((MyPoolSprite) act).getX();
                float hit_y = act.getY() +  ((MyPoolSprite) act).getArea(1);
                float hit_w = ((MyPoolSprite) act).getArea(2);
                float hit_h = ((MyPoolSprite) act).getArea(3);

                if(GTools.hit(0, 0, 1696, 480, hit_x, hit_y, hit_w, hit_h) == false){continue;}
                switch(((MyPoolSprite) act).getFlag()){
                    case 15:
                    case 16:{

                        ((MyPoolSprite) act).free();
                        j--;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Zeroes every item timer and the invincibility time, then frees each item effect sprite and
     * sets it to null. The null checks mean a second call frees nothing twice.
     */
    private void clearItem(){
        itemTime_escalator = 0;
        /////////////////////////////////////////////////////////////////////////////
        item_isShield = false;
        itemTime_big = 0;
        itemTime_changeGold = 0;
        itemTime_magnet = 0;
        itemTime_rush = 0;		//道具时间 冲刺 关卡结束时清理掉
        invincibleTime = 0;
        //道具
        if(rush != null) rush.free();
        if(shield != null) shield.free();
        if(big != null) big.free();
        if(magnet != null) magnet.free();
        rush = null;
        shield = null;
        big = null;
        magnet = null;
        if(bigS != null) {bigS.free();bigS = null;}
        if(magnetS != null){ magnetS.free(); magnetS = null;}
        if(rushS != null){ rushS.free(); rushS = null;}
        if(shieldClear != null){ shieldClear.free(); shieldClear = null;}
        if(shieldS != null){ shieldS.free(); shieldS = null;}
    }

    /**
     * 清理掉一局后所有临时开启的 宠物 坐骑 角色
     */
    private void clearOpenWish(boolean userRankRole){

        isRoleSkillBegin = (byte)0;
        roleRelay = 0;
        deathFly = 0;
        isChangeGold = false;
        DoubleGold = 1;
        goldFrequently = false;
        enemyKillIncrement = false;
        showScoreNum = 0;
        rushDistance = 0;
        isWishRush = false;
        //还原宠物
        if(isChangePet){
            MyData.gameData.setPetSelectId(tempWishPetId);
            MyData.gameData.setTakePet(tempPetIsTake);
            isChangePet = false;
        }
        //还原坐骑
        if(isChangeMount){
            // The saved level is written into the slot of the mount that is still selected, the
            // temporary one. So the level must be restored before the select id is set back. Ids
            // other than 1 and 2 restore no level.
            switch(MyData.gameData.getMountSelectId()){
                case 1:MyData.gameData.setMountLev_1(tempWishMountLev);break;
                case 2:MyData.gameData.setMountLev_2(tempWishMountLev);break;
            }
            MyData.gameData.setMountSelectId(tempWishMountId);
            MyData.gameData.setTakeMount(tempMountIsTake);
            isChangeMount = false;
        }
        //还原角色
        if(isChangeRole || roleRelay == 3){
            // Same ordering as for the mount. The level goes to the currently selected role slot
            // (ids 1 to 4) before the saved role id is put back.
            switch(MyData.gameData.getRoleSelectId()){
                case 1:MyData.gameData.setRoleLev_1(tempWishRoleLev);break;
                case 2:MyData.gameData.setRoleLev_2(tempWishRoleLev);break;
                case 3:MyData.gameData.setRoleLev_3(tempWishRoleLev);break;
                case 4:MyData.gameData.setRoleLev_4(tempWishRoleLev);break;
            }
            MyData.gameData.setRoleSelectId(tempWishRoleId);
            isChangeRole = false;
        }
    }

    /**
     * Drops the references to every particle system so the next run has to build them again.
     * Nothing here frees effects that are already running.
     */
    private void clearParticle() {
        ui_BaoXiang = null;
        ui_JianTou = null;

        particle_petbj = null;

        bossdeath = null;
        //坐骑尾焰
        mountFire1 = null;
        mountFire2 = null;
        //boss击杀 关卡胜利
        bossjisha = null;
        guankashengli = null;
        bossjisha2 = null;
        guankashengli2 = null;
        //UI
        UI_zhuahuobaoxiang = null;
        UI_mubiaofenshu = null;


        particle_bombstar = null;
        //跳跃动画
        particle_jump2 = null;
        particle_moveFog = null;
        particle_coinDisappear = null;
        particle_tread =null;
        particle_dianshiCJ = null;
        particle_misslieLine = null;

        particle_rush = null;      //rush
        particle_rushx15 = null;      //rush
        particle_rushx2 = null;      //rush
        particle_rushS = null;      //rushS
        particle_magnet = null;	  //磁力
        particle_magnetS = null;  //磁力
        particle_bigx15 = null;		  //巨力
        particle_bigx2 = null;		  //巨力
        particle_bigS = null;		  //巨力
        particle_shield = null;	  //盾牌
        particle_shieldx15 = null;	  //盾牌
        particle_shieldx2 = null;	  //盾牌
        particle_shieldS = null;	  //盾牌
        particle_shieldClear =null;
        particle_eatItem = null;
        particle_space = null;
        particle_space1 = null;
        particle1 =null;
        particle_speed =null;

        paopao = null;

        //坑的特效
        rankOverHole = null;
        //boss被击中特效
        bossbeijizhong = null;
        bossfangjineng = null;

        bossskill011 = null;
        bossskill022 = null;

        bossskill033 = null;
        bossskill044 = null;

        bossskill055 = null;
        bossskill066 = null;

        bossskill077 = null;
        bossskill088 = null;

            Ultramanchidaojv = null;
            Ultramandianqiu = null;
            Ultramanguangxian = null;
            bossItem = null;
        //时间
        countdown = null;
        //时间
        countdown1 = null;
        //任务文字
        ui_missiontext = null;
        ui_libao2 = null;
        ui_score = null;
        //抓货宝箱
        zhuaHuoBaoXiang = null;
        pk_quanL = null;
        pk_JieSuan = null;
        liBao_GouMaiFuHuo = null;
        chaozhilibao2 = null;

        eatItem = null;
        //吃道具
        chidaojv = null;

        chongcianniu = null;
        particle_roleBigS = null;
        particle_roleBigx2 = null;
        particle_roleBigx15 = null;
        particle_roleSpace = null;
        beidongjineng = null;
    }

    /**
     * 清理屏幕内人物前方的物体
     * @param absorbGold 是否让范围内的金币被吸向人物
     * @param stopGold 是否停止范围内金币的动作
     */
    private static void clearScreen(boolean absorbGold, boolean stopGold){
        if(MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0){
            for(int j=0; j<group_UI.getChildren().size; j++){
                Actor act = group_UI.getChildren().get(j);
                if(act instanceof MyPoolSprite && GTools.hit(0, 0, 1696, 480,
                        ((MyPoolSprite) act).getX()+((MyPoolSprite) act).getArea(0),
                        act.getY()+((MyPoolSprite) act).getArea(1), ((MyPoolSprite) act).getArea(2),
                        ((MyPoolSprite) act).getArea(3))){
                    switch(((MyPoolSprite) act).getFlag()){
                        case 15:
                            ((MyPoolSprite) act).free();
                            j--;
                            break;
                    }
                }
            }
        }
        SnapshotArray<Actor> list = rankMap.getGroup(1).getChildren();
        for(int j=0; j<list.size; j++){
            MyPoolSprite r = (MyPoolSprite) list.get(j);
            float hit_x = r.getX() + rankMap.getX() + r.getArea(0);
            // Objects whose left edge lies beyond x 948 have not reached the screen yet and are
            // left alone.
            if(hit_x > 948){continue;}
            float hit_y = r.getY() + r.getArea(1);
            float hit_w = r.getArea(2);
            float hit_h = r.getArea(3);
            float roleX = role.getX();
            // The sweep starts at the role's x and is 400 + curScorllSpeed*60 wide. At a speed of
            // 5 that is 700 px, so faster scrolling clears further ahead.
            if(GTools.hit(roleX, 0, 400 + curScorllSpeed*60, 480, hit_x, hit_y, hit_w, hit_h) == false){continue;}

            switch(r.getFlag()){
                case 2:
                    //金币
                    if(GTools.hit(roleX, 0, 400, 480, hit_x, hit_y, hit_w, hit_h) && absorbGold
                            && r.getActions().size == 0){
                        r.addAction(MyTrackAction.absorb(role, 1200, true));
                    }
                    if(GTools.hit(roleX, 0, 400, 480, hit_x, hit_y, hit_w, hit_h) && stopGold){
                        r.clearActions();
                    }
                    continue;
                case 3:
                    role.judgeTask(4);
                    break;
                // Flag 4 counts for task 4 and then falls through, so it is also cleared like flag
                // 5.
                case 4:
                    role.judgeTask(4);
                    //继续执行 5 的清理
                case 5:
                    if(!MyData.gameData.isFluency()){
                        particle_tread.create(r.getX() + rankMap.getX() + runOverX,
                                r.getY() - r.getHeight()/2, group_move);
                    }
                    r.free();
                    r.clear();
                    j--;
                    continue;
                case 6:
                case 15:
                    if(!MyData.gameData.isFluency()){
                        particle_tread.create(r.getX() + rankMap.getX() + runOverX,
                                r.getY() - r.getHeight()/2, group_move);
                    }
                    if(r.getFlag() == 6 && MyMainMenu.modelType == 1 && task.getType() == 7){
                        judgeTask(task);
                    }
                    if(r.getFlag() == 6 && MyData.gameData.isInterceptMissile()){
                        // The missile bonus is divided by 1 plus the score percent over 100. A
                        // bonus of 1000 with a 25 percent total gives 1000 / 1.25 = 800.
                        score += (int) (MyData.gameData.getInterceptMissileNum()
                                / ((MyData.gameData.getScorePercent() + showScoreNum) / 100.0F + 1.0F));
                        get1000.create(108, 34, group_UI);
                    }
                    r.free();
                    r.clear();
                    j--;
                    continue;
                // Flags 12 and 13 leave the switch. They are knocked away, scored and freed below.
                // Any other flag is left untouched.
                case 12:
                case 13:
                    break;
                default:
                    continue;
            }
            //击飞并加分
            flyThing(r, 760, false);
            if(!MyData.gameData.isFluency()){
                particle_tread.create(r.getX() + rankMap.getX() + runOverX,
                        r.getY() - r.getHeight()/2, group_move);
            }
            // The score popup position is shifted back by runOverX, the opposite of the offset
            // added for the tread effect.
            MyRoleSprite.addScoreNumber(r, -runOverX);
            r.free();
            r.clear();
            j--;
        }
        SnapshotArray<Actor> imageList = rankMap.getGroup(0).getChildren();
        for(int j=0; j<imageList.size; j++){
            MyPoolImage image = (MyPoolImage) imageList.get(j);
            float hit_x = image.getX() + rankMap.getX() + image.getArea(0);
            if(hit_x > 948){continue;}
            float hit_y = image.getY() + image.getArea(1);
            float hit_w = image.getArea(2);
            float hit_h = image.getArea(3);
            float roleX = role.getX();
            float checkW = 400 + curScorllSpeed*60;
            switch(image.getFlag()){
                case 1:
                    // A flag 1 image within the sweep spawns tread effects at a quarter, half and
                    // three quarters of its area height, and is then removed from map group 0.
                    if(GTools.hit(roleX, 0, checkW, 480, hit_x, hit_y, hit_w, hit_h)){
                        if(!MyData.gameData.isFluency()){
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3)/4, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3)/2, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3)/4*3, group_move);
                        }
                        image.remove();
                        j--;
                    }
                    break;
            }
        }
        //进入屏幕的物体移到第0组并按x排序
        SnapshotArray<Actor> waitList = rankMap.getGroup(2).getChildren();
        for(int j=0; j<waitList.size; j++){
            MyPoolImage image = (MyPoolImage) waitList.get(j);
            float hit_x = image.getX() + rankMap.getX() + image.getArea()[0];
            if(!(hit_x > 948) && GTools.hit(0, 0, 1100, 480, hit_x, image.getY() + image.getArea()[1],
                    image.getArea(2), image.getArea(3))){
                // addActor takes the image out of group 2 as well, shortening waitList, so the
                // index steps back.
                rankMap.getGroup(0).addActor(image);
                j--;
                // Group 0 is re-sorted by x after each move, so it stays in left-to-right order.
                // Equal x values compare as 0.
                GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
                    @Override
                    public int compare(Actor actor, Actor other) {
                        if(actor.getX() < other.getX()){
                            return -1;
                        }
                        if(actor.getX() > other.getX()){
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        }
    }

    /**
     * 切换的画面效果
     */
    private void clsEffects(boolean ismap) {
        final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
        gs.setScale(21);
        // 渐白
        RepeatAction passSequenceAction = Actions.repeat(
                10,
                Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    public boolean run(float delta, Actor actor) {
                        GStage.addToLayer(GLayer.ui, gs);
                        // Clamp so the colour is never given an alpha above 1.
                        if (alpha >= 1) {
                            alpha = 1;
                        }
                        gs.setColor(1, 1, 1, alpha);
                        alpha += 0.1;
                        return true;
                    }
                }), Actions.delay(0.05f)));
        // 渐变
        RepeatAction passSequenceAction2 = Actions.repeat(
                10,
                Actions.sequence(
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            public boolean run(float delta, Actor actor) {
                                gs.setColor(1, 1, 1, alpha);
                                alpha -= 0.1;
                                return true;
                            }
                        }), Actions.delay(0.05f)));
        // The order matters: fade to white over 10 steps of 0.05 s (0.5 s), raise canChangeMap
        // while the overlay is opaque, fade back out over another 0.5 s, then remove the overlay.
        // alpha is a field that starts at 0.5 and carries over from one fade to the next.
        SequenceAction seqAct2 = Actions.sequence(passSequenceAction, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                canChangeMap = true;
                return true;
            }
        }), passSequenceAction2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.ui, gs);
                gs.remove();
                gs.clear();
                return true;
            }
        }));
        // The sequence is driven by group_UI, so it only advances while group_UI is acting on the
        // stage.
        group_UI.addAction(seqAct2);
    }

    /**
     * Shows a 3 second countdown over a half-transparent black backdrop with the rank paused, then
     * resumes with status 1 and tears the countdown down.
     */
    private void daojishi() {
        System.err.println("daojishi~~~");
        GShapeSprite backGro = new GShapeSprite();
        // 848x480 covers the whole stage; 424,240 below is its centre.
        backGro.createRectangle(true, 0, 0, 848, 480);
        backGro.setColor(new Color(0, 0, 0, 0.5f));
        GStage.addToLayer(GLayer.top, backGro);
        final Group daojishiGroup = new Group();
        GStage.addToLayer(GLayer.most, daojishiGroup);
        final GEffectGroup par = new GEffectGroup();
        GStage.addToLayer(GLayer.most, par);
        // The particle systems are static, built once and reused by every later countdown.
        if (countdown == null) {
            countdown = new GParticleSystem("countdown.p", "particle.pack", 1, 1);
        }
        final GParticleSprite s = countdown.create(424, 240, daojishiGroup);
        if (countdown1 == null) {
            countdown1 = new GParticleSystem("countdown1.p", "particle.pack", 1, 1);
        }
        final GParticleSprite v = countdown1.create(424, 240, par);
        // Pause first, wait 3 s, then resume. The cleanup step returns true, so it runs only once.
        par.addAction(Actions.sequence(Actions.run(new Runnable() {

            @Override
            public void run() {
                setPause(true);
            }
        }), Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                setRankStatus(1);
                setPause(false);
                isPause = false;
                GStage.removeActor(GLayer.most, daojishiGroup);
                daojishiGroup.remove();
                daojishiGroup.clear();
                // Clearing the whole top layer removes the backdrop along with anything else
                // placed there.
                GStage.clearLayer(GLayer.top);
                s.free();
                v.free();
                GStage.removeActor(GLayer.most, par);
                par.remove();
                par.clear();
                return true;
            }
        })));
        if (loadT != null) {
            loadT = null;
        }

    }

    /**
     * 销毁所有赋值的常量
     */
    private void disposeConstant() {
        // Statics outlive the screen, so each must be reset here or the next run starts with the
        // previous run's distance, flags and task. me is cleared last.
        bossHongbaoNum = 0;
        huaFeiKaNum = 0;
        MyMainMenu.isBossEedless = false;
        MyMainMenu.isChaseHongbao = false;
        MyMainMenu.isEndless = false;
        MyMainMenu.isEndlessFont = false;
        questFinishNum = 0;
        reBirth = 0;
        taskNum = 0;
        appearBaoXiang = false;
        isBossBeKill = false;
        isAddYes2 = false;
        isAddYes1 = false;
        tempLenght = 0;
        tempChangBgLeght = 0;
        changObjectType = false;
        isDeathFlyTime = false;
        isRushEatBig = false;
        isRushEatChangeGold = false;
        isRushEatMagnet = false;
        task = null;
        tempRushDistace = 0;
        tempTaskNum = 0;
        randomLottery = null;
        firstLottery = null;
        secondLottery = null;
        thirdLottery = null;
        topScore = 0;
        money = 0;
        starNum = 0;
        isAddTeach1 = false;
        isAddTeach2 = false;
        isAddTeach3 = false;
        isAddTeach4 = false;
        isAddTeach5 = false;
        isAddTeach6 = false;
        bossId = null;
        distance = 0;
        lastJourney = 0;
        bossSetColorIndex = 0;
        isBossBeKill = false;
        isRoleMax = false;
        isEatBossKillPlaySound = false;
        shujiaoFontNum1 = 0;
        shujiaoFontNum2 = 0;
        shujiaoFontNum3 = 0;
        shujiaoFontNum4 = 0;
        me = null;
    }

    /**
     * 销毁所有Group
     */
    private void disposeGroup() {
        if (group_move != null) {
            group_move.clear();
            group_move.remove();
            group_move = null;
        }
        if (group_particle1_Role != null) {
            for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
                // Each child is freed before clear(), because after clear() the children can no
                // longer be reached to free them. The cast expects every child of this group to be
                // a GParticleSprite.
                GParticleSprite particle = (GParticleSprite) group_particle1_Role.getChildren().get(i);
                particle.free();
            }
            group_particle1_Role.clear();
            group_particle1_Role.remove();
            group_particle1_Role = null;
        }
        if (group_particle1_stop != null) {
            for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
                GParticleSprite particle = (GParticleSprite) group_particle1_stop.getChildren().get(i);
                particle.free();
            }
            group_particle1_stop.clear();
            group_particle1_stop.remove();
            group_particle1_stop = null;
        }
        if (group_UI != null) {
            group_UI.clear();
            group_UI.remove();
            group_UI = null;
        }

        if (itemTitle != null) {
            itemTitle.clear();
            itemTitle.remove();
            itemTitle = null;
        }

        if (group_success != null) {
            group_success.remove();
            group_success.clear();
            group_success = null;
        }

        if (group_particle1_stop != null) {
            group_particle1_stop.clear();
            group_particle1_stop.remove();
            group_particle1_stop = null;
        }

        // The map, role, background and pooled sprites are released with free() rather than remove
        // and clear.
        if (rankMap != null) {
            rankMap.freeMap();
            rankMap = null;
        }

        if (role != null) {
            role.free();
            role = null;
        }

        if (pet != null) {
            pet.remove();
            pet.clear();
            pet = null;
        }

        if (boss != null) {
            boss.remove();
            boss.clear();
            boss = null;
        }

        if (distanceNumber != null) {
            distanceNumber.clear();
            distanceNumber.remove();
            distanceNumber = null;
        }

        if (topScoreNum != null) {
            topScoreNum.clear();
            topScoreNum.remove();
            topScoreNum = null;
        }

        if (judge != null) {
            judge.clear();
            judge.remove();
            judge = null;
        }

        if (mapbg != null) {
            mapbg.free();
            mapbg = null;
        }

        if (particlesGroup != null) {
            particlesGroup.clear();
            particlesGroup.remove();
            particlesGroup = null;
        }

        if (plotBattlefieldGroup != null) {
            plotBattlefieldGroup.clear();
            plotBattlefieldGroup.remove();
            plotBattlefieldGroup = null;
        }
        if (relayOver != null) {
            relayOver.free();
            relayOver = null;
        }
        if (rushOver != null) {
            rushOver.free();
            rushOver = null;
        }

        if (rushOverBar != null) {
            rushOverBar.clear();
            rushOverBar.remove();
            rushOverBar = null;
        }

        if (relayOverBar != null) {
            relayOverBar.clear();
            relayOverBar.remove();
            relayOverBar = null;
        }
        if (powerBar != null) {
            powerBar.clear();
            powerBar.remove();
            powerBar = null;
        }

        if (button_jump != null) {
            button_jump.clear();
            button_jump.remove();
            button_jump = null;
        }

        if (button_squat != null) {
            button_squat.clear();
            button_squat.remove();
            button_squat = null;
        }

        if (pauseGroup != null) {
            pauseGroup.clear();
            pauseGroup.remove();
            pauseGroup = null;
        }

        if (baoXiang != null) {
            baoXiang.clear();
            baoXiang.remove();
            baoXiang = null;
        }

        if (bossHpBar != null) {
            bossHpBar.clear();
            bossHpBar.remove();
            bossHpBar = null;
        }
        if (taskNumber != null) {
            taskNumber.clear();
            taskNumber.remove();
            taskNumber = null;
        }

        if (group_fail != null) {
            group_fail.clear();
            group_fail.remove();
            group_fail = null;
        }

    }

    public static void eatItemBossKill() {
        // The item is ignored after the boss is dead and while a ray is already running.
        // bossSetColorIndex stays above 0 from the first ray tick until the map restore step
        // resets it.
        if (isBossBeKill) { return; }
        if (bossSetColorIndex > 0) { return; }
        isEatBossKillPlaySound = true;
        bossSetColorIndex = 0;
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }

        // 把地图渐黑，再恢复

        AlphaAction qhby = Actions.alpha(0.5f, 0.5f);
        DelayAction delaly = Actions.delay(1.3f);
        AlphaAction qhby5 = Actions.alpha(1f, 0.5f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (boss != null) {
                    boss.setColor(1, 1, 1, 1);
                }
                bossKillRay.free();
                bossKillRay = null;
                bossSetColorIndex = 0;
                return true;
            }
        });
        // The map dims to alpha 0.5 over 0.5 s, holds for 1.3 s, then returns over 0.5 s, so the
        // ray lives about 2.3 s. The last step restores the boss colour, frees the ray and resets
        // the counter, which lets the item be eaten again.
        SequenceAction seqAct5 = Actions.sequence(qhby, delaly, qhby5, action);
        mapbg.addAction(seqAct5);
        eatItem_rush(5);
        if (isEatBossKillPlaySound) {
            // Only role ids 0, 1 and 2 have a voice; any other value plays nothing. Role 1 picks
            // one of two lines with even odds.
            switch (roleIdPlay) {
                case 0:
                    GSound.playSound("m6.ogg");
                    soundFistPlay(2);
                    break;
                case 1:
                    if (Math.random() > 0.5f) {
                        GSound.playSound("s10.ogg");
                        soundFistPlay(3);
                    } else {
                        GSound.playSound("s11.ogg");
                        soundFistPlay(4);
                    }
                    break;
                case 2:
                    GSound.playSound("b17.ogg");
                    soundFistPlay(8);
                    break;
            }
            isEatBossKillPlaySound = false;
        }
        // 根据主角与boss的X和Y轴计算夹角度
        float roleX = role.getX();
        float roleY = role.getY() - role.getHeight() / 2;
        float bossX = boss.getX();
        float bossY = boss.getY() - boss.getHeight() / 2;
        // 计算光线转多少度
        float buliangX = bossX - roleX;
        float buliangY = bossY - roleY;
        float buliangLong = (float) Math.sqrt(buliangX * buliangX + buliangY * buliangY);
        float cos = buliangX / buliangLong;
        float acosLong = (float) Math.acos(cos);
        int sinShort = buliangY > 0 ? 1 : buliangY == 0 ? 0 : -1;
        // 每帧把光线转向boss，每15帧击中boss一次
        final Action lock = Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs once per act of the ray for as long as the ray exists, and does nothing
                // once boss is null.
                if (boss != null) {
                    bossSetColorIndex++;
                    float roleX = role.getX();
                    float roleY = role.getY() - role.getHeight() / 2;
                    float bossX = boss.getX();
                    float bossY = boss.getY() - boss.getHeight() / 2;
                    float buliangX = bossX - roleX;
                    float buliangY = bossY - roleY;
                    float buliangLong = (float) Math.sqrt(buliangX * buliangX + buliangY * buliangY);
                    // If the role and boss centres coincide, buliangLong is 0, cos becomes NaN and
                    // the rotation target is NaN.
                    float cos = buliangX / buliangLong;
                    float acosLong = (float) Math.acos(cos);
                    int sinShort = buliangY > 0 ? 1 : buliangY == 0 ? 0 : -1;
                    // acos gives 0 to π, so xianshi is 0 to 180 degrees, and the sign of the y
                    // offset chooses the half. For an offset of (10, 10), cos is about 0.707,
                    // giving 45 degrees; this is negated to -45, so the ray turns to 45.
                    float xianshi = 360 * acosLong / ((float) Math.PI * 2);
                    if (sinShort > 0) {
                        xianshi = -xianshi;
                    }
                    if (bossKillRay.getRotation() != xianshi) {
                        Action lalala = Actions.rotateTo(-xianshi, 0.1f);
                        bossKillRay.addAction(lalala);
                    }

                    // Every 15th tick is a hit: the boss turns red and the hit particle is
                    // replaced. At ticks 30, 60 and so on the check below also fires in the same
                    // tick, so those hits end white. Red shows from tick 15 to 29, 45 to 59, and
                    // so on.
                    if (bossSetColorIndex % 15 == 0) {
                        boss.setColor(1, 0, 0, 1);
                        if (bossBeiJiZhong != null) {
                            bossBeiJiZhong.free();
                            bossBeiJiZhong = null;
                        }
                        bossBeiJiZhong = bossbeijizhong.create(boss.getX(), boss.getY() - boss.getHeight() / 2, group_particle1_stop);
                        // In endless boss mode the boss loses no blood; each hit instead has a 50%
                        // chance to drop a red packet.
                        if (!MyMainMenu.isBossEedless) {
                            boss.setBossBlood(boss.getBossBlood() - 1);
                        } else {
                            if (Math.random() > 0.5f) {
                                addBossHongbao(boss, 0);
                            }

                        }
                    }

                    // The hurt sound plays only on the first hit of each ray.
                    if (bossSetColorIndex == 15) {
                        GSound.playSound("bosshurt.ogg");
                    }
                    if (bossSetColorIndex % 30 == 0) {
                        boss.setColor(1, 1, 1, 1);

                    }
                }
            }
        });

        Action bluak = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The ray starts at the role's centre taken from getArea(). Transform is on so
                // that rotation is drawn, and the endless repeat keeps running lock until the ray
                // is freed.
                bossKillRay = Ultramanguangxian.create(role.getArea()[0] + role.getWidth() / 2, role.getArea()[1] + role.getArea()[3] / 2,
                        group_particle1_Role);
                bossKillRay.setTransform(true);
                bossKillRay.addAction(Actions.repeat(RepeatAction.FOREVER, lock));
                return true;
            }
        });
        // Wrapped in a role action, so the ray is created on the role's next act rather than
        // inside this call.
        role.addAction(Actions.sequence(bluak));

    }



    /**
     * Each call counts toward questFinishNum.
     */
    public static void eatItem_big(int index, final boolean isRoleBig) {
        questFinishNum++;
        if (itemTime_rush > 0) {
            isRushEatBig = true;
        }
        role.setColor(1, 1, 1, 1);
        // Index 0 uses the configured power time and index 1 uses 100 seconds. Any other index
        // keeps the current itemTime_big.
        switch (index) {
            case 0:
                itemTime_big = MyData.gameData.getPowerTime();
                break;
            case 1:
                itemTime_big = 100;
                break;
        }
        // The role grows to 1.5 times its size over 0.3 seconds.
        ScaleToAction action1 = Actions.scaleTo(1.5f, 1.5f, 0.3f);
        role.addAction(action1);

        // Existing big effects are freed first so that only one pair is ever on screen.
        if (big != null) {
            big.free();
            big = null;
        }
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        // The x15 particles are used unless a mount is taken whose select id is 2 or 3; those
        // mounts get the x2 particles. The same test recurs for rush and shield below.
        if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                )) {
            if (!isRoleBig)
                big = particle_bigx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            else
                big = particle_roleBigx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        } else {
            if (!isRoleBig)

                big = particle_bigx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            else
                big = particle_roleBigx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        }
        // Rush and shield effects that are already active are rebuilt at the enlarged size. The
        // old sprite is freed and the field is reassigned at once.
        if (rush != null) {
            rush.free();
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        }
        if (shield != null) {
            shield.free();
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        }
        runRoleParticle();
        if (!isRoleBig) {
            // This must follow the creation of big, because bigS is placed at big's position.
            bigS = particle_bigS.create(big.getX(), big.getY(), group_particle1_Role);
        } else {
            bigS = particle_roleBigS.create(big.getX(), big.getY(), group_particle1_Role);
        }

        // Roles 0 and 2 pick one of two voice lines with equal odds. Any other role id plays no
        // voice.
        switch (roleIdPlay) {
            case 0:
                if (Math.random() > 0.5) {
                    GSound.playSound("m3.ogg");
                    MyRank.soundFistPlay(0);
                } else {
                    GSound.playSound("m5.ogg");
                    MyRank.soundFistPlay(1);
                }
                break;
            case 1:
                GSound.playSound("s12.ogg");
                MyRank.soundFistPlay(5);
                break;
            case 2:
                if (Math.random() > 0.5) {
                    GSound.playSound("b15.ogg");
                    MyRank.soundFistPlay(6);
                } else {
                    GSound.playSound("b16.ogg");
                    MyRank.soundFistPlay(7);
                }
                break;
        }
    }

    public static void eatItem_changeGold() {
        if (itemTime_rush > 0) {
            isRushEatChangeGold = true;
        }
        // The gold conversion always lasts a fixed 6 seconds, not a configured time.
        itemTime_changeGold = 6;
        GSound.playSound("i_cosume_heart.ogg");
    }



    public static void eatItem_escalator() {
        GSound.playSound("i_magnet.ogg");

        //未死亡时才生效
        if (!MyRoleSprite.getDead()) {
            itemTime_escalator = MyData.gameData.getEscalatorTime();
        }
    }

    public static void eatItem_magnet() {
        GSound.playSound("i_magnet.ogg");
        if (itemTime_rush > 0) {
            isRushEatMagnet = true;
        }
        itemTime_magnet = MyData.gameData.getMagnetTime();
        if (magnet != null) {
            magnet.free();
            magnet = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }
        // The effect is centered on the role's area (x + width/2, y + height/2). For example, an
        // area of (100, 50, 40, 80) gives the point (120, 90).
        magnet = particle_magnet.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        runRoleParticle();
        // magnetS takes magnet's position, so it must be created after magnet.
        magnetS = particle_magnetS.create(magnet.getX(), magnet.getY(), group_particle1_Role);


    }

    public static void eatItem_rush(int type) {
        // A new rush starts only when no rush is running and the role is alive. Otherwise only
        // type 5 has an effect: it tops the remaining time up to at least 2 seconds and never
        // shortens it.
        if (itemTime_rush == 0 && !MyRoleSprite.getDead()) {
            if (MyMainMenu.modelType == 1 && task.getType() == 6) {
                // The rush start distance is recorded first, so the difference term here is 0 and
                // tempTaskNum starts equal to taskNum. Each 50 units of runOverX past the start
                // would count as 1.
                tempRushDistace = runOverX;
                tempTaskNum = taskNum + ((float) runOverX - tempRushDistace) / 50;
            }

            role.setColor(1, 1, 1, 1);
            GSound.playSound("i_rush.ogg");
            if (!isEatBossKillPlaySound) {
                switch (roleIdPlay) {
                    case 0:
                        if (Math.random() > 0.5) {
                            GSound.playSound("m3.ogg");
                            MyRank.soundFistPlay(0);
                        } else {
                            GSound.playSound("m5.ogg");
                            MyRank.soundFistPlay(1);
                        }
                        break;
                    case 1:
                        GSound.playSound("s12.ogg");
                        MyRank.soundFistPlay(5);
                        break;
                    case 2:
                        if (Math.random() > 0.5) {
                            GSound.playSound("b15.ogg");
                            MyRank.soundFistPlay(6);
                        } else {
                            GSound.playSound("b16.ogg");
                            MyRank.soundFistPlay(7);
                        }
                        break;
                }
            }
            if (MyData.gameData.isRushAdd()) {
                // The bonus is divided by the score multiplier so that it lands at its base value
                // once the multiplier is applied. For example, with getRushAddNum 1000 and
                // getScorePercent plus showScoreNum equal to 25, it adds 1000 / 1.25 = 800.
                score += (int) (MyData.gameData.getRushAddNum() / ((float) ((MyData.gameData.getScorePercent() + showScoreNum)) / 100 + 1));
                get1000.create(56, 236, group_UI);

            }
            switch (type) {
                case 0:
                    // Both rush items run 1.5 seconds longer than their configured time.
                    itemTime_rush = MyData.gameData.getRushTime() + 1.5f;
                    break;
                case 1:
                    itemTime_rush = MyData.gameData.getRushTime1() + 1.5f;
                    break;
                case 2:
                    itemTime_rush = 5f;
                    isDeathFlyTime = true;
                    break;
                case 3:
                    // Without isWishRush, type 3 leaves itemTime_rush at 0, while the particles,
                    // flight and scroll speed below still start.
                    if (isWishRush) {
                        itemTime_rush = 100;
                    }
                    break;
                case 4:
                    itemTime_rush = 5f;
                    break;
                case 5:
                    itemTime_rush = 2f;
                    break;
                case 6:
                    itemTime_rush = 0.5f;
                    break;
                case 7:
                    itemTime_rush = 5f;
                    // This costs 10 diamonds.
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
                    break;
            }

            /**
             * 冲刺的装饰动画粒子
             */
            if (space != null) {
                space.free();
                space = null;
            }
            // While the role is big, the rush decoration is anchored at the bottom of the role's
            // area rather than its center.
            if (itemTime_big > 0) {
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1], group_particle1_Role);

            } else {
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            }
            if (rush != null) {
                rush.free();
                rush = null;
            }
            if (rushS != null) {
                rushS.free();
                rushS = null;
            }
            if (itemTime_big > 0) {

                if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                        )) {
                    rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                } else {
                    rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                }
            } else {
                rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }

            rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            /**
             * 加速飞行动画
             */
            role.toFly();
            // The scroll speed during a wish rush is three times that of a normal rush (42 against
            // 14).
            if (!isWishRush) {
                setScorllSpeed(14, false, false);
            } else {
                setScorllSpeed(42, false, false);
            }
        } else if (type == 5) {
            if (itemTime_rush <= 2) {
                itemTime_rush = 2f;
            }
        }
    }


    public static void eatItem_shield() {
        GSound.playSound("jelly.ogg");
        questFinishNum++;
        // A second shield, or one eaten after death, only replays the hit burst on the existing
        // shield. questFinishNum has already been counted at this point.
        if (item_isShield || MyRoleSprite.getDead()) {
            if (shield != null) {
                shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);
            }
            return;
        }

        item_isShield = true;
        if (shield != null) {
            shield.free();
            shield = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
        // The shield systems are created lazily on first use, unlike the other particle systems
        // used here.
        if (particle_shield == null) {
            particle_shield = new GParticleSystem("shield.p", "particle.pack", 1, 1);
            particle_shield.setToAdditiveGroup(true);

        }
        if (itemTime_big > 0) {
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        } else {
            if (!MyData.gameData.isTakeMount() || (MyData.gameData.getMountSelectId() != 2 && MyData.gameData.getMountSelectId() != 3
                    )) {
                System.out.println("role:" + role);
                shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        }
        runRoleParticle();
        if (particle_shieldS == null) {
            particle_shieldS = new GParticleSystem("shieldS.p", "particle.pack", 1, 1);
            particle_shieldS.setToAdditiveGroup(true);
        }
        // This relies on shield having just been created above.
        shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);

    }

    private void exitGame() {
        // No exit dialog is offered while already paused, in PK or teaching mode, or when
        // rankStatus is 0 or 6.
        if (MyLoading.isPause || MyMainMenu.isPkMode || MyMainMenu.isTeach || rankStatus == 6 || rankStatus == 0) {
            return;
        }
        if (isPause) {
            return;
        }
        // Pausing happens before the dialog is built, so the game is frozen while it shows.
        MyLoading.isPause = true;
        MyMainMenu.setPause(true);

        final Group g = new Group();

        final GShapeSprite mengban = new GShapeSprite();
        // The 848x480 rectangle dims the whole screen. The panel sits at its center (424, 240).
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);

        MyImage back = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage words = new MyImage(MyMainMenu.publicAtlas.findRegion("1a"), 374, 205, 4);
        MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
        MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);

        g.addActor(mengban);
        g.addActor(back);
        g.addActor(words);
        g.addActor(no);
        g.addActor(yes);
        GStage.addToLayer(GLayer.most, g);

        no.addListener(new MyInputListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, g);
                // For rankStatus 2, 3 and 4 the game resumes at once. In other states the top
                // layer is unpaused and addCountDOwnSprite runs instead.
                if (rankStatus == 3 || rankStatus == 2 || rankStatus == 4) {
                    MyMainMenu.setPause(false);
                    GStage.removeActor(GLayer.most, mengban);
                    MyLoading.isPause = false;
                } else {
                    GStage.getLayer(GLayer.most).setPause(false);

                    addCountDOwnSprite();
                }
            }
        });

        yes.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.pauseMusic();
                // When isSimId is non-zero the app exits directly. Otherwise exiting goes through
                // GMain.payInter.exitYD.
                if (MySwitch.isSimId != 0) {
                    Gdx.app.exit();
                } else {
                    GMain.payInter.exitYD();
                }
            }
        });
    }

    private void firstFail(Group group) {
        MyImgButton ok = new MyImgButton(battleField.findRegion("1"), battleField.findRegion("1"), 322, 300, "revive", 0);
        failpar = new MyImage(battleField.findRegion("3"), 349, 371, 0, true);
        // The full bar width is kept before failparAction starts animating the bar.
        failparLength = failpar.getWidth();
        failpar.addAction(failparAction());
        ok.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The bar animation stops while the gift dialog is open. buttonNo restarts it from
                // failparAction.
                failpar.clearActions();

                MyGift gift = new MyGift(MyGift.gift.scfh, GLayer.most, battleField) {
                    @Override
                    public void buttonNo() {
                        failpar.clearActions();
                        failpar.addAction(failparAction());
                    }

                    @Override
                    public void buttonYes() {
                        isFailLibao = true;
                        MySwitch.isFirstFail = true;
                        GMessage.send(43);
                    }
                };
                gift.setSendRemove(true);
            }
        });
        group.addActor(ok);
        group.addActor(failpar);
    }

    private void fail_action(Actor actor, Group group) {
        // The origin (424, 240) is the screen center, so the panel tilts around the middle of the
        // screen.
        actor.setOrigin(424, 240);
        actor.rotateBy(10);
        actor.setPosition(0, -400);
        actor.setColor(1, 1, 1, 0);

        MoveByAction moveby = Actions.moveBy(0, 400, 0.2f);
        AlphaAction alpha = Actions.alpha(1, 0.2f, Interpolation.pow5Out);
        ParallelAction pa1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f), Actions.rotateBy(-10f, 0.1f));
        ParallelAction pa2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f), Actions.rotateBy(-5f, 0.1f));
        ParallelAction pa3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f), Actions.rotateBy(5f, 0.1f));
        ParallelAction pa4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f), Actions.rotateBy(2f, 0.1f));
        ParallelAction pa5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f), Actions.rotateBy(-2f, 0.1f));
        ParallelAction pa6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
        ParallelAction pa7 = Actions.parallel(Actions.moveBy(0, -10f, 0.1f));
        ParallelAction pa8 = Actions.parallel(Actions.moveBy(0, 10f, 0.1f));
        ParallelAction pa = Actions.parallel(moveby, alpha);
        SequenceAction sequence = Actions.sequence(pa1, pa2, pa3, pa4, pa5, pa6, pa7, pa8);
        // The panel drops in 400 units while fading in over 0.2s, then bounces for 0.8s. The moves
        // -40, +40, -30, +30, -20, +20, -10, +10 sum to 0. The rotations -10, -5, +5, +2, -2
        // cancel the initial +10, so it ends upright at its place after 1.0s in total.
        actor.addAction(Actions.sequence(pa, sequence));
        group.addActor(actor);
    }

    private void fail_action2(Actor actor, Group group) {
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.setScale(0.2f);
        actor.setColor(1, 1, 1, 0);
        // The actor waits 0.2s, then grows from 0.2 to full scale while fading in over 0.5s,
        // finishing after 0.7s.
        ParallelAction pa1 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut), Actions.alpha(1, 0.5f, Interpolation.pow5Out));
        DelayAction delay = Actions.delay(0.2f, pa1);
        actor.addAction(delay);
        group.addActor(actor);
    }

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
                        RepeatAction repeat = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
                        if(!MyRoleSprite.getDead())flyingSprite.addAction(repeat);
                        bear.clear();
                        bear.remove();
                        group_UI.removeActor(bear);
                        // Returning true ends this step so the sequence moves on to the bobbing
                        // loop.
                        return true;
                    }
                }),
                Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut),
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

    /**
     * @方法描述 是否返回主菜单
     */
    private void ifGoMenu() {
        final GGroupEx ifGo = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage bg = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 374, 205, 4);
        MyImgButton noBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
        MyImgButton yesBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);
        ifGo.addActor(mengban);
        ifGo.addActor(bg);
        ifGo.addActor(title);
        ifGo.addActor(noBtn);
        ifGo.addActor(yesBtn);
        GStage.addToLayer(GLayer.top, ifGo);
        ifGo.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning false for anything but a button means scene2d does not send this
                // listener the matching touchUp, so only button presses reach the handler below.
                if (!(event.getTarget() instanceof MyImgButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger the dialog twice.
                if (event.getPointer() != 0) return;
                // Buttons are told apart by the names "yes" and "no" given when they were built.
                if (event.getTarget().getName().equals("yes")) {
                    System.err.println("clearBanner");
                    if (GMain.payInter.isAD()) {
                        GMain.payInter.clearBanner();
                    }
                    if (MyGift.isCaseA != 0) {
                        MyMainMenu.on = true;
                    }
                    isRankOver = false;
                    MyMainMenu.rankId = 0;
                    isPause = false;
                    setPause(false);
                    // Quests of type 23 skip mainQuestTypeRank when leaving early.
                    if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() != 23) {
                        mainQuestTypeRank(MyData.gameData.getMainQusetId());
                    }
                    // Boss hongbao gathered this run goes into the saved total only in these two
                    // modes.
                    if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
                        MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
                    }
                    MyMainMenu.modelType = 0;
                    clearOpenWish(true);
                    setScreen(GMain.loadMenu);
                    isPausePage = false;
                } else {
                    // Any other button only closes the dialog; the pause state is left as it was.
                    GStage.removeActor(GLayer.top, ifGo);
                }
            }
        });
    }

    private void initData() {
        isLoadData = true;
        me = this;
        initParticleSystem();
        // Outside challenge mode, the map and starting scroll speed come from taskData for the
        // current rankId.
        if (MyMainMenu.modelType != 2) {//非挑战模式
            MyData.loadRankMapData(MyData.taskData.get(MyMainMenu.rankId).getMap());
            curScorllSpeed = MyData.taskData.get(MyMainMenu.rankId).getSpeed();
        } else {
            if (!MyMainMenu.isTeach) {//挑战模式
                for (int i = 0; i < MAPNAME.length; i++) {
                    // MAPNAME is changed in place: each call appends a random "_n" suffix to every
                    // entry.
                    MAPNAME[i] = MAPNAME[i] + "_" + GTools.getRandom(0, 2);
                }
            }
        }

        if (MyMainMenu.isTeach) {
            teachAtlas = GAssetsManager.getTextureAtlas("teach.pack");
        }

        MyMainMenu.isGo = false;
    }

    // BOSS
    private void initBoss() {
        if (MyMainMenu.modelType != 1) return;
        // Only every fifth rank has a boss. The index is rankId / 5 - 1, so rankId 5 gives index 0
        // ("tama") and rankId 60 gives index 11 ("zuoge").
        if (MyMainMenu.rankId % 5 != 0) return;
        // This array runs parallel to the switch below: entry i is the id passed with boss name i,
        // e.g. index 1 pairs "jieluoni" with 4.
        bossId = new int[]{6, 4, 2, 3, 5, 9, 0, 1, 93, 105, 99, 111};
        String boosName = null;
        switch (MyMainMenu.rankId / 5 - 1) {
            case 0:
                boosName = "tama";
                break;
            case 1:
                boosName = "jieluoni";
                break;
            case 2:
                boosName = "dijiarugu";
                break;
            case 3:
                boosName = "yinsaiketasi";
                break;
            case 4:
                boosName = "luobeilage";
                break;
            case 5:
                boosName = "hundunjinghua";
                break;
            case 6:
                boosName = "yaligaila";
                break;
            case 7:
                boosName = "kuluonuomu";
                break;
            case 8:
                boosName = "badun";
                break;
            case 9:
                boosName = "jiazuote";
                break;
            case 10:
                boosName = "geerzan";
                break;
            case 11:
                boosName = "zuoge";
                break;
            default:
                break;
        }
        GAnimationManager.load(boosName);
        // The same index picks both the animation name and bossId, so a new boss must be added to
        // the switch and the array at the same position.
        boss = new MyPetSprite(boosName, "move", (byte) 2, bossId[MyMainMenu.rankId / 5 - 1]);
        boss.setScale(1.5f);
        GStage.addToLayer(GLayer.sprite, boss);
    }

    private void initBossEndLess() {
        if (MyMainMenu.isBossEedless) {
            // One random index picks both the name and the bossId entry, keeping them paired as in
            // initBoss.
            int index = GTools.getRandom(0, 11);
            bossId = new int[]{6, 4, 2, 3, 5, 9, 0, 1, 93, 105, 99, 111};
            String boosName = null;
            switch (index) {
                case 0:
                    boosName = "tama";
                    break;
                case 1:
                    boosName = "jieluoni";
                    break;
                case 2:
                    boosName = "dijiarugu";
                    break;
                case 3:
                    boosName = "yinsaiketasi";
                    break;
                case 4:
                    boosName = "luobeilage";
                    break;
                case 5:
                    boosName = "hundunjinghua";
                    break;
                case 6:
                    boosName = "yaligaila";
                    break;
                case 7:
                    boosName = "kuluonuomu";
                    break;
                case 8:
                    boosName = "badun";
                    break;
                case 9:
                    boosName = "jiazuote";
                    break;
                case 10:
                    boosName = "geerzan";
                    break;
                case 11:
                    boosName = "zuoge";
                    break;
                default:
                    break;
            }
            GAnimationManager.load(boosName);
            boss = new MyPetSprite(true, boosName, "move", (byte) 2, bossId[index]);
            boss.setScale(1.5f);
            GStage.addToLayer(GLayer.sprite, boss);
        }
    }

    /**
     * @方法描述 显示cg
     */
    private void initCG() {
        rankStatus = 0;
        group_cg = new GGroupEx();
        System.err.println("mapObjectsAtlas.findRegion(083)~~~");
        // 11 tiles at 80 px steps cover x 0 to 880, a little wider than the 848 px screen.
        for (int i = 0; i < 11; i++) {
            MyImage image = new MyImage(mapObjectsAtlas.findRegion("083"), (i) * 80, 150, 0);
            group_cg.addActor(image);
        }
        MyPoolSprite missionName = MyPoolSprite.getInstance("mapObjects", "82t",
                0, 240, null, 59, false);
        // The title slides in to x 400 in 0.5 s, holds for 1 s, then slides out to x 1000, off
        // screen, so the whole intro takes about 2 s.
        missionName.addAction(
                Actions.sequence(
                        Actions.moveTo(430 - 30, 240, 0.5f, Interpolation.pow3Out),
                        Actions.delay(1),
                        Actions.moveTo(1000, 240, 0.5f, Interpolation.pow3Out)));
        group_cg.addActor(missionName);
        GStage.addToLayer(GLayer.ui, group_cg);

        GParticleSystem particleSystem = new GParticleSystem("cg.p", "particle.pack", 5, 20);
        particleSystem.create(424, 240);
        group_cg.addActor(MyLoadAssets.tips());
    }

    private void initCgToRank() {
        // The ui layer is cleared first, so the intro actors are off the stage before group_cg is
        // freed.
        GStage.clearLayer(GLayer.ui);
        group_cg.free();
        initRank();
        initMapBG();

        mengbanEx = new GGroupEx();
        GStage.addToLayer(GLayer.map, mengbanEx);
        rankMap = new MyMap();
        // tempRankScorllSpeed keeps the starting speed while curScorllSpeed may change during
        // play.
        tempRankScorllSpeed = curScorllSpeed;
        GStage.addToLayer(GLayer.map, rankMap);
        // A wish is opened only outside teaching, in mode 1 with wishRank or in mode 2 with
        // wishChall.
        if (MyMainMenu.wishRank != null && !MyMainMenu.isTeach && MyMainMenu.modelType == 1) {
            initOpenWish(MyMainMenu.wishRank);
        } else if (MyMainMenu.wishChall != null && !MyMainMenu.isTeach && MyMainMenu.modelType == 2) {
            initOpenWish(MyMainMenu.wishChall);
        }
        tiyanXaoteman();
        initTryChaseHongBaoRole();    //体验追红包
        initUI();                    //UI
        playGame();  //播放游戏-start

        // In every branch except the one that calls addkjcc, isplaygame is set to true right away.
        if (!MyMainMenu.isTeach && GMain.payInter.getBestirAd()) {
            countGame++;
            System.err.println("12秒弹 暂停游戏");
            if (GMain.payInter.isAD() || GMain.istest) {
                if (GMain.payInter.getBestirAd()) {
                    System.err.println("幸运礼包++++");
                    me = this;
                    addkjcc();
                } else {
                    isplaygame = true;
                }
            } else {
                isplaygame = true;
            }

        } else {
            isplaygame = true;
        }
    }

    private void initBaoXiang() {
        if (MyMainMenu.modelType == 1 && task.getType() == 8) {
            GAnimationManager.load("baoxiang");
            // When a banner is shown, the chest moves down by MySwitch.isJinLiH; otherwise it sits
            // at y 8.
            bxiImage = new MyImage(mapObjectsAtlas.findRegion("baoxiang 0"), 566, MySwitch.isHaveBanner ? MySwitch.isJinLiH + 8 : 8f, 0);
            GStage.addToLayer(GLayer.ui, bxiImage);
        }
    }

    /**
     * @方法描述 钻石不足提示弹出
     */
    private void initDiamonShortage(boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart, final int payID) {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group grounp = new Group();
        MyImage bg = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
        Label msg;
        // When isChaoZhi(payID) holds, pay item 35 takes the place of payID. The same swap is made
        // in both send paths below, so the price shown always matches the item sent.
        if (!isChaoZhi(payID)) {
            msg = new Label("是否花费" + GMessage.BUY_PRICE[payID] + "元，购买" + GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID],
                    new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        } else {
            msg = new Label("是否花费" + GMessage.BUY_PRICE[35] + "元，购买" + GMessage.BUY_NAME[35] + "？" + GMessage.BUY_INFO2[35],
                    new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        }
        msg.setPosition(210, 200);
        msg.setWrap(true);
        msg.setWidth(350);
        msg.setAlignment(Align.topLeft);
        MyImage diamon = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        // The buy button sits at x 190 when addParty is on or isCaseA is 0, otherwise at 320. Its
        // y is 350 for isCaseA 1 and 359 otherwise.
        final MyImgButton buy = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("064"), MyMainMenu.anniuAtlas.findRegion("064"), MySwitch.addParty ? 190 : MySwitch.isCaseA == 0 ? 190 : 320, MySwitch.isCaseA == 1 ? 350 : 359, "yes", 0);
        MyImgButton cancel = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"), MyMainMenu.anniuAtlas.findRegion("052"), 444, 360, "no", 0);
        MyImgButton close = null;
        // The corner button differs by isCaseA: "b039" for 1 and "close" for 2. Both are named
        // "no", so they act like cancel.
        if (MySwitch.isCaseA == 1) {
            close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), MyMainMenu.publicAtlas.findRegion("b039"), 650, 66.0f, "no", 0);
        } else if (MySwitch.isCaseA == 2) {
            close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 650, 66.0f, "no", 0);
        }

        final MyImgButton disanfang = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("partypay"),
                MyMainMenu.anniuAtlas.findRegion("partypay"),
                MySwitch.isCaseA == 0 ? 180 : 380,
                MySwitch.isCaseA == 0 ? 400 : 360, "disanfang", 0);
        disanfang.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");

                // Clearing the whole top layer removes this dialog and its mask together before
                // the payment message is sent.
                GStage.clearLayer(GLayer.top);

                disanfang.remove();
                disanfang.clear();
                MyGameData.setPartPay(true);

                if (!isChaoZhi(payID)) {
                    GMessage.send(payID);
                } else {
                    GMessage.send(35);
                }
            }
        });

        grounp.addActor(bg);
        grounp.addActor(msg);
        grounp.addActor(title);
        grounp.addActor(buy);
        if (MySwitch.addParty) {
            grounp.addActor(disanfang);
        }
        grounp.addActor(diamon);
        // Only one dismiss control is added: the cancel button when isShowParty() is false or no
        // corner button was made for isCaseA, the corner button otherwise.
        if (!isShowParty() || close == null) {
            grounp.addActor(cancel);
        } else {
            grounp.addActor(close);
        }

        GStage.addToLayer(GLayer.top, grounp);
        // The origin is the screen centre (424, 240), so the dialog grows out of the middle from
        // 0.3 to full size over 0.3 s.
        ScaleToAction act = Actions.scaleTo(1, 1, .3f, Interpolation.pow3Out);
        grounp.setOrigin(424, 240);
        grounp.setScale(0.3f, .3f);
        grounp.addAction(act);

        grounp.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (!(event.getTarget() instanceof MyImgButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (event.getPointer() != 0) return;
                final Actor bt = event.getTarget();
                // The dialog first shrinks to 0 over 0.3 s, and only then does the callback act on
                // the button, so removal and payment wait for the animation.
                SequenceAction mySequenceAction = Actions.sequence(
                        Actions.scaleTo(0f, 0f, .3f, Interpolation.pow2In),
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor view) {
                                if (bt.getName().equals("yes")) {
                                    GSound.playSound("u_btn_click.ogg");
                                    GStage.removeActor(GLayer.top, grounp);
                                    GStage.removeActor(GLayer.top, mengban);
                                    // The context flags are saved on the screen before sending, so
                                    // they are still available once the purchase result comes
                                    // back.
                                    isFailLibao = isFail;
                                    isRushLibao = isRush;
                                    isReStartLibao = isReStart;
                                    if (!isChaoZhi(payID)) {
                                        GMessage.send(payID);
                                    } else {
                                        GMessage.send(35);
                                    }
                                } else {
                                    GSound.playSound("u_cancel.ogg");
                                    GStage.removeActor(GLayer.top, grounp);
                                    GStage.removeActor(GLayer.top, mengban);
                                    // On cancel after a failure, the failpar progress action is
                                    // restarted from the beginning.
                                    if (isFail) {
                                        System.out.println("自动读条");
                                        failpar.clearActions();
                                        failpar.addAction(failparAction());
                                    }
                                    // A rush dialog resumes through daojishi; otherwise changeFail
                                    // runs only when the dialog came from a restart.
                                    if (!isRush) {
                                        if (isReStart) {
                                            changeFail();
                                        }
                                    } else {
                                        daojishi();
                                    }
                                }
                                return true;
                            }
                        }));
                grounp.addAction(mySequenceAction);
            }
        });
    }

	
	
	/** 初始化失败界面
	 * 
	 */
	private void initFail() {
		
		System.out.println("游戏失败！");
		
		GSound.playSound("bunengdaoxia.ogg");
		
		
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		group_fail = new GGroupEx();
		
		Group group = new Group();
		
		int distance = 0;
		String region_3 = "18";
		
		
		//****************************距离********************************//
		if(MyMainMenu.modelType!=1){
			distance = MyData.gameData.getMaxDistance()-distanceNumber.getNum();
			region_3 = "18";
		}else{
			distance = distanceLast.getNum();
			region_3 = "17";
		}
		GNumSprite distanceNum = new GNumSprite(mapObjectsAtlas.findRegion("34"), 
				distance, -4, (byte) 0);
		distanceNum.setPosition(136, 100);

		 //X
		 deathX = new MyImgButton(publicAtlas.findRegion("close"),
				 publicAtlas.findRegion("close"), 589, 34, "X", 4);
		 deathX.setVisible(false);
		 deathX.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					changeFail();
			}
		});
		
		MyImage uiImage0 = new MyImage(battleField.findRegion("0"), 379, 234, 4);
		
		MyImage uiImage3 = new MyImage(battleField.findRegion(region_3), 195, 124, 4);
		
		//复活按钮
		MyImgButton furhuo;
		String furhuo1;
		String red = ""; 
		
		if(MyMainMenu.rankId>=2){
			// The grey caption shows 20 per revive already used, capped at 100. For example,
			// reBirth 3 gives "60" and reBirth 6 gives "100".
			red = ""+Math.min(100,reBirth*20);
			switch(MyData.gameData.getReviveNum()){
			case 0:
				furhuo1="1";
				break;
			case 1:
				// With reviveNum 1 and isCaseA 0, the button uses region "10". This same condition
				// makes the button's touchDown return false at 203 and adds the buy buttons at
				// 264.
				if(MyGift.isCaseA!=0){
					furhuo1="1";
				}else{
					furhuo1="10";
				}
				break;
			default:
				furhuo1="1";
				break;
			}
			furhuo = new MyImgButton(battleField.findRegion(furhuo1),
				battleField.findRegion(furhuo1), 540, 360, "revive", 0);
		}else{
			furhuo1="20";
			red = "000";
			furhuo = new MyImgButton(battleField.findRegion(furhuo1),
					battleField.findRegion(furhuo1), 540, 360, "revive", 0);
		}
		
		
		Label pingzhuBuy = new Label("仅需2.00元", new Label.LabelStyle(MyMainMenu.buyFont,new Color(Color.WHITE)));
		pingzhuBuy.setPosition(300, 440);
		pingzhuBuy.setFontScale(1.7f);
		//-----------------------------------
		
		//复活callback
		MyImgButton quxiao = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"),
				80, 410, "revive", 0);
		quxiao.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning true from touchDown is what lets touchUp reach this listener.
				touchBuy = true;
				return true;
			} 
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				failpar.clearActions();
				addReviveGift1(true);
			}
			
		});
		//终止callback
		MyImgButton quxiao2 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"),
				510, 410, "cancle", 0);
		quxiao2.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			} 
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				changeFail();
			}
			
		});

		//footbu
		MyImage firstFail = new MyImage(battleField.findRegion("2"), 384, 403, 4);
		// This changes the shared buyFont so the "[LIGHT_GRAY]" tag is read as a colour instead of
		// being drawn as text. It applies to every label using that font.
		MyMainMenu.buyFont.getData().markupEnabled = true;
		Label bufuhuo = new Label("[LIGHT_GRAY]"+red, new Label.LabelStyle(MyMainMenu.buyFont,new Color(1,1,1,1)));
   	 	bufuhuo.setPosition(346, 395);
   	 	bufuhuo.setFontScale(.8f);
		//uibianKuang
		failpar = new MyImage(battleField.findRegion("3"), 298, 366, 
				0,true);		
		// The width is taken before failparAction is attached, so it holds the bar's starting
		// width.
		this.failparLength = failpar.getWidth();
		failpar.addAction(failparAction());
		
		
		System.out.println("读进度条");
		
		//ui_fuhuo
			furhuo.setTouchable(Touchable.enabled);
			furhuo.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					
					// This is the same threshold as rankId>=2 at 110, so the paid-revive branch
					// matches the button image chosen there.
					if(MyMainMenu.rankId>1){
						if(MyGift.isCaseA!=0||(MyData.gameData.getReviveNum()!=1)){
							failpar.clearActions();
							addReviveGift1(true);
						}else{
							return false;
						}
					}else{
						// For lower ranks the revive is free. The overlay is removed, its particle
						// is freed, the game is unpaused, the revive is counted and play restarts.
						GStage.removeActor(GLayer.top, group_fail);
						if(libaop!=null){
							libaop.free();
							libaop=null;
						}
						setPause(false);
						reBirth++;
						index=0;
						reBegin();
						// Counters left at 4 are reset to 0 before eatItem_rush(4) runs.
						if(deathFly==4){
							deathFly = 0;
						}
						if(roleRelay==4){
							roleRelay=0;
						}
						eatItem_rush(4);
					}
					
					// Runs on every path that does not return false above.
					MyData.gameData.setFreeBirth(1);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
				}
			});
			
			//蒙板
			GShapeSprite mengban = new GShapeSprite();
			// The rectangle starts at x -30 and the group is shifted +30 at 288. This puts the
			// mask at 0 to 848 on screen.
			mengban.createRectangle(true, -30, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			//测试无尽底板
			if(MyMainMenu.modelType==2&&distance<0){
				uiImage3.setTextureRegion(battleField.findRegion("16"));
				uiImage3.setWidth(battleField.findRegion("16").getRegionWidth());
				uiImage3.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
				distanceNum.setVisible(false);
			}
			// Endless mode overrides the backdrop chosen at 242 and also hides the distance.
			if(MyMainMenu.isEndless){
				uiImage3.setTextureRegion(battleField.findRegion("21"));
				uiImage3.setWidth(battleField.findRegion("21").getRegionWidth());
				uiImage3.setHeight(battleField.findRegion("21").getRotatedPackedHeight());
				distanceNum.setVisible(false);
			}
			
			group_fail.addActor(mengban);
			
			ui_Sprite = ui_score.create(402, 185, group);
			
			group.addActor(uiImage0);
			group.addActor(uiImage3);
			group.addActor(distanceNum);
			group.addActor(furhuo);
			
			if(MyGift.isCaseA==0){
				if((MyData.gameData.getReviveNum()==1)){
					if(MyData.gameData.getFreeBirth()>0){
						group.addActor(quxiao);
						group.addActor(quxiao2);
						group.addActor(pingzhuBuy);
					}
				}
			}
			
		
			group.addActor(deathX);
			if(MyData.gameData.getFreeBirth()>0 || MyMainMenu.modelType !=1){
				// The countdown bar is shown unless this is an endless, non-modelType-1 run with
				// no revive yet and huaFeiKaNum under 70.
				if(MyMainMenu.modelType == 1||reBirth>=1||!MyMainMenu.isEndless||huaFeiKaNum>=70){
					group.addActor(failpar);
				}
				
			}
			
			//复活倒计时设置
			fail_action(group, group_fail);
			// The x becomes 521 minus the button width, and the y drops from 360 to 295.
			furhuo.setPosition(424-furhuo.getWidth()+97, furhuo.getY()-65);
			// The particle is centred on the button, 10 px left of its centre. It must be created
			// after the button is repositioned at 285.
			libaop = ui_FuHuoAnNiu.create(furhuo.getX()+furhuo.getWidth()/2-10, furhuo.getY()+furhuo.getHeight()/2, group);
			
			group_fail.setPosition(30, 0);
			
			GStage.addToLayer(GLayer.top, group_fail);
			// 打开积分榜
			
			if(MySwitch.isHaveBanner){
				GMain.payInter.updateScore();
			}
}

	
	private void initFail1(){
		System.err.println("initFail1~~~");
	 	// Without an SDK, the screen goes straight to changeFail2 when no ad is available or the
	 	// first revive is used. It returns before any asset or actor is created.
	 	if(GMain.isNosdk &&(!GMain.payInter.isAD()||!GameData2.firstRelive)){
	 		me.changeFail2();
	 		return;
	 	}

		GSound.playSound("bunengdaoxia.ogg");
		
		
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		group_fail = new GGroupEx();
		
		Group group = new Group();
		
		int distance = 0;
		String region_3 = "18";
		
		
		//****************************距离********************************//
		if(MyMainMenu.modelType!=1){
		// The distance is clamped to 0 when the record is reached, and backdrop "16" is used
		// instead.
		if(MyData.gameData.getMaxDistance()<=distanceNumber.getNum()){
			distance=0;
			region_3 = "16";
		}else{
			distance = MyData.gameData.getMaxDistance()-distanceNumber.getNum();
			region_3 = "18";
		}
			
		}else{
			// A null distanceLast counts as 0.
			if(distanceLast == null){
				distance=0;
				region_3 = "17";
			}else{
				distance = distanceLast.getNum();
				region_3 = "17";
			}
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		
		// These x positions are 30 more than in initFail, because group_fail is not shifted here.
		MyImage uiImage0 = new MyImage(battleField.findRegion("0"), 409, 234, 4);
	
		MyImage uiImage3 = new MyImage(battleField.findRegion(region_3), 225, 124, 4);
		
		GNumSprite distanceNum = new GNumSprite(mapObjectsAtlas.findRegion("34"), 
				distance, -4, (byte) 0);
		distanceNum.setPosition(166, 100);
		group_fail.addActor(mengban);
		
		group.addActor(uiImage0);
		group.addActor(uiImage3);
		
		// A zero distance leaves the number sprite out of the group.
		if(distance!=0){
			group.addActor(distanceNum);
		}
		 // A free revive needs the first revive still unused, isCaseA nonzero, and an ad available
		 // or test mode.
		 boolean isFree = GameData2.firstRelive && MyGift.isCaseA!=0&&( GMain.payInter.isAD()||GMain.istest);
		 if(isFree){
			 freeFail(group);
		 }else{
			// For the first paid revive, firstFail is used except when isSouGou is set. Later
			// revives always use yylbFail.
			switch(MyData.gameData.getReviveNum()){
				case 0:
					if(GMain.isSouGou){
						yylbFail(group);
					}else{
						firstFail(group);
					}
					break;
				default:
					yylbFail(group);
					break;
			}
		 }
		fail_action(group, group_fail);
		GStage.addToLayer(GLayer.top, group_fail);
	}

    // 构建画面
    private void initForm() {
        System.out.println("MyRank.initForm()");

        // 类型为23的主线任务不做关卡结算
        if (MyData.MainQuestData
                .get(MyData.gameData.getMainQusetId()).getType() != 23) {
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }

        clearOpenWish(true);

        particlesGroup = new GEffectGroup();
        GStage.addToLayer(GLayer.most, particlesGroup);

        plotBattlefieldAtlas = GAssetsManager
                .getTextureAtlas("statistics.pack");
        group_success = new GGroupEx();
        GStage.addToLayer(GLayer.top, group_success);

        // The portrait atlas is loaded only once per screen instance.
        if (petRole == null)
            petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        // The portrait region is the selected role's name plus "Img". The switch below adjusts x
        // only for ids 0, 1, 2 and 4, and any other id keeps x 424.
        MyImage heroImg = new MyImage(petRole.findRegion(MyData.roleData
                .get(MyData.gameData.getRoleSelectId()).getName()
                + "Img"), 424, 168, 4, true);
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                heroImg.setPosition(459, 168);
                break;
            case 1:
                heroImg.setPosition(424, 168);
                break;
            case 2:
                heroImg.setPosition(414, 168);
                break;
            case 4:
                heroImg.setPosition(404, 168);
                break;
            default:
                break;
        }
        MyImage ui_actorName = new MyImage(
                plotBattlefieldAtlas.findRegion("37"), 424, 271, 4);// 人物名字
        MyImage ui_resultBox;
        if (MyMainMenu.isPkMode || MyMainMenu.isPws)
            ui_resultBox = new MyImage(
                    plotBattlefieldAtlas.findRegion("39"), 424, 332,
                    4);// 结算PK框
        else
            ui_resultBox = new MyImage(
                    plotBattlefieldAtlas.findRegion("51"), 424, 330,
                    4);
        MyNumber socreBest = new MyNumber(
                plotBattlefieldAtlas.findRegion("38"), 171, 30,
                0, 0, MyData.gameData.getMaxChallScore(), 10);// 历史最高记录
        topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"),
                424, 270, 4, 0, 0, 10);
        // socreNumber is static and must already hold this run's score, or this throws on null.
        topScore = socreNumber.getNum();

        final SequenceAction sequenceAction = Actions.sequence(
                Actions.delay(0.5f),
                changeNumAction(topScoreNum, 0, topScore, 0.5f));
        topScoreNum.addAction(sequenceAction);

        MyImage ui_highest;

        // A new record needs a strictly higher score. Equalling the stored maximum still shows the
        // non-record image.
        if (topScore > MyData.gameData.getMaxChallScore())
            ui_highest = new MyImage(plotBattlefieldAtlas.findRegion("8"),
                    424, 228, 4);
        else
            ui_highest = new MyImage(plotBattlefieldAtlas.findRegion("9"),
                    424, 228, 4);

        // The displayed distance includes the accumulated lastJourney.
        MyNumber dis = new MyNumber(plotBattlefieldAtlas.findRegion("11"),
                236, 347, 2, 0, distance + lastJourney, 10);// 飞行的距离

        MyNumber distan = new MyNumber(
                plotBattlefieldAtlas.findRegion("11"), 468, 349,
                2, 0, score, 10);// 飞行的得分

        // The integer division by 100 runs before the bonus and drops the remainder. For example,
        // score 1250 with a coin percent of 20 gives 12 * 1.2 = 14.4, and the cast truncates that
        // to 14 coins.
        money = (int) ((score / 100 * (MyData.gameData.getCoinPercent() / 100f + 1)) * DoubleGold);// 吃的金币
        MyNumber eatGold = new MyNumber(
                plotBattlefieldAtlas.findRegion("11"), 665, 347,
                2, 0, money, 10);
        MyImage ui_flight = new MyImage(plotBattlefieldAtlas.findRegion("12"),
                27, 27, 0);
        MyImage ui_striking = new MyImage(
                plotBattlefieldAtlas.findRegion("13"), 113, 320, 0);
        MyImage ui_eatGold = new MyImage(
                plotBattlefieldAtlas.findRegion("14"), 325, 320, 0);
        MyImage ui_copper = new MyImage(
                plotBattlefieldAtlas.findRegion("15"), 584, 316, 0);
        MyImage ui_complete = new MyImage(
                plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27, 0);
        MyNumber chaseScore = null;

        MyImage chaseHongBao = null;
        // Endless mode counts the card total, while the boss and chase modes count red packets. In
        // other modes both stay null.
        if (MyMainMenu.isEndless) {
            chaseHongBao = new MyImage(
                    plotBattlefieldAtlas.findRegion("73"), 843, 5, 2);// 话费卡
            chaseScore = new MyNumber(plotBattlefieldAtlas.findRegion("75"),
                    783, 27, 4, 0, huaFeiKaNum, 10);

        } else if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
            chaseHongBao = new MyImage(
                    plotBattlefieldAtlas.findRegion("72"), 536, 12, 0);

            chaseScore = new MyNumber(plotBattlefieldAtlas.findRegion("75"),
                    770, 39, 4, 0, bossHongbaoNum, 10);

        }

        // Below 20000 shows region "5". From 20000 up to and including 30000 shows "4". Above
        // 30000 shows "6".
        if (topScore >= 20000)
            if (topScore <= 30000)
                judge = new MyImage(
                        plotBattlefieldAtlas.findRegion("4"), 582, 253, 4);
            else
                judge = new MyImage(
                        plotBattlefieldAtlas.findRegion("6"), 582, 253, 4);
        else
            judge = new MyImage(plotBattlefieldAtlas.findRegion("5"),
                    582, 253, 4);

        MyImgButton return1 = new MyImgButton(
                plotBattlefieldAtlas.findRegion("7"),
                plotBattlefieldAtlas.findRegion("7"), 76, 400, "return", 0);

        MyImgButton res = new MyImgButton(
                plotBattlefieldAtlas.findRegion("1"),
                plotBattlefieldAtlas.findRegion("1"), 336, 400, "toStrong", 0);

        MyImgButton btnRank = new MyImgButton(
                plotBattlefieldAtlas.findRegion("66"),
                plotBattlefieldAtlas.findRegion("66"), 593, 400, "toUpData", 0);

        // The buttons start hidden and untouchable so they cannot be pressed during the intro
        // animation. Their action sequences turn them back on.
        res.setVisible(false);
        res.setTouchable(Touchable.disabled);
        return1.setVisible(false);
        return1.setTouchable(Touchable.disabled);
        btnRank.setVisible(false);
        btnRank.setTouchable(Touchable.disabled);

        return1.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning true claims the touch, so touchUp is delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // money is already computed above, so resetting the bonus here only affects the
                // next result screen.
                DoubleGold = 1;

                setPause(false);// 恢复游戏
                setScorllStop();
                role.setDead(true);

                AlphaAction alphaAction = Actions.alpha(0.0f, 0.3f);
                GSimpleAction.GActInterface actInterface = new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // This runs only after the 0.3 s fade-out finishes, so the panel
                        // disappears without a visible jump.
                        GStage.removeActor(GLayer.top, group_success);
                        group_success.remove();
                        group_success.clear();
                        return true;
                    }
                };
                Action action4 = GSimpleAction.simpleAction(actInterface);
                SequenceAction actionSequence =
                        Actions.sequence(alphaAction, action4);

                group_success.addAction(actionSequence);

                // This follow-up is scheduled on group_UI, not on group_success. group_success is
                // cleared after its 0.3 s fade, and clearing an actor also drops its pending
                // actions, so this work would be cancelled there. group_UI must be non-null and on
                // the stage for the action to ever run.
                DelayAction actionDelay = Actions.delay(2f);
                GSimpleAction.GActInterface actInterface2 = new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        index = 0;
                        gameOverRecord();
                        // The run's red-packet count is added onto the saved total.
                        MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
                        if (!MyMainMenu.isPws && !MyMainMenu.isPkMode) {
                            // 非PK、非Pws模式时重置为 0
                            MyMainMenu.modelType = 0;
                            MyMainMenu.rankId = 0;
                        }
                        // Finishing any run unlocks the challenge mode the first time round.
                        if (MyData.gameData.getChallOpen() == 0) {
                            MyData.gameData.setChallOpen(1);
                        }

                        // The record is saved here on every path. The PK branch saves again after
                        // it changes the streak and history fields.
                        GRecord.writeRecord(0, MyData.gameData);

                        setRankStatus(6);
                        if (MyMainMenu.isPkMode) {
                            // All layers are cleared before the PK account or waiting screen is
                            // built, so the result panel does not stay underneath it.
                            GStage.clearAllLayers();

                            boolean isWait = isPkWait();// 是否是等待结果
                            // These are streak counters. A loss after a loss adds to the losing
                            // count, and a win after a win adds to the winning count. Any change
                            // of result resets both counters to 1, not 0.
                            if (!isPkWin) {
                                if (MyData.gameData.isLastPkResult() != true) {
                                    MyData.gameData.setWinningTimes(1);
                                    MyData.gameData.setLosingTimes( MyData.gameData.getLosingTimes() + 1);
                                } else {
                                    MyData.gameData.setWinningTimes(1);
                                    MyData.gameData.setLosingTimes(1);
                                }

                            } else {
                                if (MyData.gameData.isLastPkResult() != true) {
                                    MyData.gameData.setWinningTimes(1);
                                    MyData.gameData.setLosingTimes( 1);
                                } else {
                                    MyData.gameData.setWinningTimes( MyData.gameData.getWinningTimes() + 1);
                                    MyData.gameData.setLosingTimes( 1);
                                }

                            }
                            // Store the new result only after the counters above are updated,
                            // because they compare against the previous match's result.
                            MyData.gameData.setLastPkResult(isPkWin);
                            GRecord.writeRecord(0,
                                    MyData.gameData);

                            if (!isWait) {
                                initPkAccounts();// 进入统计界面
                            } else {
                                initPkWait();// 进入等待界面

                                String name = MyMainMenu.opponentName;
                                boolean isWin = isPkWin;
                                // These locals shadow the fields opScore and distance, which is
                                // why the static distance is read as MyRank.distance below.
                                int opScore = MyRank.this.opScore;
                                int distance = MyRank.this.opLenght;
                                int id = MyMainMenu.opponentHeadId;
                                int list = MyMainMenu.pkGetRward;
                                int maxScore = topScore;
                                // This is this run's distance plus the accumulated flight
                                // distance, matching the figure shown on the result panel.
                                int distanceScore = MyRank.distance + lastJourney;// 本场的距离+累加的飞行距离
                                // Calendar.MONTH is zero-based, so 1 is added to get the calendar
                                // month.
                                int month = Calendar.getInstance().get(
                                        Calendar.MONTH) + 1;
                                int day = Calendar.getInstance().get(
                                        Calendar.DAY_OF_MONTH);
                                int hour = Calendar.getInstance().get(
                                        Calendar.HOUR_OF_DAY);
                                int min = Calendar.getInstance().get(
                                        Calendar.MINUTE);
                                int sec = Calendar.getInstance().get(
                                        Calendar.SECOND);
                                int random = GTools.getRandom(30, 300);
                                PkInformation pkInformation = new PkInformation(
                                        name, isWin, opScore, distance, id,
                                        list, false, maxScore, distanceScore,
                                        month, day, hour, min, sec, random);

                                // The stored size is kept equal to the list length after each
                                // append.
                                MyData.gameData.getPkTitle().add(pkInformation);
                                MyData.gameData.setPkTitleSize(MyData.gameData
                                        .getPkTitle().size());

                                GRecord.writeRecord(0,
                                        MyData.gameData);
                            }
                        } else {
                            // The statistics atlas is unloaded only on the non-PK path, where this
                            // screen is left.
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            if (!isChangRanking) // 如果不是修改进入，则返回菜单
                                setScreen(GMain.loadMenu);
                            else {
                                // backToMenu is extended so that closing the ranking list also
                                // leaves this screen for the menu.
                                RankingListGroup rankingListGroup = new
                                        RankingListGroup() {
                                    @Override
                                    public void backToMenu() {
                                        super.backToMenu();
                                        MyRank.this.setScreen(GMain
                                                .loadMenu);
                                    }
                                };
                                GStage.addToLayer(GLayer.top, rankingListGroup);
                            }

                        }
                        return true;
                    }
                };
                Action action3 = GSimpleAction.simpleAction(actInterface2);
                SequenceAction sequenceAction =
                        Actions.sequence(actionDelay, action3);
                group_UI.addAction(sequenceAction);
            }
        });
        res.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isXiaoMi || MySwitch.isDXNoGift) {
                    MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
                            new Color(1, 1, 1, 1), 60);
                }
                // 判断钻石
                else {
                    // The gift offer appears only when autoAddGift returns true and pass50 returns
                    // false. Otherwise the same shortage hint as above is shown.
                    if (MyGift.autoAddGift() && !pass50()) {
                        addLibao2(false, false, false, false);
                    } else {
                        MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
                                new Color(1, 1, 1, 1), 60);
                    }

                }
            }
        });
        btnRank.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The wait indicator is shown before the request is sent.
                MyMainMenu.addWait();
                subRequest();
            }
        });

        // A centred origin makes the scale and the 720-degree spin (two full turns) pivot on the
        // middle of the image. It starts hidden at 5x size and 25% alpha, appears after 1 s,
        // settles to 1x in 0.5 s, and then plays the sound.
        judge.setOrigin(judge.getWidth() / 2, judge.getHeight() / 2);
        judge.setScale(5f);
        judge.setColor(1, 1, 1, 0.25f);
        judge.setVisible(false);
        SequenceAction sequenceAction1 = Actions.sequence(
                Actions.delay(1f),
                Actions.visible(true),
                Actions.parallel(Actions.scaleTo(1, 1, 0.5f,
                        Interpolation.swingOut), Actions.rotateBy(720, 0.5f,
                        Interpolation.pow3Out), Actions.alpha(1, 0.5f)),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GSound.playSound("star3.ogg");
                        return true;
                    }
                }));
        judge.addAction(sequenceAction1);
        // Alpha starts at 0 so the alpha action below fades the button in from invisible.
        return1.setColor(1, 1, 1, 0);
        ParallelAction parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                        Actions.alpha(1, 0.5f));

        SequenceAction sequence_return1 = Actions.sequence(Actions.delay(1.5f),
                Actions.visible(true),
                Actions.touchable(Touchable.enabled),
                parallelAction);

        res.setColor(1, 1, 1, 0);
        parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                        Actions.alpha(1, 0.5f));
        SequenceAction sequence_res = Actions.sequence(Actions.delay(1.5f),
                Actions.visible(true),
                Actions.touchable(Touchable.enabled),
                parallelAction);
        // This button starts at 0.2 alpha, not 0 like the other two.
        btnRank.setColor(1, 1, 1, 0.2f);
        parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                        Actions.alpha(1, 0.5f));

        SequenceAction sequence_RankBtn = Actions.sequence(Actions.delay(1.5f),
                Actions.visible(true),
                Actions.touchable(Touchable.enabled), parallelAction);
        // A full-screen 848x480 shade sits behind the panel.
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(MyMainMenu.mengBanColor);
        // The origin 424,240 is the centre of the 848x480 area, so the panel grows from 0.2x to
        // full size about the screen centre.
        group_success.setScale(0.2f);
        group_success.setColor(1, 1, 1, 0.25f);
        group_success.setOrigin(424, 240);
        parallelAction =
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.pow3Out),
                        Actions.alpha(1, 0.5f));
        group_success.addAction(parallelAction);
        group_success.addActor(shapeSprite);

        // ui_score must be set before this call. The particle is attached to group_success, so it
        // is removed along with the panel.
        ui_Sprite = ui_score.create(424, 185, group_success);

        group_success.addActor(heroImg);
        group_success.addActor(ui_resultBox);
        group_success.addActor(ui_actorName);
        group_success.addActor(judge);

        group_success.addActor(socreBest);
        group_success.addActor(topScoreNum);

        group_success.addActor(ui_highest);
        group_success.addActor(dis);
        group_success.addActor(distan);
        group_success.addActor(eatGold);

        if (MyMainMenu.isPkMode || MyMainMenu.isPws) {
            group_success.addActor(ui_flight);
            group_success.addActor(ui_striking);
            group_success.addActor(ui_copper);
            group_success.addActor(ui_eatGold);

            res.addAction(sequence_res);
            return1.addAction(sequence_return1);
            if (MyMainMenu.isPws) {
                // The stored value is the larger of this run's score and the saved best.
                MyData.gameData.setMyPwsScore(socreNumber.getNum() > MyData.gameData
                        .getMaxPwsSScore() ? socreNumber.getNum() : MyData
                        .gameData.getMaxPwsSScore());
            }
            if (MyMainMenu.isPkMode)
                res.setPosition(593, 400);
        } else {

            group_success.addActor(ui_complete);
            // These conditions match the branches that created chaseHongBao and chaseScore, so a
            // null actor is never added.
            if (MyMainMenu.isEndless|| MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao ) {
                group_success.addActor(chaseHongBao);
                group_success.addActor(chaseScore);
            }
            // res moves into the third button slot at x 593 before the +17 y shift below, so the
            // shift applies at the new spot.
            res.setPosition(593, 400);
            dis.setPosition(239, 55);
            distan.setPosition(239, 83);
            eatGold.setPosition(239, 117);
            return1.setPosition(return1.getX(), return1.getY() + 17);
            res.setPosition(res.getX(), res.getY() + 17);
            // In this layout the name, record badge, score and rating all sit 20 px higher than in
            // the PK layout.
            ui_actorName.setPosition(ui_actorName.getX(), ui_actorName.getY() - 20);
            ui_highest.setPosition(ui_highest.getX(), ui_highest.getY() - 20);
            topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY() - 20);
            judge.setPosition(judge.getX(), judge.getY() - 20);
            ParallelAction parallel_return1 =
                    Actions.parallel(
                            Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                            Actions.alpha(1, 0.5f));
            SequenceAction show_return1 = Actions.sequence(Actions.visible(true),
                    Actions.touchable(Touchable.enabled),
                    parallel_return1);
            ParallelAction parallel_res =
                    Actions.parallel(
                            Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
                            Actions.alpha(1, 0.5f));
            // These show sequences have no 1.5 s delay, unlike the PK ones. When they run is left
            // to addFromBaoXiang.
            addFromBaoXiang(return1, res, show_return1,
                    Actions.sequence(Actions.visible(true),
                            Actions.touchable(Touchable.enabled), parallel_res));
        }

        group_success.addActor(return1);
        group_success.addActor(res);
        group_success.addActor(btnRank);
        GEffectGroup effectGroup = new GEffectGroup();
        GStage.addToLayer(GLayer.most, effectGroup);
        DelayAction action1 = Actions.delay(1.5f);
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // particle_bombstar must be set before the first burst fires. Bursts go into the
                // separate effectGroup on the most layer, not into the panel.
                particle_bombstar.create(294 - GTools
                                .getRandom(0, 180), GTools
                                .getRandom(0, 220) + 100, effectGroup
                );
                particle_bombstar.create(554 + GTools
                                .getRandom(0, 180), GTools
                                .getRandom(0, 220) + 100, effectGroup
                );
                return true;
            }
        });
        // Star bursts fire at once and then every 1.5 s, one on each side: x near 114 to 294 and
        // 554 to 734, y near 100 to 320. They stop when group_success loses its actions.
        group_success.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(action2,
                action1)));

        // 玩法加强UI
        if (MyMainMenu.isEndlessFont) {
            MyImage sj1 = new MyImage(
                    mapObjectsAtlas.findRegion("sj1"), 550, 10,
                    0);
            MyImage sj2 = new MyImage(
                    mapObjectsAtlas.findRegion("sj2"), 620, 10,
                    0);
            MyImage sj3 = new MyImage(
                    mapObjectsAtlas.findRegion("sj3"), 690, 10,
                    0);
            MyImage sj4 = new MyImage(
                    mapObjectsAtlas.findRegion("sj4"), 760, 10,
                    0);
            MyImage sj5 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 590, 34,
                    0);
            MyImage sj6 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 660, 34,
                    0);
            MyImage sj7 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 730, 34,
                    0);
            MyImage sj8 = new MyImage(
                    mapObjectsAtlas.findRegion("sj5"), 800, 34,
                    0);

            // Each digit sprite sits 14 px right of and 8 px below its sj5 backing, for example
            // 604,42 against 590,34.
            fontNum1 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum1, 0, (byte) 4);
            fontNum1.setPosition(604, 42);
            fontNum2 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum2, 0, (byte) 4);
            fontNum2.setPosition(674, 42);
            fontNum3 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum3, 0, (byte) 4);
            fontNum3.setPosition(744, 42);
            fontNum4 = new GNumSprite(
                    mapObjectsAtlas.findRegion("sj6"),
                    shujiaoFontNum4, 0, (byte) 4);
            fontNum4.setPosition(814, 42);

            group_success.addActor(sj1);
            group_success.addActor(sj2);
            group_success.addActor(sj3);
            group_success.addActor(sj4);
            group_success.addActor(sj5);
            group_success.addActor(sj6);
            group_success.addActor(sj7);
            group_success.addActor(sj8);
            group_success.addActor(fontNum1);
            group_success.addActor(fontNum2);
            group_success.addActor(fontNum3);
            group_success.addActor(fontNum4);
        }
    }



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
        hongBao.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(dropIcon, delay)));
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

		
		/**
		 * 4-10附加奖励
		 */
		private void initLottery410() {
			int rand=GTools.getRandom(100,300);
			firstLottery=new MyData.Lottery(2,1,rand, 0,0,0, "金币","016", false);
			secondLottery=new MyData.Lottery(3,2,10,0,0,0, "究极神翼", "giftOpenFly", false);
			thirdLottery=new MyData.Lottery(4,1,5000-rand, 0,0,0, "金币", "016", false);
			fourLottery=new MyData.Lottery(5,5,5, 0,0,0,"灵魂燃烧","giftSoul", false);
			fiveLottery=new MyData.Lottery(6,6,150, 0,0,0, "钻石","diamond",false);
			sixLottery=new MyData.Lottery(7,3,5, 0,0,0, "护盾","giftShield", false);			
		}

		private void initLotteryShow(){
			this.lotteryFont=GAssetsManager.getBitmapFont("lottery.fnt");
			Group mengBanGroup=new Group();
			GShapeSprite mengBanSprite=new GShapeSprite();
			// A backdrop covering the full 848x480 screen, placed on the top layer above the map.
			mengBanSprite.createRectangle(true, 0, 0, 848, 480);
			mengBanSprite.setColor(MyMainMenu.mengBanColor);
			mengBanGroup.addActor(mengBanSprite);
			GStage.addToLayer(GLayer.top, mengBanGroup);

			MyImage bgImage=new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,255,4);	
			MyImage titleImage=new MyImage(lotteryAtlas.findRegion("003a"),424,86.5f,4);
			mengBanGroup.addActor(bgImage);
			mengBanGroup.addActor(titleImage);
			
			Array<MyData.Lottery> lotteryDatas=new Array<MyData.Lottery>();	
			
			lotteryDatas.add(randomLottery);
			lotteryDatas.add(firstLottery);
			lotteryDatas.add(secondLottery);
			lotteryDatas.add(thirdLottery);
			lotteryDatas.add(fourLottery);
			lotteryDatas.add(fiveLottery);
			lotteryDatas.add(sixLottery);
			lotteryDatas.add(vipLottery);			
			// The random prize starts at slot 0 and is swapped into the pressed slot, so it shows
			// where the player tapped. The slot that was there moves to 0. pressButtonIndex must
			// be 0 to 7.
			lotteryDatas.swap(0, pressButtonIndex);			

			Group lotteryGroup=new Group();			
			int y=0;
			// Slots 0 to 6 form a 4 + 3 grid and slot 7 is the VIP chest. For example, index 5
			// gives column 1 and the second row, so the frame goes at x = 1*133+160 = 293, y =
			// 115+135 = 250.
			for(int index=0;index<8;index++){
				if(index!=7){
					int y1=0;
					int index1=index;
					if(index<4){
						y=0;
						y1=index1;
					}else{
						y=115;
						y1=index1-4;
					}			
					if(pressButtonIndex!=index){
						if(index==7){
							mengBanGroup.addActor(new MyImage(lotteryAtlas.findRegion("035"), y1*133+160, y+135, 0));
						}else{							
							mengBanGroup.addActor(new MyImage(lotteryAtlas.findRegion("004"), y1*133+160, y+135, 0));
						}
					}else{						
						 mengBanGroup.addActor(new MyImage(lotteryAtlas.findRegion("005"), y1*133+160, y+135, 0));
					}
					//随机图片
					if(lotteryDatas.get(index)==null){						
						int index2=GTools.getRandom(0, 100);
						// The first threshold at or above the roll wins, so the probabilities must
						// be cumulative and ascending. If none covers the roll, dropForgID and
						// dropNum keep their previous values. These are 0 after the reset below,
						// and then nothing is credited.
						for(int i=0;i<task.getDropTypeProbability().length;i++){
							if(index2<=task.getDropTypeProbability()[i]){
								//已获得的掉落物品类型
								dropForgID=task.getDropType()[i];
								dropNum=task.getDropNum()[i];
								break;
							}
						}
						String forgName = null;
						String forgImage=null;
						switch (dropForgID) {
						case 1:
							forgName="梦比优斯碎片";
							forgImage="86";
							MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+dropNum);
							break;
						case 2:
							forgName="赛罗碎片";
							forgImage="89";	
							MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+dropNum);
							break;
						case 3:
							forgName="贝利亚碎片";
							forgImage="90";
							MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+dropNum);
							break;
						case 4:
							forgName="艾美拉娜公主碎片";
							forgImage="87";
							MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+dropNum);
							break;
						case 5:
							forgName="银河碎片";
							forgImage="88";
							MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+dropNum);
							break;
						case 6:
							forgName="艾克斯碎片";
							forgImage="92";
							MyData.gameData.setRoleFrag5(MyData.gameData.getRoleFrag5()+dropNum);
							break;
						}
						MyImage rankImage=new MyImage(MyMainMenu.publicAtlas.findRegion(forgImage), y1*133+227.5f, y+200, 4);
						rankImage.setOrigin(rankImage.getWidth()/2,rankImage.getHeight()/2);
						rankImage.setScale(0.8f);
						mengBanGroup.addActor(rankImage);
						Label label=new Label(forgName, new Label.LabelStyle(this.lotteryFont,new Color(0xffcc00ff)));
						label.setWrap(true);
						label.setWidth(105);
						label.setAlignment(Align.topLeft);
						label.setPosition(y1*133+230-label.getWidth()/2, y+145);
						MyNumber number = new MyNumber(lotteryAtlas.findRegion("007"), y1*133+217.5f, y+220, 0, -2, dropNum, 10);
						MyImage nandub=new MyImage(lotteryAtlas.findRegion("006"), y1*133+218, y+222, 2);
						mengBanGroup.addActor(number);
						mengBanGroup.addActor(nandub);
						mengBanGroup.addActor(label);
						continue;
					}
					//固定图片
					MyImage rankImage=new MyImage(MyMainMenu.publicAtlas.findRegion(lotteryDatas.get(index).getImage()), y1*133+222.5f, y+194, 4);
					rankImage.setOrigin(rankImage.getWidth()/2,rankImage.getHeight()/2);
					rankImage.setScale(0.5f);
					mengBanGroup.addActor(rankImage);
					MyNumber number=new MyNumber(lotteryAtlas.findRegion("007"), y1*133+217.5f, y+220, 0, -2,(lotteryDatas.get(index).getNum()), 10);					
					MyImage nandub=new MyImage(lotteryAtlas.findRegion("006"), y1*133+218, y+222, 2);					
					mengBanGroup.addActor(number);
					mengBanGroup.addActor(nandub);
					Label label=new Label(lotteryDatas.get(index).getInfo(), new Label.LabelStyle(this.lotteryFont,new Color(0xffcc00ff)));	
					label.setPosition(y1*133+226-label.getWidth()/2, y+145);	
					mengBanGroup.addActor(label);
				}else{
					//vip宝箱
					if(!MyData.gameData.isVIP()){
						// Positions are written as doubled design values and halved, e.g. 1118*0.5
						// = 559.
						MyImage image=new MyImage(lotteryAtlas.findRegion("035"),1118*0.5f,500*0.5f,0);	
						String str[] = {"024","025","026","027","028","029"};
						// Non-VIP players see one of six chest images picked at random in place of
						// a prize.
						MyImage image1=new MyImage(lotteryAtlas.findRegion(str[GTools.getRandom(0, str.length-1)]),1243*0.5f,618*0.5f,4);	
						mengBanGroup.addActor(image);
						mengBanGroup.addActor(image1);
					}else{
						MyImage vipImage=new MyImage(lotteryAtlas.findRegion("035"),1118*0.5f,500*0.5f,0);
						
						MyImage rankImage=new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 1243*0.5f, 618*0.5f, 4);
						rankImage.setOrigin(rankImage.getWidth()/2,rankImage.getHeight()/2);
						rankImage.setScale(0.5f);						
						MyNumber number=new MyNumber(lotteryAtlas.findRegion("007"), 1233*0.5f, 670*0.5f, 0, -2,(vipLottery.getNum()), 10);					
						MyImage nandub=new MyImage(lotteryAtlas.findRegion("006"), 1234*0.5f, 674*0.5f, 2);
						
						mengBanGroup.addActor(vipImage);	
						mengBanGroup.addActor(rankImage);
						mengBanGroup.addActor(number);	
						mengBanGroup.addActor(nandub);						
						
						// The VIP prize goes through getLotteryNum only while isGetVipLettery is
						// false. The flag is cleared after the hint, so each show decides again.
						if(!isGetVipLettery){
							getLotteryNum(vipLottery);	
						}
					}		
					// The VIP chest is the last slot, so the loop ends here.
					break;
				}
			}
			
			String showHint=null;
			int showHintNum=0;
			// When randomLottery is null, the hint reports the fragment rolled in the loop. This
			// relies on dropForgID and dropNum still being set, so it must run before the reset
			// below.
			if(randomLottery!=null){
				showHint=getLotteryName(randomLottery);
				showHintNum=randomLottery.getNum();
			}else{
				showHint=getLotteryForgName();
				showHintNum=dropNum;
			}
			if(!isGetVipLettery){
				if(!MyData.gameData.isVIP()){
					MyMainMenu.hint("获得:"+showHint+"x"+showHintNum+"!",MyMainMenu.buyFont,new Color(1,1,1,1),60);
				}else{
					MyMainMenu.hint("获得:"+showHint+"x"+showHintNum+"、"+getLotteryName(vipLottery)+"x"+vipLottery.getNum()+"!",MyMainMenu.buyFont,new Color(1,1,1,1),60);	
				}							
			}else{
				MyMainMenu.hint("获得:"+showHint+"x"+showHintNum+"!",MyMainMenu.buyFont,new Color(1,1,1,1),60);
			}
			// The statics are reset only after the hint has read them, so the next show starts
			// with no leftover drop.
			isGetVipLettery=false;
			dropNum=0;
			dropForgID=0;
		   
			MyImgButton closeButton = null;
			// isCaseA picks the close button's image and position. Cases 3 and 5 keep it hidden,
			// wait 2 s, then fade it in over 0.3 s.
			if(MyGift.isCaseA!=0){
				switch (MyGift.isCaseA) {
				case 1:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 150, 80, "sure",0);
					break;
				case 2:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 664, 80, "sure",0);
					break;
				case 3:
					System.err.println("MyRank.initLotteryShow+++++++++++++++++++++");
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 150, 80, "sure",0);
					closeButton.setVisible(false);
					closeButton.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(2f),Actions.alpha(1,0.3f),Actions.visible(true)));
					break;
				case 4:
					closeButton=new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 1408*0.5f, 90*0.5f, "sure",0);
					break;
				case 5:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 664, 80, "sure",0);
					closeButton.setVisible(false);
					closeButton.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(2f),Actions.alpha(1,0.3f),Actions.visible(true)));
					break;
				default:
					closeButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 150, 80, "sure",0);
					break;
				}
			}else{
				closeButton=new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 1408*0.5f, 90*0.5f, "sure",0);
			}
			closeButton.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.5f)));
			this.allGetPriceImage=new MyImgButton(lotteryAtlas.findRegion("021c"),lotteryAtlas.findRegion("021c"),590*0.5f,890*0.5f,"allGetprice",0);			
			
			// allGetButton is only assigned for isCaseA 0 to 5. cancelButton exists only in case 0
			// and allGetButton1 only in the other cases. The later listener and addActor calls
			// follow the same split.
			switch (MyGift.isCaseA) {
			case 1:	
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021b"),lotteryAtlas.findRegion("021b"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);				
				break;
			case 2:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("036"),lotteryAtlas.findRegion("036"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);	
				allGetButton1.setVisible(false);
				allGetButton1.setTouchable(null);
				break;
			case 3:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021b"),lotteryAtlas.findRegion("021b"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);				
				break;
			case 4:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"),lotteryAtlas.findRegion("021"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);	
				allGetButton1.setVisible(false);
				allGetButton1.setTouchable(null);
				break;
			case 5:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"),lotteryAtlas.findRegion("021b"),908*0.5f,730*0.5f,"allGet",0);
				allGetButton1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"), 664, 80, "allGet",0);
				allGetButton1.setVisible(false);
				allGetButton1.setTouchable(null);
				break;
			case 0:
				allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"),lotteryAtlas.findRegion("021"),390*0.5f,730*0.5f,"allGet",0);
				cancelButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"),MyMainMenu.anniuAtlas.findRegion("060"),928*0.5f,730*0.5f,"close",0);
				cancelButton.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {	
						retureMap();
					}
				});
				break;
			}
			
			if(MyGift.autoAddGift()){
				allGetButton.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.5f)));
				allGetButton.standOut(1.15f);
			}
			// In the no-SDK build the all-get button is still created but never shown.
			if(GMain.isNosdk){
				allGetButton.setVisible(false);
			}
			
			closeButton.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {	
					retureMap();
				}
			});
			allGetButton.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {	
					GSound.playSound("u_buttom.ogg");
					GMessage.send(42);
				}
			});		
			if(MyGift.isCaseA!=0){
				allGetButton1.addListener(new MyInputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {	
						GSound.playSound("u_buttom.ogg");
						GMessage.send(42);
					}
				});	
			}

			mengBanGroup.addActor(lotteryGroup);
			mengBanGroup.addActor(closeButton);
			mengBanGroup.addActor(allGetButton);
			if(MyGift.isCaseA==0){
				mengBanGroup.addActor(cancelButton);
			}
			if(MyGift.isCaseA==3){
				System.err.println("allGetButton.addListener+++++++++++++++++++++++++");
				TextureRegion textureRegion;
				// Case 3 swaps the button image depending on getBuy(). It resizes to the new
				// region so the hit area matches, then shifts the button by (104, 10).
				if(GMessage.getBuy()!=0){
					textureRegion=new TextureRegion(MyMainMenu.anniuAtlas.findRegion("064"));
				}else{
					textureRegion=new TextureRegion(MyMainMenu.anniuAtlas.findRegion("021"));
				}
				allGetButton.setTextureRegion(textureRegion);
				allGetButton.setSize(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
				allGetButton.moveBy(104, 10);
				
				// With getSuperBuy() at 0, the backdrop reuses the first listener registered on
				// allGetButton. A tap anywhere on the backdrop then acts like that button.
				if(GMessage.getSuperBuy()==0){
					mengBanSprite.addListener(allGetButton.getListeners().get(0));
				}
			}
			if(MyGift.isCaseA!=0){
				mengBanGroup.addActor(allGetButton1);
			}	
			// The price is shown for cases 1, 2, 3 and 5 but not for case 0 or 4.
			if(MyGift.isCaseA!=0&&MyGift.isCaseA!=4){
				showBCDFPrice(mengBanGroup,"20",MyGift.isCaseA);
			}
		}

	/**
	 * MAPNAME is passed to changeMap as it stands.
	 */
	private void initMap() {
		this.changeMap(MAPNAME);		
	}

	
	/**
	 * Story mode (modelType 1) loads the task and its background. The task stays in the static
	 * field for the lottery roll. Other modes pick one of three groups at random, 0–2, 3–5 or 7–9,
	 * so background 6 is never chosen here.
	 */
	private void initMapBG(){
		/*
		 * 判断选择的是剧情模式map还是挑战模式map
		 */
		if(MyMainMenu.modelType==1){
			task=MyData.taskData.get(MyMainMenu.rankId);
			tempBgIndex=task.getBgId();
		}else{
			
			int temp=GTools.getRandom(0, 2);
			switch (temp) {
			case 0:
				tempBgIndex=GTools.getRandom(0, 2);
				break;
			case 1:
				tempBgIndex=GTools.getRandom(3, 5);
				break;
			case 2:
				tempBgIndex=GTools.getRandom(7, 9);
				break;	
			}
		}	
		changeBG(tempBgIndex);
	}


    /**
     * Applies the single effect of one wish, chosen by its id. An id outside 1 to 26 reaches
     * default and changes nothing. Wishes 4 to 9 overwrite the selections in MyData.gameData and
     * keep the previous values in the temp fields, so those values must be written back before the
     * player's own choices show again. This method only ever sets the static flags and never
     * clears them, so they keep their value in every later MyRank.
     */
    private void initOpenWish(MyData.Wish wish) {
        // 开启愿望池效果
        switch (wish.getId()) {
            case 1:
                roleRelay = 1;
                break;
            case 2:
                deathFly = 1;
                break;
            case 3:
                isChangeGold = true;
                break;
            case 4:
                // The originals are read before the setters run. Applying a second pet wish before
                // restoring would save this wish's pet instead of the player's own.
                tempWishPetId = MyData.gameData.getPetSelectId();
                tempPetIsTake = MyData.gameData.isTakePet();
                // Wish 4 forces pet 8 and marks it as taken, even if no pet was taken before.
                MyData.gameData.setPetSelectId(8);
                MyData.gameData.setTakePet(true);
                isChangePet = true;
                break;
            case 5:
                tempWishMountId = MyData.gameData.getMountSelectId();
                // Slot 1's level is saved because slot 1 is raised to 35 below.
                tempWishMountLev = MyData.gameData.getMountLev_1();
                tempMountIsTake = MyData.gameData.isTakeMount();
                MyData.gameData.setMountSelectId(1);
                MyData.gameData.setMountLev_1(35);
                MyData.gameData.setTakeMount(true);
                isChangeMount = true;
                break;
            case 6:
                tempWishMountId = MyData.gameData.getMountSelectId();
                // This wish saves slot 2's level, not slot 1's, since slot 2 is the one raised to
                // 50.
                tempWishMountLev = MyData.gameData.getMountLev_2();
                tempMountIsTake = MyData.gameData.isTakeMount();
                MyData.gameData.setMountSelectId(2);
                MyData.gameData.setMountLev_2(50);
                MyData.gameData.setTakeMount(true);
                isChangeMount = true;
                break;
            case 7:
                tempWishRoleId = MyData.gameData.getRoleSelectId();
                // Role 1 is raised to level 35, so role 1's previous level is kept.
                tempWishRoleLev = MyData.gameData.getRoleLev_1();
                MyData.gameData.setRoleSelectId(1);
                MyData.gameData.setRoleLev_1(35);
                isChangeRole = true;
                break;
            case 8:
                tempWishRoleId = MyData.gameData.getRoleSelectId();
                // Role 2 is raised to 50, so role 2's previous level is kept.
                tempWishRoleLev = MyData.gameData.getRoleLev_2();
                MyData.gameData.setRoleSelectId(2);
                MyData.gameData.setRoleLev_2(50);
                isChangeRole = true;
                break;
            case 9:
                tempWishPetId = MyData.gameData.getPetSelectId();
                tempPetIsTake = MyData.gameData.isTakePet();
                // Same as wish 4, but with pet 9.
                MyData.gameData.setPetSelectId(9);
                MyData.gameData.setTakePet(true);
                isChangePet = true;
                break;
            case 10:
                DoubleGold = 2;
                break;
            case 11:
                goldFrequently = true;
                break;
            case 12:
                enemyKillIncrement = true;
                break;
            case 13:
                showScoreNum = 5;
                break;
            case 14:
                showScoreNum = 10;
                break;
            case 15:
                showScoreNum = 15;
                break;
            case 16:
                showScoreNum = 20;
                break;
            case 17:
                // Rush wishes 17 to 21 step by 200: 175, 375, 575, 775, 975. Wishes 22 to 25 step
                // by 500, from 1475 to 2975.
                rushDistance = 175;
                isWishRush = true;
                break;
            case 18:
                rushDistance = 375;
                isWishRush = true;
                break;
            case 19:
                rushDistance = 575;
                isWishRush = true;
                break;
            case 20:
                rushDistance = 775;
                isWishRush = true;
                break;
            case 21:
                rushDistance = 975;
                isWishRush = true;
                break;
            case 22:
                rushDistance = 1475;
                isWishRush = true;
                break;
            case 23:
                rushDistance = 1975;
                isWishRush = true;
                break;
            case 24:
                rushDistance = 2475;
                isWishRush = true;
                break;
            case 25:
                rushDistance = 2975;
                isWishRush = true;
                break;
            case 26:
                // Wish 26 combines wish 18's distance of 375 with the effects of wishes 1 and 2.
                rushDistance = 375;
                isWishRush = true;
                roleRelay = 1;
                deathFly = 1;
                break;
            // An unknown id leaves every field as it was.
            default:
                break;
        }
    }

    /**
     * Builds every particle effect from particle.pack. Many targets are static, so each call
     * replaces the effects shared by all MyRank instances and by any code reading these public
     * statics. The latest screen to call this decides what they hold.
     */
    private void initParticleSystem() {

        //------------宠物
        particle_petbj = new GParticleSystem("UI_chongwubj.p","particle.pack",1,1);
        // The pet background is the only effect explicitly put outside the additive group. The
        // others either pass true or skip the call.
        particle_petbj.setToAdditiveGroup(false);

        bossdeath =  new GParticleSystem("bossdeath.p",  "particle.pack",1, 1);
        bossdeath.setToAdditiveGroup(true);

        mountFire1 = new GParticleSystem("vehicle2air.p", "particle.pack", 1, 1);
        mountFire1.setToAdditiveGroup(true);
        mountFire2 = new GParticleSystem("vehicle2air.p", "particle.pack", 1, 1);
        mountFire2.setToAdditiveGroup(true);

        bossjisha = new GParticleSystem("bossjisha1.p", "particle.pack",1, 1);
        bossjisha.setToAdditiveGroup(true);
        guankashengli = new GParticleSystem("guankashengli1.p", "particle.pack",1,1);
        guankashengli.setToAdditiveGroup(true);
        // Unlike the first versions above, these second versions are not added to the additive
        // group.
        bossjisha2 = new GParticleSystem("bossjisha2.p", "particle.pack",1, 1);
        guankashengli2 = new GParticleSystem("guankashengli2.p","particle.pack",1, 1);

        UI_zhuahuobaoxiang = new GParticleSystem("UI_zhuahuobaoxiang.p", "particle.pack", 1, 1);
        UI_zhuahuobaoxiang.setToAdditiveGroup(true);
        UI_mubiaofenshu = new GParticleSystem("UI_mubiaofenshu.p", "particle.pack", 1, 1);
        UI_mubiaofenshu.setToAdditiveGroup(true);

        //-----------角色攻击爆炸
        particle_bombstar = new GParticleSystem("bombstar.p",  "particle.pack",20, 20);
        particle_bombstar.setToAdditiveGroup(true);
        //-----------角色2级跳效果
        particle_jump2 = new GParticleSystem("jump2.p",  "particle.pack",10, 10);
        particle_jump2.setToAdditiveGroup(true);
        //-----------移动雾气
        particle_moveFog = new GParticleSystem("moveFog.p",  "particle.pack",5, 5);
        particle_moveFog.setToAdditiveGroup(true);
        //-----------金币消失
        particle_coinDisappear = new GParticleSystem("coinDisappear.p",  "particle.pack",60, 60);
        particle_coinDisappear.setToAdditiveGroup(true);
        particle_tread = new GParticleSystem("tread.p",  "particle.pack", 20, 20);
        particle_tread.setToAdditiveGroup(true);
        //-----------电视击杀
        particle_dianshiCJ = new GParticleSystem("dianshiCJ.p",  "particle.pack", 80, 80);
        particle_dianshiCJ.setToAdditiveGroup(true);
        //-----------导弹线
        particle_misslieLine = new GParticleSystem("misslieLine.p",  "particle.pack", 20, 20);
        particle_misslieLine.setToAdditiveGroup(true);
        //-----------角色冲刺效果
        particle_rush = new GParticleSystem("fly.p", "particle.pack",1,1);
        particle_rush.setToAdditiveGroup(true);
        particle_rushx15 = new GParticleSystem("flyx15.p", "particle.pack",1,1);
        particle_rushx15.setToAdditiveGroup(true);
        particle_rushx2 = new GParticleSystem("flyx2.p", "particle.pack",1,1);
        particle_rushx2.setToAdditiveGroup(true);
        particle_rushS = new GParticleSystem("flyS.p", "particle.pack",1,1);
        particle_rushS.setToAdditiveGroup(true);
        //-----------角色磁铁效果
        particle_magnet = new GParticleSystem("magnet.p",  "particle.pack",1, 1);
        particle_magnet.setToAdditiveGroup(true);
        particle_magnetS = new GParticleSystem("magnetS.p",  "particle.pack",5, 5);
        particle_magnetS.setToAdditiveGroup(true);
        //-----------角色变身效果
        particle_bigx15 = new GParticleSystem("big2x15.p",  "particle.pack",1, 1);
        particle_bigx15.setToAdditiveGroup(true);
        particle_bigx2 = new GParticleSystem("big2x2.p",  "particle.pack",1, 1);
        particle_bigx2.setToAdditiveGroup(true);
        particle_bigS = new GParticleSystem("big2S.p",  "particle.pack",1, 1);
        particle_bigS.setToAdditiveGroup(true);
        //-----------角色护盾效果
        particle_shield = new GParticleSystem("shield.p",  "particle.pack",1, 1);
        particle_shield.setToAdditiveGroup(true);
        particle_shieldx15 = new GParticleSystem("shieldx15.p",  "particle.pack",1, 1);
        particle_shieldx15.setToAdditiveGroup(true);
        particle_shieldx2 = new GParticleSystem("shieldx2.p",  "particle.pack",1, 1);
        particle_shieldx2.setToAdditiveGroup(true);
        particle_shieldS = new GParticleSystem("shieldS.p",  "particle.pack",1, 1);
        particle_shieldS.setToAdditiveGroup(true);
        particle_shieldClear = new GParticleSystem("shieldClear.p",  "particle.pack",1, 1);
        particle_shieldClear.setToAdditiveGroup(true);
        //-----------吃道具效果
        particle_eatItem =  new GParticleSystem("eatItem.p",  "particle.pack",10, 10);
        particle_eatItem.setToAdditiveGroup(true);


        particle_space =  new GParticleSystem("space.p",  "particle.pack",3, 3);
        particle_space.setToAdditiveGroup(true);

        // particle_space1 is created without joining the additive group.
        particle_space1 =  new GParticleSystem("space1.p",  "particle.pack",1, 1);
        // This is the only system here built with two different numbers, 10 and 20.
        particle1=  new GParticleSystem("missileFog.p",  "particle.pack",10, 20);
        particle1.setToAdditiveGroup(true);

        particle_speed =  new GParticleSystem("speed.p",  "particle.pack",1, 1);

        //------泡泡效果
        paopao = new GParticleSystem("paopao.p",  "particle.pack",10, 10);
        paopao.setToAdditiveGroup(true);

        // The file name contains a space and is used exactly as written.
        rankOverHole = new GParticleSystem("black hole_.p", "particle.pack",1, 1);
        rankOverHole.setToAdditiveGroup(true);

        //------boss被击中时候的效果
        bossbeijizhong =  new GParticleSystem("bossbeijizhong.p",  "particle.pack",5, 5);
        bossbeijizhong.setToAdditiveGroup(true);

        //------boss放技能
        bossfangjineng =  new GParticleSystem("bossfangjineng.p",  "particle.pack",1, 1);
        bossfangjineng.setToAdditiveGroup(true);

        //------boss技能特效
        bossskill011 = new GParticleSystem("bossskill011.p",  "particle.pack",1, 1);
        bossskill011.setToAdditiveGroup(true);
        bossskill022 = new GParticleSystem("bossskill022.p",  "particle.pack",1, 1);
        bossskill022.setToAdditiveGroup(true);
        bossskill033 = new GParticleSystem("bossskill033.p",  "particle.pack",1, 1);
        bossskill033.setToAdditiveGroup(true);
        bossskill044 = new GParticleSystem("bossskill044.p",  "particle.pack",1, 1);
        bossskill044.setToAdditiveGroup(true);
        bossskill055 = new GParticleSystem("bossskill055.p",  "particle.pack",1, 1);
        bossskill055.setToAdditiveGroup(true);
        bossskill066 = new GParticleSystem("bossskill066.p",  "particle.pack",1, 1);
        bossskill066.setToAdditiveGroup(true);
        bossskill077 = new GParticleSystem("bossskill077.p",  "particle.pack",1, 1);
        bossskill077.setToAdditiveGroup(true);
        bossskill088 = new GParticleSystem("bossskill088.p",  "particle.pack",1, 1);
        bossskill088.setToAdditiveGroup(true);

        //------奥特曼吃道具
        Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.p",  "particle.pack",1, 1);
        Ultramanchidaojv.setToAdditiveGroup(true);

        //------奥特曼电球
        Ultramandianqiu = new GParticleSystem("Ultramandianqiu.p",  "particle.pack",12, 12);
        Ultramandianqiu.setToAdditiveGroup(true);

        //------奥特曼光线
        Ultramanguangxian = new GParticleSystem("Ultramanguangxian.p",  "particle.pack",1, 1);
        Ultramanguangxian.setToAdditiveGroup(true);

        //------生成道具的粒子效果
        bossItem = new GParticleSystem("daoju1.p",  "particle.pack",5, 5);
        bossItem.setToAdditiveGroup(true);

        //-----倒计时
        countdown = new GParticleSystem("countdown.p",  "particle.pack",1, 1);
        // countdown above stays out of the additive group, while countdown1 joins it.
        countdown1 = new GParticleSystem("countdown1.p",  "particle.pack",1, 1);
        countdown1.setToAdditiveGroup(true);

        //-----UI任务效果
        ui_missiontext = new GParticleSystem("ui_missiontext.p",  "particle.pack",3, 3);
        ui_missiontext.setToAdditiveGroup(true);

        //-----UI礼包效果
        ui_libao2 = new GParticleSystem("ui_libao2.p",  "particle.pack",1, 1);
        ui_libao2.setToAdditiveGroup(true);

        //-----UI得分
        ui_score = new GParticleSystem("ui_score.p",  "particle.pack",1, 1);

        //------抓获宝箱
        zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.p",  "particle.pack",1, 1);

        //------PK圈
        pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack",1,1);

        //------PK结算
        pk_JieSuan = new GParticleSystem("PK_JieSuan.p","particle.pack",1,1);

        //------购买复活礼包效果
        liBao_GouMaiFuHuo = new GParticleSystem("LiBao_GouMaiFuHuo.p","particle.pack",1,1);

        //------超值礼包2
        chaozhilibao2 = new GParticleSystem("chaozhilibao2.p","particle.pack",1,1);
        chaozhilibao2.setToAdditiveGroup(true);

        //------冲刺按钮
        chongcianniu = new GParticleSystem("anniu_chongci.p","particle.pack",1,1);

        //------复活按钮
        ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.p","particle.pack",1,1);

        particle_roleBigS = new GParticleSystem("big2S_Red.p",  "particle.pack",1, 1);
        particle_roleBigS.setToAdditiveGroup(true);
        particle_roleBigx2 = new GParticleSystem("big2x2_RED.p",  "particle.pack",1, 1);
        particle_roleBigx2.setToAdditiveGroup(true);
        particle_roleBigx15 = new GParticleSystem("big2x15_RED.p",  "particle.pack",1, 1);
        particle_roleBigx15.setToAdditiveGroup(true);
        particle_roleSpace = new GParticleSystem("space_BLUE.p",  "particle.pack",1, 1);
        particle_roleSpace.setToAdditiveGroup(true);

        //被动技能特效
        beidongjineng = new GParticleSystem("beidongjineng.p","particle.pack",1,1);
        beidongjineng.setToAdditiveGroup(true);

        //----UI界面修改宝箱
        ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.p","particle.pack",1,1);
        ui_BaoXiang.setToAdditiveGroup(true);

        //----UI界面修改箭头
        ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.p","particle.pack",1,1);

        //宝箱开启时的粒子效果
        boxopen_s = new GParticleSystem("boxopen_s.p","particle.pack",1,1);
        boxopen_s.setToAdditiveGroup(true);

        get1000 = new GParticleSystem("get1k.p","particle.pack",1,1);

        // These files, like PK_quanL, use the .px suffix rather than .p, and the names are used as
        // written. Only the light effect joins the additive group.
        ui_huafei_jia1 = new GParticleSystem("UI_huafei_jia1.px","particle.pack",1,1);
        ui_huafei_jia2 = new GParticleSystem("UI_huafei_jia2.px","particle.pack",1,1);
        ui_huafei_jia5 = new GParticleSystem("UI_huafei_jia5.px","particle.pack",1,1);
        ui_huafei_jia10 = new GParticleSystem("UI_huafei_jia10.px","particle.pack",1,1);
        ui_huafei_light = new GParticleSystem("UI_huafei_light.px","particle.pack",1,1);
        ui_huafei_light.setToAdditiveGroup(true);
    }


    private void initPause(){

        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1,null);
        }
        // The banner is shown only when ads are on and isCaseA is 0.
        if (GMain.payInter.isAD() && MyGift.isCaseA==0) {
            GMain.payInter.showBanner(0);
        }
        //游戏暂停
        if (MySwitch.isPauseGame) {//是否暂停游戏
            GMain.payInter.pause();
        }
        isPausePage = true;
        if(GMain.payInter.getDial() == 0){
            GMain.payInter.showAd(0, new ShowAdCallBack() {
                @Override
                public void click() {

                }
                @Override
                public void cancel() {

                }
                @Override
                public void success() {
                }
                @Override
                public void fail() {

                }
            });
        }

        //遮罩
        final GShapeSprite mengban = new GShapeSprite();
        // Black at half alpha over the full 848x480 stage. It is added to the top layer before
        // pauseGroup so it lies beneath the buttons.
        mengban.createRectangle(true,0, 0, 848,480 );
        mengban.setColor(new Color(0, 0, 0, 0.5f));
        GStage.addToLayer(GLayer.top, mengban);
        pauseGroup = new Group();

        battleField = GAssetsManager.getTextureAtlas("battlefield.pack");


        MyImage pendingImage = new MyImage(battleField.findRegion("117"), 424, 240, 4);
        MyImage BiaoTimAge=new MyImage(battleField.findRegion("116"),424,114,4);
        MyImgButton continueGame = new MyImgButton(battleField.findRegion("114"),
                battleField.findRegion("114"), 299, 236, "goAgain", 0);
        MyImgButton libaoButton = new MyImgButton(battleField.findRegion("115"),
                battleField.findRegion("115"), 294, 142, "buyLibao", 0);

        MyImgButton back = new MyImgButton(battleField.findRegion("113"),
                battleField.findRegion("113"), 299, 295, "goMenu", 0);

        pauseGroup.addActor(pendingImage);
        pauseGroup.addActor(BiaoTimAge);
        pauseGroup.addActor(continueGame);
        // The gift button and its effect layer are both left out when isMovePauseGift is set.
        if (!MySwitch.isMovePauseGift) {
            pauseGroup.addActor(libaoButton);
        }
        GEffectGroup liBaoChiXuTiaoJianTeXiao = new GEffectGroup();
        // The gift effect is created at the centre of the gift button even when that button is
        // left out of the group, so "goAgain" can free it in every case.
        final GParticleSprite libao = liBao_GouMaiFuHuo.create(libaoButton.getX() + libaoButton.getWidth() / 2, libaoButton.getY() + libaoButton.getHeight() / 2, liBaoChiXuTiaoJianTeXiao);

        pauseGroup.addActor(back);
        GStage.addToLayer(GLayer.top, pauseGroup);
        if (!MySwitch.isMovePauseGift) {
            GStage.addToLayer(GLayer.top, liBaoChiXuTiaoJianTeXiao);
        }

        // With no SDK both the gift button and its effect are hidden, not removed.
        if(GMain.isNosdk){
            libaoButton.setVisible(false);
            libao.setVisible(false);
        }


        pauseGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // The click sound plays for any touch on the group, but only a MyImgButton target
                // accepts the touch, so touchUp below runs only for buttons.
                if (event.getTarget() instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger a button while
                // the first is down.
                if (event.getPointer() == 0) {
                    super.touchUp(event, x, y, pointer, button);
                    final Actor target = event.getTarget();

                    if (target.getName().equals("goAgain")) {
                        libao.free();
                        // Both the button group and the mask must be removed, or the dimmed layer
                        // stays over the resumed game.
                        GStage.removeActor(GLayer.top, pauseGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        System.err.println("clearBanner");
                        if(GMain.payInter.isAD() && !GMain.payInter.iskbz1()) GMain.payInter.clearBanner();
                        daojishi();
                        if(MySwitch.isJINLI) GMain.payInter.FriendsRank();
                        if (MySwitch.xiaomihengfuguanggao){
                            GMain.payInter.FriendsRank();
                        }
                        // isPausePage is cleared only on resume; the other buttons leave it set.
                        isPausePage=false;
                    }
                    if (target.getName().equals("buyLibao")) {
                        System.err.println("buyLibao.addListener~~~");
                        addLibao(true,false,false,false,false);
                    }

                    if (target.getName().equals("goMenu")) {
                        ifGoMenu();
                    }
                    if (target.getName().equals("kefu")) {
                        kefu();
                    }
                }
            }

        });
    }

    /**
     * 初始化宠物
     */
    private void initPet() {

        // No pet is created without a chosen pet or during the tutorial, so pet may be left from
        // an earlier run or null.
        if (!MyData.gameData.isTakePet() || MyMainMenu.isTeach) {
            return;
        }

        GAnimationManager.load(MyData.petData.get(MyData.gameData.getPetSelectId()).getName());

        pet = new MyPetSprite(MyData.petData.get(Integer.valueOf(MyData.gameData.getPetSelectId())).getName(),
                                "move", (byte)2, true);
        pet.setPosition(180, 333);
        GStage.addToLayer(GLayer.sprite, pet);
    }


    /**
     * 初始化PK结算界面
     */
    private void initPkAccounts() {
        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1,null);
        }
        Group pkOverGroup = new Group();
        GAssetsManager.getTextureRegion("12.jpg");

        MyImage okDi = new MyImage("12.jpg", 0, 0, 0);
        pkOverGroup.addActor(okDi);

        //标题
        MyImage pk_title =new MyImage(plotBattlefieldAtlas.findRegion("37"),424,326,4);
        //分数
        MyNumber scoreFraction=new MyNumber(plotBattlefieldAtlas.findRegion("45"),424,289,4,0,topScore,10);
        //跑步徽标
        MyImage runMedal=new MyImage(plotBattlefieldAtlas.findRegion("41"),360,310,0);
        // The medal and number are centred as one block on x=424. For a medal 40 wide and a number
        // 60 wide, the medal goes to 424-20-30=374 and the number to 414, spanning 374 to 474.
        MyNumber RunNumber=new MyNumber(plotBattlefieldAtlas.findRegion("46"),runMedal.getX()+runMedal.getWidth()/2,311,0,0,distance+lastJourney,10);
        runMedal.setPosition(424-runMedal.getWidth()/2-RunNumber.getNumImageWidth()/2,runMedal.getY());
        RunNumber.setPosition(runMedal.getX()+runMedal.getWidth(),311);
        //奖杯徽标
        MyImage trophyMedal=new MyImage(plotBattlefieldAtlas.findRegion("42"),366,334,0);
        // Only cost types 0 and 1 pick an icon; the centring below reads its width.
        MyImage rewardMoney = null;
        switch (MyMainMenu.pkCostType){
            case 0:
                rewardMoney=new MyImage(MyMainMenu.publicAtlas.findRegion("032"),431,335,0);
                break;
            case 1:
                rewardMoney=new MyImage(MyMainMenu.publicAtlas.findRegion("042"),431,335,0);
                break;
        }
        MyPoolSprite pkResult = null;
        // On a loss the reward number stays 0.
        int pkReward = 0;
        if (isPkWin == false) {
            //失败图片
            GAnimationManager.load("lost");
            pkResult = MyPoolSprite.getInstance("lost", "lost", 424, 245, null,0);
        }else{
            //奖杯数目
            pkReward = MyMainMenu.pkGetRward;
            //赢得比赛
            GAnimationManager.load("win");
            pkResult = MyPoolSprite.getInstance("win", "win", 424, 245, null,0);
        }

        MyNumber RunNumber2 = new MyNumber(plotBattlefieldAtlas.findRegion("47"),447,336,0,0, pkReward,10);

        // Same centring as the run medal, over three items: trophy, currency icon, then reward
        // number.
        trophyMedal.setPosition(424-trophyMedal.getWidth()/2-rewardMoney.getWidth()/2-RunNumber2.getNumImageWidth()/2,trophyMedal.getY());
        rewardMoney.setPosition(trophyMedal.getX()+trophyMedal.getWidth(),rewardMoney.getY());
        RunNumber2.setPosition(rewardMoney.getX()+rewardMoney.getWidth(),RunNumber2.getY());
        //头像框
        MyImage headFrame=new MyImage(plotBattlefieldAtlas.findRegion("40"),424,244,4);
        //名字
        BitmapFont english=GAssetsManager.getBitmapFont("english.fnt");
        // libGDX clamps Color components to 0..1, so 255 gives opaque white.
        Label playerName=new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(english,new Color(255,255,255,1)) );
        playerName.setPosition(424-playerName.getWidth()/2,236);
        Label pkRivalName=new Label(MyMainMenu.opponentName,new Label.LabelStyle(english,new Color(255,255,255,1)) );
        pkRivalName.setPosition(638-pkRivalName.getWidth()/2,215);
        pkRivalName.setScale(0.8f);
        //总分
        MyNumber pkRivalScore=new MyNumber(plotBattlefieldAtlas.findRegion("48"),638,244,4,0,opScore,10);

        MyImage rivalRunMedal=new MyImage(plotBattlefieldAtlas.findRegion("41"),360,255,0);
        // The starting x is replaced two lines down, once the number width is known.
        MyNumber pkRivalLong=new MyNumber(plotBattlefieldAtlas.findRegion("46"),runMedal.getX()+runMedal.getWidth()/2,256,0,0,opLenght,10);
        rivalRunMedal.setPosition(638-rivalRunMedal.getWidth()/2-pkRivalLong.getNumImageWidth()/2,rivalRunMedal.getY());
        pkRivalLong.setPosition(rivalRunMedal.getX()+rivalRunMedal.getWidth(),256);
        MyImage lockImage=new MyImage(mapObjectsAtlas.findRegion("130"),638,169,4);
        //头像
        MyImage playHead=new MyImage(MyMainMenu.pkheadAtlas.findRegion("b"+(MyData.gameData.getPlayerHeadId()+1)),
                                    636,174,4);
        final MyImage myFrame=new MyImage(plotBattlefieldAtlas.findRegion("44"),360,255,0);
        MyImage enemyFrame = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);

        // The winner's frame sits full size at (245,45). The other is turned 60 degrees, halved
        // and moved to (680,145).
        if (!isPkWin) {
            enemyFrame.setPosition(245, 45);
            myFrame.setRotation(60);
            myFrame.setScale(0.5f);
            myFrame.setPosition(680, 145);
        }else{
            myFrame.setPosition(245, 45);
            enemyFrame.setRotation(60);
            enemyFrame.setScale(0.5f);
            enemyFrame.setPosition(680, 145);
        }
        MyImgButton confirm=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),MyMainMenu.anniuAtlas.findRegion("001"),356,400,"queding",0);
        confirm.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                turnpaktitle(1);

            }
        });




        pkOverGroup.addActor(okDi);
        // Actors draw in the order they are added, so this glow lies under the result animation
        // and everything after it.
        MyMainMenu.pk_FaGuang.create(424,177,pkOverGroup);

        pkOverGroup.addActor(pkResult);

        pkOverGroup.addActor(pk_title);
        pkOverGroup.addActor(scoreFraction);
        pkOverGroup.addActor(runMedal);
        pkOverGroup.addActor(RunNumber);
        pkOverGroup.addActor(trophyMedal);
        pkOverGroup.addActor(rewardMoney);
        pkOverGroup.addActor(RunNumber2);
        pkOverGroup.addActor(headFrame);
        pkOverGroup.addActor(playerName);
        pkOverGroup.addActor(pkRivalName);
        pkOverGroup.addActor(rivalRunMedal);
        pkOverGroup.addActor(pkRivalLong);
        pkOverGroup.addActor(pkRivalScore);
        pkOverGroup.addActor(lockImage);

        pkOverGroup.addActor(playHead);
        pkOverGroup.addActor(myFrame);
        pkOverGroup.addActor(enemyFrame);
        if (isPkWin) {

            // Both win effects are centred on myFrame, which on a win is the full-size frame at
            // (245,45).
            MyMainMenu.pk_ShengLi.create(myFrame.getX() + myFrame.getWidth() / 2, myFrame.getY() + myFrame.getHeight() / 2, pkOverGroup);
            MyMainMenu.pk_ShengLi2.create(myFrame.getX() + myFrame.getWidth() / 2, myFrame.getY() + myFrame.getHeight() / 2, pkOverGroup);
        }
        pkOverGroup.addActor(confirm);
        //大图广告
        if (GMain.payInter.getBestirAd() && isPkWin) {
            MyImgButton getAd = new MyImgButton(MyMainMenu.ad.findRegion("ad8"),
                    MyMainMenu.anniuAtlas.findRegion("ad8"), 600, 426, "okad", 4);
            pkOverGroup.addActor(getAd);
            getAd.addListener(new MyInputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void click() {
                            turnpaktitle(2);
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }
            });
        }

        GStage.addToLayer(GLayer.map, pkOverGroup);

    }

    /**
     * 初始化PK等待界面
     */
    private void initPkWait() {
        Group pkWaitGroup = new Group();
        GAssetsManager.getTextureRegion("12.jpg");
        MyImage waitDi = new MyImage("12.jpg", 0, 0, 0);

        pkWaitGroup.addActor(waitDi);

        //头像光圈
        pk_quanL.create(424,218,pkWaitGroup);
        // plyer and opponent are actors from MyMainMenu. addActor takes each out of its former
        // parent before adding it here.
        pkWaitGroup.addActor(MyMainMenu.plyer);
        pkWaitGroup.addActor(MyMainMenu.opponent);

        //VS标题
        MyImage pk_vs=new MyImage(MyMainMenu.publicAtlas.findRegion("vs"),424,218,4);
        pkWaitGroup.addActor(pk_vs);
        MyNumber pk_bestScore=new MyNumber(MyMainMenu.publicAtlas.findRegion("041"),424,274,0,0,topScore,10);
        // The best score is centred on x=240, with its y at 100 below the 480 top. A number 80
        // wide goes to x=200, y=380.
        pk_bestScore.setPosition(240-pk_bestScore.getNumImageWidth()/2,480-100);
        //VS特效
        JieSuanVS =MyMainMenu.pk_JieSuanVS.create(424,218,pkWaitGroup);


        // Placed 90 below the top edge, at y=390.
        pk_JieSuan.create(640,480-90,pkWaitGroup);

        MyImage pk_shuaiXin=new MyImage(plotBattlefieldAtlas.findRegion("50"),424,462,4);

        //确定按钮
        MyImgButton confirm=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),MyMainMenu.anniuAtlas.findRegion("001"),356,400,"queding",0);
        pkWaitGroup.addActor(pk_bestScore);
        pkWaitGroup.addActor(pk_shuaiXin);
        pkWaitGroup.addActor(confirm);
        confirm.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The result assets are unloaded before leaving this screen.
                GAssetsManager.unloadTextureAtlas("statistics.pack");
                GAssetsManager.unloadTexture("12.jpg");
                // The VS effect is freed once and the field nulled, so a second tap does not free
                // it again.
                if (JieSuanVS != null) {
                    JieSuanVS.free();
                    JieSuanVS = null;
                }

                // With isChangRanking set, the ranking list is shown first and the menu opens only
                // from its back action.
                if (!isChangRanking) {
                    setScreen(GMain.loadMenu);
                } else {
                    RankingListGroup rankingListGroup = new RankingListGroup() {
                        @Override
                        public void backToMenu() {
                            super.backToMenu();
                            setScreen(GMain.loadMenu);
                        }
                    };
                    GStage.addToLayer(GLayer.top, rankingListGroup);
                }

            }
        });


        GStage.addToLayer(GLayer.map, pkWaitGroup);

    }

	private void initPlotBattlefieldInterface() {
		System.out.println("MyRank.initPlotBattlefieldInterface()");
		if(GMain.payInter.isAD()){
			GMain.payInter.showAd(-1, null);
		}
		isRankSuccess=true;

		// Main quests of type 23 are not advanced from this result screen.
		if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() !=23)
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		clearOpenWish(true);
		starNums = new int[3];
		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		
		plotBattlefieldGroup=new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);
		// The group is shifted 30 px up. The mask is drawn at y 30 inside it, so on screen it
		// covers the 848x480 area starting at y 0.
		plotBattlefieldGroup.setPosition(0, -30);

		//引导跑关
		if((MyMainMenu.rankId == 1 && !MyData.gameData.isFinishTeachFirstRank())
				||(MyMainMenu.rankId == 2 && !MyData.gameData.isFinishTeachSecondRank())
				||(MyMainMenu.rankId == 3 && !MyData.gameData.isFinishTeachThirdRank()))
		{
			teachRankGoOn();
		}
		
		
		GShapeSprite mengBan=new GShapeSprite();
		mengBan.createRectangle(true, 0, 30, 848, 480);
		mengBan.setColor(MyMainMenu.mengBanColor);
		if(petRole == null)
			petRole =  GAssetsManager.getTextureAtlas("petRole.pack");
		MyImage role;
		// The selected role's image is used unless modelType is 1 and rankId is below 3, which
		// shows role 5 instead. Role ids not listed in the switch keep the constructor position x
		// 424.
		if(MyMainMenu.modelType !=1 || MyMainMenu.rankId >= 3)
			role = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName()+"Img"), 424, 168, 4, true);
		else
			role = new MyImage(petRole.findRegion(MyData.roleData.get(5).getName()+"Img"), 424, 168, 4, true);
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			role.setPosition(459 , 168 );
			break;
		case 1:
			role.setPosition(424 , 168 );
			break;
		case 2:
			role.setPosition(414 , 168 );
			break;
		case 4:
			role.setPosition(404 , 168 );
			break;
		}

		MyImage quanQuan=new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 253, 4);
		MyImage guangQuan=new MyImage(plotBattlefieldAtlas.findRegion("19"), 436, 233, 4);

		MyImage questLight=new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 302, 0);
		MyImage goalLight=new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 302, 0);
		MyImage taskgoalLight=new MyImage(plotBattlefieldAtlas.findRegion("a"+task.getType()), 568, 302, 0);
		MyNumber meter=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 332, 2, -5, task.getLength()-10, 10);

		MyNumber goalNumber=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 332, 2, -5, scoreGoal, 10);
		MyNumber taskgoalNumber=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 590, 328, 0, -5, taskGoal, 10);

		
		MyImage money=new MyImage(plotBattlefieldAtlas.findRegion("18"), 20, 45, 0);
		// Coins are the score divided by 100 in integer math, raised by the coin percent, then
		// multiplied by DoubleGold. For example, score 2350, 20 percent and DoubleGold 1 give 23 *
		// 1.2 = 27.6, truncated to 27.
		this.money=(int) ((socreNumber.getNum()/100* (((float)MyData.gameData.getCoinPercent()/(float)100)+(float)1))*DoubleGold);
		MyNumber moneyNumber=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 112, 72, 0, -5,this.money, 10);

		
		topScore = socreNumber.getNum();
		MyNumber scoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 87, 41, 0, -5, topScore, 10);

		MyImgButton goOn=new MyImgButton(plotBattlefieldAtlas.findRegion("68"), plotBattlefieldAtlas.findRegion("68"), 333, 404, "goOn", 0);	
		MyImgButton up =new MyImgButton(plotBattlefieldAtlas.findRegion("69"), plotBattlefieldAtlas.findRegion("69"), 142, 404, "up", 0);
		MyImgButton reBegin=new MyImgButton(plotBattlefieldAtlas.findRegion("70"), plotBattlefieldAtlas.findRegion("70"), 523, 404, "reBegin", 0);
		final MyImgButton ad=new MyImgButton(MyMainMenu.ad.findRegion("ad16"), MyMainMenu.ad.findRegion("ad16"), 103, 115, "reBegin", 0);
		ad.standOut(1.15f);
		ad.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.payInter.showAd(0, new ShowAdCallBack(){
					@Override
					public void cancel() {}
					@Override
					public void click() {
						ad.setVisible(false);
						MyData.gameData.setGold(MyData.gameData.getGold()+MyRank.this.money*4);
						MyMainMenu.hint("获得"+((MyRank.this.money)*5)+"金币", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
						goon();
					}
					@Override
					public void fail() {}
					@Override
					public void success() {}
				});
			}
		});
		MyImage clost=new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 484, 4);
		MyImgButton kefu=new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 
				53, "kefu", 0);
		


		reBegin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.payInter.clearBanner();
				// Restarting costs 40 diamonds unless this rank's isCunNanDu flag is already set.
				// Once paid, the flag stays true, so later restarts of the same rank are free
				// until the "up" button clears it. rankId is 1-based, hence the -1.
				if(MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] ||  MyData.gameData.getDiamond()>=40){
					if(!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1])
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
					MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = true;
					Action backMainMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Unpause and clear the per-run flags before switching, because
							// setScreen(GMain.rank) starts the same screen again and these values
							// are static or survive the switch.
							MyRank.setPause(false);
							index = 0;
							isRankOver = false;
							GAssetsManager.unloadTextureAtlas("statistics.pack");
							MyRank.this.setScreen(GMain.rank);
							return true;
						}
					});
					plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), backMainMenu));
				}else{
					MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					if(!MySwitch.isXiaoMi){
						addLibao2(false, false, false, false);
					}else{
						initDiamonShortage(false,false, false, false, 10);
					}
				}
			}
		});
		

		up.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.payInter.clearBanner();
				MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = false;
				up.setPosition(up.getX()+3, up.getY()+2);
				Action backMainMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						iWantToMoreStrong = true;
						gameOverRecord();
						// Leaving by "up" goes back to the map when ads are enabled or no SDK is
						// present, and opens the lottery otherwise. Both paths then unload the
						// statistics atlas.
						if(GMain.payInter.isAD())
							retureMap();
						else if(GMain.isNosdk)
							retureMap();
						else
							initLottery();
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						if(plotBattlefieldGroup!=null){
							plotBattlefieldGroup.remove();
							plotBattlefieldGroup.clear();
						}
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), backMainMenu));
			}
		});

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				goon();
			}
		});
		kefu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				kefu();
			}
		});

		MyImage star1;
		MyImage star2;
		MyImage star3;
		MyImgButton young1=null;
		// The first star depends only on isRankOver. starNum counts the stars earned, and starNums
		// marks which of the three slots was earned.
		if(!isRankOver){
			star1=new MyImage(plotBattlefieldAtlas.findRegion("16"), 206, 288, 0);	
		}else{
			starNum+=1;
			starNums[0]=1;
			star1=new MyImage(plotBattlefieldAtlas.findRegion("17"), 206, 288, 0);	
		}
		
		if(socreNumber.getNum()<scoreGoal){
			star2=new MyImage(plotBattlefieldAtlas.findRegion("16"), 470, 288, 0);				
			young1=new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 343, 353, 
					"gonglv1", 0);
			young1.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					initGongLue(0,0,0);
				}
			});

				
		}
		else{
			starNum+=1;
			starNums[1]=1;
			star2=new MyImage(plotBattlefieldAtlas.findRegion("17"), 470, 288, 0);				
		}
		
		MyImgButton young2=null;
		// For task type 12 the rule is inverted: the third star is earned when taskNum stays below
		// taskGoal, not when it reaches it.
		if(task.getType() ==12){
			if(taskNum >= taskGoal){
				star3=new MyImage(plotBattlefieldAtlas.findRegion("16"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
					young2=addGongLue2(task.getType());
			}
			else{
					// Earning the third star resets taskNum to 0 for the next run.
					taskNum = 0;
					 starNum+=1;
					starNums[2]=1;
					 star3=new MyImage(plotBattlefieldAtlas.findRegion("17"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
			}
		}
		else{
				if(taskNum < taskGoal){
					star3=new MyImage(plotBattlefieldAtlas.findRegion("16"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
					young2=addGongLue2(task.getType());
				}else{
					 taskNum = 0;
						starNum+=1;
						starNums[2]=1;
					 star3=new MyImage(plotBattlefieldAtlas.findRegion("17"), taskgoalLight.getX()+taskgoalLight.getWidth()-10, 288, 0);	
				}
		}
		
		MyImage stars;
		if(starNum ==3)
			stars=new MyImage(plotBattlefieldAtlas.findRegion("39"), 424, 314, 4);
		else
			stars=new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 330, 4);
		
		Group starGroup=new Group();
		starGroup.setOrigin(424,240);
		// The panel starts at scale 0 and swings up to full size over 0.5 s around its center
		// (424,240). After that it loops forever, firing two bursts every 1.5 s: the left one at x
		// 114..294 and the right one at x 554..734, both at y 100..320. Each burst adds a new
		// GEffectGroup to the most layer.
		starGroup.setScale(0);
		ScaleToAction act_starTopScale =Actions.scaleTo(1, 1, 0.5f,Interpolation.swingOut);
		DelayAction delayStar = Actions.delay(1.5f);
		starGroup.addAction(Actions.sequence( act_starTopScale,Actions.repeat(RepeatAction.FOREVER, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group_particle2 = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group_particle2);
				particle_bombstar.create(294-GTools.getRandom(0, 180),100+GTools.getRandom(0, 220), group_particle2);
				particle_bombstar.create(554+GTools.getRandom(0, 180),100+GTools.getRandom(0, 220), group_particle2);
				return true;
			}
		}),delayStar))));
		
	
		// Actors draw in the order they are added, so the mask goes in first and stays behind
		// everything else.
		plotBattlefieldGroup.addActor(mengBan);
		starGroup.addActor(role);
		starGroup.addActor(stars);
		starGroup.addActor(quanQuan);
		starGroup.addActor(guangQuan);
		starGroup.addActor(questLight);
		starGroup.addActor(goalLight);
		starGroup.addActor(taskgoalLight);
		starGroup.addActor(meter);
		starGroup.addActor(goalNumber);
		// The task goal number is shown only when the task target is not 1.
		if (task.getTarget() !=1)
			starGroup.addActor(taskgoalNumber);
		starGroup.addActor(goOn);
		starGroup.addActor(up);
		starGroup.addActor(reBegin);
		starGroup.addActor(clost);
		starGroup.addActor(star1);
		starGroup.addActor(star2);
		starGroup.addActor(star3);
		if(GMain.payInter.getBestirAd())
			starGroup.addActor(ad);
		if(young1!=null){
			starGroup.addActor(young1);			
		}
		if(young2!=null){
			starGroup.addActor(young2);			
		}
		plotBattlefieldGroup.addActor(money);
		plotBattlefieldGroup.addActor(moneyNumber);
		plotBattlefieldGroup.addActor(scoreNumber);
		// The score particle is created before starGroup is added, so it draws beneath the star
		// panel.
		ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);
		plotBattlefieldGroup.addActor(starGroup);
		
		initStarNum(starNum, 0.8f, plotBattlefieldGroup);
		if(MySwitch.isHaveBanner){
			GMain.payInter.updateScore();
		}
	}

	/**
	 * Resets every static per-run value, because statics keep their values from the previous run
	 * when the screen is entered again.
	 */
	private void initRank() {
		GMain.payInter.setGDT(0);
		if(GMain.payInter.iskbz1()){
			GMain.payInter.showBanner(0);
		}
		isSetGDY = true;
		System.err.println("GMain.payInter.setGDT(0);~~~");
		MySwitch.isRanking = true;
		mapIndex=0;
		spaceIndex=0;
		clearItem();
		reBirth=0;
		hasDeadSound=true;
		 curJourney = 0;
		 lastJourney = curJourney;
		 glideOneTime=true;
			mapType=0;
			distance=0;
			runOverX =0.000f;
			// The score and distance counters from the previous run are removed from the stage and
			// nulled, so they can be built fresh.
			if(socreNumber !=null){
				socreNumber.remove();
				socreNumber=null;
			}
			if(distanceNumber!=null){
				distanceNumber.remove();
				distanceNumber=null;
			}
			power=0;
			// Endless mode starts each run with power 560; normal runs start at 0.
			if(MyMainMenu.isEndless)
				power=560;
			score=0;
		
			isMoveScreen=false;
			rankStatus=1;
			
		// Layers are added in the order stop, role, move, UI, so the UI group draws on top of the
		// effects.
		group_UI = new GGroupEx();
		group_move = new GEffectGroup();
		group_particle1_Role = new GEffectGroup();
		group_particle1_stop = new GEffectGroup();

		GStage.addToLayer(GLayer.ui, group_particle1_stop);
		GStage.addToLayer(GLayer.ui, group_particle1_Role);
		GStage.addToLayer(GLayer.ui, group_move);
		GStage.addToLayer(GLayer.ui, group_UI);

		//播放音乐
		if(!MySwitch.isCloseMusic){
			// The background track name is built from GTools.getRandom(1, 3), so one of the
			// numbered r_bgm_0 tracks is chosen for each run.
			GSound.initMusic("r_bgm_0"+GTools.getRandom(1, 3)+".ogg");
			GSound.playMusic();
		}
			// The music is loaded either way and paused straight away when the player's music
			// setting is off, so it can be resumed later without reloading.
			if(!MyData.gameData.isMusic()){
				GSound.pauseMusic();
			}

		// The image and sprite pools are emptied once per run start.
		MyPoolImage.freePool();
		MyPoolSprite.freePool();

	}


    /**
     * 初始化评级 关卡失败界面
     */
    private void initRankFail() {
        System.out.println("关卡失败");
        // Set before anything else, so the fail state holds even while the overlay is still being
        // built.
        isRankFail = true;
        // Main quests of type 23 skip mainQuestTypeRank, and the fail screen still opens.
        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23) {
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }
        clearOpenWish(true);
        plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
        plotBattlefieldGroup = new Group();
        GStage.addToLayer(GLayer.top, plotBattlefieldGroup);
        GShapeSprite sprite = new GShapeSprite();
        // This is a full-layer rectangle tinted with the menu's mask colour. It dims everything
        // behind the dialog and is added first so it stays beneath it.
        sprite.createRectangle(true, 0, 0, 848, 480);
        sprite.setColor(MyMainMenu.mengBanColor);
        if (petRole == null) petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        MyImage icon;
        // In modelType 1, levels with rankId below 3 always show role 5's portrait, whatever role
        // is selected.
        if (MyMainMenu.modelType == 1) {
            if (MyMainMenu.rankId < 3) {
                icon = new MyImage(petRole.findRegion(MyData.roleData.get(5).getName() + "Img"), 424.0f, 138, 4, true);
            } else {
                icon = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424.0f, 138, 4, true);
            }
        } else {
            icon = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424.0f, 138, 4, true);
        }

        //设置其坐标和层级
        switch (MyData.gameData.getRoleSelectId()) { //为了UI丰富，给每个人物UI，设置特定的坐标
            case 0: //大头

                icon.setPosition(459, 138);
                break;
            case 1:
                icon.setPosition(424, 138);
                break;
            case 2: //大乔
                icon.setPosition(414, 138);
                break;
            case 4: //屌丝
                icon.setPosition(404, 138);
                break;
        }

        MyImage xjtb = new MyImage(plotBattlefieldAtlas.findRegion("67"), 424, 223, 4);
        MyImage ysz = new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 272, 0);
        MyImage dqfs = new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 272, 0);


        MyImage mubiao = new MyImage(plotBattlefieldAtlas.findRegion("a" + task.getType()), 568, 272, 0);

        // The displayed step target is the task length minus 10.
        MyNumber targetSetpCount = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 302, 2, -5f, task.getLength() - 10, 10);
        MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 302, 2, -5f, scoreGoal, 10);
        MyNumber targetCount = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 590, 298, 0, -5f, taskGoal, 10);
        final MyImgButton goOn = new MyImgButton(plotBattlefieldAtlas.findRegion("68"), plotBattlefieldAtlas.findRegion("68"), 142, 372, "goOn", 0);
        final MyImgButton up = new MyImgButton(plotBattlefieldAtlas.findRegion("69"), plotBattlefieldAtlas.findRegion("69"), 333, 372, "up", 0);
        final MyImgButton reBegin = new MyImgButton(plotBattlefieldAtlas.findRegion("70"), plotBattlefieldAtlas.findRegion("70"), 523, 372, "reBegin", 0);
        reBegin.standOut(1.15f);
        MyImage next = new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 452, 4);
        MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);

        reBegin.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Retry is free once this level's isCunNanDu flag is set; otherwise it costs 40
                // diamonds. The flag is set after paying, so later retries of the same level cost
                // nothing. rankId must be at least 1 here, because it indexes the array as rankId
                // - 1.
                if (MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1] || MyData.gameData.getDiamond() >= 40) {
                    if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
                    }

                    MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1] = true;

                    Action reBegin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float n, Actor self) {
                            setPause(false);
                            index = 0;
                            isRankOver = false;
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            setScreen(GMain.rank);
                            return true;
                        }
                    });
                    // The whole overlay fades out over 0.5 s before the screen switches.
                    // statistics.pack is unloaded inside that final action, so its regions are
                    // still available while the fade draws them.
                    plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), reBegin));
                } else {

                    MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                    if (!MySwitch.isXiaoMi) {
                        // Outside the XiaoMi build, the gift pack opens only when autoAddGift()
                        // returns true.
                        if (MyGift.autoAddGift()) addLibao2(false, false, false, false);
                    } else {
                        initDiamonShortage(false, false, false, false, 10);
                    }

                }
            }
        });

        up.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // The 3, 2 shift is press feedback. It is never undone, because the screen is left
                // after the fade.
                up.setPosition(up.getX() + 3, up.getY() + 2);
                // This only differs from goOn by setting iWantToMoreStrong before returning to the
                // menu.
                Action up = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float n, Actor self) {

                        setPause(false);

                        iWantToMoreStrong = true;
                        index = 0;
                        MyMainMenu.rankId = 0;
                        isRankOver = false;
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        setScreen(GMain.loadMenu);
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), up));
            }
        });
        goOn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.err.println("goOnButton.addListener~~~");
                GSound.playSound("u_buttom.ogg");
                goOn.setPosition(goOn.getX() + 3, goOn.getY() + 2);
                Action goOn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float n, Actor self) {

                        setPause(false);
                        index = 0;
                        MyMainMenu.rankId = 0;
                        isRankOver = false;
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        setScreen(GMain.loadMenu);
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), goOn));
            }
        });
        kefu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                kefu();
            }
        });
        MyImage stepPic = new MyImage(plotBattlefieldAtlas.findRegion("16"), 206, 258, 0);
        MyImgButton jl1 = null;
        MyImage scorePic;
        if (socreNumber.getNum() < scoreGoal) {
            scorePic = new MyImage(plotBattlefieldAtlas.findRegion("16"), 206 + 264, 258, 0);
            jl1 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 343, 323, "gonglv1", 0);

            jl1.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    initGongLue(0, 0, 0);
                }
            });

        } else {
            scorePic = new MyImage(plotBattlefieldAtlas.findRegion("17"), 206 + 264, 258, 0);
        }
        MyImgButton jl2 = null;
        MyImage taskPic;
        // Task type 12 is scored the other way round. Reaching taskGoal marks it unmet and adds
        // the guide button. For every other type, falling short of taskGoal does that. Region "16"
        // marks an unmet condition and "17" a met one, matching the score check above.
        if (task.getType() == 12) {
            if (taskNum >= taskGoal) {
                // The tick or cross sits just right of the target image: its x plus its width,
                // minus 10.
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("16"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
                jl2 = addGongLue2(task.getType());
                jl2.setPosition(jl2.getX(), jl2.getY() - 30);
            } else {
                // taskNum is cleared only on the met branch. On the unmet branch it keeps its
                // value.
                taskNum = 0;
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("17"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
            }
        } else {
            if (taskNum < taskGoal) {
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("16"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
                jl2 = addGongLue2(task.getType());
                jl2.setPosition(jl2.getX(), jl2.getY() - 30);
            } else {
                taskNum = 0;
                taskPic = new MyImage(plotBattlefieldAtlas.findRegion("17"), mubiao.getX() + mubiao.getWidth() - 10, 258, 0);
            }
        }
        final MyImage cunChu = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 300, 4);
        Group group = new Group();
        //关卡对话框弹出动画
        group.setOrigin(424, 240);
        // The dialog grows from zero scale around 424, 240, the centre of the 848×480 layer.
        // swingOut lets it overshoot slightly before settling at 1.
        group.setScale(0, 0);
        group.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));

        plotBattlefieldGroup.addActor(sprite);

        group.addActor(icon);
        group.addActor(cunChu);
        group.addActor(xjtb);
        group.addActor(ysz);
        group.addActor(dqfs);
        group.addActor(mubiao);
        group.addActor(targetSetpCount);
        group.addActor(score);
        // The target count is hidden for tasks whose target is 1.
        if (task.getTarget() != 1)
            group.addActor(targetCount);

        group.addActor(goOn);
        group.addActor(up);
        // The up button is shown only when rankOpen entry 3 equals 1.
        up.setVisible(MyData.gameData.getRankOpen()[3] == 1);
        group.addActor(reBegin);
        group.addActor(next);
        group.addActor(stepPic);
        group.addActor(scorePic);
        group.addActor(taskPic);

        if (jl1 != null)
            group.addActor(jl1);
        if (jl2 != null)
            group.addActor(jl2);

        // The particle effect goes into plotBattlefieldGroup before the dialog group is added, so
        // it renders between the dimming rectangle and the dialog.
        ui_Sprite = ui_score.create(424, 215, plotBattlefieldGroup);


        plotBattlefieldGroup.addActor(group);
    }

    /**
     * Picks the role to play and rebuilds its sprite. isFirst true uses the saved selected role.
     * false draws a relay partner that differs from the selected role, unless roleRelay is 3,
     * which reuses the last partner drawn. When isRoleSkillBegin is 1, roleIdPlay keeps its
     * previous value.
     */
    private void initRole(boolean isFirst) {
        if (isRoleSkillBegin == 1) {
            System.out.println("dddddddhyiruj");

        } else if (!isFirst) {
            if (roleRelay != 3) {
                // Draws again until the id differs from the selected role. The loop only ends if
                // getRandom can return at least one other id.
                do {
                    roleIdPlay = GTools.getRandom(0, 4);
                } while (roleIdPlay == MyData.gameData.getRoleSelectId()); // 不能相同
                tempRoleRalyId = roleIdPlay;
                System.out.println("d23333333333333333");
            } else {
                // roleRelay 3 brings back the partner stored by the last random draw, so the same
                // relay role returns.
                roleIdPlay = tempRoleRalyId;
                System.out.println("22222222222");
            }
        } else {
            roleIdPlay = MyData.gameData.getRoleSelectId();
            System.out.println(MyData.gameData.getRoleSelectId() + "============MyData.gameData.getRoleSelectId()");
        }
        // A trial role id other than -1 overrides every branch above, including the skill-begin
        // branch.
        if (AdSHiyong.shiyongRoleID != -1)
            roleIdPlay = AdSHiyong.shiyongRoleID;
        // Only in mode 2: any earlier image is removed first, and a new one is added only for role
        // 3.
        if (MyMainMenu.modelType == 2) {
            if (fastGoSkyBase != null) {
                group_UI.removeActor(fastGoSkyBase);
                fastGoSkyBase.remove();
                fastGoSkyBase.clear();
            }
            if (roleIdPlay == 3) {
                fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
                group_UI.addActor(fastGoSkyBase);
            }
        }
        // Removes the skill icons and counters from any earlier call so they do not stack. They
        // are nulled so the position check below only sees what this call creates.
        if (roleSkillBase != null) {
            group_UI.removeActor(roleSkillBase);
            roleSkillBase.remove();
            roleSkillBase.clear();
            roleSkillBase = null;
        }
        if (spaceBigTimeNum != null) {
            group_UI.removeActor(spaceBigTimeNum);
            spaceBigTimeNum.remove();
            spaceBigTimeNum.clear();
            spaceBigTimeNum = null;
        }
        if (roleSkillBase1 != null) {
            group_UI.removeActor(roleSkillBase1);
            roleSkillBase1.remove();
            roleSkillBase1.clear();
            roleSkillBase1 = null;
        }
        if (spaceClearTimeNum != null) {
            group_UI.removeActor(spaceClearTimeNum);
            spaceClearTimeNum.remove();
            spaceClearTimeNum.clear();
            spaceClearTimeNum = null;
        }
        // The counter starts from spaceBigTime cut to an int, so 40.0 shows as 40.
        if (MyData.gameData.isTimeSpaceBig()) {
            roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"), 10,
                    110, 0);
            spaceBigTimeNum = new MyNumber(
                    mapObjectsAtlas.findRegion("34"), 47, 143, 4,
                    0, (int) spaceBigTime, 10);
            group_UI.addActor(roleSkillBase);
            group_UI.addActor(spaceBigTimeNum);
        }
        // Mount 3 gets its own icon and counter at the same spot as the time-space icon, (10,110)
        // and (47,143).
        if (MyData.gameData.isTakeMount()) {
            if (MyData.gameData.getMountSelectId() == 3) {
                roleSkillBase1 = new MyImage(
                        mapObjectsAtlas.findRegion("202"), 10, 110, 0);
                spaceClearTimeNum = new MyNumber(
                        mapObjectsAtlas.findRegion("34"), 47, 143, 4,
                        0, (int) spaceClearTime, 10);
                group_UI.addActor(roleSkillBase1);
                group_UI.addActor(spaceClearTimeNum);
            }
        }
        // For role 4 the mount-3 icon moves right: the icon from x 10 to 100, and its counter from
        // 47 to 135. The y values stay at 110 and 143.
        if (roleSkillBase1 != null && spaceClearTimeNum != null)
            if (roleIdPlay != 4) {
                roleSkillBase1.setPosition(10, 110);
                spaceClearTimeNum.setPosition(47, 143);
            } else {
                roleSkillBase1.setPosition(100, 110);
                spaceClearTimeNum.setPosition(135, 143);
            }

        // A trial mount replaces the saved mount choice and always counts as ridden. This only
        // affects the animation chosen below; setGameTranslation reads the saved mount settings
        // directly.
        int tempMountSelectId;
        boolean isTakeMount;
        if (AdSHiyong.shiyongmountID == -1) {
            isTakeMount = MyData.gameData.isTakeMount();
            tempMountSelectId = MyData.gameData.getMountSelectId();
        } else {
            tempMountSelectId = AdSHiyong.shiyongmountID;
            isTakeMount = true;
        }
        // The mount is null when none is ridden or in teach mode, and the pet is null when none is
        // taken.
        MyData.gameData.setGameTranslation(new MyRole(roleIdPlay, MyData.gameData.getRoleSelectLev(roleIdPlay), MyData.gameData.getRoleSelectAdvanceLev(roleIdPlay)),
                (!MyData.gameData.isTakeMount() || MyMainMenu.isTeach) ? null : new MyMount(MyData.gameData.getMountSelectId(), MyData.gameData.getMountSelectLev()),
                MyData.gameData.isTakePet() ? MyData.petData.get(MyData.gameData.getPetSelectId()) : null);

        // The animation name joins the role and the mount. Mounts 0 and 1 also create a fire
        // particle in group_particle1_Role, named "vehicle1" or "vehicle2". roleName and
        // fireParticle are fields, so a role id outside 0–5 or a mount id outside 0–3 leaves the
        // values from an earlier call in place.
        switch (roleIdPlay) {
            case 0:
                if (!isTakeMount) {
                    roleName = "mebius";
                    GAnimationManager.load("mebius");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "mebiusvehicle1";
                            GAnimationManager.load("mebiusvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "mebiusvehicle2";
                            GAnimationManager.load("mebiusvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "mebiuslion";
                            GAnimationManager.load("mebiuslion");
                            break;
                        case 3: // 包子
                            roleName = "mebiusbaozi";
                            GAnimationManager.load("mebiusbaozi");
                            break;
                    }
                }
                break;
            case 1:
                if (!isTakeMount) {
                    roleName = "zero";
                    GAnimationManager.load("zero");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "vehicle1";
                            GAnimationManager.load("vehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "vehicle2";
                            GAnimationManager.load("vehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "lion";
                            GAnimationManager.load("lion");
                            break;
                        case 3: // 包子
                            roleName = "zerobaozi";
                            GAnimationManager.load("zerobaozi");
                            break;
                    }// end switch
                }
                break;
            case 2:
                if (!isTakeMount) {
                    roleName = "belial";
                    GAnimationManager.load("belial");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "belialvehicle1";
                            GAnimationManager.load("belialvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "belialvehicle2";
                            GAnimationManager.load("belialvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "beliallion";
                            GAnimationManager.load("beliallion");
                            break;
                        case 3: // 包子
                            roleName = "belialbaozi";
                            GAnimationManager.load("belialbaozi");
                            break;
                    }// end switch
                }
                break;
            case 3:
                if (!isTakeMount) {
                    roleName = "princess";
                    GAnimationManager.load("princess");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "princessvehicle1";
                            GAnimationManager.load("princessvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "princessvehicle2";
                            GAnimationManager.load("princessvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "princesslion";
                            GAnimationManager.load("princesslion");
                            break;
                        case 3: // 包子
                            roleName = "princessbaozi";
                            GAnimationManager.load("princessbaozi");
                            break;
                    }// end switch
                }
                break;
            case 4:
                if (!isTakeMount) {
                    roleName = "Ginga";
                    GAnimationManager.load("Ginga");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "Gingavehicle1";
                            GAnimationManager.load("Gingavehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "Gingavehicle2";
                            GAnimationManager.load("Gingavehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "Gingalion";
                            GAnimationManager.load("Gingalion");
                            break;
                        case 3: // 包子
                            roleName = "gingabaozi";
                            GAnimationManager.load("gingabaozi");
                            break;
                    }// end switch
                }
                break;
            case 5:
                if (!isTakeMount) {
                    roleName = "X";
                    GAnimationManager.load("X");
                } else {
                    switch (tempMountSelectId) {
                        case 0:
                            fireParticle = mountFire1.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "Xvehicle1";
                            GAnimationManager.load("Xvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0,0,group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "Xvehicle2";
                            GAnimationManager.load("Xvehicle2");
                            break;
                        case 2: // 狮子
                            roleName = "Xlion";
                            GAnimationManager.load("Xlion");
                            break;
                        case 3: // 包子
                            roleName = "Xbaozi";
                            GAnimationManager.load("Xbaozi");
                            break;
                    }// end switch
                }
                break;
        }
        // The sprite takes the particle first; it is then set as not attached.
        role = new MyRoleSprite(roleName,"move",true,fireParticle);
        if (fireParticle!=null){
            fireParticle.setAttached(false);
        }
        role.setPosition(-10,333);
        GStage.addToLayer(GLayer.sprite, role);
    }

    /**
     * 显示本局成绩面板
     */
    private void initShangchuan() {
        // The mask covers the whole 848x480 screen on the top layer. The back button removes it
        // together with the panel.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.most, mengban);

        // (424,240) is the centre of the 848x480 screen. It is also the scale origin used below.
        final MyImage image = new MyImage(
                plotBattlefieldAtlas.findRegion("63"), 424, 240, 4);
        final Label.LabelStyle style_time = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        final Label time = new Label(formatTimeYDH(pwsServerTime),style_time);
        time.setPosition(200, 103);
        // The counter thread is created only once per screen instance, so reopening the panel
        // keeps the same count. It runs forever, adding 1000 ms after each one-second sleep. An
        // interrupt only prints the stack trace, and the loop goes on. pwsServerTime is written on
        // this thread and read on the render thread in act, with no synchronization.
        if (pwsServerRunnable == null && pwsServerThread == null) {
            pwsServerRunnable = new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                            pwsServerTime += 1000;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            pwsServerThread = new Thread(pwsServerRunnable);
            pwsServerThread.start();
        }

        // Refreshes the time label from the counter on every frame while the panel is on stage.
        Group titleGroup = new Group(){
            @Override
            public void act(float delta) {
                time.setText(formatTimeYDH(pwsServerTime));
                super.act(delta);
            }
        };

        final MyImgButton button = new MyImgButton(
                plotBattlefieldAtlas.findRegion("64"), plotBattlefieldAtlas
                .findRegion("64"), 404, 201, "sava", 0);
        final MyImgButton button1 = new MyImgButton(
                plotBattlefieldAtlas.findRegion("65"), plotBattlefieldAtlas
                .findRegion("65"), 773, 109, "back", 0);

        final Label.LabelStyle style_0 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label id = new Label(MyData.gameData.getUserId()+"",style_0);
        id.setPosition(175, 180);
        // Names exist only for roles 0–4. Any other id leaves name null.
        String name = null;
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                name = "梦比优斯" + "(Lv" + (MyData.gameData.getRoleLev_0()) + ")";
                break;
            case 1:
                name = "赛罗" + "(Lev" + (MyData.gameData.getRoleLev_1()) + ")";
                break;
            case 2:
                name = "贝利亚" + "(Lev"
                        + (MyData.gameData.getRoleLev_2()) + ")";
                break;
            case 3:
                name = "艾美拉娜公主" + "(Lev"
                        + (MyData.gameData.getRoleLev_3()) + ")";
                break;
            case 4:
                name = "银河" + "(Lev"
                        + (MyData.gameData.getRoleLev_4()) + ")";
                break;
        }
        final Label.LabelStyle style_1 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label roleName = new Label(name,style_1);
        roleName.setPosition(188, 206);
        roleName.setFontScale(0.8f);

        final Label.LabelStyle style_2 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label roleScore = new Label(socreNumber.getNum()+"",style_2);
        roleScore.setPosition(188, 234);

        final Label.LabelStyle style_3 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        // The distance shown is the past distance plus the current distance, e.g. 1200 + 350 shows
        // 1550.
        Label roleJourney = new Label((lastJourney + distance) + "",style_3);
        roleJourney.setPosition(188, 260);

        final Label.LabelStyle style_4 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label rebitch =  new Label(reBirth+"",style_4);
        rebitch.setPosition(188, 286);

        final Label.LabelStyle style_5 = new Label.LabelStyle(MyMainMenu.buyFont,new Color(1f,1f,1f,1f));
        Label pwsScore = new Label(MyData.gameData.getMyPwsScore() + "",style_5);
        pwsScore.setPosition(264, 317);

        titleGroup.addActor(image);
        titleGroup.addActor(time);
        titleGroup.addActor(button);
        titleGroup.addActor(button1);
        titleGroup.addActor(id);
        titleGroup.addActor(roleName);
        titleGroup.addActor(roleScore);
        titleGroup.addActor(roleJourney);
        titleGroup.addActor(rebitch);
        titleGroup.addActor(pwsScore);

        GStage.addToLayer(GLayer.most, titleGroup);

        // The panel grows from 0.3 to full size in 0.3 s around the screen centre.
        ScaleToAction sa1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(sa1);

        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning true here is what makes scene2d send touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                MyMainMenu.hint("已保存在相册", MyMainMenu.buyFont,
                        new Color(1, 1, 1, 1), 40);
                GScreenshotFactory.saveScreenshot();
            }
        });
        button1.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
                // The panel shrinks back to 0.3 first. Only after that are the panel and the mask
                // removed.
                SequenceAction sas = Actions.sequence(Actions.scaleTo(
                        0.3f, 0.3f, 0.3f, Interpolation.pow2In),
                        GSimpleAction
                                .simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        GStage.removeActor(GLayer.most, titleGroup);
                                        GStage.removeActor(GLayer.most, mengban);
                                        return false;
                                    }
                                }));
                titleGroup.addAction(sas);
            }
        });
    }

    /**
     * 初始化太空地图
     */
    private void initSpaceMap() {
        // The background id is read after changeMap and before changeBG(6) replaces it.
        changeMap(MAPSPACE);
        tempBgIndex = mapbg.getId();
        changeBG(6);
    }

	/**
	 * Plays the star-rating reveal for num stars (1 to 3); any other num adds nothing. sec is a
	 * base delay added to every star, the stars go into plotBattlefieldGroup, and their particle
	 * bursts go into group. starNums must be set before num 1 or 2, since only those cases read
	 * it.
	 */
	private void initStarNum(int num, float sec, final Group group){
        // One particle system is made per call and shared by every star callback below.
        GParticleSystem UI_dexing= new GParticleSystem("UI_dexing.p", "particle.pack",5,20);
        MyImage star1, star2, star3;
        switch (num) {
        case 1:
            // addTime ends up as the index of the last positive entry in starNums, in seconds. For
            // example, {0, 0, 5} gives 2.0; with no positive entry it stays 0.
            float addTime = 0.0f;
            //第一颗星级
            for (int i = 0; i < starNums.length; i++) {
                if (starNums[i] > 0) {
                    addTime = i * 1.0f;
                }
            }
            star1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
            // Centre the origin so the scale and the two full turns spin around the star's middle,
            // not its corner.
            star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
            star1.setVisible(false);
            // Starts hidden at 3x size and shrinks to 1x over 0.5s once the delay runs out.
            star1.setScale(3f);
            ParallelAction starAction1 = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
            star1.addAction(Actions.sequence(
                    Actions.sequence(Actions.delay(addTime + sec),Actions.visible(true),starAction1),
                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float dt, Actor actor) {
                            // The burst, shake and sound fire only after the scale and spin
                            // finish. The burst point is offset a little from the star's own
                            // position.
                            UI_dexing.create(357, 255, group);
                            MyRank.toShakeScreen(3, 4);
                            GSound.playSound("star1.ogg");
                            return true;
                        }
                    })
            ));
            plotBattlefieldGroup.addActor(star1);
            break;
        case 2:
            // Each positive entry in starNums takes the next slot, delayed by half its index. For
            // example, {3, 0, 1} gives {0, 1.0}. starNums may hold at most two positive entries,
            // or st overflows. With fewer than two, the unused slot stays 0 and that star shows
            // after sec alone.
            float[] st = new float[2];
            int index = 0;
            for (int i = 0; i < starNums.length; i++) {
                if (starNums[i] > 0) {
                    st[index] = i * 0.5f;
                    index ++;
                }
            }
            star1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
            star2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);

            star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
            star1.setVisible(false);
            star1.setScale(3f);
            ParallelAction starAction1b = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
            star1.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(st[0] + sec), Actions.visible(true), starAction1b),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(357, 255, group);
                                    GSound.playSound("star1.ogg");
                                    MyRank.toShakeScreen(3, 4);
                                    return true;
                                }
                            })
                    )
            );

            // 2
            star2.setOrigin(star2.getWidth()/2, star2.getHeight()/2);
            star2.setVisible(false);
            star2.setScale(3f);
            ParallelAction starAction2 = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720.0f, 0.5f, Interpolation.pow3Out));
            star2.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(st[1] + sec), Actions.visible(true), starAction2),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(432, 240, group);
                                    GSound.playSound("star2.ogg");
                                    // The second shake argument grows with each star: 4, 7, then
                                    // 10.
                                    MyRank.toShakeScreen(3, 7);
                                    return true;
                                }
                            })
                    )
            );
            plotBattlefieldGroup.addActor(star1);
            plotBattlefieldGroup.addActor(star2);
            break;
        case 3:
            // Three stars ignore starNums and appear at fixed 0, 0.5 and 1.0 second offsets after
            // sec.
            star1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
            star2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
            star3 = new MyImage(plotBattlefieldAtlas.findRegion("22"), 514, 242, 4);

            // 1
            star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
            star1.setVisible(false);
            star1.setScale(3f);
            ParallelAction starAction1c = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
            star1.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(0f + sec), Actions.visible(true), starAction1c),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(357, 255, group);
                                    GSound.playSound("star1.ogg");
                                    MyRank.toShakeScreen(3, 4);
                                    return true;
                                }
                            })
                    )
            );

            // 2
            star2.setOrigin(star2.getWidth()/2, star2.getHeight()/2);
            star2.setVisible(false);
            star2.setScale(3f);
            ParallelAction starAction2c = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720.0f, 0.5f, Interpolation.pow3Out));
            star2.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(0.5f + sec), Actions.visible(true), starAction2c),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(432, 240, group);
                                    GSound.playSound("star2.ogg");
                                    MyRank.toShakeScreen(3, 7);
                                    return true;
                                }
                            })
                    )
            );

            // 3
            star3.setOrigin(star3.getWidth()/2, star3.getHeight()/2);
            star3.setVisible(false);
            star3.setScale(3f);
            ParallelAction starAction3c = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720.0f, 0.5f, Interpolation.pow3Out));
            star3.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(1f + sec), Actions.visible(true), starAction3c),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(505, 255, group);
                                    GSound.playSound("star3.ogg");
                                    MyRank.toShakeScreen(3, 10);
                                    return true;
                                }
                            })
                    )
            );
            plotBattlefieldGroup.addActor(star1);
            plotBattlefieldGroup.addActor(star2);
            plotBattlefieldGroup.addActor(star3);
            break;
        }
    }

	/**
	 * Applies a trial role when the main menu has requested one. It remembers the current
	 * selection in the temp fields, then forces the trial role and a fixed level for it. A
	 * tryRoleID outside 1 to 4 only clears the flag and changes nothing.
	 */
	private void initTryChaseHongBaoRole(){
        if (MyMainMenu.isChaseHongbaoTry) {
            // Clear the request first so the trial is applied only once per request.
            MyMainMenu.isChaseHongbaoTry = false;
            switch (MyMainMenu.tryRoleID) {
                case 1:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    // The level saved is the trial role's own slot, not the previously selected
                    // role's level. It is the value that slot held before being overwritten.
                    tempWishRoleLev = MyData.gameData.getRoleLev_1();
                    MyData.gameData.setRoleSelectId(1);
                    MyData.gameData.setRoleLev_1(35);
                    // Marks that tempWishRoleId and tempWishRoleLev hold values taken before the
                    // override.
                    isChangeRole = true;
                    break;
                case 2:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    tempWishRoleLev = MyData.gameData.getRoleLev_2();
                    MyData.gameData.setRoleSelectId(2);
                    MyData.gameData.setRoleLev_2(50);
                    isChangeRole = true;
                    break;

                case 3:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    tempWishRoleLev = MyData.gameData.getRoleLev_3();
                    MyData.gameData.setRoleSelectId(3);
                    MyData.gameData.setRoleLev_3(60);
                    isChangeRole = true;
                    break;
                case 4:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    tempWishRoleLev = MyData.gameData.getRoleLev_4();
                    MyData.gameData.setRoleSelectId(4);
                    MyData.gameData.setRoleLev_4(80);
                    isChangeRole = true;
                    break;
            }
        }
    }

    private void initUI() {

        /**
         * 决定任务关任务的具体数值
         */
        if (MyMainMenu.modelType == 1) {
            // rankId counts from 1, so it is shifted to index the array.
            if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
                taskGoal = task.getTarget();
                // Score goal is the task score plus 12 for every length unit past 10. For example,
                // score 500 and length 30 give 500 + 20 * 12 = 740. A length under 10 lowers the
                // goal.
                scoreGoal = task.getScore() + (task.getLength() - 10) * 12;
            } else {
                //类型12的目标翻倍，其余目标减半，单数向上取整
                if (task.getType() == 12) {
                    taskGoal = task.getTarget() * 2;
                } else {
                    // Halving with round-up: target 5 gives 2 + 1 = 3, and target 4 gives 2.
                    taskGoal = task.getTarget() / 2 + task.getTarget() % 2;
                }
                // Same score goal as above, halved and rounded up: 740 gives 370, 741 gives 370 +
                // 1 = 371.
                scoreGoal = (task.getScore() + (task.getLength() - 10) * 12) / 2 +
                        (task.getScore() + (task.getLength() - 10) * 12) % 2;
            }
        }

        itemTitle = new GGroupEx();
        group_UI.addActor(itemTitle);

        /**
         * 通过透明按钮的形式来建立触摸系统
         */
        Actor jumpBtn, squatBtn;
        jumpBtn = new Actor();
        squatBtn = new Actor();
        if (!MyData.gameData.isOperation()) {
            // Two invisible touch areas, each 424 wide, split the 848-wide screen into halves
            // between y 70 and 480. isOperation swaps which half jumps.
            jumpBtn.setBounds(0, 70, 424, 410);
            squatBtn.setBounds(424, 70, 424, 410);
        } else {
            jumpBtn.setBounds(424, 70, 424, 410);
            squatBtn.setBounds(0, 70, 424, 410);
        }
        jumpBtn.addListener(jumpListener);
        squatBtn.addListener(squatListener);

        //是否加载按钮
        if (MyData.gameData.isShowButton()) {
            // 如果选择了左右手操作配置
            if (MyData.gameData.isOperation()) {
                button_jump = new MyImgButton(
                        mapObjectsAtlas.findRegion("054"),
                        mapObjectsAtlas.findRegion("054"),
                        705, 370,
                        "button_jump", 0, false);
                button_squat = new MyImgButton(
                        mapObjectsAtlas.findRegion("056"),
                        mapObjectsAtlas.findRegion("056"),
                        30, 370,
                        "button_squat", 0, false);
            } else {
                button_jump = new MyImgButton(
                        mapObjectsAtlas.findRegion("055"),
                        mapObjectsAtlas.findRegion("055"),
                        705, 370,
                        "button_jump", 0, false);
                button_squat = new MyImgButton(
                        mapObjectsAtlas.findRegion("057"),
                        mapObjectsAtlas.findRegion("057"),
                        30, 370,
                        "button_squat", 0, false);
                // Both images are created at the right-hand layout and then swapped, so in this
                // branch jump sits on the left, matching the left-hand jump area.
                button_jump.setPosition(30, 370);
                button_squat.setPosition(705, 370);
            }
            // The button listeners go on the invisible half-screen areas, not on the images, so a
            // touch anywhere in a half drives that button.
            jumpBtn.addListener(jumpButtonListener);
            squatBtn.addListener(squatButtonListener);

            /**
             * 将按钮添加到舞台
             */
            group_UI.addActor(button_jump);
            group_UI.addActor(button_squat);
        }
        // Added after the button images so the invisible areas lie on top and receive touches
        // first. The two areas do not overlap, so their order relative to each other does not
        // matter.
        group_UI.addActor(squatBtn);
        group_UI.addActor(jumpBtn);
        /**
         * 暂停
         */
        MyImgButton button_switch = new MyImgButton(
                mapObjectsAtlas.findRegion("059"),
                mapObjectsAtlas.findRegion("059"),
                787, MySwitch.isHaveBanner ? MySwitch.isJinLiH : 0,
                "pause", 0);
        // The pause button is not shown in teaching or PK mode, but its listener is still attached
        // further down.
        if (!(MyMainMenu.isTeach || MyMainMenu.isPkMode)) {
            group_UI.addActor(button_switch);
        }
        /**
         *如果选择的是PK模式
         */
        if (MyMainMenu.isPkMode) {
            MyImage oppKuang = new MyImage(
                    mapObjectsAtlas.findRegion("130"),
                    757, MySwitch.isHaveBanner ? MySwitch.isJinLiH : 0, 0);
            MyImage opRole = new MyImage(
                    MyMainMenu.pkheadAtlas.findRegion("b" + MyMainMenu.opponentHeadId),
                    768, MySwitch.isHaveBanner ? 15 + MySwitch.isJinLiH : 15, 0);
            Label oppName = new Label(MyMainMenu.opponentName, new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(255, 255, 255, 1)));
            // Right-aligns the name so its right edge ends at 848 - 88 = 760, whatever its length.
            oppName.setPosition(848 - oppName.getWidth() - 88, MySwitch.isHaveBanner ? 5 + MySwitch.isJinLiH : 5);
            group_UI.addActor(oppKuang);
            group_UI.addActor(opRole);
            group_UI.addActor(oppName);
        }
        /**
         * 如果不是任务关模式
         */
        if (MyMainMenu.modelType != 1) {
            /**
             * 玩家分数
             */
            MyImage sorceTag, disRoleImg;
            sorceTag = new MyImage(
                    mapObjectsAtlas.findRegion("060"),
                    8, MySwitch.isHaveBanner ? 5 + MySwitch.isJinLiH : 5, 0);
            //玩家得分
            socreNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("061"),
                    215, MySwitch.isHaveBanner ? 24 + MySwitch.isJinLiH : 24,
                    2, 0, score, 10);
            historyMaxDistace = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    782, MySwitch.isHaveBanner ? 119 + MySwitch.isJinLiH : 119,
                    2, 0, !MyMainMenu.isPws ?
                    MyData.gameData.getMaxDistance() : MyData.gameData.getMyPwsDistance(), 10);
            disRoleImg = new MyImage(mapObjectsAtlas.findRegion("m" +
                    (MyData.gameData.getHistoryDistanceRoleId() + 127)),
                    843, MySwitch.isHaveBanner ? 98 + MySwitch.isJinLiH : 98, 2);
            MyImage costText = new MyImage(
                    mapObjectsAtlas.findRegion("211"),
                    280, MySwitch.isHaveBanner ? 63 + MySwitch.isJinLiH : 63, 0);
            //花费卡槽
            huaFeiKaBar = new MyImage(
                    mapObjectsAtlas.findRegion("210"),
                    348, MySwitch.isHaveBanner ? 73 + MySwitch.isJinLiH : 73, 0);
            //所花钱数
            huaFeiNum = new MyNumber(
                    mapObjectsAtlas.findRegion("212"),
                    305, MySwitch.isHaveBanner ? 83 + MySwitch.isJinLiH : 83,
                    4, 0, 0, 10);

            /**
             * BOSS无尽相关红包UI添加
             */
            //红包外框
            MyImage bossHongbaoKuang = new MyImage(
                    mapObjectsAtlas.findRegion("213"),
                    25, 292, 0);
            // Shows the red packets gathered this run.
            hongbaoNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("212"),
                    90, 317, 0, 0, bossHongbaoNum, 10);
            /**
             * 将各个成员添加到舞台
             */
            group_UI.addActor(sorceTag);
            group_UI.addActor(socreNumber);
            group_UI.addActor(disRoleImg);
            group_UI.addActor(historyMaxDistace);
            if (MyMainMenu.isEndless) {
                group_UI.addActor(costText);
                group_UI.addActor(huaFeiKaBar);
                group_UI.addActor(huaFeiNum);
            }
            if (MyMainMenu.isEndlessFont) {
                addEndLessFont();
            }
            if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
                group_UI.addActor(bossHongbaoKuang);
                group_UI.addActor(hongbaoNumber);
            }
            /**
             * 加载镜头相关影响的成员
             */
            if (!(MyMainMenu.isPkMode || MyMainMenu.isPws)) {
                MyImage baoInfoKuang;
                baoInfoKuang = new MyImage(mapObjectsAtlas.findRegion("bao00"), 550, MySwitch.isHaveBanner ? 10 + MySwitch.isJinLiH : 10, 0);
                bxJianTou1 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 519, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTou2 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 600, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTou3 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 681, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                MyImage bxJianTouGood1, bxJianTouGood2, bxJianTouGood3;
                bxJianTouGood1 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 519, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTouGood2 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 600, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                bxJianTouGood3 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 681, MySwitch.isHaveBanner ? 28 + MySwitch.isJinLiH : 28, 0);
                // Only the first arrow starts hidden, leaving the image underneath it visible. The
                // other two arrows cover theirs.
                bxJianTou1.setVisible(false);
                group_UI.addActor(baoInfoKuang);
                group_UI.addActor(bxJianTouGood1);
                group_UI.addActor(bxJianTouGood2);
                group_UI.addActor(bxJianTouGood3);
                group_UI.addActor(bxJianTou1);
                group_UI.addActor(bxJianTou2);
                group_UI.addActor(bxJianTou3);
                // ui_JianTou must already be built before initUI runs. The effect is centred on
                // the first arrow, which starts hidden over its matching image.
                jianTouSprite = ui_JianTou.create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2,
                        bxJianTou1.getY() + bxJianTou1.getHeight() / 2, group_UI);
            }
        } else {
            /**
             * 任务关"M"的UI贴图
             */
            MyImage M_Back = new MyImage(mapObjectsAtlas.findRegion("093"),
                    8, MySwitch.isHaveBanner ? 2 + MySwitch.isJinLiH : 2, 0);
            /**
             * 任务关目标动画
             */
            if (ui_missiontext == null) {
                ui_missiontext = new GParticleSystem("ui_missiontext.p", "particle.pack", 3, 3);
                ui_missiontext.setToAdditiveGroup(true);
            }
            ui_missiontext.create(255, MySwitch.isHaveBanner ? 33 + MySwitch.isJinLiH : 33, group_particle1_stop);
            /**
             * *****************************************任务目标数字展示型UI
             */
            //任务关里面的分数目标数值
            MyNumber scoreGoalNumber;
            MyImage m1;
            scoreGoalNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    302, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, scoreGoal, 10);
            // The layout runs from right to left. The separator is placed one number-image width
            // left of the goal, and the current score is placed 15 further left.
            m1 = new MyImage(
                    mapObjectsAtlas.findRegion("061-2"),
                    scoreGoalNumber.getX() - scoreGoalNumber.getNumImageWidth(),
                    MySwitch.isHaveBanner ? 25 + MySwitch.isJinLiH : 25, 0);
            //任务关分数数值
            socreNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    m1.getX() - 15, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, score, 10);
            /**
             * 下方距离扣条
             */
            MyImage distanceCell;
            distanceCell = new MyImage(mapObjectsAtlas.findRegion("40"), 439, 445, 4);
            distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424, 457, 4);
            roleHead = new MyImage(mapObjectsAtlas.findRegion("h" + (MyData.gameData.getRoleSelectId() + 35)), 436, 440, 4);
            distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"), 476, 415, 2, 0, 0, 10);
            ui_missiontext.create(464, 430, group_particle1_stop);
            MyImage towards = new MyImage(mapObjectsAtlas.findRegion("120"), 347, 415, 0);
            group_UI.addActor(towards);
            group_UI.addActor(distanceLast);
            group_UI.addActor(distanceCell);
            group_UI.addActor(distancePar);
            group_UI.addActor(roleHead);
            group_UI.addActor(M_Back);
            group_UI.addActor(socreNumber);
            group_UI.addActor(scoreGoalNumber);
            group_UI.addActor(m1);
        }
        /**
         * 距离与能量条
         */
        distanceNumber = new MyNumber(
                mapObjectsAtlas.findRegion("061"),
                445, MySwitch.isHaveBanner ? 24 + MySwitch.isJinLiH : 24,
                2, 0, distance, 10);
        MyImage powerBase = new MyImage(mapObjectsAtlas.findRegion("071"), 453, 430, 4);
        powerBar = new MyImage(mapObjectsAtlas.findRegion("070"), 452, 430, 4);
        // Integer division: power 350 shows 50, and anything under 7 shows 0.
        numberPer = new MyNumber(mapObjectsAtlas.findRegion("069"), 446, 422, 2, 0, power / 7, 10);
        MyImage powerRight = new MyImage(mapObjectsAtlas.findRegion("073"), 471, 430, 4);
        MyImage powerLeft = new MyImage(mapObjectsAtlas.findRegion("072"), 289, 430, 4);
        // The distance number and power bar are built in every mode but only added outside task
        // mode.
        if (MyMainMenu.modelType != 1) {
            MyImage distanceTag = new MyImage(
                    mapObjectsAtlas.findRegion("062"),
                    250, MySwitch.isHaveBanner ? 5 + MySwitch.isJinLiH : 5, 0);
            group_UI.addActor(distanceTag);
            group_UI.addActor(distanceNumber);
            group_UI.addActor(powerBase);
            group_UI.addActor(powerBar);
            group_UI.addActor(numberPer);
            group_UI.addActor(powerRight);
            group_UI.addActor(powerLeft);
        } else {
            /**
             * 任务关的任务目标
             */
            MyImage taskTag = new MyImage(
                    mapObjectsAtlas.findRegion("094"),
                    390, MySwitch.isHaveBanner ? 3 + MySwitch.isJinLiH : 3, 0);
            ui_missiontext.create(580, MySwitch.isHaveBanner ? 30 + MySwitch.isJinLiH : 30, group_particle1_stop);
            //任务类型贴图
            MyImage taskTypeImg = new MyImage(
                    mapObjectsAtlas.findRegion("" + (task.getType() + 100)),
                    400, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23, 0);
            //目标数为1时不显示数字，贴图居中
            if (task.getType() != 8 && task.getTarget() == 1) {
                taskTypeImg.setAnchor(4);
                taskTypeImg.setPosition(511, MySwitch.isHaveBanner ? 33 + MySwitch.isJinLiH : 33);
            }
            //任务目标数值
            MyNumber taskGoalNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    637, MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, taskGoal, 10);
            MyImage taskGoalTag = new MyImage(
                    mapObjectsAtlas.findRegion("061-2"),
                    13 + (taskGoalNumber.getX() - taskGoalNumber.getNumImageWidth()),
                    MySwitch.isHaveBanner ? 25 + MySwitch.isJinLiH : 25, 2);
            //任务当前完成数值
            taskNumber = new MyNumber(
                    mapObjectsAtlas.findRegion("063"),
                    taskGoalTag.getX() - taskGoalTag.getWidth() - 18,
                    MySwitch.isHaveBanner ? 23 + MySwitch.isJinLiH : 23,
                    2, 0, 0, 10);
            group_UI.addActor(taskTag);
            group_UI.addActor(taskTypeImg);
            if (task.getTarget() != 1) {
                group_UI.addActor(taskGoalNumber);
                group_UI.addActor(taskGoalTag);
                group_UI.addActor(taskNumber);
            }
        }
        /**
         * 暂停按钮的监听
         */
        button_switch.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Statuses 6, 2 and 3 (3 is pause) ignore the pause button; touchUp checks them
                // again, since MyInputListener delivers it after a false touchDown too.
                if (rankStatus == 6 || rankStatus == 2 || rankStatus == 3) {
                    return false;
                }
                isPause = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rankStatus == 6 || rankStatus == 2 || rankStatus == 3) {
                    return;
                }
                setPause(isPause);
                // isPause was set true in touchDown, so a completed tap always moves to status 3.
                if (isPause) setRankStatus(3);
                if (MySwitch.isHaveBanner) {
                    GMain.payInter.updateScore();
                }
                initPause();
                GSound.playSound("u_buttom.ogg");
            }
        });
        /**
         * 血槽BOSS模式
         */
        if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
            bossHpBase = new MyImage(
                    mapObjectsAtlas.findRegion("bosshp1"),
                    453, 430,
                    4);
            bossHpBar = new MyImage(
                    mapObjectsAtlas.findRegion("bosshp2"),
                    452, 431,
                    4);
            group_UI.addActor(bossHpBase);
            group_UI.addActor(bossHpBar);
        }
        /**
         * 冲刺的UI
         */
        if (MyData.gameData.getUnlock()[6] == 1 && !MyMainMenu.isPws) {
            /**
             * 冲刺按钮
             */
            Actor chongciaBtn = new Actor();
            chongciaBtn.setBounds(0, 180, 110, 110);
            chongciaBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Ignored after the level ends, in status 6 or 2, or while a rush is still
                    // running (itemTime_rush is not 0).
                    if (isRankOver || rankStatus == 6 || rankStatus == 2 || itemTime_rush != 0) {
                        return;
                    }
                    if (!MyData.gameData.isUseRushFirst()) {
                        //如果钻石足够
                        if (MyData.gameData.getDiamond() >= 10) {
                            eatItem_rush(7);
                            if (MySwitch.isStatistics) {
                                GMain.payInter.updateSpend("关卡冲刺");
                            }
                        }
                        //钻石不足且不弹出礼包时，给出提示
                        else if (MySwitch.isDXNoGift || !MyGift.autoAddGift() ||
                                pass50()) {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                        }
                        //已弹出礼包时暂停游戏
                        else {
                            // A gift was offered, so the game is paused into status 3. The
                            // shortage dialog only opens under the two listed switches.
                            isPause = true;
                            setPause(isPause);
                            if (isPause) setRankStatus(3);
                            //弹出钻石不足的提示框
                            if (MySwitch.isXiaoMi || MySwitch.isDXNoGift) {
                                initDiamonShortage(
                                        false, false,
                                        true, false,
                                        10);
                            }
                        }
                    } else {
                        //首次使用冲刺时进行新手引导
                        teachRush();
                        MyData.gameData.setUseRushFirst(false);
                    }
                }
            });
            chongcianniu.create(56, 236, group_UI);
            group_UI.addActor(chongciaBtn);
        }
    }

    /**
     * Sets the opponent's score and distance from topScore after judgePk decides the result, and
     * returns isPkEndly. After a loss it always returns true.
     */
    private boolean isPkWait()
    {
        boolean isPkEndly;
        isPkWin = judgePk();
        if (!isPkWin)
        {
            if (!MyMainMenu.opponentTakeMount)
            {
                // After a loss the opponent scores 111 to 136 percent of topScore. With topScore
                // 1000 and a roll of 120, opScore is 1200 and the distance is 1200 * 0.5 / 12 =
                // 50.
                opScore = (int)(topScore * GTools.getRandom(111, 136) / 100.0F);
                opLenght = (int)(opScore * 0.5F / 12.0F);
            }
            else
            {
                // With a mount the score range rises to 121 to 145 percent, but the distance
                // factor drops to 0.27. For example, 1300 gives 29.
                opScore = (int)(topScore * GTools.getRandom(121, 145) / 100.0F);
                opLenght = (int)(opScore * 0.27F / 12.0F);
            }
            isPkEndly = true;
        }
        else
        {
            // About 95 percent of wins give the opponent a partial score. The remaining 5 percent
            // give zero score and distance, and return false.
            if (Math.random() > 0.05D)
            {
                if (!MyMainMenu.opponentTakeMount)
                {
                    // The opponent scores 41 to 75 percent of topScore. The result stays true with
                    // about 40 percent chance for cost type 0 and 30 percent for type 1, and is
                    // always false for any other type.
                    opScore = (int)(topScore * GTools.getRandom(41, 75) / 100.0F);
                    opLenght = (int)(opScore * 0.45F / 12.0F);
                    isPkEndly = true;
                    switch (MyMainMenu.pkCostType)
                    {
                        default:
                            isPkEndly = false;
                            break;
                        case 0:
                            if (Math.random() > 0.4D) isPkEndly = false;
                            break;
                        case 1:
                            if (Math.random() > 0.3D) isPkEndly = false;
                            break;
                    }

                }
                else
                {
                    // With a mount the opponent scores 61 to 95 percent of topScore. The result
                    // stays true with about 30 percent chance for cost type 0 and 25 percent for
                    // type 1.
                    opScore = (int)(topScore * GTools.getRandom(61, 95) / 100.0F);
                    opLenght = (int)(opScore * 0.27F / 12.0F);
                    isPkEndly = true;
                    switch (MyMainMenu.pkCostType)
                    {
                        default:
                            isPkEndly = false;
                            break;
                        case 0:
                            if (Math.random() > 0.3D) isPkEndly = false;
                            break;
                        case 1:
                            if (Math.random() > 0.25D) isPkEndly = false;
                            break;
                    }
                }
            }
            else
            {
                opScore = 0;
                opLenght = 0;
                isPkEndly = false;
            }
        }
        return isPkEndly;
    }

    /**
     * 取一个不落在已移除区间内的随机数
     * */
    private int judgeLotteryRandomRemove(){
        int value = -1;
        boolean found = false;
        /**
         * 判断最终是否成功了 是的话就跳出循环，否就继续判断
         * */
        while(!found){
            value = GTools.getRandom(0,1000);
            boolean outside = true;
            for(int[] range: lotteryRandomRemove){
                // Both ends of a removed range are inclusive, so {10,20} excludes 10 and 20 as
                // well.
                if(value >= range[0] && value <= range[1]){
                    outside = false;
                }
            }
            found = outside;
        }
        return value;
    }

    private boolean judgePk(){
        float A = 0, B = 0, C = 0, D = 1;

        switch(MyMainMenu.pkCost){
            case 20:
                B = 20f;
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 20f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<15){A = 30f;}
                    else if(MyData.gameData.getSpendRMB()>14){A = 40f;}
                }
                // The outer test is strict, so a top score of exactly 30000 keeps C at 0 and the
                // chance product at 0.
                if(topScore > 30000 ){
                    if(topScore >= 30000 && topScore < 50000){C = 2f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 4f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 6f;}
                    else if(topScore >= 500000){C = 10f;}
                }
                // After a loss D shrinks as losing times grow, which raises the chance; after a
                // win D grows with winning times, which lowers it.
                if(!MyData.gameData.isLastPkResult()){
                    D = 1.4f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes()*1.7f;
                }
                break;
            case 188:
                B = 0.1f;
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 1f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<15){A = 20f;}
                    else if(MyData.gameData.getSpendRMB()>14){A = 30f;}
                }
                if(topScore > 30000 ){
                    if(topScore >= 30000 && topScore < 50000){C = 0.1f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 0.5f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 3f;}
                    else if(topScore >= 500000){C = 4f;}
                }
                if(!MyData.gameData.isLastPkResult()){
                    D = 0.8f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes()*2.2f;
                }
                break;
            case 588:
                B = 40f;
                // The spend brackets for this cost split at 15/16, not at 14/15 as in the other
                // costs.
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 10f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<16){A = 30f;}
                    else if(MyData.gameData.getSpendRMB()>15){A = 50f;}
                }
                // This cost starts its score brackets at 10000, not 30000.
                if(topScore > 10000 ){
                    if(topScore >= 10000 && topScore < 50000){C = 2f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 3.5f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 11f;}
                    else if(topScore >= 500000){C = 100f;}
                }
                if(!MyData.gameData.isLastPkResult()){
                    D = 1f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes();
                }
                break;
            case 1998:
                B = 30f;
                if(MyData.gameData.getSpendRMB()>0){
                    if(MyData.gameData.getSpendRMB()>0&&MyData.gameData.getSpendRMB()<10){A = 20f;}
                    else if(MyData.gameData.getSpendRMB()>9&&MyData.gameData.getSpendRMB()<15){A = 30f;}
                    else if(MyData.gameData.getSpendRMB()>14){A = 40f;}
                }
                if(topScore > 30000 ){
                    if(topScore >= 30000 && topScore < 50000){C = 2f;}
                    else if(topScore >= 50000 && topScore < 200000){C = 4f;}
                    else if(topScore >= 200000 && topScore < 500000){C = 6f;}
                    else if(topScore >= 500000){C = 10f;}
                }
                if(!MyData.gameData.isLastPkResult()){
                    D = 1.1f/MyData.gameData.getLosingTimes();
                } else{
                    D = MyData.gameData.getWinningTimes()*1.5f;
                }
                break;
            // An unknown cost leaves C at 0, so the chance product is 0 whatever the other factors
            // are.
            default:
                A = 0f;
                B = 0f;
                break;
        }
        // Win chance is C*(A+B)/D compared against GTools.getRandom(0,100). Example: cost 20,
        // spend 5 gives A=20, B=20; top score 40000 gives C=2; after a win with 2 wins D=3.4;
        // 2*40/3.4 is about 23.5.
        if(GTools.getRandom(0,100) < C*(A+B)/D)
            return true;
        else
            return false;
    }

    /**
     * 更新任务进度
     * */
    private static void judgeTask(MyData.Task t){
        // Progress only changes in model type 1; other models leave taskNum as it is.
        switch (MyMainMenu.modelType){
            case 1:
                switch (t.getType()) {
                    case 6:
                        // Progress is the saved count plus one unit per 50 of distance since the
                        // saved point, cut to an int. Example: 10 + (1300 - 300) / 50 = 30.
                        taskNum = (int)(tempTaskNum + (runOverX - tempRushDistace) / 50);
                        taskNumber.setNum(taskNum);
                        break;
                    case 7:
                        // Each call counts one more, so this must be called once per counted
                        // event.
                        taskNum = taskNum + 1;
                        taskNumber.setNum(taskNum);
                        break;
                    case 10:
                        taskNum = 1;
                        taskNumber.setNum(taskNum);
                        break;
                }
                break;
        }
    }

    public static void reboreFail(boolean rePort, boolean curAward, boolean remoReborn, boolean hideReAndOver){
    }

    public static void reboreSuccess() {
        // Uses the static me, so it needs a MyRank instance to have set it first.
        GStage.removeActor(GLayer.top, me.group_fail);

        if (me.libaop!=null){
        	me.libaop.free();
        	me.libaop = null;
        }
        setPause(false);
        me.reBirth++;
        me.index=0;
        me.reBegin();
        System.out.println("MyData.gameData.setFreeBirth");
        MyData.gameData.setFreeBirth(1);
        // A value of 4 is reset to 0 on rebirth; other values carry over.
        if(me.roleRelay==4) me.roleRelay=0;
        if(me.deathFly==4) me.deathFly=0;
        MyMainMenu.saveMedalData(4, 1);
        eatItem_rush(4);
        if(MySwitch.isStatistics)
			GMain.payInter.updateSpend("复活");
    }

    public static void retureMap(){
        suipian();
        System.err.println("返回大地图");
        me.index=0;
        for(int i=0;i<MyData.gameData.getRankStar().length;i++){
            // Only the entry for the current rank (rankId - 1) is updated; with rankId 0 nothing
            // matches and no stars or openings change.
            if(i == (MyMainMenu.rankId - 1)){
                // Stars are only ever raised, so a worse replay keeps the best result.
                if(MyData.gameData.getRankStar()[i] < me.starNum){
                    MyData.gameData.getRankStar()[i] = me.starNum;

                }
                if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 23){
                    me.mainQuestTypeRank(MyData.gameData.getMainQusetId());
                }
                /** 关卡通过条件 */
                if (isRankOver){
                    /** 关卡通过后开启下一关*/
                    if(i < 59 && MyData.gameData.getRankOpen()[i+1] == 0) {
                    	MyData.gameData.getRankOpen()[i+1] = 1;
                        if(i+1 == 1){/**第一关教学*/
                        	MyData.gameData.getUnlock()[1]=1;
                        	MyData.gameData.setFinishTeachFirstRank(true);
                        }
                        if(i+1 == 2){/**第二关教学*/
                        	MyData.gameData.getUnlock()[2]=1;
                        	MyData.gameData.setFinishTeachSecondRank(true);
                        }
                        if(i+1 == 3){/**第三关教学*/
                        	MyData.gameData.getUnlock()[3]=1;
                        	MyData.gameData.setFinishTeachThirdRank(true);
                        }
                        if(i+1 == 5){
                            MyData.gameData.getUnlock()[5]=1;
                        }
                        if(i+1 == 6){
                            MyData.gameData.getUnlock()[6]=1;
                        }
                        // Opening rank 11 sets unlock slot 7, not slot 11.
                        if(i+1 == 11){
                            MyData.gameData.getUnlock()[7]=1;
                        }
                        isRankJustOpen = true;
                    }
                    // Cleared here so that a later return to the map does not open another rank.
                    isRankOver = false;
                }
                break;
            }
        }

        me.starNum = 0;
        MyMainMenu.rankId = 0;
        isChangRanking = true;
        MyMainMenu.saveMedalData(1, 0);
        MyMainMenu.saveMedalData(27, 0);
        // Written after stars and openings are changed so the record holds them.
        GRecord.writeRecord(0, MyData.gameData);
        setRankStatus(6);
        setPause(false);
        me.setScreen(GMain.loadMenu);
    }

    public static void retureMenu() {
    }

    private static String readTextFile(String path){

        StringBuffer sb = new StringBuffer();
        String temp = null;

        try{
            FileHandle File = GRes.openFileHandle(path);
            BufferedReader br = new BufferedReader(File.reader("UTF-8"));

            while((temp = br.readLine()) != null){
                // Every line is trimmed and ends with "\n", the last one included, so a split on
                // "\n" gives one entry per line.
                sb = sb.append(temp.replace("\n","").replace("\r","")
                        .trim()+"\n");
            }
            br.close();
        }catch(Exception e){
            e.printStackTrace();
            // Any read failure returns null rather than a partial text.
            return null;
        }
        return sb.toString();
    }

    private void kefu(){
        final GShapeSprite mengban = new GShapeSprite();
        // The mask covers the whole 848x480 stage behind the dialog.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group titleGroup = new Group();
        MyImage success = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        MyImage initData = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
        Label hint = new Label(	"如有遇到任何计费或游戏中的错误请联系\n"+
                "客服，我们会帮您解决。\n"+
                "\n"+
                "客服电话：4000000000\n" +
                "客服邮箱：service@mail.example\n" +
                "客服短信：10000000000\n", new Label.LabelStyle(MyMainMenu.buyFont,new Color(1,1,1,1)));
        hint.setPosition(424 - hint.getWidth() / 2, 130);
        MyImage data = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        final MyImgButton affirm = new MyImgButton(
                MyMainMenu.anniuAtlas.findRegion("needless"),
                MyMainMenu.anniuAtlas.findRegion("needless"),
                424,356, "yes", 0);
        titleGroup.addActor(success);
        titleGroup.addActor(hint);
        titleGroup.addActor(initData);
        titleGroup.addActor(affirm);
        titleGroup.addActor(data);
        MyImgButton callme = new MyImgButton(
                MyMainMenu.anniuAtlas.findRegion("callme"),
                MyMainMenu.anniuAtlas.findRegion("callme"),
                224,356, "callme", 0);
        callme.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GMain.payInter.callMe();
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
            }
        });
        titleGroup.addActor(callme);
        GStage.addToLayer(GLayer.top, titleGroup);

        ScaleToAction action = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
        // The dialog grows from 0.3 scale around the screen centre (424, 240).
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);

        titleGroup.addAction(action);



        affirm.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
                ScaleToAction action= Actions.scaleTo(0, 0, 0.3f,Interpolation.pow2In);
                // Closing shrinks toward (800, 60) instead of the centre it opened from.
                titleGroup.setOrigin(800, 60);
                // The group and mask are removed only after the shrink finishes, since the removal
                // runs second in the sequence.
                SequenceAction action1 = Actions.sequence(action, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, titleGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        return false;
                    }
                }));
                titleGroup.addAction(action1);
            }

        });
    }

    /**
     * 本地初始化排名数据
     * */
    private void randomRanking(){
        // Shifts the ranking by a random step from -100 to 200; dropping to 100 or below resets it
        // to a random value from 1000 to 8755.
        MyData.gameData.setMaxPwsRanking(MyData.gameData.getMaxPwsRanking()+GTools.getRandom(-100, 200));
        if(MyData.gameData.getMaxPwsRanking() <= 100){
            MyData.gameData.setMaxPwsRanking(GTools.getRandom(1000, 8755));
        }
    }


    private void readUpdateMap() {
        String[] temp, temp1,dataAll;

        String data_fea = "upDateMap.ini";
        String data_path = GRes.getDataPath(data_fea);
        String data_String = readTextFile(data_path);

        dataAll = splitString(data_String, "\n");
        for(int i=0; i< dataAll.length;i++){
            // Each line is "key value" split on a single space, so a known key needs a value after
            // it and values cannot contain spaces.
            temp1 = splitString(dataAll[i], " ");
            if(temp1[0].equals("mapName")){
                // Map names are comma separated; MAPNAME is replaced each time a mapName line
                // appears.
                temp = splitString(temp1[1], ",");
                MAPNAME = new String[temp.length];
                for(int j=0; j<MAPNAME.length;j++){
                    MAPNAME[j] = temp[j];
                }
            }else if(temp1[0].equals("curScorllSpeed")){
                curScorllSpeed = Float.parseFloat(temp1[1]);
            }
        }
    }

    private void runBoss() {
        // Nothing moves until the boss and both bar images exist.
        if(boss!=null && bossHpBar!=null && bossHpBase!=null){
            // Bar and base share one position, 1.5 boss heights below the boss, so the bar draws
            // over its base.
            bossHpBar.setPosition(boss.getX(), boss.getY()-boss.getHeight()*1.5f);
            bossHpBase.setPosition(boss.getX(), boss.getY()-boss.getHeight()*1.5f);
        }
    }

	/**
	 * 飞跃时的闪烁爆炸效果
	 */
	private void runChangeMap() {
		// No map switching while the wish rush runs or in modelType 1.
		if (isWishRush || MyMainMenu.modelType == 1) {
			return;
		}

		// Space is entered once power reaches 800, or 600 with fast-go-sky. It is left once
		// group_move has scrolled to x -11000 or beyond.
		if ((power >= ((!MyData.gameData.isFastGoSky()) ? 800 : 600) && mapType == 0) || (mapType == 1 && group_move.getX() <= -11000)) {
			//进入刷新飞行的状态
			if (go) {
				canEnterOtherMap = true;//能进行下一次飞行
			}
			go = false;//禁止累加power
		}

		if (canEnterOtherMap) {
			// While a rush item is active, the clear, fly pose, particles and sound are all
			// skipped. Effects are still cleared below.
			if (itemTime_rush <= 0) {
				//清除场景
				clearScreen(true, false);

                role.toFly();

				//播放粒子效果
				if (rush != null) {
					rush.free();
					rush = null;
				}
				if (space != null) {
					space.free();
					space = null;
				}
				rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				// While big, the space particle sits at the role's area y instead of its vertical
				// centre.
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1], group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}

				GSound.playSound("r_screen_clear.ogg");
			}

			clsEffects(false);

			canEnterOtherMap = false;
		}

		//实际进行地图地编号
		if (canChangeMap) {
			if (mapType == 0) {
				initSpaceMap();
				// Scrolling in space is capped at SPACESPEED (10), but a slower current speed is
				// kept.
				setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED), false, false);

				// Mount 2 starts space with one unit of the big item.
				if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 2) {
					eatItem_big(1, false);
				}

			} else if (mapType == 1) {
				// Leaving space drops the big item. An existing shield is rebuilt at normal size.
				itemTime_big = 0;
				if (shield != null) {
					shield.free();
					shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}

				changeMap(MAPNAME);
				changeBG(tempBgIndex);
				setScorllSpeed(tempRankScorllSpeed, false, false);
			}

			// A rush with between 0.01 and 1 second left is topped up to 1 second to carry it
			// through the switch.
			if (itemTime_rush <= 1 && itemTime_rush > 0.01f) {
				itemTime_rush = 1;
			}

			flyEnd = true;
			canChangeMap = false;
		}

		// This runs once per call after a switch. Frame 30 plays the fever effect (mapType 1 only)
		// and frame 40 ends the flight.
		if (flyEnd) {
			indexChange++;

			if (indexChange == 30 && mapType == 1) {
				if (space1 != null) {
					space1.free();
					space1 = null;
				}
				space1 = particle_space1.create(424, 240, group_UI);
				GSound.playSound("r_fevertime.ogg");
			}

			if (indexChange == 40) {
				if (itemTime_rush <= 0) {
					if (rush != null) {
						rush.free();
						rush = null;
					}

					role.flyEnd();

					//重新播放声音
					if (mapType == 1) {
						// Voice line for the current role. Roles 0 and 2 pick between two clips at
						// 50/50.
						switch (roleIdPlay) {
							case 0:
								if (Math.random() > 0.5) {
									GSound.playSound("m3.ogg");
									soundFistPlay(0);
								} else {
									GSound.playSound("m5.ogg");
									soundFistPlay(1);
								}
								break;
							case 1:
								GSound.playSound("s12.ogg");
								soundFistPlay(5);
								break;
							case 2:
								if (Math.random() > 0.5) {
									GSound.playSound("b15.ogg");
									soundFistPlay(6);
								} else {
									GSound.playSound("b16.ogg");
									soundFistPlay(7);
								}
								break;
						}
					}
				}

				go = true;//可以累加
				indexChange = 0;
				flyEnd = false;//飞行动作结束
			}

			// The screen is cleared for frames 1 to 10. It is also cleared on the frame that
			// resets indexChange to 0.
			if (indexChange <= 10) {
				clearScreen(true, false);
			}
		}
	}

	private void runEndLessFont() {
		if (MyMainMenu.isEndlessFont) {
			if (fontNum1 != null) {
				fontNum1.setNum(shujiaoFontNum1);
			}
			if (fontNum2 != null) {
				fontNum2.setNum(shujiaoFontNum2);
			}
			if (fontNum3 != null) {
				fontNum3.setNum(shujiaoFontNum3);
			}
			if (fontNum4 != null) {
				fontNum4.setNum(shujiaoFontNum4);
			}
		}
	}

	private void runHongBao() {
		if (hongbaoIndex > 0) {
			hongbaoIndex++;
		}
		// This counts only while above 0. After 999 calls it fires once, then stays 0 and never
		// fires again.
		if (hongbaoIndex == 1000) {
			hongbaoIndex = 0;
			initHongBao();
		}
	}

	private void runHuaFeiKaBar() {
		if (MyMainMenu.isEndless) {
			// Clip width grows with huaFeiKaNum out of 100. For example, 50 shows half the bar.
			huaFeiKaBar.setClipArea(
					mapObjectsAtlas.findRegion("210").getRegionX(),
					mapObjectsAtlas.findRegion("210").getRegionY() - mapObjectsAtlas.findRegion("210").getRegionHeight(),
					huaFeiKaNum / 100.0f * huaFeiKaBar.getWidth(),
					huaFeiKaBar.getHeight());

			// The displayed number never exceeds 99.
			huaFeiNum.setNum(Math.min(99, huaFeiKaNum));
		}
	}

	/**
	 * 执行无敌时间
	 */
	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			invincibleTime = Math.max(invincibleTime, 0);
			// Blink while invincible. Alpha drops to 0.7 within delta of 2.1, 1.5, 0.9 and 0.3,
			// and returns to 1 near 1.8, 1.2, 0.6 and 0, giving a 0.6 second cycle.
			if (invincibleTime < 2.1 + delta && invincibleTime > 2.1 - delta
			|| invincibleTime < 1.5 + delta && invincibleTime > 1.5 - delta
			|| invincibleTime < 0.9 + delta && invincibleTime > 0.9 - delta
					|| invincibleTime < 0.3 + delta && invincibleTime > 0.3 - delta) {
				role.setColor(1, 1, 1, 0.7f);
			}

			if (invincibleTime < 1.8 + delta && invincibleTime > 1.8 - delta
			|| invincibleTime < 1.2 + delta && invincibleTime > 1.2 - delta
			|| invincibleTime < 0.6 + delta && invincibleTime > 0.6 - delta
					|| invincibleTime < 0.0 + delta && invincibleTime > 0.0) {
				role.setColor(1, 1, 1, 1);
			}


			// Full opacity is restored once the timer reaches 0, in case no window above matched.
			if (invincibleTime <= 0) {
				role.setColor(1, 1, 1, 1);
			}
		}
	}

	/**
	 * 执行道具
	 */
	private void runItem() {
		// Every item timer ticks once per call, in this order.
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	/**
	 * 开局使用护盾和冲刺道具
	 */
	private void runItemBegin() {
		if (!MyMainMenu.isTeach) {
			// Wish id 0 or an opened shield gives a shield without using up stored shields.
			if ((MyMainMenu.wishRank != null && MyMainMenu.wishRank.getId() == 0) ||
			(MyMainMenu.wishChall != null && MyMainMenu.wishChall.getId() == 0) || MyData.gameData.isOpenShield()) {
				eatItem_shield();
			} else {
				//取出一个道具使用
				if (MyData.gameData.getShield() > 0) {
					//任务
					if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 21) {
						MyRank.questFinishNum++;
					}

					eatItem_shield();
					MyData.gameData.setShield(MyData.gameData.getShield() - 1);
				}
			}
			if (MyMainMenu.modelType != 1) {
				//飞行器
				if ((MyMainMenu.wishChall == null || MyMainMenu.wishChall.getId() < 17) && (!MyData.gameData.isOpenFly()) && MyData.gameData.getOpenSprint() > 0) {
					openSprit = MyPoolSprite.getInstance("mapObjects", "giftopenfly1", 424, 240, null, 0);
					openSpritBar = new MyImage(mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
					dianji = new MyImage(mapObjectsAtlas.findRegion("097"), 467, 110, 0, true);

					final Actor actor = new Actor();

					openSpritBarLenght = openSpritBar.getWidth();
					// This repeats forever. Each step shrinks the bar by 0.55 px, so a 110 px bar
					// empties after 200 steps.
					openSpritBar.addAction(Actions.repeat(RepeatAction.FOREVER, runItemBeginAction(actor)));

					// Touch area of 107 by 108 laid over the offer sprite.
					actor.setBounds(openSprit.getX() - 52, openSprit.getY() - 55, 107, 108);

					actor.setColor(0, 0, 0, 0.6f);

					actor.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							// Returning true claims the touch, which libGDX requires before it
							// delivers touchUp.
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() - 1);

							// Setting isWishRush keeps runChangeMap from switching maps during
							// this rush.
							rushDistance = 375;
							isWishRush = true;

							//任务
							if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 21) {
								MyRank.questFinishNum++;
							}

							eatItem_rush(3);

							openSprit.clear();
							openSpritBar.clear();
							actor.clear();

							GStage.removeActor(GLayer.ui, openSprit);
							GStage.removeActor(GLayer.ui, openSpritBar);
							GStage.removeActor(GLayer.ui, dianji);
							GStage.removeActor(GLayer.ui, actor);

							openSprit = null;

							MyRank.propsTalentNum++;
						}
					});

					GStage.addToLayer(GLayer.ui, openSprit);
					GStage.addToLayer(GLayer.ui, openSpritBar);
					GStage.addToLayer(GLayer.ui, dianji);
					GStage.addToLayer(GLayer.ui, actor);
				}
			}
		}
	}

	private Action runItemBeginAction(final Actor actor) {
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				openSpritBarLenght = openSpritBarLenght - 0.55f;

				openSpritBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
						mapObjectsAtlas.findRegion("092").getRegionY() - openSpritBar.getHeight(),
						openSpritBarLenght,
						openSpritBar.getHeight());

				// The offer is removed when the bar runs out or the role dies.
				if (openSpritBarLenght <= 0 || MyRoleSprite.getDead()) {
					openSprit.clear();
					openSpritBar.clear();
					actor.clear();

					GStage.removeActor(GLayer.ui, openSprit);
					GStage.removeActor(GLayer.ui, openSpritBar);
					GStage.removeActor(GLayer.ui, dianji);
					GStage.removeActor(GLayer.ui, actor);
				}
			}
		});
	}

	/**
	 * 变大道具计时，结束前闪烁
	 */
	private void runItemBigTime() {
		// The big timer is frozen while isRushEatBig is set.
		if (!isRushEatBig) {
			if (itemTime_big > 0) {
				itemTime_big -= delta;
				itemTime_big = Math.max(itemTime_big, 0);

				if (itemTime_big <= 0) {
					//清除场景
					clearScreen(false, false);
					role.setScale(1);
					role.setColor(1, 1, 1, 1);
					role.runInitScript("move");

					if (big != null) {
						big.free();
						big = null;
					}

					if (rush != null) {
						rush.free();
						rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}

					if (shield != null) {
						shield.free();
						// Mounts 2 and 3 use the x15 shield particle.
						if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2
								|| MyData.gameData.getMountSelectId() == 3)) {
							shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
						} else {
							shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
						}
					}

					if (space != null) {
						space.free();
						space = null;
					}

					if (itemTime_big > 0) {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1], group_particle1_Role);
					} else {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}

					GSound.playSound("i_shell_break.ogg");

					// While invincible, the invincibility blink keeps control of the role's
					// colour.
					if (invincibleTime > 0) {
						return;
					}
				}
				// Red flashes near the end of the big item, spaced 0.6 s apart and tightening to
				// 0.2 s in the final second. The half-delta window usually matches only one frame
				// per mark.
				if (itemTime_big < 3.3 + delta / 2 && itemTime_big > 3.3 - delta / 2 ||
						itemTime_big < 2.7 + delta / 2 && itemTime_big > 2.7 - delta / 2 ||
						itemTime_big < 2.1 + delta / 2 && itemTime_big > 2.1 - delta / 2 ||
						itemTime_big < 1.5 + delta / 2 && itemTime_big > 1.5 - delta / 2 ||
						itemTime_big < 0.9 + delta / 2 && itemTime_big > 0.9 - delta / 2 ||
						itemTime_big < 0.7 + delta / 2 && itemTime_big > 0.7 - delta / 2 ||
						itemTime_big < 0.5 + delta / 2 && itemTime_big > 0.5 - delta / 2 ||
						itemTime_big < 0.3 + delta / 2 && itemTime_big > 0.3 - delta / 2 ||
						itemTime_big < 0.1 + delta / 2 && itemTime_big > 0.1 - delta / 2) {
					// Rush and invincibility own the role colour, so no tint is applied while
					// either is active.
					if (itemTime_rush > 0 || invincibleTime > 0) {
						return;
					}
					role.setColor(1, 0, 0, 1);
				}

				if (itemTime_big < 3 + delta / 2 && itemTime_big > 3 - delta / 2 ||
						itemTime_big < 2.4 + delta / 2 && itemTime_big > 2.4 - delta / 2 ||
						itemTime_big < 1.8 + delta / 2 && itemTime_big > 1.8 - delta / 2 ||
						itemTime_big < 1.2 + delta / 2 && itemTime_big > 1.2 - delta / 2 ||
						itemTime_big < 0.8 + delta / 2 && itemTime_big > 0.8 - delta / 2 ||
						itemTime_big < 0.6 + delta / 2 && itemTime_big > 0.6 - delta / 2 ||
						itemTime_big < 0.4 + delta / 2 && itemTime_big > 0.4 - delta / 2 ||
						itemTime_big < 0.2 + delta / 2 && itemTime_big > 0.2 - delta / 2 ||
						itemTime_big < 0.0 + delta && itemTime_big > 0.0) {
					if (itemTime_rush > 0 || invincibleTime > 0) {
						return;
					}
					role.setColor(1, 1, 1, 1);
				}
			}
		}
	}

	/**
	 * 变金币道具的计时
	 */
	private void runItemChangeGoldTime() {
		if (!isRushEatChangeGold) {
			if (itemTime_changeGold > 0) {
				itemTime_changeGold -= delta;
				itemTime_changeGold = Math.max(itemTime_changeGold, 0);

				// The expiry sound plays once, since the clamp at 0 stops further ticks.
				if (itemTime_changeGold <= 0) {
					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

	/**
	 * 扶梯道具的计时
	 */
	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0);
		}
	}

	/**
	 * 磁铁道具的计时
	 */
	private void runItemMagnetTime() {
		if (!isRushEatMagnet) {
			if (itemTime_magnet > 0) {
				itemTime_magnet -= delta;
				itemTime_magnet = Math.max(itemTime_magnet, 0);

				// The magnet particle is freed only when its timer runs out.
				if (itemTime_magnet <= 0) {
					if (magnet != null) {
						magnet.free();
						magnet = null;
					}

					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

    //**************Item触发方法区域**************//
    // 0: death-fly offer, 1: relay offer; each shows a shrinking bar until it is tapped or runs out
    private void runItemOver(int itemNumber) {
        switch (itemNumber){
            case 0 :
                rushOver = MyPoolSprite.getInstance("mapObjects","giftsoul1",324,240,null,0);
                rushOverBar = new MyImage(mapObjectsAtlas.findRegion("092"),277,276,0,true);
                rushOverBarLenght = rushOverBar.getWidth();
                rushOverActor = new Actor();
                // Repeats without end. The action shrinks the bar once per frame, and it stops
                // only when clear() is called on accept or on timeout.
                rushOverBar.addAction(Actions.repeat(RepeatAction.FOREVER,runItemOverAction1(rushOverActor)));
                GStage.addToLayer(GLayer.top,rushOver);
                GStage.addToLayer(GLayer.top,rushOverBar);
                GStage.addToLayer(GLayer.top, rushOverActor);
                // Tap area is a 107×108 box, 52 left and 55 below the sprite position.
                rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55, 107, 108);
                rushOverActor.addListener(new InputListener() {
                     @Override
                     public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                         MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() - 1);
                         deathFly = 3;
                         reBegin();
                         // For main quest type 21, each accepted offer counts toward the quest.
                         if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21){
                             questFinishNum ++;
                         }

                         //冲刺技能的接口
                         eatItem_rush(DEATHFLY);

                         rushOverBar.clear();
                         rushOverBar.remove();
                         rushOver.clear();
                         rushOver.remove();
                         GStage.removeActor(GLayer.top, rushOver);
                         GStage.removeActor(GLayer.top,rushOverBar);
                         // The relay offer may never have been shown, so its actors are checked
                         // for null before they are cleared.
                         if (relayOver != null){
                             relayOver.clear();
                             relayOver.remove();
                         }
                         if (relayOverBar != null){
                             relayOverBar.clear();
                             relayOverBar.remove();
                         }
                         GStage.removeActor(GLayer.top,relayOver);
                         GStage.removeActor(GLayer.top,relayOverBar);

                         // Counts offers taken during this run.
                         propsTalentNum ++;

                         MyRank.setPause(false);
                         GStage.removeActor(GLayer.top,rushOverActor);
                         GStage.removeActor(GLayer.top,relayOverActor);
                         return true;
                     }

                     @Override
                     public void touchUp(InputEvent event, float x, float y, int point, int button) {

                     }
                 }
                );
               break;
            case 1 :
                 relayOver = MyPoolSprite.getInstance("mapObjects","giftrelay1",524,240,null,0);
                 relayOverBar = new MyImage(mapObjectsAtlas.findRegion("092"),477,276,0,true);
                 relayOverBarLenght = relayOverBar.getWidth();
                 relayOverActor = new Actor();

                 relayOverBar.addAction(Actions.repeat(RepeatAction.FOREVER,runItemOverAction2(relayOverActor)));

                 GStage.addToLayer(GLayer.top,relayOver);
                 GStage.addToLayer(GLayer.top,relayOverBar);
                 GStage.addToLayer(GLayer.top, relayOverActor);

                 relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() -55, 107, 108);

                 relayOverActor.addListener(new InputListener() {
                                                 @Override
                                                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                                     // Relay unpauses first; death-fly unpauses only
                                                     // after its cleanup.
                                                     MyRank.setPause( false);
                                                     MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() - 1);
                                                     isRelayUse = true;
                                                     reBegin();
                                                     roleRelay = 3;
                                                     if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21){
                                                         questFinishNum ++;
                                                     }

                                                     //冲刺技能接口
                                                     eatItem_rush(1);

                                                     relayOver.clear();
                                                     relayOver.remove();
                                                     relayOverBar.clear();
                                                     relayOverBar.remove();
                                                     GStage.removeActor(GLayer.top, relayOver);
                                                     GStage.removeActor(GLayer.top,relayOverBar);
                                                     if (rushOverBar != null){
                                                         rushOverBar.clear();
                                                         rushOverBar.remove();
                                                     }
                                                     if (rushOver != null){
                                                         rushOver.clear();
                                                         rushOver.remove();
                                                     }
                                                     GStage.removeActor(GLayer.top, rushOver);
                                                     GStage.removeActor(GLayer.top,rushOverBar);

                                                     propsTalentNum ++;
                                                     GStage.removeActor(GLayer.top,relayOverActor);
                                                     GStage.removeActor(GLayer.top,rushOverActor);
                                                     return true;
                                                 }

                                                 @Override
                                                 public void touchUp(InputEvent event, float x, float y, int point, int button) {

                                                 }
                                             }
                 );
                 break;

        }
    }

    private Action runItemOverAction1(final Actor overActor) {
        return  Actions.run(new Runnable() {
            @Override
            public void run() {
                // The bar loses 0.55 px per frame, so the timeout depends on frame rate. A 110 px
                // bar lasts 200 frames, about 3.3 s at 60 fps.
                rushOverBarLenght -= 0.55f;
                // Height stays fixed and the clip width shrinks to the remaining length, so the
                // bar empties from the right.
                rushOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-rushOverBar.getHeight(),
                        rushOverBarLenght,
                        rushOverBar.getHeight());
                // On timeout the offer is declined: the rank goes to status 4 and deathFly becomes
                // 4, not 3.
                if(rushOverBarLenght <= 0){
                    rushOver.clear();
                    rushOverBar.clear();
                    setPause(false);
                    GStage.removeActor(GLayer.top, rushOver);
                    GStage.removeActor(GLayer.top,rushOverBar);
                    overActor.clear();
                    GStage.removeActor(GLayer.top,overActor);
                    setRankStatus(4);
                    deathFly = 4;
                }
            }
        });
    }

    private Action runItemOverAction2(final Actor overActor) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                relayOverBarLenght -= 0.55f;
                relayOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-relayOverBar.getHeight(),
                        relayOverBarLenght,
                        relayOverBar.getHeight());
                // Relay timeout mirrors death-fly: status 4, with roleRelay set to 4.
                if(relayOverBarLenght <= 0){
                    setPause(false);
                    relayOver.clear();
                    relayOver.remove();
                    relayOverBar.clear();
                    relayOverBar.remove();
                    GStage.removeActor(GLayer.top, relayOver);
                    GStage.removeActor(GLayer.top, relayOverBar);
                    overActor.clear();
                    GStage.removeActor(GLayer.top,overActor);
                    setRankStatus(4);
                    roleRelay = 4;
                }
            }
        });
    }

    private  void runItemRushTime() {
        if(itemTime_rush > 0){
            itemTime_rush -= delta;
            // Clamped so the timer never goes below 0 and the end check below fires exactly once.
            itemTime_rush = Math.max(itemTime_rush,0);

            // A wished rush stops once the total distance reaches rushDistance. Its timer is cut
            // to 0.5 s so the normal end logic runs shortly after, and the flag is one-shot.
            if (isWishRush){
                if (distance + lastJourney >= rushDistance){
                    itemTime_rush = 0.5f;
                    isWishRush = false;
                }
            }

            // Task type 6 is checked on every rushing frame, only in modelType 1.
            if (MyMainMenu.modelType == 1){
                if (task.getType() == 6){
                    judgeTask(task);
                }
            }

            // End of rush: restore speed, clear the screen, then replace any space effect so only
            // one exists.
            if (itemTime_rush <= 0){
                setScorllSpeed(tempRankScorllSpeed, false, false);
                clearScreen(true, false);
                GSound.playSound("r_screen_clear.ogg");
                if (space != null){
                    space.free();
                    space = null;
                }
                // While big, the effect spawns at the role's area top; otherwise it spawns at the
                // vertical centre. In both cases it is horizontally centred (x + w/2).
                if (itemTime_big > 0 ){
                    space =particle_space.create(role.getArea()[0] + role.getArea()[2]/2,
                            role.getArea()[1], group_particle1_Role);
                }else {
                    space =particle_space.create(role.getArea()[0] + role.getArea()[2]/2,
                            role.getArea()[1] + role.getArea()[3]/2, group_particle1_Role);
                }
                role.flyEnd();
                if (rush != null){
                    rush.free();
                    rush = null;
                }
                // Items eaten during the rush stop counting as rush pickups.
                isRushEatBig = false;
                isRushEatChangeGold = false;
                isRushEatMagnet = false;
            }
        }
    }

    /**
     * Order matters. If the rush ends this frame, runItemRushTime resets the isRushEat flags
     * before the big, magnet and change-gold timers run.
     */
    private  void runItemTime( ) {
        runInvincibleTime();
        runItemRushTime();
        runItemBigTime();
        runItemMagnetTime();
        runItemChangeGoldTime();
        runItemEscalatorTime();
        runRoleTimeBig();
        runRoleTimeClear();
    }

    private void runItem_big() {
        // Scale is not restored while invincible, even if the big timer has run out.
        if(invincibleTime>0){
            return ;
        }

        if(itemTime_big <= 0){
            role.setScale(1.f);
            if (big != null){
                big.free();
                big = null;
            }
        }
    }

    private void runItem_changeGold() {
        // Coins convert while any source is active. If none is active, or the role is dead with no
        // other source, the timer is zeroed.
        if(isChangeGold || MyData.gameData.isChangeGold() || (itemTime_changeGold > 0 && !MyRoleSprite.getDead()) ){
                SnapshotArray g2 = rankMap.getGroup(1).getChildren();
                MyPoolSprite mp2;
                float x,y,w,h;

                for (int i = 0; i < g2.size; i++) {
                    mp2 = (MyPoolSprite) g2.get(i);
                    switch (mp2.getFlag()) {
                        case 2:
                            x = mp2.getX() + rankMap.getX() + mp2.getArea(0);
                            // Skips objects whose screen x (map offset included) is past 948.
                            if(x>948){
                                continue;
                            }
                            y = mp2.getY() + mp2.getArea(1);
                            w = mp2.getArea(2);
                            h = mp2.getArea(3);
                            // Conversion zone starts 200 left of the role, is 600 wide and spans
                            // the full 480 height.
                            if (GTools.hit(role.getX()-200, 0, 600, 480, x, y, w, h)) {
                                if (mp2 != null){
                                    // gold1 becomes gold2 (score 6); any other coin becomes gold1
                                    // (score 3). Coins already at score 6 or more are left as they
                                    // are.
                                    if (mp2.getScore() < 6 && !mp2.isChange()){
                                        if (mp2.getName().equals("gold1")){
                                            mp2.changeAnimation("mapObjects", "gold2");
                                            mp2.setScore(6);
                                            // Conversion particles are skipped in fluency mode.
                                            if(!MyData.gameData.isFluency()){
                                                particle_dianshiCJ.create(mp2.getX() + mp2.getWidth()/2, mp2.getY() + mp2.getHeight()/2, group_move);
                                            }
                                        }else {
                                            mp2.changeAnimation("mapObjects", "gold1");
                                            mp2.setScore(3);
                                            if(!MyData.gameData.isFluency()){
                                                particle_dianshiCJ.create(mp2.getX() + mp2.getWidth()/2, mp2.getY() + mp2.getHeight()/2, group_move);
                                            }
                                        }
                                    }
                                    // Marked even when not converted, so each coin is considered
                                    // only once.
                                    mp2.setChange(true);
                                }
                            }
                            break;
                    }
                }

        }else{
            itemTime_changeGold = 0f;
        }
    }

    private void runItem_escalator() {
        // A dead role also ends the escalator effect.
        if(itemTime_escalator <=0 || MyRoleSprite.getDead()){
            itemTime_escalator = 0 ;
            return ;
        }

        SnapshotArray g5 = rankMap.getGroup(2).getChildren();
        MyPoolImage mp5;
        float x,y,w,h;
        for (int i = 0; i < g5.size; i++) {
            mp5 = (MyPoolImage) g5.get(i);
            x = mp5.getX() + rankMap.getX();
            x +=  mp5.getArea(0);
            if(x>948){
                continue;
            }
            y = mp5.getY();
            y +=  mp5.getArea(1);
            w = mp5.getArea(2);
            h = mp5.getArea(3);
            switch (mp5.getFlag()){
                case 8:
                    // Flag 8 objects fully in the 948×480 view move to group 0. The group is
                    // re-sorted by ascending x after each move.
                    if (GTools.hit(0, 0, 948, 480, x, y, w, h)) {
                        rankMap.getGroup(0).addActor(mp5);
                        GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
                            @Override
                            public int compare(Actor o1, Actor o2) {
                                if(o1.getX() < o2.getX()){
                                    return -1;
                                }else if(o1.getX() > o2.getX()){
                                    return 1;
                                }else{
                                    return 0;
                                }
                            }
                        });
                    }
                    break;
            }
        }

    }

    private void runItem_magnet() {
        if( itemTime_magnet <=0
                || MyRoleSprite.getDead()
                ){
            itemTime_magnet = 0;
            return ;
        }

        SnapshotArray g2 = rankMap.getGroup(1).getChildren();
        MyPoolSprite mp2;
        float x,y,w,h;
        float left;
        for (int i = 0; i < g2.size; i++) {
            mp2 = (MyPoolSprite) g2.get(i);
            x = mp2.getX() + rankMap.getX() + mp2.getArea(0);
            if(x>948){
                continue;
            }
            y = mp2.getY() + mp2.getArea(1);
            w = mp2.getArea(2);
            h = mp2.getArea(3);
            // Magnet window starts 220 left of the role and spans the full height.
            left = role.getX()-220;
            switch (mp2.getFlag()){
                case 2:
                case 10:
                    // Flags 2 and 10 are pulled from a 540-wide window. Absorb is added only when
                    // no action runs, so it never stacks.
                    if(GTools.hit(left,0,540,480,x,y,w,h)){
                        if( mp2.getActions().size == 0){
                            mp2.addAction(MyTrackAction.absorb(role,900,true));
                        }
                    }
                    break;
                case 9:
                case 11:
                    // Flags 9 and 11 use a wider 720 window. If the object can be eaten, its
                    // current actions are dropped so absorb takes over.
                    if(GTools.hit(left,0,720,480,x,y,w,h)){
                        if( mp2.isCanEat()){
                            mp2.clearActions();
                        }
                        if( mp2.getActions().size == 0){
                            mp2.addAction(MyTrackAction.absorb(role, 900, true));
                        }
                    }
                    break;
            }
        }

    }

    private void runRank() {
        curJourney = (int) (runOverX / 50);
        spring();
        // every 500 units of journey the scroll speed rises, up to 11
        if (((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney) % 500 >= 0 && ((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney) % 500 <= 10 && distance > 0
                && mapType == 0 && tempRankScorllSpeed <= 11) {
            // The early return also skips the background and chest checks for this frame.
            // tempLenght keeps one 10-unit window from granting several speed-ups across
            // consecutive frames.
            if (Math.abs((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney - tempLenght) <= 10)
                return;
            tempLenght = (distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney;
            // Each step adds 0.291 and the result is capped at 11. The <= 11 test above still lets
            // a value of exactly 11 enter, so the min keeps it from reaching 11.291.
            tempRankScorllSpeed += 0.291;
            tempRankScorllSpeed = Math.min(11, tempRankScorllSpeed);
            // Free the previous speed-up particle first so only one is ever on screen.
            if (speed != null) {
                speed.free();
            }
            speed = particle_speed.create(424, 240, group_UI);
            GSound.playSound("r_speedup.ogg");
            // While rush is active the raised speed is only stored. Applying it here would
            // override the rush scroll speed.
            if (itemTime_rush <= 0) {
                setScorllSpeed(tempRankScorllSpeed, true, false);
            }
        }

        // The background changes every 1657 units of distance plus lastJourney, on a match in the
        // 1..10 window. A remainder of 0 is excluded.
        if ((distance + lastJourney) % 1657 > 0 && (distance + lastJourney) % 1657 <= 10 && distance > 11) {
            if (Math.abs((distance + lastJourney) - spaceIndex * 11000 / 50 + runMapJurney - tempChangBgLeght) <= 10)
                return;
            tempChangBgLeght = (distance + lastJourney);
            // These checks keep the index inside its group: 0..2 loops back to 0, 5 loops back to
            // 3, and 9 loops back to 7. Their order matters: 5 becomes 2 only after the 2 check
            // has run, so it is not reset again to -1.
            if (tempBgIndex == 2)
                tempBgIndex = -1;
            if (tempBgIndex == 5)
                tempBgIndex = 2;
            if (tempBgIndex == 9)
                tempBgIndex = 6;
            tempBgIndex++;
            if (mapType == 0 && power < 98)
                changeBG(tempBgIndex);
            // This is set even when mapType or power prevents the background change.
            changObjectType = true;
        }
        // runOverX is 50 per journey unit, so the chest appears once the run passes half the task
        // length. appearBaoXiang limits this to once per run.
        if (MyMainMenu.modelType == 1 && runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 / 2 && task.getType() == 8) {
            if (!appearBaoXiang) {
                appearBaoXiang = true;
                baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);
                // Shift down by the banner height when a banner is shown.
                baoXiang.setPosition(596, !MySwitch.isHaveBanner ? 68 : 68 + MySwitch.isJinLiH);
                final MyImage gantanhao = new MyImage(mapObjectsAtlas.findRegion("gantanhao"), 631, !MySwitch.isHaveBanner ? 18 : 18 + MySwitch.isJinLiH, 0);
                gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
/** 动作1 ********************************************************************************************************/
                GStage.addToLayer(GLayer.ui, gantanhao);
                ScaleToAction action1 = Actions.scaleTo(2, 2, 0.5f);
                AlphaAction action2 = Actions.alpha(0.5f, 0.5f);
                ScaleToAction action3 = Actions.scaleTo(1, 1, 0);
                AlphaAction action4 = Actions.alpha(1f, 0f);
                // The marker blinks three times. Each blink scales to 2 and fades to half alpha
                // over 0.5 s, then snaps back, for about 1.5 s in total.
                RepeatAction start = Actions.repeat(3, Actions.sequence(Actions.parallel(action2, action1), Actions.parallel(action4, action3)));
/** 动作2 ********************************************************************************************************/
                Action moveBy_m290_0 = Actions.moveBy(-(baoXiang.getX() - 220 - role.getWidth() / 2 - 50), 0, 20);
                Action moveBy_300_0 = Actions.moveBy(300, 0, 2);
                Action bxDisappear = Actions.moveBy(-350, 0, 12);
                Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        baoXiang.shadow.remove();
                        baoXiang.shadow.clear();
                        zhuaHuoBaoXiang.create(424, 240, group_UI);
                        // Catching the chest is worth a flat 500 points.
                        score += 500;
                        GAnimationManager.unload("baoxiang");
                        // 在这里写抓住宝箱任务
                        if (task.getType() == 8) {
                            taskNum = 1;
                            taskNumber.setNum(taskNum);
                        }
                        // Returning true ends this action after the chest is freed and taken off
                        // the ui layer.
                        baoXiang.free();
                        GStage.removeActor(GLayer.ui, baoXiang);
                        return true;
                    }
                });
                gantanhao.addAction(
                        Actions.sequence(
                                start,
                                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        // The chest joins the stage only after the marker has
                                        // finished blinking.
                                        GStage.addToLayer(GLayer.ui, baoXiang);
                                        gantanhao.setVisible(false);
                                        GStage.removeActor(GLayer.ui, bxiImage);
                                        baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
                                        baoXiang.addAction(
                                                Actions.sequence(
                                                        moveBy_m290_0,
                                                        moveBy_300_0,
                                                        bxDisappear,
                                                        getBaoXiang
                                                )
                                        );
                                        return true;
                                    }
                                })
                        )
                );
            }
        }
    }

    private void runItem_rush() {
        if (itemTime_rush > 0 && !MyRoleSprite.getDead()) {
            SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
            for (int i = 0; i < children.size; i++) {
                MyPoolSprite temp = (MyPoolSprite) children.get(i);
                // a0 adds curScorllSpeed to the x position, so the hit tests use where the object
                // will be after this frame's scroll.
                float[] a0 = {temp.getX() + rankMap.getX() + curScorllSpeed + temp.getArea(0), temp.getY() + temp.getArea(1), temp.getArea(2), temp.getArea(3)};
                // objects still beyond the right edge are not handled yet
                if (a0[0] > 948) continue;
                switch (temp.getFlag()) {
                    case 16:
                    case 11:
                    case 10:
                    case 9:
                    case 2:
                        // The absorb zone starts 300 left of the role, is 800 wide and covers the
                        // full 480 height.
                        float[] a1 = {role.getX() - 300, 0, 320 + 480, 480};
                        float[] a2 = {temp.getX() + rankMap.getX() + temp.getArea(0), temp.getY() + temp.getArea(1), temp.getArea(2), temp.getArea(3)};
                        if (temp.getFlag() == 9 || temp.getFlag() == 11 || temp.getFlag() == 16) {
                            if (GTools.hit(a1[0], a1[1], a1[2], a1[3], a2[0], a2[1], a2[2], a2[3]) && temp.isCanEat()) {
                                temp.clearActions();
                                if (temp.getActions().size == 0)
                                    temp.addAction(MyTrackAction.absorb(role, Math.min(2000, curScorllSpeed * 220), true));
                            }
                        } else {
                            // Flags 2 and 10 use a zone 80 narrower (720 wide) and a higher cap of
                            // 6000.
                            if (GTools.hit(a1[0], a1[1], a1[2] - 80, a1[3], a2[0], a2[1], a2[2], a2[3]) && temp.getActions().size == 0) {
                                temp.addAction(MyTrackAction.absorb(role, Math.min(6000, curScorllSpeed * 220), true));
                            }
                        }
                        break;
                    case 15:
                    case 6:
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY() - temp.getHeight() / 2, group_move);
                        if (temp.getFlag() == 6) {
                            if (MyMainMenu.modelType == 1 && task.getType() == 7) {
                                judgeTask(task);
                            }
                            if (MyData.gameData.isInterceptMissile()) {
                                // The interception bonus is divided by the score multiplier. For
                                // example, 1000 with 20% plus 5 gives 1000 / 1.25 = 800.
                                score += (int) (MyData.gameData.getInterceptMissileNum() / (1f + (MyData.gameData.getScorePercent() + showScoreNum) / 100f));
                                get1000.create(108, 34, group_UI);
                            }
                        }
                        temp.free();
                        // The step back pairs with free() leaving a gap in children. Without it,
                        // the next child would be skipped.
                        i--;
                        break;
                    case 5:
                    case 4:
                        // Flags 4 and 5 break only within 120 ahead of the role. Flags 12 and 13
                        // use a 520 reach and flag 3 uses a 220 reach.
                        if (GTools.hit(role.getX(), 0, 120, 480, a0[0], a0[1], a0[2], a0[3])) {
                            if (!MyData.gameData.isFluency())
                                particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY(), group_move);
                            if (temp.getFlag() == 4) {
                                role.judgeTask(4);
                            }
                            temp.free();
                            i--;
                        }
                        break;
                    case 12:
                    case 13:
                        if (GTools.hit(role.getX(), 0, 520, 480, a0[0], a0[1], a0[2], a0[3])) {
                            flyThing(temp, 760, false);
                            if (!MyData.gameData.isFluency())
                                particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY(), group_move);
                            MyRoleSprite.addScoreNumber(temp, -runOverX);
                            temp.free();
                            i--;
                        }
                        break;
                    case 3:
                        if (GTools.hit(role.getX(), 0, 220, 480, a0[0], a0[1], a0[2], a0[3])) {
                            flyThing(temp, 760, false);
                            if (!MyData.gameData.isFluency())
                                particle_tread.create(temp.getX() + rankMap.getX() + runOverX, temp.getY(), group_move);
                            MyRoleSprite.addScoreNumber(temp, -runOverX);
                            temp.free();
                            i--;
                            role.judgeTask(4);
                        }
                        break;
                }
            }
            SnapshotArray<Actor> subObj = rankMap.getGroup(0).getChildren();
            for (int i = 0; i < subObj.size; i++) {
                MyPoolImage subItem = ((MyPoolImage) subObj.get(i));
                float[] b0 = {subItem.getX() + rankMap.getX() + subItem.getArea(0), subItem.getY() + subItem.getArea(1), subItem.getArea(2), subItem.getArea(3)};
                if (b0[0] > 948) continue;
                switch (subItem.getFlag()) {
                    case 1:

                        // The zone runs from x 0 to 80 past the role, so anything already behind
                        // the role is broken too.
                        if (GTools.hit(0f, 0f, 80 + role.getX(), 480, b0[0], b0[1], b0[2], b0[3])) {
                            int index;
                            // three break particles at a quarter, half and three quarters of the height
                            if (!MyData.gameData.isFluency())
                                for (index = 1; index < 4; index++)
                                    particle_tread.create(subItem.getX() + rankMap.getX() + runOverX, subItem.getY() + subItem.getArea(3) * ((float) index / 4), group_move);
                            // The index steps back because the child was removed from subObj.
                            subItem.remove();
                            subItem.clear();
                            i--;
                            GSound.playSound("r_monster_break.ogg");
                        }
                        break;
                }
            }
        } else itemTime_rush = 0;
    }

    private void runItem_shield() {
        // Runs once when the shield flag drops. Nulling shield keeps the break effect from
        // repeating on later frames.
        if (!item_isShield && shield != null) {
            shield.free();
            shield = null;
            // An earlier break particle still playing is freed before the new one starts at the
            // role's center.
            if (shieldClear != null) shieldClear.free();
            shieldClear = particle_shieldClear.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            GSound.playSound("i_shell_break.ogg");
        }
    }

    private void runOpenRush() {
        eatItem_rush(3);
    }

    private void runRole() {
        // Squatting is resolved before the role moves. Screen scrolling, death and glide checks
        // then see the position from this frame.
        this.runRole_toSquat();
        role.run(rankMap);
        this.runRole_startMoveScreen();
        this.runRole_toDead();
        this.runRole_toGlide();
        this.runRoleParticle();
    }

	/**
	 * 判断角色特效 坐标
	 */
	public static void runRoleParticle() {
		// Each effect is moved only if it exists. If any effect is not null, role must not be
		// null. An animation pack that matches no branch leaves that effect where it was. This
		// differs per effect: the "X" packs match shield only, and "belial" goes with "zero" for
		// magnet but has its own branch elsewhere.
		if (shield != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")
					|| role.getAnimationPack().equals("X")) {
				// The effects sit at area[0] + area[2] / 2. The y offset changes with whether rush
				// or big time is still above 0. For example, with area {100, 50, 60, 80} and both
				// timers running, shield goes to (100 + 30, 50 + 40 - 40) = (130, 50).
				if (itemTime_rush > 0) {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 40);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 10);
					}
				} else {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 20);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2);
					}
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_rush > 0) {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 20);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2);
					}
				} else {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 20);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2);
					}
				}
			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("Xlion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")
					|| role.getAnimationPack().equals("Xbaozi")) {
				// For lion and baozi packs, the enlarged shield uses four fifths of area height
				// from getArea(3) minus 80. Unlike the other branches, the normal case takes y
				// from -role.getHeight() / 2.
				if (itemTime_big > 0) {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea(3) * 4.0F / 5.0F - 80);
				} else {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							-role.getHeight() / 2);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")
					|| role.getAnimationPack().equals("Xvehicle1")) {
				if (itemTime_big > 0) {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 73);
				} else {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 45);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")
					|| role.getAnimationPack().equals("Xvehicle2")) {
				if (itemTime_big > 0) {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 85);
				} else {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 50);
				}
			}
		}
		if (magnet != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("belial")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_rush > 0) {
					if (itemTime_big > 0) {
						magnet.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 40);
					} else {
						magnet.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 10);
					}
				} else {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2);
				}
			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				magnet.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] - 20);
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				if (itemTime_big > 0) {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 73);
				} else {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 45);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				if (itemTime_big > 0) {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 85);
				} else {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 50);
				}
			}
		}
		if (big != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_rush > 0) {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 40);
				} else {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 20);
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_rush > 0) {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 40);
				} else {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 15);
				}


			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				if (itemTime_big > 0) {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea(3) * 4.0F / 5.0F - 80);
				} else {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] - 20);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] - 70);
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] - 75);
			}
		}

		// Rush has its own x offset (+5 to +35) per pack, so the effect sits right of the middle.
		if (rush != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 40);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 17);
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 20);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 7);
				}

			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 35,
							role.getArea()[1] + role.getArea()[3] - 110);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 35,
							role.getArea()[1] + role.getArea()[3] - 53);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 10,
							role.getArea()[1] + role.getArea()[3] - 65);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 10,
							role.getArea()[1] + role.getArea()[3] - 43);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 15,
							role.getArea()[1] + role.getArea()[3] - 80);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 8,
							role.getArea()[1] + role.getArea()[3] - 52);
				}
			}
		}
		// Unlike the other effects, the normal bossKillRay sits near the right side of the area
		// (area[0] + area[2] with an offset). When the role is enlarged, it moves back toward the
		// middle.
		if (bossKillRay != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 45,
							role.getArea()[1] + role.getArea()[3] / 2 - 23);
				} else {
					bossKillRay
							.setPosition(role.getArea()[0]
									+ role.getArea()[2] - 10,
									role.getArea()[1] + role.getArea()[3] / 2
											+ 12);
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 30, role.getArea()[1]
							+ role.getArea()[3] / 2);
				} else {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] - 28, role.getArea()[1]
							+ role.getArea()[3] / 2 + 33);
				}

			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 100, role.getArea()[1]
							+ role.getArea()[3] / 2 - 55);
				} else {
					bossKillRay.setPosition(
							role.getArea()[0] + role.getArea()[2] + 50,
							role.getArea()[1] + role.getArea()[3] / 2 - 20);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 50, role.getArea()[1]
							+ role.getArea()[3] / 2 - 10);
				} else {
					bossKillRay
							.setPosition(role.getArea()[0]
									+ role.getArea()[2] - 20,
									role.getArea()[1] + role.getArea()[3] / 2
											+ 33);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 15, role.getArea()[1]
							+ role.getArea()[3] / 2 - 20);
				} else {
					bossKillRay
							.setPosition(role.getArea()[0]
									+ role.getArea()[2] - 44,
									role.getArea()[1] + role.getArea()[3] / 2
											+ 17);
				}
			}
		}
	}

	/**
	 * 角色技能：巨大化计时
	 */
	private void runRoleTimeBig() {
		// Nothing happens unless game data turns this skill on and its number display exists, so
		// the timer stays where it stopped.
		if (!MyData.gameData.isTimeSpaceBig() || spaceBigTimeNum == null) {
			return;
		}
		// The timer counts down by delta. The number is cut to an int before delta is taken off,
		// so it shows 40 down to 0. The skill fires one frame after the time goes below 0. If
		// delta stays 0, the timer never moves.
		if (spaceBigTime >= 0) {
			spaceBigTimeNum.setNum((int) spaceBigTime);
			spaceBigTime -= delta;
		} else { // 计时结束，重置计时并触发技能
			spaceBigTime = 40;
			beidongjineng.create(roleSkillBase.getX()
					+ roleSkillBase.getWidth() / 2,
					roleSkillBase.getY() + roleSkillBase.getHeight() / 2,
					group_particle1_stop);
			eatItem_big(0, true);
		}
	}

	/**
	 * 角色技能：全屏秒杀
	 */
	private void runRoleTimeClear() {
		// The skill runs only with a mount taken and mount id 3. Its number display must also be
		// set up, or each call returns without touching the timer.
		if (!MyData.gameData.isTakeMount()
				|| MyData.gameData.getMountSelectId() != 3 
				|| spaceClearTimeNum == null) {
			return;
		}
		// Same countdown rule as runRoleTimeBig. The display shows the value before this frame's
		// delta is taken off, and the skill fires on the first frame the time goes below 0.
		if (spaceClearTime >= 0) {
			spaceClearTimeNum.setNum((int) spaceClearTime);
			spaceClearTime -= delta;

		} else { // 计时结束，重置计时并触发技能
			spaceClearTime = 30;
			beidongjineng.create(roleSkillBase1.getX()
					+ roleSkillBase1.getWidth() / 2,
					roleSkillBase1.getY() + roleSkillBase1.getHeight() / 2,
					group_particle1_stop);

			clearScreen(false, false);
			// The old space effect is freed before a new one is made. Otherwise the static field
			// would lose the old effect, and it could never be freed.
			if (space != null) {
				space.free();
				space = null;
			}

			// When the role is enlarged, the effect goes at area[1] instead of the area's vertical
			// middle.
			if (itemTime_big > 0) {
				space = particle_roleSpace.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1],
						group_particle1_Role);
			} else {
				space = particle_roleSpace.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
	}

	/**
	 * 角色x坐标到达220时开始移动屏幕
	 */
	private void runRole_startMoveScreen() {
		// This is compared with the left of the role, not its middle, so the screen starts moving
		// when getX() reaches 220 whatever the role's width.
		if (role.getX() >= 220) {
			// isMoveScreen is static and is never set back to false here, so setRunMap runs only
			// once per game unless other code resets the flag. Setting the flag after setRunMap
			// keeps that call from repeating on later frames.
			if (!isMoveScreen) { // 刚刚开始移动屏幕,完成一些设置

				setRunMap();

				isMoveScreen = true;
			}
		}
	}

	/**
	 * 角色死亡--
	 */
	private void runRole_toDead() {
		// This check is on the class, not on role, so once any role is dead the method never calls
		// setDead again.
		if (MyRoleSprite.getDead()) {
			return;
		}

		// The role dies once the middle of its area passes the left edge, e.g. getX() = -30 with
		// area width 60 gives -30 + 30 = 0. This only counts after the screen has started moving,
		// so standing at the left edge before then is harmless.
		if (role.getX() + role.getArea(2) / 2.0F <= 0) {
			if (isMoveScreen) {
				role.setDead(true);
			}
		}
	}

    /**
     * Once glideTime runs out the press is forced to 0. If the role is still gliding, canNotDown
     * is cleared so the block below sends it down exactly once.
     */
    private void runRole_toGlide(){
        if(MyData.gameData.isCanGilde()) {

            if (glideTime > 0) {
                glideTime -= delta;
                glideTime = Math.max(glideTime,0);
            } else {
                glidePressedIndex =0;
                if(role.getName().equals("glide")) {        //不能飞了，切换成落下状态

                    canNotDown=false;
                }
            }

            if (glidePressedIndex <= 0) {
                if (!canNotDown&&glidePressedIndex==0) {
                    glideTime=0;
                    role.toDown();
                    canNotDown = true;
                }
            } else {
                role.toGlide();

            }
        }


    }

    private void runRole_toSquat(){
        if(squatPressedIndex <= 0){
            role.toMove();

        }else {
            role.toSquat();
        }
    }

    private void runSoundFist(){
        // Countdown clamped at 0, so it never goes negative between frames.
        if(soundFirstTime <= 0){
            return;
        }
        soundFirstTime -= delta;
        soundFirstTime = Math.max(soundFirstTime,0);
    }

    private void runUI(){

        if(MyMainMenu.isTeach)
        teach();
        runHuaFeiKaBar();
        runEndLessFont();

        runbossHongbaoNum();


        // Rank mode: progress bar, task and score stars, and the boss fight.
        if(MyMainMenu.modelType==1){



            if (distancePar != null && roleHead != null && distanceLast != null) {

                // The clip width is the share of the run done, measured against length - 11. For
                // example, length 111 and distance 50 gives 50/100, so half the region is shown
                // and the head sits at that point.
                distancePar.setClipArea(mapObjectsAtlas.findRegion("39").getRegionX(),
                        mapObjectsAtlas.findRegion("39").getRegionY()
                                - mapObjectsAtlas.findRegion("39").getRegionHeight(),
                        (float) distance / (task.getLength()-11) * mapObjectsAtlas.findRegion("39").getRegionWidth(),
                        mapObjectsAtlas.findRegion("39").getRegionHeight());
                roleHead.setPosition(distancePar.getX() + (float) distance /(task.getLength()-11)
                         * mapObjectsAtlas.findRegion("39").getRegionWidth()-distancePar.getWidth()/2, distancePar.getY());
                distanceLast.setNum(Math.max(0,task.getLength() -11 - distance));



            }
            // For type 12 the star appears only when the goal was not reached and the rank is
            // over. For other types it appears as soon as the goal is reached. isAddYes1 keeps it
            // from being added again each frame.
            if (task.getType() == 12) {


                if(taskNumber.getNum()<taskGoal&&!isAddYes1&&isRankOver)
                {

                    MyImage image = new MyImage(mapObjectsAtlas.findRegion("118"), 600, !MySwitch.isHaveBanner?13:MySwitch.isJinLiH+13,0);
                    group_UI.addActor(image);
                    image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                    image.setScale(3);
                    // Shrinks from 3x to 1x while spinning 3600 degrees, ten turns, in 0.5 s.
                    image.addAction(Actions.parallel(Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                            Actions.rotateBy(3600,0.5f, Interpolation.pow3Out)));
                    isAddYes1=true;
                    GSound.playSound("misstion.ogg");

                    UI_zhuahuobaoxiang.create(429, !MySwitch.isHaveBanner?36:MySwitch.isJinLiH+36,group_particle1_stop);
                }


            }else if(taskNumber.getNum()>=taskGoal&&!isAddYes1){

                MyImage image = new MyImage(mapObjectsAtlas.findRegion("118"), 600, !MySwitch.isHaveBanner?13:MySwitch.isJinLiH+13,0);
                group_UI.addActor(image);
                image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                image.setScale(3);
                image.addAction(Actions.parallel(Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(3600,0.5f, Interpolation.pow3Out)));
                isAddYes1=true;
                GSound.playSound("misstion.ogg");

                UI_zhuahuobaoxiang.create(429, !MySwitch.isHaveBanner?36:MySwitch.isJinLiH+36,group_particle1_stop);

            }


            // isAddYes2 limits the score star to one per screen instance.
            if(socreNumber.getNum()>=scoreGoal&&!isAddYes2){

                MyImage image = new MyImage(mapObjectsAtlas.findRegion("118"), 290, !MySwitch.isHaveBanner?13:MySwitch.isJinLiH+13,0);
                group_UI.addActor(image);
                image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                image.setScale(3);

                image.addAction(Actions.parallel(Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(3600,0.5f, Interpolation.pow3Out)));
                isAddYes2=true;
                GSound.playSound("misstion.ogg");

                UI_mubiaofenshu.create(88, !MySwitch.isHaveBanner?36:MySwitch.isJinLiH+36,group_particle1_stop);

            }

            // Boss only on every fifth rank (rankId 5, 10, ...), and only while the rank is still
            // running.
            if(MyMainMenu.rankId % 5==0 && !isRankOver){
                if(!isBossBeKill) {
                    // The HP bar is clipped to blood/maxHP of its width, so 50 of 200 HP shows a
                    // quarter.
                    bossHpBar.setClipArea(mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
                            mapObjectsAtlas.findRegion("bosshp2").getRegionY() -
                                    mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(),
                            (float) boss.getBossBlood() / boss.getBossMaxHP() * bossHpBar.getWidth(), bossHpBar.getHeight());
                }
                // isBossBeKill is set inside this block, so the kill sequence runs only once even
                // though runUI is called every frame.
                if (boss != null && boss.getBossBlood() <= 0&&!isBossBeKill) {

                    final GShapeSprite mengban = new GShapeSprite();
                    mengban.createRectangle(true, 0, 0, 848, 480);
                    mengban.setColor(1, 0, 0, 1);
                    mengbanEx.addActor(mengban);
                    slow = true;
                    GStage.bossDeathDelta=0;
                    GStage.delayTime=0;
                    Action red=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            mengban.setColor(1, 0, 0, 1);
                            return true;
                        }
                    });
                    Action white=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            mengban.setColor(1,1, 1, 1);
                            return true;
                        }
                    });

                    DelayAction delay1=Actions.delay(0.05f);
                    DelayAction delay2=Actions.delay(0.05f);
                    // Three red/white cycles of 0.05 s + 0.05 s give 0.3 s of flashing. The
                    // actions sit on mapbg but recolour the overlay.
                    mapbg.addAction(Actions.repeat(3, Actions.sequence(red, delay1, white,delay2)));

                    bossdeath.create(boss.getX(),boss.getY()-boss.getHeight(),group_particle1_stop);

                    clearBossKill();
                    isBossBeKill = true;
                    MyMainMenu.saveMedalData(2,1);
                    taskNum = 1;
                    taskNumber.setNum(taskNum);
                    setRankStatus(3);
                    // Speed drops to 1.5 without touching tempRankScorllSpeed, so the callback 0.4
                    // s later can restore the speed from before the kill.
                    setScorllSpeed(1.5f, false, false);
                    SequenceAction sequenceAction = Actions.sequence(Actions.delay(0.4f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            setScorllSpeed(tempRankScorllSpeed, false, false);
                            bossjisha.create(424, 240, group_particle1_stop);
                            bossjisha2.create(424, 240, group_UI);
                            GSound.playSound("boosKill.ogg");
                            boss.free();
                            // Boss is freed and taken off the sprite layer only after the delay,
                            // so the death particles play over it first.
                            GStage.removeActor(GLayer.sprite,boss);
                            group_UI.removeActor(bossHpBar);
                            group_UI.removeActor(bossHpBase);
                            setRankStatus(1);
                            mengbanEx.removeActor(mengban);
                            mengban.remove();
                            mengban.clear();
                            slow=false;
                            GStage.bossDeathDelta=0;
                            GStage.delayTime=0;
                            return true;
                        }
                    }));
                    group_UI.addAction(sequenceAction);
                }
            }
        }


        if(MyMainMenu.modelType==2){
            if (mapType == 1) {

                // Power drains 4 per frame. The percentage is power/8, capped at 100, while the
                // bar uses power/7. At 700 the bar is full and the number reads 87.
                if( power>0){
                    numberPer.setNum(Math.min(100,power/8));
                    power-=4;
                    powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(),
                            mapObjectsAtlas.findRegion("070").getRegionY()
                                    - mapObjectsAtlas.findRegion("070").getRegionHeight(),
                            power/7f/100*mapObjectsAtlas.findRegion("070").getRegionWidth(),
                            mapObjectsAtlas.findRegion("070").getRegionHeight());

                }


            }else {

                // Power is capped at 600 with fast-go-sky, otherwise 800. The bar uses power/8, so
                // 800 fills it and 600 fills three quarters (75%).
                if( power>=(MyData.gameData.isFastGoSky()?600:800)) {

                    power=(MyData.gameData.isFastGoSky()?600:800);
                }

                numberPer.setNum(Math.min(100,power/8));
                powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(),
                        mapObjectsAtlas.findRegion("070").getRegionY()
                                - mapObjectsAtlas.findRegion("070").getRegionHeight(),
                        power/8f/100*mapObjectsAtlas.findRegion("070").getRegionWidth(),
                        mapObjectsAtlas.findRegion("070").getRegionHeight());
            }
        }

    }

    private void runbossHongbaoNum(){

        // The red-packet count is shown only in boss-endless and chase modes.
        if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
            hongbaoNumber.setNum(bossHongbaoNum);
        }

    }

    /**
     * The root moves +shakeWave on odd counts and -shakeWave on even counts, once per frame. From
     * shakeTime 4 and wave 5 it goes -5, +5, -5, +5. The final setPosition clears any leftover
     * offset when the count is odd.
     */
    private void screenShake(){
        if(shakeTime > 0){
            int shake = 0;
            if(shakeTime % 2 != 0){
                shake = shakeWave;
            }else {
                shake = -shakeWave;
            }
            GStage.getStage().getRoot().moveBy(0, shake);
            shakeTime--;
            if(shakeTime <= 0){
                shakeTime = 0;
                GStage.getStage().getRoot().setPosition(0, 0);
            }
        }
    }


    /**
     * Pauses or resumes the five gameplay layers together.
     */
    static void setPause(boolean flag){
        GStage.getLayer(GLayer.sprite).setPause(flag);
        GStage.getLayer(GLayer.bottom).setPause(flag);
        GStage.getLayer(GLayer.button).setPause(flag);
        GStage.getLayer(GLayer.map).setPause(flag);
        GStage.getLayer(GLayer.ui).setPause(flag);
    }



    private static void setRankStatus(int status){
        rankStatus = status;
    }

    /**
     * Only RepeatActions are removed, so one-shot actions on the map keep running. The i-- keeps
     * the index on the element that shifted into the removed slot.
     */
    private void setRunMap(){

        for(int i = 0; i < rankMap.getActions().size; i++){
            Action action = rankMap.getActions().get(i);
            if(action instanceof RepeatAction){
                rankMap.getActions().removeIndex(i);
                i--;
            }
        }

        for(int i = 0; i < group_move.getActions().size; i++){
            Action action = group_move.getActions().get(i);
            if(action instanceof RepeatAction){
                group_move.getActions().removeIndex(i);
                i--;
            }
        }

        // Repeat count -1 repeats forever. A zero-duration moveBy moves by the full amount every
        // frame.
        RepeatAction moveMapAction = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(-curScorllSpeed, 0, 0));
        rankMap.addAction(moveMapAction);
        rankMap.addAction(Actions.repeat(RepeatAction.FOREVER, rankMap.updata()));

        RepeatAction moveRoleAction = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(-curScorllSpeed, 0, 0));
        group_move.addAction(moveRoleAction);

    }

    /**
     * Rebuilds every per-frame scroll action for the new speed: entity drift first, then the map
     * and the moving group.
     */
    private static void setScorllSpeed(float speed, boolean isSetTempScrollSpeed, boolean isStop){
        curScorllSpeed = speed;


        SnapshotArray array = rankMap.getGroup(1).getChildren();
        for(int i = 0; i < array.size; i++){
            MyPoolSprite ent = (MyPoolSprite)array.get(i);
            switch (ent.getFlag()){
                case 6:
                    for(int j = 0; j < ent.getActions().size; j++){
                        Action action = ent.getActions().get(j);
                        if(action instanceof RepeatAction){
                            // Flag 6 drifts left at 6/7.67 of the scroll speed. At speed 7.67 that
                            // is -6 px per frame.
                            RepeatAction yun = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(MyRank.curScorllSpeed* -6f/7.67f, 0, 0));
                            ent.getActions().removeIndex(j);
                            ent.addAction(yun);
                        }
                    }
                    break;
                case 9:
                case 11:
                    for(int j = 0; j < ent.getActions().size; j++){
                        Action action = ent.getActions().get(j);
                        if(action instanceof RepeatAction){

                            // Flags 9 and 11 drift right at 6.5/7.67 of the speed, so 7.67 gives
                            // 6.5 px per frame. When isStop is true the drift is a fixed 1.
                            float speedUpDown = (float) (MyRank.curScorllSpeed * 6.5/7.67f);
                            if(isStop) speedUpDown = 1;
                            RepeatAction updown = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(speedUpDown, 0, 0));
                            ent.getActions().removeIndex(j);
                            ent.addAction(updown);
                        }
                    }
                    break;
                case 16:
                    // Flag 16 loses all its actions. It then drifts by speed - 1.5 while bobbing
                    // ±40 px, one full cycle every 0.92 s (4 × 0.23 s).
                    ent.clearActions();
                    SequenceAction move1 =Actions.sequence(Actions.moveBy(0,-40,0.23f, Interpolation.sineOut) ,Actions.moveBy(0,40,0.23f, Interpolation.sineIn));
                    SequenceAction move2 =Actions.sequence(Actions.moveBy(0,40,0.23f, Interpolation.sineOut) ,Actions.moveBy(0,-40,0.23f, Interpolation.sineIn));

                        ent.addAction(Actions.parallel(Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(MyRank.curScorllSpeed-1.5f, 0, 0)),Actions.repeat(RepeatAction.FOREVER,Actions.sequence(move1,move2))));

                    break;

                default:
                    break;
            }
        }

        for(int i = 0; i < rankMap.getActions().size; i++){
            Action action = rankMap.getActions().get(i);
            if(action instanceof RepeatAction){
                rankMap.getActions().removeIndex(i);
                i--;
            }
        }
        for(int i = 0; i < group_move.getActions().size; i++){
            Action action = group_move.getActions().get(i);
            if(action instanceof RepeatAction){
                group_move.getActions().removeIndex(i);
                i--;
            }
        }



        RepeatAction moveMapAction = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(-curScorllSpeed, 0, 0));
        rankMap.addAction(moveMapAction);
        rankMap.addAction(Actions.repeat(RepeatAction.FOREVER, rankMap.updata()));
        RepeatAction moveRoleAction = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(-curScorllSpeed, 0, 0));
        group_move.addAction(moveRoleAction);

        // Realigns the moving group with the map so both scroll from the same x after the switch.
        group_move.setPosition(rankMap.getX(), 0);
        if(isSetTempScrollSpeed) tempRankScorllSpeed = curScorllSpeed;
    }

    /**
     * Replaces the endless scroll with one eased 424 px slide over 2.5 s. The role gets the same
     * slide, after its follow-focus action is removed, so it stays in step with the map.
     */
    private void setScorllStop(){
        curScorllSpeed = 0;

        for(int i = 0; i < rankMap.getActions().size; i++){
            Action action = rankMap.getActions().get(i);
            if(action instanceof RepeatAction){
                rankMap.getActions().removeIndex(i);
                i--;
            }
        }
        for(int i = 0; i < group_move.getActions().size; i++){
            Action action = group_move.getActions().get(i);
            if(action instanceof RepeatAction){
                group_move.getActions().removeIndex(i);
                i--;
            }
        }

        MoveByAction moveMapAction = Actions.moveBy(-424,0,2.5f, Interpolation.pow2Out);
        rankMap.addAction(moveMapAction);
        rankMap.addAction(Actions.repeat(RepeatAction.FOREVER, rankMap.updata()));
        MoveByAction moveRoleAction = Actions.moveBy(-424,0,2.5f, Interpolation.pow2Out);
        group_move.addAction(moveRoleAction);

        MoveByAction moveBeckyAction = Actions.moveBy(-424,0,2.5f, Interpolation.pow2Out);
        role.removeMoveToFocusAction();
        role.addAction(moveBeckyAction);

        SnapshotArray array = rankMap.getGroup(1).getChildren();
        for(int i = 0; i < array.size; i++){
            MyPoolSprite ent = (MyPoolSprite) array.get(i);



            switch (ent.getFlag()){
                case 9:
                case 11:

                    for(int j = 0; j < ent.getActions().size; j++){
                        Action action = ent.getActions().get(j);
                        if(action instanceof RepeatAction){
                            // curScorllSpeed is already 0 here, so this gives max(0, -4) = 0.
                            RepeatAction slowUpDown = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(Math.max(curScorllSpeed* 0.65f, curScorllSpeed - 4), 0, 0));
                            ent.getActions().removeIndex(j);
                            ent.addAction(slowUpDown);
                        }
                    }
                    break;

                default: break;



            }
        }
    }

    private void showBCDFPrice(Group group, String price, int flag_bui) {
        // The constructor text is the fallback: flags other than 1, 2, 3 and 5 keep it.
        labelBCDFPrice = new Label("点击领取立即支付" + price + "元，客服电话：4000000000", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        switch (flag_bui) {
            case 1:
                labelBCDFPrice.setText("点击领取立即支付" + price + "元，客服电话：4000000000");
                break;
            case 2:
                labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
                break;
            case 3:
                labelBCDFPrice.setText("点击" + (GMessage.getBuy() != 0 ? "购买" : "领取") + "立即支付" + price + "元，客服电话：4000000000");
                break;
            case 5:
                labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
                labelBCDFPrice.setColor(Color.YELLOW);
                labelBCDFPrice.addAction(Actions.alpha(1.0f));
                break;
        }
        if (!MyGift.isAEF()) {
            System.err.println("1111");
            switch (GMain.payInter.getBlur()) {
                case 0:
                    labelBCDFPrice.addAction(Actions.alpha(0.2f));
                    break;
                case 1:
                    labelBCDFPrice.setColor(Color.YELLOW);
                    labelBCDFPrice.addAction(Actions.alpha(1.0f));
                    break;
                case 2:
                    System.err.println("2222");

                    labelBCDFPrice.addAction(Actions.alpha(0.8f));
                    labelBCDFPrice.setText("仅需" + price + "元");
                    break;
            }
        }
        labelBCDFPrice.setScale(0.6f);
        // The label is placed about x = 384 (424 - 40) by half its width, at y = 459.
        labelBCDFPrice.setPosition((424.0f - (labelBCDFPrice.getWidth() / 2.0f)) - 40, 459.0f);
        if (!MyGift.isAEF()) {
            if (GMain.payInter.getBlur() == 2) {
                // In blur mode 2 this queues after the earlier 0.8 alpha, so the label ends at 0.2
                // and is moved away from the centred spot.
                labelBCDFPrice.addAction(Actions.alpha(0.2f));
                labelBCDFPrice.setPosition(144.0f, 410.0f);
            }
        }
        // Hidden rather than skipped: the label is still added to the group.
        if (GMain.isNosdk) {
            labelBCDFPrice.setVisible(false);
        }
        group.addActor(labelBCDFPrice);
    }

    private void showForg(int num) {
        String forgName = null;
        String iconName = null;

        // Both ends are included in the range, so all five fragment kinds can come up.
        int i = GTools.getRandom(1, 5);

        switch (i) {
            case 1:
                forgName = "梦比优斯碎片";
                iconName = "86";

                // A slot grants 2*num - 1 fragments: slot 1 gives 1, slot 2 gives 3, slot 3 gives
                // 5, matching the count drawn by MyNumber below.
                MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + (num * 2 - 1));

                break;
            case 2:
                forgName = "赛罗碎片";
                iconName = "89";

                MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + (num * 2 - 1));

                break;
            case 3:
                forgName = "贝利亚碎片";
                iconName = "90";

                MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + (num * 2 - 1));

                break;
            case 4:
                forgName = "艾美拉娜公主碎片";
                iconName = "87";

                MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + (num * 2 - 1));
                break;
            case 5:
                forgName = "银河碎片";
                iconName = "88";

                MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + (num * 2 - 1));
                break;
        }

        Label label = new Label(forgName, new Label.LabelStyle(MyMainMenu.buyFont, new Color(0xffcc00ff)));
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setFontScale(0.75f);
        // Each slot is 260 px wide, starting at x = 147; the label is centred there using its
        // width at the 0.75 font scale (slot 2 centres at 407).
        label.setPosition(((num - 1) * 260 + 147) - (label.getWidth() / 2 * 0.75f), 302);
        MyImage pic = new MyImage(MyMainMenu.publicAtlas.findRegion(iconName), (num - 1) * 260 + 147, 353, 4);
        MyNumber number = new MyNumber(mapObjectsAtlas.findRegion("063"), (num - 1) * 260 + 191, 355, 0, 0, 2 * num - 1, 10);
        MyImage pic1 = new MyImage(plotBattlefieldAtlas.findRegion("x"), (num - 1) * 260 + 191, 355, 2);

        group_success.addActor(number);
        group_success.addActor(pic);
        group_success.addActor(label);
        group_success.addActor(pic1);
    }

    /**
     * Indices outside 0..8 leave soundFirstTime at its previous value.
     */
    private static void soundFistPlay(int number) {
        switch (number) {
            case 0:
                soundFirstTime = 2.168f;
                break;
            case 1:
                soundFirstTime = 2.220f;
                break;
            case 2:
                soundFirstTime = 2.716f;
                break;
            case 3:
                soundFirstTime = 1.541f;
                break;
            case 4:
                soundFirstTime = 1.750f;
                break;
            case 5:
                soundFirstTime = 2.847f;
                break;
            case 6:
                soundFirstTime = 4.127f;
                break;
            case 7:
                soundFirstTime = 4.754f;
                break;
            case 8:
                soundFirstTime = 3.395f;
                break;


        }

    }

    // Splits on the separator, drops a '\r' right before it, trims parts and skips empty ones
    static String[] splitString(String str, String splitStr) {
        boolean finished = false;
        Vector vec = new Vector();
        int from = 0;

        while (!finished) {
            int pos = str.indexOf(splitStr, from);
            if (pos == -1) {
                pos = str.length();
                finished = true;
            }
            int end = pos;
            // The pos > 0 check keeps charAt from reading index -1 when the separator is at the
            // start.
            if (pos > 0 && str.charAt(pos - 1) == '\r') {
                end--;
            }
            String subStr = str.substring(from, end).trim();
            if (!subStr.equals("")) {
                vec.addElement(subStr);
            }
            // Skips one character past the separator.
            from = pos + 1;
        }
        String[] strArr = new String[vec.size()];
        vec.copyInto(strArr);
        return strArr;
    }

    public static void spring() {
        if (isSpring || role.getName().equals("jump_down") && role.getName().equals("jump2_down")) {
            // Cleared first so one spring request scrolls the map only once.
            isSpring = false;
            MoveByAction moveByAction = Actions.moveBy(-268.0f, 0.0f, 0.86f, Interpolation.pow2Out);
            rankMap.addAction(moveByAction);


            // Same distance, duration and easing as the map move, so group_move stays aligned with
            // the map.
            MoveByAction moveByAction1 = Actions.moveBy(-268.0f, 0.0f, 0.86f, Interpolation.pow2Out);
            group_move.addAction(moveByAction1);

            // these sprites move back so they stay in place while the map scrolls
            SnapshotArray<Actor> snapshotArray = rankMap.getGroup(1).getChildren();
            for (int i = 0; i < snapshotArray.size; i++) {
                // Every child of map group 1 must be a MyPoolSprite, or this cast throws.
                MyPoolSprite sp = (MyPoolSprite) snapshotArray.get(i);
                switch (sp.getFlag()) {
                    case 9:
                    case 11:
                    case 16:
                        sp.addAction(Actions.moveBy(268.0f, 0.0f, 0.86f, Interpolation.pow2Out));
                        break;

                }
            }
        }


    }

    /**
     * Only the children's actions are cleared; actions on mapbg itself keep running.
     */
    private void stopBG() {
        SnapshotArray<Actor> actors = mapbg.getChildren();
        for (int i = 0; i < actors.size; i++) {
            ((Actor) actors.get(i)).clearActions();
        }
    }

    private void subRequest() {
        // Only the failure paths dismiss the wait indicator here; with network and a nonzero
        // session it is left in place.
        if (MySwitch.isNetwork) {
            if (MyMainMenu.sessionID == 0) {
                MyMainMenu.removeWait();
                MyMainMenu.hint("上传失败", MyMainMenu.buyFont, new Color(1.0f, 1.0f, 1.0f, 1.0f), 60.0f);
                return;
            }
            return;
        }
        MyMainMenu.removeWait();
        MyMainMenu.hint("未连接网络", MyMainMenu.buyFont, new Color(1.0f, 1.0f, 1.0f, 1.0f), 60.0f);
    }

    public static void suipian(){
        int random=GTools.getRandom(0, 100);
        for (int i = 0; i <task.getDropTypeProbability().length; i++) {
            // The first entry whose threshold is at least the roll wins, so thresholds are read as
            // ascending running totals over 0..100. If none matches, dropForgID keeps the value
            // from the previous call.
            if (random<=task.getDropTypeProbability()[i]) {
                dropForgID=task.getDropType()[i];
                MyLoadMenu.dropNum=task.getDropNum()[i];
                break;
            }
        }
        // IDs outside 1..6 grant nothing and leave MyLoadMenu.forgName unchanged.
        switch (dropForgID) {
            case 1:
                MyLoadMenu.forgName = "梦比优斯碎片";
                MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + MyLoadMenu.dropNum);
                break;
            case 2:
                MyLoadMenu.forgName = "赛罗碎片";
                MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + MyLoadMenu.dropNum);
                break;
            case 3:
                MyLoadMenu.forgName = "贝利亚碎片";
                MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + MyLoadMenu.dropNum);

                break;
            case 4:
                MyLoadMenu.forgName = "艾美拉娜公主碎片";
                MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + MyLoadMenu.dropNum);
                break;
            case 5:
                MyLoadMenu.forgName ="银河碎片";
                MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + MyLoadMenu.dropNum);
                break;
            case 6:
                MyLoadMenu.forgName ="艾克斯碎片";
                MyData.gameData.setRoleFrag5(MyData.gameData.getRoleFrag5() + MyLoadMenu.dropNum);
                break;
        }
    }

	
	
		
	/**新手界面教学
	 * 
	 */
	private void teach(){
			
			//第一步
			if(runOverX==0&&!isAddTeach1){
				actorBg=new Actor();
				isAddTeach1=true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("01"), 424, 240, 4);
				// Same 848x480 area as the dimming layer, so a tap anywhere closes step 1.
				actorBg.setBounds(0, 0, 848, 480);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);					
				// Added last so it lies above the text image and receives the tap.
				group_UI.addActor(actorBg);
				actorBg.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);	
						MyRank.setPause(false);
						actorBg.clear();
					}
				});
			}
			//第2步: 蹲下
			if (runOverX >= 1534 && !isAddTeach2) {
				isAddTeach2 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("02"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 38,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("056"), 30,370, 0);
				final Actor actor=new Actor();
				// Bounds match the 110x110 button image at (30,370). Only a tap on that button
				// resumes the game.
				actor.setBounds(30, 370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						// Removing the actor during touchDown still lets touchUp arrive, because
						// returning true gives this listener touch focus until release. That is
						// how the squat flag set here is cleared on release.
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						group_UI.removeActor(jiantou);
						group_UI.removeActor(chan);							
						MyRank.setPause(false);
						// 1 while the squat button is held. touchUp resets it to 0.
						squatPressedIndex=1;
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						squatPressedIndex=0;
						actor.remove();
						actor.clear();
					}
					
				});
			}
			//第3步: 跳跃
			if (runOverX >= 2565 && !isAddTeach3) {
				isAddTeach3 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("03"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 705,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"), 705,370, 0);
				final Actor actor=new Actor();
				// Only a tap on the jump button image at (705,370) resumes the game, and it also
				// triggers a jump.
				actor.setBounds(705,370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						group_UI.removeActor(jiantou);
						group_UI.removeActor(chan);
						MyRank.setPause(false);
						role.toJump();
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						actor.remove();
						actor.clear();
					}
					
				});
			}
			
			//第4步: 跳跃
			if (runOverX >= 3773 && !isAddTeach4) {
				isAddTeach4 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("03"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 705,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"), 705,370, 0);
				final Actor actor=new Actor();
				actor.setBounds(705,370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						group_UI.removeActor(jiantou);
						group_UI.removeActor(chan);
						MyRank.setPause(false);
						role.toJump();
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						actor.remove();
						actor.clear();
					}
					
				});
			}
			//第五步: 跳跃,并放置终点旗帜
			if (runOverX >= 3900 && !isAddTeach5) {
				isAddTeach5 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				final MyImage t1=new MyImage(teachAtlas.findRegion("04"), 424, 240, 4);
				final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"), 705,200, 0);
				final MyImage jiantou2=new MyImage(teachAtlas.findRegion("06"), 38,200, 0);
				final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"), 705,370, 0);
				//jiantou移动
				
				MoveByAction moveBy1=Actions.moveBy(0,5,0.3f);
				MoveByAction moveBy2=Actions.moveBy(0,-5,0.1f);
				// Separate action instances are made for jiantou2 because one action can be
				// attached to only one actor at a time.
				MoveByAction moveBy3=Actions.moveBy(0,5,0.3f);
				MoveByAction moveBy4=Actions.moveBy(0,-5,0.1f);
				jiantou.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(moveBy1,moveBy2)));
				jiantou2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(moveBy3,moveBy4)));
				
				
				final Actor actor=new Actor();
				actor.setBounds(705,370, 110, 110);
				group_UI.addActor(mengban);
				group_UI.addActor(t1);
				group_UI.addActor(jiantou);
				group_UI.addActor(chan);
				group_UI.addActor(actor);
				actor.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {	
						group_UI.removeActor(t1);
						group_UI.removeActor(mengban);
						// jiantou2 is added only now and never removed here, so it keeps bouncing
						// after the step closes.
						group_UI.addActor(jiantou2);
						group_UI.removeActor(chan);
						MyRank.setPause(false);
						role.toJump();
						group_UI.removeActor(actor);
						return true;
					}
						
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {	
						// actorBg is only created in step 1, which runs only when runOverX starts
						// at exactly 0. This release also removes the full-screen catcher left in
						// place since step 1.
						actorBg.remove();
						actorBg.clear();
						actor.remove();
						actor.clear();
					}
					
				});
				
				MyPoolSprite flagSp=MyPoolSprite.getInstance("mapObjects", "flag", 9400, 416, null, 100);				
				rankMap.getGroup(1).addActor(flagSp);
			}
			//第六步: 结束
			if (runOverX >= 9200&&!isAddTeach6) {
				System.err.println("结束教学");
				isAddTeach6 = true;
				MyRank.setPause(true);
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				
				MyImage gongzhu=new MyImage(teachAtlas.findRegion("3"),424,190, 4);
				//再来一次
				MyImgButton groupTesCgTextures=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("048"), MyMainMenu.anniuAtlas.findRegion("048"), 130, 400 ,"actor1", 0, false);			
				//结束教学
				MyImgButton groupTesCgTextures1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("047"), MyMainMenu.anniuAtlas.findRegion("047"), 512, 400 ,"actor2", 0 , false);			
				
				group_UI.addActor(mengban);
				particle_petbj.create(424,190,group_UI);
				group_UI.addActor(gongzhu);
				group_UI.addActor(groupTesCgTextures);
				group_UI.addActor(groupTesCgTextures1);
				
				GEffectGroup groupUi=new GEffectGroup();
				GStage.addToLayer(GLayer.most, groupUi);
				
				// Positions sum to (674,290) and (174,190), near the two buttons.
				MyMainMenu.particle_ui_xinshou1.create(500+174, 90+200,groupUi);
				MyMainMenu.particle_ui_xinshou1.create(94+80,90+100, groupUi);
				
				groupTesCgTextures.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button){
						MyRank.setPause(false);
						GStage.clearAllLayers();
						// Retry clears every layer and re-enters the rank screen with status 1.
						setRankStatus(1);
						setScreen(GMain.rank);
					}
				});
				//结束当前教学,返回菜单
				groupTesCgTextures1.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button){
						MyRank.setPause(false);	
						MyMainMenu.isTeach=false;
						// modelType is chosen from unlock[0] before unlock[0] is forced to 1
						// below. Swapping the order would always pick mode 0.
						if(MyData.gameData.getUnlock()[0]!=0){
							MyMainMenu.modelType=0;
						}else{
							MyMainMenu.modelType=1;	
						}

						MyData.gameData.setPlayCg(true);                      
				 		isTeachRankOver=true;
				 		MyData.gameData.getUnlock()[0]=1; //前1关已开启
				 		MyMainMenu.saveMedalData(0, 0);
				 		MyData.gameData.setTeach(true);
				 		System.err.println("PassRankGroup.isLuck---"+PassRankGroup.isLuck);
						setScreen(GMain.loadMenu);
					}
				});
				
			}
			
			
	}

	
	/**再试一次
	 * 
	 */
	private void teachRankGoOn(){
		

		InputListener listener=new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				//隐藏提示界面
				GStage.removeActor(GLayer.top, MyMainMenu.teach);
				MyMainMenu.teach.remove();
				
				// Decides between restarting the tutorial and recording the finished run, then
				// frees resources.
				Action actionFinish=GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
					@Override
					public boolean run(float delta,Actor actor) {
						
						if(!isRankOver){//重新开始
							setPause(false);
							
							index=0;
							MyMainMenu.rankId=0;	//教学界面永远是从0开始
							setScreen(GMain.loadMenu);
							// isRankOver is static and outlives this screen, so it must be false
							// before the next run starts.
							isRankOver=false;//重新开始游戏后,必须重新初始化
						}else{
							gameOverRecord();
							//判断是否需要显示幸运赠送页面
							if (MyGift.isCaseA != 0 && PassRankGroup.isLuck == 0 ) {
									if(MyGift.isCaseA==3 && PassRankGroup.isLuck==0){
										//延时0.2秒到达act目标
										GStage.getStage().addAction(Actions.delay(0.2f, 
												Actions.run(new Runnable() {
											@Override
											public void run() {
												MySwitch.isRanking=false;
												// Setting isLuck to 1 keeps the gift page from
												// opening a second time.
												PassRankGroup.isLuck=1;
												PassRankGroup passRankGroup=new PassRankGroup();
												GStage.addToLayer(GLayer.top,passRankGroup);
											}
										})));
										
									}else{
										retureMap();																
									}
									
												
							}else{
								retureMap();
							}
						}
						//释放
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						
						if(plotBattlefieldGroup!=null){
							plotBattlefieldGroup.remove();
							plotBattlefieldGroup.clear();
						}
						
						return true;
					}
				});
				// Math.random()*100 falls in [0,100), so getviderate() acts as a percentage. With
				// 30 the ad shows on about 30% of taps, with 0 never, and with 100 always when the
				// other two checks pass.
				if (Math.random() * 100 < GMain.payInter.getviderate()
						&& GMain.payInter.getBestirAd()
						&& GMain.payInter.getDial() == 0) {
					GMain.payInter.showAd(1, null);
				}
				// The fade takes 0.5s. actionFinish runs only after it, so the screen switch never
				// cuts the fade short.
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f),actionFinish));
				MyMainMenu.teach.clear();
			}
			
		};
		MyMainMenu.teach(plotBattlefieldAtlas, "68", 333, 374, listener);
	}

	
	private void teachRush(){
		setPause(true);		
		final GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		//显示UI
		final Group titleGroup=new Group();
		MyImage title=new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage diban=new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		MyImage yueShuo=new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 368, 268, 4);
		
		//正文
		Label.LabelStyle labelStyle=new Label.LabelStyle(MyMainMenu.buyFont,new Color(1,1,1,1));
		
		String introStr="";
		
		// Only shown in the label; this tutorial use is free.
		int price=10;
		introStr = "快捷冲刺可以使奥特曼立即冲刺，\n通关、刷分、PK必备神器！~~";
		Label txtIntro=new Label(introStr, labelStyle);
		Label txtPrice=new Label("每次花费"+price+"  使用（本次教学免费）", labelStyle);
		txtIntro.setPosition(292, 168);
		// Centred on the intro text's width: x = 424 - width/2 - 13.
		txtPrice.setPosition(424-txtIntro.getWidth()/2-13, 240+20);


		MyImage tubiao=new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 424+286, 240+40, 4);

		//确认按钮
		MyImgButton quedingButton = new MyImgButton(MyMainMenu.anniuAtlas
				.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 366, "yes",0);
		quedingButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//关闭界面
				GStage.removeActor(GLayer.top, titleGroup);
				GStage.removeActor(GLayer.top, mengban);
				
				//同时使用该道具
				eatItem_rush(4);
				setPause(false);
			}
		});
			
			
		titleGroup.addActor(title);
		titleGroup.addActor(txtIntro);
		titleGroup.addActor(txtPrice);
		chongcianniu.create(424-196, 90+88, titleGroup);
		// Added after the particle, so the base panel draws above it. yueShuo and tubiao are added
		// last to sit on top.
		titleGroup.addActor(diban);
		titleGroup.addActor(quedingButton);
		
		titleGroup.addActor(yueShuo);
		
		titleGroup.addActor(tubiao);
		
		GStage.addToLayer(GLayer.top, titleGroup);

	}

	
	/*
	 * 试玩角色
	 */
	private void tiyanXaoteman()
	{

		/******试玩机制*****/

		if(		(MyMainMenu.modelType==1&&MyMainMenu.rankId<2)//前2关
				||MyMainMenu.isTeach 
				)
		{
			tempWishRoleId = MyData.gameData.getRoleSelectId();
			tempWishRoleLev = MyData.gameData.getRoleLev_5();
			
			MyData.gameData.setRoleSelectId(5);	
			MyData.gameData.setRoleLev_2(1);
			isChangeRole=true;
			
		}
	}

	
	/**
	 * 震动屏幕
	 * @param time
	 * @param wave
	 */
	public static void toShakeScreen(int time,int wave){
		// Both values are static, so a later call replaces an earlier one.
		shakeTime=time;
		shakeWave=wave;
	}

	/**
	 * Only the animation for the current role, with or without its mount, is unloaded. Unlisted
	 * role or mount ids unload nothing.
	 */
	private void unLoadAnimatiomRole() {

		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("mebius");

			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("mebiusvehicle1");
					break;
				case 1:
					GAnimationManager.unload("mebiusvehicle2");
					break;
				case 2:
					GAnimationManager.unload("mebiuslion");
					break;
				case 3:
					GAnimationManager.unload("mebiusbaozi");
					break;
				}
			}
			break;
		case 1:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("zero");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("vehicle1");
					break;
				case 1:
					GAnimationManager.unload("vehicle2");
					break;
				case 2:
					GAnimationManager.unload("lion");
					break;
				case 3:
					GAnimationManager.unload("zerobaozi");
					break;
				}
			}
			break;
		case 2:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("belial");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("belialvehicle1");
					break;
				case 1:
					GAnimationManager.unload("belialvehicle2");
					break;
				case 2:
					GAnimationManager.unload("beliallion");
					break;
				case 3:
					GAnimationManager.unload("belialbaozi");
					break;
				}
			}
			break;
		case 3:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("princess");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("princessvehicle1");
					break;
				case 1:
					GAnimationManager.unload("princessvehicle2");
					break;
				case 2:
					GAnimationManager.unload("princesslion");
					break;
				case 3:
					GAnimationManager.unload("princessbaozi");
					break;
				}
			}
			break;
		case 4:
			if (!MyData.gameData.isTakeMount()) {
				GAnimationManager.unload("Ginga");
			} else {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("Gingavehicle1");
					break;
				case 1:
					GAnimationManager.unload("Gingavehicle2");
					break;
				case 2:
					GAnimationManager.unload("Gingalion");
					break;
				case 3:
					GAnimationManager.unload("gingabaozi");
					break;
				}
			}
			break;
		}
	}

	private void yylbFail(Group father) {
		MyImgButton buttonImg = new MyImgButton(
			battleField.findRegion("1"),
			battleField.findRegion("1"), 322, 300, "revive", 0);
		failpar = new MyImage(battleField.findRegion("3"), 349, 371, 0, true);
		// The countdown starts at the full image width. failparAction never resets it, so each
		// restart continues from the remaining length.
		failparLength = failpar.getWidth();

		failpar.addAction(failparAction());

		buttonImg.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// The bar is frozen while the gift is open. buttonNo restarts the action and the
				// bar continues from its current length.
				failpar.clearActions();
				new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

					@Override
					public void buttonNo() {
						failpar.clearActions();
						failpar.addAction(failparAction());
					}

					@Override
					public void buttonYes() {
						isFailLibao = true;//是否购买复活礼包
						MySwitch.isRankYYlb = true;
						GMessage.send(41);
					
					}
				}.setSendRemove(true);
			}
		});

		father.addActor(buttonImg);
		father.addActor(failpar);
	}

	private void twoYuanFail(Group father) {
		MyImgButton buttonImg = new MyImgButton(
			battleField.findRegion("10"),
			battleField.findRegion("10"), 322, 300, "revive", 0);
		failpar = new MyImage(battleField.findRegion("3"), 349, 371, 0, true);
		failparLength = failpar.getWidth();

		failpar.addAction(failparAction());
		
		Label a = new Label("仅需2.00元", new Label.LabelStyle(MyMainMenu.buyFont,new Color(new Color(Color.WHITE))));
		a.setPosition(300, 440);
		a.setFontScale(1.7f);//设置label的大小
			
		MyImgButton buttonImg1 = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("057"),80,410,"revive",0);
				buttonImg1.addListener(new InputListener(){
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						touchBuy = true;
						return true;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						super.touchUp(event, x, y, pointer, button);
						failpar.clearActions();
						MyRank.this.isFailLibao = true;
						GMessage.send(40);

					}
				});

				MyImgButton buttonImg2 = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("060"),510,410,"cancle",0);
				buttonImg2.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						super.touchUp(event, x, y, pointer, button);
						MyRank.this.changeFail();
					}
				});

		father.addActor(buttonImg);
		father.addActor(failpar);
		father.addActor(a);
		father.addActor(buttonImg1);
		father.addActor(buttonImg2);
	}

	public Action failparAction() {
		System.err.println("失败读条");
		return Actions.repeat(
			RepeatAction.FOREVER, 
			Actions.run(new Runnable() {
				@Override
				public void run() {
					

					// The bar shrinks 0.7 px each time the stage acts on it, so a 210 px wide bar
					// empties after 300 acts.
					failparLength = failparLength - 0.7f ;
					// Actor.clear() also drops this repeating action and the bar's listeners, so
					// this branch runs once, and the revive gift is offered only once per
					// countdown.
					if (failparLength <= 0) {
						failpar.setTouchable(Touchable.disabled);
						failpar.clear();

						addReviveGift2();

						if (libaop != null) {
							libaop.free();
							libaop = null;
						}

					}
					// Only the clip width follows the remaining length; the height and the region
					// origin stay fixed.
					failpar.setClipArea(
						battleField.findRegion("3")
							.getRegionX(),
						battleField.findRegion("3")
							.getRegionY()
							- failpar.getHeight(),
						failparLength, failpar.getHeight());
				}
			}));
	}

	public void addReviveGift2() {
		// For isCaseA 1, 2, 3 and 5, a gift is offered unless pass50() holds. 0 and 4 go straight
		// to the fail view. Any other value leaves the screen as it is.
		switch (MyGift.isCaseA) {
		case 1:
		case 2:
		case 3:
		case 5:
			System.err.println("读条结束");
			if (pass50()) {
				changeFail();
				break;
			} else {
				isReStartLibao = true;
				// With reviveNum 0 the scfh gift is shown; any other count shows yylb.
				switch (MyData.gameData.getReviveNum()) {
				case 0:
					new MyGift(MyGift.gift.scfh, GLayer.most, battleField) { //new了一个新的礼包(scfh)

						@Override
						public void buttonNo() {
							MyRank.this.changeFail();
						}

						@Override
						public void buttonYes() {
							GMessage.send(43);
						}
					}.setSendRemove(true);
					break;

				default:
					new MyGift(MyGift.gift.yylb, GLayer.most, battleField) {

						@Override
						public void buttonNo() {
							MyRank.this.changeFail();
						}

						@Override
						public void buttonYes() {
							GMessage.send(41);
						}
					}.setSendRemove(true);
					break;
				}
			}
			break;
		case 0:
		case 4:
			changeFail();
			break;
		default:
			break;
		}
	}

	/**
	 * This must be called while group_fail is non-null. The 0.3 s shrink, fade and rotate run
	 * first, then the group removes and nulls itself, and the screen moves on to the rank-fail or
	 * form view.
	 */
	public void changeFail() {
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float dt, Actor actor) {
				// group_fail is null from here on, so a second changeFail before a new fail group
				// exists would fail on addAction.
				group_fail.remove();
				group_fail = null;

				if (MyMainMenu.modelType != 2) {
					initRankFail();
				} else {
					initForm();
				}
				return true;
			}
		});

		SequenceAction act = Actions.sequence(
				Actions.parallel(Actions.scaleTo(0, 0, 0.3f), Actions.alpha(0, 0.3f),
						Actions.rotateTo(0, 0.3f)), action);

		group_fail.addAction(act);

	}

	/**
	 * The bar resumes from where it was paused rather than refilling.
	 */
	public void buyGiftFail(){
		System.out.println("复活失败失败");
		failpar.clearActions();
		failpar.addAction(failparAction());
	}

	
	public void buyLiBaoFail(){
		
		// A rush gift that failed still has to resume play through the countdown.
		if (isRushLibao) {
			daojishi();
		}
		
		if (MyGift.autoAddGift()) {
			// The price is 20 diamonds per revive already taken, capped at 100: 20, 40, 60, 80,
			// then 100 for every later one. In endless mode the check uses one step less, so with
			// reBirth 0 it requires 0 instead of 20.
			int eff  = Math.min(100, (reBirth + 1) * 20);
			int effect = MyMainMenu.isEndless?Math.min(100, (reBirth ) * 20):eff;
			
			// An automatic grant still counts as a purchase when the fail gift was open and the
			// diamonds cover the price.
			if(isFailLibao && MyData.gameData.getDiamond() >= effect){
				buyLibaoSuccess();
			}
			
			if (isFailLibao || isReStartLibao) {
				failpar.clearActions();
				failpar.addAction(failparAction());
			}
		} else {
			if (isFailLibao || isReStartLibao) {
				failpar.clearActions();
				failpar.addAction(failparAction());
			}
		}
	}

	
	public void buyLibaoSuccess() {

		// Which branch runs depends on the flags stored when the gift was accepted. Fail gifts
		// revive, rush gifts resume with a rush, and restart gifts end the run.
		if (!isFailLibao) { //不是复活，是提速
			if (!isRushLibao) {

				if (isReStartLibao) {
					changeFail();
				}
			} else {
				setPause(false);
				eatItem_rush(7); // 速度加起来
				setRankStatus(1);
			}
		} else {

			GStage.removeActor(GLayer.top, group_fail); // 释放失败界面销毁
			if (libaop != null) {
				libaop.free();
				libaop = null;
			}

			index = 0;

			MyData.gameData
					.setDiamond(MyData.gameData.getDiamond()
							- Math.min(100, (reBirth + 1) * 20)); // 购买复活礼包减少的钻石
			reBirth = reBirth + 1; // 复活次数

			reBegin(); // 重刷，复活当前
			// Counters that reached 4 restart at 0 on revive. Any other value carries over.
			if (roleRelay == 4) {
				roleRelay = 0;
			}
			if (deathFly == 4) {
				deathFly = 0;
			}
			MyMainMenu.saveMedalData(4, 1); // 保存购买失败礼包复活的标记
											// (排行复活)
			eatItem_rush(4);

			setPause(false);
			setRankStatus(1);

		}

	}

	
	public void addkjcc(){
		// With isCaseA 0, no panel is shown and iskjcc stays unchanged.
		if (MyGift.isCaseA==0) {
			return;
		}
		iskjcc = true;
		final GGroupEx gGroupEx = new GGroupEx();
		final Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		
			@Override
			public boolean run(float delta, Actor actor) {
				iskjcc = false;
				gGroupEx.remove();
				gGroupEx.clear();
				return true;
			}
		});
		// The panel starts at x 848, the screen width used by the overlay rectangle. It slides in
		// over 0.3 s, stays for 5 s, then removes itself and clears iskjcc.
		gGroupEx.setPosition(848, 0);
		gGroupEx.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out),Actions.delay(5f),action2));
		final MyImgButton guankan = new MyImgButton(MyMainMenu.guanggao.findRegion("kjcc"), MyMainMenu.guanggao.findRegion("kjcc"), 360, 170, "ggbutton3", 0);
		guankan.standOut(1.15f);
		guankan.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				guankan.setColor(Color.GRAY);
				return true;
			}

		
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				guankan.setColor(Color.WHITE);
				GSound.playSound("u_buttom.ogg");
				System.out.println(MyGift.isCaseA+"==MyGift.isCaseA ");
				
			
				// The ad is shown only when the platform reports ads available and isCaseA is not
				// 0.
				if(GMain.payInter.isAD() && MyGift.isCaseA!=0){
					iskjcc = true;
					GMain.payInter.showAd(3,new ShowAdCallBack() {
					
						@Override
						public void success() {
							isplaygame = true;
							gGroupEx.remove();
							gGroupEx.clear();
						}
					
						@Override
						public void fail() {
							isplaygame = true;
							gGroupEx.remove();
							gGroupEx.clear();
						}
					
						@Override
						public void cancel() {
							isplaygame = true;
							gGroupEx.remove();
							gGroupEx.clear();
						}
					
						@Override
						public void click() {
							rushDistance = 230;
							isWishRush = true;
							isplaygame = true;
							eatItem_rush(3);
							gGroupEx.remove();
							gGroupEx.clear();
						}
					});
				}
					
			}
		});
		gGroupEx.addActor(guankan);
		GStage.addToLayer(GLayer.most, gGroupEx);
		
	}

	
	/**
	 * The flags are copied into fields only on buttonYes, so that the later success or failure
	 * callback knows which situation the gift belonged to.
	 */
	public void addLibao2(boolean flag, final boolean isFail,final boolean isRush,final boolean isReStart) {
		if (!MyGift.isThreeGift()) {
			if(!GMain.payInter.isAD()){
				gi = MyGift.gift.hhlb;
			}else{
				gi = MyGift.gift.showad;
				System.err.println("gi = gift.showad---else~~~");
			}
			new MyGift(gi, GLayer.most, null) {

				@Override
				public void buttonNo() {
					// Declining mirrors the accepted paths. A fail gift resumes the bar, a restart
					// gift ends the run, and a rush gift resumes through the countdown.
					if (isFail) {
						failpar.clearActions();
						failpar.addAction(failparAction());
					}
					if (!isRush) {
						if (isReStart) {
							changeFail();
						}
					} else {
						daojishi();
					}

				}

				@Override
				public void buttonYes() {
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					GMessage.send(10);
				}
			}.setSendRemove(true);

		} else {// 挑选礼包
			if(!GMain.payInter.isAD()){
				gi = MyGift.getGift();
			}else{
				gi = MyGift.gift.showad;
				System.err.println("gi = gift.showad---if~~~");
			}

			new MyGift(gi, GLayer.most, null) {

				@Override
				public void buttonNo() {
					if (isFail) {
						failpar.clearActions();
						failpar.addAction(failparAction());
					}
					if (!isRush) {
						if (isReStart) {
							changeFail();
						}
					} else {
						daojishi();
					}

				}

				@Override
				public void buttonYes() {

					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;

					MyGift.sendGift();
				}
			}.setSendRemove(true);
		}

	}

	public void checkGift() {
		// startGift is set before anything is shown, so this offer appears only once while the
		// flag stays true.
		if (MyGift.isCaseA == 3 && !MyMainMenu.startGift) {
			System.err.println("MyRank.checkGift+++++++++++++++++++++");
			if (!GMessage.is_12Min) {
				MyMainMenu.startGift = true;
				// Play stays paused until the player declines the gift or the ad finishes, fails
				// or is cancelled.
				setPause(true);
				System.err.println("checkGift礼包");
				if (!GMain.payInter.isAD()) {
					new MyGift(MyGift.getGift(), GLayer.top, null) {

						@Override
						public void buttonYes() {
							MyGift.sendGift();
						}

						@Override
						public void buttonNo() {
							setPause(false);
						}
					}.setSendRemove(true);
				} else {
					GMain.payInter.showAd(-1, new ShowAdCallBack() {
						@Override
						public void success() {
							setPause(false);
						}
						
						@Override
						public void fail() {
							setPause(false);
						}
						
						@Override
						public void cancel() {
							setPause(false);
						}
						
						@Override
						public void click() {
							
						}
					});
				}
			}
		}
	}

	/**
	 * 增加倒计时
	 */
	public void addCountDOwnSprite() {
		System.err.println("addCountDOwnSprite~~~");
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		GStage.addToLayer(GLayer.most, mengban);
		final Group group = new Group();
		GStage.addToLayer(GLayer.most, group);
		final GEffectGroup group1 = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group1);
		// Both particle systems are static and created lazily, so later countdowns reuse the
		// loaded effects.
		if (countdown == null) {
			countdown = new GParticleSystem("countdown.p", "particle.pack", 1,
					1);
		}
		if (countdown1 == null) {
			countdown1 = new GParticleSystem("countdown1.p", "particle.pack",
					1, 1);
		}
		final GParticleSprite f1 = countdown.create(424, 240, group);
		final GParticleSprite f2 = countdown1.create(424, 240, group1);
		// After the 4 s countdown, play resumes by clearing all three pause flags and setting the
		// rank status to 1. Then the overlay, both groups and both particle sprites are released.
		group1.addAction(Actions.sequence(Actions.delay(4F),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				setRankStatus(1);
				MyMainMenu.setPause(false);
				MyLoading.isPause = false;
				isPause = false;
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				
				GStage.removeActor(GLayer.most, mengban);
				
				f1.free();
				
				f2.free();
				
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				
				
				return true;
			}
		})));
	}

	
	@Override
	public void dispose() {
		GMain.payInter.clearBanner();
		MyMainMenu.saveTime();
		
		clearOpenWish(false);
		
		// mapbg is static and outlives this screen, so it is freed and nulled here for the next
		// instance to rebuild.
		if (mapbg != null) {
			mapbg.freeMapbg();
			mapbg = null;
		}
		freeParticle();

		clearItem();
		GStage.clearAllLayers();

		GSound.stopMusic();

		MyData.mapData.clear();
		MyData.rankMapData.clear();
		
		MyData.lotteryData.clear();
		
		
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();

		// The record is written after the per-run data is cleared, which leaves only gameData to
		// persist.
		GRecord.writeRecord(0, MyData.gameData);
		if (MySwitch.isHaveBanner) {
			GMain.payInter.updateScore();
		}
		// The counters are reset so a reused instance starts its session counts from zero.
		enterGameCount = 0;
		countGame = 0;
	}

	/**
	 * This revives like the paid fail gift, but without charging diamonds or saving the medal
	 * flag.
	 */
	public void fuHuo() {
		GStage.removeActor(GLayer.top, group_fail); // 释放失败界面销毁
		if (libaop != null) {
			libaop.free();
			libaop = null;
		}

		setPause(false);
		reBirth = reBirth + 1; // 复活次数
		index = 0;
		reBegin();
		if (roleRelay == 4) {
			roleRelay = 0;
		}
		if (deathFly == 4) {
			deathFly = 0;
		}

		eatItem_rush(4);

	}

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

        if(GMain.isDebug){ //快速查看广告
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
