/*
 * Adds an FLEditText to FailureDialog's alert. The setters only store values, which onCreateDialog
 * applies when it builds the field, so they must be called before the dialog is created.
 * getEditText returns null until then. onStart then takes over the positive button's clicks.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import flipboard.gui.FLEditText;
import text.TextFilter;

/**
 * A FailureDialog around one edit field. Its positive button leaves closing to the listener, so an
 * entry that fails the field's rules keeps the dialog open.
 */
public class EditTextDialog extends FailureDialog {
    private FLEditText editText;
    private int inputType;
    private int maxLength;
    private int minLines;
    private boolean singleLine;
    private CharSequence text;
    /**
     * Copied into the field's text filters in onCreateDialog, so filters added afterwards do not
     * reach the field.
     */
    private final List<TextFilter> filters = new java.util.ArrayList<>();

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public List<TextFilter> getFilters() {
        return filters;
    }

    public FLEditText getEditText() {
        return editText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        editText = new FLEditText(requireContext());
        editText.setInputType(inputType);
        editText.setSingleLine(singleLine);
        // A zero or negative value leaves the field's own line count and length limit as they are.
        if (minLines > 0) {
            editText.setMinLines(minLines);
        }
        if (maxLength > 0) {
            // Replaces all of the field's input filters with this one length filter.
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
        editText.getTextFilters().addAll(filters);
        editText.setText(text);
        // Sets the field as the alert's view, with spacing on the left, top and right and none
        // below.
        dialog.setView(editText, 48, 24, 48, 0);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        // The button exists only once the dialog is shown, and only if a positive label was set. A
        // new click listener bypasses AlertDialog's own handling, which would close the dialog, so
        // the listener has to dismiss it.
        if (dialog != null && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> getListener().onPositive(this));
        }
    }
}
