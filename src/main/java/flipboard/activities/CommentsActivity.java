/*
 * Runs an item's commentary bottom sheet as a screen of its own. createIntent builds a CommentItem
 * from the feed item and packs it with the section's remote id, the item id, the nav source and
 * the keyboard flag. onCreate registers a fragment lifecycle callback and then shows the sheet on
 * first creation only. The callback makes the keyboard show on the sheet's dialog when asked, and
 * finishes the activity once the sheet is destroyed.
 */
package flipboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.commentary.views.CommentTab;
import com.flipboard.commentary.CommentaryComposeBottomSheet;
import flipboard.model.FeedItem;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import social.CommentItem;

import java.util.Collections;

/**
 * The comments of an item: its commentary sheet, with the keyboard open when the intent asks for
 * it. The screen closes with the sheet.
 */
public class CommentsActivity extends BaseActivity {
    public static Intent createIntent(Context context, Section section, FeedItem item, String navFrom, boolean openKeyboard, UsageEvent.Filter filter) {
        // Comments are keyed on the item's social activity id when it has one, otherwise on its
        // own id. A missing title becomes an empty string, and the boolean records whether the
        // item's type is "status".
        CommentItem commentItem = new CommentItem(item.socialActivityId != null ? item.socialActivityId : item.id,
                new CommentItem.ContentItem(item.title != null ? item.title : "", "status".equals(item.type)), true, null, Collections.emptyList());
        return new Intent(context, CommentsActivity.class)
                .putExtra(SectionActivity.EXTRA_SECTION_ID, section.getRemoteId())
                .putExtra("extra_item_id", item.id)
                .putExtra("extra_comment_item", commentItem)
                .putExtra("flipboard_nav_from", navFrom)
                .putExtra("extra_open_keyboard", openKeyboard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty frame gives BaseActivity a content view; the sheet is a dialog fragment, so it
        // draws in its own window.
        setContentView(new FrameLayout(this));
        boolean openKeyboard = getIntent().getBooleanExtra("extra_open_keyboard", false);
        // Registered before the sheet is shown, so the sheet's first view creation is caught.
        // Passing false limits the callback to this manager's own fragments, not nested ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                // The soft-input mode goes on the sheet's dialog window, because the text field
                // lives in that window and not in the activity's.
                if (openKeyboard && fragment instanceof CommentaryComposeBottomSheet) {
                    ((CommentaryComposeBottomSheet) fragment).requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }

            @Override
            public void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
                // During rotation the sheet is destroyed and then restored, so
                // isChangingConfigurations keeps the activity alive then. Any other destruction of
                // the sheet closes the screen.
                if (fragment instanceof CommentaryComposeBottomSheet && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // After recreation the fragment manager restores the sheet by itself, so showing it again
        // would put a second sheet on top.
        if (savedInstanceState == null) {
            CommentItem item = getIntent().getParcelableExtra("extra_comment_item");
            CommentaryComposeBottomSheet.Companion.newInstance(item, false, getIntent().getStringExtra("flipboard_nav_from"), CommentTab.COMMENTS)
                    .show(getSupportFragmentManager(), "commentary");
        }
    }
}
