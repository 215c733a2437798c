/*
 * Checks that the launch activity, started with a nav_from value, opens the home carousel with
 * that value and page index 0 and then finishes itself.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import flipboard.gui.board.HomeCarouselActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void opensTheHomeScreenAndCloses() {
        Intent launch = LaunchActivity.createIntent(RuntimeEnvironment.getApplication(), "briefing");
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launch).setup();

        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeCarouselActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("briefing", home.getStringExtra("flipboard_nav_from"));
        // The -1 default tells a missing extra apart from the expected first page, index 0.
        assertEquals(0, home.getIntExtra("extra_target_page_index", -1));
        assertTrue(controller.get().isFinishing());
    }
}
