/*
 * Calls Material's Text with a packed Long colour, an Int overflow code and a loosely typed style,
 * turning each into what Text expects.
 */
package d0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import u1.m0_2

/**
 * Material's TextKt under its short name: Text with the colour as its packed value and the style as
 * a TextStyle or its short-named form. Font and spacing arguments are left to the style.
 */
object t1_2 {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun c(
        text: String, modifier: Modifier? = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
        fontStyle: Any? = null, fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L,
        textDecoration: Any? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: Any? = null
    ) {
        // The default colour is Unspecified, which lets Text take its colour from the style.
        // Overflow code 2 gives Ellipsis, 3 gives Visible, and 1 or any other value gives Clip. A
        // null onTextLayout becomes a no-op. For the style, an m0_2 comes first, then a TextStyle,
        // then the ambient LocalTextStyle.
        Text(
            text,
            modifier ?: Modifier,
            color = Color(color.toULong()),
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout ?: {},
            style = (style as? m0_2)?.style ?: style as? TextStyle ?: LocalTextStyle.current
        )
    }
}
