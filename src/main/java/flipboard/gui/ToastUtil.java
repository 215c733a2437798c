/*
 * Every message goes through one of two static calls. Errors use Toast.LENGTH_LONG, and everything
 * else, including showSuccess and showMessage, uses LENGTH_SHORT. The instance methods pass along
 * the Context kept from construction.
 */
package flipboard.gui;

import android.content.Context;
import android.widget.Toast;

/** Shows short messages to the user; errors stay a little longer. */
public final class ToastUtil {
    private final Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public void show(String message) {
        show(context, message);
    }

    public void showToast(String message) {
        show(context, message);
    }

    public void showMessage(String message) {
        show(context, message);
    }

    public void showSuccess(String message) {
        show(context, message);
    }

    public void showError(String message) {
        showError(context, message);
    }
}
