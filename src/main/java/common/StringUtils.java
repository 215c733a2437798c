package common;

import java.util.Locale;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {}

    /** String.format in the device's locale. */
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
