/*
 * A single static flag, not final, so it can be changed at run time.
 */
package config;

/** Logging switches. */
public final class LogConfig {
    /** Whether errors that are otherwise swallowed are printed. */
    public static boolean DEBUG = false;

    private LogConfig() {}
}
