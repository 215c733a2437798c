/*
 * Two platform helpers: hiding the soft keyboard through the focused view, and checking whether
 * some activity can handle an intent.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Platform helpers. */
public final class AndroidUtil {
    private AndroidUtil() {}

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        // A null result means no installed activity matches the intent, so starting it would fail.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
