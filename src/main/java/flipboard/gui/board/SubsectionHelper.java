/*
 * Replaces a board's stored subsections, in place, with a given list.
 */
package flipboard.gui.board;

import java.util.List;

import flipboard.model.TocSection;
import flipboard.service.Section;

/** Keeps a board's list of sections as the options sheet last saw it. */
final class SubsectionHelper {
    private SubsectionHelper() {}

    static void update(Section section, String navFrom, List<TocSection> subsections) {
        // This is a reference check: clearing the same list before adding it back would leave it
        // empty.
        if (subsections != section.getTocSection().subsections) {
            section.getTocSection().subsections.clear();
            section.getTocSection().subsections.addAll(subsections);
        }
    }
}
