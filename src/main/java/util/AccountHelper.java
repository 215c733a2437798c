/*
 * Asks the shared manager's current user for its current account; a null account means no one is
 * signed in.
 */
package util;

import flipboard.service.FlipboardManager;

/** Facts about the user's account. */
public final class AccountHelper {
    private AccountHelper() {}

    /** No one is signed in to an account. */
    public static boolean needsLogin() {
        return FlipboardManager.getInstance().getUser().getCurrentAccount() == null;
    }
}
