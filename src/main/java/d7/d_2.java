package d7;

import resources.R;

/** String ids of the comment widgets' overflow actions. */
public final class d_2 {
    public static final int B = R.string.comment_action_copy;
    public static final int r = R.string.comment_action_block;
    public static final int H = R.string.comment_action_report;
    public static final int Y = R.string.comment_action_mute;
    public static final int l = R.string.comment_action_remove;

    private d_2() {}
}
