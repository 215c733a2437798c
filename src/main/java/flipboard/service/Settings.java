/*
 * Reads the redirect preference from the default SharedPreferences on every call, false when never
 * set; nothing is cached here.
 */
package flipboard.service;

/** The user's app settings. */
public final class Settings {
    public static final String REDIRECT_TO_FLIPBOARD = "pref_key_redirect_to_flipboard";

    /** Whether items and sections open in the full app instead of in this one. */
    public boolean shouldRedirectToFlipboard() {
        return FlipboardManager.getInstance().getPreferences().getBoolean(REDIRECT_TO_FLIPBOARD, false);
    }
}
