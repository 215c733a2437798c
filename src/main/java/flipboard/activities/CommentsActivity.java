package flipboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import flipboard.model.FeedItem;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;

/** The comments of an item. */
public class CommentsActivity extends BaseActivity {
    public static Intent createIntent(Context context, Section section, FeedItem item, String navFrom, boolean openKeyboard, UsageEvent.Filter filter) {
        return new Intent(context, CommentsActivity.class)
                .putExtra(SectionActivity.EXTRA_SECTION_ID, section.getRemoteId())
                .putExtra("extra_item_id", item.id)
                .putExtra("flipboard_nav_from", navFrom)
                .putExtra("extra_open_keyboard", openKeyboard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
