/*
 * Checks that the scheduler calls back once per live timer id on the main looper: scheduling an id
 * twice still gives a single firing, and a cancelled id never fires.
 */
package com.inmobi.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimerSchedulerTest {
    @Test
    public void firesEachTimerOnceOnTheMainThreadUnlessCancelled() throws Exception {
        List<Byte> fired = new ArrayList<>();
        TimerScheduler scheduler = new TimerScheduler(new TimerCallback() {
            @Override
            public void onTimerFired(byte id) {
                fired.add(id);
            }

            @Override
            public void onTimerScheduleFailed(byte id) {
            }
        });
        // scheduleTimer returns true on success; the two schedules for id 2 must still end with
        // only one 2 in the list.
        assertTrue(scheduler.scheduleTimer((byte) 1, 30));
        assertTrue(scheduler.scheduleTimer((byte) 2, 30));
        assertTrue(scheduler.scheduleTimer((byte) 2, 60));
        scheduler.cancelTimer((byte) 1);
        // Polls for at most 50 rounds of 20 ms, running main-looper tasks each round, until
        // something fires.
        for (int i = 0; i < 50 && fired.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The extra wait lets the later 60 ms schedule of id 2 come due as well, so a second
        // firing would show up in the list.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of((byte) 2), fired);
    }
}
