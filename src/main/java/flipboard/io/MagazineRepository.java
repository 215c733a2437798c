package flipboard.io;

import android.content.SharedPreferences;

import flipboard.service.FlipboardManager;

/** The user's magazines, most recently flipped into first. */
public final class MagazineRepository {
    private MagazineRepository() {}

    public static void markRecentlyUsed(String magazineId) {
        SharedPreferences prefs = FlipboardManager.getInstance().getPreferences();
        String recent = prefs.getString("recent_magazines", "");
        StringBuilder list = new StringBuilder(magazineId);
        for (String id : recent.split(",")) {
            if (!id.isEmpty() && !id.equals(magazineId)) {
                list.append(',').append(id);
            }
        }
        prefs.edit().putString("recent_magazines", list.toString()).apply();
    }

    public static String[] recentlyUsed() {
        String recent = FlipboardManager.getInstance().getPreferences().getString("recent_magazines", "");
        return recent.isEmpty() ? new String[0] : recent.split(",");
    }
}
