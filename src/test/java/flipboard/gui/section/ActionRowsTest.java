/*
 * Checks the small action sheet callbacks: the toggle row that adds its item to a shared selection
 * set and shows or hides a checkmark, the switch and dismiss handlers that report a pair of
 * booleans to one callback, and the link selectors that add to or remove from a set. The toggle
 * test uses a real sheet dialog and clicks the same row view twice.
 */
package flipboard.gui.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import actionsheet.ActionSheet;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedSectionLink;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class ActionRowsTest {
    @Test
    public void aToggleRowMarksItsItemSelectedAndBack() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // The toggle writes to this set, which the caller owns, so the test reads the selection
        // state straight from it.
        Set<SectionActions.SectionActionItem> selected = new HashSet<>();
        SectionActions.SectionActionItem tech = new SectionActions.SectionActionItem("Tech", () -> Unit.INSTANCE);
        ActionSheet sheet = ActionSheet.Companion.create(screen);
        ActionItemToggle toggle = new ActionItemToggle(screen, selected, tech);
        sheet.addItem("Tech", null, 0, holder -> {
            toggle.invoke(holder);
            return Unit.INSTANCE;
        });
        // The sheet is shown in touch mode so that the row clicks act as taps.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        sheet.show();
        ShadowLooper.idleMainLooper();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View row = rows.getAdapter().getView(0, null, rows);
        // The row view itself is passed in, so the checkmark changes on this same instance and can
        // be read back from it.
        rows.performItemClick(row, 0, 0);
        assertTrue(selected.contains(tech));
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_item_checkmark).getVisibility());
        rows.performItemClick(row, 0, 0);
        assertFalse(selected.contains(tech));
        // Deselecting hides the checkmark but keeps its space, since it becomes INVISIBLE and not
        // GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.action_item_checkmark).getVisibility());
    }

    @Test
    public void switchesAndDismissReportTheirChoice() {
        List<String> calls = new ArrayList<>();
        kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> callback = (chosen, dismiss) -> {
            calls.add(chosen + "/" + dismiss);
            return Unit.INSTANCE;
        };
        new LeadingToggleHandler(callback).invoke(true);
        new TrailingToggleHandler(callback).invoke(true);
        new ActionItemDismiss(callback).invoke(new app.briefing.ActionItemViewHolder(0, "Done"));
        // Each string is the two callback arguments. The leading switch passes its state as the
        // first value with no dismiss. The trailing switch reports false and true even though it
        // was given true, and the dismiss row reports the same pair.
        assertEquals(List.of("true/false", "false/true", "false/true"), calls);

        Set<FeedSectionLink> links = new HashSet<>();
        FeedSectionLink link = new FeedSectionLink();
        new SectionLinkSelector(links, link).invoke(true);
        assertTrue(links.contains(link));
        // The unselector removes the link whatever flag it is given.
        new SectionLinkUnselector(links, link).invoke(false);
        assertTrue(links.isEmpty());
    }
}
