/*
 * Opens an item inside the app as a web page: a TYPE_WEB GenericFragmentActivity titled with the
 * item's title, with the item's URL under "extra_url" and the section's remote id under
 * SectionActivity's section key.
 */
package flipboard.gui.section;

import android.view.View;

import flipboard.activities.BaseActivity;
import flipboard.activities.GenericFragmentActivity;
import flipboard.activities.SectionActivity;

import flipboard.model.FeedItem;
import flipboard.service.Section;
import items.UnboxedItem;

/** Opens an item's page inside the app. */
public final class ArticleNavigator {
    private ArticleNavigator() {}

    public static void openItem(UnboxedItem<FeedItem> item, Section section, Object ad, BaseActivity activity,
            boolean isMagazinePosition, View view, String navFrom) {
        activity.startActivity(GenericFragmentActivity.newIntent(activity, item.title, GenericFragmentActivity.TYPE_WEB, navFrom)
                .putExtra("extra_url", item.url)
                .putExtra(SectionActivity.EXTRA_SECTION_ID, section.getRemoteId()));
    }
}
