/*
 * Watches sheet state changes: any state other than EXPANDED hides the keyboard from the bottom
 * sheet layout, and HIDDEN also passes itself to E and sets the drawable as the view's background.
 */
package flipboard.util

import android.graphics.drawable.Drawable
import android.view.View
import com.flipboard.bottomsheet.BottomSheetLayout
import flipboard.activities.BaseActivity
import toolbox.DeviceUtils

class ShowSheetBackgroundListener(
    private val activity: BaseActivity,
    private val view: View,
    private val drawable: Drawable
) : BottomSheetLayout.j_2 {

    override fun a(state: BottomSheetLayout.k_2) {
        if (state != BottomSheetLayout.k_2.EXPANDED) {
            DeviceUtils.hideKeyboard(activity.bottomSheetLayout)
        }

        if (state == BottomSheetLayout.k_2.HIDDEN) {
            activity.bottomSheetLayout.E(this)
            view.background = drawable
        }
    }
}
