/*
 * Holds no behaviour of its own. It defines the filter and sort choices, each with a single value,
 * and the State interface the screen implements to keep enabled and visible flags, a source name,
 * and per-section maps of trackers, names and flags.
 */
package ti;

import java.util.Map;

import flipboard.gui.section.MetricsTracker;
import flipboard.service.Section;

/** Presents the list of the user's sections. */
public final class SectionListPresenter {
    public enum Filter { ALL }

    public enum SortOrder { USER_DEFINED }

    /** What the list shows, kept by the screen across recreation. */
    public interface State extends app.briefing.SectionFilterState {
        boolean isEnabled();

        void setEnabled(boolean enabled);

        boolean isVisible();

        void setVisible(boolean visible);

        Map<Section, MetricsTracker> getSectionMap();

        Map<Section, String> getSectionNames();

        Map<Section, Boolean> getSectionFlags();

        String getSourceName();
    }

    private SectionListPresenter() {}
}
