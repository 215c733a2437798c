/*
 * Shows an empty frame titled from its intent: the title extra when present, otherwise the section
 * id extra, which may itself be null. getScreenName reports "section" for this screen.
 */
package flipboard.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

/** The feed screen of one section. */
public class SectionActivity extends BaseActivity {
    public static final String EXTRA_SECTION_ID = "extra_section_id";
    public static final String EXTRA_TITLE = "extra_section_title";

    @Override
    public String getScreenName() {
        return "section";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        getToolbar().setTitle(title != null ? title : getIntent().getStringExtra(EXTRA_SECTION_ID));
    }
}
