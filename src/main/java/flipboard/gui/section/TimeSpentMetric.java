/*
 * An immutable pair of section id and milliseconds, which MetricsTracker.track adds to that
 * section's total.
 */
package flipboard.gui.section;

/** Time the user spent on a section's content. */
public final class TimeSpentMetric {
    public final String sectionId;
    public final long timeSpentInMs;

    public TimeSpentMetric(String sectionId, long timeSpentInMs) {
        this.sectionId = sectionId;
        this.timeSpentInMs = timeSpentInMs;
    }
}
