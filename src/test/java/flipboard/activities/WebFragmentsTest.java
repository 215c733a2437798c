/*
 * Tests that the generic fragment host shows the right web page for the type it is given. The
 * helpers build the host activity from an intent that carries a page type and a URL extra, then
 * read back the fragment that sits in the container. One test checks the bundled licenses page.
 * The other follows a URL page through its visibility changes and through a recreate.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import resources.R;
import visibility.ViewVisibility;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentsTest {
    /**
     * setup() drives the activity through create, start and resume, so the fragment is already in
     * place and its WebView has loaded by the time this returns.
     */
    private static ActivityController<GenericFragmentActivity> open(int type, String url) {
        Intent intent = GenericFragmentActivity.newIntent(RuntimeEnvironment.getApplication(), "Page", type, "settings").putExtra("extra_url", url);
        return Robolectric.buildActivity(GenericFragmentActivity.class, intent).setup();
    }

    /**
     * The host puts its page into this container, so a null result means no fragment was attached.
     */
    private static Fragment shown(GenericFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void licensesShowTheBundledPage() {
        // A null URL is passed because the licenses type loads a local asset and does not read the
        // URL extra.
        Fragment licenses = shown(open(GenericFragmentActivity.TYPE_LICENSES, null).get());
        assertTrue(licenses instanceof LicensesFragment);
        assertEquals("file:///android_asset/licenses.html", shadowOf((WebView) licenses.getView()).getLastLoadedUrl());
    }

    @Test
    public void urlPageLoadsItsUrlAndReportsWhenTheUserSeesIt() {
        ActivityController<GenericFragmentActivity> controller = open(GenericFragmentActivity.TYPE_WEB, "https://example.com/page");
        Fragment page = shown(controller.get());
        assertEquals("https://example.com/page", shadowOf((WebView) page.getView()).getLastLoadedUrl());
        // Visibility depends on both the user visible hint and the host's lifecycle. The steps
        // below turn the hint off and back on, then pause the host while the hint is still true.
        assertTrue(ViewVisibility.isVisibleToUser(page.getView()));
        page.setUserVisibleHint(false);
        assertFalse(ViewVisibility.isVisibleToUser(page.getView()));
        page.setUserVisibleHint(true);
        assertTrue(ViewVisibility.isVisibleToUser(page.getView()));
        controller.pause();
        assertFalse(ViewVisibility.isVisibleToUser(page.getView()));

        // Turning the screen makes the page again with its URL.
        controller.resume().recreate();
        // The recreated activity keeps the same intent, so the new fragment reads the same URL
        // extra.
        assertEquals("https://example.com/page", shadowOf((WebView) shown(controller.get()).getView()).getLastLoadedUrl());
    }
}
