/*
 * Shows and hides a screen's progress and error dialogs, which are found by fragment tag. The
 * progress dialogs use the tags "loading" and "authenticating". show adds one only if the screen
 * is alive and no fragment with that tag exists yet. showError removes both progress dialogs
 * before it shows the failure dialog under the tag "error".
 */
package flipboard.service;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import dialogs.DialogListener;
import dialogs.FailureDialog;
import dialogs.SavingProgressDialog;
import flipboard.activities.BaseActivity;
import resources.R;

/** Shows a screen's progress ("loading", "authenticating") and errors as dialogs. */
public final class ProgressUtil {
    private ProgressUtil() {}

    public static void showLoading(BaseActivity activity) {
        show(activity, "loading", R.string.loading);
    }

    public static void showAuthenticating(BaseActivity activity) {
        show(activity, "authenticating", R.string.authenticating);
    }

    private static void show(BaseActivity activity, String tag, int message) {
        // The tag check keeps repeated calls from stacking: two showLoading calls in a row leave
        // one dialog.
        if (!activity.isAlive() || activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        SavingProgressDialog progress = new SavingProgressDialog();
        progress.setMessage(message);
        progress.show(activity, tag);
    }

    public static void dismiss(BaseActivity activity, String tag) {
        // Does nothing when the tag is absent or names a fragment that is not a dialog;
        // dismissAllowingStateLoss lets this run even after the activity has saved its state.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** Shows the error in place of any progress; with finishOnDismiss the screen closes after it. */
    public static void showError(BaseActivity activity, String title, String message, boolean finishOnDismiss) {
        dismiss(activity, "loading");
        dismiss(activity, "authenticating");
        FailureDialog dialog = new FailureDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(android.R.string.ok);
        if (finishOnDismiss) {
            // Only with this listener does dismissing the error also close the screen.
            dialog.setListener(new DialogListener() {
                @Override
                public void onDismiss(DialogFragment fragment) {
                    activity.finish();
                }
            });
        }
        dialog.show(activity, "error");
    }
}
