package flipboard.util

import android.util.Log
import nk.e_2

class FlagErrorConsumer(private val socialActivityId: String?) : e_2<Throwable> {
    /**
     * Errors are only logged as warnings; the user sees no message.
     */
    override fun accept(t: Throwable) {
        val log = Logger.main
        if (log.isEnabled) {
            Log.w(Logger.tag, "failed to flag $socialActivityId")
        }
    }
}
