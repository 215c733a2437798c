/*
 * Next-value consumer that, for every BoardsResponse it receives, removes the captured feed item
 * from the account store; the response body is never read, so any emission counts as success.
 */
package flipboard.gui.board;

import flipboard.model.BoardsResponse;
import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;

import io.reactivex.functions.Consumer;

/**
 * Removes the given <code>feeditem</code> from the account store.
 */
public final class FeedItemRemovalHandler<T> implements Consumer {
    final FeedItem item;

    public FeedItemRemovalHandler(FeedItem item) {
        this.item = item;
    }

    public final void removeFeedItem(BoardsResponse it) {
        FlipboardManager.FeatureFlags.getInstance().getAccountStore().removeItem(item);
    }

    @Override public void accept(Object value) {
        removeFeedItem((BoardsResponse) value);
    }
}
