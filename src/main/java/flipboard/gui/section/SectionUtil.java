/*
 * Picks a display name for an item.
 */
package flipboard.gui.section;

import flipboard.model.FeedItem;

/** Names of what a section shows. */
public final class SectionUtil {
    private SectionUtil() {}

    /** The item's title, or the given name when it has none. */
    public static String displayName(FeedItem item, String defaultName) {
        // A blank title such as "  " counts as none, and a real title is returned untrimmed.
        return item.title == null || item.title.trim().isEmpty() ? defaultName : item.title;
    }
}
