package flipboard.util

import flipboard.model.FlapObjectResult
import nk.f_2

object FlapResultUnwrapper : f_2<FlapObjectResult<String>, FlapObjectResult<String>> {
    override fun apply(t: FlapObjectResult<String>): FlapObjectResult<String> {
        // A false success becomes an exception; successful results pass through unchanged.
        if (!t.success) {
            throw RuntimeException("Flap returned false")
        }
        return t
    }
}
