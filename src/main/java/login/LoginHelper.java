/*
 * Adapts SmartLockHelper for the sign-in screens. checkSavedCredential hands the id and callback
 * straight to findSavedCredential, whose answer reaches onResult.
 */
package login;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import smartlock.SmartLockHelper;

/** The device's credential service as the sign-in screens use it. */
public class LoginHelper extends SmartLockHelper {
    public LoginHelper(Activity activity) {
        super(activity);
    }

    /** Tells whether a credential is saved under the id. */
    public void checkSavedCredential(String id, Function1<? super Boolean, Unit> onResult) {
        findSavedCredential(id, onResult);
    }
}
