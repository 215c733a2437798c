/*
 * Robolectric tests of how BriefingLauncher routes opens and shares. With the redirect preference
 * off, everything opens in-app screens. With it on, the user goes to the Play Store when the other
 * app is missing, or to that app's alias components when it is installed. Each test builds a real
 * SectionActivity, calls the launcher, and checks the next intent started by the activity's shadow
 * and the target of the last usage event. State set by redirect carries over to the later steps of
 * the same test.
 */
package app.briefing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.flipboard.data.models.ValidSectionLink;

import flipboard.activities.LaunchActivity;
import flipboard.activities.SectionActivity;
import flipboard.social.IntentShareActivity;
import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.service.Settings;
import flipboard.toolbox.usage.UsageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BriefingLauncherTest {
    /**
     * Commits synchronously so the launcher reads the new value at once. Installing the package on
     * the shadow package manager is never undone within a test, so each test runs its
     * not-installed steps before its installed ones.
     */
    private static void redirect(boolean on, boolean installed) {
        FlipboardManager.getInstance().getPreferences().edit().putBoolean(Settings.REDIRECT_TO_FLIPBOARD, on).commit();
        if (installed) {
            PackageInfo app = new PackageInfo();
            app.packageName = "flipboard.app";
            shadowOf(FlipboardManager.getInstance().getAppContext().getPackageManager()).installPackage(app);
        }
    }

    /**
     * Reads the target id of the newest submitted usage event; it fails if no event has been
     * submitted.
     */
    private static Object lastTarget() {
        return UsageEvent.submitted.get(UsageEvent.submitted.size() - 1).data.get(UsageEvent.CommonEventData.target_id);
    }

    @Test
    public void openFlipboardGoesInAppToTheAppOrToTheStore() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        BriefingLauncher.openFlipboard(screen, "widget", "spring");
        // The redirect preference is off here, so the launch stays in this app and goes to
        // LaunchActivity.
        assertEquals(LaunchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UsageEvent.TargetId.briefing, lastTarget());

        redirect(true, false);
        BriefingLauncher.openFlipboard(screen, "widget", "spring");
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        // The referrer carries a fixed source and medium, plus the campaign passed as the third
        // argument, "spring".
        assertEquals("utm_source=briefing&utm_medium=briefing_plus&utm_campaign=spring", store.getData().getQueryParameter("referrer"));
        assertEquals(UsageEvent.TargetId.play_store, lastTarget());

        redirect(true, true);
        BriefingLauncher.openFlipboard(screen, "widget", "spring");
        // Once the package is installed, the launch goes to that app's alias component instead of
        // the store.
        assertEquals("flipboard.activities.LaunchActivityAlias", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UsageEvent.TargetId.flipboard, lastTarget());
    }

    @Test
    public void sectionLinksOpenInAppOrInTheApp() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ValidSectionLink link = new ValidSectionLink("flipboard/topic/tech", "Tech", null);
        BriefingLauncher.openSectionLink(screen, link, false, "feed", null, null, null, null, "spring");
        Intent inApp = shadowOf(screen).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals("flipboard/topic/tech", inApp.getStringExtra(SectionActivity.EXTRA_SECTION_ID));
        // An in-app section launch always carries this boolean extra set to true.
        assertTrue(inApp.getBooleanExtra("extra_launched_from_samsung", false));

        redirect(true, false);
        // With redirect on and the app missing, a true third argument still opens the section
        // in-app, while false, on the next call, goes to the store.
        BriefingLauncher.openSectionLink(screen, link, true, "feed", null, null, null, null, "spring");
        assertEquals(SectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        BriefingLauncher.openSectionLink(screen, link, false, "feed", null, null, null, null, "spring");
        assertEquals("com.android.vending", shadowOf(screen).getNextStartedActivity().getPackage());

        redirect(true, true);
        BriefingLauncher.openSectionLink(screen, link, false, "feed", null, null, null, null, "spring");
        // With the app installed, the section goes out as a deep link built from the section's
        // remote id.
        assertEquals("flipboard://showSection/flipboard/topic/tech", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void sharingGoesThroughTheShareSheetOrTheApp() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        FeedItem item = new FeedItem();
        item.title = "Moon landing";
        item.sourceURL = "https://example.com/moon";
        BriefingLauncher.INSTANCE.shareItem(screen, item, null, null, "feed", "spring");
        // The share sheet appears through the main looper, so the looper is idled before the
        // latest dialog is read.
        ShadowLooper.idleMainLooper();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the first row of the share sheet, which shares through this app's own share
        // activity.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(IntentShareActivity.class.getName(), share.getComponent().getClassName());
        // The shared text is the title and the URL joined by one space. The share marks the item
        // as shared and records "apps" as the event target.
        assertEquals("Moon landing https://example.com/moon", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(item.shared);
        assertEquals("apps", lastTarget());

        redirect(true, true);
        // With redirect on and the app installed, sharing skips the sheet and passes only the URL
        // to the alias.
        BriefingLauncher.INSTANCE.shareItem(screen, item, null, null, "feed", "spring");
        Intent external = shadowOf(screen).getNextStartedActivity();
        assertEquals("flipboard.activities.ShareActivityAlias", external.getComponent().getClassName());
        assertEquals("https://example.com/moon", external.getStringExtra(Intent.EXTRA_TEXT));
    }
}
