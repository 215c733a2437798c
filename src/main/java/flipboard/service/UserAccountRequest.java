/*
 * Passes an account store to UserRequest and adds one privateProfile flag, which defaults to
 * false.
 */
package flipboard.service;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserAccountRequest extends UserRequest {
    private final boolean privateProfile;

    public UserAccountRequest(AccountStore user) {
        this(user, false, 2, null);
    }

    public UserAccountRequest(AccountStore user, boolean privateProfile) {
        super(user, null);
        this.privateProfile = privateProfile;
    }

    /* synthetic */ public UserAccountRequest(AccountStore accountStore, boolean privateProfile, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks privateProfile as not supplied, so it becomes false; the
        // one-argument constructor passes mask 2.
        this(accountStore, (mask & 2) != 0 ? false : privateProfile);
    }

    public final boolean getPrivateProfile() {
        return this.privateProfile;
    }
}
