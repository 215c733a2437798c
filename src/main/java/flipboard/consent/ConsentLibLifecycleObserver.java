/*
 * Tears down a consent library when its activity is destroyed. buildConsentLib registers one
 * observer per library it builds. onDestroy unregisters the observer, disposes the library and
 * clears both ConsentHelper flags, so a later activity can start a new request.
 */
package flipboard.consent;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import flipboard.util.AppLogger;

import kg.d_2;

import kotlin.Lazy;

public final class ConsentLibLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        AppLogger log = ConsentHelper.getLog();
        if (log.isEnabled()) {
            Log.d(log == AppLogger.DEFAULT ? AppLogger.Companion.getTag() : AppLogger.Companion.getTag() + ": " + log.getName(),
                    "dispose SpConsentLib");
        }
        // buildConsentLib has already read the lazy value, so this returns that same instance.
        ConsentHelper.getConsentLib(lazyLib).dispose();

        ConsentHelper.setMessageLoading(false);
        ConsentHelper.setPrivacyManagerShowing(false);
    }

    final Lazy<d_2> lazyLib;

    ConsentLibLifecycleObserver(final Lazy<d_2> lazyLib) {
        this.lazyLib = lazyLib;
    }
}
