/*
 * Runs the callback for every result it receives, whatever its success flag or payload.
 */
package flipboard.util

import flipboard.model.FlapObjectResult
import io.reactivex.functions.Consumer

class SuccessCallbackConsumer(private val callback: () -> Unit) : Consumer<FlapObjectResult<*>> {
    override fun accept(t: FlapObjectResult<*>) {
        callback.invoke()
    }
}
