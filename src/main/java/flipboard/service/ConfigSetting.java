/*
 * A mutable holder of tunable values with public fields, so they can be set directly; the string
 * fields stay null until something assigns them.
 */
package flipboard.service;

/**
 * The app's settings that the server may tune; these are their values in this build. Durations are
 * in seconds (see DurationUtil).
 */
public class ConfigSetting {
    public int passwordMinLength = 6;
    public String appMinimumVersion;
    public String appLatestVersion;
    public int maxUpdateAlerts = 3;
    public int minLaunchesToDisplayUpdate = 1;
    public String appRatingURL;
    /**
     * 3 * 24 * 3600 = 259200 seconds, three days; the value after a rate-later below is 604800,
     * seven days.
     */
    public long minTimeToDisplayRateMe = 3 * 24 * 3600;
    public long minTimeToDisplayRateMeAfterRateLater = 7 * 24 * 3600;
    public int minLaunchesToDisplayRateMe = 10;
    public int maxTimesToDisplayRateMe = 3;
    public String appDownloadURL;
    /** Relative to the API server (see FlipboardManager.buildUrl). */
    public String accountHelpURLString = "help/account";

    public int getPasswordMinLength() {
        return passwordMinLength;
    }

    public String getAccountHelpURLString() {
        return accountHelpURLString;
    }
}
