/*
 * Uses shareUrl when it is set, otherwise url, and puts the title and a space before it when there
 * is a title; with no title the text is only the link.
 */
package share;

import items.UnboxedItem;

/** The text shared for an item: its title and link. */
public final class ShareTextBuilder {
    private ShareTextBuilder() {}

    public static String build(UnboxedItem<?> item) {
        String link = item.shareUrl != null ? item.shareUrl : item.url;
        return item.title != null ? item.title + " " + link : link;
    }
}
