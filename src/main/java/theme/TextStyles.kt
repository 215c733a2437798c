package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import u1.m0_2

/** The app's text styles. */
object TextStyles {
    object Label {
        val style = m0_2(TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium))
    }
}
