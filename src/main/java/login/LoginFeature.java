/*
 * Exposes SmartLockSupport's companion on this class, so callers reach it as
 * LoginFeature.Companion.
 */
package login;

import smartlock.SmartLockSupport;

/** Whether the device's credential service can be used. */
public final class LoginFeature {
    public static final SmartLockSupport Companion = SmartLockSupport.Companion;

    private LoginFeature() {}
}
