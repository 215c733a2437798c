/*
 * Two drawable ids under local names; each value is the id from the resources R class.
 */
package res;

import resources.R;

/** Drawable resource ids. */
public final class DrawableIds {
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int high_priority_badge = R.drawable.high_priority_badge;

    private DrawableIds() {}
}
