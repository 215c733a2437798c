/*
 * Tells whether a section belongs to the app itself, judged by its remote id.
 */
package briefing;

import flipboard.service.Section;

/** Facts about the Briefing app's own sections. */
public final class BriefingUtils {
    private BriefingUtils() {}

    /** The Briefing app's own sections ("briefing/..."), which are always on home. */
    public static boolean isBriefingSection(Section section) {
        // A case-sensitive prefix test.
        return section.getRemoteId().startsWith("briefing/");
    }
}
