package flipboard.activities;

/**
 * A list entry that carries no data; its only content is the NO_MORE_VIDEOS type.
 */
public final class NoMoreVideosListItem extends VideoListItem {
  public NoMoreVideosListItem() {
    super(VideoItemType.NO_MORE_VIDEOS, null);
  }
}
