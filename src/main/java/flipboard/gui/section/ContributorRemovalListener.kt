/*
 * Handles the outcome of a request to remove a contributor from a magazine. On success it syncs
 * the user, then either refreshes the section while the magazine is still visible or finishes the
 * activity. On failure it shows a generic error toast, but only while the activity is active.
 */
package flipboard.gui.section

import core.R
import flipboard.gui.ToastUtil
import flipboard.activities.BaseActivity
import flipboard.model.Magazine
import flipboard.service.FlapService
import flipboard.service.FlipboardManager
import flipboard.service.Section
import flipboard.service.SectionUtil

internal class ContributorRemovalListener(
    private val magazine: Magazine,
    private val section: Section,
    private val activity: BaseActivity,
) : FlapService.ResultListener<Map<String, Any>> {
    override fun onSuccess(result: Map<String, Any>) {
        val user = FlipboardManager.instance.user
        user.sync()
        if (magazine.isMagazineVisible) {
            SectionUtil.refresh(section, false, false)
        } else {
            if (activity.isActivityActive) {
                // The finish is queued through addAction rather than called directly, and only
                // when the activity is still active, so a destroyed activity is left alone.
                FlipboardManager.instance.addAction {
                    activity.finish()
                }
            }
        }
    }

    override fun onFailure(str: String?) {
        if (activity.isActivityActive) {
            ToastUtil.show(activity, activity.getString(R.string.generic_error_message))
        }
    }
}
