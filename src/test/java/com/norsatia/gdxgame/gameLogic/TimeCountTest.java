/*
 * Runs TimeCount on its own thread and watches shared static state. When MyMainMenu.timeCount is
 * this count, reaching zero adds one power point, sets MyMainMenu.powerAdd and starts again from
 * the given number of seconds. A count not registered there runs down to zero and its thread ends.
 * Game data is set up inside GdxTestSupport.run and read back through GdxTestSupport.call.
 */
package com.norsatia.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import org.junit.Test;

public class TimeCountTest {

    @Test
    public void thePowerCountdownGivesAPointAtZeroAndStartsAgain() throws Exception {
        GdxTestSupport.run(() -> {
            MyData.gameData = new MyGameData();
            MyData.gameData.setPower(3);
            MyMainMenu.powerAdd = false;
        });
        // The Clock takes minutes, seconds and hundredths, so this one has 0.3 s to run. It
        // restarts from 600 s, which is 10:00.
        TimeCount count = new TimeCount(new TimeCount.Clock(0, 0, 30), 600);
        MyMainMenu.timeCount = count;
        new Thread(count).start();
        long until = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s, because the flag is set from the count's own thread.
        while (!MyMainMenu.powerAdd && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertTrue(MyMainMenu.powerAdd);
        assertEquals(4, (int) GdxTestSupport.call(() -> MyData.gameData.getPower()));
        assertTrue(count.getTime().getMin() >= 9); // 10:00 again, counting down
        MyMainMenu.timeCount = null; // its thread ends
    }

    @Test
    public void anotherCountdownStopsAtZeroAndGivesNothing() throws Exception {
        GdxTestSupport.run(() -> {
            MyData.gameData = new MyGameData();
            MyData.gameData.setPower(3);
            MyMainMenu.powerAdd = false;
        });
        TimeCount sale = new TimeCount(new TimeCount.Clock(0, 1, 50), 3600);
        Thread thread = new Thread(sale);
        thread.start();
        Thread.sleep(300);
        // The time left is counted in hundredths: 150 at the start and about 120 after 0.3 s. So
        // it must lie between 0 and 140.
        int left = sale.getTime().getSecond() * 100 + sale.getTime().getMillisecond();
        assertTrue(left < 140 && left > 0);
        // The join waits up to 5 s, while the count itself lasts about 1.5 s.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals(0, sale.getTime().getMin() + sale.getTime().getSecond() + sale.getTime().getMillisecond());
        // This count is not the registered one, so it sets no flag and adds no point, and power
        // stays at 3.
        assertFalse(MyMainMenu.powerAdd);
        assertEquals(3, (int) GdxTestSupport.call(() -> MyData.gameData.getPower()));
    }
}
