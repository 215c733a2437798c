/*
 * All four constants hold the same drawable id, so any menu item built from them shows that same
 * icon.
 */
package res;

import resources.R;

/** The icons of the first menu items. */
public final class IconRes {
    public static final int menu_icon_first = R.drawable.ic_share;
    public static final int menu_icon_second = R.drawable.ic_share;
    public static final int menu_icon_third = R.drawable.ic_share;
    public static final int menu_icon_fourth = R.drawable.ic_share;

    private IconRes() {}
}
