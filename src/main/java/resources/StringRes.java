/*
 * Comment count text comes as two ids, one and many, so the caller picks between them by the
 * count.
 */
package resources;

/** String ids of the comment views. */
public final class StringRes {
    public static final int commentCountOne = R.string.comment_count_one;
    public static final int commentCountMany = R.string.comment_count_many;
    public static final int commentInputHint = R.string.comment_input_hint;
    public static final int postComment = R.string.post_comment;
    public static final int replyingTo = R.string.replying_to;

    private StringRes() {}
}
