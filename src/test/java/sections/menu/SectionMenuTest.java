/*
 * Tests the menu that SectionMenu.instance fills into a MenuPresenter. A topic not on home offers
 * only adding; once added, a new menu offers only removing, which a dialog confirms. A board gets
 * a second entry to delete it, also confirmed. menu builds a fresh presenter for a screen and
 * section, and choose shows it and clicks one row of its list dialog. Results are read from
 * ServerRule's fake server and from the user held by FlipboardManager.
 */
package sections.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.gui.MenuPresenter;
import flipboard.model.TocSection;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import kotlin.Unit;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SectionMenuTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * A new presenter each call, so its labels reflect the section's state at that moment rather
     * than an earlier menu's.
     */
    private MenuPresenter menu(SectionActivity screen, Section section) {
        MenuPresenter presenter = new MenuPresenter(screen);
        SectionMenu.instance.show(presenter, screen, section, new UsageEvent.MethodEventData("menu"), "feed", true, true, () -> Unit.INSTANCE);
        return presenter;
    }

    /**
     * Clicks row item of the shown list, using item as both position and id, with a row view the
     * adapter builds for that position.
     */
    private static void choose(MenuPresenter presenter, int item) {
        presenter.show();
        // Idling before the click lets the dialog appear; idling after it runs the work the click
        // queued.
        ShadowLooper.idleMainLooper();
        android.widget.ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addsToHomeThenRemovesAfterConfirming() throws Exception {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        Section topic = new Section("auth/flipboard/topic/space", "Space");
        MenuPresenter first = menu(screen, topic);
        assertEquals(Arrays.asList("Add to home"), first.getLabels());
        choose(first, 0);
        // Adding is awaited both on the server's home list for user "7" and in the local user's
        // sections before the second menu is built.
        ServerRule.await(() -> api.server.home("7").contains("auth/flipboard/topic/space"));
        ServerRule.await(() -> FlipboardManager.getInstance().getUser().getSection("auth/flipboard/topic/space") != null);

        MenuPresenter second = menu(screen, topic);
        assertEquals(Arrays.asList("Remove from home"), second.getLabels());
        // Removal asks first; the positive button of that confirmation does the removal.
        choose(second, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> !api.server.home("7").contains("auth/flipboard/topic/space"));
        assertFalse(api.server.home("7").contains("auth/flipboard/topic/space"));
    }

    @Test
    public void deleteIsOfferedForBoardsAndConfirmed() throws Exception {
        // Seeds board b9 for user "7" on the server; the TocSection below uses the same id, user
        // and title so deleting it can reach that board.
        api.server.addBoard("b9", "7", "Birds", null);
        TocSection toc = new TocSection();
        toc.remoteid = "auth/flipboard/board/b9";
        toc.boardId = "b9";
        toc.userid = "7";
        toc.title = "Birds";
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        MenuPresenter presenter = menu(screen, new Section(toc));
        // Boards get "Delete" after "Add to home", so row 1 chooses it.
        assertEquals(Arrays.asList("Add to home", "Delete"), presenter.getLabels());
        choose(presenter, 1);
        // The title comes from the alert's title view; if the latest dialog is not an AlertDialog,
        // the empty string makes the check fail.
        assertEquals("Delete board?", ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString() : "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the board from the server, so the lookup becomes null.
        ServerRule.await(() -> api.server.board("b9") == null);
        assertTrue(api.server.board("b9") == null);
    }
}
