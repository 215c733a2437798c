/*
 * Compose buttons callable from Java: sizes come as dp floats, tints as packed longs, and a null
 * modifier falls back to a plain Modifier. ActionButtonStyle supplies the colour sets that
 * ActionButton takes.
 */
@file:JvmName("Buttons")

package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// The app's buttons; a Dp is its float value and a colour its packed value.
/** A text button; it takes taps while enabled and active. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun textButton(
    text: String, contentDescription: String? = null, onClick: () -> Unit, modifier: Modifier? = Modifier, enabled: Boolean = true,
    loading: Boolean = false, active: Boolean = true, minWidth: Float = 0f, colors: ButtonColors? = null, textStyle: Any? = null
) {
    // Taps count only while the button is both enabled and active; if either is false, the button
    // is greyed and disabled.
    TextButton(onClick, modifier ?: Modifier, enabled && active) { Text(text) }
}

/** An icon button of the given size, its icon tinted. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun button(
    icon: Painter, onClick: () -> Unit, modifier: Modifier? = Modifier, contentDescription: String? = null, size: Float = 48f,
    iconSize: Float = 24f, padding: Float = 0f, loading: Boolean = false, background: Any? = null, tint: Long = Color.Unspecified.value.toLong()
) {
    // The button's touch area takes size and the icon takes iconSize, 48 and 24 by default.
    IconButton(onClick, (modifier ?: Modifier).size(size.dp)) {
        // The default Unspecified tint leaves the icon's own colours.
        Icon(icon, contentDescription, Modifier.size(iconSize.dp), Color(tint.toULong()))
    }
}


/** The colours of an [ActionButton]. */
object ActionButtonStyle {
    /**
     * Filled colours from the material defaults.
     */
    @Composable
    fun primary(): ButtonColors = ButtonDefaults.buttonColors()

    /**
     * Outlined colours, for a second, quieter action.
     */
    @Composable
    fun secondary(): ButtonColors = ButtonDefaults.outlinedButtonColors()
}

/** A full-width button that starts an action. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors = ActionButtonStyle.primary()) {
    // The button's width comes from the modifier it is given.
    androidx.compose.material.Button(onClick, modifier, colors = colors) { Text(text) }
}
