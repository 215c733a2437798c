package d7;

import resources.R;

/** Colour ids of the comment widgets. */
public final class a_2 {
    /** The count line's background. */
    public static final int z = R.color.count_background;
    /** The count line's text. */
    public static final int J = R.color.count_text;

    private a_2() {}
}
