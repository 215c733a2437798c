/*
 * Builds the launch intent for a share screen that takes all of its behaviour from ShareActivity
 * and differs only by its own class, which gives it a component of its own.
 */
package flipboard.social;

import android.content.Context;
import android.content.Intent;

import flipboard.activities.ShareActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;
import items.UnboxedItem;
import share.ShareTextBuilder;

/**
 * Shares an item through the apps of the device, as ShareActivity does. A screen of its own, so
 * its pending intent is not the "Share link" one.
 */
public final class IntentShareActivity extends ShareActivity {
    /**
     * The intent carries the text ShareTextBuilder makes from the item under EXTRA_TEXT, and the
     * navFrom label under a fixed extra key.
     */
    public static Intent createIntent(Context context, Section section, UnboxedItem<FeedItem> item, String navFrom) {
        return new Intent(context, IntentShareActivity.class)
                .putExtra(Intent.EXTRA_TEXT, ShareTextBuilder.build(item))
                .putExtra("flipboard.extra.navigating.from", navFrom);
    }
}
