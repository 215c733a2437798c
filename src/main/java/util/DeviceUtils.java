/*
 * Static helpers used across screens for intent extras, theme colors and drawables, text views,
 * HTML-escaped or URL-encoded text, night mode, installed packages, the soft keyboard and RxJava
 * scheduling. No method keeps state, and each can be called on its own; withSchedulers just chains
 * subscribeOnIo and observeOnMain. The constructor is protected so that same-named classes in
 * other packages can extend this one and expose its static methods under their own names, while
 * nothing creates an instance.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Small helpers for intents, views and the device. The same class is reached under several package
 * names ({@code sj}, {@code utils}, ...); those extend this one.
 */
public class DeviceUtils {
    /**
     * Protected rather than private because utils.DeviceUtils extends this class; a private
     * constructor there stops instances.
     */
    protected DeviceUtils() {}

    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        return intent.getIntExtra(name, defaultValue);
    }

    public static String getStringExtra(Intent intent, String name) {
        return intent.getStringExtra(name);
    }

    /** The color a theme attribute resolves to. */
    public static int getThemeColor(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A resourceId of 0 means the attribute held a literal color value in data. Otherwise it
        // pointed at a color resource, which is loaded through ContextCompat so that
        // configuration-dependent color lists resolve.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** Runs the observable's work on the I/O threads and delivers its results on the main thread. */
    public static <T> Observable<T> withSchedulers(Observable<T> observable) {
        // subscribeOn and observeOn act independently, so swapping the two calls changes nothing:
        // upstream work runs on Schedulers.io() and downstream callbacks run on the main looper.
        return observeOnMain(subscribeOnIo(observable));
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrGone(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        // Null and empty text both hide the view. The text is set first in every case, so a hidden
        // view never keeps stale text.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** The text with HTML entities read and spaces trimmed; null when nothing is left. */
    public static String toDisplayText(String text) {
        // Entities are read and tags dropped before trimming. For example "  &amp;  " becomes "&",
        // while "<p> </p>" trims to nothing and yields null.
        String shown = androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
        return shown.isEmpty() ? null : shown;
    }

    public static boolean isNightMode(Context context) {
        // Keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both count as day.
        int mode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** Text that was URL-encoded for storage, as it was. */
    public static String decodeString(String encoded) {
        // Uri.decode turns %XX escapes back into characters, so "a%20b" becomes "a b"; a '+' stays
        // as it is.
        return android.net.Uri.decode(encoded);
    }

    public static boolean isPackageInstalled(android.content.pm.PackageManager packageManager, String packageName) {
        try {
            // Flag 0 asks for no extra package data. The call matters only for whether it throws
            // NameNotFoundException.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static android.graphics.drawable.Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColorCompat(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Delivers the observable's results on the main thread. */
    public static <T> Observable<T> observeOnMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the observable's work on the I/O threads. */
    public static <T> Observable<T> subscribeOnIo(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io());
    }

    public static void hideKeyboard(View view) {
        // The view supplies only its context, to get the input method service, and its window
        // token, which picks the window whose keyboard is hidden.
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
