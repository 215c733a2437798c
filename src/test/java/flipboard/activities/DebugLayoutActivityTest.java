package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import flipboard.gui.section.SectionPageTemplates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DebugLayoutActivityTest {
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void listsEveryTemplateAndShowsTheTappedOne() {
        DebugLayoutActivity activity = Robolectric.buildActivity(DebugLayoutActivity.class).setup().get();
        assertEquals("Layout templates", activity.getToolbar().getTitle().toString());
        ListView list = activity.findViewById(ViewIds.templatesList);
        assertEquals(SectionPageTemplates.allTemplates.size(), list.getAdapter().getCount());

        String single = text(list.getAdapter().getView(0, null, list));
        assertTrue(single, single.contains("Name: single") && single.contains("Description: One item fills the page"));
        assertFalse(single.contains("Unavailable for pagination on this device"));
        String magazine = text(list.getAdapter().getView(4, null, list));
        assertTrue(magazine, magazine.contains("Unavailable for pagination on this device"));

        list.performItemClick(list, 1, 1);
        ShadowLooper.idleMainLooper();
        PageTemplateFragment shown = (PageTemplateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown.getView().isShown());
        assertTrue(text(shown.getView()).startsWith("double\nTwo items, one above the other"));
    }
}
