/*
 * Draws a tappable drawable icon whose tint arrives as the packed bits of a Compose Color carried
 * in a Long.
 */
package e7

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The app's icon button: a drawable that takes taps, tinted with a packed colour. */
object a_2 {
    /**
     * By default the tint is the ambient content colour at the ambient alpha, its packed ULong
     * bits reinterpreted as a Long.
     */
    @JvmStatic
    @Composable
    fun f(
        iconRes: Int, onClick: () -> Unit, modifier: Modifier? = Modifier, enabled: Boolean = true, contentDescription: String? = null,
        tint: Long = LocalContentColor.current.copy(alpha = LocalContentAlpha.current).value.toLong()
    ) {
        // A null modifier falls back to the empty Modifier.
        IconButton(onClick, modifier ?: Modifier, enabled) {
            // toULong restores exactly the bits toLong produced, so Color gets back the same
            // colour.
            Icon(painterResource(iconRes), contentDescription, tint = Color(tint.toULong()))
        }
    }
}
