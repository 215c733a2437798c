package flipboard.service

/** The app's settings. */
fun setting(): ConfigSetting = ConfigProvider.getSettings()
