/*
 * Covers the home screen's entry points: the extras each navigation target writes into the launch
 * intent, and the view model that reads those extras. It also covers the view history tip, which
 * shows once per anchor, and the toolbar's measured height. Intents are only built, not launched,
 * except where an activity instance is needed to feed the view model.
 */
package flipboard.gui.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import flipboard.activities.SectionActivity;
import flipboard.gui.actionbar.FLToolbar;
import flipboard.history.ViewHistoryEduHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * All targets share the same entry point, so each assertion differs only in which extras the
     * target adds.
     */
    private static Intent intent(HomeCarouselActivity.NavTarget target) {
        return HomeCarouselActivity.Companion.createIntentWithTarget(RuntimeEnvironment.getApplication(), "widget", target);
    }

    @Test
    public void eachTargetGoesIntoTheHomeIntent() {
        Intent section = intent(new HomeCarouselActivity.NavTarget.CoverStoriesTarget());
        assertEquals("section", section.getStringExtra("extra_home_carousel_target"));
        assertEquals("auth/flipboard/coverstories", section.getStringExtra("extra_home_carousel_target_section_id"));
        assertEquals("create_board", intent(new HomeCarouselActivity.NavTarget.CreateBoardTarget()).getStringExtra("extra_home_carousel_target"));
        // Tab targets store a page index instead of a target name. Home is 1, the content guide 2,
        // discover 3 and profile 4. The -1 default exposes a missing extra.
        assertEquals(1, intent(new HomeCarouselActivity.NavTarget.HomeTarget()).getIntExtra("extra_target_page_index", -1));
        Intent guide = intent(new HomeCarouselActivity.NavTarget.ContentGuideTarget("news"));
        assertEquals(2, guide.getIntExtra("extra_target_page_index", -1));
        assertEquals("news", guide.getStringExtra("extra_content_guide_target_group_id"));
        assertEquals(3, intent(new HomeCarouselActivity.NavTarget.DiscoverTarget()).getIntExtra("extra_target_page_index", -1));
        assertEquals(4, intent(new HomeCarouselActivity.NavTarget.ProfileTarget()).getIntExtra("extra_target_page_index", -1));
        Intent plain = HomeCarouselActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "widget");
        assertNull(plain.getStringExtra("extra_home_carousel_target"));
        // A launch without a target has no target extra and clears the task, so home becomes the
        // only screen in the new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, plain.getFlags());
    }

    @Test
    public void theViewModelTakesTheLaunchExtrasOnce() {
        Intent launch = intent(new HomeCarouselActivity.NavTarget.SectionTarget("auth/x"));
        HomeCarouselActivity home = Robolectric.buildActivity(HomeCarouselActivity.class, launch).get();
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // The view model is taken through the activity's factory with another screen as its owner,
        // so the carousel activity never has to be set up.
        HomeCarouselActivity.HomeViewModel model = (HomeCarouselActivity.HomeViewModel) new HomeCarouselActivity$f(screen).invoke();
        model.initialize(new HomeCarouselActivity$c(home));
        assertEquals("auth/x", model.getTargetSectionId());
        assertEquals("section", model.getNavFrom());
        home.setIntent(intent(new HomeCarouselActivity.NavTarget.ProfileTarget()));
        // The second initialize comes after the intent changes to a profile target. The model
        // keeps the section id from the first launch, and its page index stays 0 because a section
        // target carries no index.
        model.initialize(new HomeCarouselActivity$c(home));
        assertEquals("auth/x", model.getTargetSectionId());
        assertEquals(0, model.getPageIndex());
    }

    @Test
    public void tipsShowOnceNextToTheirAnchors() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        View anchor = new View(screen);
        root.addView(anchor);
        screen.setContentView(root);
        ViewHistoryEduHelper edu = new ViewHistoryEduHelper(screen);
        // The first call shows the tip and returns true. The second returns false, so the tip is
        // recorded as shown.
        assertTrue(edu.tryShowViewHistoryEduOnHome(anchor));
        assertFalse(edu.tryShowViewHistoryEduOnHome(anchor));
    }

    @Test
    public void theToolbarHasTheDesignedHeight() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        FLToolbar toolbar = screen.getToolbar();
        // The width is fixed at 400 and the height is left unspecified, so the measured height
        // comes only from the toolbar's own sizing.
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(screen.getResources().getDimensionPixelSize(resources.R.dimen.toolbar_height), toolbar.getMeasuredHeight());
    }
}
