/*
 * A video list row of type CURRENT_VIDEO_INFO that carries the playing video's item and passes
 * null as the base's second argument.
 */
package flipboard.activities;

import flipboard.model.FeedItem;
import video.VideoItem;

/** The row about the video that is playing. */
public final class CurrentVideoInfoListItem extends VideoListItem {
    private final VideoItem<FeedItem> videoItem;

    public CurrentVideoInfoListItem(VideoItem<FeedItem> videoItem) {
        super(VideoItemType.CURRENT_VIDEO_INFO, null);
        this.videoItem = videoItem;
    }

    public VideoItem<FeedItem> getVideoItem() {
        return videoItem;
    }
}
