/*
 * Inflates the video feed header layout and shows a HeaderListItem's title in its one text view.
 * The layout is inflated with attachToRoot false, so the list attaches the view itself while the
 * parent still supplies layout params. bind casts the item without checking its type.
 */
package flipboard.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import extensions.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;
import res.ViewIds;

public final class FeedHeaderViewHolder extends VideoItemViewHolder {
  private final TextView titleView;

  public FeedHeaderViewHolder(ViewGroup parent) {
    super(inflateView(parent), null);
    View titleView = itemView.findViewById(ViewIds.player_feed_header_title);
    Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.\u2026player_feed_header_title)");
    this.titleView = (TextView) titleView;
  }

  private static View inflateView(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds.video_feed_header, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ed_header, parent, false)");
    return view;
  }

  @Override public void bind(VideoListItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Any VideoListItem other than a HeaderListItem makes this cast throw ClassCastException, so
    // only HEADER rows may be bound here.
    HeaderListItem header = (HeaderListItem) item;
    DeviceUtils.setTextOrGone(titleView, header.getTitle());
  }
}
