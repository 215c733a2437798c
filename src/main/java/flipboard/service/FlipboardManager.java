package flipboard.service;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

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
    private AccountStore user;
    private FlapClient client;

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

    /** Starts the app's state afresh for the given application. */
    public static void init(Context context) {
        INSTANCE.appContext = context.getApplicationContext();
        INSTANCE.user = new AccountStore();
        INSTANCE.client = null;
    }

    public Context getAppContext() {
        return appContext;
    }

    public android.content.res.Resources getAppResources() {
        return appContext.getResources();
    }

    /** Whether changes are refused (never, in this build). */
    public boolean isReadOnly() {
        return false;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public AccountStore getUser() {
        return user;
    }

    public AccountStore getAccountStore() {
        return user;
    }

    /** The API client, made on first use from the current settings. */
    public synchronized FlapClient getApiClient() {
        if (client == null) {
            client = new FlapClient(appContext, this);
        }
        return client;
    }

    public FlapClient getFlapClient() {
        return getApiClient();
    }

    public NetworkManager getNetworkManager() {
        return new NetworkManager(appContext);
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
