/*
 * Holds a dimension resource id under a short name for Java code.
 */
package ci;

import resources.R;

/** Dimension resource ids. */
public final class Dimens {
    public static final int toolbarHeight = R.dimen.toolbar_height;

    private Dimens() {}
}
