package flipboard.model;

/** An ad of the app's own ad system, with the URLs its metrics are reported to. */
public class FlintAd {
    public String adId;
    public MetricValues metricValues;

    /** The metric URLs of an ad. */
    public static class MetricValues {
        /** Pinged when the ad's item is flipped. */
        public String flip;
    }
}
