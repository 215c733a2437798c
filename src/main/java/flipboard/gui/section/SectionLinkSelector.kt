/*
 * Adds the link to the shared selection set when selected is true and removes it otherwise.
 */
package flipboard.gui.section

import flipboard.model.FeedSectionLink

class SectionLinkSelector(
    private val selectedLinks: MutableSet<FeedSectionLink>,
    private val link: FeedSectionLink,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) selectedLinks.add(link)
        else selectedLinks.remove(link)
    }
}
