/*
 * Logs recovered errors as warnings under one tag.
 */
package app.briefing;

import android.util.Log;

/** Records errors the app recovered from, with what it was doing. */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Throwable error) {
        // The error's own message, possibly null, becomes the log text.
        report(error, error.getMessage());
    }

    public static void report(Throwable error, String context) {
        Log.w("flipboard", context, error);
    }
}
