package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.ADCountdown;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.scene.spine.Player;
import com.norsatia.pak.GameData2;

/**
 * Main menu screen. It holds the menu's particle systems, atlases and fonts. Several of them are
 * public static, so the unload methods below also clear the copies other classes read through
 * MyMainMenu.
 */
public class MyMainMenu extends GScreen{

    private GParticleSystem particle_buyLuck;//幸运钻石
    private GParticleSystem particle_buyProp;//商城地板
    private GParticleSystem particle_begin;//开始按钮
    private GParticleSystem particle_petbj;
    private GParticleSystem particle_starFall;
    private GParticleSystem particle_pebbleLight;
    private GParticleSystem particle_goldLight;
    private GParticleSystem particle_choice;
    public static GParticleSystem particle_role1;
    public static GParticleSystem particle_role2;
    public static GParticleSystem particle_role3;
    public static GParticleSystem particle_role4;

    public static GParticleSystem particle_roleUpLev1;
    public static GParticleSystem particle_roleUpLev;//人物等级微
    private GParticleSystem particle_mount2;
    private GParticleSystem particle_add;
    private GParticleSystem particle_UI_chongwudan;
    public static GParticleSystem particle_shengjiLv;
    private GParticleSystem particle_beginanniu;
    private GParticleSystem particle_fanhui;
    private GParticleSystem particle_ui_belial_flash;
    private GParticleSystem particle_ui_mebius_flash;
    private GParticleSystem particle_ui_zero_flash;
    private GParticleSystem particle_blackHole;
    private GParticleSystem particle_bluepointappear;
    private GParticleSystem particle_bossappears;
    private GParticleSystem particle_pointhelo;
    private GParticleSystem particle_redpointappear;
    private GParticleSystem particle_ui_main_juqing;
    private GParticleSystem particle_ui_main_tiaozhan;
    private GParticleSystem particle_mapsuo1;
    private GParticleSystem particle_mapsuo2;
    private GParticleSystem particle_ui_suo1O;
    private GParticleSystem particle_ui_suo2O;
    private GParticleSystem ui_libao1;
    private GParticleSystem ui_haohualibao;
    private GParticleSystem ui_haohualibao1;
    private GParticleSystem pk_fengMian;
    private GParticleSystem pk_JinRuPK;
    private GParticleSystem pk_PKXinXi;
    private GParticleSystem pk_quanS;
    private GParticleSystem pk_SouSuo;
    private GParticleSystem pk_TuHaoChang;
    private GParticleSystem pk_PPChengGong;
    private GParticleSystem liBao_GouMai01;
    private GParticleSystem liBao_sale;
    private GParticleSystem liBao_TiYan;
    private GParticleSystem liBao_XianShiZheKou;
    private GParticleSystem liBao_ZheKou1000;
    private GParticleSystem xinzuo1;
    private GParticleSystem xinzuo2;
    private GParticleSystem xinzuo3;
    private GParticleSystem xinzuo4;
    private GParticleSystem yun_daiji;
    private GParticleSystem yun_sankai;
    private GParticleSystem particle_xunbao;
    private GParticleSystem particle_ui_boxopen;
    private GParticleSystem particle_ui_boxopen1;
    private GParticleSystem particle_ui_xunbao1;
    private GParticleSystem particle_ui_xunbao10;
    private GParticleSystem particle_ui_xunbao2;
    private GParticleSystem liBao_DiKuang;//破晓商城的卡片地框
    private GParticleSystem particle_kefu2;
    private GParticleSystem meiRi_DuiHuaKuang;//每日对话框
    private GParticleSystem meiRi_LinQuJiangLi;
    private GParticleSystem weixinanniu;
    private TextureAtlas bigMapTexture;    //主界面
    private TextureAtlas bigMapTextureBase;    //主界面
    private TextureAtlas mapObject;    //大地图关数
    public static TextureAtlas petRole;    //右下侧界面
    private TextureAtlas menuBarAtlas;    //菜单栏
    public static TextureAtlas buyItemAtlas;    //商场购买道具界面
    public static TextureAtlas roleChoiceAtlas;    //角色选择界面
    private TextureAtlas petChoiceAtlas;    //角色选择-宠物
    private TextureAtlas shopAtlas;
    private TextureAtlas helpAtlas;
    private TextureAtlas giftAtlas;
    private TextureAtlas medalAtlas;
    private TextureAtlas buttomAtlas;
    private TextureAtlas pkRoomAtlas;

    private TextureAtlas timeSaleAtlas;

    private BitmapFont petIntroduce;
    private BitmapFont helpFont;

    private TextureAtlas loginAwardAtlas;

    private Group shopBase;

    private byte refresh;
    public boolean isItem;
    static boolean isPWS;

    /**
     * -1 means no session yet. zhuceOrLogin tests for exactly -1 to choose between updataPws and
     * requesting a user id.
     */
    public static long sessionID = -1;
    private Player qmpkPlayer1 ;


    private int i;

    public static TextureAtlas guanggao;
    MyImgButton ggButton ;
    MyImage ggButton2 ;
    /**
     * Builds the video-reward card inside shopBase, so guanggao and shopBase must be non-null
     * first. ggButton2 sits at the same spot as ggButton (31, 402) and covers it while the
     * cooldown runs.
     */
    private void videoLibao(){
        MyImage ggbg = new MyImage(guanggao.findRegion("ggshangchen002"),
                31, 125, 0, true);
        ggbg.setSize(194, 317);
        ggbg.setName("videoLibao");
        ggButton = new MyImgButton(guanggao.findRegion("ggbutton2"),
                guanggao.findRegion("ggbutton2"),
                31, 402, "ggbutton2", 0);
        ggButton.standOut(1.1f);
        ggButton.setCanDrawOutside(true);
        ggButton2= new MyImage(guanggao.findRegion("ggbutton4"),
                31, 402, 0);
        ggButton2.setVisible(false);
        // scene2d draws children in the order they are added, so the cover is added last to draw
        // over the button.
        shopBase.addActor(ggbg);
        shopBase.addActor(ggButton);
        shopBase.addActor(ggButton2);
        // A cooldown left over from an earlier visit (getCurSec() > 0) shows the cover again and
        // resumes the on-screen countdown. The callback hides the cover.
        if (ADCountdown.getCurSec()>0){
            ggButton2.setVisible(true);
            // The countdown label sits at 131, 392 here and in click() below; keep both in sync.
            ADCountdown.showADCountdown(shopBase,
                    131, 392, new Runnable() {
                        @Override
                        public void run() {
                            ggButton2.setVisible(false);
                        }
                    });

        }else ggButton2.setVisible(false);

        ggButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The reward and cooldown are handled only in click(). success, fail and cancel
                // leave the button and countdown unchanged.
                GMain.payInter.showAd(1, new ShowAdCallBack() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void click() {
                        // grant the reward and start the one-hour cooldown
                        PopUp.linqu(0,15,500,1);
                        ggButton2.setVisible(true);
                        // 3600 - 1 = 3599 seconds, so the countdown starts one second short of a
                        // full hour.
                        ADCountdown.setCurSec(3600 - 1);
                        GameData2.writeDay();

                        // This starts the visible countdown right after the cover is shown, with
                        // the same hide-on-callback as the resumed case.
                        ADCountdown.showADCountdown(shopBase,
                                131, 392, new Runnable() {
                                    @Override
                                    public void run() {
                                        ggButton2.setVisible(false);
                                    }
                                });
                    }
                });
            }
        });
    }
    /**
     * Releases every menu particle effect by file name, then drops the fields. Names go through
     * unchanged, extension included, and the list mixes .p and .px.
     */
    private void unLoadParticle() {
        isLoadp("UI_buyLuck.p");
        isLoadp("UI_buyProp.p");
        isLoadp("UI_begin.p");
        isLoadp("UI_chongwubj.p");
        isLoadp("UI_xinweiba.p");
        isLoadp("UI_shuijing.p");
        isLoadp("UI_shandian.p");
        isLoadp("UI_jinbi.p");
        isLoadp("UI_shengji.p");
        isLoadp("UI_shengjiy.p");
        isLoadp("UI_yixuanze.p");
        isLoadp("UI_jusebj.p");
        isLoadp("UI_juese_B.p");
        isLoadp("UI_juese_Z.p");
        isLoadp("UI_juese_gongzhu.p");
        isLoadp("UI_juese_YH.p");
        isLoadp("UI_mount_ball.p");
        isLoadp("UI_mount_lion.p");
        isLoadp("UI_mount_leopard.p");
        isLoadp("UI_xuanjuese.p");
        isLoadp("UI_jiahao.p");

        isLoadp("UI_shengjiannui.p");
        isLoadp("UI_goumai.p");
        isLoadp("UI_chongwudan.p");
        isLoadp("UI_shengjiLV.p");
        isLoadp("UI_kaishiyx.p");
        isLoadp("UI_fanhui.p");
        isLoadp("ui_belial_flash.p");
        isLoadp("ui_mebius_flash.p");
        isLoadp("ui_zero_flash.p");

        isLoadp("blackhole.p");
        isLoadp("bluepointappear.p");
        isLoadp("bossappears.p");
        isLoadp("pointhelo.p");
        isLoadp("redpointappear.p");
        isLoadp("ui_main_juqing.p");
        isLoadp("ui_main_tiaozhan.p");
        isLoadp("mapsuo1.p");
        isLoadp("mapsuo2.p");
        isLoadp("ui_suo1O.p");
        isLoadp("ui_suo2O.p");
        isLoadp("ui_libao1.p");
        isLoadp("ui_haohualibao.p");
        isLoadp("ui_haohualibao1.p");
        isLoadp("PK_FengMian.p");
        isLoadp("PK_JinRuPK.p");
        isLoadp("PK_PKXinXi.p");
        isLoadp("PK_quanS.px");
        isLoadp("PK_SouSuo.px");
        isLoadp("PK_TuHaoChang.p");
        isLoadp("PK_PPChengGong.p");
        isLoadp("LiBao_GouMai01.p");
        isLoadp("LiBao_sale.p");
        isLoadp("LiBao_ShangCheng.p");
        isLoadp("LiBao_TiYan.px");
        isLoadp("LiBao_XianShiZheKou.p");
        isLoadp("LiBao_ZheKou1000.p");
        isLoadp("XingZuo_xz002.p");
        isLoadp("XingZuo_xz003.p");
        isLoadp("XingZuo_xz004.p");
        isLoadp("XingZuo_xz005.p");
        isLoadp("yun_daiji.p");
        isLoadp("yun_sankai.p");
        isLoadp("ui_xunbao.p");
        isLoadp("ui_boxopen.p");
        isLoadp("ui_boxopen2.p");
        isLoadp("ui_xunbao1.p");
        isLoadp("ui_xunbao10.p");
        isLoadp("ui_xunbao2.p");
        isLoadp("LiBao_DiKuang.p");
        isLoadp("UI_kefu2.p");
        isLoadp("UI_MeiRi_DuiHuaKuang.p");
        isLoadp("UI_MeiRi_LinQuJiangLi.p");
        isLoadp("weixinhuodong.p");

        isLoadp("ui_anniu_goumai.p");
        isLoadp("ui_anniu_jinjie.p");
        isLoadp("ui_anniu_shengji.p");
        isLoadp("ui_juese_chuji.p");
        isLoadp("ui_anniu_jinjie2.p");
        isLoadp("UI_JinJie_DengJiDCBA.p");
        isLoadp("UI_JinJie_JianTou_L.p");

        isLoadp("UI_JinJie_JianTou_R.p");
        isLoadp("UI_JinJie_RenWu_book.p");
        isLoadp("UI_renwushuaxin.px");
        isLoadp("ui_anniu_lingqu.p");
        isLoadp("UI_shouchonghd_bg.px");
        isLoadp("UI_shouchonghd_choujiang.px");
        // The fields are cleared after the releases. Any later use must load them again, or it
        // will hit null.
        particle_buyLuck = null;
        particle_buyProp = null;
        particle_begin = null;
        particle_petbj = null;
        particle_starFall = null;
        particle_pebbleLight = null;
        particle_goldLight = null;
        particle_roleUpLev = null;
        // particle_roleUpLev1, particle_role1 to particle_role4 and particle_shengjiLv are static.
        // Nulling them here affects every class that reads them through MyMainMenu.
        particle_roleUpLev1 = null;
        particle_choice = null;
        particle_role1 = null;
        particle_role2 = null;
        particle_role3 = null;
        particle_role4 = null;
        particle_mount2 = null;
        particle_add = null;

        particle_UI_chongwudan = null;
        particle_shengjiLv = null;
        particle_beginanniu = null;
        particle_fanhui = null;
        particle_ui_belial_flash = null;
        particle_ui_mebius_flash = null;
        particle_ui_zero_flash = null;

        particle_blackHole = null;
        particle_bluepointappear = null;
        particle_bossappears = null;
        particle_pointhelo = null;
        particle_redpointappear = null;
        particle_ui_main_juqing = null;
        particle_ui_main_tiaozhan = null;
        particle_mapsuo1 = null;
        particle_mapsuo2 = null;
        particle_ui_suo1O = null;
        particle_ui_suo2O = null;
        ui_libao1 = null;
        ui_haohualibao = null;
        ui_haohualibao1 = null;

        pk_fengMian = null;
        pk_JinRuPK = null;
        pk_PKXinXi = null;
        pk_quanS = null;
        pk_SouSuo = null;
        pk_TuHaoChang = null;
        pk_PPChengGong = null;
        liBao_GouMai01 = null;
        liBao_sale = null;
        liBao_TiYan = null;
        liBao_XianShiZheKou = null;
        liBao_ZheKou1000 = null;
        xinzuo1 = null;
        xinzuo2 = null;
        xinzuo3 = null;
        xinzuo4 = null;
        yun_daiji = null;
        yun_sankai = null;
        particle_xunbao = null;
        particle_ui_boxopen = null;
        particle_ui_boxopen1 = null;
        particle_ui_xunbao1 = null;
        particle_ui_xunbao10 = null;
        particle_ui_xunbao2 = null;
        liBao_DiKuang = null;
        particle_kefu2 = null;
        meiRi_DuiHuaKuang = null;
        meiRi_LinQuJiangLi = null;
        weixinanniu = null;
    }

    /**
     * Each atlas is unloaded only if isLoaded reports it. This lets the method run when some packs
     * were never opened. The check uses GRes.getTexturePath(name), but the unload call takes the
     * bare pack name.
     */
    private void unLoadTexture() {
        if (GAssetsManager.isLoaded(GRes.getTexturePath("timesale.pack"))) {
            GAssetsManager.unloadTextureAtlas("timesale.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("pkroom.pack"))) {
            GAssetsManager.unloadTextureAtlas("pkroom.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("buyItem.pack"))) {
            GAssetsManager.unloadTextureAtlas("buyItem.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("menuBar.pack"))) {
            GAssetsManager.unloadTextureAtlas("menuBar.pack");
        }

        if (GAssetsManager.isLoaded(GRes.getTexturePath("petChoice.pack"))) {
            GAssetsManager.unloadTextureAtlas("petChoice.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("shop.pack"))) {
            GAssetsManager.unloadTextureAtlas("shop.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("help.pack"))) {
            GAssetsManager.unloadTextureAtlas("help.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("gift.pack"))) {
            GAssetsManager.unloadTextureAtlas("gift.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("medal.pack"))) {
            GAssetsManager.unloadTextureAtlas("medal.pack");
        }

        if (GAssetsManager.isLoaded(GRes.getTexturePath("roleChoice.pack"))) {
            GAssetsManager.unloadTextureAtlas("roleChoice.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("bottom.pack"))) {
            GAssetsManager.unloadTextureAtlas("bottom.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("bigMap.pack"))) {
            GAssetsManager.unloadTextureAtlas("bigMap.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("bigMapBase.pack"))) {
            GAssetsManager.unloadTextureAtlas("bigMapBase.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("task.pack"))) {
            GAssetsManager.unloadTextureAtlas("task.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("xunbao.pack"))) {
            GAssetsManager.unloadTextureAtlas("xunbao.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("pws.pack"))) {
            GAssetsManager.unloadTextureAtlas("pws.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("activitycenter.pack"))) {
            GAssetsManager.unloadTextureAtlas("activitycenter.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("firstRecharge.pack"))) {
            GAssetsManager.unloadTextureAtlas("firstRecharge.pack");
        }
        // The two fonts are unloaded without an isLoaded check, unlike the atlases around them.
        GAssetsManager.unloadFont("help.fnt");
        GAssetsManager.unloadFont("petIntroduce.fnt");
        if (GAssetsManager.isLoaded(GRes.getTexturePath("mainQuest.pack"))) {
            GAssetsManager.unloadTextureAtlas("mainQuest.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("loginAward.pack"))) {
            GAssetsManager.unloadTextureAtlas("loginAward.pack");
        }
        if (GAssetsManager.isLoaded(GRes.getTexturePath("roleSkill.pack"))) {
            GAssetsManager.unloadTextureAtlas("roleSkill.pack");
        }
        // The Player is freed once and then nulled, so a repeat call skips free().
        if (qmpkPlayer1!= null) {
            qmpkPlayer1.free();
            qmpkPlayer1 = null;
        }

        // These clear the screen's references after unloading. petRole, buyItemAtlas and
        // roleChoiceAtlas are static and shared, so other readers see null too. isItem goes back
        // to false.
        loginAwardAtlas = null;
        bigMapTexture = null;
        bigMapTextureBase = null;
        mapObject = null;
        petRole = null;
        menuBarAtlas = null;
        buyItemAtlas = null;
        roleChoiceAtlas = null;
        petChoiceAtlas = null;
        shopAtlas = null;
        helpAtlas = null;
        giftAtlas = null;
        medalAtlas = null;
        buttomAtlas = null;
        petIntroduce = null;
        helpFont = null;
        pkRoomAtlas = null;
        timeSaleAtlas = null;
        isItem = false;
    }


    private void updata() {
        switch (i) {
            case 19:

                break;
            default:
                if (refresh == 2) {

                }
                break;
        }
    }

    private void updataPws() {

    }
    /**
     * The flow continues when MySwitch.isxiaoMiYuMi is false or the game data reports PWS as
     * submitted; otherwise only showPWSDialog runs. On that path isPWS is set and addWait runs
     * before the session check.
     */
    private void zhuceOrLogin(){

        if(!MySwitch.isxiaoMiYuMi || MyData.gameData.isSubmitPWS()){
            isPWS = true;
            addWait();

            // With a session already set, only updataPws runs. Otherwise the user id is requested,
            // and both MyLoading and this screen are paused.
            if (sessionID!=-1) {
                updataPws();
            } else {
                MyData.gameData.getUserId();
                MyLoading.isPause = true;
                setPause(true);
            }
        }else{
            GMain.payInter.showPWSDialog();
        }


    }
    /**
     * When i is 19 nothing changes. Otherwise refresh moves from 0 to 1 only, and any other value
     * is left alone.
     */
    private void zhuce() {
        switch (i) {
            case 19:

                break;
            default:
                if (refresh == 0) {
                    refresh = 1;
                }
                break;
        }
    }

}
