/*
 * Looks for services that answer the Custom Tabs connection action. With none, it calls the
 * fallback with the activity and the uri. Otherwise it pins the tab to the first such package and
 * opens the uri there.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Opens a page in a Custom Tab when a browser offers them, else hands it to the fallback. */
public final class CustomTabLauncher {
    private CustomTabLauncher() {}

    public static void launch(Activity activity, CustomTabsIntent tab, Uri uri, String shareText, Function2<? super Activity, ? super Uri, Unit> fallback) {
        List<ResolveInfo> browsers = activity.getPackageManager().queryIntentServices(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0);
        if (browsers.isEmpty()) {
            fallback.invoke(activity, uri);
            return;
        }
        // Takes the first match in the order the package manager returns; nothing here ranks the
        // list, so that order decides which browser opens the page.
        tab.intent.setPackage(browsers.get(0).serviceInfo.packageName);
        // The share text goes along as EXTRA_TEXT on the tab's intent.
        tab.intent.putExtra(Intent.EXTRA_TEXT, shareText);
        tab.launchUrl(activity, uri);
    }
}
