/*
 * Base class for the video list's view holders. Each subclass renders one kind of VideoListItem in
 * bind, which VideoListAdapter calls for each position it binds.
 */
package flipboard.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoItemViewHolder extends RecyclerView.ViewHolder {
    private VideoItemViewHolder(View itemView) {
        super(itemView);
    }

    public VideoItemViewHolder(View itemView, DefaultConstructorMarker marker) {
        this(itemView);
    }

    public abstract void bind(VideoListItem item);
}
