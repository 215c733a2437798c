/*
 * A Hilt entry point, installed in the activity component, through which AccountLoginActivity gets
 * its members injected.
 */
package flipboard.activities;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** Hilt's injector for AccountLoginActivity, implemented by the generated activity component. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountLoginActivityInjector {
    void injectAccountLoginActivity(AccountLoginActivity activity);
}
