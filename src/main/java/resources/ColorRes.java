package resources;

/** Color resource ids. */
public final class ColorRes {
    public static final int unselected_text = R.color.text_disabled;
    public static final int cn_white = R.color.button_enabled_text;

    private ColorRes() {}
}
