/*
 * Finds its title, progress and message children by id, so its layout must supply
 * no_content_title, no_content_progress and no_content_message. setLoading shows exactly one of
 * the spinner and the message, and setSection copies the section's title into the title view.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import flipboard.service.Section;
import resources.R;

/** What a section shows when it has no items: a spinner while it loads, then a message. */
public class NoContentView extends LinearLayout {
    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSection(Section section) {
        ((TextView) findViewById(R.id.no_content_title)).setText(section.getTitle());
    }

    public void setLoading(boolean loading) {
        findViewById(R.id.no_content_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.no_content_message).setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
