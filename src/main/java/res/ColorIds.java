/*
 * Re-exposes four colour ids from the resources R class; each constant holds an id, not a colour,
 * so resolve it through a Context before use.
 */
package res;

import resources.R;

/** Color resource ids. */
public final class ColorIds {
    public static final int button_disabled_background = R.color.button_disabled_background;
    public static final int button_enabled_background = R.color.button_enabled_background;
    public static final int button_enabled_text = R.color.button_enabled_text;
    public static final int button_disabled_text = R.color.button_disabled_text;

    private ColorIds() {}
}
