/*
 * Launches a section screen through SectionLinkLauncher and marks the intent with extra_refresh;
 * nothing happens unless the starting screen exists and is still alive.
 */
package flipboard.service;

import flipboard.activities.BaseActivity;
import flipboard.gui.section.SectionLinkLauncher;

/** Opens sections, refreshed when asked, from the screen the user is on. */
public final class SectionLoader {
    private SectionLoader() {}

    /** Opens the section from the screen in front (the last one opened), refreshed when asked. */
    public static void open(Section section, boolean refresh, BaseActivity from, String navFrom) {
        if (from != null && from.isAlive()) {
            SectionLinkLauncher.fromSection(section).open(from, navFrom, null, null, intent -> {
                intent.putExtra("extra_refresh", refresh);
                // The intent callback is a Kotlin function, so it must return Unit.
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Java's call of open with the screen and options left out: the screen in front, from "section". */
    public static void open$default(Section section, boolean refresh, boolean animate, int position, Object from, Object navFrom,
            Object extras, int mask, Object marker) {
        // Only section and refresh are passed on; when no screen is in front, open does nothing.
        open(section, refresh, BaseActivity.front(), "section");
    }
}
