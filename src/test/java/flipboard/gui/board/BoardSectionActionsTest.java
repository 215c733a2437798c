/*
 * Drives board actions end to end against a fake server held by the rule. Each test builds a board
 * section, opens one of the action dialogs, and clicks a list row or a dialog button through the
 * helpers. The helpers idle the main looper after each click so that queued dialogs and fragments
 * appear. The await calls then wait for asynchronous server work before the server's board state,
 * account change events, toasts and progress fragments are checked.
 */
package flipboard.gui.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.model.FeedSectionLink;
import flipboard.model.TocSection;
import flipboard.service.AccountStore;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.service.SectionDeletedMessage;
import flipboard.service.SectionUpdatedMessage;
import flipboard.toolbox.usage.UsageEvent;
import io.reactivex.observers.TestObserver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dialogs.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class BoardSectionActionsTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * A single shared usage descriptor is passed to every action. The tests only care that some
     * method data is supplied.
     */
    private final UsageEvent.MethodEventData method = new UsageEvent.MethodEventData("overflow");

    private static SectionActivity screen() {
        return Robolectric.buildActivity(SectionActivity.class).setup().get();
    }

    /**
     * Builds a section whose remote id is the board id with the board prefix in front, so the
     * actions resolve it to the server board with that id. Example: "b1" becomes
     * "auth/flipboard/board/b1".
     */
    private static Section board(String boardId, String owner, String title) {
        TocSection toc = new TocSection();
        toc.remoteid = "auth/flipboard/board/" + boardId;
        toc.boardId = boardId;
        toc.userid = owner;
        toc.title = title;
        toc.version = 1;
        return new Section(toc);
    }

    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the row through the adapter's own view for that position, so the dialog's item
     * listener runs as it would on a real tap.
     */
    private static void pick(int item) {
        ListView list = dialog().getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editsTheTitleFromTheOptionsSheet() throws Exception {
        api.server.addBoard("b1", "7", "Tech", null);
        SectionActivity screen = screen();
        // Subscribing before the action starts means the test catches the change message the edit
        // posts.
        TestObserver<Object> changes = AccountStore.changes.getSubject().test();
        BoardSectionActions.showBoardOptions(screen, board("b1", "7", "Tech"), method, "profile");
        // The owner's options sheet lists four rows. Row 0 opens the title editor, and row 2, used
        // in the next test, opens the source list.
        assertEquals(4, dialog().getListView().getAdapter().getCount());
        pick(0);
        ServerRule.await(() -> screen.getSupportFragmentManager().findFragmentByTag("edit_dialog") != null);
        EditTextDialog editor = (EditTextDialog) screen.getSupportFragmentManager().findFragmentByTag("edit_dialog");
        assertEquals("Tech", editor.getEditText().getText().toString());

        editor.getEditText().setText("");
        tap(DialogInterface.BUTTON_POSITIVE);
        // With an empty title the positive button leaves the editor attached, and nothing reaches
        // the server.
        assertTrue("an empty title is refused", editor.isAdded());
        editor.getEditText().setText("Tech news");
        tap(DialogInterface.BUTTON_POSITIVE);
        ServerRule.await(() -> !changes.values().isEmpty());
        assertEquals("Tech news", api.server.board("b1").title);
        assertTrue(changes.values().get(0) instanceof SectionUpdatedMessage);
        // The server title, the change message and the toast are all checked, so a rename must
        // update every one of them.
        assertEquals("Board updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takesUntickedSourcesOutOfTheBoard() throws Exception {
        api.server.addBoard("b6", "7", "Travel", null).sources.addAll(java.util.Arrays.asList("src/a", "src/b"));
        SectionActivity screen = screen();
        BoardSectionActions.showBoardOptions(screen, board("b6", "7", "Travel"), method, "profile");
        pick(2);
        // The source list opens after an asynchronous load, so the wait holds until a dialog with
        // one row per source appears. Here that is 2 rows for src/a and src/b.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() == 2);
        // Clicking the first row unticks src/a. Confirming removes only the unticked source, which
        // leaves src/b.
        pick(0);
        tap(DialogInterface.BUTTON_POSITIVE);
        ServerRule.await(() -> api.server.board("b6").sources.size() == 1);
        assertEquals(java.util.Arrays.asList("src/b"), api.server.board("b6").sources);
    }

    @Test
    public void deletesAnOwnedBoardAndTakesItOffHome() throws Exception {
        api.server.addBoard("b2", "7", "Cooking", null);
        Section section = board("b2", "7", "Cooking");
        // The section is added to the user's list first, so the test can show that deleting also
        // takes it out of that list.
        FlipboardManager.getInstance().getUser().getSections().add(section);
        SectionActivity screen = screen();
        TestObserver<Object> changes = AccountStore.changes.getSubject().test();
        BoardSectionActions.confirmDeleteBoard$default(section, screen, "b2", method, "profile", null, 32, null);
        tap(DialogInterface.BUTTON_POSITIVE);
        ServerRule.await(() -> !changes.values().isEmpty());
        assertNull(api.server.board("b2"));
        assertTrue(changes.values().get(0) instanceof SectionDeletedMessage);
        assertFalse(FlipboardManager.getInstance().getUser().getSections().contains(section));
        // The loading fragment is removed after the delete finishes, so the wait confirms that no
        // progress stays on screen.
        ServerRule.await(() -> screen.getSupportFragmentManager().findFragmentByTag("delete_board_loading") == null);
    }

    @Test
    public void aFailedDeleteTakesDownItsProgress() throws Exception {
        SectionActivity screen = screen();
        // No board named "gone" exists on the server, so the delete fails. The test then checks
        // that the loading fragment is still removed.
        BoardSectionActions.confirmDeleteBoard$default(board("gone", "7", "Gone"), screen, "gone", method, "profile", null, 32, null);
        tap(DialogInterface.BUTTON_POSITIVE);
        ServerRule.await(() -> screen.getSupportFragmentManager().findFragmentByTag("delete_board_loading") == null);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("delete_board_loading"));
    }

    @Test
    public void hidesAFranchiseFromTheBoard() throws Exception {
        api.server.addBoard("b3", "7", "Sports", null);
        SectionActivity screen = screen();
        FeedItem item = new FeedItem();
        FeedSectionLink franchise = new FeedSectionLink();
        franchise.remoteid = "franchise/daily";
        BoardSectionActions.optOutOfFranchise(screen, board("b3", "7", "Sports"), item, franchise, "Daily");
        pick(0);
        tap(DialogInterface.BUTTON_POSITIVE);
        // Opting out adds the franchise to the account's hidden items and sends its remote id to
        // the board's exclusion list.
        ServerRule.await(() -> !FlipboardManager.getInstance().getAccountStore().getHiddenItems().isEmpty());
        assertEquals("franchise/daily", api.server.board("b3").exclusions.get(0));
    }

    @Test
    public void deletesTheBoardsOfATopic() throws Exception {
        api.server.addBoard("b4", "7", "Cats", "auth/flipboard/topic/cats");
        api.server.addBoard("b5", "7", "Dogs", "auth/flipboard/topic/dogs");
        // The section id has no auth prefix while the boards' root topics do, yet only the board
        // rooted at the cats topic is deleted and the dogs board stays.
        BoardSectionActions.deleteRelatedBoards(new Section("flipboard/topic/cats", "Cats"), "topic");
        ServerRule.await(() -> api.server.board("b4") == null);
        assertNull(api.server.board("b4"));
        assertTrue(api.server.board("b5") != null);
    }
}
