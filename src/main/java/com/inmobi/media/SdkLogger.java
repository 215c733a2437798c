/*
 * Static-only router from a byte level to the matching android.util.Log call, logging each message
 * under the caller's tag.
 */
package com.inmobi.media;

import android.util.Log;

/** The ad SDK's log: level 1 errors, 2 information, anything else debug. */
final class SdkLogger {
    private SdkLogger() {}

    static void log(byte level, String tag, String message) {
        if (level == 1) {
            Log.e(tag, message);
        } else if (level == 2) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
