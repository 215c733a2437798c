/*
 * Holds dimension ids only; the pixel sizes come from resolving them through a Context's
 * Resources.
 */
package res;

import resources.R;

/** Dimension resource ids. */
public final class DimenIds {
    public static final int item_spacing = R.dimen.item_spacing;
    public static final int item_padding = R.dimen.item_padding;

    private DimenIds() {}
}
