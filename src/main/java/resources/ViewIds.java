/*
 * View ids for the template list and for the education layouts in LayoutIds: the full screen
 * sheet's title, description, image, primary action and close button, and the multipage pager with
 * its tab layout.
 */
package resources;

/** View ids. */
public final class ViewIds {
    public static final int templatesList = R.id.templates_list;
    public static final int eduFullScreenSheetTitle = R.id.edu_full_screen_sheet_title;
    public static final int eduFullScreenSheetDescription = R.id.edu_full_screen_sheet_description;
    public static final int eduSheetActionPrimary = R.id.edu_sheet_action_primary;
    public static final int eduFullScreenSheetImage = R.id.edu_full_screen_sheet_image;
    public static final int eduFullScreenCloseButton = R.id.edu_full_screen_close_button;
    public static final int eduMultipageViewpager = R.id.edu_multipage_viewpager;
    public static final int eduMultipageTablayout = R.id.edu_multipage_tablayout;

    private ViewIds() {}
}
