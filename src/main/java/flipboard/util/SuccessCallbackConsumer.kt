package flipboard.util

import flipboard.model.FlapObjectResult
import nk.e_2

class SuccessCallbackConsumer(private val callback: () -> Unit) : e_2<FlapObjectResult<*>> {
    override fun accept(t: FlapObjectResult<*>) {
        // The callback runs for any result; the success flag is not checked here.
        callback.invoke()
    }
}
