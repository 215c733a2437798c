/*
 * On error, logs a warning naming the social activity id, only when the main logger is enabled;
 * the Throwable is not logged.
 */
package flipboard.util

import android.util.Log
import io.reactivex.functions.Consumer

class FlagErrorConsumer(private val socialActivityId: String?) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val log = Logger.main
        if (log.isEnabled) {
            Log.w(Logger.tag, "failed to flag $socialActivityId")
        }
    }
}
