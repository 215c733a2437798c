package flipboard.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import ch.n_2;
import ch.p_2;

import config.Flavor;

import dialogs.SavingDialog;

import rx.lifecycle.MessageSubject;

import flipboard.activities.BaseActivity;
import flipboard.gui.ConsentBottomSheet;
import flipboard.service.AppManager;
import flipboard.util.AppLogger;

import kg.c_2;
import kg.d_2;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;

import utils.DeviceUtils;

/**
 * Provides logic and data for SourcePoint integration.
 */
public final class ConsentHelper {
    /**
     * Shared instance. The static callbacks call instance methods through it, and all state below
     * is static, so every activity shares one set of flags.
     */
    public static final ConsentHelper INSTANCE = new ConsentHelper();

    private static final AppLogger log = AppLogger.Companion.create("consent", false);

    private ConsentHelper() {
    }

    public static AppLogger getLog() {
        return log;
    }

    /**
     * Returns true when attempting to show a consent message.
     */
    public static boolean isMessageLoading() {
        return messageLoading;
    }

    public static void setMessageLoading(boolean messageLoading) {
        ConsentHelper.messageLoading = messageLoading;
    }

    /**
     * Returns true when attempting to show the privacy manager.
     */
    public static boolean isPrivacyManagerShowing() {
        return privacyManagerShowing;
    }

    public static void setPrivacyManagerShowing(boolean privacyManagerShowing) {
        ConsentHelper.privacyManagerShowing = privacyManagerShowing;
    }

    private static final p_2 libLazy = qg.e_2.a(ConsentConfigurer.INSTANCE);

    public static p_2 getLibLazy() {
        return libLazy;
    }

    /**
     * Emits when new consent data is ready.
     */
    private static final MessageSubject<String> consentState = new MessageSubject<>();

    public final MessageSubject<String> getConsentState() {
        return consentState;
    }

    /**
     * Preference key for the CCPA auth ID.
     */
    private static final String CCPA_AUTH_ID = "sp.ccpa.authId";

    /**
     * Preference key for the CCPA meta data.
     */
    private static final String CCPA_META_DATA = "sp.ccpa.metaData";

    /**
     * Preference key for whether CCPA applies.
     */
    private static final String CCPA_CCPA_APPLIES = "sp.ccpa.ccpaApplies";

    /**
     * Preference key for the CCPA user consent.
     */
    private static final String CCPA_USER_CONSENT = "sp.ccpa.userConsent";

    /**
     * These flags are shared by all activities. They are set before a library is built and cleared
     * by the finish, error, dismiss and destroy callbacks. If a path skips those resets, later
     * requests stay blocked.
     */
    private static boolean messageLoading = false;
    private static boolean privacyManagerShowing = false;

    /**
     * Clear all user consent data.
     */
    public final void clearAllConsentData(Context context) {
        log.log("[clearAllConsentData]");
        // The library's own stored consent is cleared first. The CCPA keys below are then removed
        // in one batch, and apply() writes them asynchronously.
        dh.e_2.b(context);
        /*
        Clear CCPA consent data kept in the default shared preferences.
         */
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(CCPA_AUTH_ID);
        editor.remove(CCPA_META_DATA);
        editor.remove(CCPA_CCPA_APPLIES);
        editor.remove(CCPA_USER_CONSENT);
        editor.apply();
    }

    /**
     * Returns true if either CCPA or GDPR applies, or consent data for either is stored.
     */
    private boolean hasStoredConsent() {
        // The terms short-circuit in this order, so the later storage reads run only while the
        // earlier ones find nothing.
        return isCcpaApplies() || getCcpaConsent() != null || isGdprApplies() || getGdprConsent() != null;
    }

    /**
     * Returns true if EU law (GDPR) regarding privacy applies to the user, else false.
     */
    public boolean isGdprApplies() {
        return dh.e_2.a(AppManager.Companion.getInstance().getAppContext(), ah.a_2.GDPR);
    }

    /**
     * Returns the decoded GDPR consent data, or null if none is stored.
     */
    public String getGdprConsent() {
        Context context = AppManager.Companion.getInstance().getAppContext();
        n_2 gdpr = dh.e_2.c(context).b();
        if (gdpr != null) {
            ch.e_2 consent = gdpr.a();
            if (consent != null) {
                final String userConsent = consent.a();
                if (userConsent != null) {
                    return DeviceUtils.decodeString(userConsent);
                }
            }
        }
        return null;
    }

    /**
     * Returns true if US law regarding privacy applies to the user, else false.
     */
    public boolean isCcpaApplies() {
        return dh.e_2.a(AppManager.Companion.getInstance().getAppContext(), ah.a_2.CCPA);
    }

    /**
     * Returns the decoded CCPA consent data, or null if none is stored.
     */
    public String getCcpaConsent() {
        Context context = AppManager.Companion.getInstance().getAppContext();
        ch.k_2 ccpaStatus = dh.e_2.c(context).a();
        if (ccpaStatus != null) {
            ch.b_2 consent = ccpaStatus.a();
            if (consent != null) {
                final String userConsent = consent.a();
                if (userConsent != null) {
                    return DeviceUtils.decodeString(userConsent);
                }
            }
        }
        return null;
    }

    /**
     * Returns true unless GDPR consent is still needed from the user.
     */
    public boolean needsGdprConsent() {
        if (!Flavor.CURRENT.appliesGdpr()) {
            // We get here when the consent feature is disabled.
            return true;
        }
        // With nothing stored for either regulation, this returns false whichever regulation
        // applies.
        if (!hasStoredConsent()) {
            return false;
        }
        // False only when GDPR applies and no consent string is stored; true when it does not
        // apply or a string is present.
        return !isGdprApplies() || getGdprConsent() != null;
    }

    /**
     * Returns true unless CCPA consent is still needed from the user.
     */
    public boolean needsCcpaConsent() {
        if (!Flavor.CURRENT.appliesCcpa()) {
            // We get here when the consent feature is disabled.
            return true;
        }
        if (!hasStoredConsent()) {
            return false;
        }
        // False only when CCPA applies and no consent string is stored.
        return !isCcpaApplies() || getCcpaConsent() != null;
    }

    /**
     * Returns true if a policy regulation is enabled for this build and consent has not been
     * retrieved previously.
     */
    public boolean needsConsentPrompt() {
        boolean regulationsApplied
                = (Flavor.CURRENT.appliesCcpa()) || (Flavor.CURRENT.appliesGdpr());
        // A stored result for either regulation suppresses the prompt for both.
        return regulationsApplied && !hasStoredConsent();
    }

    /**
     * Calls {@link #tryRetrieveConsentStatus(BaseActivity, boolean)}, using false for refreshToken
     * when bit 2 of mask is set.
     */
    public static boolean tryRetrieveConsentStatus$default(BaseActivity flipboardActivity, boolean refreshToken, int mask, Object unused) {
        // Example: a mask of 2 with refreshToken true still passes false.
        return tryRetrieveConsentStatus(flipboardActivity, (mask & 2) != 0 ? false : refreshToken);
    }

    /**
     * Asynchronously attempts to fetch consent data from SourcePoint.
     *
     * @return true if the consent library has begun to fetch consent data, else false.
     */
    public static boolean tryRetrieveConsentStatus(BaseActivity flipboardActivity, boolean refreshToken) {
        String entryPointName = flipboardActivity.getClass().getSimpleName();
        if (!Flavor.CURRENT.appliesGdpr() && !Flavor.CURRENT.appliesCcpa()) {
            // Consent handling has been disabled.
            if (log.isEnabled()) {
                Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                        "[tryRetrieveConsentStatus] entry point: " + entryPointName + ", skipping (consent disabled)");
            }
            return false;
        }
        // refreshToken bypasses only the stored-consent check. The loading check below still
        // applies, so two loads never overlap.
        if (!refreshToken && INSTANCE.hasStoredConsent()) {
            if (log.isEnabled()) {
                Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                        "[tryRetrieveConsentStatus] entry point: " + entryPointName
                        + ", skipping (consent status already retrieved)");
            }
            return false;
        }
        if (messageLoading) {
            if (log.isEnabled()) {
                Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                        "[tryRetrieveConsentStatus] entry point: " + entryPointName + ", skipping (already loading message)");
            }
            return false;
        }
        // Set before the library is built, so a second call made during building is skipped. The
        // library callbacks clear it.
        messageLoading = true;
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[tryRetrieveConsentStatus] entry point: " + entryPointName
                    + ", loading message, has Newsreel user ID: " + AppManager.Companion.getInstance().getUser().getUserId());
        }
        // Not cancelable, so the consent message sheet ignores the back button.
        d_2 consentLib = INSTANCE.buildConsentLib(flipboardActivity, false);
        String userId = AppManager.Companion.getInstance().getUser().getUserId();
        // A user ID of "0" is passed as null, the same rule ConsentLibSetup applies.
        consentLib.b("0".equals(userId) ? null : userId);
        return true;
    }

    /**
     * Shows the SourcePoint privacy manager for the regulation that applies to the user, if any.
     */
    public final void tryShowConsentPrivacyManager(BaseActivity activity) {
        // Only one privacy manager is shown at a time. The flag clears on finish, error, dismiss
        // or activity destroy.
        if (privacyManagerShowing) {
            log.log("[tryShowConsentPrivacyManager] skipping (already showing privacy manager)");
            return;
        }
        ah.a_2 campaignType;
        // When the build enables both regulations and both apply, CCPA is chosen.
        if (Flavor.CURRENT.appliesCcpa() && isCcpaApplies()) {
            campaignType = ah.a_2.CCPA;
        } else {
            if (!Flavor.CURRENT.appliesGdpr() || !isGdprApplies()) {
                log.log("[tryShowConsentPrivacyManager] skipping (consent not needed)");
                return;
            }
            campaignType = ah.a_2.GDPR;
        }
        // Set before building, so a repeat call while loading returns early.
        privacyManagerShowing = true;
        log.log("[tryShowConsentPrivacyManager] loading privacy manager for " + campaignType.name());
        // Cancelable, so the user can back out of the privacy manager sheet.
        d_2 consentLib = buildConsentLib(activity, true);
        String privacyManagerId;
        // Each campaign type, in each build, uses its own privacy manager ID.
        switch (campaignType) {
            case CCPA:
                privacyManagerId = AppManager.Companion.getInstance().isBriefingBuild() ? "758439" : "758436";
                break;
            case GDPR:
                privacyManagerId = AppManager.Companion.getInstance().isBriefingBuild() ? "758440" : "758457";
                break;
            default:
                // Not reachable, because campaignType is only ever CCPA or GDPR here.
                throw new NoWhenBranchMatchedException();
        }
        consentLib.a(privacyManagerId, bh.k_2.PURPOSES, campaignType);
    }

    public static d_2 getConsentLib(Lazy<? extends d_2> lazyLib) {
        return lazyValue(lazyLib);
    }

    /**
     * Returns the consent library held by the lazy value.
     */
    private static d_2 lazyValue(Lazy<? extends d_2> lazyMessage) {
        return lazyMessage.getValue();
    }

    /**
     * Builds the consent library for the activity and disposes it when the activity is destroyed.
     */
    private d_2 buildConsentLib(BaseActivity activity, boolean cancelable) {
        // Each call creates a new library. Its observer disposes it when the activity is
        // destroyed, so one activity may own several.
        Lazy<d_2> lazyLib = rg.b_2.a(new ConsentLibSetup(activity, cancelable));
        activity.getLifecycle().addObserver(new ConsentLibLifecycleObserver(lazyLib));

        // Reading the value creates the library now. That runs ConsentLibSetup, which through
        // createCallbacks starts the activity's loading indicator.
        return lazyValue(lazyLib);
    }

    public static c_2 forActivity(ConsentHelper helper, BaseActivity activity, boolean cancelable) {
        return helper.createCallbacks(activity, cancelable);
    }

    /**
     * Implements the library callbacks for a specific activity.
     */
    private c_2 createCallbacks(BaseActivity activity, boolean cancelable) {
        // The loading indicator starts as soon as callbacks exist, before any message is shown.
        activity.getConsentOptions().setLoading(true).start();
        // These holders are shared with the callbacks, so g can dismiss whichever dialog h
        // created. Both stay empty until h shows one.
        final Ref.ObjectRef<ConsentBottomSheet> sheetRef = new Ref.ObjectRef<>();
        final Ref.ObjectRef<SavingDialog> messageRef = new Ref.ObjectRef<>();

        return new ConsentCallbacks(activity, sheetRef, messageRef, cancelable);
    }
}
