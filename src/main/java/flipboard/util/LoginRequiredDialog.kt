/*
 * Subscribes to the stored observable with a QuietObserver only when the positive button is
 * pressed; this class does nothing on decline or cancel.
 */
package flipboard.util

import androidx.fragment.app.DialogFragment
import dialogs.DialogListener
import flipboard.model.FlapObjectResult
import io.reactivex.Observable
import rx.lifecycle.QuietObserver

class LoginRequiredDialog(private val observable: Observable<FlapObjectResult<*>>) : DialogListener() {
    override fun onPositive(dialog: DialogFragment) {
        observable.safeSubscribe(QuietObserver())
    }
}
