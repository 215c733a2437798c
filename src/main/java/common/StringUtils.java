/*
 * A private constructor prevents instances, so callers use only the inherited members.
 */
package common;

/** util.StringUtil under another name. */
public final class StringUtils extends util.StringUtil {
    private StringUtils() {}
}
