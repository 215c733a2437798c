/*
 * Handles consent-flow events for one activity, mostly by logging them, and does the real work in
 * three places. The consent view is shown in a ConsentBottomSheet or a ConsentMessageDialog,
 * chosen by AppManager.useDialogLayout. When the UI finishes, the held dialog is dismissed and the
 * view is detached. Consent results are pushed to InMobi and signalled through ConsentHelper's
 * consentState. The view-showing method stores the dialog in sheetRef or messageRef, and the
 * finish method later reads both refs. The static messageLoading and privacyManagerShowing flags
 * in ConsentHelper are cleared on finish, error, dismissal or an inactive activity, so that new
 * requests can start.
 */
package flipboard.consent;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatDialog;

import bh.e_2;

import ch.l_2;

import com.inmobi.sdk.InMobiSdk;

import dialogs.SavingDialog;

import flipboard.activities.BaseActivity;
import flipboard.gui.ConsentBottomSheet;
import flipboard.service.AppManager;
import flipboard.util.AppLogger;

import kg.a_2;
import kg.c_2;

import kotlin.jvm.internal.Ref;

import og.b_2;

import org.json.JSONObject;

import app.briefing.ErrorReporter;

import styles.ConsentStyles;

import ui.ConsentMessageDialog;

public final class ConsentCallbacks implements c_2 {
    @Override
    public void a(b_2 message, a_2 messageController) {
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            // The tag is the base tag for the default logger; otherwise ": " and the logger name
            // are appended, so ConsentHelper's logger named "consent" logs under "<base tag>:
            // consent".
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onNativeMessageReady]");
        }
    }

    @Override
    public void b(l_2 sPConsents) {
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onSpFinished]");
        }
        // tryRetrieveConsentStatus and tryShowConsentPrivacyManager return early while these flags
        // are set, so both are cleared here to let the next request run.
        ConsentHelper.setMessageLoading(false);
        ConsentHelper.setPrivacyManagerShowing(false);
    }

    @Override
    public void d(l_2 consent) {
        // JSONObject.put declares a checked exception, which is rethrown unchanged.
        try {
            AppLogger log = ConsentHelper.getLog();
            if (log.isEnabled()) {
                Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                        "[onConsentReady] >>");
            }

            this.activity.refresh();

            if (log.isEnabled()) {
                String tag = log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName();
                Log.d(tag, "   CCPA applies: " + ConsentHelper.INSTANCE.isCcpaApplies() + ", consent: " + ConsentHelper.INSTANCE.getCcpaConsent());
            }
            if (log.isEnabled()) {
                String tag = log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName();
                Log.d(tag, "   GDPR applies: " + ConsentHelper.INSTANCE.isGdprApplies() + ", consent: " + ConsentHelper.INSTANCE.getGdprConsent());
            }
            /*
            Tell InMobi whether GDPR applies to the user, and provide the consent data.
             */
            final JSONObject consentObject = new JSONObject();
            // True only when a decoded GDPR consent string is stored; the string is then read
            // again for the optional "gdpr_consent" entry.
            consentObject.put("gdpr_consent_available", ConsentHelper.INSTANCE.getGdprConsent() != null);

            final String gdprConsent = ConsentHelper.INSTANCE.getGdprConsent();
            if (gdprConsent != null) {
                consentObject.put("gdpr_consent", gdprConsent);
            }

            boolean gdprApplies = ConsentHelper.INSTANCE.isGdprApplies();
            // The applies flag is sent as the string "1" or "0", not as a JSON boolean.
            consentObject.put("gdpr", gdprApplies ? "1" : "0");
            InMobiSdk.updateGDPRConsent(consentObject);
            // The posted value is an empty string, so subscribers learn only that new data is
            // ready and must read it back through ConsentHelper.
            ConsentHelper.INSTANCE.getConsentState().post("");

            if (log.isEnabled()) {
                Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                        "<< [onConsentReady]");
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; the generic cast lets the checked JSONException
            // escape unwrapped, and the throw keyword here only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    @Override
    public e_2 e(View view, e_2 consentAction) {
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onAction] action type: " + consentAction.a().name());
        }
        // The action is returned unchanged, so this hook logs and has no effect on what the
        // library does.
        return consentAction;
    }

    @Override
    public void f(String url) {
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onNoIntentActivitiesFound]");
        }
    }

    @Override
    public void g(View view) {
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onUIFinished]");
        }
        // Only the ref that h filled is non-null. Both stay null if h never ran or returned early
        // because the activity was inactive.
        final AppCompatDialog dialog = this.sheetRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        final SavingDialog dialogFragment = this.messageRef.element;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        // The view is removed from its parent only when that parent is a ViewGroup; a null or
        // other parent leaves the view as it is.
        final ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(view);
        }
    }

    @Override
    public void h(View view) {
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onUIReady]");
        }

        final BaseActivity activity = this.activity;
        activity.refresh();
        // An inactive activity gets no dialog, and the flags are cleared so they do not stay set
        // and block later requests.
        if (!activity.isActive()) {
            // The activity is no longer active.
            ConsentHelper.setMessageLoading(false);
            ConsentHelper.setPrivacyManagerShowing(false);
            return;
        }
        if (AppManager.Companion.getInstance().useDialogLayout()) {
            // -1 is MATCH_PARENT width, and the height is fixed to the content view's current
            // height. Background colour 0 is transparent.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, activity.getContentView().getHeight()));
            view.setBackgroundColor(0);

            this.sheetRef.element = new ConsentBottomSheet(activity, ConsentStyles.THEME_CONSENT);

            final ConsentBottomSheet sheet = this.sheetRef.element;
            sheet.setContentView(view);
            sheet.setDraggable(false);
            sheet.setCanceledOnTouchOutside(false);
            // cancelable is false when ConsentHelper builds for the first-run message and true
            // when it builds for the privacy manager.
            sheet.setCancelable(this.cancelable);
            // Setting the peek height to the full content height makes the sheet open at full
            // height rather than partly collapsed.
            sheet.getBehavior().setPeekHeight(activity.getContentView().getHeight());

            // Any dismissal of the sheet, including a cancel when cancelable is true, clears both
            // flags.
            sheet.setOnDismissListener(ConsentCallbacks::onDismiss);

            final ConsentBottomSheet dialog = this.sheetRef.element;
            if (dialog != null) {
                dialog.show();
            }
        } else {
            // The message dialog fills its parent in both directions, unlike the sheet, which
            // takes a measured height.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            view.setBackgroundColor(0);

            final ConsentMessageDialog message = new ConsentMessageDialog(view);
            // The message dialog is never cancelable, whatever the cancelable field holds.
            message.setCancelable(false);
            message.setDismissOnTouchOutside(false);
            // DismissListener clears both flags when the fragment is dismissed.
            message.setDialogListener(new DismissListener());
            this.messageRef.element = message;

            final SavingDialog dialog = this.messageRef.element;
            if (dialog != null) {
                dialog.show(activity.getSupportFragmentManager(), "consent");
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // The refresh is posted through runOnUi, unlike the direct refresh calls in the other
        // callbacks.
        AppManager.Companion.getInstance().runOnUi(new ActivityRefreshAction(activity));

        final StringBuilder builder = new StringBuilder();
        builder.append("SourcePoint library failed to load");
        // The message flag is checked first. If messageLoading is set, the text is "SourcePoint
        // library failed to load when showing message", even when the privacy manager flag is also
        // set.
        if (ConsentHelper.isMessageLoading()) {
            builder.append(" when showing message");
        } else if (ConsentHelper.isPrivacyManagerShowing()) {
            builder.append(" when showing privacy manager");
        }
        final String context = builder.toString();

        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "[onError] " + context, error);
        }
        ErrorReporter.report(error, context);

        // The flags are cleared only after the report, so the context text reflects which flow was
        // active when the error occurred.
        ConsentHelper.setMessageLoading(false);
        ConsentHelper.setPrivacyManagerShowing(false);
    }

    /**
     * The dialog argument is ignored; the sheet's dismiss listener only resets the shared flags.
     */
    private static void onDismiss(DialogInterface unused) {
        ConsentHelper.setMessageLoading(false);
        ConsentHelper.setPrivacyManagerShowing(false);
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final BaseActivity activity;

    /**
     * This holder is created by ConsentHelper.createCallbacks for this instance; it is written in
     * h and read in g.
     */
    final Ref.ObjectRef<ConsentBottomSheet> sheetRef;

    final Ref.ObjectRef<SavingDialog> messageRef;

    final boolean cancelable;

    ConsentCallbacks(final BaseActivity activity, final Ref.ObjectRef<ConsentBottomSheet> sheetRef,
                     final Ref.ObjectRef<SavingDialog> messageRef, final boolean cancelable) {
        this.activity = activity;
        this.sheetRef = sheetRef;
        this.messageRef = messageRef;
        this.cancelable = cancelable;
    }
}
