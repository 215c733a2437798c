package flipboard.social;

import android.content.Context;
import android.content.Intent;

import flipboard.activities.ShareActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;
import items.UnboxedItem;
import share.ShareTextBuilder;

/** Shares an item through the apps of the device. */
public final class IntentShareActivity {
    private IntentShareActivity() {}

    public static Intent createIntent(Context context, Section section, UnboxedItem<FeedItem> item, String navFrom) {
        return new Intent(context, ShareActivity.class)
                .putExtra(Intent.EXTRA_TEXT, ShareTextBuilder.build(item))
                .putExtra("flipboard.extra.navigating.from", navFrom);
    }
}
