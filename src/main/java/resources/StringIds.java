package resources;

/** String resource ids. */
public final class StringIds {
    public static final int share_action = R.string.share_action;
    public static final int share_text = R.string.share_text;
    public static final int comments = R.string.comments;

    private StringIds() {}
}
