/*
 * A Kotlin object that exposes FlipboardManager's default SharedPreferences; @JvmStatic lets Java
 * call getPrefs directly.
 */
package flipboard.service

import android.content.SharedPreferences

/** The app's preferences: the same store FlipboardManager keeps. */
object PreferenceStore {
    @JvmStatic
    fun getPrefs(): SharedPreferences = FlipboardManager.getInstance().preferences

    val sharedPreferences: SharedPreferences
        get() = getPrefs()
}
