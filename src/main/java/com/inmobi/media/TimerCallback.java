/*
 * Both methods receive the byte id of the timer concerned.
 */
package com.inmobi.media;

/** Told when a timer of a TimerScheduler fires, or could not be set. */
public interface TimerCallback {
    void onTimerFired(byte id);

    void onTimerScheduleFailed(byte id);
}
