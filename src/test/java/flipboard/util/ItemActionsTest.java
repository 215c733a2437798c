/*
 * Covers item actions that run behind confirmation dialogs and Rx streams: flagging, reporting a
 * user, deleting a comment, pinning to a magazine, and the result and error consumers. The confirm
 * helper shows a FailureDialog with the listener under test and presses OK, so each listener runs
 * the way a user confirmation runs it. Server effects are read from the fake server of ServerRule
 * after waiting for them. Local effects are read from the account store and its event bus, the
 * item, the section and toasts.
 */
package flipboard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import dialogs.FailureDialog;
import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.gui.section.PinToggleCallback;
import flipboard.model.Commentary;
import flipboard.model.FeedItem;
import flipboard.model.FlapObjectResult;
import flipboard.service.AccountStore;
import flipboard.service.FlipboardManager;
import flipboard.service.ItemPinService;
import flipboard.service.Section;
import io.reactivex.observers.TestObserver;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemActionsTest {
    @Rule
    public ServerRule api = new ServerRule();

    private static SectionActivity screen() {
        return Robolectric.buildActivity(SectionActivity.class).setup().get();
    }

    /**
     * Shows the dialog under the confirm tag and idles so it is attached. It then clicks the
     * positive button and idles again, so the listener's posted work runs before the caller
     * asserts.
     */
    private static void confirm(SectionActivity screen, dialogs.DialogListener listener) {
        FailureDialog dialog = new FailureDialog();
        dialog.setMessage("Sure?");
        dialog.setPositiveButton(android.R.string.ok);
        dialog.setNegativeButton(android.R.string.cancel);
        dialog.setListener(listener);
        dialog.show(screen, "confirm");
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a fresh item on each call. socialActivityId serves as the flag oid and as the comment
     * thread key, and userid is sent as fuid when the owner is reported.
     */
    private static FeedItem item() {
        FeedItem item = new FeedItem();
        item.id = "item-1";
        item.socialActivityId = "social-1";
        item.sourceURL = "https://example.com/story";
        item.userid = "99";
        return item;
    }

    @Test
    public void flaggingHidesTheItemAndReportsItOrItsOwner() throws Exception {
        SectionActivity screen = screen();
        Section section = new Section("auth/flipboard/topic/news", "News");
        FeedItem item = item();
        // Subscribing before the flag is sent lets the observer capture the FLAGGED_ITEM event
        // emitted while flagging.
        TestObserver<Object> events = FlipboardManager.getInstance().getAccountStore().eventBus.getSubject().test();
        // A one-element array lets the lambda record the completion call, since captured locals
        // must be effectively final.
        boolean[] done = new boolean[1];
        // For an ordinary item the flag carries the item's oid, the section id and the chosen type
        // "spam".
        confirm(screen, new FlagDialogListener(true, item, section, "spam", v -> done[0] = true, null));
        ServerRule.await(() -> api.server.flags.size() == 1);
        Map<String, String> flag = api.server.flags.get(0);
        assertEquals("social-1", flag.get("oid"));
        assertEquals("auth/flipboard/topic/news", flag.get("section"));
        assertEquals("spam", flag.get("type"));
        assertTrue(FlipboardManager.getInstance().getAccountStore().getHiddenItems().contains(item));
        assertEquals(AccountStore.EventType.FLAGGED_ITEM, ((AccountStore.ItemEvent) events.values().get(0)).type);
        assertTrue(done[0]);

        FeedItem cover = item();
        // For a section cover the flag is sent as reportUser with the item's userid as fuid,
        // reporting the owner rather than the item.
        cover.isSectionCover = true;
        confirm(screen, new FlagDialogListener(false, cover, section, "spam", null, null));
        ServerRule.await(() -> api.server.flags.size() == 2);
        assertEquals("reportUser", api.server.flags.get(1).get("type"));
        assertEquals("99", api.server.flags.get(1).get("fuid"));
        assertEquals("auth/flipboard/topic/news", api.server.flags.get(1).get("section"));
    }

    @Test
    public void reportingAUserAndItsFailure() throws Exception {
        SectionActivity screen = screen();
        // User id 42 is sent as fuid together with the magazine section.
        confirm(screen, new ReportDialogConfirm("42", new Section("auth/flipboard/magazine/m1", "Mag"), screen, "abuse"));
        ServerRule.await(() -> api.server.flags.size() == 1);
        assertEquals("42", api.server.flags.get(0).get("fuid"));

        // Stopping the fake server makes the second report fail, and the listener is expected to
        // show an error toast.
        api.server.stop();
        confirm(screen, new ReportDialogConfirm("42", new Section("auth/flipboard/magazine/m1", "Mag"), screen, "abuse"));
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not send the report", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingACommentRemovesItOnTheServer() throws Exception {
        // Seeds comment c1 under the item's social id so the delete has something to remove.
        api.server.comments("social-1").add("c1");
        Commentary comment = new Commentary();
        comment.id = "c1";
        boolean[] deleted = new boolean[1];
        confirm(screen(), new CommentaryDeleteDialog(comment, new Section("auth/x", "X"), item(), new android.view.View(screen()), () -> deleted[0] = true));
        // The callback has already run when confirm returns. Removal on the server is awaited
        // separately.
        assertTrue(deleted[0]);
        ServerRule.await(() -> api.server.comments("social-1").isEmpty());
        assertTrue(api.server.comments("social-1").isEmpty());
    }

    @Test
    public void pinningAndUnpinningUpdateTheItemTheSectionAndTheServer() throws Exception {
        SectionActivity screen = screen();
        Section magazine = new Section("auth/flipboard/magazine/m1", "Mag");
        FeedItem item = item();
        // The first togglePin pins and the second unpins. Each time the item's pinned flag, the
        // section's pinned id and the server entry are checked.
        ItemPinService.togglePin(magazine, item, new PinToggleCallback(item, magazine, screen));
        ServerRule.await(() -> item.pinned);
        assertEquals("item-1", api.server.pinned.get("auth/flipboard/magazine/m1"));
        assertEquals("item-1", magazine.getPinnedItemId());
        assertEquals("Pinned to the top of the magazine", ShadowToast.getTextOfLatestToast());

        ItemPinService.togglePin(magazine, item, new PinToggleCallback(item, magazine, screen));
        // Unpinning removes the server entry for the magazine, and the section's pinned id goes
        // back to null.
        ServerRule.await(() -> !item.pinned);
        assertFalse(api.server.pinned.containsKey("auth/flipboard/magazine/m1"));
        assertEquals(null, magazine.getPinnedItemId());
    }

    @Test
    public void theSmallRxPiecesAndDialogsDoTheirPart() {
        SectionActivity screen = screen();
        // A new result has success false, which the unwrapper turns into a RuntimeException with
        // the message "Flap returned false".
        FlapObjectResult<String> refused = new FlapObjectResult<>();
        try {
            FlapResultUnwrapper.INSTANCE.apply(refused);
            throw new AssertionError("a refusal must fail");
        } catch (RuntimeException expected) {
            assertEquals("Flap returned false", expected.getMessage());
        }
        int[] calls = new int[1];
        // The error and success consumers each call their callback once, even for a result whose
        // success is false, bringing the count to 2.
        new ErrorCallbackConsumer(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        }).accept(new RuntimeException());
        new SuccessCallbackConsumer(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        }).accept(refused);
        assertEquals(2, calls[0]);
        // ToastErrorConsumer shows the generic retry toast for any error.
        new ToastErrorConsumer(screen).accept(new RuntimeException());
        assertEquals("That did not work. Try again.", ShadowToast.getTextOfLatestToast());

        refused.success = true;
        // With success now true, confirming LoginRequiredDialog subscribes to the given
        // Observable, and doOnNext raises the count to 3.
        confirm(screen, new LoginRequiredDialog(io.reactivex.Observable.<FlapObjectResult<?>>just(refused).doOnNext(r -> calls[0]++)));
        assertEquals(3, calls[0]);

        ArrayList<DialogInterface.OnClickListener> listeners = new ArrayList<>();
        listeners.add((d, which) -> calls[0] += 10);
        listeners.add((d, which) -> calls[0] += 100);
        FailureDialog list = new FailureDialog();
        list.setSingleChoiceItems(new CharSequence[] {"One", "Two"}, -1);
        // DialogItemClickListener sends a row click to the listener at the same index.
        list.setListener(new DialogItemClickListener(listeners));
        list.show(screen, "list");
        ShadowLooper.idleMainLooper();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking row 1 runs only the second listener: 3 + 100 = 103. Running the first one as
        // well would give 113.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertEquals(103, calls[0]);
    }
}
