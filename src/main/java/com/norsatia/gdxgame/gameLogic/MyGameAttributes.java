/*
 * Collects a role's skill effects into one object: each setEquip call turns on the flag for one
 * skill id and, for skills that carry a figure, stores that figure beside it, while score and coin
 * skills add their percent into running totals. Callers pass in every skill id a role has, and the
 * run then reads the flags through the is… getters and the figures through the get… getters.
 * Within setEquip a flag only ever goes from false to true; only the public setters turn one back.
 */
package com.norsatia.gdxgame.gameLogic;

/**
 * The abilities that skills give. A MyRole gets them from its skills through setEquip; the game
 * data (MyGameData) holds the ones in force for a run, worked out again from role, mount and pet
 * at each start, so they are not saved. Skill ids are the keys of MyData.roleSkillData.
 */
public class MyGameAttributes {
    /**
     * One flag per skill with an on/off effect; each starts false, and setEquip is the only method
     * here that sets one from a skill id. The trailing number on each line is the id that sets it.
     */
    private boolean canGilde;           // 0 滑翔
    private boolean canJumpThice;       // 1 三段跳
    private boolean canJumpFour;        // 2 四段跳
    private boolean reBrith;            // 3 死亡复活
    private boolean changeGold;         // 4 点石成金
    private boolean fastGoSky;          // 5 快速奖励
    private boolean timeSpaceBig;       // 6 自动巨人
    private boolean openShield;         // 7 开局护盾
    private boolean openFly;            // 8 开局冲刺
    private boolean interceptMissile;   // 12 拦截加分
    private boolean rushAdd;            // 13 冲刺加分
    private boolean killEnemyAdd;       // 14 踩怪翻倍
    private boolean bouns;              // 18 Bouns强化
    private boolean flyCionAdd;         // 23 飞币翻倍

    /**
     * Figures that belong to the flags above; each stays 0 until its skill is given, so read the
     * flag before trusting the figure. setEquip writes 300, 1000, 1000, 1, 2 and 1 into these
     * fields, in field order.
     */
    private int openFlyLength;
    private int interceptMissileNum;
    private int rushAddNum;
    private int killEnemyMultiple;
    private int bounsMultiple;
    private int flyCionAddNum;

    /**
     * Running totals in percent: unlike the flags, giving the same coin or score skill twice adds
     * its figure twice.
     */
    private int coinPercentEquip;       // 28-33 金币加成
    private int scorePercentEquip;      // 24-27 分数加成

    /** The coin bonus (percent) of skills 28 to 33. */
    private static final int[] COIN_PERCENT = {15, 25, 40, 50, 65, 75};

    /**
     * Gives the ability of one skill. Score skills 24-27 add (id - 24) * 5 percent and coin skills
     * 28-33 add 15, 25, 40, 50, 65 or 75 percent, the figures that the role panel shows for them.
     * Ids with no ability (the passive 9-11, 15-17, 19-22, and 34-36) give nothing here.
     */
    public void setEquip(int skillId) {
        // Negative ids and ids above 36 behave like the passive ones: default finds them in
        // neither range and changes nothing.
        switch (skillId) {
            case 0:
                canGilde = true;
                break;
            case 1:
                canJumpThice = true;
                break;
            case 2:
                canJumpFour = true;
                break;
            case 3:
                reBrith = true;
                break;
            case 4:
                changeGold = true;
                break;
            case 5:
                fastGoSky = true;
                break;
            case 6:
                timeSpaceBig = true;
                break;
            case 7:
                openShield = true;
                break;
            case 8:
                openFly = true;
                // The flag and its figure are set together here; setOpenFly alone leaves
                // openFlyLength at 0 unless setOpenFlyLength is also called.
                openFlyLength = 300;
                break;
            case 12:
                interceptMissile = true;
                interceptMissileNum = 1000;
                break;
            case 13:
                rushAdd = true;
                rushAddNum = 1000;
                break;
            case 14:
                killEnemyAdd = true;
                killEnemyMultiple = 1;
                break;
            case 18:
                bouns = true;
                bounsMultiple = 2;
                break;
            case 23:
                flyCionAdd = true;
                flyCionAddNum = 1;
                break;
            default:
                // The two ranges do not overlap, so each id adds to at most one total.
                if (skillId >= 24 && skillId <= 27) {
                    // Skill 24 adds 0, 25 adds 5 and 27 adds 15, so skills 25 and 27 together give
                    // 20.
                    scorePercentEquip += (skillId - 24) * 5;
                } else if (skillId >= 28 && skillId <= 33) {
                    // The range check above keeps the index within 0..5 of COIN_PERCENT; skill 30
                    // reads index 2 and adds 40.
                    coinPercentEquip += COIN_PERCENT[skillId - 28];
                }
                break;
        }
    }

    /**
     * The sum of every coin skill given so far, or 0 if there were none; skills 28 and 33 together
     * give 90.
     */
    public int getCoinPercentEquip() {
        return coinPercentEquip;
    }

    public int getScorePercentEquip() {
        return scorePercentEquip;
    }

    public boolean isCanGilde() {
        return canGilde;
    }

    public void setCanGilde(boolean canGilde) {
        this.canGilde = canGilde;
    }

    public boolean isCanJumpThice() {
        return canJumpThice;
    }

    public void setCanJumpThice(boolean canJumpThice) {
        this.canJumpThice = canJumpThice;
    }

    public boolean isCanJumpFour() {
        return canJumpFour;
    }

    public void setCanJumpFour(boolean canJumpFour) {
        this.canJumpFour = canJumpFour;
    }

    public boolean isReBrith() {
        return reBrith;
    }

    public void setReBrith(boolean reBrith) {
        this.reBrith = reBrith;
    }

    public boolean isChangeGold() {
        return changeGold;
    }

    public void setChangeGold(boolean changeGold) {
        this.changeGold = changeGold;
    }

    public boolean isFastGoSky() {
        return fastGoSky;
    }

    public void setFastGoSky(boolean fastGoSky) {
        this.fastGoSky = fastGoSky;
    }

    public boolean isTimeSpaceBig() {
        return timeSpaceBig;
    }

    public void setTimeSpaceBig(boolean timeSpaceBig) {
        this.timeSpaceBig = timeSpaceBig;
    }

    public boolean isOpenShield() {
        return openShield;
    }

    public void setOpenShield(boolean openShield) {
        this.openShield = openShield;
    }

    public boolean isOpenFly() {
        return openFly;
    }

    public void setOpenFly(boolean openFly) {
        this.openFly = openFly;
    }

    public boolean isInterceptMissile() {
        return interceptMissile;
    }

    public void setInterceptMissile(boolean interceptMissile) {
        this.interceptMissile = interceptMissile;
    }

    public boolean isRushAdd() {
        return rushAdd;
    }

    public void setRushAdd(boolean rushAdd) {
        this.rushAdd = rushAdd;
    }

    public boolean isKillEnemyAdd() {
        return killEnemyAdd;
    }

    public void setKillEnemyAdd(boolean killEnemyAdd) {
        this.killEnemyAdd = killEnemyAdd;
    }

    public boolean isBouns() {
        return bouns;
    }

    public void setBouns(boolean bouns) {
        this.bouns = bouns;
    }

    public boolean isFlyCionAdd() {
        return flyCionAdd;
    }

    public void setFlyCionAdd(boolean flyCionAdd) {
        this.flyCionAdd = flyCionAdd;
    }

    /**
     * 0 until skill 8 is given, then 300 unless the setter changes it.
     */
    public int getOpenFlyLength() {
        return openFlyLength;
    }

    public void setOpenFlyLength(int openFlyLength) {
        this.openFlyLength = openFlyLength;
    }

    public int getInterceptMissileNum() {
        return interceptMissileNum;
    }

    public void setInterceptMissileNum(int interceptMissileNum) {
        this.interceptMissileNum = interceptMissileNum;
    }

    public int getRushAddNum() {
        return rushAddNum;
    }

    public void setRushAddNum(int rushAddNum) {
        this.rushAddNum = rushAddNum;
    }

    public int getKillEnemyMultiple() {
        return killEnemyMultiple;
    }

    public void setKillEnemyMultiple(int killEnemyMultiple) {
        this.killEnemyMultiple = killEnemyMultiple;
    }

    public int getBounsMultiple() {
        return bounsMultiple;
    }

    public void setBounsMultiple(int bounsMultiple) {
        this.bounsMultiple = bounsMultiple;
    }

    public int getFlyCionAddNum() {
        return flyCionAddNum;
    }

    public void setFlyCionAddNum(int flyCionAddNum) {
        this.flyCionAddNum = flyCionAddNum;
    }
}
