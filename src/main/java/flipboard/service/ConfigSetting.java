package flipboard.service;

/** The app's settings that the server may tune; these are their values in this build. */
public class ConfigSetting {
    public int getPasswordMinLength() {
        return 6;
    }
}
