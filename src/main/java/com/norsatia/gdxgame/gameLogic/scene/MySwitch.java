/*
 * Holds channel feature switches as public, mutable static fields that the rest of the game reads.
 * In this build every int is 0, both strings are null and every boolean is false, so each feature
 * guarded by them stays off unless some code sets a field while the game runs.
 */
package com.norsatia.gdxgame.gameLogic.scene;

/**
 * Channel and SDK feature switches. The desktop build has no channel SDK, so every switch is off.
 */
public class MySwitch {

	/**
	 * The int switches start at 0, their off value.
	 */
	public static int isCaseA = 0;
	public static int isJinLiH = 0;
	public static int isPayWay = 0;
	public static int isSimId = 0;

	/**
	 * null means no gift type and no random gift are set, so a reader must cope with null before
	 * using these strings.
	 */
	public static String giftType = null;
	public static String rangift = null;

	/**
	 * All boolean switches default to false. They are neither final nor private, so any class can
	 * change them, and a change is seen everywhere at once.
	 */
	public static boolean addParty = false;
	public static boolean csdlb = false;
	public static boolean hasShopOtherPay = false;
	public static boolean is360 = false;
	public static boolean isActiveLiBao = false;
	public static boolean isAddTenLibao = false;
	public static boolean isAdvertisement = false;
	public static boolean isBPBATM = false;
	public static boolean isBaidu = false;
	public static boolean isCanren = false;
	public static boolean isCanrenF = false;
	public static boolean isCloseGameBack = false;
	public static boolean isCloseMusic = false;
	public static boolean isCompensation = false;
	public static boolean isDXNoGift = false;
	public static boolean isDXSDK = false;
	public static boolean isExitGame = false;
	public static boolean isFirstFail = false;
	public static boolean isGGLiBaoShow = false;
	public static boolean isGoOn = false;
	public static boolean isHaveBanner = false;
	public static boolean isJINLI = false;
	public static boolean isJINLISHOP = false;
	public static boolean isJudgeAB = false;
	public static boolean isLT = false;
	public static boolean isLoading = false;
	public static boolean isMMMB = false;
	public static boolean isMoreGame = false;
	public static boolean isMovePauseGift = false;
	public static boolean isMusic = false;
	public static boolean isMusicSet = false;
	public static boolean isNetwork = false;
	public static boolean isNotice = false;
	public static boolean isNotice2 = false;
	public static boolean isOppo = false;
	public static boolean isOppoGift = false;
	public static boolean isPauseGame = false;
	public static boolean isPngLogo = false;
	public static boolean isRankChaozhi = false;
	public static boolean isRankYYlb = false;
	public static boolean isRanking = false;
	public static boolean isSDKRanking = false;
	public static boolean isShowActivity = false;
	public static boolean isStatistics = false;
	public static boolean isToShop = false;
	public static boolean isTylbFail = false;
	public static boolean isUC = false;
	public static boolean isWDJ = false;
	public static boolean isWeiXinPay = false;
	public static boolean isXiaoMi = false;
	public static boolean isYDUser = false;
	public static boolean isYDjd = false;
	public static boolean isYLlb = false;
	public static boolean isYYLB = false;
	public static boolean isxiaoMiYuMi = false;
	public static boolean openActivity = false;
	public static boolean payOther = false;
	public static boolean ppsdisanfang = false;
	public static boolean xiaomihengfuguanggao = false;
}
