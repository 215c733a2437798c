package flipboard.gui.section;

/** Tracks what the user saw of a section. */
public class MetricsTracker {
}
