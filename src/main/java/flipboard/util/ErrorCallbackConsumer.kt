package flipboard.util

import nk.e_2

class ErrorCallbackConsumer(private val callback: () -> Unit) : e_2<Throwable> {
    override fun accept(t: Throwable) {
        // The callback takes no arguments, so the error itself is discarded.
        callback.invoke()
    }
}
