/*
 * A fixed, read-only list of page templates, and a filter that keeps those whose fits check
 * accepts a given page size.
 */
package flipboard.gui.section;

import flipboard.model.SectionPageTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The page templates a section's pages are laid out with. */
public final class SectionPageTemplates {
    /**
     * The order here is the order getTemplatesForSize returns, and the list cannot be changed at
     * run time.
     */
    public static final List<SectionPageTemplate> allTemplates = Collections.unmodifiableList(Arrays.asList(
            new SectionPageTemplate("single", "One item fills the page", 1, 0, 0),
            new SectionPageTemplate("double", "Two items, one above the other", 2, 280, 480),
            new SectionPageTemplate("triple", "One large item above two small ones", 3, 320, 560),
            new SectionPageTemplate("grid", "Four items in a two by two grid", 4, 540, 600),
            new SectionPageTemplate("magazine", "One large item beside a column of three", 4, 720, 600)));

    private SectionPageTemplates() {}

    /** The templates that fit a page of the given size in dp. */
    public static List<SectionPageTemplate> getTemplatesForSize(int widthDp, int heightDp) {
        List<SectionPageTemplate> fitting = new ArrayList<>();
        for (SectionPageTemplate template : allTemplates) {
            if (template.fits(widthDp, heightDp)) {
                fitting.add(template);
            }
        }
        // A new, changeable list in allTemplates order; it is empty when nothing fits.
        return fitting;
    }
}
