/*
 * Label is built once and wrapped in m0_2. Header, Message and Caption build a fresh TextStyle on
 * each call: 18 sp bold, 14 sp, and 12 sp.
 */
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

    object Header {
        fun style() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    object Message {
        fun style() = TextStyle(fontSize = 14.sp)
    }

    object Caption {
        fun style() = TextStyle(fontSize = 12.sp)
    }
}
