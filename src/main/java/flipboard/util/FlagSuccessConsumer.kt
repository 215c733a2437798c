/*
 * Logs the outcome of a flag response: an info line through FlipboardUtil.log when success is
 * true, otherwise a warning through the main logger, each only when that logger is enabled.
 */
package flipboard.util

import android.util.Log
import flipboard.model.flapresponse.FlipboardBaseResponse
import io.reactivex.functions.Consumer

class FlagSuccessConsumer(private val socialActivityId: String?) : Consumer<FlipboardBaseResponse> {
    override fun accept(t: FlipboardBaseResponse) {
        if (t.success) {
            val log = FlipboardUtil.log
            if (log.isEnabled) {
                // The tag is Logger.tag alone for the main logger, otherwise Logger.tag, ": " and
                // the logger's name.
                Log.i(if (log === Logger.main) Logger.tag else Logger.tag + ": " + log.name, "successfully flagged item $socialActivityId")
            }
        } else {
            val log = Logger.main
            if (log.isEnabled) {
                Log.w(Logger.tag, "failed to flag $socialActivityId")
            }
        }
    }
}
