/*
 * A list entry of type HEADER that holds a non-null title string.
 */
package flipboard.activities;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderListItem extends VideoListItem {
  private final String title;

  public HeaderListItem(String title) {
    super(VideoItemType.HEADER, null);
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
  }

  public final String getTitle() {
    return title;
  }
}
