/*
 * Fixed data for one playable role, held in plain fields that the constructor fills and getters
 * read. MyRole takes the name, costs, level cap, skill lists and level table from this object when
 * it builds a role, and it reads a row of the table again on each setLevelData call.
 */
package com.norsatia.gdxgame.gameLogic;

public class MyRoleData {
	/** 主角固有属性  */
	private String name;		// 姓名
	private int id;				// 主键ID
	private String info;		// 简介
	private int buyCost;		// 购买花费			
	private int levelMax;		// 最高等级
	private int flyGoldAdd;		// 飞翔时增加的金币
	private int enemyKillIncrement; // 每吃一个怪物增加的倍率
	
	// roleLevelData数组组成 | 每行等级一个数组
	// 1 1		2 2			3 3			4 4			5 5			6 6			7 7			8 8			9 9			10 10
	// currLevel currCoinP% currScoreP% currMagnetT currGoldF currPowerT currRushT currEscalatorT currUpCost currUpCostType
	private float[][] roleLevelData; // 主角各级别变化数据(此可变数据与等级相关)
	
	private boolean canGlide;				// 是否可以滑翔(默认为false)
	private boolean canJumpThrice;			// 是否能三段跳(默认为false)
	
	private int[] advance;		// 升阶信息

	/**
	 * MyRole picks one of these four lists by its equipPack argument, 0 to 3, and passes each
	 * entry of that list to setEquip in order.
	 */
	private int[] skill0; // 升级技能
	private int[] skill1; // 可飞试用技能
	private int[] skill2; // 闪耀试用技能
	private int[] skill3; // 主角专用技能
	
	/**
	 * Arrays are stored as passed, not copied, so the level table and skill lists stay shared with
	 * the caller.
	 */
	public MyRoleData(String name, int id, String info, int buyCost, int levelMax, int flyGoldAdd, int enemyKillIncrement,
			float[][] roleLevelData, boolean canGlide, boolean canJumpThrice,
			int padd1, int padd2, int[] advance, int[] skill0, int[] skill1, int[] skill2, int[] skill3) {
		super();
		this.name = name;
		this.id = id;
		this.info = info;
		this.buyCost = buyCost;
		this.levelMax = levelMax;
		this.flyGoldAdd = flyGoldAdd;
		this.enemyKillIncrement = enemyKillIncrement;
		this.roleLevelData = roleLevelData;
		this.canGlide = canGlide;
		this.canJumpThrice = canJumpThrice;
		this.advance = advance;
		this.skill0 = skill0;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
	}

	public int[] getAdvance() {
		return advance;
	}
	public int getBuyCost() {
		return buyCost;
	}
	public int getEnemyKillIncrement() {
		return enemyKillIncrement;
	}
	public int getFlyGoldAdd() {
		return flyGoldAdd;
	}
	/**
	 * Same value as getFlyGoldAdd: both read flyGoldAdd.
	 */
	public int getGoldValue() {
		return flyGoldAdd;
	}
	public int getId() {
		return id;
	}
	public String getInfo() {
		return info;
	}
	public int getLevelMax() {
		return levelMax;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the stored table itself. MyRole.setLevelData reads row level-1, columns 1 to 9, so
	 * each row needs at least 10 entries and every level from 1 up to the maximum needs a row.
	 */
	public float[][] getRoleLevelData() {
		return roleLevelData;
	}
	public int[] getSkill0() {
		return skill0;
	}
	public int[] getSkill1() {
		return skill1;
	}
	public int[] getSkill2() {
		return skill2;
	}
	public int[] getSkill3() {
		return skill3;
	}
	public boolean isCanGlide() {
		return canGlide;
	}
	public boolean isCanJumpThrice() {
		return canJumpThrice;
	}
	public void setAdvance(int[] advance) {
		this.advance = advance;
	}
	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}
	public void setCanGlide(boolean canGlide) {
		this.canGlide = canGlide;
	}
	public void setCanJumpThrice(boolean canJumpThrice) {
		this.canJumpThrice = canJumpThrice;
	}
	public void setEnemyKillIncrement(int enemyKillIncrement) {
		this.enemyKillIncrement = enemyKillIncrement;
	}
	public void setFlyGoldAdd(int flyGoldAdd) {
		this.flyGoldAdd = flyGoldAdd;
	}
	/**
	 * Writes the same flyGoldAdd field that setFlyGoldAdd writes.
	 */
	public void setGoldValue(int goldValue) {
		this.flyGoldAdd = goldValue;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRoleLevelData(float[][] roleLevelData) {
		this.roleLevelData = roleLevelData;
	}
	public void setSkill0(int[] skill0) {
		this.skill0 = skill0;
	}
	public void setSkill1(int[] skill1) {
		this.skill1 = skill1;
	}
	public void setSkill2(int[] skill2) {
		this.skill2 = skill2;
	}
	public void setSkill3(int[] skill3) {
		this.skill3 = skill3;
	}
	
	
	
}
