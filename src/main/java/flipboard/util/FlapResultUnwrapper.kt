/*
 * Passes a successful string result through unchanged and throws a RuntimeException when success
 * is false, turning it into an Rx error.
 */
package flipboard.util

import flipboard.model.FlapObjectResult
import io.reactivex.functions.Function

object FlapResultUnwrapper : Function<FlapObjectResult<String>, FlapObjectResult<String>> {
    override fun apply(t: FlapObjectResult<String>): FlapObjectResult<String> {
        if (!t.success) {
            throw RuntimeException("Flap returned false")
        }
        return t
    }
}
