package com.norsatia.gdxgame.gameLogic.scene;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.gameLogic.MyData;

public class MyRank extends GScreen {

    /**
     * Set to 1 by wish 1 and by wish 26. It is used as a flag, with 0 meaning off.
     */
    public int roleRelay = 0;
    /**
     * Set to 1 by wish 2 and by wish 26.
     */
    public int deathFly = 0;  // 死亡飞翔标记
    private boolean isChangeGold = false;
    /**
     * Gold multiplier: 1 normally, 2 after wish 10. It starts at 1 so that multiplying by it
     * leaves an amount unchanged.
     */
    private int DoubleGold = 1;  // 金币翻倍

    /**
     * True only after wish 4 or 9 has saved the original pet into tempWishPetId and tempPetIsTake.
     */
    private boolean isChangePet = false;     // 修改宠物
    private int tempWishPetId;            // 许愿池临时宠物id
    private boolean tempPetIsTake;        // 许愿池临时宠物状态

    /**
     * True only after wish 5 or 6. tempWishMountLev holds mount 1's level after wish 5 but mount
     * 2's level after wish 6, so it must go back to the slot it was read from.
     */
    private boolean isChangeMount = false; // 修改坐骑
    private int tempWishMountId;          // 许愿坐骑临时信息
    private int tempWishMountLev;
    private boolean tempMountIsTake;

    /**
     * True only after wish 7 or 8. Unlike the pet and mount wishes, no take state is saved, only
     * the selected id and the level of role 1 (wish 7) or role 2 (wish 8).
     */
    private boolean isChangeRole = false;  // 修改人物
    private int tempWishRoleId;           // 许愿角色临时信息
    private int tempWishRoleLev;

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
    /**
     * Distance for the wish rush. It stays 0 unless a rush wish ran.
     */
    private int rushDistance = 0;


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

    /**
     * Public statics can be read without a MyRank instance, but they stay null until
     * initParticleSystem has run at least once.
     */
    public static GParticleSystem bossItem;
    public static GParticleSystem Ultramanchidaojv;
    public static GParticleSystem Ultramandianqiu;
    private static GParticleSystem Ultramanguangxian;

    public static GParticleSystem bossskill011;
    public static GParticleSystem bossskill022;
    public static GParticleSystem bossskill033;
    public static GParticleSystem bossskill044;
    public static GParticleSystem bossskill055;
    public static GParticleSystem bossskill066;
    public static GParticleSystem bossskill077;
    public static GParticleSystem bossskill088;

    public static GParticleSystem bossfangjineng;
    public static GParticleSystem bossbeijizhong;
    public static GParticleSystem rankOverHole;
    public static GParticleSystem paopao;
    public static GParticleSystem particle1;

    //particle
    private static GParticleSystem particle_space;
    /**
     * Instance fields like this one are set per screen, while the static ones are shared. A new
     * screen's init therefore replaces only the static effects for older screens.
     */
    private GParticleSystem particle_space1;
    private GParticleSystem particle_speed;
    public static GParticleSystem particle_tread;
    //人物自带的攻击效果
    private GParticleSystem particle_bombstar;
    //人物2级跳效果
    public static GParticleSystem particle_jump2;
    //移动雾气
    public static GParticleSystem particle_moveFog;
    //金币消失
    public static GParticleSystem particle_coinDisappear;
    //电视击杀
    private GParticleSystem particle_dianshiCJ;
    //导弹线
    public static GParticleSystem particle_misslieLine;
    //角色冲刺效果
    private static GParticleSystem particle_rush ;
    private static GParticleSystem particle_rushx15;
    private static GParticleSystem particle_rushx2 ;
    private static GParticleSystem particle_rushS ;
    //角色磁铁效果
    private static GParticleSystem particle_magnet;
    private static GParticleSystem particle_magnetS;
    //角色变身效果
    private static GParticleSystem particle_bigx15;
    private static GParticleSystem particle_bigx2;
    private static GParticleSystem particle_bigS;
    //角色护盾效果
    private static GParticleSystem particle_shield;
    private static GParticleSystem particle_shieldx15;
    private static GParticleSystem particle_shieldx2;
    private static GParticleSystem particle_shieldS;
    private GParticleSystem particle_shieldClear;
    //吃道具的效果
    public static GParticleSystem particle_eatItem;

    private GParticleSystem particle_petbj;

    private GParticleSystem particle_roleSpace;
    private static GParticleSystem particle_roleBigS;
    private static GParticleSystem particle_roleBigx2;
    private static GParticleSystem particle_roleBigx15;

    //boss死亡
    private GParticleSystem bossdeath;
    //坐骑喷火
    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;
    //boss击杀光效
    private GParticleSystem bossjisha;
    private GParticleSystem bossjisha2;
    //关卡胜利
    private GParticleSystem  guankashengli;
    private GParticleSystem  guankashengli2;
    //抓到宝箱
    private GParticleSystem UI_zhuahuobaoxiang;
    //目标分数
    private GParticleSystem UI_mubiaofenshu;
    //倒计时
    private static GParticleSystem countdown;
    private static GParticleSystem countdown1;
    //ui
    private GParticleSystem ui_missiontext;
    private GParticleSystem ui_libao2;
    private GParticleSystem ui_score;
    private GParticleSystem zhuaHuoBaoXiang;
    //pk
    private GParticleSystem pk_quanL;
    private GParticleSystem pk_JieSuan;
    //购买复活礼包
    private GParticleSystem liBao_GouMaiFuHuo;
    //超值礼包
    private GParticleSystem chaozhilibao2;
    //冲刺按钮光效
    private GParticleSystem chongcianniu;
    //复活按钮光效
    private GParticleSystem ui_FuHuoAnNiu;

    //被动技能
    private GParticleSystem beidongjineng;
    public static GParticleSystem ui_BaoXiang;
    private GParticleSystem ui_JianTou;
    private GParticleSystem boxopen_s;
    public static GParticleSystem get1000;

    //话费充值动画
    public static GParticleSystem ui_huafei_jia1;
    public static GParticleSystem ui_huafei_jia2;
    public static GParticleSystem ui_huafei_jia5;
    public static GParticleSystem ui_huafei_jia10;
    public static GParticleSystem ui_huafei_light;
}
