/*
 * Feeds a RecyclerView the rows of the video screen: an optional current-video info row, a header,
 * then either the video entries or a single no-more-videos row. updateItems rebuilds the whole
 * list, while addItem appends one entry after dropping a trailing no-more row. Each row's view
 * type is the ordinal of its VideoItemType, which onCreateViewHolder maps back to a holder.
 * Binding near the end of the list asks the action handler to load more.
 */
package flipboard.activities;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;

import flipboard.model.FeedItem;
import flipboard.model.ValidItemConverterKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import video.Video;
import video.VideoEntry;
import video.VideoItem;

public final class VideoListAdapter extends RecyclerView.Adapter<VideoItemViewHolder> {
    private final ActionHandler actionHandler;
    private final Function1<Video<FeedItem>, Unit> onClickVideo;
    private final List<VideoListItem> items = new ArrayList<>();

    public VideoListAdapter(
            ActionHandler actionHandler,
            Function1<? super Video<FeedItem>, Unit> onClickVideo
    ) {
        super();
        this.actionHandler = actionHandler;
        // An unchecked cast that narrows the wildcard type so the callback can be stored and
        // passed to VideoItemHolder.
        this.onClickVideo = (Function1<Video<FeedItem>, Unit>) onClickVideo;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the ordinal ties view types to the enum order, so values()[viewType] in
        // onCreateViewHolder returns the same type.
        return items.get(position).getType().ordinal();
    }

    public final void addItem(VideoEntry<FeedItem> item) {
        // A loaded video replaces the "no more videos" row that ended the list.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof NoMoreVideosListItem) {
            items.remove(items.size() - 1);
            // The removed index equals the new size after removal. For example, with 5 items the
            // row at index 4 goes and the size becomes 4.
            notifyItemRemoved(items.size());
        }
        items.add(new VideoEntryListItem(item));
        notifyItemInserted(CollectionsKt.getLastIndex(items));
    }

    @Override
    public void onBindViewHolder(VideoItemViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Calls loadMore when the bound position is within five of the last index. For example,
        // with 20 items, binding position 14 or later calls it, and it can fire again on each such
        // bind.
        if (position + 5 >= items.size() - 1) {
            actionHandler.loadMore();
        }
    }

    @Override
    public VideoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemViewHolder viewHolder;
        VideoItemType itemType = VideoItemType.values()[viewType];
        switch (itemType) {
            case CURRENT_VIDEO_INFO:
                viewHolder = new VideoInfoViewHolder(parent, actionHandler);
                break;
            case HEADER:
                viewHolder = new FeedHeaderViewHolder(parent);
                break;
            case VIDEO_ITEM:
                viewHolder = new VideoItemHolder(parent, onClickVideo);
                break;
            case NO_MORE_VIDEOS:
                viewHolder = new NoMoreVideosViewHolder(parent);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    public final void updateItems(
            FeedItem currentVideo,
            List<VideoEntry<FeedItem>> items,
            String headerTitle
    ) {
        this.items.clear();
        if (currentVideo != null) {
            // toVideoItem can return null. In that case no info row is added, and the header
            // becomes the first row.
            VideoItem<FeedItem> currentVideoItem = ValidItemConverterKt.toVideoItem(currentVideo, false);
            if (currentVideoItem != null) {
                this.items.add(new CurrentVideoInfoListItem(currentVideoItem));
            }
        }

        this.items.add(new HeaderListItem(headerTitle));
        // An empty entry list shows the no-more row in place of entries; a later addItem removes
        // that row.
        if (items.isEmpty()) {
            this.items.add(new NoMoreVideosListItem());
        } else {
            for (VideoEntry<FeedItem> item : items) {
                this.items.add(new VideoEntryListItem(item));
            }
        }
        // The whole list is refreshed, because the rebuild can change any row.
        notifyDataSetChanged();
    }
}
