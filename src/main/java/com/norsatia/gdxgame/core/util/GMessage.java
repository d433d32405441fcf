/*
 * Drives in-game purchases from the choice of payment way to granting the goods. The chooser
 * dialogs (addPayWay, addPayWayJINLI) and send all lead to sendPayWay, which stores the PP_ index
 * in payIndex and passes it to GMain.payInter.send, grants at once under isTest, or fails at once
 * when MyLoading.isFail reads 1. The payment side answers with sendSuccess or sendSuccesshuawei,
 * which add goods to MyData.gameData and save it, or with sendFail, which may re-send once and
 * otherwise rolls screens and flags back. The static tables are parallel arrays indexed by the PP_
 * constants. All state is static, so one purchase is in flight at a time and payIndex must not
 * change before its callback.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Timer;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyRole;
import com.norsatia.gdxgame.gameLogic.PassRankGroup;
import com.norsatia.gdxgame.gameLogic.scene.MyGift;
import com.norsatia.gdxgame.gameLogic.scene.MyLoading;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;
import com.norsatia.gdxgame.gameLogic.scene.MySwitch;

/**
 * 支付相关的处理：支付方式选择、支付成功与失败后的发放和界面处理
 */
public class GMessage {
    public static boolean isShowPayCg = true;
    public static boolean isShowPay = false;
    public static boolean isLTMB = false;

    /**
     * Reset to 0 by initDelayTime and read back through the instance method getDelayTime.
     */
    public static float delayTime = 0f;
    /**
     * Raised by Mintan and lowered again by the Timer task Mintan schedules; sendSuccess calls
     * Mintan on both of its normal exits.
     */
    public static boolean is_12Min = false;
    private static AndroidMessage message;
    private static int cost;
    /**
     * Full-screen blank actor that sendPayWay puts on the mmost layer only when MySwitch.isUC is
     * on. A scene2d Actor with bounds and default touchability is returned by hit tests inside its
     * 848x480 bounds, so touches stop at it instead of reaching the actors under it while the
     * payment is pending; sendSuccess and sendFail remove and clear it.
     */
    private static Actor payMask;

    /**
     * Purchase indices from 0 to 46. Each value is also the position of that item in every table
     * below, so payIndex can be used directly as an array index; a new item needs an entry at the
     * same position in each table that is read for it.
     */
    public static final byte PP_TYGIFTS = 0;//体验礼包

    /**
     * Packs 1 to 4 rebuild the menu bar outside ranking and, inside ranking, call
     * MyRank.me.buyLibaoSuccess only when MyGift.autoAddGift() returns true; packs 5 and 6 always
     * rebuild the menu bar.
     */
    public static final byte PP_DIAMOND1 = 1;//钻石20
    public static final byte PP_DIAMOND2 = 2;//钻石65
    public static final byte PP_DIAMOND3 = 3;//钻石180
    public static final byte PP_DIAMOND4 = 4;//钻石255

    public static final byte PP_DIAMOND5 = 5;//钻石900
    public static final byte PP_DIAMOND6 = 6;//钻石2480

    /**
     * Main-menu gift packs. Besides currency, each success unlocks the next role (7) or mount (8)
     * in a fixed chain, so the first and the second purchase give different extras and later ones
     * give currency only.
     */
    public static final byte PP_GIFTSone = 7;//超值礼包
    public static final byte PP_GIFTStwo = 8;//豪华礼包

    /**
     * Ranking-screen versions: their sendSuccess cases only set the ownership flags and medals,
     * with no buyRoleSuccess or buyMount call and no menu-bar rebuild, and finish through
     * MyRank.me.buyLibaoSuccess; on failure sendFail calls MyRank.me.buyLiBaoFail.
     */
    public static final byte PP_GIFTSoneRANK = 9;//排行榜超值礼包
    public static final byte PP_GIFTStwoRank = 10;//排行榜豪华礼包

    /**
     * Same grants as 7 and 8, but neither case rebuilds the menu bar or reports to MyRank.
     */
    public static final byte PP_GIFTSoneGG = 11;//超值礼包
    public static final byte PP_GIFTStwoGG = 12;//豪华礼包

    /**
     * Indices 13 to 18 have no case in sendSuccess, sendSuccesshuawei or sendFail, so only the
     * steps after the switch run for them; BUY_PRICE holds 0 at these positions, so dayPay does
     * not grow.
     */
    public static final byte PP_ROLEMAXmbys = 13;//强力升级
    public static final byte PP_ROLEMAXsl = 14;//强力升级
    public static final byte PP_ROLEMAXbly = 15;//强力升级

    public static final byte PP_ZUOJIMAXytds = 16;//强力升级
    public static final byte PP_ZUOJIMAXgttq = 17;//强力升级
    public static final byte PP_ZUOJIMAXlosw = 18;//强力升级

    /**
     * Raises the level of the selected role by 20 with a cap per role and adds 3000 gold; its
     * BUY_PRICE entry is 0 although the case adds 30 to spendRMB.
     */
    public static final byte PP_ROLEMAXRANK = 19;//强力升级

    /**
     * All three unlock role 1 and give 100 diamonds, 3000 gold and 5 power; only 20 rebuilds the
     * menu bar and only 21 reports to MyRank.
     */
    public static final byte PP_TeHuiLibao = 20;//特惠礼包
    public static final byte PP_TeHuiLibaoRANK = 21;//特惠礼包排行榜版
    public static final byte PP_TeHuiLibaoGG = 22;//特惠礼包

    /**
     * Give the same diamonds and spendRMB as packs 1 to 4 without any screen update, and sendFail
     * has no case for them.
     */
    public static final byte PP_DiamondCompensation1 = 23;//钻石补偿20
    public static final byte PP_DiamondCompensation2 = 24;//钻石补偿65
    public static final byte PP_DiamondCompensation3 = 25;//钻石补偿180
    public static final byte PP_DiamondCompensation4 = 26;//钻石补偿255
    public static final byte pp_TYLBCompensation = 27;//体验礼包补偿

    /**
     * Same contents as PP_TYGIFTS; 28 clears the top layer, 29 grants mount 0 only for
     * MySwitch.isYDUser and reports to MyRank.
     */
    public static final byte PP_TYGIFTSGG = 28;//体验礼包
    public static final byte PP_TYGIFTSRank = 29; //体验礼包排行榜版

    /**
     * Gives currency without adding to spendRMB; BUY_PRICE holds 0 here, so dayPay stays unchanged
     * too.
     */
    public static final byte PP_WeiXinLiBao = 30;//微信礼包
    public static final byte PP_GGHuoDongLiBao = 31;//超值礼包
    public static final byte PP_GGVIP = 32;//VIP特权
    public static final byte PP_GGRoles = 33;//奥特曼大礼包
    public static final byte PP_GGMounts = 34;//坐骑大礼包
    public static final byte PP_CoolGift = 35;//畅爽礼包
    public static final byte PP_JINLIHAOHUA = 36;//豪华礼包
    public static final byte PP_JINLICHAOZHI = 37;//超值礼包
    public static final byte PP_JINLIZUANSHI255 = 38;//钻石x255
    public static final byte PP_JINLIZUANSHI65 = 39;//钻石x65

    /**
     * Revive purchases: success calls MyRank.reboreSuccess and adds to reviveNum, failure calls
     * MyRank.me.buyGiftFail after a 0.5 s delay through buyGGLBsuccess1.
     */
    public static final byte PP_REBORN = 40;//复活
    public static final byte PP_REBORN_8yuan = 41;//8元复活
    public static final byte PP_AllProp = 42;//过关礼包
    public static final byte PP_SCFH = 43;//首次复活

    /**
     * These three are the packs that getGift chooses between via MySwitch.giftType; both their
     * success and failure cases can switch to the rank screen or leave early on story flags.
     */
    public static final byte PP_HLLB = 44;//活力礼包
    public static final byte PP_CWLB = 45;//畅玩礼包
    public static final byte PP_ZZLB = 46;//至尊礼包

    /**
     * Set from JINLI_PRICE at the end of sendSuccess and sendSuccesshuawei; in sendSuccess a value
     * above 15 also calls MyGameData.addBuyNumber.
     */
    static  float buyPrice;
    /**
     * Each GGroupEx field holds the dialog of one kind that is currently shown; every add method
     * removes and clears the previous one before building a new one, so at most one copy of each
     * sits on the stage.
     */
    static GGroupEx tsGroup;
    static GGroupEx payWay;
    static GGroupEx payWayJINLI;
    static GGroupEx jinliBackEx;
    /**
     * The PP_ index of the purchase in flight. sendPayWay sets it; sendSuccess, sendSuccesshuawei
     * and sendFail read it, and the one retry in sendFail re-sends this same value.
     */
    public static int  payIndex;
    /**
     * Countdown digits of the latest addTiShi dialog. getCountAction writes to this field rather
     * than to the actor running the action, so a newer dialog takes over the digits.
     */
    private static GNumSprite timeNum;

    /**
     * Hint text shown by sendSuccess as BUY_INFO[payIndex] plus giftName; with 47 entries it
     * covers every PP_ index. For example payIndex 0 with mount 0 not yet owned shows the first
     * entry followed by the mount's name.
     */
    public static final String[] BUY_INFO= new String[]{//用来提示给玩家的字符串
            "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
            "获得20钻石",
            "获得65钻石",
            "获得180钻石",
            "获得255钻石",
            "获得900钻石",
            "获得2480钻石",
            "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
            "钻石x400",

            "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
            "钻石x400",

            "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
            "钻石x400",

            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",

            "100钻,3000金币,能量x5",
            "100钻,3000金币,能量x5",
            "100钻,3000金币,能量x5",
            "获得20钻石",
            "获得65钻石",
            "获得180钻石",
            "获得255钻石",
            "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
            "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
            "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
            "100钻,3000金币,5能量",
            "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
            "开通VIP特权!",
            "获得奥特曼大礼包！",
            "获得坐骑大礼包！",
            "150钻,5000金币,能量X5,护盾X5,灵魂燃烧X5,生命接力X2",
            "钻石x400",
            "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
            "获得255钻石。",
            "获得65钻石。",
            "原地复活",
            "原地复活,获得灵魂燃烧x1,钻石x50,生命接力x1,护盾x2",
            "获得钻石x150,金币x5000,护盾x5,灵魂燃烧x5,究极神翼x10",
            "获得灵魂燃烧x1,护盾x1",
            "获得150钻石，2888金币，生命接力x2,灵魂燃烧x5",
            "获得250钻石，5888金币，究极神翼x10,护盾x5,灵魂燃烧x5",
            "获得400钻石，8888金币，能量x10，灵魂燃烧x10，护盾x10，生命接力x10"
    };
    /**
     * Name passed to GMain.payInter.updateSpend when MySwitch.isStatistics is on. The isYYLB
     * choices are evaluated once, when GMessage is first initialized, so a later change of
     * MySwitch.isYYLB does not change these entries.
     */
    public static final String[] BUY_NAME = new String[]{//用于统计的商品名称
            MySwitch.isYYLB?"一元礼包":"体验礼包",
            "钻石x20","钻石x65","钻石x180","钻石x255","钻石x900","钻石x2480",
            "超值礼包","豪华礼包","超值礼包","豪华礼包","超值礼包","豪华礼包",
            "强力升级","强力升级","强力升级","强力升级","强力升级","强力升级","强力升级",
            "特惠礼包","特惠礼包","特惠礼包",
            "钻石x20","钻石x60","钻石x180","钻石x255",
            MySwitch.isYYLB?"一元礼包":"体验礼包",
            MySwitch.isYYLB?"一元礼包":"体验礼包",
            MySwitch.isYYLB?"一元礼包":"体验礼包",
            "微信礼包","超值礼包","VIP特权",
            "奥特曼大礼包","坐骑大礼包", "畅爽礼包","豪华礼包","超值礼包",
            "钻石x255","钻石x65", "原地复活",  "英勇礼包",
            "过关礼包","首次复活", "活力礼包", "畅玩礼包", "至尊礼包"
    };
    /**
     * Added to dayPay by both success methods. For example PP_HLLB (44) adds 14, while
     * PP_ROLEMAXRANK (19) adds 0 even though its case adds 30 to spendRMB.
     */
    public static final float[] BUY_PRICE = new float[]{
            0.1f, 2f,6f,15f,20f, 68f,168f,
            25f,30,   25f,30,    25f,30,
            0f,0f,0f,0f,0f, 0f,0f,0f,0f,0f,
            2f,6f,15f,20f,
            0.1f,0.1f,0.1f,
            0f,25f,6f,20f,15f,  15f,24f,20f,
            16f,4.8f,2f,8f, 20f,
            0.1f,14,21,28f};
    /**
     * Equals BUY_PRICE except that positions 5 and 6 hold 0 and position 30 holds 24.
     */
    public static final float[] JINLI_PRICE_0 = new float[]{
            0.1f, 2f,6f,15f,20f, 0f,0f,
            25f,30,   25f,30,    25f,30,
            0f,0f,0f,0f,0f, 0f,0f,0f,0f,0f,
            2f,6f,15f,20f,
            0.1f,0.1f,0.1f,
            24f,25f,6f,20f,15f,  15f,24f,20f,
            16f,4.8f,2f,8f, 20f,
            0.1f,14,21,28f};
    /**
     * Display names with "" at the positions of 5, 6, 13 to 22 and 30; 47 entries, like BUY_NAME.
     */
    public static final String[] PP_NAME = new String[]{
            "体验礼包","钻石x20","钻石x65","钻石x180","钻石x255","","","超值礼包","豪华礼包","超值礼包","豪华礼包","超值礼包","豪华礼包",
            "","","","","", "","","","","",
            "钻石x20","钻石x60","钻石x180","钻石x255",
            "体验礼包","体验礼包","体验礼包","","超值礼包","VIP特权","奥特曼大礼包","坐骑大礼包", "畅爽礼包","豪华礼包","超值礼包","钻石x255","钻石x65", "原地复活",  "英勇礼包",
            "过关礼包","首次复活", "活力礼包", "畅玩礼包", "至尊礼包"
    };
    /**
     * Per-item code table laid out by PP_ index: position 0 and positions 27 to 29 (the 体验礼包
     * variants) hold one shared entry, and the ranking and GG versions at 9 to 12 repeat the
     * entries of 7 and 8.
     */
    public static final String[] PP_atmkpcr2 = new String[]{
            "024","003","004","005","006","0","0",
            "002","001","002","001","002","001","0","0","0","0","0", "0","0","0","0","0","003","0","005","006",
            "024","024","024","0",
            "002","010","008","009","011",
            "001","002","006","004","023","020","015","021"
    };
    /**
     * Same layout as PP_atmkpcr2, with its own values at the same positions.
     */
    public static final String[] PP_kpcratm = new String[]{
            "023","003","011","005","006","0","0",
            "002","001","002","001","002","001","0","0","0","0","0", "0","0","0","0","0","003","0","005","006",
            "023","023","023","0",
            "002","012","013","014","015",
            "001","002","006","011","021","019","022","020"
    };
    /**
     * Same layout again; positions 7, 9 and 11 share one entry and 8, 10 and 12 another, as in the
     * other code tables.
     */
    public static final String[] PP_atmxb = new String[]{
            "005","001","002","003","004","0","0",
            "015","014","015","014","015","014","0","0","0","0","0", "0","0","0","0","0","001","0","003","004",
            "005","005","005","0",
            "015","008","006","007","009",
            "014","015","004","002","013","010","011","012"
    };

    /**
     * Identical to PP_atmxb except at position 0 and positions 27 to 29.
     */
    public static final String[] PP_YDJD = new String[]{
            "016","001","002","003","004","0","0",
            "015","014","015","014","015","014","0","0","0","0","0", "0","0","0","0","0","001","0","003","004",
            "016","016","016","0",
            "015","008","006","007","009",
            "014","015","004","002","013","010","011","012"
    };
    /**
     * Code table whose position 23 repeats position 1 and whose positions 27 to 29 repeat position
     * 0, matching the compensation and 体验礼包 variants.
     */
    public static final String[] PP_DX = new String[]{
            "5080392","5074266","TOOL14","5074268","5074269","0","0",
            "5074265","5074264","5074265","5074264","5074265","5074264","0","0","0","0","0", "0","0","0","0","0","5074266","0","5074268","5074269",
            "5080392","5080392","5080392","0",

            "5074265","TOOL13","TOOL11","TOOL12",
            "TOOL15",
            "5074264","5074265","5074269","TOOL14","TOOL16","TOOL17","TOOL18","TOOL21"
    };
    /**
     * Same layout as the code tables above: 0 and 27 to 29 share an entry, 7, 9 and 11 share one,
     * and 8, 10 and 12 share one.
     */
    public static final String[] LT_CODE =new String[]{
            "007","003","015","005","006","0","0",
            "002","001","002","001","002","001","0","0","0","0","0", "0","0","0","0","0","003","0","005","006",
            "007","007","007","0",
            "002","014","012","013","016",
            "001","002","006","015","017","018","019","022"
    };
    /**
     * String codes with a "kp_" prefix; positions 23 to 26 repeat 1 to 4, so the compensation
     * items reuse the codes of packs 1 to 4.
     */
    public static final String[] PP_XiaoMi =new String[]{
            "kp_7","kp_3","kp_4","kp_5","kp_6","0","0",
            "kp_2","kp_1","kp_2","kp_1","kp_2","kp_1","0","0","0","0","0", "0","0","0","0","0","kp_3","kp_4","kp_5","kp_6",
            "kp_7","kp_7","kp_7","0",
            "kp_2","kp_10","kp_8","kp_9","kp_11",
            "kp_1","kp_2","kp_6","kp_4","0","kp_12","kp_13","kp_14"
    };
    /**
     * Integer table whose first 36 entries equal the numbers after "kp_" in PP_XiaoMi at the same
     * positions, with 0 where that table holds "0".
     */
    public static final int[] BUY_AIBEI =new int[]{
            7,3,4,5,6,0,0,
            2,1,2,1,2,1,0,0,0,0,0, 0,0,0,0,0,3,4,5,6,
            7,7,7,0,
            2,10,8,9,11,
            0,0,0,0,12,13,14,15
    };

    /**
     * Same contents as PP_NAME_JINlI; it stops at position 43 and so has no entries for PP_HLLB,
     * PP_CWLB or PP_ZZLB.
     */
    public static final String[] BUY_NAME_MEIZU= new String[]{
            "体验礼包","钻石x20","钻石x65","钻石x180","钻石x255","","","超值礼包","豪华礼包","超值礼包","豪华礼包","超值礼包","豪华礼包",
            "","","","","", "","","","","",
            "钻石x20","钻石x60","钻石x180","钻石x255",
            "体验礼包","体验礼包","体验礼包","","超值礼包","VIP特权","奥特曼大礼包","坐骑大礼包", "畅爽礼包","豪华礼包","超值礼包","钻石x255","钻石x65", "原地复活",  "英勇礼包", "过关礼包", "首次复活"
    };
    /**
     * Same values as PP_YDJD, with "" where PP_YDJD holds "0".
     */
    public static final String[] YDJD_CODE_NEW = new String[]{
            "016","001","002","003","004","","","015","014","015","014","015","014","","","","","", "","","","","","001","","003","004",
            "016","016","016","","015","008","006","007","009",
            "014","015","004","002","013","010","011","012"
    };
    /**
     * Same values as PP_DX, with "" where PP_DX holds "0".
     */
    public static final String[] DXWF_CODE =new String[]{
            "5080392","5074266","TOOL14","5074268","5074269","","","5074265","5074264","5074265","5074264","5074265","5074264","","","","","", "","","","","","5074266","","5074268","5074269",
            "5080392","5080392","5080392","","5074265","TOOL13","TOOL11","TOOL12",
            "TOOL15",
            "5074264","5074265","5074269","TOOL14","TOOL16","TOOL17","TOOL18","TOOL21"
    };
    /**
     * Same layout as PP_DX, but positions 24 and 2 share one entry here, and 36 to 39 hold "0".
     */
    public static final String[] PP_DXOnly =new String[]{
            "5144925","5144921","TOOL8","5144923","5144924","0","0",
            "5144920","5144919","5144920","5144919","5144920","5144919",
            "0","0","0","0","0", "0","0","0","0","0","5144921","TOOL8","5144923","5144924",
            "5144925","5144925","5144925","","5144920","TOOL11","TOOL9","TOOL10",
            "TOOL12",
            "0","0","0","0","TOOL13","TOOL14","TOOL15","TOOL16"
    };
    /**
     * Code table with one shared entry at 0 and 27 to 29 and with positions 23 to 26 repeating 1
     * to 4.
     */
    public static final String[] YDJD_CODE_NEW11 =new String[]{
            "007","003","004","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","004","005","006",
            "007","007","007","","002","010","008","009","011",
            "001","002","006","004","014","015","016","012"
    };
    /**
     * Shorter table ending at position 40; positions 36 to 39 are empty.
     */
    public static final String[] PP_BAIDU306 =new String[]{
            "010","003","011","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","011","005","006",
            "010","010","010","","002","012","013","014","015","","","","","000"
    };
    /**
     * Same length and layout as PP_BAIDU306, with its own values.
     */
    public static final String[] PP_BAIDU308 =new String[]{
            "012","003","004","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","004","005","006",
            "012","012","012","","002","010","008","009","011","","","","","013"
    };
    /**
     * Code table whose positions 23 to 26 repeat 1 to 4 and whose positions 27 to 29 repeat 0,
     * like the others.
     */
    public static final String[] payCode_sgmm_0203 = new String[]{
            "30000933020307","30000933020303","30000933020304","30000933020305","30000933020306","0","0",
            "30000933020302","30000933020301","30000933020302","30000933020301","30000933020302","30000933020301",
            "0","0","0","0","0", "0","0","0","0","0",
            "30000933020303","30000933020304","30000933020305","30000933020306","30000933020307","30000933020307","30000933020307","","30000933020302","30000933020310","30000933020308","30000933020309","30000933020311",
            "30000933020301","30000933020302","30000933020306","30000933020304","30000933020316","30000933020313","30000933020314","30000933020315"
    };
    /**
     * Same contents as BUY_NAME_MEIZU, covering positions 0 to 43.
     */
    public static final String[] PP_NAME_JINlI =new String[]{
            "体验礼包","钻石x20","钻石x65","钻石x180","钻石x255","","","超值礼包","豪华礼包","超值礼包","豪华礼包","超值礼包","豪华礼包",
            "","","","","", "","","","","",
            "钻石x20","钻石x60","钻石x180","钻石x255",
            "体验礼包","体验礼包","体验礼包","","超值礼包","VIP特权","奥特曼大礼包","坐骑大礼包", "畅爽礼包","豪华礼包","超值礼包","钻石x255","钻石x65", "原地复活",  "英勇礼包", "过关礼包", "首次复活"
    };
    /**
     * Code table ending at position 40; positions 36 to 39 are empty and position 33 holds "0".
     */
    public static final String[]PP_DXXiaomi = new String[]{
            "TOOL7","TOOL3","TOOL9","TOOL5","TOOL6","","","TOOL2","TOOL1","TOOL2","TOOL1","TOOL2","TOOL1","","","","","", "","","","","","TOOL3","TOOL9","TOOL5","TOOL6",
            "TOOL7","TOOL7","TOOL7","","TOOL2","TOOL11","0","TOOL10","TOOL12",
            "","","","","TOOL13"
    };
    /**
     * Ends at position 35 (PP_CoolGift), so it has no entries for indices above that.
     */
    public static final String[]PP_BDJD = new String[]{
            "012","003","004","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","004","005","006",
            "012","012","012","","002","010","008","009","011"
    };
    /**
     * Code table ending at position 40, with 36 to 39 empty; 23 to 26 repeat 1 to 4 and 27 to 29
     * repeat 0.
     */
    public static final String[]PAYCODE_BD = new String[]{
            "2540","2536","2537","2538","2539","","","2535","2534","2535","2534","2535","2534","","","","","", "","","","","","2536","2537","2538","2539",
            "2540","2540","2540","","2535","6386","6384","6385","7756","","","","","11196"
    };
    /**
     * Whole-number prices ending at position 41: 1 stands where BUY_PRICE has 0.1 (positions 0 and
     * 27 to 29), and 36 to 39 hold 0.
     */
    public static final int[]BUY_PRICE_BD = {
            1, 2,6,15,20,0,0,
            25,30,   25,30,    25,30,
            0,0,0,0,0, 0,0,0,0,0,
            2,6,15,20,
            1,1,1,
            0,25,6,20,15,  15,0,0,0,0,2,8
    };
    /**
     * Prices for positions 0 to 43 that match BUY_PRICE there, except that 5, 6 and 30 hold 0.
     */
    public static final float[]AIBEI_PRICE= {
            0.1f, 2f,6f,15f,20f, 0f,0f,

            25f,30f,   25f,30f,         25f,30f,

            0f,0f,0f,0f,0f, 0f,0f,0f,0f,0f,

            2f,6f,15f,20f,            0.1f,0.1f,0.1f,     0f,

            25f,6f,20f,15f,  15f,24f,20f,16f,4.8f,

            2f,8f,20f,0.1f
    };
    /**
     * Same as AIBEI_PRICE except positions 0 and 27 to 29, which hold 1 instead of 0.1.
     */
    public static final float[]AIBEI_PRICE_YiYuan= {
            1f, 2f,6f,15f,20f, 0f,0f,
            25f,30f,   25f,30f,         25f,30f,
            0f,0f,0f,0f,0f, 0f,0f,0f,0f,0f,
            2f,6f,15f,20f,
            1f,1f,1f,
            0f,25f,6f,20f,15f,  15f,24f,20f,16f,4.8f,2f,8f, 20f,             0.1f
    };
    /**
     * Same as AIBEI_PRICE except positions 0 and 27 to 29, which hold 0.01.
     */
    public static final float[]AIBEI_PRICEyifen= {
            0.01f, 2f,6f,15f,20f, 0f,0f,
            25f,30f,   25f,30f,         25f,30f,
            0f,0f,0f,0f,0f, 0f,0f,0f,0f,0f,
            2f,6f,15f,20f,
            0.01f,0.01f,0.01f,
            0f,25f,6f,20f,15f,  15f,24f,20f,16f,4.8f,2f,8f, 20f,             0.1f
    };
    /**
     * Source of buyPrice in both success methods. It equals BUY_PRICE except that 5 and 6 hold 0,
     * so PP_DIAMOND6 gives buyPrice 0 and is not counted by addBuyNumber, while PP_CWLB gives 21
     * and is.
     */
    public static final float[]JINLI_PRICE= {
            0.1f, 2f,6f,15f,20f, 0f,0f,

            25f,30f,   25f,30f,         25f,30f,

            0f,0f,0f,0f,0f, 0f,0f,0f,0f,0f,

            2f,6f,15f,20f,            0.1f,0.1f,0.1f,

            0f,25f,6f,20f,15f,       15f,24f,20f,16f,4.8f,2f,8f, 20f,             0.1f,14f,21f,28f
    };
    /**
     * Code table ending at position 40, with 36 to 39 empty and "0" at 33.
     */
    public static final String[]PP_xiaomiLT = {
            "007","003","009","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","009","005","006",
            "007","007","007","","002","011","0","010","012","","","","","013"
    };
    /**
     * Ends at position 42; positions 40 to 42 share one entry.
     */
    public static final String[]YDJD_CODEKG = {
            "007","003","011","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","004","005","006",
            "007","007","007","","002","012","013","014","015","","","","","000","000","000"

    };
    /**
     * Same layout as PP_xiaomiLT, differing only at 0 and 27 to 29.
     */
    public static final String[]PP_xiaomiYD = {
            "008","003","009","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","009","005","006",
            "008","008","008","","002","011","0","010","012","","","","","013"
    };
    /**
     * Code table ending at position 40; 23 to 26 repeat 1 to 4 here.
     */
    public static final String[]YDJD_CODE_210 = {
            "007","003","011","005","006","","","002","001","002","001","002","001","","","","","", "","","","","","003","011","005","006",
            "007","007","007","","002","012","013","014","015","","","","","016"
    };
    /**
     * Each entry is BUY_PRICE at the same position written with two decimals, for example 4.8 at
     * position 39 becomes "4.80", and "" where BUY_PRICE is 0; it covers positions 0 to 43.
     */
    public static final String[]BUY_PRICE_huawei = {
            "0.10", "2.00","6.00","15.00","20.00","68.00","168.00",
            "25.00","30.00",   "25.00","30.00",    "25.00","30.00",
            "","","","","", "","","","","",
            "2.00","6.00","15.00","20.00",
            "0.10","0.10","0.10",
            "","25.00","6.00","20.00","15.00","15.00","24.00","20.00","16.00","4.80","2.00","8.00","20.00","0.10"
    };
    /**
     * Same contents as BUY_PRICE_huawei.
     */
    public static final String[]BUY_PRICE_meizu = {
            "0.10", "2.00","6.00","15.00","20.00","68.00","168.00",
            "25.00","30.00",   "25.00","30.00",    "25.00","30.00",
            "","","","","", "","","","","",
            "2.00","6.00","15.00","20.00",
            "0.10","0.10","0.10",
            "","25.00","6.00","20.00","15.00","15.00","24.00","20.00","16.00","4.80","2.00","8.00","20.00","0.10"
    };

    /**
     * Same as BUY_PRICE_meizu except "" at positions 5 and 6; unlike the other tables it is not
     * final, so the array reference can be replaced.
     */
    public static String[] BUY_PRICE_VIVO = {
            "0.10", "2.00", "6.00", "15.00", "20.00", "", "",           "25.00",        "30.00",     "25.00",        "30.00",       "25.00",         "30.00",
            "", "", "", "", "", "", "", "", "", "",         "2.00",       "6.00",     "15.00",         "20.00",
            "0.10","0.10","0.10",               "",             "25.00","6.00","20.00","15.00","15.00","24.00","20.00","16.00","4.80","2.00","8.00","20.00","0.10"
    };

    /**
     * Whole-number prices for positions 0 to 43; where BUY_PRICE has a fraction the entry is
     * rounded down, for example 4.8 at position 39 becomes 4 and 0.1 at 43 becomes 1.
     */
    public static final int[] PP_PRICE360  = {//360计费点
            1,      2,  6,15,20,0,0,               25,                  30,    25,30, 25,30,      0,0,0,0,0,0,0,0,0,0,
            2,6,15,20,     1,1,1,                    0,  25,6,20,15,  15,        24,         20, 16, 4,         2,8,       20,1
    };
    /**
     * Same as PP_PRICE3601's neighbour PP_PRICE360 up to position 35, except that 7, 9 and 11 hold
     * 20 instead of 25.
     */
    public static final int[] PP_PRICE3601  = {//360计费点
            1,      2,  6,15,20,0,0,               20,                  30,       20,30,    20,30,  0,0,0,0,0,0,0,0,0,0,
            2,6,15,20,     1,1,1,                    0,  25,6,20,15,  15
    };
    /**
     * Ends at position 35; positions 1 to 12 and 23 to 26 equal BUY_PRICE times 100, for example 6
     * becomes 600, while 13 to 22 hold non-zero values where BUY_PRICE has 0.
     */
    public static final int[] BUY_PRICE_UUC= {
            100, 200,600,1500,2000,6800,16800,
            2500,3000,   2500,3000,    2500,3000,3000,3000,3000,3000,3000,3000,3000,
            1000,1000,1000,
            200,600,1500,2000,
            100,100,100,
            600,2500,600,2000,1500,  1500
    };
    /**
     * Longer-worded hint texts at the same positions as BUY_INFO, ending at position 43.
     */
    public static final String[] BUY_INFO2= new String[]{
            "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
            "获得20钻石。",
            "获得65钻石。",
            "获得180钻石。",
            "获得255钻石。",
            "获得900钻石。",
            "获得2480钻石。",
            "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
            "获得钻石x400。",
            "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
            "获得钻石x400。",
            "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
            "获得钻石x400。",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",
            "升20级！获得3000金币！",

            "获得钻石x100,金币x3000,能量x5。",
            "获得钻石x100,金币x3000,能量x5。",
            "获得钻石x100,金币x3000,能量x5。",
            "获得20钻石。",
            "获得65钻石。",
            "获得180钻石。",
            "获得255钻石。",
            "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
            "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
            "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
            "获得钻石x100,金币x3000,能量x5。",
            "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
            "开通VIP特权!",
            "获得奥特曼大礼包！",
            "获得坐骑大礼包！",
            "150钻,5000金币,能量X5,护盾X5,灵魂燃烧X5,生命接力X2",
            "获得钻石x400。",
            "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
            "获得255钻石。",
            "获得65钻石。",
            "原地复活",
            "原地复活,获得灵魂燃烧x1,钻石x50,死亡接力x1,护盾x2",
            "获得钻石x150,金币x5000,护盾x5,灵魂燃烧x5,究极神翼x10",
            "获得灵魂燃烧x1,护盾x1"
    };
    /**
     * Cleared by sendPayWay while a payment is outstanding and set back by sendSuccess,
     * sendSuccesshuawei, sendFail and addPayWayJINLI; the refusal-offer and retry exits of
     * sendFail return before resetting it.
     */
    public static boolean isCanSend=true;//是否可以支付
    /**
     * When true, sendPayWay calls sendSuccess directly instead of GMain.payInter.send.
     */
    public static boolean isTest=false;//测试模式，直接视为支付成功
    /**
     * 0 normally; sendFail sets 1 when it re-sends a failed payment, and the next sendFail or
     * either success method puts it back to 0, so at most one automatic re-send happens per
     * purchase.
     */
    public static byte buyFirst=0;
    public static int UCPayTime = 0;
    /**
     * Set by sendFail in the PP_HLLB, PP_CWLB and PP_ZZLB case when it moves the story flag; the
     * same call then skips the MyRank.loadT handling at its end and lowers isOver again.
     */
    public static boolean isOver = false;
    /**
     * Raises is_12Min and schedules a libGDX Timer task with zero delay that lowers it, so the
     * flag reads true only until the Timer next runs its due tasks.
     */
    public static void Mintan()
    {
        is_12Min=true;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                is_12Min=false;

            }
        }, 0);
    }
    /**
     * Same pattern as Mintan, for MyRank.game_12Min.
     */
    public static void MintanGmae()
    {
        MyRank.game_12Min=true;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                MyRank.game_12Min=false;

            }
        }, 0);
    }

    /**
     * Dialog shown when a payment returns: the close button removes it and ends the purchase
     * through sendFail, the continue button removes it and reopens addPayWayJINLI for the same
     * payID.
     */
    public static void addJinLiBack(final int payID) {
        // A dialog still on screen from an earlier call is removed and emptied first, so repeated
        // calls never stack two copies.
        if (jinliBackEx != null) {
            jinliBackEx.remove();
            jinliBackEx.clear();
        }
        System.out.println("金立支付返回界面");
        jinliBackEx = new GGroupEx();
        // The group sits at (194,180) and its dark rectangle starts at (-194,-180) relative to it,
        // so the 848x480 rectangle covers the whole screen from (0,0).
        jinliBackEx.setPosition(194, 180);
        jinliBackEx.setSize(370, 230);

        GShapeSprite background_0 = new GShapeSprite();
        background_0.createRectangle(true, -194, -180, 848, 480);
        background_0.setColor(new Color(0x000728E0));

        MyImage image_kuang = new MyImage(MyMainMenu.anniuAtlas.findRegion("qdkz"),  230, 50, 4);

        MyImgButton sale_close = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("back"),
                MyMainMenu.anniuAtlas.findRegion("back"), 235, 14, "quxiao", 0);

        MyImgButton buygoon = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("continue"),
                MyMainMenu.anniuAtlas.findRegion("continue"), 80, 14, "continue", 0);

        jinliBackEx.addActor(background_0);
        jinliBackEx.addActor(image_kuang);
        jinliBackEx.addActor(buygoon);
        jinliBackEx.addActor(sale_close);
        // Added to the most layer; both buttons take it off that same layer through
        // GStage.removeActor.
        GStage.addToLayer(GLayer.most, jinliBackEx);
        sale_close.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The dialog is removed before sendFail runs, so the failure hint and any screen
                // switch are not covered by it.
                GStage.removeActor(GLayer.most, jinliBackEx);
                System.out.println("金立的返回界面的X");

                // Runs the full failure path with the payIndex left by the earlier sendPayWay
                // call.
                GMessage.sendFail();
            }
        });
        buygoon.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing this dialog first matters because addPayWayJINLI only removes an older
                // payWayJINLI, not jinliBackEx.
                GStage.removeActor(GLayer.most, jinliBackEx);
                addPayWayJINLI(payID);
                System.out.println("金立的是否返回界面点击继续");
            }
        });
    }


    /**
     * 选择短信支付或第三方支付
     */
    public static void addPayWay(
            final int payID) {
        // Old chooser removed and cleared first, so only one copy is on the stage.
        if (payWay != null) {
            payWay.remove();
            payWay.clear();
        }
        payWay = new GGroupEx();
        // Positioned at (194,380) with the rectangle drawn at (-194,-380), which again places the
        // 848x480 shade at the screen origin.
        payWay.setPosition(194, 380);
        payWay.setSize(370, 230);

        GShapeSprite background_0 = new GShapeSprite();
        background_0.createRectangle(true, -194, -380, 848, 480);
        background_0.setPosition(0, 0);
        background_0.setColor(new Color(0x000728E0));

        MyImage image_kuang = new MyImage(MyMainMenu.anniuAtlas.findRegion("qdkz"),  230, 50, 4);

        MyImgButton sale_close = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("partypay"),
                MyMainMenu.anniuAtlas.findRegion("partypay"), 230, 24, "disanfang", 0);

        MyImgButton buygoon = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("sms"),
                MyMainMenu.anniuAtlas.findRegion("sms"), 59, 24, "sms", 0);

        MyImage xuanze = new MyImage(MyMainMenu.anniuAtlas.findRegion("xuanze"),
                234, -10, 4);

        payWay.addActor(background_0);
        payWay.addActor(image_kuang);
        payWay.addActor(sale_close);
        payWay.addActor(buygoon);
        payWay.addActor(xuanze);
        GStage.addToLayer(GLayer.most, payWay);
        // The button held in buygoon, drawn with the "sms" region, records the choice through
        // MyGameData.setSMSPay(true) before sendPayWay, so the payment side can read it when send
        // is called.
        buygoon.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, payWay);
                MyGameData.setSMSPay(true);
                sendPayWay(payID);
                System.out.println("MyGameData.getSMSPay11:" + MyGameData.getSMSPay());
            }
        });
        // The button held in sale_close is drawn with the "partypay" region; it stores false in
        // MyGameData.setSMSPay before starting the same payID.
        sale_close.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, payWay);
                MyGameData.setSMSPay(false);
                sendPayWay(payID);
            }
        });
    }

    /**
     * 选择微信或支付宝支付
     * @param payID
     */
    public static void addPayWayJINLI(final int payID) {
        // Old chooser removed first; isCanSend is re-armed here because this dialog can be
        // reopened from addJinLiBack after a pending payment.
        if (payWayJINLI != null) {
            payWayJINLI.remove();
            payWayJINLI.clear();
        }
        isCanSend = true;

        payWayJINLI = new GGroupEx();
        // Group at (194,180) with the shade at (-194,-180) relative to it, so the shade covers the
        // full 848x480 screen.
        payWayJINLI.setPosition(194, 180);
        payWayJINLI.setSize(370, 230);

        GShapeSprite background_0 = new GShapeSprite();
        background_0.createRectangle(true, -194, -180, 848, 480);
        background_0.setColor(new Color(0x000728E0));

        MyImage image_kuang = new MyImage(MyMainMenu.anniuAtlas.findRegion("qdkz"), 230, 50, 4);

        MyImgButton zhifubao = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_zhifubao"),
                MyMainMenu.anniuAtlas.findRegion("ico_zhifubao"), 255, 4, "zhifubao", 0);

        MyImgButton zhifubao2 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_zhifubao2"),
                MyMainMenu.anniuAtlas.findRegion("ico_zhifubao2"),  259, 90, "ico_zhifubao2", 0);

        MyImgButton quxiao = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"),
                MyMainMenu.anniuAtlas.findRegion("quxiao"), 375, -46, "quxiao", 0);

        MyImgButton weixin = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_weixin"),
                MyMainMenu.anniuAtlas.findRegion("ico_weixin"),  130, 4, "weixin", 0);

        MyImgButton weixin2 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_weixin2"),
                MyMainMenu.anniuAtlas.findRegion("ico_weixin2"), 123, 90, "ico_weixin2", 0);

        MyImage xuanze = new MyImage(MyMainMenu.anniuAtlas.findRegion("xuanze"),
                234, -26, 4);

        payWayJINLI.addActor(background_0);
        payWayJINLI.addActor(image_kuang);

        payWayJINLI.addActor(zhifubao);
        payWayJINLI.addActor(zhifubao2);

        payWayJINLI.addActor(weixin);
        payWayJINLI.addActor(weixin2);

        payWayJINLI.addActor(quxiao);
        payWayJINLI.addActor(xuanze);

        GStage.addToLayer(GLayer.most, payWayJINLI);
        // Cancel does not go through sendFail: it only clears the part-pay flag, fails a revive
        // item through MyRank.me.buyGiftFail, and may jump to the rank screen, so payIndex,
        // buyFirst and the failure hint are left untouched.
        quxiao.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, payWayJINLI);
                MyGameData.setPartPay(false);
                // Only the three revive items are failed here, since the run waiting on the revive
                // must be told the purchase did not happen.
                if (payID == PP_REBORN_8yuan||payID==PP_SCFH||payID==PP_REBORN) {
                    MyRank.me.buyGiftFail();
                    System.out.println("金立八元复活失败" );

                }
                // When the player was heading to a ranked stage with a gift shown, cancelling
                // still continues to GMain.rank.
                if(MyMainMenu.isGo&&MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId))
                {
                    System.err.println("X.addListener~~~");

                    MyMainMenu.me.setScreen(GMain.rank);
                }
            }
        });
        weixin.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, payWayJINLI);
                // MySwitch.isWeiXinPay is set before sendPayWay so the payment side can read the
                // chosen way when send runs.
                MySwitch.isWeiXinPay = true;
                sendPayWay(payID);
                System.out.println("微信支付");
            }
        });
        zhifubao.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, payWayJINLI);
                // The zhifubao button stores false in the same switch before starting the payment.
                MySwitch.isWeiXinPay = false;
                sendPayWay(payID);
                System.out.println("支付宝支付");
            }
        });
    }

        /**
         * 显示带倒计时的提示框
         */
        public static void addTiShi ( final boolean hide, final String msg){
            // Any earlier notice is removed first; with hide true nothing else happens, so
            // addTiShi(true, msg) only closes the current notice.
            if (tsGroup != null) {
                tsGroup.remove();
                tsGroup.clear();
            }
            if (!hide) {
                tsGroup = new GGroupEx();
                tsGroup.setPosition(194, 380);
                tsGroup.setSize(460, 100);

                GShapeSprite background_0 = new GShapeSprite();
                background_0.createRectangle(true, 0, 0, 848, 480);
                background_0.setPosition(0, 0);
                background_0.setColor(new Color(0x000728E0));

                MyImage image_kuang = new MyImage(MyMainMenu.publicAtlas.findRegion("qdkz"),
                        230, 50, 4);

                MyImgButton sale_close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("qd"),
                        MyMainMenu.publicAtlas.findRegion("qd"), 320, 50, "no", 0);

               Label mesBitLabel = new Label(msg, new Label.LabelStyle(MyMainMenu.zx1, Color.ORANGE));
               // Centres the message around x = 214 inside the group by subtracting half its
               // width.
               mesBitLabel.setPosition(214 - mesBitLabel.getWidth() / 2, 12);
               timeNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("041"),
                                5, -3);
               // With time 5 the counter starts at 500 and drops by 2 per call, so the digits show
               // 4 first and the group is removed on the 201st call, when the counter reaches 98.
               timeNum.addAction(getCountAction(5, tsGroup));
                timeNum.setColor(Color.ORANGE);
                // x is 424 - width/2 - 196, which puts the digits just left of the "秒后消失" text
                // placed at 424 - width/2 - 150.
                timeNum.setPosition(424 - timeNum.getNumImageWidth() / 2 - 196, 72);

                final Label mesBitLabel2 = new Label("如有任何疑问请联系客服\n" +
                        "客服电话：000-00000000\n详见主菜单客服", new Label.LabelStyle(GAssetsManager.getBitmapFont("ting.fnt"), Color.WHITE));
                mesBitLabel2.setPosition(124
                        - mesBitLabel2.getWidth() / 2, 33);


                final Label mesBitLabel3 = new Label( "秒后消失",  new Label.LabelStyle(GAssetsManager.getBitmapFont("ting.fnt"), Color.ORANGE));
                mesBitLabel3.setPosition(424 - mesBitLabel3.getWidth() / 2 - 150, 80);

                // scene2d's addActor takes an actor out of its old parent first, so the second add
                // of timeNum below moves it to the end of the child list and it is drawn above the
                // frame image.
                tsGroup.addActor(timeNum);

                tsGroup.addActor(image_kuang);
                tsGroup.addActor(sale_close);
                tsGroup.addActor(mesBitLabel);
                tsGroup.addActor(mesBitLabel2);
                tsGroup.addActor(mesBitLabel3);
                tsGroup.addActor(timeNum);

                GStage.addToLayer(GLayer.most, tsGroup);

                // The confirm button only removes the notice; the countdown removes it on its own
                // otherwise.
                sale_close.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                        GStage.removeActor(GLayer.most, tsGroup);

                    }
                });
            }
        }

    /**
     * Used for PP_GIFTSone on both success and failure: an invisible full-screen actor on the top
     * layer runs the screen switch after a 0.5 s delay, and run returns true so the switch happens
     * once.
     */
    public static void buyGGLBsuccess()
    {
        Actor actor=new Actor();
        actor.setBounds(0, 0, 848, 480);
        Action action= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor me) {
                System.err.println("buyGGLBsuccess~~~");
                MyMainMenu.me.setScreen(GMain.rank);
                return true;
            }
        });
        actor.addAction(Actions.sequence(Actions.delay(0.5f),action));
        GStage.addToLayer(GLayer.top, actor);
    }

    /**
     * Used for the revive items in sendFail: after the same 0.5 s delay it calls
     * MyRank.me.buyGiftFail once.
     */
    public static void buyGGLBsuccess1()
    {
        Actor actor=new Actor();
        actor.setBounds(0, 0, 848, 480);
        Action action= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor me) {
                MyRank.me.buyGiftFail();
                return true;
            }
        });
        actor.addAction(Actions.sequence(Actions.delay(0.5f),action));
        GStage.addToLayer(GLayer.top, actor);
    }


    /**
     * Delegates to GMain.payInter, which must be set before any call.
     */
    public static int getBuy(){
		return GMain.payInter.getBuy();

	}

	public static int getCost()
	{
		return cost;

	}

    /**
     * Builds the countdown action used by addTiShi. Progress is counted per call of run, not from
     * delta, so the visible time depends on how often the action runs.
     */
    public static Action getCountAction (final int time, final Group group){
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            // Counter in hundredths of the start value; the shown digit is repeat / 100 rounded
            // toward zero.
            int repeat = time * 100;

			@Override
			public boolean run(float delta, Actor me) {
                repeat -= 2;
                int n = repeat / 100;
                timeNum.setNum(n);
				// When the digit reaches 0 the group, if given, is removed and run returns true to
				// end the action; a null group only stops the countdown.
				if (n == 0) {
					if (group != null)
						group.remove();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Maps MySwitch.giftType, after Integer.valueOf, to a gift pack: 0 gives hllb, 1 cwlb, 2 zzlb,
	 * and any other number keeps the default hllb.
	 */
	public static MyGift.gift getGift ()
	{
		MyGift.gift g = MyGift.gift.hllb;
		switch (Integer.valueOf(MySwitch.giftType)) {
		case 0:
			g = MyGift.gift.hllb;
			break;
		case 1:
			g = MyGift.gift.cwlb;
			break;
		case 2:
			g = MyGift.gift.zzlb;
			break;

		}
		return g;
	}

	public static int getSuperBuy()
	{
		// Delegates to GMain.payInter like getBuy.
		return GMain.payInter.getSuperBuy();

	}


    public static void initDelayTime()
    {
        delayTime=0.0f;

    }


    /**
     * Entry point without a chooser dialog: it logs the index and the pay-way switch, then starts
     * the payment through sendPayWay with whatever way was chosen last.
     */
    public static void send(int payId)
    {
        System.out.println("道具id购买:"+payId);
        System.out.println("send MySwitch.isPayWay"+MySwitch.isPayWay);
        System.out.println("zhifuzhifu");
        sendPayWay(payId);

    }

    public static void sendFail()
    {
        System.out.println("第几次失败：：：："+buyFirst);
        // The input-blocking mask is taken away first, on every path through this method.
        if (payMask != null) {
            payMask.remove();
            payMask.clear();
        }
        // Refusal offer: with MySwitch.isCanrenF on, MyGift.isCaseA non-zero and the first-gift
        // flag not yet set, the first failure shows MyGift.getGift() instead of the normal failure
        // handling. Setting the first-gift flag makes this happen only once. The method then
        // returns before the switch, the failure hint and the isCanSend reset.
        if (MySwitch.isCanrenF && MyGift.isCaseA != 0 && !MyGameData.isFirstGift())
        {
            System.err.println("残忍");
            MySwitch.isCanren=true;
            MyGameData.setFirstGift(true);
            new MyGift(MyGift.getGift(), GLayer.top,null) {
                @Override
                public void buttonNo() {
                    MySwitch.isGoOn=true;
                }

                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);

            // MyRank.loadT is replaced by a runnable that only sets MySwitch.isGoOn and clears
            // loadT, so whatever loadT held before is dropped without running.
            MyRank.loadT=new Runnable() {
                @Override
                public void run()
                {
                    MySwitch.isGoOn=true;
                    if (MyRank.loadT != null) {
                        MyRank.loadT=null;
                    }
                }
            };
            return;
        }
        // Automatic retry: on the first failure, and only when isPayWay is 1, isCaseA is 1,
        // isSimId is 0 and payOther is false, the same payIndex is sent again straight to
        // GMain.payInter.send. payMask is not put back and isCanSend stays false; buyFirst 1 makes
        // a second failure fall through to the normal handling.
        if(buyFirst==0&&MySwitch.isPayWay==1&&MyGift.isCaseA==1&&MySwitch.isSimId==0&&MySwitch.payOther==false)//第一次失败时再发起一次计费
        {

            buyFirst=1;
            GMain.payInter.send(payIndex);
            System.out.println("又弹计费:");
            return;

        }
        // Cleared before the item cases so the next purchase starts with a fresh retry.
        buyFirst=0;

        // Item-specific rollback; items without a case go straight to the shared hint and flag
        // resets below.
        switch (payIndex) {
            case PP_TYGIFTS:

                System.err.println("购买体验礼包失败");
                // isTylbFail is consumed by the MyRank.loadT handling at the end of this method.
                MySwitch.isTylbFail=true;

                break;
            case PP_DIAMOND1:
            case PP_DIAMOND2:
            case PP_DIAMOND3:
            case PP_DIAMOND4:
            case PP_JINLIZUANSHI255:
            case PP_JINLIZUANSHI65:
                // Inside ranking, MyRank is told of the failure only when MyGift.autoAddGift()
                // returns true, matching the success path of these packs.
                if (MySwitch.isRanking) {
                    if(MyGift.autoAddGift())
                        MyRank.me.buyLiBaoFail();
                }

                break;
            case PP_DIAMOND5:
            case PP_DIAMOND6:
            case PP_GIFTStwo:
                // A failed purchase during the story moves the flag from isDianjijuqing to
                // isDianjijuqing1, the same move the success path makes.
                if (MyMainMenu.isDianjijuqing) {
                    MyMainMenu.isDianjijuqing = false;
                    MyMainMenu.isDianjijuqing1 = true;
                }
                break;
            case PP_GIFTSone:
                System.err.println("----MyMainMenu.isGo::"+MyMainMenu.isGo);
                System.err.println("----MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId)::"+MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId));

                // Even on failure the player is sent on to the rank screen after 0.5 s when
                // heading for a ranked stage with the gift shown.
                if(MyMainMenu.isGo&&MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId))
                    buyGGLBsuccess();
                break;

            case PP_GIFTSoneRANK:
                MyRank.me.buyLiBaoFail();

                break;

            case PP_GIFTStwoRank:
                MyRank.me.buyLiBaoFail();
                break;

            case PP_TeHuiLibaoRANK:
                MyRank.me.buyLiBaoFail();
                break;

            case PP_CoolGift:

                if (MySwitch.isRanking) {

                    MyRank.me.buyLiBaoFail();
                }

                break;

            case PP_TYGIFTSRank:
               MyRank.me.buyLiBaoFail();
                break;
            // Either continue to the rank screen or, if the menu had started the extra-role energy
            // display, show title 2 and clear that request.
            case PP_GGRoles:
                if(MyMainMenu.isGo&&MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId))
                {
                    System.err.println("sendFail.PP_GGRoles~~~");
                    MyMainMenu.me.setScreen(GMain.rank);
                }else
                {
                    if (MyMainMenu.me != null&&MyMainMenu.me.addXRoleEnergy)
                    {
                        MyMainMenu.me.title(2);
                        MyMainMenu.me.addXRoleEnergy=false;
                    }
                }
                break;
            case PP_HLLB:
            case PP_CWLB:
            case PP_ZZLB:
                if(MyMainMenu.isGo&&MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId))
                {
                    System.err.println("sendFail.PP_CWLB.PP_HLLB.PP_ZZLB~~~");
                    MyMainMenu.me.setScreen(GMain.rank);
                }else
                {
                    if (MyMainMenu.me != null&&MyMainMenu.me.addXRoleEnergy)
                    {
                        MyMainMenu.me.title(2);
                        MyMainMenu.me.addXRoleEnergy=false;
                    }
                }
                // Here isOver is also raised, which makes this call skip the loadT handling below.
                if (MyMainMenu.isDianjijuqing) {
                    MyMainMenu.isDianjijuqing = false;
                    MyMainMenu.isDianjijuqing1 = true;
                    isOver=true;
                }
                if(MySwitch.isRanking)
                    MyRank.me.buyLiBaoFail();
                break;
            // Each revive failure reaches MyRank.me.buyGiftFail after the 0.5 s delay of
            // buyGGLBsuccess1, not at once.
            case PP_REBORN_8yuan:
                buyGGLBsuccess1();
                break;

            case PP_REBORN:
                buyGGLBsuccess1();

                break;

            case PP_SCFH:
                buyGGLBsuccess1();
                break;

        }
        // Shared failure steps: show the hint, re-arm isCanSend for the next purchase and clear
        // the part-pay flag.
        MyMainMenu.hint("支付失败！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
        isCanSend=true;
        MyGameData.setPartPay(false);
        // A luck state of 1 returns to 0 on failure; sendSuccess moves it to 2 instead.
        if(MyGift.isCaseA!=0) {
            if (PassRankGroup.isLuck==1)
                PassRankGroup.isLuck = 0;
        }
        // On failure MyRank.loadT is never run: it is set to null on both branches, and the fail
        // flags are cleared when any of them is set. sendSuccess is where loadT gets run.
        if (!isOver) {
            if (MyRank.loadT != null) {
                if (MySwitch.isTylbFail
                        || MySwitch.isRankChaozhi
                        || MySwitch.isFirstFail
                        || MySwitch.isRankYYlb) {
                    MySwitch.isTylbFail=false;
                    MySwitch.isRankChaozhi=false;
                    MySwitch.isFirstFail=false;
                    MySwitch.isRankYYlb=false;
                    if (MyRank.loadT != null) {
                        MyRank.loadT=null;
                    }
                } else {
                    System.err.println("------------进入run");

                    MyRank.loadT=null;
                }
            }
        }else
        {

            // isOver applies to one call only, so it is lowered once the skip has happened.
            isOver=false;
        }

    }
    private static void sendPayWay(final int index) {
        // payIndex is stored before anything else, because sendSuccess under isTest and a sendFail
        // forced below both read it at once.
        isCanSend=true;
        payIndex=index;
        // Only with MySwitch.isUC does a mask block input while the payment is pending;
        // sendSuccess and sendFail take it away.
        if (MySwitch.isUC) {
            payMask = new Actor();
            payMask.setBounds(0, 0, 848, 480);
            GStage.addToLayer(GLayer.mmost, payMask);
        }
        if (isCanSend) {

            // Cleared while the payment is outstanding; it returns to true in sendSuccess,
            // sendSuccesshuawei or sendFail.
            isCanSend=false;
            if (isTest) {

                sendSuccess();
            } else {

                // MyLoading.isFail is a String: null sends normally, "1" fails at once through
                // sendFail, and any other integer sends normally; text that is not an integer
                // makes Integer.parseInt throw NumberFormatException.
                if (MyLoading.isFail == null) {

                    GMain.payInter.send(index);
                } else {
                    if (Integer.parseInt(MyLoading.isFail) == 1) {
                        sendFail();
                    } else {
                        GMain.payInter.send(index);
                    }
                }
            }
        }
    }

    public static void sendSuccess()
    {
        // A success ends any retry sequence, so the next failure may re-send once again.
        buyFirst=0;
        if(payMask!=null) {
            payMask.remove();
            payMask.clear();
        }
        String giftName = "";
        // The statistics name is looked up with the same payIndex before the goods are granted.
        if (MySwitch.isStatistics)
            GMain.payInter.updateSpend(GMessage.BUY_NAME[payIndex]);

        System.err.println("payIndex：："+payIndex);
        switch (payIndex) {
            // Each case adds the item's price to spendRMB and grants its goods; mount 0 is given
            // only if not yet owned, and then its name is appended to the hint through giftName.
            // This case also saves at once, clears the top layer and rebuilds the menu bar.
            case PP_TYGIFTS:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);


                if (!MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.me.buyMount(new MyMount(0, 1));
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    MyData.gameData.setMountSelectId(0);
                    MyData.gameData.setTakeMount(true);
                    giftName = ",亚特迪斯";
                }
                MyData.gameData.setBuyTiYanLiBao(true);
                GRecord.writeRecord(0, MyData.gameData);
                GStage.clearLayer(GLayer.top);
                // The old menu bar is taken off the ui layer before initMenuBar builds it again
                // with the new totals.
                GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                System.err.println("购买体验礼包成功");
                MyMainMenu.me.initMenuBar();
                break;

            case PP_DIAMOND1:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                 // Outside ranking the menu bar is rebuilt to show the new diamonds; inside
                 // ranking MyRank is told only when MyGift.autoAddGift() returns true.
                 if (!MySwitch.isRanking) {
                    GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                    MyMainMenu.me.initMenuBar();
                }
                if (MySwitch.isRanking) {
                    if(MyGift.autoAddGift())
                        MyRank.me.buyLibaoSuccess();
                }
                break;
            case PP_DIAMOND2:
            case PP_JINLIZUANSHI65:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 65);
                if (!MySwitch.isRanking) {
                    GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                    MyMainMenu.me.initMenuBar();
                }
                if (MySwitch.isRanking) {
                    if(MyGift.autoAddGift())
                        MyRank.me.buyLibaoSuccess();
                }
                break;
            case PP_DIAMOND3:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                if (!MySwitch.isRanking) {
                    GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                    MyMainMenu.me.initMenuBar();
                }
                if (MySwitch.isRanking) {
                    if(MyGift.autoAddGift())
                        MyRank.me.buyLibaoSuccess();
                }
                break;
            case PP_DIAMOND4:
            case PP_JINLIZUANSHI255:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
                if (!MySwitch.isRanking) {
                    GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                    MyMainMenu.me.initMenuBar();
                }
                if (MySwitch.isRanking) {
                    if(MyGift.autoAddGift())
                        MyRank.me.buyLibaoSuccess();
                }
                break;
            // Packs 5 and 6 always rebuild the menu bar, with no ranking check.
            case PP_DIAMOND5:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 68);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 900);
                GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                MyMainMenu.me.initMenuBar();
                break;

            case PP_DIAMOND6:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 168);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2480);
                GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                MyMainMenu.me.initMenuBar();
                break;
            // Role chain: without isAddTenLibao the first purchase unlocks role 1 and selects it,
            // the second unlocks role 2, and later ones give only currency; with isAddTenLibao
            // mount 1 is given instead, once. For example a player who owns role 1 but not role 2
            // gets role 2 and its name in the hint.
            case PP_GIFTSone:
            case PP_JINLICHAOZHI:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
                MyMainMenu.saveMedalData(9, 0);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.me.buyRoleSuccess(new MyRole(2, 1, 0));
                            MyMainMenu.saveMedalData(16, 0);
                            MyData.gameData.setRoleSelectId(2);
                            giftName = ",贝利亚奥特曼";
                            if (MyMainMenu.me.libaoTop != null)
                                MyMainMenu.me. libaoTop.remove();
                            if (MyMainMenu.saleID == 4)
                                MyMainMenu.me.clearSale();
                        }
                    } else {
                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
                        MyMainMenu.saveMedalData(14, 0);
                        MyData.gameData.setRoleSelectId(1);
                        giftName = ",赛罗奥特曼";
                        if (MyMainMenu.me.libaoTop != null)
                            MyMainMenu.me. libaoTop.remove();
                    }
                } else {
                    if (!MyData.gameData.isMountPurchased_1()) {//如果没有购买，才添加
                        MyMainMenu.me.buyMount(new MyMount(1, 1));
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }

                GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                MyMainMenu.me.initMenuBar();
                System.out.println("MyMainMenu.isGo:"+MyMainMenu.isGo);
                System.out.println("......"+MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId));

                // When heading for a ranked stage with the gift shown, the purchase is counted in
                // isGoRankBuyCahoZhi and the rank screen follows after 0.5 s.
                if(MyMainMenu.isGo&&MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId))
                {
                    System.err.println("GMain.rank----------");

                    MyData.gameData.setIsGoRankBuyCahoZhi(MyData.gameData.isGoRankBuyCahoZhi+1);

                    buyGGLBsuccess();
                }
                break;
            // Mount chain: mount 1 first, then mount 2, each selected and ridden; later purchases
            // give diamonds only. isAddTenLibao skips the mount chain completely here.
            case PP_GIFTStwo:
            case PP_JINLIHAOHUA:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isMountPurchased_1()) {
                        if (!MyData.gameData.isMountPurchased_2()) {
                            MyMainMenu.me.buyMount(new MyMount(2, 1));
                            MyMainMenu.saveMedalData(22, 0);
                            MyData.gameData.setMountPurchased_2(true);
                            MyData.gameData.setMountSelectId(2);
                            MyData.gameData.setTakeMount(true);
                            giftName = ",雷欧狮王";
                            if (MyMainMenu.me.libaoTop != null)
                                GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
                            if (MyMainMenu.saleID == 5)
                                MyMainMenu.me.clearSale();
                        }
                    } else {
                        MyMainMenu.me.buyMount(new MyMount(1, 1));
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                        MyData.gameData.setMountSelectId(1);
                        MyData.gameData.setTakeMount(true);
                        giftName = ",钢铁天球";
                        if (MyMainMenu.me.libaoTop != null)
                            GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
                    }
                }


                GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                MyMainMenu.me.initMenuBar();

                // Purchases made from the pass-rank screen set MyRank.isGoMenu so the run returns
                // to the menu.
                if (PassRankGroup.isHuaPing) {
                    PassRankGroup.isHuaPing = false;
                    MyRank.isGoMenu = true;
                }
                if (MyMainMenu.isDianjijuqing) {
                    MyMainMenu.isDianjijuqing = false;
                    MyMainMenu.isDianjijuqing1 = true;
                }
                break;
            // Unlocks only the ownership flags and medals, without the menu's buyRoleSuccess.
            // After role 2, saleID becomes 0 if mount 2 is also owned and 5 otherwise, the value
            // PP_GIFTStwo checks before clearSale.
            case PP_GIFTSoneRANK:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
                MyMainMenu.saveMedalData(9, 0);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.saveMedalData(16, 0);
                            giftName = ",贝利亚奥特曼";
                            if (MyData.gameData.isMountPurchased_2())
                                MyMainMenu.saleID = 0;
                            else
                                MyMainMenu.saleID = 5;
                        }
                    } else {
                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.saveMedalData(14, 0);
                        giftName = ",赛罗奥特曼";
                    }
                } else {
                    if (!MyData.gameData.isMountPurchased_1()) {//如果没有购买，才添加
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }
                MyRank.me.buyLibaoSuccess();

                break;

            // Mirror of the case above for the mount chain; after mount 2, saleID becomes 0 if
            // role 2 is owned and 4 otherwise.
            case PP_GIFTStwoRank:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isMountPurchased_1()) {
                        if (!MyData.gameData.isMountPurchased_2()) {
                            MyMainMenu.saveMedalData(22, 0);
                            MyData.gameData.setMountPurchased_2(true);
                            giftName = ",雷欧狮王";
                            if (MyData.gameData.isRolePurchased_2())
                                MyMainMenu.saleID = 0;
                            else
                                MyMainMenu.saleID = 4;
                        }
                    } else {
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                        giftName = ",钢铁天球";
                    }
                }
                MyRank.me.buyLibaoSuccess();

                break;
            // Same role chain as PP_GIFTSone, but it removes no libaoTop and does not rebuild the
            // menu bar.
            case PP_GIFTSoneGG:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.me.buyRoleSuccess(new MyRole(2, 1, 0));
                            MyMainMenu.saveMedalData(16, 0);
                            MyData.gameData.setRoleSelectId(2);
                            giftName = ",贝利亚奥特曼";
                            if (MyMainMenu.saleID == 4)
                                MyMainMenu.me.clearSale();
                        }
                    } else {
                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
                        MyMainMenu.saveMedalData(14, 0);
                        MyData.gameData.setRoleSelectId(1);
                        giftName = ",赛罗奥特曼";
                    }
                } else {
                    if (!MyData.gameData.isMountPurchased_1()) {//如果没有购买，才添加
                        MyMainMenu.me.buyMount(new MyMount(1, 1));
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }
                MyMainMenu.saveMedalData(9, 0);
                break;


            // Same mount chain as PP_GIFTStwo, again without the menu-bar rebuild.
            case PP_GIFTStwoGG:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isMountPurchased_1()) {
                        if (!MyData.gameData.isMountPurchased_2()) {
                            MyMainMenu.me.buyMount(new MyMount(2, 1));
                            MyMainMenu.saveMedalData(22, 0);
                            MyData.gameData.setMountPurchased_2(true);
                            MyData.gameData.setMountSelectId(2);
                            MyData.gameData.setTakeMount(true);
                            giftName = ",雷欧狮王";
                            if(MySwitch.isDXSDK){
                                if (MyMainMenu.me.libaoTop != null)
                                    GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
                            }
                            else {
                                if (MyMainMenu.me.libaoTop != null)
                                    GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
                            }
                            if (MyMainMenu.saleID == 5)
                                MyMainMenu.me.clearSale();
                        }
                    } else {
                        MyMainMenu.me.buyMount(new MyMount(1, 1));
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                        MyData.gameData.setMountSelectId(1);
                        MyData.gameData.setTakeMount(true);
                        giftName = ",钢铁天球";
                        if(MySwitch.isDXSDK){
                            if (MyMainMenu.me.libaoTop != null)
                                GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
                        }
                        else {
                            if (MyMainMenu.me.libaoTop != null)
                                GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
                        }
                    }
                }
                break;
            // Adds 20 levels to the selected role, capped at 80, 100 or 120 for roles 0, 1 and 2;
            // for example role 1 at level 90 ends at min(100, 110) = 100. Other role ids get no
            // level.
            case PP_ROLEMAXRANK:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);

                switch (MyData.gameData.getRoleSelectId()) {
                    case 0:
                        MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0() + 20));

                        break;
                    case 1:
                        MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1() + 20));

                        break;
                    case 2:
                        MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2() + 20));

                        break;
                }
                // One gift is added only while activeValue is under 600, then activeValue rises by
                // 100 up to 600; at 550 the player gets a gift and ends at 600, at 600 neither
                // changes.
                if (MyData.gameData.getActiveValue() < 600)
                    MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue() + 100, 600));

                MyMainMenu.saveMedalData(13, 0);
                MyMainMenu.saveMedalData(15, 0);
                MyMainMenu.saveMedalData(17, 0);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);

                break;

            // Unlocks role 1 whether or not it is already owned and rebuilds the menu bar.
            case PP_TeHuiLibao:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 10);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);

                MyData.gameData.setRolePurchased_1(true);
                MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(9, 0);
                GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                MyMainMenu.me.initMenuBar();
                break;

            case PP_TeHuiLibaoRANK:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 10);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);

                MyData.gameData.setRolePurchased_1(true);
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(9, 0);
                MyRank.me.buyLibaoSuccess();


                break;

            case PP_TeHuiLibaoGG:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 10);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);

                MyData.gameData.setRolePurchased_1(true);
                MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(9, 0);
                break;

            // Compensation items only add diamonds and spendRMB; the save and the hint happen
            // after the switch.
            case PP_DiamondCompensation1:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                break;
            case PP_DiamondCompensation2:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 65);
                break;
            case PP_DiamondCompensation3:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                break;
            case PP_DiamondCompensation4:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
                break;
            // Same goods as PP_TYGIFTS without clearing layers or rebuilding the menu bar.
            case pp_TYLBCompensation:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                MyData.gameData.setBuyTiYanLiBao(true);
                if (!MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.me.buyMount(new MyMount(0, 1));
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    MyData.gameData.setMountSelectId(0);
                    MyData.gameData.setTakeMount(true);
                    giftName = ",亚特迪斯";
                }
                break;

            // Clears the top layer after granting; the save happens after the switch.
            case PP_TYGIFTSGG:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                if (!MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.me.buyMount(new MyMount(0, 1));
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    MyData.gameData.setMountSelectId(0);
                    MyData.gameData.setTakeMount(true);
                    giftName = ",亚特迪斯";
                }
                MyData.gameData.setBuyTiYanLiBao(true);
                GStage.clearLayer(GLayer.top);
                break;

            // Mount 0 is granted only to MySwitch.isYDUser players and only as a flag, without
            // buyMount or selection.
            case PP_TYGIFTSRank:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                MyData.gameData.setBuyTiYanLiBao(true);
                if (MySwitch.isYDUser && !MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    giftName = ",亚特迪斯";
                }
                MyRank.me.buyLibaoSuccess();
                break;

            // No spendRMB is added for this item. giftName becomes one of two fixed code strings
            // chosen by MySwitch.isOppo, or the notice button is shown instead when isNotice2 is
            // on.
            case PP_WeiXinLiBao:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);
                MyData.gameData.setGetWeiXinLiBao(true);

                if (!MySwitch.isNotice2) {

                    giftName = MySwitch.isOppo ? ",抽奖码：oppoatm" : ",抽奖码：ATMPK";
                    MyMainMenu.me.buyLabel.setVisible(true);

                } else {
                    MyMainMenu.me.goNotice.setVisible(true);

                }

                MyMainMenu.me.yes_WeiXinButton.setVisible(false);


                break;
            // The first purchase follows the role chain (role 1, else role 2) and then sets the
            // bought flag; once that flag is set, later purchases only try role 2.
            case PP_GGHuoDongLiBao:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);

                if (MyData.gameData.isBuyGGHDLibao()) {

                    if (!MyData.gameData.isRolePurchased_2()) {
                        MyData.gameData.setRolePurchased_2(true);
                        MyMainMenu.saveMedalData(16, 0);
                        MyData.gameData.setRoleSelectId(2);
                        giftName = ",贝利亚奥特曼";
                        if (MyMainMenu.saleID == 4)
                            MyMainMenu.me.clearSale();
                    }
                } else {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.saveMedalData(16, 0);
                            MyData.gameData.setRoleSelectId(2);
                            giftName = ",贝利亚奥特曼";
                            if (MyMainMenu.saleID == 4)
                                MyMainMenu.me.clearSale();
                        }
                    } else {
                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
                        MyMainMenu.saveMedalData(14, 0);
                        MyData.gameData.setRoleSelectId(1);
                        giftName = ",赛罗奥特曼";
                    }
                    MyData.gameData.setisBuyGGHDLibao(true);
                }
                MyMainMenu.saveMedalData(9, 0);
                break;


            // VIP sets the flag at once, but its extra goods come from the Yes button of the
            // dialog, which runs after this method has already saved, so the button saves again
            // itself.
            case PP_GGVIP:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
                MyData.gameData.setVIP(true);
                new MyGift(MyGift.gift.vip, GLayer.top,null) {
                    @Override
                    public void buttonNo() {

                    }
                    @Override
                    public void buttonYes() {

                        MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                        MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                        MyData.gameData.setShield(MyData.gameData.getShield() + 3);

                        MyData.gameData.setGetVipLibao(true);
                        // Pet 24 is added only when absent, so repeated VIP dialogs never add it
                        // twice; the size counter grows with the list.
                        if (MyData.gameData.getPetHave().indexOf(24) == -1) {
                            MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
                            MyData.gameData.getPetHave().add(24);
                            MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                        }
                        if (!MySwitch.isRanking) {
                            if (MyMainMenu.me.goldNum != null)
                                MyMainMenu.me.goldNum.setNum(MyData.gameData.getGold());
                            if (MyMainMenu.me.diamondNum != null)
                                MyMainMenu.me.diamondNum.setNum(MyData.gameData.getDiamond());
                        }

                        GRecord.writeRecord(0, MyData.gameData);
                        MyMainMenu.hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                    }
                }.setSendRemove(true);
                break;

            // Unlocks roles 1 to 5 together; when heading to a ranked stage with the gift shown,
            // role 5 is selected and the rank screen opens at once, without buyGGLBsuccess's
            // delay.
            case PP_GGRoles:
                MyData.gameData.setRolePurchased_1(true);
                MyData.gameData.setRolePurchased_2(true);
                MyData.gameData.setRolePurchased_3(true);
                MyData.gameData.setRolePurchased_4(true);
                MyData.gameData.setRolePurchased_5(true);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(16, 0);
                MyMainMenu.saveMedalData(30, 0);
                if (MyMainMenu.roleOrMountgift != null)
                    GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
                if (MyMainMenu.saleID == 4)
                    MyMainMenu.me.clearSale();
                if (MyMainMenu.me.addXRoleEnergy)
                {
                    MyMainMenu.me.title(2);
                    MyMainMenu.me.addXRoleEnergy=false;
                }
                if(MyMainMenu.isGo&&MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId)) {
                    System.out.println();

                    MyData.gameData.setRoleSelectId(5);
                    MyData.gameData.setIsGoRankBuyCahoZhi(MyData.gameData.isGoRankBuyCahoZhi+1);
                    System.err.println("sendsuccess.PP_GGRoles~~~");

                    MyMainMenu.me.setScreen(GMain.rank);
                }
                break;
            // Unlocks mounts 0 to 3 together, takes the roleOrMountgift dialog off the top layer
            // and clears the mount sale when saleID is 5.
            case PP_GGMounts:
                MyData.gameData.setMountPurchased_0(true);
                MyData.gameData.setMountPurchased_1(true);
                MyData.gameData.setMountPurchased_2(true);
                MyData.gameData.setMountPurchased_3(true);


                MyMainMenu.saveMedalData(18, 0);
                MyMainMenu.saveMedalData(20, 0);
                MyMainMenu.saveMedalData(22, 0);
                if (MyMainMenu.roleOrMountgift != null)
                    GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
                if (MyMainMenu.saleID == 5)
                    MyMainMenu.me.clearSale();
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                break;

            case PP_CoolGift:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setPower(MyData.gameData.getPower() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                MyData.gameData.setShield(MyData.gameData.getShield() + 5);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);

                // The menu bar is rebuilt only for model types 1 and 2.
                if (MyMainMenu.me != null) {
                    if (MyMainMenu.modelType == 1 || MyMainMenu.modelType == 2) {
                        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                        MyMainMenu.me.initMenuBar();

                    }
                }
                if (MySwitch.isRanking) {
                    MyRank.me.buyLibaoSuccess();
                }
                break;

            // The run is revived before the counters change; spendRMB grows by 2.
            case PP_REBORN:
                MyRank.reboreSuccess();
                System.out.println("复活成功");
                MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
                break;

            case PP_REBORN_8yuan:
                MyRank.reboreSuccess();

                // When MySwitch.isJINLI is on the revive also calls GMain.payInter.FriendsRank.
                if(MySwitch.isJINLI) GMain.payInter.FriendsRank();
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 8);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 2);
                MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
                System.out.println("8元复活成功");
                break;

            case PP_AllProp:
                MyRank.me.getAllPropGiftSuccess();
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                break;

            case PP_SCFH:
                System.out.println("首次复活成功！！！");
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyRank.reboreSuccess();

                if(MySwitch.isJINLI) GMain.payInter.FriendsRank();
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
                break;

            // With PassRankGroup.isHuaPing set this case returns from the method, skipping
            // everything after the switch: no sound, hint, dayPay, lottery count, save, isCanSend
            // reset or loadT handling.
            case PP_HLLB:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 14);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
                MyData.gameData.setGold(MyData.gameData.getGold() + 2888);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
                if(MySwitch.isRanking)
                    MyRank.me.buyLibaoSuccess();
                if (MyMainMenu.isDianjijuqing) {
                    MyMainMenu.isDianjijuqing = false;
                    MyMainMenu.isDianjijuqing1 = true;
                }
                if (PassRankGroup.isHuaPing) {
                    PassRankGroup.isHuaPing = false;
                    MyRank.isGoMenu = true;
                    return;
                } else {
                    if (!MySwitch.isRanking) {
                        if (MyMainMenu.me.goldNum != null)
                            MyMainMenu.me.goldNum.setNum(MyData.gameData.getGold());
                        if (MyMainMenu.me.diamondNum != null)
                            MyMainMenu.me.diamondNum.setNum(MyData.gameData.getDiamond());
                    }
                    System.out.println("MyMainMenu.isGo:" + MyMainMenu.isGo);

                    if (MyMainMenu.isGo && MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId)) {
                        System.out.println();
                        MyData.gameData.setIsGoRankBuyCahoZhi(MyData.gameData.isGoRankBuyCahoZhi + 1);
                        System.err.println("sendsuccess.PP_HLLB~~~");
                        MyMainMenu.me.setScreen(GMain.rank);
                    }
                }
                break;

            case PP_CWLB:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 21);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 250);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5888);

                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 10);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                MyData.gameData.setShield(MyData.gameData.getShield() + 5);
                if(MySwitch.isRanking)
                MyRank.me.buyLibaoSuccess();
                // Like PP_HLLB, but here the story flag also makes the method return early.
                if (PassRankGroup.isHuaPing) {
                    PassRankGroup.isHuaPing = false;

                    MyRank.isGoMenu = true;
                    return;
                } else {

                    if (MyMainMenu.isDianjijuqing) {
                        MyMainMenu.isDianjijuqing = false;
                        MyMainMenu.isDianjijuqing1 = true;
                        return;
                    } else {
                        if (!MySwitch.isRanking) {
                            if (MyMainMenu.me != null && MyMainMenu.me.goldNum != null)
                                MyMainMenu.me.goldNum.setNum(MyData.gameData.getGold());
                            if (MyMainMenu.me != null && MyMainMenu.me.diamondNum != null)
                                MyMainMenu.me.diamondNum.setNum(MyData.gameData.getDiamond());

                        }
                        System.out.println("MyMainMenu.isGo:" + MyMainMenu.isGo);
                        System.out.println(("MyMainMenu.rankId......"+MyMainMenu.rankId));
                        System.out.println(" MyMainMenu.me......"+MyMainMenu.me);
                        if(MyMainMenu.me!=null)
                        {
                            System.out.println("......" + MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId));

                            if (MyMainMenu.isGo && MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId)) {
                                System.out.println();
                                MyData.gameData.setIsGoRankBuyCahoZhi(MyData.gameData.isGoRankBuyCahoZhi + 1);
                                System.err.println("sendsuccess.PP_CWLB~~~");
                                MyMainMenu.me.setScreen(GMain.rank);
                            }
                        }

                    }
                }

                break;

            case PP_ZZLB:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 28);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 10);
                if(MySwitch.isRanking)
                    MyRank.me.buyLibaoSuccess();
                // Same early returns as PP_CWLB; otherwise the gold, diamond and power counters on
                // the menu are refreshed and the rank screen may open.
                if (PassRankGroup.isHuaPing) {
                    PassRankGroup.isHuaPing = false;
                    MyRank.isGoMenu = true;
                    return;
                } else {
                    if (MyMainMenu.isDianjijuqing) {
                        MyMainMenu.isDianjijuqing = false;
                        MyMainMenu.isDianjijuqing1 = true;
                        return;
                    } else {
                        if (!MySwitch.isRanking) {
                            if (MyMainMenu.me != null && MyMainMenu.me.goldNum != null)
                                MyMainMenu.me.goldNum.setNum(MyData.gameData.getGold());
                            if (MyMainMenu.me != null && MyMainMenu.me.diamondNum != null)
                                MyMainMenu.me.diamondNum.setNum(MyData.gameData.getDiamond());
                            if (MyMainMenu.me != null && MyMainMenu.me.addPower != null)
                                MyMainMenu.me.addPower.setNum(MyData.gameData.getPower());
                        }
                        System.out.println("MyMainMenu.isGo:" + MyMainMenu.isGo);
                        if (MyMainMenu.me != null) {
                            System.out.println("......" + MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId));

                            if (MyMainMenu.isGo && MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId)) {
                                System.out.println();
                                MyData.gameData.setIsGoRankBuyCahoZhi(MyData.gameData.isGoRankBuyCahoZhi + 1);
                                System.err.println("sendsuccess.PP_ZZLB~~~");
                                MyMainMenu.me.setScreen(GMain.rank);
                            }
                        }
                    }
                }
                break;
        }
        // Shared success steps for every case that did not return early.
        GSound.playSound("u_shoping.ogg");

        // The hint joins the item's BUY_INFO text with giftName, which is empty unless a case
        // unlocked a named role or mount.
        MyMainMenu.hint(BUY_INFO[payIndex] + giftName, MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);

        System.out.println("payIndex"+payIndex+"价格：：："+BUY_PRICE[payIndex]);
        // dayPay grows by BUY_PRICE, while buyPrice below comes from JINLI_PRICE; the two differ
        // only at positions 5 and 6.
        MyData.gameData.setDayPay(MyData.gameData.getDayPay()+BUY_PRICE[payIndex]);
        MyData.gameData.setChoujiangcishu(MyData.gameData.getChoujiangcishu()+1);
        // Saves after all grants, so a crash before this line loses the whole purchase except
        // where a case saved itself.
        GRecord.writeRecord(0, MyData.gameData);
        isCanSend=true;
        buyPrice=JINLI_PRICE[payIndex];
        // Only prices above 15 count; PP_DIAMOND3 at 15 does not, PP_GIFTSone at 25 does.
        if(buyPrice>15)
            MyGameData.addBuyNumber();


            System.out.println("是否为第三方支付：" + MyGameData.getPartPay());
            MyGameData.setPartPay(false);

        // Luck state 1 becomes 2 on success; sendFail sets it back to 0 instead.
        if(MyGift.isCaseA!=0) {
            if (PassRankGroup.isLuck==1)
                PassRankGroup.isLuck = 2;
        }
            // With one of the rank gift flags set, isRankChaozhi, isFirstFail and isRankYYlb are
            // cleared, loadT is dropped and the method returns after Mintan without running
            // allGive. Otherwise loadT is run and then cleared, so a runnable that replaced itself
            // inside run is cleared as well.
            if (MyRank.loadT != null) {
                if (MySwitch.isRankChaozhi
                        || MySwitch.isFirstFail
                        || MySwitch.isRankYYlb
                        || MySwitch.isYLlb) {
                    Mintan();
                    MySwitch.isRankChaozhi = false;
                    MySwitch.isFirstFail = false;
                    MySwitch.isRankYYlb = false;
                    MySwitch.isRankYYlb = false;
                    System.err.println("run-------");
                    if (MyRank.loadT != null) {
                        MyRank.loadT = null;
                    }
                    return;
                } else {
                    MyRank.loadT.run();
                    MyRank.loadT = null;
                }

            }

        // A pending give-all from PassRankGroup runs once and is then disarmed.
        if(PassRankGroup.isAllgive)
        {
            PassRankGroup.allGive();
            PassRankGroup.isAllgive=false;
        }
        Mintan();
    }
    /**
     * Grants the same currency and flags as sendSuccess for each payIndex but touches no screen:
     * no buyRoleSuccess or buyMount, menu bar, rank callback, giftName, hint, payMask, luck or
     * loadT handling. It ends with the sound, dayPay, lottery count, save, isCanSend and buyPrice
     * steps, without addBuyNumber or the part-pay reset.
     */
    public static void sendSuccesshuawei()
    {
        buyFirst=0;

        if (MySwitch.isStatistics)
            GMain.payInter.updateSpend(GMessage.BUY_NAME[payIndex]);
        switch (payIndex)
        {
            case PP_TYGIFTS:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);


                if (!MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    MyData.gameData.setMountSelectId(0);
                    MyData.gameData.setTakeMount(true);
                }
                MyData.gameData.setBuyTiYanLiBao(true);
                // This case saves immediately, and the shared steps save a second time.
                GRecord.writeRecord(0, MyData.gameData);
                break;

            case PP_DIAMOND1:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                break;
            case PP_DIAMOND2:
            case PP_JINLIZUANSHI65:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 65);
                break;
            case PP_DIAMOND3:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                break;
            case PP_DIAMOND4:
            case PP_JINLIZUANSHI255:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
                break;
            case PP_DIAMOND5:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 68);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 900);
                break;

            case PP_DIAMOND6:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 168);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2480);
                break;
            case PP_GIFTSone:
            case PP_JINLICHAOZHI:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
                MyMainMenu.saveMedalData(9, 0);

                // Same role chain as sendSuccess: role 1 first, then role 2, or mount 1 once when
                // isAddTenLibao is on.
                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.saveMedalData(16, 0);
                            MyData.gameData.setRoleSelectId(2);
                        }
                    } else {

                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.saveMedalData(14, 0);
                        MyData.gameData.setRoleSelectId(1);
                    }
                } else {
                    if (!MyData.gameData.isMountPurchased_1()) {//如果没有购买，才添加
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }
                break;
            case PP_GIFTStwo:
            case PP_JINLIHAOHUA:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isMountPurchased_1()) {
                        if (!MyData.gameData.isMountPurchased_2()) {
                            MyMainMenu.saveMedalData(22, 0);
                            MyData.gameData.setMountPurchased_2(true);
                            MyData.gameData.setMountSelectId(2);
                            MyData.gameData.setTakeMount(true);

                        }
                    } else {
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                        MyData.gameData.setMountSelectId(1);
                        MyData.gameData.setTakeMount(true);

                    }
                }
                break;
            case PP_GIFTSoneRANK:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
                MyMainMenu.saveMedalData(9, 0);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.saveMedalData(16, 0);
                        }
                    } else {

                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.saveMedalData(14, 0);
                    }
                } else {
                    if (!MyData.gameData.isMountPurchased_1()) {//如果没有购买，才添加
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }
                break;

            case PP_GIFTStwoRank:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isMountPurchased_1()) {
                        if (!MyData.gameData.isMountPurchased_2()) {
                            MyMainMenu.saveMedalData(22, 0);
                            MyData.gameData.setMountPurchased_2(true);
                        }
                    } else {
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }
                break;
            case PP_GIFTSoneGG:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);

                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.saveMedalData(16, 0);
                            MyData.gameData.setRoleSelectId(2);
                        }
                    } else {

                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.saveMedalData(14, 0);
                        MyData.gameData.setRoleSelectId(1);
                    }
                } else {
                    if (!MyData.gameData.isMountPurchased_1()) {//如果没有购买，才添加
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                    }
                }
                MyMainMenu.saveMedalData(9, 0);
                break;


            case PP_GIFTStwoGG:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
                if (!MySwitch.isAddTenLibao) {
                    if (MyData.gameData.isMountPurchased_1()) {
                        if (!MyData.gameData.isMountPurchased_2()) {
                            MyMainMenu.saveMedalData(22, 0);
                            MyData.gameData.setMountPurchased_2(true);
                            MyData.gameData.setMountSelectId(2);
                            MyData.gameData.setTakeMount(true);
                        }
                    } else {
                        MyMainMenu.saveMedalData(20, 0);
                        MyData.gameData.setMountPurchased_1(true);
                        MyData.gameData.setMountSelectId(1);
                        MyData.gameData.setTakeMount(true);
                    }
                }
                break;
            case PP_ROLEMAXRANK:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);

                // Same level caps as sendSuccess: 80, 100 and 120 for roles 0, 1 and 2.
                switch (MyData.gameData.getRoleSelectId()) {
                    case 0:
                        MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0() + 20));

                        break;
                    case 1:
                        MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1() + 20));

                        break;
                    case 2:
                        MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2() + 20));

                        break;
                }
                // The same activeValue rule as sendSuccess: a gift only while under 600, then a
                // capped rise of 100.
                if (MyData.gameData.getActiveValue() < 600)
                    MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue() + 100, 600));

                MyMainMenu.saveMedalData(13, 0);
                MyMainMenu.saveMedalData(15, 0);
                MyMainMenu.saveMedalData(17, 0);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);

                break;

            case PP_TeHuiLibaoRANK:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 10);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);

                MyData.gameData.setRolePurchased_1(true);
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(9, 0);

                break;

            case PP_TeHuiLibao:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 10);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);

                MyData.gameData.setRolePurchased_1(true);
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(9, 0);
                break;

            case PP_TeHuiLibaoGG:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 10);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);

                MyData.gameData.setRolePurchased_1(true);
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(9, 0);
                break;

            case PP_DiamondCompensation1:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                break;
            case PP_DiamondCompensation2:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 65);
                break;
            case PP_DiamondCompensation3:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                break;
            case PP_DiamondCompensation4:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
                break;
            case pp_TYLBCompensation:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                MyData.gameData.setBuyTiYanLiBao(true);
                if (!MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    MyData.gameData.setMountSelectId(0);
                    MyData.gameData.setTakeMount(true);
                }
                break;

            case PP_TYGIFTSGG:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                if (!MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                    MyData.gameData.setMountSelectId(0);
                    MyData.gameData.setTakeMount(true);
                }
                MyData.gameData.setBuyTiYanLiBao(true);
                break;

            case PP_TYGIFTSRank:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                MyData.gameData.setBuyTiYanLiBao(true);
                if (MySwitch.isYDUser && !MyData.gameData.isMountPurchased_0()) {
                    MyMainMenu.saveMedalData(18, 0);
                    MyData.gameData.setMountPurchased_0(true);
                }
                break;

            case PP_WeiXinLiBao:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                MyData.gameData.setPower(MyData.gameData.getPower() + 5);
                MyData.gameData.setGetWeiXinLiBao(true);


                break;
            case PP_GGHuoDongLiBao:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);

                // Same first-purchase role chain as sendSuccess, ending with the bought flag.
                if (MyData.gameData.isBuyGGHDLibao()) {

                    if (!MyData.gameData.isRolePurchased_2()) {
                        MyData.gameData.setRolePurchased_2(true);
                        MyMainMenu.saveMedalData(16, 0);
                        MyData.gameData.setRoleSelectId(2);
                    }
                } else {
                    if (MyData.gameData.isRolePurchased_1()) {
                        if (!MyData.gameData.isRolePurchased_2()) {
                            MyData.gameData.setRolePurchased_2(true);
                            MyMainMenu.saveMedalData(16, 0);
                            MyData.gameData.setRoleSelectId(2);
                        }
                    } else {
                        MyData.gameData.setRolePurchased_1(true);
                        MyMainMenu.saveMedalData(14, 0);
                        MyData.gameData.setRoleSelectId(1);
                    }
                    MyData.gameData.setisBuyGGHDLibao(true);
                }
                MyMainMenu.saveMedalData(9, 0);
                break;


            // Only the VIP flag is set here; the VIP dialog with its extra goods is shown only by
            // sendSuccess.
            case PP_GGVIP:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
                MyData.gameData.setVIP(true);

                break;

            case PP_GGRoles:
                MyData.gameData.setRolePurchased_1(true);
                MyData.gameData.setRolePurchased_2(true);
                MyData.gameData.setRolePurchased_3(true);
                MyData.gameData.setRolePurchased_4(true);
                MyData.gameData.setRolePurchased_5(true);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                MyMainMenu.saveMedalData(14, 0);
                MyMainMenu.saveMedalData(16, 0);
                MyMainMenu.saveMedalData(30, 0);

                break;
            case PP_GGMounts:
                MyData.gameData.setMountPurchased_0(true);
                MyData.gameData.setMountPurchased_1(true);
                MyData.gameData.setMountPurchased_2(true);
                MyData.gameData.setMountPurchased_3(true);


                MyMainMenu.saveMedalData(18, 0);
                MyMainMenu.saveMedalData(20, 0);
                MyMainMenu.saveMedalData(22, 0);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                break;

            case PP_CoolGift:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5000);

                MyData.gameData.setPower(MyData.gameData.getPower() + 5);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                MyData.gameData.setShield(MyData.gameData.getShield() + 5);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);

                break;

            case PP_REBORN:
                System.out.println("复活成功");
                MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
                break;

            case PP_REBORN_8yuan:
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 8);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 2);
                MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
                System.out.println("8元复活成功");
                break;

            case PP_AllProp:

                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
                break;

            case PP_SCFH:
                System.out.println("首次复活成功！！！");
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
                break;
            case PP_HLLB:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 14);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
                MyData.gameData.setGold(MyData.gameData.getGold() + 2888);

                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
                System.out.println("MyMainMenu.isGo:" + MyMainMenu.isGo);

                break;

            case PP_CWLB:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 21);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 250);
                MyData.gameData.setGold(MyData.gameData.getGold() + 5888);

                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 10);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                MyData.gameData.setShield(MyData.gameData.getShield() + 5);

                System.out.println("MyMainMenu.isGo:" + MyMainMenu.isGo);
                System.out.println("......" + MyMainMenu.me.isGoRankShowGift(MyMainMenu.rankId));
                break;

            case PP_ZZLB:
                MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 28);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);

                MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
                MyData.gameData.setShield(MyData.gameData.getShield() + 10);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 10);
                break;
        }

        GSound.playSound("u_shoping.ogg");
        System.out.println("payIndex"+payIndex+"价格：：："+BUY_PRICE[payIndex]);
        // dayPay grows by BUY_PRICE exactly as in sendSuccess.
        MyData.gameData.setDayPay(MyData.gameData.getDayPay() + BUY_PRICE[payIndex]);
        MyData.gameData.setChoujiangcishu(MyData.gameData.getChoujiangcishu()+1);
        GRecord.writeRecord(0, MyData.gameData);
        isCanSend=true;
        // buyPrice is stored but, unlike in sendSuccess, not compared with 15 here.
        buyPrice = JINLI_PRICE[payIndex];

        System.out.println("是否为第三方支付：" + MyGameData.getPartPay());
    }

    /**
     * Instance method over the static delayTime, so it needs a GMessage object to be called.
     */
    public float getDelayTime() {
        return delayTime;
    }
    /**
     * Stores the callback in the static message field, replacing any earlier one.
     */
    public static void setMessage(AndroidMessage message) {
        GMessage.message = message;
    }

    /**
     * Callback type implemented outside this class; its send takes no payIndex.
     */
    public interface AndroidMessage {
        public abstract void send();

    }

}
