/*
 * String ids the commentary sheet shows: its header, empty-state text, labels and link text.
 */
package resources;

/** String ids of the commentary sheet's texts. */
public final class CommentaryStrings {
    public static final int sheetHeader = R.string.commentary_sheet_header;
    public static final int centeredMessage = R.string.commentary_empty;
    public static final int commonLabel = R.string.commentary_comment;
    public static final int subtitleLabel = R.string.commentary_replies;
    public static final int linkLabel = R.string.commentary_view_conversation;
    public static final int footerLabel = R.string.commentary_first_comment;
    /**
     * Same resource as commonLabel, so editing commentary_comment changes both.
     */
    public static final int iconOnlyLabel = R.string.commentary_comment;

    private CommentaryStrings() {}
}
