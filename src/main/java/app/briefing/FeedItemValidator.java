/*
 * Rejects a null item and any item missing its id or type.
 */
package app.briefing;

import flipboard.model.FeedItem;

/** Whether a feed item came whole from the server: it has an id and a type. */
public final class FeedItemValidator {
    private FeedItemValidator() {}

    public static boolean isValid(FeedItem item) {
        return item != null && item.id != null && item.type != null;
    }
}
