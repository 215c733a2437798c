/*
 * The one template the app supplies itself, a one-item placeholder page.
 */
package flipboard.gui.section

import flipboard.model.SectionPageTemplate

/** The templates the app lays pages out with itself. */
object SectionTemplates {
    @JvmField
    val placeholderSection = SectionPageTemplate("placeholder", "A page that shows while the section loads", 1, 0, 0)
}
