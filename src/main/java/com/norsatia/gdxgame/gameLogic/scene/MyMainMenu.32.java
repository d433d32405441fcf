package com.norsatia.gdxgame.gameLogic.scene;

import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.TimeCount;
import java.util.Calendar;

public class MyMainMenu extends GScreen{

	public static TimeCount timeCount;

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
}
