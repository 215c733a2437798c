/*
 * Subtitle is the 14 sp message style made bold; Caption offers the 12 sp caption style both plain
 * and in gray. Each style is built once, when its object is first used.
 */
package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.TextStyles

/** The text styles of the comment rows, from the app's [TextStyles]. */
object TypographyStyles {
    object Subtitle {
        val style = TextStyles.Message.style().copy(fontWeight = FontWeight.Bold)
    }

    object Caption {
        val style = TextStyles.Caption.style()
        val secondaryStyle = TextStyles.Caption.style().copy(color = Color.Gray)
    }
}
