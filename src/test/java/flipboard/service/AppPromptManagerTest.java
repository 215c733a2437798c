/*
 * Drives AppPromptManager's prompts from a fresh SectionActivity and checks where each one leads:
 * service login, re-login after a user change, the update and rate prompts governed by shared
 * preferences, the make-public prompt and email confirmation. shownDialog finds dialog prompts and
 * tap answers them. Both drain the main looper, so posted dialogs and click effects land before
 * the next assertion. Network work goes to the fake server of ServerRule, and usage events are
 * read from the end of UsageEvent.submitted.
 */
package flipboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import flipboard.ServerRule;
import flipboard.activities.GenericFragmentActivity;
import flipboard.activities.SectionActivity;
import flipboard.activities.ServiceLoginActivity;
import flipboard.activities.UpdateAccountActivity;
import flipboard.toolbox.usage.UsageEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import util.BriefingPrompt;

@RunWith(RobolectricTestRunner.class)
public class AppPromptManagerTest {
    @Rule
    public ServerRule api = new ServerRule();

    private static SectionActivity screen() {
        return Robolectric.buildActivity(SectionActivity.class).setup().get();
    }

    private static AlertDialog shownDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Looks up the newest dialog at click time, so call it only after the prompt is shown. The
     * second idle runs whatever the button posts.
     */
    private static void tap(int button) {
        shownDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mastodonLoginOpensTheGenericScreen() {
        SectionActivity screen = screen();
        AppPromptManager.showServiceLogin(screen, "mastodon", "settings");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GenericFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // The int extra selects the fragment type that GenericFragmentActivity shows, and 0 is
        // only the default returned for a missing extra.
        assertEquals(28, intent.getIntExtra("extra_fragment_type", 0));
    }

    @Test
    public void reloginReplacesTheAccountWhenTheUserChanged() {
        // An existing account for the service has to be present, so that relogin has an account to
        // replace.
        FlipboardManager.getInstance().getUser().addAccount(new Account("youtube", "yt-1", "old", null));
        SectionActivity screen = screen();
        // With the last argument true, the dialog's positive button reads Sign in and starts
        // ServiceLoginActivity for a result.
        AppPromptManager.INSTANCE.relogin(screen, "youtube", null, null, true);
        assertEquals("Sign in", shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tap(DialogInterface.BUTTON_POSITIVE);
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ServiceLoginActivity.class.getName(), login.getComponent().getClassName());

        // Adding an account with a new id before the result arrives makes the user differ from the
        // one asked to re-login. On RESULT_OK the service's account is then gone and isReloggingIn
        // is false.
        FlipboardManager.getInstance().getUser().addAccount(new Account("youtube", "yt-2", "new", null));
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
        assertNull(FlipboardManager.getInstance().getUser().getAccount("youtube"));
        assertFalse(FlipboardManager.getInstance().isReloggingIn());

        // Called with false, declining through the negative button finishes the screen that asked.
        AppPromptManager.INSTANCE.relogin(screen, "youtube", null, null, false);
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void upgradePromptOnceADayAndRateFlagAfterItsWait() {
        ConfigSetting config = ConfigProvider.getSettings();
        // A latest version above the installed one makes the update prompt eligible, and the two
        // URLs are what its buttons open.
        config.appLatestVersion = "99.0";
        config.appDownloadURL = "https://example.com/app";
        config.appRatingURL = "https://example.com/rate";
        SharedPreferences prefs = FlipboardManager.getInstance().getPreferences();
        prefs.edit().putInt("launch_count", 12).commit();
        SectionActivity screen = screen();

        AppPromptManager.INSTANCE.showRateOrUpdatePrompt(screen);
        // Showing the update prompt raises update_alert_count to 1. The second call just below
        // leaves it at 1, which is the once-a-day rule in the test name.
        assertEquals(1, prefs.getInt("update_alert_count", 0));
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://example.com/app", shadowOf(screen).getNextStartedActivity().getDataString());
        UsageEvent update = UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
        // Accepting the update records a usage event with success set to 1.
        assertEquals(1, update.data.get(UsageEvent.CommonEventData.success));

        AppPromptManager.INSTANCE.showRateOrUpdatePrompt(screen);
        assertEquals(1, prefs.getInt("update_alert_count", 0));
        assertTrue(BriefingPrompt.canShowRatePrompt());

        // rate_time is moved back 4 days, 4 * 24 * 3600 * 1000 = 345,600,000 ms, and rate_launch
        // is set. Even with the wait passed, a signed-in user keeps canShowRatePrompt true.
        prefs.edit().putLong("rate_time", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).putInt("rate_launch", 1).commit();
        AppPromptManager.INSTANCE.showRateOrUpdatePrompt(screen);
        assertTrue("a signed-in user is not asked", BriefingPrompt.canShowRatePrompt());
        // Removing the signed-in account and resetting the wait lets the next call go through,
        // after which canShowRatePrompt is false.
        FlipboardManager.getInstance().getUser().removeAccount("flipboard");
        prefs.edit().putLong("rate_time", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
        AppPromptManager.INSTANCE.showRateOrUpdatePrompt(screen);
        assertFalse(BriefingPrompt.canShowRatePrompt());
        // A stored count of 3 showings is enough for hasExceededRateMeLimit to report the limit as
        // reached.
        prefs.edit().putInt("rate_me_shown_count", 3).commit();
        assertTrue(AppPromptManager.INSTANCE.hasExceededRateMeLimit(prefs));
    }

    @Test
    public void makePublicPromptOpensTheAccountScreen() {
        SectionActivity screen = screen();
        AppPromptManager.INSTANCE.showMakePublicPrompt(screen, "comment");
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(UpdateAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmEmailSendsTheConfirmationThenOffersTheMailApp() throws Exception {
        SectionActivity screen = screen();
        AppPromptManager.INSTANCE.showConfirmEmailDialog(screen, "sec-1", "Tech", "alice@example.com", "flip", "feed");
        AlertDialog confirm = shownDialog();
        tap(DialogInterface.BUTTON_POSITIVE);
        // The confirmation request runs asynchronously. A different latest dialog means the
        // follow-up prompt has replaced the confirm dialog.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != confirm);
        // The fake server counts confirmation emails per user id, and exactly one send is
        // expected.
        assertEquals(1, api.server.user("7").emailConfirmationsSent);
        // Declining the follow-up records a usage event whose method is not_now.
        tap(DialogInterface.BUTTON_NEGATIVE);
        UsageEvent notNow = UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
        assertEquals("not_now", notNow.data.get(UsageEvent.CommonEventData.method));
    }
}
