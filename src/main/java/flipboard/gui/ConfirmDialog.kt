/*
 * Collects an optional positive and an optional negative button, each a string resource with an
 * action. show then builds an AlertDialog and passes it to the activity's showDialogSafely. A
 * button never set is left off the dialog, and setting one again replaces the earlier choice.
 */
package flipboard.gui

import androidx.appcompat.app.AlertDialog
import flipboard.activities.BaseActivity

/** A question with a yes and a no. */
class ConfirmDialog private constructor(private val activity: BaseActivity, private val title: String, private val message: String) {
    private var positive: Pair<Int, () -> Unit>? = null
    private var negative: Pair<Int, () -> Unit>? = null

    fun setPositiveButton(textRes: Int, action: () -> Unit) {
        positive = textRes to action
    }

    fun setNegativeButton(textRes: Int, action: () -> Unit) {
        negative = textRes to action
    }

    fun show() {
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        positive?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action() } }
        negative?.let { (text, action) -> builder.setNegativeButton(text) { _, _ -> action() } }
        activity.showDialogSafely(builder.create())
    }

    companion object {
        @JvmStatic
        fun create(activity: BaseActivity, title: String, message: String) = ConfirmDialog(activity, title, message)
    }
}
