/*
 * When called with the bottom sheet layout, animates the sheet view back to the activity root view
 * unless they are the same view, then resets each given view's layer type and alpha, clears the
 * layout background to transparent and passes itself to D.
 */
package flipboard.util

import android.graphics.Color
import android.view.View
import com.flipboard.bottomsheet.BottomSheetLayout
import flipboard.activities.BaseActivity
import i6.b_2
import toolbox.ViewUtil

class SheetHiddenRestoreListener(
    private val activity: BaseActivity,
    private val sheetView: View,
    private val views: List<View>
) : b_2 {

    override fun a(bottomSheetLayout: BottomSheetLayout) {
        if (activity.rootView != sheetView) {
            ViewUtil.animateTo(sheetView, activity.rootView, true)
        }
        // Undoes layer and alpha changes so the views draw at full opacity again.
        views.forEach { view ->
            view.setLayerType(View.LAYER_TYPE_NONE, null)
            view.alpha = 1.0f
        }
        bottomSheetLayout.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetLayout.D(this)
    }
}
