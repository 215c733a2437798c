/*
 * Checks the layout-template debug screen at a 360 by 640 dp size and at a large size. At the
 * small size a list shows every template and marks the ones unavailable for pagination. Tapping a
 * row opens a detail fragment, which survives recreation and closes on Back. At the large size a
 * grid shows every template with none marked. Helpers flatten a view's TextViews into
 * newline-joined text, find the first view of a class depth first, and tap a view's centre with
 * real touch events.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import flipboard.gui.section.SectionPageTemplates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DebugLayoutActivityTest {
    /**
     * Each TextView contributes its text plus a newline, in depth-first order; other leaves add
     * nothing.
     */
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

    /** A finger's tap at the middle of the view. */
    private static void tap(View view) {
        // Window location plus half the size gives the centre, so a 100 px wide view at x 20 is
        // tapped at x 70.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root lets normal touch routing choose the target, so whatever view
        // lies on top at that point receives the tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets click handlers and fragment transactions finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the view itself if it matches, otherwise the first match among its descendants depth
     * first, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsEveryTemplateAndShowsTheTappedOne() {
        ActivityController<DebugLayoutActivity> controller = Robolectric.buildActivity(DebugLayoutActivity.class).setup();
        DebugLayoutActivity activity = controller.get();
        assertEquals("Layout templates", activity.getToolbar().getTitle().toString());
        ListView list = activity.findViewById(ViewIds.templatesList);
        // One row per template.
        assertEquals(SectionPageTemplates.allTemplates.size(), list.getAdapter().getCount());

        // getView with a null convertView builds a fresh row for the position, whether or not it
        // is on screen.
        String single = text(list.getAdapter().getView(0, null, list));
        assertTrue(single, single.contains("Name: single") && single.contains("Description: One item fills the page"));
        assertFalse(single.contains("Unavailable for pagination on this device"));
        // Position 4 is expected to be marked unavailable at this screen size.
        String magazine = text(list.getAdapter().getView(4, null, list));
        assertTrue(magazine, magazine.contains("Unavailable for pagination on this device"));

        // The finger lands on the row's enabled preview button.
        tap(find(list.getChildAt(1), TemplateButtonView.class));
        // The detail is expected to be the only fragment, so index 0.
        PageTemplateFragment shown = (PageTemplateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown.getView().isShown());
        assertTrue(text(shown.getView()).startsWith("double\nTwo items, one above the other"));
        // The detail takes its own taps; none opens another template under it.
        tap(shown.getView());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        // Turning the screen keeps the detail; Back returns to the list.
        controller.recreate();
        // recreate builds a new activity instance, so the reference and its fragment must be
        // fetched again.
        activity = controller.get();
        shown = (PageTemplateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(text(shown.getView()).startsWith("double\n"));
        activity.onBackPressed();
        // Idling runs the fragment pop that Back posted.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        // With a detail open, Back only closes it and keeps the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    public void onALargeScreenTheGridMarksOnlyWhatDoesNotFit() {
        DebugLayoutActivity activity = Robolectric.buildActivity(DebugLayoutActivity.class).setup().get();
        // Idling lets the grid lay out its children, since the count below is of child views, not
        // adapter items.
        ShadowLooper.idleMainLooper();
        GridView grid = find(activity.getContentRoot(), GridView.class);
        // At this size every template is expected to be on screen at once, so each one becomes a
        // child view.
        assertEquals(SectionPageTemplates.allTemplates.size(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertFalse(text(grid.getChildAt(i)), text(grid.getChildAt(i)).contains("Unavailable"));
        }
    }
}
