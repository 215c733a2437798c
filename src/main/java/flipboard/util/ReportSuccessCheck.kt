/*
 * Turns a report response whose success flag is false into a RuntimeException, so the Rx chain
 * errors.
 */
package flipboard.util

import flipboard.model.flapresponse.FlipboardBaseResponse
import io.reactivex.functions.Consumer

object ReportSuccessCheck : Consumer<FlipboardBaseResponse> {
    override fun accept(t: FlipboardBaseResponse) {
        if (!t.success) {
            throw RuntimeException("Report user failed!")
        }
    }
}
