package flipboard.service;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app-wide singleton. Callers reach the one instance as {@code getInstance()},
 * {@code instance}, {@code Companion.getInstance()}, {@code companion.getInstance()} and
 * {@code FeatureFlags.getInstance()}.
 */
public class FlipboardManager {
    private static final FlipboardManager INSTANCE = new FlipboardManager();
    public static final FlipboardManager instance = INSTANCE;
    public static final FeatureFlags Companion = new FeatureFlags();
    public static final FeatureFlags companion = Companion;

    private Context appContext;

    public static final class FeatureFlags {
        private FeatureFlags() {}

        public static FlipboardManager getInstance() {
            return INSTANCE;
        }

        public static FlipboardManager get() {
            return INSTANCE;
        }
    }

    public static FlipboardManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    /** Tablets: the smallest screen side is 600dp or more. */
    public boolean isLargeScreen() {
        return appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Large screens preview a template in both orientations. */
    public boolean shouldShowSecondPreview() {
        return isLargeScreen();
    }
}
