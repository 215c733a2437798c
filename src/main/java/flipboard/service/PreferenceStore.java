package flipboard.service;

import android.content.SharedPreferences;

/** The app's preferences. */
public final class PreferenceStore {
    private PreferenceStore() {}

    public static SharedPreferences getPrefs() {
        return FlipboardManager.getInstance().getPreferences();
    }
}
