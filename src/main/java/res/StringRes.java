/*
 * String ids for action sheet entries about home and sections, plus a message and a remove label;
 * each value is an id, not text.
 */
package res;

import resources.R;

/** String resource ids. */
public final class StringRes {
    public static final int action_sheet_remove_from_home = R.string.action_sheet_remove_from_home;
    public static final int remove_from_home_message = R.string.remove_from_home_message;
    public static final int action_remove = R.string.action_remove;
    public static final int action_sheet_add_to_home = R.string.action_sheet_add_to_home;
    public static final int action_sheet_delete_section = R.string.action_sheet_delete_section;

    private StringRes() {}
}
