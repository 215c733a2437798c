/*
 * Schedules one-shot timeouts keyed by a byte id, each on its own java.util.Timer thread, and
 * hands each expiry to the Android main thread as a TimerRunnable carrying this scheduler and the
 * id. Rescheduling an id cancels its earlier timer first, and a failure to create a timer is
 * reported through the callback.
 */
package com.inmobi.media;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimerScheduler {
    private static final String threadName = "do";
    TimerCallback callback;
    private HashMap<Byte, Timer> timers = new HashMap<>();
    private static byte unsetId = -1;

    @SuppressLint("UseSparseArrays")
    public TimerScheduler(TimerCallback callback) {
        this.callback = callback;
    }

    /**
     * Unknown ids are ignored; cancelling also ends that Timer's thread.
     */
    public final void cancelTimer(byte id) {
        Timer timer = this.timers.get(id);
        if (timer != null) {
            timer.cancel();
            this.timers.remove(id);
        }
    }

    /**
     * The timeout is a delay in milliseconds; true means the task was queued.
     */
    public final boolean scheduleTimer(byte id, long timeout) {
        if (this.timers.containsKey(id)) {
            cancelTimer(id);
        }
        try {
            Timer timer = new Timer(threadName);
            this.timers.put(id, timer);
            timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    // Deliver the expiry on the main thread
                    new Handler(Looper.getMainLooper()).post(new TimerRunnable(TimerScheduler.this, id));
                }
            }, timeout);
            return true;
        } catch (OutOfMemoryError e) {
            SdkLogger.log((byte) 1, threadName, "Could not execute timer due to OutOfMemory.");
            this.callback.onTimerScheduleFailed(id);
            return false;
        }
    }
}
