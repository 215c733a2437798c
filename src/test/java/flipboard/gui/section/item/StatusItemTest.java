/*
 * Exercises the status card of a section feed in three ways. SectionItemViewHolder binds a status
 * FeedItem and the text nodes rendered by Compose are read back in order. The five menu option
 * composables are rendered directly. StatusItemComposeView.runOption then drives each option's
 * action. Share, flip and report open dialogs that latestDialog finds. Flip and report reach the
 * fake server held by ServerRule, save asks for storage permission, and hide records the item in
 * the account store.
 */
package flipboard.gui.section.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;

import flipboard.ComposeTexts;
import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.social.IntentShareActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import packageitem.FeedPackageItem;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatusItemTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * Idles the main looper first, so a dialog posted by the previous action is showing before
     * ShadowDialog is asked for it. The cast assumes an AlertDialog.
     */
    private static AlertDialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void feedRowShowsTheStatusAndItsMenu() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        SectionItemViewHolder holder = new SectionItemViewHolder(screen, null, 2, null);
        FeedItem item = new FeedItem("status");
        item.title = "Launch day";
        item.authorDisplayName = "Bob";
        item.reason = "Because you follow Tech";
        // bindItem receives the item wrapped in a FeedPackageItem together with the section, whose
        // title supplies the "In" line checked below.
        holder.bindItem(new FeedPackageItem(item), new Section("auth/flipboard/topic/tech", "Tech"));
        screen.setContentView(holder.itemView);

        // The author and section names come with a leading space because they are text nodes
        // separate from their "Posted by" and "In" labels. The list follows node order in the
        // tree.
        assertEquals(Arrays.asList("Status", "More", "Launch day", "Posted by", " Bob", "In", " Tech", "Why you see this", "Because you follow Tech"),
                ComposeTexts.of(holder.itemView));
    }

    @Test
    public void menuOptionsShowTheirLabels() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // A raw Compose content lambda: each option is a RowScope extension, so it is invoked with
        // RowScopeInstance, the same composer and 0 for the changed flags.
        Function2<Composer, Integer, Unit> options = (composer, changed) -> {
            for (Function3<RowScope, Composer, Integer, Unit> option : Arrays.asList(StatusItemComposables.lambda1, StatusItemComposables.lambda2,
                    StatusItemComposables.lambda3, StatusItemComposables.lambda4, StatusItemComposables.lambda5)) {
                option.invoke(RowScopeInstance.INSTANCE, composer, 0);
            }
            return Unit.INSTANCE;
        };
        // setContent gets a null parent composition, so the options compose at the activity root
        // and their labels are read from the decor view.
        ComponentActivityKt.setContent(screen, null, options);
        assertEquals(Arrays.asList("Share", "Flip", "Save", "Hide", "Report"), ComposeTexts.of(screen.getWindow().getDecorView()));
    }

    /** Each option runs as its onClick does: the expanded Material menu never lets Robolectric's frames idle. */
    @Test
    public void eachMenuOptionRunsItsItemAction() throws Exception {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        StatusItemComposeView view = new StatusItemComposeView(screen, null, 0, 6, null);
        FeedItem item = new FeedItem("status");
        item.id = "item-1";
        item.title = "Launch day";
        item.socialActivityId = "social-1";
        item.sourceURL = "https://example.com/launch";
        // The item fields set above feed the share target, the flipped URL, the magazine title and
        // the flag oid checked later.
        view.setItem(null, new Section("auth/flipboard/topic/tech", "Tech"), item);

        // Option 0 is share. Clicking the first row of its dialog must start IntentShareActivity.
        view.runOption(0);
        ListView shareRows = latestDialog().getListView();
        shareRows.performItemClick(shareRows.getAdapter().getView(0, null, shareRows), 0, 0);
        assertEquals(IntentShareActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Option 1 is flip. After it is confirmed, the server records a magazine titled after the
        // item and the item's source URL as the first flipped link.
        view.runOption(1);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> !api.server.flips.isEmpty());
        assertEquals("Launch day", api.server.magazines.values().iterator().next());
        assertEquals("https://example.com/launch", api.server.flips.values().iterator().next().get(0));

        // Option 2 is save, which begins by requesting the storage write permission.
        view.runOption(2);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // Option 3 hides the item with no dialog, adding it to the account store's hidden items.
        view.runOption(3);
        assertTrue(FlipboardManager.getInstance().getAccountStore().getHiddenItems().contains(item));

        // Option 4 is report. After it is confirmed, one flag reaches the server with the item's
        // socialActivityId as oid.
        view.runOption(4);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> api.server.flags.size() == 1);
        assertEquals("social-1", api.server.flags.get(0).get("oid"));
    }
}
