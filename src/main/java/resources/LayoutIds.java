/*
 * Layout ids for a debug screen, the education sheets and an empty-content item; the ids of views
 * inside the education layouts are in ViewIds.
 */
package resources;

/** Layout resource ids. */
public final class LayoutIds {
    public static final int debugLayoutActivity = R.layout.debug_layout_activity;
    public static final int eduFullScreenSheet = R.layout.edu_full_screen_sheet;
    public static final int eduMultipage = R.layout.edu_multipage;
    public static final int item_no_content_v2 = R.layout.item_no_content_v2;

    private LayoutIds() {}
}
