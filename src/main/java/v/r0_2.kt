package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's SizeKt under its short name. */
object r0_2 {
    /** fillMaxWidth, its fraction defaulted when bit 0 of the mask is set */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun n(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if ((mask and 1) != 0) 1f else fraction)

    /** fillMaxHeight, its fraction defaulted when bit 0 of the mask is set */
    @JvmStatic
    fun j(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if ((mask and 1) != 0) 1f else fraction)

    /** size */
    @JvmStatic
    fun u(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** width */
    @JvmStatic
    fun y(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentHeight, with its defaults */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun A(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(if ((mask and 1) != 0 || align == null) Alignment.CenterVertically else align, (mask and 2) == 0 && unbounded)
}
