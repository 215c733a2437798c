/*
 * Builds a template's detail text: its name, its description, "Items: n", and its smallest page as
 * "w x h dp", each on its own line.
 */
package util;

import flipboard.model.SectionPageTemplate;

/** The text of a page template's detail view. */
public final class PageTemplateFormatter {
    private PageTemplateFormatter() {}

    public static CharSequence format(SectionPageTemplate template) {
        return template.getName() + "\n" + template.getDescription()
                + "\nItems: " + template.getItemCount()
                + "\nSmallest page: " + template.getMinWidthDp() + " x " + template.getMinHeightDp() + " dp";
    }
}
