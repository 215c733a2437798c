/*
 * Shows a long-duration snackbar on the given view with one action. The snackbar is returned so
 * that callers can dismiss it or change it later.
 */
package util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Short messages at the bottom of the screen, with an action. */
public final class SnackbarUtil {
    private SnackbarUtil() {}

    public static Snackbar showSnackbar(View view, Activity activity, int messageRes, int actionRes, Function1<View, Unit> action) {
        // action::invoke adapts the Kotlin function to View.OnClickListener, and its Unit result
        // is dropped.
        Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG).setAction(actionRes, action::invoke);
        snackbar.show();
        return snackbar;
    }
}
