/*
 * Opens a URL with ACTION_VIEW in whatever activity handles it, and tags the intent with the
 * screen it was opened from.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages. */
public final class IntentLauncher {
    private IntentLauncher() {}

    public static void openUrl(Activity activity, Object item, String url, String navFrom) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("flipboard_nav_from", navFrom));
    }
}
