/*
 * Adds no members of its own, and its private constructor stops instances being made.
 */
package platform;

/** util.DeviceUtils under another package name. */
public final class DeviceUtils extends util.DeviceUtils {
    private DeviceUtils() {}
}
