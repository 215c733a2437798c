/*
 * Exercises the adapter behind the video player list in a real RecyclerView inside a Robolectric
 * SectionActivity. updateItems takes the current video, the upcoming entries and a header title.
 * The list then holds the current video, the header and one row per upcoming entry. The paging
 * callback and the play callback only count or record, so the tests can see when the adapter asks
 * for more and which video a row click plays.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;
import flipboard.model.FeedItem;
import kotlin.Unit;
import video.Video;
import video.VideoEntry;
import video.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {
    /**
     * Every field is derived from the id, so rows can be told apart by their text. For example, id
     * a gives the title Video a and the publisher Publisher a.
     */
    private static FeedItem video(String id) {
        FeedItem item = new FeedItem();
        item.id = id;
        item.type = "video";
        item.title = "Video " + id;
        item.excerptText = "All about " + id;
        item.videoURL = "https://example.com/" + id + ".mp4";
        item.priority = "high";
        item.sectionLinkId = "publisher-" + id;
        item.sectionLinkTitle = "Publisher " + id;
        return item;
    }

    private static VideoEntry<FeedItem> entry(String id) {
        // Converts the feed item with the model's converter, passing false as its second argument,
        // and wraps the result as an entry.
        return new VideoEntry<>(flipboard.model.ValidItemConverterKt.toVideoItem(video(id), false));
    }

    private static String text(RecyclerView list, int position, int id) {
        // Works only after layout, since findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // An exact 480 by 4000 size is tall enough for all four rows to be laid out and bound at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void showsTheCurrentVideoTheHeaderAndTheNextVideos() {
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        List<Video<FeedItem>> played = new ArrayList<>();
        int[] pagesAsked = new int[1];
        ActionHandler handler = new ActionHandler(activity, "video", done -> {
            pagesAsked[0]++;
            return Unit.INSTANCE;
        });
        VideoListAdapter adapter = new VideoListAdapter(handler, video -> {
            played.add(video);
            return Unit.INSTANCE;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        List<VideoEntry<FeedItem>> next = new ArrayList<>();
        next.add(entry("b"));
        next.add(entry("c"));
        adapter.updateItems(video("a"), next, "Up next");
        layout(list);
        // Four items: the current video a at 0, the header at 1, then b at 2 and c at 3.
        assertEquals(4, adapter.getItemCount());
        assertEquals("Video a", text(list, 0, ViewIds.tv_video_title));
        assertEquals("All about a", text(list, 0, ViewIds.tv_video_description));
        assertTrue(text(list, 0, ViewIds.tv_video_publisher_name).startsWith("Publisher a"));
        assertEquals("Up next", text(list, 1, ViewIds.player_feed_header_title));
        // Filling the list must ask the handler for more exactly once.
        assertEquals(1, pagesAsked[0]);

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Clicking position 3 must play the very video object of entry c, the second upcoming
        // entry.
        assertSame(next.get(1).getVideo(), played.get(0));
    }

    @Test
    public void aLoadedVideoReplacesTheNoMoreVideosRow() {
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        VideoListAdapter adapter = new VideoListAdapter(new ActionHandler(activity, "video", done -> Unit.INSTANCE), video -> Unit.INSTANCE);
        // With no current video and no upcoming entries, row 1 is the no-more-videos placeholder.
        adapter.updateItems(null, Collections.emptyList(), "Up next");
        assertEquals(VideoItemType.NO_MORE_VIDEOS.ordinal(), adapter.getItemViewType(1));
        adapter.addItem(entry("d"));
        // Two items after the add, with row 1 now a video row, means the new entry took the
        // placeholder's place rather than following it.
        assertEquals(2, adapter.getItemCount());
        assertEquals(VideoItemType.VIDEO_ITEM.ordinal(), adapter.getItemViewType(1));
    }
}
