/*
 * Wraps one video entry as a VIDEO_ITEM row; VideoItemHolder casts each bound item to this type to
 * reach the entry's video.
 */
package flipboard.activities;

import flipboard.model.FeedItem;
import video.VideoEntry;

/** A row offering a video of the "up next" list. */
public final class VideoEntryListItem extends VideoListItem {
    private final VideoEntry<FeedItem> entry;

    public VideoEntryListItem(VideoEntry<FeedItem> entry) {
        super(VideoItemType.VIDEO_ITEM, null);
        this.entry = entry;
    }

    public VideoEntry<FeedItem> getEntry() {
        return entry;
    }
}
