/*
 * Wraps content in MaterialTheme with the light palette, overriding only the primary colour; every
 * other colour keeps its Material default.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(primary = Color(0xFF1A73E8)), content = content)
}
