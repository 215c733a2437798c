package flipboard.gui;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message. */
public final class ToastUtil {
    private final Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public static void showError(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public void showMessage(String message) {
        show(context, message);
    }

    public void showError(String message) {
        show(context, message);
    }

    public void showSuccess(String message) {
        show(context, message);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
