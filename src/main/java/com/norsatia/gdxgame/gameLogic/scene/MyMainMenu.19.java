package com.norsatia.gdxgame.gameLogic.scene;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GScreen;

/**
 * Menu screen that builds all its particle systems in initParticle. Some are public static so
 * other code can reach them without a screen instance. Each call replaces them.
 */
public class MyMainMenu extends GScreen {

	private GParticleSystem particle_buyLuck;

	private GParticleSystem particle_buyProp;

	private GParticleSystem particle_begin;

	private GParticleSystem particle_petbj;

	private GParticleSystem particle_starFall;

	/**
	 * Static and reassigned by every initParticle call, so every screen shares the set made by the
	 * latest call. These stay null until initParticle has run once.
	 */
	public static GParticleSystem particle_roleUpLev;
	public static GParticleSystem particle_roleUpLev1;


	private GParticleSystem particle_goldLight;

	private GParticleSystem particle_pebbleLight;

	private GParticleSystem particle_choice;

	/**
	 * The four role systems are shared the same way as the level-up ones above. Code that reads
	 * them before initParticle runs gets null.
	 */
	public static GParticleSystem particle_role1;

	public static GParticleSystem particle_role2;

	public static GParticleSystem particle_role3;

	public static GParticleSystem particle_role4;

	private GParticleSystem particle_mount2;

	private GParticleSystem particle_add;  //加号

	private GParticleSystem particle_UI_chongwudan;

	public static GParticleSystem particle_shengjiLv;  //宠物升阶的荧光

	private GParticleSystem particle_beginanniu;  //排行榜开始游戏的效果
	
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
	
	private GParticleSystem particle_ui_main_tiaozhan;  //开始挑战特效
	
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
	
	private GParticleSystem liBao_DiKuang;
	
	private GParticleSystem particle_kefu2;
	
	private GParticleSystem meiRi_DuiHuaKuang;
	
	private GParticleSystem meiRi_LinQuJiangLi;
	
	private GParticleSystem weixinanniu;
	
	private GParticleSystem ui_renwu_book;

	private GParticleSystem dianjikaishi;
	
	private GParticleSystem qmpws3;
	
	private GParticleSystem ns;
	
	private GParticleSystem xing;
	
	private GParticleSystem ui_JinJie_JianTou_L;
	
	private GParticleSystem ui_JinJie_JianTou_R;

	/**
	 * Builds every particle system from the same "particle.pack" source. Each call creates new
	 * objects and overwrites all fields, including the static ones.
	 */
	private void initParticle(){

		// Every constructor here names "particle.pack" literally, so renaming the pack means
		// changing each call.
		particle_buyLuck = new GParticleSystem("UI_buyLuck.p","particle.pack",5,20);
		particle_buyLuck.setToAdditiveGroup(false);  //将反突出关闭
		
		particle_buyProp = new GParticleSystem("UI_buyProp.p","particle.pack",5,20);
		particle_buyProp.setToAdditiveGroup(false);  //将反突出关闭
		
		particle_begin = new GParticleSystem("UI_begin.p","particle.pack",1,1);
		particle_begin.setToAdditiveGroup(false);  //将反突出关闭

		particle_petbj = new GParticleSystem("UI_chongwubj.p","particle.pack",1,1);
		particle_petbj.setToAdditiveGroup(false);

		particle_starFall = new GParticleSystem("UI_xinweiba.p","particle.pack",1,1);

		particle_pebbleLight = new GParticleSystem("UI_shuijing.p","particle.pack",1,1);

		particle_goldLight = new GParticleSystem("UI_jinbi.p","particle.pack",1,1);

		particle_roleUpLev = new GParticleSystem("UI_shengji.p","particle.pack",5,5);
		particle_roleUpLev.setToAdditiveGroup(false);

		particle_roleUpLev1 = new GParticleSystem("UI_shengjiy.p","particle.pack",1,1);

		particle_goldLight.setToAdditiveGroup(false);

		particle_pebbleLight.setToAdditiveGroup(false);

		particle_choice = new GParticleSystem("UI_yixuanze.p","particle.pack",1,1);

		particle_role1 = new GParticleSystem("UI_juese_B.p","particle.pack",1,1);

		particle_role2 = new GParticleSystem("UI_juese_Z.p","particle.pack",1,1);

		particle_role3 = new GParticleSystem("UI_juese_gongzhu.p","particle.pack",1,1);

		particle_role4 = new GParticleSystem("UI_juese_YH.p","particle.pack",1,1);

		particle_mount2 = new GParticleSystem("UI_mount_lion.p","particle.pack",1,1);

		particle_add = new GParticleSystem("UI_jiahao.p","particle.pack",5,20);

		particle_UI_chongwudan = new GParticleSystem("UI_chongwudan.p","particle.pack",1,1);

		particle_shengjiLv = new GParticleSystem("UI_shengjiLV.p","particle.pack",1,1);

		particle_beginanniu = new GParticleSystem("UI_kaishiyx.p","particle.pack",1,1);

		particle_fanhui = new GParticleSystem("UI_fanhui.p","particle.pack",1,1);

		particle_ui_belial_flash = new GParticleSystem("ui_belial_flash.p","particle.pack",1,1);
		
		particle_ui_mebius_flash = new GParticleSystem("ui_mebius_flash.p","particle.pack",1,1);
		
		particle_ui_zero_flash = new GParticleSystem("ui_zero_flash.p","particle.pack",1,1);

		particle_blackHole = new GParticleSystem("blackhole.p","particle.pack",1,1);  //黑洞

		particle_bluepointappear = new GParticleSystem("bluepointappear.p","particle.pack",1,1);  //物品集合后愧改变蓝色

		particle_bossappears = new GParticleSystem("bossappears.p","particle.pack",1,1);  //boss出现

		particle_pointhelo = new GParticleSystem("pointhelo.p","particle.pack",1,1);

		particle_redpointappear = new GParticleSystem("redpointappear.p","particle.pack",1,1);

		particle_ui_main_juqing = new GParticleSystem("ui_main_juqing.p","particle.pack",1,1);
		
		particle_ui_main_tiaozhan = new GParticleSystem("ui_main_tiaozhan.p","particle.pack",1,1);

		particle_mapsuo1 = new GParticleSystem("mapsuo1.p","particle.pack",1,1);

		particle_mapsuo2 = new GParticleSystem("mapsuo2.p","particle.pack",1,1);

		// Each setToAdditiveGroup call must follow the construction of its own field. Moving it
		// above would call it on null, or on the object left by an earlier initParticle call.
		particle_mapsuo2.setToAdditiveGroup(true);

		particle_mapsuo1.setToAdditiveGroup(true);

		particle_ui_suo1O = new GParticleSystem("ui_suo1O.p","particle.pack",1,1);

		particle_ui_suo2O = new GParticleSystem("ui_suo2O.p","particle.pack",1,1);

		// The same ordering rule applies to the two lock systems built just above.
		particle_ui_suo1O.setToAdditiveGroup(true);

		particle_ui_suo2O.setToAdditiveGroup(true);

		ui_libao1 = new GParticleSystem("ui_libao1.p","particle.pack",3,3);
		
		ui_haohualibao = new GParticleSystem("ui_haohualibao.p","particle.pack",1,1);
		
		ui_haohualibao1 = new GParticleSystem("ui_haohualibao1.p","particle.pack",1,1);
		
		pk_fengMian = new GParticleSystem("PK_FengMian.p", "particle.pack",1,1);

		pk_JinRuPK = new GParticleSystem("PK_JinRuPK.p", "particle.pack",1,1);

		pk_PKXinXi = new GParticleSystem("PK_PKXinXi.p", "particle.pack",1,1);
		
		pk_quanS = new GParticleSystem("PK_quanS.px", "particle.pack",1,1);
		
		pk_SouSuo = new GParticleSystem("PK_SouSuo.px", "particle.pack",1,1);
		
		pk_TuHaoChang = new GParticleSystem("PK_TuHaoChang.p", "particle.pack",1,1);
		
		pk_PPChengGong = new GParticleSystem("PK_PPChengGong.p", "particle.pack",1,1);
		
		// Both branches below assign a name, so this initial value is never used.
		String gouMaiName = "";
		
		// The flag is read only here. Changing MySwitch.isYDjd later does not change which file
		// liBao_GouMai01 was built from until initParticle runs again.
		if(MySwitch.isYDjd)
		{
			gouMaiName = "LiBao_GouMai01yd.px";
		}else
		{
			gouMaiName = "LiBao_GouMai01.p";
		}
		
		// The chosen file name goes straight to the constructor, so both names must exist in the
		// pack.
		liBao_GouMai01 = new GParticleSystem(gouMaiName, "particle.pack",1,1);
		
		liBao_sale = new GParticleSystem("LiBao_sale.p", "particle.pack",1,1);
		
		liBao_TiYan = new GParticleSystem("LiBao_TiYan.px", "particle.pack",1,1);
		
		liBao_XianShiZheKou = new GParticleSystem("LiBao_XianShiZheKou.p", "particle.pack",1,1);
		
		liBao_ZheKou1000 = new GParticleSystem("LiBao_ZheKou1000.p", "particle.pack",1,1);
		
		xinzuo1 = new GParticleSystem("XingZuo_xz002.p", "particle.pack",1,1);
		
		xinzuo2 = new GParticleSystem("XingZuo_xz003.p", "particle.pack",1,1);
		
		xinzuo3 = new GParticleSystem("XingZuo_xz004.p", "particle.pack",1,1);
		
		xinzuo4 = new GParticleSystem("XingZuo_xz005.p", "particle.pack",1,1);
		
		yun_daiji = new GParticleSystem("yun_daiji.p", "particle.pack",1,1);
		
		yun_sankai = new GParticleSystem("yun_sankai.p", "particle.pack",1,1);
		
		particle_xunbao = new GParticleSystem("ui_xunbao.p", "particle.pack",1,1);
		
		particle_ui_boxopen = new GParticleSystem("ui_boxopen.p", "particle.pack",1,1);
		
		particle_ui_boxopen1 = new GParticleSystem("ui_boxopen2.p", "particle.pack",1,1);
		
		particle_ui_xunbao1 = new GParticleSystem("ui_xunbao1.p", "particle.pack",1,1);
		
		particle_ui_xunbao10 = new GParticleSystem("ui_xunbao10.p", "particle.pack",1,1);
		
		particle_ui_xunbao2 = new GParticleSystem("ui_xunbao2.p", "particle.pack",1,1);
		
		liBao_DiKuang = new GParticleSystem("LiBao_DiKuang.p", "particle.pack",1,1);
		
		particle_kefu2 = new GParticleSystem("UI_kefu2.p", "particle.pack",1,1);
		
		meiRi_DuiHuaKuang = new GParticleSystem("UI_MeiRi_DuiHuaKuang.p", "particle.pack",1,1);
		
		meiRi_LinQuJiangLi = new GParticleSystem("UI_MeiRi_LinQuJiangLi.p", "particle.pack",1,1);
		
		// Both branches below assign a name, so this initial value is never used.
		String noticeName = "";
		
		// MySwitch.isNotice2 is read only at this point. Whichever file it selects, the result is
		// stored in the same weixinanniu field, so code using that field does not depend on the
		// flag.
		if(MySwitch.isNotice2)
		{
			noticeName = "luntanhuodong.p";
		}else
		{
			noticeName = "weixinhuodong.p";
		}
		
		// The name picked above is used unchanged. Both candidate files must be present in
		// "particle.pack".
		weixinanniu = new GParticleSystem(noticeName, "particle.pack",1,1);
		
		ui_renwu_book = new GParticleSystem("UI_JinJie_RenWu_book.p", "particle.pack",1,1);

		dianjikaishi = new GParticleSystem("dianjikaishi.p", "particle.pack",1,1);
		
		qmpws3 = new GParticleSystem("QMPWS3.p", "particle.pack",1,1);
		
		ns = new GParticleSystem("ns.p", "particle.pack",1,1);
		
		xing = new GParticleSystem("xing.p", "particle.pack",1,1);
		
		ui_JinJie_JianTou_L = new GParticleSystem("UI_JinJie_JianTou_L.p", "particle.pack",1,1);  //左箭头
		
		ui_JinJie_JianTou_R = new GParticleSystem("UI_JinJie_JianTou_R.p", "particle.pack",1,1);  //右箭头
	}
}
