/*
 * Runs a countdown on its own thread, subtracting real elapsed wall-clock time every 10 ms tick
 * while not stopped. left and stop are volatile because the game thread reads getTime and calls
 * setStop while this thread writes them. Power grants are posted to the render thread with
 * Gdx.app.postRunnable, so MyData is only changed there.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.Gdx;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;

/**
 * A countdown run on its own thread (new Thread(timeCount).start()). It counts the clock down
 * from its start, in steps of 10 ms, while it is not stopped. The power countdown
 * (MyMainMenu.timeCount) never ends: each time it reaches zero it gives one power point, up to
 * 5, sets MyMainMenu.powerAdd for the menu to show it, and starts the period again; it ends
 * when another countdown takes its place. Any other countdown (the sale timer) stays at zero
 * and ends there.
 */
public class TimeCount implements Runnable {
    /** The power that the countdown refills up to. */
    private static final int MAX_POWER = 5;
    /**
     * Sleep between ticks in ms. The amount subtracted is the measured elapsed time, not STEP, so
     * a late wake-up does not slow the clock.
     */
    private static final long STEP = 10;

    private final long period;
    private volatile long left;
    private volatile boolean stop;

    /** A start below zero (time left from a cycle that ended offline) counts into the next period. */
    public TimeCount(Clock start, long periodSeconds) {
        period = periodSeconds * 1000;
        long l = start.millis;
        // Adds whole periods until the value is non-negative: with a 300 s period, a start of
        // -420000 ms becomes 180000. periodSeconds must be positive for this loop to end.
        while (l < 0) {
            l += period;
        }
        left = l;
    }

    /** The time left. */
    public Clock getTime() {
        return new Clock(left);
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void run() {
        long last = System.currentTimeMillis();
        boolean wasPower = false;
        while (true) {
            try {
                Thread.sleep(STEP);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            if (!stop) {
                // Clamped so left never goes below zero. last moves on even while stopped, so the
                // paused span is not charged on resume.
                left = Math.max(0, left - (now - last));
            }
            last = now;
            // Identity check against the menu's current countdown. Once this thread has been the
            // power counter and is replaced, it returns.
            boolean power = MyMainMenu.timeCount == this;
            if (wasPower && !power) {
                return;
            }
            wasPower = power;
            if (left == 0) {
                if (!power) {
                    return;
                }
                // The period restarts here, on this thread, while the grant itself is queued for
                // the render thread.
                left = period;
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (MyData.gameData.getPower() < MAX_POWER) {
                            MyData.gameData.setPower(MyData.gameData.getPower() + 1);
                            MyMainMenu.powerAdd = true;
                        }
                    }
                });
            }
        }
    }

    /** A time of minutes, seconds and hundredths of a second. */
    public static class Clock {
        private final long millis;

        public Clock(int min, int sec) {
            this(min, sec, 0);
        }

        public Clock(int min, int sec, int hundredths) {
            // Clock(2, 5, 30) is 120000 + 5000 + 300 = 125300 ms.
            this(min * 60000L + sec * 1000L + hundredths * 10L);
        }

        Clock(long millis) {
            this.millis = millis;
        }

        public int getMin() {
            return (int) (millis / 60000);
        }

        public int getSecond() {
            return (int) (millis / 1000 % 60);
        }

        /** The hundredths of a second (0-99), shown as two digits. */
        public int getMillisecond() {
            // 125300 ms gives 12530 % 100 = 30 here, 125 % 60 = 5 seconds and 2 minutes.
            return (int) (millis / 10 % 100);
        }
    }
}
