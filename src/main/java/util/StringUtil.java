/*
 * Formats strings in the device's default locale, so digits and separators follow the user's
 * settings. The protected constructor lets same-named classes in other packages reuse it.
 */
package util;

import java.util.Locale;

/**
 * String helpers. The same class is reached under several package names ({@code tools},
 * {@code toolbox}, ...); those extend this one.
 */
public class StringUtil {
    protected StringUtil() {}

    /** String.format in the device's locale. */
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
