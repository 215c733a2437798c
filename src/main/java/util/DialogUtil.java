/*
 * Sets a dialog builder's title from a string resource id.
 */
package util;

import alerts.AlertBuilder;

/** Dialog helpers. */
public final class DialogUtil {
    private DialogUtil() {}

    public static void setTitle(AlertBuilder builder, int titleRes) {
        builder.setTitle(titleRes);
    }
}
