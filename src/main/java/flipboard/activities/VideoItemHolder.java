/*
 * Inflates the video_item layout and shows a video's title. bind stores the video it shows, and
 * the one click listener set in the constructor reads that field, so a tap always plays the most
 * recently bound video.
 */
package flipboard.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import flipboard.model.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import res.LayoutIds;
import res.ViewIds;
import video.Video;

/** A video of the "up next" list; tapping it plays it. */
public final class VideoItemHolder extends VideoItemViewHolder {
    private final TextView title;
    private Video<FeedItem> video;

    public VideoItemHolder(ViewGroup parent, Function1<Video<FeedItem>, Unit> onClickVideo) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.video_item, parent, false), null);
        title = itemView.findViewById(ViewIds.video_item_title);
        itemView.setOnClickListener(v -> {
            // A tap before the first bind finds no video and does nothing.
            if (video != null) {
                onClickVideo.invoke(video);
            }
        });
    }

    @Override
    public void bind(VideoListItem item) {
        video = ((VideoEntryListItem) item).getEntry().getVideo();
        title.setText(video.getTitle());
    }
}
