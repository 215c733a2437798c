/*
 * Passes the flags and the mutability choice unchanged to Mutability.withMutability and returns
 * its result.
 */
package platform;

import util.Mutability;

/** Pending-intent flags, as {@link Mutability} gives them. */
public final class PendingIntents {
    private PendingIntents() {}

    public static int flags(int flags, boolean mutable) {
        return Mutability.withMutability(flags, mutable);
    }
}
