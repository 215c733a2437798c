/*
 * Drives MagazinePostCallback against the fake server that ServerRule provides. First it creates a
 * magazine through the name dialog and captures the new id. It then reports a Magazine built from
 * that id as posted, and checks the flip, the ad metric, the toast and the app's bookkeeping. The
 * order matters: onMagazinesPosted needs the id that only exists after createMagazine's callback
 * has run. findEdit and find walk the dialog's view tree to reach its text field.
 */
package flipboard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.flipboard.data.models.Magazine;

import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.model.FlintAd;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import flipboard.io.MagazineRepository;
import kotlin.Unit;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MagazinePostCallbackTest {
    /**
     * The assertions read the server's magazines, flips and adMetrics through this rule; as a
     * JUnit rule it is applied around each test.
     */
    @Rule
    public ServerRule api = new ServerRule();

    @Test
    public void makesAMagazineThenFlipsTheItemIntoIt() throws Exception {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        FeedItem item = new FeedItem();
        item.sourceURL = "https://example.com/soup";
        // The flip metric URL points at the fake server, so the flip's metric ping shows up in
        // adMetrics with type "flip".
        item.flintAd = new FlintAd();
        item.flintAd.metricValues = new FlintAd.MetricValues();
        item.flintAd.metricValues.flip = api.server.baseUrl() + "v1/ads/metric/7?type=flip";
        MagazinePostCallback target = new MagazinePostCallback(screen, "feed", "Soups", item, true,
                new Section("auth/flipboard/topic/food", "Food"), new UsageEvent.Filter("all"));

        // A one-slot array lets the lambda hand out the id, since a lambda can only capture
        // effectively final locals.
        String[] created = new String[1];
        target.createMagazine(id -> {
            created[0] = id;
            return Unit.INSTANCE;
        });
        // Runs the main looper's queued work so the dialog exists before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Soups", findEdit(dialog).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the callback has stored the id, because the positive click alone does not
        // set it.
        ServerRule.await(() -> created[0] != null);
        assertEquals("Soups", api.server.magazines.get(created[0]));

        Magazine magazine = new Magazine();
        magazine.magazineId = created[0];
        magazine.sectionId = "auth/flipboard/magazine/" + created[0];
        magazine.title = "Soups";
        // Hands the new magazine back as posted; this is what leads to the flip, the metric, the
        // toast, the recent-use entry and the refresh flag checked below.
        target.onMagazinesPosted(Collections.singletonList(magazine), false, 0);
        // The flip and the metric ping are both waited for, so no check reads a map before it is
        // filled.
        ServerRule.await(() -> api.server.flips.containsKey(created[0]) && !api.server.adMetrics.isEmpty());
        assertEquals("https://example.com/soup", api.server.flips.get(created[0]).get(0));
        assertEquals("flip", api.server.adMetrics.get(0));
        assertEquals("Flipped into Soups", ShadowToast.getTextOfLatestToast());
        assertEquals(created[0], MagazineRepository.recentlyUsed()[0]);
        assertTrue(FlipboardManager.getInstance().getAccountStore().getNeedsRefresh());
    }

    private static EditText findEdit(AlertDialog dialog) {
        return find((android.view.ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree has none; a
     * child group holding one is searched a second time to return it.
     */
    private static EditText find(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof android.view.ViewGroup && find((android.view.ViewGroup) child) != null) {
                return find((android.view.ViewGroup) child);
            }
        }
        return null;
    }
}
