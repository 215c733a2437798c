package flipboard.util

import flipboard.model.flapresponse.FlipboardBaseResponse
import nk.e_2

object ReportSuccessCheck : e_2<FlipboardBaseResponse> {
    override fun accept(t: FlipboardBaseResponse) {
        // A false success flag becomes an exception, so the error path handles it.
        if (!t.success) {
            throw RuntimeException("Report user failed!")
        }
    }
}
