/*
 * Runs the given callback on any error, ignoring the Throwable itself.
 */
package flipboard.util

import io.reactivex.functions.Consumer

class ErrorCallbackConsumer(private val callback: () -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback.invoke()
    }
}
