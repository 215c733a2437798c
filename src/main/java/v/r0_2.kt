package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import t0.h_2

/** Compose's SizeKt under its short name. */
object r0_2 {
    /** fillMaxWidth, its fraction defaulted when bit 0 of the mask is set */
    @JvmStatic
    fun n(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): h_2 =
        h_2(modifier.fillMaxWidth(if ((mask and 1) != 0) 1f else fraction))

    /** height */
    @JvmStatic
    fun u(modifier: Modifier, height: Float): h_2 = h_2(modifier.height(height.dp))
}
