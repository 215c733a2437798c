/*
 * Wires the share button inside an item's view to the action handler, which shares whichever item
 * was bound last.
 */
package actions;

import android.view.View;

import flipboard.model.FeedItem;
import helpers.ActionHandler;
import res.ViewIds;
import video.VideoItem;

/** The action buttons under an item (share), found inside the item's view. */
public final class ItemActionBar {
    private final View shareButton;
    private final ActionHandler handler;
    private VideoItem<FeedItem> item;

    public ItemActionBar(View itemView, ActionHandler handler, boolean showShare, boolean inverted) {
        this.handler = handler;
        this.shareButton = itemView.findViewById(ViewIds.item_action_share);
        // GONE rather than INVISIBLE, so a hidden share button takes no room in the bar.
        shareButton.setVisibility(showShare ? View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(v -> {
            // A tap before the first bindItem finds no item and does nothing.
            if (item != null) {
                handler.share(item);
            }
        });
    }

    public void bindItem(VideoItem<FeedItem> item, String navFrom) {
        // Only the item is kept; each bind replaces the one a tap will share.
        this.item = item;
    }

    /** With mask bit 2 set, navFrom is left out. */
    public static void bindItem(ItemActionBar bar, VideoItem<FeedItem> item, String navFrom, int mask, Object marker) {
        bar.bindItem(item, (mask & 2) != 0 ? null : navFrom);
    }
}
