/*
 * Companion is the single instance; the context goes unused.
 */
package smartlock;

import android.content.Context;

/**
 * Stand-in for the check that the device's credential service (Google Smart Lock for Passwords, in
 * Play services) can be used. That service is not part of this build; its stand-in, SmartLockHelper,
 * always can.
 */
public final class SmartLockSupport {
    public static final SmartLockSupport Companion = new SmartLockSupport();

    private SmartLockSupport() {}

    public boolean isAvailable(Context context) {
        return true;
    }
}
