/*
 * Holds process-wide app state in one static instance: the application context, the signed-in
 * user's AccountStore, the lazily built API client and the cached list of sign-in services. init
 * must run before anything that touches preferences, assets or resources, because all of them go
 * through appContext. init creates a fresh user, restores the private-profile flag and drops any
 * client, so the next getApiClient rebuilds it from current settings. The other members are thin
 * lookups, fixed feature answers, and helpers for URLs, versions and launch counts that read the
 * default SharedPreferences.
 */
package flipboard.service;

import android.content.Context;
import android.content.SharedPreferences;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import flipboard.model.ConfigService;
import flipboard.util.Logger;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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

    /** Whether this is a Barnes &amp; Noble device, whose app store is its own. */
    public static final boolean isBnDevice = "BarnesAndNoble".equalsIgnoreCase(Build.MANUFACTURER);

    private final Logger log = Logger.create("manager");
    /**
     * A plain flag with no logic of its own; only setReloggingIn changes it.
     */
    private boolean reloggingIn;
    /**
     * Null until getServices first loads it, then cached for the life of the process.
     */
    private ConfigService[] services;
    private Context appContext;
    /**
     * Assigned only by init and logout, each time to a fresh AccountStore.
     */
    private AccountStore user;
    /**
     * Null until getApiClient builds it; init sets it back to null.
     */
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
        // Set first because getPreferences below reads through it; the application context
        // outlives any single screen.
        INSTANCE.appContext = context.getApplicationContext();
        INSTANCE.user = new AccountStore();
        // The profile setting AccountStore.save() kept at the last run.
        INSTANCE.user.isPrivate = INSTANCE.getPreferences().getBoolean("private_profile", false);
        // Dropping the client makes the next getApiClient read the base-URL setting again.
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

    public Context getContext() {
        return appContext;
    }

    public Logger getLog() {
        return log;
    }

    public boolean isReloggingIn() {
        return reloggingIn;
    }

    public void setReloggingIn(boolean reloggingIn) {
        this.reloggingIn = reloggingIn;
    }

    /** How many times the app has been started. */
    public int getLaunchCount() {
        // 0 when no launch has been counted yet.
        return getPreferences().getInt("launch_count", 0);
    }

    public void countLaunch() {
        // Read, add one, write: a stored 4 becomes 5; apply saves in the background.
        getPreferences().edit().putInt("launch_count", getLaunchCount() + 1).apply();
    }

    public String getCurrentVersionName() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback when the package lookup fails; parseVersion turns "0" into 0.
            return "0";
        }
    }

    /** "1.2.3" as 1002003: each part of a version counts a thousand times the next. */
    public long parseVersion(String version) {
        // Exactly three parts are read: later ones are ignored and missing ones count as 0. For
        // "2.10.3-beta", the regex cuts each part at its first non-digit, giving 2, 10 and 3, so
        // the result is (2 * 1000 + 10) * 1000 + 3 = 2010003. "1.2" gives 1002000.
        long value = 0;
        String[] parts = version.split("\\.");
        for (int i = 0; i < 3; i++) {
            long part = 0;
            if (i < parts.length) {
                try {
                    // A part that starts with a non-digit becomes empty, which parseLong rejects,
                    // so it counts as 0; a part above 999 spills into the next place.
                    part = Long.parseLong(parts[i].replaceAll("\\D.*", ""));
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 1000 + part;
        }
        return value;
    }

    /** The outside services users can sign in to, from the app's config (assets/services.json). */
    public synchronized ConfigService[] getServices() {
        // Loaded once under the lock; a failure to open or read the asset leaves an empty array,
        // so callers can still loop over it.
        if (services == null) {
            try (InputStreamReader in = new InputStreamReader(appContext.getAssets().open("services.json"), StandardCharsets.UTF_8)) {
                services = new Gson().fromJson(in, ConfigService[].class);
            } catch (IOException e) {
                services = new ConfigService[0];
            }
        }
        return services;
    }

    /** The service of that id in the config, or null. */
    public ConfigService findService(String id) {
        for (ConfigService service : getServices()) {
            // Exact, case-sensitive equals on each entry's id, in config order; the first match
            // wins.
            if (service.id.equals(id)) {
                return service;
            }
        }
        return null;
    }

    /** The service of that id, or one named after the id when the config has none. */
    public ConfigService getService(String id) {
        ConfigService known = findService(id);
        if (known != null) {
            return known;
        }
        // The fallback has only id and name set, both to the requested id, so this method never
        // returns null.
        ConfigService unknown = new ConfigService();
        unknown.id = id;
        unknown.name = id;
        return unknown;
    }

    /** A URL of the API server: absolute URLs stay as they are. */
    public String buildUrl(String url) {
        // A URL counts as absolute when it contains "://"; a relative one is joined directly onto
        // the base URL, so v1/x becomes base + v1/x.
        return url.contains("://") ? url : getApiClient().getBaseUrl() + url;
    }

    /** Saves the account's profile on the server; errors when the server refuses it. */
    public Observable<flipboard.model.UserInfo> updateAccount(String fullName, String imageUrl, String bio, String username) {
        // The map runs on each answer; the IOException thrown there ends the Observable with an
        // error that carries the server's errormessage.
        return getApiClient().getService().updateAccountProfile(fullName, imageUrl, bio, username, false).map(info -> {
            if (!info.success) {
                throw new IOException(info.errormessage);
            }
            return info;
        });
    }

    /** Someone is signed in to an account. */
    public boolean isLoggedIn() {
        return user.getCurrentAccount() != null;
    }

    /** Signs the user out: a fresh, signed-out user takes their place. */
    public void logout() {
        // The old store is dropped and the API client stays; because the client's interceptor asks
        // for the current user on every request, later calls use the new user's uid.
        user = new AccountStore();
    }

    /** Runs the action on the main thread, after what is running there now. */
    public void addAction(kotlin.jvm.functions.Function0<?> action) {
        // A new main-looper Handler on each call; the action's return value is discarded.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action::invoke);
    }

    public FlapClient getUserService() {
        return getApiClient();
    }

    public FlapClient getApiService() {
        return getApiClient();
    }

    public SharedPreferences getPreferences() {
        // Resolved from appContext on each call, so init must have run first.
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
            // Built at most once per init under this lock, so callers that arrive together on
            // first use share one client.
            client = new FlapClient(appContext, this);
        }
        return client;
    }

    public FlapClient getFlapClient() {
        return getApiClient();
    }

    public NetworkManager getNetworkManager() {
        // A new NetworkManager on each call, bound to the application context.
        return new NetworkManager(appContext);
    }

    /** Tablets: the smallest screen side is 600dp or more. */
    public boolean isLargeScreen() {
        // A 360dp phone gives false; a 600dp tablet gives true.
        return appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public Settings getSettings() {
        // A new Settings on each call; it keeps no state and reads preferences each time.
        return new Settings();
    }

    /** Runs the action once the feature flags are loaded; in this build they always are. */
    public void runWhenReady(kotlin.jvm.functions.Function0<?> action) {
        // Runs at once on the caller's thread rather than being posted.
        action.invoke();
    }

    /** Custom tabs slide in and out. */
    public boolean isCustomTabsEnabled() {
        return true;
    }

    /** Item text may carry HTML. */
    public boolean isRichTextEnabled() {
        return true;
    }

    /** An item's source in its attribution line opens the source's section. */
    public boolean isAttributionLinkEnabled() {
        return true;
    }

    /** Large screens preview a template in both orientations. */
    public boolean shouldShowSecondPreview() {
        return isLargeScreen();
    }
}
