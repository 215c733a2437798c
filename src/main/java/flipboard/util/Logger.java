/*
 * Named debug logs that write only when LogConfig.DEBUG is true, checked on every call. Each log's
 * Android tag is the shared tag plus its name. log writes at debug level and info at info level,
 * both building the message with String.format.
 */
package flipboard.util;

import android.util.Log;

import config.LogConfig;

/** A named log that writes only while LogConfig.DEBUG is set. */
public final class Logger {
    public static final String tag = "flipboard";
    public static final Logger main = new Logger("main");
    public static final Logger DEFAULT = main;

    private final String name;

    private Logger(String name) {
        this.name = name;
    }

    public static Logger create(String name) {
        return new Logger(name);
    }

    public static String tag() {
        return tag;
    }

    public boolean isEnabled() {
        return LogConfig.DEBUG;
    }

    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    /**
     * The message is formatted only when enabled, so a disabled log skips the formatting work; a
     * format specifier without a matching argument makes String.format throw.
     */
    public void log(String format, Object... args) {
        if (isEnabled()) {
            Log.d(tag + ": " + name, String.format(format, args));
        }
    }

    public void info(String format, Object... args) {
        if (isEnabled()) {
            Log.i(tag + ": " + name, String.format(format, args));
        }
    }
}
