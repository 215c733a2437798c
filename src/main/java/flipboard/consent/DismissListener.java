/*
 * Clears both ConsentHelper flags when the consent message dialog fragment is dismissed, so new
 * requests can start.
 */
package flipboard.consent;

import androidx.fragment.app.DialogFragment;

import dialogs.DialogListener;

public final class DismissListener extends DialogListener {
    @Override
    public void onDismiss(DialogFragment dialog) {
        ConsentHelper.setMessageLoading(false);
        ConsentHelper.setPrivacyManagerShowing(false);
    }
}
