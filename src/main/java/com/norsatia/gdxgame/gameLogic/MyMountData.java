/*
 * Holds the fixed description of one mount type: name, description text, purchase cost, image size
 * and a float table with one row per level. It is filled by the constructor and read by MyMount.
 * buyCostType is not a constructor argument, so it stays 0 until setBuyCostType is called.
 */
package com.norsatia.gdxgame.gameLogic;

public class MyMountData {
    private String name;
    private int id;
    private String info; //简介（用于坐骑选择界面说明）
    private int levelMax;
    private boolean fiveBonus;//五连加成数值
    private boolean openFly;//开启飞行
    /**
     * Row level-1 holds one level; MyMount reads columns 1-9 as coin percent, score percent,
     * magnet time, gold frequency, power time, rush time, escalator time, upgrade cost and upgrade
     * cost type.
     */
    private float[][] mountLevelData;
    private int w;//坐骑图案宽度
    private int h;//坐骑图案高度
    private int buyCost;//坐骑购买所需钱
    private int buyCostType;//坐骑购买所需钱种类
    private int enemyKillIncrement;//敌人消灭数量增加（%率表示，无需乘以100）


    /**
     * Argument order differs from field order: enemyKillIncrement comes before openFly, and w and
     * h come after buyCost.
     */
    public MyMountData(String name, int id, String info, int levelMax,
                           boolean fiveBonus, int enemyKillIncrement,boolean openFly, int buyCost,
                       int w, int h,float[][] mountLevelData) {
        this.name = name;
        this.id = id;
        this.info = info;
        this.levelMax = levelMax;
        this.fiveBonus = fiveBonus;
        this.enemyKillIncrement = enemyKillIncrement;
        this.openFly = openFly;
        this.buyCost = buyCost;
        this.w = w;
        this.h = h;
        // The table is kept by reference, so the caller's array and this object share the same
        // rows.
        this.mountLevelData = mountLevelData;
    }

    public String getName() {
        return name;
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

    public boolean isFiveBonus() {
        return fiveBonus;
    }

    public boolean isOpenFly() {
        return openFly;
    }

    /**
     * Returns the stored array itself; any edit to it changes every MyMount that reads this data.
     */
    public float[][] getMountLevelData() {
        return mountLevelData;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getBuyCost() {
        return buyCost;
    }

    public int getBuyCostType() {
        return buyCostType;
    }

    public int getEnemyKillIncrement() {
        return enemyKillIncrement;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setFiveBonus(boolean fiveBonus) {
        this.fiveBonus = fiveBonus;
    }

    public void setOpenFly(boolean openFly) {
        this.openFly = openFly;
    }

    public void setMountLevelData(float[][] mountLevelData) {
        this.mountLevelData = mountLevelData;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setBuyCost(int buyCost) {
        this.buyCost = buyCost;
    }

    public void setBuyCostType(int buyCostType) {
        this.buyCostType = buyCostType;
    }

    public void setEnemyKillIncrement(int enemyKillIncrement) {
        this.enemyKillIncrement = enemyKillIncrement;
    }
}
