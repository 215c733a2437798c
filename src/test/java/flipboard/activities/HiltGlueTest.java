/*
 * Checks that injection and activity plumbing survive real Robolectric lifecycles. Injected
 * screens must have their view models after setup. A view model made by key for a screen must come
 * back as the same instance. The launch count must not grow when the launch activity is recreated.
 * A result callback registered before recreation must still receive the result afterwards.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import flipboard.gui.board.HomeCarouselActivity;
import flipboard.gui.board.HomeCarouselActivity$f;
import flipboard.service.FlipboardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HiltGlueTest {
    @Test
    public void hiltInjectsTheScreensAndMakesTheirViewModelsByKey() {
        assertNotNull(Robolectric.buildActivity(FirstLaunchCoverActivity.class).setup().get().getViewModel());
        assertNotNull(Robolectric.buildActivity(RecommendedFollowActivity.class).setup().get().getViewModel());
        assertNotNull(Robolectric.buildActivity(TopicPickerActivity.class).setup().get().getViewModel().getBranchSession());
        assertTrue(Robolectric.buildActivity(AccountLoginActivity.class).setup().get().isAlive());

        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // The invoke result is cast to the home view model. A second invocation built on the same
        // screen must hand back the identical object, as the assertSame below requires.
        HomeCarouselActivity.HomeViewModel home = (HomeCarouselActivity.HomeViewModel) new HomeCarouselActivity$f(screen).invoke();
        assertNotNull(home.getBranchProperties(screen));
        assertSame(home, new HomeCarouselActivity$f(screen).invoke());
    }

    @Test
    public void launchIsCountedOnceAcrossRecreation() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Recreation destroys and rebuilds the activity, so a count of 1 proves the counting step
        // does not run again on the rebuilt instance.
        launch.recreate();
        assertEquals(1, FlipboardManager.getInstance().getLaunchCount());
    }

    @Test
    public void aResultCallbackOutlivesRecreation() {
        ActivityController<SectionActivity> controller = Robolectric.buildActivity(SectionActivity.class).setup();
        Intent request = new Intent(controller.get(), SectionActivity.class);
        // A one-slot array lets the lambda record the result code while capturing only an
        // effectively final local.
        int[] received = new int[1];
        controller.get().startActivityForResult(request, 7, (requestCode, resultCode, data) -> received[0] = resultCode);
        controller.recreate();
        // The result is delivered to the rebuilt instance. For received to become RESULT_OK, the
        // callback registered on the first instance must have been carried over.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, received[0]);
    }
}
