package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.gui.ToastUtil
import resources.R
import nk.e_2

class ToastErrorConsumer(private val activity: BaseActivity) : e_2<Throwable> {
    /**
     * Every error maps to one "action failed" toast; details are dropped.
     */
    override fun accept(t: Throwable) {
        ToastUtil.showError(activity, activity.getString(R.string.action_failed))
    }
}
