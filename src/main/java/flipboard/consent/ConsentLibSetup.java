/*
 * Configures a consent library for one activity through the Lazy created in buildConsentLib. It
 * supplies libLazy, the current user ID when there is one, the activity, and a new callback set
 * from ConsentHelper.forActivity. Creating those callbacks also marks the activity's consent
 * options as loading. cancelable is passed through to the callbacks.
 */
package flipboard.consent;

import flipboard.activities.BaseActivity;
import flipboard.service.AppManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import qg.c_2;

final class ConsentLibSetup extends Lambda implements Function1 {
    public final void configureLib(c_2 configuration) {
        configuration.h(ConsentHelper.getLibLazy());

        String userId = AppManager.Companion.getInstance().getUser().getUserId();
        // A user ID of "0" is treated as no user ID.
        if ("0".equals(userId)) {
            userId = null;
        }
        if (userId != null) {
            configuration.f(userId);
        }

        configuration.e(this.activity);
        // A new ConsentCallbacks with its own empty dialog refs is created for each library that
        // is configured.
        configuration.g(ConsentHelper.forActivity(ConsentHelper.INSTANCE, activity, cancelable));
    }

    @Override
    public Object invoke(Object lib) {
        configureLib((c_2) lib);
        return Unit.INSTANCE;
    }

    final BaseActivity activity;

    final boolean cancelable;

    ConsentLibSetup(final BaseActivity activity, final boolean cancelable) {
        super(1);
        this.activity = activity;
        this.cancelable = cancelable;
    }
}
