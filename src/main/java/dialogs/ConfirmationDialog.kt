/*
 * Builds a Material AlertDialog from a title, composable text and two text buttons. It shows for
 * as long as the caller composes it, so the callbacks must stop composing it to close it.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/** A question with a confirm button and a dismiss button; closing the dialog dismisses it. */
@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    title: String,
    onDismiss: () -> Unit = {},
    dismissLabel: String,
    onDismissLabelClick: () -> Unit = onDismiss,
    confirmButton: @Composable () -> Unit,
    text: @Composable () -> Unit
) {
    // Without an onDismissLabelClick, the dismiss button also runs onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = text,
        confirmButton = { TextButton(onClick = onConfirm) { confirmButton() } },
        dismissButton = { TextButton(onClick = onDismissLabelClick) { Text(dismissLabel) } }
    )
}
