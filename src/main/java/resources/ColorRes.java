/*
 * Colour ids from this package's R class for text, input areas, surfaces, avatars, icons and a
 * banner. Each value is an id, resolved to a colour through a Context or Compose's colorResource.
 */
package resources;

/** Color resource ids. */
public final class ColorRes {
    /**
     * Reads text_disabled, a resource whose name differs from the constant's.
     */
    public static final int unselected_text = R.color.text_disabled;
    /**
     * Same resource as ColorIds.button_enabled_text in the res package.
     */
    public static final int cn_white = R.color.button_enabled_text;
    public static final int inputAreaBackground = R.color.input_area_background;
    public static final int inputBorder = R.color.input_border;
    public static final int surfaceBackground = R.color.surface_background;
    public static final int highlightBackground = R.color.highlight_background;
    public static final int avatarBorder = R.color.avatar_border;
    public static final int primaryText = R.color.primary_text;
    public static final int secondaryText = R.color.secondary_text;
    public static final int iconTint = R.color.icon_tint;
    public static final int closeIconTint = R.color.close_icon_tint;
    public static final int bannerText = R.color.banner_text;

    private ColorRes() {}
}
