/*
 * Only background is a drawable id. The four button entries are colour ids, the same resources
 * ColorIds exposes under names such as button_enabled_background.
 */
package res;

import resources.R;

/** Drawable resource ids. */
public final class ResIds {
    public static final int background = R.drawable.background;
    public static final int button_background_disabled = R.color.button_disabled_background;
    public static final int button_background_enabled = R.color.button_enabled_background;
    public static final int button_text_enabled = R.color.button_enabled_text;
    public static final int button_text_disabled = R.color.button_disabled_text;

    private ResIds() {}
}
