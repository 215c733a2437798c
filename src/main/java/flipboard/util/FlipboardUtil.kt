package flipboard.util

import android.view.View
import flipboard.activities.BaseActivity
import flipboard.gui.section.ArticleNavigator
import flipboard.gui.section.ItemShareHelper
import flipboard.model.FeedItem
import flipboard.service.Section
import items.UnboxedItem

/** Opening items. */
object FlipboardUtil {

    /** Opens the item in a Custom Tab when the user chose them, else in the app. */
    @JvmStatic
    fun openItem(activity: BaseActivity, container: Any?, section: Section, item: FeedItem, navFrom: String, view: View?, index: Int = -1) {
        val unboxed = UnboxedItem.of(item)
        if (ItemShareHelper.shouldUseCustomTabs) {
            ItemShareHelper.openInCustomTab(unboxed, section, activity, false, view, navFrom, null)
        } else {
            ArticleNavigator.openItem(unboxed, section, null, activity, false, view, navFrom)
        }
    }
}
