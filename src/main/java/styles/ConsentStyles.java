/*
 * Holds one style id, used as the theme of the consent message.
 */
package styles;

import resources.R;

/** The consent message's theme. */
public final class ConsentStyles {
    public static final int THEME_CONSENT = R.style.ConsentTheme;

    private ConsentStyles() {}
}
