/*
 * Tests ImageSaver.saveWithPermission end to end against a local HTTP server and Robolectric's
 * content resolver, toast and notification shadows. serveImage starts an in-process server for a
 * small PNG, and mediaStore routes MediaStore image rows 1 and 2 to one in-memory buffer. stop
 * shuts the server down after each test. The three tests cover a denied permission, which offers
 * the app settings and writes nothing; a granted save, which inserts, writes, notifies and toasts;
 * and a download whose first request fails and whose retry dialog saves on the second request.
 */
package flipboard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {
    /**
     * Set only by serveImage. Tests that never call it leave it null, which both stop and item()
     * allow for.
     */
    private HttpServer images;
    /**
     * Counts every request to the image path, including the dropped one, so the retry test can
     * expect 2.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Receives the bytes written to either registered MediaStore row, and the input suppliers read
     * them back from it.
     */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    /** Serves a PNG on this machine; the first request is cut off when {@code failFirst} is set. */
    private void serveImage(boolean failFirst) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 20 ARGB bitmap compressed at quality 100 gives a valid PNG body.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which item() reads back through
        // getAddress().getPort().
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/big.png", exchange -> {
            // The counter goes up before failFirst is checked, so the dropped first request still
            // counts.
            if (requests.incrementAndGet() == 1 && failFirst) {
                // Closing without sending headers breaks the first response, which sends the save
                // into its failure path.
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The length is the exact PNG size, so the whole body is sent with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
    }

    @Before
    public void mediaStore() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Inserts receive ids starting at 1, so a first insert gets row 1 and a second gets row 2.
        // Both rows are mapped below.
        resolver.setNextDatabaseIdForInserts(1);
        for (int id = 1; id <= 2; id++) {
            // Each URI is the primary external volume's images URI plus the row id, matching the
            // ids handed out by inserts.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), String.valueOf(id));
            resolver.registerOutputStreamSupplier(uri, () -> saved);
            resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(saved.toByteArray()));
        }
    }

    @After
    public void stop() {
        if (images != null) {
            images.stop(0);
        }
    }

    private FeedItem item() {
        FeedItem item = new FeedItem("image");
        item.id = "item-1";
        item.title = "Sunset";
        // Without a started server the URL points at port 1. Only the denied-permission test uses
        // that, and it asserts that nothing is inserted.
        item.largestUrl = "http://127.0.0.1:" + (images == null ? 1 : images.getAddress().getPort()) + "/big.png";
        return item;
    }

    @Test
    public void deniedPermissionOffersTheAppSettings() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ImageSaver.saveWithPermission(screen, item(), null);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The permission result is delivered by hand as denied, and the looper is then idled so
        // the snackbar is shown.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        Button action = screen.findViewById(com.google.android.material.R.id.snackbar_action);
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Allow storage access to save images", text.getText().toString());
        action.performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:flipboard.briefing", settings.getDataString());
        // No MediaStore insert happened, so the denial stopped the save before any write.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void grantedSaveWritesTheImageNotifiesAndToasts() throws Exception {
        serveImage(false);
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission up front lets saveWithPermission go straight to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ImageSaver.saveWithPermission(screen, item(), new Section("auth/flipboard/topic/sky", "Sky"));
        // The download runs off the main thread, and the toast signals that saving has finished.
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        // The display name starts with the item title and a dash. The rest varies, so only the
        // prefix is checked.
        assertTrue(insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("Sunset-"));
        assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(saved.size() > 0);
        // The notification is looked up under the id ImageSaver posts it with, and its first
        // action is Share.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(5);
        assertEquals("Image saved", shadowOf(notification).getContentTitle().toString());
        assertEquals("Share", notification.actions[0].title.toString());
        // The saving_image progress fragment must be gone once saving ends.
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("saving_image"));
        // The last usage event carries the id of the section passed to saveWithPermission.
        assertEquals("auth/flipboard/topic/sky", flipboard.toolbox.usage.UsageEvent.submitted.get(flipboard.toolbox.usage.UsageEvent.submitted.size() - 1)
                .data.get(flipboard.toolbox.usage.UsageEvent.CommonEventData.section_id));
    }

    @Test
    public void failedDownloadOffersARetryThatSavesAgain() throws Exception {
        serveImage(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ImageSaver.saveWithPermission(screen, item(), null);
        // Waiting first for the save_failed fragment and then for its AlertDialog makes sure the
        // dialog is showing before it is read.
        ServerRule.await(() -> screen.getSupportFragmentManager().findFragmentByTag("save_failed") != null);
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button retries. The second request succeeds, giving the normal saved toast
        // and a request count of 2.
        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        assertEquals(2, requests.get());
    }
}
