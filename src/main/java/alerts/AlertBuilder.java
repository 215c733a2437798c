/*
 * An AlertDialog.Builder with no changes, made from any context.
 */
package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds the app's plain alert dialogs. */
public class AlertBuilder extends AlertDialog.Builder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
