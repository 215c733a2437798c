/*
 * Item actions: one shared instance gives an item's reason text, and a helper shows a list of
 * titled actions as an action sheet.
 */
package flipboard.gui.section

import actionsheet.ActionSheet
import android.content.Context
import flipboard.activities.BaseActivity
import flipboard.model.FeedItem
import flipboard.service.Section

/** What the user can do with a section's items. */
class SectionActions private constructor() {

    /** Why the item is in the section ("Because you follow Tech"), or null when it has no reason. */
    fun buildReasonText(context: Context, item: FeedItem, section: Section, navFrom: String): CharSequence? = item.reason

    /** One action of a sheet: its title and what it does. */
    class SectionActionItem(val title: String, val action: () -> Unit)

    companion object {
        @JvmField
        val instance = SectionActions()

        /** Shows the share actions as a sheet titled with the item. */
        @JvmStatic
        fun showShareActions(activity: BaseActivity, item: FeedItem, section: Section, navFrom: String, actions: MutableList<SectionActionItem>) {
            val sheet = ActionSheet.Companion.create(activity)
            // The item's title becomes the sheet's message only when it is not null.
            item.title?.let { sheet.setMessage(it) }
            for (action in actions) {
                // Items are added in list order, and tapping one runs its action.
                sheet.addItem(action.title, null, 0) {
                    action.action()
                }
            }
            sheet.show()
        }
    }
}
