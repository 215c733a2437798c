package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.gui.ToastUtil
import resources.R
import nk.e_2

class ErrorToastConsumer(private val activity: BaseActivity) : e_2<Throwable> {
    /**
     * Every error shows the same "request failed" toast; the throwable is not inspected.
     */
    override fun accept(t: Throwable) {
        ToastUtil.showError(activity, activity.getString(R.string.request_failed))
    }
}
