package k7

import androidx.compose.ui.text.TextStyle
import theme.TextStyles

/** The app's typography under its short name, from [TextStyles]. */
class a_2 private constructor() {
    class a_3 private constructor() {
        /** The style of a menu row. */
        fun d(): TextStyle = TextStyles.Message.style()

        /** The style of a count line. */
        fun g(): TextStyle = TextStyles.Caption.style()

        companion object {
            @JvmField
            val a = a_3()
        }
    }
}
