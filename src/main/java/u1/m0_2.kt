package u1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Compose's TextStyle under its short name, around a real one. */
class m0_2(val style: TextStyle) {
    /** The TextStyle constructor with its defaults; the font size and line height are taken. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        color: Long, fontSize: Any?, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: Any?, shadow: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Any?,
        textIndent: Any?, mask: Int, marker: Any?
    ) : this(
        TextStyle(
            fontSize = if ((mask and (1 shl 1)) == 0) fontSize as TextUnit else TextUnit.Unspecified,
            lineHeight = if ((mask and (1 shl 16)) == 0) lineHeight as TextUnit else TextUnit.Unspecified
        )
    )
}
