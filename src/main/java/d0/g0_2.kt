/*
 * Wraps Material's Icon for callers that pass the tint as a Long holding a Color's bits.
 */
package d0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's IconKt under its short name, the tint as its packed value. */
object g0_2 {
    @JvmStatic
    @Composable
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier,
        tint: Long = LocalContentColor.current.copy(alpha = LocalContentAlpha.current).value.toLong()
    ) {
        // toULong gives back the Color's 64 bits unchanged. So the default tint, the content
        // colour with the content alpha applied, comes back exactly.
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
