/*
 * String ids for sharing, the comments label and the pin outcome messages: pinned, unpinned and a
 * failed pin.
 */
package resources;

/** String resource ids. */
public final class StringIds {
    public static final int share_action = R.string.share_action;
    public static final int share_text = R.string.share_text;
    public static final int comments = R.string.comments;
    public static final int item_pinned = R.string.item_pinned;
    public static final int item_unpinned = R.string.item_unpinned;
    public static final int pin_failed = R.string.pin_failed;

    private StringIds() {}
}
