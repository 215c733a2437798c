/*
 * Keeps one flag, rate_prompt_shown, in the manager's preferences. The prompt may show while the
 * flag is false or absent. setRatePromptShown writes it with apply, which saves to storage
 * asynchronously.
 */
package util;

import flipboard.service.FlipboardManager;

/** Whether the Briefing app may ask the user to rate it; once asked, it does not ask again. */
public final class BriefingPrompt {
    private BriefingPrompt() {}

    public static boolean canShowRatePrompt() {
        return !FlipboardManager.getInstance().getPreferences().getBoolean("rate_prompt_shown", false);
    }

    public static void setRatePromptShown(boolean shown) {
        FlipboardManager.getInstance().getPreferences().edit().putBoolean("rate_prompt_shown", shown).apply();
    }
}
