/*
 * Wraps an AlertDialog.Builder set up with title, message and cancelability, adds buttons by
 * resource id, and show hands the dialog to the activity's showDialogSafely. Companion and the
 * $default helpers give Java callers the defaults a Kotlin caller would get, and each helper reads
 * a bit of its mask to decide which arguments fall back.
 */
package flipboard.gui;

import androidx.appcompat.app.AlertDialog;

import flipboard.activities.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Builds a dialog of a title, a message and buttons that each run an action. */
public final class DialogBuilder {
    public static final Factory Companion = new Factory();

    /** Makes builders. */
    public static final class Factory {
        private Factory() {}

        public DialogBuilder create(BaseActivity activity, String title, String message, boolean cancelable) {
            return new DialogBuilder(activity, title, message, cancelable);
        }

        /** Java's call of create with the options left at their defaults (cancelable). */
        public static DialogBuilder create$default(Factory factory, BaseActivity activity, String title, String message,
                boolean cancelable, boolean stackButtons, boolean fullWidth, int mask, Object marker) {
            // Bit 8 marks cancelable as defaulted, which forces it true. For example, mask 8 with
            // cancelable false still yields a cancelable dialog, while mask 0 keeps the value
            // passed.
            return factory.create(activity, title, message, (mask & 8) != 0 || cancelable);
        }
    }

    private final BaseActivity activity;
    private final AlertDialog.Builder builder;

    private DialogBuilder(BaseActivity activity, String title, String message, boolean cancelable) {
        this.activity = activity;
        this.builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable);
    }

    public DialogBuilder addButton(int textRes, Function0<Unit> action) {
        // Every call fills the same positive slot, so a second addButton replaces the first.
        builder.setPositiveButton(textRes, (dialog, which) -> action.invoke());
        return this;
    }

    public DialogBuilder setCancelButton(int textRes, Function0<Unit> action) {
        builder.setNegativeButton(textRes, (dialog, which) -> {
            // A null action just lets the button close the dialog.
            if (action != null) {
                action.invoke();
            }
        });
        return this;
    }

    /** With mask bit 2 set, the cancel button only closes the dialog. */
    public static DialogBuilder setCancelButton$default(DialogBuilder dialog, int textRes, Function0<Unit> action, int mask, Object marker) {
        return dialog.setCancelButton(textRes, (mask & 2) != 0 ? null : action);
    }

    public void show() {
        activity.showDialogSafely(builder.create());
    }
}
