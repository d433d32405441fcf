/*
 * Holds one saved versus match: the opponent's name, head image, score and distance, your own
 * score and distance, the win flag and reward, the time played split into fields, and the wait
 * before the outcome counts as settled. Every field except result is fixed at construction.
 */
package com.norsatia.gdxgame.gameLogic.scene;

/**
 * One PK (versus) match as saved in the game data's PK list: the opponent, both results, when it
 * was played and how long its outcome stays pending (waitTime, in seconds).
 */
public class PkInformation {
    private String opName;      // 对手名字
    private boolean win;        // 是否胜利
    private int opScore;        // 对手分数
    private int opLength;       // 对手距离
    private int headId;         // 对手头像
    private int winRward;       // 胜利奖励
    /**
     * The only field that can change after construction, through setResult.
     */
    private boolean result;     // the outcome is settled (waitTime has passed)
    private int myScore;
    private int myLength;
    /**
     * Time played, kept as separate fields with no year.
     */
    private int month, day, hour, min, second;
    /**
     * Seconds the outcome stays pending after the time played.
     */
    private int waitTime;

    /**
     * Values are stored unchanged with no checks. The many int arguments follow the field order
     * above, so call sites must keep that order.
     */
    public PkInformation(String opName, boolean win, int opScore, int opLength, int headId, int winRward,
            boolean result, int myScore, int myLength, int month, int day, int hour, int min, int second,
            int waitTime) {
        this.opName = opName;
        this.win = win;
        this.opScore = opScore;
        this.opLength = opLength;
        this.headId = headId;
        this.winRward = winRward;
        this.result = result;
        this.myScore = myScore;
        this.myLength = myLength;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.second = second;
        this.waitTime = waitTime;
    }

    public String getOpName() {
        return opName;
    }

    public boolean isWin() {
        return win;
    }

    public int getOpScore() {
        return opScore;
    }

    public int getOpLength() {
        return opLength;
    }

    public int getHeadId() {
        return headId;
    }

    public int getWinRward() {
        return winRward;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Marks the match settled once its wait is over.
     */
    public void setResult(boolean result) {
        this.result = result;
    }

    public int getMyScore() {
        return myScore;
    }

    public int getMyLength() {
        return myLength;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }

    public int getWaitTime() {
        return waitTime;
    }
}
