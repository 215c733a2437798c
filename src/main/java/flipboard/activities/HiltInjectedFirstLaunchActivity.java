/*
 * Overrides BaseActivity's inject step so that it runs the members injector for
 * FirstLaunchCoverActivity. It obtains the generated component by casting this instance, and a
 * context-available listener triggers the injection once, early in creation.
 */
package flipboard.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFirstLaunchActivity extends BaseActivity {
    private boolean injected = false;

    HiltInjectedFirstLaunchActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltInjectedFirstLaunchActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag makes repeated calls, whether from the listener or elsewhere, skip injection
        // after the first.
        if (!injected) {
            injected = true;
            ((FirstLaunchCoverActivityMembersInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (FirstLaunchCoverActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
