/*
 * Keeps one process-wide ConfigSetting; both getters return that same mutable object, so a change
 * made through either is seen everywhere.
 */
package flipboard.service;

/** Hands out the app's settings. */
public final class ConfigProvider {
    private static final ConfigSetting SETTINGS = new ConfigSetting();

    private ConfigProvider() {}

    public static ConfigSetting getSettings() {
        return SETTINGS;
    }

    public static ConfigSetting getConfig() {
        return SETTINGS;
    }
}
