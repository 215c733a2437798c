/*
 * Same behavior as the selector: true adds the link to the shared set, and false removes it.
 */
package flipboard.gui.section

import flipboard.model.FeedSectionLink

class SectionLinkUnselector(
    private val selectedLinks: MutableSet<FeedSectionLink>,
    private val link: FeedSectionLink,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) selectedLinks.add(link)
        else selectedLinks.remove(link)
    }
}
