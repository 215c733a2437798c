/*
 * Drives the service sign-in screen end to end against a local test server held by ServerRule.
 * Every login is opened the way the app opens it, through AppPromptManager from a host screen, so
 * the intent extras are real. Web logins are completed by handing app links to the web view's
 * client directly. The native form and the Google-token path talk to the server and are awaited.
 * Each test checks the activity result, whether the screen finished, the account stored on the
 * local user and, where relevant, the server's record for user 7.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import flipboard.ServerRule;
import flipboard.service.AppPromptManager;
import flipboard.service.FlipboardManager;
import flipboard.toolbox.usage.UsageEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import res.ViewIds;
import resources.R;
import signin.SignInHelper;

@RunWith(RobolectricTestRunner.class)
public class ServiceLoginActivityTest {
    @Rule
    public ServerRule api = new ServerRule();

    @After
    public void signOutOfGoogle() {
        // Google sign-in state is static. Without this reset to no account and a missing service,
        // tests that set an account and SUCCESS status would leak into later tests.
        SignInHelper.setAccount(null, null);
        GoogleApiAvailability.getInstance().setStatus(ConnectionResult.SERVICE_MISSING);
    }

    /** Starts the login the way the app does, from a screen of the app. */
    private static ActivityController<ServiceLoginActivity> startLogin(String serviceId) {
        SectionActivity host = Robolectric.buildActivity(SectionActivity.class).setup().get();
        AppPromptManager.showServiceLogin(host, serviceId, "settings");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The opened-from value given to showServiceLogin must travel along as an intent extra.
        assertEquals("settings", intent.getStringExtra("extra_usage_login_opened_from"));
        return Robolectric.buildActivity(ServiceLoginActivity.class, intent).setup();
    }

    @Test
    public void webLoginFinishesOnTheAppLinkWithTheUsersInfo() {
        ServiceLoginActivity activity = startLogin("youtube").get();
        WebView web = activity.findViewById(ViewIds.web_view);
        // The login page URL is built from the server base, the current user id 7 and the service
        // id as a query parameter.
        assertEquals(api.server.baseUrl() + "v1/flipboard/serviceLogin/7?service=youtube", shadowOf(web).getLastLoadedUrl());

        String json = "{\"success\":true,\"myServices\":[{\"service\":\"youtube\",\"userid\":\"yt-1\",\"screenname\":\"alice-yt\"}]}";
        // The JSON reply is URI-encoded into the json parameter of the app link. A true return
        // means the client handled the link, so the web view does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "flipboard://yoyo?json=" + Uri.encode(json)));
        // Runs the posted work that stores the account and sets the result before the checks read
        // them.
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("alice-yt", FlipboardManager.getInstance().getUser().getAccount("youtube").getScreenName());
        // The last submitted usage event must be the login, with the signed-in service as its
        // target.
        UsageEvent login = UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
        assertEquals(UsageEvent.EventAction.login, login.action);
        assertEquals("youtube", login.data.get(UsageEvent.CommonEventData.target_id));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webLoginCancelsOn1103AndHandsOnOtherLinks() {
        ServiceLoginActivity activity = startLogin("youtube").get();
        WebView web = activity.findViewById(ViewIds.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "flipboard://openUrl?url=" + Uri.encode("https://example.com/terms"));
        // An openUrl link is not loaded in place. Instead a new activity is started whose data is
        // the decoded url parameter.
        assertEquals("https://example.com/terms", shadowOf(activity).getNextStartedActivity().getDataString());
        // With an app store on the device, a market link opens in it.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        // The resolver is registered for the exact intent the screen builds for the link: action
        // VIEW with this market URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app")), store);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=app");
        assertEquals("market://details?id=app", shadowOf(activity).getNextStartedActivity().getDataString());

        // A failure reply with error code 1103 closes the screen without storing any account.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "flipboard://yoyo?json=" + Uri.encode("{\"success\":false,\"errorcode\":1103}"));
        assertTrue(activity.isFinishing());
        assertNull(FlipboardManager.getInstance().getUser().getAccount("youtube"));
    }

    /** Fills the blog's native form as alice-blog (whose password is pw1234) and taps Sign in. */
    private ServiceLoginActivity signInToTheBlog(String password) {
        // Registering the account on the server is what makes the typed password checkable.
        // Callers choose success or refusal by the password they pass in.
        api.server.addServiceAccount("blog", "alice-blog", "pw1234");
        ServiceLoginActivity activity = startLogin("blog").get();
        ((EditText) activity.findViewById(ViewIds.service_login_username)).setText("alice-blog");
        ((EditText) activity.findViewById(ViewIds.service_login_password)).setText(password);
        activity.findViewById(ViewIds.service_login_button).performClick();
        return activity;
    }

    @Test
    public void nativeFormSignsInThroughTheServer() throws Exception {
        ServiceLoginActivity activity = signInToTheBlog("pw1234");

        // The form's request goes to the test server, so the test waits for the screen to finish
        // instead of checking right after the click.
        ServerRule.await(activity::isFinishing);
        // The server must now link the blog account name to user 7, and the local user must hold
        // the account as well.
        assertEquals("alice-blog", api.server.user("7").services.get("blog"));
        assertNotNull(FlipboardManager.getInstance().getUser().getAccount("blog"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void nativeFormRefusesAWrongPassword() throws Exception {
        ServiceLoginActivity activity = signInToTheBlog("wrong1");

        // Waits for the refusal toast. After it, the screen must stay open with a cancelled result
        // and no stored account.
        ServerRule.await(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(FlipboardManager.getInstance().getUser().getAccount("blog"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRefusedYoutubeTokenShowsTheErrorDialog() throws Exception {
        // With the service reported available and a signed-in Google account, the screen takes the
        // token path. This token was never registered through addServiceToken, so the server
        // refuses it.
        GoogleApiAvailability.getInstance().setStatus(ConnectionResult.SUCCESS);
        SignInHelper.setAccount("stale-token", "alice-yt");
        ServiceLoginActivity activity = startLogin("youtube").get();

        // The refusal must show a dialog fragment tagged error while the screen stays open.
        ServerRule.await(() -> activity.getSupportFragmentManager().findFragmentByTag("error") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("error"));
        assertFalse(activity.isFinishing());
        assertNull(FlipboardManager.getInstance().getUser().getAccount("youtube"));
    }

    @Test
    public void mastodonAsksForTheServerThenSignsInThroughItsWebLogin() throws Exception {
        api.server.addServiceAccount("mastodon", "alice@mastodon.social", "toot12");
        SectionActivity host = Robolectric.buildActivity(SectionActivity.class).setup().get();
        AppPromptManager.showServiceLogin(host, "mastodon", "settings");
        // For this service, a generic fragment screen asks for the server name before any login
        // page is opened.
        GenericFragmentActivity page = Robolectric.buildActivity(GenericFragmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Mastodon (beta)", page.getToolbar().getTitle().toString());
        EditText server = page.findViewById(R.id.mastodon_server);
        page.findViewById(R.id.mastodon_sign_in).performClick();
        // Tapping sign in with the server field blank only sets an error on the field.
        assertEquals("Enter your Mastodon server", server.getError().toString());

        server.setText("mastodon.social");
        page.findViewById(R.id.mastodon_sign_in).performClick();
        // The login is started for a result, so the server page can close once the login reports
        // back.
        Intent loginIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        ServiceLoginActivity login = Robolectric.buildActivity(ServiceLoginActivity.class, loginIntent).setup().get();
        WebView web = login.findViewById(ViewIds.web_view);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        // The chosen server name is appended as the host parameter after the service id.
        assertEquals(api.server.baseUrl() + "v1/flipboard/serviceLogin/7?service=mastodon&host=mastodon.social", pageUrl);

        // The user fills in the server's sign-in form; its answer is the link the web view hands the app.
        HttpURLConnection form = (HttpURLConnection) new URL(pageUrl).openConnection();
        // Redirects are not followed, so the 302's Location header can be read and handed to the
        // web view client as the next link.
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        form.getOutputStream().write("username=alice&password=toot12".getBytes(StandardCharsets.UTF_8));
        assertEquals(302, form.getResponseCode());
        // The Location value is the app link the server answers with. Returning true shows the
        // client took it over.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form.getHeaderField("Location")));
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("alice@mastodon.social", api.server.user("7").services.get("mastodon"));
        assertEquals("alice@mastodon.social", FlipboardManager.getInstance().getUser().getAccount("mastodon").getScreenName());

        // Passing the login's OK result back to the server page makes that page finish with
        // RESULT_OK as well.
        shadowOf(page).receiveResult(loginIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void youtubeSignsInWithTheGoogleToken() throws Exception {
        GoogleApiAvailability.getInstance().setStatus(ConnectionResult.SUCCESS);
        SignInHelper.setAccount("google-token", "alice-yt");
        // Registering this token with the server lets the token login succeed without any web
        // page.
        api.server.addServiceToken("youtube", "google-token", "alice-yt");
        ServiceLoginActivity activity = startLogin("youtube").get();

        ServerRule.await(activity::isFinishing);
        assertEquals("alice-yt", FlipboardManager.getInstance().getUser().getAccount("youtube").getScreenName());
        assertTrue(activity.isFinishing());
    }
}
