/*
 * The kinds of rows the video list holds; item classes pass one to VideoListItem to tag
 * themselves.
 */
package flipboard.activities;

public enum VideoItemType {
  CURRENT_VIDEO_INFO,
  HEADER,
  VIDEO_ITEM,
  NO_MORE_VIDEOS
}
