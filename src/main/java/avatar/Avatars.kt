/*
 * Draws a circular avatar with an optional corner badge, for Compose or Java callers, with sizes
 * as dp floats and colours as packed longs.
 */
@file:JvmName("Avatars")

package avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// Round pictures of people; a Dp is its float value and a colour its packed value.
/** The person's placeholder picture in a bordered circle, with the service's badge at its corner; a tap calls onClick. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun Avatar(
    size: Float, name: String, imageUrl: String?, placeholder: Painter?, badge: Painter?, modifier: Modifier? = null,
    borderColor: Long = Color.LightGray.value.toLong(), borderWidth: Float = 1f, showBadge: Boolean = true, onClick: (() -> Unit)? = null
) {
    // The outer box is the avatar's size, so the badge aligns to the circle's corner and overlaps
    // it.
    Box(Modifier.size(size.dp)) {
        // Clipped and bordered as a circle; taps are taken only when onClick is given.
        Box(
            (modifier ?: Modifier).size(size.dp).clip(CircleShape).border(borderWidth.dp, Color(borderColor.toULong()), CircleShape)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
        ) {
            placeholder?.let { Image(it, name, Modifier.size(size.dp)) }
        }
        if (showBadge && badge != null) {
            // A third of the avatar's size, e.g. 16 dp on a 48 dp avatar, drawn after the circle
            // so that it sits on top.
            Image(badge, null, Modifier.size((size / 3).dp).align(Alignment.BottomEnd))
        }
    }
}

