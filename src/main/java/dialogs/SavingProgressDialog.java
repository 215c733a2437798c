/*
 * Builds a platform ProgressDialog whose message and indeterminate flag come from the fragment's
 * arguments, which are kept when the fragment is recreated.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import flipboard.activities.BaseActivity;

/** A progress dialog while something is saved; cancelling it reaches the negative listener. */
public class SavingProgressDialog extends BaseDialog {
    private DialogListener negativeListener = new DialogListener();

    /** Kept in the arguments, so the dialog shows it again when it is recreated. */
    public void setMessage(int messageRes) {
        // A new Bundle replaces any earlier arguments, so setMessage must come first: calling it
        // after setIndeterminate discards that flag.
        Bundle arguments = new Bundle();
        arguments.putInt("message", messageRes);
        setArguments(arguments);
    }

    /** Whether the progress has no known end; kept beside the message. */
    public void setIndeterminate(boolean indeterminate) {
        // Throws if setMessage has not been called yet, because requireArguments needs the
        // arguments to exist.
        requireArguments().putBoolean("indeterminate", indeterminate);
    }

    public void setNegativeListener(DialogListener listener) {
        this.negativeListener = listener;
    }

    public void show(BaseActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(requireContext());
        // Without a "message" entry the id reads as 0, which getString cannot resolve, so
        // setMessage is required before the dialog is shown.
        dialog.setMessage(getString(requireArguments().getInt("message")));
        dialog.setIndeterminate(requireArguments().getBoolean("indeterminate"));
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel reaches the negative listener as onDismiss; a plain dismiss does not call it.
        negativeListener.onDismiss(this);
    }
}
