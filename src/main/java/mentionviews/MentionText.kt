/*
 * Renders a MentionsString as tappable text. Each mention's range gets a bold span in a fixed
 * colour. A tap is mapped from its character offset back to the mention that contains it. The text
 * uses the ambient LocalTextStyle and the given maxLines.
 */
@file:JvmName("MentionTextKt")

package mentionviews

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import mentions.MentionSelection
import mentions.MentionsString

/** A text whose mentions show in bold; a tap on one hands it to onMentionSelected. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun MentionText(
    modifier: Modifier = Modifier, mentionsString: MentionsString, onMentionSelected: (MentionSelection) -> Unit,
    style: Any? = null, color: Long = 0L, fontWeight: Any? = null, maxLines: Int = Int.MAX_VALUE, overflow: Int = 1,
    mentionColor: Long = 0L, softWrap: Boolean = true, selectable: Boolean = false, onTextLayout: Any? = null,
    textAlign: Any? = null, lineHeight: Any? = null
) {
    val text = buildAnnotatedString {
        append(mentionsString.text)
        // Styles are laid over the plain text by index, so ranges from MentionsString.create line
        // up with the "@" and the name.
        mentionsString.mentions.forEach { addStyle(SpanStyle(fontWeight = FontWeight.Bold, color = Color(0xFF1A73E8)), it.start, it.end) }
    }
    // Ranges are half-open, so a tap on a mention's last character counts and one just after it
    // does not. Where ranges overlap, the first in the list wins, and a tap outside every mention
    // does nothing.
    ClickableText(text, modifier, LocalTextStyle.current, maxLines = maxLines) { offset ->
        mentionsString.mentions.firstOrNull { offset >= it.start && offset < it.end }?.let(onMentionSelected)
    }
}
