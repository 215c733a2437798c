package s

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's BackgroundKt under its short name; a colour is its packed value. */
object g_2 {
    /** background, the shape defaulted when bit 1 of the mask is set */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), if ((mask and 2) != 0 || shape == null) RectangleShape else shape)
}
