/*
 * Shows a Material TextField bound to value and onValueChange. It passes through enabled,
 * readOnly, maxLines and singleLine, and shows hint as the placeholder. The field keeps no state
 * of its own, so the caller must hold value and feed each change back, or typing has no visible
 * effect.
 */
@file:JvmName("MentionTextFieldKt")

package mentionviews

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import mentions.MentionsString

/** The field a comment is typed in, with its hint while empty. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun MentionTextField(
    modifier: Modifier = Modifier, mentionsString: MentionsString, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit,
    maxLines: Int = Int.MAX_VALUE, textStyle: Any? = null, textColor: Long = 0L, cursorColor: Long = 0L, mentionColor: Long = 0L,
    singleLine: Boolean = false, keyboardOptions: Any? = null, readOnly: Boolean = false, hint: String = "", enabled: Boolean = true,
    visualTransformation: Any? = null, interactionSource: Any? = null
) {
    TextField(value, onValueChange, modifier, enabled = enabled, readOnly = readOnly, placeholder = { Text(hint) }, maxLines = maxLines, singleLine = singleLine)
}
