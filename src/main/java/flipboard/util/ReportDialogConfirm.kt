/*
 * Forwards a confirmed report to FlipboardUtil.ReportHelper.reportItem with the stored target id,
 * section, activity and reason; this class overrides no other button.
 */
package flipboard.util

import androidx.fragment.app.DialogFragment
import dialogs.DialogListener
import flipboard.activities.BaseActivity
import flipboard.service.Section

class ReportDialogConfirm(
        private val targetId: String,
        private val section: Section,
        private val activity: BaseActivity,
        private val reason: String
) : DialogListener() {
    override fun onPositive(dialog: DialogFragment) {
        FlipboardUtil.ReportHelper.reportItem(targetId, section, activity, reason)
    }
}
