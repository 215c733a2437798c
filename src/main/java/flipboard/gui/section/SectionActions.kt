package flipboard.gui.section

import android.content.Context
import flipboard.model.FeedItem
import flipboard.service.Section

/** What the user can do with a section's items. */
class SectionActions private constructor() {

    /** Why the item is in the section ("Because you follow Tech"), or null when it has no reason. */
    fun buildReasonText(context: Context, item: FeedItem, section: Section, navFrom: String): CharSequence? = item.reason

    companion object {
        @JvmField
        val instance = SectionActions()
    }
}
