/*
 * Reports an item's style as "image" when it has a largest URL, otherwise as "text".
 */
package display;

import flipboard.model.FeedItem;

/** The style an item is laid out in, as usage events report it. */
public final class DisplayStyles {
    private DisplayStyles() {}

    public static String of(FeedItem item) {
        return item.largestUrl != null ? "image" : "text";
    }
}
