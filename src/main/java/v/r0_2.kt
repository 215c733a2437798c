package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import t0.h_2

/** Compose's SizeKt under its short name. */
object r0_2 {
    /** fillMaxWidth, its fraction defaulted when bit 0 of the mask is set */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun n(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): h_2 =
        h_2(modifier.fillMaxWidth(if ((mask and 1) != 0) 1f else fraction))

    /** fillMaxHeight, its fraction defaulted when bit 0 of the mask is set */
    @JvmStatic
    fun j(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): h_2 =
        h_2(modifier.fillMaxHeight(if ((mask and 1) != 0) 1f else fraction))

    /** size */
    @JvmStatic
    fun u(modifier: Modifier, size: Float): h_2 = h_2(modifier.size(size.dp))

    /** width */
    @JvmStatic
    fun y(modifier: Modifier, width: Float): h_2 = h_2(modifier.width(width.dp))

    /** wrapContentHeight, with its defaults */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun A(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): h_2 =
        h_2(modifier.wrapContentHeight(if ((mask and 1) != 0 || align == null) Alignment.CenterVertically else align, (mask and 2) == 0 && unbounded))
}
