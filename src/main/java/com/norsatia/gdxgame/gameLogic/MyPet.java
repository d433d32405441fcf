/*
 * One read-only pet record: the constructor sets every figure once, and getters only read them
 * back; nothing here changes or combines them.
 */
package com.norsatia.gdxgame.gameLogic;

/**
 * Fixed definition of one pet (bosses share the table), an entry of MyData.petData by id.
 */
public class MyPet {
    private int id;
    private String name;            // 动画包名，也是图片名的开头
    private String info;            // 简介（宠物界面说明）
    private int lv;
    private int star;
    /**
     * An int, not a boolean: the note gives 0 and 1, and any other number is stored unchecked.
     */
    private int canFly;             // 0 地面，1 飞行
    private int goldFlyAdd;         // 飞行金币加成
    private int coinPercent;        // 金币加成比例
    private int scorePercent;       // 分数加成比例
    /**
     * The four times are floats and the other figures are ints, stored exactly as passed in, with
     * no range check.
     */
    private float magnetTime;       // 磁铁延长时间
    private float powerTime;        // 狂暴延长时间
    private float rushTime;         // 变形时间
    private float escalatorTime;    // 扶梯延长时间

    /**
     * Values are stored in parameter order; with thirteen positional values, swapping two ints or
     * two floats still compiles.
     */
    public MyPet(int id, String name, String info, int lv, int star, int canFly, int goldFlyAdd,
            int coinPercent, int scorePercent, float magnetTime, float powerTime, float rushTime,
            float escalatorTime) {
        this.id = id;
        this.name = name;
        this.info = info;
        this.lv = lv;
        this.star = star;
        this.canFly = canFly;
        this.goldFlyAdd = goldFlyAdd;
        this.coinPercent = coinPercent;
        this.scorePercent = scorePercent;
        this.magnetTime = magnetTime;
        this.powerTime = powerTime;
        this.rushTime = rushTime;
        this.escalatorTime = escalatorTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getLv() {
        return lv;
    }

    public int getStar() {
        return star;
    }

    public int getCanFly() {
        return canFly;
    }

    public int getGoldFlyAdd() {
        return goldFlyAdd;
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

    public float getPowerTime() {
        return powerTime;
    }

    public float getRushTime() {
        return rushTime;
    }

    public float getEscalatorTime() {
        return escalatorTime;
    }
}
