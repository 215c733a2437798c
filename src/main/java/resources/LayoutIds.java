package resources;

/** Layout resource ids. */
public final class LayoutIds {
    public static final int debugLayoutActivity = R.layout.debug_layout_activity;

    private LayoutIds() {}
}
