package v

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** Compose's RowScope.DefaultImpls under its short name. */
object o0_2 {
    /** weight, fill defaulted to true when bit 2 of the mask is set */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, (mask and 4) != 0 || fill) }
}
