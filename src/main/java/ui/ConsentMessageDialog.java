/*
 * Shows the view it is given as the whole content of the dialog built in onCreateDialog.
 */
package ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import dialogs.SavingDialog;

/** Shows the consent platform's message view full screen. */
public class ConsentMessageDialog extends SavingDialog {
    private final View messageView;

    public ConsentMessageDialog(View messageView) {
        this.messageView = messageView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        // A view can have only one parent, and adding a view that already has one throws. The view
        // is therefore detached first, which lets a dialog created again reuse the same view.
        if (messageView.getParent() != null) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
        }
        dialog.setContentView(messageView);
        return dialog;
    }
}
