/*
 * Player role built from the shared role table. The constructor copies the fixed values of the
 * MyRoleData for its id, equips one of that data's four skill lists and loads the bonuses for the
 * given level. setLevelData is the only method that reloads bonuses from the table; the other
 * setters each change one field and leave roleData alone.
 */
package com.norsatia.gdxgame.gameLogic;

public class MyRole extends MyGameAttributes{
	public final static byte ROLE_ZERO = 0;
	public final static byte ROLE_BERIA = 1;
	public final static byte ROLE_SAGA = 2;
	private MyRoleData roleData;

	private int id;				// 见MyRoleData ID说明
	private int level;				// 当前级别
	private String name;			// 姓名
	private int buyCost;			// 购买花费
	private int levelMax;			// 最大级别

	private int coinPercent;		// 金币加成比例
	private int scorePercent;		// 分数加成比例
	private float magnetTime;		// 磁铁延长时间
	private int goldFrequently;		// 宝箱金币出现概率
	private float powerTime;		// 狂暴延长时间
	private float rushTime;			// 变形时间
	private float escalatorTime;	// 扶梯延长时间

	private int upCost;				// 升级花费
	private int upCostType;			// 升级花费类型

	public MyRole(int id, int level, int equipPack) {
		this.id = id;
		// Runs first because every value below, including the skill lists, is read from this
		// entry.
		roleData = MyData.roleData.get(id);
		name = roleData.getName();
		buyCost = roleData.getBuyCost();
		levelMax = roleData.getLevelMax();
		// equipPack 0 to 3 picks skill0 to skill3 and passes each entry to setEquip in order; any
		// other value equips nothing.
		switch (equipPack) {
		case 0:
			for (int i = 0; i < roleData.getSkill0().length; i++) {
				setEquip(roleData.getSkill0()[i]);
			}
			break;
		case 1:
			for (int i = 0; i < roleData.getSkill1().length; i++) {
				setEquip(roleData.getSkill1()[i]);
			}
			break;
		case 2:
			for (int i = 0; i < roleData.getSkill2().length; i++) {
				setEquip(roleData.getSkill2()[i]);
			}
			break;
		case 3:
			for (int i = 0; i < roleData.getSkill3().length; i++) {
				setEquip(roleData.getSkill3()[i]);
			}
			break;
		default:
			break;
		}
		// Must come after roleData is set, since it reads roleData's level table.
		setLevelData(level);
	}

	public int getBuyCost() {
		return buyCost;
	}
	public int getCoinPercent() {
		return coinPercent;
	}
	public float getEscalatorTime() {
		return escalatorTime;
	}
	public int getGoldFrequently() {
		return goldFrequently;
	}
	public int getId() {
		return id;
	}
	public int getLevel() {
		return level;
	}
	public int getLevelMax() {
		return levelMax;
	}
	public float getMagnetTime() {
		return magnetTime;
	}
	public String getName() {
		return name;
	}
	public float getPowerTime() {
		return powerTime;
	}
	public MyRoleData getRoleData() {
		return roleData;
	}
	public float getRushTime() {
		return rushTime;
	}
	public int getScorePercent() {
		return scorePercent;
	}
	public int getUpCost() {
		return upCost;
	}
	public int getUpCostType() {
		return upCostType;
	}
	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}
	public void setCoinPercent(int coinPercent) {
		this.coinPercent = coinPercent;
	}
	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}
	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Changes only the stored level; the bonuses keep the values from the last setLevelData call.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	/**
	 * Reads row level-1, so level runs from 1 to the number of rows, and level 0 or a level past
	 * the last row throws. Column 0 is skipped and columns 1 to 9 fill the nine fields; the int
	 * fields are truncated, so 12.9 becomes 12.
	 */
	public void setLevelData(int level) {
		this.level = level;
		coinPercent = (int)roleData.getRoleLevelData()[level - 1][1];
		scorePercent = (int)roleData.getRoleLevelData()[level - 1][2];
		magnetTime = roleData.getRoleLevelData()[level - 1][3];
		goldFrequently = (int)roleData.getRoleLevelData()[level - 1][4];
		powerTime = roleData.getRoleLevelData()[level - 1][5];
		rushTime = roleData.getRoleLevelData()[level - 1][6];
		escalatorTime = roleData.getRoleLevelData()[level - 1][7];
		upCost = (int)roleData.getRoleLevelData()[level - 1][8];
		upCostType = (int)roleData.getRoleLevelData()[level - 1][9];
	}

	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}
	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}
	public void setRoleData(MyRoleData roleData) {
		this.roleData = roleData;
	}
	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}
	public void setScorePercent(int scorePercent) {
		this.scorePercent = scorePercent;
	}
	public void setUpCost(int upCost) {
		this.upCost = upCost;
	}
	public void setUpCostType(int upCostType) {
		this.upCostType = upCostType;
	}



}
