/*
 * Collects a title, a message or a list, button labels and a listener through setters.
 * onCreateDialog then builds an appcompat AlertDialog from them, so a setter takes effect only if
 * it is called before the dialog is created. Every click and lifecycle event goes on to the
 * current DialogListener, which does nothing until one is set. setOnConfirmListener and
 * setDialogListener are other names for setListener, and showFrom is another name for show.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import flipboard.activities.BaseActivity;

/**
 * The app's alert: a title, a message or a single-choice list, and up to two buttons, each of which
 * closes it. What the user does reaches the DialogListener.
 */
public class FailureDialog extends DialogFragment {
    private CharSequence title;
    private CharSequence message;
    /**
     * Each resource id wins over its text field when it is non-zero; zero means unset.
     */
    private int titleRes;
    private int messageRes;
    private int positiveRes;
    private int negativeRes;
    private CharSequence[] items;
    /**
     * -1 leaves no item checked.
     */
    private int checkedItem = -1;
    private boolean canceledOnTouchOutside = true;
    /**
     * Must not be set to null, since every callback calls it without a check.
     */
    private DialogListener listener = new DialogListener();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void setPositiveButton(int textRes) {
        this.positiveRes = textRes;
    }

    public void setPositiveButtonText(int textRes) {
        setPositiveButton(textRes);
    }

    public void setNegativeButton(int textRes) {
        this.negativeRes = textRes;
    }

    public void setNegativeButtonText(int textRes) {
        setNegativeButton(textRes);
    }

    public void setSingleChoiceItems(CharSequence[] items, int checkedItem) {
        this.items = items;
        this.checkedItem = checkedItem;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(DialogListener listener) {
        setListener(listener);
    }

    public DialogListener getListener() {
        return listener;
    }

    public void setDialogListener(DialogListener listener) {
        setListener(listener);
    }

    public void show(BaseActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    public void showFrom(BaseActivity activity, String tag) {
        show(activity, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(titleRes != 0 ? getString(titleRes) : title);
        // A list replaces the message: once items are set, neither message nor messageRes is
        // shown.
        if (items != null) {
            builder.setSingleChoiceItems(items, checkedItem, (d, which) -> {
                // The listener hears the choice before the dialog closes; a single-choice list
                // does not close by itself.
                listener.onItemClick(this, which);
                dismiss();
            });
        } else {
            builder.setMessage(messageRes != 0 ? getString(messageRes) : message);
        }
        // Each button is added only when its label id is non-zero, and AlertDialog closes the
        // dialog after the button's handler runs.
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, (d, which) -> listener.onPositive(this));
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, (d, which) -> listener.onNegative(this));
        }
        AlertDialog dialog = builder.create();
        // Applied to the built dialog, so a touch outside cancels it by default.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel reaches the listener here first and onDismiss afterwards, since a cancelled
        // dialog is then dismissed.
        listener.onCancel(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDismiss(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.onDestroyView(this);
    }
}
