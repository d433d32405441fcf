/*
 * Checks that GRecord in the pak package writes a slot through a callback on a data output stream
 * and reads it back, in the same order, through a callback on an input stream. The work runs in
 * create() of a headless application. The arrays carry the results out to the test thread, and the
 * latch makes that thread wait up to 20 s.
 */
package com.norsatia.pak;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class GRecordTest {

    @Test
    public void writeThenReadGivesTheRecordBack() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        int[] read = {-1};
        String[] text = {null};
        new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    GRecord.writeRecord(7, dos -> { dos.writeInt(42); dos.writeUTF("day"); });
                    GRecord.readRecord(7, dis -> { read[0] = dis.readInt(); text[0] = dis.readUTF(); });
                    // Slot 7 lives in the local file sg_game_act_7, which is removed so that runs
                    // don't share it.
                    Gdx.files.local("sg_game_act_7").delete();
                } finally {
                    // This is in finally, so a failing write or read still releases the waiting
                    // test and stops the app.
                    done.countDown();
                    Gdx.app.exit();
                }
            }
        }, new HeadlessApplicationConfiguration());
        done.await(20, TimeUnit.SECONDS);
        assertEquals(42, read[0]);
        assertEquals("day", text[0]);
    }
}
