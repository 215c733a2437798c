/*
 * Places a LoadingSectionView for a section inside a live SectionActivity and checks its two
 * states. While loading it shows the section title with the progress view visible. After
 * finishLoading the progress view is gone and the no-content message is visible.
 */
package flipboard.gui.section;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import flipboard.activities.SectionActivity;
import flipboard.service.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingSectionViewTest {
    @Test
    public void showsTheLoadingPageUntilLoadingFinishes() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        LoadingSectionView page = new LoadingSectionView(screen, new Section("auth/flipboard/topic/space", "Space"), null, "feed", true);
        screen.setContentView(page);
        assertEquals("Space", ((TextView) page.findViewById(R.id.no_content_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_content_progress).getVisibility());
        // finishLoading changes the same page in place, so the same ids are looked up again
        // afterwards.
        page.finishLoading();
        assertEquals(View.GONE, page.findViewById(R.id.no_content_progress).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_content_message).getVisibility());
    }
}
