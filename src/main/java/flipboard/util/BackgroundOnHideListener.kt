/*
 * Reacts to a sheet state change: only when the state is HIDDEN does it put the stored drawable
 * back as the activity root view background (if clearBackground is set) and then pass itself to E.
 */
package flipboard.util

import android.graphics.drawable.Drawable
import com.flipboard.bottomsheet.BottomSheetLayout
import flipboard.activities.BaseActivity

class BackgroundOnHideListener(
    private val clearBackground: Boolean,
    private val activity: BaseActivity,
    private val drawable: Drawable
) : BottomSheetLayout.j_2 {

    override fun a(state: BottomSheetLayout.k_2) {
        if (state == BottomSheetLayout.k_2.HIDDEN) {
            if (clearBackground) {
                // When clearBackground is false the root view background is left as it is.
                activity.rootView.background = drawable
            }
            activity.bottomSheetLayout.E(this)
        }
    }
}
