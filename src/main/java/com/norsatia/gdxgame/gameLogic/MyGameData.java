/*
 * Holds one player's saved state: currencies and stamina, settings, role, mount and pet ownership
 * and levels, stage progress, achievements, ranked-match history, and gift, purchase and tutorial
 * flags. The same object is loaded by read and saved by write as one binary record with no field
 * tags, so each value must be read at the exact position and with the exact type it is written.
 * setGameData builds run bonuses from the selected role, plus the mount and pet when carried, then
 * passes ability flags to the inherited attribute setters through setGameTranslation. Setters that
 * change a selection or a role or mount level call setGameData again. Several static fields
 * (purchase counters, draw counts, last-login day, first-gift flag) are shared by every instance,
 * yet the constructor and read overwrite them and write saves them. setGameData also compares the
 * saved login day with today and zeroes the daily draw counters when the day has changed.
 */
package com.norsatia.gdxgame.gameLogic;

import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSecretUtil;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.scene.PkInformation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One object both receives a loaded record (read) and supplies the record to save (write). Values
 * pushed into inherited setters by setGameTranslation are not written by this write method. They
 * are rebuilt from role, mount and pet whenever setGameData runs.
 */
public class MyGameData extends MyGameAttributes implements GRecord.RecordReader, GRecord.RecordWriter
{



	/**
	 * Process-wide flag with no slot in the record. Neither read nor write touches it, so it
	 * starts as false again whenever the class is loaded.
	 */
	static boolean isPartPay = false;
	/**
	 * Static, so one counter is shared by all instances. write saves it, and both read and the
	 * full constructor replace it, so loading or building a second object resets the first
	 * object's view too.
	 */
	private static int buyMore15 = 0;                          // 购买次数

	/**
	 * Shared static flag that is saved and restored together with buyMore15 in the record.
	 */
	private static boolean isSMSPay = false;

	/**
	 * Adds one to the shared counter with no upper bound. The new value is persisted only when
	 * write next runs.
	 */
	public static void addBuyNumber() {
		buyMore15++;
	}

	public static int getBuyNumber() {
		return buyMore15;
	}

	public static boolean getPartPay() {
		return isPartPay;
	}

	public static void setPartPay(boolean isPartPay) {
		MyGameData.isPartPay = isPartPay;
	}

	public static boolean getSMSPay() {
		return isSMSPay;
	}

	public static void setSMSPay(boolean isSMSPay) {
		MyGameData.isSMSPay = isSMSPay;
	}

	/**
	 * Stamina count, stored and saved exactly as given. This class does no clamping or
	 * regeneration, and timeM and timeS below are likewise kept raw.
	 */
	private int power;
	private int timeM;
	private int timeS;
	private int diamond;
	private int gold;
	private int activeValue;
	private int giftNum;
	
	private boolean music;
	private boolean sound;
	private boolean fluency;
	private boolean showButton;
	private boolean operation;
	
	/**
	 * The four item-card states are plain ints, saved in this order right after the settings
	 * booleans. Their meaning is left to the callers.
	 */
	private int openDeathFly;                   /** 死亡飞行 */
	private int openRelay;                      /** 道具中继 */
	private int openSprint;                     /** 机械冲刺 */
	private int shield;                         /** 护盾 */
	
	/**
	 * Picks which of the six per-role level and advance fields the lookups use. Ids 0 to 5 are
	 * handled; any other id makes getRoleSelectLev and getRoleSelectAdvanceLev return 100.
	 */
	private int roleSelectId;
	private int roleLev_0;                     /** id_0 角色 */
	private int roleLev_1;                      /** id_1 的角色 */
	private int roleLev_2;
	private boolean rolePurchased_1;            /** id_1 角色是否已购买 */
	private boolean rolePurchased_2;
	/**
	 * Saved in the record and set by setRoleSelectLev. getRoleSelectLev() ignores it and reads
	 * roleLev_N for roleSelectId instead, and setGameData does the same.
	 */
	private int roleSelectLev;                  /** 现在选择的角色等级 */
	/**
	 * Count written just before the pet ids and used by read to know how many ids follow. write
	 * refreshes it from petHave.size(), so the saved count matches the list.
	 */
	private int petHaveSize;                    /** 之前拥有的宠物个数 */
	
	private int petSelectId;
	private boolean takePet;

	private int mountLev_0;                 /** id_0的木马 */
	private int mountLev_1;                 /** id_1的木马 */
	private int mountLev_2;
	private boolean mountPurchased_0;       /** id_0的木马是否已购买 */
	private boolean mountPurchased_1;
	private boolean mountPurchased_2;
	/**
	 * Stored and saved like roleSelectLev, but getMountSelectLev() and setGameData read mountLev_N
	 * for mountSelectId rather than this value.
	 */
	private int mountSelectLev;             /** 现在选择的木马等级 */
	private int mountSelectId;              /** 现在选择的木马id */
	private boolean takeMount;
	
	
	private boolean takenGiftToday;
	private int firstlandingDay;
	private int firstlandingMounth;
	private int firstlandingYear;
	private int lastYear;
	private int lastMonth;
	private int lastDay;
	private int lastHour;
	private int lastMin;
	private int lastSecond;
	/**
	 * Kept in the range 0 to 10 by setLandingDays, which wraps any value above 10 back to 0. read
	 * and the constructor assign it directly without that check.
	 */
	private int landingDays;
	
	/**
	 * read allocates the four stage arrays with 100 entries, and write always emits exactly the
	 * first 100 of each. Arrays given through the setters therefore need at least 100 entries, or
	 * write throws before the record is complete.
	 */
	private int[] rankStar;
	private int[] rankType;
	private int[] rankOpen;
	private int[] rankScore;
	/**
	 * Allocated with 10 entries by read, and write emits exactly 10.
	 */
	private int[] bigRankOpen;
	
	private boolean isPlayCg;
	/**
	 * Allocated with 200 entries by read, and write emits exactly 200, right after isPlayCg.
	 */
	private int[] medalGet;
	
	private int firstTraining;
	private int perfectPass;
	private int bossKill;
	private int parkourTalent;
	private int reBrithTimes;
	private int maxDistance;
	private int maxScore;
	private int starCatcher;
	private int spendMoney;
	private int powerFull;
	private int lucky;                     /** 七色彩蛋 */
	private int totalLand;
	private int deathTimes;
	private int mebius;
	private int getZero;
	private int zero;
	private int getAiKeSi;
	private int AiKeSi;
	private int getBelial;
	private int belial;
	private int getMount1;
	private int mountUplev1;
	private int getMount2;
	private int mountUplev2;
	private int getMount3;
	private int mountUplev3;
	private int naturalKnight;
	private int getPetNum;
	private int rankingChall;
	private int clearance;
	private int rankingRank;
	private int playmaker;
	
	private int maxGold;
	private int maxChallScore;                  /** 单机最高分数 */
	
	/**
	 * Not part of the record. It lives only in memory and starts at 0 for every new object.
	 */
	private int gameInnings;
	
	/************* 加成 ************/
	
	private int coinPercent;                     /** 金币百分比 */
	
	private int scorePercent;                     /** 分数百分比 */
	
	private float magnetTime;                     /** 吸铁石时间 */
	
	private int goldFrequently;                   /** 金币来袭 */
	
	private float powerTime;                      /** 能量时间 */
	
	private float rushTime;                       /** 加速冲刺时间 */
	/**
	 * Receives only the role's rush time in setGameData. rushTime additionally adds the mount and
	 * pet contributions.
	 */
	private float rushTime1;                      /** 加速冲刺时间(无宠物) */
	
	private float escalatorTime;                  /** 电梯时间 */
	
	/**
	 * Saved and restored with the bonus block. setGameTranslation reads the matching amounts from
	 * the mount and pet objects rather than from these three fields.
	 */
	private int goldFlyAdd;                       //飞行中吃金币加金币
	
	private boolean fiveBonus;                    //飞行中吃金币加分*5

	private int enemyKillIncrement;               //加踩怪奖励

	private boolean openFly;                      // 是否拥有飞行能量

	private boolean canJumpThrice;                //  可三段跳

	private boolean canGlide;                     //能否滑翔

	/**
	 * Not saved. It keeps whatever the setter last stored in memory.
	 */
	private int propsTalent;

	/**
	 * setMainQusetId wraps ids above 86 back to 65. getMainQusetId never returns less than 1,
	 * though the stored value can be 0.
	 */
	private int mainQusetId;                  /** 主线任务信息 */
	private int mainQusetFinishNum;              /** 已完成的主线任务数量 */
	

	private String playerName;
	private int playerHeadId;
	private int historyDistanceRoleId;
	private boolean isTeach;                /** 是否教过新手 */

	/**
	 * Held as a float but saved with an int cast, so fractions of a unit do not survive a save and
	 * load.
	 */
	private float dayPay;                    //当天付费金额


	public static int getChoujiangOneNum() {
		return choujiangOneNum;
	}

	public static void setChoujiangOneNum(int choujiangOneNum) {
		MyGameData.choujiangOneNum = choujiangOneNum;
	}

	public static int getChoujiangTenNum() {
		return choujiangTenNum;
	}

	public static void setChoujiangTenNum(int choujiangTenNum) {
		MyGameData.choujiangTenNum = choujiangTenNum;
	}

	static int choujiangOneNum = 0;
	static int choujiangTenNum = 0;

	public static int getChongwuChoujiangNum() {
		return chongwuChoujiangNum;
	}

	public static void setChongwuChoujiangNum(int num) {
		chongwuChoujiangNum = num;
	}

	static int chongwuChoujiangNum = 0;
	
	/**
	 * Ids of owned pets. read replaces this list with a fresh one holding petHaveSize ids from the
	 * stream.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	
	private int[] unlock;               /**该数组用于存放一次性道具的解锁或未解锁状态，默认0未解锁*/
	/**
	 * Both ranked-battle tables are 10 by 10, but only columns 0 to 3 of each of the 10 rows are
	 * saved and loaded. The default array is full of nulls, and writeUTF throws on null, so all 40
	 * saved cells must hold strings before write runs.
	 */
	public String[][] pwsPlayActorNowList = new String[10][10];        /** 当前战报*/
	public String[][] pwsPlayActorHistoryList = new String[10][10];     /** 历史战报 */

	private int challOpen;              /**该变量等于1表示段位赛可以玩了，等于2表示可以领取奖励了*/
	
	private int spendRMB;
	
	private boolean lastPkResult;
	
	private int losingTimes;
	
	private int winningTimes;
	
	/**
	 * Ranked match history. Only the first pkTitleSize entries are written, each as 15 values, and
	 * read rebuilds the list from exactly that many entries.
	 */
	private ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
	
	/**
	 * Number of pkTitle entries to save. It is not derived from the list, so callers must keep it
	 * no larger than pkTitle.size(), or write throws while indexing past the end.
	 */
	private int pkTitleSize;                    /** 个数 */
	
	private boolean isUseRushFirst;             //是否使用过加速优惠

	private boolean isBuyTiYanLiBao = false;			//购买初手大礼包
	
	private boolean isGetPower1;                    /**鈴月体力领取 */
	
	private boolean isGetPower2;                    /**无惧时光领取 */

	private boolean isGetNewYearLibao = false;				//是否领取新春礼包

	private boolean isGetActiveLiBao = false;				//是否购买活跃礼包

	private boolean isGetWeiXinLiBao = false;				//是否购买微信关注礼包

	private int roleLev_3;                      /** id_3的角色 */
	private int roleLev_4;                      /** id_4的角色 */

	private int roleLev_5;                      /** id_5的角色 */
	private boolean rolePurchased_5;            /** id_5的角色是否已购买 */
	private boolean rolePurchased_3;            /** id_3的角色是否已购买 */
	private boolean rolePurchased_4;            /** id_4的角色是否已购买 */
	private int mountLev_3;                 /** id_3的木马 */
	private boolean mountPurchased_3;            /** id_3的木马是否已购买 */
	private int roleAdvance0;                   /** id_0角色的进阶等级 */
	private int roleAdvance1;                   /** id_1角色的进阶等级 */
	private int roleAdvance2;                   /** id_2角色的进阶等级 */
	private int roleAdvance3;                   /** id_3角色的进阶等级 */
	private int roleAdvance4;                   /** id_4角色的进阶等级 */
	private int roleAdvance5;                   /** id_5角色的进阶等级 */
	private boolean isGetNewYearLiBao2;				//是否领取新春礼包
	private int roleFrag0;                      /** 角色碎片 */
	private int roleFrag1;
	private int roleFrag2;
	private int roleFrag3;
	private int roleFrag4;
	private int roleFrag5;
	private boolean isBuyGGHDLB = false;
	private int userId;                         /** 用户的id 用来做排位赛的区别 */
	private int myPwsScore;                     /** 我的排位赛分数 */
	private int myPwsDistance;                  /** 我的排位赛距离*/

	private boolean isGetXSlibao;                  /** 无尽限时礼包 */
	
	private boolean isFinishTeachFirstRank;        /** 第一次进排位赛 */
	
	private boolean isFinishTeachSecondRank;        /**  第二次教学 */
	
	private boolean isRoleUp;                       /** 第一次升级角色 */
	
	private boolean isFinishTeachThirdRank;         /** 第三次教学 */
	 
	private boolean isMainQuestTeach;               /** 主线任务教学 */
	
	private boolean isPetTeach;                    /**  宠物教学 */
	private boolean isHouseTeach;                  /** 豪宅系统教学 */
	
	private boolean isVIP;//是否vip
	private boolean isGetVipLibao;// 是否领取过vip礼包
	private int bossTicket;                 /** boss门票 */
	
	private int bossHongbaoNum;             /** 红包数量*/  
	
	private int endLessBallNum;             /** 球的数量 */
	
	private int bossEndLessBallNum;         /**boss或者无尽模式的球数量 */
	
	private int tryPlayTimes;               /** 试玩的次数 */
	
	private boolean isFirstCharge;          /** 第一次充值 */
	
	private boolean isTeachBossEndless;     /** 学过boss或无尽模式的新手教程 */
	
	private boolean isTeachZhuanPan;           /** 是否已经教过转盘 */
	
	private boolean isFirstNotice;          /** 是否第一次进入游戏 */

	private int freeBirth;					/** 免费复活次数 */
	
	private int reviveNum;                  /** 无尽模式复活次数*/
	
	private boolean isSubmit;               /** 是否已经登记 */
	
	public int isGoRankBuyCahoZhi = 0;         //是否进过排位赛或购买过彩票 0表示空，1表示进过排位赛，2表示购买过彩票
	
	private int todayBuyNum;             /** 今日报名次数 */
	
	private boolean isSubmitPWS;           /** 是否已经报名排位赛 */
	private int maxPwsSScore;               /** 排位赛最高分数 */
	/**
	 * A new object starts with a random ranking between 8655 and 76966 from GTools.getRandom. read
	 * and the full constructor replace it with the saved value.
	 */
	private int maxPwsRanking = GTools.getRandom(8655, 76966);             /** 排位赛最高排名，初始为随机名次 */
	boolean goNowPWS;
	boolean goHistoryPWS;
	private int fontShuJiaReward;               /** 数甲领取礼包 */
	/**
	 * read fills this array in place and write emits all of it, so it must already exist before
	 * read runs. Its length must match the one used when the record was written, or every later
	 * field shifts.
	 */
	private int[]fontShujia;                       /** 数甲基础界面 */
	/**
	 * Same in-place rule as fontShujia: the current length decides how many booleans are read and
	 * written.
	 */
	private boolean fanli[];                      /** 返利 */
	private boolean isGetSJLB;                       /** 是否购买数甲礼包**/
	private boolean isJuJuerwlb;                      /** 卡卡西礼包**/

	private boolean isGetZQLB;
	private boolean isGetGQLB;                   //购买过期礼包

	private int choujiangcishu;                   //玩家免费抽奖次数
	private int dailyShowTurntable;               //每日可以抽卡的次数
	private boolean  FreeChoujiang;             //免费抽奖状态
	public  static  Calendar c = Calendar.getInstance();
	/**
	 * Date text from DateFormat.getDateInstance(), which depends on the default locale and time
	 * zone. The starting value "0" never equals a formatted date, so the first isLoginToday check
	 * on a fresh object is false.
	 */
	static String loginTime = "0";                    //最后登录的的时间

	public static boolean isFirstGift = false;			//是否是第一次赠送十次抽取

	/**
	 * Leaves fields at their defaults so that read can fill them. read allocates petHave, pkTitle
	 * and the stage and medal arrays itself, but unlock, fontShujia and fanli must be set through
	 * their setters first because read loops over their current lengths.
	 */
	public MyGameData()
	{
	}

	/**
	 * Builds a full state from explicit values. It also overwrites the shared static counters,
	 * loginTime and isFirstGift, which changes them for every instance. Fields with no parameter
	 * here, such as isBuyTiYanLiBao, tryPlayTimes, gameInnings and propsTalent, keep their initial
	 * values. The int dayPay is widened to float.
	 */
	public MyGameData(int power, int timeM, int timeS, int diamond, int gold, int activeValue, int giftNum, boolean music, boolean sound,
			boolean fluency, boolean showButton, boolean operation,int openDeathFly, int openRelay,
			int openSprint, int shield, int roleSelectId, int roleLev_0, int roleLev_1, int roleLev_2,
			boolean rolePurchased_1, boolean rolePurchased_2, ArrayList<Integer> petHave, int petSelectId, boolean  takePet,int mountLev_0, int mountLev_1,
			int mountLev_2, boolean mountPurchased_0, boolean mountPurchased_1, boolean mountPurchased_2, int mountSelectId, boolean takeMount,
			int lastYear, int lastMonth, int lastDay, int lastHour, int lastMin, int lastSecond, int landingDays, boolean takenGiftToday,
			int firstlandingDay, int firstlandingMounth, int firstlandingYear, int[] rankStar, int[]rankType,int[] rankOpen,
			int[] rankScore,int[] bigRankOpen,boolean isPlayCg, int[] medalGet,int firstTraining, int perfectPass, int bossKill, int parkourTalent,
			int reBrithTimes, int maxDistance, int maxScore, int starCatcher, int spendMoney, int powerFull, int lucky, int totalLand,
			int deathTimes, int mebius, int getZero, int zero, int getBelial, int belial, int getMount1, int mountUplev1, int getMount2, int mountUplev2,
			int getMount3, int mountUplev3, int naturalKnight, int getPetNum, int rankingChall, int clearance, int rankingRank, int playmaker,
			int maxGold, int maxChallScore, String playerName, int playerHeadId, int historyDistanceRoleId,
			boolean isTeach, int[] unlock, int challOpen, int spendRMB, boolean lastPkResult, int losingTimes,
			int winningTimes, ArrayList<PkInformation> pkTitle, int pkTitleSize, boolean isUseRushFirst, boolean isBuyTiYanLiBao, boolean isGetPower1, boolean isGetPower2, boolean isGetNewYearLibao, boolean isGetActiveLiBao, boolean isGetWeiXinLiBao, int roleLev_3, int roleLev_4,
			 boolean rolePurchased_3,boolean rolePurchased_4, int mountLev_3, boolean mountPurchased_3, int roleAdvance0,
			int roleAdvance1, int roleAdvance2, int roleAdvance3, int roleAdvance4, boolean isGetNewYearLiBao2,
			int mainQusetId, int mainQusetFinishNum, int roleFrag0, int roleFrag1, int roleFrag2, int roleFrag3, int roleFrag4,
			boolean isBuyGGHDLB, int userId, int myPwsScore, int myPwsDistance, boolean isGetXSlibao, boolean isFinishTeachFirstRank,
			boolean isFinishTeachSecondRank, boolean isRoleUp, boolean isFinishTeachThirdRank, boolean isMainQuestTeach, boolean isPetTeach,
			boolean isHouseTeach, boolean isVIP,boolean isGetVipLibao, int bossTicket, int bossHongbaoNum, int endLessBallNum, int bossEndLessBallNum,
			int dayPay, boolean isDrawTwoRMB, boolean isDrawSixRMB, boolean isFirstCharge, boolean isTeachBossEndless, boolean isTeachZhuanPan,
			boolean isFirstNotice, int buyMore15, boolean isSMSPay,int freeBirth, boolean isSubmit,
			boolean rolePurchased_5, int roleLev_5,int roleAdvance5, int roleFrag5, int getAiKeSi, int aiKeSi,int isGoRankBuyCahoZhi, int todayBuyNum,int reviveNum,
			boolean isSubmitPWS, int maxPwsSScore, int maxPwsRanking, boolean goNowPWS, boolean goHistoryPWS, String[][] pwsPlayActorNowList, String[][] pwsPlayActorHistoryList,int[] fontShujia,
			int fontShuJiaReward, boolean fanli[],boolean isGetSJLB,boolean isJuJuerwlb, boolean isGetZQLB ,int choujiangcishu,int dailyShowTurntable,
			boolean FreeChoujiang,boolean isGetGQLB,String loginTime,int choujiangOneNum,int choujiangTenNum,int chongwuChoujiangNum,boolean isFirstGift)
	{
		this.power = power;
		this.timeM = timeM;
		this.timeS = timeS; /** 体力相关 */
		this.diamond = diamond; /** 钻石 */
		this.gold = gold;       /** 金币 */
		this.activeValue = activeValue; /** 活跃值 */
		this.giftNum = giftNum;         /** 礼物数量 */
		
		this.music = music;
		this.sound = sound;
		this.fluency = fluency;
		this.showButton = showButton;
		this.operation = operation;                 /** 设置相关 */
		
		this.openDeathFly = openDeathFly;             /** 死亡飞行 */
		this.openRelay = openRelay;                   /** 道具中继 */ 
		this.openSprint = openSprint;                 /** 机械冲刺 */
		this.shield = shield;                         /** 护盾 */       /** 道具相关 */

		this.roleSelectId = roleSelectId;
		this.roleLev_0 = roleLev_0;
		this.roleLev_1 = roleLev_1;
		this.roleLev_2 = roleLev_2;
		this.rolePurchased_1 = rolePurchased_1;
		this.rolePurchased_2 = rolePurchased_2;
		roleSelectLev = getRoleSelectLev(roleSelectId); /** 角色相关 */
		
		this.petHave = petHave;
		// petHave must be non-null here. The count is taken once, so later edits made through
		// getPetHave leave petHaveSize out of date until write recounts it.
		petHaveSize = petHave.size();
		this.petSelectId = petSelectId;
		this.takePet = takePet;           /** 宠物相关 */
		
		this.mountLev_0 = mountLev_0;               /** 木马相关 */
		this.mountLev_1 = mountLev_1;
		this.mountLev_2 = mountLev_2;
		this.mountPurchased_0 = mountPurchased_0;
		this.mountPurchased_1 = mountPurchased_1;
		this.mountPurchased_2 = mountPurchased_2;
		mountSelectLev = getMountSelectLev(mountSelectId);
		this.mountSelectId = mountSelectId;
		this.takeMount = takeMount;
		
		this.takenGiftToday = takenGiftToday;                 /** 登陆相关 */
		this.firstlandingDay = firstlandingDay;
		this.firstlandingMounth = firstlandingMounth;
		this.firstlandingYear = firstlandingYear;
		this.lastYear = lastYear;
		this.lastMonth = lastMonth;
		this.lastDay = lastDay;
		this.lastHour = lastHour;
		this.lastMin = lastMin;
		this.lastSecond = lastSecond;
		this.landingDays = landingDays;

		this.rankStar = rankStar;
		this.rankType = rankType;
		this.rankOpen = rankOpen;
		this.rankScore = rankScore;
		this.bigRankOpen = bigRankOpen;               /** 关卡相关 */
		
		this.isPlayCg = isPlayCg;
		this.medalGet = medalGet;                     /** 隐藏成就相关 */
		
		this.firstTraining = firstTraining;           /** 新手训练 */
		this.perfectPass = perfectPass;               /** 首次完美通关 */
		this.bossKill = bossKill;                     /** 首杀魔王 */
		this.parkourTalent = parkourTalent;           /** 跑酷天才 */
		this.reBrithTimes = reBrithTimes;             /** 复活次数 */
		this.maxDistance = maxDistance;               /** 最大距离 */
		this.maxScore = maxScore;                     /** 最大分数 */
		this.starCatcher = starCatcher;               /** 星星收集者 */
		this.spendMoney = spendMoney;                 /** 花费钻石 */
		this.powerFull = powerFull;                   /** 满体力 */
		this.lucky = lucky;                           /** 七色幸运 */
		this.totalLand = totalLand;                   /** 地图全满 */
		this.deathTimes = deathTimes;                 /** 死亡次数 */
		this.mebius = mebius;                         /** 二世轮回 */
		this.getZero = getZero;                       /** 零号技解锁 */
		this.zero = zero;                             /** 零号技等级*/
		this.getBelial = getBelial;                   /** 贝里亚尔解锁 */
		this.belial = belial;                         /** 贝里亚尔等级*/
		this.getMount1 = getMount1;                   /** 解锁额外1号马*/
		this.mountUplev1 = mountUplev1;               /** 额外1号马加强*/
		this.getMount2 = getMount2;                   /** 解锁额外2号马*/
		this.mountUplev2 = mountUplev2;               /** 额外2号马加强*/
		this.getMount3 = getMount3;                   /** 解锁额外3号马*/
		this.mountUplev3 = mountUplev3;               /** 额外3号马加强*/
		this.naturalKnight = naturalKnight;           /** 天然骑士*/
		this.getPetNum = getPetNum;                   /** 同期宠物数量（新手误入）*/
		this.rankingChall = rankingChall;             /** 终极挑战者*/
		this.clearance = clearance;                   /** 所有地图过关*/
		this.rankingRank = rankingRank;               /** 天梯之巅*/
		this.playmaker = playmaker;                   /** 排位赛玩家*/

		this.maxGold = maxGold;                       /** 单机累积金币*/
		this.maxChallScore = maxChallScore;           /** 最高积分*/


		this.playerName = playerName;                   /** 玩家名字 */
		this.playerHeadId = playerHeadId;
		this.historyDistanceRoleId = historyDistanceRoleId;   /** 最远距离的头像*/
		this.isTeach = isTeach;

		this.unlock = unlock;
		this.challOpen = challOpen;
		
		this.spendRMB = spendRMB;                         /**花费人民币 */
		this.lastPkResult = lastPkResult;                /**上次pk结果 */
		this.losingTimes = losingTimes;                 /**连败次数*/
		this.winningTimes = winningTimes;                 /**连胜次数*/
		this.pkTitle = pkTitle;                            /**pk结果 */
		this.pkTitleSize = pkTitleSize;
		
		this.isUseRushFirst = isUseRushFirst;
		
		this.isGetPower1 = isGetPower1;
		this.isGetPower2 = isGetPower2;
		this.isGetNewYearLibao = isGetNewYearLibao;
		this.isGetActiveLiBao = isGetActiveLiBao;
		this.isGetWeiXinLiBao = isGetWeiXinLiBao;

		this.roleLev_3 = roleLev_3;
		this.roleLev_4 = roleLev_4;
		this.roleLev_5 = roleLev_5;
		this.rolePurchased_3 = rolePurchased_3;
		this.rolePurchased_4 = rolePurchased_4;
		this.rolePurchased_5 = rolePurchased_5;
		this.mountLev_3 = mountLev_3;
		this.mountPurchased_3 = mountPurchased_3;
		this.roleAdvance0 = roleAdvance0;
		this.roleAdvance1 = roleAdvance1;
		this.roleAdvance2 = roleAdvance2;
		this.roleAdvance3 = roleAdvance3;
		this.roleAdvance4 = roleAdvance4;
		this.roleAdvance5 = roleAdvance5;
		this.isGetNewYearLiBao2 = isGetNewYearLiBao2;

		this.roleFrag0 = roleFrag0;
		this.roleFrag1 = roleFrag1;
		this.roleFrag2 = roleFrag2;
		this.roleFrag3 = roleFrag3;
		this.roleFrag4 = roleFrag4;
		this.roleFrag5 = roleFrag5;

		this.isBuyGGHDLB = isBuyGGHDLB;

		this.userId = userId;
		this.myPwsScore = myPwsScore;
		this.myPwsDistance = myPwsDistance;
		
		this.isGetXSlibao = isGetXSlibao;
		this.isFinishTeachFirstRank = isFinishTeachFirstRank;
		this.isFinishTeachSecondRank = isFinishTeachSecondRank;
		
		this.isFinishTeachThirdRank = isFinishTeachThirdRank;
		
		this.isMainQuestTeach = isMainQuestTeach;
		
		this.isPetTeach = isPetTeach;
		this.isHouseTeach = isHouseTeach;
		
		this.isVIP = isVIP;
		this.isGetVipLibao = isGetVipLibao;
		
		this.bossTicket = bossTicket;
		this.bossHongbaoNum = bossHongbaoNum;
		this.endLessBallNum = endLessBallNum;
		this.bossEndLessBallNum = bossEndLessBallNum;
		
		this.dayPay = dayPay;
		
		this.isDrawTwoRMB = isDrawTwoRMB;
		this.isDrawSixRMB = isDrawSixRMB;
		
		this.isFirstCharge = isFirstCharge;
		
		this.isTeachBossEndless = isTeachBossEndless;
		
		this.isTeachZhuanPan = isTeachZhuanPan;
		this.isFirstNotice = isFirstNotice;
		
		// Static assignments inside a constructor: building any MyGameData replaces the shared
		// purchase counter and SMS flag for all instances.
		MyGameData.buyMore15 = buyMore15;
		MyGameData.isSMSPay = isSMSPay;

		this.freeBirth = freeBirth;
		
		this.isSubmit = isSubmit;
		
		this.AiKeSi = aiKeSi;
		this.getAiKeSi = getAiKeSi;
		
		this.isGoRankBuyCahoZhi = isGoRankBuyCahoZhi;
		
		this.todayBuyNum = todayBuyNum;
		this.reviveNum = reviveNum;
		
		this.isSubmitPWS = isSubmitPWS;
		this.maxPwsSScore = maxPwsSScore;
		this.maxPwsRanking = maxPwsRanking;
		this.goNowPWS = goNowPWS;
		this.goHistoryPWS = goHistoryPWS;
		this.pwsPlayActorNowList = pwsPlayActorNowList;
		this.pwsPlayActorHistoryList = pwsPlayActorHistoryList;
		this.fontShujia  = fontShujia;
		this.fontShuJiaReward = fontShuJiaReward;
		this.fanli = fanli;
		this.isGetSJLB = isGetSJLB;
		this.isJuJuerwlb = isJuJuerwlb;
		this.isGetZQLB = isGetZQLB;

		this.choujiangcishu = choujiangcishu;
		this.dailyShowTurntable = dailyShowTurntable;
		this.FreeChoujiang = FreeChoujiang;
		this.isGetGQLB = isGetGQLB;

		// Replacing the shared login day here decides whether the next setGameData treats the
		// session as a new day and zeroes the draw counters.
		MyGameData.loginTime = loginTime;
		MyGameData.choujiangOneNum = choujiangOneNum;
		MyGameData.choujiangTenNum = choujiangTenNum;
		MyGameData.chongwuChoujiangNum = chongwuChoujiangNum;

		MyGameData.isFirstGift = isFirstGift;
	}

	public int getIsGoRankBuyCahoZhi()
	{
		return isGoRankBuyCahoZhi;
	}
	public void setIsGoRankBuyCahoZhi(int isGoRankBuyCahoZhi)
	{
		this.isGoRankBuyCahoZhi = isGoRankBuyCahoZhi;
	}
	
	
	/**
	 * Maps a mount id to its level field. Ids 0 to 3 are handled, so id 2 returns mountLev_2,
	 * while id 7 falls to the default and returns 100.
	 */
	private int getMountSelectLev(int mountId)
	{
		switch (mountId) {
		case 0:
			return mountLev_0;
			
		case 1:
			return mountLev_1;

        case 2:
            return mountLev_2;

        case 3:
			return mountLev_3;

		default:
			return 100;
		}
	}
	
	/**
	 * Recomputes the level from roleSelectId and roleLev_N each time rather than returning the
	 * stored roleSelectLev.
	 */
	public int getRoleSelectLev()
	{
		return getRoleSelectLev(roleSelectId);
	}

	/**
	 * @param roleSelectLev 选择的角色等级
	 */
	public void setRoleSelectLev(int roleSelectLev)
	{
		// Only the stored copy changes. The following setGameData still builds the role from
		// roleLev_N for roleSelectId, so the derived bonuses do not depend on this argument.
		this.roleSelectLev = roleSelectLev;
		setGameData();
	}

	public int getRoleSelectAdvanceLev()
	{
		return getRoleSelectAdvanceLev(roleSelectId);
	}
	
	/**
	 * Same mapping as getRoleSelectLev but over the advance fields. Id 4 returns roleAdvance4; any
	 * id outside 0 to 5 returns 100.
	 */
	public int getRoleSelectAdvanceLev(int id) {
		switch (id) {
		case 0:
			return roleAdvance0;

		case 1:
			return roleAdvance1;

		case 2:
			return roleAdvance2;

		case 3:
			return roleAdvance3;

		case 4:
			return roleAdvance4;

		case 5:
			return roleAdvance5;

		default:
			return 100;
		}
	}
	
	/**
	 * Maps role ids 0 to 5 onto roleLev_0 through roleLev_5. Used by setGameData and the
	 * constructor to size the role object.
	 */
	public int getRoleSelectLev(int roleId)
	{
		switch (roleId) {
		case 0:
			return roleLev_0;

		case 1:
			return roleLev_1;

		case 2:
			return roleLev_2;

		case 3:
			return roleLev_3;

		case 4:
			return roleLev_4;

		case 5:
			return roleLev_5;

		default:
			return 100;
		}
	}
	
	/**
	 * @return 体力
	 */
	public int getPower()
	{
		return power;
	}
	/**
	 * @param p 体力
	 */
	public void setPower(int p)
	{
		power = p;
	}	
	/**
	 * @return 分钟
	 */
	public int getTimeM()
	{
		return timeM;
	}
	/**
	 * @param time 分钟
	 */
	public void setTimeM(int time)
	{
		timeM = time;
	}
	/**
	 * @return 秒
	 */
	public int getTimeS()
	{
		return timeS;
	}
	/**
	 * @param time 秒
	 */
	public void setTimeS(int time)
	{
		timeS = time;
	}
	/**
	 * @return 钻石
	 */
	public int getDiamond()
	{
		return diamond;
	}
	/**
	 * @param num 钻石
	 */
	public void setDiamond(int num)
	{
		diamond = num;
	}

	/**
	 * @return 金币
	 */
	public int getGold()
	{
		return gold;
	}
	/**
	 * @param num 金币
	 */
	public void setGold(int num)
	{
		gold = num;
	}
	
	/**
	 * @return 活跃值
	 */
	
	public int getActiveValue()
	{
		return activeValue;
	}
	/**
	 * @param num 活跃值，最多600
	 */
	public void setActiveValue(int num)
	{
		// Caps only the top: 650 becomes 600, 600 stays 600, and negative values pass through
		// unchanged.
		activeValue = num;
		if(activeValue >=600)
		{
			activeValue = 600;
		}
	}
	
	
	
	/**
	 * @return 礼物个数
	 */
	public int getGiftNum()
	{
		return giftNum;
	}
	
	/**
	 * @param giftNum 礼物个数
	 */
	public void setGiftNum(int giftNum)
	{
		this.giftNum = giftNum;
	}
	
	/**
	 * @param music 背景音乐开关
	 */
	public void setMusic(boolean music)
	{
		this.music = music;
	}
	/**
	 * @return 背景音乐开关
	 */
	public boolean isMusic()
	{
		return music;
	}
	/**
	 * @param sound 游戏音效开关
	 */
	public void setSound(boolean sound)
	{
		this.sound = sound;
	}
	/**
	 * @return 游戏音效开关
	 */
	public boolean isSound()
	{
		return sound;
	}
	/**
	 * @param fluency 游戏流畅开关
	 */
	public void setFluency(boolean fluency)
	{
		this.fluency = fluency;
	}
	/**
	 * @return 游戏流畅开关
	 */
	public boolean isFluency()
	{
		return fluency;
	}
	/**
	 * @param showButton 游戏按钮显示
	 */
	public void setShowButton(boolean showButton)
	{
		this.showButton = showButton;
	}
	/**
	 * @return 游戏按钮显示
	 */
	public boolean isShowButton()
	{
		return showButton;
	}

	public void setOperation(boolean operation)
	{
		this.operation = operation;
	}

	public boolean isOperation()
	{
		return operation;
	}


	/** 开始游戏时读取数据 */
	public void setGameData()
	{
        // Recomputes every run bonus from the selected role and, when carried, the selected mount
        // and pet. It then applies ability flags via setGameTranslation and finally runs the daily
        // draw-counter reset. pet stays null unless takePet is true, which setGameTranslation
        // relies on for its null checks.
        MyPet  pet = null;

        // The role is rebuilt from its id, its current level field and its advance level. Role ids
        // outside 0 to 5 reach MyRole with level and advance of 100.
        MyRole  role = new MyRole(roleSelectId ,getRoleSelectLev(roleSelectId),getRoleSelectAdvanceLev(roleSelectId));

        // Percent bonuses start from the role's base value plus its equipment value. The mount and
        // pet amounts below are then added on top.
        coinPercent = role.getCoinPercent() + role.getCoinPercentEquip();                       /** 金币百分比 */
        scorePercent = role.getScorePercent() + role.getScorePercentEquip();                    /** 分数百分比 */
	    magnetTime = role.getMagnetTime();                                                      /** 吸铁石时间 */
        goldFrequently = role.getGoldFrequently();                                              /** 金币来袭 */
        powerTime = role.getPowerTime();                                                        /** 能量时间 */
        rushTime = role.getRushTime();                                                          /** 加速冲刺时间 */
		// Taken before the mount and pet additions, so it keeps the role-only rush time while
		// rushTime goes on to grow.
		rushTime1 = role.getRushTime();                                                          /** 加速冲刺时间(无宠物) */
        escalatorTime = role.getEscalatorTime();                                                /** 电梯时间 */

        MyMount  mount;
		// A mount contributes only when takeMount is set. Otherwise mount stays null and
		// setGameTranslation skips all mount upgrades.
		if(!takeMount){
			mount = null;
		}else{
			mount = new MyMount(mountSelectId,getMountSelectLev(mountSelectId));

	        coinPercent += mount.getCoinPercent();
	        scorePercent += mount.getScorePercent();                   /** 分数百分比 */
		    magnetTime += mount.getMagnetTime();                       /** 吸铁石时间 */
	        goldFrequently += mount.getGoldFrequently();               /** 金币来袭 */
	        powerTime += mount.getPowerTime();                         /** 能量时间 */
	        rushTime += mount.getRushTime();                           /** 加速冲刺时间 */
	        escalatorTime += mount.getEscalatorTime();                 /** 电梯时间 */
		}

		// The pet object comes from the shared MyData.petData by petSelectId. Unlike the mount,
		// the pet adds nothing to goldFrequently.
		if(takePet){
            pet = MyData.petData.get(petSelectId);

            coinPercent += pet.getCoinPercent();
            scorePercent += pet.getScorePercent();                /** 分数百分比 */
            magnetTime += pet.getMagnetTime();                   /** 吸铁石时间 */
            powerTime += pet.getPowerTime();                    /** 能量时间 */
            rushTime += pet.getRushTime();                       /** 加速冲刺时间 */
            escalatorTime += pet.getEscalatorTime();             /** 电梯时间 */
		}

		// Only goldFrequently is capped. For example, role 60 plus mount 50 gives 110, which is
		// stored as 100; the other sums have no ceiling here.
		if(goldFrequently > 100){
			goldFrequently = 100;
		}

        // Runs after the sums so that the ability flags see the same role, mount and pet objects
        // that produced the numbers above.
        setGameTranslation(role,mount,pet);

		// Compares the saved login day with today's formatted date. On a new day, or while
		// loginTime is still "0", the three shared draw counters go back to 0.
		if(!isLoginToday()){
			//更新抽奖次数
			setChoujiangOneNum(0);
			setChoujiangTenNum(0);
			setChongwuChoujiangNum(0);
		}
		// Stamps today on every call, so the reset above happens only on the first setGameData of
		// a new calendar day.
		saveloginTime();
	}

	/** 开始游戏时读取数据 */
	public void setGameTranslation(MyRole role,MyMount mount,MyPet pet)
	{
        // Role flags are applied first, then the mount and the pet may raise them. The later steps
        // read back values just set through the inherited getters, so moving a role step after its
        // mount or pet step would change the results.
        setCanGilde(role.isCanGilde());           /** 是否可以滑翔 */
        setCanJumpThice(role.isCanJumpThice());   /** 是否可以三段跳 */
		setCanJumpFour(role.isCanJumpFour());

        setReBrith(role.isReBrith());         /** 是否有重生*/
        setChangeGold(role.isChangeGold());

        setFastGoSky(role.isFastGoSky());       /** 是否有吃能量快速达到天空 */
        setTimeSpaceBig(role.isTimeSpaceBig()); /** 是否有吃时空加大 */
        setOpenShield(role.isOpenShield());     /** 是否开启护盾 */

        setOpenFly(role.isOpenFly());
        // The fly length is set only when the role can fly. Otherwise the inherited length keeps
        // whatever value it last had.
        if(role.isOpenFly()){
            setOpenFlyLength(role.getOpenFlyLength());
		}

		if(mount != null && mount.isOpenFly()){
			setOpenFly(true);
			// A flying mount turns flight on and makes the length at least 400. For example, a
			// role length of 300 gives 400, while 500 stays 500.
			setOpenFlyLength(role.getOpenFlyLength() > 400 ? role.getOpenFlyLength():400);
		}

        setInterceptMissile(role.isInterceptMissile());
        // The fixed count of 1000 is set only when the role has the ability; without it the
        // previous count is left as it was. setRushAddNum below follows the same pattern.
        if(role.isInterceptMissile()){
            setInterceptMissileNum(1000);
        }

        setRushAdd(role.isRushAdd());
        if(role.isRushAdd()){
            setRushAddNum(1000);
        }

        setKillEnemyAdd(role.isKillEnemyAdd());
        if(!role.isKillEnemyAdd()){
            setKillEnemyMultiple(0);
        }else{
            // The role multiplier is stored plus one, so a role with multiplier 2 gives 3, and a
            // role without the ability gives 0.
            setKillEnemyMultiple(role.getKillEnemyMultiple() + 1);
		}
		if(mount != null && mount.getEnemyKillIncrement() > 0)
		{
			setKillEnemyAdd(true);
			// A mount increment adds one more plus the increment itself. For example, 3 from the
			// role with a mount increment of 2 gives 3+1+2 = 6, and 0 from the role gives 3.
			setKillEnemyMultiple(getKillEnemyMultiple()+1+mount.getEnemyKillIncrement());
		}

        setBouns(role.isBouns());
        if(!role.isBouns()){
            setBounsMultiple(0);
        }else{
            // Here the role's multiplier is stored as-is, with no plus one, unlike the kill
            // multiplier above.
            setBounsMultiple(role.getBounsMultiple());
		}
		if(mount!= null && mount.isFiveBonus())
		{
			setBouns(true);
			// A five-bonus mount adds 5: a role without the bonus ends at 0+5 = 5, and a role
			// multiplier of 2 ends at 7.
			setBounsMultiple(getBounsMultiple()+5);
		}

		setFlyCionAdd(role.isFlyCionAdd());
		if(!role.isFlyCionAdd())
		{
			// Without the role ability the coin count is 1, not 0, so the pet step below still
			// starts from one.
			setFlyCionAddNum(1);
		}else{
			setFlyCionAddNum(role.getFlyCionAddNum()+1);
		}
		if(pet!= null &&pet.getGoldFlyAdd()>0)
		{
			setFlyCionAdd(true);
			// A pet with goldFlyAdd 2 on a role without the ability gives 1+1+2 = 4. With a role
			// amount of 3 it gives 4+1+2 = 7.
			setFlyCionAddNum(getFlyCionAddNum()+1+pet.getGoldFlyAdd());
		}


	}

	public int getMountSelectLev() {
		// Looks the level up from mountSelectId and the mountLev_N fields instead of returning the
		// stored mountSelectLev.
		return getMountSelectLev(mountSelectId);
	}

	/**
	 * @param mountSelectLev 选择的木马等级
	 */
	public void setMountSelectLev(int mountSelectLev) {
		// Stores the copy that write saves, then recomputes the bonuses. The recompute uses
		// mountLev_N for mountSelectId, not this value.
		this.mountSelectLev = mountSelectLev;
		setGameData();
	}
	
	/**
	 * @return 现在选择的木马Id
	 */
	public int getMountSelectId() {
		return mountSelectId;
	}

	/**
	 * @param mountSelectId 设置选择的木马id
	 */
	public void setMountSelectId(int mountSelectId) {
		// The new mount id takes effect in the recomputed bonuses only while takeMount is true.
		this.mountSelectId = mountSelectId;
		setGameData();
	}
	
	/**
	 * @return 选择的角色
	 */
	public int getRoleSelectId() {
		return roleSelectId;
	}

	/**
	 * @param roleSelectId 选择的角色
	 */
	public void setRoleSelectId(int roleSelectId) {
		// Changing the role rebuilds every bonus and ability flag. An id outside 0 to 5 builds the
		// role with level and advance 100.
		this.roleSelectId = roleSelectId;
		setGameData();
	}
	
	/**
	 * @return 角色0等级
	 */
	public int getRoleLev_0() {
		return roleLev_0;
	}

	/**
	 * @param roleLev_0 角色0等级
	 */
	public void setRoleLev_0(int roleLev_0) {
		// Each role level setter, like the mount level and advance setters, recomputes the bonuses
		// at once, so a level change shows up in the run values without a separate call.
		this.roleLev_0 = roleLev_0;
		setGameData();
	}

	/**
	 * @return 角色1等级
	 */
	public int getRoleLev_1() {
		return roleLev_1;
	}

	/**
	 * @param roleLev_1 角色1等级
	 */
	public void setRoleLev_1(int roleLev_1) {
		this.roleLev_1 = roleLev_1;
		setGameData();
	}
	
	/**
	 * @return 角色2等级
	 */
	public int getRoleLev_2() {
		return roleLev_2;
	}

	/**
	 * @param roleLev_2 角色2等级
	 */
	public void setRoleLev_2(int roleLev_2) {
		this.roleLev_2 = roleLev_2;
		setGameData();
	}
	
	/**
	 * @return 角色3等级
	 */
	public int getRoleLev_3() {
		return roleLev_3;
	}

	/**
	 * @param roleLev_3 角色3等级
	 */
	public void setRoleLev_3(int roleLev_3) {
		this.roleLev_3 = roleLev_3;
		setGameData();
	}

	public int getRoleLev_4() {
		return roleLev_4;
	}

	/**
	 * @param roleLev_4 角色4等级
	 */
	public void setRoleLev_4(int roleLev_4) {
		this.roleLev_4 = roleLev_4;
		setGameData();
	}

	public int getRoleLev_5() {
		return roleLev_5;
	}

	/**
	 * @param roleLev_5 角色5等级
	 */
	public void setRoleLev_5(int roleLev_5) {
		this.roleLev_5 = roleLev_5;
		setGameData();
	}
	
	public int getMountLev_3() {
		return mountLev_3;
	}

	/**
	 * @param mountLev_3 木马3等级
	 */
	public void setMountLev_3(int mountLev_3) {
		this.mountLev_3 = mountLev_3;
		setGameData();
	}

	/**
	 * 返回这个角色是等是否购买
	 * @return 这个角色是等是否购买
	 */
	public boolean isRolePurchased_1() {
		return rolePurchased_1;
	}

	/**
	 * 设置一个角色是否购买
	 * @param rolePurchased_1 id_1的角色是否购买
	 */
	public void setRolePurchased_1(boolean rolePurchased_1) {
		this.rolePurchased_1 = rolePurchased_1;
	}

	/**
	 * 返回这个角色是等是否购买
	 * @return 这个角色是等是否购买
	 */
	public boolean isRolePurchased_2() {
		return rolePurchased_2;
	}

	/**
	 * 设置一个角色是否购买
	 * @param rolePurchased_2 id_2的角色是否购买
	 */
	public void setRolePurchased_2(boolean rolePurchased_2) {
		this.rolePurchased_2 = rolePurchased_2;
	}
	
	/**
	 * 返回这个角色是等是否购买
	 * @return 这个角色是等是否购买
	 */
	public boolean isRolePurchased_3() {
		return rolePurchased_3;
	}

	public boolean isRolePurchased_4() {
		return rolePurchased_4;
	}

	public boolean isRolePurchased_5() {
		return rolePurchased_5;
	}

	/**
	 * 设置一个角色是否购买
	 * @param rolePurchased_3 id_3的角色是否购买
	 */
	public void setRolePurchased_3(boolean rolePurchased_3) {
		this.rolePurchased_3 = rolePurchased_3;
	}
	
	/**
	 * 设置一个角色是否购买
	 * @param rolePurchased_4 id_4的角色是否购买
	 */
	public void setRolePurchased_4(boolean rolePurchased_4) {
		this.rolePurchased_4 = rolePurchased_4;
	}

	/**
	 * 设置一个角色是否购买
	 * @param rolePurchased_5 id_5的角色是否购买
	 */
	public void setRolePurchased_5(boolean rolePurchased_5) {
		this.rolePurchased_5 = rolePurchased_5;
	}
	
	/**
	 * 设置一个木马是否购买
	 * @param mPurchased_3 id_3的木马是否购买
	 */
	public void setMountPurchased_3(boolean mPurchased_3) {
		// Purchase flags, unlike levels and selections, do not call setGameData; owning a mount
		// alone changes no bonus.
		mountPurchased_3 = mPurchased_3;
	}
	
	/**
	 * @param petHave 拥有的宠物
	 */
	public void setPetHave(ArrayList<Integer> petHave) {
		// Swaps the list without updating petHaveSize. The size is corrected when write recounts
		// the list.
		this.petHave = petHave;
	}
	
	/**
	 * @return 拥有的宠物
	 */
	public ArrayList<Integer> getPetHave() {
		return petHave;
	}
	
	/**
	 * @return 之前拥有的宠物个数
	 */
	public int getPetHaveSize() {
		return petHaveSize;
	}

	/**
	 * @param petHaveSize 之前拥有的宠物个数
	 */
	public void setPetHaveSize(int petHaveSize) {
		this.petHaveSize = petHaveSize;
	}


	/**
	 * @return 现在选择的宠物Id
	 */
	public int getPetSelectId() {
		return petSelectId;
	}

	/**
	 * @param petSelectId 设置选择的宠物id
	 */
	public void setPetSelectId(int petSelectId) {
		// Recomputes with the new pet only while takePet is true. Otherwise the id is stored and
		// ignored until the pet is taken.
		this.petSelectId = petSelectId;
		setGameData();
	}
	
	/**
	 * @return 是否携带宠物
	 */
	public boolean isTakePet() {
		return takePet;
	}

	/**
	 * @param takePet 是否携带宠物
	 */
	public void setTakePet(boolean takePet) {
		// Turning this on makes setGameData fetch the pet for petSelectId from MyData.petData and
		// add its bonuses.
		this.takePet = takePet;
		setGameData();
	}
	
	
	/**
	 * @return 木马0等级
	 */
	public int getMountLev_0() {
		return mountLev_0;
	}

	/**
	 * @param mountLev_0 木马0等级
	 */
	public void setMountLev_0(int mountLev_0) {
		this.mountLev_0 = mountLev_0;
		setGameData();
	}

	/**
	 * @return 木马1等级
	 */
	public int getMountLev_1() {
		return mountLev_1;
	}

	/**
	 * @param mountLev_1 木马1等级
	 */
	public void setMountLev_1(int mountLev_1) {
		this.mountLev_1 = mountLev_1;
		setGameData();
	}
	
	/**
	 * @return 木马2等级
	 */
	public int getMountLev_2() {
		return mountLev_2;
	}

	/**
	 * @param mountLev_2 木马2等级
	 */
	public void setMountLev_2(int mountLev_2) {
		this.mountLev_2 = mountLev_2;
		setGameData();
	}

	/**
	 * @param mPurchased_0 木马0是否购买
	 */
	public void setMountPurchased_0(boolean mPurchased_0) {
		mountPurchased_0 = mPurchased_0;
	}

	/**
	 * @param mPurchased_1 木马1是否购买
	 */
	public void setMountPurchased_1(boolean mPurchased_1) {
		mountPurchased_1 = mPurchased_1;
	}
	
	/**
	 * @param mPurchased_2 木马2是否购买
	 */
	public void setMountPurchased_2(boolean mPurchased_2) {
		mountPurchased_2 = mPurchased_2;
	}

	/**
	 * @return 木马0是否已经购买
	 */
	public boolean isMountPurchased_0() {
		return mountPurchased_0;		
	}
	
	/**
	 * @return 木马1是否已经购买
	 */
	public boolean isMountPurchased_1() {
		return mountPurchased_1;
	}
	
	/**
	 * @return 木马2是否已经购买
	 */
	public boolean isMountPurchased_2() {
		return mountPurchased_2;
	}

	/**
	 * @return 木马3是否已经购买
	 */
	public boolean isMountPurchased_3() {
		return mountPurchased_3;
	}
	
	/**
	 * @param rankStar 关卡星级
	 */
	public void setRankStar(int[]  rankStar) {
		this.rankStar = rankStar;
	}
	
	/**
	 * @return 关卡星级
	 */
	public int[] getRankStar() {
		return rankStar;
	}


	public void setRankType(int[] rankType) {
		this.rankType = rankType;
	}


	public int[] getRankType() {
		return rankType;
	}
	
	public void setRankOpen(int order ,int openState)
	{
		// Changes a single entry in the current array. order must be a valid index (0 to 99 once
		// read has allocated the array).
		rankOpen[order] = openState;
		
	}
	
	public void setRankOpen(int[] rankOpen) {
		this.rankOpen = rankOpen;
	}
	
	public int[] getRankOpen() {
		return rankOpen;
	}
	

	/**
	 * @param rankScore 关卡分数
	 */
	public void setRankScore(int[]  rankScore) {
		this.rankScore = rankScore;
	}
	
	/**
	 * @return 关卡分数
	 */
	public int[] getRankScore() {
		return rankScore;
	}
	
	public void setBigRankOpen(int order ,int openState)
	{
		// Same as setRankOpen but on the 10-entry array, so order must be 0 to 9 after read.
		bigRankOpen[order] = openState;
		
	}
	
	public void setBigRankOpen(int[] bigRankOpen) {
		this.bigRankOpen = bigRankOpen;
	}
	
	public int[] getBigRankOpen() {
		return bigRankOpen;
	}


	/**
	 * @param takenGiftToday 今日礼包是否领取
	 */

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	/**
	 * @return 今日礼包是否领取
	 */
	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}
	
	/**
	 * @return firstlandingDay 第一次登录的日子
	 */
	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	/**
	 * @param firstlandingDay 第一次登录的日子
	 */
	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	/**
	 * @return firstlandingMounth 第一次登录的月
	 */
	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	/**
	 * @param firstlandingMounth 第一次登录的月
	 */
	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	/**
	 * @return firstlandingYear 第一次登录的年
	 */
	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	/**
	 * @param firstlandingYear 第一次登录的年
	 */
	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	/**
	 * @return lastYear 最后登陆的年
	 */
	public int getLastYear() {
		return lastYear;
	}

	/**
	 * @param lastYear 最后登陆的年
	 */
	public void setLastYear(int lastYear) {
		this.lastYear = lastYear;
	}

	/**
	 * @return lastMonth 最后登陆的月
	 */
	public int getLastMonth() {
		return lastMonth;
	}

	/**
	 * @param lastMonth 最后登陆的月
	 */
	public void setLastMonth(int lastMonth) {
		this.lastMonth = lastMonth;
	}

	/**
	 * @return lastDay 最后登陆的日子
	 */
	public int getLastDay() {
		return lastDay;
	}

	/**
	 * @param lastDay 最后登陆的日子
	 */
	public void setLastDay(int lastDay) {
		this.lastDay = lastDay;
	}

	/**
	 * @return lastHour 最后登陆的时间
	 */
	public int getLastHour() {
		return lastHour;
	}

	/**
	 * @param lastHour 最后登陆的时间
	 */
	public void setLastHour(int lastHour) {
		this.lastHour = lastHour;
	}

	/**
	 * @return lastMin 最后登陆的分钟
	 */
	public int getLastMin() {
		return lastMin;
	}

	/**
	 * @param lastMin 最后登陆的分钟
	 */
	public void setLastMin(int lastMin) {
		this.lastMin = lastMin;
	}

	public int getLastSecond() {
		return lastSecond;
	}

	/**
	 * @param lastSecond 最后登陆的秒数
	 */
	public void setLastSecond(int lastSecond) {
		this.lastSecond = lastSecond;
	}
	
	/**
	 * @return 登陆的总天数
	 */
	public int getLandingDays() {
		return landingDays;
	}

	/**
	 * @param landingDays 登陆的总天数，超过10则归零
	 */
	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
		// Wraps instead of clamping: 10 stays 10, while 11 becomes 0.
		if (this.landingDays>10) {
			this.landingDays = 0;
		}
	}
	
	/**
	 * @param takeMount 是否携带木马
	 */
	public void setTakeMount(boolean takeMount) {
		this.takeMount = takeMount;
		
		// Carrying or dropping the mount immediately adds or removes its bonuses and its fly and
		// bonus upgrades.
		setGameData();
	}

	/**
	 * @return 是否携带木马
	 */
	public boolean isTakeMount() {
		return takeMount;
	}


	
	/**
	 * @return 熔断优先卡片的状态
	 */
	public int getOpenDeathFly() {
		return openDeathFly;
	}
	
	/**
	 * @param death 熔断优先卡片的状态
	 */
	public void setOpenDeathFly(int death) {
		this.openDeathFly = death;
	}
	
	/**
	 * @return 中继卡片的状态
	 */
	public int getOpenRelay() {
		return openRelay;
	}
	
	/**
	 * @param relay 中继卡片的状态
	 */
	public void setOpenRelay(int relay) {
		this.openRelay = relay;
	}
	
	/**
	 * @return 机械冲刺卡片的状态
	 */
	public int getOpenSprint() {
		return openSprint;
	}
	
	/**
	 * @param sprint 机械冲刺卡片的状态
	 */
	public void setOpenSprint(int sprint) {
		this.openSprint = sprint;
	}

	/**
	 * @return 护盾卡片的状态
	 */
	public int getShield() {
		return shield;
	}
	
	/**
	 * @param shield 护盾卡片的状态
	 */
	public void setShield(int shield) {
		this.shield = shield;
	}
	
	/**
	 * @param isPlayCg 是否播放过CG
	 */
	public void setPlayCg(boolean isPlayCg) {
		this.isPlayCg = isPlayCg;
	}
	
	/**
	 * @return 是否播放过CG
	 */
	public boolean isPlayCg() {
		return isPlayCg;
	}


	public int[] getMedalGet() {
		return medalGet;
	}

	/**
	 * @param medalGet 隐藏成就
	 */
	public void setMedalGet(int[] medalGet) {
		this.medalGet = medalGet;
	}


	/**
	 * @return 新手训练
	 */
	public int getFirstTraining() {
		return firstTraining;
	}

	/**
	 * @param firstTraining 新手训练
	 */
	public void setFirstTraining(int firstTraining) {
		this.firstTraining = firstTraining;
	}

	/**
	 * @return 首次完美通关
	 */
	public int getPerfectPass() {
		return perfectPass;
	}
	
	/**
	 * @param perfectPass 首次完美通关
	 */
	public void setPerfectPass(int perfectPass) {
		this.perfectPass = perfectPass;
	}
	
	/**
	 * @return 首杀魔王
	 */
	public int getBossKill() {
		return bossKill;
	}
	
	/**
	 * @param bossKill 首杀魔王
	 */
	public void setBossKill(int bossKill) {
		this.bossKill = bossKill;
	}

	/**
	 * @return 跑酷天才
	 */
	public int getParkourTalent() {		
		return parkourTalent;
	}
	
	/**
	 * @param parkourTalent 跑酷天才
	 */
	public void setParkourTalent(int parkourTalent) {
		this.parkourTalent = parkourTalent;
	}

	/**
	 * @return 复活次数
	 */
	public int getReBrithTimes() {
		return reBrithTimes;
	}
	
	/**
	 * @param reBrithTimes 复活次数
	 */
	public void setReBrithTimes(int reBrithTimes) {
		this.reBrithTimes = reBrithTimes;
	}
	
	/**
	 * @return 最大距离
	 */
	public int getMaxDistance() {
		return maxDistance;
	}

	/**
	 * @param maxDistance 最大距离
	 */
	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	/**
	 * @return 最大分数
	 */
	public int getMaxScore() {
		return maxScore;
	}

	/**
	 * @param maxScore 最大分数
	 */
	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}
	

	public void setStarCatcher(int starCatcher) {
		this.starCatcher = starCatcher;
	}
	

	public int getStarCatcher() {
		return starCatcher;
	}
	
	public void setSpendMoney(int spendMoney) {
		this.spendMoney = spendMoney;
	}

	public int getSpendMoney() {
		return spendMoney;
	}
	

	public void setPowerFull(int powerFull) {
		this.powerFull = powerFull;
	}
	

	public int getPowerFull() {
		return powerFull;
	}


	public void setLucky(int lucky) {
		this.lucky = lucky;
	}
	

	public int getLucky() {
		return lucky;
	}
	
	public void setTotalLand(int totalLand) {
		this.totalLand = totalLand;
	}
	

	public int getTotalLand() {
		return totalLand;
	}

	public void setDeathTimes(int deathTimes) {
		this.deathTimes = deathTimes;
	}

	public int getDeathTimes() {
		return deathTimes;
	}
	
	public void setMebius(int mebius) {
		this.mebius = mebius;
	}

	public int getMebius() {
		return mebius;
	}
	
	public void setGetZero(int getZero) {
		this.getZero = getZero;
	}

	public int getGetZero() {
		return getZero;
	}
	
	public void setZero(int zero) {
		this.zero = zero;
	}

	public int getZero() {
		return zero;
	}
	
	public void setGetAiKeSi(int getAiKeSi) {
		this.getAiKeSi = getAiKeSi;
	}

	public int getGetAiKeSi() {
		return getAiKeSi;
	}
	
	public void setAiKeSi(int getAiKeSi) {
		this.AiKeSi = getAiKeSi;
	}

	public int getAiKeSi() {
		return AiKeSi;
	}
	
	public void setGetBelial(int getBelial) {
		this.getBelial = getBelial;
	}

	public int getGetBelial() {
		return getBelial;
	}
	
	public void setBelial(int belial) {
		this.belial = belial;
	}

	public int getBelial() {
		return belial;
	}
	
	public void setGetMount1(int getMount1) {
		this.getMount1 = getMount1;
	}

	public int getGetMount1() {
		return getMount1;
	}

	public void setMountUplev1(int mountUplev1) {
		this.mountUplev1 = mountUplev1;
	}
	
	public int getMountUplev1() {
		return mountUplev1;
	}
	
	public void setGetMount2(int getMount2) {
		this.getMount2 = getMount2;
	}

	public int getGetMount2() {
		return getMount2;
	}

	public void setMountUplev2(int mountUplev2) {
		this.mountUplev2 = mountUplev2;
	}
	
	public int getMountUplev2() {
		return mountUplev2;
	}
	
	public void setGetMount3(int getMount3) {
		this.getMount3 = getMount3;
	}

	public int getGetMount3() {
		return getMount3;
	}
	
	public void setMountUplev3(int mountUplev3) {
		this.mountUplev3 = mountUplev3;
	}
	
	public int getMountUplev3() {
		return mountUplev3;
	}
	

	public void setNaturalKnight(int naturalKnight) {
		this.naturalKnight = naturalKnight;
	}
	

	public int getNaturalKnight() {
		return naturalKnight;
	}
	
	public void setGetPetNum(int getPetNum) {
		this.getPetNum = getPetNum;
	}

	public int getGetPetNum() {
		return getPetNum;
	}
	
	public void setRankingChall(int rankingChall) {
		this.rankingChall = rankingChall;
	}
	

	public int getRankingChall() {
		return rankingChall;
	}
	

	public void setClearance(int clearance) {
		this.clearance = clearance;
	}
	

	public int getClearance() {
		return clearance;
	}
	public void setRankingRank(int rankingRank) {
		this.rankingRank = rankingRank;
	}
	

	public int getRankingRank() {
		return rankingRank;
	}
	

	public void setPlaymaker(int playmaker) {
		this.playmaker = playmaker;
	}
	

	public int getPlaymaker() {
		return playmaker;
	}
	

	public void setMaxGold(int maxGold) {
		this.maxGold = maxGold;
	}
	

	public int getMaxGold() {
		return maxGold;
	}
	
	public void setMaxChallScore(int maxChallScore) {
		this.maxChallScore = maxChallScore;
	}
	

	public int getMaxChallScore() {
		return maxChallScore;
	}

	

	public int getGameInnings() {
		return gameInnings;
	}

	public void setGameInnings(int gameInnings) {
		this.gameInnings = gameInnings;
	}
	

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}
	

	public int getPlayerHeadId() {
		return playerHeadId;
	}


	/** 下面是gameData */

	public int getCoinPercent() {
		// The values from here on are outputs of setGameData. A setter here changes the value only
		// until the next selection or level change recomputes it.
		return coinPercent;
	}

	public void setCoinPercent(int coinPercent) {
		this.coinPercent = coinPercent;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public void setScorePercent(int scorePercent) {
		this.scorePercent = scorePercent;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}

	public int getGoldFrequently() {
		return goldFrequently;
	}

	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	/**
	 * Role-only rush time from the last setGameData. It has no setter, so it can change only
	 * through that recompute or a load.
	 */
	public float getRushTime1() {
		return rushTime1;
	}

	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}
	
	public float getEscalatorTime() {
		return escalatorTime;
	}
	
	public void setEscalatorTime(float escalatorTime){
		this.escalatorTime = escalatorTime;
	}

	public int getPropsTalent() {
		return propsTalent;
	}

	public void setPropsTalent(int propsTalent) {
		this.propsTalent = propsTalent;
	}
	
	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

    public boolean isTeach(){
        return isTeach;
    }

    public void setTeach(boolean isTeach){
        this.isTeach = isTeach;
    }
	
	public void setUnlock(int[] unlockState){
		this.unlock = unlockState;
	}
	
	public int[] getUnlock(){
		return unlock;
	}
	
	public void setChallOpen(int open){
		this.challOpen = open;
	}
	
	public int getChallOpen(){
		return challOpen;
	}
	
	public void setSpendRMB(int spendRMB){
		this.spendRMB = spendRMB;
	}
	
	public int getSpendRMB(){
		return spendRMB;
	}
	
	
	public boolean isLastPkResult() {
		return lastPkResult;
	}

	public void setLastPkResult(boolean lastPkResult) {
		this.lastPkResult = lastPkResult;
	}

	public int getLosingTimes() {
		return losingTimes;
	}

	public void setLosingTimes(int losingTimes) {
		this.losingTimes = losingTimes;
	}

	public int getWinningTimes() {
		return winningTimes;
	}

	public void setWinningTimes(int winningTimes) {
		this.winningTimes = winningTimes;
	}
	
	public void setPkTitle(ArrayList<PkInformation> pkTitle){
		this.pkTitle = pkTitle;
	}
	
	public ArrayList<PkInformation> getPkTitle(){
		return pkTitle;
	}
	
	public void setPkTitleSize(int pkTitleSize){
		this.pkTitleSize= pkTitleSize;
	}
	
	public int getPkTitleSize(){
		return pkTitleSize;
	}
	
	public void setUseRushFirst(boolean isUseRushFirst){
		this.isUseRushFirst = isUseRushFirst;
	}
	
	public boolean isUseRushFirst(){
		return isUseRushFirst;
	}

	public boolean isBuyTiYanLiBao() {
		return isBuyTiYanLiBao;
	}
	public void setBuyTiYanLiBao(boolean isBuyTiYanLiBao) {
		this.isBuyTiYanLiBao = isBuyTiYanLiBao;
	}
	
	public void setGetPower1(boolean isGetPower1){
		this.isGetPower1 = isGetPower1;
	}
	

	
	public boolean isGetPower1(){
		return isGetPower1;
	}
	
	public void setGetPower2(boolean isGetPower2){
		this.isGetPower2 = isGetPower2;
	}
	

	
	public boolean isGetPower2(){
		return isGetPower2;
	}


	public int getRoleAdvance0() {
		return roleAdvance0;
	}

	public int getRoleAdvance1() {
		return roleAdvance1;
	}

	public int getRoleAdvance2() {
		return roleAdvance2;
	}

	public int getRoleAdvance3() {
		return roleAdvance3;
	}

	public int getRoleAdvance4() {
		return roleAdvance4;
	}

	public int getRoleAdvance5() {
		return roleAdvance5;
	}


	public void setRoleAdvance0(int roleAdvance0) {
		this.roleAdvance0 = roleAdvance0;
		// Advance levels feed into the MyRole built by setGameData, so each advance setter
		// triggers a full recompute.
		setGameData();
	}

	public void setRoleAdvance1(int roleAdvance1) {
		this.roleAdvance1 = roleAdvance1;
		setGameData();
	}

	public void setRoleAdvance2(int roleAdvance2) {
		this.roleAdvance2 = roleAdvance2;
		setGameData();
	}

	public void setRoleAdvance3(int roleAdvance3) {
		this.roleAdvance3 = roleAdvance3;
		setGameData();
	}

	public void setRoleAdvance4(int roleAdvance4) {
		this.roleAdvance4 = roleAdvance4;
		setGameData();
	}

	public void setRoleAdvance5(int roleAdvance5) {
		this.roleAdvance5 = roleAdvance5;
		setGameData();
	}

	/** 超过86时回到65 */
	public void setMainQusetId(int questId)
	{
		// Wraps rather than clamps: 86 is kept, while 87 or any higher id becomes 65.
		if(questId > 86){
			questId = 65;
		}
		this.mainQusetId = questId;
	}
	
	public int getMainQusetId()
	{
		// Reads a stored 0 or negative id as 1 without changing the field, so write still saves
		// the raw value.
		return Math.max(mainQusetId, 1);                  /** 至少为1 */
	}
	
	public void setMainQusetFinishNum(int mainQusetFinishNum)
	{
		this.mainQusetFinishNum = mainQusetFinishNum;
	}
	
	public int getMainQusetFinishNum()
	{
		return mainQusetFinishNum;
	}

	public boolean isGetNewYearLibao() {
		return isGetNewYearLibao;
	}

	public void setGetNewYearLibao(boolean isGetNewYearLibao) {
		this.isGetNewYearLibao = isGetNewYearLibao;
	}

	public boolean isGetActiveLiBao() {
		return isGetActiveLiBao;
	}

	public void setGetActiveLiBao(boolean isGetActiveLiBao) {
		this.isGetActiveLiBao = isGetActiveLiBao;
	}

	public boolean isGetWeiXinLiBao() {
		return isGetWeiXinLiBao;
	}

	public void setGetWeiXinLiBao(boolean isGetWeiXinLiBao) {
		this.isGetWeiXinLiBao = isGetWeiXinLiBao;
	}

	public boolean isGetNewYearLiBao2() {
		return isGetNewYearLiBao2;
	}

	public void setGetNewYearLiBao2(boolean isGetNewYearLiBao2) {
		this.isGetNewYearLiBao2 = isGetNewYearLiBao2;
	}

	public int getRoleFrag0() {
		return roleFrag0;
	}

	public int getRoleFrag1() {
		return roleFrag1;
	}

	public int getRoleFrag2() {
		return roleFrag2;
	}

	public int getRoleFrag3() {
		return roleFrag3;
	}

	public int getRoleFrag4() {
		return roleFrag4;
	}
	public int getRoleFrag5() {
		return roleFrag5;
	}

	public void setRoleFrag0(int roleFrag0) {
		this.roleFrag0 = roleFrag0;
	}

	public void setRoleFrag1(int roleFrag1) {
		this.roleFrag1 = roleFrag1;
	}

	public void setRoleFrag2(int roleFrag2) {
		this.roleFrag2 = roleFrag2;
	}

	public void setRoleFrag3(int roleFrag3) {
		this.roleFrag3 = roleFrag3;
	}

	public void setRoleFrag4(int roleFrag4) {
		this.roleFrag4 = roleFrag4;
	}

	public void setRoleFrag5(int roleFrag5) {
		this.roleFrag5 = roleFrag5;
	}

	public boolean isBuyGGHDLibao()
	{
		return isBuyGGHDLB;
	}

	public void setisBuyGGHDLibao(boolean isBuyGGHDLB)
	{
		this.isBuyGGHDLB = isBuyGGHDLB;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}


	public int getMyPwsScore() {
		return myPwsScore;
	}

	public void setMyPwsScore(int myPwsScore) {
		this.myPwsScore = myPwsScore;
	}

	public int getMyPwsDistance() {
		return myPwsDistance;
	}

	public void setMyPwsDistance(int myPwsDistance) {
		this.myPwsDistance = myPwsDistance;
	}

	public boolean isGetXSlibao() {
		return isGetXSlibao;
	}

	public void setGetXSlibao(boolean isGetXSlibao) {
		this.isGetXSlibao = isGetXSlibao;
	}

	public boolean isFinishTeachFirstRank() {
		return isFinishTeachFirstRank;
	}

	public void setFinishTeachFirstRank(boolean isFinishTeachFirstRank) {
		this.isFinishTeachFirstRank = isFinishTeachFirstRank;
	}

	public boolean isFinishTeachSecondRank() {
		return isFinishTeachSecondRank;
	}

	public void setFinishTeachSecondRank(boolean isFinishTeachSecondRank) {
		this.isFinishTeachSecondRank = isFinishTeachSecondRank;
	}

	public boolean isRoleUp() {
		return isRoleUp;
	}

	public void setRoleUp(boolean isRoleUp) {
		this.isRoleUp = isRoleUp;
	}

	public boolean isFinishTeachThirdRank() {
		return isFinishTeachThirdRank;
	}

	public void setFinishTeachThirdRank(boolean isFinishTeachThirdRank) {
		this.isFinishTeachThirdRank = isFinishTeachThirdRank;
	}

	public boolean isMainQuestTeach() {
		return isMainQuestTeach;
	}

	public void setMainQuestTeach(boolean isMainQuestTeach) {
		this.isMainQuestTeach = isMainQuestTeach;
	}

	public boolean isPetTeach() {
		return isPetTeach;
	}

	public void setPetTeach(boolean isPetTeach) {
		this.isPetTeach = isPetTeach;
	}

	public boolean isHouseTeach() {
		return isHouseTeach;
	}

	public void setHouseTeach(boolean isHouseTeach) {
		this.isHouseTeach = isHouseTeach;
	}

	public int getBossTicket() {
		return bossTicket;
	}

	public void setBossTicket(int ticket) {
		// Clamps at zero from below, so -3 is stored as 0. There is no upper limit.
		bossTicket = Math.max(0, ticket);
	}


	public int getBossHongbaoNum() {
		return bossHongbaoNum;
	}

	public void setBossHongbaoNum(int bossHongbaoNum) {
		this.bossHongbaoNum = bossHongbaoNum;
	}

	public int getEndLessBallNum() {
		return endLessBallNum;
	}

	public void setEndLessBallNum(int endLessBallNum) {
		this.endLessBallNum = endLessBallNum;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public void setBossEndLessBallNum(int bossEndLessBallNum) {
		this.bossEndLessBallNum = bossEndLessBallNum;
	}

	public boolean isVIP() {
		return isVIP;
	}

	public void setVIP(boolean isVIP) {
		this.isVIP = isVIP;
	}

	public boolean isGetVipLibao() {
		return isGetVipLibao;
	}

	public void setGetVipLibao(boolean isGetVipLibao) {
		this.isGetVipLibao = isGetVipLibao;
	}

	public float getDayPay() {
		return dayPay;
	}

	public void setDayPay(float dayPay) {
		// The float is kept in memory, but write casts it to int; for example 12.5 is saved as 12
		// and comes back as 12.0.
		this.dayPay = dayPay;
	}

	/**
	 * These two flags are declared here rather than with the others, which makes no difference to
	 * the record. They are saved right after dayPay.
	 */
	private boolean isDrawTwoRMB;
	private boolean isDrawSixRMB;


	public boolean isDrawTwoRMB() {
		return isDrawTwoRMB;
	}

	public void setDrawTwoRMB(boolean isDrawTwoRMB) {
		this.isDrawTwoRMB = isDrawTwoRMB;
	}

	public boolean isDrawSixRMB() {
		return isDrawSixRMB;
	}

	public void setDrawSixRMB(boolean isDrawSixRMB) {
		this.isDrawSixRMB = isDrawSixRMB;
	}

	public int getTryPlayTimes() {
		return tryPlayTimes;
	}

	public void setTryPlayTimes(int tryPlayTimes) {
		this.tryPlayTimes = tryPlayTimes;
	}

	public boolean isFirstCharge() {
		return isFirstCharge;
	}

	public void setFirstCharge(boolean isFirstCharge) {
		this.isFirstCharge = isFirstCharge;
	}

	public boolean isTeachBossEndless() {
		return isTeachBossEndless;
	}

	public void setTeachBossEndless(boolean isTeachBossEndless) {
		this.isTeachBossEndless = isTeachBossEndless;
	}

	public boolean isFirstNotice() {
		return isFirstNotice;
	}

	public void setFirstNotice(boolean isFirstNotice) {
		this.isFirstNotice = isFirstNotice;
	}

	public boolean isTeachZhuanPan() {
		return isTeachZhuanPan;
	}

	public void setTeachZhuanPan(boolean isTeachZhuanPan) {
		this.isTeachZhuanPan = isTeachZhuanPan;
	}

	public static String getLoginTime() {
		return loginTime;
	}

	/** 保存时间 */
	public static void saveloginTime() {
		// Stores only the calendar date, formatted for the default locale. Two calls on the same
		// day therefore give the same text, and a call after midnight gives different text.
		Date date = new Date();
		loginTime = DateFormat.getDateInstance().format(date);
	}

	/**
	 * Builds today's text the same way as saveloginTime and compares the strings. Any change in
	 * the default locale between saving and checking also makes the day look new.
	 */
	public boolean isLoginToday() {
		Date date = new Date();
		String curDay = DateFormat.getDateInstance().format(date);
		String loginDay = getLoginTime();
		// Writes both strings to standard error on every check.
		System.err.println("loginDay=="+loginDay+" curDay=="+curDay);
		if(loginDay.equals(curDay)){ //判断是否为当天
			return true;
		} else {
			return false;
		}
	}

	public void setLoginTime(String loginTime) {
		MyGameData.loginTime = loginTime;
	}

	public int getFreeBirth() {
		return freeBirth;
	}

	public void setFreeBirth(int freeBirth) {
		this.freeBirth = freeBirth;
	}

	public int getTodayBuyNum() {
		return todayBuyNum;
	}

	/**
	 * Replaces the stored count with the argument instead of adding to it.
	 */
	public void addTodayBuyNum(int todayBuyNum) {
		this.todayBuyNum = todayBuyNum;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	public void setReviveNum(int reviveNum) {
		this.reviveNum = reviveNum;
	}

	public boolean isSubmit() {
		return isSubmit;
	}

	public void setSubmit(boolean isSubmit) {
		this.isSubmit = isSubmit;
	}

	public boolean isSubmitPWS() {
		return isSubmitPWS;
	}

	public void setSubmitPWS(boolean isSubmitPWS) {
		this.isSubmitPWS = isSubmitPWS;
	}

	public int getMaxPwsSScore() {
		return maxPwsSScore;
	}

	public void setMaxPwsSScore(int maxPwsSScore) {
		this.maxPwsSScore = maxPwsSScore;
	}

	public int getMaxPwsRanking() {
		return maxPwsRanking;
	}

	public void setMaxPwsRanking(int maxPwsRanking) {
		this.maxPwsRanking = maxPwsRanking;
	}

	public boolean isGoNowPWS() {
		return goNowPWS;
	}

	public void setGoNowPWS(boolean goNowPWS) {
		this.goNowPWS = goNowPWS;
	}

	public boolean isGoHistoryPWS() {
		return goHistoryPWS;
	}

	public void setGoHistoryPWS(boolean goHistoryPWS) {
		this.goHistoryPWS = goHistoryPWS;
	}

	public String[][] getPwsPlayActorNow() {
		return pwsPlayActorNowList;
	}

	public void setPwsPlayActorNow(String[][] nowList) {
		this.pwsPlayActorNowList = nowList;
	}

	public String[][] getPwsPlayActorHistory() {
		return pwsPlayActorHistoryList;
	}

	public void setPwsPlayActorHistory(String[][] historyList) {
		this.pwsPlayActorHistoryList = historyList;
	}

	public int[] getFontShujia(){
		return fontShujia;
	}

	public void setFontShujia(int[]fontShujia)
	{
		this.fontShujia = fontShujia;
	}

	public int getFontShuJiaReward()
	{
		return fontShuJiaReward;
	}

	public void setFontShuJiaReward(int fontShuJiaReward)
	{
		this.fontShuJiaReward = fontShuJiaReward;
	}

	public boolean[] getFanli(){
		return fanli;
	}

	public void setFanli(boolean[]fanli)
	{
		this.fanli = fanli;
	}

	public boolean isGetSJLB()	{
		return isGetSJLB;
	}

	public void setGetSJLB(boolean isGetSJLB)
	{
		this.isGetSJLB = isGetSJLB;
	}

	public boolean isJuJuerwlb()	{
		return isJuJuerwlb;
	}

	public void setJuJuerwlb(boolean isJuJuerwlb)
	{
		this.isJuJuerwlb = isJuJuerwlb;
	}

	public boolean isGetZQLB(){
		return isGetZQLB;
	}

	public void setGetZQLB(boolean isGetZQLB)	{
		this.isGetZQLB = isGetZQLB;
	}

	public boolean isGetGQLB()	{
		return isGetGQLB;
	}

	public void setGetGQLB(boolean isGetGQLB)	{
		this.isGetGQLB = isGetGQLB;
	}

	public void setChoujiangcishu(int choujiangcishu){
		this.choujiangcishu = choujiangcishu;
	}

	public int getChoujiangcishu(){
		return choujiangcishu;
	}

	public void setDailyShowTurntable(int dailyShowTurntable){
		this.dailyShowTurntable = dailyShowTurntable;
	}

	public int getDailyShowTurntable(){
		return dailyShowTurntable;
	}

	public void setFreeChoujiang(boolean freeChoujiang){
		FreeChoujiang = freeChoujiang;
	}

	public boolean isFreeChoujiang(){
		return FreeChoujiang;
	}

	public static boolean isFirstGift()
	{
		return isFirstGift;
	}

	public static void setFirstGift(boolean isFirstGift)
	{
		MyGameData.isFirstGift = isFirstGift;
	}

	/**
	 * Loads fields in the exact order write emits them, with counts read just before the pet list
	 * and the match history. Any field added to one method must be added at the same place in the
	 * other. A stream that ends early throws EOFException, except inside the ranked-table readers,
	 * which log and continue.
	 */
	@Override
	public void read(DataInputStream dis) throws IOException {                                    //从本地读取数据
		power = dis.readInt();
		timeM = dis.readInt();
		timeS = dis.readInt();
		diamond = dis.readInt();
		gold = dis.readInt();
		activeValue = dis.readInt();
		giftNum = dis.readInt();
		
		music = dis.readBoolean();
		sound = dis.readBoolean();
		fluency = dis.readBoolean();
		showButton = dis.readBoolean();
		operation = dis.readBoolean();
		
		openDeathFly = dis.readInt();
		openRelay = dis.readInt();
		openSprint = dis.readInt();
		shield = dis.readInt();
		
		roleSelectId = dis.readInt();
		roleLev_0 = dis.readInt();
		roleLev_1 = dis.readInt();
		roleLev_2 = dis.readInt();
		rolePurchased_1 = dis.readBoolean();
		rolePurchased_2 = dis.readBoolean();
		// The saved copy is restored, but later lookups still go through roleSelectId and the
		// level fields.
		roleSelectLev = dis.readInt();
		mountLev_0 = dis.readInt();
		mountLev_1 = dis.readInt();
		mountLev_2 = dis.readInt();
		mountPurchased_0 = dis.readBoolean();
		mountPurchased_1 = dis.readBoolean();
		mountPurchased_2 = dis.readBoolean();
		mountSelectLev = dis.readInt();
		mountSelectId = dis.readInt();
		takeMount = dis.readBoolean();
		// Restores the bonus values from the last session. They are replaced the next time
		// setGameData runs.
		coinPercent = dis.readInt();
		scorePercent = dis.readInt();
		magnetTime = dis.readFloat();
		goldFrequently = dis.readInt();
		powerTime = dis.readFloat();
		rushTime = dis.readFloat();
		rushTime1 = dis.readFloat();
		escalatorTime = dis.readFloat();
		goldFlyAdd = dis.readInt();
		fiveBonus = dis.readBoolean();
		enemyKillIncrement = dis.readInt();
		
		openFly = dis.readBoolean();
		canJumpThrice = dis.readBoolean();
		canGlide = dis.readBoolean();
		
		lastYear = dis.readInt();
		lastMonth = dis.readInt();
		lastDay = dis.readInt();
		lastHour = dis.readInt();
		lastMin = dis.readInt();
		lastSecond = dis.readInt();
		landingDays = dis.readInt();
		
		takenGiftToday = dis.readBoolean();
		firstlandingDay = dis.readInt();
		firstlandingMounth = dis.readInt();
		firstlandingYear = dis.readInt();
		petHaveSize = dis.readInt();
		
		// A fresh list is filled from the count just read. A count of 0 or less skips the loop and
		// leaves the list empty.
		petHave = new ArrayList<Integer>();
		for(int i = 0; i < petHaveSize; i++){
			petHave.add(dis.readInt());
		}
		petSelectId = dis.readInt();
		takePet = dis.readBoolean();
		
		// The lengths are fixed here, not stored in the record, which is why write uses the same
		// literal counts.
		rankStar = new int[100];
		rankType = new int[100];
		rankOpen = new int[100];
		rankScore = new int[100];
		bigRankOpen = new int[10];
		medalGet = new int[200];
		
		for (int i = 0; i < rankStar.length; i++) {
			rankStar[i] = dis.readInt();
		}
	
		for (int i = 0; i < rankType.length; i++) {
			rankType[i] = dis.readInt();
		}
	
		for (int i = 0; i < rankOpen.length; i++) {
			rankOpen[i] = dis.readInt();
		}
		
		for (int i = 0; i < rankScore.length; i++) {
			rankScore[i] = dis.readInt();
		}
		
		for (int i = 0; i < bigRankOpen.length; i++) {
			bigRankOpen[i] = dis.readInt();
		}
		isPlayCg = dis.readBoolean();
		for (int i = 0; i < medalGet.length; i++) {
		    medalGet[i] = dis.readInt();
		}
	
		
		firstTraining = dis.readInt();
		perfectPass = dis.readInt();
		bossKill = dis.readInt();
		parkourTalent = dis.readInt();
		reBrithTimes = dis.readInt();
		maxDistance = dis.readInt();
		maxScore = dis.readInt();
		starCatcher = dis.readInt();
		spendMoney = dis.readInt();
		powerFull = dis.readInt();
		lucky = dis.readInt();
		totalLand = dis.readInt();
		deathTimes = dis.readInt();
		mebius = dis.readInt();
		getZero = dis.readInt();
		zero = dis.readInt();
		getBelial = dis.readInt();
		belial = dis.readInt();
		getMount1 = dis.readInt();
		mountUplev1 = dis.readInt();
		getMount2 = dis.readInt();
		mountUplev2 = dis.readInt();
		getMount3 = dis.readInt();
		mountUplev3 = dis.readInt();
		naturalKnight = dis.readInt();
		getPetNum = dis.readInt();
		rankingChall = dis.readInt();
		clearance = dis.readInt();
		rankingRank = dis.readInt();
		playmaker = dis.readInt();
		
		maxGold = dis.readInt();
		maxChallScore = dis.readInt();
		
		playerName = dis.readUTF();
		playerHeadId = dis.readInt();
		historyDistanceRoleId = dis.readInt();
		isTeach = dis.readBoolean();
		
		// Fills the existing unlock array in place, reading unlock.length ints. write emits
		// exactly eight, so the array must have eight entries for the two to line up.
		for(int i = 0; i < unlock.length; i++){
			unlock[i] = dis.readInt();
		}
		challOpen = dis.readInt();
		spendRMB = dis.readInt();
		lastPkResult = dis.readBoolean();
		losingTimes = dis.readInt();
		winningTimes = dis.readInt();
		
		
		pkTitleSize = dis.readInt(); 
		pkTitle = new ArrayList<PkInformation>();
		// Each entry is rebuilt from 15 values in the same order write emits them, and the
		// PkInformation constructor takes them in that order.
		for(int i = 0; i < pkTitleSize; i++){
			String opName = dis.readUTF();
			boolean win = dis.readBoolean();
			int opScore = dis.readInt();
			int opLength = dis.readInt();
			int headId = dis.readInt();
			int winRward = dis.readInt();
			boolean result = dis.readBoolean();
			int myScore = dis.readInt();
			int myLength = dis.readInt();
			int month = dis.readInt();
			int day = dis.readInt();
			int hour = dis.readInt();
			int min = dis.readInt();
			int second = dis.readInt();
			int waitTime = dis.readInt();
			pkTitle.add(new PkInformation(opName,win,opScore,opLength,headId,winRward,result,
					     myScore,myLength,month,day,hour,min,second,waitTime));
		}
		
		isUseRushFirst = dis.readBoolean();
		isBuyTiYanLiBao = dis.readBoolean();
		
		isGetPower1 = dis.readBoolean();
		isGetPower2 = dis.readBoolean();

		// GSecretUtil reads its own block in the middle of the record. It must stay between
		// isGetPower2 and isGetNewYearLibao here and in write.
		GSecretUtil.readGiftGet(dis);

		isGetNewYearLibao = dis.readBoolean();
		isGetActiveLiBao = dis.readBoolean();
		isGetWeiXinLiBao = dis.readBoolean();

		roleLev_3 = dis.readInt();
		roleLev_4 = dis.readInt();
		rolePurchased_3 = dis.readBoolean();
		rolePurchased_4 = dis.readBoolean();
		mountLev_3 = dis.readInt();
		mountPurchased_3 = dis.readBoolean();
		roleAdvance0 = dis.readInt();
		roleAdvance1 = dis.readInt();
		roleAdvance2 = dis.readInt();
		roleAdvance3 = dis.readInt();
		roleAdvance4 = dis.readInt();
		isGetNewYearLiBao2 = dis.readBoolean();

		mainQusetId = dis.readInt();
		mainQusetFinishNum = dis.readInt();

		roleFrag0 = dis.readInt();
		roleFrag1 = dis.readInt();
		roleFrag2 = dis.readInt();
		roleFrag3 = dis.readInt();
		roleFrag4 = dis.readInt();
		
		isBuyGGHDLB = dis.readBoolean();

		userId = dis.readInt();
		myPwsScore = dis.readInt();
		myPwsDistance = dis.readInt();
		
		isGetXSlibao = dis.readBoolean();
		isFinishTeachFirstRank = dis.readBoolean();
		isFinishTeachSecondRank = dis.readBoolean();

		isRoleUp = dis.readBoolean();
		
		isFinishTeachThirdRank = dis.readBoolean();
		 
		isMainQuestTeach = dis.readBoolean();
		
		isPetTeach = dis.readBoolean();
		isHouseTeach = dis.readBoolean();

		isVIP = dis.readBoolean();
		isGetVipLibao = dis.readBoolean();

		bossTicket = dis.readInt();
		bossHongbaoNum = dis.readInt();
		endLessBallNum = dis.readInt();
		bossEndLessBallNum = dis.readInt();

		// Read as an int to match the int cast in write, then widened to float.
		dayPay = dis.readInt();

		isDrawTwoRMB = dis.readBoolean();
		isDrawSixRMB = dis.readBoolean();
		tryPlayTimes = dis.readInt();
		isFirstCharge = dis.readBoolean();
		isTeachBossEndless = dis.readBoolean();
		isTeachZhuanPan = dis.readBoolean();
		isFirstNotice = dis.readBoolean();

		// Static fields are loaded here too, so reading any record resets the shared counter for
		// all instances.
		buyMore15 = dis.readInt();
		isSMSPay = dis.readBoolean();

		freeBirth = dis.readInt();
		isSubmit = dis.readBoolean();

		rolePurchased_5 = dis.readBoolean();
		roleLev_5 = dis.readInt();
		
		roleAdvance5 = dis.readInt();
		
		roleFrag5 = dis.readInt();
		
		getAiKeSi = dis.readInt();
		AiKeSi = dis.readInt();
		
		isGoRankBuyCahoZhi = dis.readInt();

		todayBuyNum = dis.readInt();
		reviveNum = dis.readInt();

		isSubmitPWS = dis.readBoolean();
		maxPwsSScore = dis.readInt();
		maxPwsRanking = dis.readInt();

		goNowPWS = dis.readBoolean();
		goHistoryPWS = dis.readBoolean();

		// Both ranked tables are read here, 10 rows of four strings each, matching the two
		// writers.
		readPwsPlayActorNow(dis);
		readPwsPlayActorOld(dis);
		// Array length comes from the current object, not the stream, so fontShujia must be sized
		// as it was when the record was saved.
		for(int i = 0; i<fontShujia.length; i++)
		{
			fontShujia[i] = dis.readInt();
		}
		fontShuJiaReward = dis.readInt();

		for(int i = 0;i < fanli.length ; i++)
		{
			fanli[i] = dis.readBoolean();
		}

		isGetSJLB = dis.readBoolean();        // 读取数甲状态
		isJuJuerwlb = dis.readBoolean();      // 读取卡卡西礼包
		isGetZQLB = dis.readBoolean();

		choujiangcishu = dis.readInt();
		dailyShowTurntable = dis.readInt();
		FreeChoujiang = dis.readBoolean();
		isGetGQLB = dis.readBoolean();
		// Restoring the last login day here lets the next setGameData decide whether to zero the
		// daily draw counters.
		loginTime = dis.readUTF();			//每日重置抽卡次数
		choujiangOneNum = dis.readInt();
		choujiangTenNum = dis.readInt();
		chongwuChoujiangNum = dis.readInt();

		isFirstGift = dis.readBoolean();
	}

	/**
	 * Reads four strings into each of the 10 rows. An IOException on a row is printed and the loop
	 * moves on, leaving that row's remaining cells as they were. Any later read in read still
	 * fails once the stream has ended.
	 */
	private void readPwsPlayActorNow(DataInputStream dis)throws IOException
	{           					  //读取副本人物
		System.out.println("读档");
		for(int i = 0; i< pwsPlayActorNowList.length ; i++)
		{
			try{
				pwsPlayActorNowList[i][0] = dis.readUTF();
				pwsPlayActorNowList[i][1] = dis.readUTF();
				pwsPlayActorNowList[i][2] = dis.readUTF();
				pwsPlayActorNowList[i][3] = dis.readUTF();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same row-by-row reading with per-row error logging as the current table, applied to the
	 * history table.
	 */
	private void readPwsPlayActorOld(DataInputStream dis) throws IOException {

		for(int i = 0; i< pwsPlayActorHistoryList.length ; i++)
		{
			try{
				pwsPlayActorHistoryList[i][0] = dis.readUTF();
				pwsPlayActorHistoryList[i][1] = dis.readUTF();
				pwsPlayActorHistoryList[i][2] = dis.readUTF();
				pwsPlayActorHistoryList[i][3] = dis.readUTF();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Emits every saved field in the order read expects. The fixed loop counts (100, 10, 200 and
	 * 8) require the arrays to be at least that long, and writeUTF needs non-null strings for
	 * playerName, loginTime and the table cells.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(power);
		dos.writeInt(timeM);
		dos.writeInt(timeS);
		dos.writeInt(diamond);
		dos.writeInt(gold);
		dos.writeInt(activeValue);
		dos.writeInt(giftNum);
		
		dos.writeBoolean(music);
		dos.writeBoolean(sound);
		dos.writeBoolean(fluency);
		dos.writeBoolean(showButton);
		dos.writeBoolean(operation);
		
		dos.writeInt(openDeathFly);                       /** 道具相关 */
		dos.writeInt(openRelay);
		dos.writeInt(openSprint);
		dos.writeInt(shield);
		
		dos.writeInt(roleSelectId);
		dos.writeInt(roleLev_0);                 /** 角色 */
		dos.writeInt(roleLev_1);
		dos.writeInt(roleLev_2);
		dos.writeBoolean(rolePurchased_1);
		dos.writeBoolean(rolePurchased_2);
		// Writes the stored copy, which can differ from what getRoleSelectLev() returns if
		// setRoleSelectLev was given another value.
		dos.writeInt(roleSelectLev);
		
		dos.writeInt(mountLev_0);                        /** 木马 */
		dos.writeInt(mountLev_1);
		dos.writeInt(mountLev_2);
		dos.writeBoolean(mountPurchased_0);
		dos.writeBoolean(mountPurchased_1);
		dos.writeBoolean(mountPurchased_2);
		dos.writeInt(mountSelectLev);
		dos.writeInt(mountSelectId);
		dos.writeBoolean(takeMount);

		dos.writeInt(coinPercent);             /** 金币百分比 */
		dos.writeInt(scorePercent);             /** 分数百分比 */
		dos.writeFloat(magnetTime);            /** 吸铁石时间 */
		dos.writeInt(goldFrequently);          /** 金币来袭 */
		dos.writeFloat(powerTime);             /** 能量时间 */
		dos.writeFloat(rushTime);              /** 加速冲刺时间 */
		dos.writeFloat(rushTime1);              /** 加速冲刺时间(无宠物) */
		dos.writeFloat(escalatorTime);         /** 电梯时间 */
		dos.writeInt(goldFlyAdd);
		dos.writeBoolean(fiveBonus);
		dos.writeInt(enemyKillIncrement);
		
		dos.writeBoolean(openFly);
		dos.writeBoolean(canJumpThrice);       /** 加成效果 */
		dos.writeBoolean(canGlide);


		dos.writeInt(lastYear);                      /** 登陆相关 */
		dos.writeInt(lastMonth);
		dos.writeInt(lastDay);
		dos.writeInt(lastHour);
		dos.writeInt(lastMin);
		dos.writeInt(lastSecond);
		dos.writeInt(landingDays);

		dos.writeBoolean(takenGiftToday);
		dos.writeInt(firstlandingDay);
		dos.writeInt(firstlandingMounth);
		dos.writeInt(firstlandingYear);
		// Recounted from the list before writing, so the count always matches the ids that follow.
		petHaveSize = petHave.size();
		dos.writeInt(petHaveSize);                    /** 宠物相关 */
		for(int i = 0; i < petHaveSize; i++){

			dos.writeInt(petHave.get(i));
		}
		dos.writeInt(petSelectId);
		dos.writeBoolean(takePet);

		// The literal 100 mirrors the array size read allocates. A shorter array set through
		// setRankStar throws here.
		for (int i = 0; i < 100; i++) {
			dos.writeInt(rankStar[i]);                    /** 关卡相关 */
		}
	
		for (int i = 0; i < 100; i++) {
			dos.writeInt(rankType[i]);
		}
	
		for (int i = 0; i < 100; i++) {
			dos.writeInt(rankOpen[i]);
		}
		
		for (int i = 0; i < 100; i++) {
			dos.writeInt(rankScore[i]);
		}
		for (int i = 0; i < 10; i++) {
			dos.writeInt(bigRankOpen[i]);
		}

		dos.writeBoolean(isPlayCg);
		for (int i = 0; i < 200; i++) {
			dos.writeInt(medalGet[i]);
		}
		
		dos.writeInt(firstTraining);
		dos.writeInt(perfectPass);                          /** 成就相关 */
		dos.writeInt(bossKill);
		dos.writeInt(parkourTalent);
		dos.writeInt(reBrithTimes);
		dos.writeInt(maxDistance);
		dos.writeInt(maxScore);
		dos.writeInt(starCatcher);
		dos.writeInt(spendMoney);
		dos.writeInt(powerFull);
		dos.writeInt(lucky);
		dos.writeInt(totalLand);
		dos.writeInt(deathTimes);
		dos.writeInt(mebius);
		dos.writeInt(getZero);
		dos.writeInt(zero);
		dos.writeInt(getBelial);
		dos.writeInt(belial);
		dos.writeInt(getMount1);
		dos.writeInt(mountUplev1);
		dos.writeInt(getMount2);
		dos.writeInt(mountUplev2);
		dos.writeInt(getMount3);
		dos.writeInt(mountUplev3);
		dos.writeInt(naturalKnight);
		dos.writeInt(getPetNum);
		dos.writeInt(rankingChall);
		dos.writeInt(clearance);
		dos.writeInt(rankingRank);
		dos.writeInt(playmaker);
		
		dos.writeInt(maxGold);
		dos.writeInt(maxChallScore);
		
		// writeUTF throws on null, so a player name must be set before saving.
		dos.writeUTF(playerName);                 /** 玩家名字 */
		dos.writeInt(playerHeadId);
		dos.writeInt(historyDistanceRoleId);
		dos.writeBoolean(isTeach);
		
		// Writes exactly eight unlock entries, regardless of the array's length.
		for(int i = 0; i < 8; i++){
			dos.writeInt(unlock[i]);
		}
		dos.writeInt(challOpen);
		dos.writeInt(spendRMB);
		dos.writeBoolean(lastPkResult);
		dos.writeInt(losingTimes);
		dos.writeInt(winningTimes);
		
		dos.writeInt(pkTitleSize);                                         /** 排位赛相关 */
		// Loops to pkTitleSize, not to the list size, so only that many entries are saved. A
		// larger count would throw when get runs past the list.
		for(int i = 0; i < pkTitleSize; i++){
			dos.writeUTF(pkTitle.get(i).getOpName());
			dos.writeBoolean(pkTitle.get(i).isWin());
			dos.writeInt((pkTitle.get(i).getOpScore()));
			dos.writeInt(pkTitle.get(i).getOpLength());
			dos.writeInt(pkTitle.get(i).getHeadId());
			dos.writeInt(pkTitle.get(i).getWinRward());
			dos.writeBoolean(pkTitle.get(i).isResult());
			dos.writeInt((pkTitle.get(i).getMyScore()));
			dos.writeInt(pkTitle.get(i).getMyLength());
			dos.writeInt(pkTitle.get(i).getMonth());
			dos.writeInt(pkTitle.get(i).getDay());
			dos.writeInt(pkTitle.get(i).getHour());
			dos.writeInt((pkTitle.get(i).getMin()));
			dos.writeInt(pkTitle.get(i).getSecond());
			dos.writeInt(pkTitle.get(i).getWaitTime());
		}

		dos.writeBoolean(isUseRushFirst);       /** 活动相关 */
		dos.writeBoolean(isBuyTiYanLiBao);
		dos.writeBoolean(isGetPower1);
		dos.writeBoolean(isGetPower2);

		// Writes the GSecretUtil block at the same place read consumes it.
		GSecretUtil.writeGiftGet(dos);

		dos.writeBoolean(isGetNewYearLibao);
		dos.writeBoolean(isGetActiveLiBao);
		dos.writeBoolean(isGetWeiXinLiBao);

		dos.writeInt(roleLev_3);
		dos.writeInt(roleLev_4);
		dos.writeBoolean(rolePurchased_3);
		dos.writeBoolean(rolePurchased_4);
		dos.writeInt(mountLev_3);
		dos.writeBoolean(mountPurchased_3);

		dos.writeInt(roleAdvance0);
		dos.writeInt(roleAdvance1);
		dos.writeInt(roleAdvance2);
		dos.writeInt(roleAdvance3);
		dos.writeInt(roleAdvance4);
		dos.writeBoolean(isGetNewYearLiBao2);

		dos.writeInt(mainQusetId);
		dos.writeInt(mainQusetFinishNum);

		dos.writeInt(roleFrag0);
		dos.writeInt(roleFrag1);
		dos.writeInt(roleFrag2);
		dos.writeInt(roleFrag3);
		dos.writeInt(roleFrag4);
		dos.writeBoolean(isBuyGGHDLB);
		
		dos.writeInt(userId);
		dos.writeInt(myPwsScore);
		dos.writeInt(myPwsDistance);
		dos.writeBoolean(isGetXSlibao);
		dos.writeBoolean(isFinishTeachFirstRank);
		dos.writeBoolean(isFinishTeachSecondRank);

		dos.writeBoolean(isRoleUp);
		
		dos.writeBoolean(isFinishTeachThirdRank);
		
		dos.writeBoolean(isMainQuestTeach);
		
		dos.writeBoolean(isPetTeach);
		dos.writeBoolean(isHouseTeach);

		dos.writeBoolean(isVIP);
		dos.writeBoolean(isGetVipLibao);

		dos.writeInt(bossTicket);
		dos.writeInt(bossHongbaoNum);
		dos.writeInt(endLessBallNum);
		dos.writeInt(bossEndLessBallNum);

		// The cast drops any fraction: 12.9 is saved as 12.
		dos.writeInt((int)dayPay);
		dos.writeBoolean(isDrawTwoRMB);
		dos.writeBoolean(isDrawSixRMB);
		dos.writeInt(tryPlayTimes);
		dos.writeBoolean(isFirstCharge);
		dos.writeBoolean(isTeachBossEndless);
		dos.writeBoolean(isTeachZhuanPan);
		dos.writeBoolean(isFirstNotice);

		dos.writeInt(buyMore15);
		dos.writeBoolean(isSMSPay);

		dos.writeInt(freeBirth);
		dos.writeBoolean(isSubmit);

		dos.writeBoolean(rolePurchased_5);
		dos.writeInt(roleLev_5);
		
		dos.writeInt(roleAdvance5);
		
		dos.writeInt(roleFrag5);
		
		dos.writeInt(getAiKeSi);
		dos.writeInt(AiKeSi);
		
		dos.writeInt(isGoRankBuyCahoZhi);
		dos.writeInt(todayBuyNum);
		dos.writeInt(reviveNum);

		dos.writeBoolean(isSubmitPWS);
		dos.writeInt(maxPwsSScore);
		dos.writeInt(maxPwsRanking);

		dos.writeBoolean(goNowPWS);
		dos.writeBoolean(goHistoryPWS);

		// The two tables are written back to back, 40 strings each, as the readers expect.
		writePwsPlayActorNow(dos);
		writePwsPlayActorOld(dos);

		// Writes the array's current length of ints, which must match the length the array has at
		// load time.
		for(int i = 0; i<fontShujia.length; i++)
		{
			dos.writeInt(fontShujia[i]);
		}
		dos.writeInt(fontShuJiaReward);

		for(int i = 0; i<fanli.length ; i++) {
			dos.writeBoolean(fanli[i]);
		}

		dos.writeBoolean(isGetSJLB);//写入数甲状态
		dos.writeBoolean(isJuJuerwlb);//写入卡卡西礼包
		dos.writeBoolean(isGetZQLB);

		dos.writeInt(choujiangcishu);
		dos.writeInt(dailyShowTurntable);
		dos.writeBoolean(FreeChoujiang);
		dos.writeBoolean(isGetGQLB);
		// loginTime is static, so this saves the shared last-login day. It starts as "0" and is
		// never null unless setLoginTime is given null.
		dos.writeUTF(loginTime);
		dos.writeInt(choujiangOneNum);
		dos.writeInt(choujiangTenNum);
		dos.writeInt(chongwuChoujiangNum);

		dos.writeBoolean(isFirstGift);
	}

	/**
	 * Writes columns 0 to 3 of all 10 rows with no error handling. A null cell throws and stops
	 * the save partway through the record.
	 */
	private void writePwsPlayActorNow(DataOutputStream dos)throws IOException
	{           			//写入人物
		System.out.println("写档");
		for(int i = 0; i< pwsPlayActorNowList.length ; i++)
		{
			dos.writeUTF(pwsPlayActorNowList[i][0]);
			dos.writeUTF(pwsPlayActorNowList[i][1]);
			dos.writeUTF(pwsPlayActorNowList[i][2]);
			dos.writeUTF(pwsPlayActorNowList[i][3]);
		}
	}

	private void writePwsPlayActorOld(DataOutputStream dos)throws IOException
	{           			//写入人物

		// Writes the history table the same way. All 40 saved cells must be non-null, including
		// rows never filled with a match.
		System.out.println("写档");
		for(int i = 0; i< pwsPlayActorHistoryList.length ; i++)
		{
			dos.writeUTF(pwsPlayActorHistoryList[i][0]);
			dos.writeUTF(pwsPlayActorHistoryList[i][1]);
			dos.writeUTF(pwsPlayActorHistoryList[i][2]);
			dos.writeUTF(pwsPlayActorHistoryList[i][3]);
		}
	}


}
