/*
 * Opens a section as a feed item once a pair of strings arrives: it builds a section link for the
 * section, sets its source URL to the pair's second value and opens it through
 * FlipboardUtil.openItem.
 */
package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.model.FeedItem
import flipboard.model.utils.ConversionHelper
import flipboard.service.Section
import io.reactivex.functions.Consumer

class SectionLinkConsumer(
    private val section: Section,
    private val activity: BaseActivity,
    private val navFrom: String,
    private val index: Int
) : Consumer<Pair<String, String>> {
    override fun accept(t: Pair<String, String>) {
        val link = ConversionHelper.sectionToFeedSectionLink(
            section,
            section.feedSectionType()
        )
        // Only the second element is used; the first is ignored.
        link.sourceURL = t.second
        // A new FeedItem wraps the link on each call; index is passed by name.
        FlipboardUtil.openItem(
            activity,
            activity.navContainer(),
            section,
            FeedItem(link),
            navFrom,
            null,
            index = index
        )
    }
}
