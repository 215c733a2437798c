/*
 * Handles an Rx error by showing the request_failed string as an error toast on the activity; the
 * Throwable's details are never shown.
 */
package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.gui.ToastUtil
import resources.R
import io.reactivex.functions.Consumer

class ErrorToastConsumer(private val activity: BaseActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.showError(activity, activity.getString(R.string.request_failed))
    }
}
