/*
 * Builds the platform progress dialog, reading its message from a string resource at construction.
 */
package dialogs;

import android.content.Context;

/** A spinner with a message, while the screen waits for work. */
public class ProgressDialog extends android.app.ProgressDialog {
    public ProgressDialog(Context context, int messageRes) {
        super(context);
        setMessage(context.getString(messageRes));
    }
}
