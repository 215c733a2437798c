/*
 * Exposes two theme attribute ids; a theme has to resolve them before their values are known.
 */
package res;

import resources.R;

/** Theme attribute ids. */
public final class AttrIds {
    public static final int descriptionLinkColor = R.attr.descriptionLinkColor;
    public static final int attributionLinkColor = R.attr.attributionLinkColor;

    private AttrIds() {}
}
