package flipboard.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import flipboard.model.ConfigService;
import flipboard.model.UserInfo;
import flipboard.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import okhttp3.OkHttpClient;

/**
 * The app as the sign-in and consent code sees it: it hands on to the FlipboardManager singleton.
 * Reached as {@code instance}, {@code shared} and {@code Companion.getInstance()}.
 */
public final class AppManager {
    public static final AppManager instance = new AppManager();
    public static final AppManager shared = instance;
    public static final AppManager Companion = instance;

    private final Logger log = Logger.create("network");

    private AppManager() {}

    public static AppManager getInstance() {
        return instance;
    }

    private static FlipboardManager manager() {
        return FlipboardManager.getInstance();
    }

    public static AppManager shared() {
        return instance;
    }

    public Context appContext() {
        return getAppContext();
    }

    public Context getAppContext() {
        return manager().getAppContext();
    }

    public AccountStore getUser() {
        return manager().getUser();
    }

    public AccountStore accountStore() {
        return manager().getAccountStore();
    }

    /** This build is the Briefing app. */
    public boolean isBriefingBuild() {
        return true;
    }

    public boolean isTablet() {
        return manager().isLargeScreen();
    }

    /** Tablets show some screens as dialogs. */
    public boolean useDialogLayout() {
        return isTablet();
    }

    /** No one is signed in yet. */
    public boolean isSignedInGuest() {
        return manager().getUser().getCurrentAccount() == null;
    }

    public FlapClient apiManager() {
        return manager().getApiClient();
    }

    public ConfigService getConfigService(String serviceId) {
        return manager().findService(serviceId);
    }

    public void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void runOnUi(kotlin.jvm.functions.Function0<?> action) {
        post(action::invoke);
    }

    /** A fresh login to the service replaces the account the user had with it. */
    public void prepareServiceLogin(String serviceId) {
        manager().getUser().removeAccount(serviceId);
    }

    /**
     * Takes the accounts the login reports, then tells the callback whether the service's account
     * is now there (no section to open follows a service login).
     */
    public void handleServiceLogin(String serviceId, UserInfo userInfo, String navFrom, Function3<Boolean, Section, String, Unit> callback) {
        manager().getUser().updateServices(userInfo.myServices);
        callback.invoke(manager().getUser().getAccount(serviceId) != null, null, navFrom);
    }

    public Urls urls() {
        return new Urls();
    }

    public Network network() {
        return new Network();
    }

    /** The web pages of service logins, on the API server. */
    public static final class Urls {
        public String serviceLoginUrl(AccountStore user, String serviceId, String serviceHost) {
            String url = manager().buildUrl("v1/flipboard/serviceLogin/" + user.uid + "?service=" + serviceId);
            return serviceHost != null ? url + "&host=" + serviceHost : url;
        }

        public String serviceSubscribeUrl(AccountStore user, String serviceId) {
            return manager().buildUrl("v1/flipboard/serviceSubscribe/" + user.uid + "?service=" + serviceId);
        }
    }

    /** The app's HTTP stack. */
    public final class Network {
        public OkHttpClient httpClient() {
            return manager().getApiClient().httpClient();
        }

        public void trackUrl(String url) {
            log.log("visited %s", url);
        }
    }
}
