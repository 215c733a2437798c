/*
 * The two login button ids point at the same colours as ColorIds' button text entries; the other
 * two are separate colours.
 */
package res;

import resources.R;

/** Color resource ids. */
public final class Colors {
    public static final int login_button_enabled = R.color.button_enabled_text;
    public static final int login_button_disabled = R.color.button_disabled_text;
    public static final int icon_tint = R.color.icon_tint;
    public static final int label_text = R.color.label_text;

    private Colors() {}
}
