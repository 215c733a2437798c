/*
 * Multiplies by 1000, so 5 seconds gives 5000 milliseconds.
 */
package time;

/** Durations in the app's settings are given in seconds. */
public final class DurationUtil {
    private DurationUtil() {}

    public static long toMillis(long seconds) {
        return seconds * 1000L;
    }
}
