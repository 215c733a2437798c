/*
 * Wraps one feed item as a PackageItem; the Lazy is created already holding its value, so
 * getContent never defers any work.
 */
package packageitem;

import flipboard.model.FeedItem;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A feed entry that is one feed item. */
public class FeedPackageItem extends PackageItem {
    private final Lazy<Object> content;

    public FeedPackageItem(FeedItem item) {
        this.content = LazyKt.lazyOf(item);
    }

    public Lazy<Object> getContent() {
        return content;
    }
}
