/*
 * One static map serves all instances; callbacks run synchronously, and activity and request code
 * are ignored.
 */
package smartlock;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the device's credential service (Google Smart Lock for Passwords): it keeps the
 * saved sign-in credentials in memory, by id, for as long as the process lives.
 */
public class SmartLockHelper {
    private static final Map<String, String> SAVED = new HashMap<>();

    public SmartLockHelper(Activity activity) {
    }

    /** Tells whether a credential is saved under the id. */
    public void findSavedCredential(String id, Function1<? super Boolean, Unit> onResult) {
        onResult.invoke(SAVED.containsKey(id));
    }

    /** Saves the credential, then calls onSaved. */
    public void saveCredential(Activity activity, String id, String password, int requestCode, Function0<Unit> onSaved) {
        SAVED.put(id, password);
        onSaved.invoke();
    }

    /** The real service answers through activity results; this one answers at once. */
    public void onActivityResult(int requestCode, Intent data) {
    }
}
