/*
 * Two drawable ids whose constant names differ from the resources they point at, ic_share and
 * ic_back_arrow.
 */
package resources;

/** Drawable resource ids. */
public final class DrawableIds {
    public static final int ic_share_android = R.drawable.ic_share;
    public static final int ic_back_arrow_mask = R.drawable.ic_back_arrow;

    private DrawableIds() {}
}
