/*
 * Base for video list rows that stores a type tag fixed at construction. Subclasses call the
 * public two-argument constructor and pass null as the marker, which is ignored.
 */
package flipboard.activities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoListItem {
  private final VideoItemType type;

  private VideoListItem(VideoItemType type) {
    this.type = type;
  }

  public VideoListItem(VideoItemType type, DefaultConstructorMarker marker) {
    this(type);
  }

  public final VideoItemType getType() {
    return type;
  }
}
