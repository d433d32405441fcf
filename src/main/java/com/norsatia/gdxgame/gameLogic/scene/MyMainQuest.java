/*
 * Immutable record of one main quest's definition: all values are set once in the constructor and
 * only read back through getters, with no checks on them.
 */
package com.norsatia.gdxgame.gameLogic.scene;

/**
 * One main quest, an entry of MyData.MainQuestData by quest id: what to do (type and target) and
 * what it pays (gold and one reward of a kind).
 */
public class MyMainQuest {
    private int type;           // 任务类型
    private int target;         // 目标数值
    private int goldNum;        // 奖励金币
    private int rewardsType;    // 奖励种类
    private int rewardsNum;     // 奖励数量
    private String info;        // 任务说明

    /**
     * Arguments are stored as given, in the order type, target, gold, reward kind, reward count
     * and text.
     */
    public MyMainQuest(int type, int target, int goldNum, int rewardsType, int rewardsNum, String info) {
        this.type = type;
        this.target = target;
        this.goldNum = goldNum;
        this.rewardsType = rewardsType;
        this.rewardsNum = rewardsNum;
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public int getTarget() {
        return target;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public int getRewardsType() {
        return rewardsType;
    }

    public int getRewardsNum() {
        return rewardsNum;
    }

    public String getInfo() {
        return info;
    }
}
