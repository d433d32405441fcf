/*
 * Turns rows of ranking strings into QualifyingData entries held in a static array.
 */
package com.norsatia.gdxgame.gameLogic.scene;

public class UpDataQualifyingData {
	static class QualifyingData {
		private String playerName;//玩家名
		private String qualifyingTopScore;//得分
		private String qualifyingRanking;//名次
		private String headId;

		public String getHeadId() {
			return headId;
		}
		public String getPlayerName() {
			return playerName;
		}
		public String getQualifyingRanking() {
			return qualifyingRanking;
		}
		public String getQualifyingTopScore() {
			return qualifyingTopScore;
		}
		public void setHeadId(String headId) {
			this.headId = headId;
		}
		public void setPlayerName(String playerName) {
			this.playerName = playerName;
		}
		public void setQualifyingRanking(String qualifyingRanking) {
			this.qualifyingRanking = qualifyingRanking;
		}
		public void setQualifyingTopScore(String qualifyingTopScore) {
			this.qualifyingTopScore = qualifyingTopScore;
		}	
	}
	/** 排行榜数据 */
	public static QualifyingData[] qualifyingPwsDatas;

	/**
	 * Builds one entry per row when there is at least one row; empty input keeps the previous
	 * array. Rows with fewer than three columns get "null", "0" and head "1". qualifyingRanking is
	 * not set here. A head id that parseInt rejects throws NumberFormatException.
	 */
	public static void upDataPw(String[][] dbData){
		int maxid=0;
		for(int i=0;i<dbData.length;i++){
			maxid++;
		}
		if(maxid!=0){
			qualifyingPwsDatas=new QualifyingData[maxid];
			for(int i=0;i<qualifyingPwsDatas.length;i++){

				qualifyingPwsDatas[i]=new QualifyingData();
				qualifyingPwsDatas[i].setPlayerName(dbData[i].length>2?dbData[i][0]:"null");
				qualifyingPwsDatas[i].setQualifyingTopScore(dbData[i].length>2?dbData[i][1]:"0");
				// The head id is clamped to 1..7; e.g. "0" becomes 1 and "9" becomes 7.
				qualifyingPwsDatas[i].setHeadId(Math.max(1, Integer.parseInt((dbData[i].length>2?dbData[i][2]:"1"))) + "");
				if(Integer.parseInt(qualifyingPwsDatas[i].getHeadId())>7){
					qualifyingPwsDatas[i].setHeadId("7");
				}
			}
		}
	}
}
