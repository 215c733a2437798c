/*
 * Opens the account help page in whichever app handles a view intent; the configured help URL
 * string goes through the manager's buildUrl before it is parsed.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import flipboard.service.ConfigProvider;
import flipboard.service.FlipboardManager;

/** Opens the sign-in help page. */
public final class HelpNavigator {
    private HelpNavigator() {}

    public static void openHelp(Activity activity) {
        // startActivity throws ActivityNotFoundException when no app can handle the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FlipboardManager.getInstance().buildUrl(ConfigProvider.getConfig().getAccountHelpURLString()))));
    }
}
