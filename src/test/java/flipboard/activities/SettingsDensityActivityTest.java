/*
 * Tests the density settings list. It has a row for the global density and, when the intent names
 * a section the user has, a row for that section. Choosing a row opens a dialog list of options.
 * The chosen option is stored on the user's state or on the section's info, and shown as the row's
 * subtitle.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import flipboard.service.FlipboardManager;
import flipboard.service.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsDensityActivityTest {
    private static String subtitle(ListView list, int position) {
        // Builds the row view fresh from the adapter, with no view to reuse, and reads its
        // subtitle text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.settings_item_subtitle)).getText().toString();
    }

    private static void choose(ListView list, int position, int option) {
        list.performItemClick(null, position, position);
        // Runs the posted work so the options dialog is showing before it is read.
        ShadowLooper.idleMainLooper();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        // Idles again so the chosen option is stored and the list refreshed before the caller
        // reads a subtitle.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storesTheGlobalAndTheSectionDensity() {
        // The section must be among the user's sections for its row to appear. Without it, the
        // list has only two rows, as the second test shows.
        FlipboardManager.getInstance().getUser().getSections().add(new Section("auth/flipboard/topic/tech", "Tech"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsDensityActivity.class)
                .putExtra("extra_section_id", "auth/flipboard/topic/tech");
        SettingsDensityActivity activity = Robolectric.buildActivity(SettingsDensityActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.fragment_holder_list_view);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Smart", subtitle(list, 1));
        assertEquals("Same as all sections", subtitle(list, 2));

        // Option 1 on the global row stores highDensity on the user state and shows High.
        choose(list, 1, 1);
        assertEquals("highDensity", FlipboardManager.getInstance().getUser().getUserState().state.data.prominenceOverrideType);
        assertEquals("High", subtitle(list, 1));

        choose(list, 2, 3);
        // A fresh Section with the same id reads lowDensity, so the choice was kept beyond this
        // screen's own section object.
        assertEquals("lowDensity", new Section("auth/flipboard/topic/tech", "Tech").getSectionInfo().getProminenceOverrideType());
        assertEquals("Low", subtitle(list, 2));

        choose(list, 2, 0);
        // Option 0 clears the override to null, and the row falls back to Same as all sections.
        assertNull(new Section("auth/flipboard/topic/tech", "Tech").getSectionInfo().getProminenceOverrideType());
        assertEquals("Same as all sections", subtitle(list, 2));
    }

    @Test
    public void leavesOutTheSectionRowForASectionTheUserDoesNotHave() {
        ListView list = Robolectric.buildActivity(SettingsDensityActivity.class).setup().get().findViewById(R.id.fragment_holder_list_view);
        assertEquals(2, list.getAdapter().getCount());
    }
}
