package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyMainMenu extends GScreen {

	private GGroupEx shop;// 商店
	public static int modelType;// 模式类型 2=红包模式
	private GGroupEx shopjl;// 商店
	public static boolean isLogin = true;
	private int choujiangIndex;// 抽奖索引
	private boolean isChouIng;
	private boolean isChouIngf;
	private GParticleSprite roleImgParticleSprite;
	private GParticleSprite goldLight;
	private GParticleSprite starFall;// 飘落的星星
	private GParticleSprite pebbleLight;// 鹅卵石光芒
	private GParticleSprite pointhelo;
	private GParticleSprite particleChoice;
	private GParticleSprite particle_add1;
	private GParticleSprite particle_add2;
	private GParticleSprite particle_add3;

	private GParticleSprite juqing;// 剧情
	private GParticleSprite tiaozhan;// 挑战
	private GParticleSprite chonghwudan;
	private GParticleSprite pkmoshi;// PK模式
	private GParticleSprite quanMingPk;// 全民PK
	private GParticleSprite mapSuo;// 关卡锁
	private GParticleSprite libao1;// 礼包1字
	private GParticleSprite libao2;// 礼包2字
	private GParticleSprite haohualibaoSprite1;// 豪华礼包字
	private GParticleSprite haohualibaoSprite;
	private GParticleSprite xinshou;// 新手
	private GParticleSprite yun_daiji1;// 云朵
	private GParticleSprite yun_daiji2;// 云朵
	private GParticleSprite yun_daiji3;// 云朵
	private GParticleSprite yun_daiji4;// 云朵
	private GParticleSprite yun_daiji5;// 云朵
	private GParticleSprite yunsankai;// 云散开
	private GParticleSprite xinzuoP1;// 星座1
	private GParticleSprite xinzuoP2;// 星座2
	private GParticleSprite xinzuoP3;// 星座3
	private GParticleSprite xinzuoP4;// 星座4
	private GParticleSprite tiYanLibao;// 体验礼包
	private GParticleSprite libaoShangCheng;// 礼包商城
	private GParticleSprite saleZheKou;// 优惠折扣
	private GParticleSprite xianshiSale;// 限时优惠
	private GParticleSprite saleLibao;// 商城礼包
	private GParticleSprite tuhaochang;// 土豪场字
	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;
	private GParticleSprite quanS2;
	private GParticleSprite quanS1;
	private GParticleSprite pkxinxi;// pk信息
	private GParticleSprite beginanniu;// 开始按钮
	private GParticleSprite fanhuianniu;// 返回按钮
	private GParticleSprite petbg;// 宠物宝宝
	private GParticleSprite petbg1;// 宠物宝宝1
	private GParticleSprite xunbaopsSprite;

	private GParticleSprite lijigoumai;

	private GParticleSprite suo;// 锁

	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;
	public static boolean isChaseHongbao;// 是否在红包模式
	public static BitmapFont buyFont;
	private Group shopBase;
	private Group shopBasejl;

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
}
