package v

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose's PaddingKt under its short name; a Dp is its float value. */
object g0_2 {
    /** padding(all) */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding(horizontal, vertical), each defaulted to 0 when its bit of the mask is set */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        i(modifier, if ((mask and 1) != 0) 0f else horizontal, if ((mask and 2) != 0) 0f else vertical)

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(start, top, end, bottom), each side defaulted to 0 when its bit of the mask is set */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier = k(
        modifier, if ((mask and 1) != 0) 0f else start, if ((mask and 2) != 0) 0f else top,
        if ((mask and 4) != 0) 0f else end, if ((mask and 8) != 0) 0f else bottom
    )
}
