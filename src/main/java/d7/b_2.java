package d7;

import resources.R;

/** Drawable ids of the comment widgets. */
public final class b_2 {
    /** The overflow menu icon. */
    public static final int g = R.drawable.ic_overflow;
    /** The reply icon, not selected. */
    public static final int h = R.drawable.ic_reply;
    /** The reply icon, selected. */
    public static final int i = R.drawable.ic_reply_selected;

    private b_2() {}
}
