package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GDevice;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.scene.spine.Player;
import com.norsatia.gdxgame.gameLogic.scene.spine.SkeletonModel;
import com.norsatia.gdxgame.gameLogic.scene.spine.State;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.action.exAction.GArcMoveToAction;
import com.norsatia.gdxgame.gameLogic.AdSHiyong;
import com.norsatia.gdxgame.gameLogic.TimeCount;
import com.badlogic.gdx.math.MathUtils;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GetName;
import com.norsatia.gdxgame.core.util.GMessage;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.norsatia.gdxgame.core.util.GSecretUtil;
import com.norsatia.pak.GameData2;
import java.text.DateFormat;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norsatia.gdxgame.gameLogic.MyPet;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import java.util.ArrayList;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyRole;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.norsatia.gdxgame.core.util.ADCountdown;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Main menu screen: the scrolling world map with level buttons, the unlock animations, the gift
 * buttons and the daily login award. rankId is static so other screens can read the level chosen
 * here.
 *
 * Main menu screen. The hint overlay, its fade alpha and the atlases are static and shared by
 * every instance.
 *
 * Main menu screen. Every panel built here reads regions from the static atlases and uses
 * mengBanColor, so these must be set before any init method runs. keyId is set to 1 while the
 * bottom bar is built and to 5 when the gift panel is opened from it.
 *
 * Main menu screen that builds the scrolling big map: parallax backgrounds, rank buttons with
 * stars and numbers, path segments, idle figures, clouds over locked chapters, and the tutorial
 * prompts.
 *
 * Main menu screen. Atlases and the mask colour are static, so all instances share them and they
 * must be loaded before any overlay is built.
 *
 * Menu screen that builds all its particle systems in initParticle. Some are public static so
 * other code can reach them without a screen instance. Each call replaces them.
 *
 * 游戏主界面场景。
 *
 * Main menu screen. Shared atlases, particle systems and the mask color are static so other
 * screens can use them.
 *
 * 主菜单
 *
 * 主界面
 *
 * Main menu screen. It holds the atlases, font and colour that its popups share, along with the
 * daily login, lottery, upgrade-mark and pet checks.
 *
 * Main menu screen. shopJL builds the shop overlay: a fixed left card plus a row of cards that
 * scrolls sideways. Purchases write the whole save through GRecord slot 0.
 *
 * Main menu screen. It holds the menu's particle systems, atlases and fonts. Several of them are
 * public static, so the unload methods below also clear the copies other classes read through
 * MyMainMenu.
 *
 * Main menu screen that opens gift dialogs; the static flags are shared by every instance and
 * steer what the dialog buttons do.
 *
 * Screen base that owns the shared top menu bar; initMenuBar wires its counters and buttons and
 * opens the shop from whichever screen keyId names.
 *
 * Main menu screen. title() reads the static publicAtlas, anniuAtlas, buyFont, mengBanColor and
 * particle_ui_xinshou1, so these must be set before it is called.
 */
public class MyMainMenu extends GScreen {

	//按钮通用图集
	public static TextureAtlas anniuAtlas;
	//购买界面字体
	/**
	 * Font used by every hint shown from this class, including the redemption messages.
	 */
	public static BitmapFont buyFont;
	public static boolean isJCHD = false;//精彩活动
	/* 是否从排行榜的弹出礼包过来的 */
	public static boolean isGo=false;
    //开始冒险耗体力时,数字从体力栏下落
    private GParticleSprite starFall;
    //开始按钮
    private GParticleSystem particle_begin;
    private MyRoleChooseGroup roleChooseGroup;


	//密码页
	private static byte isUpDataPws = 0;
	
	private boolean isBuyMenu = false;//购买菜单是否显示

	private Actor map;//大地图显示
	private GGroupEx bigMap;//大地图
	//远景0
	private GGroupEx bigMap1;
	//远景1
	private GGroupEx bigMap2;
	//远景2
	private GGroupEx bigMap3;
	//大地图按钮进度栏
	private GGroupEx bigMapStep;
	// 关卡按钮群组
	private GGroupEx bigMapButton;
	// 大地图粒子群组
	private GGroupEx bigMapParticle;
	private float bigMapChoiceX;

	private float bigMapX;
	private float bigMapOX;
	/**
	 * Only cleared here, by the first touch-up that follows a drag.
	 */
	private boolean isBigMapDragged = false;
	private InputListener bigMapListener = new InputListener(){
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			bigMapX = x;
			bigMapChoiceX = bigMap.getX();
			
			return true;
		}
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// A drag counts as real only after the map has moved more than 10 from where it was at
			// touch-down.
			if(bigMap.getX() - bigMapChoiceX>10||bigMap.getX() - bigMapChoiceX<-10){
				isBigMapDragged = true;
			}
			// This offset is measured from the touch-down x, not from the previous drag event, and
			// it is added to the current positions.
			bigMapOX = x - bigMapX;
			
			// The map's x stays between -(map width - 848) and 0, so a drag pushing further past
			// the edge it already sits on is ignored.
			if(bigMap.getX() == -(map.getWidth() - 848.0F) && bigMapOX<0){
				return;
			}
			if(bigMap.getX() == 0 && bigMapOX>0){
				return;
			}
			
			// The map, step, button and particle groups move by the full offset, while bigMap1,
			// bigMap2 and bigMap3 move by a fraction of it. For example, a map width of 2000 gives
			// a minimum x of -1152 and bigMap1 about -101.4 there.
			if(bigMap.getX() + bigMapOX < -(map.getWidth() - 848.0F)){
				bigMap.setPosition(-(map.getWidth() - 848.0F), 0);
				bigMapStep.setPosition(-(map.getWidth() - 848.0F), 0);
				bigMapButton.setPosition(-(map.getWidth() - 848.0F),0);
				
				bigMap1.setPosition((float) (-(map.getWidth() - 848.0F)*0.08799299),0);
				bigMap2.setPosition((float) (-(map.getWidth() - 848.0F)*0.39123576),0);
				bigMap3.setPosition((float) (-(map.getWidth() - 848.0F)*0.525),0);
				bigMapParticle.setPosition(-(map.getWidth() - 848.0F), 0);
			}else if(bigMap.getX() + bigMapOX > 0){
				bigMap.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMapButton.setPosition(0,0);
				
				bigMap1.setPosition(0,0);
				bigMap2.setPosition(0,0);
				bigMap3.setPosition(0,0);
				bigMapParticle.setPosition(0, 0);
			}else{
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX,0);
				
				bigMap1.setPosition((float) (bigMap1.getX()+bigMapOX*0.08799299),0);
				bigMap2.setPosition((float) (bigMap2.getX()+bigMapOX*0.39123576),0);
				bigMap3.setPosition((float) (bigMap3.getX()+bigMapOX*0.525),0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
			}
		}
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			isBigMapDragged = false;
			if(bigMap.getX() == -(map.getWidth() - 848.0F) && bigMapOX<0){
				return;
			}
			if(bigMap.getX() == 0 && bigMapOX>0){
				return;
			}
			
			if(bigMap.getX() < -(map.getWidth() - 848.0F)){
				bigMap.setPosition(-(map.getWidth() - 848.0F), 0);
			}else if(bigMap.getX() > 0){
				bigMap.setPosition(0, 0);
				bigMapButton.setPosition(0,0);
				bigMapStep.setPosition(0, 0);
				
				bigMap1.setPosition(0,0);
				bigMap2.setPosition(0,0);
				bigMap3.setPosition(0,0);
				bigMapParticle.setPosition(0, 0);
			}else{
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX,0);
				
				bigMap1.setPosition((float) (bigMap1.getX()+bigMapOX*0.08799299),0);
				bigMap2.setPosition((float) (bigMap2.getX()+bigMapOX*0.39123576),0);
				bigMap3.setPosition((float) (bigMap3.getX()+bigMapOX*0.525),0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
				
				
				// Fling on release: the last drag offset is projected 15 more times and animated
				// over 0.5 s with pow5Out. For example, x = -300 and offset 20 give -300 + 20 +
				// 300 = 20, which is not below 0, so every group eases back to 0.
				TemporalAction move,move1,move2,move3,move4,move5,move6;
				// A projected target strictly between 0 and -5705 moves each group by 15 times the
				// offset, with the three slow layers scaled by their own factors.
				if(bigMap.getX() + bigMapOX + bigMapOX * 15 < 0 && bigMap.getX() + bigMapOX + bigMapOX * 15 > -5705.0f){
					move = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
					move1 = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
					move2 = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
					
					move3 = Actions.moveBy((float) (bigMapOX*15 *0.08799299), 0, 0.5f, Interpolation.pow5Out);
					move4 = Actions.moveBy((float) (bigMapOX*15 *0.39123576), 0, 0.5f, Interpolation.pow5Out);
					move5 = Actions.moveBy((float) (bigMapOX*15 *0.525), 0, 0.5f, Interpolation.pow5Out);
					
					move6 = Actions.moveBy(bigMapOX*15, 0, 0.5f, Interpolation.pow5Out);
	
				}else if(bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0){
					move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move1 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move2 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					
					move3 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move4 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					move5 = Actions.moveTo(0 , 0, 0.5f, Interpolation.pow5Out);
					
					move6 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
				}else{
					move = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
					move1 = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
					move2 = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
					move3 = Actions.moveTo((float) (-(map.getWidth() - 848.0F)*0.08799299), 0, 0.5f, Interpolation.pow5Out);
					move4 = Actions.moveTo((float) (-(map.getWidth() - 848.0F)*0.39123576), 0, 0.5f, Interpolation.pow5Out);
					move5 = Actions.moveTo((float) (-(map.getWidth() - 848.0F)*0.525) , 0, 0.5f, Interpolation.pow5Out);
					
					move6 = Actions.moveTo(-(map.getWidth() - 848.0F), 0, 0.5f, Interpolation.pow5Out);
				}
			
				bigMap.addAction(move);
				bigMapStep.addAction(move1);
				bigMapButton.addAction(move2);
				
				bigMap1.addAction(move3);
				bigMap2.addAction(move4);
				bigMap3.addAction(move5);
				
				bigMapParticle.addAction(move6);
			}
			// Both values are cleared so the edge checks at the start of the next gesture do not
			// see this gesture's offset.
			bigMapX = 0;
			bigMapOX = 0;
		}
	};//大地图触摸处理监听器

	private final int INTERVAL_TIME;
	String playerName;
	String playerPhone;
	private int saleCostNum;
	String[] saleStrings;
	//获得新的体力时数字飘动动画(每点恢复获得体力时显示)
	private GNumSprite getNum;
	private boolean isBeginDragged;
	//抽奖按钮是否建立一次，使两次变为一次
	private boolean addPetBuy1;
	private boolean addPetBuy2;
	//判断领取界面是否拖动
	/**
	 * Set once the row moves past the 10-unit threshold. touchUp only snaps when this is true.
	 */
	/**
	 * Set once a drag moves the row more than 10 px, so the release is taken as a scroll and not a
	 * purchase tap. The next release clears it.
	 */
	private boolean isPetChoiceDragged;
	private int[] petRadom2;
	//新的宠物id
	private int[] petRadom1;
	private boolean bool_head;
	private boolean isopenGift;
	private boolean isDianJiKaiShi;
	private int musickey;
	int kefuID;
	public String[] pwsRecordName;
	//所有玩家头像集合
	public String[] pwsHeadImgs;
	//所有的名字集合
	public String[] pwsName;
	//所有的独立名字集合
	public String[] pwsIdName;
	//所有的分数集合
	public int[] pwsScore;
	int max;
	final int moveY;
	String[] name;
	int[] score;
	int[] headId;
	/**
	 * This field is shared by the build loop and ends at 4 afterwards. The touch listener uses its
	 * own local i.
	 */
	private int i;
	private byte refresh;
	
	private GGroupEx activity = null;


    //体验礼包类型	 1:超值体验礼包   0:体验礼包
    public static int tiyanlibao =1;
    public static TextureAtlas publicAtlas;// 主界面内ui纹理集
    public static TextureAtlas buyItemAtlas;// 主界面内礼包虚线框，按钮，礼包图片
    private TextureAtlas mapObject;// 主界面主要物品纹理集
    private GGroupEx expGroup, newcomerGroup;
    private BitmapFont helpFont;
    private GParticleSprite yunsankai;// 云彩消散
    private GParticleSprite pointhelo;// 主界面关卡礼花粒子
    //大地图等级锁
    private GParticleSprite mapSuo;
    /**ui_haohualibao效果*/
    private GParticleSystem  yun_sankai,ui_haohualibao,
            particle_mapsuo1,particle_pointhelo,particle_bluepointappear,
            particle_redpointappear,particle_bossappears,particle_blackHole;
    private GParticleSprite haohualibaoSprite;

    private boolean isLoginGetzero;// 是否登录获得零，碧依
    MyImgButton jiaoXueLiBaoHeTiYanLiBaobutton;
    private int whatDay;
    private int starRankOpenNeed;
    /**
     * Recounted from the per-level star array when the lock panel is built.
     */
    private int rankStarHave;
    private GGroupEx bigRankSuo;

    private TextureAtlas bigMapTexture;// 主界面星星列表纹理集
    private MyImage rankOpenImage;// 关卡未开启状态
    private MyNumber activeNum;// 当前活力值

	
	public static boolean isEndless=false;
	public static TextureAtlas activityCenterAtlas;//活动中心图集
	/**
	 * Tint for the full-screen dimming rectangle behind the exit dialog.
	 */
	/**
	 * Tint for the full-screen overlay behind the settings panel; it must be set before initSet
	 * runs.
	 */
	//阴影渐变色
	/**
	 * Tint shared by every full-screen 848x480 mask drawn behind a popup.
	 */
	//出现界面时的蒙版
	public static Color mengBanColor = new Color(0, 0, 0, 0.5f);
	/*新手引导*/
	public static Group teach;
	//文字提示透明度
	private static float alpha=1f;

	private TextureAtlas petChoiceAtlas;//神宠选择图集
	//游戏图集
	private TextureAtlas helpAtlas;
	
	/**当前的二级界面类型*/
	/**
	 * modelType and rankId are static, so they keep their values when panels are rebuilt.
	 * modelType 1 with a nonzero rankId makes bottom-bar transitions also retract the right
	 * addition panel.
	 */
	public static int modelType=0;

	private boolean isTitle;//是否正在显示新手提示
	
	// 剧情
	private GParticleSprite juqing,tiaozhan,suo,pkShengli1;
	//开始挑战特效
	private GParticleSystem particle_ui_suo2O,particle_ui_main_tiaozhan,qmpws3;
	private GGroupEx act7;
	private GGroupEx titlePageLeft;
	//蛋
	private MyImage egg;
	private Player qmpkPlayer1;
    public static GGroupEx wait;
    /**
     * Static handle to this screen. Static popups such as initVIP read goldNum and diamondNum
     * through it, so it must point at the live screen before they run.
     */
    public static MyMainMenu me;
    //底部功能栏
    /**
     * Static and replaced on every initMenuBar call, so it always refers to the most recently
     * built bar.
     */
    public static GGroupEx menuBar;

    public static boolean isTeachBegin;
    private static GParticleSprite roleFlash1;
    private static GParticleSprite roleFlash2;
    private static GParticleSprite roleFlash3;
    public static int touchTimes;
    private GParticleSystem liBao_XianShiZheKou;
    //宠物图集
    public static TextureAtlas petRole;
    private GGroupEx saleTimeLimit;
    /**
     * 玩家和敌人的资料
     */
    /**
     * 0 means no timed sale is active; see initTimeSaleTime.
     */
    public static int saleID;
    //秒杀
    private TextureAtlas timeSaleAtlas;
    private MyNumber saleMillin;
    private MyNumber saleZero3;
    private MyNumber saleZero1;
    private MyNumber saleZero2;
    private MyNumber saleMin;
    private MyNumber saleSecond;
    // 限时优惠
    private GParticleSprite xianshiSale;
    // 标记选中的底部按钮
    /**
     * Selects which screen's exit animation runs before the shop opens; only 0 to 11 are handled,
     * and any other value means no shop is opened.
     */
    public int keyId;
    // 右边的hint
    private GGroupEx rightHint;
    //选择宠物信息
    private Group petChoiceInfo;
    private GParticleSystem particle_ui_mebius_flash;
    private GParticleSystem particle_ui_zero_flash;
    private GParticleSystem particle_ui_belial_flash;
    //task.pack
    private TextureAtlas taskAtlas;
    /**
     * When set, addWait's overlay dismisses itself after 1.5 s.
     */
    /**
     * Static and shared across every MyMainMenu instance.
     */
    static boolean isPWS;


    private boolean isDianmdBossEndless;//无尽boss是否用钻石开始

    private boolean isBackToPws = false;//玩法界面中的指示离开玩法界面
    private MyNumber timeM, timeS;//冒险等待药水时间
    private MyNumber zeroTimeNumber;
    /**
     * Must be assigned before initMenuBar runs, since the bar reads the countdown from it straight
     * away.
     */
    public static TimeCount timeCount;//没有体力时显示离下一点恢复时间
    
    public static boolean isBossEedless;
    //在密码页
    public static boolean isPws;
    public static boolean isPkMode;//玩法界面pk时特殊处理
    public static boolean isBeginCZLB;
    private boolean isFromPet;//pet点击抽奖进来时,为true
    public static boolean isChaseHongbao = false;//从竞技场追杀点击红包进入抽奖

    //玩法界面pk模式用
    public static int pkCost;// 价格
    //花费类型
    public static int pkCostType;

    private MyImage maxPower;//玩法界面体力满

    private Group group_left;
    //商店
    private Group itemBuy;
    private GGroupEx powerGGroupEx, group_right, group_leftUp;
    private GGroupEx medal;//冒险模式中装饰星星
    private GParticleSystem particle_starFall;
    public boolean isAdShiyong;

    //玩法界面时间
    private MyImage colon;//时间中的冒号
    //显示钻石数量
    public MyNumber diamondNum;
    private int diamondNumber;//玩法界面PK专用钻石
    public MyNumber goldNum;//玩法界面PK专用金币
    //金币数
    public int goldNumber;
    public MyNumber addPower;//玩法界面中体力增益数字显示


    /*************************************************************/
    /********************************变量类********************** */
    /*************************************************Atlas类*****/
    private TextureAtlas menuBarAtlas;// 主菜单ui图集
    //礼包
    private TextureAtlas giftAtlas;
    public static TextureAtlas pkheadAtlas; // 头像图集

    //PK房间图集
    private TextureAtlas pkRoomAtlas;

    /*****************************BitmapFont类****************/
    public static BitmapFont itemTitleFont; // 标题字体
    private GGroupEx ative;
    private GGroupEx set; //设置
    private GParticleSystem ui_haohualibao1;
    // 豪华礼包字
    private GParticleSprite haohualibaoSprite1;
    private MyImage fire;
    public boolean isItem;

    /**
     * 主菜单中的小菜单
     */
    private Group leftHint;// 左边的hint
    //宠物蛋界面
    private GGroupEx petEggGroup;
    //宠物信息界面
    private GGroupEx petInfoGroup;
    private GGroupEx xunbaoL;
    private GGroupEx xunbaoR;


    /*******************排位赛*******************/
    /**
     * Sets both the number of history rows built and the fling multiplier in the scroll handler.
     */
    public static int peopleNum = 10; //比分板显示人数
    /**疯狂战力榜左边的面板*/
    private Group pwsLeftBase;
    private Group petChoiceBase;
    private Group petChoice;
    //领取宠物截取框
    private GClipGroup petChoiceArea;
    /**疯狂战力榜主逻辑面板*/
    private GGroupEx pwsList;
    /**疯狂战力榜右边的面板*/
    private GGroupEx pwsRight;
    /**疯狂战力榜的上面屏蔽层*/
    private GGroupEx pwsListUp;
    private GGroupEx pkRoomLeft;
    private GGroupEx pkRoomRight;
    private MyImgButton begin;

    /*************************************************商店数据类************/
    private MyImage wishImageRank;
    private MyImage wishImageChall;
    public static MyData.Wish wishChall;
    public static MyData.Wish wishRank;

    private Label wishStringChall;
    private Label wishStringRank;

    private GShapeSprite gShapeSprite;
    private int wishChallId;
    private int wishRankId;
    private static MyNumber medalNum;
    private static MyImage medalNumBase;
    private int giftNumber;
    private MyNumber giftNum;
    private MyImage giftNumBase;
    private MyNumber rankStarHaveNumber;


	private GGroupEx shop;// 商店
	private GGroupEx shopjl;// 商店
	//是否登录
	public static boolean isLogin = true;
	private int choujiangIndex;// 抽奖索引
	private boolean isChouIng;
	private boolean isChouIngf;
	private GParticleSprite roleImgParticleSprite;
	private GParticleSprite goldLight;
	private GParticleSprite pebbleLight;// 鹅卵石光芒
	private GParticleSprite particleChoice;
	private GParticleSprite particle_add1;
	private GParticleSprite particle_add2;
	private GParticleSprite particle_add3;
	private GParticleSprite chonghwudan;
	private GParticleSprite pkmoshi;// PK模式
	private GParticleSprite quanMingPk;// 全民PK
	private GParticleSprite libao1;// 礼包1字
	private GParticleSprite libao2;// 礼包2字
	private GParticleSprite xinshou;// 新手
	private GParticleSprite yun_daiji1;// 云朵
	private GParticleSprite yun_daiji2;// 云朵
	private GParticleSprite yun_daiji3;// 云朵
	private GParticleSprite yun_daiji4;// 云朵
	private GParticleSprite yun_daiji5;// 云朵
	private GParticleSprite xinzuoP1;// 星座1
	private GParticleSprite xinzuoP2;// 星座2
	private GParticleSprite xinzuoP3;// 星座3
	private GParticleSprite xinzuoP4;// 星座4
	private GParticleSprite tiYanLibao;// 体验礼包
	private GParticleSprite libaoShangCheng;// 礼包商城
	private GParticleSprite saleZheKou;// 优惠折扣
	private GParticleSprite saleLibao;// 商城礼包
	private GParticleSprite tuhaochang;// 土豪场字
	private GParticleSprite pkShengli2;
	//头像外面一层
	private GParticleSprite quanS2;
	//头像外面一层
	private GParticleSprite quanS1;
	private GParticleSprite pkxinxi;// pk信息
	private GParticleSprite beginanniu;// 开始按钮
	private GParticleSprite fanhuianniu;// 返回按钮
	private GParticleSprite petbg;// 宠物宝宝
	private GParticleSprite petbg1;// 宠物宝宝1
	//主页面寻宝
	private GParticleSprite xunbaopsSprite;

	private GParticleSprite lijigoumai;
	private Group shopBase;
	private Group shopBasejl;

    private Group group_ChoiceHead;

    /*标题页*/
    // 标题场景
    private GGroupEx titlePageGroup;

    private GGroupEx exp;
    //显示'已结算结果'列表
    private Group pkTitle;
    private GGroupEx setupButtonDD;
    public static TextureAtlas guanggao;

    //成就解锁粒子
    private static GParticleSystem chengJiu_JieSsuo;
    //提示界面
    private static GGroupEx hintGroup = null;
    //购买商店
    private TextureAtlas shopAtlas;
    MyImgButton ggButton;
    MyImgButton lingqu;
    MyNumber num1;
    MyNumber num2;
    static boolean once = false;
    private GParticleSystem ui_JinJie_JianTou_L, ui_JinJie_JianTou_R;
    private boolean isActivity = false;//活动中心
    // 将要进入的哪一关
    public static int rankId = 0;
    //宠物底框
    private GParticleSystem particle_petbj;
    //主界面
    private TextureAtlas bigMapTextureBase;
    //主页面寻宝
    private GParticleSystem particle_xunbao;

    private GParticleSystem xinzuo1;
    private GParticleSystem xinzuo2;
    private GParticleSystem xinzuo3;
    private GParticleSystem xinzuo4;

    private GParticleSystem yun_daiji;
    public static boolean is4399;

    private int mapX = 0;
    public boolean addXRoleEnergy = false;



    private TextureAtlas buttomAtlas;

    /**
     * There are 60 per-entry flags, all cleared during the first load.
     */
    public static boolean[] isCunNanDu = new boolean[60];

    public static boolean isLoad=false;
    public static boolean isEndlessFont;

    public GNumSprite hongbaoNum;

    private GGroupEx endless;
    GParticleSprite particleSprite_begin;


    //巡宝界面图集
    public static TextureAtlas xunbaoAtlas;
    Label oneNum, tenNum;
    private MyImage luckGift;
    private MyImage luckGiftX;
    private GNumSprite luckGiftNum;
    private MyImage petAdd;
    private GParticleSystem pk_quanS;
    private GParticleSystem particle_ui_boxopen, particle_ui_boxopen1;
    private GParticleSystem particle_ui_xunbao2;
    private GGroupEx luckGet10;
    //特惠礼包购买按钮
    public static GParticleSystem particle_ui_lijigoumai;
    public static boolean isTeach = false;
    private GGroupEx historyGroupEx;
    private GGroupEx historyPwsGroup;
    private boolean isFirstLand;
    /**勋章上一次停留的y*/
    private float medalChoiceY;
    /**勋章点击后变化值*/
    private float medalOY;
    /**勋章第一次点到的y*/
    private float medalY;
    /**”杯“图片集*/
    private TextureAtlas pwsAtlas;
    //广告
    public static TextureAtlas ad;

    private GParticleSystem particle_ui_xunbao1;
    private GParticleSystem particle_ui_xunbao10;

    //成就
    private TextureAtlas medalAtlas;

    //字体资源
    /**
     * Static because medalJudge is static and uses this font for its hints.
     */
    //成就字体
    private static BitmapFont medalFont;

    public static GGroupEx roleOrMountgift = null;


	//幸运钻石
	private GParticleSystem particle_buyLuck;

	//商城地板
	private GParticleSystem particle_buyProp;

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
	
	private GParticleSystem particle_ui_main_juqing;
	
	private GParticleSystem particle_mapsuo2;
	
	private GParticleSystem particle_ui_suo1O;
	
	private GParticleSystem ui_libao1;
	
	private GParticleSystem pk_fengMian;

	private GParticleSystem pk_JinRuPK;

	private GParticleSystem pk_PKXinXi;
	
	private GParticleSystem pk_SouSuo;
	
	private GParticleSystem pk_TuHaoChang;
	
	private GParticleSystem pk_PPChengGong;
	
	private GParticleSystem liBao_GouMai01;
	
	private GParticleSystem liBao_sale;
	
	private GParticleSystem liBao_TiYan;
	
	//限时抢购
	private GParticleSystem liBao_ZheKou1000;
	
	//破晓商城的卡片地框
	private GParticleSystem liBao_DiKuang;
	
	private GParticleSystem particle_kefu2;
	
	//每日对话框
	private GParticleSystem meiRi_DuiHuaKuang;
	
	private GParticleSystem meiRi_LinQuJiangLi;
	
	private GParticleSystem weixinanniu;
	
	private GParticleSystem ui_renwu_book;

	private GParticleSystem dianjikaishi;
	
	private GParticleSystem ns;
	
	private GParticleSystem xing;
	//角色选择界面
	public static TextureAtlas roleChoiceAtlas;
	private MyImage petGo, petBaseChoice;//前往出战的宠物
	Label chongwuNum;
	private float petChoiceOX;
	/**
	 * Finger x at touch-down. It is not updated while dragging.
	 */
	//触屏
	private float petChoiceX;
	//菜单组起始坐标
	/**
	 * Drag state for the scrolling row: group X and touch X at touch-down, and the offset of the
	 * latest drag step.
	 */
	private float petChoiceGroupX;
	public static GParticleSystem pk_FaGuang;//发光
	public static GParticleSystem pk_ShengLi;//胜利特效
	public static GParticleSystem pk_ShengLi2;//胜利特效
	private BitmapFont petIntroduce;//宠物介绍字体
    static public int pkGetRward;   //pk赢后获取的奖励

    private MyImage pkPoint; //PK列表的小红点

    private float propsOY;
    private float propsY;
    private float propsChoiceY;
	/**玩家在排行榜中的排名*/
	private int myPwsRanking;
	/**疯狂战力榜倒计时*/
	private long pwsTime;
	
	private Runnable pwsRunnable;
	private Thread pwsThread;

	public static boolean isChaseHongbaoTry;
	public static int tryRoleID;
	public static int opponentRoleID;// 角色id
	public static String opponentName;
	public static boolean opponentTakeMount;
	public static int opponentHeadId;
	public static 	GGroupEx opponent;
	public  static 	GGroupEx plyer;
    public static TextureAtlas public1Atlas;//public1.pack
    protected TextureAtlas mainQuestTextureAtlas;
    //中秋抽奖界面
    public static TextureAtlas zhongqiuchoujiangAtlas;
    public static BitmapFont zx1;
    public static GParticleSystem pk_JieSuanVS;//pk结算粒子


    public static GParticleSystem particle_ui_xinshou1;
    public static GParticleSystem particle_kefu;
    private boolean isLoginGetPincess = false;//是否是通过每日首次登陆得到的公主
    private TextureAtlas loginAwardAtlas;//登录领取奖励界面
    

	public boolean isStartNotEnough = false;
		private MyNumber dimandNumNeed;
    public static boolean powerAdd = false;
    private int isZhuceOrLogin;

    private boolean isGetHistroy;

    /**
     * -1 means no session yet. zhuceOrLogin tests for exactly -1 to choose between updataPws and
     * requesting a user id.
     */
    public static long sessionID = -1;
    MyImage ggButton2 ;
    /**
     * Static, so every MyMainMenu shares the one sale timer.
     */
    //用于计时的类
    private static TimeCount saleTime =null;
    private int buyOpenWishNumChall;
    private int buyOpenWishNumRank;
    public static boolean on;

    /**
     * Button names that the touchUp handler compares against to pick the action.
     */
    private static final String beSingleCome = "shop";
    private static final String beSingleBegin = "begin";
    public MyNumber propsShield;
    public MyNumber propsSoul;

    public MyImage propsNumBase4;
    public MyImage propsNumBase5;
    public MyImage propsNumBase6;
    public MyNumber propsRelay;
    public static boolean isPayRoleBegin;


    private MyImgButton menuback;

    public MyImage mainQuestPoint;

    private int minute, second;
    public static boolean isDianjijuqing;
    public static boolean isShowNotice;
    public static boolean isShowNoticeXtoTitle;
    public static boolean isnoNoticeXtoTitle;
    public static MyImgButton meirilibao;
    public static boolean tiaoguo;
    public static boolean tuichu;
    MyGift.gift gi;

	
	public MyImgButton yes_WeiXinButton, goNotice;
	private GGroupEx discountGroup;//打折的整个组
	
	public Label buyLabel;

	public static boolean isDianjijuqing1;
    boolean intoNotice;
    private boolean isOpenLock;

    // Read and written by RankingListGroup (its seven rows), MyRoleChooseGroup, MyRank and GMessage.
    public static boolean firstGame = true;
    public static String[] recordName = new String[7], chanllName = new String[7], atmHeadImgs = new String[7];
    public static int[] num_random = new int[7];
    public static GParticleSprite shengjiLvSprite, roleUpLevSprite, roleUpLevSprite1;
    public static boolean startGift;
    public GGroupEx libaoTop;

	public MyMainMenu() {
		INTERVAL_TIME = 10;
		playerName = "\u793c\u5305";
		playerPhone = "13800000000";
		saleCostNum = 0;
		saleStrings = new String[]{"\u68a6\u6bd4\u4f18\u65af", "\u4e9a\u7279\u8fea\u65af\u6298\u6263",
				"\u8d5b\u7f57\u6298\u6263", "\u94a2\u94c1\u5929\u7403\u6298\u6263", "\u8d1d\u5229\u4e9a\u6298\u6263",
				"\u96f7\u6b27\u72ee\u738b\u6298\u6263"};
		getNum = null;
		isBeginDragged = false;
		addPetBuy1 = false;
		addPetBuy2 = false;
		isPetChoiceDragged = false;
		petRadom2 = new int[]{18, 61, 4, 17, 19, 12, 15, 6, 25, 44, 52, 34, 29, 38, 2, 63, 16, 35, 45, 67, 48, 21, 64,
				50, 22, 65, 11, 62, 39, 57, 40, 68, 27, 41, 42, 58};
		petRadom1 = new int[]{5, 3, 7, 100, 0, 94, 30, 20, 26, 23, 10, 95, 104, 105, 33, 14, 37, 53, 93, 107, 56, 99,
				66, 43, 46, 102, 108, 28, 69, 96, 71, 51, 49, 106, 74, 103, 109, 97, 76, 77, 84, 110, 85, 60, 79, 82,
				87, 90, 98, 92, 101};
		bool_head = false;
		isopenGift = false;
		isDianJiKaiShi = false;
		musickey = 0;
		kefuID = 0;
		// Each ranking array holds 20 entries, the same count as the name, score and headId tables
		// below.
		pwsRecordName = new String[20];
		pwsHeadImgs = new String[20];
		pwsName = new String[20];
		pwsIdName = new String[20];
		pwsScore = new int[20];
		max = 2147483600;
		moveY = 180;
		name = new String[]{"Mary", "Patricia", "Linda", "Barbara", "Elizabeth", "Jennifer", "Maria", "Susan",
				"Margaret", "Dorothy", "Lisa", "Nancy", "Karen", "Betty", "Helen", "Sandra", "Donna", "Carol", "Ruth",
				"Sharon"};
		score = new int[]{129, 1246, 12465, 124656, 124655, 12894, 124693, 1234821, 123491, 67845, 12346577, 3656781,
				123465, 12346232, 12127323, 1234238, 17156, 13467821, 1256712, 21};
		// The head ids cycle through 1 to 8.
		headId = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4};
		i = 0;
		refresh = 0;
	}

	
	/**
	 * 游戏开始效果
	 * @param i 选角色的音效
	 */
	private void ChaseHongBaoBegin(int i){
		isGo=true;
		// This 848x480 actor sits on the most layer, so touches in that area land on it rather
		// than on the menu below.
		final Actor ability = new Actor();
		ability.setBounds(0, 0, 848.0F, 480.0F);

		GStage.addToLayer(GLayer.most, ability);
		// The sequence frees the star fall if one exists, starts the begin particle, waits 1.1 s,
		// then clears all layers and switches to the rank screen.
		SequenceAction action = Actions.sequence(
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
					@Override
					public boolean run(float delta, Actor actor) {
						if(starFall!=null)
						starFall.free();
						particle_begin.create(717f, 416f);
						return true;
					}
				}),
				Actions.delay(1.1f),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearAllLayers();
						System.err.println("ChaseHongBaoBegin.action3.run~~~");
					
						setScreen(GMain.rank);
						
						return true;
					}
				})
				);
		roleChooseGroup.addAction(action);
		
		// A gift is granted when the value ends in 95 before the +5, that is, when it reaches the
		// next multiple of 100. For example, 195 becomes 200 and adds one gift.
		if(MyData.gameData.getActiveValue()%100 == 95){
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
		// The record in slot 0 is written after both the gift and active values change, so they
		// are saved together.
		GRecord.writeRecord(0, MyData.gameData);
		
		// i chooses the start voice; 0 to 2 pick one of two clips at random, and any value outside
		// 0 to 4 plays nothing.
		switch(i){
		case 0:
			if(Math.random()>0.5){
				GSound.playSound("mengbiyousi1.ogg");
			}else{
				GSound.playSound("mengbiyousi2.ogg");
			}
			break;
		case 1:
			if(Math.random()>0.5){
				GSound.playSound("sailuo1.ogg");
			}else{
				GSound.playSound("sailuo2.ogg");
			}
			break;
		case 2:
			if(Math.random()>0.5){
				GSound.playSound("beiliya1.ogg");
			}else{
				GSound.playSound("beiliya2.ogg");
			}
			break;
		case 3:
			GSound.playSound("gongzhuStart.ogg");
			break;
		case 4:
			GSound.playSound("yinheStart.ogg");
			break;
		}
	}

	
	private GGroupEx activitySubmit(){
		activity = null;
		activity = new GGroupEx();
		activity.addActor(new MyImage(MyMainMenu.anniuAtlas.findRegion("jingcaihuodong"),0,0, 0));
		Actor actor = new Actor();
		actor.setBounds(0, 0, 100, 100);
		actor.addListener(
					new InputListener(){
						// Returning true here is what makes touchUp get delivered to this
						// listener.
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							System.out.println("sss");
							return true;
						}
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							
							// The dialog opens only when rank entry 3 equals 1 and nothing has
							// been submitted yet; otherwise a hint is shown and nothing else
							// happens.
							if(MyData.gameData.getRankOpen()[3]!=1){
								MyMainMenu.hint("第三关之后开启！", buyFont, new Color(1, 1, 1, 1), 240);
								return;
							}								
							if(MyData.gameData.isSubmit()){
								MyMainMenu.hint("抱歉，不可重复提交！", buyFont, new Color(1, 1, 1, 1), 240);
								return;
							}
							GMain.payInter.showDialog();
							isJCHD = true;
						}
						
					}
				);
		activity.addActor(actor);
		return activity;
	}

	/**
	 * 安卓回退键设置
	 */
	private void addBackListener(){
		// No extra key codes are registered, and the menu and custom keys do nothing; only the
		// back key acts, by exiting the game.
		GDevice.setDeviceKeyListener(new int[]{},new GDevice.GDeviceKeyListener(false, false) {

            @Override
            public void runMenuKey() {
            }

            @Override
            public void runCustomKey(int keyCode) {
            }

            @Override
            public void runBackKey() {
                exitGame();
            }
        });
	}

    // 从大舞台进入全部关卡
    private void addBigMapRankEnter(final int id) {
        Actor enterArea = new Actor();
        // The touch area is 73 x 53 at place id * 2 - 1, e.g. index 21 for id 11.
        enterArea.setBounds(MyData.bigMapPlace.get(id * 2 - 1).getX(), MyData.bigMapPlace.get(id * 2 - 1).getY(), 73, 53);
        bigMap.addActor(enterArea);
        enterArea.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // A touch-up that finds the drag flag set counts as the end of a map drag. It
                // clears the flag and enters no level.
                if (!isBigMapDragged) {
                    // Ids 11, 21, 31, 41 and 51 are big-level entries. (id - 1) / 10 maps them to
                    // bigRankOpen slots 1 to 5, e.g. 31 maps to 3.
                    if ((id == 11 || id == 21 || id == 31 || id == 41 || id == 51)
                            && MyData.gameData.getBigRankOpen()[(id - 1) / 10] == 0) {
                        // This branch applies when entry id - 1 is open and entry id is not. Ids
                        // 41 and 51 only show a hint here, while 11, 21 and 31 run the unlock.
                        if (MyData.gameData.getRankOpen()[id - 1] == 1 && MyData.gameData.getRankOpen()[id] == 0) {
                            if (id == 41 || id == 51) {
                                hint("敬请期待!~",helpFont, Color.ORANGE, 60);

                            } else {
                                openBigRank(id);// 大排行榜未开启
                            }
                        } else {
                            rankId = id;
                            rightAddition(id);// 排行榜已开启
                            changeBeginBottom();
                        }
                    } else {
                        rankId = id;
                        rightAddition(id);// 排行榜已开启
                        changeBeginBottom();
                    }
                } else {
                    isBigMapDragged = false;
                }

            }
        });
    }

    // 大排行榜未开启，显示“敬请期待”
    private void addBigRankSuo(MyImage image, MyNumber number) {
        bigRankSuo = new GGroupEx();
        mapSuo = particle_mapsuo1.create(image.getX() + image.getWidth() / 2, image.getY() + image.getHeight() / 2, bigMapButton);
        rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2"),
                image.getX() - 12, image.getY() - 20, 0, true);
        // If the number is none of the five ids, starRankOpenNeed keeps its value from the
        // previous call.
        switch (number.getNum()) {
            case 11:
                starRankOpenNeed = 24;
                break;
            case 21:
                starRankOpenNeed = 50;
                break;
            case 31:
                starRankOpenNeed = 84;
                break;
            case 41:
                starRankOpenNeed = 110;
                break;
            case 51:
                starRankOpenNeed = 136;
                break;
        }
        bigRankSuo.addActor(rankOpenImage);
        // Only 110 (id 41) and 136 (id 51) reach 90 or more, so those two show the hint text
        // instead of a star count.
        if (starRankOpenNeed >= 90) {// 52:星星	51:"/"
            Label label = new Label("敬请期待!~",new  Label.LabelStyle(helpFont, Color.ORANGE));
            label.setPosition(image.getX() + image.getWidth() / 2- 36, image.getY() + 75);
            bigRankSuo.addActor(label);
        } else if (rankStarHave < starRankOpenNeed) {// 星星数量未达到
            MyImage starImage = new MyImage(publicAtlas.findRegion("050"),
                    image.getX() + image.getWidth() / 2, image.getY() + 75,
                    4);
            rankStarHave = 0;
            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                rankStarHave += MyData.gameData.getRankStar()[i];
            }
            // num1 shows the stars collected over all levels, and num2 (40 px to the right) shows
            // the stars required.
            MyNumber num1 = new MyNumber(publicAtlas.findRegion("052"), starImage.getX() - 10, starImage.getY(), 4, -5, rankStarHave, 10);
            System.out.println("当前星星：：："+num1.getNum());
            MyNumber num2 = new MyNumber(publicAtlas.findRegion("051"), starImage.getX() + 40, starImage.getY(), 4, -5, starRankOpenNeed, 10);
            bigRankSuo.addActor(starImage);
            bigRankSuo.addActor(num1);
            bigRankSuo.addActor(num2);
        } else {
            MyImage starImage = new MyImage(publicAtlas.findRegion("053"),
                    image.getX() + image.getWidth() / 2, image.getY() + 75,
                    4);
            bigRankSuo.addActor(starImage);
        }
        bigMap.addActor(bigRankSuo);
    }

    // 添加关卡大boss
    private void addBossRankAction(final MyImage bossImage, final String branId, final int rankId) {
        // Only the five big-level ids create a cloud. For any other id, yunsankai keeps whatever
        // sprite it held before.
        switch (rankId) {
            case 11:
                yunsankai = yun_sankai.create(1500, 240, bigMap);

                break;
            case 21:
                yunsankai = yun_sankai.create(2630, 240, bigMap);

                break;
            case 31:
                yunsankai = yun_sankai.create(3740, 240, bigMap);

                break;
            case 41:
                yunsankai = yun_sankai.create(4750, 240, bigMap);

                break;
            case 51:
                yunsankai = yun_sankai.create(5770, 240, bigMap);
                break;
        }
        // 更新老奶奶位置
        final int placeX;
        final int placeY;
        final int mapX;
        final int mapY;
        // Worked example for rankId 21: the target index is min(30 * 2, 119) = 60 and the start
        // index is 20 * 2 = 40. The cap of 119 keeps rankId 51 (which would give 120) inside the
        // list. rankId 1 uses indices 19 and 1 instead.
        if (rankId != 1) {
            placeX = MyData.bigMapPlace.get(Math.min((rankId + 9) * 2,
                    119)).getX();
            placeY = MyData.bigMapPlace.get(Math.min((rankId + 9) * 2,
                    119)).getY();
            mapX = MyData.bigMapPlace.get((rankId - 1) * 2).getX();
            mapY = MyData.bigMapPlace.get((rankId - 1) * 2).getY();
        } else {
            placeX = MyData.bigMapPlace.get(10 * 2 - 1).getX();
            placeY = MyData.bigMapPlace.get(10 * 2 - 1).getY();
            mapX = MyData.bigMapPlace.get(1).getX();
            mapY = MyData.bigMapPlace.get(1).getY();
        }
        // The girl is moved by minus these deltas, so she travels from the start point to the
        // target point. The map is scrolled by the same X amount at the same time, which keeps her
        // in view.
        final int mapMoveX = mapX - placeX;
        final int mapMoveY = mapY - placeY;
        particle_blackHole.create(mapX + 35, mapY + 26, bigMapParticle);// 黑洞入
        // An 848 x 480 actor on the top layer swallows touches for the whole animation. Only
        // yinshi removes it, so every path must reach that action.
        final Actor mengban = new Actor();// 遮罩，动画期间挡住点击
        mengban.setBounds(0, 0, 848, 480);
        GStage.addToLayer(GLayer.top, mengban);
        // mapX,mapY是老奶奶出现的位置，placeX,placeY是老奶奶要去的位置（解锁的那个按钮）
        System.err.println("mapObject.findRegion(078)~~~");
        final MyImage girlImage = new MyImage(mapObject
                .findRegion("078"), mapX + 35, mapY + 26, 4, true);// 老奶奶
        Action yinshi = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float dt, Actor actor) {
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top, mengban);
                bigMap.removeActor(girlImage);
                return true;
            }
        });
        ScaleToAction caochu = Actions.scaleTo(1, 1, 0.5f);
        DelayAction fuyanqizou = Actions.delay(1f);
        ScaleToAction gonghuaiy = Actions.scaleTo(0, 0, 0.5f);
        bossImage.setScale(0);// 该按钮已解锁，但老奶奶还没去。所以该按钮应该为0尺寸“待命”
        DelayAction xianying = Actions.delay(1f);
        ScaleToAction fangdayinxi = Actions.scaleTo(0.9f, 0.9f, 0.5f);
        ScaleToAction dianjinfen = Actions.scaleTo(0.76f, 0.76f, 0.1f);
        // The boss button waits 1 s and grows to 0.9 by 1.5 s. At 1.5 s it fires the boss particle
        // at the target point, then settles to 0.76 by 1.6 s.
        bossImage.addAction(Actions.sequence(xianying, fangdayinxi,
                GSimpleAction.simpleAction(new GActInterface() {
                    public boolean run(float dt, Actor actor) {
                        particle_bossappears.create(placeX + 35, placeY - 20, bigMapParticle);
                        return true;
                    }
                }), dianjinfen));//  老奶奶“愣神”后，大关卡按钮才“出现”

        girlImage.setScale(0.2f);
        // The origin is centred so the scale actions grow and shrink her around her middle.
        girlImage.setOrigin(girlImage.getWidth() / 2, girlImage.getHeight() / 2);
        bigMap.addActor(girlImage);

        // Girl timeline: she grows from 0.2 to 1 by 0.5 s, holds until 1.5 s, and shrinks to 0 by
        // 2.0 s. yinshi runs at 2.3 s to lift the mask and remove her. Her move runs from 0.5 s to
        // 2.0 s, so she reaches the target just as she vanishes.
        girlImage.addAction(Actions.sequence(caochu, fuyanqizou, gonghuaiy,
                Actions.delay(0.3f), yinshi));//   以上隐藏老奶奶执行时间
        MoveByAction laojienai = Actions.moveBy(-mapMoveX, -mapMoveY,
                1.5f);// 老奶奶移动到解锁按钮，移动距离取决于地图移动距离
        girlImage.addAction(Actions.sequence(Actions.delay(0.5f), laojienai));

        // 移动地图到解锁的按钮
        Action bigMapMoveWhere = GSimpleAction.simpleAction(new GActInterface() {
            public boolean run(float dt, Actor actor) {
                if (rankId != 1) {
                    bigMapAddMoveAction(mapMoveX, 1.5f, false);
                } else {
                    bigMapAddMoveAction(mapMoveX, 1.5f, true);
                }
                return true;
            }
        });
        girlImage.addAction(Actions.sequence(Actions.delay(0.5f), bigMapMoveWhere));

    }

    private void addExperience() {
        expGroup = new GGroupEx();

        // With tiyanlibao at 1 the button uses the "chaozhitiyanlibao" name. Any other value uses
        // "tiyanlibao".
        if (tiyanlibao != 1) {
            jiaoXueLiBaoHeTiYanLiBaobutton = new MyImgButton(buyItemAtlas
                    .findRegion("048"),
                    buyItemAtlas.findRegion("048"), 20, 200, "tiyanlibao", 0);
        } else {
            jiaoXueLiBaoHeTiYanLiBaobutton = new MyImgButton(buyItemAtlas
                    .findRegion("048"),
                    buyItemAtlas.findRegion("048"), 20, 200, "chaozhitiyanlibao", 0);
        }
        // Without the SDK the button is never added to the group, so it stays off screen even
        // though its listener is attached below.
        if (!GMain.isNosdk) {
            haohualibaoSprite = ui_haohualibao.create(jiaoXueLiBaoHeTiYanLiBaobutton.getX() + jiaoXueLiBaoHeTiYanLiBaobutton.getWidth() / 2,
                    jiaoXueLiBaoHeTiYanLiBaobutton.getY() + jiaoXueLiBaoHeTiYanLiBaobutton.getHeight() / 2, expGroup);
            expGroup.addActor(jiaoXueLiBaoHeTiYanLiBaobutton);
        }
        GStage.addToLayer(GLayer.bottom, expGroup);
        jiaoXueLiBaoHeTiYanLiBaobutton.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                System.out.println(MySwitch.isSimId+"=============MySwitch.isSimId");
                System.out.println(MySwitch.isPayWay+"=============MySwitch.isPayWay");
                // When isOppoGift is false, players who have not bought the trial pack always see
                // it first. Otherwise a buyer gets the cool gift and a non-buyer gets the trial
                // pack.
                if (!MySwitch.isOppoGift) {// 不是oppo融合包
                    if (!MyData.gameData.isBuyTiYanLiBao()) {// 没买过体验礼包
                        initTYLiBao(false);
                    } else {// 买过体验礼包
                        // Buyers who already own the trial pack get one of the two offer panels
                        // with even odds.
                        if (Math.random() > 0.5) {
                            initLibao1(false, false);
                        } else {
                            initLibao2(false, false);
                        }
                    }

                } else {// oppo融合包内
                    if (MyData.gameData.isBuyTiYanLiBao()) {
                        initCoolGift(true);
                    } else {
                        System.err.println("加体验礼包");
                        initTYLiBao(true);
                    }

                }
            }
        });
        addADGoldPower();
    }

    // 加入新手福利
    private void addNewcomer() {
        newcomerGroup = new GGroupEx();

        MyImgButton newcomerButton = new MyImgButton(buyItemAtlas.findRegion("xinshoulibao"),
                buyItemAtlas.findRegion("xinshoulibao"), 10, 300, "changshuangliba", 0);
        newcomerGroup.addActor(newcomerButton);
        GStage.addToLayer(GLayer.bottom, newcomerGroup);
        newcomerButton.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                initCoolGift(false);
            }
        });

    }

    // 关卡小boss
    private void addNormalRankAction(final MyImage buttonBase, final String buttonImg, boolean isBossRank, final boolean isBossRankButton) {
        final Actor mengBana = new Actor();
        mengBana.setBounds(0, 0, 848, 480);
        GStage.addToLayer(GLayer.top, mengBana);
        // The button shows m007 while it animates, and restoreImage puts buttonImg back.
        buttonBase.setTextureRegion(buyItemAtlas.findRegion("m007"));
        Action restoreImage = GSimpleAction.simpleAction(new GActInterface() {
            public boolean run(float dt, Actor actor) {
                buttonBase.setTextureRegion(buyItemAtlas
                        .findRegion(buttonImg));// 换回大按钮图片
                // Freeing the previous sprite keeps only one sparkle alive on the map.
                if (pointhelo != null) {// 清除上一个礼花粒子
                    pointhelo.free();
                    pointhelo = null;
                }
                pointhelo = particle_pointhelo.create(buttonBase
                                .getX()
                                + buttonBase.getWidth()
                                / 2, buttonBase.getY()
                                + buttonBase.getHeight()
                                / 2
                                - 10, bigMapParticle);
                return true;
            }
        });
        Action baida = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float dt, Actor actor) {
                // Only the blue particles are cleared, even when this button created red ones.
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top,
                        mengBana);
                // 判断第几个星星
                for (int i = 0; i < MyData.gameData
                        .getRankOpen().length; i++) {
                    if (MyData.gameData
                            .getRankOpen()[1] == 0
                            && MyData.gameData
                            .getRankOpen()[0] == 1) {
                        continue;
                    }
                    // Each check looks for the boundary where rankOpen[k] is 1 and rankOpen[k+1]
                    // is 0. Boundaries at k = 1, 2, 3, 5 or 6 show no title. k = 4 gives title(5),
                    // and k = 11, 14, 19, 24, 29, 34 and 39 give titles 8 to 14. The first match
                    // wins.
                    if (!(MyData.gameData
                            .getRankOpen()[2] == 0
                            && MyData.gameData
                            .getRankOpen()[1] == 1)
                            && !(MyData.gameData
                            .getRankOpen()[3] == 0
                            && MyData.gameData
                            .getRankOpen()[2] == 1)
                            && !(MyData.gameData
                            .getRankOpen()[4] == 0
                            && MyData.gameData
                            .getRankOpen()[3] == 1)) {
                        if (MyData.gameData
                                .getRankOpen()[5] == 0
                                && MyData.gameData
                                .getRankOpen()[4] == 1) {
                            title(5);
                        } else if (!(MyData.gameData
                                .getRankOpen()[6] == 0
                                && MyData.gameData
                                .getRankOpen()[5] == 1)
                                && !(MyData.gameData
                                .getRankOpen()[7] == 0
                                && MyData.gameData
                                .getRankOpen()[6] == 1)) {
                            if (MyData.gameData
                                    .getRankOpen()[12] == 0
                                    && MyData.gameData
                                    .getRankOpen()[11] == 1) {
                                title(8);
                            } else if (MyData.gameData
                                    .getRankOpen()[15] == 0
                                    && MyData.gameData
                                    .getRankOpen()[14] == 1) {
                                title(9);
                            } else if (MyData.gameData
                                    .getRankOpen()[20] == 0
                                    && MyData.gameData
                                    .getRankOpen()[19] == 1) {
                                title(10);
                            } else if (MyData.gameData
                                    .getRankOpen()[25] == 0
                                    && MyData.gameData
                                    .getRankOpen()[24] == 1) {
                                title(11);
                            } else if (MyData.gameData
                                    .getRankOpen()[30] == 0
                                    && MyData.gameData
                                    .getRankOpen()[29] == 1) {
                                title(12);
                            } else if (MyData.gameData
                                    .getRankOpen()[35] == 0
                                    && MyData.gameData
                                    .getRankOpen()[34] == 1) {
                                title(13);
                            } else if (MyData.gameData
                                    .getRankOpen()[40] == 0
                                    && MyData.gameData
                                    .getRankOpen()[39] == 1) {
                                title(14);
                            }
                        }
                    }
                    break;
                }

                return true;
            }
        });
        Action lizixiaoshi = GSimpleAction.simpleAction(new GActInterface() {
            public boolean run(float dt, Actor actor) {
                if (isBossRankButton) {
                    particle_redpointappear.create(buttonBase.getX() + buttonBase.getWidth() / 2, buttonBase.getY() + buttonBase.getHeight() / 2, bigMapParticle);
                } else {
                    particle_bluepointappear.create(buttonBase.getX()
                            + buttonBase.getWidth() / 2, buttonBase.getY()
                            + buttonBase.getHeight() / 2, bigMapParticle);
                }
                return true;
            }
        });
        DelayAction youyih = Actions.delay(1.2f);
        DelayAction helfea = Actions.delay(1f);
        // Only one of the three sequences is ever added, so they can share the same action
        // objects. Normal: particle, 1.2 s, restore image, 1 s, finish (2.2 s). Unlock: the same
        // after a 3.5 s delay. Boss button: 1 s delay, particle, immediate restore, 1 s, finish.
        SequenceAction normalSequence = Actions.sequence(lizixiaoshi, youyih, restoreImage, helfea,
                baida);
        SequenceAction unlockSequence = Actions.sequence(Actions.delay(3.5f), lizixiaoshi,
                youyih, restoreImage, helfea, baida);
        SequenceAction bossSequence = Actions.sequence(Actions.delay(1f), lizixiaoshi, restoreImage, helfea, baida);
        // isBossRank takes priority. isBossRankButton only matters when it is false, and it also
        // selects red over blue particles.
        if (!isBossRank) {
            if (!isBossRankButton) {

                buttonBase.addAction(normalSequence);
            } else {
                buttonBase.addAction(bossSequence);
            }

        } else {
            buttonBase.addAction(unlockSequence);
        }
    }

    private void addLoginAward() {
        // The award is marked as taken before any reward is granted. A whatDay outside 0 to 8
        // therefore grants nothing but still saves, sets activity and records the medal.
        MyData.gameData.setTakenGiftToday(true);
        switch (whatDay) {
            case 0:// 金币
                MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                break;
            case 1:// 碧依
                // If role 3 is already owned the player gets 20 extra diamonds. Together with the
                // 100 below, that makes 120.
                if (!MyData.gameData.isRolePurchased_3()) {
                    MyData.gameData.setRolePurchased_3(true);
                    isLoginGetPincess = true;
                } else {
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                }
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
                MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
                break;
            case 2:// 加速
                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 3);
                break;
            case 3:// 盾
                MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                break;
            case 4:// 零
                // If role 1 is already owned, 20 fragments are given instead.
                if (!MyData.gameData.isRolePurchased_1()) {
                    MyData.gameData.setRolePurchased_1(true);
                    isLoginGetzero = true;
                } else {
                    MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 20);//零碎片
                }
                break;
            case 5:// 钻石
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
                break;
            case 6:// 金币
                MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                break;
            case 7:// 遥控星
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 3);
                break;
            case 8:// 钻石
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                break;
        }
        saveTime();
        // This sets activity to exactly 30 rather than adding 30.
        MyData.gameData.setActiveValue(30);//  登入游戏赠予活力值
        activeNum.setNum(MyData.gameData.getActiveValue());
        // Day 0 also resets the total login day counter.
        if (whatDay == 0) {
            // 累计登陆天数为0
            MyData.gameData.setTotalLand(0);
        }
        saveMedalData(11, 1);
        // The record is written last, so a single save captures every change above.
        GRecord.writeRecord(0, MyData.gameData);
    }

	
	//通用提示分页，index为页序号
	private void addNotice(int index,String pic,String str,boolean isOnly,boolean isAction,Group newsAll,MyInputListener function){
		// Each page is shifted by one 848-wide screen. Index 2 centres at 424 + 1696 = 2120.
		MyImage list = new MyImage(helpAtlas.findRegion(pic), 424 + index * 848, 240, 4, true);
		MyImgButton know=new MyImgButton(anniuAtlas.findRegion(str),anniuAtlas.findRegion(str),
				424+60+index*848,385,"yes",0);
		know.setCanDrawOutside(true);
		MyImgButton pre=new MyImgButton(anniuAtlas.findRegion("053"),anniuAtlas.findRegion("053"),
				424-250+index*848,385,"yes",0);
		pre.setCanDrawOutside(true);
		newsAll.addActor(list);
		newsAll.addActor(pre);
		// Only pages with isOnly get the confirm button and its listener. On other pages the page
		// button moves into the confirm button's slot.
		if(!isOnly){
			pre.setPosition(424+60+index*848,385);
		}else{
			newsAll.addActor(know);
			know.addListener(function);
		}
		pre.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				int temp  = 2;
				if(MyGift.isCaseA != 0 && MySwitch.openActivity){
					temp = 5;
				}
				// Pages sit 848 apart, so every move is a whole multiple of 848 and this exact
				// float comparison can match. With temp 2 the group steps 0, -848, -1696 and then
				// jumps back to 0, giving three pages. With temp 5 it gives six pages.
				if(newsAll.getX() == -848*temp){
					newsAll.moveBy(848*temp, 0);
				}else{
					newsAll.moveBy(-848f, 0);
				}
				
			}
			
		});
	}

	
	//添加QMPWS骨骼动画，第一段播完后循环第二段并加粒子
	private void addQMPKspine(){
		qmpkPlayer1 = Player.createPlayer("QMPWS", false, State.QMPWS1, true);
		qmpkPlayer1.setPosition(308, 284);
		titlePageLeft.addActor(qmpkPlayer1);
		qmpkPlayer1.setcListner(new SkeletonModel.CompleteListner() {
			@Override
			public void complete() {
				// When the first animation completes, the second one loops and a particle is added
				// at the given point.
				qmpkPlayer1.setAnimation(State.QMPWS2, true);
				pkShengli1 = qmpws3.create(263, 267, titlePageLeft);
			}
		});
	}

	
	/**等级数字出现动画，新解锁时延迟播放并在结束后处理解锁*/
	private void addRankNumAction(MyNumber rankNum,MyImage button,boolean isUnlock,boolean isFirstRank){
		rankNum.setColor(1, 1, 1, 0);
		// The number starts 101 px below the button centre. It rises to 21 px below, a climb of 80
		// px with swingOut.
		rankNum.setPosition(button.getWidth()/2+button.getX(), button.getHeight()/2+button.getY()-101);
		DelayAction delayAction1=Actions.delay(1f);
		DelayAction delayAction2=Actions.delay(1f);
		DelayAction delayAction3=Actions.delay(5f);
		DelayAction delayAction4=Actions.delay(5f);
		MoveToAction moveToAction=Actions.moveTo(button.getWidth()/2+button.getX(),
				button.getHeight()/2+button.getY()-21, 0.5f, Interpolation.swingOut);
		AlphaAction alphaAction=Actions.alpha(1, 0.3f);
		// The old lock particle and unlock image are dropped first, so only one of each stays on
		// the map.
		if(mapSuo!=null){
			mapSuo.free();
			mapSuo=null;
		}
		if(rankOpenImage!=null){
			rankOpenImage.clear();
			rankOpenImage.remove();
			bigMap.removeActor(rankOpenImage);
		}
		// Each sequence gets its own delay object because an action keeps its own elapsed time.
		// Sharing one delay between two sequences would make them finish unevenly.
		if(!isUnlock){
			rankNum.addAction(Actions.sequence(delayAction1, moveToAction));
			rankNum.addAction(Actions.sequence(delayAction2, alphaAction));
		}else{
			// On unlock, the callback runs only after the rise has finished. The first rank starts
			// the tutorial instead of adding the lock and entry.
			rankNum.addAction(Actions.sequence(delayAction3, moveToAction,
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float t, Actor source) {
							if(isFirstRank){
								System.err.println("111111111111~~~~~~~~~");
								addTeachTYLB();
							}else{
								addBigRankSuo(button, rankNum);
								addBigMapRankEnter(rankNum.getNum());
							}
							return true;
						}
					})));
			rankNum.addAction(Actions.sequence(delayAction4, alphaAction));
		}
	}

	
	/**大地图进度步骤渐显动画*/
	private void addStepAction(MyImage step,String stepImg,boolean isUnlock){
		step.setColor(1, 1, 1, 0);
		// This copy takes the step's region before the unlock branch swaps it to stepImg+"1", so
		// the flash always shows the base region.
		MyImage stepLight=new MyImage(step.getTextureRegion(), step.getX(), step.getY(), 0, true);
		bigMapStep.addActor(stepLight);
		stepLight.setColor(1, 1, 1, 0);
		Action removeLight=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float t, Actor source) {
				bigMapStep.removeActor(stepLight);
				return true;
			}
		});
		Action changeRegion=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float t, Actor source) {
				step.setTextureRegion(bigMapTexture.findRegion(stepImg));
				return true;
			}
		});
		if(!isUnlock){
			step.addAction(Actions.alpha(1, 0.7f));
			// The flash lasts 0.5 + 0.4 + 0.2 + 0.3 = 1.4s, and then the overlay removes itself.
			stepLight.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 0.4f), Actions.delay(0.2f),
					Actions.alpha(0, 0.3f), removeLight));
		}else{
			step.setTextureRegion(bigMapTexture.findRegion(stepImg+"1"));
			// The step stays at alpha 0 during the 3s delay, so the "1" region is never seen. It
			// is swapped back just before the 4.7s fade-in starts.
			step.addAction(Actions.sequence(Actions.delay(3f), changeRegion, Actions.alpha(1, 4.7f)));
			stepLight.addAction(Actions.sequence(Actions.delay(3.5f), Actions.alpha(1, 0.4f), Actions.delay(0.2f),
					Actions.alpha(0, 0.3f), removeLight));
		}
	}

	private void addTeachHouse2(){
		InputListener inputListener2 = new InputListener(){//按钮监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer moves the tutorial on, so a second finger cannot skip a
				// step.
				if(event.getPointer()==0){//监听左手指
					GStage.removeActor(GLayer.top, teach);
					initActivityCenter();
					// Each step removes the current overlay and calls teach with the listener for
					// the next step, so the steps always run in this order.
					InputListener inputListener2 = new InputListener(){//按钮监听
						@Override
						public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
							if(event.getPointer()==0){//监听左手指
								isEndless=true;
								initEndless();
								GStage.removeActor(GLayer.top, teach);
								InputListener inputListener2 = new InputListener(){//按钮监听
									@Override
									public boolean touchDown(InputEvent event, float x, float y,
											int pointer, int button) {
										GSound.playSound("u_buttom.ogg");
										return true;
									}

									@Override
									public void touchUp(InputEvent event, float x, float y, int pointer,
											int button) {
										// These particles are freed before clearAllLayers drops
										// the actors holding them.
										if(event.getPointer()==0){//监听左手指
											if(juqing!=null){
												juqing.free();
												juqing=null;
											}
											if(tiaozhan!=null){
												tiaozhan.free();
												tiaozhan=null;
											}
											GStage.clearAllLayers();
											GSound.initMusic("u_bgm.ogg");//初始化音乐
											GSound.playMusic();
											// The menu is rebuilt in mode 2. Music is started
											// first and then paused when the player has it turned
											// off.
											modelType=2;
											if(!MyData.gameData.isMusic()){
												GSound.pauseMusic();
											}
											initButtom();
											leftAddition();
											initItem();
											initMenuBar();
											GStage.removeActor(GLayer.top, teach);
											addTeachBegin();
										}
									}
								};
								teach(activityCenterAtlas, "8", 336, 397, inputListener2);
							}
						}
					};
					teach(activityCenterAtlas, "0", 78, 129, inputListener2);
				}
			
			}
		};
		teach(buyItemAtlas, "032", 523, 190, inputListener2,particle_ui_main_tiaozhan);
	}

	
	private void addTeachBegin(){
		InputListener inputListener2 = new InputListener(){//按钮监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(event.getPointer()==0){//监听左手指
					System.err.println("addTeachBegin~~~");
					isTitle= false;
					// Finishing this step marks the house tutorial as done, and beginAction then
					// starts the menu.
					MyData.gameData.setHouseTeach(true);
					beginAction(true);
				}
			
			}
		};
		teach(buyItemAtlas, "017", 602, 413, inputListener2);
	}

	
	/**主城新手介绍*/
	private void addTeachHouse(){
		isTitle=true;
		final GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.ui, mengban);
		Group titleGroup=new Group();
		
		
		MyImage bg=new MyImage(publicAtlas.findRegion("011"),424,240,4);
		MyImage title=new MyImage(publicAtlas.findRegion("004"),424,82,4);
		
		Actor center;
		// Because of short-circuiting, autoAddGift is called only when isMMMB is false.
		if(MySwitch.isMMMB||!MyGift.autoAddGift()){
			center=new Label("活动模式开启！",new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
			center.setPosition(354, 240);
		}else{
			center=new MyImage(publicAtlas.findRegion("1200"),424,240,4);
		}
		
		MyImage text=new MyImage(publicAtlas.findRegion("037"),720,290,4);
		
		MyImgButton confirm=new MyImgButton(anniuAtlas.findRegion("001"),anniuAtlas.findRegion("001"),
				356,366,"yes",0);
		
		titleGroup.addActor(bg);
		titleGroup.addActor(title);
		titleGroup.addActor(center);
		titleGroup.addActor(confirm);
		titleGroup.addActor(text);
		
		GStage.addToLayer(GLayer.ui, titleGroup);
		
		ScaleToAction scaleTo=Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		
		// The group scales around the screen centre of 848x480. It grows from 0.3 to 1 over 0.3s.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scaleTo);
		
	
		confirm.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The group shrinks back to 0.3 and is only then removed. The mask fades toward
				// alpha 0.4 while this happens.
				ScaleToAction scale=Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				SequenceAction sAction=Actions.sequence(scale, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float t, Actor source) {
						isTitle= false;
						MyData.gameData.setHouseTeach(true);
						// The group is detached from the layer and then cleared, so it holds no
						// actors afterwards.
						GStage.removeActor(GLayer.ui, titleGroup);
						GStage.removeActor(GLayer.ui, mengban);
						titleGroup.remove();
						titleGroup.clear();
						return true;
					}
				}));

				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(sAction);
			}
		});
	}

	private void addTeachMainQuest(){
		InputListener inputListener5 = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, teach);
				MyMainQuestGroup q = new MyMainQuestGroup(){
					@Override
					public void backToMenu() {
						// The tutorial flag is saved only when the player leaves the quest panel
						// through backToMenu.
						super.backToMenu();
						MyData.gameData.setMainQuestTeach(true);
						GRecord.writeRecord(0, MyData.gameData);
						
					}
				};
				// The quest panel starts 400 px below the screen and slides up into place over
				// 0.3s.
				q.setPosition(0, -400);
				q.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, q);
				
			}
			
		};
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0,0, 0.5f));
		teach = new Group();
		MyPoolSprite hand = MyPoolSprite.getInstance("book", "g_0", 669, 30, null, 4);
		// This invisible actor is the tap area over the quest button. Only touches inside its
		// 115x49 bounds move the tutorial on.
		Actor sure = new Actor();
		sure.setBounds(620, 2, 115, 49);
		sure.setName("mainQuset");
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 675, 115, 5);
		shou.setOrigin(shou.getWidth()/2, shou.getHeight()/2);
		shou.addAction(Actions.rotateBy(180));
		// The hand bobs 10 px up over 0.5s and snaps back in 0.1s, forever.
		shou.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1F))));
		teach.addActor(mengban);
		teach.addActor(hand);
		teach.addActor(sure);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		sure.addListener(inputListener5);
	}

	
	private void addTeachPet(){
		isTitle=true;
		final GEffectGroup egg2=new GEffectGroup();
		GStage.addToLayer(GLayer.most, egg2);
		suo=particle_ui_suo2O.create(531, 451, egg2);
		GSound.playSound("opensystem.ogg");
		final InputListener inputListener4 = new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				// The lock particle is freed at once. The screen change waits 0.3s on act7.
				suo.free();
				DelayAction delayAction3=Actions.delay(0.3f);
				changeBeginBottom();
				SequenceAction sequenceAction2=Actions.sequence(delayAction3,
						GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float t, Actor source) {
								// The map and sprite layers are cleared before initPetChoice
								// builds the new screen on them.
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initPetChoice(true);
								InputListener inputListener4 = new InputListener(){//按钮监听
									@Override
									public boolean touchDown(InputEvent event, float x, float y,
											int pointer, int button) {
										return true;
									}

									@Override
									public void touchUp(InputEvent event, float x, float y, int pointer,
											int button) {
										RotateToAction rotateToAction1=Actions.rotateTo(-10, 0.1f);
										RotateToAction rotateToAction2=Actions.rotateTo(10, 0.1f);
										RotateToAction rotateToAction3=Actions.rotateTo(-10, 0.1f);
										RotateToAction rotateToAction4=Actions.rotateTo(10, 0.1f);
										RotateToAction rotateToAction5=Actions.rotateTo(-10, 0.1f);
										RotateToAction rotateToAction6=Actions.rotateTo(10, 0.1f);
										RotateToAction rotateToAction7=Actions.rotateTo(0, 0.1f);
										// The reward callback sits after five 0.1s swings, so it
										// fires at 0.5s. Two more swings bring the egg back to 0
										// degrees at 0.7s.
										SequenceAction sequenceAction=Actions.sequence(rotateToAction1,rotateToAction2,rotateToAction3
												,rotateToAction4,rotateToAction5,GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
													@Override
													public boolean run(float t, Actor source) {
														GSound.playSound("gongxinin.ogg");
														// The count and the list are both increased here, so
														// pet 18 is added exactly once for each run of this
														// callback.
														MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
														MyData.gameData.getPetHave().add(18);
														MyData.gameData.setPetHave(MyData.gameData.getPetHave());
														
														initBuypetSuccess(18);
														saveMedalData(25,0);
														MyData.gameData.setPetSelectId(18);
														MyData.gameData.setTakePet(true);
														MyData.gameData.setPetTeach(true);
														GRecord.writeRecord(0, MyData.gameData);
														return true;
													}
												})
												,rotateToAction6,rotateToAction7);
										// The pivot is 40 px above the egg's centre, so the egg
										// rocks from a higher point.
										egg.setOrigin(egg.getWidth()/2,egg.getHeight()/2+40);
										egg.addAction(sequenceAction);
										GStage.removeActor(GLayer.top, teach);
										// This full-screen actor on the top layer swallows every
										// touch during the egg shake. def5 removes it after 3s.
										final Actor intercept=new Actor();
										intercept.setBounds(0, 0, 848, 480);
										GStage.addToLayer(GLayer.most, intercept);
										
												DelayAction delayAction=Actions.delay(3f);
												GSimpleAction.GActInterface def5=new GSimpleAction.GActInterface() {
													@Override
													public boolean run(float t, Actor source) {
														isTitle= false;
														GStage.removeActor(GLayer.most, intercept);
														addTeachPetBack();
														return true;
													}
												};
												Action action5 = GSimpleAction.simpleAction(def5);
												SequenceAction sequenceAction9=Actions.sequence(delayAction, action5);
												egg2.addAction(sequenceAction9);
									}
								};
								teach(petChoiceAtlas, "027", 544, 385, inputListener4);
								return true;
							}
						}));
				act7.addAction(sequenceAction2);
				GStage.removeActor(GLayer.top, teach);
			}
		};
		teach(buyItemAtlas, "022", 474, 424, inputListener4);
	}

    private void addTeachPetBack() {
        // Each tutorial step clears the previous pointer overlay before showing its own.
        GStage.removeActor(GLayer.top, teach);
        teach.remove();
        teach.clear();

        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true from touchDown is what makes scene2d deliver the matching touchUp
                // to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers the step, so extra fingers cannot advance the
                // tutorial twice.
                if (event.getPointer() == 0) {
                    GSound.playSound("u_selectok.ogg");
                    GStage.clearLayer(GLayer.map);
                    initPetChoice(false);

                    // Slides the pet info panel to y = -480, a full 480-pixel screen height down,
                    // so it leaves the screen; the done action runs only after the move, being
                    // next in the sequence.
                    MoveToAction act = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
                    Action doneAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.particle, petChoiceInfo);

                            GStage.removeActor(GLayer.top, teach);
                            teach.remove();
                            teach.clear();

                            teachBack();

                            return true;
                        }
                    });

                    petChoiceInfo.addAction(Actions.sequence(act, doneAct));
                }
            }
        };

        teach(buyItemAtlas, "p020", 510, 368, inputListener);
    }

    /**
     * Rank tutorial chain: tapping the rank opens the right panel and a hint, tapping the hint
     * slides it away and shows the start pointer, and tapping that calls addTeachstart.
     */
    private void addTeachRankBegin(final int id) {
        float x = 0;
        float y = 0;

        System.err.println("id-----------" + id);
        isTitle = true;

        InputListener inputListener = new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The chosen rank is stored before rightAddition builds the panel for it.
                rankId = id;
                rightAddition(id);
                changeBeginBottom();

                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                System.err.println("001");

                InputListener ipl = new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                        System.err.println("002");
                        // Slides the right hint down and out over 0.3 s; the next step runs only
                        // once it is gone.
                        MoveToAction mta = Actions.moveTo(-104, -480, 0.3f, Interpolation.pow5In);
                        Action aci = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {

                                GStage.removeActor(GLayer.top, teach);
                                teach.remove();
                                teach.clear();
                                leftAddition();
                                initItem();
                                changeBeginBottom();

                                keyId = 7;
                                // actor is rightHint, which carries this sequence; it is emptied
                                // and detached once it has slid out.
                                actor.clear();
                                actor.remove();

                                InputListener ipl = new InputListener() {
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        GSound.playSound("u_buttom.ogg");
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                                        System.err.println("教学点击开始游戏");

                                        addTeachstart();
                                    }
                                };

                                teach(buyItemAtlas, "017", 602, 413, ipl);

                                return true;
                            }
                        });

                        rightHint.addAction(Actions.sequence(mta, aci));
                    }
                };

                teach(taskAtlas, "011", 383, 384, ipl);
            }
        };

        // Pointer position per rank id; ids other than 1 to 4 leave it at (0, 0).
        switch (id) {
            case 1:
                x = 24;
                y = 98;
                break;
            case 2:
                x = 185;
                y = 85;
                break;
            case 3:
                x = 187;
                y = 182;
                break;
            case 4:
                x = 131;
                y = 271;
                break;
            default:
                break;
        }

        teach(buyItemAtlas, "010" + "000", x, y, inputListener);
    }

    private void addTeachRoleUp() {
        isTitle = true;
        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound("u_buttom.ogg");

                // Only act2 waits the 0.3 s; changeBeginBottom below runs at touch-up, before the
                // delay.
                Action act1 = Actions.delay(0.3f);

                changeBeginBottom();

                Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isTitle = false;
                        GStage.clearLayer(GLayer.map);
                        GStage.clearLayer(GLayer.sprite);


                        // The tutorial forces role level 1 and the first role as selected before
                        // initRoleChoice builds the screen from that data.
                        MyData.gameData.setRoleLev_0(1);
                        MyData.gameData.setRoleSelectId(0);

                        initRoleChoice(false);

                        touchTimes = 4;

                        touchUpRole();

                        return true;
                    }
                });

                SequenceAction sequence = Actions.sequence(act1, act2);
                menuBar.addAction(sequence);

                GStage.removeActor(GLayer.top, teach);
            }
        };

        teach(buyItemAtlas, "021", 368, 424, inputListener);
    }

    private void addTeachTYLB() {
        System.err.println("领取幸运礼包教学");

        isTitle = true;

        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The ad, when available, is shown before the gift screen opens.
                if (GMain.payInter.isAD()) {
                    GMain.payInter.showAd(-1, null);
                }

                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                initXSLiBao();

                InputListener ipl = new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                        isTitle = false;

                        // Gift reward: +15 diamonds, +1000 gold, +3 shields. The hint text below
                        // repeats these amounts, so change both together.
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
                        MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                        MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                        MyData.gameData.setGetXSlibao(true);

                        hint("获得：15钻,1000金币,护盾x3", buyFont, new Color(1f, 1f, 1f, 1), 60);
                        // Saved to record slot 0 right after granting, so the reward and the
                        // claimed flag persist together.
                        GRecord.writeRecord(0, MyData.gameData);

                        // The menu bar is removed and rebuilt after the balances change.
                        GStage.clearLayer(GLayer.top);
                        GStage.removeActor(GLayer.ui, menuBar);
                        me.initMenuBar();

                        GStage.removeActor(GLayer.top, teach);
                        teach.remove();
                        teach.clear();

                        // The next tutorial step always starts on rank 1.
                        addTeachRankBegin(1);
                    }
                };

                GShapeSprite gss = new GShapeSprite();
                // Half-transparent black mask over the full 848x480 screen, placed behind the
                // claim button.
                gss.createRectangle(true, 0, 0, 848, 480);
                gss.setColor(new Color(0, 0, 0, 0.5f));

                // teach now refers to a new group; the old one was cleared and removed above.
                teach = new Group();

                MyImgButton quheBut = new MyImgButton(anniuAtlas.findRegion("045"), anniuAtlas.findRegion("045"), 324, 341, "button", 0);

                // The hand is centred horizontally on the button.
                MyImage hand = new MyImage(publicAtlas.findRegion("shou"), 324 + quheBut.getWidth() / 2, 326, 5);

                // Rises 10 in 0.5 s and snaps back in 0.1 s; the net move is zero, so the endless
                // repeat does not drift.
                hand.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));


                teach.addActor(gss);
                teach.addActor(quheBut);
                teach.addActor(hand);

                GStage.addToLayer(GLayer.top, teach);

                quheBut.addListener(ipl);
            }
        };

        teach(buyItemAtlas, "048", 20, 200, inputListener);
    }

    private void addTeachZhuanpan() {
        InputListener inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer counts; the tutorial is marked done before the draw
                // screen opens.
                if (event.getPointer() == 0) {
                    GStage.removeActor(GLayer.top, teach);
                    MyData.gameData.setTeachZhuanPan(true);
                    initActivityLuckDraw(false);
                }
            }
        };

        teach(activityCenterAtlas, "10", 575, 335, inputListener);
    }

    /**
     * Final step of the rank tutorial: isTeachBegin is set before beginAction so the start runs as
     * the tutorial start.
     */
    private void addTeachstart() {
        isTitle = false;
        GStage.removeActor(GLayer.top, teach);
        teach.remove();
        teach.clear();

        isTeachBegin = true;

        beginAction(true);
    }

    private GGroupEx addTimeLimitSale() {
        saleTimeLimit = null;

        saleTimeLimit = new GGroupEx();

        // The atlas is loaded once and reused on later calls.
        if (timeSaleAtlas == null) {
            timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
        }

        // The item picture is chosen by saleID through region "a" + saleID.
        MyImage item = new MyImage(timeSaleAtlas.findRegion("a" + saleID), 285, 64, 0);
        MyImage icon = new MyImage(timeSaleAtlas.findRegion("5"), 311, 157, 0);

        saleMillin = new MyNumber(timeSaleAtlas.findRegion("4"), 372, 152, 2, -2, 0, 10);
        saleZero3 = new MyNumber(timeSaleAtlas.findRegion("4"), 355, 152, 2, -2, 0, 10);
        saleZero1 = new MyNumber(timeSaleAtlas.findRegion("4"), 281, 152, 2, -2, 0, 10);
        saleZero2 = new MyNumber(timeSaleAtlas.findRegion("4"), 319, 152, 2, -2, 0, 10);
        saleMin = new MyNumber(timeSaleAtlas.findRegion("4"), 294, 152, 2, -2, 19, 10);
        saleSecond = new MyNumber(timeSaleAtlas.findRegion("4"), 334, 152, 2, -2, 59, 10);

        // Invisible tap target covering the item's 95x95 area at its same origin; added last, so
        // it is on top and gets hit first.
        Actor but = new Actor();
        but.setBounds(285, 64, 95, 95);
        but.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                initSale(true);
            }
        });
        saleTimeLimit.addActor(item);

        // The particle system is built once; each call creates a new sprite in the new group.
        if (liBao_XianShiZheKou == null) {
            liBao_XianShiZheKou = new GParticleSystem("LiBao_XianShiZheKou.p", "particle.pack", 1, 1);
        }
        // Created before the icon and digits are added, so the effect draws over the item but
        // beneath them.
        xianshiSale = liBao_XianShiZheKou.create(336, 142, saleTimeLimit);

        saleTimeLimit.addActor(icon);
        saleTimeLimit.addActor(saleZero3);
        saleTimeLimit.addActor(saleMillin);
        saleTimeLimit.addActor(saleMin);
        saleTimeLimit.addActor(saleSecond);
        saleTimeLimit.addActor(saleZero2);
        saleTimeLimit.addActor(saleZero1);
        saleTimeLimit.addActor(but);

        // The whole widget is shifted 55 up; the positions above are relative to the group.
        saleTimeLimit.setPosition(0, 55);

        return saleTimeLimit;
    }

    private GGroupEx addVsPeople(int roleId, boolean hasMount, int mountId, boolean hasPet, int petId, float x, float y, String info) {
        GGroupEx vs = new GGroupEx();

        // Builds a showcase group drawn in this order: mount and its sprite, role, role flash,
        // pet, label. It is added to the ui layer and also returned.
        MyImage role = new MyImage(petRole.findRegion(MyData.roleData.get(roleId).getName() + "Img"), 230, 245, 4, true);
        role.setOrigin(0, 100);

        MyImage pet = null;
        if (hasPet) {
            pet = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName() + "1"), 132 + 183, 356, 5, true);
            pet.setOrigin(pet.getWidth() / 2, pet.getHeight());

            float scaleX = 132 / pet.getWidth();
            float scaleY = 122 / pet.getHeight();

            // Only shrinks to fit a 132x122 box, never enlarges. If both ratios are below 1 the
            // second call wins, so the height ratio is used.
            if (scaleX < 1) {
                pet.setScale(scaleX);
            }

            if (scaleY < 1) {
                pet.setScale(scaleY);
            }

            // Bob cycle of down 5, up 5, up 5, down 5 over 4 s; the net move is zero, so the
            // endless repeat does not drift.
            pet.addAction(Actions.repeat(RepeatAction.FOREVER,
                    Actions.sequence(
                            Actions.moveBy(0, -5, 1, Interpolation.sineOut),
                            Actions.moveBy(0, 5, 1, Interpolation.sineIn),
                            Actions.moveBy(0, 5, 1, Interpolation.sineOut),
                            Actions.moveBy(0, -5, 1, Interpolation.sineIn)
                    )
            ));
        }

        MyImage mount = null;
        MyPoolSprite sprite = null;
        if (hasMount) {
            mount = new MyImage(petRole.findRegion(MyData.mountData.get(mountId).getName() + "Img"), 10 + 100, 360, 5, true);
            // The sprite sits at the mount image's position, truncated to int.
            sprite = MyPoolSprite.getInstance("zuoji", "g_" + mountId, (int) mount.getX(), (int) mount.getY(), null, 4);
        }

        if (mount != null) {
            vs.addActor(mount);
            vs.addActor(sprite);
        }

        vs.addActor(role);

        // Only role ids 0 to 2 get a flash, and the matching particle system must exist before
        // this is called.
        switch (roleId) {
            case 0:
                roleFlash1 = particle_ui_mebius_flash.create(role.getX(), role.getY(), vs);
                break;
            case 1:
                roleFlash2 = particle_ui_zero_flash.create(role.getX(), role.getY(), vs);
                break;
            case 2:
                roleFlash3 = particle_ui_belial_flash.create(role.getX(), role.getY(), vs);
                break;
            default:
                break;
        }

        if (pet != null) {
            vs.addActor(pet);
        }

        //信息
        BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
        Label label = new Label(info, new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
        // Centres the label on (200, 383) in group coordinates.
        label.setPosition(200 - label.getWidth() / 2, 383 - label.getHeight() / 2);
        vs.addActor(label);

        vs.setPosition(x, y);

        GStage.addToLayer(GLayer.ui, vs);

        return vs;
    }

    public static void addWait() {
        wait = new GGroupEx();

        GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, 848, 480);
        sprite.setColor(mengBanColor);

        MyImage loading = new MyImage(publicAtlas.findRegion("1111"), 424, 240, 4);
        loading.setOrigin(loading.getWidth() / 2, loading.getHeight() / 2);
        // The origin is set to the centre first so the spinner turns in place, one full turn every
        // 3 s.
        loading.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 3)));

        wait.addActor(sprite);
        wait.addActor(loading);

        // Waits 1.5 s, then removes the overlay and clears isPWS and both pause flags together, so
        // the pause state never outlives the overlay.
        SequenceAction sequenceAction = Actions.sequence(
                Actions.delay(1.5f),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        removeWait();
                        isPWS = false;
                        MyLoading.isPause = false;
                        setPause(false);
                        // Returning true ends this one-shot action, so the overlay is dismissed
                        // exactly once, 1.5 s after it appears.
                        isUpDataPws = (byte) 1;
                        return true;
                    }
                }
        );

        // The timed dismissal is only attached when isPWS is set; otherwise nothing in this method
        // removes the overlay and it stays on the most layer.
        if (isPWS) {
            wait.addAction(sequenceAction);
        }

        GStage.addToLayer(GLayer.most, wait);
    }

    private void beginAction(final boolean isTitle) {
        //广告试用
        if (!isTitle && !isAdShiyong && Math.random() > 0.66) {
            if (GMain.payInter.getBestirAd()) {
                isAdShiyong = true;
                AdSHiyong adLayer = new AdSHiyong() {
                    @Override
                    public void yes() {
                        // The layer calls this method again before it clears isAdShiyong. The flag
                        // is still true on re-entry, so the ad branch is skipped and the start
                        // goes ahead instead of offering the ad again.
                        beginAction(isTitle);
                        isAdShiyong = false;
                    }
                    @Override
                    public void no() {
                        beginAction(isTitle);
                        isAdShiyong = false;
                    }
                };
                GStage.addToLayer(GLayer.top, adLayer);
                // Nothing has been charged or saved yet, so leaving here and re-entering from the
                // callback charges exactly once.
                return;
            }
        }


        if (!isTitle) {
            //判断金币或钻石数量是否够PK花费
            if (isPkMode) {
                // pkCostType 0 checks gold and 1 checks diamonds. Any other value is neither
                // checked nor charged below.
                switch (pkCostType) {
                    case 0:
                        if (MyData.gameData.getGold() < pkCost) {
                            initPrompt(0);
                            return;
                        }
                        break;
                    case 1:
                        if (MyData.gameData.getDiamond() < pkCost) {
                            initPrompt(1);
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }

            //体力耗尽时弹出相应界面
            if (MyData.gameData.getPower() <= 0 && (modelType == 1 || isPkMode)) {
                initPrompt(2);
                return;
            }

            //点击开始游戏时体力掉落动画
            if (modelType == 1 || isPkMode) {
                // The star starts at (12, 12), moves 160 right in 0.1 s, then arcs to (711, 445)
                // in 0.9 s. The 1 s lead-in delay used for modelType 1 matches that flight, and
                // particle_begin bursts at the same (711, 445).
                starFall = particle_starFall.create(12, 12);
                MoveByAction move = Actions.moveBy(160, 0, 0.1f);
                GArcMoveToAction arcTo = GArcMoveToAction.arcMoveTo(711, 445, 600, 130, 0.9f, Interpolation.pow2Out);
                powerGGroupEx.addActor(starFall);
                starFall.addAction(Actions.sequence(move, arcTo));
                addPower.setNum(addPower.getNum() - 1);
                // This compares against 5 before the decrement. Leaving 5 hides the full-power
                // image, shows the countdown and restarts timeCount, so the timer only runs while
                // power is below 5.
                if (MyData.gameData.getPower() == 5) {
                    timeCount.setStop(false);
                    maxPower.setVisible(false);
                    timeM.setVisible(true);
                    colon.setVisible(true);
                    timeS.setVisible(true);
                    zeroTimeNumber.setVisible(true);
                }

                //总体力减1
                MyData.gameData.setPower(MyData.gameData.getPower() - 1);

                //统计开始冒险模式或PK时消耗体力
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("消耗体力" + rankId);
                }
                if (isPkMode) {
                    switch (pkCostType) {
                        case 0:
                            // Balances were checked above, so these subtractions cannot go below
                            // zero. The field, the on-screen number and the saved data get the
                            // same value.
                            goldNumber = MyData.gameData.getGold() - pkCost;
                            goldNum.setNum(goldNumber);
                            MyData.gameData.setGold(goldNumber);
                            break;
                        case 1:
                            diamondNumber = MyData.gameData.getDiamond() - pkCost;
                            diamondNum.setNum(diamondNumber);
                            MyData.gameData.setDiamond(diamondNumber);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        //为无尽挑战时减少次数或钻石
        if (isBossEedless) {
            // An endless boss run costs one ticket, or 20 diamonds when isDianmdBossEndless is
            // set. The flag is cleared here, so the next run costs a ticket unless it is set
            // again. This path does not check either balance.
            if (!isDianmdBossEndless) {
                MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() - 1);
            }else{
                isDianmdBossEndless = false;
                MyData.gameData.setDiamond(MyData.gameData.getDiamond()-20);
                diamondNum.setNum(MyData.gameData.getDiamond());
                diamondNumber = MyData.gameData.getDiamond();
            }
        }

        //挑战模式与PK模式统计
        if (MySwitch.isStatistics) {
            if (modelType == 2 && !isPkMode) {
                GMain.payInter.updateSpend("挑战模式");
            }
            if (modelType == 2 && isPkMode) {
                GMain.payInter.updateSpend("PK模式");
            }
        }



        // backListener returns early while isGo is true, so back presses do nothing during the
        // start transition.
        isGo = true;
        Actor delayActor = new Actor();
        // This empty actor covers the whole 848x480 stage on the most layer. Scene2d hit testing
        // stops on it, so buttons underneath get no taps until clearAllLayers removes it.
        delayActor.setBounds(0, 0, 848, 480);
        GStage.addToLayer(GLayer.most, delayActor);

        DelayAction delay6 = Actions.delay(1);
        DelayAction delay7 = Actions.delay(1.1f);
        Action effectAction0 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float v, Actor actor) {
                if (starFall != null) {
                    starFall.free();
                }
                particle_begin.create(711, 445);
                return true;
            }
        });
        Action effectAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float v, Actor actor) {

                GStage.clearAllLayers();

                if (!isPkMode) {
                    isBeginCZLB = false;
                    isTeachBegin = false;
                    setScreen(GMain.rank);
                } else {
                    initSearchPk();
                }

                return true;
            }
        });
        // Both sequences share effectAction0, delay7 and effectAction. Only one of the two is ever
        // added, so no action is attached to two actors.
        SequenceAction effActions = Actions.sequence(delay6, effectAction0, delay7, effectAction);
        SequenceAction effActions2 = Actions.sequence(effectAction0, delay7, effectAction);
        // modelType 1 waits 1 s for the falling star, then bursts, then switches 1.1 s later (2.1
        // s in all). Other modes burst at once and switch after 1.1 s.
        if (modelType != 1) {
            itemBuy.addAction(effActions2);
        } else {
            itemBuy.addAction(effActions);
        }

        // activeValue grows by 5 per start, so a value of 95 modulo 100 means this start crosses a
        // multiple of 100. For example, 195 becomes 200 and earns one gift.
        if (MyData.gameData.getActiveValue() % 100 == 95) {
            MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
        }
        MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

        // This saves after every change above, so power, currency, tickets, activeValue and gifts
        // are stored together.
        GRecord.writeRecord(0, MyData.gameData);

        // Only role ids 0 to 4 have a start voice. Roles 0 to 2 pick one of two clips with equal
        // chance, and any other id plays nothing.
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                if (Math.random() > 0.5) {
                    GSound.playSound("mengbiyousi1.ogg");
                } else {
                    GSound.playSound("mengbiyousi2.ogg");
                }
                break;
            case 1:
                if (Math.random() > 0.5) {
                    GSound.playSound("sailuo1.ogg");
                } else {
                    GSound.playSound("sailuo2.ogg");
                }
                break;
            case 2:
                if (Math.random() > 0.5) {
                    GSound.playSound("beiliya1.ogg");
                } else {
                    GSound.playSound("beiliya2.ogg");
                }
                break;
            case 3:
                GSound.playSound("gongzhuStart.ogg");
                break;
            case 4:
                GSound.playSound("yinheStart.ogg");
                break;
        }
    }

    /**
     * Every layer moves right, holds 1 s, then moves back by the exact negative of the same value,
     * so each ends where it began. bigMap1, bigMap2 and bigMap3 move only a fraction of speed.
     * With speed 100 they move 16.058, 27.29 and 52.5, while the other four move 100.
     */
    private void bigMapAddMoveAction(int speed, float time, boolean isStartAct) {
        //isStartAct时speed、time减半
        if (isStartAct){
            // This is integer halving, so an odd speed truncates (7 becomes 3). The return moves
            // use the same halved value, so layers still come back exactly.
            speed = speed/2;
            time = time/2;
        }

        //移动后再移回的动作
        MoveByAction act1 = Actions.moveBy(speed, 0, time);
        // Scene2d gives each Action a single actor, so every layer needs its own move and delay
        // instances even when the values are equal.
        MoveByAction act2 = Actions.moveBy(speed, 0, time);
        MoveByAction act3 = Actions.moveBy(speed, 0, time);
        MoveByAction act4 = Actions.moveBy((float) (speed * 0.16058), 0, time);
        MoveByAction act5 = Actions.moveBy((float) (speed * 0.2729), 0, time);
        MoveByAction act6 = Actions.moveBy((float) (speed * 0.525), 0, time);
        MoveByAction act7 = Actions.moveBy(speed, 0, time);

        MoveByAction act8 = Actions.moveBy(-speed, 0, time);
        MoveByAction act9 = Actions.moveBy(-speed, 0, time);
        MoveByAction act10 = Actions.moveBy(-speed, 0, time);
        MoveByAction act11 = Actions.moveBy((float) (-speed * 0.16058), 0, time);
        MoveByAction act12 = Actions.moveBy((float) (-speed * 0.2729), 0, time);
        MoveByAction act13 = Actions.moveBy((float) (-speed * 0.525), 0, time);
        MoveByAction act14 = Actions.moveBy(-speed, 0, time);

        DelayAction delay1 = Actions.delay(1);
        DelayAction delay2 = Actions.delay(1);
        DelayAction delay3 = Actions.delay(1);
        DelayAction delay4 = Actions.delay(1);
        DelayAction delay5 = Actions.delay(1);
        DelayAction delay6 = Actions.delay(1);
        DelayAction delay7 = Actions.delay(1);

        DelayAction bDelay1 = Actions.delay(0.5f);
        DelayAction bDelay2 = Actions.delay(0.5f);
        DelayAction bDelay3 = Actions.delay(0.5f);
        DelayAction bDelay4 = Actions.delay(0.5f);
        DelayAction bDelay5 = Actions.delay(0.5f);
        DelayAction bDelay6 = Actions.delay(0.5f);
        DelayAction bDelay7 = Actions.delay(0.5f);

        //isStartAct时先延迟0.5秒再移动，并为组件加上相应动作
        if (!isStartAct) {
            bigMap.addAction(Actions.sequence(act1, delay1, act8));
            bigMapStep.addAction(Actions.sequence(act2, delay2, act9));
            bigMapButton.addAction(Actions.sequence(act3, delay3, act10));
            bigMap1.addAction(Actions.sequence(act4, delay4, act11));
            bigMap2.addAction(Actions.sequence(act5, delay5, act12));
            bigMap3.addAction(Actions.sequence(act6, delay6, act13));
            bigMapParticle.addAction(Actions.sequence(act7, delay7, act14));
        } else {
            bigMap.addAction(Actions.sequence(bDelay1, act1, delay1,act8));
            bigMapStep.addAction(Actions.sequence(bDelay2,act2, delay2, act9));
            bigMapButton.addAction(Actions.sequence(bDelay3,act3, delay3, act10));
            bigMap1.addAction(Actions.sequence(bDelay4,act4, delay4, act11));
            bigMap2.addAction(Actions.sequence(bDelay5,act5, delay5, act12));
            bigMap3.addAction(Actions.sequence(bDelay6,act6, delay6, act13));
            bigMapParticle.addAction(Actions.sequence(bDelay7,act7, delay7, act14));
        }
    }

    private void backListener(){
        // Back is ignored during a start transition, on the title screen, and while the role
        // screen id is non-zero. No cancel sound plays in these cases.
        if (isGo || isTitle || MyRoleChooseGroup.roleScreenId != 0) {
            return;
        }
        // The two branches use different keyId numbering. Outside modelType 1, returning to the
        // map resets keyId to 0. In modelType 1, it resets to 7, or to the bottom bar when rankId
        // is 0.
        if (modelType != 1) {
            // The change call starts first, and the map layer is cleared and rebuilt only 0.3 s
            // later. menuBar just hosts the timer.
            final DelayAction delay = Actions.delay(0.3f);
            Action initMapAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float v, Actor actor) {
                    GStage.clearLayer(GLayer.map);
                    leftAddition();
                    initItem();
                    keyId = 0;
                    return true;
                }
            });
            // An open buy menu is closed first, whatever keyId says.
            if (isBuyMenu) {
                changeBuyMenuBack();
            } else {
                switch (keyId) {
                    case 0:
                        if (isPkMode) {
                            changeLeftAddition();
                            changeItemAction();
                            DelayAction del = Actions.delay(0.3f);
                            Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    initPkRoom();
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(del, act));
                        } else if (isPws) {
                            changeLeftAddition();
                            changeItemAction();
                            DelayAction del = Actions.delay(0.3f);
                            Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    if (MySwitch.isNetwork) {
                                        // isBackToPws is set before zhuceOrLogin runs.
                                        isBackToPws = true;
                                        zhuceOrLogin();
                                    } else {
                                        hint("未连接网络", buyFont, new Color(1, 1, 1, 1), 60);
                                    }
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(del, act));
                        } else {
                            GStage.clearAllLayers();
                            initTitlePage();
                        }
                        break;
                    case 2:
                        changeMountChoiceAction();
                        menuBar.addAction(Actions.sequence(delay, initMapAction));
                        break;
                    case 3:
                        // The flag is cleared so later back presses from the draw screen take the
                        // normal path.
                        if (isChaseHongbao) {
                            isChaseHongbao = false;
                            GStage.clearAllLayers();
                            initTitlePage();
                        } else {
                            changRoleChoiceAction();
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }
                        break;
                    case 4:
                        changePetAction();
                        menuBar.addAction(Actions.sequence(delay, initMapAction));
                        break;
                    case 9:
                        GStage.clearAllLayers();
                        initTitlePage();
                        isPkMode = false;
                        break;
                    case 10:
                        changeLuckDrawAction();
                        // A draw opened from the pet screen returns to pet choice, whatever the
                        // mode and rankId.
                        if (!isFromPet) {
                            if (!isPkMode) {
                                menuBar.addAction(Actions.sequence(delay, initMapAction));
                            } else {
                                Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float v, Actor actor) {
                                        GStage.clearLayer(GLayer.map);
                                        initPkRoom();
                                        return true;
                                    }
                                });
                                menuBar.addAction(Actions.sequence(delay, act));
                            }
                        } else {
                            Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    initPetChoice(true);
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(delay, act));
                        }
                        break;
                    case 11:
                        GStage.clearAllLayers();
                        initTitlePage();
                        isPws = false;
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (isBuyMenu) {
                changeBuyMenuBack();
            } else {
                final DelayAction delay = Actions.delay(0.3f);
                final Action initMapAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float v, Actor actor) {
                        GStage.clearLayer(GLayer.map);
                        leftAddition();
                        initItem();
                        keyId = 7;
                        return true;
                    }
                });
                final Action initMapAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float v, Actor actor) {
                        GStage.clearLayer(GLayer.map);
                        initBeginBottom(true);
                        return true;
                    }
                });
                switch (keyId) {
                    case 1:
                        // When a stage is selected (rankId non-zero), back returns to the bottom
                        // bar and clears rankId. Only the next back press goes to the title
                        // screen.
                        if (rankId != 0) {
                            changeRightAddition();
                            initBeginBottom(true);
                            rankId = 0;
                        } else {
                            GStage.clearAllLayers();
                            initTitlePage();
                        }
                        break;
                    case 2:
                        changeMountChoiceAction();
                        if (rankId != 0) {
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }else{
                            menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        }
                        break;
                    case 3:
                        changRoleChoiceAction();
                        if (rankId != 0) {
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }else{
                            menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        }
                        break;
                    case 4:
                        changePetAction();
                        if (rankId != 0) {
                            menuBar.addAction(Actions.sequence(delay, initMapAction));
                        }else{
                            menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        }
                        break;
                    case 5:
                        changeAtiveAction();
                        // This waits 0.4 s instead of 0.3 s, and clears the top layer instead of
                        // the map layer.
                        SequenceAction act = Actions.sequence(Actions.delay(0.4f),
                                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float v, Actor actor) {
                                GStage.clearLayer(GLayer.top);
                                initBeginBottom(true);
                                return true;
                            }
                        }));
                        menuBar.addAction(act);
                        break;
                    case 10:
                        changeLuckDrawAction();
                        if (!isFromPet) {
                            if (rankId != 0) {
                                menuBar.addAction(Actions.sequence(delay, initMapAction));
                            }else{
                                menuBar.addAction(Actions.sequence(delay, initMapAction2));
                            }
                        } else {
                            Action initPetAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float v, Actor actor) {
                                    GStage.clearLayer(GLayer.map);
                                    initPetChoice(true);
                                    return true;
                                }
                            });
                            menuBar.addAction(Actions.sequence(delay, initPetAction));
                        }
                        break;
                    case 8:
                        changeSetAction();
                        // Settings rebuilds the bottom bar at once, with no delay.
                        initBeginBottom(true);
                        break;
                    case 6:
                        //地图上按下退出，地图退出，图标现
                        group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
                        group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
                        group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
                        Action a1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float v, Actor actor) {
                                keyId = 1;
                                GStage.clearLayer(GLayer.particle);
                                return true;
                            }
                        });
                        medal.addAction(Actions.sequence(Actions.delay(0.2f), a1));
                        break;
                    case 7:
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(Actions.sequence(delay, initMapAction2));
                        // initMapAction2 does not read rankId, so clearing it after scheduling has
                        // no effect on that action.
                        rankId = 0;
                        break;
                    default:
                        break;
                }
            }
        }
        //每次返回播放按键声
        GSound.playSound("u_cancel.ogg");
    }

    /*********************************方法类*****************/
    //商店移出
    private void changeItemAction() {
        // isItem is cleared when the slide starts, not when it finishes.
        isItem = false;
        MoveToAction toAction = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
        itemBuy.addAction(toAction);
    }

    //左边hint移出
    private void changeLeftAddition() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        leftHint.addAction(toAction);
    }

    //底部栏移出
    private void changeBeginBottom() {
        // The bottom bar slides down by 120 px to leave the screen.
        MoveToAction toAction = Actions.moveTo(0, 120, 0.3f, Interpolation.pow2Out);
        act7.addAction(toAction);
    }

    //从商店返回，按keyId恢复原来的界面
    private void changeBuyMenuBack() {

        Action firstMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor target) {

                changeShopAction();

                return true;
            }
        });

        Action secondMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor target) {

                GStage.clearLayer(GLayer.map);

                // Keys 0 and 7 restore the same screen. Keys 5 and 6, and any other value, only
                // clear the map layer and rebuild nothing.
                switch (keyId) {
                    case 0:
                        leftAddition();
                        initItem();
                        break;
                    case 1:
                        if (rankId == 0) {
                            initBeginBottom(true);
                        } else {
                            rightAddition(rankId);
                        }
                        break;
                    case 2:
                        initMountChoice(true);
                        break;
                    case 3:
                        if(!isChaseHongbao){
                            initRoleChoice(false);
                        }else{
                            initRoleChoice(true);
                        }
                        break;
                    case 4:
                        initPetChoice(true);
                        break;
                    case 7:
                        leftAddition();
                        initItem();
                        break;
                    case 8:
                        initSet(false);
                        break;
                    case 9:
                        initPkRoom();
                        break;
                    case 10:
                        initLuckDraw();
                        break;
                    case 11:
                        initPws();
                        break;
                }

                return true;

            }
        });

        // The 0.3 s delay matches the 0.3 s slide of the shop, so the old panel has left before
        // the map layer is cleared and the screen for keyId is rebuilt.
        DelayAction delay = Actions.delay(0.3f);
        menuBar.addAction(Actions.sequence(firstMenu, delay, secondMenu));

        // This is cleared at once, not when the sequence ends, so during the 0.3 s the flag
        // already reads false.
        isBuyMenu = false;
    }

    //重新随机一个愿望并显示
    private void buyOpenWish(boolean isRank) {
        itemBuy.removeActor(fire);
        fire = new MyImage(publicAtlas.findRegion("026"), 420, 431, 0);
        // Added before begin so that begin is drawn on top of the new image.
        itemBuy.addActorBefore(begin, fire);
        if (modelType != 1) {
            itemBuy.removeActor(wishStringChall);
            itemBuy.removeActor(wishImageChall);

            // Weighted table: a wish's chance grows with how often its id is listed. For example,
            // 20 is listed six times and 13 four times, so 20 comes up 1.5 times as often as 13.
            // wishChallId indexes this table and must stay within its 63 entries.
            int[] wishRandom = new int[] { 25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20, 5, 6, 7, 8,
                    18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3,
                    3,
                    3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26 };

            // 避免连续出现同一个愿望
            int changePrismId = wishRandom[wishChallId];

            do {
                wishChallId = GTools.getRandom(0, wishRandom.length - 1);

            } while (changePrismId == wishRandom[wishChallId]);

            wishChall = MyData.openWish.get(wishRandom[wishChallId]);

            wishStringChall = new Label(wishChall.getName(),
                    new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1,
                            1)));
            wishImageChall = new MyImage(publicAtlas.findRegion(wishChall
                    .getImgName()), 456, 441, 4);

            // The label is placed against the icon's right edge, 33 px back. A wider icon moves
            // the text with it.
            wishStringChall.setPosition(wishImageChall.getX() + wishImageChall.getWidth() - 33, 445);

            itemBuy.addActor(wishStringChall);
            itemBuy.addActor(wishImageChall);
        } else {
            itemBuy.removeActor(wishStringRank);
            itemBuy.removeActor(wishImageRank);

            // Rank mode has its own shorter table of 38 entries. wishRankId indexes this one, so
            // the two ids must never be swapped.
            int[] wishRandom = new int[] {
                15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 8, 7,7,4,4,5,3,3,3,3,2,2,2,1,1,1,0,0,0,16
            };

            // 避免连续出现同一个愿望
            int changePrismId = wishRandom[wishRankId];

            do {
                wishRankId = GTools.getRandom(0, wishRandom.length - 1);
            } while (changePrismId == wishRandom[wishRankId]);

            // When isRank is true the wish is always id 5, but wishRankId still moves. The next
            // repeat check compares against the table value at that index, not against 5.
            if (isRank == false) {
                wishRank = MyData.openWish.get(wishRandom[wishRankId]);
            } else {
                wishRank = MyData.openWish.get(5);
            }

            wishStringRank = new Label(wishRank.getName(),
                    new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1,
                            1)));
            wishImageRank = new MyImage(publicAtlas.findRegion(wishRank
                    .getImgName()), 456, 441, 4);

            wishStringRank.setPosition(wishImageRank.getX()
                    + wishImageRank.getWidth() - 33, 445);

            itemBuy.addActor(wishStringRank);
            itemBuy.addActor(wishImageRank);
        }
    }

    //底部菜单栏
    private void bottomMein() {

        act7 = new GGroupEx();

        MyImgButton rankImage = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"),
                259, 424, "car", 0);
        MyImgButton rankImage1 = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"),
                368, 424, "character", 0);
        MyImgButton rankImage2 = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"),
                474, 424, "pet", 0);

        MyImgButton start_gift = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"),
                757, 415, "gift", 0);

        // 客服入口
        MyImgButton start_kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"),
                8, 408, "kefu", 0);

        MyImgButton start_achivment = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028")
                , 690, 412, "achievement", 0);

        MyImgButton start_smallPet = new MyImgButton(buyItemAtlas.findRegion("haohualibao"),
                buyItemAtlas.findRegion("haohualibao"), 600, 395, "haohualibao", 0);

        // Only the last two digits are shown against the fixed 100 cap. For example, an active
        // value of 235 displays as 35.
        MyNumber keyNum = new MyNumber(buyItemAtlas.findRegion("007"), 772, 437, 2,
                -3,
                MyData.gameData.getActiveValue() % 100, 10);

        MyImage keyMark = new MyImage(giftAtlas.findRegion("007"), 785, 437, 0);

        //显示上限100
        MyNumber keyNumMax = new MyNumber(buyItemAtlas.findRegion("007"), 790, 437, 0,
                -3,
                100, 10);

        giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 816, 418, 0, true);

        giftNumber = MyData.gameData.getGiftNum();
        giftNum = new MyNumber(giftAtlas.findRegion("009"), 827, 426,
                4, 0,
                giftNumber, 10);
        giftNum.setName("gift");
        giftNumBase.setName("gift");

        //medal icon 与基础数字
        medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 728, 418, 0, true);
        medalNum = new MyNumber(giftAtlas.findRegion("009"), 739, 426, 4, 0, 0, 10);

        act7.addActor(rankImage);
        act7.addActor(rankImage1);
        act7.addActor(rankImage2);

        MyImage rankSuo = new MyImage(publicAtlas.findRegion("ui_suo3"),
                rankImage.getX() + rankImage.getWidth() / 2f + 30, rankImage.getY() + rankImage.getHeight() / 2f + 10, 4);

        MyImage rankSuo1 = new MyImage(publicAtlas.findRegion("ui_suo3"),
                rankImage1.getX() + rankImage1.getWidth() / 2f + 30, rankImage1.getY() + rankImage1.getHeight() / 2f + 10, 4);

        MyImage rankSuo2 = new MyImage(publicAtlas.findRegion("ui_suo3"),
                rankImage2.getX() + rankImage2.getWidth() / 2f + 30, rankImage2.getY() + rankImage2.getHeight() / 2f + 10, 4);

        // rankOpen[2] controls the locks on both the car and the character buttons. rankOpen[3]
        // controls only the pet button.
        if (MyData.gameData.getRankOpen()[2] != 1) {
            act7.addActor(rankSuo);
            act7.addActor(rankSuo1);
        }
        if (MyData.gameData.getRankOpen()[3] != 1) {
            act7.addActor(rankSuo2);
        }

        // 三个按钮上的标记
        if (isAddMark(0)) {
            MyImage startAdd = new MyImage(pkRoomAtlas.findRegion("1"), rankImage1.getX() + 85,
                    rankImage1.getY() - 10, 0);

            act7.addActor(startAdd);
        }

        if (isAddMark(1)) {
            MyImage startAdd1 = new MyImage(pkRoomAtlas.findRegion("1"), rankImage.getX() + 85,
                    rankImage.getY() - 10, 0);

            act7.addActor(startAdd1);
        }

        if (isAddMark(2)) {
            MyImage startAdd2 = new MyImage(pkRoomAtlas.findRegion("1"), rankImage2.getX() + 85,
                    rankImage2.getY() - 10, 0);

            act7.addActor(startAdd2);
        }

        act7.addActor(start_gift);

        // The first effect is created before the button is added and the second after it, which
        // sets how each one layers against the button.
        haohualibaoSprite = ui_haohualibao.create(start_smallPet.getX() + start_smallPet.getWidth() / 2,
                start_smallPet.getY() + start_smallPet.getHeight() / 2 , act7);

        act7.addActor(start_smallPet);

        haohualibaoSprite1 = ui_haohualibao1.create(start_smallPet.getX() + start_smallPet.getWidth() / 2,
                start_smallPet.getY() + start_smallPet.getHeight() / 2, act7);
        act7.addActor(start_achivment);
        act7.addActor(keyNum);
        act7.addActor(keyMark);
        act7.addActor(keyNumMax);

        // The gift badge and its count are shown only when at least one gift is held.
        if (MyData.gameData.getGiftNum() > 0) {
            act7.addActor(giftNumBase);
            act7.addActor(giftNum);
        }

        // The medal badge is added only when refreshMedalNum returns a count above zero.
        if(refreshMedalNum()>0){
            act7.addActor(medalNumBase);
            act7.addActor(medalNum);
        }

        if (modelType == 1) {

            /**
             * 显示已获得的星星总数
             */

            MyImage startRoceked = new MyImage(menuBarAtlas.findRegion("015"),
                    97, 434, 0);

            // Reset first because the field keeps its value between rebuilds. For example, stars
            // {3, 2, 0} give 5.
            rankStarHave = 0;

            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                rankStarHave += MyData.gameData.getRankStar()[i];
            }

            rankStarHaveNumber = new MyNumber(menuBarAtlas.findRegion("011"),
                    162, 454, 4, 0,
                    rankStarHave, 10);

            act7.addActor(startRoceked);
            act7.addActor(rankStarHaveNumber);


            System.out.println("星星为何为0:"+rankStarHave);
        }

        // Without the SDK the button and both of its effects are hidden, not removed.
        if (GMain.isNosdk) {
            start_smallPet.setVisible(false);
            haohualibaoSprite.setVisible(false);
            haohualibaoSprite1.setVisible(false);
        }

        // The bar goes on the sprite layer only after every child has been added.
        GStage.addToLayer(GLayer.sprite, act7);
    }

    //勋章界面移出
    private void changeMedalAction(){
        MoveToAction moveToAction = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        medal.addAction(moveToAction);
    }

    //ative界面移出
    private void changeAtiveAction() {
        MoveToAction moveToAction = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        ative.addAction(moveToAction);
    }

    //设置界面移出
    private void changeSetAction() {
        MoveToAction toAction = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor target) {
                GStage.clearLayer(GLayer.map);
                return true;
            }
        });
        // The map layer is cleared only after the panel has finished sliding down, so the map
        // stays visible during the move.
        set.addAction(Actions.sequence(toAction, action));
    }

    //离开右边hint
    private void changeRightAddition() {
        MoveToAction toAction = Actions.moveTo(-104, -480, 0.3f, Interpolation.pow5In);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor target) {
                GStage.clearLayer(GLayer.map);
                return true;
            }
        });
        // The map is cleared after the slide, as in changeSetAction.
        rightHint.addAction(Actions.sequence(toAction, action));
    }

    //角色选择退出
    private void changRoleChoiceAction() {
        roleChooseGroup.exitRoleChoose();
    }

    //坐骑选择退出
    private void changeMountChoiceAction() {
        // Mount and role choice share roleChooseGroup, so both exit the same way.
        roleChooseGroup.exitRoleChoose();
    }

    //添加玩家头像
    private void changeHeadIMG(Group group) {
        // Head ids start at 0 but the region names start at 1. For example, head id 0 uses "a1".
        group.addActor(new MyImage(pkheadAtlas.findRegion("a" + (MyData.gameData.getPlayerHeadId() + 1)), 424,
                180, 4));
    }

    //寻宝界面移出
    private void changeLuckDrawAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction1 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
        xunbaoL.addAction(toAction);
        xunbaoR.addAction(toAction1);
    }

    //宠物界面移出
    private void changePetAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        // 848 is the off-screen offset used throughout. petChoice moves twice that far to the
        // left.
        MoveToAction toAction1 = Actions.moveTo(-1696, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction3 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        petChoiceBase.addAction(toAction);
        petChoice.addAction(toAction1);
        petChoiceArea.addAction(toAction4);
        petEggGroup.addAction(toAction2);
        petInfoGroup.addAction(toAction3);
    }

    //pk房间移出
    private void changePkRoomAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction1 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
        // The shade fades over the same 0.3 s that the side panels slide out.
        gShapeSprite.addAction(Actions.alpha(0, 0.3f));
        pkRoomLeft.addAction(toAction);
        pkRoomRight.addAction(toAction1);
    }

    //排位赛界面移出
    private void changePwsAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction2 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction3 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
        // Three groups leave to the left and pwsRight leaves to the right, all over 0.3 s while
        // the shade fades.
        gShapeSprite.addAction(Actions.alpha(0, 0.3f));
        pwsList.addAction(toAction1);
        pwsLeftBase.addAction(toAction);
        pwsRight.addAction(toAction3);
        pwsListUp.addAction(toAction2);
    }

    //生成排位赛历史记录
    private void changeNamePwsHistory() {
        // Names and scores are made up only while the flag is false, but save runs either way.
        if (!MyData.gameData.isGoHistoryPWS()) {
            System.out.println("开始进排位赛历史记录！！！");
            for (int i = 0; i < peopleNum; i++) {
                pwsHeadImgs[i] = "" + GTools.getRandom(1, 8);
                pwsName[i] = GetName.getUserName();
                // Taken from a separate call, so the id name can differ from the display name.
                pwsIdName[i] = GetName.getUserName();
                // The score falls between max minus a random spread and max. The spread runs from
                // 16576874 to 256548652, so max must be set first; if max is smaller than the
                // spread, the low bound is negative.
                pwsScore[i] = GTools.getRandom(max
                        - MathUtils.random(16576874, 256548652), max);
            }
            // Runs after all peopleNum entries are filled and before they are copied, so the
            // stored rows follow whatever order pwsScoreList leaves.
            pwsScoreList();

            for (int i = 0; i < peopleNum; i++) {
                // Each row holds name, score as text, head image id, and id name. The pws arrays
                // and the history rows need at least peopleNum entries.
                MyData.gameData.getPwsPlayActorHistory()[i][0] = pwsName[i];
                MyData.gameData.getPwsPlayActorHistory()[i][1] = pwsScore[i]
                        + "";
                MyData.gameData.getPwsPlayActorHistory()[i][2] = pwsHeadImgs[i];
                MyData.gameData.getPwsPlayActorHistory()[i][3] = pwsIdName[i];

                System.out.println("pwsIdName:::"+MyData.gameData.getPwsPlayActorHistory()[i][3]);

            }
        }
        save(false);
    }

    //生成排位赛当前记录
    private void changeNamePwsNow() {
        // Same generation as the history, but for the current table, and saved with true instead
        // of false.
        if (!MyData.gameData.isGoNowPWS()) {
            System.out.println("开始进排位赛当前记录！！！");
            for (int i = 0; i < peopleNum; i++) {
                pwsHeadImgs[i] = "" + GTools.getRandom(1, 8);
                pwsName[i] = GetName.getUserName();
                pwsIdName[i] = GetName.getUserName();
                pwsScore[i] = GTools.getRandom(max
                        - MathUtils.random(16576874, 256548652), max);
            }
            pwsScoreList();
            for (int i = 0; i < peopleNum; i++) {
                MyData.gameData.getPwsPlayActorNow()[i][0] = pwsName[i];
                MyData.gameData.getPwsPlayActorNow()[i][1] = pwsScore[i] + "";
                MyData.gameData.getPwsPlayActorNow()[i][2] = pwsHeadImgs[i];
                MyData.gameData.getPwsPlayActorNow()[i][3] = pwsIdName[i];
            }
        }
        save(true);
    }

	/**
	 * 检查时间节点增加能量
	 */
	private void checkAddPower() {
		// Each of the two windows grants 5 power once; the loop skips a window whose flag is
		// already set, and the outer check skips the whole pass when both are set.
		if (!MyData.gameData.isGetPower1() || !MyData.gameData.isGetPower2()) {
			String[] time = { "12:00-14:00", "18:00-20:00" };
			for (int i = 0; i < time.length; i++) {
				if ((i == 0 && MyData.gameData.isGetPower1()) || (i == 1 && MyData.gameData.isGetPower2())) {
					continue;
				}
				// Formatting the current time to "HH:mm" and parsing it back puts now, start and
				// end on the same default day, so only the time of day is compared.
				SimpleDateFormat df = new SimpleDateFormat("HH:mm");
				String nowTime = df.format(new Date());
				String[] startAndEndTime = time[i].split("-");
				try {
					Date nowDate = df.parse(nowTime);
					Date startDate = df.parse(startAndEndTime[0]);
					Date endDate = df.parse(startAndEndTime[1]);
					// Both bounds are strict and now is cut to whole minutes, so 12:00 and 14:00
					// themselves do not grant power; 12:01 through 13:59 do.
					if (nowDate.after(startDate) && nowDate.before(endDate)) {
						MyData.gameData.setPower(MyData.gameData.getPower() + 5);
						hint("获得5能量！", buyFont, new Color(1, 1, 1, 1), 60);
						if (i == 0) {
							MyData.gameData.setGetPower1(true);
						}
						if (i == 1) {
							MyData.gameData.setGetPower2(true);
						}
						// The record is written right after each grant, so a window that has
						// already paid out stays marked.
						GRecord.writeRecord(0, MyData.gameData);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns an approximate count of days since the given date, or 100 for any gap of two
	 * calendar months or more. Example: start 31 Dec, now 1 Jan of the next year gives monthN 1
	 * and 1*31 + 1 - 31 = 1.
	 */
	private int checkDay(Calendar cal, int initYear, int initMonth, int initDay) {
		int nowYear = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1 to match initMonth.
		int nowMonth = cal.get(Calendar.MONTH) + 1;
		int nowDay = cal.get(Calendar.DAY_OF_MONTH);
		if (nowYear - initYear < 2) {
			int x = nowYear - initYear;
			int monthN = x * 12 + nowMonth - initMonth;
			if (monthN < 2) {
				// The month length comes from the start month; the first list that matches wins,
				// and any month in neither list counts as 28 days.
				if (initMonth == 1 || initMonth == 3 || initMonth == 5 || initMonth == 7 || initMonth == 8 || initMonth == 10
						|| initMonth == 12) {
					return monthN * 31 + nowDay - initDay;
				}
				if (initMonth == 4 || initMonth == 6 || initMonth == 8 || initMonth == 9 || initMonth == 11) {
					return monthN * 30 + nowDay - initDay;
				}
				return monthN * 28 + nowDay - initDay;
			}
		}
		return 100;
	}

	/**
	 * Builds the progress text for an achievement: "0" to "100", whole numbers without decimals,
	 * otherwise one decimal (33.333 gives "33.3"; below 1 the pattern "#.0" drops the leading
	 * zero, so 0.5 gives ".5").
	 */
	private String checkMedalProgress(MyData.Achievement achievement) {
		float percent = 1;
		switch (achievement.getTargetType()) {
		case 0:
			percent = MyData.gameData.getFirstTraining() * 100 / achievement.getTarget();
			break;
		case 1:
			percent = MyData.gameData.getPerfectPass() * 100 / achievement.getTarget();
			break;
		case 2:
			percent = MyData.gameData.getBossKill() * 100 / achievement.getTarget();
			break;
		case 3:
			percent = MyData.gameData.getParkourTalent() * 100 / achievement.getTarget();
			break;
		case 4:
			percent = MyData.gameData.getReBrithTimes() * 100 / achievement.getTarget();
			break;
		case 5:
			//指奔跑距离
			percent = (float) (MyData.gameData.getMaxDistance() * 100) / achievement.getTarget();
			break;
		case 6:
			percent = MyData.gameData.getMaxScore() * 100 / achievement.getTarget();
			break;
		case 7:
			percent = MyData.gameData.getStarCatcher() * 100 / achievement.getTarget();
			break;
		case 8:
			percent = MyData.gameData.getSpendMoney() * 100 / achievement.getTarget();
			break;
		case 9:
			percent = MyData.gameData.getPowerFull() * 100 / achievement.getTarget();
			break;
		case 10:
			percent = MyData.gameData.getLucky() * 100 / achievement.getTarget();
			break;
		case 11:
			percent = MyData.gameData.getTotalLand() * 100 / achievement.getTarget();
			break;
		case 12:
			percent = MyData.gameData.getDeathTimes() * 100 / achievement.getTarget();
			break;
		case 13:
			percent = MyData.gameData.getMebius() * 100 / achievement.getTarget();
			break;
		case 14:
			percent = MyData.gameData.getGetZero() * 100 / achievement.getTarget();
			break;
		case 15:
			percent = MyData.gameData.getZero() * 100 / achievement.getTarget();
			break;
		case 16:
			percent = MyData.gameData.getGetBelial() * 100 / achievement.getTarget();
			break;
		case 17:
			percent = MyData.gameData.getBelial() * 100 / achievement.getTarget();
			break;
		case 18:
			percent = MyData.gameData.getGetMount1() * 100 / achievement.getTarget();
			break;
		case 19:
			percent = MyData.gameData.getMountUplev1() * 100 / achievement.getTarget();
			break;
		case 20:
			percent = MyData.gameData.getGetMount2() * 100 / achievement.getTarget();
			break;
		case 21:
			percent = MyData.gameData.getMountUplev2() * 100 / achievement.getTarget();
			break;
		case 22:
			percent = MyData.gameData.getGetMount3() * 100 / achievement.getTarget();
			break;
		case 23:
			percent = MyData.gameData.getMountUplev3() * 100 / achievement.getTarget();
			break;
		case 24:

			percent = MyData.gameData.getNaturalKnight() * 100 / achievement.getTarget();
			break;
		case 25:
			percent = MyData.gameData.getGetPetNum() * 100 / achievement.getTarget();
			break;
		// 挑战
		case 26:
			// Ranking types give no proportion: percent stays at its initial 1, so the text is "1"
			// while the ranking is within target and "0" once it exceeds it.
			if (MyData.gameData.getRankingChall() > achievement.getTarget()) {
				percent = 0;
			}
			break;
		case 27:
			percent = MyData.gameData.getClearance() * 100 / achievement.getTarget();
			break;
		// 排名
		case 28:
			// The rank is scaled by 100 before comparing it with the target.
			if (MyData.gameData.getRankingRank() * 100 > achievement.getTarget()) {
				percent = 0;
			}
			break;
		default:
			// An unknown target type always shows "0".
			percent = 0;
			break;
		}
		if (percent >= 100) {
			return "100";
		}
		if (percent == 0) {
			return "0";
		}
		if (Math.round(percent) == percent) {
			return (int) percent + "";
		}
		return new DecimalFormat("#.0").format(percent);
	}

	private void chaseHongbao() {
		// Red packet mode sets modelType to 2; both sprites are freed before the layers are
		// cleared.
		isChaseHongbao = true;
		if (juqing != null) {
			juqing.free();
			juqing = null;
		}
		if (tiaozhan != null) {
			tiaozhan.free();
			tiaozhan = null;
		}
		GStage.clearAllLayers();
		// The track is loaded and started before the music setting is checked, so it is paused
		// rather than never started when music is off.
		GSound.initMusic("u_bgm.ogg");
		GSound.playMusic();
		modelType = 2;
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		initButtom();
		initRoleChoice(true);
		initMenuBar();
	}

	private void chou(final MyImage zhuanpan, final GNumSprite num, final MyImgButton modelChoice1, final Group group) {
		// isChouIng blocks a second spin until the end callback clears it, and the button stays
		// hidden for that whole time.
		if (!isChouIng) {
			isChouIng = true;
			modelChoice1.setVisible(false);
			zhuanpan.addAction(
					/**
					 * 转盘动作
					 */
					Actions.sequence(Actions.rotateBy(getchoujiangRotation(zhuanpan), 0, Interpolation.pow3Out), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float x, Actor a) {
							isChouIng = false;
							modelChoice1.setVisible(true);
							switch (choujiangIndex) {
							case 0:
								hint("获得金币X1000", buyFont, new Color(Color.WHITE), 75);
								break;
							case 1:
								hint("获得钻石X20", buyFont, new Color(Color.WHITE), 75);
								break;
							case 2:
								hint("获得生命接力X10", buyFont, new Color(Color.WHITE), 75);
								break;	
							case 3:
								hint("获得金币X500", buyFont, new Color(Color.WHITE), 75);
								break;							
							case 4:
								// The wheel group is removed before the gift opens. With isSimId 2
								// the gift is czlb and Yes sends message 7 instead of calling
								// sendGift.
								group.remove();
								new MyGift(MySwitch.isSimId == 2 ? MyGift.gift.czlb : MyGift.getGift(), GLayer.top, null) {

									@Override
									public void buttonNo() {
										MyMainMenu.isLogin = false;
									}

									@Override
									public void buttonYes() {
										MyMainMenu.isLogin = false;
										if (MySwitch.isSimId == 2) {
											GMessage.send(7);
										} else {
											MyGift.sendGift();
										}

									}
								}.setSendRemove(true);
								break;

							}
							return true;
						}
					})));
			// The spin count drops as soon as the spin starts, not when it ends, and only when the
			// draw is not free.
			if (!MyData.gameData.isFreeChoujiang()) {
				MyData.gameData.setChoujiangcishu(MyData.gameData.getChoujiangcishu() - 1);
				num.setNum(MyData.gameData.getChoujiangcishu());
			}
		}

	}

	
/**
 * Uses its own isChouIngf flag, so it never blocks chou. It never changes the spin count.
 */
private void chouff(final MyImage zhuanpan,final MyImgButton modelChoice1,final Group group){
	if(!isChouIngf){
	isChouIngf=true;
	modelChoice1.setVisible(false);
	// A fixed 3892.5 degrees over 15 seconds is ten full turns (3600) plus 292.5, so the wheel
	// always stops at the same spot.
	zhuanpan.addAction(Actions.sequence(Actions.rotateBy(3892.5f, 15, Interpolation.pow3Out),
			GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float x, Actor a) {
					isChouIngf=false;
				group.remove();
				initczlbfffff();	
					return true;
				}
			})));
	}
}

	/**
	 * 切换商店动作
	 */
	private void changeShopAction() {
		// Each actor gets its own action instance, because a scene2d action runs on only one actor
		// at a time. The base slides out to -848 while the shop slides to 848, over 0.3 s.
		MoveToAction shopaction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3In);
		MoveToAction shopjlaction = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3In);
		System.out.println("changeShopAction");
		if (!MySwitch.isJINLI) {
			System.out.println("shopBase:"+shopBase);
			shopBase.addAction(shopaction);
			shop.addAction(shopjlaction);
		} else {
			// Only the JINLI branch clears isJINLISHOP; both branches clear isToShop.
			MySwitch.isJINLISHOP = false;
			shopBasejl.addAction(shopaction);
			shopjl.addAction(shopjlaction);
		}
		MySwitch.isToShop = false;
	}

	/**
	 * 清除声音
	 */
	private void clearSound() {
		// The same eight names are unloaded from the asset manager and then cleared from GSound,
		// so both lists must change together.
		GAssetsManager.unloadSound("gamestart.ogg");
		GAssetsManager.unloadSound("u_cancel.ogg");
		GAssetsManager.unloadSound("u_holy.ogg");
		GAssetsManager.unloadSound("u_level_up.ogg");
		GAssetsManager.unloadSound("u_open_treasure.ogg");
		GAssetsManager.unloadSound("u_selectok.ogg");
		GAssetsManager.unloadSound("u_unlock.ogg");
		GAssetsManager.unloadSound("opensystem.ogg");
		GSound.clearSound("gamestart.ogg");
		GSound.clearSound("u_cancel.ogg");
		GSound.clearSound("u_holy.ogg");
		GSound.clearSound("u_level_up.ogg");
		GSound.clearSound("u_open_treasure.ogg");
		GSound.clearSound("u_selectok.ogg");
		GSound.clearSound("u_unlock.ogg");
		GSound.clearSound("opensystem.ogg");

	}

	/**
	 * 清理动画
	 */
	private void disposeGParticleSprite() {
		if (petbg != null) {
			petbg.free();
			// Each sprite is set to null after free, so a second call skips it instead of freeing
			// it again.
			petbg = null;
		}
		if (petbg1 != null) {
			petbg1.free();
			petbg1 = null;
		}
		if (starFall != null) {
			starFall.free();
			starFall = null;
		}
		if (goldLight != null) {
			goldLight.free();
			goldLight = null;
		}
		if (pebbleLight != null) {
			pebbleLight.free();
			pebbleLight = null;
		}
		if (roleImgParticleSprite != null) {
			roleImgParticleSprite.free();
			roleImgParticleSprite = null;
		}
		if (particleChoice != null) {
			particleChoice.free();
			particleChoice = null;
		}
		if (particle_add1 != null) {
			particle_add1.free();
			particle_add1 = null;
		}
		if (particle_add2 != null) {
			particle_add2.free();
			particle_add2 = null;
		}
		if (particle_add3 != null) {
			particle_add3.free();
			particle_add3 = null;
		}

		if (chonghwudan != null) {
			chonghwudan.free();
			chonghwudan = null;
		}
		if (beginanniu != null) {
			beginanniu.free();
			beginanniu = null;
		}
		if (fanhuianniu != null) {
			fanhuianniu.free();
			fanhuianniu = null;
		}

		// The roleFlash sprites are static, so freeing them here also clears them for every other
		// instance of this screen.
		if (roleFlash1 != null) {
			roleFlash1.free();
			roleFlash1 = null;
		}
		if (roleFlash2 != null) {
			roleFlash2.free();
			roleFlash2 = null;
		}
		if (roleFlash3 != null) {
			roleFlash3.free();
			roleFlash3 = null;
		}
		if (pointhelo != null) {
			pointhelo.free();
			pointhelo = null;
		}
		if (juqing != null) {
			juqing.free();
			juqing = null;
		}
		if (tiaozhan != null) {
			tiaozhan.free();
			tiaozhan = null;
		}
		if (pkmoshi != null) {
			pkmoshi.free();
			pkmoshi = null;
		}
		if (quanMingPk != null) {
			quanMingPk.free();
			quanMingPk = null;
		}
		if (mapSuo != null) {
			mapSuo.free();
			mapSuo = null;
		}
		if (libao1 != null) {
			libao1.free();
			libao1 = null;
		}
		if (libao2 != null) {
			libao2.free();
			libao2 = null;
		}
		if (haohualibaoSprite1 != null) {
			haohualibaoSprite1.free();
			haohualibaoSprite1 = null;
		}
		if (haohualibaoSprite != null) {
			haohualibaoSprite.free();
			haohualibaoSprite = null;
		}
		if (xinshou != null) {
			xinshou.free();
			xinshou = null;
		}
		if (yun_daiji1 != null) {
			yun_daiji1.free();
			yun_daiji1 = null;
		}
		if (yun_daiji2 != null) {
			yun_daiji2.free();
			yun_daiji2 = null;
		}
		if (yun_daiji3 != null) {
			yun_daiji3.free();
			yun_daiji3 = null;
		}
		if (yun_daiji4 != null) {
			yun_daiji4.free();
			yun_daiji4 = null;
		}
		if (yun_daiji5 != null) {
			yun_daiji5.free();
			yun_daiji5 = null;
		}
		if (yunsankai != null) {
			yunsankai.free();
			yunsankai = null;
		}
		if (xinzuoP1 != null) {
			xinzuoP1.free();
			xinzuoP1 = null;
		}
		if (xinzuoP2 != null) {
			xinzuoP2.free();
			xinzuoP2 = null;
		}
		if (xinzuoP3 != null) {
			xinzuoP3.free();
			xinzuoP3 = null;
		}
		if (xinzuoP4 != null) {
			xinzuoP4.free();
			xinzuoP4 = null;
		}
		if (tiYanLibao != null) {
			tiYanLibao.free();
			tiYanLibao = null;
		}
		if (libaoShangCheng != null) {
			libaoShangCheng.free();
			libaoShangCheng = null;
		}
		if (saleZheKou != null) {
			saleZheKou.free();
			saleZheKou = null;
		}
		if (xianshiSale != null) {
			xianshiSale.free();
			xianshiSale = null;
		}
		if (saleLibao != null) {
			saleLibao.free();
			saleLibao = null;
		}
		if (tuhaochang != null) {
			tuhaochang.free();
			tuhaochang = null;
		}
		if (pkShengli1 != null) {
			pkShengli1.free();
			pkShengli1 = null;
		}
		if (pkShengli2 != null) {
			pkShengli2.free();
			pkShengli2 = null;
		}
		if (quanS2 != null) {
			quanS2.free();
			quanS2 = null;
		}
		if (quanS1 != null) {
			quanS1.free();
			quanS1 = null;
		}
		if (pkxinxi != null) {
			pkxinxi.free();
			pkxinxi = null;
		}
		if (suo != null) {
			suo.free();
			suo = null;
		}
		if (xunbaopsSprite != null) {
			xunbaopsSprite.free();
			xunbaopsSprite = null;
		}
		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
	}

    /**
     * Detaches each group from its parent, empties it and nulls the field, so a repeated call
     * skips anything already released. hintGroup, teach and menuBar are static, so nulling them
     * affects every instance of this screen.
     */
    private void disposeGroup(){
        if(powerGGroupEx!=null){
            // This group is released with free() instead of remove and clear.
            powerGGroupEx.free();
            powerGGroupEx=null;
        }
        if(shop!=null){
            shop.remove();
            shop.clear();
            shop=null;
        }

        if(hintGroup!=null){
            hintGroup.remove();
            hintGroup.clear();
            hintGroup=null;
        }

        if(teach!=null){
            teach.remove();
            teach.clear();
            teach=null;
        }

        if(shopBase!=null){
            shopBase.remove();
            shopBase.clear();
            shopBase=null;
        }

        if(act7!=null){
            act7.clear();
            act7.remove();
            act7=null;
        }

        if(set!=null){
            set.clear();
            set.remove();
            set=null;
        }

        if(menuBar!=null){
            menuBar.clear();
            menuBar.remove();
            menuBar=null;
        }

        if(medal!=null){
            medal.clear();
            medal.remove();
            medal=null;
        }

        if(ative!=null){
            ative.clear();
            ative.remove();
            ative=null;
        }
        if(bigMapParticle!=null){
            bigMapParticle.clear();
            bigMapParticle.remove();
            bigMapParticle=null;
        }
        if(bigMapButton!=null){
            bigMapButton.clear();
            bigMapButton.remove();
            bigMapButton=null;
        }
        if(bigMap3!=null){
            bigMap3.clear();
            bigMap3.remove();
            bigMap3=null;
        }
        if(bigMap2!=null){
            bigMap2.clear();
            bigMap2.remove();
            bigMap2=null;
        }
        if(bigMap1!=null){
            bigMap1.clear();
            bigMap1.remove();
            bigMap1=null;
        }
        if(bigMap!=null){
            bigMap.clear();
            bigMap.remove();
            bigMap=null;
        }
        if(bigMapStep!=null){
            bigMapStep.clear();
            bigMapStep.remove();
            bigMapStep=null;
        }

        if(petChoiceBase!=null){
            petChoiceBase.clear();
            petChoiceBase.remove();
            petChoiceBase=null;
        }
        if(petEggGroup!=null){
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup=null;
        }
        if(petChoice!=null){
            petChoice.clear();
            petChoice.remove();
            petChoice=null;
        }
        if(petEggGroup!=null){
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup=null;
        }
        if(group_left!=null){
            group_left.clear();
            group_left.remove();
            group_left=null;
        }
        if(group_right!=null){
            group_right.clear();
            group_right.remove();
            group_right=null;
        }
        if(group_leftUp!=null){
            group_leftUp.clear();
            group_leftUp.remove();
            group_leftUp=null;
        }
        if(itemBuy!=null){
            itemBuy.clear();
            itemBuy.remove();
            itemBuy=null;
        }
        if(giftNumBase!=null){
            giftNumBase.clear();
            giftNumBase.remove();
            giftNumBase=null;
        }
        if(leftHint!=null){
            leftHint.clear();
            leftHint.remove();
            leftHint=null;
        }
        if(rightHint!=null){
            rightHint.clear();
            rightHint.remove();
            rightHint=null;
        }
        if(titlePageGroup!=null){
            titlePageGroup.clear();
            titlePageGroup.remove();
            titlePageGroup=null;
        }
        if(setupButtonDD!=null){
            setupButtonDD.clear();
            setupButtonDD.remove();
            setupButtonDD=null;
        }
        if(bigRankSuo!=null){
            bigRankSuo.clear();
            bigRankSuo.remove();
            bigRankSuo=null;
        }
        if(exp!=null){
            exp.clear();
            exp.remove();
            exp=null;
        }
        if(expGroup!=null){
            expGroup.clear();
            expGroup.remove();
            expGroup=null;
        }
        if(newcomerGroup!=null){
            newcomerGroup.clear();
            newcomerGroup.remove();
            newcomerGroup=null;
        }
        if(group_ChoiceHead!=null){
            group_ChoiceHead.clear();
            group_ChoiceHead.remove();
            group_ChoiceHead=null;
        }
        if(petChoiceArea!=null){
            petChoiceArea.clear();
            petChoiceArea.remove();
            petChoiceArea=null;
        }
        if(petInfoGroup!=null){
            petInfoGroup.clear();
            petInfoGroup.remove();
            petInfoGroup=null;
        }
        if(pkTitle!=null){
            pkTitle.clear();
            pkTitle.remove();
            pkTitle=null;
        }
        if(xunbaoL!=null){
            xunbaoL.clear();
            xunbaoL.remove();
            xunbaoL=null;
        }
        if(xunbaoR!=null){
            xunbaoR.clear();
            xunbaoR.remove();
            xunbaoR=null;
        }
    }

    /**
     * Shows a modal yes/no exit dialog unless MySwitch.isExitGame asks for a direct exit.
     * publicAtlas, anniuAtlas and mengBanColor are static and must be loaded before this runs.
     */
    public static void exitGame() {
        // MyLoading.isPause is set while the dialog is open, so a second exit request does nothing
        // instead of stacking another dialog.
        if(MyLoading.isPause){
        }else{
            System.out.println(MySwitch.isExitGame+"======MySwitch.isExitGame");
            // The day is written before either branch, so it happens even if the player then
            // cancels.
            GameData2.writeDay();
            if(!MySwitch.isExitGame){
                MyLoading.isPause=true;
                setPause(true);
                final GGroupEx exitGroup=new GGroupEx();
                GShapeSprite mengBanSprite=new GShapeSprite();
                // This rectangle covers the full 848x480 area to dim the screen behind the dialog.
                mengBanSprite.createRectangle(true, 0, 0,848, 480);
                mengBanSprite.setColor(mengBanColor);
                MyImage base=new MyImage(publicAtlas.findRegion("1"),424,240,4);
                MyImage baseWord=new MyImage(publicAtlas.findRegion("1a"),374,205,4);
                MyImgButton noBt=new MyImgButton(anniuAtlas.findRegion("2"),anniuAtlas.findRegion("2"),276, 263, "no",0);
                MyImgButton yesBt=new MyImgButton(anniuAtlas.findRegion("3"),anniuAtlas.findRegion("3"), 472, 263, "yes",0);
                exitGroup.addActor(mengBanSprite);
                exitGroup.addActor(base);
                exitGroup.addActor(baseWord);
                exitGroup.addActor(noBt);
                exitGroup.addActor(yesBt);
                // It goes on the mmost layer so the dialog draws above everything else.
                GStage.addToLayer(GLayer.mmost, exitGroup);
                noBt.addListener(new MyInputListener(){

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        // Returning true claims the touch so touchUp is delivered to this
                        // listener.
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y,
                                        int pointer, int button) {
                        System.out.println("确定退出");
                        // Undoes both pause flags set when the dialog opened, then removes the
                        // dialog.
                        setPause(false);
                        MyLoading.isPause=false;
                        GStage.removeActor(GLayer.mmost, exitGroup);
                    }

                });
                yesBt.addListener(new MyInputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y,
                                        int pointer, int button) {
                        // The dialog is not removed and isPause stays true here, so the menu stays
                        // blocked while payInter handles the exit.
                        GSound.pauseMusic();
                        GMain.payInter.exitYD();
                        if(MySwitch.isHaveBanner){
                            GMain.payInter.updateScore();
                        }
                    }
                });
            }else{
                // No dialog is shown in this branch, and the exit goes straight to payInter.
                GMain.payInter.exit();
                MySwitch.isSDKRanking=false;
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds; leftover milliseconds are
     * dropped. For example, 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05". Hours do not
     * wrap at 24, so 100 hours prints as "100".
     */
    public static String formatTime(final long ms) {
        long hour = ms / (1000 * 60 * 60);
        long minute = (ms % (1000 * 60 * 60)) / (60 * 1000);
        long second = (ms % (1000 * 60 * 60)) % (60 * 1000) / 1000;

        String hourStr = (hour >= 10 ? true : false) ? hour + "" : "0" + hour;
        String minuteStr = (minute >= 10 ? true : false) ? minute + "" : "0"
                + minute;
        String secondStr = (second >= 10 ? true : false) ? second + "" : "0"
                + second;

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    private void getActiveSecret() {
        Input.TextInputListener text=new Input.TextInputListener() {

            @Override
            public void input(String text) {
                // checkNum yields a gift index, and any negative value means the code was not
                // recognised.
                int index=GSecretUtil.checkNum(text);
                if(index>=0){
                    if(!GSecretUtil.isGiftGet(index)){
                        // Explicit cases are matched before the ranges in default, so 156 and 177
                        // to 180 get their own gifts even though they sit next to ranges.
                        switch (index) {
                            case 0:
                                getJihuoGifts1();
                                break;
                            case 1:
                                getJihuoGifts2();
                                break;
                            case 2:
                                getJihuoGifts3();
                                break;
                            case 3:
                                getJihuoGifts4();
                                break;
                            case 4:
                                getJihuoGifts5();
                                break;
                            case 5:
                                getJihuoGifts6();
                                break;
                            case 6:
                                getJihuoGifts7();
                                break;
                            case 7:
                                getJihuoGifts8();
                                break;
                            case 156:
                                getJihuoGifts15();
                                break;
                            case 177:
                                getJihuoGifts17();
                                break;
                            case 178:
                                getJihuoGifts18();
                                break;
                            case 179:
                                getJihuoGifts19();
                                break;
                            case 180:
                                getJihuoGifts20();
                                break;
                            default:
                                // Ranges are half-open, so 10 to 28 share gift 4 and 50 to 68
                                // share gift 5. An index that fits no case or range grants
                                // nothing, but it is still marked redeemed below.
                                if(index>=10&&index<29){
                                    getJihuoGifts4();
                                }else if(index>=50&&index<69){
                                    getJihuoGifts5();
                                }else if(index>=70&&index<75){
                                    getJihuoGifts9();
                                }else if(index>=75&&index<80){
                                    getJihuoGifts10();
                                }else if(index>=80&&index<85){
                                    getJihuoGifts11();
                                }else if(index>=85&&index<105){
                                    getJihuoGifts12();
                                }else if(index>=105&&index<135){
                                    getJihuoGifts13();
                                }else if(index>=135&&index<155){
                                    getJihuoGifts14();
                                }else if(index>=157&&index<177){
                                    getJihuoGifts16();
                                }
                                break;
                        }
                        // The index is marked redeemed only after granting, and before the record
                        // write, so one save stores both the items and the used code.
                        GSecretUtil.setGiftGet(index);

                        // The grant methods only change MyData.gameData in memory, and this write
                        // to record slot 0 is what keeps them.
                        GRecord.writeRecord(0, MyData.gameData);
                    }else{
                        hint("激活码已兑换", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
                    }
                }else{
                    hint("激活码不正确", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
                }
            }

            @Override
            public void canceled() {
            }
        };
        // Opens the platform text prompt. Cancelling does nothing, so no gift is granted or
        // marked.
        Gdx.input.getTextInput(text, "请输入激活码", null, null);
    }

    /**
     * 返回两个时间的间隔秒数，不小于0
     *
     * @param bt 开始时间，格式:yyyy-MM-dd HH:mm:ss
     * @param et 结束时间，格式:yyyy-MM-dd HH:mm:ss
     * @return 间隔秒数，解析失败时为0
     */
    public static int getDistanceTimes(String bt, String et) {
        // sb holds milliseconds until the final division. If either string fails to parse, it
        // stays 0.
        long sb = 0;
        // A new SimpleDateFormat is built on each call because the class is not thread-safe and
        // must not be shared.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(bt);
            Date d2 = df.parse(et);
            long diff = d2.getTime() - d1.getTime();
            sb = diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds become whole seconds, and an end time before the start clamps to 0. For
        // example, an end 90,500 ms after the start returns 90.
        return (int) Math.max(0, sb / 1000);
    }

    private void getHistory() {

        // isPWS is static, so the flag outlives this screen instance.
        isPWS = true;
        addWait();
    }

    /**
     * Each gift method only adds to MyData.gameData and shows a hint, and the caller saves the
     * record afterwards.
     */
    private void getJihuoGifts1(){
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
        MyData.gameData.setGold(MyData.gameData.getGold()+1888);
        hint("获得：灵魂燃烧x1,护盾x1,金币x1888", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts10(){
        MyData.gameData.setGold(MyData.gameData.getGold()+3888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：生命接力x1,护盾x1,金币x3888", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts11(){
        MyData.gameData.setGold(MyData.gameData.getGold()+1888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
        hint("获得：生命接力x2,护盾x1,金币x1888", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts12(){
        MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：钻石x50,护盾x1,生命接力x1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts13(){
        MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：钻石x20,护盾x1,生命接力x1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts14(){
        MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得：钻石x10,护盾x1,生命接力x1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts15(){
        // Adds 1000 to each of the five role fragment counters, 0 to 4.
        MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
        MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
        MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
        MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
        MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
        hint("获得所有角色碎片各1000个", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts16(){
        // Adds 2 to each of the five role fragment counters and 888 gold.
        MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+2);
        MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+2);
        MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+2);
        MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+2);
        MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+2);
        MyData.gameData.setGold(MyData.gameData.getGold()+888);
        hint("获得所有角色碎片各2个，888金币", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts17(){
        MyData.gameData.setGold(MyData.gameData.getGold()+1888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
        hint("获得1888金币、护盾X1、灵魂燃烧X1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts18(){
        MyData.gameData.setGold(MyData.gameData.getGold()+2888);
        MyData.gameData.setShield(MyData.gameData.getShield()+1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
        hint("获得2888金币、护盾X1、生命接力X1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    private void getJihuoGifts19(){
        MyData.gameData.setGold(MyData.gameData.getGold()+3888);
        MyData.gameData.setShield(MyData.gameData.getShield()+2);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
        hint("获得3888金币、护盾X2、灵魂燃烧X1", MyMainMenu.buyFont,new Color(1,1,1,1), 60);
    }

    /**
     * None of the gift methods call GRecord.writeRecord. They only change MyData.gameData and show
     * a hint, so buyFont must be set first.
     */
    private void getJihuoGifts9() {
        MyData.gameData.setGold(MyData.gameData.getGold() + 2888);
        MyData.gameData.setShield(MyData.gameData.getShield() + 1);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
        hint("获得：生命接力x1,护盾x1,金币x2888", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts20() {
        MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
        hint("获得3000金币、钻石X100", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts2() {
        MyData.gameData.setShield(MyData.gameData.getShield() + 1);
        MyData.gameData.setGold(MyData.gameData.getGold() + 888);
        hint("获得：护盾x1,金币x888", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts3() {
        MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
        MyData.gameData.setShield(MyData.gameData.getShield() + 2);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
        hint("获得：灵魂燃烧x1,护盾x2,金币x3888", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts4() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
        hint("获得：钻石x400", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts7() {
        MyData.gameData.setPower(MyData.gameData.getPower() + 10);
        hint("获得：10能量！", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts8() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
        MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
        hint("获得：钻石x100、金币x3000", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts5() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
        MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
        MyData.gameData.setPower(MyData.gameData.getPower() + 10);
        MyData.gameData.setShield(MyData.gameData.getShield() + 10);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
        hint("200钻,8888金,10能量10灵魂燃烧10护盾5生命接力", buyFont, new Color(1, 1, 1, 1), 60);
    }

    private void getJihuoGifts6() {
        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 1000000);
        MyData.gameData.setGold(MyData.gameData.getGold() + 9000000);
        MyData.gameData.setPower(MyData.gameData.getPower() + 99);
        MyData.gameData.setShield(MyData.gameData.getShield() + 99);
        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 99);
        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 99);
        hint("1000000钻,9000000金,99能量99灵魂燃烧99护盾99生命接力", buyFont, new Color(1, 1, 1, 1), 60);
    }

    /**
     * Walks petRadom1 (index 0) or petRadom2 (index 1) in order and returns the first id that
     * isHave reports unowned. Any other index leaves the candidate at 0. The chosen array must
     * hold an unowned id, or i runs past its end.
     */
    private int getPetId(int index) {
        int getPetId = 0;
        int i = 0;
        do {
            switch (index) {
                case 0:
                    getPetId = petRadom1[i];
                    break;
                case 1:
                    getPetId = petRadom2[i];
                    break;
            }
            i++;
        } while (isHave(getPetId));
        return getPetId;
    }

    //0生命接力，1冲刺，2灵魂燃烧，3护盾，4能量，5金币，6钻石，7宠物
    private int[] getLuckDraw1(int index, int petMin, int petMax) {
        // Returns {state, amount or pet id} and applies the prize to MyData.gameData. index is
        // matched against the percent bands of MyData.luckData, and petMin..petMax is the roll
        // range for pet draws.
        if (petMax == 1470) {
            int j = 0;
            for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
                if (MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar() >= 4) {
                    j++;
                }
            }
            // When exactly 72 owned pets have 4 or more stars, the draw restarts with a new index
            // in 0..1100 and a pet range of 0..750. This call returns the nested result directly,
            // so the record is written only once, inside it.
            if (j == 72) {
                return getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
            }
        }
        if (petMax == 750) {
            int j = 0;
            for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
                if (MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar() < 4) {
                    j++;
                }
            }
            // When the owned pets below 4 stars number 45 (getRankOpen()[5] is 1) or 44, index is
            // redrawn in 0..950, so bands starting above 950 cannot be chosen.
            if (j == (MyData.gameData.getRankOpen()[5] == 1 ? 45 : 44)) {
                index = GTools.getRandom(0, 950);
            }
        }
        // The same redraw happens when the owned-pet total is 117 (or 116).
        if (MyData.gameData.getPetHave().size() == (MyData.gameData.getRankOpen()[5] == 1 ? 117 : 116)) {
            index = GTools.getRandom(0, 950);
        }

        // 找到 index 所在的奖池，找不到时用第一个
        int luckIndex = 0;
        // If no band matches, state stays 0 and pool 0's luck table is used, so the prize is
        // handled as state 0 whatever pool 0's id is.
        int state = 0;
        for (int i = 0; i < MyData.luckData.size(); i++) {
            if (index >= MyData.luckData.get(i).percentMin && index <= MyData.luckData.get(i).percentMax) {
                luckIndex = i;
                state = MyData.luckData.get(i).id;
                break;
            }
        }
        int[] result = new int[2];
        int num = 0;
        int petID = 0;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // Both chance bounds are inclusive. If no entry covers rand, num stays 0 and
                // result stays {0, 0}, while the switch below still runs for state with num 0.
                int rand = GTools.getRandom(0, 1000);
                for (int k = 0; k < MyData.luckData.get(luckIndex).luck.length; k++) {
                    if (rand >= MyData.luckData.get(luckIndex).luck[k].chanceMin && rand <= MyData.luckData.get(luckIndex).luck[k].chanceMax) {
                        num = MyData.luckData.get(luckIndex).luck[k].num;
                        result[0] = state;
                        result[1] = num;
                        break;
                    }
                }
                break;
            }
            case 7:
                // Repeats until isHave reports the drawn pet as unowned. If no entry covers rand,
                // petID keeps its previous value and another roll follows. If every pet reachable
                // in petMin..petMax is owned, this never ends.
                do {
                    int rand = GTools.getRandom(petMin, petMax);
                    for (int k = 0; k < MyData.luckData.get(luckIndex).luck.length; k++) {
                        if (rand >= MyData.luckData.get(luckIndex).luck[k].chanceMin && rand <= MyData.luckData.get(luckIndex).luck[k].chanceMax) {
                            petID = MyData.luckData.get(luckIndex).luck[k].luckPetId;
                            result[0] = state;
                            result[1] = petID;
                            break;
                        }
                    }
                } while (isHave(petID));
                break;
            default:
                break;
        }
        switch (state) {
            case 0:
                MyData.gameData.setOpenRelay(num + MyData.gameData.getOpenRelay());
                break;
            case 1:
                MyData.gameData.setOpenSprint(num + MyData.gameData.getOpenSprint());
                break;
            case 2:
                MyData.gameData.setOpenDeathFly(num + MyData.gameData.getOpenDeathFly());
                break;
            case 3:
                MyData.gameData.setShield(num + MyData.gameData.getShield());
                break;
            case 4:
                MyData.gameData.setPower(MyData.gameData.getPower() + num);
                // menuBar is removed from the ui layer and rebuilt by initMenuBar instead of being
                // updated in place.
                GStage.removeActor(GLayer.ui, menuBar);
                initMenuBar();
                saveMedalData(9, num);
                break;
            case 5:
                MyData.gameData.setGold(num + MyData.gameData.getGold());
                // goldNum and diamondNum must exist before a gold or diamond prize lands here.
                goldNumber = MyData.gameData.getGold();
                goldNum.setNum(goldNumber);
                break;
            case 6:
                MyData.gameData.setDiamond(num + MyData.gameData.getDiamond());
                diamondNumber = MyData.gameData.getDiamond();
                diamondNum.setNum(diamondNumber);
                break;
            case 7:
                // The size counter is kept apart from the list, so both are bumped together.
                MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
                MyData.gameData.getPetHave().add(petID);
                MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                MyData.gameData.setPetSelectId(petID);
                saveMedalData(25, 0);
                break;
        }
        // Written after every draw that is not handed to a nested call, including zero prizes.
        GRecord.writeRecord(0, MyData.gameData);
        return result;
    }

    private float getchoujiangRotation(MyImage image) {
        float[] pro = {67.5f, 157.5f, 247.5f, 337.5f, 292.5f};
        // (int)(Math.random() * 4) yields 0..3, so 292.5 is only reached through isLogin.
        int a = (int) (0 + Math.random() * (5 - 1));
        float angle = pro[a];
        if (isLogin) {
            a = 4;
            angle = pro[a];
        }
        // The result is how far to turn from the current rotation: four full turns plus the gap to
        // the target. Example: rotation 100 and angle 67.5 give 67.5 + 1440 - 100 = 1407.5.
        float r = angle + 4 * 360 - image.getRotation() % 360;
        // Exact float comparison holds because angle is always copied from pro. The reward is
        // granted here, before any spin is shown, and index 4 grants nothing.
        if (angle == 67.5f) {
            MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
            choujiangIndex = 0;
        } else if (angle == 157.5f) {
            MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
            choujiangIndex = 1;
        } else if (angle == 247.5f) {
            MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 10);
            choujiangIndex = 2;
        } else if (angle == 337.5f) {
            MyData.gameData.setGold(MyData.gameData.getGold() + 500);
            choujiangIndex = 3;
        } else if (angle == 292.5f) {
            choujiangIndex = 4;
        }
        return r;
    }

    /**
     * Needs guanggao, shopAtlas and shopBase loaded. ggButton and lingqu share position 31,402.
     * lingqu is added later, so when visible it sits on top and takes the touches.
     */
    private void ggLibao() {
        MyImage imgbg = new MyImage(guanggao.findRegion("ggshangchen001"), 31,
                125, 0, true);
        imgbg.setSize(194, 317);
        imgbg.setName("gglibao");

        ggButton = new MyImgButton(guanggao.findRegion("ggbutton1"), guanggao.findRegion("ggbutton1"),
                31, 402, "ggbutton1", 0);
        ggButton.setCanDrawOutside(true);

        num1 = new MyNumber(shopAtlas.findRegion("029"), ggButton.getX() + ggButton.getWidth() / 2 + 10,
                ggButton.getY() + ggButton.getHeight() / 4 + 2, 0, 0,
                GameData2.numerator, 10);
        num2 = new MyNumber(shopAtlas.findRegion("029"), ggButton.getX() + ggButton.getWidth() / 2 + 45,
                ggButton.getY() + ggButton.getHeight() / 4 + 2, 0, 0,
                GameData2.denominator, 10);

        shopBase.addActor(imgbg);
        shopBase.addActor(ggButton);
        shopBase.addActor(num1);
        shopBase.addActor(num2);

        lingqu = new MyImgButton(guanggao.findRegion("guanggao6"), guanggao.findRegion("guanggao6"),
                31, 402, "lingqu", 0);
        lingqu.setCanDrawOutside(true);
        if (GameData2.numerator != GameData2.denominator) {
            lingqu.setVisible(false);
        } else {
            lingqu.setVisible(true);
        }

        if (!GameData2.isThrough) {
            lingqu.setColor(255, 255, 255, 255);
        }
        shopBase.addActor(lingqu);

        ggButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ggButton.setColor(Color.GRAY);
                num1.setColor(Color.GRAY);
                num2.setColor(Color.GRAY);
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ggButton.setColor(255, 255, 255, 255);
                num1.setColor(255, 255, 255, 255);
                num2.setColor(255, 255, 255, 255);
                // Views are counted only while numerator is under 5.
                if (GameData2.numerator < 5) {
                    once = true;
                    GMain.payInter.showAd(-1, new ShowAdCallBack() {
                        @Override
                        public void fail() {

                        }

                        @Override
                        public void success() {
                            // once lets only the first success callback after a tap count a view.
                            if (once) {
                                once = false;
                                GameData2.numerator++;
                                if (GameData2.numerator == GameData2.denominator) {
                                    lingqu.setVisible(true);
                                }
                                num1.setNum(GameData2.numerator);
                                num2.setNum(GameData2.denominator);
                                // writeDay is called after every change to the GameData2 counters.
                                GameData2.writeDay();
                            }
                        }

                        @Override
                        public void click() {

                        }

                        @Override
                        public void cancel() {
                            PopUp.popupPrompt(4);
                        }
                    });
                }
            }
        });

        lingqu.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                lingqu.setColor(Color.GRAY);
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!GameData2.isThrough) {
                    PopUp.linqu(0, 15, 500, 1);
                    // A claim below 5 restarts the count with a target 2 higher. After 3/3 the
                    // counter shows 0/5, and the next claim, at 5/5, sets isThrough instead. From
                    // then on, taps go to payInter.tips.
                    if (GameData2.numerator >= 5) {
                        GameData2.isThrough = true;
                        GameData2.writeDay();
                    } else {
                        lingqu.setColor(255, 255, 255, 255);
                        lingqu.setVisible(false);
                        GameData2.numerator = 0;
                        GameData2.denominator += 2;
                        num1.setNum(GameData2.numerator);
                        num2.setNum(GameData2.denominator);
                        GameData2.writeDay();
                    }
                } else {
                    GMain.payInter.tips();
                }
            }
        });
    }

    /**
     * Shows s on the mmost layer, replacing any current hint. publicAtlas and chengJiu_JieSsuo
     * must be set first, and y lifts the whole group.
     */
    public static void hint(String s, BitmapFont f, Color c, float y) {
        if (hintGroup != null) {
            // clear drops the old group's actions too, so its pending steps, which read the static
            // hintGroup, never act on the new one.
            hintGroup.clear();
            hintGroup.remove();
        }
        hintGroup = new GGroupEx();
        hintGroup.setOrigin(424, 110);
        Label.LabelStyle labelStyle = new Label.LabelStyle(f, c);
        Label hintString = new Label(s, labelStyle);
        // Centers the label on x 424 and y 20.
        hintString.setPosition(424 - hintString.getWidth() / 2, 240 - hintString.getHeight() / 2 - 220);
        MyImage base = new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
        hintGroup.setPosition(0, y);
        // Timeline: particle burst, a 2 s hold, then 11 steps 0.04 s apart, each cutting alpha by
        // 0.1 (1.0 down to about 0.0 over 0.44 s), then cleanup.
        SequenceAction a = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
                return true;
            }
        }), Actions.delay(2f),
                Actions.repeat(11, Actions.sequence(
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                // alpha is static and reset to 1 only by the final step, so a hint
                                // replaced mid-fade leaves it lowered for the next one. This line
                                // only clamps values above 1.
                                if (alpha >= 1) alpha = 1f;
                                hintGroup.setColor(1, 1, 1, alpha);
                                alpha -= 0.1;
                                return true;
                            }
                        }),
                        Actions.delay(0.04f))),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        alpha = 1f;
                        hintGroup.remove();
                        base.remove();
                        hintString.remove();
                        GStage.removeActor(GLayer.mmost, hintGroup);
                        return true;
                    }
                }));
        hintGroup.addAction(a);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);
        GStage.addToLayer(GLayer.mmost, hintGroup);
    }

    private void initActivityCenter() {
        isActivity = true;
        GShapeSprite shapeSprite = new GShapeSprite();
        // The mask covers the whole 848x480 area under the panel, tinted with mengBanColor.
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(mengBanColor);
        Group group = new Group();
        group.addActor(shapeSprite);
        GStage.addToLayer(GLayer.top,group);
        MyImage activityBack = new MyImage(activityCenterAtlas.findRegion("003"),50,0,0);

        final GGroupEx activityGroup = new GGroupEx();
        GClipGroup clipGroup = new GClipGroup();
        // Buttons are laid out 178 px apart from x=78, so this 705 px wide window shows about four
        // of them at once (4*178=712).
        clipGroup.setClipArea(78,129,705,308);
        clipGroup.addActor(activityGroup);
        // Without arrows or dragging, the strip stays at this offset. -178*5 = -890 moves room5
        // (at 78+5*178=968) to x=78, the window's left edge. -178 does the same for room1, which
        // is the first button when room0 is not created.
        if(MySwitch.isMMMB || MyGift.isCaseA == 0)
            activityGroup.setPosition(-178*5,0);
        else if (!MySwitch.openActivity)
            activityGroup.setPosition(-178,0);
        group.addActor(clipGroup);

        // room0 exists only when openActivity is on; otherwise the loop starts at room1.
        int posX = 1;
        if (MySwitch.openActivity)
            posX = 0;
        // The "room"+i names are what touchUp matches against. Only room0 to room6 are created
        // here.
        for (int i = posX; i < 7; i++) {
            MyImgButton activity = new MyImgButton(
                    activityCenterAtlas.findRegion(i + "a"), activityCenterAtlas.findRegion(i + "a"), 78 + i * 178, 129, "room" + i,0);
            if (!MySwitch.isXiaoMi){
                activityGroup.addActor(activity);
                // When autoAddGift() is false, rooms 5 and 6 move one slot left. autoAddGift() is
                // evaluated on every pass of the loop, not only when i > 4.
                if (!MyGift.autoAddGift() && i > 4){
                    activity.setX(activity.getX() - 178);
                }
            }else{
                // On XiaoMi room5 is never added and room6 shifts into its slot, so the strip has
                // one button fewer.
                if (i != 5){
                    activityGroup.addActor(activity);
                }
                if (i > 5){
                    activity.setX(activity.getX() - 178);
                }
            }
        }
        MyImgButton btnGo = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 718, 54, "close",0);
        group.addActor(activityBack);
        group.addActor(btnGo);

        // Arrows and drag scrolling exist only in this branch; otherwise the strip keeps the
        // offset set above.
        if (!MySwitch.isMMMB && MyGift.isCaseA != 0){
            ui_JinJie_JianTou_L.create(40,253,group);
            ui_JinJie_JianTou_R.create(825,253,group);

            // Scroll limits are whole 178 px slots: -534 is three slots and -712 four. XiaoMi gets
            // one slot less because room5 is dropped. Without openActivity the range starts at
            // -178, matching the initial offset.
            float freeDistance = MySwitch.isXiaoMi? - 534 : -712;
            if (!MySwitch.openActivity)
                activityGroup.addListener(moveXDrag(activityGroup,-178,-712,178));
            else
                activityGroup.addListener(moveXDrag(activityGroup,0,freeDistance,178));
        }
        // touchDown claims only MyImgButton targets, so touchUp below fires only for buttons. Taps
        // on the mask or background are not claimed.
        group.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!(event.getTarget() instanceof MyImgButton)){
                    return false;
                }else {
                    return true;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release that ends a drag only clears the flag, so scrolling the strip does not
                // trigger the button under the finger.
                if (!isPetChoiceDragged) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("room0")){
                        initEndlessFont();
                    }
                    if (actor.getName().equals("room1")){
                        initEndless();
                    }
                    if (actor.getName().equals("room2")){
                        initBossOrChaseHongBaoPattern(true);
                    }
                    if (actor.getName().equals("room3")) {
                        initBossOrChaseHongBaoPattern(false);
                    }
                    if (actor.getName().equals("room4")) {
                        initFirstCharge();
                    }
                    if (actor.getName().equals("room5")) {
                        initRoleGift(false);
                    }
                    if (actor.getName().equals("room6")) {
                        initMountGift();
                    }
                    if (actor.getName().equals("room7")) {
                        modelType = 1;
                        // The music is started and then paused if the player has music off, so the
                        // track is loaded but silent.
                        GSound.initMusic("bigmap.ogg");
                        GSound.playMusic();
                        if (!MyData.gameData.isMusic()) {
                            GSound.pauseMusic();
                        }
                        // clearAllLayers has to run before the rebuild, or it would wipe the new
                        // menu bar and map.
                        GStage.clearAllLayers();

                        initMenuBar();
                        initLuckDraw();
                        initBigMap();

                        // The particle sprites are freed and nulled so a later pass does not free
                        // them again.
                        if (juqing != null) {
                            juqing.free();
                            juqing = null;
                        }
                        if (tiaozhan != null) {
                            tiaozhan.free();
                            tiaozhan = null;
                        }
                    }
                    if (actor.getName().equals("close")){
                        // The panel is taken off the top layer, detached and cleared, which also
                        // drops this listener.
                        isActivity = false;
                        GStage.removeActor(GLayer.top,group);
                        group.remove();
                        group.clear();
                    }
                }else {
                    isPetChoiceDragged = false;
                }
            }
        });
    }

    /**
     * 幸运转盘
     */
    public static void initActivityLuckDraw(boolean isOpenActivity) {
        MyDrawLotteryGroup myActivityLuckDraw = new MyDrawLotteryGroup(isOpenActivity);
        // In ranking mode the lottery goes on the most layer instead of top.
        if (!MySwitch.isRanking){
            GStage.addToLayer(GLayer.top, myActivityLuckDraw);
        }else {
            GStage.addToLayer(GLayer.most, myActivityLuckDraw);
        }
    }

    /**
     * Gift panel. isMenu true means it was opened from the bottom bar: keyId becomes 5, and
     * closing rebuilds the bottom bar. Otherwise closing only clears the top layer.
     */
    private void initAtive(final boolean isMenu) {
        if(isMenu){
            keyId = 5;
        }
        ative = new GGroupEx();
        // Starts one screen height (480) off and slides to (0,10) in 0.3 s at the end of this
        // method.
        ative.setPosition(0, -480);
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(mengBanColor);
        // The mask goes straight onto the top layer rather than into ative, so it stays still
        // while the panel slides. clearLayer(top) on close removes both.
        GStage.addToLayer(GLayer.top, shapeSprite);
        MyImage small_gaint_back = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
        MyImage bait_bj = new MyImage(giftAtlas.findRegion("013"), 424, 150, 4, true);
        MyImage character_hao_g = new MyImage(giftAtlas.findRegion("005"), 424, 281, 4, true);
        MyImgButton back = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 357, 365, "back",0);
        MyImage combat_bj = new MyImage(giftAtlas.findRegion("012"), 193, 178, 0);
        //粒子
        petbg = particle_petbj.create(635,187,ative);
        petbg.setScale(0.3f,0.3f);
        MyImage haohuadanchuang_10jia = new MyImage(publicAtlas.findRegion("002"), 595, 157, 0);
        haohuadanchuang_10jia.setScale(0.77f);
        MyNumber character_hao_shuzi_cnt = new MyNumber(giftAtlas.findRegion("009"), 465, 161, 0, 0, MyData.gameData.getActiveValue(), 10);
        MyImage roleCnt = new MyImage(giftAtlas.findRegion("004"), 194, 179, 0);
        // The bar fills per hundred points: clip width is (value % 100)/100 of the image. For
        // example, 250 gives 50, which is half width. At 600 or more no clip is applied and the
        // bar shows full.
        if (MyData.gameData.getActiveValue() < 600) {
            roleCnt.setClipArea(giftAtlas.findRegion("004").getRegionX(), giftAtlas.findRegion("004").getRegionY() - giftAtlas.findRegion("004").getRegionHeight(), MyData.gameData.getActiveValue() % 100 / 100f * roleCnt.getWidth(), roleCnt.getHeight());
        }
        MyNumber roleNum1 = new MyNumber(giftAtlas.findRegion("008"), 351, 182, 2, 0, MyData.gameData.getActiveValue() % 100, 10);
        // At exactly 600, value % 100 would read 0, so the counter is forced to 100 to match the
        // full bar. roleNum2 is the fixed 100 shown beside it.
        if (MyData.gameData.getActiveValue() == 600) {
            roleNum1.setNum(100);
        }
        MyImage bs = new MyImage(giftAtlas.findRegion("007"), 366, 182, 0);
        MyNumber roleNum2 = new MyNumber(giftAtlas.findRegion("008"), 376, 182, 0, 0, 100, 10);
        ative.addActor(small_gaint_back);
        ative.addActor(bait_bj);
        ative.addActor(character_hao_g);
        ative.addActor(back);
        ative.addActor(combat_bj);
        ative.addActor(petbg);
        ative.addActor(haohuadanchuang_10jia);
        ative.addActor(character_hao_shuzi_cnt);
        ative.addActor(roleCnt);
        ative.addActor(roleNum1);
        ative.addActor(bs);
        ative.addActor(roleNum2);
        ative.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!(event.getTarget() instanceof MyImgButton)){
                    return false;
                }else {
                    return true;
                }
            
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer closes the panel.
                if (event.getPointer() == 0) {
                    if (event.getTarget().getName().equals("back")) {
                        GSound.playSound("u_cancel.ogg");
                        changeAtiveAction();
                        // The 0.4 s delay lets changeAtiveAction play before the top layer is
                        // cleared. The same DelayAction is placed in both sequences, but only one
                        // of them is ever added.
                        DelayAction actionTime = Actions.delay(0.4f);
                        SequenceAction temp = Actions.sequence(actionTime,
                                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        GStage.clearLayer(GLayer.top);
                                        initBeginBottom(true);
                                        // Side addition panels are shown in mode 1 with a nonzero
                                        // rankId, so they are redrawn along with the bottom bar.
                                        if(modelType == 1&& rankId != 0){
                                            rightAddition(rankId);
                                            leftAddition();
                                        }

                                        return true;
                                    }
                                }));
                        Action temp2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.clearLayer(GLayer.top);
                                return true;
                            }
                        });
                        if(!isMenu){
                            ative.addAction(Actions.sequence(actionTime,temp2));
                        }else{
                            ative.addAction(temp);
                        }
                    }
                }
            }
        });
        MoveToAction temp = Actions.moveTo(0, 10, 0.3f, Interpolation.pow5Out);
        ative.addAction(temp);
        GStage.addToLayer(GLayer.top, ative);
    }

    /**
     * Builds the bottom bar. isAction slides it from an offset of 200 to 0 over 0.5 s.
     */
    private void initBeginBottom(boolean isAction) {
        keyId = 1;
        // The old bar is detached and cleared before bottomMein() builds a new one. act7 must be
        // non-null afterwards, because the listener is attached to it right away.
        if (act7 != null) {
            act7.remove();
            act7.clear();
        }
        bottomMein();
        act7.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor target = event.getTarget();
                // These four names are accepted even when the target is not a MyImgButton. Other
                // non-button targets are refused, so touchUp never sees them.
                if (target.getName() != null && (target.getName().equals("gift") || target.getName().equals("car") || target.getName().equals("pet") || target.getName().equals("character"))){
                    return true;
                }else if (!(target instanceof MyImgButton)){
                    return false;
                }else {
                    return true;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same drag guard as the activity strip: a release that ends a drag only resets
                // isBeginDragged.
                if(!isBeginDragged){
                    if (event.getPointer() == 0) {
                        Actor actor = event.getTarget();
                        if (actor.getName().equals("character")) {
                            GSound.playSound("u_buttom.ogg");
                            // Character, pet, car, set and gift share one slide-out pattern.
                            // Outside mode 1, the left addition and medal retract, with a 0.3 s
                            // wait. In mode 1 with rankId 0 nothing retracts, so 0.1 s is enough.
                            // Otherwise the left and right additions retract (0.3 s). The map and
                            // sprite layers are cleared only after the wait, so the retract
                            // animations can finish.
                            if(MyData.gameData.getUnlock()[2] != 0){//unlock
                                DelayAction actionTime = null;
                                if(modelType != 1){
                                    changeLeftAddition();
                                    changeMedalAction();
                                    actionTime = Actions.delay(0.3f);
                                } else if(rankId == 0){
                                    actionTime = Actions.delay(0.1f);
                                }else{
                                    changeLeftAddition();
                                    changeRightAddition();
                                    actionTime = Actions.delay(0.3f);
                                }
                                changeBeginBottom();
                                SequenceAction temp = Actions.sequence(actionTime,
                                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                            @Override
                                            public boolean run(float delta, Actor actor) {
                                                GStage.clearLayer(GLayer.map);
                                                GStage.clearLayer(GLayer.sprite);
                                                initRoleChoice(false);
                                                return true;
                                            }
                                        }));
                                act7.addAction(temp);
                            }else{//locked
                                System.out.println("点击开始");
                                title(2);
                            }
                        }
                        if (actor.getName().equals("pet")) {
                            GSound.playSound("u_buttom.ogg");
                            // Pet uses unlock slot 3 and shows title(4) when locked.
                            if(MyData.gameData.getUnlock()[3] != 0){//unlock
                                DelayAction actionTime = null;
                                if(modelType != 1){
                                    changeLeftAddition();
                                    changeMedalAction();
                                    actionTime = Actions.delay(0.3f);
                                } else if(rankId == 0){
                                    actionTime = Actions.delay(0.1f);
                                }else{
                                    changeLeftAddition();
                                    changeRightAddition();
                                    actionTime = Actions.delay(0.3f);
                                }
                                changeBeginBottom();
                                SequenceAction temp = Actions.sequence(actionTime,
                                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                            @Override
                                            public boolean run(float delta, Actor actor) {
                                                GStage.clearLayer(GLayer.map);
                                                GStage.clearLayer(GLayer.sprite);
                                                initPetChoice(true);
                                                return true;
                                            }
                                        }));
                                act7.addAction(temp);
                            }else{//locked
                                title(4);

                            }
                        }
                        if (actor.getName().equals("car")) {
                            GSound.playSound("u_buttom.ogg");
                            // Car is gated by unlock slot 2, the same slot as character, and shows
                            // the same title(2) when locked.
                            if(MyData.gameData.getUnlock()[2] != 0){//unlock
                                DelayAction actionTime = null;
                                if(modelType != 1){
                                    changeLeftAddition();
                                    changeMedalAction();
                                    actionTime = Actions.delay(0.3f);
                                } else if(rankId == 0){
                                    actionTime = Actions.delay(0.1f);
                                }else{
                                    changeLeftAddition();
                                    changeRightAddition();
                                    actionTime = Actions.delay(0.3f);
                                }
                                changeBeginBottom();
                                SequenceAction temp = Actions.sequence(actionTime,
                                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                            @Override
                                            public boolean run(float delta, Actor actor) {
                                                GStage.clearLayer(GLayer.map);
                                                GStage.clearLayer(GLayer.sprite);
                                                initMountChoice(true);
                                                return true;
                                            }
                                        }));
                                act7.addAction(temp);
                            }else{//locked
                                title(2);

                            }
                        }
                        if (actor.getName().equals("set")) {
                            GSound.playSound("u_btn_click.ogg");
                            DelayAction actionTime = null;
                            if(modelType != 1){
                                changeLeftAddition();
                                changeMedalAction();
                                actionTime = Actions.delay(0.3f);
                            } else if(rankId == 0){
                                actionTime = Actions.delay(0.1f);
                            }else{
                                changeLeftAddition();
                                changeRightAddition();
                                actionTime = Actions.delay(0.3f);
                            }
                            changeBeginBottom();
                            SequenceAction temp = Actions.sequence(actionTime,
                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            // Settings clears only the sprite layer; the map layer
                                            // stays.
                                            GStage.clearLayer(GLayer.sprite);
                                            initSet(false);
                                            return true;
                                        }
                                    }));
                            act7.addAction(temp);
                        }
                        if (actor.getName().equals("haohualibao")) {
                            GSound.playSound("u_buttom.ogg");
                            // The shop opens after a fixed 0.2 s without retracting the side
                            // panels.
                            DelayAction actionTime = Actions.delay(0.2f);
                            SequenceAction temp = Actions.sequence(actionTime,
                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            GStage.clearLayer(GLayer.sprite);
                                            shop(true, 2);
                                            return true;
                                        }
                                    }));
                            changeBeginBottom();
                            act7.addAction(temp);

                        }
                        if (actor.getName().equals("achievement")) {

                            GSound.playSound("u_btn_click.ogg");
                            // The medal panel opens at once, with no bottom-bar transition.
                            initMedal(true);

                        }

                        if (actor.getName().equals("gift")) {
                            DelayAction actionTime = null;
                            if (modelType != 1) {
                                changeLeftAddition();
                                changeMedalAction();
                                actionTime = Actions.delay(0.3f);
                            } else if (rankId == 0) {
                                actionTime = Actions.delay(0.1f);
                            } else {
                                changeLeftAddition();
                                changeRightAddition();
                                actionTime = Actions.delay(0.3f);
                            }
                            // temp runs only when the gift count is zero. A positive count opens
                            // the gift screen immediately instead, and a negative count does
                            // nothing.
                            SequenceAction temp = Actions.sequence(actionTime,
                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                        @Override
                                        public boolean run(float delta, Actor actor) {
                                            GStage.clearLayer(GLayer.map);
                                            GStage.clearLayer(GLayer.sprite);
                                            initAtive(true);
                                            return true;
                                        }
                                    }));
                            if (MyData.gameData.getGiftNum() != 0) {
                                if (MyData.gameData.getGiftNum() > 0) {
                                    GSound.playSound("u_open_treasure.ogg");
                                    GStage.clearLayer(GLayer.map);
                                    initGetGift(true);
                                }
                            } else {
                                GSound.playSound("u_btn_click.ogg");
                                changeBeginBottom();
                                act7.addAction(temp);
                            }
                        }
                    }
                }else{
                    isBeginDragged = false;
                }
            }
        });
        if (isAction) {
            act7.setPosition(0, 200);
            MoveToAction temp = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
            act7.addAction(temp);
        }
    }

    /**
     * Builds every big-map layer from MyData.gameData. In bigMapPlace, odd indices (i * 2 + 1)
     * hold rank buttons and even indices (i * 2) hold the path segment leading to rank i. Reads
     * getRankOpen() up to index 61, so that array needs at least 62 entries.
     */
    private void initBigMap(){
        bigMap = new GGroupEx();
        bigMap1 = new GGroupEx();
        bigMap2 = new GGroupEx();
        bigMap3 = new GGroupEx();
        bigMapButton = new GGroupEx();
        bigMapStep = new GGroupEx();
        bigMapParticle = new GGroupEx();

        // Finds the last opened rank (open, with the next one closed) and scrolls to it. If there
        // is none, mapX keeps its current value.
        for(int i = 0; i < 60; i++){
            if(MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i+1] == 0){
                System.out.println("wwwwwww"+String.valueOf(MyData.bigMapPlace.get(i * 2 + 1)) == null);
                System.out.println("qqqqqq"+MyData.bigMapPlace == null);
                mapX = MyData.bigMapPlace.get(i * 2 + 1).getX();
                break;
            }
        }

        // Caps the scroll target, then shifts the foreground groups left by mapX - 600 (never
        // right). The background groups move by a fraction of that offset. For example, mapX =
        // 2000 gives a 1400 shift: bigMap1 moves about 123, bigMap2 about 548, bigMap3 by 735.
        mapX = Math.min(6278, mapX);
        bigMap.setPosition(bigMap.getX()-Math.max(0, (mapX-600)), 0);
        bigMapStep.setPosition(bigMapStep.getX()-Math.max(0, (mapX-600)), 0);
        bigMapButton.setPosition(bigMapButton.getX()-Math.max(0, (mapX-600)), 0);
        bigMap1.setPosition((float)(bigMap1.getX()-Math.max(0, (mapX-600)*0.08799299)), 0);
        bigMap2.setPosition((float)(bigMap2.getX()-Math.max(0, (mapX-600)*0.39123576)), 0);
        bigMap3.setPosition((float)(bigMap3.getX()-Math.max(0, (mapX-600)*0.525)), 0);
        bigMapParticle.setPosition(bigMapParticle.getX()-Math.max(0, (mapX-600)), 0);
        /**------------------------------------------远景-----------------------------**/
        GAssetsManager.getTextureRegion("001.jpg");
        MyImage back = new MyImage("001.jpg", 0, 0, 0);
        bigMap1.addActor(back);

        MyImage qiqiu = new MyImage(bigMapTextureBase.findRegion("006"), 35, 363, 0, true);
        MyImage xunlu = new MyImage(bigMapTextureBase.findRegion("007"), 87, 0, 0, true);
        MyImage longxue = new MyImage(bigMapTextureBase.findRegion("008"), 724, 0, 0, true);
        MyImage fengche = new MyImage(bigMapTextureBase.findRegion("009"), 444, 243, 0, true);
        MyImage caihong = new MyImage(bigMapTextureBase.findRegion("010"), 918, 210, 0, true);
        MyImage shuijing = new MyImage(bigMapTexture.findRegion("s056"), 778, 16, 0, true);
        MyImage xiaowu = new MyImage(bigMapTextureBase.findRegion("002"), 1308, 0, 0, true);
        MyImage dou = new MyImage(bigMapTextureBase.findRegion("000"), 1768, 80, 0, true);
        MyImage huosai = new MyImage(bigMapTextureBase.findRegion("001"), 2508, 70, 0, true);
        MyImage laongFeng = new MyImage(bigMapTextureBase.findRegion("003"), 1900, 68, 0, true);
        MyImage shamo = new MyImage(bigMapTextureBase.findRegion("004"), 2508, 0, 0, true);
        MyImage f1 = new MyImage(bigMapTextureBase.findRegion("005"), 2238, 100, 0, true);

        bigMap2.addActor(qiqiu);
        bigMap2.addActor(xunlu);
        bigMap2.addActor(longxue);
        bigMap2.addActor(fengche);
        bigMap2.addActor(caihong);
        bigMap2.addActor(shuijing);
        bigMap2.addActor(xiaowu);
        bigMap2.addActor(laongFeng);
        bigMap2.addActor(dou);
        bigMap2.addActor(shamo);
        bigMap2.addActor(f1);
        bigMap2.addActor(huosai);


        /**----------------------------------------星座图片------------------------------**/
        for(int i = 2; i < 8; i++) {

            // Regions a002..a007 sit 600 apart, starting at x = 270 (i = 7 gives 3270). Only i =
            // 2..5 get a particle effect centred on the image.
            MyImage I0 = new MyImage(bigMapTexture.findRegion("a00"+i), 270+(i-2)*600, 30, 0, true);
            switch (i) {
                case 2:
                    xinzuoP1 = xinzuo1.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
                case 3:
                    xinzuoP2 = xinzuo2.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
                case 4:
                    xinzuoP3 = xinzuo3.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
                case 5:
                    xinzuoP4 = xinzuo4.create(I0.getX() + I0.getWidth() / 2, I0.getY() + I0.getHeight() / 2, bigMap3);
                    break;
            }
            bigMap3.addActor(I0);
        }


        // Chapter of the first closed rank, with ten ranks per chapter. mm = 12 gives (11) / 10 +
        // 1 = 2, and mm = 0 gives 1 because integer division truncates toward zero. If every rank
        // up to 61 is open, it stays 0.
        int times_1 = 0;
        for(int mm = 0; mm < 62; mm++){
            if(MyData.gameData.getRankOpen()[mm] == 0){
                times_1 = (mm - 1) / 10 + 1;
                break;
            }
        }

        String daiji1 = null;
        switch (times_1) {

            case 1:
                daiji1 = "jieluoni1";
                break;
            case 2:
                daiji1 = "yinsaiketasi1";
                break;
            case 3:
                daiji1 = "hundunjinghua1";
                break;
            case 4:
                daiji1 = "kuluonuomu1";
                break;
            case 5:
                daiji1 = "jiazuote1";
                break;
            case 6:
                daiji1 = "zuoge1";
                break;
        }

        MyImage daiji;
        if(times_1 > 6) {
            daiji = null;
        } else {
            // Index times_1 * 20 - 1 is the button of rank times_1 * 10, the chapter's last rank.
            // times_1 = 2 gives index 39, rank 20.
            daiji = new MyImage(petRole.findRegion(daiji1),MyData.bigMapPlace.get(times_1 * 20 - 1).getX()
                    + 35, MyData.bigMapPlace.get(times_1 * 20 - 1).getY() + 35, 5, true);
            // Bottom-centre origin, so scaling keeps the figure standing on the same point.
            daiji.setOrigin(daiji.getWidth() / 2, daiji.getHeight());
            daiji.setScale(0.76f);
        }

        /**龙人待机--------**/
        int longren = 0;
        // longren is the index of the first closed rank. Only 5, 15, ... 55 have their own region;
        // every other value falls back to "tama1".
        for(int i = 0; i < 62; i++){
            if(MyData.gameData.getRankOpen()[i] == 0){
                longren = i;
                break;
            }
        }
        String s_longren = "";
        switch (longren) {

            case 5:
                s_longren = "tama1";
                break;
            case 15:
                s_longren = "dijiarugu1";
                break;
            case 25:
                s_longren = "luobeilage1";
                break;
            case 35:
                s_longren = "yaligaila1";
                break;
            case 45:
                s_longren = "badun1";
                break;
            case 55:
                s_longren = "geerzan1";
                break;
            default:
                s_longren = "tama1";
                break;
        }
        // Index longren * 2 - 1 is the button of the last opened rank. longren = 15 gives index
        // 29, rank index 14, which matches the check at the end of the rank loop.
        MyImage longrenImage = new MyImage(petRole.findRegion(s_longren),MyData.bigMapPlace.get(longren * 2 - 1).getX()
                + 35 , MyData.bigMapPlace.get(longren * 2 -1).getY() + 35, 5, true);
        longrenImage.setScale(0.5f);
        longrenImage.setOrigin(longrenImage.getWidth() / 2, longrenImage.getHeight());

        System.err.println("MyData.gameData.isPlayCg()::"+MyData.gameData.isPlayCg());
        System.err.println("MyData.gameData.isGetXSlibao()::"+MyData.gameData.isGetXSlibao());
        if(MyData.gameData.isPlayCg()&&! MyData.gameData.isGetXSlibao()){
            System.err.println("0000-----");
            addTeachTYLB();
        }

        // Each tutorial step below is marked done instead of shown when progress has already
        // passed it.
        if(MyData.gameData.isGetXSlibao() && !MyData.gameData.isFinishTeachFirstRank()){
            if (MyData.gameData.getRankOpen()[1] != 1) {
                System.err.println("00002-----");
                addTeachRankBegin(1);
            }
            else{
                MyData.gameData.setFinishTeachFirstRank(true);
            }
        }
        /*升级龙人 + 进度完成*/
        if(MyData.gameData.isFinishTeachSecondRank() && !MyData.gameData.isRoleUp()){
            if(MyData.gameData.getRoleLev_0() <= 1){
                System.out.println("教学。。。。。1");
                if(MyGift.autoAddGift()){
                    addXRoleEnergy = true;
                    if(!isRoleAllBuy() && addXRoleEnergy && MyData.gameData.getRankOpen()[2] == 1){
                        int nextRankOpen = MyData.gameData.getRankOpen()[3];
                    }
                }
                else {
                    title(2);
                }
            }
            else{
                MyData.gameData.setRoleUp(true);
            }
        }
        if(MyData.gameData.isRoleUp() && !MyData.gameData.isMainQuestTeach()){
            if(MyData.gameData.getMainQusetId() > 1){
                MyData.gameData.setMainQuestTeach(true);
            }
            else{
                addTeachMainQuest();
            }
        }
        /*购买宠物 + 进度完成*/
        if(MyData.gameData.isFinishTeachThirdRank() && !MyData.gameData.isPetTeach()){
            if(MyData.gameData.getPetHave().indexOf(18) == -1){
                title(6);
            }else{
                MyData.gameData.setPetTeach(true);
            }
        }
        // jump is set when the frontier rank opens a new chapter, or on first launch. jump2 is set
        // when the frontier is any other rank. Both apply only while MyRank.isRankJustOpen, and
        // both are set at the frontier index before that same iteration uses them.
        boolean jump = false;
        boolean jump2 = false;
        for (int i = 0; i < 60; i++) {//遍历所有关卡位置并且设置所有关卡的图片，及相应动作
            if(MyRank.isRankJustOpen) {
                if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                    if ((i + 1) % 10 != 1) {
                        if ((i + 1) % 10 != 1) {
                            jump2 = true;
                        }
                    } else {
                        jump = true;
                    }
                }
            }

            //播放CG
            if (MyData.gameData.getRankOpen()[0] == 1 && MyData.gameData.getRankOpen()[1] == 0 && !MyData.gameData.isPlayCg()) {
                // Saved at once so the CG flag survives a restart. The setter also stops this
                // branch from running again in later iterations.
                MyData.gameData.setPlayCg(true);
                GRecord.writeRecord(0, MyData.gameData);
                jump = true;
            }

            String imgName = MyData.bigMapPlace.get(i * 2 + 1).getImgName();
            MyImage areaImage = new MyImage(buyItemAtlas.findRegion(imgName), MyData.bigMapPlace.get(i * 2 + 1).getX(), MyData.bigMapPlace.get(i * 2 + 1).getY(), 0, true);
            // The label shows the 1-based rank number, i + 1.
            MyNumber rankNum = new MyNumber(bigMapTexture.findRegion("s055"),
                    areaImage.getWidth() / 2 + areaImage.getX(), areaImage.getHeight() / 2 + areaImage.getY() - 21, 4, 0, i + 1, 10);

            // Star images are added before areaImage, so the button draws over them. Star counts
            // other than 1 to 3 add none.
            switch (MyData.gameData.getRankStar()[i]) {
                case 1:
                    MyImage img = new MyImage(bigMapTexture.findRegion("s052"), areaImage.getX() + 3, areaImage.getY() + 48, 0, true);
                    bigMapButton.addActor(img);
                    break;
                case 2:
                    MyImage img1 = new MyImage(bigMapTexture.findRegion("s052"), areaImage.getX() + 3, areaImage.getY() + 48, 0, true);
                    MyImage img2 = new MyImage(bigMapTexture.findRegion("s053"), areaImage.getX() + 25, areaImage.getY() + 52, 0, true);
                    bigMapButton.addActor(img1);
                    bigMapButton.addActor(img2);
                    break;
                case 3:
                    MyImage img3 = new MyImage(bigMapTexture.findRegion("s052"), areaImage.getX() + 3, areaImage.getY() + 48, 0, true);
                    MyImage img4 = new MyImage(bigMapTexture.findRegion("s053"), areaImage.getX() + 25, areaImage.getY() + 52, 0, true);
                    MyImage img5 = new MyImage(bigMapTexture.findRegion("s054"), areaImage.getX() + 47, areaImage.getY() + 48, 0, true);
                    bigMapButton.addActor(img3);
                    bigMapButton.addActor(img4);
                    bigMapButton.addActor(img5);
                    break;
            }

            MyImage newstepImage = null;
            if (i == 0) {
                newstepImage = null;
            } else {
                String newStepImgName = MyData.bigMapPlace.get(i * 2).getImgName();
                newstepImage = new MyImage(bigMapTexture.findRegion(newStepImgName), MyData.bigMapPlace.get(i * 2).getX(), MyData.bigMapPlace.get(i * 2).getY(), 0, true);
                if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                    // The path segment into the frontier rank animates with true after a chapter
                    // jump and with false after a normal unlock. Otherwise it gets no animation.
                    if (!jump) {
                        if (jump2) {
                            addStepAction(newstepImage, newStepImgName, false);
                        }
                    } else {
                        addStepAction(newstepImage, newStepImgName, true);
                    }
                }
                bigMapStep.addActor(newstepImage);
            }

            if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                if (jump == false) {
                    if (jump2) {
                        // Only boss ranks, where i + 1 is a multiple of 10, pass true as the last
                        // argument.
                        if ((i + 1) % 10 == 0) {
                            //bossRank
                            addNormalRankAction(areaImage, imgName, false, true);
                        } else if ((i + 1) % 5 == 0) {
                            addNormalRankAction(areaImage, imgName, false, false);

                        } else {
                            //rank
                            addNormalRankAction(areaImage, imgName, false, false);
                        }
                        addRankNumAction(rankNum, areaImage, false, i == 0 ? true : false);
                    }
                } else {
                    addBossRankAction(daiji, imgName, i + 1);
                    addNormalRankAction(areaImage, imgName, true, false);
                    addRankNumAction(rankNum, areaImage, true, i == 0 ? true : false);
                }
            }

            /**
             * -----------------------------------------------进入下一大关---------------------------------------
             */
            if ((i == 10 || i == 20 || i == 30 || i == 40 || i == 50) &&
                    MyData.gameData.getBigRankOpen()[i / 10] == 0 &&
                    MyData.gameData.getRankOpen()[i] == 1 &&
                    MyData.gameData.getRankOpen()[i + 1] == 0 &&
                    !MyRank.isRankJustOpen) {
                addBigRankSuo(areaImage, rankNum);
            }
            bigMapButton.addActor(areaImage);
            // The number is hidden on the frontier of ranks 5, 15, ... where longrenImage stands.
            // It is also hidden where (i + 1) / 10 equals times_1, which covers the rank daiji
            // stands on: times_1 = 2 hides index 19.
            if (MyData.gameData.getRankOpen()[i] != 0 || i == 0) {
                if ((!(i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54)
                        || MyData.gameData.getRankOpen()[i] != 1 || MyData.gameData.getRankOpen()[i + 1] != 0)
                        && (i + 1) / 10 != times_1) {
                    bigMapButton.addActor(rankNum);
                }
            } else {
                // Closed ranks other than 0 switch to the locked segment (name + "1") and the
                // locked button. For these ranks newstepImage is always set, because i > 0.
                newstepImage.setTextureRegion(bigMapTexture.findRegion(MyData.bigMapPlace.get(i * 2).getImgName() + "1"));
                areaImage.setTextureRegion(buyItemAtlas.findRegion("m007"));
            }

            //添加星星动画
            if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                // Highlight effect on the frontier rank only, 10 below its centre.
                pointhelo = particle_pointhelo.create(areaImage.getX() + areaImage.getWidth() / 2, areaImage.getY()
                        + areaImage.getHeight() / 2 - 10, bigMapParticle);
            }
            if (i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54) {
                if (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i + 1] == 0) {
                    if (jump2) {
                        // After a normal unlock the figure pops in: it starts at scale 0 and grows
                        // to the same 0.5 set above, after a 1.8 s delay.
                        longrenImage.setScale(0);
                        ScaleToAction scaleTo = Actions.scaleTo(0.5f,0.5f,0.5f, Interpolation.swingOut);
                        longrenImage.addAction(Actions.sequence(Actions.delay(1.8f),scaleTo));
                    }
                    bigMapButton.addActor(longrenImage);
                }
            }
        }
        // daiji is shown until rank index 60 opens.
        if (MyData.gameData.getRankOpen()[60] != 1)
            bigMapButton.addActor(daiji);

        // Invisible actor spanning the whole map width, so touches anywhere on bigMap hit
        // something and reach bigMapListener.
        map = new Actor();
        map.setBounds(0, 0, 6553, 480);
        bigMap.addActor(map);
        bigMap.addListener(bigMapListener);



        // Clouds cover every chapter from the first closed chapter start onward. For example, rank
        // 10 open and rank 20 closed gives clouds at 2630 through 5770.
        if (MyData.gameData.getRankOpen()[10] != 0) {
            if (MyData.gameData.getRankOpen()[20] != 0) {
                if (MyData.gameData.getRankOpen()[30] != 0) {
                    if (MyData.gameData.getRankOpen()[40] != 0) {
                        if (MyData.gameData.getRankOpen()[50] != 0) {
                        } else {
                            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
                        }
                    } else {
                        yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
                        yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
                    }
                } else {
                    yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
                    yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
                    yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
                }
            } else {
                yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
                yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
                yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
                yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
            }
        } else {
            yun_daiji1 = yun_daiji.create(1500, 240, bigMap);
            yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
            yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
            yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
        }
        // Reset only after the rank loop, so the unlock animations play once per unlock.
        MyRank.isRankJustOpen = false;

        // Added back to front: the background layers, then particles, path, buttons, and bigMap
        // last.
        GStage.addToLayer(GLayer.bottom, bigMap1);
        GStage.addToLayer(GLayer.bottom, bigMap2);
        GStage.addToLayer(GLayer.bottom, bigMap3);

        GStage.addToLayer(GLayer.bottom, bigMapParticle);
        GStage.addToLayer(GLayer.bottom, bigMapStep);
        GStage.addToLayer(GLayer.bottom, bigMapButton);
        GStage.addToLayer(GLayer.bottom, bigMap);


        //寻宝按钮
        final MyImgButton xunbaoButton = new MyImgButton(publicAtlas.findRegion("xunbao"),
                publicAtlas.findRegion("xunbao"), 720, 70, "xunbao",0);

        // The button is shown only when isCaseA != 0, but the listener below is attached either
        // way.
        if (MyGift.isCaseA != 0) {
            GStage.addToLayer(GLayer.bottom, xunbaoButton);

            xunbaopsSprite = particle_xunbao.create(xunbaoButton.getX() + xunbaoButton.getWidth() / 2,
                    xunbaoButton.getY() + xunbaoButton.getHeight() / 2, GLayer.bottom.getGroup());
        }

        xunbaoButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                changeBeginBottom();
                 // Short delay before clearing the layers and opening the lucky draw.
                 SequenceAction action = Actions.sequence(Actions.delay(0.2f),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                     @Override
                     public boolean run(float delta, Actor actor) {
                         GStage.clearLayer(GLayer.map);
                         GStage.clearLayer(GLayer.sprite);
                         initLuckDraw();
                         return true;
                     }
                 }));
                bigMap.addAction(action);
            }
        });
        if (!is4399) {
            addExperience();
        }
        if (!MySwitch.isOppoGift) {
            addNewcomer();
        }


        // Registers entries for ranks 1..n, stopping at the first closed rank.
        for (int kk = 0; kk < 60; kk++) {
            if (MyData.gameData.getRankOpen()[kk] == 0) {
                break;
            }
            addBigMapRankEnter(kk + 1);
        }

        if (MySwitch.isxiaoMiYuMi) {
            // Runs once per rank success because the flag is cleared.
            if (MyRank.isRankSuccess) {
                GMain.payInter.pause();
                MyRank.isRankSuccess = false;
            }
        }
    }

    private void initData() {
        initTextureAtlas();
        initParticle();
        MyData.loadMountData("mountData");
        MyData.loadRoleData("roleData");
        MyData.loadPetData("petData");
        // The static flag makes everything in this block run once per process, however many menu
        // instances are built. Mount, role and pet data above are reloaded on every call.
        if(!MyMainMenu.isLoad){
            initStataicParticle();
            MyData.loadMainQuestData("mainQuest");
            MyData.loadDropRankIDData("dropRankID");
            MyData.loadTaskData("task");
            MyData.loadRoleSkillData("roleSkill");
            MyData.loadGameData();
            // Offers whichever item is not yet owned. If both are purchased, saleID is 0. If only
            // the role is owned, it is 5. If only the mount is owned, it is 4. If neither is
            // owned, one of 4 and 5 is picked at random.
            if (MyData.gameData.isRolePurchased_2() || MyData.gameData.isMountPurchased_2()) {
                if (MyData.gameData.isRolePurchased_2()) {
                    if (MyData.gameData.isMountPurchased_2()) {
                        saleID = 0;
                    } else {
                        saleID = 5;
                    }
                } else {
                    saleID = 4;
                }
            } else {
                saleID = GTools.getRandom(4, 5);
            }
            // When the switch has been set, it overrides the saved settings, and music and sound
            // are always turned on or off together.
            if (MySwitch.isMusicSet) {
                if (!MySwitch.isMusic) {
                    MyData.gameData.setMusic(false);
                    MyData.gameData.setSound(false);
                } else {
                    MyData.gameData.setMusic(true);
                    MyData.gameData.setSound(true);
                }
            }
            MyData.loadLuckData("luck");
            initTimeCount();
            initTimeSaleTime();
            isPetFull();
            // The 60 flags are reset only on the first load and persist across later menu
            // instances.
            for (int i = 0; i < isCunNanDu.length; i++) {
                isCunNanDu[i] = false;
            }
            MyMainMenu.isLoad=true;
        }
    }

    private void initButtom() {
        GGroupEx buttom = new GGroupEx();
        GGroupEx buttom1 = new GGroupEx();
        MyImage buttom11 = new MyImage(buttomAtlas.findRegion("bottom4"), 125, 25,0,true);
        // Takes a separate region before flipping, so the atlas region used by the unflipped tiles
        // keeps its original orientation.
        TextureRegion region=new TextureRegion(buttomAtlas.findRegion("bottom4"));
        region.flip(true,false);
        MyImage buttom12 = new MyImage(region, 125 + buttom11.getWidth(), 25,0,true);
        MyImage buttom13 = new MyImage(buttomAtlas.findRegion("bottom4"), 125 + buttom11.getWidth() * 2, 25,0,true);
        MyImage buttom14 = new MyImage(region, 125 + buttom11.getWidth() * 3, 25,0,true);
        buttom1.addActor(buttom11);
        buttom1.addActor(buttom12);
        buttom1.addActor(buttom13);
        buttom1.addActor(buttom14);
        // Slides the strip left by two tile widths over 30 seconds, then snaps back to 0, forever
        // (-1 repeats without end). Because the tiles alternate normal and flipped, the pattern
        // repeats every two tiles, so the snap is invisible only while this distance equals
        // exactly two tile widths. For a 200-pixel tile, the strip moves to -400 and then jumps to
        // 0.
        buttom1.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(-region.getRegionWidth() * 2, 0, 30), Actions.moveTo(0, 0, 0))));
        buttom.addActor(buttom1);
        MyImage buttom21 = new MyImage(buttomAtlas.findRegion("bottom3"), 0, 0,0);
        MyImage buttom22 = new MyImage(buttomAtlas.findRegion("bottom1"), 237, 0,0);
        MyImage buttom23 = new MyImage(buttomAtlas.findRegion("bottom2"), 0, 384,0);
        buttom.addActor(buttom21);
        buttom.addActor(buttom22);
        buttom.addActor(buttom23);
        GStage.addToLayer(GLayer.bottom, buttom);
    }

    private void initBuypetSuccess(int petId) {
        final GShapeSprite gs = new GShapeSprite();
        // The 848x480 overlay covers the whole stage and blocks touches beneath it. The point
        // 424,240 used below is its center.
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        Group group = new Group();
        final MyPet pet = MyData.petData.get(petId);
        group.setScale(0.9F);
        GStage.addToLayer(GLayer.top, gs);
        MyImage light = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90, 4, true);
        MyImage petImage = new MyImage(petRole.findRegion(pet.getName()+"1"), 424, 240, 4,true);
        petImage.setOrigin(petImage.getWidth() / 2, petImage.getHeight() / 2);
        petbg = particle_petbj.create(424, 240, group);
        group.addActor(petImage);
        group.addActor(light);
        petImage.setScale(1.5f);
        group.setOrigin(424, 240);
        // The popup grows from 0.9 to full size in 0.3s with an overshoot, holds for 2s, and then
        // removes the overlay and clears the whole top layer at 2.3s. The 1.3s shrink-and-fade
        // steps below also end at 2.3s, so they finish just as the layer is cleared.
        group.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3f, Interpolation.swingOut), Actions.delay(2.0f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor a) {
                GStage.removeActor(GLayer.top, gs);
                GStage.clearLayer(GLayer.top);
                return true;
            }
        })));
        // Fits the pet into a 150x180 box without changing its aspect ratio by keeping the smaller
        // of the two scale factors. A 300x240 image gives 0.5 and 0.75, so it scales to 0.5.
        float begin1 = 150 / petImage.getWidth();
        float begin2 = 180 / petImage.getHeight();
        if (begin1 > begin2) {
            begin1 = begin2;
        }
        petImage.addAction(Actions.sequence(Actions.delay(1.3f), Actions.scaleTo(begin1, begin1, 1.0f)));
        SequenceAction seqq = Actions.sequence(Actions.delay(1.3f), Actions.scaleTo(0.6F, 0.6F, 1.0F));
        petbg.addAction(seqq);
        gs.addAction(Actions.sequence(Actions.delay(1.3F), Actions.alpha(0.01f, 1.0F)));
        DelayAction delay = Actions.delay(1.3F);
        AlphaAction seqq2 = Actions.alpha(0.01f, 1.0F);
        light.setOrigin(light.getWidth() / 2, 150);
        light.addAction(Actions.sequence(delay, seqq2));
        GStage.addToLayer(GLayer.top, group);
        // The info panel is added after the popup, so it is placed above it on the stage.
        initPetInfo(pet.getName(), petId, true);
    }

    private void initEndless() {
        GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        endless = new GGroupEx();
        MyImage bg = new MyImage(activityCenterAtlas.findRegion("7"), 424, 208,4);
        MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
        MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
        MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 335, "exchange", 0);
        endless.addActor(gs);
        endless.addActor(bg);
        endless.addActor(go);
        endless.addActor(no);
        endless.addActor(exchange);
        GStage.addToLayer(GLayer.top, endless);
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, endless);
            }
        });
        exchange.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // false selects the plain endless luck draw. The boss panel passes true.
                initActivityLuckDraw(false);
            }
        });

        go.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The flag is set before intoEndless, so that call already sees which mode was
                // chosen.
                isEndless=true;
                intoEndless();
            }
        });
        // The wheel tutorial is shown only after the house tutorial and only until the wheel
        // tutorial itself has been done.
        if (MyData.gameData.isHouseTeach() && !MyData.gameData.isTeachZhuanPan()) {
            addTeachZhuanpan();
        }
    }

    /**
     * 无尽活动界面
     */
    private void initEndlessFont() {
        GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        endless = new GGroupEx();
        MyImage bg = new MyImage(activityCenterAtlas.findRegion("huodong002"), 424, 208, 4);
        MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
        MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
        MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 335, "exchange", 0);
        endless.addActor(gs);
        endless.addActor(bg);
        endless.addActor(go);
        endless.addActor(no);
        endless.addActor(exchange);
        GStage.addToLayer(GLayer.top, endless);
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, endless);
            }
        });
        exchange.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ShuJiaFont shF=new ShuJiaFont();
                GStage.addToLayer(GLayer.top, shF);
            }
        });

        go.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same as the plain endless panel, but it sets isEndlessFont instead and opens
                // ShuJiaFont from the exchange button.
                isEndlessFont=true;
                intoEndless();
            }
        });
    }

    final void initFirstCharge() {
        // The first-charge panel opens only when MyGift.autoAddGift returns true. Otherwise a "not
        // yet open" hint is shown.
        if (MyGift.autoAddGift()) {
            MyFirstChargeGroup first = new MyFirstChargeGroup() {
                @Override
                public void goToShop() {
                    super.goToShop();
                    // The jump to the shop happens only once the pet tutorial is done. Otherwise
                    // only the base goToShop runs.
                    if(MyData.gameData.isPetTeach()){
                        modelType=1;
                        keyId=1;
                        GSound.initMusic("bigmap.ogg");
                        GSound.playMusic();
                        // The track is always loaded and started, then paused when music is off,
                        // so it is ready to resume later.
                        if(!MyData.gameData.isMusic())
                            GSound.pauseMusic();
                        // All layers are cleared before the menu bar, shop and map are rebuilt, so
                        // nothing from the previous screen stays on top.
                        GStage.clearAllLayers();
                        initMenuBar();
                        shop(true, 3);
                        initBigMap();
                        // The particles are freed and set to null so a later pass cannot free them
                        // twice.
                        if(juqing!=null){
                            juqing.free();
                            juqing=null;
                        }
                        if(tiaozhan!=null){
                            tiaozhan.free();
                            tiaozhan=null;
                        }
                    }
                }
            };
            GStage.addToLayer(GLayer.top, first);
        } else {
                hint("该此功能尚未开启！", buyFont, new Color(1, 1, 1, 1F), 60);
        }
    }

    private void initBossOrChaseHongBaoPattern(final boolean isBoss) {

        final GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        final GGroupEx bossPattern = new GGroupEx();
        MyImage bg = new MyImage(activityCenterAtlas.findRegion(isBoss ? "21" : "38"), 430, 208, 4);
        // The chase background image is offset by 30 left and 3 up from the shared boss position.
        if (!isBoss) {
            bg.setPosition(bg.getX() - 30, bg.getY() + 3);
        }

        MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("23"), activityCenterAtlas.findRegion("23"), 336, 397, "go", 0);
        MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
        MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("25"), activityCenterAtlas.findRegion("25"), 555, 320, "exchange", 0);

        // This field is replaced every time the panel opens, so it always points to the counter
        // currently on screen. The ticket counter below shows the count at the moment the panel
        // opened.
        hongbaoNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
        hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
        hongbaoNum.setPosition(637, 304);
        GNumSprite bossTicket = new GNumSprite(activityCenterAtlas.findRegion("37"), MyData.gameData.getBossTicket(), "x", 0, 0);
        bossTicket.setPosition(326, 92);

        bossPattern.addActor(gs);
        bossPattern.addActor(bg);
        bossPattern.addActor(go);
        bossPattern.addActor(no);
        bossPattern.addActor(exchange);
        bossPattern.addActor(hongbaoNum);
        // The ticket count is shown only in boss mode. Chase mode shows just the red-envelope
        // count.
        if (isBoss) {
            bossPattern.addActor(bossTicket);
        }
        GStage.addToLayer(GLayer.top, bossPattern);
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, bossPattern);
            }
        });
        exchange.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initActivityLuckDraw(true);
            }
        });

        go.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isBoss) {
                    chaseHongbao();
                } else {
                    initBossEnter();
                }
            }
        });
    }

    private void initBossEnter() {
        // The cost popup appears only when no ticket is left. With one or more tickets, the player
        // goes straight into the boss mode.
        if (MyData.gameData.getBossTicket() <= 0) {
            final GShapeSprite gs = new GShapeSprite();
            gs.createRectangle(true, 0, 0, 848, 480);
            gs.setColor(mengBanColor);
            final GGroupEx teachZhuanPan = new GGroupEx();
            MyImage house = new MyImage(activityCenterAtlas.findRegion("16"), 424, 208, 4);
            MyImgButton into = new MyImgButton(activityCenterAtlas.findRegion("14"), activityCenterAtlas.findRegion("14"), 458, 320, "go", 0);
            MyImgButton addVIP = new MyImgButton(activityCenterAtlas.findRegion("15"), activityCenterAtlas.findRegion("15"), 142, 320, "go", 0);
            MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 683, 85, "no", 0);
            teachZhuanPan.addActor(gs);
            teachZhuanPan.addActor(house);
            teachZhuanPan.addActor(into);
            teachZhuanPan.addActor(addVIP);
            teachZhuanPan.addActor(no);
            GStage.addToLayer(GLayer.top, teachZhuanPan);
            no.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    GStage.removeActor(GLayer.top, teachZhuanPan);
                }
            });

            into.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Entry without a ticket needs at least 20 diamonds. Below that, the player
                    // sees a plain hint, the gift pack, or the VIP offer, depending on the switch,
                    // VIP status and gift state.
                    if (MyData.gameData.getDiamond() < 20) {
                        if (MySwitch.isDXNoGift) {
                            hint("钻石不足！", buyFont, new Color(1, 1, 1, 1F), 60);
                        } else {
                            if (MyData.gameData.isVIP()) {
                                if (MySwitch.isDXNoGift || !MyGift.autoAddGift() || MyMainMenu.me.pass50()) {
                                    hint("钻石不足！", buyFont, new Color(1, 1, 1, 1F), 60);
                                } else {
                                    initLibao2(false, true);
                                }
                            } else {
                                initVIP();
                            }
                        }
                    } else {
                        // Both flags are set before intoEndless, so the mode is already marked as
                        // diamond-paid boss endless when it starts.
                        isDianmdBossEndless=true;
                        isBossEedless=true;
                        intoEndless();
                    }
                }
            });
            addVIP.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyData.gameData.isVIP()) {
                        initVIP();
                    } else {
                        if (!MyData.gameData.isGetVipLibao()) {
                            // The VIP pack can be claimed once while isGetVipLibao is false. It
                            // adds 1 boss ticket, 2 diamonds, 1000 gold and 3 shields.
                            MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                            MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                            MyData.gameData.setGetVipLibao(true);
                            // The grant and the claimed flag are saved to record slot 0 before
                            // entering the boss mode, so the reward persists.
                            GRecord.writeRecord(0, MyData.gameData);
                            isBossEedless=true;
                            intoEndless();
                            hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", buyFont, new Color(1, 1, 1, 1F), 60);
                        } else {
                            hint("今日入场券已领完，明天再来吧~~", buyFont, new Color(1, 1, 1, 1F), 60);
                        }
                    }
                }
            });
        }else{
            isBossEedless=true;
            intoEndless();
        }
    }

    // Gift-opening overlay: the box shakes, bursts into a random reward, and the reward is applied when claimed.
    private void initGetGift(final boolean isMenu) {
        GShapeSprite shapeSprite = new GShapeSprite();
        // The full-screen dim layer is 848x480. 424,240 is its centre and is reused as the anchor
        // for the whole overlay.
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(mengBanColor);
        // The dim layer is added to the top layer before act, so the gift group draws above it.
        GStage.addToLayer(GLayer.top, shapeSprite);
        final String[] giftName = {"giftGold", "giftRelay", "giftOpenFly", "giftShield", "giftSoul"};
        final int[] num = {2, 1};
        final Group act = new Group();
        // The group starts at scale 0 with its origin at the screen centre, so the 0.5 s pow5Out
        // scale grows it outward from the middle.
        act.setScale(0, 0);
        act.setOrigin(424, 240);
        MyImage giftFrameBase = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
        final MyImage giftBase = new MyImage(giftAtlas.findRegion("003"), 424, 83, 4);
        final MyImage light = new MyImage(giftAtlas.findRegion("015"), 424, 213, 4);
        final MyImage gift = new MyImage(giftAtlas.findRegion("001"), 424, 213, 4);
        // The pivot sits 15 px above the image centre (y points up), so the shake rocks the box
        // around that point.
        gift.setOrigin(gift.getWidth() / 2, gift.getHeight() / 2 + 15);
        final MyImgButton openGift = new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357, 363, "openGift", 0);
        act.addActor(giftFrameBase);
        act.addActor(giftBase);
        act.addActor(light);
        act.addActor(gift);
        act.addActor(openGift);
        act.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out));
        openGift.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                RotateToAction toAction1 = Actions.rotateTo(-10, 0.1f);
                RotateToAction toAction2 = Actions.rotateTo(10, 0.1f);
                RotateToAction toAction3 = Actions.rotateTo(-10, 0.1f);
                RotateToAction toAction4 = Actions.rotateTo(10, 0.1f);
                RotateToAction toAction5 = Actions.rotateTo(-10, 0.1f);
                RotateToAction toAction6 = Actions.rotateTo(10, 0.1f);
                RotateToAction toAction7 = Actions.rotateTo(0, 0.1f);
                // Five 0.1 s swings finish at 0.5 s, then the box bursts: the particle effect
                // starts at the gift's spot and the closed box and its glow are removed. toAction6
                // and toAction7 come after that step in the sequence.
                Action imageAction = Actions.sequence(toAction1, toAction2, toAction3, toAction4, toAction5, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        particleSprite_begin = particle_begin.create(424, 220, act);
                        act.removeActor(light);
                        act.removeActor(gift);

                        return true;
                    }
                }), toAction6, toAction7);
                gift.addAction(imageAction);
                // Taking the open button away at once means the shake and reveal can only be
                // started once per overlay.
                act.removeActor(openGift);
                // The reward is revealed 1 s after the press, about 0.5 s after the burst, so the
                // particles play before the prize shows.
                Action action = Actions.sequence(Actions.delay(1f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GSound.playSound("gongxinin.ogg");
                        final String name = giftName[GTools.getRandom(4)];
                        /**
                         * 奖励数量
                         */
                        final int propsNum = num[GTools.getRandom(0, num.length - 1)];
                        if (!name.equals("giftGold")) {
                            GSound.playSound("u_unlock.ogg");
                            MyImage img = new MyImage(publicAtlas.findRegion(name), 424, 213, 4);
                            if (name.equals("giftShield")) {
                                // The shield image is moved slightly left and up from the shared
                                // 424,213 spot.
                                img.setPosition(418, 216);
                            }
                            MyImage base = new MyImage(shopAtlas.findRegion("030"), 397, 292, 0);
                            // The number starts where the base image ends: x = base.getX() +
                            // base.getWidth().
                            MyNumber myNumber = new MyNumber(shopAtlas.findRegion("029"), base.getX() + base.getWidth(), 293, 0, 0, propsNum, 10);
                            act.addActor(img);
                            act.addActor(base);
                            act.addActor(myNumber);
                        } else {
                            GSound.playSound("u_get_coin.ogg");
                            MyImage img = new MyImage(publicAtlas.findRegion("016"), 424, 213, 4);
                            MyImage base = new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
                            MyNumber myNumber = new MyNumber(shopAtlas.findRegion("029"), base.getX() + base.getWidth(), 294, 0, 0, 1000, 10);
                            act.addActor(img);
                            act.addActor(base);
                            act.addActor(myNumber);
                        }
                        /**
                         * 领取按钮
                         */
                        MyImgButton button = new MyImgButton(anniuAtlas.findRegion("021"), anniuAtlas.findRegion("021"), 357, 363, "getGift", 0);
                        // The claim button is centred horizontally and raised 150 above the
                        // centre. For example, a 200 px wide button gets x = 424 - 100 = 324.
                        button.setPosition(424 - button.getWidth() / 2, 240 - button.getHeight() / 2 + 150);
                        act.addActor(button);
                        button.addListener(new MyInputListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                GSound.playSound("u_btn_click.ogg");
                                // Only the menu shows goldNum, so the menu field and display
                                // change only when isMenu is set. The saved gold always rises by
                                // 1000.
                                if (name.equals("giftGold")) {
                                    if (isMenu){
                                        goldNumber += 1000;
                                        goldNum.setNum(goldNumber);
                                    }
                                    MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                                }
                                if (name.equals("giftShield")){
                                    MyData.gameData.setShield(MyData.gameData.getShield() + propsNum);
                                }
                                if (name.equals("giftRelay")){
                                    MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + propsNum);
                                }
                                if (name.equals("giftOpenFly")){
                                    MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + propsNum);
                                }
                                if (name.equals("giftSoul")){
                                    MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + propsNum);
                                }
                                // The badge holding the remaining gift count lives in
                                // setupButtonDD outside the menu and in act7 inside it. It is
                                // detached when the count reaches zero.
                                giftNumber--;
                                if (giftNumber == 0){
                                    if (!isMenu){
                                        setupButtonDD.removeActor(giftNum);
                                        setupButtonDD.removeActor(giftNumBase);
                                    }else {
                                        act7.removeActor(giftNum);
                                        act7.removeActor(giftNumBase);
                                    }
                                }
                                // The on-screen counter and the saved gift count are both set from
                                // the same decremented field, so they stay equal.
                                giftNum.setNum(giftNumber);
                                MyData.gameData.setGiftNum(giftNumber);
                                // particleSprite_begin was created at the burst. It is freed here
                                // and nulled so the next gift overlay starts without one.
                                particleSprite_begin.free();
                                particleSprite_begin = null;
                                ScaleToAction action = Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
                                Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        // Clearing the top layer removes both the dim overlay and
                                        // this group. It runs only after the 0.4 s shrink has
                                        // finished.
                                        GStage.clearLayer(GLayer.top);
                                        // The menu path also reapplies the left and right
                                        // additions, but only in mode 1 with a nonzero rankId.
                                        if (modelType == 1 && rankId != 0) {
                                            rightAddition(rankId);
                                            leftAddition();
                                        }
                                        return true;
                                    }
                                });
                                Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        GStage.clearLayer(GLayer.top);
                                        return true;
                                    }
                                });
                                if (!isMenu){
                                    act.addAction(Actions.sequence(action, action3));
                                }else {
                                    act.addAction(Actions.sequence(action, action2));
                                }
                                // The record is written after every count change above, so slot 0
                                // holds the claimed reward.
                                GRecord.writeRecord(0, MyData.gameData);
                            }
                        });
                        return true;
                    }
                }));
                act.addAction(action);
                GTools.getRandom(4);
            }
        });
        GStage.addToLayer(GLayer.top, act);
    }

    // Shows the result of a single treasure draw: the chest opening animation,
    // the reward, and the buttons to close or draw again.
    private void initGetLuck() {
        // The switch below reads result[0] as a reward kind 0 to 7 and result[1] as its amount or,
        // for kind 7, an index into MyData.petData. Only kinds 0 to 7 are handled, and luckGift
        // and luckGiftNum are read right after the switch.
        int[] result = getLuckDraw1(GTools.getRandom(0, 1100),0,750);
        GShapeSprite mengBan = new GShapeSprite();
        // The rectangle covers the whole 848x480 stage; x = 424 is its horizontal centre, used by
        // every actor below.
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        final GGroupEx getLuck = new GGroupEx();
        final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("2"), 424, 340, 4);
        // The pivot sits 15 above the chest's centre, so the shake below swings around that point.
        baoxiang.setOrigin(baoxiang.getWidth()/2, baoxiang.getHeight()/2+15);
        MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 134, 390, "no", 0);
        MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 390, "one", 0);
        MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 554, 390, "ten", 0);
        // Buttons start fully transparent. The 1 s fades run only once the buttons are added to
        // the group, at the end of the chest sequence.
        cancle.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);
        AlphaAction q = Actions.alpha(1, 1);
        AlphaAction w = Actions.alpha(1, 1);
        AlphaAction e = Actions.alpha(1, 1);
        cancle.addAction(q);
        one.addAction(w);
        ten.addAction(e);
        final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), 424, 308, 4);
        base.setOrigin(base.getWidth()/2, base.getHeight()/2);
        MoveToAction m1;
        switch (result[0]) {
            case 0:
                luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 1:
                luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 2:
                luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 3:
                luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 4:
                luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 5:
                luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 6:
                luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), result[1], -2);
                break;
            case 7:
                // The pet reward shows the pet's own image, named after the pet plus "1". Its
                // count is always 1, whatever result[1] holds.
                luckGift = new MyImage(petRole.findRegion(MyData.petData.get(result[1]).getName()+"1"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                if (MyData.petData.get(result[1]).getLv()>0) {
                    petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) MyData.petData.get(result[1]).getLv()), 424, 308, 4);
                }
                break;
        }
        luckGiftNum.setPosition(424, 308);
        float gong1 = luckGift.getWidth();
        float gao1 = luckGift.getHeight();
        // fit the reward image into a 95x77 box
        float giftScale = 95/gong1>77/gao1?77/gao1:95/gong1;
        luckGift.setOrigin(luckGift.getWidth()/2, luckGift.getHeight()/2);
        luckGift.setScale(giftScale);
        luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), 424, 308, 0);
        luckGiftX.setOrigin(luckGiftX.getWidth()/2, luckGiftX.getHeight()/2);
        base.setScale(0.8f);
        // The gift starts at half size, and s3 later grows it to giftScale.
        luckGift.setScale(0.5f);
        luckGiftX.setScale(0.5f);
        luckGiftNum.setScale(0.5f);
        MoveToAction m2 = Actions.moveTo(424, 130, 0.5f, Interpolation.pow3Out);
        MoveToAction m3 = Actions.moveTo(424, 116, 0.5f, Interpolation.pow3Out);
        // Widths are the unscaled sizes, which match the final scale of 1. For example, with an x
        // icon 30 wide and a number 40 wide, the icon moves to 389 and the number to 434.
        MoveToAction m4 = Actions.moveTo(424-(luckGiftX.getWidth()+luckGiftNum.getWidth())/2, 156, 0.5f, Interpolation.pow3Out);
        MoveToAction m5 = Actions.moveTo(424-luckGiftNum.getWidth()/2-10+luckGiftX.getWidth(), 155, 0.5f, Interpolation.pow3Out);
        m1 = Actions.moveTo(450, 88, 0.2f, Interpolation.pow3Out);
        ScaleToAction m6 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        ScaleToAction s3 = Actions.scaleTo(giftScale, giftScale, 0.1f, Interpolation.pow3Out);
        ScaleToAction s5 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        ScaleToAction s6 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        ScaleToAction s8 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
        base.addAction(Actions.parallel(m2, m6));
        luckGift.addAction(Actions.parallel(m3, s3));
        luckGiftX.addAction(Actions.parallel(m4, s5));
        luckGiftNum.addAction(Actions.parallel(m5, s6));
        if (petAdd!=null) {
            petAdd.setScale(0.5f);
            petAdd.setOrigin(petAdd.getWidth()/2, petAdd.getHeight()/2);
            petAdd.addAction(Actions.parallel(m1, s8));
            getLuck.addActor(petAdd);
        }

        // Seven 0.1 s turns shake the chest for 0.7 s before it opens. The reward appears 1 s
        // after that and the buttons 0.5 s later, so nothing can be pressed before the reward is
        // shown.
        baoxiang.addAction(Actions.sequence(
                Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(0, 0.1f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Particles are created inside getLuck, so removing the group also removes
                        // them.
                        juqing = particle_ui_boxopen.create(baoxiang.getX(),baoxiang.getY(), getLuck);
                        tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(),baoxiang.getY(), getLuck);
                        baoxiang.setTextureRegion(xunbaoAtlas.findRegion("1"));
                        baoxiang.setWidth(xunbaoAtlas.findRegion("1").getRegionWidth());
                        baoxiang.setHeight(xunbaoAtlas.findRegion("1").getRegionHeight());
                        baoxiang.setPosition(baoxiang.getX(),baoxiang.getY()-26);
                        return true;
                    }
                }),
                Actions.delay(1),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(base);
                        getLuck.addActor(luckGift);
                        getLuck.addActor(luckGiftX);
                        getLuck.addActor(luckGiftNum);
                        return true;
                    }
                }),
                Actions.delay(0.5f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(one);
                        getLuck.addActor(cancle);
                        getLuck.addActor(ten);
                        return true;
                    }
                })
        ));

        // Children draw in the order they are added. The mask goes first, then the glow, then the
        // chest, with the reward and buttons on top.
        getLuck.addActor(mengBan);
           quanS2 = pk_quanS.create(baoxiang.getX(),baoxiang.getY()+30,getLuck);
            quanS2.setScaleY(0.5f);


        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top,getLuck);
        getLuck.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getTarget() instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                }else {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers an action.
                if (event.getPointer() == 0) {
                    final Actor target = event.getTarget();
                    // The target is the button claimed in touchDown. Its name matches the strings
                    // given at construction: "no", "one" or "ten".
                    if (target.getName().equals("no")) {
                        GStage.removeActor(GLayer.top,getLuck);
                    }
                    if (target.getName().equals("one")) {
                        // The overlay closes before the cap and diamond checks, so a refused draw
                        // still dismisses it.
                        GStage.removeActor(GLayer.top,getLuck);
                        // Single draws are capped at 10 per day and cost 30 diamonds each.
                        if (MyGameData.getChoujiangOneNum() >= 10) {
                            System.err.println("抽奖ONE次数》=10");
                            return;
                        } else {
                            if (MyData.gameData.getDiamond() < 30) {
                                initPrompt(1);
                            } else {
                                // Order matters here. The counter and diamonds are updated and the
                                // record is saved before the next draw is built, so the spend is
                                // stored even if that draw fails.
                                MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                                oneNum.setText("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次");
                                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                                diamondNumber = MyData.gameData.getDiamond();
                                diamondNum.setNum(diamondNumber);
                                GRecord.writeRecord(0, MyData.gameData);
                                initGetLuck();
                                if (MySwitch.isStatistics) {
                                    GMain.payInter.updateSpend("宝藏");
                                }
                            }
                        }
                    }
                    if (target.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top,getLuck);
                        // Ten-draws have their own cap of 10 and cost 270 diamonds each.
                        if (MyGameData.getChoujiangTenNum() >= 10) {
                            System.err.println("抽奖TEN次数》=10");
                            return;
                        } else {
                            if (MyData.gameData.getDiamond() < 270) {
                                initPrompt(1);
                            } else {
                                MyGameData.setChoujiangTenNum(MyGameData.getChoujiangTenNum() + 1);
                                tenNum.setText("每日抽奖次数" + MyGameData.getChoujiangTenNum() + "/10次");
                                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                                diamondNumber = MyData.gameData.getDiamond();
                                diamondNum.setNum(diamondNumber);
                                GRecord.writeRecord(0, MyData.gameData);
                                initGetLuck10();
                                if (MySwitch.isStatistics) {
                                    GMain.payInter.updateSpend("稀有宝藏");
                                }
                            }
                        }
                    }
                    return;
                }
            }
        });

    }

    /**
     * Builds and shows the ten-draw overlay. It rolls ten results, shakes and opens the chest,
     * lays the results out in two rows of five, then shows the no/one/ten buttons, which can start
     * another draw.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();

        // The slot at index random always gets the fixed roll 980 against the 751–1470 range.
        // Every other slot gets a random roll against 0–750.
        int random = GTools.getRandom(0, 9);
        int chongwuRandom;
        int superRandom;

        // Each entry is {type, value}. Types 0–6 show value as a count, type 7 uses value as an
        // index into MyData.petData, and type 8 is the role/mount reward.
        int[][] draw = new int[10][2];
        // A type 8 slot appears only when spend is above 20, role 4 and mount 3 are not both
        // owned, and sr1 is above 60.
        if (MyData.gameData.getSpendRMB() <= 20) {
            superRandom = -1;
        } else {
            if (MyData.gameData.isRolePurchased_4() && MyData.gameData.isMountPurchased_3()) {
                superRandom = -1;
            } else {
                int sr1 = GTools.getRandom(0, 100);
                if (sr1 <= 60) {
                    superRandom = -1;
                } else {
                    // Rerolled until it differs from random, so the guaranteed slot never holds
                    // the type 8 entry.
                    do {
                        superRandom = GTools.getRandom(0, 9);
                    } while (superRandom == random);
                    draw[superRandom] = new int[]{8, 1};
                }
            }
        }


        // Both branches fill the other slots the same way. The second one only skips the slot
        // already holding {8, 1}.
        if (superRandom < 0) {
            for (int i = 0; i < 10; i++) {
                if (i != random) {
                    chongwuRandom = GTools.getRandom(0, 1100);
                    draw[i] = getLuckDraw1(chongwuRandom, 0, 750);
                }
            }
            draw[random] = getLuckDraw1(980, 751, 1470);
        } else {
            for (int i = 0; i < 10; i++) {
                if (i != random && i != superRandom) {
                    chongwuRandom = GTools.getRandom(0, 1100);
                    draw[i] = getLuckDraw1(chongwuRandom, 0, 750);
                }
            }
            draw[random] = getLuckDraw1(980, 751, 1470);
        }

        // This full 848x480 rectangle is added to the group first, so it is drawn behind
        // everything and dims the screen with mengBanColor.
        GShapeSprite gShapeSprite = new GShapeSprite();
        gShapeSprite.createRectangle(true, 0, 0, 848, 480);
        gShapeSprite.setColor(mengBanColor);

        final GGroupEx getLuckGroup = new GGroupEx();
        final MyImage img1 = new MyImage(xunbaoAtlas.findRegion("3"), 848 / 2, 480 - 140, 4);
        img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2 + 15);
        final MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 134, 480 - 90, "no", 0);
        final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 480 - 90, "one", 0);
        final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 554, 480 - 90, "ten", 0);

        // The buttons start transparent. Their 1 s fade runs only once they join the group at the
        // end of the chest sequence.
        no.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);
        AlphaAction alphaNoAction = Actions.alpha(1, 1);
        AlphaAction alphaOneAction = Actions.alpha(1, 1);
        AlphaAction alphaTenAction = Actions.alpha(1, 1);

        no.addAction(alphaNoAction);
        one.addAction(alphaOneAction);
        ten.addAction(alphaTenAction);

        for (int i = 0; i < draw.length; i++) {
            MyImage img2 = null;
            float xx = 0;
            float yy = 0;
            // Slots 0–4 form the lower row and 5–9 the upper row. For slot 5, xx = -600 gives x =
            // 5*120+194-600 = 194, the same as slot 0. yy moves it up by 120 (y 217 instead of
            // 97).
            if (i <= 4) {
                xx = 0;
                yy = 0;
            } else {
                xx = -600;
                yy = 480 - 360;
            }
            // Every piece of a slot starts at the chest's position at scale 0, then moves out to
            // its spot.
            MyImage bottlebg = new MyImage(xunbaoAtlas.findRegion("13"), img1.getX(), img1.getY(), 4);
            GNumSprite gNumSprite;
            MyImage bottlelid;
            switch (draw[i][0]) {
                case 0:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("18"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 1:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("17"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 2:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("19"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 3:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("16"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 4:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("22"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 5:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("20"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 6:
                    bottlelid = new MyImage(xunbaoAtlas.findRegion("21"), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), draw[i][1], -2);
                    break;
                case 7:
                    bottlelid = new MyImage(petRole.findRegion(MyData.petData.get(draw[i][1]).getName() + "1"), 848 / 2, 480 - 172, 4);
                    img2 = MyData.petData.get(draw[i][1]).getLv() <= 0 ? null : new MyImage(petChoiceAtlas.findRegion("chongwuS" + (MyData.petData.get(draw[i][1]).getLv())), 848 / 2, 480 - 172, 4);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                // The reward is granted and saved while the overlay is built, before any
                // animation. It selects role 4 if not yet owned, otherwise mount 3.
                case 8:
                    if (MyData.gameData.isRolePurchased_4()) {
                        bottlelid = new MyImage(petRole.findRegion("baoziImg"), 848 / 2, 480 - 172, 4);
                        MyData.gameData.setMountPurchased_3(true);
                        MyData.gameData.setMountSelectId(3);
                    } else {
                        bottlelid = new MyImage(petRole.findRegion("yinheImg"), 848 / 2, 480 - 172, 4);
                        MyData.gameData.setRolePurchased_4(true);
                        MyData.gameData.setRoleSelectId(4);
                    }
                    GRecord.writeRecord(0, MyData.gameData);
                    gNumSprite = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                default:
                    bottlelid = null;
                    gNumSprite = null;
                    break;
            }
            gNumSprite.setPosition(img1.getX(), img1.getY());
            // f fits the lid into a 95x77 box and keeps its aspect. A 190x100 region gives
            // min(0.5, 0.77) = 0.5.
            float f1 = 95f / bottlelid.getWidth();
            float f2 = 77f / bottlelid.getHeight();
            float f = f1 > f2 ? f2 : f1;
            bottlelid.setOrigin(bottlelid.getWidth() / 2, bottlelid.getHeight() / 2);
            MyImage bottleDw = new MyImage(xunbaoAtlas.findRegion("14"), img1.getX(), img1.getY(), 0);

            luckGet10.addActor(bottlebg);
            luckGet10.addActor(bottlelid);
            luckGet10.addActor(bottleDw);
            luckGet10.addActor(gNumSprite);
            // The guaranteed slot gets the highlight and glow only when it holds a pet. Otherwise
            // the hint says the rare pets are all drawn.
            if (i == random) {
                if (draw[i][0] != 7) {
                    hint("稀有宠物抽光啦！~~", buyFont, new Color(1, 1, 1, 1), 120);
                } else {
                    bottlebg.setTextureRegion(xunbaoAtlas.findRegion("23"));
                    pkmoshi = particle_ui_xunbao2.create(i * 120 + 120 + 74 + xx, 480 - 383 + yy, luckGet10);
                    pkmoshi.setVisible(false);
                    // The delay i*0.1+0.2 waits out this slot's 0.2 s move, so the glow shows once
                    // the bottle has landed.
                    pkmoshi.addAction(Actions.sequence(Actions.delay(i * 0.1f + 0.2f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            pkmoshi.setVisible(true);
                            return true;
                        }
                    })));
                }
            }

            if (draw[i][0] == 8) {
                bottlebg.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(i * 120 + 120 + 74 + xx, 480 - 383 + yy, luckGet10);
                chonghwudan.setVisible(false);
                chonghwudan.addAction(Actions.sequence(Actions.delay(i * 0.1f + 0.2f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        chonghwudan.setVisible(true);
                        return true;
                    }
                })));
            }
            bottlebg.setScale(0);
            bottlelid.setScale(0);
            bottleDw.setScale(0);
            gNumSprite.setScale(0.01f, 0.01f);
            // Each slot starts 0.1 s after the previous one. Every actor needs its own
            // DelayAction, because a scene2d action belongs to one actor at a time.
            DelayAction da1 = Actions.delay(i * 0.1f);
            DelayAction da2 = Actions.delay(i * 0.1f);
            DelayAction da3 = Actions.delay(i * 0.1f);
            DelayAction da4 = Actions.delay(i * 0.1f);
            DelayAction da5 = Actions.delay(i * 0.1f);
            MoveToAction moveToAction1 = Actions.moveTo(i * 120 + 120 + 74 + xx, 480 - 383 + yy, 0.2f, Interpolation.pow3Out);
            MoveToAction moveToAction2 = Actions.moveTo(i * 120 + 120 + 74 + xx, 480 - 397 + yy, 0.2f, Interpolation.pow3Out);
            // The bottleDw icon and the number are centred as a pair. The pair's left edge sits
            // half their combined width left of the slot centre, and the number starts right after
            // the icon.
            MoveToAction moveToAction3 = Actions.moveTo(i * 120 + 120 + 74 + xx - (bottleDw.getWidth() + gNumSprite.getWidth()) / 2, 480 - 397 + 41 + yy, 0.2f, Interpolation.pow3Out);
            MoveToAction moveToAction4 = Actions.moveTo(i * 120 + 120 + 74 + xx - (bottleDw.getWidth() + gNumSprite.getWidth()) / 2 + bottleDw.getWidth(), 480 - 397 + 40 + yy, 0.2f, Interpolation.pow3Out);
            MoveToAction moveToAction5 = Actions.moveTo(120 + i * 120 + 100 + xx, 5 + 50 + yy, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction1 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction2 = Actions.scaleTo(f, f, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction3 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction4 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            ScaleToAction scaleToAction5 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            bottlebg.addAction(Actions.sequence(da1, Actions.parallel(moveToAction1, scaleToAction1)));
            bottlelid.addAction(Actions.sequence(da2, Actions.parallel(moveToAction2, scaleToAction2)));
            bottleDw.addAction(Actions.sequence(da3, Actions.parallel(moveToAction3, scaleToAction3)));
            gNumSprite.addAction(Actions.sequence(da4, Actions.parallel(moveToAction4, scaleToAction4)));
            // img2 exists only for type 7 pets with a level above 0.
            if (img2 != null) {
                img2.setScale(0);
                img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
                img2.addAction(Actions.sequence(da5, Actions.parallel(moveToAction5, scaleToAction5)));
                luckGet10.addActor(img2);
            }
        }
        // Seven 0.1 s rotations shake the chest for 0.7 s. It then switches to the open texture,
        // resized to that region and moved down 26. The results follow after 1 s and the buttons
        // after another 1 s.
        img1.addAction(Actions.sequence(Actions.rotateTo(-10, 0.1f),
                Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f),
                Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(0, 0.1f),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        juqing = particle_ui_boxopen.create(img1.getX(), img1.getY(), getLuckGroup);
                        tiaozhan = particle_ui_boxopen1.create(img1.getX(), img1.getY(), getLuckGroup);
                        img1.setTextureRegion(xunbaoAtlas.findRegion("4"));
                        img1.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                        img1.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                        img1.setPosition(img1.getX(), img1.getY() - 26);
                        return true;
                    }
                }), Actions.delay(1), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The results' delays start counting only from here, because actors outside the
                // stage are not acted on.
                getLuckGroup.addActor(luckGet10);
                return true;
            }
        }), Actions.delay(1), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                getLuckGroup.addActor(one);
                getLuckGroup.addActor(no);
                getLuckGroup.addActor(ten);
                return true;
            }
        })));

        // The order of adds sets the draw order: dimmer, ring particle, then chest. Particles
        // created in the chest callback are added later and so are drawn above it.
        getLuckGroup.addActor(gShapeSprite);

        quanS2 = pk_quanS.create(img1.getX(), img1.getY() + 30, getLuckGroup);
        quanS2.setScaleY(0.5f);

        getLuckGroup.addActor(img1);
        GStage.addToLayer(GLayer.top, getLuckGroup);
        getLuckGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false for anything that is not a button means scene2d sends no touchUp
                // for that touch.
                if (!(event.getTarget() instanceof MyImgButton))
                    return false;
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers a button, so a second finger cannot fire one
                // twice.
                if (event.getPointer() != 0) {
                    return;
                }
                Actor target = event.getTarget();
                // Every button closes this overlay first, so a refused draw also closes it.
                if (target.getName().equals("no")) {
                    GStage.removeActor(GLayer.top, getLuckGroup);
                }
                if (target.getName().equals("one")) {
                    GStage.removeActor(GLayer.top, getLuckGroup);
                    // Each button allows 10 draws a day. Past the limit the overlay just closes
                    // and nothing is spent.
                    if (MyGameData.getChoujiangOneNum() >= 10) {
                        System.err.println("抽奖ONE次数》=10");
                        return;
                    }
                    // A single draw costs 30 diamonds. Without enough diamonds the prompt is shown
                    // and nothing changes.
                    if (MyData.gameData.getDiamond() < 30) {
                        initPrompt(1);
                    } else {
                        // The count and the balance are updated and saved before the new draw is
                        // built, so the spend is recorded even if that draw is never finished.
                        MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                        oneNum.setText("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次");
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                        diamondNumber = MyData.gameData.getDiamond();
                        diamondNum.setNum(diamondNumber);
                        GRecord.writeRecord(0, MyData.gameData);
                        initGetLuck();
                        if (MySwitch.isStatistics) {
                            GMain.payInter.updateSpend("宝藏");
                        }
                    }
                }
                if (target.getName().equals("ten")) {
                    GStage.removeActor(GLayer.top, getLuckGroup);
                    if (MyGameData.getChoujiangTenNum() >= 10) {
                        System.err.println("抽奖TEN次数》=10");
                        return;
                    }
                    // Ten draws cost 270 diamonds, compared with 300 for ten single draws.
                    if (MyData.gameData.getDiamond() < 270) {
                        initPrompt(1);
                    } else {
                        MyGameData.setChoujiangTenNum(MyGameData.getChoujiangTenNum() + 1);
                        tenNum.setText("每日抽奖次数" + MyGameData.getChoujiangTenNum() + "/10次");
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                        diamondNumber = MyData.gameData.getDiamond();
                        diamondNum.setNum(diamondNumber);
                        GRecord.writeRecord(0, MyData.gameData);
                        initGetLuck10();
                        if(MySwitch.isStatistics){
                            GMain.payInter.updateSpend("稀有宝藏");
                        }
                    }
                }
            }

        });
    }

    /** Shows the new-year gift popup; confirming grants the gift and saves the record. */
    private void initGetNewYearLiBao() {
        GShapeSprite mengban = new GShapeSprite();
        // The dim rectangle covers the full 848×480 stage behind the popup.
        mengban.createRectangle(true, 0.0F, 0.0F, 848.0F, 480.0F);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        GGroupEx newYearGroup = new GGroupEx();
        MyImage image = new MyImage(publicAtlas.findRegion("newyear"), 424.0F, 198.0F, 4);
        MyImgButton button = new MyImgButton(anniuAtlas.findRegion("045"), anniuAtlas.findRegion("045"), 329.0F, 350.0F,
                "yes", 0);
        newYearGroup.addActor(image);
        newYearGroup.addActor(button);
        // The particle is centred on the button and parented to the popup group, so it moves with
        // the popup.
        lijigoumai = particle_ui_lijigoumai.create(button.getX() + button.getWidth() / 2.0F,
                button.getY() + button.getHeight() / 2.0F, newYearGroup);
        GStage.addToLayer(GLayer.top, newYearGroup);
        newYearGroup.addAction(Actions.moveTo(0.0F, 0.0F, 0.3F, Interpolation.pow3Out));
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                GSound.playSound("u_buttom.ogg");
                // Returning true is required for touchUp, where the gift is granted, to be called.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                GSound.playSound("u_shoping.ogg");
                MyMainMenu.hint("\u83b7\u5f971888\u91d1\u5e01\uff0c20\u94bb\u77f3\uff0c1\u62a4\u76fe\uff0c1\u6b7b\u4ea1\u51b2\u523a",
                        MyMainMenu.buyFont, new Color(1.0F, 1.0F, 1.0F, 1.0F), 60.0F);
                // The gift flag is set before writing record slot 0, so the saved record includes
                // both the items and the flag.
                MyData.gameData.setGetNewYearLiBao2(true);
                GRecord.writeRecord(0, MyData.gameData);
                // Slides the popup one screen height (480) down and out before it is removed.
                MoveToAction action = Actions.moveTo(0.0F, -480.0F, 0.3F, Interpolation.pow3Out);
                // Runs after the slide-out finishes. It removes the popup and its mask, then
                // chains to the next gift popup when MySwitch.isGGLiBaoShow is set.
                Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, newYearGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        newYearGroup.clear();
                        if (MySwitch.isGGLiBaoShow) {
                            MyMainMenu.this.initTYLiBao(true);
                        }
                        return true;
                    }
                });
                newYearGroup.addAction(Actions.sequence(action, action1));
            }
        });
    }

    /** Shows the help/about panel with buttons for the tutorial and the story. */
    private void initHelpAndAbout() {
        GGroupEx helpAndAbout = new GGroupEx();
        GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0.0F, 0.0F, 848.0F, 480.0F);
        sprite.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, sprite);
        MyImage image = new MyImage(helpAtlas.findRegion("004"), 424.0F, 240.0F, 4);
        MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"), helpAtlas.findRegion("007"), 132.0F, 54.0F,
                "help", 0);
        MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"), helpAtlas.findRegion("005"), 396.0F, 54.0F,
                "about", 0);
        // The help text is shown first, so only the "about" tab button is visible. aboutLabel is
        // hidden below to match.
        help.setVisible(false);
        MyImgButton button2 = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 462.0F, 366.0F,
                "teach", 0);
        MyImgButton button3 = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 588.0F, 366.0F,
                "story", 0);
        // The overlay icons sit 10 px inside their base buttons.
        MyImgButton button4 = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"),
                button2.getX() + 10.0F, button2.getY() + 10.0F, "teach", 0);
        MyImgButton button5 = new MyImgButton(helpAtlas.findRegion("003"), helpAtlas.findRegion("003"),
                button3.getX() + 10.0F, button3.getY() + 10.0F, "story", 0);
        MyImgButton button6 = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 633.0F,
                57.0F, "back", 0);
        Label helpLabel = new Label("\u4e0b\u94f2\uff1a\u70b9\u51fb\u4e0b\u94f2\u6309\u94ae\u4eba\u7269\u4e0b\u94f2\u3002\n\u8df3\u8dc3\uff1a\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\u4eba\u7269\u8df3\u8dc3\u3002\n\u4e8c\u6bb5\u8df3\u8dc3\uff1a\u4eba\u7269\u5728\u7a7a\u4e2d\u65f6\u7ee7\u7eed\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\uff0c\u4eba\u7269\u4e8c\u6bb5\u8df3\u3002\n\u6ed1\u7fd4\uff1a\u4eba\u7269\u5728\u4e8c\u6bb5\u8df3\u540e\u957f\u6309\u8df3\u8dc3\u6309\u94ae\uff0c\u4eba\u7269\u6ed1\u7fd4\uff08\u89d2\u8272\u9700\n      \u8981\u62e5\u6709\u6ed1\u7fd4\u6280\u80fd\uff09\u3002\n\u4e09\u6bb5\u8df3\u8d8a\uff1a\u4eba\u7269\u4e8c\u6bb5\u8df3\u540e\u7ee7\u7eed\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\uff0c\u4eba\u7269\u4e09\u6bb5\u8df3\n         \uff08\u89d2\u8272\u9700\u8981\u62e5\u6709\u4e09\u6bb5\u8df3\u6280\u80fd\uff09\u3002\n\u9053\u5177\uff1a\u70b9\u51fb\u9053\u5177\u56fe\u6807\uff0c\u4f7f\u7528\u9053\u5177\u3002\n\u6682\u505c\uff1a\u70b9\u51fb\u53f3\u4e0a\u89d2\u6682\u505c\u56fe\u6807\uff0c\u6682\u505c\u6e38\u620f\u8fdb\u5165\u7cfb\u7edf\u9009\u62e9\u83dc\u5355\u3002",
                new Label.LabelStyle(helpFont, new Color(1.0F, 1.0F, 1.0F, 1.0F)));
        helpLabel.setPosition(200.0F, 127.0F);
        // The about text adds a further paragraph only when MySwitch.isDXNoGift is set.
        String s = MySwitch.isDXNoGift
                ? new StringBuilder()
                .append("\u6e38\u620f\u7c7b\u578b\uff1a\u8dd1\u9177\u7c7b\n\u5ba2\u670d\u7535\u8bdd\uff1a4000000000\n\u5ba2\u670d\u90ae\u7bb1\uff1aservice@mail.example")
                .append(" \n\n\u672c\u6e38\u620f\u7248\u6743\u5f52\u793a\u4f8b\u5de5\u4f5c\u5ba4\u6240\u6709,\n\u6e38\u620f\u4e2d\u7684\u6587\u5b57\u3001\u56fe\u7247\u7b49\u5185\u5bb9\u5747\u4e3a\u6e38\u620f\u7248\u6743\u6240\u6709\u8005\n\u7684\u4e2a\u4eba\u6001\u5ea6\u6216\u7acb\u573a\uff0c\u70ab\u5f69\u4e92\u52a8\uff08\u4e2d\u56fd\u7535\u4fe1\uff09\u5bf9\u6b64\n\u4e0d\u627f\u62c5\u4efb\u4f55\u6cd5\u5f8b\u8d23\u4efb\u3002")
                .toString()
                : "\u6e38\u620f\u7c7b\u578b\uff1a\u8dd1\u9177\u7c7b\n\u5ba2\u670d\u7535\u8bdd\uff1a4000000000\n\u5ba2\u670d\u90ae\u7bb1\uff1aservice@mail.example";
        Label aboutLabel = new Label(s, new Label.LabelStyle(helpFont, new Color(1.0F, 1.0F, 1.0F, 1.0F)));
        aboutLabel.setPosition(200.0F, 160.0F);
        aboutLabel.setVisible(false);
        // The help and about tabs toggle each other's button and text.
        help.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(false);
                about.setVisible(true);
                helpLabel.setVisible(true);
                aboutLabel.setVisible(false);
                GSound.playSound("u_btn_click.ogg");
                // The tab switches on press; touchUp does nothing.
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {}
        });
        about.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(true);
                about.setVisible(false);
                helpLabel.setVisible(false);
                aboutLabel.setVisible(true);
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {}
        });
        helpAndAbout.addActor(image);
        helpAndAbout.addActor(help);
        helpAndAbout.addActor(about);
        helpAndAbout.addActor(button3);
        helpAndAbout.addActor(button2);
        helpAndAbout.addActor(button4);
        helpAndAbout.addActor(button5);
        helpAndAbout.addActor(button6);
        helpAndAbout.addActor(helpLabel);
        helpAndAbout.addActor(aboutLabel);
        GStage.addToLayer(GLayer.top, helpAndAbout);
        helpAndAbout.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only presses on a MyImgButton are claimed. Returning true is what makes touchUp
                // below fire for that press.
                if (!(event.getTarget() instanceof MyImgButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers panel actions.
                if (event.getPointer() == 0) {
                    Actor target = event.getTarget();
                    // button2 and button4 share the name "teach", and button3 and button5 share
                    // "story", so the icon or its frame triggers the same action.
                    if (target.getName().equals("back")) {
                        GSound.playSound("u_cancel.ogg");
                        MoveToAction action = Actions.moveTo(0.0F, -480.0F, 0.3F, Interpolation.pow3In);
                        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                // Clearing the layer also removes the dim sprite added separately
                                // to the top layer.
                                GStage.clearLayer(GLayer.top);
                                return true;
                            }
                        });
                        helpAndAbout.addAction(Actions.sequence(action, action1));
                    }
                    if (target.getName().equals("story")) {
                        // Set before switching screens. All layers are cleared first, so no panel
                        // remains on the next screen.
                        MyMainMenu.this.isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
                        System.err.println("helpAndAbout.addListener.story~~~");
                        MyMainMenu.this.setScreen(GMain.cg);
                    }
                    if (target.getName().equals("teach")) {
                        MyMainMenu.this.isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
                        MyMainMenu.isTeach = true;
                        MyData.gameData.setTeach(true);
                        MyMainMenu.modelType = 2;
                        // The tutorial opens the rank screen with modelType 2 and unlock slot 0
                        // set to 1.
                        MyData.gameData.getUnlock()[0] = 1;
                        System.err.println("helpAndAbout.addListener.teach~~~");
                        MyMainMenu.this.setScreen(GMain.rank);
                    }
                    return;
                }
            }
        });
        // Starts one screen height (480) below and slides up into place.
        helpAndAbout.setPosition(0.0F, -480.0F);
        helpAndAbout.addAction(Actions.moveTo(0.0F, 0.0F, 0.3F, Interpolation.pow3Out));
    }

    /** Shows the scrollable PWS ranking history list. */
    private void initHistoryPws() {
        changeNamePwsHistory();
        historyPwsGroup = new GGroupEx();
        TextureAtlas textureAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
        gShapeSprite = new GShapeSprite();
        gShapeSprite.createRectangle(true, 0.0F, 0.0F, 848.0F, 480.0F);
        gShapeSprite.setColor(mengBanColor);
        MyImage image = new MyImage(pwsAtlas.findRegion("11"), 48.5F, 3.0F, 0);
        MyImgButton button = new MyImgButton(pwsAtlas.findRegion("20"), pwsAtlas.findRegion("20"), 638.0F, 65.0F,
                "quit", 0);
        MyImgButton button1 = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750.0F,
                10.0F, "quit", 0);
        MyImage image1 = new MyImage(textureAtlas.findRegion("1"), 439.0F, 280.0F, 4);
        MyImage image2 = new MyImage(pwsAtlas.findRegion("09"), 449.0F, 446.0F, 4);
        button1.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                // Closing removes the whole history group, including the dim sprite and buttons
                // nested in it.
                GStage.removeActor(GLayer.top, MyMainMenu.this.historyPwsGroup);
                MyMainMenu.this.historyPwsGroup.remove();
                MyMainMenu.this.historyPwsGroup.clear();
            }
        });
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyMainMenu.this.initPwsReward();
            }
        });
        Group group = new Group();
        group.addActor(gShapeSprite);
        group.addActor(image);
        group.addActor(button1);
        group.addActor(button);
        group.addActor(image1);
        historyPwsGroup.addActor(group);
        historyGroupEx = new GGroupEx();
        GClipGroup group1 = new GClipGroup();
        // Only the part of the scrolling rows inside this rectangle is drawn.
        group1.setClipArea(112, 107, 655, 325);
        group1.addActor(historyGroupEx);
        historyPwsGroup.addActor(group1);
        GGroupEx ex = new GGroupEx();
        ex.addActor(image2);
        historyPwsGroup.addActor(ex);
        for (int i = 0; i < peopleNum; i++) {
            // Rows are 46 px apart starting at y = 110, so row 9 sits at 524 and is only reachable
            // by scrolling.
            MyImage image3 = new MyImage(textureAtlas.findRegion("10"), 120.0F, i * 46 + 110, 0, true);
            MyNumber number = new MyNumber(textureAtlas.findRegion("11"), 190.0F, i * 46 + 138, 4, -2.0F, i + 1, 10);
            // Each history row is read as [0] display name, [1] score text, [2] head region
            // suffix, [3] id. The history must hold at least peopleNum rows.
            Label label = new Label(MyData.gameData.getPwsPlayActorHistory()[i][0],
                    new Label.LabelStyle(helpFont, new Color(255.0F, 255.0F, 0.0F, 1.0F)));
            label.setPosition(315.0F, i * 46 + 124);
            // Show the player id masked, keeping only its first and last two characters.
            String s = MyData.gameData.getPwsPlayActorHistory()[i][3];
            // Ids shorter than two characters make substring throw. "abc12345" shows as "ab***45".
            String s1 = s.substring(0, 2) + "***" + s.substring(s.length() - 2, s.length());
            Label label1 = new Label("(id:" + s1 + ")",
                    new Label.LabelStyle(helpFont, new Color(255.0F, 255.0F, 0.0F, 1.0F)));
            label1.setPosition(label.getX() + label.getWidth(), label.getY());
            // The score text must parse as an int, or NumberFormatException is thrown while
            // building the list.
            MyNumber number1 = new MyNumber(textureAtlas.findRegion("12"), 678.0F, i * 46 + 132 + 4, 4, -10.0F,
                    Integer.parseInt(MyData.gameData.getPwsPlayActorHistory()[i][1]), 10);
            MyImage image4 = new MyImage(pkheadAtlas.findRegion("c" + MyData.gameData.getPwsPlayActorHistory()[i][2]),
                    245.0F, i * 46 + 117, 0);
            historyGroupEx.addActor(image3);
            historyGroupEx.addActor(number);
            // The top three ranks use medal images instead of numbers.
            if (i < 3) {
                number.setVisible(false);
                // Ranks 1 to 3 use regions "03", "04" and "05".
                MyImage image5 = new MyImage(textureAtlas.findRegion("0" + (i + 3)), 190.0F, i * 46 + 135, 4);
                historyGroupEx.addActor(image5);
            }
            historyGroupEx.addActor(label);
            historyGroupEx.addActor(label1);
            historyGroupEx.addActor(number1);
            historyGroupEx.addActor(image4);
        }
        // Drag to scroll the list; on release it flings and snaps back into the range [-180, 0].
        historyGroupEx.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyMainMenu.this.medalY = y;
                MyMainMenu.this.medalChoiceY = MyMainMenu.this.historyGroupEx.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Counts as a drag only once the list has moved more than 5 px either way from
                // where the press began. The flag is cleared on release.
                if (MyMainMenu.this.historyGroupEx.getY() - MyMainMenu.this.medalChoiceY > 5.0F
                        || MyMainMenu.this.historyGroupEx.getY() - MyMainMenu.this.medalChoiceY < -5.0F) {
                    MyMainMenu.this.isBeginDragged = true;
                }
                // y is local to historyGroupEx, which this handler itself moves, so y - medalY is
                // the pointer movement since the previous drag event. Adding it keeps the grabbed
                // point under the finger.
                MyMainMenu.this.medalOY = y - MyMainMenu.this.medalY;
                MyMainMenu.this.historyGroupEx.setPosition(0.0F,
                        MyMainMenu.this.historyGroupEx.getY() + MyMainMenu.this.medalOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
                MyMainMenu.this.isBeginDragged = false;
                if (MyMainMenu.this.historyGroupEx.getY() > 0.0F) {
                    MoveToAction action = Actions.moveTo(0.0F, 0.0F, 0.5F, Interpolation.swingOut);
                    MyMainMenu.this.historyGroupEx.addAction(action);
                } else if (MyMainMenu.this.historyGroupEx.getY() < 0.0F
                        && MyMainMenu.this.historyGroupEx.getY() > -180.0F) {
                    // The fling projects the last drag step ten-fold (peopleNum) and clamps to
                    // [-180, 0]. With Y = -60 and a last step of -3: -60 + (-3 × 10) = -90 is in
                    // range, so it moves by -30. A step of +8 gives -60 + 80 = 20 > 0, so it snaps
                    // to 0.
                    if (MyMainMenu.this.historyGroupEx.getY() + MyMainMenu.this.medalOY * MyMainMenu.peopleNum > 0.0F) {
                        MoveToAction action = Actions.moveTo(0.0F, 0.0F, 0.5F, Interpolation.swingOut);
                        MyMainMenu.this.historyGroupEx.addAction(action);
                    } else if (MyMainMenu.this.historyGroupEx.getY() + MyMainMenu.this.medalOY * MyMainMenu.peopleNum
                            < -180.0F) {
                        MoveToAction action = Actions.moveTo(0.0F, -180.0F, 0.5F, Interpolation.swingOut);
                        MyMainMenu.this.historyGroupEx.addAction(action);
                    } else {
                        MoveByAction action = Actions.moveBy(0.0F, MyMainMenu.this.medalOY * MyMainMenu.peopleNum, 0.5F,
                                Interpolation.pow5Out);
                        MyMainMenu.this.historyGroupEx.addAction(action);
                    }
                } else if (MyMainMenu.this.historyGroupEx.getY() < -180.0F) {
                    MoveToAction action = Actions.moveTo(0.0F, -180.0F, 0.5F, Interpolation.swingOut);
                    MyMainMenu.this.historyGroupEx.addAction(action);
                }
                // Reset so a later tap without dragging does not reuse the previous fling step.
                MyMainMenu.this.medalOY = 0.0F;
            }
        });
        GStage.addToLayer(GLayer.top, historyPwsGroup);
    }

    /**
     * 初始化宠物抽奖界面
     */
    private void initLuckDraw() {

        keyId = 10;

        Group temp = new Group();
        xunbaoL = new GGroupEx();
        xunbaoR = new GGroupEx();
        // A full-screen 848 by 480 mask tinted with mengBanColor. It is added to the map layer
        // before temp, so it lies beneath the panels. This local map hides the field of the same
        // name.
        final GShapeSprite map = new GShapeSprite();
        map.createRectangle(true, 0, 0, 848, 480);
        map.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, map);

        final MyImage mainL = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
        final MyImage mainR = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);
        final MyImgButton buy1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 196, "xunbao1", 0);
        final MyImgButton buyad1 = new MyImgButton(ad.findRegion("ad5"), ad.findRegion("ad5"), 545, 196, "xbadButton1", 0);
        final MyImgButton buy2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 397, "xunbao2", 0);
        MyImage ribbon1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0);
        MyImage ribbon2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0);
        MyImage ribbon3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0);
        MyImage ribbon4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0);

        xunbaoR.addActor(mainR);
        xunbaoL.addActor(mainL);
        xunbaoL.addActor(buy1);
        System.out.println(MyData.adRecord.isAdbox1()+"==MyData.adRecord.isAdbox1()");
        // The ad button is shown only while ads can be offered and the box ad has not been used.
        // It sits at the same spot as buy1 and is added after it, so it draws over the diamond
        // button.
        if(GMain.payInter.getBestirAd()&&!MyData.adRecord.isAdbox1()) {
            xunbaoL.addActor(buyad1);
            buyad1.standOut(1.2f);
        }
        xunbaoR.addActor(buy2);
        xunbaoL.addActor(ribbon1);
        xunbaoL.addActor(ribbon2);
        xunbaoR.addActor(ribbon3);
        xunbaoR.addActor(ribbon4);
//        创建粒子
       particle_ui_xunbao1.create(107,180,xunbaoL);
        particle_ui_xunbao10.create(97,369,xunbaoR);

        GClipGroup ggroup = new GClipGroup();
        // The window is 510 wide, about four 127-wide cells. The six cells start at x 260, 387,
        // 514, 641, 768 and 895, so the last two are reached only by dragging.
        ggroup.setClipArea(256, 104, 510, 94);
        GGroupEx group = new GGroupEx();
        ggroup.addActor(group);
        for (int i = 0; i < 6; i++) {
            MyImage pic1 = new MyImage(xunbaoAtlas.findRegion("25"), i * 127 + 260, 100, 0, true);
            group.addActor(pic1);
            rwTo:
            switch (i) {
                case 0:
                    MyImage pic2 = new MyImage(petRole.findRegion("dijiarugu1"), i * 127 + 288, 117, 0, true);
                    pic2.setScale(0.4f);
                    group.addActor(pic2);
                    for(int j=0;j<2;j++) {
                        MyImage choicepet = new MyImage(petChoiceAtlas.findRegion("006"), j * 19 + 331, 177, 0, true);
                        group.addActor(choicepet);
                    }
                    break rwTo;
                case 1:
                    MyImage pic4 = new MyImage(xunbaoAtlas.findRegion("18"), i * 127 + 278, 112, 0, true);
                    MyImage pic5 = new MyImage(xunbaoAtlas.findRegion("14"), 454, 177, 0, true);
                    MyNumber num1 = new MyNumber(xunbaoAtlas.findRegion("15"), 454 + 16, 173, 0, 0, 5, 10);
                    group.addActor(pic4);
                    group.addActor(pic5);
                    group.addActor(num1);
                    break rwTo;
                case 2:
                    MyImage pic6 = new MyImage(xunbaoAtlas.findRegion("19"), i * 127 + 280, 110, 0, true);
                    MyImage pic7 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 177, 0, true);
                    MyNumber num2 = new MyNumber(xunbaoAtlas.findRegion("15"), 576 + 16, 173, 0, 0, 30, 10);
                    group.addActor(pic6);
                    group.addActor(pic7);
                    group.addActor(num2);
                    break rwTo;
                case 3:
                    MyImage pic8 = new MyImage(xunbaoAtlas.findRegion("20"), i * 127 + 280, 110, 0, true);
                    MyImage pic9 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 177, 0, true);
                    MyNumber num3 = new MyNumber(xunbaoAtlas.findRegion("15"), 663 + 16, 173, 0, -3, 15000, 10);
                    group.addActor(pic8);
                    group.addActor(pic9);
                    group.addActor(num3);
                    break rwTo;
                case 4:
                    MyImage pic10 = new MyImage(xunbaoAtlas.findRegion("16"), i * 127 + 278, 110, 0, true);
                    MyImage pic11 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 177, 0, true);
                    MyNumber num4 = new MyNumber(xunbaoAtlas.findRegion("15"), 830 + 14, 173, 0, -3, 18, 10);
                    group.addActor(pic10);
                    group.addActor(pic11);
                    group.addActor(num4);
                    break rwTo;
                case 5:
                    MyImage pic12 = new MyImage(xunbaoAtlas.findRegion("22"), i * 127 + 278, 110, 0, true);
                    MyImage pic13 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 177, 0, true);
                    MyNumber num5 = new MyNumber(xunbaoAtlas.findRegion("15"), 957 + 18, 173, 0, -3, 17, 10);
                    group.addActor(pic12);
                    group.addActor(pic13);
                    group.addActor(num5);
                    break rwTo;
            }
        }
        // Dragging moves only the inner group while the clip group stays fixed, so the cells
        // scroll under a still window.
        group.addListener(moveXDrag(group, 0, -263, 127));

        GClipGroup ggroup2 = new GClipGroup();
        ggroup2.setClipArea(256, 296, 510, 104);
        GGroupEx group2 = new GGroupEx();
        ggroup2.addActor(group2);
        // Shifts the lower strip 8 units on y inside its clip window; the drag listener moves it
        // only on x.
        group2.moveBy(0, -8);
        for (int i = 0; i < 6; i++) {
            MyImage pic21 = new MyImage(xunbaoAtlas.findRegion("26"), i * 127 + 260, 302, 0, true);
            group2.addActor(pic21);


            rwTo2:
            switch (i) {
                case 0:
                    MyImage pic22 = new MyImage(xunbaoAtlas.findRegion("32"), i * 127 + 261, 304, 0, true);
                    MyPoolSprite markSprite = MyPoolSprite.getInstance("newmark", "newmark", 327, 365, null, 4);
                    group2.addActor(pic22);
                    group2.addActor(markSprite);
                    break rwTo2;
                case 1:
                    MyImage pic23 = new MyImage(xunbaoAtlas.findRegion("31"), i * 127 + 260, 304, 0, true);
                    MyPoolSprite markSprite2 = MyPoolSprite.getInstance("newmark", "newmark", 454, 365, null, 4);
                    group2.addActor(pic23);
                    group2.addActor(markSprite2);

                    break rwTo2;
                case 2:
                    MyImage pic24 = new MyImage(petRole.findRegion("kuluonuomu1"), i * 127 + 293, 319, 0, true);
                    pic24.setScale(0.33f);
                    group2.addActor(pic24);
                    for(int j=0;j<5;j++) {
                        MyImage choicepet2 = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 557, 379, 0, true);
                        group2.addActor(choicepet2);
                    }
                    break rwTo2;
                case 3:
                    MyImage pic25 = new MyImage(petRole.findRegion("gelaerfan1"), i * 127 + 288, 319, 0, true);
                    pic25.setScale(0.5f);
                    group2.addActor(pic25);
                    for(int j=0;j<5;j++) {
                        MyImage choicepet3 = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 684, 379, 0, true);
                        group2.addActor(choicepet3);
                    }
                    break rwTo2;
                case 4:
                    MyImage pic26 = new MyImage(petRole.findRegion("hundunjinghua1"), i * 127 + 298, 319, 0, true);
                    pic26.setScale(0.5f);
                    group2.addActor(pic26);
                    for(int j=0;j<5;j++) {
                        MyImage choicepet4 = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 805, 379, 0, true);
                        group2.addActor(choicepet4);
                    }
                    break rwTo2;
                case 5:
                    MyImage pic27 = new MyImage(xunbaoAtlas.findRegion("22"), i * 127 + 278, 312, 0, true);
                    MyImage pic28 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 379, 0, true);
                    MyNumber num6 = new MyNumber(xunbaoAtlas.findRegion("15"), 957 + 18, 375, 0, -3, 22, 10);
                    group2.addActor(pic27);
                    group2.addActor(pic28);
                    group2.addActor(num6);
                    break rwTo2;
            }
        }

        group2.addListener(moveXDrag(group2, 0, -263, 127));

        temp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets means this listener receives touchUp
                // only for presses that began on a button, so the name checks below see a button's
                // name. Touches elsewhere go to the strips' drag listeners.
                if (event.getTarget() instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Only the first pointer can buy, so a second finger lifting cannot start a second
                // purchase.
                if (event.getPointer() == 0) {
                    Actor target = event.getTarget();
                    if (target.getName().equals("xunbao1")) {
                        // The daily cap is checked before the diamond check, so at 10 draws the
                        // tap does nothing and no prompt appears.
                        if(MyGameData.getChoujiangOneNum()>=10){
                            System.err.println("抽奖ONE次数》=10");
                            return;
                        }
                        if (MyData.gameData.getDiamond() < 30) {  //钻石不足
                            initPrompt(1);
                        }else{
                            // The order is: count the draw, refresh its label, take 30 diamonds,
                            // refresh the diamond display, save record 0, then run the draw. The
                            // spend is saved before the result screen opens.
                            MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                            oneNum.setText("每日抽奖次数"+MyGameData.getChoujiangOneNum()+"/10次");
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                        }

                    }
                    if(target.getName().equals("xbadButton1")){
                        GMain.payInter.showAd(0, new ShowAdCallBack() {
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
                                // The reward is granted in the click callback; success, fail and
                                // cancel do nothing. Setting adbox1 keeps the ad button from being
                                // added the next time this screen is built, and hiding it stops a
                                // second use now.
                                MyData.adRecord.setAdbox1(true);
                                MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                                oneNum.setText("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次");
                                GRecord.writeRecord(0, MyData.gameData);
                                initGetLuck();
                                buyad1.setVisible(false);
                            }
                        });
                    }
                    if (target.getName().equals("xunbao2")) {
                        if(MyGameData.getChoujiangTenNum()>=10){
                            System.err.println("抽奖TEN次数》=10");
                            return;
                        }
                        // A ten-draw costs 270 diamonds, against 300 for ten single draws. It
                        // raises its own counter by only 1, and that counter has its own cap of
                        // 10.
                        if (MyData.gameData.getDiamond() < 270) {  //钻石不足
                            initPrompt(1);
                        }else {
                            MyGameData.setChoujiangTenNum(MyGameData.getChoujiangTenNum() + 1);
                            tenNum.setText("每日抽奖次数"+MyGameData.getChoujiangTenNum()+"/10次");
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                        }
                    }
                }
            }
        });
        // Both panels start one screen width (848) off to the left and right, then slide to 0 in
        // 0.3 s with a strong ease-out.
        xunbaoL.setPosition(-848, 0);
        xunbaoR.setPosition(848, 0);
        MoveToAction mark4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
        MoveToAction mark5 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
        xunbaoL.addAction(mark4);
        xunbaoR.addAction(mark5);
        // The scroll strips are added after the ribbons and particles, so they draw above them.
        // The count labels are added later still and draw on top.
        xunbaoL.addActor(ggroup);
        xunbaoR.addActor(ggroup2);
        temp.addActor(xunbaoL);
        temp.addActor(xunbaoR);

        // Labels from an earlier build are detached so reopening the screen does not stack them.
        // Both labels are always created together, so testing oneNum also covers tenNum.
        if (oneNum != null) {
            oneNum.remove();
            tenNum.remove();
        }
        oneNum = new Label("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次",
                new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
        oneNum.setPosition(178, 196);
        oneNum.setScale(0.8f);

        xunbaoL.addActor(oneNum);

        tenNum = new Label("每日抽奖次数" + MyGameData.getChoujiangTenNum() + "/10次",
                new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
        tenNum.setPosition(178, 391);
        tenNum.setScale(0.8f);

        xunbaoR.addActor(tenNum);
        // Adding temp last on the map layer puts the whole draw screen above the mask.
        GStage.addToLayer(GLayer.map, temp);
    }

    ///////////////////////////////////////////


    /**
     * 勋章界面
     */
    private void initMedal(final boolean animate) {

        // An ad is shown on opening only when isAD() reports true.
        if(GMain.payInter.isAD()){
            GMain.payInter.showAd(-1,null);
        }

        // 6 marks the medal panel. The back handler resets it to 0 or 1 from modelType.
        keyId = 6;
        medal = new GGroupEx();
        group_left = new Group();
        group_leftUp = new GGroupEx();
        group_right = new GGroupEx();


        //弹窗后背景遮挡部分
        final GShapeSprite mengban = new GShapeSprite();
        // Full-screen 848 × 480 mask behind the panel. It blocks input to whatever lies beneath.
        mengban.createRectangle(true, 0, 0,  848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.particle, mengban);

        final MyImage image_backBt_he = new MyImage(medalAtlas.findRegion("06"), 1, 109, 0);
        group_left.addActor(image_backBt_he);

        final MyImgButton imgButton_back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 698, 98, "back", 0, true);

        final MyImage image_backBt_shang = new MyImage(medalAtlas.findRegion("08"), 27, 58, 0);
        final MyImage image_backbt_title = new MyImage(medalAtlas.findRegion("09"), 49, 444, 0);

        group_leftUp.addActor(image_backBt_shang);
        group_leftUp.addActor(imgButton_back);
        group_leftUp.addActor(image_backbt_title);

        //给回退添加监听器
        imgButton_back.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // The back button slides both left groups 848 px left and the list 848 px right
                // over 0.3 s, the reverse of the opening animation.
                group_left.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f, Interpolation.pow3In)));
                group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f, Interpolation.pow3In)));
                group_right.addAction(Actions.sequence(Actions.moveBy(848,0,0.3f, Interpolation.pow3In)));
                Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float dt,Actor actor) {
                        // Restores keyId from modelType. For any other modelType, keyId stays 6.
                        if(modelType==0){
                            keyId = 0;
                        }else if(modelType == 1){
                            keyId = 1;
                        }
                        // The mask and the whole panel sit in the particle layer, so clearing it
                        // closes the panel. This runs only after the 0.3 s delay, so the slide-out
                        // stays visible.
                        GStage.clearLayer(GLayer.particle);
                        return true;
                    }
                });
                // The mask, which is never moved, carries the delayed close. The sliding groups
                // would not work for this.
                mengban.addAction(Actions.sequence(Actions.delay(0.3f), a));
            }
        });

        //最佳得分
        final MyNumber myGold_mix = new MyNumber(medalAtlas.findRegion("04"), 60, 180, 0, -3, MyData.gameData.getMaxScore(),10);

        //最佳距离
        final MyNumber myGold_meter = new MyNumber(medalAtlas.findRegion("04"), 60, 260, 0, -3, MyData.gameData.getMaxDistance(), 10);

        //最多金币
        final MyNumber myGold_gold = new MyNumber(medalAtlas.findRegion("04"), 60, 340, 0, -3, MyData.gameData.getMaxGold(), 10);

        group_left.addActor(myGold_gold);
        group_left.addActor(myGold_meter);
        group_left.addActor(myGold_mix);


        //开始动画
        if(animate) {
            // Each group starts one screen width (848 px) off-screen and slides in over 0.3 s.
            group_left.setPosition(-848, 0);
            group_left.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
            group_leftUp.setPosition(-848, 0);
            group_leftUp.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
            group_right.setPosition(848, 0);
            group_right.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
        }

        //占位actor
        Actor placeholder = new Actor();
        // An empty actor spanning the list. With it, group_right receives touches that fall
        // between rows, so dragging works anywhere in the clipped area.
        placeholder.setBounds(240, 108, 570, 4369);
        group_right.addActor(placeholder);

        //排序
        MyData.Achievement achievements[] = new MyData.Achievement[MyData.achievementData.size()];
        // Copies each medal state from the save into the achievement list. Both
        // MyData.achievementData and getMedalGet() must hold at least 82 entries, or this throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 82; i++) {
            MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
        }
        for (int i = 0; i < achievements.length; i++) {
            achievements[i] = MyData.achievementData.get(i);
        }

        // Exchange sort in ascending order of medal state. State 0 (claimable) rows come first,
        // then 1 (in progress), then 2 (claimed). Row order then follows from the array index.
        for (int i = 0; i < achievements.length - 1; i++) {
            for (int j = i + 1; j < achievements.length; j++) {
                if (achievements[i].getMedalGet() > achievements[j].getMedalGet()) {//升序排列
                    MyData.Achievement temp = achievements[i];
                    achievements[i] = achievements[j];
                    achievements[j] = temp;
                }
            }
        }

        //勋章排列
        for (int i = 0; i < achievements.length; i++) {
            final MyData.Achievement achievement = achievements[i];
            MyImage image_medal;
            // States 0 and 1 both show medal "02" and only state 2 shows "01". A row claimed while
            // the panel is open swaps its image but keeps its sorted position until the panel is
            // rebuilt.
            if (achievements[i].getMedalGet() == 0 || achievements[i].getMedalGet() == 1){
                // Rows are 60 px apart, starting 88 px down. Row 0 sits at y = 131 and row 1 at
                // 191.
                image_medal = new MyImage(medalAtlas.findRegion("02"), 244, i * 60 + 43 + 88, 0,true);//未领取
            }else {
                image_medal = new MyImage(medalAtlas.findRegion("01"), 244, i * 60 + 43 + 88, 0,true);//已领取
            }
            group_right.addActor(image_medal);


            if (achievements[i].getMedalGet() == 0) {
                //领取按钮
                final MyImgButton image_medal_get = new MyImgButton(medalAtlas.findRegion("03"), medalAtlas.findRegion("03"),
                        699,
                        i * 60 + 50 + 88, "", 0);
                final MyImgButton image_medal_ad = new MyImgButton(ad.findRegion("ad4"), ad.findRegion("ad4"),
                        690,
                        i * 60 + 62 + 88, "", 0);
                //图片放大
                image_medal_ad.standOut(1.15f);

                group_right.addActor(image_medal_get);
                if(GMain.payInter.getBestirAd()) {
                    group_right.addActor(image_medal_ad);
                    // With the ad button present, the claim button moves 88 px left, from 699 to
                    // 611, so the two don't overlap.
                    image_medal_get.setX(image_medal_get.getX()-88);

                    final MyImage base = image_medal;
                    image_medal_ad.addListener(new MyInputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y,
                                                 int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                            int button) {
                            // A release that ends a scroll drag must not claim a reward. The flag
                            // is only reset here, not acted on.
                            if(!isBeginDragged){
                                GSound.playSound("u_get_coin.ogg");
                                GMain.payInter.showAd(0,new ShowAdCallBack() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void fail() {

                                    }

                                    @Override
                                    public void click() {

                                        // The ad path pays double the reward, so a reward of 50
                                        // grants 100. It is paid only from click(); success, fail
                                        // and cancel grant nothing.
                                        switch (achievement.getRewardType()) {
                                            case 0://0 金币
                                                goldNumber = MyData.gameData.getGold() + achievement.getReward()*2;
                                                // The top-bar counter may not exist, but the saved
                                                // amount is still updated.
                                                if (goldNum != null) {
                                                    goldNum.setNum(goldNumber);
                                                }
                                                MyData.gameData.setGold(goldNumber);
                                                hint("恭喜获得" + achievement.getReward()*2 + "金币!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                                break;
                                            case 1://1 钻石
                                                diamondNumber = MyData.gameData.getDiamond() + achievement.getReward()*2;
                                                if (diamondNum != null) {
                                                    diamondNum.setNum(diamondNumber);
                                                }
                                                MyData.gameData.setDiamond(diamondNumber);
                                                hint("恭喜获得" + achievement.getReward()*2 + "钻石!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                                break;
                                            default:
                                                break;
                                        }
                                        //将自己变为已领取
                                        MyData.gameData.getMedalGet()[achievement.getId()] = 2;
                                        //写回数据
                                        GRecord.writeRecord(0, MyData.gameData);
                                        //更换成已领取勋章
                                        base.setTextureRegion(medalAtlas.findRegion("01"));
                                        //更新成就数量
                                        refreshMedalNum();
                                        //移除按钮
                                        image_medal_get.clear();
                                        image_medal_get.remove();
                                        image_medal_ad.clear();
                                        image_medal_ad.remove();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }else {
                                isBeginDragged=false;
                            }
                        }
                    });
                }
                final MyImage base = image_medal;
                //给按钮添加监听
                image_medal_get.addListener(new MyInputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer,
                                        int button) {
                        // Same claim steps as the ad button, but with the single reward.
                        if(!isBeginDragged){
                            GSound.playSound("u_get_coin.ogg");
                            switch (achievement.getRewardType()) {
                                case 0://0 金币
                                    goldNumber = MyData.gameData.getGold() + achievement.getReward();
                                    if (goldNum != null) {
                                        goldNum.setNum(goldNumber);
                                    }
                                    MyData.gameData.setGold(goldNumber);
                                    hint("恭喜获得" + achievement.getReward() + "金币!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                    break;
                                case 1://1 钻石
                                    diamondNumber = MyData.gameData.getDiamond() + achievement.getReward();
                                    if (diamondNum != null) {
                                        diamondNum.setNum(diamondNumber);
                                    }
                                    MyData.gameData.setDiamond(diamondNumber);
                                    hint("恭喜获得" + achievement.getReward() + "钻石!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                    break;
                                default:
                                    break;
                            }
                            //将自己变为已领取
                            MyData.gameData.getMedalGet()[achievement.getId()] = 2;
                            //写回数据
                            GRecord.writeRecord(0, MyData.gameData);
                            //更换成已领取勋章
                            base.setTextureRegion(medalAtlas.findRegion("01"));
                            //更新成就数量
                            refreshMedalNum();
                            //移除按钮
                            image_medal_get.clear();
                            image_medal_get.remove();

                            // The ad button may never have been added to the stage. In that case
                            // remove() only returns false.
                            image_medal_ad.remove();
                            image_medal_ad.clear();
                        }else {
                            isBeginDragged=false;
                        }
                    }
                });
            }
        }

        //勋章
        for (int i = 0; i < achievements.length; i++) {

            Label achievementLabel = new Label(achievements[i].getName() + ":" + achievements[i].getInfo(),
                    new Label.LabelStyle(medalFont, new Color(1f, 1f, 1f, 1f)));
            achievementLabel.setPosition(329, i * 60 + 71 + 88);
            group_right.addActor(achievementLabel);

            // Only in-progress medals show a percentage.
            if (achievements[i].getMedalGet() == 1) {
                Label achievementLabel_progress = new Label("完成度:" + checkMedalProgress(achievements[i]) + "%",
                        new Label.LabelStyle(medalFont, new Color(0xffcc00ff)));
                // The label is right-aligned so that it ends at x = 772 whatever its width.
                achievementLabel_progress.setPosition(772 - achievementLabel_progress.getWidth(), i * 60 + 70 + 88);
                group_right.addActor(achievementLabel_progress);
            }
        }

        //裁剪组
        GClipGroup clip = new GClipGroup();
        // The visible window is 570 × 351, placed at (240, 108), the same x and width as the
        // placeholder.
        clip.setHeight(351);
        clip.setWidth(570);
        //添加勋章组到裁剪组
        clip.addActor(group_right);
        //裁剪部分
        clip.setClipArea(240, 108, (int) clip.getWidth(), (int) clip.getHeight());

        group_right.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // medalY is in group_right's local coordinates. Because the group follows the
                // finger, y - medalY in touchDragged gives only the movement since the previous
                // event.
                medalY = y;
                medalChoiceY = group_right.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Once the list has moved more than 5 px from where the touch began, the gesture
                // counts as a drag, and row buttons ignore the release.
                if (group_right.getY() - medalChoiceY > 5 || group_right.getY() - medalChoiceY < -5) {
                    isBeginDragged = true;
                }
                medalOY = y - medalY;
                group_right.setPosition(0, group_right.getY() + medalOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Scroll range is y in [-4613, 0]. A release outside it springs back to the
                // nearest end. A release inside it flings by the last per-event delta × 20, so a
                // final 3 px step moves 60 px over 0.5 s. The fling is clamped to the range.
                isBeginDragged = false;
                MoveToAction a;
                if (group_right.getY() > 0) {
                    a = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    group_right.addAction(a);
                } else if (group_right.getY() < 0 && group_right.getY() > -4613) {
                    // A release at exactly 0 or -4613 matches no branch and leaves the list where
                    // it is.
                    if (group_right.getY() + medalOY * 20 > 0) {
                        a = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                        group_right.addAction(a);
                    } else if (group_right.getY() + medalOY * 20 < -4613) {
                        a = Actions.moveTo(0, -4613, 0.5f, Interpolation.swingOut);
                        group_right.addAction(a);
                    } else {
                        MoveByAction b = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
                        group_right.addAction(b);

                    }
                } else if (group_right.getY() < -4613) {
                    a = Actions.moveTo(0, -4613, 0.5f, Interpolation.swingOut);
                    group_right.addAction(a);
                }

                // Cleared so the next gesture does not start with a stale fling delta.
                medalOY = 0;
            }
        });

        // Shifts the whole panel 25 px down.
        medal.setPosition(0, -25);
        // Added order sets the drawing order. group_leftUp is last, so the back button draws above
        // the scrolling list and gets touches first.
        medal.addActor(group_left);
        medal.addActor(clip);
        medal.addActor(group_leftUp);
        GStage.addToLayer(GLayer.particle, medal);
    }

    /**
     * 坐骑选择界面
     */
    private void initMountChoice(boolean animate){

        if(GMain.payInter.isAD()){
            GMain.payInter.showAd(-1,null);
        }

        roleChooseGroup = new MyRoleChooseGroup(false, false);
        GStage.addToLayer(GLayer.map,roleChooseGroup);

    }

    /**
     * 礼包界面
     */
    private void initMountGift(){
        MyGift myGift = new MyGift(MyGift.gift.zqlb,GLayer.top,null) {
            @Override
            public void buttonNo() {
            }

            @Override
            public void buttonYes() {
                // The gift window closes only once every mount is bought. Otherwise message 34 is
                // sent and the window stays open.
                if(isMountAllBuy()) {
                    GStage.removeActor(GLayer.top, roleOrMountgift);
                }else {
                    GMessage.send(34);
                }
            }
        };
        myGift.setSendRemove(true);
    }

    private void initNotice(){

    }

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

	private void initPetChoice(boolean isFrom) {
		if (GMain.payInter.isAD()) {
			GMain.payInter.showAd(-1, null);
		}

		if (MyGift.isCaseA == 3) {
			System.err.println("MyMainMenu.initPetChoice+++++++++++++++++++++++++++++++");
			new MyGift(MyGift.getGift(), GLayer.mmost, null) {
				@Override
				public void buttonYes() {
					MyGift.sendGift();
				}

				@Override
				public void buttonNo() {
				}
			}.setSendRemove(true);
		}

		keyId = 4;
		isFromPet = false;
		GGroupEx petChoiceContainer = new GGroupEx();
		GShapeSprite bg = new GShapeSprite();
		bg.createRectangle(true, 0, 0, 848, 480);
		bg.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, bg);
		petChoiceBase = new Group();
		petEggGroup = new GGroupEx();
		petChoice = new Group();
		petInfoGroup = new GGroupEx();
		MyImage r2 = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
		MyImage quanbanKuang = new MyImage(petChoiceAtlas.findRegion("022"), 68, 81, 0);
		MyImage r3 = new MyImage(petChoiceAtlas.findRegion("002"), 42, 135, 0);
		MyImage r4 = new MyImage(petChoiceAtlas.findRegion("003"), 42, 336, 0);
		MyImage lJian = new MyImage(roleChoiceAtlas.findRegion("070"), 38, 373, 0);
		// The arrow drifts 4 pixels over 1 s, snaps back in 0.1 s, and repeats forever.
		lJian.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(-4, 0, 1), Actions.moveBy(4, 0, 0.1f))));
		MyImage rJian = new MyImage(roleChoiceAtlas.findRegion("069"), 481, 373, 0);
		rJian.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(4, 0, 1), Actions.moveBy(-4, 0, 0.1f))));

		petChoiceBase.addActor(r2);
		petChoiceBase.addActor(quanbanKuang);
		petChoiceBase.addActor(r3);
		petChoiceBase.addActor(r4);
		petChoiceBase.addActor(lJian);
		petChoiceBase.addActor(rJian);


		MyImage r5 = new MyImage(petChoiceAtlas.findRegion("008"), 536, 131, 0);
		egg = new MyImage(buyItemAtlas.findRegion("053"), 552, 158, 0);
		MyImgButton buyPet1 = new MyImgButton(buyItemAtlas.findRegion("p009"), buyItemAtlas.findRegion("p009"), 550, 387, "buyPet1", 0);
		MyImgButton buyPet2 = new MyImgButton(buyItemAtlas.findRegion("p010"), buyItemAtlas.findRegion("p010"), 677, 387, "buyPet2", 0);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 680, 100, "xunbao", 0);

		petEggGroup.addActor(r5);
		chonghwudan = particle_UI_chongwudan.create(egg.getX() + egg.getWidth() / 2, egg.getY() + egg.getHeight() / 2, petEggGroup);
		petEggGroup.addActor(egg);
		isPetFull();
		if (!addPetBuy1) {
			petEggGroup.addActor(buyPet1);
		}

		if (!addPetBuy2) {
			petEggGroup.addActor(buyPet2);
		}

		if(MyGift.isCaseA != 0){
			petEggGroup.addActor(xunbao);
			xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight() / 2, petEggGroup);
		}

		ArrayList<Integer> petList = new ArrayList<Integer>();
		ArrayList<Integer> petHave = MyData.gameData.getPetHave();//已有宠物表
		for (int i = 0; i < petHave.size(); i++) {//冒泡排序
			for (int j = 0; j < petHave.size() - 1; j++) {
				// Pets are ranked by star*10 + level, so 3 stars at level 2 gives 32. This ranks
				// correctly across star counts only while levels stay below 10.
				if (MyData.petData.get(petHave.get(i)).getStar() * 10 + MyData.petData.get(petHave.get(i)).getLv() > MyData.petData.get(petHave.get(j)).getStar() * 10 + MyData.petData.get(petHave.get(j)).getLv())  {
					int m = petHave.get(i);
					int n = petHave.get(j);
					petHave.set(j, m);
					petHave.set(i, n);
				}
			}
		}
		ArrayList<Integer> petNotHave = new ArrayList<Integer>();//未有宠物表
		// Pets not yet owned are collected from the end of petData, and then ranked like the owned
		// ones.
		for (int m = MyData.petData.size() - 1; m >= 0; m--) {
			if (petHave.indexOf(MyData.petData.get(m).getId()) == -1) {
				petNotHave.add(MyData.petData.get(m).getId());
			}
		}
		for (int i = 0; i < petNotHave.size(); i++) {//冒泡排序
			for (int j = 0; j < petNotHave.size() - 1; j++) {
				if (MyData.petData.get(petNotHave.get(i)).getStar() * 10 + MyData.petData.get(petNotHave.get(i)).getLv() > MyData.petData.get(petNotHave.get(j)).getStar() * 10 + MyData.petData.get(petNotHave.get(j)).getLv()) {
					int m = petNotHave.get(i);
					int n = petNotHave.get(j);
					petNotHave.set(j, m);
					petNotHave.set(i, n);
				}
			}
		}
		for (int i = 0; i < petHave.size(); i++) {
			petList.add(petHave.get(i));
		}
		for (int i = 0; i < petNotHave.size(); i++) {
			petList.add(petNotHave.get(i));
		}
		for (int i = 0; i < petList.size(); i++) {
			// Pet ids are used directly as indexes into petData, so each entry's position must
			// equal its id.
			MyPet pet = MyData.petData.get(petList.get(i));
			MyImage ch = new MyImage(buyItemAtlas.findRegion("a" + pet.getStar()), i * 86 + 63, 341, 0, true);
			petChoice.addActor(ch);
		}
		for (int i = 0; i < petList.size(); i++) {
			MyPetSprite pOPick = new MyPetSprite(MyData.petData.get(petList.get(i)).getName(), "move", (byte) 2, false);
			pOPick.setPosition(i * 86 + 108, 420);
			pOPick.setName("pet" + i);
			// Sprites taller than 55 pixels are scaled to 57 pixels high, so a 76-pixel sprite
			// gets 0.75.
			if (pOPick.getHeight() > 55) {
				pOPick.setScale(57f / pOPick.getHeight());
			}
			petChoice.addActor(pOPick);
			if (petHave.indexOf(MyData.petData.get(petList.get(i)).getId()) == -1) {
				// Pets the player does not own are drawn as black silhouettes.
				pOPick.setColor(0, 0, 0, 1);
			}
		}
		petBaseChoice = new MyImage(petChoiceAtlas.findRegion("024"), 58, 338, 0, true);
		petGo = new MyImage(roleChoiceAtlas.findRegion("066"), 400, 200, 0, true);
		petGo.setVisible(false);
		petChoice.addActor(petBaseChoice);
		petBaseChoice.setVisible(false);
		// With at least one owned pet, the highlight defaults to slot 0 until a pet marked for
		// battle moves it.
		if (MyData.gameData.getPetHave().size() != 0) {
			petBaseChoice.setPosition(58, 338);
			petBaseChoice.setName("pet" + 0);
			petBaseChoice.setVisible(true);
		}
		for (int i = 0; i < petList.size(); i++) {
			MyPet pet = MyData.petData.get(petList.get(i));
			/** 判断游戏记录是否有出战宠物,有出战ID就会换位置 */
			if (MyData.gameData.isTakePet()) {
				if (pet.getId() == MyData.gameData.getPetSelectId()) {
					petBaseChoice.setPosition(i * 86 + 58, 338);
					petGo.setPosition(i * 86 + 90, 361);
					petBaseChoice.setName("pet" + i);
					petBaseChoice.setVisible(true);
					petGo.setVisible(true);
				}
			}
			MyImage ch2 = new MyImage(petChoiceAtlas.findRegion("m" + pet.getName()), i * 86 + 101, 354, 4, true);
			petChoice.addActor(ch2);
			/** 按星级显示对应数量的星星***/
			if (pet.getStar() == 1) {
				MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), i * 86 + 94, 421, 0, true);
				petChoice.addActor(ct);
			} else if (pet.getStar() == 2) {
				// Star spacing shrinks as the count grows (23, 18, 16, 13 pixels) so each row
				// stays within its 86-pixel slot.
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 23 + 84 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			} else if (pet.getStar() == 3) {
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 18 + 78 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			} else if (pet.getStar() == 4) {
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 16 + 73 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			} else if (pet.getStar() == 5) {
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 13 + 70 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			}
			if (pet.getLv() > 0) {
				MyImage kwpe = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) pet.getLv()), i * 86 + 64, 403, 0, true);
				petChoice.addActor(kwpe);
			}
		}

		petChoice.addActor(petGo);
		for (int i = 0; i < petList.size(); i++) {
			Actor a = new Actor();
			a.setBounds(i * 86 + 62, 341, 80, 96);
			a.setName("pet" + i);
			// These invisible hit actors are added last, so they sit on top and receive slot
			// touches. Their "pet"+i names are how both listeners map a touch back to a list
			// index.
			petChoice.addActor(a);
		}
		/** 宠物信息显示**/
		showPetInfo(MyData.gameData.getPetSelectId(), petHave.indexOf(MyData.gameData.getPetSelectId()) != -1);

		petChoiceArea = new GClipGroup() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				// This assumes child 0 is petChoice, the only actor added to this clip group.
				Group tempG1 = (Group) getChildren().get(0);
				for (int i = 0; i < tempG1.getChildren().size; i++) {
					Actor a = (Actor) tempG1.getChildren().get(i);
					boolean isDisplay = true;
					// An item stays visible while it overlaps the clip window 60..487 by 338..446
					// in container space, widened by its own size. An 80-wide item at 30 is kept
					// because 30 is not below 60 - 80; at -30 it is hidden.
					isDisplay = isDisplay && a.getX() + tempG1.getX() < 60 - a.getWidth() ? false : isDisplay;
					isDisplay = isDisplay && a.getX() + tempG1.getX() > 487 + a.getWidth() ? false : isDisplay;
					isDisplay = isDisplay && a.getY() + tempG1.getY() < 338 - a.getHeight() ? false : isDisplay;
					isDisplay = isDisplay && a.getY() + tempG1.getY() > 446 + a.getHeight() ? false : isDisplay;
					if (!isDisplay) {
						a.setVisible(false);
					} else {
						a.setVisible(true);
					}
				}
			}
		};
		petChoiceArea.addActor(petChoice);
		// The clip rectangle matches the bounds tested in draw.
		petChoiceArea.setClipArea(60, 338, 427, 108);
		petChoiceArea.setTransform(false);
		if (MyData.gameData.isTakePet()) {
			// This scrolls so the selected pet's slot is at the left edge, clamped at -1548 (18
			// slots of 86): index 20 would give -1720 and is held at -1548.
			petChoice.setPosition(Math.max(-1548, -petList.indexOf(MyData.gameData.getPetSelectId()) * 86), 0);
		}//拖动
		petChoice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				petChoice.clearActions();
				petChoiceX = x;
				petChoiceGroupX = petChoice.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Movement is measured from the group position saved at touchDown, so more than 10
				// pixels of total travel marks the gesture as a drag rather than a tap.
				if (petChoice.getX() - petChoiceGroupX > 10 || petChoice.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				petChoiceOX = petChoiceX - x;
				petChoice.setPosition(petChoice.getX() - petChoiceOX, 0);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isPetChoiceDragged) {
					int p = 0;
					if (petChoice.getX() >= 0) {
						p = 0;
					} else if (petChoice.getX() < 0 && petChoice.getX() > -9632) {
						// A release keeps 20 times the last drag step as momentum, clamped to the
						// 0..-9632 range.
						if (petChoice.getX() - petChoiceOX * 20 >= 0) {
							p = 0;
						} else if (petChoice.getX() - petChoiceOX * 20 <= -9632) {
							p = -9632;
						} else {
							p = (int) -(petChoiceOX * 20);
						}
					} else {
						p = -9632;
					}
					// A flung offset becomes moveBy(p/86*86 - x%86), so the list always lands on
					// an 86-pixel slot boundary: with x = -100 and p = -200 it moves by -172 + 14
					// = -158 and stops at -258, three slots left. The ends (0 and -9632) use
					// moveTo instead.
					TemporalAction ac = p == 0 || p == -9632 ? Actions.moveTo(p, 0, 0.5f, Interpolation.pow5Out) :
							Actions.moveBy(p / 86 * 86 - petChoice.getX() % 86, 0, 0.5f, Interpolation.pow5Out);
					petChoice.addAction(ac);
					petChoiceOX = 0;
				}
			}
		});
		petChoiceContainer.addActor(petChoiceBase);
		petChoiceContainer.addActor(petChoiceArea);
		petChoiceContainer.addActor(petEggGroup);
		petChoiceContainer.addActor(petInfoGroup);
		// The old label is removed first, so re-entering this screen does not stack counters.
		if (chongwuNum != null) {
			chongwuNum.remove();
		}
		chongwuNum = new Label("每日抽奖次数" + MyGameData.getChongwuChoujiangNum() + "/10次", new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
		chongwuNum.setPosition(590, 362);
		chongwuNum.setScale(0.8f);
		petEggGroup.addActor(chongwuNum);

		GStage.addToLayer(GLayer.map, petChoiceContainer);

		// Coming back from another screen, each part starts one screen width (848) off to the side
		// and slides into place over 0.3 s.
		if (isFrom) {
			petEggGroup.setPosition(848, 0);
			petInfoGroup.setPosition(848, 0);
			petChoiceBase.setPosition(-848, 0);
			petChoice.setPosition(848, 0);
			petChoiceArea.setPosition(848, 0);
			MoveToAction am1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am2 = Actions.moveTo(Math.max(-1548, -petList.indexOf(MyData.gameData.getPetSelectId()) * 86), 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am5 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceBase.addAction(am1);
			petChoice.addAction(am2);
			petEggGroup.addAction(am3);
			petInfoGroup.addAction(am4);
			petChoiceArea.addAction(am5);
		}


		petChoiceContainer.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor tempActor = event.getTarget();
				if (!(tempActor instanceof MyImgButton)) {
					if (tempActor.getName() != null) {
						for (int i = 0; i < petList.size(); i++) {
							if (tempActor.getName().equals("pet" + i)) {
								return true;
							}
						}
					}
				} else {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer triggers selection or purchases.
				if (event.getPointer() != 0) {
					return;
				}
				final Actor tempActor = event.getTarget();
				if (!isPetChoiceDragged) {
					for (int i = 0; i < petList.size(); i++) {
						if (tempActor.getName().equals("pet" + i)) {
							// Taps on slots that are partly outside the 60..490 window are
							// ignored, so a half-hidden pet cannot be picked.
							if (tempActor.getX() + tempActor.getWidth() + petChoice.getX() > 490) {
								return;
							}
							if (tempActor.getX() + petChoice.getX() < 60) {
								return;
							}
							GSound.playSound("u_buttom.ogg");
							if (MyData.gameData.isTakePet()) {
								if (MyData.gameData.isTakePet()) {
									if (petBaseChoice.getName().equals(tempActor.getName())) {
										return;
									} else {
										petBaseChoice.setPosition(i * 86 + 58, 338);
										petBaseChoice.setName("pet" + i);
										petBaseChoice.setVisible(true);
										petInfoGroup.clear();
										showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);
									}
								}
							} else {
								petBaseChoice.setPosition(i * 86 + 58, 338);
								petBaseChoice.setName("pet" + i);
								petBaseChoice.setVisible(true);
								petInfoGroup.clear();
								showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);
							}
						}
					}
					if (tempActor.getName().equals("buyPet1") || tempActor.getName().equals("buyPet2")) {
						GSound.playSound("u_getpet.ogg");
						// The draw is capped at 10 per day; the count is raised now, but gold is
						// only deducted when the wobble reaches its callback.
						if (MyGameData.getChongwuChoujiangNum() >= 10) {
							System.err.println("抽奖TEN次数》=10");
							return;
						}
						int needGold = 0;
						int haveGold = 0;
						if (tempActor.getName().equals("buyPet1")) {
							/**花费3000金币**/
							haveGold = MyData.gameData.getGold();
							needGold = 3000;
						} else if (tempActor.getName().equals("buyPet2")) {
							/**花费6000金币**/
							haveGold = MyData.gameData.getGold();
							needGold = 6000;
						}
						if (haveGold < needGold) {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
							return;
						} else {
							MyGameData.setChongwuChoujiangNum(MyGameData.getChongwuChoujiangNum() + 1);
							chongwuNum.setText("每日抽奖次数" + MyGameData.getChongwuChoujiangNum() + "/10次");
							RotateToAction a1 = Actions.rotateTo(-10, 0.1f);
							RotateToAction a2 = Actions.rotateTo(10, 0.1f);
							RotateToAction a3 = Actions.rotateTo(-10, 0.1f);
							RotateToAction a4 = Actions.rotateTo(10, 0.1f);
							RotateToAction a5 = Actions.rotateTo(-10, 0.1f);
							RotateToAction a6 = Actions.rotateTo(10, 0.1f);
							RotateToAction a7 = Actions.rotateTo(0, 0.1f);

							// The reward callback runs after five 0.1 s wobble steps, so the
							// result appears 0.5 s after the tap, and the egg settles back to 0
							// degrees afterwards.
							SequenceAction seqA = Actions.sequence(a1, a2, a3, a4, a5, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor self) {
									GSound.playSound("gongxinin.ogg");
									int petId = 0;
									if (tempActor.getName().equals("buyPet1")) {
										// Gold is taken from the goldNumber field, not from the
										// saved value, so that field must match the saved gold
										// before a draw.
										goldNumber -= 3000;
										goldNum.setNum(goldNumber);
										MyData.gameData.setGold(goldNumber);
										saveMedalData(8, 3000);
										petId = getPetId(1);
										if (petId == petRadom2[petRadom2.length - 1]) {
											buyPet1.clear();
											buyPet1.remove();
											petEggGroup.removeActor(buyPet1);
										}
									} else if (tempActor.getName().equals("buyPet2")) {
										goldNumber -= 6000;
										goldNum.setNum(goldNumber);
										MyData.gameData.setGold(goldNumber);
										petId = getPetId(0);
										if (petId == petRadom1[petRadom1.length - 1]) {
											buyPet2.clear();
											buyPet2.remove();
											petEggGroup.removeActor(buyPet2);
										}
									}

									// Both local lists and the saved pet count are updated before
									// the record is written, so the save holds the new pet.
									petHave.add(petId);
									petNotHave.remove((Integer) petId);
									MyData.gameData.setPetHaveSize(petHave.size());
									initBuypetSuccess(petId);
									saveMedalData(25, 0);
									GRecord.writeRecord(0, MyData.gameData);
									return true;
								}
							}), a6, a7);
							// The egg rotates around a point 40 pixels above its center.
							egg.setOrigin(egg.getWidth() / 2, egg.getHeight() / 2 + 40);
							egg.addAction(seqA);


						}
					}

					if (tempActor.getName().equals("xunbao")) {
						GSound.playSound("u_buttom.ogg");
						isFromPet = true;
						changePetAction();
						SequenceAction seq = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor self) {
								// The layer is cleared inside a 0.3 s delayed action rather than
								// right away in the touch handler.
								GStage.clearLayer(GLayer.map);
								initLuckDraw();
								return true;
							}
						}));
						petChoice.addAction(seq);
					}
				} else {
					// This clears the drag flag after petChoice's own touchUp has read it, because
					// the event bubbles to petChoice before it reaches this container.
					isPetChoiceDragged = false;
				}
			}
		});
	}

	
	/**
	 宠物信息
	 fadeIn为true时淡入显示，否则从下方滑入
	 */
	private void initPetInfo(final String petName, final int petId, final boolean fadeIn){
		petChoiceInfo=new Group();
		//蒙版
		final GShapeSprite maskRec=new GShapeSprite();
		maskRec.createRectangle(true, 0, 0, 848, 480);
		maskRec.setColor(mengBanColor);
		// When sliding in, the mask goes straight onto the layer so it stays still while the group
		// moves up from -480. When fading in, it sits inside the group so it fades with the
		// group's alpha.
		if (!fadeIn) {
			GStage.addToLayer(GLayer.particle, maskRec);
		}
		else {
			petChoiceInfo.addActor(maskRec);
		}
		MyImage infoBase=new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
		MyImage infoTitle=new MyImage(petChoiceAtlas.findRegion("014"), 424, 83, 4, true);
		petChoiceInfo.addActor(infoBase);
		petChoiceInfo.addActor(infoTitle);
		
		//宠物形象，缩放到150x180以内
		final MyImage petImg=new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()+"1"), 424, 240, 4);
		float widthScale=150f/petImg.getWidth();
		float heightScale=180f/petImg.getHeight();
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		// Taking the smaller ratio keeps the aspect ratio within 150x180. For 300x240, the scales
		// are 0.5 and 0.75, so 0.5 gives 150x120.
		petImg.setScale(widthScale>heightScale?heightScale:widthScale);
		
		MyImage petTitle=new MyImage(petChoiceAtlas.findRegion("b"+MyData.petData.get(petId).getName()), 531, 160, 0, true);
		
		//星级对应的文字颜色(RGBA8888)
		int starColor=0;
		// Stars outside 1..5 leave 0, which as RGBA8888 has zero alpha.
		switch (MyData.petData.get(petId).getStar()) {
		case 1:
			starColor=-1;
			break;
		case 2:
			starColor=16777215;
			break;
		case 3:
			starColor=1714683903;
			break;
		case 4:
			starColor=-10040065;
			break;
		case 5:
			starColor=-3407617;
			break;
		default:
			break;
		}
		Label label_Info=new Label(MyData.petData.get(petId).getInfo(), new Label.LabelStyle(petIntroduce, new Color(starColor)));
		label_Info.setPosition(254-label_Info.getWidth()/2, 228-label_Info.getHeight()/2);
		petChoiceInfo.addActor(petTitle);
		petChoiceInfo.addActor(label_Info);
		
		//属性列表，每行下移25
		int row=0;
		if (MyData.petData.get(petId).getCoinPercent()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getCoinPercent(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("f"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getScorePercent()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getScorePercent(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("d"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getMagnetTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getMagnetTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("b"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd()!=0) {
			// If getGoldFlyAdd() is an int, the addition runs before the string join: 2 gives 3,
			// then "300".
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getGoldFlyAdd()+1+"00", ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("c"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getPowerTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getPowerTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("g"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getRushTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getRushTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("a"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(valueSprite);
			petChoiceInfo.addActor(icon);
			row++;
		}
		if (MyData.petData.get(petId).getEscalatorTime()!=0) {
			GNumSprite valueSprite=new GNumSprite(publicAtlas.findRegion("027"), ""+MyData.petData.get(petId).getEscalatorTime(), ".", 0, 6);
			MyImage icon=new MyImage(petChoiceAtlas.findRegion("e"), petTitle.getX(), row*25+218, 0, true);
			valueSprite.setPosition(icon.getX()+icon.getWidth()-18, row*25+218);
			petChoiceInfo.addActor(icon);
			petChoiceInfo.addActor(valueSprite);
		}
		
		petbg=particle_petbj.create(424, 240, petChoiceInfo);
		petbg.setScale(0.6f, 0.6f);
		MyImgButton noButton=new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"), 228, 368, "no", 0);
		MyImgButton yesButton=new MyImgButton(buyItemAtlas.findRegion("p020"), buyItemAtlas.findRegion("p020"), 510, 368, "yes", 0);
		
		//淡入时延迟显示底框和宠物
		SequenceAction showPetAction=Actions.sequence(Actions.delay(2.31f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				petChoiceInfo.addActor(petbg);
				petChoiceInfo.addActor(petImg);
				return true;
			}
		}));
		if (!fadeIn) {
			petChoiceInfo.addActor(petbg);
			petChoiceInfo.addActor(petImg);
		}
		else {
			petChoiceInfo.addAction(showPetAction);
		}
		
		//等级
		if (MyData.petData.get(petId).getLv()>0) {
			MyImage lvImage=new MyImage(petChoiceAtlas.findRegion("chongwu"+(int)MyData.petData.get(petId).getLv()), petTitle.getX()+petTitle.getWidth(), 160, 0, true);
			petChoiceInfo.addActor(lvImage);
		}
		petChoiceInfo.addActor(noButton);
		petChoiceInfo.addActor(yesButton);
		GStage.addToLayer(GLayer.particle, petChoiceInfo);
		
		if (fadeIn) {
			DelayAction delayAction=Actions.delay(1f);
			petChoiceInfo.setColor(1, 1, 1, 0);
			AlphaAction fadeAction=Actions.alpha(1f, 1.4f);
			petChoiceInfo.addAction(Actions.sequence(delayAction, fadeAction));
		}
		else {
			petChoiceInfo.setPosition(0, -480);
			MoveToAction moveIn=Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceInfo.addAction(moveIn);
		}
		
		petChoiceInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true only for MyImgButton targets is what lets touchUp below fire;
				// presses on the mask or artwork are not followed up.
				return event.getTarget() instanceof MyImgButton;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer closes the panel, so a second finger cannot run the close
				// sequence twice.
				if (event.getPointer()==0) {
					Actor target=event.getTarget();
					if (target.getName().equals("yes")) {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						GSound.playSound("u_selectok.ogg");
					}
					if (target.getName().equals("no")) {
						// "no" clears the taken pet only when the visible base choice has this
						// pet's name; otherwise the current selection is kept.
						if (petBaseChoice!=null&&petBaseChoice.isVisible()&&petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
						GSound.playSound("u_cancel.ogg");
					}
					// Runs for either button: the pet choice is rebuilt, the mask is removed at
					// once, and the record is saved in slot 0 even on "no".
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (!fadeIn) {
						// Must mirror where the mask was added, because it lives on the layer or
						// in the group depending on fadeIn.
						GStage.removeActor(GLayer.particle, maskRec);
					}
					else {
						petChoiceInfo.removeActor(maskRec);
					}
					//滑出后移除
					MoveToAction moveOut=Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action removeAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							return true;
						}
					});
					// The sequence removes the group only after the 0.3s slide-out has finished,
					// so it stays visible while it moves.
					petChoiceInfo.addAction(Actions.sequence(moveOut, removeAction));
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
	}

	
	//PK结算界面
	private void initPkAccounts(PkInformation information,int difficult){
		// The interstitial is shown before the result group is built.
		if (GMain.payInter.isAD()) {
			GMain.payInter.showAd(-1, null);
		}
		GGroupEx accountsGroup=new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		TextureAtlas statisticsTextureAtlas=GAssetsManager.getTextureAtlas("statistics.pack");
		
		MyImage mapActor=new MyImage("12.jpg", 0, 0, 0);
		accountsGroup.addActor(mapActor);

		MyImage markScore1=new MyImage(statisticsTextureAtlas.findRegion("37"), 424, 326, 4);
		MyNumber numberScore1=new MyNumber(statisticsTextureAtlas.findRegion("45"), 424, 289, 4, 0, information.getMyScore(), 10);

		MyImage markLength1=new MyImage(statisticsTextureAtlas.findRegion("41"), 360, 310, 0);
		MyNumber numberLength1=new MyNumber(statisticsTextureAtlas.findRegion("46"), markLength1.getX()+markLength1.getWidth()/2, 311, 0, 0, information.getMyLength(), 10);
		// Centres the mark-plus-number pair on x=424. A 40-wide mark and a 60-wide number give
		// x=374, and the number then spans 414 to 474.
		markLength1.setPosition(424-markLength1.getWidth()/2-numberLength1.getNumImageWidth()/2, markLength1.getY());
		numberLength1.setPosition(markLength1.getX()+markLength1.getWidth(), 311);
		
		
		MyImage markReward=new MyImage(statisticsTextureAtlas.findRegion("42"), 366, 334, 0);
		MyImage markReward1 = null;
		// getWinRward() must be 30, 300, 1000 or 3500. 30 falls through to 300, and the layout
		// below needs markReward1 to be set.
		switch (information.getWinRward()) {
		case 30:

		case 300:
			markReward1=new MyImage(publicAtlas.findRegion("042"), 431, 335, 0);
			break;
		case 1000:
		case 3500:
			markReward1=new MyImage(publicAtlas.findRegion("032"), 431, 335, 0);
			break;
		}

		Actor symbolActor1;
		MyNumber numberReward;
		if (!information.isWin()) {
			GAnimationManager.load("lost");
			symbolActor1=MyPoolSprite.getInstance("lost", "lost", 424, 245, null, 0);
			// A loss always shows a reward of 0, whatever getWinRward() returns.
			numberReward=new MyNumber(statisticsTextureAtlas.findRegion("47"), 447, 336, 0, 0, 0, 10);
		}
		else {
			GAnimationManager.load("win");
			symbolActor1=MyPoolSprite.getInstance("win", "win", 424, 245, null, 0);
			numberReward=new MyNumber(statisticsTextureAtlas.findRegion("47"), 447, 336, 0, 0, information.getWinRward(), 10);
		}
		
		// Centres the three-part reward line on x=424: the icon is placed after the mark, and the
		// number after the icon.
		markReward.setPosition(424-markReward.getWidth()/2-markReward1.getWidth()/2-numberReward.getNumImageWidth()/2, markReward.getY());
		markReward1.setPosition(markReward.getX()+markReward.getWidth(), markReward1.getY());
		numberReward.setPosition(markReward1.getX()+markReward1.getWidth(), numberReward.getY());
		
		MyImage gou=new MyImage(statisticsTextureAtlas.findRegion("40"), 424, 244, 4);
		BitmapFont numberFont=GAssetsManager.getBitmapFont("english.fnt");
		// Color components are clamped to 0..1, so this is opaque white.
		Label labelPlayerName1=new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(numberFont,new Color(255, 255, 255, 1)));
		labelPlayerName1.setPosition(424-labelPlayerName1.getWidth()/2, 236);
		
		Label labelPlayerName2=new Label(information.getOpName(), new Label.LabelStyle(numberFont,new Color(255, 255, 255, 1)));
		labelPlayerName2.setPosition(638-labelPlayerName2.getWidth()/2, 215);
		labelPlayerName2.setScale(0.8f);

		MyNumber numberScore4=new MyNumber(statisticsTextureAtlas.findRegion("48"), 638, 244, 4, 0, information.getOpScore(), 10);

		MyImage markLength3=new MyImage(statisticsTextureAtlas.findRegion("41"), 360, 255, 0);
		MyNumber numberLength4=new MyNumber(statisticsTextureAtlas.findRegion("46"), markLength1.getX()+markLength1.getWidth()/2, 256, 0, 0, information.getOpLength(), 10);
		// Same centring as the player's length line, but on the opponent's column at x=638.
		markLength3.setPosition(638-markLength3.getWidth()/2-numberLength4.getNumImageWidth()/2, markLength3.getY());
		numberLength4.setPosition(markLength3.getX()+markLength3.getWidth(), 256);
		
		MyImage markLengthGrid3=new MyImage(mapObject.findRegion("130"), 638, 169, 4);
		MyImage markLengthGrid4=new MyImage(pkheadAtlas.findRegion("b"+information.getHeadId()), 636, 174, 4);
		
		MyImage cross3=new MyImage(statisticsTextureAtlas.findRegion("44"), 360, 255, 0);
		MyImage circle3=new MyImage(statisticsTextureAtlas.findRegion("43"), 360, 255, 0);
		
		// The full-size mark goes at (245,45) and the half-size mark, rotated 60 degrees, at
		// (680,145). Which one is cross3 depends on the result.
		if (!information.isWin()) {
			circle3.setPosition(245, 45);
			cross3.setRotation(60);
			cross3.setScale(0.5f);
			cross3.setPosition(680, 145);
			
		}
		else {
			cross3.setPosition(245, 45);
			circle3.setRotation(60);
			circle3.setScale(0.5f);
			circle3.setPosition(680, 145);
		}
		
		MyImgButton buttonOK=new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 424-68, 437-37, "queding", 0);
		buttonOK.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Mode 1 is the plain confirm path; the ad click uses mode 2.
				turnpktitle(information,difficult,1);
				GStage.removeActor(GLayer.top,accountsGroup);
			}
		});
		
		// Add order is draw order: background, glow, result symbol, the stats, then the marks, the
		// win effects and the buttons on top.
		accountsGroup.addActor(mapActor);
		pk_FaGuang.create(424, 226-49 , accountsGroup);
		accountsGroup.addActor(symbolActor1);

		accountsGroup.addActor(markScore1);
		accountsGroup.addActor(numberScore1);
		accountsGroup.addActor(markLength1);
		accountsGroup.addActor(numberLength1);
		
		accountsGroup.addActor(markReward);
		accountsGroup.addActor(markReward1);
		accountsGroup.addActor(numberReward);
		
		accountsGroup.addActor(gou);
		accountsGroup.addActor(labelPlayerName1);
		accountsGroup.addActor(labelPlayerName2);

		accountsGroup.addActor(markLength3);
		accountsGroup.addActor(numberLength4);
		
		accountsGroup.addActor(numberScore4);
		accountsGroup.addActor(markLengthGrid3);
		accountsGroup.addActor(markLengthGrid4);
		
		accountsGroup.addActor(cross3);
		accountsGroup.addActor(circle3);
		
		// Both effects are centred on cross3 and must come after its placement above. On a win,
		// cross3 is the unscaled mark at (245,45).
		if (information.isWin()) {
			pkShengli1=pk_ShengLi.create(cross3.getX()+cross3.getWidth()/2, cross3.getY()+cross3.getHeight()/2, accountsGroup);
			pkShengli2=pk_ShengLi2.create(cross3.getX()+cross3.getWidth()/2, cross3.getY()+cross3.getHeight()/2, accountsGroup);
		}
		accountsGroup.addActor(buttonOK);
		
		// The ad button appears only on a win when getBestirAd() is true. Only click() moves on,
		// with mode 2; success, fail and cancel leave the screen open.
		if (GMain.payInter.getBestirAd()) {
			if (information.isWin()) {
				MyImgButton adButton1=new MyImgButton(ad.findRegion("ad8"), anniuAtlas.findRegion("ad8"), 600, 426, "okad", 4);
				accountsGroup.addActor(adButton1);
				adButton1.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return false;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GMain.payInter.showAd(0, new ShowAdCallBack() {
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
								turnpktitle(information,difficult,2);
								GStage.removeActor(GLayer.top,accountsGroup);
							}
						});
					}
				});
			}
		}
		
		GStage.addToLayer(GLayer.top, accountsGroup);
	}

    /**
     * 初始化pk房间
     */
    private void initPkRoom(){
        // Page id of the PK room. It goes back to 0 when a room is chosen.
        keyId = 9;


        final GGroupEx pkRoom = new GGroupEx();
        pkRoomLeft = new GGroupEx();
        pkRoomRight = new GGroupEx();

        gShapeSprite = new GShapeSprite();
        // Screen-sized 848 x 480 mask behind the room, tinted with mengBanColor.
        gShapeSprite.createRectangle(true, 0, 0, 848, 480);
        gShapeSprite.setColor(mengBanColor);
        pkRoom.addActor(gShapeSprite);

        //左边组
        final MyImage image1 = new MyImage(pkRoomAtlas.findRegion("5"), 0, 64, 0);
        pkRoomLeft.addActor(image1);

        //选择类型
        for (int i = 0; i < 4; i++) {
            final MyImgButton button = new MyImgButton(pkRoomAtlas.findRegion((i + 6) + ""),
                    pkRoomAtlas.findRegion((i + 6) + ""), 42 + i*151, 133, "room" + i,
                    0);
            pkRoomLeft.addActor(button);

            // Only the fourth room gets this particle. It is centred on the button and added to
            // pkRoomLeft so it slides in with it.
            if(i==3){
                tuhaochang = pk_TuHaoChang.create(button.getX() + button.getWidth() / 2,
                        button.getY() + button.getHeight() / 2, pkRoomLeft);
            }

            button.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_buttom.ogg");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The names "room0".."room3" set on the buttons choose the price table. Cost
                    // type 0 is checked against gold, type 1 against diamonds. Any other name
                    // keeps the previous static values.
                    Actor target = event.getTarget();
                    if(target.getName().equals("room0")){
                        pkCost = 588;
                        pkCostType = 0;
                        pkGetRward = 1000;
                        
                    }else if(target.getName().equals("room1")){
                        pkCost = 1998;
                        pkCostType = 0;
                        pkGetRward = 3500;
                        
                    }else if (target.getName().equals("room2")){
                        pkCost = 20;
                        pkCostType = 1;
                        pkGetRward = 30;
                        
                    }else if (target.getName().equals("room3")){
                        pkCost = 188;
                        pkCostType = 1;
                        pkGetRward = 300;
                       
                    }

                    // Built before the balance check but run only when the player can pay. After
                    // 0.3 s it frees the particles, removes the room, sets keyId back to 0 and
                    // rebuilds the main page.
                    SequenceAction sequenceAction = Actions.sequence(Actions.delay(0.3f),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    // Each particle field is nulled after free so that a second
                                    // run of this action skips it.
                                    if (pkxinxi != null) {
                                        pkxinxi.free();
                                        pkxinxi = null;
                                    }
                                    if (tuhaochang != null) {
                                        tuhaochang.free();
                                        tuhaochang = null;
                                    }
                                    GStage.removeActor(GLayer.map, pkRoom);
                                    keyId = 0;
                                    initItem();
                                    leftAddition();
                                    return true;
                                }
                            }));

                    switch (pkCostType) {
                        case 0:
                            if (pkCost <= MyData.gameData.getGold()) {
                                changePkRoomAction();
                                pkRoom.addAction(sequenceAction);
                            } else {
                                initPrompt(0);
                            }
                            break;
                        case 1:
                            if (pkCost <= MyData.gameData.getDiamond()) {
                                changePkRoomAction();
                                pkRoom.addAction(sequenceAction);
                            } else {
                                // Short on diamonds: show the prompt when no gift is offered or
                                // pass50() holds. Otherwise offer the gift pack.
                                if (!MyGift.autoAddGift()||me.pass50()){
                                    initPrompt(1);
                                }else {
                                    if (MyGift.autoAddGift()) {
                                        if (pkCost<=100){
                                            initLibao2(false,true);
                                        }else {
                                            initLibao2(false,true);
                                        }
                                    }


                                }
                            }
                            break;
                    }


                }
            });
        }

        //显示字符
        final MyNumber myNumber1 = new MyNumber(pkRoomAtlas.findRegion("14"), 98, 217, 0,
                -6,
                GTools.getRandom(100000, 150000),
                10);

        final MyNumber myNumber2 = new MyNumber(pkRoomAtlas.findRegion("14"), 250, 217, 0,
                -6,
                GTools.getRandom(80000, 100000),
                10);

        final MyNumber myNumber3 = new MyNumber(pkRoomAtlas.findRegion("15"), 400, 217, 0,
                -6,
                GTools.getRandom(30000, 40000),
                10);

        final MyNumber myNumber4 = new MyNumber(pkRoomAtlas.findRegion("16"), 550, 217, 0,
                -6,
                GTools.getRandom(10000, 20000),
                10);

        pkRoomLeft.addActor(myNumber1);
        pkRoomLeft.addActor(myNumber2);
        pkRoomLeft.addActor(myNumber3);
        pkRoomLeft.addActor(myNumber4);

        //右边组
        final MyImgButton button = new MyImgButton(pkRoomAtlas.findRegion("2"),
                pkRoomAtlas.findRegion("2"), 690, 75, "pkTitle",
                0);

        boolean isPkResult = false;
        for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
            PkInformation information = (PkInformation) MyData.gameData.getPkTitle().get(i);
            isReult(information);
            // A record is only ever switched from unsettled to settled here, never back.
            if (!information.isResult() && isReult(information)) {
                information.setResult(true);
            }
            // isPkResult becomes true once any record is settled and stays true for the rest of
            // the loop.
            isPkResult = (!information.isResult()) ? isPkResult : information.isResult();

        }
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initPkTitle();
            }
        });

        final MyImage pkMan = new MyImage(petRole.findRegion("disimeng1"), 690, 316,
                0);
        final MyImage image2 = new MyImage(pkRoomAtlas.findRegion("3"), 690, 226, 0);
        final MyImgButton myImgButton = new MyImgButton(publicAtlas.findRegion("xunbao"),
                publicAtlas.findRegion("xunbao"), 727, 164, "xunbao",
                0);
        myImgButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                changePkRoomAction();

                // Waits 0.3 s, then clears the whole map and sprite layers before opening the
                // lucky draw.
                SequenceAction action = Actions.sequence(Actions.delay(0.3f),
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float dt, Actor actor) {
                                GStage.clearLayer(GLayer.map);
                                GStage.clearLayer(GLayer.sprite);
                                initLuckDraw();

                                return true;
                            }
                        }));
                pkRoomRight.addAction(action);
            }
        });

        pkRoomRight.addActor(image2);
        pkRoomRight.addActor(button);
        // The treasure button and its particle are added only when isCaseA is non-zero.
        if (MyGift.isCaseA!=0){
            pkRoomRight.addActor(myImgButton);
            xunbaopsSprite = this.particle_xunbao.create(myImgButton.getX() + myImgButton.getWidth()/2,
                    myImgButton.getY() + myImgButton.getHeight()/2, pkRoomRight);
        }

        // The red dot on the record button appears only when at least one record is settled.
        if (isPkResult) {
            pkPoint = new MyImage(pkRoomAtlas.findRegion("1"), 830, 101, 4);
            pkRoomRight.addActor(pkPoint);
        }
        // Centred on the record button. It is freed in the room's exit action.
        pkxinxi = this.pk_PKXinXi.create(button.getX() + button.getWidth() / 2,
                button.getY() + button.getHeight() / 2, pkRoomRight);

        pkRoomRight.addActor(pkMan);

        final MyImage pkTitle = new MyImage(pkRoomAtlas.findRegion("4"), 346, 457, 4);
        pkRoom.addActor(pkTitle);

        pkRoom.addActor(pkRoomLeft);
        pkRoom.addActor(pkRoomRight);

        // The left half starts one screen width off the left edge and the right half off the right
        // edge. Both slide to 0 over 0.3 s.
        pkRoomLeft.setPosition(-848, 0);
        pkRoomRight.setPosition(848, 0);



        final MoveToAction moveToAction1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        final MoveToAction moveToAction2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);

        pkRoomLeft.addAction(moveToAction1);
        pkRoomRight.addAction(moveToAction2);

        GStage.addToLayer(GLayer.map, pkRoom);
    }

    /**
     * 初始化PK结算信息
     */
    private void initPkTitle() {
        final Group pkInfo = new Group();
        final Group group = new Group();
        //实例化父组
        pkTitle = new Group();

        //灰色背景
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0, 0, 0, 0.5f));

        final MyImage image4 = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);

        //关闭按钮
        final MyImgButton myImgButton = new MyImgButton(pkheadAtlas.findRegion("15"),
                pkheadAtlas.findRegion("15"), 577, 43, "back",
                0);

        final MyImage image5 = new MyImage(pkheadAtlas.findRegion("12"), 330, 59, 0);

        // The mask goes straight onto the ui layer, not into pkTitle, so it does not slide with
        // the panel. It is removed on its own by the close and settle buttons.
        GStage.addToLayer(GLayer.ui, mengban);


        group.addActor(image4);
        group.addActor(myImgButton);
        group.addActor(image5);

        pkTitle.addActor(group);

        //如果pkTitle记录为空
        if (MyData.gameData.getPkTitle().size() == 0) {

            final Label label = new Label("暂无PK未结算信息",
                    new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
            // Centred on x = 424, half of the 848 px screen width.
            label.setPosition(424 - label.getWidth() / 2, 240);

            group.addActor(label);
        }

        for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
            final PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);

            // Rows sit 78 px apart. Row i's background is at y = 100 + 78 * i, so row 2 is at 256.
            final MyImage npcBg = new MyImage(pkheadAtlas.findRegion("11"), 186, (100 + 78 * i),
                    0, true);
            final MyImage image2 = new MyImage(pkheadAtlas.findRegion("b" +
                    pk.getHeadId()), 254, (118 + 78 * i),
                    0, true);
            final Label font = new Label(pk.getOpName(),
                    new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
            font.setPosition(326, 130 + 78 * i);


            MyImage image = null;
            // Icon chosen by reward value. 30 and 300 are the diamond-room rewards, 1000 and 3500
            // the gold-room rewards.
            switch (pk.getWinRward()) {
                case 30:
                case 300:
                    image = new MyImage(timeSaleAtlas.findRegion("12"), 425, (166 + 78 * i), 4, true);
                    break;
                case 1000:
                case 3500:
                    image = new MyImage(timeSaleAtlas.findRegion("13"), 425, (166 + 78 * i), 4, true);
                    break;
            }

            final MyNumber myNumber = new MyNumber(pkheadAtlas.findRegion("13"), 438,
                    (155 + 78 * i), 0, -2,
                    pk.getWinRward(), 10);
            myNumber.setCanDrawOutside(true);

            pkInfo.addActor(npcBg);
            pkInfo.addActor(image2);
            pkInfo.addActor(font);
            pkInfo.addActor(image);
            pkInfo.addActor(myNumber);

            if (!pk.isResult()) {
                //若结果为false 只显示图片
                final MyImage image3 = new MyImage(pkheadAtlas.findRegion("10"), 540, (134 + 78 * i),
                        0, true);
                pkInfo.addActor(image3);
            } else {
                //若该条PK记录中，结算为true,点击该按钮后，跳转到结算界面
                final MyImgButton myImgButton1 = new MyImgButton(anniuAtlas.findRegion("9"),
                        anniuAtlas.findRegion("9"), 533, ((129 + 78 * i)), "no",
                        0);


                // Copy of the loop index so the listener below can capture it.
                final int pkId = i;
                myImgButton1.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Only the mask is removed here before the settlement view opens.
                        GStage.removeActor(GLayer.ui, mengban);

                        initPkAccounts(pk, pkId);
                    }
                });
                myImgButton1.setCanDrawOutside(true);
                pkInfo.addActor(myImgButton1);
            }
        }

        GClipGroup gClipGroup = new GClipGroup();
        pkTitle.addActor(gClipGroup);
        gClipGroup.addActor(pkInfo);
        // The 316 px high window fits about four 78 px rows (316 / 78 ≈ 4.05). The "- 4" in the
        // scroll bounds relies on this.
        gClipGroup.setClipArea(186, 106, 476, 316);
        pkInfo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isBeginDragged = false;
                // Records the grab point and the list's starting y for this drag.
                propsY = y;
                propsChoiceY = pkInfo.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if ((pkInfo.getY() - propsChoiceY) > 5 || (pkInfo.getY() - propsChoiceY) < -5) {
                    isBeginDragged = true;
                }
                //获得OY值
                propsOY = y - propsY;
                // y is in pkInfo's own coordinates, which move with the list. Adding y - propsY
                // puts the point grabbed at touchDown back under the finger.
                pkInfo.setPosition(0, (pkInfo.getY()) + propsOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Dragged past the top, the list springs back to 0 so the first row stays aligned
                // with the clip area.
                if (pkInfo.getY() >= 0) {
                    final MoveToAction action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    pkInfo.addAction(action);
                } else if (pkInfo.getY() <= -(Math.max((MyData.gameData.getPkTitleSize() - 4), 0)) * 78) {
                    final MoveToAction action = Actions.moveTo(0, -(Math.max((MyData.gameData.getPkTitleSize() - 4), 0))
                            * 78, 0.5f, Interpolation.swingOut);
                    pkInfo.addAction(action);
                }else {
                    // Snaps to a 78 px row boundary. (-y) % 78 / 78 is how far past the last full
                    // row the list sits. Example: y = -100 gives 22 / 78 ≈ 0.28. Dragging up
                    // (propsOY > 0) snaps to -78 unless that fraction is over 0.7. Dragging down
                    // snaps to 0 unless it is over 0.3.
                    final MoveToAction action = Actions.moveTo(0, propsOY > 0 ?
                            ((-pkInfo.getY() % 78 / 78 > 0.7) ? pkInfo.getY() - pkInfo.getY() % 78 + 78 :
                                    pkInfo.getY() - pkInfo.getY() % 78) :
                            ((-pkInfo.getY() % 78 / 78) > 0.3 ? pkInfo.getY() - pkInfo.getY() % 78 : pkInfo.getY() - pkInfo.getY() % 78 + 78),
                            0.2f, Interpolation.swingOut);
                    pkInfo.addAction(action);
                }
            }
        });


        //设置位置
        pkTitle.setPosition(0, -480);

        final MoveToAction moveToAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        pkTitle.addAction(moveToAction);

        GStage.addToLayer(GLayer.ui, pkTitle);


        //返回按钮的监听
        myImgButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_cancel.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.ui, mengban);

                final MoveToAction action2 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                final Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float dt, Actor actor) {
                        //清除图层
                        GStage.removeActor(GLayer.ui, pkTitle);
                        return true;
                    }
                });

                // Removal runs only after the 0.3 s slide-down finishes, so the panel stays
                // visible while it moves.
                final SequenceAction sequenceAction = Actions.sequence(action2, action3);
                pkTitle.addAction(sequenceAction);

            }
        });


    }

	
	/**
	 * 	 初始化疯狂战力榜
	 * */
	private void initPws(){
		changeNamePwsNow();

		keyId=11;
		GGroupEx pwsEx=new GGroupEx();
		pwsRight=new GGroupEx();
		pwsListUp=new GGroupEx();
		
		gShapeSprite=new GShapeSprite();
		// A full-screen 848x480 mask sits under the panel.
		gShapeSprite.createRectangle(true, 0, 0, 848, 480);
		gShapeSprite.setColor(mengBanColor);
		pwsEx.addActor(gShapeSprite);
		
		//自己疯狂战力榜的基本信息
		MyImage base=new MyImage(pwsAtlas.findRegion("01"), 6, 58,0);
		MyImage multiple=new MyImage(pwsAtlas.findRegion("02"), 36, 119,0);

		MyNumber myFightSrore=new MyNumber(publicAtlas.findRegion("11"), 117, 170,4,-2,myPwsRanking, 10);
		// Shifts left 7.5 per digit so the score stays roughly centred on x=511. For example,
		// 12345 has 5 digits, giving x=473.5.
		MyNumber mixFightSrore=new MyNumber(publicAtlas.findRegion("12"), 511-Integer.toString(MyData.gameData.getMaxPwsSScore()).length()*7.5f, 170,4,-8,MyData.gameData.getMaxPwsSScore(), 10);

		Label myName = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(medalFont, Color.WHITE));
		myName.setPosition(222, 160);

		GNumSprite timeBg=new GNumSprite(pwsAtlas.findRegion("2"), formatTime(pwsTime), ":", -2, 0);
		timeBg.setPosition(295, 98);
		
		pwsRunnable=new Runnable() {
			@Override
			public void run() {
				// Counts pwsTime down by 1000 ms each second and floors it at 0, until the thread is
				// interrupted when the page is built again.
				while(true){
					try {
						Thread.sleep(1000);
						pwsTime=Math.max(0, pwsTime-1000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		if(pwsThread!=null) pwsThread.interrupt();
		pwsThread=new Thread(pwsRunnable);
		pwsThread.start();
		
		pwsLeftBase=new Group(){
			@Override
			public void act(float delta) {
				// Once the countdown hits 0 with no network, this returns before super.act, so the
				// time label and all child actions stop updating.
				if(pwsTime==0 && !MySwitch.isNetwork){
					hint("未连接网络", buyFont, new Color(1,1,1,1), 60);
					return;
				}
				timeBg.setNum(formatTime(pwsTime));
				super.act(delta);
			}
		};
		pwsLeftBase.addActor(base);
		pwsLeftBase.addActor(multiple);
		pwsLeftBase.addActor(myFightSrore);
		// A ranking of 0 means not on the board, so the number is hidden and a text label takes
		// its place.
		if(myPwsRanking==0){
			myFightSrore.setVisible(false);
			Label label=new Label("未上榜", new Label.LabelStyle(medalFont, Color.WHITE));
			label.setPosition(87, 164);
			label.setTouchable(Touchable.enabled);
			pwsLeftBase.addActor(label);
		}
		pwsLeftBase.addActor(mixFightSrore);
		pwsLeftBase.addActor(myName);

		//疯狂战力榜的最底部
		pwsList=new GGroupEx();
		// Each row is 44 apart, starting at y=186. getPwsPlayActorNow() must hold at least
		// peopleNum rows, each as {name, score, head id}. The score must parse as an int, or
		// parseInt throws.
		for (int i = 0; i < peopleNum; i++) {
			MyImage list=new MyImage(pwsAtlas.findRegion("03"), 36, 186+44*i,0,true);
			Label name=new Label(MyData.gameData.getPwsPlayActorNow()[i][0], new Label.LabelStyle(medalFont, Color.WHITE));
			name.setPosition(222, 202+44*i);
			name.setTouchable(Touchable.enabled);
			MyImage headImg=new MyImage(pkheadAtlas.findRegion("c"+MyData.gameData.getPwsPlayActorNow()[i][2]), 133, 195+44*i,0,true);
			MyNumber mixSrore=new MyNumber(publicAtlas.findRegion("12"), 472, 208+44*i+4,4,-10,Integer.parseInt(MyData.gameData.getPwsPlayActorNow()[i][1]), 10);
			mixSrore.setTouchable(Touchable.enabled);
			pwsList.addActor(list);
			pwsList.addActor(name);
			pwsList.addActor(headImg);
			pwsList.addActor(mixSrore);
			// The top three ranks use the images "03" to "05" (i+3). From rank four on, the rank
			// is drawn as the number i+1, e.g. i=3 draws 4 at y=169+4*44=345.
			if(i>=3){
				MyNumber fightRanking=new MyNumber(publicAtlas.findRegion("11"), 95, 169+(i+1)*44,4,-2,i+1, 10);
				pwsList.addActor(fightRanking);
			}else {
				MyImage fightRanking=new MyImage(publicAtlas.findRegion("0"+(i+3)), 74, 194+i*44,0,true);
				pwsList.addActor(fightRanking);
			}
		}
		GClipGroup listClip=new GClipGroup();
		listClip.setClipArea(38,190, 525, 264);
		listClip.addActor(pwsList);

		/**疯狂战力榜最底部面板的上面屏蔽层*/
		MyImage listUpBg=new MyImage(pwsAtlas.findRegion("08"), 7, 423, 0);
		pwsListUp.addActor(listUpBg);

		pwsList.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				medalY=y;
				medalChoiceY=pwsList.getY();
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// A drag only counts as begun after the list has moved more than 5 from where it
				// sat at touch-down.
				if(pwsList.getY()-medalChoiceY>5 || pwsList.getY()-medalChoiceY<-5){
					isBeginDragged=true;
				}
				// The offset from the touch-down point is added to the list's y on every drag
				// event.
				medalOY=y-medalY;

				pwsList.setPosition(0, pwsList.getY()+medalOY);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

				isBeginDragged=false;

				// On release the list snaps back to 0 if pulled above it, or to -180 if pushed
				// below it. In between, it is flung by the last drag step times peopleNum and
				// clamped to 0..-180. For example, at y=-50 with a last step of -8 it moves by -80
				// to -130. Exactly 0 or -180 starts no move.
				if(pwsList.getY()>0){
					MoveToAction moveTo=Actions.moveTo(0, 0, 0.5f,Interpolation.swingOut);
					pwsList.addAction(moveTo);
				}else if(pwsList.getY()<0 && pwsList.getY()>-180){
					if(pwsList.getY()+medalOY*peopleNum>0){
						MoveToAction moveTo=Actions.moveTo(0, 0, 0.5f,Interpolation.swingOut);
						pwsList.addAction(moveTo);
					}else if(pwsList.getY()+medalOY*peopleNum<-180){
						MoveToAction moveTo=Actions.moveTo(0, -180, 0.5f,Interpolation.swingOut);
						pwsList.addAction(moveTo);
					}else {
						MoveByAction moveTo=Actions.moveBy(0, medalOY*peopleNum, 0.5f,Interpolation.pow5Out);
						pwsList.addAction(moveTo);
					}
				}else if(pwsList.getY()<-180){
					MoveToAction moveTo=Actions.moveTo(0, -180, 0.5f,Interpolation.swingOut);
					pwsList.addAction(moveTo);
				}
				// Cleared so the next tap without a drag flings by zero.
				medalOY=0;
			}
		});

		MyImage changFighting=new MyImage(pwsAtlas.findRegion("06"), 624, 65, 0);
		MyImgButton reChallenge=new MyImgButton(pwsAtlas.findRegion("07"), pwsAtlas.findRegion("07"),646, 363.0f,"go",0);
		MyImgButton historyRanking=new MyImgButton(pwsAtlas.findRegion("10"), pwsAtlas.findRegion("10"), 655, 78,"go",0);
		pwsRight.addActor(changFighting);
		pwsRight.addActor(reChallenge);
		
		pwsRight.addActor(historyRanking);
		
			reChallenge.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					GSound.playSound("u_buttom.ogg");

					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
                    changePwsAction();
					// The 0.3 s delay lets changePwsAction play before the panel is removed. keyId
					// goes back from 11 to 0 before the menu items are rebuilt.
					SequenceAction action=Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
						@Override
						public boolean run(float delta, Actor actor) {

							GStage.removeActor(GLayer.map, pwsEx);
							keyId = 0;
							initItem();
							leftAddition();

							return true;
						}}));
					pwsEx.addAction(action);
				}
			});
		historyRanking.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				GSound.playSound("u_buttom.ogg");

				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				initHistoryPws();
			}
		});

		pwsEx.addActor(pwsLeftBase);
		pwsEx.addActor(listClip);
		pwsEx.addActor(pwsListUp);
		pwsEx.addActor(pwsRight);
		
		// The left parts start one screen width (848) off to the left and the right panel off to
		// the right. All of them slide to 0 in 0.3 s.
		pwsLeftBase.setPosition(-848, 0);
		pwsList.setPosition(-848, 0);
		pwsListUp.setPosition(-848, 0);
		pwsRight.setPosition(848, 0);
		
		MoveToAction moveTo=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		MoveToAction moveTo1=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		MoveToAction moveTo2=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		MoveToAction moveTo3=Actions.moveTo(0, 0, 0.3f,Interpolation.pow3Out);
		pwsLeftBase.addAction(moveTo);
		pwsRight.addAction(moveTo1);
		pwsList.addAction(moveTo2);
		pwsListUp.addAction(moveTo3);

		GStage.addToLayer(GLayer.map, pwsEx);
	}

	
	/**疯狂战力榜的奖励信息*/
	private void initPwsReward(){
		GGroupEx pwsRewardEx=new GGroupEx();
		 
		GShapeSprite rewardSprite=new GShapeSprite();
		rewardSprite.createRectangle(true, 0, 0, 848, 480);
		rewardSprite.setColor(mengBanColor);
		
		MyImage rewaridBase=new MyImage(pwsAtlas.findRegion("18"), 424, 50,4);
		final MyImgButton quit=new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,"quit",0);
		quit.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				GStage.removeActor(GLayer.top, pwsRewardEx);
				pwsRewardEx.remove();
				pwsRewardEx.clear();
			}
		});
		pwsRewardEx.addActor(rewardSprite);
		pwsRewardEx.addActor(rewaridBase);
		pwsRewardEx.addActor(quit);

        // Three reward columns 195 apart, at x=231, 426 and 621, use regions "14" to "16" and "21"
        // to "23".
        for (int i = 0; i < 3; i++) {
            MyImage flag = new MyImage(pwsAtlas.findRegion(""+(14+i)), 231+i*195, 110,4);
            MyImage name = new MyImage(pwsAtlas.findRegion("12"), 231+i*195, 270,4);
            MyImage role = new MyImage(pwsAtlas.findRegion("13"), 231+i*195, 270,4);
            MyImage num = new MyImage(pwsAtlas.findRegion(""+(21+i)), 250+i*195, 310,3);
			pwsRewardEx.addActor(flag);
			pwsRewardEx.addActor(name);
            ns.create(name.getX(), name.getY(), pwsRewardEx);
            // Order sets the draw order: the ns and particle_petbj effects go under the role
            // image, and xing goes over it.
            particle_petbj.create(role.getX(), role.getY(), pwsRewardEx).setScale(0.6f,0.6f);
            pwsRewardEx.addActor(role);
            xing.create(role.getX(), role.getY(), pwsRewardEx);
            pwsRewardEx.addActor(num);
		}
		GStage.addToLayer(GLayer.top, pwsRewardEx);
	}

	/**
     * 初始化角色选择面板
     * @param isRedPackModel 是否为红包模式
     */
    private void initRoleChoice(final boolean isRedPackModel){

	    // An ad, when enabled, is shown before the role panel opens.
	    if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1, null);
        }

        roleChooseGroup=new MyRoleChooseGroup(true, isRedPackModel){

            @Override
            public void free() {
                // Detaches and empties this panel before the base cleanup runs.
                MyMainMenu.this.roleChooseGroup.clear();
				MyMainMenu.this.roleChooseGroup.remove();

				super.free();
            }

            @Override
			public void hongBaoBegin(int roleId){//选择角色进入游戏
				super.hongBaoBegin(roleId);

				MyMainMenu.this.ChaseHongBaoBegin(roleId);

				MyData.gameData.setRoleSelectId(roleId);

			}

			@Override
			public void tryBegin(int tryRoleID) {//试玩角色
                super.tryBegin(tryRoleID);
				MyMainMenu.this.ChaseHongBaoBegin(tryRoleID);

				// Records that the trial started in red-pack mode, and which role is on trial, in
				// statics read elsewhere.
				MyMainMenu.isChaseHongbaoTry=isRedPackModel;
				MyMainMenu.tryRoleID =tryRoleID;
			}

		};
		GStage.addToLayer(GLayer.map, roleChooseGroup);
	}

	private void initRoleGift(boolean isLeft){
		System.out.println("MyGift RoleGift");

		new MyGift(MyGift.gift.rwlb, GLayer.top, null){
			@Override
			public void buttonNo() {
				// The flag is cleared after title(2), so declining only triggers it once per set.
				if(MyMainMenu.me.addXRoleEnergy){
					MyMainMenu.this.title(2);
					MyMainMenu.me.addXRoleEnergy =false;
				}
			}

			@Override
			public void buttonYes() {
				if(!MyMainMenu.isRoleAllBuy()){
					GMessage.send(33);
				}else{
					GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
				}
			}
		}.setSendRemove(true);

	}

	
	private void initSale(boolean showGift2) {
		final Group sale=new Group();
		final GShapeSprite gs=new GShapeSprite();
		// A full-screen 848x480 dimming layer. It is added to the top layer on its own rather than
		// into sale, so it does not scale with the popup.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		MyImage di=new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImage frame;
		if (!showGift2) {
			 frame = new MyImage(timeSaleAtlas.findRegion("24"), 209, 59, 0);
		}else {
			 frame = new MyImage(timeSaleAtlas.findRegion("1"), 330, 59, 0);
		}
		
		
		// Only saleIDs 2 to 5 set a price here and images below.
		switch (saleID) {
		case 2:
			saleCostNum=188;
			break;
		case 3:
			saleCostNum=288;
			break;
		case 4:
			saleCostNum=240;
			break;
		case 5:
			saleCostNum=320;
			break;

		default:
			break;
		}

		MyImage name_sale=null ;
		MyImage back_sale=null ;
		MyImage roleImg=null;
		switch (saleID) {
		case 2:
			 name_sale=new MyImage(timeSaleAtlas.findRegion("8"), 217, 131, 0);
			 roleImg=new MyImage(petRole.findRegion("sailuoImg"),  470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("18"), 311, 322, 4);
			break;
		case 3:
			 name_sale=new MyImage(timeSaleAtlas.findRegion("10"), 217, 131, 0);
			 roleImg=new MyImage(petRole.findRegion("locustImg"), 470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 4:
			 name_sale=new MyImage(timeSaleAtlas.findRegion("7"), 217, 131, 0);
			 roleImg=new MyImage(petRole.findRegion("beiliyaImg"), 470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 5:
			name_sale=new MyImage(timeSaleAtlas.findRegion("11"), 217, 131, 0);
			roleImg=new MyImage(petRole.findRegion("lionImg"), 470, 223, 4);
			 back_sale=new MyImage(timeSaleAtlas.findRegion("22"), 311, 322, 4);
			break;

		default:
			break;
		}
		
		MyNumber gfsjNum =new MyNumber(timeSaleAtlas.findRegion("23"), 468, 375, 4, -4, saleCostNum, 10);
		MyImage zuanshi=new MyImage(timeSaleAtlas.findRegion("12"), 414, 377, 4);
		MyImgButton back=new MyImgButton(pkheadAtlas.findRegion("15"), pkheadAtlas.findRegion("15"), 577, 43, "back", 0);
	
		MyImage di1=new MyImage(timeSaleAtlas.findRegion("17"), 243, 260, 0);
		MyImage hot=new MyImage(timeSaleAtlas.findRegion("6"), 297, 346, 0);
		MyImgButton buy=new MyImgButton(timeSaleAtlas.findRegion("16"), timeSaleAtlas.findRegion("16"), 383, 354, "back", 0);
		buy.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				boolean canApplyToGameServer=false;
				// Diamonds are deducted here before buySaleSuccess runs, and only when the balance
				// covers the price, so this path never drives the balance below zero. diamondNum
				// may not have been created yet, hence the null check.
				if(MyData.gameData.getDiamond()>=saleCostNum){
					canApplyToGameServer=true;
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-saleCostNum);
					diamondNumber=MyData.gameData.getDiamond();
					if (MyMainMenu.this.diamondNum != null) {
						MyMainMenu.this.diamondNum.setNum(diamondNumber);
					}
			
				}else{
					MyMainMenu.hint("钻石不足！~", buyFont, new Color(1f, 1f, 1f, 1), 60);
					System.out.println("343434");
					 // When the player is short on diamonds, the gift offer opens only if
					 // autoAddGift allows it and pass50 is false.
					 if (MyGift.autoAddGift()&&!MyMainMenu.me.pass50()) {
						MyMainMenu.this.initLibao2(false, true);
					}

				}
				if (canApplyToGameServer) {
					buySaleSuccess();
				} 
				// Both the popup and the dimming overlay close on every release of buy, whether or
				// not the purchase went through, with no closing animation.
				GStage.removeActor(GLayer.top, sale);
				GStage.removeActor(GLayer.top, gs);
				
			
			}
		});
	
		back.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Shrinks over 0.3s and removes both actors only once the scale has finished,
				// because the removal is the second step of the sequence.
				ScaleToAction act0=Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action act1=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});
				sale.addAction(Actions.sequence(act0,act1));
			}
		});
		// The order of these addActor calls sets the draw order. Later children draw on top, so
		// the background and frame go first and the buttons and price come last.
		sale.addActor(di);
		sale.addActor(frame);
		sale.addActor(name_sale);
		sale.addActor(back);
		petbg = particle_petbj.create(roleImg.getX(), roleImg.getY(), sale);
		petbg.setScale(0.6f, 0.6f);
		sale.addActor(roleImg);
		switch (saleID) {
		case 4:
			roleImgParticleSprite = particle_role2.create(roleImg.getX(), roleImg.getY(), sale);
			break;
		case 5:
			roleImgParticleSprite = particle_mount2.create(roleImg.getX(), roleImg.getY(), sale);
			break;
		default:
			break;
		}
		
		sale.addActor(hot);
		sale.addActor(di1);
		sale.addActor(back_sale);
		saleLibao = liBao_sale.create(577, 149, sale);
		sale.addActor(buy);
		saleZheKou =liBao_ZheKou1000.create(buy.getX()+buy.getWidth()/2, buy.getY()+buy.getHeight()/2, sale);
		sale.addActor(zuanshi);
		sale.addActor(gfsjNum);
		GStage.addToLayer(GLayer.top, sale);
		// Starting at scale 0 with the origin at 424,240, the centre of 848x480, the popup grows
		// out of the screen centre over 0.3s.
		sale.setScale(0.0f,0.0f);
		sale.setOrigin(424, 240);
		ScaleToAction act0=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow5Out);
		sale.addAction(act0);
	}

	
	private void initSearchPk(){
		GGroupEx vs=new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		vs.addActor(new MyImage("12.jpg", 0, 0, 0));
		// A random wait before the opponent is found.
		float delaytime=GTools.getRandom(4, 7);
		quanS2 = pk_quanS.create(640, 238, vs);
		// Hidden until act reveals the opponent.
		quanS2.setVisible(false);
		 quanS1 = pk_quanS.create(240, 238, vs);
		 plyer = addVsPeople(MyData.gameData.getRoleSelectId(), MyData.gameData.isTakeMount(), MyData.gameData.getMountSelectId(), 
				 MyData.gameData.isTakePet(), MyData.gameData.getPetSelectId(), 40 ,-20,MyData.gameData.getPlayerName());
		 GGroupEx getReward=new GGroupEx();
		 MyImage dian=new MyImage(buyItemAtlas.findRegion("046"), 424, 415, 4);
		 MyImage zuanshi=null;
		 // Only cost types 0 and 1 choose an icon.
		 switch (MyMainMenu.pkCostType) {
		case 0:
			zuanshi=new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 418, 416, 4);
			break;
		case 1:
			zuanshi=new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 418, 416, 4);
			break;
		default:
			break;
		}
		
		MyNumber numXYJ=new MyNumber(MyMainMenu.publicAtlas.findRegion("041"), 435, 400, 0, 0, MyMainMenu.pkGetRward, 10);
		final GParticleSprite sousuo = pk_SouSuo.create(630, 220, getReward);
		getReward.addActor(dian);
		getReward.addActor(zuanshi);
		getReward.addActor(numXYJ);
		GStage.addToLayer(GLayer.top, getReward);
		GStage.addToLayer(GLayer.map, vs);
		// Built before the opponent exists and attached to it inside act. Jumping 200 right
		// instantly, then swinging back over 0.2s, slides the opponent in from the right. After
		// the start sound and a 2s pause, the last step tears the scene down and switches to the
		// rank screen.
		final Action move=Actions.sequence(Actions.moveBy(200, 0),Actions.moveBy(-200, 0, 0.2f,Interpolation.swingOut),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		}),Actions.delay(2),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Layers are cleared before "12.jpg" is unloaded, so no actor still draws that
				// texture. The rings are freed and their fields nulled, so a later call starts
				// from fresh ones.
				GStage.clearAllLayers();
				GAssetsManager.unloadTexture("12.jpg");
				if (quanS1!=null) {
					quanS1.free();
					quanS1=null;
				}
				if (quanS2!=null) {
					quanS2.free();
					quanS2=null;
				}
				System.err.println("initSearchPk.go.run~~~");
				MyMainMenu.this.setScreen(GMain.rank);
				return true;
			}
		}));
		
		Action act=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				sousuo.free();
				opponentRoleID=GTools.getRandom(0, 2);
				double value = Math.random();
				if (value > 0.5) {
					opponentName = GetName.getUserName();
				} else {
					opponentName = GetName.getUserName();
				}
				opponentHeadId=GTools.getRandom(1, 8);
				quanS2.setVisible(true);
				opponentTakeMount=Math.random()<0.6;
				boolean opponentTakePet=Math.random()<0.6;
				// In type 1 matches the opponent always brings a mount and a pet.
				if (pkCostType==1) {
					opponentTakeMount=true;
					opponentTakePet=true;
				}
				opponent = addVsPeople(opponentRoleID,  
						opponentTakeMount, GTools.getRandom(0, 2),
						opponentTakePet, GTools.getRandom(0, 22), 440 ,-20,opponentName);
				opponent.addAction(move);

				
				return true;
			}
		});
		// The player waits delaytime seconds, then act spawns the opponent and starts move. Only
		// then does the player slide in from the left: -200 instantly, then +200 over 0.2s.
		plyer.addAction(Actions.sequence(Actions.delay(delaytime),act,Actions.sequence(Actions.moveBy(-200, 0),Actions.moveBy(200, 0, 0.2f,Interpolation.swingOut))));

	}

    /**
     * Builds the settings panel and slides it in. publicAtlas, helpAtlas and anniuAtlas must be
     * loaded before this runs, since every image here reads a region from them. isPlay picks the
     * in-play form, which has a yes button to close it.
     */
    private void initSet(boolean isPlay) {
        // keyId changes only when opened outside play; the in-play form leaves it as it was.
        if (!isPlay)
            keyId = 8;

        set = new GGroupEx();
        // The panel starts at y = -480, one full 480-pixel height away, and the action at the end
        // of this method slides it to y = 10 in 0.3 seconds.
        set.setPosition(0, -480);

        // A filled 848 by 480 rectangle from the origin, tinted with mengBanColor, placed behind
        // the panel.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        // The overlay goes onto the map layer before the panel, which is added last at the end of
        // this method, so the panel sits above it.
        GStage.addToLayer(GLayer.map, mengban);

        MyImage baseSurface = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
        MyImage caozhuoStr = new MyImage(helpAtlas.findRegion("020"), 248, 118, 0);
        MyImage feisheStr = new MyImage(helpAtlas.findRegion("017"), 490, 118, 0);
        MyImage jinbiStr = new MyImage(helpAtlas.findRegion("019"), 248, 200, 0);
        MyImage jianshenStr = new MyImage(helpAtlas.findRegion("015"), 490, 200, 0);
        MyImage line = new MyImage(helpAtlas.findRegion("008"), 202, 148, 0);
        MyImage line1 = new MyImage(helpAtlas.findRegion("008"), 472, 148, 0);
        MyImage line2 = new MyImage(helpAtlas.findRegion("008"), 202, 230, 0);
        MyImage line3 = new MyImage(helpAtlas.findRegion("008"), 472, 230, 0);
        MyImage circle1 = new MyImage(helpAtlas.findRegion("014"), 235, 156, 0);
        MyImage circle11 = new MyImage(helpAtlas.findRegion("014"), 505, 156, 0);
        MyImage circle2 = new MyImage(helpAtlas.findRegion("014"), 235, 238, 0);
        MyImage circle22 = new MyImage(helpAtlas.findRegion("014"), 505, 238, 0);
        MyImage altogether1 = new MyImage(helpAtlas.findRegion("018"), 132, 192, 0);
        MyImage altogether2 = new MyImage(helpAtlas.findRegion("018"), 393, 192, 0);
        MyImage altogether3 = new MyImage(helpAtlas.findRegion("018"), 132, 276, 0);
        MyImage altogether4 = new MyImage(helpAtlas.findRegion("018"), 393, 276, 0);
        MyImage altogether5 = new MyImage(helpAtlas.findRegion("018"), 263, 346, 0);

        // Children draw in add order, so the panel background goes first and everything after it
        // sits on top.
        set.addActor(baseSurface);
        set.addActor(caozhuoStr);
        set.addActor(feisheStr);
        set.addActor(jinbiStr);
        set.addActor(jianshenStr);
        set.addActor(line);
        set.addActor(line1);
        set.addActor(line2);
        set.addActor(line3);
        set.addActor(circle1);
        set.addActor(circle11);
        set.addActor(circle2);
        set.addActor(circle22);
        set.addActor(altogether1);
        set.addActor(altogether2);
        set.addActor(altogether3);
        set.addActor(altogether4);
        set.addActor(altogether5);

        MyImgButton button = null, button1 = null, button2 = null, button3 = null;
        MyImage onOff1 = null, onOff2 = null, onOff3 = null, onOff4 = null;

        // Each switch starts where its saved flag puts it. Off puts the knob at 235 and the button
        // at 199 (505 and 470 in the right column). On puts them at 310 and 276 (582 and 547). The
        // listener moves between exactly these pairs, so change both places together.
        if (!MyData.gameData.isMusic()) {
            onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238, 0);
            button = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    199, 231, "button1", 0);
        } else {
            onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238, 0);
            button = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    276, 231, "button1", 0);
        }

        if (!MyData.gameData.isSound()) {
            onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155, 0);
            button1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    199, 149, "button2", 0);
        } else {
            onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155, 0);
            button1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    276, 149, "button2", 0);
        }

        if (!MyData.gameData.isFluency()) {
            onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238, 0);
            button2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    470, 231, "button3", 0);
        } else {
            onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238, 0);
            button2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    547, 231, "button3", 0);
        }

        if (!MyData.gameData.isShowButton()) {
            onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155, 0);
            button3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    470, 149, "button4", 0);
        } else {
            onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155, 0);
            button3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                    547, 149, "button4", 0);
        }

        MyImage shezhi = new MyImage(helpAtlas.findRegion("009"), 364, 270, 0);
        MyImage shezhiname = new MyImage(helpAtlas.findRegion("008"), 344, 299, 0);
        MyImgButton caozuo = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"),
                381, 300, "caozuo", 0);
        MyImage hua = new MyImage(helpAtlas.findRegion("023"), 352, 308, 0);
        MyImage tiao = new MyImage(helpAtlas.findRegion("024"), 477, 308, 0);
        // hua and tiao show regions 023 and 024 when operation is on and the swapped pair when it
        // is off; the caozuo handler repeats this mapping.
        if (!MyData.gameData.isOperation()) {
            hua.setTextureRegion(helpAtlas.findRegion("024"));
            tiao.setTextureRegion(helpAtlas.findRegion("023"));
        }

        MyImage close = new MyImage(helpAtlas.findRegion("011"), 413, 306, 0);

        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
                370, 363, "yes", 0);          //确认按钮

        // Buttons are added before the knobs, so each knob is drawn over the button it overlaps.
        set.addActor(button);
        set.addActor(button1);
        set.addActor(button2);
        set.addActor(button3);
        set.addActor(onOff1);
        set.addActor(onOff2);
        set.addActor(onOff3);
        set.addActor(onOff4);
        set.addActor(shezhi);
        set.addActor(shezhiname);
        set.addActor(caozuo);
        set.addActor(hua);
        set.addActor(tiao);
        set.addActor(close);

        // Only the in-play form gets the yes button, so only that form reaches the closing handler
        // at the bottom of touchUp.
        if (isPlay)
            set.addActor(yes);

        // The four buttons and knobs are assigned twice above, so they are not effectively final;
        // these final copies are what the anonymous listener can capture.
        final MyImgButton button_ = button;
        final MyImgButton button1_ = button1;
        final MyImgButton button2_ = button2;
        final MyImgButton button3_ = button3;
        final MyImage onoff1_ = onOff1;
        final MyImage onoff2_ = onOff2;
        final MyImage onoff3_ = onOff3;
        final MyImage onoff4_ = onOff4;

        set.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets is what makes scene2d send the
                // matching touchUp to this listener; presses on plain images are refused here and
                // never reach the name checks below.
                if (!(event.getTarget() instanceof MyImgButton))
                    return false;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger lifting over a switch does not
                // toggle it again.
                if (event.getPointer() == 0) {
                if (event.getTarget().getName().equals("button1")) {
                    GSound.playSound("u_btn_click.ogg");
                    // The branch reads the flag before it is flipped below, so each branch draws
                    // the new state, not the current one; the flip and the save must stay after
                    // the branch.
                    if (!MyData.gameData.isMusic()) {
                        onoff1_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff1_.setPosition(310, 238);
                        button_.setPosition(276, 231);
                        // The knob's width is set from the new region on each swap, since the on
                        // and off regions are looked up separately and their widths may differ.
                        onoff1_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        // Only the music switch acts on playback right away; the other switches
                        // just change the saved flag.
                        GSound.playMusic();
                    } else {
                        onoff1_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff1_.setPosition(235, 238);
                        button_.setPosition(199, 231);
                        onoff1_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        GSound.pauseMusic();
                    }
                    MyData.gameData.setMusic(!MyData.gameData.isMusic());
                    // Every setting is saved to record slot 0 right after it changes, so a toggle
                    // is kept even if the panel is never confirmed.
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("button2")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isSound()) {
                        onoff2_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff2_.setPosition(310, 155);
                        button1_.setPosition(276, 149);
                        onoff2_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                    } else {
                        onoff2_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff2_.setPosition(235, 155);
                        button1_.setPosition(199, 149);
                        onoff2_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                    }
                    MyData.gameData.setSound(!MyData.gameData.isSound());
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("button3")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isFluency()) {
                        onoff3_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff3_.setPosition(582, 238);
                        button2_.setPosition(547, 231);
                        onoff3_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                    } else {
                        onoff3_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff3_.setPosition(505, 238);
                        button2_.setPosition(470, 231);
                        onoff3_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                    }
                    MyData.gameData.setFluency(!MyData.gameData.isFluency());
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("button4")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isShowButton()) {
                        onoff4_.setTextureRegion(helpAtlas.findRegion("022"));
                        onoff4_.setPosition(582, 155);
                        button3_.setPosition(547, 149);
                        onoff4_.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                    } else {
                        onoff4_.setTextureRegion(helpAtlas.findRegion("021"));
                        onoff4_.setPosition(505, 155);
                        button3_.setPosition(470, 149);
                        onoff4_.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                    }
                    MyData.gameData.setShowButton(!MyData.gameData.isShowButton());
                    GRecord.writeRecord(0, MyData.gameData);
                }
                if (event.getTarget().getName().equals("caozuo")) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!MyData.gameData.isOperation()) {
                        hua.setTextureRegion(helpAtlas.findRegion("023"));
                        tiao.setTextureRegion(helpAtlas.findRegion("024"));
                    } else {
                        hua.setTextureRegion(helpAtlas.findRegion("024"));
                        tiao.setTextureRegion(helpAtlas.findRegion("023"));
                    }
                    MyData.gameData.setOperation(!MyData.gameData.isOperation());
                    GRecord.writeRecord(0, MyData.gameData);
                }

                if (event.getTarget().getName().equals("yes")) {
                    GSound.playSound( "u_btn_click.ogg");
                    // Closing slides the panel back to y = -480, where it started. Only after that
                    // move ends does the second action take the panel and its overlay off the map
                    // layer, so the slide stays visible.
                    MoveToAction act0 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action act1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.map, set);
                            GStage.removeActor(GLayer.map, mengban);
                            return true;
                        }
                    });
                    set.addAction(Actions.sequence(act0, act1));
                    GRecord.writeRecord(0, MyData.gameData);
                }
            }
            }
        });

        MoveToAction act0 = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
        set.addAction(act0);
        GStage.addToLayer(GLayer.map, set);
    }

    /**
     * Registers every sound file by name; playSound calls such as the one for "u_btn_click.ogg" in
     * initSet use these same names.
     */
    private void initSound() {
        GSound.initSound("gamestart.ogg");
        GSound.initSound("u_cancel.ogg");
        GSound.initSound("u_holy.ogg");
        GSound.initSound("u_level_up.ogg");
        GSound.initSound("u_open_treasure.ogg");
        GSound.initSound("u_selectok.ogg");
        GSound.initSound("u_unlock.ogg");
        //对话声效
        GSound.initSound("beiliya1.ogg");
        GSound.initSound("beiliya2.ogg");
        GSound.initSound("mengbiyousi1.ogg");
        GSound.initSound("mengbiyousi2.ogg");
        GSound.initSound("sailuo1.ogg");
        GSound.initSound("sailuo2.ogg");
        GSound.initSound("opensystem.ogg");
        //对话声效
        GSound.initSound("gongzhuStart.ogg");
        GSound.initSound("yinheStart.ogg");
        GSound.initSound("bosshurt.ogg");
        GSound.initSound("i_cosume_heart.ogg");
        GSound.initSound("i_magnet.ogg");
        GSound.initSound("i_rush.ogg");
        GSound.initSound("i_shell_break.ogg");
        GSound.initSound("jelly.ogg");
        GSound.initSound("r_alert.ogg");
        GSound.initSound("r_beat_player.ogg");
        GSound.initSound("r_bonus.ogg");
        GSound.initSound("r_ch_die.ogg");
        GSound.initSound("r_end_tutorial.ogg");
        GSound.initSound("r_fevertime.ogg");
        GSound.initSound("r_game_over.ogg");
        GSound.initSound("r_get_flystar.ogg");
        GSound.initSound("r_meteor_break.ogg");
        GSound.initSound("r_get_item.ogg");
        GSound.initSound("r_get_star_01.ogg");
        GSound.initSound("r_get_star_02.ogg");
        GSound.initSound("r_get_star_03.ogg");
        GSound.initSound("r_get_star_04.ogg");
        GSound.initSound("r_get_star_05.ogg");
        GSound.initSound("r_get_star_06.ogg");
        GSound.initSound("r_get_star_pet.ogg");
        GSound.initSound("r_jump_big.ogg");
        GSound.initSound("r_jump.ogg");
        GSound.initSound("r_landing_big.ogg");
        GSound.initSound("r_landing.ogg");
        GSound.initSound("r_meteor.ogg");
        GSound.initSound("r_monster_break.ogg");
        GSound.initSound("r_screen_clear.ogg");
        GSound.initSound("r_second_jump_boy.ogg");
        GSound.initSound("r_second_jump_girl.ogg");
        GSound.initSound("r_speedup.ogg");
        GSound.initSound("r_spring.ogg");
        GSound.initSound("r_trap_appear.ogg");
        GSound.initSound("star1.ogg");
        GSound.initSound("star2.ogg");
        GSound.initSound("star3.ogg");
        GSound.initSound("u_btn_click.ogg");
        GSound.initSound("u_buttom.ogg");
        GSound.initSound("u_get_coin.ogg");
        GSound.initSound("u_getitem.ogg");
        GSound.initSound("u_getpet.ogg");
        GSound.initSound("u_score.ogg");
        GSound.initSound("u_shoping.ogg");

        //飞船对话
        GSound.initSound("bunengdaoxia.ogg");
        GSound.initSound("chaozan.ogg");
        GSound.initSound("cool.ogg");
        GSound.initSound("gongxinin.ogg");
        GSound.initSound("guankakaishi.ogg");
        GSound.initSound("haobang.ogg");
        GSound.initSound("nice.ogg");
        GSound.initSound("renwuwancheng.ogg");
        GSound.initSound("shuaidaile.ogg");
        GSound.initSound("zan.ogg");

        GSound.initSound("m3.ogg");
        GSound.initSound("m5.ogg");
        GSound.initSound("m6.ogg");
        GSound.initSound("s10.ogg");
        GSound.initSound("s11.ogg");
        GSound.initSound("s12.ogg");
        GSound.initSound("b15.ogg");
        GSound.initSound("b16.ogg");
        GSound.initSound("b17.ogg");
        GSound.initSound("boosKill.ogg");

        GSound.initSound("misstion.ogg");
        GSound.initSound("getbox.ogg");
        GSound.initSound("jinjie.ogg");
    }

    private void initStataicParticle() {

        chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.p","particle.pack",1,1);
        pk_ShengLi = new GParticleSystem("PK_ShengLi.p","particle.pack",1,1);
        pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.p","particle.pack",1,1);
        pk_FaGuang = new GParticleSystem("PK_FaGuang.px","particle.pack",1,1);
        pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.p","particle.pack",1,1);
        particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.p","particle.pack",1,1);
        // Only this particle system is switched to the additive group.
        particle_ui_xinshou1.setToAdditiveGroup(true);
        particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.p","particle.pack",1,1);
        particle_kefu = new GParticleSystem("UI_kefu.p","particle.pack",1,1);

    }

    private void initTYLiBao(boolean isFromUpper) {
        new MyGift(MyGift.gift.tylb, GLayer.top,null) {
            @Override
            public void buttonNo() {

            }

            @Override
            public void buttonYes() {
                // Accepting sets isYLlb before the message is sent.
                MySwitch.isYLlb = true;
                GMessage.send(0);
            }
        }.setSendRemove(true);
    }

    public static void initVIP() {
        new MyGift(MyGift.gift.vip, GLayer.top,null){
            @Override
            public void buttonNo() {

            }

            @Override
            public void buttonYes() {
                // The reward is granted only to VIP players; everyone else just triggers the
                // message instead.
                if(MyData.gameData.isVIP()){
                    MyData.gameData.setBossTicket(MyData.gameData.getBossTicket()+1);
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                    MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                    MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                    MyData.gameData.setGetVipLibao(true);
                    // Pet 24 is added only if not already owned. The stored size is raised along
                    // with the list so the two stay equal.
                    if(MyData.gameData.getPetHave().indexOf(24)==-1){
                        MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
                        MyData.gameData.getPetHave().add(24);
                        MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                    }
                    // The on-screen counters are refreshed only outside the ranking view and only
                    // once they have been created.
                    if(!MySwitch.isRanking){
                        if(MyMainMenu.me.goldNum!=null){
                            MyMainMenu.me.goldNum.setNum(MyData.gameData.getGold());
                        }
                        if(MyMainMenu.me.diamondNum!=null){
                            MyMainMenu.me.diamondNum.setNum(MyData.gameData.getDiamond());
                        }
                    }
                    // The reward is written to record slot 0 right away. The hint text must match
                    // the amounts granted above.
                    GRecord.writeRecord(0, MyData.gameData);
                    MyMainMenu.hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", buyFont, new Color(1, 1, 1, 1), 60f);
                }else{
                    GMessage.send(32);
                    System.out.println("宣传图点按钮");
                }
            }
        }.setSendRemove(true);
    }

    private void initTeHuiLibao(boolean isAbove) {
        // The mask and panel are final because the close listener captures them to remove later.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0,0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        final GGroupEx libao = new GGroupEx();
        final MyImage tehuiboard = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"),458,198, 4);
        final MyImgButton buy = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(MySwitch.isDXSDK?"050":"045"),MyMainMenu.anniuAtlas.findRegion(MySwitch.isDXSDK?"050":"045"),329,302,"yes",0);
        final MyImgButton close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"),MyMainMenu.publicAtlas.findRegion("close"),714-3,543-480,"no",0);
        libao.addActor(tehuiboard);
        libao.addActor(buy);
        // The particle is centred on the buy button from its position and size, so the button must
        // already be placed.
        lijigoumai = particle_ui_lijigoumai.create(buy.getX()+buy.getWidth()/2,buy.getY()+buy.getHeight()/2,libao);//特惠礼包按钮
        libao.addActor(close);
        GStage.addToLayer(GLayer.top,libao);
        // isAbove picks which side the panel slides in from: +480 from above, otherwise -480 from
        // below. Either way it ends at 0.
        if(!isAbove){
            libao.setPosition(0,-480);
        }else{
            libao.setPosition(0,480);
        }
        libao.addAction(
                Actions.moveTo(0,0,0.3f, Interpolation.pow3Out)
        );
        buy.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The message sent depends on modelType: 1 or 2 send one id, every other mode
                // sends another.
                if(modelType == 1||modelType == 2) {
                    GMessage.send(20);
                }else {
                    GMessage.send(22);
                }
            }
        });

        close.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Closing always slides down to -480, whatever side it came from. The panel and
                // its mask are removed only after the slide ends, since the sequence runs them in
                // order.
                MoveToAction m = Actions.moveTo(0,-480,0.3f, Interpolation.pow3Out);
                Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float dt, Actor actor) {
                        GStage.removeActor(GLayer.top,libao);
                        GStage.removeActor(GLayer.top,mengban);
                        libao.clear();
                        return true;
                    }
                });
                libao.addAction(
                        Actions.sequence(m,a)
                );
            }
        });
    }

    private void initXSLiBao() {
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0,0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        GGroupEx libao = new GGroupEx();
        MyImage board = new MyImage(publicAtlas.findRegion("0102"),456,186, 4);
        MyImgButton receive = new MyImgButton(anniuAtlas.findRegion("045"),anniuAtlas.findRegion("045"),324,302,"yes",0);
        new MyImgButton(anniuAtlas.findRegion("058"),anniuAtlas.findRegion("058"),474,302,"button1",0);
        libao.addActor(board);
        // The receive button is shown only when isCaseA is 0, yet its listener is attached either
        // way.
        if(MyGift.isCaseA == 0){
            libao.addActor(receive);
        }
        GStage.addToLayer(GLayer.top,libao);
        libao.setPosition(0,480);
        // This panel settles at y = 40, not 0.
        libao.addAction(
                Actions.moveTo(0,40,0.3f, Interpolation.pow3Out)
        );
        receive.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Grants 15 diamonds, 1000 gold and 3 shields, then sets the flag. The hint text
                // must match these amounts.
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
                MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                MyMainMenu.hint("获得：15钻,1000金币,护盾x3", buyFont, new Color(1, 1, 1, 1), 60f);
                MyData.gameData.setGetXSlibao(true);
                // Clearing the whole top layer removes both the mask and this panel. The menu bar
                // is taken out of the ui layer before rebuilding so it is not shown twice.
                GStage.clearLayer(GLayer.top);
                GStage.removeActor(GLayer.ui, menuBar);
                me.initMenuBar();
            }
        });
    }

    /**
     * Atlases and fonts kept in static fields are read by other classes through MyMainMenu, so
     * they must be loaded before those classes use them.
     */
    private void initTextureAtlas() {
        menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
        petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
        petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        guanggao = GAssetsManager.getTextureAtlas("guanggao.pack");
        ad = GAssetsManager.getTextureAtlas("ad.pack");
        shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
        helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
        giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
        medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
        roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");

        buttomAtlas = GAssetsManager.getTextureAtlas("bottom.pack");
        bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
        bigMapTextureBase = GAssetsManager.getTextureAtlas("bigMapBase.pack");

        mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");

        helpFont = GAssetsManager.getBitmapFont("help.fnt");
        buyFont = GAssetsManager.getBitmapFont("buy.fnt");
        petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
        itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
        medalFont = GAssetsManager.getBitmapFont("medal.fnt");
        buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
        publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
        public1Atlas = GAssetsManager.getTextureAtlas("public1.pack");
        taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
        pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
        pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
        timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
        xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
        anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
        mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
        pwsAtlas = GAssetsManager.getTextureAtlas("pws.pack");
        activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
        zhongqiuchoujiangAtlas = GAssetsManager.getTextureAtlas("zhongqiuchoujiang.pack");
        zx1 = GAssetsManager.getBitmapFont("ting.fnt");
    }

    private void initTimeCount() {
        Date in=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(in);

        // The last save time is rebuilt from the stored fields and compared with now, formatted as
        // yyyy-MM-dd HH:mm:ss.
        int distanceTimes = MyMainMenu.getDistanceTimes(MyData.gameData.getLastYear()+"-"+MyData.gameData.getLastMonth()+"-"+MyData.gameData.getLastDay()+" "+MyData.gameData.getLastHour()
                +":"+ MyData.gameData.getLastMin()+":"+ MyData.gameData.getLastSecond(),now);
        // Treats the gap as seconds: every full 600 s of offline time restores one power point.
        // Example: a gap of 1500 with a saved countdown of 400 s left gives 1500/600 = 2 points,
        // remainder 300.
        int recoverPower=distanceTimes/600;
        int sustainTime = (MyData.gameData.getTimeM()*60+MyData.gameData.getTimeS());
        // The saved countdown (timeM minutes, timeS seconds) is what was left of the current 600 s
        // cycle. If the leftover offline time outlasts it, that cycle finished too and one more
        // point is counted.
        if(sustainTime<distanceTimes%600){
            recoverPower++;
        }
        if(MyData.gameData.getPower()<5){ //按离线时间恢复体力，最多5点
            // Recovery only fills up to the cap of 5 and never lowers power that is already at 5
            // or above.
            MyData.gameData.setPower(Math.min(recoverPower+MyData.gameData.getPower(),5));
        }
        int min = 10;
        int sec = 0;
        // While power is below 5, the new clock resumes from the saved countdown minus the
        // leftover time. Example: 400 - 300 = 100 s gives min 1, sec 40. At full power it stays at
        // 10:00.
        if(MyData.gameData.getPower()<5){
            min = (sustainTime-distanceTimes%600)/60%10;
            sec = (sustainTime-distanceTimes%600)%60;
        }
        TimeCount.Clock clock = new TimeCount.Clock(min,sec);
        timeCount = new TimeCount(clock, 600L);
        Thread t = new Thread(timeCount);
        t.setDaemon(true);
        // The timer thread is always started; at exactly 5 power it is stopped straight after, so
        // no further points are counted.
        t.start();
        if(MyData.gameData.getPower() == 5){
            timeCount.setStop(true);
        }
    }

    /**
     * 初始化限时秒杀时间
     */
    private void initTimeSaleTime() {
        // A saleID of 0 means no timed sale, so no countdown is started.
        if(saleID !=0){
            newSaleTime(60,0);
        }
    }

    /**
     * Shows 1 to 3 stars on rightHint; any other count adds nothing. All stars share the same
     * delay, so they appear together.
     */
    private void initStarNum(int startNum, float time) {
        MyImage star;
        switch (startNum){
            case 1:
                star = new MyImage(taskAtlas.findRegion("002"),513-56,360-236, 4);
                // The origin is centred so the scale and spin turn around the star's middle.
                star.setOrigin(star.getWidth()/2,star.getHeight()/2);
                star.setVisible(false);
                // Each star starts hidden at 3x size. After the delay it becomes visible, then
                // shrinks to 1x while spinning 720 degrees over 0.5 s.
                star.setScale(3);
                Action s11 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s11)
                );
                rightHint.addActor(star);
                break;
            case 2:
                star = new MyImage(taskAtlas.findRegion("002"),513-56,360-236, 4);
                MyImage star2 = new MyImage(taskAtlas.findRegion("003"),592-56,348-236, 4);
                star.setOrigin(star.getWidth()/2,star.getHeight()/2);
                star.setVisible(false);
                star.setScale(3);
                Action s21 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s21)
                );
                star2.setOrigin(star2.getWidth()/2,star2.getHeight()/2);
                star2.setVisible(false);
                star2.setScale(3);
                Action s22 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star2.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s22)
                );
                rightHint.addActor(star);
                rightHint.addActor(star2);
                break;
            case 3:
                star = new MyImage(taskAtlas.findRegion("002"),513-56,360-236, 4);
                star2 = new MyImage(taskAtlas.findRegion("003"),592-56,348-236, 4);
                MyImage star3 = new MyImage(taskAtlas.findRegion("004"),671-56,360-236, 4);
                star.setOrigin(star.getWidth()/2,star.getHeight()/2);
                star.setVisible(false);
                star.setScale(3);
                Action s31 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s31)
                );
                star2.setOrigin(star2.getWidth()/2,star2.getHeight()/2);
                star2.setVisible(false);
                star2.setScale(3);
                Action s32 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star2.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s32)
                );
                star3.setOrigin(star3.getWidth()/2,star3.getHeight()/2);
                star3.setVisible(false);
                star3.setScale(3);
                Action s33 = Actions.parallel(
                        Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(720,0.5f, Interpolation.pow3Out)
                );
                star3.addAction(
                        Actions.sequence(Actions.delay(time),Actions.visible(true),s33)
                );
                rightHint.addActor(star);
                rightHint.addActor(star2);
                rightHint.addActor(star3);
                break;
        }
    }

    private void initZhongQiuChouJiang() {
        final Group zhongQiuGroup = new Group();
        //黑屏
        GShapeSprite heiBan = new GShapeSprite();
        // Covers the full 848x480 area in the shared dimming colour, so the lottery window sits
        // over a darkened menu.
        heiBan.createRectangle(true, 0, 0, 848, 480);
        heiBan.setColor(mengBanColor);
        zhongQiuGroup.addActor(heiBan);
        //透明字窗口
        Actor secreen = new Actor();
        secreen.setBounds(0, 0, 100, 100);
        //抽奖窗
        MyImage choujiangChuang = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang02"), 424, 240, 4);
        choujiangChuang.setSize(341, 328);
        //中秋节每日登录
        MyImage zhogQiuTianXiaoXi = new MyImage(zhongqiuchoujiangAtlas.findRegion("zhongqiumeiri"), 304, 54, 4);
        //抽奖指针
        final MyImage choujiangZhiZhen = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang03"), 421, 220, 4);
        choujiangZhiZhen.setSize(66, 102);
        // Sets the pivot to the horizontal centre, 35 units below the top, which is 67 up from the
        // bottom of the 102-high pointer. Any rotation in chou turns the pointer around that
        // point.
        choujiangZhiZhen.setOrigin(choujiangZhiZhen.getWidth() / 2, choujiangZhiZhen.getHeight() - 35);
        //按钮
        final MyImgButton no = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 780, 60, "no", 4);
        final MyImgButton freechouJiangButton = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("mianfei01"), zhongqiuchoujiangAtlas.findRegion("mianfei01"), 424, 440, "chouJiangButton", 4);
        final MyImgButton chouJiangButton = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("anniu2"), zhongqiuchoujiangAtlas.findRegion("anniu2"), 424, 440, "chouJiangButton", 4);

        //抽奖按钮文字
        final GNumSprite namePrompt = new GNumSprite(zhongqiuchoujiangAtlas.findRegion("num1"), MyData.gameData.getChoujiangcishu(), 0, (byte) 4);
        namePrompt.setPosition(459, 438);

        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // clear() empties the group of its children, but the group itself stays attached
                // to its layer.
                zhongQiuGroup.clear();
                System.out.print("1111245469546464");
            }
        });

        chouJiangButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A count of zero or less only shows the hint that any purchase adds one draw; no
                // draw happens.
                if (MyData.gameData.getChoujiangcishu() <= 0) {
                    hint("消费任意金额增加一次抽奖机会！", buyFont, new Color(Color.WHITE), 75);
                } else {
                    chou(choujiangZhiZhen, namePrompt, no, zhongQiuGroup);
                }
            }
        });

        freechouJiangButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // isLogin lets the free draw run even after the free flag has been used up. The
                // flag is still cleared and the record saved to slot 0 after every draw.
                if (MyData.gameData.isFreeChoujiang() || isLogin) {
                        chou(choujiangZhiZhen, namePrompt, no, zhongQiuGroup);
                        MyData.gameData.setFreeChoujiang(false);
                        GRecord.writeRecord(0, MyData.gameData);
                        chouJiangButton.setVisible(true);
                    // Only when isLogin is off does the free button hide and the paid count
                    // appear. Otherwise the free button stays available.
                    if(!isLogin){
                        freechouJiangButton.setVisible(false);
                        namePrompt.setVisible(true);
                    }

                }
            }

        });

        zhongQiuGroup.addActor(choujiangChuang);
        zhongQiuGroup.addActor(choujiangZhiZhen);
        // With isLogin on, the close button is never attached, so this window offers no way to
        // dismiss itself.
        if (!isLogin) {
            zhongQiuGroup.addActor(no);
        }

        zhongQiuGroup.addActor(chouJiangButton);
        zhongQiuGroup.addActor(freechouJiangButton);
        zhongQiuGroup.addActor(namePrompt);
        zhongQiuGroup.addActor(zhogQiuTianXiaoXi);
        // Placed on the topmost layer so the lottery window stays above the menu.
        GStage.addToLayer(GLayer.most, zhongQiuGroup);
        // Exactly one of the two draw buttons shows, chosen by the stored free-draw flag. Both
        // share the same position.
        if(!MyData.gameData.isFreeChoujiang()){
            freechouJiangButton.setVisible(false);
        }else {
            chouJiangButton.setVisible(false);
            namePrompt.setVisible(false);

        }
        // Runs last, so it overrides the branch above: while isLogin is set the free button always
        // shows and the draw count is hidden, whatever isFreeChoujiang says.
        if (isLogin) {
            namePrompt.setVisible(false);
            freechouJiangButton.setVisible(true);
        }
    }


    private void initZhongQiuChouJiangff() {
        final Group zhongQiuGroupfs = new Group();
        //黑屏
        GShapeSprite heiBan = new GShapeSprite();
        heiBan.createRectangle(true, 0, 0, 848, 480);
        heiBan.setColor(mengBanColor);
        zhongQiuGroupfs.addActor(heiBan);
        //透明字窗口
        Actor secreen1 = new Actor();
        secreen1.setBounds(0, 0, 100, 100);
        //抽奖窗
        MyImage choujiangChuang = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang02"), 424, 240, 4);
        choujiangChuang.setSize(341, 328);
        //中秋节每日登录
        MyImage zhogQiuTianXiaoXi = new MyImage(zhongqiuchoujiangAtlas.findRegion("zhongqiumeiri"), 304, 54, 4);
        //抽奖指针
        final MyImage choujiangZhiZhen = new MyImage(zhongqiuchoujiangAtlas.findRegion("choujiang03"), 421, 220, 4);
        choujiangZhiZhen.setSize(66, 102);
        choujiangZhiZhen.setOrigin(choujiangZhiZhen.getWidth() / 2, choujiangZhiZhen.getHeight() - 35);
        //按钮
        final MyImgButton no = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 780, 60, "no", 4);
        final MyImgButton chouJiangButton = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("mianfei01"), zhongqiuchoujiangAtlas.findRegion("mianfei01"), 424, 440, "chouJiangButton", 4);
        final MyImgButton tianXieXinXi = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("tianxiexinxi"), zhongqiuchoujiangAtlas.findRegion("tianxiexinxi"), 164, 180, "tianXieXinXi", 4);

        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Detaches the group from the layer first, then drops its children.
                zhongQiuGroupfs.remove();
                zhongQiuGroupfs.clear();
            }
        });

        tianXieXinXi.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // An earlier submission blocks the dialog. Otherwise the dialog opens only once
                // getSpendRMB is above zero.
                if (!MyData.gameData.isSubmit()) {
                    if (MyData.gameData.getSpendRMB() <= 0) {
                        hint("消费任意金额增加一次抽奖机会！", buyFont, new Color(Color.WHITE), 75);
                    } else {
                        GMain.payInter.showDialog();
                    }
                } else {
                    hint("信息已经提交过！", buyFont, new Color(Color.WHITE), 75);
                }
            }
        });

        chouJiangButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // This button draws on every tap, with no count or free-flag check; it only
                    // clears the free flag and saves afterwards.
                    chouff(choujiangZhiZhen, no, zhongQiuGroupfs);
                    MyData.gameData.setFreeChoujiang(false);
                    GRecord.writeRecord(0, MyData.gameData);

            }
        });


        zhongQiuGroupfs.addActor(choujiangChuang);
        zhongQiuGroupfs.addActor(choujiangZhiZhen);
        zhongQiuGroupfs.addActor(no);
        zhongQiuGroupfs.addActor(chouJiangButton);
        zhongQiuGroupfs.addActor(tianXieXinXi);
        zhongQiuGroupfs.addActor(zhogQiuTianXiaoXi);
        GStage.addToLayer(GLayer.most, zhongQiuGroupfs);
    }


    //无尽模式
    private void intoEndless() {
        if(MySwitch.isWDJ){
            GMain.payInter.WDJAdvertisement(3);
        }
        // Both particle sprites are freed and nulled before the layers are cleared. Nulling them
        // keeps a second call from freeing them again.
        if (juqing != null) {
            juqing.free();
            juqing = null;
        }
        if (tiaozhan != null) {
            tiaozhan.free();
            tiaozhan = null;
        }
        GStage.clearAllLayers();
        GSound.initMusic("u_bgm.ogg");
        // Music is always loaded and started, then paused at once when the music setting is off.
        GSound.playMusic();
        // Marks the endless mode for any code that reads the shared modelType.
        modelType = 2;
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }
        initButtom();
        leftAddition();
        initItem();
        initMenuBar();

    }

    //判断每日登录显示的天数
    private boolean judgeWhatDay() {
        int lengdingtoday = MyData.gameData.getLandingDays();
        int today = MyData.gameData.getFirstlandingDay();
        int chur1 = MyData.gameData.getFirstlandingMounth();
        int nian1 = MyData.gameData.getFirstlandingYear();

        // A checkDay result of 1 continues the streak and opens today's gift. A result of 2 or
        // more breaks the streak back to 0. Zero or a negative value counts as the same day and
        // marks the gift as taken.
        if (checkDay(MyGameData.c, nian1, chur1, today) < 2) {

            if (checkDay(MyGameData.c, nian1, chur1, today) > 0) {
                lengdingtoday++;
                MyData.gameData.setTakenGiftToday(false);
            } else {
                MyData.gameData.setTakenGiftToday(true);
            }


        } else {
            MyData.gameData.setTakenGiftToday(false);
            lengdingtoday = 0;

        }
        // The streak is capped at 8. For example, a stored 8 plus another consecutive day gives 9,
        // which is saved as 8.
        if (lengdingtoday > 8) {
            lengdingtoday = 8;
        }
        MyData.gameData.setLandingDays(lengdingtoday);
        whatDay = MyData.gameData.getLandingDays();
        // Returns whether today's gift is already taken; the day count is handed back through
        // whatDay instead.
        return MyData.gameData.isTakenGiftToday();
    }

    //判断是否有武将装备加点
    private boolean isAddMark(int kind) {
        boolean isCanAdd = false;
        switch (kind) {
            case 0:
                //英雄
                MyRole role0 = new MyRole(0, MyData.gameData.getRoleLev_0(), MyData.gameData.getRoleAdvance0());
                MyRole role1 = new MyRole(1, MyData.gameData.getRoleLev_1(), MyData.gameData.getRoleAdvance1());
                MyRole role2 = new MyRole(2, MyData.gameData.getRoleLev_2(), MyData.gameData.getRoleAdvance2());
                MyRole role3 = new MyRole(3, MyData.gameData.getRoleLev_3(), MyData.gameData.getRoleAdvance3());
                MyRole role4 = new MyRole(4, MyData.gameData.getRoleLev_4(), MyData.gameData.getRoleAdvance4());
                // Role 0 has no purchase check. Roles 1 to 4 are checked for upgrade when owned
                // and for purchase with diamonds when not.
                if (role0.getUpCostType() != 0) {
                    // Every comparison here is strict, so a balance exactly equal to the cost does
                    // not count. A unit already at its maximum level never counts, whatever the
                    // balance.
                    if (MyData.gameData.getDiamond() > role0.getUpCost() && role0.getLevel() != role0.getLevelMax()) {
                        isCanAdd = true;
                    }
                } else {
                    if (MyData.gameData.getGold() > role0.getUpCost() && role0.getLevel() != role0.getLevelMax()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isRolePurchased_1()) {
                    if (role1.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role1.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                if (MyData.gameData.isRolePurchased_2()) {
                    if (role2.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role2.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                if (MyData.gameData.isRolePurchased_3()) {
                    if (role3.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                if (MyData.gameData.isRolePurchased_4()) {
                    if (role4.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role4.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                break;
            case 1:
                MyMount mount0 = new MyMount(0, MyData.gameData.getMountLev_0());
                MyMount mount1 = new MyMount(1, MyData.gameData.getMountLev_1());
                MyMount mount2 = new MyMount(2, MyData.gameData.getMountLev_2());
                MyMount mount3 = new MyMount(3, MyData.gameData.getMountLev_3());
                if (MyData.gameData.isMountPurchased_0()) {
                    if (mount0.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount0.getUpCost() && mount0.getLevel() != mount0.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount0.getUpCost() && mount0.getLevel() != mount0.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    // Mount 0 is bought with gold; mounts 1 to 3 are bought with diamonds.
                    if (MyData.gameData.getGold() > mount0.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isMountPurchased_1()) {
                    if (mount1.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > mount1.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isMountPurchased_2()) {
                    if (mount2.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > mount2.getBuyCost()) {
                        isCanAdd = true;
                    }
                }

                if (MyData.gameData.isMountPurchased_3()) {
                    if (mount3.getUpCostType() != 0) {
                        if (MyData.gameData.getDiamond() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    } else {
                        if (MyData.gameData.getGold() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            isCanAdd = true;
                        }
                    }
                } else {
                    if (MyData.gameData.getDiamond() > mount3.getBuyCost()) {
                        isCanAdd = true;
                    }
                }
                break;
            case 2:
                // Refreshes addPetBuy1 and addPetBuy2 before they are read below.
                isPetFull();
                if (!addPetBuy2
                        && MyData.gameData.getDiamond() > 50) {
                    isCanAdd = true;
                }
                if (!addPetBuy1
                        && MyData.gameData.getGold() > 3000) {
                    isCanAdd = true;
                }
                break;

        }
        // Any kind other than 0, 1 or 2 returns false.
        return isCanAdd;
    }

    //粒子效果已加载时卸载
    private void isLoadp(String adrss) {
        // Unloads only when the path is loaded, so calling this for an effect that was never
        // loaded does nothing.
        if (GAssetsManager.isLoaded(GRes.getParticlePath(adrss))) {
            GAssetsManager.unloadParticleEffect(adrss);

        }
    }

    //是否拥有该宠物
    private boolean isHave(int fff) {

        // Linear scan of the owned pet list; an empty list returns false.
        for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
            if (MyData.gameData.getPetHave().get(i) == fff) {
                return true;
            }
        }
        return false;
    }

    //武将是否全部购买
    public static boolean isRoleAllBuy() {
        // Role 0 is not part of this check; it requires roles 1 through 5. isMountAllBuy checks
        // mounts 0 through 3.
        if (MyData.gameData.isRolePurchased_1()) {
            if (MyData.gameData.isRolePurchased_2()) {
                if (MyData.gameData.isRolePurchased_3()) {
                    if (MyData.gameData.isRolePurchased_4()) {
                        if (MyData.gameData.isRolePurchased_5()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //坐骑是否全部购买
    public static boolean isMountAllBuy() {
        if (MyData.gameData.isMountPurchased_0()) {
            if (MyData.gameData.isMountPurchased_1()) {
                if (MyData.gameData.isMountPurchased_2()) {
                    if (MyData.gameData.isMountPurchased_3()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //距记录时间是否已超过等待时间
    private boolean isReult(PkInformation fight) {
        Date timeStart = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = sdf.format(timeStart);
        // The year comes from the saved game data, not from the fight record. The other parts are
        // joined without zero padding.
        int ffffo = getDistanceTimes(MyData.gameData.getLastYear() + "-" + fight.getMonth() + "-" + fight.getDay() + " " + fight.getHour() + ":" + fight.getMin() + ":" + fight.getSecond(), end);
        // Strictly greater, so an elapsed time exactly equal to the wait time is not yet a result.
        if (ffffo > fight.getWaitTime()) {
            return true;
        }
        return false;
    }

    //宠物是否有满了
    private void isPetFull() {
        int fffj1 = 0;
        int fffj = 0;
        // A pet id that appears twice in getPetHave() is counted twice, so these counts track
        // occurrences rather than distinct ids.
        for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
            for (int j = 0; j < petRadom2.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom2[j]) {
                    fffj++;
                }
            }
            for (int j = 0; j < petRadom1.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom1[j]) {
                    fffj1++;
                }
            }
        }
        // The flags are crossed: owning every id in petRadom2 sets addPetBuy1, and owning every id
        // in petRadom1 sets addPetBuy2. This method only sets them to true; it never resets them.
        if (fffj == petRadom2.length) {
            addPetBuy1 = true;
        }
        if (fffj1 == petRadom1.length) {
            addPetBuy2 = true;
        }
    }

    private void kill() {
        zhuce();
        updata();
    }

    // The daily login award screen and its buttons.

    //添加每日首次登录奖励
    private void loginAward() {
        // Showing the daily award resets the day's active value and turntable counter.
        MyData.gameData.setActiveValue(0);
        MyData.gameData.setDailyShowTurntable(0);
        GShapeSprite mengban = new GShapeSprite();
        // 848 x 480 mask covers the whole screen behind the panel.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        final float position[][] = { {225, 161}, {327, 161}, {429, 161}, {531, 161}, {633, 161},
                {270, 286}, {372, 286}, {474, 286}, {576, 286}};
        final String strings[][] = { {"d1", "gold", "1000"}, {"d2", "21", "16"},
                {"d3", "rush", "x3"}, {"d4", "shield", "x3"}, {"d5", "sl", "slname" },
                {"d6", "diamond", "14"}, {"d7", "gold", "x3000"}, {"d8", "s", "x3"}, {"d9", "diamond", "15"}};
        loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack");
        final GGroupEx awardGroup = new GGroupEx();
        GStage.addToLayer(GLayer.top, awardGroup);
        MyImage dikuang = new MyImage(publicAtlas.findRegion("011"), 424, 227, 4);
        MyImage huangguan = new MyImage(loginAwardAtlas.findRegion("6"), 424, 70, 4);
        final MyImage biaoti = new MyImage(loginAwardAtlas.findRegion("4"), 138, 75, 4);
        MyImage huadan = new MyImage(loginAwardAtlas.findRegion("5"), 98, 345, 4);
        awardGroup.addActor(dikuang);
        awardGroup.addActor(huangguan);
        awardGroup.addActor(biaoti);
        awardGroup.addActor(huadan);

        // position and strings are parallel arrays of nine day slots indexed alike; slots 2, 5 and
        // 8 (every third day) get the alternate frame "12".
        for (int i = 0; i < position.length; i++) {
            MyImage diKuang = new MyImage(loginAwardAtlas.findRegion((i == 2 || i == 5 || i == 8)? "12": "11"), position[i][0], position[i][1], 4);//底框
            MyImage biaoTi = new MyImage(loginAwardAtlas.findRegion(strings[i][0]), position[i][0], position[i][1] + 53, 5);//标题
            MyImage itemImg;
            // Slots 5 and 8 show diamonds, which come from publicAtlas rather than
            // loginAwardAtlas, and sit 7 units higher than other items.
            if (i == 8 || i == 5) { itemImg = new MyImage(publicAtlas.findRegion(strings[i][1]), position[i][0] - 2, position[i][1] - 19, 4); }
            else { itemImg = new MyImage(loginAwardAtlas.findRegion(strings[i][1]), position[i][0] - 2, position[i][1] - 19, 4); }//物品图片
            if (i == 8 || i == 5) { itemImg.setPosition(itemImg.getX(), itemImg.getY() + 7); }
            MyImage num = new MyImage(loginAwardAtlas.findRegion(strings[i][2]), position[i][0], position[i][1] + 28, 5);//数量
            // Once role 3 is owned, day 2's reward picture and amount are swapped for the diamond
            // picture and the "30" region, and the size is reset from the new region so it is not
            // drawn at the old one's size.
            if (i == 1 && MyData.gameData.isRolePurchased_3()) {
                itemImg.setTextureRegion(publicAtlas.findRegion("diamond"));
                itemImg.setWidth(itemImg.getTextureRegion().getRegionWidth());
                itemImg.setHeight(itemImg.getTextureRegion().getRegionHeight());
                itemImg.setPosition(itemImg.getX(), itemImg.getY() + 7);
                num.setTextureRegion(loginAwardAtlas.findRegion("30"));
                num.setWidth(num.getTextureRegion().getRegionWidth());
                num.setHeight(num.getTextureRegion().getRegionHeight());
            }
            // Same swap for day 5 once role 1 is owned, using region "89" shifted down 4.
            if (i == 4 && MyData.gameData.isRolePurchased_1()) {
                itemImg.setTextureRegion(publicAtlas.findRegion("89"));
                itemImg.setWidth(itemImg.getTextureRegion().getRegionWidth());
                itemImg.setHeight(itemImg.getTextureRegion().getRegionHeight());
                itemImg.setPosition(itemImg.getX(), itemImg.getY() - 4);
                num.setTextureRegion(loginAwardAtlas.findRegion("30"));
                num.setWidth(num.getTextureRegion().getRegionWidth());
                num.setHeight(num.getTextureRegion().getRegionHeight());
            }
            awardGroup.addActor(diKuang);
            awardGroup.addActor(itemImg);
            awardGroup.addActor(biaoTi);
            awardGroup.addActor(num);

            // whatDay is zero-based like i; a value outside 0..8 leaves every slot without a check
            // mark.
            if (i == whatDay) {
                MyImage duiGou = new MyImage(loginAwardAtlas.findRegion("22"), diKuang.getX(), diKuang.getY(), 4);
                awardGroup.addActor(duiGou);
            }
        }

        MyImage bianHuaKuang = new MyImage(loginAwardAtlas.findRegion("10"), 737, 277, 4);
        MyImage lijiliqu = new MyImage(loginAwardAtlas.findRegion("7"), 767, 105, 4);
        MyImage zhezhao = new MyImage(loginAwardAtlas.findRegion("9"), 770, 97, 4);
        awardGroup.addActor(bianHuaKuang);
        awardGroup.addActor(lijiliqu);
        awardGroup.addActor(zhezhao);

        // The particle effect is added into awardGroup, so it slides away and is cleared with the
        // panel.
        chonghwudan = meiRi_DuiHuaKuang.create(lijiliqu.getX(), lijiliqu.getY(), awardGroup);

        final MyImgButton quxiaoBtn = new MyImgButton(guanggao.findRegion("guanggao8"), guanggao.findRegion("guanggao8"), 220, 417.5f, "getAward", 0);
        quxiaoBtn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // Returning true claims the touch so that touchUp is delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides the panel down by the full 480 screen height over 0.3s; the cleanup only
                // runs after the slide, via the sequence.
                MoveToAction moveToAction = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                Action afterAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, mengban);
                        // Clearing the top layer also drops the award panel and anything else on
                        // it; the gift pack is opened after this, so what it adds survives.
                        GStage.clearLayer(GLayer.top);
                        if(MySwitch.isGGLiBaoShow ){
                            initTYLiBao(true);
                        }
                        awardGroup.remove();
                        awardGroup.clear();
                        // Each flag is reset before the role is granted, so a second close cannot
                        // grant it again.
                        if (isLoginGetPincess) {
                            isLoginGetPincess = false;
                            me.buyRoleSuccess(new MyRole(3, 1, 0));
                        }
                        if (isLoginGetzero) {
                            isLoginGetzero = false;
                            me.buyRoleSuccess(new MyRole(1, 1, 0));
                        }
                        return true;
                    }
                });
                awardGroup.addAction(Actions.sequence(moveToAction, afterAction));
            }
        });

        final MyImgButton lingquBtn = new MyImgButton(guanggao.findRegion("guanggao7"), guanggao.findRegion("guanggao7"), 486, 417.5f, "getAward", 0);
        lingquBtn.standOut(1.15f);
        lingquBtn.addListener(new MyInputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same close sequence as the cancel button; keep the two in step.
                MoveToAction moveToAction = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                Action afterAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, mengban);
                        GStage.clearLayer(GLayer.top);
                        if(MySwitch.isGGLiBaoShow ){
                            initTYLiBao(true);
                        }
                        awardGroup.remove();
                        awardGroup.clear();
                        if (isLoginGetPincess) {
                            isLoginGetPincess = false;
                            me.buyRoleSuccess(new MyRole(3, 1, 0));
                        }
                        if (isLoginGetzero) {
                            isLoginGetzero = false;
                            me.buyRoleSuccess(new MyRole(1, 1, 0));
                        }
                        return true;
                    }
                });
                awardGroup.addAction(Actions.sequence(moveToAction, afterAction));
                // The extra award is only added from the click callback; fail, success and cancel
                // add nothing.
                GMain.payInter.showAd(1, new ShowAdCallBack() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void success() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void click() {
                        addLoginAward();
                    }
                });
            }
        });

        awardGroup.addActor(quxiaoBtn);
        // With no ad available only the cancel button is shown, moved to 353, the midpoint of the
        // two button spots ((220 + 486) / 2).
        if (!GMain.payInter.isAD()) {
            quxiaoBtn.setPosition(353, 417.5f);
        } else {
            awardGroup.addActor(lingquBtn);
        }
        // The panel rests at (-30, -13), and the close slide moves it to (0, -480) from there.
        awardGroup.setPosition(-30, -13);
    }

    // This part covers checking achievement medals and announcing those reached, dragging
    // the pet selection row with snap-back, and starting the sale timer.

    //成就判定
    private static void medalJudge() {
        // Achievements are checked in list order, so several hints and sounds can fire in a single
        // call when more than one target has been reached.
        for (int i=0; i<MyData.achievementData.size(); i++) {
            MyData.Achievement achievement = MyData.achievementData.get(i);
            // A value of 1 marks a medal not yet awarded. Setting it to 0 below means each medal
            // is announced only once by this method.
            if(MyData.gameData.getMedalGet()[achievement.getId()] == 1) {
                // Target types 0 to 28 and 30 to 31 are handled. Any other type, 29 included, is
                // never awarded here and stays at 1.
                switch (achievement.getTargetType()) {
                    case 0 :
                        if (MyData.gameData.getFirstTraining() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            // Color(int) reads the value as RGBA8888, so the last byte ff makes
                            // the hint fully opaque.
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 1 :
                        if (MyData.gameData.getPerfectPass() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 2 :
                        if (MyData.gameData.getBossKill() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 3 :
                        if (MyData.gameData.getParkourTalent() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 4 :
                        if (MyData.gameData.getReBrithTimes() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 5 :
                        if (MyData.gameData.getMaxDistance() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 6 :
                        if (MyData.gameData.getMaxScore() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 7 :
                        if (MyData.gameData.getStarCatcher() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 8 :
                        if (MyData.gameData.getSpendMoney() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 9 :
                        if (MyData.gameData.getPowerFull() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 10 :
                        if (MyData.gameData.getLucky() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 11 :
                        if (MyData.gameData.getTotalLand() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 12 :
                        if (MyData.gameData.getDeathTimes() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 13 :
                        if (MyData.gameData.getMebius() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 14 :
                        if (MyData.gameData.getGetZero() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 15 :
                        if (MyData.gameData.getZero() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 16 :
                        if (MyData.gameData.getGetBelial() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 17 :
                        if (MyData.gameData.getBelial() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 18 :
                        if (MyData.gameData.getGetMount1() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 19 :
                        if (MyData.gameData.getMountUplev1() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 20 :
                        if (MyData.gameData.getGetMount2() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 21 :
                        if (MyData.gameData.getMountUplev2() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 22 :
                        if (MyData.gameData.getGetMount3() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 23 :
                        if (MyData.gameData.getMountUplev3() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 24 :
                        if (MyData.gameData.getNaturalKnight() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 25 :
                        if (MyData.gameData.getGetPetNum() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 26 :
                        // This is a rank, where a lower number is better, so the test is <= rather
                        // than >=.
                        if (MyData.gameData.getRankingChall() <= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 27 :
                        if (MyData.gameData.getClearance() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 28 :
                        // This is also a rank where lower is better, hence <=.
                        if (MyData.gameData.getRankingRank() <= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 30 :
                        if (MyData.gameData.getGetAiKeSi() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 31 :
                        if (MyData.gameData.getAiKeSi() >= achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<" + achievement.getName() + ">", medalFont, new Color(0xffcc00ff), 60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;


                }
            }
        }
    }

    //触屏监听
    private InputListener moveXDrag(final Group group, final float begin, final float over, final float step){
        return new InputListener(){
            //点下时，记下横坐标
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stop any snap animation still running, so it does not fight the finger for the
                // group's position.
                group.clearActions();
                petChoiceX = x;
                petChoiceGroupX = group.getX();
                // Returning true claims the touch, so scene2d sends touchDragged and touchUp for
                // this pointer to this listener.
                return true;
            }
            //拖动时，记下当前横坐标的变化值
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The group must move more than 10 units from its touch-down position before the
                // gesture counts as a drag. A tap that moves less leaves the row in place on
                // release.
                if((group.getX() - petChoiceGroupX > 10)||(group.getX() - petChoiceGroupX < -10)){
                    isPetChoiceDragged = true;
                }

                // petChoiceX is set only on touch-down, so this offset is measured from the
                // touch-down point, not from the previous drag event. touchUp also reuses it as
                // the fling estimate.
                petChoiceOX = petChoiceX - x;//记录当前的横坐标和初始的横坐标的差值
                // Y is pinned to 0, so the row only ever slides horizontally.
                group.setPosition(group.getX()-petChoiceOX, 0);
            }
            //放手时，根据拖动的差值移动到最终的横坐标
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Without a drag, release does nothing and the row keeps its position.
                if(isPetChoiceDragged){
                    float targetX; // 获得这一次移动最终的横坐标
                    // begin is the right limit and over is the left limit, as the branch comments
                    // below say. A row already past either edge returns exactly to that edge.
                    if(group.getX() >= begin) targetX = begin;
                    else if(group.getX() < begin && group.getX() > over){
                        // The last offset times 30 projects where the fling would land. With X at
                        // -200 and an offset of 10, the projection is -500, which is then checked
                        // against both edges.
                        if((group.getX() - petChoiceOX * 30) >= begin){//超出右边界时停在begin
                            targetX = begin;
                        }else if((group.getX() - petChoiceOX * 30) <= over){//超出左边界时停在over
                            targetX = over;
                        }else{
                            targetX = -petChoiceOX * 30;//按拖动差值估算移动距离
                        }
                    }
                    else targetX = over;
                    TemporalAction moveTo;
                    // Edge targets use moveTo so the row lands exactly on begin or over. Other
                    // targets use a relative move.
                    if(targetX != begin && targetX != over){
                        // The cast applies only to targetX, so the division by step is done in
                        // float. With targetX -250.7, step 100 and group X -430, the result is
                        // -250 - (-30) = -220. Float % keeps the sign of the dividend.
                        moveTo = Actions.moveBy((int)targetX / step * step - group.getX() % step, 0, 0.5f, Interpolation.pow5Out);
                    }
                    else moveTo = Actions.moveTo(targetX, 0, 0.5f,
                    Interpolation.pow5Out);
                    // The move lasts 0.5 seconds with pow5Out, so it starts fast and eases into
                    // the target.
                    group.addAction(moveTo);//移动actor到最终坐标
                    petChoiceOX = 0; //归零，否则会叠加上次记录的值
                }
            }};
    }

    //新建促销计时
    static void newSaleTime (int hour, int min) {
        // newSaleTime is static, so calling it replaces the shared timer for all menus.
        saleTime = null;
        TimeCount.Clock clock = new TimeCount.Clock(hour, min, 0);
        saleTime = new TimeCount(clock, 3600L);//1小时=60分钟=3600秒
        // Each call starts another thread running the new TimeCount. The field keeps a reference
        // only to the latest one.
        Thread t = new Thread(saleTime);
        t.setDaemon(true);
        t.start();
    }

	/**
	 * Shows the unlock dialog for the big map that contains level id. It has two layouts: with too
	 * few stars the player may pay diamonds instead, otherwise a single confirm button is shown.
	 */
	private void openBigRank(final int id){
		
		System.out.println("MyMainMenu.openBigRank()");
		final Group openGroup = new Group();
		final GShapeSprite sprite = new GShapeSprite();
		sprite.createRectangle(true, 0, 0, 848, 480);
		sprite.setColor(mengBanColor);
		// The full-screen 848x480 mask goes to the top layer before the dialog, so the dialog
		// draws over it. Clearing the top layer later removes both.
		GStage.addToLayer(GLayer.top, sprite);
		
		MyImage image_bottom1 = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		openGroup.addActor(image_bottom1);
		MyImage image_bottom2 = new MyImage(publicAtlas.findRegion("010"), 424, 82, 4);
		MyImage image_title;
		MyImage image_star;
		MyNumber number_num;
		MyImgButton anniu;
		

			if(rankStarHave<starRankOpenNeed){
				number_num=new MyNumber(roleChoiceAtlas.findRegion("056"), 352, 192, 4, 0, starRankOpenNeed-rankStarHave, 10);
				// Each missing star costs 5 diamonds. For example, needing 30 stars with 24 owned
				// shows 6 stars and 30 diamonds.
				dimandNumNeed =new MyNumber(roleChoiceAtlas.findRegion("056"), 375, 235, 4, 0, (starRankOpenNeed-rankStarHave)*5, 10);
				image_star = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
				image_title = new MyImage(publicAtlas.findRegion("049"), 424, 320, 4);
				openGroup.addActor(dimandNumNeed);
				openGroup.addActor(image_title);
				anniu = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion( "001"), 504, 366, "yes", 0);
				MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion( "p21"), 208, 366, "no", 0);
				openGroup.addActor(anniu);
				openGroup.addActor(no);
			}else {
				number_num=new MyNumber(roleChoiceAtlas.findRegion("056"), 405, 212, 4, 0, starRankOpenNeed, 10);

				image_star = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);
				anniu = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion( "001"), 356, 366, "yes", 0);
				openGroup.addActor(anniu);
			}

		openGroup.addActor(image_bottom2);
		openGroup.addActor(image_star);
		openGroup.addActor(number_num);
		// The origin is the screen centre (half of 848x480), so the dialog grows from 0.3 to full
		// size in place.
		openGroup.setOrigin(424, 240);
		openGroup.setScale(0.3f);
		openGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
		GStage.addToLayer(GLayer.top, openGroup);


		openGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Returning false for anything but a button means touchUp fires only for touches
				// that began on a button.
				if (!(event.getTarget() instanceof MyImgButton))
					return false;

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Only the first pointer counts, so a second finger cannot trigger the actions a
				// second time.
				if(event.getPointer()==0) {
					Actor target = event.getTarget();
					final Actor gsActor=new Actor();
					// Once the unlock effect starts, this actor is placed on the top layer to
					// cover the screen and swallow input for the 2.5 s delay.
					gsActor.setBounds(0,0,848,480);
					ScaleToAction scaleToAction=Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
					Action removeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					DelayAction delayAction=Actions.delay(0.5f);
					Action sucuessAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							GEffectGroup effectGroup=new GEffectGroup();
							GStage.addToLayer(GLayer.most,effectGroup);
							particle_mapsuo2.create(mapSuo.getX()+bigMapButton.getX(),mapSuo.getY(),effectGroup);
							mapSuo.free();
                            mapSuo=null;
							rankOpenImage.clear();
							rankOpenImage.remove();
							bigMap.removeActor(bigRankSuo);
							GStage.addToLayer(GLayer.top,gsActor);
							return true;

						}
					});
					DelayAction delayAction1=Actions.delay(2.5f);
					Action removeSyjAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					// This sequence shrinks the dialog, then clears the whole top layer, mask
					// included.
					SequenceAction sequenceAction1=Actions.sequence(scaleToAction,removeAction);
					// This sequence waits 0.5 s, plays the lock-break effect and drops the lock,
					// then clears the top layer after 2.5 s.
					final SequenceAction sequenceAction3=Actions.sequence(delayAction,sucuessAction,delayAction1,removeSyjAction);

					// Any button not named "yes" counts as cancel.
					if (!target.getName().equals("yes")) {
						GSound.playSound("u_cancel.ogg");
						openGroup.addAction(sequenceAction1);

					}else{
						//点击开始喽
						System.out.println("点击开始喽");
						GSound.playSound("u_btn_click.ogg");
						System.out.println("starRankOpenNeed:"+starRankOpenNeed);
						System.out.println("rankStarHave:"+rankStarHave);
						
						if(rankStarHave<starRankOpenNeed)
						{
							System.out.println("2222222222222");
							//星星不足扣钻石开图
							System.out.println("星星数1："+dimandNumNeed.getNum());
							System.out.println("星星数2："+MyData.gameData.getDiamond());
							// If the player lacks diamonds, the dialog closes at once and the
							// prompt is shown. No diamonds are taken and nothing is unlocked.
							if(dimandNumNeed.getNum()>MyData.gameData.getDiamond()){
								System.out.println("333333333");
								//弹提示星星不足判断钻石是否足够
								GStage.clearLayer(GLayer.top);
								
								changeBeginBottom();
								System.out.println("星星不足弹提示");
								isStartNotEnough =true;
								initPrompt(1);

							}else{
								//开始状态标记
								MyData.gameData.setDiamond(MyData.gameData.getDiamond()-dimandNumNeed.getNum());
                            	diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								// Ten levels make up one big map: ids 1–10 map to slot 0 and 11–20
								// to slot 1.
								MyData.gameData.getBigRankOpen()[(id-1)/10]=1;
								bigMapButton.addAction(sequenceAction3);
								openGroup.addAction(sequenceAction1);
							}
						}else{
							System.out.println("111111111111");
							//开始状态标记
							MyData.gameData.getBigRankOpen()[(id-1)/10]=1;
							bigMapButton.addAction(sequenceAction3);
							openGroup.addAction(sequenceAction1);
						}
						// The record is written after every "yes", including when the player could
						// not afford it.
						GRecord.writeRecord(0,MyData.gameData);

					}

				}
			}


		});

	}

	
    /**
     * This sorts pwsScore in place, highest first, by swapping pairs. An empty or one-element
     * array is left as it is.
     */
    private void pwsScoreList(){
		for (int i = 0; i < pwsScore.length; i++) {
			for (int j = i+1; j < pwsScore.length; j++) {
				if (pwsScore[i]<pwsScore[j]) {
					int temp = pwsScore[i];
					pwsScore[i] = pwsScore[j];
					pwsScore[j] = temp;
				}
			}
		}
	}

	/**
	 * It returns 0 without counting until medalNum exists. Otherwise it counts the first 82 medal
	 * entries still at 0 and shows the badge only when that count is above 0.
	 */
	private static int refreshMedalNum(){
		int noMedalNum = 0 ;
		if (medalNum == null) {
			return 0;
		}
		for (int i = 0; i < 82; i++) {
			if (MyData.gameData.getMedalGet()[i] == 0) {
				noMedalNum ++;
			}
		}
    	if (noMedalNum <= 0) {
				medalNum.setVisible(false);
				medalNumBase.setVisible(false);
					} else {
						medalNum.setNum(noMedalNum);
						medalNum.setVisible(true);
						medalNumBase.setVisible(true);
					}

		return noMedalNum;
	}

	public static void removeWait(){
		GStage.removeActor(GLayer.most, wait);
	}

    /**
     * 右侧关卡详细
     * */
    private void rightAddition(final int id){
        //没有充值的情况下，看广告
        if(GMain.payInter.isAD()){
            GMain.payInter.showAd(-1, null);
        }
        //右侧弹窗
        rightHint = new GGroupEx();
        GShapeSprite gs = new GShapeSprite();
        // A full 848x480 tinted overlay goes on the map layer outside rightHint, so closing the
        // popup has to remove it separately.
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, gs);
        //右侧弹窗背景
        MyImage image = new MyImage(taskAtlas.findRegion("001"), 248, 78, 0);
        MyImgButton button = new MyImgButton(taskAtlas.findRegion("011"), taskAtlas.findRegion("011"), 487, 400, "begin", 0);
        MyImgButton vipGet = new MyImgButton(taskAtlas.findRegion("006"), taskAtlas.findRegion("006"), 621, 334, "vipGet", 0);
        if(GMain.isNosdk){
            vipGet.setVisible(false);
        }
        MyImgButton cutNanDu = new MyImgButton(taskAtlas.findRegion("007"), taskAtlas.findRegion("007"), 288, 400, "cutNanDu", 0);
        cutNanDu.standOut(1.15f);
        // id is 1-based, so it must be 1 to 60 to index isCunNanDu; the star lookup at the end
        // uses the same id-1 indexing.
        if(isCunNanDu[id-1]== true){
            cutNanDu.setColor(0.8f, 0.8f, 0.8f, 1);
            cutNanDu.setTouchable(Touchable.disabled);
        }

        MyData.Task task = MyData.taskData.get(id);

        //三个小框
        MyImage image1 = new MyImage(taskAtlas.findRegion("008"), 292, 204, 0);
        MyImage image2 = new MyImage(taskAtlas.findRegion("008"), 292, 204+46, 0);
        MyImage image3 = new MyImage(taskAtlas.findRegion("008"), 292, 204+92, 0);

        MyImage image4 = new MyImage(taskAtlas.findRegion("009"), 300, 204+5, 0);
        MyNumber number = new MyNumber(taskAtlas.findRegion("017"), 420, 204+5, 0, -2, task.getLength()- 10, 10);
        MyImage image5 = new MyImage(taskAtlas.findRegion("010"), 300, 204+46+5, 0);
        // The objective icon region is named by type plus 20, e.g. type 3 uses region "23".
        String typeRegion = "" + (task.getType()+20);
        MyImage image6 = new MyImage(taskAtlas.findRegion(typeRegion), 300, 204+92+5, 0);
        // The shown score adds 12 per unit of length above 10, e.g. score 100 and length 15 give
        // 100 + 5*12 = 160.
        GNumSprite scoreNum = new GNumSprite(taskAtlas.findRegion("017"), task.getScore()+(task.getLength()-10)*12, -2, (byte)0);
        scoreNum.setPosition(420, 204+46+5);

        MyImage image7 = new MyImage(taskAtlas.findRegion("005"), 555, 204, 0);


        buyFont.getData().markupEnabled = true;
        Label label = new Label("过关宝箱中有[ORANGE]"+ task.getDrop() +"[]%概率获得以下碎片：",
                new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
        label.setFontScale(0.8f);
        label.setPosition(293, 336);

        buyFont.getData().markupEnabled = true;

        Label label1 = new Label("[GREEN](消耗40钻石，本关卡任务难度减半)",
                new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
        label1.setFontScale(0.7f);
        label1.setPosition(293, 336 + 117);

        rightHint.addActor(image);
        rightHint.addActor(button);
        rightHint.addActor(vipGet);
        rightHint.addActor(cutNanDu);
        rightHint.addActor(image1);
        rightHint.addActor(image2);
        rightHint.addActor(image3);
        rightHint.addActor(image4);
        rightHint.addActor(number);
        rightHint.addActor(image5);
        rightHint.addActor(image6);
        rightHint.addActor(scoreNum);
        rightHint.addActor(label);
        rightHint.addActor(label1);

        String temp = null;
        int temp1 = 0;

        /*掉落碎片*/
        for(int i = 0; i<task.getDropType().length; i++){
            String chipStr = null;
            switch(task.getDropType()[i]){
                case 1:
                    chipStr = "86";
                    break;
                case 2:
                    chipStr = "89";
                    break;
                case 3:
                    chipStr = "90";
                    break;
                case 4:
                    chipStr = "87";
                    break;
                case 5:
                    chipStr = "88";
                    break;
                case 6:
                    chipStr = "92";
                    break;
            }

            //相同的碎片只显示一次
            if(temp == null || temp.equals(chipStr) != true){
                MyImage image8 = new MyImage(publicAtlas.findRegion(chipStr), 300 + ((i - temp1) * 54), 336 + 17, 0);
                image8.setScale(0.8f);
                rightHint.addActor(image8);
            }
            else{
                // temp1 counts skipped chips so the remaining ones close up, e.g. types [1,1,2]
                // put icons at x 300 and 300 + (2-1)*54 = 354.
                temp1++;
            }
            temp = chipStr;
        }

        //右下方内容（提示、获得等级）
        getNum = new GNumSprite(taskAtlas.findRegion("017"), task.getTarget(), -2, (byte)0);
        scoreNum.setPosition(420, 204+46+5);
        // Types 10 and 11 show no target number; types 5, 6 and 7 also switch to anchor 4 and sit
        // 11 px lower.
        switch (task.getType()) {
            case 1:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 2:
                getNum.setPosition(420+85, 204+92+5);
                break;
            case 3:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 4:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 5:
                getNum.setPosition(420-18, 204+92+16);
                getNum.setAnchor(4);
                break;
            case 6:
                getNum.setPosition(420+83, 204+92+16);
                getNum.setAnchor(4);
                break;
            case 7:
                getNum.setPosition(420+30, 204+92+16);
                getNum.setAnchor(4);
                break;
            case 8:
                getNum.setPosition(420+25, 204+92+5);
                break;
            case 9:
                getNum.setPosition(420+30, 204+92+5);
                break;
            case 10:
                getNum = null;
                break;
            case 11:
                getNum = null;
                break;
            case 12:
                getNum.setPosition(420+45, 204+92+16);
                break;
        }
        if(getNum!=null){
            // Every placed target number is moved 10 px left of its per-type position.
            getNum.setPosition(getNum.getX() - 10, getNum.getY());
            rightHint.addActor(getNum);
        }
        //如果难度被减半
        if(isCunNanDu[id-1] == true){
            // Halving rounds up, e.g. 7 becomes 3 + 1 = 4. This repeats the purchase handler
            // below, so a level halved earlier looks the same when the popup reopens.
            scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
            // For type 12 the target is doubled instead of halved.
            if (task.getType() == 12) {
                if(getNum !=null){
                    getNum.setNum(getNum.getNum() * 2);
                }
            }
            else{
                if(getNum !=null){
                    getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
                }
            }
            scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
            if(getNum !=null){
                getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
            }
        }
        rightHint.addActor(image7);

        // The popup starts one screen height below and slides up to y -15 over 0.3 s.
        rightHint.setPosition(-104, -480);
        MoveToAction action = Actions.moveTo(-104, -15, 0.3f, Interpolation.pow5Out);
        rightHint.addAction(action);

        button.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button){
                GSound.playSound("u_buttom.ogg");
                MoveToAction action = Actions.moveTo(-104, -480, 0.3f, Interpolation.pow5In);
                Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actionTarget) {
                        GStage.removeActor(GLayer.map, gs);
                        leftAddition();
                        initItem();
                        changeBeginBottom();
                        keyId = 7;
                        actionTarget.clear();
                        actionTarget.remove();
                        return true;
                    }
                });
                // In sequence, the overlay and popup are removed and the left panel is rebuilt
                // only after the slide-out has finished.
                rightHint.addAction(Actions.sequence(action, action1));
            }
        });

        // A VIP who has already claimed the pack gets a greyed, untouchable button.
        if(MyData.gameData.isVIP()){
            if(MyData.gameData.isGetVipLibao() == true){
                vipGet.setColor(0.8f, 0.8f, 0.8f, 1);
                vipGet.setTouchable(Touchable.disabled);
            }
        }
        vipGet.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button){
                if(MyData.gameData.isVIP() == false){//没有充值的以前，购买VIP
                    // When isCaseA is 0, a non-VIP only gets a hint; otherwise the VIP offer
                    // opens.
                    if (MyGift.isCaseA == 0) {
                        hint("未开通VIP", GAssetsManager
                                        .getBitmapFont("buy.fnt"),
                                new Color(1, 1, 1, 1), 240);
                    }
                    else{
                        initVIP();
                    }
                }
                else if(MyData.gameData.isGetVipLibao() == false){//已经充值但要领取
                    MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                    MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                    MyData.gameData.setShield(MyData.gameData.getShield() + 3);
                    MyData.gameData.setGetVipLibao(true);
                    /**宠物修改*/
                    if(MyData.gameData.getPetHave().indexOf(24) == -1){
                        MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
                        MyData.gameData.getPetHave().add(24);
                        MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                    }
                    // The menu bar is rebuilt through the static instance so the new currency
                    // totals appear.
                    GStage.removeActor(GLayer.ui, menuBar);
                    me.initMenuBar();
                    // The record is written only after every reward and the claimed flag are set.
                    GRecord.writeRecord(0, MyData.gameData);

                    // The amounts in this text must match the grants above.
                    hint("获得：boss入场券X"+1+"、钻石X"+2+"、金币X"+1000+"、护盾X"+3, buyFont, new Color(1,1,1,1), 60);
                    vipGet.setCanNotChangeColor(true);
                    // Clearing the button removes its listeners, so it cannot be claimed twice
                    // while this popup is open.
                    vipGet.clear();
                }

            }
        });

        cutNanDu.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button){
                // The 40-diamond cost must match the price shown in label1.
                if(MyData.gameData.getDiamond() >= 40){
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
                    GRecord.writeRecord(0, MyData.gameData);
                    diamondNumber = MyData.gameData.getDiamond();
                    diamondNum.setNum(diamondNumber);

                    // The particle spawns at the number's left edge and vertical middle.
                    particle_shengjiLv.create(scoreNum.getX(), scoreNum.getY()+scoreNum.getHeight()/2, rightHint);
                    scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
                    if(getNum!=null){
                        particle_shengjiLv.create(getNum.getX(), getNum.getY()+getNum.getHeight()/2, rightHint);
                        if(task.getType() == 12){
                            if(getNum !=null){
                                getNum.setNum(getNum.getNum() * 2);
                            }
                        }
                        else{
                            if(getNum !=null){
                                getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
                            }
                        }
                        getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
                    }
                    scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
                    // The level is marked after halving so that reopening the popup applies the
                    // same halving.
                    isCunNanDu[id-1] = true;//进行难度的标记
                    cutNanDu.setCanNotChangeColor(true);
                    // Clearing removes the listener, so one popup cannot charge for halving twice.
                    cutNanDu.clear();
                }
                else{
                    initPrompt(1);
                }
            }
        });


        //关卡星级
        initStarNum(MyData.gameData.getRankStar()[id - 1], 0.3f);
        GStage.addToLayer(GLayer.map, rightHint);
    }

    /**
     * false sets the history flag and true sets the current flag; either way the record is written
     * at once.
     */
    private void save(boolean b) {
        if(b == false){
            MyData.gameData.setGoHistoryPWS(true);
        }
        else{
            MyData.gameData.setGoNowPWS(true);
        }
        GRecord.writeRecord(0, MyData.gameData);//保存信息
    }

    private void runGotoPws(){
        // The flag is reset first so the page is built only once per request.
        if(isUpDataPws != 0){
            isUpDataPws = 0;

            // Particle sprites are freed before the map layer is cleared.
            if(juqing !=null){
                juqing.free();
                juqing = null;
            }
            if(tiaozhan !=null){
                tiaozhan.free();
                tiaozhan = null;
            }

            GStage.clearLayer(GLayer.map);
            GSound.initMusic("u_bgm.ogg");
            GSound.playMusic();
            modelType = 2;
            isPws = true;
            // Music is always started and then paused at once when music is off in the settings.
            if(!MyData.gameData.isMusic()){
                GSound.pauseMusic();
            }
            initButtom();
            initPws();
            initMenuBar();
        }
    }

    private void runGoToHistoryPws(){
        // This one-shot flag opens the history page once and then clears.
        if(isGetHistroy == true){
            isGetHistroy = false;
            initHistoryPws();
        }
    }

    private void runTimeCount(){
        // A pending power increase is held until modelType is not 0.
        if(powerAdd == true){
            if(modelType != 0){
                // This branch runs only when power has just reached the cap of 5; it hides the
                // countdown, shows the max mark and stops the timer.
                if(MyData.gameData.getPower() - 1 < 5){//若之前小于5，但这次加到5的时候
                    if(MyData.gameData.getPower() == 5){
                        timeM.setVisible(false);
                        colon.setVisible(false);
                        timeS.setVisible(false);
                        zeroTimeNumber.setVisible(false);
                        maxPower.setVisible(true);
                        timeCount.setStop(true);
                    }
                }
                addPower.setNum(MyData.gameData.getPower());
                powerAdd = false;
            }
        }
        if(timeS!=null){
            if(MyData.gameData.getPower() < 5){
                // The leading-zero digit shows while seconds are below 10, so 7 reads as 07.
                if(timeS.getNum() >= 10){
                    if(zeroTimeNumber.isVisible()){
                        zeroTimeNumber.setVisible(false);
                    }
                }
                else{
                    if(!zeroTimeNumber.isVisible()){
                        zeroTimeNumber.setVisible(true);
                    }
                }
            }
        }
        if(timeM !=null && timeS !=null){
            timeM.setNum(timeCount.getTime().getMin());
            timeS.setNum(timeCount.getTime().getSecond());
        }
    }

    private void runTimeSale(){
        // The sale display waits until the timer and its number sprites exist.
        if(saleTime == null || saleMin == null || saleSecond == null){
            return;
        }
        saleMin.setNum(saleTime.getTime().getMin());
        // Each zero sprite pads its field to two digits when the value is below 10.
        if(saleMin.getNum() >= 10){
            saleZero1.setVisible(false);
        }
        else{
            saleZero1.setVisible(true);
        }
        saleSecond.setNum(saleTime.getTime().getSecond());
        if(saleSecond.getNum() >= 10){
            saleZero2.setVisible(false);
        }
        else{
            saleZero2.setVisible(true);
        }
        saleMillin.setNum(saleTime.getTime().getMillisecond());
        if(saleMillin.getNum() >= 10){
            saleZero3.setVisible(false);
        }
        else{
            saleZero3.setVisible(true);
        }

        // The sale ends once minutes and seconds are 0 and milliseconds are below 10.
        if(saleSecond.getNum() == 0 && saleMin.getNum() == 0 && saleMillin.getNum() < 10){
            clearSale();
        }
    }

    private void runUpdataPws(){
        // isZhuceOrLogin is 0 when idle; a value of 1 or more counts calls; -1 marks the end.
        // Other negative values return without any change.
        if(isZhuceOrLogin != 0){
            if(isZhuceOrLogin >= 1){
                isZhuceOrLogin ++;
            }
            else{
                // On finish the wait is removed, the title page is rebuilt if isBackToPws is set,
                // and the screen and loading are unpaused.
                if(isZhuceOrLogin == -1){
                    removeWait();
                    if(isBackToPws){
                        isBackToPws = false;
                        GStage.clearAllLayers();
                        initTitlePage();
                        isPws = false;
                    }


                    MyLoading.isPause = false;
                    setPause(false);
                    isZhuceOrLogin = 0;
                }
                return;
            }
            // Starting from 1, 199 more calls reach 200, which counts as a timeout and triggers
            // updataPws again.
            if(isZhuceOrLogin >= 200){
                isZhuceOrLogin = 0;
                updataPws();//超时
            }
        }
    }

	/**
	 * Some types add value to a running total, some store value as given, and some ignore value
	 * and copy a flag or a level.
	 */
	public static void saveMedalData(int type,int value){
		switch (type) {
			case 0://首次完成训练
				MyData.gameData.setFirstTraining(1);
				break;
			case 30:
				MyData.gameData.setGetAiKeSi(1);
				break;
			case 31:
				MyData.gameData.setAiKeSi(MyData.gameData.getRoleLev_5());
				break;
			case 26:
				MyData.gameData.setRankingChall(value);
				break;
			// Counts every entry with a nonzero star rating; an empty array gives 0.
			case 27://统计已评星的关卡数
				int c=0;
				for(int j=0;j<MyData.gameData.getRankStar().length;j++){
					if(MyData.gameData.getRankStar()[j]!=0){
						c++;
					}
				}
				MyData.gameData.setClearance(c);
				break;
			case 28:
				MyData.gameData.setRankingRank(value);
				break;
			// Counts only entries rated exactly 3, so this is never more than the case 27 count.
			case 1://统计三星评级的关卡数
				int t = 0;
				for(int j=0;j<MyData.gameData.getRankStar().length;j++){
					if(MyData.gameData.getRankStar()[j]==3){
						t++;
					}
				}
				MyData.gameData.setPerfectPass(t);
				break;
			case 2://累计击倒BOSS数
				MyData.gameData.setBossKill(MyData.gameData.getBossKill()+value);
				break;
			case 3://累计跑酷次数
				MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent()+value);
				break;
			case 4://累计复活次数
				MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes()+value);
				break;
			case 5://最大跑酷距离
				MyData.gameData.setMaxDistance(value);
				break;
			case 6://单局积分
				MyData.gameData.setMaxScore(value);
				break;
			case 7://累计星星数
				MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher()+value);
				break;
			case 8://累计消耗元石
				MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney()+value);
				break;
			case 9://记录当前动力
				MyData.gameData.setPowerFull(MyData.gameData.getPower());
				break;
			case 10:
				MyData.gameData.setLucky(1);
				break;
			case 11:
				MyData.gameData.setTotalLand(MyData.gameData.getTotalLand()+value);
				break;
			case 12://角色累计死亡次数
				MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes()+value);
				break;
			case 13://梅比乌斯等级
				MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
				break;
			case 14://获得零
				MyData.gameData.setGetZero(1);
				break;
			case 15://零的等级
				MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
				break;
			case 16://获得贝利尔
				MyData.gameData.setGetBelial(1);
				break;
			case 17://贝利尔等级
				MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
				break;
			case 18://获得坐骑1
				MyData.gameData.setGetMount1(1);
				break;
			case 19://坐骑1等级
				MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
				break;
			case 20://获得坐骑2
				MyData.gameData.setGetMount2(1);
				break;

			case 21://坐骑2等级
				MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
				break;
			case 22://获得坐骑3
				MyData.gameData.setGetMount3(1);
				break;
			case 23://坐骑3等级
				MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
				break;
			case 24:
				MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight()+value);
				break;
			case 25://拥有宠物数量
				MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
				break;
			default:
		}
		// Runs for every type, including unknown ones that match no case, so medals are re-judged
		// and their count refreshed after any call.
		medalJudge();
		refreshMedalNum();
	}

	/**存档关联
	 *
	 */
	public static void saveTime(){

		// timeCount is used without a null check, so it must be assigned before this runs.
		MyData.gameData.setTimeM(timeCount.getTime().getMin());
		MyData.gameData.setTimeS(timeCount.getTime().getSecond());

		//保存时间
		MyData.gameData.setLastYear(Calendar.getInstance().get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so the +1 stores 1 to 12; March comes back as 2 and is
		// saved as 3.
		MyData.gameData.setLastMonth(Calendar.getInstance().get(Calendar.MONTH)+1);
		MyData.gameData.setLastDay(Calendar.getInstance().get(Calendar.DATE));

		// HOUR_OF_DAY gives the 24-hour value, 0 to 23.
		MyData.gameData.setLastHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		MyData.gameData.setLastMin(Calendar.getInstance().get(Calendar.MINUTE));
		MyData.gameData.setLastSecond(Calendar.getInstance().get(Calendar.SECOND));
	}

	/**
	 * Applies the same flag to all seven layers so none keeps running while the others stop.
	 */
	public static void setPause(boolean b){
		GStage.getLayer(GLayer.sprite).setPause(b);
		GStage.getLayer(GLayer.bottom).setPause(b);
		GStage.getLayer(GLayer.button).setPause(b);
		GStage.getLayer(GLayer.map).setPause(b);
		GStage.getLayer(GLayer.ui).setPause(b);
		GStage.getLayer(GLayer.particle).setPause(b);
		GStage.getLayer(GLayer.top).setPause(b);
	}

    private void shop(boolean isInit, final int iconID) {

        if (!MySwitch.isJINLI) {//非进力模式

            MySwitch.isToShop = true;
            if (MyGift.autoAddGift() && !me.pass50()) {
                System.out.println("进商店进商店！！！！！！");
                if (MyGift.isCaseA == 3) {
                    System.err.println("MyMainMenu.shop++++++++++++++++++++");
                }

            }

            isBuyMenu = true;
            shop = new GGroupEx();
            shopBase = new Group();
            Group root = new Group();
            GShapeSprite mengBan = new GShapeSprite();//蒙版
            // The mask covers the 848 by 480 area. It goes into the map layer before root, so it
            // draws beneath the shop.
            mengBan.createRectangle(true, 0, 0, 848, 480);
            mengBan.setColor(mengBanColor);
            GStage.addToLayer(GLayer.map, mengBan);
            //快捷选择背景
            AtlasRegion kjRegion = petChoiceAtlas.findRegion("001");
            MyImage kjbg = new MyImage(kjRegion, 9, 65, 0);
            //商店背景0
            AtlasRegion shopBgRegion = shopAtlas.findRegion("001");
            MyImage shopBg = new MyImage(shopBgRegion, 66, 82, 0);

            AtlasRegion regionPay2 = shopAtlas.findRegion("pay1");
            final MyImage payOther = new MyImage(regionPay2, 510, 96, 0, true);
            payOther.setName("payOther");
            AtlasRegion regionPay3 = shopAtlas.findRegion("pay2");
            final MyImage payo = new MyImage(regionPay3, 650, 96, 0, true);
            payOther.setColor(0.8f, 0.8f, 0.8f, 1);
            payo.setName("payo");
            // The flag is reset on every open to match the initial look: payOther is dimmed and
            // payo is at full colour. Each button's touchUp brightens itself and dims the other.
            MySwitch.payOther = false;

            payOther.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MySwitch.payOther = true;
                    payo.setColor(0.8f, 0.8f, 0.8f, 1);
                    payOther.setColor(1, 1, 1, 1);
                    System.out.print("---------------------------------------------");

                }
            });

            payo.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MySwitch.payOther = false;
                    payo.setColor(1, 1, 1, 1);
                    payOther.setColor(0.8f, 0.8f, 0.8f, 1);
                    System.out.print("---------------------------------------------");

                }
            });

            shopBase.addActor(kjbg);
            shopBase.addActor(shopBg);

            if (!MySwitch.hasShopOtherPay) {
                payOther.setVisible(false);
                payo.setVisible(false);
            }

            shopBase.addActor(payOther);
            shopBase.addActor(payo);

            AtlasRegion regionShop3 = shopAtlas.findRegion("003");
            MyImage shop3 = new MyImage(regionShop3, 31, 125, 0, true);
            AtlasRegion regionShopBtn = buyItemAtlas.findRegion("b11");
            AtlasRegion regionShopBtnDown = buyItemAtlas.findRegion("b11");
            MyImgButton shopBtn = new MyImgButton(regionShopBtn, regionShopBtnDown, 34, 403, "yes0", 0);

            shopBtn.setCanDrawOutside(true);

            AtlasRegion mark3A = shopAtlas.findRegion("003a");
            MyImage mark3 = new MyImage(mark3A, shop3.getX() + shop3.getWidth() / 2 + 5, shop3.getY() + shop3.getHeight() - 30, 5);
            mark3.setCanDrawOutside(true);

            shop3.setName("yes" + 0);
            shopBase.addActor(shop3);
            // This evaluates to the top of shop3 minus 145.
            particle_petbj.create(shop3.getX() + shop3.getWidth() / 2, shop3.getY() + shop3.getHeight() - 410 + 265, shopBase).setScale(0.6f, 0.6f);

            shopBase.addActor(mark3);
            shopBase.addActor(shopBtn);
            //商店物品标的价格
            AtlasRegion regionPriceType0 = shopAtlas.findRegion("014");
            MyImage priceType0 = new MyImage(regionPriceType0, 84, 418, 0);
            shopBase.addActor(priceType0);

            AtlasRegion regionPriceNum0 = shopAtlas.findRegion("012");
            MyNumber priceNum0 = new MyNumber(regionPriceNum0, 110, 413, 0, 0, 25, 10);
            shopBase.addActor(priceNum0);
            AtlasRegion regionPriceX0 = shopAtlas.findRegion("013");
            // The suffix image starts where the digits end, so it follows the width of the number.
            MyImage priceX0 = new MyImage(regionPriceX0, priceNum0.getX() + priceNum0.getNumImageWidth(), 418, 0);
            shopBase.addActor(priceX0);
            GClipGroup clipGroup = new GClipGroup();
            clipGroup.addActor(shop);
            // Items scrolled outside this area are not drawn.
            clipGroup.setClipArea(228, 116, 588, 340);//约束区域
            //各物品对应的粒子标志高度类型
            int[] particleNum;
            String[] itemImgName;
            int[] numPrice;//各物品的价格
            int[] itemID;
            if (!MySwitch.is360) {
                particleNum = new int[]{0, 0, 6 + 0, 3 + 0, 2 + 0, 8 + 0, 8 + 0, 13 + 0, 8 + 0, -10
                };
                numPrice = new int[]{0, 20, 180, 15, 130, 2, 6, 15, 20, 30};//各物品的价格
                itemImgName = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8",
                        "11"};
                itemID = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 11};
            } else {
                particleNum = new int[]{0, 0, 6 + 0, 3 + 0, 2 + 0, 8 + 0, 8 + 0, 13 + 0, 8 + 0, 15, 10, -10};
                numPrice = new int[]{0, 20, 180, 15, 130, 2, 6, 15, 20, 68, 168, 30};//各物品的价格
                itemImgName = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                        "11"};
                itemID = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            }

            // Item i sits at x = 31 + i * 195. For example, i = 1 is at 226 and i = 2 at 421. The
            // button and price use the same 195 step.
            for (int i = 1; i < itemImgName.length; i++) {//创建商店物品
                MyImage itemBase;
                //各件物品的底座
                if (i != itemImgName.length - 1) {//如果不是最后一件物品
                    AtlasRegion regionShop2 = shopAtlas.findRegion("13");
                    itemBase = new MyImage(regionShop2, 31 + i * 195, 125, 0, true);

                    MyImage tag;
                    // Items 1 and 2 get tag "16", and 3 and 4 get "17". From 5 on, the tag is
                    // "15", or under isLT a per-item region (11 + i) + "x", so i = 5 uses "16x".
                    if (i >= 3) {
                        if (i >= 5) {
                            if (MySwitch.isLT) {
                                AtlasRegion regionTag = shopAtlas.findRegion((11 + i) + "x");
                                tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                            } else {
                                AtlasRegion regionTag = shopAtlas.findRegion("15");
                                tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                            }

                        } else {
                            AtlasRegion regionTag = shopAtlas.findRegion("17");
                            tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                        }

                    } else {
                        AtlasRegion regionTag = shopAtlas.findRegion("16");
                        tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                    }

                    tag.setPosition(itemBase.getX() + itemBase.getWidth() / 2 - tag.getWidth() / 2, 125 + 6);
                    tag.setCanDrawOutside(true);
                    shop.addActor(itemBase);

                    // Particles up to item 7 are scaled 0.4. Later items and the last slot use
                    // 0.6.
                    if (i <= 7)
                        particle_petbj.create(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 410 + 245 - particleNum[i], shop).setScale(0.4f, 0.4f);

                    else
                        particle_petbj.create(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 410 + 245 - particleNum[i], shop).setScale(0.6f, 0.6f);


                    shop.addActor(tag);


                } else {//最后一件物品
                    AtlasRegion regionShop2 = shopAtlas.findRegion("004");
                    itemBase = new MyImage(regionShop2, 31 + i * 195, 125, 0, true);
                    shop.addActor(itemBase);
                    particle_petbj.create(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 410 + 245 - particleNum[i], shop).setScale(0.6f, 0.6f);

                }

                //各商店物品
                AtlasRegion regionShopItem = shopAtlas.findRegion(itemImgName[i]);
                MyImage shopItem = new MyImage(regionShopItem, 0, 0,
                        5);
                // The image is raised by particleNum[i], the same offset used for its particle, so
                // the glow stays behind the picture. A negative entry such as -10 raises it by 10.
                shopItem.setPosition(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 65 - particleNum[i]);
                shopItem.setCanDrawOutside(true);

                //各商店按钮
                AtlasRegion regionGroupButtonRegion1 = buyItemAtlas.findRegion("b11");
                AtlasRegion regionGroupButtonRegionDown1 = buyItemAtlas.findRegion("b11");
                MyImgButton shopItemBtn = new MyImgButton(
                        regionGroupButtonRegion1, regionGroupButtonRegionDown1,
                        34 + i * 195, 403, "yes" + (itemID[i]), 0);
                shop.addActor(shopItem);

                shopItemBtn.setCanDrawOutside(true);
                // The base image and its button share the "yes" + itemID name. The root listener
                // matches on that name, so a tap on either one buys the same item.
                itemBase.setName("yes" + itemID[i]);

                shop.addActor(shopItemBtn);
                //商店物品标的价格
                MyImage priceType;
                // From item 5 on, the price icon is "014" at y 418, the same as the fixed first
                // offer. Earlier items use "14" at 413.
                if (i >= 5) {
                    AtlasRegion regionPriceType = shopAtlas.findRegion("014");
                    priceType = new MyImage(regionPriceType, 84 + i * 195, 418, 0);
                } else {
                    AtlasRegion regionPriceType = shopAtlas.findRegion("14");
                    priceType = new MyImage(regionPriceType, 84 + i * 195, 413, 0);
                }

                priceType.setCanDrawOutside(true);
                shop.addActor(priceType);

                AtlasRegion regionPriceNum = shopAtlas.findRegion("012");
                int kkk = numPrice[i];
                MyNumber priceNum = new MyNumber(regionPriceNum, 110 + i * 195, 413, 0, 0, kkk, 10);
                shop.addActor(priceNum);

                if (MySwitch.isBaidu && i >= 5) {
                    AtlasRegion regionPriceX = shopAtlas.findRegion("013");
                    MyImage priceX = new MyImage(regionPriceX, priceNum.getX() + priceNum.getNumImageWidth(), 418, 0);
                    priceX.setCanDrawOutside(true);
                    shop.addActor(priceX);
                }
            }

            shop.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    petChoiceX = x;
                    petChoiceGroupX = shop.getX();
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Once the group has moved more than 10 px from its touchDown position, the
                    // gesture counts as a drag. The root touchUp then consumes the flag and skips
                    // the purchase.
                    if (shop.getX() - petChoiceGroupX > 10 ||
                            shop.getX() - petChoiceGroupX < -10) {
                        isPetChoiceDragged = true;
                    }
                    // x is local to shop, which this handler moves. Shifting the group by
                    // petChoiceX - x keeps the touched point under the finger, so each event
                    // applies only the step since the last one. petChoiceOX keeps the sign of that
                    // last step, and touchUp uses it as the drag direction.
                    petChoiceOX = petChoiceX - x;
                    //移动拖动的组
                    shop.setPosition(shop.getX() - petChoiceOX, 0);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MoveToAction a;

                    int numX;
                    if (!MySwitch.is360) {
                        numX = -1170;
                    } else {
                        numX = -1550;
                    }

                    // The group is clamped between 0 and numX. -1170 is six slots of 195. The 360
                    // layout has two extra items, so it uses -1550.
                    if (shop.getX() > 0) {
                        //移动拖动的组
                        a = Actions.moveTo(0, 0, 0.5F, Interpolation.swingOut);
                        shop.addAction(a);

                    } else if (shop.getX() < numX) {
                        //移动拖动的组
                        a = Actions.moveTo(numX, 0, 0.5F, Interpolation.swingOut);
                        shop.addAction(a);
                    } else {
                        // 按拖动方向对齐到195宽的物品格
                        a = Actions.moveTo(
                                (
                                        petChoiceOX < 0 ?

                                                (-shop.getX() % 195f) / 195f > 0.8 ?
                                                        shop.getX() - shop.getX() % 195.0f + -195.0f
                                                        : shop.getX() - shop.getX() % 195.0f
                                                : (-shop.getX() % 195f) / 195f > 0.2 ?
                                                shop.getX() - shop.getX() % 195.0f + -195.0f
                                                : shop.getX() - shop.getX() % 195.0f
                                )
                                , 0, 0.2F, Interpolation.swingOut);

                        shop.addAction(a);


                    }


                }
            });

            // shopBase is added before the clip group, so the scrolling items draw over the fixed
            // panel.
            root.addActor(shopBase);
            root.addActor(clipGroup);

            AtlasRegion regionTouch = shopAtlas.findRegion("002");
            MyImage touch = new MyImage(regionTouch, 813, 276, 4);

            root.addActor(touch);

            // -1 repeats forever. The hint drifts 10 px right over 1 s, then jumps back in 0.1 s.
            touch.addAction(Actions.repeat(RepeatAction.FOREVER,
                    Actions.sequence(Actions.moveBy(10, 0, 1),
                            Actions.moveBy(-10, 0, 0.1F))));

            if (isInit) {
                float shopX = 0;
                // Starting offsets are whole slots: -390 is two, -780 four, -1170 six. Any other
                // iconID leaves the strip at 0.
                switch (iconID) {
                    case 0:
                        shopX = -390;
                        break;
                    case 1:
                        shopX = -780;
                        break;
                    case 2:
                        shopX = 0;
                        break;
                    case 3:
                        shopX = -1170;
                        break;

                }

                // Both parts start one screen width (848) off-screen, shopBase to the left and
                // shop to the right, then slide in together over 0.3 s.
                shopBase.setPosition(-848, 0);
                shop.setPosition(848, 0);

                MoveToAction a1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
                MoveToAction a2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
                shopBase.addAction(a1);
                shop.addAction(a2);
            }

            GStage.addToLayer(GLayer.map, root);

            root.addListener(new InputListener() {
                // Only MyImgButton targets and images named "yes0" to "yes11" claim the touch.
                // Without this, touchUp would never fire for them, and other touches pass through.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    Actor target = event.getTarget();


                    if (!(target instanceof MyImgButton)) {
                        for (int i = 0; i < 12; i++) {
                            if (target instanceof MyImage) {
                                if (target.getName().equals("yes" + i)) {
                                    return true;
                                }
                            }
                        }
                    } else {
                        return true;
                    }
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Only the first pointer can buy, so a second finger cannot trigger a purchase
                    // twice.
                    if (event.getPointer() != 0) return;
                    if (isPetChoiceDragged) {
                        isPetChoiceDragged = false;
                        return;
                    }
                    final Actor target = event.getTarget();//找到触摸物体

                    if (target.getName().equals("yes0"))
                    {
                        if (MyGift.autoAddGift()) {
                            GMessage.send(7);
                        } else {
                            initLibao1(false, false);
                        }

                    }
                    // yes1 to yes4 are bought with diamonds. Items 1 and 2 add 10 or 100 power and
                    // rebuild the menu bar. Items 3 and 4 add 5000 or 50000 gold and refresh the
                    // counters in place. The record is written after either kind.
                    for (int i = 1; i < 5; i++) {
                        if (target.getName().equals("yes" + i))
                        {

                            GSound.playSound("u_shoping.ogg");

                            // These diamond costs are written out here, separate from numPrice.
                            // They must match numPrice[1..4] (20, 180, 15, 130), or the displayed
                            // price will differ from the charged one.
                            if (MyData.gameData.getDiamond() >= (i == 1 ? 20 : i == 2 ? 180 : i == 3 ? 15 : 130)) {

                                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - (i == 1 ? 20 : i == 2 ? 180 : i == 3 ? 15 : 130));
                                if (i < 3) {
                                    MyData.gameData.setPower(MyData.gameData.getPower() + (i == 1 ? 10 : i == 2 ? 100 : 0));
                                    GStage.removeActor(GLayer.ui, menuBar);
                                    initMenuBar();
                                } else {

                                    MyData.gameData.setGold(MyData.gameData.getGold() + (i == 3 ? 5000 : 50000));
                                    diamondNumber = MyData.gameData.getDiamond();
                                    diamondNum.setNum(diamondNumber);
                                    goldNumber = MyData.gameData.getGold();
                                    goldNum.setNum(goldNumber);
                                }
                                GRecord.writeRecord(0, MyData.gameData);
                                hint((i == 1 ? "获得10能量" : i == 2 ? "获得100能量" : i == 3 ? "获得5000金币" : "获得50000金币"), buyFont, new Color(1, 1, 1, 1), 60F);
                                if (MySwitch.isStatistics) {

                                    String str = (i == 1 ? "能量x" + 10 : i == 2 ? "能量x" + 100 : i == 3 ? "5000金币" : "50000金币");
                                    GMain.payInter.updateSpend(str);
                                }
                            } else {
                                hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60F);
                                // In both branches, the gift is offered only when autoAddGift()
                                // holds and pass50() is false.
                                if (!MySwitch.isDXNoGift) {
                                    if (i == 1) {
                                        if (MyGift.autoAddGift() && !me.pass50()) {
                                            System.out.println("344444444444444");
                                            initLibao2(false, true);
                                        }
                                        System.out.println("yes" + i);
                                    } else if (MyGift.autoAddGift() && !me.pass50()) {
                                        System.out.println("yes" + i);
                                        initLibao2(false, true);
                                    }
                                }
                            }
                        }
                    }
                    // yes5 to yes10 map to ids 1 to 6 (i - 4). yes0 uses 7 and yes11 uses 8, so
                    // all eight ids stay distinct. In the non-360 layout, 9 and 10 have no button.
                    for (int i = 5; i < 11; i++) {
                        if (target.getName().equals("yes" + i))
                        {
                            if (MyGift.autoAddGift()) {
                                GMessage.send(i - 4);
                            } else {
                                initSecondConfig(i - 4);
                            }
                        }
                    }
                    if (target.getName().equals("yes11")) {
                        if (MyGift.autoAddGift()) {
                            GMessage.send(8);
                        } else {
                            initLibao2(false, false);
                        }
                    }
                }
            });
            if (GMain.payInter.getBestirAd()) {
                videoLibao();
            }

        } else {
            // In isJINLI mode, none of the above is built. shopJL is used instead.
            shopJL(true, 2);

        }
    }

    /**
     * Opens the shop. When isJinLi2 is true, both groups slide in from off-screen and num chooses
     * the starting scroll offset.
     */
    private void shopJL(boolean isJinLi2, int num) {
        // The gift pop-up opens on entry only while autoAddGift holds and pass50 is false.
        if(MyGift.autoAddGift() ) {
            if(!me.pass50())
            initLibao1(isJinLi2, true);
        }
        MySwitch.isJINLISHOP = true;
        isBuyMenu = true;
        shopjl = new GGroupEx();
        Group shopUp = new Group();
        shopBasejl = new Group();

        // Full-screen 848x480 tint. It goes on the map layer before shopUp, so it draws under the
        // shop.
        GShapeSprite mengBan = new GShapeSprite();
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, mengBan);

        //左右基底
        MyImage buttomImgl = new MyImage(petChoiceAtlas.findRegion("001"), 0 + 9, 65, 0);
        MyImage buttomImgr = new MyImage(shopAtlas.findRegion("001"), 57 + 9, 82, 0);
        shopBasejl.addActor(buttomImgl);
        shopBasejl.addActor(buttomImgr);
        MyImage comfir = new MyImage(shopAtlas.findRegion("003"), 31, 125, 0, true);
        TextureAtlas.AtlasRegion in = buyItemAtlas.findRegion("b11");
        TextureAtlas.AtlasRegion out = buyItemAtlas.findRegion("b11");
        MyImgButton yesButton = new MyImgButton(in, out, 34, 403, "yes0", 0);


        yesButton.setCanDrawOutside(true);


        MyImage word = new MyImage(shopAtlas.findRegion("003a"), comfir.getX() + comfir.getWidth() / 2 + 5, comfir.getY() + comfir.getHeight() - 30, 5);
        word.setCanDrawOutside(true);
        comfir.setName("yes0");
        shopBasejl.addActor(comfir);
        // The particle is parented to shopBasejl, so it moves with the left card during the
        // slide-in.
        particle_petbj.create(comfir.getX() + comfir.getWidth() / 2, comfir.getY() + comfir.getHeight() - 145, shopBasejl).setScale(0.6f, 0.6f);
        shopBasejl.addActor(word);
        shopBasejl.addActor(yesButton);
        //加硬币图标和数字
        MyImage coin = new MyImage(shopAtlas.findRegion("014"), 33 + 51, 418, 0);
        shopBasejl.addActor(coin);

        MyNumber num1 = new MyNumber(shopAtlas.findRegion("012"), 110, 413, 0, 0, 25, 10);
        shopBasejl.addActor(num1);

        MyImage gold = new MyImage(shopAtlas.findRegion("013"), num1.getX() + num1.getNumImageWidth(), 418, 0);
        shopBasejl.addActor(gold);


        // Only the clip rectangle of the scrolling row is drawn. shopjl moves inside it.
        GClipGroup clipGroup = new GClipGroup();
        clipGroup.addActor(shopjl);
        clipGroup.setClipArea(228, 116, 588, 340);


        // Per-card vertical tweak, indexed like names. A larger value raises the name and the
        // particle on that card.
        int[] yLeAdd = {0, 0, 6, 3, 2, 8, 8, 13, 8, -10,};


        // Displayed prices only. The diamond prices for yes1 to yes4 are repeated in touchUp and
        // must be changed in both places.
        int[] costs = {0, 20, 180, 15, 130, 2, 6, 15, 20, 30};
        // names[i] is the title region, and integn[i] gives the actor name "yes" + integn[i].
        // Index 9 maps to "yes11", not "yes9".
        String[] names = {"", "1", "2", "3", "4", "5", "6a", "7", "8", "11"};
        int[] integn = {0, 1, 2, 3, 4, 5, 6, 7, 8,11};
        // Index 0 is skipped, because the left card stands for slot 0. Card i sits at i * 195 +
        // 811, for example i = 1 gives 1006.
        for (int i = 1; i < names.length; i++) {
            MyImage richDi1;
            // Every card except the last gets a gem picture. The last card uses the "004" base
            // instead.
            if (i != names.length - 1) {
                richDi1 = new MyImage(shopAtlas.findRegion("13"), i * 195 + 31 + 780, 125, 0, true);
                MyImage gem = null;
                // Gem region: cards 1-2 use "16", cards 3-4 use "17", and later cards use "15", or
                // with isLT (i+11)+"x", for example i = 5 gives "16x".
                if (i < 3) {
                    gem = new MyImage(shopAtlas.findRegion("16"), i * 195 + 31 + 780, 125, 0);
                } else if (i < 5) {
                    gem = new MyImage(shopAtlas.findRegion("17"), i * 195 + 31 + 780, 125, 0);
                } else {
                    String ss=!MySwitch.isLT ? "15" : (i+11)+"x";
                    gem = new MyImage(shopAtlas.findRegion(ss), i * 195 + 31 + 780, 125, 0);
                }
                gem.setPosition(richDi1.getX() + richDi1.getWidth() / 2 - gem.getWidth() / 2, 131);

                gem.setCanDrawOutside(true);
                shopjl.addActor(richDi1);

                // Cards up to 7 get a smaller particle (0.4) than the rest (0.6).
                if(i<=7)
                particle_petbj.create(richDi1.getX()+richDi1.getWidth()/2,richDi1.getY()+richDi1.getHeight()-165-yLeAdd[i],shopjl).setScale(0.4f, 0.4f);
                else
                particle_petbj.create(richDi1.getX()+richDi1.getWidth()/2,richDi1.getY()+richDi1.getHeight()-165-yLeAdd[i],shopjl).setScale(0.6f, 0.6f);
                shopjl.addActor(gem);
                // The discount badge is placed from comfir's coordinates but added to the
                // scrolling group.
                if(i==1){
                    Group cheapJl = jinliDiscount();
                    cheapJl.setPosition(comfir.getX() + comfir.getWidth() + 4, comfir.getY() + 5);
                    shopjl.addActor(cheapJl);
                }
            } else {
                richDi1 = new MyImage(shopAtlas.findRegion("004"), i * 195 + 31 + 780, 125, 0, true);
                shopjl.addActor(richDi1);
                particle_petbj.create(richDi1.getX()+richDi1.getWidth()/2,richDi1.getY()+richDi1.getHeight()-165-yLeAdd[i],shopjl).setScale(0.6f, 0.6f);
            }
            // Names use anchor 5 and are placed at the card's horizontal centre.
            MyImage name = new MyImage(shopAtlas.findRegion(names[i]), 0, 0, 5);
            name.setPosition(richDi1.getX() + richDi1.getWidth() / 2, richDi1.getY() + richDi1.getHeight() - 65-yLeAdd[i]);

            name.setCanDrawOutside(true);
            TextureAtlas.AtlasRegion inn = buyItemAtlas.findRegion("b11");
            TextureAtlas.AtlasRegion outt = buyItemAtlas.findRegion("b11");
            String fa = "yes" + integn[i];
            MyImgButton yesButton1 = new MyImgButton(inn, outt, i * 195 + 34 + 780, 403, fa, 0);
            shopjl.addActor(name);
            yesButton1.setCanDrawOutside(true);
            // The base image carries the same name as its button, so tapping either one triggers
            // the purchase.
            richDi1.setName("yes" + integn[i]);
            shopjl.addActor(yesButton1);
            MyImage coin1;
            // Cards from 5 on use "014" at y 418. Earlier cards use "14" at y 413.
            if (i >= 5) {
                coin1 = new MyImage(shopAtlas.findRegion("014"), i * 195 + 33 + 51 + 780, 418, 0);
            } else {
                coin1 = new MyImage(shopAtlas.findRegion("14"), i * 195 + 33 + 51 + 780, 413, 0);
            }
            coin1.setCanDrawOutside(true);
            shopjl.addActor(coin1);
            MyNumber num11 = new MyNumber(shopAtlas.findRegion("012"), i * 195 + 110 + 780, 413, 0, 0, costs[i], 10);
            shopjl.addActor(num11);
            // In isBaidu mode the extra "013" image follows the digits, placed using the number's
            // pixel width.
            if (MySwitch.isBaidu && i >= 5) {
                MyImage gold1 = new MyImage(shopAtlas.findRegion("013"), num11.getX() + num11.getNumImageWidth(), 418, 0);
                gold1.setCanDrawOutside(true);
                shopjl.addActor(gold1);
            }
        }

        // drag to scroll the item row, snapping to 195-pixel slots on release
        shopjl.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                petChoiceX = x;
                petChoiceGroupX = shopjl.getX();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The 10 px threshold is measured from the group position at touch-down, not from
                // the touch point.
                if (shopjl.getX() - petChoiceGroupX > 10 || shopjl.getX() - petChoiceGroupX < -10) {
                    isPetChoiceDragged = true;
                }
                // x is in shopjl's own coordinates, which shift with the group. So each step moves
                // the group by how far the finger is from the original grab point. Y is pinned to
                // 0.
                petChoiceOX = petChoiceX - x;
                shopjl.setPosition(shopjl.getX() - petChoiceOX, 0);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Scroll limit: -1950 normally and -1550 with is360. Beyond 0 or beyond maxx the
                // row springs back in 0.5 s.
                int maxx;
                if(!MySwitch.is360)
                    maxx=-1950;
                else
                    maxx=-1550;
                MoveToAction act;
                if (shopjl.getX() > 0) {
                    act = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    shopjl.addAction(act);
                } else if (shopjl.getX() < maxx) {
                    act = Actions.moveTo(maxx, 0, 0.5f, Interpolation.swingOut);
                    shopjl.addAction(act);
                } else {
                    // Snap to a 195 px slot, biased toward the drag direction. When the row last
                    // moved right (petChoiceOX < 0), it advances a slot left only past 80% of the
                    // slot. When moving left, 20% is enough.
                    if (petChoiceOX < 0) {
                        // Java % keeps the dividend's sign. At X = -300 the fraction is 105/195 ≈
                        // 0.54, so it snaps to -195 when moving right and to -390 when moving
                        // left.
                        if ((-shopjl.getX() % 195) / 195 > 0.8) {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195) + -195, 0, 0.2f, Interpolation.swingOut);
                        } else {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195), 0, 0.2f, Interpolation.swingOut);
                        }
                    } else {
                        if ((-shopjl.getX() % 195) / 195 > 0.2) {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195) + -195, 0, 0.2f, Interpolation.swingOut);
                        } else {
                            act = Actions.moveTo(shopjl.getX() - (shopjl.getX() % 195), 0, 0.2f, Interpolation.swingOut);
                        }
                    }
                    shopjl.addAction(act);
                }
            }
        });


        shopUp.addActor(shopBasejl);
        shopUp.addActor(clipGroup);


        MyImage xz = new MyImage(shopAtlas.findRegion("002"), 813, 276, 4);
        shopUp.addActor(xz);
        // The arrow slides 10 px right over 1 s, jumps back in 0.1 s, and repeats forever (-1).
        SequenceAction sequenceO = Actions.sequence(Actions.moveBy(10, 0, 1), Actions.moveBy(-10, 0, 0.1f));
        RepeatAction repeatO = Actions.repeat(RepeatAction.FOREVER, sequenceO);
        xz.addAction(repeatO);
        if (isJinLi2) {
            float out3X = 0;
            // Start offsets: 0 → -390 (two slots), 1 → -780, 2 → 0, 3 → -1170. Any other num
            // leaves 0.
            switch (num) {
                case 0:
                    out3X = -390;
                    break;
                case 1:
                    out3X = -780;
                    break;
                case 2:
                    out3X = 0;
                    break;
                case 3:
                    out3X = -1170;
                    break;
            }
            // 848 is the screen width, so the left card starts off-screen left and the row starts
            // off-screen right.
            shopBasejl.setPosition(-848, 0);
            shopjl.setPosition(848, 0);
            MoveToAction out1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
            MoveToAction out3 = Actions.moveTo(out3X, 0, 0.3f, Interpolation.pow3Out);
            shopBasejl.addAction(out1);
            shopjl.addAction(out3);
        }

        GStage.addToLayer(GLayer.map, shopUp);
        shopUp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                // The event is claimed only for buttons or for images named yes0 to yes11.
                // Unclaimed touches get no touchUp here.
                if (!(actor instanceof MyImgButton)) {
                    for (int i = 0; i < 12; i++) {
                        if (actor instanceof MyImage)
                            if (actor.getName().equals("yes" + i))
                                return true;
                    }
                    return false;
                } else
                    return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer can buy, so a second finger cannot fire a purchase.
                if(event.getPointer()!=0)
                    return;
                // shopjl sits inside shopUp, so its drag and snap listener handles the event
                // first.
                if (!isPetChoiceDragged) {
                    Actor actor = event.getTarget();
                    // Shop entries either send a GMessage code when autoAddGift holds, or else
                    // open a pop-up directly. yes0 sends 7.
                    if (actor.getName().equals("yes0")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(7);
                        else
                            initLibao1(false, false);
                    }
                    if (actor.getName().equals("yes1")) {
                        GSound.playSound("u_shoping.ogg");
                        // Diamonds are checked, deducted, granted and saved before the hint. A
                        // failed check changes nothing and may offer the gift pack.
                        if (MyData.gameData.getDiamond() >= 20) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
                            MyData.gameData.setPower(MyData.gameData.getPower() + 10);
                            // Power lives in the menu bar, so the bar is rebuilt. Gold purchases
                            // update the number actors instead.
                            GStage.removeActor(GLayer.ui, menuBar);
                            initMenuBar();
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得10能量", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("能量x10");
                        } else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift() && !me.pass50()){
                                System.out.println("yes1");
                                initLibao2(false, true);
                            }
                        }

                    }
                    if (actor.getName().equals("yes2")) {
                        GSound.playSound("u_shoping.ogg");
                        if (MyData.gameData.getDiamond() >= 180) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
                            MyData.gameData.setPower(MyData.gameData.getPower() + 100);
                            GStage.removeActor(GLayer.ui, menuBar);
                            initMenuBar();
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得100能量", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("能量x100");
                        }
                        else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift()  && !me.pass50()) {
                                System.out.println("yes2");
                                initLibao2(false, true);
                            }
                        }
                    }
                    if (actor.getName().equals("yes3")) {
                        GSound.playSound("u_shoping.ogg");
                        if (MyData.gameData.getDiamond() >= 15) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
                            // The cached counts and their number actors are updated from gameData
                            // after the change.
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            goldNumber = MyData.gameData.getGold();
                            goldNum.setNum(goldNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得5000金币", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("5000金币");
                        }
                        else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift()  && !me.pass50()) {
                                System.out.println("yes3");
                                initLibao2(false, true);
                            }
                        }


                    }
                    if (actor.getName().equals("yes4")) {
                        GSound.playSound("u_shoping.ogg");
                        if (MyData.gameData.getDiamond() >= 130) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            goldNumber = MyData.gameData.getGold();
                            goldNum.setNum(goldNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            MyMainMenu.hint("获得50000金币", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(MySwitch.isStatistics)
                            GMain.payInter.updateSpend("50000金币");
                        }
                        else {
                            MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                            if(!MySwitch.isDXNoGift && MyGift.autoAddGift()  && !me.pass50()) {
                                System.out.println("yes4");
                                initLibao2(false, true);
                            }
                        }

                    }
                    // yes5 to yes10 map to message or config codes 1 to 6.
                    if (actor.getName().equals("yes5")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(1);
                        else
                        initSecondConfig(1);

                    }
                    if (actor.getName().equals("yes6")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(2);
                        else
                        initSecondConfig(2);
                    }
                    if (actor.getName().equals("yes7")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(3);
                        else
                        initSecondConfig(3);
                    }
                    if (actor.getName().equals("yes8")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(4);
                        else
                        initSecondConfig(4);
                    }
                    if (actor.getName().equals("yes9")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(5);
                        else
                        initSecondConfig(5);
                    }
                    if (actor.getName().equals("yes10")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(6);
                        else
                        initSecondConfig(6);
                    }
                    // yes11 sends code 8, not 7, because 7 is used by yes0.
                    if (actor.getName().equals("yes11")) {
                        if(MyGift.autoAddGift() )
                            GMessage.send(8);
                        else
                        initLibao2(false, true);
                    }
                } else
                    isPetChoiceDragged = false;
            }
        });

        // The video gift offer is checked last, after the shop is on stage.
        if (GMain.payInter.getBestirAd())
            videoLibao();
    }

	private void showPetInfo(final int id, boolean flag) {
		Group gro = new Group();
		// The role image region is the pet's name followed by "1".
		MyImage roleImage = new MyImage(petRole.findRegion(MyData.petData.get(id).getName() + "1"), 166, 225, 4);
		if (!flag) {
			roleImage.setColor(0, 0, 0, 1);//显示黑色
		}
		roleImage.setOrigin(roleImage.getWidth() / 2, roleImage.getHeight() / 2);
		// This only ever shrinks. A 324-high image gets a scale of 0.5 to fit 162, while images at
		// or under 162 keep their size.
		float h = 162 / roleImage.getHeight();
		if (h < 1) {
			roleImage.setScale(h);
		}
		MyImage nameBack = new MyImage(petChoiceAtlas.findRegion("b" + MyData.petData.get(id).getName()), 172, 296, 4, true);
		if (!flag) {
			MyImage shuoming = new MyImage(petChoiceAtlas.findRegion("013"), 392, 235, 4);
			gro.addActor(shuoming);
		} else {
			// number of attribute rows shown so far
			int lines = 0;
			if (MyData.petData.get(id).getCoinPercent() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getCoinPercent(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("f"), 312, 175, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getScorePercent() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getScorePercent(), ".", 0, 6);
				// Each row sits 25 below the previous one's y step, starting at 175. The third
				// shown row is at 225 whatever attributes came before it.
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("d"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getMagnetTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getMagnetTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("b"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getGoldFlyAdd() != 0) {
				// Shown as (value + 1) followed by "00", so a stored 1 displays as 200 and a
				// stored 2 as 300.
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), (MyData.petData.get(id).getGoldFlyAdd() + 1) + "00", ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("c"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getPowerTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getPowerTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("g"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getRushTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getRushTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("a"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getEscalatorTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getEscalatorTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("e"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(cc);
				gro.addActor(coin);
				lines++;
			}
			// Groups with only two or three rows are moved up on y (30 or 15) to keep them
			// centred. One row or four or more stay at 0.
			if (lines == 2) {
				gro.setPosition(0, 30);
			}
			if (lines == 3) {
				gro.setPosition(0, 15);
			}
			
			MyImage highLight = new MyImage(buyItemAtlas.findRegion("r083"), 320, 272, 0, true);
			
			highLight.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					highLight.setScale(0.99f);
					highLight.setColor(0.8f, 0.8f, 0.8f, 1);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					highLight.setScale(1);
					highLight.setColor(1, 1, 1, 1);
					// Only the first touch pointer changes the selection.
					if (event.getPointer() == 0) {
						// Three cases follow: a first pick, a switch to another pet, or a tap on
						// the already selected pet, which deselects it.
						if (!MyData.gameData.isTakePet()) {//没有选宠物
							MyData.gameData.setPetSelectId(id);
							MyData.gameData.setTakePet(true);
							particleChoice.setVisible(true);
							petGo.setVisible(true);
							highLight.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						} else if (MyData.gameData.getPetSelectId() != id) {
							MyData.gameData.setPetSelectId(id);
							MyData.gameData.setTakePet(true);
							petGo.setVisible(true);
							particleChoice.setVisible(true);
							highLight.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						} else {
							MyData.gameData.setTakePet(false);
							petGo.setVisible(false);
							particleChoice.setVisible(false);
							highLight.setTextureRegion(buyItemAtlas.findRegion("r083"));
							GSound.playSound("u_cancel.ogg");
						}
						// The marker goes over the selected pet's slot in the owned list, at i *
						// 86 + 90 (slot 2 gives 262). After a deselect it is only hidden, not
						// moved.
						for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
							MyPet petD = MyData.petData.get(MyData.gameData.getPetHave().get(i));
							if (MyData.gameData.isTakePet() && petD.getId() == MyData.gameData.getPetSelectId()) {
								petGo.setPosition(i * 86 + 90, 361);
							}
						}
						// The selection is saved on every tap, including a deselect.
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			});
			// The button texture starts out matching the saved selection, the same way the tap
			// handler sets it.
			if (!MyData.gameData.isTakePet()) {//没有选宠物
				highLight.setTextureRegion(buyItemAtlas.findRegion("r083"));
			} else if (MyData.gameData.getPetSelectId() != id) {
				highLight.setTextureRegion(buyItemAtlas.findRegion("r083"));
			} else {
				highLight.setTextureRegion(roleChoiceAtlas.findRegion("063"));
			}
			petInfoGroup.addActor(highLight);
		}
		//星星
		for (int i = 0; i < MyData.petData.get(id).getStar(); i++) {
			// This centres the stars on x = 395. With 3 stars the first is at 350, then 380 and
			// 410.
			MyImage star = new MyImage(petChoiceAtlas.findRegion("005"), 395 - MyData.petData.get(id).getStar() * 15 + i * 30, 146, 0, true);
			gro.addActor(star);
		}
		petInfoGroup.addActor(gro);
		// The field is replaced on every call. The tap listener reads the field, so it toggles the
		// particle from the latest call.
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(roleImage);
		petInfoGroup.addActor(nameBack);
		if (MyData.petData.get(id).getLv() > 0) {
			// The grade badge only appears for Lv above 0. Its region is "chongwu" followed by the
			// whole level.
			MyImage petPinK = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) (MyData.petData.get(id).getLv())), nameBack.getX() + nameBack.getWidth() / 2, 283, 0, true);
			petInfoGroup.addActor(petPinK);
		}
		// Visibility has to be set here, after the particle was created above.
		if (!MyData.gameData.isTakePet()) {//没有选宠物
			particleChoice.setVisible(false);
		} else if (MyData.gameData.getPetSelectId() != id) {
			particleChoice.setVisible(false);
		} else {
			particleChoice.setVisible(true);
		}
	}

	
	//新手教学
	public static void teach(TextureAtlas atlas, String name, float x, float y, InputListener listener) {
		System.err.println("领取幸运礼包教学1");
		GShapeSprite shape = new GShapeSprite();
		// A 848 x 480 rectangle at 50% black dims the whole stage behind the highlighted button.
		shape.createRectangle(true, 0, 0, 848, 480);
		shape.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(atlas.findRegion(name), atlas.findRegion(name), x, y, "button", 0);
		
		MyImage hand = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + x, y - 15, 5);
		// Repeat count -1 loops forever. The hand rises 10 over 0.5 s and drops back in 0.1 s.
		hand.addAction(Actions.repeat(RepeatAction.FOREVER, 
				Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));
		teach.addActor(shape);
		teach.addActor(button);
		teach.addActor(hand);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(listener);
	}

	
	private void teach(TextureAtlas atlas, String name, float x, float y, InputListener listener, GParticleSystem effectSys) {
		GShapeSprite shape = new GShapeSprite();
		shape.createRectangle(true, 0, 0, 848, 480);
		shape.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(atlas.findRegion(name), atlas.findRegion(name), x, y, "button", 0);
		MyImage hand = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + x, y - 15, 5);
		hand.addAction(Actions.repeat(RepeatAction.FOREVER, 
				Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));
		teach.addActor(shape);
		teach.addActor(button);
		teach.addActor(hand);
		// The effect is centred on the button and added to the teach group, so it goes away with
		// the overlay.
		effectSys.create(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(listener);
	}

	
	private void teachBack() {
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The normal back action runs before the overlay is removed.
				backListener();//执行返回按钮事件
				// The house guide is only added once the pet guide is done, the house guide is
				// not, and isNosdk is false.
				if (MyData.gameData.isPetTeach() && !MyData.gameData.isHouseTeach() && !GMain.isNosdk) {
					addTeachHouse();
				}
				GStage.removeActor(GLayer.top, teach);
			}
		};
		
		teach = new Group();
		
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 2, "button", 0);
		teach.addActor(back);
		GStage.addToLayer(GLayer.top, teach);
		back.addListener(listener);
	}

	
	private void touchUpRole() {
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The reward shrinks as touchTimes rises. touchTimes 4 gives 100 gold, and 5 gives
				// 0.
				MyData.gameData.setGold(MyData.gameData.getGold() + (5 - touchTimes) * 100);
				MyRoleChooseGroup.me.roleUpLev(0, false);
				GStage.removeActor(GLayer.top, teach);
				// This full-screen actor swallows taps during the 1.4 s wait. The delayed step
				// removes it again.
				final Actor clickBlock = new Actor();
				clickBlock.setBounds(0, 0, 848, 480);
				GStage.addToLayer(GLayer.top, clickBlock);
				DelayAction delay = Actions.delay(1.4f);
				Action runable = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, clickBlock);
						// Every guided tap counts down once. When the count reaches 0, the flow
						// moves on to the back-button guide; otherwise it repeats.
						touchTimes--;
						if(touchTimes <= 0) {
							MyData.gameData.setRoleUp(true);
							GRecord.writeRecord(0, MyData.gameData);
							InputListener backListener = new InputListener() {
								@Override
								public boolean touchDown(InputEvent event,
										float x, float y, int pointer,
										int button) {
									return true;
								}
								@Override
								public void touchUp(InputEvent event,
										float x, float y, int pointer,
										int button) {
									GStage.removeActor(GLayer.top, teach);
									addTeachMainQuest();
									backListener();
								}
							};

							GShapeSprite shape = new GShapeSprite();
							shape.createRectangle(true, 0, 0, 848, 480);
							shape.setColor(new Color(0, 0, 0, 0.5f));
							teach = new Group();
							MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"), 
									menuBarAtlas.findRegion("010"), 753, 2, "button", 0);
							MyImage hand = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + 753, 113, 5);
							hand.setOrigin(hand.getWidth() / 2, hand.getHeight() / 2);
							// The hand is turned half a turn so it points the other way from the
							// other guides, toward the back button at 753, 2.
							hand.addAction(Actions.rotateBy(180));
							hand.addAction(Actions.repeat(RepeatAction.FOREVER, 
									Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));
							teach.addActor(shape);
							teach.addActor(button);
							teach.addActor(hand);
							GStage.addToLayer(GLayer.top, teach);
							button.addListener(backListener);
						} else {
							// The old overlay must be taken off before touchUpRole builds a new
							// one. The static teach field then points at the new group.
							teach.remove();
							teach.clear();
							touchUpRole();
						}
						return true;
					}
				});
				// The delay and step run as an action on menuBar, so they only progress while
				// menuBar is being acted on the stage.
				menuBar.addAction(Actions.sequence(delay, runable));
			}
		};
		teach(roleChoiceAtlas, "111", 651, 311, listener);
	}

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

    /**
     * 看广告领取金币、体力和宠物
     */
    public void addADGoldPower(){
        // Nothing is created unless getBestirAd() is true.
        if(GMain.payInter.getBestirAd()){
            final MyImgButton addGold = new MyImgButton(ad.findRegion("ad2"), ad.findRegion("ad2"), 20, 280, "", 0);
            final MyImgButton addPower = new MyImgButton(ad.findRegion("ad3"), ad.findRegion("ad3"), 20, 370, "", 0);
            addGold.standOut(1.15f);
            addPower.standOut(1.15f);
            addGold.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    // Capped at 5 uses, counted in adRecord. The check runs before the ad, and the
                    // button hides once the cap is reached.
                    if(MyData.adRecord.getAdGold() < 5){
                        GMain.payInter.showAd(0, new ShowAdCallBack() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                                MyData.adRecord.setAdGold(MyData.adRecord.getAdGold() + 1);
                                MyData.gameData.setGold(MyData.gameData.getGold() + 2000);
                                hint("获得2000金币", buyFont, new Color(1,1,1,1), 60);
                                // The menu bar is removed and rebuilt so the displayed totals pick
                                // up the new gold. This goes through the static me, so it needs
                                // the screen to still be set.
                                GStage.removeActor(GLayer.ui, menuBar);
                                me.initMenuBar();
                                if(MyData.adRecord.getAdGold() >= 5){
                                    addGold.setVisible(false);
                                }
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void success() {
                            }
                        });
                        return;
                    }
                    hint("今日次数已用完", buyFont, new Color(1,1,1,1), 60);
                }
            });
            addPower.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    if(MyData.adRecord.getAdPower() < 5){
                        GMain.payInter.showAd(0, new ShowAdCallBack() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void click() {
                                MyData.adRecord.setAdPower(MyData.adRecord.getAdPower() + 1);
                                MyData.gameData.setPower(MyData.gameData.getPower() + 5);
                                hint("获得5能量", buyFont, new Color(1,1,1,1), 60);
                                GStage.removeActor(GLayer.ui, menuBar);
                                me.initMenuBar();
                                if(MyData.adRecord.getAdPower() >= 5){
                                    addPower.setVisible(false);
                                }
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void success() {
                            }
                        });
                        return;
                    }
                    hint("今日次数已用完", buyFont, new Color(1,1,1,1), 60);
                }
            });
            GStage.addToLayer(GLayer.bottom, addGold);
            GStage.addToLayer(GLayer.bottom, addPower);
            MyImgButton petButton = new MyImgButton(ad.findRegion("ad1"), ad.findRegion("ad1"), 750, 315, "", 0);
            // The button is only put on the stage after the pet tutorial. The listener below is
            // attached either way.
            if(MyData.gameData.isPetTeach()){
                GStage.addToLayer(GLayer.bottom, petButton);
                petButton.standOut(1.15f);
            }
            petButton.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    // Once every pet of petRadom2 is owned, getPetId(1) has none left to give.
                    isPetFull();
                    if (addPetBuy1) {
                        petButton.setVisible(false);
                        return;
                    }
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void click() {
                            int petId = getPetId(1);
                            MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
                            MyData.gameData.getPetHave().add(Integer.valueOf(petId));
                            MyData.gameData.setPetHave(MyData.gameData.getPetHave());
                            hint("获得新宠物！", buyFont, new Color(1,1,1,1), 60);
                            saveMedalData(25, 0);
                            GRecord.writeRecord(0, MyData.gameData);
                        }

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void success() {
                        }
                    });
                }
            });
        }
    }

    /* 在购买点击时调用 */
    void buyRole(MyRole role) {

        GSound.playSound("u_shoping.ogg");        //播放购买音效
        // A cost equal to the balance is allowed and leaves zero. The purchase sound plays even
        // when the buy is refused.
        if(diamondNumber - role.getBuyCost() < 0){
            System.out.println("没钱买英雄，玩屁啊");
            return;
        }
        // The local balance, the label and gameData are updated together and must stay in step.
        diamondNumber -= role.getBuyCost();
        diamondNum.setNum(diamondNumber);
        MyData.gameData.setDiamond(diamondNumber);
        // Only ids 1 and 2 set a purchase flag and medal. Any other id just spends diamonds.
        if(role.getId() == 1){
            MyData.gameData.setRolePurchased_1(true);
            saveMedalData(14,0);
        }
        if(role.getId() == 2){
            MyData.gameData.setRolePurchased_2(true);
            saveMedalData(16,0);
        }
    }

    /**
     * Shows the bought role over a full-screen dim rectangle (848x480). The popup grows from 0.5
     * to 1 in 0.3 s, holds 1 s, then shrinks in 0.3 s, 1.6 s in all.
     */
    public void buyRoleSuccess(MyRole role) {

        final GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, 848, 480);
        sprite.setColor(mengBanColor);
        final Group groupBg = new Group();
        groupBg.setScale(0.5f);

        // With the gift window open, the popup goes on the most layer so it shows above that
        // window.
        if(!isopenGift){
            GStage.addToLayer(GLayer.top, sprite);
        }else{
            GStage.addToLayer(GLayer.most, sprite);
        }
        MyImage bg = new MyImage(petChoiceAtlas.findRegion("023"), 424, 60 , 4, true);
        MyImage frame1 = new MyImage(petRole.findRegion(role.getName()+"Img"), 424, 240 , 4, true);
        frame1.setOrigin(frame1.getWidth()/2,frame1.getHeight()/2);
        petbg = particle_petbj.create(424, 240 , groupBg);
        groupBg.addActor(frame1);
        groupBg.addActor(bg);
        frame1.setScale(1.2f);
        // The scale origin is the screen centre (424, 240), so the popup grows in place.
        groupBg.setOrigin(424,240);
        ScaleToAction action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
        ScaleToAction action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f, Interpolation.pow2In);
        groupBg.addAction(Actions.sequence(action1, Actions.delay(1f), action2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                System.out.println("isopenGift"+isopenGift);
                // isopenGift is read again when the animation ends. The flag must not change
                // during the 1.6 s, or removal targets the other layer.
                if(!isopenGift){
                    GStage.removeActor(GLayer.top, sprite);
                    GStage.removeActor(GLayer.top, groupBg);
                }else{
                    GStage.removeActor(GLayer.most, sprite);
                    GStage.removeActor(GLayer.most, groupBg);
                }
                return true;
            }
        })));
        if(!isopenGift){
            GStage.addToLayer(GLayer.top, groupBg);
        }else{
            GStage.addToLayer(GLayer.most, groupBg);
        }
    }

    public void buyMount(MyMount mount){
        final GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, 848, 480);

        sprite.setColor(mengBanColor);
        final Group groupBg = new Group();
        groupBg.setScale(0.5f);
        GStage.addToLayer(GLayer.top, sprite);
        MyImage bg = new MyImage(petChoiceAtlas.findRegion("023"), 424 , 90 , 4, true);
        MyImage frame1 = new MyImage(petRole.findRegion(mount.getName()+"Img"), 424 , 240 , 4, true);
        frame1.setOrigin(frame1.getWidth()/2,frame1.getHeight()/2);
        petbg = particle_petbj.create(424 , 240 , groupBg);
        groupBg.addActor(frame1);
        groupBg.addActor(bg);
        frame1.setScale(1.5f);
        groupBg.setOrigin(424,240);
        ScaleToAction action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
        ScaleToAction action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f, Interpolation.pow2In);
        // Unlike buyRoleSuccess, the end step clears the whole top layer, so anything else on it
        // goes too.
        groupBg.addAction(Actions.sequence(action1, Actions.delay(1f), action2, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                GStage.removeActor(GLayer.top, sprite);
                GStage.clearLayer(GLayer.top);
                return true;
            }
        })));
        GStage.addToLayer(GLayer.top, groupBg);
    }

    /**
     * 购买成功，解锁英雄或坐骑
     */
    public void buySaleSuccess(){
        // Requires saleStrings to have an entry at saleID whenever statistics are on.
        if(MySwitch.isStatistics)
            GMain.payInter.updateSpend(saleStrings [saleID]);
        // Ids 1–5 map to mounts and roles. Any other id, including 0 after clearSale, unlocks
        // nothing but still saves and clears.
        switch (saleID) {
            case 1:
                buyMount( new MyMount(0, 1));
                saveMedalData(18, 0);
                MyData.gameData.setMountPurchased_0(true);
                break;
            case 2:
                buyRoleSuccess( new MyRole( 1, 1, 0));
                saveMedalData(14, 0);
                MyData.gameData.setRolePurchased_1(true);
                break;
            case 3:
                buyMount( new MyMount( 1, 1));
                saveMedalData(20, 0);
                MyData.gameData.setMountPurchased_1(true);
                break;
            case 4:
                buyRoleSuccess( new MyRole( 2, 1, 0));
                saveMedalData(16, 0);
                MyData.gameData.setRolePurchased_2(true);
                break;
            case 5:
                buyMount( new MyMount( 2, 1));
                saveMedalData(22, 0);
                MyData.gameData.setMountPurchased_2(true);
                break;
        }
        GRecord.writeRecord(0, MyData.gameData);
        // Resetting saleID to 0 here means a second call cannot grant the same item again.
        clearSale();
    }

    /**
     * 清理限时打折变量
     */
    public void clearSale() {
    	saleID =0;
        saleTime = null;
        saleMin = null;
        saleSecond = null;
        // Only one of these blocks runs. The first sets saleTimeLimit to null, which skips the
        // second.
        if(leftHint!=null&&saleTimeLimit!=null){
            saleTimeLimit.remove();
            saleTimeLimit.clear();
            leftHint.removeActor(saleTimeLimit);
            saleTimeLimit = null;
        }
        if(titlePageGroup!=null&&saleTimeLimit!=null){
            saleTimeLimit.remove();
            saleTimeLimit.clear();
            titlePageGroup.removeActor(saleTimeLimit);
            saleTimeLimit = null;
        }
    }

    /**
     * 页面销毁
     */
    @Override
    public void dispose() {
        // Mode 1 resets the rank counter; any other mode resets the challenge counter.
        if(modelType!=1){
            buyOpenWishNumChall = 0;
        }else{
            buyOpenWishNumRank = 0;
        }
        // Time is saved before layers and data are cleared. The record is written after the data
        // clears, and me is nulled last.
        saveTime();
        disposeGParticleSprite();
        GStage.clearAllLayers();
        GSound.stopMusic();
        MyData.achievementData.clear();
        MyData.bigMapPlace.clear();
        MyData.openWish.clear();
        isTitle = false;
        isGo = false;
        disposeGroup();
        GParticleSystem.freeAll();
        unLoadTexture();
        GRecord.writeRecord(0, MyData.gameData);
        unLoadParticle();
        // Callbacks that reach the screen through me need this to still be set.
        me =null;
    }

    public Group handGroup( float x, float y){
        Group handgrp = new Group();
        MyImage shou = new MyImage(publicAtlas.findRegion("shou"),x, y, 0);
        // Bobs 10 units one way over 0.5 s and snaps back in 0.1 s. A repeat of -1 loops forever.
        MoveByAction moveByAction = Actions.moveBy(0,10,0.5f);
        MoveByAction moveByAction2 = Actions.moveBy(0,-10,0.1f);
        // Rotated 180 degrees so the hand points the other way.
        shou.setRotation(180);
        shou.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(moveByAction,moveByAction2)));
        handgrp.addActor(shou);
        return handgrp;
    }

    /**
     * Returns an action that counts down m seconds on the label. The counter is kept in hundredths
     * of a second, so m = 3 starts at 300.
     */
    public Action getCountAction(final int m, final Label num){
        final GSimpleAction.GActInterface actInterface = new GSimpleAction.GActInterface() {
            int repeat = 100*m;
            int i,j;
            @Override
            public boolean run(float dt, Actor actor) {
                // The compound assignment truncates to int each frame. With 300 and dt = 0.016 it
                // becomes 298, not 298.4, so a little of each frame is dropped.
                repeat -= (dt*100);
                i = repeat/100;
                // i is whole seconds and j is hundredths, with no zero padding: 298 shows "2:98"
                // and 205 shows "2:5".
                j = repeat%100;
                num.setText("倒计时："+i+":"+j);
                // Returning true ends the action; the label is removed from its parent first.
                if(repeat <= 0){
                    num.remove();
                    return true;
                }
                return false;
            }
        };
        return GSimpleAction.simpleAction(actInterface);
    }

    /**
     * 点击剧情
     */
    public void dianjijuqing(){
        // modelType must be set before the map is built, since dispose reads it later.
        modelType = 1;
        System.err.println("MyData.gameData.isPlayCg():"+MyData.gameData.isPlayCg());
        // The cutscene screen is shown instead until it has been played, unless
        // MyLoadAssets.isTest is on.
        if(MyData.gameData.isPlayCg()||MyLoadAssets.isTest){
        	GSound.initMusic("bigmap.ogg");
            GSound.playMusic();
            // Music is started and then paused when music is off, so the track is loaded but
            // silent.
            if(!MyData.gameData.isMusic()){
                GSound.pauseMusic();
            }
            GStage.clearLayer(GLayer.map);
            initMenuBar();
            initBeginBottom(true);
            initBigMap();
            // The particle sprites are freed and nulled so a later call does not free them twice.
            if(juqing !=null ){
                juqing.free();
                juqing = null;
            }
            if(tiaozhan!= null){
                tiaozhan.free();
                tiaozhan = null;
            }
        }else{
            System.err.println("dianjijuqing~~~");
            setScreen(GMain.cg);
        }
    }

    /**
     * 开始未开始推看剧情动画
     */

    void doit(){
    	System.err.println("doitdoitdoit~~~");
        isDianJiKaiShi = true;
        // musickey goes up by one on every call.
        musickey+=1;
        initTitlePage();

    }

    /**
     * 华为补单接口
     */
    public void huaweiBudan(){
        // Runs only when the isHuaWei flag is set. Each stored key's value is parsed as a pay
        // index and reported as a success.
        if(GMain.isHuaWei){
            Map<String, String> bd = GMain.payInter.getSharedPreferences();
            Set set = bd.keySet();
            Iterator iter = set.iterator();
            while(iter.hasNext()){
                String ss = (String) iter.next();
                // A value that is missing or not an integer throws NumberFormatException here. It
                // is swallowed, so one bad entry does not stop the loop.
                try {
                    GMessage.payIndex = Integer.valueOf(bd.get(ss));
                    GMessage.sendSuccesshuawei();
                } catch (Exception e) {
                }
                // The key is deleted whether or not the report succeeded, so each stored entry is
                // handled at most once by this loop.
                GMain.payInter.delete(ss);
            }
        }
    }

    /**
     * A three-step tutorial. Each step's touchUp installs the next step. A sound plays on any
     * touch down, but only pointer 0 advances.
     */
    public void addTeachBossEndLess(){
        InputListener inputListener =new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if(event.getPointer()==0){
                    GStage.removeActor(GLayer.top, endless);
                    GStage.removeActor(GLayer.top,teach);
                    InputListener inputListener =new InputListener(){

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y,
                                                 int pointer, int button) {
                            GSound.playSound("u_buttom.ogg");
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                            int button) {
                            if(event.getPointer()==0){
                                initBossOrChaseHongBaoPattern(true);
                                GStage.removeActor(GLayer.top,teach);
                                InputListener inputListener =new InputListener(){
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y,
                                                             int pointer, int button) {
                                        GSound.playSound("u_buttom.ogg");
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer,
                                                        int button) {
                                        if(event.getPointer()==0){
                                            // The last step enters endless mode. The tutorial flag
                                            // is only set at this point, so leaving earlier leaves
                                            // it unfinished.
                                            isBossEedless =true ;
                                            intoEndless();
                                            addTeachBegin();
                                            MyData.gameData.setTeachBossEndless(true);
                                        }
                                    }
                                };
                                teach(activityCenterAtlas,"23",336,397,inputListener);
                            }
                        }

                    };
                    teach(activityCenterAtlas,"1",256,129,inputListener);
                }
            }

        };
        teach(activityCenterAtlas,"9",703,45,inputListener);
    }

    /**
     * Builds the menu for the current modelType; anything other than 1 or 2 falls to the title
     * page. The layers are cleared before any layer is rebuilt.
     */
    @Override
    public void init() {
        if (GMain.payInter.isAD()) {
            GMain.payInter.showAd(-1, null);
        }
        MySwitch.isRanking = false;
        GStage.clearAllLayers();
        initData();

        // me must be set before the reward check at the end, which calls me.pass50().
        me = this;
        medalJudge();

        System.err.println("modelType" + "---" + modelType);
        switch (modelType) {
            default:
                initTitlePage();
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(1);
                }
                // True means the saved login date is today; false starts a new day and resets the
                // daily values below.
                if (judgeWhatDay()) {//不是新的一天
                    // isFirstLand is an instance field, so this block runs once per MyMainMenu
                    // instance, not once per day.
                    if (!isFirstLand) {
                        isFirstLand = true;

                        if (MyData.gameData.isGetNewYearLiBao2() || !MySwitch.isActiveLiBao) {
                            if (MySwitch.isGGLiBaoShow) {
                                initTYLiBao(true);//通用礼包
                            }
                        } else {
                            initGetNewYearLiBao();
                        }
                        boolean is360 = MySwitch.is360;
                        if (MySwitch.isCompensation) {
                            GMain.payInter.Compensation();
                        }
                        if (MySwitch.isAdvertisement) {
                            GMain.payInter.TencentSDK(3);
                        }
                    }
                } else {//新的一天
                    // New-day reset: a fresh random ranking ceiling in 5000..10000, cleared daily
                    // flags, scores and the day's spend.
                    MyData.gameData.setMaxPwsRanking(GTools.getRandom(5000, 10000));
                    MyData.gameData.setGoNowPWS(false);
                    MyData.gameData.setGoHistoryPWS(false);
                    MyData.gameData.setGetVipLibao(false);
                    MyData.gameData.setMyPwsScore(0);
                    MyData.gameData.setMyPwsDistance(0);
                    MyData.gameData.setDayPay(0.0f);

                    MyData.gameData.setDrawSixRMB(false);
                    MyData.gameData.setDrawTwoRMB(false);

                    MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
                    // Calendar.MONTH is zero-based, so +1 stores 1..12.
                    MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));

                    MyData.gameData.setGetPower1(false);
                    MyData.gameData.setGetPower2(false);    //新的一天，重新赋值（可以领取体力礼包）

                    loginAward();
                    addLoginAward();

                    // The overlay covers the full 848x480 screen, with the image centred at (424,
                    // 240).
                    if (!MyData.gameData.isRolePurchased_3()) {
                        final GShapeSprite mengban = new GShapeSprite();
                        mengban.createRectangle(true, 0, 0, 848, 480);
                        mengban.setColor(mengBanColor);
                        GStage.addToLayer(GLayer.top, mengban);

                        final MyImage aimeina = new MyImage(GAssetsManager.getTextureRegion("aimeina.png"), 424, 240, 4);
                        GStage.addToLayer(GLayer.top, aimeina);

                        // This transparent actor sits above the overlay and takes every touch.
                        // touchDown returns true so touchUp arrives, and one tap removes all three
                        // actors.
                        final Actor actor = new Actor();
                        actor.setBounds(0, 0, 848, 480);
                        GStage.addToLayer(GLayer.top, actor);
                        actor.addListener(new ClickListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                super.touchUp(event, x, y, pointer, button);
                                aimeina.setVisible(false);
                                GStage.removeActor(GLayer.top, mengban);
                                GStage.removeActor(GLayer.top, aimeina);
                                GStage.removeActor(GLayer.top, actor);
                            }
                        });

                    }
                    // The free lottery is granted again on each new day.
                    MyData.gameData.setFreeChoujiang(true);//免费抽奖
                    // An empty player name means no profile yet, so the head and name picker
                    // opens.
                    if (MyData.gameData.getPlayerName().equals("")) {
                        initChoiceHead();
                    }
                    boolean is360 = MySwitch.is360;
                    if (MySwitch.isCompensation) {
                        GMain.payInter.Compensation();
                    }
                    if (MySwitch.isAdvertisement) {
                        GMain.payInter.TencentSDK(3);
                    }
                }
                checkAddPower();
                if (MySwitch.isStatistics) {


                    // Login-time buckets are reported by index, e.g. 10:30 gives "登录时间段2".
                    String s[] = new String[]{"0:00-6:00", "6:00-9:00", "9:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00", "21:00-24:00"};
                    for (int i = 0; i < s.length; i++) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        // The current time is formatted to HH:mm and parsed back, so all three
                        // dates fall on the same base day and only the time of day is compared.
                        String now = simpleDateFormat.format(new Date());
                        String strArr[] = s[i].split("-");
                        try {
                            java.util.Date date = simpleDateFormat.parse(now);

                            java.util.Date date1 = simpleDateFormat.parse(strArr[0]);

                            java.util.Date date2 = simpleDateFormat.parse(strArr[1]);

                            // Both comparisons are strict, so a time exactly on a bucket edge
                            // (e.g. 09:00) matches no bucket. "24:00" parses as the next day's
                            // 00:00, so 23:59 still falls in the last bucket.
                            if (date.after(date1) && date.before(date2)) {
                                GMain.payInter.updateSpend("登录时间段" + i);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }


                // on is cleared as soon as it is read, so this ad shows only once per raise of the
                // flag.
                if (on) {
                    System.out.println("主菜单~~~");
                    on = false;
                    if (GMain.payInter.isAD()) {
                        GMain.payInter.showAd(-1, new ShowAdCallBack() {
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

                            }
                        });
                    }
                }
                break;
            case 1:
                GSound.initMusic("bigmap.ogg");
                GSound.playMusic();
                // The music is still loaded and started, then paused, so turning music on later
                // can resume it.
                if (!MyData.gameData.isMusic()) {
                    GSound.pauseMusic();
                }
                initMenuBar();
                if (!MyRank.iWantToMoreStrong) {
                    initBeginBottom(true);
                } else {
                    // The flag is consumed here, so the role choice opens only once per request.
                    MyRank.iWantToMoreStrong = false;
                    initRoleChoice(false);
                }
                initBigMap();
                break;
            case 2:
                GSound.initMusic("u_bgm.ogg");
                GSound.playMusic();
                if (!MyData.gameData.isMusic()) {
                    GSound.pauseMusic();
                }
                initMenuBar();
                initButtom();
                if (!isPkMode) {
                    leftAddition();
                    initItem();
                } else {
                    initPkRoom();
                }
                break;
        }
        // autoAddGift() always runs. isRankFail is cleared only when it returned true and pass50()
        // is false.
        if (MyGift.autoAddGift() && MyRank.isRankFail) {//发奖
            if (!me.pass50()) {
                MyRank.isRankFail = false;
            }
        }
        if (MySwitch.isHaveBanner) {
            GMain.payInter.updateScore();
        }

        huaweiBudan();
        addBackListener();
    }


    /**
     * Two panels stacked 480 apart: heads at y=0 and the name panel at y=480. Moving the whole
     * group by -480 shows the name panel.
     */
    public void initChoiceHead() {
        int headNum = 8;
        // A second call replaces any picker still on screen rather than stacking another one.
        if (group_ChoiceHead != null) {
            group_ChoiceHead.remove();
        }
        group_ChoiceHead = new Group();
        final Group group = new Group();
        final Group group_name = new Group();
        // With no duration the move is immediate, so the picker opens straight on the name panel.
        if (bool_head)
            group_ChoiceHead.addAction(Actions.moveBy(0, -480));

        final ArrayList arr_headIMG = new ArrayList();

        final MyImage image_headKUANG;
        GShapeSprite mengban = new GShapeSprite();
        // The overlay is 960 high so it covers both panels while the group slides.
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(mengBanColor);
        MyImage image_xuanZhongON = new MyImage(pkheadAtlas.findRegion("14"), 848f / 2, 480f / 2, 4);
        MyImage image_BEIJING = new MyImage(pkheadAtlas.findRegion("4"), 848f / 2, 480f / 6, 4);
        MyImage image_title = new MyImage(pkheadAtlas.findRegion("3"), 848f / 2, 340, 4);

        final MyImgButton makeSure = new MyImgButton(anniuAtlas.findRegion("1"), anniuAtlas.findRegion("1"), 357, 370, "no_head", 0);
        image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165, 4);

        group_ChoiceHead.addActor(mengban);
        group.addActor(image_xuanZhongON);
        group.addActor(image_BEIJING);
        group.addActor(image_title);
        group.addActor(makeSure);
        group.addActor(image_headKUANG);

        // Eight heads in two rows of four, 110 apart from x=227. For example, i=5 sits at (337,
        // 225), using region "a6".
        for (int i = 0; i < headNum; i++) {
            if (i >= 4) {
                arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a" + (1 + i)), (i - 4) * 110 + 227, 225, 0, true));
            } else {
                arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a" + (1 + i)), i * 110 + 227, 125, 0, true));
            }
            // A copy of i for the listener, since the loop variable cannot be captured.
            final int id = i;
            ((MyImage) arr_headIMG.get(i)).addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    image_headKUANG.setVisible(true);
                    // Centres the selection frame on the tapped head, then saves the id and
                    // redraws the name panel with that head.
                    image_headKUANG.setPosition((((MyImage) arr_headIMG.get(id)).getX() + ((MyImage) arr_headIMG.get(id)).getWidth() / 2), ((MyImage) arr_headIMG.get(id)).getY() + ((MyImage) arr_headIMG.get(id)).getHeight() / 2);

                    MyData.gameData.setPlayerHeadId(id);
                    changeHeadIMG(group_name);
                }
            });
            group.addActor((Actor) arr_headIMG.get(i));
        }

        group_name.setPosition(0, 480);
        final MyImage black = new MyImage(pkheadAtlas.findRegion("14"), 848f / 2, 480f / 2, 4);
        MyImage changeName = new MyImage(pkheadAtlas.findRegion("6"), 848f / 2, 480f / 6, 4);
        final MyImage name = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
        final MyImgButton makeSure1 = new MyImgButton(anniuAtlas.findRegion("1"), anniuAtlas.findRegion("1"), 357, 370, "no_head", 0);
        if (!MyData.gameData.getPlayerName().equals("")) {
            MyData.gameData.getPlayerName();
        } else {
            // A new player gets a generated name before the name panel is drawn.
            String userName = GetName.getUserName();
            MyData.gameData.setPlayerName(userName);
        }
        group_name.addActor(black);
        group_name.addActor(changeName);
        group_name.addActor(name);
        changeHeadIMG(group_name);
        group_name.addActor(makeSure1);
        group_ChoiceHead.addActor(group);
        group_ChoiceHead.addActor(group_name);
        GStage.addToLayer(GLayer.top, group_ChoiceHead);
        name.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides back down to the head panel.
                group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
            }
        });
        makeSure.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides up to the name panel. Nothing is saved yet.
                group_ChoiceHead.addAction(Actions.moveBy(0, -480, 0.2f));
            }
        });
        makeSure1.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Saves the chosen head and name before the closing animation. The picker is
                // removed only after the 0.2 s slide ends.
                GRecord.writeRecord(0, MyData.gameData);
                Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, group_ChoiceHead);
                        return true;
                    }
                });
                group_ChoiceHead.addAction(Actions.sequence(Actions.moveBy(0, -480, 0.2f), action));
            }
        });
    }

    public void initCoolGift(boolean isRedPackModel) {
        MyGift cslb = new MyGift(MyGift.gift.cslb, GLayer.top, null) {
            @Override
            public void buttonYes() {
                // Confirming the gift sends message 35. The gift removes itself afterwards because
                // of setSendRemove.
                GMessage.send(35);
            }

            @Override
            public void buttonNo() {

            }
        };
        cslb.setSendRemove(true);
    }

    
    /**
     * Builds the pre-game item panel: a scrollable list of purchasable items, the start button and
     * the wish banner. It adds the panel to the map layer. Prices, counts and ad limits are read
     * from MyData at build time.
     */
    void initItem()
    {
    	// When ads are enabled, opening the panel shows an ad with id -1 and no callback.
    	if(GMain.payInter.isAD())
    	{
    		GMain.payInter.showAd(-1, null);
    	}
    	int isShow=0;
    	if(GMain.isNosdk)
    	{	
    		// With no SDK, every item row is shifted by -146, the same distance as the starting
    		// props offset. The entry button and the gift rows are hidden in that case.
    		isShow=-146;
    	}
        isItem = true;
        itemBuy = new Group();
        // This local shadows the shop field; only the local group is added to itemBuy.
        GGroupEx shop = new GGroupEx();
        GGroupEx props = new GGroupEx();

            MyImage midBar = new MyImage(buyItemAtlas.findRegion("033"), 393, 60, 0);
            MyImgButton come = new MyImgButton(buyItemAtlas.findRegion("015"), buyItemAtlas.findRegion("015"), 692, 88, beSingleCome, 0);
            if(GMain.isNosdk)
            	come.setVisible(false);
            
            MyImage underBar = new MyImage(buyItemAtlas.findRegion("016"), 393, 98, 0);
            MyImage topBar = new MyImage(buyItemAtlas.findRegion("034"), 401, 377, 0);

            MyImage deathMark = new MyImage(buyItemAtlas.findRegion("001"), 431, 109 + isShow, 0, true);
            MyImage openRelayMark = new MyImage(buyItemAtlas.findRegion("004"), 431, 255 + isShow, 0, true);
            MyImage openSprintMark = new MyImage(buyItemAtlas.findRegion("003"), 431, 328 + isShow, 0, true);
            MyImage openDeathMark = new MyImage(buyItemAtlas.findRegion("005"), 431, 401 + isShow, 0, true);
            MyImage shieldMark = new MyImage(buyItemAtlas.findRegion("002"), 431, 182 + isShow, 0, true);
            MyImage wishMarkBase = new MyImage(buyItemAtlas.findRegion("008"), 417, 112 + isShow, 0, true);
            MyImage wishMarkBase3 = new MyImage(buyItemAtlas.findRegion("008"), 417, 258 + isShow, 0, true);
            MyImage wishMarkBase4 = new MyImage(buyItemAtlas.findRegion("008"), 417, 331 + isShow, 0, true);
            MyImage wishMarkBase5 = new MyImage(buyItemAtlas.findRegion("008"), 417, 404 + isShow, 0, true);
            MyImage wishMarkBase6 = new MyImage(buyItemAtlas.findRegion("008"), 417, 185 + isShow, 0, true);
            // The gift rows sit at fixed y values and do not take the isShow offset, unlike the
            // item rows.
            MyImage libao1 = new MyImage(buyItemAtlas.findRegion("libao1"), 417, -39, 0, true);
            MyImage libao2 = new MyImage(buyItemAtlas.findRegion("libao2"), 417, 37, 0, true);

            MyImage wishBase = new MyImage(buyItemAtlas.findRegion("010"), 512, 164 + isShow, 0, true);
            MyImage wishBase3 = new MyImage(buyItemAtlas.findRegion("013"), 512, 310 + isShow, 0, true);

            MyImage wishBase4 = new MyImage(buyItemAtlas.findRegion("012"), 512, 383 + isShow, 0, true);
            MyImage wishBase5 = new MyImage(buyItemAtlas.findRegion("027"), 512, 456 + isShow, 0, true);
            MyImage wishBase6 = new MyImage(buyItemAtlas.findRegion("011"), 512, 237 + isShow, 0, true);

            MyImage propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"), 426, 262 + isShow, 0, true);
            propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"), 426, 335 + isShow, 0, true);
            propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"), 426, 408 + isShow, 0, true);
            propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"), 426, 189 + isShow, 0, true);

            // The count labels show the stored item counts. Their base value is 10.
            MyNumber openFly = new MyNumber(buyItemAtlas.findRegion("007"), 438, 270, 4, -3, MyData.gameData.getOpenSprint(), 10);
            propsShield = new MyNumber(buyItemAtlas.findRegion("007"), 438, 343 + isShow, 4, -3, MyData.gameData.getShield(), 10);
            propsSoul = new MyNumber(buyItemAtlas.findRegion("007"), 438, 416 + isShow, 4, -3, MyData.gameData.getOpenDeathFly(), 10);
            propsRelay = new MyNumber(buyItemAtlas.findRegion("007"), 438, 197 + isShow, 4, -3, MyData.gameData.getOpenRelay(), 10);

            // The wish price rises by 200 per purchase and is capped at 1000, with one counter per
            // mode. Mode 1 uses the rank counter and every other mode uses the chall counter.
            // Counts 0, 1, 2 and 3 give 400, 600, 800 and 1000, and 4 or more stays at 1000.
            MyNumber wishNumBase = new MyNumber(buyItemAtlas.findRegion("009"), 542, 136 + isShow, 0, 0, (modelType==1)?Math.min(1000, 400 + buyOpenWishNumRank * 200):Math.min(1000,400 + buyOpenWishNumChall*200), 10);
            MyNumber wishNumBase3 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 282 + isShow, 0, 0, 200, 10);
            MyNumber wishNumBase4 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 355 + isShow, 0, 0, 800, 10);
            MyNumber wishNumBase5 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 428 + isShow, 0, 0, 500, 10);
            MyNumber wishNumBase6 = new MyNumber(buyItemAtlas.findRegion("009"), 536, 209 + isShow, 0, 0, 3000, 10);
            
            MyImgButton buyLuck = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 144 + isShow, "buy1", 0);
            MyImgButton buyRoad = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 290 + isShow, "buy3", 0);
            MyImgButton buyShield = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 362 + isShow, "buy4", 0);
            MyImgButton buyDeathFly = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 435 + isShow, "buy5", 0);
            MyImgButton buyRelay = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 216 + isShow, "buy6", 0);
            
            // Declared final so the ad callbacks can hide them after the claim limit.
            final MyImgButton buyLuckad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 144 + isShow, "buyWISHad", 0);
            buyLuckad.standOut(1.1f);
            final MyImgButton buyRelayad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 216 + isShow, "buyRelayad", 0);
            buyRelayad.standOut(1.1f);
            final MyImgButton buyShiledad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 362 + isShow, "buyShiledad", 0);
            buyShiledad.standOut(1.1f);
            final MyImgButton buyDeathflyad = new MyImgButton(ad.findRegion("ad6"), ad.findRegion("ad6"), 720, 435 + isShow, "buyDeathflyad", 0);
            buyDeathflyad.standOut(1.1f);
            
            MyImgButton buylibao1 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, -8, "libao1", 0);
            MyImgButton buylibao2 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 68, "libao2", 0);

            //圈圈
            props.addActor(libao1);
            props.addActor(libao2);
            // The effects are given props as their parent, so they scroll and clip with the list.
            // The +44/+38 offsets place them on the gift images.
            this.libao1=ui_libao1.create(libao1.getX()+44, libao1.getY()+38,props);
            this.libao2=ui_libao1.create(libao2.getX()+44, libao2.getY()+38,props);


            props.addActor(buylibao1);
            props.addActor(buylibao2);

            if(GMain.isNosdk)
            {
            	libao1.setVisible(false);
            	libao2.setVisible(false);
            	this.libao1.setVisible(false);
            	this.libao2.setVisible(false);
            	buylibao1.setVisible(false);
            	buylibao2.setVisible(false);
            }

            props.addActor(wishMarkBase);
            props.addActor(wishBase);
            props.addActor(deathMark);
            props.addActor(wishNumBase);
            props.addActor(buyLuck);
            // The ad button sits at the same position as buyLuck and is added after it. It is
            // therefore drawn on top and is hit first, so it replaces the gold purchase while ads
            // remain. Three ad claims remove it.
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAdwish()<3)
            {
            	props.addActor(buyLuckad);
            }

            props.addActor(wishMarkBase3);
            props.addActor(wishBase3);
            props.addActor(openRelayMark);
            props.addActor(wishNumBase3);
            props.addActor(propsNumBase3);
            props.addActor(openFly);
            // A count of zero hides the badge and number. Any purchase path makes them visible
            // again.
            if (MyData.gameData.getOpenSprint() == 0) {
                propsNumBase3.setVisible(false);
                openFly.setVisible(false);
            }
            props.addActor(buyRoad);
            // Mode 1 draws a lock over the road item; the buy3 handler refuses the purchase in
            // that mode.
            if(modelType==1)
            {
                props.addActor(new MyImage(publicAtlas.findRegion("ui_suo3"), buyRoad.getX() + 52, buyRoad.getY() + 20, 0));
            }
            props.addActor(wishMarkBase4);
            props.addActor(wishBase4);
            props.addActor(openSprintMark);
            props.addActor(wishNumBase4);
            props.addActor(propsNumBase4);
            props.addActor(propsShield);
            if (MyData.gameData.getShield() == 0) {
                propsNumBase4.setVisible(false);
                propsShield.setVisible(false);
            }
            props.addActor(buyShield);
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAditem_shield()<3)
            {
            	props.addActor(buyShiledad);
            }

            props.addActor(wishMarkBase5);
            props.addActor(openDeathMark);
            props.addActor(wishBase5);
            props.addActor(wishNumBase5);
            props.addActor(propsNumBase5);
            props.addActor(propsSoul);
            if (MyData.gameData.getOpenDeathFly() == 0) {
                propsNumBase5.setVisible(false);
                propsSoul.setVisible(false);
            }
            props.addActor(buyDeathFly);
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAditem_deathFly()<3)
            {
            	props.addActor(buyDeathflyad);
            }

            
            props.addActor(wishMarkBase6);
            props.addActor(wishBase6);
            props.addActor(shieldMark);
            props.addActor(wishNumBase6);
            props.addActor(propsNumBase6);
            props.addActor(propsRelay);
            if (MyData.gameData.getOpenRelay() == 0) {
                propsNumBase6.setVisible(false);
                propsRelay.setVisible(false);
            }
            props.addActor(buyRelay);
            if(GMain.payInter.getBestirAd()&&MyData.adRecord.getAditem_relay()<3)
            {
            	props.addActor(buyRelayad);
            }

            
            shop.addActor(midBar);
            shop.addActor(come);
            shop.addActor(topBar);

        {
            GClipGroup clipGroup = new GClipGroup();
            // Only the part of props inside this rectangle is drawn while the list scrolls.
            clipGroup.setClipArea(368, 99, 461, 310);
            clipGroup.addActor(props);
           
            // Start at the top limit of the scroll range used in touchUp.
            props.setPosition(0, 146);
            props.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // A new press clears the drag flag and records the touch y and list y that the
                    // drag logic measures against.
                    isBeginDragged = false;
                    propsY = y;
                    propsChoiceY = props.getY();
                    return true;
                }
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Movement beyond 5 units from the press position marks the gesture as a drag.
                    // The itemBuy touchUp then swallows it, so scrolling over a button does not
                    // buy anything. The check runs before this event's step is applied.
                    boolean flag1 = props.getY() - propsChoiceY > 5;
                    boolean flag2 = props.getY() - propsChoiceY < -5;
                    if (flag1 || flag2) {
                        isBeginDragged = true;
                    }
                    // y is local to props, and props moves with the finger, so y - propsY is the
                    // step since the last drag event rather than the total. That is why it is
                    // added to the current position instead of to propsChoiceY.
                    propsOY = y - propsY;
                    props.setPosition(0, props.getY() + propsOY);
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // On release the list is clamped to its scroll range, from 146 at the top to
                    // -77 at the bottom. Inside that range it snaps to a row pitch of 74.3. The
                    // snap uses the fraction of a row travelled from 146. Java's % keeps the sign
                    // of the dividend, so at y=100 the offset is -46 and the fraction is 46/74.3 ≈
                    // 0.62. A drag up (propsOY > 0) needs more than 0.7 to advance a row, and a
                    // drag down needs more than 0.3.
                    if (props.getY() >= 146) {
                        MoveToAction moveToAction = Actions.moveTo(0, 146, 0.5f, Interpolation.swingOut);
                        props.addAction(moveToAction);
                    } else if (props.getY() <= -77) {
                        MoveToAction moveToAction = Actions.moveTo(0, -77, 0.5f, Interpolation.swingOut);
                        props.addAction(moveToAction);
                    } else {
                        // 回弹动画
                        MoveToAction moveToAction = Actions.moveTo(
                                0,
                                propsOY > 0 ?
                                        (-(props.getY() - 146) % 74.3f / 74.3f > 0.7 ?
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f) :
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 146)) :
                                        (-(props.getY() - 146) % 74.3f / 74.3f > 0.3 ?
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f) :
                                                (props.getY() - 146 - (props.getY() - 146) % 74.3f + 146)), 0.2f, Interpolation.swingOut);
                        props.addAction(moveToAction);
                    }
                }
            });

            itemBuy.addActor(underBar);
            itemBuy.addActor(clipGroup);
            itemBuy.addActor(shop);
        }
        {
            // The PK mode uses a different start button image, under the same name.
            if (!isPkMode) {
                begin = new MyImgButton(buyItemAtlas.findRegion("017"), buyItemAtlas.findRegion("017"), 602, 413, beSingleBegin, 0);
            } else {
                begin = new MyImgButton(buyItemAtlas.findRegion("044"), buyItemAtlas.findRegion("044"), 602, 413, beSingleBegin, 0);
            }
            // The wish banner appears only when a wish exists for the current mode, with mode 1
            // for rank and mode 2 for challenge. In other cases nothing is added.
            if (wishRank != null&&modelType==1) {
                itemBuy.addActor(fire);
                itemBuy.addActor(wishStringRank);
                itemBuy.addActor(wishImageRank);
            } else if (wishChall != null&&modelType==2) {
                itemBuy.addActor(fire);
                itemBuy.addActor(wishStringChall);
                itemBuy.addActor(wishImageChall);
            }
            itemBuy.addActor(begin);
            // The PK effect is centred on the button. The normal effect uses a fixed offset from
            // its corner.
            if (!isPkMode) {
                beginanniu = particle_beginanniu.create(begin.getX() + 1, begin.getY() + 27, itemBuy);
            }else{
                beginanniu = pk_JinRuPK.create(begin.getX() + begin.getWidth()/2, begin.getY() + begin.getHeight()/2, itemBuy);
            }
        }
        itemBuy.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                // Returning true only for these named actors or for a MyImgButton means itemBuy
                // receives touchUp only for them. Scene2d delivers touchUp only to listeners whose
                // touchDown returned true.
                if (actor.getName() != null &&
                        (actor.getName().equals("gift") ||
                        actor.getName().equals("car") ||
                        actor.getName().equals("pet") ||
                        actor.getName().equals("character"))) {
                    return true;
                }
                if (actor instanceof MyImgButton) {
                    return true;
                }
                return false;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A drag ends here without acting on the target. The flag is reset so the next tap
                // works.
                if (isBeginDragged) {
                    isBeginDragged = false;
                    return;
                }
                // Only the first pointer triggers actions, so a second finger cannot buy in
                // parallel.
                if (event.getPointer() != 0) {
                    return;
                }
                Actor actor = event.getTarget();
                if(actor.getName().equals(beSingleCome)) {
                    GSound.playSound("u_buttom.ogg");
                    // The map layer is cleared and the shop opened only after 0.3 s. This lets
                    // changeLeftAddition and changeItemAction start their transitions first. The
                    // action runs on menuBar because clearing the layer removes itemBuy.
                    SequenceAction sa = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delata, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            shop(true, 3);
                            return true;
                        }
                    }));
                    changeLeftAddition();
                    changeItemAction();
                    menuBar.addAction(sa);
                }
                // "begin"
                if (actor.getName().equals(beSingleBegin)) {
                	System.err.println("actor.getName().equals(begin)");
                    beginAction(false);
                }
                if (actor.getName().equals("buyWISHad")) {
                	// The reward is granted only from click(). success, fail and cancel change
                	// nothing, so a watched ad without a click gives no reward and no claim is
                	// counted.
                	GMain.payInter.showAd(0, new ShowAdCallBack() {
						@Override
						public void success() {}
						
						@Override
						public void fail() {
							
						}
						
						@Override
						public void cancel() {
							
						}
						
						@Override
						public void click() {
							GSound.playSound("u_holy.ogg");
	                        MyData.adRecord.setAdwish(MyData.adRecord.getAdwish()+1);
	                        // The same limit of 3 used when the panel is built. Hiding the button
	                        // here uncovers the gold buy button beneath it for the rest of the
	                        // session.
	                        if(MyData.adRecord.getAdwish()>=3)
	                        {
	                        	buyLuckad.setVisible(false);
	                        }
		                    particle_buyLuck.create(534, 440, itemBuy);
		                    
	                        // The wish counter of the current mode advances, matching the price
	                        // formula used when the panel was built.
	                        if(modelType!=1)
		                    buyOpenWishNumChall ++;
	                        else
	                        buyOpenWishNumRank ++;
		                    wishNumBase.setNum((modelType==1)?Math.min(1000, 400 + buyOpenWishNumRank * 200):Math.min(1000, 400 + buyOpenWishNumChall * 200));
		                    MyMainMenu.saveMedalData(8,wishNumBase.getNum());
		                    
	                        goldNumber = MyData.gameData.getGold();
	                        goldNum.setNum(goldNumber);
	                        SequenceAction sa = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		                            @Override
		                            public boolean run(float delata, Actor actor) {
		                                buyOpenWish(false);
		                                return true;
		                            }
		                        }));
		                        itemBuy.addAction(sa);
		                    // A gift is granted when this +5 step crosses a multiple of 100, for
		                    // example 195 to 200. This relies on the active value only ever
		                    // changing in steps of 5.
		                    if (MyData.gameData.getActiveValue() % 100 == 95) {
		                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		                    }
		                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		                    // The record is written once, after gold, items, active value and gift
		                    // count are all updated.
		                    GRecord.writeRecord(0, MyData.gameData);
						}
					});
					
				}
				// buy1
				if (actor.getName().equals("buy1")) {
					// The price is read from the label, so it always matches the value the player
					// saw.
					if (MyData.gameData.getGold() < wishNumBase.getNum()) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						GSound.playSound("u_holy.ogg");
						particle_buyLuck.create(534, 440, itemBuy);
						// Gold is deducted at the price shown before the counter advances, so the
						// player pays the old price. The label is then raised to the next price.
						MyData.gameData.setGold(MyData.gameData.getGold() - wishNumBase.getNum());
                        if(modelType!=1)
						buyOpenWishNumChall ++;
                        else
                            buyOpenWishNumRank ++;
						wishNumBase.setNum((modelType==1)?Math.min(1000, 400 + buyOpenWishNumRank * 200):Math.min(1000, 400 + buyOpenWishNumChall * 200));
						saveMedalData(8,wishNumBase.getNum());
                        goldNumber = MyData.gameData.getGold();
                        goldNum.setNum(goldNumber);
                        SequenceAction sa = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delata, Actor actor) {
                                buyOpenWish(false);
                                return true;
                            }
                        }));
                        itemBuy.addAction(sa);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("奥特之光");
						}
					}
				}
				// buy3
				if (actor.getName().equals("buy3")) {
                    // In mode 1 this item is locked, and the lock icon is drawn over its button.
                    // The press shows title(3) instead of buying.
                    if(modelType!=1){
                        if (MyData.gameData.getGold() < 200) { // 如果金币不够
                            GSound.playSound("u_buttom.ogg");
                            initPrompt(0);
                        } else {
                            hint("购买究极神翼成功!", buyFont, new Color(1, 1, 1,1), 60);
                            GSound.playSound("u_shoping.ogg");
                            particle_buyProp.create(467, props.getY() + 296, itemBuy);
                            // The label is set from the count before the increment, so label and
                            // stored count end equal.
                            openFly.setNum(MyData.gameData.getOpenSprint() + 1);
                            MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 1);
                            propsNumBase3.setVisible(true);
                            openFly.setVisible(true);
                            MyData.gameData.setGold(MyData.gameData.getGold() - 200);
                            MyMainMenu.saveMedalData(8,200);
                            goldNumber = MyData.gameData.getGold();
                            goldNum.setNum(goldNumber);
                            if (MyData.gameData.getActiveValue() % 100 == 95) {
                                MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                            }
                            MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
                            GRecord.writeRecord(0, MyData.gameData);
                            if(MySwitch.isStatistics)
    						{
    							GMain.payInter.updateSpend("究极神翼");
    						}
						}
                    }else{
                        title(3);
                    }

				}
				// buy4
				if (actor.getName().equals("buy4")) {
					if (MyData.gameData.getGold() < 800) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						hint("购买护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
						GSound.playSound("u_shoping.ogg");
						particle_buyProp.create(467, props.getY() + 370, itemBuy);
						propsShield.setNum(MyData.gameData.getShield() + 1);
						MyData.gameData.setShield(MyData.gameData.getShield() + 1);
						propsNumBase4.setVisible(true);
                        propsShield.setVisible(true);
						MyData.gameData.setGold(MyData.gameData.getGold() - 800);
						MyMainMenu.saveMedalData(8,800);
						goldNumber = MyData.gameData.getGold();
						goldNum.setNum(goldNumber);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("护盾");
						}
					}
				}
				if (actor.getName().equals("buyShiledad")) {
					GMain.payInter.showAd(0, new ShowAdCallBack() {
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
						
							// Ad claims for the shield are counted separately from the other
							// items. Each item hides its own ad button after 3 claims, and no gold
							// is charged.
							MyData.adRecord.setAditem_shield(MyData.adRecord.getAditem_shield()+1);
	                        if(MyData.adRecord.getAditem_shield()>=3)
	                        {
	                        	buyShiledad.setVisible(false);
	                        }
							hint("购买护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, props.getY() + 370, itemBuy);
							propsShield.setNum(MyData.gameData.getShield() + 1);
							MyData.gameData.setShield(MyData.gameData.getShield() + 1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
						}
					});
					
				}
				// buy5
				if (actor.getName().equals("buy5")) {
					if (MyData.gameData.getGold() < 500) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
						GSound.playSound("u_shoping.ogg");
						particle_buyProp.create(467, props.getY() + 443, itemBuy);
						propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
						MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
						propsNumBase5.setVisible(true);
                        propsSoul.setVisible(true);
						MyData.gameData.setGold(MyData.gameData.getGold() - 500);
						MyMainMenu.saveMedalData(8,500);
                        goldNumber = MyData.gameData.getGold();
                        goldNum.setNum(goldNumber);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("灵魂燃烧");
						}
					}
				}
				if (actor.getName().equals("buyDeathflyad")) {
					GMain.payInter.showAd(0, new ShowAdCallBack() {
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
							
	                        MyData.adRecord.setAditem_deathFly(MyData.adRecord.getAditem_deathFly()+1);
	                        if(MyData.adRecord.getAditem_deathFly()>=3)
	                        {
	                        	buyDeathflyad.setVisible(false);
	                        }
							hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, props.getY() + 443, itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
						}
					});
					
				}
				// buy6
				if (actor.getName().equals("buy6")) {
					// The relay price comes from its label, which was built with 3000.
					if (MyData.gameData.getGold() < wishNumBase6.getNum()) { // 如果金币不够
						GSound.playSound("u_buttom.ogg");
						initPrompt(0);
					} else {
						hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
						GSound.playSound("u_shoping.ogg");
						particle_buyProp.create(467, props.getY() + 222, itemBuy);
						propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
						MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
						propsRelay.setVisible(true);
						propsNumBase6.setVisible(true);
						MyData.gameData.setGold(MyData.gameData.getGold() - wishNumBase6.getNum());
						MyMainMenu.saveMedalData(8,wishNumBase6.getNum());
						goldNumber = MyData.gameData.getGold();
						goldNum.setNum(goldNumber);
						if (MyData.gameData.getActiveValue() % 100 == 95) {
							MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
						}
						MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
						GRecord.writeRecord(0, MyData.gameData);
						if(MySwitch.isStatistics)
						{
							GMain.payInter.updateSpend("生命接力");
						}
					}
				}
				if (actor.getName().equals("buyRelayad")) {
					GMain.payInter.showAd(0, new ShowAdCallBack() {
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
	                        MyData.adRecord.setAditem_relay(MyData.adRecord.getAditem_relay()+1);
	                        if(MyData.adRecord.getAditem_relay()>=3)
	                        {
	                        	buyRelayad.setVisible(false);
	                        }
							hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, props.getY() + 222, itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
						}
					});
				}
              
              // On some configurations the gift goes through initSecondConfig. Otherwise the
              // message is sent directly with the same id.
              if(actor.getName().equals("libao1"))
              {
            	  if (MySwitch.isXiaoMi||MySwitch.isDXNoGift||GMessage.isLTMB) {
            		  initSecondConfig(7);
				}else {
					GMessage.send(7);
				}
              }
              
              if(actor.getName().equals("libao2"))
              {
            	  if (MySwitch.isXiaoMi||MySwitch.isDXNoGift||GMessage.isLTMB) {
            		  initSecondConfig(8);
				}else {
					GMessage.send(8);
				}
              }
              
            }
        });
        // The panel starts 480 units right of its final x and slides to 0 over 0.3 s.
        itemBuy.setPosition(368 + 480, 0);
        MoveToAction moveToAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        itemBuy.addAction(moveToAction);
        GStage.addToLayer(GLayer.map, itemBuy);
    }

    /** 弹出 czlb 礼包或当前礼包 */
    public void initLibao1(boolean isMOnsVlsible, boolean isBossVisible) {
        // Case 3 shows the current gift from getGift(). Otherwise case 0 always sends message 7 on
        // accept, and other values choose by modelType.
        if (MyGift.isCaseA != 3) {
            if (MyGift.isCaseA == 0 || MyGift.isCaseA == 3) {
                new MyGift(MyGift.gift.czlb, GLayer.top, null) {
                    @Override
                    public void buttonNo() {
                        // The return to the rank screen and the begin check below are independent,
                        // so one close can do both.
                        if (isGo && isGoRankShowGift(rankId)) { //从排行榜的弹出礼包过来的
                            System.err.println("initLibao1.else.buttonNo~~~");
                            setScreen(GMain.rank);
                        }
                        // The && chain stops early, so autoAddGift() runs only when isItem is true
                        // and the later checks only when it returns true.
                        if(isItem &&MyGift.autoAddGift() && !isBuyMenu && isPayRoleBegin) {
                            // Cleared before beginAction(false) so a later close does not start it
                            // again.
                            isPayRoleBegin = false;
                            beginAction(false);
                        }
                    }

                    @Override
                    public void buttonYes() {
                        GMessage.send(7);
                    }
                }.setSendRemove(true);
            } else {
                new MyGift(MyGift.gift.czlb, GLayer.top, null) {
                    @Override
                    public void buttonNo() {
                        if (isGo && isGoRankShowGift(rankId)) { //从排行榜的弹出礼包过来的
                            System.err.println("initLibao1.elseif.buttonNo~~~");
                            setScreen(GMain.rank);
                        }
                        if(isItem && MyGift.autoAddGift() && !isBuyMenu && isPayRoleBegin) {
                            isPayRoleBegin = false;
                            beginAction(false);
                        }
                    }
                    @Override
                    public void buttonYes() {
                        // modelType 1 or 2 sends 7; any other value, such as 0, sends 11.
                        if (modelType == 1 || modelType == 2) {
                            GMessage.send(7);
                        } else {
                            GMessage.send(11);
                        }
                    }
                }.setSendRemove(true);
            }
        } else {
            System.err.println("MyMainMenu.initLibao1+++++++++++++++++++++++++++++");
            new MyGift(MyGift.getGift(), GLayer.top, null) {
                @Override
                public void buttonNo() {
                    if (isGo && isGoRankShowGift(rankId)) { //从排行榜的弹出礼包过来的
                        System.err.println("initLibao1.if.buttonNo~~~");
                        setScreen(GMain.rank);
                    }
                    if(isItem && MyGift.autoAddGift() && !isBuyMenu && isPayRoleBegin) {
                        isPayRoleBegin = false;
                        beginAction(false);
                    }
                }
                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);
        }
    }

    /** 弹出 hhlb 礼包或当前礼包 */
    public void initLibao2(boolean isMOnsVlsible, boolean isBossVisible) {
        // The current gift is shown only when isThreeGift() holds and the boss flag is set;
        // otherwise the hhlb gift is shown.
        if (MyGift.isThreeGift() && isBossVisible) {
            new MyGift(MyGift.getGift(), GLayer.top, null)
            {
                @Override
                public void buttonNo() { }  //关闭

                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);
        } else {
            new MyGift(MyGift.gift.hhlb, GLayer.top, null){
                @Override
                public void buttonNo() { }  //关闭
                @Override
                public void buttonYes() {
                    // modelType 1 or 2 sends 8; any other value sends 12.
                    if (modelType == 1 || modelType == 2) {
                        GMessage.send(8);
                    } else {
                        GMessage.send(12);

                    }
                }
            }.setSendRemove(true);
        }
    }

    /** 弹出退出礼包 */
    public void initLibaoExit(boolean isHunVisible) {
        // Unlike initLibao2, this ignores the boss flag and places the dialog on GLayer.mmost.
        if (!MyGift.isThreeGift()) {
            new MyGift(MyGift.gift.hhlb, GLayer.mmost, null)
            {
                @Override
                public void buttonNo() {
                } //关闭

                @Override
                public void buttonYes() {
                    if (modelType == 1 || modelType == 2) {
                        GMessage.send(8);
                    } else {
                        GMessage.send(12);
                    }
                }
            }.setSendRemove(true);
        } else {
            new MyGift(MyGift.getGift(), GLayer.mmost, null)
            {
                @Override
                public void buttonNo() {
                } //关闭

                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);

        }
    }


    /** Builds the top menu bar: power, gold, diamonds, quest book and back button. */
    public void initMenuBar() {

        // Loaded before MyPoolSprite.getInstance("book", ...) below, which builds the quest book
        // sprite from this animation.
        GAnimationManager.load("book");
        minute = timeCount.getTime().getMin();
        second = timeCount.getTime().getSecond();
        goldNumber = MyData.gameData.getGold();
        diamondNumber = MyData.gameData.getDiamond();
        powerGGroupEx = new GGroupEx();
        menuBar = new GGroupEx();
        menuBar.setPosition(0, -6);
        MyImage numberbg = new MyImage(menuBarAtlas.findRegion("009"), 7, 2, 0);
        goldNum = new MyNumber(menuBarAtlas.findRegion("011"), 361, 22, 2, -1, goldNumber, 10);//number 金币数量
        diamondNum = new MyNumber(menuBarAtlas.findRegion("011"), 557, 22, 2, -1, diamondNumber, 10);//number 钻石数量
        // 时间
        timeM = new MyNumber(menuBarAtlas.findRegion("001"), 80, 27, 2, 0, minute, 10);
        colon = new MyImage(menuBarAtlas.findRegion("013"), 90, 26, 0);
        timeS = new MyNumber(menuBarAtlas.findRegion("001"), 110, 27, 2, -1, second, 10);
        zeroTimeNumber = new MyNumber(menuBarAtlas.findRegion("001"), 98, 27, 2, 0, 0, 10);

        //体力
        maxPower = new MyImage(menuBarAtlas.findRegion("MAX"), 92, 36, 4);
        // A negative power value is shown as 0.
        addPower = new MyNumber(menuBarAtlas.findRegion("011"), 50, 23, 0, 0, Math.max(0, MyData.gameData.getPower()), 10);

        MyImgButton powerADD = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 130, 16, "poweradd", 0);
        // Invisible hit area that is wider than the plus button, spanning x 7 to 166. touchUp
        // dispatches on its name, so a tap anywhere on the power panel acts like the button. Added
        // after the visible buttons, so scene2d hit-tests it first.
        Actor powerxiaci = new Actor();
        powerxiaci.setBounds(7, 2, 159, 49);
        powerxiaci.setName("poweradd");
        MyImgButton goldADD = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 384, 16, "goldadd", 0);
        Actor goldxiaci = new Actor();
        goldxiaci.setBounds(172, 2, 250, 49);
        goldxiaci.setName("goldadd");
        MyImgButton diamondDD = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 582, 16, "diamonddd", 0);
        Actor diamondxiaci = new Actor();
        diamondxiaci.setBounds(425, 2, 192, 49);
        diamondxiaci.setName("diamonddd");

        MyPoolSprite renwu = MyPoolSprite.getInstance("book", "g_0", 669, 36, null, 4);
        Actor renwuxiaci = new Actor();
        renwuxiaci.setBounds(620, 2, 115, 49);
        renwuxiaci.setName("mainQuset");

        //红点
        mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"),695, 22, 4);
        menuback = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 8, "back", 0);

        menuBar.addActor(numberbg);
        menuBar.addActor(colon);
        menuBar.addActor(goldNum);
        menuBar.addActor(diamondNum);
        menuBar.addActor(timeM);
        menuBar.addActor(timeS);
        menuBar.addActor(maxPower);
        menuBar.addActor(addPower);

        menuBar.addActor(powerADD);
        menuBar.addActor(goldADD);
        menuBar.addActor(diamondDD);

        menuBar.addActor(renwu);
        // Created after renwu has been added, so the particle takes the sprite's position and
        // draws above it.
        ui_renwu_book.create(renwu.getX(),renwu.getY(),menuBar);
        menuBar.addActor(renwuxiaci);

        menuBar.addActor(powerxiaci);
        menuBar.addActor(goldxiaci);
        menuBar.addActor(diamondxiaci);
        menuBar.addActor(menuback);
        menuBar.addActor(mainQuestPoint);
        // The red dot is visible only when isFinishMainQuest() returns true.
        if(!MyMainQuestGroup.isFinishMainQuest()){
            mainQuestPoint.setVisible(false);
        }else {
            mainQuestPoint.setVisible(true);
        }

        // Particles are created after the buttons so they draw over them; the coordinates sit on
        // the back button and on the three plus buttons.
        fanhuianniu = particle_fanhui.create(menuback.getX() + 50, menuback.getY() + 27, menuBar);
        particle_add1 = particle_add.create(146, 31, menuBar);
        particle_add2 = particle_add.create(399, 31, menuBar);
        particle_add3 = particle_add.create(597, 32, menuBar);
        goldLight = particle_goldLight.create(191, 34, menuBar);
        pebbleLight = particle_pebbleLight.create(446, 31, menuBar);

        // The refill timer (timeM, colon, timeS, zeroTimeNumber) is hidden at 5 or more power, and
        // MAX is shown only at exactly 5. For example, power 3 shows the timer, power 5 shows MAX,
        // and power 7 shows neither.
        if (MyData.gameData.getPower() >= 5) {
            if (MyData.gameData.getPower() == 5) {
                timeM.setVisible(false);
                colon.setVisible(false);
                timeS.setVisible(false);
                zeroTimeNumber.setVisible(false);
            } else {
                timeM.setVisible(false);
                colon.setVisible(false);
                timeS.setVisible(false);
                zeroTimeNumber.setVisible(false);
                maxPower.setVisible(false);
            }
        } else {
            maxPower.setVisible(false);
        }
        // This group is added last, so zeroTimeNumber and maxPower draw above the rest of the bar.
        powerGGroupEx.addActor(zeroTimeNumber);
        powerGGroupEx.addActor(maxPower);
        menuBar.addActor(powerGGroupEx);

        menuBar.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor tar = event.getTarget();

                // Only buttons and the named hit areas claim the touch, and scene2d delivers
                // touchUp only to touches claimed here.
                if (tar instanceof MyImgButton || tar.getName().equals("poweradd")
                        || tar.getName().equals("goldadd") || tar.getName().equals("diamonddd")|| tar.getName().equals("mainQuset")) {
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger triggers actions, so a second simultaneous touch cannot
                // open a panel twice.
                if (event.getPointer() != 0) {
                    return;
                }
                final Actor tar = event.getTarget();

                // There is no return after any branch, so each name check below is still
                // evaluated.
                if(tar.getName().equals("back")) {
                    backListener();
                }
                if (tar.getName().equals("mainQuset")) {
                    MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup();
                    // Starts one panel height below, then slides up 400 in 0.3 s to rest at y = 0.
                    mainQuestGroup.setPosition(0, -400);
                    mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
                    GStage.addToLayer(GLayer.top,mainQuestGroup);
                    if(GMain.payInter.isAD()){
                        GMain.payInter.showAd(-1,null);
                    }
                }

                // Shop purchases are skipped entirely when GMain.isNosdk is set.
                if ((tar.getName().equals("goldadd") || tar.getName().equals("goldadd")) && !GMain.isNosdk) {
                    GSound.playSound("u_btn_click.ogg");
                    // If the shop is already open, it only scrolls to the gold page instead of
                    // rebuilding. Pages are 390 apart: shop uses power 0, gold -390 and diamond
                    // -780, while shopjl uses -780, -1170 and -1560.
                    if (isBuyMenu) {
                        if (!MySwitch.isJINLISHOP)
                            shop.setPosition(-390, 0);
                        else//金砾商店
                            shopjl.setPosition(-1170, 0);
                        return;
                    }
                    // The 0.3 s delay lets the current screen's exit animation play before the map
                    // and sprite layers are cleared. The action lives on menuBar because the ui
                    // layer is not among the layers cleared.
                    DelayAction delayAction = Actions.delay(0.3f);
                    Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            GStage.clearLayer(GLayer.sprite);
                            // The second argument picks the shop page: 0 for gold, 1 for diamonds
                            // and 2 for power.
                            shop(true, 0);
                            return true;
                        }
                    });
                    SequenceAction seq = Actions.sequence(delayAction, run);
                    // Each keyId runs its own screen's exit animation first, then queues the same
                    // delayed shop switch.
                    if (keyId == 0) {
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 1) {
                        if (modelType != 1) {
                            changeMedalAction();
                            menuBar.addAction(seq);
                        } else {
                            // This path uses a 0.1 s delay instead of 0.3 s, so its exit animation
                            // is given less time before the layers are cleared.
                            if (rankId == 0) {
                                changeBeginBottom();
                                menuBar.addAction(Actions.sequence(Actions.delay(0.1f), run));
                            } else {
                                changeRightAddition();
                                menuBar.addAction(seq);
                            }
                        }
                    }
                    if (keyId == 2) {
                        changeMountChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 3) {
                        changRoleChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 4) {
                        changePetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 5) {
                        changeAtiveAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 6) {
                        changeMedalAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 7) {
                        changeItemAction();
                        changeLeftAddition();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 8) {
                        changeSetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 9) {
                        changePkRoomAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 10) {
                        changeLuckDrawAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 11) {
                        changePwsAction();
                        menuBar.addAction(seq);
                    }
                }
                // This is the same flow as the gold branch, opening shop page 1 or scrolling to
                // -780 / -1560.
                if ((tar.getName().equals("diamonddd") || tar.getName().equals("diamonddd")) && !GMain.isNosdk) {
                    GSound.playSound("u_btn_click.ogg");
                    if (isBuyMenu) {
                        if (!MySwitch.isJINLISHOP)
                            shop.setPosition(-780, 0);
                        else
                            shopjl.setPosition(-1560, 0);
                        return;
                    }
                    DelayAction delayAction = Actions.delay(0.3f);
                    Action run1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            GStage.clearLayer(GLayer.sprite);
                            shop(true, 1);
                            return true;
                        }
                    });
                    final SequenceAction seq1 = Actions.sequence(delayAction, run1);
                    if (keyId == 0) {
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 1) {
                        if (modelType != 1) {
                            changeMedalAction();
                            menuBar.addAction(seq1);
                        } else {
                            if (rankId == 0) {
                                changeBeginBottom();
                                menuBar.addAction(Actions.sequence(Actions.delay(0.1f), run1));
                            } else {
                                changeRightAddition();
                                menuBar.addAction(seq1);
                            }
                        }
                    }
                    if (keyId == 2) {
                        changeMountChoiceAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 3) {
                        changRoleChoiceAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 4) {
                        changePetAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 5) {
                        changeAtiveAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 6) {
                        changeMedalAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 7) {
                        changeItemAction();
                        changeLeftAddition();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 8) {
                        changeSetAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 9) {
                        changePkRoomAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 10) {
                        changeLuckDrawAction();
                        menuBar.addAction(seq1);
                    }
                    if (keyId == 11) {
                        changePwsAction();
                        menuBar.addAction(seq1);
                    }
                }
                // This is the same flow as the gold branch, opening shop page 2 or scrolling to 0
                // / -780.
                if ((tar.getName().equals("poweradd") || tar.getName().equals("poweradd")) && !GMain.isNosdk) {
                    GSound.playSound("u_btn_click.ogg");
                    if (isBuyMenu) {
                        if (!MySwitch.isJINLISHOP)
                            shop.setPosition(0, 0);
                        else
                            shopjl.setPosition(-780, 0);
                        return;
                    }
                    DelayAction delayAction = Actions.delay(0.3f);
                    Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            GStage.clearLayer(GLayer.sprite);
                            shop(true, 2);
                            return true;
                        }
                    });
                    SequenceAction seq = Actions.sequence(delayAction, run);
                    if (keyId == 0) {
                        changeLeftAddition();
                        changeItemAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 1) {
                        if (modelType != 1) {
                            changeMedalAction();
                            menuBar.addAction(seq);
                        } else {
                            if (rankId == 0) {
                                changeBeginBottom();
                                menuBar.addAction(Actions.sequence(Actions.delay(0.1f), run));
                            } else {
                                changeRightAddition();
                                menuBar.addAction(seq);
                            }
                        }
                    }
                    if (keyId == 2) {
                        changeMountChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 3) {
                        changRoleChoiceAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 4) {
                        changePetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 5) {
                        changeAtiveAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 6) {
                        changeMedalAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 7) {
                        changeItemAction();
                        changeLeftAddition();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 8) {
                        changeSetAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 9) {
                        changePkRoomAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 10) {
                        changeLuckDrawAction();
                        menuBar.addAction(seq);
                    }
                    if (keyId == 11) {
                        changePwsAction();
                        menuBar.addAction(seq);
                    }

                }

            }


        });
        // The bar goes on the ui layer, which is separate from the map and sprite layers that the
        // shop switch clears.
        GStage.addToLayer(GLayer.ui, menuBar);

    }

    void initPrompt(int type){
        String s = null;
        System.out.println("提示界面");

        // Only one prompt exists at a time: an earlier one is torn down before the new group
        // replaces the static reference.
        if(hintGroup!=null){
            hintGroup.clear();
            hintGroup.remove();
        }
        switch (type) {
            case 0:
                s = "金币不足!~";
                break;
            case 1:
                s = "钻石不足!~";
                break;
            case 2:
                s = "能量不足!~";
                break;
            default:
                break;
        }
        hintGroup = new GGroupEx();
        // Origin 424,110 is half of the 848-wide layout horizontally, so the group is centred on
        // screen.
        hintGroup.setOrigin(424,110);
        final Label hintString = new Label(s, new Label.LabelStyle(buyFont,new Color(1,1,1,1)));
        // Centred at x 424. The y of 240-h/2-220 puts the text's middle at 20, over the base image
        // placed at y 23.
        hintString.setPosition(424-hintString.getWidth()/2,240-hintString.getHeight()/2-220);
        final MyImage  base = new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
        // The group starts 60 below its resting place, and the first moveBy of +60 slides it up to
        // y 0.
        hintGroup.setPosition(0,-60);
        final SequenceAction action = Actions.sequence(Actions.moveBy(0,60,0.15f, Interpolation.pow3Out),Actions.delay(3f),
                Actions.repeat(11,Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        // alpha is static and shared by every prompt. It is clamped back to 1
                        // before the first step so the fade always starts fully opaque.
                        if(alpha>=1){
                            alpha = 1;
                        }
                        hintGroup.setColor(1,1,1,alpha);
                        alpha-=0.1;
                        return true;
                    }
                }),Actions.delay(0.04f))),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Reset the shared alpha so the next prompt is not born already
                        // transparent.
                        alpha = 1;
                        hintGroup.remove();
                        base.remove();
                        hintString.remove();
                        GStage.removeActor(GLayer.most,hintGroup);
                        return true;
                    }
                }));
        hintGroup.addAction(action);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);
        GStage.addToLayer(GLayer.most,hintGroup);
        // When a gift pops instead, return before the shop code, leaving isStartNotEnough
        // unchanged.
        if(MyGift.autoAddGift()&&(!(me.isStartNotEnough))&&(!me.pass50())){
            System.out.println("道具不足弹礼包！！！");
            return;
        }
        switch (type) {
            case 0:
                if(!isBuyMenu){
                    //这里设置是否弹出商店
                    if(GMain.isNosdk){
                        //不弹窗
                    }else{
                        shop(true,0);
                    }
                }else {
                    // The shop is already open, so scroll it rather than opening another. The
                    // pages are 390 apart: type 0 is at -390, type 1 at -780 and type 2 at 0.
                    shop.setPosition(-390,0);
                }
                break;

            case 1:
                if(!isBuyMenu){
                    //这里设置是否弹出商店
                    if(GMain.isNosdk){
                    }else{
                        shop(true,1);
                    }
                }else{
                    shop.setPosition(-780,0);
                }
                break;

            case 2:
                if(!isBuyMenu){
                    //这里设置是否弹出商店
                    if(GMain.isNosdk){
                    }else{
                        shop(true,2);
                    }
                }else{
                    shop.setPosition(0,0);
                }
                break;
            default:
                break;

        }
        // Reached for every type, including an unknown one, unless the gift branch returned
        // earlier.
        me.isStartNotEnough = false;
    }

    /**
     * 第二次确认购买+渠道切换
     * @param payID 计费点
     */
    public void initSecondConfig(final int payID){

        GShapeSprite mengBan = new GShapeSprite();
        // The 848×480 mask covers the whole screen on the top layer, under the dialog.
        // clearLayer(top) later removes both.
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengBan);

        Group titleGroup = new Group();

        MyImage title =new MyImage(publicAtlas.findRegion("011"),424,240,4); //主框
        MyImage title2 =new MyImage(publicAtlas.findRegion("004"),424,82,4); //副框
        Label titleString;
        // Pay points that isChaoZhi accepts are shown and charged as point 35, not as payID. The
        // same substitution is repeated at both send sites.
        if(!isChaoZhi(payID)){
            //普通付费
            titleString = new Label("是否花费"+ GMessage.BUY_PRICE[payID]+"元，购买"+ GMessage.BUY_NAME[payID] +"？"+GMessage.BUY_INFO2[payID],
                    new Label.LabelStyle(buyFont, Color.WHITE));
        }else{
            //超值计费点
            titleString = new Label("是否花费"+ GMessage.BUY_PRICE[35]+"元，购买"+ GMessage.BUY_NAME[35] +"？"+GMessage.BUY_INFO2[35],
                    new Label.LabelStyle(buyFont, Color.WHITE));
        }
        titleString.setPosition(210,200);
        titleString.setWrap(true);
        titleString.setWidth(350);
        // 10 is Align.top | Align.left (2 | 8).
        titleString.setAlignment(Align.topLeft);

        MyImage titleOut =new MyImage(publicAtlas.findRegion("037"),710,280,4);
        // With a close button at the top right, "yes" sits alone at x 340. Otherwise it sits at
        // 190 beside "no" at 440.
        final MyImgButton yes =new MyImgButton(anniuAtlas.findRegion("064"),anniuAtlas.findRegion("064"),MyGift.isCaseA!=0? 340:190,359, "yes",0); //是
        MyImgButton no =null;
        if(MyGift.isCaseA!=0){
            no =new MyImgButton(publicAtlas.findRegion("close"),publicAtlas.findRegion("close"),650,69, "no",0); //否
        }else{
            no =new MyImgButton(anniuAtlas.findRegion("052"),anniuAtlas.findRegion("052"),440,359, "no",0); //否
        }
        final MyImgButton disanfang = new MyImgButton(anniuAtlas.findRegion("partypay"),anniuAtlas.findRegion("partypay"),MySwitch.isCaseA!=0? 380:180,MySwitch.isCaseA!=0? 360:400,"disanfang",0);
        disanfang.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                GStage.clearLayer(GLayer.top);
                disanfang.remove();
                disanfang.clear();
                MyGameData.setPartPay(true);
                if(!isChaoZhi(payID)){
                    //普通付费
                    GMessage.send(payID);
                }else{
                    //超值计费点
                    GMessage.send(35);
                }
            }
        });
        titleGroup.addActor(title);
        titleGroup.addActor(titleString);
        titleGroup.addActor(title2);
        titleGroup.addActor(yes);
        if(MySwitch.addParty){
            titleGroup.addActor(disanfang);
        }
        titleGroup.addActor(titleOut);
        titleGroup.addActor(no);
        GStage.addToLayer(GLayer.top, titleGroup);

        final Group target =titleGroup;

        ScaleToAction action = Actions.scaleTo(1,1,0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424,240);
        // The dialog grows from 0.3 to full size around the screen centre, 424,240.
        titleGroup.setScale(0.3f,0.3f);
        titleGroup.addAction(action);

        titleGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets means touchUp below fires only for
                // taps on a button, not on the frame or text.
                if(!(event.getTarget() instanceof MyImgButton)){
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer closes the dialog, so a second finger cannot start
                // another close animation.
                if(event.getPointer() != 0) return;
                final Actor target1 = event.getTarget();
                SequenceAction action =Actions.sequence(Actions.scaleTo(0,0,0.3f, Interpolation.pow2In),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        // Any button whose name is not "yes", including the close button, counts
                        // as cancel. The purchase is sent only after the 0.3 s shrink finishes.
                        if(!target1.getName().equals("yes")){
                            GSound.playSound("u_cancel.ogg");
                            GStage.clearLayer(GLayer.top);
                        }else{
                            if(!isChaoZhi(payID)){
                                //普通付费
                                GMessage.send(payID);
                            }else{
                                //超值计费点
                                GMessage.send(35);
                            }
                            GSound.playSound("u_btn_click.ogg");
                            GStage.clearLayer(GLayer.top);
                        }

                        return true;
                    }
                }));
                target.addAction(action);
            }
        });
    }

    /**
     * Builds the title page in two states chosen by isDianJiKaiShi. Before the tap it shows the
     * cover and a full-screen tap area; after the tap it shows the menu buttons, panels and
     * badges.
     */
    public void initTitlePage() {
        tuichu=true;
        System.err.println("tuichu = true~~~");
        // When tiaoguo is set, the opening CG, the starter pack and the first-rank tutorial are
        // marked done. The record is written to slot 0 before any data is loaded.
        if(tiaoguo){
            isTeach=false;
            MyData.gameData.setPlayCg(true);
            MyData.gameData.setGetXSlibao(true);
            MyData.gameData.setFinishTeachFirstRank(true);
            MyData.gameData.setTeach(false);
            GRecord.writeRecord(0,MyData.gameData);
        }
        MyData.loadPetData("petData");

        // The shared data tables, notices and gifts only load on the pass after the tap. The first
        // pass only draws the cover and the tap area.
        if (isDianJiKaiShi) {


            GAnimationManager.load("zuoji");
            MyData.loadOpenWish("openWish");
            // The size == 0 guards keep repeated passes from loading these tables again.
            // loadOpenWish, loadAchievementData and loadBigMapPlaceData have no such guard and run
            // on every after-tap pass.
            if (MyData.coinData.size == 0) {
                MyData.loadObjData(0);
            }
            if (MyData.barrierData.size == 0) {
                MyData.loadObjData(1);
            }
            if (MyData.coinLumpData.size == 0) {
                // Coin lump ids 1 to 137 load in a loop. After that only 143, 144, 146 and 147
                // load; the numbers between are skipped.
                for (int i = 1; i < 138; i++) {
                    MyData.loadCoinLumpData("" + i);
                }
                MyData.loadCoinLumpData("143");
                MyData.loadCoinLumpData("144");
                MyData.loadCoinLumpData("146");
                MyData.loadCoinLumpData("147");
            }
            if (MyData.bgData.size == 0) {
                MyData.loadBG("bg");
            }
            MyData.loadAchievementData("medal");
            MyData.loadBigMapPlaceData("bigMapPlace");

            System.out.println("加载了吗？");
            MyLoadAssets.initAsset();
            // This branch runs at most once while isShowNotice stays false, since it clears that
            // flag. It also sets isShowNoticeXtoTitle.
            if (MySwitch.isNotice && MyData.gameData.getRankOpen()[2] == 1 && !isTitle && isShowNotice) {
                System.out.println("每日进notice");
                isShowNoticeXtoTitle = true;
                if (MyData.gameData.isBuyTiYanLiBao()) {
                    initNotice();
                }
                MyData.gameData.setFirstNotice(true);
                isShowNotice = false;
            }else {
                // When isnoNoticeXtoTitle is set, the fallback notice is skipped. In both branches
                // the notice only opens if isBuyTiYanLiBao() is true.
                if(!isnoNoticeXtoTitle){
                    System.out.println("kkk");
                    MyData.gameData.isGetXSlibao();
                    if (MyData.gameData.isBuyTiYanLiBao()) {
                        initNotice();
                    }
                }
            }

            // The gift is offered on each after-tap pass until accepted. Only buttonYes sets the
            // GQLB flag, and buttonNo leaves it unset.
            if (MyGift.isCaseA != 0) {
                if (!MyData.gameData.isGetGQLB()) {
                    new MyGift(MyGift.gift.sjlb, GLayer.most, null) {
                        @Override
                        public void buttonYes() {
                            MyData.gameData.setShield(MyData.gameData.getShield() + 2);
                            MyData.gameData.setGold(MyData.gameData.getGold() + 2000);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                            MyData.gameData.setGetGQLB(true);
                            hint("恭喜:获得护盾x2、金币x2000、钻石x40", buyFont, new Color(Color.WHITE), 25);
                        }

                        @Override
                        public void buttonNo() {

                        }
                    }.setSendRemove(true);

                }
            }
        }
        // Every return to the title page clears all mode flags. A later mode button then starts
        // from a neutral state.
        isPkMode = false;
        isPws = false;
        isBossEedless = false;
        isEndless = false;
        isEndlessFont = false;
        isItem = false;
        if (MySwitch.isLoading) {
            GMain.payInter.WDJAdvertisement(2);
        }
        keyId = 0;
        // Music restarts on every pass except when musickey is exactly 1. The after-tap branch
        // adds one to musickey each time, so only the second after-tap pass keeps the current
        // track playing.
        if (musickey != 1) {
            GSound.initMusic("u_cover.ogg");
            GSound.playMusic();
        }
        // Pausing right after playMusic keeps the mute setting in force. Both the restart and the
        // skipped-restart paths end muted when music is off.
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }

        modelType = 0;
        titlePageGroup = new GGroupEx();
        GStage.addToLayer(GLayer.map, titlePageGroup);
        GAssetsManager.getTextureRegion("007.jpg");
        GAssetsManager.getTextureRegion("008.jpg");
        MyImage bg = new MyImage("007.jpg", 0, 0, 0);
        // buyItemAtlas is static, so it is loaded once and shared by later passes. publicAtlas,
        // public1Atlas, zhongqiuchoujiangAtlas, ad and guanggao have no null check and must
        // already be loaded.
        if (buyItemAtlas == null) {
            buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
        }
        MyImage topBarBg = new MyImage(buyItemAtlas.findRegion("041"), 982, 405, 2);
        MyImage additionalBg = new MyImage(buyItemAtlas.findRegion("061"), 295, 275, 0);
        additionalBg.setTouchable(Touchable.enabled);
        MyImage floatingDecor = new MyImage(buyItemAtlas.findRegion("038"), 330, 100, 0);
        MyImage floatingDecorLeft = new MyImage(publicAtlas.findRegion("037"), -20, 100, 0);
        MyImage floatingDecorRight = new MyImage(buyItemAtlas.findRegion("036"), 530, 170, 0);
        MyImage floatingDecorBottom = new MyImage(buyItemAtlas.findRegion("035"), 80, 30, 0);
        MyImage di = new MyImage(publicAtlas.findRegion("bpbatm"), 0, 0, 0);
        GAnimationManager.load("logo");
        Actor logo;
        // The PNG logo ignores the x of 140 passed to its constructor and is placed at (95, 0).
        // After the tap, both logo kinds are placed again further down.
        if (MySwitch.isPngLogo) {
            logo = new MyImage("logo.png", 140, 0, 0);
            logo.setPosition(95, 0);
        } else {
            logo = MyPoolSprite.getInstance("logo", "g_0", 570, 80, null, 4);
        }
        GAssetsManager.getTextureRegion("logo.png");

        // cover decorations float up and down
        floatingDecor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f))));
        // Each cycle moves 5 up over 0.7 s, 5 down over 0.7 s, then waits 0.1 s, for 1.5 s in all
        // with no net drift. Start delays of 0, 0.5, 0.7 and 0.2 s, plus reversed direction on two
        // pieces, keep the decorations out of step.
        floatingDecorBottom.addAction(Actions.sequence(Actions.delay(0.5f), Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))));
        floatingDecorRight.addAction(Actions.sequence(Actions.delay(0.7f), Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))));
        floatingDecorLeft.addAction(Actions.sequence(Actions.delay(0.2f), Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))));

        setupButtonDD = new GGroupEx();
        titlePageLeft = new GGroupEx();
        // The button bar starts hidden 300 to the right. After 0.1 s it becomes visible and slides
        // 300 left to x = 0 over 0.3 s, overshooting slightly with swingOut.
        setupButtonDD.setPosition(300, 0);
        setupButtonDD.setVisible(false);
        setupButtonDD.addAction(Actions.sequence(Actions.delay(0.1f), Actions.visible(true), Actions.moveBy(-300, 0, 0.3f, Interpolation.swingOut)));

        final MyImgButton storyModeButton = new MyImgButton(buyItemAtlas.findRegion("031"), buyItemAtlas.findRegion("031"), 523, 85, "storyMode", 0);
        final MyImgButton challengeModeButton = new MyImgButton(buyItemAtlas.findRegion("032"), buyItemAtlas.findRegion("032"), 545, 186, "challengeMode", 0);
        // With isNosdk, buttons that depend on the SDK are hidden but still added to their groups.
        if (GMain.isNosdk) {
            challengeModeButton.setVisible(false);
        }
        final MyImgButton pkButton = new MyImgButton(buyItemAtlas.findRegion("043"), buyItemAtlas.findRegion("043"), 523, 294, "pk", 0);
        MyImgButton setupMode = new MyImgButton(buyItemAtlas.findRegion("023"), buyItemAtlas.findRegion("023"), 492, 294, "setUpMode", 0);

        MyImgButton activityMode = new MyImgButton(public1Atlas.findRegion("hl"), public1Atlas.findRegion("hl"), 0, 170, "challengeMode", 0);
        if (GMain.isNosdk) {
            activityMode.setVisible(false);
        }
        activityMode.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGift(MyGift.gift.hllb, GLayer.top, null) {
                    @Override
                    public void buttonYes() {
                        GMessage.send(44);
                    }

                    @Override
                    public void buttonNo() {
                    }
                }.setSendRemove(true);
            }
        });
        MyImgButton cwActive = new MyImgButton(public1Atlas.findRegion("cw"), public1Atlas.findRegion("cw"), 0, 240, "cwlb", 0);
        if (GMain.isNosdk) {
            cwActive.setVisible(false);
        }
        cwActive.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGift(MyGift.gift.cwlb, GLayer.top, null) {
                    @Override
                    public void buttonYes() {
                        GMessage.send(45);
                    }

                    @Override
                    public void buttonNo() {

                    }
                }.setSendRemove(true);
            }
        });
        MyImgButton zzActive = new MyImgButton(public1Atlas.findRegion("zz"), public1Atlas.findRegion("zz"), 0, 320, "zzlb", 0);
        if (GMain.isNosdk) {
            zzActive.setVisible(false);
        }
        zzActive.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGift(MyGift.gift.zzlb, GLayer.top, null) {
                    @Override
                    public void buttonYes() {
                        GMessage.send(46);
                    }

                    @Override
                    public void buttonNo() {

                    }
                }.setSendRemove(true);
            }
        });

        MyImgButton helpButton = new MyImgButton(buyItemAtlas.findRegion("039"), buyItemAtlas.findRegion("039"), 313, 289, "helpButton", 0);
        MyImgButton titleButton = new MyImgButton(buyItemAtlas.findRegion("045"), buyItemAtlas.findRegion("045"), 654, 290, "titleButton", 0);
        MyImgButton codeButton = new MyImgButton(buyItemAtlas.findRegion("047"), buyItemAtlas.findRegion("047"), 399, 288, "codeButton", 0);
        MyImgButton listButton = new MyImgButton(buyItemAtlas.findRegion("040"), buyItemAtlas.findRegion("040"), 538, 406, "listButton", 0);//排行榜
        MyImgButton quitButton = new MyImgButton(buyItemAtlas.findRegion("030"), buyItemAtlas.findRegion("030"), 14, 412, "quitMode", 0);
        MyImgButton moreGameButton = new MyImgButton(buyItemAtlas.findRegion("more"), buyItemAtlas.findRegion("more"), 94, 402, "moreGame", 0);
        final MyImgButton additionalButton = new MyImgButton(buyItemAtlas.findRegion("060"), buyItemAtlas.findRegion("060"), 773, 406, "additional", 0);
        MyImgButton vipButton = new MyImgButton(buyItemAtlas.findRegion("059"), buyItemAtlas.findRegion("059"), 463, 405, "vip", 0);
        if (GMain.isNosdk) {
            vipButton.setVisible(false);
        }
        MyImgButton btn_shujia = new MyImgButton(buyItemAtlas.findRegion("jizitubiao"), buyItemAtlas.findRegion("jizitubiao"), 630, 5, "jizi", 0);
        MyImgButton btn_fanli = new MyImgButton(buyItemAtlas.findRegion("fanlitubiao"), buyItemAtlas.findRegion("fanlitubiao"), 526, 10, "fanli", 0);//返利
        MyImgButton btn_zhongqiuchoujiangmoshi = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("choujiang"), zhongqiuchoujiangAtlas.findRegion("choujiang"), 456, 10, "zhongQiuChouJiang", 0);//中秋抽奖
        // The normal and pressed images come from two different atlases, ad and guanggao. Both
        // must be loaded before this point.
        meirilibao = new MyImgButton(ad.findRegion("ad13"), guanggao.findRegion("ad13"), 364, 10, "ggfree", 0);
        meirilibao.standOut(1.15f);
        MyImgButton btn_fuli = new MyImgButton(buyItemAtlas.findRegion("058"), buyItemAtlas.findRegion("058"), 378, 402, "luckDraw", 0);
        btn_fuli.standOut(1.15f);
        if (pkRoomAtlas == null) {
            pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
        }
        MyImage fuliMark = new MyImage(pkRoomAtlas.findRegion("1"), 450, 410, 4);
        // When isNosdk is true, the || short-circuits and autoAddGift() is not called.
        if (GMain.isNosdk || !MyGift.autoAddGift()) {
            btn_fuli.setVisible(false);
            fuliMark.setVisible(false);
        }
        MyImgButton activeButton = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"), 685, 410, "activeValueMode", 0);
        // The active value is shown modulo 100 against a fixed max of 100. For example, 250
        // displays as 50 / 100.
        activeNum = new MyNumber(buyItemAtlas.findRegion("007"), 697, 431, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
        if (giftAtlas == null) {
            giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
        }
        MyImage activeSlash = new MyImage(giftAtlas.findRegion("007"), 710, 431, 0);
        MyNumber activeMax = new MyNumber(buyItemAtlas.findRegion("007"), 715, 431, 0, -3, 100, 10);
        MyImgButton medalButton = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"), 615, 406, "achievementMode", 0);
        giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 741, 411, 0, true);
        // giftNumber is read once here. The gift badge is added only if this snapshot is non-zero.
        giftNumber = MyData.gameData.getGiftNum();
        giftNum = new MyNumber(giftAtlas.findRegion("009"), 752, 419, 4, 0, giftNumber, 10);
        giftNum.setName("gift");
        giftNumBase.setName("gift");
        medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 653, 411, 0, true);
        medalNum = new MyNumber(giftAtlas.findRegion("009"), 664, 419, 4, 0, 0, 10);
        // This primes the medal badge. The later call, at the end of the method, decides from its
        // return value whether the badge shows.
        refreshMedalNum();

        btn_shujia.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ShuJiaFont shujiafont = new ShuJiaFont();
                GStage.addToLayer(GLayer.top, shujiafont);
            }
        });
        btn_fanli.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ChongZhiFanLi chongzhifanliFont = new ChongZhiFanLi();
                GStage.addToLayer(GLayer.top, chongzhifanliFont);
            }
        });

        storyModeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Every mode button clears tuichu, which initTitlePage sets on entry.
                tuichu = false;
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(3);
                }
                System.err.println("-----GMain.payInter.getIntoSelectGift()::" + GMain.payInter.getIntoSelectGift());
                // isCaseA == 3 puts a gift dialog in front of story mode. showad is used when
                // isAD() is true, hhlb when isSimId != 0, and MyGift.getGift() otherwise.
                if (MyGift.isCaseA == 3) {
                    System.err.println("MyMainMenu.storyModeButton.addListener++++++++++++++++++++++++++++++");
                    if (!GMain.payInter.isAD()) {
                        gi = MySwitch.isSimId != 0 ? MyGift.gift.hhlb : MyGift.getGift();
                    } else {
                        gi = MyGift.gift.showad;
                    }
                    new MyGift(gi, GLayer.top, null) {
                        @Override
                        public void buttonYes() {
                            // Accepting only sets isDianjijuqing and sends the gift.
                            // dianjijuqing() is called directly only on decline, or when no dialog
                            // is shown.
                            isDianjijuqing = true;
                            MyGift.sendGift();
                        }

                        @Override
                        public void buttonNo() {
                            dianjijuqing();
                        }
                    }.setSendRemove(true);
                } else {
                    dianjijuqing();
                }

            }
        });

        pkButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tuichu = false;
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(3);
                }
                // A zero at unlock index 7 means PK is locked, and title(8) is shown instead.
                if (MyData.gameData.getUnlock()[7]==0) {
                    title(8);
                }else {
                    // The button particle sprites are freed and nulled before the map layer
                    // holding the title page is cleared.
                    if (juqing != null) {
                        juqing.free();
                        juqing=null;
                    }
                    if (tiaozhan != null) {
                        tiaozhan.free();
                        tiaozhan=null;
                    }
                    GStage.clearLayer(GLayer.map);
                    GSound.initMusic("u_bgm.ogg");
                    GSound.playMusic();
                    modelType = 2;
                    isPkMode = true;
                    // Music switches to the PK track, then is paused again if the player has music
                    // off.
                    if (!MyData.gameData.isMusic()) {
                        GSound.pauseMusic();
                    }
                    // The PK screen is built in the order bottom bar, room, menu bar.
                    initButtom();
                    initPkRoom();
                    initMenuBar();
                }
            }
        });

        challengeModeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tuichu = false;
                if (MySwitch.isWDJ) {
                    GMain.payInter.WDJAdvertisement(3);
                }
                // Challenge mode needs a non-zero value at unlock index 3; otherwise title(7) is
                // shown.
                if (MyData.gameData.getUnlock()[3]!=0) {
                    initActivityCenter();
                }else {
                    title(7);
                }


            }
        });

        setupMode.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initSet(true);
            }
        });
        vipButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // VIP opens on press rather than release, and its click sound plays on release.
                initVIP();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
            }
        });

        helpButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initHelpAndAbout();
            }
        });


        titleButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initNotice();
            }
        });

        listButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                RankingListGroup rankingList = new RankingListGroup();
                rankingList.setPosition(0, -400);
                rankingList.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
                GStage.addToLayer(GLayer.top, rankingList);
            }
        });


        quitButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Quit acts on press. touchUp does nothing.
                exitGame();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
        moreGameButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GMain.payInter.moreGame();
            }
        });
        activeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Pending gifts open the gift screen, and a count of zero opens the activity
                // panel. A negative count does nothing.
                if (MyData.gameData.getGiftNum() != 0) {
                    if (MyData.gameData.getGiftNum() > 0) {
                        GSound.playSound("u_open_treasure.ogg");
                        initGetGift(false);
                    }
                } else {
                    initAtive(false);
                }
            }
        });
        medalButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initMedal(true);
            }
        });
        btn_zhongqiuchoujiangmoshi.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initZhongQiuChouJiang();
            }
        });
        btn_fuli.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initFirstCharge();
            }
        });
        codeButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getActiveSecret();
            }
        });
        // daily ad reward, limited to 5 times a day
        meirilibao.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The cap is read from adRecord. At 5 or more, no ad is shown and the usage-limit
                // hint appears.
                if (MyData.adRecord.getAdDiam() < 5) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void click() {
                            // Only the click callback grants the reward and counts a use. Cancel,
                            // fail and success change nothing.
                            PopUp.linqu(0, 10, 0, 0);
                            MyData.adRecord.setAdDiam(MyData.adRecord.getAdDiam() + 1);
                            // Reaching 5 clears GameData2.meirilibao as well as the local count
                            // check.
                            if (MyData.adRecord.getAdDiam() >= 5) {
                                GameData2.meirilibao = false;
                            }
                        }

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void success() {
                        }
                    });
                    return true;
                }
                hint("今日次数已用完", buyFont, new Color(1, 1, 1, 1), 60);
                // Returning false rejects the touch; MyInputListener still delivers touchUp, so the
                // click sound plays.
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
            }
        });

        // The after-start background is built on every pass but only added after the tap.
        MyImage bgAfterStart = new MyImage("008.jpg", 0, 0, 0);
        if (!isDianJiKaiShi) {
            titlePageGroup.addActor(bg);
            titlePageGroup.addActor(floatingDecorRight);
            titlePageGroup.addActor(floatingDecor);
            titlePageGroup.addActor(floatingDecorBottom);
            titlePageGroup.addActor(floatingDecorLeft);


            // An invisible actor covering the full 848x480 screen catches a tap anywhere. It is
            // added after the dianjikaishi particle, so it sits above that particle.
            Actor dianjiImg = new Actor();
            dianjiImg.setBounds(0, 0, 848, 480);
            dianjiImg.setName("dianjikaishi");
            // dianjikaishi is not set in this method and must already exist before the first pass.
            dianjikaishi.create(424, 420, titlePageGroup);
            titlePageGroup.addActor(dianjiImg);

            // Before the tap, getIntoSelectGift() is called whenever isCaseA is non-zero.
            if (MyGift.isCaseA != 0) {
                GMain.payInter.getIntoSelectGift();
            }


            dianjiImg.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The tap clears the map layer, which removes the whole cover, before doit()
                    // runs.
                    GStage.clearLayer(GLayer.map);
                    System.err.println("isCaseA:" + MyGift.isCaseA + "         is_12Min:" + GMessage.is_12Min + "             getIntoSelectGift" + GMain.payInter.getIntoSelectGift() + "       isAD" + GMain.payInter.isAD());
                    doit();
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        } else {
            titlePageGroup.addActor(bgAfterStart);
            musickey++;
        }

        // Mode buttons always go into setupButtonDD. That group is only attached to the page on
        // the after-tap pass.
        setupButtonDD.addActor(storyModeButton);
        setupButtonDD.addActor(challengeModeButton);
        setupButtonDD.addActor(pkButton);

        // The three particle systems are created together, once per instance, so one null check
        // covers all of them.
        if (this.particle_ui_main_juqing == null) {
            this.particle_ui_main_juqing = new GParticleSystem("ui_main_juqing.p", "particle.pack", 1, 1);
            particle_ui_main_tiaozhan = new GParticleSystem("ui_main_tiaozhan.p", "particle.pack", 1, 1);
            pk_fengMian = new GParticleSystem("PK_FengMian.p", "particle.pack", 1, 1);
        }

        // Each particle is centred on its button. The challenge and PK effects get small offsets:
        // (-13, +1) and (-3, +2).
        juqing = particle_ui_main_juqing.create(storyModeButton.getX() + storyModeButton.getWidth() / 2, storyModeButton.getY() + storyModeButton.getHeight() / 2, setupButtonDD);
        tiaozhan = particle_ui_main_tiaozhan.create(challengeModeButton.getX() + challengeModeButton.getWidth() / 2 - 13, challengeModeButton.getY() + challengeModeButton.getHeight() / 2 + 1, setupButtonDD);
        pkmoshi = pk_fengMian.create(pkButton.getX() + pkButton.getWidth() / 2 - 3, pkButton.getY() + pkButton.getHeight() / 2 + 2, setupButtonDD);
        if (GMain.isNosdk) {
            tiaozhan.setVisible(false);
        }
        if (MyData.gameData.getUnlock()[3] == 0) {
            MyImage lock = new MyImage(buyItemAtlas.findRegion("lock"), 625, 220, 0);
            // Locked buttons are tinted 0.6 grey. setCanNotChangeColor keeps that tint while the
            // button is pressed.
            challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1f);
            challengeModeButton.setCanNotChangeColor(true);
            setupButtonDD.addActor(lock);
            if (GMain.isNosdk) {
                lock.setVisible(false);
            }
        }
        // PK gets the same lock overlay as challenge mode but stays visible under isNosdk.
        if (MyData.gameData.getUnlock()[7] == 0) {
            MyImage lock1 = new MyImage(buyItemAtlas.findRegion("lock"), 625, 322, 0);
            pkButton.setColor(0.6f, 0.6f, 0.6f, 1f);
            pkButton.setCanNotChangeColor(true);
            setupButtonDD.addActor(lock1);
        }
        addQMPKspine();

        // The three gift buttons on the left appear only when isSimId is 0 and isPayWay is not 2.
        if (MySwitch.isSimId == 0 && MySwitch.isPayWay != 2) {
            titlePageLeft.addActor(activityMode);
            titlePageLeft.addActor(cwActive);
            titlePageLeft.addActor(zzActive);
        }
        titlePageLeft.addActor(quitButton);
        if (GMain.isoppo) {
            titlePageLeft.addActor(moreGameButton);
        }

        MyImgButton btn_bangzhu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 154, 402, "kefu", 0);
        btn_bangzhu.standOut(1.15f);
        btn_bangzhu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });

        // A hidden 300x220 touch area. Press plays the start sound, and release only shows a
        // not-open hint.
        Actor dd1 = new Actor();

        dd1.setBounds(100, 165, 300, 220);
        dd1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("gamestart.ogg");
                System.out.println("ttttttttttttttttt");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                hint("排位赛未开启", buyFont, new Color(1, 1, 1, 1), 60);
            }
        });
        titlePageLeft.addActor(dd1);

        // The sale and activity panels are built only for a non-zero saleID. Their positions
        // differ before and after the tap.
        if (saleID != 0) {
            addTimeLimitSale();
            activitySubmit();
            if (!isDianJiKaiShi) {
                saleTimeLimit.setPosition(-270, -77);
                activity.setPosition(-170, -77);
            } else {
                System.out.println("isDianJiKaiShi");
                saleTimeLimit.setPosition(440, -77);
                activity.setPosition(440, 0);
            }
            titlePageGroup.addActor(saleTimeLimit);
            // activity is always added, but it is visible only when MySwitch.isShowActivity is
            // set.
            activity.setVisible(MySwitch.isShowActivity);
            titlePageGroup.addActor(activity);
        }

        setupButtonDD.addActor(topBarBg);
        setupButtonDD.addActor(additionalButton);
        setupButtonDD.addActor(vipButton);
        if (MyGift.isCaseA != 0) {
            boolean openActivity = MySwitch.openActivity;
        }
        setupButtonDD.addActor(btn_fuli);
        setupButtonDD.addActor(fuliMark);
        // The reward mark hides once both draws are done.
        if (MyData.gameData.isDrawTwoRMB() && MyData.gameData.isDrawSixRMB()) {
            fuliMark.setVisible(false);
        }
        setupButtonDD.addActor(listButton);
        setupButtonDD.addActor(medalButton);
        setupButtonDD.addActor(activeButton);
        setupButtonDD.addActor(activeNum);
        setupButtonDD.addActor(activeSlash);
        setupButtonDD.addActor(activeMax);
        // Before the tap, neither button group is on the page.
        if (isDianJiKaiShi) {
            titlePageGroup.addActor(setupButtonDD);
            titlePageGroup.addActor(titlePageLeft);
        }

        if (giftNumber != 0) {
            setupButtonDD.addActor(giftNumBase);
            setupButtonDD.addActor(giftNum);
        }

        setupButtonDD.addActor(medalNumBase);
        setupButtonDD.addActor(medalNum);

        // The ad button appears only under the cap and when getBestirAd() allows it.
        if (MyData.adRecord.getAdDiam() < 5 && GMain.payInter.getBestirAd()) {
            setupButtonDD.addActor(meirilibao);
        }

        // expandable menu opened by the "additional" button
        final Group additionalGroup = new Group();
        // Scaling happens around (800, 400), next to the additional button at (773, 406). The menu
        // appears to grow out of that button. It starts at scale 0, so it is collapsed until that
        // button is tapped.
        additionalGroup.setOrigin(800, 400);
        additionalGroup.addActor(additionalBg);
        additionalGroup.addActor(helpButton);
        additionalGroup.addActor(setupMode);
        boolean isNotice = MySwitch.isNotice;
        additionalGroup.addActor(codeButton);
        boolean isMoreGame = MySwitch.isMoreGame;
        additionalGroup.setScale(0);
        titlePageGroup.addActor(additionalGroup);

        // With isBPBATM set, the bpbatm image replaces the logo.
        if (!MySwitch.isBPBATM) {
            titlePageGroup.addActor(logo);
            // The after-tap page moves the logo: to (0, 0) for the PNG, or (174, 75) for the
            // sprite.
            if (isDianJiKaiShi) {
                if (MySwitch.isPngLogo) {
                    logo.setPosition(0, 0);
                } else {
                    logo.setPosition(174, 75);
                }
            }
        } else {
            titlePageGroup.addActor(di);
        }
        // The medal badge shows only when refreshMedalNum() returns non-zero.
        if (refreshMedalNum() == 0) {
            medalNumBase.setVisible(false);
            medalNum.setVisible(false);
        } else {
            medalNumBase.setVisible(true);
            medalNum.setVisible(true);

        }

        additionalButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Any scale above zero counts as open, including the middle of an animation. A tap
                // during the 0.2 s opening or closing tween therefore always scales the menu back
                // down to 0.
                if (additionalGroup.getScaleX() == 0) {
                    ScaleToAction scaleto = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
                    additionalGroup.addAction(scaleto);
                    additionalButton.setCanNotChangeColor(true);
                } else {
                    ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.2f, Interpolation.pow3Out);
                    additionalGroup.addAction(scaleto);
                    additionalButton.setCanNotChangeColor(false);
                }
            }
        });

        // When the zhuanpan tutorial is pending and isActivity is set, the activity center opens
        // right away.
        if (MyData.gameData.isTeachZhuanPan() && isActivity) {

            initActivityCenter();
        }
    }

	public void initWeiXinActive() {
		// The dim overlay covers the full 848x480 screen. It is added to the top layer before the
		// popup, so it draws beneath it.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx Group_Active = new GGroupEx();
		
		String bgName = MySwitch.isNotice2 ? "ltlb" : "wxlb";
		MyImage image = new MyImage(publicAtlas.findRegion(bgName), 424, 198, 4);//背景
		MyImage image1 = new MyImage(publicAtlas.findRegion("097"), 217, 306, 4);
		String buttonName = "045";
		if(!MySwitch.isYDUser){
			image1.setVisible(false);
		}else{
			buttonName = "050";
			image1.setVisible(true);
		}
		// isDXSDK wins over the isYDUser branch and always shows image1 with button "050".
		if(MySwitch.isDXSDK){
			image1.setVisible(true);
			buttonName = "050";
		}
	
		//抽奖码
		String buyText;
		if(!MySwitch.isOppo){
			buyText = "抽奖码：ATMPK";
		}else{
			buyText = "抽奖码：oppoatm";
		}
		
		//按钮
		yes_WeiXinButton = new MyImgButton(anniuAtlas.findRegion(buttonName), anniuAtlas.findRegion(buttonName), 329, 350, "050", 0);
		goNotice = new MyImgButton(anniuAtlas.findRegion("056"), anniuAtlas.findRegion("056"), 329, 350, "050", 0);
		MyImgButton button = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 690, 60, "no", 0);
	
		Group_Active.addActor(image);
		Group_Active.addActor(image1);
		Group_Active.addActor(button);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////
		buyLabel = new Label(buyText, new Label.LabelStyle(buyFont, new Color(1f, 1f, 1f, 1f)));
		buyLabel.setPosition(329, 380);
		// Only one of the three controls is shown. If the gift is not yet claimed, the claim
		// button is shown. Otherwise the code label is shown, or the forum button when isNotice2
		// is set.
		if(!MyData.gameData.isGetWeiXinLiBao()){
			goNotice.setVisible(false);
			buyLabel.setVisible(false);
			yes_WeiXinButton.setVisible(true);
		}else{
			yes_WeiXinButton.setVisible(false);
			if(!MySwitch.isNotice2){
				buyLabel.setVisible(true);
				goNotice.setVisible(false);
			}else{
				goNotice.setVisible(true);
				buyLabel.setVisible(false);
			}
		}
		Group_Active.addActor(buyLabel);
		Group_Active.addActor(yes_WeiXinButton);
		///////////////////////////////////////////////////////////////////////////////////////////////////
				
		//点击扩散特效
		lijigoumai = particle_ui_lijigoumai.create(yes_WeiXinButton.getX()+yes_WeiXinButton.getWidth()/2, yes_WeiXinButton.getY()+yes_WeiXinButton.getHeight()/2, Group_Active);
		//将框添加到舞台
		GStage.addToLayer(GLayer.top, Group_Active);
		// The popup eases up to y = 20 over 0.3s.
		Group_Active.addAction(Actions.moveTo(0, 20, 0.3f, Interpolation.pow3Out));

		yes_WeiXinButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//点击微信按钮
				GMessage.send(30);
			}
		});
		//打开论坛
		goNotice.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//打开论坛
				GMain.payInter.goToForum(1);
			}
		});
		
		//点击x
		button.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The close slide moves the popup 480 down, which is one full screen height, and
				// action1 runs only after it. The sequence keeps the group visible until it is
				// off-screen before it and the overlay are removed.
				MoveToAction action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, Group_Active);
						GStage.removeActor(GLayer.top, mengban);
						
						Group_Active.clear();
						buyLabel.clear();
						yes_WeiXinButton.clear();
						// Returning true ends this action after a single run, so the removal and
						// clearing happen only once.
						return true;
					}
				});
				// The overlay fades to 0.1 alpha over the same 0.3s as the slide, and it is
				// removed in action1 at the end.
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				Group_Active.addAction(Actions.sequence(action, action1));
			}
		});
	}

	//***赠送超值抢购礼包 **/
	public void initczlbfffff(){
		final Group chaozhiliaofGroup = new Group();
		//先灰色背景遮挡
		GShapeSprite sprite = new GShapeSprite();
		sprite.createRectangle(true, 0, 0, 848, 480);
		sprite.setColor(mengBanColor);
		chaozhiliaofGroup.addActor(sprite);
		//添加背景——左边一张
		MyImage image = new MyImage(publicAtlas.findRegion("czlb1"), 416,  198, 4);
		Label tishiLabel = new Label("点击领取立即支付25元，客服电话：4000123456", new Label.LabelStyle(buyFont, Color.WHITE));
		tishiLabel.setScale(0.6f);
		tishiLabel.addAction(Actions.alpha(0.2f));
		tishiLabel.setPosition(424-tishiLabel.getWidth()/2, 455);

		new MyImage(publicAtlas.findRegion("czlb4"), 606, 212, 4);
		//限时领取购买按钮
		MyImgButton button = new MyImgButton(zhongqiuchoujiangAtlas.findRegion("xianshilingqu"), zhongqiuchoujiangAtlas.findRegion("xianshilingqu"), 594, 370, "yes", 4);

		MyImgButton button3 = new MyImgButton(anniuAtlas.findRegion("queding"), anniuAtlas.findRegion("queding"), 746, 150, "yes", 4);
		button3.addAction(Actions.alpha(0.5f));
		button.standOut(1.15f);
		//添加图片	
		MyImage image2;
		// The right-hand picture depends on which role purchases are already made.
		if(MyData.gameData.isRolePurchased_1()){
			if(MyData.gameData.isRolePurchased_2()){
				image2 = new MyImage(publicAtlas.findRegion("czlb3"), 606, 220, 4);
			}else{
				image2 = new MyImage(publicAtlas.findRegion("hhlb3"), 606, 198, 4);
			}
		}else{
			image2 = new MyImage(publicAtlas.findRegion("czlb4"), 606, 210, 4);
		}
		//关闭按钮
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("quxiao"), anniuAtlas.findRegion("quxiao"), 148, 150, "no", 4);
		button2.addAction(Actions.alpha(0.5f));
		//50秒温馨提示
		Label deadTimeLabel = new Label("*温馨提示*", new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
		//倒计时动作
		Action act = getCountAction(50, deadTimeLabel);
		deadTimeLabel.addAction(act);
		deadTimeLabel.setFontScale(1.2f);
		deadTimeLabel.setPosition(46, 72);
		
		//添加监听
		button2.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Every button closes the popup by removing the group and then clearing it. button
				// and button3 also open the offer via message 7.
				chaozhiliaofGroup.remove();
				chaozhiliaofGroup.clear();		
			}
		});
		
		button.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {	
				chaozhiliaofGroup.remove();
				chaozhiliaofGroup.clear();	
				//打开购买超值
				GMessage.send(7);
			}
		});
		
		button3.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {	
				chaozhiliaofGroup.remove();
				chaozhiliaofGroup.clear();
				//打开购买超值
				GMessage.send(7);
			}
		});
		
		// Add order is draw order: the dim sprite goes first as the backdrop, and image2 goes last
		// so it draws on top of the rest.
		chaozhiliaofGroup.addActor(image);
		chaozhiliaofGroup.addActor(tishiLabel);
		chaozhiliaofGroup.addActor(button3);
		chaozhiliaofGroup.addActor(button);
		chaozhiliaofGroup.addActor(button2);
		chaozhiliaofGroup.addActor(deadTimeLabel);
		chaozhiliaofGroup.addActor(image2);
		
		//添加到舞台
		GStage.addToLayer(GLayer.top, chaozhiliaofGroup);

	}

	/**
	 * This is true only for types 7, 9 and 11, and only while neither isBuyMenu nor isItem is set.
	 */
	boolean isChaoZhi(int type){
		if(!isBuyMenu && !isItem){
			if(type==7 || type==9 || type==11){
				return true;
			}
		}
		return false;
	}

	
	/**
	 * The rank gift is shown only for id 2 and up, with autoAddGift on, pass50() false and no
	 * earlier rank purchase (counter 0).
	 */
	public boolean isGoRankShowGift(int id){
		if(id >= 2 && MyGift.autoAddGift()){
			System.out.println("充值金额不超过50："+!pass50());		
			System.out.println("首次购买getIsGoRankBuyCahoZhi："+(MyData.gameData.getIsGoRankBuyCahoZhi()==0));
			if(!pass50() && MyData.gameData.getIsGoRankBuyCahoZhi()==0){
				//首次购买超值
				return true;
			}
		}	
		return false;
	}

	
	/**
	 * This mirrors MyGift.autoAddGift().
	 */
	public boolean isShowParty(){
		if(!MyGift.autoAddGift()){
			return false;
		}
		return true;
	}

	public Group jinliDiscount(){
		discountGroup = new GGroupEx();
				
		discountGroup.setWidth(780);
		discountGroup.setHeight(320);
		String[] numbers = {"24", "20", "16", "4.8"};

		//总背景
		TextureAtlas.AtlasRegion region = shopAtlas.findRegion("jlbg");
		MyImage image = new MyImage(region, 0, 0, 0);
		discountGroup.addActor(image);
		
		

		// The columns are 188 apart, starting at x = 12, so they sit at x = 12, 200, 388 and 576.
		for(i = 0; i < 4; i++){
			//背景图
			TextureAtlas.AtlasRegion allregion = shopAtlas.findRegion("jl"+(i+1));
			MyImage kuangjl = new MyImage(allregion, 0, 0, 0);
			kuangjl.setPosition(12 + i*188, 55);
			discountGroup.addActor(kuangjl);
			
			
			//按钮
			TextureAtlas.AtlasRegion buyregion = buyItemAtlas.findRegion("b11");
			TextureAtlas.AtlasRegion buyregion1 = buyItemAtlas.findRegion("b11");
			float buyx = 12+i*188;
			float buyy = 262;
			String buyName = "jl"+i;
			MyImgButton buyBUTTON = new MyImgButton(buyregion, buyregion1, buyx, buyy, buyName, 0);
			discountGroup.addActor(buyBUTTON);
			
			//￥符号
			TextureAtlas.AtlasRegion yuanRgion = shopAtlas.findRegion("014");
			float yuanX = 68 + i*188;
			float yuanY = 277;
			MyImage yuanImage = new MyImage(yuanRgion, yuanX, yuanY, 0);
			discountGroup.addActor(yuanImage);
			
			//数字
			TextureAtlas.AtlasRegion numRegion = shopAtlas.findRegion("jl012");
			float nX = (92+i*(188));
			float nY = 272;
			// number is never added to the group. It only supplies the x and width used to place
			// the 元 glyph.
			MyNumber number = new MyNumber(numRegion, nX, nY, 0, 0, 1, 11);
			
			TextureAtlas.AtlasRegion zhezhenumRegion = shopAtlas.findRegion("jl012");
			String content = numbers[i];
			String split = ".";
			int scaleX = -5;
			// The "." split lets the value "4.8" render with its decimal point.
			GNumSprite zhenumber = new GNumSprite(zhezhenumRegion, content, split, scaleX, 0);
			zhenumber.setPosition(92+i*(188), 272);
			discountGroup.addActor(zhenumber);
			//元
			TextureAtlas.AtlasRegion region1 = shopAtlas.findRegion("013");
			// The 元 glyph sits 17 past the right edge of number's digit image.
			float yuanx = number.getX()+number.getNumImageWidth() + 17;
			float yuany = 279;
			MyImage image2 = new MyImage(region1, yuanx, yuany, 0);
			// The fourth column ("4.8") gets no 元 suffix.
			if(i!=3){
				discountGroup.addActor(image2);
			}
		}
				
		//角标
		TextureAtlas.AtlasRegion region1 = shopAtlas.findRegion("sale");
		MyImage image1 = new MyImage(region1, 0,0, 0);
		discountGroup.addActor(image1);
		
		
		//触屏处理
		discountGroup.addListener(new InputListener(){
			// Returning true here is what makes scene2d deliver the matching touchUp, so only a
			// MyImgButton or a MyImage named "jl0" to "jl3" can trigger a purchase.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor target = event.getTarget();
				if (target instanceof MyImgButton) {
					return true;
					
				} else {
					
					for(int i = 0; i < 4; i++){
						if(target instanceof MyImage){
							String name = "jl"+i;
							if(target.getName().equals(name)){
								return true;
							}
						}
					}
				}
				return false;
				
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger (pointer 0) can buy; touches from other pointers reach
				// this handler but are ignored.
				if (event.getPointer() != 0) {
					return;
				}
				
				Actor target = event.getTarget();
				
				GSound.playSound("u_shoping.ogg");
				// The column index maps to the message id: jl0 to jl3 send 36 to 39, so adding a
				// column needs both a new name and a new id.
				if(target.getName().equals("jl0")){
					GMessage.send(36);
				}else if(target.getName().equals("jl1")){
					GMessage.send(37);
				}else if(target.getName().equals("jl2")){
					GMessage.send(38);
				}else if(target.getName().equals("jl3")){
					GMessage.send(39);
				}
			}
		});
		
		
		return discountGroup;
	}

	// 主菜单界面

	/**
	 * 左侧面板：角色、坐骑、宠物、加成、排名及各功能按钮
	 */
	void leftAddition() {
		leftHint = new Group();

        /*touxiang*/
		MyImage roleHuaItem;
		// In ranking mode with rankId 0 or 1, the portrait is always role 5, whatever role is
		// selected.
		if (modelType == 1 && rankId < 2)
		{
			roleHuaItem = new MyImage(petRole.findRegion(MyData.roleData.get(5).getName() + "Img"), 230, 245, 4, true);
		}
		else
		{
			roleHuaItem = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 230, 245, 4, true);
		}
		// The mask is added to the map layer before leftHint, so it draws beneath the panel.
		if (modelType == 1)
		{
			GShapeSprite mask = new GShapeSprite();
			// 遮罩矩形条
			mask.createRectangle(true, 0, 0, 848, 480);
			mask.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, mask);

		}


		roleHuaItem.setOrigin(0, 100);
		/*pedestalItem*/
		MyImage pedestalItem = new MyImage(roleChoiceAtlas.findRegion("068"), 370, 367, 4);// 角色平台
		pedestalItem.setScale(0.5f);
		/*portraitItem*/
		MyImage portraitItem; // 宠物
		if (!MyData.gameData.isTakePet())
		{
			portraitItem = null;
		}
		else
		{

			portraitItem = new MyImage(petRole.findRegion(MyData.petData.get(MyData.gameData.getPetSelectId()).getName() + "1"), 315, 356, 5, true);
			portraitItem.setOrigin(portraitItem.getWidth() / 2, portraitItem.getHeight());
			// These ratios fit the pet into a 132 x 122 box and only ever shrink it. When both are
			// below 1, the height ratio is set last and is the one kept.
			float petScaleW = 132 / portraitItem.getWidth();
			float petScaleH = 122 / portraitItem.getHeight();
			if (petScaleW < 1)
			{
				portraitItem.setScale(petScaleW);
			}
			if (petScaleH < 1)
			{
				portraitItem.setScale(petScaleH);
			}
			// 宠物上下浮动
			portraitItem.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
					Actions.moveBy(0, -5, 1, Interpolation.sineOut),
					Actions.moveBy(0, 5, 1, Interpolation.sineIn),
					Actions.moveBy(0, 5, 1, Interpolation.sineOut),
					Actions.moveBy(0, -5, 1, Interpolation.sineIn)
			)));
		}

        /* mountItem_2*/
		MyImage mountItem_2;
		MyPoolSprite flyItem;

		if (!MyData.gameData.isTakeMount())// 判断是否带坐骑
		{
			mountItem_2 = null;
			flyItem = null;
		}
		else
		{

			mountItem_2 = new MyImage(petRole.findRegion(MyData.mountData.get(MyData.gameData.getMountSelectId()).getName() + "Img"), 20, 360, 1, true);
			// The mount effect is centred horizontally on the mount image; the x is truncated to
			// int.
			flyItem= MyPoolSprite.getInstance("zuoji", "g_" + MyData.gameData.getMountSelectId(), (int) mountItem_2.getX() + mountItem_2.getWidth() / 2, (int) mountItem_2.getY(), null, 4);
		}

		MyImage jingbiItem = new MyImage(buyItemAtlas.findRegion("018"), 9, 69, 0);
		GNumSprite jinbiPer = new GNumSprite(publicAtlas.findRegion("027"), MyData.gameData.getCoinPercent() + "", ".", 0, 4);
		jinbiPer.setPosition(94, 127);
		GNumSprite mafenPer = new GNumSprite(publicAtlas.findRegion("027"), MyData.gameData.getScorePercent() + "", ".", 0, 4);
		mafenPer.setPosition(94, 100);


		// 坐骑按钮
		MyImgButton zuojiBuy = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 43, 412, "sit", 0);
		// 角色按钮
		MyImgButton juesheBuy = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 151, 412, "role", 0);
		// 宠物按钮
		MyImgButton chongwuBuy = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 258, 412, "pet", 0);


		leftHint.addActor(pedestalItem);

		// The mount image and flyItem are both null or both set, so one check covers both.
		if (mountItem_2 != null)
		{
			leftHint.addActor(mountItem_2);
			leftHint.addActor(flyItem);
		}

		// Children draw in the order added: the pedestal, then the mount, then the role, with the
		// pet added later on top of the role.
		leftHint.addActor(roleHuaItem);// 角色
        /*  角色光效*/
		switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				roleFlash1 = particle_ui_mebius_flash.create(roleHuaItem.getX(), roleHuaItem.getY(), leftHint);
				break;
			case 1:
				roleFlash2 = particle_ui_zero_flash.create(roleHuaItem.getX(), roleHuaItem.getY(), leftHint);
				break;
			case 2:
				roleFlash3 = particle_ui_belial_flash.create(roleHuaItem.getX(), roleHuaItem.getY(), leftHint);
				break;
			default:
				break;
		}
		MyImage baozhuItem = new MyImage(buyItemAtlas.findRegion("052"), 153, 386, 4);// 排名底框
		// Rank and score stay 0 for any modelType other than 1 or 2.
		int rankingData = 0;
		if (modelType == 1) {
			rankingData = MyData.gameData.getRankingRank();
		} else if (modelType == 2) {
			if(!isPws){
				rankingData = MyData.gameData.getRankingChall();
			}else{
				System.out.println("pppppppppppppppp");
				rankingData = MyData.gameData.getMaxPwsRanking();
			}
		}
		int scoreData = 0;
		if (modelType == 1) {
			scoreData = MyData.gameData.getPlaymaker();
		} else if (modelType == 2) {
			if(!isPws){
				scoreData = MyData.gameData.getMaxChallScore();
			}else{
				scoreData = MyData.gameData.getMaxPwsSScore();
			}
		}
		MyNumber rankingDataItem = new MyNumber(buyItemAtlas.findRegion("009"), 110, 375, 0, 0, rankingData, 10);
		MyNumber scoreDataItem = new MyNumber(buyItemAtlas.findRegion("009"), 271, 375, 0, 0, scoreData, 10);

		MyImgButton xunbaoButton = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 271, 72, "xunbao", 0);


		if (portraitItem != null) {
			leftHint.addActor(portraitItem);
		}

		leftHint.addActor(jingbiItem);
		leftHint.addActor(jinbiPer);
		leftHint.addActor(mafenPer);

		leftHint.addActor(zuojiBuy);
		leftHint.addActor(juesheBuy);
		leftHint.addActor(chongwuBuy);

		leftHint.addActor(baozhuItem);
		leftHint.addActor(rankingDataItem);
		leftHint.addActor(scoreDataItem);


		if(MyGift.isCaseA!=0)
		{
			leftHint.addActor(xunbaoButton);
			// When the treasure button is not added, xunbaopsSprite keeps whatever value it had
			// before.
			xunbaopsSprite = particle_xunbao.create(xunbaoButton.getX() + xunbaoButton.getWidth() / 2, xunbaoButton.getY() + xunbaoButton.getHeight() / 2, leftHint);
		}

/*
 * 未开启时加锁头
 */
		MyImage zuojiSuo = new MyImage(publicAtlas.findRegion("ui_suo3"), zuojiBuy.getX() + zuojiBuy.getWidth() / 2 + 30, zuojiBuy.getY() + zuojiBuy.getHeight() / 2 + 10, 4);// 坐骑的锁
		MyImage juesheSuo = new MyImage(publicAtlas.findRegion("ui_suo3"), juesheBuy.getX() + juesheBuy.getWidth() / 2 + 30, juesheBuy.getY() + juesheBuy.getHeight() / 2 + 10, 4);// 角色的锁
		MyImage chongwuSuo = new MyImage(publicAtlas.findRegion("ui_suo3"), chongwuBuy.getX() + chongwuBuy.getWidth() / 2 + 30, chongwuBuy.getY() + chongwuBuy.getHeight() / 2 + 10, 4);// 宠物的锁
		// The lock icons read getRankOpen(), a different array from the getUnlock() the click
		// handler checks. Mount and role share index 2; pet uses index 3.
		if (MyData.gameData.getRankOpen()[2] != 1)
		{
			leftHint.addActor(zuojiSuo);
			leftHint.addActor(juesheSuo);
		}

		if (MyData.gameData.getRankOpen()[3] != 1)
		{
			leftHint.addActor(chongwuSuo);
		}

		if (isAddMark(0))//角色提示标记
		{
			MyImage bubble = new MyImage(pkRoomAtlas.findRegion("1"), juesheBuy.getX() + 85, juesheBuy.getY() - 10, 0);
			leftHint.addActor(bubble);
		}
		if (isAddMark(1))//坐骑提示标记
		{
			MyImage bubble = new MyImage(pkRoomAtlas.findRegion("1"), zuojiBuy.getX() + 85, zuojiBuy.getY() - 10, 0);
			leftHint.addActor(bubble);

		}

		if (saleID != 0) {
			leftHint.addActor(addTimeLimitSale());
		}

		if (isAddMark(2))//宠物提示标记
		{
			MyImage bubble = new MyImage(pkRoomAtlas.findRegion("1"), chongwuBuy.getX() + 85, chongwuBuy.getY() - 10, 0);
			leftHint.addActor(bubble);
		}

		// 从左侧滑入
		leftHint.setPosition(-848, 0);
		MoveToAction leftHintAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		leftHint.addAction(leftHintAction);


		// Returning true only for MyImgButton targets makes this listener receive touchUp just for
		// the buttons. Touches on any other child fall through, so every target reaching touchUp
		// has one of the names checked below.
		leftHint.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (!(event.getTarget() instanceof MyImgButton)) {
					return false;
				}
				return true;
			}



			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts; a second finger cannot trigger a second transition.
				if (event.getPointer() != 0) {
					return;
				}
				Actor checkAct = event.getTarget();
				// The screen change waits 0.3 s after changeLeftAddition and changeItemAction
				// start. Only then is the map layer cleared, which also removes this panel and the
				// mask.
				DelayAction disapperaAction = Actions.delay(0.3f);
				Action showZuojiAdditionAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.map);// 清除地图层

						initMountChoice(true);// 进入选择坐骑
						return true;
					}
				});
				Action showJueseAdditionAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						GStage.clearLayer(GLayer.map);// 清除地图层

						initRoleChoice(false);
						return true;
					}
				});
				Action showChongwuAdditiondAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						GStage.clearLayer(GLayer.map);// 清除地图层


						initPetChoice(true);
						return true;
					}
				});
				Action showXunbaoAdditiondAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						GStage.clearLayer(GLayer.map);// 清除地图层


						initLuckDraw();
						return true;
					}
				});
				// Mount and role both check getUnlock()[2] and pet checks [3]. A locked button
				// shows title(2) or title(4) instead, and the click sound plays either way.
				if (checkAct.getName().equals("sit")) // 坐骑
				{
					System.err.println("坐骑----");
					if(MyData.gameData.getUnlock()[2] != 0){
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(disapperaAction, showZuojiAdditionAction));
					}else{
						title(2);
					}


					GSound.playSound("u_buttom.ogg");
				}

				if (checkAct.getName().equals("role")) // 角色
				{
					if(MyData.gameData.getUnlock()[2] != 0){
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(disapperaAction, showJueseAdditionAction));
					}else{
						title(2);
					}
					GSound.playSound("u_buttom.ogg");
				}


				if (checkAct.getName().equals("pet")) // 宠物
				{
					if (MyData.gameData.getUnlock()[3] != 0) {
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(disapperaAction, showChongwuAdditiondAction));
					} else {
						title(4);
					}
					GSound.playSound("u_buttom.ogg");
				}

				// The treasure button has no unlock check; it exists only when MyGift.isCaseA !=
				// 0.
				if(checkAct.getName().equals("xunbao")){
					GSound.playSound("u_buttom.ogg");
					changeLeftAddition();
					changeItemAction();
					leftHint.addAction(Actions.sequence(disapperaAction, showXunbaoAdditiondAction));
				}
			}

		});



		GStage.addToLayer(GLayer.map, leftHint);
	}


	/**
	 * Always returns false; the call only prints the day's pay amount.
	 */
	public boolean pass50(){

		System.out.println("充钱数："+MyData.gameData.getDayPay());
		return false;
	}


	@Override
	public void run() {

		// One-shot flag: it is cleared before the call, so the story runs once per setting.
		if(isDianjijuqing1){
			isDianjijuqing1=false;
			dianjijuqing();
		}

		// isGoOn is consumed here, so the title page is rebuilt once per request and musickey
		// counts each rebuild.
		if (MySwitch.isGoOn) {
			MySwitch.isGoOn = false;
			isDianJiKaiShi = true;
			musickey++;

			initTitlePage();
			if (MyRank.loadT != null){
				MyRank.loadT = null;
			}
		}

		GAssetsManager.update();
		runTimeCount();
		runTimeSale();
		runUpdataPws();
		runGotoPws();
		runGoToHistoryPws();

		// The gift button's texture is chosen again every frame. Until isGetXSlibao is set it
		// shows "048".
		if (jiaoXueLiBaoHeTiYanLiBaobutton != null) {
			if (MyData.gameData.isGetXSlibao()) {
				initTextureAtlas();
				// On this build the trial gift is marked bought every frame, so only the
				// "changshuang" images can show.
				if(GMain.isSouGou){
					MyData.gameData.setBuyTiYanLiBao(true);
				}
				if (MyData.gameData.isBuyTiYanLiBao()) {
					if (!MySwitch.csdlb) {
						jiaoXueLiBaoHeTiYanLiBaobutton
								.setTextureRegion(buyItemAtlas
										.findRegion("changshuangliba"));
					} else {
						jiaoXueLiBaoHeTiYanLiBaobutton
								.setTextureRegion(buyItemAtlas
										.findRegion("changshuangdalibao"));
					}

					if(GMain.isNosdk){
						if(expGroup!=null){
							expGroup.setVisible(false);
						}
					}

				}else {

					// All three branches pick the same image (tiyanlibao 1 gives
					// "chaozhitiyanlibao", 0 gives "tiyanlibao"). The only difference is that the
					// middle one sets MyLoading.price to 0.01.
					if(MySwitch.ppsdisanfang||MySwitch.isSimId==-1){

						jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas.findRegion(tiyanlibao == 1 ? "chaozhitiyanlibao" : "tiyanlibao"));
					}else {
						if(MySwitch.isSimId==0&&MySwitch.isPayWay==1){
							jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas.findRegion(tiyanlibao == 1 ? "chaozhitiyanlibao" : "tiyanlibao"));
							MyLoading.price=0.01f;
						}else {
							jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas.findRegion(tiyanlibao == 1 ? "chaozhitiyanlibao" : "tiyanlibao"));
						}

					}




				}
			} else {
				jiaoXueLiBaoHeTiYanLiBaobutton.setTextureRegion(buyItemAtlas
						.findRegion("048"));
			}
		}
	}


	/**
	 * 角色大礼包提示
	 */
	public void rwlbTitle(){
		Group rwlbTitle=new Group();

		//半透明遮罩
		GShapeSprite mask = new GShapeSprite();
		// The mask goes on the top layer by itself, not inside rwlbTitle, so it must be removed
		// separately from the dialog group.
		mask.createRectangle(true, 0, 0, 848,480);
		mask.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mask);

		MyImage di=new MyImage(publicAtlas.findRegion("011"),424,240, 4);
		MyImage di01=new MyImage(publicAtlas.findRegion("004"),424,82,4);
		Label label=new Label("奥特曼大礼包超值优惠，只此一次.",new Label.LabelStyle(buyFont,new Color(1, 1, 1, 1)));
		label.setPosition(164,180);
		MyImgButton colse=new MyImgButton(anniuAtlas.findRegion("058"), anniuAtlas.findRegion("058"),  273, 386,"no", 4);
		String str="";
		// isCaseA 2, 4 and 5 show "050" and every other value shows "045a"; the pressed image is
		// always "045a".
		switch (MyGift.isCaseA){
			case 1:
				str="045a";
				break;
			case 2:
				str="050";
				break;
			case 3:
				str="045a";
				break;
			case 4:
				str="050";
				break;
			case 5:
				str="050";
				break;
			default:
				str="045a";
				break;
		}
		// 848 - 254 = 594, the mirror of the close button's 254 offset on an 848-wide screen.
		MyImgButton yes=new MyImgButton(anniuAtlas.findRegion(str), anniuAtlas.findRegion("045a"), 848-254, 386,"yes", 4);

		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// When roles remain unbought, message 33 is sent; otherwise roleOrMountgift is
				// removed from the top layer.
				isPayRoleBegin=false;
				if(!isRoleAllBuy()){
					GMessage.send(33);
				}else{

					GStage.removeActor(GLayer.top, roleOrMountgift);
				}


			}
		});

		colse.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isPayRoleBegin=false;
				System.err.println("rwlbTitle.no.addListener~~~");
				// Closing leaves this screen for GMain.rank.
				setScreen(GMain.rank);

			}
		});
		rwlbTitle.addActor(di);
		rwlbTitle.addActor(label);
		rwlbTitle.addActor(di01);
		rwlbTitle.addActor(yes);
		rwlbTitle.addActor(colse);
		GStage.addToLayer(GLayer.top, rwlbTitle);
	}

    /**
     * Shows a modal popup for the given type. When a system has just been unlocked, it starts that
     * system's guided tutorial once the popup is closed. isTitle stays true until the popup or its
     * tutorial chain ends. Type 0 is the support notice and 100 is the purchase message; for
     * values the switch does not list, str stays null.
     */
    public void title(final int type) {
        addXRoleEnergy = false;
        // The mask covers the whole 848x480 screen on the top layer for as long as the popup is
        // open.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        String str = null;
        Group titleGroup = new Group();
        MyImage hint = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
        isOpenLock = false;
        isTitle = true;
        // Unlock slots read by type: 1 → 1, 2 → 2, 4 and 6 → 3, 7 → 6, 8 → 7. A nonzero slot shows
        // the unlock text and sets isOpenLock, which starts the tutorial on close. Type 7 shows
        // its unlock text without setting it.
        switch (type) {
            case 0:
                str = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：4000000000\n客服邮箱：service@support.example\n客服短信：13800000000";
                if (MySwitch.isJINLI) {
                    str = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：4000000000\n客服邮箱：service@support.example\n客服短信：13800000000";
                }
                break;
            case 1:
                if (MyData.gameData.getUnlock()[1] != 0) {
                    str = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
                    isOpenLock = true;
                } else {
                    str = "将会在第1关后开启。";
                }
                break;
            case 2:
                if (MyData.gameData.getUnlock()[2] != 0) {
                    str = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
                    isOpenLock = true;
                } else {
                    str = "将会在第2关后开启。";
                }
                break;
            case 3:
                str = "本道具只能在挑战模式和PK模式中使用~";
                break;
            case 4:
                if (MyData.gameData.getUnlock()[3] != 0) {
                    str = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
                    isOpenLock = true;
                } else {
                    str = "将会在第3关后开启。";
                }
                break;
            case 5:
                str = "    加油！本关是首领关。\n多吃激光道具和闪电球，打败大怪兽！";
                break;
            case 6:
                if (MyData.gameData.getUnlock()[3] != 0) {
                    str = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
                    isOpenLock = true;
                } else {
                    str = "将会在第3关后开启。";
                }
                break;
            case 7:
                if (MyData.gameData.getUnlock()[6] != 0) {
                    str = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
                } else {
                    // autoAddGift() is called only when isMMMB is false, and its result picks
                    // which locked message is shown.
                    if (MySwitch.isMMMB || !MyGift.autoAddGift())
                        str = "活动中心将会在第3关后开启。";
                    else
                        str = "挑战模式将会在第3关后开启。";

                }
                break;
            case 8:
                if (MyData.gameData.getUnlock()[7] != 0) {
                    str = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
                    isOpenLock = true;
                } else {
                    str = "PK模式将会在第11关后开启。";
                }
                break;
            case 9:
                str = "    想要获得更多星星，\n不要忘了把奥特曼升级哦~";
                break;
            case 10:
                str = " 在强大的首领面前，\n被打倒了就使用生命接力，\n    继续战斗吧~";
                break;
            case 11:
                str = "    常用奥特之光，\n会有意想不到的好运呢~";
                break;
            case 12:
                str = "用有三段跳能力的贝利亚，\n比起其它奥特曼有更多玩法~";
                break;
            case 13:
                str = "你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
                break;
            case 14:
                str = "  即将面对超级首领，\n带上最强的阵容，出发吧~";
                break;
            case 15:
                str = "排位赛模式将会在第6关后开启。";
                break;
            case 100:
                str = "购买成功!!!~~~";
                break;

        }
        MyImage panel = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
        Label water = new Label(str,
                new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
        // 424 is the middle of the 848-wide screen, so the label is centred horizontally. The type
        // 0 text is taller, so it starts higher, at 130.
        water.setPosition(424 - water.getWidth() / 2, 200);
        if (type == 0) {
            water.setPosition(424 - water.getWidth() / 2, 130);
        }
        MyImage gift = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);

        MyImgButton sure;
        // Type 0 gets its own button region, centred at x 424; the other types use "001" at x 356.
        if (type != 0) {
            sure = new MyImgButton(anniuAtlas.findRegion("001"),
                    anniuAtlas.findRegion("001"), 356, 366, "yes", 0);
        } else {
            sure = new MyImgButton(anniuAtlas.findRegion("needless"),
                    anniuAtlas.findRegion("needless"), 424, 356, "yes", 0);
        }
        titleGroup.addActor(hint);
        titleGroup.addActor(water);
        titleGroup.addActor(panel);
        titleGroup.addActor(sure);
        titleGroup.addActor(gift);
        GStage.addToLayer(GLayer.top, titleGroup);
        ScaleToAction act1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        // Scaling about the screen centre makes the popup grow from 30% to full size in 0.3 s
        // without drifting.
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(act1);

        // The pointer particle only appears for a freshly unlocked system. It lives on the most
        // layer and is freed when the popup closes.
        if (isOpenLock) {
            GEffectGroup xinshou = new GEffectGroup();
            GStage.addToLayer(GLayer.most, xinshou);
            this.xinshou = particle_ui_xinshou1.create(250,
                    250, xinshou);
        }
        // touchDown must return true, otherwise scene2d does not deliver touchUp to this listener;
        // the same holds for every listener below.
        sure.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound("u_cancel.ogg");
                ScaleToAction act2 = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor master) {
                        // Without an unlock the popup just ends here. With one, each case builds
                        // the first step of a chain of teach overlays. Each step's touchUp removes
                        // the current overlay and builds the next, and in the chains shown here
                        // the last step clears isTitle.
                        if (!isOpenLock) {
                            isTitle = false;
                        } else {
                            // Freed before the tutorial starts so the pointer does not stay over
                            // the new overlay.
                            if (xinshou != null)
                                xinshou.free();
                            switch (type) {
                                case 1:
                                    GEffectGroup suoGroup = new GEffectGroup();
                                    GStage.addToLayer(GLayer.most, suoGroup);
                                    suo = particle_ui_suo1O.create(715f,
                                            445f, suoGroup);
                                    // Step one: tap the highlighted "028" at (690, 410), which
                                    // carries the lock particle at (715, 445).
                                    InputListener input1 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            // The old overlay and the lock particle go first, then
                                            // the medal page opens and the next overlay points at
                                            // medal "03".
                                            GStage.removeActor(GLayer.top, teach);
                                            suo.free();
                                            GSound.playSound("u_btn_click.ogg");
                                            initMedal(true);
                                            InputListener input1 = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    GSound.playSound("u_get_coin.ogg");
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    // Reward for the first medal is 100 gold added to
                                                    // the saved total, e.g. 250 → 350. The display and
                                                    // the save must get the same value.
                                                    goldNumber = MyData.gameData.getGold() + 100;
                                                    goldNum.setNum(goldNumber);
                                                    MyData.gameData.setGold(goldNumber);
                                                    MyMainMenu.hint("恭喜获得100金币!", buyFont, new Color(1, 1, 1, 1), 60f);
                                                    // Value 2 marks medal slot 1 as collected. The
                                                    // record is written right away, so the claim and the
                                                    // gold are saved together.
                                                    MyData.gameData.getMedalGet()[1] = 2;
                                                    GRecord.writeRecord(0, MyData.gameData);
                                                    refreshMedalNum();
                                                    // Tutorial particles are dropped before
                                                    // initMedal(false) rebuilds the page.
                                                    GStage.clearLayer(GLayer.particle);
                                                    initMedal(false);
                                                    GStage.removeActor(GLayer.top, teach);
                                                    isTitle = false;
                                                }
                                            };
                                            teach(MyMainMenu.this.medalAtlas, "03", 699f,
                                                    173f, input1);
                                            GStage.addToLayer(GLayer.top, teach);
                                        }
                                    };
                                    teach(buyItemAtlas, "028", 690f, 410f, input1);
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 2:
                                    addTeachRoleUp();
                                    isTitle = false;
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 3:
                                    isTitle = false;
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 4:
                                    // Chain for case 4: pick level 4, confirm, open the item panel
                                    // (keyId 7), buy a lucky item, then press start. The last tap
                                    // moves to GMain.rank.
                                    InputListener input2 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            GSound.playSound("u_buttom.ogg");
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            // rankId is set to 4 before rightAddition so the right
                                            // panel shows that level.
                                            rankId = 4;
                                            rightAddition(rankId);
                                            changeBeginBottom();
                                            GStage.removeActor(GLayer.top, teach);
                                            InputListener input1 = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    GSound.playSound("u_buttom.ogg");
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    GStage.removeActor(GLayer.top, teach);
                                                    // Slides rightHint down off the screen (y -480) over
                                                    // 0.3 s. Only then does run build the left item
                                                    // panel, so the two panels never show at once.
                                                    MoveToAction moveToLeft = Actions.moveTo(
                                                            0, -480, 0.3f, Interpolation.pow5In);
                                                    Action run = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                        @Override
                                                        public boolean run(float delta, Actor master) {
                                                            leftAddition();
                                                            initItem();
                                                            changeBeginBottom();
                                                            keyId = 7;
                                                            GStage.removeActor(GLayer.top, teach);
                                                            InputListener input1 = new InputListener() {
                                                                @Override
                                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                                         int pointer, int button) {
                                                                    GSound.playSound("u_buttom.ogg");
                                                                    return true;
                                                                }

                                                                @Override
                                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                                    int button) {
                                                                    // Buy step: the luck particle plays on itemBuy.
                                                                    // After a 0.3 s delay, buyOpenWish(true) runs and
                                                                    // the next overlay points at start.
                                                                    GSound.playSound("u_holy.ogg");
                                                                    particle_buyLuck.create(534, 440, itemBuy);
                                                                    Action run1 = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                                        @Override
                                                                        public boolean run(float delta, Actor master) {
                                                                            buyOpenWish(true);
                                                                            GStage.removeActor(GLayer.top, teach);
                                                                            InputListener input2 = new InputListener() {
                                                                                @Override
                                                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                                                         int pointer, int button) {
                                                                                    return true;
                                                                                }

                                                                                @Override
                                                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                                                    int button) {
                                                                                    // The star moves 160 px right in 0.1 s, then arcs to
                                                                                    // (711, 445) in 0.9 s, so it lands after 1.0 s.
                                                                                    MyMainMenu.this.starFall = particle_starFall.create(12, 12);
                                                                                    MoveByAction act = Actions.moveBy(160, 0, 0.1f);
                                                                                    // 起跳
                                                                                    GArcMoveToAction m2 = GArcMoveToAction.arcMoveTo(711f,
                                                                                            445f, 600f, 130f, 0.9f, Interpolation.pow2Out);
                                                                                    powerGGroupEx.addActor(starFall);
                                                                                    starFall.addAction(Actions.sequence(act, m2));
                                                                                    // Both tests together pass only when power is
                                                                                    // exactly 5. Then the countdown restarts and the
                                                                                    // timer digits replace maxPower.
                                                                                    if (MyData.gameData.getPower() <= 5 && MyData
                                                                                            .gameData.getPower() == 5) {
                                                                                        timeCount.setStop(false);
                                                                                        maxPower.setVisible(false);
                                                                                        timeM.setVisible(true);
                                                                                        colon.setVisible(true);
                                                                                        timeS.setVisible(true);
                                                                                        zeroTimeNumber.setVisible(true);
                                                                                    }
                                                                                    // This invisible actor covers the whole 848x480
                                                                                    // screen on the top layer. Taps during the 2.1 s
                                                                                    // before the screen switches land on it and do
                                                                                    // nothing.
                                                                                    Actor over = new Actor();
                                                                                    over.setBounds(0, 0, 848, 480);
                                                                                    GStage.addToLayer(GLayer.top, over);
                                                                                    // After 1 s, matching the star's flight, the star is
                                                                                    // freed and the burst plays where it landed. 1.1 s
                                                                                    // later all layers are cleared and the rank screen
                                                                                    // is shown.
                                                                                    Action a = Actions
                                                                                            .sequence(
                                                                                                    Actions.delay(1),
                                                                                                    GSimpleAction
                                                                                                            .simpleAction(new GSimpleAction.GActInterface() {

                                                                                                                @Override
                                                                                                                public boolean run(
                                                                                                                        float delta,
                                                                                                                        Actor master) {
                                                                                                                    // 删除牵头移动特效
                                                                                                                    if (starFall != null)
                                                                                                                        starFall.free();
                                                                                                                    particle_begin.create(
                                                                                                                            711,
                                                                                                                            445);
                                                                                                                    return true;
                                                                                                                }
                                                                                                            }),
                                                                                                    Actions.delay(1.1f),
                                                                                                    GSimpleAction
                                                                                                            .simpleAction(new GSimpleAction.GActInterface() {

                                                                                                                @Override
                                                                                                                public boolean run(
                                                                                                                        float delta,
                                                                                                                        Actor param) {
                                                                                                                    isTitle = false;
                                                                                                                    GStage
                                                                                                                            .clearAllLayers();
                                                                                                                    System.err.println("title~~~run~~~");

                                                                                                                    setScreen(GMain.rank);
                                                                                                                    return true;
                                                                                                                }
                                                                                                            }));

                                                                                    itemBuy.addAction(a);
                                                                                    // Active value grows by 5 here. Checking for 95
                                                                                    // before adding gives one gift each time it reaches
                                                                                    // a new hundred, e.g. 195 → gift, then 200. With
                                                                                    // steps of 5 only, a value that is not a multiple of
                                                                                    // 5 never triggers it.
                                                                                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                                                                                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                                                                                    }
                                                                                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

                                                                                    GRecord.writeRecord(0, MyData.gameData);
                                                                                    GSound.playSound("mengbiyousi1.ogg");
                                                                                }
                                                                            };
                                                                            teach(buyItemAtlas, "017", 602f, 413f,
                                                                                    input2);
                                                                            return true;
                                                                        }
                                                                    }));
                                                                    itemBuy.addAction(run1);
                                                                    // Same gift rule as in the start step; the buy step
                                                                    // and the start step each add 5.
                                                                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                                                                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                                                                    }

                                                                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
                                                                    GRecord.writeRecord(0, MyData.gameData);
                                                                }
                                                            };
                                                            teach(buyItemAtlas, "014", 720f,
                                                                    290f, input1);
                                                            return true;
                                                        }
                                                    });
                                                    rightHint.addAction(Actions.sequence(moveToLeft, run));
                                                }
                                            };
                                            teach(buyItemAtlas, "056", 326f, 380f,
                                                    input1);
                                            rankId = 4;
                                        }
                                    };
                                    teach(buyItemAtlas, "010000", 130f, 271f,
                                            input2);
                                    break;
                                case 6:
                                    addTeachPet();
                                    break;
                                case 7:
                                    // All layers are cleared and the title page is rebuilt, with
                                    // keyId and rankId reset to 0, before the button is
                                    // highlighted.
                                    GStage.clearAllLayers();
                                    initTitlePage();
                                    keyId = 0;
                                    rankId = 0;
                                    InputListener input3 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            // Freed and nulled so a later null check does not free
                                            // them twice.
                                            if (juqing != null) {
                                                juqing.free();
                                                juqing = null;
                                            }
                                            if (tiaozhan != null) {
                                                tiaozhan.free();
                                                tiaozhan = null;
                                            }
                                            GStage.clearAllLayers();
                                            // Music is started and then paused if it is turned
                                            // off, so the track is loaded either way.
                                            GSound.initMusic("u_bgm.ogg");
                                            GSound.playMusic();
                                            modelType = 2;
                                            if (MyData.gameData.isMusic() == false) {
                                                GSound.pauseMusic();
                                            }
                                            initButtom();
                                            leftAddition();
                                            initItem();
                                            initMenuBar();
                                            InputListener input = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    isTitle = false;
                                                    beginAction(true);
                                                }
                                            };
                                            teach(buyItemAtlas, "017", 602f, 413f,
                                                    input);
                                            MyImage image = new MyImage(helpAtlas.findRegion("029"), 375f,
                                                    302f, 0);
                                            teach.addActor(image);
                                        }
                                    };
                                    teach(buyItemAtlas, "032", 523f, 190f,
                                            input3, particle_ui_main_tiaozhan);
                                    break;
                                case 8:
                                    GStage.clearAllLayers();
                                    initTitlePage();
                                    keyId = 0;
                                    rankId = 0;
                                    InputListener input4 = new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y,
                                                                 int pointer, int button) {
                                            return true;
                                        }

                                        @Override
                                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                                            int button) {
                                            if (juqing != null) {
                                                juqing.free();
                                                juqing = null;
                                            }
                                            if (tiaozhan != null) {
                                                tiaozhan.free();
                                                tiaozhan = null;
                                            }
                                            GStage.clearAllLayers();
                                            GSound.initMusic("u_bgm.ogg");
                                            GSound.playMusic();
                                            modelType = 2;
                                            // Same path as case 7, but isPkMode is also set and
                                            // the PK room is built instead of the item panel.
                                            isPkMode = true;
                                            if (MyData.gameData.isMusic() == false) {
                                                GSound.pauseMusic();
                                            }
                                            initButtom();
                                            initPkRoom();
                                            initMenuBar();
                                            InputListener input = new InputListener() {
                                                @Override
                                                public boolean touchDown(InputEvent event, float x, float y,
                                                                         int pointer, int button) {
                                                    return true;
                                                }

                                                @Override
                                                public void touchUp(InputEvent event, float x, float y, int pointer,
                                                                    int button) {
                                                    GStage.removeActor(GLayer.top, teach);

                                                    changePkRoomAction();
                                                    // After changePkRoomAction, 0.3 s pass before the
                                                    // tutorial match is set up and the next overlay is
                                                    // shown.
                                                    Action a = Actions
                                                            .sequence(
                                                                    Actions.delay(0.3f),
                                                                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                                        @Override
                                                                        public boolean run(
                                                                                float delta,
                                                                                Actor master) {
                                                                            // Fixed tutorial match: it costs 588 of currency
                                                                            // type 0 and pays 1000. turnpktitle credits gold for
                                                                            // type 0.
                                                                            pkCost = 588;
                                                                            pkCostType = 0;
                                                                            pkGetRward = 1000;
                                                                            if (pkxinxi != null) {
                                                                                pkxinxi.free();
                                                                                pkxinxi = null;
                                                                            }
                                                                            if (tuhaochang != null) {
                                                                                tuhaochang.free();
                                                                                tuhaochang = null;
                                                                            }
                                                                            // Room particles are freed and the map layer is
                                                                            // cleared before the item panel is built.
                                                                            GStage.clearLayer(GLayer.map);

                                                                            keyId = 0;
                                                                            initItem();
                                                                            leftAddition();
                                                                            InputListener input = new InputListener() {
                                                                                @Override
                                                                                public boolean touchDown(InputEvent event, float x,
                                                                                                         float y, int pointer,
                                                                                                         int button) {
                                                                                    return true;
                                                                                }

                                                                                @Override
                                                                                public void touchUp(InputEvent event, float x,
                                                                                                    float y, int pointer, int button) {
                                                                                    isTitle = false;
                                                                                    beginAction(true);
                                                                                }
                                                                            };
                                                                            teach(buyItemAtlas, "017", 602f,
                                                                                    413f, input);
                                                                            return true;
                                                                        }
                                                                    }));
                                                    pkRoomLeft.addAction(a);
                                                }
                                            };
                                            teach(pkRoomAtlas, "6", 42f, 133f, input);

                                            MyImage image = new MyImage(helpAtlas.findRegion("030"), 197f,
                                                    145f, 0);
                                            // The win count in this overlay is a random display
                                            // value from 100000 to 200000, not read from saved
                                            // data.
                                            MyNumber win = new MyNumber(pkRoomAtlas.findRegion("14"), 98f,
                                                    217f, 0, -6f, GTools.getRandom(100000, 200000), 10);
                                            teach.addActor(image);
                                            teach.addActor(win);
                                        }
                                    };
                                    teach(buyItemAtlas, "043", 523f, 294f,
                                            input4, pk_fengMian);
                                    break;
                                default:
                                    isTitle = false;
                                    break;
                            }
                        }
                        // Cleared once the chain has started, so a later popup does not see a
                        // stale unlock.
                        isOpenLock = false;
                        // Popup and mask are removed after the switch; cases 7 and 8 have already
                        // cleared all layers.
                        GStage.removeActor(GLayer.top, titleGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        return true;
                    }
                });
                // The popup shrinks back to 30% in 0.3 s, then run executes.
                SequenceAction act = Actions.sequence(act2, run);
                ScaleToAction act3 = Actions.scaleTo(0, 0, 0.3f);
                System.out.println("type:" + type);
                // The support notice closes differently. The mask is hidden at once, and the popup
                // shrinks to nothing toward an origin picked from intoNotice, keyId and kefuID.
                if (type == 0) {
                    mengban.setPosition(0, 0);
                    titleGroup.setPosition(0, 0);
                    if (!intoNotice) {
                        if (keyId == 0) {
                            if (kefuID != 1) {
                                titleGroup.setOrigin(600f, 310f);
                            } else {
                                titleGroup.setOrigin(175, 440);
                                // kefuID is reset, so (175, 440) is used only for the one close
                                // after it was set to 1.
                                kefuID = 0;
                            }
                        } else if (keyId == 1) {
                            titleGroup.setOrigin(40f, 444f);
                        }
                    } else {
                        titleGroup.setOrigin(746f, 423f);
                    }
                    // This origin overrides the ones above. The flags flip, so it applies to the
                    // first close and after each isShowNoticeXtoTitle request, then not again.
                    if (isShowNoticeXtoTitle || !isnoNoticeXtoTitle) {
                        titleGroup.setOrigin(800f, 440f);
                        isnoNoticeXtoTitle = true;
                        isShowNoticeXtoTitle = false;
                    }
                    mengban.setVisible(false);
                    titleGroup.addAction(Actions.sequence(act3, run));
                } else {
                    // Other types fade the mask to alpha 0.4 over 0.4 s while the popup shrinks.
                    mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
                    titleGroup.addAction(act);
                }
            }
        });
    }

    /**
     * 结算对战结果
     **/
    public void turnpktitle(PkInformation pk, int i, int index) {
        // Settles one PK result. i is the entry's position in the saved PK list, and index
        // multiplies the reward. A loss pays 0, so only the bookkeeping below has an effect.
        int winRward = (pk.isWin() == false) ? 0 : pk.getWinRward();
        // The statistics assets are unloaded here and must be loaded again before that screen is
        // shown next.
        GAssetsManager.unloadTextureAtlas("statistics.pack");
        GAssetsManager.unloadTexture("12.jpg");
        // The reward goes to the currency chosen by pkCostType: 0 is gold, 1 is diamond, and any
        // other value credits nothing. E.g. reward 1000 with index 2 → +2000 gold.
        switch (pkCostType) {
            case 0:
                MyData.gameData.setGold(winRward * index + MyData.gameData.getGold());
                goldNumber = MyData.gameData.getGold();
                goldNum.setNum(goldNumber);
                break;
            case 1:
                MyData.gameData.setDiamond(winRward * index + MyData.gameData.getDiamond());
                diamondNumber = MyData.gameData.getDiamond();
                diamondNum.setNum(diamondNumber);
                break;
        }
        // Unloads the animation that matched the result.
        if (pk.isWin() == false) {
            GAnimationManager.unload("lost");
        } else {
            GAnimationManager.unload("win");
        }
        // The saved size is kept in step with the list by hand. The loop below uses
        // getPkTitleSize() as the list length, so both must drop together.
        MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);

        MyData.gameData.getPkTitle().remove(i);
        // Saved before the panel is refreshed.
        GRecord.writeRecord(0, MyData.gameData);
        // The refresh runs only when the PK title panel is open.
        if (pkTitle != null) {
            pkTitle.remove();
            boolean result = false;
            for (int j = 0; j < MyData.gameData.getPkTitleSize(); j++) {
                PkInformation pk2 = (PkInformation) MyData.gameData.getPkTitle().get(j);
                // Unsettled entries are checked again. Once isReult passes, they are marked and
                // stay settled.
                if (pk2.isResult() == false) {
                    if (isReult(pk2)) {
                        pk2.setResult(true);
                    }
                }

                // result stays true once any entry is settled, so it ends true when at least one
                // is.
                result = (pk2.isResult() == false) ? result : pk2.isResult();
            }
            // With no settled entry left, the pkPoint marker is taken off the right room.
            if (result == false) {
                pkRoomRight.removeActor(pkPoint);
            }
            // Rebuilds the panel from the updated list.
            initPkTitle();
        }
    }
}
