/*
 * Wrappers that let Java build the comment views' shapes, borders and click handling, taking dp
 * sizes as floats and colours as packed longs. The clickable wrapper applies a mask: bit 1 forces
 * enabled on, and bits 2 and 4 drop the label and role. So mask 7 gives an enabled click with
 * neither a label nor a role.
 */
package app.commentary.views

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/** The Compose calls the comment views make that Java cannot name; a Dp is its float value. */
object ComposeCalls {
    /**
     * The radius is in dp.
     */
    @JvmStatic
    fun roundedCorners(radius: Float): Shape = RoundedCornerShape(Dp(radius))

    /**
     * The packed colour is read as unsigned to rebuild the Color.
     */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)

    /** clickable, enabled, label and role defaulted by bits 0 to 2 of the mask */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable((mask and 1) != 0 || enabled, if ((mask and 2) != 0) null else label, if ((mask and 4) != 0) null else role as Role?, onClick)

    /** TextOverflow.Ellipsis as the Text calls take it */
    @JvmStatic
    fun ellipsis(): Int = 2
}
