/*
 * Leaves building the dialog to subclasses or to DialogFragment, and adds two settings. One is a
 * listener told on dismissal, which does nothing until set. The other is whether a touch outside
 * cancels, true by default.
 */
package dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment whose dismissal reaches a DialogListener. */
public class SavingDialog extends DialogFragment {
    private DialogListener listener = new DialogListener();
    private boolean dismissOnTouchOutside = true;

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        this.dismissOnTouchOutside = dismiss;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog exists by then; getDialog is null when the
        // fragment shows no dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDismiss(this);
    }
}
