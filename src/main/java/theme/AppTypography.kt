/*
 * Defines one 14 sp menu item style; every other TextStyle field is left unspecified.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's typography for menus. */
object AppTypography {
    object Styles {
        val menuItemStyle = TextStyle(fontSize = 14.sp)
    }
}
