/*
 * Opens the section from BaseActivity.front() with the navigation source "flip", and does nothing
 * when no screen is in front.
 */
package flipboard.service;

import flipboard.activities.BaseActivity;
import flipboard.gui.section.SectionLinkLauncher;

/** Opens sections from the screen in front. */
public final class SectionNavigator {
    private SectionNavigator() {}

    public static void open(Section section, boolean refresh, boolean animate) {
        BaseActivity front = BaseActivity.front();
        if (front != null) {
            SectionLinkLauncher.fromSection(section).open(front, "flip");
        }
    }
}
