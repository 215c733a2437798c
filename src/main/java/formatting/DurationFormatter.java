/*
 * Turns a timestamp in seconds into a relative-time string through DateUtils, measured against the
 * current clock.
 */
package formatting;

import android.content.Context;
import android.text.format.DateUtils;

/** How long ago something happened, as the comment rows show it. */
public final class DurationFormatter {
    private DurationFormatter() {}

    /** The time since the timestamp (in seconds since the epoch), such as "5 minutes ago", or "5m" when short. */
    public static String format(long timestampSeconds, Context context, boolean shortForm) {
        // DateUtils works in milliseconds, so seconds are multiplied by 1000; for example, a
        // timestamp 300 seconds before now reads as 5 minutes ago.
        long millis = timestampSeconds * 1000;
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                shortForm ? DateUtils.FORMAT_ABBREV_RELATIVE : 0).toString();
    }
}
