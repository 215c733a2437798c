/*
 * Checks the listeners that react to the activity's BottomSheetLayout. BackgroundOnHideListener,
 * ShowSheetBackgroundListener and SheetHiddenRestoreListener are attached together. After one show
 * and dismiss, the root background, the anchor background and the faded view's alpha must be back
 * to their given values. A second round shows they no longer act. SheetSlideAnimator is then
 * called directly with sheet positions, and its effect on translation, scale, alpha and dim colour
 * is asserted.
 */
package flipboard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;

import flipboard.activities.SectionActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetHelpersTest {
    @Test
    public void hidingTheSheetRestoresTheScreenAndEachListenerLetsGo() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        BottomSheetLayout sheets = screen.getBottomSheetLayout();
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        View anchor = new View(screen);
        ColorDrawable anchorBackground = new ColorDrawable(Color.BLUE);
        View faded = new View(screen);
        faded.setAlpha(0.2f);
        // Each listener gets what it restores: the root background for the first, the anchor's
        // drawable for the second, and for the third the list of views brought back to full alpha
        // on dismiss.
        BackgroundOnHideListener clearer = new BackgroundOnHideListener(true, screen, background);
        ShowSheetBackgroundListener restorer = new ShowSheetBackgroundListener(screen, anchor, anchorBackground);
        sheets.addOnSheetStateChangeListener(clearer);
        sheets.addOnSheetStateChangeListener(restorer);
        sheets.addOnSheetDismissedListener(new SheetHiddenRestoreListener(screen, screen.getRootView(), Collections.singletonList(faded)));

        sheets.showWithSheetView(new TextView(screen));
        sheets.dismissSheet();
        assertSame(background, screen.getRootView().getBackground());
        assertSame(anchorBackground, anchor.getBackground());
        // The faded view started at 0.2 alpha and must be fully opaque after dismissal.
        assertEquals(1f, faded.getAlpha(), 0f);

        screen.getRootView().setBackground(null);
        sheets.showWithSheetView(new TextView(screen));
        sheets.dismissSheet();
        // With the root background cleared by hand, a second show and dismiss leaves it null, so
        // the earlier listeners no longer put it back.
        assertEquals(null, screen.getRootView().getBackground());
    }

    @Test
    public void slidingMovesScalesAndFadesTheContent() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        BottomSheetLayout sheets = screen.getBottomSheetLayout();
        View content = new View(screen);
        View faded = new View(screen);
        ColorDrawable dim = new ColorDrawable(Color.TRANSPARENT);
        // Scale target 0.9, offsets 10 and 20, one faded view, and a dim drawable whose colour
        // runs from transparent to black.
        SheetSlideAnimator animator = new SheetSlideAnimator(0.9f, content, 10f, 20f, Collections.singletonList(faded), dim, new ArgbEvaluator(), Color.TRANSPARENT, Color.BLACK);
        // At 50 of 100 each expected value sits halfway: 10 * 0.5 = 5, 20 * 0.5 = 10, 1 - (1 -
        // 0.9) * 0.5 = 0.95, and alpha 1 - 0.5 = 0.5.
        animator.b(50f, 0f, 100f, sheets, content);
        assertEquals(5f, content.getTranslationX(), 0.001f);
        assertEquals(10f, content.getTranslationY(), 0.001f);
        assertEquals(0.95f, content.getScaleX(), 0.001f);
        assertEquals(0.5f, faded.getAlpha(), 0.001f);
        // A value of 500, past the 100 range, is expected to leave the dim colour fully black.
        animator.b(500f, 0f, 100f, sheets, content);
        assertEquals(Color.BLACK, dim.getColor());
        assertEquals(0f, animator.a(10f, 0f, 20f, sheets, content), 0f);
    }
}
