/*
 * Exposes util.StringUtil's static helpers under this package name; the private constructor
 * prevents instances.
 */
package utils;

/** util.StringUtil under another package name. */
public final class StringUtil extends util.StringUtil {
    private StringUtil() {}
}
