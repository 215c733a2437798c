/*
 * Shows the action_failed string as an error toast on the activity for any Rx error, ignoring the
 * Throwable.
 */
package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.gui.ToastUtil
import resources.R
import io.reactivex.functions.Consumer

class ToastErrorConsumer(private val activity: BaseActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.showError(activity, activity.getString(R.string.action_failed))
    }
}
