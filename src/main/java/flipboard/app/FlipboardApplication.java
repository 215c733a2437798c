package flipboard.app;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

import flipboard.service.FlipboardManager;

/** The app's Application: starts Hilt's component tree and the FlipboardManager singleton. */
@HiltAndroidApp(Application.class)
public class FlipboardApplication extends Hilt_FlipboardApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        FlipboardManager.init(this);
    }
}
