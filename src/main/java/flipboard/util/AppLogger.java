/*
 * Debug log whose output is checked on every call: a log made with alwaysOn writes even when
 * LogConfig.DEBUG is off. Outside this class, logs come only from Companion.create, since the
 * constructor is private, or as DEFAULT, which follows the DEBUG flag.
 */
package flipboard.util;

import android.util.Log;

import config.LogConfig;

/** A named log that writes while LogConfig.DEBUG is set, or always when made so. */
public final class AppLogger {
    public static final Factory Companion = new Factory();
    public static final AppLogger DEFAULT = new AppLogger("main", false);

    /** Makes logs. */
    public static final class Factory {
        private Factory() {}

        public AppLogger create(String name, boolean alwaysOn) {
            return new AppLogger(name, alwaysOn);
        }

        public String getTag() {
            return Logger.tag;
        }
    }

    private final String name;
    private final boolean alwaysOn;

    private AppLogger(String name, boolean alwaysOn) {
        this.name = name;
        this.alwaysOn = alwaysOn;
    }

    public boolean isEnabled() {
        return alwaysOn || LogConfig.DEBUG;
    }

    public String getName() {
        return name;
    }

    public void log(String message) {
        if (isEnabled()) {
            // The Android tag is Logger.tag and this log's name joined by ": ", so all logs share
            // a prefix and differ by name.
            Log.d(Logger.tag + ": " + name, message);
        }
    }
}
