/*
 * Binds one byte id to its TimerScheduler. run() passes that id to the scheduler's cancelTimer,
 * then to its callback field, which every timer of that scheduler shares.
 */
package com.inmobi.media;

/** Runs on the main thread when a timer fires: the timer is let go, then the callback told. */
final class TimerRunnable implements Runnable {
    private final TimerScheduler scheduler;
    private final byte id;

    TimerRunnable(TimerScheduler scheduler, byte id) {
        this.scheduler = scheduler;
        this.id = id;
    }

    @Override
    public void run() {
        scheduler.cancelTimer(id);
        scheduler.callback.onTimerFired(id);
    }
}
