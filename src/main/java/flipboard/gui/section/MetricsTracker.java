/*
 * A shared, synchronized tally of milliseconds spent per section id, kept in insertion order.
 */
package flipboard.gui.section;

/** Tracks what the user saw of sections: time spent, per section. */
public class MetricsTracker {
    public static final MetricsTracker instance = new MetricsTracker();

    private final java.util.Map<String, Long> timeSpent = new java.util.LinkedHashMap<>();

    public synchronized void track(TimeSpentMetric metric) {
        // Adds to any earlier total: 1000 then 500 for one id gives 1500, and unknown ids read 0.
        timeSpent.merge(metric.sectionId, metric.timeSpentInMs, Long::sum);
    }

    public synchronized long getTimeSpent(String sectionId) {
        return timeSpent.getOrDefault(sectionId, 0L);
    }
}
