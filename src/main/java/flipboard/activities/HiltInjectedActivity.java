/*
 * Overrides BaseActivity's inject step so that it injects AccountLoginActivity's fields instead.
 * It obtains the generated component by casting this instance, and registers a context-available
 * listener so the injection runs once, early in creation.
 */
package flipboard.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedActivity extends BaseActivity {
    private boolean injected = false;

    HiltInjectedActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltInjectedActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Only the first call injects; later calls from the listener or from elsewhere do nothing.
        if (!injected) {
            injected = true;
            ((AccountLoginActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountLoginActivity(
                    (AccountLoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
