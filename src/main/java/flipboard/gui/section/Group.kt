/*
 * A section page's data: its template, lead item, kind and the page before it. hideHeader is read
 * when a BaseSectionView attaches.
 */
package flipboard.gui.section

import flipboard.model.FeedItem
import flipboard.model.SectionPageTemplate

/** The items laid out on one page of a section, by a template. */
class Group(val previous: Group?, val template: SectionPageTemplate, val item: FeedItem, val kind: Kind) {
    /** What the page is. */
    enum class Kind { LOADING, ITEMS }

    var hideHeader: Boolean = false
}
