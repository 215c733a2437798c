/*
 * Points at Logger: tag is Logger's tag, http is one Logger named "http", and create returns a new
 * Logger on every call.
 */
package flipboard.util;

/** The loggers under the name the image saver uses: the same loggers as {@link Logger}. */
public final class AppLog {
    public static final String tag = Logger.tag;
    public static final Logger http = Logger.create("http");

    private AppLog() {}

    public static Logger create(String name) {
        return Logger.create(name);
    }
}
