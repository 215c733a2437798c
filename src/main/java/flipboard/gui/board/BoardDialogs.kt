/*
 * Shows the title prompt for a new magazine. On Save it sends a create request and, once the
 * server answers, hands the new id to onResult.
 */
package flipboard.gui.board

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import flipboard.activities.BaseActivity
import flipboard.service.FlipboardManager
import rx.lifecycle.QuietObserver
import util.DeviceUtils

/** The dialogs of making magazines and boards. */
object BoardDialogs {

    /**
     * Asks for the new magazine's title, makes it on the server, and reports it as the result of
     * request 1338 with the "magazine_id" extra.
     */
    @JvmStatic
    fun showCreateMagazineDialog(activity: BaseActivity, isPrivate: Boolean, referrer: String, suggestedTitle: String?,
                                 onResult: (Int, Int, Intent?) -> Unit) {
        // Starts with suggestedTitle so the user can accept or edit it.
        val titleField = EditText(activity).apply { setText(suggestedTitle) }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(resources.R.string.create_magazine)
            .setView(titleField)
            .setPositiveButton(resources.R.string.save) { _, _ ->
                val request = FlipboardManager.getInstance().apiClient.service
                    .createMagazine(titleField.text.toString(), "", if (isPrivate) "private" else "public")
                // Only success calls onResult; on failure or Cancel it is never called. The
                // description is sent empty, and the visibility is "private" or "public" according
                // to isPrivate.
                DeviceUtils.withSchedulers(request)
                    .doOnNext { response -> onResult(1338, Activity.RESULT_OK, Intent().putExtra("magazine_id", response.magazineId)) }
                    .safeSubscribe(QuietObserver())
            }
            .setNegativeButton(resources.R.string.cancel, null)
            .create()
        activity.showDialogSafely(dialog)
    }
}
