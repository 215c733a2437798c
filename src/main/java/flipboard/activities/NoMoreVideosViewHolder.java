/*
 * Inflates the no-more-videos layout as a static list row. bind only checks that the item is
 * non-null, because nothing in the view depends on item data.
 */
package flipboard.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;

public final class NoMoreVideosViewHolder extends VideoItemViewHolder {
  public NoMoreVideosViewHolder(ViewGroup parent) {
    super(inflateView(parent), null);
  }

  private static View inflateView(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false so the list attaches the view itself, while the parent still supplies
    // layout params.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds.no_more_videos, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026re_videos, parent, false)");
    return view;
  }

  @Override public void bind(VideoListItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
  }
}
