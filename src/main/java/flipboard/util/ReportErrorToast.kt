/*
 * Shows the report_error string as an error toast on the activity for any Rx error, without using
 * the Throwable.
 */
package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.gui.ToastUtil
import resources.R
import io.reactivex.functions.Consumer

class ReportErrorToast(private val activity: BaseActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.showError(activity, activity.resources.getString(R.string.report_error))
    }
}
