/*
 * Handles the positive button of a delete prompt by deleting the commentary through FlipboardUtil
 * with the section, item and view, then calling the callback's onDeleted.
 */
package flipboard.util

import android.view.View
import androidx.fragment.app.DialogFragment
import dialogs.DialogListener
import flipboard.model.Commentary
import flipboard.model.FeedItem
import flipboard.service.Section

class CommentaryDeleteDialog(
    private val commentary: Commentary,
    private val section: Section,
    private val item: FeedItem,
    private val view: View,
    private val callback: FlipboardUtil.CommentaryActionCallback
) : DialogListener() {
    override fun onPositive(dialog: DialogFragment) {
        FlipboardUtil.deleteCommentary(commentary, section, item, view)
        // Called as soon as deleteCommentary returns; nothing here checks whether the deletion
        // succeeded.
        callback.onDeleted()
    }
}
