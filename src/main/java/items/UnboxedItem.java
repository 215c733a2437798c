/*
 * Holds an item together with its URL, share URL and title in fields that never change. of copies
 * the last three from a FeedItem's sourceURL, shareURL and title.
 */
package items;

/** An item taken out of the feed's wrapper: the item, its URL and its share URL. */
public final class UnboxedItem<T> {
    public final T value;
    public final String url;
    public final String shareUrl;
    public final String title;

    public UnboxedItem(T value, String url, String shareUrl, String title) {
        this.value = value;
        this.url = url;
        this.shareUrl = shareUrl;
        this.title = title;
    }

    public T getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static UnboxedItem<flipboard.model.FeedItem> of(flipboard.model.FeedItem item) {
        // The FeedItem is held by reference, so later changes to it show through value.
        return new UnboxedItem<>(item, item.sourceURL, item.shareURL, item.title);
    }
}
