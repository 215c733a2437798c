/*
 * start answers synchronously from the static account; activity and request code are ignored, and
 * handleResult does nothing.
 */
package signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Google sign-in (not part of this build). It signs in only to an account that a
 * test's own call has set, and otherwise reports an error.
 */
public final class SignInHelper {
    public enum Provider { YouTube }

    private static String accountToken;
    private static String accountName;

    private final Provider provider;
    private final SignInCallback callback;

    public SignInHelper(Activity activity, Provider provider, int requestCode, SignInCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    /** For tests: the account the device is signed in to, or null for none. */
    public static void setAccount(String token, String name) {
        accountToken = token;
        accountName = name;
    }

    public void start(Activity activity) {
        String serviceId = provider.name().toLowerCase();
        if (accountToken != null) {
            callback.onSignInSuccess(serviceId, accountToken, accountName, accountName);
        } else {
            callback.onSignInError(serviceId, "No Google account on this device", null);
        }
    }

    public void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
