/*
 * Holds an optional positive button with its action and an optional negative label. show then
 * builds an AlertDialog with the given cancelability and hands it to the activity's
 * showDialogSafely. A button never set is left off the dialog.
 */
package flipboard.gui

import androidx.appcompat.app.AlertDialog
import flipboard.activities.BaseActivity

/** Asks the user to sign in before going on. */
class LoginPrompt private constructor(private val activity: BaseActivity, private val title: String, private val message: String, private val cancelable: Boolean) {
    private var positive: Pair<Int, () -> Unit>? = null
    private var negative: Int? = null

    fun setPositiveButton(textRes: Int, action: () -> Unit) {
        positive = textRes to action
    }

    fun setNegativeButton(textRes: Int) {
        negative = textRes
    }

    fun show() {
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
        positive?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action() } }
        // The negative button gets a null listener, so tapping it only dismisses the dialog.
        negative?.let { builder.setNegativeButton(it, null) }
        activity.showDialogSafely(builder.create())
    }

    companion object {
        @JvmStatic
        fun create(activity: BaseActivity, title: String, message: String, cancelable: Boolean) = LoginPrompt(activity, title, message, cancelable)
    }
}
