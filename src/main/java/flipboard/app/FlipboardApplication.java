/*
 * super.onCreate runs first, so the base class's injection is done before anything else. The Rx
 * error handler is installed before FlipboardManager.init, so Rx errors raised during init are
 * logged under Logger.tag instead of crashing the process.
 */
package flipboard.app;

import android.app.Application;
import android.util.Log;

import dagger.hilt.android.HiltAndroidApp;

import flipboard.service.FlipboardManager;
import flipboard.util.Logger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The app's Application: starts Hilt's component tree and the FlipboardManager singleton. Chains
 * subscribed without an error consumer have shown their failure already (a toast, a dialog): what
 * reaches RxJava's global handler is logged, not thrown.
 */
@HiltAndroidApp(Application.class)
public class FlipboardApplication extends Hilt_FlipboardApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        RxJavaPlugins.setErrorHandler(error -> Log.w(Logger.tag, "Unhandled Rx error", error));
        FlipboardManager.init(this);
    }
}
