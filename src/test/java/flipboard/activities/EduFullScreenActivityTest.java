/*
 * Checks the full-screen education screen under Robolectric. Each test launches it from a set-up
 * SectionActivity host through the companion start call, then builds the activity from the intent
 * the host recorded. A single page shows one sheet with a title, description, image and action.
 * Several pages show a pager with one tab dot per page, and an empty page list starts nothing. The
 * action button, the close button and back must each submit a usage event and finish the screen.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import flipboard.model.UserCommsPage;
import flipboard.toolbox.usage.UsageEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class EduFullScreenActivityTest {
    /**
     * Wraps the title in bold markup, so reading back the bare title proves the screen renders the
     * markup rather than showing the tags.
     */
    private static UserCommsPage page(String title) {
        UserCommsPage page = new UserCommsPage();
        page.title = "<b>" + title + "</b>";
        page.text = "About " + title;
        return page;
    }

    private static EduFullScreenActivity start(List<UserCommsPage> pages) {
        SectionActivity host = Robolectric.buildActivity(SectionActivity.class).setup().get();
        EduFullScreenActivity.Companion.start(host, "edu-1", pages, Collections.singletonList(android.R.drawable.star_on), "Got it", true);
        // Returns null when the start call launched nothing, which the empty-list case relies on.
        // Otherwise the activity is built with that exact intent, so it sees the extras the
        // companion call packed.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(EduFullScreenActivity.class, intent).setup().get();
    }

    /**
     * Reads the newest event from the shared submitted list, and throws if nothing has been
     * submitted yet.
     */
    private static UsageEvent lastEvent() {
        return UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
    }

    @Test
    public void onePageShowsASheetWhoseActionIsReported() {
        EduFullScreenActivity activity = start(Collections.singletonList(page("Welcome")));
        assertEquals("Welcome", ((TextView) activity.findViewById(ViewIds.eduFullScreenSheetTitle)).getText().toString());
        assertEquals("About Welcome", ((TextView) activity.findViewById(ViewIds.eduFullScreenSheetDescription)).getText().toString());
        // The sheet image must be created from the single drawable resource passed in start.
        assertEquals(android.R.drawable.star_on, shadowOf(((ImageView) activity.findViewById(ViewIds.eduFullScreenSheetImage)).getDrawable()).getCreatedFromResId());
        TextView action = activity.findViewById(ViewIds.eduSheetActionPrimary);
        assertEquals("Got it", action.getText().toString());
        action.performClick();
        assertEquals("primary_action", lastEvent().data.get(UsageEvent.CommonEventData.method));
        // The nav_from value is the edu_full_screen_ prefix joined to the id given in start, here
        // edu-1.
        assertEquals("edu_full_screen_edu-1", lastEvent().data.get(UsageEvent.CommonEventData.nav_from));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAndBackReportTheDismissal() {
        EduFullScreenActivity activity = start(Collections.singletonList(page("Welcome")));
        activity.findViewById(ViewIds.eduFullScreenCloseButton).performClick();
        assertEquals("dismiss", lastEvent().data.get(UsageEvent.CommonEventData.method));
        assertTrue(activity.isFinishing());

        // Counting before the second screen's back press proves that back adds exactly one event.
        int before = UsageEvent.submitted.size();
        start(Collections.singletonList(page("Again"))).onBackPressed();
        assertEquals(before + 1, UsageEvent.submitted.size());
        assertEquals("dismiss", lastEvent().data.get(UsageEvent.CommonEventData.method));
    }

    @Test
    public void severalPagesShowAPagerWithDotsAndNoneStartNothing() {
        EduFullScreenActivity activity = start(Arrays.asList(page("One"), page("Two"), page("Three")));
        ViewPager2 pager = activity.findViewById(ViewIds.eduMultipageViewpager);
        // Three pages give an adapter count of 3 and three tabs, one dot per page.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((TabLayout) activity.findViewById(ViewIds.eduMultipageTablayout)).getTabCount());
        assertNull(start(Collections.emptyList()));
    }
}
