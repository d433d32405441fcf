/*
 * Represents one owned mount at a given level. Its fixed traits are copied from the MyMountData
 * found in MyData.mountData by id, and one row of that data's level table is unpacked into typed
 * fields. setLevelData is the way to change level with those fields kept in step; setLevel only
 * changes the stored number. The setters change this object's copies only and never write back to
 * the shared MyMountData.
 */
package com.norsatia.gdxgame.gameLogic;

public class MyMount {
    private int id;
    private String name;
    private int buyCost;
    private int levelMax;
    private int enemyKillIncrement;
    private boolean fiveBonus;//五连加成数值
    private boolean openFly;//开启飞行
    /**
     * Source of the level table; its row for the current level feeds every level-dependent field.
     */
    private MyMountData mountData;
    private int level;
    private int coinPercent;
    private int scorePercent;
    private float magnetTime;
    private int goldFrequently;
    private float powerTime;
    private float rushTime;
    private float escalatorTime;
    private int upCost;
    private int upCostType;


    /**
     * Level is 1-based, because setLevelData reads row level-1.
     */
    public MyMount(int id,int level){
        this.id = id;
        this.mountData = MyData.mountData.get(id);
        this.name = mountData.getName();
        this.buyCost = mountData.getBuyCost();
        this.levelMax = mountData.getLevelMax();
        this.enemyKillIncrement = mountData.getEnemyKillIncrement();
        this.fiveBonus = mountData.isFiveBonus();
        this.openFly = mountData.isOpenFly();
        this.setLevelData(level);

    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MyMountData getMountData() {
        return mountData;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Reads row level-1 of the level table, columns 1 to 9 in turn; column 0 is not read. Level 3
     * reads row 2, for example. A level below 1 or past the last row throws
     * ArrayIndexOutOfBoundsException. The int fields truncate the float value, so 12.9 becomes 12.
     */
    public void setLevelData(int level) {
        this.level = level;
        this.coinPercent = (int)mountData.getMountLevelData()[level-1][1];
        this.scorePercent = (int)mountData.getMountLevelData()[level-1][2];
        this.magnetTime = mountData.getMountLevelData()[level-1][3];
        this.goldFrequently = (int)mountData.getMountLevelData()[level-1][4];
        this.powerTime = mountData.getMountLevelData()[level-1][5];
        this.rushTime = mountData.getMountLevelData()[level-1][6];
        this.escalatorTime = mountData.getMountLevelData()[level-1][7];
        //upCost一定是int数据类型
        this.upCost = (int)mountData.getMountLevelData()[level-1][8];
        //upCostType一定是int数据类型
        this.upCostType = (int)mountData.getMountLevelData()[level-1][9];
    }

    /**
     * Changes only the number; coin, score, timing and cost fields keep the values of the previous
     * level until setLevelData is called.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getBuyCost() {
        return buyCost;
    }

    public void setBuyCost(int buyCost) {
        this.buyCost = buyCost;
    }

    public int getLevelMax() {
        return levelMax;
    }

    public void setLevelMax(int levelMax) {
        this.levelMax = levelMax;
    }

    public int getEnemyKillIncrement() {
        return enemyKillIncrement;
    }

    public void setEnemyKillIncrement(int enemyKillIncrement) {
        this.enemyKillIncrement = enemyKillIncrement;
    }

    public boolean isFiveBonus() {
        return fiveBonus;
    }

    public void setFiveBonus(boolean fiveBonus) {
        this.fiveBonus = fiveBonus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replacing the data does not refresh any copied field; only the next setLevelData reads the
     * new table.
     */
    public void setMountData(MyMountData mountData) {
        this.mountData = mountData;
    }

    public void setOpenFly(boolean openFly) {
        this.openFly = openFly;
    }

    public boolean isOpenFly() {
        return openFly;
    }

    public int getCoinPercent() {
        return coinPercent;
    }

    public int getScorePercent() {
        return scorePercent;
    }

    public float getMagnetTime() {
        return magnetTime;
    }

    public int getGoldFrequently() {
        return goldFrequently;
    }

    public float getPowerTime() {
        return powerTime;
    }

    public float getRushTime() {
        return rushTime;
    }

    public float getEscalatorTime() {
        return escalatorTime;
    }

    public int getUpCost() {
        return upCost;
    }

    public int getUpCostType() {
        return upCostType;
    }

    public void setCoinPercent(int coinPercent) {
        this.coinPercent = coinPercent;
    }

    public void setScorePercent(int scorePercent) {
        this.scorePercent = scorePercent;
    }

    public void setMagnetTime(float magnetTime) {
        this.magnetTime = magnetTime;
    }

    public void setGoldFrequently(int goldFrequently) {
        this.goldFrequently = goldFrequently;
    }

    public void setPowerTime(float powerTime) {
        this.powerTime = powerTime;
    }

    public void setRushTime(float rushTime) {
        this.rushTime = rushTime;
    }

    public void setEscalatorTime(float escalatorTime) {
        this.escalatorTime = escalatorTime;
    }

    public void setUpCost(int upCost) {
        this.upCost = upCost;
    }

    public void setUpCostType(int upCostType) {
        this.upCostType = upCostType;
    }
}
