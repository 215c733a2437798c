/*
 * onPositive calls onConfirm before onRetry. A subclass that overrides onPositive without calling
 * super therefore skips both.
 */
package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Receives what happens in a FailureDialog. Every callback does nothing unless overridden. The
 * positive button reaches onPositive, and through it onConfirm and onRetry; a chosen list item
 * reaches onItemClick, and through it onItemSelected.
 */
public class DialogListener {
    public void onPositive(DialogFragment dialog) {
        onConfirm(dialog);
        onRetry(dialog);
    }

    public void onConfirm(DialogFragment dialog) {
    }

    public void onRetry(DialogFragment dialog) {
    }

    public void onNegative(DialogFragment dialog) {
    }

    /**
     * FailureDialog calls this on a cancel, and onDismiss follows.
     */
    public void onCancel(DialogFragment dialog) {
    }

    public void onDismiss(DialogFragment dialog) {
    }

    public void onDestroyView(DialogFragment dialog) {
    }

    public void onItemClick(DialogFragment dialog, int which) {
        // Likewise, overriding onItemClick without calling super keeps onItemSelected from
        // running.
        onItemSelected(dialog, which);
    }

    public void onItemSelected(DialogFragment dialog, int which) {
    }
}
